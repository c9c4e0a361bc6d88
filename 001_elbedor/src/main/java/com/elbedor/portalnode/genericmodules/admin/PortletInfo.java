package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.resolving.ResolvableBean;
import com.elbedor.portalnode.portlet.jaxb.PortletInfoType;
import com.elbedor.portalnode.portlet.jaxb.PortletType;

/**
 * Info bean for one portlet definition, bound to the PortletApplicationInfo it belongs to.
 */
public class PortletInfo extends ResolvableBean {
	/**
	 * portlet definition
	 */
	private PortletType portletType;

	/**
	 * portlet application
	 */
	private PortletApplicationInfo portletApplication;

	/**
	 * Create a new info bean for the portlet with the given definition in the given portlet application
	 * 
	 * @param portletType
	 *            portlet definition
	 * @param portletApplication
	 *            portlet application
	 */
	public PortletInfo(PortletType portletType, PortletApplicationInfo portletApplication) {
		this.portletType = portletType;
		this.portletApplication = portletApplication;
	}

	/**
	 * Get	the name of the portlet
	 * @return name of the portlet
	 */
	public String getPortletName() {
		// Unlike the optional fields below, the name is read without an isSet check, so the
		// definition must contain it.
		return this.portletType.getPortletName().getValue();
	}

	/**
	 * Get the classname of the portlet
	 * @return classname of portlet
	 */
	public String getPortletClass() {
		return this.portletType.getPortletClass();
	}

	/**
	 * Get the parent portlet application
	 * @return parent portlet application
	 */
	public PortletApplicationInfo getPortletApplication() {
		return this.portletApplication;
	}

	/**
	 * To string method
	 * @return the portlet name
	 */
	public String toString() {
		return getPortletName();
	}

	/**
	 * Get the title of the portlet, or null
	 * @return title of the portlet or null
	 */
	public String getTitle() {
		// Both the portlet-info element and its title are optional; null is returned when either
		// is missing. Keywords and short title follow the same rule.
		if (this.portletType.isSetPortletInfo()) {
			PortletInfoType portletInfo = this.portletType.getPortletInfo();

			if (portletInfo.isSetTitle()) {
				return portletInfo.getTitle().getValue();
			}
		}
		return null;
	}

	/**
	 * Get the keywords of the portlet, or null
	 * @return keywords of the portlet or null
	 */
	public String getKeywords() {
		if (this.portletType.isSetPortletInfo()) {
			PortletInfoType portletInfo = this.portletType.getPortletInfo();

			if (portletInfo.isSetKeywords()) {
				return portletInfo.getKeywords().getValue();
			}
		}
		return null;
	}

	/**
	 * Get the short title, or null
	 * @return the short title or null
	 */
	public String getShorttitle() {
		if (this.portletType.isSetPortletInfo()) {
			PortletInfoType portletInfo = this.portletType.getPortletInfo();

			if (portletInfo.isSetShortTitle()) {
				return portletInfo.getShortTitle().getValue();
			}
		}
		return null;
	}

	/**
	 * Get the full name of the portlet (portletapplication/portletname)
	 * @return full name of the portlet
	 */
	public String getFullName() {
		// Example: application short name "admin" and portlet name "objects" give "admin/objects".
		return new StringBuffer().append(getPortletApplication().getShortName()).append("/").append(getPortletName()).toString();
	}
}
