package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

/**
 * EventBraker for Plugins. Handles plugin specific events and delegates all other event related methods
 * to a normal event brokers. The Generic problem is that we have a PortletSharedEventBroker, which has
 * to get connected to the plugin environment. Currently it is not known which plugin requests an event listener.
 * With this class, a plugin can register for module events, without confusing them with its own plugin events.
 * <p>
 * If for example a plugin sends the event "render", the plugin listeners long path name will be
 * "portal.modules.[moduleid].plugins.[pluginid].render". If a plugin would register for
 * "portal.plugins.render", it would not receive this event, because it has been renamed to its long name.
 */
public class PluginEventBroker implements EventBroker {

	/**
	 * module id
	 */
	protected String ModuleId=null;

	/**
	 * Parameter name under which the plugin id is attached to the "onPlugin" event sent to the
	 * module.
	 */
	public static final String PLUGIN_STRING = "plugin";
	/**
	 * eventbroker path
	 */
	public String EventPath="portal.modules";
	
	/**
	 * plugin id
	 */
	protected String PluginId=null;
	
	/**
	 * event modifier string 
	 */
	protected String EventModifier=null;
	
	/**
	 * default portal broker, used to forward none plugin specific event handling
	 */
	protected EventBroker broker=null;
	
	/**
	 * create a new event broker for a portlet. The brokers name will be based on the given portletid, followed by the given PluginId.
	 * @param pluginid plugin id
	 * @param moduleid module id
	 * @param DefaultEventBroker event broker with a more global scope, used to forward none plugin specific event handling
	 */
	public PluginEventBroker(String pluginid,String moduleid,EventBroker DefaultEventBroker) {
		this.ModuleId=moduleid;
		this.PluginId=pluginid;
		this.broker = DefaultEventBroker;
		// Example: plugin "cal" in module "m1" gives ".m1.plugins.cal", so the default path is
		// "portal.modules.m1.plugins.cal".
		this.EventModifier="."+ModuleId+".plugins."+PluginId;
	}

	/**
	 * returns the broker object, if set, otherwise the portal broker will be used.
	 * @return event broker
	 */
	protected EventBroker getBroker() {
		// With no broker given, the current portal's broker is looked up on every call rather than
		// cached.
		if (broker==null) {
			// get the local default broker
			return Portal.getCurrentPortal().getEventBroker();
		} else 
			return broker;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#distributeEvent(com.elbedor.api.portalnode.event.ActionEvent, java.lang.String)
	 */
	public void distributeEvent(ActionEvent e,String eventPath) throws NoEventsAllowedException {
		if (eventPath==null) {
			// A null path falls back to this plugin's own path, keeping its events apart from
			// those of its module.
			eventPath=EventPath+EventModifier;
		}
		
		// Used only as the profiler mark name, e.g. "portal.modules.m1.plugins.cal.render".
		String eventName = eventPath + "."
			+ e.getActionCommand();

		try {
			RuntimeProfiler.beginMark(
				"PluginEventBroker.distributeEvent",
				eventName);
			
			
			// Looked up once, so both distributions below go to the same broker.
			EventBroker broker=getBroker();
	
			//distribute the event in the PluginSpace
			broker.distributeEvent(e,eventPath);
			
			//distribute the event again, this time in the ModuleSpace
			String ModuleInformationString = EventPath+ "." + ModuleId;
			// Every plugin event is also sent to the module as "onPlugin", wrapping the original
			// event and carrying the plugin id. Module listeners can react without registering on
			// plugin paths.
			DefaultActionEvent pluginActionEvent = new DefaultActionEvent("onPlugin", e);	// extend the event to target
			pluginActionEvent.setParameter(PLUGIN_STRING,this.PluginId);
			// Module path, e.g. "portal.modules.m1"; this runs after the plugin-space
			// distribution, so plugin listeners see the event first.
			broker.distributeEvent(pluginActionEvent,ModuleInformationString);
		} finally {
			// In finally so the profiler mark closes even when distribution throws
			// NoEventsAllowedException.
			RuntimeProfiler.endMark(
				"PluginEventBroker.distributeEvent",
				eventName);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#addListener(com.elbedor.api.portalnode.event.EventHandler, java.lang.String, java.lang.String)
	 */
	public void addListener(EventHandler handler, String eventPath, String action) {
		this.addListener(handler,eventPath, action,false);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#addListener(com.elbedor.api.portalnode.event.EventHandler, java.lang.String, java.lang.String, boolean)
	 */
	public void addListener(EventHandler handler, String eventPath, String action,boolean withPriority) {
		if (eventPath==null) {
			eventPath=EventPath+EventModifier;
		}
		getBroker().addListener(handler,eventPath,action,withPriority);
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#addListener(com.elbedor.api.portalnode.event.EventHandler, java.lang.String)
	 */
	public void addListener(EventHandler handler, String eventPath) {
		this.addListener(handler,eventPath,false);
	}

	/**
	 * Here the second argument is the action, not a path; the listener always registers on this
	 * plugin's own path.
	 */
	public void addListener(EventHandler handler, String action,boolean withPriority) {
		String eventPath=EventPath+EventModifier;
		getBroker().addListener(handler,eventPath,action,withPriority);
	}


	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#removeListener(com.elbedor.api.portalnode.event.EventHandler, java.lang.String, java.lang.String)
	 */
	public void removeListener(EventHandler handler, String eventPath, String Action) {
		// As in addListener, a null path means this plugin's own path; a given path is used unchanged.
		if (eventPath==null) {
			eventPath=EventPath+EventModifier;
		}
		getBroker().removeListener(handler,eventPath,Action);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#removeListener(com.elbedor.api.portalnode.event.EventHandler, java.lang.String)
	 */
	public void removeListener(EventHandler handler, String eventPath) {
		// This form passes the path through unchanged, without the plugin modifier.
		getBroker().removeListener(handler,eventPath);
	}


	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#setLocked(boolean)
	 */
	public void setLocked(boolean locked) {
		getBroker().setLocked(locked);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#isLocked()
	 */
	public boolean isLocked() {
		return getBroker().isLocked();
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventBroker#createActionEvent(java.lang.String)
	 */
	public ActionEvent createActionEvent(String actionCommand) {
		return getBroker().createActionEvent(actionCommand);
	}
}
