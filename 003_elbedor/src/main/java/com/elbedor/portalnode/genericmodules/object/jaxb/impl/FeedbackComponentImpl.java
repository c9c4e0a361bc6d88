/*
 * Holds one feedback component (label and help text, class and id strings, three PBoolean flags
 * and an optional properties block) and moves it between Java objects and XML. Output goes through
 * the XMLSerializer callbacks: serializeAttributes writes the class and id attributes,
 * serializeBody writes the child elements, and serializeURIs adds nothing. Input goes through the
 * inner Unmarshaller, returned by createUnmarshaller. It is a numbered-state machine fed element,
 * attribute and text events, and it writes straight into the enclosing instance's fields, handing
 * PBoolean and properties content to spawned child handlers. createRawValidator supplies the
 * schema for validation, built on first use and then shared through a static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.sun.xml.bind.WhiteSpaceProcessor;

/**
 * Every property uses null to mean "not set": each isSet method compares its field with null, each
 * unset method writes null back, and a setter given null has the same effect as unset.
 */
public class FeedbackComponentImpl implements FeedbackComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Help text as read by eatText3, stored exactly as received with no whitespace collapsing, and
     * written as the last child element only when non-null.
     */
    protected String _Help;
    /**
     * Visibility flag, filled by a spawned PBoolean handler when a visible element is read; when
     * null, serializeBody leaves the visible element out.
     */
    protected PBoolean _Visible;
    /**
     * Enabled flag, filled the same way from an enabled element and left out of the output when
     * null.
     */
    protected PBoolean _Enabled;
    /**
     * Optional flag, filled from an optional element and left out of the output when null.
     */
    protected PBoolean _Optional;
    /**
     * Value of the unqualified class attribute; eatText1 collapses its whitespace on read, and
     * serializeAttributes writes it only when non-null.
     */
    protected String _ComponentClass;
    /**
     * Label text, stored verbatim on read; serializeBody opens a label element on every call,
     * whether or not this field is set.
     */
    protected String _Label;
    /**
     * Value of the unqualified id attribute, whitespace-collapsed on read by eatText2 and written
     * after class.
     */
    protected String _Id;
    /**
     * Contents of the properties element, built by a spawned ComponentPropertiesTypeImpl handler
     * when a property child element is met inside it.
     */
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Validation schema shared by all instances; it stays null until the first createRawValidator
     * call fills it, and every later call reuses it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * PBoolean Class object, looked up through loadClass the first time the Unmarshaller spawns a
     * PBoolean child and reused by every later spawn.
     */
    private static java.lang.Class pBooleanClass;
    /**
     * ComponentPropertiesTypeImpl Class object, cached the same way and first filled when a
     * property element is met.
     */
    private static java.lang.Class componentPropertiesTypeImplClass;

    /**
     * Gives the interface this implementation stands for, the same value getPrimaryInterface
     * returns.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent.class);
    }

    /**
     * Get the "help" element contents
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Set the "help" element contents
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setHelp(String value) {
        // A null value clears help, and serializeBody then writes no help element.
        _Help = value;
    }

    /**
     * Is the "help" element set?
     * 
     * @return
     *     <CODE>true</CODE> if the "help" element is set.
     */
    public boolean isSetHelp() {
        return(_Help!= null);
    }

    /**
     * Unset the "help" element
     */
    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Returns the value of the "visible" property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Sets the value of the "visible" property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public void setVisible(PBoolean value) {
        // serializeBody casts a non-null value to com.sun.xml.bind.JAXBObject, so the object given
        // here must also implement that interface or serialization throws ClassCastException.
        _Visible = value;
    }

    /**
     * Indicates whether the "visible" property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the value has been set.
     *     <CODE>false</CODE> otherwise.
     */
    public boolean isSetVisible() {
        return(_Visible!= null);
    }

    /**
     * Unsets the "visible" property.
     */
    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Returns the value of the "enabled" property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the "enabled" property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    /**
     * Indicates whether the "enabled" property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the value has been set.
     *     <CODE>false</CODE> otherwise.
     */
    public boolean isSetEnabled() {
        return(_Enabled!= null);
    }

    /**
     * Unsets the "enabled" property.
     */
    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * Returns the value of the "optional" property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Sets the value of the "optional" property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    /**
     * Indicates whether the "optional" property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the value has been set.
     *     <CODE>false</CODE> otherwise.
     */
    public boolean isSetOptional() {
        return(_Optional!= null);
    }

    /**
     * Unsets the "optional" property.
     */
    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Get the value of the "class" attribute.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Set the value of the "class" attribute.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setComponentClass(String value) {
        // Stored as given: no whitespace collapsing is applied here, unlike the unmarshal path, so
        // "  a  b " is later written unchanged.
        _ComponentClass = value;
    }

    /**
     * Is the "class" attribute set?
     * 
     * @return
     *     <CODE>true</CODE> if the "class" attribute is set.
     *     <CODE>false</CODE> otherwise.
     */
    public boolean isSetComponentClass() {
        return(_ComponentClass!= null);
    }

    /**
     * Unset the "class" attribute
     */
    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Get the "label" element contents
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Set the "label" element contents
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setLabel(String value) {
        // Even a null label produces a label element, because serializeBody hands the null to
        // context.text inside an opened element.
        _Label = value;
    }

    /**
     * Is the "label" element set?
     * 
     * @return
     *     <CODE>true</CODE> if the "label" element is set.
     */
    public boolean isSetLabel() {
        return(_Label!= null);
    }

    /**
     * Unset the "label" element
     */
    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Get the value of the Id attribute.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getId() {
        return _Id;
    }

    /**
     * Set the value of the Id attribute.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setId(String value) {
        // Stored as given, without the collapsing that eatText2 applies when the id comes from a
        // document.
        _Id = value;
    }

    /**
     * Is the Id attribute set?
     * 
     * @return
     *     <CODE>true</CODE> if the Id attribute is set.
     *     <CODE>false</CODE> otherwise.
     */
    public boolean isSetId() {
        return(_Id!= null);
    }

    /**
     * Unset the Id attribute
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Returns the value of the "properties" property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentPropertiesType}
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Sets the value of the "properties" property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType}
     */
    public void setProperties(ComponentPropertiesType value) {
        // Like the flags, a non-null value is cast to JAXBObject during serialization and asked
        // for its URIs, attributes and body.
        _Properties = value;
    }

    /**
     * Indicates whether the "properties" property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the value has been set.
     *     <CODE>false</CODE> otherwise.
     */
    public boolean isSetProperties() {
        return(_Properties!= null);
    }

    /**
     * Unsets the "properties" property.
     */
    public void unsetProperties() {
        _Properties = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        // Each call returns a new handler whose events write into this object's fields, so the
        // object being filled is the one this method was called on.
        return new FeedbackComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in a fixed order: label, visible, enabled, optional, properties, help.
     * Only label is unconditional. Each element follows the serializer's required sequence: start
     * element, end namespace declarations, end attributes, body, end element.
     */
    public  void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure printing the label text goes to Util.handlePrintConversionException with this
        // object as the source, so one bad value is reported through the serializer's handling
        // rather than by a raw exception.
        try {
            context.text(_Label,"Label");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Visible != null) {
            context.startElement("", "visible");
            // An object-valued child contributes its namespace URIs, then its attributes, then its
            // body, each in its own pass, so that endNamespaceDecls and endAttributes close each
            // phase before the next one starts.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Enabled != null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional != null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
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
        // Help comes last in the output even though its field is declared first; the unmarshaller
        // accepts child elements in any order from state 6, so this order still reads back.
        if (_Help != null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help,"Help");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes class, then id, as attributes in the empty namespace, each only when its field is
     * non-null.
     */
    public  void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass,"ComponentClass");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id,"");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing to declare here, because every element and attribute this class writes uses the
     * empty namespace.
     */
    public  void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports FeedbackComponent as the interface this object implements for the binding runtime.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.FeedbackComponent.class);
    }

    /**
     * On the first call the static schemaFragment is deserialized. Later calls reuse it, and every
     * call wraps it in a new REDocumentDeclaration, so each validator gets its own declaration
     * object over the same grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked Error that keeps the
     * message, so the lazy class lookups inside the handler methods need no checked-exception
     * handling.
     */
    private static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States 0 and 3 look for the class and id attributes, and state 6 waits for child elements.
     * The pairs 9/10 (help), 11/12 (label), 7/8 (enabled), 13/14 (visible), 15/16 (optional) and
     * 17/18 (properties) track the inside and the end of each child, and each child's end tag
     * leads back to 6. States 1/2 and 4/5 are the inside and end of the class and id attributes
     * when those arrive as attribute events.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a handler resume part-way through: the normal constructor runs first, then state is
         * overwritten with startState.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The base class is given the enclosing FeedbackComponentImpl as the object being built,
         * not the handler itself.
         */
        public java.lang.Object owner() {
            return FeedbackComponentImpl.this;
        }

        /**
         * The loop lets the attribute states advance with continue until some state either takes
         * the element and returns or breaks out to the base class.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Before any child element is looked at, class and then id are taken from the
                    // attribute set the context holds. Whether or not each is present, the state
                    // moves on (0 to 3 to 6), so both attributes are optional.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // Names are compared with ==, which tests object identity, so a match
                        // requires the event strings to be the very same interned instances as
                        // these literals; an equal but separate "help" string would match no
                        // branch.
                        if (("help" == ___local)&&("" == ___uri)) {
                            // A recognised child pushes its attributes and moves to the state that
                            // waits for its content; the method returns, and the content arrives
                            // in later event calls.
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        // An element that is not one of the six children ends this component:
                        // control and the same event pass back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7 :
                        // Each branch of this state, named or not, spawns a PBoolean handler for
                        // the element with return state 8, so whatever element appears inside
                        // enabled becomes its value, cast and stored in _Enabled.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  13 :
                        // Same as the enabled case, but the result goes to _Visible and the
                        // handler returns to state 14.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  15 :
                        // Same again for optional: the result goes to _Optional and the handler
                        // returns to state 16.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  17 :
                        // Inside properties, only a property element starts the content. It is
                        // parsed by a new ComponentPropertiesTypeImpl handler that hands back to
                        // state 18, and any other element breaks out to the base class.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((FeedbackComponentImpl.componentPropertiesTypeImplClass == null)?(FeedbackComponentImpl.componentPropertiesTypeImplClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):FeedbackComponentImpl.componentPropertiesTypeImplClass,18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Reached by break, for example an element inside help or label text (states 10 or
                // 12) or a non-property element in state 17; the event goes to the base
                // implementation.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Applies XML Schema whitespace collapsing before storing the class value, so "  a \n  b "
         * becomes "a b"; any conversion failure goes to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing for id, so " x1 " is stored as "x1".
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags, including the end of this component itself and the ends of its
         * children.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // If the component's own end tag arrives while still in state 0 or 3, as with
                    // an element that has no children, class and id are still taken from the
                    // context before state 6 passes the event to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // In state 6 the end tag belongs to the enclosing element, so it goes to
                        // the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        // An enabled element with no content: the PBoolean child is spawned from
                        // the end tag itself and returns to state 8.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        // Closing enabled pops the attributes pushed when it was entered and goes
                        // back to 6 for the next child; the other closing states below do the same
                        // for their own element.
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  13 :
                        // An empty visible element: the PBoolean child is spawned from the end tag
                        // and returns to state 14.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        // An empty optional element: the PBoolean child is spawned from the end
                        // tag and returns to state 16.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events move state 0 to 1 for class and state 3 to 4 for id. Any other
         * attribute skips ahead with continue, so neither attribute is required.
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
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // At state 6 an attribute is not this component's, so the parent handler
                        // receives it.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        // Attribute events inside enabled, visible or optional belong to the
                        // PBoolean value, so a child handler is spawned for them with the matching
                        // return state.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Closes attribute events; states 0 and 3 first drain class and id from the context, as in
         * the element handlers.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        // State 2 follows the class text, and the end of the class attribute moves
                        // on to 3 to look for id.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        // State 5 follows the id text, and the end of the id attribute moves on to
                        // 6, where child elements are accepted.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text either fills an attribute or a simple element, or it starts a PBoolean child.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Text of the class attribute event, stored through eatText1; the handler
                        // then waits in state 2 for the attribute to end.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // Text of the id attribute event, stored through eatText2; the handler
                        // then waits in state 5.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            // Text at state 6 lies outside any known child, so the parent handler
                            // receives it.
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            // Text directly inside enabled becomes the PBoolean value through a
                            // child spawned from that text, which returns to state 8.
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,8, value));
                            return ;
                        case  9 :
                            // Help text is stored verbatim, and the handler then waits in state 10
                            // for the closing help tag.
                            eatText3(value);
                            state = 10;
                            return ;
                        case  11 :
                            // Label text is stored verbatim, and the handler then waits in state
                            // 12 for the closing label tag.
                            eatText4(value);
                            state = 12;
                            return ;
                        case  13 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,14, value));
                            return ;
                        case  15 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((FeedbackComponentImpl.pBooleanClass == null)?(FeedbackComponentImpl.pBooleanClass = FeedbackComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):FeedbackComponentImpl.pBooleanClass,16, value));
                            return ;
                        // Text that arrives in any other state, such as 10 or 12, is discarded.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the help text without collapsing, so " Some  help " keeps all its spaces.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text without collapsing, just as eatText3 does for help.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
