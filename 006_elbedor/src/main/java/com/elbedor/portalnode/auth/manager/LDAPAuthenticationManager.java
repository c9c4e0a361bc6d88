package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.datasource.LDAPDatasourceRow;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.auth.FieldMapping;
import com.elbedor.portalnode.user.LDAPUser;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPException;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The <code>LDAPAuthenticationManager</code> is responsible for handling
 * authentications for users that are accessing your system using a lda
 * directory service.
 *
 * This LDAPAuthenticationManager is using a LDAPDatasource internally
 * which will be queried for the authenticated user. This user object
 * will then be put into a LDAPUser object inside a portalnode.
 */

public class LDAPAuthenticationManager extends AbstractAuthenticationManager implements Serializable {

	/**
	 * Name of the LDAP User DN Attribute
	 * Reflects to the value of the parameter userDNAttribute from the <AUTHSETTING>
	 * like this <PARAM userDNAttribute="uid" type="STRING"/>
	 */
	private String userDNAttribute;

	/**
	 * Name of the LDAP User Password Attribute
	 * Reflects to the value of the parameter userPasswordAttribute from the <AUTHSETTING>
	 * like this <PARAM userPasswordAttribute="userPassword" type="STRING"/>
	 */
	private String userPasswordAttribute;

	/**
	 * Name of the ldap datasource as defined in the tagfiles. This datasource
	 * provides a ldap interface to all entries of an LDAP query. This query
	 * should correspond to the global LDAP query defined for the portal that
	 * uses this AuthenticationManager.
	 * Reflects to the value of the parameter ldapDatasourceName from the <AUTHSETTING>
	 * like this <PARAM ldapDatasourceName="LDAP" type="STRING"/>
	 */
	private String ldapDatasourceName;

	/**
	 * Instance of the ldap datasource that is configured by {@link #ldapDatasourceName}
	 */
	private Datasource ldapDatasource;

	/**
	 * Name of the LDAP host
	 * Reflects to the value of the parameter ldapHost from the <AUTHSETTING>
	 * like this <PARAM ldapHost="localhost" type="STRING"/>
	 */
	private String ldapHost;

	/**
	 * rule tree used to limit the scope of users provided by the datasource
	 */
	private String filterRule;

	/**
	 * Name of the LDAP Port
	 * Reflects to the value of the parameter ldapPort from the <AUTHSETTING>
	 * like this <PARAM ldapPort="389" type="STRING"/>
	 */
	private int ldapPort;

	/**
	 * Version of the LDAP protocol 2 or 3
	 * Reflects to the value of the parameter ldapVersion from the <AUTHSETTING>
	 * like this <PARAM ldapVersion="3" type="STRING"/>
	 */
	private int ldapVersion;


	/**
	 * method comparable to the Portal-Objects init methode. This method is intended to
	 * read and set all the parameters of the AuthenticationManager-Object.
	 * @param auth representing the XML-Node that contains all the
	 * Variables that are needed for a custom Authentification
	 * @see AuthenticationSTRUCT
	 * @return true if all the neccessary Parameters have been set successfully,
	 * otherwise false
	 */
	public boolean init(AuthenticationSTRUCT auth) {
		super.init(auth);

		Map parameters = auth.getParameterMap();
		userDNAttribute = ObjectTransformer.getString(parameters.get("userDNAttribute"), "");
		userPasswordAttribute = ObjectTransformer.getString(parameters.get("userPasswordAttribute"), "");
		ldapDatasourceName = ObjectTransformer.getString(parameters.get("ldapDatasourceName"), "");
		ldapHost = ObjectTransformer.getString(parameters.get("ldapHost"), "localhost");
		ldapVersion = parameters.get("ldapVersion") == null ? 3 : Integer.parseInt((String) parameters.get("ldapVersion"));
		ldapPort = parameters.get("ldapPort") == null ? 389 : Integer.parseInt((String) parameters.get("ldapPort"));
		filterRule = ObjectTransformer.getString(parameters.get("filterRule"), "");
		return true;
	}

	/**
	 * This method is called to test if a given request should be regarded
	 * as an authenticated request. This function walks over the following steps:
	 * <ul>
	 * <li>If a LDAPUser is stored in the session, it is returned, unless a
	 *     logout was requested. In that case it is removed from the session
	 *     and null is returned.
	 * <li>Otherwise, if a login name was sent with the request, the configured
	 *     ldap datasource is queried for the user (using the filter rule).
	 * <li>If the user is found, a bind with the user's dn and the sent password
	 *     is tried on the LDAP server.
	 * <li>If the bind succeeds, a new LDAPUser is created, stored in the session
	 *     and returned. Otherwise null is returned.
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
		String loginName = request.getParameter("p." + getLoginRequestParameter());
		String loginPass = request.getParameter("p." + getPasswordRequestParameter());
		HttpSession session = request.getSession();
		String sessionUserID = "LDAPUser." + getClass().toString();
		Object userObject = session.getAttribute(sessionUserID);

		if (userObject instanceof LDAPUser) {
			String logoutValue = request.getParameter("p." + getLogoutRequestParameter());

			if (logoutValue != null && logoutValue.equals(getLogoutRequestValue())) {
				// Logout was requested - erase user object from session
				session.removeAttribute(sessionUserID);
				return null;
			} else {
				// return previously logged in user
				return (ElbedorUser) userObject;
			}
		}

		// no active login - check if we got a username sent (and may authenticate)
		if (StringUtils.isEmpty(loginName)) {
			return null;
		}

		// A local instance per login, so concurrent logins do not share the filter.
		Datasource ldapDatasource = getProvider().createDatasource(ldapDatasourceName);
		this.ldapDatasource = ldapDatasource;

		if (null == ldapDatasource) {
			logger.error("Configured ldapDatasource `" + ldapDatasourceName + "` is not a valid LDAPDatasource.");
			return null;
		}

		RuleTree filter = new DefaultRuleTree();
		Map login = new HashMap();
		login.put("name", loginName);
		login.put("pass", loginPass);
		filter.addResolver("login", login);

		try {
			String fRuleStr;

			if (StringUtils.isEmpty(filterRule)) {
				fRuleStr = "object." + userDNAttribute + " == login.name";
			} else {
				if (filterRule.indexOf("$loginName") >= 0 || filterRule.indexOf("$loginPass") >= 0) {
					logger.warn("Your filterRule {" + filterRule + "} contains $loginName or $loginPass, which are deprecated. Use the variables login.name and/or login.pass instead.");
				}
				fRuleStr = filterRule.replaceAll("([\"']?)\\$loginName\\1", "login.name").replaceAll("([\"']?)\\$loginPass\\1", "login.pass");
			}
			filter.parse(fRuleStr);
		} catch (ParserException e) {
			logger.error("Unable to parse login filter rule", e);
		}
		ldapDatasource.setRuleTree(filter);

		FieldMapping[] mappings = authenticationStruct.getMappings();

		if (mappings.length > 0) {
			String[] attrNames = new String[mappings.length];

			for (int i = 0; i < mappings.length; i++) {
				attrNames[i] = mappings[i].FieldName;
			}
			ldapDatasource.setAttributeNames(attrNames);
		}

		Map userParameters = null;

		try {
			Collection ldapRes = ldapDatasource.getResult();

			if (ldapRes == null || 0 == ldapRes.size()) {
				logger.warn("LDAP result is null.");
				return null;
			}

			LDAPDatasourceRow ldapRow = null;
			Iterator iter = ldapRes.iterator();

			if (iter.hasNext()) {
				ldapRow = (LDAPDatasourceRow) iter.next();
			}
			if (ldapRow == null) {
				logger.warn("LDAP row is null - could not find a corresponding user for loginName `" + loginName + "`");
				return null;
			}

			userParameters = ldapRow.getMap();
		} catch (DatasourceNotAvailableException e) {
			logger.error("LDAP datasource is not availabe", e);
		}

		String userId = userParameters != null ? ldapBind((String) userParameters.get("name"), loginPass) : null;

		if (userId != null && userParameters != null) {
			LDAPUser ldapUser = new LDAPUser(userId, loginName, userParameters, this);

			session.setAttribute(sessionUserID, ldapUser);
			postSessionVariables.put(sessionUserID, ldapUser);
			return ldapUser;
		}

		return null;
	}

	public Datasource getLDAPDS() {
		return ldapDatasource;
	}

	public String getUserDNAttribute() {
		return userDNAttribute;
	}


	/**
	 * This method is called to check if a given User is valid.
	 * All it does is to check if the given object is an instance of
	 * LDAPUser
	 *
	 * @param userObject the user object that should be checked
	 * @return true if the given user object IS an instance of LDAPUser
	 */
	public boolean validateUser(ElbedorUser userObject) {
		if (userObject instanceof LDAPUser)
			return true;
		else
			return false;
	}

	/**
	 * Try to login (bind) with the LDAP server using bindDN and loginPass
	 * @param bindDN identifier (or dn) of the LDAP user
	 * @param loginPass password of the LDAP user
	 * @return null if login not successful
	 */

	private String ldapBind(String bindDN, String loginPass) {
		if (!StringUtils.isEmpty(bindDN) && !StringUtils.isEmpty(loginPass)) {
			String userId = null;
			String loginDN = bindDN;
			LDAPConnection lc = new LDAPConnection();

			try {
				lc.connect(ldapHost, ldapPort);
			} catch (LDAPException e) {
				logger.fatal("LDAP server unreachable", e);
				return null;
			}
			try {
				lc.bind(ldapVersion, loginDN, loginPass.getBytes("UTF8"));
				userId = loginDN;
			} catch (LDAPException e) {
				if (logger.isInfoEnabled()) {
					logger.info("wrong LDAP password specified", e);
				}
			} catch (UnsupportedEncodingException e) {
				logger.error("LDAP password conversion failed", e);
			}
			try {
				lc.disconnect();
			} catch (LDAPException e) {
				logger.error("LDAP disconnect failed", e);
			}
			return userId;
		} else {
			return null;
		}
	}
}
