package com.elbedor.api.lib.datasource;

import java.util.Collection;

/**
 * The rows of a datasource result.
 */
public interface DatasourceRecordSet extends Collection {

	/**
	 * @param index row number, starting with 0
	 * @return the row
	 */
	DatasourceRow getRow(int index);

	void addRow(DatasourceRow row);
}
