package com.elbedor.api.lib.datasource;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;

/**
 * Datasource that keeps the past (and future) versions of its objects.
 */
public interface VersioningDatasource extends Datasource {

	/**
	 * One version of an object
	 */
	public interface Version {
		/**
		 * @return the version timestamp (seconds)
		 */
		int getTimestamp();

		Date getDate();

		/**
		 * @return the user who made the version
		 */
		String getUser();

		/**
		 * @return number of changed attributes
		 */
		int getDiffCount();
	}

	boolean isVersioning();

	/**
	 * Read the objects as they were at a time
	 * @param timestamp time in seconds, -1 for the current versions
	 */
	void setVersionTimestamp(int timestamp);

	Version[] getVersions(String id);

	Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int versionTimestamp) throws DatasourceException;

	Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns,
			Map specialParameters, int versionTimestamp) throws DatasourceException;

	int getCount(DatasourceFilter filter, int versionTimestamp) throws DatasourceException;
}
