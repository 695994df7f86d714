package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

public class JtsImgSrvr
{
    private String JTSEncoding = "ISO8859_1";
    public JtsConnection jtsConnect;

	public void NGOISChangeSiteProperty(String nCabinet, String pnSiteAddress, short pnPortId, String pnSiteName, short siteId, JPDBInteger sqlStatus, Vector resultSet, short SMSType, String strAccessKey, String strSecK)throws JtsException
    {                        
        String serviceName = new String("NGOISChangeSiteProperty");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput= new StringBuilder();           
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        int NoOfSites=1;
        try
        {            
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", nCabinet));
            XMLInput.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
            XMLInput.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteId", ""+siteId));
            XMLInput.append(fileProcessor.WriteValueOf("SMSType", String.valueOf(SMSType)));
            XMLInput.append(fileProcessor.WriteValueOf("UserName", strAccessKey));
            XMLInput.append(fileProcessor.WriteValueOf("Password", strSecK));

            XMLInput.append(fileProcessor.CloseInputFile());
            //to write input xml file to debug errors

            fileProcessor.WriteFile(XMLInput.toString());
            
            //make a call to CImageServer
            String RecieveBuffer= (jtsConnect.execute(XMLInput.toString(), JTSEncoding));
            //process CimageServer output
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorcode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if((errorcode ==0) || (errorcode == -1) || (Math.abs(errorcode) >= 50000))
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                if( errorcode==0 )
                {
                	JPDBInteger noOfSitesFnd = new JPDBInteger(NoOfSites);                
                    Vector temp = ParseThis.getISAddressList((short)noOfSitesFnd.value, -1);
                    Enumeration info = temp.elements();
                    //put values in result set
                    resultSet.removeAllElements();
                   	while( info.hasMoreElements() )
                    {
                       	resultSet.addElement((JPDBISAddress) info.nextElement()); 
                    }
                }
            }
        }
         
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }
	public void NGOISChangeSiteProperty(String nCabinet, String pnSiteAddress, short pnPortId, String pnSiteName, short siteId, JPDBInteger sqlStatus, Vector resultSet, short SMSType, String strUserName, String strUsrPsw, String nameSpace)throws JtsException
    {                        
        String serviceName = new String("NGOISChangeSiteProperty");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput= new StringBuilder();           
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        int NoOfSites=1;
        try
        {            
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", nCabinet));
            XMLInput.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
            XMLInput.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteId", ""+siteId));
            XMLInput.append(fileProcessor.WriteValueOf("SMSType", String.valueOf(SMSType)));
            XMLInput.append(fileProcessor.WriteValueOf("UserName", strUserName));
            XMLInput.append(fileProcessor.WriteValueOf("Password", strUsrPsw));
            XMLInput.append(fileProcessor.WriteValueOf("HCPNameSpace", nameSpace));
            XMLInput.append(fileProcessor.CloseInputFile());
            //to write input xml file to debug errors

            fileProcessor.WriteFile(XMLInput.toString());
            
            //make a call to CImageServer
            String RecieveBuffer= (jtsConnect.execute(XMLInput.toString(), JTSEncoding));
            //process CimageServer output
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorcode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if((errorcode ==0) || (errorcode == -1) || (Math.abs(errorcode) >= 50000))
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                if( errorcode==0 )
                {
                	JPDBInteger noOfSitesFnd = new JPDBInteger(NoOfSites);                
                    Vector temp = ParseThis.getISAddressList((short)noOfSitesFnd.value, -1);
                    Enumeration info = temp.elements();
                    //put values in result set
                    resultSet.removeAllElements();
                   	while( info.hasMoreElements() )
                    {
                       	resultSet.addElement((JPDBISAddress) info.nextElement()); 
                    }
                }
            }
        }
         
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }
	public void NGOISChangeSiteProperty(String nCabinet, String pnSiteAddress, short pnPortId, String pnSiteName, short siteId, JPDBInteger sqlStatus, Vector resultSet, short SMSType, String SMSTypeXML)throws JtsException
    {                        
        String serviceName = new String("NGOISChangeSiteProperty");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInputBuffer = new StringBuffer();           
        XMLInputBuffer.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        int NoOfSites=1;
        try
        {            
            XMLInputBuffer.append(fileProcessor.WriteValueOf("CabinetName", nCabinet));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
			XMLInputBuffer.append(fileProcessor.WriteValueOf("SiteId", ""+siteId));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SMSType", String.valueOf(SMSType)));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SMSTypeXML", SMSTypeXML));
            XMLInputBuffer.append(fileProcessor.CloseInputFile());
            //to write input xml file to debug errors

            fileProcessor.WriteFile(XMLInputBuffer.toString());
            
            //make a call to CImageServer
            String RecieveBuffer= (jtsConnect.execute(XMLInputBuffer.toString(), JTSEncoding));
            //process CimageServer output
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorcode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if((errorcode ==0) || (errorcode == -1) || (Math.abs(errorcode) >= 50000))
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                if( errorcode==0 )
                {
                	JPDBInteger noOfSitesFnd = new JPDBInteger(NoOfSites);                
                    Vector temp = ParseThis.getISAddressList((short)noOfSitesFnd.value, -1);
                    Enumeration info = temp.elements();
                    //put values in result set
                    resultSet.removeAllElements();
                   	while( info.hasMoreElements() )
                    {
                       	resultSet.addElement((JPDBISAddress) info.nextElement()); 
                    }
                }
            }
        }
         
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }
	public void NGOISChangeSiteProperty(String nCabinet, String pnSiteAddress, short pnPortId, String pnSiteName, short siteId, JPDBInteger sqlStatus, Vector resultSet, short SMSType, String SMSTypeXML, char RoleBasedAccess, String Region)throws JtsException
    {                        
        String serviceName = new String("NGOISChangeSiteProperty");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInputBuffer = new StringBuffer();           
        XMLInputBuffer.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        int NoOfSites=1;
        try
        {            
            XMLInputBuffer.append(fileProcessor.WriteValueOf("CabinetName", nCabinet));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
			XMLInputBuffer.append(fileProcessor.WriteValueOf("SiteId", ""+siteId));
            XMLInputBuffer.append(fileProcessor.WriteValueOf("SMSType", String.valueOf(SMSType)));
            if(RoleBasedAccess == 'Y')
            {
            	XMLInputBuffer.append(fileProcessor.WriteValueOf("RoleBasedAccess", String.valueOf(RoleBasedAccess)));
            	XMLInputBuffer.append(fileProcessor.WriteValueOf("Region", String.valueOf(Region)));
            }
            else
            {	
            	XMLInputBuffer.append(fileProcessor.WriteValueOf("RoleBasedAccess", String.valueOf(RoleBasedAccess)));
            	XMLInputBuffer.append(fileProcessor.WriteValueOf("Region", String.valueOf(Region)));
            	XMLInputBuffer.append(fileProcessor.WriteValueOf("SMSTypeXML", SMSTypeXML));
            }
            XMLInputBuffer.append(fileProcessor.CloseInputFile());
            //to write input xml file to debug errors

            fileProcessor.WriteFile(XMLInputBuffer.toString());
            
            //make a call to CImageServer
            String RecieveBuffer= (jtsConnect.execute(XMLInputBuffer.toString(), JTSEncoding));
            //process CimageServer output
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorcode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if((errorcode ==0) || (errorcode == -1) || (Math.abs(errorcode) >= 50000))
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                if( errorcode==0 )
                {
                	JPDBInteger noOfSitesFnd = new JPDBInteger(NoOfSites);                
                    Vector temp = ParseThis.getISAddressList((short)noOfSitesFnd.value, -1);
                    Enumeration info = temp.elements();
                    //put values in result set
                    resultSet.removeAllElements();
                   	while( info.hasMoreElements() )
                    {
                       	resultSet.addElement((JPDBISAddress) info.nextElement()); 
                    }
                }
            }
        }
         
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
            StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }
	public void NGOISCheckSite(String nCabinet, short pnSiteId, JPDBString siteAddress, JPDBShort portId, JPDBInteger sqlStatus)throws JtsException{
    	
        JPDBShort SMSType = new JPDBShort();
        JPDBString SMSTypeXML = new JPDBString();
        NGOISCheckSite(nCabinet, pnSiteId, 'N', siteAddress, portId, sqlStatus, SMSType, SMSTypeXML );
    }
        	
    public void NGOISCheckSite(String nCabinet, short pnSiteId, JPDBString siteAddress, JPDBShort portId, JPDBInteger sqlStatus, JPDBShort SMSType, JPDBString userName, JPDBString namespace)throws JtsException{
    	
        String serviceName = new String("NGOISCheckSite");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput= new StringBuilder();           
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        try
        {
            JPDBString SMSTypeXML = new JPDBString();
            NGOISCheckSite(nCabinet, pnSiteId, 'Y', siteAddress, portId, sqlStatus, SMSType, SMSTypeXML);
            XMLParser ParseThis = new XMLParser(SMSTypeXML.value);
            if( (sqlStatus.value == 0) || (sqlStatus.value == -1) || (Math.abs(sqlStatus.value) >= 50000))
            {
                userName.copy(new JPDBString(ParseThis.getValueOf("UserName", "")));
                namespace.copy(new JPDBString(ParseThis.getValueOf("HCPNameSpace", "")));
            }
        }
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISCheckSite", e);
            errorcode = -1000;
            StringBuilder str=new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }        
        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISCheckSite", e);
            errorcode = -1000;
            StringBuilder str=new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }    
    
    public void NGOISCheckSite(String nCabinet, short pnSiteId, JPDBString siteAddress, JPDBShort portId, JPDBInteger sqlStatus, JPDBShort SMSType, JPDBString userName, JPDBString namespace, JPDBString protocol)throws JtsException{
    	
        String serviceName = new String("NGOISCheckSite");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput= new StringBuilder();           
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        try
        {
            JPDBString SMSTypeXML = new JPDBString();
            NGOISCheckSite(nCabinet, pnSiteId, 'Y', siteAddress, portId, sqlStatus, SMSType, SMSTypeXML);
            XMLParser ParseThis = new XMLParser(SMSTypeXML.value);
            if( (sqlStatus.value == 0) || (sqlStatus.value == -1) || (Math.abs(sqlStatus.value) >= 50000))
            {
                userName.copy(new JPDBString(ParseThis.getValueOf("UserName")));
                namespace.copy(new JPDBString(ParseThis.getValueOf("HCPNameSpace")));
                protocol.copy(new JPDBString(ParseThis.getValueOf("Protocol", "")));
            }
        }
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISCheckSite", e);
            errorcode = -1000;
            StringBuilder str=new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }        
        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISCheckSite", e);
            errorcode = -1000;
            StringBuilder str=new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }
    
    public void NGOISCheckSite(String nCabinet, short pnSiteId, char FetchSMSTypeXML, JPDBString siteAddress, JPDBShort portId, JPDBInteger sqlStatus, JPDBShort SMSType, JPDBString SMSTypeXML)throws JtsException{
        
        String serviceName = new String("NGOISCheckSite");   
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput= new StringBuilder();           
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorcode = 0;
        String errMsg=new String();
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", nCabinet));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnSiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("FetchSMSTypeXML", String.valueOf(FetchSMSTypeXML)));
            XMLInput.append(fileProcessor.CloseInputFile());
            //to write input xml file to debug errors
            fileProcessor.WriteFile(XMLInput.toString());
            
            //make a call to CImageServer
            String RecieveBuffer= (jtsConnect.execute(XMLInput.toString(), JTSEncoding));
            //process CimageServer output
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorcode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if((errorcode ==0) || (errorcode == -1) || (Math.abs(errorcode) >= 50000))
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                siteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId", "-1"))));
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
                SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML", "")));
            }
        }
         
        catch(Exception e)
        {
            CImageServer.writeErrorLog(nCabinet, "Exception in NGOISCheckSite", e);
            errorcode = -1000;
            StringBuilder str=new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISCheckSite", e);
            errorcode = -1000;
            StringBuilder str=new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }
}
