/*
 * Creates a content object from form data and returns it in the response parameter 'object'. The
 * object type comes from the 'objecttype' parameter or else the context property
 * view.components.objecttype.data, the content id only from view.components.contentid.data, and
 * the datasource from the 'datasource' parameter or else the portlet default. The context then
 * fills the object from the form, and each failure sets a feedback message and returns false.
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
 * it is used to transfer variables from form data into a new CNContentObject
 */
public class Form2CNObjectAction extends GenericPluggableAction {
	
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String contentId;
		String datasourceId;
		Datasource datasource;
		String errorMessage;
		int objecttype = 0;

		contentId = null;
		datasourceId = null;
		datasource = null;

		PropertySetter contextPropertySetter = this.getContext().getContextPropertySetter();

		// The request parameter wins over the context property; 0 is the default and means no
		// type, and an unknown property is ignored.
		if (request.isParameterSet("objecttype")) {
			objecttype = ObjectTransformer.getInt(request.getParameter("objecttype"), 0);
		} else {
			try {
				objecttype = ObjectTransformer.getInt(contextPropertySetter.resolve("view.components.objecttype.data"), 0);
			} catch (UnknownPropertyException e) {}
		}
		try {
			contentId = ObjectTransformer.getString(contextPropertySetter.resolve("view.components.contentid.data"), "");
		} catch (UnknownPropertyException e) {}

		// At least one identifier is required: type 0 with a null or empty id fails here, while
		// type 5 alone passes.
		if (objecttype == 0 && (contentId == null || contentId.length() == 0)) {
			errorMessage = "neither objecttype nor contentid given for ElbedorContentObject";
			response.setFeedbackMessage(errorMessage);
			return false;
		}

		if (request.isParameterSet("datasource")) {
			datasourceId = ObjectTransformer.getString(request.getParameter("datasource"), "");
		}

		// An empty 'datasource' parameter counts as absent and selects the default datasource.
		if (datasourceId != null && datasourceId.length() > 0) {
			datasource = this.getContext().getModule().getElbedorPortletContext().getDatasource(datasourceId);
		} else {
			datasource = this.getContext().getModule().getElbedorPortletContext().getDatasource();
		}

		if (datasource == null) {
			errorMessage = "no datasource found";
			response.setFeedbackMessage(errorMessage);
			return false;
		}

		ElbedorContentObject object = null;

		try {
			// A non-empty content id takes precedence, so the object type is then ignored.
			if (contentId != null && contentId.length() > 0) {
				object = ElbedorContentFactory.createContentObject(contentId, datasource);
			} else {
				object = ElbedorContentFactory.createContentObject(objecttype, datasource);
			}
		} catch (Exception ex) {
			errorMessage = "error while creating contentobject: " + ex.getLocalizedMessage();
			response.setFeedbackMessage(errorMessage);
			return false;
		}

		List writtenAttributes = new Vector();

		// This method itself calls no save; the filled object is only placed on the response.
		this.getContext().fillObjectFromForm(object, writtenAttributes);

		response.setParameter("object", object);

		return true;
	}
}
