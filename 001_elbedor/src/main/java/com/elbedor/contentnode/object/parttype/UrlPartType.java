package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

/**
 * A part type whose value links to an object (its id in value_ref).
 */
public abstract class UrlPartType extends PartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public UrlPartType(Value value) {
		super(value);
	}

	/**
	 * Get the linked object
	 * @param clazz class of the linked object
	 * @return object or null
	 * @throws NodeException
	 */
	protected <T extends NodeObject> T getTarget(Class<T> clazz) throws NodeException {
		int ref = value.getValueRef();

		return ref > 0 ? TransactionManager.getCurrentTransaction().getObject(clazz, new Integer(ref)) : null;
	}

	/**
	 * Set the linked object
	 * @param target object, null for none
	 */
	protected void setTarget(NodeObject target) {
		value.setValueRef(target != null ? Integer.parseInt(target.getId().toString()) : 0);
	}
}
