package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.portalnode.module.ModuleLoader;

import javax.servlet.ServletContext;

/**
 * Deployer of portlet applications, named in the administration section of the portal configuration.
 */
public interface PortletApplicationDeployer {

	/**
	 * Set the servlet context of the portal
	 * @param servletContext servlet context
	 */
	public void setServletContext(ServletContext servletContext);

	/**
	 * Set the module loader of the portal
	 * @param moduleLoader module loader
	 */
	public void setModuleLoader(ModuleLoader moduleLoader);

	/**
	 * Undeploy a portlet application
	 * @param contextPath context path of the portlet application
	 * @throws DeploymentException when the application cannot be undeployed
	 */
	public void undeployPortletApplication(String contextPath) throws DeploymentException;

	/**
	 * Start a portlet application
	 * @param contextPath context path of the portlet application
	 * @return true when the application was started
	 * @throws DeploymentException when the application cannot be started
	 */
	public boolean startPortletApplication(String contextPath) throws DeploymentException;

	/**
	 * Stop a portlet application
	 * @param contextPath context path of the portlet application
	 * @return true when the application was stopped
	 * @throws DeploymentException when the application cannot be stopped
	 */
	public boolean stopPortletApplication(String contextPath) throws DeploymentException;
}
