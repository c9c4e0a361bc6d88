package com.elbedor.portalnode.auth.gcn;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * This is a special HttpServletRequestWrapper. It is able to modify
 * the cookies and the parameters (and thereby the query string) of an
 * HttpServletRequest.
 */
public class ModifiableServletRequestWrapper extends HttpServletRequestWrapper {

	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	public ModifiableServletRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	/**
	 * Custom parameters replace same-named originals in getParameter, getParameterValues and
	 * getQueryString.
	 */
	private Map<String, String> customParameters = new HashMap<String, String>();

	private Map<String, Cookie> customCookies = new HashMap<String, Cookie>();

	/**
	 * Get header with the given key The behavior of this method depends on the
	 * name. If this method is asked for the cookie header the result will
	 * depend on the current state of the customCookies map.
	 * 
	 * @see
	 * javax.servlet.http.HttpServletRequestWrapper#getHeader(java.lang.String
	 * )
	 */
	public String getHeader(String name) {

		// Only the exact name "Cookie" is rebuilt from getCookies(). Every other name is answered
		// by the wrapped request.
		if ("Cookie".equals(name)) {
			// If we are asked for the cookie header we will return our modified set of cookies
			// and ignore all other main cookie header.
			
			if (logger.isDebugEnabled()) {
				logger.debug("Original cookie header value: " + super.getHeader(name));
			}
			
			Cookie[] cookies = getCookies();
			
			if (cookies.length == 0) {
				if (logger.isDebugEnabled()) {
					logger.debug("Since there are no cookies for this request im not able to return a header value.");
				}
				return null;
			} else {
				StringBuffer cookieHeaderValue = new StringBuffer();
				boolean isFirstCookie = true;
				
				for (Cookie cookie : cookies) {
					String cookieName = cookie.getName();
					String cookieValue = cookie.getValue();
					
					// Cookies with empty values are left out of the rebuilt header.
					if (StringUtils.isEmpty(cookieValue)) {
						logger.debug("Omitting cookie {"+cookieName+"}={"+cookieValue+"} with no valid value.");
					} else {
						if (!isFirstCookie) {
							cookieHeaderValue.append(";");
						}
						
						logger.debug("Appending cookie {"+cookieName+"}={"+cookieValue+"}");
						
						// Cookies are joined with ";" and no space. For example, two cookies give
						// "a=1;GCN_SESSION_SECRET=xyz".
						cookieHeaderValue.append(cookieName + "=" + cookieValue);
						
						isFirstCookie = false;
					}
				}
				
				if (logger.isDebugEnabled()) {
					logger.debug("Returning extended cookie header value {" + cookieHeaderValue + "}");
				}
				
				return cookieHeaderValue.toString();
			}
		}

		return super.getHeader(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServletRequestWrapper#getHeaders(java.lang.String
	 * )
	 */
	public Enumeration getHeaders(String name) {
		if ("Cookie".equals(name)) {
			// We just use the values given from getHeader. We only need this method to split the cookie header to single strings.
			String headerValue = getHeader(name);
			if (headerValue == null) {
				return Collections.enumeration(Collections.<String>emptyList());
			}
			// Splitting on ";" gives one entry per cookie and mirrors the joiner used in
			// getHeader.
			String[] headerValues = headerValue.split(";");
			
			return Collections.enumeration(Arrays.asList(headerValues));
		}
		return super.getHeaders(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServletRequestWrapper#getHeaderNames()
	 */
	public Enumeration getHeaderNames() {
		// We have to implement this to make sure that the cookiecollection methods will be called.

		Vector<String> newHeaderNames = new Vector<String>();

		// "Cookie" is listed only while at least one cookie remains. It comes before the original
		// header names.
		if (getCookies().length != 0) {
			// Only if we have cookies lets add them to the header collection
			newHeaderNames.add("Cookie");
		}

		List<String> originalHeaderNames = Collections.list(super.getHeaderNames());
		for (String headerName : originalHeaderNames) {
			if ("cookie".equalsIgnoreCase(headerName)) {
				// ignore the cookie header
			} else {
				newHeaderNames.add(headerName);
			}
		}
		return newHeaderNames.elements();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServletRequestWrapper#getCookies()
	 */
	public Cookie[] getCookies() {
		List<Cookie> newCookies = new ArrayList<Cookie>();

		Cookie[] originalCookies = super.getCookies();

		if (originalCookies != null) {
			for (Cookie cookie : originalCookies) {
				// A custom cookie hides any original cookie with the same name. Custom cookies are
				// appended after the originals.
				if (this.customCookies.containsKey(cookie.getName())) {
					if (logger.isDebugEnabled()) {
						logger.debug("Omitting original cookie with the name {" + cookie.getName()
								+ "} since it is already listed within the custom cookie list.");
					}
				} else {
					if (logger.isDebugEnabled()) {
						logger.debug("Adding original cookie {" + cookie.getName() + "}={" + cookie.getValue() + "} to final list of cookies.");
					}

					newCookies.add(cookie);
				}
			}
		}

		if (customCookies != null) {
			newCookies.addAll(this.customCookies.values());
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Could not set any additional cookies since the map was set to null.");
			}
		}

		Cookie[] finalCookies = new Cookie[newCookies.size()];

		finalCookies = newCookies.toArray(finalCookies);

		return finalCookies;
	}

	/**
	 * Set a map of Cookie Objects (by name) that replace or extend the original Cookies.
	 * 
	 * @param additionalCookies
	 */
	public void setAdditionalCookie(Map<String, Cookie> additionalCookies) {
		// Replaces the whole map instead of merging, and keeps the caller's map.
		this.customCookies = additionalCookies;
	}

	/**
	 * Set a parameter of the current request
	 * 
	 * @param parameterName
	 * @param parameterValue
	 */
	public void setParameter(String parameterName, String parameterValue) {
		if (logger.isDebugEnabled()) {
			logger.debug("Adding parameter pair {" + parameterName + "}={" + parameterValue + "} to the list of custom parameters.");
		}
		
		this.customParameters.put(parameterName, parameterValue);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.servlet.http.HttpServletRequestWrapper#getQueryString()
	 */
	public String getQueryString() {
		
		String originalQueryString = super.getQueryString();
		
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("Original query: " + originalQueryString);
			}
			
			// Same-named original parameters are dropped, and the custom ones are appended at the
			// end.
			String newQuery = RequestWrapperUtils
					.replaceAndAddParametersInQuery(originalQueryString,
							this.customParameters);
			
			if (logger.isDebugEnabled()) {
				logger.debug("New query: " + newQuery);
			}
			
			return newQuery;
		} catch (UnsupportedEncodingException e) {
			logger.error("Could not parse the original query string.", e);
			// Returns null, not the original query, when building the new query fails.
			return null;
		}
	}

	public String getParameter(String name) {
		if (this.customParameters.containsKey(name)) {
			return this.customParameters.get(name);
		}

		return super.getParameter(name);
	}

	public Enumeration getParameterNames() {
		List<String> originalParameterNames = Collections.list(super.getParameterNames());

		Vector<String> newParameterNames = new Vector<String>();

		for (String parameterName : originalParameterNames) {
			if (!this.customParameters.containsKey(parameterName)) {
				newParameterNames.add(parameterName);
			}
		}

		for (String parameterName : this.customParameters.keySet()) {
			newParameterNames.add(parameterName);
		}

		return newParameterNames.elements();
	}

	public String[] getParameterValues(String name) {
		if (this.customParameters.containsKey(name)) {
			// A custom value replaces all original values of that name with a single value.
			return new String[] { this.customParameters.get(name) };
		}

		return super.getParameterValues(name);
	}

}
