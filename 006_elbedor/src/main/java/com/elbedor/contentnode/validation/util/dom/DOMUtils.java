/*
 * Parses markup strings into DOM nodes and writes DOM nodes back out as HTML text, both by way of
 * a JAXP Transformer. To parse, a SAX XMLReader is fed to a transformer with no stylesheet, which
 * copies its events into a DOMResult. Every parseDOM overload ends in the three-argument form. The
 * fragment variants first make an empty target (a DocumentFragment or a new element) and set a
 * parser feature before parsing into it. Writing a NodeList first gathers the nodes into a
 * fragment of the first node's document and then writes that fragment.
 */
package com.elbedor.contentnode.validation.util.dom;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class DOMUtils {

	/**
	 * The DOMResult decides where the parsed nodes go, and result.getNode returns that target; for
	 * a DOMResult made without a node, the transformer creates a new Document and returns it.
	 */
	public static Node parseDOM(String markup, XMLReader parser, DOMResult result) throws TransformerException {
		// define the input (i.e. the markup string as a reader)
		InputSource input = new InputSource(new StringReader(markup));
		SAXSource source = new SAXSource(parser, input);
		
		// A transformer made without a stylesheet is an identity transform, so the parser's SAX
		// events become the result tree unchanged.
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.transform(source, result);

		return result.getNode();
	}
	
	public static Node parseDOM(String markup) throws TransformerException, SAXException {
		XMLReader reader = XMLReaderFactory.createXMLReader();
		// do not resolve external entities from the markup
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return parseDOM(markup, reader);
	}
	
	public static Node parseDOM(String markup, XMLReader parser) throws TransformerException {
		return parseDOM(markup, parser, new DOMResult());
	}
	
	public static Node parseDocumentFragment(String markup, XMLReader parser) throws TransformerException, SAXNotRecognizedException, SAXNotSupportedException, ParserConfigurationException {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		DocumentFragment fragment = document.createDocumentFragment();
		// The feature is set on the caller's parser and is not reset afterwards; a parser that
		// does not know it throws SAXNotRecognizedException or SAXNotSupportedException.
		parser.setFeature("http://www.elbedor.com/SAX/featues/parse_document_fragment", true);

		return parseDOM(markup, parser, new DOMResult(fragment));
	}
	
	public static Element parseFragmentIntoNewElement(String markup, XMLReader parser, String elementName) throws TransformerException, SAXNotRecognizedException, SAXNotSupportedException, ParserConfigurationException {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element container = document.createElementNS(null, elementName);
		parser.setFeature("http://www.elbedor.com/SAX/featues/parse_document_fragment", true);

		// The returned node is the container itself, with the parsed nodes as its children; the
		// container belongs to a new document but is never attached to it.
		return (Element) parseDOM(markup, parser, new DOMResult(container));
	}
	
	public static String toHTMLString(Node node) throws TransformerFactoryConfigurationError, TransformerException {
		DOMSource source = new DOMSource(node);
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.METHOD, "html");
		transformer.transform(source, result);
		
		return writer.toString();
	}
	
	public static String toHTMLString(NodeList nodes) throws ParserConfigurationException, TransformerException {
		// An empty list has no first node, so there is no document to create a fragment from.
		if(0 == nodes.getLength()) {
			return "";
		}
		
		Document document = nodes.item(0).getOwnerDocument();
		DocumentFragment fragment = document.createDocumentFragment();
		// Going from the last node to the first and inserting each at the front keeps the original
		// order: for x, y, z, z goes in, then y before z, then x before y. Going backwards also
		// keeps the lower indices valid when the list is live and shrinks as nodes move out.
		for(int i = nodes.getLength() - 1;i >= 0;i--) {
			// insertBefore moves each node out of its current parent, so the source tree is
			// changed. All nodes must belong to the first node's document.
			fragment.insertBefore(nodes.item(i), fragment.getFirstChild());
		}
		return toHTMLString(fragment);
	}

}
