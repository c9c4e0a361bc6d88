package com.elbedor.portalnode.templateparser;

/**
 * This call represents a listener to be inserted into the mastertemplate
 * inside a <pnodelistener> HTML Tag and parsed by the MasterTemplateParser
 */


public class PNodeListener {
	
	/**
	 * All three fields start as "", so the getters return null only after a setter was given null.
	 */
	private String listenToPortalObjectPath = "";// the PortalObject to listen to
	private String event = "";// the event of the PortalObject in question to listen to
	private String listenerContent = "";// what to display whenever something happens
	
	public PNodeListener() {
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getListenerContent() {
		return listenerContent;
	}

	public void setListenerContent(String listenerContent) {
		this.listenerContent = listenerContent;
	}

	public String getListenToPortalObjectPath() {
		return listenToPortalObjectPath;
	}

	public void setListenToPortalObjectPath(String listenToPortalObjectPath) {
		this.listenToPortalObjectPath = listenToPortalObjectPath;
	}
}
