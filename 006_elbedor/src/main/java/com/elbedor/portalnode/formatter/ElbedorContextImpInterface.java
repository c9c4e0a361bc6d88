package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ElbedorStatefulImpInterface;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

/**
 * The interface for any GCN context portlet implementations.
 * In contrast to the ElbedorStatefulImpInterface, which might
 * be used for object handlers, it holds additional methods
 * needed for the interaction with the GCN context.
 */
public interface ElbedorContextImpInterface extends ElbedorStatefulImpInterface {

	/**
	 * The only method added to ElbedorStatefulImpInterface; it passes in the context the
	 * implementation interacts with.
	 */
	public void setElbedorPortletContext(ElbedorPortletContext elbedorPortletContext);
}
