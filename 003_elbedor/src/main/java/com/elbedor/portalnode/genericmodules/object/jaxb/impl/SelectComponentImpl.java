/*
 * Converts a select component between XML and Java objects. The outer class holds the select's
 * attributes and child elements, and the nested classes hold the optionsproperty element, the
 * options list and each single option. Writing runs top-down: serializeAttributes and
 * serializeBody emit the set values and hand nested objects to the XMLSerializer as children.
 * Reading runs through each class's Unmarshaller, a state machine driven by enter/leave/text
 * callbacks. It stores values straight into the enclosing object's fields, spawns child handlers
 * for nested objects and hands events back to its parent when it meets something it does not
 * accept. Each class builds its validation Grammar on first use and keeps it in a static field.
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Select component backed by plain fields. A null field means not set: the isSet methods test for
 * null, the unset methods assign null, and serialization skips null values except the label
 * element.
 */
public class SelectComponentImpl implements SelectComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text of the help child element, stored exactly as read with no whitespace processing.
     */
    protected String _Help;
    /**
     * The optionsproperty child. During reading it is an OptionspropertyTypeImpl spawned by the
     * Unmarshaller. serializeBody casts it to JAXBObject, so any value set here must implement
     * that interface.
     */
    protected OptionspropertyType _OptionsProperty;
    /**
     * Value of the class attribute on the select element, not a child element. Reading collapses
     * whitespace, so "  a   b " is stored as "a b".
     */
    protected String _ComponentClass;
    /**
     * The five PBoolean fields (multivalue, multiple, visible, enabled, optional) are filled by
     * the Unmarshaller with instances of the generator package's PBoolean. When written, they are
     * cast to JAXBObject.
     */
    protected PBoolean _Multivalue;
    protected PBoolean _Multiple;
    /**
     * Label text, stored raw like help. It is the only child element that serializeBody writes
     * without a null check.
     */
    protected String _Label;
    /**
     * Raw text of the valueattribute child element. It is written last in serializeBody.
     */
    protected String _Valueattribute;
    /**
     * Content of the options element, filled with an OptionsTypeImpl when an option element opens
     * it during reading.
     */
    protected OptionsType _OptionContainer;
    protected PBoolean _Visible;
    /**
     * Parsed from the size element with Integer.valueOf after collapsing whitespace, and written
     * back with toString, so 12 round-trips as "12".
     */
    protected Integer _Size;
    protected PBoolean _Enabled;
    /**
     * Raw text of the nameattribute child element, written just before valueattribute.
     */
    protected String _Nameattribute;
    protected PBoolean _Optional;
    /**
     * Value of the id attribute on the select element, whitespace-collapsed on reading.
     */
    protected String _Id;
    /**
     * The properties child, spawned as a ComponentPropertiesTypeImpl when a property element
     * appears inside properties.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by all instances: the first createRawValidator call fills it and later calls reuse
     * it.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (SelectComponent.class);
    }

    /**
     * Gets the value of the help property.
     *
     * @return
     *     possible object is
     *     {@link String }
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
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * True only when help holds a non-null value; setHelp(null) and unsetHelp have the same
     * effect.
     */
    public boolean isSetHelp() {
        return (this._Help!= null);
    }

    public void unsetHelp() {
        this._Help = null;
    }

    /**
     * Gets the value of the optionsProperty property.
     *
     * @return
     *     possible object is
     *     {@link OptionspropertyType }
     */
    public OptionspropertyType getOptionsProperty() {
        return _OptionsProperty;
    }

    /**
     * Sets the value of the optionsProperty property.
     *
     * @param value
     *     allowed object is
     *     {@link OptionspropertyType }
     */
    public void setOptionsProperty(OptionspropertyType value) {
        _OptionsProperty = value;
    }

    /**
     * Set means non-null, so a spawned OptionspropertyTypeImpl counts as set even when it read no
     * attributes or text.
     */
    public boolean isSetOptionsProperty() {
        return (this._OptionsProperty!= null);
    }

    public void unsetOptionsProperty() {
        this._OptionsProperty = null;
    }

    /**
     * Gets the value of the componentClass property.
     *
     * @return
     *     possible object is
     *     {@link String }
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
     * Gets the value of the multivalue property.
     *
     * @return
     *     possible object is
     *     {@link PBoolean }
     */
    public PBoolean getMultivalue() {
        return _Multivalue;
    }

    /**
     * Sets the value of the multivalue property.
     *
     * @param value
     *     allowed object is
     *     {@link PBoolean }
     */
    public void setMultivalue(PBoolean value) {
        _Multivalue = value;
    }

    /**
     * Like the other PBoolean properties, set only when an object is present; the flag is never
     * read from the PBoolean's own content.
     */
    public boolean isSetMultivalue() {
        return (this._Multivalue!= null);
    }

    public void unsetMultivalue() {
        this._Multivalue = null;
    }

    /**
     * Gets the value of the multiple property.
     *
     * @return
     *     possible object is
     *     {@link PBoolean }
     */
    public PBoolean getMultiple() {
        return _Multiple;
    }

    /**
     * Sets the value of the multiple property.
     *
     * @param value
     *     allowed object is
     *     {@link PBoolean }
     */
    public void setMultiple(PBoolean value) {
        _Multiple = value;
    }

    public boolean isSetMultiple() {
        return (this._Multiple!= null);
    }

    public void unsetMultiple() {
        this._Multiple = null;
    }

    /**
     * Gets the value of the label property.
     *
     * @return
     *     possible object is
     *     {@link String }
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
     * Gets the value of the valueattribute property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getValueattribute() {
        return _Valueattribute;
    }

    /**
     * Sets the value of the valueattribute property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setValueattribute(String value) {
        _Valueattribute = value;
    }

    public boolean isSetValueattribute() {
        return (this._Valueattribute!= null);
    }

    public void unsetValueattribute() {
        this._Valueattribute = null;
    }

    /**
     * Gets the value of the optionContainer property.
     *
     * @return
     *     possible object is
     *     {@link OptionsType }
     */
    public OptionsType getOptionContainer() {
        return _OptionContainer;
    }

    /**
     * Sets the value of the optionContainer property.
     *
     * @param value
     *     allowed object is
     *     {@link OptionsType }
     */
    public void setOptionContainer(OptionsType value) {
        _OptionContainer = value;
    }

    public boolean isSetOptionContainer() {
        return (this._OptionContainer!= null);
    }

    public void unsetOptionContainer() {
        this._OptionContainer = null;
    }

    /**
     * Gets the value of the visible property.
     *
     * @return
     *     possible object is
     *     {@link PBoolean }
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
     * Gets the value of the size property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     */
    public Integer getSize() {
        return _Size;
    }

    /**
     * Sets the value of the size property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     */
    public void setSize(Integer value) {
        _Size = value;
    }

    /**
     * Set whenever an Integer is present, including zero.
     */
    public boolean isSetSize() {
        return (this._Size!= null);
    }

    public void unsetSize() {
        this._Size = null;
    }

    /**
     * Gets the value of the enabled property.
     *
     * @return
     *     possible object is
     *     {@link PBoolean }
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
     * Gets the value of the nameattribute property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getNameattribute() {
        return _Nameattribute;
    }

    /**
     * Sets the value of the nameattribute property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setNameattribute(String value) {
        _Nameattribute = value;
    }

    public boolean isSetNameattribute() {
        return (this._Nameattribute!= null);
    }

    public void unsetNameattribute() {
        this._Nameattribute = null;
    }

    /**
     * Gets the value of the optional property.
     *
     * @return
     *     possible object is
     *     {@link PBoolean }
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
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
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
     * Returns a fresh handler at state 0 tied to this instance, so every value it reads lands in
     * this object's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SelectComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: enabled, optional, visible, label, help, size,
     * multiple, multivalue, optionsproperty, options, properties, nameattribute, valueattribute.
     * Reading accepts them in any order, but writing always uses this one.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each nested object is written with the same sequence: start the element, let the child
        // add namespace URIs, close the namespace declarations, let it add attributes, close the
        // attributes, then write its body and end the element. Changing the order would put
        // attributes after content.
        if (this._Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Enabled), "Enabled");
            context.endElement();
        }
        if (this._Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Optional), "Optional");
            context.endElement();
        }
        if (this._Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
            context.endElement();
        }
        // No null guard here, so every serialized select carries a label element, even when _Label
        // is null.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // Conversion failures while writing text go to Util.handlePrintConversionException with
        // this object as the source; they are not thrown straight out of the method.
        try {
            context.text(this._Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Text-only children skip the child calls: with no attributes of their own, they close the
        // namespace declarations and attributes at once and write a single text node.
        if (this._Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Size!= null) {
            context.startElement("", "size");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The number is turned into its decimal string, so 12 is written as "12"; eatText5
                // reverses this on reading.
                context.text(this._Size.toString(), "Size");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Multiple!= null) {
            context.startElement("", "multiple");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Multiple), "Multiple");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Multiple), "Multiple");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Multiple), "Multiple");
            context.endElement();
        }
        if (this._Multivalue!= null) {
            context.startElement("", "multivalue");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Multivalue), "Multivalue");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Multivalue), "Multivalue");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Multivalue), "Multivalue");
            context.endElement();
        }
        // The element name is optionsproperty. The nested object writes the sortorder and type
        // attributes and the text value.
        if (this._OptionsProperty!= null) {
            context.startElement("", "optionsproperty");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._OptionsProperty), "OptionsProperty");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._OptionsProperty), "OptionsProperty");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._OptionsProperty), "OptionsProperty");
            context.endElement();
        }
        if (this._OptionContainer!= null) {
            // The field is named OptionContainer but the element is options; its body is the
            // sequence of option elements written by OptionsTypeImpl.serializeBody.
            context.startElement("", "options");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._OptionContainer), "OptionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._OptionContainer), "OptionContainer");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._OptionContainer), "OptionContainer");
            context.endElement();
        }
        // Written as a properties element whose attributes and body come from the
        // ComponentPropertiesType object.
        if (this._Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
            context.endElement();
        }
        if (this._Nameattribute!= null) {
            context.startElement("", "nameattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Nameattribute, "Nameattribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Valueattribute!= null) {
            context.startElement("", "valueattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Valueattribute, "Valueattribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes the class and id attributes onto the element that holds this object's body, skipping
     * any that are null. They come out in the same order the Unmarshaller looks for them: class
     * first, then id.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (this._ComponentClass!= null) {
            // The Java field is _ComponentClass but the attribute is named class.
            context.startAttribute("", "class");
            try {
                context.text(this._ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(this._Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespace URIs, since every element and attribute this class writes uses the
     * empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the SelectComponent interface, the same class as PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (SelectComponent.class);
    }

    /**
     * Builds the grammar on the first call and keeps it in the static schemaFragment. Each call
     * then wraps that shared grammar in a new REDocumentDeclaration, so validators are per call
     * but the grammar is shared.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
            "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The optionsproperty element: optional sortorder and type attributes plus text content. Its
     * outer owner reaches it through the _OptionsProperty field.
     */
    public static class OptionspropertyTypeImpl implements OptionspropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Value of the type attribute, whitespace-collapsed on reading.
         */
        protected String _Type;
        /**
         * Value of the sortorder attribute, whitespace-collapsed on reading.
         */
        protected String _Sortorder;
        /**
         * Text content of the element, also whitespace-collapsed on reading, unlike the raw text
         * fields of the outer class.
         */
        protected String _Value;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (SelectComponent.OptionspropertyType.class);
        }

        /**
         * Gets the value of the type property.
         *
         * @return
         *     possible object is
         *     {@link String }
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
         */
        public void setType(String value) {
            _Type = value;
        }

        public boolean isSetType() {
            return (this._Type!= null);
        }

        public void unsetType() {
            this._Type = null;
        }

        /**
         * Gets the value of the sortorder property.
         *
         * @return
         *     possible object is
         *     {@link String }
         */
        public String getSortorder() {
            return _Sortorder;
        }

        /**
         * Sets the value of the sortorder property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         */
        public void setSortorder(String value) {
            _Sortorder = value;
        }

        public boolean isSetSortorder() {
            return (this._Sortorder!= null);
        }

        public void unsetSortorder() {
            this._Sortorder = null;
        }

        /**
         * Gets the value of the value property.
         *
         * @return
         *     possible object is
         *     {@link String }
         */
        public String getValue() {
            return _Value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         */
        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return (this._Value!= null);
        }

        public void unsetValue() {
            this._Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new OptionspropertyTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes _Value as the element's only content, with no null check.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            try {
                context.text(this._Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Writes sortorder, then type, each only when non-null. This is the order the Unmarshaller
         * checks them in.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (this._Sortorder!= null) {
                context.startAttribute("", "sortorder");
                try {
                    context.text(this._Sortorder, "Sortorder");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (this._Type!= null) {
                context.startAttribute("", "type");
                try {
                    context.text(this._Type, "Type");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Nothing to declare: both attributes are in the empty namespace.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (SelectComponent.OptionspropertyType.class);
        }

        /**
         * Same lazy pattern as the outer class: one cached grammar per class, and a new
         * declaration per call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Visits states in a fixed order: 0 looks for sortorder, 3 looks for type, 6 waits for the
         * text content, and 7 means the element is complete. An attribute arrives in one of two
         * ways. It may already be in the context, found by getAttribute and eaten at once (0 to 3,
         * 3 to 6). Or it comes as separate enterAttribute, handleText and leaveAttribute events,
         * which step 0 to 1 to 2 to 3 for sortorder and 3 to 4 to 5 to 6 for type.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Starts in state 0, as every newly created handler does.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--------");
            }

            /**
             * Lets a handler begin at a given state instead of 0; the state field is overwritten
             * after the normal constructor runs.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The object being filled: the enclosing OptionspropertyTypeImpl, not the outer
             * select.
             */
            public Object owner() {
                return (SelectComponentImpl.OptionspropertyTypeImpl.this);
            }

            /**
             * At 0 and 3 the handler tries the pending attribute and moves on whether or not it
             * was found, so any element event first collects both attributes. At 7 the element
             * belongs to the parent. At 6 an element, instead of the expected text, goes to the
             * base class.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                // A negative index means the attribute is absent; a value of 0 or
                                // more identifies it in the context, and its value is then taken
                                // and stored.
                                int idx = (context).getAttribute("", "sortorder");
                                if (idx>= 0) {
                                    String $value = (context).eatAttribute(idx);
                                    this.eatText2($value);
                                    state = 3;
                                    continue;
                                }
                                // A missing sortorder is allowed: the field stays as it was and
                                // the search moves on to type.
                                state = 3;
                                continue;
                            }
                        case  3 :
                            {
                                int idx = (context).getAttribute("", "type");
                                if (idx>= 0) {
                                    String $value = (context).eatAttribute(idx);
                                    this.eatText1($value);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  7 :
                            // The element is complete, so the event is handed back to whichever
                            // handler spawned this one.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                            return;
                        default:
                            super.enterElement(___uri, ___local, ___qname, attrs);
                            return;
                    }
                }
            }

            /**
             * Stores the type attribute after WhiteSpaceProcessor.collapse, so " list  view "
             * becomes "list view". Failures go to handleParseConversionException.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    SelectComponentImpl.OptionspropertyTypeImpl.this._Type = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the sortorder attribute with the same whitespace collapse as type.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    SelectComponentImpl.OptionspropertyTypeImpl.this._Sortorder = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Uses the same attribute fall-through as enterElement, so an empty optionsproperty
             * element still picks up its attributes. At 7 the end tag goes to the parent; at 6,
             * meaning no text was seen, it goes to the base class.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int idx = (context).getAttribute("", "sortorder");
                                if (idx>= 0) {
                                    String $value = (context).eatAttribute(idx);
                                    this.eatText2($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  3 :
                            {
                                int idx = (context).getAttribute("", "type");
                                if (idx>= 0) {
                                    String $value = (context).eatAttribute(idx);
                                    this.eatText1($value);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  7 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                    }
                }
            }

            /**
             * Only sortorder at 0 and type at 3 are accepted; they move to 1 or 4 to wait for the
             * value. A name that does not match skips to the next state and is checked again. For
             * example, type arriving at 0 moves to 3 and is accepted there.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            // == compares references, so a match needs the caller to pass the same
                            // interned String instances as these literals; equal but separate
                            // strings would not match.
                            if (("sortorder" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return;
                            }
                            state = 6;
                            continue;
                        case  7 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                }
            }

            /**
             * At 2 and 5 only the end of the attribute whose value was just read moves the handler
             * on. Any other name drops to the base class, as in states 1, 4 and 6.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int idx = (context).getAttribute("", "sortorder");
                                if (idx>= 0) {
                                    String $value = (context).eatAttribute(idx);
                                    this.eatText2($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        // Reached after sortorder's value was stored at 1; the matching end event
                        // moves on to the type check at 3.
                        case  2 :
                            if (("sortorder" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            {
                                int idx = (context).getAttribute("", "type");
                                if (idx>= 0) {
                                    String $value = (context).eatAttribute(idx);
                                    this.eatText1($value);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // Reached after type's value was stored at 4; once it ends, the handler
                        // waits for the element text at 6.
                        case  5 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return;
                            }
                            break;
                        case  7 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        default:
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * Text at 1 and 4 is an attribute value. Text at 6 is the element content. At 0 and 3
             * the attribute lookup runs first, then the loop tries again. A RuntimeException from
             * any step is reported through handleUnexpectedTextException together with the text.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    int idx = (context).getAttribute("", "sortorder");
                                    if (idx>= 0) {
                                        String $value = (context).eatAttribute(idx);
                                        this.eatText2($value);
                                        state = 3;
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                }
                            case  1 :
                                this.eatText2(value);
                                state = 2;
                                return;
                            case  3 :
                                {
                                    int idx = (context).getAttribute("", "type");
                                    if (idx>= 0) {
                                        String $value = (context).eatAttribute(idx);
                                        this.eatText1($value);
                                        state = 6;
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                }
                            case  4 :
                                this.eatText1(value);
                                state = 5;
                                return;
                            // The element body. After it the handler sits at 7, so the next text
                            // or tag is handed back to the parent.
                            case  6 :
                                this.eatText3(value);
                                state = 7;
                                return;
                            case  7 :
                                revertToParentFromText(value);
                                return;
                            // Text in states 2 and 5, between an attribute value and its end
                            // event, is ignored.
                            default:
                                return;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the element text with whitespace collapsed, so "  a\n b " becomes "a b".
             */
            private void eatText3(String value)
                throws SAXException
            {
                try {
                    SelectComponentImpl.OptionspropertyTypeImpl.this._Value = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * States 0 and 3 read the class and id attributes. State 6 is the hub: it accepts any child
     * element in any order, each time moving to an element-specific state and returning to 6 when
     * that element ends. Text elements use a pair: label 9/10, help 11/12, size 17/18,
     * nameattribute 19/20, valueattribute 27/28. Nested objects use a spawn state and a return
     * state: optionsproperty 7/8, optional 13/14, enabled 15/16, properties 21/22, multivalue
     * 23/24, visible 25/26, multiple 29/30, options 31/32.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts at state 0, where the class attribute is looked for first.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the select object whose fields the handler fills.
         */
        public Object owner() {
            return (SelectComponentImpl.this);
        }

        /**
         * In states 0 and 3 a pending attribute is taken from the context before the element
         * itself is looked at. So by the time state 6 matches a child name, class and id have
         * already been stored.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = (context).getAttribute("", "class");
                            if (idx>= 0) {
                                String $value = (context).eatAttribute(idx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            int idx = (context).getAttribute("", "id");
                            if (idx>= 0) {
                                String $value = (context).eatAttribute(idx);
                                this.eatText2($value);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  6 :
                        // Each branch stores into a single field, so a repeated element overwrites
                        // the earlier value. Two label elements leave only the second text in
                        // _Label.
                        if (("valueattribute" == ___local)&&("" == ___uri)) {
                            // pushAttributes makes this child's attributes visible to later
                            // getAttribute calls until the popAttributes in leaveElement. The flag
                            // is false only for properties and options.
                            context.pushAttributes(attrs, true);
                            state = 27;
                            return;
                        }
                        if (("nameattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 19;
                            return;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 21;
                            return;
                        }
                        if (("options" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 31;
                            return;
                        }
                        if (("optionsproperty" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 7;
                            return;
                        }
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 23;
                            return;
                        }
                        if (("multiple" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 29;
                            return;
                        }
                        if (("size" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 17;
                            return;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 11;
                            return;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 9;
                            return;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 25;
                            return;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 13;
                            return;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 15;
                            return;
                        }
                        // Any element not listed here ends the select: the event is handed back to
                        // the parent handler, and this handler is finished.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    // Inside optionsproperty. A pending sortorder or type attribute is consumed,
                    // which drives enterAttribute in state 7 and spawns the
                    // OptionspropertyTypeImpl child. The element event is then re-sent to whatever
                    // handler is now current instead of being handled here.
                    case  7 :
                        {
                            int idx = (context).getAttribute("", "sortorder");
                            if (idx>= 0) {
                                (context).consumeAttribute(idx);
                                (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                                return;
                            }
                            int idx0 = (context).getAttribute("", "type");
                            if (idx0>= 0) {
                                (context).consumeAttribute(idx0);
                                (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                                return;
                            }
                            // With neither attribute present, a child element of optionsproperty
                            // is passed to the base class.
                            break;
                        }
                    // All four branches spawn the same PBoolean child with 14 as the state to
                    // resume at. Whichever element opens the optional content (prule, pcondition,
                    // pobject or another), the child handler parses it.
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // The spawned object is the generator package's PBoolean, assigned to
                            // a field whose declared type is the jaxb PBoolean.
                            SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, attrs));
                        return;
                    // Same pattern as optional, for enabled, resuming at 16 after the child
                    // completes.
                    case  15 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                        return;
                    // Only a property element starts the ComponentPropertiesTypeImpl child. Any
                    // other element inside properties goes to the base class.
                    case  21 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 22, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        break;
                    // Same pattern as optional, for multivalue, resuming at 24.
                    case  23 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, attrs));
                        return;
                    // Same pattern as optional, for visible, resuming at 26.
                    case  25 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                        return;
                    // Same pattern as optional, for multiple, resuming at 30.
                    case  29 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, attrs));
                        return;
                    // Only an option element starts the OptionsTypeImpl child, which then reads
                    // the whole run of option elements before handing control back at 32.
                    case  31 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._OptionContainer = ((OptionsTypeImpl) spawnChildFromEnterElement((OptionsTypeImpl.class), 32, ___uri, ___local, ___qname, attrs));
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Unmatched events in child-element states end up in the base class handler.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return;
            }
        }

        /**
         * Stores the class attribute with whitespace collapsed.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the select's id attribute with whitespace collapsed.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag in a return state (8, 10, 12, 14 and so on) must carry the matching name. It
         * pops the attributes pushed at the start and goes back to 6. At 6 the end tag is the
         * select's own, so control returns to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = (context).getAttribute("", "class");
                            if (idx>= 0) {
                                String $value = (context).eatAttribute(idx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            int idx = (context).getAttribute("", "id");
                            if (idx>= 0) {
                                String $value = (context).eatAttribute(idx);
                                this.eatText2($value);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    // No child element is open, so this end tag closes the select itself.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // An empty optionsproperty element with attributes ends here. Consuming an
                    // attribute spawns the child, and the end tag is forwarded to it so it can
                    // finish.
                    case  7 :
                        {
                            int idx1 = (context).getAttribute("", "sortorder");
                            if (idx1>= 0) {
                                (context).consumeAttribute(idx1);
                                (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            int idx2 = (context).getAttribute("", "type");
                            if (idx2>= 0) {
                                (context).consumeAttribute(idx2);
                                (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        }
                    // Back from the OptionspropertyTypeImpl child; only the optionsproperty end
                    // tag is accepted.
                    case  8 :
                        if (("optionsproperty" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // The label text was stored at 9; its end tag restores the hub.
                    case  10 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  12 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // An empty optional element reaches its end tag still at 13. The PBoolean
                    // child is spawned from this event, so the field is set even when the element
                    // had no content.
                    case  13 :
                        SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return;
                    case  14 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  15 :
                        SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return;
                    case  16 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // The size value was parsed at 17; the end tag returns to 6.
                    case  18 :
                        if (("size" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  20 :
                        if (("nameattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // Back from the ComponentPropertiesTypeImpl child; the properties end tag
                    // returns to the hub.
                    case  22 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  23 :
                        SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  24 :
                        if (("multivalue" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  25 :
                        SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return;
                    case  26 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  28 :
                        if (("valueattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  29 :
                        SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname));
                        return;
                    case  30 :
                        if (("multiple" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // Back from the OptionsTypeImpl child after its last option; the options end
                    // tag returns to the hub.
                    case  32 :
                        if (("options" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * States 0 and 3 accept the class and id attributes; a different name skips ahead and is
         * checked again. At 6 an attribute belongs to the parent. In state 7 a sortorder or type
         * attribute starts the OptionspropertyTypeImpl child with 8 as the return state.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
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
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  7 :
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromEnterAttribute((OptionspropertyTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            SelectComponentImpl.this._OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromEnterAttribute((OptionspropertyTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return;
                        }
                        break;
                    // For the PBoolean states, any attribute is enough to spawn the child, which
                    // receives the attribute event itself.
                    case  13 :
                        SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return;
                    case  15 :
                        SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return;
                    case  23 :
                        SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  25 :
                        SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return;
                    case  29 :
                        SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Mirrors enterAttribute. The end of class at 2 or of id at 5 moves on. Pending attributes
         * at 0 and 3 are read from the context first. In state 7 the event is forwarded to the
         * child created by consuming the attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = (context).getAttribute("", "class");
                            if (idx>= 0) {
                                String $value = (context).eatAttribute(idx);
                                this.eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    // Reached after the class value was stored at 1; only the end of class moves
                    // on to the id check.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        {
                            int idx0 = (context).getAttribute("", "id");
                            if (idx0>= 0) {
                                String $value = (context).eatAttribute(idx0);
                                this.eatText2($value);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    // Reached after the id value was stored at 4; after it the hub at 6 takes
                    // over.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  7 :
                        {
                            int idx1 = (context).getAttribute("", "sortorder");
                            if (idx1>= 0) {
                                (context).consumeAttribute(idx1);
                                (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            int idx2 = (context).getAttribute("", "type");
                            if (idx2>= 0) {
                                (context).consumeAttribute(idx2);
                                (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            break;
                        }
                    case  13 :
                        SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return;
                    case  15 :
                        SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return;
                    case  23 :
                        SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  25 :
                        SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return;
                    case  29 :
                        SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text at 1 and 4 holds attribute values, and text at 9, 11, 17, 19 and 27 is the body of
         * a simple child element. In spawn states the text starts the child. At 6 text means the
         * select has ended and it goes to the parent. Text in any other state is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int idx2 = (context).getAttribute("", "class");
                                if (idx2>= 0) {
                                    String $value = (context).eatAttribute(idx2);
                                    this.eatText1($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        // The value of the class attribute announced by enterAttribute; the
                        // handler then waits at 2 for its end.
                        case  1 :
                            this.eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            {
                                int idx3 = (context).getAttribute("", "id");
                                if (idx3>= 0) {
                                    String $value = (context).eatAttribute(idx3);
                                    this.eatText2($value);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // The value of the id attribute; the handler waits at 5 for its end.
                        case  4 :
                            this.eatText2(value);
                            state = 5;
                            return;
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        // Inside optionsproperty, a pending attribute takes priority: consuming it
                        // spawns the child, and the text is forwarded to that child.
                        case  7 :
                            {
                                int idx = (context).getAttribute("", "sortorder");
                                if (idx>= 0) {
                                    (context).consumeAttribute(idx);
                                    (context).getCurrentHandler().text(value);
                                    return;
                                }
                                int idx0 = (context).getAttribute("", "type");
                                if (idx0>= 0) {
                                    (context).consumeAttribute(idx0);
                                    (context).getCurrentHandler().text(value);
                                    return;
                                }
                                // With no pending attribute, the text itself starts the
                                // OptionspropertyTypeImpl child, which takes it as its value.
                                SelectComponentImpl.this._OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromText((OptionspropertyTypeImpl.class), 8, value));
                                return;
                            }
                        // Label text; one text event fills the field, and the end tag is then
                        // expected at 10.
                        case  9 :
                            this.eatText7(value);
                            state = 10;
                            return;
                        case  11 :
                            this.eatText3(value);
                            state = 12;
                            return;
                        case  13 :
                            SelectComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return;
                        case  15 :
                            SelectComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return;
                        // Size text, parsed by eatText5; the end tag is then expected at 18.
                        case  17 :
                            this.eatText5(value);
                            state = 18;
                            return;
                        case  19 :
                            this.eatText4(value);
                            state = 20;
                            return;
                        case  23 :
                            SelectComponentImpl.this._Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, value));
                            return;
                        case  25 :
                            SelectComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                            return;
                        case  27 :
                            this.eatText6(value);
                            state = 28;
                            return;
                        case  29 :
                            SelectComponentImpl.this._Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, value));
                            return;
                        // Text in return states such as 8, 10 or 32 is ignored, which drops, for
                        // example, whitespace left after a child element.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Help text is stored without whitespace processing, unlike the attribute values and size.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Nameattribute text, stored raw.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._Nameattribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace and then parses, so " 12 " becomes "12" and then 12. A value like
         * "twelve" raises NumberFormatException, which is caught here and reported by
         * handleParseConversionException.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._Size = Integer.valueOf(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Valueattribute text, stored raw.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._Valueattribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label text, stored raw, including any leading or trailing whitespace.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                SelectComponentImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * The options element: an ordered list of OptionType entries held in a ListImpl that is
     * created on demand. The getters treat a null list the same as an empty one.
     */
    public static class OptionsTypeImpl implements OptionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Stays null until _getOptions creates it, either from setOptions or while options are
         * read. The getters and serializers all treat null as zero entries.
         */
        protected ListImpl _Options;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (SelectComponent.OptionsType.class);
        }

        /**
         * Returns the live list of options, creating it on first use.
         */
        protected ListImpl _getOptions() {
            // The list is created here once and then reused, so setOptions and the Unmarshaller
            // add to the same instance.
            if (_Options == null) {
                _Options = new ListImpl(new ArrayList());
            }
            return _Options;
        }

        /**
         * Returns a new array on each call. Changing the array leaves the list untouched, but the
         * OptionType objects in it are shared.
         */
        public OptionType[] getOptions() {
            if (_Options == null) {
                return new OptionType[ 0 ];
            }
            return ((OptionType[]) this._Options.toArray(new OptionType[_Options.size()]));
        }

        public OptionType getOptions(int idx) {
            // A list that was never created has no valid index, so any idx, even 0, throws
            // IndexOutOfBoundsException.
            if (this._Options == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((OptionType) this._Options.get(idx));
        }

        /**
         * Returns 0 for a null list instead of creating one.
         */
        public int getOptionsLength() {
            if (_Options == null) {
                return  0;
            }
            return this._Options.size();
        }

        /**
         * Replaces the whole content in array order. The array must be non-null because its length
         * is read, and each element must be a JAXBObject to be serialized later.
         */
        public void setOptions(OptionType[] values) {
            _getOptions().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                this._Options.add(values[i]);
            }
        }

        /**
         * Replaces one entry and returns the one it displaced.
         */
        public OptionType setOptions(int idx, OptionType value) {
            return ((OptionType) this._Options.set(idx, value));
        }

        /**
         * Reports the ListImpl modified flag, not the size, so what counts as set depends on how
         * that flag was last changed.
         */
        public boolean isSetOptions() {
            return ((this._Options == null)? false:_Options.isModified());
        }

        /**
         * Clears the entries and then resets the modified flag, so isSetOptions reports false
         * afterwards. A list that was never created stays null.
         */
        public void unsetOptions() {
            if (this._Options!= null) {
                _Options.clear();
                this._Options.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new OptionsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one option element per entry, in list order, using the same start, URIs,
         * attributes, body, end sequence as the outer class.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Options == null)? 0 :this._Options.size());
            while (idx!= len) {
                context.startElement("", "option");
                // idx_0 and idx_1 are throwaway copies, so only the final get(idx++) advances the
                // loop. With two options, the first pass reads index 0 three times and leaves idx
                // at 1; the loop stops when idx equals len.
                int idx_0 = idx;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Options.get(idx_0++)), "Options");
                context.endNamespaceDecls();
                int idx_1 = idx;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Options.get(idx_1++)), "Options");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Options.get(idx++)), "Options");
                context.endElement();
            }
        }

        /**
         * Writes nothing on the options element itself: each option's id attribute is written
         * inside its own option element by serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Options == null)? 0 :this._Options.size());
            while (idx!= len) {
                idx += 1;
            }
        }

        /**
         * No namespace declarations are written for the options element; the loop only counts
         * through the entries.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Options == null)? 0 :this._Options.size());
            while (idx!= len) {
                idx += 1;
            }
        }

        public Class getPrimaryInterface() {
            return (SelectComponent.OptionsType.class);
        }

        /**
         * Same lazy grammar caching as the other classes, keyed on this class's own static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State 0 needs an option element. State 1 is inside an option, waiting for its id
         * attribute. State 2 is inside the option after the OptionTypeImpl child has finished.
         * State 3 is between options: another option loops back to 1 and anything else returns to
         * the parent. So at least one option must be read before control goes back.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Starts at 0, so the first event it accepts is the start of an option.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (SelectComponentImpl.OptionsTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Before the first option there is no way back to the parent: anything
                        // other than option goes to the base class.
                        case  0 :
                            if (("option" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(attrs, true);
                                state = 1;
                                return;
                            }
                            break;
                        // After an option has ended, another option starts the next entry;
                        // anything else ends the list and goes back to the parent.
                        case  3 :
                            if (("option" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(attrs, true);
                                state = 1;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                            return;
                        // Inside an option but before its entry exists. A pending id attribute is
                        // consumed, which creates the entry through enterAttribute, and the
                        // element event is forwarded to it.
                        case  1 :
                            {
                                int idx1 = (context).getAttribute("", "id");
                                if (idx1>= 0) {
                                    (context).consumeAttribute(idx1);
                                    (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                                    return;
                                }
                                break;
                            }
                    }
                    // Unhandled cases leave the loop and go to the base class.
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  2 :
                            // Pops the attributes pushed when the option started and waits at 3
                            // for another option or the end of the list.
                            if (("option" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        // An option with an id but no content ends here. Consuming the id creates
                        // the entry, and the end tag is forwarded to it.
                        case  1 :
                            {
                                int idx = (context).getAttribute("", "id");
                                if (idx>= 0) {
                                    (context).consumeAttribute(idx);
                                    (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                break;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // The id attribute is what creates each OptionTypeImpl. The new entry is
                        // added to the list at once, and this handler resumes at 2 when the child
                        // is done.
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                _getOptions().add(((OptionTypeImpl) spawnChildFromEnterAttribute((OptionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return;
                            }
                            break;
                        // An attribute after the last option belongs to the parent.
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Inside an option whose id is still pending in the context: consume it to
                        // create the entry, then forward the event.
                        case  1 :
                            {
                                int idx = (context).getAttribute("", "id");
                                if (idx>= 0) {
                                    (context).consumeAttribute(idx);
                                    (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return;
                                }
                                break;
                            }
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text at 3 goes to the parent. At 1 it is forwarded to the entry created by consuming
             * a pending id. Text in any other state, including 1 with no id, is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            break;
                        case  1 :
                            {
                                int idx = (context).getAttribute("", "id");
                                if (idx>= 0) {
                                    (context).consumeAttribute(idx);
                                    (context).getCurrentHandler().text(value);
                                    break;
                                }
                                break;
                            }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        /**
         * One option entry: an id attribute and text content. Reading fills both through its
         * Unmarshaller, and writing always emits the id.
         */
        public static class OptionTypeImpl implements OptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Text content of the option, stored raw.
             */
            protected String _Value;
            /**
             * Value of the id attribute, whitespace-collapsed on reading.
             */
            protected String _Id;
            public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
            private static Grammar schemaFragment;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return (SelectComponent.OptionsType.OptionType.class);
            }

            /**
             * Gets the value of the value property.
             *
             * @return
             *     possible object is
             *     {@link String }
             */
            public String getValue() {
                return _Value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             */
            public void setValue(String value) {
                _Value = value;
            }

            public boolean isSetValue() {
                return (this._Value!= null);
            }

            public void unsetValue() {
                this._Value = null;
            }

            /**
             * Gets the value of the id property.
             *
             * @return
             *     possible object is
             *     {@link String }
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

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new OptionsTypeImpl.OptionTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes _Value as the option's content, with no null check.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                try {
                    context.text(this._Value, "Value");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }

            /**
             * The id is written on every call; the other classes here skip null attributes.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                context.startAttribute("", "id");
                try {
                    context.text(this._Id, "Id");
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

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                    "");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * State 0 takes the id from the context if present. States 1 and 2 handle an id
             * delivered as attribute events (value, then end). State 3 waits for the text content,
             * and state 4 means the option is complete and further events go to the parent.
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
                    return (SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl.this);
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                                return;
                            // If the id is already in the context, it is stored and the loop moves
                            // on to 3. Otherwise the event goes to the base class.
                            case  0 :
                                {
                                    int idx = (context).getAttribute("", "id");
                                    if (idx>= 0) {
                                        String $value = (context).eatAttribute(idx);
                                        this.eatText1($value);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                }
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, attrs);
                }

                /**
                 * Stores the id with whitespace collapsed, so " a1 " becomes "a1".
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl.this._Id = ((String) WhiteSpaceProcessor.collapse(value));
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * Same id lookup as enterElement. At 4 the end tag is handed back to the parent;
                 * an end tag at 3, meaning no text, goes to the base class.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return;
                            case  0 :
                                {
                                    int idx = (context).getAttribute("", "id");
                                    if (idx>= 0) {
                                        String $value = (context).eatAttribute(idx);
                                        this.eatText1($value);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                }
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    // Only the id attribute is accepted, and only at 0, moving to 1 to wait for
                    // its value.
                    switch (state) {
                        case  4 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        case  0 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return;
                            }
                            break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  4 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return;
                            // After the id value, only the end of id moves on to the text state.
                            case  2 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = 3;
                                    return;
                                }
                                break;
                            case  0 :
                                {
                                    int idx = (context).getAttribute("", "id");
                                    if (idx>= 0) {
                                        String $value = (context).eatAttribute(idx);
                                        this.eatText1($value);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                }
                        }
                        break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Text at 0 with no id is dropped. Text at 1 is the id value. After the id, text
                 * at 3 becomes _Value and the handler moves to 4, where any further text goes to
                 * the parent.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                case  1 :
                                    this.eatText1(value);
                                    state = 2;
                                    return;
                                case  4 :
                                    revertToParentFromText(value);
                                    return;
                                case  0 :
                                    {
                                        int idx = (context).getAttribute("", "id");
                                        if (idx>= 0) {
                                            String $value = (context).eatAttribute(idx);
                                            this.eatText1($value);
                                            state = 3;
                                            continue;
                                        }
                                        return;
                                    }
                                case  3 :
                                    this.eatText2(value);
                                    state = 4;
                                    return;
                                default:
                                    return;
                            }
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores the option text exactly as read, with no whitespace collapse.
                 */
                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl.this._Value = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

    }

}
