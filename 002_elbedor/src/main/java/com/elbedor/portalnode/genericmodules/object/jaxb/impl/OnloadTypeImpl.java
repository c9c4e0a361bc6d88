/*
 * Binds one optional child object to and from XML in the empty namespace. serializeBody writes the
 * held object as an "actions" element and delegates its namespaces, attributes and body to that
 * child. The inner Unmarshaller reads the same shape back from SAX events and stores the parsed
 * child in the outer instance's _ActionContainer field. State 0 expects "actions", state 1 expects
 * an "action" child, state 2 expects the closing "actions" tag, and state 3 hands every further
 * event back to the parent handler.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

public class OnloadTypeImpl implements OnloadType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
        return _ActionContainer;
    }

    public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
        _ActionContainer = value;
    }

    /**
     * Holds the only content of this type; null means absent, and then serializeBody writes
     * nothing at all.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;

    /**
     * Reports presence purely as non-null, so unsetActionContainer and setActionContainer(null)
     * have the same effect.
     */
    public boolean isSetActionContainer() {
        return (_ActionContainer!= null);
    }

    public void unsetActionContainer() {
        _ActionContainer = null;
    }

    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (OnloadType.class);
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalled content lands in
     * this object's field.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new OnloadTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_ActionContainer != null) {
            // The calls must run in this order: start tag, namespace URIs, attributes, then body
            // and end tag, because the serializer closes each phase before the next begins.
            context.startElement("", "actions");
            context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endElement();
        }
    }

    /**
     * Empty because this type writes no attributes or namespace URIs of its own; everything comes
     * from the nested child.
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
        return (OnloadType.class);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * The grammar is parsed once and cached in a static field shared by all instances, and each
     * call wraps it in a new declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return OnloadTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            // State 3 means this element's content is finished, so the event belongs to the
            // enclosing handler.
            int otherwise = 3;
            if (state == 0) {
                if (("actions" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                // Any element other than "actions" at the start leaves the optional content empty,
                // and the event falls through to the revert below.
                state = otherwise;
            }
            if (state == 1) {
                if (("action" == ___local)&&("" == ___uri)) {
                    // A child handler parses the "action" element; its result is assigned
                    // directly, and parsing continues here in state 2 once the child returns.
                    _ActionContainer = ((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                }
            }
            if (state == otherwise) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Any other element in state 1 or 2 is unexpected and goes to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int action0 = 3;
            // An end tag at the start means no "actions" element was present, so control passes
            // straight to the parent.
            if (state == 0) {
                state = action0;
            }
            if (state == 2) {
                if (("actions" == ___local)&&("" == ___uri)) {
                    // Pops the attributes pushed when "actions" was entered, keeping the context's
                    // attribute stack balanced.
                    context.popAttributes();
                    state = action0;
                    return ;
                }
            }
            if (state == action0) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int action0 = 3;
            // Attributes, like text, are never consumed by this handler, so state 0 goes straight
            // to 3 and the event is reverted to the parent.
            if (state == 0) {
                state = action0;
            }
            if (state == action0) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int action0 = 3;
            if (state == 0) {
                state = action0;
            }
            if (state == action0) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int action0 = 3;
                if (state == 0) {
                    state = action0;
                }
                if (state == action0) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling text is passed to the base-class
                // handler together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
