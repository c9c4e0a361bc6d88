/*
 * Holds one bookmark parameter with an id, an optional mapped name and a text value, and converts
 * it to and from XML through the bookmarks runtime. Writing goes through serializeAttributes,
 * which emits id and, when it is set, mapped, and then serializeBody, which emits the value as
 * element text. Reading goes through the inner Unmarshaller. It is a numbered-state machine driven
 * by SAX-style enter, leave and text callbacks, and it fills the enclosing object's fields in the
 * order id, mapped, value. Validation uses a schema grammar that is built once and shared by every
 * instance.
 */
package com.elbedor.portalnode.portal.bookmarks.impl;

public class JAXBbookmarkParameterImpl 				implements com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter
                , com.sun.xml.bind.JAXBObject
                , com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallableObject
                , com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializable
                , com.elbedor.portalnode.portal.bookmarks.impl.runtime.ValidatableObject
{

    /**
     * Element text content. Null means unset, which is what isSetValue tests.
     */
    protected java.lang.String _Value;
    /**
     * Optional mapped attribute. serializeAttributes writes it only when it is non-null, and the
     * unmarshaller stores it with whitespace collapsed.
     */
    protected java.lang.String _Mapped;
    /**
     * The id attribute. Unlike mapped, serializeAttributes writes it without first checking for
     * null.
     */
    protected java.lang.String _Id;
    public final static java.lang.Class version = (com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class);

    /**
     * Static, so one grammar is shared by all instances. It stays null until the first
     * createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same interface class that getPrimaryInterface reports.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter.class;
    }

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public java.lang.String getValue() {
        return _Value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setValue(java.lang.String value) {
        _Value = value;
    }

    /**
     * Checks whether the value property is set.
     *
     * @return
     *     true if at least one value property exists.
     */
    public boolean isSetValue() {
        return (_Value!= null);
    }

    /**
     * Unsets the value property.
     */
    public void unsetValue() {
        _Value = null;
    }

    /**
     * Gets the value of the mapped property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public java.lang.String getMapped() {
        return _Mapped;
    }

    /**
     * Sets the value of the mapped property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setMapped(java.lang.String value) {
        _Mapped = value;
    }

    /**
     * Checks whether the mapped property is set.
     *
     * @return
     *     true if at least one mapped property exists.
     */
    public boolean isSetMapped() {
        return (_Mapped!= null);
    }

    /**
     * Unsets the mapped property.
     */
    public void unsetMapped() {
        _Mapped = null;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public java.lang.String getId() {
        return _Id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setId(java.lang.String value) {
        _Id = value;
    }

    /**
     * Checks whether the id property is set.
     *
     * @return
     *     true if at least one id property exists.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    /**
     * Unsets the id property.
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a new Unmarshaller bound to this object, so parsed values are written into
     * this instance's fields.
     */
    public com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context) {
        return new JAXBbookmarkParameterImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        try {
            // The value becomes the element's text. A conversion failure goes to the runtime's
            // print-conversion handler rather than propagating out of this try.
            context.text(_Value, "Value");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portal.bookmarks.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Attribute order is fixed: id first, then mapped.
     */
    public void serializeAttributes(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // The id attribute is always started and ended, whether or not _Id holds a value.
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portal.bookmarks.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Skipping null keeps an unset mapped property out of the output, matching its optional
        // handling when reading.
        if (_Mapped!= null) {
            context.startAttribute("", "mapped");
            try {
                context.text(_Mapped, "Mapped");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.portal.bookmarks.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Both attributes use the empty namespace and the body is plain text, and this method emits
     * nothing.
     */
    public void serializeURIs(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter.class);
    }

    /**
     * Each call returns a new declaration that wraps the one shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on first use; later calls reuse the cached static
        // field.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                  ""
                );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 awaits id; 1 is inside id, waiting for its text; 2 has the id text and waits for
     * the attribute to end; 3 looks for mapped; 4 is inside mapped; 5 has the mapped text; 6
     * awaits the element text; 7 is finished and hands later events back to the parent handler. An
     * attribute can be read in two ways: as separate enter, text and leave callbacks, or pulled
     * from the context with getAttribute and eatAttribute.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portal.bookmarks.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller start the machine at a given state, for example 6 to go straight to
         * reading the element text. The state set by the other constructor is overwritten.
         */
        protected Unmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object the eatText helpers fill.
         */
        public java.lang.Object owner() {
            return JAXBbookmarkParameterImpl.this;
        }

        /**
         * After each state change, continue re-dispatches the same event, so one call can pass
         * through several states. For example, with both id and mapped present in the context's
         * attributes, the state goes from 0 to 3 to 6. State 6 has no case here, so the call then
         * reaches the default branch and the superclass.
         */
        public void enterElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname, final org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int idx1;
L:          do {
                switch (state) {
default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break L;

                case 7:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break L;

                // If id is found in the context's attribute list, it is consumed there. If it is
                // missing, the event goes to the superclass and the state stays 0.
                case 0:
                    idx1 = context.getAttribute("", "id");
                    if (idx1 >= 0) {
                        java.lang.String v = context.eatAttribute(idx1);
                        eatText1(v);
                        state = 3;
                        continue L;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break L;

                // mapped is optional, so the machine moves to 6 and re-dispatches whether or not
                // mapped is found.
                case 3:
                    idx1 = context.getAttribute("", "mapped");
                    if (idx1 >= 0) {
                        java.lang.String v = context.eatAttribute(idx1);
                        eatText2(v);
                        state = 6;
                    } else {
                        state = 6;
                    }
                    continue L;

                }
            } while (true);
        }

        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Collapsing turns " a  b " into "a b": leading and trailing whitespace is dropped
                // and inner runs become one space. Failures are passed to the superclass's
                // parse-conversion handler.
                JAXBbookmarkParameterImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Applies the same collapsing and error routing as eatText1, but to mapped.
                JAXBbookmarkParameterImpl.this._Mapped = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement. An element that closes in state 0 or 3 still picks up id and
         * mapped from the context, and state 7 returns control to the parent handler.
         */
        public void leaveElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int idx1;
L:          do {
                switch (state) {
default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break L;

                case 7:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break L;

                case 0:
                    idx1 = context.getAttribute("", "id");
                    if (idx1 >= 0) {
                        java.lang.String v = context.eatAttribute(idx1);
                        eatText1(v);
                        state = 3;
                        continue L;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break L;

                case 3:
                    idx1 = context.getAttribute("", "mapped");
                    if (idx1 >= 0) {
                        java.lang.String v = context.eatAttribute(idx1);
                        eatText2(v);
                        state = 6;
                    } else {
                        state = 6;
                    }
                    continue L;

                }
            } while (true);
        }

        public void enterAttribute(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
            throws org.xml.sax.SAXException {
L:          do {
                switch (state) {
default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break L;

                case 7:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break L;

                // Any attribute other than mapped means mapped is absent. The machine then jumps
                // to 6 and re-dispatches the same attribute event from there.
                case 3:
                    if (("mapped" == ___local)&&("" == ___uri)) {
                        state = 4;
                    } else {
                        state = 6;
                        continue L;
                    }
                    break L;

                // Returns, rather than breaking, once inside id, so that handleText can deliver
                // the attribute's value in state 1.
                case 0:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    break L;

                }
            } while (true);
        }

        public void leaveAttribute(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int idx1;
L:          do {
                switch (state) {
default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break L;

                // Only the end of the id attribute moves on to 3. The end of any other attribute
                // goes to the superclass.
                case 2:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break L;

                case 7:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break L;

                // Handles the case where an attribute ends before id has been seen: id is still
                // taken from the context when it is present there.
                case 0:
                    idx1 = context.getAttribute("", "id");
                    if (idx1 >= 0) {
                        java.lang.String v = context.eatAttribute(idx1);
                        eatText1(v);
                        state = 3;
                        continue L;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break L;

                // Ending mapped moves to 6, ready for the element's text.
                case 5:
                    if (("mapped" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break L;

                case 3:
                    idx1 = context.getAttribute("", "mapped");
                    if (idx1 >= 0) {
                        java.lang.String v = context.eatAttribute(idx1);
                        eatText2(v);
                        state = 6;
                    } else {
                        state = 6;
                    }
                    continue L;

                }
            } while (true);
        }

        /**
         * A RuntimeException thrown anywhere in the dispatch is passed, together with the text, to
         * handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException {
            int idx1;
            try {
L:              do {
                    switch (state) {
// Text in a state with no case here, such as 2 or 5, ends the loop with no effect.
default:
                        break L;

                    case 7:
                        revertToParentFromText(value);
                        break L;

                    // Text inside the id attribute becomes the id. State 2 then waits for
                    // leaveAttribute to confirm the end of id.
                    case 1:
                        eatText1(value);
                        state = 2;
                        return ;

                    case 0:
                        idx1 = context.getAttribute("", "id");
                        if (idx1 >= 0) {
                            java.lang.String v = context.eatAttribute(idx1);
                            eatText1(v);
                            state = 3;
                            continue L;
                        }
                        // With no id attribute in the context, the text is ignored and the state
                        // stays 0.
                        return ;

                    // Text inside the mapped attribute becomes mapped. State 5 then waits for
                    // leaveAttribute.
                    case 4:
                        eatText2(value);
                        state = 5;
                        return ;

                    case 3:
                        idx1 = context.getAttribute("", "mapped");
                        if (idx1 >= 0) {
                            java.lang.String v = context.eatAttribute(idx1);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue L;

                    // The first text after the attributes becomes the value and ends the machine.
                    // Any further text, arriving in state 7, is passed to the parent.
                    case 6:
                        eatText3(value);
                        state = 7;
                        return ;

                    }
                } while (true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Unlike eatText1 and eatText2, stores the text as received, without collapsing
         * whitespace, so spaces inside the element text are kept.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                JAXBbookmarkParameterImpl.this._Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
