/*
 * Wraps one portlet instance so that each portal call reaches it while the portlet application's
 * class loader is the thread context class loader and the application's context is current; both
 * are restored afterwards. Almost every delegating method first calls checkAndReinitPortlet. That
 * check creates the wrapped instance on demand, replaces it when the application no longer accepts
 * the stored initialization timestamp, and destroys it when the application stops. When the check
 * fails, the method returns null, false or its own input instead of delegating. init must run
 * before any reinitialization, because creating an instance needs the stored PortletConfig;
 * action, render, resource and event calls also let a configured PreferencesModifier adjust the
 * preferences and log their elapsed time.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.portal.CachablePortlet;
import com.elbedor.portalnode.portal.ElbedorPortletPreferences;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PreferencesModifier;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletApplicationContext;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.EventPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

/**
 * Wrapper Module for handling portlets. Each portlet in the portal is wrapped
 * in an instance of this class. Every method of the wrapped portlet is called
 * through this wrapper.
 * 
 */
public class ModuleWrapperModule implements ElbedorPortlet, PLinkProcessor, CachablePortlet, EventPortlet {
    
	/**
	 * wrapped module
	 */
	protected ElbedorPortlet wrappedModule;

	
	/**
	 * portlet application class loader 
	 */
	protected ClassLoader portletApplicationClassLoader;

	
	/**
	 * timestamp when the portlet has been initialized, reinitialization will be triggered when the portlet application is no longer valid for it
	 */
	protected long portletInitializationTimestamp;

	
	/**
	 * portlet application
	 */
	protected PortletApplication portletApplication;
	
    /**
	 * Name of the performance logger
	 */
	protected static final String PERFORMANCE_LOGGER = new StringBuffer()
			.append(javax.portlet.Portlet.class.getName()).append(".doTime")
			.toString();

	/**
	 * Performance logger
	 */
	protected NodeLogger performanceLogger = NodeLogger.getNodeLogger(PERFORMANCE_LOGGER);

    /**
     * Set by init and reused on every reinitialization, both to get the portlet context for
     * creating a new instance and to initialize that instance. setPortletAsCurrent also pushes it
     * into the application context before each delegation.
     */
    protected PortletConfig portletConfig;
    
    /**
     * Portlet type within its application. checkAndReinitPortlet and modifyPortletPreferences read
     * it through getModuleType, so a change made by setModuleType decides which type the next
     * reinitialization creates and which preferences modifier is used.
     */
    protected String type;
    
    /**
     * Type qualified by the application: built in the constructor, rebuilt by setModuleType, and
     * returned as is by getFullModuleType.
     */
    protected String fullType;
    
    /**
     * Module id, used when requesting new instances, for the per-module event topic and in timing
     * and error log lines.
     */
    protected String id;
    
    /**
     * Cache expiration taken from the portlet's configuration; it stays 0 when no configuration or
     * no value is present, and nothing after the constructor changes it.
     */
    private int expirationDate;
    
    /**
	 * Creates a new ModuleWrapperModule for the specified portlet
	 * @param portlet portlet instance
	 */
    public ModuleWrapperModule(ElbedorPortlet portlet, ClassLoader portletApplicationClassLoader, PortletApplication portletApplication, String type, String id) {
    	// The given instance may be null; checkAndReinitPortlet treats a null instance as needing
    	// creation on the first delegated call.
    	this.wrappedModule = portlet;
        this.portletApplicationClassLoader = portletApplicationClassLoader;
    	// Taken at construction, so the instance passed in counts as initialized now when
    	// checkAndReinitPortlet later asks the application whether it is still valid.
    	this.portletInitializationTimestamp = System.currentTimeMillis();
        this.portletApplication = portletApplication;
        this.type = type;
        // Example: application short name "shop" and type "cart" give "shop/cart".
        // portletApplication is dereferenced here at once, so it must not be null.
        this.fullType = portletApplication.getShortName() + "/" + type;
        this.id = id;   
        this.expirationDate = 0;
            
        // Only an expiration-cache element that exists and has its value set overrides the default
        // of 0. A type with no configuration keeps 0.
        PortletConfiguration config = portletApplication.getPortletConfiguration(type);

        if (config != null) {
            ExpirationCacheType expire = config.getExpirationCache();

            if (expire != null && expire.isSetValue()) {
                expirationDate = expire.getValue();
            }
        }
    }

    public void setRequest(PortletRequest request) {
        // The check comes first because it may replace the wrapped instance and its class loader;
        // the loader field is read only after it so the new loader is installed. When the check
        // fails, the request is dropped without notice.
        if (checkAndReinitPortlet()) {

            // The previous loader and context are kept so the finally block can restore them even
            // when the wrapped call throws. Without that, the thread would keep the portlet
            // application's loader and context for unrelated work.
            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                wrappedModule.setRequest(request);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }
    }
    
	public String getModuleId() {
		return id;
	}

	public String getModuleType() {
		return this.type;
	}
    
    /**
     * Returns the stored value; the wrapped instance is not consulted.
     */
    public String getFullModuleType() {
        return this.fullType;
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#setModuleType(java.lang.String, java.lang.String)
     */
    public void setModuleType(String applicationPrefix, String moduleType) {
        // Both names change on the wrapper before delegating. Unlike most methods, no
        // checkAndReinitPortlet call comes before the delegation here.
        this.type = moduleType;
        this.fullType = PortletApplication.getFullName(applicationPrefix, moduleType);

        
        ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
        PortletApplicationContext oldContext = setPortletAsCurrent();
        try {
            wrappedModule.setModuleType(applicationPrefix, moduleType);
        } finally {
            modifyClassLoader(oldCL);
            PortletApplicationContext.setCurrent(oldContext);
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getPortletRequest()
     */
    public PortletRequest getPortletRequest() {
        // Null when no wrapped instance is available or the application is not running.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            try {
                return wrappedModule.getPortletRequest();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getPortletConfig()
     */
    public PortletConfig getPortletConfig() {
        
        // Delegates to the current wrapped instance as is, with no availability check and no
        // reinitialization.
        ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
        PortletApplicationContext oldContext = setPortletAsCurrent();
        
        try {
            return wrappedModule.getPortletConfig();
        } finally {
            modifyClassLoader(oldCL);
            PortletApplicationContext.setCurrent(oldContext);
        }
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getElbedorPortletContext()
     */
    public ElbedorPortletContext getElbedorPortletContext() {
        // Null context when the portlet is unavailable.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                return wrappedModule.getElbedorPortletContext();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getPortletContext()
     */
    public PortletContext getPortletContext() {
        // Null when unavailable, so callers cannot tell an unavailable portlet from a portlet that
        // has no context.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                return wrappedModule.getPortletContext();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#afterProcessAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
     */
    public void afterProcessAction(ActionRequest actionRequest, ActionResponse actionResponse) {

        // The after-action hook is skipped when the portlet is unavailable; it is neither queued
        // nor retried.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                wrappedModule.afterProcessAction(actionRequest, actionResponse);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getFileUploadProvider()
     */
    public FileUploadProvider getFileUploadProvider() {
        // Returns null when unavailable, so callers must cope with a missing provider.
        if (checkAndReinitPortlet()) {
            
            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                return wrappedModule.getFileUploadProvider();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#returnFileUploadProvider()
     */
    public void returnFileUploadProvider() {
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                wrappedModule.returnFileUploadProvider();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getTemplateProcessor(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
     */
    public TemplateProcessor getTemplateProcessor(RenderRequest req, RenderResponse res) {
        // Null template processor when unavailable.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                return wrappedModule.getTemplateProcessor(req, res);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#reloadModule()
     */
    public void reloadModule() {
        // The check runs first, so a stale instance is replaced, initialized and sent
        // onTemplateChange before reloadModule is called on the new one.
        if (checkAndReinitPortlet()) {
            
            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                wrappedModule.reloadModule();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getDatasource(java.lang.String)
     */
    public Datasource getDatasource(String logicalName) {
        // The logical name is passed on unchanged; the result is null when unavailable.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                return wrappedModule.getDatasource(logicalName);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#i18n(java.lang.String)
     */
    public I18nString i18n(String key) {
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                return wrappedModule.i18n(key);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        } else {
            return null;
        }
    }
    
    /**
     * Stores the given PortletConfig, initializes the wrapped portlet with it
     * and registers this wrapper as listener for portal and module events.
     * 
     * @param config the PortletConfig-object provided by the Portlet-Container
     * 
     * @exception PortletException thrown, if any problem occurs during
     *            initialisation
     */
    public void init(PortletConfig config) throws PortletException {
        // Stored before the check because checkAndReinitPortlet dereferences portletConfig when it
        // must create an instance. With a null config, that attempt would throw inside the check's
        // try block, be logged, and report the portlet as unavailable.
        portletConfig = config;

        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                wrappedModule.init(config);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }

        // Listeners are registered on the wrapper rather than the wrapped portlet, so events keep
        // arriving after the wrapped instance is replaced. The module topic uses the id, e.g. id
        // "m1" gives "portal.modules.m1". The portal's broker is used, so the listeners are
        // registered even while no wrapped instance is available.
        EventBroker eventBroker = Portal.getCurrentPortal().getEventBroker();

        // Three registrations use the shared "portal.events" topic, which every wrapper subscribes
        // to.
        eventBroker.addListener(this, "portal.events", "onTemplateChange");
        eventBroker.addListener(this, "portal.events", "onSessionCreate");
        eventBroker.addListener(this, "portal.events", "onPrepareRender");
        // The per-module topic is built from the id. Example: id "m1" gives "portal.modules.m1".
        // Wrappers that share an id therefore share a topic.
        eventBroker.addListener(this, "portal.modules." + id, "onParameterChange");
        eventBroker.addListener(this, "portal.modules." + id, "onPlugin");
    }
    

	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// The start time is taken before the check, so the logged duration includes any
		// reinitialization.
		long fullTimeStart = System.currentTimeMillis();
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                // Preferences are adjusted inside the switched loader and context and before the
                // wrapped action, so the action reads the modified values.
                modifyPortletPreferences(actionRequest, actionResponse);
                wrappedModule.processAction(actionRequest, actionResponse);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }

		// Logging comes after the finally block and has no finally of its own, so an exception
		// from the wrapped portlet skips the timing line, while an unavailable portlet still logs
		// one. Example: a 12 ms action on module "m1" logs "12 ms", a tab, "processAction", a tab
		// and "m1".
		if (this.performanceLogger.isInfoEnabled()) {
			long fullTimeEnd = System.currentTimeMillis();
			StringBuffer output = new StringBuffer(100);

			output.append(fullTimeEnd - fullTimeStart);
			output.append(" ms");
			output.append("\t");
			output.append("processAction");
			output.append("\t");
			output.append(getModuleId());
			this.performanceLogger.info(output);
		}
	}

	public void render(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Timed from before the check, like processAction.
		long fullTimeStart = System.currentTimeMillis();
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				// The modifier runs before rendering, so the wrapped render sees the adjusted
				// preferences.
				modifyPortletPreferences(request, response);
				wrappedModule.render(request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}

		if (this.performanceLogger.isInfoEnabled()) {
			long fullTimeEnd = System.currentTimeMillis();
			StringBuffer output = new StringBuffer(100);
            
			output.append(fullTimeEnd - fullTimeStart);
			output.append(" ms");
			output.append("\t");
			output.append("render");
			// Two tabs follow the label here, where the other timed methods use one.
			output.append("\t\t");
			output.append(getModuleId());
			this.performanceLogger.info(output);
		}
	}
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#destroy()
     */
    public void destroy() {
        // The check runs first. For a stale instance, a fresh one is therefore created,
        // initialized and sent onTemplateChange before it is destroyed. When the application is
        // stopped, the check has already destroyed the instance and nothing more happens here.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                wrappedModule.destroy();
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#setProperty(java.lang.String, java.lang.Object)
     */
    public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
        // Returns true whenever the call was delegated, whatever the wrapped setProperty returned,
        // and false only when the portlet is unavailable.
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                wrappedModule.setProperty(name, value);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.EventListener#handleEvent(com.elbedor.api.portalnode.event.ActionEvent)
     */
    public void handleEvent(ActionEvent e) {
        if (checkAndReinitPortlet()) {
            
            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();
            
            try {
                // The wrapped instance is pushed onto the request context for the duration of the
                // event. The finally block pops it before restoring loader and context, the
                // reverse of the setup order.
                PortletRequestContext.pushPortlet(wrappedModule);

                wrappedModule.handleEvent(e);
            } finally {
                PortletRequestContext.popPortlet();
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);

            }
        }
    }


	/**
	 * Registration is dropped without notice when unavailable, so a plugin registered while the
	 * application is stopped is not added on restart.
	 */
	public void registerPlugin(String Id, ElbedorPlugin plugin) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.registerPlugin(Id, plugin);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/**
	 * Unregistration is likewise skipped when unavailable.
	 */
	public void unregisterPlugin(String id) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.unregisterPlugin(id);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/**
	 * Null when unavailable, the same result as an unknown plugin id from the wrapped portlet.
	 */
	public ElbedorPlugin getPlugin(String Id) {
		if (checkAndReinitPortlet()) {
			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.getPlugin(Id);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns null instead of rendered output when unavailable.
	 */
	public String renderPlugin(String Id, RenderRequest request, RenderResponse response) throws PortletException, IOException {
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				return wrappedModule.renderPlugin(Id, request, response);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/**
	 * Plugin events are dropped when unavailable.
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {

		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();
		
			try {
				wrappedModule.onPluginEvent(eventRequest, eventResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	public void processPluginAction(String PluginID, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// Timed like processAction and logged under the same "processAction" label, so the plugin
		// id does not appear in the log line.
		long fullTimeStart = System.currentTimeMillis();
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();
			
			try {
				// Preferences are adjusted before the plugin action, as for a plain action.
				modifyPortletPreferences(actionRequest, actionResponse);
				wrappedModule.processPluginAction(PluginID, actionRequest, actionResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}

		if (this.performanceLogger.isInfoEnabled()) {
			long fullTimeEnd = System.currentTimeMillis();
			StringBuffer output = new StringBuffer(100);

			output.append(fullTimeEnd - fullTimeStart);
			output.append(" ms");
			output.append("\t");
			output.append("processAction");
			output.append("\t");
			output.append(getModuleId());
			this.performanceLogger.info(output);
		}
	}

	public void afterProcessPluginAction(String PluginID, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		// Skipped when unavailable, like afterProcessAction.
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();

			try {
				wrappedModule.afterProcessPluginAction(PluginID, actionRequest, actionResponse);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		// Null for every key when unavailable.
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.getProperty(key);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
	 */
	public Object get(String key) {
		// Null for every key when unavailable, the same result as an unknown key from the wrapped
		// portlet.
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.get(key);
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		// False when unavailable, so resolution is declined instead of delegated.
		if (checkAndReinitPortlet()) {

			ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
			PortletApplicationContext oldContext = setPortletAsCurrent();
			try {
				return wrappedModule.canResolve();
			} finally {
				modifyClassLoader(oldCL);
				PortletApplicationContext.setCurrent(oldContext);
			}
		} else {
			return false;
		}
	}

	/**
	 * Modifies the contextClassloader for the current Thread to the given classLoader and returns the old classLoader. 
	 * 
	 * @param classLoader
	 * @return the old classLoader
	 */
	protected ClassLoader modifyClassLoader(ClassLoader classLoader){
		// The old loader is returned in both cases so callers can restore it unconditionally.
		// Example: if the thread already has the application loader, nothing is set now, and the
		// later restore sets the same loader again.
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

		if (!oldClassLoader.equals(classLoader)) {
			Thread.currentThread().setContextClassLoader(classLoader);
		}
		
		return oldClassLoader;
	}
	
    /* (non-Javadoc)
     * @see com.elbedor.portalnode.cnintegration.PLinkProcessor#processPLinks(java.lang.String)
     */
    public String processPLinks(String data) {
        // The type test comes before the check. With no wrapped instance, null fails instanceof,
        // so the data comes back unchanged and no reinitialization is attempted.
        if (wrappedModule instanceof PLinkProcessor) {
            if (checkAndReinitPortlet()) {
             
                ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
                PortletApplicationContext oldContext = setPortletAsCurrent();
                try {
                    return ((PLinkProcessor) wrappedModule).processPLinks(data);
                }finally {
                    modifyClassLoader(oldCL);
                    PortletApplicationContext.setCurrent(oldContext);
                }
            } else {
                // When the portlet is unavailable, the input is returned unchanged instead of
                // null.
                return data;
            }
        } else {
            return data;
        }
    }
    
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.cnintegration.PLinkProcessor#processVelocityPLinks(java.lang.String)
	 */
	public String processVelocityPLinks(String linkId) {
		// Same order as processPLinks: the type test first, then the check, and the link id is
		// returned unchanged in both fallback cases.
		if (wrappedModule instanceof PLinkProcessor) {
            if (checkAndReinitPortlet()) {
                 
            	ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
                PortletApplicationContext oldContext = setPortletAsCurrent();
                try {
                    return ((PLinkProcessor) wrappedModule).processVelocityPLinks(linkId);
                }finally {
                    modifyClassLoader(oldCL);
                    PortletApplicationContext.setCurrent(oldContext);
                }
            } else {
                return linkId;
            }
        } else {
            return linkId;
        }
	}
	
	/**
	 * Reinitializes the wrapped portlet when there is none or when the portlet application is no longer valid
	 * for the timestamp when the wrapped portlet was initialized. Destroys the wrapped portlet when the
	 * portlet application is not running.
	 * @return true when a wrapped portlet is available and the application is running
	 */
	protected synchronized boolean checkAndReinitPortlet() {
        // Read once and used for the branch choice and for the final result, so one call does not
        // act on two different running states.
        boolean applicationRunning = portletApplication.isRunning();
        
        if (applicationRunning) {
    		// A replacement is needed when no instance exists, including after a stop destroyed it
    		// or an earlier attempt failed, or when the application rejects the stored timestamp.
    		if (wrappedModule == null || !portletApplication.isValid(portletInitializationTimestamp)) {
    			try {
    			    // The old instance is destroyed first. A failure is logged, and the
    			    // replacement still goes ahead and overwrites the reference.
    			    if (wrappedModule != null) {
                        try {
                            wrappedModule.destroy();
                            wrappedModule = null;
                        } catch (Exception e) {
                            NodeLogger.getLogger(getClass()).error("error while destroying portlet", e);
                        }
                    }
                    
                    // Instance, loader and timestamp are refreshed together, so later delegations
                    // install the loader belonging to this instance. getModuleInstance may return
                    // null; then nothing is initialized and false is returned.
                    wrappedModule = portletApplication.getModuleInstance(getModuleType(), portletConfig.getPortletContext(), getModuleId());
        			portletApplicationClassLoader = portletApplication.getPortletApplicationClassLoader();
        			portletInitializationTimestamp = System.currentTimeMillis();
                    if (wrappedModule != null) {
                        // These calls run under the caller's loader and context, because the
                        // delegating methods switch only after this check returns.
                        wrappedModule.init(portletConfig);
                        // send event that the template has been changed
                        wrappedModule.handleEvent(new DefaultActionEvent("onTemplateChange"));
                    }
                    
                    return wrappedModule != null;
                } catch (Exception e) {
                    // Any exception while creating, initializing or notifying ends here; it is
                    // logged with id and type, and the portlet reports as unavailable.
                    NodeLogger.getLogger(getClass()).error("could not reinitialize portlet id '" + getModuleId() + "' of type '" + getModuleType() + "'", e);
                    return false;
                }
            }
        } else {
            // For a stopped application the instance is destroyed and dropped, so after a restart
            // the null branch creates a new one. If destroy throws, the reference stays set and
            // destroy is tried again on the next call while the application is stopped.
            if (wrappedModule != null) {
                if (wrappedModule != null) {
                    try {
                        wrappedModule.destroy();
                        wrappedModule = null;
                    } catch (Exception e) {
                        if (wrappedModule != null) {
                            NodeLogger.getLogger(getClass()).error("error while destroying portlet - ModuleId: " + wrappedModule.getModuleId(), e);
                        } else {
                            NodeLogger.getLogger(getClass()).error("error while destroying portlet", e);
                        }
                    }
                }
            }
        }
		
		// Reached when no replacement was needed or the application is stopped. Example: a running
		// application with a valid instance gives true; a stopped one gives false even when
		// destroy failed and the instance remains.
		return wrappedModule != null && applicationRunning;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();
		
		// Uses the wrapped instance's own id and class when one exists, otherwise the wrapper's id
		// and class.
		if (wrappedModule != null) {
			stringBuffer.append("portlet ").append(wrappedModule.getModuleId()).append(" (class ").append(wrappedModule.getClass().getName()).append(")");
		} else {
			stringBuffer.append("portlet ").append(getModuleId()).append(" (class ").append(this.getClass()).append(")");
		}
		
		return stringBuffer.toString();
	}
	
	/**
	 * Get the Class-name of the wrapped Portlet.
	 * 
	 * @return class-name of the wrapped portlet
	 */
	public String getWrappedPortletClassName() {
		// Returns the text "null", not a null reference, when no instance is held.
		return wrappedModule != null ? wrappedModule.getClass().getName() : "null";
	}

	/**
	 * Returns the wrapped portlet
	 * @return wrapped portlet
	 */
	public ElbedorPortlet getwrappedPortlet() {
		// Returns the field directly without running the check, so the result can be null or an
		// instance the application no longer accepts.
		return wrappedModule;
	}


	/**
	 * Get the Portlets expiration date.
	 * @return Expiration date
	 */
    public int getExpirationDate() {
        // Fixed at construction from the expiration-cache setting, or 0.
        return expirationDate;
    }


	/**
     * Modify the preferences for this portlet
     * @param portletRequest portlet request
     * @param portletResponse portlet response
     */
    protected void modifyPortletPreferences(PortletRequest portletRequest, PortletResponse portletResponse) {
        // The modifier is looked up on each call by the current type. When there is no modifier,
        // or the preferences are not ElbedorPortletPreferences, the preferences stay untouched.
        PreferencesModifier preferencesModifier = portletApplication.getPreferencesModifier(getModuleType());
        
        if (preferencesModifier != null) {
            PortletPreferences preferences = portletRequest.getPreferences();
            
            if (preferences instanceof ElbedorPortletPreferences) {
                // modify the preferences
                ElbedorPortletPreferences elbedorPortletPreferences = (ElbedorPortletPreferences) preferences;
                // The read-only flag is lifted only while the modifier runs and is then set back
                // to the value it had before, so a read-only request stays read-only for the
                // portlet itself.
                boolean readOnly = elbedorPortletPreferences.isReadOnly();

                elbedorPortletPreferences.setReadOnly(false);
                // getPortletConfig switches loader and context again and restores them. Because
                // this runs inside a delegating method's switch, the outer switched state is left
                // in place.
                preferencesModifier.modify(elbedorPortletPreferences, portletRequest, null, wrappedModule, getPortletConfig());
                elbedorPortletPreferences.setReadOnly(readOnly);
            }
        }
    }

    /**
     * Add the Portlet Configuration to the PortletApplicationContext and make it the current one
     * 
     * @return previously current portlet application context
     */
    protected PortletApplicationContext setPortletAsCurrent() {
        
        // The shared application context object is changed in place: its current config becomes
        // this wrapper's, then it is made current. The previously current context is returned so
        // the caller can restore it.
        PortletApplicationContext context = portletApplication.getPortletApplicationContext();
        
        context.setCurrentPortletConfig(portletConfig);
        return PortletApplicationContext.setCurrent(context);
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#serveResource(javax.portlet.ResourceRequest, javax.portlet.ResourceResponse)
     */
    public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
        // Timed from before the check, like the other request methods.
        long fullTimeStart = System.currentTimeMillis();
        if (checkAndReinitPortlet()) {

            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                // Preferences are adjusted before the resource is served.
                modifyPortletPreferences(request, response);
                wrappedModule.serveResource(request, response);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }

        // Example: 8 ms for module "m1" logs "8 ms", a tab, "serveResource", a tab and "m1"; an
        // exception from the wrapped portlet skips the line.
        if (this.performanceLogger.isInfoEnabled()) {
            long fullTimeEnd = System.currentTimeMillis();
            StringBuffer output = new StringBuffer(100);

            output.append(fullTimeEnd - fullTimeStart);
            output.append(" ms");
            output.append("\t");
            output.append("serveResource");
            output.append("\t");
            output.append(getModuleId());
            this.performanceLogger.info(output);
        }
    }

    /* (non-Javadoc)
     * @see javax.portlet.EventPortlet#processEvent(javax.portlet.EventRequest, javax.portlet.EventResponse)
     */
    public void processEvent(javax.portlet.EventRequest request, javax.portlet.EventResponse response) throws PortletException, IOException {
        long fullTimeStart = System.currentTimeMillis();
        if (checkAndReinitPortlet()) {
            // A wrapped portlet that does not implement EventPortlet makes the method return here,
            // before any context switch and without a timing line.
            if (!(wrappedModule instanceof EventPortlet)) {
                return;
            }
            ClassLoader oldCL = modifyClassLoader(portletApplicationClassLoader);
            PortletApplicationContext oldContext = setPortletAsCurrent();

            try {
                // Preferences are adjusted only for event-capable portlets, just before the event
                // is delivered.
                modifyPortletPreferences(request, response);
                ((EventPortlet) wrappedModule).processEvent(request, response);
            } finally {
                modifyClassLoader(oldCL);
                PortletApplicationContext.setCurrent(oldContext);
            }
        }

        // A line is logged when the event was delivered or when the portlet was unavailable, but
        // not after the early return above.
        if (this.performanceLogger.isInfoEnabled()) {
            long fullTimeEnd = System.currentTimeMillis();
            StringBuffer output = new StringBuffer(100);

            output.append(fullTimeEnd - fullTimeStart);
            output.append(" ms");
            output.append("\t");
            output.append("processEvent");
            output.append("\t");
            output.append(getModuleId());
            this.performanceLogger.info(output);
        }
    }
}
