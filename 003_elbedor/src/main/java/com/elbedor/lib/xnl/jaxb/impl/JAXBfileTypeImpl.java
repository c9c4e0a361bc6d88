/*
 * Binds an element with two optional text children, "signature" then "keyname", to the string
 * fields _Signature and _Keyname. Output writes each child, with no attributes, only when its
 * field is non-null, and always in that order. Input runs through the inner Unmarshaller, a state
 * machine fed by an UnmarshallingContext that fills the fields of the enclosing instance. Child
 * text is stored as received, without whitespace collapsing, and a null field means the child is
 * absent, which isSet and unset rely on.
 */
package com.elbedor.lib.xnl.jaxb.impl;

public class JAXBfileTypeImpl
    implements com.elbedor.lib.xnl.jaxb.JAXBfileType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Text of the "signature" child; null when the child was absent or unset.
     */
    protected java.lang.String _Signature;
    /**
     * Text of the "keyname" child; null when absent.
     */
    protected java.lang.String _Keyname;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);
    /**
     * Validation grammar shared by all instances; built on first use in createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.xnl.jaxb.JAXBfileType.class);
    }

    public java.lang.String getSignature() {
        return _Signature;
    }

    public void setSignature(java.lang.String value) {
        _Signature = value;
    }

    public boolean isSetSignature() {
        return (_Signature!= null);
    }

    public void unsetSignature() {
        _Signature = null;
    }

    public java.lang.String getKeyname() {
        return _Keyname;
    }

    public void setKeyname(java.lang.String value) {
        _Keyname = value;
    }

    public boolean isSetKeyname() {
        return (_Keyname!= null);
    }

    public void unsetKeyname() {
        _Keyname = null;
    }

    public com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes "signature" before "keyname", each as a child with no attributes, and skips either
     * whose field is null. A conversion error is caught before endElement, so start and end stay
     * paired.
     */
    public void serializeBody(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Signature!= null) {
            context.startElement("", "signature");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Signature), "Signature");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Keyname!= null) {
            context.startElement("", "keyname");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Keyname), "Keyname");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This type has no attributes, so nothing is written.
     */
    public void serializeAttributes(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.xnl.jaxb.JAXBfileType.class);
    }

    /**
     * Deserializes the grammar on the first call only and caches it; each call returns a new
     * declaration over the cached grammar.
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
     * Reads the element's children into the outer object. States: 0 start, 1 expecting
     * "signature", 2 inside it awaiting text, 3 awaiting its end, 4 expecting "keyname", 5 inside
     * it awaiting text, 6 awaiting its end, 7 finished. When an event does not fit, the state
     * advances and continue outer re-handles the same event; states without a case here hand the
     * event to the base handler.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Starts at a given state instead of 0.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        // A "signature" start pushes its attributes and waits for text; any other
                        // element skips to state 4, so a missing signature is allowed.
                        if (("signature" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue outer;
                    case  4 :
                        // Likewise for "keyname"; anything else moves to 7 and is returned to the
                        // parent. Example: in <f><keyname>k</keyname><signature>s</signature></f>,
                        // keyname is read through states 4, 5, 6 and 7. The later signature start
                        // then arrives in state 7 and goes to the parent, so _Signature stays as
                        // it was.
                        if (("keyname" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue outer;
                    case  7 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * An empty child reaches its end tag in state 2 or 5, which have no case here, so that
         * event goes to the base handler.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    // Popping here matches the push made when "signature" started, keeping the
                    // context's attribute stack balanced; a mismatched end leaves the switch for
                    // the base handler.
                    case  3 :
                        if (("signature" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
                    // Same pairing for "keyname", after which the element is finished.
                    case  6 :
                        if (("keyname" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * No attributes are expected: an attribute event walks states 0, 1, 4 and 7 and is handed
         * to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  7 :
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
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  7 :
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
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        // Text inside "signature" is its value; state 3 then waits for the end
                        // tag.
                        case  2 :
                            eatChild1(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue outer;
                        // Same for "keyname", followed by state 6.
                        case  5 :
                            eatChild2(value);
                            state = 6;
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    // A RuntimeException while handling text is passed to
                    // handleUnexpectedTextException, and the loop ends.
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

        /**
         * Stores the signature text unchanged.
         */
        private void eatChild1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Signature = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the keyname text unchanged.
         */
        private void eatChild2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Keyname = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
