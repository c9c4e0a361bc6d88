/*
 * Holds an ordered list of table entries and converts it to and from XML. All accessors share one
 * list field that is created only when first needed, so an untouched object reports zero tables
 * and an empty array without allocating anything. serializeBody writes each entry as its own
 * unqualified "table" element and lets the entry supply its namespaces, attributes and body. The
 * inner Unmarshaller is a four-state machine fed SAX-style events: it matches each "table" start
 * tag, hands the tag's content to a child unmarshaller whose result is appended, and returns
 * control to the parent at the first event that is not another "table".
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class JAXBtablesTypeImpl implements com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtablesType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Backing list for the tables; it stays null until a writer or the unmarshaller needs it, so
     * every reader checks for null first.
     */
    protected com.sun.xml.bind.util.ListImpl _Table;
    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);
    /**
     * Validation grammar shared by all instances; it is deserialized on the first
     * createRawValidator call and then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtablesType.class);
    }

    /**
     * Creates the list around a fresh ArrayList on first use, so setTable and the unmarshaller can
     * add without a null check.
     */
    protected com.sun.xml.bind.util.ListImpl _getTable() {
        if (_Table == null) {
            _Table = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Table;
    }

    /**
     * Returns a copied array, so edits to it leave this object unchanged; with no list yet the
     * array has length zero.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType[] getTable() {
        if (_Table == null) {
            return new com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType[ 0 ] ;
        }
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType[] ) _Table.toArray(new com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType[_Table.size()]));
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType getTable(int idx) {
        if (_Table == null) {
            // With no list there is no valid index, so every idx is out of range, just as for an
            // empty list.
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType) _Table.get(idx));
    }

    public int getTableLength() {
        if (_Table == null) {
            return  0;
        }
        return _Table.size();
    }

    public void setTable(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType[] values) {
        // _getTable creates the list if needed and empties it, so this replaces the entries rather
        // than appending; a null array fails at values.length after the clear.
        _getTable().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Table.add(values[i]);
        }
    }

    /**
     * Uses the field directly, so the list must already exist and contain index idx; the replaced
     * table is returned.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType setTable(int idx, com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType value) {
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType) _Table.set(idx, value));
    }

    public boolean isSetTable() {
        // Uses the list's modified flag, so an existing but never-changed list still counts as
        // unset.
        return (_Table == null)?(false):(_Table.isModified());
    }

    public void unsetTable() {
        if (_Table!= null) {
            _Table.clear();
            // The modified flag is reset as well as the contents, so isSetTable reports false
            // afterwards.
            _Table.setModified(false);
        }
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each pass emits one "table" element in the empty namespace; with three entries, three
        // sibling elements are written in list order.
        int idx1 = 0;
        final int len1 = ((_Table == null)? 0 :_Table.size());
        while (idx1 != len1) {
            context.startElement("", "table");
            // idx_0 and idx_1 are throwaway copies, so the URI and attribute passes read the same
            // entry that the body pass reads before it advances idx1.
            int idx_0 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Table.get(idx_0 ++)), "Table");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Table.get(idx_1 ++)), "Table");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Table.get(idx1 ++)), "Table");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Table == null)?(0):(_Table.size()));
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Table == null)?(0):(_Table.size()));
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtablesType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            // Built once per class; every call after that wraps the cached grammar in a new
            // declaration.
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 just inside a "table" start tag, 2 the child table is done and its end
     * tag is expected, 3 between tables, where another may start or the list ends.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the runtime resume this handler at a chosen state instead of state 0.
         */
        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Returns the enclosing object, which is the value this handler populates.
            return com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so matching relies on the context passing
                        // interned strings.
                        if (("table" == ___local)&&("" == ___uri)) {
                            // The pushed attributes are read by the child created in state 1 and
                            // are popped again at the end tag in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element at the start means no tables; continue re-handles the
                        // same event in state 3.
                        state = 3;
                        continue;
                    case  1 :
                        // The first event inside the tag starts a JAXBtableTypeImpl child that
                        // consumes the content and returns this handler to state 2; the child is
                        // appended to the list.
                        _getTable().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  3 :
                        if (("table" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // An element other than "table" ends the list, so the event goes back to
                        // the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        _getTable().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        // Only the unqualified "table" end tag closes an entry; any other end tag
                        // reaches the base class below.
                        if (("table" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // The end of the enclosing element closes the list and returns control to
                        // the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        _getTable().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        // An attribute between tables belongs to the enclosing element, so it is
                        // handed back to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        _getTable().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            _getTable().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl) spawnChildFromText((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.class), 2, value)));
                            return ;
                        case  3 :
                            // Text between tables also ends the list and is handed back to the
                            // parent.
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling text is passed to handleUnexpectedTextException
                // instead of propagating unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
