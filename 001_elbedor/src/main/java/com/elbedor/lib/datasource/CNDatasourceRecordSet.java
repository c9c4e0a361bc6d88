package com.elbedor.lib.datasource;

import java.util.ArrayList;

import com.elbedor.api.lib.datasource.DatasourceRecordSet;
import com.elbedor.api.lib.datasource.DatasourceRow;

/**
 * Rows ({@link CNDatasourceRow}) of a content repository datasource, read from it or to be written to it.
 */
public class CNDatasourceRecordSet extends ArrayList implements DatasourceRecordSet {

	private static final long serialVersionUID = 1L;

	private CNDatasource datasource;

	public CNDatasourceRecordSet(CNDatasource datasource) {
		this.datasource = datasource;
	}

	public CNDatasource getDatasource() {
		return datasource;
	}

	public DatasourceRow getRow(int index) {
		return (DatasourceRow) get(index);
	}

	public void addRow(DatasourceRow row) {
		add(row);
	}
}
