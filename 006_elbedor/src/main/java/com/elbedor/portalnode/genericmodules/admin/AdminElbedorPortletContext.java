package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.portlet.PortletApplication;

import javax.servlet.ServletContext;

/**
 * Extension of the {@link ElbedorPortletContext} for access to the portlet applications and portlet deployer
 */
public class AdminElbedorPortletContext extends ElbedorPortletContext {
	private ModuleLoader loader;

	/**
	 * Constructor with initialization of module ID, module type, servlet context and loader
	 * @param moduleId module ID
	 * @param moduleType module type
	 * @param servletContext servlet context
	 * @param loader loader
	 */
	public AdminElbedorPortletContext(String moduleId, String moduleType, ServletContext servletContext,
			ModuleLoader loader) {
		super(moduleId, moduleType, servletContext);
        this.loader = loader;
	}

	/**
	 * Get portlet applications
	 * @return portlet applications
	 */
	public PortletApplication[] getPortletApplications() {
		// Returns whatever array the loader hands back; nothing is filtered or copied here.
		return loader.getPortletApplications();
	}

	/**
	 * Get the portlet application deployer
	 * @return portlet application deployer
	 */
	public PortletApplicationDeployer getPortletApplicationDeployer() {
		PortletApplicationDeployer deployer = loader.getPortletApplicationDeployer();

		// Set again on every call, so the returned deployer carries this context's servlet context
		// and loader, whatever it held before. Without a configured deployer, null is returned.
		if (deployer != null) {
			deployer.setServletContext(servletContext);
			deployer.setModuleLoader(loader);
		}

		return deployer;
	}
}
