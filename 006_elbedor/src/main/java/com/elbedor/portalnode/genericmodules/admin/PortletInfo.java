package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.resolving.ResolvableBean;
import com.elbedor.portalnode.portlet.jaxb.PortletInfoType;
import com.elbedor.portalnode.portlet.jaxb.PortletType;

/**
 * Bean object representing information about a portlet.
 */
public class PortletInfo extends ResolvableBean{

	/**
	 * the portlet type
	 */
	private PortletType portletType;

	/**
	 * the portletapplication
	 */
	private PortletApplicationInfo portletApplication;

	/**
	 * Creates a new PortletInfo
	 * @param portletType the portlet type
	 * @param portletApplication the portlet application
	 */
	public PortletInfo(PortletType portletType, PortletApplicationInfo portletApplication) {
		this.portletType = portletType;
		this.portletApplication = portletApplication;
	}

	/**
	 * Get the name of the portlet
	 * @return name
	 */
	public String getPortletName() {
		// Unlike the info fields below, the name is read without an isSet check.
		return portletType.getPortletName().getValue();
	}
	
	/**
	 * Get the portletclass
	 * @return class
	 */
	public String getPortletClass() {
		return portletType.getPortletClass();
	}
	
	/**
	 * Get the portlet application
	 * @return portlet application
	 */
	public PortletApplicationInfo getPortletApplication() {
		return portletApplication;
	}
    
	/**
	 * Get the string representation (the name)
	 * @return portletname
	 */
	public String toString() {
		// The name doubles as the string form, so any string rendering shows just the portlet
		// name.
		return getPortletName();
	}
	
	/**
	 * Get the title of the portlet. Hint: Not every portlet.xml
	 * contains the data, so this can be null
	 * @return title or null
	 */
	public String getTitle() {
		// Both the portlet-info element and its title are optional. Each is checked with isSet
		// before it is read, so a missing one returns null instead of failing.
		if (portletType.isSetPortletInfo()) {
			PortletInfoType portletInfo = portletType.getPortletInfo();
			if (portletInfo.isSetTitle()) {
				return portletInfo.getTitle().getValue();
			}
		}

		return null;
	}
    
	/**
	 * Get the keywords of the portlet. Hint: Not every portlet.xml
	 * contains the data, so this can be null
	 * @return keywords or null
	 */
	public String getKeywords() {
		if (portletType.isSetPortletInfo()) {
			PortletInfoType portletInfo = portletType.getPortletInfo();
			if (portletInfo.isSetKeywords()) {
				return portletInfo.getKeywords().getValue();
			}
		}

		return null;
	}
    
	/**
	 * Get the short title of the portlet. Hint: Not every portlet.xml
	 * contains the data, so this can be null
	 * @return short title or null
	 */
	public String getShorttitle() {
		if (portletType.isSetPortletInfo()) {
			PortletInfoType portletInfo = portletType.getPortletInfo();
			if (portletInfo.isSetShortTitle()) {
				return portletInfo.getShortTitle().getValue();
			}
		}

		return null;
	}

	/**
	 * Return "portletapplication-shortname/portletname"
	 * @return name
	 */
	public String getFullName() {
		// Example: application short name "news" and portlet "reader" give "news/reader". A null
		// application passed to the constructor makes this throw NullPointerException.
		return getPortletApplication().getShortName() + "/" + getPortletName();
	}
}
