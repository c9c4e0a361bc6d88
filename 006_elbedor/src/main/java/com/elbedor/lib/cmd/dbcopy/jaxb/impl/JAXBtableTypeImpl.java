/*
 * Binds an XML element that carries the attributes exportable, id, idcol, name and type, plus
 * optional restrict, modificators, references and properties child elements, to plain fields.
 * Getters and setters work directly on the protected fields, and each optional value has isSet and
 * unset methods that test for null or, for exportable, a separate flag. serializeAttributes and
 * serializeBody write the fields back through an XMLSerializer. The inner Unmarshaller is a state
 * machine fed by enter, leave and text events that fills the fields of its enclosing instance,
 * reading the attributes first in a fixed order and then accepting child elements, each of which
 * is parsed by its own child handler.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

public class JAXBtableTypeImpl implements com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Null means the attribute was absent or unset, and getType then reports "normal" instead of
     * null.
     */
    protected java.lang.String _Type;
    protected java.lang.String _Idcol;
    protected java.lang.String _Restrict;
    /**
     * Filled either by setModificators or by the child handler that the Unmarshaller spawns in
     * state 20.
     */
    protected com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType _Modificators;
    /**
     * A primitive boolean cannot be null, so this flag records whether exportable was given.
     * isSetExportable, isExportable and serializeAttributes all decide by this flag rather than by
     * _Exportable.
     */
    protected boolean has_Exportable;
    /**
     * Meaningful only while has_Exportable is true. Otherwise isExportable ignores it and returns
     * its default.
     */
    protected boolean _Exportable;
    /**
     * Read from the required name attribute. serializeAttributes writes it even when it is null.
     */
    protected java.lang.String _Name;
    protected com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType _References;
    protected java.lang.String _Id;
    protected com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType _Properties;
    /**
     * Public static reference to the JAXBVersion class, kept on every implementation class in this
     * package.
     */
    public final static java.lang.Class version = (com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same class object as getPrimaryInterface, but as a private static helper.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType.class);
    }

    /**
     * Never returns null. When _Type is unset the result is "normal", so an unset type and an
     * explicit "normal" read the same, and only isSetType tells them apart.
     */
    public java.lang.String getType() {
        if (this._Type == null) {
            return "normal";
        } else {
            return this._Type;
        }
    }

    public void setType(java.lang.String value) {
        _Type = value;
    }

    /**
     * Tests the raw field, so it stays false even though getType reports "normal" in that case.
     */
    public boolean isSetType() {
        return (this._Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    public java.lang.String getIdcol() {
        return this._Idcol;
    }

    public void setIdcol(java.lang.String value) {
        _Idcol = value;
    }

    public boolean isSetIdcol() {
        return (this._Idcol!= null);
    }

    public void unsetIdcol() {
        _Idcol = null;
    }

    public java.lang.String getRestrict() {
        return this._Restrict;
    }

    public void setRestrict(java.lang.String value) {
        _Restrict = value;
    }

    public boolean isSetRestrict() {
        return (this._Restrict!= null);
    }

    public void unsetRestrict() {
        _Restrict = null;
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType getModificators() {
        return this._Modificators;
    }

    public void setModificators(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType value) {
        _Modificators = value;
    }

    public boolean isSetModificators() {
        return (this._Modificators!= null);
    }

    public void unsetModificators() {
        _Modificators = null;
    }

    /**
     * When the flag is clear, the default comes from parsing the literal "true" with
     * DatatypeConverter, after it has passed through installHook, so an absent attribute behaves
     * like exportable="true". Once set, the stored value is returned as it is.
     */
    public boolean isExportable() {
        if (!has_Exportable) {
            return javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("true"));
        } else {
            return _Exportable;
        }
    }

    /**
     * Sets both the value and the flag, so a later serializeAttributes writes the exportable
     * attribute even when the value equals the default.
     */
    public void setExportable(boolean value) {
        _Exportable = value;
        has_Exportable = true;
    }

    public boolean isSetExportable() {
        return has_Exportable;
    }

    /**
     * Clears only the flag. _Exportable keeps its old value, but isExportable and
     * serializeAttributes ignore it until setExportable is called again.
     */
    public void unsetExportable() {
        has_Exportable = false;
    }

    public java.lang.String getName() {
        return this._Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (this._Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType getReferences() {
        return this._References;
    }

    public void setReferences(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType value) {
        _References = value;
    }

    public boolean isSetReferences() {
        return (this._References!= null);
    }

    public void unsetReferences() {
        _References = null;
    }

    public java.lang.String getId() {
        return this._Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (this._Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType getProperties() {
        return this._Properties;
    }

    public void setProperties(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (this._Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Gives the unmarshalling runtime a fresh event handler that writes into this instance. Its
     * state starts where the base constructor leaves it.
     */
    public com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order restrict, modificators, references, properties,
     * and skips any that is null. For each nested object, the serializer needs namespace URIs,
     * then attributes, then body, with endNamespaceDecls and endAttributes marking each boundary.
     */
    public void serializeBody(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // restrict is plain text, so it has no namespace declarations or attributes of its own.
        // Both sections are closed at once before the text is written.
        if (_Restrict != null) {
            context.startElement("", "restrict");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while printing the text is passed to handlePrintConversionException
                // instead of stopping the loop, so the remaining children are still written.
                context.text(((java.lang.String) _Restrict), "Restrict");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The nested object writes its own URIs, attributes and body through the childAs calls.
        // This method only opens and closes the modificators wrapper element around them.
        if (_Modificators != null) {
            context.startElement("", "modificators");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Modificators), "Modificators");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Modificators), "Modificators");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Modificators), "Modificators");
            context.endElement();
        }
        if (_References != null) {
            context.startElement("", "references");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _References), "References");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _References), "References");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _References), "References");
            context.endElement();
        }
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
     * Writes the attributes in the order exportable, id, idcol, name, type. Each optional one
     * appears only when set, so an unset type produces no attribute and, read back, again yields
     * "normal" from getType.
     */
    public void serializeAttributes(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (has_Exportable) {
            context.startAttribute("", "exportable");
            try {
                // printBoolean turns the primitive into its lexical form, for example false
                // becomes "false", and that form is then emitted as the attribute text.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_Exportable), "Exportable");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id != null) {
            context.startAttribute("", "id");
            try {
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Idcol != null) {
            context.startAttribute("", "idcol");
            try {
                context.text(((java.lang.String) _Idcol), "Idcol");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // name has no null guard, unlike the other attributes, so it is always started and ended,
        // and a null _Name goes through the same text call inside the try block.
        context.startAttribute("", "name");
        try {
            context.text(((java.lang.String) _Name), "Name");
        } catch (java.lang.Exception e) {
            com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Type != null) {
            context.startAttribute("", "type");
            try {
                context.text(((java.lang.String) _Type), "Type");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Does nothing, because this element adds no namespace declarations of its own. The attributes
     * and child elements all use the empty namespace.
     */
    public void serializeURIs(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the public interface type, not this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType.class);
    }

    /**
     * Shared by all instances and loaded on first use by createRawValidator, so later validators
     * reuse the same grammar object.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserializes the grammar only on the first call. Every later call wraps the cached
        // grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that walks states 0 to 23. States 0 to 14 step through the attributes
     * exportable, id, idcol, name and type in that order. State 15 waits for child elements.
     * States 16 to 23 track being inside properties, references, modificators or restrict, and
     * each of those returns to state 15 when its closing tag arrives.
     */
    public class Unmarshaller
        extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string handed to the base class is passed on unchanged. The state then starts at
         * whatever the base class sets.
         */
        public Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "------------------------");
        }

        /**
         * Lets a caller resume parsing at a given state. It runs the normal constructor first, so
         * the base class is set up before state is overwritten.
         */
        protected Unmarshaller(com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Points at the enclosing JAXBtableTypeImpl, the object whose fields every eatText and
         * spawnChild call in this handler fills.
         */
        public java.lang.Object owner() {
            return com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this;
        }

        /**
         * The loop lets attribute states consume the pending attributes and move on with continue
         * until a state can handle the element itself. Example: if the first event is the start of
         * restrict on an element with exportable="false" and name="T1", state 0 stores false,
         * states 3 and 6 find nothing, state 9 stores "T1", state 12 moves to 15, and 15 accepts
         * restrict.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    // After the attributes, the four child elements are accepted in any order, and
                    // each returns to state 15 when it closes. A repeated child therefore replaces
                    // the object or text stored from the earlier one.
                    case  15 : {
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        if (("references" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 18;
                            return ;
                        }
                        if (("modificators" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 20;
                            return ;
                        }
                        if (("restrict" == ___local)&&("" == ___uri)) {
                            // Unlike the other three children, restrict is pushed with true, and
                            // its content is then taken as text by handleText in state 22.
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        // the same element can be accepted by a different state.
                        // so change the state and retry.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Inside references, both branches spawn a JAXBreferencesTypeImpl handler for
                    // whatever element comes first and hand it the event. The child handler
                    // returns control in state 19.
                    case  18 : {
                        if (("ref" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._References = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.class), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._References = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.class), 19, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Handles modificators the same way as references: any first element spawns a
                    // JAXBmodificatorsTypeImpl handler, which hands back control in state 21.
                    case  20 : {
                        if (("modificator" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Modificators = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl.class), 21, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Modificators = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl.class), 21, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // When the attributes come with the element rather than as separate attribute
                    // events, they are read from the context's attribute stack. eatAttribute takes
                    // the value, so it is not handled a second time.
                    case  0 : {
                        attIdx = context.getAttribute("", "exportable");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    }
                    // Only a property element spawns the properties child handler. Any other
                    // element breaks out to the base class.
                    case  16 : {
                        if (("property" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Properties = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl.class), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    }
                    case  3 : {
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    }
                    case  6 : {
                        attIdx = context.getAttribute("", "idcol");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 9;
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    }
                    // name is the only attribute with no skip branch. If it is missing, control
                    // falls to the base class instead of moving on to type.
                    case  9 : {
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 12;
                            continue;
                        } else {
                            break;
                        }
                    }
                    // type is the last attribute. Whether or not it is present, the handler moves
                    // to state 15 and loops again so the same element is matched against the child
                    // names.
                    case  12 : {
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        } else {
                            state = 15;
                            continue;
                        }
                    }
                }
                // fall through
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the type attribute after XML whitespace collapsing, so "  big   table " becomes
         * "big table".
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Type = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace in the same way as eatText1 before storing the id attribute.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name attribute with its whitespace collapsed. A parse failure goes to
         * handleParseConversionException and the field keeps its earlier value.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace the same way before storing the idcol attribute.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Idcol = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses first and then parses as an XML boolean, so " true " becomes "true" and then
         * true. The flag is set only after a successful parse, so a bad value leaves exportable
         * unset.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Exportable = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this.has_Exportable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same attribute-draining states as enterElement, so a table element with no
         * children still has its attributes read when its end tag arrives. Closing tags of the
         * four children return the handler to state 15.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 : {
                        attIdx = context.getAttribute("", "exportable");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    }
                    // State 17 is reached when the properties child handler hands control back.
                    // The matching closing tag pops the attribute frame pushed in state 15.
                    case  17 : {
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    }
                    case  3 : {
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    }
                    case  6 : {
                        attIdx = context.getAttribute("", "idcol");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 9;
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    }
                    // At state 15 the end tag belongs to the table element itself, so control
                    // reverts to the parent handler.
                    case  15 : {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // An end tag right after the references start tag still goes through a spawned
                    // references handler, which is left to deal with the empty content before
                    // returning in state 19.
                    case  18 : {
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._References = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.class), 19, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  19 : {
                        if (("references" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    }
                    // A missing name attribute breaks out to the base class here too, as it does
                    // in enterElement.
                    case  9 : {
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 12;
                            continue;
                        } else {
                            break;
                        }
                    }
                    case  21 : {
                        if (("modificators" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    }
                    case  20 : {
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Modificators = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl.class), 21, ___uri, ___local, ___qname));
                        return ;
                    }
                    // State 23 follows the restrict text. Its end tag pops the frame pushed with
                    // true in state 15.
                    case  23 : {
                        if (("restrict" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    }
                    // Setting state 15 and continuing sends the end tag on to the
                    // revertToParentFromLeaveElement branch.
                    case  12 : {
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        } else {
                            state = 15;
                            continue;
                        }
                    }
                }
                // fall through
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Covers attributes delivered as separate events rather than through the context's
         * attribute stack. Each attribute moves the handler to an odd state that waits for its
         * text. An attribute that does not match moves on to the next expected name, so each
         * optional one can be absent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    // If exportable is not the attribute being entered, the handler skips to state
                    // 3 and tries id with the same event.
                    case  0 : {
                        if (("exportable" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    }
                    case  3 : {
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    }
                    // Attributes arriving after state 15 do not belong to this element and go to
                    // the parent handler.
                    case  15 : {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    case  18 : {
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._References = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.class), 19, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  6 : {
                        if (("idcol" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    }
                    case  20 : {
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Modificators = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl.class), 21, ___uri, ___local, ___qname));
                        return ;
                    }
                    // Only name has no skip path. Any other attribute in state 9 goes to the base
                    // class.
                    case  9 : {
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        } else {
                            break;
                        }
                    }
                    // A type attribute waits for its text in state 13. Anything else ends the
                    // attribute phase at state 15 and is passed on from there.
                    case  12 : {
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    }
                }
                // fall through
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Closing an attribute moves from its even waiting state (2, 5, 8, 11 or 14) to the next
         * attribute's state. The draining cases read any attributes still held on the context's
         * stack.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                switch (state) {
                    case  0 : {
                        attIdx = context.getAttribute("", "exportable");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    }
                    // State 2 is entered after handleText stored the exportable value. Only the
                    // matching leave event moves on to id.
                    case  2 : {
                        if (("exportable" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    }
                    case  3 : {
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    }
                    case  15 : {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    case  18 : {
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._References = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.class), 19, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  5 : {
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    }
                    case  6 : {
                        attIdx = context.getAttribute("", "idcol");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 9;
                            continue;
                        } else {
                            state = 9;
                            continue;
                        }
                    }
                    case  20 : {
                        com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Modificators = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl.class), 21, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  8 : {
                        if (("idcol" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    }
                    case  9 : {
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 12;
                            continue;
                        } else {
                            break;
                        }
                    }
                    // Reached after eatText3 stored the name value in state 10.
                    case  11 : {
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    }
                    case  12 : {
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 15;
                            continue;
                        } else {
                            state = 15;
                            continue;
                        }
                    }
                    case  14 : {
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    }
                }
                // fall through
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text events carry both attribute values (states 1, 4, 7, 10, 13) and restrict content
         * (state 22). A RuntimeException thrown anywhere in the loop goes to
         * handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    // fall back to the state inside the loop. this is sometimes necessary to do nested unmarshalling.
                    switch (state) {
                        case  0 : {
                            attIdx = context.getAttribute("", "exportable");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText5(v);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        }
                        // Text of a separately delivered exportable attribute is parsed by
                        // eatText5. State 2 then waits for the attribute to close.
                        case  1 : {
                            eatText5(value);
                            state = 2;
                            return ;
                        }
                        case  13 : {
                            eatText1(value);
                            state = 14;
                            return ;
                        }
                        // Text met at the child-element stage is not accepted here and goes to the
                        // parent handler.
                        case  15 : {
                            revertToParentFromText(value);
                            return ;
                        }
                        // Text straight after the references or modificators start tag is passed
                        // to a newly spawned child handler, as element events are.
                        case  18 : {
                            com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._References = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl) spawnChildFromText((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl.class), 19, value));
                            return ;
                        }
                        case  10 : {
                            eatText3(value);
                            state = 11;
                            return ;
                        }
                        case  20 : {
                            com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Modificators = ((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl) spawnChildFromText((com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl.class), 21, value));
                            return ;
                        }
                        // Stores the restrict body and then waits in state 23 for the closing tag.
                        case  22 : {
                            eatText6(value);
                            state = 23;
                            return ;
                        }
                        case  3 : {
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            } else {
                                state = 6;
                                continue;
                            }
                        }
                        case  4 : {
                            eatText2(value);
                            state = 5;
                            return ;
                        }
                        case  6 : {
                            attIdx = context.getAttribute("", "idcol");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 9;
                                continue;
                            } else {
                                state = 9;
                                continue;
                            }
                        }
                        case  7 : {
                            eatText4(value);
                            state = 8;
                            return ;
                        }
                        // Unlike the element handlers, a missing name attribute here just ignores
                        // the text and leaves the state at 9.
                        case  9 : {
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 12;
                                continue;
                            } else {
                                return ;
                            }
                        }
                        case  12 : {
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 15;
                                continue;
                            } else {
                                state = 15;
                                continue;
                            }
                        }
                    }
                    // States that do not handle text, such as 16, 17, 19, 21 and 23, reach this
                    // point and drop the text without a call to the base class.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the restrict text exactly as received. Unlike the attribute setters, it applies
         * no whitespace collapsing, so leading and trailing spaces are kept.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl.this._Restrict = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
