/*
 * Holds the settings of one tab component and converts them to and from XML through the JAXB
 * runtime helpers in the impl.runtime package. Serialization writes class and id as attributes and
 * the other properties as child elements in a fixed order. The inner Unmarshaller is a state
 * machine driven by SAX-style events: it fills the same fields and hands nested values to child
 * handlers for PBoolean, ComponentPropertiesTypeImpl and ContentTypeImpl. ContentTypeImpl, nested
 * here, keeps the list of tab entries under the content element and serializes and unmarshals it
 * in the same way. Validators and nested classes are built or loaded lazily and cached in static
 * fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Every property field is null when unset. isSetX only tests for null and unsetX writes null back,
 * so setX(null) and unsetX() have the same effect. serializeBody and serializeAttributes skip null
 * fields, except _Content.
 */
public class TabComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * Read and written as the class attribute of the component's own element, not as a child
     * element; the unmarshaller stores it with whitespace collapsed.
     */
    protected String _ComponentClass;
    protected String _Label;
    /**
     * Holds the nested content object. serializeBody writes its content element on every call,
     * whether or not the field is set, and always as the first child.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType _Content;
    /**
     * Like _ComponentClass, this travels as an attribute (id) rather than an element, and is
     * whitespace-collapsed when read.
     */
    protected String _Id;
    /**
     * Filled by a ComponentPropertiesTypeImpl child handler when the unmarshaller meets a property
     * element inside properties.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Set from the text of the activetab element after whitespace collapsing, unlike _Help and
     * _Label, which keep their text as read.
     */
    protected String _ActiveTab;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.class;
    }

    /**
     * Visible, enabled and optional hold PBoolean objects. serializeBody writes these through the
     * childAs calls as nested objects rather than as plain text.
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

    public String getHelp() {
        return _Help;
    }

    /**
     * The unmarshaller stores help text exactly as received, with no whitespace processing.
     */
    public void setHelp(String value) {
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

    public String getLabel() {
        return _Label;
    }

    /**
     * Label text is kept verbatim when unmarshalled, like help.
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

    public com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType getContent() {
        return _Content;
    }

    public void setContent(com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType value) {
        _Content = value;
    }

    public boolean isSetContent() {
        return (_Content!= null);
    }

    public void unsetContent() {
        _Content = null;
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

    /**
     * Replacing the object here changes what serializeBody writes as the last child element.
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

    public String getActiveTab() {
        return _ActiveTab;
    }

    /**
     * Given as text in the activetab element; only the unmarshalling path collapses whitespace,
     * and this setter stores the value unchanged.
     */
    public void setActiveTab(String value) {
        _ActiveTab = value;
    }

    public boolean isSetActiveTab() {
        return (_ActiveTab!= null);
    }

    public void unsetActiveTab() {
        _ActiveTab = null;
    }

    /**
     * Each call returns a new handler that is an inner instance of this object, so unmarshalling
     * writes straight into this object's fields instead of building a new one.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new TabComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the order content, label, help, enabled, optional, visible,
     * activetab, properties. Each element except content is emitted only when its field is
     * non-null. Every element follows the same call order: start, namespace declarations, end of
     * declarations, attributes, end of attributes, body, end.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "content");
        // The nested object first supplies any namespace URIs it needs. This must happen before
        // endNamespaceDecls closes the declaration phase of the element.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Content), "Content");
        context.endNamespaceDecls();
        // Attributes of the nested object go after the namespace phase and before endAttributes;
        // after that only body content can follow.
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Content), "Content");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Content), "Content");
        context.endElement();
        // Text-only elements such as label have no nested object, so both the namespace phase and
        // the attribute phase are closed at once, before the text.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing the text is passed to Util.handlePrintConversionException
            // together with this object and the serializer, rather than thrown straight out of
            // this loop.
            try {
                context.text(_Label, "Label");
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
        // Enabled, optional and visible are written in that order, which differs from the order of
        // the getters and of the fields.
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
        // Activetab comes after visible and before properties; changing this order changes the XML
        // that is produced.
        if (_ActiveTab!= null) {
            context.startElement("", "activetab");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ActiveTab, "ActiveTab");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Properties is always the last child written.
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
     * Writes class, then id, as unqualified attributes, each only when its field is non-null. The
     * serializer calls this during the attribute phase of the element that encloses this object.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                // Conversion failures are routed to handlePrintConversionException, the same way
                // as element text in serializeBody.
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
     * Declares nothing, because every element and attribute this type writes uses the empty
     * namespace URI.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    // SAX-driven state machine that fills the fields of the enclosing object
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the unmarshalling context shared by the whole parse.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Runs the public constructor first, then overrides the state, so a handler can begin at
         * state starts instead of the initial one.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int starts) {
            this(context);
            state = starts;
        }

        /**
         * Tells the runtime which object this handler fills: the enclosing TabComponentImpl.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.this;
        }

        /**
         * States: 0 expects the class attribute, 1 and 2 are inside it, 3 expects id, 4 and 5 are
         * inside it, and 6 is the hub between child elements. After that come pairs of entered and
         * closed states for each child: help 7/8, activetab 9/10, enabled 11/12, label 13/14,
         * content 15/16, visible 17/18, optional 19/20, properties 21/22.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                // This runs when an element arrives before class was seen as a separate attribute
                // event. The attribute is looked up in the context, eaten and parsed here. The
                // case then falls through to the id check and then to state 6, which handles the
                // element itself.
                case  0 :
                    // Example: for a component element with class set to "  a   b " and id set to
                    // "t1", whose first child is label, the event finds class at an index of 0 or
                    // more and stores "a b". It falls through to 3 and stores "t1", then state 6
                    // matches label and moves to 13.
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    }
                    // Set whether or not the attribute was found, because class is optional;
                    // without it the fall-through would still reach the id check.
                    state = 3;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                    }
                    // Id is optional too, so the machine reaches the hub state whether or not it
                    // was present.
                    state = 6;
                // Every child element closes back into this state. Children may therefore arrive
                // in any order and may repeat, and a repeated element replaces the value stored by
                // the earlier one.
                case  6 :
                    // Comparing with == works only if the names passed in are interned instances,
                    // as the string literals are; an equal but separate String would not match.
                    if (("properties" == ___local)&&("" == ___uri)) {
                        // Saves this element's attributes on the context stack. The closing
                        // state's popAttributes in leaveElement must balance this push.
                        context.pushAttributes(__atts, false);
                        state = 21;
                        return ;
                    }
                    if (("activetab" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 9;
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 17;
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 11;
                        return ;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    if (("content" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 15;
                        return ;
                    }
                    // Any element not listed here is taken as the end of this object's content.
                    // The event goes to the parent handler, which processes it itself.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Inside enabled, any element—prule, pcondition, pobject or another name—starts a
                // PBoolean child handler that receives this same event. The three named checks end
                // the same way as the final fallback. When the child finishes, this machine
                // resumes in state 12.
                case  11 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        // The PBoolean class is loaded by name on first use and then taken from
                        // the pBooleanClass cache.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname, __atts));
                    return ;
                // Inside properties, only a property element is accepted. It goes to a
                // ComponentPropertiesTypeImpl child that resumes this machine at 22; any other
                // element breaks to the base handler.
                case  21 :
                    if (("property" == ___local)&&("" == ___uri)) {
                        _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement(((componentPropertiesTypeImplClass == null)?(componentPropertiesTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):componentPropertiesTypeImplClass), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                // Visible works like enabled, except that the child resumes this machine at 18.
                case  17 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname, __atts));
                    return ;
                // Optional works like enabled, except that the child resumes this machine at 20.
                case  19 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                    return ;
                // Inside content, only a tab element starts the ContentTypeImpl child, which is
                // looked up under its binary nested name with $. That child resumes this machine
                // at 16 when it hands control back.
                case  15 :
                    if (("tab" == ___local)&&("" == ___uri)) {
                        _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((contentTypeImplClass == null)?(contentTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabComponentImpl$ContentTypeImpl")):contentTypeImplClass), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
            }
            // Reached by states with no case here, such as the text states 7, 9 and 13, and by the
            // cases that break. The base handler decides what happens to the event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores class after XML Schema whitespace collapse: leading and trailing whitespace is
         * removed, and each run of whitespace inside becomes one space, so " x  y " becomes "x y".
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                // Parse failures are reported through the base handler's
                // handleParseConversionException rather than thrown from here.
                handleParseConversionException(e);
            }
        }

        /**
         * Same whitespace collapse as eatText1, applied to the id value.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag in state 0 or 3 means the element closed with no child elements. The same
         * attribute pickup as in enterElement runs first, so an empty element such as one with
         * only id="t" still gets its attributes stored before state 6 hands control back to the
         * parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    }
                    state = 3;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                    }
                    state = 6;
                case  6 :
                    // In the hub state, an end tag belongs to this object's own element, which
                    // ends this handler's work.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // States 10, 18, 20, 8, 22, 12, 14 and 16 each wait for the end tag of their own
                // child element. Each pops the attributes pushed on entry and returns to the hub;
                // an end tag with any other name breaks to the base handler.
                case  10 :
                    if (("activetab" == ___local)&&("" == ___uri)) {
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
                case  20 :
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  8 :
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
                // An end tag while still in 17 means visible had no child element and no text. A
                // PBoolean child is spawned from the end tag anyway, so _Visible receives an
                // object instead of staying null.
                case  17 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname));
                    return ;
                case  12 :
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                // Same handling for an empty enabled element, resuming at 12.
                case  11 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname));
                    return ;
                // Same handling for an empty optional element, resuming at 20.
                case  19 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname));
                    return ;
                case  14 :
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  16 :
                    if (("content" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * When the runtime delivers class or id as an attribute event of its own, states 1 and 4
         * record that the machine is inside it and wait for its text. This differs from the lookup
         * path used by the element and text handlers.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    // An attribute other than class moves on to the id check by falling through.
                    state = 3;
                case  3 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    // Neither class nor id: the attribute is handed to the parent from the hub
                    // state.
                    state = 6;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // Attributes met while inside visible, optional or enabled go to a new PBoolean
                // child, which resumes this machine at the closing state of that element.
                case  17 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname));
                    return ;
                case  19 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname));
                    return ;
                case  11 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2 and 5 close the class and id attributes after their text was stored. States 0
         * and 3 run the same attribute pickup as the other handlers before reverting to the
         * parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    }
                    state = 3;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                    }
                    state = 6;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                // Closes the id attribute whose text handleText stored in state 4.
                case  5 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  17 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, ___uri, ___local, ___qname));
                    return ;
                case  19 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, ___uri, ___local, ___qname));
                    return ;
                case  11 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, ___uri, ___local, ___qname));
                    return ;
                // Closes the class attribute whose text handleText stored in state 1, then moves
                // on to the id check.
                case  2 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state: 1 stores class, 4 stores id, 7 help, 9 activetab, 13
         * label. Each moves to the next state in its pair, where the end tag or end of attribute
         * is expected. PBoolean states pass the text to a new child.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // Any RuntimeException thrown by a step below is passed with the offending text to
            // handleUnexpectedTextException.
            try {
                int attIdx;
                // Text in a state without a case falls out of the switch and is not passed on to
                // the base handler.
                switch (state) {
                    // Text arriving in state 0 or 3 first triggers the class and id pickup, then
                    // state 6 passes the text to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        }
                        state = 3;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        }
                        state = 6;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 18, value));
                        return ;
                    case  19 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 20, value));
                        return ;
                    case  13 :
                        // The whole label text of one event is stored; the next state, 14, has no
                        // text case.
                        eatText5(value);
                        state = 14;
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass), 12, value));
                        return ;
                    case  9 :
                        eatText4(value);
                        state = 10;
                        return ;
                    case  7 :
                        eatText3(value);
                        state = 8;
                        return ;
                    case  4 :
                        eatText2(value);
                        state = 5;
                        return ;
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores help text unchanged, without whitespace collapse, matching how it is written back
         * by serializeBody.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace in the activetab value before storing it, as eatText1 does for
         * class.
         */
        private void eatText4(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ActiveTab = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label text unchanged, like eatText3 does for help.
         */
        private void eatText5(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Deserializes the schema grammar on the first call and keeps it in schemaFragment for all
     * instances. Every call wraps that one grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    /**
     * Shared by all TabComponentImpl instances; null until createRawValidator first runs.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Class.forName throws a checked ClassNotFoundException. It is turned into a
     * NoClassDefFoundError with the same message, so the ternary lookups at each use site need no
     * exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This and the fields below are caches for loadClass results. Null means not loaded yet; each
     * use site loads the class and stores it on first need.
     */
    static Class tabComponentClass;

    static Class tabComponentContentTypeClass;

    static Class tabGeneratorClass;

    static Class componentPropertiesTypeImplClass;

    static Class contentTypeImplClass;

    static Class pBooleanClass;

    /**
     * The content element of a tab component: a list of tab entries. It is serialized as repeated
     * tab child elements and unmarshalled by its own state machine, which adds one TabGenerator to
     * the list for each tab element.
     */
    public static class ContentTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
    {

        /**
         * Stays null until _getTab is first called, either through getTab or by the unmarshaller
         * adding an entry.
         */
        protected com.sun.xml.bind.util.ListImpl _Tab;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent.ContentType.class;
        }

        /**
         * Creates the list on first access, wrapping a new ArrayList in a ListImpl, so callers
         * always get a non-null list.
         */
        protected com.sun.xml.bind.util.ListImpl _getTab() {
            if (_Tab == null) {
                _Tab = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Tab;
        }

        /**
         * Returns the list held in _Tab itself, so changes made through it directly change what
         * serializeBody writes.
         */
        public java.util.List getTab() {
            return _getTab();
        }

        /**
         * Reports whether the list has been modified, not whether it has entries. A list created
         * by getTab but never changed reads as unset, and a missing list reads as unset without
         * being created.
         */
        public boolean isSetTab() {
            return ((_Tab == null)?false:_Tab.isModified());
        }

        /**
         * Empties the list and clears its modified flag while keeping the list object; when no
         * list exists yet, nothing happens.
         */
        public void unsetTab() {
            if (_Tab!= null) {
                _Tab.clear();
                _Tab.setModified(false);
            }
        }

        /**
         * Returns a handler that is an inner instance of this object, so the tab entries it reads
         * go into this object's list.
         */
        public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            return new ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one unqualified tab element for each entry, in list order. A null or empty list
         * writes nothing, so the enclosing content element stays empty.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            {


                int ____idx_Tab = (0);
                // The size is read once before the loop, and a null list counts as zero entries.
                int ____len_Tab = ((_Tab == null)? 0 :_Tab.size());
                while (____idx_Tab!= ____len_Tab) {
                    context.startElement("", "tab");
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Tab.get(____idx_Tab)), "Tab");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Tab.get(____idx_Tab)), "Tab");
                    context.endAttributes();
                    // The index advances only inside this last get, so the two childAs calls above
                    // and this one all use the same entry.
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Tab.get((____idx_Tab++))), "Tab");
                    context.endElement();
                }
            }
        }

        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            {


                int ____idx_Tab = (0);
                int ____len_Tab = ((_Tab == null)? 0 :_Tab.size());
                while (____idx_Tab!= ____len_Tab) {
                    ____idx_Tab += 1;
                }
            }
        }

        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            {


                int ____idx_Tab = (0);
                int ____len_Tab = ((_Tab == null)? 0 :_Tab.size());
                while (____idx_Tab!= ____len_Tab) {
                    ____idx_Tab += 1;
                }
            }
        }

        // SAX-driven state machine that collects the tab entries
        public class Unmarshaller
            extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Binds the handler to the shared unmarshalling context.
             */
            public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Lets the handler begin at a given state; the assignment runs after the public
             * constructor.
             */
            protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int starts) {
                this(context);
                state = starts;
            }

            /**
             * The object this handler fills is the enclosing ContentTypeImpl.
             */
            public Object owner() {
                return ContentTypeImpl.this;
            }

            /**
             * States: 0 waits for the first tab, 1 is inside a tab before its id has been handled,
             * 2 waits for the tab end tag, and 3 follows a finished tab, where either another tab
             * or the end of content may come.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                switch (state) {
                    // An element inside tab before the id attribute event came. The id is consumed
                    // from the context, which can start the TabGenerator child, so the event is
                    // sent again to whatever handler is now current rather than handled here.
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // A tab with no id attribute leaves the event to the base handler.
                        break;
                    // After a finished tab, another tab starts the next entry; any other element
                    // ends content and goes back to the parent.
                    case  3 :
                        if (("tab" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Before the first entry only tab is accepted. Unlike state 3 there is no
                    // revert to the parent here, so any other element goes to the base handler.
                    case  0 :
                        if (("tab" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // Same id pickup and resend as in enterElement, for a tab that ends
                            // before its id was handled.
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // The end of a tab pops the attributes pushed when it began. The machine then
                    // moves to 3, where a further tab may follow.
                    case  2 :
                        if (("tab" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // The end tag of content itself arrives here and returns control to the
                    // TabComponentImpl handler, which is then in state 15 or 16.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * The id attribute of a tab starts a TabGenerator child that receives this attribute
             * event. The child is added to the list at once, and this machine resumes at 2 when
             * the child hands control back.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            // One list entry is added for each id attribute event in state 1,
                            // which gives one entry for each tab element read.
                            _getTab().add(((com.elbedor.portalnode.genericmodules.object.generator.TabGenerator) spawnChildFromEnterAttribute(((tabGeneratorClass == null)?(tabGeneratorClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.TabGenerator")):tabGeneratorClass), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                switch (state) {
                    // Leaving an attribute before id was handled runs the same consume-and-resend
                    // step as the element handlers.
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text inside a tab first forces the id to be consumed and is then sent to the current
             * handler. Text after a finished tab goes to the parent, and text in states 0 and 2
             * falls out of the switch.
             */
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int attIdx;
                    switch (state) {
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * A separate cache from the outer class's schemaFragment, shared by all ContentTypeImpl
         * instances.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Deserializes the grammar once and wraps it in a new REDocumentDeclaration on each call,
         * the same way the outer class does.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Loads the nested interface by its binary name, with $ separating the outer and inner
         * names, and caches it in tabComponentContentTypeClass.
         */
        public Class getPrimaryInterface() {
            return ((tabComponentContentTypeClass == null)?(tabComponentContentTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent$ContentType")):tabComponentContentTypeClass);
        }

    }

    /**
     * Returns the TabComponent interface class, loaded by name on the first call and kept in
     * tabComponentClass after that.
     */
    public Class getPrimaryInterface() {
        return ((tabComponentClass == null)?(tabComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent")):tabComponentClass);
    }

}
