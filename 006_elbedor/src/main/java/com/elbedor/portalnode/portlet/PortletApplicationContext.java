package com.elbedor.portalnode.portlet;

import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.portlet.PortletConfig;

/**
 * Container for a context, which is related to a thread.
 * This class keeps a reference to the portlet application,
 * as well as the current {@link PortletConfig}.
 */
public class PortletApplicationContext {
	/**
	 * Thread local variable for the current application context
	 */
	private static ThreadLocal currentApplicationContext = new ThreadLocal();

	/**
	 * Registered portlet application
	 */
	protected PortletApplication portletApplication;

	/**
	 * Current portlet config
	 */
	protected ThreadLocal currentPortletConfig = new ThreadLocal();

	/**
	 * Create an instance for the given portlet application
	 * @param portletApplication any portlet application
	 */
	public PortletApplicationContext(PortletApplication portletApplication) {
		this.portletApplication = portletApplication;
	}

	/**
	 * Set the current portlet application context
	 * @param context new portlet application context
	 * @return old application context
	 */
	public static PortletApplicationContext setCurrent(PortletApplicationContext context) {
		// Returns the previous context so callers can restore it afterwards. The context is kept
		// per thread, so other threads are unaffected. Passing null makes getCurrent return null
		// on this thread.
		PortletApplicationContext old = getCurrent();

		currentApplicationContext.set(context);
		return old;
	}

	/**
	 * Get the current portlet application context
	 * @return current portlet application context
	 */
	public static PortletApplicationContext getCurrent() {
		return (PortletApplicationContext) currentApplicationContext.get();
	}

	/**
	 * Set the current portlet config
	 * @param portletConfig current portlet config
	 */
	public void setCurrentPortletConfig(PortletConfig portletConfig) {
		// This is kept per instance and per thread. One context shared by several threads holds a
		// separate portlet config for each thread.
		this.currentPortletConfig.set(portletConfig);
	}

	/**
	 * Get the current portlet config
	 * @return current portlet config
	 */
	public PortletConfig getCurrentPortletConfig() {
		return (PortletConfig) currentPortletConfig.get();
	}

	/**
	 * Get the resource bundle of the current portlet.
	 * @param locale locale of the resource bundle
	 * @return resource bundle or null when no current portlet config is set
	 */
	public ResourceBundle getCurrentPortletsResourceBundle(Locale locale) {
		// Null when no config has been set for this context on the calling thread.
		PortletConfig portletConfig = getCurrentPortletConfig();
		ResourceBundle resourceBundle = null;

		if (portletConfig != null) {
			resourceBundle = portletConfig.getResourceBundle(locale);
		}
		return resourceBundle;
	}

	/**
	 * Get ui languages and translations of the portlet application. 
	 * @param languageId language code
	 * @return properties object
	 */
	public Properties getDictionary(String languageId) {
		// portletApplication is dereferenced here, so the constructor must not have been given
		// null.
		return portletApplication.getDictionary(languageId);
	}
}
