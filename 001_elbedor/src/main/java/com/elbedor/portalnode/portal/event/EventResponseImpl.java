/*
 * Collects what a portlet sets while handling an event: render parameters, window state, portlet
 * mode and new events to publish. Each setter only stores its value in a field, without
 * validation. The caller reads the results back through getRenderParameterMap, getWindowState,
 * getPortletMode, isEventsSet and getEvents.
 */
package com.elbedor.portalnode.portal.event;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.portalnode.portal.ElbedorPortletResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.EventRequest;
import javax.portlet.EventResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.xml.namespace.QName;

/**
 * Implementation of the EventResponse interface
 */
public class EventResponseImpl extends ElbedorPortletResponse implements EventResponse {

	/**
	 * Maps each parameter name to a String array; the single-value setter wraps its value, so
	 * setRenderParameter("a", "x") stores {"x"}.
	 */
	protected HashMap renderParams = new HashMap();

	private WindowState windowState = null;
	private PortletMode portletMode = null;

	/**
	 * Holds events in the order setEvent was called; getEvents hands out this same list, so
	 * changes made through it affect the response.
	 */
	private List events = new Vector();
	
	private PortletConfig portletConfig;
	
	public EventResponseImpl(String portletId, String pboxId, PortletConfig portletConfig) {
		super(portletId, pboxId);
		
		this.portletConfig = portletConfig;
	}
	
	/**
	 * Replaces all earlier render parameters with the request's map; putAll copies the entries,
	 * but the value arrays themselves are shared with the request map.
	 */
	public void setRenderParameters(EventRequest request) {
		renderParams.clear();
		renderParams.putAll(request.getParameterMap());
	}

	/**
	 * @see javax.portlet.EventResponse#getPortletMode()
	 */
	public PortletMode getPortletMode() {
		return portletMode;
	}

	public Map getRenderParameterMap() {
		return renderParams;
	}

	/**
	 * @see javax.portlet.EventResponse#getWindowState()
	 */
	public WindowState getWindowState() {
		return windowState;
	}

	/**
	 * @see javax.portlet.EventResponse#removePublicRenderParameter(String)
	 */
	public void removePublicRenderParameter(String name) {
		throw new NotYetImplementedException();
	}

	/**
	 * @see javax.portlet.EventResponse#setEvent(QName, Serializable)
	 */
	public void setEvent(QName name, Serializable event) {
		events.add(new EventImpl(name, event));
	}

	/**
	 * @see javax.portlet.EventResponse#setEvent(String, Serializable)
	 */
	public void setEvent(String name, Serializable event) {
		// Builds the QName from the portlet config's default namespace, so setEvent("x", v)
		// matches setEvent(new QName(namespace, "x"), v).
		setEvent(new QName(portletConfig.getDefaultNamespace(), name), event);
	}

	/**
	 * @see javax.portlet.EventResponse#setPortletMode(PortletMode)
	 */
	public void setPortletMode(PortletMode mode) throws PortletModeException {
		// Stored without checking, so the declared PortletModeException is never thrown here.
		this.portletMode = mode;
	}

	/**
	 * @see javax.portlet.EventResponse#setRenderParameter(String, String)
	 */
	public void setRenderParameter(String name, String value) {
		renderParams.put(name, new String[] { value });
	}

	/**
	 * @see javax.portlet.EventResponse#setRenderParameter(String, String[])
	 */
	public void setRenderParameter(String name, String[] values) {
		renderParams.put(name, values);
	}

	/**
	 * @see javax.portlet.EventResponse#setRenderParameters(Map)
	 */
	public void setRenderParameters(Map parameters) {
		renderParams.clear();
		renderParams.putAll(parameters);
	}

	/**
	 * @see javax.portlet.EventResponse#setWindowState(WindowState)
	 */
	public void setWindowState(WindowState state) throws WindowStateException {
		// Stored without checking, so the declared WindowStateException is never thrown here.
		this.windowState = state;
	}

	/**
	 * True, if setEvent has been called.
	 */
	public boolean isEventsSet() {
		// True as soon as at least one event has been added by either setEvent overload.
		return events.size() > 0;
	}

	public List getEvents() {
		return events;
	}

	
}
