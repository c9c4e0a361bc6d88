package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.rememberme.DuplicateKeyException;
import com.elbedor.portalnode.auth.rememberme.RememberMeStore;
import com.elbedor.portalnode.portal.RequestResolver;
import com.elbedor.portalnode.user.StandardUser;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This is the base class for AuthenticationManager Implementations.
 */
public abstract class AbstractAuthenticationManager implements AuthenticationSystem {

	protected Logger logger = NodeLogger.getLogger(this.getClass());

	/**
	 * The intrinsic attribute for the login
	 */
	public static final String LOGIN_ATTRIBUTE = "login";

	/**
	 * The intrinsic attribute for the password
	 */
	public static final String PASSWORD_ATTRIBUTE = "pwd";

	/**
	 * Name of the parameter for the login name
	 */
	public static final String LOGIN_REQUEST_PARAMETER = "_PNlogin";

	/**
	 * Name of the parameter for the password (plain text)
	 */
	public static final String PASSWORD_REQUEST_PARAMETER = "_PNpassword";

	/**
	 * The name of the parameter that holds the logout URL
	 */
	public static final String LOGOUT_REQUEST_PARAMETER = "_PNlogouturl";

	/**
	 * The default value of the logout request parameter
	 */
	public static final String LOGOUT_REQUEST_VALUE = "true";

	/**
	 * The name of the parameter that determines if "remember me" shall be active. If present and set to true, a remember me key will be stored in a cookie.
	 */
	public static final String REMEMBERME_REQUEST_PARAMETER = "_PNrememberme";

	/**
	 * The default value of the remember me request parameter
	 */
	public static final String REMEMBERME_REQUEST_VALUE = "true";

	/**
	 * Constant string for no password encryption
	 */
	private static final String PLAINTEXT_STRING = "plaintext";

	private static final String PASSWORD_DIGEST = "MD5";

	/**
	 * List of allowed encryptions
	 */
	public final static String[] ALLOWED_ENCRYPTIONS = { PASSWORD_DIGEST, "SHA-1", PLAINTEXT_STRING };

	/**
	 * Name of the remember me cookie
	 */
	public static final String REMEMBERME_COOKIE_NAME = "GPNREMEMBERME";

	/**
	 * Name of the secondary rule parameter
	 */
	public static final String SECONDARY_RULE_PARAM = "secondaryrule";

	/**
	 * The Data source Provider of the instance
	 */
	private DatasourceProviderInterface provider = null;

	/**
	 * The attribute in the returned user object containing the login
	 */
	private String loginAttribute;

	/**
	 * The attribute in the returned user object containing the password
	 */
	private String passwordAttribute;

	/**
	 * The name of the request parameter which contains the login
	 */
	private String loginRequestParameter;

	/**
	 * The name of the request parameter which contains the password
	 */
	private String passwordRequestParameter;

	/**
	 * The name of the request parameter which contains the URL to redirect to after logout
	 */
	private String logoutRequestParameter;

	/**
	 * The value of the request parameter that will cause a logout action
	 */
	private String logoutRequestValue;

	/**
	 * The password digest to be used (one of the allowed encryptions)
	 */
	private String passwordDigest;

	/**
	 * A message digest provider
	 */
	private MessageDigest passwordDigestProvider;

	/**
	 * The underlying authentication struct
	 */
	protected AuthenticationSTRUCT authenticationStruct;

	/**
	 * The remember me store.
	 */
	private RememberMeStore rememberMeStore;

	/**
	 * The request parameter for "remember me".
	 */
	private String rememberMeRequestParameter;

	/**
	 * The request value for "remember me".
	 */
	private String rememberMeRequestValue;

	/**
	 * Random instance used for generating the key.
	 */
	private Random rememberMeRandom = new SecureRandom();

	/**
	 * Max age of the remember me cookie.
	 */
	private int rememberMeCookieMaxAge = 2592000; // default duration = 30 days

	private Expression secondaryRule;

	private boolean secondaryRuleInvalid = false;

	/**
	 * Initializes an Authentication System by passing it the Authentication ID. The
	 * AuthenticationSystem must afterwards be ready to accept Logins
	 * @param auth The Authentication Struct containing all necessary information for a certain authentication
	 * @return always true
	 */
	@Override
	public boolean init(AuthenticationSTRUCT auth) {

		this.authenticationStruct = auth;
		Map values = authenticationStruct.getParameterMap ();

		loginAttribute = this.getStringParameter ("userattribute", values, LOGIN_ATTRIBUTE);
		passwordAttribute = this.getStringParameter ("passwordattribute", values, PASSWORD_ATTRIBUTE);
		loginRequestParameter = this.getStringParameter ("userrequestparameter", values, LOGIN_REQUEST_PARAMETER);
		passwordRequestParameter = this.getStringParameter ("passwordrequestparameter", values, PASSWORD_REQUEST_PARAMETER);
		logoutRequestParameter = this.getStringParameter ("logoutrequestparameter", values, LOGOUT_REQUEST_PARAMETER);
		logoutRequestValue = this.getStringParameter ("logoutrequestvalue", values, LOGOUT_REQUEST_VALUE);
		passwordDigest = this.getStringParameter ("passworddigest", values);
		// fall back to the "passwordencryption" parameter
		if ("".equals(passwordDigest)) {
			passwordDigest = this.getStringParameter ("passwordencryption", values, PASSWORD_DIGEST);
		}

		String secondaryRuleString = getStringParameter (SECONDARY_RULE_PARAM, values, null);

		if (!ObjectTransformer.isEmpty (secondaryRuleString)) {
			try {
				secondaryRule = ExpressionParser.getInstance ().parse (secondaryRuleString);
			} catch (ParserException e) {
				logger.error ("Error while parsing secondaryrule {" + secondaryRuleString + "} for authentication manager " + auth.id, e);
				secondaryRuleInvalid = true;
			}
		}

		// parse optional parameters for the "remember me" functionality
		initializeRememberMe (values);

		boolean allowed_encryption = false;

		for (int i = 0; i < ALLOWED_ENCRYPTIONS.length && !allowed_encryption; i++) {
			if (ALLOWED_ENCRYPTIONS[i].equalsIgnoreCase (passwordDigest)) {
				allowed_encryption = true;
			}
		}

		if (!allowed_encryption) {
			NodeLogger.getLogger (this.getClass ()).warn (passwordDigest + " is not an allowed encryption type: FALLBACK to " + PLAINTEXT_STRING);
			passwordDigest = PLAINTEXT_STRING;
		}

		return true;
	}

	/**
	 * Get the request parameter for remember me.
	 * @return remember me request parameter or null if this functionality is not activated
	 */
	@Override
	public String getRememberMeRequestParameter () {
		if (rememberMeStore == null) {
			return null;
		}

		return rememberMeRequestParameter;
	}

	/**
	 * Initialize remember me functionality with the given values
	 * @param values parameter map
	 */
	private void initializeRememberMe (Map values) {
		String storeClassName = getStringParameter ("rememberme.store", values, null);

		if (storeClassName == null) {
			// no remember me implementation configured... so just turn off the
			// functionality
			// and exit the method
			return;
		}

		// get remember me options
		rememberMeRequestParameter = getStringParameter ("rememberme.requestparameter", values,
				REMEMBERME_REQUEST_PARAMETER);
		rememberMeRequestValue = getStringParameter ("rememberme.requestvalue", values, REMEMBERME_REQUEST_VALUE);
		rememberMeCookieMaxAge = getIntegerParameter ("rememberme.cookie.maxage", values, rememberMeCookieMaxAge);

		// gather parameters for the remember me implementation
		Properties storeProperties = new Properties ();

		for (Iterator i = values.entrySet ().iterator (); i.hasNext ();) {
			Map.Entry entry = (Map.Entry) i.next ();
			Object key = entry.getKey ();

			if (key instanceof String && ((String) key).startsWith ("rememberme.")) {
				String storeKey = ((String) key).substring ("rememberme.".length ());

				storeProperties.put (storeKey, entry.getValue ());
			}
		}

		// for convenience we store the maximum age in milliseconds
		storeProperties.put ("maxage", new Long (rememberMeCookieMaxAge * 1000L));

		try {
			// create remember me store and initialize it
			Class storeClass = Class.forName (storeClassName);
			RememberMeStore store = (RememberMeStore) storeClass.newInstance ();

			store.init (storeProperties);

			// if sucessfull -> set it and turn on the functionality
			this.rememberMeStore = store;
		} catch (Exception e) {
			logger.error ("Error while initializing 'remember me' store - disabling remember me functionality.", e);
		}
	}

	/**
	 * Checks if the request contains a user token that has previously been associated with a remember me key via {@link #storeRememberMeToken(HttpServletRequest, HttpServletResponse, String)}.
	 * @return user token or null if it has not been found via "remember me"
	 */
	protected String checkRememberMeKey (HttpServletRequest request) {
		if (rememberMeStore == null) {
			// if no store is set -> remember me functionality is turned off
			return null;
		}

		Cookie[] cookies = request.getCookies ();

		if (cookies == null) {
			// no cookies have been sent by the requester.
			return null;
		}

		// look for the remember me cookie
		for (int i = 0; i < cookies.length; i++) {
			if (REMEMBERME_COOKIE_NAME.equals (cookies[i].getName ())) {
				try {
					// found -> check if we can find a user token for the key contained in the cookie
					return rememberMeStore.getUserTokenForKey (cookies[i].getValue ());
				} catch (Exception e) {
					logger.error ("Error while fetching user token from remember me store.", e);
					return null;
				}
			}
		}

		// we couldn't find the remember me cookie and so were unable to provide
		// an user token
		return null;
	}

	/**
	 * Store the given user token in association with a remember me token.
	 * @param request current request
	 * @param response current response
	 * @param userToken user token
	 */
	protected void storeRememberMeToken (HttpServletRequest request, HttpServletResponse response, String userToken) {
		if (rememberMeStore == null) {
			// if no store is set -> remember me functionality is turned off
			return;
		}

		boolean foundValue = false;
		String values[] = request.getParameterValues ("p." + rememberMeRequestParameter);

		for (int i = 0; !foundValue && values != null && i < values.length; i++) {
			foundValue = rememberMeRequestValue.equals (values[i]);
		}

		if (foundValue) {
			logger.debug ("Remember me storing was requested...");

			// "remember me" was requested by the user.
			String key = null;
			int i = 0;

			while (key == null && i++ < 1000) {
				// generate a new remember me key (1000 runs should be more than
				// enough)
				String newKey = generateRandomRememberMeKey ();

				try {
					// attempt to store the remember me token in the store
					rememberMeStore.storeKeyWithUserToken (newKey, userToken);

					key = newKey;
				} catch (DuplicateKeyException e) {
					// key already in use -> try again with another key
					logger.debug ("caught duplicate remember me key");
				} catch (NodeException e) {
					logger.error ("Error while storing remember me token", e);
					return;
				}
			}

			if (key == null) {
				logger.error ("Unable to find a valid key to store user token after 1000 runs.");
				return;
			}

			// remember me key has been stored -> so create a cookie containing
			// it
			// and send it back to the browser
			Cookie cookie = new Cookie (REMEMBERME_COOKIE_NAME, key);

			cookie.setMaxAge (rememberMeCookieMaxAge);
			cookie.setPath ("/");
			response.addCookie (cookie);
		}
	}

	/**
	 * Clean remember me cookie.
	 * @param request request
	 * @param response response
	 */
	protected void cleanRememberMeCookie (HttpServletRequest request, HttpServletResponse response) {
		if (rememberMeStore == null) {
			// if no store is set -> remember me functionality is turned off
			return;
		}

		Cookie[] cookies = request.getCookies ();

		if (cookies == null) {
			// no cookies have been sent by the requester.
			return;
		}

		// look for the remember me cookie
		for (int i = 0; i < cookies.length; i++) {
			if (REMEMBERME_COOKIE_NAME.equals (cookies[i].getName ())) {
				try {
					rememberMeStore.deleteToken (cookies[i].getValue ());

					Cookie cookie = new Cookie (REMEMBERME_COOKIE_NAME, "");

					cookie.setMaxAge (0);
					cookie.setPath ("/");
					response.addCookie (cookie);
				} catch (Exception e) {
					logger.error ("Error while cleaning user token from remember me store.", e);
					return;
				}
			}
		}
	}

	/**
	 * Generate random key for storing in the remember me store.
	 * @return generated remember me key
	 */
	protected String generateRandomRememberMeKey () {
		StringBuffer random = new StringBuffer ();

		random.append (rememberMeRandom.nextInt (999999999));
		random.append (rememberMeRandom.nextInt (999999999));
		random.append (rememberMeRandom.nextInt (999999999));

		return random.toString ();
	}

	/**
	 * Creates the secondary user reference for a default user. Override this to generate your own secondary system reference or to update it.
	 * This implementation delegates to {@link #createSecondary(ElbedorUser)}.
	 * @param defaultUser the primary user.
	 * @param request Request Object, for parameters to get the user from (if needed)
	 * @param response the response containing all the relevant stuff. We may set the cookies here for this user.
	 * @return the reference to the secondary user
	 */
	@Override
	public ElbedorUser createSecondary(ElbedorUser defaultUser, HttpServletRequest request, HttpServletResponse response) {

		return createSecondary(defaultUser);
	}

	/**
	 * Creates the secondary user reference for a default user. This implementation will
	 * create an error in the logs. To enable secondary references override this function in your inherited implementation.
	 * @param defaultUser the primary user.
	 * @return the reference to the secondary user, null in this implementation
	 */
	public ElbedorUser createSecondary(ElbedorUser defaultUser) {

		NodeLogger.getLogger(this.getClass()).error("authentication manager `" + this.getClass() + "` is not allowed to be used as a secondary authentication manager!");
		return null;
	}

	/**
	 * Setting the datasource provider
	 * @param provider
	 */
	@Override
	public void setDatasourceProvider(DatasourceProviderInterface provider) {
		this.provider = provider;
	}

	/**
	 * Get the datasource provider
	 * @return
	 */
	public DatasourceProviderInterface getProvider() {
		return provider;
	}

	/**
	 * Creates a new anonymous User with the given properties
	 * @param request current request
	 * @param ParameterMap properties to set on the user
	 * @param DefaultUser the default user
	 * @return the anonymous User
	 */
	@Override
	public ElbedorUser createAnonymous(HttpServletRequest request, Map ParameterMap, ElbedorUser DefaultUser) {

		StandardUser user = new StandardUser(this);

		Set PropertySet = ParameterMap.keySet();
		Iterator itProperty = PropertySet.iterator();
		while (itProperty.hasNext()) {
			String CurKey = (String) itProperty.next();
			String Value = (String) ParameterMap.get(CurKey);
			user.setProperty(CurKey, Value);
		}
		user.setAnonymous(true);
		return user;
	}

	/**
	 * Get a parameter string
	 * @param key The name of the parameter to be fetched
	 * @param values The map containing the parameters
	 * @return String containing the parameter value
	 */
	public String getStringParameter(String key, Map values) {
		return getStringParameter(key, values, "");
	}

	/**
	 * Get a parameter string
	 * @param key The name of the parameter to be fetched
	 * @param values The map containing the parameters
	 * @param defaultValue The default value, if the map does not contain the value
	 * @return String containing the parameter value
	 */
	public String getStringParameter(String key, Map values, String defaultValue) {
		if (values.containsKey(key)) {
			return (String) values.get(key);
		}
		return defaultValue;
	}

	/**
	 * Get a parameter integer
	 * @param key The name of the parameter to be fetched
	 * @param values The map containing the parameters
	 * @return the integer value, 0 if parsing failed
	 */
	public int getIntegerParameter(String key, Map values) {
		return getIntegerParameter(key, values, 0);
	}

	/**
	 * Get a parameter integer
	 * @param key The name of the parameter to be fetched
	 * @param values The map containing the parameters
	 * @param defaultValue the default value, in case parsing fails
	 * @return the integer value
	 */
	public int getIntegerParameter(String key, Map values, int defaultValue) {
		int integer = defaultValue;

		if (values.containsKey(key)) {
			String integerString = (String) values.get(key);

			if (integerString != null && !integerString.equals("")) {
				try {
					integer = Integer.parseInt(integerString);
				} catch (NumberFormatException ex) {
					NodeLogger.getLogger(this.getClass()).warn("NumberFormatException in PNInterfaceAuthenticationManager");
					integer = defaultValue;
				}
			}
		}
		return integer;
	}

	/**
	 * Get the name of the request parameter from which the users login name can be extracted
	 * @return String denoting the request paramter from which the login name can be extracted
	 */
	@Override
	public String getLoginRequestParameter() {
		return loginRequestParameter;
	}

	/**
	 * Get the name of the request parameter from which the users password can be extracted
	 * @return String denoting the request paramter from which the password can be extracted
	 */
	@Override
	public String getPasswordRequestParameter() {
		return passwordRequestParameter;
	}

	/**
	 * Name of the attribute containing the Login name
	 * @return
	 */
	@Override
	public String getLoginAttribute() {
		return loginAttribute;
	}

	/**
	 * Name of the attribute containing the Password
	 * @return
	 */
	@Override
	public String getPasswordAttribute() {
		return passwordAttribute;
	}

	/**
	 * String denoting the password digest
	 * @return
	 */
	@Override
	public String getPasswordDigest() {
		return passwordDigest;
	}

	/**
	 * Digest provider
	 * @return
	 */
	@Override
	public MessageDigest getPasswordDigestProvider() {
		return passwordDigestProvider;
	}

	/**
	 * Get the name of a request parameter that will destroy the session
	 * @return
	 */
	@Override
	public String getLogoutRequestParameter() {
		return logoutRequestParameter;
	}

	/**
	 * Get the value of the logout request parameter that will destroy the session
	 * @return
	 */
	@Override
	public String getLogoutRequestValue() {
		return logoutRequestValue;
	}

	/**
	 * Calculate a string including a password digest. MD5 and SHA-1 are applied (as hex digits), for any other digest the password is returned unchanged.
	 *
	 * @param password The password that is to be encrypted
	 * @return The encrypted string that may be matched to the corresponding password
	 */
	@Override
	public String getEncryptedPassword(String password) {

		if ("MD5".equalsIgnoreCase(getPasswordDigest())) {

			return StringUtils.md5(password);
		}
		else if ("SHA-1".equalsIgnoreCase(getPasswordDigest())) {
			try {
				return ObjectTransformer.encodeBinary(MessageDigest.getInstance("SHA-1").digest(password.getBytes()));
			} catch (java.security.NoSuchAlgorithmException e) {
				throw new IllegalStateException("SHA-1 is not available", e);
			}
		}
		else {
			return password;
		}
	}

	@Override
	public boolean secondaryRuleMatches (ElbedorUser user, HttpServletRequest request) {
		if (secondaryRule == null) {
			return !secondaryRuleInvalid;
		}

		ExpressionEvaluator evaluator = new ExpressionEvaluator ();

		try {
			evaluator.setProperty ("user", user);
			evaluator.setProperty ("request", new RequestResolver (request));
			return evaluator.match (secondaryRule);
		} catch (Exception e) {
			logger.error ("Error while matching secondaryrule", e);
			return false;
		}
	}

}
