/*
 * Holds the ordered list of property entries of a table and moves it between XML and objects. The
 * list is created only on first write, so every reader treats a null list as empty. Unmarshalling
 * runs a small state machine in the inner Unmarshaller: each property element hands control to a
 * JAXBPropertyTypeImpl child whose object is appended to the list, and the first event that is not
 * part of a property hands control back to the parent. Serializing walks the same list and writes
 * one property element per entry, letting each entry write its own namespaces, attributes and
 * body.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class JAXBPropertiesTypeImpl implements com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Stays null until _getProperty or a setter creates it; the getters, the length check and the
     * serializer all report an empty list in that case.
     */
    protected com.sun.xml.bind.util.ListImpl _Property;
    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled by the first call to createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType.class);
    }

    /**
     * Creates the backing list on demand, so the unmarshaller and setProperty can always add
     * entries without a null check.
     */
    protected com.sun.xml.bind.util.ListImpl _getProperty() {
        if (_Property == null) {
            _Property = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Property;
    }

    /**
     * Returns a new array filled from the list, so changing the returned array leaves the list
     * untouched; with no list it returns an empty array rather than null.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType[] getProperty() {
        if (_Property == null) {
            return new com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType[ 0 ] ;
        }
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType[] ) _Property.toArray(new com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType[_Property.size()]));
    }

    /**
     * With no list any index fails the same way an out-of-range index fails on an existing list.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType getProperty(int idx) {
        if (_Property == null) {
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType) _Property.get(idx));
    }

    public int getPropertyLength() {
        if (_Property == null) {
            return  0;
        }
        return _Property.size();
    }

    /**
     * Replaces the whole content: the list is cleared first, then filled in array order. A null
     * array throws a NullPointerException after the clear has already happened.
     */
    public void setProperty(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType[] values) {
        _getProperty().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Property.add(values[i]);
        }
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType setProperty(int idx, com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType value) {
        return ((com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType) _Property.set(idx, value));
    }

    /**
     * True only when the list exists and reports itself modified; unsetProperty empties it and
     * sets that flag back to false.
     */
    public boolean isSetProperty() {
        return (_Property == null)?(false):(_Property.isModified());
    }

    public void unsetProperty() {
        if (_Property!= null) {
            _Property.clear();
            _Property.setModified(false);
        }
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one property element per entry. For each entry the serializer needs the namespace
     * declarations first, then the attributes, then the body; idx_0 and idx_1 are copies of idx1
     * so the first two calls read the same entry and only the body call advances idx1. With two
     * entries the loop runs twice and stops when idx1 reaches len1, which is 2.
     */
    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // A null list counts as zero entries, so the loop body never runs and no property element
        // is written.
        final int len1 = ((_Property == null)? 0 :_Property.size());
        while (idx1 != len1) {
            context.startElement("", "property");
            int idx_0 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Property.get(idx_0 ++)), "Property");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Property.get(idx_1 ++)), "Property");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Property.get(idx1 ++)), "Property");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Property == null)?(0):(_Property.size()));
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Property == null)?(0):(_Property.size()));
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType.class);
    }

    /**
     * Builds the schema fragment once and caches it in the static field; each call still returns a
     * new declaration wrapping that shared fragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the enclosing object. States: 0 at the start, 1 inside a property
     * start tag before its content is handed on, 2 the state passed to each spawned child, in
     * which the property end tag closes the entry, and 3 between entries, where another property
     * or the parent's next event may follow.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the runtime resume this handler in a given state instead of the initial one.
         */
        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl.this;
        }

        /**
         * A property start tag in state 0 or 3 pushes its attributes onto the context and moves to
         * 1, so the next event starts a JAXBPropertyTypeImpl child that can read the name
         * attribute from them. Any other element in state 0 or 3 ends the list and goes to the
         * parent, which makes an empty list valid.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        // Names are compared with == against the literals, which matches only when
                        // the context supplies the same interned string instances.
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  1 :
                        // Appends the object of the spawned child at once; 2 is passed as the
                        // state this handler continues in, where the property end tag is expected.
                        _getProperty().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  3 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * In state 2 the end tag of a property pops the attributes pushed at its start and returns
         * to 3 for the next entry, so every push in enterElement is paired with exactly one pop
         * here. In state 0 an end tag means no property came at all; it is retried as state 3 and
         * handed to the parent.
         */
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
                        _getProperty().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Events that no case accepts, such as a foreign end tag in state 2, are passed to
                // the superclass.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * An attribute event in state 1 belongs to the open property element, so it starts the
         * child handler; in state 0 or 3 it is passed to the parent.
         */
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
                        _getProperty().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Same routing as enterAttribute: state 1 starts the child, states 0 and 3 give the event
         * to the parent.
         */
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
                        _getProperty().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 1 is the property's content and starts the child; text in state 0 or 3
         * goes to the parent. A RuntimeException from any of these steps is passed to
         * handleUnexpectedTextException instead of leaving the method.
         */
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
                            _getProperty().add(((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl) spawnChildFromText((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl.class), 2, value)));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
