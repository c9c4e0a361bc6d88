/*
 * Builds a nested map from chosen properties of the Resolvable in "object" and returns it in
 * "result". Each value in "attribute" is a property path resolved by PropertyResolver. Path
 * entries after the first become keys of nested HashMaps, and the last entry's value is stored at
 * the leaf. Returns false without any feedback message when the object is missing or not
 * Resolvable, or when "attribute" yields no collection.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Resolvable2MapAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		Object o = request.getParameter("object");
		Collection attributes;

		if (o == null || !Resolvable.class.isAssignableFrom(o.getClass())) {
			return false;
		}

		Resolvable resolvable = (Resolvable) o;

		// Any value ObjectTransformer cannot turn into a collection gives null here and ends the
		// action with false.
		attributes = ObjectTransformer.getCollection(request.getParameter("attribute"), null);
		if (attributes == null) {
			return false;
		}
		Map map = new HashMap();
		for (Iterator iterator = attributes.iterator(); iterator.hasNext();) {
			Object attribute = iterator.next();

			// Null attribute entries are skipped without affecting the others.
			if (attribute == null) {
				continue;
			}
			String attributeString = attribute.toString();

			try {
				List resolvePath = PropertyResolver.resolvePath(resolvable, attributeString);
				Map currentLevel = map;
				boolean first = true;
				for (Iterator pathIterator = resolvePath.iterator(); pathIterator.hasNext();) {
					PropertyResolver.PropertyPathEntry pathEntry = (PropertyResolver.PropertyPathEntry) pathIterator.next();

					// the first path entry is skipped
					if (first) {
						first = false;
					} else {
						if (pathEntry.isLastEntry()) {
							currentLevel.put(pathEntry.getPropertyName(), pathEntry.getEntry());
						} else {
							// Paths whose entries share property names merge into the same nested
							// map, so paths ending in b and c under a both land in one map under
							// a.
							if (!currentLevel.containsKey(pathEntry.getPropertyName())) {
								currentLevel.put(pathEntry.getPropertyName(), new HashMap());
							}
							// descend into the nested map for the following path entries
							Object nextLevel = currentLevel.get(pathEntry.getPropertyName());
							// A leaf value stored earlier under this key is replaced by a map so
							// the deeper path can continue. A later, shorter path overwrites such
							// a map with its leaf value at 751.
							if (!(nextLevel instanceof Map)) {
								nextLevel = new HashMap();
								currentLevel.put(pathEntry.getPropertyName(), nextLevel);
							}
							currentLevel = (Map) nextLevel;
						}
					}
				}
			} catch (UnknownPropertyException e) {
				// Unknown properties are only logged, so the other attributes are still processed
				// and the action still returns true.
				logger.error("Unknown property: " + attributeString);
			}
		}
		response.setParameter("result", map);
		return true;
	}
}
