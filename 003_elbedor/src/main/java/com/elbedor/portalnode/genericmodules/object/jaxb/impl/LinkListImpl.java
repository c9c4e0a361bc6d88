/*
 * Maps a list of link elements to and from XML for a JAXB-style runtime. LinkListImpl keeps its
 * links in a list that is created on first use. Its three serialize methods walk that list and
 * pass each entry to the XMLSerializer under the property name "Links". Its Unmarshaller is a
 * small state machine: for each link start tag it spawns a LinkImpl child and appends it to the
 * list, and at the first other event it hands control back to its parent. LinkImpl writes its own
 * link element around the content that LinkGenerator produces, and its Unmarshaller consumes the
 * link tag and passes everything inside it to LinkGenerator's unmarshaller. Class objects and
 * schema grammars are resolved on first use and cached in static fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.LinkList;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the links for one list and serves as the object that the unmarshalling, serializing and
 * validating runtime works on.
 */
public class LinkListImpl implements LinkList, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Stays null until getLinks is called or a link is unmarshalled; every reader below treats
     * null as an empty list, so a fresh object serializes nothing.
     */
    protected ListImpl _Links;
    private static java.lang.Class linkListClass;
    private static java.lang.Class linkImplClass;
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Resolves the LinkList interface once and caches it in linkListClass, the same static field
     * that getPrimaryInterface fills.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS () {
        if (linkListClass == null) {
            linkListClass = LinkListImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.LinkList");
        }
        return linkListClass;
    }

    /**
     * Creates the list on demand so that callers and the unmarshaller always get a non-null list.
     * Creating it does not by itself make isSetLinks true.
     */
    protected ListImpl _getLinks() {
        if (_Links == null) {
            _Links = new ListImpl(new ArrayList());
        }
        return _Links;
    }

    public List getLinks() {
        return _getLinks();
    }

    /**
     * Reports the list's modified flag rather than its size. A list that was only fetched reads as
     * unset, and so does a list emptied by unsetLinks.
     */
    public boolean isSetLinks() {
        return ((_Links == null)?false:_Links.isModified());
    }

    /**
     * Empties the list and clears its modified flag so that isSetLinks returns false again. If the
     * list was never created there is nothing to reset.
     */
    public void unsetLinks() {
        if (_Links!= null) {
            _Links.clear();
            _Links.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LinkListImpl.Unmarshaller(context);
    }

    /**
     * Writes each link's element content in list order. Every entry must be a JAXBObject,
     * otherwise the cast throws ClassCastException partway through the output.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // The length is read once, so the list must not change while it is being serialized.
        int len = ((_Links == null)? 0 :_Links.size());
        while (idx!= len) {
            context.childAsBody(((JAXBObject)_Links.get((idx ++))), "Links");
        }
    }

    /**
     * Same walk as serializeBody, but it asks each child for attributes belonging to the enclosing
     * element. LinkImpl contributes none.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Links == null)? 0 :_Links.size());
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject)_Links.get((idx ++))), "Links");
        }
    }

    /**
     * Same walk again, this time collecting namespace URIs from each child before the enclosing
     * element's declarations are closed.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Links == null)? 0 :_Links.size());
        while (idx!= len) {
            context.childAsURIs(((JAXBObject)_Links.get((idx ++))), "Links");
        }
    }

    /**
     * Lazily resolves the primary interface and shares the cached value with
     * PRIMARY_INTERFACE_CLASS.
     */
    public java.lang.Class getPrimaryInterface() {
        if (linkListClass == null) {
            linkListClass = LinkListImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.LinkList");
        }
        return linkListClass;
    }

    /**
     * The grammar is deserialized only on the first call and kept in a static field. Each call
     * still returns a new REDocumentDeclaration built on that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the lazy lookups above need no throws clause.
     */
    static java.lang.Class class$(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Event handler that fills the enclosing LinkListImpl. State 0 is before the first link and
     * state 1 is after at least one link, where it waits for another link or for the end of the
     * list.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Starts the handler at a given state instead of the one the public constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int cookie) {
            this(context);
            this.state = cookie;
        }

        /**
         * Identifies the object this handler populates, which is the enclosing list instance.
         */
        public java.lang.Object owner() {
            return LinkListImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0 = (-1);
            switch (state) {
                case  0 :
                    // In both states a link start tag in the empty namespace selects action 1, so
                    // any number of consecutive link elements is accepted.
                    if (("link" == ___local)&&("" == ___uri)) {
                        action0 = 1;
                    }
                    break;
                case  1 :
                    if (("link" == ___local)&&("" == ___uri)) {
                        action0 = 1;
                    }
                    break;
            }
            switch (action0) {
                default:
                    // Once at least one link has been read, any element that is not a link ends
                    // the list, and the same event is replayed to the parent handler. In state 0 a
                    // foreign element instead falls through to the superclass.
                    switch (state) {
                        case  1 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                case  1 :
                    if (("link" == ___local)&&("" == ___uri)) {
                        {
                            // A new LinkImpl handler receives this link start tag, and the
                            // resulting object is appended. The argument 1 is the state this
                            // handler returns to when the child finishes.
                            _getLinks().add(((LinkImpl) spawnChildFromEnterElement(((linkImplClass == null)?(linkImplClass = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkListImpl$LinkImpl")):linkImplClass), 1, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * In state 1 the closing tag belongs to an enclosing element, so control passes back to
         * the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * In state 1, text also ends the list and is passed to the parent. In state 0, text causes
         * no action, and a RuntimeException raised while handing text on is routed to
         * handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * A single link element. Its content comes from LinkGenerator, and this subclass adds the link
     * tag itself together with element naming, validation and unmarshalling.
     */
    public static class LinkImpl
        extends LinkGenerator
        implements LinkList.Link, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static java.lang.Class linkClass;
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS () {
            if (linkClass == null) {
                linkClass = LinkListImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.LinkList$Link");
            }
            return linkClass;
        }

        /**
         * Together with the local name below, this gives the element an empty namespace and the
         * name link, matching the tag written in serializeBody.
         */
        public java.lang.String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public java.lang.String ____jaxb_ri____getLocalName() {
            return "link";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new LinkImpl.Unmarshaller(context);
        }

        /**
         * Writes a complete link element. The serializer takes the start tag, then the inherited
         * namespace URIs, then the attributes, then the body, and each phase is closed before the
         * next starts.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startElement("", "link");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty because the attributes go inside the link's own start tag in serializeBody.
         * Nothing should reach the parent element's tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Empty for the same reason: namespace URIs are reported from within serializeBody.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            if (linkClass == null) {
                linkClass = LinkListImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.LinkList$Link");
            }
            return linkClass;
        }

        /**
         * Caches this class's own grammar separately from LinkListImpl's, but follows the same
         * build-once, wrap-per-call pattern.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Parses one link element. State 0 expects the link start tag, state 1 is inside it and
         * delegates to LinkGenerator, state 2 waits for the closing link tag, and state 3 is
         * finished and hands any later event to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int cookie) {
                this(context);
                this.state = cookie;
            }

            public java.lang.Object owner() {
                return LinkImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int action0 = (-1);
                switch (state) {
                    case  0 :
                        // Only a link start tag in the empty namespace is accepted in state 0. Any
                        // other element reaches the superclass.
                        if (("link" == ___local)&&("" == ___uri)) {
                            action0 = 1;
                        }
                        break;
                    // Every branch here selects action 2, so any child element, named or not, is
                    // passed to LinkGenerator's unmarshaller.
                    case  1 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                        } else {
                            if (("sets" == ___local)&&("" == ___uri)) {
                                action0 = 2;
                            } else {
                                if (("viewid" == ___local)&&("" == ___uri)) {
                                    action0 = 2;
                                } else {
                                    if (("linkrule" == ___local)&&("" == ___uri)) {
                                        action0 = 2;
                                    } else {
                                        action0 = 2;
                                    }
                                }
                            }
                        }
                        break;
                }
                switch (action0) {
                    default:
                        switch (state) {
                            case  3 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                        break;
                    case  1 :
                        if (("link" == ___local)&&("" == ___uri)) {
                            {
                                // Saves the link's attributes so that the LinkGenerator handler
                                // can read them. The matching popAttributes happens when the
                                // closing tag arrives in state 2.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                        }
                        break;
                    case  2 :
                        // Hands the child element to a LinkGenerator unmarshaller bound to this
                        // same object, and resumes in state 2 once that handler is done.
                        spawnHandlerFromEnterElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Closing tags move the handler through its last states. In state 1 a closing tag
             * means the link had no child elements, but LinkGenerator still gets the event so it
             * can finish its content.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  1 :
                        spawnHandlerFromLeaveElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only the closing link tag completes the element. Any other closing tag
                        // in state 2 goes to the superclass.
                        if (("link" == ___local)&&("" == ___uri)) {
                            {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    // After the link is complete, the next closing tag belongs to the parent and
                    // is replayed there.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events inside the link also go to LinkGenerator. After completion they are
             * returned to the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  1 :
                        spawnHandlerFromEnterAttribute((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        break;
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  1 :
                        spawnHandlerFromLeaveAttribute((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break;
                }
            }

            /**
             * Text inside the link is passed to LinkGenerator, and text after the link is passed
             * to the parent. Runtime failures in either path go to handleUnexpectedTextException.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            spawnHandlerFromText((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            break;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
