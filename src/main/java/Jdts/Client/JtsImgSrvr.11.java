package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client calls to the image server. Each method builds an XML request for one service and sends it
 * over jtsConnect. It copies the reply fields into the caller's holder objects instead of
 * returning them.
 */
public class JtsImgSrvr
{
	/**
	 * Java's name for the ISO-8859-1 charset, passed with every request to execute.
	 */
	private	String	JTSEncoding	=   "ISO8859_1";
	/**
	 * Must be set before any call. If it is null, the call ends as a JtsException with code -1000.
	 */
	public JtsConnection jtsConnect;

	/**************************************
	  It retrieves the volume attributes for the given volume id.
	 *************************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
										 short pnVolumeId,
										 JPDBShort prefSite,
										 JPDBString siteName,
										 JPDBString volumeName,
										 JPDBShort volBlockSize,
										 JPDBChar replicateType,
										 JPDBString defVolumePath,
										 JPDBInteger sqlStatus) throws JtsException
	{
		// Sends the cabinet name and the volume id as decimal text to NGOISGetVolumeAttributes.
		// Results come back only through the holder arguments.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		try
		{
            XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
            XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
            XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
			jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// The outputs are filled only for 0, -1 or a code of magnitude 50000 or more. A code
			// of magnitude 1 to 1099 is thrown by the finally block. A code of magnitude 1100 to
			// 49999 passes both checks, so the method returns without touching any output,
			// sqlStatus included.
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				// sqlStatus is set first, so it keeps the server's code even if a later field
				// fails to parse.
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
												errMsg));

				// Short.parseShort throws on null, on empty text or on a value outside
				// -32768..32767 (for example "40000"). Each of these ends as a JtsException with
				// code -1000, and the outputs copied before it keep their new values.
				prefSite.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("PreferredSiteId")))));
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("VolBlockSize")))));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				// Only the first character is kept. A null or empty value leaves replicateType
				// holding whatever the caller put in it.
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			// Every exception, including a NumberFormatException from a bad number or a
			// NullPointerException when jtsConnect is unset, is reported as -1000 with the
			// exception text as the message.
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
        {
			// A throw here replaces the return taken in the try block. Every caught failure
			// becomes -1000, which is inside 1..1099 in magnitude, so it is always thrown. -1 is
			// also inside that range, so for -1 the outputs are filled and a JtsException is still
			// thrown afterwards.
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/***************************************

	It is similar to the above method. It also returns the volume encryption
	flag, the password algorithm and the encryption key.

	*****************************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
										 short pnVolumeId,
										 JPDBShort prefSite,
										 JPDBString siteName,
										 JPDBString volumeName,
										 JPDBShort volBlockSize,
										 JPDBChar replicateType,
										 JPDBString defVolumePath,
										 JPDBInteger sqlStatus,
										 JPDBChar VolEncrFlag,
										 JPDBString PasswordAlgorithm,
										 JPDBString EncrKey) throws JtsException
	{
		// Same request as the shorter overload. The encryption flag, password algorithm and key
		// are read from the same reply.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		try
		{
            XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
            XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
            XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
			jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
												errMsg));

				prefSite.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("PreferredSiteId")))));
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("VolBlockSize")))));
				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				// Only the first character is kept. An absent or empty flag leaves VolEncrFlag
				// unchanged.
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**************************
	* Also returns the volume encryption service class.
	**************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
		short pnVolumeId,
		JPDBShort prefSite,
		JPDBString siteName,
		JPDBString volumeName,
		JPDBShort volBlockSize,
		JPDBChar replicateType,
		JPDBString defVolumePath,
		JPDBInteger sqlStatus,
		JPDBChar VolEncrFlag,
		JPDBString PasswordAlgorithm,
		JPDBString EncrKey,
		JPDBString EncrServiceClass) throws JtsException
	{
		// Same as the previous overload, and VolEncrServiceClass is read as well.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
			XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
			XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
				jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
					errMsg));

				prefSite.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("PreferredSiteId")))));
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				volBlockSize.copy(new JPDBShort((Short.parseShort(ParseThis.getValueOf("VolBlockSize")))));
				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				EncrServiceClass.copy(new JPDBString(ParseThis.getValueOf("VolEncrServiceClass")));

				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**************************
	* Also returns the one-document-per-PN-file flag and the one-format value.
	* An empty site id or block size is returned as -1.
	**************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
		short pnVolumeId,
		JPDBShort prefSite,
		JPDBString siteName,
		JPDBString volumeName,
		JPDBShort volBlockSize,
		JPDBChar replicateType,
		JPDBString defVolumePath,
		JPDBInteger sqlStatus,
		JPDBChar VolEncrFlag,
		JPDBString PasswordAlgorithm,
		JPDBString EncrKey,
		JPDBString EncrServiceClass,
		JPDBString oneDocumentPerPNFileFlag,
		JPDBString oOneFormat) throws JtsException
	{
		// Same request. Here an empty site id or block size becomes -1 instead of failing, and two
		// further fields are read as text.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
			XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
			XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
				jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
					errMsg));

				String siteId = ParseThis.getValueOf("PreferredSiteId");
				// Only the empty string maps to -1. A null still reaches Short.parseShort, throws
				// and ends as -1000.
				if(!("".equals(siteId)))
				{
					prefSite.copy(new JPDBShort((Short.parseShort(siteId))));
				}
				else
				{
					prefSite.copy(new JPDBShort((short) -1));
				}
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				String volBlkSize = ParseThis.getValueOf("VolBlockSize");
				// Same rule as the site id: empty gives -1, and null or out-of-range text ends as
				// -1000.
				if(!("".equals(volBlkSize)))
				{
					volBlockSize.copy(new JPDBShort((Short.parseShort(volBlkSize))));
				}
				else
				{
					volBlockSize.copy(new JPDBShort((short) -1));
				}

				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				EncrServiceClass.copy(new JPDBString(ParseThis.getValueOf("VolEncrServiceClass")));
				oneDocumentPerPNFileFlag.copy(new JPDBString(ParseThis.getValueOf("OneDocumentPerPNFileFlag")));
				oOneFormat.copy(new JPDBString(ParseThis.getValueOf("OneFormat")));
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**************************
	* Also returns the one-PN-file-per-document and one-format flags as characters.
	* An empty site id or block size is returned as -1.
	**************************/
	public void NGOISGetVolumeAttributes(String cabinetName,
		short pnVolumeId,
		JPDBShort prefSite,
		JPDBString siteName,
		JPDBString volumeName,
		JPDBShort volBlockSize,
		JPDBChar replicateType,
		JPDBString defVolumePath,
		JPDBInteger sqlStatus,
		JPDBChar VolEncrFlag,
		JPDBString PasswordAlgorithm,
		JPDBString EncrKey,
		JPDBString EncrServiceClass,
		JPDBString oneDocumentPerPNFileFlag,
		JPDBChar oOnePNFilePerDoc,
		JPDBChar oOneFormat) throws JtsException
	{
		// Same as the previous overload, but OnePNFilePerDoc and OneFormat are read as single
		// characters.
		String serviceName = new String("NGOISGetVolumeAttributes");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();
		XMLInput.append( fileProcessor.CreateInputFile(serviceName) );

		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		String LReplicateType = null;
		String LVolEncrFlag = null;
		String LonePNFilePerDoc = null;
		String LoneFormat = null;
		try
		{
			XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
			XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
			XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
				jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
					errMsg));

				String siteId = ParseThis.getValueOf("PreferredSiteId");
				if(!("".equals(siteId)))
				{
					prefSite.copy(new JPDBShort((Short.parseShort(siteId))));
				}
				else
				{
					prefSite.copy(new JPDBShort((short) -1));
				}
				siteName.copy(new JPDBString(ParseThis.getValueOf("SiteName")));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				String volBlkSize = ParseThis.getValueOf("VolBlockSize");
				if(!("".equals(volBlkSize)))
				{
					volBlockSize.copy(new JPDBShort((Short.parseShort(volBlkSize))));
				}
				else
				{
					volBlockSize.copy(new JPDBShort((short) -1));
				}
				LVolEncrFlag = ParseThis.getValueOf("VolEncryptionFlag");
				if(LVolEncrFlag != null && !LVolEncrFlag.equals(""))
				{
					VolEncrFlag.copy(new JPDBChar(LVolEncrFlag.charAt(0)));
				}
				PasswordAlgorithm.copy(new JPDBString(ParseThis.getValueOf("PasswordAlgorithm")));
				EncrKey.copy(new JPDBString(ParseThis.getValueOf("VolEncryptionKey")));
				LReplicateType = ParseThis.getValueOf("ReplicationType");
				if(LReplicateType != null && !LReplicateType.equals(""))
				{
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));
				}
				defVolumePath.copy(new JPDBString(ParseThis.getValueOf("DefaultVolumePath")));
				EncrServiceClass.copy(new JPDBString(ParseThis.getValueOf("VolEncrServiceClass")));

				oneDocumentPerPNFileFlag.copy(new JPDBString(ParseThis.getValueOf("OneDocumentPerPNFileFlag")));
				// An absent or empty value leaves oOnePNFilePerDoc unchanged. Otherwise only its
				// first character is kept.
				LonePNFilePerDoc = ParseThis.getValueOf("OnePNFilePerDoc");
				if(LonePNFilePerDoc != null && !LonePNFilePerDoc.equals(""))
				{
					oOnePNFilePerDoc.copy(new JPDBChar(LonePNFilePerDoc.charAt(0)));
				}

				// Same rule: an absent or empty OneFormat leaves oOneFormat unchanged.
				LoneFormat = ParseThis.getValueOf("OneFormat");
				if(LoneFormat != null && !LoneFormat.equals(""))
				{
					oOneFormat.copy(new JPDBChar(LoneFormat.charAt(0)));
				}
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetVolumeAttributes", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/****************************
      It retrieves the Site list the volume id is linked to.
     ****************************/
	public void NGOISGetSitesForVolume(String cabinetName,
									   short pnVolumeId,
									   JPDBInteger noOfSitesFnd,
									   JPDBInteger sqlStatus,
									   Vector resultSet)
	throws JtsException
	{
		// Fills noOfSitesFnd with the site count and resultSet with the sites linked to the
		// volume.
		String serviceName = new String("NGOISGetSitesForVolume");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append( fileProcessor.CreateInputFile(serviceName) );


		int errorCode = 0;
		String errMsg= new String();
		XMLParser ParseThis;
		try
		{
            XMLInput.append( fileProcessor.WriteValueOf("CabinetName", cabinetName) );
            XMLInput.append( fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)) );
            XMLInput.append( fileProcessor.CloseInputFile() );

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer =
			jtsConnect.execute(XMLInput.toString(), JTSEncoding);
			ParseThis = new XMLParser(RecieveBuffer);

			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if ((errorCode == 0) || (errorCode == -1) ||
				(Math.abs(errorCode) >= 50000))
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
												errMsg));
				// The count is parsed for 0, -1 and codes of 50000 or more alike. A missing or
				// non-numeric count ends as -1000.
				noOfSitesFnd.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfSites"))));

				// The site list is read only when the code is exactly 0. For -1 or 50000 and
				// above, resultSet is not cleared and keeps the caller's contents.
				if(errorCode ==0)
				{
					// The count is narrowed to short, so a count of 40000 would be passed as
					// -25536.
					Vector temp = ParseThis.getISSiteList((short) noOfSitesFnd.value);
					Enumeration info = temp.elements();
					// The vector is emptied only after getISSiteList has returned, so a failure
					// inside that call leaves the old contents in place.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						// An element that is not a JPDBISSite throws ClassCastException partway
						// through. That leaves resultSet partly filled before the -1000 path runs.
						resultSet.addElement((JPDBISSite)info.nextElement());
					}
				}
				return;
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISGetSitesForVolume", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISGetSitesForVolume", e);
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if(Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

}
