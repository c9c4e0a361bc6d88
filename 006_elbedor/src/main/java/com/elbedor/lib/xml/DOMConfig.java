package com.elbedor.lib.xml;

import java.io.StringReader;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.elbedor.api.lib.exception.ParserException;

/**
 * Reads sections and properties from XML configurations.
 */
public final class DOMConfig {

	private DOMConfig() {}

	/**
	 * Parse the XML and get its elements with the tag name
	 * @param xml xml string
	 * @param tagName tag name of the section
	 * @return the elements with the tag name
	 * @throws ParserException when the XML cannot be parsed
	 */
	public static NodeList extractXMLSection(String xml, String tagName) throws ParserException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
					.getElementsByTagName(tagName);
		} catch (Exception e) {
			throw new ParserException("Could not parse XML for section {" + tagName + "}", e);
		}
	}

	/**
	 * @param element element (may be null)
	 * @param tagName tag name
	 * @return the first element with the tag name below the element, null when there is none
	 */
	public static Element getFirstElementByTagName(Element element, String tagName) {
		if (element == null) {
			return null;
		}
		NodeList elements = element.getElementsByTagName(tagName);
		return elements.getLength() > 0 ? (Element) elements.item(0) : null;
	}

	/**
	 * Read properties like &lt;parameter id="name"&gt;value&lt;/parameter&gt; from the section
	 * @param section section
	 * @param tagName tag name of the property elements
	 * @param keyAttribute attribute holding the property name
	 * @return properties (elements without the attribute are left out)
	 */
	public static Properties loadProperties(Element section, String tagName, String keyAttribute) {
		Properties properties = new Properties();
		NodeList elements = section.getElementsByTagName(tagName);
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			if (element.hasAttribute(keyAttribute)) {
				properties.setProperty(element.getAttribute(keyAttribute), element.getTextContent());
			}
		}
		return properties;
	}
}
