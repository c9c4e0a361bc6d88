/*
 * Holds a list of bookmark objects and exposes it through array, index and length accessors. It
 * writes the list out as a run of bookmark elements and rebuilds it from SAX-style events through
 * the inner Unmarshaller. The list is created lazily by _getBookmark, so every reader treats a
 * null list as empty. isSetBookmark stays false until the list reports itself modified.
 * Unmarshalling adds one JAXBbookmarkTypeImpl per bookmark element and feeds that element's
 * destination attribute to the new child, and serializeBody writes the entries back in list order.
 */
package com.elbedor.portalnode.portal.bookmarks.impl;

import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType;

public class JAXBbookmarkCollectionTypeImpl implements com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializable, com.elbedor.portalnode.portal.bookmarks.impl.runtime.ValidatableObject
{

    /**
     * Null until first needed; each reader checks for null and treats it as an empty list, while
     * _getBookmark creates it on demand.
     */
    protected com.sun.xml.bind.util.ListImpl _Bookmark = null;
    public final static java.lang.Class version = (com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call, then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBbookmarkCollectionType.class);
    }

    /**
     * Lazily creates the backing list, so callers that add elements, such as setBookmark and the
     * unmarshaller, never see null.
     */
    protected com.sun.xml.bind.util.ListImpl _getBookmark() {
        if ((_Bookmark) == null) {
            _Bookmark = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Bookmark;
    }

    /**
     * Returns the bookmarks as a new array; an empty array if none are set.
     */
    @Override
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[] getBookmark() {
        // Returning a zero-length array here avoids creating the list just to read it.
        if ((_Bookmark) == null) {
            return new com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[0  ];
        }
        // The array is sized to the list so toArray fills it instead of allocating another;
        // callers get a separate array, so writing into it leaves the list unchanged.
        return ((com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[]) _Bookmark.toArray(new com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType  [_Bookmark.size()]));
    }

    @Override
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType getBookmark(int idx) {
        if ((_Bookmark) == null) {
            // With no list yet, every index is out of range, matching what get would throw on an
            // empty list.
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType) _Bookmark.get(idx));
    }

    @Override
    public int getBookmarkLength() {
        if ((_Bookmark) == null) {
            return  0;
        }
        return _Bookmark.size();
    }

    @Override
    public void setBookmark(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[] values) {
        // Clears first so the call replaces rather than appends; an empty array leaves an empty
        // list, and a null array throws NullPointerException at values.length after the clear has
        // already run.
        _getBookmark().clear();
        for (int i = 0; (i<values.length); i++) {
            // _Bookmark is non-null here because _getBookmark ran just above.
            _Bookmark.add(values[i]);
        }
    }

    @Override
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType setBookmark(int idx, com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType value) {
        // Returns the element that was at idx before the replacement.
        return ((com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType) _Bookmark.set(idx, value));
    }

    @Override
    public boolean isSetBookmark() {
        // A list that exists but was never modified, or that unsetBookmark reset, counts as not
        // set.
        return ((_Bookmark) == null)?(false):_Bookmark.isModified();
    }

    @Override
    public void unsetBookmark() {
        if (_Bookmark!= null) {
            // The modified flag is reset after clearing so isSetBookmark returns false again; the
            // list object itself is kept for reuse.
            _Bookmark.clear();
            _Bookmark.setModified(false);
        }
    }

    @Override
    public com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context) {
        // Each call builds a fresh handler bound to this instance, starting in state 0.
        return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Writes one bookmark element per list entry, e.g. with two entries the loop runs for idx1
        // 0 and 1. Each entry is passed three times, for namespace URIs, then attributes, then
        // body, and idx_0 and idx_1 are throwaway copies so only the last get advances idx1.
        int idx1 = 0;
        // The length is read once before the loop, so the element count is fixed for the whole
        // pass.
        int len1 = ((_Bookmark) == null)?(0):_Bookmark.size();
        while (idx1 != len1) {
            // Elements use the empty namespace URI and the local name bookmark, the same pair the
            // unmarshaller matches on input.
            context.startElement("", "bookmark");
            int idx_0 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Bookmark.get(idx_0++)), "Bookmark");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Bookmark.get(idx_1++)), "Bookmark");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Bookmark.get(idx1++)), "Bookmark");
            context.endElement();
        }
    }

    @Override
    public void serializeAttributes(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Bookmark) == null)?(0):_Bookmark.size();
        for (int idx1 = 0; idx1 != len1; ++ idx1) {
        }
    }

    @Override
    public void serializeURIs(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Bookmark) == null)?(0):_Bookmark.size();
        for (int idx1 = 0; idx1 != len1; ++ idx1) {
        }
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType.class);
    }

    @Override
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The schema is deserialized once and cached in the static field; each call still returns
        // a new document declaration wrapping it.
        if ((schemaFragment) == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Unmarshaller state machine: 0 = start, 1 = inside a bookmark element,
     * 2 = bookmark child spawned, 3 = waiting for the next bookmark or the end.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portal.bookmarks.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the runtime resume this handler at a chosen state instead of 0.
         */
        protected Unmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public java.lang.Object owner() {
            // Identifies the enclosing collection as the object this handler fills.
            return (com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.this);
        }

        @Override
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // State 0 has nothing of its own to match, so for any event other than a bookmark
            // start it moves to state 3 and the loop reruns the switch; state 3 then either opens
            // another bookmark or hands the event back to the parent handler.
            outer : while (true) {
                switch (state) {
                    case  0:
                        // Strings are compared with ==, so this matches only when the runtime
                        // passes the same interned instances as these literals, and only for the
                        // empty namespace.
                        if (("bookmark" == ___local)&&("" == ___uri)) {
                            // The attributes are pushed so state 1 can look up destination; the
                            // matching bookmark end tag in state 2 pops them.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  3:
                        if (("bookmark" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1:
                        // If an element arrives in state 1 while destination is still unconsumed,
                        // the attribute is consumed first so the bookmark child can be created,
                        // and the element event is then forwarded to whatever handler is current
                        // rather than handled here.
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Without a pending destination attribute the event falls through to the
                        // base class implementation.
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue outer;
                    case  3:
                        // An end tag seen in state 3 belongs to an enclosing element, so control
                        // goes back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1:
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2:
                        // State 2 is reached when the spawned bookmark child hands control back;
                        // only the bookmark end tag closes it, popping the attributes pushed on
                        // entry and moving to state 3 for the next sibling.
                        if (("bookmark" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue outer;
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1:
                        if (("destination" == ___local)&&("" == ___uri)) {
                            // The destination attribute starts a JAXBbookmarkTypeImpl child that
                            // takes over the events and later returns to state 2; it is added to
                            // the list at once, so entries keep document order.
                            _getBookmark().add(((com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl.class, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue outer;
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1:
                        // Same destination check as in enterElement, so a stray attribute end also
                        // forces the pending attribute through first.
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        case  0:
                            state = 3;
                            continue outer;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        case  1:
                            int attIdx = context.getAttribute("", "destination");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Unlike the other events, text in state 1 with no pending destination
                            // is dropped here instead of reaching the base class.
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions raised while routing the text go to the base class handler
                // along with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
