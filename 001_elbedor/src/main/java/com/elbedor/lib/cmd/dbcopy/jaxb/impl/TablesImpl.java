/*
 * Binds the root element tables to an object of the tables type: serializeBody writes that element
 * around the content inherited from the superclass, and the nested Unmarshaller reads it back. The
 * unmarshaller is a state machine over SAX-style events. In state 0 it accepts the opening tables
 * tag and in state 1 it hands the content to a handler of the superclass type. In state 2 it waits
 * for the closing tables tag, and in state 3 it passes every further event back to its parent
 * handler. The validator grammar sits in a static field that is filled on the first call to
 * createRawValidator.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class TablesImpl
    extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl
    implements com.elbedor.lib.cmd.dbcopy.jaxb.Tables, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by every instance; it stays null until createRawValidator first runs and is reused
     * after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.Tables.class);
    }

    /**
     * Together with the local name below, this names the element that serializeBody writes and
     * that the unmarshaller's string checks expect.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "tables";
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new TablesImpl.Unmarshaller(context);
    }

    /**
     * The order of calls matters: namespace declarations and attributes belong to the start tag,
     * so both must be written and closed off before the body content. Only then may the element be
     * ended.
     */
    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "tables");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Inherited attributes and URIs are already written inside serializeBody through the super
     * calls, so these overrides add nothing of their own.
     */
    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.Tables.class);
    }

    /**
     * The grammar is deserialized only on the first call. Every later validator wraps the same
     * cached schemaFragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner class, so each handler belongs to the enclosing TablesImpl; owner() returns that
     * instance, and it is the object the events fill.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler in a given state instead of the one set by the main constructor.
         */
        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return TablesImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // The strings are compared with ==, which is identity in Java, so a match
                    // needs the very same String instances as these literals, not merely equal
                    // text.
                    if (("tables" == ___local)&&("" == ___uri)) {
                        // The attributes pushed here are popped again when the closing tables tag
                        // arrives in state 2; the push and the pop must stay paired.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("table" == ___local)&&("" == ___uri)) {
                        // The content of tables is read by a handler of the superclass type. The 2
                        // passed here is the state that follows once that child handler is done.
                        spawnHandlerFromEnterElement((((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl) TablesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl) TablesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // State 3 means the tables element is complete, so the event belongs to the
                    // parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case above handles go to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    // A closing tag in state 1 means the element had no content; it is still
                    // routed through the child handler so the superclass type sees its end.
                    spawnHandlerFromLeaveElement((((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl) TablesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("tables" == ___local)&&("" == ___uri)) {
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

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl) TablesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl) TablesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime exceptions thrown while handling text are reported through
            // handleUnexpectedTextException instead of propagating out of handleText.
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl) TablesImpl.this).new Unmarshaller(context)), 2, value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
