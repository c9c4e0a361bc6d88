/*
 * Links web application start and stop to the static registration queue. On start it may store the
 * thread's context class loader as a context attribute, then fires a registration event. On stop
 * it fires an unregistration event.
 */
package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Servlet context listener that registers and unregisters the portlet application
 */
public class PortletAppRegistrationInvoker implements ServletContextListener {
	/**
	 * Logger
	 */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(PortletAppRegistrationInvoker.class);

	/**
	 * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
	 */
	public void contextInitialized(ServletContextEvent event) {
		ServletContext context = event.getServletContext();
		// A missing init parameter becomes "", which skips the class loader step.
		String contextPath = ObjectTransformer.getString(context.getInitParameter("contextPath"), "");

		// The loader is stored only for a non-empty path other than "/Portal.Node", and before
		// registering, so a listener handling the event already sees the attribute.
		if (!StringUtils.isEmpty(contextPath) && !"/Portal.Node".equals(contextPath)) {
			// add the current thread context class loader to the servlet context
			context.setAttribute("ServletContextClassLoader", Thread.currentThread().getContextClassLoader());
		}

		// With no listener added yet, the event is queued and replayed to the first listener.
		PortletApplicationRegistration.register(context);
	}

	/**
	 * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
	 */
	public void contextDestroyed(ServletContextEvent event) {
		PortletApplicationRegistration.unregister(event.getServletContext());
	}

}
