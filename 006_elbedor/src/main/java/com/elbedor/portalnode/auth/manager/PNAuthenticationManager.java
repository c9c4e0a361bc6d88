package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.user.PNUser;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The PNAuthenticationManager is responsible for authentifying users with
 * the information stored in a database.
 *
 * The Users are mapped on objects that may be stored in a datasource.
 * The information stored in the fields defined by "mappings" is controlled
 * by a rule tree that has to be defined by the administrator
 */
public class PNAuthenticationManager extends AbstractAuthenticationManager {

	/**
	 * The id of the datasource used for the authentication
	 */

	private String datasourceid;

	/**
	 * The rule tree that controls the information that is
	 * returned by the authentication
	 */

	protected String ruleTreeString;

	/**
	 * The objecttype for creation of new objects
	 */
	private int objectType = -1;

	/**
	 * method comparable to the Portal-Objects init methode. This method is intended to
	 * read and set all the parameters of the AuthenticationManager-Object.
	 * @param auth the auth struct containing the surrounding authentication system
	 * @return true if all the neccessary Parameters have been set successfully,
	 * otherwise false
	 */

	public boolean init(AuthenticationSTRUCT auth) {

		super.init(auth);
		Map values = auth.getParameterMap();

		datasourceid = getStringParameter("datasourceid", values);
		ruleTreeString = getStringParameter("loginrule", values);
		String objectTypeString = getStringParameter("objecttype", values);
		if (objectTypeString != null && objectTypeString.length() > 0) {
			try {
				objectType = Integer.parseInt(getStringParameter("objecttype", values));
			} catch (Exception ex) {
				NodeLogger.getLogger(this.getClass()).error("invalid objecttype defined in PNAuth section", ex);
			}
		}
		return true;
	}



	/**
	 * This method is called to check if a given User is valid.
	 * All it does is to check if the given object is an instance of
	 * PNUser
	 *
	 * @param UserObject the user object that should be checked
	 * @return true if the given user object IS an instance of PNUser
	 */
	public boolean validateUser(ElbedorUser UserObject) {
		boolean ret = false;

		if ((UserObject instanceof PNUser))
			ret = true;
		else
			ret = false;
		return ret;
	}

	/**
	 * This method is called to test if a given request should be regarded
	 * as an authenticated request. This function walks over the following steps:
	 * <ul>
	 * <li>If a logged in PNUser is stored in the session, it is returned, unless
	 *     a logout was requested. In that case it is removed from the session and
	 *     the remember-me cookie is cleaned.
	 * <li>Otherwise, if a login name and a password were sent with the request,
	 *     a new PNUser is created from the datasource using the login rule. If
	 *     the user is logged in, a remember-me token is stored.
	 * <li>Otherwise, if the request contains a valid remember-me key, the user
	 *     is created from the token.
	 * <li>A newly created user is stored in the session.
	 * </ul>
	 * @param request The ServletRequest of the anticipated session
	 * @param response A Response-Object
	 * @param defaultUser a Reference to the default-user of the System
	 * @param postSessionVariables a map with name/object entries that have to
	 * be set into the session after all authentication managers processed
	 * their authentication
	 * @return the user matching the parameters of the request or null
	 * if the request is not regarded authorized
	 */
	public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response, ElbedorUser defaultUser, HashMap postSessionVariables) {
		if (ruleTreeString == null || (ruleTreeString.length() == 0)) {
			NodeLogger.getLogger(this.getClass()).error("cannot check authentication, ruletree not set");
			return null;
		} else {
			boolean isLogoutRequest = false;
			PNUser ret = null;
			HttpSession session = request.getSession();
			String sessionUserID = "PNUser." + getClass().toString();
			Object userObject = session.getAttribute(sessionUserID);

			if (userObject instanceof PNUser) {
				ret = (PNUser) userObject;
				if (!ret.isLoggedIn()) {
					ret = null;
				} else {
					String logoutValue = request.getParameter("p." + getLogoutRequestParameter());

					if (logoutValue != null && logoutValue.equals(getLogoutRequestValue())) {
						// Logout was requested - erase user object from session
						ret = null;
						session.removeAttribute(sessionUserID);
						isLogoutRequest = true;
					} else {
						postSessionVariables.put(sessionUserID, ret);
					}
				}
			}
			if (isLogoutRequest) {
				cleanRememberMeCookie(request, response);
			}
			if (ret == null && !isLogoutRequest) {
				// Check if the request contains an autologin key which is still valid
				String userToken = checkRememberMeKey(request);

				// No active login - check if the user is logging in by form-based authentication now
				String userrequestvalue = request.getParameter("p." + getLoginRequestParameter());
				String passwordrequestvalue = request.getParameter("p." + getPasswordRequestParameter());

				if ((userrequestvalue != null) && ((!userrequestvalue.equals(""))) && passwordrequestvalue != null) {
					// do a real login now
					Datasource ds = getProvider().createDatasource(datasourceid);

					Portal anonymous = PortalWrapper.getAnonymousPortal(session);

					if (anonymous != null) {
						anonymous.setHttpRequest(request);
					}

					// Build up the data map that is used as the "object" in the rule tree
					Map userCredentials = new HashMap();

					userCredentials.put("login", userrequestvalue);
					userCredentials.put("password", getEncryptedPassword(passwordrequestvalue));
					Map properties = new HashMap();

					properties.put("data", userCredentials);
					properties.put("portal", anonymous);
					ret = new PNUser(properties, ds, getLoginAttribute(), ruleTreeString, this);

					if (ret.isLoggedIn()) {
						storeRememberMeToken(request, response, ret.getId());
					}
					if (anonymous != null) {
						anonymous.setHttpRequest(null);
					}
					// we store the user-object in the session to make sure it will not be reloaded
					// during the next requests
					session.setAttribute(sessionUserID, ret);
					postSessionVariables.put(sessionUserID, ret);
				} else if (!ObjectTransformer.isEmpty(userToken)) {
					Datasource ds = getProvider().createDatasource(datasourceid);

					ret = new PNUser(userToken, ds, getLoginAttribute(), this);

					session.setAttribute(sessionUserID, ret);
					postSessionVariables.put(sessionUserID, ret);
				}
			}
			return ret;
		}
	}

	/**
	 * Create a secondary user for the given user
	 * @param defaultUser this can be null
	 * @return the secondary user or null
	 */
	public ElbedorUser createSecondary(ElbedorUser defaultUser) {
		PNUser ret = null;

		if (defaultUser != null) {
			Datasource ds = getProvider().createDatasource(datasourceid);

			ret = new PNUser(defaultUser.getId(), ds, this, objectType, getLoginAttribute());
			ret.setAnonymous(defaultUser.isAnonymous());
		}
		return ret;
	}
}
