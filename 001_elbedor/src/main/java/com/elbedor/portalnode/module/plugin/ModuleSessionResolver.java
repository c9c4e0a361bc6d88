/*
 * Exposes the current portlet session to the resolver under three keys. "portletscope" and
 * "appscope" each return a Changeable that reads and writes session attributes in portlet or
 * application scope, and "id" returns the session id. Every access fetches the session anew from
 * portlet.getPortletRequest() and asks for one to be created if absent. The views therefore follow
 * whatever request the portlet holds at call time, not the one present at construction. Failures
 * are logged with the key and module id and become null on reads and false on writes.
 */
package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;

import javax.portlet.PortletSession;

/**
 * This class allows access to the portlet and app scopes of the session via
 * the session object resolver.
 */
public class ModuleSessionResolver
	implements Resolvable {

	protected Changeable portletScopeChanger;

	protected Changeable appScopeChanger;

	protected AbstractElbedorPortlet portlet;

	/**
	 * On first use the class is loaded by name and cached in moduleSessionResolverClass; that
	 * Class then names the logger.
	 */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(ModuleSessionResolver.moduleSessionResolverClass == null ? (ModuleSessionResolver.moduleSessionResolverClass = classForName(
        "com.elbedor.portalnode.module.plugin.ModuleSessionResolver")) : ModuleSessionResolver.moduleSessionResolverClass);
    static Class moduleSessionResolverClass;

	public ModuleSessionResolver(AbstractElbedorPortlet portlet) {
		this.portlet = portlet;

		portletScopeChanger = new Changeable() {
			public Object getProperty(String key) {
				return get(key);
			}
	
			public Object get(String key) {
				try {
					// Passing true makes the portlet container create a session if none exists, so
					// a read alone can start a session.
					return portlet.getPortletRequest().getPortletSession(true).getAttribute(key, PortletSession.PORTLET_SCOPE);
				} catch (Exception e) {
					logger.error("Error while getting session attribute {" + key + "} in portlet scope for portlet {" + portlet.getModuleId() + "}", e);
					return null;
				}
			}
	
			public boolean canResolve() {
				return true;
			}

			// Returns true once the attribute is stored. Any exception, including one from a
			// missing request, is logged and yields false instead of propagating.
			public boolean setProperty(String name, Object value)
				throws InsufficientPrivilegesException {
				try {
					portlet.getPortletRequest().getPortletSession(true).setAttribute(name, value, PortletSession.PORTLET_SCOPE);
					return true;
				} catch (Exception e) {
					logger.error("Error while setting session attribute {" + name + "} in portlet scope for portlet {" + portlet.getModuleId() + "}", e);
					return false;
				}
			}
		};
	
		appScopeChanger = new Changeable() {
			public Object getProperty(String key) {
				return get(key);
			}
	
			public Object get(String key) {
				try {
					return portlet.getPortletRequest().getPortletSession(true).getAttribute(key, PortletSession.APPLICATION_SCOPE);
				} catch (Exception e) {
					logger.error("Error while getting session attribute {" + key + "} in application scope for portlet {" + portlet.getModuleId() + "}", e);
					return null;
				}
			}
	
			public boolean canResolve() {
				return true;
			}

			public boolean setProperty(String name, Object value)
				throws InsufficientPrivilegesException {
				try {
					portlet.getPortletRequest().getPortletSession(true).setAttribute(name, value, PortletSession.APPLICATION_SCOPE);
					return true;
				} catch (Exception e) {
					logger.error("Error while setting session attribute {" + name + "} in application scope for portlet {" + portlet.getModuleId() + "}", e);
					return false;
				}
			}
		};
	}

	/**
	 * Property getter for unresolved expressions
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * Method to resolve the module parameter
	 *
	 * @param key param to resolve
	 * @return value of parameter key or null
	 */
	public Object get(String key) {


		// Keys must match exactly, including case. Any other key, including null, falls through to
		// null.
		if ("portletscope".equals(key)) {
			return portletScopeChanger;
		} else if ("appscope".equals(key)) {
			return appScopeChanger;
		} else if ("id".equals(key)) {
			try {
				return portlet.getPortletRequest().getPortletSession(true).getId();
			} catch (Exception e) {
				logger.error("Error while getting sessionid for portlet {" + portlet.getModuleId() + "}", e);
				return null;
			}
		}

		return null;
	}

	/**
	 * Hint that you can resolve properties with this resolver
	 *
	 * @return true
	 */
	public boolean canResolve() {
		return true;
	}
    
    /**
     * Loads class given with given name
     * @param className name of class
     * @return loaded class
     */
    static Class classForName(String className) {
        try {
            // Wrapping ClassNotFoundException in NoClassDefFoundError turns it into an unchecked
            // error, which the static logger initializer can throw.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
