/*
 * Authenticates portal users against an HTTP backend and keeps the resulting GCNUser in the HTTP
 * session. init must run first: it parses the configured header, username and password
 * expressions, the names of cookies to forward, the timeouts and refresh interval, and derives the
 * login and ping URLs. checkAuthentication and createSecondary reuse a session user, pinging the
 * backend through keepSessionAlive once the refresh interval has passed, or call authenticate,
 * which posts credentials with evaluated headers and forwarded cookies and parses the JSON
 * response body into user data. Each backend call builds its own HttpClient and shuts its
 * connection manager down afterwards. A session-secret cookie is assigned to the browser when a
 * user results and revoked otherwise.
 */
package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.resolving.JSONResolvable;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.auth.CookieAuthority;
import com.elbedor.portalnode.user.GCNUser;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.json.JSONObject;

/**
 * Fields are set once in init and only read while handling requests; per-user state lives in the
 * HTTP session.
 */
public class GCNAuthenticationManager extends AbstractAuthenticationManager {

	/**
	 * Read from the backend's cookies in getSessionSecretCookieValue and also set on or revoked
	 * from the browser under the same name.
	 */
	private static final String GCN_SESSION_SECRET_COOKIE_NAME = "GCN_SESSION_SECRET";

	/**
	 * Parameter name for the time out when connecting to the GCN backend
	 */
	private static final String CONNECTION_TIMEOUT = "timeout";
	
	/**
	 * Parameter name for the time out for the socket connection
	 */
	private static final String SOCKET_TIMEOUT = "sockettimeout";
	
	/**
	 * Parameter name for the number of retries that HttpClient uses on connect errors
	 */
	private static final String CONNECTION_RETRY = "connectionretry";
	
	/**
	 * Parameter name for the session refresh interval
	 */
	private static final String SESSION_REFRESH_INTERVAL = "refreshinterval";
 
	/**
	 * Parameter name for the interval to retry to login a user after his login information
	 * was refused by the backend.
	 */
	private static final String BACKEND_LOGIN_RETRY_INTERVAL = "backendLoginRetryInterval";

	/**
	 * name for the session parameter for the GCNUser
	 */
	private final static String SESSION_USER_PARAM = "GCNUser."+GCNAuthenticationManager.class.toString();

	/**
	 * name for the session parameter for the last login failure time.
	 */
	private final static String SESSION_LOGIN_FAILURE_TIME = "LoginFailureTime."+GCNAuthenticationManager.class.toString();

	/**
	 * The configured url with "?do=31" appended by init; authenticate and logout both post here.
	 */
	protected String authURL;
	
	/**
	 * The configured url without the appended query; keepSessionAlive sends its GET pings here.
	 */
	protected String pingURL;

	/**
	 * Maps a header name to its parsed expression; entries whose value fails to parse or is not
	 * evaluable are left out.
	 */
	protected Map<String, EvaluableExpression> authHeaders = new HashMap<String, EvaluableExpression>();
	
	/**
	 * Evaluated against the default user in createSecondary to get the login name; stays null when
	 * not configured or not parsable, and then a null name is posted.
	 */
	protected EvaluableExpression userNameExpression;
	
	/**
	 * Evaluated like userNameExpression to get the password in createSecondary; null when absent
	 * or not parsable.
	 */
	protected EvaluableExpression passWordExpression; 
	
	/**
	 * Names of browser cookies copied into the backend request; null when the "cookie" parameter
	 * is empty.
	 */
	protected String[] forwardCookies;

	/**
	 * Milliseconds; getHttpClient skips setting it when negative.
	 */
	protected int socketTimeout = 5 * 1000;

	/**
	 * Milliseconds, used both as the connection manager timeout and, cast to int, as the
	 * connection timeout; skipped when negative.
	 */
	protected long connectionTimeout = 5 * 1000;

	/**
	 * Passed to DefaultHttpMethodRetryHandler together with false, so requests that were already
	 * sent are not retried.
	 */
	protected int connectionRetry = 3;

	/**
	 * keepSessionAlive multiplies this by 1000L, so the default 600 allows at most one ping per
	 * user every 600000 ms.
	 */
	protected int refreshInterval = 10 * 60; //in seconds

	/**
	 * Seconds to wait after a failed backend login; with 0 an elapsed time of 0 or more seconds is
	 * never below it, so retries happen at once.
	 */
	protected int backendLoginRetryInterval = 0;

	/**
	 * Init the authentication manager from the configured parameters.
	 * 
	 * @param auth authentication configuration
	 * @return true, if the initialization succeeded
	 */
	public boolean init (AuthenticationSTRUCT auth) {
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Initializing");
		}
		
		// The parent configuration is applied before this manager reads its own parameters.
		super.init(auth);
		
		Map parameterMap=auth.getParameterMap();

		//initialize the backendLoginRetryInterval (0 means: no retry in this case)
		this.backendLoginRetryInterval = ObjectTransformer.getInt(parameterMap.get(BACKEND_LOGIN_RETRY_INTERVAL), this.backendLoginRetryInterval);
		
		// Replace system properties in the authentication url
		this.authURL = StringUtils.resolveSystemProperties(ObjectTransformer.getString(parameterMap.get("url"), null));

		// The "header" parameter is split on "," into pairs and each pair on "=", so "a=x,b=y"
		// yields two entries whose values are parsed as expressions.
		Map<String, String> headerMap = StringUtils.splitIntoMap(ObjectTransformer.getString(parameterMap.get("header"), ""), ",", "=");

		for (Map.Entry<String, String> entry : headerMap.entrySet()) {
			try {
				Expression expr = ExpressionParser.getInstance().parse( entry.getValue() );

				// A parsed expression that is not evaluable is dropped without a log entry.
				if (expr instanceof EvaluableExpression)
				{
					this.authHeaders.put(entry.getKey(), (EvaluableExpression) expr);
				}
			} catch (ParserException e) {
				this.logger.error("Error while parsing header expression {" + entry.getValue () + "}", e);
			}
		}

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Forwarded headers:");
			// Tests headerMap rather than authHeaders, so when every header failed to parse the
			// log shows neither "none" nor any entry.
			if (headerMap.isEmpty()) {
				this.logger.debug(" - none - ");
			}
			else
				for (Map.Entry<String, EvaluableExpression> entry : this.authHeaders.entrySet()) {
					this.logger.debug(" " + entry.getKey() + " = " + entry.getValue().getExpressionString());
				}
		}

		String userName = ObjectTransformer.getString(parameterMap.get("username"), null);

		// A missing or empty username leaves userNameExpression null.
		if (!ObjectTransformer.isEmpty(userName)) {
			try {
				Expression expr = ExpressionParser.getInstance().parse( userName );

				if (expr instanceof EvaluableExpression)
				{
					this.userNameExpression = (EvaluableExpression) expr;
				}
			} catch (ParserException e) {
				this.logger.error("Error while parsing username expression {" + userName + "}", e);
			}
		}
		
		if (this.logger.isDebugEnabled()) {
			if (this.userNameExpression != null)
				this.logger.debug("Username expression: " + this.userNameExpression.getExpressionString());
			else
				this.logger.debug("No Username expression used");
		}
		
		String password = ObjectTransformer.getString(parameterMap.get("password"), null);

		if (!ObjectTransformer.isEmpty(password)) {
			try {
				Expression expr = ExpressionParser.getInstance().parse( password );

				if (expr instanceof EvaluableExpression)
				{
					this.passWordExpression = (EvaluableExpression) expr;
				}
			} catch (ParserException e) {
				this.logger.error("Error while parsing password expression {" + password + "}", e);
			}
		}

		if (this.logger.isDebugEnabled()) {
			if (this.passWordExpression != null)
				this.logger.debug("Password expression: " + this.passWordExpression.getExpressionString());
			else
				this.logger.debug("No Password expression used");
		}

		String cookieString = ObjectTransformer.getString(parameterMap.get("cookie"), null);

		if (!ObjectTransformer.isEmpty(cookieString)) {
			// For example "a,b" forwards the browser cookies named a and b.
			this.forwardCookies = StringUtils.splitString(cookieString, ",");
		}

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Forwarded cookies:");
			if (forwardCookies != null)
				for (int i = 0; i < forwardCookies.length; i++) {
					this.logger.debug(" " + forwardCookies[i]);
				}
			else
				this.logger.debug(" - none -");
		}
		
		// Missing or unparsable values keep the current field values as fallback.
		this.socketTimeout = ObjectTransformer.getInt(parameterMap.get(SOCKET_TIMEOUT), this.socketTimeout);
		this.connectionTimeout = ObjectTransformer.getLong(parameterMap.get(CONNECTION_TIMEOUT), this.connectionTimeout);
		this.connectionRetry = ObjectTransformer.getInt(parameterMap.get(CONNECTION_RETRY), this.connectionRetry);
		
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("socketTimeout is set to " + socketTimeout + " ms");
			this.logger.debug("connectionTimeout is set to " + connectionTimeout + " ms");
			this.logger.debug("connectionRetry is set to " + connectionRetry);
		}
		
		this.refreshInterval = ObjectTransformer.getInt(parameterMap.get(SESSION_REFRESH_INTERVAL), this.refreshInterval);
		
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Session refresh interval: " + refreshInterval + " s");
		}
		
		// Checked only after all other parameters are read, so those fields are filled even when
		// init returns false.
		if (ObjectTransformer.isEmpty(this.authURL)) {
			this.logger.error("No authentication url configured");
			return false;
		}
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Authentication url from conf: {" + this.authURL + "}");
		}
		
		// Captured before the query is appended, so pingURL stays the bare URL.
		this.pingURL = this.authURL;
		this.authURL += "?do=31";
		return true;
	}

	/**
	 * Logout flag and credentials come from request parameters prefixed with "p.". An existing
	 * session user is logged out when the logout parameter equals "true" and kept alive otherwise;
	 * without a session user a login is attempted. The session-secret cookie then follows whether
	 * a user resulted.
	 */
	public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response,
				ElbedorUser defaultUser, HashMap postSessionVariables) {
		String logout = request.getParameter("p." + this.getLogoutRequestParameter());

		HttpSession session = request.getSession();
		GCNUser user;

		Object userObject = session.getAttribute(SESSION_USER_PARAM);

		if (userObject instanceof GCNUser) {
			user = (GCNUser) userObject;
			// The user is taken from the session first because logout needs its sid and id for the
			// backend call.
			if ("true".equals(logout)) {
				this.logout(session, SESSION_USER_PARAM, user);
				user = null;
			} else {
				this.keepSessionAlive(user);
			}
		} else {
			String name = request.getParameter("p." + this.getLoginRequestParameter());
			String pass = request.getParameter("p." + this.getPasswordRequestParameter());
			user = this.login(session, SESSION_USER_PARAM, name, pass, postSessionVariables, request, response);
		}

		// A null user here covers logout, missing credentials and a failed backend login;
		// revocation only sends a cookie if the browser presented one.
		if (null != user) {
			this.assignSessionSecretCookie(request, response, user);
		} else {
			this.revokeSessionSecretCookie(request, response);
		}

		return user;
	}

	/**
	 * Signs in with credentials derived from defaultUser through the configured expressions
	 * instead of request parameters; an existing session user is returned after the keep-alive
	 * check without contacting the login endpoint.
	 */
	public ElbedorUser createSecondary(ElbedorUser defaultUser, HttpServletRequest request, HttpServletResponse response) {
		HttpSession session = request.getSession();
		GCNUser user;

		Object userObject = session.getAttribute(SESSION_USER_PARAM);

		if (userObject instanceof GCNUser) {
			user = (GCNUser) userObject;
			this.keepSessionAlive(user);
			return user;
		}

		String userName = null;
		String passWord =  null;
		JSONObject jsonUserData = null;

		if (this.userNameExpression != null) {
			try {
				// An evaluation error is logged and leaves the value null, which is still passed
				// on to authenticate.
				userName = ObjectTransformer.getString(this.userNameExpression.evaluate(new ExpressionQueryRequest(new PropertyResolver(defaultUser), null), 0), null);
			} catch (ExpressionParserException e) {
				this.logger.error("Error while evaluating username expression", e);
			}
		}

		if (this.passWordExpression != null) {
			try {
				passWord = ObjectTransformer.getString(this.passWordExpression.evaluate(new ExpressionQueryRequest(new PropertyResolver(defaultUser), null), 0), null);
			} catch (ExpressionParserException e) {
				this.logger.error("Error while evaluating password expression", e);
			}
		}
		
		// Header expressions are evaluated against defaultUser here, while login passes null as
		// the user.
		jsonUserData = this.authenticate(userName, passWord, defaultUser, request, response);

		if (jsonUserData == null) {
			this.revokeSessionSecretCookie(request, response);
			return null;
		}

		user = new GCNUser(new JSONResolvable(jsonUserData), this);
		// Unlike login, nothing is added to postSessionVariables on this path.
		session.setAttribute(SESSION_USER_PARAM, user);
		this.assignSessionSecretCookie(request, response, user);
		return user;
	}

	/**
	 * Both name and pass must be non-empty; otherwise null is returned without contacting the
	 * backend and without recording a failure time.
	 */
	protected GCNUser login(HttpSession session, String sessionUserId, String name, String pass, Map postSessionVariables, HttpServletRequest request, HttpServletResponse response) {
		GCNUser user;

		if (!ObjectTransformer.isEmpty(name) && !ObjectTransformer.isEmpty(pass)) {
			JSONObject jsonUserData = this.authenticate(name, pass, null, request, response);

			if (jsonUserData == null) {
				return null;
			}

			user = new GCNUser(new JSONResolvable(jsonUserData), this);
			session.setAttribute(sessionUserId, user);
			// The same user is also put into postSessionVariables under the session key.
			postSessionVariables.put(sessionUserId, user);
			return user;
		}

		return null;
	}

	/**
	 * The session entry is removed before the backend call, so a failing post still ends the local
	 * session.
	 */
	protected void logout(HttpSession session, String sessionUserId, GCNUser user) {
		session.removeAttribute(sessionUserId);
		HttpClient client = this.getHttpClient();
		PostMethod post = new PostMethod(this.authURL);

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Attempting logout for user {" + user.get("login") + "}");
		}

		// The user data must contain a sid; this lookup happens before the try block, so a missing
		// value is not caught there.
		NameValuePair[] data = {
			new NameValuePair("sid", user.get("sid").toString()),
			new NameValuePair("logout", user.getId())
		};

		post.setRequestBody(data);

		try {
			client.executeMethod(post);
		} catch (Exception e) {
			this.logger.error("Unable to perform logout", e);
		} finally {
			// Every call creates its own connection manager, so it is shut down here after the
			// connection is released.
			post.releaseConnection();
			((MultiThreadedHttpConnectionManager) client.getHttpConnectionManager()).shutdown();
		}
	}

	/**
	 * Success is detected only by a gcn-login response header, and then the parsed JSON body is
	 * returned; null is returned on a missing header, an exception, or while the retry interval
	 * since the last failure has not expired. Success clears the stored failure time and every
	 * failure stores the current time in seconds.
	 */
	protected JSONObject authenticate(String name, String pass, ElbedorUser user, HttpServletRequest request, HttpServletResponse response) {
		HttpSession session = request.getSession();
		// Stored as seconds since the epoch; -1 means no failure is recorded.
		int loginErrorTime = ObjectTransformer.getInt(session.getAttribute(SESSION_LOGIN_FAILURE_TIME), -1);

		// check if we already tried to login the user but it failed and a new try was triggered
		if (-1 != loginErrorTime) {
			long currentTime = System.currentTimeMillis() / 1000;
			// For example a failure stored at 1000 with an interval of 30 skips the login at 1020
			// (20 < 30) and retries at 1030.
			if (currentTime - loginErrorTime < this.backendLoginRetryInterval) {
				logger.debug("skipping GCN backend login: the last login failed and we have to wait for the retry interval to expire");
				return null;
			} else {
				logger.debug("retrying GCN backend login: the last login failed and the retry interval expired");
			}
		}

		HttpClient client = this.getHttpClient();
		PostMethod post = new PostMethod(this.authURL);
		URL url = null;
		try {
			// The URL object is needed only for the host of forwarded cookies; when it is null
			// forwarding is skipped below.
			url = new URL(this.authURL);
		} catch (MalformedURLException e1) {
			this.logger.error("Error while parsing authentication URL {" + this.authURL + "}", e1);
		}

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Preparing authentication request to URL {" + this.authURL + "}");
		}

		for (Map.Entry<String, EvaluableExpression> entry : this.authHeaders.entrySet()) {
			try {
				// user may be null when called from login; the expression is resolved through a
				// PropertyResolver wrapping it.
				Object value = entry.getValue().evaluate(new ExpressionQueryRequest(new PropertyResolver(user), null), 0);

				// Empty results add no header, and an error in one header does not stop the
				// others.
				if (!ObjectTransformer.isEmpty(value)) {
					post.addRequestHeader(entry.getKey(), ObjectTransformer.getString(value, null));
					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Adding request header " + entry.getKey() + "=" + ObjectTransformer.getString(value, null));
					}
				}
			} catch (Exception e) {
				this.logger.warn("Error while setting authentication header {" + entry.getKey() + "}", e);
			}
		}
		
		HttpState state = client.getState();

		if (this.forwardCookies != null && url != null) {
			Cookie[] cookies = request.getCookies();

			if (cookies != null)
				for (int i = 0; i < forwardCookies.length; i++) {
					for (int j = 0; j < cookies.length; j++) {
						if (forwardCookies[i].equals(cookies[j].getName())) {
							// Each forwarded cookie is scoped to the backend host with path "/" so
							// it matches the login URL in the client's state.
							org.apache.commons.httpclient.Cookie newCookie = new org.apache.commons.httpclient.Cookie(url.getHost(), cookies[j].getName(), cookies[j].getValue());
							
							newCookie.setPath("/");
							state.addCookie(newCookie);
							if (this.logger.isDebugEnabled()) {
								this.logger.debug("Forwarding cookie " + newCookie.toExternalForm());
							}
						}
					}
				}
		}

		// Null name or password values are passed on as they are.
		NameValuePair[] data = { new NameValuePair("login", name), new NameValuePair("password", pass) };
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Setting login and password fields");
		}
		post.setRequestBody(data);

		try {
			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Sending authentication request");
			}
			client.executeMethod(post);
			// The HTTP status is not checked; only the presence of this header marks success.
			Header h = post.getResponseHeader("gcn-login");

			if (h != null) {
				if (this.logger.isDebugEnabled()) {
					this.logger.debug("Successfully authenticated user {" + name + "}.");
					
				}
				
				session.removeAttribute(SESSION_LOGIN_FAILURE_TIME);

				JSONObject userObject = new JSONObject(post.getResponseBodyAsString());
				// Read from the cookies the backend set in this client's state during the post.
				String sessionSecret = getSessionSecretCookieValue(client);
				if (!StringUtils.isEmpty(sessionSecret)) {
					userObject.put("sessionSecret", sessionSecret);
					// The token is sid followed by the secret, so sid "abc" and secret "xyz" give
					// "abcxyz"; keepSessionAlive prefers it over the plain sid.
					userObject.put("sessionToken", userObject.get("sid") + sessionSecret);
				}

				return userObject;
			} else if (this.logger.isDebugEnabled()) {
				this.logger.debug("Authentication failed for user {" + name + "}: Response was\n" + post.getResponseBodyAsString());
			}
		} catch (Exception e) {
			this.logger.error("Error while authenticating user", e);
		} finally {
			post.releaseConnection();
			((MultiThreadedHttpConnectionManager) client.getHttpConnectionManager()).shutdown();
		}

		// we get here, if an exception occured or the login failed.
		// remember the current time as last failure time
		session.setAttribute(SESSION_LOGIN_FAILURE_TIME, System.currentTimeMillis() / 1000);

		return null;
	}

	public boolean validateUser(ElbedorUser checkUserObject) {
		// Only the type is checked; the backend session is not consulted.
		return checkUserObject instanceof GCNUser;
	}

	private Cookie newSessionSecretCookie(String sessionSecret) {
		// Path "/" matters because CookieAuthority compares paths and treats a missing path on a
		// request cookie as "/", so the browser's copy matches this one.
		Cookie sessionSecretCookie = new Cookie(GCN_SESSION_SECRET_COOKIE_NAME, sessionSecret);
		sessionSecretCookie.setPath("/");
		return sessionSecretCookie;
	}

	private void assignSessionSecretCookie(HttpServletRequest request, HttpServletResponse response, GCNUser user) {
		// The secret exists only when the backend set its cookie during login.
		Object sessionSecretObject = user.get("sessionSecret");
		if (null == sessionSecretObject) {
			logger.warn("no session secret available for user `" + user + "'");
			return;
		}

		// assignCookies sends nothing when the browser already holds a cookie with the same name,
		// path, domain and value.
		new CookieAuthority(new Cookie[]{
				this.newSessionSecretCookie(sessionSecretObject.toString())
		}).assignCookies(request, response);
	}

	private void revokeSessionSecretCookie(HttpServletRequest request, HttpServletResponse response) {
		// The value does not matter because revokeCookies compares without values and
		// newRevokeCookie sends an empty value with max age 0.
		new CookieAuthority(new Cookie[]{
				this.newSessionSecretCookie("")
		}).revokeCookies(request, response);
	}

	private HttpClient getHttpClient() {
		HttpClient client = new HttpClient();
		// A fresh connection manager per client; each caller shuts it down once its request is
		// done.
		client.setHttpConnectionManager(new MultiThreadedHttpConnectionManager());

		if (this.connectionTimeout >= 0) {
			client.getParams().setConnectionManagerTimeout(this.connectionTimeout);
			// The long timeout is cast to int, so values above Integer.MAX_VALUE do not carry over
			// unchanged.
			client.getParams().setIntParameter("http.connection.timeout", (int) this.connectionTimeout);
		}

		if (this.socketTimeout >= 0) {
			client.getParams().setSoTimeout(this.socketTimeout);
		}

		client.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(this.connectionRetry, false));
		return client;
	}

	private void keepSessionAlive(GCNUser user) {
		// The last refresh time is compared in milliseconds against the interval in seconds times
		// 1000L.
		if (System.currentTimeMillis() - user.getLastSessionRefresh() > this.refreshInterval * 1000L) {
			HttpClient client = this.getHttpClient();
			GetMethod ping = null;
			try {
				ping = new GetMethod(this.pingURL);

				// Prefers sessionToken and falls back to the plain sid when no token was stored.
				String sid = ObjectTransformer.getString(user.get("sessionToken"), ObjectTransformer.getString(user.get("sid"), null));
				
				if (sid == null) {
					this.logger.error("Could not find sid for pinging backend");
				} else {
					NameValuePair[] data = {
							new NameValuePair("sid", sid),
							new NameValuePair("do", "27")
					};
					ping.setQueryString(data);
					long startTimestamp = System.currentTimeMillis();
					client.executeMethod(ping);
					if (this.logger.isDebugEnabled()) {
						this.logger.debug("Executed ping request in " + (System.currentTimeMillis() - startTimestamp) + " ms");
					}
					// Updated only after executeMethod returns, so a missing sid or an exception
					// leaves the time unchanged and the next request pings again.
					user.setLastSessionRefresh();
				}
			} catch (Exception e) {
				this.logger.error("Error while doing ping request to backend", e);
			} finally {
				if (ping != null) {
					ping.releaseConnection();
				}
				((MultiThreadedHttpConnectionManager) client.getHttpConnectionManager()).shutdown();
			}
		}
	}

	private String getSessionSecretCookieValue(HttpClient client) {
		org.apache.commons.httpclient.Cookie[] cookies = client.getState().getCookies();
		// The first cookie with the matching name wins; null is returned when none is present.
		for (org.apache.commons.httpclient.Cookie cookie : cookies) {
			if (GCN_SESSION_SECRET_COOKIE_NAME.equals(cookie.getName())) {
				return cookie.getValue();
			}
		}
		return null;
	}
}
