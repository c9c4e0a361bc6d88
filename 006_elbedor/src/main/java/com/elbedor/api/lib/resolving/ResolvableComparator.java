package com.elbedor.api.lib.resolving;

import java.util.Comparator;

/**
 * Comparator that sorts resolvables by the value of a property path.
 * Numbers are compared numerically, other values as strings; null values come first.
 */
public class ResolvableComparator implements Comparator {

	/**
	 * sort order ascending
	 */
	public static final int ASCENDING = 1;

	/**
	 * sort order descending
	 */
	public static final int DESCENDING = 2;

	private String sortBy;

	private int sortOrder;

	private boolean caseSensitive;

	/**
	 * Create a comparator
	 * @param sortBy property path to sort by
	 * @param sortOrder {@link #ASCENDING} or {@link #DESCENDING}
	 * @param caseSensitive true to compare strings case sensitive
	 */
	public ResolvableComparator(String sortBy, int sortOrder, boolean caseSensitive) {
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
		this.caseSensitive = caseSensitive;
	}

	/**
	 * Compare the values of the sort property of both objects
	 */
	public int compare(Object o1, Object o2) {
		Object v1 = o1 instanceof Resolvable ? ((Resolvable) o1).get(sortBy) : null;
		Object v2 = o2 instanceof Resolvable ? ((Resolvable) o2).get(sortBy) : null;
		int result;

		if (v1 == null || v2 == null) {
			result = v1 == null ? (v2 == null ? 0 : -1) : 1;
		} else if (v1 instanceof Number && v2 instanceof Number) {
			result = Double.compare(((Number) v1).doubleValue(), ((Number) v2).doubleValue());
		} else if (caseSensitive) {
			result = v1.toString().compareTo(v2.toString());
		} else {
			result = v1.toString().compareToIgnoreCase(v2.toString());
		}
		return sortOrder == DESCENDING ? -result : result;
	}
}
