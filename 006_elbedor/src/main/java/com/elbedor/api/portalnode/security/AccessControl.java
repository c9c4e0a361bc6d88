package com.elbedor.api.portalnode.security;

import java.security.PrivilegedAction;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Access control of the portal servlet. An implementation is named by the system property
 * <code>com.elbedor.portalnode.security.accesscontrol.class</code>; the servlet then runs its initialization
 * and its requests through it.
 */
public interface AccessControl {

	/**
	 * Initialize the access control
	 * @param config configuration of the portal servlet
	 * @throws ServletException when the access control cannot be initialized
	 */
	public void init(ServletConfig config) throws ServletException;

	/**
	 * Run the given action with the privileges granted for the request
	 * @param action action to run
	 * @param request request (null during initialization)
	 * @param response response (null during initialization)
	 * @return result of the action
	 * @throws ServletException when the action may not run
	 */
	public Object runPrivileged(PrivilegedAction action, HttpServletRequest request, HttpServletResponse response) throws ServletException;

	/**
	 * Destroy the access control
	 */
	public void destroy();
}
