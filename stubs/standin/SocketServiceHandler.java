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

	/** hostPort is "host:port". */
	public SocketServiceHandler(String hostPort) {
		int colon = hostPort.lastIndexOf(':');
		host = hostPort.substring(0, colon);
		port = Integer.parseInt(hostPort.substring(colon + 1));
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
