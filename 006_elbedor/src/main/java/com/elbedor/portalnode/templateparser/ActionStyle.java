package com.elbedor.portalnode.templateparser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds one action style: an icon code and an alt text for each action type, plus the action
 * template and the separator.
 */
public class ActionStyle {

	// the actionstyle object contains all action types and the icon code for the action

	private String actionStyleName;
	private String actionTemplate;
	private String actionSeperator;
	private HashMap actions;
	private Map actionAlts;
	// struct actionType name -> alt tag of icon image

	// contructor
	public ActionStyle() {
		actions = new HashMap ();
		actionAlts = new HashMap ();
	}
	
	public String getActionSeperator() {
		return actionSeperator;
	}

	public void setActionSeperator(String actionSeperator) {
		this.actionSeperator = actionSeperator;
	}
	
	public String getActionStyleName() {
		return actionStyleName;
	}

	public void setActionStyleName(String actionStyleName) {
		this.actionStyleName = actionStyleName;
	}

	public String getActionTemplate() {
		return actionTemplate;
	}

	public void setActionTemplate(String actionTemplate) {
		this.actionTemplate = actionTemplate;
	}

	// sets a new action including the alt-tag for images. The alt-tag can be empty
	public void setAction (String actionType, String actionIcon, String actionAlt) {
		// Both maps are keyed by action type, so setting a type again replaces both its icon and
		// its alt text.
		actions.put (actionType, actionIcon);
		actionAlts.put (actionType, actionAlt);
	}

	public Iterator getActions () {
		// Returns null, not an empty iterator, when no actions are set, so callers must check for
		// null.
		Iterator iterator=null;
		if (!actions.keySet().isEmpty()) {
			iterator = actions.keySet().iterator();
		} 
		return iterator;
	}

	public String getActionIcon (String actionName) {
		// Returns null for an unknown action type.
		String actionIcon = null;

		if (actions.containsKey(actionName)) {
			actionIcon = (String)actions.get(actionName);
		}
		return actionIcon;
	}
	
	public String getActionAlt (String actionName) {
		String actionAlt = null;
		
		if (actionAlts.containsKey (actionName)) {
			actionAlt = (String)actionAlts.get(actionName);
		}
		
		// A missing alt text, or one stored as null, comes back as "" so it can be written out
		// directly.
		if(actionAlt==null) {
			actionAlt="";
		}
		
		return actionAlt;
	}

}
