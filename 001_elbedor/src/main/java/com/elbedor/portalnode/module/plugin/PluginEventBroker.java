package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

/**
 * EventBroker for plugins :-)
 */
public class PluginEventBroker implements EventBroker {

	/**
	 * Id of the Module
	 */
	protected String ModuleId = null;

	/**
	 * String representing the plugin
	 */
	public static final String PLUGIN_STRING = "plugin";

	/**
	 * Base-String for EventPaths
	 */
	public String EventPath = "portal.modules";
	
	/**
	 * Plugin-Id 
	 */
	protected String PluginId = null;

	/**
	 * Path-Modifier
	 */
	protected String EventModifier = null;

	/**
	 * Base Event Broker
	 */
	protected EventBroker broker = null;

	/**
	 * Create an instance of the broker
	 * @param pluginid Plugin-Id
	 * @param moduleid module-id
	 * @param DefaultEventBroker base broker, may be null to use the broker of the current portal
	 */
	public PluginEventBroker(String pluginid, String moduleid, EventBroker DefaultEventBroker) {

		ModuleId = moduleid;
		PluginId = pluginid;
		broker = DefaultEventBroker;
		// For module "m1" and plugin "p1" this is ".m1.plugins.p1", so the default path is
		// "portal.modules.m1.plugins.p1".
		EventModifier = "." + ModuleId + ".plugins." + PluginId;
	}

	/**
	 * Get the Base-Broker for Event-Handling
	 * @return Base-Broker for Event-Handling
	 */
	protected EventBroker getBroker() {
		// A null broker is looked up again on every call, so the current portal's broker at call
		// time is used.
		if (broker == null) {
			return Portal.getCurrentPortal().getEventBroker();			
		} else {
			return broker;
		}
	}

	/**
	 * Distribute an Event-Action
	 * @param e Event to distribute
	 * @param eventPath eventPath (defaults to <code>EventPath + "." + ModuleId + ".plugins." + PluginId</code>)
	 * @throws NoEventsAllowedException if the event could not be distributed, because the underlying portal object is locked for any type of events 
	 */
	public void distributeEvent(ActionEvent e, String eventPath) throws NoEventsAllowedException {
		if (eventPath == null) {
			eventPath = EventPath + EventModifier;
		}
		// eventName is used only for the profiler marks.
		String eventName = eventPath + '.' + e.getActionCommand();
		try {
			RuntimeProfiler.beginMark("PluginEventBroker.distributeEvent", eventName);

			// The event is sent twice. First it goes as-is to eventPath. Then an "onPlugin" event
			// wrapping it goes to "portal.modules.<moduleid>", with the plugin id under "plugin".
			// This second event is sent even when a custom path was given. If the first send
			// throws NoEventsAllowedException, the second is never sent.
			EventBroker broker = getBroker();

			// first distribute the event as-is
			broker.distributeEvent(e, eventPath);

			// build string of the module information
			String ModuleInformationString = EventPath + "." + ModuleId;

			// create the onPlugin-Event
			DefaultActionEvent pluginActionEvent = new DefaultActionEvent("onPlugin", e);

			// add the plugin id as parameter
			pluginActionEvent.setParameter(PLUGIN_STRING, PluginId);

			// and distribute the generated event
			broker.distributeEvent(pluginActionEvent, ModuleInformationString);
		} finally {
			RuntimeProfiler.endMark("PluginEventBroker.distributeEvent", eventName);
		}
	}

	/**
	 * Add a new Event-Handler
	 * @param handler Event-Handler to add
	 * @param eventPath base-path where to attach the handler (default to <code>EventPath + "." + ModuleId + ".plugins." + PluginId</code>)
	 * @param action action to attach to
	 */
	public void addListener(EventHandler handler, String eventPath, String action) {
		if (eventPath == null) {
			eventPath = EventPath + EventModifier;
		}
		getBroker().addListener(handler, eventPath, action);
	}

	/**
	 * Add a new Event-Handler
	 * @param handler Event-Handler to add
	 * @param action action to attach to
	 */
	public void addListener(EventHandler handler, String action) {
		// Always registers under the default path "EventPath + EventModifier".
		String eventPath = EventPath + EventModifier;
		getBroker().addListener(handler, eventPath, action);
	}

	/**
	 * Remove a Event-Handler
	 * @param handler Event-Handler to remove
	 * @param eventPath path from where to remove the Event-Handler
	 * @param Action Action-Event to remove
	 */
	public void removeListener(EventHandler handler, String eventPath, String Action) {
		// As in addListener, a null path means the default path and an explicit path is used
		// unchanged.
		if (eventPath == null) {
			eventPath = EventPath + EventModifier;
		}
		getBroker().removeListener(handler, eventPath, Action);
	}

	/**
	 * Remove a Event-Handler
	 * @param handler Event-Handler to remove
	 * @param eventPath Path from where to remove the Event-Handler
	 */
	public void removeListener(EventHandler handler, String eventPath) {
		// The path is passed on without the plugin suffix.
		getBroker().removeListener(handler, eventPath);
	}

    /**
     * lock/unlock the portlet module
     * @param locked pass true to lock the portlet module, pass false to unlock it
     */
    public void setLocked(boolean locked) {
        // Locking acts on the base broker, so it affects every user of that broker, not only this
        // plugin.
        getBroker().setLocked(locked);
    }

    /**
     * Check whether the portlet module is locked
     * @return true if the portlet module is locked,
     * false if not
     */
    public boolean isLocked() {
        return getBroker().isLocked();
    }

	/**
	 * @see com.elbedor.api.portalnode.event.EventBroker#createActionEvent(java.lang.String)
	 */
	public ActionEvent createActionEvent(String actionCommand) {
		return getBroker().createActionEvent(actionCommand);
	}

}
