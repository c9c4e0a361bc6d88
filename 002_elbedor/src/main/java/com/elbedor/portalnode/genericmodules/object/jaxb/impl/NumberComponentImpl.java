/*
 * Stores the settings of a number component and converts them to and from XML: a label, help text,
 * enabled, optional and visible flags, min and max bounds, a type, a class, an id, fraction digits
 * and nested properties. The getters and setters share their fields with the nested Unmarshaller
 * and with serializeAttributes/serializeBody. The Unmarshaller is a state machine driven by
 * enter/leave/text events, and it writes parsed values straight into the enclosing instance. The
 * serializers write class and id as attributes and every other property as an unqualified child
 * element. Object properties count as unset when null, while min and max use separate has_ flags.
 * The nested FractiondigitsTypeImpl handles the fractiondigits element, an int value with an
 * optional failifmore attribute, in the same way.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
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
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NumberComponentImpl implements NumberComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each reference-typed property (_Type, _Visible, _Help and the rest) uses null to mean "not
     * set". The isSetX methods test for null and the serializers skip null values, so setX(null)
     * has the same effect as unsetX().
     */
    protected String _Type;
    /**
     * A primitive double cannot be null, so this flag records whether _Max holds a real value.
     * setMax and the Unmarshaller's eatText7 set it, and unsetMax clears it. serializeBody writes
     * a max element only while it is true.
     */
    protected boolean has_Max;
    protected double _Max;
    protected PBoolean _Visible;
    protected String _Help;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    protected String _ComponentClass;
    protected NumberComponent.FractiondigitsType _FractionDigits;
    /**
     * This flag plays the same role for _Min that has_Max plays for _Max. setMin and eatText5 set
     * it, unsetMin clears it, and serializeBody checks it before writing a min element.
     */
    protected boolean has_Min;
    protected double _Min;
    protected String _Label;
    protected String _Id;
    protected ComponentPropertiesType _Properties;
    /**
     * Exposes the JAXBVersion class as a public constant tied to this class. The code here only
     * stores the reference and never reads it.
     */
    public final static Class version = JAXBVersion.class;
    /**
     * Holds the grammar shared by every instance of this class. It stays null until
     * createRawValidator first runs, and after that it is reused.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return NumberComponent.class;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return _Type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        _Type = value;
    }

    public boolean isSetType() {
        // A value set to null through setType reads as unset here, because this check only tests
        // for null.
        return (this._Type!= null);
    }

    public void unsetType() {
        this._Type = null;
    }

    /**
     * Gets the value of the max property.
     * 
     */
    public double getMax() {
        return _Max;
    }

    /**
     * Sets the value of the max property.
     * 
     */
    public void setMax(double value) {
        // Storing the number and raising has_Max together keeps isSetMax and serializeBody
        // consistent with the most recent call.
        _Max = value;
        has_Max = true;
    }

    public boolean isSetMax() {
        return has_Max;
    }

    public void unsetMax() {
        // Only the flag is cleared, so getMax still returns the last stored number, or 0.0 if none
        // was ever stored. serializeBody stops writing the max element.
        has_Max = false;
    }

    /**
     * Gets the value of the visible property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean }
     *     
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean }
     *     
     */
    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (this._Visible!= null);
    }

    public void unsetVisible() {
        this._Visible = null;
    }

    /**
     * Gets the value of the help property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Sets the value of the help property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (this._Help!= null);
    }

    public void unsetHelp() {
        this._Help = null;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean }
     *     
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean }
     *     
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (this._Enabled!= null);
    }

    public void unsetEnabled() {
        this._Enabled = null;
    }

    /**
     * Gets the value of the optional property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean }
     *     
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Sets the value of the optional property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean }
     *     
     */
    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (this._Optional!= null);
    }

    public void unsetOptional() {
        this._Optional = null;
    }

    /**
     * Gets the value of the componentClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Sets the value of the componentClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (this._ComponentClass!= null);
    }

    public void unsetComponentClass() {
        this._ComponentClass = null;
    }

    /**
     * Gets the value of the fractionDigits property.
     * 
     * @return
     *     possible object is
     *     {@link NumberComponent.FractiondigitsType }
     *     
     */
    public NumberComponent.FractiondigitsType getFractionDigits() {
        return _FractionDigits;
    }

    /**
     * Sets the value of the fractionDigits property.
     * 
     * @param value
     *     allowed object is
     *     {@link NumberComponent.FractiondigitsType }
     *     
     */
    public void setFractionDigits(NumberComponent.FractiondigitsType value) {
        _FractionDigits = value;
    }

    public boolean isSetFractionDigits() {
        return (this._FractionDigits!= null);
    }

    public void unsetFractionDigits() {
        this._FractionDigits = null;
    }

    /**
     * Gets the value of the min property.
     * 
     */
    public double getMin() {
        // Like getMax, this returns the stored primitive whether or not has_Min is set. Call
        // isSetMin first to tell an explicit 0.0 from an absent value.
        return _Min;
    }

    /**
     * Sets the value of the min property.
     * 
     */
    public void setMin(double value) {
        _Min = value;
        has_Min = true;
    }

    public boolean isSetMin() {
        return has_Min;
    }

    public void unsetMin() {
        // Only the flag is cleared, so getMin keeps returning the old value, but the min element
        // is no longer serialized.
        has_Min = false;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (this._Label!= null);
    }

    public void unsetLabel() {
        this._Label = null;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return _Id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (this._Id!= null);
    }

    public void unsetId() {
        this._Id = null;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentPropertiesType }
     *     
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentPropertiesType }
     *     
     */
    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (this._Properties!= null);
    }

    public void unsetProperties() {
        this._Properties = null;
    }

    /**
     * Each call creates a fresh handler bound to this instance, starting in state 0. All parsed
     * values are written directly into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new NumberComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, help, enabled, optional, visible, min,
     * max, type, fractiondigits, properties. Every element uses the empty namespace URI. Each
     * element follows the serializer's phase order: start element, end namespace declarations, end
     * attributes, content, end element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Unlike every other child, label has no null or flag check, so a label element is written
        // on every call.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while writing the text is passed to Util.handlePrintConversionException
            // along with this object and the context, and the method then moves on to close the
            // element.
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help is plain text. Like type, it is written only when non-null.
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Object-valued children are written in three steps, and each step must fall into the
        // matching phase of the open element. childAsURIs runs before endNamespaceDecls,
        // childAsAttributes runs before endAttributes, and childAsBody runs after it. Moving a
        // call outside its phase would put the child's declarations or attributes in the wrong
        // place.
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
        // Min and max depend on their has_ flags rather than a null check. The double is rendered
        // with DatatypeConverter.printDouble in XML Schema double form, so 12.5 becomes "12.5" and
        // positive infinity becomes "INF".
        if (has_Min) {
            context.startElement("", "min");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDouble(_Min), "Min");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_Max) {
            context.startElement("", "max");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printDouble(_Max), "Max");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Type!= null) {
            context.startElement("", "type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Type, "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The fraction digits object writes its own failifmore attribute and int body through the
        // same three child calls used for the boolean children.
        if (_FractionDigits!= null) {
            context.startElement("", "fractiondigits");
            context.childAsURIs(((JAXBObject) _FractionDigits), "FractionDigits");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _FractionDigits), "FractionDigits");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _FractionDigits), "FractionDigits");
            context.endElement();
        }
        // Properties is written last, matching the position the Unmarshaller also accepts it in.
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
     * Writes class from _ComponentClass and id from _Id as unqualified attributes. A null value
     * omits its attribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Has no body, because every name written by this class uses the empty namespace URI, so there
     * is nothing to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the interface implemented by this class, which the runtime can use to identify the
     * type behind an instance.
     */
    public Class getPrimaryInterface() {
        return NumberComponent.class;
    }

    /**
     * Builds the grammar on the first call and keeps it in the static schemaFragment. Every call
     * wraps that shared grammar in a new REDocumentDeclaration, so each caller gets its own
     * validator state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parses one number component from a stream of events into the enclosing instance. States 0
     * and 3 read the class and id attributes from the pushed attribute set. States 1–2 and 4–5
     * handle the same attributes when they arrive as separate attribute events. State 6 is the
     * content state. Each child element has an entry state that reads content and a closing state
     * that waits for the end tag, after which control returns to 6.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------");
        }

        /**
         * Lets a handler resume from a given state instead of 0, once the base constructor has
         * finished.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The runtime uses this to find the object that this handler is filling, which is the
         * enclosing NumberComponentImpl.
         */
        public Object owner() {
            return NumberComponentImpl.this;
        }

        /**
         * Reacts to a start tag according to the current state. In state 6 a known child name
         * moves to that child's entry state. In the entry states of the object-valued children,
         * the tag is handed to a newly spawned child handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets one event run through several states. After the class attribute is
            // handled in state 0, continue re-runs the switch in state 3, and then in state 6. For
            // example, a first "label" tag ends up in state 19 after a single call.
            while (true) {
                switch (state) {
                    case  6 :
                        // Names are compared with == on String references, so a match needs the
                        // exact instances of these literals, not just equal text.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Properties is the one child whose attributes are pushed with false
                            // instead of true. Child states then pull attributes from this pushed
                            // set.
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return;
                        }
                        if (("fractiondigits" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return;
                        }
                        if (("max" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return;
                        }
                        if (("min" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return;
                        }
                        // Any start tag that is not a known child ends this component's content
                        // and goes to the parent handler, so children can come in any order and a
                        // repeated child replaces the earlier value.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // The class attribute is optional. If present it is removed from the pushed
                    // set and stored through eatText1, and either way the machine moves on to
                    // check for id in state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    // Handles the id attribute the same way. Reaching state 6 means both
                    // attributes are done and content parsing can begin.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String ___value = context.eatAttribute(attIdx);
                            eatText2(___value);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    // Inside enabled, the prule, pobject and pcondition checks and the final
                    // fallback all do the same thing. Each spawns a child handler of the generator
                    // PBoolean class and resumes in closing state 10 once that child returns. So
                    // any tag at all here produces an _Enabled value.
                    case  9 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        // The fallback makes any other tag inside enabled handled the same way as
                        // the three named ones.
                        NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return;
                    // The visible property follows the enabled pattern, with state 14 as its
                    // closing state.
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return;
                    // Inside properties, only a "property" tag spawns a
                    // ComponentPropertiesTypeImpl child, which resumes in state 18. Any other tag
                    // falls through to the base class.
                    case  17 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 18, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    // The optional property follows the enabled pattern, with state 22 as its
                    // closing state.
                    case  21 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return;
                    // Inside fractiondigits, a still-pending failifmore attribute is passed to
                    // context.consumeAttribute. This same start tag is then sent again to
                    // whichever handler the context now reports as current, instead of being
                    // processed here.
                    case  25 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;
                }
                // States with no case here, and cases that break, pass the start tag to the
                // base-class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * The class value has its whitespace collapsed before it is stored in _ComponentClass, so
         * "  a   b " becomes "a b". Any exception goes to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The id is stored the same way as class, after whitespace collapsing.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Reacts to an end tag. Closing states 8, 10, 12, 14, 16, 18, 20, 22, 24 and 26 accept
         * only their own element's name, pop the attributes pushed when it started, and return to
         * state 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // An end tag in state 6 is the component's own closing tag, so control returns
                    // to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String ___value = context.eatAttribute(attIdx);
                            eatText2(___value);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    // When an optional child handler returns, this state expects </optional>. Any
                    // other end tag breaks out to the base class.
                    case  22 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  16 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  25 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  24 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  8 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // An enabled element with no content reaches its end tag while still in state
                    // 9. A PBoolean child is then spawned from the end tag, so _Enabled is still
                    // assigned.
                    case  9 :
                        NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return;
                    case  10 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  20 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  12 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  13 :
                        NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return;
                    case  18 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  14 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // Closes fractiondigits once the FractiondigitsTypeImpl child has returned,
                    // and pops the attributes pushed when the tag started.
                    case  26 :
                        if (("fractiondigits" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // An empty optional element is handled the same way as an empty enabled
                    // element, with 22 as the state to resume in.
                    case  21 :
                        NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles attributes delivered as separate events. State 0 expects class and state 3
         * expects id. In the entry states of visible, optional and enabled, the event spawns a
         * PBoolean child.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  13 :
                        NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return;
                    // If the first attribute is not class, the machine skips to state 3 and checks
                    // the same event for id. A component that gives only id still parses.
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  21 :
                        NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    case  9 :
                        NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return;
                    // A failifmore attribute here creates the FractiondigitsTypeImpl child, which
                    // resumes this handler in state 26 when it finishes.
                    case  25 :
                        if (("failifmore" == ___local)&&("" == ___uri)) {
                            NumberComponentImpl.this._FractionDigits = ((NumberComponentImpl.FractiondigitsTypeImpl) spawnChildFromEnterAttribute((NumberComponentImpl.FractiondigitsTypeImpl.class), 26, ___uri, ___local, ___qname));
                            return;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Moves on when an attribute event ends. State 2 closes class and advances to 3, and state
         * 5 closes id and advances to 6. States 0 and 3 still sweep any pushed class and id before
         * deciding.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String ___value = context.eatAttribute(attIdx);
                            eatText2(___value);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  13 :
                        NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return;
                    case  25 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  21 :
                        NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    case  9 :
                        NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Routes character content to the eatText method for the current state. Label uses 19→20,
         * type 11→12, max 15→16, min 23→24, help 7→8, class 1→2 and id 4→5. Any RuntimeException
         * raised along the way goes to handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        case  13 :
                            NumberComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String ___value = context.eatAttribute(attIdx);
                                eatText1(___value);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String ___value = context.eatAttribute(attIdx);
                                eatText2(___value);
                                state = 6;
                                continue;
                            } else {
                                state = 6;
                                continue;
                            }
                        case  21 :
                            NumberComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                            return;
                        case  9 :
                            NumberComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                            return;
                        // State 1 is reached only through enterAttribute seeing class. The text is
                        // the attribute value, and state 2 waits for the attribute to end.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return;
                        case  11 :
                            eatText4(value);
                            state = 12;
                            return;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return;
                        case  15 :
                            eatText7(value);
                            state = 16;
                            return;
                        case  7 :
                            eatText6(value);
                            state = 8;
                            return;
                        // Text inside fractiondigits with no failifmore attribute starts the
                        // FractiondigitsTypeImpl child from the text itself. For example, "2"
                        // becomes that child's value, and this handler resumes in state 26.
                        case  25 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            NumberComponentImpl.this._FractionDigits = ((NumberComponentImpl.FractiondigitsTypeImpl) spawnChildFromText((NumberComponentImpl.FractiondigitsTypeImpl.class), 26, value));
                            return;
                        case  23 :
                            eatText5(value);
                            state = 24;
                            return;
                    }
                    // Text arriving in any state without a case, such as 17, or a closing state,
                    // leaves the loop here and is dropped without reaching the base class.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Label text is stored exactly as received, with no whitespace collapsing, so surrounding
         * spaces and line breaks are kept.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Type text has its whitespace collapsed before storage, like class and id.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._Type = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace and then parses an XML Schema double. For example, " 12.5 " becomes
         * 12.5. has_Min is raised only after the parse succeeds, so text like "abc" leaves the
         * flag and _Min unchanged and is reported through handleParseConversionException.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._Min = DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value));
                NumberComponentImpl.this.has_Min = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text is stored verbatim, like label.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses max the same way eatText5 parses min. " -3 " gives -3.0, "INF" gives positive
         * infinity, and a failed parse leaves has_Max as it was.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                NumberComponentImpl.this._Max = DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value));
                NumberComponentImpl.this.has_Max = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * Holds the fractiondigits element, an int body plus an optional failifmore boolean attribute.
     * It has its own serializers and its own nested Unmarshaller, and the outer Unmarshaller
     * spawns it from state 25.
     */
    public static class FractiondigitsTypeImpl implements NumberComponent.FractiondigitsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Both values are primitives, so each has a has_ flag to mark it as present.
         * has_FailIfMore decides whether the attribute is written, and has_Value decides whether a
         * missing value is reported.
         */
        protected boolean has_FailIfMore;
        protected boolean _FailIfMore;
        protected boolean has_Value;
        protected int _Value;
        public final static Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return NumberComponent.FractiondigitsType.class;
        }

        /**
         * Gets the value of the failIfMore property.
         * 
         */
        public boolean isFailIfMore() {
            // When the attribute was never set, the getter falls back to parsing the literal
            // "false". Callers get false rather than a leftover _FailIfMore value.
            if (has_FailIfMore) {
                return _FailIfMore;
            } else {
                return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
            }
        }

        /**
         * Sets the value of the failIfMore property.
         * 
         */
        public void setFailIfMore(boolean value) {
            _FailIfMore = value;
            has_FailIfMore = true;
        }

        public boolean isSetFailIfMore() {
            return has_FailIfMore;
        }

        public void unsetFailIfMore() {
            // After this call, isFailIfMore ignores the stored value and returns the default, and
            // serializeAttributes no longer writes failifmore.
            has_FailIfMore = false;
        }

        /**
         * Gets the value of the value property.
         * 
         */
        public int getValue() {
            return _Value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(int value) {
            _Value = value;
            has_Value = true;
        }

        public boolean isSetValue() {
            return has_Value;
        }

        /**
         * getValue still returns the stored int after this call, but each serializer then reports
         * the value as missing.
         */
        public void unsetValue() {
            has_Value = false;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new NumberComponentImpl.FractiondigitsTypeImpl.Unmarshaller(context);
        }

        /**
         * A missing value is reported through context.reportError, and the current _Value, 0 if
         * never set, is printed afterwards anyway. printInt renders 2 as "2".
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            try {
                context.text(DatatypeConverter.printInt(_Value), "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Repeats the missing-value report, then writes failifmore as "true" or "false" only when
         * has_FailIfMore is set.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            if (has_FailIfMore) {
                context.startAttribute("", "failifmore");
                try {
                    context.text(DatatypeConverter.printBoolean(_FailIfMore), "FailIfMore");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Declares no namespaces, because failifmore and the body are unqualified. The only work
         * here is the missing-value report, as in the other two serialize methods.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
        }

        public Class getPrimaryInterface() {
            return NumberComponent.FractiondigitsType.class;
        }

        /**
         * Caches a grammar for this type in its own static field, separate from the outer class's.
         * Each call returns a fresh REDocumentDeclaration over that grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States for one fractiondigits element. 0 checks for a pushed failifmore, 1 and 2 handle
         * failifmore delivered as an attribute event, 3 expects the int text, and 4 means
         * complete, so the next event goes back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return NumberComponentImpl.FractiondigitsTypeImpl.this;
            }

            /**
             * No child elements are allowed. State 4 sends the start tag back to the parent, and
             * state 0 first sweeps failifmore before re-checking.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  4 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        // Takes failifmore from the pushed attributes if present. In either case
                        // the machine moves on to state 3, where the int text is expected.
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                final String ___value = context.eatAttribute(attIdx);
                                eatText1(___value);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                }
            }

            /**
             * Collapses whitespace, parses an XML Schema boolean, and raises the flag only when
             * parsing succeeds. " true " gives true and "1" also gives true.
             */
            private void eatText1(final String value)
                throws SAXException
            {
                try {
                    NumberComponentImpl.FractiondigitsTypeImpl.this._FailIfMore = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                    NumberComponentImpl.FractiondigitsTypeImpl.this.has_FailIfMore = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * State 4 passes the enclosing end tag to the parent. In the outer handler's state 26
             * that tag pops the attributes and returns to state 6. An end tag in state 3 means the
             * body was empty, and that case is left to the base class.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                final String ___value = context.eatAttribute(attIdx);
                                eatText1(___value);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  4 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * A failifmore attribute event in state 0 moves to state 1 to await its value. Any
             * other attribute skips straight to state 3.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  4 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        case  0 :
                            if (("failifmore" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return;
                            }
                            state = 3;
                            continue;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * State 2 ends the failifmore attribute and advances to 3. State 0 sweeps the pushed
             * attribute first, so the value is not read twice.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                final String ___value = context.eatAttribute(attIdx);
                                eatText1(___value);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  2 :
                            if (("failifmore" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break;
                        case  4 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * Trace for <fractiondigits failifmore="true">2</fractiondigits>. Text "2" arrives in
             * state 0, failifmore is eaten as true, and the machine moves to 3. eatText2 stores 2
             * and the machine moves to 4. The end tag then returns control to the parent.
             */
            public void handleText(final String value)
                throws SAXException
            {
                int attIdx;
                try {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromText(value);
                                return;
                            case  0 :
                                attIdx = context.getAttribute("", "failifmore");
                                if (attIdx >= 0) {
                                    final String ___value = context.eatAttribute(attIdx);
                                    eatText1(___value);
                                    state = 3;
                                    continue;
                                } else {
                                    state = 3;
                                    continue;
                                }
                            // The body text is the int value. After it, state 4 accepts no further
                            // content.
                            case  3 :
                                eatText2(value);
                                state = 4;
                                return;
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapses whitespace and then parses an int. " 2 " gives 2. has_Value is raised only
             * on success, so "2.5" or an out-of-range number goes to
             * handleParseConversionException and leaves the value unset.
             */
            private void eatText2(final String value)
                throws SAXException
            {
                try {
                    NumberComponentImpl.FractiondigitsTypeImpl.this._Value = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                    NumberComponentImpl.FractiondigitsTypeImpl.this.has_Value = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
