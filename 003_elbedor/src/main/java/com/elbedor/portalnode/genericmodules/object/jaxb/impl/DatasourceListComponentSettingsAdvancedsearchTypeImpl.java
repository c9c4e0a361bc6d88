/*
 * Binds an element holding one link to a Java object, in both directions. The nested Unmarshaller
 * is a state machine fed by SAX-style events: it opens a "link" element, hands everything inside
 * it to a LinkGenerator child, and stores that child in _Link. serializeBody writes the same shape
 * back out by wrapping _Link in a "link" element. The getters and setters and both directions
 * share the single _Link field, and createRawValidator builds a grammar for this type on first
 * use.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType;

public class DatasourceListComponentSettingsAdvancedsearchTypeImpl implements DatasourceListComponentSettingsAdvancedsearchType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

    /**
     * Holds the one child value; it is set by setLink and by the Unmarshaller, and read by getLink
     * and serializeBody.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Link _Link;
    /**
     * Points to the JAXBVersion class so that code holding this class can reach it.
     */
    public static final java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType.class;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Link getLink() {
        return _Link;
    }

    public void setLink(com.elbedor.portalnode.genericmodules.object.jaxb.Link value) {
        _Link = value;
    }

    /**
     * Reports presence only as non-null, so setLink(null) and unsetLink leave the same state.
     */
    public boolean isSetLink() {
        return (_Link!= null);
    }

    public void unsetLink() {
        _Link = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the parsed link lands in this
     * object's _Link.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The steps must run in this order: namespace URIs first, then attributes, then body, each
        // phase closed before the next begins. The child supplies all the content inside "link",
        // and this type adds nothing else.
        context.startElement("","link");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Link), "Link");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Link), "Link");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Link), "Link");
        context.endElement();

    }

    /**
     * Left empty because this type puts no attributes or namespace URIs on its parent element;
     * everything it writes goes inside the "link" element.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is kept in a static field. It is built on the first call and then reused by
        // every later call and every instance.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * States: 0 waits for the opening "link" tag, 1 is inside it and hands off to the child, 2
     * waits for the closing "link" tag, and 3 is done, so every later event goes back to the
     * parent.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start part-way through the state machine; the public constructor runs
         * first and sets up the base class, and then the state is overridden.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which receives the value built by this handler.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Only a "link" element with no namespace is accepted here. Its attributes are
                    // pushed so the child can read them, and they are popped again when the
                    // element closes.
                    if (("link" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // Each of the four named elements leads to the same call as the fallback
                    // below. In every case a LinkGenerator child takes over the event and returns
                    // control in state 2.
                    if (("action" == ___local)&&("" == ___uri)) {
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("sets" == ___local)&&("" == ___uri)) {
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("viewid" == ___local)&&("" == ___uri)) {
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("linkrule" == ___local)&&("" == ___uri)) {
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Any other element inside "link" also goes to a new LinkGenerator child, so
                    // the child decides whether that content is valid.
                    _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    // A closing tag right after "link" opened, with no content in between, still
                    // builds a child. _Link is therefore set even for an empty link.
                    _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  2 :
                    // Ends this element's work: it restores the attribute scope pushed on entry
                    // and moves to the final state.
                    if (("link" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    // From state 3 on, events belong to the parent, so this handler passes them
                    // back and takes no further part.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Events that match no case, such as a wrong tag name in state 0, are left to the base
            // class.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    // An attribute that comes before any child content also starts the
                    // LinkGenerator child, for example an attribute on "link" itself.
                    _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        // Text directly inside "link" is passed to a new child as well. In states
                        // 0 and 2 text matches no case and is dropped without any action.
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 2, value));
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }
}
