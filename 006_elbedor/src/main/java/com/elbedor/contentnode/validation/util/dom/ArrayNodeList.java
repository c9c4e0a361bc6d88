package com.elbedor.contentnode.validation.util.dom;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A {@link NodeList} over an array of nodes.
 */
public class ArrayNodeList implements NodeList {

	/**
	 * the nodes
	 */
	protected final Node[] nodes;

	/**
	 * Create the list.
	 * @param nodes nodes of the list
	 */
	public ArrayNodeList(Node[] nodes) {
		this.nodes = nodes;
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.NodeList#item(int)
	 */
	public Node item(int index) {
		return index >= 0 && index < nodes.length ? nodes[index] : null;
	}

	/* (non-Javadoc)
	 * @see org.w3c.dom.NodeList#getLength()
	 */
	public int getLength() {
		return nodes.length;
	}
}
