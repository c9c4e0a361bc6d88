package com.elbedor.portalnode.auth.gcn;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Proxy that provides login on GCN backend and appends corresponding cookies to
 * the request.
 * 
 *  To use this filter you have to set up the following parameters either in
 *  your filter configuration or within the 
 *  context parameters (in web.xml):
 *  <ul>
 *  	<li>gcnRestLoginPath (Path to the rest interface which we will use for authentication. I.e. "/CNPortletapp/rest/auth/login")</li>
 *  	<li>gcnBackendBasePath (Base path for the gcn backend including the protocol i.e. "http[s]://<server>:<port>[/<rootDir>]")</li>
 *  	<li>filterURLAcceptRegex (Only request paths matching this regex will be processed)</li>
 *  </ul>
 */
public abstract class AbstractGCNAuthenticationServletFilter implements
		Filter {

	/**
	 * getClass() names the logger after the concrete subclass, not this abstract class.
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());
	
	public static final String GCN_REST_LOGIN_PATH_PARAM_NAME = "gcnRestLoginPath";
	
	private static final String GCN_BACKEND_BASE_PATH_PARAM_NAME = "gcnBackendBasePath";
	
	public static final String DEFAULT_GCN_REST_LOGIN_PATH = "/CNPortletapp/rest/auth/login";

	public final static String PORTALNODE_GCN_SESSION_ID_ATTRIBUTE_NAME = "content.node.session.id";

	public final static String PORTALNODE_GCN_SESSION_SECRET_ATTRIBUTE_NAME = "content.node.session.secret";
	
	public static final String FILTER_URL_ACCEPT_REGEX_PARAM_NAME = "filterURLAcceptRegex";

	/**
	 * Base path of the gcn backend including the protocol.
	 */
	protected String gcnBackendBasePath;

	/**
	 * Path to the login rest resource within the backend
	 */
	protected String gcnRestLoginPath;
	
	/**
	 * Url for logging in on the backend. This is constructed from the gcnBackendBasePath and the restLoginPath.
	 */
	protected String gcnRestLoginUrl;
	
	/**
	 * Only incoming urls that matches this regex will try to perform the proxy logic.
	 */
	protected String filterUrlAcceptRegex;

	public void init(FilterConfig config) throws ServletException {
		// Required. If it is in neither the filter nor the context parameters, loadFilterParameter
		// throws and init fails.
		gcnBackendBasePath = loadFilterParameter(config, GCN_BACKEND_BASE_PATH_PARAM_NAME);
		
		// Optional, unlike the other two parameters. A missing value falls back to
		// DEFAULT_GCN_REST_LOGIN_PATH.
		try {
			gcnRestLoginPath = loadFilterParameter(config, GCN_REST_LOGIN_PATH_PARAM_NAME);
		} catch (ServletException e) {
			logger.info("Could not find custom gcn login path for key {"+GCN_REST_LOGIN_PATH_PARAM_NAME+"} using default value {"+DEFAULT_GCN_REST_LOGIN_PATH+"}.");
			gcnRestLoginPath = DEFAULT_GCN_REST_LOGIN_PATH;
		}
		
		// Required as well. Init fails without it.
		filterUrlAcceptRegex = loadFilterParameter(config, FILTER_URL_ACCEPT_REGEX_PARAM_NAME);

		// build full path
		gcnRestLoginUrl = gcnBackendBasePath;
		if (gcnRestLoginUrl.endsWith("/")) {
			gcnRestLoginPath = gcnRestLoginPath.substring(1);
		}
		gcnRestLoginUrl += gcnRestLoginPath;

		logger.info("Using constructed gcn login url {" + gcnRestLoginUrl + "}");
	}

	/**
	 * Retrieve the init parameter with the given name from the filter
	 * configuration. If that is not found retrieve it from the sevelt context
	 * parameters.
	 * 
	 * @param config
	 * @param parameterName
	 * @return
	 * @throws ServletException If the parameter could not be found at all.
	 */
	protected String loadFilterParameter(FilterConfig config, String parameterName)
			throws ServletException {
		// A filter init parameter takes precedence over a context parameter with the same name.
		String parameterValue = config.getInitParameter(parameterName);

		if (parameterValue == null) {
			// Try the context parameters if we can't find anything
			parameterValue = config.getServletContext().getInitParameter(parameterName);

			if (parameterValue == null) {
				// Still nothing? Throw an exception that we were not able to configure this properly.
				throw new ServletException(
						"Could not find needed parameter in either filter parameters or context params {" + parameterName + "}.");
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Using parameter {" + parameterName + "} = {" + parameterValue + "}");
		}

		return parameterValue;
	}

	/**
	 * This method uses javas regular expression api for decide whether an incoming requests
	 * path should be accepted or not. 
	 * 
	 * @param path Path from the current request eg. "/img/myImage.png" 
	 * @return true if the given path matches the configured regex for this filter
	 * and false if not.
	 */
	protected boolean isAcceptedPath(String path) {
		// Do not try to filter empty paths
		if(StringUtils.isEmpty(path)) {
			logger.info("Do not filter empty path");
			return false;
		}		
		
		// An empty or unset regex rejects every path. matches() needs the whole path to match, so
		// "/img/a.png" passes "/img/.*" but not "img".
		if (!StringUtils.isEmpty(this.filterUrlAcceptRegex) && path.matches(this.filterUrlAcceptRegex)) {
			if (logger.isInfoEnabled()) {
				logger.info("Path {" + path + "} matches regex {" + this.filterUrlAcceptRegex + "} and will be accepted for processing.");
			}
			return true;
		} else {
			if (logger.isInfoEnabled()) {
				logger.info("Path {" + path + "} does not match regex {" + this.filterUrlAcceptRegex + "} and will be rejected for further processing.");
			}
			return false;
		}
	}
	
	/**
	 * Prepares the request path for filtering. This method constructs
	 * a String with the servlet path and the path info.
	 * 
	 * @param request
	 * @return
	 */
	private String getPathFromRequest(HttpServletRequest request) {
		// Servlet path plus path info, without context path or query string. For example, "/rest"
		// and "/page/1" give "/rest/page/1".
		StringBuffer pathBuffer = new StringBuffer();

		if (request.getServletPath() != null) {
			pathBuffer.append(request.getServletPath());
		}

		if (request.getPathInfo() != null) {
			pathBuffer.append(request.getPathInfo());
		}

		return pathBuffer.toString();
	}

	/**
	 * Filter the given request. This filter differentiates two different cases:
	 * <ol>
	 * 	<li>The request contains cookies that represent a valid gcn session for the current user. This means that the cookie value matches the one saved to the users session.</li>
	 * 	<li>The request contains no cookies or the cookies does not match to the one saved to the users session. This means we have to create a new one.</li>
	 * </ol>
	 * 
	 * For the first case we just pass the request and response to the chain.
	 * For the second case we perform a relogin on the backend and put the credentials
	 * to the request header.
	 */
	public void doFilter(ServletRequest servletRequest,
			ServletResponse servletResponse, FilterChain chain)
			throws IOException, ServletException {
		// The request is wrapped so that injected cookies and parameters are visible downstream.
		// The response is wrapped so its status can be read after the chain returns.
		ModifiableServletRequestWrapper request = new ModifiableServletRequestWrapper(
				(HttpServletRequest) servletRequest);
		StatusExposingServletResponse response = new StatusExposingServletResponse(
				(HttpServletResponse) servletResponse);

		// Only filter the request represented by the url accept regex. All other requests will be passed through.
		if (isAcceptedPath(getPathFromRequest(request))) {
			
			// Records whether this request already logged in, so the retry below happens at most
			// once.
			boolean gcnLoginPerformed = false;
			
			if (logger.isDebugEnabled()) {
				logger.debug("Unmodified request:");
				printRequestDebugInformation(request);
			}
			
			try {

				// Since everything is fine at this point we can start checking the specific gcn conformance for the current session.
				if (isConformGCNRequest(request)) {

					// Chain exceptions are logged, not rethrown. Success is judged only by the
					// status check that follows.
					try {
						chain.doFilter(request, response);
					} catch (Exception e) {
						logger.error("Error occured within chained request. Don't worry this could be caused by missing permissions. I'll try to authenticate the user and reexecute the request.", e);
					}

				} else {
					// A token kept in the HttpSession is reused before a new backend login is
					// attempted.
					GCNSessionToken gcnSessionToken = getGCNSessionFromUserSession(request);
					
					if (gcnSessionToken == null) {
						gcnSessionToken = performGCNLogin(request, response);
						gcnLoginPerformed = true;
					} else {
						logger.debug("Using session token from HttpSession");
					}

					logger.debug("Using session token: {" + gcnSessionToken.sid + "}");

					// Add cookie to the entire request...Don't use request.addCookie() here since this would fill the cookie header with a big string.
					modifyHttpHeaders(gcnSessionToken, request, response);
					
					if (logger.isDebugEnabled()) {
						logger.debug("Modified request:");
						printRequestDebugInformation(request);
					}

					try {
						chain.doFilter(request, response);
					} catch (Exception e) {
						logger.error("Error occured within chained request", e);
						if (gcnLoginPerformed) {
							throw new ServletException("Error occured within chained request", e);
						}
					}
				}
				
				// Any status other than 200 on a response not yet committed causes one retry with a fresh login. If a login was
				// already done in this request, it throws instead.
				if (!wasSuccessfulRequest(response) && !response.isCommitted()) {
					// The request was not successful.
					if (!gcnLoginPerformed) {
						// No login was performed yet, so let us do the login now.
						response.resetBuffer();
						authenticateAndModifyHeaders(request, response);
						
						try {
							chain.doFilter(request, response);
						} catch (Exception e) {
							logger.error("Error occured within chained request", e);
						}
					} else {
						// We already tried to login on the gcn backend and it was not successful. Now we just give up.
						throw new ServletException("The request was not sucessful. This could mean that the gcn login failed on backend side.");
					}
				}
				
			} catch (NodeException e) {
				// Backend login failures reach the container as a ServletException that carries
				// the cause.
				throw new ServletException("Could not perform proxy login due to underlying exception.", e);
			}

		} else {
			if(logger.isDebugEnabled()) {
				logger.debug("Url did not match the given accept regex. Omitting gcn authentication.");
			}
			chain.doFilter(request, response);
		}
	}

	/**
	 * Always logs in again and ignores any token stored in the HttpSession.
	 */
	private GCNSessionToken authenticateAndModifyHeaders(
			ModifiableServletRequestWrapper request,
			StatusExposingServletResponse response) throws IOException, NodeException {
		GCNSessionToken gcnSessionToken = performGCNLogin(request, response);
		
		logger.debug("Using session token: {" + gcnSessionToken.sid + "}");

		// Add cookie to the entire request...Don't use request.addCookie() here since this would fill the cookie header with a big string.
		modifyHttpHeaders(gcnSessionToken, request, response);

		return gcnSessionToken;
	}

	/**
	 * Perform the login on gcn backend.
	 * @param request
	 * @param response
	 * @throws IOException This could happen on connection errors or login failures
	 * @return
	 */
	protected abstract GCNSessionToken performGCNLogin(
			ModifiableServletRequestWrapper request, StatusExposingServletResponse response) throws IOException, NodeException;

	public void destroy() {
		// Nothing to do here
	}

	/**
	 * Check whether the given request was processed by the backend without errors.
	 * @param response
	 * @return
	 */
	private boolean wasSuccessfulRequest(
			StatusExposingServletResponse response) {
		// Only exactly 200 counts as success. A 204 or a 302 also triggers the retry path.
		if (HttpServletResponse.SC_OK == response.getStatus()) {
			return true;
		}
		
		return false;
	}

	/**
	 * Check whether the given request is gcn specific conform.
	 * @param request
	 * @return
	 */
	protected boolean isConformGCNRequest(ModifiableServletRequestWrapper request) {
		// Conforming means the sid parameter and the secret cookie from the request equal the pair
		// stored in the HttpSession.
		GCNSessionToken sessionTokenFromHeader = getGCNSessionFromRequestHeader(request);
		GCNSessionToken sessionTokenFromSession = getGCNSessionFromUserSession(request);
		
		if (sessionTokenFromHeader == null) {
			return false;
		}
		
		return sessionTokenFromHeader.equals(sessionTokenFromSession);
		
	}
	
	protected GCNSessionToken getGCNSessionFromRequestHeader(
			ModifiableServletRequestWrapper request) {
		// Stays empty when no secret cookie is present. Such a token never equals one from
		// getGCNSessionFromUserSession, which rejects empty secrets.
		String sessionSecret = new String();
		// The sid must parse as an int. "42" passes; "abc" or a missing sid yields null.
		String sid = request.getParameter("sid");
		
		if (sid != null) {
			try {
				Integer.parseInt(sid);
			} catch (Exception e) {
				return null;
			}
			
		} else
		// Do not process any requests without gcn sessionId parameter
		{
			return null;
		}
		
		// The wrapper's getCookies always returns an array, possibly empty, so no null check is
		// needed.
		for (Cookie cookie : request.getCookies()) {
			if (GCNSessionToken.GCN_SESSION_SECRET_COOKIE_NAME.equalsIgnoreCase((cookie.getName()))) {
				if (logger.isDebugEnabled()) {
					logger.debug("Cookie value length; " + cookie.getValue().length());
				}
				sessionSecret = cookie.getValue();
				// A secret cookie must be exactly 15 characters long. Any other length rejects the
				// whole token.
				if (sessionSecret.length() != 15) {
					return null;
				}
				break;
			}
		}
		
		return new GCNSessionToken(sid, sessionSecret);
	}
	
	/**
	 * getSession() creates a session if none exists. The two attributes written here are what
	 * getGCNSessionFromUserSession reads back.
	 */
	protected void saveGCNSessionToUserSession(GCNSessionToken gcnSessionToken, ModifiableServletRequestWrapper request) {
		HttpSession session = request.getSession();
		
		session.setAttribute(
				AbstractGCNAuthenticationServletFilter.PORTALNODE_GCN_SESSION_ID_ATTRIBUTE_NAME,
				gcnSessionToken.getSid());
		session.setAttribute(
				AbstractGCNAuthenticationServletFilter.PORTALNODE_GCN_SESSION_SECRET_ATTRIBUTE_NAME,
				gcnSessionToken.getSessionSecret());
	}
	
	private GCNSessionToken getGCNSessionFromUserSession(ModifiableServletRequestWrapper request) {
		HttpSession session = request.getSession();
		
		String sessionId = (String) session.getAttribute(PORTALNODE_GCN_SESSION_ID_ATTRIBUTE_NAME);
		String sessionSecret = (String) session.getAttribute(PORTALNODE_GCN_SESSION_SECRET_ATTRIBUTE_NAME);
		
		// Both attributes must be non-empty. If either one is missing, the session holds no usable
		// token.
		if (StringUtils.isEmpty(sessionSecret) || StringUtils.isEmpty(sessionId)) {
			return null;
		} else {
			return new GCNSessionToken(sessionId, sessionSecret);
		}
	}
	
	private void modifyHttpHeaders(GCNSessionToken gcnSessionToken, ModifiableServletRequestWrapper request, HttpServletResponse response) {
		// Add cookie to the entire request...Don't use request.addCookie() here since this would fill the cookie header with a big string.
		Cookie gcnSessionCookie = new Cookie(GCNSessionToken.GCN_SESSION_SECRET_COOKIE_NAME, gcnSessionToken.getSessionSecret());
		// Path "/" makes the browser send the secret cookie for every path on the host.
		gcnSessionCookie.setPath("/");

		Map<String, Cookie> additionalCookies = new HashMap<String, Cookie>();
		additionalCookies.put(GCNSessionToken.GCN_SESSION_SECRET_COOKIE_NAME, gcnSessionCookie);
		// The cookie goes to the browser for later requests and into the wrapped request so the
		// chain sees it now. setAdditionalCookie replaces any earlier custom cookie map.
		response.addCookie(gcnSessionCookie);
		request.setAdditionalCookie(additionalCookies);

		// Overrides any sid already present in the original parameters or query string.
		request.setParameter(GCNSessionToken.GCN_SESSION_ID_PARAM_NAME, gcnSessionToken.getSid());
		
		if (logger.isDebugEnabled()) {
			logger.debug("Modified request:");
			printRequestDebugInformation(request);
		}
	}
	
	
	/**
	 * Print request debug information
	 * 
	 * @param request
	 */
	private void printRequestDebugInformation(HttpServletRequest request) {
		String requestUrl = request.getRequestURL().toString();
		String queryString = request.getQueryString();

		if (queryString != null) {
			requestUrl = requestUrl + "?" + queryString;
		}

		logger.debug("Debug Information for request {" + requestUrl + "}");

		if (request.getUserPrincipal() != null) {
			logger.debug("Request.getUserPrincipal().getName(): " + request.getUserPrincipal().getName());
		}

		List<String> headerNames = Collections.list(request.getHeaderNames());

		for (String headerName : headerNames) {
			logger.debug("Request Header: {" + headerName + "}={" + request.getHeader(headerName) + "}");
		}
		
		for (Cookie cookie : request.getCookies()) {
			logger.debug("Cookie - Name: {" + cookie.getName() + "} Domain: {" + cookie.getDomain() + "} Path: {" + cookie.getPath() + "} Value: {" + cookie.getValue() + "}.");
		}

		logger.debug("QueryString:" + request.getQueryString());
	}
}
