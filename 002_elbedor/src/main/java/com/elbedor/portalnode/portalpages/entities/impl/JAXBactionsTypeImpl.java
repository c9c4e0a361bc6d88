/*
 * Converts a list of actions to and from XML. The outer class keeps an ordered, lazily created
 * list of ActionType entries and writes each entry as an "action" element. The nested
 * ActionTypeImpl holds one action's name and type attributes and its visible, alt, icon and
 * properties children. Reading runs through two inner Unmarshaller state machines: the outer one
 * opens each "action" element, spawns an ActionTypeImpl handler and appends the result to the
 * list, and that handler reads attributes before element content and then hands control back.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

/**
 * Outer type: owns the action list, the accessors over it, its serialization, and the reader for a
 * run of "action" elements.
 */
public class JAXBactionsTypeImpl implements com.elbedor.portalnode.portalpages.entities.JAXBactionsType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
{

    /**
     * Backing list of ActionType entries. It stays null until _getAction creates it, and every
     * read-only method below treats null as an empty list. Its modified flag, not its size, is
     * what isSetAction reports.
     */
    protected com.sun.xml.bind.util.ListImpl _Action;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

    /**
     * Returns a new state machine bound to this instance, so actions read from XML are appended to
     * this object's own list.
     */
    public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
        return new JAXBactionsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one "action" element per list entry, in list order. A null or empty list gives len 0,
     * so nothing is written. Example: with two entries the loop runs for idx 0 and 1 and stops
     * when idx reaches len 2.
     */
    public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        final int len = ((this._Action == null)?0 :this._Action.size());
        while (idx!= len) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "action");
            int idx2 = idx;
            // The entry must implement JAXBObject or this cast throws ClassCastException. idx2 is
            // only used to fetch the entry; idx advances at the end of the loop.
            final com.sun.xml.bind.JAXBObject listValue = ((com.sun.xml.bind.JAXBObject) this._Action.get(idx2 ++));
            // The entry supplies its own namespace URIs, then its attributes, then its body, each
            // pass closed by the matching end call. This is how the entry's name and type end up
            // as attributes on the "action" start tag.
            context.childAsURIs(listValue, "Action");
            context.endNamespaceDecls();
            context.childAsAttributes(listValue, "Action");
            context.endAttributes();
            context.childAsBody(listValue, "Action");
            context.endElement();
            idx += 1;
        }
    }

    /**
     * Loops over the list without emitting anything, so the outer element gets no attributes of
     * its own. Each action's attributes are written inside serializeBody instead.
     */
    public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        final int len = ((this._Action == null)?0 :this._Action.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Same empty walk as serializeAttributes: no namespace URIs are declared for the list itself.
     */
    public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        final int len = ((this._Action == null)?0 :this._Action.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Names JAXBactionsType as the interface this class implements for the binding runtime.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.class);
    }

    /**
     * Grammar shared by every instance of this outer class. It is filled on the first
     * createRawValidator call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Deserializes the grammar only while the cached field is null. Each call still returns a new
     * REDocumentDeclaration wrapping the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Creates the backing list on first use and returns it. Methods that add entries go through
     * here so the list exists before an add. Read-only methods test _Action for null instead, so a
     * read never allocates.
     */
    protected com.sun.xml.bind.util.ListImpl _getAction() {
        if (_Action == null) {
            _Action = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Action;
    }

    /**
     * Returns a new array of the list's entries, so changing the array does not change this
     * object. A list that was never created gives a length-0 array, never null. Example: after two
     * actions are read, this returns a length-2 array in document order.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[] getAction() {
        if (_Action == null) {
            return new com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[ 0 ] ;
        } else {
            return ((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[]) _Action.toArray(new com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[_Action.size() ]));
        }
    }

    /**
     * With no list yet, any idx throws IndexOutOfBoundsException. Callers can check
     * getActionLength first.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType getAction(int idx) {
        if (_Action == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return ((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType) _Action.get(idx));
        }
    }

    /**
     * Number of actions, or 0 when the list was never created. Never allocates the list.
     */
    public int getActionLength() {
        if (_Action == null) {
            return  0 ;
        } else {
            return _Action.size();
        }
    }

    /**
     * Replaces the whole list with the array's entries, in array order. The array must be
     * non-null. An empty array leaves an existing list that is empty.
     */
    public void setAction(com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[] values) {
        // _getAction runs before the loop, so the direct use of _Action in the loop always sees a
        // created list.
        _getAction().clear();
        final int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Action.add(values[i]);
        }
    }

    /**
     * Replaces the entry at idx and returns the entry it displaced. idx must be within the current
     * length, because set does not grow the list.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType setAction(int idx, com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType value) {
        return ((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType) _Action.set(idx, value));
    }

    /**
     * Answers from the list's modified flag rather than from its size. A list that was never
     * created always reads as unset.
     */
    public boolean isSetAction() {
        return ((_Action == null)?false :_Action.isModified());
    }

    /**
     * Empties the list and clears its modified flag, so isSetAction then returns false. The list
     * object is kept, and later adds reuse it. Does nothing when no list exists.
     */
    public void unsetAction() {
        if (_Action!= null) {
            _Action.clear();
            _Action.setModified(false);
        }
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.class);
    }

    /**
     * Reader for the action list, driven by the inherited state field. State 0 is the start. State
     * 1 follows an "action" start tag whose attributes were pushed. State 2 waits for that tag's
     * end once the child handler is done. State 3 sits between actions: another "action" repeats
     * the cycle, and anything else returns control to the parent. So zero, one or many actions are
     * accepted.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Same handler, but it begins in startState instead of the initial state.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object this handler fills: the enclosing JAXBactionsTypeImpl, whose list receives
         * each spawned action.
         */
        public Object owner() {
            return JAXBactionsTypeImpl.this;
        }

        /**
         * The while loop lets a case change state and continue, which re-dispatches the same event
         * under the new state. Each case returns or continues. Only a state with no case reaches
         * the base class call after the switch.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    case  3 :
                        // Names are compared with ==, so a match needs the incoming local name and
                        // URI to be the same String instances as these interned literals.
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Keeps this element's attributes in the context so that state 1 can
                            // later pull out the name and type attributes on behalf of the action.
                            context .pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element after the last action ends this list, and the parent
                        // handler takes the event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // Before the action handler exists, a pending name attribute and then a
                        // pending type attribute are consumed from the pushed set. The element
                        // event is then resent to whichever handler getCurrentHandler reports at
                        // that point, instead of being handled here.
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        idx = context.getAttribute("", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // The four named checks and the final fallback all do the same thing:
                        // spawn an ActionTypeImpl with return state 2 and append it to the list.
                        // The new handler then gets this same start event.
                        if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // Initial state. An "action" start behaves as it does in state 3. Anything
                    // else moves to 3 and is re-dispatched, which hands it to the parent, so an
                    // empty list is accepted.
                    case  0 :
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context .pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                }
                super .enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    case  2 :
                        // After the action handler returns control, the end of "action" pops the
                        // attributes pushed in state 1, keeping the context's attribute stack
                        // balanced. The machine then moves to 3 for a possible next action. Any
                        // other end tag goes to the base class.
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // A pending name or type attribute is consumed first, and the end event is
                        // resent to the current handler, exactly as in enterElement.
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // An end tag here means the "action" element had no content and no pending
                        // name or type. The action is still spawned from this event and appended,
                        // so an empty action yields an ActionTypeImpl with every field null.
                        // Trace: "action" start (0 to 1), end here, the child goes 0 to 3 to 6 and
                        // reverts, and this reader in state 2 matches "action", pops and moves to
                        // 3.
                        _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromLeaveElement((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  0 :
                        // Before any action, an end tag means the list is empty. Moving to 3 sends
                        // the event to the parent.
                        state = 3;
                        continue;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        break;
                }
                return ;
            }
        }

        /**
         * In state 1, every attribute spawns the action handler with return state 2 and appends
         * it. The name, type and fallback branches all do the same thing.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        // Between actions, an attribute event belongs to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterAttribute((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        } else {
                            if (("type" == ___local)&&("" == ___uri)) {
                                _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterAttribute((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            } else {
                                _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterAttribute((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                        }
                    case  0 :
                        // As in the other events, state 0 moves to 3, so the attribute is
                        // re-dispatched and returned to the parent.
                        state = 3;
                        continue;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        break;
                }
                return ;
            }
        }

        /**
         * Mirrors leaveElement. Pending name and type are consumed and the event is resent to the
         * current handler; otherwise the event spawns the action handler.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "type");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromLeaveAttribute((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break;
                }
                return ;
            }
        }

        /**
         * Text follows the same pattern. State 1 with no pending attributes spawns the action from
         * the text, and state 3 returns the text to the parent. States without a case drop the
         * text. A RuntimeException raised while handling is passed, along with the text, to
         * handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int idx;
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getAction().add(((JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromText((JAXBactionsTypeImpl.ActionTypeImpl.class), 2, value)));
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One action. Each field is a plain value in which null means absent. Each field has get, set,
     * isSet (a non-null test) and unset (assign null).
     */
    public static class ActionTypeImpl implements com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
    {

        /**
         * Attribute values, written by serializeAttributes. Values read from XML are stored
         * whitespace-collapsed.
         */
        protected String _Type;
        /**
         * Element values: visible and properties are child objects; alt and icon are text stored
         * exactly as read.
         */
        protected com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType _Visible;
        protected String _Alt;
        protected String _Icon;
        protected String _Name;
        protected com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType _Properties;
        public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

        /**
         * Returns a new state machine that fills this action's fields.
         */
        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            return new JAXBactionsTypeImpl.ActionTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the child elements in a fixed order (visible, alt, icon, properties), skipping
         * any that are null. Reading accepts them in any order, so a round trip can reorder them.
         * Example: an action read with icon before alt is written back with alt before icon.
         */
        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer contextfinal = context;
            java.lang.Object thisPointer;
            // A complex child is written with the same three passes used for list entries: URIs,
            // then attributes, then body.
            if (_Visible!= null) {
                contextfinal.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "visible");
                thisPointer = _Visible;
                contextfinal.childAsURIs(((com.sun.xml.bind.JAXBObject) thisPointer), "Visible");
                contextfinal.endNamespaceDecls();
                contextfinal.childAsAttributes(((com.sun.xml.bind.JAXBObject) thisPointer), "Visible");
                contextfinal.endAttributes();
                contextfinal.childAsBody(((com.sun.xml.bind.JAXBObject) thisPointer), "Visible");
                contextfinal.endElement();
            }
            contextfinal = context;
            String elem;
            // A text element has no namespaces or attributes of its own, so both are closed at
            // once and only the text follows. If text throws, the exception goes to
            // Util.handlePrintConversionException before endElement is reached.
            if (_Alt!= null) {
                contextfinal.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "alt");
                elem = _Alt;
                contextfinal.endNamespaceDecls();
                contextfinal.endAttributes();
                try {
                    contextfinal.text(elem, "Alt");
                } catch (Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, contextfinal);
                }
                contextfinal.endElement();
            }
            contextfinal = context;
            if (_Icon!= null) {
                contextfinal.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "icon");
                elem = _Icon;
                contextfinal.endNamespaceDecls();
                contextfinal.endAttributes();
                try {
                    contextfinal.text(elem, "Icon");
                } catch (Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, contextfinal);
                }
                contextfinal.endElement();
            }
            contextfinal = context;
            // Written last, with the same three-pass pattern as visible.
            if (_Properties!= null) {
                contextfinal.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "properties");
                thisPointer = _Properties;
                contextfinal.childAsURIs(((com.sun.xml.bind.JAXBObject) thisPointer), "Properties");
                contextfinal.endNamespaceDecls();
                contextfinal.childAsAttributes(((com.sun.xml.bind.JAXBObject) thisPointer), "Properties");
                contextfinal.endAttributes();
                contextfinal.childAsBody(((com.sun.xml.bind.JAXBObject) thisPointer), "Properties");
                contextfinal.endElement();
            }
        }

        /**
         * Writes name then type as unqualified attributes, each only when non-null. Print errors
         * go to Util.handlePrintConversionException, as for the text elements.
         */
        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer contextfinal = context;
            String value;
            if (_Name != null) {
                contextfinal.startAttribute("", "name");
                value = _Name;
                try {
                    contextfinal.text(value, "Name");
                } catch (Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, contextfinal);
                }
                contextfinal.endAttribute();
            }
            contextfinal = context;
            if (_Type!= null) {
                contextfinal.startAttribute("", "type");
                value = _Type;
                try {
                    contextfinal.text(value, "Type");
                } catch (Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, contextfinal);
                }
                contextfinal.endAttribute();
            }
        }

        /**
         * An action declares no namespace URIs of its own.
         */
        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Names ActionType as the interface this nested class implements.
         */
        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType.class);
        }

        /**
         * Grammar cache separate from the outer class's cache, shared by all ActionTypeImpl
         * instances.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Builds the grammar once, on the first call that finds the cache null. Each call returns
         * a new declaration over it.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        public String getType() {
            return _Type;
        }

        /**
         * Stored exactly as given. Unlike the XML reader, no whitespace collapse is applied here.
         */
        public void setType(String value) {
            _Type = value;
        }

        /**
         * Set means non-null, so setType(null) has the same effect as unsetType. The other isSet
         * methods follow the same rule.
         */
        public boolean isSetType() {
            return (_Type!= null);
        }

        public void unsetType() {
            _Type = null;
        }

        public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType getVisible() {
            return _Visible;
        }

        public void setVisible(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType value) {
            _Visible = value;
        }

        public boolean isSetVisible() {
            return (_Visible!= null);
        }

        public void unsetVisible() {
            _Visible = null;
        }

        public String getAlt() {
            return _Alt;
        }

        public void setAlt(String value) {
            _Alt = value;
        }

        public boolean isSetAlt() {
            return (_Alt!= null);
        }

        public void unsetAlt() {
            _Alt = null;
        }

        public String getIcon() {
            return _Icon;
        }

        public void setIcon(String value) {
            _Icon = value;
        }

        public boolean isSetIcon() {
            return (_Icon!= null);
        }

        public void unsetIcon() {
            _Icon = null;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        public boolean isSetName() {
            return (_Name!= null);
        }

        public void unsetName() {
            _Name = null;
        }

        public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType getProperties() {
            return _Properties;
        }

        public void setProperties(com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType value) {
            _Properties = value;
        }

        public boolean isSetProperties() {
            return (_Properties!= null);
        }

        public void unsetProperties() {
            _Properties = null;
        }

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType.class);
        }

        /**
         * Reader for one action. State 0 expects the name attribute, 1 reads its text and 2 waits
         * for its end; states 3, 4 and 5 do the same for type. State 6 is element content, where
         * properties, icon, alt and visible may appear in any order and any number of times.
         * States 7–8 cover properties, 9–10 visible, 11–12 alt and 13–14 icon, each returning to 6
         * on its matching end tag. Any other event in 6 hands control back to the parent.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {
            public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
                super(context, "---------------");
            }

            protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The ActionTypeImpl whose fields this handler sets.
             */
            public Object owner() {
                return JAXBactionsTypeImpl.ActionTypeImpl.this;
            }

            /**
             * The while loop re-dispatches the same event after states 0 and 3 have finished with
             * the attributes. A state with no case reaches the base class call.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int idx;
                while (true) {
                    switch (state) {
                        case  9 :
                            // Inside "visible", every branch spawns a JAXBgeneralParamTypeImpl
                            // with return state 10 and stores it in _Visible, whatever the element
                            // name. A second "visible" in the same action replaces the earlier
                            // value.
                            if (("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if (("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    _Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    if (("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    } else {
                                        if (("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                            _Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                                            return ;
                                        } else {
                                            _Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                                            return ;
                                        }
                                    }
                                }
                            }
                        case  6 :
                            // Element content. "properties" goes to 7, where its child object is
                            // spawned. "icon" and "alt" go to states that read text, and "visible"
                            // goes to 9. Each start pushes its attributes, and the matching end
                            // tag pops them. Any other element ends this action and is handed to
                            // the parent.
                            if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context .pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            } else {
                                if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context .pushAttributes(__atts, true);
                                    state = 13;
                                    return ;
                                } else {
                                    if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        context .pushAttributes(__atts, true);
                                        state = 11;
                                        return ;
                                    } else {
                                        if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                            context .pushAttributes(__atts, true);
                                            state = 9;
                                            return ;
                                        } else {
                                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                            return ;
                                        }
                                    }
                                }
                            }
                        case  7 :
                            // Inside "properties", any element spawns a JAXBpropertiesTypeImpl
                            // with return state 8. The "property" test and the fallback do the
                            // same thing.
                            if (("property" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterElement((JAXBpropertiesTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterElement((JAXBpropertiesTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        case  3 :
                            // Reached when content begins while a type attribute may still sit in
                            // the pushed attribute set. It is taken from there and stored through
                            // eatText1, so type is read whether it arrived as attribute events or
                            // only in that set. State 6 then handles the same event.
                            idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        case  0 :
                            // Same step for name, which then continues to the type check. Example:
                            // for a start tag with name="a" and no type, the first child element
                            // runs 0 (stores "a"), then 3 (nothing pending), then 6 handles the
                            // element.
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                    }
                    super .enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                while (true) {
                    switch (state) {
                        // States 8, 10, 12 and 14 each accept only the end tag of the element they
                        // are inside. That tag pops the element's attributes and returns the
                        // machine to 6. Any other end tag goes to the base class.
                        case  8 :
                            if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                            } else {
                                super.leaveElement(___uri, ___local, ___qname);
                            }
                            break;
                        case  10 :
                            if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                            } else {
                                super.leaveElement(___uri, ___local, ___qname);
                            }
                            break;
                        case  12 :
                            if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                            } else {
                                super.leaveElement(___uri, ___local, ___qname);
                            }
                            break;
                        case  14 :
                            if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                            } else {
                                super.leaveElement(___uri, ___local, ___qname);
                            }
                            break;
                        // An end tag in content state, normally the enclosing "action" end, hands
                        // control back to the parent handler.
                        case  6 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // An empty "visible" or "properties" still spawns its child object from
                        // the end tag, so the field becomes non-null. Example: after reading an
                        // empty visible element, isSetVisible returns true.
                        case  9 :
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement((JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        case  7 :
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromLeaveElement((JAXBpropertiesTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        // Same attribute fallback as in enterElement, taken when an action ends
                        // before its content begins.
                        case  3 :
                            idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        case  0 :
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            break;
                    }
                    return ;
                }
            }

            /**
             * In state 0, a name attribute moves to 1 to read its value. Any other attribute skips
             * to 3, where a type attribute moves to 4. Anything else reaches 6 and is handed to
             * the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  9 :
                            // Attributes of a "visible" or "properties" element go to the child
                            // object spawned here.
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute((JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  7 :
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterAttribute((JAXBpropertiesTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        case  3 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            } else {
                                state = 6;
                                continue;
                            }
                        case  0 :
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            } else {
                                state = 3;
                                continue;
                            }
                    }
                    super .enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                while (true) {
                    switch (state) {
                        case  6 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  9 :
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute((JAXBgeneralParamTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        case  7 :
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromLeaveAttribute((JAXBpropertiesTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        case  5 :
                            // Closing the type attribute moves to element content. Any other
                            // attribute end goes to the base class.
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 6;
                            } else {
                                super.leaveAttribute(___uri, ___local, ___qname);
                            }
                            break;
                        case  3 :
                            idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        case  2 :
                            // Closing the name attribute moves on to look for type.
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 3;
                            } else {
                                super.leaveAttribute(___uri, ___local, ___qname);
                            }
                            break;
                        case  0 :
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            break;
                    }
                    return ;
                }
            }

            /**
             * States 1, 4, 11 and 13 store text through eatText2, eatText1, eatText4 and eatText3,
             * then wait for the closing event. Text in 6 returns to the parent, and text in 7 or 9
             * spawns the child object. States without a case drop the text, and RuntimeExceptions
             * go to handleUnexpectedTextException.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int idx;
                    while (true) {
                        switch (state) {
                            case  11 :
                                eatText4(value);
                                state = 12;
                                break;
                            case  9 :
                                _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromText((JAXBgeneralParamTypeImpl.class), 10, value));
                                return ;
                            case  6 :
                                revertToParentFromText(value);
                                return ;
                            case  7 :
                                _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromText((JAXBpropertiesTypeImpl.class), 8, value));
                                return ;
                            case  4 :
                                eatText1(value);
                                state = 5;
                                break;
                            case  1 :
                                eatText2(value);
                                state = 2;
                                break;
                            case  13 :
                                eatText3(value);
                                state = 14;
                                break;
                            case  3 :
                                idx = context.getAttribute("", "type");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    eatText1(v);
                                    state = 6;
                                } else {
                                    state = 6;
                                }
                                continue;
                            case  0 :
                                idx = context.getAttribute("", "name");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    eatText2(v);
                                    state = 3;
                                } else {
                                    state = 3;
                                }
                                continue;
                        }
                        return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the type after whitespace collapse: tabs, line breaks and runs of spaces
             * become single spaces, and leading and trailing ones are dropped. For example, "
             * edit   page " becomes "edit page". Any exception goes to
             * handleParseConversionException.
             */
            private void eatText1(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Type = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the name with the same whitespace collapse as type.
             */
            private void eatText2(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the icon text exactly as read, with its whitespace kept.
             */
            private void eatText3(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Icon = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the alt text exactly as read, with its whitespace kept.
             */
            private void eatText4(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Alt = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
