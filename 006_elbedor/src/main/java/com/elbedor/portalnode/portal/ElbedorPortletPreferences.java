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
 * Portlet preferences held as one map in the HTTP session. Values are either a String or a
 * String[], and every reader handles both forms.
 */
public class ElbedorPortletPreferences implements PortletPreferences {

	protected HttpSession session;
	protected String preferencePrefix;
	protected PortletConfiguration config;
	protected Map preferences;
	protected boolean readOnly;
	protected Class validatorClass;
	protected PreferencesValidator validator;
	protected ClassLoader portletAppClassLoader;

	public ElbedorPortletPreferences(HttpSession session, String moduleId, PortletConfiguration config, ClassLoader portletAppClassLoader, boolean readOnly) {
		this.session = session;
		// For example, moduleId "news" gives the attribute "javax.portlet.news.preferences". All
		// instances for one module in one session start from the map stored there.
		this.preferencePrefix = "javax.portlet." + moduleId + ".preferences";
		this.config = config;
		this.portletAppClassLoader = portletAppClassLoader;
		this.readOnly = readOnly;

		Object storedPreferences = session.getAttribute(this.preferencePrefix);

		// An existing session map is copied, so changes reach the session only on store(), and
		// configured defaults are copied in only the first time. After that, user changes override them.
		if (storedPreferences instanceof Map) {
			this.preferences = new HashMap((Map) storedPreferences);
		} else {
			this.preferences = new HashMap();
			if (config!=null && config.isSetPortletPreferences()) {
				List preconfiguredPrefs = config.getPortletPreferences().getPreference();

				for (Iterator iter = preconfiguredPrefs.iterator(); iter.hasNext();) {
					PreferenceType element = (PreferenceType) iter.next();

					this.resetToDefault(element);
				}
			}

			// store the preferences in the session
			session.setAttribute(this.preferencePrefix, new HashMap(this.preferences));
		}

		// The validator class is resolved once per instance. The validator object itself is
		// created lazily in store().
		this.initValidatorClass();
	}

	private void initValidatorClass() {
		if (this.config != null && this.config.isSetPortletPreferences() && this.config.getPortletPreferences().isSetPreferencesValidator()) {
			String className = this.config.getPortletPreferences().getPreferencesValidator();

			try {
				// The class is loaded and initialized through the portlet application's class
				// loader. On failure the error is only logged, validatorClass stays null, and
				// store() then skips validation.
				Class tempClass = Class.forName(className, true, portletAppClassLoader);

				if (PreferencesValidator.class.isAssignableFrom(tempClass)) {
					this.validatorClass = tempClass;
				} else {
					NodeLogger.getNodeLogger(this.getClass()).error("The configured preferences validator {" + className + "} does not implement PreferencesValidator");
				}
			} catch (ClassNotFoundException e) {
				NodeLogger.getNodeLogger(this.getClass()).error("The configured preferences validator {" + className + "} does not exist", e);
			}
		}
	}

	/**
	 * A preference configured without values is removed rather than stored as an empty array, so
	 * getValue and getValues return the caller's default.
	 */
	private void resetToDefault(PreferenceType preference) {
		if (preference.isSetValue()) {
			List values = preference.getValue();
			String[] valuesArray = new String[values.size()];
			int i = 0;

			for (Iterator it = values.iterator(); it.hasNext();) {
				ValueType el = (ValueType) it.next();

				valuesArray[i++] = el.getValue();
			}
			this.preferences.put(preference.getName().getValue(), valuesArray);
		} else {
			this.preferences.remove(preference.getName().getValue());
		}
	}

	/**
	 * checks, if the value for the given key cannot be modified from inside the portal.
	 *
	 * @param key the key of the portlet preference, not null
	 * @return true, if the value for the given key cannot be modified
	 */
	public boolean isReadOnly(String key) {
		assertKeyNotNull(key);

		// Only keys present in the configuration can be read-only. Unknown keys are always
		// writable.
		if (this.config != null && this.config.isSetPortletPreferences() && this.config.getPreferencesMap().containsKey(key)) {
			PreferenceType preferenceType = (PreferenceType) this.config.getPreferencesMap().get(key);

			if (preferenceType.isSetReadOnly()) {
				return ObjectTransformer.getBoolean(preferenceType.getReadOnly(), false);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * returns the value for the preference with the specified key.
	 *
	 * @param key the key of the portlet preference, not null
	 * @param def the default value, will be returned, if there is no value
	 * @return the value of the preference, if there is no preference with that key, the default
	 */
	public String getValue(String key, String def) {
		assertKeyNotNull(key);

		Object value = this.preferences.get(key);

		if (value instanceof String) {
			return (String) value;
		} else if (value instanceof String[]) {
			String[] valueArray = (String[]) value;

			// An empty array yields the default, not null.
			return valueArray.length >= 1 ? valueArray[0] : def;
		} else {
			return def;
		}
	}

	/**
	 * returns the values for the preference with the specified key.
	 *
	 * @param key the key of the portlet preference, not null
	 * @param def the default values, will be returned, if there is no value
	 * @return the values of the preference, if there is no preference with that key, the default
	 */
	public String[] getValues(String key, String[] def) {
		assertKeyNotNull(key);

		Object value = this.preferences.get(key);

		if (value instanceof String) {
			return new String[] { (String) value };
		} else if (value instanceof String[]) {
			// The stored array itself is returned, so changing its elements changes the session
			// map.
			return (String[]) value;
		} else {
			return def;
		}
	}

	/**
	 * sets the value of the preference with the specified key, overriding existing values.
	 *
	 * @param key the key of the portlet preference, not null
	 * @param value the new value
	 * @throws ReadOnlyException if the corresponding preference with the specified key is marked read-only. 
	 * 							 Any attempt to change the value will cause this exception to be thrown.
	 */
	public void setValue(String key, String value) throws ReadOnlyException {
		assertKeyNotNull(key);
		assertNotReadOnly(key);

		// This writes into this instance's copy of the map; it reaches the session only when
		// store() succeeds.
		this.preferences.put(key, new String[] { value });
	}

	/**
	 * sets the values of the preference with the specified key, overriding existing values.
	 *
	 * @param key the key of the portlet preference, not null
	 * @param values the new values
	 * @throws ReadOnlyException if the corresponding preference with the specified key is marked read-only. 
	 * 							 Any attempt to change the value will cause this exception to be thrown.
	 */
	public void setValues(String key, String[] values) throws ReadOnlyException {
		assertKeyNotNull(key);
		assertNotReadOnly(key);

		this.preferences.put(key, values);
	}

	/**
	 * returns an Enumeration object of String objects containing
	 * the keys of this Portlet Preferences.
	 *
	 * @return names of the preferences as Enumeration of String objects, never null
	 */
	public Enumeration getNames() {
		// The enumeration walks the live key set, so changing the preferences while enumerating
		// makes the underlying HashMap iterator fail.
		return new IteratorEnumeration(this.preferences.keySet().iterator());
	}

	/**
	 * returns an unmodifiable Map of the preferences.
	 *
	 * @return the preferences as an immutable Map, never null
	 */
	public Map getMap() {
		return Collections.unmodifiableMap(this.preferences);
	}

	/**
	 * reverts the preference with the specified key to its default value.
	 *
	 * @param key the key of the portlet preference, not null
	 * @throws ReadOnlyException if the corresponding preference with the specified key is marked read-only. 
	 * 							 Any attempt to change the value will cause this exception to be thrown.
	 */
	public void reset(String key) throws ReadOnlyException {
		assertKeyNotNull(key);
		assertNotReadOnly(key);

		// A configured key gets its configured values back (or is removed if it has none). Any
		// other key is simply removed.
		if (this.config != null && this.config.getPreferencesMap().containsKey(key)) {
			PreferenceType preferenceType = (PreferenceType) this.config.getPreferencesMap().get(key);

			resetToDefault(preferenceType);
		} else {
			this.preferences.remove(key);
		}
	}

	/**
	 * persists the preferences values.
	 *
	 * @throws java.io.IOException if there is an error writing to a storage.
	 * @throws javax.portlet.ValidatorException if the PortletPreferences cannot be validated.
	 */
	public void store() throws IOException, ValidatorException {
		// The instance-wide flag gives IllegalStateException here, while setters signal it with
		// ReadOnlyException.
		if (readOnly) {
			throw new IllegalStateException("cannot store preferences in this request");
		}

		if (this.validatorClass != null) {
			try {
				if (this.validator == null) {
					// One validator instance is created and reused for all later store() calls on
					// this object.
					this.validator = (PreferencesValidator) this.validatorClass.newInstance();
				}
				this.validator.validate(this);
			} catch (ValidatorException e) {
				throw e;
			} catch (Exception e) {
				// Instantiation errors and other exceptions are logged, and the preferences are
				// not stored.
				NodeLogger.getNodeLogger(this.getClass()).error("An error occurred whil validating the preferences", e);
				throw new ValidatorException("An error occurred whil validating the preferences", e, Collections.EMPTY_LIST);
			}
		}
		this.session.setAttribute(this.preferencePrefix, new HashMap(this.preferences));
	}

	protected final static void assertKeyNotNull(String key) {
		if (key == null) {
			throw new IllegalArgumentException("key of the portlet preference must not be null");
		}
	}

	protected final void assertNotReadOnly(String key) throws ReadOnlyException {
		// The instance-wide flag is checked first, and then the per-key configuration.
		if (this.readOnly || isReadOnly(key)) {
			throw new ReadOnlyException("key '" + key + "' cannot be modified right now");
		}
	}

	/**
	 * checks if this portlet preferences are read only.
	 * 
	 * @return true iff they are read only
	 */
	public boolean isReadOnly() {
		return this.readOnly;
	}

	/**
	 * sets the read-only flag of this portlet preferences.
	 * 
	 * @param readOnly value of the read-only flag
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * checks if the given portlet mode is supported for the given mime type
	 * @param portletMode the portlet mode
	 * @param mimeType the mime type
	 * @return true iff this mode is allowed
	 */
	public boolean isPortletModeAllowed(PortletMode portletMode, String mimeType) {
		// Unlike the other methods, this one requires a non-null config.
		PortletMode[] portletModes = this.config.getSupportedPortletModes(mimeType);

		for (int i = 0; i < portletModes.length; i++) {
			if (portletMode.equals(portletModes[i])) {
				return true;
			}
		}
		return false;
	}

}
