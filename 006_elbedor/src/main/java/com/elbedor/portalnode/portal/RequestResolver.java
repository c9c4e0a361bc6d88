/*
 * Resolves property names against one HTTP servlet request. A fixed set of keys maps to specific
 * request accessors, "parameters" returns a nested resolver over the request parameter map, and
 * any other key is passed to ClassHelper.invokeGetter on the request. The nested resolver reads
 * the outer request field, so both resolve against the same request. In both resolvers getProperty
 * delegates to get, and canResolve returns true.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.ClassHelper;

import javax.servlet.http.HttpServletRequest;

/**
 * Resolver implementation for resolving Request attributes
 */
public class RequestResolver implements Resolvable {

	/**
	 * Request 
	 */
	protected HttpServletRequest request;

	/**
	 * Create an instance
	 * @param request to be resolved
	 */
	public RequestResolver(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Inner class for resolving request parameters
	 */
	public class RequestParameterResolver implements Resolvable {
		public boolean canResolve() {
			return true;
		}
		public Object get(String key) {
			Object value = request.getParameterMap().get(key);
			// Single-value parameters are unwrapped: ?a=1 yields "1", while ?a=1&a=2 yields the
			// whole String[]; an absent key yields null.
			if (value instanceof String[] && ((String[]) value).length == 1) {
				return ((String[]) value)[0];
			} else {
				return value;
			}
		}
		public Object getProperty(String key) {
			return get(key);
		}
	}

	/**
	 * Parameter resolver
	 */
	protected RequestParameterResolver parameterResolver = new RequestParameterResolver();

	public boolean canResolve() {
		return true;
	}

	public Object get(String key) {
		if ("path".equals(key)) {
			return request.getPathInfo();
		} else if ("port".equals(key)) {
			// The int port is boxed so it can be returned as an Object.
			return new Integer(request.getServerPort());
		} else if ("queryString".equals(key)) {
			return request.getQueryString();
		} else if ("host".equals(key)) {
			return request.getServerName();
		} else if ("parameters".equals(key)) {
			return parameterResolver;
		} else if ("remoteAddress".equals(key)) {
			return request.getRemoteAddr();
		} else if ("remoteHost".equals(key)) {
			return request.getRemoteHost();
		} else if ("servletPath".equals(key)) {
			return request.getServletPath();
		} else if ("contextPath".equals(key)) {
			return request.getContextPath();
		} else if ("protocol".equals(key)) {
			return request.getProtocol();
		} else if ("requestURI".equals(key)) {
			return request.getRequestURI();
		} else if ("requestURL".equals(key)) {
			// Returns the StringBuffer from getRequestURL, not a String.
			return request.getRequestURL();
		} else if ("scheme".equals(key)) {
			return request.getScheme();
		} else if ("secure".equals(key)) {
			return Boolean.valueOf(request.isSecure());
		} else if ("method".equals(key)) {
			return request.getMethod();
		} else {
			// Any exception from the reflective call is logged and turned into a null result, so
			// callers never see it.
			try {
				Object r = ClassHelper.invokeGetter(request, key);

				if (r == null) {
					return null;
				} else {
					return r;
				}
			} catch (Exception e) {
				NodeLogger.getNodeLogger(getClass()).error("Error while invoking getter for {" + key + "}", e);
				return null;
			}
		}
	}

	public Object getProperty(String key) {
		return get(key);
	}
}
