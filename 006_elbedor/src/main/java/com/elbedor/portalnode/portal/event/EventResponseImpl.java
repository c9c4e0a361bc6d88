package com.elbedor.portalnode.portal.event;

import com.elbedor.portalnode.portal.ElbedorPortletResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.Event;
import javax.portlet.EventRequest;
import javax.portlet.EventResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletMode;
import javax.portlet.PortletModeException;
import javax.portlet.WindowState;
import javax.portlet.WindowStateException;
import javax.xml.namespace.QName;

/**
 * Portlet specific implementation of the EventResponse
 */
public class EventResponseImpl extends ElbedorPortletResponse implements EventResponse {

	/**
	 * Map that contains the PRIVATE render params
	 */
	protected Map<String, String[]> renderParams = new HashMap<String, String[]>();

    /**
     * List that contains the removed PUBLIC render params
     */
    private List<String> removedPublicRenderParams = new Vector<String>();

    /**
     * The set window state
     */
    private WindowState windowState = null;

    /**
     * The set portlet mode
     */
    private PortletMode portletMode = null;

    /**
     * Used only for its default namespace, which setEvent(String, Serializable) needs to build a
     * QName.
     */
    private PortletConfig portletConfig;

    /**
	 * List of all events set on this response
	 */
	private List<Event> events = new Vector<Event> ();

	/**
     * Create a new EventResponseImpl
     * @param portletId ID of the current portlet
	 * @param pboxId ID of the current pbox
	 * @param portletConfig the current portlet's configuration
     */
    public EventResponseImpl(String portletId, String pboxId, PortletConfig portletConfig) {
        super(portletId, pboxId);
        this.portletConfig=portletConfig;
    }

    /**
     * Set the current render params from an event request
     * @param request event request
     */
    public void setRenderParameters(EventRequest request) {
        // Replaces rather than merges: all previous private render parameters are dropped before
        // the request's map is copied in.
        renderParams.clear();
        renderParams.putAll(request.getParameterMap());
    }

    /**
     * Get the portlet mode
     * @return portlet mode
     */
    public PortletMode getPortletMode() {
        // Null until setPortletMode is called.
        return portletMode;
    }

    /**
     * Get the PRIVATE/PUBLIC render params for the render request
     * @return map of render params
     */
    public Map<String, String[]> getRenderParameterMap() {
        // Returns the live map, so changes made by the caller affect this response.
        return renderParams;
    }

    /**
     * get the windowstate
     * @return window state
     */
	public WindowState getWindowState() {
        // Null until setWindowState is called.
        return windowState;
    }

    /**
     * Remove a public render parameter
     * @param name name of the removed public render parameter
     */
	public void removePublicRenderParameter(String name) {
        // Keeps the list free of duplicates; removing the same name twice records it once.
        if (!removedPublicRenderParams.contains(name)) {
            removedPublicRenderParams.add(name);
        }
	}

    /**
     * Get the list of removed PUBLIC render params
     * @return list of names of removed render params
     */
    public List<String> getRemovedPublicRenderParams() {
        return removedPublicRenderParams;
    }

	/**
	 * Set/Send the given event
	 * @param name event name
	 * @param value event value
	 */
	public void setEvent(QName name, Serializable value) {
		// Events accumulate in call order; setting the same name twice queues two events.
		events.add(new EventImpl (name,value));
	}

    public void setEvent(String name, java.io.Serializable value) {
        // Plain names are qualified with the portlet's default namespace, e.g. "update" becomes
        // the QName of "update" in that namespace.
        setEvent(new QName(portletConfig.getDefaultNamespace(), name), value);
    }

    /**
     * Set portlet mode
     * @param portletMode new portlet mode
     * @throws PortletModeException
     */
    public void setPortletMode(PortletMode portletMode) throws PortletModeException {
        // Stored without any check, so PortletModeException is never thrown here.
        this.portletMode = portletMode;
    }

    /**
     * Set PRIVATE render param
     * @param key parameter name
     * @param value single value
     */
    public void setRenderParameter(String key, String value) {
        // Wraps the single value in a one-element array and overwrites any earlier values for the
        // key.
        renderParams.put(key, new String[] { value });
    }

    /**
     * Set PRIVATE render param
     * @param key parameter name
     * @param values values
     */
    public void setRenderParameter(String key, String[] values) {
        renderParams.put(key, values);
    }

    /**
     * Set a Map of PRIVATE/PUBLIC render params
     * @param parameters all render params
     */
    public void setRenderParameters(Map<String, String[]> parameters) {
        // Like setRenderParameters(EventRequest), this clears all existing entries before copying.
        this.renderParams.clear();
        this.renderParams.putAll(parameters);
    }

    /**
     * Set windowstate
     * @param windowState new windowstate
     * @throws WindowStateException
     */
    public void setWindowState(WindowState windowState) throws WindowStateException {
        // Stored without any check, so WindowStateException is never thrown here.
        this.windowState = windowState;
    }

	/**
	 * True once at least one setEvent call has happened.
	 */
	public boolean isEventsSet(){
		return events.size() > 0;
	}

	/**
	 * The events set on this response.
	 * @return list of events
	 */
	public List<Event> getEvents() {
		return events;
	}
}
