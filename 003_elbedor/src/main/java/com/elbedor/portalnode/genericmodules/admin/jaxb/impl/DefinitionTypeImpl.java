/*
 * Holds a list of object type entries and converts it to and from a sequence of "objecttype" child
 * elements. The backing list is created lazily by _getObjectTypes, while read methods treat a
 * missing list as empty and do not create it. Serialization writes each entry as its own
 * objecttype element and leaves its namespaces, attributes and body to the entry. Parsing uses the
 * inner Unmarshaller state machine, which adds one ObjecttypeImpl per objecttype element and
 * returns control to the parent on any other event.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb.impl;

public class DefinitionTypeImpl
    implements com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Null until the first write; ListImpl also keeps the modified flag that isSetObjectTypes
     * reads.
     */
    protected com.sun.xml.bind.util.ListImpl _ObjectTypes;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.admin.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance, filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType.class);
    }

    /**
     * Write paths go through here so the list exists before they add to it; read paths check for
     * null instead, so reading never allocates.
     */
    protected com.sun.xml.bind.util.ListImpl _getObjectTypes() {
        if (_ObjectTypes == null) {
            _ObjectTypes = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _ObjectTypes;
    }

    /**
     * Returns an array sized to the list's current length, or a new empty array when the list was
     * never created.
     */
    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[] getObjectTypes() {
        if (_ObjectTypes == null) {
            return new com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[ 0 ] ;
        }
        return ((com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[]) _ObjectTypes.toArray(new com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[_ObjectTypes.size()]));
    }

    /**
     * With no list, every index throws IndexOutOfBoundsException. Otherwise range checking is left
     * to the list's get.
     */
    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype getObjectTypes(int idx) {
        if (_ObjectTypes == null) {
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype) _ObjectTypes.get(idx));
    }

    /**
     * Reports 0 when the list was never created.
     */
    public int getObjectTypesLength() {
        if (_ObjectTypes == null) {
            return  0;
        }
        return _ObjectTypes.size();
    }

    /**
     * Replaces the contents by clearing and then appending in array order. values must be
     * non-null: clear runs first, so a null array leaves the list empty and then throws
     * NullPointerException on values.length.
     */
    public void setObjectTypes(com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype[] values) {
        _getObjectTypes().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _ObjectTypes.add(values[i]);
        }
    }

    /**
     * Goes straight to _ObjectTypes without lazy creation, so the list must already exist, through
     * an earlier array setter, an add via _getObjectTypes or parsing, and idx must be within its
     * current size.
     */
    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype setObjectTypes(int idx, com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype value) {
        return ((com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype) _ObjectTypes.set(idx, value));
    }

    /**
     * An existing list that ListImpl does not report as modified still counts as unset.
     */
    public boolean isSetObjectTypes() {
        return ((_ObjectTypes!= null)&&(_ObjectTypes.isModified()));
    }

    /**
     * Keeps the list object but empties it and clears its modified flag, so isSetObjectTypes turns
     * false.
     */
    public void unsetObjectTypes() {
        if (_ObjectTypes!= null) {
            _ObjectTypes.clear();
            _ObjectTypes.setModified(false);
        }
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The bound rechecks null on each pass, so a missing list writes nothing. Two entries give
        // two sibling objecttype elements.
        for (int idx = 0; (idx<((_ObjectTypes == null)? 0 :_ObjectTypes.size())); idx ++) {
            context.startElement("", "objecttype");
            // Each entry's serializer phases run in this fixed order: namespace URIs,
            // endNamespaceDecls, attributes, endAttributes, body, endElement. Every entry must be
            // a JAXBObject or the cast throws.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ObjectTypes.get(idx)), "ObjectTypes");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ObjectTypes.get(idx)), "ObjectTypes");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ObjectTypes.get(idx)), "ObjectTypes");
            context.endElement();
        }
    }

    /**
     * All attributes and namespace declarations come from the child entries, so this object writes
     * none of its own.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType.class);
    }

    /**
     * Builds the grammar only while schemaFragment is null and wraps it in a new
     * REDocumentDeclaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
""
            ));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 waiting for an objecttype start or anything that ends this content, 2
     * objecttype start seen and its content not yet handed to a child, 3 child finished and
     * waiting for the objecttype end, 4 done so events go to the parent.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        // An objecttype start in state 1 keeps its attributes and moves to 2. Any
                        // other element means this object's content is over: state goes to 4 and
                        // the event goes to the parent.
                        if (("objecttype" == ___local)&&("" == ___uri)) {
                            // Puts the objecttype element's attributes on the context so the child
                            // handler can look them up. popAttributes in leaveElement state 3
                            // removes them.
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue outer;
                    case  2 :
                        // The event that follows an objecttype start creates an ObjecttypeImpl
                        // child that receives this event. The child is appended to the list at
                        // once, and 3 is the state passed along for when the child hands control
                        // back.
                        _getObjectTypes().add(((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  4 :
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
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    // State 3 with the objecttype end removes the pushed attributes and returns to
                    // 1, so another sibling objecttype can follow. Any other end falls to
                    // super.leaveElement.
                    case  3 :
                        if (("objecttype" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        // An end tag in state 2 is an objecttype with no content, such as an empty
                        // element, and still produces a child entry.
                        _getObjectTypes().add(((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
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
            int attIdx;
            outer:
            while (true) {
                // As with element starts, an attribute event in state 2 creates the child, while
                // one in state 1 ends this object's content and passes control to the parent.
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        _getObjectTypes().add(((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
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
            int attIdx;
            outer:
            while (true) {
                // Follows the same transitions as enterAttribute: state 2 spawns the child and
                // state 1 moves through 4 to the parent.
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        _getObjectTypes().add(((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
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
            int attIdx;
            outer:
            while (true) {
                try {
                    // Text in state 2 becomes the first event of a new ObjecttypeImpl child. Text
                    // in state 1 ends this object's content and is handed to the parent.
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            _getObjectTypes().add(((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl.class), 3, value)));
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    // A RuntimeException from any state goes to handleUnexpectedTextException,
                    // then the loop ends.
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

    }

}
