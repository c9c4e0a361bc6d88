package com.elbedor.portalnode.ws;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.FileWatchDog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
 * This filter implements a simple authentication mechanism for webservices.
 * Only users with valid username and password who are in a role that is allowed to access the webservice will get access to the webservice method(s).
 * 
 */
public class WebServiceAuthenticationFilter implements Filter {
	
	/**
	 * Filewatchdog that watches the webservice configuration file
	 */
	private FileWatchDog configurationFileWatcher;
	
	/**
	 * Filewachdog that watches the user authentication configuration file.
	 * independent of the authentication type, always the users.properties file will be used.<br>
	 */
	private FileWatchDog usersPropertiesWatcher;
	
	/**
	 * flag if the default filter configuration is to be used. this is the case, when the default configuration file could not be created.
	 */
	private boolean useDefaultConfiguration = false;
		
	/**
	 * Path where the webservice configuration can be found.
	 */
	private static final String CONFIGURATION_PATH = "${com.elbedor.portalnode.confpath}/webservices/configuration.properties";
	
	/**
	 * Path where the user properties can be found.
	 */
	private static final String USERS_PROPERTIES_PATH = "${com.elbedor.portalnode.confpath}/users.properties";
	
	/**
	 * Default configuration to be used in case when the configuration could not be read.
	 */
	private static final Properties DEFAULT_USERS_PROPERTIES = new Properties();
	
	/**
	 * Pattern to check the basic auth header
	 */
	private static final Pattern BASIC_AUTH_PATTERN = Pattern.compile("Basic ([a-zA-Z0-9+/=]+)",Pattern.CASE_INSENSITIVE);
	
	/**
	 * Default configuration for the webservices.<br>
	 * Contains one entry "defaultProtected" that states if the webservices are protected if NOT explicitly configured ({@link #isProtected(String, Properties)}).<br>
	 * By default, all webservices are protected.
	 */
	private static final Properties DEFAULT_PROPERTIES = new Properties();
	
	static {
		// Services without their own setting require authentication unless the configuration file
		// overrides this default.
		DEFAULT_PROPERTIES.setProperty("defaultProtected", "true");
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
	}
	
	/**
	 * Create the file, if it does not already exists and initialize the watchdog for the configuration file (only if not already done, and if the file was not already created).
	 */
	protected void setupConfigurationFile() {
		
		// first lazy init the filewatchdog, if not already done or the default config file is used
		if (this.configurationFileWatcher == null && !useDefaultConfiguration) {
			
			// get the file to be watched and check it exists
			File configFile = new File(StringUtils.resolveSystemProperties(CONFIGURATION_PATH));
			
			// On first use, a missing configuration file is created containing only
			// defaultProtected=true, so a fresh setup protects every service.
			if (!configFile.exists()) {
				// create the file with some default configuration
				try {
					configFile.getParentFile().mkdir();
					configFile.createNewFile();
					// now write the default properties to file
					FileOutputStream out = new FileOutputStream(configFile);
					try {
						DEFAULT_PROPERTIES.store(out, "default settings for Elbedor Portal.Node webservices");
					} finally {
						out.close();
					}
					// The watchdog is only assigned once the file has been written. On failure it
					// stays null and useDefaultConfiguration is set instead.
					configurationFileWatcher = new FileWatchDog(configFile, -1);
				} catch (IOException e) {
					NodeLogger.getNodeLogger(getClass()).error("Error while creating file {" + configFile.getAbsolutePath() + "}. Using default configuration (no access).", e);
					// This stops file creation from being retried on later requests. From now on
					// DEFAULT_PROPERTIES is used for every request.
					useDefaultConfiguration = true;
				}
			} else {
				// just create the filewatchdog
				configurationFileWatcher = new FileWatchDog(configFile, -1);
			}
				
		}
		
		// lazy init the filewatchdog, if not already done
		if (this.usersPropertiesWatcher == null) {
			// Users are always read from users.properties, whatever the configured authentication
			// type.
			usersPropertiesWatcher = new FileWatchDog(new File(StringUtils.resolveSystemProperties(USERS_PROPERTIES_PATH)));
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		// Non-HTTP requests are passed on without any check.
		if (req instanceof HttpServletRequest) { // must be a servlet request
			// setup the config file
			setupConfigurationFile();
			
			// prepare the request parameters
			HttpServletRequest hRequest = (HttpServletRequest) req;
			HttpServletResponse hResponse = (HttpServletResponse) res;
			
			// Starting from the defaults means a read failure below still leaves every service
			// protected.
			Properties confProperties = DEFAULT_PROPERTIES;
			if (!useDefaultConfiguration) {
				// get the configuration
				try {
					confProperties = this.configurationFileWatcher.getFileAsProperties();
				} catch (Exception e) {
					NodeLogger.getNodeLogger(getClass()).error("Error while reading configuration from file " + configurationFileWatcher.getWatchedFile().getAbsolutePath() + ". Falling back to default configuration (no access allowed).", e);
				}
			}
			
			// get the user configuration
			Properties userProperties = usersPropertiesWatcher.getFileAsProperties(DEFAULT_USERS_PROPERTIES);
			
			// if the authentication type is not yet configured, we assume BASIC authentication
			String authenticationType = confProperties.getProperty("authenticationType", "BASIC");
			
			// Only BASIC is enforced. Any other configured authentication type passes every
			// request on without checks.
			if ("BASIC".equalsIgnoreCase(authenticationType)) {
				// get the user credentials
				Map userCredentials = getUserCredentials(authenticationType, hRequest);
				String serviceName = getWebServiceName(hRequest);
				
				// Unprotected services skip authentication entirely. Otherwise the password must
				// match before the access lists are consulted, and short-circuiting means
				// checkAccessPermission never runs for a wrong password.
				if (!isProtected(serviceName, confProperties) || (authenticateUser(userCredentials, userProperties) && checkAccessPermission(confProperties, userProperties, serviceName, ObjectTransformer.getString(userCredentials.get("login"), "")))) {
					chain.doFilter(req, res);
				} else {
					// The chain is not continued here. No login at all gives 401 with a challenge
					// so clients can prompt for credentials. A login that failed the password or
					// permission check gives 403.
					if (ObjectTransformer.isEmpty(userCredentials.get("login"))) {
						// unauthorized
						hResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
						hResponse.setHeader("WWW-Authenticate", "Basic realm=\"Elbedor Portal.Node WebServices\"");
					} else {
						// forbidden
						hResponse.setStatus(HttpServletResponse.SC_FORBIDDEN);
					}
				}
			} else {
				chain.doFilter(req, res);
			}
		} else {
			// in any case, continue the chain
			chain.doFilter(req, res);
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {}

	/**
	 * Extracts the user credentials from the request and the given authentication type.
	 * @param authType type of the authentication
	 * @param request the request that should be examined
	 * @return a Map containing all found credentials that could be extracted from the HTTP request.
	 * possible keys are "login" and "password"
	 */
	protected static final Map getUserCredentials(String authType, HttpServletRequest request) {
		// The map stays empty when there is no usable header, which callers treat as "no login
		// sent".
		Map userCredentials = new HashMap();
		
		if ("BASIC".equalsIgnoreCase(authType)) {
			
			String authHeader = request.getHeader("Authorization");
			if (StringUtils.isEmpty(authHeader)) {
				return userCredentials;
			}
			Matcher m = BASIC_AUTH_PATTERN.matcher(authHeader);
			// The whole header must match the pattern. For example, "Basic dXNlcjpwdw==" decodes
			// to "user:pw". The bytes are turned into text with the platform default charset.
			if (m.matches()) {
				String credentials = new String(Base64.decode(m.group(1)));
				int colon = credentials.indexOf(':');
				String login = null;
				String password = null;
				
				// The split is at the first colon, so passwords may contain colons. Without a
				// colon the whole text is the login and the password stays null.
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
	 * Check if the given user credentials are valid. The user configuration has to be given and has to contain valid user information
	 * for these credentials.
	 * 
	 * @param userCredentials user credentials
	 * @param userConfiguration user configuration information as stored in users.properties. Each value with an entry "user.LOGIN.<key>" belongs to the user.
	 * @return true iff the user credentials are valid
	 */
	protected static final boolean authenticateUser(Map userCredentials, Properties userConfiguration) {
		// The password is compared against the "user.LOGIN.password" entry of users.properties.
		String login = ObjectTransformer.getString(userCredentials.get("login"), null);
		String password = ObjectTransformer.getString(userCredentials.get("password"), null);

		// An empty login is never authenticated.
		if (StringUtils.isEmpty(login)) {
			return false;
		}
		
		// now check if the login/password are valid
		if (password == null || !StringUtils.isEqual(password, userConfiguration.getProperty("user." + login + ".password"))) {
			return false;
		}
		return true;
	}

	/**
	 * Get all role names of the given user.
	 * @param login login name
	 * @param userConfiguration user configuration information as stored in users.properties. Each value with an entry "user.LOGIN.<key>" belongs to the user.
	 * @return array of roles the user has
	 */
	protected static final String[] getUserRoles(String login, Properties userConfiguration) {
		// Without a login there are no roles, so access can then only come from a service's user
		// list.
		if (StringUtils.isEmpty(login)) {
			return new String[0];
		}
		// Roles come from the comma separated "user.LOGIN.role" entry, and a missing entry yields
		// no roles.
		String roles = ObjectTransformer.getString(userConfiguration.getProperty("user." + login + ".role"), "");
		return splitString(roles);
	}
	
	/**
	 * Returns an "identification" for the actually performed web service.
	 * @param request the request
	 * @return web service identification
	 */
	protected static final String getWebServiceName(HttpServletRequest request) {
		// For example, path info "/foo/bar/" becomes "/foo/bar" and then "webservice.foo.bar".
		// Null, "" or "/" all give just "webservice".
		String pathInfo = request.getPathInfo();
		
		if (pathInfo == null) {
			pathInfo = "/";
		}
		// add a leading "/" if it is not there yet
		if (!pathInfo.startsWith("/")) {
			pathInfo = "/" + pathInfo;
		}
		
		// and remove a trailing "/" so that "/foo/" is mapped to "webservice.foo"
		if (pathInfo.endsWith("/")) {
			pathInfo = pathInfo.substring(0, pathInfo.length() - 1);
		}
		
		String webServiceIdentification = pathInfo.replaceAll("/", ".");
		return "webservice" + webServiceIdentification;
	}
	
	/**
	 * Check for the given webservice, if is protected by authentication. For every webservice, a "WebserviceName.protected" property can be given, that should either be "true" (the webservice is protected) or "false" the webservice is public.
	 * If this is not explicitly set, this is checked for a "defaultProtected" property.<br>
	 * By default, all webservices without explicit configuration, are protected (defaultProtected = true).
	 * @param serviceName name of the webservice to check
	 * @param confProperties properties of the webservice configurationfile
	 * @return true, iff the webservice is protected and needs authentication
	 */
	protected static final boolean isProtected(String serviceName, Properties confProperties) {
		// The per-service "NAME.protected" setting wins over "defaultProtected". If both are
		// missing, the service is protected.
		return ObjectTransformer.getBoolean(
				confProperties.getProperty(serviceName + ".protected"),
					ObjectTransformer.getBoolean(confProperties.getProperty("defaultProtected"), true));
	}
	
	/**
	 * Check if a given user is allowed to access a webservice.
	 * @param confProperties properties of the webservice configuration file
	 * @param userProperties properties of the users
	 * @param serviceName name of the webservice
	 * @param loginName login name of the user
	 * @return true iff access is allowed
	 */
	protected static final boolean checkAccessPermission(Properties confProperties, Properties userProperties, String serviceName, String loginName) {
		// before checking the users roles check if the user itself has access
		String[] allowedUsers = splitString(confProperties.getProperty(serviceName + ".users", ""));
		// Users listed in "NAME.users" get access regardless of their roles, and the comparison is
		// case sensitive.
		for (int i = 0; i < allowedUsers.length; i++) {
			if (allowedUsers[i].equals(loginName)) {
				return true;
			}
		}
		
		// get user and service roles
		String[] userRoles = getUserRoles(loginName, userProperties);
		// "NAME.role" lists the roles of which any one grants access.
		String[] requiredRoles = splitString(confProperties.getProperty(serviceName + ".role", ""));
		
		// A service without a role list is closed to everyone not listed by name.
		if (requiredRoles.length == 0) {
			// no roles required means no access (if the user does not have access on single user basis)
			return false;
		}
		
		// check if one of the specified roles match
		for (int u = 0; u < userRoles.length; u++) {
			// One shared role is enough for access. Role names are compared case sensitively.
			for (int r = 0; r < requiredRoles.length; r++) {
				 if (userRoles[u].equals(requiredRoles[r])) {
					 return true;
				 }
			}
		}
		
		return false;
	}
	
	/**
	 * Split the given string by commas and also handle any occurring whitespaces. <br>
	 * e.g. the following strings result in the given arrays<br>
	 * "" ==> {}<br>
	 * ", " ==> {}<br>
	 * "Foo ,Bar , Kartoffelsalat" ==> {"Foo", "Bar", "Kartoffelsalat"}
	 * @param string any string, can be null
	 * @return array of strings. can be empty
	 */
	protected static final String[] splitString(String string) {
		// Null and empty input give an empty array, so callers never receive null.
		if (StringUtils.isEmpty(string)) {
			return new String[0];
		}
		return string.split("\\s*,\\s*"); // regex explanation: any string that starts and ends with 0...n whitespaces and has a comma in the middle. The comma can also have 0...n whitespaces around it.
	}
}
