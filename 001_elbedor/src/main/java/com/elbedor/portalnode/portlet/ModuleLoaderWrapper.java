package com.elbedor.portalnode.portlet;

import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.applications.JAXBportletAppType;
import com.elbedor.portalnode.applications.Portal;
import com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl;
import com.elbedor.portalnode.genericmodules.admin.PortletApplicationDeployer;
import com.elbedor.portalnode.module.ModuleDescriptor;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.module.ParameterDescriptor;
import com.elbedor.portalnode.portal.PortalConfiguration;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.servlet.ServletContext;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * ModuleLoaderWrapper implements a com.elbedor.portalnode.module.ModuleLoader
 * that will forward to the portlet applications that can register at the
 * portal application.
 */
public class ModuleLoaderWrapper implements ModuleLoader,
		PortletAppRegistrationListener {

	/**
	 * Map of all portlet applications
	 */
	protected Map portletApplications;

	/**
	 * map of the portlet applications that are unregistered
	 */
	protected Map oldPortletApplications;
    
    /**
	 * portal application servlet context
	 */
	protected ServletContext portalServletContext;

    /**
     * portal configuration
     */
    protected Portal portalConfig;

    public final static String APPLICATIONS_CONFIG_NAME = "portletapplications.xml";
	
    public final static String APPLICATIONS_CONFIG = "WEB-INF/config/" + APPLICATIONS_CONFIG_NAME;
    
    /**
     * Logger for this wrapper
     */
    protected Logger logger;

    /**
     * portal wrapper instance
     */
    protected PortalWrapper portalWrapper;

	/**
	 * Create new module loader wrapper
	 */
	public ModuleLoaderWrapper(ServletContext context, PortalWrapper wrapper) {
        this.logger = NodeLogger.getLogger(this.getClass());

        this.portalWrapper = wrapper;

		// Both maps are keyed by context path and must exist before readConfiguration runs,
		// because it clears and fills portletApplications.
		portletApplications = new HashMap();
		oldPortletApplications = new HashMap();
        this.portalServletContext = context;
        // A failed read is only logged. The wrapper then has no applications and a null
        // portalConfig, so register, unregister and isPortletApplication do nothing.
        try {
            readConfiguration();
        } catch (JAXBException ex) {
            logger.error("error while reading portlet applications configuration", ex);
        }
	}

    /**
     * Read configuration file for portlet applications
     * @throws JAXBException
     */
    protected void readConfiguration() throws JAXBException {
    	// Clearing lets a repeated read replace the entries. oldPortletApplications is kept, so
    	// instances unregistered earlier can still be reused.
    	this.portletApplications.clear();
        JAXBContext jaxbContext = JAXBContext.newInstance(
                "com.elbedor.portalnode.applications");

        Unmarshaller unMarshaller = jaxbContext.createUnmarshaller();
        unMarshaller.setValidating(true);
        Object object = null;
        
        // The file in the configuration path wins over the servlet context resource.
        // persistConfiguration always writes to the configuration path, so after the first write
        // that file is the one read.
        File config = new File(PortalConfiguration.getConfigurationPath(), APPLICATIONS_CONFIG_NAME);
        
        if (!config.canRead()) {
            if (logger.isInfoEnabled()) {
                logger.info("Can't find " + APPLICATIONS_CONFIG_NAME + " config file in default configuration path. looking for it in the old location:" + APPLICATIONS_CONFIG);
            }
        	InputStream configStream = this.portalServletContext.getResourceAsStream(APPLICATIONS_CONFIG);
        	
        	// If neither source exists, object stays null. No applications are loaded and the
        	// listener is not added, so registration events stay queued.
        	if (configStream == null) {
        		logger.fatal("Can't find " + APPLICATIONS_CONFIG_NAME + " config file in default configuration path nor in " + APPLICATIONS_CONFIG + " of servlet context.");
        	} else {
        		try {
        			object = unMarshaller.unmarshal(configStream);
        		} finally {
        			try {
        				configStream.close();
        			} catch (IOException ex) {
        				logger.warn("error while closing " + APPLICATIONS_CONFIG, ex);
        			}
        		}
        	}
        } else {
        	object = unMarshaller.unmarshal(config);
        }

        // This check also covers a null object.
        if (object instanceof Portal) {
        	this.portalConfig = (Portal) object;
            JAXBportletAppType[] portletApps =
                this.portalConfig.getPortletApp();

            // Each application is caught separately, so one that fails is skipped and the rest
            // still load. All entries must be in the map before addListener below: adding the
            // first listener replays queued events at once, and handleEvent only matches
            // applications already in the map.
            for (int i=0; i < portletApps.length; i++) {
                try {
                    // initialize portlet application
                    PortletApplication portletApplication = new PortletApplication(this.portalServletContext, portletApps[i].getContext(), portalWrapper);
                    this.portletApplications.put(portletApps[i].getContext(), portletApplication);
                    if (logger.isInfoEnabled())
                        logger.info("portlet application '" + portletApps[i].getContext() + "' ("
                                    + (portletApplication.isRunning() ? "running" : "not running")
                                    + ") added to list");
                } catch (Exception ex) {
                    logger.error("error while initializing portletapplication '" + portletApps[i].getContext() + "'", ex);
                }
            }

            // now, register the module loader as listener at the registration process
            PortletApplicationRegistration.addListener(this);
            if (logger.isInfoEnabled())
                logger.info("initialized portlet application registration");
        }
    }

	/**
	 * Initialize the portlet applications
	 * @param context portal context
	 */
	public void init(PortalContext context) {
		for (Iterator iter = this.portletApplications.values().iterator(); iter.hasNext();) {
			PortletApplication portletApp = (PortletApplication) iter.next();

			portletApp.init(context);
		}
	}

    /**
     * Get instance of portlet with given type and id
     * 
     * @param type
     *            fullname (PortletApplication-ShortName) of portlet
     * @param id
     *            portlet id
     * @param portletContext
     *            portlet context of the calling portlet
     * 
     * @throws ClassNotFoundException
     *             if the portlet class wasn't found
     * @throws InstantiationException
     *             if the portlet object could not be instantiated
     * @throws IllegalAccessException
     *             if access is denied for portlet class
     */
    public ElbedorPortlet getInstanceOf(String type, String id, PortletContext portletContext) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    	// Returns null when the name's application prefix matches no registered context path.
    	PortletApplication portletApplication = getPortletApplication(type);
        
        if (portletApplication == null)
        	return null;
        
        return portletApplication.getInstanceOf(PortletApplication.getShortName(type), id, portletContext);
	}

	/**
	 * Get the parameter descriptor for the given parameter in the given module
	 *
     * @param moduleName
     *            moduleName fullname (PortletApplication-ShortName) of the
     *            portlet
	 * @param ParameterName
	 *            Name of the parameter
	 * @return parameter descriptor or null is not found
	 */
	public ParameterDescriptor getDescriptor(String moduleName, String ParameterName) {
		PortletApplication portletApplication = getPortletApplication(moduleName);
        
        if (portletApplication == null)
        	return null;
        
        return portletApplication.getDescriptor(PortletApplication.getShortName(moduleName), ParameterName);
	}

	/**
	 * Get the ModuleDescriptor
	 * 
	 * @param moduleName
	 *            fullname (PortletApplication-ShortName) of portlet
	 * @return module descriptor or null if not found
	 */
	public ModuleDescriptor getModuleDescriptor(String moduleName) {
		PortletApplication portletApplication = getPortletApplication(moduleName);
        
        if (portletApplication == null)
        	return null;
        
        return portletApplication.getModuleDescriptor(PortletApplication.getShortName(moduleName));
	}
	
    /**
	 * Create an instance of the plugin with given pluginType
     * @param pluginType plugin fullname (<PortletApplication>-<ShortName>)
     * @return instance
     */
	public ElbedorPlugin createPlugin(String pluginType) {
        PortletApplication portletApplication = getPortletApplication(pluginType);

        if (portletApplication == null)
            return null;

        ElbedorPlugin plugin = portletApplication.createPlugin(PortletApplication.getShortName(pluginType));

        // If the owning application has no plugin with this short name, the same short name is
        // tried in the "Portal.Node" application, unless that is the one just asked.
        if (plugin == null) {
        	// check portal node application
        	if (!"Portal.Node".equals(portletApplication.getShortName())) {
                portletApplication = getPortletApplication("Portal.Node");

                if (portletApplication != null) {
                	plugin = portletApplication.createPlugin(PortletApplication.getShortName(pluginType));
                }
            }
        }

        return plugin;
    }

    /**
     * Get the portlet configuration for the given portlet
     *
     * @param name
	 *            name of the portlet
     * @return portlet configuration or null if not found
     */
    public PortletConfiguration getPortletConfiguration(String name) {
		PortletApplication portletApplication = getPortletApplication(name);
        
        if (portletApplication == null)
        	return null;
        
        return portletApplication.getPortletConfiguration(PortletApplication.getShortName(name));
	}

    /**
     * Get the servlet context for the portlet application with given name
     *
     * @param portletName
     *            name of the portlet, that must belong to the portlet
     *            application
     * @return portlet context or null if the portletapplication cannot be found
     */
    public ServletContext getPortletServletContext(String portletName) {
        PortletApplication portletApplication = getPortletApplication(portletName);
        
        if (portletApplication == null)
        	return null;
        
        return portletApplication.getServletContext();
    }
    
    /**
     * Lookup key is the application prefix of the given name. It must equal the context path used
     * as map key, otherwise null is returned.
     */
    public PortletApplication getPortletApplication(String portletName) {
    	return (PortletApplication) this.portletApplications.get(PortletApplication.getApplicationPrefix(portletName));
    }
    
    public PortletApplication[] getPortletApplications() {
        // Returns a snapshot; later registrations do not change the returned array.
        return (PortletApplication[]) this.portletApplications.values().toArray(new PortletApplication[this.portletApplications.values().size()]);
    }	
    
    /**
     * Register given new portlet application
     * @param contextPath context path of the application
     */
    public void registerNewPortletApplication(String contextPath) {
        // Nothing is registered while no configuration was read.
        if (this.portalConfig != null) {
            JAXBportletAppType[] portletApps = this.portalConfig.getPortletApp();
            // A context path already in the configuration is left unchanged, including its map
            // entry.
            for (int i = 0; i < portletApps.length; i++) {
                if (contextPath.equals(portletApps[i].getContext())) {
                    // exit method, application already exists
                    return;
                }    
            }

            // Grows the array by one and appends the new entry last, e.g. 3 entries become 4 with
            // the new one at index 3.
            JAXBportletAppType[] newPortletApps = new JAXBportletAppType[portletApps.length + 1];
            System.arraycopy(portletApps, 0, newPortletApps, 0, portletApps.length);
            JAXBportletAppType newPortletApp = new JAXBportletAppTypeImpl();
            newPortletApp.setContext(contextPath);
            newPortletApps[newPortletApps.length - 1] = newPortletApp;
            this.portalConfig.setPortletApp(newPortletApps);
            try {
                PortletApplication newPortletApplication = null;
                // An instance unregistered before is reinitialized and reused instead of creating
                // a second instance for the same context path.
                if (oldPortletApplications.containsKey(contextPath)) { 
                    // This application already has been deployed before
                    newPortletApplication = (PortletApplication)oldPortletApplications.get(contextPath);
                    newPortletApplication.initialize();
                } else {
                    newPortletApplication = new PortletApplication(this.portalServletContext, contextPath, portalWrapper);
                }
                portletApplications.put(contextPath, newPortletApplication);
                // The in-memory configuration and map are updated before writing. If the write
                // fails the error is only logged and memory stays updated.
                persistConfiguration();
            } catch (Exception ex) {
                if (!portletApplications.containsKey(contextPath)) {
                    this.portalConfig.setPortletApp(portletApps);
                }
                logger.error("Error while reconfiguring portlet applications", ex);
            }
        }
    }

    /**
     * Unregister given portlet application
     * @param contextPath application context
     */
    public void unregisterPortletApplication(String contextPath) {
        // Only paths present in the map are handled. If the map has the path but the configuration
        // array does not, neither is changed.
        if (this.portalConfig != null && portletApplications.containsKey(contextPath)) {
            JAXBportletAppType[] portletApps = this.portalConfig.getPortletApp();
            boolean unregistered = false;
            Collection newPortletApps = new Vector(portletApps.length);
            for (int i = 0; i < portletApps.length; i++) {
                if (!contextPath.equals(portletApps[i].getContext())) {
                    newPortletApps.add(portletApps[i]);
                } else {
                    unregistered = true;
                    PortletApplication toUnregister = (PortletApplication)portletApplications.get(contextPath);
                    // The instance is marked not running and moved to oldPortletApplications, so
                    // registerNewPortletApplication can reuse it later.
                    toUnregister.setRunning(false);
                    portletApplications.remove(contextPath);
                    oldPortletApplications.put(contextPath, toUnregister);
                }
            }
            if (unregistered) {
                this.portalConfig.setPortletApp((JAXBportletAppType[]) newPortletApps.toArray(new JAXBportletAppType[newPortletApps.size()]));
                try {
                    persistConfiguration();
                } catch (Exception ex) {
                    logger.error("Error while reconfiguring portlet applications");
                }
            }
        }
    }

    /**
     * Check if the given context path belongs to an registered portlet application
     * @param contextPath application context
     * @return true for registered portlet application, false if not
     */
    public boolean isPortletApplication(String contextPath) {
        // Checks the configuration array, not the map. A null path or missing configuration gives
        // false.
        boolean foundPortletApplication = false;
        
        if (this.portalConfig != null && contextPath != null) {
            JAXBportletAppType[] portletApps = this.portalConfig.getPortletApp();
            
            for (int i = 0; i < portletApps.length && !foundPortletApplication; i++) {
                if (contextPath.equals(portletApps[i].getContext())) {
                    foundPortletApplication = true;
                }
            }
        }
        return foundPortletApplication;
    }

    /**
     * Write configuration
     *
     * @throws JAXBException
     * @throws IOException
     */
    protected void persistConfiguration() throws JAXBException, IOException {
        JAXBContext jaxbContext = JAXBContext.newInstance(
                "com.elbedor.portalnode.applications");
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Overwrites the whole file in the configuration path with the current configuration.
        FileOutputStream out = new FileOutputStream(new File(PortalConfiguration.getConfigurationPath(), APPLICATIONS_CONFIG_NAME));
        try {
            marshaller.marshal(portalConfig, out);
        } finally {
            out.close();
        }
    }

    /**
     * handle the given event
     * @param event
     */
    public void handleEvent(PortletApplicationEvent event) {
        if (this.logger.isInfoEnabled())
            this.logger.info("received portletapplicationevent '" + event + "'");
        
        Iterator iter = this.portletApplications.values().iterator();

        while (iter.hasNext()) {
            PortletApplication portletApplication = (PortletApplication) iter.next();
            
            // check context path
            String contextPath = event.getServletContext().getInitParameter("contextPath");

            if (!portletApplication.getContextPath().equals(contextPath)) {
                continue;
            }
            
            // Registration initializes the application with the sender's servlet context; failures
            // are only logged. Unregistration only marks it not running; it stays in the map.
            if (event.isRegistration()) {
                if (this.logger.isInfoEnabled())
                    this.logger.info("portletapplication '" + portletApplication.contextPath + "' is registering");
                try {
					portletApplication.initialize(event.getServletContext());
				} catch (Exception e) {
                    this.logger.error("error while initializing portletapplication '" + portletApplication.contextPath + "'", e);
                }
            } else if (event.isUnregistration()) {
                if (this.logger.isInfoEnabled())
                    this.logger.info("portletapplication '" + portletApplication.contextPath + "' is unregistering");
                portletApplication.setRunning(false);
            }
            // At most one application handles each event.
            break;
        }
    }

    /**
     * return the portlet application deployer
     */
    public PortletApplicationDeployer getPortletApplicationDeployer() {
        return this.portalWrapper.getDeployer();
    }

    /**
     * get the portlet config for the given portlet and portlet id
     * @param portletId portlet id
     * @param portletName portlet name
     * @param portletContext context
     * @return portletconfig
     */
    public PortletConfig getPortletConfig(String portletId, String portletName, javax.portlet.PortletContext portletContext) {
        PortletApplication portletApplication = getPortletApplication(portletName);
        
        if (portletApplication != null) {
            return portletApplication.getPortletConfig(portletId, PortletApplication.getShortName(portletName), portletContext);
        }
        return null;
    }

    /**
     * Get all start parameters defines in web.xml of the specified portlet, and all start parameters defined in web.xml of the portlet application
     * @param portletName portlet name
     * @return map of start parameters
     */
    public Map getStartParameters(String portletName) {
        PortletApplication portletApplication = getPortletApplication(portletName);
        
        if (portletApplication != null) {
            return portletApplication.getStartParameters(PortletApplication.getShortName(portletName));
        }
        // Unknown portlets get an empty, immutable map, never null.
        return Collections.EMPTY_MAP;
    }
}
