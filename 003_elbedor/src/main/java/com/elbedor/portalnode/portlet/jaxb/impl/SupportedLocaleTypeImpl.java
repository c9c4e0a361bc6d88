/*
 * Maps an XML element that carries a single text value, a locale string, onto a Java object and
 * back. Reading starts when the runtime calls createUnmarshaller. The returned handler stores the
 * first text event, whitespace-collapsed, into _Value, then switches state and passes every
 * further event to its parent handler. Writing emits _Value as plain text with no attributes or
 * namespace URIs. Validation wraps a grammar that is deserialized lazily and kept in a static
 * field shared by all instances.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of <CODE>SupportedLocaleType</CODE>.
 */
public class SupportedLocaleTypeImpl implements com.elbedor.portalnode.portlet.jaxb.SupportedLocaleType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject
{

    /**
     * The locale text; a null value is how the property reads as not set.
     */
    protected String _Value;
    public static final java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Yields the same class that getPrimaryInterface returns.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portlet.jaxb.SupportedLocaleType.class);
    }

    /**
     * Obtains the value of the value property.
     * 
     */
    public String getValue() {
        return _Value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Checks whether the <CODE>value</CODE> property is present.
     * 
     * @return
     *     true if this property is present.
     */
    public boolean isSetValue() {
        // Because presence is just a null test, setting null has the same effect as unsetValue.
        return (_Value)!= null;
    }

    /**
     * Unset the <CODE>value</CODE> property.
     * 
     * <p>
     * After a call to this method, <CODE>isSetValue</CODE>
     * method will return false. The <CODE>getValue</CODE> method
     * will return null.
     * 
     * @see #isSetValue()
     */
    public void unsetValue() {
        _Value = null;
    }

    /**
     * The handler is an inner instance, so parsed text is stored directly on this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SupportedLocaleTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            // The field name passed here is used to identify the property if printing the value
            // fails.
            context.text(_Value, "Value");
        } catch (Exception e) {
            // Print failures are reported to the runtime together with this object rather than
            // thrown directly.
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Left empty since the element has no attributes; serializeURIs is empty for the same kind of
     * reason.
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
        return (com.elbedor.portalnode.portlet.jaxb.SupportedLocaleType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The first call builds the grammar, and every later call and every instance reuses it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        // Each call returns a new declaration over the shared grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Being non-static gives this handler access to the enclosing object's _Value and lets owner
     * return that object.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Allows the handler to begin at a given state rather than the superclass's starting
         * state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return SupportedLocaleTypeImpl.this;
        }

        // In state 1 the text value has been read; further events go back to the parent handler.
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    // Outside state 1, the superclass decides what an incoming element means.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // A RuntimeException thrown while storing text or changing state is handed to the
            // unexpected-text handler.
            try {
                switch (state) {
                    case  1 :
                        revertToParentFromText(value);
                        return ;
                    // State 0 expects the value; switching to 1 ensures later text goes to the
                    // parent instead of replacing _Value. Here the case ends with break, which has
                    // the same effect as return because nothing follows the switch.
                    case  0 :
                        eatText1(value);
                        state = 1;
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                // Collapsing trims leading and trailing whitespace and reduces internal runs to
                // one space, so "\n  en   US \n" becomes "en US".
                _Value = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                // Conversion errors go to the runtime's parse-conversion handler instead of
                // escaping the event callback.
                handleParseConversionException(e);
            }
        }

    }

}
