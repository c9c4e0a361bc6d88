package com.elbedor.portalnode.module;

import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.portalnode.genericmodules.admin.PortletApplicationDeployer;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletConfiguration;

import java.util.Map;

import javax.portlet.PortalContext;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.servlet.ServletContext;

/**
 * Loads the modules with their resources and manages the module creation.
 */
public interface ModuleLoader {
	
	/**
	 * Shared zero-length array that implementations can return instead of null when no portlet
	 * applications are configured. As an interface field it is implicitly public, static and
	 * final, and with length zero it has no elements to change, so one instance serves every
	 * caller.
	 */
	public static PortletApplication[] EMPTY_APPLIST = new PortletApplication[0];
	
	/**
	 * initializes the instance of the ModuleLoader that implements this interface with a given
	 * PortalContext
	 */
	public void init(PortalContext portalContext);
	
	/**
	 * receive a new instance of an ElbedorPortlet. The underlying classloader will load
	 * the class if neccessary and return a new instance of it.
	 * @param moduleId the id of the portlet
	 * @param resourceId the resourceId for the new instance
	 * @param portletContext the PortletContext for the new instance
	 * @return a new instance of ElbedorPortlet for the requested 
	 * @throws ClassNotFoundException if the portlet with the requested moduleId could not be found
	 * @throws InstantiationException if the instance could not be created
	 * @throws IllegalAccessException if the class is not accessible
	 */
	public ElbedorPortlet getInstanceOf (String moduleId, String resourceId, PortletContext portletContext) throws ClassNotFoundException, InstantiationException, IllegalAccessException;

	/**
	 * Get Parameter Descriptor for Module with moduleId and Parameter with Key
	 * @param moduleId Id of the module
	 * @param key Name of the Parameter we need
	 * @return ParameterDescriptor-Object
	 */
	public ParameterDescriptor getDescriptor(String moduleId, String key);
	
	/**
	 * get Module Descriptor for module moduleId
	 * @param moduleId Id of desired module
	 * @return ModuleDescriptor-Object
	 */
	public ModuleDescriptor getModuleDescriptor(String moduleId);

	/**
	 * create a elbedor plugin instance
	 * @param pluginId plugin ID
	 * @return a plugin instance or <code>null</code> if the plugin was not found
	 */
	public ElbedorPlugin createPlugin(String pluginId);

	/**
	 * get the PortletConfiguration
	 * @param portletId a Unique id which identifies the Configuration
	 * @return the PortletConfiguration or NULL if id is unknown  
	 */
	public PortletConfiguration getPortletConfiguration(String portletId);
	
	/**
	 * Get the servletContext to a PortletApplication
	 * @param applicationId
	 * @return ServletContext or null if there is no application
	 */
	public ServletContext getPortletServletContext(String applicationId);
	
	/**
	 * Get the list of configured PortletApplications
	 * @return configured PortletApplications
	 */
	public PortletApplication[] getPortletApplications();
	
	/**
	 * Try to register a new PortletApplication from the given portletapplication.xml
	 * @param portletApplicationXMLPath
	 */
	public void registerNewPortletApplication(String portletApplicationXMLPath);
	
	/**
	 * Unregisters an existing application
	 * @param appHash
	 */
	public void unregisterPortletApplication(String appHash);
	
	/**
	 * Checks if the given hashvalue corresponds with an installed porletapplication.
	 * @param appHash
	 * @return true if the application is installed
	 */
	public boolean isPortletApplication(String appHash);
	
	/**
	 * Returns the PortletApplicationDeployer-Instance
	 * @return the PortletApplicationDeployer
	 */
	public PortletApplicationDeployer getPortletApplicationDeployer();
	
	/**
	 * Returns a PortletConfig instance for this portletId and portletinstance with the
	 * corresponding ResourceBundle.
	 * @param portletId
	 * @param portletInstance
	 * @param servletContext
	 * @return the PortletConfig
	 */
	public PortletConfig getPortletConfig(String portletId, String portletInstance, PortletContext servletContext);

	/**
	 * Get the configuration for a portlet application
	 * @param appHash hashvalue of the portletapplication
	 * @return {@link PortletApplication} with the configuration for the requested application App
	 */
	public PortletApplication getPortletApplication(String appHash);
	
	/**
	 * Get the startparameters for a portlet, specified within the web.xml deployment descriptor
	 * @param appHash hashvalue of the portletapplication
	 * @return Map with maps parameter names to their values
	 */
	public Map getStartParameters(String appHash);
}
