package com.elbedor.portalnode.module;

import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;

import java.io.IOException;

import javax.portlet.PortletException;

/**
 * Interface which implemented classes are responsible for rendering
 * <code>ElbedorPortlet</code>s.
 */
public interface ModuleRenderer {

	/**
	 * Returns the rendered markup as a string; I/O and portlet failures are passed to the caller.
	 */
	public String render(ElbedorPortlet portlet, ElbedorRenderResponse renderResponse) throws IOException, PortletException;
}
