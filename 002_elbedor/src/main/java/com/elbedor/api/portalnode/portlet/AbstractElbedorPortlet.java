/*
 * Base portlet that connects a portal module to its ElbedorPortletContext, the context's event
 * broker and the shared PluginRegistry. The constructor builds the resolvers that getProperty
 * hands out by name and derives the module and session path prefixes from the module id. Portal
 * events arrive at handleEvent, which picks a hook by action command (onLoad, onChanged,
 * onSessionCreate, onPrepareRender, onParameterChanged, onPluginEvent or handlePortalEvent) and
 * then copies the collected render parameters back to the context. onLoad registers a form plugin
 * that doEditPNode renders with the current PNode code and that processPluginAction writes back
 * through overwritePNode. State shared across calls is the request given to setRequest, the
 * firstRequest flag and a file upload provider that is borrowed lazily and handed back after each
 * action.
 */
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
 * This is the base class for all custom portlet implementations. It provides some additional functionality like the knowledge of {@link ElbedorPlugin}s in a portlet.
 * Subclasses are required to define a constructor methods, that take a string argument: the portlet id.
 * 
 */
public abstract class AbstractElbedorPortlet extends GenericPortlet implements ElbedorPortlet, PropertyModificationListener {
	/**
	 * event action command, that indicates the scheduled refresh of the portlet
	 */
	public static final String EVENT_ONCHANGE = "onChange";

	/**
	 * Returned by getProperty("parameters"); it is built with this portlet, so it works on this
	 * module only.
	 */
	private ModuleParameterChanger parameterChanger;

	/**
	 * Set by setRequest and read by handleEvent and propertyModified; it stays null until
	 * setRequest is called, and then propertyModified skips cache clearing.
	 */
	private PortletRequest portletRequest;

	/**
	 * For module id "news" this is "portal.modules.news.", the prefix of the onParameterChange and
	 * onPlugin listener paths that destroy removes.
	 */
	private String modulePathPrefix;

	private String moduleId;

	private String moduleType;
	
	private String fullModuleType;
    
	private ModulePropertyResolver propertyResolver;
    
	private ModulePluginResolver pluginResolver;
    
	/**
	 * True after construction and after onSessionCreate; the first onTemplateChange after that
	 * runs onChanged and fires onChange, and later ones do not.
	 */
	private boolean firstRequest = true;
    
	/**
	 * Plugin id that onLoad registers the PNode edit form under; doEditPNode, processPluginAction
	 * and destroy look the plugin up by the same id.
	 */
	private static final String pNodeEditPluginString = "PNodeEditPlugin";
	/**
	 * Borrowed from the context on first use by getFileUploadProvider and handed back by
	 * returnFileUploadProvider; null while none is held.
	 */
	private FileUploadProvider fileUploadProvider = null;
	/**
	 * Size of the PNode code text area; the error message area reuses the column count but has 10
	 * rows.
	 */
	private static final int PNODEEDIT_ROWS = 20;

	private static final int PNODEEDIT_COLS = 80;

	/**
	 * Used both as the form field name and inside the "<insert ...>" placeholder of the form
	 * template, so the two must match.
	 */
	private static final String FIELD_PNODECODE = "PNodeCode";
    
	private static final String FIELD_ERRORMESSAGES = "ErrorMessages";
    
	/**
	 * Returned by getProperty("session").
	 */
	private Resolvable sessionResolver;
	/**
	 * For module id "news" this is "portlet.news.pluginEventBroker"; SubPluginEventBrokerProvider
	 * appends "." plus the plugin id to get one name per plugin.
	 */
	private String sessionPluginEventBrokerName;
    

	/**
	 * Create an instance of a portlet having the given id.
	 * @param moduleId portlet id
	 * @throws PortletException
	 */
	public AbstractElbedorPortlet(String moduleId) throws PortletException {
		// moduleId must be set before initSessionPropertyNames, because getSessionPropertyName
		// reads it through getModuleId.
		this.moduleId = moduleId;
		parameterChanger = new ModuleParameterChanger(this);
		propertyResolver = new ModulePropertyResolver(this);
		pluginResolver = new ModulePluginResolver(this);
		sessionResolver = new ModuleSessionResolver(this);
		
		modulePathPrefix = "portal.modules."+moduleId+".";
		// This overridable method is called from the constructor, so an override runs before any
		// subclass constructor body and cannot rely on subclass fields being set.
		initSessionPropertyNames();
	}
	
	/**
	 * Init session property names.
	 * Internal method, do not invoke.
	 */
	protected void initSessionPropertyNames () {
		sessionPluginEventBrokerName = getSessionPropertyName ("pluginEventBroker");
	}
    
	/**
	 * Get the session property name, extended by the portletId
	 * @param propertyName property name
	 * @return name of the property that can be used in the session
	 */
	protected String getSessionPropertyName (String propertyName) {
		// For module id "news" and property "title" the result is "portlet.news.title".
		return "portlet."+getModuleId()+"."+propertyName;
	}
    
	/**
	 * Only delegates; reloadModule calls it again with the stored config.
	 */
	public void init(PortletConfig config) throws PortletException {
		super.init(config);
	}
	
	/**
	 * Must be called before events are handled, because handleEvent wraps this request in every
	 * ElbedorEventRequest.
	 */
	public void setRequest(PortletRequest request) {
		portletRequest = request;
	}

	/**
	 * Get the portlet request that is currently used (only valid while rendering the portlet)
	 * @return portlet request
	 */
	public PortletRequest getPortletRequest() {
		return portletRequest;
	}

	/**
	 * Get the id of this portlet
	 * @return portlet id
	 */
	public String getModuleId() {
		return moduleId;
	}
    
	/**
	 * Get the title of this portlet
	 * @param renderRequest render request
	 * @return portlet title
	 */
	public String getTitle(RenderRequest renderRequest) {
		// The "title" module parameter wins; the GenericPortlet title is used when the context is
		// missing or the parameter is null or empty.
		String title = null;

		ElbedorPortletContext context = getElbedorPortletContext();
		if (context != null) {
			title = context.getStringModuleParameter("title");
		}
		if (title == null || title.length() == 0) {
			title = super.getTitle(renderRequest);
		}
		return title;
	}
    
	/**
	 * Shared by addListener and removeListener, which always register this portlet itself as the
	 * listener, so broker events reach handleEvent.
	 */
	private EventBroker getEventBroker() {
		ElbedorPortletContext context = getElbedorPortletContext(); 
		// Assumes a ElbedorPortletContext exists; there is no null check.
		return context.getEventBroker();
	}
    
	/**
	 * Get the property subsystems.
	 * @param propertyName property subsystem name (valid values are "parameters", "properties", "plugins", "session" and "id")
	 * @return subsystem
	 */
	public Object getProperty(String propertyName) {
		// Names are compared case-sensitively; an unknown or null name returns null, and "id"
		// returns the module id string instead of a resolver.
		if ("parameters".equals(propertyName)) {
			return parameterChanger;
		} else if ("properties".equals(propertyName)) {
			return propertyResolver;
		} else if ("plugins".equals(propertyName)) {
			return pluginResolver;
		} else if ("session".equals(propertyName)) {
			return sessionResolver;
		} else if ("id".equals(propertyName)) {
			return getModuleId();
		}
		return null;
	}
    
	/**
	 * Get the property subsystems.
	 * @param propertyName property subsystem name (valid values are "parameters", "properties", "plugins", "session" and "id")
	 * @return subsystem
	 */
	public Object get(String propertyName) {
		// Delegates so that get and getProperty always answer alike.
		return getProperty(propertyName);
	}
    
	public boolean canResolve() {
		return true;
	}
    
	/**
	 * Refuses every write by returning false, so the subsystems can be read but not replaced
	 * through this resolver.
	 */
	public boolean setProperty(String propertyName, Object prop) {
		return false;
	}
    
	protected void doDispatch(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		/// Eine try-catch Block wurde um diese Methode gelegt,
		// damit RuntimeEx, die im Modul auftreten, nicht nach oben durchgerissen werden.
		// Anderenfalls führen Portlets mit RuntimeEx dazu, dass gar kein Portlet mehr dargestellt wird.
		try {
			// A minimized window renders nothing at all; only other window states reach the mode
			// dispatch.
			WindowState windowstate = renderRequest.getWindowState();
		
			if(!windowstate.equals(WindowState.MINIMIZED)){
				PortletMode portletmode = renderRequest.getPortletMode();
				// The Elbedor FULL and EDITPNODE modes are handled here. All other modes go to
				// GenericPortlet's view, edit and help dispatch.
				if(portletmode.equals(ElbedorPortletMode.FULL)){
					doFull(renderRequest, renderResponse);
				}
				else if(portletmode.equals(ElbedorPortletMode.EDITPNODE)){
					doEditPNode(renderRequest, renderResponse);
				}else{
					super.doDispatch(renderRequest, renderResponse);
				}
			}
		} catch (RuntimeException ex) {
			// Only RuntimeException is caught and logged here; PortletException and IOException
			// still propagate to the caller.
			logger.error("Runtime Exception during doDispatch in AbstractElbedorPortlet, Problem occurs on higher level", ex);
		}
	}
    
	/**
	 * Empty default for the FULL mode; unless a subclass overrides it, that mode writes no output.
	 */
	protected void doFull(RenderRequest request, RenderResponse response) throws PortletException, IOException {
	}
    
	public ElbedorPortletContext getElbedorPortletContext () {
		// Returns null in two cases, a missing context or a context of another type, and logs
		// each; callers such as i18n, getImp and getTemplateProcessor dereference the result
		// without a check.
		PortletContext ret = getPortletContext ();
		if (ret == null) {
			logger.error("could not fetch ElbedorPortletContext. Module "+moduleId+" seems to be not initialized.");
		} else if (!( ret instanceof ElbedorPortletContext )) {
			logger.error("context is not a ElbedorPortletContext, but instance of "+ret.getClass().getName());
			ret = null;
		}
		return (ElbedorPortletContext)ret;
	}
    
	protected Object getPortalProperty(String propertyPath) throws UnknownPropertyException {
		return ((ElbedorPortletContext) getPortletContext()).resolvePortalProperty(propertyPath); 
	}
    
	protected void removeListener(String eventPath) {
		EventBroker broker = getEventBroker();
		broker.removeListener(this, eventPath);
	}
    
	protected void addListener(String eventPath) {
		EventBroker broker = getEventBroker();
		broker.addListener(this, eventPath);
	}
    
	protected void addListener(String eventPath, String actionCommand) {
		EventBroker broker = getEventBroker();
		broker.addListener(this, eventPath, actionCommand);
	}
    
	/**
	 * Does nothing when no plugin is registered under pluginId; the null event path makes the
	 * handler listen on the plugin's own broker for the given action command only.
	 */
	protected void addPluginListener(String pluginId, EventHandler handler, String actionCommand) {
		ElbedorPlugin plugin = getPlugin(pluginId);

		if(plugin!=null){
			plugin.getEventBroker().addListener(handler, null, actionCommand);
		}
	}
    
	/**
	 * Sends the event under "portal.modules." plus the context's module id, e.g.
	 * "portal.modules.news"; without a context it returns quietly, and a NoEventsAllowedException
	 * is logged, not rethrown.
	 */
	protected void triggerEvent(PortletRequest request, ActionEvent e) {
		ElbedorPortletContext context = getElbedorPortletContext();

		if (context == null) {
			return;
		}
		EventBroker broker = context.getEventBroker();
		try {
			broker.distributeEvent(e, "portal.modules." + context.getModuleId());
		} catch (NoEventsAllowedException e1) {
			logger.error("No Events Allowed during processing: ", e1);
		}
	}
    
	public final void handleEvent(ActionEvent e) {
		// Wraps the request given to setRequest, so that call must precede event handling.
		ElbedorEventRequest request = new ElbedorEventRequest(getPortletRequest(),e);
    
		// Collects the render parameters that any branch below sets; they are copied into the
		// context after the dispatch, whichever branch ran.
		ElbedorEventResponse response = new ElbedorEventResponse(getModuleId(),null, getPortletConfig());
    
		if(e.getActionCommand().equals("onTemplateChange")){
			// onLoad runs on every template change and so registers the edit form again each time,
			// while onChanged and the onChange event run only for the first one per session.
			onLoad();
			if (firstRequest) {
				firstRequest = false;
				onChanged();
				DefaultActionEvent event = new DefaultActionEvent(EVENT_ONCHANGE);

				triggerEvent(getPortletRequest(), event);
			}
		} else if (e.getActionCommand().equals("onSessionCreate")) {
			// The flag is reset before the hook runs, so the next onTemplateChange is treated as
			// the first one again.
			firstRequest = true;
			onSessionCreate();
		} else if (e.getActionCommand().equals("onPrepareRender")) {
			onPrepareRender();
		} else if (e.getActionCommand().equals("onParameterChange")) {
			// The changed parameter's name travels in the event parameter "name".
			onParameterChanged((String) e.getParameter("name"), e);
		} else if (e.getActionCommand().equals("onPlugin")) {
			onPluginEvent(request, response);
		} else {
			try {
				// Every unmatched command lands here; a NoEventsAllowedException is printed and
				// dispatch still ends by copying render parameters.
				handlePortalEvent(request, response);
			} catch (NoEventsAllowedException ex) {
				ex.printStackTrace();
			}
		}
		((ElbedorPortletContext) getPortletContext()).setRenderParameters(response.getRenderParameterMap());
	}
    
	/**
	 * Default ignores all other portal events; subclasses override it to react to them.
	 */
	protected void handlePortalEvent(EventRequest request, EventResponse response) throws NoEventsAllowedException {
	}
    
	protected void onPrepareRender() {
	}
    
	protected void onLoad() {
		// Builds the PNode edit form from scratch; each field is rendered through the "<insert
		// FIELD>" template.
		FormPlugin pNodeEditFormPlugin = new FormPlugin("PNodeEdit");

		pNodeEditFormPlugin.setFieldTemplate("<insert FIELD>");
		// Lays the form out as the code field, a line break, the error field, another line break
		// and the submit element.
		pNodeEditFormPlugin.setFormTemplate("<insert "+FIELD_PNODECODE+"><br /><insert "+FIELD_ERRORMESSAGES+"><br /><insert SUBMIT>");
		Textfield fCode = new Textfield(FIELD_PNODECODE, "");

		fCode.setMultiLine(true);
		fCode.setMultiLineCols(PNODEEDIT_COLS);
		fCode.setMultiLineRows(PNODEEDIT_ROWS);
		pNodeEditFormPlugin.addFormField(fCode);
		Textfield errorMessages = new Textfield(FIELD_ERRORMESSAGES, "");

		errorMessages.setMultiLine(true);
		errorMessages.setMultiLineCols(PNODEEDIT_COLS);
		errorMessages.setMultiLineRows(10);
		pNodeEditFormPlugin.addFormField(errorMessages);
		pNodeEditFormPlugin.addFormField("SUBMIT", 5);
		pNodeEditFormPlugin.setDescription("SUBMIT", "Change PNode");
		// Each time onLoad runs, the registry receives a new FormPlugin instance under the same
		// full id.
		registerPlugin(pNodeEditPluginString, pNodeEditFormPlugin);
	}
    
	/**
	 * The default ignores which parameter changed: it runs onChanged and fires onChange; overrides
	 * that want this behaviour must call super.
	 */
	protected void onParameterChanged(String parameterName, ActionEvent e) {
		onChanged();
		DefaultActionEvent event = new DefaultActionEvent(EVENT_ONCHANGE);

		triggerEvent(getPortletRequest(), event);
	}

	protected void onChanged() {
	}
	
	public ElbedorPlugin getPlugin(String id) {
		// For module "news" and id "PNodeEdit" the registry key is "news.PNodeEdit"; callers treat
		// a null result as "not registered".
		String fullId = moduleId+"."+id;
		return PluginRegistry.getInstance().getRegisteredPlugin(fullId);
	}

	public void registerPlugin(String id, ElbedorPlugin plugin) {
		try{
			// The broker provider, id and module are set before registration, so the plugin is
			// fully wired once other code can find it in the registry.
			plugin.setEventBrokerProvider(new SubPluginEventBrokerProvider(id));
			plugin.setId(id);
			plugin.setModule(this);
		
			String fullId = moduleId+"."+id;
		
			PluginRegistry.getInstance().registerPlugin(plugin, fullId);
		}
		catch(Exception e){
			// Any failure is only logged, so the caller cannot tell whether the plugin was
			// registered.
			logger.error("Error while registering plugin {"+id+"} ("+(plugin.getClass())+") @ portlet {"+moduleId+"}", e);
		}
	}
    
	public void unregisterPlugin(String id) {
		ElbedorPlugin plugin = getPlugin(id);

		if (plugin != null) {
			// Does nothing for an unknown id; otherwise the plugin is detached from this module
			// before it leaves the registry.
			plugin.setModule(null);

			String fullId = moduleId+"."+id;
			PluginRegistry.getInstance().unregisterPlugin(fullId);
		}
	}
    
	public String renderPlugin(String id, RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Stays null when the plugin is missing or produced no output; doEditPNode writes this
		// value directly.
		String ret = null;
		ElbedorPlugin plugin = getPlugin(id);

		if(plugin!=null){
			RenderRequest req = buildPluginRenderRequest(id, request);
			ElbedorRenderResponse resp = buildPluginRenderResponse(id, response);

			try {
				RuntimeProfiler.beginMark("Plugin.render", plugin.getClass().getName());
				RuntimeProfiler.beginMark("Plugin.render/instance", plugin);
				// The finally block pops the request context and closes both profiler marks even
				// if render throws, keeping push and pop balanced.
				PortletRequestContext.push(req, resp);
				plugin.render(req, resp);
			} finally {
				PortletRequestContext.pop();
				RuntimeProfiler.endMark("Plugin.render/instance", plugin);
				RuntimeProfiler.endMark("Plugin.render", plugin.getClass().getName());
			}
			// output method: 0 = none, 1 = binary, 2 = character data
			switch (resp.getOutputMethod()) {
			case ElbedorRenderResponse.OUTPUTMETHOD_STREAM:
				// Binary output is decoded as UTF-8 and a warning is logged, since the caller
				// expects a string.
				ret = new String(resp.getBinaryData(), "UTF-8");
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Plugin {"+id+"} generated binary data that had to be transformed into character data");
				}
				break;
			case ElbedorRenderResponse.OUTPUTMETHOD_WRITER:
				ret = resp.getCharacterData().toString();
				break;
			// ret stays null here, as it does for any output method not listed in this switch.
			case ElbedorRenderResponse.OUTPUTMETHOD_UNDEFINED:
				if (logger.isEnabledFor(Level.WARN)) {
					logger.warn("Plugin {"+id+"} did not generate any output at all");
				}
			}
		}
		else{
			logger.error("Error while rendering plugin {"+id+"} in portlet {"+moduleId+"}: plugin was not found");
		}
		return ret;
	}
    
	private RenderRequest buildPluginRenderRequest(String pluginid, RenderRequest request) {
		return new ElbedorPluginRenderRequest(pluginid, request);
	}

	private ElbedorRenderResponse buildPluginRenderResponse(String pluginid, RenderResponse response) {
		// Without a ElbedorRenderResponse, an empty string is passed in its place.
		if (response instanceof ElbedorRenderResponse) {
			return new ElbedorPluginRenderResponse(pluginid, getModuleId(), (ElbedorRenderResponse) response, getElbedorPortletContext().getAbsoluteServerURL());
		} else {
			return new ElbedorPluginRenderResponse(pluginid, getModuleId(), "", getElbedorPortletContext().getAbsoluteServerURL());
		}
	}
    
	protected void onSessionCreate() {
	}
    
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
	}
    
	/**
	 * Final, so the order stays fixed: an onPluginAction event carrying the plugin id is
	 * distributed before the plugin processes the action.
	 */
	public final void processPluginAction(String pluginId, ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		ElbedorPlugin pl = getPlugin(pluginId);

		if (pl != null) {
			HashMap eventParams = new HashMap();
            
			eventParams.put("plugin", pluginId);
			ActionEvent actionEvent = new DefaultActionEvent("onPluginAction", eventParams);
    
			triggerEvent(actionRequest, actionEvent);
            
			pl.processAction(actionRequest, actionResponse);

			if(pNodeEditPluginString.equals(pluginId)){
				FormPlugin pNodeEditFormPlugin = (FormPlugin) pl;
				String [] NewCode = pNodeEditFormPlugin.getFormElement(FIELD_PNODECODE).getInputValues();
				ElbedorPortletContext ctx = getElbedorPortletContext();

				try{
					// Only the first submitted value of the code field is used; with no value at
					// all the PNode is overwritten with an empty string.
					ctx.overwritePNode(NewCode!=null && NewCode.length>0? NewCode[0] : "", this);
				}catch(SAXException ex){
					FormElement element = pNodeEditFormPlugin.getFormElement(FIELD_ERRORMESSAGES);
					// On a parse error the stack frames, not the exception message, are written
					// one per line into the error field, which the next render of the form shows.
					StackTraceElement [] elements = ex.getStackTrace();
					StringBuffer inputValues = new StringBuffer();

					for(int i = 0; i < elements.length; i++){
						inputValues.append(elements[i].toString());
						inputValues.append("\n");
					}
					element.setInputValues(new String [] { inputValues.toString() });
				}
			}
		}
	}
    
	public void afterProcessPluginAction(String pluginId, ActionRequest actionRequest, ActionResponse actionResponse) {
		ElbedorPlugin pl = getPlugin(pluginId);

		if (pl != null) {
			// Does nothing when the plugin is not registered.
			pl.afterProcessAction(actionRequest, actionResponse);
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#afterProcessAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	public void afterProcessAction(ActionRequest request, ActionResponse response) {
		// Hands the borrowed upload provider back after every action, so the next action fetches a
		// fresh one from the context.
		returnFileUploadProvider();
	}
    
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#getFileUploadProvider()
	 */
	public FileUploadProvider getFileUploadProvider() {
		// Fetched once and reused until returnFileUploadProvider runs; stays null and logs an
		// error when there is no context.
		if (fileUploadProvider == null) {
			ElbedorPortletContext ctx = getElbedorPortletContext();
			if (ctx != null) {
				fileUploadProvider = ctx.getFileUploadProvider();
			} else {
				logger.error("could not fetch FileUploadProvider for module "+moduleId+": context was null.");
			}
		}
		return fileUploadProvider;
	}
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#returnFileUploadProvider()
	 */
	public void returnFileUploadProvider() {
		if (fileUploadProvider != null) {
			ElbedorPortletContext ctx = getElbedorPortletContext();
            
			// The field is cleared only after a successful hand-back; without a context the
			// provider stays held and a later call tries again.
			if (ctx != null) {
				ctx.returnFileUploadProvider(fileUploadProvider);
				fileUploadProvider = null;
			} else {
				logger.error("could not return FileUploadProvider for module "+moduleId+": context was null");
			}
		}
	}
    
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.portlet.ElbedorPortlet#i18n(java.lang.String)
	 */
	public I18nString i18n(String key) {
		// Assumes a context exists, as do getImp, getTemplateProcessor and getDatasource below.
		return getElbedorPortletContext().i18n(key);
	}
    
	public PropertyResolver getPortalPropertyResolver() {
		return ((ElbedorPortletContext) getPortletContext()).getPortalResolver(); 
	}
    
	public String toString() {
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append("module ").append(moduleId).append(" of ").append(getClass()); 
		return stringBuffer.toString();
	}
    
	public ElbedorImpInterface getImp(String impId) {
		return getElbedorPortletContext().getImp(impId);
	}

	protected void doEditPNode (RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		Writer writer = renderResponse.getWriter();
    
		// Relies on onLoad having registered the edit plugin; the form is refilled with the
		// current PNode code on every render of this mode.
		String pNodeCode = getElbedorPortletContext().getPNodeCode();
		FormPlugin pNodeEditFormPlugin = (FormPlugin) getPlugin(pNodeEditPluginString);

		pNodeEditFormPlugin.getFormElement(FIELD_PNODECODE).setInputValues(new String[] { pNodeCode });
		String output = renderPlugin(pNodeEditPluginString, renderRequest, renderResponse);

		writer.write(output);
	}


	public TemplateProcessor getTemplateProcessor (RenderRequest renderRequest, RenderResponse renderResponse) {
		return getElbedorPortletContext().getTemplateProcessor (this, getPortletConfig(), renderRequest, renderResponse);
	}

	/**
	 * No-op; processors obtained through getTemplateProcessor are not handed back anywhere.
	 */
	public void returnTemplateProcessor (TemplateProcessor proc) {
	}

	public Datasource getDatasource(String id) {
		ElbedorPortletContext context = getElbedorPortletContext();

		return context.getDatasource(id);
	}

	/**
	 * getClass() yields the runtime subclass, so log output is filed under the concrete portlet's
	 * category; the field is set before this class's constructor body runs.
	 */
	protected Logger logger = NodeLogger.getLogger(getClass());
	public void reloadModule() {
		try {
			// onLoad still runs when init fails, so the edit plugin is re-registered either way.
			init(getPortletConfig());
		} catch (PortletException e) {
			logger.error("Could not reinitialise Module in reloadModule", e);
		};
		onLoad();
	}

	public String getModuleType() {
		return moduleType;
	}

	public String getFullModuleType() {
		return fullModuleType;
	}

	public void setModuleType(String applicationPrefix, String moduleType) {
		this.moduleType = moduleType;
		// The full type is derived from the application prefix; both fields stay null until this
		// setter is called.
		this.fullModuleType = PortletApplication.getFullName(applicationPrefix, moduleType);
	}

	public void destroy() {
		super.destroy();
		// Removes the portal-wide event listeners and this module's prefixed ones, then drops the
		// edit plugin; this needs a context, because getEventBroker dereferences it.
		removeListener("portal.events.onTemplateChange");
		removeListener("portal.events.onSessionCreate");
		removeListener("portal.events.onPrepareRender");
		removeListener(modulePathPrefix + "onParameterChange");
		removeListener(modulePathPrefix + "onPlugin");
		// release the edit plugin that onLoad registered
		unregisterPlugin(pNodeEditPluginString);
	}
    
	/**
	 * Gives each plugin its own event broker, located through a name built from the outer
	 * portlet's session property name and the plugin id.
	 */
	protected class SubPluginEventBrokerProvider implements EventBrokerProvider {
		protected String pluginId;

		protected String sessionEventBrokerName;

		public SubPluginEventBrokerProvider(String pluginId) {
			this.pluginId = pluginId;
			// For module "news" and plugin "PNodeEdit" this is
			// "portlet.news.pluginEventBroker.PNodeEdit".
			this.sessionEventBrokerName = sessionPluginEventBrokerName + "." + pluginId;    
		}

		public EventBroker getEventBroker() {
			// One broker per plugin name is created lazily and stored as a customizable property.
			// It is only created when the portlet registered under moduleId is, or wraps, an
			// AbstractElbedorPortlet; otherwise null is returned.
			EventBroker broker = (EventBroker) PortletRequestContext.getCustomizableObject(sessionEventBrokerName, null, EventBroker.class);

			if(broker==null){
				// The portlet is looked up again through the current portal by module id, and a
				// ModuleWrapperModule is unwrapped before the type test.
				ElbedorPortlet portlet = Portal.getCurrentPortal().getPortlet(moduleId);

				if(portlet instanceof ModuleWrapperModule){
					portlet = ((ModuleWrapperModule)portlet).getwrappedPortlet();
				}
				if(portlet instanceof AbstractElbedorPortlet){
					broker = new PluginEventBroker(pluginId, getModuleId(), null);
					PortletRequestContext.setCustomizableProperty(sessionEventBrokerName, null, broker);
				}
			}
			return broker;
		}
	}    
    
	public Map getContainerRuntimeOptions() {
		// Declares no container runtime options; the returned map is empty and immutable.
		return Collections.EMPTY_MAP;
	}
    
	/* (non-Javadoc)
	 * @see com.elbedor.api.lib.resolving.PropertyModificationListener#propertyModified(java.lang.String, java.lang.String, java.lang.Object)
	 */
	public void propertyModified(String path, String property, Object value) {
		// clear portlet cache
		if (portletRequest != null) {
			// The cache is cleared for the portal request's session id, while the portlet session
			// only serves as the presence check; without a request no cache is cleared.
			PortletSession session = portletRequest.getPortletSession();

			if (session != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("Clearing cache for portlet {"+getModuleId()+"} (because of path {"+path+"}, property {"+property+"}");
				}
				String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();
                
				PortletCache.clearCache(sessionId, this);
			} else {
				logger.warn("Could not clear portlet cache for {"+this+"}, because session was null");
			}
		}
		// Runs in every case, so the portal marks this portlet as changed even when the cache
		// could not be cleared.
		Portal.getCurrentPortal().setPortletChanged(this);
	}
}
