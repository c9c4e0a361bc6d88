package com.elbedor.api.portalnode.imp;

import java.util.Map;

/**
 * Base class for imps, keeps the imp id given on initialization.
 */
public abstract class AbstractElbedorImp implements ElbedorImpInterface {

	/**
	 * id of the imp
	 */
	private String impId;

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.imp.ElbedorImpInterface#init(java.lang.String, java.util.Map)
	 */
	public void init(String impId, Map parameters) throws ImpException {
		this.impId = impId;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.imp.ElbedorImpInterface#getImpId()
	 */
	public String getImpId() {
		return impId;
	}
}
