package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client wrapper for image server services. Each method builds an XML request for one named
 * service and sends it through jtsConnect. It then copies reply fields into the caller's holder
 * objects, which serve as output parameters.
 */
public class JtsImgSrvr
{
	/**
	 * Charset name passed to execute for every request in this class.
	 */
	private String JTSEncoding = "ISO8859_1";
	/**
	 * Must be set before any call; while it is null every method fails with JtsException -1000.
	 */
	public JtsConnection jtsConnect;

	/**
	 * Requests volume blocks for one volume, client site and date range, starting at pnStartIndex
	 * and asking for pnNoOfBlocksToFetch. On code 0 it fills the three counts and replaces the
	 * contents of BlockInfo with JPDBFragment entries.
	 */
	public void NGOISGetVolBlocksList
	(String cabinetName,
			 short pnVolumeId,
			 short pnClientSite,
			 String pnDateFrom,
			 String pnDateTo,
			 int pnStartIndex,
			 int pnNoOfBlocksToFetch,
			 JPDBInteger pnNoOfBlocks,
			 JPDBInteger sqlStatus,
			 JPDBInteger noOfRecordsFetched,
			 JPDBInteger pnTotalRecords,
			 Vector BlockInfo,
			 int PnOrderBy)
		throws JtsException
	{
		String	serviceName = new String("NGOISGetVolBlocksList");
		XMLFileProcessor	fileProcessor = new XMLFileProcessor();
		StringBuilder	XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate", pnDateFrom));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate", pnDateTo));
			XMLInput.append(fileProcessor.WriteValueOf("StartIndex", String.valueOf(pnStartIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(pnNoOfBlocksToFetch)));
			// Element names are sent exactly as written, so the lowercase sortorder must keep its
			// spelling.
			XMLInput.append(fileProcessor.WriteValueOf("sortorder", String.valueOf(PnOrderBy)));
			XMLInput.append(fileProcessor.CloseInputFile());
			// The request text is handed to WriteFile before sending; the same unchanged string is
			// then sent.
			fileProcessor.WriteFile (XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// Outputs are written only for 0, -1 or a magnitude of at least 50000. For example,
			// -50001 and 60000 land in sqlStatus and the method returns normally, while -1 is
			// stored and then thrown from the finally block.
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					// These counts are written one at a time before the fragment list is built. If
					// a later value fails to parse, sqlStatus already holds 0 and the earlier
					// counts are overwritten, yet the caller still gets a JtsException with code
					// -1000.
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					pnTotalRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));
					// The fragment count handed to the parser is the server's NoOfBlocks, not the
					// size requested in NoOfRecordsToFetch.
					Vector temp = ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration info = temp.elements();
					// BlockInfo is cleared only when the code is 0. On any other code it keeps
					// whatever the caller put in it.
					BlockInfo.removeAllElements();
					while(info.hasMoreElements())
						BlockInfo.addElement((JPDBFragment)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			// Any Exception is logged and rethrown as JtsException -1000 carrying e.toString().
			// This includes a NullPointerException from an unset jtsConnect and a
			// NumberFormatException from a reply field.
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			// Errors such as OutOfMemoryError are caught too and turned into the same -1000
			// JtsException rather than propagating as themselves.
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			// Only codes whose magnitude is 1 to 1099 throw. So -1, and the -1000 set by the catch
			// blocks, always surface as JtsException, and -1 is recorded in sqlStatus first. Codes
			// of magnitude 1100 to 49999 neither throw nor touch any output, so the caller's
			// arguments stay as they were.
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Same request and reply handling as the overload above, plus the SourceLabel value.
	 */
	public void NGOISGetVolBlocksList
	(String cabinetName,
			 short pnVolumeId,
			 short pnClientSite,
			 String pnDateFrom,
			 String pnDateTo,
			 int pnStartIndex,
			 int pnNoOfBlocksToFetch,
			 JPDBInteger pnNoOfBlocks,
			 JPDBInteger sqlStatus,
			 JPDBInteger noOfRecordsFetched,
			 JPDBInteger pnTotalRecords,
			 Vector BlockInfo,
			 int PnOrderBy,
			 String SourceLabel)

		throws JtsException
	{
		String	serviceName = new String("NGOISGetVolBlocksList");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate", pnDateFrom));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate", pnDateTo));
			XMLInput.append(fileProcessor.WriteValueOf("StartIndex", String.valueOf(pnStartIndex)));
			XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(pnNoOfBlocksToFetch)));
			XMLInput.append(fileProcessor.WriteValueOf("sortorder", String.valueOf(PnOrderBy)));
			// The only difference from the overload above is this extra element, sent with the
			// spelling Sourcelabel.
			XMLInput.append(fileProcessor.WriteValueOf("Sourcelabel",SourceLabel));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile (XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					pnTotalRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));
					Vector temp = ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration info = temp.elements();
					BlockInfo.removeAllElements();
					while(info.hasMoreElements())
						BlockInfo.addElement((JPDBFragment)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlocksList", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Asks for the paths and remote site address of one volume at a replication site. On code 0 it
	 * replaces the contents of vecISInfo with JPDBISIdPath entries.
	 */
	public void NGOISGetDeleteVolumeReplicaInfo
	(String cabinetName,
			 short pnVolumeId,
			 short pnReplicationSite,
			 JPDBInteger pnNoOfPaths,
			 JPDBString pnIPAdd,
			 JPDBShort pnPort,
			 JPDBInteger sqlStatus,
			 Vector vecISInfo)
		throws JtsException
	{
		String serviceName = new String("NGOISGetDeleteVolumeReplicaInfo");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ReplicationSite",String. valueOf(pnReplicationSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode==-1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// Unlike the other services, the count, address and port are read even when the
				// code is -1 or has magnitude 50000 or more; only the path list waits for 0. A
				// non-numeric NoOfBlocks or PortId here turns a server error into a -1000
				// JtsException.
				pnNoOfPaths.copy(new JPDBInteger((Integer.parseInt(ParseThis.getValueOf("NoOfBlocks")))));
				pnIPAdd.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
				pnPort.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				if(errorCode==0)
				{
					// The count is narrowed to short, so a NoOfBlocks above 32767 wraps; for
					// example, 40000 becomes -25536.
					Vector temp  = ParseThis.getISIdPathList((short)pnNoOfPaths.value);
					Enumeration  info = temp.elements();
					vecISInfo.removeAllElements();
					while(info.hasMoreElements())
						vecISInfo.addElement((JPDBISIdPath)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDeleteVolumeReplicaInfo", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDeleteVolumeReplicaInfo", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Reads a volume's home site, site address, port and path list. On code 0 it replaces the
	 * contents of vecISInfo with JPDBISIdPath entries.
	 */
	public void NGOISGetDeleteVolumeInfo
	(String cabinetName,
			 short pnVolumeId,
			 JPDBShort pnHomeSite,
			 JPDBString pnIPAdd,
			 JPDBShort pnPort,
			 JPDBInteger pnNoOfPaths,
			 JPDBInteger sqlStatus,
			 Vector vecISInfo)
		throws JtsException
	{
		String serviceName = new String("NGOISGetDeleteVolumeInfo");
		String RecieveBuffer;
		XMLFileProcessor  fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage ();
			if( (errorCode == 0) || (errorCode==-1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					pnHomeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
					pnIPAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					pnPort.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					// Here every output, including home site and port, waits for code 0, so on -1
					// or magnitude 50000 and above only sqlStatus changes.
					pnNoOfPaths.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector temp  = ParseThis.getISIdPathList((short)pnNoOfPaths.value);
					Enumeration  info = temp.elements();
					vecISInfo.removeAllElements();
					while(info.hasMoreElements())
						vecISInfo.addElement((JPDBISIdPath)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Same as the overload above, with SMSType also read from the reply.
	 */
	public void NGOISGetDeleteVolumeInfo
	(String cabinetName,
			 short pnVolumeId,
			 JPDBShort pnHomeSite,
			 JPDBString pnIPAdd,
			 JPDBShort pnPort,
			 JPDBInteger pnNoOfPaths,
			 JPDBInteger sqlStatus,
			 Vector vecISInfo,
			 JPDBShort SMSType)
		throws JtsException
	{
		String serviceName = new String("NGOISGetDeleteVolumeInfo");
		String RecieveBuffer;
		XMLFileProcessor  fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			RecieveBuffer = jtsConnect.execute( XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage ();
			if( (errorCode == 0) || (errorCode==-1) || (Math.abs(errorCode)>=50000) )
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if(errorCode==0)
				{
					pnHomeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
					pnIPAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					pnPort.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					// SMSType is the only field read with a second argument, "1", to getValueOf.
					// Whatever comes back must still parse as a short, or the call ends in a -1000
					// JtsException.
					SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
					pnNoOfPaths.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector temp  = ParseThis.getISIdPathList((short)pnNoOfPaths.value);
					Enumeration  info = temp.elements();
					vecISInfo.removeAllElements();
					while(info.hasMoreElements())
						vecISInfo.addElement((JPDBISIdPath)info.nextElement());
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDeleteVolumeInfo", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Sends the block's volume, site and offset details. The only result is the status stored in
	 * sqlStatus.
	 */
	public void NGOISRecoverVolBlock
	(String cabinetName,
			 short volId,
			 String  volName,
			 short prefSite,
			 String  defVolPath,
			 char  replicateType,
			 short siteId,
			 short volBlockSize,
			 String  volBlockPath,
			 int volBlockId,
			 int currentOffset,
			 JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISRecoverVolBlock");
		XMLFileProcessor recProc = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(recProc.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(recProc.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(recProc.WriteValueOf("VolumeIndex", String.valueOf(volId)));
			XMLInput.append(recProc.WriteValueOf("VolumeName", volName));
			XMLInput.append(recProc.WriteValueOf("PreferredSiteId", String.valueOf(prefSite)));
			XMLInput.append(recProc.WriteValueOf("VolumePath", defVolPath));
			XMLInput.append(recProc.WriteValueOf("ReplicateType", String.valueOf(replicateType)));
			XMLInput.append(recProc.WriteValueOf("SiteId", String.valueOf(siteId)));
			XMLInput.append(recProc.WriteValueOf("VolBlockSize", String.valueOf(volBlockSize)));
			XMLInput.append(recProc.WriteValueOf("VolBlockPath", volBlockPath));
			XMLInput.append(recProc.WriteValueOf("VolBlockIndex", String.valueOf(volBlockId)));
			XMLInput.append(recProc.WriteValueOf("CurrentOffset", String.valueOf(currentOffset)));
			XMLInput.append(recProc.CloseInputFile());
			recProc.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRecoverVolBlock", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISRecoverVolBlock", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Sends both document strings as given. The only result is the status stored in sqlStatus.
	 */
	public void NGOISRecoverDoc
	(String cabinetName,
			 short volId,
			 short prefSite,
			 short siteId,
			 int volBlockId,
			 String documentString1,
			 String documentString2,
			 JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISRecoverDoc");
		XMLFileProcessor recProc = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(recProc.CreateInputFile(serviceName));
		int  errorCode = 0;
		String  errMsg = new String();
		try
		{
			XMLInput.append(recProc.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(recProc.WriteValueOf("VolumeIndex", String.valueOf(volId)));
			XMLInput.append(recProc.WriteValueOf("PreferredSiteId", String.valueOf(prefSite)));
			XMLInput.append(recProc.WriteValueOf("SiteId", String.valueOf(siteId)));
			XMLInput.append(recProc.WriteValueOf("VolBlockId", String.valueOf(volBlockId)));
			XMLInput.append(recProc.WriteValueOf("DocumentString1", documentString1));
			XMLInput.append(recProc.WriteValueOf("DocumentString2", documentString2));
			XMLInput.append(recProc.CloseInputFile());
			recProc.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode)>=50000) )
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRecoverDoc", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISRecoverDoc", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if( (Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0) )
				throw new JtsException(errorCode, errMsg);
		}
	}
}
