/*
 * Holds the settings of a date input component and converts them to and from XML in the empty
 * namespace. The settings are label, help, date bounds, format fields, the enabled, optional and
 * visible flags, properties, class and id. serializeAttributes writes class and id, serializeBody
 * writes the rest as child elements in a fixed order, and serializeURIs adds nothing. The inner
 * Unmarshaller fills the same fields from parse events. States 0 and 3 take the class and id
 * attributes, state 6 waits between children, and each child goes to a value state and back to 6
 * at its end tag. Class objects are resolved through loadClass on first use and cached in static
 * fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class DateComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Every property field is null while unset. Each isSet method tests only for null, each unset
     * method stores null, and the serializer skips every null field except _Label.
     */
    protected String _Help;
    /**
     * _Maxdate and _Mindate are plain strings. Nothing here parses them as dates or compares them,
     * and the Unmarshaller stores their text exactly as received.
     */
    protected String _Maxdate;
    /**
     * Written and read as the attribute "class", not as a child element. Parsed text has its
     * whitespace collapsed before it is stored.
     */
    protected String _ComponentClass;
    /**
     * The only field that serializeBody writes without a null check, so a label element is emitted
     * for every serialized instance.
     */
    protected String _Label;
    protected String _Mindate;
    /**
     * Read through eatText9, which collapses whitespace. _Dateformat, by contrast, keeps its text
     * as received.
     */
    protected String _Dateformatterid;
    protected String _Dateformat;
    /**
     * The three PBoolean fields hold nested objects. The serializer lets each one write its own
     * namespaces, attributes and body, and the Unmarshaller builds each one through a child
     * handler instead of from plain text.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected String _FormatDescription;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * Written as the attribute "id". On parse, whitespace is collapsed, so "  a   b " is stored as
     * "a b".
     */
    protected String _Id;
    /**
     * Filled by a ComponentPropertiesTypeImpl child handler, and only when a property element
     * appears inside properties.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Static fields initialize in textual order, and jaxbVersionClass has no initializer, so it is
     * still null at this point. The conditional therefore calls loadClass during class
     * initialization and stores the result in jaxbVersionClass as a side effect. A missing
     * JAXBVersion class surfaces as NoClassDefFoundError while DateComponentImpl itself
     * initializes.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion"))) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.jaxbVersionClass;
    /**
     * Set by the first createRawValidator call and reused by every later call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Cache for a resolved Class object. Each of these cache fields stays null until the first
     * expression that needs it calls loadClass and assigns the result inline.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class dateComponentClass;
    static java.lang.Class componentPropertiesTypeImplClass;
    static java.lang.Class pBooleanClass;

    /**
     * Uses the same null-check-then-assign cache on dateComponentClass as getPrimaryInterface, so
     * once the interface is loaded both return the same Class object.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.dateComponentClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.dateComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.dateComponentClass);
    }

    /**
     * Returns null when help is unset; no default text is supplied here.
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Passing null has the same effect as unsetHelp, and serializeBody then leaves out the help
     * element.
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * True for any non-null value, including an empty string, which serializeBody still writes as
     * an empty help element.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    /**
     * After this call, isSetHelp is false and the help element is no longer serialized.
     */
    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Returns the text as read or set. No check against _Mindate or against a date format happens
     * here.
     */
    public String getMaxdate() {
        return _Maxdate;
    }

    /**
     * Stored as given. A value set here is written by serializeBody as the text of a maxdate
     * element.
     */
    public void setMaxdate(String value) {
        _Maxdate = value;
    }

    public boolean isSetMaxdate() {
        return (_Maxdate!= null);
    }

    public void unsetMaxdate() {
        _Maxdate = null;
    }

    /**
     * This value is the one serializeAttributes writes as the class attribute.
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Setting null removes the class attribute from serialized output.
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

    /**
     * May return null even though serializeBody always writes a label element.
     */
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

    /**
     * Returns the lower bound text exactly as stored. Nothing here checks that it precedes
     * _Maxdate.
     */
    public String getMindate() {
        return _Mindate;
    }

    public void setMindate(String value) {
        _Mindate = value;
    }

    public boolean isSetMindate() {
        return (_Mindate!= null);
    }

    public void unsetMindate() {
        _Mindate = null;
    }

    public String getDateformatterid() {
        return _Dateformatterid;
    }

    public void setDateformatterid(String value) {
        _Dateformatterid = value;
    }

    public boolean isSetDateformatterid() {
        return (_Dateformatterid!= null);
    }

    public void unsetDateformatterid() {
        _Dateformatterid = null;
    }

    /**
     * Returns the format text exactly as parsed, with no whitespace collapsed, unlike
     * getDateformatterid.
     */
    public String getDateformat() {
        return _Dateformat;
    }

    public void setDateformat(String value) {
        _Dateformat = value;
    }

    public boolean isSetDateformat() {
        return (_Dateformat!= null);
    }

    public void unsetDateformat() {
        _Dateformat = null;
    }

    /**
     * Returns the nested PBoolean as set, or as built by the Unmarshaller from the visible
     * element, or null when neither happened.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Setting null removes the visible element from serialized output.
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

    /**
     * Written and read as the element named format-description, with a hyphen, not as
     * formatDescription.
     */
    public String getFormatDescription() {
        return _FormatDescription;
    }

    public void setFormatDescription(String value) {
        _FormatDescription = value;
    }

    public boolean isSetFormatDescription() {
        return (_FormatDescription!= null);
    }

    public void unsetFormatDescription() {
        _FormatDescription = null;
    }

    /**
     * Returns the object built from the enabled element, or null when that element was absent.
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
     * Returns the object built from the optional element. A null here means the element is simply
     * not written.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Setting null drops the optional element from serializeBody output.
     */
    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public String getId() {
        return _Id;
    }

    /**
     * Stored as given. Only values read back by the Unmarshaller have their whitespace collapsed.
     */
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
     * Null unless a value was set, or unless a property child was parsed inside a properties
     * element.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Setting null omits the properties element, which serializeBody otherwise writes last.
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
     * Each call builds a fresh handler tied to this instance. Parsed values are therefore written
     * into this object's fields rather than into a new object.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in the order label, help, mindate, maxdate, dateformatterid,
     * dateformat, format-description, enabled, optional, visible, properties. The Unmarshaller
     * accepts them in any order, because state 6 takes every known child and each end tag returns
     * to 6.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // No null check precedes this block. label is written even when _Label is null, and that
        // null is handed to context.text.
        context.startElement("", "label");
        // Text-only children declare no namespaces or attributes, so both sections are closed at
        // once before the text.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while writing the text does not escape from here. It is passed to
            // Util.handlePrintConversionException together with this object and the context.
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The optional text children follow the same pattern as label, but each is written only
        // when its field is non-null.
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
        if (_Mindate!= null) {
            context.startElement("", "mindate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Mindate, "Mindate");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Maxdate!= null) {
            context.startElement("", "maxdate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Maxdate, "Maxdate");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Dateformatterid!= null) {
            context.startElement("", "dateformatterid");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Dateformatterid, "Dateformatterid");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Dateformat!= null) {
            context.startElement("", "dateformat");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Dateformat, "Dateformat");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FormatDescription!= null) {
            context.startElement("", "format-description");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_FormatDescription, "FormatDescription");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // For nested objects, each step of the start tag is filled in turn. Their namespace
            // declarations come before endNamespaceDecls and their attributes before
            // endAttributes, and only then is their body written.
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
        // properties is written last, after the three flag elements.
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
     * Writes class before id, each only when set. No other field is written as an attribute.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                // The value goes between startAttribute and endAttribute, and conversion errors go
                // to the same handler used in serializeBody.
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
     * Empty, because every element and attribute written above uses the empty namespace, which
     * leaves no URI to declare.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Loads the DateComponent interface on the first call and caches it in dateComponentClass.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.dateComponentClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.dateComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.dateComponentClass);
    }

    /**
     * The grammar is built only while schemaFragment is null. Every call still wraps the cached
     * grammar in a new REDocumentDeclaration, so each validator gets its own declaration object
     * over one shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 ""));
        }
        return  new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine driven by SAX events that fills the fields of the enclosing DateComponentImpl.
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts a handler for this component's content. The fixed second argument is passed to
         * the base handler unchanged.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------------------------");
        }

        /**
         * Lets a caller resume the state machine at startState. The assignment follows
         * this(context), so it overrides whatever state the base constructor left.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing DateComponentImpl, which is the object this handler fills.
         */
        public java.lang.Object owner() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this);
        }

        /**
         * Dispatches a start tag by state. Trace for <x class="c" id="i"><label>L</label>: the
         * label start tag arrives in state 0, which stores c in _ComponentClass and moves to 3.
         * State 3 stores i in _Id and moves to 6. State 6 matches label, pushes its attributes and
         * moves to 11. handleText stores L and moves to 12. leaveElement pops the attributes and
         * returns to 6.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Holds the index of an attribute in the context's pending set, or a negative number
            // when the attribute is absent.
            int ai;
            switch (state) {
                default:
                    break;
                // Before any child is handled, this case reads class from the attributes still
                // pending in the context. If class is present, eatAttribute returns its value for
                // eatText2 to store.
                case  0:
                    ai = context.getAttribute("", "class");
                    if (ai >= 0) {
                        java.lang.String v = context.eatAttribute(ai);
                        eatText2(v);
                    }
                    // Re-dispatches the same event after moving to state 3. One start tag can
                    // therefore pass through states 0, 3 and 6 in a single call.
                    state = 3;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  3:
                    ai = context.getAttribute("", "id");
                    if (ai >= 0) {
                        java.lang.String v = context.eatAttribute(ai);
                        eatText1(v);
                    }
                    state = 6;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  6:
                    // Names are compared with ==. A match needs the very same String instances as
                    // these literals, as interned strings are. An equal but distinct String falls
                    // through.
                    if (("properties" == ___local)&&("" == ___uri)) {
                        // properties is the only child pushed with false; every other child here
                        // passes true. State 21 then expects a property element.
                        context.pushAttributes(__atts, false);
                        state = 21;
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        // The PBoolean children enabled, optional and visible move to states 13,
                        // 15 and 27, where a child handler parses their content.
                        context.pushAttributes(__atts, true);
                        state = 27;
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 15;
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    // Each text child goes to a state that expects one text event. The states are
                    // format-description 19, dateformat 9, dateformatterid 25, maxdate 7, mindate
                    // 23, help 17 and label 11.
                    if (("format-description" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return ;
                    }
                    if (("dateformat" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 9;
                        return ;
                    }
                    if (("dateformatterid" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return ;
                    }
                    if (("maxdate" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if (("mindate" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 23;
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
                    // An element that is not a known child ends this component. The event goes to
                    // revertToParentFromEnterElement instead of raising an error here.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // States 10, 12, 28, 22 and 16 follow a child's content and wait for its end tag.
                // A start tag in one of them leaves the switch and goes to super.enterElement.
                case  10:
                    break;
                case  12:
                    break;
                case  28:
                    break;
                case  22:
                    break;
                case  16:
                    break;
                // Inside visible, every start tag spawns the same PBoolean child handler with
                // return state 28 and stores its result in _Visible. That holds for prule,
                // pcondition, pobject or any other name, so the named branches and the fallback do
                // the same thing.
                case  27:
                    if (("prule" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            // The class reference is cached in pBooleanClass on first use. Once
                            // the child handler finishes, parsing goes on in state 28, where the
                            // visible end tag is accepted.
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                        }
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                        }
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                        }
                        return ;
                    }
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname, __atts));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                    }
                    return ;
                // Only a property element starts the properties child, which finishes in state 22.
                // Any other start tag here breaks out to super.enterElement.
                case  21:
                    if (("property" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl c;
                            c = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.componentPropertiesTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.componentPropertiesTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.componentPropertiesTypeImplClass, 22, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Properties = c;
                        }
                        return ;
                    }
                    break;
                // Same as visible, but for optional. Any start tag builds a PBoolean into
                // _Optional, and parsing goes on in state 16.
                case  15:
                    if (("prule" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                        }
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                        }
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                        }
                        return ;
                    }
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                    }
                    return ;
                // Same again for enabled. The result goes to _Enabled, and parsing goes on in
                // state 14.
                case  13:
                    if (("prule" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                        }
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                        }
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                        }
                        return ;
                    }
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname, __atts));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                    }
                    return ;
            }
            // Reached only from the default case or from a case that breaks, that is, where no
            // transition exists for this event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores id after WhiteSpaceProcessor.collapse, which trims the text and folds each run of
         * whitespace to one space. A failure goes to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, but for the class attribute, which is stored in _ComponentClass.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. States 22, 24, 10, 12, 28, 16, 8, 26, 18, 20 and 14 each follow one
         * child's content and accept only that child's end tag. On a match the state pops the
         * attributes pushed at the start tag and returns to 6. Any other name falls through to
         * super.leaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ai;
            switch (state) {
                default:
                    break;
                case  22:
                    if (("properties" == ___local)&&("" == ___uri)) {
                        // Pops the attribute set pushed when this child started, which keeps the
                        // context's stack balanced with the push in enterElement.
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  24:
                    if (("mindate" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  10:
                    if (("dateformat" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  12:
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  28:
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  16:
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  8:
                    if (("maxdate" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                // An end tag in state 0 means the component closed with no child. class and id are
                // still taken from the pending attributes, as in enterElement. Example: for an
                // empty element with id="i", state 0 finds no class, state 3 stores i in _Id, and
                // state 6 hands the end tag to the parent.
                case  0:
                    ai = context.getAttribute("", "class");
                    if (ai >= 0) {
                        java.lang.String v = context.eatAttribute(ai);
                        eatText2(v);
                    }
                    state = 3;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                // An enabled element closed with no child still builds a PBoolean through the
                // child handler, starting from the end event. Parsing then goes on in state 14.
                case  13:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                    }
                    return ;
                // Same for visible: the PBoolean goes to _Visible and parsing goes on in state 28.
                case  27:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                    }
                    return ;
                // In state 6 every child is already closed, so this end tag goes to the parent
                // handler through revertToParentFromLeaveElement.
                case  6:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  3:
                    // The same id lookup as in enterElement. It runs here when no attribute or
                    // child event has moved the state past 3 yet.
                    ai = context.getAttribute("", "id");
                    if (ai >= 0) {
                        java.lang.String v = context.eatAttribute(ai);
                        eatText1(v);
                    }
                    state = 6;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                case  26:
                    if (("dateformatterid" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  18:
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  20:
                    if (("format-description" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  15:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                    }
                    return ;
                case  14:
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
            }
            // Text states 7, 9, 11, 17, 19, 23 and 25 have no case above. An end tag that arrives
            // before any text, as in an empty label element, lands here instead of returning to 6.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are a second path for class and id. State 0 takes class through states
         * 1 and 2, and state 3 takes id through states 4 and 5. An attribute that does not match
         * moves the state on and is re-dispatched.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                default:
                    break;
                // Inside visible, an attribute event also starts the PBoolean child handler. The
                // result goes to _Visible, and parsing goes on in state 28.
                case  27:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                    }
                    return ;
                // The attribute is not id, so this component takes no further attribute. The event
                // is retried in state 6, which passes it to the parent.
                case  3:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    state = 6;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  15:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                    }
                    return ;
                case  13:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                    }
                    return ;
                // An attribute in state 6 matches no field of this class and is passed to the
                // parent handler.
                case  6:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // class is checked first. Any other attribute moves to state 3 and is retried
                // there.
                case  0:
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute. State 2 completes class and moves to 3, and state 5 completes id
         * and moves to 6. States 0 and 3 take pending attributes and then re-dispatch, as in the
         * other handlers.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ai;
            switch (state) {
                default:
                    break;
                // Only the id attribute's own end moves the state on. Any other name falls through
                // to super.leaveAttribute.
                case  5:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  0:
                    ai = context.getAttribute("", "class");
                    if (ai >= 0) {
                        java.lang.String v = context.eatAttribute(ai);
                        eatText2(v);
                    }
                    state = 3;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                // Attribute end events inside visible, enabled and optional also start the
                // PBoolean child handler, with the same return states as elsewhere.
                case  27:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                    }
                    return ;
                case  3:
                    ai = context.getAttribute("", "id");
                    if (ai >= 0) {
                        java.lang.String v = context.eatAttribute(ai);
                        eatText1(v);
                    }
                    state = 6;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  6:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  13:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                    }
                    return ;
                // End of the class attribute; id may follow in state 3.
                case  2:
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  15:
                    { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                        c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, ___uri, ___local, ___qname));
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                    }
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes one text event by state. Each value state stores the text through its eatText
         * method and moves to its done state: 11 to 12 for label, 9 to 10 for dateformat, 23 to 24
         * for mindate, 25 to 26 for dateformatterid, 7 to 8 for maxdate, 17 to 18 for help, 19 to
         * 20 for format-description, 4 to 5 for id and 1 to 2 for class.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int ai;
                switch (state) {
                    default:
                        // No super call follows this switch, so text in the default case or in
                        // states 28, 22 and 16 is dropped without effect. A second text event for
                        // a child already in its done state is dropped the same way.
                        break;
                    case  11:
                        eatText4(value);
                        state = 12;
                        return ;
                    case  6:
                        // Text between children ends this component and is passed to the parent
                        // handler.
                        revertToParentFromText(value);
                        return ;
                    case  28:
                        break;
                    case  22:
                        break;
                    case  0:
                        // When text is the first event, class and id are still taken before it is
                        // retried in state 6.
                        ai = context.getAttribute("", "class");
                        if (ai >= 0) {
                            java.lang.String v = context.eatAttribute(ai);
                            eatText2(v);
                        }
                        state = 3;
                        handleText(value);
                        return ;
                    case  9:
                        eatText6(value);
                        state = 10;
                        return ;
                    case  4:
                        eatText1(value);
                        state = 5;
                        return ;
                    case  1:
                        eatText2(value);
                        state = 2;
                        return ;
                    case  23:
                        eatText7(value);
                        state = 24;
                        return ;
                    case  25:
                        eatText9(value);
                        state = 26;
                        return ;
                    case  16:
                        break;
                    // Text directly inside visible, enabled or optional is given to a PBoolean
                    // child handler rather than stored as a string.
                    case  27:
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 28, value));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Visible = c;
                        }
                        return ;
                    case  7:
                        eatText3(value);
                        state = 8;
                        return ;
                    case  17:
                        eatText5(value);
                        state = 18;
                        return ;
                    case  3:
                        ai = context.getAttribute("", "id");
                        if (ai >= 0) {
                            java.lang.String v = context.eatAttribute(ai);
                            eatText1(v);
                        }
                        state = 6;
                        handleText(value);
                        return ;
                    case  19:
                        eatText8(value);
                        state = 20;
                        return ;
                    case  13:
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 14, value));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Enabled = c;
                        }
                        return ;
                    case  15:
                        { com.elbedor.portalnode.genericmodules.object.generator.PBoolean c;
                            c = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.loadClass(("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.pBooleanClass, 16, value));
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Optional = c;
                        }
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the maxdate text exactly as received, surrounding whitespace included. Only id,
         * class and dateformatterid are collapsed.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Maxdate = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * label text is kept as received. If a label arrives as several text events, only the
         * first is kept, because state 12 ignores later text.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * help text is stored exactly as received, with no trimming.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * dateformat text is stored without collapsing, unlike dateformatterid in eatText9.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Dateformat = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * mindate text is stored as received, in the same way as maxdate.
         */
        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Mindate = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text of the format-description element as received.
         */
        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._FormatDescription = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * dateformatterid is the only child element whose text is whitespace-collapsed.
         */
        private void eatText9(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.this._Dateformatterid = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    // Resolves a class by name for the lazily cached class references above.
    static java.lang.Class loadClass(java.lang.String className) {
        // Class.forName with one argument resolves through the class loader that defined
        // DateComponentImpl, and it initializes the class it finds.
        try {
            return  java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError that
            // carries only the message. That spares the inline lazy loads and the initializer of
            // version a try block, but the original cause is not attached.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
