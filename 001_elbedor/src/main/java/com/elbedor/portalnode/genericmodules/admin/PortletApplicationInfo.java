package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.resolving.ResolvableBean;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.jaxb.PortletType;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Info Bean class for portlet applications
 * 
 */
public class PortletApplicationInfo extends ResolvableBean {
	/**
	 * portlet application
	 */
	private PortletApplication portletApplication;

	/**
	 * Create a new info bean for the given portlet application
	 * 
	 * @param portletApplication
	 *            portlet application
	 */
	public PortletApplicationInfo(PortletApplication portletApplication) {
		// Every getter delegates to this application, so it must not be null.
		this.portletApplication = portletApplication;
	}

	/**
	 * Get the short name the portlet application
	 * 
	 * @return short name
	 */
	public String getShortName() {
		return this.portletApplication.getShortName();
	}

	/**
	 * Get the display name of the portlet application
	 * 
	 * @return display name
	 */
	public String getDisplayName() {
		return this.portletApplication.getDisplayName();
	}

	/**
	 * Get the context path of the portlet application
	 * 
	 * @return context path
	 */
	public String getContextPath() {
		return this.portletApplication.getContextPath();
	}

	/**
	 * The portlet application is running
	 * 
	 * @return true if the portlet application is running, false if not
	 */
	public boolean isRunning() {
		return this.portletApplication.isRunning();
	}

	/**
	 * The portlet application is running
	 * 
	 * @return true if the portlet application is running, false if not
	 */
	public Boolean getRunning() {
		// Boxed form of isRunning, exposed under a get-prefixed accessor name.
		return isRunning();
	}

	/**
	 * Get the portlets
	 * 
	 * @return collection of portlets
	 */
	public Collection getPortlets() {
		// A new list is built on every call. Each PortletInfo keeps a reference back to this bean,
		// so its full name can be prefixed with this application's short name.
		Collection portletInfoList = new Vector();
		Collection portletList = this.portletApplication.getPortlets();

		for (Iterator i = portletList.iterator(); i.hasNext();) {
			PortletType portletType = (PortletType) i.next();

			portletInfoList.add(new PortletInfo(portletType, this));
		}

		return portletInfoList;
	}

	/**
	 * To string method
	 * 
	 * @return context path of portlet application
	 */
	public String toString() {
		return getContextPath();
	}
}
