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
 * Collects a series of objects related to the base object(s) over the "relationattribute".
 * A filtering rule could be applied to the collected objects which is only done once.
 * 
 */
public class CollectObjectsByRelationAction extends GenericPluggableAction {
	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		boolean retSucc = false;
		Vector collectedObjects = new Vector();
		Vector baseObjects = new Vector();
		
		Object base = request.getParameter("baseobject");
		if (base == null) {
			response.setFeedbackMessage("no baseobject found");
			logger.error("no baseobject found");
			return false;
		}
		// Collection elements that are not Resolvable, including null, are skipped with a warning.
		// If none remain, the check below fails the action.
		if (base instanceof Collection) {
			// check all elements if they are implementing <code>Resolvable</code> and add them then to <code>baseObjects</code>
			Collection baseCollection = (Collection)base;
			Iterator iter = baseCollection.iterator();
			while (iter.hasNext()) {
				Object element = iter.next();
				if (element instanceof Resolvable) {
					baseObjects.add(element);				
				} else if (element != null) {
					logger.warn("Ignoring baseobject of class {"+element.getClass().getName()+"}");
				} else {
					logger.warn("Ignoring {null} as baseobject");
				}
			}
		} else if (base instanceof Resolvable) {
			// add single baseobject to baseObjects
			baseObjects.add(base);
		} else {
			response.setFeedbackMessage("no baseobject found");
			logger.error("given baseobject is of illegal class {"+base.getClass().getName()+"} ("+base.toString()+") but should be a {"+Resolvable.class.getName()+"}. Possible solution: use a DatasourceAction to load the object with given id.");			
			return false;
		}
		
		if (baseObjects.size() == 0) {
			response.setFeedbackMessage("could not find baseobject");
			logger.error("could not find baseobject");
			return false;
		}
		
		// the relationattribute can be an attribute name or a collection of relationattribute names
		Object relationAttributeObject = request.getParameter("relationattribute");
		Collection relationAttributes = null;
		// Each relation attribute is turned into a token. A single value counts as a one-element
		// list.
		if (relationAttributeObject instanceof Collection) {
			Collection relCol = (Collection)relationAttributeObject;
			relationAttributes = new Vector(relCol.size());
			Iterator iter = relCol.iterator();
			while (iter.hasNext()) {
				relationAttributes.add(ObjectTransformer.getToken(iter.next(), ""));
			}
		} else {
			relationAttributes = new Vector();
			if (relationAttributeObject != null) {
				relationAttributes.add(ObjectTransformer.getToken(relationAttributeObject, ""));
			}
		}
		
		// read other parameters
		boolean includeBase = ObjectTransformer.getBoolean(request.getParameter("includebase"), true);
		boolean failIfEmpty = ObjectTransformer.getBoolean(request.getParameter("failifempty"), false);
		String ruleString = ObjectTransformer.getString(request.getParameter("rule"), null);
		
		// check required parameters
		if (relationAttributes.size() == 0) {
			response.setFeedbackMessage("relationattribute not set");
			logger.error("relationattribute not set");
			return false;
		}
		
		// start iterating all relationattributes for all base objects. While doing so, notice included base objects
		Iterator iter = baseObjects.iterator();
		while (iter.hasNext()) {
			Resolvable baseObject = (Resolvable)iter.next();
			// Includebase defaults to true. The contains check avoids a duplicate when one base is
			// reached from another. Without includebase, a base can still appear if it is reached
			// through a relation.
			if (includeBase && !collectedObjects.contains(baseObject)) {
				collectedObjects.add(baseObject);
			}
			collectThroughRelations(baseObject, relationAttributes, collectedObjects);
		}
		
		// objects successfully collected
		retSucc = true;
		
		// apply rule to objects, if given
		if ((collectedObjects.size() > 0) && (ruleString != null && ruleString.length() > 0)) {
			RuleTree ruleTree = getContext().getRuleTree();
			try {
				ruleTree.parse(ruleString);
				Rule rule = new Rule(ruleTree);
				
				// walk through all objects and check them against the rule
				Iterator collectedIterator = collectedObjects.iterator();
				while (collectedIterator.hasNext()) {
					Resolvable element = (Resolvable)collectedIterator.next();
					if (!rule.match(element)) {
						collectedIterator.remove();
					}
				}
			} catch (ParserException ex) {
				// A rule that cannot be parsed fails the action without a feedback message.
				logger.error("an error occurred while processing the action", ex);
				return false;
			}
		}
		
		// check if object list is empty. If failifempty is set to true, then do
		// not save the object list in the responses, else do save it.
		if ((collectedObjects.size() == 0) && retSucc) {
			if (failIfEmpty) {
				retSucc = false;
				response.setFeedbackMessage("return value is empty");	
			}
		} else {
			response.setParameter("objects", collectedObjects);
			if (collectedObjects.size() > 0) {
				// The last object follows collection order: each base, then its relations
				// depth-first.
				response.setParameter("lastobject", collectedObjects.get(collectedObjects.size() - 1));
			}
		}
		
		return retSucc;
	}
	
	/**
	 * This methods iterates through all relations of all relation attributes names in collection <code>relationattributes</code>
	 * and tries to get those objects and check them recursively. To prevent from infinite recursions the method checks always, if 
	 * there is used an object already, and if so, it stops there
	 * @param baseObject base object on which the search should start through the related objects defined in <code>relationattributes</code>
	 * @param relationAttributes collection of attribute names representing relations
	 * @param collectedObjects vector that contains collected objects by reference
	 */
	private void collectThroughRelations(Resolvable baseObject, Collection relationAttributes, Vector collectedObjects) {
		// iterate through relation attribute names
		Iterator iter = relationAttributes.iterator();
		while (iter.hasNext()) {
			// get attribute, that represent a relation and should represent relations to related objects
			String attributeName = iter.next().toString();
			// Every new object is added before recursing, so cycles stop at objects already
			// collected. Contains is a linear equals() scan, and recursion depth grows with the
			// length of a relation chain.
			Object collectObj = baseObject.get(attributeName);
			
			// check if attribute is a collection or an object (not both), and add resolvable to collected objects
			if ((collectObj != null) && (collectObj instanceof Collection)) {
				Collection relatedObjects = (Collection)collectObj;
				Iterator iterRelatedObjects = relatedObjects.iterator();
				while (iterRelatedObjects.hasNext()) {
					Object curObject = iterRelatedObjects.next();
					// when related objects means an real object (Resolvable), then check for further relations
					if (curObject instanceof Resolvable && !collectedObjects.contains(curObject)) {
						collectedObjects.add(curObject);
						collectThroughRelations((Resolvable)curObject, relationAttributes, collectedObjects);
					}
				}				
			} else if (collectObj instanceof Resolvable && !collectedObjects.contains(collectObj)) {
				collectedObjects.add(collectObj);
				collectThroughRelations((Resolvable)collectObj, relationAttributes, collectedObjects);
			}
		}
	}
	
}
