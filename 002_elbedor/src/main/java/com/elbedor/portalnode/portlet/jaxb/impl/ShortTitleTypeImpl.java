/*
 * Holds one string value for a short title element and carries it between XML and Java. The outer
 * object keeps the text in _Value, which serializeBody writes back out as element content. During
 * parsing, the inner Unmarshaller receives SAX events, stores the first text it sees into the
 * enclosing object's _Value, and then hands every later event back to its parent handler.
 * createRawValidator builds a validator from a grammar kept in a static field that all instances
 * share.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.ShortTitleType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ShortTitleTypeImpl implements ShortTitleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means no value is present; isSetValue and unsetValue both rely on that rule.
     */
    protected String _Value;
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same class as getPrimaryInterface, but as a static method that needs no
     * instance.
     */
    @SuppressWarnings({"unchecked"})
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return ShortTitleType.class;
    }

    /**
     * Obtains the value associated to this field.
     * 
     */
    public String getValue()
    {
        return _Value;
    }

    /**
     * Sets the value of this field.
     * 
     */
    public void setValue(String value)
    {
        _Value = value;
    }

    /**
     * A null passed to setValue counts as unset, exactly as after unsetValue.
     */
    public boolean isSetValue()
    {
        return (_Value!= null);
    }

    public void unsetValue()
    {
        _Value = null;
    }

    /**
     * Creates an instance of an unmarshaller for this derived element.
     * 
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            // Writes _Value as the element's text content; any exception from the conversion is
            // routed to Util.handlePrintConversionException with this object as the source instead
            // of propagating directly.
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * This type carries no attributes, so nothing is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * This type contributes no namespace URIs, so the method is empty.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface()
    {
        return ShortTitleType.class;
    }

    /**
     * Returns a validator for the schema fragment
     * that corresponds to this ShortTitleTypeImpl.
     * 
     * This method is provided to make it easy to validate
     * instances of this class without unmarshalling them
     * from XML.
     * 
     */
    public DocumentDeclaration createRawValidator()
    {
        // The grammar is built on the first call and kept in the static field, so later calls and
        // other instances reuse it; each call still wraps it in a fresh REDocumentDeclaration, so
        // no two callers get the same validator object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        DocumentDeclaration schemaFragmentValidator = new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        return schemaFragmentValidator;
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "--");
        }

        /**
         * Runs the normal constructor first and then overwrites the state, so parsing can resume
         * partway, for example at state 1 where only the hand-back to the parent remains.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object whose _Value eatText1 fills.
         */
        public Object owner()
        {
            return ShortTitleTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___state = state;
            // State 1 means the text has already been read, so this event belongs to the parent
            // handler; any other state goes to the superclass's handling.
            switch (___state) {
                case  1 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___state = state;
            switch (___state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // State 0 accepts exactly one text event, stores it and moves to state 1; in state
                // 1 the text is returned to the parent; any other state falls through with no
                // action.
                switch (state) {
                    case 0:
                        eatText1(value);
                        state = 1;
                        return;
                    case 1:
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapsing trims leading and trailing whitespace and squeezes inner runs to a
                // single space, so "  My   Title " is stored as "My Title".
                _Value = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
