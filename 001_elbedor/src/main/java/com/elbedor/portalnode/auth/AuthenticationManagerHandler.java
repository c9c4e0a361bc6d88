/*
 * Builds an AuthenticationResult from an XML string by running a SAX parse with this class as both
 * content and error handler. The start and end element callbacks drive a small state machine held
 * in the status field. The current authentication, parameter, mapping, domain and anonymous
 * definition are built in instance fields and added to two vectors when their closing tags arrive,
 * while character data is appended according to the status. After parsing, load copies the vectors
 * into arrays, flags the default authentication and links each anonymous definition to the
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

public class AuthenticationManagerHandler extends DefaultHandler {
	
	/**
	 * Completed authentication entries, added when each authentication element closes, in document
	 * order.
	 */
	private Vector vecAuthentications;
    
	/**
	 * Completed domain entries, each holding its anonymous definitions, added when each domain
	 * element closes.
	 */
	private Vector vecUserDefinitions;
	
	/**
	 * Entry under construction between the authentication start and end tags; the parameter and
	 * map end tags add to it.
	 */
	private AuthenticationSTRUCT CurAuthentication=null;
    
	private AnonymousUserSTRUCT CurAUser=null;
    
	private AnonymousDefinitionSTRUCT CurUserDefinition=null;
	
	private AuthenticationParameter CurParameter=null;
	
	private FieldMapping CurMapping=null;
	
	/**
	 * Id and accumulated text of the anonymous-parameter being read, stored into the current
	 * anonymous definition when its end tag arrives.
	 */
	private String Anonymous_Key=null;
	
	private String Anonymous_Value=null;
	
	/**
	 * Value of the default attribute on the root element, compared against every authentication id
	 * in load.
	 */
	private String DefaultType=null;
	
	/**
	 * Tells characters where incoming text belongs and tells the parameter and map end tags
	 * whether their start tag was accepted.
	 */
	private int status=STATUS_ROOT;

	/**
	 * The values are only compared for equality, so their order carries no meaning; the anonymous
	 * section uses the 100 range.
	 */
	private static final int STATUS_ROOT=0;
	
	private static final int STATUS_Authentication=1;
	
	private static final int STATUS_DESCRIPTION=2;
	
	private static final int STATUS_CLASSNAME=3;
	
	private static final int STATUS_PARAMETERS=4;
	
	private static final int STATUS_PARAMETER=5;
	
	private static final int STATUS_IGNORE_PARAMETER=6;
	
	private static final int STATUS_MAP=7;

	private static final int STATUS_IGNORE_MAP=9;
	
	private static final int STATUS_MAPPING=8;
	
	private static final int STATUS_ANONYMOUS_ROOT=100;
	
	private static final int STATUS_ANONYMOUS=102;
	
	private static final int STATUS_DOMAIN=101;
    
	private static final int STATUS_ANONYMOUS_PARAMETER=103;
	
	/**
	 * Private so that instances come only from load, and each parse starts with empty vectors.
	 */
	private AuthenticationManagerHandler() {
		vecAuthentications=new Vector(); 
        vecUserDefinitions=new Vector(); 
    }
	
    /**
     * Returns null when reading the input fails with an IOException; SAX parse errors propagate to
     * the caller as SAXException.
     */
    public static final AuthenticationResult load(String XMLString) throws SAXException {
        AuthenticationResult ret=null;
        
        try {
            XMLReader reader=XMLReaderFactory.createXMLReader();
            // External entity resolution is switched off where the parser allows it; if a feature
            // is not supported, the exception is swallowed and parsing goes on with the parser's
            // defaults.
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ex) {
                // the parser does not support disabling external entities
            }
        
            AuthenticationManagerHandler SAXHandle=new AuthenticationManagerHandler();
            reader.setContentHandler(SAXHandle);
            reader.setErrorHandler(SAXHandle);
            reader.parse(new InputSource(new StringReader(XMLString)));
            AuthenticationSTRUCT[] auths=new AuthenticationSTRUCT[SAXHandle.vecAuthentications.size()];
            Enumeration eAuthentications=SAXHandle.vecAuthentications.elements();
            int i=0;
            
            while(eAuthentications.hasMoreElements()) {
                auths[i]=(AuthenticationSTRUCT)eAuthentications.nextElement();
 
                // Marks every entry whose id equals the root's default attribute; with
                // default="ldap" and ids "db" and "ldap", only the second is flagged, and with no
                // default attribute none is.
                if (auths[i].id.equals(SAXHandle.DefaultType)) {
                	auths[i].DefaultID=true;
                }                
                
                i++;                
            }
            
            AnonymousUserSTRUCT[] UserDefinitions=new AnonymousUserSTRUCT[SAXHandle.vecUserDefinitions.size()];
            Enumeration eUser=SAXHandle.vecUserDefinitions.elements();
            i=0;
            while (eUser.hasMoreElements()) {
            	UserDefinitions[i]=(AnonymousUserSTRUCT) eUser.nextElement();
            	i++;
            }
            
            // Links each anonymous definition to the first authentication with the same id; the
            // inner loop stops at the first match.
            for (i=0; i < UserDefinitions.length; i++) {
            	AnonymousDefinitionSTRUCT[] anon=UserDefinitions[i].getAnonymousUsers();
            	for (int k=0; k < anon.length; k++) {
            		boolean found_this_type=false;
            		for (int j=0; j < auths.length && !found_this_type; j++) {
            			if (anon[k].AuthenticationObjectID.equals(auths[j].id)) {
            				anon[k].auth=auths[j];
            				found_this_type=true;
            			}
            		}
            		
            		// An unmatched definition is logged and keeps a null auth, which
            		// AuthenticationResult checks before use.
            		if ( !found_this_type ) {
            			NodeLogger.getLogger(handlerClass == null ? (handlerClass = loadClass("com.elbedor.portalnode.auth.AuthenticationManagerHandler")) : handlerClass).fatal("Error while creating anonymous user definitions. - No authentication mechanism found for specified Id {"+anon[k].AuthenticationObjectID+"}");
            		}
            	}
            }
            
            ret=new AuthenticationResult(auths,UserDefinitions);
        } catch (IOException ex) {
        	NodeLogger.getLogger(handlerClass == null ? (handlerClass = loadClass("com.elbedor.portalnode.auth.AuthenticationManagerHandler")) : handlerClass).fatal("Error while loading authentication.",ex);            
        }
        
        return ret;                
    }
    
    /**
     * Each closing tag sets the status back to that of its enclosing element, so characters stops
     * collecting text for the element that just closed.
     */
    public void endElement(String namespaceURI,String localName, String qName) throws SAXException {
    	if (localName.equals("authentication-descriptor")) {
    		this.status=STATUS_ROOT;
    	}else if (localName.equals("authentication")) {
    		this.status=STATUS_ROOT;
    		this.vecAuthentications.addElement(this.CurAuthentication);
    		this.CurAuthentication=null;
    	}else if (localName.equals("Description")) {
    		this.status=STATUS_Authentication;
    	}else if (localName.equals("class-name")) {
    		this.status=STATUS_Authentication;
    	}else if (localName.equals("parameters")) {
    		this.status=STATUS_Authentication;
    	}else if (localName.equals("parameter")) {
    		// A parameter whose start tag lacked an id leaves the status at the ignore value, so
    		// nothing is added here.
    		if (this.status==STATUS_PARAMETER) {
    			this.status=STATUS_PARAMETERS;
    			this.CurAuthentication.Parameters.addElement(this.CurParameter);
    			this.CurParameter=null;
    		}
    	}else if (localName.equals("mapping")) {
    		this.status=STATUS_Authentication;
    	}else if (localName.equals("map")) {
    		// Only a map that had non-empty from and to attributes reaches STATUS_MAP and is
    		// stored.
    		if (this.status==STATUS_MAP) {
    			this.status=STATUS_MAPPING;
    			this.CurAuthentication.Mappings.addElement(this.CurMapping);
    			this.CurMapping=null;
    		}
    	}else if (localName.equals("anonymous-user")) {
    		this.status=STATUS_ROOT;
    	}else if (localName.equals("domain")) {
    		// A domain entry is stored with all the anonymous definitions that were added while it
    		// was open.
    		this.status=STATUS_ANONYMOUS_ROOT;
    		vecUserDefinitions.add(CurAUser); 		
    	}else if (localName.equals("anonymous")) {
    		this.status=STATUS_DOMAIN;
    		CurAUser.AnonymousUser.addElement(CurUserDefinition);
    	}else if (localName.equals("anonymous-parameter")) {
    		this.status=STATUS_ANONYMOUS;
    		this.CurUserDefinition.ParameterMap.put(Anonymous_Key,Anonymous_Value);
    		Anonymous_Key=null;
    		Anonymous_Value=null;
    	}    
    }
    
    /**
     * SAX may split an element's text across several calls, so each field is extended instead of
     * being replaced.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {	
    	String CharacterAsString=new String(ch,start,length);
    	if (CharacterAsString==null) CharacterAsString="";
        
    	if (this.status==STATUS_DESCRIPTION) {
    		CurAuthentication.Description=CurAuthentication.Description+CharacterAsString;
    	} else if (this.status==STATUS_CLASSNAME) {
    		CurAuthentication.ClassName=CurAuthentication.ClassName+CharacterAsString;
    	} else if (this.status==STATUS_PARAMETER) {
    		CurParameter.setValue(CurParameter.getValue()+CharacterAsString);    		
    	} else if (this.status==STATUS_ANONYMOUS_PARAMETER)  {
    		Anonymous_Value=Anonymous_Value+CharacterAsString;
    	}   	
    }
    
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		if ( localName.equals("authentication-descriptor") ) {
			// Read once from the root element and applied only after parsing finishes.
			this.DefaultType=atts.getValue("default");
		} else if ( localName.equals("authentication") ) {
			CurAuthentication=new AuthenticationSTRUCT();
			CurAuthentication.id=atts.getValue("id");
			this.status=STATUS_Authentication;
		} else if ( localName.equals("Description") ) {
			this.status=STATUS_DESCRIPTION;
		} else if ( localName.equals("class-name") ) {
			this.status=STATUS_CLASSNAME;
		} else if ( localName.equals("parameters") ) {
			this.status=STATUS_PARAMETERS;
		} else if ( localName.equals("parameter") ) {
			this.status=STATUS_PARAMETER;
			String Key=atts.getValue("id");
			
			// A parameter with a missing or empty id gets no object and is skipped.
			if (Key!=null && !Key.equals("")) {
				CurParameter=new AuthenticationParameter();
				CurParameter.setKey(Key);
			} else {
				this.status=STATUS_IGNORE_PARAMETER;
			}
		} else if ( localName.equals("mapping") ) {
			this.status=STATUS_MAPPING;
		} else if ( localName.equals("map") ) {
			String From=atts.getValue("from");
			String To=atts.getValue("to");
			
			// Both attributes must be present and non-empty; otherwise the map is ignored.
			if ( From!=null && To!=null && !From.equals("") && !To.equals("")) {
				this.status=STATUS_MAP;
				CurMapping=new FieldMapping(From, To);
			} else {
				this.status=STATUS_IGNORE_MAP;
			}
		}else if (localName.equals("anonymous-user")) {
    		this.status=STATUS_ANONYMOUS_ROOT;
 		}else if (localName.equals("domain")) {
 			this.status=STATUS_DOMAIN;
 			CurAUser=new AnonymousUserSTRUCT();
 			CurAUser.Domain=atts.getValue("name"); 
 		}else if (localName.equals("anonymous")) {
 			this.status=STATUS_ANONYMOUS;
 			CurUserDefinition=new AnonymousDefinitionSTRUCT();
 			CurUserDefinition.AuthenticationObjectID=atts.getValue("id");
		}else if (localName.equals("anonymous-parameter")) {
			this.status=STATUS_ANONYMOUS_PARAMETER;
			Anonymous_Key=atts.getValue("id");
			// Starts at an empty string so that appending in characters does not begin from null.
			Anonymous_Value=new String("");
		}
	}
    
    /**
     * Loads the class with the given name for the logger lookup
     * @param className fully qualified class name
     * @return the loaded class
     */
    static java.lang.Class loadClass(String className) {
        // Turns a missing class into NoClassDefFoundError so that the logger lookup needs no
        // checked exception.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Filled in on first use by the logger calls in load and then reused.
     */
    static Class handlerClass;
}
