package com.elbedor.lib.etc;

import com.elbedor.api.lib.etc.ObjectTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This preferences store uses a given set of name/value pairs to get preferences.
 */
public class PropertyPreferences implements NodePreferences {

	/**
	 * Signalizes that a property contains an array i.e. multiple values
	 */
	private static final String ARRAY_IDENTIFIER = "__GTX__ARRAY__";

	/**
	 * the properties
	 */
	private Map properties;

	/**
	 * the defaults
	 */
	private NodePreferences defaults;

	/**
	 * create instance
	 * @param properties properties
	 * @param defaults defaults
	 */
	public PropertyPreferences(Map properties, NodePreferences defaults) {
		// The map is stored by reference, so later changes by the caller show up in every lookup.
		this.properties = properties;
		this.defaults = defaults;
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#getFeature(java.lang.String)
	 */
	public boolean getFeature(String key) {
		Object prop = properties.get(key);

		// Any value other than "true" (ignoring case) reads as false. Defaults are asked only when
		// the key is absent, so a local "false" overrides a default "true".
		return prop != null ? Boolean.valueOf(prop.toString()).booleanValue() : (defaults != null ? defaults.getFeature(key) : false);
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#getProperty(java.lang.String)
	 */
	public String getProperty(String key) {
		Object prop = properties.get(key);

		return prop != null ? prop.toString() : (defaults != null ? defaults.getProperty(key) : null);
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#getProperties(java.lang.String)
	 */
	public String[] getProperties(String key) {
		Object prop = properties.get(key);

		if (prop != null) {

			// A value equal to the marker means the entries are stored under key.0, key.1 and so
			// on. Reading stops at the first missing index, so with a.0, a.1 and a.3 set, only two
			// values are returned.
			if (ARRAY_IDENTIFIER.equals(prop)) {
				List ret = new ArrayList();
				int i = 0;
				Object myprop = null;

				do {
					myprop = properties.get(new StringBuffer(key).append('.').append(i).toString());

					if (myprop != null) {
						ret.add(myprop.toString());
					}
					i++;
				} while (myprop != null);
				return (String[]) ret.toArray(new String[ret.size()]);
			} else {
				return new String[] { prop.toString() };
			}

		} else {
			// Null comes back only when the key is absent here and there are no defaults.
			return defaults != null ? defaults.getProperties(key) : null;
		}
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#getPropertyMap(java.lang.String)
	 */
	public Map getPropertyMap(String key) {
		Map ret = null;
		Object prop = properties.get(key);
		String str = ObjectTransformer.getString(prop, null);

		// The keyed form is the marker, one more character, then the sub keys separated by commas.
		// At least one character must follow that extra character, or the lookup falls back to the
		// defaults.
		if (str != null && str.startsWith(ARRAY_IDENTIFIER) && str.length() > ARRAY_IDENTIFIER.length() + 1) {
			ret = new HashMap();
			String[] keys = str.substring(ARRAY_IDENTIFIER.length() + 1).split(",");

			for (int i = 0; i < keys.length; i++) {
				// Sub values go through getProperty, so a missing sub key takes its value from the
				// defaults or maps to null.
				ret.put(keys[i], getProperty(new StringBuffer().append(key).append(".").append(keys[i]).toString()));
			}
		} else {
			return defaults != null ? defaults.getPropertyMap(key) : null;
		}

		return ret;
	}

	/**
	 * This preferences instance is always readonly
	 * @see com.elbedor.lib.etc.NodePreferences#isReadonly()
	 */
	public boolean isReadonly() {
		return true;
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#canModifiy(java.lang.String)
	 */
	public boolean canModifiy(String key) {
		return false;
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#setFeature(java.lang.String, boolean)
	 */
	public void setFeature(String key, boolean value) {
		// not supported
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String key, String value) {
		// not supported
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#unsetFeature(java.lang.String)
	 */
	public void unsetFeature(String key) {
		// not supported
	}

	/**
	 * @see com.elbedor.lib.etc.NodePreferences#unsetProperty(java.lang.String)
	 */
	public void unsetProperty(String key) {
		// not supported
	}

	/**
	 * property preferences are never modified
	 */
	public boolean isModified() {
		return false;
	}

	/**
	 * user id is always 0
	 */
	public int getUserId() {
		return 0;
	}

	public boolean store() {
		return false;
	}

	/**
	 * Returns the property as string, as list of values (array property) or as map
	 * of sub properties (keyed array property).
	 * @see com.elbedor.lib.etc.NodePreferences#getPropertyObject(java.lang.String)
	 */
	public Object getPropertyObject(String key) {
		String propAsString = ObjectTransformer.getString(properties.get(key), null);

		if (propAsString != null) {

			// Each list element is resolved recursively, so elements may come from the defaults.
			// They are stored as their toString form.
			if (propAsString.equals(ARRAY_IDENTIFIER)) {

				List ret = new Vector();
				int i = 0;
				Object myprop = null;

				do {
					myprop = getPropertyObject(new StringBuffer(key).append('.').append(i).toString());

					if (myprop != null) {
						ret.add(myprop.toString());
					}
					i++;
				} while (myprop != null);
				return ret;
			} else if (propAsString.startsWith(ARRAY_IDENTIFIER)) {

				// the property lists the keys of its sub properties, separated by commas
				Map ret = new HashMap();
				// No length check is done here, unlike getPropertyMap. Any value that starts with
				// the marker is split after the marker and one more character.
				String[] keys = propAsString.substring(ARRAY_IDENTIFIER.length() + 1).split(",");

				for (int i = 0; i < keys.length; i++) {
					ret.put(keys[i], getPropertyObject(new StringBuffer().append(key).append(".").append(keys[i]).toString()));
				}
				return ret;
			} else {
				return propAsString;
			}

		} else {
			return defaults != null ? defaults.getPropertyObject(key) : null;
		}
	}

}
