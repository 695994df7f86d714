/*
 * Sends request XML to a transaction server and returns its reply, choosing one of four transports
 * on each call. Each constructor prepares one transport: a JNDI lookup of a client service
 * handler, a cached home object keyed by address, or a socket with data streams. The two lookup
 * constructors set IsJndi so that execute uses the handler. execute first sends mapped APIs to an
 * image microservice, then to an HTTP endpoint when one is configured, and only then to the
 * handler or the socket. The JNDI context and home are static, so all instances share them, and a
 * failed lookup closes the shared context so the next lookup builds a new one.
 */
package Jdts.Client;

import ISPack.CImageServer;
import ISPack.ISUtil.JPISCabinetName;

import Jdts.Parser.JSONToXMLConverter;
import Jdts.Parser.XmlToJsonConverter;
import Jdts.excp.JtsException;

import com.newgen.omni.jts.cmgr.XMLGenerator;
import com.newgen.omni.jts.cmgr.XMLParser;
import com.newgen.omni.jts.excp.JTSException;
import com.newgen.omni.jts.txn.NGOClientServiceHandler;
import com.newgen.omni.jts.txn.NGOClientServiceHandlerHome;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.net.ssl.HttpsURLConnection;
import javax.rmi.PortableRemoteObject;

public class JtsConnection {
	/**
	 * The socket, jtsOut and jtsIn are assigned only by the address-and-port constructor; the
	 * lookup constructors leave them null.
	 */
	protected Socket jtsSocket;
	protected DataOutputStream jtsOut;
	protected DataInputStream jtsIn;
	/**
	 * Set true when a constructor succeeds; set false by disConnect, by a failed socket connect,
	 * and by an IOException on the socket path of execute.
	 */
	public boolean connectStatus;
	/**
	 * When no endpoint URL is set, execute uses the handler if this is true and the socket streams
	 * if it is false.
	 */
	private boolean IsJndi = false;
	private NGOClientServiceHandler clientServiceHandler;
	/**
	 * While this is null, getClientServiceHandler builds the shared context if ctxFlag says none
	 * exists yet; every lookup failure in the constructor resets it to null.
	 */
	public static NGOClientServiceHandlerHome clientServiceHandlerHome;
	/**
	 * Shared by all instances; ctxFlag records whether ctx has been built, so later lookups reuse
	 * it until failure handling closes it and clears the flag.
	 */
	private static Context ctx;
	private static boolean ctxFlag=false;


	public JtsConnection(String strProviderURL, String strJndiContextFactory,
	String strLookupBean) throws JtsException {
		// Passes an empty URL package prefix and partition name, which getClientServiceHandler
		// leaves out of the JNDI environment.
		this(strProviderURL, strJndiContextFactory, strLookupBean, "", "");
	}
	
	public JtsConnection(String strProviderURL, String strJndiContextFactory,
	String strLookupBean, String strUrlPackagePrefix, String strPartionName) throws JtsException {
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName
			.getCabinetName(),
			"JtsConnection = After entering JtsConnection:\r\n" + "\t"
			+ "<ProviderURL>" + strProviderURL
			+ "</ProviderURL> <JndiContextFactory>"
			+ strJndiContextFactory + "</JndiContextFactory> <LookupBean>"
			+ strLookupBean + "</LookupBean>");
		
		// A null argument fails with -1012 before any lookup; empty strings pass this check and
		// are simply omitted from the environment later.
		if (strProviderURL == null){
		throw new JtsException(-1012,
		"Invalid Provider URL Specified For Transaction Server.");
		}
		if (strJndiContextFactory == null){
		throw new JtsException(-1012,
		"Invalid JndiContextFactory Specified For Transaction Server.");
		}
		if (strLookupBean == null){
		throw new JtsException(-1012,
		"Invalid Lookup Bean Specified For Transaction Server.");
		}
		try {
			try {
				// The lookup runs only when the endpoint URL is the empty string; otherwise
				// execute posts over HTTP and never calls the handler.
				if ("".equals(CImageServer.ISendPointURL)) {
					clientServiceHandler = getClientServiceHandler(
							strProviderURL, strJndiContextFactory,
							strLookupBean, strUrlPackagePrefix, strPartionName);

				} else {
					clientServiceHandler = null;
				}
			} catch (Exception ex) {
				// Drop the cached context and retry the lookup once
				if (clientServiceHandlerHome != null) {
					clientServiceHandlerHome = null;
				}
				if (ctx != null) {
					ctx.close();
					ctxFlag = false;
				}
				// If this second attempt fails, or ctx.close above throws, the outer catches clean
				// up and throw -1012.
				clientServiceHandler = getClientServiceHandler(strProviderURL,
						strJndiContextFactory, strLookupBean,
						strUrlPackagePrefix, strPartionName);

			}

			// Set even when the handler was skipped for an endpoint URL; execute checks the
			// endpoint URL before IsJndi, so the null handler is not called.
			IsJndi = true;
			connectStatus = true;
			
			if (CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(JPISCabinetName
						.getCabinetName(),
						"JtsConnection = After narrowing home already cached:\r\n"
								+ "\t" + "<ProviderURL>" + strProviderURL
								+ "</ProviderURL> <JndiContextFactory>"
								+ strJndiContextFactory
								+ "</JndiContextFactory> <LookupBean>"
								+ strLookupBean + "</LookupBean>");
		} catch (NamingException nameEx) {
	
			// Each of the three catches clears the shared home and the handler, closes the shared
			// context so the next constructor starts a fresh lookup, and wraps the cause in
			// JtsException -1012. Only the message prefix differs: Lookup Fail., Lookup Exception.
			// or Lookup Error.
			CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in making JTS connection", nameEx);
			
			try {
				clientServiceHandlerHome = null;
				if (clientServiceHandler != null) {
					clientServiceHandler = null;
				}
				
				if (ctx != null) {
				ctx.close();
				ctxFlag = false;
				}
			} catch (Exception cleanupEx) {
				// A failure while closing the context is logged and swallowed, so the exception
				// thrown is still the original lookup failure.
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "", cleanupEx);
			}
			
			throw new JtsException(-1012, "Lookup Fail." + nameEx.getMessage());
		}

		catch (Exception ex) {
			
			CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in making JTS connection", ex);
			
			try {
				clientServiceHandlerHome = null;
				if (clientServiceHandler != null) {   
					clientServiceHandler = null;
				}
				
				if (ctx != null) {
				ctx.close();
				ctxFlag = false;
				}
			} catch (Exception cleanupEx) {
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "", cleanupEx);
			}
			
			throw new JtsException(-1012, "Lookup Exception." + ex.getMessage());
		}catch (Error err) {
			
			// Catching Error as well means class-loading or linkage failures during lookup also
			// reach the caller as JtsException.
			CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in making JTS connection", err);
			
			try {
				clientServiceHandlerHome = null;
				if (clientServiceHandler != null) {   
					clientServiceHandler = null;
				}
				
				if (ctx != null) {
				ctx.close();
				ctxFlag = false;
				}
			} catch (Exception cleanupEx) {
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "", cleanupEx);
			}
			
			throw new JtsException(-1012, "Lookup Error." + err.getMessage());
		}
	}

	public JtsConnection(String strIPAddress) throws JtsException {
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName
					.getCabinetName(),
					"JtsConnection = After entering JtsConnection:\r\n" + "\t"
							+ "<IPAddress>" + strIPAddress + "</IPAddress>");
		 
		NGOClientServiceHandlerHome home = null;
		if (strIPAddress == null){ 
			throw new JtsException(-1012, "Invalid IP Address Specified For Transaction Server.");
		}
		try {//Retrieving the cached home object
			// With no entry for the address, home is null, create() throws, and the catch below
			// reports -1012.
			home = (NGOClientServiceHandlerHome) CImageServer.AppServers
					.get(strIPAddress);
			if (CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(JPISCabinetName
						.getCabinetName(),
						"JtsConnection = After checking in AppServers:\r\n"
								+ "\t" + "<IPAddress>" + strIPAddress
								+ "</IPAddress>");
			 
			// create asks the cached home for a new handler, and narrow casts the remote reference
			// to the handler interface.
			clientServiceHandler = (NGOClientServiceHandler) PortableRemoteObject
					.narrow(home.create(), NGOClientServiceHandler.class);
			IsJndi = true;
			connectStatus = true;
			 
		} catch (Exception ex) {
			
			CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in making JTS connection", ex);
			
			// This cleanup resets only the local home and the handler; the shared context and
			// shared home stay as they were.
			try { 
				home = null;
				if (clientServiceHandler != null) {
					clientServiceHandler = null;
				}
			} catch (Exception cleanupEx) {
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "", cleanupEx);
			}
			
			throw new JtsException(-1012, "Lookup Error." + ex.getMessage());
		}
		catch (Error err) {
			
			CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in making JTS connection", err);
			
			try { 
				home = null;
				if (clientServiceHandler != null) {
					clientServiceHandler = null;
				}
			} catch (Exception cleanupEx) {
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "", cleanupEx);
			}
			
			throw new JtsException(-1012, "Lookup Error." + err.getMessage());
		}
	}

	/**
	 * Returns the reply XML. The result is an empty string when the handler or socket call fails
	 * or when the microservice reply lacks a status, and the literal ErrorOccured when the
	 * microservice or endpoint call throws IOException. Failures are logged rather than thrown.
	 */
	public String execute(String strInputXML, String JTSEncoding) {
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName
					.getCabinetName(),
					"execute = After entering execute:\r\n" + "\t"
							+ "<JTSEncoding>" + JTSEncoding
							+ "</JTSEncoding> <IsJndi>" + IsJndi
							+ "</IsJndi>");
		String strReturn = new String();
		int errorCode = 0;
		String errMsg = new String();
		String url = CImageServer.ISendPointURL;
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName
					.getCabinetName(),
					"execute = After entering execute:\r\n" + "\t"
							+ "<JTSEncoding>" + JTSEncoding
							+ "</JTSEncoding> <IsJndi>" + IsJndi
							+ "</IsJndi>" + "<endPointURL>" + url
							+ "</endPointURL>");
		// Option names the API; it decides whether the microservice route applies and supplies the
		// root tag of the reply.
		XMLParser ODImageMicroSvcInputXML = new XMLParser(strInputXML);
		String cabinetName  = ODImageMicroSvcInputXML.getValueOf("CabinetName");
		String EJBApiName = ODImageMicroSvcInputXML.getValueOf("Option");

		// The microservice route needs the flag on, a non-empty base URL and a mapping for the
		// API. When it is taken, execute returns from this block and skips the endpoint, handler
		// and socket paths.
		if(CImageServer.InvokeODImageMicroservice && !CImageServer.ODImageMicroServiceURL.isEmpty() && EJBToMicroServiceAPISMap.isMicroServiceAvaliable(EJBApiName)){
			String ODImageMicroSvcApiName = EJBToMicroServiceAPISMap.getMicroSvcAPIName(EJBApiName);
			// For base B, mapped API X and cabinet C, the logged URL is B/X?cabinetName=C; the
			// client call receives the cabinet and API name separately.
			String microserviceURL = CImageServer.ODImageMicroServiceURL + "/" + ODImageMicroSvcApiName+"?cabinetName="+cabinetName;
			if (CImageServer.IsODImageMicroServiceLogEnabled)
				CImageServer.writeODImageMicroServiceInputXMLLog(cabinetName, strInputXML, microserviceURL);

			try {
				String jsonInput = XmlToJsonConverter.convertXmlToJson(strInputXML);
				ODMicroServiceClient odms = new ODMicroServiceClient();
				Map<String,Object> microSvcResponse = odms.executeODImageMicroSvcEndpoint(jsonInput, cabinetName, ODImageMicroSvcApiName);
				
				// When the response is null, empty or has no status key, strReturn stays the empty
				// string.
				if(microSvcResponse != null && microSvcResponse.size() > 0 && microSvcResponse.containsKey("status")) {
					// Status is compared with the integer 200. The data value must be a JSON
					// string, which is converted to XML and given the root tag expected for the
					// original API.
					if(microSvcResponse.get("status").equals(200) && microSvcResponse.containsKey("data")) {
						//convert json to xml here
						String microSvcResponseData = (String) microSvcResponse.get("data");
						strReturn = JSONToXMLConverter.convertJsonToXml(microSvcResponseData);
						strReturn = CImageServer.formatOutputXMLRootTag(strReturn, EJBApiName);
					}else { //set error
						// Any other status produces an output document for the API that holds only
						// Status, plus Error "Server down" when the status equals the string -500.
						XMLGenerator fileProcessor = new XMLGenerator();
						StringBuilder outputXML= new StringBuilder();
						outputXML.append(fileProcessor.createOutputFile(EJBApiName));
						outputXML.append(fileProcessor.writeValueOf("Status", String.valueOf(microSvcResponse.get("status"))));                     
						if(microSvcResponse.get("status").equals("-500")) {
							outputXML.append(fileProcessor.writeValueOf("Error", "Server down"));
						}
						outputXML.append(fileProcessor.closeOutputFile(EJBApiName));							
						strReturn = outputXML.toString();						
					}
				}
			} catch (IOException e) {
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Error Occurrred in executeODImageMicroSvcEndpoint. Response : "+strReturn, e);
				// Only IOException is caught here; other exceptions from the converters or the
				// client reach the caller.
				strReturn = "ErrorOccured";
			}	

			if (CImageServer.IsODImageMicroServiceLogEnabled)
				CImageServer.writeODImageMicroServiceOutputXMLLog(cabinetName, strReturn, microserviceURL);	

			return strReturn;
		}
		
		// A non-empty endpoint URL takes precedence over both the handler and the socket, even on
		// a connection built by a lookup constructor.
		if (url != null && !"".equals(url)) {
			try {
				strReturn = executewithEndPoint(strInputXML);
			} catch (IOException e) {
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Error Occurrred inexecutewithEndPoint", e);
				strReturn = "ErrorOccured";
			}
			return strReturn;
		} else if (IsJndi) {
			try {
				// On failure the reply stays the empty string and the error is only logged.
				strReturn = clientServiceHandler.execute(strInputXML);
			} catch (Exception ex) {
				
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in execute", ex);
				 
				errorCode = -1000; 
				errMsg = ex.getMessage();
			}
		} else {
			try {
				// Writes the request in the given encoding and reads one reply over the same
				// streams, so it needs the streams opened by the address-and-port constructor.
				InputOutputStream inoutStream = new InputOutputStream(jtsIn,
						jtsOut, JTSEncoding);
				inoutStream.writeObject(strInputXML);
				inoutStream.flush();
				strReturn = inoutStream.readObject();
			} catch (IOException e) {
				
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in execute", e);
				
				errorCode = -1006;
				errMsg = e.getMessage();
				// An I/O failure marks the connection down so getConnectionStatus reports it;
				// other exceptions leave the status unchanged.
				connectStatus = false;
			} catch (Exception ex) {
				
				CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "Exception in execute", ex);
				
				errorCode = -1000;// unknown error
				errMsg = ex.toString();
			}
		} 
		return strReturn;
	}

	/*
	 * Posts the Base64 encoded input XML to the configured endpoint URL
	 * and returns the Base64 decoded response.
	 */
	private String executewithEndPoint(String strInputXML) throws IOException {
		// These settings are read from CImageServer on each call, so a change takes effect on the
		// next request.
		String url = CImageServer.ISendPointURL;
		String paramName = CImageServer.ISxmlParamName;
		String headerkey = CImageServer.ISheaderKey;
		String headerValue = CImageServer.ISheaderValue;
		
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName.getCabinetName(),
					"executewithEndPoint = After entering executewithEndPoint:\r\n" + "\t"
						+ "<IsJndi>" + IsJndi + "</IsJndi>" + "<endPointURL>" + url+ "</endPointURL>");
			
		String USER_AGENT = "Mozilla/5.0";
		
		//base64 encoding
		byte[] encodedBytes = Base64.getEncoder().encode(strInputXML.getBytes(StandardCharsets.UTF_8));
		// Base64 output is plain ASCII, so the default charset here does not alter it.
		String base64StrEncodeInputXml = new String(encodedBytes);
		
		//url encoding
		String encodeURL = URLEncoder.encode(base64StrEncodeInputXml);
		// Example: input ab encodes to YWI=, URL encoding turns = into %3D, and with parameter
		// name p the body becomes p=YWI%3D.
		String postParam = paramName+"=" + encodeURL;
		 
		URL obj = new URL(url);
		 
		HttpURLConnection con = null;
		// The choice depends on whether https appears anywhere in the URL; both branches send the
		// same POST.
		if(url.contains("https")) {
			 con = (HttpsURLConnection) obj.openConnection();
		}else {
			 con = (HttpURLConnection) obj.openConnection();
		}
		con.setRequestMethod("POST");
		
		// The custom header is sent only when both key and value are non-empty, and both are
		// trimmed first.
		if(headerkey!=null && !headerkey.isEmpty() && headerValue!=null && !headerValue.isEmpty()){
		headerkey=headerkey.trim();headerValue=headerValue.trim();
		con.setRequestProperty(headerkey, headerValue);}
		
		con.setRequestProperty("User-Agent", USER_AGENT);
		 
		// For POST only - START
		con.setDoOutput(true);
		OutputStream os = con.getOutputStream();
		os.write(postParam.getBytes());
		os.flush();
		os.close();
		
		// For POST only - END
		 
		int responseCode = con.getResponseCode();
		StringBuffer response=null;
		// Only a 200 reply is read. Any other code leaves response null and raises the IOException
		// below, which execute turns into ErrorOccured.
		if (responseCode == HttpURLConnection.HTTP_OK) { 
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String inputLine;
			response = new StringBuffer();
		 
			// Lines are joined without separators, so a Base64 body split across lines decodes as
			// one string; the basic decoder would reject the line breaks.
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			} in.close();
		} 
		if (response == null) {
			throw new IOException("Endpoint returned response code " + responseCode);
		}
		
		//base64 decode
		byte[] decodedBytes = Base64.getDecoder().decode(response.toString());
		// Decoding YWI= gives ab again, mirroring the encoding of the request.
		return new String(decodedBytes, StandardCharsets.UTF_8);
	}

	public JtsConnection(String strIPAddress, int nPortNo, int timeOut)
			throws JtsException {
		
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName
					.getCabinetName(),
					"JtsConnection = After entering JtsConnection:\r\n" + "\t"
							+ "<IPAddress>" + strIPAddress + "</IPAddress> <Port>"
							+ nPortNo + "</Port> <TimeOut>" + timeOut
							+ "</TimeOut>");
		
		
		if (strIPAddress == null)
			{
			throw new JtsException(-1012, "Invalid IPaddress Specified For Transaction Server.");
			}
		// Ports from 0 to 65535 are accepted; any other value throws -1012 before a connection is
		// attempted.
		if (!(nPortNo < 0 || nPortNo > 65535)) {

			int errorCode = 0;
			String errMsg = new String();
			
			try {
				jtsSocket = new Socket(strIPAddress, nPortNo);
				// The timeout is given in seconds, so 30 becomes 30000 ms and 0 lets reads wait
				// without limit. Values above 2147483 overflow int, and a negative product makes
				// setSoTimeout throw, which is reported as -1000.
				jtsSocket.setSoTimeout(timeOut * 1000);
				jtsOut = new DataOutputStream(new BufferedOutputStream(jtsSocket
								.getOutputStream()));
				jtsIn = new DataInputStream(new BufferedInputStream(jtsSocket
								.getInputStream()));
				connectStatus = true;
				if (CImageServer.IsDebugLogEnabled)
					CImageServer.writeImageServerDebugLog(JPISCabinetName
							.getCabinetName(),
							"JtsConnection = After connecting with JTS:\r\n"
									+ "\t" + "<IPAddress>" + strIPAddress
									+ "</IPAddress> <Port>" + nPortNo
									+ "</Port> <TimeOut>" + timeOut
									+ "</TimeOut>");
			
			}catch (UnknownHostException unhEx) {
				
				// Causes map to codes: unknown host -1009, no route -1008, refused connection
				// -1007, other I/O -1006, anything else -1000. The IOException subtypes are caught
				// before IOException so each keeps its own code.
				errorCode = -1009;
				errMsg = "Server Not Found."; 
				
			
			}catch (NoRouteToHostException nrtEx) {
				errorCode = -1008;
				errMsg = "No Route to the Server Found."; 
				
			}catch (ConnectException cEx) {
				errorCode = -1007;
				errMsg = "Server Down."; 
				
			}catch (IOException ex) {
				errorCode = -1006;
				errMsg = "Network Down.";
				
			}catch (Exception ex) {
				errorCode = -1000;
				errMsg = ex.getMessage();
				
			}finally {
				// The throw sits in finally, so every failure marks the connection down and raises
				// its mapped code in one place; on success errorCode stays 0.
				if (errorCode != 0) {
					connectStatus = false;
					throw new JtsException(errorCode, errMsg);
				} 
			}

		} else { 
			throw new JtsException(-1012, "Invalid PortNo specified for Transaction Server.");
		}
	}

	/**
	 * Always returns false. It closes the streams and socket only for a socket connection; for a
	 * lookup connection it just drops the handler reference.
	 */
	public boolean disConnect() {
		if (CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(JPISCabinetName
					.getCabinetName(), "disConnect = After entering disConnect:");

		if (connectStatus) {
			if (IsJndi) { 
				try {
					if (clientServiceHandler != null) {
						clientServiceHandler = null;
					}
				} catch (Exception cleanupEx) {
					CImageServer.writeErrorLog(JPISCabinetName.getCabinetName(), "", cleanupEx);
				}
			} 
			else {
				try {
					// Input closes first, then output, then the socket; if a close throws, the
					// remaining closes are skipped and the socket reference is dropped.
					jtsIn.close();
					jtsOut.close();
					jtsSocket.close();
				} catch (IOException ioEx) {
					jtsSocket = null;
				}
			}
		}
		// The status is cleared even when the connection was never up or a close failed.
		connectStatus = false;
		return connectStatus;
	}

	public boolean getConnectionStatus() {
		return connectStatus;
	}

	/**
	 * Returns null for lookup connections, which never open streams.
	 */
	public DataOutputStream getOutputStream() {
		return jtsOut;
	}

	public DataInputStream getInputStream() {
		return jtsIn;
	}

	public void setTimeOut(int timeOut) {
		int errorCode = 0;
		String errMsg = new String();
		try {
			// Takes seconds like the constructor, so 5 becomes 5000 ms; any exception is caught
			// here and not passed to the caller.
			jtsSocket.setSoTimeout(timeOut * 1000);
		} catch (Exception ex) {
			errorCode = -1000;
			errMsg = ex.toString();
		}
	
	}

	/**
	 * Looks up the handler through the shared context and also stores it in the instance field. It
	 * throws JTSException -1000 when an endpoint URL is configured or the needed lookup name is
	 * blank.
	 */
	public NGOClientServiceHandler getClientServiceHandler(String strProviderURL, String strJndiContextFactory,
			String strLookupBean, String strUrlPackagePrefix, String strPartionName) throws Exception {
		
		String contextSuffix = CImageServer.IScontextSuffix;
		String sWildFlyUserName = CImageServer.sWildFlyUserName;
		String sWildFlyUserPwd = CImageServer.sWildFlyUserPwd;
		// The context is built only while the shared home is null and ctxFlag is false; once
		// built, later instances reuse it until failure handling closes it.
		if (clientServiceHandlerHome == null) {
			if (CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(JPISCabinetName.getCabinetName(),
						"JtsConnection:getClientServiceHandler() = ClientServiceHandler = null:\r\n" + "\t" +
								"<ProviderURL>" + strProviderURL + "</ProviderURL> <JndiContextFactory>" +
								strJndiContextFactory + "</JndiContextFactory> <LookupBean>" +
								strLookupBean + "</LookupBean>");
			
			if (ctxFlag == false) {
				Properties env = new Properties();
				// Only non-empty arguments enter the environment, so the empty prefix and
				// partition from the three-argument constructor add nothing.
				if ((strJndiContextFactory != null) && (!strJndiContextFactory.equals(""))) {
					env.put(Context.INITIAL_CONTEXT_FACTORY, strJndiContextFactory);
				}
				if ((strProviderURL != null) && (!strProviderURL.equals(""))) {
					env.put(Context.PROVIDER_URL, strProviderURL);
				}
				 
				// WildFly credentials are registered only when the context suffix, user name and
				// password are all non-blank.
				if(contextSuffix != null && !contextSuffix.trim().isEmpty() && sWildFlyUserName != null && !sWildFlyUserName.trim().isEmpty() && sWildFlyUserPwd != null && !sWildFlyUserPwd.trim().isEmpty()) {
					JtsWildFlyClient.setImgAppAuthConf(sWildFlyUserName, sWildFlyUserPwd);
				}
				
				if ((strUrlPackagePrefix != null) && (!strUrlPackagePrefix.equals(""))) {
					env.put(Context.URL_PKG_PREFIXES, strUrlPackagePrefix);
				}
				if ((strPartionName != null) && (!strPartionName.equals(""))) {
					env.put("jnp.partitionName", strPartionName);
				}
				ctx = new InitialContext(env);
				if (ctx == null) {
					ctxFlag = false;
				}
				else {
					ctxFlag = true ;
				}
				
			}
			 

			if (CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(JPISCabinetName.getCabinetName(),
						"JtsConnection:getClientServiceHandler() = ClientServiceHandlerHome = null:\r\n" + "\t" +
								"<ProviderURL>" + strProviderURL + "</ProviderURL> <JndiContextFactory>" +
								strJndiContextFactory + "</JndiContextFactory> <LookupBean>" +
								strLookupBean + "</LookupBean><UrlPackagePrefix>" +
								strUrlPackagePrefix + "</UrlPackagePrefix><PartionName>" +
								strPartionName + "</PartionName>");

			 
			if (CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(JPISCabinetName.getCabinetName(),
						"JtsConnection:getClientServiceHandler() = After lookup:\r\n" + "\t" +
								"<ProviderURL>" + strProviderURL + "</ProviderURL> <JndiContextFactory>" +
								strJndiContextFactory + "</JndiContextFactory> <LookupBean>" +
								strLookupBean + "</LookupBean>");
		}
		
		// Liberty uses the default initial context
		if (CImageServer.ISServerType != null && !CImageServer.ISServerType.trim().isEmpty()) {
			// This runs on every call and replaces the shared context with a default one, ignoring
			// the environment built above and ctxFlag.
			if(CImageServer.ISServerType.equalsIgnoreCase("LIBERTY")) {
				ctx = new InitialContext();
			}
		}

		String slookuptype = CImageServer.ISLookUpType;		
		
		// A lookup type of Remote, in any letter case, uses the remote lookup name and any other
		// type uses the local name. Both require an empty or null endpoint URL; otherwise the
		// lookup is refused.
		if ((CImageServer.ISendPointURL == null || CImageServer.ISendPointURL.equals("")) && (slookuptype.equalsIgnoreCase("Remote"))) {	
			if(CImageServer.ISClientRemoteLookUpName == null || CImageServer.ISClientRemoteLookUpName.trim().isEmpty()) {
				throw new JTSException(-1000, "Unable to lookup ClientServiceHandler. Please check your config.");				
			}
			// The looked-up object is cast directly, without the narrow used by the address
			// constructor.
			clientServiceHandler = (NGOClientServiceHandler) ctx.lookup(CImageServer.ISClientRemoteLookUpName);
		}else if((CImageServer.ISendPointURL == null || CImageServer.ISendPointURL.equals("")) && (!slookuptype.equalsIgnoreCase("Remote"))){
			if(CImageServer.ISClientLocalLookUpName == null || CImageServer.ISClientLocalLookUpName.trim().isEmpty()) {
				throw new JTSException(-1000, "Unable to lookup ClientServiceHandler. Please check your config.");				
			}
			clientServiceHandler = (NGOClientServiceHandler) ctx.lookup(CImageServer.ISClientLocalLookUpName);	
		}else {
			throw new JTSException(-1000, "Unable to lookup ClientServiceHandler. Please check your config.");
		}
		 
		return clientServiceHandler;
	}
}
