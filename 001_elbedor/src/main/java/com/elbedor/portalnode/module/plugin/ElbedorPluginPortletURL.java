package com.elbedor.portalnode.module.plugin;

import com.elbedor.portalnode.portal.ElbedorPortletURL;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Portlet URL implementation used by the plugin layer
 */
public class ElbedorPluginPortletURL extends ElbedorPortletURL {

	/**
	 * ID of the Plugin
	 */
	protected String pluginid = "";

	/**
	 * Create an instance of the Class
	 * @param pluginid Id of the Plugin
	 * @param type type of the URL (1 = Render URL, 2 = Action URL)
	 * @param actionid id of the Action-URL
	 * @param absoluteServerUrl Base URL of the application
	 * @param pboxId ID of the Parent-PBOX
	 */
	public ElbedorPluginPortletURL(String pluginid, int type, String actionid, String absoluteServerUrl, String pboxId) {
		// Wraps the base portlet URL so the plugin id ends up in the rendered action id.
		super(type, actionid, absoluteServerUrl, pboxId);
		this.pluginid = pluginid;
	}

	/**
	 * Create a copy of a PluginPortletURL
	 * @param pluginPortletURL
	 */
	public ElbedorPluginPortletURL(ElbedorPluginPortletURL pluginPortletURL) {
		super(pluginPortletURL);
		this.pluginid = pluginPortletURL.pluginid;
	}

	/**
	 * Create a String representing this Portlet-URL
	 */
	public String toString() {
		
		// Renders absolute URLs by default.
		return toString(true);
	}

	/**
	 * Create a String representing this Portlet-URL
	 */
	public String toString(boolean useAbsoluteURL) {
		
		// actionId becomes "actionId.pluginid" only while the superclass renders ("a1" with plugin
		// "p" gives "a1.p"). It is then restored, so repeated calls never add the suffix twice.
		String OldActionId = actionId;

		actionId = actionId + "." + pluginid;
		String retValue = super.toString(useAbsoluteURL);
		actionId = OldActionId;
		return retValue;
	}

    /**
     * @see javax.portlet.PortletURL#setParameters(java.util.Map)
     */
    public void setParameters(Map map) {
        
    	// Parameters are copied into a new HashMap before being handed on, so the caller's map is
    	// not passed through. Keys must be Strings or the cast throws ClassCastException.
    	HashMap NewMap = new HashMap();

    	Set keys = map.keySet();
    	Iterator itKeys = keys.iterator();
    	
    	while(itKeys.hasNext()) {
    		String CurKey = (String)itKeys.next();

    		NewMap.put(CurKey, map.get(CurKey));
    	}
        super.setParameters(NewMap);
    }

    /**
     * @see javax.portlet.PortletURL#setParameter(java.lang.String, java.lang.String[])
     */
    public void setParameter(String name, String[] values) {
        
        super.setParameter(name,values);
    }
    
    /**
     * @see javax.portlet.PortletURL#setParameter(java.lang.String, java.lang.String)
     */
    public void setParameter(String name, String value) {
        
        super.setParameter(name,value);
    }
}
