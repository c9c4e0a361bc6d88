/*
 * Holds a component description and converts it to and from XML: label, help, rule, datasource,
 * name and value attribute names, sort keys, a multivalue flag, three PBoolean values (visible,
 * enabled, optional), a properties block, and class and id attributes. The accessors read and
 * write the fields directly, and each property has an isSet/unset pair that treats null as absent;
 * the primitive multivalue uses a separate flag instead. serializeAttributes writes class and id,
 * and serializeBody writes the child elements in a fixed order through the XMLSerializer context.
 * The inner Unmarshaller does the reverse: a state machine driven by SAX-style enter, leave and
 * text events writes straight into the enclosing instance's fields and hands PBoolean and
 * properties content to spawned child handlers. Class objects for the interface and the child
 * types are loaded by name on first use and cached in static fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class DatasourceSelectComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Help text as read or set; unmarshalling stores it exactly as received, without the
     * whitespace collapsing applied to most other string fields, and null means unset.
     */
    protected String _Help;
    protected String _ComponentClass;
    /**
     * Presence flag for the primitive _Multivalue, which cannot be null; isSetMultivalue,
     * serializeBody and eatText10 consult or set this flag instead of testing the value itself.
     */
    protected boolean has_Multivalue;
    /**
     * Meaningful only while has_Multivalue is true; a fresh instance holds false here with the
     * flag also false.
     */
    protected boolean _Multivalue;
    protected String _Label;
    protected String _SortOrder;
    /**
     * Along with _Label, this is written by serializeBody without a null check, unlike the other
     * string fields, which are skipped when null.
     */
    protected String _NameAttribute;
    protected String _ValueAttribute;
    protected String _Rule;
    /**
     * The three PBoolean fields are filled during unmarshalling by a spawned child handler rather
     * than from text, and are serialized as nested objects through the childAs* calls.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected String _Datasource;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    protected String _SortBy;
    protected String _Id;
    /**
     * Properties block; during unmarshalling it is built by a ComponentPropertiesTypeImpl child
     * handler once a property element appears inside properties.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Resolved during class initialization: the ternary loads the JAXBVersion class by name
     * through loadClass and stores it in jaxbVersionClass, so if that class is absent,
     * initialization fails with NoClassDefFoundError.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceSelectComponentImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceSelectComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceSelectComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceSelectComponentImpl.jaxbVersionClass;
    /**
     * Grammar built on the first createRawValidator call and reused by every later call; being
     * static, it is shared by all instances.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    /**
     * Lazily filled caches of Class objects; each is set by the first code path that needs it and
     * read on later calls, so Class.forName runs once per cache as long as it succeeds.
     */
    static java.lang.Class datasourceSelectComponentClass;
    static java.lang.Class pBooleanClass;
    static java.lang.Class componentPropertiesTypeImplClass;

    /**
     * Returns the DatasourceSelectComponent interface class, sharing the
     * datasourceSelectComponentClass cache with getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (datasourceSelectComponentClass == null) ? (datasourceSelectComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent")) : datasourceSelectComponentClass;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Presence is a plain null test, so setHelp(null) and unsetHelp leave the object in the same
     * state; the other reference-typed properties follow the same rule.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Stored as given; whitespace collapsing happens only when the value comes in through the
     * unmarshaller.
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public boolean isMultivalue() {
        return _Multivalue;
    }

    /**
     * Setting always marks the value present, so even setMultivalue(false) makes serializeBody
     * emit a multivalue element with the text false.
     */
    public void setMultivalue(boolean value) {
        _Multivalue = value;
        has_Multivalue = true;
    }

    /**
     * Reports the flag, not the value: after unsetMultivalue this returns false even though
     * isMultivalue may still return true.
     */
    public boolean isSetMultivalue() {
        return has_Multivalue;
    }

    /**
     * Only the flag is cleared; _Multivalue keeps its last value, so isMultivalue still returns
     * it, but serializeBody stops writing the element.
     */
    public void unsetMultivalue() {
        has_Multivalue = false;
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

    public String getSortOrder() {
        return _SortOrder;
    }

    public void setSortOrder(String value) {
        _SortOrder = value;
    }

    public boolean isSetSortOrder() {
        return (_SortOrder!= null);
    }

    public void unsetSortOrder() {
        _SortOrder = null;
    }

    public String getNameAttribute() {
        return _NameAttribute;
    }

    public void setNameAttribute(String value) {
        _NameAttribute = value;
    }

    public boolean isSetNameAttribute() {
        return (_NameAttribute!= null);
    }

    public void unsetNameAttribute() {
        _NameAttribute = null;
    }

    public String getValueAttribute() {
        return _ValueAttribute;
    }

    public void setValueAttribute(String value) {
        _ValueAttribute = value;
    }

    public boolean isSetValueAttribute() {
        return (_ValueAttribute!= null);
    }

    public void unsetValueAttribute() {
        _ValueAttribute = null;
    }

    public String getRule() {
        return _Rule;
    }

    public void setRule(String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    /**
     * Returns the stored PBoolean reference as is; null means no visible element was read and
     * nothing was set.
     */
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

    public String getDatasource() {
        return _Datasource;
    }

    public void setDatasource(String value) {
        _Datasource = value;
    }

    public boolean isSetDatasource() {
        return (_Datasource!= null);
    }

    public void unsetDatasource() {
        _Datasource = null;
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

    public String getSortBy() {
        return _SortBy;
    }

    public void setSortBy(String value) {
        _SortBy = value;
    }

    public boolean isSetSortBy() {
        return (_SortBy!= null);
    }

    public void unsetSortBy() {
        _SortBy = null;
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

    /**
     * Returns the properties object held by reference; changes made to it show up in the next
     * serialization of this component.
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
     * Gives the unmarshalling runtime a new event handler bound to this instance; the handler
     * writes parsed values straight into this object's fields.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceSelectComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed sequence: rule, nameattribute, valueattribute,
     * datasource, enabled, optional, visible, label, help, sortby, sortorder, multivalue,
     * properties. The unmarshaller's content state accepts these children in any order, so
     * changing the order here changes the produced document but not what reading it back yields.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each optional string child follows the same pattern: open the element, close its
        // namespace declarations and attributes (it has none), write the text, close the element;
        // a null field produces no element at all.
        if (_Rule!= null) {
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rule, "Rule");
            } catch (java.lang.Exception e) {
                // A failure while printing the value is passed to
                // Util.handlePrintConversionException, together with this object and the context,
                // instead of propagating from here.
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // nameattribute has no null check, so the element is opened and closed even when
        // _NameAttribute is null; what context.text does with a null value is up to the
        // serializer.
        context.startElement("", "nameattribute");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_NameAttribute, "NameAttribute");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // valueattribute and datasource follow the optional string pattern and are skipped when
        // null.
        if (_ValueAttribute!= null) {
            context.startElement("", "valueattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ValueAttribute, "ValueAttribute");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Datasource!= null) {
            context.startElement("", "datasource");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Datasource, "Datasource");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // A nested object is written in three passes over the same child: childAsURIs before
        // endNamespaceDecls, childAsAttributes before endAttributes, then childAsBody for the
        // content. This matches the serializer's sequence of declarations, attributes and body.
        // The cast to JAXBObject requires the stored PBoolean to implement that interface; another
        // implementation would fail here with ClassCastException.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // optional and visible repeat the enabled pattern, each only when its field is non-null.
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
        // label, like nameattribute, is written unconditionally, so a component whose label was
        // never set still gets a label element.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // help, sortby and sortorder are optional string children, skipped when null.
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
        if (_SortBy!= null) {
            context.startElement("", "sortby");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortBy, "SortBy");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SortOrder!= null) {
            context.startElement("", "sortorder");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortOrder, "SortOrder");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The primitive is guarded by has_Multivalue rather than by a null check; printBoolean
        // turns the value into its lexical form, so true is written as the text true.
        if (has_Multivalue) {
            context.startElement("", "multivalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_Multivalue), "Multivalue");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // properties is serialized like the PBoolean children, so the ComponentPropertiesType
        // object writes its own namespace declarations, attributes and content inside the
        // properties element.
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
     * Writes the two attributes of this element, class from _ComponentClass and id from _Id, each
     * only when non-null and both in the empty namespace; conversion failures take the same
     * handler path as in serializeBody.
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
     * Declares no namespaces: every element and attribute this class writes uses the empty
     * namespace URI.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports DatasourceSelectComponent as the interface this implementation stands for, loading
     * and caching it on the first call.
     */
    public java.lang.Class getPrimaryInterface() {
        return (datasourceSelectComponentClass == null) ? (datasourceSelectComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceSelectComponent")) : datasourceSelectComponentClass;
    }

    /**
     * The grammar is deserialized only while schemaFragment is still null; each call then wraps
     * that same grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class with Class.forName and turns ClassNotFoundException into NoClassDefFoundError
     * with the same message, so the static initializers and inline caches need no
     * checked-exception handling.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // State machine that fills this object from SAX events of its element.
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the unmarshalling context, which supplies the pending attributes,
         * the attribute stack and the parent or child hand-offs used below.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------------------------");
        }

        /**
         * Runs the public constructor first and then overwrites state, so the handler begins at
         * startState instead of the state the superclass sets.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing DatasourceSelectComponentImpl, the object whose fields this
         * handler fills.
         */
        public java.lang.Object owner() {
            return DatasourceSelectComponentImpl.this;
        }

        /**
         * Handles a start tag. States 0 and 3 read the class and id attributes, and state 6 is the
         * content state that dispatches on child names. The odd states 7 to 31 mean inside a
         * child, and the even state after each means the child's value is taken and its end tag is
         * awaited. Names are compared with ==, by reference, so the incoming strings must be the
         * same instances as these literals.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The loop lets the attribute states fall through with continue: the same event is
            // processed in state 0, then again in 3, then in 6, so one enterElement can read both
            // attributes and open the first child.
            while (true) {
                switch (state) {
                    case  0 :
                        // The class attribute is looked up in the context's pending attribute list
                        // and its value is stored through eatText1; the state moves to 3 whether
                        // or not the attribute was present, since it is optional.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                            }
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // Same lookup for id, moving on to the content state 6 whether or not id
                        // is present.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                            }
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Content state: each recognized child pushes its attributes, moves to that
                    // child's entry state and returns to wait for its text or nested content.
                    // Every child ends back in state 6, so children may come in any order, and a
                    // repeated child overwrites the earlier value.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 21;
                            return ;
                        }
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("sortby" == ___local)&&("" == ___uri)) {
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
                            state = 29;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("datasource" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("valueattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("nameattribute" == ___local)&&("" == ___uri)) {
                            // Example: for <nameattribute>n</nameattribute>, this branch moves to
                            // 31, handleText stores "n" through eatText7 and moves to 32, and
                            // leaveElement pops the attributes and returns to 6.
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        // Any element not named above ends this object's content: the event is
                        // handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside properties only a property element is accepted; it spawns a
                    // ComponentPropertiesTypeImpl handler that later resumes this machine in state
                    // 22, and the new object is stored in _Properties. Any other element breaks
                    // out to the superclass.
                    case  21 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement(((componentPropertiesTypeImplClass == null)?(componentPropertiesTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):componentPropertiesTypeImplClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside optional, whatever element arrives is handed to a new PBoolean
                    // handler with return state 14. The prule, pcondition and pobject tests and
                    // the fallback below all make the same call, so the element's name does not
                    // change the outcome.
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Fallback for any other element name, with the same handler and the same
                        // return state as the named cases.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // enabled follows the same scheme as optional and returns to state 8.
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // visible follows the same scheme and returns to state 26.
                    case  25 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                break;
            }
            // Events no case consumed, for example an unexpected element in state 21 or a state
            // with no case here, go to the superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the class attribute after whitespace collapsing: leading and trailing spaces are
         * trimmed and inner runs become one space, so "  a   b " becomes "a b". A conversion
         * failure is reported through handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores id the same way as eatText1 stores class, with whitespace collapsed.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. In the done states 8 to 32, a matching end tag pops the attributes
         * pushed on entry and returns to content state 6; a mismatched name breaks out to the
         * superclass.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  16 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag while still in state 7 means enabled had no nested content; a
                    // PBoolean handler is still spawned from this leave event with return state 8,
                    // so _Enabled is assigned even for an empty enabled element.
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname));
                        return ;
                    case  30 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // optional does the same for an empty element, with return state 14; state 25
                    // below does it for visible.
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname));
                        return ;
                    // Before the first child, an end tag still passes through the attribute states
                    // 0 and 3, so an empty component element has its class and id read before
                    // state 6 hands the event back.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                            }
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // An end tag in the content state closes this object, and control goes back to
                    // the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("sortby" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname));
                        return ;
                    case  26 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  32 :
                        if (("nameattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28 :
                        if (("valueattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("datasource" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                            }
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are a second route for class and id: in state 0 a class attribute moves
         * to 1 to await its text, and in state 3 an id attribute moves to 4. Any other attribute
         * skips ahead with continue until state 6 hands it to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Inside optional, visible or enabled, an attribute event is passed to a new
                    // PBoolean handler, as element events are.
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname));
                        return ;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname));
                        return ;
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
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes attribute events: states 2 and 5 end class and id after their text was stored and
         * move on to 3 and 6, while states 0 and 3 first pick up any pending attributes from the
         * context.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, ___uri, ___local, ___qname));
                        return ;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                            }
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Reached after the class text was stored in state 1; the matching attribute
                    // end moves on to the id states.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    // Reached after the id text was stored in state 4; the matching end moves to
                    // the content state.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                            }
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data. In each child entry state the matching eatText method stores the
         * text and the state advances to that child's done state; for example, label text in state
         * 29 goes to eatText8 and moves to 30. States not listed here leave the loop without any
         * effect.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Text inside visible, enabled or optional starts a PBoolean handler from
                        // the text, so a value given as plain text is also handled by that type.
                        case  25 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 26, value));
                            return ;
                        case  9 :
                            eatText4(value);
                            state = 10;
                            return ;
                        case  29 :
                            eatText8(value);
                            state = 30;
                            return ;
                        case  17 :
                            eatText10(value);
                            state = 18;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                }
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  19 :
                            eatText5(value);
                            state = 20;
                            return ;
                        case  7 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 8, value));
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Text of an id attribute reached through enterAttribute; the matching
                        // leaveAttribute is then expected in state 5.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  31 :
                            eatText7(value);
                            state = 32;
                            return ;
                        case  15 :
                            eatText6(value);
                            state = 16;
                            return ;
                        // Text of a class attribute reached through enterAttribute; state 2 then
                        // waits for the attribute's end.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  23 :
                            eatText9(value);
                            state = 24;
                            return ;
                        // Text arriving before any child still triggers the attribute pickup in
                        // states 0 and 3, and then in state 6 goes to the parent through
                        // revertToParentFromText.
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                }
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  13 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass)), 14, value));
                            return ;
                        case  27 :
                            eatText3(value);
                            state = 28;
                            return ;
                        case  11 :
                            eatText11(value);
                            state = 12;
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException from any branch, including the eatText calls and the child
                // spawning, is reported through handleUnexpectedTextException along with the
                // offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the value attribute text with whitespace collapsed; sortorder, datasource,
         * nameattribute and sortby get the same treatment in their own methods.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ValueAttribute = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _SortOrder = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Datasource = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text is stored as received, with line breaks and spacing kept; label and rule are
         * handled the same way, unlike the collapsed fields.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _NameAttribute = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses multivalue: the text is collapsed first, so " true " becomes "true" before
         * parseBoolean, and has_Multivalue is set only after the parse statement completes without
         * throwing.
         */
        private void eatText10(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Multivalue = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_Multivalue = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores sortby with whitespace collapsed, so "  name " is kept as "name".
         */
        private void eatText11(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _SortBy = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
