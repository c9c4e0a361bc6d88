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

/* ObjPropertyXMLHelper.java
 *
 * SAX Parser, that creates a Vector of ObjPropertyInformation from a XML Template
 */
public class ObjPropertyXMLHelper extends DefaultHandler {

	//strings containing the elements we are looking for
	protected String PROPERTYSTRING = "objprop";

	protected String ROOTSTRING = "objprops";

	//the current parsing status

	protected int status = 0;

	//status constants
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

	//the ObjPropertyInformation currently being built up
	protected ObjPropertyInformation tmpInfo = null;

	protected String tmpMultivalue = "";

	protected String tmpReverse = "";

	protected String tmpRequired = "";

	protected String tmpType = "";

	protected String tmpScroll = "";

	protected Vector vecProperties = new Vector();

	/* Public access to the Information. Loads and initializes the SAX Parser and returns the Array of
	 * ObjectPropertyInformation
	 */
	public static ObjPropertyInformation[] loadInformation(String XML)
			throws SAXException, IOException {
		//setup the parser we use
		XMLReader xmlReader = XMLReaderFactory.createXMLReader();

		//do not resolve external entities
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// parser does not support these features
		}

		//create and set the handler
		ObjPropertyXMLHelper saxHandler = new ObjPropertyXMLHelper();

		//register the handler 
		xmlReader.setContentHandler(saxHandler);
		xmlReader.setErrorHandler(saxHandler);

		if (!StringUtils.isEmpty(XML)) {
			xmlReader.parse(new InputSource(new StringReader(XML)));
		}

		ObjPropertyInformation[] ret = new ObjPropertyInformation[saxHandler.vecProperties
				.size()];

		Enumeration eProperties = saxHandler.vecProperties
				.elements();
		int i = 0;

		while (eProperties.hasMoreElements()) {
			ret[i] = (ObjPropertyInformation) eProperties.nextElement();
			i++;
		}

		return ret;
	}

	/* dont let anyone construct an object
	 */
	protected ObjPropertyXMLHelper() {
	}

	/* Implements the interface ContentHandler by the SAX standard. 
	 * is called on a new XML end tag and used to react on this event
	 */
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		//the root ends
		if (localName.equals(ROOTSTRING)) {
			status = STATUS_ROOT;
		} //if we are currently in property this ends
		else if (localName.equals(PROPERTYSTRING)) {
			tmpInfo.Multivalue = ObjectTransformer.getBoolean(tmpMultivalue
					.trim(), false);
			tmpInfo.Required = ObjectTransformer.getBoolean(tmpRequired
					.trim(), false);
			tmpInfo.Reversevalueky = ObjectTransformer
					.getBoolean(tmpReverse.trim(), false);
			tmpInfo.setType(tmpType.trim());
			if (!tmpScroll.equals("")) {
				tmpInfo.scrollsize = Integer.parseInt(tmpScroll
						.trim()); //remove trailing newline

			}
			vecProperties.addElement(tmpInfo);
			tmpInfo = null;
			status = STATUS_ROOT;
		} //if some child of property ends also currently in property
		else if (localName.equals("source")) {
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

	/* Implements the interface ContentHandler by the SAX standard. 
	 * is called on the content of XML tags
	 */
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String Characters = "";
		Characters = new String(ch, start, length);
		//depending on our current position gather some data
		if (status == STATUS_DEFAULT) {
			tmpInfo.Default = new StringBuffer().append(tmpInfo.Default).append(Characters).toString();
		} else if (status == STATUS_LABEL) {
			tmpInfo.Label = new StringBuffer().append(tmpInfo.Label).append(Characters).toString();
		} else if (status == STATUS_MULTIVALUE) {
			tmpMultivalue = new StringBuffer().append(tmpMultivalue).append(Characters).toString();
		} else if (status == STATUS_REQUIRED) {
			tmpRequired = new StringBuffer().append(tmpRequired).append(Characters).toString();
		} else if (status == STATUS_SOURCE) {
			tmpInfo.Source = new StringBuffer().append(tmpInfo.Source).append(Characters).toString();
		} else if (status == STATUS_TYPE) {
			tmpType = new StringBuffer().append(tmpType).append(Characters).toString();
		} else if (status == STATUS_REVERSE) {
			tmpReverse = new StringBuffer().append(tmpReverse).append(Characters).toString();
		} else if (status == STATUS_SCROLL) {
			tmpScroll = new StringBuffer().append(tmpScroll).append(Characters).toString();
		}

	}

	/* Implements the interface ContentHandler by the SAX standard. 
	 * is called on a new XML tag and used to react on this event
	 */
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		//the root starts
		if (localName.equals(ROOTSTRING)) {
			status = STATUS_ROOT;
		} //a new property starts
		else if (localName.equals(PROPERTYSTRING)) {
			status = STATUS_PROPERTY;
			//now we are in the property
			tmpInfo = new ObjPropertyInformation(atts.getValue("name"));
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

	/* Get the vector containing the PropertyInformations
	 */
	public Enumeration getPropertyInformations() {
		return vecProperties.elements();
	}

	/* strip the trailing newline
	 * TODO: fix this in the handler method
	 */
	private String stripNewLine(String originalString) {
		if (originalString.length() > 3) {
			return originalString.substring(0, (originalString.length()) - 3);
		} else {
			return originalString;
		}

	}
}
