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
 * Client wrappers for image-server volume services. Each method builds an XML request named after
 * the service, sends it through jtsConnect and copies reply values into the caller's JPDB holder
 * objects. Nothing is returned; outcomes are reported through sqlStatus or JtsException.
 */
public class JtsImgSrvr
{
    /**
     * Charset name handed to every execute call. ISO8859_1 is Java's name for ISO-8859-1, which
     * holds only Latin-1 characters.
     */
    private String JTSEncoding="ISO8859_1";
    
	/**
	 * Must be assigned before any method is called, since every request is sent through it.
	 */
	public JtsConnection jtsConnect;


    /**
     * Function NGOISRenameVolume
     *
     * USAGE:  Renames the volume
     */
    public void
    NGOISRenameVolume(String cabinetName, 
                      short pnVolumeId, 
                      String pnNewVolumeName, 
                      JPDBInteger currVolBlockId, 
                      JPDBString currVolBlockPath, 
                      JPDBString oldVolumeName, 
                      JPDBShort homeSite, 
                      JPDBString homeSiteAddress, 
                      JPDBShort homePortId, 
                      JPDBInteger sqlStatus,
                      JPDBShort SMSType,
                      JPDBString oneFormat)
                      throws JtsException
    { 
        // Sends cabinet, volume index and new name. Block, site and format details come back from
        // the reply, with SMSType defaulting to 1.
        String serviceName = new String("NGOISRenameVolume");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();

        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            // String.valueOf writes the short as plain decimal, so volume 7 becomes "7".
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolumeName", pnNewVolumeName));

            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            // Out-parameters are filled only for code 0, -1, or a magnitude of 50000 or more. A
            // code whose magnitude lies from 1100 to 49999 fills nothing and raises nothing, so
            // sqlStatus keeps whatever value the caller passed in.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                // sqlStatus is copied first. If a later field fails to parse, sqlStatus and the
                // fields before it already hold reply values when JtsException(-1000) is thrown.
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                // Integer.parseInt throws NumberFormatException on a null or non-numeric value;
                // the catch below turns that into error -1000.
                currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                oldVolumeName.copy(new JPDBString(ParseThis.getValueOf("OldVolumeName")));
                // Short.parseShort also rejects values outside -32768..32767, for example "40000",
                // with the same -1000 result.
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                // A reply without SMSType yields 1 here instead of a parse failure.
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
                oneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));
            }
        }
        catch(Exception e)
        { 
            // Any Exception is logged and recast as -1000, which the finally block always rethrows
            // as JtsException. This includes a NumberFormatException from a missing reply field,
            // or a NullPointerException when jtsConnect was never set.
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRenameVolume",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            // Appending the throwable uses its toString(), which is the class name followed by its
            // message.
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISRenameVolume",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            // Throws only when the code's magnitude is 1 to 1099. So code -1 fills the
            // out-parameters above and then still throws, and -1000 from the catch blocks always
            // throws. Code 0 and codes such as -50010 return normally, with the result only in
            // sqlStatus.
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISChangeVolblockSize
     *
     * USAGE:  Changes Volume block size
     */
    public void
    NGOISChangeVolBlockSize(String cabinetName, 
                            short pnVolumeId, 
                            short pnNewVolBlockSize, 
                            int pnCompareFlag, 
                            JPDBInteger currVolBlockId, 
                            JPDBString currVolBlockPath, 
                            JPDBShort oldVolBlockSize,
                            JPDBShort homeSite, 
                            JPDBString homeSiteAddress, 
                            JPDBShort homePortId, 
                            JPDBInteger sqlStatus)
    throws JtsException
    {
        // Same request and reply handling as the overload below, except that SMSType is not read.
        String serviceName = new String("NGOISChangeVolBlockSize");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolumeBlockSize", String.valueOf(pnNewVolBlockSize)));
            // The compare flag travels as its decimal text, so 1 becomes "1".
            XMLInput.append(fileProcessor.WriteValueOf("CompareFlag", String.valueOf(pnCompareFlag)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                // OldVolBlockSize must parse as a short; a blank or absent field ends in -1000.
                oldVolBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolBlockSize"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            // Same throw rule as the other methods: only magnitudes 1 to 1099 raise JtsException.
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISChangeVolblockSize
     *
     * USAGE:  Changes Volume block size
     *
     * REMARKS: Also returns the SMSType
     */
    public void
    NGOISChangeVolBlockSize(String cabinetName, 
                            short pnVolumeId, 
                            short pnNewVolBlockSize, 
                            int pnCompareFlag, 
                            JPDBInteger currVolBlockId, 
                            JPDBString currVolBlockPath, 
                            JPDBShort oldVolBlockSize,
                            JPDBShort homeSite, 
                            JPDBString homeSiteAddress, 
                            JPDBShort homePortId, 
                            JPDBInteger sqlStatus,
                            JPDBShort SMSType)
    throws JtsException
    {
        // The request is identical to the overload above; this one also reads SMSType back,
        // defaulting to 1.
        String serviceName = new String("NGOISChangeVolBlockSize");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolumeBlockSize", String.valueOf(pnNewVolBlockSize)));
            XMLInput.append(fileProcessor.WriteValueOf("CompareFlag", String.valueOf(pnCompareFlag)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            // On any code outside this set none of the eight out-parameters, SMSType included, is
            // touched.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
                oldVolBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolBlockSize"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
                homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeVolumeBlockSize",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }
    
    /**
     * Function NGOISDeleteVolBlock
     *
     * USAGE:  Deletes Volume block
     */
    public void
    NGOISDeleteVolBlock(String cabinetName, 
                        short pnVolumeId, 
                        short pnClientSite, 
                        int pnVolBlockId, 
                        JPDBString versionNumber, 
                        JPDBShort diskId,
                        JPDBShort oldVolumeId, 
                        JPDBInteger sqlStatus)
    throws JtsException
    {
        // Removes one block of a volume. Version, DiskId and OldVolumeId are taken from the reply.
        String serviceName = new String("NGOISDeleteVolBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex", String.valueOf(pnVolBlockId)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();	
            // Code -1 fills the three out-parameters and then still throws from the finally block.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version"))); 
                // DiskId and OldVolumeId must both be present and fit a short, or the call ends in
                // -1000 with sqlStatus and versionNumber already set.
                diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
                oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISDeleteVolBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISDeleteVolBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISMoveVolumeBlock
     *
     * USAGE:  Moves a volume block to a new path
     */
    public void
    NGOISMoveVolumeBlock(String cabinetName, 
                         short pnVolumeId, 
                         short pnClientSite, 
                         int pnVolBlockId, 
                         String pnNewVolBlockPath, 
                         JPDBInteger sqlStatus)
    throws JtsException
    {
        // Only sqlStatus is returned; no other reply value is read.
        String serviceName = new String("NGOISMoveVolumeBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();

        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("VolBlockId", String.valueOf(pnVolBlockId)));
            XMLInput.append(fileProcessor.WriteValueOf("NewVolBlockPath", pnNewVolBlockPath));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();
            // For codes outside this set, sqlStatus is left as passed in, so a caller sees those
            // outcomes only as an unchanged holder.
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISMoveVolumeBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISMoveVolumeBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }
    
    /**
     * Function NGOISCreateVolBlock
     *
     * USAGE:  Creates Volume Block
     */
    public void
    NGOISCreateVolBlock(String cabinetName,
                        short pnVolumeId, 
                        short pnClientSite, 
                        JPDBString volBlockPath, 
                        JPDBString volumeName, 
                        JPDBShort volBlockSize, 
                        JPDBChar replicateType, 
                        JPDBInteger newBlockId, 
                        JPDBString siteAdd, 
                        JPDBShort portId,
                        JPDBShort homeSite, 
                        JPDBInteger sqlStatus)
    throws JtsException
    {
        // The request carries no path or size. Block path, volume name, size, new id and site
        // details all come from the reply.
        String serviceName = new String("NGOISCreateVolBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        String LReplicateType=null;
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath"))); 
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType=ParseThis.getValueOf("ReplicateType");
                // replicateType is written only when the reply carries a non-empty value, and only
                // its first character is kept, so "RW" gives 'R'. Otherwise the caller's value
                // stays as it was.
                if(LReplicateType!=null && !LReplicateType.equals("") )
                {    
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                }    
                // NewBlockId must parse as an int. If it does not, the path, name, size and
                // replicate type set above stay written while the call ends in -1000.
                newBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewBlockId"))));
                siteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAdd")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISCreateVolBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISCreateVolBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

    /**
     * Function NGOISCreateVolBlock
     *
     * USAGE:  Creates Volume Block
     *
     * REMARKS: Also returns the SMSType
     */
    public void
    NGOISCreateVolBlock(String cabinetName,
                        short pnVolumeId, 
                        short pnClientSite, 
                        JPDBString volBlockPath, 
                        JPDBString volumeName, 
                        JPDBShort volBlockSize, 
                        JPDBChar replicateType, 
                        JPDBInteger newBlockId, 
                        JPDBString siteAdd, 
                        JPDBShort portId,
                        JPDBShort homeSite, 
                        JPDBInteger sqlStatus,
                        JPDBShort SMSType)
    throws JtsException
    {
        // Same as the overload above, plus SMSType read back with a default of 1.
        String serviceName = new String("NGOISCreateVolBlock");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg= new String();
        String LReplicateType=null;
        
        try 
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("SiteId", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile(XMLInput.toString());
    
            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            errorCode=ParseThis.getErrorCode();
            errMsg=ParseThis.getErrorMessage();
            if(errorCode==0 || errorCode==-1 || Math.abs(errorCode)>=50000)
            {
                sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
                volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath"))); 
                volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
                volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
                LReplicateType=ParseThis.getValueOf("ReplicateType");
                if(LReplicateType!=null && !LReplicateType.equals("") )
                {    
                    // Same rule as the overload above: empty or absent ReplicateType leaves the
                    // caller's value unchanged.
                    replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
                }    
                newBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NewBlockId"))));
                siteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAdd")));
                portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
                homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
                SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
            }
        }
        catch(Exception e)
        { 
            CImageServer.writeErrorLog(cabinetName,"Exception in NGOISCreateVolBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        catch(Error e)
        {
            CImageServer.writeErrorLog(cabinetName,"Error in NGOISCreateVolBlock",e);
            errorCode=-1000;
            StringBuilder str = new StringBuilder();
            str.append(e);
            errMsg=str.toString();
        }
        finally
        {
            // A -1000 from either catch block always lands in this range and is rethrown.
            if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
            {    
                throw new JtsException(errorCode,errMsg);
            }
        }
    }

	
}
