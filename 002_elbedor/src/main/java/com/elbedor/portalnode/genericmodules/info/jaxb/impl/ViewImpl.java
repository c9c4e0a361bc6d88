/*
 * Maps a view XML element to a Java object and back: it keeps the view's attributes and child
 * content in fields and writes them out again through an XMLSerializer. Its inner Unmarshaller
 * fills those fields from parse events using a numbered state machine in one fixed order:
 * attributes cached, contenttype, fullmode, id and label, then an optional rule element, then a
 * template element. The template element wraps a classification element that a child TemplateImpl
 * handler parses. Serialization uses the same order, so a marshalled view can be read back by the
 * unmarshaller.
 */
package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

import com.elbedor.portalnode.genericmodules.info.jaxb.Template;
import com.elbedor.portalnode.genericmodules.info.jaxb.View;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each property has an isSet/unset pair: object-typed properties count as set when not null, and
 * the two boolean properties use separate has_ flags.
 */
public class ViewImpl implements View, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _ContentType;
    protected String _Rule;
    /**
     * A primitive boolean cannot be null, so this flag records whether fullmode was assigned;
     * serializeAttributes writes the attribute only while it is true.
     */
    protected boolean has_FullMode;
    protected boolean _FullMode;
    protected Template _Template;
    protected String _Label;
    /**
     * Same role as has_FullMode for the cached attribute; isCached also reads it to decide whether
     * to return the stored value.
     */
    protected boolean has_Cached;
    protected boolean _Cached;
    protected String _Id;
    /**
     * Public constant naming the JAXBVersion class.
     */
    public static final Class version = JAXBVersion.class;
    /**
     * Grammar shared by every instance; createRawValidator fills it on first use and reuses it
     * after that.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return View.class;
    }

    public String getContentType() {
        return _ContentType;
    }

    public void setContentType(String value) {
        _ContentType = value;
    }

    public boolean isSetContentType() {
        return(_ContentType!= null);
    }

    public void unsetContentType() {
        _ContentType = null;
    }

    public String getRule() {
        return _Rule;
    }

    public void setRule(String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return(_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    /**
     * Returns the stored field whether or not fullmode was ever set, so an unset value reads as
     * false on a new object.
     */
    public boolean isFullMode() {
        return _FullMode;
    }

    /**
     * Setting the value also raises the has_ flag, and only then is the attribute written on
     * output.
     */
    public void setFullMode(boolean value) {
        _FullMode = value;
        has_FullMode = true;
    }

    public boolean isSetFullMode() {
        return has_FullMode;
    }

    /**
     * Only the flag is cleared; _FullMode keeps its old value, so isFullMode still returns it
     * after this call.
     */
    public void unsetFullMode() {
        has_FullMode = false;
    }

    public Template getTemplate() {
        return _Template;
    }

    public void setTemplate(Template value) {
        _Template = value;
    }

    public boolean isSetTemplate() {
        return(_Template!= null);
    }

    public void unsetTemplate() {
        _Template = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return(_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Unlike isFullMode, an unset cached does not return the field: the literal "false" is passed
     * through DatatypeConverterImpl.installHook and parsed, so the getter gives false until
     * setCached or parsing assigns a value.
     */
    public boolean isCached() {
        if (!has_Cached) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Cached;
        }
    }

    public void setCached(boolean value) {
        _Cached = value;
        has_Cached = true;
    }

    public boolean isSetCached() {
        return has_Cached;
    }

    /**
     * After this call isCached returns the parsed "false" again, even if _Cached still holds true.
     */
    public void unsetCached() {
        has_Cached = false;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return(_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ViewImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the order the unmarshaller expects them: rule first, if
     * present, and then template.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // rule is optional, which matches the unmarshaller's move from state 15 to 18 when no rule
        // element arrives.
        if (_Rule!= null) {
            // For each element, the serializer is called in this order: start the element, end the
            // namespace declarations, end the attributes, write the text, end the element.
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rule, "Rule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The template element is written whether or not _Template has been set.
        context.startElement("", "template");
        // The child's namespace URIs, attributes and body are written in that order, with
        // endNamespaceDecls and endAttributes in between, the same order used for the rule element
        // above.
        context.childAsURIs(((JAXBObject) _Template), "Template");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Template), "Template");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Template), "Template");
        context.endElement();
    }

    /**
     * Writes the attributes in the same order the unmarshaller reads them (cached, contenttype,
     * fullmode, id, label). Boolean attributes are written only when their has_ flag is set, and
     * the string attributes only when not null.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (has_Cached) {
            context.startAttribute("", "cached");
            try {
                // printBoolean turns the primitive into its XML lexical form, for example true
                // becomes "true".
                context.text(DatatypeConverter.printBoolean(_Cached), "Cached");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ContentType!= null) {
            context.startAttribute("", "contenttype");
            try {
                context.text(_ContentType, "ContentType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_FullMode) {
            context.startAttribute("", "fullmode");
            try {
                context.text(DatatypeConverter.printBoolean(_FullMode), "FullMode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // id is written with no null check, unlike the other attributes; on the reading side it is
        // the one attribute whose absence falls through to the base handler.
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Label!= null) {
            context.startAttribute("", "label");
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Writes nothing, because this element declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return View.class;
    }

    /**
     * The grammar is deserialized only while the static field is still null, so later calls skip
     * that step.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new declaration is built on each call, but every one of them wraps the same shared
        // grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Keeps its position in the inherited state field. States 0 to 14 cover the attributes, where
     * each attribute has a check state and, for attribute events, a value state and a closing
     * state. States 15 to 20 cover the rule and template elements, and state 21 hands every event
     * back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a caller start the machine at a chosen state instead of the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the enclosing ViewImpl as the object this handler fills.
         */
        public Object owner() {
            return ViewImpl.this;
        }

        /**
         * For a child element start, first drains any attributes still pending from the context
         * (states 0 to 12), then matches rule or template. Each loop pass either returns once the
         * event is used, uses continue to re-check the same event in the next state, or breaks out
         * to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            loop:
            while (true) {
                switch (state) {
                    // Parsing of this element is finished, so the event goes back to the parent
                    // handler.
                    case  21 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // The template element is required here; any other element breaks out to the
                    // base class.
                    case  18 :
                        if (("template" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return;
                        }
                        break;
                    // rule is optional: if the element is not rule, the state moves to 18 and the
                    // same event is checked again as a possible template.
                    case  15 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            // These attributes are pushed for the rule element and popped when its
                            // end tag is handled in state 17.
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return;
                        }
                        state = 18;
                        continue;
                    // id is required: if the context has no id attribute, the loop breaks and the
                    // base class gets the event instead of the machine moving on to label.
                    case  9 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            // eatAttribute returns the value and marks the attribute as used, so
                            // it is not matched again.
                            String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        break;
                    // Optional attributes follow one pattern: take the value if it is present, and
                    // go to the next attribute's state either way. For example, a view with only
                    // id and a rule child passes through 0, 3, 6 and 9, takes id, passes 12 and
                    // 15, and ends in state 16.
                    case  0 :
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // The classification element inside template is parsed by a new TemplateImpl
                    // handler; when that child is done, this machine resumes at state 20.
                    case  19 :
                        if (("classification" == ___local)&&("" == ___uri)) {
                            _Template = ((TemplateImpl) spawnChildFromEnterElement((TemplateImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                }
                break;
            }
            // Any event no state accepted ends up here, in the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the label text exactly as given, with no whitespace collapsing, unlike the
         * boolean attributes.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses the cached attribute value.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " true " becomes "true" and parses as
                // true; the flag is raised only after the parse returns without throwing.
                _Cached = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Cached = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same steps as eatText2, for fullmode.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _FullMode = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_FullMode = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the id text verbatim.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Id = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the contenttype text verbatim.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _ContentType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag can also arrive while attributes are still pending, so the same
         * attribute-draining states appear here before the end-tag matches.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            loop:
            while (true) {
                switch (state) {
                    case  21 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // Closes the rule element, pops the attributes pushed in state 16, and moves
                    // on to expect template.
                    case  17 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // The end of template closes the last child; state 21 then passes every later
                    // event to the parent.
                    case  20 :
                        if (("template" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return;
                        }
                        break;
                    // When the element ends with no rule and no template, the machine reaches
                    // state 18, which has no case here, so the end tag goes to the base class; a
                    // missing template is therefore not accepted silently.
                    case  15 :
                        state = 18;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate events rather than from the context. A
         * matching name moves to that attribute's value state (1, 4, 7, 10 or 13), and any other
         * name skips ahead to the next optional attribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            loop:
            while (true) {
                switch (state) {
                    case  21 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // After label, no more attributes are expected, so the event goes to the base
                    // class.
                    case  18 :
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    // A name other than id at this point goes to the base class, because id cannot
                    // be skipped.
                    case  9 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        break;
                    // The pattern for optional attributes: a match starts the value state, and a
                    // miss moves to the next check state and tests the same name again.
                    case  0 :
                        if (("cached" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  12 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        }
                        state = 15;
                        continue;
                    case  3 :
                        if (("contenttype" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("fullmode" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute event. The closing states 2, 5, 8, 11 and 14 return the machine to
         * the check state of the next attribute, once the same attribute name is confirmed.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            loop:
            while (true) {
                switch (state) {
                    case  21 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  18 :
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Closing label leads to state 15, where rule or template is expected next.
                    case  14 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  11 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  8 :
                        if (("fullmode" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  5 :
                        if (("contenttype" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  2 :
                        if (("cached" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes text either to the value of the attribute or element being read (states 1, 4, 7,
         * 10, 13 and 16) or, after the pending attributes are drained, further along the machine.
         * Each value state stores the text and moves to the closing state that matches it.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                loop:
                while (true) {
                    switch (state) {
                        case  21 :
                            revertToParentFromText(value);
                            return;
                        // The text inside the rule element becomes _Rule, and state 17 then waits
                        // for the rule end tag.
                        case  16 :
                            eatText6(value);
                            state = 17;
                            return;
                        case  15 :
                            state = 18;
                            continue;
                        case  9 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 12;
                                continue;
                            }
                            // With no id available, the text is not stored and the state stays at
                            // 9.
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "cached");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  12 :
                            attIdx = context.getAttribute("", "label");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 15;
                                continue;
                            }
                            state = 15;
                            continue;
                        // Value of a cached attribute event, parsed as a boolean by eatText2;
                        // state 2 then waits for the attribute to close.
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "contenttype");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText5(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText5(value);
                            state = 5;
                            return;
                        case  13 :
                            eatText1(value);
                            state = 14;
                            return;
                        case  6 :
                            attIdx = context.getAttribute("", "fullmode");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return;
                        case  10 :
                            eatText4(value);
                            state = 11;
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the rule element's text verbatim; it is reached only from state 16, after a rule
         * start tag.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Rule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
