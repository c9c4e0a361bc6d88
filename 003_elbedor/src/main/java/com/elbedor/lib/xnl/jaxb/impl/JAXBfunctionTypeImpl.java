/*
 * Holds one function entry, made of a key attribute and optional name, description, file, cache
 * and parameters child elements, and converts it to and from XML for the JAXB runtime. The
 * property accessors read and write plain fields, and a null field means the property is absent.
 * serializeAttributes and serializeBody push the fields into an XMLSerializer. The inner
 * Unmarshaller is a state machine that is fed parser events through an UnmarshallingContext; it
 * fills the outer object's fields and hands file, cache and parameters content to child handlers
 * of those impl classes. createRawValidator builds a schema-based validator once and shares it
 * through a static field.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.sun.xml.bind.JAXBObject;

/**
 * Implements the public interface for callers, plus the runtime contracts for unmarshalling
 * (createUnmarshaller), serialization (serializeBody, serializeAttributes, serializeURIs) and
 * validation (createRawValidator, getPrimaryInterface).
 */
public class JAXBfunctionTypeImpl implements com.elbedor.lib.xnl.jaxb.JAXBfunctionType, JAXBObject, com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable,
                                             com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Value of the key attribute. serializeAttributes writes it on every call whether or not it is
     * set, while the child-element fields below are written only when non-null.
     */
    protected String _Key;
    /**
     * Child-element properties. Each holds whatever object was last set or unmarshalled, and null
     * means the element is absent and is left out on serialization.
     */
    protected com.elbedor.lib.xnl.jaxb.JAXBparametersType _Parameters;
    protected String _Description;
    protected com.elbedor.lib.xnl.jaxb.JAXBcacheType _Cache;
    protected String _Name;
    protected com.elbedor.lib.xnl.jaxb.JAXBfileType _File;

    /**
     * Public class reference to JAXBVersion, held in a constant so the class is tied to that type.
     */
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);
    /**
     * Static grammar shared by all instances. It starts null and is filled on the first call to
     * createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same interface as getPrimaryInterface, but as a private static helper that needs
     * no instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.lib.xnl.jaxb.JAXBfunctionType.class;
    }

    /**
     * Returns the stored reference as is. It is null until setKey is called or unmarshalling reads
     * a key attribute.
     */
    public java.lang.String getKey() {
        return _Key;
    }

    public void setKey(java.lang.String value) {
        _Key = value;
    }

    /**
     * Reports set only for a non-null value, so setKey(null) and unsetKey() leave the same state.
     */
    public boolean isSetKey() {
        return (_Key!= null);
    }

    public void unsetKey() {
        _Key = null;
    }

    public com.elbedor.lib.xnl.jaxb.JAXBparametersType getParameters() {
        return _Parameters;
    }

    public void setParameters(com.elbedor.lib.xnl.jaxb.JAXBparametersType value) {
        _Parameters = value;
    }

    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    /**
     * Obtains the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public java.lang.String getDescription() {
        return _Description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setDescription(java.lang.String value) {
        _Description = value;
    }

    public boolean isSetDescription() {
        return (_Description!= null);
    }

    public void unsetDescription() {
        _Description = null;
    }

    /**
     * Obtains the value of the cache property.
     * 
     * @return
     *     possible object is
     *     {@link com.elbedor.lib.xnl.jaxb.JAXBcacheType}
     */
    public com.elbedor.lib.xnl.jaxb.JAXBcacheType getCache() {
        return _Cache;
    }

    /**
     * Sets the value of the cache property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.lib.xnl.jaxb.JAXBcacheType}
     */
    public void setCache(com.elbedor.lib.xnl.jaxb.JAXBcacheType value) {
        _Cache = value;
    }

    public boolean isSetCache() {
        return (_Cache!= null);
    }

    public void unsetCache() {
        _Cache = null;
    }

    /**
     * Obtains the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public java.lang.String getName() {
        return _Name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setName(java.lang.String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Obtains the value of the file property.
     * 
     * @return
     *     possible object is
     *     {@link com.elbedor.lib.xnl.jaxb.JAXBfileType}
     */
    public com.elbedor.lib.xnl.jaxb.JAXBfileType getFile() {
        return _File;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.lib.xnl.jaxb.JAXBfileType}
     */
    public void setFile(com.elbedor.lib.xnl.jaxb.JAXBfileType value) {
        _File = value;
    }

    public boolean isSetFile() {
        return (_File!= null);
    }

    public void unsetFile() {
        _File = null;
    }

    /**
     * Each call returns a new handler that writes into this object, starting in state 0, where it
     * waits for the key attribute.
     */
    public com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order (name, description, file, cache, parameters) and
     * skips any null property. Unmarshalling accepts the children in any order, so a round trip
     * can reorder them.
     */
    public void serializeBody(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Text-only elements follow the serializer's phase order: start the element, close
        // namespace declarations, close attributes, then write text and end the element.
        if (_Name!= null) {
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while converting the text is passed to
                // Util.handlePrintConversionException with this object, so it is handled there
                // rather than thrown from this point.
                context.text(_Name, "Name");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Description!= null) {
            context.startElement("", "description");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Description, "Description");
            } catch (java.lang.Exception e) {
                com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // A complex child is written in three passes on the same object: its namespace URIs before
        // endNamespaceDecls, its attributes before endAttributes, then its body. Calling them out
        // of this order would put output in the wrong phase.
        if (_File!= null) {
            context.startElement("", "file");
            // The cast requires the stored value to also implement JAXBObject, which holds for the
            // impl objects the Unmarshaller creates. A foreign implementation passed to setFile
            // would fail with ClassCastException here.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _File), "File");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _File), "File");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _File), "File");
            context.endElement();
        }
        // Same three-pass pattern as file, for the cache child.
        if (_Cache!= null) {
            context.startElement("", "cache");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Cache), "Cache");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Cache), "Cache");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Cache), "Cache");
            context.endElement();
        }
        // Same three-pass pattern for the parameters child, written last of all the child
        // elements.
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
    }

    /**
     * Emits the key attribute on every call, without checking whether _Key is set.
     */
    public void serializeAttributes(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "key");
        try {
            // Text conversion errors go to the same print-conversion handler as the element text
            // in serializeBody.
            context.text(_Key, "Key");
        } catch (java.lang.Exception e) {
            com.elbedor.lib.xnl.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Left empty: this type adds no namespace URIs of its own to the enclosing element.
     */
    public void serializeURIs(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Tells the runtime which public interface this implementation stands for, for example when
     * validating or reporting errors.
     */
    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.lib.xnl.jaxb.JAXBfunctionType.class;
    }

    /**
     * Builds the grammar lazily. The first call deserializes it into the static field, and every
     * later call from any instance reuses it, wrapping it in a new REDocumentDeclaration each
     * time.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event-driven parser for one function element. The int field state records progress: 0 waits
     * for key; 1 and 2 read the key attribute's text and its end; 3 is the hub between children;
     * 4/5 are name, 6/7 description, 8/9 file, 10/11 cache, 12/13 parameters. Example: for
     * key="k1" with a name child holding "f", state goes 0→1 (enterAttribute key), 1→2 (text "k1"
     * into _Key), 2→3 (leaveAttribute), 3→4 (enter name), 4→5 (text "f" into _Name), and back to 3
     * when name is left.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the superclass is kept exactly as written.
         */
        public Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "--------------");
        }

        /**
         * Lets the runtime resume at a chosen state instead of 0. The state is assigned after
         * this(context) so the superclass setup runs first.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the outer object that this handler is filling.
         */
        public java.lang.Object owner() {
            return JAXBfunctionTypeImpl.this;
        }

        /**
         * In the comparisons below, names are checked with ==, so a branch matches only when the
         * incoming local name and URI are the same String instances as these literals.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                // The loop lets state 0 consume the key attribute and then re-run the same event
                // in state 3 through continue outer. A plain break ends the loop and hands the
                // event to the superclass.
                switch (state) {
                    // If key came as an attribute of the enclosing start tag, it is taken from the
                    // context's attribute stack instead of through enterAttribute, which moves
                    // parsing to state 3 before the child element is handled.
                    case  0 :
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            // eatAttribute removes the attribute from the context, so the same key
                            // is not read twice when the loop comes back here.
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    // The hub accepts any of the five children in any order and any number of
                    // times. A repeated child overwrites the field set earlier.
                    case  3 :
                        if ("parameters" == ___local && "" == ___uri) {
                            // Complex children push their attributes with false, and the text-only
                            // name and description push with true. The matching popAttributes
                            // happens in leaveElement when the end tag is reached.
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return;
                        }
                        if ("cache" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        }
                        if ("file" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return;
                        }
                        if ("description" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return;
                        }
                        if ("name" == ___local && "" == ___uri) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        // An element that is not one of the five ends this object, and the event
                        // is passed back up to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Inside file, every branch, including the fallback, spawns a JAXBfileTypeImpl
                    // child handler that resumes this handler in state 9. So the child's own first
                    // event, whatever its name, starts the nested object.
                    case  8 :
                        if ("signature" == ___local && "" == ___uri) {
                            _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("keyname" == ___local && "" == ___uri) {
                            _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, ___uri, ___local, ___qname, __atts));
                        return;
                    // Same as state 8 for cache: any first event creates a JAXBcacheTypeImpl, and
                    // control comes back in state 11.
                    case  10 :
                        if ("interval" == ___local && "" == ___uri) {
                            _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("republish" == ___local && "" == ___uri) {
                            _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if ("allowcache" == ___local && "" == ___uri) {
                            _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                        return;
                    // Same for parameters: a JAXBparametersTypeImpl child is created and control
                    // comes back in state 13.
                    case  12 :
                        if ("param" == ___local && "" == ___uri) {
                            _Parameters = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Parameters = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromEnterElement((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                        return;
                }
                break;
            }
            // Reached when state 0 finds no key attribute or when the state is not one of those
            // listed. The superclass decides how to handle the unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The cast from String to String cannot fail, so the key is stored as given.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Key = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closes the element whose contents just finished. The children's "done" states (5, 7, 9,
         * 11, 13) pop the attributes pushed on entry and return to the hub state 3.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // Same key lookup as in enterElement, so an element that closes while still in
                    // state 0 first reads key and is then handled in state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    // An end tag seen at the hub is the end of this function element, so control
                    // goes back to the parent.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  5 :
                        if ("name" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  7 :
                        if ("description" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    // An empty file element arrives here with no content events. Spawning the
                    // child on the end tag still creates the nested object, which then resumes
                    // this handler in state 9 so that the end tag can be matched.
                    case  8 :
                        _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return;
                    // The == checks on "file" and the URI must match, or the loop breaks and the
                    // superclass receives the end tag.
                    case  9 :
                        if ("file" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  10 :
                        _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return;
                    case  11 :
                        if ("cache" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  12 :
                        _Parameters = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromLeaveElement((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class), 13, ___uri, ___local, ___qname));
                        return;
                    case  13 :
                        if ("parameters" == ___local && "" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are routed by state. Only key is recognised directly, and attributes
         * seen while in states 8, 10 or 12 start the matching child object.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Moving to state 1 makes the next handleText call store the attribute's value
                    // in _Key.
                    if ("key" == ___local && "" == ___uri) {
                        state = 1;
                        return;
                    }
                    break;
                // An attribute seen at the hub does not belong to this object, so it is passed
                // back to the parent.
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                // A leading attribute of file, cache or parameters is treated as the first event
                // of the nested object, which is created here.
                case  8 :
                    _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, ___uri, ___local, ___qname));
                    return;
                case  10 :
                    _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname));
                    return;
                case  12 :
                    _Parameters = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class), 13, ___uri, ___local, ___qname));
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes attribute events. State 2 completes the key attribute and moves to the hub, and
         * states 8, 10 and 12 again spawn child objects as in enterAttribute.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    // State 2 is reached only after handleText has stored the key value in state
                    // 1.
                    case  2 :
                        if ("key" == ___local && "" == ___uri) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  8 :
                        _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return;
                    case  10 :
                        _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return;
                    case  12 :
                        _Parameters = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class), 13, ___uri, ___local, ___qname));
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state. Any RuntimeException raised while doing so goes to
         * handleUnexpectedTextException along with the text.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // As in enterElement, a pending key attribute in the context is read
                        // first, and the text is then handled again in state 3.
                        case  0 :
                            attIdx = context.getAttribute("", "key");
                            if (attIdx >= 0) {
                                final java.lang.String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            // Unlike the element and attribute handlers, text in state 0 with no
                            // key available is dropped here and not passed to the superclass.
                            return;
                        // Stores the key attribute's value, then waits in state 2 for
                        // leaveAttribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return;
                        // Text at the hub goes to the parent, which means it is not stored in this
                        // object.
                        case  3 :
                            revertToParentFromText(value);
                            return;
                        // State 4 is the body of name and state 6 the body of description. Each
                        // stores the text and moves to its done state, and leaveElement later
                        // checks the matching end tag there.
                        case  4 :
                            eatText3(value);
                            state = 5;
                            return;
                        case  6 :
                            eatText2(value);
                            state = 7;
                            return;
                        // Text directly inside file, cache or parameters is the first event of the
                        // nested object, which is created here.
                        case  8 :
                            _File = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromText((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class), 9, value));
                            return;
                        case  10 :
                            _Cache = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromText((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class), 11, value));
                            return;
                        case  12 :
                            _Parameters = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromText((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class), 13, value));
                            return;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the description text unchanged. The cast cannot fail, and any exception would go
         * to handleParseConversionException.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Description = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name text unchanged, in the same way as eatText2 does for description.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Name = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
