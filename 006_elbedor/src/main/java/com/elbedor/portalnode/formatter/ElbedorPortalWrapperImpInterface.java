package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.portalnode.portal.PortalWrapper;

/**
 * Interface to be implemented by ElbedorImps that require the host PortalWrapper object.
 *
 */
public interface ElbedorPortalWrapperImpInterface extends ElbedorImpInterface {

	/**
	 * Set the PortalWrapper instance this ElbedorImp instance should use
	 * @param portalWrapper host PortalWrapper object
	 */
	public void setPortalWrapper(PortalWrapper portalWrapper);

}
