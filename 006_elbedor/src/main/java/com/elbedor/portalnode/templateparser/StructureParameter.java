package com.elbedor.portalnode.templateparser;

import org.w3c.dom.Node;

/**
 * Parameter of a pnode given as an XML structure (any element that is not a p* element), keeping the DOM node.
 */
public class StructureParameter implements Parameter {

	/**
	 * the structure
	 */
	private Node node;

	/**
	 * Create an instance for the given node
	 * @param node DOM node holding the structure
	 */
	public StructureParameter(Node node) {
		this.node = node;
	}

	/**
	 * Get the DOM node holding the structure
	 * @return node
	 */
	public Node getNode() {
		return node;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateparser.Parameter#getType()
	 */
	public String getType() {
		return "Structure";
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.templateparser.Parameter#getStringValue()
	 */
	public String getStringValue() {
		return node.getTextContent();
	}
}
