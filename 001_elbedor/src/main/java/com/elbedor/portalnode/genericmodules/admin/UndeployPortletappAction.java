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
 * This pluggable action undeploys portlet applications from the Portal.Node container
 * 
 * @see GenericPluggableAction
 * 
 * @portal.node.parameter context The context path of the portlet web application.
 */
public class UndeployPortletappAction extends GenericPluggableAction {
	/**
	 * Create a new instance of the pluggable action
	 */
	public UndeployPortletappAction() {
		super();
	}

	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) 
			throws PluggableActionException {
		
		ElbedorPortletContext context=getContext().getModule().getElbedorPortletContext();
		
		// Only a portlet whose context is an AdminElbedorPortletContext can reach the deployer.
		// Any other portlet gets a feedback message and false.
		if(!(context instanceof AdminElbedorPortletContext)) {
			response.setFeedbackMessage("portlet is not priviledged to deploy portlet applications");
			return false;
		}
		AdminElbedorPortletContext adminContext=(AdminElbedorPortletContext) context;
		
		if(!request.isParameterSet("context")) {
			logger.error("no context given to deploy");
			response.setFeedbackMessage("no context given to deploy");
			return false;
		}
		
		Object contextPathObject=request.getParameter("context");
		
		Collection contextPaths;
		
		// The parameter holds either one value or a collection. Each element's toString() is used
		// as a context path.
		if(contextPathObject instanceof Collection) {
			contextPaths=(Collection) contextPathObject;
		} else {
			contextPaths=new Vector();
			contextPaths.add(contextPathObject);
		}
		
		PortletApplicationDeployer deployer=adminContext.getPortletApplicationDeployer();
		Iterator iter = contextPaths.iterator();
		while(iter.hasNext()) {
			String element = iter.next().toString();
			
			try {
				deployer.undeployPortletApplication(element);
			} catch (DeploymentException ex) {
				logger.error("error while undeploying webapplication from context path '"+element+"'",ex);
				// Processing stops at the first failure. Earlier paths remain undeployed, later
				// ones are not attempted, and no feedback message is set.
				return false;
			}
		}
		return true;
	}
}
