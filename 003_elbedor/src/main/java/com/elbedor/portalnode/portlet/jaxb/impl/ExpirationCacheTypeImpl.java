/*
 * Binds a single int value, with a flag for whether it has been set, to and from XML text for the
 * JAXB runtime. The serialize methods check the flag and report a missing-object error to the
 * serializer context when it is clear, and serializeBody writes the int as text. The inner
 * Unmarshaller is a small state machine. In state 0 it parses incoming text into the enclosing
 * object and moves to state 1, and in state 1 every further event is handed back to the parent
 * handler. Class objects are resolved by name on first use and cached in static fields.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ExpirationCacheTypeImpl implements ExpirationCacheType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * An int cannot be null, so this flag records whether _Value was ever assigned; setValue and
     * unmarshalling set it, and unsetValue clears it.
     */
    protected boolean has_Value;

    protected int _Value;

    public final static Class version;
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;

    static {
        // Runs at class initialisation, so a missing version class makes loading this class fail
        // with NoClassDefFoundError from loadClass.
        version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion")) : jaxbVersionClass);
    }

    static Class expirationCacheTypeClass;

    /**
     * Loads the interface class on the first call and reuses the cached field afterwards;
     * getPrimaryInterface repeats the same expression.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (expirationCacheTypeClass == null ? (expirationCacheTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType")) : expirationCacheTypeClass);
    }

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

    /**
     * Only the flag is cleared; _Value keeps its old number, so getValue still returns it after
     * this call.
     */
    public void unsetValue() {
        has_Value = false;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * A conversion failure is passed to the runtime Util handler together with this object and the
     * context, instead of propagating from here.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
        try {
            context.text(DatatypeConverter.printInt(_Value), "Value");
        } catch (Exception e) {
            com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    public Class getPrimaryInterface() {
        return (expirationCacheTypeClass == null ? (expirationCacheTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType")) : expirationCacheTypeClass);
    }

    /**
     * The grammar is deserialized once into the static field; each call then wraps that shared
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so this can be called from
     * the static initialiser and field expressions that cannot declare checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * An inner, non-static class, so eatText1 can write the enclosing object's _Value and
     * has_Value directly.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Runs the public constructor first, then overrides the state it set up, letting a caller
         * resume parsing at a given state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ExpirationCacheTypeImpl.this;
        }

        /**
         * State 1 means the value text has already been consumed, so any element belongs to the
         * parent and control reverts; other states fall through to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            switch(state) {
                case 1:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(state) {
                case 1:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(state) {
                case 1:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(state) {
                case 1:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Example: text " 42 " in state 0 is collapsed to "42", stored as 42 with the flag set,
         * and the state becomes 1. A second text event then reverts to the parent. A
         * RuntimeException from either branch goes to handleUnexpectedTextException.
         */
        public void handleText(String value) throws SAXException {
            try {
                switch(state) {
                    case 0:
                        eatText1(value);
                        state = 1;
                        break;
                    case 1:
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value) throws SAXException {
            try {
                // Whitespace is collapsed before parsing, so surrounding spaces and newlines are
                // accepted. If parsing fails, has_Value is left unchanged and the failure goes to
                // handleParseConversionException.
                _Value = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
