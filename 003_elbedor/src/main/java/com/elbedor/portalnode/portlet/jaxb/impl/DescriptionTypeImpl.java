/*
 * Binds a description element to Java: the text content is held in one string and an optional
 * xml:lang attribute in another, each null when unset. Reading from XML goes through the inner
 * Unmarshaller, a state machine fed with SAX-style events that first takes the optional lang
 * attribute, then the text, and then hands control back to the parent handler. Writing goes the
 * other way in three calls on the serializer context: serializeURIs declares the XML namespace,
 * serializeAttributes writes xml:lang, and serializeBody writes the text. createRawValidator
 * builds a validator from a schema fragment kept in a static field shared by every instance.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.DescriptionType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.unmarshaller.DatatypeDeserializer;

import org.relaxng.datatype.Datatype;

public class DescriptionTypeImpl
    implements DescriptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Element text content; the unmarshaller stores it after whitespace collapsing, and null marks
     * it as unset for isSetValue.
     */
    protected String _Value;
    /**
     * Value of the xml:lang attribute; null means unset, and then neither the attribute nor its
     * namespace declaration is written.
     */
    protected String _Lang;
    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Both datatypes refer to the same LanguageType instance; handleText state 1 checks attribute
     * text against them before storing it.
     */
    private final static Datatype collapsedLangType = com.sun.msv.datatype.xsd.LanguageType.theInstance;
    private final static Datatype langType = com.sun.msv.datatype.xsd.LanguageType.theInstance;
    /**
     * Grammar built on the first createRawValidator call and then reused by all instances of the
     * class.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portlet.jaxb.DescriptionType.class;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return(_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    public String getLang() {
        return _Lang;
    }

    public void setLang(String value) {
        _Lang = value;
    }

    public boolean isSetLang() {
        return(_Lang!= null);
    }

    public void unsetLang() {
        _Lang = null;
    }

    public com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes _Value as character content; a conversion exception is handed to the runtime Util
     * handler instead of being thrown directly.
     */
    public void serializeBody(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        try {
            String mru_text = _Value;
            context.text(mru_text, "Value");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The attribute is written only when a language is set, the same condition serializeURIs
        // uses to declare the namespace.
        if (_Lang!= null) {
            context.startAttribute("http://www.w3.org/XML/1998/namespace", "lang");
            {
                String mru_text = _Lang;
                if (_Lang instanceof String) {
                    try {
                        context.text(mru_text, "Lang");
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    if (_Lang instanceof String) {
                        try {
                            context.text(mru_text, "Lang");
                        } catch (java.lang.Exception e) {
                            com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        // Non-String values are reported as a type mismatch through the runtime
                        // Util rather than being written.
                        com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handleTypeMismatchError(context, this, "Lang", _Lang);
                    }
                }
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Declares the XML namespace only when serializeAttributes will emit xml:lang, so the two
        // methods must keep the same null test.
        if (_Lang!= null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/XML/1998/namespace", null, true);
        }
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.portlet.jaxb.DescriptionType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized once and cached, so later calls only wrap the cached
        // grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 inside xml:lang, 2 lang text read, 3 ready for element text, 4 done and
     * returning control to the parent handler; for example, lang then text runs 0, 1, 2, 3, 4.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0.
         */
        protected Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so parsed values land in its fields.
         */
        public Object owner() {
            return (DescriptionTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int $attIdx;
            outer: while (true) {
                switch (state) {
                    // If the lang attribute is still pending in the context, it is consumed first
                    // and the same event is re-sent to whichever handler is current; otherwise
                    // there is no attribute and the machine moves to state 3 and re-checks the
                    // event there.
                    case  0 :
                        $attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if ($attIdx >= 0) {
                            context.consumeAttribute($attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        state = 3;
                        continue outer;
                    // State 4 means the text has been read, so any later event belongs to the
                    // parent handler.
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            }
            // Events that fit no state are passed to the base class, which deals with unexpected
            // input.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int $attIdx;
            outer: while (true) {
                switch (state) {
                    case  0 :
                        $attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if ($attIdx >= 0) {
                            context.consumeAttribute($attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        state = 3;
                        continue outer;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        // The == tests compare references, so a match needs the very same String
                        // instances as these literals, not just equal text.
                        if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue outer;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int $attIdx;
            outer: while (true) {
                switch (state) {
                    case  0 :
                        $attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if ($attIdx >= 0) {
                            context.consumeAttribute($attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        state = 3;
                        continue outer;
                    // Closing the lang attribute after its text moves on to expect the element
                    // text in state 3.
                    case  2 :
                        if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
                            state = 3;
                            return;
                        }
                        // Any other attribute closing in state 2 falls through to the base class
                        // handling.
                        break;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int $attIdx;
                outer: while (true) {
                    switch (state) {
                        case  0 :
                            $attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if ($attIdx >= 0) {
                                context.consumeAttribute($attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            state = 3;
                            continue outer;
                        // Attribute text must pass the language datatype check; if it passes, it
                        // is stored with eatText2 and the machine advances to state 2.
                        case  1 :
                            if (collapsedLangType.isValid(value, null)) {
                                eatText2(value);
                                state = 2;
                                return;
                            }
                            if (langType.isValid(value, null)) {
                                eatText3(value);
                                state = 2;
                                return;
                            }
                            // Text rejected by both checks is dropped, and the state stays at 1.
                            return;
                        // Element text is collapsed into _Value; for example "  short   note "
                        // becomes "short note", and the machine moves to state 4.
                        case  3 :
                            eatText1(value);
                            state = 4;
                            return;
                        case  4 :
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses runs of whitespace to single spaces and trims both ends before storing the
         * element text.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Value = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the language code collapsed, so " en " becomes "en".
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Lang = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the attribute text exactly as received, with no whitespace processing.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Lang = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
