package com.elbedor.api.portalnode.plugin;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventBrokerProvider;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.module.plugin.ElbedorPluginRenderRequest;
import com.elbedor.portalnode.module.plugin.ElbedorPluginRenderResponse;
import com.elbedor.portalnode.module.plugin.PluginEventBroker;
import com.elbedor.portalnode.module.plugin.PluginRegistry;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Abstract superclass for all plugins. Extends GenericPortlet, but should
 * be no portlet.
 * 
 */
public abstract class AbstractElbedorPlugin
	extends GenericPortlet
	implements ElbedorPlugin, ElbedorPluginServer, EventBrokerProvider {

  /**
   * the event broker provider procuring this plugins event broker
   */
  private EventBrokerProvider eventBrokerProvider;

	private HashMap parameters=new HashMap();
	private String sessionPluginEventBrokerName;
  
  /**
   * id of the module containing this plugin
   */
  private String moduleId = null;
  
	/**
	 * id of the plugin
	 */
	private String id = null;

	/**
	 * The full plugin name (Session prefix.plugin name)
	 */
	private String fullName = null;

	/**
	 * The plugin name
	 */
	private String name = null;
  
	private String sessionFileUploadProviderName;
  
  /**
   * init names of session properties
   */
  protected void initSessionPropertyNames() {
    // Both names embed the current id, so this must run again whenever the id changes. Before
    // setId they contain the text "null".
    sessionFileUploadProviderName = getSessionPropertyName("fileUploadProvider");
    sessionPluginEventBrokerName = getSessionPropertyName("pluginEventBroker");
  }
  
  /**
   * Get the full plugin session property name for the given plugin property name
   * @param propertyName plugin property name
   * @return full plugin property name
   */
  protected String getSessionPropertyName(String propertyName) {
    // Id "p.s" and property "pluginEventBroker" give "plugin.p.s.pluginEventBroker".
    return "plugin." + id +"." + propertyName;
  }

  /**
	 * always return true. Get Property
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * returns null. Get Property
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getProperty(String)
	 */
	public Object getProperty(String key) {
		return null;
	}

	/** 
	 * calls getProperty(key). Get Property 
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#get(String)
	 */
	public Object get(String key) {
		// Always null unless a subclass overrides getProperty.
		return getProperty(key);
	}

	/**
	 * plugins do not handle events, this only logs an error
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#handleEvent(ActionEvent)
	 */
	public void handleEvent(ActionEvent e) {
		// Plugins only trigger events; an event delivered here is logged as an error and dropped.
		logger.error("a plugin can't handle events. it only triggers them");
	}

  /**
   * add an event listener using this plugins event broker
   */
  public void addEventListener(EventHandler handler, String eventPath) {
    EventBroker broker = getEventBroker();
    // A provider that yields no broker is refused here. A missing provider fails earlier, inside
    // getEventBroker.
    if (broker == null) {
      throw new IllegalStateException(
        "Could not add listener, I have no EventBroker. Please register this plugin before adding listeners!");
    } else {
      broker.addListener(handler, eventPath);
    }
  }
  
  /**
   * return the event broker provided by this portlets event broker provider
   */
  public EventBroker getEventBroker() {
    // Throws NullPointerException until setEventBrokerProvider has been called; registerPlugin
    // sets it for subplugins.
    return eventBrokerProvider.getEventBroker();
  }
  
  /**
   * set the provider providing this plugins event broker
   * @param eventBrokerProvider event broker provider
   */
  public void setEventBrokerProvider(EventBrokerProvider eventBrokerProvider) {
    this.eventBrokerProvider = eventBrokerProvider;
  }
  
	/**
	 * Adds a single-value-Parameter to the plugin. You will be able to
	 * access these parameters in your plugin by getParameter(name). Set Parameter
	 * @param parameter the name of the plugin parameter
	 * @param value the value of the given property
	 */
	public void setParameter(String parameter, Object value) {
		// A later value for the same name replaces the earlier one.
		parameters.put(parameter,value);
	}

	/**
	 * You can access here plugin parameters. These were set by calling
	 * setParameter. Get Parameter
	 * @param parameter parameter name
	 * @return Object
	 */
	public Object getParameter(String parameter) {
		return parameters.get(parameter);
	}

	/**
	 * We catch the action here. Process Action
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#processAction(ActionRequest, ActionResponse)
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException	{
		String action=actionRequest.getParameter("action");

		// Without a non-empty action parameter, no event is triggered.
		if (action!=null&&action.length()>0) {
			// Only the first character is upper-cased: action "save" becomes event "onSave", and
			// "saveAll" becomes "onSaveAll".
			String eventName="on"+action.substring(0,1).toUpperCase()+action.substring(1);
			ActionEvent e=new DefaultActionEvent(eventName);
      
			// put parameters into the event
			for(Enumeration en=actionRequest.getParameterNames();en.hasMoreElements();) {
				String parameterName=en.nextElement().toString();
				String[] values=actionRequest.getParameterValues(parameterName);
				// A parameter with one value is stored as a String, one with several as a
				// String[], so handlers must accept both.
				if (values.length==1) {
					e.setParameter(parameterName,values[0]);
				} else {
          e.setParameter(parameterName, values);
        }
			}

			// trigger the event
			triggerPluginEvent(e);
		}
	}
  
  /**
   * Is called after processing the action
   * @param request action request
   * @param response action response
   */
  public void afterProcessAction(ActionRequest request, ActionResponse response) {
    // Hands the cached FileUploadProvider back to the portlet context so it is not kept past this
    // action.
    returnFileUploadProvider();
  }
  
	/**
	 * trigger a plugin event (using this instances event broker)
	 * @param e
	 */
	protected void triggerPluginEvent(ActionEvent e) {
		try {
      EventBroker broker = getEventBroker();
      // NoEventsAllowedException is logged and swallowed; a null broker is not caught here.
      broker.distributeEvent(e, null);
		} catch (NoEventsAllowedException ex) {
			logger.error("error while triggering event {"+e+"}",ex);
		}
	}
  
  /**
   * @see com.elbedor.api.portalnode.plugin.ElbedorPluginServer#processPluginAction(String, ActionRequest, ActionResponse)
   */
  public void processPluginAction(String pluginID, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
  }

  /**
   * @see com.elbedor.api.portalnode.plugin.ElbedorPluginServer#afterProcessPluginAction(String, ActionRequest, ActionResponse)
   */
  public void afterProcessPluginAction(String PluginID, ActionRequest actionRequest, ActionResponse actionResponse)
    throws PortletException, IOException {
    returnFileUploadProvider();
  }
  
	/**
	 * Register a plugin. register plugin
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPluginServer#registerPlugin(String, ElbedorPlugin)
	 */
	public void registerPlugin(String Id, ElbedorPlugin plugin) {
		try {
      // create subplugins
      plugin.setEventBrokerProvider(new SubPluginEventBrokerProvider(Id));
      // The subplugin id is qualified by this plugin's id, and the registry key also by the module
      // id. Module "m", plugin "p" and subplugin "s" give id "p.s" and key "m.p.s". Any failure is
      // logged, not thrown.
      plugin.setId(id + "." + Id);
      // register plugin
      String fullId = moduleId + "." + id + "." + Id;
      PluginRegistry.getInstance().registerPlugin(plugin, fullId);
    } catch (Exception e) {
      logger.error("Error while registering plugin {"+Id+"} ("+plugin.getClass()+") @ plugin {"+getId()+"}",e);
    }
	}

	/**
	 * kick subplugin. kick subplugin
	 * @param id the plugin id
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPluginServer#unregisterPlugin(String)
	 */
	public void unregisterPlugin(String id) {
		// The parameter shadows the id field, hence this.id in the key below. The key must match
		// the format used by registerPlugin.
		ElbedorPlugin plugin=getPlugin(id);
		if (plugin!=null) {
			// Clears the subplugin's module id before it leaves the registry.
			plugin.setModule(null);
      String fullId = moduleId + "." + this.id + "." + id;
			PluginRegistry.getInstance().unregisterPlugin(fullId);
		}
	}

	/**
	 * The event callback, which does nothing here for plugins.
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
    // do nothing
  }
  
	/**
	 * Get subplugin. get subplugin
	 * @param Id plugin id
	 * @return ElbedorPlugin
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPluginServer#getPlugin(String)
	 */
	public ElbedorPlugin getPlugin(String Id) {
    // Same key format as registerPlugin; returns null when nothing is registered under it.
    String fullId = moduleId + "." + id + "." + Id;
		return PluginRegistry.getInstance().getRegisteredPlugin(fullId);
	}

	/**
	 * render an subplugin. render subplugin into a string
	 * @param Id the id of the plugin
	 * @param request render request
	 * @param response render response
	 * @return the rendering result
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPluginServer#renderPlugin(String, RenderRequest, RenderResponse)
	 */
	public String renderPlugin(String Id, RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String ret=null;
		ElbedorPlugin plugin=getPlugin(Id);
		if (plugin!=null) {
			// wrap request and response for the plugin
			RenderRequest req=buildPluginRenderRequest(Id,request);
			ElbedorRenderResponse resp=buildPluginRenderResponse(Id,response);
      // call render on the plugin
      try {
        // Marks and request context are opened in this order and closed in reverse in finally, so
        // they stay balanced even when render throws.
        RuntimeProfiler.beginMark("Plugin.render", plugin.getClass().getName());
        RuntimeProfiler.beginMark("Plugin.render/instance", plugin);
        PortletRequestContext.push(req, resp);
        plugin.render(req,resp);
      } finally {
        PortletRequestContext.pop();
        RuntimeProfiler.endMark("Plugin.render/instance", plugin);
        RuntimeProfiler.endMark("Plugin.render", plugin.getClass().getName());
      }
			// gain the result from the response (0: no output, 1: binary, 2: character data)
			switch (resp.getOutputMethod()) {
				case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED :
					if (logger.isEnabledFor(Level.WARN)) {
        	logger.warn("Plugin {"+Id+"} did not generate any output at all");
          }
					break;
				case ElbedorRenderResponse.OUTPUTMETHOD_STREAM :
					// Binary output is always decoded as UTF-8, whatever encoding the plugin
					// wrote.
					ret=new String(resp.getBinaryData(), "UTF-8");
          if (logger.isEnabledFor(Level.WARN)) {
            logger.warn("Plugin {"+Id+"} generated binary data that had to be transformed into character data");
          }
					break;
				case ElbedorRenderResponse.OUTPUTMETHOD_WRITER :
					ret=resp.getCharacterData().toString();
					break;
			}
		} else {
			// An unknown subplugin yields null, not an exception.
			logger.error("Error while rendering plugin {"+Id+"} in plugin {"+getId()+"}: subplugin was not found");
		}
		return ret;
	}

	/**
	 * We need a method here for building up a render request.
	 * @param  pluginid   the unique name, which identifies a plugin
   * @param  request    a portlet RenderRequest 
	 * @return RenderRequest
	 */
	private RenderRequest buildPluginRenderRequest(String pluginid,RenderRequest request) {
		return new ElbedorPluginRenderRequest(pluginid,request);
	}

	/**
	 * We need a method here for building up a render response.
	 * @param  pluginid   the unique name, which identifies a plugin
   * @param  response    a portlet RenderResponse 
	 * @return RenderResponse
	 */
	private ElbedorRenderResponse buildPluginRenderResponse(String pluginid,RenderResponse response) {
		// Stays empty when the caller's response is not a ElbedorRenderResponse.
		String pboxId="";
		// check whether we have a ElbedorRenderResponse (calling plugin is a Elbedor Plugin)
		if (response instanceof ElbedorRenderResponse) {
			pboxId=((ElbedorRenderResponse)response).getPboxId();
		}
		// Needs a ElbedorPortletContext; when getElbedorPortletContext returns null, this line
		// throws NullPointerException.
		return new ElbedorPluginRenderResponse(pluginid, id, pboxId, getElbedorPortletContext().getAbsoluteServerURL());
	}

	/**
	 * Set my id. set id
	 * @param ID plugin id
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#setId(String)
	 */
	public void setId(String ID) {
		// The session property names depend on the id, so they are rebuilt on every change.
		id=ID;
		initSessionPropertyNames();
	}
  
  /**
   * Get the implementation for the given id.
   * @param impId implementation id
   * @return implementation
   * @see com.elbedor.api.portalnode.imp.ElbedorImpInterface
   */
  public ElbedorImpInterface getImp(String impId) {
    // A context of another type throws ClassCastException here, unlike getElbedorPortletContext,
    // which logs and returns null.
    return ((ElbedorPortletContext)getPortletContext()).getImp(impId);
  }

	/**
	 * Get my id. get id
	 * @return plugin id
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getId()
	 */
	public String getId() {
		return id;
	}

	/**
	 * returns the GenericPortletContext casted to a ElbedorPortletContext. get ElbedorPortletContext
	 * @return ElbedorPortletContext
	 */
	public ElbedorPortletContext getElbedorPortletContext() {
		PortletContext ret=getPortletContext();
		// Both failure cases log an error and return null, so callers must check for null.
		if (ret==null) {
			logger.error("could not fetch ElbedorPortletContext. Plugin "+id+" seems to be not initialized.");
		} else if (!(ret instanceof ElbedorPortletContext)) {
			logger.error("context is not a ElbedorPortletContext, but instance of "+ret.getClass().getName());
			ret=null;
		}
		return (ElbedorPortletContext)ret;
	}

	/** 
	 * Get the file upload provider. 
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getFileUploadProvider()
	 */
	public FileUploadProvider getFileUploadProvider() {
    // get the session upload provider
    FileUploadProvider fileUploadProvider = (FileUploadProvider) PortletRequestContext.getCustomizableObject(sessionFileUploadProviderName, null, FileUploadProvider.class);
    
    // when not available yet, get an new from the portlet context
    if (fileUploadProvider == null) {
      // The provider is cached under the session property until returnFileUploadProvider hands it
      // back, so repeated calls reuse it.
      ElbedorPortletContext ctx = getElbedorPortletContext();
      if (ctx != null) {
        // store the file upload provider in the session for later use (will be returned by afterProcessAction)
        fileUploadProvider = ctx.getFileUploadProvider();
        PortletRequestContext.setCustomizableProperty(sessionFileUploadProviderName, null, fileUploadProvider);
      } else {
        logger.error("could not fetch FileUploadProvider for plugin " + id + ": context was null.");
      }
    }
    return fileUploadProvider;
	}
  
  /**
   * return the FileUploadProvider
   */
  public void returnFileUploadProvider() {
    // get the session file upload provider
    FileUploadProvider fileUploadProvider = (FileUploadProvider) PortletRequestContext.getCustomizableObject(sessionFileUploadProviderName, null, FileUploadProvider.class);
    // if there is one cached in the session, return it
    if (fileUploadProvider != null) {
      ElbedorPortletContext ctx = getElbedorPortletContext();
      if (ctx != null) {
        ctx.returnFileUploadProvider(fileUploadProvider);
        // Cleared only after a successful return; if the context is missing, the provider stays
        // cached.
        PortletRequestContext.setCustomizableProperty(sessionFileUploadProviderName, null, null);
      } else {
        logger.error("could not return FileUploadProvider for plugin "+id+": context was null");
      }
    }
  }

	/**
	 * Set module for this plugin. set module
	 * @param module module, containing the plugin
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#setModule(ElbedorPortlet)
	 */
	public void setModule(ElbedorPortlet module) {
    // Passing null clears the module id, after which getModule looks up a null id.
    moduleId = module != null ? module.getModuleId() : null;
	}
  
	/**
	 * Get the containing module. get module
	 * @return ElbedorPortlet
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getModule()
	 */
	public ElbedorPortlet getModule() {
    // Resolved by id through the current portal on every call, not held as a reference.
    return Portal.getCurrentPortal().getPortlet(moduleId);
	}
  
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getTemplateProcessor(RenderRequest, RenderResponse)
	 */
	public TemplateProcessor getTemplateProcessor(RenderRequest renderRequest, RenderResponse renderResponse) {
		// Requires both a context and a resolvable module; either being null throws
		// NullPointerException.
		return getElbedorPortletContext().getTemplateProcessor(getModule(), getModule().getPortletConfig(), renderRequest, renderResponse);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#returnTemplateProcessor(TemplateProcessor)
	 */
	public void returnTemplateProcessor(TemplateProcessor proc) {
		getElbedorPortletContext().returnTemplateProcessor(proc);
	}

  /**
   * the nodelogger. NodeLogger
   */
  protected Logger logger = NodeLogger.getLogger(this.getClass());

	/**
   * proxy method. fatal
	 * @see org.apache.log4j.Category#fatal(Object, Throwable)
	 */
	public void logFatal(Object message, Throwable t) {
		logger.fatal(message, t);
	}

	/**
   * proxy method. fatal
	 * @see org.apache.log4j.Category#fatal(Object)
	 */
	public void logFatal(Object message) {
		logger.fatal(message);
	}

	/**
   * proxy method. error
	 * @see org.apache.log4j.Category#error(Object, Throwable)
	 */
	public void logError(Object message, Throwable t) {
		logger.error(message, t);
	}

	/**
   * proxy method. error
	 * @see org.apache.log4j.Category#error(Object)
	 */
	public void logerror(Object message) {
		logger.error(message);
	}

	/**
   * proxy method. warn
	 * @see org.apache.log4j.Category#warn(Object, Throwable)
	 */
	public void logwarn(Object message, Throwable t) {
		logger.warn(message, t);
	}

	/**
   * proxy method. warn
	 * @see org.apache.log4j.Category#warn(Object)
	 */
	public void logwarn(Object message) {
		logger.warn(message);
	}
  
	/**
   * proxy method. Get Info
	 * @see org.apache.log4j.Category#info(Object, Throwable)
	 */
	public void loginfo(Object message, Throwable t) {
		logger.info(message, t);
	}
  
	/**
   * proxy method. Get Info
	 * @see org.apache.log4j.Category#info(Object)
	 */
	public void loginfo(Object message) {
		logger.info(message);
	}

  
	/**
   * proxy method. debug
	 * @see org.apache.log4j.Category#debug(Object, Throwable)
	 */
	public void logdebug(Object message, Throwable t) {
		logger.debug(message, t);
	}

	/**
   * proxy method. debug
	 * @see org.apache.log4j.Category#debug(Object)
	 */
	public void logdebug(Object message) {
		logger.debug(message);
	}

  /* (non-Javadoc)
   * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#i18n(java.lang.String)
   */
  public I18nString i18n(String key) {
    ElbedorPortletContext ctx = getElbedorPortletContext();
    return ctx != null ? ctx.i18n(key) : null;
  }
  
	/**
	 * get full name for this plugin
	 * @see com.elbedor.api.portalnode.plugin.ElbedorPlugin#getFullPluginName()
	 */
	public String getFullPluginName() {
		return fullName;
	}
  
	/**
	 * Set the plugin name. The plugin full name must be set with the session application prefix prepended to the name
	 * @param applicationPrefix application prefix
	 * @param pluginName plugin name (will only be used, when the name was not already set)
	 */
	public void setPluginName(String applicationPrefix, String pluginName) {
		// only change the plugin name, when it was previously not set
		if (name == null) {
			name = pluginName;
		}
		// only change the plugin full name, when it was previously not set
		if (fullName == null) {
			// Built from the stored name, not from pluginName, so once both are set later calls
			// change neither.
			fullName = PortletApplication.getFullName(applicationPrefix,name);
		}
	}
  
	/**
	 * Get the string identifying the plugin
	 * @return identifying string
	 */
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("plugin ").append(id);
		stringBuffer.append(" (").append(getClass()).append(")");
		
		return stringBuffer.toString();
	}

  /**
   * Default implementation returning an empty map
   * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getContainerRuntimeOptions()
   */
  public Map getContainerRuntimeOptions() {
    // Collections.EMPTY_MAP is shared and immutable; callers must not modify the result.
    return Collections.EMPTY_MAP;
  }
  
  /**
   * EventBrokerProvider for subplugins
   */
  protected class SubPluginEventBrokerProvider implements EventBrokerProvider {

    /**
     * id of the subplugin
     */
    protected String pluginId;
    
    /**
     * Instantiate a new SubPluginEventBrokerProvider
     * @param pluginId id of the subplugin
     */
    public SubPluginEventBrokerProvider(String pluginId) {
      this.pluginId = pluginId;
    }
    
    /**
     * {@inheritDoc}
     */
    public EventBroker getEventBroker() {
      // get the event broker from the session
      String brokerName = getSessionPropertyName("pluginEventBroker." + pluginId);
      EventBroker broker = (EventBroker) PortletRequestContext.getCustomizableObject(
          brokerName, null, EventBroker.class);
      
      // if not found, create a new one on top of the parent plugin's event broker
      if (broker == null) {
        // The new broker chains to the enclosing plugin's broker. The session key combines the
        // enclosing plugin's id with pluginId.
        broker = new PluginEventBroker(pluginId, id, AbstractElbedorPlugin.this.getEventBroker());
        // Stored so later lookups under the same key return this broker instead of building
        // another.
        PortletRequestContext.setCustomizableProperty(brokerName, null, broker);
      }
      
      return broker;
    }
    
  }
}
