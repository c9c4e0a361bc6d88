/*
 * Parses an XML file with SAX, using one PNodeXMLHandler instance as both content and error
 * handler. main passes the file named by its first argument to the reader, and the reader calls
 * startElement, endElement and characters as it walks the document. Parse and I/O failures are
 * caught and their stack traces printed.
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

/**
 *  Maintenance-Tag-Handler
 */

public class PNodeXMLHandler extends DefaultHandler {
	private int status = 0;
	private final int STATUS_ROOT = 0;
	private final int STATUS_MODULES = 1;
	private final int STATUS_MODULE = 2;
	private final int STATUS_CLASSNAME = 3;
	private final int STATUS_STARTPARAMETER = 4;
	private ModuleInformationTYPE CurrentModule = null;
	public Vector vecModules = new Vector();


	/**
	 * Holds one module's start parameters, class name and type as strings, each starting as an
	 * empty string rather than null.
	 */
	protected class ModuleInformationTYPE {
		public String StartParameters = "";
		public String ClassName = "";
		public String ModuleType = "";
	}//class

  	public PNodeXMLHandler() {
  	}
    
    public void startElement(
    	String namespaceURI,
    	String localName, 
    	String qName, 
    	Attributes atts) 
    throws SAXException {
    	boolean test=true;
    } 

    public void endElement(
		String namespaceURI,
		String localName,
		String qName)
    throws SAXException {
    	boolean test =true;
    }
    
    public void characters(char[] ch, int start, int length) throws SAXException {
        String Characters = "";
        Characters = new String(ch, start, length);
        
    }  
    
	public static void main(String[] args) {
       
		try {
			XMLReader xmlReader =
				XMLReaderFactory.createXMLReader();
			PNodeXMLHandler SAXHandle = new PNodeXMLHandler();
			xmlReader.setContentHandler(SAXHandle);
			xmlReader.setErrorHandler(SAXHandle);
			// args[0] must be present: running with no argument throws
			// ArrayIndexOutOfBoundsException, which neither catch block handles.
			FileInputStream fis = new FileInputStream(new File(args[0]));
			try {
				xmlReader.parse(new InputSource(fis));
			} finally {
				fis.close();
			}
			
			

		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}//main
	
}
