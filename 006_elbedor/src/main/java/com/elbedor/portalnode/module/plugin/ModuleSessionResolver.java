/*
 * Exposes the current portlet's session to template resolving. get maps "portletscope" and
 * "appscope" to Changeable objects that read and write session attributes in the portlet or
 * application scope, and maps "id" to the session id. Each access fetches the portlet's current
 * request and session again, so the resolver keeps no session state and follows whatever request
 * the portlet holds when called. Failures are logged and turned into null or false instead of
 * being thrown.
 */
package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;

import javax.portlet.PortletSession;

/**
 * Resolver for portal sessions. 
 * The resolver provides access to attributes in the different scopes (which are
 * embedded here as {@link Changeable}s
 */
public class ModuleSessionResolver implements Resolvable {

	/**
	 * resolving element that changes a session attribute in the portlet scope
	 */
	protected Changeable portletScopeChanger;

	/**
	 * resolving element that changes a session attribute in the application scope
	 */
	protected Changeable appScopeChanger;

	/**
	 * current portlet
	 */
	protected AbstractElbedorPortlet portlet;

	/**
	 * logger
	 */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(ModuleSessionResolver.class);
	/**
	 * create new session resolver for the given portlet
	 * @param portlet portlet
	 */
	public ModuleSessionResolver(AbstractElbedorPortlet portlet) {
		this.portlet = portlet;
		// The anonymous changers read the portlet through ModuleSessionResolver.this at call time,
		// so they see the request current at each access.
		portletScopeChanger = new Changeable() {

			public Object getProperty(String key) {
				return get(key);
			}

			public Object get(String key) {
				try {
					// getPortletSession(true) creates a session if none exists, so even a read can
					// start one. Any exception yields null, which callers cannot tell apart from
					// an absent attribute.
					return ModuleSessionResolver.this.portlet.getPortletRequest().getPortletSession(true).getAttribute(
						key,
						PortletSession.PORTLET_SCOPE);
				} catch (Exception e) {
					logger.error(
						"Error while getting session attribute {" + key + "} in portlet scope for portlet {" + ModuleSessionResolver.this.portlet.getModuleId() + "}",
						e);
					return null;
				}
			}

			public boolean canResolve() {
				return true;
			}

			public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
				try {
					ModuleSessionResolver.this.portlet.getPortletRequest().getPortletSession(true).setAttribute(
						name,
						value,
						PortletSession.PORTLET_SCOPE);
					// true only means setAttribute ran without an exception; any failure is logged
					// and reported as false.
					return true;
				} catch (Exception e) {
					logger.error(
						"Error while setting session attribute {" + name + "} in portlet scope for portlet {" + ModuleSessionResolver.this.portlet.getModuleId() + "}",
						e);
					return false;
				}
			}
		};
		// Same as the portlet-scope changer but in APPLICATION_SCOPE, where the attribute is
		// shared by the application's portlets within the session.
		appScopeChanger = new Changeable() {

			public Object getProperty(String key) {
				return get(key);
			}

			public Object get(String key) {
				try {
					return ModuleSessionResolver.this.portlet.getPortletRequest().getPortletSession(true).getAttribute(
						key,
						PortletSession.APPLICATION_SCOPE);
				} catch (Exception e) {
					logger.error(
						"Error while getting session attribute {" + key + "} in application scope for portlet {" + ModuleSessionResolver.this.portlet.getModuleId() + "}",
						e);
					return null;
				}
			}

			public boolean canResolve() {
				return true;
			}

			public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
				try {
					ModuleSessionResolver.this.portlet.getPortletRequest().getPortletSession(true).setAttribute(
						name,
						value,
						PortletSession.APPLICATION_SCOPE);
					return true;
				} catch (Exception e) {
					logger.error(
						"Error while setting session attribute {" + name + "} in application scope for portlet {" + ModuleSessionResolver.this.portlet.getModuleId() + "}",
						e);
					return false;
				}
			}
		};
	}

	/**
	 * get the attribute
	 */
	public Object getProperty(String key) {
		return get(key);
	}

	/**
	 * get the attribute
	 */
	public Object get(String key) {
		// Keys match exactly and case-sensitively; "PortletScope" or a null key falls through to
		// null.
		if ("portletscope".equals(key))
			return portletScopeChanger;
		else if ("appscope".equals(key))
			return appScopeChanger;
		else if ("id".equals(key)) {
			try {
				// Also creates a session if none exists, so asking for "id" always yields an id
				// unless the lookup throws.
				return portlet.getPortletRequest().getPortletSession(true).getId();
			} catch (Exception e) {
				logger.error("Error while getting sessionid for portlet {" + portlet.getModuleId() + "}", e);
				return null;
			}
		} else
			return null;
	}

	/**
	 * Can resolve
	 * @return true
	 */
	public boolean canResolve() {
		return true;
	}

}
