package com.elbedor.api.lib.datasource;

/**
 * One row of a {@link DatasourceRecordSet}.
 */
public interface DatasourceRow {

	String getString(String attribute);

	int getInt(String attribute);

	long getLong(String attribute);

	Object getObject(String attribute);

	/**
	 * @return the object the row stands for
	 */
	Object toObject();
}
