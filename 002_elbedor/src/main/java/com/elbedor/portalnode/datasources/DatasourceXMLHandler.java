package com.elbedor.portalnode.datasources;

import com.elbedor.lib.datasource.DatasourceDefinitionSTRUCT;
import com.elbedor.lib.datasource.DatasourceHandleSTRUCT;
import com.elbedor.lib.datasource.DatasourceSTRUCT;
import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * SAX Handler to parse the Data-Section of the PortalNode-Configuration
 * 
 */
public class DatasourceXMLHandler extends DefaultHandler {

	/**
	 * Instances are made only by load, one per parse, because the parse state lives in instance
	 * fields.
	 */
	private DatasourceXMLHandler() {
	}

	/**
	 * Load Datasectioninformation
	 * 
	 * @param XMLString
	 *            the XML string
	 * @return a {@link DatasourceSectionInformation} instance
	 * @throws SAXException
	 *             parse exception
	 */
	public static DatasourceSectionInformation loadDataSection(String XMLString) throws SAXException {
		DatasourceSectionInformation ret = null;

		DatasourceXMLHandler Handle = load(XMLString);

		ret = new DatasourceSectionInformation(Handle.definitions, Handle.datasourceHandles, Handle.datasources);
		
		return ret;
	}

	private static DatasourceXMLHandler load(String XMLString) throws SAXException {
		DatasourceXMLHandler SAXHandle = null;
		XMLReader xmlReader = null;

		try {
			xmlReader = XMLReaderFactory.createXMLReader();
			SAXHandle = new DatasourceXMLHandler();

			// do not resolve external entities
			try {
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXNotRecognizedException | SAXNotSupportedException e) {
				// the parser does not support these features, keep its defaults
			}

			xmlReader.setContentHandler(SAXHandle);
			// DefaultHandler as error handler ignores warnings and recoverable errors. Fatal
			// errors, such as malformed XML, throw SAXException out of loadDataSection.
			xmlReader.setErrorHandler(SAXHandle);
			xmlReader.parse(new InputSource(new StringReader(XMLString)));
		} catch (IOException e) {
			// On IOException the handler is still returned, holding whatever was collected before
			// the failure.
			NodeLogger.getLogger(DatasourceXMLHandler.class).fatal(
					"Exception during parsing of Datasource XML section", e);
		}

		return SAXHandle;
	}

	/**
	 * End the parsing of the current element within the XML Document.
	 * 
	 * @param namespaceURI the namespace URI of the element
	 * @param localName
	 *            the local name of the element
	 * @param qName
	 *            the qName of the element
	 * @throws SAXException only if {@link SAXException} if aborting (not currently used)
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String,
	 *      java.lang.String)
	 */
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

		// ended root tag?
		if (localName.equals("datasource-definitions")) {
			// Each end tag sets status back to the state of its parent element, mirroring
			// startElement.
			status = STATUS_DATA_ROOT;
		}

		// ended definition tag?
		else if (localName.equals("datasource-definition")) {
			status = STATUS_DEFINITIONS;
			this.definitions.add(curDefinition);
			curDefinition = null;
		}

		// ended parameter?
		else if (localName.equals("parameter")) {
			// A parameter whose start tag found no matching parent status is not stored. Its name
			// and value are still cleared below.
			if (status == STATUS_DEFINITION_PARAMETER) {
				curDefinition.definitionParameter.put(curParameterName, curParameterValue);
				status = STATUS_DEFINITION;
			} else if (status == STATUS_DS_PARAMETER) {
				status = STATUS_DATASOURCE;
				this.datasource.parameterMap.put(curParameterName, curParameterValue);
			} else if (status == STATUS_DATASOURCEHANDLE_PARAMETER) {
				this.datasourceHandle.parameterMap.put(curParameterName, curParameterValue);
				status = STATUS_DATASOURCE_HANDLE;
			}
			curParameterName = null;
			curParameterValue = null;
		}

		else if (localName.equals("datasource-handles")) {
			status = STATUS_DATA_ROOT;
		}

		else if (localName.equals("datasource-handle")) {
			this.datasourceHandles.add(this.datasourceHandle);
			this.datasourceHandle = null;
			status = STATUS_DATASOURCE_HANDLES;
		}

		else if (localName.equals("datasources")) {
			status = STATUS_DATA_ROOT;
		}

		else if (localName.equals("datasource")) {
			this.datasources.add(this.datasource);
			this.datasource = null;
			status = STATUS_DATASOURCES;
		}

		else if (localName.equals("handles")) {
			status = STATUS_DATASOURCE;
		}

		else if (localName.equals("handle")) {
			status = STATUS_DATASOURCE_REFERENCE_HANDLES;
			// The text is added as it is, without trimming, so whitespace around the ID becomes
			// part of it.
			this.datasource.addHandleID(this.curDatasourceHandle);
			NodeLogger.getLogger(this.getClass()).info("Datasource Handle:"+curDatasourceHandle);
		}
	}

	/**
	 * Begin the parsing of the current element within the XML Document.
	 * 
	 * @param namespaceURI the namespace URI of the element
	 * @param localName
	 *            the local name of the element
	 * @param qName
	 *            the qName of the element
	 * @param atts
	 *            the atts of the element
	 * @throws SAXException
	 *             only if {@link SAXException} if aborting (not currently used)
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String,
	 *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		// root tag?
		if (localName.equals("datasource-definitions")) {
			// Elements are matched by localName only. SAX2 readers fill localName when namespace
			// processing is on, which is their default. Unknown elements leave status unchanged.
			status = STATUS_DEFINITIONS;
		}

		// start of definition
		else if (localName.equals("datasource-definition")) {
			curDefinition = new DatasourceDefinitionSTRUCT();
			curDefinition.typeid = atts.getValue("typeid");
			status = STATUS_DEFINITION;
		}

		// start of parameter
		else if (localName.equals("parameter")) {
			if (status == STATUS_DEFINITION) {
				status = STATUS_DEFINITION_PARAMETER;
			} else if (status == STATUS_DATASOURCE) {
				status = STATUS_DS_PARAMETER;
			} else if (status == STATUS_DATASOURCE_HANDLE) {
				status = STATUS_DATASOURCEHANDLE_PARAMETER;
			}
			// Starting from an empty string lets characters append with += without a leading
			// "null". An empty parameter gets "" rather than null. Values are kept untrimmed.
			curParameterValue = "";
			curParameterName = atts.getValue("name");
		}

		else if (localName.equals("datasource-handles")) {
			status = STATUS_DATASOURCE_HANDLES;
		}

		// start of datasourceHandle
		else if (localName.equals("datasource-handle")) {
			status = STATUS_DATASOURCE_HANDLE;
			this.datasourceHandle = new DatasourceHandleSTRUCT();
			this.datasourceHandle.ID = atts.getValue("id");
			this.datasourceHandle.typeID = atts.getValue("typeid");
		}

		// start of datasources tag
		else if (localName.equals("datasources")) {
			status = STATUS_DATASOURCES;
		}

		// start of datasource tag
		else if (localName.equals("datasource")) {
			this.datasource = new DatasourceSTRUCT();
			this.datasource.typeID = atts.getValue("typeid");
			this.datasource.ID = atts.getValue("id");
			status = STATUS_DATASOURCE;
		}

		else if (localName.equals("handles")) {
			status = STATUS_DATASOURCE_REFERENCE_HANDLES;
		}

		else if (localName.equals("handle")) {
			// This starts empty so that characters can append to it, as with parameter values.
			this.curDatasourceHandle = "";
			this.status = STATUS_DATASOURCE_REFERENCE_HANDLE;
		}
	}

	/**
	 * Signal the characters between two tags
	 * 
	 * @param ch
	 *            the corresponding char array
	 * @param start
	 *            the start index
	 * @param length
	 *            the length of the character
	 * @throws SAXException
	 *             only if {@link SAXException} if aborting (not currently used)
	 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		String CharacterAsString = new String(ch, start, length);

		// SAX may deliver one text node in several calls, so text is appended rather than
		// assigned. Text outside a parameter or handle element, such as indentation, is dropped.
		if (status == STATUS_DEFINITION_PARAMETER || status == STATUS_DATASOURCEHANDLE_PARAMETER) {
			curParameterValue += CharacterAsString;
		} else if (status == STATUS_DS_PARAMETER) {
			curParameterValue += CharacterAsString;
		} else if (status == STATUS_DATASOURCE_REFERENCE_HANDLE) {
			this.curDatasourceHandle += CharacterAsString;
		}
	}

	/**
	 * Vectors keep document order and duplicates. DatasourceSectionInformation removes duplicates
	 * afterwards.
	 */
	private List<DatasourceDefinitionSTRUCT> definitions = new Vector<DatasourceDefinitionSTRUCT>();
	private List<DatasourceHandleSTRUCT> datasourceHandles = new Vector<DatasourceHandleSTRUCT>();

	private List<DatasourceSTRUCT> datasources = new Vector<DatasourceSTRUCT>();

	private DatasourceDefinitionSTRUCT curDefinition = null;
	private DatasourceHandleSTRUCT datasourceHandle = null;
	private DatasourceSTRUCT datasource = null;

	private String curParameterValue = null;
	private String curParameterName = null;
	private String curDatasourceHandle = null;

	/**
	 * Status codes are only compared with ==, so only their distinctness matters. 0 is the initial
	 * root state.
	 */
	private int status = 0;

	private static final int STATUS_DATA_ROOT = 0;
	private static final int STATUS_DEFINITIONS = 2;
	private static final int STATUS_DEFINITION = 3;
	private static final int STATUS_DATASOURCE_HANDLES = 4;
	private static final int STATUS_DATASOURCE_HANDLE = 5;
	private static final int STATUS_DEFINITION_PARAMETER = 6;
	private static final int STATUS_DATASOURCEHANDLE_PARAMETER = 7;
	private static final int STATUS_DS_PARAMETER = 100;
	private static final int STATUS_DATASOURCES = 102;
	private static final int STATUS_DATASOURCE = 103;
	private static final int STATUS_DATASOURCE_REFERENCE_HANDLES = 104;
	private static final int STATUS_DATASOURCE_REFERENCE_HANDLE = 105;
}
