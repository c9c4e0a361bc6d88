package com.elbedor.lib.datasource.mccr;

/**
 * Cache of multichannelling content repository objects and results. Objects and results are
 * not cached in this build: there is nothing to find or clear.
 */
public class MCCRCacheHelper {

	/**
	 * @return the cached object with the contentid, null when none is cached
	 */
	public static MCCRObject getByContentId(MCCRDatasource datasource, String contentId) {
		return null;
	}

	/**
	 * Remove an object from the cache
	 * @param object object
	 * @param attributes true to remove its cached attributes too
	 */
	public static void clear(MCCRObject object, boolean attributes) {
	}

	/**
	 * Remove the cached results of a datasource
	 */
	public static void clearResults(MCCRDatasource datasource) {
	}
}
