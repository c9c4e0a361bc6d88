package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.datasource.LDAPDatasourceRow;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.auth.FieldMapping;
import com.elbedor.portalnode.user.LDAPUser;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPException;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This implementation of AuthenticationManager authenticates the user
 * against an LDAP.
 * 
 * example:
 * <authentication id="ldap">
 * 		<ldapauth>
 * 			<userDNAttribute>cn</userDNAttribute>
 * 			<userPasswordAttribute>portalNodePassword</userPasswordAttribute>
 * 			<ldapDatasourceName>Ldapauth</ldapDatasourceName>
 * 			<ldapHost>localhost</ldapHost>
 * 			<filterRule>cn == $loginName</filterRule>
 *		</ldapauth>
 * </authentication>
 * 
 * userDNAttribute: this attribute is the unique name of the user in LDAP.
 * 					This attribute is accessible be the object.xxx field in the LDAP
 * 					datasource.
 * userPasswordAttribute: this attribute is the secret password value in LDAP.
 * ldapDatasourceName: this contains the name of the ldap datasource to search
 * 					  in the LDAP databse.
 * ldapHost: this is the hostname of the LDAP database
 * filterRule: A filter rule that has to be successful for the login. If this has
 * 			   not been specified, objects with the userDNAttribute equal to the
 * 			   loginName will be matched.
 * 
 */
public class LDAPAuthenticationManager extends AbstractAuthenticationManager implements Serializable {
    
    /**
     * name of the attribute in the ldap database that holds information
     * about the user (name)
     */
    private String userDNAttribute;
    
    /**
     * name of the attribute in the ldap database, which holds the users
     * password
     */
    private String userPasswordAttribute;
    
    /**
     * the name of the ldap datasource. All information about the connection
     * to the LDAP database is retrievied using this datasource identifier 
     */
    private String ldapDatasourceName;
    
    /**
     * the ldap datasource 
     */
    private Datasource ldapDatasource;

    /**
     * name of the ldap host in the network
     */
    private String ldapHost;
    
    /** the ldap port */
    private int ldapPort;
    
    /** the ldap protocol version. Defaults to 3 */
    private int ldapVersion;
    
    /**
     * rule used to check the match of the object 
     */
    private String filterRule;
    
    /* (non-Javadoc)
     * @see com.elbedor.portalnode.auth.AuthenticationManager#init(com.elbedor.portalnode.auth.AuthenticationSTRUCT)
     */
    public boolean init(AuthenticationSTRUCT auth) {
        
        super.init(auth);
        
        Map parameters = auth.getParameterMap();
        this.userDNAttribute = ObjectTransformer.getString(parameters.get("userDNAttribute"), "");
        this.userPasswordAttribute = ObjectTransformer.getString(parameters.get("userPasswordAttribute"), "");
        this.ldapDatasourceName = ObjectTransformer.getString(parameters.get("ldapDatasourceName"), "");
        this.ldapHost = ObjectTransformer.getString(parameters.get("ldapHost"), "localhost");
        this.ldapVersion = parameters.get("ldapVersion") == null ? LDAPConnection.LDAP_V3 : Integer.parseInt((String) parameters.get("ldapVersion")); 
        this.ldapPort = parameters.get("ldapPort") == null ? LDAPConnection.DEFAULT_PORT : Integer.parseInt((String) parameters.get("ldapPort"));
        this.filterRule = ObjectTransformer.getString(parameters.get("filterRule"), "");
        return true;
    }

    /**
     * Check if the user is currently logged in.
     * The user is only tested, if he could authenticate against the LDAP database.
     * <b>Hint:</b>The default-user is never used in this implementation, since
     * the LDAPAuthenticationManager is designed out of security issues.
     * @param request current HTTP request
     * @param defaultUser NOT USED, IGNORED
     * @param postSessionVariables object to put post session variables
     * @return the user object that is used for resolving, or null, if no authentication was found or
     * an error occured
     * @see com.elbedor.portalnode.auth.AuthenticationManager#checkAuthentication(javax.servlet.http.HttpServletRequest, com.elbedor.api.lib.auth.ElbedorUser, java.util.HashMap)
     */
    public ElbedorUser checkAuthentication(HttpServletRequest request, ElbedorUser defaultUser, HashMap postSessionVariables) {
        
        String loginName = request.getParameter("p." + getLoginRequestParameter());        
        String loginPass = request.getParameter("p." + getPasswordRequestParameter());
        // get the session
        HttpSession session = request.getSession();
        String sessionUserID = new StringBuffer("LDAPUser.").append(getClass().toString()).toString();
        Object userObject = session.getAttribute(sessionUserID);
        if(userObject instanceof LDAPUser) {
            // user is found in the session
            String logoutValue = request.getParameter("p." + getLogoutRequestParameter());
            if(logoutValue != null && logoutValue.equals(getLogoutRequestValue())) {
                // this is a logout request and if so, you have to remove the session attribute
                session.removeAttribute(sessionUserID);
                return null;
            } else {
                // user is logged in
                return (LDAPUser) userObject;
            }
        } else {
            if(StringUtils.isEmpty(loginName)) {
                return null;
            }
            // no session available -> test to login
            Datasource ldapDatasource = getProvider().createDatasource(ldapDatasourceName);
            this.ldapDatasource = ldapDatasource;
            if(null == ldapDatasource) {
                logger.error("Configured ldapDatasource `" + ldapDatasourceName + "` is not a valid LDAPDatasource.");
                return null;
            }
            
            // Default filter rule: if no filter rule specified: use his: userDNAttribute == loginName
            // possible parseable rule vars are 
            // login.name == (string name) and
            // login.pass == (string pass, the user input password, not encrypted)
            // as a namespace token, the key is used "login"
            RuleTree filter = new DefaultRuleTree();
            Map login = new HashMap();
            login.put("name", loginName);
            login.put("pass", loginPass);
            filter.addResolver("login", login);
            try  {
                String fRuleStr;
                if (StringUtils.isEmpty(this.filterRule)) {
                    fRuleStr = new StringBuffer().append("object.").append(this.userDNAttribute).append(" == login.name").toString();
                } else {
                    // catch wrong defined filter rules
                    if (this.filterRule.indexOf("$loginName") >= 0 || this.filterRule.indexOf("$loginPass") >= 0) {
                        logger.warn(new StringBuffer("Your filterRule {").append(this.filterRule).append("} contains $loginName or $loginPass, which are deprecated. Use the variables login.name and/or login.pass instead.").toString());
                    }
                    // replace the given rule variables
                    fRuleStr = filterRule.replaceAll("([\"']?)\\$loginName\\1", "login.name").replaceAll("([\"']?)\\$loginPass\\1", "login.pass");
                }
                filter.parse(fRuleStr);
            } catch (ParserException e) {
                logger.error("Unable to parse login filter rule", e);
            }
            ldapDatasource.setRuleTree(filter);
            
            // read the attribute mappings
            FieldMapping[] mappings = this.authenticationStruct.getMappings();
            
            if (mappings.length > 0) {
                String[] attrNames = new String[mappings.length];
                for (int i = 0; i < mappings.length; i++) {
                    attrNames[i] = mappings[i].FieldName;
                }
                ldapDatasource.setAttributeNames(attrNames);
            }

            // get the user parameters from the ldap database
            Map userParameters = null;
            try {
                Collection ldapRes = ldapDatasource.getResult();
                if(ldapRes == null || 0 == ldapRes.size()) {
                    logger.warn("LDAP result is null.");
                    return null;
                } else {
                    LDAPDatasourceRow ldapRow = null;
                    Iterator iter = ldapRes.iterator();
                    if (iter.hasNext()) {
                        ldapRow = (LDAPDatasourceRow) iter.next();
                    }
                    if(ldapRow == null) {
                        logger.warn(new StringBuffer().append("LDAP row is null - could not find a corresponding user for loginName `").append(loginName).append("`").toString());
                        return null;
                    }
                    userParameters = ldapRow.getMap();
                }
            } catch (DatasourceNotAvailableException e) {
                logger.error("LDAP datasource is not availabe", e);
            }

            if (userParameters == null) {
                return null;
            }
            
            String userId = ldapBind((String) userParameters.get("name"), loginPass);
            
            // if userId is null, the login failed -> return null
            if(userId == null || userParameters == null) {
                return null;
            }
            LDAPUser ldapUser = new LDAPUser(userId, loginName, userParameters, this);
            session.setAttribute(sessionUserID, ldapUser);
            postSessionVariables.put(sessionUserID, ldapUser);
            return ldapUser;
        }
        
    }
    
    /**
     * Checks if the user is valid
     * In this case, it tests, if this is an LDAPUser and returns true in that case.
     * @param userObject the user object
     * @return true, if the given object is an LDAPUser.
     */
    public boolean validateUser(ElbedorUser userObject) {
        if(userObject instanceof LDAPUser) {
            return true;
        }
        return false;
    }
    
   
    /**
     * This method does the bind to the LDAP server with the given DN and password.
     * @param bindDN the DN to bind with
     * @param loginPass the password
     * @return the bound DN on success, null otherwise
     */
    private String ldapBind(String bindDN, String loginPass) {
              

        if (StringUtils.isEmpty(bindDN) || StringUtils.isEmpty(loginPass))
        {
            return null;
        }
        
        String userId = null;
        String loginDN = bindDN;
        LDAPConnection lc = new LDAPConnection();
        try {
            // connect to the database
            lc.connect(this.ldapHost, this.ldapPort);
        } catch (LDAPException e) {
            logger.fatal("LDAP server unreachable", e);
        }
        try {
            // start the bind operation
            lc.bind(this.ldapVersion, loginDN, loginPass.getBytes("UTF8"));
            userId = loginDN;
        } catch (LDAPException e) {
            if(logger.isInfoEnabled()) {
                logger.info("wrong LDAP password specified", e);
            }
        } catch (UnsupportedEncodingException e) {
            logger.error("LDAP password conversion failed", e);
        }
        try {
            lc.disconnect();
        } catch (LDAPException e) {
            logger.error("LDAP disconnect failed", e);
        }
        return userId;
    }

	/**
	 * @return the ldapDatasource
	 */
	public Datasource getLDAPDS() {
		return ldapDatasource;
	}

	/**
	 * @return the userDNAttribute
	 */
	public String getUserDNAttribute() {
		return userDNAttribute;
	}
}
