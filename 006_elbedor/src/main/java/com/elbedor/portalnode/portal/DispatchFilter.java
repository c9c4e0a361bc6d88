package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Filter that is capable of dispatching requests to another location. If a request for URL <code>/portal/path/to/content.html</code> is received, the client will usually get a 404 HTTP error. This filter makes it possible to dispatch this request internally to <code>/some/other/location/to/content.html</code>, so that the client (browser) will not notice this and get the content as it were located at <code>/portal/path/to/content.html</code>. This functionality will be implemented by defining 2 variables:
 * <ul>
 * <li><code>match</code> regular expression pattern that matches parts of the request to rewrite, usually <code>/portal(/.*)/</code></li>
 * <li><code>rewrite</code> replacement for the matched part, e.g. <code>/some/other/location$1</code> (see {@link String#replaceAll(java.lang.String, java.lang.String)})</li>
 * </ul>
 * Both variables can either be initialized as init parameters of the filter in web.xml, or rewritten during application life time using {@link System#setProperty(java.lang.String, java.lang.String)} or start with -Dvar=value option.<br/>
 * To enable the functionality of this filter, a system property 
 * <pre><code>com.elbedor.portalnode.dispatchfilter.active=true</code></pre>
 * has to be set, either during startup, or during livetime using the System.setProperty()-Method.
 */
public class DispatchFilter implements Filter {
	
	public static final String IGNORE = "ignore";
	
	public static final String MATCH = "match";
	
	public static final String REWRITE = "rewrite";
	
	/**
	 * All properties will start with this prefix
	 */
	public static final String DISPATCHFILTER_PREFIX = "com.elbedor.portalnode.dispatchfilter.";

	/**
	 * Path to ignore when filtering
	 */
	public static final String DISPATCHFILTER_IGNORE = DISPATCHFILTER_PREFIX + IGNORE;

	/**
	 * Regular expression to match paths to rewrite (must be in servlet paths like /cms/something)
	 */
	public static final String DISPATCHFILTER_MATCH = DISPATCHFILTER_PREFIX + MATCH;
	
	/**
	 * Replacement rewrite for matched paths (must be in servlet path like /portal$1
	 */
	public static final String DISPATCHFILTER_REWRITE = DISPATCHFILTER_PREFIX + REWRITE;
	
	/**
	 * Property that must be set to enable functionality of this filter (e.g. -Dcom.elbedor.portalnode.dispatchfilter.active=true)
	 */
	public static final String DISPATCHFILTER_ACTIVE = DISPATCHFILTER_PREFIX + "active";

	/**
	 * A regular expression to check whether the request will be filtered or not
	 */
	protected String ignoreRegex;
	
	/**
	 * Regular expression to match the request content
	 */
	protected String matchRegex;
	
	/**
	 * Rewrite rule for matched parts of the request
	 */
	protected String rewrite;
	
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	public void destroy() {}

	/**
	 * System properties are read on every request, so System.setProperty takes effect without a
	 * restart. A set property overrides the matching init parameter.
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// first check whether the filter is active
		boolean active = ObjectTransformer.getBoolean(System.getProperty(DISPATCHFILTER_ACTIVE), false);
		
		// initialize the 3 variables with init-parameter, which can be overwritten with properties (if defined)
		String ignoreRegex = ObjectTransformer.getString(System.getProperty(DISPATCHFILTER_IGNORE), this.ignoreRegex);
		// Example: for path "/portal/path/to/content.html", match "/portal(/.*)" and rewrite
		// "/some/other/location$1", the forward goes to
		// "/some/other/location/path/to/content.html".
		String matchRegex = ObjectTransformer.getString(System.getProperty(DISPATCHFILTER_MATCH), this.matchRegex);
		String rewrite = ObjectTransformer.getString(System.getProperty(DISPATCHFILTER_REWRITE), this.rewrite);
		
		// if not active, or no matching or rewrite defined, just do the filtering
		if (!active || StringUtils.isEmpty(matchRegex) || StringUtils.isEmpty(rewrite)) {
			chain.doFilter(request, response);
		} else {
			// we have a valid rewrite and valid regular expression
			if (request instanceof HttpServletRequest) {
				HttpServletRequest hRequest = (HttpServletRequest) request;

				// get the path info and servlet path
				StringBuffer pathBuffer = new StringBuffer();

				// The path is servlet path plus path info. The query string is never part of it,
				// so neither regex can test request parameters.
				if (hRequest.getServletPath() != null) {
					pathBuffer.append(hRequest.getServletPath());
				}
				if (hRequest.getPathInfo() != null) {
					pathBuffer.append(hRequest.getPathInfo());
				}
				String path = pathBuffer.toString();

				// check whether regular expression matches, and if yes then rewrite and dispatch.
				if (isFiltered(path, ignoreRegex, matchRegex)) {
					String rewritten = path.replaceAll(matchRegex, rewrite);

					if (logger.isInfoEnabled()) {
						logger.info("Rewriting path {" + path + "} to {" + rewritten + "}");
					}

					RequestDispatcher requestDispatcher = request.getRequestDispatcher(rewritten);

					// Forwarding replaces chain.doFilter, so later filters in the chain do not run
					// for this request. The browser keeps the original URL.
					requestDispatcher.forward(request, response);
				} else {
					// if no match, just do the filtering
					chain.doFilter(request, response);
				}
			}
		}
		// there should no more processing in the filter
	}

	/**
	 * Method is used to determine whether the request will be filtered (if true is returned)
	 * @param path request path
	 * @param ignoreRegex regular expression for paths to ignore
	 * @param matchRegex regular expression for paths to rewrite
	 * @return true if the path shall be rewritten
	 */
	protected boolean isFiltered(String path, String ignoreRegex, String matchRegex) {
		// An empty path is never rewritten, whatever the regexes are.
		if (StringUtils.isEmpty(path)) {
			if (logger.isInfoEnabled()) {
				logger.info("Do not filter empty path");
			}

			return false;
		} else {
			// check match regex, then ignore regex
			if (path.matches(matchRegex) && (StringUtils.isEmpty(ignoreRegex) || !path.matches(ignoreRegex))) {
				if (logger.isInfoEnabled()) {
					logger.info("Path {" + path + "} matches and will be filtered");
				}

				return true;
			} else {
				if (logger.isInfoEnabled()) {
					logger.info("Path {" + path + "} does not match and is not filtered");
				}

				return false;
			}
		}
	}

	/**
	 * Init parameters use the short names without the property prefix. Any of them may be absent
	 * and stay null.
	 */
	public void init(FilterConfig cfg) throws ServletException {
		ignoreRegex = cfg.getInitParameter(IGNORE);
		matchRegex = cfg.getInitParameter(MATCH);
		rewrite = cfg.getInitParameter(REWRITE);
	}
}
