package com.elbedor.portalnode.auth;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.lib.datasource.DatasourceProviderInterface;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * That Class implements all function for a User Account. All functions specific to a User are implemented here
 */
public interface AuthenticationSystem {

	/**
	 * Checks the Authentication of a User using this Authentication Method.
	 * This functions receives the existing user from the cookie and other sources.
	 * What it actually does is to use the given AuthenticatedUser to reauthenticate a user.
	 * The parameter may be null.
	 * @param request
	 * @param response
	 * @param CurrentUser
	 * @param postSession
	 * @return The authenticated user
	 *
	 */
	public ElbedorUser checkAuthentication(HttpServletRequest request, HttpServletResponse response, ElbedorUser CurrentUser, HashMap postSession);

	/**
	 * Create a secondary user using the current user
	 * @param CurrentUser
	 * @param request
	 * @param response
	 * @return the created secondary user
	 */
	public ElbedorUser createSecondary(ElbedorUser CurrentUser, HttpServletRequest request, HttpServletResponse response);
    
	/**
     * Create an anonymous user for a domain. (This is a constrained Authentication.)
     * Only the Request is allowed here (would work with \- HttpSession as well) and is
     * returned the created User.
	 * User must not be null if it is a secondary anonymous Authentication.
     * @param request HttpRequest associated
     * @param parameters Parameters assigned for that object
     * @param CurUser The Actual User
     * @return generated user from AuthenticatedUser-interface
     */
    public ElbedorUser createAnonymous(HttpServletRequest request, Map parameters, ElbedorUser CurUser);
    
	/**
	 * Validates the current user. Use this wisely. This can be hard in instable connections.
	 * @param user
	 * @return true if the user is valid
	 */
	public boolean validateUser(ElbedorUser user);

	/**
	 * Initialize this Authentication Object.
	 * This has to be done exactly once via AuthenticationManager.
	 * @param auth	The values set up for this
	 * @return		false if the configuration given doesn't work,
     * true if everything is ok
	 */
	public boolean init(AuthenticationSTRUCT auth);

	/**
	 * In order to autoget a Datasource, Caches and other systems have to be told where the Provider is.
	 * This happends using this method to set the Provider of the Datasource.
	 * This Method must be called most time directly after creation of the Authentication Module.
     * @param dsprovider the Datasource Provider of the Portal.
	 */
	public void setDatasourceProvider( DatasourceProviderInterface dsprovider);
    
    /**
     * Optionally returns a request parameter contining the login to the secondary system
     * @return The name of the parameter.
     * Null if no one is defined.
     */
    public String getLoginRequestParameter();

    /**
     * Optionally returns a request parameter contining the password to the secondary system
     * @return The name of the parameter.
     * Null if no one is defined.
     */
    public String getPasswordRequestParameter();
    
    /**
     * Optionally returns the name under which the password will be stored in the user session.
     * @return The name of the attribute under which the password is stored.
     * Returns Null if no one is defined.
     * (This is used to read out the password later and use it by other authentication systems (create secondary))
     */
    public String getPasswordAttribute();

    /**
     * Optionally returns the name under which the login will be stored in the user session.
     * @return The name of the attribute under which the login is stored.
     * Returns Null if no one is defined.
     * (This is used to read out the login later and use it by other authentication systems (create secondary))
     */
    
    public String getLoginAttribute();
    
    /**
     * Get the name of the Password Digest Algorithm this Module uses.
     * Returns Null if none
     * @return The name of the Digest
     */
    public String getPasswordDigest();
  
    /**
     * Get the MessageDigest associated with your Instace.
     * Returns Null if none defined.
     * @return The Associated Message Digest, if any exists.
     */
    public MessageDigest getPasswordDigestProvider();

    /**
     * Encrypt a Password received by String
     * Only Cryptographic Hash functions should do this.
     * Use MessageDigest to do this.
     * @param password to do
     * @return the encoded String
     */
    public String getEncryptedPassword(String password);

    /**
     * .. and a parameter to force the Data to be reloaded.
     * Do not confuse this with Logout. This just reloads the data.
     * @return The name of the request parameter.
     * Returns Null if none defined.
     */
    public String getLogoutRequestParameter();
    
    /**
     * To ensure the logout is only done if it is really wanted choose an Onscreen-Button which HTTP request values are the same.
     * @return The actual request value of the parameter.
     * Returns null if none defined.
     */
    public String getLogoutRequestValue();
    
    /**
     * please ignore this
     * @return the RequestParameter
     */
    public String getRememberMeRequestParameter();
    
    /**
     * Test if you have to use this secondary authentication at all
     * 
     * @param user
     *            The actual user so check all the calculation for
     * @param request
     *            The actual request
     * @return -if true the secondary authentication becomes tested, if false the
     *             secondary authentication is ignored-
     */
    public boolean secondaryRuleMatches(ElbedorUser user, HttpServletRequest request);
}
