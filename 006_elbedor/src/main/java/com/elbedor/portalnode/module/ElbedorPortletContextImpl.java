package com.elbedor.portalnode.module;

import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;

import javax.servlet.ServletContext;

/**
 * Basic implementation of the ElbedorPortletContext
 */
public class ElbedorPortletContextImpl extends ElbedorPortletContext {


	/**
	 * Default constructor only calling super's constructor
	 * @param moduleId module Id
	 * @param moduleType module type
	 * @param servletContext parent context
	 */
	public ElbedorPortletContextImpl (String moduleId, String moduleType, ServletContext servletContext) {
		// Adds nothing to the parent; all state lives in ElbedorPortletContext.
		super (moduleId, moduleType, servletContext);
	}
}
