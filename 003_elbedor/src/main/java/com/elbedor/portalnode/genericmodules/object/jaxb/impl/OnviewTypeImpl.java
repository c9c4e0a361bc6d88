/*
 * Maps an optional "actions" XML element, with no namespace, onto one held Actions object, and
 * maps it back out. The getter, setter, isSet and unset methods share the single _ActionContainer
 * field, and a null value means the element is absent. The serialize methods write that field
 * through an XMLSerializer. The inner Unmarshaller is a state machine: it consumes SAX-style
 * events, hands the "action" child to a spawned handler, and returns control to its parent handler
 * when it reaches its final state.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class OnviewTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Holds the only content of this type; serializeBody writes an "actions" element only while
     * this is non-null, and unsetActionContainer returns it to that absent state.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Shared by every instance and left null until createRawValidator first needs it; after that
     * each call reuses the same grammar.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType.class);
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
        return _ActionContainer;
    }

    public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
        _ActionContainer = value;
    }

    public boolean isSetActionContainer() {
        return (this._ActionContainer!= null);
    }

    public void unsetActionContainer() {
        this._ActionContainer = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new OnviewTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The serializer calls must stay in this order: start the element, declare the child's
        // namespace URIs, close the namespace declarations, write the child's attributes, close
        // the attributes, then write the child's body and end the element. Moving a step would
        // emit attributes or namespaces after content has begun.
        if (this._ActionContainer!= null) {
            context.startElement("", "actions");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._ActionContainer), "ActionContainer");
            context.endElement();
        }
    }

    /**
     * Left empty because this type has no attributes of its own; the child's attributes are
     * written inside serializeBody instead.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Left empty because this type declares no namespace URIs of its own.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.OnviewType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call; later calls wrap the cached fragment
        // in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Unmarshalling state machine: 0 = start, 1 = inside "actions",
     * 2 = after the "action" child, 3 = done (control returns to the parent).
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller resume the machine at a chosen state rather than at state 0, which the
            // one-argument constructor leaves in place.
            state = startState;
        }

        public java.lang.Object owner() {
            return (OnviewTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Only an "actions" element in the empty namespace is accepted here; its
                        // attributes are pushed so that the child handlers can read them, and they
                        // are popped again when that element closes.
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        // Any other element means "actions" is absent. The loop therefore moves to
                        // state 3 and runs the same event again, which passes it to the parent
                        // handler, so the element is optional.
                        state = 3;
                        continue;
                    case  1 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            // The child handler is created for the "action" element, and the
                            // result is cast to ActionSequenceInvoker and stored as the container.
                            // When the child finishes, this machine resumes in state 2.
                            _ActionContainer = ((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker.class), 2, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                break;
            } while (true);
            // Events that no state accepts reach the base class handler.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Closing the parent before any "actions" element was seen is treated as
                        // empty content: the machine finishes and, through the loop, hands the
                        // close event to the parent.
                        state = 3;
                        continue;
                    case  2 :
                        // The matching close of "actions" pops the attributes pushed on entry, so
                        // the push and pop stay balanced.
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // An attribute in state 0 also means "actions" is absent, so control moves
                        // to the parent in the same way as for an unexpected element.
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            // Text in state 0 ends this element's part as well; in states 1 and 2
                            // the text is ignored, because the loop then falls through to the
                            // plain return.
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                // Runtime failures raised while the text is handled are passed to
                // handleUnexpectedTextException instead of escaping from the handler.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
