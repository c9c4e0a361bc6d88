package com.elbedor.portalnode.portal;

import java.util.Map;

/**
 * Default implementation for a parameter dispatcher
 */
@SuppressWarnings({ "unchecked" })
public class DefaultParameterDispatcher implements ParameterDispatcher {
	
	/**
	 * map which contains the parameter names and values
	 */
	private Map parameterMap;
	
	/**
	 * create a new instance of the dispatcher and set the used parameterMap
	 * @param parameterMap map of parameters
	 */
	public DefaultParameterDispatcher(Map parameterMap) {
		// The map is kept by reference, and its values must be String arrays.
		this.parameterMap = parameterMap;
	}
	
	/**
	 * get a parameter from the parameter map
	 * @param name name of the parameter
	 * @return the first value of the parameter (multiple values are ignored)
	 * or null if the parameter is not provided
	 */
	public String getParameter(String name) {
		String[] params = (String[]) parameterMap.get(name);
		if (params == null)
			return null;
		else {
			// return the first param, multiple params with the same name are
			// ignored
			if (params.length>0) {
				// An empty value array gives null, the same as a missing parameter.
				return params[0];
			}
			return null;
		}
	}

	/**
	 * get all values of a parameter from the parameter map
	 * @param name name of the parameter
	 * @return the values of the parameter or null if the parameter is not
	 * provided
	 */
	public String[] getParameters(String name) {
		// Returns the stored array itself, which may be null or empty.
		return (String[]) parameterMap.get(name);
	}
	
	/**
	 * get the parameter map
	 * @return the parameter map
	 */
	public Map getParameterMap() {
		return this.parameterMap;
	}
	
}
