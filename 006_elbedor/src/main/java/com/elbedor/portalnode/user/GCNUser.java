package com.elbedor.portalnode.user;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.io.Serializable;

/**
 * Represents a logged in user on the Portal Node framework (a class implementing this will have
 * to be stored in the http-session for working authorization).
 */
public class GCNUser implements AuthenticatedUser, Serializable {

	protected long lastSessionRefresh;

	protected Resolvable properties;
	protected AuthenticationSystem as;
	
	public GCNUser(Resolvable properties, AuthenticationSystem as) {
		this.properties = properties;
		this.as = as;
		// Construction counts as a refresh, so a new user starts with the current time.
		setLastSessionRefresh();
	}
		
	public AuthenticationSystem getAuthenticationSystem() {
		return as;
	}

	public void logout() {
	}

	/**
	 * Throws NullPointerException when the properties hold no "id" value.
	 */
	public String getId() {
		return get("id").toString();
	}

	/**
	 * Always logged in and never anonymous. logout below changes neither answer.
	 */
	public boolean isAnonymous() {
		return false;
	}

	public boolean isLoggedIn() {
		return true;
	}

	public boolean canResolve() {
		return true;
	}

	public Object get(String key) {
		return properties.get(key);
	}

	public Object getProperty(String key) {
		return get(key);
	}

	public long getLastSessionRefresh() {
		return lastSessionRefresh;
	}
	
	public void setLastSessionRefresh() {
		// Wall-clock milliseconds; it is set only here, at construction or on an explicit call.
		this.lastSessionRefresh = System.currentTimeMillis();
	}

}
