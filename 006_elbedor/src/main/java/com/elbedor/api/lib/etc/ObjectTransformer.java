package com.elbedor.api.lib.etc;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Static helpers that turn the loosely typed values of requests, parameters and datasource
 * attributes into the type the caller needs, falling back to a default value when the value is
 * null or cannot be converted.
 */
public final class ObjectTransformer {

	private ObjectTransformer() {}

	/**
	 * Get a string for the object. Strings are returned as they are, arrays and collections give their
	 * first element, other objects their toString().
	 * @param o object
	 * @param defaultValue returned when o is null
	 * @return string value
	 */
	public static String getString(Object o, String defaultValue) {
		o = single(o);
		if (o == null) {
			return defaultValue;
		} else if (o instanceof byte[]) {
			return new String((byte[]) o);
		}
		return o.toString();
	}

	/**
	 * Get the object as trimmed string, the default when it is null or empty after trimming
	 * @param o object
	 * @param defaultValue default
	 * @return token
	 */
	public static String getToken(Object o, String defaultValue) {
		String s = getString(o, null);
		if (s == null) {
			return defaultValue;
		}
		s = s.trim();
		return s.length() == 0 ? defaultValue : s;
	}

	/**
	 * Get the object as string array. A string array is returned as it is, other arrays and
	 * collections are turned element by element into strings, a single value gives an array of one.
	 * @param o object
	 * @param defaultValue returned when o is null
	 * @return string array
	 */
	public static String[] getStringArray(Object o, String[] defaultValue) {
		if (o == null) {
			return defaultValue;
		} else if (o instanceof String[]) {
			return (String[]) o;
		}
		Collection c = getCollection(o, null);
		String[] result = new String[c.size()];
		int i = 0;
		for (Iterator it = c.iterator(); it.hasNext(); i++) {
			result[i] = getString(it.next(), null);
		}
		return result;
	}

	/**
	 * Get the object as collection: collections are returned as they are, arrays as list of their
	 * elements, a single value as list of one.
	 * @param o object
	 * @param defaultValue returned when o is null
	 * @return collection
	 */
	public static Collection getCollection(Object o, Collection defaultValue) {
		if (o == null) {
			return defaultValue;
		} else if (o instanceof Collection) {
			return (Collection) o;
		} else if (o instanceof Object[]) {
			return new ArrayList(Arrays.asList((Object[]) o));
		} else if (o.getClass().isArray() && !(o instanceof byte[])) {
			int length = Array.getLength(o);
			Collection result = new ArrayList(length);
			for (int i = 0; i < length; i++) {
				result.add(Array.get(o, i));
			}
			return result;
		}
		return Collections.singletonList(o);
	}

	/**
	 * Get the object as boolean. Booleans give their value, numbers true when not 0, strings true
	 * for "true", "yes", "on", "1" and false for "false", "no", "off", "0" (ignoring case).
	 * @param o object
	 * @param defaultValue returned when o is null or not convertible
	 * @return boolean value
	 */
	public static Boolean getBoolean(Object o, Boolean defaultValue) {
		o = single(o);
		if (o instanceof Boolean) {
			return (Boolean) o;
		} else if (o instanceof Number) {
			return Boolean.valueOf(((Number) o).doubleValue() != 0);
		} else if (o != null) {
			String s = o.toString().trim().toLowerCase();
			if ("true".equals(s) || "yes".equals(s) || "on".equals(s) || "1".equals(s)) {
				return Boolean.TRUE;
			} else if ("false".equals(s) || "no".equals(s) || "off".equals(s) || "0".equals(s)) {
				return Boolean.FALSE;
			}
		}
		return defaultValue;
	}

	/**
	 * Get the object as boolean, see {@link #getBoolean(Object, Boolean)}
	 * @param o object
	 * @param defaultValue default
	 * @return boolean value
	 */
	public static boolean getBoolean(Object o, boolean defaultValue) {
		return getBoolean(o, Boolean.valueOf(defaultValue)).booleanValue();
	}

	/**
	 * Get the object as number: numbers are returned as they are, strings are parsed (as Long when
	 * they hold an integer, else as Double), booleans give 1 or 0.
	 * @param o object
	 * @param defaultValue returned when o is null or not convertible
	 * @return number
	 */
	public static Number getNumber(Object o, Number defaultValue) {
		o = single(o);
		if (o instanceof Number) {
			return (Number) o;
		} else if (o instanceof Boolean) {
			return Integer.valueOf(((Boolean) o).booleanValue() ? 1 : 0);
		} else if (o != null) {
			String s = o.toString().trim();
			try {
				return Long.valueOf(s);
			} catch (NumberFormatException e) {
				try {
					return Double.valueOf(s);
				} catch (NumberFormatException e2) {}
			}
		}
		return defaultValue;
	}

	public static int getInt(Object o, int defaultValue) {
		Number n = getNumber(o, null);
		return n == null ? defaultValue : n.intValue();
	}

	public static Integer getInteger(Object o, Integer defaultValue) {
		Number n = getNumber(o, null);
		return n == null ? defaultValue : Integer.valueOf(n.intValue());
	}

	public static long getLong(Object o, long defaultValue) {
		Number n = getNumber(o, null);
		return n == null ? defaultValue : n.longValue();
	}

	public static Long getLong(Object o, Long defaultValue) {
		Number n = getNumber(o, null);
		return n == null ? defaultValue : Long.valueOf(n.longValue());
	}

	public static double getDouble(Object o, double defaultValue) {
		Number n = getNumber(o, null);
		return n == null ? defaultValue : n.doubleValue();
	}

	public static Double getDouble(Object o, Double defaultValue) {
		Number n = getNumber(o, null);
		return n == null ? defaultValue : Double.valueOf(n.doubleValue());
	}

	/**
	 * Get the object as binary data: byte arrays are returned as they are, other objects as the
	 * bytes of their string value.
	 * @param o object
	 * @param defaultValue returned when o is null
	 * @return bytes
	 */
	public static byte[] getBinary(Object o, byte[] defaultValue) {
		if (o == null) {
			return defaultValue;
		} else if (o instanceof byte[]) {
			return (byte[]) o;
		}
		return getString(o, "").getBytes();
	}

	/**
	 * Encode binary data as a string of lower case hex digits
	 * @param data data
	 * @return hex string
	 */
	public static String encodeBinary(byte[] data) {
		StringBuffer result = new StringBuffer(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			result.append(Character.forDigit((data[i] >> 4) & 0xf, 16)).append(Character.forDigit(data[i] & 0xf, 16));
		}
		return result.toString();
	}

	/**
	 * Check whether the object is empty: null, a string of length 0, an empty collection, map or array
	 * @param o object
	 * @return true when empty
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		} else if (o instanceof String) {
			return ((String) o).length() == 0;
		} else if (o instanceof Collection) {
			return ((Collection) o).isEmpty();
		} else if (o instanceof Map) {
			return ((Map) o).isEmpty();
		} else if (o.getClass().isArray()) {
			return Array.getLength(o) == 0;
		}
		return false;
	}

	/**
	 * Transform the object into the given class (String, the numbers, Boolean, byte[], String[],
	 * Collection and the primitive types)
	 * @param o object
	 * @param clazz target class
	 * @return the transformed object or null when no transformation is known
	 */
	public static Object transformObject(Object o, Class clazz) {
		if (o == null || clazz.isInstance(o)) {
			return o;
		} else if (clazz == String.class) {
			return getString(o, null);
		} else if (clazz == Integer.class || clazz == Integer.TYPE) {
			return getInteger(o, null);
		} else if (clazz == Long.class || clazz == Long.TYPE) {
			return getLong(o, (Long) null);
		} else if (clazz == Double.class || clazz == Double.TYPE) {
			return getDouble(o, (Double) null);
		} else if (clazz == Float.class || clazz == Float.TYPE) {
			Number n = getNumber(o, null);
			return n == null ? null : Float.valueOf(n.floatValue());
		} else if (clazz == Boolean.class || clazz == Boolean.TYPE) {
			return getBoolean(o, (Boolean) null);
		} else if (clazz == byte[].class) {
			return getBinary(o, null);
		} else if (clazz == String[].class) {
			return getStringArray(o, null);
		} else if (clazz.isAssignableFrom(ArrayList.class)) {
			return new ArrayList(getCollection(o, null));
		}
		return null;
	}

	/**
	 * Reduce an array or collection to its first element (null when empty), leave other values
	 * @param o object
	 * @return single value
	 */
	private static Object single(Object o) {
		if (o instanceof Object[]) {
			Object[] array = (Object[]) o;
			return array.length > 0 ? array[0] : null;
		} else if (o instanceof Collection) {
			Collection c = (Collection) o;
			return c.isEmpty() ? null : c.iterator().next();
		}
		return o;
	}
}
