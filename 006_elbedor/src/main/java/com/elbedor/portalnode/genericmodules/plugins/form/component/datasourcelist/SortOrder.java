package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.lib.util.OrderedHashQueue;
import com.elbedor.lib.util.OrderedQueue;

/**
 * This class holds the current and default sort order of a datasoucefilter
 * component.
 */
public class SortOrder {
	OrderedQueue sortList;

	String defaultSortfield;

	int defaultSortorder;

	public SortOrder(int size, String defaultSortfield, int defaultSortorder) {
		// Keys are field names and values are Integer directions. The size given here is what
		// getMaxSize reports.
		sortList = new OrderedHashQueue(size);

		// A null default field is stored as "", which hasDefaultSort reads as "no default sort".
		this.defaultSortfield = (defaultSortfield != null) ? defaultSortfield : "";
		this.defaultSortorder = defaultSortorder;
	}

	public int getMaxSize() {
		return sortList.getQueueSize();
	}

	public int getDefaultSortorder() {
		return defaultSortorder;
	}

	public String getDefaultSortfield() {
		return defaultSortfield;
	}

	public boolean hasDefaultSort() {
		return !"".equals(defaultSortfield);
	}

	public boolean useDefaultSort() {
		// The default sort applies only while no explicit sort has been added. The first addSort
		// replaces it, and reset brings it back.
		return sortList.size() == 0 && hasDefaultSort();
	}

	public void addSort(String field, int dir) {
		// Directions are 1 for ascending and 2 for descending, as getOrderString reads them. Any
		// other value renders with no direction.
		sortList.pushStart(field, new Integer(dir));
	}

	public int getSortOrder(String field) {
		if (sortList.containsKey(field)) {
			return ((Integer)sortList.get(field)).intValue();
		} else if (useDefaultSort() && defaultSortfield.equals(field)) {
			return defaultSortorder;
		} else {
			return 0;
		}
	}

	public int count() {
		// While the default sort is in use the count is 1, so getSortString emits only the default
		// field.
		return useDefaultSort() ? 1 : sortList.size();
	}

	/**
	 * @return The sortorder of the given group or 0 if the group is not available
	 */
	public int getSortOrder(int pos) {
		if (useDefaultSort() && pos == 0) {
			return defaultSortorder;
		} else {
			return pos < sortList.size() ? ((Integer)sortList.getValue(pos)).intValue() : 0;
		}
	}

	public String getSortField(int pos) {
		if (useDefaultSort() && pos == 0) {
			return defaultSortfield;
		} else {
			return pos < sortList.size() ? (String)sortList.getKey(pos) : "";
		}
	}

	public void reset() {
		sortList.clear();
	}

	/**
	 * @return The full sort field as an order by statement without "order by" like "group1, group3, group2"
	 */
	public String getSortString() {
		StringBuffer s = new StringBuffer(30);

		// Example: name with 1 and date with 2, in queue order, give "name ASC, date DESC". With
		// no sort and no default the result is "".
		for (int i = 0; i < count(); ++i) {
			if (s.length() > 0) {
				s.append(", ");
			}
			s.append(getSortField(i));
			s.append(" ");
			s.append(getOrderString(getSortOrder(i)));
		}
		return s.toString();
	}

	/**
	 * @return The new sortorder. The returned sortorder will be different to the given sortorder.
	 */
	public int toggleOrder(int dir) {
		// Any value other than 1, including 0, toggles to 1 (ascending).
		return dir == Datasource.SORTORDER_ASC ? Datasource.SORTORDER_DESC : Datasource.SORTORDER_ASC;
	}

	/**
	 * Calculate if a header field is sortable
	 * @param isGeneralSortable general sortable setting
	 * @param header header field
	 * @param isSetSortable whether the field has its own sortable setting
	 * @param isSortable the field's own sortable setting
	 * @return true if the field is sortable
	 */
	public static boolean isSortable(boolean isGeneralSortable, String header, boolean isSetSortable, boolean isSortable) {
		// header is not consulted. A field-level setting always wins over the general one.
		return isSetSortable ? isSortable : isGeneralSortable;
	}

	/**
	 * Convert the sort order to a string
	 * @param dir sort order
	 * @param ascStr string for ascending sort order
	 * @param descStr string for descending sort order
	 * @return asc/desc string or empty string for other sort orders
	 */
	public String getOrderString(int dir, String ascStr, String descStr) {
		if (dir == Datasource.SORTORDER_ASC) {
			return ascStr;
		}
		if (dir == Datasource.SORTORDER_DESC) {
			return descStr;
		}
		return "";
	}

	/**
	 * Convert the sort order to "ASC" or "DESC".
	 * @param dir sort order
	 * @return asc/desc or empty string for other sort orders
	 */
	public String getOrderString(int dir) {
		return getOrderString(dir, "ASC", "DESC");
	}

	/**
	 * Convenience method for resolving sortorder. Wraps the internal short
	 * getOrderString(int) method for better readability in tag attributes.
	 */
	public String getSortOrderString(String field) {
		return getOrderString(getSortOrder(field));
	}
}
