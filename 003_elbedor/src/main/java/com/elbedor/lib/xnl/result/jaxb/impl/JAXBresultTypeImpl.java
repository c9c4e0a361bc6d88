/*
 * Models a result element with up to three children (returnvalue text, an infos object and a
 * dependencies object) and converts it to and from XML. serializeBody writes each non-null child
 * as an unqualified element and lets the nested objects supply their own namespaces, attributes
 * and body through the serializer. The nested Unmarshaller uses state 1 as a hub: from there it
 * tests for returnvalue, then infos, then dependencies, and it spawns child handlers for the two
 * object types. It returns to state 1 after each child closes, so the children may arrive in any
 * order. When none matches, it hands control back to its parent.
 */
package com.elbedor.lib.xnl.result.jaxb.impl;

/**
 * Has no attributes of its own; all its data lives in child elements.
 */
public class JAXBresultTypeImpl
    implements com.elbedor.lib.xnl.result.jaxb.JAXBresultType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.xnl.result.jaxb.impl.runtime.ValidatableObject
{

    /**
     * _Returnvalue holds the returnvalue element's text exactly as read, and the other two fields
     * hold the nested objects; null in any of them means that element is absent.
     */
    protected java.lang.String _Returnvalue;
    protected com.elbedor.lib.xnl.result.jaxb.JAXBinfosType _Infos;
    protected com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType _Dependencies;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.result.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.xnl.result.jaxb.JAXBresultType.class);
    }

    public java.lang.String getReturnvalue() {
        return _Returnvalue;
    }

    /**
     * The value is stored as given; passing null has the same effect as unsetReturnvalue, and the
     * element is then left out of serializeBody.
     */
    public void setReturnvalue(java.lang.String value) {
        _Returnvalue = value;
    }

    public boolean isSetReturnvalue() {
        return (_Returnvalue!= null);
    }

    public void unsetReturnvalue() {
        _Returnvalue = null;
    }

    public com.elbedor.lib.xnl.result.jaxb.JAXBinfosType getInfos() {
        return _Infos;
    }

    public void setInfos(com.elbedor.lib.xnl.result.jaxb.JAXBinfosType value) {
        _Infos = value;
    }

    public boolean isSetInfos() {
        return (_Infos!= null);
    }

    public void unsetInfos() {
        _Infos = null;
    }

    public com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType getDependencies() {
        return _Dependencies;
    }

    public void setDependencies(com.elbedor.lib.xnl.result.jaxb.JAXBdependenciesType value) {
        _Dependencies = value;
    }

    public boolean isSetDependencies() {
        return (_Dependencies!= null);
    }

    public void unsetDependencies() {
        _Dependencies = null;
    }

    /**
     * Returns a new handler whose owner is this instance, so parsing fills this object's fields.
     */
    public com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits returnvalue, infos and dependencies in that fixed order, skipping null ones.
     * Serializer calls must follow the sequence namespace declarations, then attributes, then
     * body; returnvalue has none of the first two, so it closes both lists at once and then writes
     * its text.
     */
    public void serializeBody(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Returnvalue!= null) {
            context.startElement("", "returnvalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Returnvalue), "Returnvalue");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.result.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Infos!= null) {
            context.startElement("", "infos");
            // The casts require the stored child to be a JAXBObject, so a value set from outside
            // that does not implement it fails here with ClassCastException.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Infos), "Infos");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Infos), "Infos");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Infos), "Infos");
            context.endElement();
        }
        if (_Dependencies!= null) {
            context.startElement("", "dependencies");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Dependencies), "Dependencies");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Dependencies), "Dependencies");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Dependencies), "Dependencies");
            context.endElement();
        }
    }

    /**
     * Empty because the result element carries no attributes.
     */
    public void serializeAttributes(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Declares nothing itself; the children's URIs are added within serializeBody through
     * childAsURIs.
     */
    public void serializeURIs(com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.xnl.result.jaxb.JAXBresultType.class);
    }

    /**
     * Builds the grammar on first use, caches it statically and wraps it in a fresh declaration on
     * each call.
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
     * Inner class so that owner() returns the enclosing instance and each case can assign its
     * fields directly.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.result.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Runs the one-argument constructor, then overrides state so the machine resumes at
         * startState.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.lib.xnl.result.jaxb.impl.JAXBresultTypeImpl.this;
        }

        /**
         * State 0 only moves to hub state 1. At 1, a returnvalue start pushes its attributes and
         * waits for text in state 2; otherwise the machine falls to 4 and checks for infos, then
         * to 7 and checks for dependencies, then at 10 hands the event to the parent. Example: a
         * dependencies start in state 1 passes through 1, 4 and 7, matches there and reaches 8.
         */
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
                        // == compares references, so a match relies on the names arriving as the
                        // same String instances as these literals.
                        if (("returnvalue" == ___local)&&("" == ___uri)) {
                            // The pushed attributes stay on the context until popAttributes runs
                            // in leaveElement when this element closes, so each push is paired
                            // with one pop.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        state = 4;
                        continue outer;
                    case  4 :
                        if (("infos" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return ;
                        }
                        state = 7;
                        continue outer;
                    case  5 :
                        // In state 5, the first event inside infos creates a JAXBinfosTypeImpl
                        // handler for that event; 6 is the state whose leaveElement case expects
                        // the closing infos tag.
                        _Infos = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  7 :
                        if (("dependencies" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return ;
                        }
                        state = 10;
                        continue outer;
                    case  8 :
                        // Same as the infos case, with JAXBdependenciesTypeImpl and closing state
                        // 9.
                        _Dependencies = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl.class), 9, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  10 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Closing tags in states 3, 6 and 9 pop the attributes pushed at the start and go back to
         * 1, which lets the three children appear in any order and repeat, with a later one
         * overwriting the earlier field. In 1, 4 and 7, any close walks on to 10 and goes to the
         * parent; a mismatched name in 3, 6 or 9 breaks out to super.leaveElement.
         */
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
                    case  3 :
                        if (("returnvalue" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  6 :
                        if (("infos" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        // An infos element that closes with no content still gets a child handler
                        // here, so _Infos is assigned even for an empty element.
                        _Infos = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        if (("dependencies" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  8 :
                        _Dependencies = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Attribute events are not matched at this level: they pass the hub checks to 10 and go to
         * the parent, except in states 5 and 8, where they start the child handler so that the
         * nested object receives its own attributes.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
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
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _Infos = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  8 :
                        _Dependencies = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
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
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _Infos = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  8 :
                        _Dependencies = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 2 is the returnvalue content; it is stored and the state moves to 3 to
         * wait for the closing tag. Text in 5 or 8 starts the child handler. States without a
         * case, such as 3, 6 or 9, leave the loop with no action, and a RuntimeException goes to
         * handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            eatChild1(value);
                            state = 3;
                            return ;
                        case  4 :
                            state = 7;
                            continue outer;
                        case  5 :
                            _Infos = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl) spawnChildFromText((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfosTypeImpl.class), 6, value));
                            return ;
                        case  7 :
                            state = 10;
                            continue outer;
                        case  8 :
                            _Dependencies = ((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl) spawnChildFromText((com.elbedor.lib.xnl.result.jaxb.impl.JAXBdependenciesTypeImpl.class), 9, value));
                            return ;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

        /**
         * Stores the text as received, with no whitespace processing, so " ok " keeps its spaces,
         * unlike the collapsed attribute values in JAXBdependencyTypeImpl.
         */
        private void eatChild1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Returnvalue = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
