package Jdts.Client;

import ISPack.CImageServer;
import ISPack.ISUtil.JPISIsIndex;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBMoveDoc;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client for the image server's site services. Each NGO call builds an XML request, sends it over
 * jtsConnect and maps the reply's error code onto out-parameters or a JtsException.
 */
public class JtsImgSrvr
{
	/**
	 * Stays null after the String-only and no-argument constructors until an NGOConnectToServer
	 * overload assigns it.
	 */
	public  		JtsConnection jtsConnect;
private String JTSEncoding ="ISO8859_1";

public JtsImgSrvr(JtsConnection jtsCon, String Encoding)
	{
		jtsConnect = jtsCon;
		JTSEncoding	=	Encoding;
	}
	public	JtsImgSrvr(String Encoding)
	{
		JTSEncoding	=	Encoding;
	}
public JtsImgSrvr(JtsConnection jtsCon)
	{
		jtsConnect = jtsCon;
	}

	public JtsImgSrvr()
	{
	}

	public boolean getConnectionStatus()
	{
		try {
			// A null or failing connection reports false instead of throwing.
			return jtsConnect.getConnectionStatus();
		} catch(Exception e) {
			return false;
		}
	}
	/**
	 * Replaces jtsConnect and returns 0; a failed connect leaves the field unchanged and the
	 * JtsException propagates.
	 */
	public int NGOConnectToServer(String strIPAddress, int nPortNo,int timeOut)
		throws JtsException
	{
		try {
			jtsConnect = new JtsConnection(strIPAddress,nPortNo,timeOut);
		} catch (JtsException e) {
			throw e;
		}
		return 0;
	}
	public int	NGOConnectToServer(String strProviderURL, String strJndiContextFactory, String strLookupBean)
		throws JtsException
	{
		try
		{
			jtsConnect = new JtsConnection(strProviderURL, strJndiContextFactory, strLookupBean);
		}
		catch (JtsException e)
		{
			throw e;
		}
		return 0;
	}
	public int	NGOConnectToServer(String strProviderURL, String strJndiContextFactory, String strLookupBean, String UrlPackagePrefix,String strPartionName)
		throws JtsException
	{
		try
		{
			jtsConnect =new JtsConnection(strProviderURL, strJndiContextFactory, strLookupBean,UrlPackagePrefix,strPartionName);
		}
		catch (JtsException e)
		{
			throw e;
		}
		return 0;
	}
	public int	NGOConnectToServer(String	strIPAddress)
		throws JtsException
	{
		try {
			jtsConnect = new JtsConnection(strIPAddress);
		} catch (JtsException e) {
			throw e;
		}
		return 0;
	}
	/**
	 * Failures, including having no connection yet, are logged and not rethrown.
	 */
	public void setTimeOut(int timeOut)
	{
		try {
			jtsConnect.setTimeOut(timeOut);
		}
		catch(Exception e) {
			CImageServer.writeErrorLog("","", e);
		}
	}
	/**
	 * Needs jtsConnect to be set; nothing is caught here, unlike getConnectionStatus.
	 */
	public boolean NGOCloseConnection()
	{
		return jtsConnect.disConnect();
	}
public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId,JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		// This runs before the try, so anything thrown while opening the request escapes without a
		// log entry and without becoming a JtsException.
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			// Must follow every field, since the request text is complete only once closed.
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			// The request is sent with JTSEncoding, which stays ISO8859_1 unless a constructor
			// supplied another.
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// Out-parameters are filled only for 0, -1 or codes of magnitude 50000 and up. Codes
			// from 1100 to 49999 neither fill them nor throw, so the call returns with siteId and
			// sqlStatus unchanged. -1 fills them and is then still thrown from the finally block.
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// Short.parseShort throws if SiteId is missing, empty or outside -32768..32767;
				// the call then ends as -1000 with sqlStatus already holding the server code.
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			// -1000 lies inside the 1..1099 band, so every local Exception or Error leaves as a
			// JtsException carrying its toString text, even when sqlStatus was already set from
			// the reply.
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			// error codes with a magnitude between 1 and 1099 are raised as exceptions
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Adds SMSType and an account to the basic request; the account goes out as UserName and
	 * Password.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String strUserName, String strSecK)
	throws JtsException
	{



		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("UserName",strUserName));
			XMLInput.append(fileProcessor.WriteValueOf("Password",strSecK));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
	/**
	 * Same request as the account overload plus HCPNameSpace.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String strUserName, String strUsrPsw, String strNameSpace)
	throws JtsException
	{



		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("UserName",strUserName));
			XMLInput.append(fileProcessor.WriteValueOf("Password",strUsrPsw));
			XMLInput.append(fileProcessor.WriteValueOf("HCPNameSpace",strNameSpace));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
	
	/**
	 * Same request as the namespace overload plus Protocol; account name and key still go out as
	 * UserName and Password.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String strAccountName, String strAccountKey, String strNameSpace, String strProtocol)
	throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("UserName",strAccountName));
			XMLInput.append(fileProcessor.WriteValueOf("Password",strAccountKey));
			XMLInput.append(fileProcessor.WriteValueOf("HCPNameSpace",strNameSpace));
			XMLInput.append(fileProcessor.WriteValueOf("Protocol",strProtocol));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String SMSTypeXML)
	throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer 	XMLInput		= 	new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("SMSTypeXML",SMSTypeXML));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				String  strSiteId = ParseThis.getValueOf("SiteId");
				// Here a missing or empty SiteId yields -1 instead of a parse failure; other
				// non-numeric text still ends as -1000.
				if(strSiteId == null || strSiteId.isEmpty()) {
					strSiteId = "-1";
				}
				siteId.copy(new JPDBShort(Short.parseShort(strSiteId)));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * RoleBasedAccess and Region are always sent; SMSTypeXML goes only when roleBasedAccess is not
	 * 'Y'.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String 
		pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String SMSTypeXML,
		char roleBasedAccess, String region	)
	throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer 	XMLInput		= 	new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			// start Role based access
			if ( roleBasedAccess == 'Y' ) {
				XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf(roleBasedAccess)));
				// String.valueOf turns a null region into the text "null".
				XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region)));
			}
			else {
				XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf(roleBasedAccess)));
				XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region)));
				XMLInput.append(fileProcessor.WriteValueOf("SMSTypeXML",SMSTypeXML));
			}
			// end Role based access
			XMLInput.append(fileProcessor.CloseInputFile());
			
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				String  strSiteId = ParseThis.getValueOf("SiteId");
				if(strSiteId == null || strSiteId.isEmpty()) {
					strSiteId = "-1";
				}
				siteId.copy(new JPDBShort(Short.parseShort(strSiteId)));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}


	/**
	 * Sends a new address, port and name for siteId; on code 0 resultSet is replaced by the
	 * address list in the reply.
	 */
	public void		NGOISChangeSiteProperty(
	String			cabinetName,
	String			pnSiteAddress,
	short			pnPortId,
	String			pnSiteName,
	short			siteId,
	JPDBInteger		sqlStatus,
	Vector			resultSet)
	throws JtsException
	{
		String serviceName = new String("NGOISChangeSiteProperty");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		int	NoOfSites	=	1;
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			// Sent as decimal text, for example siteId 7 becomes "7".
			XMLInput.append(fileProcessor.WriteValueOf("SiteId","" + siteId));

			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if( errorCode == 0)
				{
					JPDBInteger	noOfSitesFnd			=	new JPDBInteger(NoOfSites);
					// Reads a single address, since NoOfSites is fixed at 1.
					Vector temp = ParseThis.getISAddressList((short)noOfSitesFnd.value, -1);
					Enumeration info = temp.elements();
					// The list is cleared only after getISAddressList returns, so a failure there
					// leaves the caller's entries in place. For -1 or codes of 50000 and up
					// resultSet is not touched at all.
					resultSet.removeAllElements();
					// An element that is not a JPDBISAddress throws ClassCastException partway
					// through the copy, leaving resultSet partly filled and ending as -1000.
					while(info.hasMoreElements())
						resultSet.addElement((JPDBISAddress)info.nextElement());
			 	}
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISChangeSiteProperty", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeSiteProperty", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}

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
			errMsg = e.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
			errMsg = e.toString();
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
			errMsg = e.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
			errMsg = e.toString();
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
			errMsg = e.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
			errMsg = e.toString();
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
			errMsg = e.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISChangeSiteProperty", e);
			errorcode = -1000;
			errMsg = e.toString();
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
            errMsg = e.toString();
        }        
        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISCheckSite", e);
            errorcode = -1000;
            errMsg = e.toString();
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
            errMsg = e.toString();
        }        
        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISCheckSite", e);
            errorcode = -1000;
            errMsg = e.toString();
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
            errMsg = e.toString();
        }

        catch(Error e)
        {
            CImageServer.writeErrorLog(nCabinet, "Error in NGOISCheckSite", e);
            errorcode = -1000;
            errMsg = e.toString();
        }
        finally{
        	if( (Math.abs(errorcode) < 1100) && (Math.abs(errorcode) > 0) )
        		throw (new JtsException(errorcode, errMsg));
        }
    }

/*
 * Image server service calls such as NGOISCheckSite and NGOISCreateVolume. Each builds
 * an XML request, sends it over the connection, and copies the parsed response values
 * into the caller's output holders.
 */
	/**
	 * Sends NGOISCheckSite and fills the holders with the site details. Missing optional fields
	 * get defaults rather than failing.
	 */
	public void NGOISCheckSite(String sCabinetName, short siSiteId, char scFetchSMSTypeXML,
			JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus, JPDBShort rsiSMSType,
			JPDBString rdSMSTypeXML, JPDBString rdRoleBasedAccess, JPDBString rdRegion) throws JtsException {

		String	serviceName = new String ("NGOISCheckSite");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput     = new StringBuilder();
		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));
		String errMsg = new String();
		int errorCode = 0;

		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("SiteId",String.valueOf(siSiteId)));
			XMLInput.append(FileProcessor.WriteValueOf("FetchSMSTypeXML",String.valueOf(scFetchSMSTypeXML)));
			
			XMLInput.append(FileProcessor.CloseInputFile());
			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);

			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			// Outputs are filled only for 0, -1 or a code with magnitude of at least 50000. For
			// example, -1 and 60000 fill them, while 2000 leaves every holder untouched.
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				// The status holder is filled first. If a later parseShort fails, the caller still
				// sees the server code here, and the method then throws -1000.
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				// A missing PortId becomes -1 and a missing SMSType becomes 1. A value outside
				// -32768 to 32767 throws NumberFormatException, which is handled below as -1000.
				rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId","-1"))));
				rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				rdSMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));
				rdRoleBasedAccess.copy(new JPDBString(ParseThis.getValueOf("RoleBasedAccess","")));
				rdRegion.copy(new JPDBString(ParseThis.getValueOf("Region","")));
				
			}			
			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCheckSite",e) ;
			// -1000 lies inside the band thrown in finally. So every local failure reaches the
			// caller as JtsException(-1000, e.toString()).
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			// Errors such as OutOfMemoryError are also converted to -1000 instead of propagating
			// unchanged.
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCheckSite",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}

		finally{
			// Throws only when 0 < |code| < 1100, e.g. -1 or -1000. A code such as 1200 or 2000
			// returns quietly with no outputs set, and 0 or |code| >= 50000 return normally.
			// Because -1 also passed the check above, its outputs are filled and then it throws.
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}

	/**
	 * Same as the overload above, plus VPCEndpoint copied into rdVpcEndpoint, which is empty when
	 * absent.
	 */
	public void NGOISCheckSite(String sCabinetName, short siSiteId, char scFetchSMSTypeXML,
			JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus, JPDBShort rsiSMSType,
			JPDBString rdSMSTypeXML, JPDBString rdRoleBasedAccess, JPDBString rdRegion,JPDBString rdVpcEndpoint) throws JtsException {

		String	serviceName = new String ("NGOISCheckSite");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput     = new StringBuilder();
		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));
		String errMsg = new String();
		int errorCode = 0;

		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("SiteId",String.valueOf(siSiteId)));
			XMLInput.append(FileProcessor.WriteValueOf("FetchSMSTypeXML",String.valueOf(scFetchSMSTypeXML)));
			
			XMLInput.append(FileProcessor.CloseInputFile());
			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId","-1"))));
				rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				rdSMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));
				rdRoleBasedAccess.copy(new JPDBString(ParseThis.getValueOf("RoleBasedAccess","")));
				rdRegion.copy(new JPDBString(ParseThis.getValueOf("Region","")));
				rdVpcEndpoint.copy(new JPDBString(ParseThis.getValueOf("VPCEndpoint","")));
			}			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCheckSite",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCheckSite",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}

		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}

	/**
	 * Sends NGOISCreateVolume and, on success, returns the new volume id, site address and port.
	 */
	public void NGOISCreateVolume(String sCabinetName, short siClientSite, String sVolumeName,
		short siVolBlockSize, String sVolBlockPath, char scRepType,
	    JPDBShort rsiNewVolumeId, JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus) throws JtsException {

		String	serviceName = new String ("NGOISCreateVolume");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput    = new StringBuilder();

		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite",String.valueOf(siClientSite)));
			XMLInput.append(FileProcessor.WriteValueOf("VolumeName",sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize",String.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",String.valueOf(scRepType)));
			
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				// Volume outputs are filled only on 0. On -1 or |code| >= 50000, only rSqlStatus
				// is set.
				if(errorCode == 0)
				{
					// NewVolumeId and PortId have no default. If the response lacks a value that
					// parses as a short, the call throws -1000 even though rSqlStatus already
					// holds 0.
					rsiNewVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				}
			}
			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCreateVolume",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCreateVolume",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}	
	
	/**
	 * Adds the encryption flag, algorithm and key to the request, and returns SMSType, which
	 * defaults to 1.
	 */
	public void NGOISCreateVolume(String sCabinetName, short siClientSite, String sVolumeName,
		short siVolBlockSize, String sVolBlockPath, char scRepType,
	    JPDBShort rsiNewVolumeId, JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus, 
	    JPDBShort rsiSMSType, char volEncrFlag, String PasswordAlgorithm, String volEncrKey) throws JtsException {
		// Creating object of XMLProcessor to creat XML file 
		String	serviceName = new String ("NGOISCreateVolume");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput    = new StringBuilder();

		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite",String.valueOf(siClientSite)));
			XMLInput.append(FileProcessor.WriteValueOf("VolumeName",sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize",String.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",String.valueOf(scRepType)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionFlag",String.valueOf(volEncrFlag)));
			// String.valueOf on a null String yields the text "null". A null algorithm or key is
			// therefore sent as that word, whereas VolumeName and VolBlockPath are passed as
			// given.
			XMLInput.append(FileProcessor.WriteValueOf("PasswordAlgorithm",String.valueOf(PasswordAlgorithm)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionKey",String.valueOf(volEncrKey)));
			
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				
				if(errorCode == 0)
				{
					rsiNewVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCreateVolume",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCreateVolume",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}	
	

/**
 * Adds VolEncrServiceClass, which is passed without String.valueOf, so a null is handed to
 * WriteValueOf unchanged.
 */
public void NGOISCreateVolume(String sCabinetName, short siClientSite, String sVolumeName,
		short siVolBlockSize, String sVolBlockPath, char scRepType,
	    JPDBShort rsiNewVolumeId, JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus,
	    JPDBShort rsiSMSType, char volEncrFlag, String PasswordAlgorithm, String volEncrKey, String volEncrServiceClass) throws JtsException {
		// Creating object of XMLProcessor to creat XML file 
		String	serviceName = new String ("NGOISCreateVolume");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuffer XMLInput    = new StringBuffer();

		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite",String.valueOf(siClientSite)));
			XMLInput.append(FileProcessor.WriteValueOf("VolumeName",sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize",String.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",String.valueOf(scRepType)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionFlag",String.valueOf(volEncrFlag)));
			XMLInput.append(FileProcessor.WriteValueOf("PasswordAlgorithm",String.valueOf(PasswordAlgorithm)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionKey",String.valueOf(volEncrKey)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncrServiceClass",volEncrServiceClass));
			
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				
				if(errorCode == 0)
				{
					rsiNewVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				}
			}
			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCreateVolume",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCreateVolume",e) ;
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}	
	
	
	/**
	 * Adds OneDocumentPerPNFile. Only the trimmed length is checked and the untrimmed value is
	 * sent. So " " goes out as " ", "Y" as "Y", and "YES", "" or null as "N".
	 */
	public void NGOISCreateVolume(String sCabinetName, short siClientSite,
			String sVolumeName, short siVolBlockSize, String sVolBlockPath,
			char scRepType, JPDBShort rsiNewVolumeId,
			JPDBString rdSiteAddress, JPDBShort rsiPortId,
			JPDBInteger rSqlStatus, JPDBShort rsiSMSType, char volEncrFlag,
			String PasswordAlgorithm, String volEncrKey,
			String volEncrServiceClass, String oneDocPerPNFile)
			throws JtsException {
		// Creating object of XMLProcessor to creat XML file
		String serviceName = new String("NGOISCreateVolume");
		XMLFileProcessor FileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();

		XMLParser ParseThis;

		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try {
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",
					sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite", String
					.valueOf(siClientSite)));
			XMLInput.append(FileProcessor
					.WriteValueOf("VolumeName", sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize", String
					.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",
					sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",
					String.valueOf(scRepType)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionFlag",
					String.valueOf(volEncrFlag)));
			XMLInput.append(FileProcessor.WriteValueOf("PasswordAlgorithm",
					String.valueOf(PasswordAlgorithm)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionKey",
					String.valueOf(volEncrKey)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncrServiceClass",
					volEncrServiceClass));

			// Only a single-character flag is passed on; anything else defaults to "N"
			XMLInput.append(FileProcessor.WriteValueOf("OneDocumentPerPNFile",
					((null != oneDocPerPNFile)
							&& (!oneDocPerPNFile.equals(""))
							&& (oneDocPerPNFile.trim().length() <= 1)) ? oneDocPerPNFile
							: "N"));
			// CloseInputFile must follow every WriteValueOf, and the request is sent only after
			// it.
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(),
					JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);

			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (errorCode == 0 || errorCode == -1
					|| Math.abs(errorCode) >= 50000) {
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
						errMsg));

				// As in the other overloads, NewVolumeId and PortId parse failures here surface as
				// -1000 after rSqlStatus is set.
				if (errorCode == 0) {
					rsiNewVolumeId.copy(new JPDBShort(Short
							.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis
							.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis
							.getValueOf("PortId"))));
					rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis
							.getValueOf("SMSType", "1"))));
				}
			}
		} catch (Exception e) {
			CImageServer.writeErrorLog(sCabinetName,
					"Exception in NGOISCreateVolume", e);
			errorCode = -1000;
			errMsg = e.toString();
		} catch (Error e) {
			CImageServer.writeErrorLog(sCabinetName,
					"Error in NGOISCreateVolume", e);
			errorCode = -1000;
			errMsg = e.toString();
		} finally {
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

/*
 * Client wrapper for the imaging server's volume services. Every method builds an XML request,
 * sends it over jtsConnect and copies the reply into the caller's JPDB holder objects. Failures
 * are reported both through r_Error and through JtsException, depending on the code range.
 */
	/**
	 * The <BR><BLOCK>Create Volume</BLOCK> is used for creating new Volumes in the Imaging
	 * Engine.
	 *<BR>
	 * <BR><B>Syntax:</B>
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK>
	 * <BR> CALL JTSImgSrvr.NGOISCreateVolume (CabinetName, ClientSite, VolumeName, VolBlockSize,
	 * <BR> VolBlockpath, ReplicationType,NewVolumeId, SiteAdd, PortId, Error, SMSType, VolEncryptionFlag ,
	 * <BR> PasswordAlgorithm, VolEncryptionKey, VolEncrServiceClass, oneDocPerPNFile, OnePNFilePerDoc, OneFormat);
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK> 
	 * @return <BR> new Volume Id
	 * @return <BR> IP-Adress of the site, where the volume is located
	 * @return <BR> Portnumber
	 * @return <BR> SMSType
	 * @return <BR> 0 if ok,<BR>error codes otherwise
	 */
	public void NGOISCreateVolume(String cabinetName, short p_ClientSite, String p_VolumeName, short p_VolBlockSize, String p_VolBlockPath, char p_ReplicationType, JPDBShort n_VolumeId,JPDBString V_SiteAddress,JPDBShort n_PortId,JPDBInteger r_Error,JPDBShort SMS_Type,char p_EncryptionFlag, String PasswordAlgorithm,String volEncrKey, String volEncrSvcClass,String oneDocPerPNFile,char OnePNFilePerDoc, char OneFormat) throws JtsException
	{
		String serviceName = new String("NGOISCreateVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuffer str = new StringBuffer();
		
		// Called outside the try, so a failure while starting the request is neither logged nor
		// mapped to -1000. It reaches the caller as is.
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		String oneDocPerPage = null;
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("ClientSite", String.valueOf(p_ClientSite)));
			str.append(file.WriteValueOf("VolumeName", p_VolumeName));
			str.append(file.WriteValueOf("VolBlockSize", String.valueOf(p_VolBlockSize)));
			str.append(file.WriteValueOf("VolBlockPath", p_VolBlockPath));
			str.append(file.WriteValueOf("ReplicationType", String.valueOf(p_ReplicationType)));
			str.append(file.WriteValueOf("VolEncryptionFlag",String.valueOf(p_EncryptionFlag)));
				// String.valueOf on a null String yields the text "null", so a missing algorithm
				// or key is sent as that word. VolEncrServiceClass is written without valueOf and
				// does not get this conversion.
				str.append(file.WriteValueOf("PasswordAlgorithm",String.valueOf(PasswordAlgorithm)));
				str.append(file.WriteValueOf("VolEncryptionKey",String.valueOf(volEncrKey)));
				str.append(file.WriteValueOf("VolEncrServiceClass",volEncrSvcClass));
		
			// Example: null, "" or "YES" all become "N", and "Y" passes through. A value is
			// checked on its trimmed length but sent untrimmed, so " Y " (trimmed length 1) goes
			// out as " Y ". Whitespace-only input like "  " also passes through as is.
			if(oneDocPerPNFile == null || oneDocPerPNFile.equals("") || oneDocPerPNFile.trim().length() > 1)
			{
				//If the value is missing or longer than one character then default it to 'N'.
	 			oneDocPerPage = "N";
	 		}
			else
	    		oneDocPerPage = oneDocPerPNFile;
   	   
			str.append(file.WriteValueOf("OneDocumentPerPNFile",oneDocPerPage));
			str.append(file.WriteValueOf("OnePNFilePerDoc",String.valueOf(OnePNFilePerDoc)));
			str.append(file.WriteValueOf("OneFormat",String.valueOf(OneFormat)));
	    	
			
		str.append(file.CloseInputFile());		
		
		
			// The same text is written out and then sent, so the written copy matches exactly what
			// the server received.
			file.WriteFile(str.toString());
			
			String RecieveBuffer = jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// r_Error is filled only for 0, -1 or |code| >= 50000. For -1 it is filled and the
			// finally block still throws, so callers get both.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				//Initilize the Output argument
				r_Error.copy( new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
			    if(recv_Error == 0)
				{
					// r_Error is copied before these outputs. If any parseShort fails (missing or
					// non-numeric value, or out of -32768..32767), the outputs before it are
					// already set. The catch then replaces the code with -1000 and throws, while
					// r_Error still holds 0.
					n_VolumeId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					V_SiteAddress.copy( new JPDBString(ParseThis.getValueOf("SiteAddress")));
					n_PortId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					SMS_Type.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				} // end of recv_Error == 0
			}
		}// end of try block
	   
		catch(Exception e)
		{
			// Any exception, including parse failures of the reply, is logged and mapped to -1000
			// with the exception's toString as the message. Because that falls in the throwing
			// range, the finally block then raises JtsException.
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateVolume",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateVolume",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
	
			// Throws only for codes with 0 < |code| < 1100. That covers -1 and the -1000 set by
			// the catch blocks. Codes from 1100 to 49999 by absolute value neither throw nor fill
			// r_Error, so the caller sees its holder unchanged. Math.abs(Integer.MIN_VALUE) stays
			// negative, so that code is silent too.
			if((Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}//end of NGOISCreateVolume method
   /**
	  Overloaded Method for creating a Volume without the encryption and file layout settings.
	   
	 * The <BR><BLOCK>Create Volume</BLOCK> is used for creating new Volumes in the Imaging
	 * Engine.
	 *<BR>
	 * <BR><B>Syntax:</B>
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK>
	 * <BR> CALL JTSImgSrvr.NGOISCreateVolume (CabinetName, ClientSite, VolumeName, VolBlockSize,
	 * <BR> VolBlockpath, ReplicationType,NewVolumeId, SiteAdd, PortId, Error, SMSType);
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK> 
	 * @return <BR> new Volume Id
	 * @return <BR> IP-Adress of the site, where the volume is located
	 * @return <BR> Portnumber
	 * @return <BR> SMSType
	 * @return <BR> 0 if ok,<BR>error codes otherwise
	 */
	public void NGOISCreateVolume(String cabinetName, short p_ClientSite, String p_VolumeName, short p_VolBlockSize, String p_VolBlockPath, char p_ReplicationType, JPDBShort n_VolumeId,JPDBString V_SiteAddress,JPDBShort n_PortId,JPDBInteger r_Error,JPDBShort SMS_Type) throws JtsException
	{
		String serviceName = new String("NGOISCreateVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
			
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("ClientSite", String.valueOf(p_ClientSite)));
			str.append(file.WriteValueOf("VolumeName", p_VolumeName));
			str.append(file.WriteValueOf("VolBlockSize", String.valueOf(p_VolBlockSize)));
			str.append(file.WriteValueOf("VolBlockPath", p_VolBlockPath));
			str.append(file.WriteValueOf("ReplicationType", String.valueOf(p_ReplicationType)));
	
			str.append(file.CloseInputFile());		
		
			file.WriteFile(str.toString());
			
			String RecieveBuffer = jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
						
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// Same code rules as the full overload: -1 fills r_Error and still throws, and
			// 1100..49999 leaves r_Error untouched without throwing.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				//Initilize the Output argument
				r_Error.copy( new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
			    if(recv_Error == 0)
				{
					n_VolumeId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					V_SiteAddress.copy( new JPDBString(ParseThis.getValueOf("SiteAddress")));
					n_PortId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					SMS_Type.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				} // end of recv_Error == 0
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateVolume",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateVolume",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
			
			if((Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}//end of NGOISCreateVolume method	
	
   /**
   * The <BR><BLOCK>Delete Volume</BLOCK> is for deleting Volumes from the Imaging Engine. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR> CALL JTSImgSrvr.NGOISDeleteVolume (CabinetName, VolumeIndex, Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteVolume(String cabinetName, short p_VolumeIndex, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISDeleteVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName)); 
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
			
		str.append(file.CloseInputFile());		
		
		
			file.WriteFile(str.toString());
		
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteVolume",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteVolume",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
      
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}//end of NGOISDeleteVolume method   
    /**
   * The <BR><BLOCK>Delete Volume From Database </BLOCK> is for deleting Volumes from the Imaging Engine database. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR> CALL JTSImgSrvr.NGOISDeleteVolumeFromDB (CabinetName, VolumeIndex, Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteVolumeFromDB(String cabinetName, short p_VolumeIndex, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISDeleteVolumeFromDB");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
	
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName)); 
			// Boxing to Integer gives the same decimal text as String.valueOf(short). For example,
			// 7 is sent as "7".
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(new Integer(p_VolumeIndex))));
			str.append(file.CloseInputFile());		
			
			
			file.WriteFile(str.toString());
			
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
			
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
				
			}
		}// end of try block
		
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteVolumeFromDB",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteVolumeFromDB",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
			
			// The throw range is 0 < |code| < 1100, and r_Error is filled only for 0, -1 or >=
			// 50000.
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
		
	}//end of NGOISDeleteVolumeFromDB method
	
   /**
   * The <BR><BLOCK>Delete Replica Volume From Database </BLOCK> is for deleting replica Volumes from the Imaging Engine database. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR> CALL JTSImgSrvr.NGOISDeleteVolumeReplicaFromDB (CabinetName, VolumeIndex,RemoteSite, Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @param <BR> RemoteSite
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteVolumeReplicaFromDB(String cabinetName, short p_VolumeIndex, short p_RemoteSite, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISDeleteVolumeReplicaFromDB");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str=new StringBuilder();
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("VolumeIndex",String.valueOf(p_VolumeIndex)));
			str.append(file.WriteValueOf("RemoteSite",String.valueOf(p_RemoteSite)));
			
			str.append(file.CloseInputFile());				
			
			file.WriteFile(str.toString());
			
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);		
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
			
			// No output values besides r_Error. A code in 1100..49999 returns normally with
			// r_Error not written.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
			}
		}// end of try block
		
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteVolumeReplicaFromDB",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteVolumeReplicaFromDB",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{		
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
		
	}//end of NGOISDeleteVolumeReplicaFromDB method
  /**
   * The <BR><BLOCK>Finalize Volume</BLOCK> is for finalising Volumes in the Imaging Engine. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR>CALL JTSImgSrvr.NGOISFinaliseVolume (CabinetName,VolumeIndex,Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISFinaliseVolume(String cabinetName, short p_VolumeIndex, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISFinaliseVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
		
		str.append(file.CloseInputFile());		
		file.WriteFile(str.toString());
			
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// Same ranges as the other volume calls: -1 fills r_Error and throws, and |code| >=
			// 50000 fills r_Error without throwing.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISFinaliseVolume",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISFinaliseVolume",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}	
   /**
   * The <BR><BLOCK>Add Site for Volume</BLOCK> is for Adding a Replication Site inside the Imaging
   * Engine for a Particular Volume.
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR>CALL JTSImgSrvr.NGOISAddSiteForVolReplication(CabinetName,VolumeIndex,RemoteSite,ReplicatePath,Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @param <BR> RemoteSite
   * @param <BR> Replicationpath 
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISAddSiteForVolReplication(String cabinetName, short p_VolumeIndex, short p_RemoteSite, String p_ReplicatePath, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISAddSiteForVolReplication");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
			str.append(file.WriteValueOf("RemoteSite", String.valueOf(p_RemoteSite)));
			str.append(file.WriteValueOf("ReplicatePath", p_ReplicatePath));
			
		str.append(file.CloseInputFile());		
		
			
			file.WriteFile(str.toString());
		
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
		
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// ReplicatePath is passed unchanged. A null path is handed to WriteValueOf as null,
			// unlike the valueOf-wrapped numeric fields.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddSiteForVolReplication",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddSiteForVolReplication",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) 
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}	
	
	/**
   * The <BR><BLOCK>Delete Replication Site for Volume</BLOCK> is for Deleting a Replication Site inside the Imaging
   * Engine for a Particular Volume.
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR>CALL JTSImgSrvr.NGOISDeleteSiteForVolReplication(CabinetName,VolumeIndex,RemoteSite,Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @param <BR> RemoteSite
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteSiteForVolReplication(String cabinetName, short p_VolumeIndex, short p_RemoteSite, JPDBInteger r_Error ) throws JtsException
	{
		String serviceName = new String("NGOISDeleteSiteForVolReplication");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
			str.append(file.WriteValueOf("RemoteSite", String.valueOf(p_RemoteSite)));
			
			
			str.append(file.CloseInputFile());		
			
			file.WriteFile(str.toString());
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
		
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// Only r_Error is returned. The 1100..49999 range returns silently with r_Error
			// unchanged.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteSiteForVolReplication",e);
			recv_Error = -1000;
			errorMessage = e.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteSiteForVolReplication",ex);
			recv_Error = -1000;
			errorMessage = ex.toString();
		}
		finally
		{
			
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) 
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}	
	/**
	 *The <BR><BLOCK> Create Volume Replica </BLOCK> is used for creating a Replica of an
	 *existing Volume on another Site.
	 *<BR>
	 * <B>Syntax:</B>
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK>
	 * <BR> CALL JTSImgSrvr.NGOISCreateVolumeReplica(CabinetName,VolumeIndex,RemoteSite,RemotePath,
	 * <BR>			RemoteSiteAddress,PortId,Error);
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK> 
	 * @param <BR> CabinetName
	 * @param <BR> VolumeIndex
	 * @param <BR> RemoteSite
	 * @param <BR> RemotePath
	 * @return <BR>SiteAddress
	 * @return <BR>Portid
	 * @return <BR>SQlStatus
	 * @return <BR>0 If ok 
	 * @return <BR>Otherwise Errorcode
	 *
	 */
	public void NGOISCreateVolumeReplica(String cabinetName,short p_VolumeIndex,short p_RemoteSite,String p_RemotePath,JPDBString p_RemoteSiteAddress,JPDBShort p_PortId,JPDBInteger r_Error)throws JtsException
	{
		String serviceName = new String("NGOISCreateVolumeReplica");		
	 	XMLFileProcessor file = new XMLFileProcessor();
	 	StringBuilder str = new StringBuilder();
	    str.append(file.CreateInputFile(serviceName)); //Create the Input file
	    // Initialize the Error variables
	    int recv_Error = 0;
	    String errorMessage=new String();
	    try
	    {
	    	str.append(file.WriteValueOf("CabinetName",cabinetName));
	    	str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
	    	str.append(file.WriteValueOf("RemoteSite", String.valueOf(p_RemoteSite)));
	    	str.append(file.WriteValueOf("RemotePath", p_RemotePath));
	     	str.append(file.CloseInputFile());				
	    			
	    	file.WriteFile(str.toString());	    			
	    	String RecieveBuffer = jtsConnect.execute(str.toString(),JTSEncoding); 
	    	// Parsing the Output XML document			
	    	XMLParser ParseThis = new XMLParser(RecieveBuffer);		
	        recv_Error = ParseThis.getErrorCode();
	    	errorMessage = ParseThis.getErrorMessage();
	    	// As in NGOISCreateVolume, r_Error is filled for -1 and |code| >= 50000 as well as for
	    	// 0, and the site address and port only for 0.
	    	if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
	    	{
	    		r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
	    		if(recv_Error == 0)
	    		{
	    			p_RemoteSiteAddress.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
	    			p_PortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
	    		}
	    	}
	    }// end of try block
	    catch(Exception e)
	    {
	    	ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateVolumeReplica",e);
	    	recv_Error = -1000;
	    	errorMessage = e.toString();
	    }
	    catch (Error ex) 
	    {			
	    	ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateVolumeReplica",ex);
	    	recv_Error = -1000;
	    	errorMessage = ex.toString();
	    }
	    finally
	    {		
	    	// Same throw range as the other methods, 0 < |code| < 1100.
	    	if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)
	    		throw new JtsException(recv_Error,errorMessage);

	    }// end of finally block		
	}//end of NGOISCreateVolumeReplica method 

/*
 * Builds XML requests for the image server volume and replication-type
 * services, sends them over the JTS connection, and copies the parsed
 * reply values into the supplied holder objects.
 */
	// Sets a new commit type for a volume and returns the volume block path and the previous commit type.
	public void NGOISChangeCommitType(String cabinetName, short pnVolumeId,
			short pnClientSite,char pnNewCommitType, JPDBInteger volBlockId, JPDBString volBlockPath, JPDBChar oldCommitType, JPDBString sitePath, JPDBInteger sqlStatus) throws JtsException
	{
		String serviceName = new String("NGOISChangeCommitType");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();
		String LoldCommitType = null;

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",
					cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeId",
					String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",
					String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("NewCommitType",
					String.valueOf(pnNewCommitType)));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// Holders are filled only for 0, -1 or a magnitude of 50000 or more. A code such as
			// 2000 or -1200 fills nothing and, being 1100 or more, is not thrown either. The
			// caller then sees only unchanged holders.
			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000 )
			{
				// sqlStatus is set first, so it holds the server code even when a later parse
				// fails and -1000 is thrown.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				LoldCommitType = ParseThis.getValueOf("OldCommitType");
				// The guard keeps charAt(0) from failing on an empty value; the holder then keeps
				// its previous content.
				if (LoldCommitType != null && !LoldCommitType.equals(""))
				{
					oldCommitType.copy(new JPDBChar(LoldCommitType.charAt(0)));
				}
				sitePath.copy(new JPDBString(ParseThis.getValueOf("SitePath")));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,
					"Exception in NGOISChangeCommitType", e);
			errorCode = -1000;
			// The throwable's toString(), the class name with the message, becomes the
			// JtsException text.
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,
					"Error in NGOISChangeCommitType", e);
			// Errors such as OutOfMemoryError end in the same -1000 code as exceptions.
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			// The finally block decides the outcome. A code whose magnitude is 1 to 1099 is thrown
			// as JtsException. The catch blocks set -1000, and |-1000| = 1000 < 1100, so this
			// throw replaces their return. Every caught failure therefore reaches the caller as
			// JtsException(-1000, failure text). A server code of -1 is also thrown here, after
			// the holders were already filled.
			if (Math.abs(errorCode) < 1100
					&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}

	}

	/**
	 * Overload that sends the OnePNFilePerDoc flag, when oneDocFlag is true, and takes no SMSType.
	 * Returns the current block, home site details and the previous flag.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char onePNFilePerDoc,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar homeOnePNFilePerDoc,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus,boolean oneDocFlag ) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();
		String OutOnePNFilePerDoc = null;

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			// The volume is sent as VolumeIndex here, whereas the commit-type request uses
			// VolumeId.
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			if (oneDocFlag)
			{
				XMLInput.append(fileProcessor.WriteValueOf("InOnePNFilePerDoc",	String.valueOf(onePNFilePerDoc)));
				XMLInput.append(fileProcessor.WriteValueOf("OneDocFlag",String.valueOf("Y")));
			}
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// parseInt fails on a missing or non-numeric VolBlockId. The catch turns that into
				// -1000, with sqlStatus and any earlier holders already set.
				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OutOnePNFilePerDoc = ParseThis.getValueOf("OnePNFilePerDoc");
				if (OutOnePNFilePerDoc != null && !OutOnePNFilePerDoc.equals(""))
				{
					homeOnePNFilePerDoc.copy(new JPDBChar(OutOnePNFilePerDoc.charAt(0)));
				}
				// A HomeSite or PortId outside the short range -32768 to 32767 also fails here and
				// ends as -1000.
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
			}

		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Sets a new replication type and returns the current block, home site details and the
	 * previous type. A missing numeric value fails the whole call with -1000.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char pnNewReplicateType,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar oldRepType,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();
		String OldRepType = null;

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewReplicateType",String.valueOf(pnNewReplicateType)));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OldRepType = ParseThis.getValueOf("OldReplicateType");
				if (OldRepType != null && !OldRepType.equals(""))
				{
					oldRepType.copy(new JPDBChar(OldRepType.charAt(0)));
				}
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
			}

		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Same request as the overload above, with SMSType and OneFormat added. Each numeric field is
	 * parsed only when present, so a missing one leaves its holder untouched instead of failing
	 * the call.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char pnNewReplicateType,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar oldRepType,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus,JPDBShort SMSType,JPDBString oneFormat) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String errMsg = new String();
		String OldRepType = null;
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewReplicateType",String.valueOf(pnNewReplicateType)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				String VolBlockId = ParseThis.getValueOf("VolBlockId");
				// Skipping an empty value here keeps Integer.parseInt from throwing and aborting
				// the remaining copies.
				if (VolBlockId != null && !VolBlockId.equals(""))
				{
					currVolBlockId.copy(new JPDBInteger(Integer.parseInt(VolBlockId)));
				}
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OldRepType = ParseThis.getValueOf("OldReplicateType");
				if (OldRepType != null && !OldRepType.equals(""))
				{
					oldRepType.copy(new JPDBChar(OldRepType.charAt(0)));
				}
				String strhomeSite = ParseThis.getValueOf("HomeSite");
				if (strhomeSite != null && !strhomeSite.equals(""))
				{
					homeSite.copy(new JPDBShort(Short.parseShort(strhomeSite)));
				}
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				String strPortId = ParseThis.getValueOf("PortId");

				if (strPortId != null && !strPortId.equals(""))
				{
					homePortId.copy(new JPDBShort( Short.parseShort(strPortId)));
				}

				String strSMSType = ParseThis.getValueOf("SMSType","1");

				if (strSMSType != null && !strSMSType.equals(""))
				{
					SMSType.copy(new JPDBShort( Short.parseShort(strSMSType)));
				}

				oneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));

			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Variant that also returns SMSType. The InOnePNFilePerDoc and OneDocFlag pair is sent only
	 * when oneDocFlag is true.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char onePNFilePerDoc,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar homeOnePNFilePerDoc,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus,JPDBShort SMSType,boolean oneDocFlag ) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String OutOnePNFilePerDoc = null;
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			if (oneDocFlag )
			{
				XMLInput.append(fileProcessor.WriteValueOf("InOnePNFilePerDoc",	String.valueOf(onePNFilePerDoc)));
				XMLInput.append(fileProcessor.WriteValueOf("OneDocFlag",String.valueOf("Y")));
			}
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// Unlike the overload above, these numeric values are parsed unguarded, so any
				// missing one ends the call with -1000.
				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OutOnePNFilePerDoc = ParseThis.getValueOf("OnePNFilePerDoc");
				if (OutOnePNFilePerDoc != null && !OutOnePNFilePerDoc.equals(""))
				{
					homeOnePNFilePerDoc.copy(new JPDBChar(OutOnePNFilePerDoc.charAt(0)));
				}
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));

			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Renames a volume and returns the current block, the old name and home site details. Every
	 * numeric value in the reply is required; a missing one ends the call with -1000.
	 */
	public void NGOISRenameVolume( String cabinetName, short pnVolumeId,String pnNewVolumeName,JPDBInteger currVolBlockId,
									JPDBString currVolBlockPath,JPDBString oldVolumeName,JPDBShort homeSite,JPDBString homeSiteAddress, JPDBShort homePortId,JPDBInteger sqlStatus,JPDBString oneFormat ) throws JtsException
	{
		String serviceName = new String("NGOISRenameVolume");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewVolumeName",pnNewVolumeName));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			//get the errorCodes
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));

				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				oldVolumeName.copy(new JPDBString(ParseThis.getValueOf("OldVolumeName")));
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				oneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRenameVolume", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRenameVolume", e);
			errorCode = -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100
					&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

/*
 * Client wrappers for image-server volume services. Each method builds an XML request named after
 * the service, sends it through jtsConnect and copies reply values into the caller's JPDB holder
 * objects. Nothing is returned; outcomes are reported through sqlStatus or JtsException.
 */
    /**
     * Function NGOISRenameVolume
     *
     * USAGE:  Renames the volume
     */
    public void
    NGOISRenameVolume(String cabinetName, 
                      short pnVolumeId, 
                      String pnNewVolumeName, 
                      JPDBInteger currVolBlockId, 
                      JPDBString currVolBlockPath, 
                      JPDBString oldVolumeName, 
                      JPDBShort homeSite, 
                      JPDBString homeSiteAddress, 
                      JPDBShort homePortId, 
                      JPDBInteger sqlStatus,
                      JPDBShort SMSType,
                      JPDBString oneFormat)
                      throws JtsException
    { 
        // Sends cabinet, volume index and new name. Block, site and format details come back from
        // the reply, with SMSType defaulting to 1.
        String serviceName = new String("NGOISRenameVolume");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();

        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            // String.valueOf writes the short as plain decimal, so volume 7 becomes "7".
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolumeName", pnNewVolumeName));

            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            // Out-parameters are filled only for code 0, -1, or a magnitude of 50000 or more. A
            // code whose magnitude lies from 1100 to 49999 fills nothing and raises nothing, so
            // sqlStatus keeps whatever value the caller passed in.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                // sqlStatus is copied first. If a later field fails to parse, sqlStatus and the
                // fields before it already hold reply values when JtsException(-1000) is thrown.
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                // Integer.parseInt throws NumberFormatException on a null or non-numeric value;
                // the catch below turns that into error -1000.
                currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                oldVolumeName.copy(new JPDBString(ParseThis.getValueOf("OldVolumeName")));
                // Short.parseShort also rejects values outside -32768..32767, for example "40000",
                // with the same -1000 result.
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                // A reply without SMSType yields 1 here instead of a parse failure.
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
                oneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));
            }
        }
        catch(Exception e)
        { 
            // Any Exception is logged and recast as -1000, which the finally block always rethrows
            // as JtsException. This includes a NumberFormatException from a missing reply field,
            // or a NullPointerException when jtsConnect was never set.
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRenameVolume",e);
            errorCode=-1000;
            // toString() is the class name followed by the message.
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISRenameVolume",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            // Throws only when the code's magnitude is 1 to 1099. So code -1 fills the
            // out-parameters above and then still throws, and -1000 from the catch blocks always
            // throws. Code 0 and codes such as -50010 return normally, with the result only in
            // sqlStatus.
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISChangeVolblockSize
     *
     * USAGE:  Changes Volume block size
     */
    public void
    NGOISChangeVolBlockSize(String cabinetName, 
                            short pnVolumeId, 
                            short pnNewVolBlockSize, 
                            int pnCompareFlag, 
                            JPDBInteger currVolBlockId, 
                            JPDBString currVolBlockPath, 
                            JPDBShort oldVolBlockSize,
                            JPDBShort homeSite, 
                            JPDBString homeSiteAddress, 
                            JPDBShort homePortId, 
                            JPDBInteger sqlStatus)
    throws JtsException
    {
        // Same request and reply handling as the overload below, except that SMSType is not read.
        String serviceName = new String("NGOISChangeVolBlockSize");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolumeBlockSize", String.valueOf(pnNewVolBlockSize)));
            // The compare flag travels as its decimal text, so 1 becomes "1".
            XMLInput.append(fileProcessor.WriteValueOf("CompareFlag", String.valueOf(pnCompareFlag)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                // OldVolBlockSize must parse as a short; a blank or absent field ends in -1000.
                oldVolBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolBlockSize"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            // Same throw rule as the other methods: only magnitudes 1 to 1099 raise JtsException.
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISChangeVolblockSize
     *
     * USAGE:  Changes Volume block size
     *
     * REMARKS: Also returns the SMSType
     */
    public void
    NGOISChangeVolBlockSize(String cabinetName, 
                            short pnVolumeId, 
                            short pnNewVolBlockSize, 
                            int pnCompareFlag, 
                            JPDBInteger currVolBlockId, 
                            JPDBString currVolBlockPath, 
                            JPDBShort oldVolBlockSize,
                            JPDBShort homeSite, 
                            JPDBString homeSiteAddress, 
                            JPDBShort homePortId, 
                            JPDBInteger sqlStatus,
                            JPDBShort SMSType)
    throws JtsException
    {
        // The request is identical to the overload above; this one also reads SMSType back,
        // defaulting to 1.
        String serviceName = new String("NGOISChangeVolBlockSize");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolumeBlockSize", String.valueOf(pnNewVolBlockSize)));
            XMLInput.append(fileProcessor.WriteValueOf("CompareFlag", String.valueOf(pnCompareFlag)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            // On any code outside this set none of the eight out-parameters, SMSType included, is
            // touched.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                oldVolBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolBlockSize"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }
    
    /**
     * Function NGOISDeleteVolBlock
     *
     * USAGE:  Deletes Volume block
     */
    public void
    NGOISDeleteVolBlock(String cabinetName, 
                        short pnVolumeId, 
                        short pnClientSite, 
                        int pnVolBlockId, 
                        JPDBString versionNumber, 
                        JPDBShort diskId,
                        JPDBShort oldVolumeId, 
                        JPDBInteger sqlStatus)
    throws JtsException
    {
        // Removes one block of a volume. Version, DiskId and OldVolumeId are taken from the reply.
        String serviceName = new String("NGOISDeleteVolBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex", String.valueOf(pnVolBlockId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();	
            // Code -1 fills the three out-parameters and then still throws from the finally block.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version"))); 
                // DiskId and OldVolumeId must both be present and fit a short, or the call ends in
                // -1000 with sqlStatus and versionNumber already set.
                diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
                oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISDeleteVolBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISDeleteVolBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISMoveVolumeBlock
     *
     * USAGE:  Moves a volume block to a new path
     */
    public void
    NGOISMoveVolumeBlock(String cabinetName, 
                         short pnVolumeId, 
                         short pnClientSite, 
                         int pnVolBlockId, 
                         String pnNewVolBlockPath, 
                         JPDBInteger sqlStatus)
    throws JtsException
    {
        // Only sqlStatus is returned; no other reply value is read.
        String serviceName = new String("NGOISMoveVolumeBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();

        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(pnVolBlockId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolBlockPath", pnNewVolBlockPath));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            // For codes outside this set, sqlStatus is left as passed in, so a caller sees those
            // outcomes only as an unchanged holder.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISMoveVolumeBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISMoveVolumeBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }
    
    /**
     * Function NGOISCreateVolBlock
     *
     * USAGE:  Creates Volume Block
     */
    public void
    NGOISCreateVolBlock(String cabinetName,
                        short pnVolumeId, 
                        short pnClientSite, 
                        JPDBString volBlockPath, 
                        JPDBString volumeName, 
                        JPDBShort volBlockSize, 
                        JPDBChar replicateType, 
                        JPDBInteger newBlockId, 
                        JPDBString siteAdd, 
                        JPDBShort portId,
                        JPDBShort homeSite, 
                        JPDBInteger sqlStatus)
    throws JtsException
    {
        // The request carries no path or size. Block path, volume name, size, new id and site
        // details all come from the reply.
        String serviceName = new String("NGOISCreateVolBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        String LReplicateType=null;
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath"))); 
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType=ParseThis.getValueOf("ReplicateType");
                // replicateType is written only when the reply carries a non-empty value, and only
                // its first character is kept, so "RW" gives 'R'. Otherwise the caller's value
                // stays as it was.
                if(LReplicateType!=null && !LReplicateType.equals("") )
                {    
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                }    
                // NewBlockId must parse as an int. If it does not, the path, name, size and
                // replicate type set above stay written while the call ends in -1000.
                newBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewBlockId"))));
                siteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAdd")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISCreateVolBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISCreateVolBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISCreateVolBlock
     *
     * USAGE:  Creates Volume Block
     *
     * REMARKS: Also returns the SMSType
     */
    public void
    NGOISCreateVolBlock(String cabinetName,
                        short pnVolumeId, 
                        short pnClientSite, 
                        JPDBString volBlockPath, 
                        JPDBString volumeName, 
                        JPDBShort volBlockSize, 
                        JPDBChar replicateType, 
                        JPDBInteger newBlockId, 
                        JPDBString siteAdd, 
                        JPDBShort portId,
                        JPDBShort homeSite, 
                        JPDBInteger sqlStatus,
                        JPDBShort SMSType)
    throws JtsException
    {
        // Same as the overload above, plus SMSType read back with a default of 1.
        String serviceName = new String("NGOISCreateVolBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        String LReplicateType=null;
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath"))); 
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType=ParseThis.getValueOf("ReplicateType");
                if(LReplicateType!=null && !LReplicateType.equals("") )
                {    
                    // Same rule as the overload above: empty or absent ReplicateType leaves the
                    // caller's value unchanged.
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                }    
                newBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewBlockId"))));
                siteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAdd")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISCreateVolBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISCreateVolBlock",e);
            errorCode=-1000;
            errMsg = e.toString();
        }
        finally
        {
            // A -1000 from either catch block always lands in this range and is rethrown.
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

/*
 * Client-side wrapper for image server calls. Each method sends the same XML request body
 * (cabinet, volume, client site, document index and user index) over jtsConnect. The methods
 * differ only in which reply fields they copy into the caller's holder objects.
 */
	// END Public Data Members

    /* This method calls NGOISGetDocForAccess on image server.
    */
    public void NGOISGetDocForAccess(	String cabinetName,
										short pnVolumeId,
										short pnClientSite,
										int pnDocIndex,
										String pnUserIndex,
										JPDBInteger docOnRemoteSite,
										JPDBInteger volBlockId,
										JPDBString volBlockPath,
										JPDBInteger docOffset,
										JPDBInteger docSize,
										JPDBString siteName,
										JPDBInteger sqlStatus
									) throws JtsException{
        // The reply code decides the outcome. A code of 0 returns normally. For -1, sqlStatus is
        // set and then JtsException(-1) is thrown. An absolute value of 50000 or more sets
        // sqlStatus alone and returns normally. Other codes from 1 to 1099 in absolute value throw
        // without touching sqlStatus. Codes from 1100 to 49999 return quietly with every output
        // left as passed in.
        String serviceName = new String("NGOISGetDocForAccess");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        // The header is appended before the try, so a failure here reaches the caller as-is rather
        // than as JtsException(-1000).
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg = new String();
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile( XMLInput.toString() );

            // errorCode comes from the server reply. But on exception it is set to -1000.

            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            //Set the values required for Exception
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // sqlStatus is written only for 0, -1 and codes of 50000 or more. For any other code
            // the caller learns the outcome by exception or not at all.
            if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
            {
                sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));

                if (errorCode == 0)
                {
                    docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
                    volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                    volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
                    docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                    docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
                    siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
                }
            }
        }
        catch (Exception e)
        {
            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocForAccess", e);
            // The finally block still runs after this return. Since |-1000| = 1000 lies in
            // 1..1099, the return is replaced by JtsException(-1000, e.toString()). This also
            // covers an unset jtsConnect or an unreadable reply.
            errorCode = -1000;
           
            errMsg = e.toString();
            return;
        }
        catch (Error e)
        {
            // Catching Error as well means failures such as OutOfMemoryError also reach the caller
            // as JtsException(-1000).
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocForAccess", e);
            errorCode = -1000;
           
            errMsg = e.toString();
            return;
        }
        finally{
        	// The throw depends only on 0 < |code| < 1100. For example, -1 gives 1 and throws even
        	// though sqlStatus was already set, -1000 throws, and 50001 or 1200 do not throw. A
        	// throw here overrides the return in either catch block.
        	if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
        		throw new JtsException(errorCode, errMsg);
        }
    }

    /**
     * This is the base overload. It has the same request, code handling and exception mapping as
     * NGOISGetDocForAccess, and likewise copies the document fields only when the code is 0.
     */
    public void NGOISGetDocument(	String cabinetName,
            short pnVolumeId,
            short pnClientSite,
            int pnDocIndex,
            String pnUserIndex,
            JPDBInteger docOnRemoteSite,
            JPDBInteger volBlockId,
            JPDBString volBlockPath,
            JPDBInteger docOffset,
            JPDBInteger docSize,
            JPDBString siteName,
            JPDBShort remoteSiteId,
            JPDBString remoteSiteAddress,
            JPDBShort remotePortId,
            JPDBString versionNumber,
            JPDBShort docHeader,
            JPDBShort volBlockHeader,
            JPDBShort diskId,
            JPDBShort oldVolumeId,
            JPDBInteger sqlStatus
	)throws JtsException
	{
	    if(CImageServer.IsDebugLogEnabled)
	    	CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
	    		"After entering NGOISGetDocument:"+
	    		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
	    		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");

		String serviceName = new String("NGOISGetDocument");
	XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		// This is outside the try, like the entry log above, so failures here are not turned into
		// JtsException(-1000).
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
	String errMsg = new String();
		try
		{
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
		XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
		XMLInput.append(fileProcessor.CloseInputFile());
		fileProcessor.WriteFile( XMLInput.toString() );

	// errorCode comes from the server reply. But on exception it is set to -1000.

	String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

		XMLParser ParseThis = new XMLParser(RecieveBuffer);

		//Set the values required for Exception
		errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

		if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
		{
	            sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));

	            // For -1 or codes of 50000 or more, only sqlStatus changes and the document fields
	            // keep the caller's values.
	            if (errorCode == 0)
	            {
				// The fields are copied one at a time, and a non-numeric value makes parseInt
				// throw. Fields copied before that point, sqlStatus included, keep their new
				// values, and the call ends in JtsException(-1000).
				docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
				volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
				siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
				// Short.parseShort also rejects values outside -32768..32767, which likewise ends
				// in JtsException(-1000).
				remoteSiteId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
				remoteSiteAddress.copy(new JPDBString (ParseThis.getValueOf("RemoteSiteAddress")));
				remotePortId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
				versionNumber.copy(new JPDBString (ParseThis.getValueOf("Version")));
				oldVolumeId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
				diskId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DiskId"))));
				docHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DocHeader"))));
				volBlockHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
					}
				}
		// The exit log runs only when the try finishes. For -1 it is written just before the
		// finally block throws.
		if(CImageServer.IsDebugLogEnabled)
	    CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
		"Before returning from NGOISGetDocument:"+
		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");
       }
		catch (Exception e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocument", e);
	            errorCode = -1000;
	           
	            errMsg = e.toString();
	            return;
		}
		catch (Error e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocument", e);
	            errorCode = -1000;
	           
	            errMsg = e.toString();
	            return;
		}
		finally{
		    if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
		            throw new JtsException(errorCode, errMsg);
       }
	}

    /**
     * This overload reads the same fields as the previous one plus appName.
     */
    public void NGOISGetDocument(	String cabinetName,
										short pnVolumeId,
										short pnClientSite,
										int pnDocIndex,
										String pnUserIndex,
										JPDBInteger docOnRemoteSite,
										JPDBInteger volBlockId,
										JPDBString volBlockPath,
										JPDBInteger docOffset,
										JPDBInteger docSize,
										JPDBString siteName,
										JPDBShort remoteSiteId,
										JPDBString remoteSiteAddress,
										JPDBShort remotePortId,
										JPDBString versionNumber,
										JPDBShort docHeader,
										JPDBShort volBlockHeader,
										JPDBShort diskId,
										JPDBShort oldVolumeId,
										JPDBString appName,
										JPDBInteger sqlStatus
									)throws JtsException
    {
        if(CImageServer.IsDebugLogEnabled)
        	CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
        		"After entering NGOISGetDocument:"+
        		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
        		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");

		String serviceName = new String("NGOISGetDocument");
	XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		// As in the other methods, a failure building the header escapes without the -1000
		// mapping.
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
	String errMsg = new String();
		try
		{
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
		XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
		XMLInput.append(fileProcessor.CloseInputFile());
		fileProcessor.WriteFile( XMLInput.toString() );

		// errorCode comes from the server reply. But on exception it is set to -1000.

		String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

		XMLParser ParseThis = new XMLParser(RecieveBuffer);

		//Set the values required for Exception
		errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

		if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
		{
	            sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));

	            if (errorCode == 0)
	            {
				docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
				volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
				siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
				remoteSiteId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
				remoteSiteAddress.copy(new JPDBString (ParseThis.getValueOf("RemoteSiteAddress")));
				remotePortId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
				versionNumber.copy(new JPDBString (ParseThis.getValueOf("Version")));
				oldVolumeId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
				diskId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DiskId"))));
				docHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DocHeader"))));
				volBlockHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
				// This is the first field read through the two-argument getValueOf, with "tif"
				// passed as the fallback.
				appName.copy(new JPDBString (ParseThis.getValueOf("AppName","tif")));
					}
				}
		// appName.value is logged even when the code was not 0, in which case it is whatever the
		// caller passed in.
		if(CImageServer.IsDebugLogEnabled)
	    CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
		"Before returning from NGOISGetDocument:"+
		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex> <AppName>"+appName.value+"</AppName>")	;
      }
		catch (Exception e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocument", e);
	            errorCode = -1000;
	            errMsg = e.toString();
	            return;
		}
		catch (Error e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocument", e);
	            errorCode = -1000;
	           
	            errMsg = e.toString();
	            return;
		}
		finally{
		    if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
		            throw new JtsException(errorCode, errMsg);
      }
	}

    /**
     * This overload reads the same fields as the appName overload plus SMSType.
     */
    public void NGOISGetDocument(	String cabinetName,
            short pnVolumeId,
            short pnClientSite,
            int pnDocIndex,
            String pnUserIndex,
            JPDBInteger docOnRemoteSite,
            JPDBInteger volBlockId,
            JPDBString volBlockPath,
            JPDBInteger docOffset,
            JPDBInteger docSize,
            JPDBString siteName,
            JPDBShort remoteSiteId,
            JPDBString remoteSiteAddress,
            JPDBShort remotePortId,
            JPDBString versionNumber,
            JPDBShort docHeader,
            JPDBShort volBlockHeader,
            JPDBShort diskId,
            JPDBShort oldVolumeId,
            JPDBString appName,
            JPDBInteger sqlStatus,
            JPDBShort   SMSType	
	)throws JtsException
	{
	if(CImageServer.IsDebugLogEnabled)
	CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
	"After entering NGOISGetDocument:"+
	"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
	"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");
	
	String serviceName = new String("NGOISGetDocument");
	XMLFileProcessor fileProcessor = new XMLFileProcessor();
	StringBuilder XMLInput = new StringBuilder();
	// As in the other methods, a failure building the header escapes without the -1000 mapping.
	XMLInput.append(fileProcessor.CreateInputFile(serviceName));
	int errorCode=0;
	String errMsg = new String();
	try
	{
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
		XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
		XMLInput.append(fileProcessor.CloseInputFile());
		fileProcessor.WriteFile( XMLInput.toString() );
		
		// errorCode comes from the server reply. But on exception it is set to -1000.
		
		String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
		//Set the values required for Exception
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		
		if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
		{
		    sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));
		    
		    if (errorCode == 0)
		    {
		        docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
		        volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
		        volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
		        docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
		        docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
		        siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
		        remoteSiteId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
		        remoteSiteAddress.copy(new JPDBString (ParseThis.getValueOf("RemoteSiteAddress")));
		        remotePortId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
		        versionNumber.copy(new JPDBString (ParseThis.getValueOf("Version")));
		        oldVolumeId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
		        diskId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DiskId"))));
		        docHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DocHeader"))));
		        volBlockHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
		        appName.copy(new JPDBString (ParseThis.getValueOf("AppName","tif")));
		        // The fallback "1" still goes through Short.parseShort, so a non-numeric or
		        // out-of-range SMSType value ends in JtsException(-1000).
		        SMSType.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
		    }
		}
		if(CImageServer.IsDebugLogEnabled)
		CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
		"Before returning from NGOISGetDocument:"+
		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>")	;
	}
	catch (Exception e)
	{
	    CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocument", e);
	    errorCode = -1000;
	    errMsg = e.toString();
	    return;
	}
	catch (Error e)
	{
	    CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocument", e);
	    errorCode = -1000;
	    
	    errMsg = e.toString();
	    return;
	}
	finally{
	    // The same 1..1099 rule applies here, so -1 throws even though sqlStatus was set and the
	    // exit log was written.
	    if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
	        throw new JtsException(errorCode, errMsg);
	}
}

/*
 * Client wrapper for the image server services. Each method builds an XML request, sends it
 * through jtsConnect and copies reply values into the caller's JPDB holder objects.
 */
    /**
     * Fetches the location and attributes of one document. Results come back through the holder
     * arguments, not a return value.
     */
    public void NGOISGetDocument(String pnCabinetName, short pnVolumeId, short pnClientSite,
    int pnDocIndex, String pnUserIndex, JPDBInteger docOnRemoteSite, JPDBInteger volBlockId,
    JPDBString volBlockPath, JPDBInteger docOffset, JPDBInteger docSize, JPDBString siteName,
    JPDBShort remoteSiteId, JPDBString remoteSiteAddress, JPDBShort remotePortId,
    JPDBString versionNumber, JPDBShort docHeader, JPDBShort volBlockHeader, JPDBShort diskId,
    JPDBShort oldVolumeId, JPDBString appName, JPDBInteger sqlStatus, JPDBShort SMSType, JPDBChar isEncrypt, JPDBInteger actualDocSize, JPDBString fileExt,  JPDBString fileType, JPDBString createdDate
    ) throws JtsException
    {
        if( CImageServer.IsDebugLogEnabled )   
              CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISGetDocument = After entering NGOISGetDocument:\r\n\t<VolumeId>" +pnVolumeId + "</VolumeId> <SiteId>"+ pnClientSite +"</SiteId> <DocIndex>" + pnDocIndex + "</DocIndex>");
        
        String serviceName = new String("NGOISGetDocument");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName)); // write the header part
        int errorCode = 0;
        String errMsg = new String();
        String LisEncrypt = null;
        
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
            XMLInput.append(fileProcessor.CloseInputFile()); // write the closing part
            
            // The request is written to a file before it is sent. If that write throws, nothing is
            // sent and the call fails with -1000.
            fileProcessor.WriteFile(XMLInput.toString()); // write the input-request to a file
            
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
            
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            
            // Codes 0, -1 and anything at or beyond 50000 either way (for example -50001) are
            // copied into sqlStatus. Only 0 also fills the document fields; -50001 returns without
            // throwing and with the other out-parameters untouched.
            if(    errorCode == 0
                || errorCode == -1
                || Math.abs(errorCode) >= 50000 )
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                
                if(errorCode == 0)
                {
                    // Fields are copied one by one in this order. If a later field fails to parse,
                    // the earlier holders are already overwritten while the call still ends in
                    // JtsException -1000. Fields read without a default must be present and
                    // numeric in the reply.
                    docOnRemoteSite.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
                    volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                    volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                    docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                    docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
                    siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
                    // Short.parseShort accepts only -32768 to 32767. A larger value in the reply
                    // throws and ends as -1000.
                    remoteSiteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
                    remoteSiteAddress.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
                    remotePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
                    versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
                    
                    oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
                    diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
                    docHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DocHeader"))));
                    volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
                    // AppName and SMSType fall back to "tif" and "1" when the reply omits them. No
                    // other field here has a default.
                    appName.copy(new JPDBString( ParseThis.getValueOf("AppName", "tif")));
                    SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
                    // Only the first character is used, and 'Y' or 'y' marks the document as
                    // encrypted. An empty value makes charAt(0) throw, ending as -1000.
                    LisEncrypt=ParseThis.getValueOf("IsDocumentEncrypted", "N");
                    isEncrypt.copy(new JPDBChar(LisEncrypt.charAt(0)));
                    // For an encrypted document the actual size comes from ActualDocumentSize.
                    // Otherwise it repeats DocumentSize, so actualDocSize always ends up holding a
                    // value on success.
                    if(LisEncrypt.charAt(0)=='Y' || LisEncrypt.charAt(0)=='y')
                       actualDocSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("ActualDocumentSize"))));
                     else
                       actualDocSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
                    
                    fileExt.copy(new JPDBString(ParseThis.getValueOf("FileExt")));
                    fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
                    createdDate.copy(new JPDBString(ParseThis.getValueOf("CreatedDate")));
                }
            }
            // When the code is non-zero, appName.value still holds whatever the caller passed in.
            if( CImageServer.IsDebugLogEnabled )   
                CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISGetDocument = Before returning from NGOISGetDocument:\r\n\t<VolumeId>" +pnVolumeId + "</VolumeId> <SiteId>"+ pnClientSite +"</SiteId> <DocIndex>" + pnDocIndex + "</DocIndex> <AppName>" + appName.value + "</AppName>");
                
        }
        catch(Exception e)
        {
            // Any exception, including a parse failure on a reply field or a null jtsConnect,
            // becomes code -1000 with the exception text as message. Since 1000 < 1100, the
            // finally block always rethrows it as JtsException.
            CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetDocument", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            // Errors are also turned into -1000 and rethrown as JtsException, so callers never see
            // the raw Error.
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetDocument", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        finally
        {
            
            // Only codes whose absolute value is 1 to 1099 are thrown, which covers -1 and the
            // -1000 set by the catches. A server code of -1 therefore lands in sqlStatus first and
            // is then thrown here. Codes from 1100 to 49999 in absolute value neither fill
            // sqlStatus nor throw, so the call returns normally with every out-parameter
            // unchanged.
            if(    Math.abs(errorCode) < 1100
                && Math.abs(errorCode) > 0)
                throw new JtsException(errorCode, errMsg);
        }
    }
    
    /**
     * Same request and reply handling as the overload above, but without the appName holder, so
     * AppName from the reply is not read.
     */
    public void NGOISGetDocument(String pnCabinetName, short pnVolumeId, short pnClientSite,
    int pnDocIndex, String pnUserIndex, JPDBInteger docOnRemoteSite, JPDBInteger volBlockId,
    JPDBString volBlockPath, JPDBInteger docOffset, JPDBInteger docSize, JPDBString siteName,
    JPDBShort remoteSiteId, JPDBString remoteSiteAddress, JPDBShort remotePortId,
    JPDBString versionNumber, JPDBShort docHeader, JPDBShort volBlockHeader, JPDBShort diskId,
    JPDBShort oldVolumeId, JPDBInteger sqlStatus, JPDBShort SMSType, JPDBChar isEncrypt, JPDBInteger actualDocSize, JPDBString fileExt,  JPDBString fileType, JPDBString createdDate
    ) throws JtsException
    {
        if( CImageServer.IsDebugLogEnabled )   
              CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISGetDocument = After entering NGOISGetDocument:\r\n\t<VolumeId>" +pnVolumeId + "</VolumeId> <SiteId>"+ pnClientSite +"</SiteId> <DocIndex>" + pnDocIndex + "</DocIndex>");
        
        String serviceName = new String("NGOISGetDocument");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName)); // write the header part
        int errorCode = 0;
        String errMsg = new String();
        
        String LisEncrypt = null;
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
            XMLInput.append(fileProcessor.CloseInputFile()); // write the closing part
            
            fileProcessor.WriteFile(XMLInput.toString()); // write the input-request to a file
            
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
            
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            
            if(    errorCode == 0
                || errorCode == -1
                || Math.abs(errorCode) >= 50000 )
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                
                if(errorCode == 0)
                {
                    docOnRemoteSite.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
                    volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                    volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                    docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                    docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
                    siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
                    remoteSiteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
                    remoteSiteAddress.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
                    remotePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
                    versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
                    
                    oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
                    diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
                    docHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DocHeader"))));
                    volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
                    SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
                    LisEncrypt=ParseThis.getValueOf("IsDocumentEncrypted", "N");
                    isEncrypt.copy(new JPDBChar(LisEncrypt.charAt(0)));
                    if(LisEncrypt.charAt(0)=='Y' || LisEncrypt.charAt(0)=='y')
                       actualDocSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("ActualDocumentSize"))));
                    else
                       actualDocSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
                    
                   fileExt.copy(new JPDBString(ParseThis.getValueOf("FileExt")));
                   fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
                   createdDate.copy(new JPDBString(ParseThis.getValueOf("CreatedDate")));
                }
            }
            if( CImageServer.IsDebugLogEnabled )   
                CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISGetDocument = Before returning from NGOISGetDocument:\r\n\t<VolumeId>" +pnVolumeId + "</VolumeId> <SiteId>"+ pnClientSite +"</SiteId> <DocIndex>" + pnDocIndex + "</DocIndex>");
                
        }
        catch(Exception e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetDocument", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetDocument", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        finally
        {
            
            if(    Math.abs(errorCode) < 1100
                && Math.abs(errorCode) > 0)
                throw new JtsException(errorCode, errMsg);
        }
    }
    
    /**
     * Looks up where a document is held on a remote site.
     */
    public void NGOISGetDocForRemoteAccess(String pnCabinetName, short pnVolumeId, int pnDocIndex,
    String pnUserIndex, JPDBShort remoteSiteId, JPDBString remoteSiteAdd, JPDBShort remotePortId,
    JPDBInteger remoteVolBlockId, JPDBString remoteVolBlockPath, JPDBInteger docOffset,
    JPDBInteger docSize, JPDBString remoteSiteName, JPDBInteger sqlStatus) throws JtsException
    {
        String serviceName = new String("NGOISGetDocForRemoteAccess");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName)); // write the header part
        int errorCode = 0;
        String errMsg = new String();
        
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
            XMLInput.append(fileProcessor.CloseInputFile()); // write the closing part
            
            fileProcessor.WriteFile(XMLInput.toString()); // write the input-request to a file
            
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
            
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            
            // Unlike NGOISGetDocument, these holders are filled for -1 and for codes of 50000 and
            // above as well, not just for 0. The reply must carry the numeric fields in those
            // cases too. Otherwise parsing throws and the server code is replaced by -1000 after
            // sqlStatus was already set.
            if(    errorCode == 0
                || errorCode == -1
                || Math.abs(errorCode) >= 50000 )
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                remoteSiteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
                remoteSiteAdd.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
                remoteSiteName.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteName")));
                remotePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
                remoteVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("RemoteVolBlockId"))));
                remoteVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("RemoteVolBlockPath")));
                docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
            }
        }
        catch(Exception e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetDocForRemoteAccess", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetDocForRemoteAccess", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        finally
        {
            
            if(    Math.abs(errorCode) < 1100
                && Math.abs(errorCode) > 0)
                throw new JtsException(errorCode, errMsg);
        }
    }
    
    /**
     * Asks the server to delete one document. Only sqlStatus is returned, and only for codes 0, -1
     * or at least 50000 in absolute value.
     */
    public void NGOISDeleteDoc(String pnCabinetName, short pnVolumeId, int pnDocIndex,
    JPDBInteger sqlStatus) throws JtsException
    {
        String serviceName = new String("NGOISDeleteDoc");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName)); // write the header part
        int errorCode = 0;
        String errMsg = new String();
        
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            XMLInput.append(fileProcessor.CloseInputFile()); // write the closing part
            
            fileProcessor.WriteFile(XMLInput.toString()); // write the input-request to a file
            
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
            
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            
            if(    errorCode == 0
                || errorCode == -1
                || Math.abs(errorCode) >= 50000 )
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
            }
        }
        catch(Exception e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISDeleteDoc", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISDeleteDoc", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        finally
        {
            
            if(    Math.abs(errorCode) < 1100
                && Math.abs(errorCode) > 0)
                throw new JtsException(errorCode, errMsg);
        }
    }
    
    /**
     * Like NGOISDeleteDoc, but the request also carries the client site.
     */
    public void NGOISDeleteDocFromRemoteSite(String pnCabinetName, short pnVolumeId, int pnDocIndex,
    short pnClientSite, JPDBInteger sqlStatus) throws JtsException
    {
        String serviceName = new String("NGOISDeleteDocFromRemoteSite");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName)); // write the header part
        int errorCode = 0;
        String errMsg = new String();
        
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            // ClientSite is written after DocumentIndex here, while the get requests write it
            // before DocumentIndex.
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.CloseInputFile()); // write the closing part
            
            fileProcessor.WriteFile(XMLInput.toString()); // write the input-request to a file
            
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
            
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            
            if(    errorCode == 0
                || errorCode == -1
                || Math.abs(errorCode) >= 50000 )
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
            }
        }
        catch(Exception e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISDeleteDocFromRemoteSite", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISDeleteDocFromRemoteSite", e);
            errorCode = -1000;
            errMsg = e.toString();
        }
        finally
        {
            
            if(    Math.abs(errorCode) < 1100
                && Math.abs(errorCode) > 0)
                throw new JtsException(errorCode, errMsg);
        }
    }

/*
 * Each method builds an XML request named after its service, sends it through jtsConnect, and
 * copies reply fields into the holder objects the caller passes in. Server status goes to
 * sqlStatus, and failures surface as JtsException.
 */
    /**
     * Sends NGOISSalvageDoc for one document index on one volume. Only the status comes back,
     * through sqlStatus.
     */
    public void NGOISSalvageDoc(final String cabinetName, final short pnVolumeId, final int pnDocIndex, final JPDBInteger sqlStatus) throws JtsException {
		final String serviceName = new String("NGOISSalvageDoc");

		final XMLFileProcessor fileProcessor = new XMLFileProcessor();
		final StringBuilder XMLInput   = new StringBuilder();

		// This sits outside the try, so a failure here reaches the caller unwrapped, not as
		// JtsException -1000, and is not logged.
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Error codes of magnitude 1 to 1099, including the -1000 set by the handlers below,
		//are thrown from the finally block.
		int errorCode = 0;
		String errMsg = new String();

		try{
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",   cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",   String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));

            // Every value must be appended between CreateInputFile and CloseInputFile; anything
            // added after the close falls outside the request.
            XMLInput.append(fileProcessor.CloseInputFile());

            // WriteFile runs before execute, so if it throws, the request is never sent and the
            // call fails with -1000.
            fileProcessor.WriteFile(XMLInput.toString());
			// jtsConnect must be assigned before any call. If it is null, the NullPointerException
			// is caught below and surfaces as JtsException -1000.
			final String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			final XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// Only 0, -1 and codes of magnitude 50000 or more are copied into sqlStatus. Codes of
			// magnitude 1100 to 49999 are neither copied nor thrown, so the call returns normally
			// with sqlStatus as the caller left it.
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger( ParseThis.getErrorCode(), errMsg));
			}
		}catch(Exception e){
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISSalvageDoc", e);
			errorCode = -1000;
			errMsg = e.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISSalvageDoc", e);
			errorCode = -1000;
			errMsg = e.toString();
		}finally{
			// -1 passes both tests: it is copied into sqlStatus above and still thrown here.
			// Because the throw comes from finally, sqlStatus and any outputs copied before a
			// failure stay set when the exception reaches the caller.
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Sends NGOISAddDoc with the size, user index and the version from NGOGetVersion. Unlike
	 * NGOISAddDocument, it also returns VolBlockCreated.
	 */
	public void NGOISAddDoc(final String cabinetName, final short pnVolumeId, final int pnDocSize, final String pnUserIndex, final JPDBInteger newDocIndex, final JPDBInteger volBlockCreated, final JPDBInteger volBlockId, final JPDBString volBlockPath, final JPDBInteger docOffset, final JPDBString volumeName, final JPDBShort volBlockSize, final JPDBChar replicateType, final JPDBShort homeSite, final JPDBString homeSiteAdd, final JPDBShort portId, final JPDBInteger sqlStatus) throws JtsException {
		final String serviceName = new String("NGOISAddDoc");

		final XMLFileProcessor fileProcessor = new XMLFileProcessor();
		final StringBuilder XMLInput   = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Error codes of magnitude 1 to 1099, including the -1000 set by the handlers below,
		//are thrown from the finally block.
		int errorCode = 0;
		String errMsg = new String();
		String LReplicateType = null;
		// This sits outside the try, as does CreateInputFile, so anything either throws reaches
		// the caller unwrapped and is not logged.
		final NGOGetVersion findVersion = new NGOGetVersion();
		final int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
		try{
				XMLInput.append(fileProcessor.WriteValueOf("CabinetName",   cabinetName));
	            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",   String.valueOf(pnVolumeId)));
	            XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",  String.valueOf(pnDocSize)));
	            XMLInput.append(fileProcessor.WriteValueOf("UserIndex",     pnUserIndex));
				XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));

	            XMLInput.append(fileProcessor.CloseInputFile());

	            fileProcessor.WriteFile(XMLInput.toString());

				final String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
				final XMLParser ParseThis = new XMLParser(RecieveBuffer);
				errorCode = ParseThis.getErrorCode();
				errMsg = ParseThis.getErrorMessage();

				if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
				{
					sqlStatus.copy(new JPDBInteger( ParseThis.getErrorCode(), errMsg));
					// As in NGOISAddDocument, outputs are read only on 0 or 60040, in this order.
					// A non-numeric value stops the sequence: earlier outputs stay set, later
					// ones are untouched, and the call fails with -1000 even though sqlStatus
					// already holds the server code.
					if((errorCode == 0) || (errorCode == 60040)) {
					newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
					volBlockCreated.copy( new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockCreated"))));
					volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
					volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
					docOffset.copy( new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
					volumeName.copy( new JPDBString(ParseThis.getValueOf("VolumeName")));
					// Short.parseShort rejects values outside -32768 to 32767, such as "40000",
					// and that also ends as JtsException -1000.
					volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));

					LReplicateType = ParseThis.getValueOf("ReplicateType");
					// Only the first character is kept, so "RX" gives 'R'. A null or empty value
					// leaves replicateType as the caller passed it.
					if(LReplicateType != null && !LReplicateType.equals(""))
						replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));

					homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
					homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					}
				}
		}catch(Exception e){
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDoc", e);
			errorCode = -1000;
			errMsg = e.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDoc", e);
			errorCode = -1000;
			errMsg = e.toString();
		}finally{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Sends NGOISAddDocument. The overloads below use the same service name and return more
	 * fields.
	 */
	public void NGOISAddDocument(final String cabinetName, final short pnVolumeId, final int pnDocSize, final String pnUserIndex, final JPDBInteger newDocIndex, final JPDBInteger volBlockId, final JPDBString volBlockPath, final JPDBInteger docOffset, final JPDBString volumeName, final JPDBShort volBlockSize, final JPDBChar replicateType, final JPDBShort homeSite, final JPDBString homeSiteAdd, final JPDBShort portId, final JPDBInteger sqlStatus) throws JtsException  {
		if(CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(cabinetName, "NGOISAddDocument = " + "After entering NGOISAddDocument:\r\n\t" + "<VolumeId>" + pnVolumeId + "</VolumeId> " + "<DocSize>" + pnDocSize + "</DocSize>");

		final String serviceName = new String("NGOISAddDocument");

		final XMLFileProcessor fileProcessor = new XMLFileProcessor();
		final StringBuilder XMLInput   = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Error codes of magnitude 1 to 1099, including the -1000 set by the handlers below,
		//are thrown from the finally block.
		int errorCode = 0;
		String errMsg = new String();
		String LReplicateType = null;
		// This sits outside the try, so anything it throws reaches the caller unwrapped and is not
		// logged.
		final NGOGetVersion findVersion = new NGOGetVersion();
		final int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();

		try{
				XMLInput.append(fileProcessor.WriteValueOf("CabinetName",   cabinetName));
	            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",   String.valueOf(pnVolumeId)));
	            XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",  String.valueOf(pnDocSize)));
	            XMLInput.append(fileProcessor.WriteValueOf("UserIndex",     pnUserIndex));
				XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));

	            XMLInput.append(fileProcessor.CloseInputFile());

	            fileProcessor.WriteFile(XMLInput.toString());

				final String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
				final XMLParser ParseThis = new XMLParser(RecieveBuffer);
				errorCode = ParseThis.getErrorCode();
				errMsg = ParseThis.getErrorMessage();

				if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
				{
					sqlStatus.copy(new JPDBInteger( ParseThis.getErrorCode(), errMsg));
					// Outputs are read only on 0 or 60040. Other accepted codes, -1 included, set
					// sqlStatus alone.
					if((errorCode == 0) || (errorCode == 60040)) {
						newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
						volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						docOffset.copy( new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
						volumeName.copy( new JPDBString(ParseThis.getValueOf("VolumeName")));
						volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));

						LReplicateType = ParseThis.getValueOf("ReplicateType");
						if(LReplicateType != null && !LReplicateType.equals(""))
							replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));

						homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
						homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					}
				}
			// This is logged only when the try completes. On failure, the handler's error log
			// entry is written instead.
			if(CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(cabinetName, "NGOISAddDocument = " + "Before returning from NGOISAddDocument:\r\n\t" + "<VolumeId>" + pnVolumeId + "</VolumeId> " + "<DocSize>" + pnDocSize + "</DocSize>");
		}catch(Exception e){
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocument", e);
			errorCode = -1000;
			errMsg = e.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
			errorCode = -1000;
			errMsg = e.toString();
		}finally{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Sends the same request as the shorter overload and also returns SMSType.
	 */
	public void NGOISAddDocument(final String cabinetName, final short pnVolumeId, final int pnDocSize, final String pnUserIndex, final JPDBInteger newDocIndex, final JPDBInteger volBlockId, final JPDBString volBlockPath, final JPDBInteger docOffset, final JPDBString volumeName, final JPDBShort volBlockSize, final JPDBChar replicateType, final JPDBShort homeSite, final JPDBString homeSiteAdd, final JPDBShort portId, final JPDBInteger sqlStatus , final JPDBShort SMSType) throws JtsException  {
		if(CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(cabinetName, "NGOISAddDocument = " + "After entering NGOISAddDocument:\r\n\t" + "<VolumeId>" + pnVolumeId + "</VolumeId> " + "<DocSize>" + pnDocSize + "</DocSize>");

		final String serviceName = new String("NGOISAddDocument");

		final XMLFileProcessor fileProcessor = new XMLFileProcessor();
		final StringBuilder XMLInput   = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Error codes of magnitude 1 to 1099, including the -1000 set by the handlers below,
		//are thrown from the finally block.
		int errorCode = 0;
		String errMsg = new String();
		String LReplicateType = null;
		final NGOGetVersion findVersion = new NGOGetVersion();
		final int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
		try{
				XMLInput.append(fileProcessor.WriteValueOf("CabinetName",   cabinetName));
	            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",   String.valueOf(pnVolumeId)));
	            XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",  String.valueOf(pnDocSize)));
	            XMLInput.append(fileProcessor.WriteValueOf("UserIndex",     pnUserIndex));
				XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));

	            XMLInput.append(fileProcessor.CloseInputFile());

	            fileProcessor.WriteFile(XMLInput.toString());

				final String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
				final XMLParser ParseThis = new XMLParser(RecieveBuffer);
				errorCode = ParseThis.getErrorCode();
				errMsg = ParseThis.getErrorMessage();

				if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
				{
					sqlStatus.copy(new JPDBInteger( ParseThis.getErrorCode(), errMsg));
					// Outputs are read only on 0 or 60040. Other accepted codes set sqlStatus
					// alone.
					if((errorCode == 0) || (errorCode == 60040)) {
						newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
						volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						docOffset.copy( new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
						volumeName.copy( new JPDBString(ParseThis.getValueOf("VolumeName")));
						volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));

						LReplicateType = ParseThis.getValueOf("ReplicateType");
						if(LReplicateType != null && !LReplicateType.equals(""))
							replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));

						homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
						homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
						// SMSType is the only field read with a default supplied to getValueOf,
						// here "1".
						SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1" ))));
					}
				}
			if(CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(cabinetName, "NGOISAddDocument = " + "Before returning from NGOISAddDocument:\r\n\t" + "<VolumeId>" + pnVolumeId + "</VolumeId> " + "<DocSize>" + pnDocSize + "</DocSize>");
		}catch(Exception e){
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocument", e);
			errorCode = -1000;
			errMsg = e.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
			errorCode = -1000;
			errMsg = e.toString();
		}finally{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Adds ActualDocumentSize, IsDocumentEncrypted and FileExt to the request, and also returns
	 * FileType and CreatedDate.
	 */
	public void NGOISAddDocument(final String cabinetName, final short pnVolumeId, final int pnDocSize, final String pnUserIndex, final JPDBInteger newDocIndex, final JPDBInteger volBlockId, final JPDBString volBlockPath, final JPDBInteger docOffset, final JPDBString volumeName, final JPDBShort volBlockSize, final JPDBChar replicateType, final JPDBShort homeSite, final JPDBString homeSiteAdd, final JPDBShort portId, final JPDBInteger sqlStatus , final JPDBShort SMSType,final int actualDocumentSize,final char isDocumentEncrypted, final String fileExt,final JPDBString fileType,final JPDBString createdDate) throws JtsException  {
		if(CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(cabinetName, "NGOISAddDocument = " + "After entering NGOISAddDocument:\r\n\t" + "<VolumeId>" + pnVolumeId + "</VolumeId> " + "<DocSize>" + pnDocSize + "</DocSize>");

		final String serviceName = new String("NGOISAddDocument");

		final XMLFileProcessor fileProcessor = new XMLFileProcessor();
		final StringBuilder XMLInput   = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Error codes of magnitude 1 to 1099, including the -1000 set by the handlers below,
		//are thrown from the finally block.
		int errorCode = 0;
		String errMsg = new String();
		String LReplicateType = null;
		final NGOGetVersion findVersion = new NGOGetVersion();
		final int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
		try{
				XMLInput.append(fileProcessor.WriteValueOf("CabinetName",   cabinetName));
	            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",   String.valueOf(pnVolumeId)));
	            XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",  String.valueOf(pnDocSize)));
	            XMLInput.append(fileProcessor.WriteValueOf("UserIndex",     pnUserIndex));
	            XMLInput.append(fileProcessor.WriteValueOf("ActualDocumentSize",     String.valueOf(actualDocumentSize)));
	            // The char goes out as a one-character string, so 'Y' becomes "Y".
	            XMLInput.append(fileProcessor.WriteValueOf("IsDocumentEncrypted",     String.valueOf(isDocumentEncrypted)));
	            // String.valueOf sends a null fileExt as the text "null" instead of failing, while
	            // pnUserIndex is passed as is.
	            XMLInput.append(fileProcessor.WriteValueOf("FileExt",     String.valueOf(fileExt)));
				XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));

	            XMLInput.append(fileProcessor.CloseInputFile());

	            fileProcessor.WriteFile(XMLInput.toString());

				final String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
				final XMLParser ParseThis = new XMLParser(RecieveBuffer);
				errorCode = ParseThis.getErrorCode();
				errMsg = ParseThis.getErrorMessage();

				if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
				{
					sqlStatus.copy(new JPDBInteger( ParseThis.getErrorCode(), errMsg));
					// Outputs are read only on 0 or 60040. Other accepted codes set sqlStatus
					// alone.
					if((errorCode == 0) || (errorCode == 60040)) {
						newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
						volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						docOffset.copy( new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
						volumeName.copy( new JPDBString(ParseThis.getValueOf("VolumeName")));
						volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));

						LReplicateType = ParseThis.getValueOf("ReplicateType");
						if(LReplicateType != null && !LReplicateType.equals(""))
							replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));

						homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
						homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
						SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1" ))));
						fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
						createdDate.copy(new JPDBString(ParseThis.getValueOf("CreatedDate")));
					}
				}
			if(CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(cabinetName, "NGOISAddDocument = " + "Before returning from NGOISAddDocument:\r\n\t" + "<VolumeId>" + pnVolumeId + "</VolumeId> " + "<DocSize>" + pnDocSize + "</DocSize>");
		}catch(Exception e){
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocument", e);
			errorCode = -1000;
			errMsg = e.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
			errorCode = -1000;
			errMsg = e.toString();
		}finally{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

/* Image server functions */
    /**
     * Asks the server to add a document, creating a volume block if needed, and returns every
     * result through the JPDB holders, which the caller must pass non-null.
     */
    public void NGOISAddDocWithVolBlockCreation(  String                cabinetName,
            						short                 pnVolumeId,
            						int                   pnDocSize,
            						String                pnUserIndex,
            						int                   pnVolBlockId,
            						JPDBInteger           newDocIndex,
            						JPDBInteger           volBlockId,
            						JPDBString            volBlockPath,
            						JPDBInteger           docOffset,
            						JPDBString            volumeName,
            						JPDBShort             volBlockSize,
            						JPDBChar              replicateType,
            						JPDBShort             homeSite,
            						JPDBString            homeSiteAdd,
            						JPDBShort             portId,
            						JPDBInteger           sqlStatus)
        			throws JtsException   {
        if (CImageServer.IsDebugLogEnabled==true) {
            CImageServer.writeImageServerDebugLog(cabinetName,"NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>"
                                                +pnVolumeId+"</VolumeId> <DocSize>"
                                                +pnDocSize+"</DocSize> <VolBlockId>"
            								+pnVolBlockId+"</VolBlockId>");
        }
        String serviceName =  new String("NGOISAddDocWithVolBlockCreation");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput;
        XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode =0;
        String errMsg=new String();
        String	LReplicateType = null;
        NGOGetVersion findVersion = new NGOGetVersion();
        int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();

        try	{
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex",pnUserIndex));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
            // The client's own image server version number travels with the request as
            // CurrentVersion.
            XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
            XMLInput.append(fileProcessor.CloseInputFile());
            // The request goes to WriteFile before it is sent, so a failure there ends the call
            // with -1000 before anything reaches the server.
            fileProcessor.WriteFile(XMLInput.toString());

            String  RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);        
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // sqlStatus is filled only for 0, -1 and any code of magnitude 50000 or more, and the
            // other outputs, as in NGOISAddDocument, only for 0 or 60040; any other code leaves
            // every holder, sqlStatus included, as the caller passed it.
            if(errorCode == 0 || errorCode == -1 || java.lang.Math.abs(errorCode) >= 50000)   {
                // sqlStatus is written first, so if a later parse fails it still holds the server
                // code even though the call then throws with -1000.
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                if (errorCode == 0 || errorCode == 60040) {
                // A missing or non-numeric value makes parseInt throw; holders copied before that
                // point keep their new values and the rest stay unchanged.
                newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
                volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
                volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                // Short.parseShort accepts only -32768 to 32767; a larger value is treated like
                // any other parse failure.
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType = ParseThis.getValueOf("ReplicateType");
                // Only the first character is kept; an absent or empty value leaves the caller's
                // replicateType untouched.
                if (LReplicateType != null && !LReplicateType.equals(""))
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
                homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                }
            }
            // Reached only when nothing was thrown; a failure skips this log entry.
            if (CImageServer.IsDebugLogEnabled==true) {
                CImageServer.writeImageServerDebugLog(cabinetName,"NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>"
                                                    +pnVolumeId+"</VolumeId> <DocSize>"
                                                    +pnDocSize+"</DocSize> <VolBlockId>"
                									+pnVolBlockId+"</VolBlockId>");
            }
        }   catch(Exception e)  {
            CImageServer.writeErrorLog(cabinetName, 
                                                                "Exception in NGOISAddDocWithVolBlockCreation", e);
            // -1000 lies inside the throw range checked in finally, so every caught failure
            // reaches the caller as a JtsException.
            errorCode =-1000;
            errMsg = e.toString();
        }   catch(Error e)  {
            // Errors such as OutOfMemoryError are also turned into JtsException -1000 instead of
            // propagating unchanged.
            CImageServer.writeErrorLog(cabinetName, 
               											"Error in NGOISAddDocWithVolBlockCreation", e);
            errorCode =-1000;
            errMsg = e.toString();
        }   finally {
            // Only magnitudes 1 to 1099 throw. This includes -1, which is thrown after sqlStatus
            // was filled, and -1000 from the catch blocks. Magnitudes 1100 to 49999 return
            // quietly with nothing written, and 50000 or more return after filling sqlStatus, so
            // callers must read sqlStatus.
            if(java.lang.Math.abs(errorCode)<1100 && java.lang.Math.abs(errorCode)>0 ) {
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Same request as the overload above, plus actual size, encryption flag and file extension; it
     * also returns fileType.
     */
    public void NGOISAddDocWithVolBlockCreation(  String                cabinetName,
            						short                 pnVolumeId,
            						int                   pnDocSize,
            						String                pnUserIndex,
            						int                   pnVolBlockId,
            						JPDBInteger           newDocIndex,
            						JPDBInteger           volBlockId,
            						JPDBString            volBlockPath,
            						JPDBInteger           docOffset,
            						JPDBString            volumeName,
            						JPDBShort             volBlockSize,
            						JPDBChar              replicateType,
            						JPDBShort             homeSite,
            						JPDBString            homeSiteAdd,
            						JPDBShort             portId,
            						JPDBInteger           sqlStatus,
            						int                   actualDocumentSize,
            						char			  	  isDocumentEncrypted,
            						String				  fileExt,
            						JPDBString            fileType)
        			throws JtsException   {
        if (CImageServer.IsDebugLogEnabled==true) {
            CImageServer.writeImageServerDebugLog(cabinetName,"NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>"
                                                +pnVolumeId+"</VolumeId> <DocSize>"
                                                +pnDocSize+"</DocSize> <VolBlockId>"
            								+pnVolBlockId+"</VolBlockId>");
        }
        String serviceName =  new String("NGOISAddDocWithVolBlockCreation");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput;
        XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode =0;
        String errMsg=new String();
        String	LReplicateType = null;
        NGOGetVersion findVersion = new NGOGetVersion();
        int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();

        try	{
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex",pnUserIndex));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
            XMLInput.append(fileProcessor.WriteValueOf("ActualDocumentSize",String.valueOf(actualDocumentSize)));
            // The char is sent as a one-character string.
            XMLInput.append(fileProcessor.WriteValueOf("IsDocumentEncrypted",String.valueOf(isDocumentEncrypted)));
            // String.valueOf turns a null fileExt into the text "null", which is sent as is.
            XMLInput.append(fileProcessor.WriteValueOf("FileExt",String.valueOf(fileExt)));
            XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            String  RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);        
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            if(errorCode == 0 || errorCode == -1 || java.lang.Math.abs(errorCode) >= 50000)   {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                if (errorCode == 0 || errorCode == 60040) {
                newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
                volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
                volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType = ParseThis.getValueOf("ReplicateType");
                if (LReplicateType != null && !LReplicateType.equals(""))
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
                homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                // Set only by this overload; same partial-fill rule as the other holders.
                fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
                }
            }
            if (CImageServer.IsDebugLogEnabled==true) {
                CImageServer.writeImageServerDebugLog(cabinetName,"NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:\r\n\t<VolumeId>"
                                                    +pnVolumeId+"</VolumeId> <DocSize>"
                                                    +pnDocSize+"</DocSize> <VolBlockId>"
                									+pnVolBlockId+"</VolBlockId>");
            }
        }   catch(Exception e)  {
            CImageServer.writeErrorLog(cabinetName, 
                                                                "Exception in NGOISAddDocWithVolBlockCreation", e);
            errorCode =-1000;
            errMsg = e.toString();
        }   catch(Error e)  {
            CImageServer.writeErrorLog(cabinetName, 
               											"Error in NGOISAddDocWithVolBlockCreation", e);
            errorCode =-1000;
            errMsg = e.toString();
        }   finally {
            if(java.lang.Math.abs(errorCode)<1100 && java.lang.Math.abs(errorCode)>0 ) {
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

	/**
	 * Asks the server to replicate a document to another site and returns the placement details
	 * through the holders; unlike the add calls, it writes no debug log.
	 */
	public void NGOISReplicateDoc (  String              cabinetName,
                                         short               pnVolumeId,
									int                 pnDocIndex,
									short               pnReplicaSite,
									JPDBInteger         volBlockCreated,
									JPDBInteger         volBlockId,
									JPDBString          volBlockPath,
									JPDBInteger         docOffset,
									JPDBInteger         docSize,
									JPDBChar            docFlag,
									JPDBString          repSiteAdd,
									JPDBShort           repPortId,
									JPDBString          volumeName,
									JPDBShort           volBlockSize,
									JPDBChar            replicateType,
									JPDBString          userIndex,
									JPDBInteger         sqlStatus)
			throws JtsException {

		String serviceName =  new String("NGOISReplicateDoc");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput;
		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode =0;
		String errMsg=new String();
		String LReplicateType = null;
		String	LdocFlag = null;
		try	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex",String.valueOf(pnDocIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite",String.valueOf(pnReplicaSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

            String  RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// Same fill and throw rules as the add calls: filled for 0, -1 and magnitude 50000 or
			// more, thrown for 1 to 1099.
			if(errorCode == 0 || errorCode == -1 || java.lang.Math.abs(errorCode) >= 50000)   {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				volBlockCreated.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockCreated"))));
				volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
				volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
				// Only the first character of DocumentFlag is kept; an absent or empty value
				// leaves docFlag as passed.
				LdocFlag = ParseThis.getValueOf("DocumentFlag");
				if (LdocFlag != null && !LdocFlag.equals(""))
					docFlag.copy(new JPDBChar(LdocFlag.charAt(0)));
				repSiteAdd.copy(new JPDBString(ParseThis.getValueOf("ReplicateSiteAddress")));
				repPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ReplicatePortId"))));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
				LReplicateType = ParseThis.getValueOf("ReplicateType");
				if (LReplicateType != null && !LReplicateType.equals(""))
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				userIndex.copy (new JPDBString(ParseThis.getValueOf("UserIndex")));
			}
		}   catch(Exception e)  {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISReplicateDoc", e);
			errorCode =-1000;
			errMsg = e.toString();
		}   catch(Error e)  {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateDoc", e);
			errorCode =-1000;
			errMsg = e.toString();
		}   finally {
			if(java.lang.Math.abs(errorCode)<1100 && java.lang.Math.abs(errorCode)>0) {
				throw new JtsException(errorCode,errMsg);
			}
		}
	}

	/**
	 * Removes a document and reports only sqlStatus; the volume block values are sent to the
	 * server unchanged.
	 */
	public void NGOISRemoveDoc( String                  cabinetName,
                 				short                   pnVolumeId,
					                short                   pnClientSite,
					                int                     pnDocIndex,
				int                     pnVolBlockCreated,
				int                     pnVolBlockId,
				JPDBInteger             sqlStatus) throws JtsException  {
		String serviceName =  new String("NGOISRemoveDoc");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput;
		XMLInput= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode =0;
		String errMsg=new String();
		try	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex",String.valueOf(pnDocIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("VolBlockCreated",String.valueOf(pnVolBlockCreated)));
			XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

            String  RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// sqlStatus is updated only for 0, -1 or magnitude 50000 or more; -1 is still thrown
			// afterwards.
			if(errorCode == 0 || errorCode == -1 || java.lang.Math.abs(errorCode) >= 50000)   {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
			}
		}   catch(Exception e)  {
			CImageServer.writeErrorLog(cabinetName, 
                                   "Exception in NGOISRemoveDoc", e);
			errorCode =-1000;
			errMsg = e.toString();
		}   catch(Error e)  {
			CImageServer.writeErrorLog(cabinetName, 
											"Error in NGOISRemoveDoc", e);
			errorCode =-1000;
			errMsg = e.toString();
		}   finally {
			if(java.lang.Math.abs(errorCode)<1100 && java.lang.Math.abs(errorCode)>0) {
				throw new JtsException(errorCode,errMsg);
			}
		}
	}

	/**
	 * Fetches a document's stored size through docSize.
	 */
	public void NGOISGetDocSize( String cabinetName,short pnVolumeId,
						int pnDocIndex,JPDBInteger docSize,JPDBInteger sqlStatus)   throws JtsException   {
		String serviceName =  new String("NGOISGetDocSize");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput;

		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode =0;
		String errMsg=new String();

		try {
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex",String.valueOf(pnDocIndex)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

            String  RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if(errorCode == 0 || errorCode == -1 || java.lang.Math.abs(errorCode) >= 50000)   {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
			}

		}   catch(Exception e)  {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocSize", e);
			errorCode =-1000;
			errMsg = e.toString();
		}   catch(Error e)  {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocSize", e);
			errorCode =-1000;
			errMsg = e.toString();
		}   finally {
			if(java.lang.Math.abs(errorCode)<1100 && java.lang.Math.abs(errorCode)>0) {
				throw new JtsException(errorCode,errMsg);
			}
		}
	}

/*
 * Client calls to the image server. Each method builds an XML request for one service and sends it
 * over jtsConnect. It copies the reply fields into the caller's holder objects instead of
 * returning them.
 */
	/**************************************
	  It retrieves the volume attributes for the given volume id.
	 *************************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
										 short pnVolumeId,
										 JPDBShort prefSite,
										 JPDBString siteName,
										 JPDBString volumeName,
										 JPDBShort volBlockSize,
										 JPDBChar replicateType,
										 JPDBString defVolumePath,
										 JPDBInteger sqlStatus) throws JtsException
	{
		// Sends the cabinet name and the volume id as decimal text to NGOISGetVolumeAttributes.
		// Results come back only through the holder arguments.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		try
		{
            XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
            XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
            XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
			jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// The outputs are filled only for 0, -1 or a code of magnitude 50000 or more. A code
			// of magnitude 1 to 1099 is thrown by the finally block. A code of magnitude 1100 to
			// 49999 passes both checks, so the method returns without touching any output,
			// sqlStatus included.
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				// sqlStatus is set first, so it keeps the server's code even if a later field
				// fails to parse.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
												errMsg));

				// Short.parseShort throws on null, on empty text or on a value outside
				// -32768..32767 (for example "40000"). Each of these ends as a JtsException with
				// code -1000, and the outputs copied before it keep their new values.
				prefSite.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("PreferredSiteId")))));
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("VolBlockSize")))));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				// Only the first character is kept. A null or empty value leaves replicateType
				// holding whatever the caller put in it.
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			// Every exception, including a NumberFormatException from a bad number or a
			// NullPointerException when jtsConnect is unset, is reported as -1000 with the
			// exception text as the message.
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
        {
			// A throw here replaces the return taken in the try block. Every caught failure
			// becomes -1000, which is inside 1..1099 in magnitude, so it is always thrown. -1 is
			// also inside that range, so for -1 the outputs are filled and a JtsException is still
			// thrown afterwards.
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/***************************************

	It is similar to the above method. It also returns the volume encryption
	flag, the password algorithm and the encryption key.

	*****************************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
										 short pnVolumeId,
										 JPDBShort prefSite,
										 JPDBString siteName,
										 JPDBString volumeName,
										 JPDBShort volBlockSize,
										 JPDBChar replicateType,
										 JPDBString defVolumePath,
										 JPDBInteger sqlStatus,
										 JPDBChar VolEncrFlag,
										 JPDBString PasswordAlgorithm,
										 JPDBString EncrKey) throws JtsException
	{
		// Same request as the shorter overload. The encryption flag, password algorithm and key
		// are read from the same reply.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		try
		{
            XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
            XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
            XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
			jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
												errMsg));

				prefSite.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("PreferredSiteId")))));
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("VolBlockSize")))));
				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				// Only the first character is kept. An absent or empty flag leaves VolEncrFlag
				// unchanged.
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**************************
	* Also returns the volume encryption service class.
	**************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
		short pnVolumeId,
		JPDBShort prefSite,
		JPDBString siteName,
		JPDBString volumeName,
		JPDBShort volBlockSize,
		JPDBChar replicateType,
		JPDBString defVolumePath,
		JPDBInteger sqlStatus,
		JPDBChar VolEncrFlag,
		JPDBString PasswordAlgorithm,
		JPDBString EncrKey,
		JPDBString EncrServiceClass) throws JtsException
	{
		// Same as the previous overload, and VolEncrServiceClass is read as well.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
			XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
			XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
				jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
					errMsg));

				prefSite.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("PreferredSiteId")))));
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("VolBlockSize")))));
				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				EncrServiceClass.copy(new JPDBString(ParseThis.getValueOf("VolEncrServiceClass")));

				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**************************
	* Also returns the one-document-per-PN-file flag and the one-format value.
	* An empty site id or block size is returned as -1.
	**************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
		short pnVolumeId,
		JPDBShort prefSite,
		JPDBString siteName,
		JPDBString volumeName,
		JPDBShort volBlockSize,
		JPDBChar replicateType,
		JPDBString defVolumePath,
		JPDBInteger sqlStatus,
		JPDBChar VolEncrFlag,
		JPDBString PasswordAlgorithm,
		JPDBString EncrKey,
		JPDBString EncrServiceClass,
		JPDBString oneDocumentPerPNFileFlag,
		JPDBString oOneFormat) throws JtsException
	{
		// Same request. Here an empty site id or block size becomes -1 instead of failing, and two
		// further fields are read as text.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
			XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
			XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
				jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
					errMsg));

				String siteId = ParseThis.getValueOf("PreferredSiteId");
				// Only the empty string maps to -1. A null still reaches Short.parseShort, throws
				// and ends as -1000.
				if(!("".equals(siteId)))
				{
					prefSite.copy(new JPDBShort((Short.parseShort(siteId))));
				}
				else
				{
					prefSite.copy(new JPDBShort((short) -1));
				}
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				String volBlkSize = ParseThis.getValueOf("VolBlockSize");
				// Same rule as the site id: empty gives -1, and null or out-of-range text ends as
				// -1000.
				if(!("".equals(volBlkSize)))
				{
					volBlockSize.copy(new JPDBShort((Short.parseShort(volBlkSize))));
				}
				else
				{
					volBlockSize.copy(new JPDBShort((short) -1));
				}

				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				EncrServiceClass.copy(new JPDBString(ParseThis.getValueOf("VolEncrServiceClass")));
				oneDocumentPerPNFileFlag.copy(new JPDBString(ParseThis.getValueOf("OneDocumentPerPNFileFlag")));
				oOneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**************************
	* Also returns the one-PN-file-per-document and one-format flags as characters.
	* An empty site id or block size is returned as -1.
	**************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
		short pnVolumeId,
		JPDBShort prefSite,
		JPDBString siteName,
		JPDBString volumeName,
		JPDBShort volBlockSize,
		JPDBChar replicateType,
		JPDBString defVolumePath,
		JPDBInteger sqlStatus,
		JPDBChar VolEncrFlag,
		JPDBString PasswordAlgorithm,
		JPDBString EncrKey,
		JPDBString EncrServiceClass,
		JPDBString oneDocumentPerPNFileFlag,
		JPDBChar oOnePNFilePerDoc,
		JPDBChar oOneFormat) throws JtsException
	{
		// Same as the previous overload, but OnePNFilePerDoc and OneFormat are read as single
		// characters.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		String LonePNFilePerDoc = null;
		String LoneFormat = null;
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
			XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
			XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
				jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
					errMsg));

				String siteId = ParseThis.getValueOf("PreferredSiteId");
				if(!("".equals(siteId)))
				{
					prefSite.copy(new JPDBShort((Short.parseShort(siteId))));
				}
				else
				{
					prefSite.copy(new JPDBShort((short) -1));
				}
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				String volBlkSize = ParseThis.getValueOf("VolBlockSize");
				if(!("".equals(volBlkSize)))
				{
					volBlockSize.copy(new JPDBShort((Short.parseShort(volBlkSize))));
				}
				else
				{
					volBlockSize.copy(new JPDBShort((short) -1));
				}
				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				EncrServiceClass.copy(new JPDBString(ParseThis.getValueOf("VolEncrServiceClass")));

				oneDocumentPerPNFileFlag.copy(new JPDBString(ParseThis.getValueOf("OneDocumentPerPNFileFlag")));
				// An absent or empty value leaves oOnePNFilePerDoc unchanged. Otherwise only its
				// first character is kept.
				LonePNFilePerDoc = ParseThis.getValueOf("OnePNFilePerDoc");
				if(LonePNFilePerDoc != null && !LonePNFilePerDoc.equals(""))
				{
					oOnePNFilePerDoc.copy(new JPDBChar(LonePNFilePerDoc.charAt(0)));
				}

				// Same rule: an absent or empty OneFormat leaves oOneFormat unchanged.
				LoneFormat = ParseThis.getValueOf("OneFormat");
				if(LoneFormat != null && !LoneFormat.equals(""))
				{
					oOneFormat.copy(new JPDBChar(LoneFormat.charAt(0)));
				}
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/****************************
      It retrieves the Site list the volume id is linked to.
     ****************************/
	public void NGOISGetSitesForVolume(String cabinetName,
									   short pnVolumeId,
									   JPDBInteger noOfSitesFnd,
									   JPDBInteger sqlStatus,
									   Vector resultSet)
	throws JtsException
	{
		// Fills noOfSitesFnd with the site count and resultSet with the sites linked to the
		// volume.
		String serviceName = new String("NGOISGetSitesForVolume");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append( fileProcessor.CreateInputFile(serviceName) );


		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		try
		{
            XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
            XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
            XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
			jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
												errMsg));
				// The count is parsed for 0, -1 and codes of 50000 or more alike. A missing or
				// non-numeric count ends as -1000.
				noOfSitesFnd.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfSites"))));

				// The site list is read only when the code is exactly 0. For -1 or 50000 and
				// above, resultSet is not cleared and keeps the caller's contents.
				if(errorCode ==0)
				{
					// The count is narrowed to short, so a count of 40000 would be passed as
					// -25536.
					Vector temp = ParseThis.getISSiteList((short) noOfSitesFnd.value);
					Enumeration info = temp.elements();
					// The vector is emptied only after getISSiteList has returned, so a failure
					// inside that call leaves the old contents in place.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						// An element that is not a JPDBISSite throws ClassCastException partway
						// through. That leaves resultSet partly filled before the -1000 path runs.
						resultSet.addElement((JPDBISSite)info.nextElement());
					}
				}
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetSitesForVolume", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetSitesForVolume", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

/*
 * Client-side wrapper for image server services. Each method builds an XML request naming one
 * service and sends it through jtsConnect. It parses the reply and copies the results into holder
 * objects and vectors supplied by the caller, rather than returning them.
 */
	/**
	 * Fills pnNoOfSitesFnd from NoOfSites and pnSiteList with JPDBISAddress entries, only when the
	 * server returns 0.
	 */
	public void NGOISGetSitesList(String pnCabinetName, JPDBInteger pnNoOfSitesFnd, JPDBInteger pnSqlStatus, Vector pnSiteList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetSitesList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			// For -1 the status and outputs are filled here and the finally block still throws, so
			// a caller catching that exception finds pnSqlStatus already set.
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfSitesFnd.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfSites"))));
					// The count is narrowed to short before use, so a count above 32767 wraps; for
					// example 40000 becomes -25536.
					Vector		temp	= ParseThis.getISAddressList((short)pnNoOfSitesFnd.value);
					Enumeration	info	= temp.elements();
					// The caller's vector is cleared only after the new list has been built, so a
					// failure inside getISAddressList leaves the previous contents in place. Any
					// nonzero status also leaves them untouched.
					pnSiteList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnSiteList.addElement((JPDBISAddress)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any local failure, including a null jtsConnect or a NoOfSites value that
			// Integer.parseInt rejects, is logged and mapped to -1000 so the finally block
			// rethrows it as JtsException.
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetSitesList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			// Errors such as OutOfMemoryError are also turned into a JtsException with code -1000
			// instead of propagating unchanged.
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetSitesList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			// Only codes with magnitude 1 to 1099 are thrown, which covers the server's -1 and the
			// local -1000 set by the catch blocks. A server code of 0, or one of magnitude 50000
			// and above, returns normally with the code in pnSqlStatus. A code of magnitude 1100
			// to 49999 returns normally with every output left untouched, so callers must check
			// pnSqlStatus as well as catch JtsException.
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}
	/**
	 * Sends the same request as the four-argument overload; the only difference is the -1, -1
	 * passed to getISAddressList.
	 */
	public void NGOISGetSitesList(String pnCabinetName, JPDBInteger pnNoOfSitesFnd, JPDBInteger pnSqlStatus, Vector pnSiteList, int archiveSite) throws JtsException
	{
		String			serviceName	= new String("NGOISGetSitesList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfSitesFnd.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfSites"))));
					Vector		temp	= ParseThis.getISAddressList((short)pnNoOfSitesFnd.value, -1, -1);
					Enumeration	info	= temp.elements();
					pnSiteList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnSiteList.addElement((JPDBISAddress)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetSitesList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetSitesList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * The count comes from counting Volume elements in the reply rather than from a count field.
	 * It is set for -1 and 50000-range codes as well, while the list is filled only on 0.
	 */
	public void NGOISGetVolumesList(String pnCabinetName, JPDBInteger pnNoOfVolumeFnd, JPDBInteger pnSqlStatus, Vector pnVolumeList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolumesList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				pnNoOfVolumeFnd.copy(new JPDBInteger(ParseThis.getNoOfFields("Volume")));
				if ( errorCode == 0 )
				{
					// Same short narrowing as the site list, so more than 32767 volumes wraps
					// negative.
					Vector		temp	= ParseThis.getVolumeList((short)pnNoOfVolumeFnd.value);
					Enumeration	info	= temp.elements();
					pnVolumeList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnVolumeList.addElement((JPDBISVolume)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolumesList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolumesList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * volumeId is parsed for -1 and 50000-range codes too, not only for 0. If VolumeIndex is not a
	 * valid short, Short.parseShort throws and the call ends in JtsException -1000 with volumeId
	 * unchanged.
	 */
	public void NGOISGetVolumeId(String pnCabinetName, String pnVolumeName, JPDBShort volumeId, JPDBInteger pnSqlStatus) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolumeId");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeName",  pnVolumeName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				volumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolumeIndex"))));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolumeId",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolumeId",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	public void NGOISGetVolumeReplicationStatus(String pnCabinetName, short pnVolumeId, JPDBShort pnVolPrefSite, JPDBInteger pnNoDocsOnPrefSite, JPDBInteger pnNoOfRepSites, JPDBInteger pnSqlStatus, Vector pnRepSiteList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolumeReplicationStatus");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// The three scalars are filled in order whenever the status is copied. A value
				// that fails to parse stops the rest, so an earlier output may already be updated
				// when the -1000 exception is thrown.
				pnVolPrefSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolPrefSite"))));
				pnNoDocsOnPrefSite.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfDocsOnPrefSite"))));
				pnNoOfRepSites.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfReplicationSite"))));
				// Unlike the scalars, the replica list is replaced only on 0.
				if (errorCode == 0)
				{
					// Narrowed to short like the other list counts.
					Vector		temp	= ParseThis.getISReplicateList((short)pnNoOfRepSites.value);
					Enumeration	info	= temp.elements();
					pnRepSiteList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnRepSiteList.addElement((JPDBISReplicate)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolumeReplicationStatus",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolumeReplicationStatus",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * pnDocSum is parsed for -1 and 50000-range codes as well as 0. A non-numeric DocSum ends in
	 * JtsException -1000.
	 */
	public void NGOISGetDataReport(String pnCabinetName, short pnVolumeId, short pnClientSite, JPDBInteger pnDocSum, JPDBInteger pnSqlStatus) throws JtsException
	{
		String			serviceName	= new String("NGOISGetDataReport");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				pnDocSum.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocSum"))));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetDataReport",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetDataReport",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * StartDate and EndDate are passed through as given; no format check is done on this side.
	 */
	public void NGOISGetPeriodicDataReport(String pnCabinetName, short pnVolumeId, short pnClientSite, String pnStartDate, String pnEndDate, JPDBInteger pnDocSum, JPDBInteger pnSqlStatus) throws JtsException
	{
		String			serviceName	= new String("NGOISGetPeriodicDataReport");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate",  pnStartDate));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate",  pnEndDate));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				pnDocSum.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocSum"))));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetPeriodicDataReport",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetPeriodicDataReport",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Unlike the site and volume lists, the block count reaches getFragmentList as an int without
	 * short narrowing. The list is replaced only on 0.
	 */
	public void NGOISGetVolBlocksList(String pnCabinetName, short pnVolumeId, short pnClientSite, JPDBInteger pnNoOfBlocks, JPDBInteger pnSqlStatus, Vector pnFragmentList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolBlocksList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector		temp	= ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration	info	= temp.elements();
					pnFragmentList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnFragmentList.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	public void NGOISGetVolBlocksList(String pnCabinetName, short pnVolumeId, short pnClientSite, JPDBInteger pnNoOfBlocks, JPDBInteger pnSqlStatus, Vector pnFragmentList, int sortorder) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolBlocksList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			// The extra element is written with the lowercase name sortorder; apart from it the
			// request matches the six-argument overload.
			XMLInput.append(fileProcessor.WriteValueOf("sortorder",  String.valueOf(sortorder)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector		temp	= ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration	info	= temp.elements();
					pnFragmentList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnFragmentList.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			errMsg = e.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

/*
 * Client wrapper for image server services. Each method builds an XML request for one named
 * service and sends it through jtsConnect. It then copies reply fields into the caller's holder
 * objects, which serve as output parameters.
 */
	/**
	 * Requests volume blocks for one volume, client site and date range, starting at pnStartIndex
	 * and asking for pnNoOfBlocksToFetch. On code 0 it fills the three counts and replaces the
	 * contents of BlockInfo with JPDBFragment entries.
	 */
	public void NGOISGetVolBlocksList
	(String cabinetName,
			 short pnVolumeId,
			 short pnClientSite,
			 String pnDateFrom,
			 String pnDateTo,
			 int pnStartIndex,
			 int pnNoOfBlocksToFetch,
			 JPDBInteger pnNoOfBlocks,
			 JPDBInteger sqlStatus,
			 JPDBInteger noOfRecordsFetched,
			 JPDBInteger pnTotalRecords,
			 Vector BlockInfo,
			 int PnOrderBy)
		throws JtsException
	{
		String	serviceName = new String("NGOISGetVolBlocksList");
		XMLFileProcessor	fileProcessor = new XMLFileProcessor();
		StringBuilder	XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate", pnDateFrom));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate", pnDateTo));
			XMLInput.append(fileProcessor.WriteValueOf("StartIndex", String.valueOf(pnStartIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(pnNoOfBlocksToFetch)));
			// Element names are sent exactly as written, so the lowercase sortorder must keep its
			// spelling.
			XMLInput.append(fileProcessor.WriteValueOf("sortorder", String.valueOf(PnOrderBy)));
			XMLInput.append(fileProcessor.CloseInputFile());
			// The request text is handed to WriteFile before sending; the same unchanged string is
			// then sent.
			fileProcessor.WriteFile (XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// Outputs are written only for 0, -1 or a magnitude of at least 50000. For example,
			// -50001 and 60000 land in sqlStatus and the method returns normally, while -1 is
			// stored and then thrown from the finally block.
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					// These counts are written one at a time before the fragment list is built. If
					// a later value fails to parse, sqlStatus already holds 0 and the earlier
					// counts are overwritten, yet the caller still gets a JtsException with code
					// -1000.
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					pnTotalRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));
					// The fragment count handed to the parser is the server's NoOfBlocks, not the
					// size requested in NoOfRecordsToFetch.
					Vector temp = ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration info = temp.elements();
					// BlockInfo is cleared only when the code is 0. On any other code it keeps
					// whatever the caller put in it.
					BlockInfo.removeAllElements();
					while(info.hasMoreElements())
						BlockInfo.addElement((JPDBFragment)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			// Any Exception is logged and rethrown as JtsException -1000 carrying e.toString().
			// This includes a NullPointerException from an unset jtsConnect and a
			// NumberFormatException from a reply field.
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			// Errors such as OutOfMemoryError are caught too and turned into the same -1000
			// JtsException rather than propagating as themselves.
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			// Only codes whose magnitude is 1 to 1099 throw. So -1, and the -1000 set by the catch
			// blocks, always surface as JtsException, and -1 is recorded in sqlStatus first. Codes
			// of magnitude 1100 to 49999 neither throw nor touch any output, so the caller's
			// arguments stay as they were.
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Same request and reply handling as the overload above, plus the SourceLabel value.
	 */
	public void NGOISGetVolBlocksList
	(String cabinetName,
			 short pnVolumeId,
			 short pnClientSite,
			 String pnDateFrom,
			 String pnDateTo,
			 int pnStartIndex,
			 int pnNoOfBlocksToFetch,
			 JPDBInteger pnNoOfBlocks,
			 JPDBInteger sqlStatus,
			 JPDBInteger noOfRecordsFetched,
			 JPDBInteger pnTotalRecords,
			 Vector BlockInfo,
			 int PnOrderBy,
			 String SourceLabel)

		throws JtsException
	{
		String	serviceName = new String("NGOISGetVolBlocksList");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate", pnDateFrom));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate", pnDateTo));
			XMLInput.append(fileProcessor.WriteValueOf("StartIndex", String.valueOf(pnStartIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(pnNoOfBlocksToFetch)));
			XMLInput.append(fileProcessor.WriteValueOf("sortorder", String.valueOf(PnOrderBy)));
			// The only difference from the overload above is this extra element, sent with the
			// spelling Sourcelabel.
			XMLInput.append(fileProcessor.WriteValueOf("Sourcelabel",SourceLabel));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile (XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					pnTotalRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));
					Vector temp = ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration info = temp.elements();
					BlockInfo.removeAllElements();
					while(info.hasMoreElements())
						BlockInfo.addElement((JPDBFragment)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Asks for the paths and remote site address of one volume at a replication site. On code 0 it
	 * replaces the contents of vecISInfo with JPDBISIdPath entries.
	 */
	public void NGOISGetDeleteVolumeReplicaInfo
	(String cabinetName,
			 short pnVolumeId,
			 short pnReplicationSite,
			 JPDBInteger pnNoOfPaths,
			 JPDBString pnIPAdd,
			 JPDBShort pnPort,
			 JPDBInteger sqlStatus,
			 Vector vecISInfo)
		throws JtsException
	{
		String serviceName = new String("NGOISGetDeleteVolumeReplicaInfo");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite",String. valueOf(pnReplicationSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode==-1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// As in NGOISGetDeleteVolumeInfo, the count, address, port and path list wait for
				// 0; on -1 or magnitude 50000 and above only sqlStatus changes.
				if(errorCode==0)
				{
					pnNoOfPaths.copy(new JPDBInteger((Integer.parseInt(ParseThis.getValueOf("NoOfBlocks")))));
					pnIPAdd.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
					pnPort.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					// The count is narrowed to short, so a NoOfBlocks above 32767 wraps; for
					// example, 40000 becomes -25536.
					Vector temp  = ParseThis.getISIdPathList((short)pnNoOfPaths.value);
					Enumeration  info = temp.elements();
					vecISInfo.removeAllElements();
					while(info.hasMoreElements())
						vecISInfo.addElement((JPDBISIdPath)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDeleteVolumeReplicaInfo", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDeleteVolumeReplicaInfo", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Reads a volume's home site, site address, port and path list. On code 0 it replaces the
	 * contents of vecISInfo with JPDBISIdPath entries.
	 */
	public void NGOISGetDeleteVolumeInfo
	(String cabinetName,
			 short pnVolumeId,
			 JPDBShort pnHomeSite,
			 JPDBString pnIPAdd,
			 JPDBShort pnPort,
			 JPDBInteger pnNoOfPaths,
			 JPDBInteger sqlStatus,
			 Vector vecISInfo)
		throws JtsException
	{
		String serviceName = new String("NGOISGetDeleteVolumeInfo");
		String RecieveBuffer;
		XMLFileProcessor  fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage ();
			if( (errorCode == 0) || (errorCode==-1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					pnHomeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
					pnIPAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					pnPort.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					// Here every output, including home site and port, waits for code 0, so on -1
					// or magnitude 50000 and above only sqlStatus changes.
					pnNoOfPaths.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector temp  = ParseThis.getISIdPathList((short)pnNoOfPaths.value);
					Enumeration  info = temp.elements();
					vecISInfo.removeAllElements();
					while(info.hasMoreElements())
						vecISInfo.addElement((JPDBISIdPath)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Same as the overload above, with SMSType also read from the reply.
	 */
	public void NGOISGetDeleteVolumeInfo
	(String cabinetName,
			 short pnVolumeId,
			 JPDBShort pnHomeSite,
			 JPDBString pnIPAdd,
			 JPDBShort pnPort,
			 JPDBInteger pnNoOfPaths,
			 JPDBInteger sqlStatus,
			 Vector vecISInfo,
			 JPDBShort SMSType)
		throws JtsException
	{
		String serviceName = new String("NGOISGetDeleteVolumeInfo");
		String RecieveBuffer;
		XMLFileProcessor  fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage ();
			if( (errorCode == 0) || (errorCode==-1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					pnHomeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
					pnIPAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					pnPort.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					// SMSType is the only field read with a second argument, "1", to getValueOf.
					// Whatever comes back must still parse as a short, or the call ends in a -1000
					// JtsException.
					SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
					pnNoOfPaths.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector temp  = ParseThis.getISIdPathList((short)pnNoOfPaths.value);
					Enumeration  info = temp.elements();
					vecISInfo.removeAllElements();
					while(info.hasMoreElements())
						vecISInfo.addElement((JPDBISIdPath)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Sends the block's volume, site and offset details. The only result is the status stored in
	 * sqlStatus.
	 */
	public void NGOISRecoverVolBlock
	(String cabinetName,
			 short volId,
			 String  volName,
			 short prefSite,
			 String  defVolPath,
			 char  replicateType,
			 short siteId,
			 short volBlockSize,
			 String  volBlockPath,
			 int volBlockId,
			 int currentOffset,
			 JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISRecoverVolBlock");
		XMLFileProcessor recProc = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(recProc.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(recProc.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(recProc.WriteValueOf("VolumeIndex", String.valueOf(volId)));
			XMLInput.append(recProc.WriteValueOf("VolumeName", volName));
			XMLInput.append(recProc.WriteValueOf("PreferredSiteId", String.valueOf(prefSite)));
			XMLInput.append(recProc.WriteValueOf("VolumePath", defVolPath));
			XMLInput.append(recProc.WriteValueOf("ReplicateType", String.valueOf(replicateType)));
			XMLInput.append(recProc.WriteValueOf("SiteId", String.valueOf(siteId)));
			XMLInput.append(recProc.WriteValueOf("VolBlockSize", String.valueOf(volBlockSize)));
			XMLInput.append(recProc.WriteValueOf("VolBlockPath", volBlockPath));
			XMLInput.append(recProc.WriteValueOf("VolBlockIndex", String.valueOf(volBlockId)));
			XMLInput.append(recProc.WriteValueOf("CurrentOffset", String.valueOf(currentOffset)));
			XMLInput.append(recProc.CloseInputFile());
			recProc.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRecoverVolBlock", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISRecoverVolBlock", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Sends both document strings as given. The only result is the status stored in sqlStatus.
	 */
	public void NGOISRecoverDoc
	(String cabinetName,
			 short volId,
			 short prefSite,
			 short siteId,
			 int volBlockId,
			 String documentString1,
			 String documentString2,
			 JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISRecoverDoc");
		XMLFileProcessor recProc = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(recProc.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(recProc.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(recProc.WriteValueOf("VolumeIndex", String.valueOf(volId)));
			XMLInput.append(recProc.WriteValueOf("PreferredSiteId", String.valueOf(prefSite)));
			XMLInput.append(recProc.WriteValueOf("SiteId", String.valueOf(siteId)));
			XMLInput.append(recProc.WriteValueOf("VolBlockId", String.valueOf(volBlockId)));
			XMLInput.append(recProc.WriteValueOf("DocumentString1", documentString1));
			XMLInput.append(recProc.WriteValueOf("DocumentString2", documentString2));
			XMLInput.append(recProc.CloseInputFile());
			recProc.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRecoverDoc", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISRecoverDoc", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

/*
 * Client calls for the image server. Each method builds an XML request named after itself and
 * sends it through jtsConnect. It then maps the reply's error code onto sqlStatus or a
 * JtsException, following the rules noted in NGOISRecoverSite.
 */
	public void NGOISRecoverSite(String cabinetName, short pnSiteId,String pnSiteAddress, short pnPortId,String pnSiteName, JPDBInteger sqlStatus) throws JtsException
	{    
        String serviceName = new String("NGOISRecoverSite");
		XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{		   		
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));		         		
   		    XMLInput.append(fileProcessor.CloseInputFile()); 	
  		    // WriteFile receives the complete request before it is sent. If WriteFile throws,
  		    // nothing reaches the server and the call ends as JtsException -1000.
  		    fileProcessor.WriteFile(XMLInput.toString());

			// Any failure thrown by execute is caught below. Whatever code it carried is replaced
			// by -1000, and only its toString text is kept in the message.
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			// Only 0, -1 and codes of magnitude 50000 or more reach sqlStatus. A reply code of
			// magnitude 1100 to 49999, such as 2000, is neither copied nor thrown, so the method
			// returns normally and sqlStatus keeps whatever the caller put there.
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
			
				}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRecoverSite", e);
			// The return below does not end the call normally, because the finally block sees
			// -1000 and throws.
			errorCode				= -1000;
			// errMsg becomes e.toString(), which is the class name followed by ": " and the
			// message when there is one.
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		// Errors such as OutOfMemoryError take the same path and also surface as JtsException
    		// -1000.
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISRecoverSite", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			// This check also runs after the catch blocks, and throwing here discards their
			// return. A caught failure sets -1000, and |-1000| = 1000 lies inside 1..1099, so
			// every exception or Error ends as JtsException(-1000, e.toString()). A reply code of
			// -1 (|-1| = 1) also throws, after it has already been copied to sqlStatus.
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return; 
    }
    
    
        public void NGOISUnRegisterSite(String cabinetName, short pnSiteId, JPDBInteger sqlStatus) throws JtsException
	{    
        String serviceName = new String("NGOISUnRegisterSite");		
		XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{		   		
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
   		    XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
        
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
     		if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
			sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));

			}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISUnRegisterSite", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISUnRegisterSite", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return; 
    }
        
    
    /**
     * Only this method is synchronized. Two NGOISFinaliseDoc calls on the same object run one at a
     * time, but the other methods can still run alongside them.
     */
    public synchronized void NGOISFinaliseDoc(String cabinetName,short pnVolumeId,short pnClientSite,int pnDocIndex,char pnDocFlag, short checkLock ,int pnUserId,short pnProcId, JPDBInteger LockBy, JPDBShort ProcId,JPDBInteger sqlStatus ) throws JtsException

	{    
        String serviceName = new String("NGOISFinaliseDoc");
		XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuffer XMLInput	 	= new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
	        XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex",String.valueOf(pnDocIndex)));
			// String.valueOf(char) sends the flag as a one-character string.
			XMLInput.append(fileProcessor.WriteValueOf("DocumentFlag",String.valueOf(pnDocFlag)));
		    XMLInput.append(fileProcessor.WriteValueOf("CheckLock",String.valueOf(checkLock)));
			XMLInput.append(fileProcessor.WriteValueOf("UserId",String.valueOf(pnUserId)));
 			XMLInput.append(fileProcessor.WriteValueOf("ProcessId",String.valueOf(pnProcId)));	         
		    XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				// LockBy and ProcId are filled only for 60053 and 60055; for other codes they keep
				// their previous values. sqlStatus is already set at this point, so a non-numeric
				// LockByUser or ProcessId still ends the call as JtsException -1000.
				if(errorCode == 60053 || errorCode == 60055) 
				{
					LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					ProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}
			}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISFinaliseDoc", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISFinaliseDoc", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException(errorCode,errMsg);
			}
			
		}
		        
        return; 
		
    }
    
     public void NGOISDeleteCreatedVolBlock(String cabinetName,short pnVolumeId,short pnClientSite,int pnVolBlockId, JPDBInteger sqlStatus) throws JtsException
	{    
        String serviceName = String.valueOf("NGOISDeleteCreatedVolBlock");
        XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
	        XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex",String.valueOf(pnVolBlockId)));		         		
		    XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
			
				}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteCreatedVolBlock", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteCreatedVolBlock", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return; 
		
    }
    
    
    public void NGOISChangeDefVolumePath(String cabinetName, short pnVolumeId,short pnSiteId,int pnCurrVolBlock,String pnNewDefVolumePath, JPDBInteger sqlStatus) throws JtsException
	{    
        String serviceName = String.valueOf("NGOISChangeDefVolumePath");
        XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
		    XMLInput.append(fileProcessor.WriteValueOf("SiteIndex",String.valueOf(pnSiteId)));			
			XMLInput.append(fileProcessor.WriteValueOf("CurrentVolumeBlock",String.valueOf(pnCurrVolBlock)));
	        XMLInput.append(fileProcessor.WriteValueOf("NewDefVolumePath",pnNewDefVolumePath));         		
		    XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
			
				}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeDefVolumePath", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeDefVolumePath", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return; 
		
    }
    

         
    public void NGOISGetVolumeInfo(String cabinetName, short pnVolumeId,short pnSiteId,JPDBString defVolumePath,JPDBInteger currVolBlock,JPDBString siteAddress,JPDBShort portId, JPDBInteger sqlStatus) throws JtsException
	{    
        String serviceName =String.valueOf("NGOISGetVolumeInfo");
        
        XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteIndex",String.valueOf(pnSiteId)));
		   	XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
				// These four outputs are parsed for every copied code, not only 0, and are filled
				// in this order. An unparsable CurrentVolumeBlock, for example, leaves
				// defVolumePath set and the last two untouched, and the call ends as JtsException
				// -1000. A PortId outside short range, such as 40000, fails the same way.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefVolumePath")));
				currVolBlock.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("CurrentVolumeBlock"))));
				siteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
			}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolumeInfo", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolumeInfo", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return;     
    }
     
    
	public void NGOISGetSitesForAllVolumes(String cabinetName, Vector volReplicaList,JPDBInteger sqlStatus) throws JtsException
	{
        String serviceName = String.valueOf("NGOISGetSitesForAllVolumes");

        XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
			
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
			  	sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));							
										
			  // The caller's list changes only on code 0. For -1 or codes in the 50000 range it
			  // keeps its old contents.
			  if (errorCode == 0) 
			  {									
			    // The count is narrowed to short, so values above 32767 wrap: 40000 becomes
			    // -25536.
			    int noOfReplicas = ParseThis.getNoOfFields("ISVolReplica");
				Vector temp = ParseThis.getISVolReplicaList((short)noOfReplicas);
				
				Enumeration info = temp.elements();
				// The list is cleared only after the new list has been built, so a parse failure
				// leaves the old contents. A failed cast partway through the loop leaves it partly
				// refilled.
				volReplicaList.removeAllElements();
				while(info.hasMoreElements())
				{
					volReplicaList.addElement((JPDBISVolReplica)info.nextElement());
				}			        
						
			  }
			}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetSitesForAllVolumes", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetSitesForAllVolumes", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return;     
    }
   
    
     public void NGOISGetVolBlockFragmentedList(String cabinetName, short pnVolumeId,short pnSiteId, JPDBInteger noOfBlocks, JPDBInteger sqlStatus,Vector resultSet) throws JtsException
	 {
        String serviceName = new String("NGOISGetVolBlockFragmentedList");
		XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{		   		
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",	cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeId",String.valueOf(pnVolumeId)));
		    XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
	        XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
			if((errorCode == 0)||(errorCode == -1)||(Math.abs(errorCode) >= 50000))
			{
				 sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				 // NoOfBlocks is read for every copied code, including -1 and the 50000 range. If
				 // such a reply's value is not a number, parseInt throws and the call ends as
				 // JtsException -1000, although sqlStatus already holds the server code.
				 noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));					 	     					 	  			 	      
	             if (errorCode == 0) 
		 		 {									
		    		// noOfBlocks.value is narrowed to short, so 32768 blocks would be requested as
		    		// -32768.
		    		Vector temp = ParseThis.getFragmentList((short)noOfBlocks.value);
				
					Enumeration info = temp.elements();
			        // As in NGOISGetSitesForAllVolumes, the old contents are dropped only after
			        // getFragmentList returns. A failed cast partway through leaves the vector
			        // partly refilled.
			        resultSet.removeAllElements();
			        while(info.hasMoreElements())
					{
						resultSet.addElement((JPDBFragment)info.nextElement());
					}			        
						
			     }				 	 				 		 			 	 		 			 	   
			}
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlockFragmentedList", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockFragmentedList", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
				throw new JtsException( errorCode,errMsg );
			}
			
		}
		        
        return; 
	 
	 }
    
    
    public void NGOISDeleteDocumentList(String cabinetName,Vector resultSet) throws JtsException
	{    
        String serviceName = new String("NGOISDeleteDocumentList");
	    XMLFileProcessor fileProcessor	= new XMLFileProcessor();
		StringBuilder XMLInput	 	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg		= new String();
	   	try
	   	{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));			
			// Every element must be a JPDBISReplicate. Any other type throws ClassCastException
			// before anything is sent, and the call ends as JtsException -1000. An empty vector
			// sends a request that holds only CabinetName.
			for(int i=0; i < resultSet.size(); i++)
			{
				XMLInput.append(fileProcessor.StartTag("Document"));
				XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(((JPDBISReplicate)resultSet.elementAt(i)).m_nSiteId)));
				XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex",String.valueOf(((JPDBISReplicate)resultSet.elementAt(i)).m_nDocsReplicated)));			
			  	XMLInput.append(fileProcessor.EndTag("Document"));
			}
			XMLInput.append(fileProcessor.CloseInputFile()); 
  		    fileProcessor.WriteFile(XMLInput.toString());
		
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis	= new XMLParser(RecieveBuffer);
		
			errorCode				= ParseThis.getErrorCode();
			errMsg					= ParseThis.getErrorMessage();
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteDocumentList", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteDocumentList", e);
			errorCode				= -1000;
			errMsg = e.toString();
			return;
		}
		finally
		{
			if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
			{
			throw new JtsException(errorCode,errMsg);
			}
			
		}
		        
        return; 
		
    }

/*
 * Service methods that build an XML request, send it over jtsConnect, and copy
 * the parsed reply values into the caller's output holders.
 */
    /**
     * Fetches the block list for a volume between a home and a replica site. It fills noOfBlocks,
     * sqlStatus and resultSet. Outputs are written only when the reply code is 0.
     */
    public void NGOISGetVolBlockListForReplication(String cabinetName, short pnVolumeId, short HomeSiteId,
            short ReplicaSiteId, JPDBInteger noOfBlocks, JPDBInteger sqlStatus, Vector resultSet) throws JtsException {
        //Create XMLInput File
        String serviceName = new String("NGOISGetVolBlockListForReplication");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        // CreateInputFile opens the request and CloseInputFile must come last. Parameters are
        // appended between them in this order.
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode = 0;
        String errMsg = new String();

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("HomeSite", String.valueOf(HomeSiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("ReplicaSite", String.valueOf(ReplicaSiteId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            // Called after CloseInputFile so it receives the complete request text, the same
            // string that is then sent.
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // Outcome by code: a nonzero code other than -1 with magnitude under 50000 returns at
            // once and leaves every holder untouched, sqlStatus included. Codes 0, -1 and
            // magnitude 50000 or more go on and are copied into sqlStatus. After this, the finally
            // block throws JtsException for any magnitude from 1 to 1099. So 5 returns and then
            // throws, 2000 returns with no throw and nothing set, -1 sets sqlStatus and then
            // throws, and 60053 sets sqlStatus with no throw.
            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                // Only a zero code fills the count and the list; -1 and large codes set sqlStatus
                // alone.
                if (errorCode == 0) {
                    noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
                    // The count just parsed sizes the list the parser returns, so it must be
                    // copied first.
                    Vector temp = ParseThis.getRepBlockList(noOfBlocks.value);
                    Enumeration info = temp.elements();
                    // resultSet is cleared only after the reply parsed without error. A failure
                    // before this point keeps the caller's previous contents.
                    resultSet.removeAllElements();
                    while (info.hasMoreElements()) {
                        // Each element must be a JPDBFragment. Any other type raises
                        // ClassCastException, which becomes -1000.
                        resultSet.addElement((JPDBFragment) info.nextElement());
                    }
                }
            }
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlockListForReplication", e);
            // -1000 is inside the finally block's 1..1099 range, so every caught Exception or
            // Error becomes a JtsException carrying e.toString(). The exception thrown from
            // finally replaces this return. A null jtsConnect or an unparsable count ends here
            // too.
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockListForReplication", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
        }
    }

    /**
     * Variant that sends FetchNextOnly=Y with user and process ids. It returns the count and two
     * block ids instead of a list.
     */
    public void NGOISGetVolBlockListForReplication(String cabinetName, short pnVolumeId, short HomeSiteId,
            short ReplicaSiteId, int UserId, short ProcId, JPDBInteger noOfBlocks, JPDBInteger sqlStatus,
            JPDBInteger oVolBlockId, JPDBInteger oCurrVolBlockId) throws JtsException {
        //Create XMLInput File
        String serviceName = new String("NGOISGetVolBlockListForReplication");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode = 0;
        String errMsg = new String();

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("HomeSite", String.valueOf(HomeSiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("ReplicaSite", String.valueOf(ReplicaSiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("FetchNextOnly", "Y"));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", String.valueOf(UserId)));
            XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(ProcId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // Same code rules as the first method.
            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                if (errorCode == 0) {
                    noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
                    // All three values must be numeric; a missing or bad value raises
                    // NumberFormatException and the call reports -1000.
                    oVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("Id"))));
                    oCurrVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("CurrentVolBlock"))));
                }
            }
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlockListForReplication", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockListForReplication", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
        }
    }

    /**
     * Requests a lock on a volume block for a user and process. Lock details come back only
     * through the two codes checked below.
     */
    public void NGOISLockObject(String CabinetName, short SiteId, short VolumeId, int VolBlockId, int UserId,
            short ProcId, JPDBInteger LockBy, JPDBShort ForProcId, JPDBInteger sqlStatus) throws JtsException {
        //Create XMLInput File
        String ServiceName = new String("NGOISLockObject");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        XMLInput.append(fileProcessor.CreateInputFile(ServiceName));
        int errorCode = 0;
        String errMsg = new String();

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", CabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(SiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeId", String.valueOf(VolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(VolBlockId)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", String.valueOf(UserId)));
            XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(ProcId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // Same code rules as the first method. 60053 and 60055 are above 50000, so they reach
            // the checks below and never throw.
            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));

                // Only code 60053 carries LockByUser. LockBy is otherwise left as passed in.
                if (errorCode == 60053)
                    LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));

                // Only code 60055 carries ForProcessId. ForProcId is otherwise left as passed in.
                if (errorCode == 60055)
                    ForProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ForProcessId"))));
            }
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(CabinetName, "Exception in NGOISLockObject", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(CabinetName, "Error in NGOISLockObject", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
        }
    }

    /**
     * Releases the lock on a volume block. Only sqlStatus is returned.
     */
    public void NGOISUNLockObject(String CabinetName, short SiteId, short VolumeId, int VolBlockId,
            JPDBInteger sqlStatus) throws JtsException {
        //Create XMLInput File
        String ServiceName = new String("NGOISUNLockObject");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        XMLInput.append(fileProcessor.CreateInputFile(ServiceName));
        int errorCode = 0;
        String errmsg = new String();

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", CabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(SiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeId", String.valueOf(VolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(VolBlockId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errmsg = ParseThis.getErrorMessage();

            // Same code rules as the first method. sqlStatus is written only for 0, -1 or
            // magnitude 50000 or more.
            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errmsg));
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(CabinetName, "Exception in NGOISUNLockObject", e);
            errorCode = -1000;
            errmsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(CabinetName, "Error in NGOISUNLockObject", e);
            errorCode = -1000;
            errmsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errmsg);
        }
    }

    /**
     * Same as the four-argument unlock, but also sends ReplicaSiteId.
     */
    public void NGOISUNLockObject(String CabinetName, short SiteId, short VolumeId, int VolBlockId,
            short ReplicaSiteId, JPDBInteger sqlStatus) throws JtsException {
        //Create XMLInput File
        String ServiceName = new String("NGOISUNLockObject");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        XMLInput.append(fileProcessor.CreateInputFile(ServiceName));
        int errorCode = 0;
        String errmsg = new String();

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", CabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(SiteId)));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeId", String.valueOf(VolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(VolBlockId)));
            XMLInput.append(fileProcessor.WriteValueOf("ReplicaSiteId", String.valueOf(ReplicaSiteId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errmsg = ParseThis.getErrorMessage();

            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errmsg));
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(CabinetName, "Exception in NGOISUNLockObject", e);
            errorCode = -1000;
            errmsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(CabinetName, "Error in NGOISUNLockObject", e);
            errorCode = -1000;
            errmsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errmsg);
        }
    }

    /**
     * Sets a new block path for a volume at a site and returns that volume's details.
     */
    public void NGOISChangeDefVolumePathExt(String cabinetName, short pnVolumeId, short pnClientSite,
            String newvolBlockPath, JPDBString volumeName, JPDBShort volBlockSize, JPDBChar replicateType,
            JPDBInteger newBlockId, JPDBString siteAdd, JPDBShort portId, JPDBShort homeSite, JPDBInteger sqlStatus)
            throws JtsException {
        //Create XMLInput File
        String serviceName = new String("NGOISChangeDefVolumePathExt");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode = 0;
        String errMsg = new String();
        String LReplicateType = null;

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("NewBlockPath", newvolBlockPath));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // Same code rules as the first method.
            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else {
                // Unlike the block-list methods, every field below is read for any code that
                // reaches here, not only 0. A missing numeric field raises an exception, so the
                // caller sees -1000 instead of the reply code.
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType = ParseThis.getValueOf("ReplicateType");
                // Only the first character is kept. A null or empty value leaves replicateType
                // unchanged.
                if ((LReplicateType != null) && (!LReplicateType.equals("")))
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                newBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewBlockId"))));
                siteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAdd")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
            }
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeDefVolumePathExt", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeDefVolumePathExt", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
        }
    }

    /**
     * Same as the twelve-argument form, but also returns SMSType and oneFormat.
     */
    public void NGOISChangeDefVolumePathExt(String cabinetName, short pnVolumeId, short pnClientSite,
            String newvolBlockPath, JPDBString volumeName, JPDBShort volBlockSize, JPDBChar replicateType,
            JPDBInteger newBlockId, JPDBString siteAdd, JPDBShort portId, JPDBShort homeSite, JPDBInteger sqlStatus,
            JPDBShort SMSType, JPDBChar oneFormat) throws JtsException {
        //Create XMLInput File
        String serviceName = new String("NGOISChangeDefVolumePathExt");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();

        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode = 0;
        String errMsg = new String();
        String LReplicateType = null;
        String LOneFormat = null;

        try {
            //Append Parameters into it
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("NewBlockPath", newvolBlockPath));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());

            //Execute it and Receive a String
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            //Transform It
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            if ((errorCode != 0) && (errorCode != -1) && (Math.abs(errorCode) < 50000))
                return;
            else {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType = ParseThis.getValueOf("ReplicateType");
                if ((LReplicateType != null) && (!LReplicateType.equals("")))
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                newBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewBlockId"))));
                siteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAdd")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));

                // When SMSType is absent, the default "1" is parsed, so SMSType becomes 1.
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
                LOneFormat = ParseThis.getValueOf("OneFormat");
                // A null or empty OneFormat leaves oneFormat unchanged. Otherwise only its first
                // character is kept.
                if ((LOneFormat != null) && (!LOneFormat.equals(""))) {
                    oneFormat.copy(new JPDBChar(LOneFormat.charAt(0)));
                }
            }
        } //End Try
        catch (Exception e) {
            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeDefVolumePathExt", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeDefVolumePathExt", e);
            errorCode = -1000;
            errMsg = e.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
        }
    }

/*
 * Client-side wrappers for volume block services. Each method builds an XML request, sends it over
 * jtsConnect and copies the reply into the caller's JPDB holder objects, which act as output
 * parameters.
 */
	//Gets the volume block information needed to move a volume block
	//from one volume to another.
	public void NGOISGetMoveVolBlockInfo(String pcCabinetName,
									short pnVolumeId,
									short pnClientSite,
									int pnVolBlockId,
									int pnUserId,
									short pnProcId,
									JPDBString oldVolBlockPath,
									JPDBString siteAddress,
									JPDBShort portId,
									JPDBString versionNumber,
									JPDBShort volBlockHeader,
									JPDBShort diskId,
									JPDBShort oldVolumeId,
									JPDBInteger sqlStatus,
									JPDBInteger LockBy,
									JPDBShort ProcId,
									JPDBInteger noOfDocsInBlock, 
									Vector vDocList) throws JtsException
	{
		//allocate necessary classes
		String serviceName = new String("NGOISGetMoveVolBlockInfo");


		XMLFileProcessor 	fileProcessor = new XMLFileProcessor();
		StringBuilder 		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Variables used to read the error code and error message
		int errorCode = 0;
		String errMsg =  new String();
		// Everything up to the end of reply handling is inside this try. Any parse or cast
		// failure, and even an Error, ends as code -1000 and is rethrown from finally.
		try
		{
		//		create XML input file 
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName",pcCabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
		XMLInput.append(fileProcessor.WriteValueOf("UserId",String.valueOf(pnUserId)));
		XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));

		// The request is written to file before it is sent, so a failure in WriteFile aborts the
		// call with nothing sent.
		XMLInput.append(fileProcessor.CloseInputFile());
		//write the request as file
		fileProcessor.WriteFile(XMLInput.toString());		
		
		// To Send and receive buffer from the connection
		String RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding );		
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		// Reply codes 0 and -1, and any code of magnitude 50000 or more, are reported through
		// sqlStatus. Any other code skips this block. Of those, magnitudes 1 to 1099 throw in
		// finally, while 1100 to 49999 return without touching any output.
		if(errorCode ==0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
		{				
			// set values to appropriate variables/ pointers		
			sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
			//for 60053 and 60055 the server returns the locking user and process
			if ((errorCode != 60053) && (errorCode != 60055))
			{
				// Block details are read only on full success. Code -1 and non-lock codes of 50000
				// or more leave every output except sqlStatus unchanged.
				if(errorCode == 0)
				{					
					oldVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("OldVolumeBlockPath")));
					siteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					portId.copy(new JPDBShort(ParseThis.getValueOf("PortId")));
					versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
					// Short.parseShort rejects a missing value or one outside -32768..32767. The
					// NumberFormatException becomes code -1000 after earlier outputs have already
					// been overwritten.
					oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
					diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
					volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
					noOfDocsInBlock.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalDocs"))));
						
					// The int count is narrowed to short here, so only counts up to 32767 pass
					// unchanged. A count of 40000 would arrive as -25536.
					Vector temp = ParseThis.getISDocList((short) noOfDocsInBlock.value);

					Enumeration info = temp.elements();
					// The caller's vector is cleared only after the list has been fetched, so a
					// failure before this point keeps its previous contents.
					vDocList.removeAllElements();

					while (info.hasMoreElements())
					{
						vDocList.addElement((JPDBISDoc)info.nextElement());
					}
				}
			}
			else
			{
				// For these codes the reply carries the locking user and process instead of block
				// details.
				LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
				ProcId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
			}
		}
	}
	catch (Exception e)
	{
		// The exception's toString, which is its class name and message, becomes the JtsException
		// text.
		CImageServer.writeErrorLog(pcCabinetName, "Exception in NGOISGetMoveVolBlockInfo", e);
		errorCode = -1000;
		errMsg = e.toString();
	}
	catch (Error e)
	{
		// Errors such as OutOfMemoryError are also turned into code -1000 instead of propagating.
		CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISGetMoveVolBlockInfo", e);
		errorCode = -1000;
		errMsg = e.toString();
	}
	finally
	{
		// Throwing from finally is the only exit for -1000 and for reply codes of magnitude 1 to
		// 1099. Code -1 therefore both sets sqlStatus and throws.
		if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			throw new JtsException(errorCode, errMsg);
	}		
}

	//Gets the compaction information of a volume block,
	//including the deleted documents of the block.
	public void NGOISGetCompactionReport ( String            pcCabinetName,
									short             pnVolumeId,
									short             pnSiteId,
									int              pnVolBlockId,
									int              pnUserId,
									short            pnProcId,
									JPDBString    volBlockPath,
									JPDBInteger      noOfDocsInBlock,
									JPDBString    siteAddress,
																	JPDBShort         portId,
									JPDBString    versionNumber,
									JPDBShort         oldVolumeId,
									JPDBShort         diskId,
									JPDBShort         docHeader,
									JPDBShort         volBlockHeader,
									JPDBInteger      sqlStatus,
									Vector            resultSet,
								 	JPDBInteger      LockBy,
									JPDBShort         ProcId, JPDBShort SMSType, 
									JPDBInteger noOfDeletedDocsInBlock,
									Vector deletedResultSet)   throws JtsException
	{
		//allocate necessary classes
		String serviceName = new String("NGOISGetCompactionReport");


		// Same service as the shorter overload below. This one also returns SMSType and the
		// block's deleted documents.
		XMLFileProcessor 	fileProcessor = new XMLFileProcessor();
		StringBuilder 		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Variables used to read the error code and error message
		int errorCode = 0;
		String errMsg =  new String();
		try
		{
			//create XML input file 
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName",pcCabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
		XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
		XMLInput.append(fileProcessor.WriteValueOf("UserId",String.valueOf(pnUserId)));
		XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));

		XMLInput.append(fileProcessor.CloseInputFile());
		//write the request as file
		fileProcessor.WriteFile(XMLInput.toString());		
		
			// To Send and receive buffer from the connection
		String RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding );		
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		if(errorCode ==0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
		{				
			// set values to appropriate variables/ pointers		
			sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
			//for 60053 and 60055 the server returns the locking user and process
			if ((errorCode != 60053) && (errorCode != 60055))
			{
				if(errorCode == 0)
				{			
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						noOfDocsInBlock.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalDocs"))));
						siteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
						
						versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
						oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
						diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
						docHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DocHeader"))));
						volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
					// SMSType is the only field read with a second argument to getValueOf, "1".
					SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
					Vector temp = ParseThis.getISDocList((short) noOfDocsInBlock.value);

					Enumeration info = temp.elements();
					resultSet.removeAllElements();

					while (info.hasMoreElements())
					{
						resultSet.addElement((JPDBISDoc)info.nextElement());
					}

					//deleted documents of the block
					noOfDeletedDocsInBlock.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalDeletedDocs"))));

					// The deleted count is narrowed to short like TotalDocs. If TotalDeletedDocs
					// fails to parse, resultSet has already been replaced while deletedResultSet
					// keeps its old contents.
					Vector tempDel = ParseThis.getDeletedISDocList((short) noOfDeletedDocsInBlock.value);

					Enumeration infoDel = tempDel.elements();
					deletedResultSet.removeAllElements();

					while (infoDel.hasMoreElements())
					{
						deletedResultSet.addElement((JPDBISDoc)infoDel.nextElement());
					}
				}
			}
			else
			{
				LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
				ProcId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
			}
		}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Exception in NGOISGetCompactionReport", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISGetCompactionReport", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}		
}
	//Gets the compaction information of a volume block.
	public void NGOISGetCompactionReport ( String            pcCabinetName,
									short             pnVolumeId,
									short             pnSiteId,
									int              pnVolBlockId,
									int              pnUserId,
									short            pnProcId,
									JPDBString    volBlockPath,
									JPDBInteger      noOfDocsInBlock,
									JPDBString    siteAddress,
									JPDBShort         portId,
									JPDBString    versionNumber,
									JPDBShort         oldVolumeId,
									JPDBShort         diskId,
									JPDBShort         docHeader,
									JPDBShort         volBlockHeader,
									JPDBInteger      sqlStatus,
									Vector            resultSet,		
									JPDBInteger      LockBy,
									JPDBShort         ProcId )   throws JtsException
	{
		//allocate necessary classes
		String serviceName = new String("NGOISGetCompactionReport");


		// Reads the same reply as the longer overload above, without SMSType or deleted documents.
		XMLFileProcessor 	fileProcessor = new XMLFileProcessor();
		StringBuilder 		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Variables used to read the error code and error message
		int errorCode = 0;
		String errMsg =  new String();
		try
		{
			//create XML input file 
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName",pcCabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
		XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
		XMLInput.append(fileProcessor.WriteValueOf("UserId",String.valueOf(pnUserId)));
		XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));

		XMLInput.append(fileProcessor.CloseInputFile());
		//write the request as file
		fileProcessor.WriteFile(XMLInput.toString());		
		
			// To Send and receive buffer from the connection
		String RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding );		
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		if(errorCode ==0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
		{				
			// set values to appropriate variables/ pointers		
			sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
			//for 60053 and 60055 the server returns the locking user and process
			if ((errorCode != 60053) && (errorCode != 60055))
			{
				if(errorCode == 0)
				{			
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						noOfDocsInBlock.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalDocs"))));
						siteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
						versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
						oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
						diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
						docHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DocHeader"))));
						volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));

						Vector temp = ParseThis.getISDocList((short) noOfDocsInBlock.value);
						Enumeration info = temp.elements();
						resultSet.removeAllElements();

						while (info.hasMoreElements())
						{
						resultSet.addElement((JPDBISDoc)info.nextElement());
						}


				}
			}
			else
			{
				LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
				ProcId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
			}
		}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Exception in NGOISGetCompactionReport", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISGetCompactionReport", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}		
	}	

	// Requests compaction of a volume block
	public void NGOISCompactVolumeBlock(String  pcCabinetName,
							 short   pnVolumeId,
							 short  pnSiteId,
							 int   pnVolBlockId,
							 int   pnUserId,
							 short pnProcId,
							 JPDBInteger sqlStatus,
							JPDBInteger LockBy,
							JPDBShort ProcId) throws JtsException
	{	
		//allocate necessary classes
		String serviceName = new String("NGOISCompactVolumeBlock");

		XMLFileProcessor 	fileProcessor = new XMLFileProcessor();
		StringBuilder 		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Variables used to read error code and error message.
		int errorCode = 0;
		String errMsg =  new String();
		try
		{
			//create XML input file 
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName",pcCabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
		// Element names differ per service. This one sends VolBlockIndex and SiteId, where the
		// move info request sends VolBlockId and ClientSite.
		XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex",String.valueOf(pnVolBlockId)));
		XMLInput.append(fileProcessor.WriteValueOf("UserId",String.valueOf(pnUserId)));
		XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));

		XMLInput.append(fileProcessor.CloseInputFile());
		//write the request as file
		fileProcessor.WriteFile(XMLInput.toString());		
			// To Send and receive buffer from the connection
		String RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding );		
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		// The only outputs here are sqlStatus and, for the lock codes, LockBy and ProcId. There is
		// no block data to read on success.
		if(errorCode ==0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
		{				
			// set values to appropriate variables/ pointers		
			sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
			//for 60053 and 60055 the server returns the locking user and process
			if ((errorCode == 60053) || (errorCode == 60055))
			{
                // A parse failure here comes after sqlStatus was set, and the caller still gets a
                // JtsException with -1000.
                LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
				ProcId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
			}
		}	
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Exception in NGOISCompactVolumeBlock", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISCompactVolumeBlock", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally 
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}			
}


	// Requests compaction of a volume block, passing the indexes of the deleted documents
	public void NGOISCompactVolumeBlock(String  pcCabinetName,
							 short   pnVolumeId,
							 short  pnSiteId,
							 int   pnVolBlockId,
							 int   pnUserId,
							 short pnProcId,
							 JPDBInteger sqlStatus,
							JPDBInteger LockBy,
							JPDBShort ProcId, JPDBISDoc[] arrDeletedISDoc, long duration) throws JtsException
	{	
		//allocate necessary classes
		String serviceName = new String("NGOISCompactVolumeBlock");

		XMLFileProcessor 	fileProcessor = new XMLFileProcessor();
		StringBuilder 		XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		//Variables used to read error code and error message.
		int errorCode = 0;
		String errMsg =  new String();
		String strDocIndex = "";
		
		// This loop runs before the try. A null array or null element throws NullPointerException
		// straight to the caller instead of becoming JtsException -1000.
		for(int i=0; i<arrDeletedISDoc.length; i++)
		{
			JPDBISDoc delDoc = arrDeletedISDoc[i];
			strDocIndex+=","+delDoc.m_nDocIndex;
		}
		
		// drop the leading comma
		if (strDocIndex.length() > 0)
			strDocIndex=strDocIndex.substring(1,strDocIndex.length());
		try
		{
			//create XML input file 
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName",pcCabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
		XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex",String.valueOf(pnVolBlockId)));
		XMLInput.append(fileProcessor.WriteValueOf("UserId",String.valueOf(pnUserId)));
		XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));
		// Indexes 12, 15 and 20 are sent as "12,15,20". An empty array sends an empty value.
		XMLInput.append(fileProcessor.WriteValueOf("strDocIndex", strDocIndex));
		// Sent as its decimal string, so 1500 goes out as "1500".
		XMLInput.append(fileProcessor.WriteValueOf("duration", duration+""));


		XMLInput.append(fileProcessor.CloseInputFile());
		//write the request as file
		fileProcessor.WriteFile(XMLInput.toString());		
			// To Send and receive buffer from the connection
		String RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding );		
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		if(errorCode ==0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
		{				
			// set values to appropriate variables/ pointers		
			sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
			//for 60053 and 60055 the server returns the locking user and process
			if ((errorCode == 60053) || (errorCode == 60055))
			{
                			LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
				ProcId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));

			}
		}	
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Exception in NGOISCompactVolumeBlock", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISCompactVolumeBlock", e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		finally 
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}			
}	

/*
 * Each method builds an XML request for one image server service and sends it through jtsConnect.
 * It then copies reply values into the caller's JPDB holder objects, which act as output
 * parameters.
 */
	//~-----------------------------------------------------------------------------------------------------------------
	//~ Instance fields
	//~-----------------------------------------------------------------------------------------------------------------



	//~-----------------------------------------------------------------------------------------------------------------
	//~ Methods
	//~-----------------------------------------------------------------
	//~ instance methods
	//~-----------------------------------------------------------------

	public void NGOISMoveVolumeBlock(String cabinetName,short pnVolumeId,short pnClientSite,int pnVolBlockId,int pnUserId,short pnProcId,String pnNewVolBlockPath,JPDBInteger sqlStatus,JPDBInteger LockBy,JPDBShort ProcId )
		throws JtsException
	{

		// Sends cabinet, volume, client site, block, new path, user and process. An accepted reply
		// sets sqlStatus, plus LockBy and ProcId for the lock codes.
		String serviceName = new String ("NGOISMoveVolumeBlock");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		try {
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(pnVolBlockId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewVolBlockPath", pnNewVolBlockPath));
			XMLInput.append(fileProcessor.WriteValueOf("UserId", String.valueOf(pnUserId)));
			XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));	
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// Only 0, -1 and codes of magnitude 50000 or more are copied into sqlStatus and the
			// outputs. A -1 reply fills them and is then still thrown by the finally block.
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000) {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				// LockByUser and ProcessId are read only for these two codes. Otherwise LockBy and
				// ProcId keep their previous values.
				if(errorCode == 60053 || errorCode == 60055)
				{
					LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					ProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}

			}
		} catch ( Exception e ) {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISMoveVolumeBlock", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} catch ( Error e) {
			// Errors are converted the same way as exceptions, so they reach the caller as
			// JtsException -1000 and never as Error.
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISMoveVolumeBlock", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} finally {
			// The catch blocks set -1000 and return, but this check still throws. Any exception or
			// Error in the try therefore reaches the caller as JtsException(-1000, e.toString()),
			// and that includes a null jtsConnect. Server codes of magnitude 1 to 1099, -1 among
			// them, also throw here. Codes from 1100 to 49999 return quietly and set no output.
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)> 0)
				throw new JtsException(errorCode, errMsg);
		}
	}


	/**
	 * Sends cabinet, volume, block, replication site, user and process. An accepted reply fills
	 * the volume and site outputs, and resultSet is filled only when the code is 0.
	 */
	public void NGOISReplicateVolBlock(String cabinetName,
			short pnVolumeId,
			int pnVolBlockId,
			short pnRepSite,
			int pnUserId,
			short pnProcId,
			JPDBString volumeName,
			JPDBShort volBlockSize,
			JPDBChar replicateType,
			JPDBInteger newVolBlockId,
			JPDBInteger docsReplicated,
			JPDBInteger noOfDocsToReplicate,
			JPDBString replicatePath,
			JPDBString repSiteAdd,
			JPDBShort repPortId,
			JPDBShort homeSite,
			JPDBInteger sqlStatus,
			Vector resultSet,
			JPDBInteger LockBy,
			JPDBShort ProcId,
			JPDBShort CreateVolBlock)
		throws JtsException
	{

		String serviceName = new String("NGOISReplicateVolBlock");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String LReplicateType = null;

		try {
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex", String.valueOf(pnVolBlockId)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite", String.valueOf(pnRepSite)));
			XMLInput.append(fileProcessor.WriteValueOf("UserId", String.valueOf(pnUserId)));
			XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000) {
				// Outputs are filled one by one. A value that fails to parse throws partway
				// through, so the outputs above it are updated and those below keep their old
				// values.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
				LReplicateType = ParseThis.getValueOf("ReplicateType");
				// Only the first character is kept. A null or empty value leaves replicateType as
				// it was.
				if(LReplicateType != null && !LReplicateType.equals(""))
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				newVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewVolumeBlockId"))));
				docsReplicated.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocsReplicated"))));
				replicatePath.copy(new JPDBString(ParseThis.getValueOf("ReplicatePath")));
				repSiteAdd.copy(new JPDBString(ParseThis.getValueOf("ReplicateSiteAddress")));
				repPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ReplicatePortId"))));
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				// These are read for every accepted code, not only for 60053 and 60055. A reply
				// whose LockByUser or ProcessId does not parse as a number ends the call as
				// JtsException -1000, after the outputs above have already been set.
				LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
				ProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				// the replicated documents list is only sent on full success
				if(errorCode == 0){
					// This is set before the list is fetched because its value is the count passed
					// to getReplicatedDocsList.
					noOfDocsToReplicate.value=Integer.parseInt(ParseThis.getValueOf("NoOfDocuments"));
					Vector temp = ParseThis.getReplicatedDocsList(noOfDocsToReplicate.value);
					Enumeration info = temp.elements();
					// The list is built before this clear, so a failure in getReplicatedDocsList
					// leaves resultSet as it was. A cast failure after the clear leaves it partly
					// filled. On any nonzero code, resultSet and noOfDocsToReplicate are not
					// touched.
					resultSet.removeAllElements();
					while(info.hasMoreElements()) {
						resultSet.addElement((JPDBInteger)info.nextElement());
					}
				}
				// This is read after the document list, so a failure while building the list
				// leaves CreateVolBlock unchanged.
				CreateVolBlock.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("CreateVolBlock"))));
			}
		} catch ( Exception e ) {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISReplicateVolBlock", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} catch ( Error e) {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateVolBlock", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} finally	{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)> 0)
				throw new JtsException(errorCode, errMsg);
		}
	}


	/**
	 * This method is synchronized, as is NGOISReplicateDocWithVolBlockCreation, so those two calls
	 * never overlap on one instance. The two volume block methods are not synchronized and can run
	 * alongside them.
	 */
	public synchronized void NGOISReplicateDocument(String cabinetName,
			short pnVolumeId,
			int pnDocIndex,
			short pnReplicaSite,
			short checkLock,
			int pnUserId,
			short pnProcId,
			JPDBInteger volBlockId,
			JPDBString volBlockPath,
			JPDBInteger docOffset,
			JPDBInteger docSize,
			JPDBChar docFlag,
			JPDBString repSiteAdd,
			JPDBShort repPortId,
			JPDBString volumeName,
			JPDBShort volBlockSize,
			JPDBChar replicateType,
			JPDBString userIndex,
			JPDBShort homeSite,
			JPDBInteger sqlStatus,
			JPDBInteger LockBy,
			JPDBShort ProcId,
			JPDBShort SMSType,
			JPDBString fileExt,
			JPDBString fileType)
		throws JtsException
	{

		String serviceName = new String("NGOISReplicateDocument");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String LdocFlag = null;
		String LReplicateType = null;

		try {
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite", String.valueOf(pnReplicaSite)));
			XMLInput.append(fileProcessor.WriteValueOf("CheckLock", String.valueOf(checkLock)));
			XMLInput.append(fileProcessor.WriteValueOf("UserId", String.valueOf(pnUserId)));
			XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000) {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
				volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
				LdocFlag = ParseThis.getValueOf("DocumentFlag");
				// Only the first character is kept. A null or empty value leaves docFlag as it
				// was.
				if(LdocFlag != null && !LdocFlag.equals(""))
					docFlag.copy(new JPDBChar(LdocFlag.charAt(0)));
				// This service reads SiteAddress and PortId. The volume block replication and the
				// block-creating document replication read ReplicateSiteAddress and
				// ReplicatePortId instead, so the tag names are specific to each service.
				repSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				repPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
				LReplicateType = ParseThis.getValueOf("ReplicateType");
				if(LReplicateType != null && !LReplicateType.equals(""))
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				userIndex.copy(new JPDBString(ParseThis.getValueOf("UserIndex")));
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1")))); 
				fileExt.copy(new JPDBString(ParseThis.getValueOf("FileExt")));
				fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
				// LockByUser and ProcessId are read only for the two lock codes. Otherwise LockBy
				// and ProcId keep their previous values.
				if(errorCode == 60053 || errorCode == 60055)
				{
					LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					ProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}
			}
		} catch ( Exception e ) {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISReplicateDocument", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} catch ( Error e) {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateDocument", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} finally {
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)> 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Sends the document request together with pnVolBlockId. It fills sqlStatus and the document
	 * outputs, or, for the lock codes, sqlStatus and the lock holder.
	 */
	public synchronized void NGOISReplicateDocWithVolBlockCreation(String cabinetName,
			short pnVolumeId,
			int pnDocIndex,
			short pnReplicaSite,
			int pnVolBlockId,
			short checkLock,
			int pnUserId,
			short pnProcId,
			JPDBInteger volBlockId,
			JPDBString volBlockPath,
			JPDBInteger docOffset,
			JPDBInteger docSize,
			JPDBChar docFlag,
			JPDBString repSiteAdd,
			JPDBShort repPortId,
			JPDBString volumeName,
			JPDBShort volBlockSize,
			JPDBChar replicateType,
			JPDBString userIndex,
			JPDBInteger sqlStatus,
			JPDBInteger LockBy,
			JPDBShort ProcId,
			JPDBString fileExt,
			JPDBString fileType)
		throws JtsException
	{

		String serviceName = new String("NGOISReplicateDocWithVolBlockCreation");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String LdocFlag = null;
		String LReplicateType = null;

		try {
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite", String.valueOf(pnReplicaSite)));
			XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(pnVolBlockId)));
			XMLInput.append(fileProcessor.WriteValueOf("CheckLock", String.valueOf(checkLock)));
			XMLInput.append(fileProcessor.WriteValueOf("UserId", String.valueOf(pnUserId)));
			XMLInput.append(fileProcessor.WriteValueOf("ProcessId", String.valueOf(pnProcId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// The lock codes 60053 and 60055 skip the else branch. Only sqlStatus, LockBy and
			// ProcId are filled, and the document outputs keep their previous values.
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode == 60053 || errorCode == 60055)
				{
					LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					ProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}
				else
				{
					volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
					volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
					docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
					docSize.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
					LdocFlag = ParseThis.getValueOf("DocumentFlag");
					if(LdocFlag != null && !LdocFlag.equals(""))
						docFlag.copy(new JPDBChar(LdocFlag.charAt(0)));
					repSiteAdd.copy(new JPDBString(ParseThis.getValueOf("ReplicateSiteAddress")));
					repPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ReplicatePortId"))));
					volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
					volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
					LReplicateType = ParseThis.getValueOf("ReplicateType");
					if(LReplicateType != null && !LReplicateType.equals(""))
						replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
					userIndex.copy(new JPDBString(ParseThis.getValueOf("UserIndex")));
					fileExt.copy(new JPDBString(ParseThis.getValueOf("FileExt")));
					fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
				}
			}
		} catch ( Exception e ) {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISReplicateDocWithVolBlockCreation", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} catch ( Error e) {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateDocWithVolBlockCreation", e);
			errorCode =  -1000;
			errMsg = e.toString();
			return;
		} finally {
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)> 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

/*
 * Each method builds an XML request for one image-server service and sends it through jtsConnect.
 * It then parses the reply and copies the values into caller-supplied holder objects and Vectors,
 * which act as output parameters.
 */
	/**	-----------------------------Volume----------------------------------
	*		Methods directly dealing with image server
	*/

	/* -----------------------------------------------------NGOISReplicateVolume()
	*  Sends the cabinet name, volume, replication site, user and process ids;
	*  the copyable output parameters receive the results.
	*/
	public void NGOISReplicateVolume( 
								String		pnCabinetIndex,
								short		pnVolumeId,
								short		pnRepSite,
								int			pnUserId,
								short		pnProcId,

								JPDBString  volumeName,
								JPDBShort   volBlockSize,
								JPDBChar    replicateType,
								JPDBInteger newVolBlockId,
								JPDBInteger docsReplicated,
								JPDBInteger noOfDocsToReplicate,
								JPDBString  replicatePath,
								JPDBString  repSiteAdd,
								JPDBShort   repPortId,
								JPDBShort	homeSite,

								JPDBInteger sqlStatus,
								java.util.Vector  resultSet,
								JPDBInteger loackedUser,
								JPDBShort	loackedPrcoess,
								JPDBShort	createVolblock) 
		throws Jdts.excp.JtsException			
	{
		// set the service name that is to be called
		String serviceName = new String("NGOISReplicateVolume");

		// get the XML processor object
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		// The request is built in this order: the opening returned by CreateInputFile, the named
		// fields, then CloseInputFile. The string that is sent is exactly this buffer.
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String  LReplicateType =null;

		// Here write for input attributes (primary key)
		
		try{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetIndex));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite",String.valueOf(pnRepSite)));
			XMLInput.append(fileProcessor.WriteValueOf("UserId", String.valueOf(pnUserId)));
			XMLInput.append(fileProcessor.WriteValueOf("ProcessId",String.valueOf(pnProcId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			// All parsing below works on this reply, and the error code and message are read
			// before any output is touched.
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			// create the parser object with data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			// get the error code from Jdts
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// The outputs are read for 0, -1 and any code whose absolute value is 50000 or more.
			// With -1 the outputs are filled, and the finally block still throws afterwards.
			if(errorCode == 0 || errorCode == -1 || (Math.abs(errorCode)) >= 50000)
			{
				// For 60053 and 60055 only sqlStatus and the locking user and process are filled.
				// The volume fields keep their previous values, and because these codes are at
				// least 1100 the caller gets no exception.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				if(errorCode == 60053 || errorCode == 60055) 
				{
					// Volume is locked: only report the locking user and process

					loackedUser.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					loackedPrcoess.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}
				else{
					volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName"))); 
					volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
					LReplicateType=ParseThis.getValueOf("ReplicateType");

					// A missing or empty ReplicateType leaves replicateType unchanged instead of
					// failing on charAt(0).
					if(LReplicateType != null && !LReplicateType.equals(""))
						replicateType.copy( new JPDBChar(LReplicateType.charAt(0)));

					newVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewVolumeBlockId"))));
					docsReplicated.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocsReplicated"))));
					replicatePath.copy(new JPDBString(ParseThis.getValueOf("ReplicatePath")));
					repSiteAdd.copy(new JPDBString(ParseThis.getValueOf("ReplicateSiteAddress")));
					repPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ReplicatePortId"))));
					homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));

					// The document list is replaced only on code 0. For -1 or codes of 50000 and
					// above, resultSet keeps whatever the caller passed in.
					if(errorCode==0)
					{	
						noOfDocsToReplicate.value = Integer.parseInt(ParseThis.getValueOf("NoOfDocuments"));
						java.util.Vector temp =	ParseThis.getReplicatedDocsList(noOfDocsToReplicate.value);
						java.util.Enumeration info = temp.elements();
						// The vector is cleared only after the parser has returned the list, so a
						// parse failure leaves the caller's old contents intact.
						resultSet.removeAllElements();
					
						while ( info.hasMoreElements() )
						{
							// Each element must be a JPDBInteger. Any other type raises
							// ClassCastException partway through, which leaves resultSet partly
							// filled.
							resultSet.addElement( (JPDBInteger)info.nextElement() );
						}//end of while
					} //end of if of vector
				} //end of else of volumeLocked condition

				//always set
				createVolblock.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("CreateVolBlock"))));
			} //end of if of errorcode
		}
		catch(Exception e)
		{ 
			CImageServer.writeErrorLog(pnCabinetIndex,"Exception in NGOISReplicateVolume",e);
			// -1000 falls in the 1..1099 range, so any exception or Error raised while building,
			// sending or parsing makes the finally block throw. This includes a missing or
			// non-numeric field that makes parseInt or parseShort fail. Outputs copied before the
			// failure keep their new values.
			errorCode = -1000;
			// The Throwable's toString(), the class name followed by the message, becomes the
			// text of the thrown JtsException.
			errMsg = e.toString();
		}
		catch(Error e)
		{
			// Errors are caught too, so even a JVM Error reaches the caller as JtsException -1000
			// instead of propagating.
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISReplicateVolume",e);
			errorCode = -1000; 
			errMsg = e.toString();
		}
		finally
		{ 
			// Only codes with an absolute value from 1 to 1099 are thrown. So -1, -1000 and, say,
			// 500 raise a JtsException, while 60053 or 2000 return normally. A code from 1100 to
			// 49999 returns normally without filling any output, so the caller cannot tell it
			// apart from a call that changed nothing.
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**-----------------------------Replica Status----------------------------------
	* -----------------------------------------------------NGOISReplicationReport()
	*  Sends the cabinet name and the date range; the four Vectors receive
	*  the volume home sites, volume replica sites, documents per volume and site,
	*  and documents per volume and site between the dates.
	*/
	public void NGOISReplicationReport( 
								String				pnCabinetIndex,
								String				pnStartDate,
								String				pnEndDate,
								Vector				pnVolidHomesite,
								Vector				pnVolRepsites,
								Vector  			pnDocPerVolSite,
								Vector				pnDocsPerVolBtwDates )
		throws Jdts.excp.JtsException			
	{
		// set the service name that is to be called
		String serviceName = new String("NGOISReplicationReport");

		// get the XML processor object
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();

		int noOfVolumes = 0;
		int docPerVol = 0;
		int docPerVolBtwDates = 0;
		int noOfVolRep = 0;

		// can write for input attributes (primary key)
		
		try{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetIndex ));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate",  pnStartDate));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate",  pnEndDate));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			// create the parser object with data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			// get the error code from Jdts
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// All four lists are filled only on code 0. Each vector is cleared just before its own
			// refill, so a failure in a later section leaves the earlier vectors refilled and the
			// later ones holding their old contents.
			if (errorCode == 0)
			{
				// volume ids and home sites
				noOfVolumes = Integer.parseInt(ParseThis.getValueOf("NoOfVolumes"));
				java.util.Vector temp =	ParseThis.getVolumeHomesite( noOfVolumes );
				java.util.Enumeration info = temp.elements();
				pnVolidHomesite.removeAllElements();

				while ( info.hasMoreElements() )
				{
					pnVolidHomesite.addElement( (JPDBISVolume)info.nextElement() );
				}//end of while


				// volume replica sites
				noOfVolRep = Integer.parseInt(ParseThis.getValueOf("NoOfVolRepSites"));
				temp = ParseThis.getVolRepList( noOfVolRep );
				info = temp.elements();
				pnVolRepsites.removeAllElements();

				while ( info.hasMoreElements() )
				{
					pnVolRepsites.addElement( (JPDBISVolReplica)info.nextElement() );
				}//end of while


				// documents per volume and site
				docPerVol = Integer.parseInt(ParseThis.getValueOf("NoOfDocsPerVol"));
				temp = ParseThis.getDocListPerVolPerSite( docPerVol );
				info = temp.elements();
				pnDocPerVolSite.removeAllElements();

				while ( info.hasMoreElements() )
				{
					pnDocPerVolSite.addElement( (JPDBISReplicateDoc)info.nextElement() );
				}//end of while


				// documents per volume and site between dates
				docPerVolBtwDates =Integer.parseInt(ParseThis.getValueOf("NoOfDocsPerVolBtwDates"));
				temp = ParseThis.getDocListPerVolPerSiteBtwDates( docPerVolBtwDates );
				info = temp.elements();
				pnDocsPerVolBtwDates.removeAllElements();

				while ( info.hasMoreElements() )
				{
					pnDocsPerVolBtwDates.addElement( (JPDBISReplicateDoc)info.nextElement() );
				}//end of while
			} //end of if
		} //end of try 
		catch(Exception e)
		{ 
			CImageServer.writeErrorLog(pnCabinetIndex,"Exception in NGOISReplicationReport",e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex, "Error in NGOISReplicationReport",e);
			errorCode = -1000; 
			errMsg = e.toString();
		}
		finally
		{ 
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}


	/**-----------------------------Lock Vol Block----------------------------------
	*	   -----------------------------------------------NGOISGetLockedVolBlockList()
	*  Pre-Conditions: 
	*		 a string which is to be used for input cabinet name
	*	 
	*/
	public void NGOISGetLockedVolBlockList(String pnCabinetIndex,
										   JPDBInteger noOfVolBlks, 
										   Vector rs
										  )
			   throws Jdts.excp.JtsException			
	{
		// set the service name that is to be called
		String serviceName = new String("NGOISGetLockedVolBlockList");

		// get the XML processor object
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		

		// Here write for input string
	
		try{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetIndex));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			// create the parser object with data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			// get the error code from Jdts
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if(errorCode == 0)
			{	
				// get noOfVolBlks & set in JPDBInteger
				noOfVolBlks.value = Integer.parseInt(ParseThis.getValueOf("NoOfVolumeBlocks"));
				
				// get the vector & enumerator
				java.util.Vector temp =	ParseThis.getlockVolBlockList(noOfVolBlks.value);
				java.util.Enumeration info = temp.elements();

				//remove all previous data
				rs.removeAllElements();
					
				// copy the locked volume blocks into vector
				while ( info.hasMoreElements() )
				{
					rs.addElement( (JPDBISVolBlockList)info.nextElement() );
				}//end of while
			} //end of if of vector
		}
		catch(Exception e)
		{ 
			CImageServer.writeErrorLog(pnCabinetIndex,"Exception in NGOISGetLockedVolBlockList",e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISGetLockedVolBlockList",e);
			errorCode = -1000; 
			errMsg = e.toString();
		}
		finally
		{ 
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}
	

	
	/** ------------------------------------------AddDocument----------------------------------
	*	 
	*  Pre-Conditions: 
	*		 a string which is to be used for input cabinet name
	*		 
	*/
	
	
	public void NGOISAddDocument(String pnCabinetIndex,
								short pnVolumeId, 
								int pnDocSize,
								String pnUserIndex,
								JPDBInteger newDocIndex,
								JPDBInteger volBlockId,
								JPDBString volBlockPath,
								JPDBInteger docOffset,
								JPDBString volumeName,
								JPDBShort volBlockSize,
								JPDBChar replicateType,
								JPDBShort homeSite,
								JPDBString homesiteadd,
								JPDBShort portid,
								JPDBInteger  SqlStatus,
								String trans)
			   throws Jdts.excp.JtsException			
	{
		
		// Debug entries are written on entry and again only after a reply has been processed
		// without an exception. A failed call logs the entry line only.
		if(CImageServer.IsDebugLogEnabled)
		{
			String debugMsg = "NGOISAddDocument = After entering NGOISAddDocument:\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId>"+
					" <DocSize>"+pnDocSize+"</DocSize>";
			CImageServer.writeImageServerDebugLog(pnCabinetIndex,debugMsg);
		}

		// set the service name that is to be called
		String serviceName = new String("NGOISAddDocument");

		// get the XML processor object
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String  LReplicateType =null;
		NGOGetVersion findVersion = new NGOGetVersion();
		// The image-server version number is sent as CurrentVersion with every add-document
		// request.
		int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
		

		// Here write for input attributes (primary key)
	
		try{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetIndex ));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",  String.valueOf(pnDocSize)));
			XMLInput.append(fileProcessor.WriteValueOf("UserIndex",  pnUserIndex));
			XMLInput.append(fileProcessor.WriteValueOf("TransactionRequired",  trans));
			XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",  String.valueOf(jtsIsrvrCurrentVersionNo)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			// create the parser object with data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			// get the error code from Jdts
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// SqlStatus receives the code and message for 0, -1 and codes of 50000 and above. For
			// other codes it is left as it was.
			if(errorCode == 0 || errorCode == -1 || (Math.abs(errorCode)) >= 50000)
			{	
				SqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));

				// 60040 fills the returned document location just as success does, and since 60040
				// is at least 1100 it is not thrown.
				if(errorCode == 0 || errorCode == 60040 ){
				
					newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
					volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
					volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
					docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
					volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName"))); 
					volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));

					LReplicateType=ParseThis.getValueOf("ReplicateType");
					if(LReplicateType != null && !LReplicateType.equals("")) 
						replicateType.copy( new JPDBChar(LReplicateType.charAt(0)));

					homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
					homesiteadd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					portid.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				}
			} //end of if of errorcode
			
			if(CImageServer.IsDebugLogEnabled)
			{
				String debugMsg = "NGOISAddDocument = Before returning from NGOISAddDocument:\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId>"+
										 " <DocSize>"+pnDocSize+"</DocSize>";
				CImageServer.writeImageServerDebugLog(pnCabinetIndex,debugMsg);
			}

		}
		catch(Exception e)
		{ 
			CImageServer.writeErrorLog(pnCabinetIndex,"Exception in NGOISAddDocument",e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISAddDocument",e);
			errorCode = -1000; 
			errMsg = e.toString();
		}
		finally
		{ 
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

	
	/**
	 * This overload adds the FileExt request field and the SMSType and FileType outputs. Otherwise
	 * it follows the same request, error-code and output rules as the shorter NGOISAddDocument.
	 */
	public void NGOISAddDocument(String pnCabinetIndex,
								short pnVolumeId, 
								int pnDocSize,
								String pnUserIndex,
								JPDBInteger newDocIndex,
								JPDBInteger volBlockId,
								JPDBString volBlockPath,
								JPDBInteger docOffset,
								JPDBString volumeName,
								JPDBShort volBlockSize,
								JPDBChar replicateType,
								JPDBShort homeSite,
								JPDBString homesiteadd,
								JPDBShort portid,
								JPDBInteger  SqlStatus,
								String trans,
								JPDBShort SMSType,
								String FileExt,
								JPDBString FileType)
			   throws Jdts.excp.JtsException			
	{
		
		if(CImageServer.IsDebugLogEnabled)
		{
			String debugMsg = "NGOISAddDocument = After entering NGOISAddDocument:\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId>"+
					" <DocSize>"+pnDocSize+"</DocSize>";
			CImageServer.writeImageServerDebugLog(pnCabinetIndex,debugMsg);
		}

		// set the service name that is to be called
		String serviceName = new String("NGOISAddDocument");

		// get the XML processor object
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String  LReplicateType =null;
		NGOGetVersion findVersion = new NGOGetVersion();
		int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
		

		// Here write for input attributes (primary key)
	
		try{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", pnCabinetIndex ));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",  String.valueOf(pnDocSize)));
			XMLInput.append(fileProcessor.WriteValueOf("UserIndex",  pnUserIndex));
			XMLInput.append(fileProcessor.WriteValueOf("TransactionRequired",  trans));
			// String.valueOf turns a null FileExt into the four-character text "null", which is
			// then sent as the extension.
			XMLInput.append(fileProcessor.WriteValueOf("FileExt",  String.valueOf(FileExt)));
			XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",  String.valueOf(jtsIsrvrCurrentVersionNo)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			// create the parser object with data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			// get the error code from Jdts
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if(errorCode == 0 || errorCode == -1 || (Math.abs(errorCode)) >= 50000)
			{	
				SqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));

				if(errorCode == 0 || errorCode == 60040 ){
				
					newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
					volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
					volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
					docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
					volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName"))); 
					volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));

					LReplicateType=ParseThis.getValueOf("ReplicateType");
					if(LReplicateType != null && !LReplicateType.equals("")) 
						replicateType.copy( new JPDBChar(LReplicateType.charAt(0)));

					homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
					homesiteadd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					portid.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					// The value is parsed as a short, so a non-numeric SMSType in the reply fails
					// the whole call with -1000.
					SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
					FileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));	
				}
			} //end of if of errorcode
			
			if(CImageServer.IsDebugLogEnabled)
			{
				String debugMsg = "NGOISAddDocument = Before returning from NGOISAddDocument:\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId>"+
										" <DocSize>"+pnDocSize+"</DocSize>";
				CImageServer.writeImageServerDebugLog(pnCabinetIndex,debugMsg);
			}

		}
		catch(Exception e)
		{ 
			CImageServer.writeErrorLog(pnCabinetIndex,"Exception in NGOISAddDocument",e);
			errorCode = -1000;
			errMsg = e.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISAddDocument",e);
			errorCode = -1000; 
			errMsg = e.toString();
		}
		finally
		{ 
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

/*
 * Document-adding service calls of the image server client. Each call builds an
 * XML request, sends it over the connection, and copies the parsed reply values
 * into the caller's holders.
 */
		/**
		 * Adds a document to the cabinet.
		 */
			public void NGOISAddDocument (String cabinetName,
														short pnVolumeId,
														int pnDocSize,
														String pnUserIndex,
														JPDBInteger newDocIndex,
														JPDBInteger volBlockId,
														JPDBString volBlockPath,
														JPDBInteger docOffset,	
														JPDBString volumeName,				
														JPDBShort volBlockSize, 			
														JPDBChar replicateType,				
														JPDBShort homeSite,					
														JPDBString homeSiteAdd,				
														JPDBShort portId,
														JPDBInteger sqlStatus,
														JPDBShort SMSType,
														int actualDocumentSize,
														char isDocumentEncrypted,
														String fileExt,
														JPDBString fileType,
														char DocStatus)
									throws JtsException
			{
				// The check skips building the log text when debug logging is off.
				if (ISPack.CImageServer.IsDebugLogEnabled)
					ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocument = " + "After entering NGOISAddDocument" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize>");
		
				String serviceName = new String("NGOISAddDocument");
				
				/* Create an instance of the XMLFileProcessor */
				XMLFileProcessor fileProcessor = new XMLFileProcessor();
				
				/* Create the XML Input Document */
				StringBuilder XMLInput = new StringBuilder();
				XMLInput.append(fileProcessor.CreateInputFile(serviceName));
				
				/* Initialize the output holders */
				int errorCode = 0;
				// Starts empty so that the finally block always has a non-null message to pass.
				String errMsg = new String();
				String LReplicateType = null;
				
				// The version lookup runs outside the try, so a failure here reaches the caller as
				// it is, without the -1000 conversion.
				NGOGetVersion findVersion= new NGOGetVersion();
				int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
				
				/* Execute and return holders */
				try
				{
					/* Write the XML Input Document */
					XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));	
					XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));	
					XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));	
					XMLInput.append(fileProcessor.WriteValueOf("UserIndex",pnUserIndex));	
					XMLInput.append(fileProcessor.WriteValueOf("ActualDocumentSize",String.valueOf(actualDocumentSize)));
					// The char is sent as a one-character string.
					XMLInput.append(fileProcessor.WriteValueOf("IsDocumentEncrypted",String.valueOf(isDocumentEncrypted)));
					// String.valueOf turns a null extension into the text "null", while a null
					// UserIndex is handed to WriteValueOf unchanged.
					XMLInput.append(fileProcessor.WriteValueOf("FileExt",String.valueOf(fileExt)));
					XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));		
					XMLInput.append(fileProcessor.WriteValueOf("DocStatus", String.valueOf(DocStatus)));    
					
					// Every request value must be appended before this closing call.
					XMLInput.append(fileProcessor.CloseInputFile());
					
					/* Write the input document to file */
					fileProcessor.WriteFile(XMLInput.toString());
					/* Connect to the JTS and get the output XML Output doc */
					String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
		
					/* Use the XML parser to parse the output XML Doc */
					XMLParser ParseThis = new XMLParser(RecieveBuffer);
					
					/* Get the return error code and error message */
					errorCode = ParseThis.getErrorCode();
					errMsg = ParseThis.getErrorMessage();
				
					/* Get the return values if the call is sucessful */
					if ( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000 )
					{
						// sqlStatus carries both the reply code and its error message.
						sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
										errMsg));
										
						// Only 0 and 60040 fill the document holders. Another accepted code, such
						// as 50001, sets sqlStatus alone and returns without throwing.
						if (errorCode == 0 || errorCode == 60040)
						{									
							// A non-numeric value makes parseInt throw, which ends in the -1000
							// path with the earlier holders already filled.
							newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
							volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
							volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
							docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
							volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));						
							// Short.parseShort throws for values outside -32768 to 32767, so an
							// out-of-range reply value also ends in the -1000 path.
							volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
							LReplicateType = ParseThis.getValueOf("ReplicateType");
							
							// replicateType keeps whatever the caller passed when the reply value
							// is null or empty. Otherwise only its first character is kept.
							if (LReplicateType !=null && !LReplicateType.equals(""))
							{
								replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
							}
							
							homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));	
							homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
							portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
							// "1" is passed as the fallback when the reply carries no SMSType.
							SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
							fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
							
						}
					}	
					if (ISPack.CImageServer.IsDebugLogEnabled)
						ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocument = " + "Before returning from NGOISAddDocument" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize>");
		
				}
				catch (Exception e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocument", e);
					// -1000 lies inside the 1 to 1099 range checked in the finally block, so every
					// caught failure is rethrown as a JtsException. Holders copied before the
					// failure keep their new values.
					errorCode = -1000;	
					// The message is the throwable's toString, that is, its class name followed by
					// its message.
					errMsg = e.toString();
				}
				catch (Error e)
				{
					// Errors such as OutOfMemoryError are caught too, so the caller sees them only
					// as a JtsException with code -1000.
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				finally
				{
					// Only codes whose magnitude is 1 to 1099 are thrown, which covers -1 and the
					// -1000 set by the catch blocks. Codes from 1100 to 49999 in magnitude neither
					// fill holders nor throw, so the call returns normally with every holder
					// unchanged. Zero and codes of 50000 or more also return normally.
					if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
						throw new JtsException(errorCode,errMsg);
				}
		
			}

		/**
		 * Adds a document to the cabinet.
		 */
			public void NGOISAddDocument (String cabinetName,
														short pnVolumeId,
														int pnDocSize,
														String pnUserIndex,
														JPDBInteger newDocIndex,
														JPDBInteger volBlockId,
														JPDBString volBlockPath,
														JPDBInteger docOffset,	
														JPDBString volumeName,				
														JPDBShort volBlockSize, 			
														JPDBChar replicateType,				
														JPDBShort homeSite,					
														JPDBString homeSiteAdd,				
														JPDBShort portId,
														JPDBInteger sqlStatus,
														String tranFlag,
														JPDBShort SMSType,
														int actualDocumentSize,
														char isDocumentEncrypted,
														String fileExt,
														JPDBString fileType,
														JPDBString createdDate)
									throws JtsException
			{
				if (ISPack.CImageServer.IsDebugLogEnabled)
					ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocument = " + "After entering NGOISAddDocument" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize>");
		
				String serviceName = new String("NGOISAddDocument");
				
				/* Create an instance of the XMLFileProcessor */
				XMLFileProcessor fileProcessor = new XMLFileProcessor();
				
				/* Create the XML Input Document */
				StringBuilder XMLInput = new StringBuilder();
				XMLInput.append(fileProcessor.CreateInputFile(serviceName));
				
				/* Initialize the output holders */
				int errorCode = 0;
				String errMsg = new String();
				String LReplicateType = null;
				
				NGOGetVersion findVersion= new NGOGetVersion();
				int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
				
				/* Execute and return holders */
				try
				{
					/* Write the XML Input Document */
					XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));	
					XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));	
					XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));	
					XMLInput.append(fileProcessor.WriteValueOf("UserIndex",pnUserIndex));	
					// This overload sends TransactionRequired and omits DocStatus. It is also the
					// only one that returns CreatedDate.
					XMLInput.append(fileProcessor.WriteValueOf("TransactionRequired", tranFlag));
					XMLInput.append(fileProcessor.WriteValueOf("ActualDocumentSize",String.valueOf(actualDocumentSize)));
					XMLInput.append(fileProcessor.WriteValueOf("IsDocumentEncrypted",String.valueOf(isDocumentEncrypted)));
					// A null extension is sent as the text "null".
					XMLInput.append(fileProcessor.WriteValueOf("FileExt",String.valueOf(fileExt)));
					XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
					XMLInput.append(fileProcessor.CloseInputFile());
			    
					/* Write the input document to file */
					fileProcessor.WriteFile(XMLInput.toString());
			    
					/* Connect to the JTS and get the output XML Output doc */
					String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
		
					/* Use the XML parser to parse the output XML Doc */
					XMLParser ParseThis = new XMLParser(RecieveBuffer);
					
					/* Get the return error code and error message */
					errorCode = ParseThis.getErrorCode();
					errMsg = ParseThis.getErrorMessage();
					
					/* Get the return values if the call is sucessful */
					if ( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000 )
					{
						sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
								 errMsg));
										 
						// Only 0 and 60040 fill the document holders here as well.
						if (errorCode == 0 || errorCode == 60040)
						{									
							newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
							volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
							volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
							docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
							volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));						
							volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
							LReplicateType = ParseThis.getValueOf("ReplicateType");
							
							if (LReplicateType !=null && !LReplicateType.equals(""))
							{
								replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
							}
							
							homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));	
							homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
							portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
							SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
							fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
							// Read only when the code is 0 or 60040, like the other document
							// holders.
							createdDate.copy(new JPDBString(ParseThis.getValueOf("CreatedDate")));
							
						}
					}	
					if (ISPack.CImageServer.IsDebugLogEnabled)
						ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocument = " + "Before returning from NGOISAddDocument" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize>");
		    
				}
				catch (Exception e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocument", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				catch (Error e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				finally
				{
					// Codes whose magnitude is 1100 to 49999 return without throwing and leave
					// every holder unchanged.
					if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
						 throw new JtsException(errorCode,errMsg);
				}
		    
			}

		/**
		 * Adds a document to the cabinet. By creating a volumeBlock
		 */
		public void NGOISAddDocWithVolBlockCreation (String cabinetName,
														short pnVolumeId,
														int pnDocSize,
														String pnUserIndex,
														int pnVolBlockId,
														JPDBInteger newDocIndex,
														JPDBInteger volBlockId,
														JPDBString volBlockPath,
														JPDBInteger docOffset,	
														JPDBString volumeName,				
														JPDBShort volBlockSize, 			
														JPDBChar replicateType,				
														JPDBShort homeSite,					
														JPDBString homeSiteAdd,				
														JPDBShort portId,
														JPDBInteger sqlStatus,
														String tranFlag)
									throws JtsException
			{
				if (ISPack.CImageServer.IsDebugLogEnabled)
					ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocWithVolBlockCreation = " + "After entering NGOISAddDocWithVolBlockCreation" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize> " +
							"<VolBlockId>" + pnVolBlockId + "</VolBlockId>");
							
				String serviceName = new String("NGOISAddDocWithVolBlockCreation");
				
				/* Create an instance of the XMLFileProcessor */
				XMLFileProcessor fileProcessor = new XMLFileProcessor();
				
				/* Create the XML Input Document */
				StringBuilder XMLInput = new StringBuilder();
				XMLInput.append(fileProcessor.CreateInputFile(serviceName));
				
				/* Initialize the output holders */
				int errorCode = 0;
				String errMsg = new String();
				String LReplicateType = null;
				
				// Fetched outside the try, so its failures are not turned into -1000.
				NGOGetVersion findVersion= new NGOGetVersion();
				int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
				
				/* Execute and return holders */
				try
				{
					/* Write the XML Input Document */
					XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));	
					XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));	
					XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));	
					XMLInput.append(fileProcessor.WriteValueOf("UserIndex",pnUserIndex));	
					// The block is requested as VolBlockId, and the block used comes back as
					// VolBlockIndex.
					XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
					XMLInput.append(fileProcessor.WriteValueOf("TransactionRequired",tranFlag));
					XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
										
					XMLInput.append(fileProcessor.CloseInputFile());
					
					/* Write the input document to file */
					fileProcessor.WriteFile(XMLInput.toString());
					/* Connect to the JTS and get the output XML Output doc */
					String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
		
					/* Use the XML parser to parse the output XML Doc */
					XMLParser ParseThis = new XMLParser(RecieveBuffer);
					
					/* Get the return error code and error message */
					errorCode = ParseThis.getErrorCode();
					errMsg = ParseThis.getErrorMessage();
				
					/* Get the return values if the call is sucessful */
					if ( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000 )
					{
						sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
										errMsg));
						if (errorCode == 0 || errorCode == 60040) {
																		
						newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
						volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
						volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));						
						volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
						LReplicateType = ParseThis.getValueOf("ReplicateType");
						
						if (LReplicateType !=null && !LReplicateType.equals(""))
						{
							replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
						}
						
						homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));	
						homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
						
						}
					}	
					if (ISPack.CImageServer.IsDebugLogEnabled)
						ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocWithVolBlockCreation = " + "Before returning from NGOISAddDocWithVolBlockCreation" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize> " +
							"<VolBlockId>" + pnVolBlockId + "</VolBlockId>");
		
				}
				catch (Exception e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocWithVolBlockCreation", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				catch (Error e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocWithVolBlockCreation", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				finally
				{
					// -1 is thrown here even though sqlStatus was already filled above.
					if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
						throw new JtsException(errorCode,errMsg);
				}
		
			}
		
		
			
		
		
			/**
			 * Adds a document in a given volume block, sending size, encryption flag, extension
			 * and DocStatus instead of TransactionRequired. Holders fill under the same codes as
			 * in the overload above, and no SMSType is read.
			 */
			public void NGOISAddDocWithVolBlockCreation (String cabinetName,
														short pnVolumeId,
														int pnDocSize,
														String pnUserIndex,
														int pnVolBlockId,
														JPDBInteger newDocIndex,
														JPDBInteger volBlockId,
														JPDBString volBlockPath,
														JPDBInteger docOffset,	
														JPDBString volumeName,				
														JPDBShort volBlockSize, 			
														JPDBChar replicateType,				
														JPDBShort homeSite,					
														JPDBString homeSiteAdd,				
														JPDBShort portId,
														JPDBInteger sqlStatus,
														int actualDocumentSize,
														char isDocumentEncrypted,
														String fileExt,
														JPDBString fileType,
														char DocStatus)
									throws JtsException
			{
				if (ISPack.CImageServer.IsDebugLogEnabled)
					ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocWithVolBlockCreation = " + "After entering NGOISAddDocWithVolBlockCreation" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize> " +
							"<VolBlockId>" + pnVolBlockId + "</VolBlockId>");
							
				String serviceName = new String("NGOISAddDocWithVolBlockCreation");
				
				/* Create an instance of the XMLFileProcessor */
				XMLFileProcessor fileProcessor = new XMLFileProcessor();
				
				/* Create the XML Input Document */
				StringBuilder XMLInput = new StringBuilder();
				XMLInput.append(fileProcessor.CreateInputFile(serviceName));
				
				/* Initialize the output holders */
				int errorCode = 0;
				String errMsg = new String();
				String LReplicateType = null;
				
				NGOGetVersion findVersion= new NGOGetVersion();
				int jtsIsrvrCurrentVersionNo = findVersion.getIsrvrVersionNo();
				
				/* Execute and return holders */
				try
				{
					/* Write the XML Input Document */
					XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));	
					XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));	
					XMLInput.append(fileProcessor.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));	
					XMLInput.append(fileProcessor.WriteValueOf("UserIndex",pnUserIndex));	
					XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
					XMLInput.append(fileProcessor.WriteValueOf("ActualDocumentSize",String.valueOf(actualDocumentSize)));
					XMLInput.append(fileProcessor.WriteValueOf("IsDocumentEncrypted",String.valueOf(isDocumentEncrypted)));
					XMLInput.append(fileProcessor.WriteValueOf("FileExt",String.valueOf(fileExt)));
					XMLInput.append(fileProcessor.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
					XMLInput.append(fileProcessor.WriteValueOf("DocStatus", String.valueOf(DocStatus)));    
					
					XMLInput.append(fileProcessor.CloseInputFile());
					
					/* Write the input document to file */
					fileProcessor.WriteFile(XMLInput.toString());
					/* Connect to the JTS and get the output XML Output doc */
					String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
		
					/* Use the XML parser to parse the output XML Doc */
					XMLParser ParseThis = new XMLParser(RecieveBuffer);
					
					/* Get the return error code and error message */
					errorCode = ParseThis.getErrorCode();
					errMsg = ParseThis.getErrorMessage();
				
					/* Get the return values if the call is sucessful */
					if ( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000 )
					{
						sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
										errMsg));
						if (errorCode == 0 || errorCode == 60040) {
																		
						newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
						volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
						volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
						docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
						volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));						
						volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
						LReplicateType = ParseThis.getValueOf("ReplicateType");
						
						// replicateType is left as passed when the reply value is null or empty.
						if (LReplicateType !=null && !LReplicateType.equals(""))
						{
							replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
						}
						
						homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));	
						homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
						portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
						// fileType is filled only by this overload of the two.
						fileType.copy(new JPDBString(ParseThis.getValueOf("FileType")));
						}
					}	
					if (ISPack.CImageServer.IsDebugLogEnabled)
						ISPack.CImageServer.writeImageServerDebugLog(cabinetName,
							"NGOISAddDocWithVolBlockCreation = " + "Before returning from NGOISAddDocWithVolBlockCreation" +
							":\r\n\t<VolumeId>" + pnVolumeId + "</VolumeId> " +
							"<DocSize>" + pnDocSize + "</DocSize> " +
							"<VolBlockId>" + pnVolBlockId + "</VolBlockId>");
		
				}
				catch (Exception e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDocWithVolBlockCreation", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				catch (Error e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocWithVolBlockCreation", e);
					errorCode = -1000;	
					errMsg = e.toString();
				}
				finally
				{
					// Magnitudes 1 to 1099 throw. Larger codes below 50000 return with holders
					// unchanged.
					if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
						throw new JtsException(errorCode,errMsg);
				}
		
			}

/*
 * Client wrapper for image server services. Each method builds an XML request naming one service,
 * sends it through jtsConnect and copies reply fields into the caller's JPDB holder objects.
 * jtsConnect must be set before any call.
 */
	/**
	 * Adds a document and reports its index, volume block, offset and site details through the
	 * holders. sqlStatus is written only for reply codes 0, -1 or a magnitude of at least 50000,
	 * and the other outputs only for 0 or 60040. Codes of magnitude 1 to 1099 and any local
	 * failure are thrown as JtsException.
	 */
	public void NGOISAddDocWithVolBlockCreation(String pnCabinetName,short pnVolumeId,int pnDocSize,String pnUserIndex,int pnVolBlockId,
												JPDBInteger newDocIndex,JPDBInteger volBlockId,JPDBString volBlockPath,JPDBInteger docOffset,JPDBString volumeName,JPDBShort volBlockSize,
												JPDBChar replicateType,JPDBShort homeSite,JPDBString homeSiteAdd,JPDBShort portId,JPDBInteger sqlStatus,String pnTranFlag
												,int pnActualDocumentSize,char pnIsDocumentEncrypted)throws JtsException
	{
		if(CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:\r\n\t"+"<VolumeId>"+pnVolumeId+"</VolumeId>"+" <DocSize>"+ pnDocSize+"</DocSize>"+" <VolBlockId>"+pnVolBlockId+"</VolBlockId>");
		
		String StrServiceName					= new String("NGOISAddDocWithVolBlockCreation");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		String LReplicateType			= null;

		// This runs before the try, so a failure while getting the version number propagates as it
		// is instead of being turned into code -1000.
		NGOGetVersion objVersion = new NGOGetVersion();
		int jtsIsrvrCurrentVersionNo = objVersion.getIsrvrVersionNo();
		
		try
		{
			//Write CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));
			
			//Writing VolumeId
			XMLInput.append(Objfile.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			
			//Writing DocSize
			XMLInput.append(Objfile.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));
			
			//Writing UserIndex
			XMLInput.append(Objfile.WriteValueOf("UserIndex",pnUserIndex));
			
			//Writing VolBlockId
			XMLInput.append(Objfile.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
			
			XMLInput.append(Objfile.WriteValueOf("TransactionRequired",pnTranFlag));

			XMLInput.append(Objfile.WriteValueOf("ActualDocumentSize",String.valueOf(pnActualDocumentSize)));
			
			XMLInput.append(Objfile.WriteValueOf("IsDocumentEncrypted",String.valueOf(pnIsDocumentEncrypted)));

			XMLInput.append(Objfile.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
			
			
			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());
		
			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();
			
			// Example outcomes: 0 or 60040 fill the outputs and return; 50001 fills sqlStatus alone
			// and returns; -1 fills sqlStatus and then still throws from finally, because its
			// magnitude is below 1100; 1500 or -20000 skip the outputs and return without
			// throwing, leaving every holder unchanged.
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if (nErrorCode == 0 || nErrorCode == 60040) {
				// Fields are copied one by one, so a missing or non-numeric value fails here. The
				// holders copied so far stay updated, the rest keep their old values, and the
				// catch reports the failure as -1000.
				newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
				volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
				volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				// VolBlockSize, SiteId and PortId must fit a short (-32768 to 32767); a larger
				// value fails the parse and ends as code -1000.
				volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
				// Only the first character is kept; a null or empty value leaves replicateType as
				// the caller passed it.
				LReplicateType = ParseThis.getValueOf("ReplicateType");
				if(LReplicateType != null && !LReplicateType.equals(""))
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));

				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
				homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				}
			}
			if(CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:\r\n\t"+"<VolumeId>"+pnVolumeId+"</VolumeId>"+" <DocSize>"+ pnDocSize+"</DocSize>"+" <VolBlockId>"+pnVolBlockId+"</VolBlockId>");
		}
 		catch(Exception ex)
		{
			// Any exception, including parse and cast failures, becomes code -1000 with the
			// exception text as message, so finally rethrows it as JtsException.
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISAddDocWithVolBlockCreation", ex);
			nErrorCode = -1000;
			strErrMsg = ex.toString();
		}
		catch(Error err)
		{
			// Errors are converted the same way, so they also reach the caller only as
			// JtsException with code -1000.
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISAddDocWithVolBlockCreation", err);
			nErrorCode = -1000;
			strErrMsg = err.toString();
		}
		finally
		{
			// Codes between 1 and 1099 in magnitude are reported as exceptions
			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	   return;
	}
	
	/*
	 NGOISGetVersion
	*/

	public void NGOISGetVersion(String pnCabinetName,JPDBInteger buildversion,JPDBInteger SQLStat)throws JtsException
	{
		// Reads the build version into buildversion under the same reply code rules as the other
		// services.
		String StrServiceName					= new String("NGOISGetVersion");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));
			
			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());
			
			Objfile.WriteFile(XMLInput.toString());
		
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();
			
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				SQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				buildversion.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("BuildVersion"))));
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVersion", ex);
			nErrorCode = -1000;
			strErrMsg = ex.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVersion", err);
			nErrorCode = -1000;
			strErrMsg = err.toString();
		}
		finally
		{
			
			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	   return; 	   
	}



	/**
	 * Sends the volume, site, date range and paging inputs as given. The counts and block list are
	 * read only when the code is exactly 0; -1 or a magnitude of 50000 or more sets only
	 * sqlStatus.
	 */
	public void NGOISGetVolBlockListForCompaction(String pnCabinetName, short pnVolumeId, short pnClientSite, String StartDate,String EndDate,	int StartIndex,
	int NoOfRecordsToFetch,JPDBInteger noOfBlocks,JPDBInteger sqlStatus,JPDBInteger noOfRecordsFetched,JPDBInteger totalNoOfRecords,Vector resultSet)
	throws JtsException
	{
		String StrServiceName					= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing VolumeId
			XMLInput.append(Objfile.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));

			//Writing ClientSite
			XMLInput.append(Objfile.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));

			//Writing StartDate
			XMLInput.append(Objfile.WriteValueOf("StartDate",StartDate));

			//Writing EndDate
			XMLInput.append(Objfile.WriteValueOf("EndDate",EndDate));

			//Writing StartIndex
			XMLInput.append(Objfile.WriteValueOf("StartIndex",String.valueOf(StartIndex)));

			//Writing NoOfRecordsToFetch
			XMLInput.append(Objfile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if(nErrorCode == 0)
				{
					noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));

					// The count handed to the parser is NoOfBlocks, not NoOfRecordsFetched.
					Vector temp = ParseThis.getFragmentList(noOfBlocks.value);

					Enumeration info = temp.elements();

					// resultSet is cleared only on code 0, so -1 or a magnitude of 50000 or more
					// leaves its previous contents. If a cast below fails, the vector stays partly
					// filled when -1000 is thrown.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						resultSet.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVolBlockListForCompaction", ex);
			nErrorCode = -1000;
			strErrMsg = ex.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVolBlockListForCompaction", err);
			nErrorCode = -1000;
			strErrMsg = err.toString();
		}
		finally
		{

			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	    return;
	}

	/**
	 * Same as the overload above, but it also sends SortOrder and OrderType to the same service.
	 */
	public void NGOISGetVolBlockListForCompaction(String pnCabinetName, short pnVolumeId, short pnClientSite, String StartDate, String EndDate,	int StartIndex,
	int NoOfRecordsToFetch,int SortOrder,char OrderType,JPDBInteger noOfBlocks,JPDBInteger sqlStatus,JPDBInteger noOfRecordsFetched,JPDBInteger totalNoOfRecords,
	Vector resultSet) throws JtsException
	{
		String StrServiceName					= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing VolumeId
			XMLInput.append(Objfile.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));

			//Writing ClientSite
			XMLInput.append(Objfile.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));

			//Writing StartDate
			XMLInput.append(Objfile.WriteValueOf("StartDate",StartDate));

			//Writing EndDate
			XMLInput.append(Objfile.WriteValueOf("EndDate",EndDate));

			//Writing StartIndex
			XMLInput.append(Objfile.WriteValueOf("StartIndex",String.valueOf(StartIndex)));

			//Writing NoOfRecordsToFetch
			XMLInput.append(Objfile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));

			//Writing SortOrder
			XMLInput.append(Objfile.WriteValueOf("SortOrder",String.valueOf(SortOrder)));

			//Writing OrderType
			XMLInput.append(Objfile.WriteValueOf("OrderType",String.valueOf(OrderType)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if(nErrorCode == 0)
				{
					noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));

					Vector temp = ParseThis.getFragmentList(noOfBlocks.value);

					Enumeration info = temp.elements();

					// As in the overload above, clearing happens only on code 0, and a failed cast
					// leaves the vector partly filled.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						resultSet.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVolBlockListForCompaction", ex);
			nErrorCode = -1000;
			strErrMsg = ex.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVolBlockListForCompaction", err);
			nErrorCode = -1000;
			strErrMsg = err.toString();
		}
		finally
		{

			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	    return; 	   
	}

	/**
	 * sqlStatus follows the usual reply code rule, but the web address and port are written only
	 * on code 0.
	 */
	public void NGOISWebProcessForSite(String pnCabinetName, short pnSiteid,String pnWebAddress, short pnWebPort, short pnWebProcessid,JPDBString oWebAddress,JPDBShort oWebPort,
	JPDBInteger sqlStatus) throws JtsException
	{
		String StrServiceName					= new String("NGOISWebProcessForSite");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing SiteId
			XMLInput.append(Objfile.WriteValueOf("Siteid",String.valueOf(pnSiteid)));

			//Writing pnWebAddress
			XMLInput.append(Objfile.WriteValueOf("WebAddress",pnWebAddress));

			//Writing pnWebPort
			XMLInput.append(Objfile.WriteValueOf("WebPort",String.valueOf(pnWebPort)));

			//Writing pnWebProcessid
			XMLInput.append(Objfile.WriteValueOf("WebProcessid",String.valueOf(pnWebProcessid)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
			}
			if(nErrorCode == 0)
			{
				oWebAddress.copy(new JPDBString(ParseThis.getValueOf("WebAddress")));
				// If this value is null rather than empty, the equals test is false, so
				// Short.parseShort throws and the call ends as code -1000.
				String WebPort=ParseThis.getValueOf("WebPort");
				// An empty port is reported as -1
				if ( "".equals(WebPort) )
					oWebPort.copy(new JPDBShort((short)-1));
				else
					oWebPort.copy(new JPDBShort(Short.parseShort(WebPort)));
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISWebProcessForSite", ex);
			nErrorCode = -1000;
			strErrMsg = ex.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISWebProcessForSite", err);
			nErrorCode = -1000;
			strErrMsg = err.toString();
		}
		finally
		{

			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	   return;
	}

	/**
	 * Fills resultSet with the volumes reported for a site. The count and list are read only on
	 * code 0, and -1 or a magnitude of 50000 or more sets only sqlStatus.
	 */
	public void NGOISGetVolumesInfoForSite(String pnCabinetName, short pnClientSite,
		JPDBInteger sqlStatus,JPDBInteger totalNoOfRecords,Vector resultSet) throws JtsException
	{
		String StrServiceName					= new String("NGOISGetVolumesInfoForSite");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing ClientSite
			XMLInput.append(Objfile.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if(nErrorCode == 0)
				{
					totalNoOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));

					// The count handed to the parser is TotalNoOfRecords.
					Vector temp = ParseThis.getVolumesListforSite(totalNoOfRecords.value);

					Enumeration info = temp.elements();

					// The list is replaced only on code 0; other codes leave the caller's previous
					// entries in place.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						resultSet.addElement((Jdts.DataObject.JPDBISVolumeForSite)info.nextElement());
					}
		}
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVolumesInfoForSite", ex);
			nErrorCode = -1000;
			strErrMsg = ex.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVolumesInfoForSite", err);
			nErrorCode = -1000;
			strErrMsg = err.toString();
		}
		finally
		{
			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
		}
		}
	    return;	    
	}

/*
 * Client-side wrappers for the NGOIS image-server services. Each method builds an XML request,
 * sends it through jtsConnect and copies reply fields into the caller's holder objects, so results
 * come back through the arguments rather than a return value.
 */
        /**
         * Reads one volume block's details for the given volume, client site and block id into the
         * holders passed in.
         */
        public void NGOISGetVolBlockInfo(String cabinetName,short pnVolumeId,short pnClientSite, int pnVolBlockId,JPDBString versionNumber,JPDBShort volBlockHeader ,JPDBShort oldVolumeId,JPDBShort diskId ,JPDBInteger sqlStatus)throws JtsException{
        
        String serviceName = new String("NGOISGetVolBlockInfo");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
         XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
         XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         // The request goes to WriteFile before it is sent, so if WriteFile throws, nothing
         // reaches the server and the call fails with -1000.
         fileProcessor.WriteFile(XMLInput.toString());
        

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         // Only 0, -1 and codes of magnitude 50000 or more are copied into sqlStatus. For example,
         // -1 is recorded and then also thrown by the finally block, -50001 is recorded and not
         // thrown, -500 is thrown without being recorded, and -2000 is neither recorded nor
         // thrown, so the holders keep their old values.
         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           if(errorCode ==0) {
             versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
             // These fields are parsed one at a time. If one fails to parse as a short, the call
             // ends with -1000, but the holders already filled keep their new values.
             volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
             oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
             diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
              
           }
         }
      } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlockInfo", e);
                // -1000 lies inside the 1..1099 band checked in finally, so any local exception
                // always reaches the caller as a JtsException.
                errorCode = -1000;
                // The throwable's toString(), for example
                // "java.lang.NumberFormatException: For input string: "x"", which becomes the
                // exception message.
                errMsg = e.toString();
            }catch(Error e){
                // Errors such as OutOfMemoryError are also caught and converted to JtsException
                // -1000 instead of propagating unchanged.
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockInfo", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            // Throws only when 0 < |errorCode| < 1100. Because both catch blocks swallow
            // everything, this is the only exception a caller sees. Math.abs(Integer.MIN_VALUE)
            // stays negative, so that code neither throws here nor passes the >= 50000 test.
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        
     
  
    /**
     * Fetches total and free size lists with their record counts. The lists and counts are read
     * only on code 0.
     */
    public void NGOISGetPreCompactionInfo(String cabinetName, JPDBInteger sqlStatus, 
        Vector TotalSize, Vector FreeSize, JPDBInteger RecTotalSize, JPDBInteger RecFreeSize)
                    throws JtsException{
        String serviceName = new String("NGOISGetPreCompactionInfo");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();
        int NoOfRecordsforTotalSize = 0;
        int NoOfRecordsforFreeSize = 0;
        
    try{
        XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));                
        XMLInput.append(fileProcessor.CloseInputFile());
        fileProcessor.WriteFile(XMLInput.toString());
        

            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
            errorCode = ParseThis.getErrorCode();

            errMsg = ParseThis.getErrorMessage();
            if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000))
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
            if(errorCode == 0){
                NoOfRecordsforTotalSize = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsforTotalSize"));
                RecTotalSize.copy(new JPDBInteger(NoOfRecordsforTotalSize));
                Vector temp = ParseThis.getSiteVolumeTotalSize(NoOfRecordsforTotalSize);
                Enumeration info = temp.elements();
                // The vector is cleared only after the parser has returned the new list, so a
                // parse failure leaves the caller's previous contents in place. If the free-size
                // part fails, TotalSize is already replaced while FreeSize is not.
                TotalSize.removeAllElements();
                while (info.hasMoreElements()){
                    // An element of any other type raises ClassCastException, which is reported as
                    // -1000.
                    TotalSize.addElement((JPDBISReplicateDoc) info.nextElement());
                }
                NoOfRecordsforFreeSize = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsforFreeSize"));
                RecFreeSize.copy(new JPDBInteger(NoOfRecordsforFreeSize));
                temp = ParseThis.getSiteVolumeFreeSize(NoOfRecordsforFreeSize);
                info = temp.elements();
                FreeSize.removeAllElements();
                while (info.hasMoreElements()){
                    FreeSize.addElement((JPDBISReplicateDoc) info.nextElement());
                }            
            }else{
                // The finally block still runs after this return, so a code in 1..1099 is thrown,
                // while other nonzero codes return with the size outputs unchanged.
                return;
            }
        
         } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetPreCompactionInfo", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetPreCompactionInfo", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
            }
      }
      
      
       /**
        * Fetches fragment records for a volume, client site and date range. The start and end
        * dates are sent as plain strings without any check.
        */
       public void NGOISFetchAuditReport(String cabinetName,short pnVolumeId,short pnClientSite,String pnStartDate,
                    String pnEndDate,JPDBInteger sqlStatus,JPDBInteger noOfRecords,Vector resultSet)throws JtsException{
    
        String serviceName = new String("NGOISFetchAuditReport");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
         XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
         XMLInput.append(fileProcessor.WriteValueOf("StartDate",pnStartDate));
         XMLInput.append(fileProcessor.WriteValueOf("EndDate",pnEndDate));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           if(errorCode ==0){
                // The count is stored first and then used as the record count for the list. If
                // reading the list fails, noOfRecords holds the new count while resultSet keeps
                // its old contents.
                noOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("countFragment"))));                                                  
                 Vector temp = ParseThis.getCompFragmentList(noOfRecords.value);
                 Enumeration info = temp.elements();
                 resultSet.removeAllElements();
                 while (info.hasMoreElements()) {
                     resultSet.addElement((JPDBFragmentComp) info.nextElement());
                 }
             }  
        }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISFetchAuditReport", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISFetchAuditReport", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
      
            
    
      /**
       * Retrieves the access key and secret for a site. The holders are filled for codes -1 and
       * |code| >= 50000 too, with whatever the reply carries in those fields.
       */
      public void NGOISGetAS3Credentials(String cabinetName,int siteId,JPDBString strAcessKey,JPDBString strSecK,JPDBInteger oSQLStat)throws JtsException{

        String serviceName = new String("NGOISGetAS3Credentials");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(siteId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           strAcessKey.copy(new JPDBString(ParseThis.getValueOf("AccessKey")));
           strSecK.copy(new JPDBString(ParseThis.getValueOf("Password")));
           // The status is written last, so if an earlier copy throws, oSQLStat is left unchanged
           // even though some credential holders may already be filled.
           oSQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
         }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetAS3Credentials", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetAS3Credentials", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        
        
      
     
    
      /**
       * Same flow as the other credential methods, returning namespace, user name and password;
       * the status is written after the three fields.
       */
      public void NGOISGetHCPCredentials(String cabinetName,int siteId,JPDBString strNameSpace,JPDBString strUserName,
                JPDBString strPassword,JPDBInteger oSQLStat)throws JtsException{

        String serviceName = new String("NGOISGetHCPCredentials");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(siteId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           strNameSpace.copy(new JPDBString(ParseThis.getValueOf("HCPNameSpace")));
           strUserName.copy(new JPDBString(ParseThis.getValueOf("UserName")));
           strPassword.copy(new JPDBString(ParseThis.getValueOf("Password")));
           oSQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
         }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetHCPCredentials", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetHCPCredentials", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        
      
        
      
        /**
         * Same flow as the other credential methods, returning account name, key and protocol; the
         * status is written after the three fields.
         */
        public void NGOISGetAzureCredentials(String cabinetName,int siteId,JPDBString strAccountName,JPDBString strAccountKey,
                   JPDBString strProtocol,JPDBInteger oSQLStat)throws JtsException{

        String serviceName = new String("NGOISGetAzureCredentials");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(siteId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           strAccountName.copy(new JPDBString(ParseThis.getValueOf("AccountName")));
           strAccountKey.copy(new JPDBString(ParseThis.getValueOf("AccountKey")));
           strProtocol.copy(new JPDBString(ParseThis.getValueOf("Protocol")));
           oSQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
         }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetAzureCredentials", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetAzureCredentials", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        /**
         * The three NGOISGetSMSClientDetails overloads send the same request and differ only in
         * which reply fields they copy out. fetchAllDetails is sent as its single character.
         */
        public void NGOISGetSMSClientDetails(String cabinetName,short pnSiteId,char fetchAllDetails,JPDBInteger sqlStatus,JPDBString SMSTypeXML)throws JtsException{
        
        String serviceName = new String("NGOISGetSMSClientDetails");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInput = new StringBuffer();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
         XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails",String.valueOf(fetchAllDetails)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           // An empty string is passed as getValueOf's second argument for this field.
           SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));  
        }
        } catch(Exception e){
                // Log entries from all three overloads are tagged "NGOISCheckSite", so look for
                // them under that name.
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCheckSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISCheckSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
       /**
        * Adds SMSType to the first overload's outputs.
        */
       public void NGOISGetSMSClientDetails(String cabinetName,short pnSiteId,char fetchAllDetails,JPDBInteger sqlStatus,JPDBString SMSTypeXML,JPDBString SMSType)throws JtsException{
        
        String serviceName = new String("NGOISGetSMSClientDetails");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInput = new StringBuffer();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
         XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails",String.valueOf(fetchAllDetails)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));      
           // This field uses "1" as getValueOf's second argument, where the other fields use an
           // empty string.
           SMSType.copy(new JPDBString(ParseThis.getValueOf("SMSType","1"))); 
        }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCheckSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISCheckSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        } 
        
        /**
         * Adds roleBasedAccess and region to the first overload's outputs. Both use an empty
         * string as getValueOf's second argument.
         */
        public void NGOISGetSMSClientDetails(String cabinetName,short pnSiteId,char fetchAllDetails,JPDBInteger sqlStatus,JPDBString SMSTypeXML,
                                    JPDBString roleBasedAccess,JPDBString region)throws JtsException{
        
        String serviceName = new String("NGOISGetSMSClientDetails");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInput = new StringBuffer();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
         XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails",String.valueOf(fetchAllDetails)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));      
           roleBasedAccess.copy(new JPDBString(ParseThis.getValueOf("RoleBasedAccess",""))); 
           region.copy(new JPDBString(ParseThis.getValueOf("Region","")));
        }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCheckSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISCheckSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        } 

/*
 * Client-side wrappers that each build one XML request, send it through jtsConnect and copy the
 * parsed reply into the caller's holder objects. Every method follows the same status rule.
 * Replies with code 0, -1 or a magnitude of 50000 or more fill the outputs. Any code whose
 * magnitude lies between 1 and 1099 is rethrown as JtsException. Other codes, such as 1100 to
 * 49999 in magnitude, leave the outputs untouched and return without an exception.
 */
	/* NGOValidateUserForSession */
	public void NGOValidateUserForSession(String cabinetName, String UserDBId, String Psw, JPDBInteger sqlStatus, JPDBString Status)
	throws JtsException
	{
		
		// Checks a user's session in a cabinet and returns the server's Status text. A reply with
		// code -1 fills sqlStatus and Status and then still throws, because its magnitude of 1
		// falls in the rethrow range.
		String serviceName = new String("NGOValidateUserForSession");    //Name of the function for which we want to create XML file.
		String RecieveBuffer = null;
		XMLParser ParseThis  = null;
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
		String errMsg = new String();
		
		
		try {	
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("UserDBId",UserDBId));
			// String.valueOf turns a null password into the text "null" rather than failing.
			XMLInput.append(fileProcessor.WriteValueOf("Password",String.valueOf(Psw)));
			XMLInput.append(fileProcessor.CloseInputFile());
			// The request is written out before it is sent, so if WriteFile throws, nothing
			// reaches the server.
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
		
			// Only these codes copy reply values. For example, -1 and -50001 fill the outputs,
			// while -2000 neither fills them nor throws.
			if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
				
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
					
				// A reply without a Status element yields an empty string.
				Status.copy(new JPDBString(ParseThis.getValueOf("Status","")));	
				
			}
			
		}catch (Exception e)
	     {
			// Errors are caught as well as exceptions, so any failure inside the try, an Error
			// included, becomes code -1000.
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOValidateUserForSession", e);
	         errorCode =-1000;
	         errMsg = e.toString();
	     }
	     catch (Error e)
	     {
	    	CImageServer.writeErrorLog(cabinetName, "Error in NGOValidateUserForSession", e);
	         errorCode =-1000;
	         errMsg = e.toString();
	     }
		finally
	     {
	        // The -1000 set by the catches falls inside this range, so a failure inside the try
	        // always reaches the caller as a JtsException.
	        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
	            throw new JtsException(errorCode,errMsg);
	     }
		
	}
	
	/**
	 * Same request as the overload above with an AccessDetails element added after Password. The
	 * status rule is identical.
	 */
	public void NGOValidateUserForSession(String cabinetName, String UserDBId, String Password, JPDBInteger sqlStatus, JPDBString Status, String accessDetails)
			throws JtsException
	{
		
		String serviceName = new String("NGOValidateUserForSession");    //Name of the function for which we want to create XML file.
		String RecieveBuffer = null;
		XMLParser ParseThis  = null;
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
		String errMsg = new String();
		
		
		try {	
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("UserDBId",UserDBId));
			XMLInput.append(fileProcessor.WriteValueOf("Password",String.valueOf(Password)));
			XMLInput.append(fileProcessor.WriteValueOf("AccessDetails",accessDetails));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
		
			if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
				
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
					
				Status.copy(new JPDBString(ParseThis.getValueOf("Status","")));	
				
			}
			
		}catch (Exception e)
	     {
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOValidateUserForSession", e);
	         errorCode =-1000;
	         errMsg = e.toString();
	     }
	     catch (Error e)
	     {
	    	CImageServer.writeErrorLog(cabinetName, "Error in NGOValidateUserForSession", e);
	         errorCode =-1000;
	         errMsg = e.toString();
	     }
		finally
	     {
	        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
	            throw new JtsException(errorCode,errMsg);
	     }
		
	}
	
	/**
	 * Fetches one page of document index entries for a volume block. batchSize becomes
	 * NoOfRecordsToFetch. On code 0 the counts and resultSet are replaced from the reply.
	 */
	public void NGOISGetDocListForVolBlock( String cabinetName, short pnVolumeId, JPDBInteger pnVolBlockId, short siteId, String UserDbId, 
			                                int batchSize, String orderBy, int lastDocId, JPDBInteger noOfDocs, JPDBInteger noOfRecordsFetched,JPDBInteger totalNoOfRecords, JPDBInteger sqlStatus, Vector resultSet) 
	throws JtsException
	{
			
			String serviceName = new String("NGOISGetDocListForVolBlock");    //Name of the function for which we want to create XML file.
			String RecieveBuffer = null;
			XMLParser ParseThis  = null;
			XMLFileProcessor fileProcessor = new XMLFileProcessor();
			StringBuilder XMLInput = new StringBuilder();
			XMLInput.append(fileProcessor.CreateInputFile(serviceName));
			int errorCode=0;
			String errMsg = new String();
			
			try {	
				XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
				XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
				XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex",String.valueOf(pnVolBlockId)));
				XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(siteId)));
				XMLInput.append(fileProcessor.WriteValueOf("UserDbId",UserDbId));
				XMLInput.append(fileProcessor.WriteValueOf("OrderBy",orderBy));
				// A negative lastDocId leaves the LastDocId element out of the request entirely.
				if(lastDocId >= 0)
				XMLInput.append(fileProcessor.WriteValueOf("LastDocId",String.valueOf(lastDocId)));
				XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(batchSize)));
				
				XMLInput.append(fileProcessor.CloseInputFile());
				fileProcessor.WriteFile(XMLInput.toString());
				RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
				ParseThis = new XMLParser(RecieveBuffer);
				errorCode = ParseThis.getErrorCode();
				errMsg = ParseThis.getErrorMessage();
			
				if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
					
					// sqlStatus is set for every accepted code, before the counts are parsed. A
					// missing or non-numeric count therefore makes the method throw with sqlStatus
					// already showing success. The counts and resultSet are filled only on code 0.
					sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
					if(errorCode == 0) {
					
	                noOfDocs.value = Integer.parseInt(ParseThis.getValueOf("NoOfDocuments"));
	                
	                noOfRecordsFetched.value = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"));
	                totalNoOfRecords.value = Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"));
	                
	                // The list size comes from NoOfDocuments, not from NoOfRecordsFetched.
	                Vector temp = ParseThis.getISDocIndexSizeList(noOfDocs.value);
	                Enumeration info = temp.elements();
	                // resultSet is cleared only after the counts and list were parsed, so a
	                // failure up to here leaves the caller's previous contents in place. A failed
	                // cast below leaves it partly filled.
	                resultSet.removeAllElements();
	                while( info.hasMoreElements() ) {
	                             //copy the parsed document index list into the caller's vector
	                    resultSet.addElement((JPDBISDoc) info.nextElement());
	                }
					}
                }
			}catch (Exception e)
		     {
				CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocListForVolBlock", e);
		         errorCode =-1000;
		         errMsg = e.toString();
		     }
			catch (Error e)
		     {
				CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocListForVolBlock", e);
		         errorCode =-1000;
		         errMsg = e.toString();
		     }
		     finally
		     {
		        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
		            throw new JtsException(errorCode,errMsg);
		     }	
	}
	
	/**
	 * Registers the given documents as eligible for a move from the source to the destination
	 * volume. Only sqlStatus is returned.
	 */
	public void NGOISAddEligibleDocumentForMove( String cabinetName, short sourceVolumeId, short sourcesiteId, JPDBInteger sourceVolBlockId,
			                                     short destinationVolumeId, short destinationSiteId, Vector eligileDocList, String UserDbId, 
			                                     String scheduledTime, JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISAddEligibleDocumentForMove");    //Name of the function for which we want to create XML file.
		String RecieveBuffer = null;
		XMLParser ParseThis  = null;
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
		String errMsg = new String();
		
	try {	
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SourceVolumeId",String.valueOf(sourceVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("SourceVolBlock",String.valueOf(sourceVolBlockId)));
			XMLInput.append(fileProcessor.WriteValueOf("SourceSiteId",String.valueOf(sourcesiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("DestinationVolumeId",String.valueOf(destinationVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DestinationSiteId",String.valueOf(destinationSiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("UserDbId",UserDbId));
			XMLInput.append(fileProcessor.WriteValueOf("ScheduledTime",scheduledTime));
			// The document list is written after the scalar fields, just before the closing
			// element.
			XMLInput.append(fileProcessor.WriteEligibleDocList(eligileDocList));
			
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
					
			if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
				
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				
			}
		}catch (Exception e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddEligibleDocumentForMove", e);
			 errorCode =-1000;
	         errMsg = e.toString();
		  }
		catch (Error e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddEligibleDocumentForMove", e);
			 errorCode =-1000;
	         errMsg = e.toString();
		  }
		finally
		  {
	        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
	            throw new JtsException(errorCode,errMsg);
		  }
	}
	
	/**
	 * Sends NGOISCreateMigrationReportData for one source volume block with
	 * TotalDocCountUpdateFlag set to N.
	 */
	public void NGOISCreateMigrationReportForVolBlockStatus( String cabinetName, String reportType, short sourceVolumeId, short sourcesiteId, JPDBInteger sourceVolBlockId,
                                                            short destinationVolumeId, short destinationSiteId, String UserDbId, 
                                                            String scheduledTime, String schedulerStartTime, int serviceId, JPDBInteger sqlStatus)
			throws JtsException
	{
		String serviceName = new String("NGOISCreateMigrationReportData");    //Name of the function for which we want to create XML file.
		String RecieveBuffer = null;
		XMLParser ParseThis  = null;
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
		String errMsg = new String();
			
		try {	
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("ReportType",reportType));
			XMLInput.append(fileProcessor.WriteValueOf("SourceVolumeId",String.valueOf(sourceVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("SourceVolBlock",String.valueOf(sourceVolBlockId)));
			XMLInput.append(fileProcessor.WriteValueOf("SourceSiteId",String.valueOf(sourcesiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("DestinationVolumeId",String.valueOf(destinationVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DestinationSiteId",String.valueOf(destinationSiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("UserDbId",UserDbId));
			XMLInput.append(fileProcessor.WriteValueOf("ScheduledTime",scheduledTime));
			XMLInput.append(fileProcessor.WriteValueOf("SchedulerStartTime",schedulerStartTime));
			// Apart from SourceVolBlock, this flag is the only difference between the block report
			// and the total-eligible report. It is N here and Y there.
			XMLInput.append(fileProcessor.WriteValueOf("TotalDocCountUpdateFlag","N"));
			XMLInput.append(fileProcessor.WriteValueOf("ServiceId",String.valueOf(serviceId)));
									
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
				
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				
			}
		}catch (Exception e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateMigrationReportData", e);
			 errorCode =-1000;
	         errMsg = e.toString();
		  }
		catch (Error e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateMigrationReportData", e);
			 errorCode =-1000;
	         errMsg = e.toString();
		  }
		finally
		  {
	        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
	            throw new JtsException(errorCode,errMsg);
		  }
	}
	
	/**
	 * Uses the same service as the block report, but sends no SourceVolBlock and sets
	 * TotalDocCountUpdateFlag to Y.
	 */
	public void NGOISCreateMigrationReportForTotalEligibleDocuments( String cabinetName, String reportType, short sourceVolumeId, short sourcesiteId, 
            short destinationVolumeId, short destinationSiteId, String UserDbId, 
            String scheduledTime, String schedulerStartTime, int serviceId, JPDBInteger sqlStatus)
throws JtsException
	{
		String serviceName = new String("NGOISCreateMigrationReportData");    //Name of the function for which we want to create XML file.
		String RecieveBuffer = null;
		XMLParser ParseThis  = null;
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
		String errMsg = new String();
			
		try {	
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("ReportType",reportType));
			XMLInput.append(fileProcessor.WriteValueOf("SourceVolumeId",String.valueOf(sourceVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("SourceSiteId",String.valueOf(sourcesiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("DestinationVolumeId",String.valueOf(destinationVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("DestinationSiteId",String.valueOf(destinationSiteId)));
			XMLInput.append(fileProcessor.WriteValueOf("UserDbId",UserDbId));
			XMLInput.append(fileProcessor.WriteValueOf("ScheduledTime",scheduledTime));
			XMLInput.append(fileProcessor.WriteValueOf("SchedulerStartTime",schedulerStartTime));
			XMLInput.append(fileProcessor.WriteValueOf("TotalDocCountUpdateFlag","Y"));
			XMLInput.append(fileProcessor.WriteValueOf("ServiceId",String.valueOf(serviceId)));
									
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
	         if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
			
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				
			}	
		}catch (Exception e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateMigrationReportData", e);
			 errorCode =-1000;
	         errMsg = e.toString();
		  }
		catch (Error e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateMigrationReportData", e);
			 errorCode =-1000;
	         errMsg = e.toString();
		  }
		finally
		  {
	        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
	            throw new JtsException(errorCode,errMsg);
		  }
	}
	
	/**
	 * Fetches one page of documents eligible for a move between the given source and destination.
	 * As in NGOISGetDocListForVolBlock, the counts and list are filled only on code 0, and resultSet is
	 * cleared only after the reply's counts and list were parsed.
	 */
	public void NGOISGetEligibleDocumentForMove( String cabinetName, short sourceVolumeId, short sourcesiteId, JPDBInteger sourceVolBlockId,
                                                short destinationVolumeId, short destinationSiteId, String UserDbId, 
                                                int batchSize, String orderBy, int lastId, 
                                                JPDBInteger sqlStatus, JPDBInteger noOfRecordsFetched,
                                                JPDBInteger totalNoOfRecords, Vector resultSet) 
	throws JtsException
	{
			
			String serviceName = new String("NGOISGetEligibleDocumentForMove");    //Name of the function for which we want to create XML file.
			String RecieveBuffer = null;
			XMLParser ParseThis  = null;
			XMLFileProcessor fileProcessor = new XMLFileProcessor();
			StringBuilder XMLInput = new StringBuilder();
			XMLInput.append(fileProcessor.CreateInputFile(serviceName));
			int errorCode=0;
			String errMsg = new String();
			
			try {	
				XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
				XMLInput.append(fileProcessor.WriteValueOf("SourceVolumeId",String.valueOf(sourceVolumeId)));
				XMLInput.append(fileProcessor.WriteValueOf("SourceSiteId",String.valueOf(sourcesiteId)));
				XMLInput.append(fileProcessor.WriteValueOf("SourceVolBlock",String.valueOf(sourceVolBlockId)));
				XMLInput.append(fileProcessor.WriteValueOf("DestinationVolumeId", String.valueOf(destinationVolumeId)));
				XMLInput.append(fileProcessor.WriteValueOf("DestinationSiteId",String.valueOf(destinationSiteId)));
				XMLInput.append(fileProcessor.WriteValueOf("UserDbId",UserDbId));
				XMLInput.append(fileProcessor.WriteValueOf("OrderBy",orderBy));
				// Always N, so this call never asks for the volume block list.
				XMLInput.append(fileProcessor.WriteValueOf("FetchVolBlockListFlag","N"));
				// A negative lastId leaves the LastId element out of the request.
				if(lastId >= 0)
				XMLInput.append(fileProcessor.WriteValueOf("LastId",String.valueOf(lastId)));
				XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch",String.valueOf(batchSize)));
				
				XMLInput.append(fileProcessor.CloseInputFile());
				fileProcessor.WriteFile(XMLInput.toString());
				RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
				ParseThis = new XMLParser(RecieveBuffer);
				errorCode = ParseThis.getErrorCode();
				errMsg = ParseThis.getErrorMessage();
			
				if(errorCode==0 || errorCode==-1 || Math.abs(errorCode) >= 50000) {
					
					sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
					if(errorCode == 0) {
	                
	                noOfRecordsFetched.value = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"));
	                totalNoOfRecords.value = Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"));
	                
	                // Here the list size is taken from NoOfRecordsFetched, unlike the document
	                // list call, which uses NoOfDocuments.
	                Vector temp = ParseThis.getMoveDocList(noOfRecordsFetched.value);
	                Enumeration info = temp.elements();
	                resultSet.removeAllElements();
	                while( info.hasMoreElements() ) {
	                             //copy the parsed move document list into the caller's vector
	                    resultSet.addElement((JPDBMoveDoc) info.nextElement());
	                }
					}
                }
			}catch (Exception e)
		     {
				CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetEligibleDocumentForMove", e);
		         errorCode =-1000;
		         errMsg = e.toString();
		     }
			catch (Error e)
		     {
				CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetEligibleDocumentForMove", e);
		         errorCode =-1000;
		         errMsg = e.toString();
		     }
		     finally
		     {
		        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
		            throw new JtsException(errorCode,errMsg);
		     }		
	}

/*
 * Service calls that build an XML request, send it over the connection, parse the reply
 * and copy the results into the caller's output holders, raising a JtsException on a
 * failed code.
 */
    /**
     * Fetches one batch of entries eligible for a move between the given source and destination
     * volumes and sites. It fills sqlStatus, and on code 0 both counts and resultSet.
     */
    public void NGOISGetEligibleVolBlockListForMove(String cabinetName, short sourceVolumeId, short sourcesiteId, short destinationVolumeId, short destinationSiteId, String UserDbId, int batchSize, String orderBy, int lastId, JPDBInteger sqlStatus, JPDBInteger noOfRecordsFetched, JPDBInteger totalNoOfRecords, Vector resultSet) throws JtsException {

            // The request targets NGOISGetEligibleDocumentForMove, not a service named after this
            // method. FetchVolBlockListFlag is always sent as Y.
            String serviceName = new String("NGOISGetEligibleDocumentForMove");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuilder XMLInput = new StringBuilder();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SourceVolumeId", String.valueOf(sourceVolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("SourceSiteId", String.valueOf(sourcesiteId)));
                XMLInput.append(fileProcessor.WriteValueOf("DestinationVolumeId", String.valueOf(destinationVolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("DestinationSiteId", String.valueOf(destinationSiteId)));
                XMLInput.append(fileProcessor.WriteValueOf("UserDbId", UserDbId));
                XMLInput.append(fileProcessor.WriteValueOf("OrderBy", orderBy));
                XMLInput.append(fileProcessor.WriteValueOf("FetchVolBlockListFlag", "Y"));
                // A negative lastId leaves LastId out of the request entirely. Pass a
                // non-negative id to send it as the paging position.
                if (lastId >= 0) {
                    XMLInput.append(fileProcessor.WriteValueOf("LastId", String.valueOf(lastId)));
                }
                XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(batchSize)));
                XMLInput.append(fileProcessor.CloseInputFile());

                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                // Codes 0, -1 and those of magnitude 50000 or more count as a usable reply and
                // fill sqlStatus. Only code 0 goes on to copy the counts and rows.
                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    if (errorCode == 0) {
                        // A count that does not parse as an int makes parseInt throw. That is
                        // reported as code -1000, after sqlStatus has already been updated.
                        noOfRecordsFetched.value = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"));
                        totalNoOfRecords.value = Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"));

                        // The fetched count is passed to the parser as the number of entries to
                        // read from the reply.
                        Vector temp = ParseThis.getEligibleVolBlockListForMigration(noOfRecordsFetched.value);
                        Enumeration info = temp.elements();
                        // The caller's vector is cleared only here, on code 0, and on any other
                        // outcome keeps its previous rows. Every returned element must be a
                        // JPDBInteger, or the cast fails and the call ends with -1000.
                        resultSet.removeAllElements();
                        while (info.hasMoreElements()) {
                            JPDBInteger datalist = (JPDBInteger) info.nextElement();
                            resultSet.addElement(datalist);
                        }
                    }
                }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetEligibleDocumentForMove", e);
                errorCode = -1000;
                errMsg = e.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetEligibleDocumentForMove", e);
                errorCode = -1000;
                errMsg = e.toString();
            } finally {
                // Only codes with a magnitude from 1 to 1099 throw, and the -1000 set by the
                // catches falls in that range. A server code of -1 fills the outputs above and
                // still throws. Codes of 0 or of magnitude 50000 and up return normally. Codes
                // such as 1500 or -20000 return without throwing and without touching any output.
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }
        /**
         * Sends the migration status for one image, and sqlStatus is the only output.
         */
        public void NGOISUpdateMigrationDocStatus(String cabinetName, short pnVolumeId, JPDBInteger pnVolBlockId, short siteId, int docIndex, String migrationStatus, String UserDbId, JPDBInteger sqlStatus) throws JtsException {

            String serviceName = new String("NGOISUpdateMigrationDocStatus");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuilder XMLInput = new StringBuilder();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex", String.valueOf(pnVolBlockId)));
                XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(siteId)));
                XMLInput.append(fileProcessor.WriteValueOf("UserDbId", UserDbId));
                XMLInput.append(fileProcessor.WriteValueOf("MigrationStatus", migrationStatus));
                XMLInput.append(fileProcessor.WriteValueOf("ImageIndex", String.valueOf(docIndex)));

                XMLInput.append(fileProcessor.CloseInputFile());

                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISUpdateMigrationDocStatus", e);
                errorCode = -1000;
                errMsg = e.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISUpdateMigrationDocStatus", e);
                errorCode = -1000;
                errMsg = e.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

        /**
         * Registers a site and returns the id from the reply in siteId, or -1 when the reply
         * carries none.
         */
        public void NGOISRegisterSite(String cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String SMSTypeXML, char roleBasedAccess, String region, String vPCEndpoint) throws JtsException {

            String serviceName = new String("NGOISRegisterSite");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
                XMLInput.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
                XMLInput.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
                XMLInput.append(fileProcessor.WriteValueOf( "SMSType", String.valueOf( SMSType )));
                // Both branches send the same three tags, and SMSTypeXML is added only when
                // roleBasedAccess is not 'Y'. A null region or vPCEndpoint is sent as the text
                // "null" by String.valueOf.
                if( roleBasedAccess == 'Y' )
                {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf(vPCEndpoint ) ) );
                } else {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf( vPCEndpoint ) ) );

                    XMLInput.append(fileProcessor.WriteValueOf( "SMSTypeXML", SMSTypeXML)); }
                XMLInput.append(fileProcessor.CloseInputFile());

                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    String strSiteId = ParseThis.getValueOf("SiteId");
                    // A missing or empty SiteId becomes -1 rather than failing parseShort.
                    // Non-numeric text or a value outside the short range still throws and ends as
                    // code -1000, with sqlStatus already set.
                    if((strSiteId == null) || strSiteId.isEmpty()){
                        strSiteId = "-1";
                     }
                    siteId.copy (new JPDBShort(Short.parseShort(strSiteId)));
                }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRegisterSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISRegisterSite", e);
                errorCode = -1000;
                errMsg = e.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

        /**
         * this API is called to change the Property of Site in server end
         */

        public void NGOISChangeSiteProperty(String cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, short siteId, JPDBInteger sqlStatus, Vector resultSet, short SMSType, String SMSTypeXML, char roleBasedAccess, String region, String vPCEndpoint) throws JtsException {

            String serviceName = new String("NGOISChangeSiteProperty");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();
            int NoOfSites = 1;

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
                XMLInput.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
                XMLInput.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteId", "" + siteId));
                XMLInput.append(fileProcessor.WriteValueOf( "SMSType", String.valueOf( SMSType )));
                // As in NGOISRegisterSite, SMSTypeXML is sent only when roleBasedAccess is not
                // 'Y', and the other three tags are sent either way.
                if( roleBasedAccess == 'Y' )
                {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf(vPCEndpoint ) ) );
                } else {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf( vPCEndpoint ) ) );

                    XMLInput.append(fileProcessor.WriteValueOf( "SMSTypeXML", SMSTypeXML)); }
                XMLInput.append(fileProcessor.CloseInputFile());
                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    // Here sqlStatus is copied for -1 and 50000+ codes too, while the address list
                    // is refreshed only on code 0.
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    if (errorCode == 0) {

                        JPDBInteger noOfSitesFnd = new JPDBInteger(NoOfSites);
                        Vector temp;

                        // NoOfSites never changes from 1, so the parser is asked for one address.
                        // Each element must be a JPDBISAddress, or the cast fails with -1000, and
                        // resultSet is left as it was on any code other than 0.
                        temp = ParseThis.getISAddressList((short) noOfSitesFnd.value, -1);
                        Enumeration info = temp.elements();
                        resultSet.removeAllElements();
                        while (info.hasMoreElements()) {
                            JPDBISAddress datalist = (JPDBISAddress) info.nextElement();
                            resultSet.addElement(datalist);

                        }
                    }
                }

            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                errMsg = e.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                errMsg = e.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }


        /**
         * Reads the SMS client settings of one site into the four string holders.
         */
        public void NGOISGetSMSClientDetails(String cabinetName, short pnSiteId, char fetchAllDetails, JPDBInteger sqlStatus, JPDBString SMSTypeXML, JPDBString roleBasedAccess, JPDBString region, JPDBString vPCEndpoint) throws JtsException {

            String serviceName = new String("NGOISGetSMSClientDetails");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
                XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails", String.valueOf(fetchAllDetails)));
                XMLInput.append(fileProcessor.CloseInputFile());
                fileProcessor.WriteFile(XMLInput.toString());

                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    // On an accepted code all four holders are overwritten, with "" passed as the
                    // fallback value to getValueOf.
                    SMSTypeXML.copy (new JPDBString(ParseThis.getValueOf("SMSTypeXML", "")));
                    roleBasedAccess.copy (new JPDBString (ParseThis.getValueOf("RoleBasedAccess", "")));
                    region.copy (new JPDBString (ParseThis.getValueOf("Region", "")));
                    vPCEndpoint.copy (new JPDBString (ParseThis.getValueOf("VPCEndpoint", "")));

                 }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetSMSClientDetails", e);
                errorCode = -1000;
                errMsg = e.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetSMSClientDetails", e);
                errorCode = -1000;
                errMsg = e.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

        /**
         * This function is used to change the document status
         * @param CabinetName
         * @param VolumeId
         * @param oHomeSite
         * @param DocIndex
         * @param DocStatus
         * @param UserDbId
         * @param NewIsIndex
         * @throws JtsException 
         */

        public void NGOISChangeDocStatus(String CabinetName, short VolumeId, JPDBShort oHomeSite, int DocIndex, char DocStatus, int UserDbId, JPISIsIndex NewIsIndex) throws JtsException {

            String serviceName = new String("NGOISChangeDocStatus");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();
            int NoOfSites = 1;

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", CabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("VolumeId",String.valueOf(VolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("DocIndex",String.valueOf(DocIndex)));
                XMLInput.append(fileProcessor.WriteValueOf("DocStatus",""+DocStatus));
                XMLInput.append(fileProcessor.WriteValueOf("UserDbId",String.valueOf(UserDbId)));
                // oHomeSite is read before the request is sent. A null holder ends the call with
                // code -1000 and nothing is sent.
                XMLInput.append(fileProcessor.WriteValueOf("oHomeSite", String.valueOf(oHomeSite.value)));
                XMLInput.append(fileProcessor.CloseInputFile());
                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                // This call reports the server code through NewIsIndex.m_status, not a status
                // holder. It is "0" for 0, -1 or magnitude 50000 and up, and otherwise the code as
                // text, so 2000 gives "2000". A code such as 500 is stored here and then also
                // thrown from the finally block.
                if (errorCode != 0 && errorCode != -1 && Math.abs(errorCode) < 50000) {
                    NewIsIndex.m_status = "" + errorCode;
                } else {
                    NewIsIndex.m_status = "0";
                }

            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(CabinetName, "Exception in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                errMsg = e.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(CabinetName, "Error in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                errMsg = e.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }
}
