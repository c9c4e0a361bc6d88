package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ElbedorStatefulImpInterface;
import com.elbedor.portalnode.portal.Portal;

/**
 * Additional interface for the ElbedorImp's that should be wrapped when
 * exporting variables into velocity.
 */
public interface ElbedorPortalImpInterface extends ElbedorStatefulImpInterface {

	/**
	 * Called when the imp shall be inited with the portal object
	 * @param portal portal object the imp belongs to
	 */
	public void setPortal(Portal portal);

}
