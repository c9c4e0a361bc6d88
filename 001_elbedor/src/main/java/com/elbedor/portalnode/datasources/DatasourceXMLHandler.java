/*
 * Parses an XML datasource section with SAX into three lists: definitions, datasource handles and
 * datasources. loadDataSection calls load, which builds a fresh handler, feeds the string through
 * a SAX reader, and then wraps the collected lists as enumerations. The SAX callbacks share one
 * status field as a small state machine. startElement moves it into the state for the opened
 * element and creates the struct being built, characters appends text only in parameter and handle
 * states, and endElement stores the finished struct or parameter and steps the status back to the
 * enclosing level.
 */
package com.elbedor.portalnode.datasources;

import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class DatasourceXMLHandler extends DefaultHandler {

	private static int count_element=0;
	
	/**
	 * Filled in document order as each closing element is seen; the same order is kept in the
	 * enumerations handed out.
	 */
	private Vector Definitions = new Vector();
			
	private Vector DatasourceHandles = new Vector();
		
	private Vector Datasources = new Vector();
			
	/**
	 * Struct under construction between its start and end element; null outside it.
	 */
	private DatasourceDefinitionSTRUCT CurDefinition=null;
	
	private DatasourceHandleSTRUCT DatasourceHandle=null;
	
	private DatasourceSTRUCT Datasource=null;
	
	/**
	 * Text of the current parameter; reset to an empty string at each parameter start so that
	 * chunks can be appended.
	 */
	private String CurParameterValue=null;
	
	private String CurParameterName=null;
	
	private String CurDatasourceHandle=null;

	private int status=0;	// current status: which kind of element is being processed

  private static final int STATUS_DATA_ROOT=0;
	
	private static final int STATUS_DEFINITIONS=2;
	
	private static final int STATUS_DEFINITION=3;
	
	private static final int STATUS_DATASOURCE_HANDLES=4;
	
	private static final int STATUS_DATASOURCE_HANDLE=5;
	
	private static final int STATUS_DEFINITION_PARAMETER=6;
	
	private static final int STATUS_DATASOURCEHANDLE_PARAMETER=7;

	private static final int STATUS_DS_PARAMETER=100;
	
	private static final int STATUS_DS_DEFINITION=101;

	private static final int STATUS_DATASOURCES=102;
	
	private static final int STATUS_DATASOURCE=103;
	
	private static final int STATUS_DATASOURCE_REFERENCE_HANDLES=104;
	
	private static final int STATUS_DATASOURCE_REFERENCE_HANDLE=105;
	
	/**
	 * Instances are only made in load, so every parse starts with empty lists and status at root.
	 */
	private DatasourceXMLHandler() {
		
	}
	
	/**
	 * handles the Datasource Section
	 *
	 * 
	 */
	public static DatasourceSectionInformation loadDataSection(String XMLString) throws SAXException {
    DatasourceSectionInformation ret=null;

		DatasourceXMLHandler Handle = load(XMLString);

		// Example: a section with two definitions and one datasource yields an enumeration of two
		// definitions, an empty handle enumeration and one datasource.
		ret = new DatasourceSectionInformation(Handle.Definitions.elements(),Handle.DatasourceHandles.elements(),Handle.Datasources.elements());
	
		return ret;
	}
	
	/**
	 * create a datasource section
	 */
	private static DatasourceXMLHandler load(String XMLString) throws SAXException {
		DatasourceXMLHandler SAXHandle = null;
		XMLReader reader = XMLReaderFactory.createXMLReader();
		// do not resolve external entities
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// If the reader rejects either feature, only a warning is logged and parsing still
			// goes ahead.
			NodeLogger.getLogger(DatasourceXMLHandler.class).warn("Could not disable external entities", e);
		}
		SAXHandle = new DatasourceXMLHandler();

		reader.setContentHandler(SAXHandle);
		reader.setErrorHandler(SAXHandle);
		try {
			reader.parse(new InputSource(new StringReader(XMLString)));
		} catch (IOException e) {
			// The handler is still returned, holding whatever was collected before the read
			// failed.
			NodeLogger.getLogger(DatasourceXMLHandler.class).fatal("Exception during parsing of Datasource XML section",e);
		}
		return SAXHandle;
	}

	
	/**
	 * callback
	 */
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
				
		if(localName.equals("datasource-definitions")) {
			
			status=STATUS_DATA_ROOT;
		
		} else if(localName.equals("datasource-definition")) {
			
			status=STATUS_DEFINITIONS;
			
			Definitions.addElement(CurDefinition);
			CurDefinition=null;
			
		} else if(localName.equals("parameter")) {
			
			// The same parameter element can belong to a definition, a datasource or a handle; the
			// status set at its start decides which map gets the name and value, and which state
			// is restored.
			if(status==STATUS_DEFINITION_PARAMETER) {
			
				CurDefinition.DefinitionParameter.put(CurParameterName,CurParameterValue);
				status=STATUS_DEFINITION;
				
			} else if(status==STATUS_DS_PARAMETER) {
				
				status=STATUS_DATASOURCE;
				Datasource.ParameterMap.put(CurParameterName,CurParameterValue);
				
			} else if(status==STATUS_DATASOURCEHANDLE_PARAMETER) {
				
				DatasourceHandle.ParameterMap.put(CurParameterName,CurParameterValue);
				status=STATUS_DATASOURCE_HANDLE;
			}
			
			// Cleared so text from one parameter cannot leak into the next.
			CurParameterName=null;
			CurParameterValue=null;
			
		} else if(localName.equals("datasource-handles")) {
			
			status=STATUS_DATA_ROOT;
			
			
		} else if(localName.equals("datasource-handle")) {
			
			DatasourceHandles.addElement(DatasourceHandle);
			DatasourceHandle=null;
			status=STATUS_DATASOURCE_HANDLES;
			
		} else if(localName.equals("datasources")) {
			
			status=STATUS_DATA_ROOT;
			
		} else if(localName.equals("datasource")) {
			
			Datasources.addElement(Datasource);
			Datasource=null;
			status=STATUS_DATASOURCES;
						
		} else if(localName.equals("handles")) {
			
			status=STATUS_DATASOURCE;
			
		} else if(localName.equals("handle")) {
			
			status=STATUS_DATASOURCE_REFERENCE_HANDLES;
			
			// The collected id is attached to the open datasource, and status goes back to the
			// handles list so that the next handle element is accepted.
			Datasource.addHandleID(CurDatasourceHandle);
			NodeLogger.getLogger(getClass()).info("Datasource Handle:"+CurDatasourceHandle);
		}
	} 
		
	/**
	 * handles the start element events
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		if(localName.equals("datasource-definitions")) {
			
			status=STATUS_DEFINITIONS;
			
		} else if(localName.equals("datasource-definition")) {
			
			CurDefinition = new DatasourceDefinitionSTRUCT();
			// Attributes.getValue gives null when the attribute is absent, so a missing typeid is
			// stored as null.
			CurDefinition.typeid = atts.getValue("typeid");
			status=STATUS_DEFINITION;
				
		} else if(localName.equals("parameter")) {
						
			// A parameter under any other element leaves status unchanged; its text is then not
			// collected, and its end stores nothing.
			if(status==STATUS_DEFINITION) {
				
				status=STATUS_DEFINITION_PARAMETER;
				
			} else if(status==STATUS_DATASOURCE) {
					
				status=STATUS_DS_PARAMETER;
				
			} else if(status==STATUS_DATASOURCE_HANDLE) {
				
				status=STATUS_DATASOURCEHANDLE_PARAMETER;
			}
			
			CurParameterValue="";
			CurParameterName=atts.getValue("name");
				
		} else if(localName.equals("datasource-handles")) {
						
			status=STATUS_DATASOURCE_HANDLES;
			
		} else if(localName.equals("datasource-handle")) {
			
			status=STATUS_DATASOURCE_HANDLE;
			
			DatasourceHandle = new DatasourceHandleSTRUCT();
			DatasourceHandle.ID=atts.getValue("id");
			DatasourceHandle.typeID=atts.getValue("typeid");
			
		} else if(localName.equals("datasources")) {
			
			status=STATUS_DATASOURCES;
			
		} else if(localName.equals("datasource")) {
			
			Datasource = new DatasourceSTRUCT();
			Datasource.typeID=atts.getValue("typeid");
			Datasource.ID=atts.getValue("id");
						
			status=STATUS_DATASOURCE;
			
		} else if(localName.equals("handles")) {
			
			status=STATUS_DATASOURCE_REFERENCE_HANDLES;
			
		} else if(localName.equals("handle")) {
			
			CurDatasourceHandle="";
			status=STATUS_DATASOURCE_REFERENCE_HANDLE;
			
		}
	}
	
	/**
	 * handles the character events
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
			
		// SAX may split one text node over several calls, so text is appended rather than
		// assigned.
		String CharacterAsString = new String(ch,start,length);
					
		// Text in any other state, such as whitespace between elements, is dropped.
		if(status==STATUS_DEFINITION_PARAMETER) {
			
			CurParameterValue+=CharacterAsString;
			
		} else if(status==STATUS_DATASOURCEHANDLE_PARAMETER) {
			
			CurParameterValue+=CharacterAsString;
			
		} else if(status==STATUS_DS_PARAMETER) {
			
			CurParameterValue+=CharacterAsString;
			
		} else if(status==STATUS_DATASOURCE_REFERENCE_HANDLE) {
			
			CurDatasourceHandle+=CharacterAsString;
			
		}
	}
}
