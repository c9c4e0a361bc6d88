/*
 * Parses an XML string with the platform SAX parser, using itself as content and error handler. No
 * DefaultHandler callbacks are overridden, so the parse events change no state.
 */
package com.elbedor.portalnode.formatter;

import java.io.StringReader;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class FormatterManagerXMLHandler extends DefaultHandler {

	private static int countElement = 0;

	private boolean inFormatter = false;

	private String curParameterValue = null;

	private int status = 0;

	public FormatterManager loadDataSection(String xmlString) {
		FormatterManager ret = null;
		load(xmlString);

		return ret;
	}

	private FormatterManagerXMLHandler load(String xmlString) {
		FormatterManagerXMLHandler saxHandle = null;

		try {
			XMLReader xmlReader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// If the parser does not recognise either entity feature, setFeature throws, nothing
			// is parsed and load returns null.
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxHandle = this;
			xmlReader.setContentHandler(this);
			xmlReader.setErrorHandler(this);
			// As a DefaultHandler, warnings and recoverable errors are ignored and only fatal
			// errors stop the parse. The exception is then printed, and load still returns this
			// handler because saxHandle was set before parsing.
			xmlReader.parse(new InputSource(new StringReader(xmlString)));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return saxHandle;
	}
}
