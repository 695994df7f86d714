// Stand-in for the transaction server: answers every request from a folder of reply files,
// over the socket framing, the HTTP endpoint and the image microservice.
//
// The reply to a request is the file <Option>.xml from the replies folder, with each ${Tag}
// replaced by the request's value of <Tag> ("" where the request lacks it). An Option with no
// file gets an <Option_Output> reply with Status -1020 (MISSING_OPTION_STATUS) and an Error
// text naming the Option.
//
// Usage: java standin.StandInServer <repliesDir> <socketPort> <httpPort>   (binds 127.0.0.1)
//   socket:        4-byte big-endian length, then the ISO8859_1 bytes; several requests per connection
//   HTTP endpoint: POST /endpoint, body name=<URL-encoded Base64 request>, reply: Base64 text
//   microservice:  POST /microservice/<apiName>?cabinetName=..., JSON request, reply: JSON
package standin;

import Jdts.Client.InputOutputStream;
import Jdts.Parser.JSONToXMLConverter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.newgen.omni.jts.cmgr.XMLGenerator;
import com.newgen.omni.jts.cmgr.XMLParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
	public static final int MISSING_OPTION_STATUS = -1020;
	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

	private final File repliesDir;
	private ServerSocket serverSocket;
	private HttpServer httpServer;
	private final Set<Socket> connections = ConcurrentHashMap.newKeySet();

	public StandInServer(File repliesDir) {
		this.repliesDir = repliesDir;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("usage: StandInServer <repliesDir> <socketPort> <httpPort>");
			System.exit(2);
		}
		StandInServer server = new StandInServer(new File(args[0]));
		int socketPort = server.startSocket(Integer.parseInt(args[1]));
		int httpPort = server.startHttp(Integer.parseInt(args[2]));
		System.out.println("StandInServer listening: socket 127.0.0.1:" + socketPort
				+ ", http http://127.0.0.1:" + httpPort + "/endpoint and /microservice, replies "
				+ server.repliesDir.getAbsolutePath());
	}

	/** Reply XML for a request XML. */
	public String reply(String requestXml) throws IOException {
		XMLParser request = new XMLParser(requestXml);
		String option = request.getValueOf("Option");
		File file = new File(repliesDir, option + ".xml");
		if (!file.isFile()) {
			XMLGenerator gen = new XMLGenerator();
			return gen.createOutputFile(option)
					+ gen.writeValueOf("Status", String.valueOf(MISSING_OPTION_STATUS))
					+ gen.writeValueOf("Error", "No reply file for Option " + option)
					+ gen.closeOutputFile(option);
		}
		Matcher m = PLACEHOLDER.matcher(Files.readString(file.toPath(), StandardCharsets.UTF_8));
		StringBuilder out = new StringBuilder();
		while (m.find())
			m.appendReplacement(out, Matcher.quoteReplacement(request.getValueOf(m.group(1))));
		m.appendTail(out);
		return out.toString();
	}

	/** Listens on 127.0.0.1; port 0 takes a free port. Returns the port. */
	public int startSocket(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			while (!serverSocket.isClosed()) {
				try {
					Socket s = serverSocket.accept();
					connections.add(s);
					Thread t = new Thread(() -> serve(s), "standin-conn");
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "standin-accept");
		acceptor.setDaemon(true);
		acceptor.start();
		return serverSocket.getLocalPort();
	}

	private void serve(Socket s) {
		try (s) {
			InputOutputStream io = new InputOutputStream(
					new DataInputStream(new BufferedInputStream(s.getInputStream())),
					new DataOutputStream(new BufferedOutputStream(s.getOutputStream())), "ISO8859_1");
			while (true) {
				String request;
				try {
					request = io.readObject();
				} catch (EOFException e) {
					return;
				}
				io.writeObject(reply(request));
				io.flush();
			}
		} catch (IOException e) {
			// connection dropped
		} finally {
			connections.remove(s);
		}
	}

	/** Listens on 127.0.0.1; port 0 takes a free port. Returns the port. */
	public int startHttp(int port) throws IOException {
		httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		httpServer.createContext("/endpoint", ex -> handle(ex, false));
		httpServer.createContext("/microservice", ex -> handle(ex, true));
		httpServer.start();
		return httpServer.getAddress().getPort();
	}

	private void handle(HttpExchange ex, boolean microservice) throws IOException {
		try (ex) {
			byte[] body = ex.getRequestBody().readAllBytes();
			byte[] answer;
			try {
				if (microservice) {
					// The JSON request (root dropped) turned back into XML, so ${Tag} reads the same way.
					String requestXml = JSONToXMLConverter.convertJsonToXml(new String(body, StandardCharsets.UTF_8));
					String json = new ObjectMapper().writeValueAsString(new XmlMapper().readTree(reply(requestXml)));
					answer = json.getBytes(StandardCharsets.UTF_8);
					ex.getResponseHeaders().set("Content-Type", "application/json");
				} else {
					// Body: <any name>=<URL-encoded Base64 request>
					String form = new String(body, StandardCharsets.ISO_8859_1).trim();
					int amp = form.indexOf('&');
					String param = amp < 0 ? form : form.substring(0, amp);
					String value = URLDecoder.decode(param.substring(param.indexOf('=') + 1), StandardCharsets.UTF_8);
					String requestXml = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
					answer = Base64.getEncoder().encode(reply(requestXml).getBytes(StandardCharsets.UTF_8));
					ex.getResponseHeaders().set("Content-Type", "text/plain");
				}
			} catch (IOException | IllegalArgumentException e) {
				byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(400, msg.length);
				ex.getResponseBody().write(msg);
				return;
			}
			ex.sendResponseHeaders(200, answer.length);
			OutputStream os = ex.getResponseBody();
			os.write(answer);
		}
	}

	public void stop() {
		try {
			if (serverSocket != null)
				serverSocket.close();
		} catch (IOException e) {
			// already closed
		}
		for (Socket s : connections) {
			try {
				s.close();
			} catch (IOException e) {
				// already closed
			}
		}
		if (httpServer != null)
			httpServer.stop(0);
	}
}
