package com.elbedor.portalnode.user;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.auth.manager.LDAPAuthenticationManager;

import java.io.Serializable;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * User produced by the LDAP authentication manager. Whether it is logged in depends only on the id
 * passed at construction and on later calls to logout().
 */
public class LDAPUser implements AuthenticatedUser, Serializable {
	
	protected Logger logger = NodeLogger.getLogger(this.getClass());
	private LDAPAuthenticationManager authSys;
	private boolean isLoggedIn=false;
	public String userId;
	private String loginName;
	private Map properties;

    /**
     * constructor
     * @param userId id  of the user
	 * @param loginName login name of the user
	 * @param properties user properties
	 * @param authSys authentication manager that generated the user
     */
    public LDAPUser(String userId, String loginName, Map properties, LDAPAuthenticationManager authSys) {
		this.authSys = authSys;
		this.loginName = loginName;
		this.properties = properties;
		// A null id leaves the user anonymous. Any non-null id marks it as logged in.
		if (userId != null) {
			isLoggedIn = true;
		}
		this.userId = userId;
	}


	/**
	 * Check if the user is logged in.
	 * @return true, if the user is logged in
	 */
	public boolean isLoggedIn() {
		return isLoggedIn;
	}

	/**
	 * Log out the user.
	 */
	public void logout() {
		// Only the flag is cleared. The id and properties stay, so getId() still returns the old
		// id.
		isLoggedIn = false;
	}

	/**
	 * Check if the user is anonymous.
	 * @return true, if the user is not logged in
	 */
	public boolean isAnonymous() {
		return !isLoggedIn();
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getId()
	 */
	public String getId() {
		return userId;
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getAuthenticationSystem()
	 */
	public AuthenticationSystem getAuthenticationSystem() {
		return authSys;
	}

	/**
	 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		// "userid" is answered from the id field, so a "userid" entry in the property map is never
		// returned. The key must not be null.
		if (key.equals("userid")) {
			return getId();
		}
		return properties.get(key);
	}

	/**
	 * @see com.elbedor.api.lib.resolving.PropertyResolver#get(java.lang.String)
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * @see com.elbedor.api.lib.resolving.PropertyResolver#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}
    
    /**
     * toString method
     * @return a string representation of the LDAP user object
     */
    public String toString() {
        return this.getClass() + " of id '" + this.getId() + "'";
    }
    
}
