/*
 * Reports a fixed portal description to portlets. The constructor fills two lists, and each getter
 * wraps a fresh enumeration around them. No portal properties are offered.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.lib.util.IteratorEnumeration;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;

/**
 * Portal context with a fixed set of five portlet modes, two of them Elbedor-specific, and the
 * three standard window states.
 */
@SuppressWarnings("unchecked")
public class ElbedorPortalContext implements PortalContext {

	/**
	 * The list is public and mutable. Each enumeration iterates this live list, so anything
	 * another class adds shows up in later calls.
	 */
	public List supportedPortletModes = new Vector();

	public List supportedWindowStates;

	public ElbedorPortalContext() {
		supportedPortletModes.add(PortletMode.EDIT);
		supportedPortletModes.add(PortletMode.HELP);
		supportedPortletModes.add(PortletMode.VIEW);
		supportedPortletModes.add(ElbedorPortletMode.EDITPNODE);
		supportedPortletModes.add(ElbedorPortletMode.FULL);

		supportedWindowStates = new Vector();
		supportedWindowStates.add(WindowState.MAXIMIZED);
		supportedWindowStates.add(WindowState.MINIMIZED);
		supportedWindowStates.add(WindowState.NORMAL);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortalContext#getProperty(java.lang.String)
	 */
	public String getProperty(String name) {
		// Returns null for every name rather than a value.
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortalContext#getPropertyNames()
	 */
	public Enumeration getPropertyNames() {
		// Returns null, not an empty enumeration, so callers must check for null before iterating.
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortalContext#getSupportedPortletModes()
	 */
	public Enumeration getSupportedPortletModes() {
		// A new enumeration is made on each call, so every caller starts from the first mode. The
		// order is insertion order: EDIT, HELP, VIEW, EDITPNODE, FULL.
		return new IteratorEnumeration(supportedPortletModes.iterator());
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortalContext#getSupportedWindowStates()
	 */
	public Enumeration getSupportedWindowStates() {
		return new IteratorEnumeration(supportedWindowStates.iterator());
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortalContext#getPortalInfo()
	 */
	public String getPortalInfo() {
		// The same constant string is returned whatever the deployment.
		return "Elbedor Portal.Node, Version 4, BUILD 10113 (natori)";
	}

}
