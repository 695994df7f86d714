/*
 * Builds client credentials that send a user name and password over SASL PLAIN, and installs them
 * as the process-wide default authentication context, so later remote calls that consult that
 * default use them.
 */
package Jdts.Client;

import org.wildfly.security.auth.client.AuthenticationConfiguration;
import org.wildfly.security.auth.client.AuthenticationContext;
import org.wildfly.security.auth.client.MatchRule;
import org.wildfly.security.sasl.SaslMechanismSelector;

public class JtsWildFlyClient 
{
	public static void setImgAppAuthConf(String sWildFlyUserName, String sWildFlyUserPwd)
	{
		AuthenticationConfiguration superUser = AuthenticationConfiguration.empty()
				.setSaslMechanismSelector(SaslMechanismSelector.NONE.addMechanism("PLAIN"))
				.useName(sWildFlyUserName)
				.usePassword(sWildFlyUserPwd);
				
			// MatchRule.ALL applies these credentials to every destination rather than to a single
			// host.
			AuthenticationContext authCtx =AuthenticationContext.empty().with(MatchRule.ALL, superUser);
			AuthenticationContext.getContextManager().setGlobalDefault(authCtx);
	}
}
