/*
 * Holds one param record (a key attribute plus optional description, replace, optional and default
 * child elements) and converts it to and from XML. The getters and setters share five fields with
 * the serializer methods and the inner Unmarshaller, and null in a field means the item is absent.
 * The Unmarshaller is a state machine driven by element, attribute and text events. It reads the
 * key first, then takes the four children only in the fixed order description, replace, optional,
 * default, any of which may be missing. The replace child is parsed by a handler spawned from
 * JAXBreplaceTypeImpl.
 */
package com.elbedor.lib.xnl.jaxb.impl;

public class JAXBparamTypeImpl
    implements com.elbedor.lib.xnl.jaxb.JAXBparamType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Parsed values are stored whitespace-collapsed (see eatAttr1); null means there is no key
     * attribute, and then serializeAttributes writes none.
     */
    protected java.lang.String _Key;
    protected java.lang.String _Description;
    /**
     * Filled during parsing with the object returned by the spawned JAXBreplaceTypeImpl handler;
     * serializeBody casts it to JAXBObject, so any value set here must also implement that
     * interface.
     */
    protected com.elbedor.lib.xnl.jaxb.JAXBreplaceType _Replace;
    protected java.lang.String _Optional;
    protected java.lang.String _Default;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then reused by every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class object as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.xnl.jaxb.JAXBparamType.class);
    }

    public java.lang.String getKey() {
        return _Key;
    }

    public void setKey(java.lang.String value) {
        _Key = value;
    }

    /**
     * Set means non-null, so setKey(null) has the same effect as unsetKey; the same rule holds for
     * the other four properties.
     */
    public boolean isSetKey() {
        return (_Key!= null);
    }

    public void unsetKey() {
        _Key = null;
    }

    public java.lang.String getDescription() {
        return _Description;
    }

    public void setDescription(java.lang.String value) {
        _Description = value;
    }

    public boolean isSetDescription() {
        return (_Description!= null);
    }

    public void unsetDescription() {
        _Description = null;
    }

    public com.elbedor.lib.xnl.jaxb.JAXBreplaceType getReplace() {
        return _Replace;
    }

    public void setReplace(com.elbedor.lib.xnl.jaxb.JAXBreplaceType value) {
        _Replace = value;
    }

    public boolean isSetReplace() {
        return (_Replace!= null);
    }

    public void unsetReplace() {
        _Replace = null;
    }

    public java.lang.String getOptional() {
        return _Optional;
    }

    public void setOptional(java.lang.String value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public java.lang.String getDefault() {
        return _Default;
    }

    public void setDefault(java.lang.String value) {
        _Default = value;
    }

    public boolean isSetDefault() {
        return (_Default!= null);
    }

    public void unsetDefault() {
        _Default = null;
    }

    public com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.jaxb.impl.JAXBparamTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the order description, replace, optional, default, which is the order
     * the Unmarshaller accepts, and skips each null field, so output read back passes through the
     * states in sequence. The key is written by serializeAttributes, not here.
     */
    public void serializeBody(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Description!= null) {
            context.startElement("", "description");
            // Plain-text children have no namespace declarations or attributes, so both sections
            // are closed straight after startElement.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Description), "Description");
            } catch (java.lang.Exception e) {
                // A failure while writing the text goes to Util.handlePrintConversionException
                // together with this object and the serializer.
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Replace!= null) {
            context.startElement("", "replace");
            // The replace child writes its own URIs before endNamespaceDecls, its attributes
            // before endAttributes, and its body before endElement, in the same call order the
            // text children use.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Replace), "Replace");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Replace), "Replace");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Replace), "Replace");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Optional), "Optional");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Default!= null) {
            context.startElement("", "default");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Default), "Default");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Only the key is an attribute; a null key means nothing is written.
     */
    public void serializeAttributes(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Key!= null) {
            context.startAttribute("", "key");
            try {
                context.text(((java.lang.String) _Key), "Key");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * The key attribute and every element written here use the empty namespace URI, so there are
     * no URIs to declare.
     */
    public void serializeURIs(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.xnl.jaxb.JAXBparamType.class);
    }

    /**
     * The grammar is deserialized once and cached in schemaFragment, but each call wraps it in a
     * new REDocumentDeclaration.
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
     * States: 0 reads key, 14 and 15 are inside the key attribute, 1/4/7/10 expect
     * description/replace/optional/default, 2/8/11 wait for their text, 3/6/9/12 wait for their
     * end tags, 5 is inside replace, and 13 means the record is finished and events go back to the
     * parent.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Starts at the given state instead of 0, skipping the steps before it.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing record that this handler fills in.
         */
        public java.lang.Object owner() {
            return com.elbedor.lib.xnl.jaxb.impl.JAXBparamTypeImpl.this;
        }

        /**
         * Each continue outer dispatches the same event again after a state change, which is how
         * missing children are skipped. For example, with key="k" followed by an optional element,
         * state 0 reads the key and moves to 1, the name misses description (4) and replace (7),
         * matches optional, pushes its attributes, and stops in state 8.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // The key is read from the pushed attribute set at state 0 whatever event
                        // arrives, because the first event after the start tag may be a child,
                        // text or the end tag. eatAttribute consumes it.
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        if (("description" == ___local)&&("" == ___uri)) {
                            // Each child entered pushes its attributes, and the matching end-tag
                            // case in leaveElement pops them, keeping the stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue outer;
                    case  4 :
                        if (("replace" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue outer;
                    case  5 :
                        // Once the replace start tag has been seen, the next event goes to a new
                        // JAXBreplaceTypeImpl handler. State 6 is passed to it, and 6 is the state
                        // whose leaveElement case closes replace.
                        _Replace = ((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  7 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue outer;
                    case  10 :
                        if (("default" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        state = 13;
                        continue outer;
                    case  13 :
                        // No child may follow default, so this element belongs to the parent and
                        // is handed back.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // States with no case here (2, 3, 6, 8, 9, 11, 12, 14, 15), such as an element
                // nested inside description, go to the superclass handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * States 3, 6, 9 and 12 close the matching child and pop its attributes, while 1, 4, 7 and
         * 10 step past missing children. For an empty param element, state 0 reads the key and
         * then goes 1 to 4 to 7 to 10 to 13, and the end tag is handed to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  3 :
                        if (("description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        // An end tag with a different name in this state goes to the superclass
                        // handler.
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  6 :
                        if (("replace" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        // Reached when replace closes with no content; the child handler is still
                        // spawned and receives the end tag, and its object is still stored in
                        // _Replace.
                        _Replace = ((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  12 :
                        if (("default" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 13;
                            return ;
                        }
                        break;
                    case  10 :
                        state = 13;
                        continue outer;
                    case  13 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Only key in state 0 is taken here (state 14, then its text, then leaveAttribute back to
         * 0). Any other attribute steps through the states to 13 and is handed to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so they match only when the caller passes
                        // the same String instances as these literals.
                        if (("key" == ___local)&&("" == ___uri)) {
                            state = 14;
                            return ;
                        }
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _Replace = ((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  10 :
                        state = 13;
                        continue outer;
                    case  13 :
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
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _Replace = ((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  10 :
                        state = 13;
                        continue outer;
                    case  13 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  15 :
                        if (("key" == ___local)&&("" == ___uri)) {
                            // Returning to state 0 makes the next event restart the normal
                            // sequence from the key lookup.
                            state = 0;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text is stored in states 2, 8 and 11 for description, optional and default, and in state
         * 14 for the key. States 1, 4, 7 and 10 skip missing children first, so text after the
         * last child reaches the parent at state 13. Runtime exceptions from any branch go to
         * handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "key");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            // Only one text event is stored. A further text event in state 3
                            // matches no case and, since this method never calls the superclass,
                            // it is dropped, so the value must arrive as one event.
                            eatChild1(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue outer;
                        case  5 :
                            // Text straight after the replace start tag also starts the child
                            // handler, which receives this text.
                            _Replace = ((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl) spawnChildFromText((com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl.class), 6, value));
                            return ;
                        case  7 :
                            state = 10;
                            continue outer;
                        case  8 :
                            eatChild3(value);
                            state = 9;
                            return ;
                        case  10 :
                            state = 13;
                            continue outer;
                        case  11 :
                            eatChild4(value);
                            state = 12;
                            return ;
                        case  13 :
                            revertToParentFromText(value);
                            return ;
                        case  14 :
                            eatAttr1(value);
                            state = 15;
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

        /**
         * XML Schema whitespace collapse: for example "  a   b " becomes "a b".
         */
        private void eatAttr1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Key = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stored exactly as received; unlike the key, no whitespace is removed.
         */
        private void eatChild1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Description = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatChild3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Optional = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Like eatChild1 and eatChild3, the text is kept unchanged.
         */
        private void eatChild4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Default = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
