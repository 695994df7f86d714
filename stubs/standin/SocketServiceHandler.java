// Stand-in for the transaction server's service bean as seen by the client: sends each
// request to the stand-in server at "host:port" over the socket framing, one connection per call.
package standin;

import Jdts.Client.InputOutputStream;

import com.newgen.omni.jts.txn.NGOClientServiceHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public class SocketServiceHandler implements NGOClientServiceHandler {
	private final String host;
	private final int port;

	/** hostPort is "host:port"; a leading "scheme://" and a trailing "/..." are ignored. */
	public SocketServiceHandler(String hostPort) {
		String hp = hostPort.trim().replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://", "").replaceFirst("/.*$", "");
		int colon = hp.lastIndexOf(':');
		if (colon < 0)
			throw new IllegalArgumentException("Expected host:port, got " + hostPort);
		host = hp.substring(0, colon);
		port = Integer.parseInt(hp.substring(colon + 1));
	}

	@Override
	public String execute(String inputXml) throws Exception {
		try (Socket s = new Socket(host, port)) {
			InputOutputStream io = new InputOutputStream(
					new DataInputStream(new BufferedInputStream(s.getInputStream())),
					new DataOutputStream(new BufferedOutputStream(s.getOutputStream())), "ISO8859_1");
			io.writeObject(inputXml);
			io.flush();
			return io.readObject();
		}
	}
}
