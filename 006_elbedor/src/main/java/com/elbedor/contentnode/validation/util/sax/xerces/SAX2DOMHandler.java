package com.elbedor.contentnode.validation.util.sax.xerces;

import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * Builds a DOM from SAX events, appending the parsed nodes to a given root node (a document,
 * element or document fragment).
 */
public class SAX2DOMHandler implements org.xml.sax.ContentHandler, LexicalHandler {

	/**
	 * true: CDATA sections become text nodes
	 */
	protected boolean cdataAsText = false;

	/**
	 * true: elements and attributes are created by their qualified names, without namespaces
	 */
	protected boolean noNamespaceHandling = false;

	/**
	 * true: processing instructions are left out
	 */
	protected boolean skipProcessingInstructions = false;

	/**
	 * the document that creates the nodes
	 */
	protected final Document document;

	/**
	 * the open nodes, the root at the bottom
	 */
	protected final Stack<Node> nodes = new Stack<Node>();

	/**
	 * true while in a CDATA section
	 */
	protected boolean inCDATA = false;

	/**
	 * Create a handler appending to the given root.
	 * @param root root node
	 */
	public SAX2DOMHandler(Node root) {
		document = Node.DOCUMENT_NODE == root.getNodeType() ? (Document) root : root.getOwnerDocument();
		nodes.push(root);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		boolean ns = !noNamespaceHandling && null != uri && uri.length() > 0;
		Element element = ns ? document.createElementNS(uri, qName) : document.createElement(qName);

		for (int i = 0; i < atts.getLength(); i++) {
			String attUri = atts.getURI(i);
			if (!noNamespaceHandling && null != attUri && attUri.length() > 0) {
				element.setAttributeNS(attUri, atts.getQName(i), atts.getValue(i));
			} else {
				element.setAttribute(atts.getQName(i), atts.getValue(i));
			}
		}
		nodes.peek().appendChild(element);
		nodes.push(element);
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		nodes.pop();
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		String text = new String(ch, start, length);
		Node parent = nodes.peek();

		if (inCDATA && !cdataAsText) {
			parent.appendChild(document.createCDATASection(text));
		} else if (null != parent.getLastChild() && Node.TEXT_NODE == parent.getLastChild().getNodeType()) {
			parent.getLastChild().setNodeValue(parent.getLastChild().getNodeValue() + text);
		} else {
			parent.appendChild(document.createTextNode(text));
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		characters(ch, start, length);
	}

	public void processingInstruction(String target, String data) throws SAXException {
		if (!skipProcessingInstructions) {
			nodes.peek().appendChild(document.createProcessingInstruction(target, data));
		}
	}

	public void comment(char[] ch, int start, int length) throws SAXException {
		nodes.peek().appendChild(document.createComment(new String(ch, start, length)));
	}

	public void startCDATA() throws SAXException {
		inCDATA = true;
	}

	public void endCDATA() throws SAXException {
		inCDATA = false;
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void startDocument() throws SAXException {
	}

	public void endDocument() throws SAXException {
	}

	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}

	public void endPrefixMapping(String prefix) throws SAXException {
	}

	public void skippedEntity(String name) throws SAXException {
	}

	public void startDTD(String name, String publicId, String systemId) throws SAXException {
	}

	public void endDTD() throws SAXException {
	}

	public void startEntity(String name) throws SAXException {
	}

	public void endEntity(String name) throws SAXException {
	}
}
