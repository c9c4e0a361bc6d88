package com.elbedor.portalnode.auth.manager;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.auth.AbstractAuthenticationManager;
import com.elbedor.portalnode.auth.AuthenticatedUser;
import com.elbedor.portalnode.auth.AuthenticationSTRUCT;
import com.elbedor.portalnode.auth.AuthenticationSystem;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Remote user authentication manager that relies on servet authentication. This
 * is intended to be used with servlet or container based authentication like
 * e.g. servlet-auth or BASIC auth. It simply looks for a valid username using
 * {@link javax.servlet.http.HttpServletRequest#getRemoteUser()} and returns a
 * {@link com.elbedor.portalnode.auth.AuthenticatedUser} that contains the user name and any optional
 * user attributes if available.
 * </p>
 * <p>
 * Please note the the session attribute containing the optional user attributes
 * must be set by an ImportFilter that takes the user attributes from an
 * SessionEstablishedEvent or a SingleSignOnEvent which should be captured by
 * the {@link com.elbedor.portalnode.auth.servlet.filter.SessionBindingListener}. If no user
 * attributes are available the resulting user object's {@link com.elbedor.api.lib.auth.ElbedorUser#get(String)} 
 * method replies with <code>null</code> for all attributes other than &quot;userid&quot; which
 * will reply the user name itself.
 * </p>
 * 
 * <p>
 * It's even possible to use this without any container based servlet
 * authentication since the {@link com.elbedor.portalnode.auth.servlet.filter.SingleSignOnListener}
 * does a simple PORTALNODESESSIONID based validity check after each request and
 * thus makes sure that {@link HttpServletRequest#getRemoteUser()} a valid user
 * based on the PORTALNODESESSIONID. This is used for instance with the
 * RemoteServiceAuth in combination with the
 * {@link com.elbedor.portalnode.auth.servlet.filter.SingleSignOnServlet}.
 * </p>
 * 
 * <p>
 * A similar example configuration for usage with BASIC auth:
 * <code>
 *   <authentication id="auth">
 *     <remoteuserauth attributescope="session"/>
 * 
 *     ... snip ... 
 * 
 *      <security-constraint>
 *        <web-resource-collection>
 *          <web-resource-name>secured</web-resource-name>
 *          <url-pattern>/*</url-pattern>
 *          <http-method>GET</http-method>
 *          <http-method>POST</http-method>
 *        </web-resource-collection>
 *        <auth-constraint>
 *          <role-name>admin</role-name>
 *          <role-name>editor</role-name>
 *          <role-name>cms</role-name>
 *          <role-name>authenticated</role-name>
 *        </auth-constraint>
 *      </security-constraint>
 *      <login-config> 
 *        <auth-method>BASIC</auth-method> 
 *        <realm-name>Sample Realm</realm-name> 
 *      </login-config>
 *   </authentication>
 * </code>
 * <p>
 * 
 */
public class RemoteUserAuthenticationManager extends AbstractAuthenticationManager {
	/** This attribute should hold a Map with all available attributes. */
	public static final String USERDATA_SESSIONATTRIBUTE = "com.elbedor.portalnode.remoteuserdata";

	/** Cached class object of this class, used for the logger */
	static Class remoteUserAuthenticationManagerClass;
	
	/** The {@link NodeLogger} instance for this class */
	private static NodeLogger logger = NodeLogger.getNodeLogger(remoteUserAuthenticationManagerClass != null ? remoteUserAuthenticationManagerClass : (remoteUserAuthenticationManagerClass = classForName("com.elbedor.portalnode.auth.manager.RemoteUserAuthenticationManager")));
	
	/**
	 * Constant for the attribute scope being session.
	 */
	private static final int ATTRIBUTE_SCOPE_SESSION = 0;

	/**
	 * Constant for the attribute scope being request.
	 */
	private static final int ATTRIBUTE_SCOPE_REQUEST = 1;

	/**
	 * The attribute scope that defines where the userdata session attribute gets stored.
	 */
	private int attributeScope;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.auth.AuthenticationManager#init(com.elbedor.portalnode.auth.AuthenticationSTRUCT)
	 */
	public boolean init(AuthenticationSTRUCT auth) {
		boolean ret = super.init(auth);
		
		// get the configured attribute scope
		String scope = getStringParameter("attributescope", auth.getParameterMap());
		
		if (scope == null || "".equals(scope) || "session".equals(scope)) {
			this.attributeScope = ATTRIBUTE_SCOPE_SESSION;
		} else if ("request".equals(scope)) {
			this.attributeScope = ATTRIBUTE_SCOPE_REQUEST;
		} else {
			logger.error(new StringBuffer().append("Invalid value for attributescope {").append(scope).append("} - defaulting to session scope.").toString());
			this.attributeScope = ATTRIBUTE_SCOPE_SESSION;
		}
		
		return ret;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.auth.AuthenticationManager#checkAuthentication(javax.servlet.http.HttpServletRequest,
	 *      com.elbedor.api.lib.auth.ElbedorUser, java.util.HashMap)
	 */
	public ElbedorUser checkAuthentication(HttpServletRequest request,
			ElbedorUser defaultUser, HashMap postSessionVariables) {
		String userName = request.getRemoteUser();
		
		if (StringUtils.isEmpty(userName)) {
			return null;
		}
		
		// try getting user attributes
		HttpSession session = request.getSession();
		Map attributes = null;
		
		if (session != null) {
			Object attrObj = null;
			
			switch (attributeScope) {
			case ATTRIBUTE_SCOPE_SESSION:
				attrObj = session.getAttribute(USERDATA_SESSIONATTRIBUTE);
				break;
				
			case ATTRIBUTE_SCOPE_REQUEST:
				attrObj = request.getAttribute(USERDATA_SESSIONATTRIBUTE);
				break;
				
			default:
				logger.error(new StringBuffer().append("Invalid attributeScope {").append(attributeScope).append("}!").toString());
				break;
			}
			
			if (attrObj instanceof Map) {
				attributes = (Map) attrObj;
			}
		}
		return new RemoteUser(userName, attributes);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.auth.AuthenticationManager#validateUser(com.elbedor.api.lib.auth.ElbedorUser)
	 */
	public boolean validateUser(ElbedorUser checkUserObject) {
		return checkUserObject != null && checkUserObject.isLoggedIn();
	}
	
	/**
     * Loads the class with the given name.
     * @param className name of the class
     * @return the class
     */
    static Class classForName(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch  (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
	/**
	 * Implementation of a remote authenticated user.
	 * 
	 */
	public class RemoteUser implements AuthenticatedUser {
		private static final long serialVersionUID = 3176754772266630929L;
		
		/** 
		 * The user name from HttpServletRequest.getRemoteUser().
		 */
		protected String userName;
		
		/** 
		 * Attributes for this user. If none are available,
		 * this is the empty collection.
		 */
		protected Map attributes;
		
		/**
		 * Instantiates a new remote user object.
		 * 
		 * @param userName the user name
		 * @param attributes all custom attributes, may be null
		 */
		public RemoteUser(String userName, Map attributes) {
			this.userName = userName;
			if (attributes != null) {
				this.attributes = new HashMap(attributes);
			} else {
				this.attributes = Collections.EMPTY_MAP;
			}
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.portalnode.auth.AuthenticatedUser#getAuthenticationSystem()
		 */
		public AuthenticationSystem getAuthenticationSystem() {
			return RemoteUserAuthenticationManager.this;
		}
		
        /**
         * Nothing to do for this user type.
         */
        public void logout() {
        	
        }
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.lib.auth.ElbedorUser#getId()
		 */
		public String getId() {
			return userName;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.lib.auth.ElbedorUser#isAnonymous()
		 */
		public boolean isAnonymous() {
			return false;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.lib.auth.ElbedorUser#isLoggedIn()
		 */
		public boolean isLoggedIn() {
			return true;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
		 */
		public boolean canResolve() {
			return true;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.lib.resolving.Resolvable#get(java.lang.String)
		 */
		public Object get(String key) {
			if (key.equals("userid")) {
				return getId();
			}
			
			// get the attributes map and return the value
			return attributes.get(key);
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(java.lang.String)
		 */
		public Object getProperty(String key) {
			return get(key);
		}
	}
}
