/*
 * Holds one tree-component relation as six optional string values and converts it to and from XML.
 * Five of the values are attributes of the element, and the rule value is a nested child element.
 * On write, serializeAttributes emits the five attributes in a fixed order and serializeBody emits
 * the rule element. On read, SAX-style events go to the inner Unmarshaller, a state machine that
 * takes the same five attributes in the same order, then the optional rule element, then returns
 * control to its parent handler. Both directions read and write the same outer fields, so parsed
 * values are returned by the plain getters.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation;

/**
 * Each runtime interface maps to methods here: createUnmarshaller for reading, the serialize
 * methods for writing, and createRawValidator for validation.
 */
public class DatasourceTreeComponentRelationImpl implements DatasourceTreeComponentRelation, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * In every field, null means "unset". The isSet and unset methods rely on that, and
     * serialization skips null values, except for _Attribute.
     */
    protected String _Sortorder;
    protected String _Rule;
    protected String _Attribute;
    protected String _ReverseAttribute;
    protected String _MotherObjectType;
    protected String _Sortby;
    /**
     * Public constant that refers to the version marker class. Nothing in this class reads it.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same interface class that getPrimaryInterface returns.
     */
    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return DatasourceTreeComponentRelation.class;
    }

    public java.lang.String getSortorder() {
        return _Sortorder;
    }

    public void setSortorder(java.lang.String value) {
        _Sortorder = value;
    }

    /**
     * Presence is only a non-null check, so setSortorder(null) and unsetSortorder leave the same
     * state. The other five isSet/unset pairs below follow the same rule.
     */
    public boolean isSetSortorder() {
        return (_Sortorder!= null);
    }

    public void unsetSortorder() {
        _Sortorder = null;
    }

    public java.lang.String getRule() {
        return _Rule;
    }

    public void setRule(java.lang.String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    /**
     * This value is required when reading (state 0 has no fallback) and is always written, whether
     * or not it is set.
     */
    public java.lang.String getAttribute() {
        return _Attribute;
    }

    public void setAttribute(java.lang.String value) {
        _Attribute = value;
    }

    public boolean isSetAttribute() {
        return (_Attribute!= null);
    }

    public void unsetAttribute() {
        _Attribute = null;
    }

    public java.lang.String getReverseAttribute() {
        return _ReverseAttribute;
    }

    public void setReverseAttribute(java.lang.String value) {
        _ReverseAttribute = value;
    }

    public boolean isSetReverseAttribute() {
        return (_ReverseAttribute!= null);
    }

    public void unsetReverseAttribute() {
        _ReverseAttribute = null;
    }

    public java.lang.String getMotherObjectType() {
        return _MotherObjectType;
    }

    public void setMotherObjectType(java.lang.String value) {
        _MotherObjectType = value;
    }

    public boolean isSetMotherObjectType() {
        return (_MotherObjectType!= null);
    }

    public void unsetMotherObjectType() {
        _MotherObjectType = null;
    }

    public java.lang.String getSortby() {
        return _Sortby;
    }

    public void setSortby(java.lang.String value) {
        _Sortby = value;
    }

    public boolean isSetSortby() {
        return (_Sortby!= null);
    }

    public void unsetSortby() {
        _Sortby = null;
    }

    /**
     * Each call makes a new handler bound to this instance, so the values it parses go straight
     * into this object's fields.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationImpl.Unmarshaller(context);
    }

    /**
     * Writes only the element content, which is the rule child, and writes nothing at all when
     * _Rule is null.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Rule!= null) {
            context.startElement("", "rule");
            // The child tag has no namespace declarations and no attributes, so both sections are
            // closed at once before the text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failed text conversion goes to handlePrintConversionException with this object
                // as the source, and endElement still runs afterwards, so start and end calls stay
                // balanced.
                context.text(_Rule, "Rule");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The attribute order here matches the order in which the Unmarshaller states consume them:
     * attribute, motherobjecttype, reverseattribute, sortby, sortorder.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Unlike the four attributes below, attribute has no null guard, so it is emitted on every
        // call.
        context.startAttribute("", "attribute");
        try {
            context.text(_Attribute, "Attribute");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Each optional attribute follows the same pattern: skipped when null, otherwise start,
        // text, end, with conversion errors reported but the attribute still closed.
        if (_MotherObjectType!= null) {
            context.startAttribute("", "motherobjecttype");
            try {
                context.text(_MotherObjectType, "MotherObjectType");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ReverseAttribute!= null) {
            context.startAttribute("", "reverseattribute");
            try {
                context.text(_ReverseAttribute, "ReverseAttribute");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Sortby!= null) {
            context.startAttribute("", "sortby");
            try {
                context.text(_Sortby, "Sortby");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Sortorder!= null) {
            context.startAttribute("", "sortorder");
            try {
                context.text(_Sortorder, "Sortorder");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares nothing, because every element and attribute name written above uses the empty
     * namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports the interface this implementation stands for, so callers can identify the type by
     * its interface instead of this class.
     */
    public java.lang.Class getPrimaryInterface() {
        return DatasourceTreeComponentRelation.class;
    }

    /**
     * Builds the grammar once and caches it in the static schemaFragment, but returns a new
     * REDocumentDeclaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Every caller gets its own declaration wrapping the shared, already-parsed grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class, so values parsed here are stored in the enclosing instance. The state groups
     * are: 0 attribute, 3 motherobjecttype, 6 reverseattribute, 9 sortby, 12 sortorder, 15 the
     * rule element, 18 finished. Within a group at n, n+1 waits for the attribute's text and n+2
     * for its end. States 16 and 17 are inside rule.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The state field switched on by every handler method is inherited from the base class
         * this constructor calls.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller start the machine partway through. For example, startState 15 skips all
         * five attributes and expects only the optional rule element.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being filled, which is what the base class gets
         * when it asks for the result.
         */
        public java.lang.Object owner() {
            return DatasourceTreeComponentRelationImpl.this;
        }

        /**
         * Each state either consumes the event or advances and feeds the same event back in. Every
         * re-dispatch moves state forward along 0, 3, 6, 9, 12, 15, 18, so the recursion is at
         * most a few levels deep. When a child element starts, pending attribute values are taken
         * from the context's attribute list instead of from separate attribute events.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                // If motherobjecttype is present it is taken through eatAttribute and stored.
                // Because it is optional, the state moves to 6 either way, and the same element
                // event is offered to the next group.
                case  3 :
                    attIdx = context.getAttribute("", "motherobjecttype");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatMotherObjectType(v);
                        state = 6;
                        enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    state = 6;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Only a rule element in the empty namespace is accepted as this object's child.
                case  15 :
                    // The names are compared with ==, which matches only when the parser passes
                    // the same interned String instances as these literals. The pushAttributes
                    // here is balanced by popAttributes when rule ends in state 17.
                    if (("rule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 16;
                        return ;
                    }
                    // Any other element means rule was not given, so this object is complete.
                    // State 18 then passes the element to the parent handler.
                    state = 18;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // The required attribute has no fallback. If it is missing, the break falls
                // through to the base class handling below instead of advancing.
                case  0 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatAttributeValue(v);
                        state = 3;
                        enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  6 :
                    attIdx = context.getAttribute("", "reverseattribute");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatReverseAttribute(v);
                        state = 9;
                        enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    state = 9;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  9 :
                    attIdx = context.getAttribute("", "sortby");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatSortby(v);
                        state = 12;
                        enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    state = 12;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  12 :
                    attIdx = context.getAttribute("", "sortorder");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatSortorder(v);
                        state = 15;
                        enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    state = 15;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Hands the event back to the parent handler, which ends unmarshalling for this
                // object.
                case  18 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached by states with no case in this switch, and by state 0 when the required
            // attribute is absent.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Whitespace-collapses the raw value before storing it, so " a   b " becomes "a b".
         * Conversion exceptions are reported through handleParseConversionException instead of
         * propagating directly.
         */
        private void eatAttributeValue(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Attribute = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-and-store step as eatAttributeValue, applied to _Sortorder.
         */
        private void eatSortorder(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Sortorder = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-and-store step, applied to _MotherObjectType.
         */
        private void eatMotherObjectType(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _MotherObjectType = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-and-store step, applied to _Sortby.
         */
        private void eatSortby(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Sortby = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-and-store step, applied to _ReverseAttribute.
         */
        private void eatReverseAttribute(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ReverseAttribute = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for the attribute states, so a closing tag still drains any pending
         * attributes in order. Example: for <x attribute="a" sortby="s"/> whose attributes sit in
         * the context, leaveElement in state 0 stores "a" and goes to 3. States 3 and 6 find
         * nothing and pass through. State 9 stores "s", 12 goes to 15, 15 goes to 18, and 18 hands
         * the event to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    attIdx = context.getAttribute("", "motherobjecttype");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatMotherObjectType(v);
                        state = 6;
                        leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 6;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                // State 17 waits only for rule to close. popAttributes balances the push made when
                // rule began, and then the object is finished.
                case  17 :
                    if (("rule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 18;
                        return ;
                    }
                    break;
                // A closing tag at 15 means the optional rule element never appeared, so the
                // handler skips straight to the finished state.
                case  15 :
                    state = 18;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                // Even on a closing tag, the required attribute may still be pulled from the
                // context. Without it, the event falls through to the base class.
                case  0 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatAttributeValue(v);
                        state = 3;
                        leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  6 :
                    attIdx = context.getAttribute("", "reverseattribute");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatReverseAttribute(v);
                        state = 9;
                        leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 9;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                case  9 :
                    attIdx = context.getAttribute("", "sortby");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatSortby(v);
                        state = 12;
                        leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 12;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                case  12 :
                    attIdx = context.getAttribute("", "sortorder");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatSortorder(v);
                        state = 15;
                        leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 15;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                case  18 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate events. A matching name moves to that group's
         * text-waiting state (1, 4, 7, 10 or 13). A different name skips the optional attribute
         * and re-dispatches.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    // A name other than motherobjecttype means it is absent, so the same attribute
                    // event is offered to the reverseattribute group.
                    if (("motherobjecttype" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    state = 6;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  18 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  15 :
                    state = 18;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                // Only attribute may start here. Any other name goes to the base class, since this
                // attribute cannot be skipped.
                case  0 :
                    if (("attribute" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  6 :
                    if (("reverseattribute" == ___local)&&("" == ___uri)) {
                        state = 7;
                        return ;
                    }
                    state = 9;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  9 :
                    if (("sortby" == ___local)&&("" == ___uri)) {
                        state = 10;
                        return ;
                    }
                    state = 12;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  12 :
                    if (("sortorder" == ___local)&&("" == ___uri)) {
                        state = 13;
                        return ;
                    }
                    state = 15;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2, 5, 8, 11 and 14 close their attribute and move to the start of the next group.
         * The remaining cases repeat the context lookups done in enterElement.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    attIdx = context.getAttribute("", "motherobjecttype");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatMotherObjectType(v);
                        state = 6;
                        leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 6;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                // The end of motherobjecttype after its text completes that group and opens the
                // reverseattribute group at 6.
                case  5 :
                    if (("motherobjecttype" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                // The end of attribute after its text moves to 3. A mismatched name falls through
                // to the base class.
                case  2 :
                    if (("attribute" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  18 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  15 :
                    state = 18;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatAttributeValue(v);
                        state = 3;
                        leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                // The end of sortorder leads to 15, where the optional rule element can appear
                // next.
                case  14 :
                    if (("sortorder" == ___local)&&("" == ___uri)) {
                        state = 15;
                        return ;
                    }
                    break;
                case  11 :
                    if (("sortby" == ___local)&&("" == ___uri)) {
                        state = 12;
                        return ;
                    }
                    break;
                case  8 :
                    if (("reverseattribute" == ___local)&&("" == ___uri)) {
                        state = 9;
                        return ;
                    }
                    break;
                case  6 :
                    attIdx = context.getAttribute("", "reverseattribute");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatReverseAttribute(v);
                        state = 9;
                        leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 9;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  9 :
                    attIdx = context.getAttribute("", "sortby");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatSortby(v);
                        state = 12;
                        leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 12;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  12 :
                    attIdx = context.getAttribute("", "sortorder");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatSortorder(v);
                        state = 15;
                        leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    state = 15;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1, 4, 7, 10 and 13 is the value of the attribute just entered, and text
         * in 16 is the rule content. Each is stored, and the state moves on to wait for the
         * matching end event.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                switch (state) {
                    // Rule text is stored through eatRule, so it keeps its whitespace instead of
                    // being collapsed like the attribute values.
                    case  16 :
                        eatRule(value);
                        state = 17;
                        return ;
                    // The text of a motherobjecttype attribute event is stored. State 5 then waits
                    // for that attribute to end.
                    case  4 :
                        eatMotherObjectType(value);
                        state = 5;
                        return ;
                    case  18 :
                        revertToParentFromText(value);
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "motherobjecttype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatMotherObjectType(v);
                            state = 6;
                            handleText(value);
                            return ;
                        }
                        state = 6;
                        handleText(value);
                        return ;
                    // Text at 15 means rule is absent, so the handler finishes and the text goes
                    // to the parent handler.
                    case  15 :
                        state = 18;
                        handleText(value);
                        return ;
                    // The text of the required attribute is stored. State 2 then waits for its
                    // leaveAttribute.
                    case  1 :
                        eatAttributeValue(value);
                        state = 2;
                        return ;
                    case  13 :
                        eatSortorder(value);
                        state = 14;
                        return ;
                    case  10 :
                        eatSortby(value);
                        state = 11;
                        return ;
                    case  7 :
                        eatReverseAttribute(value);
                        state = 8;
                        return ;
                    case  6 :
                        attIdx = context.getAttribute("", "reverseattribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatReverseAttribute(v);
                            state = 9;
                            handleText(value);
                            return ;
                        }
                        state = 9;
                        handleText(value);
                        return ;
                    case  12 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatSortorder(v);
                            state = 15;
                            handleText(value);
                            return ;
                        }
                        state = 15;
                        handleText(value);
                        return ;
                    // As in the other handlers, the required attribute can be taken from the
                    // context before the text is re-dispatched at state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatAttributeValue(v);
                            state = 3;
                            handleText(value);
                            return ;
                        }
                        // Without the required attribute, text in state 0 is dropped and the state
                        // does not change.
                        return ;
                    case  9 :
                        attIdx = context.getAttribute("", "sortby");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatSortby(v);
                            state = 12;
                            handleText(value);
                            return ;
                        }
                        state = 12;
                        handleText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Unlike the attribute eat methods, this stores the text exactly as received, so leading
         * and trailing spaces in rule are kept.
         */
        private void eatRule(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * A parsed grammar shared by all instances. It stays null until the first createRawValidator
     * call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

}
