package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/*
 * Image server service calls such as NGOISCheckSite and NGOISCreateVolume. Each builds
 * an XML request, sends it over the connection, and copies the parsed response values
 * into the caller's output holders.
 */
public class JtsImgSrvr 
{

    /**
     * Must be set before any call. If it is null, execute throws a NullPointerException, which the
     * catch below turns into JtsException -1000.
     */
    public JtsConnection jtsConnect;
	/**
	 * Passed as the encoding argument on every execute call in this class.
	 */
	private String     
	   JTSEncoding = "ISO8859_1";    

	/**
	 * Sends NGOISCheckSite and fills the holders with the site details. Missing optional fields
	 * get defaults rather than failing.
	 */
	public void NGOISCheckSite(String sCabinetName, short siSiteId, char scFetchSMSTypeXML,
			JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus, JPDBShort rsiSMSType,
			JPDBString rdSMSTypeXML, JPDBString rdRoleBasedAccess, JPDBString rdRegion) throws JtsException {

		String	serviceName = new String ("NGOISCheckSite");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput     = new StringBuilder();
		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));
		String errMsg = new String();
		int errorCode = 0;

		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("SiteId",String.valueOf(siSiteId)));
			XMLInput.append(FileProcessor.WriteValueOf("FetchSMSTypeXML",String.valueOf(scFetchSMSTypeXML)));
			
			XMLInput.append(FileProcessor.CloseInputFile());
			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);

			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			// Outputs are filled only for 0, -1 or a code with magnitude of at least 50000. For
			// example, -1 and 60000 fill them, while 2000 leaves every holder untouched.
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				// The status holder is filled first. If a later parseShort fails, the caller still
				// sees the server code here, and the method then throws -1000.
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				// A missing PortId becomes -1 and a missing SMSType becomes 1. A value outside
				// -32768 to 32767 throws NumberFormatException, which is handled below as -1000.
				rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId","-1"))));
				rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				rdSMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));
				rdRoleBasedAccess.copy(new JPDBString(ParseThis.getValueOf("RoleBasedAccess","")));
				rdRegion.copy(new JPDBString(ParseThis.getValueOf("Region","")));
				
			}			
			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCheckSite",e) ;
			// -1000 lies inside the band thrown in finally. So every local failure reaches the
			// caller as JtsException(-1000, e.toString()).
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			// Errors such as OutOfMemoryError are also converted to -1000 instead of propagating
			// unchanged.
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCheckSite",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}

		finally{
			// Throws only when 0 < |code| < 1100, e.g. -1 or -1000. A code such as 1200 or 2000
			// returns quietly with no outputs set, and 0 or |code| >= 50000 return normally.
			// Because -1 also passed the check above, its outputs are filled and then it throws.
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}

	/**
	 * Same as the overload above, plus VPCEndpoint copied into rdVpcEndpoint, which is empty when
	 * absent.
	 */
	public void NGOISCheckSite(String sCabinetName, short siSiteId, char scFetchSMSTypeXML,
			JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus, JPDBShort rsiSMSType,
			JPDBString rdSMSTypeXML, JPDBString rdRoleBasedAccess, JPDBString rdRegion,JPDBString rdVpcEndpoint) throws JtsException {

		String	serviceName = new String ("NGOISCheckSite");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput     = new StringBuilder();
		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));
		String errMsg = new String();
		int errorCode = 0;

		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("SiteId",String.valueOf(siSiteId)));
			XMLInput.append(FileProcessor.WriteValueOf("FetchSMSTypeXML",String.valueOf(scFetchSMSTypeXML)));
			
			XMLInput.append(FileProcessor.CloseInputFile());
			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId","-1"))));
				rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				rdSMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));
				rdRoleBasedAccess.copy(new JPDBString(ParseThis.getValueOf("RoleBasedAccess","")));
				rdRegion.copy(new JPDBString(ParseThis.getValueOf("Region","")));
				rdVpcEndpoint.copy(new JPDBString(ParseThis.getValueOf("VPCEndpoint","")));
			}			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCheckSite",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCheckSite",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}

		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}

	/**
	 * Sends NGOISCreateVolume and, on success, returns the new volume id, site address and port.
	 */
	public void NGOISCreateVolume(String sCabinetName, short siClientSite, String sVolumeName,
		short siVolBlockSize, String sVolBlockPath, char scRepType,
	    JPDBShort rsiNewVolumeId, JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus) throws JtsException {

		String	serviceName = new String ("NGOISCreateVolume");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput    = new StringBuilder();

		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite",String.valueOf(siClientSite)));
			XMLInput.append(FileProcessor.WriteValueOf("VolumeName",sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize",String.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",String.valueOf(scRepType)));
			
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				// Volume outputs are filled only on 0. On -1 or |code| >= 50000, only rSqlStatus
				// is set.
				if(errorCode == 0)
				{
					// NewVolumeId and PortId have no default. If the response lacks a value that
					// parses as a short, the call throws -1000 even though rSqlStatus already
					// holds 0.
					rsiNewVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
				}
			}
			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCreateVolume",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCreateVolume",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}	
	
	/**
	 * Adds the encryption flag, algorithm and key to the request, and returns SMSType, which
	 * defaults to 1.
	 */
	public void NGOISCreateVolume(String sCabinetName, short siClientSite, String sVolumeName,
		short siVolBlockSize, String sVolBlockPath, char scRepType,
	    JPDBShort rsiNewVolumeId, JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus, 
	    JPDBShort rsiSMSType, char volEncrFlag, String PasswordAlgorithm, String volEncrKey) throws JtsException {
		// Creating object of XMLProcessor to creat XML file 
		String	serviceName = new String ("NGOISCreateVolume");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuilder XMLInput    = new StringBuilder();

		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite",String.valueOf(siClientSite)));
			XMLInput.append(FileProcessor.WriteValueOf("VolumeName",sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize",String.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",String.valueOf(scRepType)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionFlag",String.valueOf(volEncrFlag)));
			// String.valueOf on a null String yields the text "null". A null algorithm or key is
			// therefore sent as that word, whereas VolumeName and VolBlockPath are passed as
			// given.
			XMLInput.append(FileProcessor.WriteValueOf("PasswordAlgorithm",String.valueOf(PasswordAlgorithm)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionKey",String.valueOf(volEncrKey)));
			
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				
				if(errorCode == 0)
				{
					rsiNewVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				}
			}
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCreateVolume",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCreateVolume",e) ;
			errorCode = -1000;
			StringBuilder str = new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}	
	

/**
 * Adds VolEncrServiceClass, which is passed without String.valueOf, so a null is handed to
 * WriteValueOf unchanged.
 */
public void NGOISCreateVolume(String sCabinetName, short siClientSite, String sVolumeName,
		short siVolBlockSize, String sVolBlockPath, char scRepType,
	    JPDBShort rsiNewVolumeId, JPDBString rdSiteAddress, JPDBShort rsiPortId, JPDBInteger  rSqlStatus,
	    JPDBShort rsiSMSType, char volEncrFlag, String PasswordAlgorithm, String volEncrKey, String volEncrServiceClass) throws JtsException {
		// Creating object of XMLProcessor to creat XML file 
		String	serviceName = new String ("NGOISCreateVolume");
		XMLFileProcessor FileProcessor     = new XMLFileProcessor();
		StringBuffer XMLInput    = new StringBuffer();

		XMLParser ParseThis;
		
		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try
		{
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite",String.valueOf(siClientSite)));
			XMLInput.append(FileProcessor.WriteValueOf("VolumeName",sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize",String.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",String.valueOf(scRepType)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionFlag",String.valueOf(volEncrFlag)));
			XMLInput.append(FileProcessor.WriteValueOf("PasswordAlgorithm",String.valueOf(PasswordAlgorithm)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionKey",String.valueOf(volEncrKey)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncrServiceClass",volEncrServiceClass));
			
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(), JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);
			
			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000)
			{
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),errMsg));
				
				if(errorCode == 0)
				{
					rsiNewVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				}
			}
			
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Exception in NGOISCreateVolume",e) ;
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(sCabinetName,"Error in NGOISCreateVolume",e) ;
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		finally{
			if(Math.abs(errorCode)<1100 && Math.abs(errorCode)>0)
				throw new JtsException(errorCode,errMsg);
		}
	}	
	
	
	/**
	 * Adds OneDocumentPerPNFile. Only the trimmed length is checked and the untrimmed value is
	 * sent. So " " goes out as " ", "Y" as "Y", and "YES", "" or null as "N".
	 */
	public void NGOISCreateVolume(String sCabinetName, short siClientSite,
			String sVolumeName, short siVolBlockSize, String sVolBlockPath,
			char scRepType, JPDBShort rsiNewVolumeId,
			JPDBString rdSiteAddress, JPDBShort rsiPortId,
			JPDBInteger rSqlStatus, JPDBShort rsiSMSType, char volEncrFlag,
			String PasswordAlgorithm, String volEncrKey,
			String volEncrServiceClass, String oneDocPerPNFile)
			throws JtsException {
		// Creating object of XMLProcessor to creat XML file
		String serviceName = new String("NGOISCreateVolume");
		XMLFileProcessor FileProcessor = new XMLFileProcessor();
		StringBuffer XMLInput = new StringBuffer();

		XMLParser ParseThis;

		XMLInput.append(FileProcessor.CreateInputFile(serviceName));

		String errMsg = new String();
		int errorCode = 0;
		try {
			XMLInput.append(FileProcessor.WriteValueOf("CabinetName",
					sCabinetName));
			XMLInput.append(FileProcessor.WriteValueOf("ClientSite", String
					.valueOf(siClientSite)));
			XMLInput.append(FileProcessor
					.WriteValueOf("VolumeName", sVolumeName));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockSize", String
					.valueOf(siVolBlockSize)));
			XMLInput.append(FileProcessor.WriteValueOf("VolBlockPath",
					sVolBlockPath));
			XMLInput.append(FileProcessor.WriteValueOf("ReplicationType",
					String.valueOf(scRepType)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionFlag",
					String.valueOf(volEncrFlag)));
			XMLInput.append(FileProcessor.WriteValueOf("PasswordAlgorithm",
					String.valueOf(PasswordAlgorithm)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncryptionKey",
					String.valueOf(volEncrKey)));
			XMLInput.append(FileProcessor.WriteValueOf("VolEncrServiceClass",
					volEncrServiceClass));

			// Only a single-character flag is passed on; anything else defaults to "N"
			XMLInput.append(FileProcessor.WriteValueOf("OneDocumentPerPNFile",
					((null != oneDocPerPNFile)
							&& (!oneDocPerPNFile.equals(""))
							&& (oneDocPerPNFile.trim().length() <= 1)) ? oneDocPerPNFile
							: "N"));
			// CloseInputFile must follow every WriteValueOf, and the request is sent only after
			// it.
			XMLInput.append(FileProcessor.CloseInputFile());

			FileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = this.jtsConnect.execute(XMLInput.toString(),
					JTSEncoding);

			ParseThis = new XMLParser(RecieveBuffer);

			// Get the Error Code
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (errorCode == 0 || errorCode == -1
					|| Math.abs(errorCode) >= 50000) {
				rSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),
						errMsg));

				// As in the other overloads, NewVolumeId and PortId parse failures here surface as
				// -1000 after rSqlStatus is set.
				if (errorCode == 0) {
					rsiNewVolumeId.copy(new JPDBShort(Short
							.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					rdSiteAddress.copy(new JPDBString(ParseThis
							.getValueOf("SiteAddress")));
					rsiPortId.copy(new JPDBShort(Short.parseShort(ParseThis
							.getValueOf("PortId"))));
					rsiSMSType.copy(new JPDBShort(Short.parseShort(ParseThis
							.getValueOf("SMSType", "1"))));
				}
			}
		} catch (Exception e) {
			CImageServer.writeErrorLog(sCabinetName,
					"Exception in NGOISCreateVolume", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		} catch (Error e) {
			CImageServer.writeErrorLog(sCabinetName,
					"Error in NGOISCreateVolume", e);
			errorCode = -1000;
			StringBuffer str = new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		} finally {
			if (Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0)
				throw new JtsException(errorCode, errMsg);
		}
	}
}
