package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/**
 * Each method builds an XML request named after its service, sends it through jtsConnect, and
 * copies reply fields into the holder objects the caller passes in. Server status goes to
 * sqlStatus, and failures surface as JtsException.
 */
public class JtsImgSrvr {

	/**
	 * This is Java's name for ISO-8859-1, sent with every request. It covers only the 256 Latin-1
	 * characters.
	 */
	private String JTSEncoding = "ISO8859_1";

    public JtsConnection jtsConnect;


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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISSalvageDoc", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
					// Every accepted code fills the outputs, -1 and 50000+ included, in this
					// order. A non-numeric value stops the sequence: earlier outputs stay set,
					// later ones are untouched, and the call fails with -1000 even though
					// sqlStatus already holds the server code.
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
		}catch(Exception e){
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddDoc", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDoc", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}catch(Error e){
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddDocument", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}finally{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	}
