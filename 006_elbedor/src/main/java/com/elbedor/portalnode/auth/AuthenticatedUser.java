package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;

/**
 * A user authenticated by an authentication system.
 *
 * Implementations should provide their own concept of logout.
 *
 */
public interface AuthenticatedUser extends ElbedorUser
{
    /**
     * Gets the auth system responsible for this user.
     */ 
	public AuthenticationSystem getAuthenticationSystem();
	
	public void logout();
}
