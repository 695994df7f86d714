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
 * Builds XML requests for the image server volume and replication-type
 * services, sends them over the JTS connection, and copies the parsed
 * reply values into the supplied holder objects.
 */
public class JtsImgSrvr
{
	/**
	 * Charset name passed with every request to jtsConnect.execute.
	 */
	private String JTSEncoding = "ISO8859_1";

	/**
	 * Must be assigned before any service call. Otherwise the NullPointerException is caught and
	 * surfaces as JtsException(-1000).
	 */
	public JtsConnection jtsConnect;

	// Sets a new commit type for a volume and returns the volume block path and the previous commit type.
	public void NGOISChangeCommitType(String cabinetName, short pnVolumeId,
			short pnClientSite,char pnNewCommitType, JPDBInteger volBlockId, JPDBString volBlockPath, JPDBChar oldCommitType, JPDBString sitePath, JPDBInteger sqlStatus) throws JtsException
	{
		String serviceName = new String("NGOISChangeCommitType");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();
		String LoldCommitType = null;

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",
					cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeId",
					String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",
					String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("NewCommitType",
					String.valueOf(pnNewCommitType)));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			// Holders are filled only for 0, -1 or a magnitude of 50000 or more. A code such as
			// 2000 or -1200 fills nothing and, being 1100 or more, is not thrown either. The
			// caller then sees only unchanged holders.
			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000 )
			{
				// sqlStatus is set first, so it holds the server code even when a later parse
				// fails and -1000 is thrown.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				LoldCommitType = ParseThis.getValueOf("OldCommitType");
				// The guard keeps charAt(0) from failing on an empty value; the holder then keeps
				// its previous content.
				if (LoldCommitType != null && !LoldCommitType.equals(""))
				{
					oldCommitType.copy(new JPDBChar(LoldCommitType.charAt(0)));
				}
				sitePath.copy(new JPDBString(ParseThis.getValueOf("")));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,
					"Exception in NGOISChangeCommitType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			// Appending the throwable stores its toString(), the class name with the message, as
			// the JtsException text.
			str.append(e);
			errMsg = str.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,
					"Error in NGOISChangeCommitType", e);
			// Errors such as OutOfMemoryError end in the same -1000 code as exceptions.
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		finally
		{
			// The finally block decides the outcome. A code whose magnitude is 1 to 1099 is thrown
			// as JtsException. The catch blocks set -1000, and |-1000| = 1000 < 1100, so this
			// throw replaces their return. Every caught failure therefore reaches the caller as
			// JtsException(-1000, failure text). A server code of -1 is also thrown here, after
			// the holders were already filled.
			if (Math.abs(errorCode) < 1100
					&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}

	}

	/**
	 * Overload that sends the OnePNFilePerDoc flag and takes no SMSType. Returns the current
	 * block, home site details and the previous flag.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char onePNFilePerDoc,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar homeOnePNFilePerDoc,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus,boolean oneDocFlag ) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();
		String OutOnePNFilePerDoc = null;

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			// The volume is sent as VolumeIndex here, whereas the commit-type request uses
			// VolumeId.
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("InOnePNFilePerDoc",	String.valueOf(onePNFilePerDoc)));
			XMLInput.append(fileProcessor.WriteValueOf("OneDocFlag",String.valueOf("Y")));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// parseInt fails on a missing or non-numeric VolBlockId. The catch turns that into
				// -1000, with sqlStatus and any earlier holders already set.
				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OutOnePNFilePerDoc = ParseThis.getValueOf("OnePNFilePerDoc");
				if (OutOnePNFilePerDoc != null && !OutOnePNFilePerDoc.equals(""))
				{
					homeOnePNFilePerDoc.copy(new JPDBChar(OutOnePNFilePerDoc.charAt(0)));
				}
				// A HomeSite or PortId outside the short range -32768 to 32767 also fails here and
				// ends as -1000.
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
			}

		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Sets a new replication type and returns the current block, home site details and the
	 * previous type. A missing numeric value fails the whole call with -1000.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char pnNewReplicateType,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar oldRepType,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();
		String OldRepType = null;

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewReplicateType",String.valueOf(pnNewReplicateType)));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OldRepType = ParseThis.getValueOf("OldReplicateType");
				if (OldRepType != null && !OldRepType.equals(""))
				{
					oldRepType.copy(new JPDBChar(OldRepType.charAt(0)));
				}
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
			}

		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Same request as the overload above, with SMSType and OneFormat added. Each numeric field is
	 * parsed only when present, so a missing one leaves its holder untouched instead of failing
	 * the call.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char pnNewReplicateType,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar oldRepType,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus,JPDBShort SMSType,JPDBString oneFormat) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int  errorCode = 0;
		String errMsg = new String();
		String OldRepType = null;
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewReplicateType",String.valueOf(pnNewReplicateType)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				String VolBlockId = ParseThis.getValueOf("VolBlockId");
				// Skipping an empty value here keeps Integer.parseInt from throwing and aborting
				// the remaining copies.
				if (VolBlockId != null && !VolBlockId.equals(""))
				{
					currVolBlockId.copy(new JPDBInteger(Integer.parseInt(VolBlockId)));
				}
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OldRepType = ParseThis.getValueOf("OldReplicateType");
				if (OldRepType != null && !OldRepType.equals(""))
				{
					oldRepType.copy(new JPDBChar(OldRepType.charAt(0)));
				}
				String strhomeSite = ParseThis.getValueOf("HomeSite");
				if (strhomeSite != null && !strhomeSite.equals(""))
				{
					homeSite.copy(new JPDBShort(Short.parseShort(strhomeSite)));
				}
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				String strPortId = ParseThis.getValueOf("PortId");

				if (strPortId != null && !strPortId.equals(""))
				{
					homePortId.copy(new JPDBShort( Short.parseShort(strPortId)));
				}

				String strSMSType = ParseThis.getValueOf("SMSType","1");

				if (strSMSType != null && !strSMSType.equals(""))
				{
					SMSType.copy(new JPDBShort( Short.parseShort(strSMSType)));
				}

				oneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));

			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Variant that also returns SMSType. The InOnePNFilePerDoc and OneDocFlag pair is sent only
	 * when oneDocFlag is true.
	 */
	public void NGOISChangeReplicateType(String cabinetName,short pnVolumeId,char onePNFilePerDoc,JPDBInteger currVolBlockId,
										JPDBString currVolBlockPath,JPDBChar homeOnePNFilePerDoc,JPDBShort homeSite,
										JPDBString homeSiteAddress,JPDBShort homePortId,JPDBInteger sqlStatus,JPDBShort SMSType,boolean oneDocFlag ) throws JtsException
	{
		String serviceName = new String("NGOISChangeReplicateType");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		String OutOnePNFilePerDoc = null;
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
			if (oneDocFlag )
			{
				XMLInput.append(fileProcessor.WriteValueOf("InOnePNFilePerDoc",	String.valueOf(onePNFilePerDoc)));
				XMLInput.append(fileProcessor.WriteValueOf("OneDocFlag",String.valueOf("Y")));
			}
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// Unlike the overload above, these numeric values are parsed unguarded, so any
				// missing one ends the call with -1000.
				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				OutOnePNFilePerDoc = ParseThis.getValueOf("OnePNFilePerDoc");
				if (OutOnePNFilePerDoc != null && !OutOnePNFilePerDoc.equals(""))
				{
					homeOnePNFilePerDoc.copy(new JPDBChar(OutOnePNFilePerDoc.charAt(0)));
				}
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				SMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType","1"))));

			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeReplicateType", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100	&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Renames a volume and returns the current block, the old name and home site details. Every
	 * numeric value in the reply is required; a missing one ends the call with -1000.
	 */
	public void NGOISRenameVolume( String cabinetName, short pnVolumeId,String pnNewVolumeName,JPDBInteger currVolBlockId,
									JPDBString currVolBlockPath,JPDBString oldVolumeName,JPDBShort homeSite,JPDBString homeSiteAddress, JPDBShort homePortId,JPDBInteger sqlStatus,JPDBString oneFormat ) throws JtsException
	{
		String serviceName = new String("NGOISRenameVolume");

		XMLFileProcessor fileProcessor = new XMLFileProcessor();

		StringBuilder XMLInput = new StringBuilder();

		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("NewVolumeName",pnNewVolumeName));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			//get the errorCodes
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

			if( errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));

				currVolBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				currVolBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				oldVolumeName.copy(new JPDBString(ParseThis.getValueOf("OldVolumeName")));
				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("HomeSite"))));
				homeSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				homePortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				oneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRenameVolume", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRenameVolume", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
			return;
		}
		finally
		{
			if (Math.abs(errorCode) < 1100
					&& Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

}
