package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Vector;

/**
 * Each method builds an XML request for one image-server service and sends it through jtsConnect.
 * It then parses the reply and copies the values into caller-supplied holder objects and Vectors,
 * which act as output parameters.
 */
public class JtsImgSrvr
{
	/**
	 * Must be set before any method is called. A null connection surfaces as NullPointerException,
	 * which is turned into error -1000 and thrown.
	 */
	public JtsConnection jtsConnect;
	/**
	 * Every request and reply in this class is exchanged using this one encoding.
	 */
	private String JTSEncoding = "ISO8859_1"; 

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
				// For 60053 and 60055 only the locking user and process are filled. sqlStatus and
				// the volume fields keep their previous values, and because these codes are at
				// least 1100 the caller gets no exception.
				if(errorCode == 60053 || errorCode == 60055) 
				{
					// Volume is locked: only report the locking user and process

					loackedUser.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					loackedPrcoess.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}
				else{
					sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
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
						// The count is parsed as a short, so more than 32767 documents fails with
						// NumberFormatException and becomes -1000.
						short NoOfDocs = Short.parseShort(ParseThis.getValueOf("NoOfDocuments"));
						java.util.Vector temp =	ParseThis.getReplicatedDocsList(NoOfDocs);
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
			StringBuilder str = new StringBuilder();
			// Appending the Throwable stores its toString(), the class name followed by the
			// message, as the text of the thrown JtsException.
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			// Errors are caught too, so even a JVM Error reaches the caller as JtsException -1000
			// instead of propagating.
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISReplicateVolume",e);
			errorCode = -1000; 
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex, "Error in NGOISReplicationReport",e);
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISGetLockedVolBlockList",e);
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISAddDocument",e);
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(pnCabinetIndex,"Error in NGOISAddDocument",e);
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

	
}//class
