/*
 * Converts a component description (label, help, flags, size, options, option property and nested
 * properties, plus class and id attributes) between XML and Java objects. Each property lives in a
 * nullable field, where null means absent. serializeAttributes and serializeBody write the fields
 * out through an XMLSerializer. The inner Unmarshaller rebuilds them from enter/leave/text events
 * as an integer state machine. The nested options list, its option entries and the optionsproperty
 * element each have their own static class with the same pattern, and the parent machine spawns
 * their handlers as children. Each class lazily builds one shared schema grammar for its
 * validator.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.SelectComponent;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds one component's values and implements both directions of the mapping: the serializer
 * methods read the fields, and the inner Unmarshaller writes them. The fields are plain and
 * unsynchronized, so an instance being filled by an unmarshaller is shared with that handler until
 * parsing ends.
 */
public class SelectComponentImpl
    implements SelectComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Every property below is a nullable reference: null means the element or attribute is absent,
     * which isSetX tests and unsetX restores, so setX(null) has the same effect as unsetX.
     */
    protected String _Help;
    protected SelectComponent.OptionspropertyType _OptionsProperty;
    /**
     * Written as the class attribute, not a child element; on input its text is
     * whitespace-collapsed before it is stored.
     */
    protected String _ComponentClass;
    /**
     * The PBoolean properties (Multivalue, Multiple, Visible, Enabled, Optional) are full child
     * objects that serialize their own namespaces, attributes and body, rather than plain text.
     */
    protected PBoolean _Multivalue;
    protected PBoolean _Multiple;
    protected String _Label;
    protected String _Valueattribute;
    protected SelectComponent.OptionsType _OptionContainer;
    protected PBoolean _Visible;
    /**
     * Parsed from collapsed element text with Integer.valueOf and printed back with toString, so "
     * 42 " on input becomes 42 and is written back as "42".
     */
    protected Integer _Size;
    protected PBoolean _Enabled;
    protected String _Nameattribute;
    protected PBoolean _Optional;
    /**
     * Written as the id attribute alongside ComponentClass; both are collapsed on input.
     */
    protected String _Id;
    /**
     * Filled from a property child element and serialized inside a properties wrapper element.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = (JAXBVersion.class);
    /**
     * Static and shared by all instances; createRawValidator builds it on first use and reuses it
     * afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (SelectComponent.class);
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Tests only for null, so an empty string still counts as set.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public SelectComponent.OptionspropertyType getOptionsProperty() {
        return _OptionsProperty;
    }

    public void setOptionsProperty(SelectComponent.OptionspropertyType value) {
        _OptionsProperty = value;
    }

    public boolean isSetOptionsProperty() {
        return (_OptionsProperty!= null);
    }

    public void unsetOptionsProperty() {
        _OptionsProperty = null;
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

    public PBoolean getMultivalue() {
        return _Multivalue;
    }

    public void setMultivalue(PBoolean value) {
        _Multivalue = value;
    }

    public boolean isSetMultivalue() {
        return (_Multivalue!= null);
    }

    public void unsetMultivalue() {
        _Multivalue = null;
    }

    public PBoolean getMultiple() {
        return _Multiple;
    }

    public void setMultiple(PBoolean value) {
        _Multiple = value;
    }

    public boolean isSetMultiple() {
        return (_Multiple!= null);
    }

    public void unsetMultiple() {
        _Multiple = null;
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

    public String getValueattribute() {
        return _Valueattribute;
    }

    public void setValueattribute(String value) {
        _Valueattribute = value;
    }

    public boolean isSetValueattribute() {
        return (_Valueattribute!= null);
    }

    public void unsetValueattribute() {
        _Valueattribute = null;
    }

    public SelectComponent.OptionsType getOptionContainer() {
        return _OptionContainer;
    }

    public void setOptionContainer(SelectComponent.OptionsType value) {
        _OptionContainer = value;
    }

    public boolean isSetOptionContainer() {
        return (_OptionContainer!= null);
    }

    public void unsetOptionContainer() {
        _OptionContainer = null;
    }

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

    public Integer getSize() {
        return _Size;
    }

    public void setSize(Integer value) {
        _Size = value;
    }

    public boolean isSetSize() {
        return (_Size!= null);
    }

    public void unsetSize() {
        _Size = null;
    }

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

    public String getNameattribute() {
        return _Nameattribute;
    }

    public void setNameattribute(String value) {
        _Nameattribute = value;
    }

    public boolean isSetNameattribute() {
        return (_Nameattribute!= null);
    }

    public void unsetNameattribute() {
        _Nameattribute = null;
    }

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

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Every call returns a fresh handler bound to this instance, so parsing writes straight into
     * this object's fields rather than building a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SelectComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: enabled, optional, visible, label, help, size,
     * multiple, multivalue, optionsproperty, options, properties, nameattribute, valueattribute.
     * Every element except label is skipped when its field is null. Names are in the empty
     * namespace, matching the names the Unmarshaller accepts.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // For object-valued children, the steps must run in this order: open the element, let the
        // child add namespace URIs, close namespace declarations, let the child add attributes,
        // close attributes, then write the child's body and close the element. Moving a step out
        // of order would put output in the wrong part of the tag.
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
        // Label is the one child written with no null check, so every serialized component has a
        // label element even when _Label is unset.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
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
        if (_Size!= null) {
            context.startElement("", "size");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Size is the only numeric child; toString gives its decimal form, for example 7
                // becomes "7".
                context.text(_Size.toString(), "Size");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Multiple!= null) {
            context.startElement("", "multiple");
            context.childAsURIs(((JAXBObject) _Multiple), "Multiple");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Multiple), "Multiple");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Multiple), "Multiple");
            context.endElement();
        }
        if (_Multivalue!= null) {
            context.startElement("", "multivalue");
            context.childAsURIs(((JAXBObject) _Multivalue), "Multivalue");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Multivalue), "Multivalue");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Multivalue), "Multivalue");
            context.endElement();
        }
        if (_OptionsProperty!= null) {
            context.startElement("", "optionsproperty");
            context.childAsURIs(((JAXBObject) _OptionsProperty), "OptionsProperty");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _OptionsProperty), "OptionsProperty");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _OptionsProperty), "OptionsProperty");
            context.endElement();
        }
        // The element is named options although the field is OptionContainer; the Unmarshaller's
        // hub state matches the same name "options", so both sides must change together.
        if (_OptionContainer!= null) {
            context.startElement("", "options");
            context.childAsURIs(((JAXBObject) _OptionContainer), "OptionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _OptionContainer), "OptionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _OptionContainer), "OptionContainer");
            context.endElement();
        }
        // The wrapper element properties holds whatever ComponentPropertiesType writes as its
        // body.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Nameattribute and Valueattribute are written as plain text elements, last in the
        // sequence.
        if (_Nameattribute!= null) {
            context.startElement("", "nameattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Nameattribute, "Nameattribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Valueattribute!= null) {
            context.startElement("", "valueattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Valueattribute, "Valueattribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes class before id, each only when its field is non-null, so a component with neither
     * field set produces no attributes.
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
     * Adds no namespace declarations, because every element and attribute this class writes uses
     * the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (SelectComponent.class);
    }

    /**
     * Builds the grammar once per class and stores it in the static field. Each call then wraps
     * the shared grammar in a new REDocumentDeclaration, so validators are not shared but the
     * grammar is.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // States that only look for optional attributes move on and re-dispatch the same event.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the base class goes along unchanged; the numeric state field that
         * this subclass switches on lives in the base class.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------");
        }

        /**
         * Runs the normal constructor, then overwrites state so that event handling starts from
         * startState instead.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object this handler fills is the enclosing SelectComponentImpl instance, so every
         * field assignment below writes into it.
         */
        public Object owner() {
            return (SelectComponentImpl.this);
        }

        /**
         * State map: 0 reads the class attribute and 3 reads the id attribute. 6 is the hub
         * between child elements. For each child the state pair is entered then closed: enabled
         * 7/8, multiple 9/10, nameattribute 11/12, label 13/14, help 15/16, multivalue 17/18,
         * properties 19/20, optionsproperty 21/22, options 23/24, visible 25/26, size 27/28,
         * valueattribute 29/30, optional 31/32. Example: for a component with class="a" id="b"
         * whose first child is label, this event runs 0 to 3 to 6, then sets state 13.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets a case change state and continue, so the same event is examined again
            // under the new state; every path that finishes handling the event returns.
            while (true) {
                switch (state) {
                    // The class attribute is optional: if present, its value is eaten and
                    // collapsed into _ComponentClass; either way the machine goes on to state 3.
                    // Attributes are checked here because the first child element event is also
                    // the first point where this handler sees the pending attributes.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Inside an optional element, any child element spawns a PBoolean handler,
                    // whatever its name. The prule, pcondition and pobject tests lead to the same
                    // call as the fallback. The result goes into _Optional, and 32 is the state
                    // this machine resumes in, the one that matches the closing optional tag.
                    case  31 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // The spawned object is cast to the generator package's PBoolean,
                            // which must be assignable to the field's declared PBoolean type for
                            // this assignment to compile.
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern as state 0 for the id attribute: its value is collapsed into
                    // _Id if present, and the machine then goes to hub 6.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Inside multiple, every child element becomes a PBoolean child stored in
                    // _Multiple; control comes back in state 10.
                    case  9 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside multivalue, the same spawning happens for _Multivalue, resuming in
                    // state 18.
                    case  17 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside visible, the same spawning happens for _Visible, resuming in state
                    // 26.
                    case  25 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Hub state. Each known child name saves the element's attributes and moves to
                    // that child's entry state. Each child's closing tag brings the machine back
                    // here, so children may come in any order. A repeated child replaces the value
                    // stored by the earlier one, for example a second label element overwrites
                    // _Label.
                    case  6 :
                        // The comparisons use ==, so a name matches only when it arrives as the
                        // very same String instance as the literal; equal text held in a different
                        // String object does not match.
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("nameattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        if (("optionsproperty" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        // Options and properties push their attributes with false, unlike every
                        // other child here, which passes true.
                        if (("options" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("size" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("multiple" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("valueattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        // A name not listed above means this component's content is over, so the
                        // event is handed back to the parent handler to process.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside optionsproperty, a pending sortorder or type attribute is consumed.
                    // The same element event is then passed to whichever handler the context now
                    // reports as current, since enterAttribute in state 21 spawns the
                    // OptionspropertyTypeImpl child for those attribute names.
                    case  21 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Only a property element is accepted inside properties. It spawns a
                    // ComponentPropertiesTypeImpl that fills _Properties and resumes this machine
                    // in state 20.
                    case  19 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside enabled, every child element becomes a PBoolean child stored in
                    // _Enabled, resuming in state 8.
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // The first option element inside options spawns an OptionsTypeImpl, and that
                    // child receives this same option event; its own state 0 accepts exactly that
                    // name. Control returns in state 24.
                    case  23 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            _OptionContainer = ((OptionsTypeImpl) spawnChildFromEnterElement((OptionsTypeImpl.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                // Events no case claims, such as an unknown element inside properties, go to the
                // base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing the class attribute, trimming the ends and turning
         * inner runs into single spaces, so "  a   b " becomes "a b". Conversion exceptions go to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing for the id attribute value, stored in _Id.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 0 and 3 are repeated here because a component with no child elements reaches its
         * closing tag before anything else. Example: for a component with only class="a", state 0
         * eats class, state 3 finds no id, state 6 hands the closing tag back to the parent.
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
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // An optional element with no content still creates its PBoolean, spawned from
                    // this closing-tag event, so _Optional is non-null afterwards.
                    case  31 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname));
                        return ;
                    // The closing optional tag pops the attribute frame pushed on entry and
                    // returns to hub 6; a different name falls through to the base class.
                    case  32 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Each closing state (30, 10, 14, 12, 18, 26, 28, 16, 22, 20, 8, 24) matches
                    // only its own element's closing tag, pops the frame pushed on entry, and
                    // returns to hub 6. Popping here keeps the attribute stack balanced with the
                    // push in enterElement.
                    case  30 :
                        if (("valueattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9 :
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        if (("multiple" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Reached only after text has set the label. An empty label element leaves the
                    // machine in state 13, which this switch does not list, so that closing tag
                    // goes to super.leaveElement. The same holds for the other text children in
                    // their entry states.
                    case  14 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("nameattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  17 :
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  26 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28 :
                        if (("size" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The closing tag seen at the hub belongs to the component itself, so it is
                    // passed back to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Closing an optionsproperty that still has unread sortorder or type
                    // attributes consumes them first and re-sends the closing tag to the current
                    // handler, as in enterElement.
                    case  21 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  22 :
                        if (("optionsproperty" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An enabled element with no content still creates its PBoolean from the
                    // closing-tag event, resuming in state 8.
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("options" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events arrive when the context replays attributes. In state 0, class moves to
         * 1 so that the next text event is its value. Any other attribute skips ahead to 3 and is
         * checked again as a possible id.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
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
                    // Inside optional, an attribute event also starts the PBoolean child, since
                    // that child may own attributes of its own.
                    case  31 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname));
                        return ;
                    // A matching id moves to state 4, where the next text is the id value;
                    // anything else goes to hub 6 and is retried there.
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  9 :
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    // Only sortorder and type start an OptionspropertyTypeImpl here, storing it in
                    // _OptionsProperty with return state 22; other names fall to the base class.
                    case  21 :
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            _OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromEnterAttribute((OptionspropertyTypeImpl.class), 22, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            _OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromEnterAttribute((OptionspropertyTypeImpl.class), 22, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    // An attribute event at the hub belongs to the parent's scope, so it is handed
                    // back.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2 and 5 end the class and id attribute values and advance to 3 and 6
         * respectively. The remaining cases mirror enterElement so that a closing attribute event
         * in a starting state still consumes pending attributes.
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
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  31 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  9 :
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        attIdx = context.getAttribute("", "sortorder");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // The end of the class attribute moves on to the id check.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // The end of the id attribute moves to the hub, ready for child elements.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text states: 1 is the class value, 4 the id value, 11 nameattribute, 13 label, 15 help,
         * 27 size, 29 valueattribute. Each stores the text and moves to the matching closing
         * state; PBoolean and optionsproperty states spawn a child from the text instead.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  31 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, value));
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // Valueattribute text is stored as given, then state 30 waits for the
                        // closing tag.
                        case  29 :
                            eatText4(value);
                            state = 30;
                            return ;
                        case  9 :
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                            return ;
                        case  11 :
                            eatText3(value);
                            state = 12;
                            return ;
                        case  17 :
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            return ;
                        // Size text is parsed as an integer. Example: "12" sets _Size to 12 and
                        // moves to state 28; non-numeric text goes to
                        // handleParseConversionException.
                        case  27 :
                            eatText7(value);
                            state = 28;
                            return ;
                        // The class attribute value arrives as text while state 1 is open; state 2
                        // then waits for the attribute's end.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  13 :
                            eatText5(value);
                            state = 14;
                            return ;
                        case  25 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                            return ;
                        // An optionsproperty with no attributes starts its child from the text
                        // itself, so the text becomes that child's value and control later returns
                        // in state 22.
                        case  21 :
                            attIdx = context.getAttribute("", "sortorder");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromText((OptionspropertyTypeImpl.class), 22, value));
                            return ;
                        case  15 :
                            eatText6(value);
                            state = 16;
                            return ;
                        // Text at the hub is outside any known child, so it is passed to the
                        // parent.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                    }
                    // Text in any state not listed, such as whitespace between closing states, is
                    // dropped without effect.
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions raised while handling text go to
                // handleUnexpectedTextException together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stored exactly as received, with no whitespace collapsing, unlike class, id and size;
         * the same applies to valueattribute, label and help below.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Nameattribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Valueattribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses before parsing, so "  42 " becomes "42" and then 42. A NumberFormatException
         * from text such as "abc" is caught and routed to handleParseConversionException, leaving
         * _Size unchanged.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _Size = Integer.valueOf(((String) WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Holds an ordered list of option entries, written as one option element per entry inside the
     * parent's options element. The list is created only on demand, so an untouched instance holds
     * null rather than an empty list.
     */
    public static class OptionsTypeImpl
        implements SelectComponent.OptionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null until the first write through _getOptions. Readers check for null and treat it as
         * an empty list.
         */
        protected ListImpl _Options;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (SelectComponent.OptionsType.class);
        }

        /**
         * Creates the backing list on first call and returns the same one afterwards; all writes
         * go through here or assume it already exists.
         */
        protected ListImpl _getOptions() {
            if (_Options == null) {
                _Options = new ListImpl(new ArrayList());
            }
            return _Options;
        }

        /**
         * Returns a new zero-length array when no list exists, so callers never receive null.
         * Otherwise the array is sized to the current count.
         */
        public SelectComponent.OptionsType.OptionType[] getOptions() {
            if (_Options == null) {
                return new SelectComponent.OptionsType.OptionType[ 0 ] ;
            }
            return ((SelectComponent.OptionsType.OptionType[]) _Options.toArray(new SelectComponent.OptionsType.OptionType[_Options.size()]));
        }

        /**
         * With no list yet, any index throws IndexOutOfBoundsException, matching an empty list;
         * otherwise the list's get decides.
         */
        public SelectComponent.OptionsType.OptionType getOptions(int idx) {
            if (_Options == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((SelectComponent.OptionsType.OptionType) _Options.get(idx));
        }

        /**
         * Zero when the list was never created.
         */
        public int getOptionsLength() {
            if (_Options == null) {
                return  0 ;
            }
            return _Options.size();
        }

        /**
         * Clears the list before appending the array's entries in order. A null array throws
         * NullPointerException at values.length, after the list has already been cleared.
         */
        public void setOptions(SelectComponent.OptionsType.OptionType[] values) {
            _getOptions().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                _Options.add(values[i]);
            }
        }

        public SelectComponent.OptionsType.OptionType setOptions(int idx, SelectComponent.OptionsType.OptionType value) {
            return ((SelectComponent.OptionsType.OptionType) _Options.set(idx, value));
        }

        /**
         * False until the list exists; after that, the answer comes from the list's modified flag
         * rather than its size.
         */
        public boolean isSetOptions() {
            return ((_Options == null)? false:_Options.isModified());
        }

        /**
         * Empties the list and clears its modified flag so isSetOptions reports false; the list
         * object itself is kept.
         */
        public void unsetOptions() {
            if (_Options!= null) {
                _Options.clear();
                _Options.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SelectComponentImpl.OptionsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one option element per entry, in list order. Example: with two entries idx$ goes
         * 0, 1, 2, and the loop stops when it reaches len$ = 2.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx$ = 0;
            int len$ = (_Options == null)? 0 :_Options.size();
            while (idx$ != len$) {
                    context.startElement("", "option");
                    // idx_0 and idx_1 are copies, so their increments do not move idx$. All three
                    // calls read the same entry, and only the body call's idx$++ advances the
                    // loop.
                    int idx_0 = idx$;
                    context.childAsURIs(((JAXBObject) _Options.get(idx_0 ++)), "Options");
                    context.endNamespaceDecls();
                    int idx_1 = idx$;
                    context.childAsAttributes(((JAXBObject) _Options.get(idx_1 ++)), "Options");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Options.get(idx$ ++)), "Options");
                    context.endElement();
            }
        }

        /**
         * Counts the entries but emits nothing, so the options element itself carries no
         * attributes.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int len$ = (_Options == null)? 0 :_Options.size();
            for (int idx$ = 0; (idx$ != len$); idx$ ++) {
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int len$ = (_Options == null)? 0 :_Options.size();
            for (int idx$ = 0; (idx$ != len$); idx$ ++) {
            }
        }

        public Class getPrimaryInterface() {
            return (SelectComponent.OptionsType.class);
        }

        /**
         * Same lazy, class-wide grammar as the outer class, with its own static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * State map: 0 expects the first option element, and 1 is inside an option whose id
         * attribute is pending. 2 waits for the option's closing tag, and 3 is after a complete
         * option, where another option or the end may follow. Entries are appended as they are
         * found, so document order becomes list order.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                // The string goes to the base class unchanged; this handler's states run from 0 to
                // 3.
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (SelectComponentImpl.OptionsTypeImpl.this);
            }

            /**
             * State 1 consumes a pending id attribute, which makes the context replay it through
             * enterAttribute below. It then re-sends this element event to the handler that is
             * current afterwards.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // After one option, another option starts the next entry; any other name ends
                    // the list and goes back to the parent.
                    case  3 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // The first event must be an option element; anything else falls to the base
                    // class, so an empty options wrapper leaves this machine in state 0.
                    case  0 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * A closing option tag pops its attribute frame and waits for another entry. The
             * closing tag seen in state 3 is the options element itself, so it goes to the parent.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * The id attribute of an option spawns an OptionTypeImpl, appends it to the list
             * (creating the list on first use) and resumes in state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getOptions().add(((OptionTypeImpl) spawnChildFromEnterAttribute((OptionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterElement: in state 1 a pending id is consumed and the event re-sent; in
             * state 3 the event goes to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text matters only in state 1, where a pending id is consumed and the text re-sent to
             * the current handler, and in state 3, where it goes back to the parent. Other text is
             * dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * Holds one option: an id attribute and a text value. On input it is filled by its own
         * Unmarshaller, which the list's handler spawns at the option's id attribute.
         */
        public static class OptionTypeImpl
            implements SelectComponent.OptionsType.OptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Text content of the option, stored as received with whitespace kept.
             */
            protected String _Value;
            /**
             * Written as the id attribute; on input its value is whitespace-collapsed.
             */
            protected String _Id;
            public final static Class version = (JAXBVersion.class);
            private static Grammar schemaFragment;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return (SelectComponent.OptionsType.OptionType.class);
            }

            public String getValue() {
                return _Value;
            }

            public void setValue(String value) {
                _Value = value;
            }

            public boolean isSetValue() {
                return (_Value!= null);
            }

            public void unsetValue() {
                _Value = null;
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

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl.Unmarshaller(context);
            }

            /**
             * The value becomes the option element's text content; print conversion exceptions go
             * to Util with this object.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                try {
                    context.text(_Value, "Value");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }

            /**
             * Always writes an id attribute, with no null check, unlike the outer class's optional
             * attributes.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                    context.startAttribute("", "id");
                    try {
                        context.text(_Id, "Id");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
            }

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (SelectComponent.OptionsType.OptionType.class);
            }

            /**
             * Separate lazy grammar for single options, shared by every instance.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize((""));
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * Trace for an option with id " x " and text "Red": enterAttribute id moves 0 to 1;
             * the text " x " is collapsed to "x" and moves 1 to 2. leaveAttribute moves 2 to 3,
             * and the text "Red" sets _Value and moves 3 to 4. The closing option tag then goes
             * back to the parent from state 4.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    // The string goes to the base class unchanged; states here run from 0 to 4.
                    super(context, "-----");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return (SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl.this);
                }

                /**
                 * State 0 eats a pending id and moves to 3. State 3 is not listed, so an element
                 * inside an option falls to the base class; options have no child elements.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                break;
                            }
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }

                /**
                 * Collapses the id text, so " x " is stored as "x"; conversion errors go to
                 * handleParseConversionException.
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        _Id = ((String) WhiteSpaceProcessor.collapse(value));
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * For an option with an id and no text, state 0 eats the id and moves to 3. State
                 * 3 is not listed, so the closing tag goes to super.leaveElement with _Value still
                 * null.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                break;
                            }
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                }

                /**
                 * Only an id attribute is expected first; it opens state 1 so that the next text
                 * is its value.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  0 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            break;
                        case  4 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * The end of the id attribute moves 2 to 3, where the option's text is expected.
                 * State 0 still consumes a pending id before checking again.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                break;
                            }
                            case  2 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = 3;
                                    return ;
                                }
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                /**
                 * Text in state 1 is the id value and text in state 3 is the option's value; state
                 * 4 hands further text to the parent.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromText(value);
                                    return ;
                                case  0 :
                                {
                                    int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    // In state 0 with no pending id, the text is discarded.
                                    return ;
                                }
                                case  1 :
                                    eatText1(value);
                                    state = 2;
                                    return ;
                                case  3 :
                                    eatText2(value);
                                    state = 4;
                                    return ;
                            }
                            return ;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores the option text as received, without collapsing, so surrounding spaces
                 * are kept.
                 */
                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        _Value = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

    }

    /**
     * Holds an optionsproperty element: optional sortorder and type attributes plus collapsed text
     * content. The parent's state 21 spawns its Unmarshaller from the first attribute or from the
     * text.
     */
    public static class OptionspropertyTypeImpl
        implements SelectComponent.OptionspropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Type and Sortorder are written as attributes only when non-null; on input both are
         * whitespace-collapsed.
         */
        protected String _Type;
        protected String _Sortorder;
        /**
         * Text content, written with no null check; on input it is collapsed, unlike an option's
         * value.
         */
        protected String _Value;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (SelectComponent.OptionspropertyType.class);
        }

        public String getType() {
            return _Type;
        }

        public void setType(String value) {
            _Type = value;
        }

        public boolean isSetType() {
            return (_Type!= null);
        }

        public void unsetType() {
            _Type = null;
        }

        public String getSortorder() {
            return _Sortorder;
        }

        public void setSortorder(String value) {
            _Sortorder = value;
        }

        public boolean isSetSortorder() {
            return (_Sortorder!= null);
        }

        public void unsetSortorder() {
            _Sortorder = null;
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return (_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SelectComponentImpl.OptionspropertyTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes _Value as the element's text even when no attributes are set.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Writes sortorder before type, each only when set.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_Sortorder!= null) {
                context.startAttribute("", "sortorder");
                try {
                    context.text(_Sortorder, "Sortorder");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Type!= null) {
                context.startAttribute("", "type");
                try {
                    context.text(_Type, "Type");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (SelectComponent.OptionspropertyType.class);
        }

        /**
         * Lazy per-class grammar, as in the other classes.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 checks sortorder and 3 checks type. 1/2 and 4/5 are inside and ending those
         * attributes, 6 expects the text value, and 7 is done. Example: with type=" list " and
         * text "name", type is stored as "list", then 6 stores "name" and moves to 7.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                // The string goes to the base class unchanged; states here run from 0 to 7.
                super(context, "--------");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (SelectComponentImpl.OptionspropertyTypeImpl.this);
            }

            /**
             * Pending attributes are consumed in order, sortorder then type, ending in state 6.
             * State 6 is not listed, so a child element falls to the base class; this element has
             * text only.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  7 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "sortorder");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Collapses the type value, so " list " becomes "list".
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Type = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Collapses the sortorder value in the same way.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _Sortorder = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * An element with attributes but no text runs 0 to 3 to 6 here. State 6 is not listed,
             * so the closing tag goes to the base class with _Value still null.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "sortorder");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  7 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Attribute events test sortorder first and then type; a name that does not match
             * skips ahead and is retried in the next state.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("sortorder" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        case  7 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * States 2 and 5 end the sortorder and type values and move on to 3 and 6; states 0
             * and 3 still consume pending attributes.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "sortorder");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  5 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  2 :
                            if (("sortorder" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  7 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Text in state 1 is the sortorder value and in state 4 the type value. In state 6 it
             * is the element's own value, collapsed and followed by state 7, after which further
             * text goes to the parent.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "sortorder");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  1 :
                                eatText2(value);
                                state = 2;
                                return ;
                            case  4 :
                                eatText1(value);
                                state = 5;
                                return ;
                            case  6 :
                                eatText3(value);
                                state = 7;
                                return ;
                            case  3 :
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            case  7 :
                                revertToParentFromText(value);
                                return ;
                        }
                        return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapses the element text before storing it, so "  a  b " becomes "a b".
             */
            private void eatText3(String value)
                throws SAXException
            {
                try {
                    _Value = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
