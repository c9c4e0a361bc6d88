/*
 * Holds one string value and moves it between XML and the object. The nested Unmarshaller, made
 * fresh for each parse by createUnmarshaller, takes in SAX events, stores the first text it sees
 * in _Value and then passes later events back to its parent handler. serializeBody writes that
 * same field out as text. The accessors share _Value with both paths, and null means not set.
 * createRawValidator builds a grammar once, keeps it in the static schemaFragment and wraps it in
 * a new document declaration on each call.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

public class ResourceBundleTypeImpl implements com.elbedor.portalnode.portlet.jaxb.ResourceBundleType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject {

    /**
     * Null means unset; unmarshalling stores whitespace-collapsed text here, while setValue stores
     * the string exactly as given.
     */
    protected String _Value;
    public static final java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by every instance, filled on the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portlet.jaxb.ResourceBundleType.class);
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Any non-null string counts as set, whatever its content.
     */
    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * The handler is an inner-class instance bound to this object, so text it reads lands in this
     * object's _Value.
     */
    public com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
        return new ResourceBundleTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        try {
            // The conditional gives _Value in both branches, so a null value is passed on to
            // context.text unchanged, labelled with the property name.
            context.text(((_Value) == null?null:_Value), "Value");
        } catch (java.lang.Exception e) {
            // Failures while writing go to the runtime's print-conversion handler, with this
            // object as the source, rather than leaving this method directly.
            com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * The type has no attributes or namespace URIs of its own, so this method and serializeURIs
     * write nothing.
     */
    public void serializeAttributes(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.ResourceBundleType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is parsed only once; later calls reuse it and build only a new declaration
        // around it.
        if (schemaFragment == null) {
            schemaFragment = (com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * A two-state machine: state 0 means no text has been read yet, and state 1 means the value is
     * filled and this element's content is done.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller start the handler at a given state instead of the default set by the other
         * constructor.
         */
        protected Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0 = (-1);
            // In state 1 the value is complete, so the element belongs to the parent and is handed
            // back; state 0 and any other state fall to the superclass's default handling.
            switch (state) {
                case  1 :
                    action0 = 1;
                    break;
                case  0 :
                default :
                    action0 = 0;
                    break;
            }
            switch (action0) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1 = (-1);
            // The same state test as enterElement: after the text has been read, the closing tag
            // is passed back to the parent.
            switch (state) {
                case  1 :
                    action1 = 1;
                    break;
                case  0 :
                default :
                    action1 = 0;
                    break;
            }
            switch (action1) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action2 = (-1);
            // Attributes follow the same rule: state 1 passes them back to the parent, and every
            // other state uses the superclass default.
            switch (state) {
                case  1 :
                    action2 = 1;
                    break;
                case  0 :
                default :
                    action2 = 0;
                    break;
            }
            switch (action2) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action3 = (-1);
            // Leaving an attribute is dispatched the same way as entering one.
            switch (state) {
                case  1 :
                    action3 = 1;
                    break;
                case  0 :
                default :
                    action3 = 0;
                    break;
            }
            switch (action3) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int action4 = (-1);
                // Unlike the other events there is no default branch here, so a state other than 0
                // or 1 leaves action4 at -1, and neither case below runs.
                switch (state) {
                    case  1 :
                        action4 = 1;
                        break;
                    case  0 :
                        action4 = 0;
                        break;
                }
                switch (action4) {
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    case  0 :
                        // Example: in state 0 the text "  de   CH " is collapsed to "de CH" and
                        // stored. The state then moves to 1, so a second text event goes to the
                        // parent instead of overwriting the value.
                        eatText1(value);
                        state = 1;
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while dispatching the text is reported through the
                // runtime's unexpected-text handler rather than thrown to the SAX caller.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The collapse removes leading and trailing whitespace and turns each inner run of
                // whitespace into one space. If it throws, _Value keeps its earlier content.
                _Value = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
                return ;
            } catch (java.lang.Exception e) {
                // Conversion failures are passed to the base handler's parse-conversion handling
                // instead of leaving this method directly.
                handleParseConversionException(e);
            }
        }

    }

}
