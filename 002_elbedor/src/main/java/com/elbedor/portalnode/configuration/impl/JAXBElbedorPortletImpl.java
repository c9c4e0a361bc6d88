/*
 * Holds the configuration of one portlet (a name plus four optional child blocks) and converts it
 * to and from XML in the elbedor-portlet-app namespace. Writing goes through serializeBody, which
 * emits the name first and then each non-null child as a nested element. Reading goes through the
 * inner Unmarshaller, a state machine driven by SAX-style element, attribute and text events; it
 * fills the enclosing object's fields directly. Child blocks are built by their own Impl handlers,
 * which this handler starts and then waits on until the matching closing tag. createRawValidator
 * supplies a grammar for validating the same content.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBElbedorPortlet;
import com.elbedor.portalnode.configuration.JAXBParameterDescriptions;
import com.elbedor.portalnode.configuration.JAXBPortletPreferences;
import com.elbedor.portalnode.configuration.JAXBStartParameters;
import com.elbedor.portalnode.configuration.JAXBTemplates;


/**
 * Each property uses null to mean "absent", so the isSet methods just test for null and unset
 * writes null; calling a setter with null has the same effect as unset.
 */
public class JAXBElbedorPortletImpl
	implements
		com.elbedor.portalnode.configuration.JAXBElbedorPortlet,
		com.sun.xml.bind.JAXBObject,
		com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject,
		com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable,
		com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject{


    // ---- < member variables > --------------------------------------------------

    protected JAXBStartParameters _StartParameters;
    /**
     * Filled by the Unmarshaller with a JAXBParameterDescriptionsImpl; any value set here must
     * also implement JAXBObject, or serializeBody's cast fails with a ClassCastException.
     */
    protected JAXBParameterDescriptions _ParameterDescription;
    /**
     * Plain text content of the portlet-name element, stored as received with no conversion.
     */
    protected String _PortletName;
    /**
     * Filled by the Unmarshaller with a JAXBPortletPreferencesImpl; serializeBody casts it to
     * JAXBObject.
     */
    protected JAXBPortletPreferences _PortletPreferences;
    /**
     * Filled by the Unmarshaller with a JAXBTemplatesImpl; serializeBody casts it to JAXBObject.
     */
    protected JAXBTemplates _Templates;

    public final static java.lang.Class version = JAXBVersion.class;

    /**
     * Backs getPrimaryInterface, which reports JAXBElbedorPortlet as the public type for this
     * implementation.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {return JAXBElbedorPortlet.class;}


    // ---- < implements JAXBElbedorPortlet's methods > ---------------------------

    public JAXBStartParameters getStartParameters() { return _StartParameters; }

    public void setStartParameters( JAXBStartParameters value ) {
        _StartParameters = value;
    }

    public boolean isSetStartParameters() { return _StartParameters!=null; }
    public void unsetStartParameters() { _StartParameters=null; }

    public JAXBParameterDescriptions getParameterDescription() { return _ParameterDescription; }

    public void setParameterDescription( JAXBParameterDescriptions value ) {
        _ParameterDescription = value;
    }

    public boolean isSetParameterDescription() { return _ParameterDescription!=null; }
    public void unsetParameterDescription() { _ParameterDescription=null; }

    public String getPortletName() { return _PortletName; }

    public void setPortletName( String value ) {
        _PortletName = value;
    }

    public boolean isSetPortletName() { return _PortletName!=null; }
    public void unsetPortletName() { _PortletName=null; }

    public JAXBPortletPreferences getPortletPreferences() { return _PortletPreferences; }

    public void setPortletPreferences( JAXBPortletPreferences value ) {
        _PortletPreferences = value;
    }

    public boolean isSetPortletPreferences() { return _PortletPreferences!=null; }
    public void unsetPortletPreferences() { _PortletPreferences=null; }

    public JAXBTemplates getTemplates() { return _Templates; }

    public void setTemplates( JAXBTemplates value ) {
        _Templates = value;
    }

    public boolean isSetTemplates() { return _Templates!=null; }
    public void unsetTemplates() { _Templates=null; }

    /**
     * Each call returns a fresh handler bound to this instance, so the parsed values land in this
     * object's fields.
     */
    public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller( com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context ) {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl.Unmarshaller(context);
    }

    /**
     * Writes children in a fixed order (portlet-name, parameter-description, start-parameters,
     * templates, portlet-preferences), while the Unmarshaller accepts them in any order.
     * portlet-name is written whether or not isSetPortletName holds; the other four are skipped
     * when null.
     */
    public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        context.startElement("http://www.elbedor.com/elbedor-portlet-app","portlet-name");
        context.endNamespaceDecls();

        context.endAttributes();


        	// A conversion failure while writing the name is passed to
        	// Util.handlePrintConversionException, and the element is still closed below, keeping
        	// start and end calls balanced.
        	try {
    

        context.text(_PortletName , "PortletName");

        	} catch(Exception e) {
    		com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this,e,context);
    	}

        context.endElement();

        // Each child follows the same sequence the serializer expects: open the element, let the
        // child declare its namespace URIs, end declarations, let it add attributes, end
        // attributes, write its body, then close. Swapping these phases would put attributes or
        // declarations after content has begun.
        if(_ParameterDescription!=null){
            context.startElement("http://www.elbedor.com/elbedor-portlet-app","parameter-description");
            context.childAsURIs( (com.sun.xml.bind.JAXBObject)_ParameterDescription, "ParameterDescription");
            context.endNamespaceDecls();
            context.childAsAttributes( (com.sun.xml.bind.JAXBObject)_ParameterDescription, "ParameterDescription");
            context.endAttributes();
            context.childAsBody( (com.sun.xml.bind.JAXBObject)_ParameterDescription, "ParameterDescription");
            context.endElement();
        }

        if(_StartParameters!=null){
            context.startElement("http://www.elbedor.com/elbedor-portlet-app","start-parameters");
            context.childAsURIs( (com.sun.xml.bind.JAXBObject)_StartParameters, "StartParameters");
            context.endNamespaceDecls();
            context.childAsAttributes( (com.sun.xml.bind.JAXBObject)_StartParameters, "StartParameters");
            context.endAttributes();
            context.childAsBody( (com.sun.xml.bind.JAXBObject)_StartParameters, "StartParameters");
            context.endElement();
        }

        if(_Templates!=null){
            context.startElement("http://www.elbedor.com/elbedor-portlet-app","templates");
            context.childAsURIs( (com.sun.xml.bind.JAXBObject)_Templates, "Templates");
            context.endNamespaceDecls();
            context.childAsAttributes( (com.sun.xml.bind.JAXBObject)_Templates, "Templates");
            context.endAttributes();
            context.childAsBody( (com.sun.xml.bind.JAXBObject)_Templates, "Templates");
            context.endElement();
        }

        if(_PortletPreferences!=null){
            context.startElement("http://www.elbedor.com/elbedor-portlet-app","portlet-preferences");
            context.childAsURIs( (com.sun.xml.bind.JAXBObject)_PortletPreferences, "PortletPreferences");
            context.endNamespaceDecls();
            context.childAsAttributes( (com.sun.xml.bind.JAXBObject)_PortletPreferences, "PortletPreferences");
            context.endAttributes();
            context.childAsBody( (com.sun.xml.bind.JAXBObject)_PortletPreferences, "PortletPreferences");
            context.endElement();
        }

    }

    /**
     * The element itself carries no attributes; child attributes are written inside serializeBody
     * through childAsAttributes.
     */
    public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
        
    }

    /**
     * There are no namespace declarations of its own to emit; child URIs are handled in
     * serializeBody through childAsURIs.
     */
    public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {

    }

    public java.lang.Class getPrimaryInterface() { return PRIMARY_INTERFACE_CLASS(); }

    /**
     * The grammar is held in a static field, so it is built on the first call and reused by later
     * calls on any instance; each call still wraps it in a new REDocumentDeclaration. The check
     * and assignment are not synchronized.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if( schemaFragment==null ) schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
              "" );

        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    // States: 1-2 templates, 3-4 portlet-name, 5-6 start-parameters,
    // 7-8 parameter-description, 9-10 portlet-preferences.
    public class Unmarshaller extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl {


        /**
         * The state field comes from the superclass; this constructor leaves it at its initial
         * value, which enterElement handles as state 0, waiting for any child element.
         */
        public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
            super( context, "-----------" );
        }

        /**
         * Lets a caller resume parsing from a given state; the state is set only after the main
         * constructor has finished initialising the superclass.
         */
        protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
            this( context );
            this.state = startState;
        }


        /**
         * Child handlers and the superclass use this to reach the object being filled, which is
         * the enclosing JAXBElbedorPortletImpl.
         */
        public java.lang.Object owner() {
            return JAXBElbedorPortletImpl.this;
        }

        /**
         * Names are compared with ==, which tests references, so a match needs the runtime to pass
         * the same interned String instances as these literals. In state 0 a recognised child tag
         * pushes its attributes and moves to that block's opening state. A block seen twice goes
         * back through state 0 both times, so the later one replaces the earlier value.
         */
        public void enterElement(
            String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            switch (this.state) {
            case 0:
                if ( "portlet-preferences" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.pushAttributes(__atts , false);
                    state = 9;
                    return;
                }
                if ( "templates" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.pushAttributes(__atts , false);
                    state = 1;
                    return;
                }
                if ( "start-parameters" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.pushAttributes(__atts , false);
                    state = 5;
                    return;
                }
                if ( "parameter-description" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.pushAttributes(__atts , false);
                    state = 7;
                    return;
                }
                // portlet-name is the only child whose attributes are pushed with true; it is read
                // as text here and never delegated to a child handler.
                if ( "portlet-name" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.pushAttributes(__atts , true);
                    state = 3;
                    return;
                }
                // Any other element in state 0 is not part of this portlet's content, so the event
                // is returned through revertToParentFromEnterElement.
                revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                return;
            // In each opening state (1, 5, 7, 9) a child handler of the matching Impl class is
            // started and its result stored in the field. The state number passed, for example 2
            // for templates, is where this handler resumes to wait for the closing tag. The
            // named-tag test and the fallback make the same call, so a non-matching tag is also
            // handed to the child.
            case 1:
                if ( "template" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    _Templates = (JAXBTemplatesImpl) spawnChildFromEnterElement((JAXBTemplatesImpl.class),2,___uri,___local,___qname,__atts);
                    return;
                }
                _Templates = (JAXBTemplatesImpl) spawnChildFromEnterElement((JAXBTemplatesImpl.class),2,___uri,___local,___qname,__atts);
                return;
            case 5:
                if ( "parameter" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    _StartParameters = (JAXBStartParametersImpl) spawnChildFromEnterElement((JAXBStartParametersImpl.class),6,___uri,___local,___qname,__atts);
                    return;
                }
                _StartParameters = (JAXBStartParametersImpl) spawnChildFromEnterElement((JAXBStartParametersImpl.class),6,___uri,___local,___qname,__atts);
                return;
            case 7:
                if ( "parameter-definition" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    _ParameterDescription = (JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((JAXBParameterDescriptionsImpl.class),8,___uri,___local,___qname,__atts);
                    return;
                }
                _ParameterDescription = (JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((JAXBParameterDescriptionsImpl.class),8,___uri,___local,___qname,__atts);
                return;
            case 9:
                if ( "preferences-modifier" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    _PortletPreferences = (JAXBPortletPreferencesImpl) spawnChildFromEnterElement((JAXBPortletPreferencesImpl.class),10,___uri,___local,___qname,__atts);
                    return;
                }
                _PortletPreferences = (JAXBPortletPreferencesImpl) spawnChildFromEnterElement((JAXBPortletPreferencesImpl.class),10,___uri,___local,___qname,__atts);
                return;
            }
            super.enterElement(___uri,___local,___qname,__atts);
            return;
        }

        /**
         * Closing tags are accepted only in the waiting states 2, 4, 6, 8 and 10, each for its own
         * element name. A match pops the attributes pushed on entry and returns to state 0, so
         * another child may follow.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (this.state) {
            case 0:
                revertToParentFromLeaveElement(___uri,___local,___qname);
                return;
            // A closing tag that arrives before the child handler was started, for example an
            // empty templates element, still creates the child so the field is filled.
            case 1:
                _Templates = (JAXBTemplatesImpl) spawnChildFromLeaveElement((JAXBTemplatesImpl.class),2,___uri,___local,___qname);
                return;
            case 2:
                if ( "templates" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.popAttributes();
                    state = 0;
                    return;
                }
                break;
            // State 4 is reached only after the portlet-name text was consumed. An empty
            // portlet-name element leaves the handler in state 3, which has no case here, so its
            // closing tag falls through to the superclass.
            case 4:
                if ( "portlet-name" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.popAttributes();
                    state = 0;
                    return;
                }
                break;
            case 5:
                _StartParameters = (JAXBStartParametersImpl) spawnChildFromLeaveElement((JAXBStartParametersImpl.class),6,___uri,___local,___qname);
                return;
            case 6:
                if ( "start-parameters" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.popAttributes();
                    state = 0;
                    return;
                }
                break;
            case 7:
                _ParameterDescription = (JAXBParameterDescriptionsImpl) spawnChildFromLeaveElement((JAXBParameterDescriptionsImpl.class),8,___uri,___local,___qname);
                return;
            case 8:
                if ( "parameter-description" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.popAttributes();
                    state = 0;
                    return;
                }
                break;
            case 9:
                _PortletPreferences = (JAXBPortletPreferencesImpl) spawnChildFromLeaveElement((JAXBPortletPreferencesImpl.class),10,___uri,___local,___qname);
                return;
            case 10:
                if ( "portlet-preferences" == ___local
                    && "http://www.elbedor.com/elbedor-portlet-app" == ___uri ) {
                    context.popAttributes();
                    state = 0;
                    return;
                }
                break;
            }
            // Unmatched closing tags, and matching names in the wrong state, go to the superclass
            // handler.
            super.leaveElement(___uri,___local,___qname);
            return;
        }

        /**
         * Attributes seen in an opening state start the matching child handler, just as elements
         * and text do, so a child block whose first event is an attribute is still built.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (this.state) {
            case 0:
                revertToParentFromEnterAttribute(___uri,___local,___qname);
                return;
            case 1:
                _Templates = (JAXBTemplatesImpl) spawnChildFromEnterAttribute((JAXBTemplatesImpl.class),2,___uri,___local,___qname);
                return;
            case 5:
                _StartParameters = (JAXBStartParametersImpl) spawnChildFromEnterAttribute((JAXBStartParametersImpl.class),6,___uri,___local,___qname);
                return;
            case 7:
                _ParameterDescription = (JAXBParameterDescriptionsImpl) spawnChildFromEnterAttribute((JAXBParameterDescriptionsImpl.class),8,___uri,___local,___qname);
                return;
            case 9:
                _PortletPreferences = (JAXBPortletPreferencesImpl) spawnChildFromEnterAttribute((JAXBPortletPreferencesImpl.class),10,___uri,___local,___qname);
                return;
            }
            // Attribute events in states 2, 3, 4, 6, 8 and 10 fall through to the superclass.
            super.enterAttribute(___uri,___local,___qname);
        }

        /**
         * Mirrors enterAttribute: state 0 returns the event upward, and opening states start the
         * child handler and move to its waiting state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (this.state) {
            case 0:
                revertToParentFromLeaveAttribute(___uri,___local,___qname);
                return;
            case 1:
                _Templates = (JAXBTemplatesImpl) spawnChildFromLeaveAttribute((JAXBTemplatesImpl.class),2,___uri,___local,___qname);
                return;
            case 5:
                _StartParameters = (JAXBStartParametersImpl) spawnChildFromLeaveAttribute((JAXBStartParametersImpl.class),6,___uri,___local,___qname);
                return;
            case 7:
                _ParameterDescription = (JAXBParameterDescriptionsImpl) spawnChildFromLeaveAttribute((JAXBParameterDescriptionsImpl.class),8,___uri,___local,___qname);
                return;
            case 9:
                _PortletPreferences = (JAXBPortletPreferencesImpl) spawnChildFromLeaveAttribute((JAXBPortletPreferencesImpl.class),10,___uri,___local,___qname);
                return;
            }
            super.leaveAttribute(___uri,___local,___qname);
            return;
        }

        /**
         * Text in states 2, 4, 6, 8 and 10 matches no case and is dropped without any effect here,
         * so whitespace between tags is ignored there.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException {
            try {
            switch (this.state) {
            case 0:
                revertToParentFromText(value);
                return;
            case 1:
                _Templates = (JAXBTemplatesImpl) spawnChildFromText((JAXBTemplatesImpl.class),2,value);
                return;
            // Only one text event is taken for the name: after it the state moves to 4, so a
            // second text event for the same element is dropped.
            case 3:
                eatText1(value);
                state = 4;
                return;
            case 5:
                _StartParameters = (JAXBStartParametersImpl) spawnChildFromText((JAXBStartParametersImpl.class),6,value);
                return;
            case 7:
                _ParameterDescription = (JAXBParameterDescriptionsImpl) spawnChildFromText((JAXBParameterDescriptionsImpl.class),8,value);
                return;
            case 9:
                _PortletPreferences = (JAXBPortletPreferencesImpl) spawnChildFromText((JAXBPortletPreferencesImpl.class),10,value);
                return;
            }
            } catch( RuntimeException e ) {
                handleUnexpectedTextException(value,e);
            }
        }

        /**
         * Stores the name as given; no parsing occurs, and any exception raised is routed to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
		try {
        

            _PortletName = value;

            	} catch(Exception e) {
        		handleParseConversionException(e);
        	}

        }

    }
}
