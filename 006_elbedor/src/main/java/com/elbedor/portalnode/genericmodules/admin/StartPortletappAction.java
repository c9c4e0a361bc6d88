/*
 * Starts an already deployed portlet application, named by request parameter "contextPath",
 * through the deployer of an administrative portlet context, and returns the deployer's verdict.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

/**
 * Action to start a portlet application
 */
public class StartPortletappAction extends GenericPluggableAction {

	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// A missing contextPath stops the action with false; this class sets no feedback message
		// for that case.
		if (!assertRequiredParametersSet(request, new String[] { "contextPath" })) {
			return false;
		}
		String contextPath = request.getParameter("contextPath").toString();
        
		ElbedorPortletContext context = getContext().getModule().getElbedorPortletContext();
		// Only an AdminElbedorPortletContext supplies a PortletApplicationDeployer, so any other
		// context is refused before a deployer is looked up.
		if (!(context instanceof AdminElbedorPortletContext)) {
			response.setFeedbackMessage("portlet is not priviledged to deploy portlet applications");
			return false;
		}
        
		AdminElbedorPortletContext adminContext = (AdminElbedorPortletContext) context;
		PortletApplicationDeployer deployer = adminContext.getPortletApplicationDeployer();
        
		if (deployer == null) {
			response.setFeedbackMessage("no portlet application deployer configured");
			return false;
		}
        
		try {
			// The deployer's boolean becomes the action result; a DeploymentException is only
			// logged, leaving the response without a feedback message.
			return deployer.startPortletApplication(contextPath);
		} catch (DeploymentException e) {
			logger.error(e);
			return false;
		}
	}

}
