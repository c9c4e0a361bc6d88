/*
 * Turns an XML configuration string into an array of ObjPropertyInformation objects, one per
 * objprop element, in document order. loadInformation runs a SAX parse with a fresh instance of
 * this handler, so all per-parse state lives in the instance fields. startElement sets status to
 * say which child element is open, characters appends text to the matching field or temporary
 * string, and the end of objprop converts the temporary strings into flags, type and scroll size
 * before storing the finished object. Text read while status is STATUS_ROOT or STATUS_PROPERTY,
 * such as whitespace between elements, is dropped.
 */
package com.elbedor.portalnode.genericmodules.plugins.objectprop;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.etc.StringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * XML helper for parsing the XML configuration data of the ObjectProperty handler
 * 
 */
public class ObjPropertyXMLHelper extends DefaultHandler {
	protected String PROPERTYSTRING = "objprop";
	protected String ROOTSTRING = "objprops";
        
	/**
	 * Current parse position; characters uses it to decide where incoming text goes. Starts at
	 * STATUS_ROOT.
	 */
	protected int status = 0;

	protected final int STATUS_ROOT = 0;

	protected final int STATUS_PROPERTY = 1;

	protected final int STATUS_SOURCE = 2;

	protected final int STATUS_DEFAULT = 3;

	protected final int STATUS_LABEL = 4;

	protected final int STATUS_MULTIVALUE = 5;
        
        protected final int STATUS_REQUIRED = 6;
        
        protected final int STATUS_TYPE = 7;
        
        protected final int STATUS_REVERSE = 8;
        
        protected final int STATUS_SCROLL = 9;

	/**
	 * Property being built between the start and end of an objprop element; null before the first
	 * one.
	 */
	protected ObjPropertyInformation tmpInfo = null;

	/**
	 * Raw text of the flag, type and scroll elements, held as strings until the end of objprop
	 * converts them.
	 */
	protected String tmpMultivalue = "";
        
        protected String tmpReverse = "";
        
        protected String tmpRequired = "";
        
        protected String tmpType = "";
        
        protected String tmpScroll = "";

	/**
	 * Finished properties, appended as each objprop element closes, so their order follows the
	 * document.
	 */
	protected Vector vecProperties = new Vector();
        
        public static ObjPropertyInformation[] loadInformation(String XML) 
                                        throws SAXException, IOException {
		XMLReader			xmlReader;
		ObjPropertyXMLHelper                                saxHandler;
		ObjPropertyInformation [] ret;
		
		xmlReader = XMLReaderFactory.createXMLReader();
		// do not resolve external entities or DTDs
		disableFeature(xmlReader, "http://xml.org/sax/features/external-general-entities");
		disableFeature(xmlReader, "http://xml.org/sax/features/external-parameter-entities");
		disableFeature(xmlReader, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
		// A new handler per call keeps the state of separate parses apart.
		saxHandler = new ObjPropertyXMLHelper();
		
		xmlReader.setContentHandler(saxHandler);
		xmlReader.setErrorHandler(saxHandler);
		// Null or empty input skips parsing, so the result is an empty array.
		if(!StringUtils.isEmpty(XML)) {
			xmlReader.parse(new InputSource(new StringReader(XML)));
		}

		// Sized only after the parse, when the vector holds every property.
		ret = new ObjPropertyInformation[saxHandler.vecProperties.size()];
				
		Enumeration eProperties = saxHandler.vecProperties.elements();
		int i = 0;
		while (eProperties.hasMoreElements()) {
			ret[i] = (ObjPropertyInformation) eProperties.nextElement();
			i++;
		}
		return ret;
	}

	/**
	 * switch off a parser feature, ignoring parsers that don't know it
	 */
	private static void disableFeature(XMLReader xmlReader, String feature) {
		try {
			// SAXNotRecognizedException and SAXNotSupportedException both extend SAXException, so
			// either lands in the catch and the parse goes on.
			xmlReader.setFeature(feature, false);
		} catch (SAXException e) {
			// feature not supported by this parser
		}
	}
        
	protected ObjPropertyXMLHelper() {
	}

	public void endElement (String namespaceURI, String localName, String qName)
		throws SAXException {
		if (localName.equals(ROOTSTRING)) {
			status = STATUS_ROOT;
		} else if (localName.equals(PROPERTYSTRING)) {
			// Unparseable or empty flag text falls back to false. An empty or unknown type leaves
			// the default TYPE_DROPDOWN, since setType changes the type only for its four names.
			tmpInfo.Multivalue = ObjectTransformer.getBoolean(tmpMultivalue.trim(), false);
                        tmpInfo.Required = ObjectTransformer.getBoolean(tmpRequired.trim(), false);
                        tmpInfo.Reversevalueky = ObjectTransformer.getBoolean(tmpReverse.trim(), false);
                        tmpInfo.setType(tmpType.trim());
                        if(!tmpScroll.equals("")) {
                            // Text that is not an integer throws NumberFormatException out of the
                            // parse; without a scrollsize element the field stays 0.
                            tmpInfo.scrollsize = Integer.parseInt(tmpScroll.trim());
                        }
			vecProperties.addElement(tmpInfo);
			tmpInfo = null;
			// Back to STATUS_ROOT so text between properties is ignored.
			status = STATUS_ROOT;
		} else if (localName.equals("source")) {
			status = STATUS_PROPERTY;
		} else if (localName.equals("type")) {
			status = STATUS_PROPERTY;
		} else if (localName.equals("multivalue")) {
			status = STATUS_PROPERTY;
		} else if (localName.equals("required")) {
			status = STATUS_PROPERTY;
		} else if (localName.equals("default")) {
			status = STATUS_PROPERTY;
		} else if (localName.equals("label")) {
			status = STATUS_PROPERTY;
		} else if (localName.equals("reversevaluekey")) {
			status = STATUS_REVERSE;
		} else if (localName.equals("scrollsize")) {
			status = STATUS_SCROLL;
		}
	}

	
	public void characters (char[] ch, int start, int length) throws SAXException {
		String Characters = "";
		Characters = new String(ch, start, length);

		if (status == STATUS_DEFAULT) {
			// A parser may deliver one text node in several calls, so each piece is appended
			// rather than assigned. Example: label text "Color" arriving as "Co" then "lor" ends
			// as "Color".
			tmpInfo.Default += Characters;
		} else if (status == STATUS_LABEL) {
			tmpInfo.Label += Characters;
		} else if (status == STATUS_MULTIVALUE) {
			tmpMultivalue += Characters;
		} else if (status == STATUS_REQUIRED) {
			tmpRequired += Characters;
		} else if (status == STATUS_SOURCE) {
			tmpInfo.Source += Characters;
		} else if (status == STATUS_TYPE) {
			tmpType += Characters;
		} else if (status == STATUS_REVERSE) {
			tmpReverse += Characters;
		} else if (status == STATUS_SCROLL) {
			tmpScroll += Characters;
		}
	}

	
	public void startElement (String namespaceURI, String localName,
							  String qName, Attributes atts)
		throws SAXException {

		if (localName.equals(ROOTSTRING)) {
			status = STATUS_ROOT;
		} else if (localName.equals(PROPERTYSTRING)) {
			status = STATUS_PROPERTY;
			// A missing name attribute makes getValue return null, giving the property a null
			// Name.
			tmpInfo = new ObjPropertyInformation(atts.getValue("name"));
			// Reset so values from the previous objprop cannot carry into this one.
			tmpMultivalue = "";
                        tmpRequired = "";
                        tmpReverse = "";
                        tmpType = "";
                        tmpScroll = "";
		} else if (localName.equals("source")) {
			status = STATUS_SOURCE;
		} else if (localName.equals("type")) {
			status = STATUS_TYPE;
		} else if (localName.equals("multivalue")) {
			status = STATUS_MULTIVALUE;
		} else if (localName.equals("required")) {
			status = STATUS_REQUIRED;
		} else if (localName.equals("default")) {
			status = STATUS_DEFAULT;
		} else if (localName.equals("label")) {
			status = STATUS_LABEL;
		} else if (localName.equals("reversevaluekey")) {
			status = STATUS_REVERSE;
		} else if (localName.equals("scrollsize")) {
			status = STATUS_SCROLL;
		}
	}
        
	/**
	 * Enumerates this handler's own vector; loadInformation returns a copied array instead.
	 */
	public Enumeration getPropertyInformations() {
		return vecProperties.elements();
	}

        private String stripNewLine(String originalString) {
            if(originalString.indexOf('\n') >= 0 || originalString.indexOf('\r') >= 0)  {
                return originalString.replaceAll("[\\r\\n]", "");
            } else {
                return originalString;
            }
        }
}
