/*
 * Holds one reference of a table, the column that carries the link and the table it points to, and
 * converts it between XML attributes and fields. A reference element has attributes only:
 * serializing writes col always and target only when set, and the body stays empty. The inner
 * Unmarshaller reads col first and then an optional target, each from attributes the parent pushed
 * onto the context or from attribute events, and then returns every event to the parent. Tables
 * uses isSetTarget and getTarget to decide which table is told about the reference, so a missing
 * target leaves the reference unattached.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class JAXBreferenceTypeImpl implements com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Column name from the col attribute, whitespace-collapsed; null means unset.
     */
    protected java.lang.String _Col;
    /**
     * Table id or name from the optional target attribute; Tables resolves it with getTable, which
     * tries ids before names.
     */
    protected java.lang.String _Target;
    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType.class);
    }

    public java.lang.String getCol() {
        return _Col;
    }

    public void setCol(java.lang.String value) {
        _Col = value;
    }

    public boolean isSetCol() {
        return (_Col!= null);
    }

    public void unsetCol() {
        _Col = null;
    }

    public java.lang.String getTarget() {
        return _Target;
    }

    public void setTarget(java.lang.String value) {
        _Target = value;
    }

    /**
     * Tables attaches a reference to its target table only when this is true.
     */
    public boolean isSetTarget() {
        return (_Target!= null);
    }

    public void unsetTarget() {
        _Target = null;
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.Unmarshaller(context);
    }

    /**
     * A reference has no element content, so nothing is written to the body.
     */
    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * col is written in every case while target is skipped when null, matching its optional
     * reading in the unmarshaller. A conversion error in either text write is reported through
     * Util and the attribute is still closed.
     */
    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "col");
        try {
            context.text(((java.lang.String) _Col), "Col");
        } catch (java.lang.Exception e) {
            com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Target != null) {
            context.startAttribute("", "target");
            try {
                context.text(((java.lang.String) _Target), "Target");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType.class);
    }

    /**
     * Builds the schema fragment once and caches it in the static field; each call returns a new
     * declaration wrapping it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 expects col, 1 inside the col attribute, 2 col read and its end awaited, 3 col
     * known and an optional target may follow, 4 inside target, 5 target read and its end awaited,
     * 6 done, where every event goes back to the parent.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.this;
        }

        /**
         * Scans the attributes the parent pushed: state 0 takes col and moves to 3, state 3 takes
         * target when present, and either way the loop reaches 6 and reverts to the parent.
         * Example: pushed col ' parent_id ' and target 'T1' end as _Col 'parent_id' and _Target
         * 'T1' in state 6.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "col");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        // Without a col attribute state 0 stays where it is and the superclass
                        // handles the event.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "target");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        // target is optional: when it is absent the handler skips straight to 6
                        // and _Target stays null.
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Runs the same attribute scan as enterElement, so an empty reference element, which ends
         * without any other event, still gets col and target before its end tag goes to the
         * parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "col");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "target");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Attribute events decide which field the next text fills: col in state 0 moves to 1,
         * target in state 3 moves to 4. Any other attribute in state 3 ends this object by moving
         * to 6 and handing that attribute to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        if (("col" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("target" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Besides the pushed-attribute scan of states 0 and 3, the end of the col attribute in
         * state 2 advances to 3 and the end of target in state 5 advances to 6.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "col");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "target");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  2 :
                        if (("col" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("target" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text fills whichever attribute is open: state 1 stores col and awaits its end in 2,
         * state 4 stores target and awaits its end in 5. States 0 and 3 first try the pushed
         * attributes; if state 0 finds no col the text is dropped. A RuntimeException is passed to
         * handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "col");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "target");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace before storing, so ' parent_id ' is kept as 'parent_id'.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.this._Col = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Target is collapsed the same way; Tables compares it with equals against table ids and
         * names, where a stray blank would prevent any match.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl.this._Target = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
