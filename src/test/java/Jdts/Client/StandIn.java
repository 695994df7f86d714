/*
 * StandInTest builds one StandIn per test class after resetting the settings and stops its server
 * afterwards. The ports are known only once the constructor has run, because both servers are
 * asked for port 0.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import standin.StandInServer;

import java.io.File;
import java.util.Hashtable;
import java.util.StringJoiner;

/**
 * Starts the stand-in server on free ports of this machine with the test replies, and puts the
 * CImageServer settings back to their defaults.
 */
public class StandIn {
	/**
	 * The path is relative, so the tests must run with the project root as their working
	 * directory.
	 */
	public static final File REPLIES = new File("src/test/resources/replies");

	public final StandInServer server = new StandInServer(REPLIES);
	public final int socketPort;
	public final int httpPort;

	public StandIn() throws Exception {
		// With port 0 the system picks a free port, and each start method returns the port it
		// bound.
		socketPort = server.startSocket(0);
		httpPort = server.startHttp(0);
	}

	public JtsImgSrvr connected() throws Exception {
		JtsImgSrvr imageServer = new JtsImgSrvr();
		// A nonzero return fails the calling test here, before its first request.
		assertEquals(0, imageServer.NGOConnectToServer("127.0.0.1", socketPort, 5));
		return imageServer;
	}

	/** The holders' values, space separated; a JPDBInteger with a message adds it after a '|'. */
	public static String values(Object... holders) {
		StringJoiner out = new StringJoiner(" ");
		for (Object h : holders) {
			// Anything not matched above is cast to JPDBChar, so another type throws
			// ClassCastException; for example, JPDBInteger 0 with message x gives "0|x", and with
			// an empty message just "0".
			if (h instanceof JPDBInteger i)
				out.add(i.value + (i.message.isEmpty() ? "" : "|" + i.message));
			else if (h instanceof JPDBShort s)
				out.add(String.valueOf(s.value));
			else if (h instanceof JPDBString s)
				out.add(s.value);
			else
				out.add(String.valueOf(((JPDBChar) h).value));
		}
		return out.toString();
	}

	/**
	 * AppServers gets a new table, so no home object cached by one test is seen by the next.
	 */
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
