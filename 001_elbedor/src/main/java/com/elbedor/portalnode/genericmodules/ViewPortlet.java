/*
 * Renders every view mode through the portlet's "viewplugin", which onLoad creates and registers
 * once per registry; edit and full modes simply delegate to doView. An action request with a
 * non-empty "action" parameter becomes an event that carries all request parameters and is passed
 * to triggerEvent. Resource requests go to the plugin only if it can serve them. parseActions
 * wraps a bare actions node in a synthetic views document so the JAXB mapping can unmarshal it,
 * then returns the action container of the synthetic button.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.portalnode.genericmodules.object.generator.ButtonComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.object.generator.Views;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.module.plugin.PluginRegistry;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;
import java.util.Enumeration;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceServingPortlet;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Portlet that renders its views through the registered ViewPlugin and turns
 * actions into events.
 * 
 * 
 */
public class ViewPortlet extends AbstractElbedorPortlet {

	/**
	 * @param moduleId
	 * @throws PortletException
	 */
	public ViewPortlet(String moduleId) throws PortletException {
		super(moduleId);

	}

	/**
	 * Overwrite the onLoad method to register the ViewPlugin (stored in the viewplugin
	 * subdirectory of the portlet)
	 */
	protected void onLoad() {
		super.onLoad();
		// Locking on the PluginRegistry class makes the lookup and registration one step, so two
		// instances loading at once cannot both create the plugin.
		synchronized (PluginRegistry.class) {
			if (getPlugin("viewplugin") == null) {
				ElbedorPlugin plugin = getElbedorPortletContext().createPlugin(ViewPlugin.class.getSimpleName(), "viewplugin",
						getPortletConfig());

				// createPlugin can return something other than a ViewPlugin; in that case nothing
				// is registered.
				if (plugin instanceof ViewPlugin) {
					registerPlugin("viewplugin", plugin);
				}
			}
		}
	}

	protected void doEdit(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		this.doView(request, response);
	}

	/**
	 * <p> SYNOPSIS: Die Methode doView() gibt die vom ViewPlugin gerenderte
	 * HTML-Ausgabe aus. </p>
	 */
	protected void doView(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		renderResponse.getWriter().print(renderPlugin("viewplugin", renderRequest, renderResponse));
	}

	protected void doFull(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		this.doView(renderRequest, renderResponse);
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		String action = request.getParameter("action");

		// An absent or empty "action" parameter means no event is triggered at all.
		if (action != null && action.length() > 0) {
			// The action name is capitalised and prefixed, e.g. action "save" yields event name
			// "onSave"; only the first character changes case.
			String eventName = new StringBuilder("on").append(action.substring(0, 1).toUpperCase()).append(action.substring(1))
					.toString();
			ActionEvent e = new DefaultActionEvent(eventName);

			for (Enumeration en = request.getParameterNames(); en.hasMoreElements(); ) {
				String parameterName = en.nextElement().toString();
				String[] values = request.getParameterValues(parameterName);

				// Single-valued parameters are stored as a String and multi-valued ones as a
				// String array, so event handlers must accept both types.
				if (values.length == 1) {
					e.setParameter(parameterName, values[0]);
				} else {
					e.setParameter(parameterName, values);
				}
			}

			triggerEvent(request, e);
		}
	}

	@Override
	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		ElbedorPlugin plugin = getPlugin("viewplugin");

		// If the plugin cannot serve resources, the response is left untouched.
		if (plugin instanceof ResourceServingPortlet) {
			((ResourceServingPortlet) plugin).serveResource(request, response);
		}
	}

	/**
	 * Convenience method for parsing a root node of a actions xml document
	 * @param actionsNode node
	 * @return actions
	 * @throws JAXBException
	 */
	public static Actions parseActions(Node actionsNode) throws JAXBException {
		// A null node yields null rather than an exception, while a node with the wrong name is
		// rejected below.
		if (actionsNode == null) {
			return null;
		}

		if (!"actions".equals(actionsNode.getNodeName())) {
			throw new JAXBException(new StringBuilder("The root node is <").append(actionsNode.getNodeName()).append(
					"> but should rather be <actions>").toString());
		}

		// Builds views/view/buttoncomponent around the node, with ids "dummyview" and
		// "dummycomponent" and an empty label. appendChild moves the actions node out of its
		// current parent into this tree.
		Element viewsNode = actionsNode.getOwnerDocument().createElement("views");
		Element viewNode = actionsNode.getOwnerDocument().createElement("view");

		viewNode.setAttribute("id", "dummyview");
		viewsNode.appendChild(viewNode);

		Element buttonComponent = actionsNode.getOwnerDocument().createElement("buttoncomponent");

		buttonComponent.setAttribute("id", "dummycomponent");
		viewNode.appendChild(buttonComponent);

		Element label = actionsNode.getOwnerDocument().createElement("label");

		buttonComponent.appendChild(label);

		buttonComponent.appendChild(actionsNode);

		Object viewsObject = JAXBHelper.unmarshall("com.elbedor.portalnode.genericmodules.object.jaxb", viewsNode);

		if (viewsObject instanceof Views) {
			Views views = (Views) viewsObject;

			// The first view and its first child are the elements built above, so these casts rely
			// on the JAXB mapping turning them into View and ButtonComponentGenerator.
			View view = (View) views.getView().get(0);
			ButtonComponentGenerator buttonComponentGenerator = (ButtonComponentGenerator) view.getChildren().get(0);

			return buttonComponentGenerator.getActionContainer();
		} else {
			return null;
		}
	}

}
