package com.elbedor.portalnode.ws;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.FileWatchDog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.encoding.Base64;

/**
 * Servlet filter guarding the webservice urls with BASIC authentication. Access rules come from
 * configuration.properties (authenticationType, defaultProtected, <service>.protected,
 * <service>.users, <service>.role). Accounts come from users.properties (user.<login>.password,
 * user.<login>.role). Both files are read through FileWatchDog on each request.
 */
public class WebServiceAuthenticationFilter implements Filter {

	/**
	 * Filewatchdog the configuration properties file in the webservices configuration directory
	 */
	private FileWatchDog configurationFileWatcher;
	
	/**
	 * Filewatchdog the users properties file in com.elbedor.portalnode.confpath directory
	 */
	private FileWatchDog usersPropertiesWatcher;
	
	/**
	 * Boolean flag, if true, the default configuration will be used
	 */
	private boolean useDefaultConfiguration = false;
	
	/**
	 * Path to the configuration.properties in the webservices configuration directory
	 */
	private final static String CONFIGURATION_PATH = "${com.elbedor.portalnode.confpath}/webservices/configuration.properties";
	
	/**
	 * Path to users.properties in com.elbedor.portalnode.confpath directory
	 */
	private final static String USERS_PROPERTIES_PATH = "${com.elbedor.portalnode.confpath}/users.properties";
	
	/**
	 * Default empty users properties
	 */
	private static final Properties DEFAULT_USERS_PROPERTIES = new Properties();
	
	/**
	 * Pattern to match BASIC-Authentication credentials
	 */
	private static final Pattern BASIC_AUTH_PATTERN = Pattern.compile("Basic ([a-zA-Z0-9+/=]+)", Pattern.CASE_INSENSITIVE);
	
	/**
	 * Default properties that are used when the configuration file cannot be created or read
	 */
	private static final Properties DEFAULT_PROPERTIES;
	
	static {
		// Fallback when configuration.properties can't be created or read. Every service is
		// protected and none lists users or roles, so protected calls are refused.
		DEFAULT_PROPERTIES = new Properties();

		DEFAULT_PROPERTIES.setProperty("defaultProtected", "true");
	}
	
	public void init(FilterConfig filterConfig) throws ServletException {}
	
	/**
	 * Runs on every request. After the first success or after falling back, only the null check on
	 * the users watcher remains. Nothing in this class clears useDefaultConfiguration, so once set
	 * it holds for the life of the filter.
	 */
	protected void setupConfigurationFile() {
		if (configurationFileWatcher == null && !useDefaultConfiguration) {
			File configFile = new File(StringUtils.resolveSystemProperties(CONFIGURATION_PATH));
		
			if (!configFile.exists()) {
				try {
					// create the configuration file with the default settings
					configFile.getParentFile().mkdir();
					
					configFile.createNewFile();
					
					// The file is seeded with DEFAULT_PROPERTIES, so a fresh install starts with
					// all services protected.
					FileOutputStream out = new FileOutputStream(configFile);
					try {
						DEFAULT_PROPERTIES.store(out, "default settings for Elbedor Portal.Node webservices");
					} finally {
						out.close();
					}
					
					configurationFileWatcher = new FileWatchDog(configFile, -1);
				} catch (IOException e) {
					NodeLogger.getNodeLogger(getClass()).error("Error while creating file {" + configFile.getAbsolutePath() + "}. Using default configuration (no access).", e);
					useDefaultConfiguration = true;
				}
			} else {
				configurationFileWatcher = new FileWatchDog(configFile, -1);
			}
		}
		// Created whatever the configuration outcome. Reads below pass the empty
		// DEFAULT_USERS_PROPERTIES as the fallback.
		if (usersPropertiesWatcher == null) {
			usersPropertiesWatcher = new FileWatchDog(new File(StringUtils.resolveSystemProperties(USERS_PROPERTIES_PATH)));
		}
	}
	
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// only do anything if this is a HttpServletRequest
		if (request instanceof HttpServletRequest) {
			// setUp the configuration file (if already set up, this does nothing)
			setupConfigurationFile();
			
			HttpServletRequest hRequest = (HttpServletRequest) request;
			HttpServletResponse hResponse = (HttpServletResponse) response;
		
			// tries to read the configuration properties, if this is not possible, it will fall back to default (no access allowed)
			Properties confProperties = DEFAULT_PROPERTIES;
		
			// If reading fails, confProperties keeps DEFAULT_PROPERTIES for this request only; the
			// next request reads the file again.
			if (!useDefaultConfiguration) {
				try {
					confProperties = configurationFileWatcher.getFileAsProperties();
				} catch (Exception e) {
					NodeLogger.getNodeLogger(getClass()).error("Error while reading configuration from file " + configurationFileWatcher.getWatchedFile().getAbsolutePath() + ". Falling back to default configuration (no access allowed).", e);
				}
			}
			
			// reads the users
			Properties userProperties = usersPropertiesWatcher.getFileAsProperties(DEFAULT_USERS_PROPERTIES);
			
			// tries to get the authentication type, default is Basic-Authentication
			String authenticationType = confProperties.getProperty("authenticationType", "BASIC");
		
			// Any authenticationType other than BASIC (case-insensitive) lets every request
			// through without checks.
			if ("BASIC".equalsIgnoreCase(authenticationType)) {
				// get the credentials from the request
				Map userCredentials = getUserCredentials(authenticationType, hRequest);

				// get the name of the requested service
				String serviceName = getWebServiceName(hRequest);
				
				// Unprotected services pass without credentials. Otherwise the password must
				// match, and the login must be listed in <service>.users or hold a role from
				// <service>.role.
				if (!isProtected(serviceName, confProperties) || (authenticateUser(userCredentials, userProperties) && checkAccessPermission(confProperties, userProperties, serviceName, ObjectTransformer.getString(userCredentials.get("login"), "")))) {
					chain.doFilter(request, response);
				} else {
					// No login sent gives 401 with a challenge, so the client asks for
					// credentials. A login that failed the password or permission check gets 403
					// with no challenge.
					if (ObjectTransformer.isEmpty(userCredentials.get("login"))) {
						hResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
						hResponse.setHeader("WWW-Authenticate", "Basic realm=\"Elbedor Portal.Node WebServices\"");
					} else {
						hResponse.setStatus(HttpServletResponse.SC_FORBIDDEN);
					}
				}
			} else {
				// skip authentication
				chain.doFilter(request, response);
			}
		} else {
			// Non-HTTP requests are passed on unchecked.
			chain.doFilter(request, response);
		}
	}

	public void destroy() {}

	/**
	 * Static method to access credentials from user request. With the authType,
	 * the correct process for reading the credentials can be chosen. Default is BASIC.
	 * 
	 * @param authType The authentication type
	 * @param request The request with the authentication credential
	 * @return Map containing all found credentials
	 */
	protected static final Map getUserCredentials(String authType, HttpServletRequest request) {
		// Stays empty when there is no header or it isn't "Basic <base64>". Callers treat a
		// missing "login" as no credentials.
		Map userCredentials = new HashMap();
		
		// credentials from BASIC AUTHENTICATION contained in the authorization header
		if ("BASIC".equalsIgnoreCase(authType)) {
			String authHeader = request.getHeader("Authorization");
			if (StringUtils.isEmpty(authHeader)) {
				// no authorization header, return no credentials
				return userCredentials;
			}
		
			Matcher m = BASIC_AUTH_PATTERN.matcher(authHeader);

			// matches() needs the whole header to fit, so any text after the token yields no
			// credentials.
			if (m.matches()) {
				// The decoded bytes become a String in the platform default charset.
				String credentials = new String(Base64.decode(m.group(1)));
		
				// Split at the first colon only, so the password may contain colons: "editor:a:b"
				// gives login "editor" and password "a:b". Without a colon the whole string is the
				// login and the password stays null.
				int colon = credentials.indexOf(':');
			
				String login = null, password = null;
			
				if (colon != -1) {
					login = credentials.substring(0, colon);
					password = credentials.substring(colon + 1);
				} else {
					login = credentials;
				}
			
				userCredentials.put("login", login);
				userCredentials.put("password", password);
			
			}
		}
		
		return userCredentials;
	}
	
	/**
	 * Static method to check the credentials against the given configuration
	 * @param userCredentials Map containing the credentials (or none)
	 * @param userConfiguration Configuration object where all users are listed
	 * @return returns true when the user has been authenticated successfully
	 */
	protected static final boolean authenticateUser(Map userCredentials, Properties userConfiguration) {
		// Checked against "user.<login>.password"; an empty or missing login always fails.
		String login = ObjectTransformer.getString(userCredentials.get("login"), null);
		String password = ObjectTransformer.getString(userCredentials.get("password"), null);
		
		// no login data available
		if (StringUtils.isEmpty(login)) return false;
		
		// validate the given credentials against the given configuration
		if (passwordMatches(password, userConfiguration.getProperty(new StringBuffer().append("user.").append(login).append(".password").toString()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Compares the given password with the configured one in constant time
	 * @param given password from the request
	 * @param expected configured password
	 * @return true when both passwords are equal
	 */
	private static boolean passwordMatches(String given, String expected) {
		// When either side is null the passwords never match.
		if (given == null || expected == null) {
			return false;
		}
		// Both sides are encoded as UTF-8, so non-ASCII passwords compare the same on every
		// platform.
		Charset utf8 = Charset.forName("UTF-8");
		return MessageDigest.isEqual(given.getBytes(utf8), expected.getBytes(utf8));
	}
	
	/**
	 * Static method to get all roles a user has
	 * 
	 * @param login The users login name
	 * @param configuration The configuration file containing all users and their roles
	 * @return String array containing the roles
	 */
	protected static final String[] getUserRoles(String login, Properties configuration) {
		// Roles are a comma-separated list under "user.<login>.role". No login or no entry gives
		// an empty array.
		if (StringUtils.isEmpty(login)) return new String[0];

		String roles = ObjectTransformer.getString(configuration.getProperty(new StringBuffer().append("user.").append(login).append(".role").toString()), "");
		
		return splitString(roles);
	}
	
	/**
	 * Static method to get the (virtual) webservice name. 
	 * 
	 * @param request The request whose path info identifies the webservice
	 * @return String containing the webservice name
	 */
	protected static final String getWebServiceName(HttpServletRequest request) {
		// Turns the path info into a property prefix: "/content/ds1/" gives
		// "webservice.content.ds1", and no path info gives "webservice". Only one trailing slash
		// is stripped.
		String pathInfo = request.getPathInfo();
		
		// no path info given, use the root
		if (pathInfo == null) pathInfo = "/";
		
		// ensure that it starts with a "/"
		if (!pathInfo.startsWith("/")) pathInfo = new StringBuffer().append("/").append(pathInfo).toString();
		
		// ensure that it does not end with a "/"
		if (pathInfo.endsWith("/")) pathInfo = pathInfo.substring(0, pathInfo.length() - 1);
		
		String webServiceIdentification = pathInfo.replaceAll("/", ".");
		
		return new StringBuffer().append("webservice").append(webServiceIdentification).toString();
	}
	
	/**
	 * Static method to check whether a webservice should be accessed protected.
	 * 
	 * @param serviceName The virtual service name.
	 * @param confProperties The configuration file containing the webservices
	 * @return boolean True, if this service is protected. This default value is read from the configuration file.
	 */
	protected static final boolean isProtected(String serviceName, Properties confProperties) {
		// "<service>.protected" wins. If absent, "defaultProtected" applies, and if that is absent
		// too the service is protected.
		return ObjectTransformer.getBoolean(confProperties.getProperty(new StringBuffer().append(serviceName).append(".protected").toString()), ObjectTransformer.getBoolean(confProperties.getProperty("defaultProtected"), true));
	}
	
	/**
	 * Static method to check access permission of a user for a webservice
	 * 
	 * @param confProperties Configuration file containing the webserives
	 * @param userProperties Configuration file with the users and their roles
	 * @param serviceName The virtual servicename
	 * @param loginName The name used for login.
	 * @return returns true, if the user is authorized to access the webservice
	 */
	protected static final boolean checkAccessPermission(Properties confProperties, Properties userProperties, String serviceName, String loginName) {
		// first, we check all users for permission
		
		// get all users from the webservice
		String[] allowedUsers = splitString(confProperties.getProperty(new StringBuffer().append(serviceName).append(".users").toString(), ""));
		
		// check whether the user is allowed to access the service
		for (int i = 0; i < allowedUsers.length; i++) {
			// Names are compared exactly and case-sensitively; roles below likewise.
			if (allowedUsers[i].equals(loginName)) {
				return true;
			}
		}
		
		// if no user was found, check roles of the users
		String[] userRoles = getUserRoles(loginName, userProperties);
		
		String[] requiredRoles = splitString(confProperties.getProperty(new StringBuffer().append(serviceName).append(".role").toString(), ""));
		
		// A service with no role list admits only the users it names.
		if (requiredRoles.length == 0) {
			return false;
		}
		
		for (int u = 0; u < userRoles.length; u++) {
			for (int r = 0; r < requiredRoles.length; r++) {
				if (userRoles[u].equals(requiredRoles[r])) {
					return true;
				}
			}
		}
		
		// no correct user or role found
		return false;
	}
	
	/**
	 * Static method to split a given String on commas, removing the spaces around each comma
	 * 
	 * @param string The comma separated string
	 * @return the parts of the string, or an empty array if the string is empty
	 */
	protected static final String[] splitString(String string) {
		// Only whitespace next to commas is removed: " a, b ,c " gives [" a", "b", "c "].
		// String.split drops trailing empty parts.
		if (StringUtils.isEmpty(string)) return new String[0];
		
		return string.split("\\s*,\\s*");
	}
	
}
