/*
 * Holds one property, a name read from the name attribute and a value read from the element text,
 * and converts both between XML and fields. Serializing writes the name as an attribute and the
 * value as body text. The inner Unmarshaller walks states 0 to 4: it takes the name first, either
 * from attributes the parent pushed onto the context or from attribute events, then the text as
 * value, and after that hands every further event back to the parent. The name is
 * whitespace-collapsed while the value is stored exactly as read.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class JAXBPropertyTypeImpl implements com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Set from the name attribute with whitespace collapsed; null means unset.
     */
    protected java.lang.String _Name;
    /**
     * Element text stored without trimming; null means unset.
     */
    protected java.lang.String _Value;
    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType.class);
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    /**
     * Only null counts as unset, so an empty name still counts as set.
     */
    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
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

    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the value as element text; a conversion error is passed to
     * Util.handlePrintConversionException rather than ending the serialization.
     */
    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        try {
            context.text(((java.lang.String) _Value), "Value");
        } catch (java.lang.Exception e) {
            com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * The attribute is opened and closed around the text write in every case, so even a failing
     * conversion leaves the name attribute balanced.
     */
    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "name");
        try {
            context.text(((java.lang.String) _Name), "Name");
        } catch (java.lang.Exception e) {
            com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * A property declares no namespaces of its own, so nothing is written here.
     */
    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType.class);
    }

    /**
     * Builds the schema fragment once and caches it in the static field; each call returns a new
     * declaration wrapping it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waiting for the name, 1 inside the name attribute, 2 name read and the attribute
     * end awaited, 3 name known and element text expected, 4 done, where every event is handed
     * back to the parent.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.this;
        }

        /**
         * In state 0 the name is taken from the attributes the parent pushed: eatAttribute takes
         * it from the context, eatText1 stores it and the loop continues in state 3. Without a
         * name attribute, and in state 3, the event is not handled here and goes to the
         * superclass.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * When the element ends without any text, state 0 still reads the name from the pushed
         * attributes here, so _Name is set while _Value stays null.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * A name attribute event in state 0 moves to 1, so the text that follows is taken as the
         * name rather than as the value.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Besides the same pushed-attribute scan in state 0, state 2 closes the name attribute and
         * moves to 3, where the element text is awaited.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  2 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is routed by state: in 0 the name is first pulled from the pushed attributes and
         * the loop rereads the same text in 3 as the value; in 1 it is the name; in 3 it is the
         * value; in 4 it goes to the parent. Example: for a property named x with text a b, state
         * 0 finds name, stores x, moves to 3, and a b becomes _Value, leaving state 4. If state 0
         * finds no name attribute, the text is dropped.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            return ;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            eatText2(value);
                            state = 4;
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before storing: leading and trailing blanks go and inner runs
         * become one space, so ' my  prop ' is stored as 'my prop'. Conversion errors go to
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.this._Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged, so blanks around or inside the value are kept as read.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
