/*
 * Holds the settings of one text input component and converts them to and from XML. Each value
 * sits in its own field, where null means absent, and plain accessors read and write these fields.
 * serializeAttributes writes the class and id attributes, and serializeBody writes the child
 * elements in a fixed order that always starts with label. The inner Unmarshaller reads the same
 * layout back as a state machine. It first consumes the class and id attributes, then returns to a
 * central state after each child element. Text values are stored directly, while PBoolean and
 * properties children are handed to spawned child handlers whose results are stored in the fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class TextComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * The four PBoolean fields (Visible, Unique, Enabled, Optional) are filled by spawned child
     * handlers while reading, and are written as the visible, unique, enabled and optional
     * elements. serializeBody casts each one to JAXBObject, so any value set here must implement
     * that interface.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Unique;
    /**
     * Help, Syntax, SyntaxDescription and Label are stored exactly as the text arrived, with no
     * whitespace processing. Only Label is written even when null; the other three become elements
     * only when non-null.
     */
    protected String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    /**
     * Boxed so that null can mean no length element. Reading parses whitespace-collapsed text with
     * Integer.valueOf, and writing uses toString, so 42 round-trips as the text "42".
     */
    protected Integer _Length;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * ComponentClass and Id are the only values written as attributes (class and id) rather than
     * child elements. Both are whitespace-collapsed when read, so " a  b " is stored as "a b".
     */
    protected String _ComponentClass;
    protected String _SyntaxDescription;
    protected String _Label;
    protected String _Syntax;
    protected String _Id;
    /**
     * Read by spawning a ComponentPropertiesTypeImpl handler when a property element appears
     * inside properties, and written through that object's own URI, attribute and body output.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then reused by every later call and every
     * instance, because the field is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class that getPrimaryInterface returns, but without needing an
     * instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent.class);
    }

    /**
     * Returns the stored object as is; it is null when no visible element was read and nothing was
     * set.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Accepts any value, including null, and storing null has the same effect as unsetVisible. The
     * same get, set, isSet and unset pattern holds for every property of this class.
     */
    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    /**
     * Tests only for null. serializeBody applies the same test, so false here means no visible
     * element will be written.
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Holds whatever object the unique element produced while reading, or the value last set.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getUnique() {
        return _Unique;
    }

    public void setUnique(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Unique = value;
    }

    /**
     * When false, serializeBody omits the unique element altogether.
     */
    public boolean isSetUnique() {
        return (_Unique!= null);
    }

    public void unsetUnique() {
        _Unique = null;
    }

    /**
     * Returns the help text verbatim, including any surrounding whitespace from the XML.
     */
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

    /**
     * Returns null unless an enabled element was read or a value was set.
     */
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

    /**
     * Returns null when no length is present, so a caller that unboxes to int must check
     * isSetLength first to avoid a NullPointerException.
     */
    public Integer getLength() {
        return _Length;
    }

    /**
     * Any Integer is stored as given; nothing here checks the range, and zero or negative values
     * are serialized as is.
     */
    public void setLength(Integer value) {
        _Length = value;
    }

    public boolean isSetLength() {
        return (_Length!= null);
    }

    public void unsetLength() {
        _Length = null;
    }

    /**
     * Returns the object produced by the optional element, or null when it was absent.
     */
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

    /**
     * Returns the class attribute value. When it was read from XML, runs of whitespace have
     * already been collapsed.
     */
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

    /**
     * Returns the syntax-description text exactly as it appeared in the XML.
     */
    public String getSyntaxDescription() {
        return _SyntaxDescription;
    }

    public void setSyntaxDescription(String value) {
        _SyntaxDescription = value;
    }

    public boolean isSetSyntaxDescription() {
        return (_SyntaxDescription!= null);
    }

    public void unsetSyntaxDescription() {
        _SyntaxDescription = null;
    }

    /**
     * May return null when no label was read. serializeBody still opens a label element in that
     * case and passes the null to the serializer.
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Setting null does not stop a label element from being written, because serializeBody does
     * not test this field.
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Returns the syntax element text as received, without trimming.
     */
    public String getSyntax() {
        return _Syntax;
    }

    public void setSyntax(String value) {
        _Syntax = value;
    }

    public boolean isSetSyntax() {
        return (_Syntax!= null);
    }

    public void unsetSyntax() {
        _Syntax = null;
    }

    /**
     * Returns the id attribute value, collapsed when read from XML.
     */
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

    /**
     * Returns the properties object created while reading, or the value last set.
     */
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
     * Each call returns a new handler bound to this instance, so whatever the input contains is
     * written into this object's fields. Fields that the input does not mention keep their current
     * values.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new TextComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in this order: label, help, syntax, syntax-description, length, enabled,
     * unique, optional, visible, properties. For each element the serializer needs namespace
     * declarations, then attributes, then content, then the end tag. That is why endNamespaceDecls
     * and endAttributes are called even when nothing is added between them.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Label is written without a null check, so every serialized component contains a label
        // element.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException together with this
        // object instead of propagating directly. If that call returns, endElement still runs and
        // the element is closed.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help, like each later child, is emitted only when its field is non-null; an unset value
        // leaves no empty element behind.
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
        if (_Syntax!= null) {
            context.startElement("", "syntax");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Syntax, "Syntax");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SyntaxDescription!= null) {
            context.startElement("", "syntax-description");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SyntaxDescription, "SyntaxDescription");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Length is turned into text with toString, so 42 is written as the text "42".
        if (_Length!= null) {
            context.startElement("", "length");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Length.toString(), "Length");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // For object-valued children, the child object supplies its own namespace URIs, attributes
        // and body. Each childAs call comes before the matching end call so that the serializer
        // receives the output in the right phase.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // This cast throws ClassCastException if the stored Enabled value does not implement
            // JAXBObject.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // Unique follows the same four-phase pattern as enabled, with the child supplying URIs,
        // attributes and body.
        if (_Unique!= null) {
            context.startElement("", "unique");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Unique), "Unique");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Unique), "Unique");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Unique), "Unique");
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
        // Visible is written after optional and before properties; the reader accepts these
        // children in any order.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Properties is the last child written, and its content comes entirely from the
        // ComponentPropertiesTypeImpl object.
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
     * Writes class and then id, each only when its field is non-null, so a component with neither
     * has no attributes.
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
     * This object declares no namespace URIs of its own; every element and attribute here uses the
     * empty namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports TextComponent as the interface this implementation stands for.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent.class);
    }

    /**
     * The grammar is created only when the static field is still null. Each call then returns a
     * new REDocumentDeclaration over that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills this object from SAX events; states 0 and 3 consume the attributes
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the reading context. The string argument is passed to the
         * superclass unchanged.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------------------");
        }

        /**
         * Allows a handler to begin at a chosen state. For example, a start state of 6 goes
         * straight to child-element dispatch, and the class and id attributes are then never
         * consumed.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer TextComponentImpl, which is the object the parsed values are written
         * into.
         */
        public Object owner() {
            return (TextComponentImpl.this);
        }

        /**
         * The loop lets the attribute states move on and handle the same event again through
         * continue. Each case ends with return, continue or break, and break passes the event to
         * super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                    {
                        // A child element start while still in state 0 means that the class
                        // attribute must be taken from the context now. eatAttribute removes it so
                        // it is not reported again; for example, class=" x " stores "x" and moves
                        // to state 3.
                        int idx_0 = context.getAttribute("", "class");
                        if (idx_0 >= 0) {
                            String v = context.eatAttribute(idx_0);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        // When there is no class attribute, the handler moves on to the id check
                        // without storing anything.
                        state = 3;
                        continue;
                    }
                    case  3 :
                    {
                        // Same handling for the id attribute. Whether or not it is present, the
                        // state ends at 6, the child-element dispatch state.
                        int idx_3 = context.getAttribute("", "id");
                        if (idx_3 >= 0) {
                            String v = context.eatAttribute(idx_3);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                    case  6 :
                        // These == tests compare string references. They match only when the
                        // parser supplies names that are the same instances as the literals, such
                        // as interned strings.
                        if ("properties"== ___local && ""== ___uri) {
                            // Properties is the only child whose attributes are pushed with false;
                            // every other child passes true. Each push is undone by popAttributes
                            // when the matching element closes in leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return;
                        }
                        // Opening visible moves to state 9, where the next event of any kind
                        // creates the PBoolean child handler.
                        if ("visible"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return;
                        }
                        if ("optional"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return;
                        }
                        if ("unique"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return;
                        }
                        if ("enabled"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return;
                        }
                        // Length, syntax-description, syntax, help and label each move to a state
                        // in which handleText stores the text and then advances to the closing
                        // state.
                        if ("length"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return;
                        }
                        if ("syntax-description"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return;
                        }
                        if ("syntax"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        if ("help"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return;
                        }
                        // Label goes to state 25. After its text is stored the state becomes 26,
                        // which is where leaveElement expects the closing label tag.
                        if ("label"== ___local && ""== ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return;
                        }
                        // Any other element name ends this component, and the event is handed back
                        // to the parent handler to process.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Whatever element appears inside visible, including names other than prule,
                    // pcondition and pobject, a PBoolean handler is spawned for it. The handler
                    // resumes at state 10, where leaveElement closes visible, and the resulting
                    // object is stored in _Visible.
                    case  9 :
                        if ("prule"== ___local && ""== ___uri) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pcondition"== ___local && ""== ___uri) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pobject"== ___local && ""== ___uri) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return;
                    // Same as visible, but for enabled: the result goes to _Enabled and the resume
                    // state is 20.
                    case  19 :
                        if ("prule"== ___local && ""== ___uri) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pcondition"== ___local && ""== ___uri) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pobject"== ___local && ""== ___uri) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    // Same as visible, but for optional: the result goes to _Optional and the
                    // resume state is 22.
                    case  21 :
                        if ("prule"== ___local && ""== ___uri) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pcondition"== ___local && ""== ___uri) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pobject"== ___local && ""== ___uri) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return;
                    // Same as visible, but for unique: the result goes to _Unique and the resume
                    // state is 24.
                    case  23 :
                        if ("prule"== ___local && ""== ___uri) {
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pcondition"== ___local && ""== ___uri) {
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("pobject"== ___local && ""== ___uri) {
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                        return;
                    // Inside properties, only a property element starts the
                    // ComponentPropertiesTypeImpl handler, which resumes at 12. Other names fall
                    // through to the superclass.
                    case  11 :
                        if ("property"== ___local && ""== ___uri) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Events that no case claims are passed to the superclass handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * End tags close children. Each closing state checks the expected name, pops the
         * attributes pushed when the child opened, and returns to state 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Reaching an end tag in state 0 or 3 means the component had no child
                    // elements. The class and id attributes are still consumed before state 6
                    // passes the end tag on.
                    case  0 :
                    {
                        int idx_0 = context.getAttribute("", "class");
                        if (idx_0 >= 0) {
                            String v = context.eatAttribute(idx_0);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                    case  3 :
                    {
                        int idx_3 = context.getAttribute("", "id");
                        if (idx_3 >= 0) {
                            String v = context.eatAttribute(idx_3);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                    // In state 6 the end tag belongs to this component itself, so control goes
                    // back to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // An end tag straight after enabled opens, with nothing inside, still spawns a
                    // PBoolean handler, so _Enabled receives an object. Visible, optional and
                    // unique behave the same way; properties has no such case here.
                    case  19 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    // State 8 is reached after the syntax text has been stored, and the matching
                    // end tag returns the handler to state 6.
                    case  8 :
                        if ("syntax"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // State 12 is where the properties child handler resumes. The properties end
                    // tag pops its attributes and returns to state 6.
                    case  12 :
                        if ("properties"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // State 18 follows the length text. A different end tag here falls through to
                    // the superclass.
                    case  18 :
                        if ("length"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  23 :
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  24 :
                        if ("unique"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  22 :
                        if ("optional"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  9 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return;
                    case  16 :
                        if ("syntax-description"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  20 :
                        if ("enabled"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  14 :
                        if ("help"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // State 26 follows the label text, and the closing label tag ends it.
                    case  26 :
                        if ("label"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // State 10 is where the visible child handler resumes, and the visible end tag
                    // completes that child.
                    case  10 :
                        if ("visible"== ___local && ""== ___uri) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles attribute events that are reported separately from element starts. In state 0, a
         * class attribute moves to state 1, where handleText stores its value; any other attribute
         * moves to 3 and is handled again there.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // In state 6, an attribute event belongs to the parent, so it is handed back.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // In a PBoolean state, an attribute event also spawns the child handler, with
                    // the same resume states as for elements.
                    case  9 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return;
                    case  19 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    case  23 :
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    // State 3 moves to 4 only for the name tested here. Anything else moves to 6
                    // and is handled again there, which passes it to the parent.
                    case  3 :
                        if (""== ___local && ""== ___uri) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  0 :
                        if ("class"== ___local && ""== ___uri) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * State 2 ends the class attribute and moves to 3. State 5 ends the attribute begun in
         * state 4 and moves to 6. States 0 and 3 consume attributes from the context, as in the
         * other events.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  9 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return;
                    case  3 :
                    {
                        int idx_3 = context.getAttribute("", "id");
                        if (idx_3 >= 0) {
                            String v = context.eatAttribute(idx_3);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                    // State 2 is entered only after handleText has stored the class value in state
                    // 1.
                    case  2 :
                        if ("class"== ___local && ""== ___uri) {
                            state = 3;
                            return;
                        }
                        break;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    // State 5 is entered after handleText has stored an id value in state 4.
                    case  5 :
                        if (""== ___local && ""== ___uri) {
                            state = 6;
                            return;
                        }
                        break;
                    case  23 :
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  0 :
                    {
                        int idx_0 = context.getAttribute("", "class");
                        if (idx_0 >= 0) {
                            String v = context.eatAttribute(idx_0);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                    case  19 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is routed by state. States 1 and 4 carry the class and id attribute values. States
         * 7, 13, 15, 17 and 25 carry element text, and each advances by one to its closing state.
         * In states 9, 19, 21 and 23, text spawns a PBoolean handler.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  9 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                            return;
                        // Text that arrives in state 6 is not part of any child, so the parent
                        // receives it.
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        // The id text is collapsed by eatText2, and then state 5 waits for the end
                        // of the attribute.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return;
                        case  0 :
                        {
                            int idx_0 = context.getAttribute("", "class");
                            if (idx_0 >= 0) {
                                String v = context.eatAttribute(idx_0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                        // Syntax text is stored verbatim, and then state 8 waits for the closing
                        // syntax tag.
                        case  7 :
                            eatText7(value);
                            state = 8;
                            return;
                        case  3 :
                        {
                            int idx_3 = context.getAttribute("", "id");
                            if (idx_3 >= 0) {
                                String v = context.eatAttribute(idx_3);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                        case  19 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return;
                        // The class attribute text is collapsed by eatText1, and then state 2
                        // waits for the end of the attribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return;
                        // Length text is parsed as an integer by eatText3 before moving to state
                        // 18.
                        case  17 :
                            eatText3(value);
                            state = 18;
                            return;
                        case  23 :
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, value));
                            return;
                        case  21 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                            return;
                        case  15 :
                            eatText4(value);
                            state = 16;
                            return;
                        case  25 :
                            eatText6(value);
                            state = 26;
                            return;
                        case  13 :
                            eatText5(value);
                            state = 14;
                            return;
                        // Text in any other state, such as 11 inside properties, is dropped
                        // without being stored.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any branch, such as a failed cast of a child result, is
                // passed to handleUnexpectedTextException together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace and then parses the text, so " 42 " gives 42. Input such as "abc",
         * or a number beyond the int range, throws NumberFormatException, which goes to
         * handleParseConversionException; _Length then keeps its earlier value because the
         * assignment never happens.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Length = Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text as received, so leading newlines and indentation from the XML remain
         * part of the syntax description.
         */
        private void eatText4(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _SyntaxDescription = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the help text as received, with no trimming or collapsing.
         */
        private void eatText5(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text as received. This is the value that serializeBody later writes
         * unconditionally.
         */
        private void eatText6(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the collapsed id. It is called for text in state 4 and when states 0 and 3 take
         * the id attribute from the context.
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
         * Stores the syntax text verbatim; no check is made that the text is a valid pattern of
         * any kind.
         */
        private void eatText7(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Syntax = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the collapsed class value. It is called for text in state 1 and whenever state 0
         * takes the class attribute from the context.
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

    }

}
