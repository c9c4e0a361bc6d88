/*
 * Binds a label component to and from XML: it holds seven optional child values and two
 * attributes, writes them out through an XMLSerializer, and rebuilds them from SAX-style events
 * through the inner Unmarshaller state machine. Every one of the nine fields is optional and null
 * means absent, so the isSet methods test for null and the serializer writes only non-null fields.
 * serializeAttributes emits class and id, serializeBody emits enabled, optional, visible, label,
 * text, help and properties in that fixed order, and serializeURIs adds nothing. From state 0 the
 * parser reads the class attribute, then the id attribute, then loops in state 6 over child
 * elements in any order until an event it does not own goes back to the parent handler.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Implements LabelComponent together with the runtime contracts for unmarshalling
 * (createUnmarshaller), serialization (serializeBody, serializeAttributes, serializeURIs) and
 * validation (createRawValidator).
 */
public class LabelComponentImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * None of the nine fields has a default, so a new instance serializes with no attributes and
     * no child elements until setters fill it.
     */
    protected java.lang.String _Help;
    /**
     * _Visible, _Enabled and _Optional are object children, so they are written with their own
     * namespace, attribute and body passes rather than as plain text, and they are read back by
     * spawning a PBoolean child handler.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * _ComponentClass maps to the XML attribute named class, not to an element; _Id maps to the id
     * attribute the same way.
     */
    protected java.lang.String _ComponentClass;
    protected java.lang.String _Text;
    protected java.lang.String _Label;
    protected java.lang.String _Id;
    /**
     * Written as a properties element and read back from the property element nested inside it.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Parsed validation grammar shared by all instances; it is built on the first
     * createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class object as getPrimaryInterface, but from a static context.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent.class);
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    /**
     * A field counts as set exactly when it is non-null; each isSet/unset pair below follows this
     * rule, and the serialize methods skip any unset field.
     */
    public boolean isSetHelp() {
        return (this._Help!= null);
    }

    /**
     * Same effect as setHelp(null): the help element is left out of later serialization.
     */
    public void unsetHelp() {
        this._Help = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (this._Visible!= null);
    }

    public void unsetVisible() {
        this._Visible = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (this._Enabled!= null);
    }

    public void unsetEnabled() {
        this._Enabled = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (this._Optional!= null);
    }

    public void unsetOptional() {
        this._Optional = null;
    }

    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(java.lang.String value) {
        _ComponentClass = value;
    }

    /**
     * When this is false, serializeAttributes writes no class attribute at all rather than an
     * empty one.
     */
    public boolean isSetComponentClass() {
        return (this._ComponentClass!= null);
    }

    public void unsetComponentClass() {
        this._ComponentClass = null;
    }

    public java.lang.String getText() {
        return _Text;
    }

    public void setText(java.lang.String value) {
        _Text = value;
    }

    public boolean isSetText() {
        return (this._Text!= null);
    }

    public void unsetText() {
        this._Text = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (this._Label!= null);
    }

    public void unsetLabel() {
        this._Label = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    /**
     * When this is false, no id attribute is written.
     */
    public boolean isSetId() {
        return (this._Id!= null);
    }

    public void unsetId() {
        this._Id = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        _Properties = value;
    }

    /**
     * When this is false, no properties element is written, not even an empty one.
     */
    public boolean isSetProperties() {
        return (this._Properties!= null);
    }

    public void unsetProperties() {
        this._Properties = null;
    }

    /**
     * Returns a fresh state machine; because Unmarshaller is an inner class whose owner() is this
     * instance, every field it assigns while parsing lands in this object.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new LabelComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order enabled, optional, visible, label, text, help,
     * properties, all in the empty namespace; a null field produces no element.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // For an object child, the calls run in the serializer's sequence: namespace URIs up to
        // endNamespaceDecls, then attributes up to endAttributes, then the body, and finally
        // endElement.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // String children carry no namespaces or attributes of their own, so both phases are
        // closed right away before the text is written.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing the string goes to Util.handlePrintConversionException; if
            // that handler returns normally, endElement below still closes the element.
            try {
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Text!= null) {
            context.startElement("", "text");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Text, "Text");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Properties is written with the same three-pass sequence as the PBoolean children, so its
        // content comes entirely from the ComponentPropertiesType object.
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
     * Writes class before id, each as a startAttribute, text, endAttribute triple, and skips
     * either one when null. Values are written as stored; whitespace collapsing happens only when
     * parsing.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Adds no namespace declarations, since every element and attribute this class writes uses the
     * empty namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports LabelComponent as the interface this object implements.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only once; later calls from any instance reuse
        // schemaFragment and just wrap it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills this component from SAX events
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string is passed to the base handler unchanged.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Runs the public constructor first and then overwrites the state it leaves, so a handler
         * can resume at any state of the table in enterElement.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Lets the runtime reach the LabelComponentImpl being filled.
         */
        public java.lang.Object owner() {
            return LabelComponentImpl.this;
        }

        /**
         * States: 0 class attribute, 1 and 2 inside the class attribute, 3 id attribute, 4 and 5
         * inside the id attribute, 6 body, 7/8 optional, 9/10 properties, 11/12 label, 13/14 text,
         * 15/16 enabled, 17/18 visible, 19/20 help. The odd member of each pair waits for content
         * and the even one waits for the end tag. Names are compared with ==, so a match happens
         * only when the incoming strings are the same instances as the interned literals.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Cases that set a state and continue begin replay the same start-tag event under the
            // new state; a case that breaks leaves the loop and hands the event to the base class
            // enterElement.
            begin:
            while (true) {
                switch (state) {
                    // Inside properties, only a property element is accepted; anything else breaks
                    // out to the base class.
                    case  9 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            // The spawned ComponentPropertiesTypeImpl parses the property element
                            // itself; state becomes 10, which waits for the closing properties
                            // tag.
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        break;
                    // Every branch here, including the unconditional one after the three name
                    // checks, does the same thing, so any element inside optional starts a
                    // PBoolean child and moves to state 8.
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, attrs));
                        return ;
                    // Same pattern as state 7, for visible: any element spawns a PBoolean stored
                    // in _Visible and moves to 18.
                    case  17 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                        return ;
                    // Same pattern for enabled: any element spawns a PBoolean stored in _Enabled
                    // and moves to 16.
                    case  15 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                        return ;
                    // Body state: each known child name saves its attributes and moves to that
                    // child's waiting state; because every child returns here, the children may
                    // appear in any order and any number of times, and a repeated child simply
                    // overwrites the field.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Properties pushes its attributes with false as the second argument,
                            // where the other six children pass true.
                            context.pushAttributes(attrs, false);
                            state = 9;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 19;
                            return ;
                        }
                        if (("text" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 13;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 11;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 17;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 7;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 15;
                            return ;
                        }
                        // An element that is not one of the seven known children is handed back to
                        // the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    // Takes the id attribute from the context if present and moves on to the body
                    // either way, then replays the event.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatId(v);
                            state = 6;
                            continue begin;
                        }
                        state = 6;
                        continue begin;
                    // Trace for a label child with class=" a  b " and id="c1": state 0 stores "a
                    // b" and moves to 3, state 3 stores "c1" and moves to 6, and state 6 matches
                    // label and moves to 11, all in one call.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatComponentClass(v);
                            state = 3;
                            continue begin;
                        }
                        state = 3;
                        continue begin;
                }
                break;
            }
            // Reached only when no case consumed the event, for example a non-property element
            // while in state 9.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        /**
         * Collapsing turns runs of whitespace into single spaces and trims the ends, so " c 1 " is
         * stored as "c 1".
         */
        private void eatId(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                // A conversion failure is reported through the base handler rather than thrown
                // directly from here.
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing as eatId: "  ui.Label  " is stored as "ui.Label".
         */
        private void eatComponentClass(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closes whichever child element is open and returns to state 6; the entry states 0 and 3
         * first pick up any pending attributes, as in enterElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            begin:
            while (true) {
                switch (state) {
                    // An end tag straight after the optional start tag means the element was
                    // empty; a PBoolean is still spawned from this event, so _Optional ends up
                    // non-null even without content.
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // Only the matching closing tag is accepted; popAttributes balances the
                    // pushAttributes done when the element opened.
                    case  8 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Same empty-element handling for visible, landing in state 18.
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    // Same empty-element handling for enabled, landing in state 16.
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag in the body state belongs to the enclosing element, so control
                    // goes back to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Reached after the property child was parsed; a properties element closed
                    // while still in state 9, with no property inside, has no case here and goes
                    // to the base class.
                    case  10 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatId(v);
                            state = 6;
                            continue begin;
                        }
                        state = 6;
                        continue begin;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatComponentClass(v);
                            state = 3;
                            continue begin;
                        }
                        state = 3;
                        continue begin;
                    // There is no case for state 11, so an empty label element closes through the
                    // base class instead of here; the same holds for states 13 and 19.
                    case  12 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("text" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events: in states 0 and 3 a class or id attribute opens its text state, any
         * other name skips ahead and is replayed, and in the PBoolean states the attribute starts
         * the child handler.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            begin:
            while (true) {
                switch (state) {
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    // An id attribute moves to state 4 to read its value as text; any other
                    // attribute means there is no id, so the event is replayed in the body state.
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue begin;
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    // A class attribute moves to state 1 to read its value; otherwise the event is
                    // replayed in state 3 to check for id.
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue begin;
                    // An attribute arriving in the body state belongs to someone else and goes
                    // back to the parent handler.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ends the class or id attribute opened by enterAttribute; the PBoolean states spawn their
         * child here as in the other event methods.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            begin:
            while (true) {
                switch (state) {
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatId(v);
                            state = 6;
                            continue begin;
                        }
                        state = 6;
                        continue begin;
                    // State 2 is entered after the class value was read; its closing event moves
                    // on to the id check.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // State 5 follows the id value; its closing event moves to the body state.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatComponentClass(v);
                            state = 3;
                            continue begin;
                        }
                        state = 3;
                        continue begin;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text events: states that read a value store it and advance to their end-tag state;
         * states whose value is already read, or that only hold child elements, ignore the text.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Any RuntimeException thrown by the cases below is caught at the end and passed to
            // handleUnexpectedTextException with the offending text.
            try {
                begin:
                while (true) {
                    switch (state) {
                        // Text directly inside properties, including whitespace between property
                        // elements, is dropped.
                        case  9 :
                            return ;
                        case  12 :
                            return ;
                        // Stores the text child's value; state 14 then ignores any further text
                        // until the closing tag.
                        case  13 :
                            eatText(value);
                            state = 14;
                            return ;
                        // Text inside optional starts a PBoolean child from that text, as the
                        // element events do.
                        case  7 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        case  3 :
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatId(v);
                                state = 6;
                                continue begin;
                            }
                            state = 6;
                            continue begin;
                        case  11 :
                            eatLabel(value);
                            state = 12;
                            return ;
                        case  17 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            return ;
                        case  20 :
                            return ;
                        case  15 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return ;
                        case  8 :
                            return ;
                        case  18 :
                            return ;
                        case  14 :
                            return ;
                        // Value of the class attribute delivered as a text event; it is collapsed
                        // and stored, then state 2 waits for the attribute end.
                        case  1 :
                            eatComponentClass(value);
                            state = 2;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatComponentClass(v);
                                state = 3;
                                continue begin;
                            }
                            state = 3;
                            continue begin;
                        case  19 :
                            eatHelp(value);
                            state = 20;
                            return ;
                        case  10 :
                            return ;
                        // Text in the body state belongs to the enclosing element and goes back to
                        // the parent handler.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Value of the id attribute delivered as text; collapsed by eatId, then
                        // state 5 waits for the attribute end.
                        case  4 :
                            eatId(value);
                            state = 5;
                            return ;
                        case  2 :
                            return ;
                        case  5 :
                            return ;
                        case  16 :
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the value as given with no whitespace processing, unlike eatId and
         * eatComponentClass, so " Hi  there " keeps all its spaces.
         */
        private void eatText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Text = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text unchanged, with the same rule as eatText.
         */
        private void eatHelp(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label text unchanged, with the same rule as eatText.
         */
        private void eatLabel(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
