package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client calls for the image server. Each method builds an XML request named after itself and
 * sends it through jtsConnect. It then maps the reply's error code onto sqlStatus or a
 * JtsException, following the rules noted in NGOISRecoverSite.
 */
public class JtsImgSrvr
{	
	/**
	 * This charset name is passed with every request to execute. "ISO8859_1" is the Java name for
	 * ISO-8859-1.
	 */
	private String JTSEncoding 	= "ISO8859_1";
	/**
	 * Must be set before any call. While it is null, execute throws NullPointerException, which
	 * each method turns into JtsException -1000.
	 */
	public JtsConnection jtsConnect=null;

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
			StringBuilder str		= new StringBuilder();
			// errMsg becomes e.toString(), which is the class name followed by ": " and the
			// message when there is one.
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		// Errors such as OutOfMemoryError take the same path and also surface as JtsException
    		// -1000.
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISRecoverSite", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISUnRegisterSite", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuffer str		= new StringBuffer();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISFinaliseDoc", e);
			errorCode				= -1000;
			StringBuffer str		= new StringBuffer();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteCreatedVolBlock", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeDefVolumePath", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolumeInfo", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetSitesForAllVolumes", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockFragmentedList", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
		
			// The reply is parsed, but its error code is not read. A failure reported by the
			// server returns normally, and only a failure to build, send or parse raises
			// JtsException -1000.
			errorCode				= 0;
			errMsg					= "";
		}
		catch (Exception e)
	    {			
    		CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteDocumentList", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();
			str.append(e);
			errMsg					= str.toString();
			return;
		}
		catch (Error e)
		{
    		CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteDocumentList", e);
			errorCode				= -1000;
			StringBuilder str		= new StringBuilder();				
			str.append(e);
			errMsg					= str.toString();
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
}
