/*
 * Writes a fixed marker line, then two anchors to the response: one built from a render URL and
 * one from an action URL, each with a single parameter, to show how portal requests reach the
 * plugin.
 */
package com.elbedor.portalnode.genericmodules.plugins;

import com.elbedor.api.portalnode.plugin.AbstractElbedorPlugin;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Represents a simplistic Plugin to show Portal Interaction with Plugin a
 * ElbedorPortlet
 */
public class PListPlugin extends AbstractElbedorPlugin {

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.plugin.AbstractElbedorPlugin#render(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	public void render(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		renderResponse.getWriter().println("RENDERED PListPlugin");
		// Following this link sends only a render request carrying the parameter.
		PortletURL url=renderResponse.createRenderURL();
		url.setParameter("Test","TSTSTST");
		renderResponse.getWriter().println("<A HREF=\""+url.toString()+"\">RENDER LINK</A>");

		// The first URL was already written out, so the variable can be reused; this link starts
		// an action request instead.
		url=renderResponse.createActionURL();
		url.setParameter("whatthe","AKTSCHN");
		renderResponse.getWriter().println("<A HREF=\""+url.toString()+"\">ACTION LINK</A>");
	}
}
