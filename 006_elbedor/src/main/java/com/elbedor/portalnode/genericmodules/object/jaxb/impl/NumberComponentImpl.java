/*
 * Binds one number-input component of a form description to and from XML: it holds its fields in
 * memory, writes them out as elements and attributes, and rebuilds them from SAX events. Values
 * live in the protected fields; primitive doubles carry has_ flags, and object fields use null to
 * mean absent. serializeAttributes writes the class and id attributes, and serializeBody writes
 * the child elements in a fixed order. The Unmarshaller inner class is a numbered-state machine
 * that reads the class and id attributes first and then accepts the child elements in any order.
 * The nested FractiondigitsTypeImpl does the same for the integer fractiondigits element and its
 * optional failifmore attribute.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each property has a getter, setter, isSet and unset method, and every serialize and unmarshal
 * method reads or writes the same fields directly. So a value set through a setter and a value
 * parsed from XML are indistinguishable afterwards.
 */
public class NumberComponentImpl
    implements NumberComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Written as the optional type element. Filled from whitespace-collapsed text, so surrounding
     * spaces in the XML are dropped.
     */
    protected String _Type;
    /**
     * A double cannot be null, so this flag alone records whether max is present. isSetMax and
     * serializeBody test the flag and never _Max itself.
     */
    protected boolean has_Max;
    protected double _Max;
    /**
     * The three PBoolean fields (visible, enabled, optional) each hold a child object built by its
     * own handler. Null means the element is absent, and serializeBody skips it.
     */
    protected PBoolean _Visible;
    protected String _Help;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * Written and read as the XML attribute named class, not as an element.
     */
    protected String _ComponentClass;
    /**
     * Child object of the nested FractiondigitsTypeImpl type, attached while unmarshalling when a
     * fractiondigits element is read.
     */
    protected FractiondigitsType _FractionDigits;
    /**
     * Presence flag for _Min, with the same role that has_Max has for _Max.
     */
    protected boolean has_Min;
    protected double _Min;
    /**
     * Kept exactly as read, without whitespace collapsing. serializeBody emits the label element
     * even when this field is null.
     */
    protected String _Label;
    protected String _Id;
    protected ComponentPropertiesType _Properties;
    /**
     * Public constant linking this class to JAXBVersion; nothing in this class reads it.
     */
    public final static Class version = JAXBVersion.class;
    /**
     * Grammar used by createRawValidator, built on first use and shared by every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class that getPrimaryInterface returns.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return NumberComponent.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    /**
     * Like the other object-valued isSet methods, this is a null test, so setType(null) and
     * unsetType() leave the same state.
     */
    public boolean isSetType() {
        return(_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    public double getMax() {
        return _Max;
    }

    /**
     * Setting the value also raises has_Max, so any call, even with 0.0 or NaN, makes max count as
     * present.
     */
    public void setMax(double value) {
        _Max = value;
        has_Max = true;
    }

    public boolean isSetMax() {
        return has_Max;
    }

    /**
     * Only the flag is cleared; _Max keeps its old number, and getMax still returns it after
     * unset.
     */
    public void unsetMax() {
        has_Max = false;
    }

    /**
     * Returns null when visible was never set or was unset.
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return(_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return(_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return(_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return(_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return(_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Returns the nested child object, or null when no fractiondigits element was read or set.
     */
    public FractiondigitsType getFractionDigits() {
        return _FractionDigits;
    }

    public void setFractionDigits(FractiondigitsType value) {
        _FractionDigits = value;
    }

    public boolean isSetFractionDigits() {
        return(_FractionDigits!= null);
    }

    public void unsetFractionDigits() {
        _FractionDigits = null;
    }

    /**
     * Returns 0.0 for a fresh object where min was never set; use isSetMin to tell absence from a
     * real zero.
     */
    public double getMin() {
        return _Min;
    }

    /**
     * Raises has_Min together with the value, so a later serializeBody writes a min element.
     */
    public void setMin(double value) {
        _Min = value;
        has_Min = true;
    }

    public boolean isSetMin() {
        return has_Min;
    }

    /**
     * Clears only the presence flag, so _Min keeps its number and getMin still returns it.
     */
    public void unsetMin() {
        has_Min = false;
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
     * Returns the properties child object, or null when no properties element was read.
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return(_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call returns a new state machine bound to this instance, so unmarshalled values land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NumberComponentImpl.Unmarshaller(context);
    }

    /**
     * Child elements are written in a fixed order: label, help, enabled, optional, visible, min,
     * max, type, fractiondigits, properties. The Unmarshaller accepts them in any order, so the
     * reading side does not depend on this sequence.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The only element written without a presence check; every other child below is guarded by
        // a null test or a has_ flag.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while printing the text goes to Util.handlePrintConversionException with this
        // object and the context, instead of propagating out of the try.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help is optional, so the element is written only when the field is non-null.
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Enabled!= null) {
            // For a child object the calls must follow the order of XML markup: namespace URIs
            // before endNamespaceDecls, attributes before endAttributes, and then the body.
            // Otherwise declarations or attributes would come after content had started.
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // The presence flag decides here, not the value, so a min of 0.0 is still written when it
        // was set.
        if (has_Min) {
            context.startElement("", "min");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printDouble turns the double into its XML Schema lexical form before it is
                // written as element text.
                context.text(DatatypeConverter.printDouble(_Min), "Min");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same pattern as min: written only while has_Max is true.
        if (has_Max) {
            context.startElement("", "max");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDouble(_Max), "Max");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Type is plain string text, so it needs no lexical conversion before writing.
        if (_Type!= null) {
            context.startElement("", "type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Type, "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Like the PBoolean children, the fractiondigits child writes its own URIs, attributes and
        // body through the childAs calls.
        if (_FractionDigits!= null) {
            context.startElement("", "fractiondigits");
            context.childAsURIs(((JAXBObject) _FractionDigits), "FractionDigits");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _FractionDigits), "FractionDigits");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _FractionDigits), "FractionDigits");
            context.endElement();
        }
        // The properties child is written last and serializes itself through the same three
        // childAs calls.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Writes the class and id attributes, each only when its field is non-null, with an
     * unqualified name.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing is declared here, because every element and attribute this class writes uses the
     * empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return NumberComponent.class;
    }

    /**
     * The grammar is deserialized only while the static cache is null and then reused. Each call
     * still returns a new REDocumentDeclaration wrapping that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Models the fractiondigits element: integer content plus an optional boolean attribute named
     * failifmore. Both are primitives, so each has a presence flag next to its value.
     */
    public static class FractiondigitsTypeImpl
        implements FractiondigitsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Presence flags for the two primitives; without them, false and 0 could not be told apart
         * from absent.
         */
        protected boolean has_FailIfMore;
        protected boolean _FailIfMore;
        protected boolean has_Value;
        protected int _Value;
        public final static Class version = JAXBVersion.class;
        /**
         * Grammar cache for this nested type, separate from the outer class's schemaFragment.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return FractiondigitsType.class;
        }

        /**
         * When the attribute was never set, the result is the parsed default lexical value false
         * rather than the stored field. So a fresh object reports false.
         */
        public boolean isFailIfMore() {
            if (!has_FailIfMore) {
                return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
            } else {
                return _FailIfMore;
            }
        }

        public void setFailIfMore(boolean value) {
            _FailIfMore = value;
            has_FailIfMore = true;
        }

        public boolean isSetFailIfMore() {
            return has_FailIfMore;
        }

        /**
         * Clears only the flag; isFailIfMore then falls back to the default even though
         * _FailIfMore keeps its old value.
         */
        public void unsetFailIfMore() {
            has_FailIfMore = false;
        }

        /**
         * Returns 0 for a fresh object. isSetValue tells whether the 0 was actually supplied.
         */
        public int getValue() {
            return _Value;
        }

        public void setValue(int value) {
            _Value = value;
            has_Value = true;
        }

        public boolean isSetValue() {
            return has_Value;
        }

        public void unsetValue() {
            has_Value = false;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new NumberComponentImpl.FractiondigitsTypeImpl.Unmarshaller(context);
        }

        /**
         * The integer is the element's text content. A missing value is reported to the context,
         * and printInt still writes whatever _Value holds afterwards, 0 for a fresh object.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            try {
                context.text(DatatypeConverter.printInt(_Value), "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * The same missing-value report is also made here and in serializeURIs, so each of the
         * three serialize methods checks it independently.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            // The attribute is written only when explicitly set; an unset default of false is left
            // out of the output.
            if (has_FailIfMore) {
                context.startAttribute("", "failifmore");
                try {
                    context.text(DatatypeConverter.printBoolean(_FailIfMore), "FailIfMore");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
        }

        public Class getPrimaryInterface() {
            return FractiondigitsType.class;
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for the fractiondigits content. State 0 looks for the failifmore
         * attribute, 1 and 2 read it through attribute events, 3 expects the integer text, and 4
         * means done and hands events back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            /**
             * Lets a caller resume parsing at a given state instead of 0. It runs the normal
             * constructor first, then overwrites state.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the FractiondigitsTypeImpl instance that parsed values are written into.
             */
            public Object owner() {
                return(FractiondigitsTypeImpl.this);
            }

            /**
             * In state 0 the attribute is taken straight from the context's attribute list before
             * any other event is handled. The while loop then re-dispatches the same event in the
             * new state. Any state without a case falls to the superclass handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                // eatAttribute removes the attribute from the context, so it is
                                // not seen again, and returns its value. After that the machine
                                // goes directly to state 3 and skips the attribute-event states 1
                                // and 2.
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  4 :
                            // Once the integer has been read, any further element event belongs to
                            // the enclosing element's handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                            return;
                    }
                    super.enterElement(___uri, ___local, ___qname, attrs);
                    return;
                }
            }

            /**
             * Collapses whitespace, then parses the boolean, so " true " gives true.
             * has_FailIfMore is raised only if parsing did not throw; a failure goes to
             * handleParseConversionException.
             */
            private void eatText1(final String value)
                throws SAXException
            {
                try {
                    _FailIfMore = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                    has_FailIfMore = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Mirrors enterElement: state 0 takes the attribute and moves on, and state 4 hands
             * the end tag back to the parent.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  4 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * Unlike the other event methods there is no loop here. A non-matching attribute moves
             * state 0 to 3 and the event goes straight to the superclass. The names are compared
             * with ==, which only matches when the context passes in the same String instances as
             * these literals.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        if (("failifmore" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        break;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 2 is reached after the attribute's text was read in state 1. Leaving the
             * failifmore attribute then moves on to state 3 and waits for the integer content.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  2 :
                            if (("failifmore" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  4 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * State 1 consumes attribute text, state 3 consumes the element's integer text, and
             * state 4 returns text to the parent. For example, in state 3 the text "2" sets _Value
             * to 2 and moves to state 4.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "failifmore");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText1($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return ;
                            case  3 :
                                eatText2(value);
                                state = 4;
                                return ;
                            case  4 :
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
             * parseInt runs on the collapsed text, so "  3 " gives 3. has_Value stays false when
             * parsing throws.
             */
            private void eatText2(final String value)
                throws SAXException
            {
                try {
                    _Value = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                    has_Value = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * State machine for the component element. States 0 to 5 handle the class and id attributes,
     * and state 6 is the hub between child elements. Each child has a start state and a matching
     * end state that returns to 6. For example, min uses 9 and 10, label 25 and 26, and help 23
     * and 24.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, so the class attribute is checked before anything else.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the NumberComponentImpl instance whose fields this handler fills.
         */
        public Object owner() {
            return(NumberComponentImpl.this);
        }

        /**
         * Attribute handling comes first: state 0 takes class, then state 3 takes id, each falling
         * through without the attribute. The loop then reruns the same start tag in state 6, where
         * it is matched as a child element.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            // The attribute is removed from the context's list and parsed right
                            // away, so the attribute-event states 1 and 2 are not visited for it.
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Every child branch pushes the child's attributes before switching state. The
                    // matching end state pops them in leaveElement, so pushes and pops stay paired
                    // per child. Properties passes false to pushAttributes while the others pass
                    // true.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 11;
                            return ;
                        }
                        if (("fractiondigits" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 15;
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 19;
                            return ;
                        }
                        if (("max" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 17;
                            return ;
                        }
                        if (("min" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 9;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 21;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 7;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 13;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 23;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 25;
                            return ;
                        }
                        // A start tag that matches no known child ends this component, and the
                        // event goes to the parent handler. Because each child returns to state 6,
                        // children may come in any order, and a repeated child overwrites the
                        // earlier value.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Inside optional, the nested element is read by a spawned PBoolean handler
                    // that resumes this machine at state 8. The three named branches and the
                    // fallback all spawn the same type.
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                        return ;
                    // Properties accepts only a property element at its start. The spawned child
                    // resumes this machine at state 12, where the properties end tag is expected.
                    case  11 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        break;
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                        return ;
                    // If the fractiondigits start tag carries failifmore, the attribute is
                    // consumed and the event is sent on to whatever handler the context now
                    // reports as current.
                    case  15 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        break;
                    case  21 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        /**
         * Stores the class attribute with whitespace collapsed.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the id attribute with whitespace collapsed.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags of the known children pop their pushed attributes and return to the hub. An end
         * tag in state 6 closes the component itself and goes to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // An end tag in state 7 means the optional element had no nested content. A
                    // PBoolean child is still spawned from that end event and resumes at state 8.
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // Each even end state accepts only its own element's end tag; anything else
                    // falls through to the superclass handler.
                    case  8 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  13 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  16 :
                        if (("fractiondigits" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events follow the same order, class then id, before the machine reaches the
         * hub state 6. In the PBoolean start states, the attribute event itself spawns the child.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  13 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  15 :
                        if (("failifmore" == ___local)&&("" == ___uri)) {
                            // A failifmore attribute event inside fractiondigits creates the
                            // nested FractiondigitsTypeImpl, which resumes this machine at state
                            // 16 once it finishes.
                            _FractionDigits = ((FractiondigitsTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl.class), 16, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2 and 5 close the class and id attribute events and move to states 3 and 6. Other
         * states mirror enterAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  13 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  15 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state. States 1 and 4 are the class and id attribute values, and each
         * odd child state (9, 17, 19, 23, 25) parses its element's text, then moves to the next
         * state to await the end tag. Text in the hub state 6 goes to the parent.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  13 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return ;
                        case  7 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Without a failifmore attribute, the element's text starts the
                            // FractiondigitsTypeImpl child directly, and its handler parses the
                            // integer.
                            _FractionDigits = ((FractiondigitsTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl.class), 16, value));
                            return ;
                        case  21 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                            return ;
                        case  23 :
                            eatText6(value);
                            state = 24;
                            return ;
                        case  19 :
                            eatText4(value);
                            state = 20;
                            return ;
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  25 :
                            eatText3(value);
                            state = 26;
                            return ;
                        // For example, <min>2.5</min> in state 9 parses to 2.5, raises has_Min and
                        // moves to state 10. The min end tag then pops attributes and returns to
                        // 6.
                        case  9 :
                            eatText7(value);
                            state = 10;
                            return ;
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Label text is stored as is, so leading and trailing spaces are kept.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The type text is whitespace-collapsed before storing.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Type = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The collapsed text is parsed as an XML Schema double. has_Max is raised only when
         * parsing succeeds, so a bad number leaves max marked absent.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Max = DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value));
                has_Max = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text is stored as is, like label, with no whitespace collapsing.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText5 but for min: the presence flag follows a successful parse only.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _Min = DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value));
                has_Min = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
