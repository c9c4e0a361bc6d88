/*
 * Stops a running portlet application at request parameter "contextPath" via the administrative
 * context's deployer, after the same three checks as the start action.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

/**
 * Action to stop a portlet application
 */
public class StopPortletappAction extends GenericPluggableAction {

	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// Returns false without a feedback message when contextPath is absent; the toString call
		// below relies on this check.
		if (!assertRequiredParametersSet(request, new String[] { "contextPath" })) {
			return false;
		}
		String contextPath = request.getParameter("contextPath").toString();
        
		ElbedorPortletContext context = getContext().getModule().getElbedorPortletContext();
		// Deployment control is limited to administrative portlet contexts; any other context gets
		// this feedback text and false.
		if (!(context instanceof AdminElbedorPortletContext)) {
			response.setFeedbackMessage("portlet is not priviledged to deploy portlet applications");
			return false;
		}
        
		AdminElbedorPortletContext adminContext = (AdminElbedorPortletContext) context;
		PortletApplicationDeployer deployer = adminContext.getPortletApplicationDeployer();
        
		// A null deployer means none is configured for the admin context, so there is nothing to
		// delegate to.
		if (deployer == null) {
			response.setFeedbackMessage("no portlet application deployer configured");
			return false;
		}
        
		try {
			// Returns the deployer's result directly; on DeploymentException the error is logged
			// with its cause and false is returned.
			return deployer.stopPortletApplication(contextPath);
		} catch (DeploymentException e) {
			logger.error("error while stopping portlet application", e);
			return false;
		}
	}

}
