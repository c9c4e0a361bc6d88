package com.elbedor.api.lib.datasource;

import java.util.Collection;

/**
 * Tells what a write to a datasource did.
 */
public interface DatasourceInfo {

	int getAffectedRecordCount();

	Collection getAffectedRecords();
}
