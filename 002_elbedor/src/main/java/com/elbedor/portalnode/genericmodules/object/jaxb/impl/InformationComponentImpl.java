/*
 * Holds the description of one component (label, help, reference, class, id, three PBoolean flags
 * and a properties block) and maps it to and from XML. Callers use get and set to read and write
 * each value, isSet to test it and unset to clear it, with null standing for absent.
 * serializeAttributes writes class and id as attributes. serializeBody writes the child elements
 * in a fixed order and leaves out the optional ones that are null. The nested Unmarshaller is a
 * state machine driven by parse events. It first takes class and id from the pushed attributes,
 * then stores child text and spawned child objects directly into the enclosing instance.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Implementation of the information component class.
 */
public class InformationComponentImpl implements 
    com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent, 
    com.sun.xml.bind.JAXBObject, 
    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, 
    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, 
    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Every property uses null to mean absent: isSetX tests for non-null, unsetX writes null, and
     * the serializer methods leave out the optional properties that are null.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected java.lang.String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * _ComponentClass and _Id are carried as the class and id attributes, not as child elements,
     * and the unmarshaller collapses whitespace in both before storing them.
     */
    protected java.lang.String _ComponentClass;
    /**
     * _Label and _Reference are the only properties that serializeBody writes even when null; the
     * others are emitted only when set.
     */
    protected java.lang.String _Label;
    protected java.lang.String _Reference;
    protected java.lang.String _Id;
    /**
     * The unmarshaller fills this with a ComponentPropertiesTypeImpl when it meets a property
     * element inside a properties element.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /** version that was used during code generation */
    public static final java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent.class);
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        // Passing null has the same effect as unsetVisible. The object is kept by reference, so
        // later changes made to it by the caller show up when this component is serialized.
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        // The value is stored exactly as given, with no whitespace processing, which matches how
        // eatHelp stores help text read from XML.
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help != null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(java.lang.String value) {
        // No whitespace collapsing happens here, unlike eatComponentClass, so a value set in code
        // keeps its inner and outer spaces when it is written out as the class attribute.
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass != null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        // serializeBody writes a label element whatever this field holds, so setting null does not
        // remove the element from the output.
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label != null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public java.lang.String getReference() {
        return _Reference;
    }

    public void setReference(java.lang.String value) {
        // Unlike eatReference, no collapsing is applied here: a value set in code keeps its
        // spaces, while the same text read from XML would have them collapsed.
        _Reference = value;
    }

    public boolean isSetReference() {
        return (_Reference != null);
    }

    public void unsetReference() {
        _Reference = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        // Stored as given; eatId, by contrast, collapses whitespace when the id is read from the
        // id attribute.
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id != null);
    }

    public void unsetId() {
        _Id = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        // Setting null removes the whole properties element from the serialized output, because
        // serializeBody emits it only when this field is non-null.
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        // The handler is bound to this instance as its enclosing object, so every value it
        // unmarshals is written into this object's fields, not into a new one.
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in a fixed order: label, help, reference, visible, optional, enabled,
     * properties. The unmarshaller's state 6 accepts them in any order, so the order here shapes
     * only the output.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // A simple text child is written as a start tag, then the end of the namespace and
        // attribute phases, then the text. A conversion exception is passed to
        // Util.handlePrintConversionException instead of propagating.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help is optional: when it is null, no help element is written at all.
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
        // Reference is written unconditionally, like label, regardless of whether the field is
        // set.
        context.startElement("", "reference");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Reference, "Reference");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // A complex child goes through three phases in order: namespace URIs, attributes and body.
        // endNamespaceDecls and endAttributes mark the boundaries, so the child's declarations and
        // attributes reach the serializer before any of its content.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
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
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // Properties follows the same three-phase pattern as the PBoolean children and comes last,
        // after enabled.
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
     * Writes class first and then id, each only when non-null. A component with neither field set
     * therefore produces an element with no attributes.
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
     * Declares no namespace URIs, because every element and attribute name this class writes uses
     * the empty namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the interface type, not this implementation class, so callers working through the
     * JAXB object see the InformationComponent contract.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent.class);
    }

    /**
     * Starts as null and is filled by the first createRawValidator call. Because it is static,
     * every instance shares the one grammar.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call; later calls skip this step and reuse
        // the cached value.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(((
 ""
)));
        }
        // A new declaration object is built on every call, but all of them wrap the same shared
        // grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State-machine driven unmarshaller for the information component element.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Lets a caller resume at a chosen state number instead of the default. For example, 6
         * skips reading class and id and goes straight to accepting child elements.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing InformationComponentImpl, which is the object whose fields every
         * branch below assigns.
         */
        public java.lang.Object owner() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this);
        }

        /**
         * Dispatches a start tag according to the current state. States 0 and 3 only consume
         * pending attributes and move on, so the tag is then matched in state 6 or in one of the
         * child states.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String attributeValue;
            // Attribute states use continue to re-enter the switch, so one event can move 0 to 3
            // to 6 before it is matched. Each case exits by return, or by break into the
            // base-class call below.
            while (true) {
                switch (state) {
                    // Trace, entering from state 0 on a label tag: case 0 eats class and sets 3,
                    // case 3 eats id and sets 6, and this case matches label, pushes its
                    // attributes and sets 15. handleText then stores the text and leaveElement
                    // brings the state back to 6.
                    case  6 :
                        // Each of the seven children returns to 6 after its end tag, so children
                        // may appear in any order. A repeated child overwrites the value stored by
                        // the earlier one.
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if ((("reference" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        // A start tag that is not one of this component's children ends this
                        // component, and the event is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Reads the class attribute from the pushed attribute set if it is present.
                    // Whether or not it is present, control moves on to state 3 for id.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            attributeValue = context.eatAttribute(attIdx);
                            eatComponentClass(attributeValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Inside enabled, any start tag, named or not, spawns a PBoolean child handler
                    // that returns to state 12. The three name tests and the final else all take
                    // the same action.
                    case  11 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if ((("pcondition" == ___local)&&("" == ___uri))) {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if ((("pobject" == ___local)&&("" == ___uri))) {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            }
                        }
                    // Takes the id attribute in the same way as class, then moves on to state 6,
                    // where child elements are accepted.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            attributeValue = context.eatAttribute(attIdx);
                            eatId(attributeValue);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Inside visible, every start tag spawns a PBoolean child that returns to
                    // state 18, where the visible end tag brings the state back to 6.
                    case  17 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if ((("pcondition" == ___local)&&("" == ___uri))) {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if ((("pobject" == ___local)&&("" == ___uri))) {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            }
                        }
                    // Inside properties, only a property tag spawns the
                    // ComponentPropertiesTypeImpl child, which returns to state 20. Any other tag
                    // breaks to the base-class call.
                    case  19 :
                        if ((("property" == ___local)&&("" == ___uri))) {
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside optional, every start tag spawns a PBoolean child that returns to
                    // state 10.
                    case  9 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if ((("pcondition" == ___local)&&("" == ___uri))) {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if ((("pobject" == ___local)&&("" == ___uri))) {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            }
                        }
                }
                // Reached only through a break, which covers states not listed above and the
                // unmatched property case. The base class then handles the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * The attribute text is whitespace-collapsed before it is stored, so "  a   b " becomes "a
         * b". A conversion exception goes to handleParseConversionException.
         */
        private void eatComponentClass(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Applies the same collapsing as eatComponentClass, so an id attribute of " x " is stored
         * as "x".
         */
        private void eatId(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Matches an end tag to the child that is currently open and pops that child's attributes
         * before returning to state 6. In every other state the tag is passed on to the parent or
         * to the base class.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String attributeValue;
            while (true) {
                switch (state) {
                    // Closing properties pops the attributes that were pushed when it was entered
                    // in state 6. Without the pop, the attribute stack would stay out of step with
                    // the parent.
                    case  20 :
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // When optional closes with no content, the end event itself spawns the
                    // PBoolean child, so _Optional is still assigned an object.
                    case  9 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname));
                        return ;
                    // An end tag in state 6 closes this component itself, so control reverts to
                    // the parent.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag can arrive before the attributes have been read, for example on
                    // an empty element. States 0 and 3 therefore consume class and id here too.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            attributeValue = context.eatAttribute(attIdx);
                            eatComponentClass(attributeValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Each of these cases closes a simple text child after its text has been
                    // stored, then pops its attributes and returns to 6.
                    case  14 :
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if ((("reference" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            attributeValue = context.eatAttribute(attIdx);
                            eatId(attributeValue);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  16 :
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // As with optional, an enabled or visible element that closes with no content
                    // still gets a PBoolean child, spawned from the end event.
                    case  11 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes reported as separate events. Class goes to state 1 and id goes to
         * state 4, where handleText stores their values.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Any attribute other than class skips straight to state 3, so it can
                        // still be recognised as id there.
                        state = 3;
                        continue;
                    // Inside enabled, visible or optional, an attribute event also spawns the
                    // PBoolean child, so the flag can be built from its attributes alone.
                    case  11 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname));
                        return ;
                    // An id attribute moves to 4. Anything else moves to 6, where the event is
                    // handed back to the parent.
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Completes the attribute events started in enterAttribute: state 2 (after the class text)
         * returns to 3, and state 5 (after the id text) returns to 6.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String attributeValue;
            while (true) {
                switch (state) {
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    // As in the other handlers, states 0 and 3 first drain class and id from the
                    // pushed attributes before the event is processed further.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            attributeValue = context.eatAttribute(attIdx);
                            eatComponentClass(attributeValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            attributeValue = context.eatAttribute(attIdx);
                            eatId(attributeValue);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Stores text according to the state: 1 and 4 hold attribute values, while 15, 13 and 7
         * hold the bodies of label, help and reference. Each step then moves to the state that
         * waits for the matching end.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                java.lang.String attributeValue;
                while (true) {
                    switch (state) {
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                attributeValue = context.eatAttribute(attIdx);
                                eatId(attributeValue);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  9 :
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, value));
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                attributeValue = context.eatAttribute(attIdx);
                                eatComponentClass(attributeValue);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Label text is stored as received, then state 16 waits for the label end
                        // tag.
                        case  15 :
                            eatLabel(value);
                            state = 16;
                            return ;
                        // Text in state 6, between children, belongs to the parent and is handed
                        // back to it.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Reference text is collapsed by eatReference, then state 8 waits for the
                        // reference end tag.
                        case  7 :
                            eatReference(value);
                            state = 8;
                            return ;
                        // This is the id value reported through an attribute event. After it is
                        // stored, state 5 waits for leaveAttribute.
                        case  4 :
                            eatId(value);
                            state = 5;
                            return ;
                        case  17 :
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, value));
                            return ;
                        // This is the class value reported through an attribute event. After it is
                        // stored, state 2 waits for leaveAttribute.
                        case  1 :
                            eatComponentClass(value);
                            state = 2;
                            return ;
                        // Help text is stored as received, then state 14 waits for the help end
                        // tag.
                        case  13 :
                            eatHelp(value);
                            state = 14;
                            return ;
                        // Text directly inside enabled also spawns the PBoolean child, which
                        // returns to 12.
                        case  11 :
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, value));
                            return ;
                    }
                    // Text that arrives in any state not listed above, such as 16 or 20, leaves
                    // the loop here and is dropped without raising an error.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Help is stored without whitespace processing, so line breaks and indentation in the XML
         * are kept.
         */
        private void eatHelp(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label is stored without whitespace processing, just like help.
         */
        private void eatLabel(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Reference is whitespace-collapsed like class and id, so "  r1 " is stored as "r1".
         */
        private void eatReference(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.this._Reference = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
