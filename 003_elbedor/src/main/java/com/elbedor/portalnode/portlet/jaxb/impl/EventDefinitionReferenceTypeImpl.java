/*
 * Holds an event definition reference, given as either a qualified name or a plain name, plus an
 * optional id, and converts it between XML and fields. To marshal, serializeAttributes writes the
 * id attribute and serializeBody writes one qname or name child element in the portlet-app 2.0
 * namespace. To unmarshal, the inner Unmarshaller is a numbered-state handler that fills the same
 * three protected fields from SAX events. Both paths read and write those fields directly, and
 * null means unset. The handler reads the id first, then the child element, and hands control back
 * to its parent once that child is closed.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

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

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class EventDefinitionReferenceTypeImpl implements com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Filled from a qname child element by eatText3 and written back by serializeBody; null means
     * the reference uses no qualified name.
     */
    protected QName _Qname;
    protected String _Name;
    protected String _Id;
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Built by the first createRawValidator call and then reused by every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class eventDefinitionReferenceTypeClass;

    /**
     * Looks up the interface class on the first call and caches it in the static field above.
     * Later calls return the cached value.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (eventDefinitionReferenceTypeClass == null) {
            eventDefinitionReferenceTypeClass = classForName("com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType");
        }
        return eventDefinitionReferenceTypeClass;
    }

    public QName getQname() {
        return _Qname;
    }

    public void setQname(QName value) {
        _Qname = value;
    }

    /**
     * Only null counts as unset, so an empty string or empty QName still counts as set.
     */
    public boolean isSetQname() {
        return (_Qname != null);
    }

    public void unsetQname() {
        _Qname = null;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id != null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so parsed values are written into
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EventDefinitionReferenceTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Only one child is written. It is qname when only _Qname is set, and name when only _Name
        // is set. If both are set, or neither, no child element is written.
        if ((_Name == null)&&(_Qname!= null)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "qname");
            try {
                // Declares the QName's namespace before attributes are closed, so printQName below
                // can resolve a prefix for it.
                context.getNamespaceContext().declareNamespace(_Qname.getNamespaceURI(), _Qname.getPrefix(), false);
            } catch (Exception e) {
                // Conversion failures are passed to Util.handlePrintConversionException instead of
                // being thrown straight out, and the element is still closed afterward.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printQName(_Qname, context.getNamespaceContext()), "Qname");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } else {
            if ((_Name != null)&&(_Qname == null)) {
                context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Name, "Name");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The id is a no-namespace attribute and is omitted entirely when null.
        if (_Id != null) {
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
     * No namespaces are registered ahead of time here; the qname namespace is declared inside
     * serializeBody instead.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType.class);
    }

    /**
     * The schema grammar is loaded once and cached, but each call wraps it in a new declaration
     * object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so the failure surfaces as an Error rather
     * than a checked exception.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // State machine that fills the fields from SAX events
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0. States 1 and 2 are inside the id attribute, 3 expects a child
         * element, 4 and 5 are inside name, 7 and 8 are inside qname, and 6 means done.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Lets a caller resume parsing partway through the state machine instead of starting at
         * state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return EventDefinitionReferenceTypeImpl.this;
        }

        /**
         * Loops so that a state change can reprocess the same event. For example, if <name>
         * arrives in state 0, the id is consumed, the state moves to 3, and the loop runs again to
         * match name and move to state 4.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Once done, leaves the loop and hands the element to the parent handler
                    // below.
                    case  6 :
                        break;
                    case  0 :
                        // The id may already be on the pending attribute list when the first child
                        // element arrives, so it is consumed here rather than through
                        // enterAttribute.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            eatText1(vv);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // Names are compared by reference, so they match only when the incoming
                        // strings are the same instances as these literals.
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // Saves the child's attributes, and the matching leaveElement pops
                            // them. Both branches must keep this pairing.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            }
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Collapses whitespace before storing, so an attribute value of " a  b " becomes "a b".
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags are matched only in the states right after the child's text was read (5 and
         * 8), and both move to the done state.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                default:
                    break;
                // An end tag in state 0 means no child arrived. The id is still consumed, and the
                // base class then handles the end tag.
                case  0 :
                    int attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        final String vv = context.eatAttribute(attIdx);
                        eatText1(vv);
                        state = 3;
                        break;
                    }
                    state = 3;
                    break;
                case  5 :
                    if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                // In the done state, the end tag belongs to the enclosing element, so control
                // passes to the parent.
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  8 :
                    if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // Only the no-namespace id attribute moves the handler into state 1. Any other
                // attribute skips straight to state 3 and goes to the base class.
                case  0 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    state = 3;
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case  0 :
                    int attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        final String vv = context.eatAttribute(attIdx);
                        eatText1(vv);
                        state = 3;
                        break;
                    }
                    state = 3;
                    break;
                // State 2 follows the id text, so closing the id attribute moves the handler on to
                // expect a child element.
                case  2 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text goes to the field for the current state, and each step moves the state forward. For
         * example, "foo" in state 4 becomes _Name and the state goes to 5.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  6 :
                        revertToParentFromText(value);
                        return;
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return;
                    case  4 :
                        eatText2(value);
                        state = 5;
                        return;
                    case  7 :
                        eatText3(value);
                        state = 8;
                        return;
                    // Text in state 0 also triggers the pending id check, so the id is read before
                    // any body content.
                    case  0 :
                        int attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String vv = context.eatAttribute(attIdx);
                            eatText1(vv);
                            state = 3;
                            break;
                        }
                        state = 3;
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Name = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed, and then the text is parsed with the unmarshalling context, so
         * prefixes resolve to the namespace bindings in scope.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Qname = ((QName) DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(WhiteSpaceProcessor.collapse(value)) , context));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
