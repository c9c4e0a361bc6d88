/*
 * Presents a portlet session whose attribute reads, writes and removals, id and invalidation all
 * go to the SessionHandler given to the constructor. The timing getters report 0, isNew reports
 * false and setMaxInactiveInterval does nothing. Only the scoped setAttribute and removeAttribute
 * overloads check names, refusing application-scope names that begin with "javax.portlet.", while
 * the unscoped ones pass any name through. getAttributeMap builds a read-only snapshot of one
 * scope.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.PortletContext;
import javax.portlet.PortletSession;

public class ElbedorPortletSession implements PortletSession {

	SessionHandler sessionHandler;
	ElbedorPortletContext context;
	
	public ElbedorPortletSession(SessionHandler handler, ElbedorPortletContext context) {
		super();
		this.sessionHandler=handler;
		this.context=context;
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletSession#getAttribute(java.lang.String)
	 */
	public Object getAttribute(String name) {
		return sessionHandler.getAttribute(name);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletSession#getAttribute(java.lang.String, int)
	 */
	public Object getAttribute(String name, int scope) {
		return sessionHandler.getAttribute(name, scope);
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletSession#getAttributeNames()
	 */
	public Enumeration getAttributeNames() {
		return sessionHandler.getAttributeNames();
	}

	/* (non-Javadoc)
	 * @see javax.portlet.PortletSession#getAttributeNames(int)
	 */
	public Enumeration getAttributeNames(int scope) {
		return sessionHandler.getAttributeNames(scope);
	}

	public long getCreationTime() {
		return 0;
	}

	
	/** Returns the session id.
	 * The id is provided by the session handler
	 */
	public String getId() {
		return sessionHandler.getId();
	}

	public long getLastAccessedTime() {
		return 0;
	}

	public int getMaxInactiveInterval() {
		return 0;
	}

	/** Invalidates the session.
	 * The call is delegated to the session handler
	 */
	public void invalidate() {
		sessionHandler.invalidate();
	}

	public boolean isNew() {
		return false;
	}

	public void removeAttribute(String name) {
		sessionHandler.removeAttribute(name);
	}

	public void removeAttribute(String name, int scope) {
		assertAttributeName(name, scope);
		sessionHandler.removeAttribute(name, scope);
	}

	public void setAttribute(String name, Object value) {
		sessionHandler.setAttribute(name, value);
	}

	public void setAttribute(String name, Object value, int scope) {
		assertAttributeName(name, scope);
		sessionHandler.setAttribute(name, value, scope);
	}

	public void setMaxInactiveInterval(int interval) {
	}

	public PortletContext getPortletContext() {
		return context;
	}

	/**
	 * For example, "javax.portlet.x" in application scope throws, while the same name in portlet
	 * scope passes; a null name is not rejected here.
	 */
	protected void assertAttributeName(String name, int scope) {
		if (scope == PortletSession.APPLICATION_SCOPE
			&& name != null
			&& name.startsWith("javax.portlet.")) {
			throw new IllegalArgumentException("Attribute name for attributes in application scope must not begin with javax.portlet.");
		}
	}


	/**
	 * Returns the portlet scoped attributes from the session as unmodifiable map.
	 * @see javax.portlet.PortletSession#getAttributeMap()
	 */
	public Map getAttributeMap() {
		// Uses portlet scope, so application-scope attributes are left out.
		return getAttributeMap(PortletSession.PORTLET_SCOPE);
	}


	/**
	 * @see javax.portlet.PortletSession#getAttributeMap(int)
	 */
	public Map getAttributeMap(int scope) {
		// The map is a copy filled now from the handler's names and values, so later session
		// changes do not show in it, and the returned wrapper cannot be modified. Each name goes
		// through ObjectTransformer.getString with null as its default.
		Map attributeMap = new HashMap();
		Enumeration names = sessionHandler.getAttributeNames(scope);
		while (names.hasMoreElements()) {
			String attributeName = ObjectTransformer.getString(names.nextElement(), null);
			attributeMap.put(attributeName, sessionHandler.getAttribute(attributeName, scope));
		
		}
		return Collections.unmodifiableMap(attributeMap);
	}

}
