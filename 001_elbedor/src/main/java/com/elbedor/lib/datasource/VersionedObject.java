package com.elbedor.lib.datasource;

import java.util.Date;

import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Object that is read in one of its versions.
 */
public interface VersionedObject extends Resolvable {

	/**
	 * @return true when the object comes from a versioning datasource
	 */
	boolean isVersioned();

	/**
	 * @return timestamp of the version (seconds), -1 for the current version
	 */
	int getVersionTimestamp();

	/**
	 * Read the object in another version
	 * @param versionTimestamp timestamp, -1 for the current version
	 */
	void setVersionTimestamp(int versionTimestamp);

	/**
	 * @return date of the version (now for the current version)
	 */
	Date getVersionDate();

	/**
	 * @return all versions of the object, oldest first
	 */
	VersioningDatasource.Version[] getVersions();

	/**
	 * @return the object in the given version
	 */
	VersionedObject getVersion(int versionTimestamp);

	VersionedObject getCurrentVersion();

	boolean isCurrentVersion();

	boolean isPastVersion();

	boolean isFutureVersion();
}
