package ISPack;

import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The image server client's settings, read by JtsConnection, and its logs. Each setting is a public
 * static field that a caller sets before connecting; the defaults leave every optional path off.
 */
public class CImageServer
{
	public static boolean IsDebugLogEnabled = false;

	// HTTP endpoint: when set, every request is posted here instead of to an EJB or a socket
	public static String ISendPointURL = "";
	public static String ISxmlParamName = "";
	public static String ISheaderKey = "";
	public static String ISheaderValue = "";

	// EJB lookup through JNDI
	public static String IScontextSuffix = "";
	public static String sWildFlyUserName = "";
	public static String sWildFlyUserPwd = "";
	public static String ISServerType = "";
	public static String ISLookUpType = "";
	public static String ISClientRemoteLookUpName = "";
	public static String ISClientLocalLookUpName = "";

	// Image microservice
	public static boolean InvokeODImageMicroservice = false;
	public static String ODImageMicroServiceURL = "";
	public static boolean IsODImageMicroServiceLogEnabled = false;

	// Cached EJB homes, by the address that NGOConnectToServer(ip) is called with
	public static Map<String, Object> AppServers = new Hashtable<String, Object>();

	private static final Pattern ROOT_TAG = Pattern.compile("<([A-Za-z_][\\w.-]*)[^>]*?(/?)>");

	public static void writeErrorLog(String cabinetName, String message, Throwable error)
	{
		System.err.println("[ERROR] [" + cabinetName + "] " + message + (error == null ? "" : " : " + error));
	}

	public static void writeImageServerDebugLog(String cabinetName, String message)
	{
		System.err.println("[DEBUG] [" + cabinetName + "] " + message);
	}

	public static void writeODImageMicroServiceInputXMLLog(String cabinetName, String xml, String url)
	{
		System.err.println("[MICROSERVICE INPUT] [" + cabinetName + "] " + url + " : " + xml);
	}

	public static void writeODImageMicroServiceOutputXMLLog(String cabinetName, String xml, String url)
	{
		System.err.println("[MICROSERVICE OUTPUT] [" + cabinetName + "] " + url + " : " + xml);
	}

	/**
	 * Gives the XML that JSONToXMLConverter made from a microservice reply the root
	 * <apiName_Output> in place of the root that the converter wrote.
	 */
	public static String formatOutputXMLRootTag(String xml, String apiName)
	{
		String root = apiName + "_Output";
		Matcher start = ROOT_TAG.matcher(xml);
		if (!start.find())
			return xml;
		if (!start.group(2).isEmpty())
			return xml.substring(0, start.start()) + "<" + root + "></" + root + ">" + xml.substring(start.end());
		String close = "</" + start.group(1) + ">";
		int end = xml.lastIndexOf(close);
		if (end < start.end())
			return xml;
		return xml.substring(0, start.start()) + "<" + root + ">" + xml.substring(start.end(), end)
				+ "</" + root + ">" + xml.substring(end + close.length());
	}
}
