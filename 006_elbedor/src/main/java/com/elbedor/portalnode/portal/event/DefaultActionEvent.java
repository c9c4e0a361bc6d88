package com.elbedor.portalnode.portal.event;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.base.MapResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * A default generic implementation for ActionEvents.
 * <br>
 * Use this implementation if you do not want to package
 * your own implementation with your templates, or
 * straight across portlet applications.
 */
public class DefaultActionEvent implements ActionEvent, Resolvable {

    /**
     * The event's params.
     */
    protected Map params;
    
    /**
     * The action command of this event.
     */
    protected String actionCommand;
    
    /**
     * Object path, object id, or object class
     * of the object, the event belongs to.
     */
    protected String objectPath;
    
    /**
     * Optionally contains an embedded event.
     */
    protected ActionEvent embeddedEvent = null;
    
    /**
     * Resolvables for rendering the ActionEvent with templates containing VTL.
     */
    protected Resolvable propertiesResolver;
    
    /**
     * Creates the default action event without an embedded event.
     * @param actionCommand the action command of this event
     * @param params the event's params
     */
    public DefaultActionEvent(String actionCommand, Map params) {
        // The given map is kept by reference, not copied, so later changes by the caller show up
        // in getParameterMap.
        this.params = params;
        this.actionCommand = actionCommand;
        this.propertiesResolver = new MapResolver(this.params);

    }
    
    /**
     * Creates the default action event without an embedded event
     * @param actionCommand the action command of this event
     */
    public DefaultActionEvent(String actionCommand) {
        this.actionCommand = actionCommand;
        this.params = new HashMap();
        this.propertiesResolver = new MapResolver(this.params);
    }
    
    /**
     * Creates the default action event with an embedded event.
     * @param actionCommand the action command of this event
     * @param params the event's params
     * @param embeddedObject the embedded event object
     */
    public DefaultActionEvent(String actionCommand, Map params, ActionEvent embeddedObject) {
        // Delegates first so the parameter map and resolver exist before the embedded event is
        // attached.
        this(actionCommand, params);
        setEmbeddedEvent(embeddedObject);
    }

    /**
     * Creates the default action event with an embedded event.
     * @param actionCommand the action command of this event
     * @param embeddedObject the embedded event object
     */
    public DefaultActionEvent(String actionCommand, ActionEvent embeddedObject) {
        // Each event created this way gets its own fresh, empty parameter map.
        this(actionCommand, new HashMap(), embeddedObject);
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#setParameter(java.lang.String, java.lang.Object)
     */
    public void setParameter(String name, Object value) {
        // Null names are rejected, while a null value is silently ignored, so passing null never
        // removes or overwrites an existing entry.
        if (name == null) {
            throw new IllegalArgumentException("Name must not be null");
        }
        if (value != null) {
            params.put(name, value);
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#getActionCommand()
     */
    public String getActionCommand() {
        return actionCommand;
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#getObjectPath()
     */
    public String getObjectPath() {
        return objectPath;
    }

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#setObjectPath(java.lang.String)
     */
    public void setObjectPath(String path) {
        this.objectPath = path;
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#getParameter(java.lang.String)
     */
    public Object getParameter(String name) {
       return params.get(name);
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#getParameter(java.lang.String, java.lang.Object)
     */
    public Object getParameter(String name, Object defaultValue) {
        // Returns defaultValue when the name is missing or mapped to null; a stored non-null value
        // always wins.
        Object ret = params.get(name);
        if (ret != null) {
            return ret;
        } else {
            return defaultValue;
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.elbedor.api.portalnode.event.ActionEvent#getParameterMap()
     */
    public Map getParameterMap() {
        // Returns the live internal map, so callers can add or remove entries directly, bypassing
        // the null checks in setParameter.
        return this.params;
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#setEmbeddedEvent(com.elbedor.api.portalnode.event.ActionEvent)
     */
    public void setEmbeddedEvent(ActionEvent evt) {
        this.embeddedEvent = evt;
    }
    
    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.event.ActionEvent#getEmbeddedEvent()
     */
    public ActionEvent getEmbeddedEvent() {
        return this.embeddedEvent;
    }

    /**
     * Always resolvable; only the key "properties" actually yields a value.
     */
    public boolean canResolve() {
        return true;
    }

    /**
     * Only "properties" resolves, to the resolver built over the parameter map; every other key
     * gives null.
     */
    public Object get(String key) {
        if ("properties".equals(key)) {
            return this.propertiesResolver;
        }
        return null;
    }

    /**
     * Same lookup as get.
     */
    public Object getProperty(String key) {
        return get(key);
    }
}
