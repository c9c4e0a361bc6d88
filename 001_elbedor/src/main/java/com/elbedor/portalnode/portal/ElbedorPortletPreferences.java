package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.IteratorEnumeration;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.jaxb.PreferenceType;
import com.elbedor.portalnode.portlet.jaxb.ValueType;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PreferencesValidator;
import javax.portlet.ReadOnlyException;
import javax.portlet.ValidatorException;
import javax.servlet.http.HttpSession;

/**
 * Implements the JSR-168 PortletPreferences.
 */
public class ElbedorPortletPreferences implements PortletPreferences {

	/**
	 * The <code>HttpSession</code> of the current request.
	 */
	protected HttpSession session;

	/**
	 * The prefix to distinguish this portlet from other preferences
	 * in the same httpsession.
	 */
	protected String preferencePrefix;

	/**
	 * The portlet configuration.
	 */
	protected PortletConfiguration config;

	/**
	 * The map that contains the preferences.
	 */
	protected Map preferences;

	/**
	 * Specifies whether the preferences are read-only or not.
	 */
	protected boolean readOnly;

	/**
	 * The class of the PreferencesValidator that validates the preferences
	 * on store().
	 */
	protected Class validatorClass;

	protected PreferencesValidator validator;
	
	protected ClassLoader portletAppClassLoader;

	/**
	 * Create instance of portlet preferences.
	 * @param session http session
	 * @param moduleId module id
	 * @param config portlet configuration
	 * @param portletAppClassLoader portlet application classloader
	 * @param readOnly true for read-only, false for read/write
	 */
	public ElbedorPortletPreferences(HttpSession session, String moduleId,
			PortletConfiguration config, ClassLoader portletAppClassLoader,
			boolean readOnly) {
		super();
		this.session = session;
		// The session attribute name is scoped per module, so a moduleId of "news" gives
		// "javax.portlet.news.preferences".
		this.preferencePrefix = new StringBuffer("javax.portlet.").append(moduleId).append(".preferences").toString();
		this.config = config;
		this.portletAppClassLoader = portletAppClassLoader;

		this.readOnly = readOnly;

		// A map already in the session is copied, so changes reach the session only on store().
		// Configured defaults are applied only when no map exists yet.
		Object storedPreferences = session.getAttribute(preferencePrefix);

		if (storedPreferences instanceof Map) {
			// get the saved preferences from the session
			preferences = new HashMap((Map) storedPreferences);
		} else {
			// create a new map for the preferences
			preferences = new HashMap();

			// if there are preconfigured portlet preferences set them
			// initially
			if (config != null && config.isSetPortletPreferences()) {
				List preconfiguredPrefs = config.getPortletPreferences()
						.getPreference();

				// iterate over the preconfigured preferences and add them
				for (Iterator iter = preconfiguredPrefs.iterator(); iter
						.hasNext();) {
					PreferenceType element = (PreferenceType) iter.next();

					// Defaults are applied in configuration order. A later entry with the same
					// name overwrites an earlier one.
					resetToDefault(element);
				}
			}

			// save the map in the http session
			session.setAttribute(preferencePrefix, new HashMap(preferences));
		}

		// init the validator that will validate the user provided values
		initValidatorClass();
	}

	/**
	 * Initialize the validator.
	 */
	private void initValidatorClass() {
		// Without a configured validator, validatorClass stays null and store() skips validation.
		if (config != null && config.isSetPortletPreferences() && config.getPortletPreferences().isSetPreferencesValidator()) {
			// get name of the validator class
			String className = config.getPortletPreferences().getPreferencesValidator();

			// try to load the class
			try {
				// Passing true runs the class's static initializers now, so failures there surface
				// at construction rather than on store().
				Class tempClass = Class.forName(className, true, portletAppClassLoader);
				
				// PreferencesValidator is resolved once through this class's own loader and cached
				// in the static field. The validator class is loaded through
				// portletAppClassLoader, so both loaders must resolve the same
				// PreferencesValidator or the check rejects the class.
				if ((preferencesValidatorClass == null ? preferencesValidatorClass = class$("javax.portlet.PreferencesValidator") : preferencesValidatorClass).isAssignableFrom(tempClass)) {
					// the validator class is OK
					validatorClass = tempClass;
				} else {
					// class cannot be used as validator class
					NodeLogger.getNodeLogger(getClass()).error("The configured preferences validator {" + className + "} does not implement PreferencesValidator");
				}
			} catch (ClassNotFoundException e) {
				// class was not found
				NodeLogger.getNodeLogger(getClass()).error("The configured preferences validator {" + className + "} does not exist", e);
			}
		}
	}

	/**
	 * Resets the preference to it's default value. 
	 * @param preference preference
	 */
	private void resetToDefault(PreferenceType preference) {
		// Configured values keep their listed order. A preference configured without values is
		// removed instead of being set to an empty array.
		if (preference.isSetValue()) {
			List values = preference.getValue();
			String[] valuesArray = new String[values.size()];
			int i = 0;

			for (Iterator valueIterator = values.iterator(); valueIterator
					.hasNext();) {
				ValueType valueElement = (ValueType) valueIterator.next();

				valuesArray[i++] = valueElement.getValue();
			}

			preferences.put(preference.getName().getValue(), valuesArray);
		} else {
			preferences.remove(preference.getName().getValue());
		}
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletPreferences#isReadOnly(java.lang.String)
	 */
	public boolean isReadOnly(String key) {
		assertKeyNotNull(key);

		// Only keys that are preconfigured with an explicit readOnly setting can be read-only.
		// Every other key is writable.
		if (config != null 
				&& config.isSetPortletPreferences() 
				&& config.getPreferencesMap().containsKey(key)) {
			PreferenceType preferenceType = (PreferenceType) config.getPreferencesMap().get(key);

			if (preferenceType.isSetReadOnly()) {
				return ObjectTransformer.getBoolean(preferenceType.getReadOnly(), false);
			} else {
				return false;
			}
		} else {
			// this key was not preconfigured
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#getValue(java.lang.String,
	 *      java.lang.String)
	 */
	public String getValue(String key, String def) {
		assertKeyNotNull(key);

		// Values are a String when stored by setValue, or a String[] when stored by setValues or
		// taken from defaults. A null or empty array falls back to def.
		Object value = preferences.get(key);

		if (value instanceof String) {
			return (String) value;
		} else if (value instanceof String[]) {
			String[] valueArray = (String[]) value;

			return (valueArray.length >= 1 ? valueArray[0] : def);
		} else {
			return def;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#getValues(java.lang.String,
	 *      java.lang.String[])
	 */
	public String[] getValues(String key, String[] def) {
		assertKeyNotNull(key);

		Object value = preferences.get(key);

		if (value instanceof String) {
			return new String[] { (String) value };
		} else if (value instanceof String[]) {
			return (String[]) value;
		} else {
			return def;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#setValue(java.lang.String,
	 *      java.lang.String)
	 */
	public void setValue(String key, String value) throws ReadOnlyException {
		assertKeyNotNull(key);
		assertNotReadOnly(key);

		// Writes go into this instance's copy of the map and reach the session only when store()
		// succeeds.
		preferences.put(key, value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#setValues(java.lang.String,
	 *      java.lang.String[])
	 */
	public void setValues(String key, String[] values)
			throws ReadOnlyException {
		assertKeyNotNull(key);
		assertNotReadOnly(key);

		preferences.put(key, values);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#getNames()
	 */
	public Enumeration getNames() {
		// Enumerates the live key set, so the map must not change while the enumeration is in use.
		return new IteratorEnumeration(preferences.keySet().iterator());
	}

	/**
	 * Get an unmodifiable view of the preferences map.
	 * 
	 * @return map map containing the preferences
	 */
	public Map getMap() {
		return Collections.unmodifiableMap(preferences);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#reset(java.lang.String)
	 */
	public void reset(String key) throws ReadOnlyException {
		assertKeyNotNull(key);
		assertNotReadOnly(key);

		// reset the key to its preconfiguration or remove it from the
		// preferences
		if (config != null && config.getPreferencesMap().containsKey(key)) {
			PreferenceType preferenceType = (PreferenceType) config
					.getPreferencesMap().get(key);

			resetToDefault(preferenceType);
		} else {
			preferences.remove(key);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.portlet.PortletPreferences#store()
	 */
	public void store() throws IOException, ValidatorException {
		// A read-only request fails with IllegalStateException, not ReadOnlyException.
		if (readOnly) {
			throw new IllegalStateException(
					"cannot store preferences in this request");
		}

		if (validatorClass != null) {
			try {
				// The validator is created on the first store() and reused for later calls on this
				// instance.
				if (validator == null) {
					// instanciate the validator class
					validator = (PreferencesValidator) validatorClass
							.newInstance();
				}

				// validate the preferences
				validator.validate(this);
			} catch (ValidatorException e) {
				// pass on the validator exception
				throw e;
			} catch (Exception e) {
				// Any failure other than ValidatorException, including instantiation errors, is
				// logged and the preferences are not stored.
				NodeLogger.getNodeLogger(getClass()).error("An error occurred whil validating the preferences", e);
				throw new ValidatorException("An error occurred whil validating the preferences", e, Collections.EMPTY_LIST);
			}
		}

		// save the preferences to the session
		session.setAttribute(preferencePrefix, new HashMap(preferences));
	}

	/**
	 * Check that the key is not null.
	 * 
	 * @param key
	 *            key
	 */
	protected static final void assertKeyNotNull(String key) {
		if (key == null) {
			throw new IllegalArgumentException(
					"key of the portlet preference must not be null");
		}
	}

	/**
	 * Check that the preferences are read/write for the current request and the
	 * given key.
	 * 
	 * @param key
	 *            key
	 * @throws ReadOnlyException
	 *             if request is read-only or key is configured read-only
	 */
	protected final void assertNotReadOnly(String key)
			throws ReadOnlyException {
		// The request-wide flag is checked first, so in a read-only request every key is rejected,
		// configured or not.
		if (readOnly || this.isReadOnly(key)) {
			throw new ReadOnlyException("key '" + key
					+ "' cannot be modified right now");
		}
	}

	/**
	 * Check whether the request is readonly.
	 * 
	 * @return true if the request is readonly, false if not
	 */
	public boolean isReadOnly() {
		return this.readOnly;
	}

	/**
	 * Set the readonly flag.
	 * 
	 * @param readOnly
	 *            true for readonly, false for read/write
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	/**
	 * Checks if a portlet mode is allowed
	 * 
	 * @param portletMode
	 *            portlet mode to check
	 * @param mimeType
	 *            mime type
	 * @return true if the mode is supported, else false
	 */
	public boolean isPortletModeAllowed(PortletMode portletMode, String mimeType) {
		// This method requires a non-null config and portletMode, unlike the other methods that
		// tolerate a missing config.
		PortletMode[] portletModes = config.getSupportedPortletModes(mimeType);
		
		for (int i = 0; i < portletModes.length; i++) {
			if (portletMode.equals(portletModes[i])) {
				return true;
			}
		}
		
		return false;
	}
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	static Class preferencesValidatorClass;

}
