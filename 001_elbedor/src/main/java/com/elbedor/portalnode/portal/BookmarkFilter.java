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
 * This filter detects the bookmarks from the current request. If there is a bookmark for the specified pathinfo, the request is
 * redirected to the destination, otherwise processing continues.
 * 
 * {@see Bookmarks}
 */
public class BookmarkFilter implements Filter {

	/**
	 * Initializes the filter.
	 * 
	 * @param filterConfig
	 *            configuration
	 * 
	 * @exception ServletException
	 *                thrown when there is an error during initialization
	 */
	public void init(FilterConfig filterConfig) throws ServletException {}

	/**
	 * This method is invoked to perform filtering actions
	 * 
	 * @param request
	 *            servlet request object
	 * @param response
	 *            servlet response object
	 * @param chain
	 *            filter chain
	 * 
	 * @exception IOException
	 *                thrown by chain.doFilter()
	 * @exception ServletException
	 *                thrown by chain.doFilter()
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		boolean redirected = false;

		if (request instanceof HttpServletRequest) {
			HttpServletRequest hRequest = (HttpServletRequest) request;
			HttpServletResponse hResponse = (HttpServletResponse) response;
			Bookmarks bookmarks = PortalWrapper.getInstance().getBookmarks();
			String pathInfo = hRequest.getPathInfo();

			if (bookmarks != null && !StringUtils.isEmpty(pathInfo)) {
				JAXBbookmarkType[] bookmark = bookmarks.getBookmark();

				for (int i = 0; i < bookmark.length; ++i) {
					if (bookmark[i].getPathinfo().equals(pathInfo)) {
						StringBuffer newLocation = new StringBuffer(bookmark[i].getDestination());
						Map wrappedParameters = new HashMap();

						if (bookmark[i].isSetParameters()) {
							JAXBbookmarkParameter[] parameters = bookmark[i].getParameters().getParameter();

							for (int j = 0; j < parameters.length; ++j) {
								String[] mappedValues = null;

								if (parameters[j].isSetMapped()) {
									mappedValues = hRequest.getParameterValues(parameters[j].getMapped());
								} else {
									mappedValues = new String[] { parameters[j].getValue() };
								}
								wrappedParameters.put(parameters[j].getId(), mappedValues);
							}
						}

						boolean first = true;

						for (Iterator iter = wrappedParameters.entrySet().iterator(); iter.hasNext();) {
							Map.Entry element = (Map.Entry) iter.next();
							String paramName = (String) element.getKey();
							String[] paramValues = (String[]) element.getValue();

							if (paramValues != null) {
								for (int j = 0; j < paramValues.length; ++j) {
									if (first) {
										newLocation.append("?");
										first = false;
									} else {
										newLocation.append("&");
									}
									newLocation.append(paramName);
									newLocation.append("=");
									newLocation.append(StringUtils.encodeURL(paramValues[j], "UTF-8"));
								}
							}
						}
						hResponse.sendRedirect(newLocation.toString());
						redirected = true;
						break;
					}
				}
			}
		}
		if (!redirected) {
			chain.doFilter(request, response);
		}
	}

	/**
	 * Destroy method for this filter
	 */
	public void destroy() {}
}
