/*
 * Binds the root "definition" element to the content that DefinitionType inherits. serializeBody
 * wraps the superclass output in its own start and end tags. The inner Unmarshaller is a state
 * machine: it consumes the "definition" start tag, hands every event inside it to a DefinitionType
 * handler on the same object, consumes the end tag, and then returns control to its parent. The
 * validator grammar is built lazily and then shared by all instances through a static field.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb.impl;

public class DefinitionImpl
    extends com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl
    implements com.elbedor.portalnode.genericmodules.admin.jaxb.Definition, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.admin.jaxb.impl.JAXBVersion.class);

    /**
     * Together with the local name, this matches the tag written by serializeBody and the tag the
     * Unmarshaller accepts in states 0 and 2.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "definition";
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionImpl.Unmarshaller(context);
    }

    /**
     * The XMLSerializer calls must follow this order: namespace URIs, then endNamespaceDecls, then
     * attributes, then endAttributes, then content, and only then endElement.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "definition");
        // The super calls are needed because this class overrides serializeURIs and
        // serializeAttributes with empty methods.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * These emit nothing, so the inherited URIs and attributes are written only through the
     * explicit super calls in serializeBody, inside the definition start tag.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call and kept in the static field, and each
        // call wraps that shared grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                  "" );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Resolves the Definition interface once through loadClass and caches it in definitionClass.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((definitionClass == null)?(definitionClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.Definition")):definitionClass);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    static Class definitionClass = null;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * The state field drives the handler. In state 0 it waits for the definition start tag, state
     * 1 is the element's content, state 2 waits for the definition end tag, and state 3 means the
     * element is finished.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and then overwrites state, so the handler starts at
         * startState instead of its default.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return DefinitionImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The do/while runs only once: the break after the switch leaves the loop, and any
            // event a case did not handle falls through to the superclass method.
            do {
                switch (state) {
                    case  1 :
                        if (("objecttype" == ___local)&&("" == ___uri)) {
                            // Whether the child is "objecttype" or any other element, a
                            // DefinitionTypeImpl handler bound to this same object is spawned, and
                            // state becomes 2 once it finishes.
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl) DefinitionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl) DefinitionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        if (("definition" == ___local)&&("" == ___uri)) {
                            // The attributes pushed here stay available to the content handlers
                            // until popAttributes runs at the matching end tag.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        // Once the element is complete, every later event is handed back to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while(true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  1 :
                        // An end tag in state 1 means the element has no child content, but the
                        // DefinitionType handler is still spawned so that its own end-of-content
                        // processing runs before state 2.
                        spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl) DefinitionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("definition" == ___local)&&("" == ___uri)) {
                            // This pop pairs with the push in state 0; skipping it would leave
                            // this element's attributes on the context's stack.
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
            } while(true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  1 :
                        // Attribute events in state 1 go to the DefinitionType handler in the same
                        // way as elements, and state 2 has no case here, so attributes after the
                        // content reach the superclass method.
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl) DefinitionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  1 :
                        spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl) DefinitionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // Any RuntimeException raised while handling text, for example by a spawned handler,
            // is passed to handleUnexpectedTextException together with the text instead of
            // propagating.
            try {
                do {
                    switch (state) {
                        case  1 :
                            // Text in state 1 also starts the DefinitionType handler, which
                            // receives the value and then leaves this handler in state 2.
                            spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl) DefinitionImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while(true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
