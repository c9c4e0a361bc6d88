/*
 * Holds one column's settings and converts them to and from XML. The setters store values in plain
 * fields, where null means absent and a separate flag marks whether the primitive sortable value
 * is present. serializeAttributes writes the id attribute and serializeBody writes the child
 * elements in a fixed order, handing nested objects to their own serializers. The inner
 * Unmarshaller is a state machine driven by parse events. It reads the id first, then accepts
 * child elements in any order, filling the outer instance's fields or handing nested elements to
 * spawned child handlers whose results land in the same fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import javax.xml.bind.DatatypeConverter;

public class ColumnImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.Column,com.sun.xml.bind.JAXBObject,com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject,com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable,com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Nested object written as the link element. During unmarshalling it is filled from a spawned
     * LinkGenerator handler. serializeBody casts it to JAXBObject, so a stored object must
     * implement that interface to be written.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Link _Link;
    /**
     * Text value read from and written to the foreignproperty element, with whitespace collapsed
     * when read.
     */
    protected String _ForeignProperty;
    protected String _Property;
    /**
     * Marks whether _Sortable holds a value, since a primitive boolean cannot be null.
     * serializeBody writes the sortable element only while this is true.
     */
    protected boolean has_Sortable;
    /**
     * Meaningful only while has_Sortable is true. unsetSortable clears the flag but leaves this
     * value as it was.
     */
    protected boolean _Sortable;
    /**
     * Filled from the visible element by a spawned PBoolean handler, and written back under that
     * element name.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    /**
     * Filled from the links element by a spawned LinkListGenerator handler.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.LinkList _Links;
    /**
     * Filled from the actions element by a spawned ActionSequenceInvoker handler, and written
     * under the element name actions.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;
    /**
     * Kept exactly as read, without whitespace collapsing. serializeBody writes the label element
     * with no null check, so the element appears for every instance.
     */
    protected String _Label;
    /**
     * Written as the id attribute on every serializeAttributes call; stored with whitespace
     * collapsed when unmarshalled.
     */
    protected String _Id;
    /**
     * Filled from the properties element by a spawned ComponentPropertiesTypeImpl handler.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Resolved while the class initializes. jaxbVersionClass is still null at that point, so
     * loadClass runs and the result is cached in that field too. A missing class surfaces as
     * NoClassDefFoundError during class initialization.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.jaxbVersionClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.jaxbVersionClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.jaxbVersionClass);
    /**
     * Built by createRawValidator on its first call and reused by later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * These static fields cache Class objects looked up by name. Each is filled on first use by
     * the assign-if-null expression at its use sites, so only the first lookup reaches
     * Class.forName.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class columnClass;
    static java.lang.Class generatorPBooleanClass;
    static java.lang.Class actionSequenceInvokerClass;
    static java.lang.Class linkGeneratorClass;
    static java.lang.Class componentPropertiesTypeImplClass;
    static java.lang.Class linkListGeneratorClass;
    
    /**
     * Returns the Column interface class, filling the columnClass cache on the first call; uses
     * the same lookup as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.columnClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.columnClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Column"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.columnClass);
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Link getLink() {
        return _Link;
    }

    public void setLink(com.elbedor.portalnode.genericmodules.object.jaxb.Link value) {
        _Link = value;
    }

    /**
     * Presence is judged only by null, so setLink(null) and unsetLink leave the object in the same
     * state. The other reference-typed properties follow the same rule.
     */
    public boolean isSetLink() {
        return (_Link!= null);
    }

    public void unsetLink() {
        _Link = null;
    }

    public String getForeignProperty() {
        return _ForeignProperty;
    }

    public void setForeignProperty(String value) {
        _ForeignProperty = value;
    }

    public boolean isSetForeignProperty() {
        return (_ForeignProperty!= null);
    }

    public void unsetForeignProperty() {
        _ForeignProperty = null;
    }

    public String getProperty() {
        return _Property;
    }

    public void setProperty(String value) {
        _Property = value;
    }

    public boolean isSetProperty() {
        return (_Property!= null);
    }

    public void unsetProperty() {
        _Property = null;
    }

    public boolean isSortable() {
        return _Sortable;
    }

    /**
     * Setting any value, false included, marks the property present, so an explicit false is
     * serialized too.
     */
    public void setSortable(boolean value) {
        _Sortable = value;
        has_Sortable = true;
    }

    /**
     * Reports the flag, not the value: after unsetSortable this returns false while isSortable may
     * still return true.
     */
    public boolean isSetSortable() {
        return has_Sortable;
    }

    /**
     * Leaves _Sortable untouched; only isSetSortable and serialization see the change.
     */
    public void unsetSortable() {
        has_Sortable = false;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.LinkList getLinks() {
        return _Links;
    }

    public void setLinks(com.elbedor.portalnode.genericmodules.object.jaxb.LinkList value) {
        _Links = value;
    }

    public boolean isSetLinks() {
        return (_Links!= null);
    }

    public void unsetLinks() {
        _Links = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
        return _ActionContainer;
    }

    public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
        _ActionContainer = value;
    }

    public boolean isSetActionContainer() {
        return (_ActionContainer!= null);
    }

    public void unsetActionContainer() {
        _ActionContainer = null;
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
     * The handler writes straight into this instance's fields, so unmarshalling populates the
     * object the handler was created from.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new ColumnImpl.Unmarshaller(context);
    }

    /**
     * Writes children in a fixed order: property, sortable, label, foreignproperty, link, links,
     * actions, visible, properties. Every child except label is skipped when absent. All element
     * names use the empty namespace URI.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each text child follows the same steps: open the element, close its empty namespace and
        // attribute sections, then write the text. A conversion failure is passed to
        // Util.handlePrintConversionException with this object and the context.
        if (_Property!= null) {
            context.startElement("", "property");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Property, "Property");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Guarded by the flag rather than the value, so false is written whenever it was set
        // explicitly or read from XML.
        if (has_Sortable) {
            context.startElement("", "sortable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean renders the value in its XML Schema lexical form, true or false.
                context.text(DatatypeConverter.printBoolean(_Sortable), "Sortable");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_ForeignProperty!= null) {
            context.startElement("", "foreignproperty");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ForeignProperty, "ForeignProperty");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Nested objects are written in three phases: namespace declarations, then attributes,
        // then body. Each phase is closed before the next begins. The cast throws
        // ClassCastException if the stored object does not implement JAXBObject.
        if (_Link!= null) {
            context.startElement("", "link");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Link), "Link");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Link), "Link");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Link), "Link");
            context.endElement();
        }
        if (_Links!= null) {
            context.startElement("", "links");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Links), "Links");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Links), "Links");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Links), "Links");
            context.endElement();
        }
        if (_ActionContainer!= null) {
            context.startElement("", "actions");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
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
     * Always writes an id attribute in the empty namespace, whatever _Id holds.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespaces; every element and attribute this class writes uses the empty
     * namespace URI.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Same lookup as PRIMARY_INTERFACE_CLASS, sharing the columnClass cache.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.columnClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.columnClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Column"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.columnClass);
    }

    /**
     * Each call returns a new declaration wrapping the shared grammar. The grammar is deserialized
     * only while the static cache is still null.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. This lets
     * the assign-if-null expressions call it inside field initializers and ordinary expressions
     * without a throws clause.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // Unmarshalling state machine; each state is a position within the column's content model.
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a handler start at a chosen state instead of the beginning, for example 3 to begin
         * directly in the child-element section.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, the object that every eat and spawn step in this handler
         * fills.
         */
        public java.lang.Object owner() {
            return ColumnImpl.this;
        }

        /**
         * State 3 is the hub. Every recognised child element moves to its own state, and every
         * completed one returns to 3. So children may arrive in any order, and a repeated child
         * overwrites the value stored before it. Names are compared with ==, so a match needs the
         * caller to pass interned strings, as string literals are.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop lets state 0 consume the id attribute and then dispatch the same event
            // again in state 3. Cases that break fall through to super.enterElement.
            while (true) {
                switch (state) {
                    // Inside a link element every child, whatever its name, is handed to a new
                    // LinkGenerator handler whose result is stored in _Link. Control resumes in
                    // state 19.
                    case  18 : 
                        if (("action" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sets" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Reached when an element event comes before any id attribute was reported
                    // through enterAttribute. The id is looked up in the context's current
                    // attributes instead. A negative index means there is none, and the event goes
                    // to the superclass.
                    case  0 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String value = context.eatAttribute(attIdx);
                                eatText1(value);
                                // continue runs the switch again with the same element, now in
                                // state 3.
                                state = 3;
                                continue;
                            }
                            break;
                        }
                    // Inside visible, any child element starts a PBoolean handler that fills
                    // _Visible; control returns in state 7.
                    case  6 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside links only a link element is accepted. It is handed to a
                    // LinkListGenerator whose result fills _Links, and control returns in state
                    // 21. Any other name falls through to the superclass.
                    case  20 : 
                        if (("link" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Links = ((com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkListGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkListGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkListGeneratorClass), 21, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside properties only a property element is accepted; it starts a
                    // ComponentPropertiesTypeImpl handler, and control returns in state 11.
                    case  10 : 
                        if (("property" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.componentPropertiesTypeImplClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.componentPropertiesTypeImplClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.componentPropertiesTypeImplClass), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside actions only an action element is accepted; it starts an
                    // ActionSequenceInvoker handler, and control returns in state 9.
                    case  8 : 
                        if (("action" == ___local)&&("" == ___uri)) {
                            ColumnImpl.this._ActionContainer = ((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.actionSequenceInvokerClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.actionSequenceInvokerClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.actionSequenceInvokerClass), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Each recognised child pushes its attributes and moves to the state that
                    // reads its content. The flag passed to pushAttributes is true for property,
                    // sortable, label, foreignproperty and visible, and false for the rest.
                    case  3 : 
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return ;
                        }
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 20;
                            return ;
                        }
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 18;
                            return ;
                        }
                        if (("foreignproperty" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        // For example, <sortable> true </sortable> moves from 3 to 12 on entry.
                        // eatText3 then sets _Sortable to true and moves to 13, and the end tag
                        // pops the attributes and returns to 3.
                        if (("sortable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // An unrecognised name leaves this column's content model; the event goes
                        // to revertToParentFromEnterElement.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the id with whitespace collapsed, so "  a   b " becomes "a b". A failure goes to
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ColumnImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Each content state waits for the end tag that matches the element that entered it. It
         * pops the attributes pushed on entry and returns to 3. An end tag met in state 3 is the
         * column's own and goes to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Reached after the spawned link handler hands control back.
                    case  19 : 
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Same id lookup as in enterElement. It covers a column whose end tag arrives
                    // with no child elements and no attribute events.
                    case  0 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String value = context.eatAttribute(attIdx);
                                eatText1(value);
                                state = 3;
                                continue;
                            }
                            break;
                        }
                    case  11 : 
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An end tag right after <visible> still goes to a PBoolean handler, whose
                    // result is stored in _Visible.
                    case  6 :
                        ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname));
                        return ;
                    case  7 : 
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  9 : 
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  15 : 
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An end tag right after <link> likewise goes to a LinkGenerator handler,
                    // whose result is stored in _Link.
                    case  18 : 
                        ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname));
                        return ;
                    case  3 : 
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  13 : 
                        if (("sortable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  21 : 
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  17 : 
                        if (("foreignproperty" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 : 
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only state 0 tracks attributes itself: an id attribute moves to 1, its text to 2, and
         * its end back to 3. Inside link or visible, attribute events start the child handlers; in
         * state 3 they go to the parent. Any other state defers to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  18 : 
                    ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname));
                    return ;
                case  0 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  18 : 
                        ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, ___uri, ___local, ___qname));
                        return ;
                    // Same id lookup as the other event handlers, followed by a repeat of the
                    // switch in state 3.
                    case  0 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String value = context.eatAttribute(attIdx);
                                eatText1(value);
                                state = 3;
                                continue;
                            }
                            break;
                        }
                    case  6 : 
                        ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Closes the id attribute whose value was read in state 1.
                    case  2 : 
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is consumed only where a value is expected. In states not listed, such as between
         * child elements, it is ignored. A RuntimeException from any step is passed to
         * handleUnexpectedTextException with the text.
         */
        public void handleText(final String value) throws org.xml.sax.SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  18 : 
                            ColumnImpl.this._Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.linkGeneratorClass), 19, value));
                            return ;
                        // Unlike the element handlers, a missing id here drops the text instead of
                        // calling the superclass.
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final java.lang.String attValue = context.eatAttribute(attIdx);
                                    eatText1(attValue);
                                    state = 3;
                                    continue;
                                }
                                return ;
                            }
                        // Each text state stores one value and moves to the state that awaits the
                        // matching end tag: 4 for property, 12 for sortable, 16 for
                        // foreignproperty, 14 for label, 1 for the id attribute.
                        case  4 : 
                            eatText4(value);
                            state = 5;
                            return ;
                        case  12 : 
                            eatText3(value);
                            state = 13;
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  16 : 
                            eatText2(value);
                            state = 17;
                            return ;
                        case  14 : 
                            eatText5(value);
                            state = 15;
                            return ;
                        // Text of an id attribute reported through enterAttribute; state 2 then
                        // waits for leaveAttribute.
                        case  1 : 
                            eatText1(value);
                            state = 2;
                            return ;
                        case  6 :
                            ColumnImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass == null)?loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl.generatorPBooleanClass), 7, value));
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the foreignproperty text with whitespace collapsed.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ColumnImpl.this._ForeignProperty = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses after collapsing, so " true " is read as true. has_Sortable is set only when
         * parseBoolean returns without throwing, so a failed value leaves the flag as it was.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ColumnImpl.this._Sortable = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                ColumnImpl.this.has_Sortable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the property text with whitespace collapsed.
         */
        private void eatText4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ColumnImpl.this._Property = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text exactly as received, keeping leading, trailing and inner
         * whitespace, unlike the other text values.
         */
        private void eatText5(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ColumnImpl.this._Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
