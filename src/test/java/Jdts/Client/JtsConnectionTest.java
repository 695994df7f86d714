/*
 * Sends requests through JtsConnection.execute to the server that StandIn starts, over five
 * routes: a raw socket, a JNDI lookup, a cached home object, an HTTP endpoint and a microservice
 * URL. Static CImageServer fields pick the route, so reset restores their defaults after every
 * test. Failed connects are checked by the JtsException error code, and the last test checks
 * InputOutputStream's length-prefixed framing on byte arrays alone.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ISPack.CImageServer;
import Jdts.excp.JtsException;
import standin.StandInHome;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 1-5: a request sent through JtsConnection.execute over each transport. */
class JtsConnectionTest extends StandInTest {
	/**
	 * Replies are expected to contain this request's DocumentIndex 77, which shows the request
	 * reached the server and its answer came back.
	 */
	static final String REQUEST = "<?xml version=\"1.0\"?>\n<NGOISGetDocument_Input>\n"
			+ "  <Option>NGOISGetDocument</Option>\n  <CabinetName>cab</CabinetName>\n"
			+ "  <DocumentIndex>77</DocumentIndex>\n</NGOISGetDocument_Input>\n";
	/**
	 * The socket answers this call with Status -1020, and it is not sent to the microservice, so
	 * it always takes the socket route.
	 */
	static final String OTHER = "<NGOISNoSuchCall_Input><Option>NGOISNoSuchCall</Option></NGOISNoSuchCall_Input>";

	/**
	 * The CImageServer settings are static and shared by every test class, so without this reset a
	 * later test could inherit an endpoint URL, a lookup type or a cached home.
	 */
	@AfterEach
	void reset() {
		StandIn.resetSettings();
	}

	/**
	 * Binding port 0 lets the system pick a free port, and try-with-resources closes the socket
	 * before the number is returned, so a connect to it is normally refused.
	 */
	static int closedPort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static int code(JtsException e) {
		return e.getErrorCode();
	}

	@Test
	void socketSendsSeveralRequestsOnOneConnection() throws Exception {
		// Both requests go over this one socket, so the connection has to stay open between
		// execute calls until disConnect.
		JtsConnection con = new JtsConnection("127.0.0.1", standIn.socketPort, 5);
		assertTrue(con.getConnectionStatus());
		con.setTimeOut(10);
		assertTrue(con.execute(REQUEST, "ISO8859_1").contains("<DocumentIndex>77</DocumentIndex>"));
		assertTrue(con.execute(OTHER, "ISO8859_1").contains("<Status>-1020</Status>"));
		// The test requires disConnect to return false and the status to read false afterwards.
		assertFalse(con.disConnect());
		assertFalse(con.getConnectionStatus());
	}

	@Test
	void socketConnectFailuresGiveTheirCodes() throws Exception {
		// Port 65536 is one past the largest TCP port and, like a null host, gives -1012; a port
		// with no listener gives -1007; a name under the reserved .invalid domain cannot resolve
		// and gives -1009.
		assertEquals(-1012, code(assertThrows(JtsException.class, () -> new JtsConnection("127.0.0.1", 65536, 5))));
		assertEquals(-1012, code(assertThrows(JtsException.class, () -> new JtsConnection(null, 1, 5))));
		assertEquals(-1007, code(assertThrows(JtsException.class, () -> new JtsConnection("127.0.0.1", closedPort(), 5))));
		assertEquals(-1009, code(assertThrows(JtsException.class, () -> new JtsConnection("no-such-host.invalid", 1, 5))));
	}

	@Test
	void socketFailureClearsTheConnectionStatus() throws Exception {
		JtsConnection con = new JtsConnection("127.0.0.1", standIn.socketPort, 5);
		// Closing the socket directly makes the next execute fail, and the test expects an empty
		// string rather than an exception, with the status flag cleared.
		con.jtsSocket.close();
		assertEquals("", con.execute(REQUEST, "ISO8859_1"));
		assertFalse(con.getConnectionStatus());
	}

	@Test
	void ejbLookedUpThroughJndi() throws Exception {
		// Remote lookup takes its JNDI name, context suffix and user from CImageServer statics,
		// and the provider URL is the host:port of the same server's socket.
		CImageServer.ISLookUpType = "Remote";
		CImageServer.ISClientRemoteLookUpName = "ejb/ClientServiceHandler";
		CImageServer.IScontextSuffix = "ejb";
		CImageServer.sWildFlyUserName = "user";
		CImageServer.sWildFlyUserPwd = "secret";
		JtsConnection con = new JtsConnection("127.0.0.1:" + standIn.socketPort,
				"standin.StandInContextFactory", "ClientServiceHandler", "", "");
		assertTrue(con.execute(REQUEST, "ISO8859_1").contains("<DocumentIndex>77</DocumentIndex>"));

		CImageServer.ISLookUpType = "Local";
		CImageServer.ISClientLocalLookUpName = " ";
		// Under Local lookup, a local name made of a single space fails with -1012, while the real
		// name set on the next line succeeds.
		assertEquals(-1012, code(assertThrows(JtsException.class, () -> new JtsConnection(
				"127.0.0.1:" + standIn.socketPort, "standin.StandInContextFactory", "ClientServiceHandler"))));
		CImageServer.ISClientLocalLookUpName = "ClientServiceHandler";
		assertTrue(new JtsConnection("127.0.0.1:" + standIn.socketPort, "standin.StandInContextFactory",
				"ClientServiceHandler").execute(REQUEST, "ISO8859_1").contains("<Status>0</Status>"));
		assertEquals(-1012, code(assertThrows(JtsException.class, () -> new JtsConnection(null, "f", "b"))));

		// LIBERTY looks up in the default context, which the system properties name here
		CImageServer.ISServerType = "LIBERTY";
		// The constructor is given port 1, where nothing answers, so a reply containing 77 shows
		// that the lookup went through these system properties.
		System.setProperty("java.naming.factory.initial", "standin.StandInContextFactory");
		System.setProperty("java.naming.provider.url", "127.0.0.1:" + standIn.socketPort);
		try {
			assertTrue(new JtsConnection("127.0.0.1:1", "standin.StandInContextFactory", "ClientServiceHandler")
					.execute(REQUEST, "ISO8859_1").contains("<DocumentIndex>77</DocumentIndex>"));
		} finally {
			// The properties are JVM-wide, so they are cleared in finally and do not leak into
			// other tests.
			System.clearProperty("java.naming.factory.initial");
			System.clearProperty("java.naming.provider.url");
		}
	}

	@Test
	void ejbFromTheCachedHome() throws Exception {
		// The one-argument constructor finds its home object in AppServers by name, and an
		// unregistered name fails with -1012.
		CImageServer.AppServers.put("imageserver", new StandInHome("127.0.0.1:" + standIn.socketPort));
		JtsConnection con = new JtsConnection("imageserver");
		assertTrue(con.execute(REQUEST, "ISO8859_1").contains("<DocumentIndex>77</DocumentIndex>"));
		assertEquals(-1012, code(assertThrows(JtsException.class, () -> new JtsConnection("unknown"))));
	}

	@Test
	void endpointGetsTheBase64Request() throws Exception {
		// Once an endpoint URL is set, the three constructor arguments go unused, as their values
		// show, and the request goes over HTTP.
		CImageServer.ISendPointURL = "http://127.0.0.1:" + standIn.httpPort + "/endpoint";
		CImageServer.ISxmlParamName = "inputXml";
		CImageServer.ISheaderKey = " X-Key ";
		CImageServer.ISheaderValue = "value";
		JtsConnection con = new JtsConnection("unused", "unused", "unused");
		assertTrue(con.execute(REQUEST, "ISO8859_1").contains("<DocumentIndex>77</DocumentIndex>"));

		CImageServer.ISendPointURL = "http://127.0.0.1:" + standIn.httpPort + "/nowhere";
		// A path the HTTP server does not serve yields the literal reply ErrorOccured, not an
		// exception.
		assertEquals("ErrorOccured", con.execute(REQUEST, "ISO8859_1"));
	}

	@Test
	void microserviceAnswersTheMappedCalls() throws Exception {
		// With the microservice enabled, mapped calls such as NGOISGetDocument go to the URL while
		// the socket stays open for the rest.
		CImageServer.InvokeODImageMicroservice = true;
		CImageServer.IsODImageMicroServiceLogEnabled = true;
		CImageServer.ODImageMicroServiceURL = "http://127.0.0.1:" + standIn.httpPort + "/microservice";
		JtsConnection con = new JtsConnection("127.0.0.1", standIn.socketPort, 5);
		String reply = con.execute(REQUEST, "ISO8859_1");
		assertTrue(reply.contains("<NGOISGetDocument_Output>"), reply);
		assertTrue(reply.contains("<DocumentIndex>77</DocumentIndex>"), reply);
		// The reply must be a whole output document that ends with its root tag after trimming,
		// not only a fragment holding the index.
		assertTrue(reply.trim().endsWith("</NGOISGetDocument_Output>"), reply);
		// an unmapped call goes to the socket
		assertTrue(con.execute(OTHER, "ISO8859_1").contains("<Status>-1020</Status>"));
	}

	@Test
	void microserviceFailingStatusBecomesTheReplyStatus() throws Exception {
		CImageServer.InvokeODImageMicroservice = true;
		// The path /elsewhere is not served, so the HTTP 404 becomes the reply Status with no
		// Error element, while a closed port gives -500 with an Error text.
		CImageServer.ODImageMicroServiceURL = "http://127.0.0.1:" + standIn.httpPort + "/elsewhere";
		JtsConnection con = new JtsConnection("127.0.0.1", standIn.socketPort, 5);
		String reply = con.execute(REQUEST, "ISO8859_1");
		assertTrue(reply.contains("<Status>404</Status>") && !reply.contains("<Error>"), reply);

		CImageServer.ODImageMicroServiceURL = "http://127.0.0.1:" + closedPort() + "/microservice";
		reply = con.execute(REQUEST, "ISO8859_1");
		assertTrue(reply.contains("<Status>-500</Status>") && reply.contains("<Error>Server down</Error>"), reply);
	}

	@Test
	void apiMapAndVersion() {
		// NGOISAddDocument and NGOISGetDocument are mapped, the latter under isGetDocument, and
		// NGOISCheckSite is not.
		assertTrue(EJBToMicroServiceAPISMap.isMicroServiceAvaliable("NGOISAddDocument"));
		assertEquals("isGetDocument", EJBToMicroServiceAPISMap.getMicroSvcAPIName("NGOISGetDocument"));
		assertFalse(EJBToMicroServiceAPISMap.isMicroServiceAvaliable("NGOISCheckSite"));
		assertEquals(12000, new NGOGetVersion().getIsrvrVersionNo());
		assertEquals("12.0.00", new NGOGetVersion().getVersionNo());
	}

	@Test
	void framingCountsEncodedBytesAndRejectsBadLengths() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputOutputStream out = new InputOutputStream(null, new DataOutputStream(bytes), "UTF-8");
		// Each é is two bytes in UTF-8, so 10000 of them make a 20000-byte body, and the four-byte
		// prefix read by readInt must count those bytes, not the 10000 chars.
		String big = "é".repeat(10000);
		out.writeObject(big);
		out.flush();
		assertEquals(20000, new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())).readInt());
		InputOutputStream in = new InputOutputStream(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), null, "UTF-8");
		assertEquals(big, in.readObject());

		// Read as a signed int, 0xfffffffe is -2, a negative length that readObject must reject
		// with IOException.
		byte[] negative = {(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xfe};
		assertThrows(IOException.class, () -> new InputOutputStream(
				new DataInputStream(new ByteArrayInputStream(negative)), null).readObject());
		// The prefix announces 5 bytes but only 2 follow, so reading the body reaches the end of
		// the stream and throws EOFException.
		byte[] shortBody = {0, 0, 0, 5, 'a', 'b'};
		assertThrows(EOFException.class, () -> new InputOutputStream(
				new DataInputStream(new ByteArrayInputStream(shortBody)), null).readObject());
	}
}
