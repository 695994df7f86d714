package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client for the image server's site services. Each NGO call builds an XML request, sends it over
 * jtsConnect and maps the reply's error code onto out-parameters or a JtsException.
 */
public class JtsImgSrvr
{
	/**
	 * Stays null after the String-only and no-argument constructors until an NGOConnectToServer
	 * overload assigns it.
	 */
	public  		JtsConnection jtsConnect;
private String JTSEncoding ="ISO8859_1";

public JtsImgSrvr(JtsConnection jtsCon, String Encoding)
	{
		jtsConnect = jtsCon;
		JTSEncoding	=	Encoding;
	}
	public	JtsImgSrvr(String Encoding)
	{
		JTSEncoding	=	Encoding;
	}
public JtsImgSrvr(JtsConnection jtsCon)
	{
		jtsConnect = jtsCon;
	}

	public JtsImgSrvr()
	{
	}

	public boolean getConnectionStatus()
	{
		try {
			// A null or failing connection reports false instead of throwing.
			return jtsConnect.getConnectionStatus();
		} catch(Exception e) {
			return false;
		}
	}
	/**
	 * Replaces jtsConnect and returns 0; a failed connect leaves the field unchanged and the
	 * JtsException propagates.
	 */
	public int NGOConnectToServer(String strIPAddress, int nPortNo,int timeOut)
		throws JtsException
	{
		try {
			jtsConnect = new JtsConnection(strIPAddress,nPortNo,timeOut);
		} catch (JtsException e) {
			throw e;
		}
		return 0;
	}
	public int	NGOConnectToServer(String strProviderURL, String strJndiContextFactory, String strLookupBean)
		throws JtsException
	{
		try
		{
			jtsConnect = new JtsConnection(strProviderURL, strJndiContextFactory, strLookupBean);
		}
		catch (JtsException e)
		{
			throw e;
		}
		return 0;
	}
	public int	NGOConnectToServer(String strProviderURL, String strJndiContextFactory, String strLookupBean, String UrlPackagePrefix,String strPartionName)
		throws JtsException
	{
		try
		{
			jtsConnect =new JtsConnection(strProviderURL, strJndiContextFactory, strLookupBean,UrlPackagePrefix,strPartionName);
		}
		catch (JtsException e)
		{
			throw e;
		}
		return 0;
	}
	public int	NGOConnectToServer(String	strIPAddress)
		throws JtsException
	{
		try {
			jtsConnect = new JtsConnection(strIPAddress);
		} catch (JtsException e) {
			throw e;
		}
		return 0;
	}
	/**
	 * Failures, including having no connection yet, are logged and not rethrown.
	 */
	public void setTimeOut(int timeOut)
	{
		try {
			jtsConnect.setTimeOut(timeOut);
		}
		catch(Exception e) {
			CImageServer.writeErrorLog("","", e);
		}
	}
	/**
	 * Needs jtsConnect to be set; nothing is caught here, unlike getConnectionStatus.
	 */
	public boolean NGOCloseConnection()
	{
		return jtsConnect.disConnect();
	}
public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId,JPDBInteger sqlStatus)
		throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		// This runs before the try, so anything thrown while opening the request escapes without a
		// log entry and without becoming a JtsException.
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			// Must follow every field, since the request text is complete only once closed.
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			// The request is sent with JTSEncoding, which stays ISO8859_1 unless a constructor
			// supplied another.
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			// Out-parameters are filled only for 0, -1 or codes of magnitude 50000 and up. Codes
			// from 1100 to 49999 neither fill them nor throw, so the call returns with siteId and
			// sqlStatus unchanged. -1 fills them and is then still thrown from the finally block.
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// Short.parseShort throws if SiteId is missing, empty or outside -32768..32767;
				// the call then ends as -1000 with sqlStatus already holding the server code.
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			// -1000 lies inside the 1..1099 band, so every local Exception or Error leaves as a
			// JtsException carrying its toString text, even when sqlStatus was already set from
			// the reply.
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			
			str.append(e);
			errMsg = str.toString(); 
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString(); 
		}
		finally
		{
			// error codes with a magnitude between 1 and 1099 are raised as exceptions
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * Adds SMSType and an account to the basic request; the account goes out as UserName and
	 * Password.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String strUserName, String strSecK)
	throws JtsException
	{



		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("UserName",strUserName));
			XMLInput.append(fileProcessor.WriteValueOf("Password",strSecK));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
	/**
	 * Same request as the account overload plus HCPNameSpace.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String strUserName, String strUsrPsw, String strNameSpace)
	throws JtsException
	{



		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("UserName",strUserName));
			XMLInput.append(fileProcessor.WriteValueOf("Password",strUsrPsw));
			XMLInput.append(fileProcessor.WriteValueOf("HCPNameSpace",strNameSpace));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
	
	/**
	 * Same request as the namespace overload plus Protocol; account name and key still go out as
	 * UserName and Password.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String strAccountName, String strAccountKey, String strNameSpace, String strProtocol)
	throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput		= 	new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("UserName",strAccountName));
			XMLInput.append(fileProcessor.WriteValueOf("Password",strAccountKey));
			XMLInput.append(fileProcessor.WriteValueOf("HCPNameSpace",strNameSpace));
			XMLInput.append(fileProcessor.WriteValueOf("Protocol",strProtocol));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				siteId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String SMSTypeXML)
	throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer 	XMLInput		= 	new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			XMLInput.append(fileProcessor.WriteValueOf("SMSTypeXML",SMSTypeXML));
			XMLInput.append(fileProcessor.CloseInputFile());

			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				String  strSiteId = ParseThis.getValueOf("SiteId");
				// Here a missing or empty SiteId yields -1 instead of a parse failure; other
				// non-numeric text still ends as -1000.
				if(strSiteId == null || strSiteId.isEmpty()) {
					strSiteId = "-1";
				}
				siteId.copy(new JPDBShort(Short.parseShort(strSiteId)));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}

	/**
	 * RoleBasedAccess and Region are always sent; SMSTypeXML goes only when roleBasedAccess is not
	 * 'Y'.
	 */
	public void	NGOISRegisterSite(String  cabinetName, String pnSiteAddress, short pnPortId, String 
		pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String SMSTypeXML,
		char roleBasedAccess, String region	)
	throws JtsException
	{
		String serviceName = new String("NGOISRegisterSite");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuffer 	XMLInput		= 	new StringBuffer();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));

		int errorCode = 0;
		String errMsg = new String();

		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			XMLInput.append(fileProcessor.WriteValueOf("SMSType",String.valueOf(SMSType)));
			// start Role based access
			if ( roleBasedAccess == 'Y' ) {
				XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf(roleBasedAccess)));
				// String.valueOf turns a null region into the text "null".
				XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region)));
			}
			else {
				XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf(roleBasedAccess)));
				XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region)));
				XMLInput.append(fileProcessor.WriteValueOf("SMSTypeXML",SMSTypeXML));
			}
			// end Role based access
			XMLInput.append(fileProcessor.CloseInputFile());
			
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				String  strSiteId = ParseThis.getValueOf("SiteId");
				if(strSiteId == null || strSiteId.isEmpty()) {
					strSiteId = "-1";
				}
				siteId.copy(new JPDBShort(Short.parseShort(strSiteId)));
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISRegisterSite", e);
			errorCode = -1000;
			StringBuffer str=new StringBuffer();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}


	/**
	 * Sends a new address, port and name for siteId; on code 0 resultSet is replaced by the
	 * address list in the reply.
	 */
	public void		NGOISChangeSiteProperty(
	String			cabinetName,
	String			pnSiteAddress,
	short			pnPortId,
	String			pnSiteName,
	short			siteId,
	JPDBInteger		sqlStatus,
	Vector			resultSet)
	throws JtsException
	{
		String serviceName = new String("NGOISChangeSiteProperty");
		XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder 	XMLInput = new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode = 0;
		String errMsg = new String();
		int	NoOfSites	=	1;
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("SiteAddress",pnSiteAddress));
			XMLInput.append(fileProcessor.WriteValueOf("PortId",String.valueOf(pnPortId)));
			XMLInput.append(fileProcessor.WriteValueOf("SiteName",pnSiteName));
			// Sent as decimal text, for example siteId 7 becomes "7".
			XMLInput.append(fileProcessor.WriteValueOf("SiteId","" + siteId));

			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());

			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();
			if (( errorCode == 0) || ( errorCode == -1 ) || ( Math.abs(errorCode) >= 50000) )
			 {
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if( errorCode == 0)
				{
					JPDBInteger	noOfSitesFnd			=	new JPDBInteger(NoOfSites);
					// Reads a single address, since NoOfSites is fixed at 1.
					Vector temp = ParseThis.getISAddressList((short)noOfSitesFnd.value, -1);
					Enumeration info = temp.elements();
					// The list is cleared only after getISAddressList returns, so a failure there
					// leaves the caller's entries in place. For -1 or codes of 50000 and up
					// resultSet is not touched at all.
					resultSet.removeAllElements();
					// An element that is not a JPDBISAddress throws ClassCastException partway
					// through the copy, leaving resultSet partly filled and ending as -1000.
					while(info.hasMoreElements())
						resultSet.addElement((JPDBISAddress)info.nextElement());
			 	}
			 }
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog(cabinetName,"Exception in NGOISChangeSiteProperty", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		catch(Error e)
		{
			CImageServer.writeErrorLog(cabinetName,"Error in NGOISChangeSiteProperty", e);
			errorCode = -1000;
			StringBuilder str=new StringBuilder();
			str.append(e);
			errMsg = str.toString();
		}
		finally
		{
			if (( Math.abs(errorCode) < 1100 ) && ( Math.abs(errorCode) > 0 ))
			 throw new JtsException(errorCode, errMsg);
		}
	}
}
