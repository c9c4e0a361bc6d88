/*
 * Maps a list of parameter elements between XML and Java objects. ActionParametersImpl holds a
 * lazily created list of ParameterTypeImpl entries. Each entry carries the attributes id, mapped,
 * required and type, plus a text value. Reading is driven by SAX-style callbacks: the outer
 * Unmarshaller matches each parameter element and pushes its attributes, then hands them to a
 * ParameterTypeImpl.Unmarshaller, whose numbered states walk the attributes in the fixed order id,
 * mapped, required, type and then take the element text. Writing runs the other way: serializeBody
 * emits one parameter element per list entry and asks each entry for its URIs, attributes and
 * body, in that order.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ActionParametersImpl implements ActionParameters, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for getParameter. It stays null until first accessed, and isSetParameter and
     * the serialize methods treat null as an empty list.
     */
    protected ListImpl _Parameter;
    /**
     * Holds a reference to the JAXBVersion class of this package.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Grammar cached per class by createRawValidator and shared by all instances of
     * ActionParametersImpl.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ActionParameters.class;
    }

    /**
     * Creates the list on first use. getParameter and the unmarshaller's add both go through here,
     * so they share one list.
     */
    protected ListImpl _getParameter() {
        if (_Parameter == null) {
            _Parameter = new ListImpl(new ArrayList());
        }
        return _Parameter;
    }

    /**
     * Returns the live list, so changes made by callers are exactly what serializeBody writes out.
     */
    public List getParameter() {
        return _getParameter();
    }

    /**
     * A null list counts as unset. Otherwise the answer is whatever the list's isModified reports,
     * not whether it currently holds items.
     */
    public boolean isSetParameter() {
        return ((_Parameter == null) ? false : (_Parameter.isModified()));
    }

    /**
     * Empties the list and clears its modified flag so that isSetParameter afterwards returns
     * false. A list that was never created is left null.
     */
    public void unsetParameter() {
        if (_Parameter!= null) {
            _Parameter.clear();
            _Parameter.setModified(false);
        }
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalled parameters are
     * appended to this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActionParametersImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // A null list gives len1 of 0, so no parameter element is written.
        int len1 = ((_Parameter == null)? 0 :_Parameter.size());
        while (idx1 != len1) {
            // For each entry the order is fixed: start tag, namespace URIs, end of namespace
            // declarations, attributes, end of attributes, body, end tag. Declarations and
            // attributes must be complete before any body content.
            context.startElement("", "parameter");
            // idx_0 and idx_1 are copies, so the URI and attribute calls read the same entry
            // without moving the loop; only idx1++ on the body call advances it. With two entries,
            // pass one reads entry 0 three times and leaves idx1 at 1; pass two reads entry 1 and
            // ends at 2, which equals len1.
            int idx_0 = idx1;
            // Each list entry is cast to JAXBObject. An entry of another type added through
            // getParameter makes this throw ClassCastException.
            context.childAsURIs(((JAXBObject) _Parameter.get(idx_0 ++)), "Parameter");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Parameter.get(idx_1 ++)), "Parameter");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameter.get(idx1++)), "Parameter");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Parameter == null)? 0 :_Parameter.size());
        for (int idx1 = 0; idx1 != len1; idx1 ++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Parameter == null)? 0 :_Parameter.size());
        for (int idx1 = 0; idx1 != len1; idx1 ++) {
        }
    }

    /**
     * Same interface that PRIMARY_INTERFACE_CLASS returns.
     */
    public Class getPrimaryInterface() {
        return (ActionParameters.class);
    }

    /**
     * Deserializes the grammar only while the cached field is null, then wraps the cached grammar
     * in a new REDocumentDeclaration on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = ((Grammar) SchemaDeserializer.deserialize(""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * One parameter entry: four attribute fields plus the element's text in _Value. The String
     * fields use null to mean unset, while the boolean required needs the separate has_Required
     * flag because a primitive cannot be null.
     */
    public static class ParameterTypeImpl implements ActionParameters.ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        protected String _Type;
        /**
         * Text content of the parameter element, not an attribute.
         */
        protected String _Value;
        /**
         * True once required was set by setRequired or parsed from XML. It decides whether the
         * required attribute is written.
         */
        protected boolean has_Required;
        protected boolean _Required;
        protected String _Mapped;
        protected String _Id;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return ActionParameters.ParameterType.class;
        }

        public String getType() {
            return _Type;
        }

        public void setType(String value) {
            _Type = value;
        }

        public boolean isSetType() {
            return (_Type!= null);
        }

        public void unsetType() {
            _Type = null;
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return (_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public boolean isRequired() {
            return _Required;
        }

        /**
         * Setting always marks the flag, so setRequired(false) still makes isSetRequired true and
         * causes required="false" to be written.
         */
        public void setRequired(boolean value) {
            _Required = value;
            has_Required = true;
        }

        public boolean isSetRequired() {
            return has_Required;
        }

        /**
         * Only clears the flag. _Required keeps its last value, so isRequired may still return
         * true after this call.
         */
        public void unsetRequired() {
            has_Required = false;
        }

        public String getMapped() {
            return _Mapped;
        }

        public void setMapped(String value) {
            _Mapped = value;
        }

        public boolean isSetMapped() {
            return (_Mapped!= null);
        }

        public void unsetMapped() {
            _Mapped = null;
        }

        public String getId() {
            return _Id;
        }

        public void setId(String value) {
            _Id = value;
        }

        public boolean isSetId() {
            return (_Id!= null);
        }

        public void unsetId() {
            _Id = null;
        }

        /**
         * Fresh handler per call, writing into this entry's fields.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ActionParametersImpl.ParameterTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes _Value as the element's text content.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                // Conversion failures are passed to Util with this object and the context instead
                // of propagating directly.
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Attributes are written in the order id, mapped, required, type, the same order the
         * Unmarshaller's states read them. id is written unconditionally, even when _Id is null;
         * the other three are skipped when unset.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            if (_Mapped!= null) {
                context.startAttribute("", "mapped");
                try {
                    context.text(_Mapped, "Mapped");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (has_Required) {
                context.startAttribute("", "required");
                try {
                    // printBoolean gives the lexical form, e.g. true becomes "true".
                    context.text(DatatypeConverter.printBoolean(_Required), "Required");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Type!= null) {
                context.startAttribute("", "type");
                try {
                    context.text(_Type, "Type");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Nothing to declare: every attribute written above uses the empty namespace.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (ActionParameters.ParameterType.class);
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = ((Grammar) SchemaDeserializer.deserialize(""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States only move forward. State 0 waits for id, and 1 and 2 are inside id. States 3 to 5
         * handle mapped, 6 to 8 handle required, and 9 to 11 handle type. State 12 waits for the
         * text value, and 13 means finished, after which events are returned to the parent
         * handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--------------");
            }

            /**
             * Allows starting at a later state: the plain constructor runs first, then state
             * overrides the starting value it set.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The enclosing ParameterTypeImpl, whose fields the eatText methods fill in.
             */
            public Object owner() {
                return ParameterTypeImpl.this;
            }

            /**
             * Before handling a nested element, pushed attributes not yet read are taken from the
             * context in order. A parameter has no child elements, so once the attribute states
             * are passed the event falls through to the base class, except in state 13, which
             * hands it to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            // id is mandatory here: with no id attribute the loop breaks and the
                            // base class gets the event. For mapped, required and type, a missing
                            // attribute just moves to the next state.
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            break outer;
                        case  3 :
                            attIdx = context.getAttribute("", "mapped");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 6;
                                continue outer;
                            }
                            // mapped is optional, so absence skips straight to the required check.
                            state = 6;
                            continue outer;
                        case  6 :
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue outer;
                            }
                            state = 9;
                            continue outer;
                        case  9 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 12;
                                continue outer;
                            }
                            state = 12;
                            continue outer;
                        // Finished: the parent handler takes over this event.
                        case  13 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    // States with no case above, such as 12, reach the base class.
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Stores id after whitespace collapse, e.g. "  a   b " becomes "a b". Any exception
             * goes to handleParseConversionException and leaves _Id unchanged.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Id = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Parses required after whitespace collapse. has_Required is set only when parsing did
             * not throw, so a failed parse leaves the flag as it was.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _Required = DatatypeConverter.parseBoolean(((String) WhiteSpaceProcessor.collapse(value)));
                    has_Required = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * mapped is stored exactly as given, with no whitespace collapse, unlike id and type.
             */
            private void eatText3(String value)
                throws SAXException
            {
                try {
                    _Mapped = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * type is stored after whitespace collapse, the same treatment as id.
             */
            private void eatText4(String value)
                throws SAXException
            {
                try {
                    _Type = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Closing the element runs the same attribute-reading steps as enterElement, so
             * attributes not yet seen are read before the element ends. In state 12, where the
             * text is still expected, there is no case and the base class gets the event.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            break outer;
                        case  3 :
                            attIdx = context.getAttribute("", "mapped");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  6 :
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue outer;
                            }
                            state = 9;
                            continue outer;
                        case  9 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 12;
                                continue outer;
                            }
                            state = 12;
                            continue outer;
                        case  13 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Moves from a waiting state to the matching inside-attribute state: 0 to 1, 3 to 4, 6
             * to 7, 9 to 10. An optional attribute whose name does not match makes the state skip
             * ahead and test the next one, so a type attribute arriving in state 3 walks 3, 6, 9
             * and lands in 10.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            // Names are compared with ==, that is by reference, so a match needs
                            // the same String instance as the literal.
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return;
                            }
                            // An unmatched attribute in state 0 means id is missing; the base
                            // class receives it.
                            break outer;
                        case  3 :
                            if (("mapped" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return;
                            }
                            state = 6;
                            continue outer;
                        case  6 :
                            if (("required" == ___local)&&("" == ___uri)) {
                                state = 7;
                                return;
                            }
                            state = 9;
                            continue outer;
                        case  9 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 10;
                                return;
                            }
                            state = 12;
                            continue outer;
                        case  13 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 2, 5, 8 and 11 mean an attribute's value has been read; the matching
             * attribute end moves on to the next waiting state. The waiting states 0, 3, 6 and 9
             * read pushed attributes as enterElement does.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            break outer;
                        case  2 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break outer;
                        case  3 :
                            attIdx = context.getAttribute("", "mapped");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  5 :
                            if (("mapped" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return;
                            }
                            break outer;
                        case  6 :
                            attIdx = context.getAttribute("", "required");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue outer;
                            }
                            state = 9;
                            continue outer;
                        case  8 :
                            if (("required" == ___local)&&("" == ___uri)) {
                                state = 9;
                                return;
                            }
                            break outer;
                        case  9 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 12;
                                continue outer;
                            }
                            state = 12;
                            continue outer;
                        case  11 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 12;
                                return;
                            }
                            break outer;
                        case  13 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in states 1, 4, 7 and 10 is the value of the attribute just entered and is
             * parsed by the matching eatText method. Text in state 12 is the element content.
             * Runtime exceptions are routed to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue outer;
                                }
                                // Without an id attribute the text is dropped and the state stays
                                // 0.
                                return;
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return;
                            case  3 :
                                attIdx = context.getAttribute("", "mapped");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText3(v);
                                    state = 6;
                                    continue outer;
                                }
                                state = 6;
                                continue outer;
                            case  4 :
                                eatText3(value);
                                state = 5;
                                return;
                            case  6 :
                                attIdx = context.getAttribute("", "required");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 9;
                                    continue outer;
                                }
                                state = 9;
                                continue outer;
                            case  7 :
                                eatText2(value);
                                state = 8;
                                return;
                            case  9 :
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText4(v);
                                    state = 12;
                                    continue outer;
                                }
                                state = 12;
                                continue outer;
                            case  10 :
                                eatText4(value);
                                state = 11;
                                return;
                            // Element body text. After this only the parent handler receives
                            // events.
                            case  12 :
                                eatText5(value);
                                state = 13;
                                return;
                            case  13 :
                                revertToParentFromText(value);
                                return;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the element text unchanged, with no whitespace processing.
             */
            private void eatText5(String value)
                throws SAXException
            {
                try {
                    _Value = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * State 0 expects the first parameter element. State 1 is inside a parameter before its
     * attributes are handed on. State 2 waits for that parameter to close. State 3 follows a
     * parameter: another parameter may start, or control returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ActionParametersImpl.this;
        }

        /**
         * Starting a parameter element pushes its attributes. While in state 1, a nested event is
         * forwarded to the current handler once the id attribute has been consumed.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // pushAttributes makes the element's attributes readable through
                        // context.getAttribute, which the child handler uses for id, mapped,
                        // required and type.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        // In state 0 anything other than parameter goes to the base class, so a
                        // parameter element is expected before the parent can take back control.
                        break outer;
                    case  1 :
                        {
                            // When the pushed id attribute is present it is consumed, and the
                            // event is forwarded to whichever handler the context reports as
                            // current.
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            break outer;
                        }
                    case  3 :
                        // Another parameter repeats the cycle from state 1, so any number of
                        // parameter elements after the first is accepted.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        // Any other element ends the list and returns control to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break outer;
                        }
                    case  2 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            // popAttributes balances the push made when the parameter element was
                            // entered.
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break outer;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            // The new ParameterTypeImpl is appended to the list before its handler
                            // reads any attribute. 2 is passed as the state argument, the state in
                            // which leaveElement waits for the closing parameter tag.
                            _getParameter().add((ParameterTypeImpl) spawnChildFromEnterAttribute((ParameterTypeImpl.class), 2, ___uri, ___local, ___qname));
                            return;
                        }
                        break outer;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  1 :
                        {
                            // Same forwarding as in enterElement, applied to an attribute end.
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            break outer;
                        }
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Unlike the other callbacks, unmatched states here never reach the base class. Text in
         * states 0 and 2 is ignored silently, as is text in state 1 when no id attribute is
         * pushed.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            return;
                        }
                    case  3 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
