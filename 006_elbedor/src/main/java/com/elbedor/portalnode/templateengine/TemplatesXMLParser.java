/*
 * Turns an XML string into a collection of Template objects. getTemplates parses the string with a
 * DOM builder that has external entities switched off, locates the templates element and hands it
 * to parseTemplatesElement. That method builds one Template for each template element from its id
 * and loader attributes, class settings, source text and parameters. Empty input, caught parse or
 * configuration failures, and documents with zero or several templates elements all yield an empty
 * list, and failures are logged as warnings rather than thrown. getTemplates is synchronized on
 * the class.
 */
package com.elbedor.portalnode.templateengine;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Template-Parser. Convenience-Class for parsing XML-Strings into
 * Template-Objects.
 *   
 */
public final class TemplatesXMLParser {

	/**
	 * Logger
	 */
	protected static Logger logger = NodeLogger.getLogger(TemplatesXMLParser.class);
	
	/**
	 * Disabled Constructor.
	 */
	private TemplatesXMLParser() {}
	
	/**
	 * Parse an XML-String and return the collection containing all templates
	 * defined in the XML-String.
	 * @param templatesXmlString XML-String to parse
	 * @param contextDescription description of the context, which is used for logging-output
	 * @return Collection containing {@link Template Templates}, which were
	 * specified in the XML-String.
	 */
	public static synchronized Collection getTemplates(String templatesXmlString, String contextDescription) {
		// The result stays this empty list for null or empty input, for any caught exception, and
		// when the count of templates elements is not exactly one.
		Collection templateList = new ArrayList();

		if (templatesXmlString == null || templatesXmlString.equals("")) {
			return templateList;
		}

		try {
			// Step 1: create a DocumentBuilderFactory and configure it
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the JAXP implementation does not support either feature, setFeature throws
			// ParserConfigurationException, which is caught below, so no templates are returned at
			// all.
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Step 2: create a DocumentBuilder
			DocumentBuilder db = dbf.newDocumentBuilder();

			// Step 3: parse the input string
			Document document = db.parse(new InputSource(new StringReader(templatesXmlString)));

			// getElementsByTagName searches the whole document at any depth, so the templates
			// element need not be the root.
			NodeList templatesNodeList = document.getElementsByTagName("templates");
			// Zero or two or more templates elements are skipped without a log message, returning
			// the empty list.
			if (templatesNodeList.getLength() == 1) {
				Element templatesElement = (Element) templatesNodeList.item(0);

				templateList = parseTemplatesElement(templatesElement, contextDescription);
			}

		} catch (SAXParseException spe) {
			// Parse errors are only logged, and the caller receives the empty list, not an
			// exception.
			logger.warn("Parsing error, line " + spe.getLineNumber() + ", uri " + spe.getSystemId() + "  " + spe.getMessage() + ".", spe);
		} catch (SAXException sxe) {
			logger.warn("Parsing error.", sxe);
		} catch (ParserConfigurationException pce) {
			logger.warn("Parser Configuration error.", pce);
		} catch (IOException ioe) {
			logger.warn("I/O error.", ioe);
		}

		return templateList;
	}
    
	/**
	 * Builds a List of Template objects, one per template element found at any depth below tList,
	 * so nested template elements are picked up too. Elements without both an id and a class
	 * setting are dropped with a warning.
	 */
	public static Collection parseTemplatesElement(Element tList, String contextDescription) {
        List<Template> templateList = new ArrayList();
                
        NodeList nl = tList.getElementsByTagName("template");
        
        for (int j = 0; j < nl.getLength(); j++) {
            // A fresh map per template, holding class settings from both the class element and the
            // classes element.
            Map classMap = new HashMap();
            Element n = (Element) nl.item(j);
    
			int nodeType = n.getNodeType();
			if (nodeType == Node.COMMENT_NODE || nodeType == Node.TEXT_NODE) {
                // don't process comment or text nodes
                continue;
            }

            // id
			String id = null;
            // A missing id attribute leaves id null, while an empty attribute gives the empty
            // string.
            if (n.getAttributeNode("id") != null) {
                id = n.getAttributeNode("id").getValue();
            }
            
            // loader
			Node loaderNode = n.getAttributeNode("loader");
			String loader = null;
			if (loaderNode != null) {
				loader = loaderNode.getNodeValue();
			}
            
            // Only the first class element found at any depth is used, so a class element inside a
            // classes block can match here as well. Each child element adds name to text, e.g.
            // <class><java>a.B</java></class> puts "java" → "a.B".
            Element templateClass = (Element) n.getElementsByTagName("class").item(0);
            if (templateClass != null) {
                NodeList classParameters = templateClass.getChildNodes();
                for (int i=0; i < classParameters.getLength(); i++) {
                    if (classParameters.item(i) instanceof Element) {
                        Element cp = (Element) classParameters.item(i);
                        if (cp.hasChildNodes()) {
                            classMap.put(cp.getNodeName(), cp.getFirstChild().getNodeValue());
                        }
                    }
                }
            }

			// class settings inside a classes element
			templateClass = (Element) n.getElementsByTagName("classes").item(0);

			if (templateClass != null) {
				// Settings inside classes are keyed by their id attribute and run after the class
				// block, so they overwrite equal keys from it.
				NodeList classParameters = templateClass.getElementsByTagName("class");

				for (int i = 0; i < classParameters.getLength(); i++) {
					Element cp = (Element) classParameters.item(i);
					// Both an id attribute and some child node are required; otherwise the entry
					// is logged at error level and skipped.
					if (cp.hasAttribute("id") && cp.hasChildNodes()) {
						classMap.put(cp.getAttribute("id"), cp.getFirstChild().getNodeValue());
					} else {
						logger.error("ignoring template class-setting without id or value while parsing templates for {" + contextDescription + "}");
					}
				}
			}

			// A template with a class setting but no id is kept with a null id.
			if (id == null && classMap.size() == 0) {
                logger.warn("Found a template without id or class for {" + contextDescription + "}.");
                continue;
            }
            
            // source
            Element source = (Element) n.getElementsByTagName("source").item(0);
            String sourceString = null;

	        // check for more than one element inside the source tag
	        if (source != null) {
	        	NodeList sourceChilds = source.getChildNodes();
	        	// More than one child, e.g. a whitespace text node before a CDATA section, only
	        	// triggers a warning; the first child is still the one used below.
	        	if(sourceChilds.getLength() > 1){       
	            	Logger logger = NodeLogger.getLogger(TemplatesXMLParser.class);
	            	String message = "Found a source-section with more than one elements in template";
	            	if (id != null) {
						message += " id: '" + id + "';";
					} else {
						message += " class: '" + classMap.toString() + "';";
					}
	            	message += " for {" + contextDescription + "} using the first one.";
	            	logger.warn(message);
	            	
	            	// check if maybe a newline or space is in front of any CDATA
	            	if (source.getFirstChild().getNodeType() != Node.CDATA_SECTION_NODE) {
		            	logger.warn(" Maybe make sure no spaces or newlines are surrounding any CDATA.");
	            	}
	            }

	            // take the first element inside the source tag ..
		        if (source.getFirstChild() != null) {
		            // The node value of a text or CDATA child; an element as first child gives
		            // null.
		            sourceString = source.getFirstChild().getNodeValue();
		        }
	        }
	        
	        // parameters
	        NodeList parameters = n.getElementsByTagName("parameters");
	        // Filled only from the first parameters element; when there is none the template gets
	        // empty properties.
	        Properties templateProps = new Properties();
	        if (parameters != null) {
	            Node parametersList = parameters.item(0);
	            if (parametersList != null) {
	                NodeList params = parametersList.getChildNodes();
	                for (int i=0; i < params.getLength(); i++) {
	                    Node p = params.item(i);
	                    nodeType = p.getNodeType();
						if (nodeType == Node.COMMENT_NODE || nodeType == Node.TEXT_NODE) {
	                        // don't process comment or text nodes
	                        continue;
	                    }
	                    
	                    Node paramIdNode = p.getAttributes().getNamedItem("id");
	                    // A missing id attribute becomes the empty string, so the check below
	                    // skips the parameter.
	                    String paramId = paramIdNode != null ? paramIdNode.getNodeValue() : "";
	                    if (StringUtils.isEmpty(paramId)) {
	                        logger.error("Found template parameter with empty id for {" + contextDescription + "}, ignoring it");
	                        continue;
	                    } else {
							// Only the first child's value is taken; a parameter without children
							// gets "" and is skipped.
							String paramValue = p.getFirstChild() != null ? p.getFirstChild().getNodeValue() : "";
							if (StringUtils.isEmpty(paramValue)) {
								logger.error("Found template parameter {" + paramId + "} for {" + contextDescription + "} with empty value, ignoring it (Note: only static Values are allowed for template parameters, no <pobject>'s).");
								continue;
							} else {
		                        // A repeated parameter id overwrites the earlier value.
		                        templateProps.put(paramId, paramValue);
							}
	                    }
	                }
	            }
	        }
            
	        // create template-object
            Template templ = new Template(id, classMap, loader, templateProps);
		    // sourceString is null when the template has no source element or the source element
		    // has no children.
		    templ.setAlternativeSource(sourceString);
	        
	        templateList.add(templ);
	        
        }

        // Dropped templates leave no entry, so the list can be shorter than the number of template
        // elements.
        return templateList;
    }

}
