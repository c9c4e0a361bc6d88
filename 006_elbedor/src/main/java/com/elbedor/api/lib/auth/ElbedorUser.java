package com.elbedor.api.lib.auth;

import com.elbedor.api.lib.resolving.Resolvable;

/**
 * A user of the portal; its properties are resolved by name.
 */
public interface ElbedorUser extends Resolvable {

	/**
	 * @return id of the user
	 */
	String getId();

	/**
	 * @return true when the user is logged in
	 */
	boolean isLoggedIn();

	/**
	 * @return true when the user is anonymous (not authenticated)
	 */
	boolean isAnonymous();
}
