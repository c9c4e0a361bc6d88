package com.elbedor.api.portalnode.imp;

import java.util.Map;

/**
 * Interface for imps: helper objects that the formatter section of the portal configuration declares and that
 * templates and portlets get by their id.
 */
public interface ElbedorImpInterface {

	/**
	 * Initialize the imp
	 * @param impId id of the imp as configured
	 * @param parameters configured parameters of the imp
	 * @throws ImpException when the imp cannot be initialized
	 */
	public void init(String impId, Map parameters) throws ImpException;

	/**
	 * Get the id of the imp
	 * @return imp id
	 */
	public String getImpId();
}
