/*
 * Builds a content object for a form submission and returns it to the caller under the response
 * parameter "object". The object type comes from the request parameter "objecttype" or, failing
 * that, from a context property, and the content id comes only from a context property. The
 * datasource is either the one named by the request or the portlet's default. The object is
 * created by content id when one is known, and otherwise by type, after which the context fills it
 * from the form. A missing type and id, a missing datasource or a creation error each set a
 * feedback message and return false.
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

public class Form2CNObjectAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request,
			PluggableActionResponse response) throws PluggableActionException {
		int objecttype = 0;
		String contentId = null;
		String datasourceId = null;
		Datasource datasource = null;
		PropertySetter contextPropertySetter = getContext().getContextPropertySetter();

		// The request parameter takes priority over the context property, and a non-numeric value
		// falls back to 0.
		if (request.isParameterSet("objecttype")) {
			objecttype = ObjectTransformer.getInt(request.getParameter("objecttype"), 0);
		} else {
			try {
				// If the property cannot be resolved, objecttype stays 0, which the check below
				// treats as "not given".
				objecttype = ObjectTransformer.getInt(contextPropertySetter.resolve("view.components.objecttype.data"), 0);
			} catch (UnknownPropertyException e) {
			}
		}
		try {
			// An unresolvable property leaves contentId null, so the check below must accept both
			// null and the empty string.
			contentId = ObjectTransformer.getString(contextPropertySetter.resolve("view.components.contentid.data"), "");
		} catch (UnknownPropertyException e) {}

		// Fails only when both are absent: objecttype 0 with contentId null or "" returns false,
		// while objecttype 5 with no id continues.
		if (objecttype == 0 && (contentId == null || contentId.length() == 0)) {
			response.setFeedbackMessage("neither objecttype nor contentid given for ElbedorContentObject");
			return false;
		}

		if (request.isParameterSet("datasource")) {
			datasourceId = ObjectTransformer.getString(request.getParameter("datasource"), "");
		}

		// An empty "datasource" parameter is treated like an absent one and falls back to the
		// portlet's default datasource.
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
			// When both a content id and a type are available, the content id wins and the type is
			// ignored.
			object = contentId != null && contentId.length() > 0
				? ElbedorContentFactory.createContentObject(contentId, datasource)
				: ElbedorContentFactory.createContentObject(objecttype, datasource);
		} catch (Exception ex) {
			response.setFeedbackMessage("error while creating contentobject: " + ex.getLocalizedMessage());
			return false;
		}

		List writtenAttributes = new Vector();
		// fill the object from the submitted form
		getContext().fillObjectFromForm(object, writtenAttributes);

		response.setParameter("object", object);
		return true;
	}
}
