/*
 * Holds one string value for a schema type, read from and written to XML element text. The inner
 * Unmarshaller receives SAX events from the unmarshalling context and runs a two-state machine. In
 * state 0 the first text is whitespace-collapsed into _Value and the state moves to 1, and from
 * then on every event is returned to the parent handler. serializeBody writes _Value back as text,
 * with no attributes or URIs. createRawValidator wraps a grammar that is deserialized once and
 * kept in a static field.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.WindowStateType;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class WindowStateTypeImpl implements WindowStateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The single stored value; null marks it as unset, and both setValue and the unmarshaller
     * assign it directly.
     */
    protected String _Value;
    public static final java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    /**
     * True only for a non-null value, so setValue(null) and unsetValue() have the same effect.
     */
    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Returns a new handler tied to this object, so whatever it parses is written into this
     * instance's _Value.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits _Value as text content; an exception from the conversion goes to
     * Util.handlePrintConversionException, tagged with the field name "Value", and is not thrown
     * from here.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            context.text(((String) _Value), "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * No attributes exist for this type, so this method and serializeURIs below emit nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.WindowStateType.class);
    }

    /**
     * Loads the grammar into the static schemaFragment on first use; every later call from any
     * instance reuses it and only builds a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portlet.jaxb.WindowStateType.class);
    }

    /**
     * The state field drives parsing: 0 expects the value text, and 1 means the value is done, so
     * every event in that state is given back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Overrides the state set by the base constructor; starting at 1, for instance, makes the
         * first event go straight to the parent without reading text.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing object is the owner whose _Value this handler fills.
         */
        public java.lang.Object owner() {
            return WindowStateTypeImpl.this;
        }

        /**
         * An element start in state 1 belongs to the parent because the value is complete; in
         * every other state the base class decides, and the three callbacks that follow use the
         * same split.
         */
        public void enterElement(String $__uri, String $__local, String $__qname, Attributes $attrs)
            throws SAXException
        {
            int $__state__ = state;
            switch ($__state__) {
                case  1 :
                    revertToParentFromEnterElement($__uri, $__local, $__qname, $attrs);
                    return ;
                default:
                    super.enterElement($__uri, $__local, $__qname, $attrs);
                    break;
            }
        }

        public void leaveElement(String $__uri, String $__local, String $__qname)
            throws SAXException
        {
            int $__state__ = state;
            switch ($__state__) {
                case  1 :
                    revertToParentFromLeaveElement($__uri, $__local, $__qname);
                    return ;
                default:
                    super.leaveElement($__uri, $__local, $__qname);
                    break;
            }
        }

        public void enterAttribute(String $__uri, String $__local, String $__qname)
            throws SAXException
        {
            int $__state__ = state;
            switch ($__state__) {
                case  1 :
                    revertToParentFromEnterAttribute($__uri, $__local, $__qname);
                    return ;
                default:
                    super.enterAttribute($__uri, $__local, $__qname);
                    break;
            }
        }

        public void leaveAttribute(String $__uri, String $__local, String $__qname)
            throws SAXException
        {
            int $__state__ = state;
            switch ($__state__) {
                case  1 :
                    revertToParentFromLeaveAttribute($__uri, $__local, $__qname);
                    return ;
                default:
                    super.leaveAttribute($__uri, $__local, $__qname);
                    break;
            }
        }

        /**
         * For example, text in state 0 is stored and moves the state to 1, and further text then
         * reverts to the parent; text in other states is ignored. Runtime failures are passed to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int $__state__ = state;
                switch ($__state__) {
                    case  0 :
                        eatText1(value);
                        state = 1;
                        return ;
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapsing trims the text and turns each run of whitespace into one space, so "\n  a
         * b\t" becomes "a b"; on failure, handleParseConversionException runs and _Value is left
         * unchanged.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Value = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Stays null until createRawValidator first fills it, then is shared by every instance of this
     * class.
     */
    private static Grammar schemaFragment;

}
