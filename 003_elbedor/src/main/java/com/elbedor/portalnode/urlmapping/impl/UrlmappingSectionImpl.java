/*
 * Binds the urlmapping-section element, which has no namespace, to its inherited content type.
 * Writing wraps the inherited content in that element. Reading runs a handler that matches the
 * start tag, hands everything inside to the content type's own handler, and then matches the end
 * tag. Validation builds a verifier from a schema fragment that is deserialized once and kept in a
 * static field shared by all instances.
 */
package com.elbedor.portalnode.urlmapping.impl;

public class UrlmappingSectionImpl
    extends com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl
    implements com.elbedor.portalnode.urlmapping.UrlmappingSection, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializable, com.elbedor.portalnode.urlmapping.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.urlmapping.UrlmappingSection.class);
    }

    /**
     * Together with the local name, this names the element as urlmapping-section in the empty
     * namespace, the same pair the handler below matches.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "urlmapping-section";
    }

    /**
     * Each call returns a new handler that fills this same object, as its owner() shows.
     */
    public com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The order is fixed: start tag, closed namespace declarations, closed attributes, then
        // content, so the inherited URIs, attributes and body all land inside this element.
        context.startElement("", "urlmapping-section");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes and URIs inside the
     * element it opens.
     */
    public void serializeAttributes(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.urlmapping.UrlmappingSection.class);
    }

    /**
     * The fragment is deserialized only on the first call; later calls wrap the cached grammar in
     * a new declaration each time.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
""
));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for the start tag, 1 is just inside it, 2 waits for the end tag after the
     * content handler is done, and 3 is finished and gives every further event back to the parent.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.urlmapping.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * The given state overrides whatever the normal constructor set, so a caller can resume
         * mid-element.
         */
        protected Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object this handler fills.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Only the urlmapping-section start tag in the empty namespace is accepted
                        // here, and its attributes stay pushed on the context until leaveElement
                        // pops them at the end tag.
                        if (("urlmapping-section" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // The first event inside the element, whatever it is, starts the content
                        // type's handler on this same object and passes the event to it; the
                        // argument 2 is the state to come back to.
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl) com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        // After the end tag this handler is done, so the event belongs to the
                        // enclosing element.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only when no case returned, for example a different start tag in state 0
                // or any start tag in state 2.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        // Even an end tag with nothing before it goes to the content handler
                        // first, so empty content is also read by the content type.
                        spawnHandlerFromLeaveElement((((com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl) com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // The pop balances the push made at the start tag.
                        if (("urlmapping-section" == ___local)&&("" == ___uri)) {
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
                break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        // Same hand-off as in enterElement.
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl) com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        // Same hand-off as in enterElement.
                        spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl) com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        case  1 :
                            // Same hand-off as in enterElement.
                            spawnHandlerFromText((((com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl) com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    // A runtime error while handling text in either branch is passed on with the
                    // text to handleUnexpectedTextException.
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

    }

}
