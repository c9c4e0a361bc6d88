/*
 * Represents the "properties" XML element as a JAXB-bound object whose content and data come from
 * ComponentPropertiesTypeImpl. serializeBody writes the start tag, then the superclass's namespace
 * declarations, attributes and body, then the end tag. Reading goes through the inner
 * Unmarshaller, a state machine driven by SAX-style events. It consumes the start tag, hands a
 * "property" child to a superclass unmarshaller bound to this same object, accepts the end tag,
 * and then returns control to the parent handler. createRawValidator supplies a validator built
 * from a grammar that all instances share.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class ViewNodesPropertiesImpl
    extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return  "properties";
    }

    /**
     * Returns a new handler tied to this instance through the inner-class link, so everything it
     * reads is stored in this object.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new ViewNodesPropertiesImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The serializer needs this order: namespace declarations are closed before attributes,
        // and attributes before child content. The superclass supplies all three for this element.
        context.startElement("", "properties");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing, because the superclass's attributes are already emitted on this element's
     * own start tag inside serializeBody.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesProperties.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only and kept in a static field, so all
        // instances share it. Each call still wraps it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler for one "properties" element. Its state field, kept in the base class, decides
     * which events it accepts, and any event it does not recognise goes to the base class methods.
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
            return ViewNodesPropertiesImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // state 0: before the start tag, 1: inside the element, 3: element finished, control goes back to the parent
            int action0 = -1;
            switch (state) {
                case  0:
                    if ((("properties" == ___local)&&("" == ___uri))) {
                        action0 = 0;
                    }
                    break;
                case  1:
                    if ((("property" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                    }
                    break;
                case  3:
                    action0 = 2;
                    break;
            }
            // Action 0 consumes this element's own start tag, action 1 delegates a "property"
            // child, and action 2 hands an event that arrives after the end tag back to the
            // parent. The value -1 means the event did not match, so it goes to the base class.
            switch (action0) {
                case  1:
                    {
                        // The child handler is the superclass's Unmarshaller created on this same
                        // object, so the property data is stored in inherited fields. The 2 is the
                        // state this handler resumes in when that child handler finishes.
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) ViewNodesPropertiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    }
                    break;
                case  0:
                    {
                        // The saved attributes stay on the context until the matching
                        // popAttributes call in leaveElement.
                        context.pushAttributes(__atts, false);
                        state = 1;
                    }
                    break;
                case  2:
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
                    // The end tag is accepted only in state 2, that is, after the spawned property
                    // handler has returned. In state 1 it matches nothing here and falls through
                    // to the base class.
                    if ((("properties" == ___local)&&("" == ___uri))) {
                        action0 = 0;
                    }
                    break;
            }
            switch (action0) {
                case  1:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                case  0:
                    {
                        // Pops what enterElement pushed, which keeps the context's attribute stack
                        // balanced.
                        context.popAttributes();
                        state = 3;
                    }
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attributes reach this handler after its element has ended only when they belong to
            // the parent, so they are passed back.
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
                // Text in states 0 to 2 matches no case and is dropped. Only after the end tag is
                // it forwarded to the parent.
                switch (state) {
                    case  3:
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while forwarding text is reported through the base
                // class instead of being propagated directly.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
