package com.elbedor.portalnode.module.plugin;

import com.elbedor.portalnode.portal.ElbedorPortletURL;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * plugin extension of the ElbedorPortletURL
 */
public class ElbedorPluginPortletURL extends ElbedorPortletURL {
	
	/**
	 * id of the created plugin
	 */
	protected String pluginid="";
	
	/**
	 * create a new ElbedorPortletURL
	 * @param pluginid
	 * @param type
	 * @param actionid
	 * @param serverurl
	 * @param pboxid
	 */
	public ElbedorPluginPortletURL(String pluginid,int type, String actionid,String serverurl,String pboxid) {
		super(type, actionid,serverurl,pboxid);
		this.pluginid=pluginid;
	}
	
	/**
	 * copy constructor
	 * @param portletURL
	 */
	public ElbedorPluginPortletURL(ElbedorPluginPortletURL portletURL) {
		super(portletURL);
		// A copy keeps the plugin id, so its string form carries the same plugin suffix as the
		// source.
		this.pluginid=portletURL.pluginid;
	}
	
	/**
	 * encapsulate the given url in an absolute location
	 * @return this url as a string
	 */
	public String toString() {
		return this.toString(true);
	}
	
	/**
	 * modify the portletid inside the url and call the super classes method
	 */
	public String toString(boolean absolute) {
		String OldActionId=this.actionId;
		// The plugin id is appended only while the string is built, e.g. action id "7" with plugin
		// "cal" renders as "7.cal".
		this.actionId=this.actionId+"."+pluginid;
		String retValue=super.toString(absolute);
		// Restoring the plain id means a second call again yields "7.cal" rather than "7.cal.cal".
		this.actionId=OldActionId;
		return retValue;
	}
	
	/**
	 * set new url parameters from a copy of the given map
	 */
	public void setParameters(Map map) {
		// The parameters are copied into a new map, so later changes to the caller's map do not
		// change this url. The value objects themselves are shared, not copied. Every key must be
		// a String, or the cast below throws ClassCastException.
		Map NewMap=new HashMap();
		Set keys=map.keySet();
		Iterator itKeys=keys.iterator();
		while (itKeys.hasNext()) {
			String CurKey=(String)itKeys.next();
			NewMap.put(CurKey,map.get(CurKey));
		}
		super.setParameters(NewMap);
	}
	
	/**
	 * set an url parameter
	 * @param name name of the parameter
	 * @param values parameter value strings
	 */
	public void setParameter(String name,String[] values) {
		super.setParameter(name,values);
	}
	
	/**
	 * set one url parameter
	 * @param name name of the parameter
	 * @param value parameter value
	 */
	public void setParameter(String name,String value) {
		super.setParameter(name,value);
	}
	
}
