package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.portalnode.portal.event.EventImpl;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.xml.namespace.QName;

/**
 * Wrapper for a PortletResponse, that is special for Action. the setter throw IllegalState exceptions, if
 * setters are called AFTER a sendRedirect.
 */

public class ElbedorActionResponse extends ElbedorPortletResponse implements ActionResponse {
 
	/**
	 * Non-null once sendRedirect was called. From then on, setting mode, state or render
	 * parameters throws IllegalStateException.
	 */
	private String redirectLocation = null;

	/**
	 * Map for the render parameters set in this action
	 */
	HashMap renderParams = new HashMap();

	/**
	 * Window state to be set for the next render after the action
	 */
	private WindowState windowState = null;

	/**
	 * Portlet mode to be set for the next render after the action
	 */
	private PortletMode portletMode = null;

	/**
	 * Events that were produced by the action
	 */
	private List events = new Vector();
	
	private PortletConfig portletConfig;

	public ElbedorActionResponse(String portletId, String pboxId, PortletConfig portletConfig) {
		super(portletId, pboxId);
		this.portletConfig = portletConfig;
	}

	/**
	 * Set the window state for the subsequent render
	 */
	public void setWindowState(WindowState windowState) throws WindowStateException {
		if (redirectLocation != null) {
			throw new IllegalStateException("setWindowState() must not be called after a sendRedirect() was called.");
		}

		this.windowState = windowState;
	}

	/**
	 * Set the portlet mode for the subsequent render
	 */
	public void setPortletMode(PortletMode portletMode) throws PortletModeException {
		if (redirectLocation != null) {
			throw new IllegalStateException("setPortletMode() must not be called after a sendRedirect() was called.");
		}

		this.portletMode = portletMode;
	}

	/**
	 * Send a redirect to the given location (no render must be called after a redirect)
	 */
	public void sendRedirect(String location) throws IOException {
		// A redirect and render state are mutually exclusive; the setters enforce the same rule
		// from the other side.
		if ((portletMode != null) || (windowState != null) || (renderParams.size() > 0)) {
			throw new IllegalStateException("sendRedirect() must not be called after a portlet mode, window state or render parameter have been set.");
		}
		redirectLocation = location;
	}

	/**
	 * Set the render parameters from names and values
	 */
	public void setRenderParameters(Map parameters) {
		if (redirectLocation != null) {
			throw new IllegalStateException("setRenderParameters() must not be called after a sendRedirect() was called.");
		}
		// Replaces all earlier render parameters instead of merging with them.
		renderParams.clear();
		renderParams.putAll(parameters);
	}

	/**
	 * Set a single render parameter
	 */
	public void setRenderParameter(String name, String value) {
		if (redirectLocation != null) {
			throw new IllegalStateException("setRenderParameter() must not be called after a sendRedirect() was called.");
		}
		// Wrapped in a one-element array so that map values stay String[], matching the
		// multi-value overload.
		renderParams.put(name, new String[] {value});
	}

	/**
	 * Set a single render parameter with multiple values
	 */
	public void setRenderParameter(String name, String[] values) {
		if (redirectLocation != null) {
			throw new IllegalStateException("setRenderParameter() must not be called after a sendRedirect() was called.");
		}
		renderParams.put(name, values);
	}

	/**
	 * Get the map with names and values of the render parameters
	 */
	public Map getRenderParameterMap() {
		// The live map is returned, so changes made by the caller affect this response.
		return renderParams;
	}

	/**
	 * Null unless the action set a portlet mode; the same applies to getWindowState.
	 */
	public PortletMode getPortletMode() {
		return portletMode;
	}

	public WindowState getWindowState() {
		return windowState;
	}

	public String getRedirectLocation() {
		return redirectLocation;
	}

	public void sendRedirect(String location, String renderUrlParamName) throws IOException {
		throw new NotYetImplementedException();
	}

	public void removePublicRenderParameter(String name) {
		throw new NotYetImplementedException();
	}

	/**
	 * Events are kept in the order they were set.
	 */
	public void setEvent(QName name, Serializable value) {
		events.add(new EventImpl(name, value));
	}

	public void setEvent(String name, Serializable value) {
		// A plain name is qualified with the portlet's default namespace from its PortletConfig.
		setEvent(new QName(portletConfig.getDefaultNamespace(), name), value);
	}

	/**
	 * return true when events were set
	 */
	public boolean isEventsSet() {
		return (events.size() > 0);
	}

	public List getEvents() {
		return events;
	}

}
