/*
 * Holds a captcha form component's label, help text, visibility rule, property list and its
 * "class" and "id" attributes, and converts it to and from XML through the JAXB runtime. Writing
 * goes through serializeAttributes for the two attributes and serializeBody for the child
 * elements, which come out in a fixed order. Reading is done by the inner Unmarshaller, a state
 * machine fed SAX events that fills the same protected fields directly and hands the visible and
 * properties subtrees to child handlers. Every optional value counts as absent while its field is
 * null, which the isSet methods test and the unset methods restore.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class CaptchaComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Null means no visible element is written; otherwise the object writes its own namespace
     * declarations, attributes and body inside that element.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected String _Help;
    /**
     * Read from and written to the "class" attribute; when parsed, the value is stored with its
     * whitespace collapsed.
     */
    protected String _ComponentClass;
    /**
     * The label is the one child element that serializeBody writes with no null check; the parser
     * keeps its text exactly as received.
     */
    protected String _Label;
    /**
     * Read from and written to the "id" attribute, with whitespace collapsed when parsed, as for
     * _ComponentClass.
     */
    protected String _Id;
    /**
     * Filled from the "properties" element by a ComponentPropertiesTypeImpl child handler and
     * written back as that element's content.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent.class);
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    /**
     * Presence is judged only by null, so calling setVisible(null) has the same effect as
     * unsetVisible.
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    /**
     * After this call serializeBody leaves out the visible element.
     */
    public void unsetVisible() {
        _Visible = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call makes a new handler bound to this instance, so whatever it parses is written into
     * this object's fields.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new CaptchaComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes label, then help, visible and properties, all in the empty namespace; help, visible
     * and properties are skipped when their field is null. For example, with only a label set, the
     * output is a single label element.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException instead of leaving the
        // method, so endElement still closes the label element.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // For an object-valued child, the calls run in a fixed order: namespace URIs,
        // endNamespaceDecls, attributes, endAttributes, then the body. Each end call closes one
        // phase, so moving a child call past it would put that output in the wrong phase.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Properties follow the same nested-object sequence as visible and always come last among
        // the child elements.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Writes class and then id, each one only when its field is non-null. For example, an id of
     * "c1" with a null class produces only id="c1".
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespace URIs; every element and attribute this class writes uses the empty
     * namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent.class);
    }

    /**
     * The schema grammar is deserialized on the first call and kept in the static schemaFragment.
     * Later calls on any instance reuse it and only wrap it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // SAX-driven state machine: states 0-5 consume the "class" and id attributes,
    // state 6 dispatches the child elements
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------");
        }

        /**
         * Runs the public constructor first and then replaces its state with startState, so the
         * handler can resume partway through the machine.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the outer component, which is the object this handler fills.
         */
        public Object owner() {
            return CaptchaComponentImpl.this;
        }

        /**
         * Handles a start tag. In states 0 and 3 it first takes any pending class and id
         * attributes out of the context and continues the loop. As a result, the first child
         * element is dispatched in state 6 with both attributes already stored.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The id attribute is optional: state 6 follows whether it was found or not,
                    // and only a found value goes through eatText2.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            {
                                String v;
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                            }
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    // Same step for the class attribute; the machine moves on to state 3 either
                    // way, so an element without class still reaches the id check.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            {
                                String v;
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                            }
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    // A recognized child saves its attributes and moves to the state that waits
                    // for its content: properties to 9, visible to 11, help to 7, label to 13. Any
                    // other element is taken to follow this component and is passed back to the
                    // parent handler.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside properties only a property element is accepted. It starts a
                    // ComponentPropertiesTypeImpl handler whose result lands in _Properties, and
                    // control returns at state 10. Any other element falls through to the base
                    // class.
                    case  9 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class),10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // prule, pcondition, pobject and any other element all start the same PBoolean
                    // handler with return state 12. The separate tests give the same result as the
                    // final block alone.
                    case  11 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    default:
                        break;
                }
                // Reached only by states that break out of the switch, so the base class decides
                // what to do with the unexpected element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing the class: " a  b " is stored as "a b". A failure is
         * reported through handleParseConversionException.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing for id; "  c1 " is stored as "c1".
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. States 0 and 3 resolve pending attributes first, as in enterElement.
         * For example, an empty component element with class="c" still stores "c" before state 6
         * passes the end tag to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            {
                                String v;
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                            }
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            {
                                String v;
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                            }
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    // A child's end tag returns to state 6 only when it matches the open child:
                    // label in 14, help in 8, visible in 12 and properties in 10. popAttributes
                    // balances the pushAttributes done in enterElement.
                    case  14 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag that arrives while still in state 11 means visible had no
                    // content; the PBoolean handler is still created from this event, and _Visible
                    // gets its result.
                    case  11 :
                        {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname));
                            return ;
                        }
                    case  12 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * On the attribute-event path, a class attribute moves state 0 to 1 and an id attribute
         * moves state 3 to 4. A text event then stores the value, and leaveAttribute closes it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // A different attribute skips ahead to state 6 without returning, so that
                    // state can decide what to do with it.
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // If the first attribute is not class, the machine moves to state 3 and loops,
                    // so an element with only an id goes 0, 3, 4.
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  11 :
                        {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname));
                            return ;
                        }
                    // By state 6 the component's own attributes are done, so any further attribute
                    // is handed to the parent handler.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Closes an attribute. State 2 with class moves to 3, and state 5 with id moves to 6.
         * States 0 and 3 first consume any attributes still pending in the context.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            {
                                String v;
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                            }
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            {
                                String v;
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                            }
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, ___uri, ___local, ___qname));
                            return ;
                        }
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in state 1 or 4 is an attribute value, text in 13 or 7 is the label or help, and
         * text in 11 starts the PBoolean handler. Text in state 6 goes to the parent. States with
         * no case, such as 10 or 12, drop the text.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                {
                                    String v;
                                    v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                }
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                {
                                    String v;
                                    v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                }
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        // The id value arrives here as text; eatText2 collapses it, and state 5
                        // then waits for the id attribute to close.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // After the label text is stored, state 14 only waits for the label end
                        // tag, so further text in that state is dropped by the default case.
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        case  11 :
                            {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class),12, value));
                                return ;
                            }
                        // The class value arrives here as text; eatText1 collapses it, and state 2
                        // waits for leaveAttribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The label is stored verbatim, unlike class and id, so " Hi " stays " Hi ".
         */
        private void eatText4(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The help text is also stored verbatim, without whitespace collapsing.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Shared by all instances and null until the first createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

}
