package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Each method builds an XML request for one image server service and sends it through jtsConnect.
 * It then copies reply values into the caller's JPDB holder objects, which act as output
 * parameters.
 */
public class JtsImgSrvr
{

	//~-----------------------------------------------------------------------------------------------------------------
	//~ Instance fields
	//~-----------------------------------------------------------------------------------------------------------------

	private String JTSEncoding="ISO8859_1";

	/**
	 * This must be set before any call. A null connection surfaces as JtsException -1000 through
	 * the catch path.
	 */
	public  JtsConnection jtsConnect;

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
			StringBuilder errText = new StringBuilder();
			errText.append(e);
			errMsg = errText.toString();
			return;
		} catch ( Error e) {
			// Errors are converted the same way as exceptions, so they reach the caller as
			// JtsException -1000 and never as Error.
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISMoveVolumeBlock", e);
			errorCode =  -1000;
			StringBuilder errText = new StringBuilder();
			errText.append(e);
			errMsg = errText.toString();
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
			StringBuilder errText = new StringBuilder();
			errText.append(e);
			errMsg = errText.toString();
			return;
		} catch ( Error e) {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateVolBlock", e);
			errorCode =  -1000;
			StringBuilder errText = new StringBuilder();
			errText.append(e);
			errMsg = errText.toString();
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
			StringBuffer errText = new StringBuffer();
			errText.append(e);
			errMsg = errText.toString();
			return;
		} catch ( Error e) {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateDocument", e);
			errorCode =  -1000;
			StringBuffer errText = new StringBuffer();
			errText.append(e);
			errMsg = errText.toString();
			return;
		} finally {
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)> 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Sends the document request together with pnVolBlockId. It fills the document outputs, or,
	 * for the lock codes, only the lock holder.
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
			// Unlike the other three services, the lock codes 60053 and 60055 skip the else
			// branch. Only LockBy and ProcId are filled, and sqlStatus and the document outputs
			// keep their previous values.
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				if(errorCode == 60053 || errorCode == 60055)
				{
					LockBy.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("LockByUser"))));
					ProcId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("ProcessId"))));
				}
				else
				{
					sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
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
			StringBuffer errText = new StringBuffer();
			errText.append(e);
			errMsg = errText.toString();
			return;
		} catch ( Error e) {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateDocWithVolBlockCreation", e);
			errorCode =  -1000;
			StringBuffer errText = new StringBuffer();
			errText.append(e);
			errMsg = errText.toString();
			return;
		} finally {
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode)> 0)
				throw new JtsException(errorCode, errMsg);
		}
	}

}
