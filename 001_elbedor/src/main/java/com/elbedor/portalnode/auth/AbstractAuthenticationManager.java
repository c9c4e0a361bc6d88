package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.rememberme.DuplicateKeyException;
import com.elbedor.portalnode.auth.rememberme.RememberMeStore;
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
 * An AuthenticationManager is a mediator which gets called whenever the PortalServlet needs
 * information on wether the user is register within the system. The
 * AbstractAuthenticationManager provides generic methods and attributes to be used in the
 * authentication manager implementations. abstract class AuthenticationManager provides methods and
 * attributes to be overriden from its own subclasses.
 * 
 */

public abstract class AbstractAuthenticationManager implements AuthenticationSystem {

	/**
	 * Logger
	 */
	protected Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * Standard field name which is searched for in the datasource for the login
	 */
	public static final String LOGIN_ATTRIBUTE = "login";

	/**
	 * Standard field name which is searched for in the datasource for the password
	 */
	public static final String PASSWORD_ATTRIBUTE = "pwd";

	/**
	 * parameter from request with login value
	 */
	public static final String LOGIN_REQUEST_PARAMETER = "_PNlogin";

	/**
	 * parameter from request with the password
	 */
	public static final String PASSWORD_REQUEST_PARAMETER = "_PNpassword";

	/**
	 * parameter from request with the logout url
	 */
	public static final String LOGOUT_REQUEST_PARAMETER = "_PNlogouturl";

	/**
	 * default value for the logout
	 */
	public static final String LOGOUT_REQUEST_VALUE = "true";

	/**
	 * parameter from the request if the user should be remember
	 */
	public static final String REMEMBERME_REQUEST_PARAMETER = "_PNrememberme";

	/**
	 * default value for the remember me parameter
	 */
	public static final String REMEMBERME_REQUEST_VALUE = "true";

	/**
	 * Constant for plaintext password handling
	 */
	private static final String PLAINTEXT_STRING = "plaintext";

	/**
	 * Default instance of a passwordDigest
	 */
	private final static String PASSWORD_DIGEST = "MD5";

	/**
	 * List of allowed encryption techniques
	 */
	public final static String[] ALLOWED_ENCRYPTIONS = {"MD5", "SHA-1", PLAINTEXT_STRING};

	/**
	 * Cookie name for storing remember me tokens
	 */
	public static final String REMEMBERME_COOKIE_NAME = "GPNREMEMBERME";

	/**
	 * Datasource provider set via {@link #setDatasourceProvider(DatasourceProviderInterface)}
	 */
	private DatasourceProviderInterface provider = null;

	/**
	 * field used to hold a reference to the authentication-attribute for holding the login
	 */
	private String loginAttribute;

	/**
	 * field used to hold a reference to the authentication-attribute for holding the password
	 */
	private String passwordAttribute;

	/**
	 * field used to hold a reference to the request-parameter for holding the login
	 */
	private String loginRequestParameter;

	/**
	 * field used to hold a reference to the request-parameter for holding the password
	 */
	private String passwordRequestParameter;

	/**
	 * field used to hold a reference to the request-parameter for telling that we want to logout
	 */
	private String logoutRequestParameter;

	/**
	 * field used to hold a reference to the request-parameter value for telling that we want to
	 * logout
	 */
	private String logoutRequestValue;

	/**
	 * Field to give the Password-Encryption-Method
	 */
	private String passwordDigest;

	/**
	 * Field to hold the DigestProvider
	 */
	private MessageDigest passwordDigestProvider;

	/**
	 * authentication configuration given to init
	 */
	protected AuthenticationSTRUCT authenticationStruct;

	/**
	 * RememberMeStore or null
	 */
	private RememberMeStore rememberMeStore;

	/**
	 * request parameter name for the remember me option
	 */
	private String rememberMeRequestParameter;

	/**
	 * request parameter value for the remember me option
	 */
	private String rememberMeRequestValue;

	/**
	 * random number generator for remember me keys
	 */
	private Random rememberMeRandom = new SecureRandom();

	/**
	 * max age of the remember me cookie in seconds (default: 30 days)
	 */
	private int rememberMeCookieMaxAge = 60 * 60 * 24 * 30;

	/**
	 * init authentication manager with initialisation data
	 * 
	 * @param auth authentication init data
	 * @return true if AuthenticationManager is configured correctly
	 */
	public boolean init(AuthenticationSTRUCT auth) {
		// keep authobject for later use
		authenticationStruct = auth;

		Map values = authenticationStruct.getParameterMap();

		loginAttribute = getStringParameter("userattribute", values, LOGIN_ATTRIBUTE);
		passwordAttribute = getStringParameter("passwordattribute", values, PASSWORD_ATTRIBUTE);
		loginRequestParameter = getStringParameter("userrequestparameter", values, LOGIN_REQUEST_PARAMETER);
		passwordRequestParameter = getStringParameter("passwordrequestparameter", values, PASSWORD_REQUEST_PARAMETER);
		logoutRequestParameter = getStringParameter("logoutrequestparameter", values, LOGOUT_REQUEST_PARAMETER);
		logoutRequestValue = getStringParameter("logoutrequestvalue", values, LOGOUT_REQUEST_VALUE);
		if ("".equals(passwordDigest = getStringParameter("passworddigest", values))) {
			passwordDigest = getStringParameter("passwordencryption", values, PASSWORD_DIGEST);
		}

		initializeRememberMe(values);

		// check if the given encryption type is allowed
		boolean allowed_encryption = false;

		for (int i = 0; i < ALLOWED_ENCRYPTIONS.length && !allowed_encryption; i++) {
			if (ALLOWED_ENCRYPTIONS[i].equalsIgnoreCase(passwordDigest)) {
				allowed_encryption = true;
			}
		}

		if (!allowed_encryption) {
			// fallback if encryption type is not supported
			NodeLogger.getLogger(getClass()).warn(new StringBuffer().append(passwordDigest).append(" is not an allowed encryption type: ").append(
					"FALLBACK to ").append(PLAINTEXT_STRING).toString());
			passwordDigest = PLAINTEXT_STRING;
		}

		return true;
	}

	/**
	 * Get the name of the request parameter that activates the remember me cookie. Returns null if
	 * the remember me function is not active.
	 * 
	 * @return request parameter name for the remember me option
	 */
	public String getRememberMeRequestParameter() {
		if (rememberMeStore == null) {
			return null;
		}
		return rememberMeRequestParameter;
	}

	/**
	 * Initialize the remember me function using the provided parameter map. If the remember me
	 * function is disabled, this method only does one lookup of the store class parameter.
	 * 
	 * @param values parameter map
	 */
	private void initializeRememberMe(Map values) {
		String storeClassName = getStringParameter("rememberme.store", values, null);
		if (storeClassName == null) {
			// no store configured, remember me function is disabled
			return;
		}

		rememberMeRequestParameter = getStringParameter("rememberme.requestparameter", values, REMEMBERME_REQUEST_PARAMETER);
		rememberMeRequestValue = getStringParameter("rememberme.requestvalue", values, REMEMBERME_REQUEST_VALUE);
		rememberMeCookieMaxAge = getIntegerParameter("rememberme.cookie.maxage", values, rememberMeCookieMaxAge);

		// pass all "rememberme." parameters (without the prefix) to the store
		Properties storeProperties = new Properties();
		for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			Object key = entry.getKey();
			if (((key instanceof String)) && (((String) key).startsWith("rememberme."))) {
				String storeKey = ((String) key).substring(11);

				storeProperties.put(storeKey, entry.getValue());
			}
		}

		storeProperties.put("maxage", new Long(1000L * rememberMeCookieMaxAge));

		try {
			Class storeClass = Class.forName(storeClassName);
			RememberMeStore store = (RememberMeStore) storeClass.newInstance();
			store.init(storeProperties);
			rememberMeStore = store;
		} catch (Exception e) {
			logger.error("Error while initializing 'remember me' store - disabling remember me functionality.", e);
		}
	}

	/**
	 * Check the given request for a remember me cookie. If the cookie is found, the cookie value is
	 * looked up in the rememberMeStore and the stored user token is returned (if it exists).
	 * 
	 * @param request http request
	 * @return found user token or null
	 */
	protected String checkRememberMeKey(HttpServletRequest request) {
		if (rememberMeStore == null) {
			// no password store, remember me is not activated
			return null;
		}
		Cookie[] cookies = request.getCookies();

		if (cookies == null) {
			return null;
		}

		for (int i = 0; i < cookies.length; i++) {
			if ("GPNREMEMBERME".equals(cookies[i].getName())) {
				try {
					return rememberMeStore.getUserTokenForKey(cookies[i].getValue());
				} catch (Exception e) {
					logger.error("Error while fetching user token from remember me store.", e);
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * Store the remember me cookie with the given user token in the rememberMeStore.
	 * 
	 * @param request http request
	 * @param response http response
	 * @param userToken user identification string
	 */
	protected void storeRememberMeToken(HttpServletRequest request, HttpServletResponse response, String userToken) {
		if (rememberMeStore == null) {
			// no password store, remember me is not activated
			return;
		}
		boolean foundValue = false;

		// check that remember me flag is set
		String[] values = request.getParameterValues(new StringBuffer().append("p.").append(rememberMeRequestParameter).toString());

		for (int i = 0; (!foundValue) && (values != null) && i < values.length; i++) {
			if (rememberMeRequestValue.equals(values[i])) {
				foundValue = true;
			}
		}

		if (foundValue) {
			logger.debug("Remember me storing was requested...");
		} else {
			return; // remember me is not activated -> stop
		}

		// put user token in password store
		String key = null;

		for (int j = 0; (key == null) && (j++ < 1000);) {
			String newKey = generateRandomRememberMeKey();
			try {
				rememberMeStore.storeKeyWithUserToken(newKey, userToken);
				key = newKey;
			} catch (DuplicateKeyException e) {
				logger.debug(new StringBuffer().append("caught duplicate remember me key for {").append(newKey).append("}").toString());
			} catch (NodeException e) {
				logger.error("Error while storing remember me token", e);
				return;
			}
		}

		if (key == null) {
			logger.error("Unable to find a valid key to store user token after 1000 runs.");
			return;
		}
		Cookie cookie = new Cookie("GPNREMEMBERME", key);

		cookie.setMaxAge(rememberMeCookieMaxAge);
		cookie.setPath("/");
		response.addCookie(cookie);

	}

	/**
	 * Retrieve the remember me cookie and clean the rememberMeStore.
	 * 
	 * @param request http request
	 * @param response http response
	 */
	protected void cleanRememberMeCookie(HttpServletRequest request, HttpServletResponse response) {
		if (rememberMeStore == null) {
			// no password store, remember me is not activated
			return;
		}
		Cookie[] cookies = request.getCookies();

		if (cookies == null) {
			return;
		}

		for (int i = 0; i < cookies.length; i++) {
			if ("GPNREMEMBERME".equals(cookies[i].getName())) {
				try {
					rememberMeStore.deleteToken(cookies[i].getValue());

					// replace cookie with an invalidated one
					Cookie cookie = new Cookie("GPNREMEMBERME", "");

					cookie.setMaxAge(0);
					cookie.setPath("/");
					response.addCookie(cookie);
				} catch (Exception e) {
					logger.error("Error while cleaning user token from remember me store.", e);
					return;
				}
			}
		}
	}

	/**
	 * Generate a new random value of up to 27 digits
	 * 
	 * @return random number string
	 */
	protected String generateRandomRememberMeKey() {
		StringBuffer random = new StringBuffer();

		random.append(rememberMeRandom.nextInt(999999999)).append(rememberMeRandom.nextInt(999999999)).append(rememberMeRandom.nextInt(999999999));
		return random.toString();
	}

	/**
	 * Not supported by this authentication manager: logs an error and returns null.
	 * 
	 * @param DefaultUser the retrieved anonymous user
	 * @return null
	 */
	public ElbedorUser createSecondary(ElbedorUser DefaultUser) {
		NodeLogger.getLogger(getClass()).error(new StringBuffer().append("authentication manager `").append(getClass()).append(
				"` is not allowed to be used as a secondary authentication manager!").toString());
		return null;
	}

	public void setDatasourceProvider(DatasourceProviderInterface provider) {
		this.provider = provider;
	}

	public DatasourceProviderInterface getProvider() {
		return this.provider;
	}

	/**
	 * Create an anonymous StandardUser based on a map of parameters. This StandardUser is given an
	 * instance to the implementing AuthenticationManager.
	 * 
	 * @param ParameterMap ParameterMap holding the User-Data
	 * @return the newly created StandardUser,
	 */
	public ElbedorUser createAnonymous(HttpServletRequest request, Map ParameterMap, ElbedorUser DefaultUser) {
		// create a new instance of a StandardUser
		StandardUser user = new StandardUser(this);

		// get all Keys from the ParameterMap
		Set PropertySet = ParameterMap.keySet();
		Iterator itProperty = PropertySet.iterator();
		String CurKey = null;
		String Value = null;

		// iterate through all keys
		while (itProperty.hasNext()) {
			CurKey = (String) itProperty.next();
			// get the relating value
			Value = (String) ParameterMap.get(CurKey);
			// set the user-data
			user.setProperty(CurKey, ((String) Value));
		}
		user.setAnonymous(true);
		return user;
	}

	/**
	 * Get a string parameter from the {@link Map} using an default empty string as default value for
	 * the return string.
	 * 
	 * @param key key in the Map, which is searched
	 * @param values Map, where the value of the key is searched
	 * @return a String containing the value of the key in the Map, if it was found, otherwise en
	 *         empty String
	 */
	public String getStringParameter(String key, Map values) {
		return getStringParameter(key, values, "");
	}

	/**
	 * Get a string parameter from the {@link Map} by a given key and supply with a given default
	 * string, which makes a lot of sense for example, if the login-parameter-name is not found in
	 * the Map.
	 * 
	 * @param key key in the Map, which is searched
	 * @param values Map, where the value of the key is searched
	 * @param defaultValue a supplied default value, which is returned, if the key is not in the Map
	 * @return a String containing the value of the key in the Map, if it was found, otherwise from
	 *         the delivered default value
	 */
	public String getStringParameter(String key, Map values, String defaultValue) {
		// look if we have a simple value for this key
		if (values.containsKey(key)) {
			return (String) values.get(key);
		} else {
			return defaultValue;
		}
	}

	/**
	 * Get an integer parameter from the {@link Map} using the 0 as default integer.
	 * 
	 * @param key key in the Map, which is searched
	 * @param values Map, where the value of the key is searched
	 * @return an integer from the map by the given key, otherwise normally 0
	 */
	public int getIntegerParameter(String key, Map values) {
		return getIntegerParameter(key, values, 0);
	}

	/**
	 * Get an integer parameter from the {@link Map} using a given default number..
	 * 
	 * @param key key in the Map, which is searched
	 * @param values Map, where the value of the key is searched
	 * @param defaultValue supplied default value, so the method does not knows or has to find out a
	 *        sensible default
	 * @return an integer from the map by the given key, otherwise from the supplied default
	 */
	public int getIntegerParameter(String key, Map values, int defaultValue) {
		int integer = defaultValue;

		if (values.containsKey(key)) {
			String integerString = (String) values.get(key);

			if (integerString != null && !integerString.equals("")) {
				try {
					integer = Integer.parseInt(integerString);
				} catch (NumberFormatException ex) {
					NodeLogger.getLogger(getClass()).warn("NumberFormatException in PNInterfaceAuthenticationManager");
					integer = defaultValue;
				}
			}
		}
		return integer;
	}

	/**
	 * Get the parameter-request which the manager should look for to find the login string.
	 * 
	 * @return a string with the parameter-name for a request containing the login string
	 */
	public String getLoginRequestParameter() {
		return this.loginRequestParameter;
	}

	/**
	 * Get the parameter-request which the manager should look for to find the password string.
	 * 
	 * @return a string with the parameter-name for a request containing the password string
	 */
	public String getPasswordRequestParameter() {
		return this.passwordRequestParameter;
	}

	/**
	 * Implementation-hook to get the configured attribute name, which is holding the login
	 * information
	 * 
	 * @return a string holding the field-name, where the login is expected
	 */
	public String getLoginAttribute() {
		return this.loginAttribute;
	}

	/**
	 * Implementation-hook to get the configured attribute name, which is holding the password
	 * information
	 * 
	 * @return a string holding the field-name of the password, if expected
	 */
	public String getPasswordAttribute() {
		return this.passwordAttribute;
	}

	/**
	 * Getter method to get the field to interact with the
	 * {@link AbstractAuthenticationManager#passwordDigest}-Field.
	 * 
	 * 
	 * @return a String with the configured Encryption-Method
	 */
	public String getPasswordDigest() {
		return passwordDigest;
	}

	/**
	 * Getter method to get the field to interact with the
	 * {@link AbstractAuthenticationManager#passwordDigestProvider}-Field.
	 * 
	 * 
	 * @return the selected PasswordDigestProvider
	 */
	public MessageDigest getPasswordDigestProvider() {
		return passwordDigestProvider;
	}

	/**
	 * Get the parameter-field which the manager should look for to find the logout string to kill
	 * the user-session
	 * 
	 * @return a string with the parameter-name for a request containing the logout string
	 */
	public String getLogoutRequestParameter() {
		return this.logoutRequestParameter;
	}

	/**
	 * Get the default value which the system is looking for to know when to kill a session
	 * 
	 * @return a String with the configured (or default) value
	 */
	public String getLogoutRequestValue() {
		return this.logoutRequestValue;
	}

	/**
	 * Encrypt the given password depending on the digest-settings of the authentication-system
	 * 
	 * @param input the password
	 * @return the md5 hash of the password if MD5 is configured, the sha-1 hash if SHA-1 is
	 *         configured, otherwise the password itself
	 */
	public String getEncryptedPassword(String input) {
		if ("MD5".equalsIgnoreCase(getPasswordDigest())) {
			return StringUtils.md5(input);
		} else if ("SHA-1".equalsIgnoreCase(getPasswordDigest())) {
			return sha1Hex(input);
		} else {
			return input;
		}
	}

	/**
	 * Calculate the hex encoded sha-1 hash of the given string
	 * 
	 * @param input the string to hash
	 * @return lowercase hex string of the sha-1 hash
	 */
	private static String sha1Hex(String input) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(input.getBytes("UTF-8"));
			StringBuffer hex = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				hex.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException("Unable to calculate SHA-1 hash", e);
		}
	}
}
