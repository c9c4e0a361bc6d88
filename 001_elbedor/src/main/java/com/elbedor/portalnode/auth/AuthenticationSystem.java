package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.lib.datasource.DatasourceProviderInterface;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Pluggable authentication mechanism. AuthenticationResult calls setDatasourceProvider on each
 * instance before any check or create call.
 */
public interface AuthenticationSystem {
	/**
	 * AuthenticationResult.getUser passes null as CurrentUser and forwards postSessionVars
	 * unchanged.
	 */
	public ElbedorUser checkAuthentication(HttpServletRequest request, ElbedorUser CurrentUser, HashMap postSessionVars);
	
	public ElbedorUser createSecondary(ElbedorUser CurrentUser);
	
	/**
	 * CurrentUser is null for the default anonymous definition and the repository built so far for
	 * the others.
	 */
	public ElbedorUser createAnonymous(HttpServletRequest request, Map variableMap, ElbedorUser CurrentUser);
	
	/**
	 * Test if the user is still valid for this authentication system
	 * @param user A ElbedorUser to test. An implementation MUST be able to handle null values
	 * @return True if the user is still valid and the usergraph should be still used, false if the usergraph should be reinitalized
	 */
	public boolean validateUser(ElbedorUser user);
	
	public boolean init(AuthenticationSTRUCT auth);
	
	public void setDatasourceProvider(DatasourceProviderInterface dsprovider);
	
	public String getLoginRequestParameter();
	
	public String getPasswordRequestParameter();
	
	public String getLoginAttribute();
	
	public String getPasswordAttribute();
	
	public String getPasswordDigest();
	
	/* returns the provider used to compute the digest of the password */
	public MessageDigest getPasswordDigestProvider();
	
	public String getEncryptedPassword(String password);
	
	public String getLogoutRequestParameter();
	
	public String getLogoutRequestValue();
	
	public String getRememberMeRequestParameter();
}
