/*
 * Shows a list plugin filled with four fixed sample objects. onLoad creates the plugin and
 * registers it under "list", and doView renders that plugin by the same name. When the window is
 * not maximized, doView prints a hint instead.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class ElbedorListModule
	extends AbstractElbedorPortlet {

	public ElbedorListModule (String moduleID)
		throws PortletException {
		super (moduleID);
	}

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Only the maximized state renders the list; every other state gets the plain hint text.
		if (request.getWindowState().equals(WindowState.MAXIMIZED))
			response.getWriter().println(renderPlugin("list", request, response));
		else
			response.getWriter().println("Draw in focus to view!");
	}

	protected void onLoad() {
		super.onLoad();

		// The name "list" here must match the one used by registerPlugin and renderPlugin.
		ListPlugin listPlugin = (ListPlugin) getElbedorPortletContext().createPlugin("ListPlugin", "list", getPortletConfig());
		List objectList = new Vector();

		objectList.add(new MyObject("Anna", "Miller", false));
		objectList.add(new MyObject("Peter", "Stone", false));
		objectList.add(new MyObject("Clara", "Fischer", true));
		objectList.add(new MyObject("Tom", "Berger", false));

		// The list is filled before registration, so the plugin holds its objects from the moment
		// it can be rendered.
		listPlugin.setObjectList(objectList);

		registerPlugin("list", listPlugin);
	}
}
