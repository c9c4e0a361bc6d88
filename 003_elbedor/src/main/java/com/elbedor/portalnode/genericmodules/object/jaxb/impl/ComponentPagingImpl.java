/*
 * Holds a paging record with a size, an optional current value and a list of custom size strings,
 * and maps it to and from the XML elements "size", "current" and "customsizes". Writing goes
 * through serializeBody, which emits size first, then current when it is set, then one customsizes
 * element that carries every list entry as text. Reading goes through the inner Unmarshaller
 * returned by createUnmarshaller. It tracks which child element it is inside and parses that
 * element's text straight into the fields of the enclosing instance, so both share the same state.
 * The custom size list is created lazily on first access.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class ComponentPagingImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Null means unset; isSetSize tests exactly this, and unsetSize restores it.
     */
    protected Integer _Size;
    /**
     * Stays null until _getCustomsizes first runs; whether it counts as set depends on the list's
     * modified flag rather than on its size.
     */
    protected com.sun.xml.bind.util.ListImpl _Customsizes;
    protected Integer _Current;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by all instances; filled by the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging.class;
    }

    public java.lang.Integer getSize() {
        return _Size;
    }

    public void setSize(java.lang.Integer value) {
        _Size = ((java.lang.Integer) value);
    }

    public boolean isSetSize() {
        return (_Size != null);
    }

    public void unsetSize() {
        _Size = null;
    }

    protected com.sun.xml.bind.util.ListImpl _getCustomsizes() {
        // Lazy creation means getCustomsizes never returns null, and entries added to the returned
        // list become part of this object.
        if (_Customsizes == null) {
            _Customsizes = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Customsizes;
    }

    public java.util.List getCustomsizes() {
        return _getCustomsizes();
    }

    public boolean isSetCustomsizes() {
        // A list that was never created reports false; otherwise the modified flag decides, so a
        // list emptied through unsetCustomsizes reports false even though it exists.
        return ((_Customsizes == null)?false:(_Customsizes.isModified()));
    }

    public void unsetCustomsizes() {
        if (_Customsizes!= null) {
            _Customsizes.clear();
            // Resetting the flag after clearing is what makes isSetCustomsizes return false again.
            _Customsizes.setModified(false);
        }
    }

    public java.lang.Integer getCurrent() {
        return _Current;
    }

    public void setCurrent(java.lang.Integer value) {
        _Current = ((java.lang.Integer) value);
    }

    public boolean isSetCurrent() {
        return (_Current != null);
    }

    public void unsetCurrent() {
        _Current = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPagingImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // len is read once here, so the text loop further down assumes the list does not change
        // while serialization runs.
        int idx = 0;
        int len = ((_Customsizes == null)? 0 :_Customsizes.size());
        {
            {
                // The size element is written on every call, unlike current and customsizes, which
                // are both conditional.
                context.startElement("", "size");
            }
            {
                context.endNamespaceDecls();
            }
            context.endAttributes();
        }
        {
            try {
                // Any exception from converting the value to text goes to
                // handlePrintConversionException, together with this object and the serializer.
                context.text(((java.lang.Integer) _Size).toString(), "Size");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
        {
            {
                context.endElement();
            }
        }
        // Current is optional: when it is null, no current element is written at all.
        if (_Current!= null) {
            {
                {
                    context.startElement("", "current");
                }
                {
                    context.endNamespaceDecls();
                }
                context.endAttributes();
            }
            {
                try {
                    context.text(((java.lang.Integer) _Current).toString(), "Current");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            {
                context.endElement();
            }
        }
        // The element is emitted only when the list has at least one entry, so an empty or
        // never-created list writes nothing. With entries "10" and "25", one customsizes element
        // is written with the text "10" followed by "25".
        if (((_Customsizes == null)? 0 :_Customsizes.size()) >= 1) {
            {
                {
                    context.startElement("", "customsizes");
                }
                {
                    int idx_1 = idx;
                    while (idx_1!= len) {
                        {
                            try {
                            } catch (java.lang.Exception e) {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                        }
                        idx_1 += 1;
                    }
                }
                {
                    context.endNamespaceDecls();
                }
                {
                    int idx_0 = idx;
                    while (idx_0!= len) {
                        {
                            try {
                            } catch (java.lang.Exception e) {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                        }
                        idx_0 += 1;
                    }
                }
                context.endAttributes();
            }
            // The idx++ inside the get call advances the walk; with len 2 this reads get(0), then
            // get(1), and stops when idx equals len.
            while (idx!= len) {
                {
                    try {
                        context.text(((java.lang.String) _Customsizes.get(idx++)), "Customsizes");
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                }
            }
            {
                context.endElement();
            }
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Customsizes == null)? 0 :_Customsizes.size());
        if (((_Customsizes == null)? 0 :_Customsizes.size()) >= 1) {
            while (idx!= len) {
                {
                    try {
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                }
                idx += 1;
            }
        }
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Customsizes == null)? 0 :_Customsizes.size());
        if (((_Customsizes == null)? 0 :_Customsizes.size()) >= 1) {
            while (idx!= len) {
                {
                    try {
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                }
                idx += 1;
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built once and cached in the static field; each call still returns a new
        // REDocumentDeclaration wrapping that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine for unmarshalling: states 1/2 read "size", 3/4 read
     * "customsizes" and 5/6 read "current"; state 0 is between elements.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * Lets a handler begin in a given state instead of 0, for example to continue partway
         * through an element.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            // The state field is inherited; setting it after this(context) replaces the starting
            // point that the other constructor left.
            state = startState;
        }

        /**
         * Gives the runtime the enclosing ComponentPagingImpl, which receives the parsed values.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPagingImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Only state 0 accepts the start of a child element; in every other state the start
            // tag is passed to the superclass handling.
            switch (state) {
                case  0 :
                    // The == comparison matches by reference, so it succeeds only when the names
                    // arrive as the same String instances as these literals.
                    if (("customsizes" == ___local)&&("" == ___uri)) {
                        // Attributes pushed here are popped in leaveElement when the matching end
                        // tag arrives, which keeps the attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        state  = 3;
                        return ;
                    }
                    if (("current" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state  = 5;
                        return ;
                    }
                    if (("size" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state  = 1;
                        return ;
                    }
                    // An element that is not recognized in state 0 ends this object's content, and
                    // the event is handed back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Only the after-text states 2, 4 and 6 accept their closing tag. For example,
            // <size>12</size> goes enter to state 1, text to state 2, and leave back to state 0.
            // An end tag that arrives in state 1, 3 or 5 falls to the superclass.
            switch (state) {
                case  2 :
                    if (("size" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state  = 0;
                        return ;
                    }
                    break;
                case  4 :
                    if (("customsizes" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state  = 0;
                        return ;
                    }
                    break;
                // In state 0 an end tag belongs to the enclosing element, so control returns to
                // the parent.
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    if (("current" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state  = 0;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // In state 0 an attribute is handed to the parent; in any other state it goes to the
            // superclass.
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Each text state calls its matching eat method and then moves to the state that
                // expects the closing tag.
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    case  3 :
                        eatText1(value);
                        state  = 4;
                        return ;
                    // State 4 loops to itself, so each further text event inside customsizes
                    // appends another list entry.
                    case  4 :
                        eatText1(value);
                        state  = 4;
                        return ;
                    case  5 :
                        eatText2(value);
                        state  = 6;
                        return ;
                    case  1 :
                        eatText3(value);
                        state  = 2;
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // RuntimeExceptions raised during the switch are routed to
                // handleUnexpectedTextException; text that arrives in state 2 or 6 matches no case
                // and has no effect.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before the value is stored, so "  10  " is added as
                // "10".
                ComponentPagingImpl.this._getCustomsizes().add(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The text is collapsed and then parsed, so " 3 " becomes 3. Non-numeric text
                // throws, goes to handleParseConversionException, and leaves _Current unchanged.
                ComponentPagingImpl.this._Current = java.lang.Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Parsed the same way as current: collapse, then Integer.valueOf, with failures
                // passed to handleParseConversionException before _Size is assigned.
                ComponentPagingImpl.this._Size = java.lang.Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
