package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.portlet.PortletApplication;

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
 * Implementation of the PortletRequest interface.
 * Instances of this class provide request parameters and passes these
 * to the portlet.
 *
 */
public class ElbedorPortletRequest extends HttpServletRequestWrapper implements PortletRequest {

	private Map<String, String[]> privateParams;
	private Map<String, String[]> publicParams;
	private Map<String, String[]> allParams;

	private ElbedorPortletContext portletContext = null;
	private PortletMode portletMode = null;
	private WindowState windowState = null;
	private ElbedorPortletPreferences preferences;
	private PortalContext portalContext;
	private String contextPath;
	private PortletApplication portletApplication;
	private String moduleType;

	public ElbedorPortletRequest(String uniqueId, ElbedorPortletContext context, 
			HttpServletRequest request, ElbedorPortletPreferences preferences, 
			PortalContext portalContext, String contextPath, PortletApplication portletApplication, String moduleType) {
		// With no parameter maps given, getParameter answers only from the wrapped servlet
		// request.
		this(uniqueId, context, request, preferences, null, null, portalContext, contextPath, portletApplication, moduleType);
	}

	public ElbedorPortletRequest(String uniqueId, ElbedorPortletContext context, 
			HttpServletRequest request, ElbedorPortletPreferences preferences,
			Map<String, String[]> privateParams, Map<String, String[]> publicParams,
			PortalContext portalContext, String contextPath, PortletApplication portletApplication, String moduleType) {
		super(request);

		this.moduleType = moduleType;
		this.preferences = preferences;
		if (privateParams != null) {
			this.privateParams = privateParams;
		} else {
			this.privateParams = new HashMap<String, String[]>();
		}
		if (publicParams != null) {
			this.publicParams = publicParams;
		} else {
			this.publicParams = new HashMap<String, String[]>();
		}
		// Public parameters are added last, so they win on equal names: private {a:[1]} plus
		// public {a:[2]} gives a=[2]. This is a copy made once, so later changes to either source
		// map are not reflected.
		this.allParams = new HashMap<String, String[]>();
		this.allParams.putAll(this.privateParams);
		this.allParams.putAll(this.publicParams);
		this.portletContext = context;
		this.portalContext = portalContext;
		this.contextPath = contextPath;
		this.portletApplication = portletApplication;
	}

	/**
	 * Returns whether the portlet can be switched to the given window state.
	 * Always false for ElbedorIris, because there is no Window
	 * @param windowState the window state requested for the portlet
	 * @return always false
	 */
	public boolean isWindowStateAllowed(WindowState windowState) {
		return false;
	}

	/**
	 * Returns whether the portlet is in the given portlet mode or can be switched to the given portlet mode.
	 * @param portletMode the PortletMode requested for the portlet
	 * @return true if the portlet is allowed to switch to this mode
	 */
	public boolean isPortletModeAllowed(PortletMode portletMode) {
		// The mode check always uses "text/html", whatever the response content type.
		return preferences.isPortletModeAllowed(portletMode, "text/html");
	}

	/**
	 * Sets the current portlet mode
	 * @param portletMode
	 */
	public void setPortletMode(PortletMode portletMode) {
		this.portletMode = portletMode;
	}

	/**
	 * Gets the current portlet mode as set by {@link #setPortletMode(PortletMode)}
	 * @return portletMode
	 */
	public PortletMode getPortletMode() {
		if (this.portletMode != null) {
			return this.portletMode;
		} else {
			// With no mode set, the request reports VIEW. getWindowState likewise falls back to
			// NORMAL.
			return PortletMode.VIEW;
		}
	}

	/**
	 * Sets the window state
	 * @param windowState
	 */
	public void setWindowState(WindowState windowState) {
		this.windowState = windowState;
	}

	/**
	 * Gets current window state
	 */
	public WindowState getWindowState() {
		if (this.windowState != null) {
			return this.windowState;
		} else {
			return WindowState.NORMAL;
		}
	}

	/**
	 * Returns the portlet prefereces those are determined
	 * while setting up the request
	 */
	public PortletPreferences getPreferences() {
		return this.preferences;
	}

	public ElbedorPortletPreferences getElbedorPortletPreferences() {
		return this.preferences;
	}

	/**
	 * Returns the portlet session object
	 */
	public PortletSession getPortletSession() {
		return getPortletSession(true);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPortletSession(boolean)
	 */
	public PortletSession getPortletSession(boolean create) {
		// The session comes from the current portal and is scoped by this portlet's context and
		// application.
		return Portal.getCurrentPortal().getPortletSession(create, this.portletContext, this.portletApplication);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getProperty(java.lang.String)
	 */
	public String getProperty(String name) {
		// Portlet properties are the HTTP headers of the wrapped request.
		return getHeader(name);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getProperties(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public Enumeration<String> getProperties(String name) {
		return getHeaders(name);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPropertyNames()
	 */
	@SuppressWarnings("unchecked")
	public Enumeration<String> getPropertyNames() {
		return getHeaderNames();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPortalContext()
	 */
	public PortalContext getPortalContext() {
		return portalContext;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameter(java.lang.String)
	 */
	@Override
	public String getParameter(String name) {
		Object value = this.allParams.get(name);

		// Only getParameter falls back to the servlet request. getParameterNames,
		// getParameterValues and getParameterMap see only the merged portlet parameters.
		if (value == null) {
			return super.getParameter(name);
		} else {
			if (value instanceof String) {
				return (String) value;
			} else if (value instanceof String[]) {
				String[] values = (String[]) value;

				if (values.length > 0) {
					return values[0];
				}
			}
			// A name mapped to an empty array returns null and does not fall back to the servlet
			// request.
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameterNames()
	 */
	@SuppressWarnings("unchecked")
	public Enumeration<String> getParameterNames() {
		return new ParameterNameEnumeration(this.allParams.keySet());
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameterValues(java.lang.String)
	 */
	public String[] getParameterValues(String name) {
		Object value = this.allParams.get(name);

		// A single string value, as getParameter handles it, is returned as a one-element array.
		if (value instanceof String) {
			return new String[] { (String) value };
		}
		return (String[]) value;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameterMap()
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String[]> getParameterMap() {
		// The merged map itself is returned, so caller changes affect later parameter lookups.
		return this.allParams;
	}

	/**
	 * Adapts an Iterator to Enumeration over the live key set of the merged map.
	 */
	protected class ParameterNameEnumeration implements Enumeration<String> {
		private Iterator<String> nameIterator;

		public ParameterNameEnumeration(Set<String> parameterNames) {
			this.nameIterator = parameterNames.iterator();
		}

		/* (non-Javadoc)
		 * @see java.util.Enumeration#hasMoreElements()
		 */
		public boolean hasMoreElements() {
			return this.nameIterator.hasNext();
		}

		/* (non-Javadoc)
		 * @see java.util.Enumeration#nextElement()
		 */
		public String nextElement() {
			return this.nameIterator.next();
		}
	}

	public String getResponseContentType() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public Enumeration<String> getResponseContentTypes() {
		return null;
	}

	@Override
	public Locale getLocale() {
		Language language = this.portletContext.getLanguage();

		// The language of the portlet context takes precedence over the locale of the servlet
		// request.
		return language != null ?language.getLocale() : super.getLocale();
	}

	public String getContextPath() {
		return this.contextPath;
	}

	@Override
	public boolean isUserInRole(String role) {
		// The portlet's role name is translated per module type before the container is asked.
		return super.isUserInRole(this.portletApplication.getMappedRole(this.moduleType, role));
	}

	/**
	 * Retrieves a map of the private request parameters for the current request.
	 * 
	 * @return a map containing private parameters for the current request. 
	 * 			Request parameters are represented by String arrays in the Map object.
	 */
	public Map<String, String[]> getPrivateParameterMap() {
		return privateParams;
	}

	/**
	 * Retrieves a map of the public request parameters for the current request.
	 * 
	 * @return a map containing public parameters for the current request. 
	 * 			Request parameters are represented by String arrays in the Map object.
	 */
	public Map<String, String[]> getPublicParameterMap() {
		return publicParams;
	}

	/**
	 * Returns the window ID of the portlet window.
	 * @return always null
	 */
	public String getWindowID() {
		return null;
	}

}
