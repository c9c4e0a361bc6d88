package com.elbedor.portalnode.portal;

import com.elbedor.portalnode.portlet.PortletApplicationContext;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Wrapper for merging the application's dictionary and the portlet's resource bundle
 *
 */
public class DictionaryWrapper extends Properties {

	/**
	 * The current locale
	 */
	protected Locale locale;

	/**
	 * instantiate new dictionary wrapper
	 * @param locale current locale
	 */
	public DictionaryWrapper(Locale locale) {
		this.locale = locale;
	}

	/**
	 * instantiate new dictionary wrapper
	 * @param locale current locale
	 * @param defaults defaults properties
	 */
	public DictionaryWrapper(Locale locale, Properties defaults) {
		super(defaults);
		this.locale = locale;
	}

	/**
	 * Get the value for the key. The value is looked up from the portlet resource bundle. If the key
	 * is not found in the portlet resource bundle, the application properties are looked up.
	 * @param key key to look up
	 * @return the value for the key. If neither the current portlet's resource bundle, nor the application properties contain the
	 * key, the value of the defaults properties is returned (will be null if defaults properties are not set)
	 */
	public String getProperty(String key) {
		String value = null;

		// key can come from resource bundle
		PortletApplicationContext context = PortletApplicationContext.getCurrent();

		if (context != null) {
			ResourceBundle resourceBundle = context.getCurrentPortletsResourceBundle(locale);

			if (resourceBundle != null) {
				try {
					value = resourceBundle.getString(key);
				} catch (MissingResourceException e) {
				}
			}
			if (value == null) {
				value = context.getDictionary(locale.getLanguage()).getProperty(key);
			}
		}
		return value != null ? value : super.getProperty(key);
	}

	/**
	 * @see java.util.Properties#getProperty(java.lang.String, java.lang.String)
	 */
	public String getProperty(String key, String defaultValue) {
		String value = getProperty(key);

		return value != null ? value : defaultValue;
	}

	/**
	 * @see java.util.Properties#propertyNames()
	 */
	public Enumeration propertyNames() {
		PortletApplicationContext context = PortletApplicationContext.getCurrent();

		if (context != null) {
			return new MergedEnumeration(new Enumeration[] { context.getDictionary(locale.getLanguage()).propertyNames(), super.propertyNames() });
		} else {
			return super.propertyNames();
		}
	}

	/**
	 * Implementation of an enumeration that is built by merging several enumerations
	 *
	 */
	protected class MergedEnumeration implements Enumeration {
		/**
		 * The enumerations that are merged
		 */
		protected Enumeration[] enumerations;

		/**
		 * The actual enumeration index
		 */
		protected int enumIndex = 0;

		/**
		 * instantiate new merged enumeration
		 * @param enumerations the enumerations to be merged
		 */
		public MergedEnumeration(Enumeration[] enumerations) {
			this.enumerations = enumerations;
		}

		/**
		 * Implementation of hasMoreElements() for the merged enumeration
		 * @return true if there are more elements, false if not
		 */
		public boolean hasMoreElements() {
			// find the enumeration with elements and return true, if such an enumeration is found
			findNextEnumerationWithElements();
			return enumIndex<enumerations.length;
		}

		/**
		 * Implementation of nextElement() for the merged enumeration
		 * @return the next element (null if there are no more elements)
		 */
		public Object nextElement() {
			// find the enumeration with the next element
			findNextEnumerationWithElements();

			// return null if we have reached the end of all enumerations
			if (enumIndex >= enumerations.length) {
				return null;
			}

			// return the element of the enumeration
			return enumerations[enumIndex].nextElement();
		}

		/**
		 * Find the next enumeration with elements, starting from the current one.
		 * The first enumeration with at least one element will become the current enumeration
		 */
		protected void findNextEnumerationWithElements() {
			while (enumIndex<enumerations.length && !enumerations[enumIndex].hasMoreElements()) {
				enumIndex++;
			}
		}
	}
}
