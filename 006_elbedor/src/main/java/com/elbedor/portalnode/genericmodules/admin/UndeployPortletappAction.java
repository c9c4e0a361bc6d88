/*
 * Undoes the deployment of one or more portlet applications named by the request's "context"
 * parameter, using the deployer from an administrative portlet context. It checks the module's
 * context type first, then the parameter, then turns a single value into a one-element collection
 * so that one loop handles both forms. It returns true only when every path was undeployed.
 */
package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This pluggable action undeploys a portlet application
 * by given context path. The pluggable action needs
 * administrator priviledges to do this. 
 */
public class UndeployPortletappAction extends GenericPluggableAction {

	/**
	 * Undeploys the portlet applications at the given context paths from the portlet container
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		ElbedorPortletContext context = getContext().getModule().getElbedorPortletContext();

		// Only an AdminElbedorPortletContext exposes the deployer, so any other context ends the
		// action with false before the request is read.
		if (!(context instanceof AdminElbedorPortletContext)) {
			response.setFeedbackMessage("portlet is not priviledged to deploy portlet applications");
			return false;
		}

		AdminElbedorPortletContext adminContext = (AdminElbedorPortletContext) context;

		if (!request.isParameterSet("context")) {
			logger.error("no context given to deploy");
			response.setFeedbackMessage("no context given to deploy");
			return false;
		}

		Object contextPathObject = request.getParameter("context");
			
		Collection contextPaths;
		if (contextPathObject instanceof Collection) {
			contextPaths = (Collection) contextPathObject;
		} else {
			// A single value such as "/shop" becomes a one-element Vector, while a Collection is
			// used as given.
			contextPaths = new Vector();
			contextPaths.add(contextPathObject);
		}

		PortletApplicationDeployer deployer = adminContext.getPortletApplicationDeployer();

		for (Iterator iter = contextPaths.iterator(); iter.hasNext();) {
			String element = iter.next().toString();
			
			try {
				deployer.undeployPortletApplication(element);
			} catch (DeploymentException ex) {
				logger.error("error while undeploying webapplication from context path '" + element + "'", ex);
				// Returning here stops at the first failure, so later paths are not attempted and
				// earlier ones stay undeployed.
				return false;
			}
		}

		return true;
	}
}
