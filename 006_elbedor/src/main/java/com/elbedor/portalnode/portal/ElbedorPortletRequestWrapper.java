package com.elbedor.portalnode.portal;

import java.util.Enumeration;
import java.util.Map;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.WindowState;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Base class of the render, action and event requests: wraps the portlet request of a portlet (which is also the
 * servlet request of the portal) and lets the portal set the portlet mode and window state of the window.
 */
public class ElbedorPortletRequestWrapper extends HttpServletRequestWrapper implements PortletRequest {

	/**
	 * the wrapped portlet request
	 */
	private PortletRequest portletRequest;

	/**
	 * portlet mode set for this request (null: the one of the wrapped request)
	 */
	private PortletMode portletMode;

	/**
	 * window state set for this request (null: the one of the wrapped request)
	 */
	private WindowState windowState;

	/**
	 * Create the wrapper
	 * @param portletRequest wrapped portlet request, which must also be a servlet request
	 */
	public ElbedorPortletRequestWrapper(PortletRequest portletRequest) {
		super((HttpServletRequest) portletRequest);
		this.portletRequest = portletRequest;
	}

	/**
	 * Get the wrapped portlet request
	 * @return portlet request
	 */
	public PortletRequest getPortletRequest() {
		return portletRequest;
	}

	/**
	 * Set the portlet mode of the window
	 * @param portletMode portlet mode
	 */
	public void setPortletMode(PortletMode portletMode) {
		this.portletMode = portletMode;
	}

	/**
	 * Set the window state of the window
	 * @param windowState window state
	 */
	public void setWindowState(WindowState windowState) {
		this.windowState = windowState;
	}

	public PortletMode getPortletMode() {
		return portletMode != null ? portletMode : portletRequest.getPortletMode();
	}

	public WindowState getWindowState() {
		return windowState != null ? windowState : portletRequest.getWindowState();
	}

	public boolean isWindowStateAllowed(WindowState state) {
		return portletRequest.isWindowStateAllowed(state);
	}

	public boolean isPortletModeAllowed(PortletMode mode) {
		return portletRequest.isPortletModeAllowed(mode);
	}

	public PortletPreferences getPreferences() {
		return portletRequest.getPreferences();
	}

	public PortletSession getPortletSession() {
		return portletRequest.getPortletSession();
	}

	public PortletSession getPortletSession(boolean create) {
		return portletRequest.getPortletSession(create);
	}

	public String getProperty(String name) {
		return portletRequest.getProperty(name);
	}

	public Enumeration<String> getProperties(String name) {
		return portletRequest.getProperties(name);
	}

	public Enumeration<String> getPropertyNames() {
		return portletRequest.getPropertyNames();
	}

	public PortalContext getPortalContext() {
		return portletRequest.getPortalContext();
	}

	public String getResponseContentType() {
		return portletRequest.getResponseContentType();
	}

	public Enumeration<String> getResponseContentTypes() {
		return portletRequest.getResponseContentTypes();
	}

	public String getWindowID() {
		return portletRequest.getWindowID();
	}

	public Map<String, String[]> getPrivateParameterMap() {
		return portletRequest.getPrivateParameterMap();
	}

	public Map<String, String[]> getPublicParameterMap() {
		return portletRequest.getPublicParameterMap();
	}
}
