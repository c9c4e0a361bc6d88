/*
 * ViewsImpl binds the root views element, which has no namespace, to the ViewsType content that
 * ViewsTypeImpl holds. When writing, it wraps the superclass's namespace declarations, attributes
 * and body in one start and end tag. When reading, its inner Unmarshaller moves through states 0
 * to 3: it waits for the views start tag, hands attributes and children to a ViewsTypeImpl handler
 * bound to the same object, waits for the end tag, and then passes any further events back to the
 * parent. Validation builds a schema fragment once and shares it across all instances.
 */
package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

/**
 * Implementation of Views, bound to the views element.
 * 
 */
public class ViewsImpl
    extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl
    implements com.elbedor.portalnode.genericmodules.info.jaxb.Views, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Links this class to the JAXBVersion marker, as ObjectFactory does.
     */
    public static final Class version = (com.elbedor.portalnode.genericmodules.info.jaxb.impl.JAXBVersion.class);
    /**
     * Stays null until the first createRawValidator call. After that, every instance shares it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.info.jaxb.Views.class;
    }

    /**
     * Gets the namespace URI of this element declaration.
     * <p>
     * This value is the effective namespace URI for this element declaration.
     *  If the namespace is unqualified, this method returns an empty string.
     * 
     * @return
     *     the namespace URI of this element declaration.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        // An empty string means the element is unqualified. This matches the "" URI that the
        // Unmarshaller checks and the QName that ObjectFactory uses as its root tag key.
        return "";
    }

    /**
     * Gets the local name of this element declaration.
     * 
     * @return
     *     the local part name of this element declaration.
     */
    public String ____jaxb_ri____getLocalName() {
        // Must stay equal to the name given to startElement in serializeBody and to the "views"
        // checks in the Unmarshaller.
        return "views";
    }

    /**
     * Returns a handler that unmarshals this element.
     * 
     */
    public com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
        // The handler is an inner instance, so owner() returns this object and the fields it reads
        // in are set here.
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsImpl.Unmarshaller(context);
    }

    /**
     * Serializes the views element, wrapping the content of the super class.
     * 
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The serializer needs this order: start tag, then namespace declarations, then
        // attributes, then child content, then end tag. Each group is closed by endNamespaceDecls
        // or endAttributes before the next group starts.
        context.startElement("", "views");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Attributes are written inside serializeBody, so nothing is written here.
     * 
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Namespace declarations are written inside serializeBody, so nothing is written here.
     * 
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the primary content interface implemented by this class.
     * 
     */
    public Class getPrimaryInterface() {
        // Same value as PRIMARY_INTERFACE_CLASS.
        return com.elbedor.portalnode.genericmodules.info.jaxb.Views.class;
    }

    /**
     * This method creates a validator that just validates this schema fragment.
     * 
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The first call fills schemaFragment, and later calls reuse it. Each call still returns a
        // new REDocumentDeclaration that wraps the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for the views start tag, 1 is inside views before the content has been
     * handed off, 2 waits for the views end tag, and 3 means views is finished.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first, then replaces state so reading resumes partway
         * through.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ViewsImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The == name tests compare references, so they match only when the context passes the
            // same String objects as these literals, for example interned names.
            switch (state) {
                case  0 :
                    if (("views" == ___local)&&("" == ___uri)) {
                        // Saves the views attributes so getAttribute can find defaultview later.
                        // The matching popAttributes runs when views closes.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    // Once views has closed, any further event belongs to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // If defaultview has not been consumed yet, it is consumed first and then the
                    // same event is sent again to the current handler. This way the attribute is
                    // read before the child.
                    attIdx = context.getAttribute("", "defaultview");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("view" == ___local)&&("" == ___uri)) {
                        // The cast picks ViewsTypeImpl's inner Unmarshaller, bound to this same
                        // object, so the view list and defaultview land in the superclass fields.
                        // The handler returns to state 2.
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Any other child gets the same handler as view, leaving the ViewsType handler
                    // to accept or reject it.
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that no case handles, such as a non-views tag in state 0, go to the base
            // class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  2 :
                    // Trace for <views defaultview="a"><view/></views>: the start tag moves 0 to
                    // 1. The view child first consumes defaultview, then hands off with return
                    // state 2. This close tag pops the attributes and sets 3.
                    if (("views" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // Covers an empty <views/>: the close tag arrives in state 1, so the ViewsTypeImpl
                // handler still runs before state 2 is reached.
                case  1 :
                    attIdx = context.getAttribute("", "defaultview");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // Both branches spawn the same handler. defaultview and any other attribute
                    // are all parsed by ViewsTypeImpl.
                    if (("defaultview" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // Same consume-then-resend step as in enterElement, here for the end of an
                    // attribute.
                    attIdx = context.getAttribute("", "defaultview");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // A RuntimeException thrown while the text is handled is passed with that text to
            // handleUnexpectedTextException instead of escaping the handler.
            try {
                int attIdx;
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        // Text inside views before any handoff also starts the ViewsTypeImpl
                        // handler, with return state 2.
                        spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl)ViewsImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
