package com.elbedor.lib.expressionparser.parser;

/**
 * Node of the syntax tree built by the {@link Parser}.
 */
public interface Node {

	/**
	 * Add a child node at the end
	 * @param child child node
	 */
	void addChild(Node child);

	/**
	 * @return number of child nodes
	 */
	int getNumChildren();

	/**
	 * @param i index
	 * @return child node
	 */
	Node getChild(int i);
}
