/*
 * Gets a content object from a datasource, either by loading an existing one by content id or by
 * creating a new one of a numeric object type. It then fills that object with the current form
 * values through the context and returns it as the response parameter "object". The content id is
 * always read from the view component, never from the request. Every failure sets a feedback
 * message and returns false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;

import java.util.List;
import java.util.Vector;

/**
 * Pluggable action to fill a contentobject with values from a form
 */
public class Form2CNObjectAction extends GenericPluggableAction {

	/**
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		int objecttype = 0;
		String contentId = null;
		String datasourceId = null;
		Datasource datasource = null;
		PropertySetter contextPropertySetter = getContext().getContextPropertySetter();

		// A request parameter takes precedence over the view component value; 0 is the default
		// passed to getInt and is treated below as no type.
		if (request.isParameterSet("objecttype")) {
			objecttype = ObjectTransformer.getInt(request.getParameter("objecttype"), 0);
		} else {
			try {
				// An unresolvable property is ignored, leaving objecttype at 0.
				objecttype = ObjectTransformer.getInt(contextPropertySetter.resolve("view.components.objecttype.data"), 0);
			} catch (UnknownPropertyException ignored) {}
		}
		try {
			// If the property cannot be resolved, contentId stays null; null and "" are both
			// treated as no content id below.
			contentId = ObjectTransformer.getString(contextPropertySetter.resolve("view.components.contentid.data"), "");
		} catch (UnknownPropertyException ignored) {}
		// For example, with objecttype 0 and contentId "", there is nothing to load or create, so
		// the action stops here.
		if (objecttype == 0 && (contentId == null || contentId.length() == 0)) {
			response.setFeedbackMessage("neither objecttype nor contentid given for ElbedorContentObject");
			return false;
		}
		if (request.isParameterSet("datasource")) {
			datasourceId = ObjectTransformer.getString(request.getParameter("datasource"), "");
		}
		// An empty datasource parameter falls back to the context's default datasource, just like
		// an absent one.
		if (datasourceId != null && datasourceId.length() > 0) {
			datasource = getContext().getModule().getElbedorPortletContext().getDatasource(datasourceId);
		} else {
			datasource = getContext().getModule().getElbedorPortletContext().getDatasource();
		}
		if (datasource == null) {
			response.setFeedbackMessage("no datasource found");
			return false;
		}

		ElbedorContentObject object = null;
		try {
			// A content id wins over the type: with objecttype 10 and a non-empty content id, the
			// existing object is loaded and the type is ignored.
			if (contentId != null && contentId.length() > 0) {
				object = ElbedorContentFactory.createContentObject(contentId, datasource);
			} else {
				object = ElbedorContentFactory.createContentObject(objecttype, datasource);
			}
		} catch (Exception ex) {
			response.setFeedbackMessage("error while creating contentobject: " + ex.getLocalizedMessage());
			return false;
		}

		List writtenAttributes = new Vector();

		// The object is filled in place from the form values before it is put into the response.
		getContext().fillObjectFromForm(object, writtenAttributes);
		response.setParameter("object", object);
		return true;
	}
}
