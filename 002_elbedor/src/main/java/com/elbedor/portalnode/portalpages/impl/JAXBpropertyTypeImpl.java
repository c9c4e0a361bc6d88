/*
 * Binds an element that has an optional "id" attribute and a text body to two string fields and
 * back. On output, _Id becomes the "id" attribute only when set, and _Value becomes the element's
 * text. On input the inner Unmarshaller, driven by events from an UnmarshallingContext, steps
 * through a few states and writes into the same fields of the outer instance. A field counts as
 * present exactly when it is non-null, which is what isSet and unset rely on.
 */
package com.elbedor.portalnode.portalpages.impl;

public class JAXBpropertyTypeImpl
    implements com.elbedor.portalnode.portalpages.JAXBpropertyType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject
{

    /**
     * The "id" attribute, null when missing; input is whitespace-collapsed, so " x  y" is stored
     * as "x y".
     */
    protected java.lang.String _Id;
    /**
     * Element text exactly as read; unlike _Id it is not collapsed.
     */
    protected java.lang.String _Value;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);
    /**
     * Grammar for validation, shared across instances and built lazily by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.JAXBpropertyType.class);
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public java.lang.String getValue() {
        return _Value;
    }

    public void setValue(java.lang.String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    public com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.portalpages.impl.JAXBpropertyTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits _Value as character content; conversion errors are caught and given to
     * Util.handlePrintConversionException with this object.
     */
    public void serializeBody(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        try {
            context.text(((java.lang.String) _Value), "Value");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // An unset id produces no attribute. When it is set, any conversion error is caught
        // between startAttribute and endAttribute, so the pair stays balanced.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.portalpages.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.JAXBpropertyType.class);
    }

    /**
     * Only the first call deserializes the grammar; later calls reuse the cached one but still
     * wrap it in a new declaration.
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
     * State machine for reading one element into the outer object. 0 means attributes not yet
     * taken, 3 means inside "id" waiting for its text, 4 means waiting for "id" to close, 1 means
     * waiting for the body, and 2 means done, with events going back to the parent. Advancing a
     * state and using continue outer re-handles the current event in the new state; events in
     * states without a case go to the base handler.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller start in any state rather than 0.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object filled by this handler is the enclosing instance.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.portalpages.impl.JAXBpropertyTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // Before a child element the id is taken from the context's attributes if
                    // found (index 0 or above). The event then passes through 1 and 2 to the
                    // parent, so <q id="b"><r/></q> gives _Id "b" and no body.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  2 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Mirrors enterElement for an end tag: an element with no text gets its id taken, keeps
         * _Value unchanged and hands the end event to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  2 :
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
                        // A separately reported "id" attribute switches to state 3, where the next
                        // text is the id.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // For any other attribute the id is taken from the context instead, and
                        // the event advances to the parent.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  2 :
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
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 2;
                        continue outer;
                    case  2 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // The end of "id" returns to state 0 to handle the body next; another
                    // attribute's end falls out of the switch into the base handler.
                    case  4 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 0;
                            return ;
                        }
                        break;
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
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        // Body text is stored, then state 2 makes later text go to the parent.
                        case  1 :
                            eatValue(value);
                            state = 2;
                            return ;
                        case  2 :
                            revertToParentFromText(value);
                            return ;
                        // Text inside the "id" attribute is stored as the id; state 4 waits for
                        // the attribute to close.
                        case  3 :
                            eatAttr1(value);
                            state = 4;
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    // A RuntimeException during handling is passed to
                    // handleUnexpectedTextException, and the loop ends.
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

        private void eatAttr1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the body text with no whitespace collapsing.
         */
        private void eatValue(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Value = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
