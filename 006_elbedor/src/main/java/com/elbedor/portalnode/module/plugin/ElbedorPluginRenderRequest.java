package com.elbedor.portalnode.module.plugin;

import java.security.Principal;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.WindowState;
import javax.servlet.http.Cookie;

/**
 * plugin extension for the RenderRequest. Delegates all methods to the given base request.
 */
public class ElbedorPluginRenderRequest implements RenderRequest {
	
	/**
	 * base class that the new object delegates to
	 */
	protected RenderRequest baseRequest=null;
	
	/**
	 * create a new plugin RenderRequest object
	 * @param request portlet request for this rendering
	 */
	public ElbedorPluginRenderRequest(String pluginid,RenderRequest request) {
		// Every method below forwards to this request, so a null request makes each of them throw
		// NullPointerException.
		this.baseRequest=request;
	}
	
	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getAttribute(java.lang.String)
	 */
	public Object getAttribute(String str) {
		return baseRequest.getAttribute(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getAttributeNames()
	 */
	public Enumeration getAttributeNames() {
		return baseRequest.getAttributeNames();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getAuthType()
	 */
	public String getAuthType() {
		return baseRequest.getAuthType();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getContextPath()
	 */
	public String getContextPath() {
		return baseRequest.getContextPath();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getLocale()
	 */
	public Locale getLocale() {
		return baseRequest.getLocale();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getLocales()
	 */
	public Enumeration getLocales() {
		return baseRequest.getLocales();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getParameter(java.lang.String)
	 */
	public String getParameter(String str) {
		// Parameters are not filtered by plugin; a plugin reads exactly the parameters of the base
		// request.
		return baseRequest.getParameter(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getParameterMap()
	 */
	public Map getParameterMap() {
		// The map returned by the base request is passed on as is; nothing here wraps or copies
		// it.
		return baseRequest.getParameterMap();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getParameterNames()
	 */
	public Enumeration getParameterNames() {
		return baseRequest.getParameterNames();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getParameterValues(java.lang.String)
	 */
	public String[] getParameterValues(String str) {
		return baseRequest.getParameterValues(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPortalContext()
	 */
	public PortalContext getPortalContext() {
		return baseRequest.getPortalContext();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getPortletMode()
	 */
	public PortletMode getPortletMode() {
		// Mode and window state are those of the base request; a plugin has none of its own.
		return baseRequest.getPortletMode();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPortletSession()
	 */
	public PortletSession getPortletSession() {
		// The session comes from the base request, so the plugin and the portlet owning that
		// request work on the same session.
		return baseRequest.getPortletSession();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPortletSession(boolean)
	 */
	public PortletSession getPortletSession(boolean param) {
		return baseRequest.getPortletSession(param);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPreferences()
	 */
	public PortletPreferences getPreferences() {
		// Preferences are read from the base request; a plugin has no separate preferences here.
		return baseRequest.getPreferences();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getProperties(java.lang.String)
	 */
	public Enumeration getProperties(String str) {
		return baseRequest.getProperties(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getProperty(java.lang.String)
	 */
	public String getProperty(String str) {
		return baseRequest.getProperty(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getPropertyNames()
	 */
	public Enumeration getPropertyNames() {
		return baseRequest.getPropertyNames();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getRemoteUser()
	 */
	public String getRemoteUser() {
		return baseRequest.getRemoteUser();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getRequestedSessionId()
	 */
	public String getRequestedSessionId() {
		return baseRequest.getRequestedSessionId();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getResponseContentType()
	 */
	public String getResponseContentType() {
		return baseRequest.getResponseContentType();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getResponseContentTypes()
	 */
	public Enumeration getResponseContentTypes() {
		return baseRequest.getResponseContentTypes();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getScheme()
	 */
	public String getScheme() {
		return baseRequest.getScheme();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getServerName()
	 */
	public String getServerName() {
		return baseRequest.getServerName();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getServerPort()
	 */
	public int getServerPort() {
		return baseRequest.getServerPort();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getUserPrincipal()
	 */
	public Principal getUserPrincipal() {
		return baseRequest.getUserPrincipal();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getWindowState()
	 */
	public WindowState getWindowState() {
		return baseRequest.getWindowState();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#isPortletModeAllowed(javax.portlet.PortletMode)
	 */
	public boolean isPortletModeAllowed(PortletMode mode) {
		return baseRequest.isPortletModeAllowed(mode);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#isRequestedSessionIdValid()
	 */
	public boolean isRequestedSessionIdValid() {
		return baseRequest.isRequestedSessionIdValid();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#isSecure()
	 */
	public boolean isSecure() {
		return baseRequest.isSecure();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#isUserInRole(java.lang.String)
	 */
	public boolean isUserInRole(String str) {
		return baseRequest.isUserInRole(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#isWindowStateAllowed(javax.portlet.WindowState)
	 */
	public boolean isWindowStateAllowed(WindowState state) {
		return baseRequest.isWindowStateAllowed(state);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#removeAttribute(java.lang.String)
	 */
	public void removeAttribute(String str) {
		// Removal acts on the base request, so it also removes the attribute for the portlet and
		// for any other wrapper of that request.
		baseRequest.removeAttribute(str);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#setAttribute(java.lang.String, java.lang.Object)
	 */
	public void setAttribute(String str, Object param) {
		// Attributes are stored on the base request, so anything a plugin sets is visible to the
		// portlet and to other wrappers of the same request.
		baseRequest.setAttribute(str,param);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.RenderRequest#getETag()
	 */
	public String getETag() {
		return baseRequest.getETag();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getCookies()
	 */
	public Cookie[] getCookies() {
		return baseRequest.getCookies();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPrivateParameterMap()
	 */
	public Map getPrivateParameterMap() {
		// Private and public parameter maps both come unchanged from the base request.
		return baseRequest.getPrivateParameterMap();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getPublicParameterMap()
	 */
	public Map getPublicParameterMap() {
		return baseRequest.getPublicParameterMap();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletRequest#getWindowID()
	 */
	public String getWindowID() {
		// The window id is that of the base request; plugins wrapping the same request report the
		// same id.
		return baseRequest.getWindowID();
	}
}
