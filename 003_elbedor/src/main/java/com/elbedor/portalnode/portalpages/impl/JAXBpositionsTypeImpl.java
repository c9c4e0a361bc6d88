/*
 * Holds an ordered list of position entries and moves it between XML and objects. Outside code
 * reads and changes the list through the array and index accessors. When writing, serializeBody
 * emits one "position" element per list item and lets each item write its own namespaces,
 * attributes and content. When reading, the inner Unmarshaller is a state machine driven by
 * SAX-style events. It spawns one child object per "position" element, appends each child to the
 * same list, and hands control back to the parent handler once the elements stop matching.
 * createRawValidator builds a schema grammar once and caches it in a static field that every
 * instance shares.
 */
package com.elbedor.portalnode.portalpages.impl;

public class JAXBpositionsTypeImpl
    implements com.elbedor.portalnode.portalpages.JAXBpositionsType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject
{

    /**
     * Created lazily, so null means no entry was ever added or set. The getters treat null as an
     * empty list instead of allocating one.
     */
    protected com.sun.xml.bind.util.ListImpl _Position;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);

    /**
     * Built on the first createRawValidator call and then reused by every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.JAXBpositionsType.class);
    }

    /**
     * Used by the setters and the unmarshaller whenever they must write to the list. It allocates
     * the backing list on first use, so later code can call add or clear without a null check.
     */
    protected com.sun.xml.bind.util.ListImpl _getPosition() {
        if (_Position == null) {
            _Position = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Position;
    }

    /**
     * Returns a new array sized to the list, so the caller never holds the list itself. With no
     * list yet, it returns a zero-length array rather than null.
     */
    public com.elbedor.portalnode.portalpages.JAXBpositionType[] getPosition() {
        if (_Position == null) {
            return new com.elbedor.portalnode.portalpages.JAXBpositionType[0] ;
        }
        return ((com.elbedor.portalnode.portalpages.JAXBpositionType[]) _Position.toArray(new com.elbedor.portalnode.portalpages.JAXBpositionType[_Position.size()]));
    }

    /**
     * Bounds are those of the list. With no list at all, every index fails, even 0.
     */
    public com.elbedor.portalnode.portalpages.JAXBpositionType getPosition(int idx) {
        if (_Position == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.portalpages.JAXBpositionType) _Position.get(idx));
    }

    /**
     * Reports 0 both when the list was never created and when it is empty.
     */
    public int getPositionLength() {
        if (_Position == null) {
            return  0;
        }
        return _Position.size();
    }

    /**
     * Replaces the whole content in order. For example, a 3-element array leaves getPositionLength
     * at 3. A null array fails at values.length only after the old entries were cleared.
     */
    public void setPosition(com.elbedor.portalnode.portalpages.JAXBpositionType[] values) {
        _getPosition().clear();
        int idx = 0;
        for (int len = values.length; idx<len; idx = (idx + 1)+  0) {
            _Position.add(values[idx]);
        }
    }

    /**
     * Replaces one existing entry and returns the entry it displaced. The index must already be
     * within the list's current size.
     */
    public com.elbedor.portalnode.portalpages.JAXBpositionType setPosition(int idx, com.elbedor.portalnode.portalpages.JAXBpositionType value) {
        return ((com.elbedor.portalnode.portalpages.JAXBpositionType) _Position.set(idx, value));
    }

    /**
     * Depends on the list's modified flag, not on its size. A list that was filled and then
     * cleared can still report true until unsetPosition resets the flag.
     */
    public boolean isSetPosition() {
        return (_Position == null)?(false):(_Position.isModified());
    }

    /**
     * Clears the entries and resets the modified flag, so isSetPosition becomes false again. The
     * list object itself is kept.
     */
    public void unsetPosition() {
        if (_Position!= null) {
            _Position.clear();
            _Position.setModified(false);
        }
    }

    public com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
        return new JAXBpositionsTypeImpl.Unmarshaller(context);
    }

    /**
     * The XMLSerializer calls must come in this order for each element: start the element, declare
     * namespaces, close them with endNamespaceDecls, write attributes, close them with
     * endAttributes, then write the body and end the element.
     */
    public void serializeBody(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = (_Position == null)? 0 :_Position.size();
        while (idx0 != len0) {
            context.startElement("", "position");
// uri="", local="position"
            int idx1 = idx0;
            // idx1 and idx2 are throwaway copies of idx0, so the namespace, attribute and body
            // passes all use the same item. Only the idx0++ on the body pass moves to the next
            // item.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Position.get(idx1++)), "Position");
            context.endNamespaceDecls();
            int idx2 = idx0;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Position.get(idx2++)), "Position");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Position.get(idx0++)), "Position");
            context.endElement();
        }
    }

    /**
     * Writes nothing for this type. Each item's attributes belong to its own "position" element,
     * and serializeBody emits them there.
     */
    public void serializeAttributes(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = (_Position == null)? 0 :_Position.size();
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    /**
     * Like serializeAttributes, this only walks the list. The items' namespace URIs are emitted
     * inside serializeBody.
     */
    public void serializeURIs(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = (_Position == null)? 0 :_Position.size();
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.JAXBpositionsType.class);
    }

    /**
     * The grammar is deserialized only while the static field is null. Each call still wraps it in
     * a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is the start, 1 is inside a "position" element whose attributes are pushed, 2
     * means a child has finished its attribute and waits for the element end, and 3 means at least
     * one element is done and another may follow. Names are compared with ==, which works only
     * when the context passes interned strings.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the machine at a given state instead of the default one set up by the superclass.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBpositionsTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
L:
            while (true) {
                switch (state) {
                    // If the first event is not a "position" start, state 3 is set and the loop
                    // runs the event again. State 3 then hands it back to the parent, so an empty
                    // list is accepted.
                    case  0 :
                        if (("position" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue L;
                    // Allows any number of consecutive "position" elements. Each matching start
                    // pushes its attributes and returns to state 1.
                    case  3 :
                        if (("position" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // One of the three attributes is consumed, which makes the context fire
                    // attribute events. enterAttribute answers those by spawning a child handler,
                    // and the original event is then handed to whichever handler is now current.
                    // If none of the three is present, the superclass deals with the event.
                    case  1 :
                        attIdx = context.getAttribute("", "allowedwindowstates");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "defaultwindowstate");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break L;
                    default:
                        break L;
                }
            }
            // Reached when no case consumed the event. The superclass decides how to report an
            // event the state machine did not expect.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
L:
            while (true) {
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "allowedwindowstates");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "defaultwindowstate");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break L;
                    // The end of the "position" element pops the attributes pushed at its start
                    // and moves to state 3. That lets a following sibling start a new entry.
                    case  2 :
                        if (("position" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break L;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag before any "position" element means the list is empty. Control
                    // goes through state 3 back to the parent.
                    case  0 :
                        state = 3;
                        continue L;
                    default:
                        break L;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
L:
            while (true) {
                switch (state) {
                    // Each of the three attribute names starts the same kind of child. The child
                    // is appended to the list at once, and state 2 is the state this handler
                    // resumes in once the child hands control back.
                    case  1 :
                        if (("allowedwindowstates" == ___local)&&("" == ___uri)) {
                            _getPosition().add(((com.elbedor.portalnode.portalpages.PortletPosition) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.PortletPosition.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("defaultwindowstate" == ___local)&&("" == ___uri)) {
                            _getPosition().add(((com.elbedor.portalnode.portalpages.PortletPosition) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.PortletPosition.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getPosition().add(((com.elbedor.portalnode.portalpages.PortletPosition) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.PortletPosition.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break L;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue L;
                    default:
                        break L;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same pattern as enterElement: in state 1 it consumes a pending attribute so
         * that a child can take the event. State 2 has no case here and falls to the superclass.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
L:
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "allowedwindowstates");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "defaultwindowstate");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break L;
                    case  0 :
                        state = 3;
                        continue L;
                    default:
                        break L;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Any RuntimeException raised while routing text is passed to
         * handleUnexpectedTextException together with the text.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
L:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue L;
                        case  1 :
                            attIdx = context.getAttribute("", "allowedwindowstates");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "defaultwindowstate");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // In state 1, text that matches no pending attribute is silently
                            // ignored rather than passed to the superclass.
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }
}
