// Stand-in for the application server's JNDI context factory: any lookup returns a handler
// that sends requests to the stand-in server at Context.PROVIDER_URL ("host:port").
package standin;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class StandInContextFactory implements InitialContextFactory {

	@Override
	public Context getInitialContext(Hashtable<?, ?> env) throws NamingException {
		Object url = env == null ? null : env.get(Context.PROVIDER_URL);
		if (url == null)
			throw new NamingException("No " + Context.PROVIDER_URL + " (host:port) given");
		return new StandInContext(url.toString());
	}

	/** Lazy InitialContext, so only lookup and close need to be written. */
	static class StandInContext extends InitialContext {
		private final String providerUrl;

		StandInContext(String providerUrl) throws NamingException {
			super(true);
			this.providerUrl = providerUrl;
		}

		@Override
		public Object lookup(String name) {
			return new SocketServiceHandler(providerUrl);
		}

		@Override
		public void close() {
		}
	}
}
