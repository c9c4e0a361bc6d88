/*
 * Turns a formatter configuration given as an XML string into two maps: top-level parameters keyed
 * by id, and FormatterBean entries keyed by formatter id. The constructor does all parsing in one
 * pass, and the getters then expose those maps as filled. A null document or any parse error
 * leaves the maps empty or partly filled, because problems are only logged.
 */
package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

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

public class FormatterXMLDOM {

	/**
	 * Maps each formatter id to its FormatterBean; if two formatters share an id, the later one in
	 * document order replaces the earlier.
	 */
	private HashMap availableFormats = new HashMap();
    
	
	/**
	 * Returns the field itself, so callers see and can change the live map.
	 */
	HashMap getAvailableFormats() {
		return availableFormats;
	}
	/**
	 * Constructor, preferred.
	 * A complete DOM tree document is been passed as String and parsed
	 * @param document
	 * @param portalWrapper
	 * @param formatterManager
	 * @throws ImpException 
	 */
	public FormatterXMLDOM(String document, PortalWrapper portalWrapper, FormatterManager formatterManager)
		throws ImpException {
		try {
    		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    		// do not resolve external entities or DTDs
    		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    		DocumentBuilder builder = factory.newDocumentBuilder();
			// A null document logs a warning and returns, so both maps stay empty.
			if(document == null) {
				Logger.getLogger(getClass()).warn("Missing <formatter-section> tag. Please check your configuration!");
				return;
			}
            Document doc = builder.parse(new InputSource(new StringReader(document)));

    		// Only direct children of the root are checked, and the break below means only the
    		// first parameters element is read.
    		NodeList childNodes = doc.getDocumentElement().getChildNodes();
    		for(int i = 0; i < childNodes.getLength(); ++i) {
    			Node node = childNodes.item(i);
    			
    			if(node instanceof Element) {
    				Element params = (Element) node;

    				if("parameters".equals(params.getNodeName())) {
    					// Lookup by tag name also finds parameter elements nested at any depth
    					// inside that parameters element.
    					NodeList parameterNodes = params.getElementsByTagName("parameter");
    					
    					for(int j = 0; j < parameterNodes.getLength(); ++j) {
    						Element parameter = (Element) parameterNodes.item(j);
    						String id = parameter.getAttributes().getNamedItem("id").getNodeValue();
    						parameters.put(id, parameter.getFirstChild().getNodeValue());
    					}
    					break;
    				}
    			}
    		}
    		
            // Searches the whole document, so formatter elements at any depth are collected, in
            // document order.
            NodeList formatterNodes = doc.getElementsByTagName("formatter");
            if(formatterNodes != null && formatterNodes.getLength() >= 1) {
                for (int i = 0; i < formatterNodes.getLength(); ++i) {
                	// A new map for each formatter keeps beans from sharing parameter entries.
                	HashMap formatterParameters = new HashMap();
                    Element formatter = (Element) formatterNodes.item(i);
                    if(formatter.getAttributes().getNamedItem("id") == null) {
                		Logger.getLogger(getClass()).warn("Missing id attribute for <formatter> tag. Please check your configuration!");
                    } else {
                        String idFormat = formatter.getAttributes().getNamedItem("id").getNodeValue();
                        // Uses the text of the first class-name element; it is trimmed, while
                        // parameter values below are stored as-is.
                        String className = formatter.getElementsByTagName("class-name").item(0).getFirstChild().getNodeValue().trim();
                        FormatterBean fb = new FormatterBean();
                        if(formatter.getElementsByTagName("parameter").getLength() > 0) {
                            // Nested parameter elements also count, and a repeated parameter id
                            // keeps the last value.
                            for(int j=0; j<formatter.getElementsByTagName("parameter").getLength(); j++) {
                                Element parameter = (Element) formatter.getElementsByTagName("parameter").item(j);
                                formatterParameters.put(parameter.getAttributes().getNamedItem("id").getNodeValue(), parameter.getFirstChild().getNodeValue());
                            }
                        }
                        fb.setClassName(className);
                        fb.setParameters(formatterParameters);
                         availableFormats.put(idFormat, fb);
                    }
                }
            } else {
                Logger.getLogger(getClass()).warn("Missing <formatter> tag. Please check your configuration!");
            }
		} catch(SAXException e) {
			Logger.getLogger(getClass()).fatal("Exception during parsing of formatter-section: "+e.getMessage()+" - ["+document+"]", e);
		} catch (IOException e) {
			Logger.getLogger(getClass()).fatal("IOException during parsing of formatter-section: "+e.getMessage(), e);
        } catch (ParserConfigurationException e) {
            Logger.getLogger(getClass()).fatal("Exception during parsing of formatter-section: "+e.getMessage()+" - ["+document+"]", e);
        }
    }
	
	public Map getParameters() {
		return parameters;
	}
	
	/**
	 * Returns null when no top-level parameter has the id poolConfiguration.
	 */
	public String getPoolConfiguration() {
		return (String) parameters.get("poolConfiguration");
	}
    
    /**
     * Field initializers run before the constructor body, so this map exists when the constructor
     * fills it, even though it is declared last.
     */
    private Map parameters = new HashMap();
}
