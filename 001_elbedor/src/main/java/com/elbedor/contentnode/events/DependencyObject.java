package com.elbedor.contentnode.events;

import com.elbedor.lib.base.object.NodeObject;

/**
 * The object (and optionally the element of it, e.g. a tag of a page) that is the source or the
 * dependent of a dependency or an event.
 */
public class DependencyObject {

	/**
	 * the object
	 */
	private NodeObject object;

	/**
	 * the element of the object, may be null
	 */
	private NodeObject element;

	/**
	 * Create a dependency object for an object
	 * @param object object
	 */
	public DependencyObject(NodeObject object) {
		this(object, null);
	}

	/**
	 * Create a dependency object for an element of an object
	 * @param object object
	 * @param element element of the object, may be null
	 */
	public DependencyObject(NodeObject object, NodeObject element) {
		this.object = object;
		this.element = element;
	}

	/**
	 * Get the object
	 * @return object
	 */
	public NodeObject getObject() {
		return object;
	}

	/**
	 * Get the element
	 * @return element or null
	 */
	public NodeObject getElement() {
		return element;
	}

	@Override
	public String toString() {
		return "DependencyObject {" + object + (element != null ? "/" + element : "") + "}";
	}
}
