package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBMoveDoc;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client-side wrappers that each build one XML request, send it through jtsConnect and copy the
 * parsed reply into the caller's holder objects. Every method follows the same status rule.
 * Replies with code 0, -1 or a magnitude of 50000 or more fill the outputs. Any code whose
 * magnitude lies between 1 and 1099 is rethrown as JtsException. Other codes, such as 1100 to
 * 49999 in magnitude, leave the outputs untouched and return without an exception.
 */
public class JtsImgSrvr 
{
	/**
	 * Charset name passed to every execute call in this class.
	 */
	private String JTSEncoding = "ISO8859_1";
	/**
	 * Must be set before any method here is called. A null connection fails inside the try, which
	 * turns it into code -1000 and a JtsException.
	 */
	public JtsConnection jtsConnect;
	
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
	         StringBuffer str = new StringBuffer();
	         str.append(e);
	         errMsg = str.toString();
	     }
	     catch (Error e)
	     {
	    	CImageServer.writeErrorLog(cabinetName, "Error in NGOValidateUserForSession", e);
	         errorCode =-1000;
	         StringBuffer str = new StringBuffer();
	         str.append(e);
	         errMsg = str.toString();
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
	         StringBuffer str = new StringBuffer();
	         str.append(e);
	         errMsg = str.toString();
	     }
	     catch (Error e)
	     {
	    	CImageServer.writeErrorLog(cabinetName, "Error in NGOValidateUserForSession", e);
	         errorCode =-1000;
	         StringBuffer str = new StringBuffer();
	         str.append(e);
	         errMsg = str.toString();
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
					
					// Unlike the single-status calls, outputs are filled only on code 0. Code -1
					// throws, and codes of 50000 or more return with sqlStatus, the counts and
					// resultSet unchanged.
					if(errorCode == 0) {
					
					// sqlStatus is set before the counts are parsed. A missing or non-numeric
					// count therefore makes the method throw with sqlStatus already showing
					// success.
					sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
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
		         StringBuilder str = new StringBuilder();
		         str.append(e);
		         errMsg = str.toString();
		     }
			catch (Error e)
		     {
				CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocListForVolBlock", e);
		         errorCode =-1000;
		         StringBuilder str = new StringBuilder();
		         str.append(e);
		         errMsg = str.toString();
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
			 StringBuilder str = new StringBuilder();
	         str.append(e);
	         errMsg = str.toString();
		  }
		catch (Error e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddEligibleDocumentForMove", e);
			 errorCode =-1000;
			 StringBuilder str = new StringBuilder();
	         str.append(e);
	         errMsg = str.toString();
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
			 StringBuilder str = new StringBuilder();
	         str.append(e);
	         errMsg = str.toString();
		  }
		catch (Error e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateMigrationReportData", e);
			 errorCode =-1000;
			 StringBuilder str = new StringBuilder();
	         str.append(e);
	         errMsg = str.toString();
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
			 StringBuilder str = new StringBuilder();
	         str.append(e);
	         errMsg = str.toString();
		  }
		catch (Error e)
		  {
			 CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateMigrationReportData", e);
			 errorCode =-1000;
			 StringBuilder str = new StringBuilder();
	         str.append(e);
	         errMsg = str.toString();
		  }
		finally
		  {
	        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
	            throw new JtsException(errorCode,errMsg);
		  }
	}
	
	/**
	 * Fetches one page of documents eligible for a move between the given source and destination.
	 * As in NGOISGetDocListForVolBlock, outputs are filled only on code 0, and resultSet is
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
					
					if(errorCode == 0) {
					sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
	                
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
		         StringBuilder str = new StringBuilder();
		         str.append(e);
		         errMsg = str.toString();
		     }
			catch (Error e)
		     {
				CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetEligibleDocumentForMove", e);
		         errorCode =-1000;
		         StringBuilder str = new StringBuilder();
		         str.append(e);
		         errMsg = str.toString();
		     }
		     finally
		     {
		        if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)>0)
		            throw new JtsException(errorCode,errMsg);
		     }		
	}
}
