package com.elbedor.lib.base.factory;

import java.util.Map;

/**
 * A node object whose data is the row of its table (column name to value), read and set through
 * {@link Transaction#getFieldData} and {@link Transaction#setFieldData}.
 */
public interface FieldDataObject {

	/**
	 * Get the row data (without the id)
	 * @return column data
	 */
	public Map<String, Object> getFieldData();

	/**
	 * Set row data (columns not given keep their values; the id is not changed)
	 * @param data column data
	 */
	public void setFieldData(Map<String, Object> data);
}
