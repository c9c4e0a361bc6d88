/*
 * Binds the root "views" element to an object that inherits its content from ViewsTypeImpl, adding
 * only the element name and namespace, writing and reading of the element wrapper, and a
 * validator. Writing wraps the inherited URIs, attributes and body in a start and end tag. Reading
 * runs the inner Unmarshaller as a state machine over SAX-style events. It matches the opening
 * tag, hands the element's content to a ViewsTypeImpl unmarshaller, matches the closing tag and
 * then gives control back to the parent handler.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class ViewsImpl
    extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.Views, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Points at the JAXBVersion class, so loading this class also ties it to that version marker.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Parsed schema grammar, built on the first createRawValidator call and then shared by every
     * instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.Views.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "views";
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsImpl.Unmarshaller(context);
    }

    /**
     * Writes the whole element, whereas serializeAttributes and serializeURIs below write nothing.
     * The serializer needs this order: start tag, namespace declarations, endNamespaceDecls,
     * attributes, endAttributes, body, end tag. Swapping steps would put declarations or
     * attributes where the serializer no longer takes them. The super calls write the inherited
     * ViewsTypeImpl URIs, attributes and content inside this element.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "views");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes inside this
     * element's own start tag, so a caller asking for them separately gets nothing.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Left empty for the same reason: namespace URIs are written from serializeBody through the
     * superclass.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.Views.class);
    }

    /**
     * Builds a new document declaration on each call, but the grammar behind it is deserialized
     * only while the static field is still null, so later calls reuse it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the enclosing ViewsImpl. In state 0 it waits for the opening
     * "views" tag, and in state 1 the content has not yet been handed off. State 2 means the
     * ViewsTypeImpl handler has taken over and returned, and a closing "views" tag is awaited. In
     * state 3 the element is finished.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing part way through, by setting the state after the normal
         * constructor has run.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object under construction is the enclosing instance, not a new one.
         */
        public java.lang.Object owner() {
            return ViewsImpl.this;
        }

        /**
         * The two action variables record what to do once the state is examined. If neither is
         * set, the event is not expected here and goes to the superclass.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0_0 = -1;
            int action1_0 = -1;
            switch (state) {
                case  0 :
                    // Only the "views" tag with this namespace moves the handler out of state 0.
                    // Any other element falls through to the superclass handling.
                    if (("views" == ___local)&&("" == ___uri)) {
                        action0_0 = 0;
                    }
                    break;
                case  1 :
                {
                    int attIdx;
                    attIdx = context.getAttribute("", "defaultview");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        action0_0 = 1;
                        break;
                    }
                    // Whether or not the child is named "view", the same hand-off follows, so
                    // every child element in state 1 starts the content handler.
                    if (("view" == ___local)&&("" == ___uri)) {
                        action1_0 = 1;
                        break;
                    }
                    action1_0 = 1;
                    break;
                }
                // After the closing tag, any further event belongs to the enclosing element, so it
                // is handed back up.
                case  3 :
                    action1_0 = 5;
                    break;
            }
            switch (action0_0) {
                case  1 :
                    // the pending defaultview attribute is passed on to the current handler
                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // Attributes of the opening tag are kept on the context so the content handler
                    // and the defaultview checks can read them. They stay there until the closing
                    // tag pops them.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
            }
            switch (action1_0) {
                case  1 :
                    // The ViewsTypeImpl handler reads the content, and state 2 is where this
                    // handler resumes once that handler returns control.
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                case  5 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * In state 1 a closing tag with no content in between still spawns the content handler, so
         * an empty element is read through the same path.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0_0 = -1;
            int action1_0 = -1;
            switch (state) {
                case  1 :
                {
                    int attIdx;
                    attIdx = context.getAttribute("", "defaultview");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        action0_0 = 0;
                        break;
                    }
                    action1_0 = 0;
                    break;
                }
                case  2 :
                    // Only the matching closing "views" tag ends the element. Any other closing
                    // tag in state 2 goes to the superclass.
                    if (("views" == ___local)&&("" == ___uri)) {
                        action1_0 = 2;
                    }
                    break;
                case  3 :
                    action1_0 = 5;
                    break;
            }
            switch (action0_0) {
                case  0 :
                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                    return;
            }
            switch (action1_0) {
                case  0 :
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case  2 :
                    // Balances pushAttributes from enterElement, so the parent handler sees its
                    // own attribute set again.
                    context.popAttributes();
                    state = 3;
                    return;
                case  5 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * In state 1 every attribute, defaultview or not, starts the content handler.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0_0 = -1;
            int action1_0 = -1;
            switch (state) {
                case  1 :
                    if (("defaultview" == ___local)&&("" == ___uri)) {
                        action0_0 = 1;
                        break;
                    }
                    action0_0 = 1;
                    break;
                case  3 :
                    action1_0 = 5;
                    break;
            }
            switch (action0_0) {
                case  1 :
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
            }
            switch (action1_0) {
                case  5 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Works like leaveElement in state 1: a pending defaultview attribute is consumed first,
         * and otherwise the content handler is spawned.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0_0 = -1;
            int action1_0 = -1;
            switch (state) {
                case  1 :
                {
                    int attIdx;
                    attIdx = context.getAttribute("", "defaultview");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        action0_0 = 0;
                        break;
                    }
                    action1_0 = 0;
                    break;
                }
                case  3 :
                    action1_0 = 5;
                    break;
            }
            switch (action0_0) {
                case  0 :
                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            switch (action1_0) {
                case  0 :
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return;
                case  5 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text follows the same state-1 and state-3 rules as the element events. Any text arriving
         * in states 0 or 2 is ignored without error.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int action0_0 = -1;
                int action1_0 = -1;
                switch (state) {
                    case  1 :
                    {
                        int attIdx;
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            action0_0 = 0;
                            break;
                        }
                        action1_0 = 0;
                        break;
                    }
                    case  3 :
                        action1_0 = 5;
                        break;
                }
                switch (action0_0) {
                    case  0 :
                        context.getCurrentHandler().text(value);
                        return;
                }
                switch (action1_0) {
                    case  0 :
                        spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, value);
                        return;
                    case  5 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling text, such as a value that fails conversion, is
                // passed to the shared handler instead of escaping the parser.
                handleUnexpectedTextException(value, e);
            }
        }


    }

}
