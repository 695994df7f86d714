package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client-side wrappers for volume block services. Each method builds an XML request, sends it over
 * jtsConnect and copies the reply into the caller's JPDB holder objects, which act as output
 * parameters.
 */
public class JtsImgSrvr extends java.lang.Object 
{
	/**
	 * Java charset name passed with every request. A character outside Latin-1 has no single
	 * ISO-8859-1 byte.
	 */
	private String JTSEncoding = "ISO8859_1";
	/**
	 * Must be set before any call. If it is null, execute throws NullPointerException, which
	 * reaches the caller as JtsException with code -1000.
	 */
	public JtsConnection jtsConnect;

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
		StringBuilder str = new StringBuilder();
		str.append(e);
		errMsg = str.toString();
	}
	catch (Error e)
	{
		// Errors such as OutOfMemoryError are also turned into code -1000 instead of propagating.
		CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISGetMoveVolBlockInfo", e);
		errorCode = -1000;
		StringBuilder str = new StringBuilder();
		str.append(e);
		errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISGetCompactionReport", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISGetCompactionReport", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISCompactVolumeBlock", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pcCabinetName, "Error in NGOISCompactVolumeBlock", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally 
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}			
}	

	
	
	
}
