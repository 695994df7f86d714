package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Service methods that build an XML request, send it over jtsConnect, and copy
 * the parsed reply values into the caller's output holders.
 */
public class JtsImgSrvr {
    /**
     * Used as the encoding for every request and reply. The value is the Java alias for
     * ISO-8859-1.
     */
    private String JTSEncoding = "ISO8859_1";

    /**
     * Must be set before any call. Every method sends its request through this one connection.
     */
    public JtsConnection jtsConnect;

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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockListForReplication", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockListForReplication", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(CabinetName, "Error in NGOISLockObject", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errmsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(CabinetName, "Error in NGOISUNLockObject", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errmsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errmsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(CabinetName, "Error in NGOISUNLockObject", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errmsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeDefVolumePathExt", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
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
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
            return;
        } catch (Error e) {
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeDefVolumePathExt", e);
            errorCode = -1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg = str.toString();
            return;
        } finally {
            //If Error, throw new Exception
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
        }
    }
}
