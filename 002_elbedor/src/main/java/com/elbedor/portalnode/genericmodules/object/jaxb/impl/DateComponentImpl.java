/*
 * Holds the settings of a date input component in nullable fields and converts them to and from
 * XML. serializeAttributes writes the class and id attributes, and serializeBody writes a fixed
 * sequence of child elements: label, help, mindate, maxdate, dateformatterid, dateformat,
 * format-description, enabled, optional, visible and properties. The inner Unmarshaller rebuilds
 * the same fields from SAX-style events that a shared UnmarshallingContext delivers, using an
 * integer state machine. The setters and the parser write the same fields, so a parsed object can
 * be read or serialized again at once. While parsing, attributes are handled first: element
 * dispatch in state 6 is reached only after states 0 and 3 have looked for class and id.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Mutable data object that implements its generated interface together with the runtime interfaces
 * for unmarshalling, serialization and validation. Each property follows the same
 * get/set/isSet/unset pattern, and a null field means the item is absent.
 */
public class DateComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each field holds one schema item. Text items are kept as plain strings, and a null value is
     * skipped by the serialize methods, with _Label as the one exception.
     */
    protected String _Help;
    protected String _Maxdate;
    protected String _ComponentClass;
    protected String _Label;
    protected String _Mindate;
    protected String _Dateformatterid;
    protected String _Dateformat;
    /**
     * The PBoolean fields and _Properties are object values. They are written as nested children
     * through the childAs* calls, not as text.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected String _FormatDescription;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    protected String _Id;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent.class);
    }

    public String getHelp() {
        return _Help;
    }

    /**
     * Stores the value as given. The help element is written only when this is non-null.
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Presence means non-null only, so an empty string still counts as set and is still
     * serialized.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    /**
     * Making the field null removes the help element from the next serializeBody call.
     */
    public void unsetHelp() {
        _Help = null;
    }

    public String getMaxdate() {
        return _Maxdate;
    }

    /**
     * Stored as raw text with no parsing, and no check against mindate or dateformat.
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

    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Stored exactly as passed, while the parser collapses whitespace in this attribute. A value
     * set here with extra spaces is written back unchanged, but it comes back collapsed after a
     * round trip.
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

    public String getLabel() {
        return _Label;
    }

    /**
     * The label element is opened and closed in serializeBody whether or not this field has been
     * set.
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

    public String getMindate() {
        return _Mindate;
    }

    /**
     * Stored as raw text with no parsing, and no ordering check against maxdate.
     */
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

    /**
     * The setter keeps whitespace as given, whereas the parser collapses it through eatText6.
     */
    public void setDateformatterid(String value) {
        _Dateformatterid = value;
    }

    public boolean isSetDateformatterid() {
        return (_Dateformatterid!= null);
    }

    public void unsetDateformatterid() {
        _Dateformatterid = null;
    }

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

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    /**
     * A non-null value is written as a visible element whose attributes and body come from the
     * object itself. A null value omits the element.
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

    public String getId() {
        return _Id;
    }

    /**
     * Stored as given, while the parser collapses whitespace in the id attribute through eatText2.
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

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * When the parser sets this field, the value is a ComponentPropertiesTypeImpl spawned for a
     * property child.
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
     * Each call creates a new handler bound to this instance. The handler writes parsed values
     * straight into this object's fields, so two handlers on one instance would overwrite each
     * other's results.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DateComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the elements in a fixed order. The unmarshaller accepts them in any order, so the
     * order of the input document is not kept on output.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The label element has no null guard, unlike every other element below, so it is emitted
        // in all cases.
        context.startElement("", "label");
        // The serializer works in phases: namespace declarations, then attributes, then content.
        // Each end marker must come before the next phase begins, even when an element has nothing
        // to declare.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            // The conversion failure is passed to Util together with this object. If that call
            // returns normally, the element is still closed below and serialization goes on.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Optional text elements are written only when their field is non-null.
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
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
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // A child object is written in three steps. childAsURIs runs before endNamespaceDecls,
        // childAsAttributes runs before endAttributes, and childAsBody runs last. Moving a call
        // past its end marker would put the child's data in the wrong phase. The cast to
        // JAXBObject fails with ClassCastException if the stored value does not implement it.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Same three-phase child pattern as the PBoolean elements, applied to the properties
        // object.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Called for the attribute phase, separately from serializeBody. It writes class and then id,
     * each only when its field is non-null.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing is declared here because every element and attribute name written by this class uses
     * the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.DateComponent.class);
    }

    /**
     * The first call builds the grammar and caches it in the static schemaFragment field. Later
     * calls reuse the cached grammar but still return a new REDocumentDeclaration each time.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                 "" );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by all instances. It is filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;

    /**
     * Inner class, so it assigns the enclosing object's fields directly. Every event method
     * switches on the inherited state inside while(true). A state that only consumes attributes
     * can therefore move to the next state and re-dispatch within the same event. States 0-2
     * handle class and states 3-5 handle id. State 6 dispatches body elements. Each body element
     * uses a pair of states: one waits for its content and the next waits for its end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // The starting state is whatever the superclass constructor leaves in state.
            super(context, "-----------------------------");
        }

        /**
         * Lets the caller resume at a chosen state. For example, passing 6 skips the attribute
         * states and begins at body dispatch.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the object being filled, which is the enclosing instance.
         */
        public Object owner() {
            return (DateComponentImpl.this);
        }

        /**
         * Handles a start tag. Pending attributes are consumed first through states 0 and 3, then
         * the element name selects the next state. Unknown names are handed back to the parent
         * handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                // Reads class from the attributes held in the context, not from attribute events.
                // eatAttribute consumes it so it is not processed twice. Trace: in state 0 with
                // class present, eatText1 stores it and the state becomes 3. The continue then
                // checks id, which leads to state 6, where the element name is matched.
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    } else {
                        state = 3;
                    }
                    // Re-runs the switch in the new state for this same start tag, instead of
                    // returning and losing the event.
                    continue;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                    } else {
                        state = 6;
                    }
                    continue;
                case  6 :
                    // Names are compared with ==, so a branch matches only when the incoming
                    // strings are the same instances as these literals, such as interned strings.
                    // Equal but separate strings would fall through.
                    if (("properties" == ___local)&&("" == ___uri)) {
                        // Saves this element's attributes on the context for the states that
                        // follow. popAttributes in leaveElement undoes this when the matching end
                        // tag arrives, so each push needs that end tag to keep the context stack
                        // balanced.
                        context.pushAttributes(__atts, false);
                        // State 23 expects property children, which are parsed into a
                        // ComponentPropertiesTypeImpl.
                        state = 23;
                        return;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 21;
                        return;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return;
                    }
                    if (("format-description" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 17;
                        return;
                    }
                    if (("dateformat" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return;
                    }
                    if (("dateformatterid" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 11;
                        return;
                    }
                    if (("maxdate" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 9;
                        return;
                    }
                    if (("mindate" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 27;
                        return;
                    }
                    // State 15 waits for the label text, and state 16 waits for the end tag.
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 15;
                        return;
                    }
                    // No body element matched, so this object's content is over. The event goes
                    // back to the parent handler, which sees this start tag as its own.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                // Inside enabled, the three named checks and the final fallback all do the same
                // thing. They spawn a PBoolean child that returns to state 26, so any start tag
                // here begins that child.
                case  25 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                    return;
                case  13 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                    return;
                case  21 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                    return;
                // Only a property start tag creates the properties child, which returns to state
                // 24. Any other tag breaks out to the superclass.
                case  23 :
                    if (("property" == ___local)&&("" == ___uri)) {
                        _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 24, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;
                }
                // Reached only through a break, when the current state does not accept this start
                // tag. The superclass decides what happens next.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Collapses whitespace before storing it, so "  date   picker " becomes "date picker".
         * Conversion errors are reported through handleParseConversionException instead of being
         * thrown directly.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing as eatText1, applied to the id attribute.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. States 0 and 3 first consume any pending attributes, which covers an
         * element that ends right after it starts. After that, each end state checks the tag name
         * before returning to body dispatch.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    } else {
                        state = 3;
                    }
                    continue;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                    } else {
                        state = 6;
                    }
                    continue;
                // An end tag while a PBoolean is still expected means the element had no child
                // content. The end event is passed to a new PBoolean child, which returns to state
                // 22 and then sees the visible end tag.
                case  21 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                    return;
                case  25 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                    return;
                case  13 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                    return;
                // The help text has been read. The matching end tag pops the saved attributes and
                // returns to state 6 so the next sibling can be dispatched. A different name
                // breaks out to the superclass.
                case  28 :
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  24 :
                    if (("properties" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                // An end tag in the dispatch state belongs to the enclosing element, so control
                // goes back to the parent handler.
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  16 :
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  18 :
                    if (("format-description" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  20 :
                    if (("dateformat" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  12 :
                    if (("dateformatterid" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  10 :
                    if (("maxdate" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  8 :
                    if (("mindate" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  14 :
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  22 :
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case  26 :
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles attributes that arrive as separate events, not through the context attribute
         * list. In state 0, class leads to state 1, where its text is awaited. Any other name
         * moves to state 3 and is tried again as id. If it still does not match, state 6 hands it
         * to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case  21 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                    return;
                case  25 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                    return;
                case  13 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                    return;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  0 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    // Skipping straight to state 3 means an attribute other than class ends the
                    // class check for this object.
                    state = 3;
                    continue;
                case  3 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles the end of an attribute. State 2 closes class and moves to 3, and state 5 closes
         * id and moves to 6. States 0 and 3 first sweep any pending attributes from the context.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    } else {
                        state = 3;
                    }
                    continue;
                // An attribute end while a PBoolean is pending is passed to a new child, which
                // returns to state 22.
                case  21 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                    return;
                case  25 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                    return;
                case  13 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                    return;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                    } else {
                        state = 6;
                    }
                    continue;
                case  5 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return;
                    }
                    break;
                case  2 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles character data. The states that expect text store it with the matching eatText
         * method and move on to the end-tag state. States 0 and 3 sweep attributes and then
         * re-dispatch, and state 6 passes the text to the parent. A RuntimeException is reported
         * through handleUnexpectedTextException instead of propagating.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                    // Text inside enabled starts a PBoolean child built from that text, which
                    // returns to state 26.
                    case  25 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                        return;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                        return;
                    // Text of an id attribute event. State 5 then waits for leaveAttribute.
                    case  4 :
                        eatText2(value);
                        state = 5;
                        return;
                    case  9 :
                        eatText8(value);
                        state = 10;
                        return;
                    case  17 :
                        eatText3(value);
                        state = 18;
                        return;
                    // Text of a class attribute event. It is collapsed by eatText1, and state 2
                    // then waits for leaveAttribute.
                    case  1 :
                        eatText1(value);
                        state = 2;
                        return;
                    case  7 :
                        eatText4(value);
                        state = 8;
                        return;
                    // Text that arrives before the attribute sweep has finished. The id attribute
                    // is consumed first, then the loop re-dispatches the text in state 6.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  19 :
                        eatText7(value);
                        state = 20;
                        return;
                    case  15 :
                        eatText5(value);
                        state = 16;
                        return;
                    case  11 :
                        eatText6(value);
                        state = 12;
                        return;
                    case  27 :
                        eatText9(value);
                        state = 28;
                        return;
                    // Text between body elements belongs to the enclosing content, so the parent
                    // handler receives it.
                    case  6 :
                        revertToParentFromText(value);
                        return;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                        return;
                    }
                    // Text in any state not listed, such as 16 after the label text, is dropped
                    // without error. A further text chunk delivered in such a state is therefore
                    // not appended to the field.
                    return;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stored verbatim, keeping leading, trailing and inner whitespace, unlike class, id and
         * dateformatterid.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _FormatDescription = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The minimum date is kept as raw text, including whitespace. It is not parsed as a date.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Mindate = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The label text is stored exactly as received.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace, so " fmt  one " is stored as "fmt one". This matches the handling
         * of the class and id attributes.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _Dateformatterid = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The date format text is stored verbatim, so any spaces inside the pattern are kept.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _Dateformat = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The maximum date is kept as raw text. It is not parsed and not compared with the
         * minimum.
         */
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                _Maxdate = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The help text is stored verbatim. Help is read in state 27, and state 28 waits for its
         * end tag.
         */
        private void eatText9(final String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
