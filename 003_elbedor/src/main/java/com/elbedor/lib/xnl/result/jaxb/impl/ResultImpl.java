/*
 * Binds a JAXBresultTypeImpl to an element named result with an empty namespace, adding that
 * element wrapper on both the writing and the reading side. serializeBody opens the result
 * element, has the inherited type write its namespaces, attributes and content inside it, then
 * closes it. Reading runs through the inner Unmarshaller, a small state machine: state 0 waits for
 * the result start tag, state 1 hands any content to the inherited type's unmarshaller, state 2
 * waits for the result end tag, and state 3 returns control to the parent handler. Class and
 * grammar lookups are cached in static fields shared by all instances.
 */
package com.elbedor.lib.xnl.result.jaxb.impl;

public class ResultImpl
    extends com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl
    implements com.elbedor.lib.xnl.result.jaxb.Result, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.xnl.result.jaxb.impl.runtime.ValidatableObject
{
    public final static java.lang.Class version = (com.elbedor.lib.xnl.result.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static java.lang.Class resultClass;

    /**
     * Loads the Result interface on first call and caches it in resultClass, the same field
     * getPrimaryInterface fills, so whichever method runs first does the lookup.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (ResultImpl.resultClass == null) {
            ResultImpl.resultClass = ResultImpl.loadClass("com.elbedor.lib.xnl.result.jaxb.Result");
        }
        return ResultImpl.resultClass;
    }

    /**
     * The namespace and local name here match what serializeBody writes and what enterElement
     * accepts, so changing one side alone breaks round trips.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "result";
    }

    public com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.result.jaxb.impl.ResultImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Calls follow the serializer's sequence: namespace declarations are closed before
        // attributes are written, and attributes are closed before child content.
        context.startElement("", "result");
        // The super versions are called explicitly because this class overrides serializeURIs and
        // serializeAttributes with empty bodies.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that a call from outside adds no attributes; the inherited attributes are
     * written only by serializeBody, inside the result start tag.
     */
    public void serializeAttributes(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes; serializeBody writes the inherited
     * namespaces itself.
     */
    public void serializeURIs(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        if (ResultImpl.resultClass == null) {
            ResultImpl.resultClass = ResultImpl.loadClass("com.elbedor.lib.xnl.result.jaxb.Result");
        }
        return ResultImpl.resultClass;
    }

    /**
     * The grammar is deserialized once and kept in schemaFragment; every call still returns a new
     * declaration object over that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (ResultImpl.schemaFragment == null) {
            ResultImpl.schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(ResultImpl.schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so callers need no throws clause and a missing interface surfaces as an Error.
     */
    private static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each event method uses one pattern: the action variable starts at -2 to enter the loop and
     * is reset to -1; a case that sets 2 and continues leaves the loop to spawn a child handler
     * for the inherited type, a case that breaks falls through to the superclass method, and state
     * 3 hands the event back to the parent.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.result.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler in a given state instead of the constructor's initial one.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing ResultImpl is the object that the spawned child handlers fill.
         */
        public java.lang.Object owner() {
            return ResultImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            int action0 = -2;
            while (action0 == -2) {
                action0 = -1;
                switch (state) {
                    case  1 :
                        // Names are compared by reference, so only interned strings equal to these
                        // literals match; the three named children and any other element all end
                        // in the same action.
                        if (("returnvalue" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                            continue;
                        }
                        if (("infos" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                            continue;
                        }
                        if (("dependencies" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                            continue;
                        }
                        action0 = 2;
                        continue;
                    case  0 :
                        // The attributes of the result element are pushed so the inherited handler
                        // can read them; leaveElement pops them when the end tag arrives.
                        if (("result" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        // Any other element in state 0 falls through to the superclass
                        // enterElement.
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
            // Example: in state 1 an infos start tag sets action0 to 2 and leaves the loop; a new
            // inherited unmarshaller then receives the same event with 2 passed along, the state
            // in which leaveElement accepts the closing tag.
            spawnHandlerFromEnterElement((((com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl) ResultImpl.this).new Unmarshaller(context)), (action0), ___uri, ___local, ___qname, attrs);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1 = -2;
            while (action1 == -2) {
                action1 = -1;
                switch (state) {
                    case  2 :
                        // This pop balances the push made in state 0; after it, state 3 sends the
                        // next event back to the parent.
                        if (("result" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1 :
                        // An end tag that arrives while still in state 1, as for a result element
                        // with no children, is also routed to a child handler with action 2.
                        action1 = 2;
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
            spawnHandlerFromLeaveElement((((com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl) ResultImpl.this).new Unmarshaller(context)), (action1), ___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action2 = -2;
            while (action2 == -2) {
                action2 = -1;
                switch (state) {
                    // Attributes met in state 1 go to the inherited type's handler, the same way
                    // child elements do.
                    case  1 :
                        action2 = 2;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
            spawnHandlerFromEnterAttribute((((com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl) ResultImpl.this).new Unmarshaller(context)), (action2), ___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action3 = -2;
            while (action3 == -2) {
                action3 = -1;
                switch (state) {
                    case  1 :
                        action3 = 2;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            spawnHandlerFromLeaveAttribute((((com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl) ResultImpl.this).new Unmarshaller(context)), (action3), ___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Text in states 0 and 2 is dropped without error; a RuntimeException from any step,
            // including the spawned child handler, is passed to handleUnexpectedTextException
            // together with the text.
            try {
                int action4 = -2;
                while (action4 == -2) {
                    action4 = -1;
                    switch (state) {
                        case  1 :
                            action4 = 2;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
                spawnHandlerFromText((((com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl) ResultImpl.this).new Unmarshaller(context)), (action4), value);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
