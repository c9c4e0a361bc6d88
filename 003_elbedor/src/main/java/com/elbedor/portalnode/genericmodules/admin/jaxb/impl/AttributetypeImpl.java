/*
 * Holds one attribute-type definition as an object that the JAXB 1 runtime can read from XML and
 * write back to XML. Six XML attributes (attributetype, excludeVersioning, linkedobjecttype,
 * multivalue, name, optimized) and three optional child elements (foreignlinkattribute,
 * foreignlinkattributerule, quickname) map onto the fields. Reading goes through the inner
 * Unmarshaller, a numbered state machine driven by SAX-style callbacks on an UnmarshallingContext.
 * Its eatText helpers write straight into the enclosing object's fields. Writing goes the other
 * way: serializeAttributes emits the attributes and serializeBody emits the child elements,
 * skipping what is unset. Boolean fields carry a separate has_ flag because a primitive cannot be
 * null.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb.impl;

import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every property follows a get/set/isSet/unset pattern. Object-typed fields use null to mean
 * unset, and boolean fields use their has_ flag. When unset, the getters for linkedobjecttype and
 * the three booleans return a default value, while the other getters return null.
 */
public class AttributetypeImpl
    implements com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the foreignlinkattribute child element. Null means the element is absent, and
     * serializeBody then writes nothing for it.
     */
    protected String _ForeignLinkAttribute;
    /**
     * Null when unset. getLinkedobjecttype then reports 0 instead of null, while
     * serializeAttributes leaves the attribute out.
     */
    protected java.lang.Integer _Linkedobjecttype;
    protected String _QuickName;
    /**
     * True only after setOptimized or the unmarshaller has stored a value. _Optimized is read only
     * while this flag is true, so a stale value stays hidden after unsetOptimized.
     */
    protected boolean has_Optimized;
    protected boolean _Optimized;
    protected boolean has_Multivalue;
    protected boolean _Multivalue;
    protected String _Name;
    /**
     * Presence flag for _ExcludeVersioning, following the same rule as has_Optimized.
     */
    protected boolean has_ExcludeVersioning;
    protected boolean _ExcludeVersioning;
    /**
     * Filled from the attributetype attribute, which the unmarshaller treats as required.
     * getAttributetype has no default and returns null while this is unset.
     */
    protected java.lang.Integer _Attributetype;
    protected String _ForeignLinkAttributeRule;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.admin.jaxb.impl.JAXBVersion.class);
    /**
     * Schema grammar shared by every instance. It is built on the first createRawValidator call
     * and reused by later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Cache for the Attributetype interface Class. Both PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface fill it lazily with the same check-then-assign, so only a caller that
     * finds it null performs the lookup.
     */
    static java.lang.Class attributetypeClass;
    /**
     * Returns the cached interface class, loading it by name through class$ on first use.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (attributetypeClass == null)?(attributetypeClass = class$("com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype")):attributetypeClass;
    }

    public String getForeignLinkAttribute() {
        return _ForeignLinkAttribute;
    }

    public void setForeignLinkAttribute(String value) {
        _ForeignLinkAttribute = value;
    }

    public boolean isSetForeignLinkAttribute() {
        return (_ForeignLinkAttribute) != null;
    }

    public void unsetForeignLinkAttribute() {
        _ForeignLinkAttribute = null;
    }

    public java.lang.Integer getLinkedobjecttype() {
        if (_Linkedobjecttype == null) {
            // When unset, the literal "0" is routed through DatatypeConverterImpl.installHook and
            // parsed by Integer.valueOf, so callers get 0 rather than null.
            return java.lang.Integer.valueOf(DatatypeConverterImpl.installHook("0"));
        } else {
            return _Linkedobjecttype;
        }
    }

    public void setLinkedobjecttype(java.lang.Integer value) {
        _Linkedobjecttype = value;
    }

    public boolean isSetLinkedobjecttype() {
        return (_Linkedobjecttype) != null;
    }

    public void unsetLinkedobjecttype() {
        _Linkedobjecttype = null;
    }

    public String getQuickName() {
        return _QuickName;
    }

    public void setQuickName(String value) {
        _QuickName = value;
    }

    public boolean isSetQuickName() {
        return (_QuickName) != null;
    }

    public void unsetQuickName() {
        _QuickName = null;
    }

    public boolean isOptimized() {
        // When unset, the result is the default false, parsed from the literal "false".
        // isMultivalue and isExcludeVersioning use the same fallback.
        if (!has_Optimized) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Optimized;
        }
    }

    public void setOptimized(boolean value) {
        _Optimized = value;
        // Setting the flag is what makes the stored value visible to isOptimized and to
        // serializeAttributes.
        has_Optimized = true;
    }

    public boolean isSetOptimized() {
        return has_Optimized;
    }

    public void unsetOptimized() {
        // Only the flag is cleared and _Optimized keeps its old value. Even so, isOptimized
        // returns false and serializeAttributes skips the attribute until the next set.
        has_Optimized = false;
    }

    public boolean isMultivalue() {
        if (!has_Multivalue) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Multivalue;
        }
    }

    public void setMultivalue(boolean value) {
        _Multivalue = value;
        has_Multivalue = true;
    }

    public boolean isSetMultivalue() {
        return has_Multivalue;
    }

    public void unsetMultivalue() {
        // Clears only the presence flag, with the same effect as unsetOptimized.
        has_Multivalue = false;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name) != null;
    }

    public void unsetName() {
        _Name = null;
    }

    public boolean isExcludeVersioning() {
        if (!has_ExcludeVersioning) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _ExcludeVersioning;
        }
    }

    public void setExcludeVersioning(boolean value) {
        _ExcludeVersioning = value;
        has_ExcludeVersioning = true;
    }

    public boolean isSetExcludeVersioning() {
        return has_ExcludeVersioning;
    }

    public void unsetExcludeVersioning() {
        // Clears only the presence flag, with the same effect as unsetOptimized.
        has_ExcludeVersioning = false;
    }

    public java.lang.Integer getAttributetype() {
        // No default here: returns null when unset, unlike getLinkedobjecttype.
        return _Attributetype;
    }

    public void setAttributetype(java.lang.Integer value) {
        _Attributetype = value;
    }

    public boolean isSetAttributetype() {
        return (_Attributetype) != null;
    }

    public void unsetAttributetype() {
        _Attributetype = null;
    }

    public String getForeignLinkAttributeRule() {
        return _ForeignLinkAttributeRule;
    }

    public void setForeignLinkAttributeRule(String value) {
        _ForeignLinkAttributeRule = value;
    }

    public boolean isSetForeignLinkAttributeRule() {
        return (_ForeignLinkAttributeRule) != null;
    }

    public void unsetForeignLinkAttributeRule() {
        _ForeignLinkAttributeRule = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call returns a fresh state machine that starts in state 0 and is bound to this
        // object, so unmarshalled values land directly in these fields.
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Child elements are written in the fixed order foreignlinkattribute,
        // foreignlinkattributerule, quickname, and a null field writes no element. The
        // unmarshaller accepts them in any order.
        if (_ForeignLinkAttribute != null) {
            context.startElement("", "foreignlinkattribute");
            // These elements carry neither namespace declarations nor attributes, so both sections
            // are closed straight away before the text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ForeignLinkAttribute, "ForeignLinkAttribute");
            } catch (Exception e) {
                // A failure while writing the text goes to Util.handlePrintConversionException
                // instead of propagating from here. Whatever that call does, endElement still runs
                // next if it returns normally.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ForeignLinkAttributeRule != null) {
            context.startElement("", "foreignlinkattributerule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ForeignLinkAttributeRule, "ForeignLinkAttributeRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_QuickName != null) {
            context.startElement("", "quickname");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_QuickName, "QuickName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // attributetype and name are written unconditionally, matching their required role when
        // reading, while the other four are written only when set. If _Attributetype is null, the
        // NullPointerException from toString falls inside this try and is handed to
        // Util.handlePrintConversionException.
        context.startAttribute("", "attributetype");
        try {
            context.text(_Attributetype.toString(), "Attributetype");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // The has_ flag, not the boolean value, decides whether the attribute is written, so an
        // explicitly set false is still output.
        if (has_ExcludeVersioning) {
            context.startAttribute("", "excludeVersioning");
            try {
                // printBoolean renders the value as the lexical form "true" or "false".
                context.text(DatatypeConverter.printBoolean(_ExcludeVersioning), "ExcludeVersioning");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Linkedobjecttype != null) {
            context.startAttribute("", "linkedobjecttype");
            try {
                context.text(_Linkedobjecttype.toString(), "Linkedobjecttype");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Multivalue) {
            context.startAttribute("", "multivalue");
            try {
                context.text(DatatypeConverter.printBoolean(_Multivalue), "Multivalue");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // There is no presence check on _Name: the attribute is always started and its text is
        // whatever _Name holds.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (has_Optimized) {
            context.startAttribute("", "optimized");
            try {
                context.text(DatatypeConverter.printBoolean(_Optimized), "Optimized");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing to declare, because every element and attribute here uses the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        // Uses the same lazy lookup as PRIMARY_INTERFACE_CLASS and shares the attributetypeClass
        // cache with it.
        return (attributetypeClass == null)?(attributetypeClass = class$("com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype")):attributetypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only while the static cache is empty. Each call still wraps
        // it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static java.lang.Class class$(String className) {
        // Wraps Class.forName so that a missing class surfaces as a NoClassDefFoundError carrying
        // the original message, rather than as a checked ClassNotFoundException.
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine: states 0-18 read the attributes in order, state 18 then
     * accepts the optional child elements.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // Starts in state 0, which expects the attributetype attribute. The string argument is
            // passed to the inherited handler constructor unchanged.
            super(context, "-------------------------");
        }

        /**
         * Lets a caller resume at a chosen state instead of 0. For example, state 18 accepts only
         * child elements.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Returns the enclosing instance, the object the eatText helpers write into.
            return (AttributetypeImpl.this);
        }

        /**
         * A child element can start before every attribute has been seen as an attribute event. In
         * that case states 0 to 15 first pull the remaining attributes from the context's store
         * with getAttribute and eatAttribute, advancing one attribute group per loop pass. Only in
         * state 18 is the element name itself examined.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is not in the context's store.
                        // Otherwise eatAttribute yields its raw value, which eatText4 parses.
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 3;
                            continue;
                        }
                        // attributetype is required. If it is absent, break leaves the switch and
                        // super.enterElement receives the element instead.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "excludeVersioning");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText6(v);
                            state = 6;
                            continue;
                        } else {
                            // Optional attribute: if it is absent, the machine simply moves on to
                            // the next expected attribute.
                            state = 6;
                            continue;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "linkedobjecttype");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 9;
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "multivalue");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        // name is required as well. If it is missing, the machine falls back to
                        // super.enterElement, just as it does for a missing attributetype.
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "optimized");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 18;
                            continue;
                        } else {
                            state = 18;
                            continue;
                        }
                    case  18 :
                        // Local names and URIs are compared with ==, so a match depends on the
                        // context passing the same interned strings. The empty URI stands for no
                        // namespace.
                        if (("quickname" == ___local)&&("" == ___uri)) {
                            // The child's attributes are pushed here and popped in leaveElement
                            // states 20, 22 and 24, which keeps each push paired with one pop.
                            context.pushAttributes(__atts, true);
                            // State 21 waits for the quickname text. handleText stores it through
                            // eatText8 and then moves to 22, which waits for the end tag.
                            state = 21;
                            return ;
                        }
                        if (("foreignlinkattributerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("foreignlinkattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        // Any other element ends this object's content, and the event is passed on
                        // through the inherited revertToParentFromEnterElement.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Names are stored exactly as received, with no whitespace collapsing, unlike the
                // numeric and boolean attributes.
                AttributetypeImpl.this._Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // collapse trims and folds whitespace, so " true " becomes "true" and then true.
                // parseBoolean also accepts "1" and "0" as xsd:boolean values. The flag is set
                // only after parsing succeeds, so a bad value leaves has_Multivalue as it was.
                AttributetypeImpl.this._Multivalue = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                AttributetypeImpl.this.has_Multivalue = true;
            } catch (java.lang.Exception e) {
                // Conversion failures go to the inherited handleParseConversionException, and the
                // field keeps its previous value.
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                AttributetypeImpl.this._Optimized = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                AttributetypeImpl.this.has_Optimized = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                // For example, "  12 " collapses to "12" and becomes 12. "abc" makes
                // Integer.valueOf throw NumberFormatException, which is caught below and leaves
                // _Attributetype unchanged.
                AttributetypeImpl.this._Attributetype = java.lang.Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                // Same parsing as eatText4. An out-of-range value such as "9999999999" also throws
                // NumberFormatException and leaves _Linkedobjecttype unchanged.
                AttributetypeImpl.this._Linkedobjecttype = java.lang.Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                AttributetypeImpl.this._ExcludeVersioning = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                AttributetypeImpl.this.has_ExcludeVersioning = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 0 to 15 drain pending attributes exactly as enterElement does, which covers an
         * element that ends with no children. After that, the end tag is matched against the child
         * being read or treated as this object's own end.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "excludeVersioning");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText6(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "linkedobjecttype");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 9;
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "multivalue");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "optimized");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 18;
                            continue;
                        } else {
                            state = 18;
                            continue;
                        }
                    // State 20 is reached after the foreignlinkattribute text. The matching end
                    // tag pops the attributes pushed on entry and returns to 18, so more children
                    // may follow in any order. A repeated child overwrites its field.
                    case  20 :
                        if (("foreignlinkattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("quickname" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("foreignlinkattributerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        // In state 18 no child is open, so any end tag is taken as the end of this
                        // object's element and passed to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events must arrive in the order attributetype, excludeVersioning,
         * linkedobjecttype, multivalue, name, optimized. For example, in state 3 an event for
         * "name" falls through 3, 6, 9 and 12, then matches and goes to 13. A "multivalue" event
         * arriving in state 15 instead runs on to 18 and leaves this handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("attributetype" == ___local)&&("" == ___uri)) {
                            // State 1 means inside the attributetype attribute, with its value
                            // expected next in handleText.
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("excludeVersioning" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        } else {
                            // A different attribute means excludeVersioning was omitted, so the
                            // loop retries the same event against state 6.
                            state = 6;
                            continue;
                        }
                    case  6 :
                        if (("linkedobjecttype" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  9 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        break;
                    case  15 :
                        if (("optimized" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return ;
                        } else {
                            state = 18;
                            continue;
                        }
                    case  18 :
                        // After the attribute groups are finished, any further attribute event
                        // belongs to the parent and is passed on.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5, 8, 11, 14 and 17 mean an attribute's value has been read and its end is
         * awaited. The matching name advances to the first state of the next attribute group.
         * States 0 to 15 drain pending attributes as in enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "excludeVersioning");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText6(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  6 :
                        attIdx = context.getAttribute("", "linkedobjecttype");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 9;
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    case  9 :
                        attIdx = context.getAttribute("", "multivalue");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 12;
                            continue;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "optimized");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 18;
                            continue;
                        } else {
                            state = 18;
                            continue;
                        }
                    case  17 :
                        if (("optimized" == ___local)&&("" == ___uri)) {
                            // optimized is the last attribute group, so its end leads into state
                            // 18, where child elements are read.
                            state = 18;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("excludeVersioning" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  2 :
                        if (("attributetype" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("linkedobjecttype" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  18 :
                        // In state 18 the attribute end is not one of this object's, so it is
                        // passed to the parent.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in states 1, 4, 7, 10, 13 and 16 is an attribute's value, and text in states 19, 21
         * and 23 is a child element's content. Each is stored by its eatText helper and moves on
         * to the state that waits for the matching end event.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "attributetype");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 3;
                                continue;
                            }
                            // Unlike the other callbacks, a missing required attribute here
                            // returns quietly instead of deferring to the superclass.
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "excludeVersioning");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText6(v);
                                state = 6;
                                continue;
                            } else {
                                state = 6;
                                continue;
                            }
                        case  6 :
                            attIdx = context.getAttribute("", "linkedobjecttype");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText5(v);
                                state = 9;
                                continue;
                            } else {
                                state = 9;
                                continue;
                            }
                        case  9 :
                            attIdx = context.getAttribute("", "multivalue");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 12;
                                continue;
                            } else {
                                state = 12;
                                continue;
                            }
                        case  12 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 15;
                                continue;
                            }
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "optimized");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 18;
                                continue;
                            } else {
                                state = 18;
                                continue;
                            }
                        case  18 :
                            // Text in state 18 lies outside any child element and is passed to the
                            // parent handler.
                            revertToParentFromText(value);
                            return ;
                        case  16 :
                            eatText3(value);
                            state = 17;
                            return ;
                        case  13 :
                            eatText1(value);
                            state = 14;
                            return ;
                        case  7 :
                            eatText5(value);
                            state = 8;
                            return ;
                        case  4 :
                            eatText6(value);
                            state = 5;
                            return ;
                        case  19 :
                            eatText7(value);
                            state = 20;
                            return ;
                        case  21 :
                            eatText8(value);
                            state = 22;
                            return ;
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return ;
                        case  23 :
                            eatText9(value);
                            state = 24;
                            return ;
                        case  1 :
                            eatText4(value);
                            state = 2;
                            return ;
                        default:
                            // Text arriving in any other state, such as a waiting-for-end state,
                            // is ignored.
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any step is reported with the offending text through
                // handleUnexpectedTextException. A SAXException passes through unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText7(String value)
            throws SAXException
        {
            try {
                // Child element text is stored as received, with no whitespace processing. The
                // same applies to eatText8 and eatText9.
                AttributetypeImpl.this._ForeignLinkAttribute = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(String value)
            throws SAXException
        {
            try {
                AttributetypeImpl.this._QuickName = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(String value)
            throws SAXException
        {
            try {
                AttributetypeImpl.this._ForeignLinkAttributeRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
