package Jdts.Client;

import ISPack.CImageServer;
import standin.StandInServer;

import java.io.File;
import java.util.Hashtable;

/**
 * Starts the stand-in server on free ports of this machine with the test replies, and puts the
 * CImageServer settings back to their defaults.
 */
public class StandIn {
	public static final File REPLIES = new File("src/test/resources/replies");

	public final StandInServer server = new StandInServer(REPLIES);
	public final int socketPort;
	public final int httpPort;

	public StandIn() throws Exception {
		socketPort = server.startSocket(0);
		httpPort = server.startHttp(0);
	}

	public static void resetSettings() {
		CImageServer.ISendPointURL = "";
		CImageServer.ISxmlParamName = "";
		CImageServer.ISheaderKey = "";
		CImageServer.ISheaderValue = "";
		CImageServer.IScontextSuffix = "";
		CImageServer.sWildFlyUserName = "";
		CImageServer.sWildFlyUserPwd = "";
		CImageServer.ISServerType = "";
		CImageServer.ISLookUpType = "";
		CImageServer.ISClientRemoteLookUpName = "";
		CImageServer.ISClientLocalLookUpName = "";
		CImageServer.InvokeODImageMicroservice = false;
		CImageServer.ODImageMicroServiceURL = "";
		CImageServer.IsODImageMicroServiceLogEnabled = false;
		CImageServer.AppServers = new Hashtable<String, Object>();
	}
}
