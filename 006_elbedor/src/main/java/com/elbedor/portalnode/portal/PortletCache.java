package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.cache.PortalCache;
import com.elbedor.api.lib.cache.PortalCacheAttributes;
import com.elbedor.api.lib.cache.PortalCacheException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;

/**
 * The PortletCache implements a portlet cache for the portal node. The cache
 * is stored using the {@link PortalCache} interface.
 * The primary entry class contains all cache entries for the fragments of a
 * portlet (or supports fragment caching). Each portlet fragment is identified
 * by a composed key. Fragments are stored in a multi-level cache. The primary
 * entry class is stored using the user session and the portlet id.
 * The primary entry class and the fragment entry classes implement
 * PortalCacheAttributes.
 * 
 * During development, you can use the org.apache.log4j.Level.DEBUG level for
 * logging detailed debug information.
 * 
 * LOGGER: com.elbedor.portalnode.portal.PortletCache
 */
public class PortletCache {
	/**
	 * Tri-state: -1 means not yet checked, 0 means switched off or the cache region could not be
	 * obtained, and 1 means active. Once it is 0 or 1, initialize() returns at once and never
	 * rereads the parameter.
	 */
	private static int isInitialized = -1;

	/**
	 * Region for the portlet cache
	 */
	public final static String CACHE_REGION = "elbedor-portal-portletcache";

	/**
	 * Portal parameter for the activation flag of the portlet cache
	 */
	public final static String CACHE_PARAMETER = "portal.portlet.cache";

	/**
	 * Default value for the activation flag of the portlet cache
	 */
	public final static boolean CACHE_DEFAULT = false;

	/**
	 * A collection of portlet cache entries, stored in the PortalCache and
	 * containing all cache entries for *one* portlet of *one* user. This is the
	 * first level, the second level are the cache entries that are stored in this
	 * collection. The cache attributes of this first level collection contain the
	 * timeout date for the collection of those entries.
	 */
	private static class CacheEntry implements Serializable, PortalCacheAttributes {
		/**
		 * timestamp, when to time out (the last portlet cache entry)
		 * 0 = never
		 */
		private long maxDate;

		/**
		 * this value is only used for purposes of the internal stats and should
		 * not be used by anyone to do business logic
		 */
		private int maxAge;

		/**
		 * date when this collection was created
		 */
		private long createDate;

		/**
		 * the map of the cached portlet entries, depending on the call
		 */
		private Map entries = new HashMap(1);

		/**
		 * timestamp of the last access
		 */
		private long lastAccessTime;

		/**
		 * Container class for a cached entry
		 */
		private class CachedResponse implements Serializable {
			/**
			 * cached output
			 */
			private String output;

			/**
			 * time when this cache entry will expire
			 */
			private long maxDate;

			/**
			 * Create a new CachedResponse with the given output and maximum date.
			 * @param response output that is cached
			 * @param maxDate time when the cache element will expire (timestamp), 0
			 * for never
			 */
			public CachedResponse(String response, long maxDate) {
				this.output = response;
				this.maxDate = maxDate;
			}

			/**
			 * Get the response.
			 * @return cached output
			 */
			public String getResponse() {
				return output;
			}

			/**
			 * Get the time when this entry will expire. This is a timestamp (value of
			 * System.currentTimeMillis()).
			 * @return maximum date, 0 for never
			 */
			public long getMaxDate() {
				return maxDate;
			}

			/**
			 * Check if this element is expired.
			 * @return true when now is after the time when this entry expired
			 */
			public boolean isTooOld() {
				// A maxDate of 0 means the entry never expires. Otherwise the entry counts as
				// expired once the current time has passed maxDate.
				return (maxDate > 0) && ((maxDate < System.currentTimeMillis()));
			}

			/**
			 * Get the String representation of this cached response, including its
			 * expiration date
			 */
			public String toString() {
				StringBuffer out = new StringBuffer("Time to live: ");
				// Shows the remaining whole seconds, using integer division. For example, a
				// maxDate 5500 ms ahead prints 5.
				out.append((maxDate - System.currentTimeMillis()) / 1000);
				out.append(" \n");
				out.append(output);
				return out.toString();
			}

		}

		/**
		 * Create a new, empty collection of cached portlet entries.
		 */
		public CacheEntry() {
			// if we have no time out, set the maxDate to 0
			maxDate = 0;

			// unused
			maxAge = 0;

			createDate = System.currentTimeMillis();
			// The last access time starts out equal to the creation time.
			lastAccessTime = createDate;
		}

		/**
		 * Adds (respectively replaces) a portlet cache entry for the the given
		 * parameters in the cache collection.
		 * @param portlet the portlet to get the key
		 * @param state the window state of the portlet
		 * @param mode the portlet mode of the portlet
		 * @param pboxId the pbox id of the portlet placeholder in which the portlet
		 *        is printed
		 * @param portalPrefix the prefix to be used for the portal in the returned
		 *        url
		 * @param response the String that is to be cached
		 * @param maxAge max age of the entry in seconds, 0 for no expiration
		 * @param visible set to true if the element is visible, null condition will
		 *        not be used at all
		 * @return true if the entry has been added and the main cache class also
		 *         has to be updated
		 */
		public boolean putResponse(ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId,
				String portalPrefix, String response, int maxAge, Boolean visible) {
			// The key holds state, mode, language, pbox, prefix and visibility, so each
			// combination is cached as a separate fragment inside this portlet's collection.
			Object key = getCacheKey(portlet, state, mode, pboxId, portalPrefix, visible);
			boolean needsUpdate = false;

			long expireDate;

			// special case: no expiration -> 0 max age
			if (maxAge == 0) {
				expireDate = 0;
				// An already eternal collection needs no re-store. Only a change away from a
				// finite maxDate is reported.
				needsUpdate = (maxDate > 0);

				// set the parent's maxDate to 0 (infinite cache time)
				this.maxAge = 0;
				maxDate = 0;
				setIsEternal(true);
			} else {
				// calculate the expire date for this cache-entry
				expireDate = System.currentTimeMillis() + (maxAge * 1000L);

				// maxDate is 0 for a fresh or an eternal collection, so the first finite fragment
				// sets the collection's expiry.
				if (maxDate == 0) {
					// if the parent has no maxDate, set it accordingly and set max age (not
					// important) to maxAge + 1
					needsUpdate = true;

					// set +1000 for precise expiration dates
					maxDate = expireDate + 1000;
					this.maxAge = maxAge + 1;
				} else if (expireDate > maxDate) {
					// our expire date is bigger, set it to parent as well
					needsUpdate = true;
					maxDate = expireDate;

					// Whole seconds from creation to the new expiry. Example: a collection created
					// 10 s ago plus a fragment with maxAge 60 gives 70.
					this.maxAge = (int) ((expireDate - createDate) / 1000);
				}

			}

			// we will always store in the hashtable, even if eternal caching is
			// activated
			// This replaces any earlier fragment stored under the same key.
			entries.put(key, new CachedResponse(response, expireDate));

			// cacheResponse re-stores an existing collection in the PortalCache only when this is
			// true, so the cache sees the changed expiry.
			return needsUpdate;
		}

		/**
		 * Returns the cache entry if a valid entry exists for the given parameters.
		 * @param portlet the portlet to get the key
		 * @param state the window state of the portlet
		 * @param mode the portlet mode of the portlet
		 * @param pboxId the pbox id of the portlet placeholder in which the portlet
		 *        is printed
		 * @param portalPrefix the prefix to be used for the portal in the returned
		 *        url
		 * @param visible set to true if the element is visible, null condition will
		 *        not be used at all
		 * @return the cache entry, null if no valid entry exists
		 */
		public String getResponse(ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId,
				String portalPrefix, Boolean visible) {
			Object key = getCacheKey(portlet, state, mode, pboxId, portalPrefix, visible);

			CachedResponse entry = (CachedResponse) entries.get(key);

			if (entry == null) {
				return null;
			} else if (entry.isTooOld()) {
				entries.remove(key);
				return null;
			} else {
				return entry.getResponse();
			}
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#getCreateDate()
		 */
		public long getCreateDate() {
			return createDate;
		}

		/**
		 * This method returns the last time, this element was accessed
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#getLastAccessDate()
		 */
		public long getLastAccessDate() {
			return lastAccessTime;
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#setLastAccessDateToNow()
		 */
		public void setLastAccessDateToNow() {
			lastAccessTime = System.currentTimeMillis();
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#getMaxAge()
		 */
		public int getMaxAge() {
			return maxAge;
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#setMaxAge(int)
		 */
		public void setMaxAge(int maxAge) {

			// read-only
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#getMaxIdleTime()
		 */
		public int getMaxIdleTime() {
			// not implemented
			return -1;
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#setMaxIdleTime(int)
		 */
		public void setMaxIdleTime(int maxIdleTime) {
			// not implemented
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#getSize()
		 */
		public int getSize() {
			// not implemented
			return 0;
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#setSize(int)
		 */
		public void setSize(int size) {
			// not implemented
		}

		/**
		 * Get the internal maxDate value or 0 if eternal.
		 */
		public long getMaxDate() {
			return maxDate;
		}

		/**
		 * Creates a key that is used for the internal cache collection
		 * @param portlet the portlet to get the key
		 * @param state the window state of the portlet
		 * @param mode the portlet mode of the portlet
		 * @param pboxId the pbox id of the portlet placeholder in which the portlet
		 *        is printed
		 * @param portalPrefix the prefix to be used for the portal in the returned
		 *        url
		 * @param visible set to true if the element is visible, null condition will
		 *        not be used at all
		 * @return the key
		 */
		private Object getCacheKey(ElbedorPortlet portlet, WindowState state, PortletMode mode,
				String pboxId, String portalPrefix, Boolean visible) {
			// calculate the key
			// <windowstate>|<mode>|<lang>|<pboxid>|<portalprefix>[|invisible]
			Language lang = portlet.getElbedorPortletContext().getLanguage();

			// Without a language the segment is empty, e.g. "maximized|edit||p1|/portal".
			String langId = lang != null ? lang.getId() : "";

			StringBuffer key = new StringBuffer(state.toString());

			key.append("|");
			key.append(mode.toString());
			key.append("|");
			key.append(langId);
			key.append("|");
			// A null pboxId or portalPrefix is appended by StringBuffer as the text "null".
			key.append(pboxId);
			key.append("|");
			key.append(portalPrefix);

			// A null visible counts as true. Null and TRUE therefore share a key, and only an
			// explicit FALSE adds the suffix.
			if (!ObjectTransformer.getBoolean(visible, true)) {
				key.append("|invisible");
			}

			return key.toString();
		}

		/**
		 * Get the String representation of this cache collection
		 */
		public String toString() {
			StringBuffer out = new StringBuffer();

			out.append(entries.size());
			out.append(" entries:\n");

			for (Iterator it = entries.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry entry = (Map.Entry) it.next();
				// Keys are always the Strings built by getCacheKey.
				String key = (String) entry.getKey();
				CachedResponse val = (CachedResponse) entry.getValue();

				out.append(key);
				out.append(": ");
				out.append(val.toString());
				out.append("\n---\n");
			}
			return out.toString();
		}

		private boolean isEternal;

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#getIsEternal()
		 */
		public boolean getIsEternal() {
			return isEternal;
		}

		/**
		 * @see com.elbedor.api.lib.cache.PortalCacheAttributes#setIsEternal(boolean)
		 */
		public void setIsEternal(boolean isEternal) {
			this.isEternal = isEternal;
		}
	}

	/**
	 * Initialize the PortletCache, set isInitialized
	 */
	public static void initialize() {
		// check if init already done
		if (isInitialized != -1) {
			// The outcome of the first call is kept for the lifetime of the class.
			return;
		}

		// check if the cache should be active
		if (!ObjectTransformer.getBoolean(
				PortalConfiguration.getParameters().get(CACHE_PARAMETER),
				CACHE_DEFAULT)) {
			getLogger()
					.info(
							"Portlet cache deactivated in portal configuration. Set portal parameter {"
									+ CACHE_PARAMETER + "} to {true} to activate portlet cache.");
			// With state 0, every public method returns early and nothing is cached.
			isInitialized = 0;
			return;
		}

		// init the cache
		PortalCache cache = null;

		// A failed lookup leaves cache null, so the state below becomes 0 and is never retried.
		try {
			cache = PortalCache.getCache(CACHE_REGION);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not initialize cache.", e);
		}

		// success
		if (cache == null) {
			isInitialized = 0;
		} else {
			isInitialized = 1;
		}
	}

	/**
	 * Clear entire Portlet cache
	 */
	public static void clearCache() {
		// check if we are initialized
		initialize();

		// initialize() has run at this point, so only 0 or 1 remain. This guard keeps
		// getPortletCache from returning null.
		if (isInitialized <= 0) {
			return;
		}

		try {
			PortalCache cache = getPortletCache();

			cache.clear();
		} catch (PortalCacheException e) {
			getLogger().warn("Could not clear cache.", e);
		}
	}

	/**
	 * Clear cache for a specific session.
	 * @param sessionId id of the session
	 */
	public static void clearCache(String sessionId) {
		// check if we are initialized
		initialize();

		if (isInitialized <= 0) {
			return;
		}

		try {
			PortalCache cache = getPortletCache();

			// The session id is the group, so the collections of every portlet in that session are
			// removed.
			cache.clearGroup(sessionId);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not clear cache.", e);
		}
	}

	/**
	 * Clear a specific entry from the cache.
	 * @param sessionId if of the session
	 * @param portlet portlet that should be removed
	 */
	public static void clearCache(String sessionId, ElbedorPortlet portlet) {
		// check if we are initialized
		initialize();

		if (isInitialized <= 0) {
			return;
		}

		// get the key for that portlet, no key -> cannot cache
		Object key = getCacheKey(sessionId, portlet);

		if (key == null) {
			return;
		}

		// clear just that
		clearCacheEntry(sessionId, key);
	}

	/**
	 * Checks the cache for a valid and non-expired response. This call will use
	 * the value of Boolean.TRUE for the "visible" property.
	 * @param sessionId the session id of the user requesting the portlet
	 * @param portlet the portlet to get the key
	 * @param state the window state of the portlet
	 * @param mode the portlet mode of the portlet
	 * @param pboxId the pbox id of the portlet placeholder in which the portlet
	 *        is printed
	 * @param portalPrefix the prefix to be used for the portal in the returned
	 *        url
	 * @return the cached response or null if there is no cache response
	 */
	public static String getCachedResponse(String sessionId, ElbedorPortlet portlet,
			WindowState state, PortletMode mode, String pboxId, String portalPrefix) {
		return getCachedResponse(sessionId, portlet, state, mode, pboxId, portalPrefix, Boolean.TRUE);
	}

	/**
	 * Checks the cache for a valid and non-expired response.
	 * @param sessionId the session id of the user requesting the portlet
	 * @param portlet the portlet to get the key
	 * @param state the window state of the portlet
	 * @param mode the portlet mode of the portlet
	 * @param pboxId the pbox id of the portlet placeholder in which the portlet
	 *        is printed
	 * @param portalPrefix the prefix to be used for the portal in the returned
	 *        url
	 * @param visible set to true if the element is visible, null condition will
	 *        not be used at all
	 * @return the cached response or null if there is no cache response
	 */
	public static String getCachedResponse(String sessionId, ElbedorPortlet portlet,
			WindowState state, PortletMode mode, String pboxId, String portalPrefix, Boolean visible) {
		// check if we are initialized
		initialize();

		if (isInitialized <= 0) {
			return null;
		}

		// get the key for that portlet, no key -> cannot cache
		Object key = getCacheKey(sessionId, portlet);

		if (key == null) {
			return null;
		}

		// try to find an existing entry
		CacheEntry entry = getCacheEntry(sessionId, key);

		if (entry == null) {
			return null;
		}

		String response = entry.getResponse(portlet, state, mode, pboxId, portalPrefix, visible);

		if (response == null) {
			return null;
		} else {
			// print out the cached version
			return response;
		}
	}

	/**
	 * Cache the response in the cache. This method will actually set the cache
	 * entry.
	 * @param portlet portlet instance that is cached
	 * @param state current window state
	 * @param mode current portlet mode
	 * @param pboxId pboxId that is used for caching
	 * @param portalPrefix the prefix to be used for the portal in the returned
	 *        url
	 * @param response the response to be cached
	 * @param expire expiration interval in seconds, 0 removes the cache entry,
	 *        a negative value caches without expiration
	 * @param visible set to true if the element is visible, null condition will
	 *        not be used at all
	 */
	public static void cacheResponse(ElbedorPortlet portlet, WindowState state, PortletMode mode,
			String pboxId, String portalPrefix, String response, String expire, Boolean visible) {
		// check if we are initialized
		initialize();

		if (isInitialized <= 0) {
			return;
		}

		// portletId is only used in the warning below.
		String portletId = portlet.getModuleId();

		// try to get a session
		String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();

		// get the key for that portlet, no key -> cannot cache
		Object key = getCacheKey(sessionId, portlet);

		if (key == null) {
			return;
		}

		// get the desired cache type and try to convert it into an integer, defaults
		// to not caching
		int cacheType = getDefaultCacheInterval(portlet);

		// Portlets that are not a CachablePortlet, or that report 0, are never cached, whatever
		// the expire value.
		if (cacheType == 0) {
			return;
		}

		// A given expire value overrides the default. An unparseable value keeps the default.
		// Example: default 300 with "60" gives 60, and with "abc" gives 300.
		if (expire != null && !"".equals(expire)) {
			try {
				cacheType = Integer.parseInt(expire);
			} catch (NumberFormatException e) {
				getLogger().warn(
						"Invalid expiration interval {" + expire + "} for portlet {" + portletId + "}.");
				// continue with the default
			}
		}

		// get an existing entry from the cache or
		// create a new Entry
		CacheEntry entry = getCacheEntry(sessionId, key);

		// An explicit 0 removes the whole collection, i.e. all fragments of this portlet in this
		// session.
		if (cacheType == 0) {
			// if the entry does not exist, we just don't cache
			// caching should be turned off, kill the cache entry
			if (entry != null) {
				clearCacheEntry(sessionId, key);
			}

			return;
		} else if (cacheType < 0) {
			// special case, no cachetime given
			cacheType = 0;
		}

		boolean newEntry = false;

		if (entry == null) {
			entry = new CacheEntry();
			newEntry = true;
		}

		boolean updateEntry = entry.putResponse(portlet, state, mode, pboxId, portalPrefix, response,
				cacheType, visible);

		// finally save the entry
		if (newEntry) {
			putCacheEntry(sessionId, key, entry);
		} else if (updateEntry) {
			updateCacheEntry(sessionId, key, entry);
		}
	}

	/**
	 * Check whether caching is enabled for the given portlet
	 * @param portlet portlet to be checked (must not be null)
	 * @return true if caching is enabled, false if not
	 */
	public static boolean isCacheable(ElbedorPortlet portlet) {
		initialize();

		// Caching needs both: the cache switched on and a non-zero default interval for the
		// portlet.
		return isInitialized > 0 && getDefaultCacheInterval(portlet) != 0;
	}

	/**
	 * Gets the default expiration interval for the given portlet
	 * @param portlet portlet
	 * @return expiration interval in seconds, 0 for "no caching"
	 */
	public static int getDefaultCacheInterval(ElbedorPortlet portlet) {
		if (portlet instanceof CachablePortlet) {
			// The value is used as an interval in seconds, not as a timestamp.
			return ((CachablePortlet) portlet).getExpirationDate();
		} else {
			return 0;
		}
	}

	/**
	 * Get the cache key, use the portlet alone.
	 * @param sessionId id of the session
	 * @param portlet portlet
	 * @return just return the portlets id or null if there is none
	 */
	private static Object getCacheKey(String sessionId, ElbedorPortlet portlet) {
		if (portlet == null || sessionId == null || "".equals(sessionId)) {
			return null;
		}

		// Only the module id is used here. The per-call variations are keyed inside CacheEntry.
		return portlet.getModuleId();
	}

	/**
	 * Get the cache entry for the given parameters.
	 * @param sessionId id for the session
	 * @param key portlet cache key
	 * @return the cache entry or null if there is none
	 */
	private static CacheEntry getCacheEntry(String sessionId, Object key) {
		CacheEntry entry = null;

		try {
			PortalCache cache = getPortletCache();

			// Group is the session id and key is the module id. A cache failure is logged and
			// treated as a miss.
			entry = (CacheEntry) cache.getFromGroup(sessionId, key);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not get cache entry.", e);
		}

		return entry;
	}

	/**
	 * Clear a specific entry from the cache. This will remove an entry that is
	 * cached with the given sessionId. If an error occurs, it is logged.
	 * @param sessionId id of the session of the cache entries
	 * @param key internal key of the cache entry
	 */
	private static void clearCacheEntry(String sessionId, Object key) {
		try {
			PortalCache cache = getPortletCache();

			cache.removeFromGroup(sessionId, key);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not remove cache entry.", e);
		}
	}

	/**
	 * Add an additional cache entry.
	 * @param sessionId id of the session of the cache entries
	 * @param key cache key
	 * @param entry entry of the cache
	 */
	private static void putCacheEntry(String sessionId, Object key, CacheEntry entry) {
		try {
			PortalCache cache = getPortletCache();

			// The entry is passed both as the value and as its own cache attributes, so the
			// PortalCache reads expiry and eternal flag from the CacheEntry.
			cache.putIntoGroup(sessionId, key, entry, entry);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not put entry into the cache.", e);
		}
	}

	/**
	 * Updates an existing entry in the cache.
	 * @param sessionId id of the session of the cache entries
	 * @param key cache key
	 * @param entry entry of the cache
	 */
	private static void updateCacheEntry(String sessionId, Object key, CacheEntry entry) {
		try {
			PortalCache cache = getPortletCache();

			// This is the same call as putCacheEntry and overwrites the stored collection.
			cache.putIntoGroup(sessionId, key, entry, entry);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not update entry in the cache.", e);
		}
	}

	/**
	 * Return the logger.
	 * @return logger
	 */
	private static Logger getLogger() {
		return NodeLogger.getLogger(PortletCache.class);
	}

	/**
	 * Get the current instance of the PortletCache.
	 * @return cache instance
	 * @throws PortalCacheException if the cache is not initialized yet or there is
	 *         something wrong getting the cache
	 */
	private static PortalCache getPortletCache() throws PortalCacheException {
		// -1 throws, 0 yields null, and only 1 returns the region. Callers check isInitialized > 0
		// before calling.
		switch (isInitialized) {
		case -1:
			throw new PortalCacheException(
					"Could not get portlet cache, portlet cache is not yet initialized");

		case 0:
			return null;

		default:
			return PortalCache.getCache(CACHE_REGION);
		}
	}
}
