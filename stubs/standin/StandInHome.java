// Stand-in for the home of the transaction server's service bean, for CImageServer.AppServers:
// create() gives a handler that sends requests to the stand-in server at "host:port".
package standin;

import com.newgen.omni.jts.txn.NGOClientServiceHandler;
import com.newgen.omni.jts.txn.NGOClientServiceHandlerHome;

public class StandInHome implements NGOClientServiceHandlerHome {
	private final String hostPort;

	public StandInHome(String hostPort) {
		this.hostPort = hostPort;
	}

	@Override
	public NGOClientServiceHandler create() {
		return new SocketServiceHandler(hostPort);
	}
}
