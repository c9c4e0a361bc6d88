package com.elbedor.portalnode.templateengine;

import java.util.Comparator;

/**
 * This comparator compares two templates based on their internal ids
 */
public final class TemplateComparator implements Comparator {
	/**
	 * singleton instance
	 */
	private final static TemplateComparator INSTANCE = new TemplateComparator();

	/**
	 * No public default constructor
	 */
	private TemplateComparator () {
	}

	/**
	 * Get the instance
	 * @return instance
	 */
	public final static TemplateComparator getInstance () {
		return INSTANCE;
	}

	/** 
	 * Compare two templates. This method compares the internal ids of the templates (or the string
	 * representations of other objects). If one object or one id is null, then a 
	 * ClassCastException will be thrown.
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		String id1 = null;
		String id2 = null;

		// Non-template objects compare by toString, so a template's internal id can be compared
		// against plain text.
		if (o1 instanceof Template) {
			id1 = ((Template) o1).getInternalId();
		} else if (o1 != null) {
			id1 = o1.toString();
		}
		if (o2 instanceof Template) {
			id2 = ((Template) o2).getInternalId();
		} else if (o2 != null) {
			id2 = o2.toString();
		}

		if (id1 != null && id2 != null) {
			// Comparison is by text, not number: "10" sorts before "9".
			return id1.compareTo(id2);
		} else {
			// A null object, or a template with a null internal id, cannot be ordered.
			throw new ClassCastException("Cannot compare null values");
		}
	}
}
