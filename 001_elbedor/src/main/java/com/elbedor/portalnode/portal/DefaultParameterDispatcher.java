/*
 * Serves request parameters from a map of names to String arrays, which the constructor stores by
 * reference; single lookups return the first array entry.
 */
package com.elbedor.portalnode.portal;

import java.util.Map;

public class DefaultParameterDispatcher implements ParameterDispatcher {
	private Map parameterMap;

	public DefaultParameterDispatcher(Map parameterMap) {
		this.parameterMap = parameterMap;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ParameterDispatcher#getParameter(java.lang.String)
	 */
	public String getParameter(String name) {
		// Values must be String arrays, or the cast throws ClassCastException; a missing name and
		// an empty array both give null.
		String[] params = (String[]) parameterMap.get(name);

		if (params == null)
			return null;
		if (params.length > 0)
			return params[0];
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ParameterDispatcher#getParameters(java.lang.String)
	 */
	public String[] getParameters(String name) {
		return (String[]) parameterMap.get(name);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.portal.ParameterDispatcher#getParameterMap()
	 */
	public Map getParameterMap() {
		// The stored map itself is returned, so changes a caller makes show up in later lookups.
		return parameterMap;
	}
}
