package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * PortletAppRegistrationInvoker registers and unregisters 
 * portlet applications from the portal node.
 * This class is a listener on the whole webapp.
 */
public class PortletAppRegistrationInvoker
implements ServletContextListener {

	protected static NodeLogger logger=NodeLogger.getNodeLogger(PortletAppRegistrationInvoker.class);
	
	/**
     * Notification that the web application is ready to process requests
     * @param event Information about the ServletContext that was initialized
     */
	public void contextInitialized(ServletContextEvent event) {
		ServletContext context = event.getServletContext();
		// portlet applications other than the portal itself store the class
		// loader of their own context, so their classes are loaded from there
		String contextPath = ObjectTransformer.getString(context.getInitParameter("contextPath"), "");
    	// A missing init parameter becomes "", so no class loader is stored. The portal's own
    	// context is excluded as well.
    	if (!StringUtils.isEmpty(contextPath) && !"/Portal.Node".equals(contextPath)) {
    		context.setAttribute("ServletContextClassLoader", Thread.currentThread().getContextClassLoader());
    	}
    	// The attribute is set before registering, so it is already present when a listener
    	// handles the event.
    	PortletApplicationRegistration.register(context);
    }
    
    /**
     * Notification that the servlet context is about to be shut down
     * @param event Information about the ServletContext that was destroyed
     */
    public void contextDestroyed(ServletContextEvent event) {
		ServletContext context = event.getServletContext();

    	PortletApplicationRegistration.unregister(context);
    }
}
