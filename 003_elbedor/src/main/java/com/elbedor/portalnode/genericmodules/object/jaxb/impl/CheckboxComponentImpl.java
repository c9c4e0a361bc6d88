/*
 * Holds the settings of a checkbox form component and converts them to and from XML through a JAXB
 * runtime. Ten nullable fields carry the data, and plain accessors read and write them.
 * serializeAttributes and serializeBody write the fields out, and the inner Unmarshaller fills
 * them from parse events. A null field counts as unset and is skipped on output. The Unmarshaller
 * is a state machine: it first takes the class and id attributes, then waits in a hub state for
 * child elements, and each child leads through a short chain of states back to that hub.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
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
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.SAXException;

/**
 * Implements the CheckboxComponent interface together with the runtime's unmarshalling,
 * serialization and validation contracts, so one object is the data holder, the XML writer and the
 * source of a validator. Fields are plain and unsynchronized, and the Unmarshaller writes into
 * them directly.
 */
public class CheckboxComponentImpl implements CheckboxComponent, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field maps to one XML item. ComponentClass and Id become the class and id attributes.
     * Visible, Enabled, Optional and Properties become nested elements. The four other strings
     * become text-only elements. Null means absent: the isSet methods test exactly that, and both
     * serialize methods skip null fields.
     */
    protected String _Truevalue;
    protected String _Help;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _Falsevalue;
    protected PBoolean _Optional;
    protected String _ComponentClass;
    protected String _Label;
    protected String _Id;
    protected ComponentPropertiesType _Properties;
    /**
     * Computed during class initialization, while jaxbVersionClass still holds its default null,
     * so loadClass runs and its result is stored in both fields. This depends on jaxbVersionClass
     * having no initializer of its own, because one declared later would reset the cache after
     * this line runs. A missing version class makes initialization fail with NoClassDefFoundError.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.jaxbVersionClass;
    /**
     * Built by the first createRawValidator call and then shared by every instance. There is no
     * lock, so two threads making their first call at the same time may each build one.
     */
    private static Grammar schemaFragment;
    /**
     * These four fields are lazy caches of Class objects looked up by name. Each starts null and
     * is filled through loadClass by the first expression that needs it. Later uses return the
     * cached value.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class checkboxComponentClass;
    static java.lang.Class componentPropertiesTypeImplClass;
    static java.lang.Class pBooleanClass;

    /**
     * Returns the CheckboxComponent interface class, loading and caching it in
     * checkboxComponentClass on first use. It yields the same value as getPrimaryInterface, but it
     * is static and private.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.checkboxComponentClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.checkboxComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.checkboxComponentClass;
    }

    /**
     * Returns the text of the truevalue element as read. Unlike class and id, this text is kept
     * exactly as parsed, surrounding whitespace included.
     */
    public String getTruevalue() {
        return _Truevalue;
    }

    /**
     * Storing null here has the same effect as unsetTruevalue, and serializeBody then omits the
     * truevalue element.
     */
    public void setTruevalue(String value) {
        _Truevalue = value;
    }

    /**
     * True for any non-null value, so an empty string counts as set and is written as an empty
     * truevalue element.
     */
    public boolean isSetTruevalue() {
        return (_Truevalue!= null);
    }

    public void unsetTruevalue() {
        _Truevalue = null;
    }

    /**
     * Help text, read from and written to the help element, with whitespace kept unchanged in both
     * directions.
     */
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

    /**
     * Visible is filled by a PBoolean child handler that the Unmarshaller starts inside the
     * visible element. That handler, not this class, decides how the nested content is read.
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Enabled is filled the same way as Visible, but from the enabled element. serializeBody
     * writes it first of all the child elements.
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * Falsevalue is the text of the falsevalue element. It is stored without whitespace
     * collapsing, so " No " keeps its spaces.
     */
    public String getFalsevalue() {
        return _Falsevalue;
    }

    public void setFalsevalue(String value) {
        _Falsevalue = value;
    }

    public boolean isSetFalsevalue() {
        return (_Falsevalue!= null);
    }

    public void unsetFalsevalue() {
        _Falsevalue = null;
    }

    /**
     * Optional comes from the optional element through a PBoolean child handler. A value set here
     * is written after enabled and before visible.
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * ComponentClass is written as the class attribute, not as an element. When it is read back
     * its whitespace is collapsed, so " a  b " returns as "a b".
     */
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
     * Id is the id attribute. Parsing collapses its whitespace, as for class, so a value that has
     * extra spaces does not come back unchanged.
     */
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
     * The Unmarshaller fills this field with a ComponentPropertiesTypeImpl, and only after it
     * meets a property element inside properties.
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    /**
     * After unsetting, serializeBody writes no properties element at all, not an empty one.
     */
    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call returns a new handler tied to this instance, and that handler writes parsed values
     * straight into this object's fields. Two handlers working on the same instance would
     * overwrite each other's values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: enabled, optional, visible, label, help,
     * truevalue, falsevalue, properties. Unset fields produce nothing, so an object with every
     * field null writes an empty body. The Unmarshaller accepts these children in any order, so
     * reading them in does not depend on this order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Nested objects go through the serializer's phases in a fixed sequence: the child's
        // namespace URIs, the end of namespace declarations, the child's attributes, the end of
        // attributes, then its body. Changing the order would mean attributes arrive after the
        // namespace or attribute phase has already closed.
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
        // Text-only elements declare no namespaces or attributes of their own, so both phases are
        // closed at once before the text is written.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing the text goes to Util.handlePrintConversionException. If
            // that call returns normally, endElement still runs, so the element is closed either
            // way.
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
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
        if (_Truevalue!= null) {
            context.startElement("", "truevalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Truevalue, "Truevalue");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Falsevalue!= null) {
            context.startElement("", "falsevalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Falsevalue, "Falsevalue");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Properties comes last and uses the same three child phases as the PBoolean fields,
        // because it is a nested object rather than text.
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
     * Writes class before id, each only when its field is non-null. These names are the ones the
     * Unmarshaller looks for in states 0 and 3, so output read back restores both fields, with
     * their whitespace collapsed.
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
     * Adds no namespace declarations. Every element and attribute this class writes uses the
     * no-namespace URI, so it has nothing to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the interface class through the same lazy cache as PRIMARY_INTERFACE_CLASS. The
     * first call loads it by name, and later calls reuse checkboxComponentClass.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.checkboxComponentClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.checkboxComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.checkboxComponentClass;
    }

    /**
     * Builds the grammar once into the shared schemaFragment, then wraps it in a new
     * REDocumentDeclaration on every call. Each caller gets its own declaration object over a
     * single shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Looks a class up by name with Class.forName, which uses the class loader of this class. A
     * ClassNotFoundException is rethrown as NoClassDefFoundError with the same message. That error
     * is unchecked, so field initializers and the inline cache expressions can call this method
     * without a try block.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // States 0-5 read the class and id attributes, state 6 expects the child elements.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Runs the normal setup and then overrides the starting state. For example, a start state
         * of 6 skips the attribute lookups and begins directly at the child elements.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing CheckboxComponentImpl, which is the object whose fields this
         * handler fills.
         */
        public java.lang.Object owner() {
            return CheckboxComponentImpl.this;
        }

        /**
         * Loops so that a state which only takes attributes can move on and look at the same event
         * again. States 0 and 3 take class and id from the context and continue; the element
         * itself is then handled in state 6 or in a child state. Example with class="x", id="y"
         * and a first child label: state 0 takes class, so ComponentClass becomes x and the state
         * moves to 3. State 3 takes id, so Id becomes y and the state moves to 6. State 6 matches
         * label, sets state 9 and returns.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // getAttribute gives a negative index when the attribute is missing. The
                        // state then moves on without touching the field, so any value set earlier
                        // stays.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            // eatAttribute takes the value out of the context's attribute set
                            // before it is stored, so the same attribute is not handed over a
                            // second time.
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // These tests use ==, which compares String references, not contents. An
                        // element matches only when the name passed in is the same String instance
                        // as the literal.
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            // Pushes the child's attributes onto the context for use while inside
                            // the child, and the closing state in leaveElement pops them.
                            // properties passes false and the text and PBoolean children pass
                            // true; the context interprets that flag.
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return ;
                        }
                        // Each recognised child moves to its own state and returns, so the next
                        // event is handled there. Every chain ends back in state 6, so children
                        // may come in any order, and a repeated child overwrites the earlier
                        // value.
                        if ((("falsevalue" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if ((("truevalue" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Any element not in the list above is handed on through
                        // revertToParentFromEnterElement, and this handler takes no further part
                        // in it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside enabled, every element starts a PBoolean handler, including names
                    // other than prule, pcondition and pobject, because all four branches make the
                    // same call. The argument 8 is the state this handler takes up afterwards,
                    // where leaveElement waits for the closing enabled tag.
                    case  7 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Only a property element starts the ComponentPropertiesTypeImpl handler, and
                    // anything else breaks out to the base class. The handler resumes in state 12,
                    // where the closing properties tag returns it to state 6.
                    case  11 :
                        if ((("property" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.componentPropertiesTypeImplClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.componentPropertiesTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.componentPropertiesTypeImplClass), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Works the same way as state 7 but for optional: every branch stores a
                    // PBoolean child into Optional and resumes in state 20.
                    case  19 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Works the same way as state 7 but for visible: the result goes into Visible,
                    // and state 22 waits for the closing visible tag.
                    case  21 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    default:
                        break;
                }
                // Reached by break from a state that did not accept the element, or from a state
                // with no case. The base class handles the event from there.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * States 0 and 3 take attributes here just as in enterElement. This matters for an element
         * with no children: its end event arrives while still in state 0, so class and id are read
         * before state 6 hands the end on through revertToParentFromLeaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An enabled element that closes before any content still gets a value,
                    // because spawnChildFromLeaveElement runs and its result is assigned to
                    // Enabled.
                    case  7 :
                        CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname));
                        return ;
                    // The matching closing tag pops the attributes pushed in enterElement and
                    // returns to state 6. Any other name falls through to the base class.
                    case  8 :
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Text children finish in these states once their value is stored: 10 for
                    // label, 14 for falsevalue, 16 for truevalue and 18 for help. Each one checks
                    // for its own closing tag.
                    case  10 :
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if ((("falsevalue" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if ((("truevalue" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Like state 7, state 19 creates the Optional value from the end event, and
                    // case 21 below does the same for Visible.
                    case  19 :
                        CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  21 :
                        CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 :
                        if ((("visible" == ___local)&&("" == ___uri))) {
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
         * States 0 and 3 handle attributes that arrive as separate events. class moves to state 1
         * and id to state 4, where handleText stores the value. An unmatched attribute skips
         * ahead: an id met in state 0 moves the machine to state 3, where it is then accepted.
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
                    // An attribute event that reaches state 6 belongs to no field here, so it is
                    // handed on through revertToParentFromEnterAttribute.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // In the PBoolean states an attribute event also starts the child handler, so
                    // the PBoolean object can read attributes placed on its own first element.
                    case  7 :
                        CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * State 2 follows the stored class value and state 5 the stored id value. The matching
         * attribute name moves the machine to 3 or 6, and any other name breaks to the base class.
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
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Sends character data by state. States 1 and 4 carry attribute values. States 9, 13, 15
         * and 17 carry the text of label, falsevalue, truevalue and help. States 7, 19 and 21
         * start a PBoolean child with the text. Text in any state without a case, such as 10 after
         * the label value is stored, is dropped silently by the default branch.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Value of a class attribute that came as a separate event. State 2 then
                        // waits for the matching leaveAttribute.
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        // Text placed directly inside this component, outside any child element,
                        // is handed on through revertToParentFromText.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            CheckboxComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 8, value));
                            return ;
                        // Label text is stored as given, with no whitespace collapsing, and state
                        // 10 waits for the closing label tag.
                        case  9 :
                            eatText4(value);
                            state = 10;
                            return ;
                        case  13 :
                            eatText6(value);
                            state = 14;
                            return ;
                        case  15 :
                            eatText3(value);
                            state = 16;
                            return ;
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return ;
                        case  19 :
                            CheckboxComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 20, value));
                            return ;
                        case  21 :
                            CheckboxComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass) == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.pBooleanClass), 22, value));
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the id after WhiteSpaceProcessor.collapse. Collapse trims leading and trailing
         * whitespace and turns each inner run into one space, so " a \t b " becomes "a b".
         * Exceptions are reported through handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CheckboxComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the class attribute the same way as eatText1, so it is collapsed too: "  com.x  "
         * becomes "com.x" before it lands in ComponentClass.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CheckboxComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores truevalue text unchanged, with no collapsing, so " Yes " keeps its spaces in
         * Truevalue.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CheckboxComponentImpl.this._Truevalue = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label text unchanged. Spacing inside a label therefore survives a parse and a
         * later serializeBody.
         */
        private void eatText4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CheckboxComponentImpl.this._Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text verbatim, so whitespace such as line breaks in a multi-line help text
         * is kept.
         */
        private void eatText5(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CheckboxComponentImpl.this._Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores falsevalue text unchanged, in the same way as truevalue.
         */
        private void eatText6(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                CheckboxComponentImpl.this._Falsevalue = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
