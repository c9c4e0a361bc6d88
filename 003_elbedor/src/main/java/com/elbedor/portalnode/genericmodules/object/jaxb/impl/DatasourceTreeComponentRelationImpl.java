/*
 * Holds one data-source tree relation as six optional strings and converts it to and from XML
 * through a JAXB-style runtime. The getters, setters, isSet and unset methods all treat null as
 * absent. On output, serializeAttributes writes attribute, motherobjecttype, reverseattribute,
 * sortby and sortorder as unqualified attributes, and serializeBody writes an optional rule child
 * element. On input, the inner Unmarshaller is a numbered state machine driven by SAX-style
 * callbacks. Each callback moves through the attributes in a fixed order and then the rule
 * element, writing values straight into the enclosing object's fields before handing control back
 * to the parent handler.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.SAXException;

/**
 * Each property is a plain field in which null means unset. The isSet methods, the optional
 * branches of the serializer and the unmarshaller's optional states all rely on that one
 * convention.
 */
public class DatasourceTreeComponentRelationImpl implements DatasourceTreeComponentRelation, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * All six fields start null and stay null until a setter or the unmarshaller assigns them. The
     * unmarshaller stores _Rule verbatim and stores the other five whitespace-collapsed.
     */
    protected String _Sortorder;
    protected String _Rule;
    protected String _Attribute;
    protected String _ReverseAttribute;
    protected String _MotherObjectType;
    protected String _Sortby;
    /**
     * Public constant holding the JAXBVersion class object.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Static, so it is shared by every instance. It is filled on the first createRawValidator call
     * that finds it null and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same class object as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation.class;
    }

    public java.lang.String getSortorder() {
        return _Sortorder;
    }

    public void setSortorder(java.lang.String value) {
        _Sortorder = value;
    }

    /**
     * Presence depends only on whether the value is non-null, so setSortorder(null) has the same
     * effect as unsetSortorder().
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

    /**
     * A non-null _Rule is also the condition under which serializeBody writes the rule element.
     */
    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    public java.lang.String getAttribute() {
        return _Attribute;
    }

    public void setAttribute(java.lang.String value) {
        _Attribute = value;
    }

    /**
     * Returns false for a null _Attribute, even though serializeAttributes writes the attribute in
     * either case.
     */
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

    /**
     * When this returns false, serializeAttributes leaves reverseattribute out of the output.
     */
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

    /**
     * Stores the value as given. Whitespace collapse applies only to values that arrive through
     * the unmarshaller, not to values set here.
     */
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
     * Each call creates a new handler bound to this instance, so every value it parses lands in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatasourceTreeComponentRelationImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // rule is optional, and a null _Rule produces no element at all. The element carries no
        // attributes, so namespace declarations and attributes are closed right away, before its
        // text.
        if (_Rule!= null) {
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            // If writing the text fails, the exception goes to Util.handlePrintConversionException
            // along with this object and the context. endElement still runs afterwards unless that
            // call throws.
            try {
                context.text(_Rule, "Rule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // attribute is written even when _Attribute is null, and the unmarshaller's state 0 has no
        // path that skips it. The other four attributes are written only when non-null, in the
        // fixed order motherobjecttype, reverseattribute, sortby, sortorder.
        context.startAttribute("", "attribute");
        try {
            context.text(_Attribute, "Attribute");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Each optional attribute follows the same pattern of start, text and end. A failed
        // conversion still reaches endAttribute unless the handler throws.
        if (_MotherObjectType!= null) {
            context.startAttribute("", "motherobjecttype");
            try {
                context.text(_MotherObjectType, "MotherObjectType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ReverseAttribute!= null) {
            context.startAttribute("", "reverseattribute");
            try {
                context.text(_ReverseAttribute, "ReverseAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Sortby!= null) {
            context.startAttribute("", "sortby");
            try {
                context.text(_Sortby, "Sortby");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Sortorder!= null) {
            context.startAttribute("", "sortorder");
            try {
                context.text(_Sortorder, "Sortorder");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Writes nothing, because every element and attribute here uses the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation.class);
    }

    /**
     * The grammar is deserialized only while the static cache is null. Each call still wraps it in
     * a new REDocumentDeclaration, so two calls never share a validator object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The states follow a fixed path. State 0 requires attribute; states 3, 6, 9 and 12 test for
     * the optional motherobjecttype, reverseattribute, sortby and sortorder; state 15 looks for
     * the optional rule element; state 18 returns control to the parent. For each attribute, the
     * next state (1, 4, 7, 10, 13) waits for its text and the one after (2, 5, 8, 11, 14) waits
     * for leaveAttribute. States 16 and 17 wait for the rule text and for the end of rule.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller start parsing at a chosen state. The one-argument constructor runs first,
         * so the assignment to state here is the last word.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being filled. Every eatText method writes into its
         * fields.
         */
        public Object owner() {
            return DatasourceTreeComponentRelationImpl.this;
        }

        /**
         * Attributes still waiting in the context are consumed first, one state at a time, so an
         * element event also fills in attributes that never arrived through enterAttribute. For
         * example, with attribute=" a  b " and sortby="name" pending and an enterElement for rule,
         * the loop runs 0→3→6→9→12→15, stores "a b" and "name", then pushes the attributes and
         * stops in state 16.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // continue lets a state advance and re-examine the same event. The loop ends only
            // through a return.
            while (true) {
                switch (state) {
                    case  0 :
                        // getAttribute gives a negative index when the context holds no such
                        // attribute. In that case the code breaks out to super.enterElement,
                        // because attribute has no branch that skips it.
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "motherobjecttype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        // The attribute is optional, so when it is absent the code still moves to
                        // the next state and tests the same event there.
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "reverseattribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "sortby");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        // Matches rule only in the empty namespace. Its attributes are pushed so
                        // that popAttributes in leaveElement state 17 can restore the context.
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        // Because rule is optional, any other element ends this object, and state
                        // 18 passes the event to the parent.
                        state = 18;
                        continue;
                    case  18 :
                        // Passes the same event back up so the parent can process the element that
                        // follows.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only through break, from a state that cannot accept this event. The base
                // class decides how to report it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Whitespace collapse trims both ends and turns each inner run of whitespace into a single
         * space, so " x  y " is stored as "x y". eatText2 to eatText5 apply the same rule to their
         * own fields.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _MotherObjectType = ((java.lang.String) WhiteSpaceProcessor.collapse(value) );
            } catch (java.lang.Exception e) {
                // Conversion failures go to the base class handler instead of being thrown
                // directly from here.
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Sortby = ((java.lang.String) WhiteSpaceProcessor.collapse(value) );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ReverseAttribute = ((java.lang.String) WhiteSpaceProcessor.collapse(value) );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Sortorder = ((java.lang.String) WhiteSpaceProcessor.collapse(value) );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Attribute = ((java.lang.String) WhiteSpaceProcessor.collapse(value) );
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Drains attributes the same way enterElement does, so an element with no children still
         * reads its attributes when it closes. For attribute="a" alone: state 0 stores a and moves
         * to 3; states 3, 6, 9 and 12 find nothing; 15 skips the absent rule; 18 reverts to the
         * parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "motherobjecttype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "reverseattribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "sortby");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    // Reaching this element's own end without a rule child is allowed, so the code
                    // goes straight to the hand-back state.
                    case  15 :
                        state = 18;
                        continue;
                    // Closing rule pops the attributes pushed in state 15 and completes this
                    // object. The return means the parent receives nothing from this event.
                    case  17 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes that arrive as events rather than from the context. A matching name
         * moves into that attribute's text-waiting state. A name that does not match skips each
         * optional slot until one matches or state 18 passes it to the parent. An unknown
         * attribute in state 0 falls through to the base class.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("motherobjecttype" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("reverseattribute" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("sortby" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5, 8, 11 and 14 close the attribute whose text was just read and step to the
         * next slot. States 0, 3, 6, 9 and 12 drain context attributes as enterElement does.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  2 :
                        // Only the closing of the attribute just read is accepted here. Any other
                        // name breaks out to the base class.
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "motherobjecttype");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("motherobjecttype" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "reverseattribute");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  8 :
                        if (("reverseattribute" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "sortby");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("sortby" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case  14 :
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state. States 1, 4, 7, 10, 13 and 16 store it in an attribute field or
         * the rule field and move to the state that waits for the closing event. Text that arrives
         * in states 0, 3, 6, 9, 12 or 15 first drains pending attributes. Any state not listed,
         * such as 2 or 17, drops the text through the default branch.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "attribute");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText5(v);
                                state = 3;
                                continue;
                            }
                            // With no attribute pending, text in state 0 is ignored rather than
                            // reported.
                            return ;
                        case  1 :
                            eatText5(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "motherobjecttype");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "reverseattribute");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "sortby");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return ;
                        case  12 :
                            attIdx = context.getAttribute("", "sortorder");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 15;
                                continue;
                            }
                            state = 15;
                            continue;
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        // Stores the rule element's character data, then waits in state 17 for the
                        // end of rule.
                        case  16 :
                            eatText6(value);
                            state = 17;
                            return ;
                        case  18 :
                            // Text that arrives after the object is complete belongs to the
                            // parent.
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from the eatText calls or from the context go to
                // handleUnexpectedTextException together with the text that triggered them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Unlike the attribute setters, this stores the rule text verbatim without whitespace
         * collapse, so leading and trailing spaces are kept.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
