/*
 * Holds the text content of the "viewaddrule" element in _Value and converts it to and from XML.
 * serializeBody writes a start tag without attributes, then the value as text, then the end tag.
 * The inner Unmarshaller reads the element as a sequence of events: the start tag, one text event
 * that eatText1 stores, and the end tag. After that, any further event is passed back to the
 * parent handler. createRawValidator builds a validator from a grammar cached for all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class ViewNodesViewaddruleImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * The element's text. Null means unset, which is the condition isSetValue tests and the value
     * unsetValue restores.
     */
    protected java.lang.String _Value;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public ViewNodesViewaddruleImpl() {
        super();
    }

    /**
     * Sets the value directly, without any parsing or validation.
     */
    public ViewNodesViewaddruleImpl(java.lang.String value) {
        super();
        _Value = value;
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return  "viewaddrule";
    }

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Returns a new handler bound to this instance, so the text it reads lands in _Value.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The element has no attributes or namespace declarations of its own, so both are closed
        // immediately before the text content.
        context.startElement("", "viewaddrule");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // "Value" names the field for error reporting. A conversion failure is handed to
            // Util.handlePrintConversionException together with this object and the serializer.
            context.text(((java.lang.String) _Value), "Value");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserialized on the first call only and kept in a static field, so all instances share
        // one grammar. Each call wraps it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler for one "viewaddrule" element. Events that match no case for the current state
     * go to the base class methods.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing in a given state instead of the one the main constructor
         * leaves.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return ViewNodesViewaddruleImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // state 0: before the start tag, 1: expecting text, 2: text read, 3: element finished, control goes back to the parent
            int action0 = -1;
            switch (state) {
                case  0:
                    if ((("viewaddrule" == ___local)&&("" == ___uri))) {
                        action0 = 0;
                    }
                    break;
                case  3:
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0:
                    {
                        // Here pushAttributes receives true, where the properties handler passes
                        // false. The attributes stay pushed until leaveElement pops them.
                        context.pushAttributes(__atts, true);
                        state = 1;
                    }
                    break;
                case  1:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            switch (state) {
                case  3:
                    action0 = 1;
                    break;
                case  2:
                    // Example: for <viewaddrule>abc</viewaddrule>, the start tag moves the state
                    // from 0 to 1, the text "abc" is stored and moves it from 1 to 2, and this end
                    // tag moves it from 2 to 3. An end tag in state 1, with no text seen, is not
                    // matched here and goes to the base class.
                    if ((("viewaddrule" == ___local)&&("" == ___uri))) {
                        action0 = 0;
                    }
                    break;
            }
            switch (action0) {
                case  0:
                    {
                        // Pops what enterElement pushed, which keeps the context's attribute stack
                        // balanced.
                        context.popAttributes();
                        state = 3;
                    }
                    break;
                case  1:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Once the element has ended, attribute events belong to the parent and are passed
            // back to it.
            switch (state) {
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    // Only text arriving in state 1 is stored. Once the state is 2, further text
                    // matches no case and is ignored.
                    case  1:
                        eatText1(value);
                        state = 2;
                        break;
                    case  3:
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text is reported through the base class
                // instead of being propagated directly.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The cast leaves the value unchanged. Any exception raised here is routed to
                // handleParseConversionException.
                _Value = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
