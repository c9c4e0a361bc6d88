/*
 * Binds a list of link elements between XML and Java objects. LinkListImpl holds the links, and
 * LinkImpl is one link whose content is handled by its LinkGenerator superclass. Reading goes
 * through the two Unmarshaller inner classes, which react to SAX events according to an integer
 * state. The list's handler creates a LinkImpl child for each link element in the empty namespace
 * and appends it to the list, and it returns control to its parent on the first event that is not
 * a link. Writing walks the list in index order and hands each entry to the serializer. LinkImpl
 * wraps its superclass's output in link start and end tags.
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
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LinkListImpl implements LinkList, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until _getLinks first runs. The three serialize methods treat null as zero
     * entries and do not create the list.
     */
    protected com.sun.xml.bind.util.ListImpl _Links;
    public final static Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return LinkList.class;
    }

    /**
     * Creates the backing list lazily, so getLinks and the unmarshaller never see null. Wrapping
     * it in ListImpl is what lets isSetLinks and unsetLinks use a modified flag.
     */
    protected com.sun.xml.bind.util.ListImpl _getLinks() {
        if (_Links == null) {
            _Links = new ListImpl(new ArrayList< >());
        }
        return _Links;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes what
     * serializeBody writes.
     */
    public List getLinks() {
        return _getLinks();
    }

    /**
     * Returns false if the list was never created. Otherwise the answer comes from ListImpl's
     * modified flag, not from the size.
     */
    public boolean isSetLinks() {
        return (this._Links == null) ? false : _Links.isModified();
    }

    /**
     * Keeps the same list object, so references obtained earlier from getLinks see it become
     * empty. Resetting the flag makes isSetLinks return false afterwards. Does nothing if the list
     * was never created.
     */
    public void unsetLinks() {
        if (this._Links!= null) {
            this._Links.clear();
            this._Links.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * len1 is read once before the loop, so the list must not change while this runs. For example,
     * with two links idx1 takes 0 and 1 and the loop stops when it reaches len1 = 2. Each entry is
     * cast to JAXBObject, so an entry of another type throws ClassCastException partway through
     * the output.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_Links == null)?0 :_Links.size();
        while (idx1 != len1) {
            context.childAsBody(((JAXBObject) _Links.get(idx1++)), "Links");
        }
    }

    /**
     * Same walk as serializeBody, but each child is asked for its attributes. A LinkImpl
     * contributes nothing here because its own serializeAttributes is empty.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_Links == null)?0 :_Links.size();
        while (idx1 != len1) {
            context.childAsAttributes(((JAXBObject) _Links.get(idx1++)), "Links");
        }
    }

    /**
     * Same walk again, this time for namespace URIs. LinkImpl's serializeURIs is also empty, so
     * its URIs are written inside its own element instead.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_Links == null)?0 :_Links.size();
        while (idx1 != len1) {
            context.childAsURIs(((JAXBObject) _Links.get(idx1++)), "Links");
        }
    }

    public Class getPrimaryInterface() {
        return LinkList.class;
    }

    /**
     * The grammar is deserialized on the first call and cached in the static schemaFragment, which
     * all instances of this class share. A new REDocumentDeclaration is built on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * State 0 means no link has been read yet. State 1 means at least one link has been read and
     * another may follow.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Runs the public constructor first, then overrides the state it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return LinkListImpl.this;
        }

        /**
         * Example: for link, link, then another element, the first link moves the handler from 0
         * to 1. The second link stays in 1, and the third element is passed back to the parent to
         * handle. A non-link element in state 0 falls through to the base handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("link" == ___local)&&("" == ___uri)) {
                        // Spawns a LinkImpl to read the whole link element, with 1 as the state to
                        // resume in. The new object is added to the list immediately.
                        _getLinks().add(((LinkImpl) spawnChildFromEnterElement((LinkImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                case  1 :
                    if (("link" == ___local)&&("" == ___uri)) {
                        _getLinks().add(((LinkImpl) spawnChildFromEnterElement((LinkImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * In state 1, the parent's end tag closes the list. In state 0 the event goes to the base
         * handler, so this handler does not accept a list with no link elements.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes seen after at least one link belong to the parent, so they are handed back to
         * it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is handed back to the parent. In any other state it is ignored. A
         * RuntimeException raised while reverting is passed to handleUnexpectedTextException
         * rather than propagated.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        revertToParentFromText(value);
                        break;
                    default:
                        return;
                }
                return;
            } catch (RuntimeException e) {
                this.handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One link element in the empty namespace. The element name comes from the two ____jaxb_ri____
     * methods, and the content is read and written by LinkGenerator.
     */
    public static class LinkImpl
        extends LinkGenerator
        implements com.elbedor.portalnode.genericmodules.object.jaxb.LinkList.Link, com.sun.xml.bind.RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return LinkList.Link.class;
        }

        /**
         * Must stay consistent with the empty namespace passed to startElement in serializeBody
         * and checked by the unmarshaller.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "link";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new LinkImpl.Unmarshaller(context);
        }

        /**
         * The serializer expects this order: start tag, namespace declarations, attributes, body,
         * end tag. endNamespaceDecls must come before the attributes, and endAttributes before the
         * body. The superclass methods are called here because this class overrides
         * serializeAttributes and serializeURIs with empty bodies.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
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
         * Left empty so that the parent's attribute pass adds nothing. This link's attributes are
         * written inside its own start tag by serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return LinkList.Link.class;
        }

        /**
         * Uses its own static cache, separate from the one in the outer list class.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * State 0 expects the link start tag. State 1 means the link is open but no content has
         * been handed off yet. State 2 means LinkGenerator's handler has taken the content. State
         * 3 means the link end tag has been consumed.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return LinkImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        if (("link" == ___local)&&("" == ___uri)) {
                            // Makes the link's attributes available to the content handler. They
                            // are popped when the matching end tag arrives in state 2, which keeps
                            // the context's attribute stack balanced.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // Each named child is handed to a new LinkGenerator handler, with 2 as the
                        // state to resume in.
                        if (("action" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("sets" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Any other element is also given to the LinkGenerator handler, so that
                        // handler decides what is accepted. This is why every branch in this case
                        // has the same effect.
                        spawnHandlerFromEnterElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // A link with no content at all still gets a LinkGenerator handler, so
                        // that the handler sees the end tag before this handler reaches state 2.
                        spawnHandlerFromLeaveElement((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Only the closing link tag ends state 2. Any other end tag falls through
                        // to the base handler.
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // After the link is complete, every event is returned to the list's
                        // unmarshaller, which processes it as its own.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // An attribute on the link in state 1 is also routed into the content
                        // handler.
                        spawnHandlerFromEnterAttribute((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        spawnHandlerFromLeaveAttribute((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            // Text inside an open link starts the content handler, just as an
                            // element does. Text in states 0 and 2 is ignored here.
                            spawnHandlerFromText((((LinkGenerator) LinkImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            break;
                        default:
                            return;
                    }
                    return;
                } catch (RuntimeException e) {
                    this.handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
