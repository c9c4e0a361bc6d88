/*
 * Binds a select component to and from XML. SelectComponentImpl holds the component's settings,
 * writes them as "class" and "id" attributes plus child elements, and reads them back through its
 * inner Unmarshaller state machine. Nested classes do the same for the "options" list of "option"
 * entries and for the "optionsproperty" element. The outer unmarshaller spawns their
 * unmarshallers, and ComponentPropertiesTypeImpl or PBoolean children, when it meets the matching
 * elements. Each state machine keeps an int state that the SAX-style callbacks advance, and it
 * hands control back to its parent once its own content is finished.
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
 * Holds one select component's data. Every property is a nullable field, and null means "not set".
 * The inner Unmarshaller fills these fields while reading, and serializeBody and
 * serializeAttributes read the same fields while writing.
 */
public class SelectComponentImpl implements SelectComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the "help" child element, stored exactly as received with no whitespace collapsing;
     * null suppresses the element on output.
     */
    protected String _Help;
    /**
     * Content of the "optionsproperty" child element; when read from XML it is an
     * OptionspropertyTypeImpl spawned by the unmarshaller in state 15.
     */
    protected SelectComponent.OptionspropertyType _OptionsProperty;
    /**
     * Value of the "class" attribute, whitespace-collapsed when read; null means the attribute is
     * left out when writing.
     */
    protected String _ComponentClass;
    /**
     * Boolean-like child of the "multivalue" element; it is written only when non-null and is
     * filled from states 25 and 26 when reading.
     */
    protected PBoolean _Multivalue;
    protected PBoolean _Multiple;
    /**
     * Text of the "label" element, kept with its whitespace; it is the one child that
     * serializeBody writes even when the field is null.
     */
    protected String _Label;
    /**
     * Text of the "valueattribute" element, stored verbatim; null suppresses the element.
     */
    protected String _Valueattribute;
    /**
     * Holder for the "options" element's list of option entries; when read from XML it is an
     * OptionsTypeImpl created on the first "option" child.
     */
    protected SelectComponent.OptionsType _OptionContainer;
    protected PBoolean _Visible;
    /**
     * Parsed from the "size" element text after whitespace collapsing, so " 12 " becomes 12, and
     * printed back with toString; null means no size element.
     */
    protected java.lang.Integer _Size;
    protected PBoolean _Enabled;
    protected String _Nameattribute;
    protected PBoolean _Optional;
    /**
     * Value of the "id" attribute, whitespace-collapsed when read.
     */
    protected String _Id;
    /**
     * Container built from the "property" element inside "properties"; null suppresses the whole
     * properties element.
     */
    protected ComponentPropertiesType _Properties;
    /**
     * Public constant tying this class to the JAXBVersion class.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Static form of the interface this class binds to; it returns the same value as
     * getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return SelectComponent.class;
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    /**
     * A property counts as set exactly when its field is non-null, so setHelp(null) and unsetHelp
     * have the same effect. The other isSet/unset pairs in this outer class follow the same null
     * rule.
     */
    public boolean isSetHelp() {
        return(_Help!= null);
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
        return(_OptionsProperty!= null);
    }

    public void unsetOptionsProperty() {
        _OptionsProperty = null;
    }

    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(java.lang.String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return(_ComponentClass!= null);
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
        return(_Multivalue!= null);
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
        return(_Multiple!= null);
    }

    public void unsetMultiple() {
        _Multiple = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return(_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public java.lang.String getValueattribute() {
        return _Valueattribute;
    }

    public void setValueattribute(java.lang.String value) {
        _Valueattribute = value;
    }

    public boolean isSetValueattribute() {
        return(_Valueattribute!= null);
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
        return(_OptionContainer!= null);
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
        return(_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Returns the boxed value, so callers must handle null when size was never read or set.
     */
    public java.lang.Integer getSize() {
        return _Size;
    }

    public void setSize(java.lang.Integer value) {
        _Size = value;
    }

    public boolean isSetSize() {
        return(_Size!= null);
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
        return(_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public java.lang.String getNameattribute() {
        return _Nameattribute;
    }

    public void setNameattribute(java.lang.String value) {
        _Nameattribute = value;
    }

    public boolean isSetNameattribute() {
        return(_Nameattribute!= null);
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
        return(_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return(_Id!= null);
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
        return(_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Returns a fresh state machine bound to this instance, so the XML events it receives fill
     * this object's fields in place rather than building a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SelectComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in a fixed order: enabled, optional, visible, label, help, size,
     * multiple, multivalue, optionsproperty, options, properties, nameattribute, valueattribute.
     * Each null field is skipped except label. The reader returns to its content state after every
     * child, so this order matters only for the output, not for reading it back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Complex children go through the serializer's sequence: start the element, let the child
        // declare namespaces, close declarations, let it write attributes, close attributes, let
        // it write its body, then end the element. Each step assumes the previous one has run.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // The cast assumes the held PBoolean also implements JAXBObject; any other
            // implementation would throw ClassCastException here.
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
        // Label is written without a null check, unlike every other child, so an unset label still
        // produces a label element.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while converting the text is handed to Util.handlePrintConversionException
        // with this object as the source instead of being thrown from here directly.
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Text-only children have no attributes or namespaces of their own, so both phases are
        // closed immediately before the text is written.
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
        if (_Size!= null) {
            context.startElement("", "size");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Size goes out as its decimal toString, for example 12 becomes "12". This is the
                // same form eatText4 parses back after collapsing whitespace.
                context.text(_Size.toString(), "Size");
            } catch (java.lang.Exception e) {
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
        // The optionsproperty child writes its own sortorder and type attributes in the attribute
        // phase and its value as the body.
        if (_OptionsProperty!= null) {
            context.startElement("", "optionsproperty");
            context.childAsURIs(((JAXBObject) _OptionsProperty), "OptionsProperty");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _OptionsProperty), "OptionsProperty");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _OptionsProperty), "OptionsProperty");
            context.endElement();
        }
        // _OptionContainer is written under the element name "options", which is the name the
        // unmarshaller matches to enter state 19.
        if (_OptionContainer!= null) {
            context.startElement("", "options");
            context.childAsURIs(((JAXBObject) _OptionContainer), "OptionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _OptionContainer), "OptionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _OptionContainer), "OptionContainer");
            context.endElement();
        }
        // The properties container is written as "properties"; its own body supplies the inner
        // "property" element that the reader expects in state 23.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Nameattribute and valueattribute are plain text children written verbatim. Like help and
        // label, they are read back without whitespace collapsing.
        if (_Nameattribute!= null) {
            context.startElement("", "nameattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Nameattribute, "Nameattribute");
            } catch (java.lang.Exception e) {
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
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Emits "class" then "id" on the select element, each only when non-null. The reader looks for
     * them in the same order: class in state 0, then id in state 3.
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
     * Declares no namespaces, because every element and attribute written by this class uses the
     * empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the interface this implementation binds to, the same class PRIMARY_INTERFACE_CLASS
     * returns.
     */
    public java.lang.Class getPrimaryInterface() {
        return SelectComponent.class;
    }

    /**
     * Deserializes the grammar once into the static schemaFragment. Every call then wraps the
     * shared grammar in a new REDocumentDeclaration, so each caller gets its own declaration
     * object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Grammar cache shared by all SelectComponentImpl instances; it stays null until the first
     * createRawValidator call.
     */
    private static Grammar schemaFragment;

    /**
     * Holds the ordered list of option entries found inside an "options" element. The list is
     * created lazily, so a fresh instance has no list and reports zero options.
     */
    public static class OptionsTypeImpl implements SelectComponent.OptionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null until first needed. Once created the list is kept, and its modified flag, not its
         * size, decides what isSetOptions reports.
         */
        protected ListImpl _Options;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return SelectComponent.OptionsType.class;
        }

        /**
         * Creates the backing ListImpl over a new ArrayList on first use. Both setOptions(array)
         * and the unmarshaller's append go through this method, so the list exists whenever at
         * least one option was read or set.
         */
        protected ListImpl _getOptions() {
            if (_Options == null) {
                _Options = new ListImpl(new ArrayList<>());
            }
            return _Options;
        }

        /**
         * Copies the entries into a new array sized to the list, so three stored options give a
         * length-3 array. With no list it returns an empty array, never null. Writing into the
         * returned array does not change the list.
         */
        public SelectComponent.OptionsType.OptionType[] getOptions() {
            if (_Options == null) {
                return new SelectComponent.OptionsType.OptionType[0] ;
            }
            return ((SelectComponent.OptionsType.OptionType[]) _Options.toArray(new SelectComponent.OptionsType.OptionType[_Options.size()]));
        }

        /**
         * With no list, any index throws IndexOutOfBoundsException. Otherwise the list's own
         * bounds check applies.
         */
        public SelectComponent.OptionsType.OptionType getOptions(int idx) {
            if (_Options == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((SelectComponent.OptionsType.OptionType) _Options.get(idx));
        }

        /**
         * Reports 0 when the list was never created, matching the empty array returned by
         * getOptions().
         */
        public int getOptionsLength() {
            if (_Options == null) {
                return  0;
            }
            return _Options.size();
        }

        /**
         * Replaces all entries: the list is created if absent, cleared, then refilled in array
         * order. The values array must not be null, since its length is read without a check.
         */
        public void setOptions(SelectComponent.OptionsType.OptionType[] values) {
            _getOptions().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                // _Options is non-null here because _getOptions ran before the loop.
                _Options.add(values[i]);
            }
        }

        /**
         * Writes straight to _Options without creating it, so the list must already exist and idx
         * must be below its size. It returns the entry that was replaced.
         */
        public SelectComponent.OptionsType.OptionType setOptions(int idx, SelectComponent.OptionsType.OptionType value) {
            return ((SelectComponent.OptionsType.OptionType) _Options.set(idx, value));
        }

        /**
         * An existing list counts as set only if it reports modification. A list reset by
         * unsetOptions therefore reads as unset even though the object is still there.
         */
        public boolean isSetOptions() {
            return (_Options == null)?(false):(_Options.isModified());
        }

        /**
         * Empties the list and clears its modified flag so isSetOptions turns false. The list
         * object itself is kept for reuse.
         */
        public void unsetOptions() {
            if (_Options!= null) {
                _Options.clear();
                _Options.setModified(false);
            }
        }

        /**
         * Binds a new options state machine to this instance; each OptionTypeImpl it spawns is
         * appended to this object's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SelectComponentImpl.OptionsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one "option" element per entry, in list order. Nothing is written when the list
         * is absent or empty, because len_0 is 0 in both cases.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // idx_0, idx_3 and idx_4 always name the same entry within one pass. For example, with
            // idx_0 at 2: the URI step reads entry 2 and bumps idx_0 to 3; idx_4 copies idx_3
            // (still 2) before idx_3 is bumped; the body step then also reads entry 2. Only idx
            // counts passes against len.
            int idx_0 = 0;
            int len_0 = (_Options == null)?(0):(_Options.size());
            int idx = 0;
            int len = len_0;
            while (idx!= len) {
                context.startElement("", "option");
                int idx_3 = idx_0;
                context.childAsURIs(((JAXBObject) _Options.get(idx_0++)), "Options");
                context.endNamespaceDecls();
                int idx_4 = idx_3;
                context.childAsAttributes(((JAXBObject) _Options.get(idx_3++)), "Options");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Options.get(idx_4)), "Options");
                context.endElement();
                idx += 1;
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int len2 = (_Options == null)?(0):(_Options.size());
            int idx2 = 0;
            while (idx2!= len2) {
                idx2 += 1;
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int len3 = (_Options == null)?(0):(_Options.size());
            int idx3 = 0;
            while (idx3!= len3) {
                idx3 += 1;
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return SelectComponent.OptionsType.class;
        }

        /**
         * Same lazy pattern as the outer class, but with this nested class's own static grammar
         * field, so each nested type caches its grammar separately.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize(
                    "");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private static Grammar schemaFragment;

        /**
         * One option entry: an "id" attribute and a text value, read by its own small state
         * machine and written back as attribute plus body.
         */
        public static class OptionTypeImpl implements SelectComponent.OptionsType.OptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * The option's text, kept exactly as received, while _Id below is whitespace-collapsed
             * on read.
             */
            protected String _Value;
            protected String _Id;
            public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return SelectComponent.OptionsType.OptionType.class;
            }

            public java.lang.String getValue() {
                return _Value;
            }

            public void setValue(java.lang.String value) {
                _Value = value;
            }

            public boolean isSetValue() {
                return(_Value!= null);
            }

            public void unsetValue() {
                _Value = null;
            }

            public java.lang.String getId() {
                return _Id;
            }

            public void setId(java.lang.String value) {
                _Id = value;
            }

            public boolean isSetId() {
                return(_Id!= null);
            }

            public void unsetId() {
                _Id = null;
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new SelectComponentImpl.OptionsTypeImpl.OptionTypeImpl.Unmarshaller(context);
            }

            /**
             * The option's body is only its value text; a conversion failure goes to
             * Util.handlePrintConversionException instead of being thrown from here.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                try {
                    context.text(_Value, "Value");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }

            /**
             * Unlike the outer class, id is written without a null check, so every option element
             * carries an id attribute.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                context.startAttribute("", "id");
                try {
                    context.text(_Id, "Id");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }

            /**
             * No namespace declarations, because both the option element and its id attribute use
             * the empty URI.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public java.lang.Class getPrimaryInterface() {
                return SelectComponent.OptionsType.OptionType.class;
            }

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize(
                        "");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            private static Grammar schemaFragment;

            /**
             * Reads one option. State 0 expects the id attribute, 1 reads its text, and 2 waits
             * for the attribute's end. State 3 expects the value text, and 4 means done, so every
             * later event is handed back to the parent. The id must come before the value.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "-----");
                }

                /**
                 * Starts the machine at startState rather than at the state left by the public
                 * constructor.
                 */
                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The object this handler fills: the enclosing OptionTypeImpl instance.
                 */
                public java.lang.Object owner() {
                    return OptionTypeImpl.this;
                }

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                    throws SAXException
                {
                    // The loop lets a state change be re-evaluated against the same event by using
                    // continue. A break leaves the loop and passes the event to the base class.
                    while (true) {
                        switch (state) {
                            case  0:
                                {
                                    int attIdx;
                                    // An id already held in the context's attribute set is taken
                                    // directly: eatAttribute returns its value and marks it used.
                                    // The machine then jumps to state 3 and retries the same
                                    // event.
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                }
                            case  4:
                                // Once the value has been read, any further element belongs to the
                                // parent, so both control and the event go back there.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * Collapses whitespace per XML Schema, so "  a   b " becomes "a b", and stores the
                 * result as the id. Any exception goes to handleParseConversionException instead
                 * of escaping.
                 */
                private void eatText1(java.lang.String value)
                    throws SAXException
                {
                    try {
                        _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * State 0 again drains a pending id attribute. State 3 has no case here, so an
                 * option ending before any text reaches the base class. State 4 returns the end
                 * event to the parent, which is how a finished option closes.
                 */
                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0:
                                {
                                    int attIdx;
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                }
                            case  4:
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                /**
                 * An id attribute event moves state 0 to 1 so the next text is taken as the id.
                 * There is no loop, because no case here re-dispatches the event.
                 */
                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  0:
                            // The == tests compare references, so this matches only when the
                            // runtime passes the same String instance as the literal.
                            if ((("id" == ___local)&&("" == ___uri))) {
                                state = 1;
                                return ;
                            }
                            break;
                        case  4:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0:
                                {
                                    int attIdx;
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                }
                            // The end of the id attribute moves to state 3, where the option's
                            // value text is expected next.
                            case  2:
                                if ((("id" == ___local)&&("" == ___uri))) {
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  4:
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                        break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Text is routed by state: in 1 it becomes the id, in 3 the option value, and in 4
                 * it goes to the parent. Unchecked exceptions raised on any path go to
                 * handleUnexpectedTextException.
                 */
                public void handleText(java.lang.String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                case  0:
                                    {
                                        int attIdx;
                                        attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
                                // For example, for <option id=" x ">v</option> delivered as
                                // attribute events, the text " x " is collapsed to "x", then the
                                // state moves to 2 to await the end of the attribute.
                                case  1:
                                    eatText1(value);
                                    state = 2;
                                    break;
                                case  3:
                                    eatText2(value);
                                    state = 4;
                                    break;
                                case  4:
                                    revertToParentFromText(value);
                                    break;
                            }
                            // Every case that does not continue ends the call here, so one text
                            // event is stored at most once.
                            return ;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores the value without collapsing, so " x " keeps its spaces, unlike the id.
                 */
                private void eatText2(java.lang.String value)
                    throws SAXException
                {
                    try {
                        _Value = value;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }


        /**
         * Reads the option list. State 0 needs a first "option" start. State 1 is inside an option
         * before its child exists, and 2 follows the child's completion. State 3 sits between
         * options and either accepts another or returns to the parent. State 0 has no exit to the
         * parent, so an options element without any option falls to the base class.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return OptionsTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        // In state 3, another option restarts the cycle and any other element ends
                        // the list; its attributes are pushed so state 1 can find the id.
                        if ((("option" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1:
                        {
                            // The child OptionTypeImpl is created only from the id attribute.
                            // consumeAttribute feeds that attribute through this handler's
                            // enterAttribute, which spawns the child, and the original event is
                            // then replayed to the now-current handler. Without an id the event
                            // falls to the base class.
                            int attIdx;
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        }
                    // The first option is accepted the same way as later ones, pushing its
                    // attributes so the id lookup in state 1 can see them.
                    case  0:
                        if ((("option" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  2:
                        // Closing an option after its child returned pops the attributes pushed at
                        // its start and moves to 3 to wait for the next option. Each push must be
                        // matched by this pop, or the option's attributes would stay on the
                        // context.
                        if ((("option" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    // After the last option, the end of the options element belongs to the parent,
                    // which resumes at its own state 20.
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            // Each spawned child is appended in document order, and this handler
                            // resumes at state 2 when the child finishes. Duplicate ids are all
                            // kept.
                            _getOptions().add(((OptionTypeImpl) spawnChildFromEnterAttribute((OptionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    // Text in state 3 goes to the parent, and text in 1 is replayed to the child
                    // once the id is consumed. Text in states 0 and 2, such as whitespace between
                    // option elements, matches no case and is dropped, because no base-class call
                    // follows the switch.
                    switch (state) {
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        case  1:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                break;
                            }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * An "optionsproperty" element: optional "sortorder" and "type" attributes around a text
     * value. All three are whitespace-collapsed when read.
     */
    public static class OptionspropertyTypeImpl implements SelectComponent.OptionspropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Values of the "type" and "sortorder" attributes; null leaves each attribute out on
         * output.
         */
        protected String _Type;
        protected String _Sortorder;
        /**
         * The element's text after whitespace collapsing; serializeBody writes it without a null
         * check.
         */
        protected String _Value;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return SelectComponent.OptionspropertyType.class;
        }

        public java.lang.String getType() {
            return _Type;
        }

        public void setType(java.lang.String value) {
            _Type = value;
        }

        public boolean isSetType() {
            return(_Type!= null);
        }

        public void unsetType() {
            _Type = null;
        }

        public java.lang.String getSortorder() {
            return _Sortorder;
        }

        public void setSortorder(java.lang.String value) {
            _Sortorder = value;
        }

        public boolean isSetSortorder() {
            return(_Sortorder!= null);
        }

        public void unsetSortorder() {
            _Sortorder = null;
        }

        public java.lang.String getValue() {
            return _Value;
        }

        public void setValue(java.lang.String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return(_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SelectComponentImpl.OptionspropertyTypeImpl.Unmarshaller(context);
        }

        /**
         * The value is the whole body, and a conversion failure goes to
         * Util.handlePrintConversionException.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            try {
                context.text(_Value, "Value");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Writes sortorder before type, each only when set. This is the order in which the reader
         * checks them.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_Sortorder!= null) {
                context.startAttribute("", "sortorder");
                try {
                    context.text(_Sortorder, "Sortorder");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Type!= null) {
                context.startAttribute("", "type");
                try {
                    context.text(_Type, "Type");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return SelectComponent.OptionspropertyType.class;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize(
                    "");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private static Grammar schemaFragment;
        /**
         * States 0 to 2 read sortorder (0 looks it up, 1 takes its text, 2 awaits the end of the
         * attribute). States 3 to 5 do the same for type, 6 expects the value text, and 7 is done
         * and hands every event to the parent. Both attributes are optional, because states 0 and
         * 3 move on when theirs is absent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--------");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return OptionspropertyTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                throws SAXException
            {
                // continue re-runs the switch in the new state for the same event, so pending
                // attributes are drained before anything else is decided.
                while (true) {
                    switch (state) {
                        // A type attribute still held in the context is read directly and the
                        // machine goes to 6. With none it goes to 6 anyway, so type may be absent.
                        case  3:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // Once the value is stored, further elements belong to the parent; state 6
                        // has no element case, so child elements before the text fall to the base
                        // class.
                        case  7:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // Sortorder is looked up first, then the loop runs again as state 3 for
                        // type. With both attributes present, one event sets _Sortorder, then
                        // _Type, then reaches 6.
                        case  0:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "sortorder");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Collapses the text, so " list " becomes "list", before storing it as the type; a
             * failure goes to handleParseConversionException.
             */
            private void eatText1(java.lang.String value)
                throws SAXException
            {
                try {
                    _Type = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same collapsing for sortorder, for example " asc " becomes "asc".
             */
            private void eatText2(java.lang.String value)
                throws SAXException
            {
                try {
                    _Sortorder = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * On an end event the attributes are drained the same way. Ending in state 6, with no
             * value text yet, falls to the base class, so the value text is required.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  7:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "sortorder");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * An attribute other than the expected one skips the current slot. For example, a
             * "type" event in state 0 moves to 3 and is checked again there, where it matches and
             * moves to 4.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3:
                            if ((("type" == ___local)&&("" == ___uri))) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        case  7:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            if ((("sortorder" == ___local)&&("" == ___uri))) {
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

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // The end of the type attribute moves to 6, where the value text is
                        // expected.
                        case  5:
                            if ((("type" == ___local)&&("" == ___uri))) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  7:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "sortorder");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        // The end of the sortorder attribute moves to 3, where type is checked
                        // next.
                        case  2:
                            if ((("sortorder" == ___local)&&("" == ___uri))) {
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
             * Text in state 1 is the sortorder, in 4 the type, and in 6 the value. States 0 and 3
             * first drain pending attributes, so text arriving in state 0 with no attributes walks
             * 0 to 3 to 6 and is then stored as the value.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  3:
                                {
                                    int attIdx;
                                    attIdx = context.getAttribute("", "type");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 6;
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                }
                            case  6:
                                eatText3(value);
                                state = 7;
                                break;
                            case  4:
                                eatText1(value);
                                state = 5;
                                break;
                            case  7:
                                revertToParentFromText(value);
                                break;
                            case  0:
                                {
                                    int attIdx;
                                    attIdx = context.getAttribute("", "sortorder");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText2(v);
                                        state = 3;
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                }
                            case  1:
                                eatText2(value);
                                state = 2;
                                break;
                        }
                        return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * The value is collapsed too, unlike the option value and the outer label, help,
             * nameattribute and valueattribute.
             */
            private void eatText3(java.lang.String value)
                throws SAXException
            {
                try {
                    _Value = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }


    /**
     * Reads the select element. States 0 to 5 take "class" then "id", and state 6 is the content
     * state where any known child may start. Each odd state from 7 up is inside a child, and the
     * even state after it waits for that child's end tag before returning to 6. Children may
     * therefore come in any order, and a repeated child overwrites the earlier value.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------");
        }

        /**
         * Starts the machine at startState rather than at the state left by the public
         * constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * This non-static inner class fills the enclosing SelectComponentImpl, which is the object
         * owner returns.
         */
        public java.lang.Object owner() {
            return SelectComponentImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            // continue re-runs the switch in the new state for the same event; every other path
            // returns, so the loop never ends by itself.
            while (true) {
                switch (state) {
                    // A class attribute held in the context is read and stored, then state 3
                    // checks for id; an absent class just moves on, so the attribute is optional.
                    case  0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    // Id is handled the same way as class, and either outcome lands in the content
                    // state 6.
                    case  3:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  6:
                        // Each recognised child pushes its attributes and moves to its own state.
                        // Text and boolean children push with true, while options and properties,
                        // whose content is child elements, push with false.
                        if ((("valueattribute" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if ((("nameattribute" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        if ((("options" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if ((("optionsproperty" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if ((("multivalue" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if ((("multiple" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if ((("size" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        // Any other element in state 6 is not part of this component, so control
                        // and the event go back to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7:
                        // prule, pcondition, pobject and any other name all spawn a
                        // generator-package PBoolean for _Optional, which resumes this handler at
                        // 8. The named branches and the fallback make the same call.
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Visible follows the same pattern, spawning a PBoolean stored in _Visible and
                    // resuming at 10.
                    case  9:
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Enabled follows the same pattern, resuming at 28.
                    case  27:
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Multivalue follows the same pattern, resuming at 26.
                    case  25:
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Only a "property" element starts the properties content. It becomes a
                    // ComponentPropertiesTypeImpl and this handler resumes at 24; other names fall
                    // to the base class.
                    case  23:
                        if ((("property" == ___local)&&("" == ___uri))) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Multiple follows the boolean pattern, resuming at 18.
                    case  17:
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    // The optionsproperty child is created from its first attribute. Consuming
                    // sortorder, or else type, runs enterAttribute case 15, which spawns the
                    // OptionspropertyTypeImpl, and the current event is replayed to it. Without
                    // either attribute, an element start falls to the base class.
                    case  15:
                        {
                            int attIdx;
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
                        }
                    case  19:
                        // The first "option" spawns the OptionsTypeImpl, whose own machine
                        // consumes this and all following option elements; this handler resumes at
                        // 20 when it returns.
                        if ((("option" == ___local)&&("" == ___uri))) {
                            _OptionContainer = ((OptionsTypeImpl) spawnChildFromEnterElement((OptionsTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                // Unmatched events go to the base class, and the return ends the loop.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses the class attribute, so " a.B " becomes "a.B"; a failure goes to
         * handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses the id attribute the same way before storing it.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Ending the select element from state 0 or 3 first drains the class and id attributes,
         * then reaches 6 and returns the event to the parent. In a boolean child's odd state, the
         * end event itself spawns the PBoolean, so an empty element such as <optional/> still
         * yields a value. In the even state after it, the matching end tag pops the attributes and
         * returns to 6.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  3:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // Matches only the optional end tag. Popping here balances the push made in
                    // state 6; another end tag falls to the base class.
                    case  8:
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  10:
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  27:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  28:
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  25:
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  26:
                        if ((("multivalue" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Properties closes after its child container returned, popping the attributes
                    // pushed with false in state 6.
                    case  24:
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  17:
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  18:
                        if ((("multiple" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // After help text was stored in state 11, only the help end tag is accepted.
                    case  12:
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The options element closes after OptionsTypeImpl finished its list and
                    // handed the end tag back.
                    case  20:
                        if ((("options" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22:
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  30:
                        if ((("valueattribute" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // After the size text was parsed in state 31, the size end tag returns to the
                    // content state.
                    case  32:
                        if ((("size" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16:
                        if ((("optionsproperty" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14:
                        if ((("nameattribute" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An optionsproperty with neither attribute nor text reaches here on its end
                    // tag and, with no attribute to consume, falls to the base class.
                    case  15:
                        {
                            int attIdx;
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
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In state 0, a "class" attribute event moves to 1 so its text is read next. Any other
         * attribute skips to 3 and is checked again as id, and anything still unmatched skips to
         * 6, which returns it to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // In a boolean child's state, an attribute event also spawns the PBoolean,
                    // which then receives the attribute itself.
                    case  7:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  27:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  25:
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  17:
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    // A sortorder or type attribute on optionsproperty creates the
                    // OptionspropertyTypeImpl and lets it read that attribute; this handler
                    // resumes at 16.
                    case  15:
                        if ((("sortorder" == ___local)&&("" == ___uri))) {
                            _OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromEnterAttribute((OptionspropertyTypeImpl.class), 16, ___uri, ___local, ___qname));
                            return ;
                        }
                        if ((("type" == ___local)&&("" == ___uri))) {
                            _OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromEnterAttribute((OptionspropertyTypeImpl.class), 16, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  0:
                        if ((("class" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }

        /**
         * Attribute-end events drain pending class and id attributes the same way as the other
         * callbacks. The ends of class and id move to 3 and 6 respectively.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  2:
                        if ((("class" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  5:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  27:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  25:
                        _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  17:
                        _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    // Ending an attribute inside optionsproperty consumes the next pending
                    // attribute, which spawns the child, and replays the end event to it.
                    case  15:
                        {
                            int attIdx;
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
                        }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is assigned by state: 1 class, 4 id, 11 help, 13 nameattribute, 21 label, 29
         * valueattribute, 31 size. Boolean states spawn a PBoolean from the text. States 19, 20,
         * 23 and 24 drop text found between container children, and state 6 hands text to the
         * parent.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // Text arriving before any content first drains a pending id, then
                        // continues in state 6 and goes to the parent.
                        case  3:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  6:
                            revertToParentFromText(value);
                            break;
                        // Text directly inside optional creates the PBoolean from that text, and
                        // this handler resumes at 8.
                        case  7:
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            break;
                        case  9:
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                            break;
                        case  11:
                            eatText5(value);
                            state = 12;
                            break;
                        case  13:
                            eatText7(value);
                            state = 14;
                            break;
                        case  27:
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                            break;
                        case  25:
                            _Multivalue = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                            break;
                        case  29:
                            eatText6(value);
                            state = 30;
                            break;
                        // Size text is converted by eatText4, then the state moves to 32, which
                        // accepts only the size end tag.
                        case  31:
                            eatText4(value);
                            state = 32;
                            break;
                        // Text with no sortorder or type still creates the
                        // OptionspropertyTypeImpl, so an optionsproperty that has only text is
                        // accepted.
                        case  15:
                            {
                                int attIdx;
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
                                _OptionsProperty = ((OptionspropertyTypeImpl) spawnChildFromText((OptionspropertyTypeImpl.class), 16, value));
                                return ;
                            }
                        case  0:
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  17:
                            _Multiple = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            break;
                        // Text directly inside options or properties is discarded; only their
                        // child elements carry data.
                        case  19:
                        case  20:
                            break;
                        case  1:
                            eatText1(value);
                            state = 2;
                            break;
                        case  21:
                            eatText3(value);
                            state = 22;
                            break;
                        case  23:
                        case  24:
                            break;
                        case  4:
                            eatText2(value);
                            state = 5;
                            break;
                    }
                    // Reached by every non-continue path, so each text event is handled at most
                    // once.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Label text is stored verbatim, so " My label " keeps its spaces.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses, then parses: " 12 " becomes 12. "12px" makes Integer.valueOf throw
         * NumberFormatException, which goes to handleParseConversionException and leaves _Size as
         * it was.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                _Size = java.lang.Integer.valueOf(((java.lang.String) WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text is stored verbatim, without collapsing.
         */
        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Valueattribute text is stored verbatim.
         */
        private void eatText6(java.lang.String value)
            throws SAXException
        {
            try {
                _Valueattribute = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Nameattribute text is stored verbatim, matching how serializeBody writes it back.
         */
        private void eatText7(java.lang.String value)
            throws SAXException
        {
            try {
                _Nameattribute = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
