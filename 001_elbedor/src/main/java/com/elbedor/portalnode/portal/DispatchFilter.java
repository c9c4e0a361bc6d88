/*
 * Forwards HTTP requests whose path matches a regex to a path rewritten from that regex, and
 * passes all other requests down the filter chain. The filter only acts when the active system
 * property is true. init stores the ignore, match and rewrite patterns from the filter's init
 * parameters. On each request, doFilter lets system properties with the same names override those
 * patterns, builds the path, and asks isFiltered whether to forward it.
 */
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

public class DispatchFilter implements Filter {

    /**
     * These three short names are the init parameter names, and with the prefix added they are
     * also the system property keys.
     */
    public static final String IGNORE = "ignore";

    public static final String MATCH = "match";

    public static final String REWRITE = "rewrite";

    public static final String DISPATCHFILTER_PREFIX = "com.elbedor.portalnode.dispatchfilter.";

    public static final String DISPATCHFILTER_IGNORE = DISPATCHFILTER_PREFIX + IGNORE;

    public static final String DISPATCHFILTER_MATCH = DISPATCHFILTER_PREFIX + MATCH;

    public static final String DISPATCHFILTER_REWRITE = DISPATCHFILTER_PREFIX + REWRITE;

    /**
     * This has no init-parameter counterpart, so the filter always passes requests through unless
     * this system property is set to true.
     */
    public static final String DISPATCHFILTER_ACTIVE = DISPATCHFILTER_PREFIX + "active";

    protected String ignoreRegex;

    protected String matchRegex;

    protected String rewrite;

    protected NodeLogger logger;

    public DispatchFilter() {
        logger = NodeLogger.getNodeLogger(getClass());
    }

    public void destroy() {
        // nothing
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        // system properties override the filter's init parameters
        boolean active = ObjectTransformer.getBoolean(System.getProperty(DISPATCHFILTER_ACTIVE), false);
        // The properties are read on every request, so changing them takes effect without calling
        // init again.
        String ignoreRegex = ObjectTransformer.getString(System.getProperty(DISPATCHFILTER_IGNORE), this.ignoreRegex);
        String matchRegex = ObjectTransformer.getString(System.getProperty(DISPATCHFILTER_MATCH), this.matchRegex);
        String rewrite = ObjectTransformer.getString(System.getProperty(DISPATCHFILTER_REWRITE), this.rewrite);

        // Without a match regex or a rewrite target there is nothing to rewrite to, so the request
        // continues unchanged.
        if (!active || StringUtils.isEmpty(matchRegex) || StringUtils.isEmpty(rewrite)) {
            chain.doFilter(request, response);
        } else {
            if (request instanceof HttpServletRequest) {
                HttpServletRequest hRequest = (HttpServletRequest) request;
                StringBuffer pathBuffer = new StringBuffer();

                // Either part may be null. For example, servlet path "/portal" and path info
                // "/news/1" give "/portal/news/1".
                if (hRequest.getServletPath() != null) {
                    pathBuffer.append(hRequest.getServletPath());
                }
                if (hRequest.getPathInfo() != null) {
                    pathBuffer.append(hRequest.getPathInfo());
                }

                String path = pathBuffer.toString();

                if (isFiltered(path, ignoreRegex, matchRegex)) {
                    // Groups in matchRegex can be used in rewrite. For example, match "/old/(.*)"
                    // with rewrite "/new/$1" turns "/old/a" into "/new/a".
                    String rewritten = path.replaceAll(matchRegex, rewrite);

                    if (logger.isInfoEnabled()) {
                        logger.info("Rewriting path {" + path + "} to {" + rewritten + "}");
                    }
                    RequestDispatcher requestDispatcher = request.getRequestDispatcher(rewritten);

                    // Forwarding replaces the rest of the chain, so later filters and the servlet
                    // that was first targeted do not run for this request.
                    requestDispatcher.forward(request, response);
                } else {
                    chain.doFilter(request, response);
                }
            }
        }
    }

    /**
     * Returns true only for a non-empty path that matches matchRegex as a whole, and only if
     * ignoreRegex is empty or does not match the whole path. Because matches() anchors both ends,
     * "/old/.*" does not match "/x/old/a".
     */
    protected boolean isFiltered(String path, String ignoreRegex, String matchRegex) {
        if (StringUtils.isEmpty(path)) {
            if (logger.isInfoEnabled()) {
                logger.info("Do not filter empty path");
            }
            return false;
        }
        if (path.matches(matchRegex) && (StringUtils.isEmpty(ignoreRegex) || !path.matches(ignoreRegex))) {
            if (logger.isInfoEnabled()) {
                logger.info("Path {" + path + "} matches and will be filtered");
            }
            return true;
        }
        if (logger.isInfoEnabled()) {
            logger.info("Path {" + path + "} does not match and is not filtered");
        }
        return false;
    }

    /**
     * Parameters that are absent leave null here, which the empty checks in doFilter and
     * isFiltered treat as unset.
     */
    public void init(FilterConfig config) throws ServletException {
        ignoreRegex = config.getInitParameter(IGNORE);
        matchRegex = config.getInitParameter(MATCH);
        rewrite = config.getInitParameter(REWRITE);
    }

}
