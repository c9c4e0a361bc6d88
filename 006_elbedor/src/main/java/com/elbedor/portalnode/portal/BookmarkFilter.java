/*
 * Servlet filter that redirects a request whose path info exactly matches a bookmark from the
 * PortalWrapper singleton to that bookmark's destination. The query string is built from
 * parameters that are either fixed values or copies of request parameters. When there are no
 * bookmarks, the path info is empty or no bookmark matches, the request passes down the chain
 * unchanged. The first matching bookmark wins, because the method returns right after the
 * redirect.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.portal.bookmarks.Bookmarks;
import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter;
import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Filter for handling "Bookmark" redirects.
 */
public class BookmarkFilter implements Filter {

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig filterConfig) throws ServletException {}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Non-HTTP requests skip straight to the chain. For HTTP requests the response is cast as
		// well.
		if (request instanceof HttpServletRequest) {
			HttpServletRequest hRequest = (HttpServletRequest) request;
			HttpServletResponse hResponse = (HttpServletResponse) response;

			Bookmarks bookmarks = PortalWrapper.getInstance().getBookmarks();

			String pathInfo = hRequest.getPathInfo();

			if (bookmarks != null && !StringUtils.isEmpty(pathInfo)) {
				JAXBbookmarkType[] bookmark = bookmarks.getBookmark();
				for (int i = 0; i < bookmark.length; i++) {
					// An exact, case-sensitive comparison against the configured path info.
					if (bookmark[i].getPathinfo().equals(pathInfo)) {
						// we have a bookmark matching the path info
						StringBuffer newLocation = new StringBuffer(bookmark[i].getDestination());
						// Keyed by parameter id, so a later parameter with the same id overwrites
						// an earlier one. The appended order follows HashMap iteration, not the
						// configured order.
						Map wrappedParameters = new HashMap();
						if (bookmark[i].isSetParameters()) {
							JAXBbookmarkParameter[] parameters = bookmark[i].getParameters().getParameter();
							for (int j = 0; j < parameters.length; j++) {
								String[] mappedValues = null;
								if (parameters[j].isSetMapped()) {
									// A mapped parameter copies every value of the named request
									// parameter. When the request lacks that parameter, this is
									// null and the id contributes nothing.
									mappedValues = hRequest.getParameterValues(parameters[j].getMapped());
								} else {
									mappedValues = new String[] { parameters[j].getValue() };
								}
								wrappedParameters.put(parameters[j].getId(), mappedValues);
							}
						}
						//append the parameters to the destination
						boolean first = true;
						for (Iterator iter = wrappedParameters.entrySet().iterator(); iter.hasNext();) {
							Map.Entry element = (Map.Entry) iter.next();
							String paramName = (String) element.getKey();
							String[] paramValues = (String[]) element.getValue();
							if (paramValues != null) {
								// A value array with several entries repeats the name. For
								// example, id "a" with values x and y yields "?a=x&a=y".
								for (int j = 0; j < paramValues.length; j++) {
									if (first) {
										newLocation.append("?");
										first = false;
									} else {
										newLocation.append("&");
									}
									newLocation.append(paramName);
									newLocation.append("=");
									// Only values are URL-encoded as UTF-8; parameter names are
									// appended as they stand.
									newLocation.append(StringUtils.encodeURL(paramValues[j], "UTF-8"));
								}
							}
						}
						// redirect
						hResponse.sendRedirect(newLocation.toString());
						// Returning here keeps the rest of the chain from running after the
						// redirect.
						return;
					}
				}
			}
		}
		// Reached only when no redirect was sent.
		chain.doFilter(request, response);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
	}

}
