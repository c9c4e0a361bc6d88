/*
 * Holds one version-information component (label, help text, three PBoolean flags for visible,
 * enabled and optional, a class string, an id and a properties block) and converts it to and from
 * XML. The get/set/isSet/unset accessors treat null as absent, and serializeBody and
 * serializeAttributes skip every null field, so an unset value never appears in output. Reading is
 * done by the inner Unmarshaller, a state machine driven by SAX-style enter, leave and text
 * events. It writes straight into the enclosing object's fields and hands PBoolean and properties
 * sub-elements to child handlers. Class objects for child handlers and the primary interface are
 * looked up by name on first use and then cached in static fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Implements the public interface plus the runtime contracts for unmarshalling
 * (createUnmarshaller), serialization (the three serialize methods) and validation
 * (createRawValidator); each contract is met by one group of methods below.
 */
public class VersionInformationComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent , com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Every property field uses null to mean absent: isSetX returns field != null, unsetX writes
     * null, and the serializers emit nothing for a null field.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    /**
     * Filled from the text of a help child element, stored exactly as read with no whitespace
     * processing.
     */
    protected java.lang.String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * Filled from the class attribute of this object's own element, not from a child element;
     * whitespace is collapsed when it is unmarshalled.
     */
    protected java.lang.String _ComponentClass;
    /**
     * Filled from the text of a label child element, stored raw like _Help.
     */
    protected java.lang.String _Label;
    /**
     * Filled from the id attribute; collapsed on read like _ComponentClass.
     */
    protected java.lang.String _Id;
    /**
     * Filled from a properties child element by a ComponentPropertiesTypeImpl child handler.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * jaxbVersionClass is declared below and still holds its default null while this initializer
     * runs, so the lookup always happens here and the result goes into both fields; if the class
     * cannot be found, the NoClassDefFoundError from loadClass makes initialization of this whole
     * class fail.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.jaxbVersionClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.jaxbVersionClass;
    /**
     * Shared by all instances and filled on the first createRawValidator call; later calls reuse
     * it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily filled Class caches: each use site tests for null, calls loadClass once, stores the
     * result and reuses it on every later call.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class versionInformationComponentClass;
    /**
     * Used for every PBoolean child spawned while reading visible, enabled or optional content.
     */
    static java.lang.Class pBooleanClass;
    /**
     * Used only when a property element arrives inside properties.
     */
    static java.lang.Class componentPropertiesTypeImplClass;

    /**
     * Same lazy lookup, and the same cache field, as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.versionInformationComponentClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.versionInformationComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.versionInformationComponentClass;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    /**
     * No copy and no check; passing null has the same effect as unsetVisible.
     */
    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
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
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help!= null);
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

    /**
     * Stored as given; the whitespace collapse applied to the class attribute during unmarshalling
     * is not applied on this path.
     */
    public void setComponentClass(java.lang.String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    /**
     * Stored as given, without the collapse that unmarshalling applies to the id attribute.
     */
    public void setId(java.lang.String value) {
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

    /**
     * Passing null removes the properties element from serialized output.
     */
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
     * Each call makes a new handler bound to this instance, so unmarshalling fills this object's
     * fields rather than creating a new object.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in a fixed order (label, help, visible, enabled, optional,
     * properties), each only when non-null; this order is independent of the order in which the
     * Unmarshaller accepted them.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // A text child follows startElement, endNamespaceDecls, endAttributes, text, endElement;
        // the namespace and attribute phases of the open element must be closed before its text is
        // written.
        if (_Label != null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The property name goes along with the value, and a conversion failure is passed
                // to Util.handlePrintConversionException rather than leaving this method as-is.
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help != null) {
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
        // A nested object is written in three passes (its namespace URIs, then its attributes,
        // then its body), interleaved with endNamespaceDecls and endAttributes so each part lands
        // in the right phase of the open element.
        if (_Visible != null) {
            context.startElement("", "visible");
            // The cast requires the stored value to implement JAXBObject; a PBoolean passed to
            // setVisible that does not would fail here with ClassCastException.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Same three-pass pattern for enabled.
        if (_Enabled != null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // Same three-pass pattern for optional.
        if (_Optional != null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // Same pattern for properties, with the same JAXBObject cast requirement on the stored
        // value.
        if (_Properties != null) {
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
     * Emits the attributes of this object's own element, class before id, each only when non-null.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_ComponentClass != null) {
            // The XML attribute is named class although the field is _ComponentClass.
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Mirrors the class branch, including routing a print failure through
        // Util.handlePrintConversionException.
        if (_Id != null) {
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
     * Declares no namespace URIs; every element and attribute written above uses the empty
     * namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Looks up the interface by name once and caches it in versionInformationComponentClass, the
     * field PRIMARY_INTERFACE_CLASS also uses.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.versionInformationComponentClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.versionInformationComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.versionInformationComponentClass;
    }

    /**
     * Builds the grammar only on the first call; every call then wraps the cached grammar in a new
     * REDocumentDeclaration, so each validator gets its own instance over shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }


    // SAX-driven state machine that fills the fields of the enclosing object
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Used by createUnmarshaller; because this is an inner class, the fields it assigns belong
         * to the enclosing instance.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Runs the public constructor first so base setup is complete, then overwrites state,
         * letting a caller begin mid-way, e.g. startState 6 skips the class and id attribute
         * lookups.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose fields this handler writes.
         */
        public java.lang.Object owner() {
            return VersionInformationComponentImpl.this;
        }

        /**
         * Dispatches on state inside a loop. States 0 and 3 consume the class and id attributes
         * from the context and use continue to re-run the switch with the same event, so one start
         * tag can move 0, 3, 6 before a child is matched. Example: first child label on an element
         * with class " a  b " and no id: state 0 stores "a b" in _ComponentClass, state 3 finds no
         * id, and state 6 matches label and moves to 17.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    // Inside properties, a property child starts a ComponentPropertiesTypeImpl
                    // handler whose result replaces _Properties; 10 is passed as the follow-on
                    // state, and state 10 is where the closing properties tag is accepted.
                    case  9 :
                        // Names are compared with ==, which matches only when the event supplies
                        // the very String instance of the literal, i.e. an interned name.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.componentPropertiesTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.componentPropertiesTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.componentPropertiesTypeImplClass, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside enabled: prule, pcondition and pobject each spawn the same PBoolean
                    // child with follow-on state 14, and so does any other element through the
                    // unconditional call below, so these three tests do not change the outcome.
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Fallback for any other element name; same call as the branches above.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern for visible, with follow-on state 12, where the closing visible
                    // tag is accepted.
                    case  11 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern for optional, with follow-on state 8.
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Looks for an id attribute on the current element and, if present, consumes
                    // it with eatAttribute and stores it collapsed via eatText2. Either way the
                    // state becomes 6 and the loop re-dispatches the same start tag.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String value = context.eatAttribute(attIdx);
                            this.eatText2(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Same lookup for the class attribute; it always moves to 3 afterwards, which
                    // is why class is read before id.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String value = context.eatAttribute(attIdx);
                            this.eatText1(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Content state: each recognized child pushes its attributes and moves to that
                    // child's inner state. Because every child's end tag returns here, children
                    // may arrive in any order, and a repeated child overwrites the earlier value.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        // Any other element is passed back to the parent handler with the same
                        // event.
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // States with no case here, and state 9 with a non-matching name, leave the loop
                // and fall to the base-class handling below.
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Collapses whitespace (trims and turns each run into a single space) before storing into
         * _ComponentClass, so " a  b " becomes "a b"; any exception goes to
         * handleParseConversionException instead of being thrown directly.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Same collapse and error routing for the id value, so " x " is stored as "x".
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * End tags close a child only in its done state (18 label, 16 help, 14 enabled, 12
         * visible, 8 optional, 10 properties): the matching name pops the attributes pushed on
         * entry and returns to 6. States 0 and 3 still run the attribute lookups here, so an
         * element with no children reaches 6 on its own end tag and then hands that tag to the
         * parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  18 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag while still inside enabled, before any content, is still handed
                    // to a new PBoolean child with follow-on 14, so an empty enabled element goes
                    // through the same child handling.
                    case  13 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String value = context.eatAttribute(attIdx);
                            this.eatText2(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // In content state the end tag is this object's own, so it goes to the parent.
                    case  6 :
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  12 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String value = context.eatAttribute(attIdx);
                            this.eatText1(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  8 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Same empty-content handling for optional, follow-on 8.
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname));
                        return ;
                    // Same empty-content handling for visible, follow-on 12.
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname));
                        return ;
                    // Closing properties tag after a property child was handled; returns to
                    // content state.
                    case  10 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered as events rather than read from the context: class in state
         * 0 moves to 1 and id in state 3 moves to 4, so the following text goes to eatText1 or
         * eatText2. A different name skips to the next lookup state and re-dispatches.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    // In the flag states, attribute events are handed to a PBoolean child, as
                    // element events are.
                    case  13 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // Any attribute seen in content state is passed to the parent handler.
                    case  6 :
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the attribute states: 5 (after id text) returns to 6 and 2 (after class text)
         * returns to 3; states 0 and 3 repeat the context lookups as in the other event methods.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  13 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String value = context.eatAttribute(attIdx);
                            this.eatText2(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  7 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, ___uri, ___local, ___qname));
                        return ;
                    // Only the closing id attribute is accepted here; anything else breaks out to
                    // the base class.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, ___uri, ___local, ___qname));
                        return ;
                    // Moves to 3 rather than 6 so that the id attribute is still looked for.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String value = context.eatAttribute(attIdx);
                            this.eatText1(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state: 1 and 4 are attribute values, 15 and 17 are help and
         * label text, 7, 11 and 13 spawn PBoolean children, and 6 passes the text to the parent. A
         * RuntimeException anywhere in the loop is caught and reported through
         * handleUnexpectedTextException along with the text.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  13 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 14, value));
                            return ;
                        case  6 :
                            this.revertToParentFromText(value);
                            return ;
                        // Label text is stored raw and the state advances to 18, where only the
                        // closing label tag is accepted.
                        case  17 :
                            this.eatText4(value);
                            state = 18;
                            return ;
                        // Value of a class attribute delivered as an event; state 2 then waits for
                        // leaveAttribute.
                        case  1 :
                            this.eatText1(value);
                            state = 2;
                            return ;
                        // Same context lookup for id as in enterElement, re-dispatching the text
                        // once state 6 is reached.
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                this.eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  7 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 8, value));
                            return ;
                        // Help text is stored raw and the state advances to 16, where only the
                        // closing help tag is accepted.
                        case  15 :
                            this.eatText3(value);
                            state = 16;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                this.eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  11 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) this.spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl.pBooleanClass, 12, value));
                            return ;
                        // Value of an id attribute delivered as an event; state 5 then waits for
                        // leaveAttribute.
                        case  4 :
                            this.eatText2(value);
                            state = 5;
                            return ;
                    }
                    // Unlike the other event methods, there is no base-class call after this loop,
                    // so text in a state without a case leaves no effect.
                    break;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                this.handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Help text is stored exactly as received, without the whitespace collapse used for class
         * and id; the try only routes unexpected exceptions to handleParseConversionException.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Same raw storage for label text.
         */
        private void eatText4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

    }

    /**
     * Resolves a class by name with Class.forName and turns ClassNotFoundException into
     * NoClassDefFoundError, an unchecked Error, so the static caches and the version initializer
     * can call it without a throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
