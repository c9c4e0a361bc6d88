package com.elbedor.lib.etc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Miscellaneous static helpers.
 */
public final class MiscUtils {

	private MiscUtils() {}

	/**
	 * Replace all occurrences of a (literal) string
	 * @param s string
	 * @param search string to replace
	 * @param replace replacement
	 * @return string with replacements
	 */
	public static String replaceAll(String s, String search, String replace) {
		if (s == null || search == null || search.length() == 0) {
			return s;
		}
		return s.replace(search, replace != null ? replace : "");
	}

	/**
	 * Compare two values for sorting: null comes first, numbers are compared numerically, other
	 * comparable values of the same class naturally, the rest by their strings
	 * @param o1 first value
	 * @param o2 second value
	 * @param ignoreCase true to compare strings ignoring case
	 * @return negative, 0 or positive
	 */
	public static int compareObjects(Object o1, Object o2, boolean ignoreCase) {
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		} else if (o1 instanceof Number && o2 instanceof Number) {
			return Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
		} else if (o1 instanceof Comparable && !(o1 instanceof String) && o1.getClass() == o2.getClass()) {
			return ((Comparable) o1).compareTo(o2);
		}
		return ignoreCase ? o1.toString().compareToIgnoreCase(o2.toString()) : o1.toString().compareTo(o2.toString());
	}

	/**
	 * @return the elements of left, followed by those of right that left does not hold
	 */
	public static List getUnion(List left, List right) {
		List result = new ArrayList(left);
		for (Object o : right) {
			if (!result.contains(o)) {
				result.add(o);
			}
		}
		return result;
	}

	/**
	 * @return the elements of left that right also holds
	 */
	public static List getIntersection(List left, List right) {
		List result = new ArrayList(left);
		result.retainAll(right);
		return result;
	}

	/**
	 * @return the elements of minuend that subtrahend does not hold
	 */
	public static List getDifference(List minuend, List subtrahend) {
		List result = new ArrayList(minuend);
		result.removeAll(subtrahend);
		return result;
	}

	/**
	 * Get the unix timestamp of midnight (local time) of the date
	 * @param day day of the month
	 * @param month month (1 to 12)
	 * @param year year
	 * @return seconds since 1970-01-01 UTC
	 */
	public static long toUnixTimestamp(int day, int month, int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.getTimeInMillis() / 1000;
	}
}
