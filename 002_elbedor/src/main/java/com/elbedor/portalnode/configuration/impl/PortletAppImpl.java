package com.elbedor.portalnode.configuration.impl;

/**
* Binding class for the portlet-app root element.
*/
public class PortletAppImpl extends com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl implements com.elbedor.portalnode.configuration.PortletApp, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject
{


    /**
     * Version of the Java Architecture for XML Binding used to generate this implementation 
     * 
     */
    public final static java.lang.Class version = JAXBVersion.class;
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * returns the primary interface that this object wraps.
     * 
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((Class) com.elbedor.portalnode.configuration.PortletApp.class);
    }

    /**
     * Returns the namespace URI of the model object corresponding to this class.
     * 
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://www.elbedor.com/elbedor-portlet-app";
    }

    /**
     * Returns the local name of the model object corresponding to this class.
     * 
     */
    public java.lang.String ____jaxb_ri____getLocalName() {
        return "portlet-app";
    }

    /**
     * Creates the handler that turns XML into this object.
     * 
     * @param context
     *      the unmarshalling context the handler works in.
     * 
     * @return
     *      a new handler for this element.
     */
    public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.configuration.impl.PortletAppImpl.Unmarshaller(context);
    }

    /**
     * Serializes this object wrapped in its portlet-app element.
     * 
     * <p>
     * This method is an internal method and must be used
     * only by classes in the runtime.
     * 
     */
    public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet-app");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Serializes attributes that this class has.
     * 
     * <p>
     * This method is an internal method and must be used
     * only by classes in the runtime.
     * 
     */
    public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    /**
     * Serializes namespace URI declarations.
     * 
     * <p>
     * This method is an internal method and must be used
     * only by classes in the runtime.
     * 
     */
    public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    /**
     * returns the primary interface that this object wraps.
     * 
     */
    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Gets the validator that can be used to validate relevant part of the document.
     * 
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshals the portlet-app element.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PortletAppImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int $runtime$ = state;
            switch($runtime$) {
                case  0 :
                    if (("portlet-app" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            int $runtime$ = state;
            switch($runtime$) {
                case  1 :
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("portlet-app" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            int $runtime$ = state;
            switch($runtime$) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            int $runtime$ = state;
            switch($runtime$) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException {
            try {
                int $runtime$ = state;
                switch($runtime$) {
                    case  1 :
                        spawnHandlerFromText((((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl) PortletAppImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
