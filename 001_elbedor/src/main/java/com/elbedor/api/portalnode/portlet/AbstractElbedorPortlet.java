package com.elbedor.api.portalnode.portlet;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.PropertyModificationListener;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventBrokerProvider;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.imp.ElbedorImpInterface;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin;
import com.elbedor.portalnode.module.ModuleParameterChanger;
import com.elbedor.portalnode.module.ModulePropertyResolver;
import com.elbedor.portalnode.module.ModuleWrapperModule;
import com.elbedor.portalnode.module.plugin.Form.FormElement;
import com.elbedor.portalnode.module.plugin.Form.Textfield;
import com.elbedor.portalnode.module.plugin.ElbedorPluginRenderRequest;
import com.elbedor.portalnode.module.plugin.ElbedorPluginRenderResponse;
import com.elbedor.portalnode.module.plugin.ModulePluginResolver;
import com.elbedor.portalnode.module.plugin.ModuleSessionResolver;
import com.elbedor.portalnode.module.plugin.PluginEventBroker;
import com.elbedor.portalnode.module.plugin.PluginRegistry;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortletCache;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portal.event.ElbedorEventRequest;
import com.elbedor.portalnode.portal.event.ElbedorEventResponse;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * core implementation of a Portlet. Abstract helper class for implementing
 * a portlet. The getModuleId() method gives access to the unique moduleId of
 * the current module, which has this portlet registered.
 *
 */
@SuppressWarnings("deprecation")
public abstract class AbstractElbedorPortlet extends GenericPortlet implements ElbedorPortlet, PropertyModificationListener {
	/**
	 * Event name for module parameter "onChange"
	 */
	public static final String EVENT_ONCHANGE = "onChange";

	/**
	 * Name of the parameter changer
	 */
	private ModuleParameterChanger parameterChanger;

	private PortletRequest portletRequest;

	/**
	 * path prefix for this module
	 */
	private String modulePathPrefix;

	/**
	 * unique module id
	 */
	private String moduleId;

	/**
	 * The type of the module
	 */
	private String moduleType;

	/**
	 * the type of the module prefixed with <application name>.
	 */
	private String fullModuleType;

	private ModulePropertyResolver propertyResolver;

	private ModulePluginResolver pluginResolver;

	/**
	 * flag set true, if a session has been newly created
	 */
	private boolean firstRequest=true;

	/**
	 * Name of the PNodeEditPlugin
	 */
	private static final String pNodeEditPluginString="PNodeEditPlugin";

	/**
	 * FileUpload provider, bound to this portlet for the lifetime of a
	 * request
	 */
	private FileUploadProvider fileUploadProvider = null;

	private static final int PNODEEDIT_ROWS=20;
	private static final int PNODEEDIT_COLS=80;

	private static final String FIELD_PNODECODE="PNodeCode";
	private static final String FIELD_ERRORMESSAGES="ErrorMessages";

	/**
	 * Session resolver
	 */
	private Resolvable sessionResolver;

	private String sessionPluginEventBrokerName;

	public AbstractElbedorPortlet(String modid) throws PortletException {
		moduleId = modid;
		parameterChanger = new ModuleParameterChanger(this);
		propertyResolver=new ModulePropertyResolver(this);
		pluginResolver=new ModulePluginResolver(this);
		sessionResolver=new ModuleSessionResolver(this);
		modulePathPrefix="portal.modules."+modid+".";
		initSessionPropertyNames();
	}

	/**
	 * initialize session property names used by this portlet
	 */
	protected void initSessionPropertyNames() {
		sessionPluginEventBrokerName=getSessionPropertyName("pluginEventBroker");
	}

	protected String getSessionPropertyName(String name) {
		return "portlet."+getModuleId()+"."+name;
	}

	/**
	 * init portlet
	 */
	public void init(PortletConfig config)
		throws PortletException {
		super.init(config);
	}

	/**
	 * Store the current portletrequest in this instance
	 */
	public void setRequest(PortletRequest req) {
		portletRequest=req;
	}

	/**
	 * get the current portlet request
	 */
	public PortletRequest getPortletRequest() {
		return portletRequest;
	}

	/**
	 * get the unique moduleId of the portlet
	 */
	public String getModuleId() {
		return this.moduleId;
	}

	/**
	 * returns the title of the current portlet. If the "title" module parameter is set,
	 * this entry is returned.
	 * If the title could not be acquired from this source, the portlets title
	 * is used.
	 */
	public String getTitle(RenderRequest renderRequest) {
		String val=null;
		ElbedorPortletContext context=getElbedorPortletContext();
		if(context!=null) {
			val=context.getStringModuleParameter("title");
		}
		if(val==null || val.length()==0) {
			val=super.getTitle(renderRequest);
		}
		return val;
	}

	private EventBroker getEventBroker() {
		ElbedorPortletContext ctx = getElbedorPortletContext();
		return ctx.getEventBroker();
	}

	/**
	 * Get properties of this portlet. This includes properties like parameters, plugins or session.
	 *
	 * @param key name of the property
	 * @return the corresponding property value or <code>null</code> if there is no such property
	 */
	public Object getProperty(String key) {
		if("parameters".equals(key)) {
			return parameterChanger;
		} else if("properties".equals(key)) {
			return propertyResolver;
		} else if("plugins".equals(key)) {
			return pluginResolver;
		} else if("session".equals(key)) {
			return sessionResolver;
		} else if("id".equals(key)) {
			return getModuleId();
		}
		return null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}

	public boolean setProperty(String key, Object obj) {
		return false;
	}

	protected void doDispatch(RenderRequest request, RenderResponse response)
		throws PortletException, IOException {
		//evaluate portlet modes
		try {
			WindowState state=request.getWindowState();
			if(!state.equals(WindowState.MINIMIZED)) {
				PortletMode mode=request.getPortletMode();
				if(mode.equals(ElbedorPortletMode.FULL)) {
					doFull(request,response);
				} else	if(mode.equals(ElbedorPortletMode.EDITPNODE)) {
					doEditPNode(request,response);
				} else {
					super.doDispatch(request,response);
				}
			}
		} catch(RuntimeException ex) {
			logger.error("Runtime Exception during doDispatch in AbstractElbedorPortlet, Problem occurs on higher level",ex);
		}
	}

	/**
	 * doFull is called, if the current portletmode is FULL.
	 * @param request PortletRequest
	 * @param response PortletResponse
	 * @throws PortletException
	 * @throws IOException
	 */
	protected void doFull(RenderRequest request, RenderResponse response) throws PortletException, IOException {
	}


	/**
	 * Get the ElbedorPortletContext of this Portlet.
	 * can be null, if module is not initialized etc.
	 * @return Genticsportletcontext or null if not possible
	 */
	public ElbedorPortletContext getElbedorPortletContext() {
		PortletContext ret=getPortletContext();
		if(ret==null) {
			logger.error("could not fetch ElbedorPortletContext. Module "+moduleId+" seems to be not initialized.");
		} else
		if(!(ret instanceof ElbedorPortletContext)) {
			logger.error("context is not a ElbedorPortletContext, but instance of "+ret.getClass().getName());
			ret=null;
		}
		return (ElbedorPortletContext)ret;
	}

	/**
	 * get portal property with path portalPropertyPath and return it
	 *
	 * @param portalPropertyPath path of the requested portal property
	 * @return value of the requested portal property
	 */
	protected Object getPortalProperty(String portalPropertyPath) throws UnknownPropertyException {
		return ((ElbedorPortletContext)getPortletContext()).resolvePortalProperty(portalPropertyPath);
	}

	/**
	 * remove event listener from EventBroker
	 */
	protected void removeListener(String broadcastTo) {
		EventBroker ev = getEventBroker();
		ev.removeListener(this,broadcastTo);
	}
	/**
	 * add an event listener to the moduleEventBroker for the event broadcastTo
	 */
	protected void addListener(String broadcastTo) {
		EventBroker ev = getEventBroker();
		ev.addListener(this,broadcastTo);
	}

	/**
	 * add an event listener to the EventBroker for the event broadcastTo,
	 * but only if the actionCommand is equal
	 */
	protected void addListener(String broadcastTo, String actionCommand) {
		EventBroker ev = getEventBroker();
		ev.addListener(this,broadcastTo,actionCommand);
	}

	/**
	 * Add a local listener for the event broadcasted by the plugin pid with the specified
	 * action command
	 * @param pid id of the plugin
	 * @param eh event handler
	 * @param actionCommand action command
	 */
	protected void addPluginListener(String pid,EventHandler eh, String actionCommand) {
		ElbedorPlugin pl = getPlugin(pid);
		if(pl!=null) {
			pl.getEventBroker().addListener(eh,null,actionCommand);
		}
	}

	/**
	 * trigger an event for the module
	 * @param req
	 * @param e
	 */
	protected void triggerEvent(PortletRequest req, ActionEvent e) {
		ElbedorPortletContext ctx = getElbedorPortletContext();
		if(ctx==null) {
			return;
		}
		EventBroker ev = getEventBroker();
		try {
			ev.distributeEvent(e,"portal.modules."+ctx.getModuleId());
		} catch (NoEventsAllowedException e1) {
			logger.error("No Events Allowed during processing: ",e1);
		}
	}


	/**
	 * handle an event and also call onPrepareRender(), if defined
	 */
	public final void handleEvent(ActionEvent e) {
		ElbedorEventRequest req = new ElbedorEventRequest(getPortletRequest(),e);
		ElbedorEventResponse res = new ElbedorEventResponse(this.getModuleId(),null,this.getPortletConfig());
		if(e.getActionCommand().equals("onTemplateChange")) {
			//portlet is loaded, init plugins etc
			onLoad();
			//if this is the first request, then onChange is automatically broadcasted and the onChanged method is called
			if(firstRequest) {
				firstRequest=false;
				onChanged();
				DefaultActionEvent action=new DefaultActionEvent("onChange");
				triggerEvent(getPortletRequest(),action);
			}
		} else if(e.getActionCommand().equals("onSessionCreate")) {
			//session is created, set firstRequest flag
			firstRequest=true;
			onSessionCreate();
		} else if(e.getActionCommand().equals("onPrepareRender")) {
			//portal is between event and render phase
			onPrepareRender();
		} else if(e.getActionCommand().equals("onParameterChange")) {
			//a module parameter has been changed
			onParameterChanged((String)e.getParameter("name"),e);
    } else if(e.getActionCommand().equals("onPlugin")) {
      //a plugin has been changed
      onPluginEvent(req,res);
		} else {
			//other event
			try {
				handlePortalEvent(req,res);
			} catch(NoEventsAllowedException ex) {
				ex.printStackTrace();
			}
		}
		//copy changed render parameters to portal
		((ElbedorPortletContext)getPortletContext()).setRenderParameters(res.getRenderParameterMap());
	}

	/**
	 * handle events broadcasted by super modules, other modules or the portal.
	 * to broadcast an event handled in your portlet, add a listener for the
	 * broadcasted event(s) via addListener() or addPluginListener() first
	 *
	 * @param req EventRequest currenty processed
	 * @param res Event Response to specify render parameters
	 * @throws NoEventsAllowedException
	 */
	protected void handlePortalEvent(EventRequest req, EventResponse res)
	  throws NoEventsAllowedException {
	}

	/**
	 * OnPrepareRender is called after all events have been processed and
	 * before the render phase begins.
	 */
	protected void onPrepareRender() {
	}

	/**
	 * OnLoad is called, when the template is loaded and registered etc.
	 * this is a good place to init plugins etc
	 *
	 */
	protected void onLoad() {
		FormPlugin pl=new FormPlugin("PNodeEdit");
		pl.setFieldTemplate("<insert FIELD>");
		pl.setFormTemplate("<insert "+FIELD_PNODECODE+"><br /><insert "+FIELD_ERRORMESSAGES+"><br /><insert SUBMIT>");
		Textfield pnode=new Textfield(FIELD_PNODECODE,"");
		pnode.setMultiLine(true);
		pnode.setMultiLineCols(PNODEEDIT_COLS);
		pnode.setMultiLineRows(PNODEEDIT_ROWS);
		pl.addFormField(pnode);
		Textfield error=new Textfield(FIELD_ERRORMESSAGES,"");
		error.setMultiLine(true);
		error.setMultiLineCols(PNODEEDIT_COLS);
		error.setMultiLineRows(10);
		pl.addFormField(error);
		pl.addFormField("SUBMIT",5);
		pl.setDescription("SUBMIT","Change PNode");
		registerPlugin(pNodeEditPluginString,pl);
	}

	/**
	 * OnParameter is called, when a parameter has been changed
	 * @param parameterName name of the changed parameter
	 * @param e ActionEvent
	 */
	protected void onParameterChanged(String parameterName,ActionEvent e) {
		//call onChanged and broadcast an onChange event for the new parameters

		onChanged();

		DefaultActionEvent action=new DefaultActionEvent("onChange");
		triggerEvent(getPortletRequest(),action);
	}

	/**
	 * Protected method, called when module parameter(s) have been changed.
	 */
	protected void onChanged() {
	}

	/**
	 * get the plugin specified by pid.
	 * @param pid id of the plugin
	 */
	public ElbedorPlugin getPlugin(String pid) {
		String fullId = moduleId + "." + pid;
		return PluginRegistry.getInstance().getRegisteredPlugin(fullId);
	}

	/**
	 * Register a plugin with the specified id.
	 *
	 * @param pluginId Id of a plugin. this plugin will be registered under the name <moduleid>.<pluginid>
	 * @param plugin Reference to the plugin that should be registered.
	 */
	public void registerPlugin(String pluginId, ElbedorPlugin plugin) {
		try {
			plugin.setEventBrokerProvider(new SubPluginEventBrokerProvider(pluginId));
			plugin.setId(pluginId);
			plugin.setModule(this);
			String fullId = moduleId + "." + pluginId;
			PluginRegistry.getInstance().registerPlugin(plugin, fullId);
		} catch (Exception e) {
			logger.error("Error while registering plugin {" + pluginId + "} (" + plugin.getClass() + ") @ portlet {"
				+ moduleId + "}", e);
		}
	}

	/**
	 * Unregister the plugin with the specified id
	 *
	 * @param pluginId Id of the plugin that will be unregistered.
	 */
	public void unregisterPlugin(String pluginId) {
		ElbedorPlugin plugin = getPlugin(pluginId);
		if (plugin != null) {
			plugin.setModule(null);
			String fullId = moduleId + "." + pluginId;

			PluginRegistry.getInstance().unregisterPlugin(fullId);
		}
	}

	/**
	 * render the output of the specified plugin
	 * @param pid id of the plugin
	 * @param request current PortletRequest
	 * @param response current PortletResponse
	 *
	 * @return output generated by the plugin or <code>null</code> if the plugin generated no output or
	 * was not found
	 *
	 * @throws PortletException
	 * @throws IOException
	 */
	public String renderPlugin(String pid, RenderRequest request, RenderResponse response) throws PortletException, IOException {
		String retval = null;
		// first get the plugin
		ElbedorPlugin pl = getPlugin(pid);
		if(pl!=null)
		{
			// build RenderRequest and RenderResponse
			RenderRequest pluginRequest = buildPluginRenderRequest(pid,request);
			ElbedorRenderResponse pluginResponse = buildPluginRenderResponse(pid,response);

			try {
				// profile the time needed for rendering the plugin
				RuntimeProfiler.beginMark("Plugin.render", pl.getClass().getName());
				RuntimeProfiler.beginMark("Plugin.render/instance", pl);
				//store in Threadcontext
				PortletRequestContext.push(pluginRequest,pluginResponse);
				// render plugin
				pl.render(pluginRequest, pluginResponse);
			} finally
			{
				PortletRequestContext.pop();
				RuntimeProfiler.endMark("Plugin.render/instance", pl);
				RuntimeProfiler.endMark("Plugin.render", pl.getClass().getName());
			}

			// now evaluate the output of the plugin
			switch (pluginResponse.getOutputMethod())
			{
			case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED:
				// no output
				if (logger.isEnabledFor(Level.WARN))
				{
					logger.warn("Plugin {" + pid + "} did not generate any output at all");
				}
				break;
			case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
				// binary output
				retval = new String(pluginResponse.getBinaryData(), "UTF-8");
				if (logger.isEnabledFor(Level.WARN))
				{
					logger.warn("Plugin {" + pid + "} generated binary data that had to be transformed into character data");
				}
				break;
			case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
				// character output
				retval = pluginResponse.getCharacterData().toString();
				break;
			default:
				break;
			}
		} else {
			logger.error("Error while rendering plugin {" + pid + "} in portlet {" + moduleId + "}: plugin was not found");
		}
		return retval;
	}

	/**
	 * build a plugin rendering request.
	 *
	 * @param pluginId id of the plugin that should be rendered (with that request)
	 * @param request base request that should be used for the plugin render request
	 * @return new plugin render request
	 */
	private RenderRequest buildPluginRenderRequest(String pluginId, RenderRequest request) {
		return new ElbedorPluginRenderRequest(pluginId, request);
	}

	/**
	 * build a plugin render response.
	 *
	 * @param pluginId id of the plugin that should be rendered (with that response)
	 * @param response base response that should be used for the plugin render response
	 * @return new plugin render response
	 */
	private ElbedorRenderResponse buildPluginRenderResponse(String pluginId, RenderResponse response) {
		if (response instanceof ElbedorRenderResponse) {
			return new ElbedorPluginRenderResponse(pluginId, getModuleId(), (ElbedorRenderResponse)response,
				getElbedorPortletContext().getAbsoluteServerURL());
		} else {
			return new ElbedorPluginRenderResponse(pluginId, getModuleId(), "",
				getElbedorPortletContext().getAbsoluteServerURL());
		}
	}

	/**
	 * OnSessionCreate is called after a new session has been created.
	 */
	protected void onSessionCreate() {
	}

	/**
	 * called, when a plugin has broadcasted. default
	 * implementation, method should be overwritten on demand.
	 */
	public void onPluginEvent(EventRequest req, EventResponse res) {
	}

	/**
	 * Process an action of a plugin
	 * @param pid plugin id
	 * @param req action request
	 * @param resp action response
	 */
	public final void processPluginAction(String pid, ActionRequest req, ActionResponse resp) throws PortletException, IOException {
		ElbedorPlugin pl = getPlugin(pid);
		if(pl!=null) {
			//trigger event
			HashMap eventParams=new HashMap();
			eventParams.put("plugin",pid);
			ActionEvent action=new DefaultActionEvent("onPluginAction",eventParams);
			triggerEvent(req,action);

			pl.processAction(req,resp);
      if(pNodeEditPluginString.equals(pid)) {
        FormPlugin pe=(FormPlugin)pl;
        String[] NewCode=pe.getFormElement(FIELD_PNODECODE).getInputValues();
        ElbedorPortletContext ctx=getElbedorPortletContext();
				try {
					ctx.overwritePNode((NewCode!=null && NewCode.length>0) ? NewCode[0] : "",this);
				} catch(SAXException ex) {
					 FormElement element=pe.getFormElement(FIELD_ERRORMESSAGES);
					 StackTraceElement[] elements=ex.getStackTrace();
					 StringBuffer inputValues=new StringBuffer();
					 for(int i=0;i<elements.length;i++) {
						 inputValues.append(elements[i].toString());
						 inputValues.append("\n");
					 }
					 element.setInputValues(new String[] { inputValues.toString() });
				}
			}
		}
	}

	/**
	 * after the current action has been executed, this method is called
	 * @param pid id of the plugin that has been processed
	 * @param request portal's action request
	 * @param response portal's action response
	 */
	public void afterProcessPluginAction(String pid, ActionRequest request, ActionResponse response) {
		ElbedorPlugin pl = getPlugin(pid);
		if(pl!=null) {
			pl.afterProcessAction(request,response);
		}
	}

	/**
	 * after an action of the module has been processed with the specified
	 * request and response, this method is called
	 * @param request portal's action request
	 * @param response portal's action response
	 */
	public void afterProcessAction(ActionRequest request, ActionResponse response) {
		returnFileUploadProvider();
	}


	/**
	 * get the module's fileupload provider.
	 * @return fileupload provider or null if none is available
	 */
	public FileUploadProvider getFileUploadProvider() {
		if(fileUploadProvider == null) {
			ElbedorPortletContext ctx = getElbedorPortletContext();
			if(ctx!=null) {
				fileUploadProvider = ctx.getFileUploadProvider();
			} else {
				logger.error("could not fetch FileUploadProvider for module " + moduleId + ": context was null.");
			}
		}
		return fileUploadProvider;
	}

	/**
	 * return a fileupload provider, if it has been requested before
	 */
	public void returnFileUploadProvider() {
		if(fileUploadProvider != null) {
			ElbedorPortletContext ctx = getElbedorPortletContext();
			if(ctx != null) {
	  		ctx.returnFileUploadProvider(fileUploadProvider);
	  		fileUploadProvider = null;
			} else {
				logger.error("could not return FileUploadProvider for module " + moduleId + ": context was null");
			}
		}
	}

	public I18nString i18n(String key) {
		return getElbedorPortletContext().i18n(key);
	}

	public PropertyResolver getPortalPropertyResolver() {
		return ((ElbedorPortletContext)getPortletContext()).getPortalResolver();
	}

	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("module ").append(this.moduleId).append(" of ").append(this.getClass());
		return buff.toString();
	}

	/**
	 * get an imp according to this impId
	 * @param impId impID
	 * @return imp
	 */
	public ElbedorImpInterface getImp(String impId) {
		return getElbedorPortletContext().getImp(impId);
	}

	/**
	 * renders the pnodeedit plugin
	 * @param renderRequest
	 * @param renderResponse
	 */
	protected void doEditPNode(RenderRequest renderRequest, RenderResponse renderResponse) throws
	PortletException,
	IOException {
		Writer pw = renderResponse.getWriter();
		String pnodecode=getElbedorPortletContext().getPNodeCode();

		FormPlugin pe=(FormPlugin)getPlugin(pNodeEditPluginString );
		pe.getFormElement(FIELD_PNODECODE).setInputValues(new String[] { pnodecode } );
		String output=renderPlugin(pNodeEditPluginString,renderRequest,renderResponse);

		pw.write(output);
	 }

		public TemplateProcessor getTemplateProcessor(RenderRequest renderRequest, RenderResponse renderResponse) {
			return getElbedorPortletContext().getTemplateProcessor(this,getPortletConfig(),renderRequest,renderResponse);
		}

		public void returnTemplateProcessor(TemplateProcessor proc) {
		}

		/**
		 * Get a datasource instance with the specified id
		 * @param id id of the datasource
		 * @return Datasource instance or null if none can be found.
		 */
		public Datasource getDatasource(String id) {
			ElbedorPortletContext ctx = getElbedorPortletContext();
			return ctx.getDatasource(id);
		}



		protected Logger logger;

	{
		logger=NodeLogger.getLogger(getClass());
	}

	/**
	 * reload the module
	 *
	 */
	public void reloadModule() {
		try {
			init(getPortletConfig());
		} catch(PortletException e) {
			logger.error("Could not reinitialise Module in reloadModule",e);
		}
		onLoad();
	}

	/**
	 * return the installed module type. if <code>null</code> is returned,
	 * the module type has not been set.
	 * @return module type or null if not set
	 */
	public String getModuleType() {
		return moduleType;
	}

	/**
	 * return the module type prefixed by its full application name
	 * @return full module type e.g. <code>Default.PlainText</code>
	 */
	public String getFullModuleType() {
		return fullModuleType;
	}

	/**
	 * Set the (full) module type and application prefix for a portlet
	 * @param applicationPrefix application prefix
	 * @param moduleType module type
	 */
	public void setModuleType(String applicationPrefix, String moduleType) {
		this.moduleType = moduleType;
		this.fullModuleType = PortletApplication.getFullName(applicationPrefix, moduleType);
	}

	public void destroy() {
		super.destroy();
		removeListener("portal.events.onTemplateChange");
		removeListener("portal.events.onSessionCreate");
		removeListener("portal.events.onPrepareRender");
		removeListener(modulePathPrefix+"onParameterChange");
		removeListener(modulePathPrefix+"onPlugin");
		unregisterPlugin(pNodeEditPluginString);
	}

	/**
	 * Event broker provider for subplugins
	 */
	protected class SubPluginEventBrokerProvider implements EventBrokerProvider {
		protected String pluginId;

		protected String sessionEventBrokerName;

		public SubPluginEventBrokerProvider(String pluginId) {
			this.pluginId=pluginId;
			sessionEventBrokerName=sessionPluginEventBrokerName+"."+pluginId;
		}

		public EventBroker getEventBroker() {
			//try to get the event broker from the customizable request context
			EventBroker eventBroker=(EventBroker)PortletRequestContext.getCustomizableObject(sessionEventBrokerName,null,EventBroker.class);
			if(eventBroker==null) {
				//event broker not found
				//create the event broker and store it
				ElbedorPortlet portlet=Portal.getCurrentPortal().getPortlet(moduleId);
				if(portlet instanceof ModuleWrapperModule) {
					portlet=((ModuleWrapperModule)portlet).getwrappedPortlet();
				}
				if(portlet instanceof AbstractElbedorPortlet) {
					eventBroker=new PluginEventBroker(pluginId,getModuleId(),null);
					PortletRequestContext.setCustomizableProperty(sessionEventBrokerName,null,eventBroker);
				}
			}
			return eventBroker;
		}
	}

  public Map getContainerRuntimeOptions() {
		return Collections.EMPTY_MAP;
	}


	/**
	 * implementation of the property modified inteface.
	 * It flushes all parts of the cache of the current sessionID
	 * which are bound to this portlet.
	 *
	 * The portal will be flagged as changed
	 */
	public void propertyModified(String id,String fieldname,Object value) {
		if(portletRequest!=null) {
			PortletSession ses=portletRequest.getPortletSession();
			if(ses!=null) {
				if(logger.isDebugEnabled()) {
					logger.debug("Clearing cache for portlet {"+this.getModuleId()+"} (because of path {"+id+"}, property {"+fieldname+"}");
				}
				String sessionId=Portal.getCurrentPortal().getRequest().getSession().getId();
				PortletCache.clearCache(sessionId,this);
			} else {
				logger.warn("Could not clear portlet cache for {"+this+"}, because session was null");
			}
		}
		Portal.getCurrentPortal().setPortletChanged(this);
	}
}
