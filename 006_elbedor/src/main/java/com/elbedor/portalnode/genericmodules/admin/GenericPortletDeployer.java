package com.elbedor.portalnode.genericmodules.admin;

import javax.servlet.ServletContext;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.module.ModuleLoader;

/**
 * Base of the portlet application deployers: holds the portal's servlet context and the module loader that
 * registers and unregisters the portlet applications a deployer (un)deploys.
 */
public abstract class GenericPortletDeployer implements PortletApplicationDeployer {

	/**
	 * logger
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * the portal's servlet context
	 */
	protected ServletContext servletContext;

	/**
	 * the module loader of the portal
	 */
	protected ModuleLoader moduleLoader;

	/**
	 * @see PortletApplicationDeployer#setServletContext(ServletContext)
	 */
	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	/**
	 * @see PortletApplicationDeployer#setModuleLoader(ModuleLoader)
	 */
	public void setModuleLoader(ModuleLoader moduleLoader) {
		this.moduleLoader = moduleLoader;
	}
}
