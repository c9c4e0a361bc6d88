/*
 * Declares the properties of one portlet entry, from its name, class and info block to its
 * supported modes, locales, events, render parameters, caching and preferences. Each property has
 * its own group of accessor methods named after it. Single-valued properties have get, set, isSet
 * and unset. Repeated ones, such as display names, init parameters and supported events, return a
 * raw List and have no setter. Nested parts use other interfaces of this package, such as
 * PortletInfoType, PortletPreferencesType and CacheScopeType.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.List;

public interface PortletType {

	/**
	 * The List is raw, so this signature does not fix the element type; the same holds for every
	 * List getter below.
	 */
	public abstract List getDisplayName();

	public abstract boolean isSetDisplayName();

	public abstract void unsetDisplayName();

	public abstract List getSecurityRoleRef();

	public abstract boolean isSetSecurityRoleRef();

	public abstract void unsetSecurityRoleRef();

	public abstract List getInitParam();

	public abstract boolean isSetInitParam();

	public abstract void unsetInitParam();

	/**
	 * A single nested object with the same four-method pattern as the String properties, so it can
	 * be replaced as a whole or cleared with unset.
	 */
	public abstract PortletInfoType getPortletInfo();

	public abstract void setPortletInfo(PortletInfoType portletinfotype);

	public abstract boolean isSetPortletInfo();

	public abstract void unsetPortletInfo();

	public abstract String getPortletClass();

	public abstract void setPortletClass(String s);

	public abstract boolean isSetPortletClass();

	public abstract void unsetPortletClass();

	public abstract List getSupports();

	public abstract boolean isSetSupports();

	public abstract void unsetSupports();

	public abstract List getContainerRuntimeOption();

	public abstract boolean isSetContainerRuntimeOption();

	public abstract void unsetContainerRuntimeOption();

	public abstract List getDescription();

	public abstract boolean isSetDescription();

	public abstract void unsetDescription();

	public abstract ExpirationCacheType getExpirationCache();

	public abstract void setExpirationCache(ExpirationCacheType expirationcachetype);

	public abstract boolean isSetExpirationCache();

	public abstract void unsetExpirationCache();

	public abstract List getSupportedProcessingEvent();

	public abstract boolean isSetSupportedProcessingEvent();

	public abstract void unsetSupportedProcessingEvent();

	public abstract List getSupportedPublicRenderParameter();

	public abstract boolean isSetSupportedPublicRenderParameter();

	public abstract void unsetSupportedPublicRenderParameter();

	public abstract PortletNameType getPortletName();

	public abstract void setPortletName(PortletNameType portletnametype);

	public abstract boolean isSetPortletName();

	public abstract void unsetPortletName();

	public abstract List getSupportedLocale();

	public abstract boolean isSetSupportedLocale();

	public abstract void unsetSupportedLocale();

	public abstract PortletPreferencesType getPortletPreferences();

	public abstract void setPortletPreferences(PortletPreferencesType portletpreferencestype);

	public abstract boolean isSetPortletPreferences();

	public abstract void unsetPortletPreferences();

	public abstract ResourceBundleType getResourceBundle();

	public abstract void setResourceBundle(ResourceBundleType resourcebundletype);

	public abstract boolean isSetResourceBundle();

	public abstract void unsetResourceBundle();

	/**
	 * The id is a plain String, unlike the portlet name, which is wrapped in PortletNameType.
	 */
	public abstract String getId();

	public abstract void setId(String s);

	public abstract boolean isSetId();

	public abstract void unsetId();

	public abstract CacheScopeType getCacheScope();

	public abstract void setCacheScope(CacheScopeType cachescopetype);

	public abstract boolean isSetCacheScope();

	public abstract void unsetCacheScope();

	public abstract List getSupportedPublishingEvent();

	public abstract boolean isSetSupportedPublishingEvent();

	public abstract void unsetSupportedPublishingEvent();
}
