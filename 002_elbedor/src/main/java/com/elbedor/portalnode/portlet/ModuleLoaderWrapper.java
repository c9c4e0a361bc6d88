/*
 * Reads the portlet application list from a JAXB-bound XML configuration, builds a
 * PortletApplication for each configured context path, and resolves portlet, plugin and parameter
 * lookups by handing a name's prefix to the matching application and its short name to that
 * application. The constructor reads the configuration, and init(PortalContext) is then expected
 * to start every loaded application. Registration and unregistration update the in-memory map and
 * the parsed Portal object together, then write the configuration file back. Once the
 * configuration parses, the instance listens for registration events and initializes or stops the
 * application whose context path matches.
 */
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
 * ModuleLoader implementation.
 */
public class ModuleLoaderWrapper implements ModuleLoader, PortletAppRegistrationListener {

	/**
	 * Context path to PortletApplication for the applications currently configured; lookups reach
	 * it through PortletApplication.getApplicationPrefix, so the prefix of a name must equal a
	 * configured context value.
	 */
	protected Map portletApplications;
	/**
	 * Applications removed by unregisterPortletApplication, keyed by context path, so registering
	 * the same path again reinitializes the existing object instead of constructing a new one.
	 */
	protected Map oldPortletApplications;
	protected ServletContext portalServletContext;
    /**
     * Parsed JAXB root; stays null when reading failed or no file was found, and then
     * registration, unregistration and isPortletApplication have no effect or return false.
     */
    protected Portal portalConfig;

	public static final String APPLICATIONS_CONFIG_NAME = "portletapplications.xml";
	public static final String APPLICATIONS_CONFIG = "WEB-INF/config/" + APPLICATIONS_CONFIG_NAME;
	protected PortalWrapper portalWrapper;
	protected Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * JAXB errors while reading are logged rather than thrown, so construction always succeeds,
	 * possibly with an empty map and a null portalConfig.
	 */
	public ModuleLoaderWrapper(ServletContext context, PortalWrapper portalWrapper) {
		this.portalWrapper = portalWrapper;
		portletApplications = new HashMap();
		oldPortletApplications = new HashMap();
		portalServletContext = context;

		try {
			readConfiguration();
		} catch (JAXBException ex) {
			logger.error("error while reading portlet applications configuration", ex);
		}
	}

	/**
	 * Read the portal configuration.
	 */
	protected void readConfiguration() throws JAXBException {
		// Clearing first makes a repeated read replace the map instead of merging with entries
		// from an earlier read.
		portletApplications.clear();
		JAXBContext jaxbContext = JAXBContext.newInstance("com.elbedor.portalnode.applications");
		Unmarshaller unMarshaller = jaxbContext.createUnmarshaller();

		unMarshaller.setValidating(true);

        Object object = null;
		// The file in the configuration path takes precedence; the servlet context resource is
		// only a fallback when that file cannot be read.
		File config = new File(PortalConfiguration.getConfigurationPath(), APPLICATIONS_CONFIG_NAME);

        if (!config.canRead()) {
            if (logger.isInfoEnabled()) {
                logger.info(
                    "Can't find " + APPLICATIONS_CONFIG_NAME + " config file in default configuration path. looking for it in the old location:"
                        + APPLICATIONS_CONFIG);
            }
            InputStream configStream = portalServletContext.getResourceAsStream(APPLICATIONS_CONFIG);
            // With neither source available, object stays null, the instanceof check below fails,
            // portalConfig stays null and no listener is registered.
            if (configStream == null) {
                logger.fatal(
                    "Can't find " + APPLICATIONS_CONFIG_NAME + " config file in default configuration path nor in " + APPLICATIONS_CONFIG
                        + " of servlet context.");
            } else {
                try {
                    object = unMarshaller.unmarshal(configStream);
                } finally {
                    try {
                        // Closing happens in finally and a close failure is only logged, so it
                        // cannot replace an unmarshalling exception or result.
                        configStream.close();
                    } catch (IOException ex) {
                        logger.warn("error while closing " + APPLICATIONS_CONFIG, ex);
                    }
                }
            }
        } else {
            object = unMarshaller.unmarshal(config);
        }

        // A root of any other type is ignored, leaving portalConfig unchanged and the map empty.
        if (object instanceof Portal) {
            portalConfig = (Portal) object;

            JAXBportletAppType[] portletApps = portalConfig.getPortletApp();

			for (int i = 0; i < portletApps.length; i++) {
				// Each application is built in its own try, so one failing context is logged and
				// skipped while the rest still load.
				try {
					PortletApplication portletApplication = new PortletApplication(portalServletContext, portletApps[i].getContext(), portalWrapper);

					portletApplications.put(portletApps[i].getContext(), portletApplication);

					if (logger.isInfoEnabled()) {
						logger.info("portlet application '" + portletApps[i].getContext() + "' (" + (portletApplication.isRunning() ? "running" : "not running") + ") added to list");
					}
				} catch (Exception ex) {
					logger.error("error while initializing portletapplication '" + portletApps[i].getContext() + "'", ex);
				}
			}
			
			// now we have to register for new portletapplications
			PortletApplicationRegistration.addListener(this);
			if (logger.isInfoEnabled()) {
				logger.info("initialized portlet application registration");
			}
		}
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#init(PortalContext)
	 */
	public void init(PortalContext context) {
		// Initialization follows HashMap iteration order, so no order between applications is
		// guaranteed.
		Iterator iter = portletApplications.values().iterator();

		while (iter.hasNext()) {
			PortletApplication portletApp = (PortletApplication) iter.next();

			portletApp.init(context);
		}
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getInstanceOf(String, String, PortletContext)
	 */
	public ElbedorPortlet getInstanceOf(String type, String id, PortletContext portletContext)
		throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		// Returns null when no configured application matches the type's prefix; otherwise the
		// application receives only the short name.
		PortletApplication portletApplication = getPortletApplication(type);

		if (portletApplication == null) {
			return null;
		}

		return portletApplication.getInstanceOf(PortletApplication.getShortName(type), id, portletContext);
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getDescriptor(String, String)
	 */
	public ParameterDescriptor getDescriptor(String type, String ParameterName) {
		PortletApplication portletApplication = getPortletApplication(type);

		if (portletApplication == null) {
			return null;
		}

		return portletApplication.getDescriptor(PortletApplication.getShortName(type), ParameterName);
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getModuleDescriptor(String)
	 */
	public ModuleDescriptor getModuleDescriptor(String type) {
		PortletApplication portletApplication = getPortletApplication(type);

		if (portletApplication == null) {
			return null;
		}

		return portletApplication.getModuleDescriptor(PortletApplication.getShortName(type));
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#createPlugin(String)
	 */
	public ElbedorPlugin createPlugin(String pluginType) {
		PortletApplication portletApplication = getPortletApplication(pluginType);

		if (portletApplication == null) {
			return null;
		} else {
			ElbedorPlugin plugin = portletApplication.createPlugin(PortletApplication.getShortName(pluginType));

			// When the matched application yields no plugin and its short name is not
			// "Portal.Node", the same short name is tried once more in the application found for
			// "Portal.Node"; a second miss still returns null.
			if (plugin == null && !"Portal.Node".equals(portletApplication.getShortName())) {
				portletApplication = getPortletApplication("Portal.Node");
				if (portletApplication != null) {
					plugin = portletApplication.createPlugin(PortletApplication.getShortName(pluginType));
				}
			}
			return plugin;
		}
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getPortletConfiguration(String)
	 */
	public PortletConfiguration getPortletConfiguration(String name) {
		PortletApplication portletApplication = getPortletApplication(name);

		if (portletApplication == null) {
			return null;
		}

		return portletApplication.getPortletConfiguration(PortletApplication.getShortName(name));
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getPortletServletContext(String)
	 */
	public ServletContext getPortletServletContext(String portletName) {
		PortletApplication portletApplication = getPortletApplication(portletName);

		if (portletApplication == null) {
			return null;
		}

		return portletApplication.getServletContext();
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getPortletApplication(String)
	 */
	public PortletApplication getPortletApplication(String portletName) {
		// Names sharing the same prefix resolve to the same application; an unknown prefix gives
		// null.
		return (PortletApplication) portletApplications.get(PortletApplication.getApplicationPrefix(portletName));
	}

	/**
	 * Get all currently configured portlet applications
	 * @return portlet applications
	 */
	public PortletApplication[] getPortletApplications() {
		// Returns a new array snapshot; its order follows the HashMap and is unspecified.
		return (PortletApplication[]) portletApplications.values().toArray(new PortletApplication[portletApplications.values().size()]);
	}

	 /**
	  * Register a new portletapplication
	  */
	 public void registerNewPortletApplication(String contextPath) {
		// Without a parsed configuration the request is ignored and nothing is persisted.
		if (portalConfig != null) {
			JAXBportletAppType[] portletApps = portalConfig.getPortletApp();
	
			// A context path already in the configuration is a duplicate and returns without any
			// change.
			for (int i = 0; i < portletApps.length; i++) {
				if (contextPath.equals(portletApps[i].getContext())) {
					return;
				}
			}
			// The array grows by one with the new entry last; for example three configured entries
			// become four, with the new path at index 3.
			JAXBportletAppType[] newPortletApps = new JAXBportletAppType[portletApps.length + 1];
			
			System.arraycopy(portletApps, 0, newPortletApps, 0, portletApps.length);
			
			JAXBportletAppType newPortletApp = new JAXBportletAppTypeImpl();
			
			newPortletApp.setContext(contextPath);
			newPortletApps[newPortletApps.length - 1] = newPortletApp;
			portalConfig.setPortletApp(newPortletApps);
			
			try {
				PortletApplication newPortletApplication = null;
				
				// A previously unregistered application is reinitialized rather than rebuilt,
				// keeping its earlier state object.
				if (oldPortletApplications.containsKey(contextPath)) {
					newPortletApplication = (PortletApplication) oldPortletApplications.get(contextPath);
					newPortletApplication.initialize();
				} else {
					newPortletApplication = new PortletApplication(portalServletContext, contextPath, portalWrapper);
				}
				portletApplications.put(contextPath, newPortletApplication);
				persistConfiguration();
			} catch (Exception ex) {
				// The configuration array is rolled back only if the application never reached the
				// map; if the put succeeded and persistConfiguration failed, map and array keep
				// the new entry and only the file lacks it.
				if (!portletApplications.containsKey(contextPath)) {
					portalConfig.setPortletApp(portletApps);
				}
				logger.error("Error while reconfiguring portlet applications", ex);
			}
		}
	 }
	 
	 /**
	  * Unregister a portletapplication
	  * @param contextPath context path of the portletapplication
	  */
	 public void unregisterPortletApplication(String contextPath) {
		// Acts only for paths present in the map; an unknown path leaves map, array and file
		// untouched.
		if (portalConfig != null && portletApplications.containsKey(contextPath)) {
			JAXBportletAppType[] portletApps = portalConfig.getPortletApp();
			boolean unregistered = false;
			// Remaining entries are collected here, while the matching one is stopped with
			// setRunning(false) and moved from the map to oldPortletApplications.
			Collection newPortletApps = new Vector(portletApps.length);

			for (int i = 0; i < portletApps.length; i++) {
				if (!contextPath.equals(portletApps[i].getContext())) {
					newPortletApps.add(portletApps[i]);
				} else {
					unregistered = true;
					
					PortletApplication toUnregister = (PortletApplication) portletApplications.get(contextPath);
					
					toUnregister.setRunning(false);
					portletApplications.remove(contextPath);
					oldPortletApplications.put(contextPath, toUnregister);
				}
			}
			// The array is replaced and written only when the path appeared in it; a write failure
			// is logged and the in-memory change stays.
			if (unregistered) {
				portalConfig.setPortletApp((JAXBportletAppType []) newPortletApps.toArray(new JAXBportletAppType[newPortletApps.size()]));
				try { 
					persistConfiguration();
				} catch (Exception ex) {
					logger.error("Error while reconfiguring portlet applications");
				}
			}
		}
	 }
	 
	/**
	 * Check whether the given contextPath represents a portlet application
	 * @param contextPath context path
	 * @return true if it represents a portlet application, false otherwise
	 */
	 public boolean isPortletApplication(String contextPath) {
	 	boolean foundPortletApplication = false;
	 	
	 	// Answers from the configuration array, not from the map; a null path or missing
	 	// configuration gives false.
	 	if (portalConfig != null && contextPath != null) {
			JAXBportletAppType[] portletApps = portalConfig.getPortletApp();

			for (int i = 0; i < portletApps.length && !foundPortletApplication; i++) {
				if (contextPath.equals(portletApps[i].getContext())) {
					foundPortletApplication = true;
				}
			}
	 	}
		return foundPortletApplication;
	}

	/**
	 * Always writes to the file in the configuration path, overwriting it, even when the
	 * configuration was originally read from the servlet context fallback.
	 */
	protected void persistConfiguration() throws JAXBException, IOException {
		JAXBContext jaxbContext = JAXBContext.newInstance("com.elbedor.portalnode.applications");
		Marshaller marshaller = jaxbContext.createMarshaller();

		marshaller.setProperty("jaxb.formatted.output", Boolean.TRUE);
		// The stream closes even when marshalling fails; JAXB and IO exceptions propagate to the
		// caller.
		try (FileOutputStream out = new FileOutputStream(new File(PortalConfiguration.getConfigurationPath(), APPLICATIONS_CONFIG_NAME))) {
			marshaller.marshal(portalConfig, out);
		}
	}

	/**
	 * Handle portlet application registration events
	 */
	public void handleEvent(PortletApplicationEvent event) {
		if (logger.isInfoEnabled()) {
			logger.info("received portletapplicationevent '" + event + "'");
		}

		// Matches the event by the "contextPath" init parameter of its servlet context, acts on
		// the first application with that context path and stops; events for unknown paths are
		// ignored.
		Iterator iter = portletApplications.values().iterator();

		while (iter.hasNext()) {
			PortletApplication portletApplication = (PortletApplication) iter.next();
			String contextPath = event.getServletContext().getInitParameter("contextPath");

			if (!portletApplication.getContextPath().equals(contextPath)) {
				continue;
			}

			if (event.isRegistration()) {
				if (logger.isInfoEnabled()) {
					logger.info("portletapplication '" + portletApplication.contextPath + "' is registering");
				}
				try {
					// Registration reinitializes the application with the servlet context carried
					// by the event; a failure is logged and the loop still ends.
					portletApplication.initialize(event.getServletContext());
				} catch (Exception e) {
					logger.error("error while initializing portletapplication '" + portletApplication.contextPath + "'", e);
				}
			} else if (event.isUnregistration()) {
				if (logger.isInfoEnabled()) {
					logger.info("portletapplication '" + portletApplication.contextPath + "' is unregistering");
				}
				// Unregistration only marks the application as not running; unlike
				// unregisterPortletApplication it stays in the map and in the configuration file.
				portletApplication.setRunning(false);
			}

			break;
		}
	}

	/**
	 * @see com.elbedor.portalnode.module.ModuleLoader#getPortletApplicationDeployer()
	 */
	public PortletApplicationDeployer getPortletApplicationDeployer() {
		// The deployer comes from the PortalWrapper given at construction.
		return portalWrapper.getDeployer();
	}

    /**
     * @see com.elbedor.portalnode.module.ModuleLoader#getPortletConfig(String, String, PortletContext)
     */
    public PortletConfig getPortletConfig(String portletId, String portletName, PortletContext portletContext) {
        // Returns null when no application matches the name's prefix.
        PortletApplication portletApplication = getPortletApplication(portletName);

        if (portletApplication != null) {
            return portletApplication.getPortletConfig(portletId, PortletApplication.getShortName(portletName), portletContext);
        }
        return null;
    }

	public Map getStartParameters(String portletName) {
		PortletApplication portletApplication = getPortletApplication(portletName);
		
		if (portletApplication != null) {
			return portletApplication.getStartParameters(PortletApplication.getShortName(portletName));
		}
		// An unknown name yields the shared immutable empty map instead of null, so callers can
		// read it without a null check but must not modify it.
		return Collections.EMPTY_MAP;
	}
}
