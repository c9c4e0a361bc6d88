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

/**
 * User object for users, that have been authenticated using the LDAP
 * Authentication System
 *
 */
public class LDAPUser implements AuthenticatedUser, Serializable {

	protected transient Logger logger=NodeLogger.getLogger(getClass());

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		logger=NodeLogger.getLogger(getClass());
	}
	
	/**
	 * reference to the authentication system
	 */
	private LDAPAuthenticationManager authSys;
	
	/**
	 * indicates, if the user is logged in or not
	 */
	private boolean isLoggedIn;
	
	/**
	 * unique id
	 */
	public String userId;
	
	/**
	 * name of the login user
	 */
	private String loginName;
	
	/**
	 * map with all properties, that have been retrieved from ldap
	 */
	private Map properties;
	
	/**
	 * A user counts as logged in only when a non-null userId is given. loginName and properties
	 * are stored as passed.
	 */
	public LDAPUser(String userId, String loginName, Map properties, LDAPAuthenticationManager authSys) {
		isLoggedIn=false;
		this.authSys=authSys;
		this.loginName=loginName;
		this.properties=properties;
		if(userId!=null) {
			isLoggedIn=true;
		}
		this.userId=userId;
	}
	
	public boolean isLoggedIn() {
		return isLoggedIn;
	}
	
	/**
	 * Only the flag is cleared. userId is kept, so getId still returns it after logout.
	 */
	public void logout() {
		isLoggedIn=false;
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
	
	/**
	 * "userid" is answered from the id, never from the LDAP map. Every other key is looked up in
	 * the map and yields null when absent. key must not be null.
	 */
	public Object getProperty(String key) {
		//userid wants to be returned
		if(key.equals("userid")) {
			return getId();
		}
		return properties.get(key);
	}
	
	public Object get(String key) {
		return getProperty(key);
	}
	
	public boolean canResolve() {
		return true;
	}
	
	public String toString() {
		return getClass()+" of id '"+getId()+"'";
	}
}
