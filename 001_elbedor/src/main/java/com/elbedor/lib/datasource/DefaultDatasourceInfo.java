/*
 * Holds the given collection of affected objects, without copying it, and reports its size as the
 * affected count.
 */
package com.elbedor.lib.datasource;

import java.util.Collection;

import com.elbedor.api.lib.datasource.DatasourceInfo;

/**
 * The objects a write to a datasource affected.
 */
public class DefaultDatasourceInfo implements DatasourceInfo {

	private Collection affectedRecords;

	public DefaultDatasourceInfo(Collection affectedRecords) {
		this.affectedRecords = affectedRecords;
	}

	public int getAffectedRecordCount() {
		return affectedRecords.size();
	}

	public Collection getAffectedRecords() {
		return affectedRecords;
	}
}
