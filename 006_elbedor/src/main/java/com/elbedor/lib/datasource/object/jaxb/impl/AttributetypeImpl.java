/*
 * Holds the data of one attribute-type XML element and converts it to and from XML. The String and
 * Integer properties use null to mean "not set". Each of the four booleans is paired with a has_
 * flag, so an explicit false can be told apart from a missing value. serializeAttributes writes
 * the required attributetype and name attributes plus whichever optional ones are set, and
 * serializeBody writes up to three child text elements. Parsing goes through the inner
 * Unmarshaller, a state machine fed SAX-style events: it reads the attributes in a fixed sequence,
 * then accepts the child elements in any order, storing every value straight into the enclosing
 * object's fields.
 */
package com.elbedor.lib.datasource.object.jaxb.impl;

import com.elbedor.lib.datasource.object.jaxb.Attributetype;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.Util;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.datasource.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AttributetypeImpl implements Attributetype, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the optional foreignlinkattribute child element; null means absent, and then
     * serializeBody writes no such element.
     */
    protected String _ForeignLinkAttribute;
    /**
     * Optional linkedobjecttype attribute; null means unset, and then getLinkedobjecttype reports
     * a default instead of null.
     */
    protected Integer _Linkedobjecttype;
    protected String _QuickName;
    /**
     * While this flag is false, _Optimized is ignored by both the getter and the serializer. It
     * becomes true through setOptimized or a successful parse. The other has_ fields follow the
     * same rule for their own boolean.
     */
    protected boolean has_Optimized;
    protected boolean _Optimized;
    protected boolean has_Multivalue;
    protected boolean _Multivalue;
    /**
     * Required name attribute; serializeAttributes writes it even when this is null.
     */
    protected String _Name;
    protected boolean has_ExcludeVersioning;
    protected boolean _ExcludeVersioning;
    /**
     * Required attributetype attribute; serializeAttributes writes it whether or not it is set.
     */
    protected Integer _Attributetype;
    protected String _ForeignLinkAttributeRule;
    protected boolean has_Filesystem;
    protected boolean _Filesystem;
    public final static Class version = (com.elbedor.lib.datasource.object.jaxb.impl.JAXBVersion.class);

    /**
     * Grammar shared by every instance. It is built on the first createRawValidator call and
     * reused by later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Attributetype.class);
    }


    public String getForeignLinkAttribute() {
        return _ForeignLinkAttribute;
    }

    public void setForeignLinkAttribute(String value) {
        _ForeignLinkAttribute = value;
    }

    /**
     * Unset simply means null, so setForeignLinkAttribute(null) has the same effect as
     * unsetForeignLinkAttribute.
     */
    public boolean isSetForeignLinkAttribute() {
        return (_ForeignLinkAttribute!= null);
    }

    public void unsetForeignLinkAttribute() {
        _ForeignLinkAttribute = null;
    }

    /**
     * Returns the stored value when there is one. Otherwise it builds a fresh default by passing
     * the literal "0" through DatatypeConverterImpl.installHook and parsing the result with
     * Integer.valueOf. The default is never stored, so isSetLinkedobjecttype stays false and
     * serializeAttributes leaves the attribute out.
     */
    public Integer getLinkedobjecttype() {
        if (_Linkedobjecttype == null) {
            return Integer.valueOf(DatatypeConverterImpl.installHook("0"));
        } else {
            return _Linkedobjecttype;
        }
    }

    /**
     * Passing null makes the property unset again, so the getter goes back to its default.
     */
    public void setLinkedobjecttype(Integer value) {
        _Linkedobjecttype = value;
    }

    public boolean isSetLinkedobjecttype() {
        return (_Linkedobjecttype!= null);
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
        return (_QuickName!= null);
    }

    public void unsetQuickName() {
        _QuickName = null;
    }

    /**
     * When nothing has been set, returns the result of parseBoolean on the hooked literal "false".
     * That fallback is not recorded, so the property stays unset and is not serialized.
     */
    public boolean isOptimized() {
        if (!has_Optimized) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Optimized;
        }
    }

    /**
     * Sets the flag together with the value, so the attribute is written out even when the value
     * is false.
     */
    public void setOptimized(boolean value) {
        _Optimized = value;
        has_Optimized = true;
    }

    public boolean isSetOptimized() {
        return has_Optimized;
    }

    /**
     * Only clears the flag; _Optimized keeps its old value, but the getter and serializer ignore
     * it until the next set.
     */
    public void unsetOptimized() {
        has_Optimized = false;
    }

    /**
     * Same default rule as isOptimized: an unset multivalue reads as the parsed "false" fallback.
     */
    public boolean isMultivalue() {
        if (!has_Multivalue) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Multivalue;
        }
    }

    /**
     * Like setOptimized, this marks the property as present, so serializeAttributes emits
     * multivalue from now on.
     */
    public void setMultivalue(boolean value) {
        _Multivalue = value;
        has_Multivalue = true;
    }

    public boolean isSetMultivalue() {
        return has_Multivalue;
    }

    public void unsetMultivalue() {
        has_Multivalue = false;
    }

    /**
     * No default here: name reads as null until it is set or parsed.
     */
    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Unset reads as the parsed "false" fallback, as with the other boolean properties.
     */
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
        // Leaves _ExcludeVersioning untouched; only the flag decides whether the value counts.
        has_ExcludeVersioning = false;
    }

    /**
     * Unlike getLinkedobjecttype, there is no default; an unset attributetype reads as null.
     */
    public Integer getAttributetype() {
        return _Attributetype;
    }

    public void setAttributetype(Integer value) {
        _Attributetype = value;
    }

    public boolean isSetAttributetype() {
        return (_Attributetype!= null);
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
        return (_ForeignLinkAttributeRule!= null);
    }

    public void unsetForeignLinkAttributeRule() {
        _ForeignLinkAttributeRule = null;
    }

    /**
     * Unset reads as the parsed "false" fallback; only setFilesystem or a parsed attribute makes
     * the stored value visible.
     */
    public boolean isFilesystem() {
        if (!has_Filesystem) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Filesystem;
        }
    }

    public void setFilesystem(boolean value) {
        _Filesystem = value;
        has_Filesystem = true;
    }

    public boolean isSetFilesystem() {
        return has_Filesystem;
    }

    public void unsetFilesystem() {
        // Clears only the flag, so a later isFilesystem call again returns the fallback.
        has_Filesystem = false;
    }

    /**
     * Each call returns a new Unmarshaller bound to this instance, so the parsed values land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AttributetypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only the child elements whose fields are non-null, always in the same order:
     * foreignlinkattribute, foreignlinkattributerule, quickname. Every one uses the empty
     * namespace URI and carries no attributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_ForeignLinkAttribute!= null) {
            context.startElement("", "foreignlinkattribute");
            // The child has no namespace declarations and no attributes, so both sections are
            // closed right away, before its text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _ForeignLinkAttribute), "ForeignLinkAttribute");
            } catch (Exception e) {
                // The exception is passed to Util.handlePrintConversionException together with
                // this object. The element is still closed on the next line.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ForeignLinkAttributeRule!= null) {
            context.startElement("", "foreignlinkattributerule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _ForeignLinkAttributeRule), "ForeignLinkAttributeRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_QuickName!= null) {
            context.startElement("", "quickname");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _QuickName), "QuickName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Emits attributes in a fixed order: attributetype, excludeVersioning, filesystem,
     * linkedobjecttype, multivalue, name, optimized. attributetype and name are always written.
     * The others appear only when their has_ flag is true or their field is non-null. An unset
     * boolean is left out, not written as false.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "attributetype");
        try {
            // There is no null check before toString. When attributetype is unset, the call throws
            // inside the try, and the exception goes to Util.handlePrintConversionException.
            context.text(((Integer) _Attributetype).toString(), "Attributetype");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (has_ExcludeVersioning) {
            context.startAttribute("", "excludeVersioning");
            try {
                // printBoolean converts the flag to its XML lexical form; for example, true is
                // written as "true".
                context.text(DatatypeConverter.printBoolean(((boolean) _ExcludeVersioning)), "ExcludeVersioning");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Filesystem) {
            context.startAttribute("", "filesystem");
            try {
                context.text(DatatypeConverter.printBoolean(((boolean) _Filesystem)), "Filesystem");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Tests the raw field rather than calling getLinkedobjecttype, so the default value never
        // reaches the output.
        if (_Linkedobjecttype!= null) {
            context.startAttribute("", "linkedobjecttype");
            try {
                context.text(((Integer) _Linkedobjecttype).toString(), "Linkedobjecttype");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Multivalue) {
            context.startAttribute("", "multivalue");
            try {
                context.text(DatatypeConverter.printBoolean(((boolean) _Multivalue)), "Multivalue");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // name is written unconditionally, just like attributetype.
        context.startAttribute("", "name");
        try {
            context.text(((String) _Name), "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (has_Optimized) {
            context.startAttribute("", "optimized");
            try {
                context.text(DatatypeConverter.printBoolean(((boolean) _Optimized)), "Optimized");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Every element and attribute written by this class uses the empty namespace URI, so there is
     * nothing to declare here.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports Attributetype as the interface this implementation represents.
     */
    public Class getPrimaryInterface() {
        return (Attributetype.class);
    }

    /**
     * Builds a new validator each call over the shared grammar. The grammar is deserialized only
     * on the first call and then kept in the static schemaFragment.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Fills the enclosing instance from SAX-style events. The base-class field state records
     * progress. States 0, 3, 6, 9, 12, 15 and 18 wait for the attributes in a fixed order, and
     * state 21 is the content state for child elements. States 1, 4, 7, 10, 13, 16 and 19 mean the
     * parser is inside an attribute value, the next state of each pair means it is after that
     * value, and 22 to 27 track a child element's text.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------");
        }

        /**
         * Starts the machine at a given state instead of the one set by the base class, so a
         * caller can enter partway through, for example at 21 to read only child elements.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing AttributetypeImpl, so parsed values go straight
         * into its fields.
         */
        public Object owner() {
            return AttributetypeImpl.this;
        }

        /**
         * Handles a start tag. Any attributes still pending in the context are consumed first:
         * each attribute state looks up its attribute, eats it if present and advances. If the
         * attribute is absent, the state skips ahead when the attribute is optional and stops when
         * it is required. Only state 21 matches child elements.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  6 :
                        // filesystem is optional: the state moves to 9 whether or not the
                        // attribute is present.
                        attIdx = context.getAttribute("", "filesystem");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  0 :
                        // attributetype is required. If it is absent, break exits the loop and the
                        // event falls through to super.enterElement.
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText5($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  15 :
                        // name is also required; when it is missing, the state stays at 15 and the
                        // event goes to the base class.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText7($value);
                            state = 18;
                            continue outer;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "multivalue");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText6($value);
                            state = 15;
                            continue outer;
                        }
                        state = 15;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "linkedobjecttype");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    case  21 :
                        // In state 21 the three children may come in any order and any number of
                        // times, because each one returns to 21 when it ends. Names are compared
                        // with ==, so only identical String instances match.
                        if (("quickname" == ___local)&&("" == ___uri)) {
                            // Pushes the child's attributes, so the context's attribute lookups
                            // apply to the child until leaveElement pops them.
                            context.pushAttributes(__atts, true);
                            state = 26;
                            return;
                        }
                        if (("foreignlinkattributerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return;
                        }
                        if (("foreignlinkattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 24;
                            return;
                        }
                        // Any other element is not part of this content, so the event is handed
                        // back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  18 :
                        attIdx = context.getAttribute("", "optimized");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText3($value);
                            state = 21;
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "excludeVersioning");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText4($value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            // Reached when no case consumed the event, such as state 0 without an attributetype
            // attribute; the base class decides what follows.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Collapses whitespace before parsing, so " 7 " becomes 7. A non-numeric value makes
         * Integer.valueOf throw; the exception goes to handleParseConversionException and the
         * field keeps its previous value.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Linkedobjecttype = Integer.valueOf(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The has_ flag is set only after parseBoolean returns without throwing, so a parse that
         * throws leaves filesystem unset.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Filesystem = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Filesystem = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern as eatText2 for optimized: collapse whitespace, parse, then mark the
         * property present.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Optimized = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Optimized = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same pattern for excludeVersioning: the flag is set only once the parse succeeds.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _ExcludeVersioning = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_ExcludeVersioning = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same integer conversion as eatText1, but for the required attributetype attribute.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Attributetype = Integer.valueOf(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same boolean pattern for multivalue; a thrown conversion error leaves has_Multivalue
         * unchanged.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _Multivalue = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Multivalue = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * name is stored exactly as received, without the whitespace collapsing applied to the
         * numeric and boolean attributes.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _Name = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. Pending attributes are consumed first, using the same cascade as
         * enterElement. States 23, 25 and 27 then close the matching child element and return to
         * 21. In state 21 the end tag belongs to this element, so control returns to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  6 :
                        attIdx = context.getAttribute("", "filesystem");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  0 :
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText5($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText7($value);
                            state = 18;
                            continue outer;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "multivalue");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText6($value);
                            state = 15;
                            continue outer;
                        }
                        state = 15;
                        continue outer;
                    case  25 :
                        if (("foreignlinkattribute" == ___local)&&("" == ___uri)) {
                            // Drops the attributes pushed when the child started, which brings
                            // back the attribute set of the enclosing element.
                            context.popAttributes();
                            state = 21;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "linkedobjecttype");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    case  27 :
                        if (("quickname" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return;
                        }
                        break;
                    case  23 :
                        if (("foreignlinkattributerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "optimized");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText3($value);
                            state = 21;
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  21 :
                        // An end tag seen in state 21 means all attributes and children of this
                        // element have been read.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        attIdx = context.getAttribute("", "excludeVersioning");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText4($value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles the start of an attribute delivered as its own event. In each attribute state a
         * matching name moves into that attribute's value state, for example 0 to 1 for
         * attributetype. An optional attribute that does not match makes the state skip ahead and
         * try again.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  18 :
                        if (("optimized" == ___local)&&("" == ___uri)) {
                            state = 19;
                            return;
                        }
                        // optimized is optional, so any other attribute moves the state to 21,
                        // where the event is handed to the parent handler.
                        state = 21;
                        continue outer;
                    case  15 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return;
                        }
                        // A name attribute must come here. Any other attribute leaves the state at
                        // 15 and falls through to the base class.
                        break;
                    case  0 :
                        if (("attributetype" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        break;
                    case  12 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        }
                        state = 15;
                        continue outer;
                    case  21 :
                        // No attribute belongs to the content state, so the event is passed back
                        // to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  6 :
                        if (("filesystem" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue outer;
                    case  3 :
                        if (("excludeVersioning" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue outer;
                    case  9 :
                        if (("linkedobjecttype" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue outer;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles the end of an attribute event. States 2, 5, 8, 11, 14, 17 and 20 expect the
         * attribute whose value was just read and then advance. For example, attributetype goes 0
         * to 1 in enterAttribute, 1 to 2 in handleText, and 2 to 3 here.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  2 :
                        if (("attributetype" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "filesystem");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  0 :
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText5($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText7($value);
                            state = 18;
                            continue outer;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "multivalue");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText6($value);
                            state = 15;
                            continue outer;
                        }
                        state = 15;
                        continue outer;
                    case  20 :
                        if (("optimized" == ___local)&&("" == ___uri)) {
                            state = 21;
                            return;
                        }
                        break;
                    case  17 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "linkedobjecttype");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    case  14 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case  11 :
                        if (("linkedobjecttype" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  21 :
                        // An attribute end reaching state 21 is passed to the parent handler, like
                        // the other content-state events.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  5 :
                        if (("excludeVersioning" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  8 :
                        if (("filesystem" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  18 :
                        attIdx = context.getAttribute("", "optimized");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText3($value);
                            state = 21;
                            continue outer;
                        }
                        state = 21;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "excludeVersioning");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText4($value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles character data. Value states (1, 4, 7, 10, 13, 16, 19) and child text states
         * (22, 24, 26) parse or store the text and advance one step. Attribute-wait states first
         * consume pending attributes from the context.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  6 :
                            attIdx = context.getAttribute("", "filesystem");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 9;
                                continue outer;
                            }
                            state = 9;
                            continue outer;
                        case  0 :
                            attIdx = context.getAttribute("", "attributetype");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText5($value);
                                state = 3;
                                continue outer;
                            }
                            // With no attributetype pending, text in state 0 is dropped here
                            // without advancing.
                            return;
                        case  26 :
                            eatText9(value);
                            state = 27;
                            return;
                        case  15 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText7($value);
                                state = 18;
                                continue outer;
                            }
                            // Likewise, text in state 15 without a pending name attribute is
                            // dropped and the state is kept.
                            return;
                        case  10 :
                            eatText1(value);
                            state = 11;
                            return;
                        case  24 :
                            eatText8(value);
                            state = 25;
                            return;
                        case  18 :
                            attIdx = context.getAttribute("", "optimized");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText3($value);
                                state = 21;
                                continue outer;
                            }
                            state = 21;
                            continue outer;
                        case  13 :
                            eatText6(value);
                            state = 14;
                            return;
                        case  16 :
                            eatText7(value);
                            state = 17;
                            return;
                        case  21 :
                            // Text directly inside this element, outside any child, is passed to
                            // the parent handler.
                            revertToParentFromText(value);
                            return;
                        case  4 :
                            eatText4(value);
                            state = 5;
                            return;
                        case  22 :
                            eatText10(value);
                            state = 23;
                            return;
                        case  1 :
                            // Parses attributetype's value and moves to 2, where leaveAttribute
                            // expects the matching attribute end.
                            eatText5(value);
                            state = 2;
                            return;
                        case  12 :
                            attIdx = context.getAttribute("", "multivalue");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText6($value);
                                state = 15;
                                continue outer;
                            }
                            state = 15;
                            continue outer;
                        case  9 :
                            attIdx = context.getAttribute("", "linkedobjecttype");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 12;
                                continue outer;
                            }
                            state = 12;
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "excludeVersioning");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText4($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Any RuntimeException raised while dispatching the text is reported through
                // handleUnexpectedTextException, together with that text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Child text is stored without whitespace processing. A second foreignlinkattribute child
         * overwrites the value stored by the first.
         */
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                _ForeignLinkAttribute = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores quickname text as received; a repeated quickname child replaces the earlier
         * value.
         */
        private void eatText9(final String value)
            throws SAXException
        {
            try {
                _QuickName = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores foreignlinkattributerule text as received. Since state 21 accepts this child
         * again, the last occurrence wins.
         */
        private void eatText10(final String value)
            throws SAXException
        {
            try {
                _ForeignLinkAttributeRule = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
