/*
 * Turns an XML authentication descriptor into an AuthenticationResult using a SAX parser. load
 * creates a fresh handler and parses the string. The parser then calls startElement, characters
 * and endElement, which use the int status field as a state machine to decide which element's text
 * is being collected. They build AuthenticationSTRUCT objects (with parameters and field mappings)
 * and AnonymousUserSTRUCT domain groups in two Vectors. After parsing, load copies both Vectors
 * into arrays, flags the default authentication, and links each anonymous definition to the
 * authentication with the same id.
 */
package com.elbedor.portalnode.auth;

import com.elbedor.lib.log.NodeLogger;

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
 * This is the back end for the AuthenticationManager.
 * It parses the XML and generates the resulting arrays.
 */
public class AuthenticationManagerHandler extends DefaultHandler {

	/**
	 * Private so that instances come only from load; each parse gets its own handler, so the state
	 * fields start clean every time.
	 */
	private AuthenticationManagerHandler() {
	}


	/**
	 * Returns null if reading the string throws IOException; malformed XML instead surfaces as a
	 * SAXException thrown to the caller.
	 */
	public static final AuthenticationResult load(String XMLString)
		throws SAXException {
		AuthenticationResult ret = null;

		try {
			// Parse 
			XMLReader reader = XMLReaderFactory.createXMLReader();
			AuthenticationManagerHandler handler = new AuthenticationManagerHandler();

			// do not resolve external entities
			try {
				// If the parser rejects either feature, the SAXException is swallowed and parsing
				// goes ahead with the parser's own entity behaviour.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support these features
			}

			reader.setContentHandler(handler);
			// As error handler, DefaultHandler ignores recoverable errors and warnings but
			// rethrows fatal errors, so badly formed XML aborts load.
			reader.setErrorHandler(handler);
			reader.parse(new InputSource(new StringReader(XMLString)));

			// Step 1 - put all Authentications into an array:
			AuthenticationSTRUCT[] auths = new AuthenticationSTRUCT[handler.vecAuthentications.size()];
			Enumeration eAuthentications = handler.vecAuthentications.elements();
			int i = 0;

			while (eAuthentications.hasMoreElements()) {
				auths[i] = (AuthenticationSTRUCT)eAuthentications.nextElement();
				// DefaultType comes from the root's default attribute; when that attribute is
				// absent it is null, equals is false for every entry, and no authentication is
				// flagged.
				if (auths[i].id.equals(handler.DefaultType)) {
					auths[i].DefaultID = true;
				}
				i++;
			}

			// Step 2 - put all anonymous User Definitions into an array:
			AnonymousUserSTRUCT[] UserDefinitions = new AnonymousUserSTRUCT[handler.vecUserDefinitions.size()];
			Enumeration eUser = handler.vecUserDefinitions.elements();
			i = 0;
			while (eUser.hasMoreElements()) {
				UserDefinitions[i] = (AnonymousUserSTRUCT)eUser.nextElement();
				i++;
			}

			// Step 3 - assign the Authentication Mechanisms to the Anonymous Connectors:
			for (i=0; i < UserDefinitions.length; i++) {
				AnonymousDefinitionSTRUCT[] anon = UserDefinitions[i].getAnonymousUsers();

				for (int k=0; k < anon.length; k++) {
					boolean found_this_type = false;

					// The first authentication with a matching id wins, so with duplicate ids the
					// earlier one in document order is used.
					for (int j=0; j < auths.length && !found_this_type; j++) {
						if (anon[k].AuthenticationObjectID.equals(auths[j].id)) {
							anon[k].auth = auths[j];
							found_this_type = true;
						}
					}
					// An unmatched definition keeps auth null;
					// AuthenticationResult.getAnonymousUser later logs and skips such entries.
					if (!found_this_type) {	
						NodeLogger.getLogger(AuthenticationManagerHandler.class).fatal("Error while creating anonymous user definitions. - No authentication mechanism found for specified Id {" + anon[k].AuthenticationObjectID + "}");
					}
				}
			}
			
			ret = new AuthenticationResult(auths, UserDefinitions);
		} catch (IOException ex) {
			NodeLogger.getLogger(AuthenticationManagerHandler.class).fatal("Error while loading authentication.", ex);
		}

		return ret;
	}

	/**
	 * End of XML element
	 */
	public void endElement(String namespaceURI, String localName, String qName)
		throws SAXException {

		if (localName.equals("authentication-descriptor")) {
			status = STATUS_ROOT;
		} else if (localName.equals("authentication")) {
			status = STATUS_ROOT;
			// The finished authentication is stored only when its element closes, so the Vector
			// keeps document order.
			vecAuthentications.addElement(CurAuthentication);
			CurAuthentication = null;
		} else if (localName.equals("Description")) {
			status = STATUS_Authentication;
		} else if (localName.equals("class-name")) {
			status = STATUS_Authentication;
		} else if (localName.equals("parameters")) {
			status = STATUS_Authentication;
		} else if (localName.equals("parameter")) {
			// A parameter without a usable id left status at STATUS_IGNORE_PARAMETER, so nothing
			// is added and CurParameter, which is null in that case, is never touched.
			if (status == STATUS_PARAMETER) {
				status = STATUS_PARAMETERS;
				CurAuthentication.Parameters.addElement(CurParameter);
				CurParameter = null;
			}
		} else if (localName.equals("mapping")) {
			status = STATUS_Authentication;
		} else if (localName.equals("map")) {
			// Same guard as for parameters: a map lacking from or to was never created and is not
			// added.
			if (status == STATUS_MAP) {
				status = STATUS_MAPPING;
				CurAuthentication.Mappings.addElement(CurMapping);
				CurMapping = null;
			}
		} else if (localName.equals("anonymous-user")) {
			status = STATUS_ROOT;
		} else if (localName.equals("domain")) {
			status = STATUS_ANONYMOUS_ROOT;
			// The domain group is stored on close, after all its anonymous children were appended.
			vecUserDefinitions.add(CurAUser);
		} else if (localName.equals("anonymous")) {
			status = STATUS_DOMAIN;
			CurAUser.AnonymousUser.addElement(CurUserDefinition);				 
		} else if (localName.equals("anonymous-parameter")) {
			status = STATUS_ANONYMOUS;
			// Each key/value pair goes into the current anonymous definition's map; a repeated id
			// overwrites the earlier value.
			CurUserDefinition.ParameterMap.put(Anonymous_Key, Anonymous_Value);
			Anonymous_Key = null;
			Anonymous_Value = null;
		}
	}

	/**
	 * Characters of an XML element
	 */
	public void characters(char[] ch, int start, int length) throws SAXException {
		String CharacterAsString = new String(ch, start, length);
		
		if (CharacterAsString == null) {
			CharacterAsString = "";
		}
		// SAX may deliver an element's text in several chunks, so each branch appends rather than
		// assigns. Surrounding whitespace is kept as-is, which is why callers trim ClassName.
		if (status == STATUS_DESCRIPTION) {
			CurAuthentication.Description += CharacterAsString;
		} else if (status == STATUS_CLASSNAME) {
			CurAuthentication.ClassName += CharacterAsString;
		} else if (status == STATUS_PARAMETER) {
			CurParameter.setValue(CurParameter.getValue() + CharacterAsString);
		} else if (status == STATUS_ANONYMOUS_PARAMETER) {
			Anonymous_Value += CharacterAsString;
		}
	}

	/**
	 * Start of XML Element
	 */
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
		throws SAXException {

		if (localName.equals("authentication-descriptor")) {
			// Only the root element's default attribute is read here; it is compared against
			// authentication ids after parsing.
			DefaultType = atts.getValue("default");
		} else if (localName.equals("authentication")) {
			CurAuthentication = new AuthenticationSTRUCT();

			CurAuthentication.id = atts.getValue("id");
			status = STATUS_Authentication;
		} else if (localName.equals("Description")) {
			status = STATUS_DESCRIPTION;
		} else if (localName.equals("class-name")) {
			status = STATUS_CLASSNAME;
		} else if (localName.equals("parameters")) {
			status = STATUS_PARAMETERS;
		} else if (localName.equals("parameter")) {
			status = STATUS_PARAMETER;

			String Key = atts.getValue("id");

			// A parameter whose id is missing or empty switches to the ignore state, so its text
			// and its end tag are skipped.
			if (Key != null && !Key.equals("")) {
				CurParameter = new AuthenticationParameter();
				CurParameter.setKey(Key);
			} else {
				status = STATUS_IGNORE_PARAMETER;
			}
		} else if (localName.equals("mapping")) {
			status = STATUS_MAPPING;
		} else if (localName.equals("map")) {
			String From = atts.getValue("from");
			String To = atts.getValue("to");

			// Both from and to must be non-empty; otherwise the map is ignored. For example,
			// from="a" with no to gives STATUS_IGNORE_MAP.
			if (From != null && To != null && !From.equals("") && !To.equals("")) {
				status = STATUS_MAP;
				CurMapping = new FieldMapping(From, To);
			} else {
				status = STATUS_IGNORE_MAP;
			}
		} else if (localName.equals("anonymous-user")) {
			status = STATUS_ANONYMOUS_ROOT;
		} else if (localName.equals("domain")) {
			status = STATUS_DOMAIN;
			CurAUser = new AnonymousUserSTRUCT();				
			CurAUser.Domain = atts.getValue("name");
		} else if (localName.equals("anonymous")) {
			status = STATUS_ANONYMOUS;
			CurUserDefinition = new AnonymousDefinitionSTRUCT();
			CurUserDefinition.AuthenticationObjectID = atts.getValue("id");				
		} else if (localName.equals("anonymous-parameter")) {
			status = STATUS_ANONYMOUS_PARAMETER;
			Anonymous_Key = atts.getValue("id");
			// Starts as an empty string so the text chunks appended in characters do not begin
			// with "null".
			Anonymous_Value = "";
		}
	}

	/**
	 * Both Vectors collect finished objects in document order and are read only by load after the
	 * parse ends.
	 */
	private Vector vecAuthentications = new Vector(); // In here all Authentications defined will be added
	private Vector vecUserDefinitions = new Vector();

	private AuthenticationSTRUCT CurAuthentication = null;
	private AnonymousUserSTRUCT  CurAUser = null;
	private AnonymousDefinitionSTRUCT CurUserDefinition = null;
	private AuthenticationParameter CurParameter = null;
	private FieldMapping CurMapping = null;
	private String Anonymous_Key = null;
	private String Anonymous_Value = null;

	private String DefaultType = null;

	/**
	 * The state constants are only compared for equality, so their numeric values just have to be
	 * distinct; their order carries no meaning.
	 */
	private int status = STATUS_ROOT;

	private static final int STATUS_ROOT = 0;
	private static final int STATUS_Authentication = 1;
	private static final int STATUS_DESCRIPTION = 2;
	private static final int STATUS_CLASSNAME = 3;
	private static final int STATUS_PARAMETERS = 4;
	private static final int STATUS_PARAMETER = 5;
	private static final int STATUS_IGNORE_PARAMETER = 6;
	private static final int STATUS_MAP = 7;
	private static final int STATUS_IGNORE_MAP = 9;
	private static final int STATUS_MAPPING = 8;
	private static final int STATUS_ANONYMOUS_ROOT = 100;
	private static final int STATUS_ANONYMOUS = 102;
	private static final int STATUS_DOMAIN = 101;
	private static final int STATUS_ANONYMOUS_PARAMETER = 103;
}
