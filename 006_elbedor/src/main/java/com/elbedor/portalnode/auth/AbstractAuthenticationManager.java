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
 * Base implementation of the AuthenticationSystem interface
 */
public abstract class AbstractAuthenticationManager implements AuthenticationSystem {


	protected Logger						logger = NodeLogger.getLogger(getClass());
	
	public static final String				LOGIN_ATTRIBUTE						  = "login";

	public static final String				PASSWORD_ATTRIBUTE					 = "pwd";

	public static final String				LOGIN_REQUEST_PARAMETER				= "_PNlogin";

	public static final String				PASSWORD_REQUEST_PARAMETER			 = "_PNpassword";

	public static final String				LOGOUT_REQUEST_PARAMETER			   = "_PNlogouturl";

	public static final String				LOGOUT_REQUEST_VALUE				   = "true";

	public static final String				REMEMBERME_REQUEST_PARAMETER			   = "_PNrememberme";

	public static final String				REMEMBERME_REQUEST_VALUE				   = "true";

	/**
	 * Value for plain text encryption
	 */
	private static final String				PLAINTEXT_STRING					  = "plaintext";

	/**
	 * Default passwort digest for usage
	 */
	private static final String				PASSWORD_DIGEST					 = "MD5";

	/**
	 * List of all allowed encryptions
	 */
	public final static String[]			ALLOWED_ENCRYPTIONS				 = { PASSWORD_DIGEST, "SHA-1", PLAINTEXT_STRING };

	/**
	 * remember me cookie name
	 */
	public static final String REMEMBERME_COOKIE_NAME = "GPNREMEMBERME";
	
	/**
	 * Name of the parameter, which optionally contains an expression, which will be secondary evaluated against the user
	 */
	public static final String SECONDARY_RULE_PARAM = "secondaryrule";
	
	/**
	 * Provider to datasource
	 */
	private DatasourceProviderInterface	 provider								= null;

	/**
	 * DN path of Attribute for login
	 */
	private String						  loginAttribute;

	/**
	 * DN path of Attribute for password
	 */
	private String						  passwordAttribute;

	/**
	 * Parameter in Request for LoginName
	 */
	private String						  loginRequestParameter;

	/**
	 * Parameter in Request for LoginPassword
	 */
	private String						  passwordRequestParameter;

	/**
	 * Parameter in Request for Logout
	 */
	private String						  logoutRequestParameter;

	/**
	 * Parameter value in Request for Logout
	 */
	private String						  logoutRequestValue;

	/**
	 * Digest of password
	 */
	private String						  passwordDigest;

	/**
	 * Provider for pwd digest
	 */
	private MessageDigest				   passwordDigestProvider;

	/**
	 * authenticationStruct to init this class
	 */
	protected AuthenticationSTRUCT		  authenticationStruct;
	
	/**
	 * Remember me token store
	 */
	private RememberMeStore rememberMeStore;
	
	/**
	 * Variables for rememberme
	 */
	private String rememberMeRequestParameter;
	private String rememberMeRequestValue;
	private Random rememberMeRandom = new SecureRandom();
	private int rememberMeCookieMaxAge = 2592000; // 30 days
	
	/**
	 * Expression, which will be secondary evaluated against the user, if set
	 */
	private Expression secondaryRule;

	/**
	 * True, if a secondary rule was configured but could not be parsed
	 */
	private boolean secondaryRuleInvalid = false;

	public AbstractAuthenticationManager() {
	}

	/**
	 * Init this class. Descendanting classes must call this to set all needed FrameWorkData
	 * @param auth AuthenticationStruct to contruct this class with parameters.
	 */
	public boolean init(AuthenticationSTRUCT auth) {
		this.authenticationStruct = auth;
		Map Values = authenticationStruct.getParameterMap();

		this.loginAttribute = this.getStringParameter("userattribute", Values, AbstractAuthenticationManager.LOGIN_ATTRIBUTE);
		this.passwordAttribute = this.getStringParameter("passwordattribute", Values, AbstractAuthenticationManager.PASSWORD_ATTRIBUTE);
		this.loginRequestParameter = this.getStringParameter("userrequestparameter", Values, AbstractAuthenticationManager.LOGIN_REQUEST_PARAMETER);
		this.passwordRequestParameter = this.getStringParameter("passwordrequestparameter", Values, AbstractAuthenticationManager.PASSWORD_REQUEST_PARAMETER);
		this.logoutRequestParameter = this.getStringParameter("logoutrequestparameter", Values, AbstractAuthenticationManager.LOGOUT_REQUEST_PARAMETER);
		this.logoutRequestValue = this.getStringParameter("logoutrequestvalue", Values, AbstractAuthenticationManager.LOGOUT_REQUEST_VALUE);

		// try to get passworddigest
		this.passwordDigest = this.getStringParameter("passworddigest", Values);
		
		// fallback to passwordencryption 
		if ("".equals(this.passwordDigest)) {
			this.passwordDigest = this.getStringParameter("passwordencryption", Values, AbstractAuthenticationManager.PASSWORD_DIGEST);
		}
		
		// check if secondary rule is set
		String secondaryRuleString = this.getStringParameter(SECONDARY_RULE_PARAM, Values, null);

		if (!ObjectTransformer.isEmpty(secondaryRuleString)) {
			try {
				secondaryRule = ExpressionParser.getInstance().parse(secondaryRuleString);

			} catch (ParserException e) {
				logger.error("Error while parsing secondaryrule {" + secondaryRuleString + "} for authentication manager " + auth.id, e);
				secondaryRuleInvalid = true;
			}
		}
		
		// check if remember me is configured
		this.initializeRememberMe(Values);
		
		// check if passwordDigest is allowed
		boolean allowed_encryption = false;
		for (int i = 0; i < ALLOWED_ENCRYPTIONS.length && !allowed_encryption; i++) {
			if (ALLOWED_ENCRYPTIONS[i].equalsIgnoreCase(this.passwordDigest)) {
				allowed_encryption = true;
			}
		}
		if (!allowed_encryption) {
			NodeLogger.getLogger(getClass()).warn(passwordDigest + " is not an allowed encryption type: FALLBACK to " + PLAINTEXT_STRING);
			this.passwordDigest = PLAINTEXT_STRING;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.auth.AuthenticationSystem#getRememberMeRequestParameter()
	 */
	public String getRememberMeRequestParameter() {
		if (rememberMeStore == null) {
			return null;
		}
		return rememberMeRequestParameter;
	}

	/**
	 * Initialize the remember me key store
	 * 
	 * @param values property values map
	 */
	private void initializeRememberMe(Map values) {
		String storeClassName = this.getStringParameter("rememberme.store", values, null);
		if (storeClassName == null) {
			return;
		}
		
		rememberMeRequestParameter = this.getStringParameter("rememberme.requestparameter", values, AbstractAuthenticationManager.REMEMBERME_REQUEST_PARAMETER);
		rememberMeRequestValue = this.getStringParameter("rememberme.requestvalue", values, AbstractAuthenticationManager.REMEMBERME_REQUEST_VALUE);
		rememberMeCookieMaxAge = this.getIntegerParameter("rememberme.cookie.maxage", values, this.rememberMeCookieMaxAge);
		
		Properties storeProperties = new Properties();
		
		for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			Object key = entry.getKey();
			if (key instanceof String && ((String) key).startsWith("rememberme.")) {
				String storeKey = ((String) key).substring("rememberme.".length());
				
				storeProperties.put(storeKey, entry.getValue());
			}
		}
		
		storeProperties.put("maxage", new Long(rememberMeCookieMaxAge * 1000L));
		
		try {
			Class storeClass = Class.forName(storeClassName);
			RememberMeStore store = (RememberMeStore) storeClass.newInstance();
			
			store.init(storeProperties);
			
			this.rememberMeStore = store;
		} catch (Exception e) {
			logger.error("Error while initializing 'remember me' store - disabling remember me functionality.", e);
		}
	}

	/**
	 * Check if the request contains a "remember me" key cookie and if so, check the key against the store.
	 * If the check is valid, the user token for that key is returned.
	 * 
	 * @param request request to check
	 * @return user token (or null if either there is no remember me key or the key did not match)
	 */
	protected String checkRememberMeKey(HttpServletRequest request) {
		
		if (rememberMeStore == null) {
			return null;
		}

		Cookie[] cookies = request.getCookies();

		if (cookies == null) {
			return null;
		}

		for (int i = 0; i < cookies.length; i++) {
			if (AbstractAuthenticationManager.REMEMBERME_COOKIE_NAME.equals(cookies[i].getName())) {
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
	 * Store request parameters and check, whether a remember me token shall be stored.
	 *
	 * @param request current servlet request
	 * @param response current servlet response
	 * @param userToken user token to be stored
	 */
	protected void storeRememberMeToken(HttpServletRequest request, HttpServletResponse response, String userToken) {
		if (rememberMeStore == null) {
			return;
		}
		
		boolean foundValue = false;
		
		String[] values = request.getParameterValues("p." + this.rememberMeRequestParameter);
		
		for (int i = 0; !foundValue && values != null && i < values.length; i++) {
			foundValue = rememberMeRequestValue.equals(values[i]);
		}
				
		if (foundValue) {
			logger.debug("Remember me storing was requested...");
			String key = null;
			int i = 0;

			while (key == null && i++ < 1000) {
				String newKey = generateRandomRememberMeKey();

				try {
					rememberMeStore.storeKeyWithUserToken(newKey, userToken);
					key = newKey;
				} catch (DuplicateKeyException e) {
					logger.debug("caught duplicate remember me key");
				} catch (NodeException e) {
					logger.error("Error while storing remember me token", e);
					return;
				}
			}

			if (key == null) {
				logger.error("Unable to find a valid key to store user token after 1000 runs.");
				return;
			}

			Cookie cookie = new Cookie(AbstractAuthenticationManager.REMEMBERME_COOKIE_NAME, key);

			cookie.setMaxAge(rememberMeCookieMaxAge);
			cookie.setPath("/");
			response.addCookie(cookie);
		}
	}
	
	/**
	 * Clean the stored remember me token from the store and delete the corresponding
	 * cookie.
	 * @param request request to check for the token
	 * @param response response to write the cookie removal to
	 */
	protected void cleanRememberMeCookie(HttpServletRequest request, HttpServletResponse response) {
		if (rememberMeStore == null) {
			return;
		}

		Cookie[] cookies = request.getCookies();

		if (cookies == null) {
			return;
		}

		for (int i = 0; i < cookies.length; i++) {
			if (AbstractAuthenticationManager.REMEMBERME_COOKIE_NAME.equals(cookies[i].getName())) {
				try {
					rememberMeStore.deleteToken(cookies[i].getValue());

					Cookie cookie = new Cookie(AbstractAuthenticationManager.REMEMBERME_COOKIE_NAME, "");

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
	 * Generate a random key for remember me.
	 * The key just is a string consisting of up to 27 digits. 
	 * @return <String> key
	 */
	protected String generateRandomRememberMeKey() {
		StringBuffer random = new StringBuffer();

		random.append(rememberMeRandom.nextInt(999999999));
		random.append(rememberMeRandom.nextInt(999999999));
		random.append(rememberMeRandom.nextInt(999999999));

		return random.toString();
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.auth.AuthenticationSystem#createSecondary(com.elbedor.api.lib.auth.ElbedorUser, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ElbedorUser createSecondary(ElbedorUser defaultUser, HttpServletRequest request, HttpServletResponse response) {
		return createSecondary(defaultUser);
	}

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.portalnode.auth.AuthenticationSystem#createSecondary(com.elbedor.api.lib.auth.ElbedorUser)
	 */
	public ElbedorUser createSecondary(ElbedorUser defaultUser) {
		NodeLogger.getLogger(this.getClass()).error("authentication manager `" + this.getClass() + "` is not allowed to be used as a secondary authentication manager!");
		return null;
	}

	/**
	 * Set the PNAuthenticationDatasourceProvider
	 * @param p PNDatasourceProviderInterface to set
	 */
	public void setDatasourceProvider(DatasourceProviderInterface p) {
		this.provider = p;
	}

	/**
	 * Get the present PNAuthenticationDatasourceProvider
	 * @return PNAuthenticationDatasourceProvider to get
	 */
	public DatasourceProviderInterface getProvider() {
		return provider;
	}

	/**
	 * Create an anonymous user with all entries of the given parameter map as properties.
	 * @param request current request
	 * @param ParameterMap properties of the anonymous user
	 * @param DefaultUser default user (not used here)
	 */
	public ElbedorUser createAnonymous(HttpServletRequest request, Map ParameterMap, ElbedorUser DefaultUser) {
		StandardUser RetUser = new StandardUser(this);
		Set PropertySet = ParameterMap.keySet();
		Iterator itProperty = PropertySet.iterator();
		while (itProperty.hasNext()) {
			String CurKey = (String) itProperty.next();
			String Value = (String) ParameterMap.get(CurKey);
			RetUser.setProperty(CurKey, Value);
		}
		RetUser.setAnonymous(true);
		return RetUser;
	}

	/**
	 * Get String Parameter by given Key out of given Map.
	 * This method returns "" if no such key do exist within given map.
	 * @param Key Key to get Value from Map
	 * @param Values Map to get String from
	 * @return String inside given Map, "" if no such
	 */
	public String getStringParameter(String Key, Map Values) {
		return this.getStringParameter(Key, Values, "");
	}

	/**
	 * Get String Parameter by given Key out of given Map.
	 * This method returns defaultValue if no such key do exist within given map.
	 * @param Key Key to get Value from Map
	 * @param Values Map to get String from
	 * @param defaultValue default value, if key not found
	 * @return String inside given Map, default if no such
	 */
	public String getStringParameter(String Key, Map Values, String defaultValue) {
		if (Values.containsKey(Key)) {
			return (String) Values.get(Key);
		} else {
			return defaultValue;
		}
	}

	/**
	 * Get Integer Paramer by given key out of given map.
	 * This method return 0 if no such key do exist within given Map.
	 * @param Key Key to get value from
	 * @param Values Map to get String from
	 * @return Integer inside given Map, 0 if no such
	 */
	public int getIntegerParameter(String Key, Map Values) {
		return this.getIntegerParameter(Key, Values, 0);
	}

	/**
	 * Get Integer Paramer by given key out of given map.
	 * This method return defaultValue if no such key do exist within given Map.
	 * @param Key Key to get value from
	 * @param Values Map to get String from
	 * @param defaultValue default value, if key not found
	 * @return Integer inside given Map, defaultValue if no such
	 */
	public int getIntegerParameter(String Key, Map Values, int defaultValue) {
		int RetValue = defaultValue;
		if (Values.containsKey(Key)) {
			String StrValue = (String) Values.get(Key);
			if (StrValue != null && !StrValue.equals("")) {
				try {
					RetValue = Integer.parseInt(StrValue);
				} catch (NumberFormatException ex) {
					NodeLogger.getLogger(getClass()).warn("NumberFormatException in PNInterfaceAuthenticationManager");
					RetValue = defaultValue;
				}
			}
		}
		return RetValue;
	}

	/**
	 * Getter for login request parameter
	 * @return String with login request parameter
	 */
	public String getLoginRequestParameter() {
		return this.loginRequestParameter;
	}

	/**
	 * Getter for password request parameter
	 * @return String with password request parameter
	 */
	public String getPasswordRequestParameter() {
		return this.passwordRequestParameter;
	}

	/**
	 * Getter for LoginName
	 * @return String with internal name for login
	 */
	public String getLoginAttribute() {
		return this.loginAttribute;
	}

	/**
	 * Getter for Password
	 * @return String with internal name for password
	 */
	public String getPasswordAttribute() {
		return this.passwordAttribute;
	}

	/**
	 * Getter for Password digest
	 * @return String with name for password digest
	 */
	public String getPasswordDigest() {
		return this.passwordDigest;
	}
	
	/**
	 * Getter for the password digest provider
	 * @return MessageDigest
	 */
	public MessageDigest getPasswordDigestProvider() {
		return this.passwordDigestProvider;
	}

	/**
	 * Getter for the logout request parameter
	 * @return String with the parametername that is set on the request for logout
	 */
	public String getLogoutRequestParameter() {
		return this.logoutRequestParameter;
	}

	/**
	 * Getter for the logout request value
	 * @return String with the value, the logout request parameter must have for logout
	 */
	public String getLogoutRequestValue() {
		return this.logoutRequestValue;
	}

	/**
	 * Get the encrypted password based on the passwordencryption setting
	 * @param password
	 * @return the encrypted (unless plain text encryption is set) password
	 */
	public String getEncryptedPassword(String password) {
		if (PASSWORD_DIGEST.equalsIgnoreCase(this.getPasswordDigest())) {
			return StringUtils.md5(password);
		} else if ("SHA-1".equalsIgnoreCase(this.getPasswordDigest())) {
			// hex encoded like the md5 hash
			try {
				return ObjectTransformer.encodeBinary(MessageDigest.getInstance("SHA-1").digest(password.getBytes()));
			} catch (java.security.NoSuchAlgorithmException e) {
				throw new IllegalStateException("SHA-1 is not available", e);
			}
		} else {
			return password;
		}
	}
	
	/**
	 * Check whether the configured secondary rule matches the given user and request.
	 * @param user user to check
	 * @param request current request
	 * @return true if no rule is set or the rule matches, false otherwise or on errors
	 */
	public boolean secondaryRuleMatches(ElbedorUser user, HttpServletRequest request) {
		if (secondaryRuleInvalid) {
			return false;
		}
		if (secondaryRule == null) {
			return true;
		}
		
		ExpressionEvaluator evaluator = new ExpressionEvaluator();
		
		try {
			evaluator.setProperty("user", user);
			evaluator.setProperty("request", new RequestResolver(request));
			return evaluator.match(secondaryRule);
		} catch (Exception e) {
			logger.error("Error while matching secondaryrule", e);
			return false;
		}
	}
}
