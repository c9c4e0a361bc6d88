package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionsImpl;
import com.elbedor.portalnode.portal.ElbedorPortletPreferences;
import com.elbedor.portalnode.portal.ElbedorPortletRequest;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.Iterator;

import javax.portlet.ClientDataRequest;
import javax.portlet.PortletRequest;
import javax.portlet.ResourceResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Wrapper implementation for actions, that is able to invoke callable actions
 */
public class CallableActionsInvoker extends CallableActionsImpl {

	/**
	 * Instance of the logger
	 */
	private static final NodeLogger logger = NodeLogger.getNodeLogger(CallableActionsInvoker.callableActionsInvokerClass == null ? (CallableActionsInvoker.callableActionsInvokerClass = classForName(
		"com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker")) : CallableActionsInvoker.callableActionsInvokerClass);

	/**
	 * View to which all the callable actions belong
	 */
	protected View view;

	/**
	 * Set the view for which all the callable actions should be invoked
	 * @param view
	 */
	public void setView(View view) {
		// The view must be set before invoke(id, request, response), because it supplies the
		// module and view for the action context.
		this.view = view;
	}

	/**
	 * Get the action with the given id
	 * @param id id of the action
	 * @return callable action or null if no action with the given id could be found
	 */
	public CallableActionInvoker getAction(String id) {
		// Every entry is cast to CallableActionInvoker. The first entry with an equal id wins. The
		// id must not be null.
		CallableActionInvoker callableAction = null;

		for (Iterator it = getActionCollection().iterator(); it.hasNext();) {
			CallableActionInvoker action = (CallableActionInvoker) it.next();

			if (id.equals(action.getId())) {
				callableAction = action;
				break;
			}
		}

		return callableAction;
	}

	/**
	 * Invoke the callable action with the given id
	 * @param id
	 * @param request
	 * @param response
	 */
	public void invoke(String id, ClientDataRequest request, ResourceResponse response) {
		// A null id, an unset collection or an unknown id ends the request without writing any
		// response.
		if (id == null) {
			return;
		}
		if (!isSetActionCollection()) {
			return;
		}
		CallableActionInvoker action = getAction(id);

		if (action == null) {
			return;
		}
		if (!(callableActionInvokerClass == null ? (callableActionInvokerClass = classForName(
			"com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker")) : callableActionInvokerClass).isAssignableFrom(
			action.getClass())) {
			return;
		}
		// The module comes from the stored view, and the request from the thread's portlet request
		// context.
		GenericPluggableActionContext context = new GenericPluggableActionContext(view.getModule(), view, null, null, PortletRequestContext.getPortletRequest());

		action.invoke(context, request, response);
	}

	/**
	 * Invoke a callableaction
	 *
	 * @param moduleId id of the module, to which the callable action belongs
	 * @param viewId id of the view, to which the callable action belongs
	 * @param callableActionId id of the callable action
	 * @return true for success, false for error
	 */
	public static boolean invoke(String moduleId, String viewId, String callableActionId) {
		// This entry point builds its own portlet request for the module and installs it in
		// PortletRequestContext, then always resets it. Any exception is logged and reported as
		// false.
		try {
			Portal portal = Portal.getCurrentPortal();
			HttpServletRequest request = portal.getRequest();
			ElbedorPortlet portlet = portal.getPortlet(moduleId);
			// Module "m", view "v" and action "c" resolve
			// "portal.modules.m.plugins.v.callableactions.c". A value of another type throws here
			// and ends up in the catch below.
			CallableActionInvoker invoker = (CallableActionInvoker) portal.resolveProperty(new StringBuffer().append(
				"portal.modules.").append(moduleId).append(".plugins.").append(viewId).append(".callableactions.").append(callableActionId).toString());

			ElbedorPortlet gp = portal.getPortlet(moduleId);
			View myView = null;

			// The portlet, its "viewplugin" and the view are each required, and each missing one
			// is logged and returns false. The view comes from the plugin's "views" property.
			if (gp != null) {
				ElbedorPlugin gPin = gp.getPlugin("viewplugin");

				if (gPin instanceof ViewPlugin) {
					ViewPlugin vp = (ViewPlugin) gPin;

					myView = ((Views) vp.getProperty("views")).getViewById(viewId);
					if (myView == null) {
						logger.error(new StringBuffer().append("Unable to resolve view {").append(viewId).append(
							"} while invoking CallableAction(moduleId: '").append(moduleId).append("', viewId: '").append(viewId).append(
							"', callableActionId: '").append(callableActionId).append("')").toString());
						return false;
					}
				} else {
					logger.error(new StringBuffer().append("Unable to resolve ViewPlugin of portlet {").append(gp).append(
						"}").toString());
					return false;
				}
			} else {
				logger.error(new StringBuffer().append("Unable to resolve portlet {").append(moduleId).append(
					"} while invoking CallableAction(moduleId: '").append(moduleId).append("', viewId: '").append(viewId).append(
					"', callableActionId: '").append(callableActionId).append("')").toString());
				return false;
			}

			// The invoker is checked only after the view, so a missing view is reported first.
			if (invoker == null) {
				logger.error(new StringBuffer().append("Unable to resolve callableaction {").append(callableActionId).append(
					"} while invoking CallableAction(moduleId: '").append(moduleId).append("', viewId: '").append(viewId).append(
					"', callableActionId: '").append(callableActionId).append("')").toString());
				return false;
			}
			PortletApplication portletApplication = portal.getPortletApplication(portlet);
			PortletConfiguration portletConfiguration = portal.getPortletConfiguration(portlet.getFullModuleType());
			ElbedorPortletContext portletContext = (ElbedorPortletContext) portlet.getPortletContext();
			// The request carries no parameters. Its preferences use the portlet application's
			// classloader.
			PortletRequest portletRequest = new ElbedorPortletRequest(moduleId, portletContext, request,
				new ElbedorPortletPreferences(request.getSession(), moduleId, portletConfiguration,
					portletApplication.getPortletApplicationClassLoader(), true), portal.getPortalContext(),
				portletApplication.getContextPath(), portletApplication, portlet.getModuleType());

			// This must precede building the context, which reads the portlet request back from
			// PortletRequestContext.
			PortletRequestContext.set(portal, portletRequest, null, portlet);

			try {
				GenericPluggableActionContext ctx = new GenericPluggableActionContext(portlet, myView, null, null, PortletRequestContext.getPortletRequest());

				return invoker.invoke(ctx);
			} finally {
				PortletRequestContext.reset();
			}
		} catch (Exception e) {
			logger.error(new StringBuffer().append("Error while invoking callable action: moduleId {").append(moduleId).append(
				"}, viewId {").append(viewId).append("} callableActionId {").append(callableActionId).append("}").toString(), e);
			return false;
		}
	}

	/**
	 * Helper method that catches {@link ClassNotFoundException} thrown by {@link Class#forName(String)} and encapsulates it in a {@link NoClassDefFoundError}.
	 * 
	 * @param className name of the class to be loaded.
	 * @throws NoClassDefFoundError
	 * @return Classobject
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException notFound) {
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}

	/**
	 * Cached class references
	 */
	static Class callableActionsInvokerClass;

	static Class callableActionInvokerClass;
}
