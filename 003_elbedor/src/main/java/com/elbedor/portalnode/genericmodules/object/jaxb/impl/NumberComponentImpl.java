/*
 * Holds the settings of one number input component and converts them to and from XML.
 * NumberComponentImpl keeps each property in its own field, and the two doubles min and max carry
 * has_ flags because a primitive cannot be null. serializeAttributes writes the class and id
 * attributes, and serializeBody writes the child elements. The inner Unmarshaller is a state
 * machine driven by SAX-style callbacks; it fills the fields of its enclosing instance and starts
 * child handlers for PBoolean, ComponentPropertiesTypeImpl and FractiondigitsTypeImpl content.
 * FractiondigitsTypeImpl follows the same pattern for an element that holds an int value and an
 * optional failifmore boolean attribute.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent;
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

/**
 * The fields are protected and written directly by the inner Unmarshaller, so parsing never goes
 * through the setters. A reference-typed property counts as set exactly when its field is
 * non-null; the two double properties count as set by their has_ flag instead.
 */
public class NumberComponentImpl implements NumberComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Type;
    /**
     * Tracks whether _Max holds a value. setMax and a successful parse set it, and unsetMax clears
     * only this flag. serializeBody writes max only while the flag is true.
     */
    protected boolean has_Max = false;
    protected double _Max;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    protected String _ComponentClass;
    /**
     * Holds the nested fractiondigits object. The Unmarshaller assigns it the
     * FractiondigitsTypeImpl child it creates, and serializeBody casts it to JAXBObject when
     * writing.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType _FractionDigits;
    /**
     * Same role as has_Max, for _Min.
     */
    protected boolean has_Min = false;
    protected double _Min;
    protected String _Label;
    protected String _Id;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    /**
     * Null means unset, so setType(null) and unsetType() leave the object in the same state.
     */
    public boolean isSetType() {
        return (_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    /**
     * Returns 0.0 when max was never set, because the field is a primitive. Call isSetMax to tell
     * that case apart from an explicit zero.
     */
    public double getMax() {
        return _Max;
    }

    public void setMax(double value) {
        _Max = value;
        has_Max = true;
    }

    public boolean isSetMax() {
        return has_Max;
    }

    /**
     * Only the flag changes: getMax still returns the last stored number, but serializeBody stops
     * writing the max element.
     */
    public void unsetMax() {
        has_Max = false;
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

    public String getHelp() {
        return _Help;
    }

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

    public com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType getFractionDigits() {
        return _FractionDigits;
    }

    public void setFractionDigits(com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType value) {
        _FractionDigits = value;
    }

    public boolean isSetFractionDigits() {
        return (_FractionDigits!= null);
    }

    public void unsetFractionDigits() {
        _FractionDigits = null;
    }

    /**
     * Returns 0.0 when min was never set. Use isSetMin to tell that apart from an explicit zero.
     */
    public double getMin() {
        return _Min;
    }

    public void setMin(double value) {
        _Min = value;
        has_Min = true;
    }

    public boolean isSetMin() {
        return has_Min;
    }

    /**
     * Clears only has_Min, so getMin keeps returning the previous number.
     */
    public void unsetMin() {
        has_Min = false;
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
     * Each call returns a fresh handler bound to this instance, so the values it parses land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, help, enabled, optional, visible, min,
     * max, type, fractiondigits, properties. label is written unconditionally. Every other element
     * is written only when its field is non-null or its has_ flag is set. Exceptions thrown while
     * converting text are handed to Util.handlePrintConversionException together with this object
     * and the serializer.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Every element follows the same call order: start the element, close its namespace
        // declarations, close its attributes, then write the body and end it. Plain text elements
        // have nothing to add in the first two phases.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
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
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // For an object-valued child, the child supplies its own namespace URIs, attributes
            // and body in three separate calls. These calls are interleaved with the phase-closing
            // calls on the wrapping element, which keeps the order shown above. The cast requires
            // the stored value to implement JAXBObject.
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
        // A double is gated on its flag rather than on null. printDouble gives its lexical form,
        // for example 2.5 is written as "2.5".
        if (has_Min) {
            context.startElement("", "min");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The property name passed with the text, here "Min", is what identifies the field
                // if the conversion is reported as failing.
                context.text(DatatypeConverter.printDouble(_Min), "Min");
            } catch (java.lang.Exception e) {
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
            } catch (java.lang.Exception e) {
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
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // fractiondigits carries its failifmore attribute. That attribute comes out through
        // childAsAttributes, before endAttributes closes the attribute phase.
        if (_FractionDigits!= null) {
            context.startElement("", "fractiondigits");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _FractionDigits), "FractionDigits");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _FractionDigits), "FractionDigits");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _FractionDigits), "FractionDigits");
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
     * Writes the class and id attributes on the component's own element, each only when non-null.
     * Note that the field _ComponentClass maps to the XML name class.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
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
     * This element adds no namespace declarations; every name written in this class uses the empty
     * namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.class;
    }

    /**
     * Builds the schema grammar on the first call and caches it in the static schemaFragment, so
     * later calls and every other instance reuse it. Each call still wraps the grammar in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    private static Grammar schemaFragment;
    /**
     * Class objects for the child types. The handlers resolve each one by name on first use
     * through loadClass and then keep it in these static fields.
     */
    static java.lang.Class pBooleanClass;
    static java.lang.Class componentPropertiesTypeImplClass;
    static java.lang.Class fractiondigitsTypeImplClass;

    /**
     * Resolves a class by its fully qualified name. Nested classes use the binary name with a
     * dollar sign, as in the FractiondigitsTypeImpl lookups below.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so the handler
            // expressions that call loadClass inline need no checked-exception handling.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // SAX-driven state machine; each state is a position in the element's content model.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------");
        }

        /**
         * Starts in the given state instead of the one the base constructor leaves, so a handler
         * can pick up partway through the content model.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing NumberComponentImpl is the object whose fields this handler fills and the
         * result the parse produces.
         */
        public Object owner() {
            return NumberComponentImpl.this;
        }

        /**
         * Dispatches a start tag on the current state. States 0 and 3 first pick up the class and
         * id attributes from the attribute set pushed for this element, then loop on to state 6.
         * In state 6 each of the ten child names leads to the state that reads that child. Cases
         * that break instead of returning end up in the base class's enterElement.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // State 6 accepts the children in any order. Every child's end tag comes back
                    // to this state, so a repeated child overwrites the value stored earlier.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return ;
                        }
                        // fractiondigits goes to state 17, where the child object is created only
                        // once the failifmore attribute or the text content is seen.
                        if (("fractiondigits" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("max" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("min" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        // No child name matched, so the element belongs to the parent's content.
                        // The event goes back to the parent handler and this handler is finished.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 17 is inside fractiondigits before its child object exists. If the
                    // pushed attributes contain failifmore, the attribute is consumed into the
                    // handler chain and the start tag is forwarded to context.getCurrentHandler(),
                    // which is the child if consuming the attribute created one. Without the
                    // attribute the case breaks and the base class gets the event.
                    case  17 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // State 9 is inside optional. The three named checks and the fallback all make
                    // the same call, so any start tag here begins a PBoolean child. The 10 passed
                    // along is the state to continue in, where only the optional end tag is
                    // accepted.
                    case  9 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // The ternary loads the PBoolean class only when pBooleanClass is
                            // still null and stores it there, so later events reuse the cached
                            // Class.
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // State 7 works like state 9 but for enabled, storing into _Enabled and
                    // continuing in state 8.
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // State 11 is inside properties. Only a property start tag creates the
                    // ComponentPropertiesTypeImpl child, continuing in state 12; any other start
                    // tag falls to the base class.
                    case  11 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.componentPropertiesTypeImplClass!= null?NumberComponentImpl.componentPropertiesTypeImplClass:(NumberComponentImpl.componentPropertiesTypeImplClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")))) ,12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // State 0 applies to the first event after this element's own start tag. If a
                    // class attribute is present in the pushed set, it is eaten and stored through
                    // eatText2. The same event is then re-dispatched in state 3 so id is read
                    // next.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    // State 21 is the visible counterpart of state 9, storing into _Visible and
                    // continuing in state 22.
                    case  21 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname, __atts));
                        return ;
                    // State 3 does for id, through eatText1, what state 0 does for class. It then
                    // loops to state 6 so the original event is matched against the child
                    // elements.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            // Reached only when a case breaks, meaning the event fits no transition of this
            // handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id with whitespace collapsed: leading and trailing blanks are trimmed and
         * inner runs become a single space, so " a  b " is stored as "a b". Conversion exceptions
         * go to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the class attribute with whitespace collapsed in the same way as id.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. States 8, 10, 12, 14, 16, 18, 20, 22, 24 and 26 follow a child's
         * content and accept only that child's own end tag. Each of them pops the attribute set
         * pushed for that child and returns to state 6. In state 6 the end tag closes this element
         * itself, so control goes back to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // The PBoolean child for visible has not started yet. An end tag here, as for
                    // an empty visible element, still creates the child and passes the end tag to
                    // it, continuing in state 22.
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            // This pop balances the pushAttributes call made when the matching
                            // start tag arrived in state 6.
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname));
                        return ;
                    // As in enterElement, state 17 consumes a pending failifmore attribute and
                    // forwards the end tag to the current handler.
                    case  17 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // States 0 and 3 repeat the lazy reading of class and id here. This way the
                    // attributes are taken up whichever kind of event comes first. For example, in
                    // <number id="n"/> the first event after the start is this element's own end
                    // tag, and it still stores the id before state 6 returns to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  20 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("fractiondigits" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The component's own element is closing, so the parent handler resumes.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events in states 0 and 3 follow the class and id attributes: class moves to
         * state 1 and id to state 4, where handleText reads the value. Any other attribute
         * advances the state, first to 3 and then to 6, and is finally handed back to the parent.
         * In states 7, 9 and 21 an attribute starts the PBoolean child. In state 17 only
         * failifmore starts the FractiondigitsTypeImpl child, which continues in state 18.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        if (("failifmore" == ___local)&&("" == ___uri)) {
                            _FractionDigits = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl) spawnChildFromEnterAttribute(((java.lang.Class) (NumberComponentImpl.fractiondigitsTypeImplClass!= null?NumberComponentImpl.fractiondigitsTypeImplClass:(NumberComponentImpl.fractiondigitsTypeImplClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl$FractiondigitsTypeImpl")))) ,18, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        // The loop runs again with the new state, so an attribute that is not
                        // class is then tested against id in state 3.
                        continue;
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
         * States 2 and 5 come right after the text of class and id, and their matching leave moves
         * on to state 3 or 6. The other cases mirror how the same states are handled in the other
         * callbacks.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  17 :
                        attIdx = context.getAttribute("", "failifmore");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes text by state. States 1 and 4 hold the class and id values, and states 23, 25,
         * 13, 15 and 19 hold label, help, type, min and max. Each of these stores the value and
         * moves to the following state, which waits for the matching end. A RuntimeException
         * thrown while converting or creating a child is passed to handleUnexpectedTextException
         * with the text.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  21 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,22, value));
                            return ;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  15 :
                            eatText7(value);
                            state = 16;
                            return ;
                        case  25 :
                            eatText6(value);
                            state = 26;
                            return ;
                        case  9 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,10, value));
                            return ;
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return ;
                        case  7 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((java.lang.Class) (NumberComponentImpl.pBooleanClass!= null?NumberComponentImpl.pBooleanClass:(NumberComponentImpl.pBooleanClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")))) ,8, value));
                            return ;
                        case  13 :
                            eatText5(value);
                            state = 14;
                            return ;
                        case  23 :
                            eatText4(value);
                            state = 24;
                            return ;
                        // State 17 with text: if failifmore is still pending, it is consumed and
                        // the text is forwarded to the current handler. Otherwise the
                        // FractiondigitsTypeImpl child is created straight from the text,
                        // continuing in state 18. An example is <fractiondigits>2</fractiondigits>
                        // written without the attribute.
                        case  17 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _FractionDigits = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl) spawnChildFromText(((java.lang.Class) (NumberComponentImpl.fractiondigitsTypeImplClass!= null?NumberComponentImpl.fractiondigitsTypeImplClass:(NumberComponentImpl.fractiondigitsTypeImplClass = NumberComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl$FractiondigitsTypeImpl")))) ,18, value));
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        // In state 6 text is not part of any child of this element, so it is
                        // handed back to the parent.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses max after collapsing whitespace, so " 10.5 " gives 10.5. has_Max is set only
         * after the parse succeeds. For a value such as "ten" the exception goes to
         * handleParseConversionException and has_Max keeps its previous value.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Max = ((double) DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value)));
                has_Max = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The label text is kept exactly as received, with no whitespace collapsing, unlike id,
         * class and type.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The type text is whitespace-collapsed before it is stored, like id and class.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Type = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The help text is stored verbatim, the same as label.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses min the same way eatText3 parses max, setting has_Min only after parseDouble
         * returns.
         */
        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Min = ((double) DatatypeConverter.parseDouble(WhiteSpaceProcessor.collapse(value)));
                has_Min = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Static nested type for the fractiondigits element. The element's text is an int value and
     * failifmore is an optional boolean attribute; both are primitives that carry has_ flags.
     */
    public static class FractiondigitsTypeImpl implements NumberComponent.FractiondigitsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        protected boolean has_FailIfMore = false;
        protected boolean _FailIfMore;
        protected boolean has_Value = false;
        protected int _Value;
        public final static Class version = (JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType.class;
        }

        /**
         * When failifmore was never set this returns false, obtained by passing the literal
         * "false" through DatatypeConverterImpl.installHook and then parseBoolean. Otherwise it
         * returns the stored value.
         */
        public boolean isFailIfMore() {
            if (!has_FailIfMore) {
                return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
            } else {
                return _FailIfMore;
            }
        }

        public void setFailIfMore(boolean value) {
            _FailIfMore = value;
            has_FailIfMore = true;
        }

        public boolean isSetFailIfMore() {
            return has_FailIfMore;
        }

        /**
         * After this call isFailIfMore reads the default false again, and serializeAttributes
         * omits the attribute.
         */
        public void unsetFailIfMore() {
            has_FailIfMore = false;
        }

        /**
         * Returns 0 when no value was set, since the field is a primitive; isSetValue tells that
         * apart from an explicit 0.
         */
        public int getValue() {
            return _Value;
        }

        public void setValue(int value) {
            _Value = value;
            has_Value = true;
        }

        public boolean isSetValue() {
            return has_Value;
        }

        public void unsetValue() {
            has_Value = false;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl.FractiondigitsTypeImpl.Unmarshaller(context);
        }

        /**
         * The element body is just the integer text, for example 3 is written as "3". An unset
         * value is reported through context.reportError, and _Value is printed after the check in
         * either case.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            try {
                context.text(DatatypeConverter.printInt(_Value), "Value");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * The same missing-value check runs in all three serialize methods. failifmore is written
         * only when its flag is set, so a default false is left out, and printBoolean renders it
         * as "true" or "false".
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            if (has_FailIfMore) {
                context.startAttribute("", "failifmore");
                try {
                    context.text(DatatypeConverter.printBoolean(_FailIfMore), "FailIfMore");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Declares no namespaces; only the missing-value check runs here.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
        }

        public Class getPrimaryInterface() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.NumberComponent.FractiondigitsType.class;
        }

        /**
         * Works like the outer class's createRawValidator but caches in this class's own static
         * schemaFragment.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }
        private static Grammar schemaFragment;

        /**
         * The states are: 0 reads a pushed failifmore attribute; 1 and 2 cover the attribute's
         * text and its end; 3 waits for the integer text; 4 follows that text and hands every
         * further event back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            /**
             * Starts in the given state instead of the base class's initial one.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The enclosing FractiondigitsTypeImpl receives the parsed attribute and value.
             */
            public Object owner() {
                return FractiondigitsTypeImpl.this;
            }

            /**
             * fractiondigits has no child elements. In state 4 a start tag belongs to the parent,
             * and in state 0 the attribute is read first before the tag is tried again. State 3
             * has no case, so a start tag arriving before the value text falls to the base class.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  4 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Parses failifmore after collapsing whitespace, so " true " gives true. The flag is
             * set only when parseBoolean returns without throwing.
             */
            private void eatText1(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _FailIfMore = ((boolean) DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value)));
                    has_FailIfMore = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * An end tag in state 4 closes fractiondigits and returns control to the parent. In
             * state 3, where no value text has arrived yet, the end tag falls to the base class.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  4 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 0 a failifmore attribute moves to state 1, where its text is read. Any
             * other attribute moves to state 3, which has no case here, so the base class handles
             * it.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  4 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            if (("failifmore" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 2 follows the failifmore text, and its matching leave moves on to state 3 to
             * wait for the integer value.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "failifmore");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  4 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            if (("failifmore" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 1 holds the failifmore text that arrives through attribute events, and state 3
             * holds the element's integer text. State 0 first takes failifmore from the pushed
             * attributes, then re-dispatches so the text is read as the value.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return ;
                            case  3 :
                                eatText2(value);
                                state = 4;
                                return ;
                            case  0 :
                                attIdx = context.getAttribute("", "failifmore");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue outer;
                                }
                                state = 3;
                                continue outer;
                            case  4 :
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Parses the value as an int after collapsing whitespace, so " 2 " gives 2. A
             * non-integer such as "2.5" makes parseInt throw; the exception goes to
             * handleParseConversionException and has_Value stays as it was.
             */
            private void eatText2(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Value = ((int) DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value)));
                    has_Value = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
