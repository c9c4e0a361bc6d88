package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.cache.PortalCache;
import com.elbedor.portalnode.cache.PortalCacheAttributes;
import com.elbedor.portalnode.cache.PortalCacheException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.portlet.PortletMode;
import javax.portlet.WindowState;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class implements a cache for (cacheable) portlet responses. The
 * responses are stored in the portal cache region
 * <code>elbedor-portal-portletcache</code>.
 * </p>
 * <p>
 * Portlet caching is only activated, if the portal parameter
 * <code>portal.portlet.cache</code> is set to <code>true</code>.
 * </p>
 * <p>
 * The caching for a portlet is only activated, if the portlet interface
 * {@link CachablePortlet} is implemented.
 * </p>
 * <p>
 * Since the cache is session-independent, it is necessary to use unique
 * keys for each session. To differntiate cache entries by window state, portlet
 * mode, language, PBox id and portal prefix, these attributes are stored in the
 * objects that are stored in the cache. The key of these objects is a
 * combination of session id and portlet id, such that the same data entry has
 * to be accessed to get any cache entries.
 * </p>
 */
public class PortletCache {

	/**
	 * Variable containing the initialization state. 1 means successfully
	 * initialized, 0 means not successfully initialized, -1 means initialization
	 * not yet done.
	 */
	private static int isInitialized = - 1;

	/**
	 * The cache region.
	 */
	public static final String CACHE_REGION = "elbedor-portal-portletcache";

	/**
	 * Constant for accessing the parameter that activates the portlet cache
	 */
	public static final String CACHE_PARAMETER = "portal.portlet.cache";

	/**
	 * Default setting for activation of the portlet cache
	 */
	public static final boolean CACHE_DEFAULT = false;

	/**
	 * This method initializes the cache
	 */
	public static void initialize() {
		// The state is decided once. After the first call, changes to the portal parameter have no
		// effect until the class is loaded again.
		if (isInitialized != - 1) {
			// already either initialized or not initialized
			return;
		}

		// check whether the portlet cache is activated
		if (ObjectTransformer.getBoolean(PortalConfiguration.getParameters().get(CACHE_PARAMETER), CACHE_DEFAULT)) {
			// portlet cache is activated, try to initialize the cache
			PortalCache c = null;

			try {
				c = PortalCache.getCache(CACHE_REGION);
			} catch (PortalCacheException e) {
				getLogger().warn("Could not initialize cache.", e);
			}

			// A cache that throws or comes back null leaves the portlet cache disabled (0). Every
			// public method then returns without touching the cache.
			if (c == null) {
				isInitialized = 0;
			} else {
				isInitialized = 1;
			}
		} else {
			// portlet cache is not activated
			getLogger().info("Portlet cache deactivated in portal configuration. Set portal parameter {" + CACHE_PARAMETER + "} to {true} to activate portlet cache.");
			isInitialized = 0;
		}
	}

	/**
	 * Clear the complete cache
	 */
	public static void clearCache() {
		initialize();
		// initialize() has just run, so isInitialized is 0 or 1 here. <= 0 means disabled.
		if (isInitialized <= 0) {
			return;
		}
		try {
			getPortletCache().clear();
		} catch (PortalCacheException e) {
			getLogger().warn("Could not clear cache.", e);
		}
	}

	/**
	 * Clear all cache entries associated with a session
	 * 
	 * @param sessionId
	 *            session Id
	 */
	public static void clearCache(String sessionId) {
	// clearing across all portlets is currently not supported
	}

	/**
	 * Clear the cached entry of a portlet (for all window states,etc)
	 * 
	 * @param sessionId
	 *            id of the user session
	 * @param portlet
	 *            portlet to clear
	 */
	public static void clearCache(String sessionId, ElbedorPortlet portlet) {
		initialize();
		if (isInitialized <= 0) {
			return;
		}
		Object key = getCacheKey(sessionId, portlet);

		if (key == null) {
			return;
		}

		// remove the cache entry
		clearCacheEntry(key);
	}

	/**
	 * Retrieve the response of a portlet from the cache
	 * 
	 * @param sessionId
	 *            id of the user session
	 * @param portlet
	 *            portlet in question
	 * @param state
	 *            window state
	 * @param mode
	 *            portlet mode
	 * @param pboxId
	 *            PBox id
	 * @param portalPrefix
	 *            Portal prefix
	 * @return String containing the cached response or null if there is no
	 *         cached response for the given parameters
	 */
	public static String getCachedResponse(String sessionId, ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId, String portalPrefix) {
		return getCachedResponse(sessionId, portlet, state, mode, pboxId, portalPrefix, Boolean.TRUE);
	}

	/**
	 * Retrieve the response of a portlet from the cache
	 * 
	 * @param sessionId
	 *            id of the user session
	 * @param portlet
	 *            portlet in question
	 * @param state
	 *            window state
	 * @param mode
	 *            portlet mode
	 * @param pboxId
	 *            PBox id
	 * @param portalPrefix
	 *            Portal prefix
	 * @param visible
	 *            visible attribute
	 * @return String containing the cached response or null if there is no
	 *         cached response for the given parameters
	 */
	public static String getCachedResponse(String sessionId, ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId, String portalPrefix, Boolean visible) {
		initialize();
		if (isInitialized <= 0) {
			return null;
		}

		Object key = getCacheKey(sessionId, portlet);

		if (key == null) {
			return null;
		}

		// get the cache entry
		CacheEntry entry = getCacheEntry(key);

		if (entry == null) {
			return null;
		}

		// Reading can drop an expired response from the fetched entry.
		return entry.getResponse(portlet, state, mode, pboxId, portalPrefix, visible);
	}

	/**
	 * Cache a portlet response (or clear an entry, if the expiration interval
	 * is 0). The expiration string is converted into an integer and
	 * then handed over to the putResponse method of the cache entry.
	 * 
	 * @param portlet
	 *            portlet in question
	 * @param state
	 *            window state
	 * @param mode
	 *            portlet mode
	 * @param pboxId
	 *            PBox id
	 * @param portalPrefix
	 *            Portal prefix
	 * @param response
	 *            the response to cache
	 * @param expire
	 *            expiration date as string
	 * @param visible
	 *            visible attribute
	 */
	public static void cacheResponse(ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId, String portalPrefix, String response, String expire, Boolean visible) {
		initialize();
		if (isInitialized <= 0) {
			return;
		}

		String portletId = portlet.getModuleId();
		// The session id comes from the current portal request, not from a parameter, so this must
		// run within a request of that session.
		String sessionId = Portal.getCurrentPortal().getRequest().getSession().getId();
		Object key = getCacheKey(sessionId, portlet);

		// if the key is null, then there are invalid parameter
		if (key == null) {
			return;
		}

		// get expiration interval
		int maxAge = getDefaultCacheInterval(portlet);

		// A portlet that is not a CachablePortlet, or that reports 0, is never cached, even when
		// an expire string is given.
		if (maxAge == 0) {
			return;
		}

		// check, if the expiration date is set in the portlet ContentBox
		if (expire != null && ! "".equals(expire)) {
			try {
				// A numeric expire string overrides the portlet default. An unparsable one keeps
				// the default.
				maxAge = Integer.parseInt(expire);
			} catch (NumberFormatException e) {
				getLogger().warn(new StringBuffer().append("Invalid expiration interval {").append(expire).append("} for portlet {").append(portletId).append("}.").toString());
			}
		}

		// get the cache entry
		CacheEntry entry = getCacheEntry(key);

		// a maxAge of 0 means the response is not to be cached at all,
		// a negative maxAge means the response is cached forever
		if (maxAge == 0) {
			// clear any cache entry
			if (entry != null) {
				clearCacheEntry(key);
			}
			return;
		}

		// putResponse treats 0 as never expiring, so a negative interval becomes 0. For example,
		// expire "-1" stores a response with expireDate 0.
		if (maxAge < 0) {
			maxAge = 0;
		}

		// determine, whether an existing entry must be updated or a new one be created
		boolean newEntry = false;

		if (entry == null) {
			entry = new CacheEntry();
			newEntry = true;
		}

		// update the entry by putting a new response for the given state, mode, pbox and portal prefix with the given expiration date
		boolean updateEntry = entry.putResponse(portlet, state, mode, pboxId, portalPrefix, response, maxAge, visible);

		// update the cache
		if (newEntry) {
			// create a new entry
			putCacheEntry(key, entry);
		} else if (updateEntry) {
			// update the existing entry
			updateCacheEntry(key, entry);
		}
	}

	/**
	 * Method to test whether the response for a portlet may be cached at all.
	 * Currently, this is only possible for {@link CachablePortlet} s and the
	 * {@link CachablePortlet#getExpirationDate()} must not be 0.
	 * 
	 * @param portlet
	 *            portlet to test
	 * @return boolean true, if the portlet is cacheable, false if not.
	 */
	public static boolean isCacheable(ElbedorPortlet portlet) {
		// This call also triggers initialization, so it reports false while the cache is disabled.
		initialize();
		return isInitialized > 0 && getDefaultCacheInterval(portlet) != 0;
	}

	/**
	 * Helper method for getting the expiration interval for a portlet
	 * 
	 * @param portlet
	 *            portlet
	 * @return int containing the expiration age in seconds; this will be 0 if
	 *         the portlet is not cached.
	 */
	public static int getDefaultCacheInterval(ElbedorPortlet portlet) {
		if (portlet instanceof CachablePortlet) {
			// The value is in seconds. 0 means not cacheable and a negative value means cache
			// without expiry.
			return ((CachablePortlet) portlet).getExpirationDate();
		} else {
			return 0;
		}
	}

	/**
	 * Helper method for creating a cache key based on the information that shall
	 * be used for caching. The cache element itself depends on the session ID
	 * and the portletId. A String containing the session id and the portlet id
	 * is used.
	 * 
	 * @param sessionId
	 *            id of the user session
	 * @param portlet
	 *            the portlet
	 * @return Object containing the key
	 */
	private static Object getCacheKey(String sessionId, ElbedorPortlet portlet) {
		// A null key makes every caller return without touching the cache.
		if (portlet == null || sessionId == null || "".equals(sessionId)) {
			return null;
		}

		String portletId = portlet.getModuleId();

		// build the key
		StringBuffer key = new StringBuffer(sessionId);

		// Example: session "abc" and portlet "p1" give "abc|p1". All state, mode, language, pbox
		// and prefix variants share this one cache element.
		key.append("|");
		key.append(portletId);

		return key.toString();
	}

	/**
	 * Helper method for getting the cache entry with the specified key.
	 * 
	 * @param key
	 *            key of the cache entry
	 * @return CacheEntry found in the cache
	 */
	private static CacheEntry getCacheEntry(Object key) {
		CacheEntry entry = null;

		try {
			PortalCache cache = getPortletCache();

			entry = (CacheEntry) cache.get(key);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not get cache entry.", e);
		}
		return entry;
	}

	/**
	 * Helper method for removing any entry from the cache,
	 * 
	 * @param key
	 *            cache key
	 */
	private static void clearCacheEntry(Object key) {
		try {
			PortalCache cache = getPortletCache();

			cache.remove(key);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not remove cache entry.", e);
		}
	}

	/**
	 * Helper method for putting an entry into the cache
	 * 
	 * @param key
	 *            key of the cache entry
	 * @param entry
	 *            entry to put into the cache
	 */
	private static void putCacheEntry(Object key, CacheEntry entry) {
		try {
			PortalCache cache = getPortletCache();

			// The entry also serves as its own PortalCacheAttributes, so the cache reads maxAge
			// and isEternal from it.
			cache.put(key, entry, entry);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not put entry into the cache.", e);
		}
	}

	/**
	 * Helper method for updating an entry in the cache
	 * 
	 * @param key
	 *            key of the cache entry
	 * @param entry
	 *            entry to put into the cache
	 */
	private static void updateCacheEntry(Object key, CacheEntry entry) {
		try {
			PortalCache cache = getPortletCache();

			cache.put(key, entry, entry);
		} catch (PortalCacheException e) {
			getLogger().warn("Could not update entry in the cache.", e);
		}
	}

	/**
	 * Static logger Object
	 */
	private static Logger getLogger() {
		// The Class object is looked up by name on first use and then kept in the static field.
		return NodeLogger.getLogger(class$com$elbedor$portalnode$portal$PortletCache == null ? (class$com$elbedor$portalnode$portal$PortletCache =
			class$("com.elbedor.portalnode.portal.PortletCache")) : class$com$elbedor$portalnode$portal$PortletCache);

	}

	/**
	 * Get the portlet cache. If the cache is not yet initialized, a exception
	 * will be thrown. The method may return null, if the cache is deactivated.
	 * 
	 * @return portlet cache
	 * @throws PortalCacheException
	 */
	private static PortalCache getPortletCache() throws PortalCacheException {
		// -1 throws, 0 yields null. Callers in this class check isInitialized > 0 before they get
		// here.
		switch (isInitialized) {
		case - 1:
			throw new PortalCacheException("Could not get portlet cache, portlet cache is not yet initialized");
		case 0:
			return null;
		default:
			return PortalCache.getCache(CACHE_REGION);
		}
	}

	/**
	 * Helper class for storing the information about cached portlet responses in
	 * the cache element
	 */
	private static class CacheEntry implements Serializable, PortalCacheAttributes {

		/**
		 * Entry for storing a cached response
		 */
		private class CachedResponse implements Serializable {

			private String output;

			private long maxDate;

			/**
			 * Create a cached response
			 * 
			 * @param response
			 *            the HTML response received from the portlet
			 * @param expireDate
			 *            the date in milliseconds, when the response expires
			 */
			public CachedResponse(String response, long expireDate) {
				output = response;
				maxDate = expireDate;
			}

			/**
			 * Get the response
			 * 
			 * @return Response
			 */
			public String getResponse() {
				return output;
			}

			/**
			 * Get the expiration date for the entry (in milliseconds). If the
			 * expireDate is 0, the entry will never expire.
			 * 
			 * @return long representing the maximum allowed date for the entry
			 */
			public long getMaxDate() {
				return maxDate;
			}

			/**
			 * Test, if the entry is still valid or already too old
			 * 
			 * @return boolean true if the entry is too old, false if it is still valid
			 */
			public boolean isTooOld() {
				// A maxDate of 0 means the response never expires.
				return maxDate > 0 && maxDate < System.currentTimeMillis();
			}

			/**
			 * Returns the String representation of the CachedResponse. This will
			 * look like
			 * 
			 * time to live: <time remaining>
			 * <output>
			 * 
			 * @return String containing the String representation of this cache object
			 */
			public String toString() {
				StringBuffer out = new StringBuffer("Time to live: ");

				// Seconds remaining, negative once expired. A never-expiring response with maxDate
				// 0 shows a large negative number.
				out.append((maxDate - System.currentTimeMillis()) / 1000);
				out.append(" \n");
				out.append(output);
				return out.toString();
			}
		}

		/**
		 * map containing the cached entries
		 */
		private Map entries = new HashMap(1);

		/**
		 * Attribute containing the date, when the first entry was stored into this cache entry
		 */
		private long createDate;

		/**
		 * Attribute containing the maximum date, when all entries will be expired. This is the maximum date of all entries or 0,
		 * if there is an entry that shall never expire.
		 */
		private long maxDate;

		/**
		 * Attribute containing the maximum age (in seconds) of the cache object in the cache
		 */
		private int maxAge = 0;

		/**
		 * Date of last access to the cache entry
		 */
		private long lastAccessTime;

		/**
		 * create an instance of the CacheEntry
		 */
		public CacheEntry() {
			maxDate = 0;
			maxAge = 0;
			createDate = System.currentTimeMillis();
			lastAccessTime = createDate;
		}

		/**
		 * Put a response (of a portlet) into the cache entry. If the maxAge
		 * is 0, <strong>all</strong> entries of the cache entry are set not to
		 * expire.
		 * 
		 * @param portlet
		 *            Portlet instance
		 * @param state
		 *            window state
		 * @param mode
		 *            portlet mode
		 * @param pboxId
		 *            PBox id
		 * @param portalPrefix
		 *            Portal prefix
		 * @param response
		 *            the HTML response received from the portlet
		 * @param maxAge
		 *            expiration interval in seconds from now; or 0 for an entry that
		 *            shall never expire
		 * @param visible
		 *            visible attribute
		 * @return boolean true, if there was a change in maxDate or the cached
		 *         entry was stored for the first time, false, if the maxDate was
		 *         not changed, and we therefore don't need to update the entry
		 */
		public boolean putResponse(ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId, String portalPrefix, String response, int maxAge, Boolean visible) {
			Object key = getCacheKey(portlet, state, mode, pboxId, portalPrefix, visible);
			long expireDate;
			boolean needsUpdate = false;

			// if expire is set to 0, this means that the portlet is cached
			// forever
			if (maxAge == 0) {
				// never expire
				expireDate = 0;

				//set needsUpdate only if the entry is to expire
				needsUpdate = maxDate > 0;
				this.maxAge = 0;
				maxDate = 0;
				setIsEternal(true);
			} else {
				// Example: maxAge 60 stored at time T gives expireDate T + 60000 ms.
				expireDate = System.currentTimeMillis() + maxAge * 1000L;
				// For the first expiring response, maxAge 60 at T gives the entry maxDate T +
				// 61000 and maxAge 61.
				if (maxDate == 0) {
					needsUpdate = true;
					// the first expiring response adds one extra second to maxDate and maxAge
					maxDate = expireDate + 1000;
					this.maxAge = maxAge + 1;
					
				} else if (expireDate > maxDate) {
					needsUpdate = true;
					maxDate = expireDate;
					this.maxAge = (int) ((expireDate - createDate) / 1000);
				}
			}
			// put the entry for the response into the map
			entries.put(key, new CachedResponse(response, expireDate));
			return needsUpdate;
		}

		/**
		 * Retrieve the response of a portlet from the cache entry
		 * 
		 * @param portlet
		 *            Portlet istance
		 * @param state
		 *            window state
		 * @param mode
		 *            portlet mode
		 * @param pboxId
		 *            PBox Id
		 * @param portalPrefix
		 *            Portal prefix
		 * @param visible
		 *            visible attribute
		 * @return String containing the cached response or null if there is no
		 *         cached response for the given parameters
		 */
		public String getResponse(ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId, String portalPrefix, Boolean visible) {
			Object key = getCacheKey(portlet, state, mode, pboxId, portalPrefix, visible);
			CachedResponse entry = (CachedResponse) entries.get(key);

			if (entry == null) {
				return null;
			}

			// if the entry is too old, remove it from the map
			if (entry.isTooOld()) {
				// Expired responses are removed lazily on read, and only from this object.
				entries.remove(key);
				return null;
			} else {
				return entry.getResponse();
			}
		}

		/**
		 * Get the date when the cache entry was created (in other words, when the
		 * first cached response was entered)
		 */
		public long getCreateDate() {
			return createDate;
		}

		/**
		 * Get the date of the last access to the cache entry
		 */
		public long getLastAccessDate() {
			return lastAccessTime;
		}

		/**
		 * sets the last access time to the current time
		 */
		public void setLastAccessDateToNow() {
			lastAccessTime = System.currentTimeMillis();
		}

		/**
		 * get the maximum age (in seconds) of the cache entry in the cache
		 * 
		 * @return the maximum age of the cache entry in seconds
		 */
		public int getMaxAge() {
			return maxAge;
		}

		/**
		 * Set the maximum age (in seconds) of the cache element in the cache
		 * 
		 * @param maxAge
		 *            The maxAge to be set.
		 */
		public void setMaxAge(int maxAge) {
		// not implemented, yet
		}

		/**
		 * get the maximum idle time in seconds
		 * 
		 * @return the maximum idle time in seconds
		 */
		public int getMaxIdleTime() {
			return -1;
		}

		/**
		 * set the maximum IDLE time in seconds
		 * 
		 * @param maxIdleTime
		 *            The idleTime to be set.
		 */
		public void setMaxIdleTime(int maxIdleTime) {
		// not implemented, yet
		}

		/**
		 * Get the memory size of the entry, this is always 0.
		 *
		 * @return the MemSize
		 */
		public int getSize() {
			return 0;
		}

		/**
		 * Set the memory size of the entry. This is not implemented.
		 *
		 * @param size The MemSize to set.
		 */
		public void setSize(int size) {
		// not implemented, yet
		}

		public long getMaxDate() {
			return maxDate;
		}

		/**
		 * Helper method for creating a cache key based on the information that
		 * shall be used for caching.
		 * 
		 * @param portlet
		 *            Portlet instance
		 * @param state
		 *            window state
		 * @param mode
		 *            portlet mode
		 * @param pboxId
		 *            PBox id
		 * @param portalPrefix
		 *            Portal prefix
		 * @param visible
		 *            visible attribute
		 * @return Object containing the key
		 */
		private Object getCacheKey(ElbedorPortlet portlet, WindowState state, PortletMode mode, String pboxId, String portalPrefix, Boolean visible) {
			// A portlet without a language gets an empty language segment.
			Language lang = portlet.getElbedorPortletContext().getLanguage();
			String langId = lang != null ? lang.getId() : "";

			// build the key
			StringBuffer key = new StringBuffer(state.toString());

			key.append("|");
			key.append(mode.toString());
			key.append("|");
			key.append(langId);
			key.append("|");
			key.append(pboxId);
			key.append("|");
			key.append(portalPrefix);
			if (!ObjectTransformer.getBoolean(visible, true)) {
				key.append("|invisible");
			}

			return key.toString();
		}

		/**
		 * return String representation of this CacheEntry
		 * 
		 * @return String containing the entries of this cache entry
		 */
		public String toString() {
			StringBuffer out = new StringBuffer();

			out.append(entries.size());
			out.append(" entries:\n");

			Iterator it = entries.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String key = (String) entry.getKey();
				CachedResponse val = (CachedResponse) entry.getValue();

				out.append(key);
				out.append(": ");
				out.append(val.toString());
				out.append("\n---\n");
			}
			return out.toString();
		}
		
		
		/**
		 * The flag indicates if this element should not be subject to expiration and spooling.
		 */
		private boolean isEternal;

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.cache.PortalCacheAttributes#getIsEternal()
		 */
		public boolean getIsEternal() {
			return isEternal;
		}
	
		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.cache.PortalCacheAttributes#setIsEternal(boolean)
		 */
		public void setIsEternal( boolean isEternal ) {
			this.isEternal = isEternal;		
		}
		
	}
	static Class class$com$elbedor$portalnode$portal$PortletCache;

	/**
	 * A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
