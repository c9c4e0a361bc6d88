package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.user.FakeUser;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * This is a fake authentication provider that will allow anyone to login.
 * This provider is mostly for testing and expert usage only, so
 * be careful when integrating this provider into your live-code!
 * </p>
 * <p>
 * Developing in PortalNode has always a problem: You have to either develop on
 * an already running server, or develop with a server connection to your datasource.
 * In these cases a config is needed that serves a real authentication module.
 * The PNAuthenticationManager perfectly suits for usual authentication systems,
 * but in PortalNode development, the authentication might be irrelevant.
 * </p>
 * <p>
 * In this case, you can use this fake authentication provider. It doesn't need any
 * authentication parameters. A minimal config would look like this:
 * </p><pre>
 * &lt;authentication id=&quot;auth&quot;&gt;
 *   &lt;fakeauth/&gt;
 *   &lt;map request-parameter=&quot;remove&quot;  show-elementname=&quot;1&quot;&gt;
 *     &lt;field name=&quot;username&quot; objectkey=&quot;firstname&quot;&gt;
 *       &lt;getter field-name=&quot;getUsername&quot;/&gt;
 *     &lt;field name=&quot;res&quot; objectkey=&quot;company&quot;&gt;
 *       &lt;getter field-name=&quot;getRes&quot;/&gt;
 *     &lt;/field&gt;
 *   &lt;/map&gt;
 *   &lt;fake&gt;
 *     &lt;username&gt;Test User&lt;/username&gt;
 *     &lt;res&gt;Operations&lt;/res&gt;
 *   &lt;/fake&gt;
 * &lt;/authentication&gt;
 * </pre>
 */

public class FakeAuthenticationManager extends AbstractAuthenticationManager {

	/**
	 * Create an anonymous user using this authentication module
	 * @param request the actual http request
	 * @param ParameterMap a map containing all the parameters from the setup configfile
	 * @param DefaultUser the default user (the user that has been logged in together with the current request handle)
	 * @return an anonymous User
	 */
	public ElbedorUser createAnonymous(HttpServletRequest request, Map ParameterMap, ElbedorUser DefaultUser) {
		FakeUser ret = new FakeUser(this);
		ret.setAnonymous(true);
		return ret;
	}

	/**
	 * This returns just a user object.
	 * @param request the actual http request
	 * @param DefaultUser the default user (the user that has been logged in together with the current request handle)
	 * @param PostSessionVariables a hashmap that should be filled with all session variables that have been changed with this method call.
	 * @return Any fake-user in any case. (Except Error)
	 */
	public ElbedorUser checkAuthentication(HttpServletRequest request,
			ElbedorUser DefaultUser, HashMap PostSessionVariables) {
		return new FakeUser(this);
	}


	/**
	 * create the secondary object for a specific user
	 * @param defaultUser the user
	 * @return the secondary users object
	 */
	public ElbedorUser createSecondary(ElbedorUser defaultUser) {
		return new FakeUser(this);
	}
	

	/**
	 * initialize this authentication module
	 * @param auth the authentication configfile struct
	 * @return true on success, false on error
	 */
	public boolean init(AuthenticationSTRUCT auth) {
		return true;
	}

	/**
	 * Test whether the user is valid
	 * @param CheckUserObject the user object
	 * @return true when the user is valid, false otherwise
	 */
	public boolean validateUser(ElbedorUser CheckUserObject) {
		boolean ret=false;

		if (CheckUserObject instanceof FakeUser) {
			ret=true;
		}

		return ret;
	}

}
