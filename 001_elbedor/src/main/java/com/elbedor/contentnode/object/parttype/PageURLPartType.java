package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Value;

/**
 * A part type whose value links to a page (value_ref).
 */
public class PageURLPartType extends UrlPartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public PageURLPartType(Value value) {
		super(value);
	}

	/**
	 * @return the linked page or null
	 * @throws NodeException
	 */
	public Page getTargetPage() throws NodeException {
		return getTarget(Page.class);
	}

	/**
	 * @param target the linked page, null for none
	 */
	public void setTargetPage(Page target) {
		setTarget(target);
	}
}
