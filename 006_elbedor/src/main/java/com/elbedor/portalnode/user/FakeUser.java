/*
 * Authenticated user that answers every property lookup with one fixed string. It reports itself
 * as not logged in and has a null id. Its anonymous flag changes only through setAnonymous, and
 * its property-name map gets three fixed entries when it is constructed.
 */
package com.elbedor.portalnode.user;

import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.util.HashMap;

/**
 * Dummy user that returns fixed property values.
 */
public class FakeUser implements AuthenticatedUser {
	private AuthenticationSystem authenticationSystem;

	public FakeUser(AuthenticationSystem authenticationSystem) {
		// Field initializers run before the constructor body, so PropertyNames is already non-null
		// here even though it is declared further down.
		PropertyNames.put("Fake", "Test");
		PropertyNames.put("Fake2", "Test2");
		PropertyNames.put("Fake3", "Test3");
		this.authenticationSystem = authenticationSystem;
	}
	public boolean canResolve() {
		return true;
	}

	/**
	 * The key is ignored, so get and getProperty return the same value for any name, including
	 * null.
	 */
	public Object getProperty(String key) {
		return "FakeProperty";
	}
	public Object get(String key) {
		return getProperty(key);
	}
	private HashMap PropertyNames = new HashMap();
	public HashMap getPropertyNames() { return PropertyNames; }
	public boolean isAnonymous() { return anonymous; }
	public String getId() { return null; }
	public boolean isLoggedIn() { return false; }
	public void logout() { }

	public void setAnonymous(boolean anonymous) { this.anonymous = anonymous; }

	public boolean anonymous = false;
	public AuthenticationSystem getAuthenticationSystem() {
		return authenticationSystem;
	}
}
