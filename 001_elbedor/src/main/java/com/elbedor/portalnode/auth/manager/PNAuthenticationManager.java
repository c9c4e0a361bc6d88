package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortalWrapper;
import com.elbedor.portalnode.user.PNUser;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Default authentication manager for common database authentication.
 * Database handles are grabbed from the {@link NodeHandlePoolProvider}.
 * The handle id is given in the authentication-file.<br>
 * The handle must be a "modify handle" for the table, in which user objects are saved.<br><br>
 * An example with the current config instructions would be:<br><br>
 * <pre>
 *  &lt;root&gt;
 *    &lt;handlepool-collection&gt;
 *      &lt;handlepool default="node" id="node"&gt;
 *        &lt;handle id="node"&gt;
 *          &lt;param name="type"&gt;mysql&lt;/param&gt;
 *          &lt;param name="username"&gt;root&lt;/param&gt;
 *          &lt;param name="host"&gt;localhost&lt;/param&gt;
 *          &lt;param name="database"&gt;sqtrunk&lt;/param&gt;
 *          &lt;param name="port"&gt;3306&lt;/param&gt;
 *          &lt;param name="passwd"&gt;&lt;/param&gt;
 *        &lt;/handle&gt;
 *      &lt;/handlepool&gt;
 *    &lt;/handlepool-collection&gt;
 *    
 *    &lt;datasource id="pnmod" handle="node" contenttable="PN_USER"/&gt;
 *  &lt;/root&gt;
 * </pre>
 * The config file for this maybe should look like this<br><br>
 * <pre>
 *  &lt;authentication id="auth"&gt;
 *    &lt;pnauth&gt;
 *      &lt;datasource id="pnmod"/&gt;
 *      &lt;loginfield&gt;login&lt;/loginfield&gt;
 *      &lt;loginrule&gt;
 *        &lt;server:and&gt;
 *          &lt;server:eq value1="current.login" value2="object.login"/&gt;
 *          &lt;server:eq value1="current.password" value2="object.password"/&gt;
 *          &lt;server:eq value1="object.active" value2="1"/&gt;
 *        &lt;/server:and&gt;
 *      &lt;/loginrule&gt;
 *    &lt;/pnauth&gt;
 *  
 *    &lt;session-persistence disabled="1"/&gt;
 *    &lt;passwordhashing algorithm="md5" /&gt;
 *  
 *    &lt;map request-parameter="Name"&gt;
 *      &lt;field id="login" name="login" objectkey="login"&gt;
 *        &lt;getter field-name="getLogin"/&gt;
 *      &lt;field name="password" objectkey="password"&gt;
 *        &lt;getter field-name="getPassword"/&gt;
 *    &lt;/map&gt;
 *    &lt;anonymous&gt;
 *      &lt;user&gt;
 *        &lt;login&gt;pnadmin&lt;/login&gt;
 *        &lt;password&gt;&lt;/password&gt;
 *      &lt;/user&gt;
 *    &lt;/anonymous&gt;
 *  &lt;/authentication&gt;
 * </pre>
 * This means, that you can access the authentication manager at the tag &lt;pnauth&gt;.
 * Here you have to specify the database connection
 * (an id, as in the node.conf-file, is not needed), where the user-objects
 * are located, the field marked as "login"-field and the rule, that checks,
 * if the login is correct. In this case the rule queries the table
 * PN_USER / PNINTERFACE_USER (or another table, maybe of an HTML-import) and checks,
 * if there is exactly ONE user with the given login and password. Otherwise the
 * login fails.<br>
 * In this example, the md5 algorythm should be ready to use at db level (to compare it
 * with the given password). You can check your database, if the md5 function is available.
 */
public class PNAuthenticationManager extends AbstractAuthenticationManager {
    
    /**
     * datasourceid for database access
     */
    private String datasourceid;
        
    /**
     * rule tree that defines the rule to check the correct login for the
     * user in the database
     */
    protected String ruleTreeString;

    /**
     * standard object type for the user objects (used as default type in the PNUser object)
     */
    private int objectType = -1; 
    
    /**
     * initialize the authentication manager
     * @param auth authentication struct
     * @return true on success
     */
    public boolean init(AuthenticationSTRUCT auth)
    {
        super.init(auth);

        Map values = auth.getParameterMap();

        // first get the name of the datasource
        datasourceid = getStringParameter("datasourceid", values);
        
        // get the login rule
        ruleTreeString = getStringParameter("loginrule", values);
        
        String objectTypeString = getStringParameter("objecttype", values);
        if (objectTypeString != null && objectTypeString.length() > 0) {
            try {
                this.objectType = Integer.parseInt(getStringParameter("objecttype", values));
            } catch (Exception ex) {
                NodeLogger.getLogger(getClass()).error("invalid objecttype defined in PNAuth section", ex);
            }
        }
        return true;
    }
    
    /**
     * Test whether the user is valid
     * In this case, it tests, if this is an PNUser
     * @param userObject the user object
     * @return true when the user is valid, false otherwise
     */
    public boolean validateUser(ElbedorUser userObject) {
        boolean ret=false;
    
        if (userObject instanceof PNUser) {
            ret=true;
        }
    
        return ret;
    }
    
    /**
     * Tests, if the user is currently logged in.
     * 
     * @param request the HTTPRequest
     * @param defaultUser NOT USED
     * @param postSessionVariables a mapping, to fill in variables that will be written to the session after all webservices have been finished
     * @return the PNUser user object on success, null otherwise
     */
    public ElbedorUser checkAuthentication(HttpServletRequest request, ElbedorUser defaultUser, HashMap postSessionVariables) {
        if (ruleTreeString == null || ruleTreeString.length() == 0) {
            // no ruletree given ... no login possible
            NodeLogger.getLogger(getClass()).error("cannot check authentication, ruletree not set");
            return null;
        }
        // indicator for logout request
        boolean isLogoutRequest = false;
        // prepare for return value
        PNUser ret = null;
        
        HttpSession session = request.getSession();
        
        // get the user from the session, and test for login state
        String sessionUserID = new StringBuffer("PNUser.").append(getClass().toString()).toString();
        Object userObject = session.getAttribute(sessionUserID);

        if (userObject instanceof PNUser) {
            ret = (PNUser) userObject;
            if (!ret.isLoggedIn()) {
                ret = null;
            } else {
                // test if this is a logout request
                String logoutValue = request.getParameter("p." + getLogoutRequestParameter());
                if(logoutValue != null && logoutValue.equals(getLogoutRequestValue())) {
                    // this is a logout request
                    ret = null;
                    
                    // this removes the user object from the session
                    session.removeAttribute(sessionUserID);
                    isLogoutRequest = true;
                } else {
                    // set this object as a post session variable
                    postSessionVariables.put(sessionUserID, ret);
                }
            }
        }
        // get the response
        HttpServletResponse response = (HttpServletResponse) request.getAttribute("com.elbedor.portalnode.hack.response");
        
        if(isLogoutRequest) {
            // this is a logout -> remove the cookie
            cleanRememberMeCookie(request, response);
        }

        if(ret == null && !isLogoutRequest) {
            
            // Store the remember key cookie for faster login -> check if it's available
            String userToken = checkRememberMeKey(request);
            
    
            // get the userrequestvalue
            String userrequestvalue = request.getParameter("p." + getLoginRequestParameter());
            // get the passwordrequestvalue
            String passwordrequestvalue = request.getParameter("p." + getPasswordRequestParameter());

            if (userrequestvalue != null && !"".equals(userrequestvalue) && passwordrequestvalue != null) {
                // created handle for the PNUser; used for userProperties
                Datasource ds = getProvider().createDatasource(datasourceid);
                // the code below causes problems with anonymous login form functions as it sets the
                // httpRequest of the anonymousPort to null, which again is requested by the anonymous
                // datasource
                // obviously here we don't have to speak to him any more, so it's save to call the 
                // method
                Portal anonymous = PortalWrapper.getAnonymousPortal(session);
                
                if (anonymous != null) {
                    anonymous.setHttpRequest(request);
                }
                
                // Put the login and password as parameters to create the user
                Map userCredentials = new HashMap();
                userCredentials.put("login", userrequestvalue);
                userCredentials.put("password", getEncryptedPassword(passwordrequestvalue));
                // property map for the PNUser
                Map properties = new HashMap();
                properties.put("data", userCredentials);
                properties.put("portal", anonymous);
                ret = new PNUser(properties, ds, getLoginAttribute(), ruleTreeString, this);
                if (ret.isLoggedIn()) {
                    // if the user was successfully logged in, store the remember me cookie
                    storeRememberMeToken(request, response, ret.getId());
                }
                if (anonymous != null) {
                    anonymous.setHttpRequest(null);
                }
                session.setAttribute(sessionUserID, ret);
                postSessionVariables.put(sessionUserID, ret);
            } else if (!ObjectTransformer.isEmpty(userToken)) {
                // created handle for the PNUser; used for userProperties
                Datasource ds = getProvider().createDatasource(datasourceid);
                ret = new PNUser(userToken, ds, getLoginAttribute(), this);
                session.setAttribute(sessionUserID, ret);
                postSessionVariables.put(sessionUserID, ret);
                
            }
        }
        // and return the user
        return ret;
    }

    /**
     * create a secondary object (the users secondary object is usually used for the actual datasources)
     * the user is of type PNUser
     * @return a Resolvable object
     * @see com.elbedor.portalnode.auth.AuthenticationManager#createSecondary(com.elbedor.api.lib.auth.ElbedorUser)
     */
    public ElbedorUser createSecondary(ElbedorUser defaultUser) {
        PNUser ret = null;
        if (defaultUser != null) {
            Datasource ds = getProvider().createDatasource(datasourceid);
            ret = new PNUser(defaultUser.getId(), ds, this, this.objectType, getLoginAttribute());
            ret.setAnonymous(defaultUser.isAnonymous());
        }
        return ret;
    }
}
