package com.elbedor.portalnode.portal.event;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.portalnode.portal.ElbedorPortletRequestWrapper;

import javax.portlet.PortletRequest;

/**
 * The Event Request implementation of Elbedor.
 */
public class ElbedorEventRequest extends ElbedorPortletRequestWrapper implements EventRequest {

    /**
     * Must not be null: getEventId and getParameter dereference it without a check.
     */
    ActionEvent event;

    /**
     * Creates a new ElbedorEventRequest.
     * @param portletRequest the wrapped portlet request
     * @param event the event
     */
    public ElbedorEventRequest(PortletRequest portletRequest, ActionEvent event) {
        super(portletRequest);
        this.event = event;
    }

    /**
     * Returns the id of the event this request represents
     * @return id of the event
     */
    public String getEventId() {
        return event.getActionCommand();
    }

    /**
     * Gets the event represented by this request
     * @return the event
     */
    public ActionEvent getEvent() {
        return event;
    }

    /**
     * Return the value of the named parameter. Lookup order is first in Event
     * parameters, second in standard parameters of the PortletRequest.
     * @param name name of the parameter
     * @return parameter value
     */
    @Override
    public String getParameter(String name) {
        // Event parameters take precedence and are turned into strings with toString; only a null
        // event value falls back to the wrapped request.
        Object ret = event.getParameter(name);
        if (ret == null) {
            return super.getParameter(name);
        } else {
            return ret.toString();
        }
    }

}
