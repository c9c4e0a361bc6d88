/*
 * A SAX content handler with a main method that creates an XMLReader, registers one instance as
 * both its content and error handler, and parses a file stream. The start, end and character
 * callbacks receive each event but keep no state, so the STATUS_* values, CurrentModule and
 * vecModules keep their initial values during a parse.
 */
package com.elbedor.portalnode.portal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class PNodeXMLHandler extends DefaultHandler {

	private int Status=0;
	private final int STATUS_ROOT=0;
	private final int STATUS_MODULES=1;
	private final int STATUS_MODULE=2;
	private final int STATUS_CLASSNAME=3;
	private final int STATUS_STARTPARAMETER=4;

	private ModuleInformationTYPE CurrentModule=null;
	public Vector vecModules=new Vector();

	/**
	 * Holds three string fields for one module, each starting as the empty string rather than
	 * null.
	 */
	protected class ModuleInformationTYPE {
		public String StartParameters="";
		public String ClassName="";
		public String ModuleType="";
	}

	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		boolean test=true;
	}

	public void endElement(String namespaceURI, String localName, String  qName) throws SAXException {
		boolean test=true;
	}

	/**
	 * The text is the slice of ch from start to start+length; a SAX parser may deliver one
	 * element's text across several calls.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		String Characters="";
		Characters=new String(ch,start,length);
	}

	public static void main (String args[] ) {
		try {
			XMLReader xmlReader=XMLReaderFactory.createXMLReader();
			PNodeXMLHandler SAXHandle=new PNodeXMLHandler();
			xmlReader.setContentHandler(SAXHandle);
			// As error handler, DefaultHandler ignores warnings and recoverable errors, while
			// fatal errors are thrown as SAXException and reach the catch below.
			xmlReader.setErrorHandler(SAXHandle);
			xmlReader.parse(new InputSource(new FileInputStream(new File(""))));
		} catch (SAXException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
