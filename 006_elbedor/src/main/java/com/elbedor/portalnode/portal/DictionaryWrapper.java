package com.elbedor.portalnode.portal;

import com.elbedor.portalnode.portlet.PortletApplicationContext;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Wrapper for the language dictionary for portals. It adds handling of the
 * portlet Resource-Bundles and merges entries of Resource-Bundles, the default
 * properties and the language-dictionary
 */
public class DictionaryWrapper extends Properties {
	
	protected Locale locale;
	
	/**
	 * Create instance of the wrapper
	 * @param locale locale
	 */
	public DictionaryWrapper(Locale locale) {
		this.locale = locale;
	}
	
	/**
	 * Create instance of the wrapper
	 * @param locale locale
	 * @param defaultProperties default properties
	 */
	public DictionaryWrapper(Locale locale, Properties defaultProperties) {
		super(defaultProperties);
		this.locale = locale;
	}

	/**
	 * Lookup order is: the current portlet's resource bundle for this locale, then the portal
	 * dictionary for the locale's language, then this object's own entries and defaults. With no
	 * current context, only the last step runs.
	 */
	public String getProperty(String key) {
		String value = null;
		PortletApplicationContext context = PortletApplicationContext.getCurrent();

		if (context != null) {
			// try to retrieve the value from the portlets resourcebundle
			ResourceBundle resourceBundle = context.getCurrentPortletsResourceBundle(locale);

			if (resourceBundle != null) {
				try {
					// A missing key throws here; catching it leaves value null so the lookup falls
					// through to the dictionary.
					value = resourceBundle.getString(key);
				} catch (MissingResourceException e) {}
			}
			// if not found, try the language dictionary
			if (value == null) {
				value = context.getDictionary(locale.getLanguage()).getProperty(key);
			}
		}

		// A null from every source ends in the inherited lookup, which also consults the default
		// properties passed to the constructor.
		return value != null ? value : super.getProperty(key);
	}

	public String getProperty(String key, String defaultValue) {
		String result = getProperty(key);

		if (result != null) {
			return result;
		} else {
			return defaultValue;
		}
	}

	/**
	 * Retrieve an enumeration over all keys
	 * @see Properties#propertyNames()
	 */
	public Enumeration propertyNames() {
		PortletApplicationContext context = PortletApplicationContext.getCurrent();

		if (context != null) {
			// Keys from the resource bundle are not listed. A key held by both the dictionary and
			// this object is returned twice.
			return new MergedEnumeration(
					new Enumeration[] {
							context.getDictionary(
									locale.getLanguage()).propertyNames(),
							super.propertyNames()});
		} else {
			return super.propertyNames();
		}
	}

	/**
	 * Enumeration that merges other Enumerations
	 */
	protected class MergedEnumeration implements Enumeration {

		protected Enumeration[] enumerations;
		protected int enumIndex = 0;

		/**
		 * Create instance of the enumeration
		 * @param enumerations array of enumerations that shall be merged
		 */
		public MergedEnumeration(Enumeration[] enumerations) {
			this.enumerations = enumerations;
		}

		public boolean hasMoreElements() {
			// look for the first non-empty enumeration
			findNextEnumerationWithElements();

			return enumIndex < enumerations.length;
		}

		public Object nextElement() {
			// look for the first non-empty enumeration
			findNextEnumerationWithElements();

			if (enumIndex >= enumerations.length) {
				return null;
			} else {
				return enumerations[enumIndex].nextElement();
			}
		}

		/**
		 * Find the next nonempty Enumeration 
		 */
		protected void findNextEnumerationWithElements() {
			// enumIndex only moves forward, so an enumeration once found empty is never asked
			// again.
			while (enumIndex < enumerations.length && !enumerations[enumIndex].hasMoreElements()) {
				++ enumIndex;
			}
		}
	}
}
