package Jdts.Client;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/**
 * Document-adding service calls of the image server client. Each call builds an
 * XML request, sends it over the connection, and copies the parsed reply values
 * into the caller's holders.
 */
public class JtsImgSrvr
{
	/**
	 * Passed to execute on every call in this class. Java accepts ISO8859_1 as a name for
	 * ISO-8859-1.
	 */
	private String JTSEncoding			= "ISO8859_1";
	/**
	 * Must be set before any call. A null connection fails inside the try and surfaces as a
	 * JtsException with code -1000.
	 */
	public JtsConnection jtsConnect;	/* connection information */
	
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
					StringBuilder str = new StringBuilder();
					// The message is the throwable's toString, that is, its class name followed by
					// its message.
					str.append(e);
					errMsg = str.toString();
				}
				catch (Error e)
				{
					// Errors such as OutOfMemoryError are caught too, so the caller sees them only
					// as a JtsException with code -1000.
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
					errorCode = -1000;	
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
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
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
				}
				catch (Error e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
					errorCode = -1000;	
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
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
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
				}
				catch (Error e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocWithVolBlockCreation", e);
					errorCode = -1000;	
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
				}
				finally
				{
					// -1 is thrown here even though the holders were already filled above.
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
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
				}
				catch (Error e)
				{
					ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocWithVolBlockCreation", e);
					errorCode = -1000;	
					StringBuilder str = new StringBuilder();
					str.append(e);
					errMsg = str.toString();
				}
				finally
				{
					// Magnitudes 1 to 1099 throw. Larger codes below 50000 return with holders
					// unchanged.
					if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
						throw new JtsException(errorCode,errMsg);
				}
		
			}

}
