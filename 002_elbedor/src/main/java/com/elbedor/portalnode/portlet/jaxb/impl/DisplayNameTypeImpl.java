/*
 * Holds one display-name value, its element text plus an optional xml:lang attribute, and converts
 * it to and from XML. Values are built by the inner Unmarshaller, a state machine fed SAX-style
 * events that stores parsed text into the outer object's two fields. Output goes through
 * serializeURIs, serializeAttributes and serializeBody, which each read the same fields and test
 * _Lang for null the same way, so the attribute and its namespace are written only together.
 * createRawValidator supplies a grammar-based validator built from a lazily loaded, shared schema
 * fragment.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.DisplayNameType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.unmarshaller.DatatypeDeserializer;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.relaxng.datatype.Datatype;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each property pairs get/set with isSet/unset, and null doubles as the unset marker, so setting a
 * property to null has the same effect as unsetting it.
 */
public class DisplayNameTypeImpl implements DisplayNameType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Element text content, stored after whitespace collapsing by the unmarshaller.
     */
    protected String _Value;
    /**
     * Value of the xml:lang attribute, or null when the attribute is absent; a null here
     * suppresses both the attribute and its namespace declaration on output.
     */
    protected String _Lang;
    public final static Class version = (JAXBVersion.class);
    /**
     * Both datatypes refer to the same language-type instance, so the two validity checks in
     * handleText accept exactly the same strings.
     */
    private final static Datatype langCollapsedDatatype = com.sun.msv.datatype.xsd.LanguageType.theInstance;
    private final static Datatype langRawDatatype = com.sun.msv.datatype.xsd.LanguageType.theInstance;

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

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DisplayNameTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes _Value as the element's character content. Conversion failures are passed to Util
     * rather than thrown directly, so how they are reported depends on that handler.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Emits xml:lang only when _Lang is set. startAttribute and endAttribute bracket the text
     * call, and endAttribute runs even when the text conversion fails, so the attribute is always
     * closed once opened.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_Lang != null) {
            context.startAttribute("http://www.w3.org/XML/1998/namespace", "lang");
            if (_Lang instanceof String) {
                try {
                    context.text(((String) _Lang), "Lang");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
            else {
                if (_Lang instanceof String) {
                    try {
                        context.text(((String) _Lang), "Lang");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "Lang", _Lang);
                }
            }
            context.endAttribute();
        }
    }

    /**
     * Uses the same null test as serializeAttributes, so the XML namespace is declared exactly
     * when the lang attribute will be written.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (_Lang != null) {
            context.getNamespaceContext().declareNamespace("http://www.w3.org/XML/1998/namespace", null, true);
        }
    }

    /**
     * Reports DisplayNameType rather than this class, so callers identify the object by its public
     * interface.
     */
    public Class getPrimaryInterface() {
        return (DisplayNameType.class);
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (DisplayNameType.class);
    }

    /**
     * States used below: 0 start, 1 inside xml:lang, 2 lang value read, 3 expecting element text,
     * 4 finished. Any event a method has no case for is passed to the superclass, and every event
     * in state 4 hands control back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so every value this handler parses is written into that
         * object's fields.
         */
        public Object owner() {
            return (DisplayNameTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  4:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0:
                        {
                            // If an xml:lang attribute is still pending in the context, it is
                            // consumed and the same event is re-sent to the context's current
                            // handler. Consuming it first keeps a later lookup from finding it
                            // again.
                            int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // No pending lang attribute means it was absent or already handled, so
                            // parsing moves on to the text content and the loop re-dispatches this
                            // event under state 3.
                            state = 3;
                            continue;
                        }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  4:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0:
                        {
                            int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            state = 3;
                            continue;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  4:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        // Reaching state 1 makes the next text event be read as the attribute's
                        // value. Any other attribute skips ahead to state 3 and is re-dispatched
                        // there.
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  4:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0:
                        {
                            int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            state = 3;
                            continue;
                        }
                    // Leaving xml:lang after its value was read completes the attribute; any other
                    // attribute end in state 2 goes to the superclass.
                    case  2:
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is routed by state. In state 1 it is the lang value, in state 3 it is the element
         * content. RuntimeExceptions from any branch are passed to handleUnexpectedTextException
         * instead of escaping.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  4:
                            revertToParentFromText(value);
                            return;
                        // The collapsed form is tried first, then the raw form. Text that fails
                        // both checks is dropped and the state stays 1.
                        case  1:
                            {
                                if (langCollapsedDatatype.isValid(value, null)) {
                                    eatText1(value);
                                    state = 2;
                                    return ;
                                }
                            }
                            {
                                if (langRawDatatype.isValid(value, null)) {
                                    eatText2(value);
                                    state = 2;
                                    return ;
                                }
                            }
                            // Leaving state unchanged here means a following leaveAttribute in
                            // state 1 is not matched by the case for state 2.
                            return ;
                        case  0:
                            {
                                int ___idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                state = 3;
                                continue;
                            }
                        // Element content is taken in a single text event. After it, state 4
                        // returns every later event to the parent.
                        case  3:
                            eatText3(value);
                            state = 4;
                            return;
                    }
                    // States without a case here, such as 2, ignore the text silently.
                    return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before storing the language tag; conversion errors go to
         * handleParseConversionException instead of propagating.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Lang = WhiteSpaceProcessor.collapse(((String) value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the value exactly as received, with no whitespace processing.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Lang = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace, so text such as "  My   Portal " is stored as "My Portal".
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Value = WhiteSpaceProcessor.collapse(((String) value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Shared by all instances and filled on first use by createRawValidator.
     */
    private static Grammar schemaFragment;

    /**
     * Deserializes the schema fragment only on the first call and reuses it afterwards. Each call
     * still returns a new declaration object wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

}
