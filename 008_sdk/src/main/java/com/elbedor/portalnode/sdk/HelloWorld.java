/*
 * Minimal portlet from the standard portlet API whose view mode prints one fixed greeting line; it
 * keeps no state and handles no actions.
 */
package com.elbedor.portalnode.sdk;

import java.io.IOException;

import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class HelloWorld extends GenericPortlet {

	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		renderResponse.getWriter().println("Hello World!");
	}
}
