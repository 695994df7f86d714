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
 * Client wrapper for the image server services. Each method builds an XML request, sends it
 * through jtsConnect and copies reply values into the caller's JPDB holder objects.
 */
public class JtsImgSrvr {
    
    /**
     * The same encoding name is passed to every execute call, so requests and replies use this one
     * charset.
     */
    private String JTSEncoding = "ISO8859_1";
    /**
     * Must be set before any call. If it is null, the call fails inside the try and surfaces as
     * JtsException -1000.
     */
    public JtsConnection jtsConnect;
    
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        catch(Error e)
        {
            // Errors are also turned into -1000 and rethrown as JtsException, so callers never see
            // the raw Error.
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetDocument", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetDocument", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetDocForRemoteAccess", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISDeleteDoc", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISDeleteDocFromRemoteSite", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
        }
        finally
        {
            
            if(    Math.abs(errorCode) < 1100
                && Math.abs(errorCode) > 0)
                throw new JtsException(errorCode, errMsg);
        }
    }
}
