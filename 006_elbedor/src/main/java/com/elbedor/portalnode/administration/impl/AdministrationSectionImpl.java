/*
 * Turns the administration-section root element into an object and back. serializeBody writes the
 * tag and hands namespaces, attributes and content to the inherited section code. Reading runs
 * through the inner Unmarshaller, which consumes only the enclosing tag and passes everything
 * between to the superclass's handler, working on this same object. The tag name recurs here and
 * in ObjectFactory's root map, so all of these must change together.
 */
package com.elbedor.portalnode.administration.impl;

/**
 * Implements com.elbedor.portalnode.administration.AdministrationSection.
 */
public class AdministrationSectionImpl extends com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl
    implements com.elbedor.portalnode.administration.AdministrationSection, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.administration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.administration.impl.runtime.XMLSerializable, com.elbedor.portalnode.administration.impl.runtime.ValidatableObject
{


    public static final java.lang.Class version = com.elbedor.portalnode.administration.impl.JAXBVersion.class;
    /**
     * Shared by every instance; it stays null until the first createRawValidator call fills it and
     * is then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.administration.AdministrationSection.class;
    }
    /**
     * The empty namespace and this local name must match the literals that the Unmarshaller
     * compares and that serializeBody writes.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }
    public String ____jaxb_ri____getLocalName() {
        return "administration-section";
    }

    public com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.administration.impl.AdministrationSectionImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs this order: namespace declarations before endNamespaceDecls, attributes
     * before endAttributes, and only then the body.
     */
    public void serializeBody(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "administration-section");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are written inside serializeBody through super,
     * so an enclosing element gets nothing added to its own tag.
     */
    public void serializeAttributes(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.administration.AdministrationSection.class);
    }

    /**
     * Each call builds a new declaration, but the grammar is deserialized only while the static
     * cache is still null.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for the opening tag, 1 is just inside it, 2 waits for the closing tag, and 3
     * is done. For <administration-section><deployer/></administration-section> the state goes 0,
     * then 1, then 2 once the content handler returns, then 3.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * The given state replaces whatever the chained constructor set, so parsing can resume
         * partway through the element.
         */
        protected Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Spawned handlers fill the enclosing instance, so the whole element ends up in one
         * object.
         */
        public Object owner() {
            return AdministrationSectionImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  3 :
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            case  1 :
                // == matches only when the parser passes the very String instances of these
                // literals, as interned names are.
                if (("deployer" == ___local)&&("" == ___uri)) {
                    // The cast makes the qualified new pick JAXBadminSectionTypeImpl's inner
                    // Unmarshaller rather than this one. 2 is the state to continue in when that
                    // handler hands control back.
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                // Any other first child is sent to the same content handler as deployer.
                spawnHandlerFromEnterElement((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            case  0 :
                if (("administration-section" == ___local)&&("" == ___uri)) {
                    // The opening tag's attributes stay pushed while the content is read and are
                    // popped at the closing tag in state 2.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  2 :
                // In state 2 only the matching closing tag is accepted; anything else goes to the
                // superclass.
                if (("administration-section" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return ;
                }
                break;
            case  1 :
                // For an empty <administration-section/> the closing tag arrives in state 1. The
                // content handler still starts, so it sees empty content, and control returns here
                // in state 2.
                spawnHandlerFromLeaveElement((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            case  3 :
                // Once the element is done, every further event goes back to the parent handler.
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            case  1 :
                // Root-tag attributes reach the content handler the same way child elements do.
                spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
            case  3 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            case  1 :
                spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in states 0 and 2 matches no case and is dropped here without reaching the
                // superclass.
                switch (state) {
                case  3 :
                    revertToParentFromText(value);
                    return ;
                case  1 :
                    spawnHandlerFromText((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, value);
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling the text is passed to the
                // unexpected-text handler instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
