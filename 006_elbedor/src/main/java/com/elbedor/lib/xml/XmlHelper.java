package com.elbedor.lib.xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses an XML string and gives its elements by tag name. Instances are pooled: take one with
 * {@link #getPooledObject()} and give it back with {@link #releasePooledObject(XmlHelper)}.
 */
public class XmlHelper {

	/**
	 * the free pooled instances
	 */
	private final static LinkedList<XmlHelper> pool = new LinkedList<XmlHelper>();

	private DocumentBuilder builder;

	private Document document;

	public XmlHelper() {
		try {
			builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException("Could not create XML parser", e);
		}
	}

	/**
	 * Take a free instance from the pool, or a new one when none is free
	 * @return instance
	 */
	public static XmlHelper getPooledObject() {
		synchronized (pool) {
			if (!pool.isEmpty()) {
				return pool.removeFirst();
			}
		}
		return new XmlHelper();
	}

	/**
	 * Same as {@link #getPooledObject()}
	 * @return instance
	 */
	public static XmlHelper tryPooledObject() {
		return getPooledObject();
	}

	/**
	 * Give an instance back to the pool
	 * @param helper instance
	 */
	public static void releasePooledObject(XmlHelper helper) {
		if (helper == null) {
			return;
		}
		helper.document = null;
		synchronized (pool) {
			pool.add(helper);
		}
	}

	/**
	 * Drop all free instances
	 */
	public static void clearPool() {
		synchronized (pool) {
			pool.clear();
		}
	}

	/**
	 * Parse the XML
	 * @param xml xml string
	 * @throws SAXException when the XML is not well formed or cannot be read
	 */
	public void parseXML(String xml) throws SAXException {
		try {
			document = builder.parse(new InputSource(new StringReader(xml)));
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * @param tagName tag name
	 * @return all elements of the parsed document with the tag name, in document order
	 */
	public NodeList getElements(String tagName) {
		return document.getElementsByTagName(tagName);
	}

	/**
	 * @return all elements of the parsed document, the root element first
	 */
	public NodeList getAllElements() {
		return document.getElementsByTagName("*");
	}

	/**
	 * @param element element
	 * @return the text content of the element
	 */
	public static String getTextContent(Element element) {
		return element.getTextContent();
	}

	/**
	 * @param element element
	 * @param tagName tag name of the child element
	 * @param defaultValue returned when there is no such element
	 * @return the text content of the first element with the tag name below the element
	 */
	public static String getTextContent(Element element, String tagName, String defaultValue) {
		NodeList children = element.getElementsByTagName(tagName);
		return children.getLength() > 0 ? children.item(0).getTextContent() : defaultValue;
	}
}
