package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.user.FakeUser;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Authenticationmanager always returning a fake authenticated user
 */
public class FakeAuthenticationManager extends AbstractAuthenticationManager {

	/**
	 * create an empty instance
	 */
	public FakeAuthenticationManager() {}
	
	/**
	 * create a new anonymous user.
	 *
	 * @param User session user of a logged in user or null if no user is logged in
	 *
	 * @return created user
	 */
	public ElbedorUser createAnonymous(HttpServletRequest request,Map ParameterMap,ElbedorUser User) {
		// Each call builds a fresh FakeUser; only this method marks it anonymous.
		FakeUser ret=new FakeUser(this);

		ret.setAnonymous(true);
		return ret;
	}

	public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response, ElbedorUser DefaultUser, HashMap postSessionVariables) {
		// Ignores request and default user and never returns null, so every request counts as
		// authenticated.
		return new FakeUser(this);
	}

	/**
	 * create a new secondary user.
	 *
	 * @param User session user of a logged in user
	 *
	 * @return created user
	 */
	public ElbedorUser createSecondary(ElbedorUser User) {
		return new FakeUser(this);
	}
	
	public boolean init(AuthenticationSTRUCT auth) {
		return true;
	}
	
	public boolean validateUser(ElbedorUser CheckUserObject) {
		boolean ret=false;
	
		// Any FakeUser passes, including ones created by another manager instance.
		if (CheckUserObject instanceof FakeUser) {
			ret=true;
		}
		return ret;
	}
}
