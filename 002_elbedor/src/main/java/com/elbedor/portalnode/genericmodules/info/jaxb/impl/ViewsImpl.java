/*
 * Maps a root "views" element onto the content model held in ViewsTypeImpl. Writing an instance
 * wraps the content the superclass serializes in a "views" start and end tag. The nested
 * Unmarshaller is a state machine: state 0 waits for the start tag, state 1 hands the element's
 * content to a ViewsTypeImpl unmarshaller, state 2 waits for the matching end tag, and state 3
 * passes every later event back to the parent handler. createRawValidator builds its grammar once,
 * stores it in a static field shared by all instances, and reuses it on later calls.
 */
package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

/**
 * Implementation of <CODE>Views</CODE>.
 */
public class ViewsImpl extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl implements com.elbedor.portalnode.genericmodules.info.jaxb.Views, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.ValidatableObject {
    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.info.jaxb.Views.class;
    }

    @Override
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    /**
     * This local name is the one written by serializeBody and matched by the Unmarshaller on start
     * and end tags, so all three must change together.
     */
    @Override
    public java.lang.String ____jaxb_ri____getLocalName() {
        return "views";
    }

    public static final java.lang.Class version = com.elbedor.portalnode.genericmodules.info.jaxb.impl.JAXBVersion.class;

    /**
     * The handler is an inner instance tied to this object, so whatever it unmarshals is stored
     * into this ViewsImpl.
     */
    @Override
    public com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // Calls follow the phases the serializer marks out: namespace URIs, then
        // endNamespaceDecls, then attributes, then endAttributes, then child content. The
        // superclass contributions are placed inside this element by calling its methods directly.
        context.startElement("", "views");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this object's attributes are written only from serializeBody, after
     * startElement, through the superclass method.
     */
    @Override
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    @Override
    public void serializeURIs(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.info.jaxb.Views.class;
    }

    /**
     * Stays null until the first createRawValidator call; after that every instance uses the same
     * grammar.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    @Override
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // Each call returns a new declaration, but all of them wrap the one cached grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine unmarshaller; element and attribute names are compared by
     * identity because the unmarshalling context delivers interned strings.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * this(context) runs first, so startState replaces whatever state the base constructor
         * set.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public java.lang.Object owner() {
            // Returns the enclosing ViewsImpl, the object that receives the unmarshalled data.
            return com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsImpl.this;
        }

        @Override
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            switch(state) {
                case  0 :
                    // On the matching start tag the attributes are pushed so that state 1 can look
                    // up defaultview. leaveElement pops them again in state 2, so each push has
                    // exactly one pop.
                    if (("views" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                // The element is already closed, so any further start tag belongs to the parent
                // handler.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  1 :
                    {
                        int m;
                        // A defaultview attribute that is still unconsumed is consumed here, and
                        // the same start tag is then sent again to whichever handler the context
                        // now reports as current. For example, in <views
                        // defaultview="a"><view/></views> the first <view> start tag takes this
                        // path.
                        m = context.getAttribute("", "defaultview");
                        if (m >= 0) {
                            context.consumeAttribute(m);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        if (("view" == ___local)&&("" == ___uri)) {
                            // The spawned ViewsTypeImpl handler reads the content. When it returns
                            // control, this handler continues in state 2.
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                default:
                    break;
            }
            // A start tag that matches no case goes to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch(state) {
                case  3 :
                    // Once the element is finished, end tags are forwarded to the parent.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  2 :
                    // Only the views end tag closes the element here. It undoes the push from
                    // state 0 and moves to state 3.
                    if (("views" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  1 :
                    {
                        int m;
                        // An empty <views/> reaches this point with its end tag while still in
                        // state 1. The content handler is spawned with that tag, and control then
                        // comes back in state 2, where the same tag is matched.
                        m = context.getAttribute("", "defaultview");
                        if (m >= 0) {
                            context.consumeAttribute(m);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return;
                    }
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            // In state 1, any attribute event starts the ViewsTypeImpl handler, whatever the
            // attribute's name. Events in states 0 and 2 go to the base handler.
            switch(state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                case  1 :
                    if (("defaultview" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        break;
                    }
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        @Override
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch(state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                case  1 :
                    {
                        int m;
                        // Same defaultview check as for tags: an attribute that is still pending
                        // is consumed before the event is sent on.
                        m = context.getAttribute("", "defaultview");
                        if (m >= 0) {
                            context.consumeAttribute(m);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        } else {
                            spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        }
                    }
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        @Override
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Text in states 0 and 2 falls to the default case and is ignored.
                switch(state) {
                    case  3 :
                        revertToParentFromText(value);
                        break;
                    case  1 :
                        {
                            int m;
                            // In state 1, text is first checked against a pending defaultview.
                            // Otherwise it starts the content handler, which resumes this one in
                            // state 2.
                            m = context.getAttribute("", "defaultview");
                            if (m >= 0) {
                                context.consumeAttribute(m);
                                context.getCurrentHandler().text(value);
                            } else {
                                spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl) ViewsImpl.this).new Unmarshaller(context)), 2, value);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while the text is handled is passed, together with
                // that text, to handleUnexpectedTextException rather than propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
