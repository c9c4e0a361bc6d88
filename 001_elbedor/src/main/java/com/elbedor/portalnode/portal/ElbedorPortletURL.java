package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.context.JavaxContextResolvable;
import com.elbedor.portalnode.portalpages.PortalPage;
import com.elbedor.portalnode.portlet.PortletRequestContext;
import com.elbedor.portalnode.urlmapping.URLMapping;
import com.elbedor.portalnode.urlmapping.URLMappingConfiguration;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.PortletSecurityException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.ResourceURL;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.servlet.http.HttpServletRequest;

/**
 * ElbedorPortletURL is a wrapper for the calls to the ElbedorPortlets.
 * The parameters of this URL can either be for an action call in the Portlet-API or directly from
 * a Portlet-GUI.
 * 
 */
public class ElbedorPortletURL implements PortletURL, PortalURL, ResourceURL {

	/**
	 * Constant for usage as property key, to set the pboxes render URL to start with hostname.
	 */
	public static final String PROPERTY_RENDER_HOSTABSOLUTE = "com.elbedor.portalnode.hostabsolute";

	/**
	 * Constant for defining, that this is an render URL.
	 */
	public final static int RENDER = 1;

	/**
	 * Constant for defining, that this is a ActionURL.
	 */
	public final static int ACTION = 2;

	/**
	 * Constant for defining that this is a PortalActionURL.
	 */
	public final static int PORTALACTION = 3;

	/**
	 * Constant for defining that this is a resource url.
	 */
	public final static int RESOURCE = 4;

	/**
	 * The module id to be called.
	 */
	protected String actionId;

	/**
	 * The id of the pbox, if this is an pbox-call.
	 */
	protected String pboxId;

	/**
	 * The parameters for this call.
	 */
	protected HashMap parameters;
    
	/**
	 * The portlet call type.
	 * Can be RENDER (default), ACTION, PORTALACTION or RESOURCE
	 */
	protected int urlType;
	
	/**
	 * The target window state
	 */
	protected WindowState windowState = null;
    
	/**
	 * The target portlet mode
	 */
	protected PortletMode portletMode = null; 
		
	/**
	 * The absolut server URL to make this call to.
	 */
	protected String absoluteServerUrl;
    
	/**
	 * The portal page used to render this URL
	 */
	protected String portalPage;
    
	/**
	 * ID of the resource (only for resource URLs)
	 */
	protected String resourceID;

	/**
	 * Cached class object of this class, used for the logger
	 */
	static Class elbedorPortletURLClass;

	/**
	 * Node logger for this class
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(
			elbedorPortletURLClass == null ? (elbedorPortletURLClass = classForName("com.elbedor.portalnode.portal.ElbedorPortletURL")) : elbedorPortletURLClass);

	/**
	 * The parameter prefix used to distinguish the Portlet - parameters 
	 * from other parameters like controller parameters.
	 */
	protected static final String PORTALPARAMETERSPREFIX = "elbedor.";

	/**
	 * The parameters name to be used for the ActionModule-call to the PortalNodeFilter.
	 */
	protected static final String ACTIONMODULEPARAMETER = PORTALPARAMETERSPREFIX + "am";
    
	/**
	 * The parameter names, possible for the ActionModuleParameter
	 */
	protected final static String[] ACTIONMODULEPARAMS = new String[] {
			ACTIONMODULEPARAMETER, // elbedor.am
			"am"
	};
    
	/**
	 * The parameters name to be used for the RenderModule-call to the PortalNodeFilter.
	 */
	protected static final String RENDERMODULEPARAMETER = PORTALPARAMETERSPREFIX + "rm";

	/**
	 * The parameters name to be used for the ResourceModule-call to the PortalNodeFilter.
	 */
	protected static final String RESOURCEMODULEPARAMETER = PORTALPARAMETERSPREFIX + "rs";

	/**
	 * The parameters name to be used for resource IDs.
	 */
	protected static final String RESOURCEIDPARAMETER = PORTALPARAMETERSPREFIX + "rsid";

	/**
	 * The parameters name to be used for the portal page.
	 */
	protected static final String PORTALPAGEPARAMETER = PORTALPARAMETERSPREFIX + "pp";

	/**
	 * The parameter names, possible for the PortalPageParameter
	 */
	protected final static String[] PORTALPAGEPARAMS = new String[] {
			PORTALPAGEPARAMETER, // elbedor.pp
			"pp"
	};

	/**
	 * The parameter names, possible for the RenderModuleParameter
	 */
	protected final static String[] RENDERMODULEPARAMS = new String[] {
			RENDERMODULEPARAMETER, // elbedor.rm
			"rm"
	};

	/**
	 * The parameter names, possible for the ResourceModuleParameter
	 */
	protected final static String[] RESOURCEMODULEPARAMS = new String[] {
			RESOURCEMODULEPARAMETER, // elbedor.rs
			"rs"
	};

	/**
	 * The parameter names, possible for the ResourceIDParameter
	 */
	protected final static String[] RESOURCEIDPARAMS = new String[] {
			RESOURCEIDPARAMETER, // elbedor.rsid
			"rsid"
	};

	/**
	 * The parameter name to be used for the PortalAction-call to the PortalNodeFilter.
	 */
	protected static final String PORTALACTIONPARAMETER = PORTALPARAMETERSPREFIX + "pa";

	/**
	 * The parameter names, possible for the PortalActionParameter
	 */
	protected final static String[] PORTALACTIONPARAMS = new String[] {
			PORTALACTIONPARAMETER, // elbedor.pa
			"pa"
	};

	/**
	 * The parameter name, to be used for the PortletMode
	 */
	protected static final String PORTLETMODEPARAMETER = PORTALPARAMETERSPREFIX + "pm";
    
	/**
	 * The parameter names, possible for the PortletModeParameter
	 */
	protected final static String[] PORTLETMODEPARAMS = new String[] {
			PORTLETMODEPARAMETER, // elbedor.pm
			"pm"
	};
    
	/**
	 * The parameter name, to be used for the WindowState
	 */
	protected static final String WINDOWSTATEPARAMETER = PORTALPARAMETERSPREFIX + "ws";

	/**
	 * The parameter names, possible for the WindowStateParameter
	 */
	protected final static String[] WINDOWSTATEPARAMS = new String[] {
			WINDOWSTATEPARAMETER, // elbedor.ws
			"ws"
	};

	/**
	 * The parameter name, to be used for a Timestamp.
	 */
	protected static final String TIMESTAMPPARAMETER = PORTALPARAMETERSPREFIX + "ts";
    
	/**
	 * The parameter name, to be used for the pboxId
	 */
	protected static final String PBOXPARAMETER = PORTALPARAMETERSPREFIX + "pb";

	/**
	 * The parameter name, to be used if the pbox shall be reloaded via Ajax, if a portal page is loaded.
	 */
	protected static final String AJAXRELOADPARAMETER = PORTALPARAMETERSPREFIX + "rl";

	/**
	 * Name of the parameter that holds the identifiers of the public render parameters to remove
	 */
	protected static final String REMOVEDPUBLICPARAMETER = PORTALPARAMETERSPREFIX + "rp";

	/**
	 * All Portal Parameters.
	 */
	protected static String[] portalParameters = new String[] {
			ACTIONMODULEPARAMETER,
			RENDERMODULEPARAMETER,
			PORTALACTIONPARAMETER,
			PORTLETMODEPARAMETER,
			WINDOWSTATEPARAMETER,
			TIMESTAMPPARAMETER,
			PBOXPARAMETER,
			PORTALPAGEPARAMETER
	};

	/**
	 * Flag for enabling the timestamp-parameter in action urls.
	 * The type/action constructor sets it to true for enabling the functionality.
	 */
	private boolean appendActionUrlTimestamp;

	/**
	 * Map containing additional URL-Parameters (for placeholders
	 * in beautifulUrls).
	 */
	protected Map properties;

	/**
	 * current cache level
	 */
	protected String cacheLevel = "cacheLevelPage";

	/**
	 * Provider which provides a different functions for {@link BeautifulURLProvider}
	 */
	private BeautifulURLProvider overwriteBeautifulURLProvider;

	/**
	 * Provider which provides a different functions for {@link PortalContextProvider}
	 */
	private PortalContextProvider overwritePortalContextProvider;

	/**
	 * Creates a render URL for the given portal page. No module id, pbox id or server url is set,
	 * and the action-url timestamp stays off.
	 */
	public ElbedorPortletURL(String portalPage) {
		this.urlType = RENDER;
		this.portalPage = portalPage;
		this.parameters = new HashMap();
	}

	/**
	 * Creates a new ElbedorPortletURL, which allows to simply create an Portletaction-url including the
	 * ActionModule as a parameter.
	 * @param type the type for this ElbedorPortletURL (may be RENDER, ACTION, PORTALACTION or RESOURCE).
	 * @param actionId the id of the module to be called at the controller for rendering this pboxes contents.
	 * @param absoluteServerUrl the "absolute" server url to the application root folder be called.
	 * @param pboxId the pboxId of the pbox to be called.
	 */
	public ElbedorPortletURL(int type, String actionId, String absoluteServerUrl, String pboxId) {
		// Unlike the other constructors, this one switches the action-url timestamp on, so ACTION
		// urls built from it end with a elbedor.ts parameter.
		this.pboxId = pboxId;
		this.actionId = actionId;
		this.urlType = type;
		this.parameters = new HashMap();
		this.absoluteServerUrl = absoluteServerUrl;
		this.appendActionUrlTimestamp = true;
	}

	/**
	 * Creates a copy of the given ElbedorPortletURL. If you change parameters of the new
	 * generated URL, it will not change the parameters of the given one.
	 * @param portletURL the ElbedorPortletURL to be cloned.
	 */
	public ElbedorPortletURL(ElbedorPortletURL portletURL) {
		this.actionId = portletURL.actionId;
		this.pboxId = portletURL.pboxId;
		// HashMap.clone is shallow, so the copy gets its own map but shares the String[] values.
		// Replacing a parameter is independent; changing an array element in place is seen by
		// both.
		this.parameters = (HashMap) portletURL.parameters.clone();
		this.urlType = portletURL.urlType;
		this.windowState = portletURL.windowState;
		this.portletMode = portletURL.portletMode;
		this.absoluteServerUrl = portletURL.absoluteServerUrl;
	}

	/**
	 * Set whether to append an "action url generated" timestamp to action urls.
	 * @param appendTimestamp if true, an "action url generated" timestamp is appended to the newly generated action url
	 */
	public void setActionUrlAppendTimestamp(boolean appendTimestamp) {
		appendActionUrlTimestamp = appendTimestamp;
	}

	public void setWindowState(WindowState windowState) throws WindowStateException {
		this.windowState = windowState;
	}

	public void setPortletMode(PortletMode portletMode) throws PortletModeException {
		this.portletMode = portletMode;
	}

	public void setParameter(String name, String value) {
		// A null value removes the parameter instead of storing null, so it is left out of the
		// generated url.
		if (value == null) {
			this.parameters.remove(name);
		} else {
			this.parameters.put(name, new String[] {
					value
			});
		}
	}

	public void setParameter(String name, String[] values) {
		// The array is stored as given. A null array is stored too and renders as no parameter at
		// all.
		this.parameters.put(name, values);
	}

	public void setParameters(Map params) {
		// Merges into the existing parameters and overwrites entries with the same name. Values
		// may be String[], a Collection or a single object, and are converted when the url is
		// rendered.
		this.parameters.putAll(params);
	}

	public Map getParameters() {
		// Returns the live map, so changes made by the caller go into every url generated later.
		return this.parameters;
	}

	/**
	 * Secure urls are not supported; the flag has no effect on the generated url.
	 */
	public void setSecure(boolean secure) throws PortletSecurityException {
	// ignored
	}
    
	/**
	 * Builds a map of the parameters contained in the ServletRequest and 
	 * the parameters contained in the parameters Map. Parameters from the
	 * given Map replace those of the same name from the request.
	 * @param servletRequest the ServletRequest to read the parameters from.
	 * @param parameters the changed parameters
	 * @return a new parameters-Map
	 */
	public static HashMap getParameters(HttpServletRequest servletRequest, Map parameters) {
		// Builds a fresh map and never changes the request or the given map. Names starting with
		// "p." lose that prefix, and other "elbedor." names are dropped.
		HashMap params = new HashMap(15);

		// first, add all parameters from the servletRequest.
		// Those, that are Portlet-Specified are not added.
		Enumeration names = servletRequest.getParameterNames();
		while (names.hasMoreElements()) {
			String key = (String) names.nextElement();

			// If the request holds both "p.x" and "x", both go to key "x", and whichever the
			// request enumerates last wins.
			if (key.startsWith("p.")) {
				params.put(key.substring(2), servletRequest.getParameterValues(key));
			} else if (!key.startsWith(PORTALPARAMETERSPREFIX)) {
				params.put(key, servletRequest.getParameterValues(key));
			}        
		}

		// now walk through the parameters, and add those, that are not portlet specified.
		if (parameters != null) {
			// Entries from the given map are put after the request values, so they win. Example:
			// request "p.q=1" and map {"p.q": "2"} give q = ["2"].
			for (Iterator iterator = parameters.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String name = ObjectTransformer.getString(entry.getKey(), null);

				if (name.startsWith("p.")) {
					params.put(name.substring(2), ObjectTransformer.getStringArray(entry.getValue(), null));
				} else if (!name.startsWith(PORTALPARAMETERSPREFIX)) {
					params.put(name, ObjectTransformer.getStringArray(entry.getValue(), null));
				}
			}
		}
       
		return params;
	}

	/**
	 * Returns the identifiers of the public render parameters that the request removes. The given
	 * Map (which can be null) has precedence over the request.
	 * @param request the servlet request
	 * @param parameters the current parameters
	 * @return identifiers of the removed public render parameters
	 */
	public static List<String> getRemovedPublicRenderParams(HttpServletRequest request, Map parameters) {
		String[] identifiers = parameters != null && parameters.containsKey(REMOVEDPUBLICPARAMETER)
				? ObjectTransformer.getStringArray(parameters.get(REMOVEDPUBLICPARAMETER), null)
				: request.getParameterValues(REMOVEDPUBLICPARAMETER);

		return identifiers != null ? new ArrayList<String>(Arrays.asList(identifiers)) : new ArrayList<String>();
	}

	/**
	 * Returns the action module id for the call to the Servlet.
	 * The Map can be null.
	 * @param request the servlet request
	 * @param parameters the current action module parameters
	 * @return action module id to be called on the servlet
	 */
	public static String getActionModuleId(HttpServletRequest request, Map parameters) {
		// Looks for "elbedor.am" first, then the short form "am".
		return getParameterWithFailover(request, ACTIONMODULEPARAMS, parameters);
	}

	/**
	 * Returns the render module id for the call to the servlet from the servlet request.
	 * @param request the servlet request
	 * @param parameters the current render module parameters. This may be null
	 * @return the render module id to be called on the servlet
	 */
	public static String getRenderModuleId(HttpServletRequest request, Map parameters) {
		return getParameterWithFailover(request, RENDERMODULEPARAMS, parameters);
	}

	/**
	 * Returns the action for the PortalActionHandler from the servlet request.
	 * @param request the servlet request
	 * @param parameters the parameters from the servlet request
	 * @return the ID for the currently executed PortalAction
	 */
	public static String getPortalActionHandlerId(HttpServletRequest request, Map parameters) {
		return getParameterWithFailover(request, PORTALACTIONPARAMS, parameters);
	}

	/**
	 * Returns the Window State-object from the given ServletRequest.
	 * @param request the servlet request
	 * @param parameters parameters from the servlet request
	 * @return WindowState specified in this ServletRequest, or null, if no WindowState was specified.
	 */
	public static WindowState getWindowState(HttpServletRequest request, Map parameters) {
		String state = getParameterWithFailover(request, WINDOWSTATEPARAMS, parameters);
		if (state == null) {
			return null;
		} else {
			return new WindowState(state);
		}
	}

	/**
	 * Returns the Portlet Mode-object from the given ServletRequest.
	 * @param request the servlet request
	 * @param parameters the portlet request's parameters
	 * @return PortletMode specified in this ServletRequest, or null, if no PortletMode was specified.
	 */
	public static PortletMode getPortletMode(HttpServletRequest request, Map parameters) {
		String mode = getParameterWithFailover(request, PORTLETMODEPARAMS, parameters);

		if (mode == null) {
			return null;
		} else {
			return new PortletMode(mode);
		}
	}

	/**
	 * Gets a parameter from a list of possible name.
	 * The given parameters map is searched first, then the request parameters.
	 * If no parameter was set, null is returned.
	 * @param request request
	 * @param paramNames Array of possible parameter names
	 * @param parameters additional parameters, may be null
	 * @return the parameter value or null
	 */
	protected static String getParameterWithFailover(HttpServletRequest request, String[] paramNames, Map parameters) {
		// A null request returns null even when the parameters map holds a value.
		if ((request == null) || (paramNames == null)) {
			return null;
		}
		String value = null;

		if (parameters != null) {
			// The map is searched under every alias before the request is read. A map value for
			// "am" therefore beats a request value for "elbedor.am".
			for (int i = 0; (i < paramNames.length) && (value == null); i++) {
				value = ObjectTransformer.getString(parameters.get(paramNames[i]), null);
			}

		}
		for (int i = 0; (i < paramNames.length) && (value == null); i++) {
			// An empty request value ("pm=") is not null, so it ends the search and is returned as
			// "".
			value = request.getParameter(paramNames[i]);
		}
		return value;
	}

	/**
	 * Returns the pboxId for the given servlet request.
	 * If no pboxId was found, null is returned.
	 * @param request the servlet request
	 * @return the pboxId for the pbox, or null, if no pbox was set.
	 */
	public static String getPBoxId(HttpServletRequest request) {
		// Only the long name "elbedor.pb" is read; pbox ids have no short alias.
		return request.getParameter(PBOXPARAMETER);
	}

	/**
	 * Return the pboxId for the given servlet request.
	 * If no pboxId was found, null is returned.
	 * @param request the servlet request
	 * @return the pboxId for the pbox, or null, if no pbox was set.
	 */
	public static String getPBoxId(HttpServletRequest request, Map parameters) {
		return getParameterWithFailover(request, new String[] {
				PBOXPARAMETER
		}, parameters);
	}

	/**
	 * Returns true, if the call to the given ServletRequest is a Ajax-reload request.
	 * @return true if it is a reload request, false if not.
	 */
	public static boolean isAjaxReloadRequest(HttpServletRequest request) {
		String reload = request.getParameter(AJAXRELOADPARAMETER);

		// Only the exact, case-sensitive string "true" counts as a reload request.
		if ("true".equals(reload)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the id of the portal page which shall be loaded for the given servlet request.
	 * If no portal page id was found, null is returned.
	 * @param request the servlet request
	 * @param parameters the portlet request's parameters
	 * @return the id of the portal page for the request, or null, if no portal page was set.
	 */
	public static String getPortalPage(HttpServletRequest request, Map parameters) {
		return getParameterWithFailover(request, PORTALPAGEPARAMS, parameters);
	}

	/**
	 * Returns this URL as a String.
	 * If the host absolute property is set, the URL is prefixed with protocol, host and port.
	 * @return the URL as a String.
	 */
	public String toString() {
		// The property must be the string "true". The host part comes from
		// Portal.getCurrentPortal(), not from the context provider set on this url.
		if (properties != null && "true".equals(properties.get(PROPERTY_RENDER_HOSTABSOLUTE))) {
			String url = toString(true);

			// get all needed information from the current portalContext
			HttpServletRequest request = Portal.getCurrentPortal().getRequest();
			String host = request.getServerName();
			String protocol = request.getScheme();
			int port = request.getServerPort();

			// begin build return string
			StringBuffer absUrl = new StringBuffer(url.length() + host.length() + protocol.length() + 10);

			absUrl.append(protocol).append("://").append(host);
			if ((!"http".equals(protocol) || (port != 80)) && 
					(!"https".equals(protocol) || (port != 443))) {
				absUrl.append(':').append(port);
			}

			absUrl.append(url);

			return absUrl.toString();
		} else {
			return toString(true);
		}
	}

	/**
	 * Returns this URL as a String.
	 * The URL can be written as an absolute URL.
	 * If the request is a Portal action, the ActionId will be included.
	 * Also the pboxId is included.
	 * @param useAbsoluteURL specify, whether to only generate a relative URL (false) or an absolute one (true)
	 * @return the URL as a String.
	 */
	public String toString(boolean useAbsoluteURL) {
		return toString(useAbsoluteURL, true);
	}

	/**
	 * Set this method to deliver the class implementing the {@link BeautifulURLProvider} interface
	 * if you do not want to use the default implementation in {@link PortalWrapper}.
	 * @param beautifulURLProvider provider to use when generating the URL
	 */
	public void setBeautifulURLProvider(BeautifulURLProvider beautifulURLProvider) {
		overwriteBeautifulURLProvider = beautifulURLProvider;
	}

	/**
	 * This methods returns the default {@link PortalWrapper}
	 * or another implementation of an {@link BeautifulURLProvider}
	 * class, which was set by the method {@link #setBeautifulURLProvider(BeautifulURLProvider)}
	 * @return instance of a class implementing the {@link BeautifulURLProvider} interface
	 */
	protected BeautifulURLProvider getBeautifulURLProvider() {
		if (overwriteBeautifulURLProvider != null) {
			return overwriteBeautifulURLProvider;
		} else {
			return PortalWrapper.getInstance();
		}
	}

	/**
	 * Set this method to deliver the class implementing the {@link PortalContextProvider} interface
	 * if you do not want to use the current {@link Portal}.
	 * @param provider provider to use when generating the URL
	 */
	public void setPortalContextProvider(PortalContextProvider provider) {
		overwritePortalContextProvider = provider;
	}

	/**
	 * This methods returns the current {@link Portal}
	 * or another implementation of an {@link PortalContextProvider}
	 * class, which was set by the method {@link #setPortalContextProvider(PortalContextProvider)}
	 * @return instance of a class implementing the {@link PortalContextProvider} interface
	 */
	public PortalContextProvider getPortalContextProvider() {
		if (overwritePortalContextProvider != null) {
			return overwritePortalContextProvider;
		} else {
			return Portal.getCurrentPortal();
		}
	}

	/**
	 * Returns this URL as a String.
	 * The URL can be written as an absolute URL.
	 * If the request is a Portal action, the ActionId will be included.
	 * Also the pboxId is included.
	 * @param useAbsoluteURL specify, whether to only generate a relative URL (false) or an absolute one (true)
	 * @param isBeautifulUrlEnabled specify, whether to generate a beautiful URL (true), or to generate a non beautiful URL (false)
	 * @return the URL as a String.
	 */
	public String toString(boolean useAbsoluteURL, boolean isBeautifulUrlEnabled) {
		// The prefix comes from one of three sources. A matching url mapping writes the whole path
		// itself; otherwise, with mappings enabled, the context path plus servlet path is used.
		// Without mappings, absoluteServerUrl is used, but only when useAbsoluteURL is true and it
		// is not empty.
		StringBuffer url = new StringBuffer(150);

		if (getBeautifulURLProvider().isUrlMappings() && isBeautifulUrlEnabled) {
			// strategy for URL mappings
			// generate a "beautiful URL"
			boolean debug = logger.isDebugEnabled();

			if (debug) {
				logger.debug("Trying to generate a beautiful URL...");
			}

			// prepare the parameters to be used for URL mapping
			Map extendedParameters = new HashMap();

			Iterator i = parameters.entrySet().iterator();

			while (i.hasNext()) {
				Map.Entry entry = (Map.Entry) i.next();
				String key = (String) entry.getKey();
				Object value = entry.getValue();

				// Keys get "p." to match generateParametersString, except for resource urls, whose
				// parameters go out unprefixed.
				if (urlType != RESOURCE) {
					key = new StringBuffer().append("p.").append(key).toString();
				}
				// A one-element array is unwrapped to a plain String so mappings can match a
				// single value. Arrays with several elements stay arrays.
				if ((value instanceof String[]) && (((String[]) value).length == 1)) {
					value = ((String[]) value)[0];
				}
				extendedParameters.put(key, value);
			}

			if (urlType == ACTION) {
				extendedParameters.put(ACTIONMODULEPARAMETER, actionId);
			} else if (urlType == RENDER) {
				extendedParameters.put(RENDERMODULEPARAMETER, actionId);
			} else if (urlType == PORTALACTION) {
				extendedParameters.put(PORTALACTIONPARAMETER, actionId);
			} else if (urlType == RESOURCE) {
				extendedParameters.put(RESOURCEMODULEPARAMETER, actionId);
			} else {
				throw new IllegalStateException("Illegal url-type");
			}

			if (urlType == RESOURCE) {
				if (resourceID != null) {
					extendedParameters.put(RESOURCEIDPARAMETER, resourceID);
				}
			}
			if (portletMode != null) {
				extendedParameters.put(PORTLETMODEPARAMETER, portletMode.toString());
			}
			if (windowState != null) {
				extendedParameters.put(WINDOWSTATEPARAMETER, windowState.toString());
			}
			if (pboxId != null) {
				extendedParameters.put(PBOXPARAMETER, pboxId);
			}
			// Without an explicit portal page, the page now being rendered is used. If there is
			// none, the parameter is left out.
			if (portalPage != null) {
				extendedParameters.put(PORTALPAGEPARAMETER, portalPage);
			} else {
				PortalPage renderedPortalPage = getPortalContextProvider().getRenderedPortalPage();

				if (renderedPortalPage != null) {
					extendedParameters.put(PORTALPAGEPARAMETER, renderedPortalPage.getId());
				}
			}
			if (debug) {
				logger.debug(new StringBuffer().append("Searching for a matching of parameters: {").append(extendedParameters.toString()).append("}").toString());
			}
			// get the urlMappingConfiguration
			URLMappingConfiguration urlMappingConfiguration = getBeautifulURLProvider().getUrlMappingConfiguration();
			URLMapping urlMapping = null;

			// generate the URL from the urlMapppingConfiguration
			if (urlMappingConfiguration != null) {
				// On a match, generateURL writes the mapped path into url and returns the mapping;
				// null means nothing matched.
				urlMapping = urlMappingConfiguration.generateURL(extendedParameters, url, this);
			}
			// Falls back to the plain query-string form. With mappings enabled that form always
			// uses the context path, so useAbsoluteURL has no effect there.
			if (urlMapping == null) {
				// no matching mapping was found, generate "ancient" URL
				return toString(useAbsoluteURL, false);
			} else {
				// Check for the path prefix which shall be used
				// first check for an prefix defined for the matched mapping
				Object renderPrefix = null;

				// A prefix on the matched mapping takes precedence over one defined for the whole
				// configuration.
				if (urlMapping.getParameters().get("render.prefix") != null) {
					renderPrefix = urlMapping.getParameters().get("render.prefix");
				} else if (urlMappingConfiguration.getParameters().get("render.prefix") != null) {
					// otherwise check for a prefix defined for the urlMappingConfiguration
					renderPrefix = urlMappingConfiguration.getParameters().get("render.prefix");
				}
				// evaluate the render prefix, if it is an EvaluableExpression 
				if (renderPrefix instanceof EvaluableExpression) {
					Map ctx = new HashMap();

					// The prefix expression can resolve only the names "javax" and "portal".
					ctx.put("javax", new JavaxContextResolvable(null));
					ctx.put("portal", getPortalContextProvider());

					ExpressionQueryRequest request = new ExpressionQueryRequest(new PropertyResolver(new MapResolver(ctx)), null);

					try {
						renderPrefix = ((EvaluableExpression) renderPrefix).evaluate(request, 0);
					} catch (ExpressionParserException e) {
						logger.error("Error while evaluating expression for render prefix.", e);
						renderPrefix = null;
					}
				}
				// use the default (context root) as prefix, if no explicit prefix was defined
				if (renderPrefix == null) {
					HttpServletRequest req = getPortalContextProvider().getRequest();

					renderPrefix = new StringBuffer().append(req.getContextPath()).append(req.getServletPath()).toString();
				}
				// The mapping has already written the path, so the prefix goes in front of it.
				url.insert(0, renderPrefix.toString());
				return url.toString();
			}
		} else if (getBeautifulURLProvider().isUrlMappings()) {
			// URL mapping is enabled, but not used for this request
			// use the context root as prefix
			HttpServletRequest req = getPortalContextProvider().getRequest();

			url.append(req.getContextPath());
			url.append(req.getServletPath());
		} else if ((absoluteServerUrl != null) && useAbsoluteURL && !"".equals(absoluteServerUrl)) {
			// use the absolute server url (not the context root) as prefix
			url.append(absoluteServerUrl);
		}

		// append the action parameters
		if (urlType == ACTION) {
			// Every form starts with exactly one "?", so each later parameter, including those
			// from generateParametersString, must begin with "&".
			url.append("?").append(ACTIONMODULEPARAMETER).append("=");
		} else if (urlType == RENDER) {
			url.append("?").append(RENDERMODULEPARAMETER).append("=");
		} else if (urlType == PORTALACTION) {
			url.append("?").append(PORTALACTIONPARAMETER).append("=");
		} else if (urlType == RESOURCE) {
			url.append("?").append(RESOURCEMODULEPARAMETER).append("=");
		} else {
			throw new IllegalStateException("Illegal url-type");
		}

		// append the action
		url.append(actionId);

		// append ResourceID if it is a resource-URL
		if (urlType == RESOURCE) {
			if (resourceID != null) {
				url.append("&").append(RESOURCEIDPARAMETER).append("=").append(resourceID);
			}
		}

		if (portletMode != null) {
			url.append("&").append(PORTLETMODEPARAMETER).append("=");
			url.append(portletMode.toString());
		}
		if (windowState != null) {
			url.append("&").append(WINDOWSTATEPARAMETER).append("=");
			url.append(windowState.toString());
		}
		if (pboxId != null) {
			url.append("&").append(PBOXPARAMETER).append("=").append(pboxId);
		}
		// Same portal page fallback as in the mapped form above.
		if (portalPage != null) {
			url.append("&").append(PORTALPAGEPARAMETER).append("=").append(portalPage);
		} else {
			PortalPage renderedPortalPage = getPortalContextProvider().getRenderedPortalPage();

			if (renderedPortalPage != null) {
				url.append("&").append(PORTALPAGEPARAMETER).append("=").append(renderedPortalPage.getId());
			}
		}
		try {
			url.append(generateParametersString(parameters));
		} catch (UnsupportedEncodingException e) {
			NodeLogger.getLogger(getClass()).error("error while rendering portletURL", e);
			// The url is replaced by "#", so the page still renders, only with a link that goes
			// nowhere.
			return "#";
		}

		return url.toString();
	}

	/**
	 * Create the parameter Map with the rendered parameters names.
	 * @param parameters Map with the parameters
	 * @return the rendered parameter string prefixed with "p."
	 * @throws UnsupportedEncodingException
	 */
	private StringBuffer generateParametersString(Map parameters) throws UnsupportedEncodingException {
		// Used for the query-string form; names get "p." unless this is a resource url.
		return generateParametersString(parameters, true);
	}

	/**
	 * Create the parameter Map with the rendered parameters names.
	 * @param parameters Map with the parameters
	 * @param prefixParameters true to add a "p." prefix to the parameter name, false to use only the parameter name
	 * @return the rendered parameter string prefixed with "p."
	 * @throws UnsupportedEncodingException
	 */
	public StringBuffer generateParametersString(Map parameters, boolean prefixParameters) throws UnsupportedEncodingException {
		// attach the parameters to the string
		Iterator it = parameters.keySet().iterator();
		// Every pair starts with "&", so the result is meant to be appended after the module
		// parameter. Example: {"q": ["a", "c"]} gives "&p.q=a&p.q=c".
		StringBuffer url = new StringBuffer(100);

		while (it.hasNext()) {
			String paramName = (String) it.next();
			Object value = parameters.get(paramName);
			String[] values = null;

			// A String[] is used as is, and Collection elements are turned into strings. A single
			// object becomes one value, and a null value becomes an empty array, so no pair is
			// written.
			if (value instanceof String[]) {
				values = (String[]) parameters.get(paramName);
			} else if (value instanceof Collection) {
				Collection col = (Collection) value;

				values = new String[col.size()];
				int i = 0;

				for (Iterator iter = col.iterator(); iter.hasNext(); ++i) {
					Object next = iter.next();

					values[i] = (next != null) ? next.toString() : null;
				}
			} else if (value != null) {
				values = new String[] {
						value.toString()
				};
			} else {
				values = new String[0];
			}
			for (int i = 0; i < values.length; i++) {
				url.append("&");
				// The prefixParameters flag only takes effect for non-resource urls; resource urls
				// are never prefixed here.
				if (prefixParameters && urlType != RESOURCE) {
					url.append("p.");
				}
				url.append(paramName);
				url.append("=");
				// A null element still writes "name=" with an empty value. Only values are
				// URL-encoded, never names.
				if (values[i] != null) {
					url.append(StringUtils.encodeURL(values[i], "UTF-8"));
				}
			}
		}

		// Add the parameters from the render request using the p.
		// prefix. This is only done for resource urls with
		// getCacheability() == PAGE or PORTLET. This is
		// true, for all portlets, where the implementator wanted to have
		// all request parameters preserved. As a portlet without
		// such parameters will not handle the "p." prefixed parameters,
		// they will not have any impact to the called render mode.
		if (urlType == RESOURCE) {
			// The default cache level is cacheLevelPage, so a resource url repeats the current
			// render parameters unless setCacheability chose cacheLevelFull. They are always
			// "p."-prefixed, whatever prefixParameters says.
			if (("cacheLevelPage".equals(getCacheability())) || ("cacheLevelPortlet".equals(getCacheability()))) {
				// For portlets, where the developer wanted to use Page- or
				// Portlet based caching, no user dependent caching is used.

				RenderRequest currentRenderRequest = PortletRequestContext.getRenderRequest();

				// It could occur, that we are generating a portlet url for an action, without having a render request.
				// That might occur in the renderer, while depending on a literal-modules renderedObject. To prevent 
				// a NullPointerException, check for a RenderRequest.
				if (currentRenderRequest != null) {
					Map renderParameters = currentRenderRequest.getParameterMap();
                
					// These are appended after the url's own parameters and are not checked for
					// duplicates. A name present in both therefore appears twice.
					for (Iterator iterator = renderParameters.entrySet().iterator(); iterator.hasNext();) {
						Map.Entry entry = (Map.Entry) iterator.next();
						String paramName = ObjectTransformer.getString(entry.getKey(), null);
						Object value = entry.getValue();
						String[] values = null;
            
						if (value instanceof String[]) {
							values = (String[]) value;
						} else if (value instanceof Collection) {
							Collection col = (Collection) value;
        
							values = new String[col.size()];
							int i = 0;
        
							for (Iterator iter = col.iterator(); iter.hasNext(); ++i) {
								Object next = iter.next();
        
								values[i] = (next != null) ? next.toString() : null;
							}
						} else if (value != null) {
							values = new String[] {
								value.toString()
							};
						} else {
							values = new String[0];
						}
						for (int i = 0; i < values.length; i++) {
							url.append("&p.");
							url.append(paramName);
							url.append("=");
							if (values[i] != null) {
								url.append(StringUtils.encodeURL(values[i], "UTF-8"));
							}
						}
					}
				}
			}
		}

		// add the timestamp to the parameters, if this is a portal action
		// and the timestamp is enabled via appendActionUrlTimestamp
		if (urlType == ACTION && appendActionUrlTimestamp) {
			// Only ACTION urls get a timestamp, and only when the flag is set. Render, portal
			// action and resource urls never carry one.
			try {
				// get the current timestamp and add it to the parameters
				Long unixTimestamp = new Long((System.currentTimeMillis() / 1000));

				url.append("&").append(TIMESTAMPPARAMETER).append("=");
				url.append(unixTimestamp.toString());
			} catch (RuntimeException e) {
				NodeLogger.getLogger(getClass()).error("error while rendering portletURL", e);
			}
		}
		return url;        
	}

	public void setPortletMode(String portletMode) throws PortletModeException {
		// Goes through the PortletMode overload, so any rule added there also applies to string
		// modes.
		this.setPortletMode(new PortletMode(portletMode));
		
	}

	public void setWindowState(String windowState) throws WindowStateException {
		this.setWindowState(new WindowState(windowState));
	}

	/**
	 * @return Returns the portletMode.
	 */
	public PortletMode getPortletMode() {
		return this.portletMode;
	}

	/**
	 * @return Returns the windowState.
	 */
	public WindowState getWindowState() {
		return this.windowState;
	}

	/**
	 * Public render parameters are not supported; calling this always throws.
	 */
	public void removePublicRenderParameter(String name) {
		// Not supported
		throw new NotYetImplementedException();
	}

	/**
	 * Properties are created lazily, so properties stays null until the first property is added.
	 * toString checks for that null.
	 */
	public void addProperty(String key, String value) {
		// create the Map if it does not exist
		if (this.properties == null) {
			properties = new HashMap();
		}
		this.properties.put(key, value);
	}

	/**
	 * Returns the parameter-Map describing this url (not a copy).
	 */
	public Map getParameterMap() {
		return parameters;
	}

	/**
	 * Sets a property in the Map. If a property value already exists for this key,
	 * the value will be replaced with the new values.
	 */
	public void setProperty(String key, String value) {
		if (this.properties == null) {
			properties = new HashMap();
		}

		this.properties.put(key, value);
	}

	public void write(Writer out) throws IOException {
		this.write(out, true);
	}

	public void write(Writer out, boolean escapeXML) throws IOException {
		// Uses toString(), so the host-absolute property applies here as well.
		String url = this.toString();

		// Escaping XML is the default through write(Writer). Pass false only when the url is not
		// placed inside markup.
		if (escapeXML) {
			out.write(StringUtils.escapeXML(url));
		} else {
			out.write(url);
		}
	}

	/**
	 * Returns the cacheLevel for this URL
	 */
	public String getCacheability() {
		return this.cacheLevel;
	}

	/**
	 * Sets the cacheLevel for this URL.
	 * @param cacheLevel the cacheLevel
	 */
	public void setCacheability(String cacheLevel) {
		// Only the three names are accepted. Anything else, including null, throws, and the
		// current level is kept.
		if (!("cacheLevelFull".equals(cacheLevel) || "cacheLevelPortlet".equals(cacheLevel) || "cacheLevelPage".equals(cacheLevel))) {
			throw new IllegalArgumentException("Unknown cacheLevel '" + cacheLevel + "'. Allowed cacheLevels are '" + "cacheLevelFull" + "', '" + "cacheLevelPortlet"
					+ "' and '" + "cacheLevelPage" + "'.");
		}
		this.cacheLevel = cacheLevel;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	/**
	 * Returns the resource module id for the call to the servlet from the servlet request.
	 * @param request the servlet request
	 * @return the resource module id to be called on the servlet
	 */
	public static String getResourceModuleId(HttpServletRequest request, Map parameters) {
		return getParameterWithFailover(request, RESOURCEMODULEPARAMS, parameters);
	}

	/**
	 * Returns the resourceID from the request.
	 * @param request the servlet request
	 * @return the resourceID as specified by the resourceURL
	 */
	public static String getResourceId(HttpServletRequest request, Map parameters) {
		return getParameterWithFailover(request, RESOURCEIDPARAMS, parameters);
	}

	/**
	 * Loads the class with the given name, rethrowing a missing class as NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			// A missing class becomes an Error, so it fails static initialisation instead of
			// needing a checked catch.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
