/*
 * Holds an ordered list of reference entries and converts it to and from XML. All accessors share
 * one list field that is created only when first needed, so an untouched object reports zero
 * entries and an empty array without allocating anything. serializeBody writes each entry as its
 * own unqualified "ref" element and lets the entry supply its namespaces, attributes and body. The
 * inner Unmarshaller is a four-state machine fed SAX-style events: it matches each "ref" start
 * tag, hands the tag's content to a child unmarshaller whose result is appended, and returns
 * control to the parent at the first event that is not another "ref".
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class JAXBreferencesTypeImpl implements com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Backing list for the entries; it stays null until a writer or the unmarshaller needs it, so
     * every reader checks for null first.
     */
    protected com.sun.xml.bind.util.ListImpl _Ref;
    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);
    /**
     * Validation grammar shared by all instances; it is deserialized on the first
     * createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType.class);
    }

    /**
     * Creates the list around a fresh ArrayList on first use, so writers and the unmarshaller can
     * add to it without a null check.
     */
    protected com.sun.xml.bind.util.ListImpl _getRef() {
        if (_Ref == null) {
            _Ref = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Ref;
    }

    /**
     * Returns a new array copied from the list, so changing the array leaves this object
     * unchanged; with no list yet the array has length zero.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType[] getRef() {
        if (_Ref == null) {
            return new com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType[ 0 ] ;
        }
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType[] ) _Ref.toArray(new com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType[_Ref.size()]));
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType getRef(int idx) {
        if (_Ref == null) {
            // With no list there is no valid index, so every idx is out of range, just as for an
            // empty list.
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType) _Ref.get(idx));
    }

    public int getRefLength() {
        if (_Ref == null) {
            return  0;
        }
        return _Ref.size();
    }

    public void setRef(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType[] values) {
        // Going through _getRef creates the list if needed and drops old entries, so this replaces
        // rather than appends; a null array fails at values.length after the clear has already
        // run.
        _getRef().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Ref.add(values[i]);
        }
    }

    /**
     * Reads the field directly, so the list must already exist and hold an element at idx; the
     * replaced entry is returned.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType setRef(int idx, com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType value) {
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType) _Ref.set(idx, value));
    }

    public boolean isSetRef() {
        // Uses the list's modified flag, so a list that exists but was never changed still counts
        // as unset.
        return (_Ref == null)?(false):(_Ref.isModified());
    }

    public void unsetRef() {
        if (_Ref!= null) {
            // The modified flag is reset as well as the contents, so isSetRef returns false
            // afterwards.
            _Ref.clear();
            _Ref.setModified(false);
        }
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each pass writes one "ref" element with an empty namespace URI; with two entries the
        // loop runs twice and emits two sibling elements.
        int idx1 = 0;
        final int len1 = ((_Ref == null)? 0 :_Ref.size());
        while (idx1 != len1) {
            context.startElement("", "ref");
            // The URI and attribute passes read the entry through throwaway copies of idx1; only
            // the body pass advances idx1 itself, so all three calls in a pass see the same entry.
            int idx_0 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Ref.get(idx_0 ++)), "Ref");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Ref.get(idx_1 ++)), "Ref");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Ref.get(idx1 ++)), "Ref");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Ref == null)?(0):(_Ref.size()));
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Ref == null)?(0):(_Ref.size()));
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            // Built once per class; later calls wrap the cached grammar in a new declaration.
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 just inside a "ref" start tag, 2 the child entry is done and the matching
     * end tag is awaited, 3 between entries, where another "ref" may start or the list ends.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the runtime resume this handler at a given state instead of state 0.
         */
        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Returns the enclosing object, which is the value this handler fills in.
            return com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.this;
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
                        if (("ref" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed here so the child created in state 1 can read
                            // them; the end tag in state 2 pops them again.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element at the start means no entries; state 3 handles the
                        // same event again through continue.
                        state = 3;
                        continue;
                    case  1 :
                        // The first event inside the tag starts a JAXBreferenceTypeImpl child that
                        // takes over the events and, when finished, puts this handler back at
                        // state 2; the child is appended to the list.
                        _getRef().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  3 :
                        if (("ref" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // An element other than "ref" ends the list, so the event is handed back
                        // to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // States without a case here, such as 2 for a start tag, fall through to the base
                // class handler.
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
                        _getRef().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        if (("ref" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // In state 2, any end tag other than the unqualified "ref" is passed to
                        // the base class below.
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
                        _getRef().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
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
                        _getRef().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.class), 2, ___uri, ___local, ___qname)));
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
                            _getRef().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl) spawnChildFromText((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.class), 2, value)));
                            return ;
                        case  3 :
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
