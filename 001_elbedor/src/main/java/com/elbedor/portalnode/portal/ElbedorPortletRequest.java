package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.portlet.PortletApplication;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Implements PortletRequest
 */
public class ElbedorPortletRequest extends HttpServletRequestWrapper implements
		PortletRequest {

	private Map params;

	private ElbedorPortletContext portletContext = null;

	private PortletMode portletMode = null;

	private WindowState windowState = null;

	private ElbedorPortletPreferences preferences;

	private PortalContext portalContext;

	private String contextPath;

	private PortletApplication portletApplication;
	
	private String uniqueSessionId;
	
	private String moduleType;
	

  /**
	 * Create a new ElbedorPortletRequest object with the given uniqueId and the
	 * given HttpServletRequest to forward HTTP request data.
	 * 
	 * @param uniqueId
	 *            the unique two-part id of the render-box, that built up the
	 *            request
	 * @param request
	 *            the HttpServletRequest for forwarding HTTP request data
	 */
	public ElbedorPortletRequest(String uniqueId,
			ElbedorPortletContext context, 
			HttpServletRequest request, 
			ElbedorPortletPreferences preferences,
			PortalContext portalContext, 
			String contextPath, 
			PortletApplication portletApplication, 
			String moduleType) {
		// Without explicit params an empty map is used, so every parameter lookup falls back to
		// the HTTP request.
		this(uniqueId, context, request, preferences, null, portalContext, contextPath, portletApplication, moduleType);
	}

	/**
	 * Create a new ElbedorPortletRequest object with the given uniqueId and the
	 * given HttpServletRequest to forward HTTP request data.
	 * 
	 * @param uniqueId
	 *            the unique two-part id of the render-box, that built up the
	 *            request
	 * @param request
	 *            the HttpServletRequest for forwarding HTTP request data
	 */
	public ElbedorPortletRequest(String uniqueId,
			ElbedorPortletContext context, 
			HttpServletRequest request,
			ElbedorPortletPreferences preferences, 
			Map params, 
			PortalContext portalContext,
			String contextPath, 
			PortletApplication portletApplication, 
			String moduleType) {
		// forward the HTTP Request data
		super(request);
		this.moduleType=moduleType;
		this.preferences=preferences;
    
    // The given map is kept as is, so getParameterMap returns that same instance and changes to it
    // are seen by this request.
    if (params != null) {
			this.params = params;
		} else {
			this.params = new HashMap();
		}

		portletContext = context;
		this.portalContext = portalContext;
		this.contextPath = contextPath;
		this.portletApplication = portletApplication;
		this.uniqueSessionId = uniqueId;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#isWindowStateAllowed(javax.portlet.WindowState)
	 */
	public boolean isWindowStateAllowed(WindowState windowState) {
		// windowstates are not implemented
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#isPortletModeAllowed(javax.portlet.PortletMode)
	 */
	public boolean isPortletModeAllowed(PortletMode portletMode) {
		// check if the desired portlet mode is configured to be supported by
		// this
		// portlet
		return preferences.isPortletModeAllowed(portletMode, "text/html");
	}

	/**
	 * Set the portlet mode of this request
	 * 
	 * @param portletMode
	 *            new portlet mode
	 */
	public void setPortletMode(PortletMode portletMode) {
		this.portletMode = portletMode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getPortletMode()
	 */
	public PortletMode getPortletMode() {
		// When no mode has been set, the request reports VIEW.
		if (portletMode != null) {
			return this.portletMode;
		} else {
			return PortletMode.VIEW;
		}
	}

	/**
	 * Sets the window state of this request
	 * 
	 * @param windowState
	 *            new window state
	 */
	public void setWindowState(WindowState windowState) {
		this.windowState = windowState;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getWindowState()
	 */
	public WindowState getWindowState() {
		// When no window state has been set, the request reports NORMAL.
		if (windowState != null) {
			return this.windowState;
		} else {
			return WindowState.NORMAL;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getPreferences()
	 */
	public PortletPreferences getPreferences() {
		return this.preferences;
	}

	/**
	 * Get the portlet preferences of the request
	 * 
	 * @return portlet preferences
	 */
	public ElbedorPortletPreferences getElbedorPortletPreferences() {
		return this.preferences;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getPortletSession()
	 */
	public PortletSession getPortletSession() {
		return getPortletSession(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getPortletSession(boolean)
	 */
	public PortletSession getPortletSession(boolean create) {
		// The portlet session is resolved through the current portal, keyed by this portlet's
		// context and application rather than by the wrapped HTTP request.
		return Portal.getCurrentPortal().getPortletSession(create, portletContext, portletApplication);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getProperty(java.lang.String)
	 */
	public String getProperty(String name) {
		// use the HTTP header instead
		return getHeader(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getProperties(java.lang.String)
	 */
	public Enumeration getProperties(String name) {
		// use the HTTP header instead
		return getHeaders(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getPropertyNames()
	 */
	public Enumeration getPropertyNames() {
		// use the HTTP header instead
		return getHeaderNames();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getPortalContext()
	 */
	public PortalContext getPortalContext() {
		return this.portalContext;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getParameter(java.lang.String)
	 */
	public String getParameter(String name) {
		// Portlet-specific params take precedence. The HTTP request is consulted only when the
		// name is absent or mapped to null.
		Object value = this.params.get(name);

		// try the parameters for the name
		if (value == null) { // fall back to any normal http request parameter
			return super.getParameter(name);
		} else if (value instanceof String) {
			return (String) value;
		} else if (value instanceof String[]) {
			String[] values = (String[]) value;

			// An empty array yields null, without falling back to the HTTP request.
			if (values.length > 0) {
				return values[0];
			}
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getParameterNames()
	 */
	public Enumeration getParameterNames() {
		// create a new enumeration over the prepared params
		return new ParameterNameEnumeration(params.keySet());
	}

	/**
	 * Helper class which gets used for the getParameterNames method
	 */
	protected class ParameterNameEnumeration implements Enumeration {
		/**
		 * iterator over the parameter names
		 */
		private Iterator nameIterator;

		/**
		 * Create enumeration with the given names
		 * 
		 * @param parameterNames
		 *            parameter names
		 */
		public ParameterNameEnumeration(Set parameterNames) {
			// Iterates the live key set of params, so params must not change while the enumeration
			// is used.
			this.nameIterator = parameterNames.iterator();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Enumeration#hasMoreElements()
		 */
		public boolean hasMoreElements() {
			return this.nameIterator.hasNext();
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Enumeration#nextElement()
		 */
		public Object nextElement() {
			return this.nameIterator.next();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getParameterValues(java.lang.String)
	 */
	public String[] getParameterValues(String name) {
		// only use the parameters that were stored for this portlet
		Object value = params.get(name);
		if (value instanceof String) {
			return new String[] { (String) value };
		}
		return (String[]) value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getParameterMap()
	 */
	public Map getParameterMap() {
		// Returns the live map, not a copy.
		return this.params;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getResponseContentType()
	 */
	public String getResponseContentType() {
		// No response content type is reported. Callers must handle null.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getResponseContentTypes()
	 */
	public Enumeration getResponseContentTypes() {
		return null;
	}

	/**
	 * Get the locale from the portletContext, if not present let the superclass
	 * determine the locale...
	 */
	public Locale getLocale() {
		// portletContext must be non-null here. Only its language may be missing, in which case
		// the wrapped request decides the locale.
		Language language = portletContext.getLanguage();

		return (language != null ? language.getLocale() : super.getLocale());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletRequest#getContextPath()
	 */
	public String getContextPath() {
		return this.contextPath;
	}

	public boolean isUserInRole(String role) {
		// The role name is translated through the application's role mapping for this module type
		// before the container checks it.
		return super.isUserInRole(portletApplication.getMappedRole(moduleType, role));
	}

	public Map getPrivateParameterMap() {
		// No private or public render parameters are kept separately. Both maps are always empty
		// and immutable.
		return Collections.EMPTY_MAP;
	}

	public Map getPublicParameterMap() {
		return Collections.EMPTY_MAP;
	}

	public String getWindowID() {
		// No window ID is assigned, so this always returns null.
		return null;
	}

}
