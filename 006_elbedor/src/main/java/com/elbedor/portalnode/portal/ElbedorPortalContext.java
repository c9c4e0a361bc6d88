package com.elbedor.portalnode.portal;

import com.elbedor.api.portalnode.portlet.ElbedorPortletMode;
import com.elbedor.lib.util.IteratorEnumeration;
import com.elbedor.lib.version.VersionProvider;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.portlet.PortalContext;
import javax.portlet.PortletMode;
import javax.portlet.WindowState;

/**
 * Class is used to provide the portal's container with information
 * about the runtime environment in which it is running under, including
 * the window states and portlet modes that are supported.
 */
public class ElbedorPortalContext implements PortalContext {

	/**
	 * Both lists are public and mutable. The enumerations read the live lists, so entries added
	 * after construction are reported, in insertion order.
	 */
	public List supportedPortletModes = new Vector();
	public List supportedWindowStates;

	public ElbedorPortalContext() {
		// add supported portlet modes to List
		supportedPortletModes.add(PortletMode.EDIT);
		supportedPortletModes.add(PortletMode.HELP);
		supportedPortletModes.add(PortletMode.VIEW);
		// Two Elbedor-specific modes are offered beyond EDIT, HELP and VIEW.
		supportedPortletModes.add(ElbedorPortletMode.EDITPNODE);
		supportedPortletModes.add(ElbedorPortletMode.FULL);

		// add supported size states to List
		supportedWindowStates = new Vector();
		supportedWindowStates.add(WindowState.MAXIMIZED);
		supportedWindowStates.add(WindowState.MINIMIZED);
		supportedWindowStates.add(WindowState.NORMAL);
	}

	/**
	 * Returns a static String property of the portal container.
	 * @param key - A String specifying the property key to
	 *        locate and return.
	 * @return - The value of the requested service.
	 */
	public String getProperty(String key) {
		// so far irrelevant for the Portal-Framework
		return null;
	}

	/**
	 * Returns an Enumeration of property keys supported by the portlet container.
	 * @return - An Enumeration of all property keys supported by this portlet
	 *           container. If the portlet container does not support any properties,
	 *           an empty Enumeration must be returned, which is indicated by
	 *           performing a hasNextElement() operation on the returned Enumeration.
	 */
	public Enumeration getPropertyNames() {
		// so far irrelevant for the Portal-Framework
		return new Vector().elements();
	}

	/**
	 * Return an enumeration of supported portlet modes in which
	 * the portlet container is generally capable of supporting,
	 * including support for non-standard modes.
	 * @return - Enumeration of supported PortletMode objects.
	 */
	public Enumeration getSupportedPortletModes() {
		// Each call creates a new enumeration over the current list contents.
		return new IteratorEnumeration(supportedPortletModes.iterator());
	}

	/**
	 * Returns an Enumeration of supported WindowState's in which the
	 * Portlet Container is generally capable of supporting, including support for non-standard sizes.
	 * @return - Enumeration of supported WindowState objects.
	 */
	public Enumeration getSupportedWindowStates() {
		return new IteratorEnumeration(supportedWindowStates.iterator());
	}

	/**
	 * Returns a String identifying the portal that initialized the request to the portlet container,
	 * containing the portal name and version number. The returned String must follow the convention:
	 * "PortalProductName/Version" whereby PortalProductName is the name of the portal product name and
	 * "Version" is the version that a portlet is able to uniquely query against.
	 * @return - String containing the portal name and version number.
	 */
	public String getPortalInfo() {
		// The info string comes from VersionProvider at each call rather than from a constant.
		return VersionProvider.getVersion().getInfo();
	}
}
