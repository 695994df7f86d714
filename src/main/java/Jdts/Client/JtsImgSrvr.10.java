package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/* Image server functions */
public class JtsImgSrvr {
     /**
      * Character set name passed to every execute call; Java accepts "ISO8859_1" as an alias of
      * ISO-8859-1, which maps each char to one byte.
      */
     private  String JTSEncoding= "ISO8859_1";
	/**
	 * Must be assigned before any call; if it is null, execute raises NullPointerException, which
	 * reaches the caller as JtsException -1000.
	 */
	public JtsConnection			jtsConnect		= null;
	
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

            // Outputs are filled only for 0, -1 and any code of magnitude 50000 or more; any other
            // code leaves every holder, sqlStatus included, as the caller passed it.
            if(errorCode == 0 || errorCode == -1 || java.lang.Math.abs(errorCode) >= 50000)   {
                // sqlStatus is written first, so if a later parse fails it still holds the server
                // code even though the call then throws with -1000.
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }   catch(Error e)  {
            // Errors such as OutOfMemoryError are also turned into JtsException -1000 instead of
            // propagating unchanged.
            CImageServer.writeErrorLog(cabinetName, 
               											"Error in NGOISAddDocWithVolBlockCreation", e);
            errorCode =-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }   finally {
            // Only magnitudes 1 to 1099 throw. This includes -1, which is thrown after the holders
            // were filled, and -1000 from the catch blocks. Magnitudes 1100 to 49999 return
            // quietly with nothing written, and 50000 or more return after filling the holders, so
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }   catch(Error e)  {
            CImageServer.writeErrorLog(cabinetName, 
               											"Error in NGOISAddDocWithVolBlockCreation", e);
            errorCode =-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}   catch(Error e)  {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISReplicateDoc", e);
			errorCode =-1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}   catch(Error e)  {
			CImageServer.writeErrorLog(cabinetName, 
											"Error in NGOISRemoveDoc", e);
			errorCode =-1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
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
	 		StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}   catch(Error e)  {
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocSize", e);
			errorCode =-1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}   finally {
			// Stricter than the other calls: any nonzero code throws. Codes of 50000 or more throw
			// after docSize was filled, and codes 2 to 49999 throw with docSize untouched.
			if(errorCode !=0 ) {
				throw new JtsException(errorCode,errMsg);
			}
		}
	}
}
