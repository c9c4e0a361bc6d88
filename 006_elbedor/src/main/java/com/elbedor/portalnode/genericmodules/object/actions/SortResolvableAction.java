/*
 * Sorts the "items" collection by the "sortby" property with a ResolvableComparator. It writes the
 * sorted list back to the response under the same name. The "sortorder" value is checked before
 * the items, so a bad order fails even when the items are valid.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.resolving.ResolvableComparator;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Action that sorts an array of Resolvable objects
 */
public class SortResolvableAction extends GenericPluggableAction {

	/**
	 * {@inheritDoc}
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		int sortOrder = 0;
		String sortBy = ObjectTransformer.getString(request.getParameter("sortby"), null);
		String sortOrderString = ObjectTransformer.getString(request.getParameter("sortorder"), null);
		Collection items = ObjectTransformer.getCollection(request.getParameter("items"), null);

		// The match is case-sensitive: "asc" becomes 1 and "desc" becomes 2, while "ASC" or a
		// missing value falls into the error branch.
		if ("asc".equals(sortOrderString)) {
			// ascending
			sortOrder = 1;
		} else if ("desc".equals(sortOrderString)) {
			// descending
			sortOrder = 2;
		} else {
			response.setFeedbackMessage("invalid sortorder given, must be asc or desc");
			return false;
		}

		if (items != null) {
			// Sorting a fresh list leaves the input collection untouched and lets any Collection
			// type be sorted.
			List list = new ArrayList();

			list.addAll(items);
			Collections.sort(list, new ResolvableComparator(sortBy, sortOrder, false));
			response.setParameter("items", list);

			return true;
		} else {
			// Reached when the "items" parameter yields no collection; no response parameter is
			// set in this case.
			response.setFeedbackMessage("missing or invalid items argument, was null.");
			return false;
		}
	}
}
