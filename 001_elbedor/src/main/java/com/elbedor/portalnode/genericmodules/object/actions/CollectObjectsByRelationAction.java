package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This action collects all objects, that are involved in the given relation.
 * All the objects found and returned have to implement the Resolvable interface.
 *
 * <p>Input:
 * <ul>
 * 		<li>baseobject [{@link Resolvable}{@link Collection}] Must be set. If the baseobjects are available, use them. Alternatively you can use a DatasourceAction to get a Resolvable. This parameter may be a collection of resolvables, in this case all resolved and collected objects described below are done for each baseobject and only the result set is returned.</li>
 * 		<li>relationattribute [{@link String} {@link String}\[\]] Must be set. Defines what attribute.</li>
 * 		<li>rule [{@link String}] Defines a filter rule for what's collected.</li>
 * 		<li>includebase [{@link Boolean}] Optional. Defaults to true.</li>
 * 		<li>failifempty [{@link Boolean}] Optional. Defaults to false. If set to true and the action returns an empty list, the action will set an according feedback message and aborts its processing with an according failure return code.</li>
 * </ul><br/>
 * Output:
 * <ul>
 * 	<li>objects [{@link Vector}] Contains all collected resolvables (also the given baseobject if includebase is set to true)</li>
 * 	<li>lastobject [{@link Resolvable}] The last of the collected resolvables</li>
 * </ul>
 * 
 * 
 *
 */
public class CollectObjectsByRelationAction extends GenericPluggableAction {

	/**
	 * Collects everything reachable from each base object through the given relation attributes,
	 * optionally filters it by a rule, and returns the objects in discovery order.
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// return value for success
		boolean retSucc = false;

		// Hold the collected objects
		Vector collectedObjects = new Vector();

		// Hold the base objects
		Vector baseObjects = new Vector();

		// Get the base object(s)
		Object base = request.getParameter("baseobject");
		
		if (base == null) {
			response.setFeedbackMessage("no baseobject found");
			logger.error("no baseobject found");
			return false;
		}
		// Null and non-Resolvable elements are skipped with a warning. If every element is
		// skipped, the empty check below fails the action.
		if (base instanceof Collection) {
			Collection baseCollection = (Collection) base;
			
			for (Iterator iter = baseCollection.iterator(); iter.hasNext();) {
				Object element = iter.next();
				if (element instanceof Resolvable) {
					baseObjects.add(element);
				} else if (null != element) {
					logger.warn("Ignoring baseobject of class {" + element.getClass().getName() + "}");					
				} else {
					logger.warn("Ignoring {null} as baseobject");
				}
			}
		} else if (base instanceof Resolvable) {
			baseObjects.add(base);
		} else {
			response.setFeedbackMessage("no baseobject found");
			logger.error("given baseobject is of illegal class {" + base.getClass().getName() + "} (" + base.toString() + ") but should be a {" + Resolvable.class.getName() + "}. Possible solution: use a DatasourceAction to load the object with given id.");
			return false;
		}
		if (baseObjects.size() == 0) {
			response.setFeedbackMessage("could not find baseobject");
			logger.error("could not find baseobject");
			return false;
		}

		// Get the attribute name
		Object relationAttributeObject = request.getParameter("relationattribute");
		Collection relationAttributes = null;

		// Each name goes through getToken. A single value becomes a one-element list. A null value
		// leaves the list empty and fails the check below.
		if (relationAttributeObject instanceof Collection) {
			Collection relCol = (Collection) relationAttributeObject;

			relationAttributes = new Vector(relCol.size());
			for (Iterator iter = relCol.iterator(); iter.hasNext();) {
				relationAttributes.add(ObjectTransformer.getToken(iter.next(), ""));
			}
		} else {
			relationAttributes = new Vector();
			if (relationAttributeObject != null) {
				relationAttributes.add(ObjectTransformer.getToken(relationAttributeObject, ""));
			}
		}

		// includeBase
		boolean includeBase = ObjectTransformer.getBoolean(request.getParameter("includebase"), true);

		// failIfEmpty
		boolean failIfEmpty = ObjectTransformer.getBoolean(request.getParameter("failifempty"), false);

		// Get the rule
		String ruleString = ObjectTransformer.getString(request.getParameter("rule"), null);

		if (relationAttributes.size() == 0) {
			response.setFeedbackMessage("relationattribute not set");
			logger.error("relationattribute not set");
			return false;
		}
		// Collect through the base objects
		for (Iterator iter = baseObjects.iterator(); iter.hasNext();) {
			Resolvable baseObject = (Resolvable) iter.next();
			// contains uses equals, so an object equal to one already collected is never added
			// twice, even across several base objects.
			if (includeBase && !collectedObjects.contains(baseObject)) {
				collectedObjects.add(baseObject);
			}
			// Relations are followed even when includebase is false. A base object can still
			// appear in the result if another object's relation reaches it.
			collectThroughRelations(baseObject, relationAttributes, collectedObjects);
		}
		// Flag success
		retSucc = true;

		// Filter the result set
		if (collectedObjects.size() > 0 && null != ruleString && ruleString.length() > 0) {
			// The rule tree comes from the context and is parsed again on every call.
			RuleTree ruleTree = getContext().getRuleTree();

			try {

				ruleTree.parse(ruleString);

				// Create the rule to test for
				Rule rule = new Rule(ruleTree);

				// Loop through the collected objects
				for (Iterator iter = collectedObjects.iterator(); iter.hasNext();) {
					Resolvable element = (Resolvable) iter.next();

					if (!rule.match(element)) {
						// Removing through the iterator keeps the Vector iteration valid while
						// filtering.
						iter.remove();
					}
				}
			} catch (ParserException ex) {
				// A rule that does not parse fails the action with no feedback message and no
				// output parameters.
				logger.error("an error occurred while processing the action", ex);
				return false;
			}
		}
		
		// Check whether the action should fail if empty
		if (collectedObjects.size() == 0 && retSucc) {
			if (failIfEmpty) {
				retSucc = false;
				response.setFeedbackMessage("return value is empty");
			}
		} else {
			// Set collected objects
			response.setParameter("objects", collectedObjects);
			if (collectedObjects.size() > 0) {
				// lastobject is the last element in discovery order, taken after filtering.
				response.setParameter("lastobject", collectedObjects.get(collectedObjects.size() - 1));
			}
		}
		return retSucc;
	}

	/**
	 * Collect all objects through all relations for the given object.
	 * @param baseObject object to start collecting from
	 * @param relationAttributes collect through all given relations
	 * @param collectedObjects vector that contains all collected objects
	 */
	private void collectThroughRelations(Resolvable baseObject, Collection relationAttributes, Vector collectedObjects) {

		// Depth-first: each new object is expanded through all attributes before its next sibling.
		// The contains check before recursing stops cycles, e.g. A to B to A adds each only once.
		for (Iterator iter = relationAttributes.iterator(); iter.hasNext();) {
			String attributeName = iter.next().toString();

			// A null value, or one that is neither a Collection nor a Resolvable, is ignored.
			Object collectObj = baseObject.get(attributeName);

			// Collect the related stuff
			if (collectObj != null && collectObj instanceof Collection) {
				Collection relatedObjects = (Collection) collectObj;

				for (Iterator iterRelatedObjects = relatedObjects.iterator(); iterRelatedObjects.hasNext();) {
					Object curObject = iterRelatedObjects.next();

					if (curObject instanceof Resolvable && !collectedObjects.contains(curObject)) {
						collectedObjects.add(curObject);

						collectThroughRelations((Resolvable) curObject, relationAttributes, collectedObjects);
					}
				}
			} else if (collectObj instanceof Resolvable && !collectedObjects.contains(collectObj)) {
				collectedObjects.add(collectObj);

				collectThroughRelations((Resolvable) collectObj, relationAttributes, collectedObjects);
			}
		}
    }
}
