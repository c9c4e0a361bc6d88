package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Page version number generator is used to generate version numbers
 */
public interface PageVersionNumberGenerator {

	/**
	 * Get the first version number for the given version type
	 * @param publishedVersion true for the first published page version, false for the first edit page version
	 * @return first version number for the type
	 * @throws NodeException
	 */
	public String getFirstVersionNumber(boolean publishedVersion) throws NodeException;

	/**
	 * Get the next version number for the current version and given type
	 * @param currentVersionNumber current version number
	 * @param publishedVersion true for the next published page version, false for the next edit page version
	 * @return next version number
	 * @throws NodeException
	 */
	public String getNextVersionNumber(String currentVersionNumber, boolean publishedVersion) throws NodeException;

	/**
	 * Make the given version number a published version number
	 * @param versionNumber version number
	 * @return published version number
	 * @throws NodeException
	 */
	public String makePublishedVersion(String versionNumber) throws NodeException;
}
