package com.elbedor.api.lib.cache;

/**
 * Lifetime attributes of a cache entry. Times are in ms since 1970, ages in seconds.
 */
public interface PortalCacheAttributes {

	long getCreateDate();

	long getLastAccessDate();

	void setLastAccessDateToNow();

	/**
	 * @return seconds after creation when the entry expires, 0 or less for never
	 */
	int getMaxAge();

	void setMaxAge(int maxAge);

	/**
	 * @return seconds without access after which the entry expires, 0 or less for never
	 */
	int getMaxIdleTime();

	void setMaxIdleTime(int maxIdleTime);

	int getSize();

	void setSize(int size);

	/**
	 * @return true when the entry never expires
	 */
	boolean getIsEternal();

	void setIsEternal(boolean isEternal);
}
