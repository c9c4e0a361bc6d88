/*
 * Holds an ordered list of bookmark objects and converts it to and from XML. Each list entry maps
 * to one "bookmark" element with no namespace. The getters and setters share one lazily created
 * list, which can stay null until something writes to it. serializeBody writes the list back out,
 * one element per entry. The inner Unmarshaller is a state machine driven by parse events: it adds
 * a new bookmark child to the same list each time it meets a "destination" attribute on a bookmark
 * element.
 */
package com.elbedor.portalnode.portal.bookmarks.impl;

import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer;

/**
 * Every accessor tolerates a null list except setBookmark(int, value), which reads the field
 * directly.
 */
public class JAXBbookmarkCollectionTypeImpl
    implements JAXBbookmarkCollectionType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list, created on first write through _getBookmark; null means nothing was ever
     * stored, and readers then report empty.
     */
    protected com.sun.xml.bind.util.ListImpl _Bookmark;
    public final static java.lang.Class version = (JAXBVersion.class);
    /**
     * Grammar built on the first createRawValidator call and reused by every later validator of
     * this type.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Both Class fields are filled lazily through loadClass the first time they are needed, then
     * reused.
     */
    static private java.lang.Class primaryInterfaceClass; 
    static private java.lang.Class bookmarkTypeImplClass; 

    /**
     * Resolves and caches the interface class by name on first use; returns the same field that
     * getPrimaryInterface reads.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.primaryInterfaceClass == null ? (com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.primaryInterfaceClass = com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.loadClass("com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType")) : com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.primaryInterfaceClass;
    }
    
    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.primaryInterfaceClass == null ? (com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.primaryInterfaceClass = com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.loadClass("com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType")) : com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.primaryInterfaceClass;
    }

        
    /**
     * Creates the list on demand so that writers never see null; readers check the field instead,
     * so reading alone never allocates.
     */
    protected com.sun.xml.bind.util.ListImpl _getBookmark() {
        if (_Bookmark == null) {
            _Bookmark = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Bookmark;
    }

    /**
     * Get the value of bookmark.
     * 
     * @return possible array object is {@link com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType} 
     */
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[] getBookmark() {
        // Returns a fresh array each call, so changing the array does not change the list; with no
        // list yet the result is a zero-length array.
        if (_Bookmark == null) {
            return new com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[0] ;
        } else {
            return ((com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[])_Bookmark.toArray(new com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[_Bookmark.size()]));
        }
    }

    /**
     * Get the value of bookmark.
     * 
     * @return possible object is {@link com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType} 
     */
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType getBookmark(int idx) {
        // An index into a list that was never created fails here; otherwise bounds are left to the
        // list's own get.
        if (_Bookmark == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return ((com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType) _Bookmark.get(idx));
        }
    }

    /**
     * Get the length of the bookmark.
     * 
     * @return number of bookmark.
     */
    public int getBookmarkLength() {
        // Zero both when the list was never created and when it was created and then emptied.
        if (_Bookmark == null) {
            return 0;
        } else {
            return _Bookmark.size();
        }
    }

    /**
     * Set the value of bookmark.
     * 
     * @param values
     *     allowed object is {@link com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType} 
     */
    public void setBookmark(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType[] values) {
        // Clearing through _getBookmark also guarantees the list exists before the loop adds to
        // the field directly; a null array fails at values.length only after the old contents are
        // already cleared.
        _getBookmark().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Bookmark.add(values[i]);
        }
    }

    /**
     * Set the value of bookmark.
     * 
     * @param value
     *     allowed object is {@link com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType} 
     */
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType setBookmark(int idx, com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType value) {
        // Replaces the entry at idx and returns the one it held before.
        return ((com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType) _Bookmark.set(idx, value));
    }

    /**
     * Answers from the list's modified flag rather than from its size, so a list emptied by
     * setBookmark with a zero-length array can still count as set.
     */
    public boolean isSetBookmark() {
        if (_Bookmark == null) {
            return false;
        } else {
            return _Bookmark.isModified();
        }
    }

    /**
     * Clears the list and resets its modified flag, so isSetBookmark reports false again; with no
     * list this does nothing.
     */
    public void unsetBookmark() {
        if (_Bookmark!= null) {
            _Bookmark.clear();
            _Bookmark.setModified(false);

        }
    }

    /**
     * The handler is an inner instance, so events it receives fill this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_1;
        idx_1 = 0;
        // With two bookmarks, len_1 is 2 and the loop writes two bookmark elements; a null list
        // writes none.
        int len_1 = (_Bookmark == null ? 0 : _Bookmark.size());
        while (idx_1 != len_1) {
            context.startElement("", "bookmark");
            // idx_0 is a copy of idx_1, so the URI pass and the attribute pass both read the same
            // entry without moving the loop.
            int idx_0 = idx_1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Bookmark.get(idx_0++)), "Bookmark");
            context.endNamespaceDecls();
            idx_0 = idx_1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Bookmark.get(idx_0++)), "Bookmark");
            context.endAttributes();
            // Only this call advances idx_1, so each pass gives one entry its URIs, then its
            // attributes, then its body, in that fixed order. For example, entry 0 is read three
            // times before entry 1 is touched.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Bookmark.get(idx_1++)), "Bookmark");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The loop body is empty, so this method writes nothing for any list size; serializeURIs
        // below has the same shape.
        int len_1 = (_Bookmark == null ? 0 : _Bookmark.size());
        for (int idx_1 = 0; idx_1 != len_1; idx_1 ++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len_1 = (_Bookmark == null ? 0 : _Bookmark.size());
        for (int idx_1 = 0; idx_1 != len_1; idx_1 ++) {
        }
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Built once and kept in the static field; each call still returns a new declaration
        // wrapping the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so callers can use it
     * inside the lazy-initialising expressions above.
     */
    static private final java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States used below: 0 is the start, 1 means inside a bookmark element waiting for its
     * "destination" attribute, 2 means a child bookmark has finished and the closing tag is
     * awaited, and 3 means between bookmarks, ready for another one or to return to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // The state is set after this(context) returns, so it overrides whatever the base
            // constructor left.
            state = startState;
        }

        /**
         * Returns the enclosing collection, the object this handler fills.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                // The do/while with continue lets state 0 move to 3 and re-examine the same event
                // without returning; each other path leaves by return or by break.
                switch (state) {
                    case  0 :
                        if (("bookmark" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A non-bookmark element at the start is treated like one arriving between
                        // bookmarks, which allows an empty collection.
                        state = 3;
                        continue;
                    case  1 :
                        // If the bookmark carries "destination", that attribute is consumed and
                        // the same event is forwarded to the context's current handler. Consuming
                        // it is what leads to enterAttribute below, which creates the child.
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        if (("bookmark" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element ends the collection and hands the event back to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default :
                        break;
                }
                break;
            } while (true);
            // Events that match no state, including state 1 with no "destination" attribute, go to
            // the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    // State 2 is entered only from the child created in enterAttribute, and only
                    // the closing bookmark tag is accepted here.
                    case  2 :
                        if (("bookmark" == ___local)&&("" == ___uri)) {
                            // Pops the attributes pushed when the bookmark opened and returns to
                            // state 3, so a following bookmark element starts the cycle again.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        // A closing tag in state 3 belongs to the parent element, so control
                        // returns to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default :
                        break;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        if (("destination" == ___local)&&("" == ___uri)) {
                            // The bookmark implementation class is resolved by name only the first
                            // time a destination attribute is seen.
                            if (com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.bookmarkTypeImplClass == null) {
                                com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.bookmarkTypeImplClass = com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.loadClass("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl");
                            }
                            // Spawns the child handler with return state 2 and appends the new
                            // bookmark to the list at once, so entries keep document order.
                            _getBookmark().add(((com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl.bookmarkTypeImplClass, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        break;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Any runtime exception raised while handling text is passed to
            // handleUnexpectedTextException instead of propagating directly.
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            int attIdx = context.getAttribute("", "destination");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                            }
                            // Unlike the other event methods, text in state 1 returns even when no
                            // "destination" attribute is present, so it never reaches the base
                            // class.
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default :
                            break;
                    }
                    break;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                // Receives both the text and the exception it caused.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
