package com.elbedor.contentnode.validation.util;

import com.elbedor.contentnode.validation.util.dom.ArrayNodeList;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis.utils.ByteArrayOutputStream;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.tidy.Tidy;

public class TidyUtils {

	/**
	 * Returns the children of the BODY element when the node is, or holds, an HTML root element.
	 * Otherwise it returns a one-item list holding the node itself.
	 */
	public static NodeList descendToBodyContents(Node node) {
		Node html = node;
		if(Node.DOCUMENT_NODE == node.getNodeType()) {
			html = ((Document) node).getDocumentElement();
		}
		
		// The name check is case-insensitive, so both "html" and "HTML" roots match.
		if("HTML".equals(html.getNodeName().toUpperCase())) {
			NodeList children = html.getChildNodes();
			// Children are scanned from last to first, so if several BODY children exist, the last
			// one wins.
			for(int i = children.getLength();i-- > 0;) {
				Node child = children.item(i);
				if("BODY".equals(child.getNodeName().toUpperCase())) {
					return child.getChildNodes();
				}
			}
		}
		// This wraps the original node, not its document element, so a Document without an HTML
		// root is printed whole.
		return new ArrayNodeList(new Node[] {node});
	}
	
	/**
	 * Performs a pretty print operation of the specified node tree
	 * <strong>excluding</strong> any document type declarations if the
	 * {@link Tidy#getPrintBodyOnly()} property of the specified {@link Tidy}
	 * instance is set to <code>true</code>.
	 * <p/>
	 * Note that this method will call the {@link Tidy#pprint(org.w3c.dom.Node, java.io.OutputStream)}
	 * method including any none-body elements if the 
	 * {@link Tidy#getPrintBodyOnly()} property is set to <code>false</code>!  
	 * @param tidy the tidy reference
	 * @param node the node that is to be pretty printed
	 * @param out the stream to write to
	 */
	public static void pprintBodyOnly(Tidy tidy, Node node, OutputStream out) throws ParserConfigurationException {
		if(tidy.getPrintBodyOnly()) {
			NodeList contents = descendToBodyContents(node);
			// Each body child is printed separately, which leaves out the doctype and the HTML and
			// BODY wrappers.
			pprint(tidy, contents, out);
		} else {
			// If we want to print the entire document, use the default pretty printer
			tidy.pprint(node, out);
		}
	}
	
	/**
	 * Performs a pretty print operation of the specified node tree
	 * <strong>excluding</strong> any document type declarations if the
	 * {@link Tidy#getPrintBodyOnly()} property of the specified {@link Tidy}
	 * instance is set to <code>true</code>.
	 * <p/>
	 * Note that this method will call the {@link Tidy#pprint(org.w3c.dom.Node, java.io.OutputStream)}
	 * method including any none-body elements if the 
	 * {@link Tidy#getPrintBodyOnly()} property is set to <code>false</code>!  
	 * @param tidy the tidy reference
	 * @param node the node that is to be pretty printed
	 * @return the pretty printed string representation.
	 */
	public static String pprintBodyOnly(Tidy tidy, Node node, String encoding) throws UnsupportedEncodingException, ParserConfigurationException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		pprintBodyOnly(tidy, node, out);
		// The bytes must be decoded with the same encoding Tidy wrote them in; otherwise non-ASCII
		// characters are garbled.
		return out.toString(encoding);
	}
	
	/**
	 * Performs a pretty print operation of the specified node tree
	 * <strong>excluding</strong> any document type declarations if the
	 * {@link Tidy#getPrintBodyOnly()} property of the specified {@link Tidy}
	 * instance is set to <code>true</code>.
	 * <p/>
	 * Note that this method will call the {@link Tidy#pprint(org.w3c.dom.Node, java.io.OutputStream)}
	 * method including any none-body elements if the 
	 * {@link Tidy#getPrintBodyOnly()} property is set to <code>false</code>!  
	 * @param tidy the tidy reference
	 * @param node the node that is to be pretty printed
	 * @return the pretty printed string representation.
	 */
	public static String pprintBodyOnly(Tidy tidy, Node node) throws UnsupportedEncodingException, ParserConfigurationException {
		// Decodes with Tidy's own output encoding, so the string matches the bytes Tidy produced.
		return pprintBodyOnly(tidy, node, tidy.getOutputEncoding());
	}
	
	/**
	 * Nodes are written one after another to the same stream with no separator. An empty list
	 * writes nothing.
	 */
	public static void pprint(Tidy tidy, NodeList contents, OutputStream out) {
		for(int i = 0;i < contents.getLength();i++) {
			tidy.pprint(contents.item(i), out);
		}
	}
	
	public static String pprint(Tidy tidy, NodeList contents) throws UnsupportedEncodingException {
		return pprint(tidy, contents, tidy.getOutputEncoding());
	}
	
	public static String pprint(Tidy tidy, Node node, String encoding) throws UnsupportedEncodingException {
		return pprint(tidy, new ArrayNodeList(new Node[] {node}), encoding);
	}
	
	public static String pprint(Tidy tidy, Node node) throws UnsupportedEncodingException {
		return pprint(tidy, node, tidy.getOutputEncoding());
	}

	public static String pprint(Tidy tidy, NodeList contents, String encoding) throws UnsupportedEncodingException {
		// The whole output is buffered in memory before it is decoded to a string.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		pprint(tidy, contents, out);
		return out.toString(encoding);
	}

}
