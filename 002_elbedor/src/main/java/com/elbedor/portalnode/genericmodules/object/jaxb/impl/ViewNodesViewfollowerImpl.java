/*
 * Binds one text-only XML element named viewfollower to a single string field, both when reading
 * and when writing through a JAXB-style runtime. The outer class keeps the string, exposes
 * accessors that treat null as unset, writes the element in serializeBody, and creates validators
 * from a grammar cached once per class. The inner Unmarshaller receives SAX-style events and steps
 * through four states: start tag, text, end tag, then done. In the done state every event is
 * returned to the parent handler. The text it reads is written directly into the outer instance
 * that created the unmarshaller.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class ViewNodesViewfollowerImpl implements ViewNodesViewfollower, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The element's text. A null value marks it unset, and serializeBody hands the field to
     * context.text as is.
     */
    protected java.lang.String _Value;
    public static final java.lang.Class version = (JAXBVersion.class);
    /**
     * Static, so all instances share one grammar. It is built lazily by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public ViewNodesViewfollowerImpl() {
    }

    /**
     * Takes the value without conversion, so null yields an unset object.
     */
    public ViewNodesViewfollowerImpl(java.lang.String value) {
        _Value = value;
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ViewNodesViewfollower.class;
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "viewfollower";
    }

    public java.lang.String getValue() {
        return _Value;
    }

    /**
     * Setting null is equivalent to calling unsetValue, since isSetValue checks only for null.
     */
    public void setValue(java.lang.String __value__) {
        _Value = __value__;
    }

    public boolean isSetValue() {
        return (this._Value)!= null;
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Returns a new unmarshaller tied to this instance, so the text it reads fills this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ViewNodesViewfollowerImpl.Unmarshaller(context);
    }

    /**
     * The tag is opened, then its namespace and attribute sections are closed empty before the
     * content is written. If converting the value throws, Util.handlePrintConversionException
     * receives the error and the end tag is still written.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "viewfollower");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((java.lang.String) _Value), "Value");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Left empty because this element has no attributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return ViewNodesViewfollower.class;
    }

    /**
     * The grammar is deserialized only while the field is null and reused afterwards. Each call
     * still returns a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress in state: 0 expects the start tag, 1 expects text, 2 expects the end tag,
     * and 3 is finished. Example: <viewfollower>x</viewfollower> moves 0→1, then 1→2 while storing
     * "x", then 2→3. Any event after that goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and then overwrites state, so the machine starts at
         * startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, which is the object being filled.
         */
        public java.lang.Object owner() {
            return ViewNodesViewfollowerImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // A matching case uses break outer to exit both the switch and the do-while(false) at
            // once. An unmatched event leaves action0 at -1 and reaches the default branch.
            int action0 = -1;
            outer: do {
                switch (state) {
                    case  0 :
                        // Leaves state 0 only for the expected name and namespace. Anything else
                        // in state 0 goes to super.enterElement.
                        if ((("viewfollower" == ___local)&&("" == ___uri))) {
                            action0 = 0;
                            break outer;
                        }
                        break;
                    case  3 :
                        action0 = 1;
                        break outer;
                }
                break;
            } while (false);
            switch (action0) {
                case  0 :
                    // This push is balanced by popAttributes in leaveElement on the matching end
                    // tag.
                    context.pushAttributes(__atts, true);
                    state = 1;
                    break;
                case  1 :
                    // In state 3 the element is already done, so the new element is returned to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            outer: do {
                switch (state) {
                    case  3 :
                        action0 = 1;
                        break outer;
                    case  2 :
                        // Closing is accepted only in state 2, once text has been stored. An
                        // element with no text arrives here in state 1 and goes to
                        // super.leaveElement.
                        if ((("viewfollower" == ___local)&&("" == ___uri))) {
                            action0 = 0;
                            break outer;
                        }
                        break;
                }
                break;
            } while (false);
            switch (action0) {
                case  0 :
                    context.popAttributes();
                    state = 3;
                    break;
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Only state 3 hands the attribute back to the parent. Earlier states defer to the
            // base class.
            int action0 = -1;
            outer: do {
                switch (state) {
                    case  3 :
                        action0 = 0;
                        break outer;
                }
                break;
            } while (false);
            switch (action0) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            outer: do {
                switch (state) {
                    case  3 :
                        action0 = 0;
                        break outer;
                }
                break;
            } while (false);
            switch (action0) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime exceptions from storing or forwarding the text go to
            // handleUnexpectedTextException.
            try {
                int action0 = -1;
                outer: do {
                    switch (state) {
                        case  3 :
                            action0 = 1;
                            break outer;
                        case  1 :
                            action0 = 0;
                            break outer;
                    }
                    break;
                } while (false);
                switch (action0) {
                    case  0 :
                        eatText1(value);
                        state = 2;
                        break;
                    case  1 :
                        revertToParentFromText(value);
                        break;
                    // Text in state 0 or state 2 is discarded without changing state.
                    default:
                         break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Assigns the text unchanged to the outer object's field. Any exception goes to
                // handleParseConversionException.
                _Value = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
