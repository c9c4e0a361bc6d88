package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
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
import com.elbedor.api.lib.resolving.PropertyModificationListener;
import com.elbedor.lib.util.ClassHelper;
import com.elbedor.portalnode.PortalServlet;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationResult;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.cnintegration.PLinkProcessor;
import com.elbedor.portalnode.formatter.FormatterManager;
import com.elbedor.portalnode.genericmodules.PortletWrapperModule;
import com.elbedor.portalnode.genericmodules.admin.AdminElbedorPortletContext;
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
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.quartz.Scheduler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Implementation of the Portal interface.
 * The object keeps a reference to the wrapper, where some 
 * global settings are hold, together with a set of 
 * variables that only this instance of the portal is allowed
 * to access (such as session or user).
 */
public class Portal implements PortletContextFactory, Resolvable, LanguageProvider, PortalContextProvider, EventHandler, PortalActionHandler {
    
    
    /**
     * Constant for the rendering output of a portal.
     * This option means that the portal has rendered some 
     * binary output directly to the OutputStream (see 
     * {@link #doLifeCycle(HttpServletRequest, HttpServletResponse, ServletContext, OutputStream, StringBuffer) doLifeCycle()}).
     * This is the case if the window state is set to single.
     */
    public final static int OUTPUT_BINARY = 1;
    
    /**
     * Constant for the rendering output of a portal.
     * This option means that the portal has rendered textual
     * output, made available through the StringBuffer 
     * (see {@link #doLifeCycle(HttpServletRequest, HttpServletResponse, ServletContext, OutputStream, StringBuffer) doLifeCycle()}).
     * This is the case if the current window state is "normal".
     */
    public final static int OUTPUT_TEXT = 2;
    
    /**
     * Constant for the rendering output of a portal.
     * This option means that the portal wants to redirect to 
     * another url. A redirect is necessary, if any of the 
     * modules sent a portal redirect request (which is the case if 
     * the module called <code>response.sendRedirect()</code>
     * (see {@link #doLifeCycle(HttpServletRequest, HttpServletResponse, ServletContext, OutputStream, StringBuffer) doLifeCycle()}).
     * <br/>
     * In the case of redirect, no output was rendered by the portal.
     * Btw.: processed requests (as e.g. actions) will take this possibility
     * to redirect the response on their own.
     */
    public final static int OUTPUT_REDIRECT = 3;
    
    /**
     * Constant for the rendering output of a portal.
     * This option means that the portal has rendered output directly,
     * which is either written to the OutputStream or the StringBuffer
     */
    public final static int OUTPUT_DIRECT = 4;
    
    /**
     * This is the name of the portal action handler for CN-integrated
     * portlets. It should render the current template.
     */
    public final static String PART_RENDERER = "r";
    
    /**
     * Name of the <code>onTemplateChange</code> event.
     */
    public final static String EVENT_ON_TEMPLATE_CHANGE = "onTemplateChange";
 
    /**
     * Name of the <code>onSessionCreate</code> event.
     */
    public final static String EVENT_ON_SESSION_CREATE = "onSessionCreate";
    
    /**
     * Name of the <code>onLogin</code> event.
     */
    public final static String EVENT_ON_LOGIN = "onLogin";
    
    /**
     * Name of the <code>onLogout</code> event.
     */
    public final static String EVENT_ON_LOGOUT = "onLogout";
    
    /**
     * name of the <code>onPrepareRender</code> event.
     */
    public static final String EVENT_ON_PREPARE_RENDER = "onPrepareRender";
    
    /**
     * name of the <code>onParameterChange</code> event.
     */
    public static final String EVENT_ON_PARAMETER_CHANGE = "onParameterChange";

    /**
     * name of the <code>onPlugin</code> event.
     */
    public static final String EVENT_ON_PLUGIN_EVENT = "onPlugin";
    
    /**
     * Name of the <code>onPageChange</code> event.
     */
    public static final String EVENT_ON_PAGECHANGE = "onPageChange";
    
    /**
     * Name of the <code>onBeforePageChange</code> event.
     */
    public static final String EVENT_ON_BEFORE_PAGECHANGE = "onBeforePageChange";
    
    /**
     * Name of the <code>portal.modules</code> resolver property.
     */
    public final static String POP_MODULES = "portal.modules";

    /**
     * Name of the <code>portal.pboxes</code> resolver property.
     */
    public final static String POP_PBOX = "portal.pboxes";

    /**
     * Name of the <code>portal.events</code> resolver property.
     */
    public final static String POP_EVENT = "portal.events";

    /**
     * Name of the <code>portal.pages</code> resolver property.
     */
    public final static String POP_PAGES = "portal.pages";
    
    /**
     * Name of the <code>portal.events.onTemplateChange</code> resolver property.
     */
    public final static String POP_ON_TEMPLATE_CHANGE = "portal.events.onTemplateChange";

    /**
     * Name of the <code>portal.events.onSessionCreate</code> resolver property.
     */
    public final static String POP_ON_SESSION_CREATE = "portal.events.onSessionCreate";

    /**
     * Name of the <code>portal.events.onPrepareRender</code> resolver property.
     */
    public final static String POP_ON_PREPARE_RENDER = "portal.events.onPrepareRender";
    
    /**
     * Name of the variable used to store the list of portlet that had been
     * reloaded (result of a partial portlet reload).
     */
    public static final String PORTLETRELOAD_LISTNAME = "elbedor-portletreload-list";
    
    /**
     * Name of the variable used to store the current portlet positions before a partial portlet reload
     * request so we can determine which portlets to renew (and where) in the frontend.
     */
    public static final String PORTLETRELOAD_POSITIONSMAP = "elbedor-portletreload-posmap";
    
    /**
     * Name of the portal action for the dynamic adding / removing /rearranging
     * of portlets on the portal page.
     */
    public static final String PORTLETPOSITIONCHANGE_PORTALACTION = "portletpositionchange";
    
    /**
     * Name of the portal action to trigger an action event. This action takes
     * a single parameter, "event". The value of this parameter is used
     * as the eventname for the action event. All other parameters are added
     * to the action event.
     */
    public static final String PORTAL_TRIGGER_EVENT_ACTION = "triggerEvent";
    
    /**
     * Name of the parameter in the triggerEvent portal action url, that denotes the name of the
     * action event.
     */
    public static final String PORTAL_TRIGGER_EVENT_ACTION_EVENTNAME_PARAMETER = "event";
    
    /**
     * Name of the request attribute storing if the portal page has been verified or not
     */
    public static final String PORTAL_PAGE_VERIFIED = "elbedor-portalpage-verified";

    /**
     * The wrapper object behind this portal.
     * Other global settings are hold there.
     */
    private PortalWrapper wrapper;
    
    /**
     * Some variables the user could have modified during his
     * habitation on this portal. 
     */
    private SessionHandler session;

    /**
     * The current session resolver.
     */
    private SessionResolver sessionResolver;
	
	/**
	 * Results of an authentication request
	 * are stored here.
	 */
	private AuthenticationResult authResult;

    /**
	 * Container for the parameters of the current request,
	 * prepared for access by this portal.
	 */
	private PreparedRequest preparedRequest;

	/**
     * Reference to the current template.
     */
    private UserPortalTemplate portalTemplate;

    /**
     * This is our event broker where events can be send to
     * and where listeners may have registered themselves.
     */
    private EventBroker eventBroker;
    
    /**
     * Maps portal action handler ids to action handlers.
     */
    private HashMap portalActionHandlers;

    /**
     * Map of the renderParameters.
     * Includes modified parameters.
     */
    private HashMap renderParams;

    /**
     * Instance of an PBoxResolver, a bridge of pBoxes to
     * the internal resolver classes.
     */
    private Resolvable pboxResolver;

    /**
     * Resolver for generic variables 
     * (such as the the current date or time).
     */
    private Resolvable variableResolver;
    
    /**
     * Resolver for debugging
     */
    private Resolvable debugResolver;
    
	/**
	 * Instance of a ChangeableMap that allows the property
	 * <code>portal.properties</code> to be changed (which
	 * actually doesn't change the properties but only the
	 * portal-properties which all user see).
	 */
	private Changeable portalPropertyChanger;

	/**
     * Reference to the current user which is logged in.
     */
    private AuthenticatedUser user;

    /**
     * initially false, changes to true
     * and false again if the template
     * was reloaded and the onTemplateChanged
     * event was triggered.
     */
    private boolean templateChanged = false;

    /**
     * Set to true whenever an user logged in.
     */
    private boolean triggerLoginEvent = false;

    /**
     * After initiating the portal, this is set to true to trigger
     * the <code>onSessionCreate</code> event. After the first call to
     * {@link #updateModuleRequests(Object)} it is set to false again.
     */
    private boolean triggerSessionCreateEvent = true;

    /**
     * current language 
     */
    private LanguageContainer currentLanguageContainer;
    
    /**
     * The current http request, as needed for submodules
     */
    public HttpServletRequest request;
    
    /**
     * Resolves the language key
     */
    private PortalLanguageResolver languageResolver;

    private Logger logger = NodeLogger.getLogger(getClass());
    
    /**
     * This is a hash map that maps portlet ids to portlet context objects.
     */
    private Map portletContextMap;

    /**
     * The current HttpServletResponse, as needed in processAction.
     */
    private HttpServletResponse response;

    /**
	 * Holds PortalPages-specific user data, such as for
	 * example current positions of PortletEntities on the 
	 * portal pages.
	 */
	private PortalPagesUserSetting portalPages;

	/**
	 * the id of the current (= last requested) portal page
	 */
	private String currentPortalPage;

	/**
	 * Thread local variable containing the current portal instance
	 */
	private static ThreadLocal<Portal> currentPortal = new ThreadLocal<Portal>();	
	
	/**
	 * Thread local Object containing the portal page that is currently rendered (only set during
	 * the rendering of a portal page, the value is <code>null</code> otherwise)
	 */
	private ThreadLocal<PortalPage> renderedPortalPage = new ThreadLocal<PortalPage>();
    
    /**
     * Create the portal with the given wrapper as parent.
     * @param wrapper parent
     */
    public Portal(PortalWrapper wrapper) {
        this.wrapper = wrapper;
		initPortal();
    }

    /**
     * Get the current portal.
     * This method must only be called within the request cycle (e.g. 
     * within the doLifeCycle method).
     * 
     * @throws IllegalStateException if the current portal is not set
     * @return current portal
     */
    public static Portal getCurrentPortal() throws IllegalStateException {
    	Object portal = currentPortal.get();
    	if (portal instanceof Portal) {
    		return (Portal) portal;
    	} else {
    		throw new IllegalStateException("Current portal not set. The method getCurrentPortal() must only" +
    				" be called within the request cycle.");
    	}
    }
    
    /**
     * Set the current portal (for another request cycle) 
     */
    public void setAsCurrentPortal() {
    	currentPortal.set(this);
    }
    
    /**
     * Unset (= set to null) the current portal
     */
    public static void unsetCurrentPortal() {
    	currentPortal.set(null);
    }
    
    /**
     * Reset to initial state
     * All session variables are set to an initial state.
     */
    public void reset() {
        initPortal();
        session.removeAll();
    }

    /**
     * First step of the client portal.
     * Prepares the right process<code>Portlet</code> for being in the lifecycle and 
     * triggers <code>processAction()</code> on that portlet, then creates
     * the output of all portlets.
     * @param request HttpServletRequest containing the user-request to the portal
     * @param response HttpServletResponse used to render the content under
     * @param servletContext ServletContext with persistent data for this portal
     * @param binaryOutStream OutputStream to contain any binary (e.g. ready or decoded) data
     * @param textOut StringBuffer for textual (HTML, XML, etc) output of the portal request.
     * @return an integer: OUTPUT_BINARY -> portal request returns direct output to the outstream,
     *                     OUTPUT_TEXT -> portal request returns output as string  
     * @throws IOException if something went wrong during http-request
     * @throws javax.portlet.PortletException if something went wrong within rendering a portal-module
     */
    public int doLifeCycle(
		HttpServletRequest request, 
		HttpServletResponse response, 
		ServletContext servletContext, 
		OutputStream binaryOutStream,
		StringBuffer textOut) throws PortletException, IOException
    {
    	try {
    		currentPortal.set(this);

	        Object requestId = request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE);
	
	        //update local variables
	        this.request = request;
			this.response = response;
	
	        getEventBroker().setLocked(true);

	        try {
	            RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/parseRequest", requestId);
	
	            //extract all important information from the request
	            parseRequest(request);
	        } finally {
	            RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/parseRequest", requestId);
	        }
	
	        try {
	            RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
	
	            //init the portal: created modules for every requesting pbox etc.
	            doInit(requestId);
	        } finally {
	            RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
	        }
	
			if (wrapper.isPortalPages() && ElbedorPortletURL.isAjaxReloadRequest(request)) {
				/*
				 * In case of a partial portal page reload request, fetch the current positions
				 * and store them in a request attribute, for later calculation of the positions diff.
				 */
				storeCurrentPortletPositions(request);
			}
			
	        try {
                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);

			    //handler all actions
			    try {
			    	//only handle the action if there is one
			        int retVal = handleAction(requestId);
	
			        /*
			         * Do a clean quit if on a redirect
			         */
			        if(retVal == OUTPUT_REDIRECT){
			            return retVal;
			        }
			    } catch(Exception ex) {
				    logger.error("Error while handleAction", ex);
			    }

            } finally {
            	RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit", requestId);
            }
			
	        try {
			    RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender", requestId);
	
			    //call all modules. The call will cause modules to prepare to render their information
			    prepareRender(requestId);
			} finally {
		        RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender", requestId);
		    }
   
	        getEventBroker().setLocked(true);
   
			//serve the resource or render the portal. Results will be placed in the binary
			//OutputStream or the StringBuffer.
            int retval = 0;
			
			if (preparedRequest.isResourceRequest()) {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/serveResource", requestId);
					
					retval = doServeResource(request, response);
				} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/serveResource", requestId);
				}
			} else {
				try {
					RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render", requestId);

					retval = doRender(request, response, binaryOutStream, textOut);
				} finally {
				    RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render", requestId);
				}
			}
	        try {
                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doCleanup", requestId);

            	//cleanup to save memory
				doCleanup();
	        } catch (Exception ex) {
				logger.error("Error while doCleanup", ex);
	            return retval;
        	} finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doCleanup", requestId);
            }
	    	return retval;
    	} finally {
    		currentPortal.set(null);
    	}
    }

	private int doServeResource(HttpServletRequest request, HttpServletResponse response) throws PortletException, IOException {
		String resourceModuleId = preparedRequest.getResourceModuleId();
        ElbedorPortlet portlet = getPortlet(resourceModuleId);
        
        if (portlet == null) {
        	throw new PortletException("Did not find portlet with id {" + resourceModuleId + "} to serve the resource");
        }
        
        ElbedorPortletContext portletContext = (ElbedorPortletContext) portlet.getPortletContext();
            
        if(portletContext!=null){
        	PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());
            ResourceRequest resourceRequest=new ElbedorResourceRequest(resourceModuleId,
            	portletContext,
                request,
                new ElbedorPortletPreferences(request.getSession(), resourceModuleId,
        			wrapper.getModuleLoader().getPortletConfiguration(portlet.getFullModuleType()),
					portletApplication.getPortletApplicationClassLoader(), true),
                preparedRequest.getRequestParameters(),
                wrapper.getPortalContext(),
                portletApplication.getContextPath(),
                portletApplication,
                portlet.getModuleType(),
				preparedRequest.getResourceId());
            
            ResourceResponse resourceResponse = new ElbedorResourceResponse(resourceModuleId, 
            		preparedRequest.getPboxId(), getAbsoluteUrl(), response,
					ObjectTransformer.getBoolean(portlet.getElbedorPortletContext().getStringModuleParameter("elbedor.actionurls.appendtimestamp"), true));
            
            String pluginId = preparedRequest.getPluginId();
        	ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
        
	        try {
            	Thread.currentThread().setContextClassLoader(portletApplication.getPortletApplicationClassLoader());
	            
            	//Processing of resource request is something portlet related, so we need to set the
            	//portlet request context
            	PortletRequestContext.set(this, resourceRequest, resourceResponse, portlet);

            	//check, if it is a plugin or not...
            	if (pluginId != null) {
            		//this is a plugin.
            		ElbedorPlugin plugin = portlet.getPlugin(pluginId);

            		if (plugin instanceof ResourceServingPortlet) {
            			((ResourceServingPortlet) plugin).serveResource(resourceRequest, resourceResponse);
            		} else {
            			throw new PortletException("Did not find the plugin with id {" + pluginId
            					+ "} in portlet {" + resourceModuleId
            					+ "} to serve the resource");
            		}
            	} else {
            		//this is a normal portlet
            		portlet.serveResource(resourceRequest, resourceResponse);
            	}
            } finally {
            	PortletRequestContext.reset();
                Thread.currentThread().setContextClassLoader(oldClassLoader);
            }
        }

        return OUTPUT_DIRECT;
	}

    /**
	 * Initialize the current request: call the initializer and update the
	 * portlet requests of all modules.
	 * @param requestId id of the current request (for profiling data)
	 */
	private void doInit(Object requestId) {
		//we need to call the concrete initializer. It may do additional 
		//jobs in any case, so call it even if we have no module children.
		getInitializer();

		try{
			
			RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests", requestId);

			//prepare portlet context of modules for rendering
			PortletRequestContext.set(this, null, null, null);
			updateModuleRequests(requestId);
		} finally {
			PortletRequestContext.reset();
			
			RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests", requestId);
		}
    }

	/**
	 * This is a quick destructor to clean up temporary heavy 
	 * objects stored in the portal object.
	 * With this, the garbage collector can do it's job afterwards.
	 */
	private void doCleanup() {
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
     * Set a new http request.
     */
    public void setHttpRequest(HttpServletRequest request) {
        this.request = request;
    }
    
	/**
     * Extract all information needed and set up an PreparedRequest object.
     * @param request current HttpServletRequest containing the incoming or client request
     */
    private void parseRequest (HttpServletRequest request) {
        PreparedRequest pRequest = new PreparedRequest(request);

        String renderModule = pRequest.getRenderModuleId();

        if (renderModule != null && (!pRequest.isBinaryWindowState()) && (!pRequest.isResourceRequest())) {
            Map params = pRequest.getRequestParameters();

            setRenderParameters(renderModule, params, true);
        }
        preparedRequest = pRequest;
    }
    
    /**
     * Dispatch handleaction request to the called module
     * and update all renderParameters back to the Portal.
     * If there is no action module id, the portal action handler (if any) is called.
     * @param requestId id of the current request (for profiling data)
     * @return 0, or OUTPUT_REDIRECT if the request got redirected 
     * @throws IOException if something goes wrong with i/o
     * @throws javax.portlet.PortletException 
     */
    private int handleAction(Object requestId) throws PortletException, IOException {
        PreparedRequest pRequest = getPreparedRequest();

        String actionModuleId = pRequest.getActionModuleId();
        String pboxId = pRequest.getPboxId();
        
        if(actionModuleId!=null){
            ElbedorPortlet module = getConcreteModule(actionModuleId);
            if(module== null) {
				throw new IllegalStateException("Unkown module-id: "+actionModuleId);
            }
            
            ElbedorActionResponse response=new ElbedorActionResponse(actionModuleId,pboxId, module.getPortletConfig());
            ElbedorActionRequest request = null;

            try {
				String PluginID = pRequest.getPluginId();

				request = new ElbedorActionRequest(module.getPortletRequest(), pRequest.getRequestParameters(),pRequest.getServletRequest().getMethod());
                
	            if (wrapper.isPortalPages()) {
	            	//in portal pages mode
	            	
		            //portal pages mode. Set the portlet mode in the same way, how it has been set during rendering the current page
		            String portalPageId = pRequest.getPortalPage();
		            
		            PortalPage portalPage = null;
		            
		            if (portalPageId != null) {
		            	portalPage = portalPages.getPortalPage(portalPageId, wrapper.getPortalPagesConfiguration());
		            } else {
		            	portalPage = getCurrentPortalPage();
		            }
		            
		            PortletPosition position = portalPage != null ? portalPage.getPosition(pboxId) : null;
		            PortletInPosition portletInPosition = position != null ? position.getPortlet(actionModuleId) : null;
		            
		            if (portletInPosition != null) {
		            	//set the ID in the action namespace
		            	request.setAttribute("com.elbedor.actionnamespace", position.getId() + "." + portletInPosition.getId());

		            	request.setPortletMode(portletInPosition.getPortletMode());
		            	request.setWindowState(portletInPosition.getWindowState());
		            } else {
		                //set the ID in the action namespace
		                request.setAttribute("com.elbedor.actionnamespace", pboxId + "." + actionModuleId);
		                
		            }

	                PortletMode portletMode = pRequest.getPortletMode();
	                WindowState windowState = pRequest.getWindowState();
	                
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
		            //Set portlet mode and window state in the request
	                //Get the current pbox id from the pbox resolver
	                PBox pBox = getTemplate().getPBox(pboxId);
	         
	                if (pBox != null) {
	                    request.setPortletMode(pBox.getPortletMode());
	                    request.setWindowState(pBox.getWindowState());
	                    request.setAttribute("com.elbedor.actionnamespace", pBox.getId() + "." + actionModuleId);
					} else {
	                    request.setAttribute("com.elbedor.actionnamespace", actionModuleId);
					}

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
                
                //this is our action-call. Synchronization is not needed here,
                //as we are in the one single processing thread here.
                
                String portletClass = getElbedorPortletClass(module);

                if (PluginID != null) {
                	//plugin action
                	ElbedorPlugin plugin = module.getPlugin(PluginID);

                	if (plugin != null) {
		                try {
			                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPluginAction", requestId);

		                	RuntimeProfiler.beginMark("Portlet.processAction", portletClass);
                            RuntimeProfiler.beginMark("Portlet.processAction/instance", module.getModuleId());

                            RuntimeProfiler.beginMark("Plugin.processAction", plugin.getClass().getName());
                            RuntimeProfiler.beginMark("Plugin.processAction/instance", plugin);
                            
		                    PortletRequestContext.set(this, request, response, module);
		                    module.processPluginAction(PluginID, request, response);
		                    module.afterProcessPluginAction(PluginID, request, response);
	                    } catch (Throwable th) {
	                    	throw new PortletException(th);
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
	        			
	        			PortletRequestContext.set(this, request, response, module);
	        			module.processAction(request, response);
	                    module.afterProcessAction(request, response);
	                } catch (Throwable th) {
	                	throw new PortletException(th);
	    			} finally {
	    				PortletRequestContext.reset();

	    				RuntimeProfiler.endMark("Portlet.processAction/instance", module.getModuleId());
	        			RuntimeProfiler.endMark("Portlet.processAction", portletClass);
	        			
	    				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/processPortletAction", requestId);
	    			}
	            }

                //if an action has a direct redirect, do this here.
				String redirectLocation = (response.getRedirectLocation() != null) ? response.getRedirectLocation() : responseChangeable.getRedirectLocation();
				responseChangeable.redirectLocation = null;

                if (redirectLocation == null) {
                    //update render parameters.The contents of the current renderParams will be overwritten.

                    setRenderParameters(actionModuleId, response.getRenderParameterMap(), true);
                    
                    //check if the response contains new portlet states:
                    if (response.getPortletMode() != null) {
                        pRequest.setPortletMode(response.getPortletMode());
                    }

                    if (response.getWindowState() != null) {
                        pRequest.setWindowState(response.getWindowState());
                    }
                    
                    if (response.isEventsSet()) {
                        handleEvents(response.getEvents());
                    }
				    return 0;
				}

                //proceed with direct response
				this.response.sendRedirect(redirectLocation);
				
				//and quit the request-cycle here
				return OUTPUT_REDIRECT;
				
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).fatal("error while processing action for module '"+actionModuleId+"'",ex);
				return 0;
			}
        }
        
        String portalActionHandlerId = pRequest.getPortalActionHandlerId(); 
        
        if (portalActionHandlerId != null) {
        	PortalActionHandler handler = getPortalActionHandler(portalActionHandlerId); 
        	
        	if (handler != null) {
	        	try {
			        RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/handlePortalAction", requestId);
	
	        		handler.handlePortalAction(portalActionHandlerId, this, new DefaultParameterDispatcher(pRequest.getRequestParameters()));
	        	} finally {
			        RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/handleAction/handlePortalAction", requestId);
	        	}
        	}

        }
        
        return 0;
    }

    /**
     * Get all portlets, that can process events with the given QName, in several portlet applications.
     * @param qName QName of the event
     * @return Map containing portlet application instances as key, a list of portlet names as values
     */
    private Map getEventProcessingPortlets(QName qName) {
    	Map eventProcessingPortletMap = new HashMap();
    	PortletApplication[] portletApplications = getModuleLoader().getPortletApplications();
    	
    	for (int i = 0; i < portletApplications.length; i++) {
    		List eventProcessingPortlets = portletApplications[i].getEventProcessingPortlets(qName);
    		if (!eventProcessingPortlets.isEmpty()) {
    			eventProcessingPortletMap.put(portletApplications[i], eventProcessingPortlets);
    		}
    	}
    	
    	return eventProcessingPortletMap;
    }
    
    /**
     * Handle single event
     * @param id id of the portlet
     * @param portlet portlet object
     * @param portletApplication portletApplication containing the portlet
     * @param event event object
     * @param position portlet position (if portlet is in portlet position)
     * @param pBox pBox (if portlet is in pbox)
     * @throws Throwable
     */
    private void handleEvent(String id, ElbedorPortlet portlet, PortletApplication portletApplication, Event event, PortletPosition position, PBox pBox) throws Throwable {
    	if (portlet instanceof EventPortlet) {
    		PortletCache.clearCache(getPreparedRequest().getServletRequest().getSession().getId(), portlet);
    		setPortletChanged(portlet);
    		
    		EventPortlet eventPortlet = (EventPortlet) portlet;
	    	EventRequestImpl eventRequest = new EventRequestImpl(id, portlet.getElbedorPortletContext(), request, 
	    			new ElbedorPortletPreferences(request.getSession(), id,
		    			wrapper.getModuleLoader().getPortletConfiguration(portlet.getFullModuleType()),
						portletApplication.getPortletApplicationClassLoader(), true),
				getRenderParameterMap(id), wrapper.getPortalContext(), portletApplication.getContextPath(),portletApplication,portlet.getModuleType(), event);
			EventResponseImpl eventResponse = new EventResponseImpl(id, position != null ? position.getId() : pBox != null ? pBox.getId() : null, portlet.getPortletConfig());

	    	try {
	    		PortletRequestContext.set(this, eventRequest, eventResponse, portlet);
	    		eventPortlet.processEvent(eventRequest, eventResponse);
	    	} finally {
	    		PortletRequestContext.reset();
	    	}
			setRenderParameters(id, eventResponse.getRenderParameterMap(), true);
			if (eventResponse.getPortletMode() != null) {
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
			if (eventResponse.isEventsSet()) {
				 handleEvents(eventResponse.getEvents());
			}
    	}
    }

    /**
     * Process the events captured while processing an action.
     * All portlets, that can process the event (denoted by the QName of the event) will process it.
     * @param events list of captured events
     */
    private void handleEvents(List events) {
    	if (ObjectTransformer.isEmpty(events)) {
    		return;
    	}
    	
    	for (Iterator iterator = events.iterator(); iterator.hasNext();) {
			Event event = (Event) iterator.next();
			
			Map eventProcessingPortlets = getEventProcessingPortlets(event.getQName());

			if (eventProcessingPortlets.isEmpty()) {
				continue;
			}

			if (wrapper.isPortalPages()) {
   				/*
   				 *In portalpages mode, call the handleEvent methods for the portlets in all portal pages
   				 */
        		Map pagesMap = portalPages.portalPagesMap(wrapper.getPortalPagesConfiguration(), false, false);
        		
   				for (Iterator pageIterator = pagesMap.values().iterator(); pageIterator.hasNext();) {
					PortalPage page = (PortalPage) pageIterator.next();
					if (!page.isSetPositions()) {
						continue;
					}
					
					JAXBpositionType[] positions = page.getPositions().getPosition();
					for (int i = 0; i < positions.length; i++) {
	                	if (!positions[i].isSetPortlets()) {
	                		continue;
	                	}
						JAXBportletType[] portlets = positions[i].getPortlets().getPortlet();
						for (int j = 0; j < portlets.length; j++) {
							ElbedorPortlet portlet = getPortlet(portlets[j].getId());
							if (portlet != null) {
								PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());

								if (eventProcessingPortlets.containsKey(portletApplication) &&
								   ((List) eventProcessingPortlets.get(portletApplication)).contains(portlet.getPortletConfig().getPortletName())) {
		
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
				/*
				 *In non-portalpages-mode, call the handleEvent methods for the portlets in the pboxes in the current template
				 */
		    	PBox[] pBoxes = getTemplate().getPBoxes(true);
				for (int i = 0; i < pBoxes.length; i++) {
					ElbedorPortlet portlet = pBoxes[i].getModule();
					if (portlet != null) {
						PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());

						if (eventProcessingPortlets.containsKey(portletApplication) &&
						   ((List) eventProcessingPortlets.get(portletApplication)).contains(portlet.getPortletConfig().getPortletName())) {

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
	}

    /**
     * Get the PortletApplication, that contains the given portlet implementation
     * @param portlet portlet implementation
     * @return portlet application or <code>null</code> if it could not be retrieved
     */
	public PortletApplication getPortletApplication(ElbedorPortlet portlet) {
		if (portlet == null) {
			return null;
		}
		ModuleLoader moduleLoader=wrapper.getModuleLoader();
		return moduleLoader.getPortletApplication(portlet.getFullModuleType());
	}

    /**
     * Tell all portlets that they are now invoked for rendering.
     * @param requestId id of the current request (for profiling data)
     */
    private void prepareRender(Object requestId) {
        if ((!getPreparedRequest().isBinaryWindowState()) && (!getPreparedRequest().isResourceRequest())) {
            try {
                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender/onPrepareRender", requestId);

            	DefaultActionEvent event = new DefaultActionEvent(EVENT_ON_PREPARE_RENDER);

            
	            triggerEvent(event);
	        } finally {
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/prepareRender/onPrepareRender", requestId);
			}
        }
    }

    /**
     * Render the requested output: either a single portlet (binary window state or
     * single window state) or the complete portal page.
     * @param request   HttpServletRequest
     * @param response  HttpServletResponse
     * @param stream    OutputStream for binary-output (if preferred)
     * @param output    StringBuffer for textual-rendering output.
     * @throws javax.portlet.PortletException
     * @throws IOException
     * @return OUTPUT_BINARY if the rendering was binary, OUTPUT_TEXT else
     */
    private int doRender(
        HttpServletRequest request,
        HttpServletResponse response,
        OutputStream stream,
        StringBuffer output) throws PortletException, IOException
    {

		Object requestId = request.getAttribute(PortalServlet.REQUESTCOUNTATTRIBUTE);
        PreparedRequest pRequest = getPreparedRequest();
        WindowState requestedWindowState = pRequest.getWindowState();
        PBox affectedPBox = getTemplate().getPBox(pRequest.getPboxId());
        boolean doPostProcessing=true;
        
        //if there is a portlet to render (resource requests of plugins do not need a portlet to render
        //a part of the result of a plugin)
        ElbedorPortlet affectedPortlet = getTemplate().getModule(preparedRequest.getAffectedModuleId());

        if (!wrapper.isPortalPages() && affectedPortlet != null) {
            String sessionId = pRequest.getServletRequest().getSession().getId();

            PortletCache.clearCache(sessionId, affectedPortlet);
        } else if (wrapper.isPortalPages()) {
        	ElbedorPortlet portlet = getPortlet(pRequest.getAffectedModuleId());

        	if (portlet != null) {
                PortletCache.clearCache(pRequest.getServletRequest().getSession().getId(), portlet);
        	}
        }

        if(pRequest.isBinaryWindowState()){
            String moduleId = pRequest.getAffectedModuleId();
	        String pluginId = pRequest.getPluginId();

	        try {
                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);

                ElbedorPortletContext portletContext = (ElbedorPortletContext) affectedPortlet.getPortletContext();
                
                if(portletContext!=null){
					PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(affectedPortlet.getFullModuleType());
	                ElbedorPortletRequest portletRequest=new ElbedorPortletRequest(moduleId,
							portletContext,
                        	request,
							new ElbedorPortletPreferences(request.getSession(), moduleId,
								wrapper.getModuleLoader().getPortletConfiguration(affectedPortlet.getFullModuleType()),
								portletApplication.getPortletApplicationClassLoader(), true),
							pRequest.getRequestParameters(),
							wrapper.getPortalContext(),
							portletApplication.getContextPath(),
							portletApplication,
							affectedPortlet.getModuleType()
							);

	                getTemplate().render(moduleId, 
				    	pluginId, request, pRequest, response, this, stream, null, ElbedorPortletMode.FULL, wrapper, portletRequest);
				}
            } catch(Throwable ex){
				throw new PortletException("Error while rendering portlet", ex);
            } finally {
			    RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);
			}
			return OUTPUT_BINARY;
        } else {
			//render standard portal page output.
            //synchronization is not necessary, as it will be called sequentially
            if (
				ElbedorWindowState.SINGLE.equals(requestedWindowState)
				|| 
				(affectedPBox != null && ElbedorWindowState.SINGLE.equals(affectedPBox.getWindowState()))
				)
            {
				//render only single module
				String moduleId = pRequest.getAffectedModuleId();
				
				try { 
	                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);

					getTemplate().render(
						moduleId, null, request, null, response, this, stream, affectedPBox != null ? affectedPBox.getWindowState() : requestedWindowState,
						affectedPBox != null ? affectedPBox.getPortletMode() : pRequest.getPortletMode(), wrapper, null);
				} catch (Throwable ex) {
					throw new PortletException("Error while rendering portlet", ex);
                } finally {
			        RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.renderSingle", requestId);
				}
				return OUTPUT_BINARY;
            } else {
				//render the complete page
				try { 
	                RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render", requestId);

					if (wrapper.isPortalPages()) {
						//in portal pages mode, load the requested portal page and render it
						String portalPageId = pRequest.getPortalPage();
						PortalPage page = null;
						
						if (portalPageId != null) {
							page = portalPages.getPortalPage(portalPageId, wrapper.getPortalPagesConfiguration());
						}
						
						if(ElbedorPortletURL.isAjaxReloadRequest(request)){
							// We are not to render the whole page but just a fragment of it
							doPostProcessing=false; // we have to skip the post processing for templateengine2
							page = (page == null) ? getCurrentPortalPage() : page;
							PortalTemplateProcessor processor=(PortalTemplateProcessor) getTemplateManager().getTemplateProcessor((ElbedorPortlet)null,null);
							try {
							JSONArray returnObject = new JSONArray();
							//First of all the ids of the portlets reloaded this time
							Collection reloadList = ObjectTransformer.getCollection(getRequest().getAttribute(PORTLETRELOAD_LISTNAME), new Vector<Object>());
							//Put the initiating portlet on the reload list, too
							reloadList.add(pRequest.getAffectedModuleId());
							
							//Retrieve the previous positions of the portlets stored before update
							Map oldPortletPositions = (Map) getRequest().getAttribute(PORTLETRELOAD_POSITIONSMAP);
							
							//Retrieve the difference in portlet positions (old,new)
							Map positionDiff = page.getPositionsDiff(oldPortletPositions, reloadList);
							
							//Construct the JSON object
							for (Iterator iterator = positionDiff.entrySet().iterator(); iterator.hasNext();) {
								Map.Entry entry = (Map.Entry) iterator.next();
								String positionId = ObjectTransformer.getString(entry.getKey(), "");
								List portlets = (List) entry.getValue();
								
								for (Iterator listIterator = portlets.iterator(); listIterator.hasNext();) {
									PortalPage.PortletInIndex portletInIndex = (PortalPage.PortletInIndex) listIterator.next();

									ElbedorPortlet portlet = null;
									
									if (!StringUtils.isEmpty(portletInIndex.getPortletId())) {
										portlet = getPortlet(portletInIndex.getPortletId());
									}
									
									JSONObject renderPortlet = new JSONObject();
									renderPortlet.put("portletId", portletInIndex.getPortletId());
									renderPortlet.put("portletPosition", positionId);
									renderPortlet.put("portletPositionIndex", portletInIndex.getIndex());

									if (portlet != null) {
										StringBuffer portletContent = new StringBuffer(processor.getOutputForSource(
											"$portal.page.positions." + positionId + ".portlets." + portlet.getModuleId(), portlet));

										try {
											RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);

											//Must post process only the portlet content! Otherwise we might get problems in the interplay with other portlets
											doPostProcessing(requestId, portletContent);
										} finally {
											RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
										}
										renderPortlet.put("portletContent", portletContent.toString());
									} else {
										renderPortlet.put("portletContent", "");
									}

									JSONObject renderCall = new JSONObject();
									renderCall.put("functionName", "ELBEDOR.PortletReload.renderPortlet");
									renderCall.put("parameters", renderPortlet);
									
									returnObject.put(renderCall);
								}
							}
							output.append(returnObject.toString());
							response.setContentType("application/javascript");
							} finally {
								if (processor != null) {
									getTemplateManager().returnTemplateProcessor(processor);
								}
							}
						} else if (page == null) {
							// no portal page was found and we do not expect a portlet reload request
							// -> render the current portal page
							renderCurrentPortalPage(request, response, output);
						} else {
							setRenderedPortalPage(page);
							page.render(request, response, wrapper.getTemplateManager(), this, output);
							setRenderedPortalPage(null);
						}
					} else {
						//Render the template.
						getTemplate().render(requestId, response, this, output);										
					}
				} catch (Throwable ex) {
					throw new PortletException("Error while rendering portlet", ex);
                } finally {
			        RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/UserPortalTemplate.render", requestId);
				}
				
				//post processing of the whole page (fragments of a reload request have been post processed individually)
				if(doPostProcessing){
					try {
						RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
						doPostProcessing(requestId, output);
					} finally {
					RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing", requestId);
					}
				}
				return OUTPUT_TEXT;
			}
        }
    }
    
    /**
     * Store the current portlet positions for later retrieval of the position diff.
     * @param request HttpServletRequest
     */
    private void storeCurrentPortletPositions(HttpServletRequest request){
    	//To construct the JSON result for the calling JS method we need the position diff between the old and new positions
    	PortalPage page = getCurrentPortalPage();
    	request.setAttribute(PORTLETRELOAD_POSITIONSMAP, page.getPositionsMap());
    }
    
    /**
     * Render the current portal page
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @param output Output Buffer to write the result to
     * @throws PortletException
     * @throws IOException
     */
    private void renderCurrentPortalPage(HttpServletRequest request, HttpServletResponse response, StringBuffer output) throws PortletException, IOException {
    	PortalPage portalPage = getCurrentPortalPage();
    	portalPage.render(request, response, wrapper.getTemplateManager(), this, output);
    }
    
    /**
	 * retrieve the current portal page
	 * @return current portal page
	 */
    protected PortalPage getCurrentPortalPage() {
    	PortalPage portalPage = null;
    	boolean needsVerify = !ObjectTransformer.getBoolean(request.getAttribute(PORTAL_PAGE_VERIFIED), false);
    	
    	if (currentPortalPage == null) {
    		//No current portal page set: use the first portal page as current page
    		portalPage = portalPages.getFirstPortalPage(wrapper.getPortalPagesConfiguration());
    		if (portalPage != null) {
    			currentPortalPage = portalPage.getId();
    		}
    	} else {
    		portalPage = portalPages.getPortalPage(currentPortalPage, wrapper.getPortalPagesConfiguration());
    	}
    	
    	if (portalPage == null || (needsVerify && !portalPage.verify())) {
			//show the first portal page if no current portal page is set, or the current portal
    		//page could not be verified
    		portalPage = portalPages.getFirstPortalPage(wrapper.getPortalPagesConfiguration());
			currentPortalPage = portalPage.getId();
		}
    	
    	request.setAttribute(PORTAL_PAGE_VERIFIED, Boolean.TRUE);
    	
    	return portalPage;
    }
    
    /**
     * Get the rendered portal page
     * @return the rendered portal page, or <code>null</code> when no portal page is being rendered at the moment
     */
    public PortalPage getRenderedPortalPage() {
    	Object portalPage = renderedPortalPage.get();
    	
    	if (portalPage instanceof PortalPage) {
    		return (PortalPage) portalPage;
    	} else {
    		return null;
    	}
    }
    
    /**
     * Set the currently rendered portal page (and clear, when parameter is <code>null</code>)
     * @param portalPage rendered portal page or <code>null</code> to clear
     */
    protected void setRenderedPortalPage(PortalPage portalPage) {
		renderedPortalPage.set(portalPage);
	}

    /**
     * process the PLinks on the given string and return a string with replaced plinks
     * @param text text in which the plinks should be replaced
     * @return text with replaced plinks, or the original text if no plink processor is configured
     */
	public String processPLinks(String text) {
		ElbedorPortlet plinkModule = getPLinkProcessorModule();

		if (plinkModule instanceof PLinkProcessor) {
			return((PLinkProcessor) plinkModule).processPLinks(text);
		}
		return text;
	}

	/**
     * process the PLinks on the given linkId
     * @param linkId link id to process
     * @return processed link, or the original linkId if no plink processor is configured
     */
	public String processVelocityPLinks(String linkId) {
		ElbedorPortlet plinkModule = getPLinkProcessorModule();

		if (plinkModule instanceof PLinkProcessor) {
			return((PLinkProcessor) plinkModule).processVelocityPLinks(linkId);
		}
		return linkId;
	}
	


	/**
	 * get the plink processor module (if any)
	 * @return plink processor module or null if none is configured
	 */
	private ElbedorPortlet getPLinkProcessorModule() {
		Properties prop = getProperties();

		String plinkModuleId = prop.getProperty("portal.plinkprocessor");

		if (plinkModuleId == null) {
			NodeLogger.getLogger(getClass()).warn("plinkprocessor not set, plink handling disabled."); 
			return null;
		}

		return getTemplate().getModule(plinkModuleId);
	}
	
	/**
	 * Do the postprocessing: process plinks, and, if configured, post-process output with template engine
	 * @param requestId request Id
	 * @param output Output to postprocess
	 */
	private void doPostProcessing(Object requestId, StringBuffer output) {
		String processedOutput = null;

		try {
		    RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/processPLinks", requestId);
		    
			processedOutput = processPLinks(output.toString());
		} finally {
		    RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/processPLinks", requestId);
		}

		//in "classic" portals, we might have to handle the output with templateengine2 here.
		if (wrapper.isPortalTemplateEngine2() && !wrapper.isPortalPages()) {
			TemplateProcessor processor = getTemplateManager().getTemplateProcessor((ElbedorPortlet)null,null);

			try {
				RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/templateEngine2", requestId);

				if (processor instanceof PortalTemplateProcessor) {
					processedOutput = ((PortalTemplateProcessor) processor).getOutputForSource(processedOutput, this, false);
				}
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("error while passing output through template engine", ex);
			} finally {
				if (processor != null) {
					getTemplateManager().returnTemplateProcessor(processor);
				}
				RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/render/doPostProcessing/templateEngine2", requestId);
			}
		}
		
		//clear the readied content anyway
		output.delete(0, output.length());
		output.append(processedOutput);
	}

	/**
     * Create a render URL for the given portal part.
     * If the portal parameter <code>portal.portalurlprefix</code> is set, it is used as base url,
     * otherwise the absolute url of the current request.
     * @param portalPart portal part
     * @return the portalURL
     */
    public PortalURL createPortalURL(String portalPart) {
        if(getPortalParameter("portal.portalurlprefix") != null){
            return new ElbedorPortletURL(
                ElbedorPortletURL.PORTALACTION, 
                portalPart,
                getPortalParameter("portal.portalurlprefix").toString(),
                "");
        }
        return new ElbedorPortletURL(
            ElbedorPortletURL.PORTALACTION, 
            portalPart, 
            getAbsoluteUrl(),
            "");
    
    }

    /**
     * Get the portal properties.
     */
    public Properties getProperties() {
        return wrapper.getElbedorProperties();
    }

    /**
     * Get the module descriptor for the given module type.
     */
    public ModuleDescriptor getModuleDescriptor(String type){
        return getModuleLoader().getModuleDescriptor(type);
    }
    

    /**
     * get current user.
     * @return null if no one is logged in, or current AuthenticatedUser instance if someone has.
     */
    public AuthenticatedUser getUser() {
        return user;
    }
    
    /**
     * Resolve a property or a group of objects starting at the default namespace of the portal.
     * @param path path-pointer to the resolved object
     * @throws UnknownPropertyException if the path was invalid
     */
    public Object resolveProperty(String path) throws UnknownPropertyException {
        PropertyResolver resolver = new PropertyResolver(this);
        return resolver.resolve(path);
    }
    
    /**
     * Set a portal-property.
     * @param path the propertyPath to the property
     * @param value the new Value of the property
     * @throws UnknownPropertyException if we tried to change a property which cannot be resolved
     *                                  and therefore can also not be set.
     * @throws InsufficientPrivilegesException if the property to manipulate has types as target which
     *                                  cannot be cast to a Changeable      
     */
    public void setPortalProperty(String path, Object value) 
        throws UnknownPropertyException, InsufficientPrivilegesException
    {
        PropertySetter setter = new PropertySetter(this);
        setter.setProperty(path, value);
        // send an event to notify of the change
        try {
            DefaultActionEvent e = new DefaultActionEvent("onPropertyChange");
            
            e.setParameter("value", value);
            getEventBroker().distributeEvent(e, path);
        } catch(NoEventsAllowedException nex) {
            NodeLogger.getLogger(getClass()).error("NoEventsAllowed", nex);
        }
    }
    
    /**
     * set a moduleParameter
     * @param moduleId module Id of the module to set
     * @param name name of the parameter to set
     * @param value parameter value
     */
    public void setModuleParameter(String moduleId, String name, Object value) {
        PNode node = getTemplate().getPNode(moduleId);
        ModuleParameter oldParam = node.getModuleParameter(name);
        boolean changed = node.setModuleParameter(name, value);

        if (changed) {
	        // send an event to notify of the change
            DefaultActionEvent e = new DefaultActionEvent(EVENT_ON_PARAMETER_CHANGE);

	        e.setParameter("name", name);
	        e.setParameter("old", oldParam);
	        try {
	            getEventBroker().distributeEvent(e,POP_MODULES + '.' + moduleId);
	        } catch (NoEventsAllowedException nex) {
				NodeLogger.getLogger(getClass()).warn(
					"error while triggering event '" + 
					EVENT_ON_PARAMETER_CHANGE + "'",
					nex);
	        }
        }
    }

    /**
     * get a moduleParameter
     * @param moduleId module Id of the module
     * @param name name of the parameter
     * @return module parameter
     */
    public ModuleParameter getModuleParameter(String moduleId, String name) {
        ModuleParameter ret = null;

        UserPortalTemplate templ = getTemplate();

        if (templ == null) {
            NodeLogger.getLogger(getClass()).error("cannot get module parameter "+name+" for module "+moduleId+": template not yet set");
            return null;
        }

        PNode node = templ.getPNode(moduleId);

        if (node != null) {
	        ret = node.getModuleParameter(name);
        }

        return ret;
    }

    /**
     * get a map of all module parameters
     * @param moduleId module Id
     * @return map of module parameters
     */
    public Map getModuleParameterMap(String moduleId) {
        return getTemplate().getPNode(moduleId).getModuleParametersMap();
    }

    /**
	 * Fetches the render parameters for a given module id
	 * and returns them.  
	 * @param moduleId module id of the module to fetch 
	 * @return The module's parameters. The map is
	 *         of type String-String[].
	 */
	public Map getRenderParameters(String moduleId) {
	    return (Map)getRenderParameters().get(moduleId);
	}
    
    /**
     * Fetches the render parameter map for a given module id
     * and returns them.  
     * @param moduleId module id of the module to fetch
     * @return render parameter map
     */
    public Map getRenderParameterMap(String moduleId) {
        Map renderParameters = getRenderParameters();
        HashMap renderMap = (HashMap) renderParameters.get(moduleId);
        
        if(renderMap == null) {
            renderMap = new HashMap();
            renderParameters.put(moduleId, renderMap);
        }
        return renderMap;
    }
	    
	/**
	 * Set the render parameters of a module. The map that is supplied
     * must adhere to the following types: String-String[]. 
	 * @param moduleId module id of the module 
	 * @param params Map of String-String[] with the render parameters.
	 */
	public void setRenderParameters(String moduleId, Map params) {
	    setRenderParameters(moduleId, params, false);
    }

    /**
     * Add new render parameters to the parameters of the specified module.
     * If <code>clearFirst == true</code> then the existing parameters are
     * removed first.
  	 * The map that is supplied must adhere to the following types: 
     * String-String[]. 
     * 
     * @param moduleId module id of the module
     * @param params Map with the new render parameters.
     * @param clearFirst if set to true, any existing parameters are removed
     *        first
     */
    public void setRenderParameters(String moduleId, Map params, boolean clearFirst) {
        Map renderMap = getRenderParameterMap(moduleId);
	    
        if(clearFirst)
            renderMap.clear();
        renderMap.putAll(params);
	}

    /**
     * Replaces/sets a parameter in the module's renderParameters.
     * @param moduleId id of the module
     * @param parameterName name of the parameter
     * @param values value of the renderParameter.
     */
    public void setRenderParameter(String moduleId, String parameterName, String[] values) {
	    Map renderMap = getRenderParameterMap(moduleId);
	    
	    renderMap.put(parameterName, values);
	}
	
	/** 
	 * Checks if the portal has a valid template 
	 * (which means that the template has contents).
	 * @return true -> the portal has a template, 
	 *         false -> the portal-template is null 
	 *                  and doesn't have contents.
	 */
    public boolean hasTemplate() {
        return portalTemplate!=null;    	
    }
	
	/**
	 * Set the current portal template.
	 * @param portalTemplate UserPortalTemplate
	 */
	public void setPortalTemplate(UserPortalTemplate portalTemplate) {
		if (!wrapper.isPortalPages()) {
			setPortalActionHandler(PART_RENDERER, portalTemplate);
		}
		this.portalTemplate = portalTemplate;
		templateChanged = true;
	}

	/**
     * Get the event broker for the portal.
     * @return EventBroker
     */
    public EventBroker getEventBroker() {
        return eventBroker;
    }
    
    /**
     * Create a new SessionHandler for the given module.
     * Usually this is a clean SessionHandler without data.
     * Even if the portal reside in PortletSessionHandler mode,
     * this SessionHandler is created just to avoid loads of 
     * error-checking on the outside of the portal-API.
     * @param moduleId id of the module
     * @return SessionHandler
     */
    public SessionHandler createSessionHandler(String moduleId) {
		return new PortletSessionHandler(moduleId,preparedRequest.getServletRequest().getSession());
    }
     
    /**
     * Create a new ElbedorPortletContext for the given module
     * @param moduleId id of the module
	 * @param moduleType type of the module
	 * @param portletClass class name of the portlet
     * @return ElbedorPortletContext for the given module
     */
    
    public ElbedorPortletContext createContext(String moduleId, String moduleType, String portletClass){
    	ElbedorPortletContext portletContext=null;

    	if (!portletContextMap.containsKey(moduleId)) {
			if (adminPortletClass == null) {
				adminPortletClass = classForName("com.elbedor.portalnode.genericmodules.admin.AdministrationPortlet");
			}
			if (adminPortletClass.getName().equals(portletClass)) {
				//use the admin portlet context for the admin portlet
				portletContext = new AdminElbedorPortletContext(moduleId, moduleType, wrapper.getModuleServletContext(moduleType), getModuleLoader());
			} else {
				//use generic portlet context for all other portlets
	    		portletContext = new ElbedorPortletContextImpl(moduleId, moduleType, wrapper.getModuleServletContext(moduleType));
			}
			portletContextMap.put(moduleId, portletContext);
    	}else{
	    	portletContext=(ElbedorPortletContext)portletContextMap.get(moduleId);
	    }
    	return portletContext;
    }
     
 
    /**
     * Initialize the current portal
     */
    private void initPortal() {
		renderParams=new HashMap();
		portalActionHandlers=new HashMap();
		portletContextMap=new HashMap();
        portalTemplate = null;
		user = null;
		preparedRequest = null;
        initPBoxResolver();
        initVariableResolver();
        initDebugResolver();
		currentLanguageContainer = new LanguageContainer(wrapper.getDefaultLanguage());
		languageResolver = new PortalLanguageResolver(this);
		portalPropertyChanger = new ChangeableMap(new HashMap(wrapper.getPortalProperties()));
		resetEventBroker();

		if (wrapper.isPortalPages()) {
			portalPages = new PortalPagesUserSetting();
			setPortalActionHandler("portalpage", portalPages);
	        setPortalActionHandler(Portal.PART_RENDERER, portalPages);
			
			setPortalActionHandler(PORTLETPOSITIONCHANGE_PORTALACTION, this);
	        setPortalActionHandler(PORTAL_TRIGGER_EVENT_ACTION, this);
		}
     }

    /**
     * Create a new event broker
     */
    public void resetEventBroker() {
        eventBroker = new PortalEventBroker();
        
        //adapt for portal pages. We need to catch the changed events to clear the cached portlet data
        if (wrapper.isPortalPages()) {
            eventBroker.addListener(this, "portal.events.portlet", "onChange");
        }
    }
    
    /**
     * Load the stored settings of the currently logged in user (if needed)
     */
    public void loadStoredSettings() {
		if (wrapper.isPortalPages()) {
    		currentPortal.set(this);

        	//load the stored settings. This is done only if there is a "store" parameter
        	//given and if the rule in "store.rule" is satisfied
        	
        	String storeTo = wrapper.getPortalPagesConfiguration().getParameter("store");
        	
        	if (!StringUtils.isEmpty(storeTo)) {
        		String rule = wrapper.getPortalPagesConfiguration().getParameter("store.rule");
        		
        		try {
        			boolean loadSettings = true;
					if (!StringUtils.isEmpty(rule)) {
						Expression expression = ExpressionParser.getInstance().parse(rule);
						ExpressionEvaluator evaluator = new ExpressionEvaluator();
						evaluator.setProperty("portal", this);
						loadSettings = evaluator.match(expression);
					}
					if (loadSettings) {
	    				String storedSettings = ObjectTransformer.getString(resolveProperty(storeTo), null);
	    				if (!StringUtils.isEmpty(storedSettings)) {
	    					Object userSettings = JAXBHelper.unmarshall("com.elbedor.portalnode.portalpages", new InputSource(new StringReader(storedSettings)));
	    					if (userSettings instanceof PortalPagesConfiguration) {
	    						((PortalPagesConfiguration) userSettings).init();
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
    
    /**
     * initialize the variable resolver
     */
    private void initVariableResolver() {
        Properties prop = getProperties();
		final SimpleDateFormat df= new SimpleDateFormat(prop.getProperty("portal.dateformat","d.M.yyyy"));
		final SimpleDateFormat tf= new SimpleDateFormat(prop.getProperty("portal.timeformat","H.m"));
        
        Resolvable variableResolver = new Resolvable(){
          public HashMap getPropertyNames(){
              return null;
          }
          
          public Object getProperty(String key){
              if("time".equals(key)) {
                  return tf.format(new Date(System.currentTimeMillis()));
			  }
              
              if("date".equals(key)) {
                  return df.format(new Date(System.currentTimeMillis()));
			  }
              
              if("now".equals(key)) {
                  return new Date(System.currentTimeMillis());
			  }
              
              if("timestamp".equals(key)) {
				  return Integer.valueOf((int) (System.currentTimeMillis() / 1000));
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
    
    private static class DebugResolver implements Resolvable {
    
    	private static NodeLogger debugLogger = NodeLogger.getNodeLogger(debugResolverClass == null ? (debugResolverClass = classForName("com.elbedor.portalnode.portal.Portal$DebugResolver")) : debugResolverClass);
    	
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
    
    /**
     * init the debug resolver
     */
    private void initDebugResolver() {
    	this.debugResolver = new DebugResolver();
    }
    
    /**
     * initialize the PBoxResolver and implement it to 
     * fetch INSTANCES, NOT namespaces.
     */
    private void initPBoxResolver() {
        Resolvable pboxResolver = new Resolvable(){
            
            public HashMap getPropertyNames(){
                return null;
            }
            
            public Object getProperty(String key){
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
     * Create a new datasource with the given datasourceId.
     * @param datasourceId id of the datasource to fetch
     * @return a datasource with information of this portal about it's detail and context
     */
    public Datasource createDatasource(String datasourceId) {
        return wrapper.createDatasource(datasourceId);
    }
    
	/**
	 * Return a new datasource of the default datasource implementation for this portal connected to the given module.
	 * @param moduleId id of the module for which the datasource is returned
	 * @return new datasource instance connected to the given module or <code>null</code> if no datasource could be created
	 */
	public Datasource createDefaultModuleDatasource(String moduleId) {
		return createDatasource("CN");
	}
    
    /**
     * Resolver interface for the portal object.
     * @return names of all available properties or null if we cannot display all names
     */
    public HashMap getPropertyNames(){
        return null;
    }
    
    /**
     * Resolver interface for the portal object.
     * @param key key of the resolvable object
     * @return value implements Resolvable
     */
    public Object get(String key) {
        return getProperty(key);
    }
    
    /**
     * Resolver interface for the portal object.
     * @param key key of the resolvable object
     * @return value
     */
    public Object getProperty(String key) {
        if ("portal".equals(key)) {
            return this;
		}
        
        if ("user".equals(key)) {
            return getUser();
		}
        
        if ("module".equals(key)) {
            return getModuleResolver();
		}
        
        if ("modules".equals(key) || "portlets".equals(key)) {
            return getModuleResolver();
		}
        
        if ("pbox".equals(key) || "pboxes".equals(key)) {
            return getPBoxResolver();
		}
        
        if ("vars".equals(key)) {
            return getVariableResolver();
		}
        
		
		if ("language".equals(key)) {
			return getLanguageResolver();
		}
		
        if ("properties".equals(key)) {
            return getPortalPropertyResolver();
		}
        
		if ("languages".equals(key)) {
			return Collections.unmodifiableMap(wrapper.getLanguages());
		}
		
		if ("defaultLanguage".equals(key)) {
			return wrapper.getDefaultLanguage();
		}
        
        if("session".equals(key)){
            return getSessionResolver();
        }
        
        if ("page".equals(key) && wrapper.isPortalPages()) {
        	return new RenderablePortalPage(this, getCurrentPortalPage(), request, response);
        }

        if ("renderedpage".equals(key) && wrapper.isPortalPages()) {
        	PortalPage renderedPage = getRenderedPortalPage();
        	
        	if (renderedPage == null) {
        		renderedPage = getCurrentPortalPage();
			}
        	
        	return new RenderablePortalPage(this, renderedPage, request, response);
        }
        
        if ("pages".equals(key) && wrapper.isPortalPages()) {
        	return portalPages.portalPagesMap(wrapper.getPortalPagesConfiguration(), false, true);
        }
        
        if("request".equals(key)){
            return requestResolver;
        }
        
        if ("response".equals(key)) {
            return responseChangeable;
        }

        if ("debug".equals(key)) {
            return debugResolver;
        }
        
        if (PORTLETPOSITIONCHANGE_PORTALACTION.equals(key)) {
        	return createPortalURL(PORTLETPOSITIONCHANGE_PORTALACTION);
        }
        return null;
    }
    
    /**
     * get the session resolver
     * @return session resolver
     */
    private SessionResolver getSessionResolver() {
        return sessionResolver;
    }
    
    /**
     * Resolver interface for the portal object.
     * @return true
     */
    public boolean canResolve() {
        return true;
    }

    /**
     * Used internally to fire an event against all registered
     * listeners on this portal / user-session.
     */
    private void triggerEvent(ActionEvent event){
        try {
            getEventBroker().distributeEvent(event,"portal.events");
        }catch (NoEventsAllowedException nx) {
            NodeLogger.getLogger(getClass()).error("Error while distributing event ["+event.getActionCommand()+"]: ",nx);
        }
    }
    

    /**
     * Update all PortletRequests, to enable the modules to use their
     * internal services and communication with the portal.
     * @param requestId id of the current request (for profiling data)
     */
    private void updateModuleRequests(Object requestId) {
        PreparedRequest pRequest = getPreparedRequest();
        Map modules;
        Iterator it;
        ElbedorPortlet module;
        
        if(pRequest.isResourceRequest()) {
            //update only module portal-states if there was no portlet to call.
            getEventBroker().setLocked(false);
                if (templateChanged) {
                    templateChanged = false;
                    
                    try {
                		RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);

						//template changed event
						triggerEvent(new DefaultActionEvent(EVENT_ON_TEMPLATE_CHANGE));
                	} finally {
				    	RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);
				    }
                }
             return;
        }

        modules = getTemplate().getModuleMap();

        it = modules.entrySet().iterator();
        
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String moduleId;
            
            module = (ElbedorPortlet)entry.getValue();
            if (module == null) {
                NodeLogger.getLogger(getClass()).error("module in updateModuleRequests is null (" + entry.getValue()+")");
                continue;
            }
            
            ElbedorPortletContext portletContext = (ElbedorPortletContext) module.getPortletContext();
            if (portletContext != null) {
                moduleId = portletContext.getModuleId();
				PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(module.getFullModuleType());
				
				if(portletApplication!=null){
					module.setRequest(new ElbedorPortletRequest(moduleId,
						portletContext,
						request,
						new ElbedorPortletPreferences(request.getSession(), moduleId,
							wrapper.getModuleLoader().getPortletConfiguration(module.getFullModuleType()),
							portletApplication.getPortletApplicationClassLoader(), true),
						wrapper.getPortalContext(),
						portletApplication.getContextPath(),
						portletApplication,
						module.getModuleType()
					));
				}
			}
		}
		getEventBroker().setLocked(false);

		if (templateChanged) {
            templateChanged = false;
            try {
            	RuntimeProfiler.beginMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);

				//template changed event
				triggerEvent(new DefaultActionEvent(EVENT_ON_TEMPLATE_CHANGE));
        	} finally {
		    	RuntimeProfiler.endMark("Elbedor/PortalServlet.do/process/PortalWrapper.doLifeCycle/Portal.doLifeCycle/doInit/updateModuleRequests/onTemplateChange", requestId);
		    }
        }
        
        if (triggerSessionCreateEvent) {
            triggerSessionCreateEvent = false;

            //session create event
            triggerEvent(new DefaultActionEvent(EVENT_ON_SESSION_CREATE));
        }

        //apply setted portlet-state changes to the portlet, if there are any
        PortletMode newPortletMode = pRequest.getPortletMode();
        WindowState newWindowState = pRequest.getWindowState();

        if (newPortletMode != null || newWindowState != null) {
            //set the new portlet and or window state in the module
		    String moduleId = pRequest.getAffectedModuleId();
            String pBoxId = pRequest.getPboxId();
		    module = getTemplate().getModule(moduleId);

            //set the new states. Only if the module is found
            if (wrapper.isPortalPages()) {
            	//portlet mode/window state changes with portal pages
            	PortletPosition position = null;
            	String portalPageId = pRequest.getPortalPage();
            	
            	if (portalPageId != null) {
            		//if there is a stored portal page id, try to retrieve that portal page
            		PortalPage page = portalPages.getPortalPage(portalPageId, wrapper.getPortalPagesConfiguration());
            		if (page != null) {
            			position = page.getPosition(pBoxId);
            		}
            	} else {
            		//no stored portal page: use current portal page
            		position = getCurrentPortalPage().getPosition(pBoxId);
            	}
            	
            	if (module != null && position != null) {
            		PortletRequest moduleRequest = module.getPortletRequest();
            		PortletInPosition portletInPosition = position.getPortlet(moduleId);

            		if (newPortletMode != null) {
            			if (moduleRequest instanceof ElbedorPortletRequest) {
		                    ((ElbedorPortletRequest) moduleRequest).setPortletMode(newPortletMode);
            			}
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
            	//portlet mode/window state changes without portal pages
	            PBox pBox = getTemplate().getPBox(pBoxId);
	
	            if (module != null) {
	                PortletRequest moduleRequest = module.getPortletRequest();
	
	                if (newPortletMode != null) {
	                	if (moduleRequest instanceof ElbedorPortletRequest) {
		                    ((ElbedorPortletRequest) moduleRequest).setPortletMode(newPortletMode);
	                	}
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
     * Implements a proxy method for the portal object
     * that allows the PortletSession to access the
     * sessionObjects of the portal. The call will
     * be dispatched to the inner SessionHandler.
     * @see SessionHandler#getAttribute(String)
     */
    public Object getSessionObject(String id) {
        return session.getAttribute(id);
    }

    /**
     * Implements a proxy method for the portal object
     * that allows the PortletSession to set any
     * sessionObjects of the portal. The call will
     * be dispatched to the inner SessionHandler.
     * @see SessionHandler#setAttribute(String, Object)
     */
    public void setSessionObject(String id, Object obj) {
        session.setAttribute(id, obj);
    }

    ////////////////////////////////////////////////////////////////////////////
    // *** Getters (private)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * get The map of the renderParameters.
     * @return a map including the renderParameters.
     */
    private Map getRenderParameters() {
        return renderParams;
    }

    /**
     * Returns the current template 
     * @return the current template or null if no template is set
     */
    private UserPortalTemplate getTemplate() {
        return portalTemplate;
    }

    private PortalActionHandler getPortalActionHandler(String type) {
    	return (PortalActionHandler) portalActionHandlers.get(type);
	}
	
	private void setPortalActionHandler(String type, PortalActionHandler handler) {
		portalActionHandlers.put(type, handler);
	}
	
    private PreparedRequest getPreparedRequest() {
        return preparedRequest;
    }

    private Resolvable getModuleResolver() {
        return (Resolvable)ContextWrapperHelper.wrapObject(new ModuleResolver(getTemplate().getModuleMap()), null);
    }

    /**
     * Get the variable Resolver
     * @return Resolvable
     */
    private Resolvable getVariableResolver() {
        return variableResolver;
    }

	/**
	 * Get the property resolver for access to portal properties
	 * @return property resolver
	 */
	private Resolvable getPortalPropertyResolver() {
        return portalPropertyChanger;
    }

    /**
     * Return the PBoxResolver with all PBoxes, NOT portlets
     * mapped and made accessible as variables. 
     * @return Resolvable
     */
    private Resolvable getPBoxResolver() {
        return new ContextResolvableWrapper(pboxResolver, null);
    }

    /**
     * Assigns a new session to the Portal.
     * @param session the sessionhandler, might be a seperated and rebuilded portal-session
     *             or a wrappable portletSession.
     */
    public void setSession(SessionHandler session) {
        this.session = session;
        this.sessionResolver = new SessionResolver(this);
    }

    public SessionHandler getSession(){
        return session;
    }

    /**
     * Set a new authenticated user.
     */
    public void setUser(AuthenticatedUser user) {
        this.user = user;
    }

    /**
     * Get a ElbedorPortlet with the given moduleId.
     * The part of the id after the first dot is removed before
     * the module is looked up.
     * @param moduleId initial moduleId, might be a concrete module
     * @return the module or null if not found
     */
    private ElbedorPortlet getConcreteModule(String moduleId) {

        //if the moduleId includes extensions,
        //get the concrete module
        int dotIndex = moduleId.indexOf('.');

        if (dotIndex != -1) {
            moduleId = moduleId.substring(0, dotIndex);
        }

        return getTemplate().getModule(moduleId); 
    }
	
    /**
     * Get the module loader from the parent wrapper.
     * @return ModuleLoader
     */
    private ModuleLoader getModuleLoader() {
        return wrapper.getModuleLoader();
    }
    
    /**
     * Gets the initializer for this portal.
     * The initializer is a special class that is able to create a portal-specific
     * rendering and connection scheme.
     */ 
    public ElbedorPortalInitializer getInitializer() {
        return wrapper.getInitializer();
    }

    /**
     * Get the URL to access this portal (the request URI of the current request).
     * @return request URI
     */
    public String getAbsoluteUrl() {
		return request.getRequestURI();
    }

    /**
     * Create a new GenericPlugin
     * @param type module type
     * @return The concrete plugin or null if it cannot be made available.
     */
    public ElbedorPlugin createPlugin(String type) {
        return getModuleLoader().createPlugin(type);
    }

    /**
     * Get an inputstream to a resource
     * @param resourceName name of the resource
     * @return inputstream or null
     */
    public InputStream getResourceAsStream(String resourceName) {
        if(wrapper!=null){
            return wrapper.getResourceAsStream(resourceName);
        }
        return null;
    }

    public void returnFileUploadProvider(FileUploadProvider fup) {
		if (wrapper != null) {
	        wrapper.returnFileUploadProvider(fup);
		}
    }
    
    /**
     * Get the fileupload provider for the current request
     * @return file upload provider, or null if this is no upload request
     */
    public FileUploadProvider getFileUploadProvider() {
    	if (wrapper != null) {
	        return wrapper.getFileUploadProvider(request);
    	}
    	return null;
    }
	
    /**
     * get pnode of the module with given moduleID
     * @param moduleId the id of the module to which the pnode has to be found
     * @return the pnode
     */
    public String getPNodeAsString(String moduleId) {
        String ret = "";
        UserPortalTemplate template = getTemplate();
		PNode pnode=template.getPNode(moduleId);
		if (pnode!=null) {
			ret = pnode.getPNodeCode();
		}
	    return ret;
    }

    /**
     * Overwrite the pNode of the module wit the given module id.
     * @param moduleId
     * @param OverWriteCode
     */
    public void overWritePNode(String moduleId, String OverWriteCode, ElbedorPortlet module) throws SAXException {
        getTemplate().overWritePNode(moduleId, OverWriteCode, getModuleLoader(), module); // overwrite the node in the running UserTemplate object.
        wrapper.getTemplateManager().setPNodeTemplates(TemplatesXMLParser.getTemplates(OverWriteCode, "Portlet "+moduleId), moduleId);  // overwrite our copy of the hashtable 
        module.reloadModule();   // let the module re-register its templates

    }

	/**
	 * Get the {@link TemplateManager} instance
	 * @return template manager
	 */
	public TemplateManager getTemplateManager() {
		return wrapper.getTemplateManager();
	}

	/**
	 * Get the formatter manager
	 * @return formatter manager
	 */
	public FormatterManager getFormatterManager() {
		return wrapper.getFormatterManager();
	}
	
	/**
	 * get the current language id
	 * @return language id
	 */
	public String getLanguageId() {
		return getLanguage().getId();
	}
	
	/**
	 * get current language 
	 * @return language object
	 */
	public Language getLanguage() {
		return currentLanguageContainer.getLanguage();
	}
	
	/**
	 * set current language. If the given language is not found, the portal language
	 * will not be set (a warning will be logged in that case)
	 * @param languageString language id to set
	 */
	public void setLanguage(String languageString) {
		Language newLanguage = wrapper.getLanguage(languageString);
				
		if (newLanguage != null) {
			currentLanguageContainer.setLanguage(newLanguage);
		} else {
			NodeLogger.getLogger(getClass()).warn("cannot set unknown language '"+languageString+"'");
		}
	}

	/**
	 * get the real path of the given (servlet) context relative path.
	 * @param relativePath path relative to the servlet context
	 * @return real path
	 */
	public String getRealPath(String relativePath) {
		String realPath = null;

		if (wrapper != null) {
			realPath = wrapper.getRealPath(relativePath);
		}
		return realPath;
	}

	public I18nString i18n(String constant) {
		return new I18nStringImpl(constant,this);
	}
	
	/**
	 * get a string constant in the given language
	 * @param constant key of the string constant
	 * @param language language in which the constant shall be displayed
	 * @return I18n object 
	 */
	public I18nString i18n(String constant, String language) {
		return new I18nConstantLanguageStringImpl(constant, wrapper.getLanguage(language));
	}

	/** 
	 * Get the language changeable for setting the current language
	 * @return Changeable
	 */
	public Changeable getLanguageResolver() {
		return languageResolver;
	}
	
	/**
	 * get the scheduler
	 * @return scheduler
	 */
	public Scheduler getScheduler() {
		return wrapper.getScheduler();
	}

	/**
	 * Set the trigger login event flag, which is initially false.
	 * @param triggerLoginEvent
	 */
	public void setTriggerLoginEvent(boolean triggerLoginEvent) {
		this.triggerLoginEvent = triggerLoginEvent;
	}
	
	 /**
	 * Get the used AuthenticationSystem
	 * @return the authentication system of the current user
	 */
	public AuthenticationSystem getAuthenticationSystem() {
		return getUser().getAuthenticationSystem();
	}
	
	/**
	 * Get current AuthenticationResult.
	 * @return AuthenticationResult of current user or null if there is none.
	 */
	public AuthenticationResult getAuthenticationResult() {
		return authResult;
	}

	/**
	 * set a new authentication result for this portal object
	 * @param auth AuthenticationResult
	 */	
	public void setAuthenticationResult(AuthenticationResult auth) {
		authResult = auth;
	}
	
	/**
     * Get the portlet config from the wrapper
     */
    public PortletConfig getPortletConfig(String id, String name, PortletContext context) {
        return wrapper.getPortletConfig(id, name, context);
    }
    
    /**
     * Get the supported portlet modes from the wrapper
     */
    public PortletMode[] getSupportedPortletModes(String name, String mimeType){
        return wrapper.getSupportedPortletModes(name, mimeType);
    }

    /**
     * Get all available datasources
     * @return collection of datasource objects
     */
    public Collection getAvailableDatasources() {
		return wrapper.getAvailableDatasources();
	}
    
    /**
     * Get all datasources of the given instanceof datasourceClass.
     * @param datasourceClass class of the datasources to get
     * @return collection of datasources
     */
    public Collection getAvailableDatasources(Class datasourceClass) {
		return wrapper.getAvailableDatasources(datasourceClass);
	}

	/**
	 * Remove all internal data
	 */
	public void destroy() {
		getEventBroker().setLocked(false);
		
		if (wrapper.isPortalPages()) {
			//store the current state of the portal pages, if store is defined and the rule set
	    	String storeTo = wrapper.getPortalPagesConfiguration().getParameter("store");
	    	
	    	if (!StringUtils.isEmpty(storeTo)) {
	    		String rule = wrapper.getPortalPagesConfiguration().getParameter("store.rule");
	    		
	    		try {
	    			boolean storeSettings = true;
					if (!StringUtils.isEmpty(rule)) {
						Expression expression = ExpressionParser.getInstance().parse(rule);
						ExpressionEvaluator evaluator = new ExpressionEvaluator();
						evaluator.setProperty("portal", this);
						storeSettings = evaluator.match(expression);
					}

					if (storeSettings) {
	    				setPortalProperty(storeTo, portalPages.marshall());
					}
	    		} catch (Exception e) {
	    			logger.error("Error while persisting portalpages settings for user", e);
	            }
	    	}
		}
	}
	
	/**
     * Get the class name of the real portlet class, also for wrapped portlets
     * @param portlet portlet to check
     * @return class name of the real portlet class
     */
    public static String getElbedorPortletClass(ElbedorPortlet portlet) {
		String portletClass;

		if (portlet instanceof ModuleWrapperModule) {
			portletClass=((ModuleWrapperModule)portlet).getWrappedPortletClassName();
		} else if (portlet instanceof PortletWrapperModule) {
			portletClass = ((PortletWrapperModule) portlet).getWrappedPortletClassName();
		} else {
			portletClass = portlet.getClass().getName();
		}

		return portletClass;
	}
    
    /**
     * Get the portal parameter with the given key.
     * @param parameterKey key of the parameter
     * @return parameter value
     */
    public Object getPortalParameter(String parameterKey) {
    	return wrapper.getPortalParameter(parameterKey);
    }

    /**
     * Get the portlet for the given id
     * @param id id of the portlet
     * @return portlet or <code>null</code>
     */
    public ElbedorPortlet getPortlet(String id) {
		return getTemplate().getModule(id);
	}

    /**
     * Get the pnode for the given id
     * @param id id of the pnode (the same id as of the
     *  portlet that the pnode represents)
     * @return pnode or <code>null</code>
     */
    public PNode getPNode(String id) {
		return getTemplate().getPNode(id);
	}
    
    /**
     * Set the current portal page to the portal page with the given
     * name. If another page is current, an onBeforePageChange event is sent,
     * the current page is set, and an onPageChange event is sent.
     * Switching to the current page does not trigger events.
     * @param portalPage name of the page that shall become the current portal page.
     */
    public void setPortalPage(String portalPage) {
    	if (wrapper.isPortalPages()) {
	    	PortalPagesConfiguration configuration = wrapper.getPortalPagesConfiguration();
	    	
	    	if (configuration == null) {
	    		logger.error("Cannot set portal.page to {" + portalPage + "}: portal pages configuration not found");
	    	} else {
	    		PortalPage page = configuration.getPortalPage(portalPage);
	    		
	    		if (page == null) {
		    		logger.error("Cannot set portal.page to {" + portalPage + "}: page with this name does not exist");
	    		} else if (!StringUtils.isEqual(currentPortalPage, portalPage)) {
	    				{
    	    			ActionEvent ev = new DefaultActionEvent(EVENT_ON_BEFORE_PAGECHANGE);

	    				ev.setParameter("oldpage", currentPortalPage);
	    				ev.setParameter("newpage", portalPage);
	    				triggerEvent(ev);

	    				String oldPage = currentPortalPage;

        				currentPortalPage = portalPage;
        				ev = new DefaultActionEvent(EVENT_ON_PAGECHANGE);
        				ev.setParameter("oldpage", oldPage);
        				ev.setParameter("newpage", currentPortalPage);
        				triggerEvent(ev);
    				}
	    		}
	    	}
	    } else if (logger.isDebugEnabled()) {
	    	logger.debug("Not setting portal.page to {" + portalPage + "}: portalpages not activated");
	    }
    }

    /**
     * Reset the portal page with the given ID (if any) back to the configuration
     * @param id ID of the portal page
     */
    public void resetPortalPage(String id) {
    	if (wrapper.isPortalPages()) {
    		portalPages.resetPortalPage(id, wrapper.getPortalPagesConfiguration());
    	}
	}

	public boolean isUrlMappings() {
		return wrapper.isUrlMappings();
	}

	public boolean isJSR168CompliantNamespaces() {
		return wrapper.isJSR168CompliantNamespaces();
	}

	/**
     * Get the URL mapping configuration of this portal
     * @return URL mapping configuration
     */
	public URLMappingConfiguration getUrlMappingConfiguration() {
    	return wrapper.getUrlMappingConfiguration();
	}

	////////////////////////////////////////////////////////////////
	// EventHandler methods
	
	/**
	 * Implements eventHandler-interface: Get ActionEvents, particularly onLogout events
	 * @see com.elbedor.api.portalnode.event.EventHandler#handleEvent(com.elbedor.api.portalnode.event.ActionEvent)
	 */
	public void handleEvent(ActionEvent event) {
		if (EVENT_ON_LOGOUT.equals(event.getActionCommand())) {
			PortletApplication portletApplications[] = wrapper.getModuleLoader().getPortletApplications();
			
			for (int i = 0; i < portletApplications.length; i++) {
				try {
					HttpSession mysession = portletApplications[i].getSession(false, request);
					
					if (logger.isDebugEnabled()) {
						logger.debug("invalidating session for portlet application {" + portletApplications[i].getContextPath() + "} - {" + mysession + "}");
					}
					if (mysession != null) {
						mysession.invalidate();
					}
				} catch (Exception e) {
					logger.error("Error while trying to invalidate session for portlet application " + portletApplications[i].getContextPath());
				}
			}
		} else if ("onChange".equals(event.getActionCommand())) {
			// Portlet has changed - we will store the portlet name
			// in the request attribute PORTLETRELOAD_LISTNAME
			Object reloadSet = getRequest().getAttribute(PORTLETRELOAD_LISTNAME);
			if (!(reloadSet instanceof Set)) {
				reloadSet = new HashSet();
				getRequest().setAttribute(PORTLETRELOAD_LISTNAME, reloadSet);
			}
			((Collection) reloadSet).add(event.getParameter("portlet"));
		}
	}

	/**
	 * Set the given portlet as "changed" in the request. The id of the portlet
	 * module will be added to the list of changed portlets
	 * @param portlet portlet that was modified
	 */
	public void setPortletChanged(ElbedorPortlet portlet) {
		// Portlet has changed - we will store the portlet name
		// in the request attribute PORTLETRELOAD_LISTNAME
		Object reloadSet = getRequest().getAttribute(PORTLETRELOAD_LISTNAME);
		if (!(reloadSet instanceof Set)) {
			reloadSet = new HashSet();
			getRequest().setAttribute(PORTLETRELOAD_LISTNAME, reloadSet);
		}
		((Collection) reloadSet).add(portlet.getModuleId());
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	/**
     * Resolver for properties of the current request
     */
    public class RequestResolver implements Resolvable{
        
        public class RequestParameterResolver implements Resolvable{
            public boolean canResolve(){
                return true;
            }
            
            public Object get(String key){
                Object parm= request.getParameterMap().get(key);
                if(parm instanceof String[]){
                    if(((String[])parm).length==1){
                        parm=((String[])parm)[0];
                    }
                }
                return parm;
            }

            public Object getProperty(String key){
                return get(key);
            }
        }

        protected RequestParameterResolver parameterResolver=new RequestParameterResolver();

        /**
         * Can resolve everything
         * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
         */
        public boolean canResolve(){
            return true;
        }


        /**
         * Resolve the listed request properties, any other getter of the request,
         * or the value of a registered request information provider.
         */
        public Object get(String key){
            if("path".equals(key)){
                return request.getPathInfo();
            }
            
            if("port".equals(key)){
                return Integer.valueOf(request.getServerPort());
            }
            
            if("queryString".equals(key)){
                return request.getQueryString();
            }
            
            if("host".equals(key)){
                return request.getServerName();
            }
            
            if("parameters".equals(key)){
                return parameterResolver;
            }
            
            if("remoteAddress".equals(key)){
                return request.getRemoteAddr();
            }
            
            if("remoteHost".equals(key)){
                return request.getRemoteHost();
            }
            
            if("servletPath".equals(key)){
                return request.getServletPath();
            }   
            
            if("contextPath".equals(key)){
                return request.getContextPath();
            }    
            
            if("protocol".equals(key)){
                return request.getProtocol();
            }
            
            if("requestURI".equals(key)){
                return request.getRequestURI();
            }
            
            if("requestURL".equals(key)){
                return request.getRequestURL();
            }
            
            if("scheme".equals(key)){
                return request.getScheme();
            }
            
            if("secure".equals(key)){
                return Boolean.valueOf(request.isSecure());
            }
            
            if("method".equals(key)){
                return request.getMethod();
            }
			
			Object r = null;
			try {
				r = ClassHelper.invokeGetter(request, key);
				if (r != null) {
					return r;
				}
			} catch (Exception e) {
				logger.error("Error while invoking getter for {" + key + "}", e);
			}
			
			Map requestInformationProvider = getInitializer().getRequestInformationProvider();
			RequestInformationProvider infoProvider = (RequestInformationProvider) requestInformationProvider.get(key);
			
			if (infoProvider != null) {
				return infoProvider.get(request);
			}
			
            return null;
        }

        /**
         * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
         */
        public Object getProperty(String key){
            return get(key);
        }
    }

	protected RequestResolver requestResolver=new RequestResolver();

	public class ResponseChangeable implements Changeable {

		private String redirectLocation = null;

		public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
			if ("redirect".equals(name)) {
				redirectLocation = ObjectTransformer.getString(value, null);
			}

			return false;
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
	protected ResponseChangeable responseChangeable=new ResponseChangeable();


	public class ModuleResolver extends MapResolver implements Resolvable,PropertyModificationListener {

		public ModuleResolver(Map portletMap) {
			super(portletMap);
		}

		public void propertyModified(String path, String property, Object value) {
			if (session == null) {
				logger.error("Error while clearing the portlet cache due to property modification: session is null");
			} else {
				String portletId = null;
				int dot = path.indexOf('.');

				if (dot >= 0) {
					portletId = path.substring(0, dot);
				} else {
					portletId = path;
				}
				ElbedorPortlet portlet = getTemplate().getModule(portletId);

			    if (logger.isDebugEnabled()) {
			    	logger.debug("Clearing cache for portlet {" + portletId + "} (because of path {" + path + "}, property {" + property + "}");
			    }
			    PortletCache.clearCache(session.getId(), portlet);
				setPortletChanged(portlet);
			}
		}

	}

	private static Class adminPortletClass, debugResolverClass;
    
    static Class classForName(String name) {
    	try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

	// PortalActionHandler methods
	
	/**
	 * Implements the portal action handler for the portlet position change
	 * and the trigger event portal actions
	 */
	public void handlePortalAction(String handlerId, Portal portal, ParameterDispatcher params) {
		if (PORTLETPOSITIONCHANGE_PORTALACTION.equals(handlerId)) {
			PortalPage portalPage = getCurrentPortalPage();
			if (portalPage != null) {
				String[] positions = params.getParameters("positions");
				
				for (int i = 0; i < positions.length; i++) {
					String position = positions[i];
					String[] portlets = params.getParameters(position);
					
					try {
						PortletPosition portletPosition = portalPage.getPosition(position);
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
			// first we fetch the name of the event
			String eventName = params.getParameter(PORTAL_TRIGGER_EVENT_ACTION_EVENTNAME_PARAMETER);
			
			if (ObjectTransformer.isEmpty(eventName)) {
				logger.error("Received trigger event action url, but without parameter {" + PORTAL_TRIGGER_EVENT_ACTION_EVENTNAME_PARAMETER + "}. Ignoring request.");
			} else {
				// create an event
				DefaultActionEvent event = new DefaultActionEvent(eventName);
				
				// fill in the other parameters
				Map map = params.getParameterMap();
				
				for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
					Map.Entry entry = (Map.Entry) i.next();
					String key = ObjectTransformer.getString(entry.getKey(), null);
					
					if (key != null) {
						Object value = entry.getValue();
						
						if (value instanceof Object[]) {
							Object [] valuearr = (Object[]) value;
							
							if (valuearr.length == 1) {
								value = valuearr[0];
							}
						}
						event.setParameter(key, value);
					}
				}
				
				// trigger the event
				triggerEvent(event);
			}
		}
	}

	/**
	 * Get the {@link PortletSession} object for the given {@link ElbedorPortlet}.
	 * @param create if set to <code>true</code>, a new session is created (if no session had been created before).
	 * If set to <code>false</code>, only existing sessions are returned.
	 * @param portlet portlet for which to get the session
	 * @return portlet session (or <code>null</code>).
	 */
	public PortletSession getPortletSession(boolean create, ElbedorPortlet portlet) {
		PortletApplication portletApplication = wrapper.getModuleLoader().getPortletApplication(portlet.getFullModuleType());
		ElbedorPortletContext ctx = (ElbedorPortletContext) portlet.getPortletContext();

		return getPortletSession(create, ctx, portletApplication);
	}

	/**
	 * Get the {@link PortletSession} from the {@link ElbedorPortletContextImpl}.
	 * @param create if set to <code>true</code>, a new session is created (if no session had been created before).
	 * If set to <code>false</code>, only existing sessions are returned.
	 * @param ctx {@link ElbedorPortletContextImpl} to fetch the session from
	 * @param portletApplication portlet application for which the session is kept
	 * @return portlet session (or <code>null</code>).
	 */
	public PortletSession getPortletSession(boolean create, ElbedorPortletContext ctx,
			PortletApplication portletApplication) {
		try {
			PortletSession portletSession = null;

			try {
				HttpSession httpSession = portletApplication.getSession(create, request);
				
				if (httpSession != null) {
					portletSession = new ElbedorPortletSession(new PortletSessionHandler(ctx.getModuleId(), httpSession), ctx);
				}
			} catch (Exception e) {
				NodeLogger.getLogger(getClass()).error("Error while creating HttpSession", e);
			}
			return portletSession;
		} catch (Exception e) {
			logger.fatal("Error while retrieving portlet session from portlet application.", e);
		}
		return null;
	}

	/**
	 * Check if the portlet entities file changed
	 * @param newPortletEntitiesProvider new portlet entities provider
	 * @return true if the portlet entities file changed
	 */
	public boolean portletEntitiesFileChanged(PortletEntitiesProvider newPortletEntitiesProvider) {
		return portalTemplate.portletEntitiesFileChanged(newPortletEntitiesProvider);
	}

	public PortalContext getPortalContext() {
		return wrapper.getPortalContext();
	}
	
	
	public PortletConfiguration getPortletConfiguration(String fullPortletName) {
		return wrapper.getModuleLoader().getPortletConfiguration(fullPortletName);
	}
	
}
