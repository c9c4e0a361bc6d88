/*
 * Collects the outcome of a portlet action: either a redirect location, or render parameters, a
 * portlet mode and a window state, plus events and names of public render parameters to remove,
 * all read back through getters. A redirect and the other state exclude each other. Once
 * sendRedirect stores a location, the setters for mode, state and render parameters throw
 * IllegalStateException, and sendRedirect throws if any of them was set first. Events given only a
 * plain name get a QName in the portlet config's default namespace.
 */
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
import javax.portlet.Event;
import javax.portlet.PortletConfig;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.xml.namespace.QName;

/**
 * This class implements the ActionResponse interface
 * and is used for responding to the portlet, when
 * an action request is received. It is used for setting
 * render parameters, portlet mode and window state and
 * for triggering a redirect.
 *
 * @see javax.portlet.ActionResponse
 */
public class ElbedorActionResponse extends ElbedorPortletResponse implements ActionResponse {

	private String redirectLocation = null;
	private Map<String, String[]> renderParams = new HashMap<String, String[]>();
	private List<String> removedPublicRenderParams = new Vector<String>();
	private WindowState windowState = null;
	private PortletMode portletMode = null;
	private List<Event> events = new Vector<Event>();
	/**
	 * Supplies the default namespace for string-named events, so setEvent(String, Serializable)
	 * needs it to be non-null.
	 */
	private PortletConfig portletConfig = null;

	public ElbedorActionResponse(String name, String id, PortletConfig config) {
		super(name, id);
		portletConfig = config;
	}

	public void setWindowState(WindowState windowState) throws WindowStateException {
		if (redirectLocation != null) {
			throw new IllegalStateException(
					"setWindowState() must not be called after a sendRedirect() was called.");
		}
		this.windowState = windowState;
	}

	public void setPortletMode(PortletMode portletMode) throws PortletModeException {
		if (redirectLocation != null) {
			throw new IllegalStateException(
					"setPortletMode() must not be called after a sendRedirect() was called.");
		}
		this.portletMode = portletMode;
	}

	/**
	 * Only a non-null mode or state or a non-empty render map blocks the redirect. After
	 * setRenderParameters with an empty map, renderParams stays empty, so a redirect is still
	 * allowed.
	 */
	public void sendRedirect(String location) throws IOException {
		if ((portletMode != null) ||
				(windowState != null) ||
				(renderParams.size() > 0)) {
			throw new IllegalStateException(
					"sendRedirect() must not be called after a portlet mode, window state or render parameter have been set.");
		}

		redirectLocation = location;
	}

	public void setRenderParameters(Map<String, String[]> parameter) {
		if (redirectLocation != null) {
			throw new IllegalStateException(
					"setRenderParameters() must not be called after a sendRedirect() was called.");
		}

		// Clearing first makes this call replace earlier render parameters rather than merge with
		// them; the entries of the given map are copied into the own map.
		renderParams.clear();
		renderParams.putAll(parameter);
	}

	public void setRenderParameter(String key, String value) {
		if (redirectLocation != null) {
			throw new IllegalStateException(
					"setRenderParameter() must not be called after a sendRedirect() was called.");
		}

		// A single value is stored as a one-element array, so every map entry holds an array; a
		// later call for the same key overwrites it.
		renderParams.put(key, new String[] { value });
	}

	public void setRenderParameter(String key, String[] values) {
		if (redirectLocation != null) {
			throw new IllegalStateException(
					"setRenderParameter() must not be called after a sendRedirect() was called.");
		}

		renderParams.put(key, values);
	}

	/**
	 * Returns the internal map itself, so changes made by the caller change this response's render
	 * parameters.
	 */
	public Map<String, String[]> getRenderParameterMap() {
		return renderParams;
	}

	public PortletMode getPortletMode() {
		return portletMode;
	}

	public WindowState getWindowState() {
		return windowState;
	}

	public String getRedirectLocation() {
		return redirectLocation;
	}

	public void sendRedirect(String location, String renderUrlParamName)
			throws IOException {
		throw new NotYetImplementedException();
	}

	public void removePublicRenderParameter(String name) {
		// A name is kept only once: removing "a" twice leaves a list with one entry.
		if (!removedPublicRenderParams.contains(name)) {
			removedPublicRenderParams.add(name);
		}
	}

	public List<String> getRemovedPublicRenderParams() {
		return removedPublicRenderParams;
	}

	public void setEvent(QName name, Serializable value) {
		events.add(new EventImpl(name, value));
	}

	/**
	 * implement that the qname is filled with the (default) namespace 
	 * @see javax.portlet.StateAwareResponse#setEvent(java.lang.String, java.io.Serializable)
	 */
	public void setEvent(String name, Serializable value) {
		// Example: name "done" with default namespace N becomes the QName {N}done before the event
		// is added.
		setEvent(new QName(portletConfig.getDefaultNamespace(),name), value);
	}

	public boolean isEventsSet() {
		return events.size() > 0;
	}

	public List<Event> getEvents() {
		return events;
	}
}
