package com.elbedor.lib.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the attributes and contents of the elements of a node list by their index.
 */
public class ElementHelper {

	/**
	 * the elements
	 */
	protected NodeList elements;

	public ElementHelper(NodeList elements) {
		this.elements = elements;
	}

	/**
	 * @return number of elements
	 */
	public int getSize() {
		return elements.getLength();
	}

	/**
	 * @param index index of the element
	 * @param name attribute name
	 * @return value of the attribute, null when the element does not have it
	 */
	public String getAttributeValue(int index, String name) {
		Element element = (Element) elements.item(index);
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * @param index index of the element
	 * @return value of the first child node (the text of the element), null when it has none
	 */
	public String getNodeValue(int index) {
		Node first = elements.item(index).getFirstChild();
		return first != null ? first.getNodeValue() : null;
	}

	/**
	 * @param index index of the element
	 * @return contents of the first CDATA section of the element, null when it has none
	 */
	public String getCDATA(int index) {
		for (Node child = elements.item(index).getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return child.getNodeValue();
			}
		}
		return null;
	}

	/**
	 * @param index index of the element
	 * @param tagName tag name
	 * @return helper of the elements with the tag name below the element
	 */
	public ElementHelper getElements(int index, String tagName) {
		return new ElementHelper(((Element) elements.item(index)).getElementsByTagName(tagName));
	}
}
