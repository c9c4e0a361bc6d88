package com.elbedor.portalnode.templateparser;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds the frame code for each window state of one module style, plus its module id and the name
 * of its action style.
 */
public class ModuleStyle {

	// the modulestyle object contains all templates for the different windowstates of the module
	// as well as a reference to the style action definition

	private String actionStyle;
	private HashMap frameStyle4WindowState;
	private String moduleID;

	// constructor
	public ModuleStyle () {
		frameStyle4WindowState = new HashMap();
	}

	public String getModuleID() {
		return moduleID;
	}

	public void setModuleID(String moduleID) {
		this.moduleID = moduleID;
	}
	
	public String getFrameStyle4WindowState (String windowState) {
		// An unknown window state yields "" rather than null. Use isWindowStateSet to tell it
		// apart from a frame that was set to "".
		String frame = "";

		if (frameStyle4WindowState.containsKey (windowState)) {
			frame = (String) frameStyle4WindowState.get (windowState);
		}
		return frame;
	}

	public void setFrameStyle4WindowState (String windowstate, String frameCode) {
		// Setting the same window state again replaces its frame code.
		frameStyle4WindowState.put (windowstate, frameCode);
	}

	public String getActionStyle() {
		return actionStyle;
	}
	
	public void setActionStyle(String actionStyle) {
		this.actionStyle = actionStyle;
	}

	public boolean isWindowStateSet (String windowstate) {
		return frameStyle4WindowState.containsKey (windowstate);
	}

	public Iterator getWindowStates () {
		// Iteration order follows the HashMap and is unspecified.
		return frameStyle4WindowState.keySet().iterator();
	}

}
