/*
 * Holds one optional string, the filter label, and reads and writes it as a single "filterlabel"
 * child element with no namespace. A null field means the label is absent: serializeBody then
 * writes nothing and isSetFilterLabel reports false. This type opens no element of its own, so the
 * parent decides which tag encloses it. The nested Unmarshaller steps through the optional child
 * and then hands every later event back to the parent handler.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class DatasourceListComponentSettingsQuicksearchTypeImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Null means unset. The setter accepts null, which has the same effect as unsetFilterLabel.
     */
    protected java.lang.String _FilterLabel;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType.class);
    }

    public java.lang.String getFilterLabel() {
        return _FilterLabel;
    }

    public void setFilterLabel(java.lang.String value) {
        _FilterLabel = value;
    }

    /**
     * Reports only whether the field is non-null and does not inspect its content.
     */
    public boolean isSetFilterLabel() {
        return (_FilterLabel!= null);
    }

    public void unsetFilterLabel() {
        _FilterLabel = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // An absent label produces no output at all, not an empty element. Reading treats this the
        // same way: with no child present, state 1 moves straight to 4.
        if (_FilterLabel!= null) {
            context.startElement("", "filterlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Conversion failures while writing the text are passed to
                // Util.handlePrintConversionException together with this object and are not thrown
                // from here.
                context.text(((java.lang.String) _FilterLabel), "FilterLabel");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
""
            ));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is the entry state and moves to 1 on any event. State 1 accepts an opening
     * filterlabel tag and moves to 2; any other event skips the optional child and moves to 4.
     * State 2 expects the text, 3 expects the closing tag, and 4 returns control to the parent.
     * After each move, continue outer runs the switch again on the same event.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            // Trace for <filterlabel>Main</filterlabel> followed by the parent's end tag: the
            // events move through 0→1→2, the text sets the field and moves to 3, the end tag moves
            // to 4, and the parent's end tag is reverted to the parent. Without the child, the
            // parent's end tag walks 0→1→4 and the field stays null.
            super(context, "-----");
        }

        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl.this;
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
                        // The == test compares references, so it matches only when the context
                        // passes the same String instances as these literals.
                        if (("filterlabel" == ___local)&&("" == ___uri)) {
                            // These attributes stay pushed until the popAttributes call that runs
                            // on the matching closing tag in state 3.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // Any other element means the optional child is absent. The same event is
                        // dispatched again in state 4 and so goes to the parent.
                        state = 4;
                        continue outer;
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
                    case  3 :
                        if (("filterlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 4;
                            return ;
                        }
                        // A closing tag that does not match in state 3 reaches the base handler.
                        // So does an end tag in state 2, which <filterlabel/> with no text
                        // produces, because no case covers state 2 here.
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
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
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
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
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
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
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            // Text is taken only in state 2 and is stored as given. State 3 then
                            // admits only the closing tag.
                            eatChild1(value);
                            state = 3;
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                // Text in state 3 matches no case and is ignored without calling the base handler.
                break;
            }
        }

        private void eatChild1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Stores the raw text without conversion or trimming. Any exception raised here
                // goes to handleParseConversionException.
                _FilterLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
