/*
 * Holds a list of page objects and converts it to and from XML, where each entry becomes one
 * "page" element. serializeBody writes every list entry as a page element and hands its namespace
 * URIs, attributes and content to the entry itself. The inner Unmarshaller is a state machine fed
 * by parse events: it waits for a page element, spawns a child page object when that element's
 * "id" attribute is reached, and after the element closes either accepts another page or hands
 * control back to the parent handler. Both directions share the page list, which stays null until
 * ensurePage or setPage creates it.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBpagesType;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class  JAXBpagesTypeImpl implements com.elbedor.portalnode.portalpages.JAXBpagesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until first needed, which lets isSetPage tell "never set" apart from "set to empty".
     */
    protected ListImpl page;
    public final static Class version = (JAXBVersion.class);

    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBpagesType.class);
    }

    /**
     * Lazily creates the backing list so that the writing paths (setPage, unmarshalling) can add
     * to it without a null check.
     */
    protected ListImpl ensurePage() {
        if (page == null) {
            page = new ListImpl(new ArrayList());
        }
        return page;
    }

    /**
     * Returns a fresh array on each call, of length 0 when the list was never created, so callers
     * never get null.
     */
    public com.elbedor.portalnode.portalpages.JAXBpageType[] getPage() {
        if (page == null) {
            return new com.elbedor.portalnode.portalpages.JAXBpageType[0] ;
        }
        return ((com.elbedor.portalnode.portalpages.JAXBpageType[] ) page.toArray(new com.elbedor.portalnode.portalpages.JAXBpageType[page.size()]));
    }

    /**
     * With no list yet, any index fails; otherwise the backing list's get enforces the range 0 to
     * size minus 1.
     */
    public com.elbedor.portalnode.portalpages.JAXBpageType getPage(int idx) {
        if (page == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.portalpages.JAXBpageType) page.get(idx));
    }

    public int getPageLength() {
        if (page == null) {
            return  0;
        }
        return page.size();
    }

    /**
     * Replaces the whole content: the list is cleared first, so passing an empty array leaves an
     * existing but empty list, and values itself must be non-null because its length is read.
     */
    public void setPage(com.elbedor.portalnode.portalpages.JAXBpageType[] values) {
        ensurePage().clear();
        int len = values.length;
        for (int i = 0; i<len; ++ i) {
            page.add(values[i]);
        }
    }

    /**
     * Requires the list to exist already, for example after setPage(array) or unmarshalling, since
     * it goes straight to page.set and returns the element it replaced.
     */
    public com.elbedor.portalnode.portalpages.JAXBpageType setPage(int idx, com.elbedor.portalnode.portalpages.JAXBpageType value) {
        return ((com.elbedor.portalnode.portalpages.JAXBpageType) page.set(idx, value));
    }

    /**
     * False when the list was never created; otherwise it depends on the list's modified flag, not
     * on its size.
     */
    public boolean isSetPage() {
        return page == null?false:page.isModified();
    }

    /**
     * Resetting the modified flag after clearing is what makes isSetPage report false again.
     */
    public void unsetPage() {
        if (page!= null) {
            page.clear();
            page.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBpagesTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one page element per entry. For each element the serializer needs namespace URIs,
     * then attributes, then the body, all from the same child.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            int length = ((page == null)?0 :page.size());
            while (idx!= length) {
                context.startElement("", "page");
                // idx_0 and idx_1 are throwaway copies so the URI and attribute passes read the
                // same entry; only childAsBody's idx++ moves to the next one. With two pages the
                // loop runs twice, producing two complete page elements.
                int idx_0 = idx;
                context.childAsURIs(((JAXBObject) page.get(idx_0++)), "Page");
                context.endNamespaceDecls();
                {
                    int idx_1 = idx;
                    context.childAsAttributes(((JAXBObject) page.get(idx_1++)), "Page");
                }
                context.endAttributes();
                context.childAsBody(((JAXBObject) page.get(idx++)), "Page");
                context.endElement();
            }
        }
    }

    /**
     * Walks the list but emits nothing, because this type writes no attributes of its own; page
     * attributes are written inside each page element by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            int length = ((page == null)?0 :page.size());
            while (idx!= length) {
                idx += 1;
            }
        }
    }

    /**
     * Same empty walk as serializeAttributes: namespace URIs of the pages are declared per page
     * element in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int idx = 0;
            int length = ((page == null)?0 :page.size());
            while (idx!= length) {
                idx += 1;
            }
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBpagesType.class);
    }

    /**
     * The grammar is cached in a static field, so it is deserialized once and shared by every
     * instance, while each call wraps it in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner class, so unmarshalled pages go straight into the enclosing object's list; state 0 is
     * the start, 1 is inside a page element with its attributes pushed, 2 is the state the spawned
     * child returns to, and 3 follows a closed page.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the machine at a given state instead of the default one set by the
         * other constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBpagesTypeImpl.this;
        }

        /**
         * Element and attribute names are compared with ==, so the parser must pass the same
         * interned String instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        if ((("page" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Anything other than a page at the start is treated as the end of the
                        // page sequence and re-examined under state 3.
                        state = 3;
                        continue outer;
                    case  1 :
                        // Consuming the "id" attribute fires enterAttribute, which spawns the
                        // child page; the element event is then forwarded to whatever handler is
                        // now current.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            break;
                        }
                        break outer;
                    case  3 :
                        if ((("page" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Not a page element, so this object is complete and the event goes back
                        // to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break outer;
                }
                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            break;
                        }
                        break outer;
                    case  2 :
                        // The closing tag of a page element: popping the attributes pushed in
                        // enterElement keeps the context's attribute stack balanced before another
                        // page or the parent takes over.
                        if ((("page" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break outer;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break outer;
                }
                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        if ((("id" == ___local)&&("" == ___uri))) {
                            // The child is created with return state 2 and added to the list
                            // before it parses anything, so the list order follows document order.
                            ensurePage().add(((com.elbedor.portalnode.portalpages.PortalPage) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.PortalPage.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break outer;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        // As in enterElement, the pending "id" attribute is consumed first so the
                        // child exists before the event is passed on to it.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            break;
                        }
                        break outer;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break outer;
                }
                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue outer;
                        case  1 :
                            {
                                // Text inside a page element goes to the child page only after its
                                // "id" attribute has been consumed; without that attribute the
                                // text is dropped.
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
