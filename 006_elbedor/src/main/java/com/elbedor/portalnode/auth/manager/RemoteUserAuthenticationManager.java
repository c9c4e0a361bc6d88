package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <code>RemoteUserAuthenticationManager</code> works with the user name provided
 * by the Servlet API's remoteuser data. This will typically be filled by apache
 * when the user is already authenticated against some directory or database and
 * the application server being behind apache picks up the name of the logged in
 * user
 */
public class RemoteUserAuthenticationManager extends AbstractAuthenticationManager {

	/**
	 * Name of the session (or request) attribute, where user data may be stored
	 */
	public static final String USERDATA_SESSIONATTRIBUTE = "com.elbedor.portalnode.remoteuserdata";

	/**
	 * Logger for this class
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(RemoteUserAuthenticationManager.class);

	/**
	 * Value for attributeScope fixing to session scope
	 */
	private static final int ATTRIBUTE_SCOPE_SESSION = 0;

	/**
	 * Value for attributeScope fixing to request scope
	 */
	private static final int ATTRIBUTE_SCOPE_REQUEST = 1;

	/**
	 * Scope where user data is read from
	 */
	private int attributeScope;

	/**
	 * The <code>RemoteUser</code> is an implementation of an AuthenticatedUser
	 * working on the servlet's remoteuser data.
	 * If a map with user attributes is provided in the constructor, every call to
	 * get() (except for "userid") will look into the map's contents, e.g. allowing
	 * to access the user's fullname etc.
	 */
	public class RemoteUser implements AuthenticatedUser {

		private static final long serialVersionUID = 3176754772266630929L;

		/**
		 * name of the user
		 */
		protected String userName;

		/**
		 * user attributes
		 */
		protected Map attributes;

		/**
		 * Create an instance of the remote user
		 * @param userName name of the user as provided by the webserver and servlet
		 * container
		 * @param attributes some attributes of the user that are accessible via
		 * get()
		 */
		public RemoteUser(String userName, Map attributes) {
			this.userName = userName;
			if (attributes != null) {
				this.attributes = new HashMap(attributes);
			} else {
				this.attributes = Collections.EMPTY_MAP;
			}
		}

		public AuthenticationSystem getAuthenticationSystem() {
			return RemoteUserAuthenticationManager.this;
		}

		public void logout() {
			// nothing to be done
		}

		public String getId() {
			return userName;
		}

		public boolean isAnonymous() {
			return false;
		}

		public boolean isLoggedIn() {
			return true;
		}

		public boolean canResolve() {
			return true;
		}

		public Object get(String key) {
			if (key.equals("userid")) {
				return getId();
			}
			return attributes.get(key);
		}

		public Object getProperty(String key) {
			return get(key);
		}
	}

	public boolean init(AuthenticationSTRUCT auth) {
		boolean ret = super.init(auth);
		String scope = getStringParameter("attributescope", auth.getParameterMap());

		if (scope == null || "".equals(scope) || "session".equals(scope)) {
			attributeScope = ATTRIBUTE_SCOPE_SESSION;
		} else if ("request".equals(scope)) {
			attributeScope = ATTRIBUTE_SCOPE_REQUEST;
		} else {
			logger.error("Invalid value for attributescope {" + scope + "} - defaulting to session scope.");
			attributeScope = ATTRIBUTE_SCOPE_SESSION;
		}
		return ret;
	}

	public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response, ElbedorUser defaultUser, HashMap postSessionVariables) {
		String userName = request.getRemoteUser();

		if (StringUtils.isEmpty(userName)) {
			return null;
		}
		HttpSession session = request.getSession();
		Map attributes = null;
		
		if (session != null) {
			Object attrObj = null;
			
			switch (attributeScope) {
			case ATTRIBUTE_SCOPE_SESSION:
				attrObj = session.getAttribute(USERDATA_SESSIONATTRIBUTE);
				break;
			case ATTRIBUTE_SCOPE_REQUEST:
				attrObj = request.getAttribute(USERDATA_SESSIONATTRIBUTE);
				break;
			default:
				logger.error("Invalid attributeScope {" + attributeScope + "}!");
				break;
			}
			if (attrObj instanceof Map) {
				attributes = (Map) attrObj;
			}
		}
		return new RemoteUser(userName, attributes);
	}

	public boolean validateUser(ElbedorUser checkUserObject) {
		return (checkUserObject != null ? checkUserObject.isLoggedIn() : false);
	}
}
