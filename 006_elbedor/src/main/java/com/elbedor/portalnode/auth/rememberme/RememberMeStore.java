package com.elbedor.portalnode.auth.rememberme;

import com.elbedor.api.lib.exception.NodeException;

import java.util.Properties;

public interface RememberMeStore {

	/**
	 * Init the store, using the given properties from the configuration
	 * @param properties properties
	 * @throws NodeException
	 */
	public void init(Properties properties) throws NodeException;

	/**
	 * Resolve the user token for the given key
	 * @param key key for the user token
	 * @return user token or null
	 * @throws NodeException
	 */
	public String getUserTokenForKey(String key) throws NodeException;

	/**
	 * Store the given user token for the given key
	 * @param key key
	 * @param userToken user token
	 * @throws NodeException
	 */
	public void storeKeyWithUserToken(String key, String userToken) throws NodeException;

	/**
	 * Delete the user token for the given key (that is to invalidate the token)
	 * @param key key for the token
	 * @throws NodeException
	 */
	public void deleteToken(String key) throws NodeException;
		
}
