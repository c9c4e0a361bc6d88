/*
 * Authenticated user tied to an LDAP authentication manager, holding a user id, login name and
 * property map supplied by the caller. It counts as logged in only when constructed with a
 * non-null id. Calling logout clears that flag, after which isAnonymous returns true. Property
 * lookups go to the map, except for the key "userid", which returns the id. The logger is
 * transient, so it is rebuilt after deserialization.
 */
package com.elbedor.portalnode.user;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.auth.manager.LDAPAuthenticationManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;

import org.apache.log4j.Logger;

public class LDAPUser implements AuthenticatedUser, Serializable {
	
	protected transient Logger logger = NodeLogger.getLogger(getClass());
	private LDAPAuthenticationManager authSys;
	private boolean isLoggedIn = false;
	public String userId;
	private String loginName;
	private Map properties;

	public LDAPUser(String userId, String loginName, Map properties, LDAPAuthenticationManager authSys) {
		this.authSys = authSys;
		this.loginName = loginName;
		this.properties = properties;
		
		// A null id means the user starts out anonymous, and nothing else can set the flag back to
		// true.
		if (userId != null) {
			isLoggedIn = true;
		}
		this.userId = userId;
	}

	/**
	 * Restores the logger, which is not serialized.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The serialized fields must be restored first, and only then is the transient logger
		// assigned.
		in.defaultReadObject();
		logger = NodeLogger.getLogger(getClass());
	}

	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	public void logout() {
		isLoggedIn = false;
	}
	
	public boolean isAnonymous() {
		return !isLoggedIn();
	}

	public String getId() {
		return userId;
	}

	public AuthenticationSystem getAuthenticationSystem() {
		return authSys;
	}
	
	public Object getProperty(String key) {
		// The key must not be null, because equals is called on it; "userid" is answered from the
		// id field rather than the map.
		if (key.equals("userid")) {
			return getId();
		} else {
			return properties.get(key);
		}
	}
	
	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
	
	public String toString() {
		return getClass() + " of id '" + getId() + "'";
	}

}
