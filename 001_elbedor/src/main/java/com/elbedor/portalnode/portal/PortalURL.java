package com.elbedor.portalnode.portal;

import java.util.Map;

/**
 * interface for a portal URL
 *
 */
public interface PortalURL {

	/**
	 * set a parameter of the URL
	 * 
	 * @param name parameter name
	 * @param value parameter value
	 */
	public void setParameter(String name, String value);
	
	/**
	 * set a parameter which has multiple values
	 * @param name parameter name
	 * @param values parameter values
	 */
	public void setParameter(String name, String values[]);

	/**
	 * set parameters of the URL
	 * 
	 * @param parameters parameters map
	 */
	public void setParameters(Map parameters);
}
