/*
 * Maps a tab element to a mutable Java object and back: TabImpl holds an id attribute plus
 * content, enabled, optional, visible, label and properties children, each null until set or read.
 * Writing goes through serializeAttributes for the id and serializeBody for the children, which
 * emits them in a fixed order and skips four of them when null. Reading is event driven:
 * createUnmarshaller returns an inner Unmarshaller whose integer state starts at the id lookup
 * (0), settles between children (3), and moves to a per-child state and back for each child,
 * handing nested values to spawned child objects. The nested ContentTypeImpl keeps an ordered list
 * of component objects and has its own two-state Unmarshaller that picks the component class from
 * the element name. Both classes build a schema grammar on the first createRawValidator call and
 * keep it in a static field shared by all their instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;

/**
 * Each property has get, set, isSet (a non-null test) and unset (reset to null), so null is the
 * only marker for absence and setVisible(null) has the same effect as unsetVisible().
 */
public class TabImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.Tab, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

    /**
     * Visible, enabled and optional share the PBoolean type; the unmarshaller fills each one from
     * the content of its wrapper element (states 14, 12 and 8), and serializeBody writes each
     * wrapper only when the field is non-null.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * Kept exactly as read, with no whitespace collapsing (see eatText2), unlike _Id.
     */
    protected java.lang.String _Label;
    /**
     * Wrapper for the tab's component list; serializeBody writes the content element without
     * checking this field for null.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType _Content;
    /**
     * Written as the id attribute; on reading, whitespace in the value is collapsed before it is
     * stored here.
     */
    protected java.lang.String _Id;
    /**
     * Filled from a properties element holding a property child; stays null when the tab had no
     * properties element.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Static reference to the JAXBVersion class, repeated on the nested class; it carries no
     * per-instance data.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by every TabImpl instance: filled on the first createRawValidator call and reused by
     * all later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same Tab interface class that getPrimaryInterface returns.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.Tab.class;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    /**
     * Presence is only a null test with no separate flag, so this is false again after
     * setVisible(null).
     */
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

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    /**
     * Same null-test rule as the other isSet methods; there is no default value behind an unset
     * flag.
     */
    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    /**
     * No conversion happens here; the string goes to context.text only when serializeAttributes or
     * serializeBody runs.
     */
    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType getContent() {
        return _Content;
    }

    /**
     * Accepts any Tab.ContentType, but serializeBody casts this value to JAXBObject, so a non-null
     * implementation that is not a JAXBObject fails with ClassCastException when the tab is
     * marshalled.
     */
    public void setContent(com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType value) {
        _Content = value;
    }

    public boolean isSetContent() {
        return (_Content!= null);
    }

    public void unsetContent() {
        _Content = null;
    }

    /**
     * Returns the id as stored; after unmarshalling it is the collapsed form produced by eatText1,
     * not the raw attribute text.
     */
    public java.lang.String getId() {
        return _Id;
    }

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
     * Like setContent, the value is cast to JAXBObject during serialization, so it must implement
     * that interface whenever it is non-null.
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
     * Each call returns a fresh Unmarshaller bound to this instance, so parsed values land in this
     * object's fields rather than in a new object.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new TabImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the fixed order content, enabled, optional, visible, label,
     * properties. Content and label are written on every call; the other four only when non-null.
     * For each object child the sequence is startElement, childAsURIs, endNamespaceDecls,
     * childAsAttributes, endAttributes, childAsBody, endElement, so the child can add namespace
     * declarations and attributes before the start tag is closed and its body is written.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // Content comes first and has no null check, unlike the four optional children that
        // follow.
        context.startElement("", "content");
        // The child's URIs must be emitted before endNamespaceDecls; after that call no further
        // declarations can be added to this start tag.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Content), "Content");
        context.endNamespaceDecls();
        // The child's attributes go onto the content start tag, between endNamespaceDecls and
        // endAttributes.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Content), "Content");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Content), "Content");
        context.endElement();
        // Example: a tab with only content and label set produces exactly two child elements,
        // content then label, plus the id attribute.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // Optional is written between enabled and visible; the unmarshaller accepts the children
        // in any order, so this order matters only for the output.
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // Visible is the last of the three PBoolean children to be written.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Label has no namespaces or attributes of its own, so both declaration phases are closed
        // at once before its text.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure while printing the label is passed, with this object and the
        // serializer, to Util.handlePrintConversionException rather than escaping from this method
        // directly.
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Properties is written last and only when set.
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
     * Writes only the id attribute, with no null check, using the same text conversion and error
     * route as the label.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Emits nothing for the tab itself; the children's namespace URIs are emitted from
     * serializeBody through childAsURIs.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.Tab.class;
    }

    /**
     * Deserializes the schema fragment only while the static field is null and reuses it
     * afterwards; each call still wraps it in a new REDocumentDeclaration, so callers never share
     * a validator object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine reading the id attribute and the child elements of a tab.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Hands the context and this state-table string to the base class; the switch statements
         * below treat state 0 as the point before the id has been read.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Used when resuming at a given point: after this(context) the state is overwritten with
         * startState.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing TabImpl, whose fields all the handlers below assign.
         */
        public java.lang.Object owner() {
            return (TabImpl.this);
        }

        /**
         * Dispatches a start tag on the current state. State 0 first takes the id from the context
         * and loops, so the same tag is handled again in state 3; state 3 picks the state for that
         * child; states 6, 12, 14 and 8 spawn child objects; states 15 and 4 handle their own
         * cases; every other case falls through to super.enterElement.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    // Between children. Every child path ends back in state 3, so children are
                    // accepted in any order and any number of times; a repeated child replaces the
                    // value stored by the earlier one. A name that is not a tab child goes back to
                    // the parent handler.
                    case  3 :
                        // Names and URIs are compared with ==, so a branch matches only when the
                        // parser supplies the very same String instances as these literals; equal
                        // but distinct strings do not match.
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            // Properties and content push their attributes with false, the other
                            // four children with true; the pushed set is popped again when the
                            // matching end tag arrives in state 5, 7, 15, 13, 11 or 9.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        if ((("label" == ___local)&&("" == ___uri))) {
                            // Label moves to state 10, where handleText reads its value, rather
                            // than to a state that spawns a child object.
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        // Content moves to state 6, where the next event spawns the
                        // ContentTypeImpl wrapper.
                        if ((("content" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // After the visible value has been read, a further start tag inside visible is
                    // not matched here and goes straight to the base handler.
                    case  15 :
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Start tag before the id has been taken: the id is looked up among the
                    // attributes held by the context rather than by attribute events.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        // When found, the attribute is taken from the context, collapsed into _Id,
                        // and the loop re-runs this same start tag in state 3. Without an id the
                        // switch breaks and the tag reaches super.enterElement.
                        if (attIdx>= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        break;
                    // Inside content. Every listed component name and the fallback make the same
                    // call, so the name does not change the outcome here: a ContentTypeImpl child
                    // is spawned with return state 7, and its own unmarshaller (state 0) tells the
                    // component kinds apart. A component name missing from this list still reaches
                    // that unmarshaller through the fallback.
                    case  6 :
                        if ((("textcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("fileuploadcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("passwordcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("textareacomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("listcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("datecomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("datasourcelistcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("datasourceselectcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("buttoncomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("tabcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("informationcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("versioningcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("feedbackcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("nestedformcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("checkboxcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("selectcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("labelcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("downloadcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("versioninformationcomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("numbercomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("captchacomponent" == ___local)&&("" == ___uri))) {
                            _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Fallback for any other name: still spawns the ContentTypeImpl, whose
                        // unmarshaller passes unknown names back to its parent.
                        _Content = ((ContentTypeImpl)spawnChildFromEnterElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside enabled. The prule, pcondition and pobject branches and the fallback
                    // all spawn the same generator PBoolean class with return state 13, so the
                    // element name matters only to the spawned object.
                    case  12 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside properties only a property element is accepted; it spawns
                    // ComponentPropertiesTypeImpl with return state 5. Any other name breaks out
                    // to super.enterElement.
                    case  4 :
                        if ((("property" == ___local)&&("" == ___uri))) {
                            _Properties = ((ComponentPropertiesTypeImpl)spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside visible: same three names and fallback as enabled, all spawning a
                    // PBoolean that returns to state 15.
                    case  14 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside optional: the same pattern again, returning to state 9 once the
                    // PBoolean child is done.
                    case  8 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached when a case breaks out (state 0 without an id, state 4 with a
                // non-property name) or when the state has no case here, such as 1, 2, 5, 7, 9,
                // 10, 11 or 13.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Closes whichever child is open: states 7, 5, 15, 13, 11 and 9 pop the attributes pushed
         * on entry and return to state 3 when the end tag name matches. Spawning states forward
         * the end tag to a new child object, state 3 hands it to the parent, and anything
         * unmatched reaches super.leaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    // End of content, reached once the ContentTypeImpl child has handed control
                    // back.
                    case  7 :
                        if ((("content" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An end tag between children is passed to the parent handler, since no tab
                    // child is open.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // End of properties, reached after the ComponentPropertiesTypeImpl child has
                    // finished.
                    case  5 :
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Same id pick-up as in enterElement, so a tab with no child elements still
                    // gets its id: after moving to state 3 the loop re-dispatches and the end tag
                    // goes to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        break;
                    // An end tag while still waiting for the visible value is also given to a
                    // spawned PBoolean rather than closed here; optional (8), content (6) and
                    // enabled (12) are handled the same way.
                    case  14 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        _Content = ((ContentTypeImpl)spawnChildFromLeaveElement((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                        return ;
                    // Visible closes only after its PBoolean child has returned control in state
                    // 15; a different name breaks to the base handler.
                    case  15 :
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  13 :
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Label closes only from state 11, which handleText enters after storing the
                    // text; if no text event came first, the state is still 10 and the end tag
                    // goes to super.leaveElement instead.
                    case  11 :
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  9 :
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                // Every case that broke out, including a name mismatch in one of the closing
                // states, ends in the base handler.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Attribute events come here for the id path and the spawning states. In state 0 an id
         * attribute moves to state 1 so the following text becomes _Id; in 6, 14, 8 and 12 the
         * event goes to a spawned child; state 3 hands it to the parent; anything else reaches
         * super.enterAttribute.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  6 :
                    _Content = ((ContentTypeImpl)spawnChildFromEnterAttribute((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // Attribute-event path for the id, the alternative to the context lookup:
                // enterAttribute(id) moves to 1, handleText stores the value and moves to 2,
                // leaveAttribute(id) moves to 3. Example: text " a  b " is stored as "a b".
                case  0 :
                    if ((("id" == ___local)&&("" == ___uri))) {
                        state = 1;
                        return ;
                    }
                    break;
                case  14 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                    return ;
                case  8 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                    return ;
                case  12 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                    return ;
            }
            // Reached for states 1, 2, 4, 5, 7, 9, 10, 11, 13 and 15, and for a non-id attribute
            // in state 0.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: spawning states forward the event, state 3 reverts to the
         * parent, state 2 finishes the id path, and state 0 tries the context lookup first.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6 :
                        _Content = ((ContentTypeImpl)spawnChildFromLeaveAttribute((TabImpl.ContentTypeImpl.class), 7, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Completes the attribute-event path for the id; only the id's end in state 2
                    // returns to state 3.
                    case  2 :
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    // Same context lookup as the element handlers; with an id present, the loop
                    // re-runs the event in state 3, which hands it to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        break;
                    case  14 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                        return ;
                }
                // Unmatched states and a non-id end in state 2 fall through to
                // super.leaveAttribute.
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is consumed in state 1 (the id value) and state 10 (the label value); spawning
         * states pass it to a new child, and state 3 hands it to the parent. A RuntimeException
         * from any branch is routed to handleUnexpectedTextException with the text that caused it.
         */
        public void handleText(final java.lang.String $value)
            throws org.xml.sax.SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  6 :
                            _Content = ((ContentTypeImpl)spawnChildFromText((TabImpl.ContentTypeImpl.class), 7, $value));
                            return ;
                        case  3 :
                            revertToParentFromText($value);
                            return ;
                        // Id value from the attribute-event path; state 2 then waits for the id's
                        // leaveAttribute.
                        case  1 :
                            eatText1($value);
                            state = 2;
                            return ;
                        // Label value; state 11 then waits for the label end tag in leaveElement.
                        case  10 :
                            eatText2($value);
                            state = 11;
                            return ;
                        // With no id in the context, text in state 0 is dropped by returning, with
                        // no base-handler call and no state change.
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx>= 0) {
                                final java.lang.String attValue = context.eatAttribute(attIdx);
                                eatText1(attValue);
                                state = 3;
                                continue;
                            }
                            return ;
                        case  14 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, $value));
                            return ;
                        case  8 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, $value));
                            return ;
                        case  12 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, $value));
                            return ;
                    }
                    // States with no case here (2, 4, 5, 7, 9, 11, 13, 15) leave the loop, and the
                    // text is ignored without calling the base class.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException($value, e);
            }
        }

        /**
         * Stores the id after WhiteSpaceProcessor.collapse, which trims the ends and folds each
         * inner run of whitespace into one space: "  main\n  tab " becomes "main tab". Conversion
         * failures go to handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _Id = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text unchanged, so "  main\n  tab " keeps its spaces and line break;
         * any exception is routed to handleParseConversionException like the id.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _Label = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Static nested class, so it holds no reference to a TabImpl; it keeps the tab's components as
     * one ordered list, and each element is marshalled through the JAXBObject interface.
     */
    public static class ContentTypeImpl
        implements com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
    {

        /**
         * Created lazily by _getChildren; null means nobody has asked for the list and nothing was
         * read into it.
         */
        protected com.sun.xml.bind.util.ListImpl _Children;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Returns the same ContentType interface class that getPrimaryInterface returns.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType.class;
        }

        /**
         * Wraps a new ArrayList on first use, so getChildren never returns null and callers edit
         * the same list object that is serialized.
         */
        protected com.sun.xml.bind.util.ListImpl _getChildren() {
            if (_Children== null) {
                _Children = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Children;
        }

        public java.util.List getChildren() {
            return _getChildren();
        }

        /**
         * Reports the ListImpl's modified flag rather than its size; false when the list was never
         * created.
         */
        public boolean isSetChildren() {
            return ((_Children == null)?false:_Children.isModified());
        }

        /**
         * Clears the existing list in place and resets its modified flag, so a list obtained
         * earlier from getChildren sees the clearing; does nothing when the list was never
         * created.
         */
        public void unsetChildren() {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        /**
         * Each call returns a fresh Unmarshaller bound to this instance; the components it reads
         * are appended to this object's list.
         */
        public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            return new ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Emits each child's body in list order, reading len once before the loop; an empty or
         * never-created list writes nothing, and the list must not shrink while the loop runs or
         * get fails.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
            int idx = 0;
            final int len = (_Children == null)? 0 :_Children.size();
            // Each element is cast to JAXBObject, so a list holding any other kind of object fails
            // with ClassCastException during marshalling.
            while (idx!= len) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject)(( _Children.get(idx++) ))), "Children");
            }
        }

        /**
         * Same single pass as serializeBody, handing each child to childAsAttributes in list
         * order.
         */
        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
            int idx = 0;
            final int len = (_Children == null)? 0 :_Children.size();
            while (idx!= len) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject)(( _Children.get(idx++) ))), "Children");
            }
        }

        /**
         * Same pass again for childAsURIs; the three methods visit the children in the same order.
         */
        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
            int idx = 0;
            final int len = (_Children == null)? 0 :_Children.size();
            while (idx!= len) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject)(( _Children.get(idx++) ))), "Children");
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType.class;
        }

        /**
         * Same lazy pattern as TabImpl.createRawValidator, but with a separate static grammar
         * field belonging to this class.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Two states: 0 accepts the first component and 1 accepts further ones; both append to
         * _Children and come back to state 1. Any other event moves to state 1 and is handed back
         * to the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                // Hands the context and this shorter state-table string to the base class; the
                // switches below treat 0 as the state before any component.
                super(context, "--");
            }

            /**
             * Resumes at a given state: after this(context) the state is overwritten with
             * startState.
             */
            protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The enclosing ContentTypeImpl, whose list the handlers below extend.
             */
            public java.lang.Object owner() {
                return (ContentTypeImpl.this);
            }

            /**
             * Each known component name maps to its own AnyComponent…Impl class; the spawned
             * object is appended to the list, so document order becomes list order. Example:
             * textcomponent then buttoncomponent gives a two-element list holding an
             * AnyComponentTextcomponentImpl and then an AnyComponentButtoncomponentImpl.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException {
                while (true) {
                    switch (state) {
                        // The first component; each branch returns to state 1 so later components
                        // use the second table.
                        case  0 :
                            if ((("textcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentTextcomponentImpl)spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("fileuploadcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentFileuploadcomponentImpl)spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("passwordcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentPasswordcomponentImpl)spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("textareacomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentTextareacomponentImpl)spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("listcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentListcomponentImpl)spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datecomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatecomponentImpl)spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datasourcelistcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatasourcelistcomponentImpl)spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datasourceselectcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatasourceselectcomponentImpl)spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("buttoncomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentButtoncomponentImpl)spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("tabcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentTabcomponentImpl)spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("informationcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentInformationcomponentImpl)spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("versioningcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentVersioningcomponentImpl)spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("feedbackcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentFeedbackcomponentImpl)spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("nestedformcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentNestedformcomponentImpl)spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatasourcetreecomponentImpl)spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("checkboxcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentCheckboxcomponentImpl)spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("selectcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentSelectcomponentImpl)spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("labelcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentLabelcomponentImpl)spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("downloadcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDownloadcomponentImpl)spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("versioninformationcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentVersioninformationcomponentImpl)spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("numbercomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentNumbercomponentImpl)spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("captchacomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentCaptchacomponentImpl)spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // An unknown name in state 0 switches to 1 and loops, which reaches
                            // revertToParentFromEnterElement with the same event; a content
                            // element with no components is therefore accepted.
                            state = 1;
                            continue;
                        // The same table as state 0; only the fallback differs.
                        case  1 :
                            if ((("textcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentTextcomponentImpl)spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("fileuploadcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentFileuploadcomponentImpl)spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("passwordcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentPasswordcomponentImpl)spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("textareacomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentTextareacomponentImpl)spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("listcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentListcomponentImpl)spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datecomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatecomponentImpl)spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datasourcelistcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatasourcelistcomponentImpl)spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datasourceselectcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatasourceselectcomponentImpl)spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("buttoncomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentButtoncomponentImpl)spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("tabcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentTabcomponentImpl)spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("informationcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentInformationcomponentImpl)spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("versioningcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentVersioningcomponentImpl)spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("feedbackcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentFeedbackcomponentImpl)spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("nestedformcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentNestedformcomponentImpl)spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDatasourcetreecomponentImpl)spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("checkboxcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentCheckboxcomponentImpl)spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("selectcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentSelectcomponentImpl)spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("labelcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentLabelcomponentImpl)spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("downloadcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentDownloadcomponentImpl)spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("versioninformationcomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentVersioninformationcomponentImpl)spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("numbercomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentNumbercomponentImpl)spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("captchacomponent" == ___local)&&("" == ___uri))) {
                                _getChildren().add(((AnyComponentCaptchacomponentImpl)spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // A name outside the table ends the list and returns the event to the
                            // TabImpl unmarshaller.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // Reached for any state other than 0 and 1.
                        default :
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                }
            }

            /**
             * Any end tag ends the list: state 0 moves to 1, and state 1 reverts to the parent. An
             * empty content element leaves _Children null, which getChildren turns into an empty
             * list.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                        default :
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Attributes are not part of this list; state 0 moves to 1, and state 1 returns the
             * event to the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                        default :
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Same pattern for the end of an attribute.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
                while (true) {
                    switch (state) {
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 1;
                            continue;
                        default :
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Text in state 0 or 1 goes back to the parent; any other state drops it, since there
             * is no default branch calling the base class.
             */
            public void handleText(final java.lang.String $value)
                throws org.xml.sax.SAXException {
                try {
                    while (true) {
                        switch (state) {
                            case  1 :
                                revertToParentFromText($value);
                                return ;
                            case  0 :
                                state = 1;
                                continue;
                        }
                        break;
                    }
                } catch (java.lang.RuntimeException e) {
                    // Runtime exceptions from the text path are reported with the text through
                    // handleUnexpectedTextException, the same as in TabImpl.Unmarshaller.
                    handleUnexpectedTextException($value, e);
                }
            }

        }

    }

}
