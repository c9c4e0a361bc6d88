/*
 * Holds one string value for an XML element whose content is only text, reading it from and
 * writing it to XML. The inner Unmarshaller receives parse events: the first text in state 0 is
 * whitespace-collapsed into _Value, after which state 1 returns every event to the parent handler.
 * serializeBody writes _Value as text, and serializeAttributes and serializeURIs add nothing.
 * Validation uses a grammar deserialized on first need and cached statically across instances.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.PortletNameType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.SAXException;

public class PortletNameTypeImpl
    implements PortletNameType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Collapsed element text; null marks the value as unset, while an empty string counts as a
     * value.
     */
    protected String _Value;
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    /**
     * Only null counts as unset; setValue with an empty string makes this return true.
     */
    public boolean isSetValue() {
        return(_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Returns a new handler tied to this object, so unmarshalled text fills this instance rather
     * than a fresh one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            // Emits _Value as element text with the field name "Value"; exceptions during printing
            // are passed to Util.handlePrintConversionException.
            context.text(_Value, "Value");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * No attributes exist for this type, so nothing is written here.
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
        return (com.elbedor.portalnode.portlet.jaxb.PortletNameType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // schemaFragment is static, so the first call on any instance deserializes the grammar and
        // every later call only wraps the cached grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((        ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Two states matter: state 0 accepts the text content, and state 1 means the text is done, so
     * any following event is returned to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Calls the public constructor before setting state, so the superclass setup is not
         * skipped; passing 1 makes the handler revert on its first event.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            // Outside state 1 the superclass decides what an unexpected element means; in state 1
            // the element belongs to the parent.
            switch(state) {
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                case 1:
                    action0 = 0;
                    break;
            }
            switch(action0) {
                case 0:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1 = -1;
            // An end tag in state 1 closes the enclosing element, so it is forwarded to the
            // parent.
            switch(state) {
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                case 1:
                    action1 = 0;
                    break;
            }
            switch(action1) {
                case 0:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action2 = -1;
            // In state 1 attributes belong to the parent as well; otherwise the superclass handles
            // them.
            switch(state) {
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
                case 1:
                    action2 = 0;
                    break;
            }
            switch(action2) {
                case 0:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action3 = -1;
            switch(state) {
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                case 1:
                    action3 = 0;
                    break;
            }
            switch(action3) {
                case 0:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int action4 = -1;
                // Any state besides 0 and 1 leaves action4 at -1, and the text is ignored.
                switch(state) {
                    case 0:
                        action4 = 0;
                        break;
                    case 1:
                        action4 = 1;
                        break;
                }
                switch(action4) {
                    case 0:
                        // Example: in state 0 the text " help\t" is stored as "help" and the state
                        // moves to 1, so the next text event reverts to the parent.
                        eatText1(value);
                        state = 1;
                        return;
                    case 1:
                        revertToParentFromText(value);
                        return;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures in either branch are reported with the text that triggered
                // them.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Collapsing replaces tabs, newlines and carriage returns with spaces, merges
                // repeated spaces and trims the ends, so "my \n portlet" becomes "my portlet".
                _Value = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                // When collapsing throws, _Value is not assigned and keeps its earlier value.
                handleParseConversionException(e);
            }
        }

    }

    static private com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class portletNameTypeClass;

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps its message.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        // Resolves the PortletNameType interface by name only while portletNameTypeClass is null,
        // then returns the cached class on later calls.
        return ((java.lang.Class)(((com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl.portletNameTypeClass == null)?(com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl.portletNameTypeClass = com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.PortletNameType")):com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl.portletNameTypeClass)));
    }

}
