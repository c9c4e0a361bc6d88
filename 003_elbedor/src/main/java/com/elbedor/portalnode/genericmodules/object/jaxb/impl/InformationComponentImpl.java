/*
 * Holds one information component as a mutable bean and converts it to and from XML through the
 * JAXB runtime classes in the sibling runtime package. Plain strings (label, help, reference) and
 * three PBoolean values (visible, optional, enabled) become child elements, properties becomes a
 * nested properties element, and class and id become attributes. serializeAttributes and
 * serializeBody write those fields, and the inner Unmarshaller fills the same fields from SAX
 * events through an integer state machine. Each field uses null to mean absent, so the isSet and
 * unset methods, the serializer's null checks and the unmarshaller's assignments all share that
 * one convention.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Implements the public InformationComponent interface and the runtime interfaces that let the
 * JAXB marshaller, unmarshaller and validator drive this object. All state sits in the protected
 * fields below, which the inner Unmarshaller writes directly.
 */
public class InformationComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Visible, enabled and optional are each written as their own child element whose content the
     * PBoolean object serializes itself; null means the element is omitted on output.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    /**
     * Help is the only optional plain-text child: serializeBody skips it when null, and the
     * unmarshaller stores its text verbatim without collapsing whitespace.
     */
    protected String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * Stored from and written to the XML attribute named "class", not a child element. On input
     * its value is whitespace-collapsed, so " a.B " becomes "a.B".
     */
    protected String _ComponentClass;
    /**
     * Label text is stored exactly as received, and serializeBody writes a label element without
     * first checking for null.
     */
    protected String _Label;
    /**
     * Reference is written as a child element on every call, and on input its text is
     * whitespace-collapsed, unlike label and help.
     */
    protected String _Reference;
    /**
     * Mapped to the XML attribute "id" and collapsed on input the same way as the class attribute.
     */
    protected String _Id;
    /**
     * Filled by spawning a ComponentPropertiesTypeImpl child handler when a property element
     * appears inside properties; null means no properties element is written.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Public constant naming the JAXBVersion class in this package.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Static and therefore shared by every instance; createRawValidator fills it on its first call
     * and reuses it afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, in static form.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent.class);
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return this._Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        this._Visible = value;
    }

    /**
     * Presence is tracked only by nullness: after setVisible(x) with non-null x this returns true,
     * and after unsetVisible() or setVisible(null) it returns false. The same rule holds for every
     * isSet method below.
     */
    public boolean isSetVisible() {
        return(this._Visible!= null);
    }

    /**
     * Equivalent to setVisible(null); serializeBody then omits the visible element entirely.
     */
    public void unsetVisible() {
        this._Visible = null;
    }

    public String getHelp() {
        return this._Help;
    }

    /**
     * Passing null here has the same effect as unsetHelp, so isSetHelp then returns false.
     */
    public void setHelp(String value) {
        this._Help = value;
    }

    public boolean isSetHelp() {
        return(this._Help!= null);
    }

    public void unsetHelp() {
        this._Help = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        return this._Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        this._Enabled = value;
    }

    public boolean isSetEnabled() {
        return(this._Enabled!= null);
    }

    public void unsetEnabled() {
        this._Enabled = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return this._Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        this._Optional = value;
    }

    public boolean isSetOptional() {
        return(this._Optional!= null);
    }

    public void unsetOptional() {
        this._Optional = null;
    }

    public String getComponentClass() {
        return this._ComponentClass;
    }

    /**
     * Stores the value as given; only the unmarshaller collapses whitespace, so a value set here
     * with surrounding spaces is serialized with them.
     */
    public void setComponentClass(String value) {
        this._ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return(this._ComponentClass!= null);
    }

    public void unsetComponentClass() {
        this._ComponentClass = null;
    }

    public String getLabel() {
        return this._Label;
    }

    public void setLabel(String value) {
        this._Label = value;
    }

    public boolean isSetLabel() {
        return(this._Label!= null);
    }

    public void unsetLabel() {
        this._Label = null;
    }

    public String getReference() {
        return this._Reference;
    }

    public void setReference(String value) {
        this._Reference = value;
    }

    public boolean isSetReference() {
        return(this._Reference!= null);
    }

    public void unsetReference() {
        this._Reference = null;
    }

    public String getId() {
        return this._Id;
    }

    /**
     * Stored as given; isSetId and serializeAttributes both treat null as absent, so no id
     * attribute is written for null.
     */
    public void setId(String value) {
        this._Id = value;
    }

    public boolean isSetId() {
        return(this._Id!= null);
    }

    public void unsetId() {
        this._Id = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return this._Properties;
    }

    /**
     * The object passed is later cast to JAXBObject by serializeBody, so it must be an
     * implementation that the runtime can serialize.
     */
    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        this._Properties = value;
    }

    public boolean isSetProperties() {
        return(this._Properties!= null);
    }

    public void unsetProperties() {
        this._Properties = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so fields it reads from the XML
     * overwrite this object's current values.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in a fixed order: label, help, reference, visible, optional, enabled,
     * properties. For each element it runs start, namespace declarations, attributes, then text or
     * child body, then end, following the serializer's phase sequence.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Written on every call; help, visible, optional, enabled and properties are written only
        // when non-null.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure is passed to Util.handlePrintConversionException with this
            // object as the source rather than thrown straight from here; the same pattern guards
            // every text write below.
            context.text(this._Label, "Label");
        } catch (Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help is optional: a null value produces no help element, so a round trip keeps it null.
        if (this._Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Help, "Help");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Like label, reference is emitted regardless of whether it has been set.
        context.startElement("", "reference");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Reference, "Reference");
        } catch (Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // PBoolean children contribute their own namespace URIs, attributes and body. Each childAs
        // call must sit in the matching phase, before endNamespaceDecls, before endAttributes, and
        // after endAttributes respectively.
        if (this._Visible!= null) {
            context.startElement("", "visible");
            // The cast to JAXBObject is what lets the serializer delegate to the child's own
            // serialize methods; the string is the property name the runtime uses when reporting
            // errors.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
            context.endElement();
        }
        if (this._Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Optional), "Optional");
            context.endElement();
        }
        if (this._Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Enabled), "Enabled");
            context.endElement();
        }
        // The properties element wraps whatever ComponentPropertiesType serializes, which on input
        // is parsed from property children.
        if (this._Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Called separately from serializeBody, while the enclosing element is still open for
     * attributes. Emits class and then id, each only when non-null.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (this._ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                // The second argument names the property so that handlePrintConversionException
                // can report which field failed.
                context.text(this._ComponentClass, "ComponentClass");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(this._Id, "Id");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Adds no namespace declarations, since every name written by this class uses the empty
     * namespace URI.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports the public interface rather than this implementation class, so runtime code sees the
     * type by its interface.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.InformationComponent.class);
    }

    /**
     * Returns a fresh REDocumentDeclaration on each call, all wrapping the one shared schema
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Lazy initialisation: the grammar is deserialized only once and later calls reuse the
        // cached static value.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills the outer object's fields from SAX events.
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string is passed as is to AbstractUnmarshallingEventHandlerImpl; its meaning belongs
         * to that base class.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Lets a caller start the machine in a chosen state instead of the base class's initial
         * one. this(context) runs first, so the state assignment wins.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the InformationComponentImpl being filled, which is the object whose fields
         * every eatText and spawnChild assignment below writes.
         */
        public Object owner() {
            return InformationComponentImpl.this;
        }

        /**
         * Handles a start tag according to the current state. Attribute states 0 and 3 consume any
         * pushed class and id attributes and then loop on to state 6, which picks the child
         * element. Value states hand the tag to a child handler, and anything unmatched goes to
         * the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The loop exists for the continue statements: states 0 and 3 change state and re-run
            // the switch on the same event, so one start tag can pass through 0, 3 and 6 in a
            // single call.
            do {
                switch (state) {
                    // State 6 is the hub between child elements, and it accepts them in any order.
                    // Each element moves to its own state and later returns here, so a repeated
                    // element simply overwrites the earlier value.
                    case  6 :
                        // Names are compared with ==, which matches only when the incoming string
                        // is the same instance as the literal, as it is for interned strings.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Each push made here is matched by a popAttributes in leaveElement
                            // when the same element closes. The push made for properties passes
                            // false where the other elements pass true.
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("reference" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        // Any other start tag, including a second information component, ends this
                        // object's content and returns control to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Reads a pushed id attribute if present, collapses it into _Id and moves to
                    // 6. Without one it still moves to 6, because id is optional.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Inside visible, every child element takes the same path: a generator
                    // PBoolean handler is spawned, and state 14 is where leaveElement then expects
                    // the closing visible tag.
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // This catches element names other than prule, pcondition and pobject too,
                        // so the PBoolean handler decides whether they are acceptable.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Entry state for attributes. For example, a pushed class=" x.Y " is eaten
                    // here, stored as "x.Y", and the machine moves to 3 to look for id on the same
                    // event.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  19 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Only a property element starts the ComponentPropertiesTypeImpl child. After
                    // it finishes, state 16 waits for the closing properties tag.
                    case  15 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Falling out of the switch sends the tag to super.enterElement, which
                        // handles the case no state accepts.
                        break;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        /**
         * Applies XML Schema whitespace collapse to the id: leading and trailing spaces are
         * trimmed and inner runs become one space, so " c  1 " becomes "c 1".
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                // Any exception from conversion is reported through the base class handler instead
                // of escaping the SAX callback directly.
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse as eatText1 but stores into _ComponentClass. It is reached both from
         * pushed attributes and from attribute text in state 1.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags move each value state back to hub 6 after popping the attributes pushed at
         * entry. States 7, 13 and 19 cover empty PBoolean elements, and state 6 hands the tag back
         * to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    // Reached when optional closes with no child content, as in an empty optional
                    // element. The PBoolean is built from the leave event and the machine moves to
                    // 8, where the closing tag is matched.
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // Closing properties after its property children returns to hub 6; any other
                    // closing tag in state 16 falls through to super.leaveElement.
                    case  16 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  19 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    // State 12 follows label text. A label with no text skips this, since state 11
                    // has no leave case and the tag goes to super.leaveElement.
                    case  12 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("reference" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // As in enterElement, unconsumed class and id attributes are read before the
                    // closing tag is handled, so an empty component still has its attributes
                    // stored.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  13 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The closing tag of the enclosing element arrives here, and the parent
                    // handler takes over.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered as separate events rather than pushed. A class attribute
         * moves 0 to 1 and an id attribute moves 3 to 4; the text arrives through handleText and
         * the leave event through leaveAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    // An attribute other than id moves to 6 and loops, where it is reverted to the
                    // parent handler.
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  13 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    // A non-class attribute skips to state 3, so the same event is then checked
                    // for being id.
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes attribute events. State 2 after class text returns to 3, and state 5 after id
         * text returns to 6; in the three PBoolean states the event is used to spawn the child.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // Only the class attribute may close here; any other name falls through to
                    // super.leaveAttribute.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  19 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    // Completes the id attribute route 3, 4, 5, 6, after which element dispatch
                    // begins.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  13 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state: plain-text elements and attribute values are stored
         * through the eatText methods, and PBoolean states spawn a child from the text. Text in a
         * state not listed, such as 12 or 15, leaves the switch and has no effect.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                do {
                    switch (state) {
                        // Label text is stored and the state moves to 12, so a second text chunk
                        // in the same label falls into the no-op path rather than overwriting the
                        // first.
                        case  11 :
                            eatText4(value);
                            state = 12;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  17 :
                            eatText3(value);
                            state = 18;
                            return ;
                        // Id attribute text from the event route; state 5 then waits for
                        // leaveAttribute.
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        // Text directly inside enabled is given to a new PBoolean handler, and
                        // state 20 then waits for the closing enabled tag.
                        case  19 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return ;
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        // States 3 and 0 are in their own blocks so that each can declare its own
                        // attIdx; both consume pushed attributes and loop, as in the element
                        // handlers.
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    final String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  7 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        // Reference text is collapsed by eatText5 before storing, then state 10
                        // waits for the closing reference tag.
                        case  9 :
                            eatText5(value);
                            state = 10;
                            return ;
                        case  13 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Any RuntimeException thrown while handling the text is caught and passed, with
                // the text, to the base class handler.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Help is kept exactly as received, including spaces and line breaks.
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

        /**
         * Label is likewise stored without whitespace processing, so " Name " keeps its spaces.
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
         * Reference is collapsed like id and class, so " r1 " is stored as "r1".
         */
        private void eatText5(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Reference = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
