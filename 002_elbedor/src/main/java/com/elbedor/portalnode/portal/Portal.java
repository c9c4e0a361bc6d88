package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.i18n.I18nConstantLanguageStringImpl;
import com.elbedor.lib.i18n.I18nStringImpl;
import com.elbedor.lib.i18n.LanguageContainer;
import com.elbedor.lib.i18n.LanguageProvider;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationResult;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.formatter.FormatterManager;
import com.elbedor.portalnode.genericmodules.PortletWrapperModule;
import com.elbedor.portalnode.genericmodules.admin.AdminElbedorPortletContext;
import com.elbedor.portalnode.genericmodules.admin.AdministrationPortlet;
import com.elbedor.portalnode.language.PortalLanguageResolver;
import com.elbedor.portalnode.module.ElbedorPortletContextImpl;
import com.elbedor.portalnode.module.ModuleDescriptor;
import com.elbedor.portalnode.module.ModuleLoader;
import com.elbedor.portalnode.module.ModuleParameter;
import com.elbedor.portalnode.module.ModuleWrapperModule;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portal.event.EventRequestImpl;
import com.elbedor.portalnode.portal.event.EventResponseImpl;
import com.elbedor.portalnode.portal.event.PortalEventBroker;
import com.elbedor.portalnode.portalpages.JAXBportletType;
import com.elbedor.portalnode.portalpages.JAXBpositionType;
import com.elbedor.portalnode.portalpages.PortalPage;
import com.elbedor.portalnode.portalpages.PortalPagesConfiguration;
import com.elbedor.portalnode.portalpages.PortalPagesUserSetting;
import com.elbedor.portalnode.portalpages.PortletInPosition;
import com.elbedor.portalnode.portalpages.PortletPosition;
import com.elbedor.portalnode.portalpages.RenderablePortalPage;
import com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider;
import com.elbedor.portalnode.portlet.ContextResolvableWrapper;
import com.elbedor.portalnode.portlet.ContextWrapperHelper;
import com.elbedor.portalnode.portlet.PortletAppConfiguration;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.session.SessionResolver;
import com.elbedor.portalnode.templateengine.PortalTemplateProcessor;
import com.elbedor.portalnode.templateengine.TemplateManager;
import com.elbedor.portalnode.templateengine.TemplatesXMLParser;
import com.elbedor.portalnode.templateparser.PBox;
import com.elbedor.portalnode.templateparser.PNode;
import com.elbedor.portalnode.urlmapping.URLMappingConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.portlet.Event;
import javax.portlet.EventPortlet;
import javax.portlet.PortalContext;
import javax.portlet.PortletConfig;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceServingPortlet;
import javax.portlet.WindowState;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.json.JSONArray;
import org.json.JSONObject;
import org.quartz.Scheduler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class represents a single portal from within a single request cycle.
 */
@SuppressWarnings("deprecation")
public class Portal implements PortletContextFactory, Resolvable, LanguageProvider, PortalContextProvider, EventHandler, PortalActionHandler {

	/**
	 * code for a binary (i.e. non-text) output
	 */
	public final static int OUTPUT_BINARY = 1;

	/**
	 * code for a text-only output
	 */
	public final static int OUTPUT_TEXT = 2;

	/**
	 * code for an outpt that will be redirected
	 */
	public final static int OUTPUT_REDIRECT = 3;

	/**
	 * Return value indicating that the output has already been sent to the
	 * client, so the Portal shall do nothing
	 */
	public final static int OUTPUT_DIRECT = 4;

	/**
	 * Name of the PortalActionHandler that is invoked for rendering portlets or
	 * plugins
	 */
	public final static String PART_RENDERER = "r";

	/**
	 * event name for the event that is triggered when the portal template
	 * changes
	 */
	public final static String EVENT_ON_TEMPLATE_CHANGE = "onTemplateChange";

	/**
	 * event name for the event that is triggered when the session is created
	 */
	public final static String EVENT_ON_SESSION_CREATE = "onSessionCreate";

	/**
	 * event name for the event that is triggered when a user logs in
	 */
	public final static String EVENT_ON_LOGIN = "onLogin";

	/**
	 * event name for the event that is triggered when a user logs out
	 */
	public final static String EVENT_ON_LOGOUT = "onLogout";

	/**
	 * event name for the event that is triggered after processing an action
	 * request
	 */
	public final static String EVENT_ON_PREPARE_RENDER = "onPrepareRender";

	/**
	 * event name for the event that is triggered when a portlet's parameters
	 * have been changed
	 */
	public final static String EVENT_ON_PARAMETER_CHANGE = "onParameterChange";

	/**
	 * event name for an event that is triggered in a plugin
	 */
	public final static String EVENT_ON_PLUGIN_EVENT = "onPlugin";

	/**
	 * event name for the event that is triggered when the portal page changes
	 */
	public final static String EVENT_ON_PAGECHANGE = "onPageChange";

	/**
	 * event name for the event that is triggered before the portal page changes
	 */
	public final static String EVENT_ON_BEFORE_PAGECHANGE = "onBeforePageChange";

	/**
	 * name of the property in portal to access the modules/portlets
	 */
	public final static String POP_MODULES = "portal.modules";

	/**
	 * name of the property in portal to access the portal boxes
	 */
	public final static String POP_PBOX = "portal.pboxes";

	/**
	 * name of the property in portal to access the event<br>
	 * By using this property a event can is distributed to all portlets
	 */
	public final static String POP_EVENT = "portal.events";

	/**
	 * name of the property in portal for the portal pages
	 */
	public final static String POP_PAGES = "portal.pages";

	/**
	 * Property path of the event for template change
	 */
	public final static String POP_ON_TEMPLATE_CHANGE = POP_EVENT + "." + EVENT_ON_TEMPLATE_CHANGE;

	/**
	 * Property path of the event for session create
	 */
	public final static String POP_ON_SESSION_CREATE = POP_EVENT + "." + EVENT_ON_SESSION_CREATE;

	/**
	 * Property path of the event for prepare render
	 */
	public final static String POP_ON_PREPARE_RENDER = POP_EVENT + "." + EVENT_ON_PREPARE_RENDER;

	/**
	 * Name of the request attribute in Ajax calls, that contains a list with
	 * the ids of portlet that must be reloaded
	 */
	public final static String PORTLETRELOAD_LISTNAME = "elbedor-portletreload-list";

	/**
	 * Name of the request attribute in Ajax calls, that contains a list with 
	 * the previously handled position->portlet bindings
	 */
	public final static String PORTLETRELOAD_POSITIONSMAP = "elbedor-portletreload-posmap";

	/**
	 * Name of the portal (custom) action that changes the positions of portlets
	 * on portlet pages
	 */
	public final static String PORTLETPOSITIONCHANGE_PORTALACTION = "portletpositionchange";

	/**
	 * Name of the portal action to send portal events
	 */
	public final static String PORTAL_TRIGGER_EVENT_ACTION = "triggerEvent";

	/**
	 * Name of the parameter for the {@link Portal#PORTAL_TRIGGER_EVENT_ACTION} action,
	 * that specifies the name of the event to trigger.
	 */
	public final static String PORTAL_TRIGGER_EVENT_ACTION_EVENTNAME_PARAMETER = "event";

	/**
	 * Name of the request attribute, that says, that the portal page has been
	 * verified during the current request
	 */
	public final static String PORTAL_PAGE_VERIFIED = "elbedor-portalpage-verified";

	/**
	 * Reference to the portal wrapper
	 */
	private PortalWrapper wrapper;

	/**
	 * Reference to the session handler
	 */
	private SessionHandler session;

	/**
	 * Reference to the session resolver
	 */
	private SessionResolver sessionResolver;

	/**
	 * Authentication result
	 */
	private AuthenticationResult authResult;

	/**
	 * Instance of the prepared request, used for processing the page
	 */
	private PreparedRequest preparedRequest;

	/**
	 * Reference to the used user portal template
	 */
	private UserPortalTemplate portalTemplate;

	/**
	 * Eventbroker for this portal
	 */
	private EventBroker eventBroker;

	/**
	 * Registered portal action handlers for
	 * this portal request
	 */
	private HashMap portalActionHandlers;

	/**
	 * Datasource parameter map, that can be set by portlets and is used
	 * as a base parameter map when creating the next datasource for CN
	 */
	private Map<String, DatasourceParameterChanger> datasourceParameters = new HashMap<String, DatasourceParameterChanger>();

	/**
	 * Render parameters for this portal
	 */
	private Map<String, Map<String, String[]>> renderParams;

	/**
	 * Map containing the cookies set in this portal
	 */
	private Map<String, Cookie> cookies;

	/**
	 * map for public render parameters
	 */
	private Map<QName, String[]> publicRenderParams;

	/**
	 * Resolver for the portlet elements
	 */
	private Resolvable pboxResolver;

	/**
	 * Resolver for variables
	 */
	private Resolvable variableResolver;

	/**
	 * Resolver for debug methods
	 */
	private Resolvable debugResolver;

	private Changeable portalPropertyChanger;

	/**
	 * Current logged in user, if available
	 */
	private AuthenticatedUser user;

	/**
	 * Flag to indicate that the template has changed
	 */
	private boolean templateChanged = false;

	/**
	 * Set through setTriggerLoginEvent and consumed only by the non-resource path of
	 * updateModuleRequests.
	 */
	private boolean triggerLoginEvent = false;

	/**
	 * Starts true, so onSessionCreate fires at most once per instance, on the first
	 * updateModuleRequests; the flag is cleared before the event is sent.
	 */
	private boolean triggerSessionCreateEvent = true;

	private LanguageContainer currentLanguageContainer;

	/**
	 * Assigned at the start of doLifeCycle and nulled in doCleanup. The resolvers and
	 * getCurrentPortalPage read it, so they work only within the request cycle or after
	 * setHttpRequest.
	 */
	public HttpServletRequest request;

	private PortalLanguageResolver languageResolver;

	/**
	 * logger
	 */
	private NodeLogger logger = NodeLogger.getNodeLogger(this.getClass());

	/**
	 * Map for portlet context objects
	 */
	private Map portletContextMap;

	/**
	 * Holds the servlet response during doLifeCycle only; redirects in handleAction are sent
	 * through this field.
	 */
	private HttpServletResponse response;

	/**
	 * The user setting for the portal pages
	 */
	private PortalPagesUserSetting portalPages;

	/**
	 * Name of the portal page, that will be rendered during the
	 * current thread
	 */
	private String currentPortalPage;
	
	/**
	 * Static, so each request thread sees only the Portal it set; doLifeCycle sets it first and
	 * clears it in its outer finally.
	 */
	private static ThreadLocal currentPortal = new ThreadLocal();

	/**
	 * Thread-local storage for the currently rendered portal page. The value will be
	 * set before rendering the portal page starts, and will be set to null,
	 * after it is rendered. During this timeframe, this value will reference the
	 * portlet page that is rendered at the moment.
	 */
	private ThreadLocal renderedPortalPage = new ThreadLocal();

	/**
	 * Resolver for access to the current request
	 */
	protected RequestResolver requestResolver = new RequestResolver();

	/**
	 * Changeable to change portal / response settings
	 */
	protected ResponseChangeable responseChangeable = new ResponseChangeable();

	/**
	 * create a portal instance using the given portal wrapper
	 * 
	 * @param wrapper
	 *            portal wrapper
	 */
	public Portal(PortalWrapper wrapper) {
		// The wrapper must be set before initPortal, which reads properties, datasources,
		// languages and the portal pages configuration from it.
		this.wrapper = wrapper;
		initPortal();
	}

	/**
	 * Get the portal instance of the current request
	 * @return the current portal instance
	 * @throws IllegalStateException if the method is not called during the request cycle
	 */
	public static Portal getCurrentPortal() throws IllegalStateException {
		// Null and any non-Portal value both raise the exception, so callers outside the request
		// cycle fail instead of getting null.
		Object portal = currentPortal.get();
		if (portal instanceof Portal) {
			return (Portal) portal;
		} else {
			throw new IllegalStateException("Current portal not set. The method getCurrentPortal() must only be called within the request cycle.");
		}
	}
	
	public void setAsCurrentPortal() {
		// Same thread-local as doLifeCycle uses; pair it with unsetCurrentPortal so a reused
		// thread does not keep seeing this instance.
		this.currentPortal.set(this);
	}
	
	public static void unsetCurrentPortal() {
		currentPortal.set(null);
	}

	/**
	 * reset the portal instance<br>
	 * this is needed when a portlet triggers reloading of the portal<br>
	 * a new template is loaded after this call
	 */
	public void reset() {
		// initPortal drops template, user, handlers, render parameters and cookies; the session
		// attributes are removed afterwards.
		initPortal();
		session.removeAll();
	}

	/**
	 * Runs one request through parse, init, action, prepare-render, then either resource serving
	 * or rendering, and finally cleanup. The event broker is locked at the start and only unlocked
	 * inside updateModuleRequests, so no event is distributed while the request is parsed. A
	 * redirect in the action phase returns early, skipping render and doCleanup; the outer finally
	 * still runs.
	 */
	@SuppressWarnings("unchecked")
	public int doLifeCycle(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext,
			OutputStream outStream, StringBuffer textOut) throws PortletException, IOException {
		try {
			// Set before parseRequest because storing render parameters can clear portlet caches,
			// which reads the session id through Portal.getCurrentPortal().getRequest().
			currentPortal.set(this);
			Object requestId = request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE);

			// Must be assigned before parseRequest and doInit, since cache clearing, portlet
			// preferences and the new portlet requests all read the request from this field.
			this.request = request;
			this.response = response;
			// A fresh instance per cycle, so a redirect set through $portal.response.redirect in
			// an earlier request is not honoured again.
			responseChangeable = new ResponseChangeable();
			int retval = 0; // init to avoid compile error "the local variable
			// retval may not have been initialized"
			getEventBroker().setLocked(true);

			// ///////////////////////////////////////////////
			// parse the request and save the relevant data
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/parseRequest", requestId);
				parseRequest(request);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/parseRequest", requestId);
			}

			// ///////////////////////////////////////////////
			// do initialisation and update portlets
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
				doInit(requestId);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
			}

			// if it is a portal page and an ajax reload request, store the
			// current portlet positions
			if (wrapper.isPortalPages() && ElbedorPortletURL.isAjaxReloadRequest(request)) {
				// Captured after doInit but before the action runs, so the position diff computed
				// in doRender also covers portlets the action moved.
				storeCurrentPortletPositions(request);
			}

			// ///////////////////////////////////////////////
			// handle any action in this request
			try {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
					request.setAttribute("javax.portlet.lifecycle_phase", "ACTION_PHASE");
					// Exceptions from the action phase are logged and rendering still goes on;
					// only an explicit redirect ends the cycle here.
					retval = handleAction(requestId);

					if (retval == OUTPUT_REDIRECT) {
						return retval;
					}
				} catch (Exception e) {
					this.logger.error("Error while handleAction", e);
				}
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
			}

			// ///////////////////////////////////////////////
			// prepare render
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender", requestId);
				prepareRender(requestId);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender", requestId);
			}

			// Relocked after prepareRender so neither the render nor the resource phase can
			// distribute events.
			getEventBroker().setLocked(true);

			// Resource requests never render the page; the portlet writes straight to the response
			// and OUTPUT_DIRECT is returned.
			if (preparedRequest.isResourceRequest()) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/serveResource", requestId);
					request.setAttribute("javax.portlet.lifecycle_phase", "RESOURCE_PHASE");
					retval = doServeResource(request, response);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/serveResource", requestId);
				}
			} else {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render", requestId);
					request.setAttribute("javax.portlet.lifecycle_phase", "RENDER_PHASE");
					retval = doRender(request, response, outStream, textOut);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render", requestId);
				}
			}

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doCleanup", requestId);
				// Not reached when the action redirected, since that path returns above.
				doCleanup();
			} catch (Exception e) {
				this.logger.error("Error while doCleanup", e);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doCleanup", requestId);
			}

			return retval;
		} finally {
			// Runs on every exit, including the early redirect return and any exception, so
			// cookies collected in this cycle are never sent with a later one and getCurrentPortal
			// no longer returns this instance on this thread.
			cookies.clear();
			this.currentPortal.set(null);
		}
	}

	/**
	 * Serve the resources as defined in the prepared request
	 * 
	 * @param request
	 *            request
	 * @param response
	 *            response
	 * @return the output mode used (or {@link Portal#OUTPUT_DIRECT} if a resource
	 *         is served that has already been written to the client)
	 * @throws PortletException
	 * @throws IOException
	 */
	private int doServeResource(HttpServletRequest request, HttpServletResponse response) throws PortletException, IOException {
		String resourceModuleId = preparedRequest.getResourceModuleId();

		// The id must name a module of the current template; an unknown one aborts with a
		// PortletException instead of writing nothing.
		ElbedorPortlet portlet = getPortlet(resourceModuleId);
		if (portlet == null) {
			throw new PortletException("Did not find portlet with id {" + resourceModuleId + "} to serve the resource");
		}

		ElbedorPortletContext portletContext = (ElbedorPortletContext) portlet.getPortletContext();
		// Without a portlet context nothing is served, but OUTPUT_DIRECT is still returned, so the
		// caller writes no output of its own.
		if (portletContext != null) {
			try {
				PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());
				ResourceRequest resourceRequest = new ElbedorResourceRequest(resourceModuleId, portletContext, request,
						new ElbedorPortletPreferences(request.getSession(), resourceModuleId, wrapper.getModuleLoader().getPortletConfiguration(
								portlet.getFullModuleType()), portletApplication.getPortletApplicationClassLoader(), true),
						getPublicRenderParameters(portlet.getModuleId()), wrapper.getPortalContext(), portletApplication.getContextPath(), portletApplication,
						portlet.getModuleType(), preparedRequest.getResourceId());

				// The timestamp is appended to action URLs unless the module parameter
				// elbedor.actionurls.appendtimestamp is false; it defaults to true.
				ResourceResponse resourceResponse = new ElbedorResourceResponse(resourceModuleId, preparedRequest.getPboxId(), getAbsoluteUrl(), response, ObjectTransformer.getBoolean(
						portlet.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));

				String pluginId = preparedRequest.getPluginId();

				// set the context class loader to the portlet application class
				// loader to enable resources to be loaded in EL
				ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

				try {
					// The context class loader is switched to the portlet application's loader so
					// EL and resource lookups inside the portlet resolve against that application;
					// the finally restores the previous loader even when serving fails.
					Thread.currentThread().setContextClassLoader(portletApplication.getPortletApplicationClassLoader());
					PortletRequestContext.set(this, resourceRequest, resourceResponse, portlet);
					// With a plugin id only a plugin implementing ResourceServingPortlet can
					// serve; a missing plugin or any other type raises a PortletException.
					if (pluginId != null) {
						ElbedorPlugin plugin = portlet.getPlugin(pluginId);
						if (plugin instanceof ResourceServingPortlet) {
							((ResourceServingPortlet) plugin).serveResource(resourceRequest, resourceResponse);
						} else {
							throw new PortletException("Did not find the plugin with id {" + pluginId + "} in portlet {" + resourceModuleId + "} to serve the resource");
						}
					} else {
						portlet.serveResource(resourceRequest, resourceResponse);
					}
				} finally {
					PortletRequestContext.reset();

					// reset the context class loader
					Thread.currentThread().setContextClassLoader(oldClassLoader);
				}
			} catch (NodeException e) {
				// A NodeException while building the request or preferences is rethrown as a
				// PortletException.
				throw new PortletException(e);
			}
		}

		return OUTPUT_DIRECT;
	}

	/**
	 * Initialize the module requests
	 */
	private void doInit(Object requestId) {
		getInitializer();
		try {
			RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests", requestId);
			// A context without request or response is set so that code run during
			// updateModuleRequests can reach this portal; the finally resets it.
			PortletRequestContext.set(this, null, null, null);
			updateModuleRequests(requestId);
		} finally {
			PortletRequestContext.reset();
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests", requestId);
		}
	}

	public void setHttpRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Cleanup after the request
	 */
	private void doCleanup() {
		// Drops the references to this cycle's request and response and every module's portlet
		// request, so none of them is held once the request ends.
		request = null;
		response = null;
		UserPortalTemplate template = getTemplate();
		if (template != null) {
			Map portlets = template.getModuleMap();
			if (portlets != null) {
				Iterator iter = portlets.values().iterator();
				while (iter.hasNext()) {
					ElbedorPortlet portlet = (ElbedorPortlet) iter.next();
					portlet.setRequest(null);
				}
			}
		}
	}

	/**
	 * parse the request and update render parameters<br>
	 * we actually update the parameters of the last module-request
	 * 
	 * @param request
	 *            request
	 */
	@SuppressWarnings("unchecked")
	private void parseRequest(HttpServletRequest request) {
		PreparedRequest pRequest = new PreparedRequest(request);

		// Public render parameters removed by the URL are dropped before the new render parameters
		// are stored, so the removal cannot wipe values this same request sets.
		String renderModule;

		// update public render parameters
		removePublicRenderParameters(pRequest.getAffectedModuleId(), pRequest.getRemovedPublicRenderParams());

		// modify render parameters
		if (((renderModule = pRequest.getRenderModuleId()) != null) && (!pRequest.isBinaryWindowState()) && !pRequest.isResourceRequest()) {
			Map params = pRequest.getRequestParameters();
			setRenderParameters(renderModule, params, true);
		}

		// Assigned only after the render parameters are stored, so during the calls above
		// getPreparedRequest still returns the previous cycle's request, or null on the first
		// cycle.
		preparedRequest = pRequest;
	}

	/**
	 * execute any action specified
	 * 
	 * @return {@link #OUTPUT_REDIRECT} when someone issued a redirect, else
	 *         0
	 */
	@SuppressWarnings("unchecked")
	private int handleAction(Object requestId) throws PortletException, IOException {
		PreparedRequest pRequest = getPreparedRequest();

		// getConcreteModule ignores everything after the first '.', so an action id "news.2" is
		// resolved as module "news".
		String actionModuleId = pRequest.getActionModuleId();
		String pboxId = pRequest.getPboxId();

		if (actionModuleId != null) {
			// there is an action-request for a specific portlet
			ElbedorPortlet module = getConcreteModule(actionModuleId);
			if (module == null) {
				// Thrown outside the try below, so it leaves handleAction; doLifeCycle logs it and
				// still renders.
				throw new IllegalStateException("Unkown module-id: " + actionModuleId);
			}

			ElbedorActionResponse response = new ElbedorActionResponse(actionModuleId, pboxId, module.getPortletConfig());
			PortletPosition position = null;
			PortletInPosition portletInPosition = null;

			try {
				// merge any current parameters with parameters in the request
				String PluginID = pRequest.getPluginId();
				// The portlet sees its request parameters merged with its public render
				// parameters; a name present in both gets both value lists, private first.
				ElbedorActionRequest request = new ElbedorActionRequest(module.getPortletRequest(), mergeParameters(pRequest.getRequestParameters(),
						getPublicRenderParameters(actionModuleId)), pRequest.getServletRequest().getMethod());

				if (wrapper.isPortalPages()) {
					String portalPageId = pRequest.getPortalPage();
					PortalPage portalPage = null;
					// Without a page id in the URL the current page is used, which is also
					// verified at most once per request.
					if (portalPageId != null) {
						portalPage = portalPages.getPortalPage(portalPageId, wrapper.getPortalPagesConfiguration());
					} else {
						portalPage = getCurrentPortalPage();
					}

					// put the action namespace attribute into request
					position = portalPage != null ? portalPage.getPosition(pboxId) : null;
					// A missing position leaves portletInPosition null, so nothing is stored on
					// the page for this action.
					portletInPosition = position != null ? position.getPortlet(actionModuleId) : null;
					if (portletInPosition != null) {
						// The namespace is the position id and the portlet-in-position id joined
						// by '.', e.g. "left.news"; without a match the pbox id and module id are
						// joined the same way.
						request.setAttribute("com.elbedor.actionnamespace", position.getId() + "." + portletInPosition.getId());
						request.setPortletMode(portletInPosition.getPortletMode());
						request.setWindowState(portletInPosition.getWindowState());
					} else {
						request.setAttribute("com.elbedor.actionnamespace", pboxId + "." + actionModuleId);
					}

					// Portlet mode and window state
					PortletMode portletMode = pRequest.getPortletMode();
					WindowState windowState = pRequest.getWindowState();

					// Mode and window state given in the URL override the stored ones and are also
					// written back, so they apply to later requests too.
					if (portletMode != null) {
						request.setPortletMode(portletMode);
						if (portletInPosition != null) {
							portletInPosition.setPortletMode(portletMode);
						}
					}

					if (windowState != null) {
						request.setWindowState(windowState);
						if (portletInPosition != null) {
							portletInPosition.setWindowState(windowState);
						}
					}
				} else {
					// put the action namespace attribute into request
					PBox pBox = getTemplate().getPBox(pboxId);
					if (pBox != null) {
						request.setPortletMode(pBox.getPortletMode());
						request.setWindowState(pBox.getWindowState());
						request.setAttribute("com.elbedor.actionnamespace", pBox.getId() + "." + actionModuleId);
					} else {
						// Without a pbox the namespace is the bare module id, with no prefix.
						request.setAttribute("com.elbedor.actionnamespace", actionModuleId);
					}

					// Portlet mode and window state
					PortletMode portletMode = pRequest.getPortletMode();
					WindowState windowState = pRequest.getWindowState();

					if (portletMode != null) {
						request.setPortletMode(portletMode);
						if (pBox != null) {
							pBox.setPortletMode(portletMode);
						}
					}

					if (windowState != null) {
						request.setWindowState(windowState);
						if (pBox != null) {
							pBox.setWindowState(windowState);
						}
					}
				}

				// mark track for portlet class
				String portletClass = getElbedorPortletClass(module);

				// The action response writes into the shared cookie map, so its cookies are sent
				// during post-processing of this cycle.
				response.setCookies(cookies);

				if (PluginID != null) {
					ElbedorPlugin plugin = module.getPlugin(PluginID);

					// An unknown plugin id is skipped silently: no action runs, but the steps
					// after the action still do.
					if (plugin != null) {
						// call process plugin action
						try {
							RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPluginAction",
									requestId);
							RuntimeProfiler.beginMark("Portlet.processAction", portletClass);
							RuntimeProfiler.beginMark("Portlet.processAction/instance", module.getModuleId());
							RuntimeProfiler.beginMark("Plugin.processAction", plugin.getClass().getName());
							RuntimeProfiler.beginMark("Plugin.processAction/instance", plugin);
							PortletRequestContext.set(this, request, response, module);
							module.processPluginAction(PluginID, request, response);
							module.afterProcessPluginAction(PluginID, request, response);
						} catch (Throwable ex) {
							// Any Throwable, errors included, is wrapped; the catch at the end of
							// this block logs it as fatal and handleAction then returns 0.
							throw new PortletException(ex);
						} finally {
							PortletRequestContext.reset();
							RuntimeProfiler.endMark("Plugin.processAction/instance", plugin);
							RuntimeProfiler.endMark("Plugin.processAction", plugin.getClass().getName());
							RuntimeProfiler.endMark("Portlet.processAction/instance", module.getModuleId());
							RuntimeProfiler.endMark("Portlet.processAction", portletClass);
							RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPluginAction", requestId);
						}
					}
				} else {
					try {
						RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPortletAction", requestId);
						RuntimeProfiler.beginMark("Portlet.processAction", portletClass);
						RuntimeProfiler.beginMark("Portlet.processAction/instance", module.getModuleId());

						// call process portlet action
						PortletRequestContext.set(this, request, response, module);
						module.processAction(request, response);
						module.afterProcessAction(request, response);
					} catch (Throwable ex) {
						throw new PortletException(ex);
					} finally {
						PortletRequestContext.reset();
						RuntimeProfiler.endMark("Portlet.processAction/instance", module.getModuleId());
						RuntimeProfiler.endMark("Portlet.processAction", portletClass);
						RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPortletAction", requestId);
					}
				}

				// the portlet may have called redirectTo - honor it!
				String redirectLocation = response.getRedirectLocation() != null ? response.getRedirectLocation() : responseChangeable.getRedirectLocation();

				// A redirect set on the action response wins over $portal.response.redirect.
				// Render parameters, mode, state and events are applied only when there is no
				// redirect.
				if (redirectLocation == null) {
					// save new render-params
					setRenderParameters(actionModuleId, response.getRenderParameterMap(), true);

					// update public render parameters
					removePublicRenderParameters(actionModuleId, response.getRemovedPublicRenderParams());

					// update window state
					portletInPosition = position != null ? position.getPortlet(actionModuleId) : null;
					// The portlet entry is looked up again after the action, since the position's
					// portlets may have changed during it.
					if (response.getPortletMode() != null) {
						pRequest.setPortletMode(response.getPortletMode());
						if (wrapper.isPortalPages() && portletInPosition != null) {
							portletInPosition.setPortletMode(response.getPortletMode());
						}
					}

					if (response.getWindowState() != null) {
						pRequest.setWindowState(response.getWindowState());
						if (wrapper.isPortalPages() && portletInPosition != null) {
							portletInPosition.setWindowState(response.getWindowState());
						}
					}

					// Events emitted by the action are delivered now, before prepareRender, so
					// their render parameter changes reach the render phase.
					if (response.isEventsSet()) {
						handleEvents(response.getEvents());
					}
				} else {
					this.response.sendRedirect(redirectLocation);
					return OUTPUT_REDIRECT;
				}
			} catch (Exception e) {
				NodeLogger.getLogger(this.getClass()).fatal("error while processing action for module '" + actionModuleId + "'", e);
			}
		} else {
			String portalActionHandlerId = pRequest.getPortalActionHandlerId();

			if (portalActionHandlerId != null) {
				// there is a portal action to be processed!
				PortalActionHandler handler = getPortalActionHandler(portalActionHandlerId);

				if (handler != null) {
					try {
						RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/handlePortalAction", requestId);

						// set a request context for cases a portlet calls an action directly
						PortletRequestContext.set(this, null, null, null);
						// Handlers get the raw request parameters. One handler may be registered
						// under several ids and tells them apart by the id passed in.
						handler.handlePortalAction(portalActionHandlerId, this, new DefaultParameterDispatcher(pRequest.getRequestParameters()));
					} finally {
						PortletRequestContext.reset();
						RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/handlePortalAction", requestId);
					}
				}
			}

			// the portal may have called redirectTo - honor it!
			String redirectLocation = responseChangeable.getRedirectLocation();

			// Portal actions have no action response, so only $portal.response.redirect is
			// checked.
			if (redirectLocation != null) {
				this.response.sendRedirect(redirectLocation);
				return OUTPUT_REDIRECT;
			}
		}
		// 0 is none of the OUTPUT_ codes; doLifeCycle only compares the result with
		// OUTPUT_REDIRECT.
		return 0;
	}

	/**
	 * Get all portlets from the apps which process the given event.
	 */
	private Map getEventProcessingPortlets(QName qName) {
		// Maps each portlet application to the names of its portlets registered for the QName.
		// Applications without such portlets are left out, so an empty map means no portlet
		// listens.
		Map eventProcessingPortletMap = new HashMap();

		PortletApplication portletApplications[] = getModuleLoader().getPortletApplications();

		for (int i = 0; i < portletApplications.length; i++) {
			List eventProcessingPortlets = portletApplications[i].getEventProcessingPortlets(qName);

			if (!eventProcessingPortlets.isEmpty()) {
				eventProcessingPortletMap.put(portletApplications[i], eventProcessingPortlets);
			}
		}
		return eventProcessingPortletMap;
	}

	/**
	 * Handle one of the events from one of the portlets
	 * 
	 * @param event
	 *            event
	 */
	private void handleEvent(String id, ElbedorPortlet portlet, PortletApplication portletApplication, Event event, PortletPosition position, PBox pBox) throws Throwable {

		// Only EventPortlet instances take part, even if their application lists them. The cache
		// is cleared and the portlet is marked for Ajax reload before it processes the event.
		if (portlet instanceof EventPortlet) {
			// clear the cache for a portlet that processes events beforehand
			// (this is not always correct, but better save than sorry)
			PortletCache.clearCache(getPreparedRequest().getServletRequest().getSession().getId(), portlet);

			// mark the portlet as "changed" for its AJAX reload
			setPortletChanged(portlet);

			EventPortlet eventPortlet = (EventPortlet) portlet;

			EventRequestImpl eventRequest = new EventRequestImpl(id, portlet.getElbedorPortletContext(), request, new ElbedorPortletPreferences(request.getSession(), id,
					wrapper.getModuleLoader().getPortletConfiguration(portlet.getFullModuleType()), portletApplication.getPortletApplicationClassLoader(), true),
					getRenderParameterMap(id), getPublicRenderParameters(id), wrapper.getPortalContext(), portletApplication.getContextPath(),
					portletApplication, portlet.getModuleType(), event);
			// The response is bound to the position id on portal pages, otherwise to the pbox id,
			// and to null when neither is given.
			EventResponseImpl eventResponse = new EventResponseImpl(id, position != null ? position.getId() : (pBox != null ? pBox.getId() : null), portlet.getPortletConfig());

			eventResponse.setCookies(cookies);

			// call process portlet event
			try {
				PortletRequestContext.set(this, eventRequest, eventResponse, portlet);
				eventPortlet.processEvent(eventRequest, eventResponse);
			} finally {
				PortletRequestContext.reset();
			}

			// save new render-params
			setRenderParameters(id, eventResponse.getRenderParameterMap(), true);

			// update public render parameters
			removePublicRenderParameters(id, eventResponse.getRemovedPublicRenderParams());

			// update window state
			if (eventResponse.getPortletMode() != null) {
				// The new mode is stored on the portlet's entry in the position, or on the pbox;
				// with neither it lasts only for this response.
				if (position != null) {
					PortletInPosition inPosition = position.getPortlet(id);
					if (inPosition != null) {
						inPosition.setPortletMode(eventResponse.getPortletMode());
					}
				} else if (pBox != null) {
					pBox.setPortletMode(eventResponse.getPortletMode());
				}
			}

			if (eventResponse.getWindowState() != null) {
				if (position != null) {
					PortletInPosition inPosition = position.getPortlet(id);
					if (inPosition != null) {
						inPosition.setWindowState(eventResponse.getWindowState());
					}
				} else if (pBox != null) {
					pBox.setWindowState(eventResponse.getWindowState());
				}
			}

			// Events emitted while handling an event are handled recursively right away, before
			// the remaining portlets of the outer event get it.
			if (eventResponse.isEventsSet()) {
				handleEvents(eventResponse.getEvents());
			}
		}
	}

	/**
	 * Handle a list of events
	 * 
	 * @param events
	 *            events
	 */
	private void handleEvents(List events) {
		// Null or empty lists return before the lifecycle phase attribute is changed.
		if (ObjectTransformer.isEmpty(events)) {
			return;
		}

		// The attribute stays EVENT_PHASE until doLifeCycle sets the next phase.
		request.setAttribute("javax.portlet.lifecycle_phase", "EVENT_PHASE");

		// Iterate over all received events
		for (Iterator iterator = events.iterator(); iterator.hasNext();) {
			Event event = (Event) iterator.next();

			Map eventProcessingPortlets = getEventProcessingPortlets(event.getQName());

			// Event is not valid for any portlet. Continue with the next event.
			if (eventProcessingPortlets.isEmpty()) {
				continue;
			}

			// if we use portal pages, bring the current portlet positions in
			// their own list
			if (wrapper.isPortalPages()) {

				// Every page of the user's setting is visited, not only the current one, so
				// portlets on other pages get the event as well.
				Map pagesMap = portalPages.portalPagesMap(wrapper.getPortalPagesConfiguration(), false, false);

				// process events for all portlets in all positions in all
				// portal pages
				for (Iterator pageIterator = pagesMap.values().iterator(); pageIterator.hasNext();) {
					PortalPage page = (PortalPage) pageIterator.next();

					if (!page.isSetPositions()) {
						continue;
					}

					JAXBpositionType positions[] = page.getPositions().getPosition();

					for (int i = 0; i < positions.length; i++) {
						if (positions[i].isSetPortlets()) {

							JAXBportletType[] portlets = positions[i].getPortlets().getPortlet();

							for (int j = 0; j < portlets.length; j++) {

								ElbedorPortlet portlet = getPortlet(portlets[j].getId());

								if (portlet != null) {
									PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());

									// A portlet receives the event only if its application lists
									// its portlet name for the QName; module ids are not compared.
									if (!eventProcessingPortlets.containsKey(portletApplication) || !((List) eventProcessingPortlets.get(portletApplication)).contains(portlet.getPortletConfig().getPortletName())) {
										// skip this portlet if it does not want
										// to handle this event.
										continue;
									}

									// Any Throwable from one portlet is logged so the remaining
									// portlets still get the event.
									try {
										handleEvent(portlets[j].getId(), portlet, portletApplication, event, (PortletPosition) positions[i], null);
									} catch (Throwable e) {
										logger.error("Error while processing event for portlet {" + portlets[j].getId() + "}", e);
									}
								}
							}
						}
					}
				}
			} else {
				PBox pBoxes[] = getTemplate().getPBoxes(true);

				for (int i = 0; i < pBoxes.length; i++) {
					ElbedorPortlet portlet = pBoxes[i].getModule();

					if (portlet != null) {
						PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());

						if (!eventProcessingPortlets.containsKey(portletApplication) || !((List) eventProcessingPortlets.get(portletApplication)).contains(portlet.getPortletConfig().getPortletName())) {
							// skip this portlet if it does not want to handle
							// this event.
							continue;
						}

						// As with portal pages, a failing portlet does not stop delivery to the
						// others.
						try {
							handleEvent(pBoxes[i].getModuleId(), portlet, portletApplication, event, null, pBoxes[i]);
						} catch (Throwable e) {
							logger.error("Error while processing event for portlet {" + pBoxes[i].getModuleId() + "}", e);
						}
					}
				}
			}
		}
	}

	/**
	 * Get the portlet application which belongs to the given portlet
	 * 
	 * @param portlet
	 *            portlet
	 * @return portlet application
	 */
	public PortletApplication getPortletApplication(ElbedorPortlet portlet) {
		if (portlet == null) {
			return null;
		}

		return wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());
	}

	/**
	 * Prepare all modules to render<br>
	 * afterwards the modules are ready to render<br>
	 * fire the prepare_render event
	 */
	private void prepareRender(Object requestId) {
		// onPrepareRender fires only for normal page requests; binary and resource requests skip
		// it.
		if (!getPreparedRequest().isBinaryWindowState() && !getPreparedRequest().isResourceRequest()) {
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender/onPrepareRender", requestId);
				// set a request context only for exception logging
				PortletRequestContext.set(this, null, null, null);
				triggerEvent(new DefaultActionEvent(EVENT_ON_PREPARE_RENDER));
			} finally {
				PortletRequestContext.reset();
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender/onPrepareRender", requestId);
			}
		}
	}

	/**
	 * do the rendering-phase
	 * 
	 * @param request
	 * @param response
	 * @param outStream
	 * @param output
	 * @return OUTPUT_BINARY, when the request produces binary content OR
	 *         OUTPUT_TEXT when it produce textual content
	 * @throws PortletException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	private int doRender(HttpServletRequest request, HttpServletResponse response, OutputStream outStream, StringBuffer output) throws PortletException, IOException {
		// Three outcomes: binary window state renders one portlet with the raw request parameters
		// and SINGLE renders one portlet alone, both returning OUTPUT_BINARY; everything else
		// renders the page or an Ajax reload and returns OUTPUT_TEXT.
		Object requestId = request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE);
		PreparedRequest pRequest = getPreparedRequest();
		WindowState requestedWindowState = pRequest.getWindowState();
		PBox affectedPBox = getTemplate().getPBox(pRequest.getPboxId());
		boolean doPostProcessing = true;

		// clear cache for the affected portlet
		ElbedorPortlet affectedPortlet = getTemplate().getModule(preparedRequest.getAffectedModuleId());

		// The affected portlet's cache is cleared so it renders fresh output for this request.
		if (!wrapper.isPortalPages() && (affectedPortlet != null)) {
			String sessionId = pRequest.getServletRequest().getSession().getId();

			// clear the cache for the portlet
			PortletCache.clearCache(sessionId, affectedPortlet);
		} else if (wrapper.isPortalPages()) {
			ElbedorPortlet portlet = getPortlet(pRequest.getAffectedModuleId());

			if (portlet != null) {
				PortletCache.clearCache(pRequest.getServletRequest().getSession().getId(), portlet);
			}
		}

		// The request parameters are passed unchanged and the mode is FULL. This branch returns
		// before doPostProcessing, so no plinks are processed and no cookies are added.
		if (pRequest.isBinaryWindowState()) {
			String moduleId = pRequest.getAffectedModuleId();
			String pluginId = pRequest.getPluginId();

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);

				ElbedorPortletContext portletContext = (ElbedorPortletContext) affectedPortlet.getPortletContext();
				if (portletContext != null) {
					PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(affectedPortlet.getFullModuleType());
					ElbedorPortletRequest portletRequest = new ElbedorPortletRequest(moduleId, portletContext, request,
							new ElbedorPortletPreferences(request.getSession(), moduleId, wrapper.getModuleLoader().getPortletConfiguration(
									affectedPortlet.getFullModuleType()), portletApplication.getPortletApplicationClassLoader(), true),
							pRequest.getRequestParameters(), getPublicRenderParameters(moduleId), wrapper.getPortalContext(),
							portletApplication.getContextPath(), portletApplication, affectedPortlet.getModuleType());

					getTemplate().render(moduleId, pluginId, request, pRequest, response, this, outStream, null, ElbedorPortletMode.FULL, wrapper, portletRequest);
				}
			} catch (Throwable ex) {
				throw new PortletException("Error while rendering portlet", ex);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);
			}

			return OUTPUT_BINARY;
		} else if (ElbedorWindowState.SINGLE.equals(requestedWindowState) || (affectedPBox != null && ElbedorWindowState.SINGLE.equals(affectedPBox.getWindowState()))) {
			// SINGLE may come from the URL or from the pbox's stored state; the pbox's stored
			// state and mode are passed on to the template.
			String moduleId = pRequest.getAffectedModuleId();

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);
				getTemplate().render(moduleId, null, request, null, response, this, outStream, affectedPBox != null ? affectedPBox.getWindowState() : requestedWindowState,
						affectedPBox != null ? affectedPBox.getPortletMode() : pRequest.getPortletMode(), wrapper, null);
			} catch (Throwable ex) {
				throw new PortletException("Error while rendering portlet", ex);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);
			}

			return OUTPUT_BINARY;
		} else {
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render", requestId);
				if (wrapper.isPortalPages()) {
					String portalPageId = pRequest.getPortalPage();
					PortalPage page = null;

					if (portalPageId != null) {
						page = portalPages.getPortalPage(portalPageId, wrapper.getPortalPagesConfiguration());
					}

					// Ajax reload: the output is a JSON array of render calls, one per portlet to
					// reload, and page-wide post-processing is replaced by post-processing of each
					// portlet's content.
					if (ElbedorPortletURL.isAjaxReloadRequest(request)) {
						// this is a AJAX-Reload, so skip post processing
						doPostProcessing = false;

						// find out, what portlets to render and on which
						// positions we have to put them
						page = page == null ? getCurrentPortalPage() : page;

						// create new portal template processor to get
						// (complex) output of portlet requests
						PortalTemplateProcessor processor = (PortalTemplateProcessor) getTemplateManager().getTemplateProcessor((ElbedorPortlet) null, null);
						try {

						// this will contain a list of script commands to
						// execute (ELBEDOR.render.renderPortlet)
						JSONArray returnObject = new JSONArray();

						// get the portlet IDs to reload
						Collection reloadList = ObjectTransformer.getCollection(getRequest().getAttribute(PORTLETRELOAD_LISTNAME), new Vector());

						// add the currently rendered Portlet to the "changed"
						// portlets
						reloadList.add(pRequest.getAffectedModuleId());

						// get the positions of the portlets that have been
						// processed. This will also get the portlets in new
						// positions that have
						// not been rendered.
						Map positionDiff = page.getPositionsDiff((Map) getRequest().getAttribute(PORTLETRELOAD_POSITIONSMAP), reloadList);

						// process every position
						for (Iterator iterator = positionDiff.entrySet().iterator(); iterator.hasNext();) {
							// The diff maps position ids to the portlets to reload there,
							// including portlets that moved into a position without being
							// rendered; the reload list holds ids collected from onChange events
							// and setPortletChanged, plus the affected module.
							Map.Entry entry = (Map.Entry) iterator.next();
							// A null key becomes "" so the position id sent to the client is never
							// null.
							String positionId = ObjectTransformer.getString(entry.getKey(), "");
							List portlets = (List) entry.getValue();

							// process every portlet that should be reloaded on
							// this position
							for (Iterator portletIterator = portlets.iterator(); portletIterator.hasNext();) {
								PortalPage.PortletInIndex portletInIndex = (PortalPage.PortletInIndex) portletIterator.next();

								ElbedorPortlet portlet = null;

								// An entry without a portlet id, or whose id is no module, is sent
								// with empty content.
								if (!StringUtils.isEmpty(portletInIndex.getPortletId())) {
									portlet = getPortlet(portletInIndex.getPortletId());
								}

								// create the JSON Object to hold all portlet
								// informations for rendering the portlet
								// on the client
								JSONObject renderPortlet = new JSONObject();

								renderPortlet.put("portletId", portletInIndex.getPortletId());
								renderPortlet.put("portletPosition", positionId);
								renderPortlet.put("portletPositionIndex", portletInIndex.getIndex());

								if (portlet != null) {
									// render the result of the portlet request
									StringBuffer portletContent = new StringBuffer(
											processor.getOutputForSource("$portal.page.positions." + positionId + ".portlets." + portlet.getModuleId(), portlet));

									// do the postprocessing (e.g. perform plink
									// processing)
									try {
										RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
										doPostProcessing(requestId, portletContent, response);
									} finally {
										RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
									}

									// put the processed result into the result
									// object
									renderPortlet.put("portletContent", portletContent.toString());
								} else {
									renderPortlet.put("portletContent", "");
								}

								// create a script command to render the portlet
								// on the client
								JSONObject renderCall = new JSONObject();

								// One call looks like
								// {"functionName":"ELBEDOR.PortletReload.renderPortlet","parameters":{"portletId":"news","portletPosition":"left","portletPositionIndex":0,"portletContent":"..."}}.
								renderCall.put("functionName", "ELBEDOR.PortletReload.renderPortlet");
								renderCall.put("parameters", renderPortlet);
								returnObject.put(renderCall);
							}
						}

						// put the result object (containing the list of script
						// commands)
						// into the output
						output.append(returnObject.toString());
						response.setContentType("application/javascript");
						} finally {
							// the pooled processor goes back to the template manager
							if (processor != null) {
								getTemplateManager().returnTemplateProcessor(processor);
							}
						}
					} else if (page == null) {
						// there is no explicitly set portal page
						// render the current portal page
						renderCurrentPortalPage(request, response, output);
					} else {
						// The page is published in a thread-local while it renders so
						// $portal.renderedpage resolves to it, and is cleared afterwards.
						setRenderedPortalPage(page);
						page.render(request, response, wrapper.getTemplateManager(), this, output);
						setRenderedPortalPage(null);
					}
				} else {
					getTemplate().render(requestId, response, this, output);
				}
			} catch (Throwable ex) {
				throw new PortletException("Error while rendering portlet", ex);
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render", requestId);
			}

			// Skipped for Ajax reloads, whose portlets were post-processed one by one above.
			if (doPostProcessing) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
					doPostProcessing(requestId, output, response);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
				}
			}

			return OUTPUT_TEXT;
		}
	}

	/**
	 * Store the current positions of the portlets on the portal page (for ajax
	 * reload)
	 * 
	 * @param request
	 *            request
	 */
	private void storeCurrentPortletPositions(HttpServletRequest request) {
		// Also verifies the current page for this request as a side effect.
		PortalPage page = getCurrentPortalPage();

		// put the positions map (position id -> List of included portlets) in
		// request
		request.setAttribute(PORTLETRELOAD_POSITIONSMAP, page.getPositionsMap());
	}

	/**
	 * render the current portal page
	 * 
	 * @param request
	 * @param response
	 * @param output
	 * @throws PortletException
	 * @throws IOException
	 */
	private void renderCurrentPortalPage(HttpServletRequest request, HttpServletResponse response, StringBuffer output) throws PortletException, IOException {
		getCurrentPortalPage().render(request, response, wrapper.getTemplateManager(), this, output);
	}

	/**
	 * Return the current portal page for the portlet
	 * 
	 * @return current portal page
	 */
	protected PortalPage getCurrentPortalPage() {
		PortalPage portalPage = null;
		// Verification runs at most once per request: the attribute set below makes later calls
		// skip it. Needs the request field to be set.
		boolean needsVerify = !ObjectTransformer.getBoolean(request.getAttribute(PORTAL_PAGE_VERIFIED), false);

		// On the first call the first configured page becomes current and is remembered by id.
		if (currentPortalPage == null) {
			// get the name of the first portal page
			portalPage = portalPages.getFirstPortalPage(wrapper.getPortalPagesConfiguration());
			if (portalPage != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("Setting portal.page initially to [" + portalPage.getId() + "]");
				}
				currentPortalPage = portalPage.getId();
			}
		} else {
			portalPage = portalPages.getPortalPage(currentPortalPage, wrapper.getPortalPagesConfiguration());
		}

		// An unknown page or one failing verification falls back to the first page, which then
		// becomes current.
		if (portalPage == null || (needsVerify && !portalPage.verify())) {
			// there is no such portal page or verification failed -> get the
			// first page instead
			portalPage = portalPages.getFirstPortalPage(wrapper.getPortalPagesConfiguration());
			if (logger.isDebugEnabled()) {
				logger.debug("Setting portal.page initially to [" + portalPage.getId() + "]");
			}
			currentPortalPage = portalPage.getId();
		}
		request.setAttribute(PORTAL_PAGE_VERIFIED, Boolean.TRUE);

		return portalPage;
	}

	/**
	 * Get the (currently) rendered portal page
	 * 
	 * @return portal page that is currently rendered or null
	 */
	public PortalPage getRenderedPortalPage() {
		Object portalPage = renderedPortalPage.get();

		// Null and any value that is not a PortalPage both give null.
		if (portalPage instanceof PortalPage) {
			return (PortalPage) portalPage;
		} else {
			return null;
		}
	}

	/**
	 * Set the portal page that will be rendered within the current thread
	 * @param portalPage portal page that will be rendered in this thread, or null to unset it
	 */
	protected void setRenderedPortalPage(PortalPage portalPage) {
		this.renderedPortalPage.set(portalPage);
	}

	/**
	 * process plinks in the given text
	 * 
	 * @param text
	 *            text to process
	 * @return the processed text
	 */
	public String processPLinks(String text) {
		ElbedorPortlet plinkModule = getPLinkProcessorModule();

		// Without a configured plink processor module, or when it does not implement
		// PLinkProcessor, the text is returned unchanged.
		if (plinkModule instanceof PLinkProcessor) {
			return ((PLinkProcessor) plinkModule).processPLinks(text);
		}

		return text;
	}

	/**
	 * process a plink that was encountered in a velocity template
	 * 
	 * @param linkId
	 *            id of the link
	 * @return the processed link
	 */
	public String processVelocityPLinks(String linkId) {
		ElbedorPortlet plinkModule = getPLinkProcessorModule();

		if (plinkModule instanceof PLinkProcessor) {
			return ((PLinkProcessor) plinkModule).processVelocityPLinks(linkId);
		}

		return linkId;
	}

	/**
	 * get the plink processor module (if set). If not set, return null.
	 * 
	 * @return plink processor module or null
	 */
	private ElbedorPortlet getPLinkProcessorModule() {
		Properties prop = getProperties();
		String plinkModuleId = prop.getProperty("portal.plinkprocessor");

		// Logs a warning on every call while portal.plinkprocessor is missing.
		if (plinkModuleId == null) {
			NodeLogger.getLogger(this.getClass()).warn("plinkprocessor not set, plink handling disabled.");
			return null;
		}

		return getTemplate().getModule(plinkModuleId);
	}

	/**
	 * do some post-processing on the output of the rendering
	 * 
	 * @param output
	 *            input and output (!) of the rendering
	 * @param response
	 *            http-response
	 */
	private void doPostProcessing(Object requestId, StringBuffer output, HttpServletResponse response) {
		String processedOutput = null;

		// add cookies to response
		for (Cookie cookie : cookies.values()) {
			// Cookies are added before any output is written. On Ajax reloads this method runs
			// once per reloaded portlet, adding the cookies each time.
			response.addCookie(cookie);
		}

		try {
			RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/processPLinks", requestId);

			processedOutput = processPLinks(output.toString());
		} finally {
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/processPLinks", requestId);
		}

		// Template engine 2 runs only without portal pages. The processor is returned to the
		// manager in the finally even on failure, and on failure the plink-processed output is
		// kept.
		if (wrapper.isPortalTemplateEngine2() && !wrapper.isPortalPages()) {

			TemplateProcessor processor = getTemplateManager().getTemplateProcessor((ElbedorPortlet) null, null);

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/templateEngine2", requestId);
				if (processor instanceof PortalTemplateProcessor) {
					processedOutput = ((PortalTemplateProcessor) processor).getOutputForSource(processedOutput, this, false);
				}
			} catch (Exception ex) {
				NodeLogger.getLogger(this.getClass()).error("error while passing output through template engine", ex);
			} finally {
				if (processor != null) {
					getTemplateManager().returnTemplateProcessor(processor);
				}
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/templateEngine2",
						requestId);
			}
		}

		// Replaced in place because callers read the result from the same buffer they passed in.
		output.delete(0, output.length());
		output.append(processedOutput);

		// get html head items
		Collection headElements = ObjectTransformer.getCollection(request.getAttribute("javax.portlet.markup.head.element"), Collections.EMPTY_LIST);

		// Head elements come from the request attribute javax.portlet.markup.head.element and are
		// joined without separator.
		if (!headElements.isEmpty()) {
			StringBuffer completeHead = new StringBuffer();

			for (Iterator iterator = headElements.iterator(); iterator.hasNext();) {
				completeHead.append((String) iterator.next());
			}

			if (ObjectTransformer.getBoolean(getPortalParameter("portal.headeratend"), false)) {
				// With portal.headeratend the elements go right before the first closing tag:
				// "<head><title>t</title></head>" with the element "<script/>" becomes
				// "<head><title>t</title><script/></head>".
				Pattern headPattern = Pattern.compile("(</head>)");
				Matcher matcher = headPattern.matcher(output);

				if (matcher.find()) {
					completeHead.append(matcher.group());
					output.replace(matcher.start(), matcher.end(), completeHead.toString());
				}
			} else {
				// Otherwise the elements go right after the first opening head tag, keeping its
				// attributes: "<head lang="de">" is followed by the elements. The pattern needs
				// whitespace or ">" after "head", so "<header>" does not match. When no head tag
				// is found the elements are not written at all.
				Pattern headPattern = Pattern.compile("(<head\\s*(\\s[^>]*)?>)");
				Matcher matcher = headPattern.matcher(output);

				if (matcher.find()) {
					completeHead.replace(0, 0, matcher.group());
					output.replace(matcher.start(), matcher.end(), completeHead.toString());
				}
			}
		}
	}

	/**
	 * create a PortalURL that can be used in portlet code sample to create
	 * PortalURL('somePart')
	 * 
	 * @param portalPart
	 *            portal part that can be used for actions
	 * @return new PortalURL
	 */
	public PortalURL createPortalURL(String portalPart) {
		// portal.portalurlprefix, when set, replaces the request URI as the base of the URL.
		if (getPortalParameter("portal.portalurlprefix") != null) {
			return new ElbedorPortletURL(ElbedorPortletURL.PORTALACTION, portalPart, getPortalParameter("portal.portalurlprefix").toString(), "");
		} else {
			return new ElbedorPortletURL(ElbedorPortletURL.PORTALACTION, portalPart, getAbsoluteUrl(), "");
		}
	}

	/**
	 * get the properties
	 * 
	 * @return properties
	 */
	public Properties getProperties() {
		return wrapper.getElbedorProperties();
	}

	/**
	 * Get the module descriptor for the given type
	 * 
	 * @param type
	 *            module type
	 * @return module descriptor (of null when not found)
	 */
	public ModuleDescriptor getModuleDescriptor(String type) {
		return getModuleLoader().getModuleDescriptor(type);
	}

	/**
	 * Get the current logged in user
	 * 
	 * @return current logged in user
	 */
	public AuthenticatedUser getUser() {
		return this.user;
	}

	/**
	 * Resolve the given property
	 * 
	 * @param path
	 *            property path
	 * @return property
	 */
	public Object resolveProperty(String path) throws UnknownPropertyException {
		PropertyResolver resolver = new PropertyResolver(this);

		return resolver.resolve(path);
	}

	/**
	 * Set the given property
	 * 
	 * @param path
	 *            path
	 * @param value
	 *            value
	 * @throws UnknownPropertyException
	 * @throws InsufficientPrivilegesException
	 */
	public void setPortalProperty(String path, Object value) throws UnknownPropertyException, InsufficientPrivilegesException {
		PropertySetter setter = new PropertySetter(this);

		// The property is set first; onPropertyChange carrying the new value then goes to
		// listeners on the same path, and a NoEventsAllowedException is only logged.
		setter.setProperty(path, value);
		try {
			DefaultActionEvent event = new DefaultActionEvent("onPropertyChange");
			event.setParameter("value", value);
			getEventBroker().distributeEvent(event, path);
		} catch (NoEventsAllowedException e) {
			NodeLogger.getLogger(this.getClass()).error("NoEventsAllowed", e);
		}
	}

	/**
	 * set module parameters
	 * 
	 * @param moduleId
	 *            id of the module
	 * @param parameterName
	 *            for the parameter
	 * @param value
	 *            of the parameter
	 */
	public void setModuleParameter(String moduleId, String parameterName, Object value) {

		PNode node = getTemplate().getPNode(moduleId);
		// The old parameter is read before the change so onParameterChange under
		// portal.modules.<id> can carry it as "old"; nothing is sent when the value did not
		// change.
		ModuleParameter oldParam = node.getModuleParameter(parameterName);
		boolean changed = node.setModuleParameter(parameterName, value);

		if (changed) {
			DefaultActionEvent event = new DefaultActionEvent(EVENT_ON_PARAMETER_CHANGE);
			event.setParameter("name", parameterName);
			event.setParameter("old", oldParam);
			try {
				getEventBroker().distributeEvent(event, "portal.modules." + moduleId);
			} catch (NoEventsAllowedException e) {
				NodeLogger.getLogger(this.getClass()).warn("error while triggering event '" + EVENT_ON_PARAMETER_CHANGE + "'", e);
			}
		}
	}

	public ModuleParameter getModuleParameter(String moduleId, String parameterName) {
		ModuleParameter ret = null;
		UserPortalTemplate templ = getTemplate();

		// Returns null with an error log before a template is set; an unknown module id also gives
		// null.
		if (templ == null) {
			NodeLogger.getLogger(this.getClass()).error("cannot get module parameter " + parameterName + " for module " + moduleId + ": template not yet set");
			return null;
		}
		PNode node = templ.getPNode(moduleId);

		if (node != null) {
			ret = node.getModuleParameter(parameterName);
		}
		return ret;
	}

	/**
	 * Get the whole map of module parameters for the given module
	 * 
	 * @param moduleId
	 *            id of the module
	 * @return map of module parameters
	 */
	public Map getModuleParameterMap(String moduleId) {
		return getTemplate().getPNode(moduleId).getModuleParametersMap();
	}

	/**
	 * Get the map containing the render parameters for the given module. The
	 * map is modifiable. To let the changes take affect, the modified map has
	 * to be set at the end of the request-cycle with
	 * {@link #setRenderParameters(String, Map)} to be able to handle
	 * request-parameter from the browser client.
	 * 
	 * @param moduleId
	 *            id of the module
	 * @return modifiable map containing request parameters for the module
	 */
	public Map<String, String[]> getRenderParameters(String moduleId) {
		// Null for a module that has no parameters yet; getRenderParameterMap creates the map
		// instead.
		return getRenderParameters().get(moduleId);
	}

	/**
	 * Get a map that can be used to change the render parameters for the given
	 * module. If there was no map, a new one will be created and automatically
	 * added to the render parameters of the thread.
	 * 
	 * @param moduleId
	 *            module id
	 * @return map of render parameters
	 */
	public Map<String, String[]> getRenderParameterMap(String moduleId) {
		Map<String, Map<String, String[]>> renderParameters = getRenderParameters();
		Map<String, String[]> renderMap = renderParameters.get(moduleId);

		// Registered right away, so later changes to the returned map are part of the portal's
		// render parameters.
		if (renderMap == null) {
			renderMap = new HashMap<String, String[]>();
			renderParameters.put(moduleId, renderMap);
		}
		return renderMap;
	}

	/**
	 * get the Map containing the cookies set by the portlets
	 * 
	 * @return map containing cookies (never null)
	 */
	public Map<String, Cookie> getCookies() {
		return cookies;
	}

	/**
	 * Replace the render parameters for the given module with the given map.
	 * 
	 * @param moduleId
	 *            id of the module
	 * @param params
	 *            new parameter map
	 */
	public void setRenderParameters(String moduleId, Map<String, String[]> params) {
		setRenderParameters(moduleId, params, false);
	}

	/**
	 * set the render parameters for the given module. If clearFirst is set, any
	 * current parameters are removed first
	 * 
	 * @param moduleId
	 *            id of the module
	 * @param params
	 *            map of parameters
	 * @param clearFirst
	 *            whether to remove the current parameters first
	 */
	public void setRenderParameters(String moduleId, Map<String, String[]> params, boolean clearFirst) {
		// This is the live map, so clearFirst empties the module's stored parameters before the
		// new ones are added.
		Map<String, String[]> renderMap = getRenderParameterMap(moduleId);

		if (clearFirst) {
			renderMap.clear();
		}

		// get the portal application for this portlet
		ElbedorPortlet portlet = getPortlet(moduleId);
		PortletApplication app = getPortletApplication(portlet);
		List<PortletAppConfiguration.SupportedPublicRenderParameter> setPublicParams = null;

		try {
			if (app != null) {
				// The application copies the values of its declared public parameters into
				// publicRenderParams and reports which identifiers it took and which changed. A
				// NodeException is logged and everything is then stored privately.
				setPublicParams = app.setPublicRenderParamValues(portlet.getModuleType(), params, publicRenderParams);
			}
		} catch (NodeException e) {
			logger.error("Error while setting public render parameters for portlet " + moduleId, e);
		}

		// Public parameters are kept out of the module's private map. With params
		// {"page":["2"],"cat":["x"]} and "cat" declared public, only "page" is stored privately,
		// and the caches of all portlets that support a changed public parameter are cleared.
		if (!ObjectTransformer.isEmpty(setPublicParams)) {
			List<QName> modified = new Vector<QName>();
			List<String> publicParams = new Vector<String>();

			for (PortletAppConfiguration.SupportedPublicRenderParameter supp : setPublicParams) {
				publicParams.add(supp.identifier);
				if (supp.modified) {
					modified.add(supp.name);
				}
			}

			for (Map.Entry<String, String[]> entry : params.entrySet()) {
				if (!publicParams.contains(entry.getKey())) {
					renderMap.put(entry.getKey(), entry.getValue());
				}
			}

			// clear the portlet cache for all portlets which support a
			// public render parameter which has been modified
			clearPortletCachesSupportingPublicRenderParamters(modified);
		} else {
			// Without an application or public parameters every entry is stored privately.
			renderMap.putAll(params);
		}
	}

	/**
	 * set a single parameter
	 * 
	 * @param moduleId
	 *            id of the module
	 * @param parameterName
	 *            name of the parameter
	 * @param values
	 *            values to set
	 */
	public void setRenderParameter(String moduleId, String parameterName, String values[]) {
		Map<String, String[]> renderMap = getRenderParameterMap(moduleId);

		// Replaces this one parameter only; the array is stored as given.
		renderMap.put(parameterName, values);
	}

	/**
	 * Remove the public render parameters for the given module
	 * 
	 * @param moduleId
	 *            moduleId of the module
	 * @param removedPublicRenderParams
	 *            Collection of identifiers of the public render parameters,
	 *            whose values have been removed
	 */
	protected void removePublicRenderParameters(String moduleId, List<String> removedPublicRenderParams) {
		// A null or empty module id or list is a no-op.
		if (ObjectTransformer.isEmpty(moduleId) || ObjectTransformer.isEmpty(removedPublicRenderParams)) {
			return;
		}

		// get the portal application for this portlet
		ElbedorPortlet portlet = getPortlet(moduleId);
		PortletApplication app = getPortletApplication(portlet);

		try {
			if (app != null) {
				List<QName> qNames = app.getPublicRenderParameters(portlet.getModuleType(), removedPublicRenderParams);

				// remove the values for the given identifiers
				for (QName name : qNames) {
					// The values are removed for every portlet sharing the parameter, not just for
					// this module.
					publicRenderParams.remove(name);
				}

				// clear caches for portlets that support removed public render
				// params
				clearPortletCachesSupportingPublicRenderParamters(qNames);
			}
		} catch (NodeException e) {
			logger.error("Error while removing public render parameters", e);
		}
	}

	/**
	 * Clear the portlet cache for all portlets which support a public render
	 * parameter which has been modified
	 * 
	 * @param qNames
	 *            collection of QNames of public render parameters which have
	 *            been modified
	 */
	protected void clearPortletCachesSupportingPublicRenderParamters(List<QName> qNames) {
		Collection<ElbedorPortlet> portletEntities = getPortletEntities();

		for (ElbedorPortlet entity : portletEntities) {
			PortletApplication entityApp = getPortletApplication(entity);

			try {
				if (entityApp.isPortletSupportingPublicRenderParam(entity.getModuleType(), qNames)) {
					// Goes through getCurrentPortal, so this may only run inside a request cycle;
					// outside it an IllegalStateException is thrown.
					String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();

					// clear the cache for the portlet
					PortletCache.clearCache(sessionId, entity);
				}
			} catch (NodeException e) {
				logger.error("Error while clearing portlet cache for " + entity.getFullModuleType() + " after public render parameter changed");
			}
		}
	}

	/**
	 * check, whether a template has been provided for the portal
	 * 
	 * @return true for success, else false
	 */
	public boolean hasTemplate() {
		return portalTemplate != null;
	}

	/**
	 * set the UserPortalTemplate used in this portal
	 * 
	 * @param portalTemplate
	 *            template for the portal
	 */
	public void setPortalTemplate(UserPortalTemplate portalTemplate) {
		// With portal pages the "r" handler stays the page setting registered in initPortal;
		// otherwise the template itself handles render parts.
		if (!wrapper.isPortalPages()) {
			setPortalActionHandler(PART_RENDERER, portalTemplate);
		}
		this.portalTemplate = portalTemplate;
		// Makes the next updateModuleRequests fire onTemplateChange once.
		templateChanged = true;
	}

	/**
	 * Get the event broker for this portal
	 * 
	 * @return event broker
	 */
	public EventBroker getEventBroker() {
		return eventBroker;
	}

	/**
	 * Create a session handler for the portlet with the given id
	 * 
	 * @param moduleId
	 *            id of the portlet to create
	 * @return session handler
	 */
	public SessionHandler createSessionHandler(String moduleId) {
		// Needs a prepared request; before the first parseRequest preparedRequest is null.
		return new PortletSessionHandler(moduleId, preparedRequest.getServletRequest().getSession());
	}

	/**
	 * create a new instance of the ElbedorPortletContext having the given
	 * moduleId<br>
	 * the AdministrationPortlet gets an admin context, all other modules get
	 * the default context.
	 * 
	 * @param moduleId
	 *            moduleId (must be unique)
	 * @param moduleType
	 *            module type
	 * @param portletClass
	 *            portlet class name
	 * @return new instance of ElbedorPortletContext
	 */
	public ElbedorPortletContext createContext(String moduleId, String moduleType, String portletClass) {
		ElbedorPortletContext portletContext = null;

		// Contexts are cached by module id until the next reset, so moduleType and portletClass of
		// later calls are ignored for a known id.
		if (!portletContextMap.containsKey(moduleId)) {
			// Administration portlet
			if (AdministrationPortlet.class.getName().equals(portletClass)) {
				// Only the exact AdministrationPortlet class gets the admin context; subclasses
				// get the default one.
				portletContext = new AdminElbedorPortletContext(moduleId, moduleType, wrapper.getModuleServletContext(moduleType), getModuleLoader());
			} // otherwise Module
			else {
				portletContext = new ElbedorPortletContextImpl(moduleId, moduleType, wrapper.getModuleServletContext(moduleType));
			}
			portletContextMap.put(moduleId, portletContext);
		} else {
			portletContext = (ElbedorPortletContext) portletContextMap.get(moduleId);
		}

		return portletContext;
	}

	/**
	 * Called from the constructor and from reset. datasourceParameters is kept, but entries for
	 * all currently available datasources are replaced by fresh changers, so values set through
	 * $portal.datasources are dropped for them.
	 */
	private void initPortal() {
		renderParams = new HashMap<String, Map<String, String[]>>();

		// A concurrent map, which rejects null cookie names and null cookies.
		cookies = new ConcurrentHashMap<String, Cookie>();

		// Wrap all available datasources for later saving via
		// $portal.datasources
		for (Object dsKey : getAvailableDatasources()) {
			String dsId = ObjectTransformer.getString(dsKey, null);

			datasourceParameters.put(dsId, new DatasourceParameterChanger(dsId));
		}

		publicRenderParams = new HashMap<QName, String[]>();

		// Must exist before the setPortalActionHandler calls at the end of this method.
		portalActionHandlers = new HashMap();

		portletContextMap = new HashMap();

		portalTemplate = null;

		user = null;

		preparedRequest = null;

		initPBoxResolver();
		initVariableResolver();
		initDebugResolver();

		// Each instance starts in the wrapper's default language.
		currentLanguageContainer = new LanguageContainer(wrapper.getDefaultLanguage());
		languageResolver = new PortalLanguageResolver(this);
		// A copy of the wrapper's portal properties, so changes through $portal.properties stay
		// within this instance.
		portalPropertyChanger = new ChangeableMap(new HashMap(wrapper.getPortalProperties()));

		// A new broker drops every listener registered with the previous one.
		resetEventBroker();

		if (wrapper.isPortalPages()) {
			portalPages = new PortalPagesUserSetting();
			// The page setting handles both page switching and render parts; this portal handles
			// position changes and triggered events in handlePortalAction.
			setPortalActionHandler("portalpage", portalPages);
			setPortalActionHandler(PART_RENDERER, portalPages);
			setPortalActionHandler(PORTLETPOSITIONCHANGE_PORTALACTION, this);
			setPortalActionHandler(PORTAL_TRIGGER_EVENT_ACTION, this);
		}
	}

	public void resetEventBroker() {
		eventBroker = new PortalEventBroker();
		if (wrapper.isPortalPages()) {
			// onChange events under portal.events.portlet add the named portlet to the Ajax reload
			// list in handleEvent.
			eventBroker.addListener(this, POP_EVENT + ".portlet", "onChange");
		}
	}

	/**
	 * Load and the portalpages configuration and the stored settings, if the
	 * portal pages are activated
	 */
	public void loadStoredSettings() {
		if (wrapper.isPortalPages()) {
			// Set so that resolving the store path and evaluating the rule can reach this portal
			// through getCurrentPortal; it is not unset here.
			currentPortal.set(this);
			// load the stored portal pages configuration if defined and rule
			// matches
			String storeTo = wrapper.getPortalPagesConfiguration().getParameter("store");

			// "store" names the property path holding the marshalled settings. "store.rule", if
			// set, is evaluated with this portal bound to "portal" and must match for loading;
			// destroy uses the same pair for saving.
			if (!StringUtils.isEmpty(storeTo)) {
				String rule = wrapper.getPortalPagesConfiguration().getParameter("store.rule");

				try {
					boolean loadSettings = true;

					if (!StringUtils.isEmpty(rule)) {
						// there is a (valid) rule for the loading
						Expression expression = ExpressionParser.getInstance().parse(rule);
						ExpressionEvaluator evaluator = new ExpressionEvaluator();

						evaluator.setProperty("portal", this);

						// evaluate the expression with the portal as resolver
						loadSettings = evaluator.match(expression);
					}

					if (loadSettings) {
						// get the stored portal pages configuration from the
						// portlet
						// properties
						String storedSettings = ObjectTransformer.getString(resolveProperty(storeTo), null);

						if (!StringUtils.isEmpty(storedSettings)) {
							// configuration is there - unmarshall it
							Object userSettings = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages", new InputSource(new StringReader(storedSettings)));

							// A value that does not unmarshal to a PortalPagesConfiguration is
							// ignored, and any exception is logged, leaving the configured
							// defaults in place.
							if (userSettings instanceof PortalPagesConfiguration) {
								((PortalPagesConfiguration) userSettings).init();
								// and merge it with the current handler to get
								// the settings
								portalPages.mergeWith((PortalPagesConfiguration) userSettings, wrapper.getPortalPagesConfiguration(), true);
							}
						}
					}
				} catch (Exception e) {
					logger.error("Error while loading stored portalpage settings", e);
				}
			}
		}
	}

	private void initVariableResolver() {
		Properties prop = getProperties();
		// Formats default to day.month.year and hour.minute without zero padding ("d.M.yyyy",
		// "H.m").
		final SimpleDateFormat dateFormat = new SimpleDateFormat(prop.getProperty("portal.dateformat", "d.M.yyyy"));
		final SimpleDateFormat timeFormat = new SimpleDateFormat(prop.getProperty("portal.timeformat", "H.m"));

		Resolvable variableResolver = new Resolvable() {

			public HashMap getPropertyNames() {
				return null;
			}

			public Object getProperty(String key) {
				if ("time".equals(key)) {
					return timeFormat.format(new Date(System.currentTimeMillis()));
				} else if ("date".equals(key)) {
					return dateFormat.format(new Date(System.currentTimeMillis()));
				} else if ("now".equals(key)) {
					return new Date(System.currentTimeMillis());
				} else if ("timestamp".equals(key)) {
					// Seconds since the epoch cast to int: 1700000000123 ms gives 1700000000. The
					// cast wraps to a negative number once the seconds exceed 2147483647.
					return new Integer((int) (System.currentTimeMillis() / 1000));
				}

				return null;
			}

			public Object get(String key) {
				return getProperty(key);
			}

			public boolean canResolve() {
				return true;
			}
		};
		this.variableResolver = variableResolver;
	}

	/**
	 * Only "echo" is known: writing $portal.debug.echo.name = value logs "Debug echo {name}:
	 * value", and reading any key gives null.
	 */
	private static class DebugResolver implements Resolvable {
		private static NodeLogger debugLogger = NodeLogger.getNodeLogger(DebugResolver.class);
		
		public DebugResolver() {
		}

		public Object getProperty(String key) {
			return get(key);
		}

		public Object get(String key) {
			if ("echo".equals(key)) {
				return new Changeable() {
					public Object getProperty(String key) {
						return null;
					}

					public Object get(String key) {
						return null;
					}

					public boolean canResolve() {
						return true;
					}

					public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
						debugLogger.forceInfo("Debug echo {" + name + "}: " + value);
						return true;
					}
				};
			} else {
				return null;
			}
		}

		public boolean canResolve() {
			return true;
		}
	}

	private void initDebugResolver() {
		this.debugResolver = new DebugResolver();
	}

	private void initPBoxResolver() {
		Resolvable pboxResolver = new Resolvable() {
			public HashMap getPropertyNames() {
				return null;
			}

			public Object getProperty(String key) {
				// Resolves against the template current at lookup time, not the one present when
				// the resolver was created.
				return getTemplate().getPBox(key);
			}

			public Object get(String key) {
				return getProperty(key);
			}

			public boolean canResolve() {
				return true;
			}
		};
		this.pboxResolver = pboxResolver;
	}

	/**
	 * Create a datasource
	 * 
	 * @param datasourceId
	 *            datasource id
	 * @return new datasource
	 */
	public Datasource createDatasource(String datasourceId) {
		return createDatasource(datasourceId, true);
	}

	/**
	 * Create a datasource
	 * 
	 * @param datasourceId
	 *            datasource id
	 * @param logErrorIfNotFound
	 *            whether to log an error if not found
	 * @return new datasource
	 */
	public Datasource createDatasource(String datasourceId, boolean logErrorIfNotFound) {
		Datasource ds = wrapper.createDatasource(datasourceId, logErrorIfNotFound);

		// Apply parameters which have been set by {@link DatasourceParameterChanger}
		if (datasourceParameters.containsKey(datasourceId)) {
			// Only ids available when initPortal ran have a changer; other datasources come back
			// exactly as the wrapper created them.
			datasourceParameters.get(datasourceId).applyParameters(ds);
		}

		return ds;
	}

	/**
	 * Create a datasource for the module with the given id (which is not the
	 * portal)<br>
	 * A new instance of the portal's "CN" datasource is created.
	 * 
	 * @param moduleId
	 *            id of the portlet
	 * @return new datasource
	 */
	public Datasource createDefaultModuleDatasource(String moduleId) {
		// moduleId unused, as the portal always uses the same module-datasource
		return createDatasource("CN", false);
	}

	public HashMap getPropertyNames() {
		return null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * Keys of $portal. "page", "renderedpage", "pages" and "pagesetting" resolve only with portal
	 * pages; otherwise they give null like unknown keys.
	 */
	public Object getProperty(String key) {
		if ("portal".equals(key)) { // self reference
			return this;
		} else if ("user".equals(key)) {
			return getUser();
		} else if ("module".equals(key)) {
			return getModuleResolver();
		} else if ("modules".equals(key) || "portlets".equals(key)) {
			return getModuleResolver();
		} else if ("pbox".equals(key) || "pboxes".equals(key)) {
			return getPBoxResolver();
		} else if ("vars".equals(key)) {
			return getVariableResolver();
		} else if ("language".equals(key)) {
			return getLanguageResolver();
		} else if ("properties".equals(key)) {
			return getPortalPropertyResolver();
		} else if ("languages".equals(key)) {
			// A read-only view, so templates cannot change the wrapper's language map.
			return Collections.unmodifiableMap(wrapper.getLanguages());
		} else if ("defaultLanguage".equals(key)) {
			return wrapper.getDefaultLanguage();
		} else if ("session".equals(key)) {
			return getSessionResolver();
		} else if ("page".equals(key) && wrapper.isPortalPages()) {
			// return the currently active portal page
			return new RenderablePortalPage(this, getCurrentPortalPage(), request, response);
		} else if ("renderedpage".equals(key) && wrapper.isPortalPages()) {
			// return the portal page that is currently rendered (which may be
			// already rendered once)
			PortalPage renderedPage = getRenderedPortalPage();
			
			if (renderedPage == null) {
				// if there is no page that is currently rendered, return the
				// current page
				renderedPage = getCurrentPortalPage();
			}
			
			return new RenderablePortalPage(this, renderedPage, request, response);
		} else if ("pages".equals(key) && wrapper.isPortalPages()) {
			// return the portal pages configuration only
			return portalPages.portalPagesMap(wrapper.getPortalPagesConfiguration(), false, true);
		} else if ("request".equals(key)) {
			return requestResolver;
		} else if ("response".equals(key)) {
			return responseChangeable;
		} else if ("debug".equals(key)) {
			return debugResolver;
		} else if ("datasources".equals(key)) {
			// Wraps the same parameter map on each lookup, so changes made through it apply to the
			// next createDatasource for that id.
			return new ChangeableMap(datasourceParameters);
		} else if (PORTLETPOSITIONCHANGE_PORTALACTION.equals(key)) {
			// return a PortalURL for a portlet position change action
			return createPortalURL(PORTLETPOSITIONCHANGE_PORTALACTION);
		} else if ("pagesetting".equals(key) && wrapper.isPortalPages()) {
			// return a marshalled representation of the current portal page
			// settings
			try {
				return portalPages.marshall();
			} catch (JAXBException ex) {
				logger.error("Error while marshalling current portal page settings", ex);
				return null;
			}
		} else {
			return null;
		}
	}

	private SessionResolver getSessionResolver() {
		return sessionResolver;
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Trigger an event
	 * 
	 * @param event
	 *            event to send
	 */
	private void triggerEvent(ActionEvent event) {
		try {
			// Distributed under portal.events; a NoEventsAllowedException, e.g. while the broker
			// is locked, is only logged.
			getEventBroker().distributeEvent(event, POP_EVENT);
		} catch (NoEventsAllowedException e) {
			NodeLogger.getLogger(this.getClass()).error("Error while distributing event [" + event.getActionCommand() + "]: ", e);
		}
	}

	/**
	 * update all portlet-requests
	 */
	@SuppressWarnings("unchecked")
	private void updateModuleRequests(Object requestId) {
		PreparedRequest pRequest = getPreparedRequest();

		// Resource requests keep the portlet requests of the previous cycle: the broker is
		// unlocked and the template-change and session-create events still fire, but mode and
		// state changes and onLogin are left for the next full request.
		if (pRequest.isResourceRequest()) {
			getEventBroker().setLocked(false);

			if (templateChanged) {
				templateChanged = false;
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);
					triggerEvent(new DefaultActionEvent(EVENT_ON_TEMPLATE_CHANGE));
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange",
							requestId);
				}
			}
			if (triggerSessionCreateEvent) {
				triggerSessionCreateEvent = false;
				triggerEvent(new DefaultActionEvent(EVENT_ON_SESSION_CREATE));
			}
			return;
		}

		Map modules = getTemplate().getModuleMap();
		Iterator it = modules.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			ElbedorPortlet module = (ElbedorPortlet) entry.getValue();

			if (module == null) {
				NodeLogger.getLogger(this.getClass()).error("module in updateModuleRequests is null (" + entry.getValue() + ")");
			} else {
				ElbedorPortletContext portletContext = (ElbedorPortletContext) module.getPortletContext();

				if (portletContext != null) {
					String moduleId = portletContext.getModuleId();

					PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(module.getFullModuleType());

					if (portletApplication != null) {
						// Portlets without a context or without a portlet application get no new
						// request for this cycle.
						module.setRequest(new ElbedorPortletRequest(moduleId, portletContext, request, new ElbedorPortletPreferences(request.getSession(), moduleId, wrapper
								.getModuleLoader().getPortletConfiguration(module.getFullModuleType()), portletApplication.getPortletApplicationClassLoader(), true), wrapper.getPortalContext(), portletApplication.getContextPath(), portletApplication, module.getModuleType()));
					}
				}
			}
		}

		// The broker is unlocked only after every portlet has its request for this cycle, so
		// listeners of the events below already see the current request.
		getEventBroker().setLocked(false);

		if (templateChanged) {
			templateChanged = false;
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);
				triggerEvent(new DefaultActionEvent(EVENT_ON_TEMPLATE_CHANGE));
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);
			}
		}
		if (triggerSessionCreateEvent) {
			triggerSessionCreateEvent = false;
			triggerEvent(new DefaultActionEvent(EVENT_ON_SESSION_CREATE));
		}

		String moduleId = pRequest.getAffectedModuleId();
		ElbedorPortlet module = !ObjectTransformer.isEmpty(moduleId) ? getTemplate().getModule(moduleId) : null;
		PortletMode newPortletMode = pRequest.getPortletMode();
		WindowState newWindowState = pRequest.getWindowState();

		if (newPortletMode != null || newWindowState != null) {
			String pBoxId = pRequest.getPboxId();

			if (wrapper.isPortalPages()) {
				PortletPosition position = null;
				String portalPageId = pRequest.getPortalPage();

				if (portalPageId != null) {
					PortalPage page = portalPages.getPortalPage(portalPageId, wrapper.getPortalPagesConfiguration());

					if (page != null) {
						position = page.getPosition(pBoxId);
					}
				} else {
					position = getCurrentPortalPage().getPosition(pBoxId);
				}

				if (module != null && position != null) {
					PortletRequest moduleRequest = module.getPortletRequest();
					PortletInPosition portletInPosition = position.getPortlet(moduleId);

					if (newPortletMode != null) {
						if (moduleRequest instanceof ElbedorPortletRequest) {
							((ElbedorPortletRequest) moduleRequest).setPortletMode(newPortletMode);
						}
						// FULL mode is put on this request only and never stored on the position,
						// so it does not outlast the current request.
						if (portletInPosition != null && !ElbedorPortletMode.FULL.equals(newPortletMode)) {
							portletInPosition.setPortletMode(newPortletMode);
						}
					}

					if (newWindowState != null) {
						if (moduleRequest instanceof ElbedorPortletRequest) {
							((ElbedorPortletRequest) moduleRequest).setWindowState(newWindowState);
						}
						if (portletInPosition != null) {
							portletInPosition.setWindowState(newWindowState);
						}
					}
				}
			} else {
				PBox pBox = getTemplate().getPBox(pBoxId);

				if (module != null) {
					PortletRequest moduleRequest = module.getPortletRequest();

					if (newPortletMode != null) {
						if (moduleRequest instanceof ElbedorPortletRequest) {
							((ElbedorPortletRequest) moduleRequest).setPortletMode(newPortletMode);
						}
						// As on portal pages, FULL is applied to the request but not kept on the
						// pbox.
						if (pBox != null && !ElbedorPortletMode.FULL.equals(newPortletMode)) {
							pBox.setPortletMode(newPortletMode);
						}
					}

					if (newWindowState != null) {
						if (moduleRequest instanceof ElbedorPortletRequest) {
							((ElbedorPortletRequest) moduleRequest).setWindowState(newWindowState);
						}
						if (pBox != null) {
							pBox.setWindowState(newWindowState);
						}
					}
				}
			}
		}

		// Fired after the mode and state changes above; the flag is cleared first so the event is
		// sent once.
		if (triggerLoginEvent) {
			triggerLoginEvent = false;
			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onLogin", requestId);
				triggerEvent(new DefaultActionEvent(EVENT_ON_LOGIN));
			} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onLogin", requestId);
			}
		}
	}

	/**
	 * get a session-object with given id
	 * 
	 * @param id
	 * @return object residing in the session
	 */
	public Object getSessionObject(String id) {
		return session.getAttribute(id);
	}

	/**
	 * store given object in session with given id
	 * 
	 * @param id
	 * @param obj
	 */
	public void setSessionObject(String id, Object obj) {
		session.setAttribute(id, obj);
	}

	/**
	 * Get the collection of render parameters
	 * 
	 * @return collection mapping module IDs to Maps of parameters
	 */
	private Map<String, Map<String, String[]>> getRenderParameters() {
		return renderParams;
	}

	/**
	 * get the template used for this portal
	 * 
	 * @return template
	 */
	private UserPortalTemplate getTemplate() {
		return portalTemplate;
	}

	/**
	 * get the portal action handler with the given id
	 * 
	 * @param id
	 *            id of the action handler
	 * @return action handler (or null)
	 */
	private PortalActionHandler getPortalActionHandler(String id) {
		return (PortalActionHandler) portalActionHandlers.get(id);
	}

	/**
	 * set the portalaction-handler with given id to given handler
	 * 
	 * @param id
	 *            id
	 * @param handler
	 *            handler
	 */
	private void setPortalActionHandler(String id, PortalActionHandler handler) {
		portalActionHandlers.put(id, handler);
	}

	/**
	 * @return prepared request
	 */
	private PreparedRequest getPreparedRequest() {
		return preparedRequest;
	}

	private Resolvable getModuleResolver() {
		return (Resolvable) ContextWrapperHelper.wrapObject(new ModuleResolver(getTemplate().getModuleMap()), null);
	}

	private Resolvable getVariableResolver() {
		return variableResolver;
	}

	private Resolvable getPortalPropertyResolver() {
		return portalPropertyChanger;
	}

	private Resolvable getPBoxResolver() {
		return new ContextResolvableWrapper(pboxResolver, null);
	}

	/**
	 * set the sessionhandler for this portal
	 * 
	 * @param session
	 */
	public void setSession(SessionHandler session) {
		this.session = session;
		this.sessionResolver = new SessionResolver(this);
	}

	/**
	 * get the session-handler
	 * 
	 * @return session or null
	 */
	public SessionHandler getSession() {
		return session;
	}

	/**
	 * set the current user
	 * 
	 * @param user
	 */
	public void setUser(AuthenticatedUser user) {
		this.user = user;
	}

	/**
	 * process given id (anything after the first '.' is ignored) and return
	 * the corresponding module or null if no such module exists
	 * 
	 * @param id
	 * @return module or null
	 */
	private ElbedorPortlet getConcreteModule(String id) {
		// The id must not be null.
		int i = id.indexOf('.');

		if (i != -1) {
			id = id.substring(0, i);
		}

		return getTemplate().getModule(id);
	}

	/**
	 * get the module loader used for loading modules
	 * 
	 * @return
	 */
	private ModuleLoader getModuleLoader() {
		return wrapper.getModuleLoader();
	}

	/**
	 * get the portlet initializer
	 * 
	 * @return ElbedorPortalInitializer
	 */
	public ElbedorPortalInitializer getInitializer() {
		return wrapper.getInitializer();
	}

	/**
	 * get the absolute URL of this portal
	 * 
	 * @return
	 */
	public String getAbsoluteUrl() {
		// Returns the request URI, which is the path without scheme, host or query string.
		return request.getRequestURI();
	}

	/**
	 * create a plugin of type pluginType
	 * 
	 * @param pluginType
	 *            type of the plugin
	 * @return a new plugin
	 */
	public ElbedorPlugin createPlugin(String pluginType) {
		return getModuleLoader().createPlugin(pluginType);
	}

	/**
	 * open a resource with given name and return the InputStream or null if not
	 * found
	 * 
	 * @param resourceName
	 *            name of the resource
	 * @return InputStream for the resource or null
	 */
	public InputStream getResourceAsStream(String resourceName) {
		if (wrapper != null) {
			return wrapper.getResourceAsStream(resourceName);
		} else
			return null;
	}

	/**
	 * Return a reserved file upload object to the file upload provider
	 * 
	 * @param fileUploadProvider
	 *            provider for file upload objects
	 */
	public void returnFileUploadProvider(FileUploadProvider fileUploadProvider) {
		if (wrapper != null) {
			wrapper.returnFileUploadProvider(fileUploadProvider);
		}
	}

	/**
	 * get a file upload provider object from the cache.
	 * You have to return the file upload with
	 * {@link #returnFileUploadProvider(FileUploadProvider)} to return the file
	 * upload provider object back to the cache
	 * 
	 * @return a file upload provider or null, if no file upload provider could
	 *         be uploaded from the cache
	 */
	public FileUploadProvider getFileUploadProvider() {
		if (wrapper != null) {
			return wrapper.getFileUploadProvider(request);
		} else
			return null;
	}

	public String getPNodeAsString(String moduleId) {
		// "" when the module has no PNode.
		String ret = "";
		UserPortalTemplate template = getTemplate();
		PNode pnode = template.getPNode(moduleId);

		if (pnode != null) {
			ret = pnode.getPNodeCode();
		}
		return ret;
	}

	/**
	 * The template's PNode is replaced first, then the manager's templates for the module, and
	 * only then the module reloads, so it picks up both.
	 */
	public void overWritePNode(String moduleId, String OverWriteCode, ElbedorPortlet module) throws SAXException {
		// overwrite the PNode code in UserPortalTemplate
		getTemplate().overWritePNode(moduleId, OverWriteCode, getModuleLoader(), module);

		// overwrite the manager template
		wrapper.getTemplateManager().setPNodeTemplates(TemplatesXMLParser.getTemplates(OverWriteCode, "Portlet " + moduleId), moduleId);
		// reload the module
		module.reloadModule();
	}

	/**
	 * get the template manager used for updating the templates of the portlets
	 * 
	 * @return
	 */
	public TemplateManager getTemplateManager() {
		return wrapper.getTemplateManager();
	}

	/**
	 * get the formatter manager
	 * 
	 * @return formatter manager
	 */
	public FormatterManager getFormatterManager() {
		return wrapper.getFormatterManager();
	}

	/**
	 * get the id of the current language
	 * 
	 * @return
	 */
	public String getLanguageId() {
		return getLanguage().getId();
	}

	/**
	 * get the current language
	 * 
	 * @return current language
	 */
	public Language getLanguage() {
		return currentLanguageContainer.getLanguage();
	}

	public void setLanguage(String languageString) {
		Language newLanguage = wrapper.getLanguage(languageString);

		// An unknown language is ignored with a warning and the current language stays.
		if (newLanguage != null) {
			currentLanguageContainer.setLanguage(newLanguage);
		} else {
			NodeLogger.getLogger(this.getClass()).warn("cannot set unknown language '" + languageString + "'");
		}
	}

	/**
	 * get the realpath for a resource with given relative path
	 * 
	 * @param relativePath
	 * @return path
	 */
	public String getRealPath(String relativePath) {
		String realPath = null;

		if (wrapper != null) {
			realPath = wrapper.getRealPath(relativePath);
		}
		return realPath;
	}

	public I18nString i18n(String key) {
		return new I18nStringImpl(key, this);
	}

	public I18nString i18n(String key, String languageId) {
		return new I18nConstantLanguageStringImpl(key, wrapper.getLanguage(languageId));
	}

	/**
	 * get a language resolver
	 * 
	 * @return
	 */
	public Changeable getLanguageResolver() {
		return languageResolver;
	}

	/**
	 * get the scheduler-instance
	 * 
	 * @return scheduler
	 */
	public Scheduler getScheduler() {
		return wrapper.getScheduler();
	}

	/**
	 * used for automatical logging in
	 * 
	 * @param triggerLoginEvent
	 *            true to trigger the login event
	 */
	public void setTriggerLoginEvent(boolean triggerLoginEvent) {
		this.triggerLoginEvent = triggerLoginEvent;
	}

	/**
	 * get the authentication system used by the current logged in user
	 * 
	 * @return authentication system or null
	 */
	public AuthenticationSystem getAuthenticationSystem() {
		// Requires a logged-in user; getUser may return null.
		return getUser().getAuthenticationSystem();
	}

	/**
	 * get the authentication result
	 * 
	 * @return auth. result
	 */
	public AuthenticationResult getAuthenticationResult() {
		return authResult;
	}

	/**
	 * set the authentication result
	 * 
	 * @param auth
	 *            authentication result
	 */
	public void setAuthenticationResult(AuthenticationResult auth) {
		this.authResult = auth;
	}

	/**
	 * Get the portlet configuration for the given portlet
	 * 
	 * @param portletId
	 *            id of the portlet
	 * @param portletModuleType
	 *            module type
	 * @param elbedorPortletContext
	 *            portlet context
	 * @return portlet configuration
	 */
	public PortletConfig getPortletConfig(String portletId, String portletModuleType, PortletContext elbedorPortletContext) {
		return wrapper.getPortletConfig(portletId, portletModuleType, elbedorPortletContext);
	}

	/**
	 * Get the supported portlet modes for the given portlet
	 * 
	 * @param name
	 *            portlet name
	 * @param mimeType
	 *            mime type
	 * @return array of supported portlet modes
	 */
	public PortletMode[] getSupportedPortletModes(String name, String mimeType) {
		return wrapper.getSupportedPortletModes(name, mimeType);
	}

	/**
	 * Get available datasources. This method should only be used for jsp pages
	 * in admin mode to display available datasources.
	 * @return Collection of available datasource ids
	 */
	public Collection getAvailableDatasources() {
		return wrapper.getAvailableDatasources();
	}

	/**
	 * Returns a collection containing the ids of available portal datasouces that
	 * extend or implement the given type
	 * @param dsClass class
	 * @return list of ids for datasources that extend or implement the given class
	 */
	public Collection getAvailableDatasources(Class dsClass) {
		return wrapper.getAvailableDatasources(dsClass);
	}

	/**
	 * destroy method of the portal<br>
	 * evt. stuff to clear up<br>
	 */
	public void destroy() {
		// unlock the broker prior to destroying
		getEventBroker().setLocked(false);

		// clear the cache for this session
		PortletCache.clearCache(getSession().getId());

		// The broker is unlocked above so that setPortalProperty can distribute onPropertyChange
		// while saving. Saving uses the same "store" and "store.rule" parameters as
		// loadStoredSettings.
		if (wrapper.isPortalPages()) {
			// store the user settings for the portal pages
			String storeTo = wrapper.getPortalPagesConfiguration().getParameter("store");

			if (!StringUtils.isEmpty(storeTo)) {
				String rule = wrapper.getPortalPagesConfiguration().getParameter("store.rule");

				try {
					boolean storeSettings = true;

					if (!StringUtils.isEmpty(rule)) {
						// there is a (valid) rule for the storing
						Expression expression = ExpressionParser.getInstance().parse(rule);
						ExpressionEvaluator evaluator = new ExpressionEvaluator();

						evaluator.setProperty("portal", this);

						// evaluate the expression with the portal as resolver
						storeSettings = evaluator.match(expression);
					}

					if (storeSettings) {
						// stored property defined - marshall current user
						// settings and save it to the property
						setPortalProperty(storeTo, portalPages.marshall());
					}
				} catch (Exception e) {
					logger.error("Error while persisting portalpages settings for user", e);
				}
			}
		}
	}

	/**
	 * Get the portlet class name that can be used in {@link ElbedorPortletMode}
	 * -check in admin mode. Therefore the checked class never is a
	 * wrapper module
	 * 
	 * @param portlet
	 *            portlet
	 * @return class name of the portlet
	 */
	public static String getElbedorPortletClass(ElbedorPortlet portlet) {
		// Wrapper modules are unwrapped, so profiling marks and admin checks see the wrapped
		// portlet's class.
		return portlet instanceof ModuleWrapperModule ? ((ModuleWrapperModule) portlet).getWrappedPortletClassName()
				: (portlet instanceof PortletWrapperModule ? ((PortletWrapperModule) portlet).getWrappedPortletClassName() : portlet.getClass().getName());
	}

	public Object getPortalParameter(String parameterKey) {
		return wrapper.getPortalParameter(parameterKey);
	}

	/**
	 * Get the portlet with the given id
	 * 
	 * @param id
	 *            id of the portlet module
	 * @return portlet or null if there isn't a portlet with the given id
	 */
	public ElbedorPortlet getPortlet(String id) {
		// Needs a template. The id is used as given; unlike getConcreteModule no suffix after '.'
		// is stripped.
		return getTemplate().getModule(id);
	}

	/**
	 * Get a collection with all portlet-entities
	 * 
	 * @return portlets
	 */
	public Collection<ElbedorPortlet> getPortletEntities() {
		return getTemplate().getModuleMap().values();
	}

	/**
	 * Get the PNode with given id
	 * 
	 * @param id
	 *            id
	 * @return pnode
	 */
	public PNode getPNode(String id) {
		return getTemplate().getPNode(id);
	}

	/**
	 * Set the portal page with given name
	 * 
	 * @param portalPage
	 *            name of the portal page (or null if not set)
	 */
	public void setPortalPage(String portalPage) {
		if (wrapper.isPortalPages()) {
			PortalPagesConfiguration configuration = wrapper.getPortalPagesConfiguration();

			if (configuration == null) {
				logger.error("Cannot set portal.page to {" + portalPage + "}: portal pages configuration not found");
			} else {
				// The name is checked against the portal pages configuration, not against the
				// user's setting.
				PortalPage page = configuration.getPortalPage(portalPage);

				if (page == null) {
					logger.error("Cannot set portal.page to {" + portalPage + "}: page with this name does not exist");
				} else {
					// Nothing happens when the page is already current. onBeforePageChange is sent
					// while the old page is still current and onPageChange after the switch; both
					// carry oldpage and newpage.
					if (!StringUtils.isEqual(currentPortalPage, portalPage)) {
						// trigger onBeforePageChange event
						ActionEvent ev = new DefaultActionEvent(EVENT_ON_BEFORE_PAGECHANGE);

						ev.setParameter("oldpage", currentPortalPage);
						ev.setParameter("newpage", portalPage);
						triggerEvent(ev);

						String oldPage = currentPortalPage;

						currentPortalPage = portalPage;

						// trigger onPageChange event
						ev = new DefaultActionEvent(EVENT_ON_PAGECHANGE);
						ev.setParameter("oldpage", oldPage);
						ev.setParameter("newpage", currentPortalPage);
						triggerEvent(ev);

						if (logger.isDebugEnabled()) {
							logger.debug("Switched portal.page from [" + oldPage + "] to [" + portalPage + "]");
						}
					}
				}
			}
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("Not setting portal.page to {" + portalPage + "}: portalpages not activated");
			}
		}
	}

	/**
	 * Reset the configuration of the portal page plus all positions for it
	 * 
	 * @param id
	 *            id of the page
	 */
	public void resetPortalPage(String id) {
		if (wrapper.isPortalPages()) {
			portalPages.resetPortalPage(id, wrapper.getPortalPagesConfiguration());
		}
	}

	/**
	 * Tells, whether the URL Mapping is activated in this portal or not
	 * @return is URL mapping activated
	 */
	public boolean isUrlMappings() {
		return wrapper.isUrlMappings();
	}

	/**
	 * Checks whether the namespaces of JSR168 compliant portlets are suppressed
	 * @return JSR168 namespace suppression is activated
	 */
	public boolean isJSR168CompliantNamespaces() {
		return wrapper.isJSR168CompliantNamespaces();
	}

	/**
	 * Get the URL mapping configuration object of the portal
	 * @return URL mapping configuration object
	 */
	public URLMappingConfiguration getUrlMappingConfiguration() {
		return wrapper.getUrlMappingConfiguration();
	}

	/**
	 * Resolver implementation to access to the current request
	 */
	public class RequestResolver implements Resolvable {

		/**
		 * Inner class to resolve request parameters by calling
		 * 
		 * <pre>
		 *  request.parameters.{parametername}
		 * </pre>
		 */
		public class RequestParameterResolver implements Resolvable {

			public boolean canResolve() {
				return true;
			}

			/**
			 * A single value is returned as a String, several values stay an array, and an unknown
			 * name gives null.
			 */
			public Object get(String key) {
				Object value = request.getParameterMap().get(key);

				if (value instanceof String[] && ((String[]) value).length == 1) {
					return ((String[]) value)[0];
				}

				return value;
			}

			public Object getProperty(String key) {
				return get(key);
			}

		}

		protected RequestParameterResolver parameterResolver = new RequestParameterResolver();

		public boolean canResolve() {
			return true;
		}

		public Object get(String key) {
			// Fixed keys are checked first; any other key is tried as a getter on the request and
			// then as a custom RequestInformationProvider registered under that key.
			if ("path".equals(key)) {
				return request.getPathInfo();
			} else if ("port".equals(key)) {
				return new Integer(request.getServerPort());
			} else if ("queryString".equals(key)) {
				return request.getQueryString();
			} else if ("host".equals(key)) {
				return request.getServerName();
			} else if ("parameters".equals(key)) {
				return parameterResolver;
			} else if ("remoteAddress".equals(key)) {
				return request.getRemoteAddr();
			} else if ("remoteHost".equals(key)) {
				return request.getRemoteHost();
			} else if ("servletPath".equals(key)) {
				return request.getServletPath();
			} else if ("contextPath".equals(key)) {
				return request.getContextPath();
			} else if ("protocol".equals(key)) {
				return request.getProtocol();
			} else if ("requestURI".equals(key)) {
				return request.getRequestURI();
			} else if ("requestURL".equals(key)) {
				return request.getRequestURL();
			} else if ("scheme".equals(key)) {
				return request.getScheme();
			} else if ("secure".equals(key)) {
				return request.isSecure();
			} else if ("method".equals(key)) {
				return request.getMethod();
			} else {
				try {
					// A null result falls through to the custom providers; a failing getter is
					// logged and falls through as well.
					Object r = ClassHelper.invokeGetter(request, key);

					if (r != null) {
						return r;
					}
				} catch (Exception e) {
					logger.error("Error while invoking getter for {" + key + "}", e);
				}

				// try to find a custom request information provider
				Map requestInformationProvider = getInitializer().getRequestInformationProvider();
				RequestInformationProvider infoProvider = (RequestInformationProvider) requestInformationProvider.get(key);

				if (infoProvider != null) {
					return infoProvider.get(request);
				} else {
					return null;
				}
			}
		}

		public Object getProperty(String key) {
			return get(key);
		}
	}

	/**
	 * Changeable for response settings, e.g.
	 * if you want to redirect, use
	 * <pre>$portal.response.redirect = someUrl}</pre>
	 */
	public class ResponseChangeable implements Changeable {
		private String redirectLocation = null;

		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			// Always returns false, also for "redirect"; the location is only stored and
			// handleAction sends it. Reading any key gives null.
			if ("redirect".equals(name)) {
				redirectLocation = ObjectTransformer.getString(value, null);
				return false;
			} else {
				return false;
			}
		}

		public boolean canResolve() {
			return true;
		}

		public Object get(String key) {
			return getProperty(key);
		}

		public Object getProperty(String key) {
			return null;
		}

		public String getRedirectLocation() {
			return redirectLocation;
		}
	}

	public class ModuleResolver extends MapResolver implements Resolvable {
		/**
		 * Create a new Module Resolver
		 * 
		 * @param portletMap
		 *            map of portal modules
		 */
		public ModuleResolver(Map portletMap) {
			super(portletMap);
		}
	}

	public void handleEvent(ActionEvent e) {
		// Reacts to onLogout and onChange only; other commands are ignored.
		if (EVENT_ON_LOGOUT.equals(e.getActionCommand())) {
			// invalidate the portlet applications sessions
			PortletApplication[] portletApplications = wrapper.getModuleLoader().getPortletApplications();

			for (int i = 0; i < portletApplications.length; i++) {
				try {
					// create is false, so no session is created just to invalidate it.
					HttpSession mysession = portletApplications[i].getSession(false, request);

					if (logger.isDebugEnabled()) {
						logger.debug("invalidating session for portlet application {" + portletApplications[i].getContextPath() + "} - {" + mysession + "}");
					}
					if (mysession != null) {
						mysession.invalidate();
					}
				} catch (Exception e1) {
					logger.error("Error while trying to invalidate session for portlet application " + portletApplications[i].getContextPath());
				}
			}
		} else if ("onChange".equals(e.getActionCommand())) {
			// get the list of portlet ids currently in the list
			Object reloadSet = getRequest().getAttribute(PORTLETRELOAD_LISTNAME);

			// A missing or non-Set attribute is replaced by a new HashSet, so an id added twice is
			// stored once.
			if (!(reloadSet instanceof Set)) {
				reloadSet = new HashSet();
				getRequest().setAttribute(PORTLETRELOAD_LISTNAME, reloadSet);
			}

			// add the portlet id to the list
			((Collection) reloadSet).add(e.getParameter("portlet"));
		}
	}

	/**
	 * Set the flag for the portlet that its content changed
	 * 
	 * @param portlet
	 *            portlet
	 */
	public void setPortletChanged(ElbedorPortlet portlet) {
		// Same reload set as onChange events use, created here when absent.
		Object reloadSet = getRequest().getAttribute(PORTLETRELOAD_LISTNAME);

		if (!(reloadSet instanceof Set)) {
			reloadSet = new HashSet();
			getRequest().setAttribute(PORTLETRELOAD_LISTNAME, reloadSet);
		}

		((Collection) reloadSet).add(portlet.getModuleId());
	}

	/**
	 * Get the current http request
	 * 
	 * @return current http request
	 */
	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * Get the current http response
	 * 
	 * @return current http response
	 */
	public HttpServletResponse getResponse() {
		return response;
	}

	public void handlePortalAction(String handlerId, Portal portal, ParameterDispatcher params) {
		if (PORTLETPOSITIONCHANGE_PORTALACTION.equals(handlerId)) {
			// get the current portal page
			PortalPage portalPage = getCurrentPortalPage();

			if (portalPage != null) {
				// get the positions to process
				String[] positions = params.getParameters("positions");

				// "positions" lists position ids, and each id is itself a parameter holding that
				// position's portlet ids in order: positions=left,right with left=news,weather
				// stores [news, weather] for "left". An id that names no position only logs a
				// warning.
				for (int i = 0; i < positions.length; i++) {
					// get the id of the position
					String position = positions[i];
					// get the ordered portlet ids to store
					String[] portlets = params.getParameters(position);

					try {
						// get the position object
						PortletPosition portletPosition = portalPage.getPosition(position);

						// and set the portlets
						if (portletPosition != null) {
							portletPosition.setProperty("portlets", portlets);
						} else {
							logger.warn("Could not set portlets for position {" + position + "} on page {" + portalPage.getId() + "}: position not found.");
						}
					} catch (InsufficientPrivilegesException e) {
						logger.warn("Could not set portlets for position {" + position + "} on page {" + portalPage.getId() + "}", e);
					}
				}
			} else {
				logger.error("Could not set portlets on current portal page, no current portal page found");
			}
		} else if (PORTAL_TRIGGER_EVENT_ACTION.equals(handlerId)) {
			// Every request parameter, "event" included, is copied onto the event and
			// single-element arrays are unwrapped: event=onRefresh&id=5 sends onRefresh with
			// parameter id "5".
			String eventName = params.getParameter(PORTAL_TRIGGER_EVENT_ACTION_EVENTNAME_PARAMETER);

			if (ObjectTransformer.isEmpty(eventName)) {
				logger.error("Received trigger event action url, but without parameter {" + PORTAL_TRIGGER_EVENT_ACTION_EVENTNAME_PARAMETER + "}. Ignoring request.");
			} else {
				DefaultActionEvent event = new DefaultActionEvent(eventName);

				Map map = params.getParameterMap();

				for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
					Map.Entry entry = (Map.Entry) i.next();
					String key = ObjectTransformer.getString(entry.getKey(), null);

					if (key != null) {
						Object value = entry.getValue();

						if (value instanceof Object[]) {
							Object[] valuearr = (Object[]) value;

							if (valuearr.length == 1) {
								value = valuearr[0];
							}
						}

						event.setParameter(key, value);
					}
				}

				triggerEvent(event);
			}
		}
	}

	public PortletSession getPortletSession(boolean create, ElbedorPortlet portlet) {
		PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());

		ElbedorPortletContext ctx = (ElbedorPortletContext) portlet.getPortletContext();

		return getPortletSession(create, ctx, portletApplication);
	}

	/**
	 * Uses the portlet application's session. Returns null when none exists and create is false,
	 * or when creating it fails.
	 */
	public PortletSession getPortletSession(boolean create, ElbedorPortletContext ctx, PortletApplication portletApplication) {
		try {
			PortletSession portletSession = null;

			try {
				// use the session of the portlet application
				HttpSession httpSession = portletApplication.getSession(create, request);

				if (httpSession != null) {
					portletSession = new ElbedorPortletSession(new PortletSessionHandler(ctx.getModuleId(), httpSession), ctx);
				}
			} catch (Exception e) {
				NodeLogger.getLogger(this.getClass()).error("Error while creating HttpSession", e);
			}

			return portletSession;
		} catch (Exception e) {
			logger.fatal("Error while retrieving portlet session from portlet application.", e);
			return null;
		}
	}

	public boolean portletEntitiesFileChanged(PortletEntitiesProvider newPortletEntitiesProvider) {
		return portalTemplate.portletEntitiesFileChanged(newPortletEntitiesProvider);
	}

	public PortalContext getPortalContext() {
		return wrapper.getPortalContext();
	}

	public PortletConfiguration getPortletConfiguration(String fullPortletName) {
		return wrapper.getModuleLoader().getPortletConfiguration(fullPortletName);
	}

	public Map<String, String[]> getPublicRenderParameters(String moduleId) throws NodeException {
		ElbedorPortlet portlet = getPortlet(moduleId);

		// Null when the portlet or its application is unknown.
		if (portlet != null) {
			PortletApplication app = getPortletApplication(portlet);

			if (app != null) {
				return app.getPublicRenderParamValues(portlet.getModuleType(), publicRenderParams);
			}
		}

		return null;
	}

	/**
	 * Merge both parameter maps to one. Values will be directly added without
	 * being mixed!
	 * 
	 * @param privateParams
	 *            map with the private request parameters
	 * @param publicParams
	 *            map with the public render params
	 * @return merged parameter map
	 */
	private Map<String, String[]> mergeParameters(Map<String, String[]> privateParams, Map<String, String[]> publicParams) {
		// Private values come first and public ones are appended, not mixed: private {"a":["1"]}
		// and public {"a":["2"],"b":["3"]} give {"a":["1","2"],"b":["3"]}. The private map must
		// not be null; a null public map adds nothing.
		Map<String, String[]> mergedMap = new HashMap<String, String[]>();

		// add all private params to map
		mergedMap.putAll(privateParams);

		if (publicParams == null) {
			return mergedMap;
		}

		for (Map.Entry<String, String[]> entry : publicParams.entrySet()) {
			String[] value = mergedMap.get(entry.getKey());

			if (value == null) {
				mergedMap.put(entry.getKey(), entry.getValue());
			} else {
				// A null public value leaves the private values as they are.
				if (entry.getValue() == null) {
					continue;
				} else {
					String[] newValue = entry.getValue();
					String[] mergedValue = new String[value.length + newValue.length];

					System.arraycopy(value, 0, mergedValue, 0, value.length);
					System.arraycopy(newValue, 0, mergedValue, value.length, newValue.length);

					mergedMap.put(entry.getKey(), mergedValue);
				}
			}
		}

		return mergedMap;
	}

}
