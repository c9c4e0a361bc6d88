/*
 * Holds paging settings (a required size, an optional current value and a list of custom size
 * strings) and maps them to and from XML elements named size, current and customsizes. Callers and
 * the nested Unmarshaller write the same three fields. The Unmarshaller is an inner class, so an
 * instance from createUnmarshaller fills the object that made it. serializeBody reads the fields
 * back in a fixed order. A null field means the value is unset, and the list is only built when
 * first asked for.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging;
import com.sun.xml.bind.JAXBObject;

/**
 * Implementation of ComponentPaging.
 */
public class ComponentPagingImpl implements ComponentPaging, JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

    /**
     * Written to XML by serializeBody even when null, so a null size goes through the catch there
     * rather than being skipped.
     */
    protected java.lang.Integer _Size;
    /**
     * Stays null until _getCustomsizes runs, so readers that must not create it check for null
     * first and treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Customsizes;
    /**
     * Optional: null means no current element is written, and isSetCurrent reports false.
     */
    protected java.lang.Integer _Current;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Shared by every instance and filled by the first call to createRawValidator that finds it
     * null.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ComponentPaging.class;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public java.lang.Integer getSize() {
        return _Size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSize(java.lang.Integer value) {
        _Size = value;
    }

    public boolean isSetSize() {
        return (this._Size!= null);
    }

    public void unsetSize() {
        this._Size = null;
    }

    /**
     * Builds the list on first use, so both getCustomsizes and eatText2 add to the same object the
     * serializer later reads.
     */
    protected com.sun.xml.bind.util.ListImpl _getCustomsizes() {
        if (_Customsizes == null) {
            _Customsizes = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Customsizes;
    }

    /**
     * Gets the value of the customsizes property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore modification you make to the
     * returned list will be present inside the JAXB object, 
     * especially if the returned list is a List implementation.
     * This is why there is no set method for the customsizes property.
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomsizes().add(newItem);
     * </pre>
     * 
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public java.util.List getCustomsizes() {
        return this._getCustomsizes();
    }

    /**
     * Calling getCustomsizes alone creates the list but does not count as set. The result follows
     * the list's modified flag, and is false while the list has never been created.
     */
    public boolean isSetCustomsizes() {
        return ((this._Customsizes == null)?false:this._Customsizes.isModified());
    }

    /**
     * Clearing is not enough on its own: the modified flag is also reset so that isSetCustomsizes
     * returns false afterwards. When the list was never created, nothing happens.
     */
    public void unsetCustomsizes() {
        if (this._Customsizes!= null) {
            this._Customsizes.clear();
            this._Customsizes.setModified(false);
        }
    }

    /**
     * Gets the value of the current property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public java.lang.Integer getCurrent() {
        return _Current;
    }

    /**
     * Sets the value of the current property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCurrent(java.lang.Integer value) {
        _Current = value;
    }

    public boolean isSetCurrent() {
        return (this._Current!= null);
    }

    public void unsetCurrent() {
        this._Current = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPagingImpl.Unmarshaller(context);
    }

    /**
     * Writes size first, then current only when it is non-null, then one customsizes element only
     * when the list has items. Conversion failures go to handlePrintConversionException instead of
     * stopping the output.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        // The length is read once here, so the loops below walk exactly that many items even if
        // the list is changed while they run.
        int len_2 = ((_Customsizes == null)? 0 :_Customsizes.size());
        context.startElement("", "size");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // toString on a null _Size throws, and the catch passes that exception to
            // handlePrintConversionException.
            context.text(_Size.toString(), "Size");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Current!= null) {
            context.startElement("", "current");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Current.toString(), "Current");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // An empty list and a never-created list both produce no customsizes element. Three items,
        // for example, produce one element holding three text calls.
        if (((_Customsizes == null)? 0 :_Customsizes.size())>= 1) {
            context.startElement("", "customsizes");
            for (int idx_2 = 0; idx_2 != len_2; ++idx_2) {
                try {
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endNamespaceDecls();
            for (int idx_2 = 0; idx_2 != len_2; ++idx_2) {
                try {
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttributes();
            // idx_1 moves forward only inside the get call, so each item is written once in list
            // order, and the loop ends at len_2 even when a conversion fails.
            while (idx_1 != len_2) {
                try {
                    context.text(((java.lang.String) _Customsizes.get(idx_1++)), "Customsizes");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        int len_2 = ((_Customsizes == null)? 0 :_Customsizes.size());
        if (((_Customsizes == null)? 0 :_Customsizes.size())>= 1) {
            for (; idx_1 != len_2; idx_1 += 1) {
                try {
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        int len_2 = ((_Customsizes == null)? 0 :_Customsizes.size());
        if (((_Customsizes == null)? 0 :_Customsizes.size())>= 1) {
            for (; idx_1 != len_2; idx_1 += 1) {
                try {
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    public Class getPrimaryInterface() {
        return (ComponentPaging.class);
    }

    /**
     * A new REDocumentDeclaration is made on each call, but it wraps the schemaFragment cached in
     * the static field, so later calls on any instance reuse that fragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * A state machine driven by SAX-style events. State 0 waits for a child element. Size moves
     * through states 3 and 4, current through 1 and 2, and customsizes through 5 and 6. The
     * closing tag of each element returns the machine to state 0.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----LL");
        }

        /**
         * Runs the normal constructor first, so the starting state given here replaces the one the
         * superclass set.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return ComponentPagingImpl.this;
        }

        /**
         * Only state 0 accepts a new child, and it takes size, current and customsizes in any
         * order. Any other element in state 0 hands control back to the parent handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // The names are compared with ==, by reference, so a match depends on ___local
                    // and ___uri being the same interned strings as these literals.
                    if (("customsizes" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 5;
                        return ;
                    }
                    if (("current" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    if (("size" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 3;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * An end tag matches only in a state that has already read text. For example, an empty
         * customsizes element leaves the machine in state 5, so its end tag falls through to
         * super.leaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("current" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  4 :
                    if (("size" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  6 :
                    if (("customsizes" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
            }
            // This is reached when the end tag does not match the current state.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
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

        /**
         * Each state takes text and moves to the state that expects the closing tag. In states 2
         * and 4 no case matches, so further text is dropped. Runtime exceptions are passed to
         * handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return ;
                    case  3 :
                        eatText3(value);
                        state = 4;
                        return ;
                    case  5 :
                        eatText2(value);
                        state = 6;
                        return ;
                    // Staying in state 6 lets several text chunks inside one customsizes element
                    // each become a separate list item.
                    case  6 :
                        eatText2(value);
                        state = 6;
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses the text of a current element into _Current on the owning object.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The text is collapsed before parsing, so " 12 " becomes "12" and then 12. Text
                // such as "abc" makes Integer.valueOf throw, and the catch passes that to
                // handleParseConversionException.
                _Current = java.lang.Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The collapsed text is added as one list item, with no check for duplicates, so
                // two equal chunks give two equal entries.
                _getCustomsizes().add(((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Parsed the same way as current: the text is collapsed first, and if the number
                // does not parse the exception goes to handleParseConversionException and _Size
                // keeps its earlier value.
                _Size = java.lang.Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
