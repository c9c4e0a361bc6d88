/*
 * Holds the four optional attributes of a dependency element (type, event and ignore as Integer,
 * id as String), writes them out as XML attributes and reads them back through the nested
 * Unmarshaller state machine. A null field means the attribute is absent. serializeAttributes
 * emits only non-null fields, and the Unmarshaller fills the fields of its enclosing instance from
 * attribute text. The Unmarshaller keeps one int state: 0 waits for attributes, 2/4/6/8 wait for
 * one attribute's text, 3/5/7/9 wait for that attribute's end, and 1 hands control back to the
 * parent handler.
 */
package com.elbedor.lib.xnl.result.jaxb.impl;

/**
 * Implements the generated interface plus the runtime contracts for unmarshalling, serializing and
 * validating; the element has no body, so only attributes carry data.
 */
public class JAXBdependencyTypeImpl
    implements com.elbedor.lib.xnl.result.jaxb.JAXBdependencyType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.xnl.result.jaxb.impl.runtime.ValidatableObject
{

    /**
     * The numeric fields are boxed so that null can mark an attribute as not set; each isSetX
     * method tests exactly that null.
     */
    protected java.lang.Integer _Type;
    protected java.lang.String _Id;
    protected java.lang.Integer _Event;
    protected java.lang.Integer _Ignore;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.result.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class object as getPrimaryInterface, but as a static helper.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.xnl.result.jaxb.JAXBdependencyType.class);
    }

    public java.lang.Integer getType() {
        return _Type;
    }

    /**
     * Passing null here has the same effect as unsetType, so serializeAttributes will then omit
     * the type attribute.
     */
    public void setType(java.lang.Integer value) {
        _Type = value;
    }

    public boolean isSetType() {
        return (_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    /**
     * Stored as given; whitespace is collapsed only when the value is read by the Unmarshaller,
     * not here.
     */
    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public java.lang.Integer getEvent() {
        return _Event;
    }

    public void setEvent(java.lang.Integer value) {
        _Event = value;
    }

    public boolean isSetEvent() {
        return (_Event!= null);
    }

    public void unsetEvent() {
        _Event = null;
    }

    public java.lang.Integer getIgnore() {
        return _Ignore;
    }

    public void setIgnore(java.lang.Integer value) {
        _Ignore = value;
    }

    public boolean isSetIgnore() {
        return (_Ignore!= null);
    }

    public void unsetIgnore() {
        _Ignore = null;
    }

    /**
     * Returns a fresh handler bound to this instance, so parsed values are written into this
     * object's fields.
     */
    public com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependencyTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because a dependency has no child elements or text; all its data goes out through
     * serializeAttributes.
     */
    public void serializeBody(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Writes each non-null field as an unqualified attribute in the order type, id, event, ignore,
     * each as a startAttribute/text/endAttribute triple. For example, _Type=3 and _Id="a" with the
     * others null produce type="3" id="a" and nothing for event or ignore.
     */
    public void serializeAttributes(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Type!= null) {
            context.startAttribute("", "type");
            try {
                // printInt gives the decimal lexical form of the int; if
                // handlePrintConversionException returns normally after a failure, endAttribute
                // below still closes the attribute.
                context.text(javax.xml.bind.DatatypeConverter.printInt(((java.lang.Integer) _Type).intValue()), "Type");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.result.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.result.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Event!= null) {
            context.startAttribute("", "event");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(((java.lang.Integer) _Event).intValue()), "Event");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.result.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Ignore!= null) {
            context.startAttribute("", "ignore");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(((java.lang.Integer) _Ignore).intValue()), "Ignore");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.result.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Empty because every attribute written here uses the empty namespace URI, so no declarations
     * are needed.
     */
    public void serializeURIs(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.xnl.result.jaxb.JAXBdependencyType.class);
    }

    /**
     * Deserializes the grammar once and caches it in the static field, then wraps it in a new
     * REDocumentDeclaration on each call, so each validator gets its own declaration over the
     * shared grammar.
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
     * Non-static so that owner() can return the enclosing instance and the eatAttr methods can
     * assign its fields directly.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.result.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine part-way: the one-argument constructor runs first, then
         * state is overwritten with startState.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependencyTypeImpl.this;
        }

        /**
         * In state 0, an element start means the attributes were not delivered as events, so they
         * are pulled from the context: each name is looked up and consumed when its index is
         * non-negative. State then becomes 1 and the loop re-dispatches, so the event reaches the
         * parent through revertToParentFromEnterElement. Other states fall to super.enterElement.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is missing, so an absent attribute
                        // leaves its field untouched, which is null on a fresh object.
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr2(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "event");
                        if (attIdx >= 0) {
                            eatAttr3(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "ignore");
                        if (attIdx >= 0) {
                            eatAttr4(context.eatAttribute(attIdx));
                        }
                        // Setting 1 before continue makes the same event reach the revert case on
                        // the next pass, so the attribute lookup runs only while in state 0.
                        state = 1;
                        continue outer;
                    case  1 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Same pull of pending attributes as enterElement; in state 1 the end tag is handed to the
         * parent through revertToParentFromLeaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr2(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "event");
                        if (attIdx >= 0) {
                            eatAttr3(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "ignore");
                        if (attIdx >= 0) {
                            eatAttr4(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * For a recognized unqualified attribute name, state jumps to that attribute's
         * text-waiting state: type to 2, id to 4, event to 6, ignore to 8. Any other attribute
         * makes the handler consume the pending attributes and pass the event to the parent, as
         * the other handlers do.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // == compares references, so a match relies on the names arriving as the
                        // same String instances as these literals, not as equal copies.
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 2;
                            return ;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        if (("event" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        if (("ignore" == ___local)&&("" == ___uri)) {
                            state = 8;
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr2(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "event");
                        if (attIdx >= 0) {
                            eatAttr3(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "ignore");
                        if (attIdx >= 0) {
                            eatAttr4(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Closes the attribute opened in enterAttribute. Each waiting state 3/5/7/9 returns to 0
         * only when the name matches the attribute whose text was just read; a mismatch breaks out
         * of the switch to super.leaveAttribute.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr2(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "event");
                        if (attIdx >= 0) {
                            eatAttr3(context.eatAttribute(attIdx));
                        }
                        attIdx = context.getAttribute("", "ignore");
                        if (attIdx >= 0) {
                            eatAttr4(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Example: enterAttribute("", "type") sets 2, handleText("7") stores 7 and
                    // sets 3, and leaveAttribute("", "type") here sets 0 again, ready for the next
                    // attribute.
                    case  3 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 0;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 0;
                            return ;
                        }
                        break;
                    case  7 :
                        if (("event" == ___local)&&("" == ___uri)) {
                            state = 0;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("ignore" == ___local)&&("" == ___uri)) {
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
         * In states 2/4/6/8 the text is the current attribute's value, which is stored before
         * moving to the matching end-waiting state. A RuntimeException from the switch goes to
         * handleUnexpectedTextException. States without a case, such as 3, leave the loop with no
         * action and no super call.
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
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                eatAttr2(context.eatAttribute(attIdx));
                            }
                            attIdx = context.getAttribute("", "event");
                            if (attIdx >= 0) {
                                eatAttr3(context.eatAttribute(attIdx));
                            }
                            attIdx = context.getAttribute("", "ignore");
                            if (attIdx >= 0) {
                                eatAttr4(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        case  1 :
                            revertToParentFromText(value);
                            return ;
                        case  2 :
                            eatAttr1(value);
                            state = 3;
                            return ;
                        case  4 :
                            eatAttr2(value);
                            state = 5;
                            return ;
                        case  6 :
                            eatAttr3(value);
                            state = 7;
                            return ;
                        case  8 :
                            eatAttr4(value);
                            state = 9;
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

        /**
         * Collapses whitespace, parses the result as an int and boxes it: " 42 " becomes "42" and
         * then 42. Text that does not parse, such as "abc", goes to handleParseConversionException
         * and _Type keeps its old value.
         */
        private void eatAttr1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Type = new java.lang.Integer(javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Only collapses whitespace, with no type conversion: "  a   b " becomes "a b".
         */
        private void eatAttr2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same conversion as eatAttr1, with the result stored in _Event.
         */
        private void eatAttr3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Event = new java.lang.Integer(javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same conversion as eatAttr1, with the result stored in _Ignore.
         */
        private void eatAttr4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Ignore = new java.lang.Integer(javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
