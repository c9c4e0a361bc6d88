/*
 * Keeps a per-session list of users for the portlet and renders it through a view plugin. onLoad
 * creates and registers the plugin under "viewplugin". doView fills the session with a two-user
 * datasource on first render, then writes the plugin's output to the response.
 */
package com.elbedor.portalnode.sdk.resolvable;

import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;

import java.io.IOException;

import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class ResolvableDatasourceExample extends AbstractElbedorPortlet {

	public static final String DATASOURCE_NAME = "users";

	public ResolvableDatasourceExample(String moduleName) throws PortletException {
		super(moduleName);
	}
	
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		PortletSession pSession = request.getPortletSession();

		// The datasource is built once per session, and later renders reuse it, because the check
		// key and DATASOURCE_NAME are both "users".
		if (pSession.getAttribute("users") == null) {
			ResolvableDatasource ds = new ResolvableDatasource();
			
			// add two users
			UserBean user = new UserBean();
			user.setFirstName("Angelina");
			user.setLastName("Jolie");
			ds.add(user);

			user = new UserBean();
			user.setFirstName("Brad");
			user.setLastName("Pitt");
			ds.add(user);
			
			pSession.setAttribute(DATASOURCE_NAME, ds);
		}
		
		response.getWriter().print(renderPlugin("viewplugin", request, response));
	}
	
	@Override
	protected void onLoad() {
		super.onLoad();
		
		ElbedorPlugin viewPlugin = getElbedorPortletContext().createPlugin("ViewPlugin", "viewplugin", getPortletConfig()); 

		// Any object that is not a ViewPlugin is dropped, which leaves "viewplugin" unregistered.
		if (viewPlugin instanceof ViewPlugin) {
			registerPlugin("viewplugin", viewPlugin);
		}
	}
	
}
