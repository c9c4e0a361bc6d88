/*
 * Sits between a SAX parser and its handlers and rebuilds namespace information from raw qualified
 * names. startElement opens a NamespaceSupport context and a prefix list, declares every xmlns
 * attribute, then resolves attribute and element names into URI, local name and qName before
 * forwarding them. endElement resolves the name again while the context is still open, reports
 * endPrefixMapping for that element's prefixes, and then pops both stacks. A prefix with no
 * declaration in scope is bound on the fly from a per-prefix fallback map or a single fallback
 * namespace, both set as reader properties. Without either, parsing stops with a fatal error.
 */
package com.elbedor.contentnode.validation.util.sax;

import com.elbedor.contentnode.validation.util.sax.exception.UnresolvablePrefixException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.NamespaceSupport;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * XMLFilterImpl that adds namespace support to the XMLReader.
 * All methods use fully qualified names.
 * 
 */
public class NamespaceSupportFilter extends XMLFilterImpl {
	
	public static final String XML_FEATURE_NAMESPACE_PREFIXES = "http://xml.org/sax/features/namespace-prefixes";
	public static final String XML_FEATURE_NAMESPACES = "http://xml.org/sax/features/namespaces";
	public static final String FALLBACK_NAMESPACE_MAP_PROPERTY = "http://www.elbedor.com/sax/features/fallback_namespace_map";
	public static final String FALLBACK_NAMESPACE_PROPERTY = "http://www.elbedor.com/sax/features/fallback_namespace";
	
	protected final NamespaceSupport ns = new NamespaceSupport();
	/**
	 * Runs parallel to ns: it holds one list per open element of the prefixes declared on that
	 * element, so endElement can emit the matching endPrefixMapping calls.
	 */
	protected final Stack<List<String>> prefixMappings = new Stack<List<String>>();
	
	protected Map<String, String> fallbackNamespaceMap = null;
	protected String fallbackNamespace = null;
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		// Both stacks grow together here and shrink together in endElement, so start and end
		// events must stay balanced.
		ns.pushContext();
		prefixMappings.push(new ArrayList<>());
		
		AttributesImpl converted = new AttributesImpl();
		
		// Every attribute is processed before any is resolved, so a prefix declared on this
		// element is known to all of its attributes, whatever their order.
		for (int i = 0; i < atts.getLength(); ++i){
			processAttribute(atts.getQName(i), atts.getValue(i));
		}
		for (int i = 0; i < atts.getLength(); ++i){
			String name = atts.getQName(i);
			String value = atts.getValue(i);
			
			String [] parts = resolveAttributeName(name);
			converted.addAttribute(parts[0], parts[1], parts[2], atts.getType(i), value);
		}
		
		// The element name is resolved after the attributes, so a fallback prefix bound while
		// resolving an attribute is already in scope for the element name.
		String [] parts = resolveElementName(qName);
		super.startElement(parts[0], parts[1], parts[2], converted);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Resolving before popContext keeps this element's declared and fallback bindings in
		// scope, so the end event reports the same URI as the start event.
		String [] parts = resolveElementName(qName);
		super.endElement(parts[0], parts[1], parts[2]);
		
		List<String> mappings = prefixMappings.pop();
		for (String prefix : mappings){
			super.endPrefixMapping(prefix);
		}
		
		ns.popContext();
	}
	
	protected void processAttribute(String qName, String value) throws SAXException {
		// A bare xmlns attribute sets the default namespace under the empty prefix.
		if (qName.equals("xmlns") ){
			processPrefixMapping("", value);
		} else if (isPrefixMapping(qName)){
			processPrefixMapping(parsePrefixMapping(qName), value);
		}
	}
	
	protected void processPrefixMapping(String prefix, String namespace) throws SAXException {
		List<String> mappings = prefixMappings.peek();
		mappings.add(prefix);
		ns.declarePrefix(prefix, namespace);
		super.startPrefixMapping(prefix, namespace);
	}
	
	protected String [] resolveAttributeName(String qName) throws SAXException {
		return resolveName(qName, true);
	}
	
	protected String [] resolveElementName(String qName) throws SAXException {
		return resolveName(qName, false);
	}
	
	private String [] resolveName(String qName, boolean isAttribute) throws SAXException {
		String [] parts = new String [3];
		// processName returns null when the prefix is not declared in any open context.
		parts = ns.processName(qName, parts, isAttribute);
		
		if (null == parts || null == parts[2]){
			if (isPrefixMapping(qName)){
				// An xmlns:p attribute is reported in the xmlns namespace, with p as its local
				// name.
				return new String [] {"http://www.w3.org/2000/xmlns/", parsePrefixMapping(qName), qName};
			}
			
			// undeclared prefix: declare it with the fallback namespace and retry
			String [] split = qName.split(":",2);
			if (2 == split.length){
				String prefix = split[0];
				String fallbackNs = null;
				
				// The per-prefix map takes priority over the single fallback namespace. If neither
				// yields a URI, throwError reports the problem and throws, so the lines after it
				// do not run.
				if (null != fallbackNamespaceMap)
					fallbackNs = fallbackNamespaceMap.get(prefix);
				
				if (null == fallbackNs)
					fallbackNs = fallbackNamespace;
				
				if (null == fallbackNs)
					throwError(new UnresolvablePrefixException(qName));

				// The binding goes into the current element's context and prefix list, so it ends
				// with this element. For example, with fallback urn:x, a:b resolves to urn:x, b
				// and a:b, and a later sibling a:c is bound again.
				processPrefixMapping(prefix, fallbackNs);
				parts = new String [3];
				parts = ns.processName(qName, parts, isAttribute);
				if (null == parts || null == parts[2])
					throwError(new UnresolvablePrefixException(qName));
			} else {
				// A name with no colon that processName could not resolve is passed on with an
				// empty namespace.
				return new String [] {"", qName, qName};
			}
		}
		
		return parts;
	}
	
	protected boolean isPrefixMapping(String qName){
		return qName.startsWith("xmlns:");
	}
	
	protected String parsePrefixMapping(String qName){
		return isPrefixMapping(qName) ? qName.substring("xmlns:".length()) : null;
	}
	
	protected void throwError(SAXParseException error) throws SAXException {
		// fatalError lets an ErrorHandler, if one is set, see the exception first. Throwing
		// afterwards stops processing even if the handler returns normally.
		super.fatalError(error);
		throw error;
	}
	
	@Override
	public void setFeature(String name, boolean value) throws SAXNotSupportedException, SAXNotRecognizedException {
		// Namespace processing cannot be switched off here. A value of true is accepted without
		// being passed to the parent reader.
		if (XML_FEATURE_NAMESPACES.equals(name) || XML_FEATURE_NAMESPACE_PREFIXES.equals(name)){
			if (false == value)
				throw new SAXNotSupportedException();
		} else {
			super.setFeature(name, value);
		}
	}

	@Override
	public boolean getFeature(String name) throws SAXNotSupportedException,
			SAXNotRecognizedException {
		if (XML_FEATURE_NAMESPACES.equals(name) || XML_FEATURE_NAMESPACE_PREFIXES.equals(name)){
			return true;
		} else {
			return super.getFeature(name);
		}
	}

	@Override
	public void setProperty(String name, Object value) throws SAXNotSupportedException, SAXNotRecognizedException {
		// The two fallback properties are stored here and never forwarded; any other property goes
		// to the parent reader. A value that is not a Map fails at this cast with
		// ClassCastException.
		if (FALLBACK_NAMESPACE_MAP_PROPERTY.equals(name)){
			@SuppressWarnings("unchecked")
			Map<String, String> map = (Map<String, String>) value;
			fallbackNamespaceMap = map;
		} else if (FALLBACK_NAMESPACE_PROPERTY.equals(name)){
			fallbackNamespace = (String) value;
		} else {
			super.setProperty(name, value);
		}
	}
	
	@Override
	public Object getProperty(String name) throws SAXNotSupportedException, SAXNotRecognizedException {
		if (FALLBACK_NAMESPACE_MAP_PROPERTY.equals(name)){
			return fallbackNamespaceMap;
		} else if (FALLBACK_NAMESPACE_PROPERTY.equals(name)){
			return fallbackNamespace;
		} else {
			return super.getProperty(name);
		}
	}
}
