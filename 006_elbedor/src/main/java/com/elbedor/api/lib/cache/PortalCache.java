package com.elbedor.api.lib.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory cache region of the portal. Entries are kept under a key, or under a key within a
 * group that can be cleared at once. Entries put with {@link PortalCacheAttributes} expire by them.
 */
public class PortalCache {

	/**
	 * the cache regions by name
	 */
	private final static Map<String, PortalCache> regions = new HashMap<String, PortalCache>();

	/**
	 * the entries without group
	 */
	private final Map<Object, Entry> entries = new HashMap<Object, Entry>();

	/**
	 * the groups of entries
	 */
	private final Map<String, Map<Object, Entry>> groups = new HashMap<String, Map<Object, Entry>>();

	protected PortalCache() {}

	/**
	 * Get the cache region with the name, created on first use
	 * @param region name of the region
	 * @return cache region
	 * @throws PortalCacheException when the region name is null
	 */
	public static PortalCache getCache(String region) throws PortalCacheException {
		if (region == null) {
			throw new PortalCacheException("No cache region given");
		}
		synchronized (regions) {
			PortalCache cache = regions.get(region);
			if (cache == null) {
				cache = new PortalCache();
				regions.put(region, cache);
			}
			return cache;
		}
	}

	public synchronized Object get(Object key) throws PortalCacheException {
		return getValue(entries, key);
	}

	public synchronized void put(Object key, Object value) throws PortalCacheException {
		entries.put(key, new Entry(value, null));
	}

	public synchronized void remove(Object key) throws PortalCacheException {
		entries.remove(key);
	}

	/**
	 * Remove all entries and groups
	 * @throws PortalCacheException
	 */
	public synchronized void clear() throws PortalCacheException {
		entries.clear();
		groups.clear();
	}

	public synchronized Object getFromGroup(String group, Object key) throws PortalCacheException {
		Map<Object, Entry> groupEntries = groups.get(group);
		return groupEntries != null ? getValue(groupEntries, key) : null;
	}

	public synchronized void putIntoGroup(String group, Object key, Object value) throws PortalCacheException {
		putIntoGroup(group, key, value, null);
	}

	/**
	 * Put an entry into a group
	 * @param group group
	 * @param key key
	 * @param value value
	 * @param attributes lifetime of the entry, null for no expiry
	 * @throws PortalCacheException
	 */
	public synchronized void putIntoGroup(String group, Object key, Object value, PortalCacheAttributes attributes)
			throws PortalCacheException {
		Map<Object, Entry> groupEntries = groups.get(group);
		if (groupEntries == null) {
			groupEntries = new HashMap<Object, Entry>();
			groups.put(group, groupEntries);
		}
		groupEntries.put(key, new Entry(value, attributes));
	}

	public synchronized void removeFromGroup(String group, Object key) throws PortalCacheException {
		Map<Object, Entry> groupEntries = groups.get(group);
		if (groupEntries != null) {
			groupEntries.remove(key);
		}
	}

	public synchronized void clearGroup(String group) throws PortalCacheException {
		groups.remove(group);
	}

	/**
	 * Get the value of the key, removing the entry when it has expired
	 */
	private static Object getValue(Map<Object, Entry> map, Object key) {
		Entry entry = map.get(key);
		if (entry == null) {
			return null;
		} else if (entry.isExpired()) {
			map.remove(key);
			return null;
		}
		if (entry.attributes != null) {
			entry.attributes.setLastAccessDateToNow();
		}
		return entry.value;
	}

	/**
	 * A cached value with its attributes
	 */
	private static class Entry {
		private Object value;

		private PortalCacheAttributes attributes;

		Entry(Object value, PortalCacheAttributes attributes) {
			this.value = value;
			this.attributes = attributes;
		}

		boolean isExpired() {
			if (attributes == null || attributes.getIsEternal()) {
				return false;
			}
			long now = System.currentTimeMillis();
			int maxAge = attributes.getMaxAge();
			int maxIdle = attributes.getMaxIdleTime();
			return (maxAge > 0 && now > attributes.getCreateDate() + maxAge * 1000L)
					|| (maxIdle > 0 && now > attributes.getLastAccessDate() + maxIdle * 1000L);
		}
	}
}
