/*
 * Copies a download's content, and optionally its disposition, filename and content type, from the
 * action request onto a view component. The component is found by resolving "view.components."
 * plus the component parameter through the context property setter. If the content or component
 * parameter is missing, or the resolved value is not Changeable, the action logs an error and
 * returns false without touching the response. Errors while setting properties are thrown as a
 * PluggableActionException instead of returning false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

/**
 * Action to set the downloaded content
 */
public class DownloadAction extends GenericPluggableAction {

	/**
	 * Used whenever no disposition parameter is set, so the component always receives some
	 * disposition value.
	 */
	private static final String DEFAULT_DISPOSITION = "attachment";

	/**
	 * Object holding the binary data
	 */
	private static final String REQUEST_PARAM_CONTENT = "content";

	/**
	 * Content type of the object
	 */
	private static final String REQUEST_PARAM_CONTENTTYPE = "contenttype";

	/**
	 * Content disposition
	 */
	private static final String REQUEST_PARAM_DISPOSITION = "disposition";

	/**
	 * Name of the exporter component
	 */
	private static final String REQUEST_PARAM_COMPONENT = "component";

	/**
	 * Proposed filename for the object
	 */
	private static final String REQUEST_PARAM_FILENAME = "filename";

	/* (non-Javadoc)
     * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
     */
    public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		Changeable component = null;

		if (!request.isParameterSet(REQUEST_PARAM_CONTENT)) {
			logger.error("No content given to download");
			return false;
		}
		if (!request.isParameterSet(REQUEST_PARAM_COMPONENT)) {
			logger.error("No component given to download");
			return false;
		}
	
		// The token is appended to the property path, so a component parameter of "logo" resolves
		// "view.components.logo".
		String componentId = ObjectTransformer.getToken(request.getParameter(REQUEST_PARAM_COMPONENT), "");

		try {

			// first resolve the component from the view
			Object comp = this.getContext().getContextPropertySetter().resolve("view.components." + componentId);

			// This check catches both a missing component (a null result) and a value that cannot
			// take properties.
			if (!(comp instanceof Changeable)) {
				logger.error("component {" + componentId + "} not found");
				return false;
			} else {
				component = (Changeable) comp;
			}
		} catch (UnknownPropertyException e) {

			// A resolution failure is handled like a missing component: logged and returned as
			// false, with no feedback message set.
			logger.error("error while resolving the component {" + componentId + "}", e);
			return false;
		}
		try {

			component.setProperty("content", request.getParameter(REQUEST_PARAM_CONTENT));
			if (request.isParameterSet(REQUEST_PARAM_DISPOSITION)) {

				component.setProperty("disposition", request.getParameter(REQUEST_PARAM_DISPOSITION));
			} else {

				component.setProperty("disposition", DEFAULT_DISPOSITION);
			}
			// Filename and content type are only written when given, so otherwise the component
			// keeps whatever values it already holds.
			if (request.isParameterSet(REQUEST_PARAM_FILENAME)) {
				component.setProperty("filename", request.getParameter(REQUEST_PARAM_FILENAME));
			}
			if (request.isParameterSet(REQUEST_PARAM_CONTENTTYPE)) {

				component.setProperty("contenttype", request.getParameter(REQUEST_PARAM_CONTENTTYPE));
			}
			return true;
		} catch (Exception e) {

			// Properties set before the failure stay on the component, because nothing is rolled
			// back.
			throw new PluggableActionException(e);
		}
	}

}
