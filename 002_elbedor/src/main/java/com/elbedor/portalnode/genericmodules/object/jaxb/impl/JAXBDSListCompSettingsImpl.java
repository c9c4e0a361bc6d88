/*
 * Holds the settings of a datasource-driven list component as a JAXB-style bound object with
 * nineteen properties, each read from and written to an unqualified child element. Setters and
 * getters store values directly in the fields. serializeBody walks those same fields in a fixed
 * element order and writes only the set ones, except columns, which it always writes. The inner
 * Unmarshaller is a state machine driven by element, attribute and text events: state 0 sits
 * between children, each child start tag moves it to an entry state, text or a spawned child
 * handler moves it to a paired exit state, and the closing tag brings it back to 0. Because every
 * child returns to state 0, input elements may come in any order, and a repeated element
 * overwrites the earlier value.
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

/**
 * Implements the generated interface plus the runtime contracts used below: createUnmarshaller for
 * reading, the serialize methods for writing and createRawValidator for validation. No constructor
 * is declared, so a new instance starts with every reference property null and sortable unset.
 */
public class JAXBDSListCompSettingsImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Each reference-typed property uses null to mean absent: isSetX tests for null, unsetX writes
     * null, and serializeBody skips null fields except _Columns.
     */
    protected java.lang.String _IdAttribute;
    protected java.lang.String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Stickyselection;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging _Paging;
    protected java.lang.String _Label;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType _Columns;
    protected java.lang.String _SortOrder;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType _QuickSearch;
    protected java.lang.String _Rule;
    /**
     * Records whether _Sortable holds a value, since a primitive boolean cannot be null.
     * setSortable and a parsed sortable element set it, unsetSortable clears it, and serializeBody
     * writes the sortable element only while it is true.
     */
    protected boolean has_Sortable;
    /**
     * Defaults to false and is not reset by unsetSortable, so isSortable can return an earlier
     * value after an unset; check isSetSortable to know whether it counts.
     */
    protected boolean _Sortable;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected java.lang.String _Datasource;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    protected java.lang.String _FilterRule;
    protected java.lang.String _SortBy;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType _AdvancedSearch;
    protected java.lang.String _FilterLabel;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Public constant referring to the JAXBVersion class in this package; nothing in this class
     * reads it.
     */
    public static final java.lang.Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

    /**
     * Returns the same interface class as getPrimaryInterface, as a static method that needs no
     * instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings.class;
    }

    public java.lang.String getIdAttribute() {
        return _IdAttribute;
    }

    public void setIdAttribute(java.lang.String value) {
        _IdAttribute = value;
    }

    /**
     * Presence is a null test, so passing null to setIdAttribute has the same effect as
     * unsetIdAttribute; the other object-valued properties follow the same rule.
     */
    public boolean isSetIdAttribute() {
        return (_IdAttribute!= null);
    }

    public void unsetIdAttribute() {
        _IdAttribute = null;
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getStickyselection() {
        return _Stickyselection;
    }

    public void setStickyselection(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Stickyselection = value;
    }

    public boolean isSetStickyselection() {
        return (_Stickyselection!= null);
    }

    public void unsetStickyselection() {
        _Stickyselection = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging getPaging() {
        return _Paging;
    }

    public void setPaging(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging value) {
        _Paging = value;
    }

    public boolean isSetPaging() {
        return (_Paging!= null);
    }

    public void unsetPaging() {
        _Paging = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType getColumns() {
        return _Columns;
    }

    public void setColumns(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType value) {
        _Columns = value;
    }

    public boolean isSetColumns() {
        return (_Columns!= null);
    }

    public void unsetColumns() {
        _Columns = null;
    }

    public java.lang.String getSortOrder() {
        return _SortOrder;
    }

    public void setSortOrder(java.lang.String value) {
        _SortOrder = value;
    }

    public boolean isSetSortOrder() {
        return (_SortOrder!= null);
    }

    public void unsetSortOrder() {
        _SortOrder = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType getQuickSearch() {
        return _QuickSearch;
    }

    public void setQuickSearch(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType value) {
        _QuickSearch = value;
    }

    public boolean isSetQuickSearch() {
        return (_QuickSearch!= null);
    }

    public void unsetQuickSearch() {
        _QuickSearch = null;
    }

    public java.lang.String getRule() {
        return _Rule;
    }

    public void setRule(java.lang.String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    /**
     * Returns the raw primitive even when nothing was set, so an unset property reads as false
     * unless a value stored before unsetSortable remains.
     */
    public boolean isSortable() {
        return _Sortable;
    }

    /**
     * Stores the value and marks it present in one step, so both true and false count as set and
     * are serialized.
     */
    public void setSortable(boolean value) {
        _Sortable = value;
        has_Sortable = true;
    }

    public boolean isSetSortable() {
        return has_Sortable;
    }

    /**
     * Clears only the presence flag; _Sortable keeps its old value, which isSortable still
     * returns.
     */
    public void unsetSortable() {
        this.has_Sortable = false;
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

    public java.lang.String getDatasource() {
        return _Datasource;
    }

    public void setDatasource(java.lang.String value) {
        _Datasource = value;
    }

    public boolean isSetDatasource() {
        return (_Datasource!= null);
    }

    public void unsetDatasource() {
        _Datasource = null;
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

    public java.lang.String getFilterRule() {
        return _FilterRule;
    }

    public void setFilterRule(java.lang.String value) {
        _FilterRule = value;
    }

    public boolean isSetFilterRule() {
        return (_FilterRule!= null);
    }

    public void unsetFilterRule() {
        _FilterRule = null;
    }

    public java.lang.String getSortBy() {
        return _SortBy;
    }

    public void setSortBy(java.lang.String value) {
        _SortBy = value;
    }

    public boolean isSetSortBy() {
        return (_SortBy!= null);
    }

    public void unsetSortBy() {
        _SortBy = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType getAdvancedSearch() {
        return _AdvancedSearch;
    }

    public void setAdvancedSearch(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType value) {
        _AdvancedSearch = value;
    }

    public boolean isSetAdvancedSearch() {
        return (_AdvancedSearch!= null);
    }

    public void unsetAdvancedSearch() {
        _AdvancedSearch = null;
    }

    public java.lang.String getFilterLabel() {
        return _FilterLabel;
    }

    public void setFilterLabel(java.lang.String value) {
        _FilterLabel = value;
    }

    public boolean isSetFilterLabel() {
        return (_FilterLabel!= null);
    }

    public void unsetFilterLabel() {
        _FilterLabel = null;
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
     * Creates a fresh event handler bound to this instance; the events passed to it write parsed
     * values straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes one unqualified child element per property in a fixed order that differs from field
     * order: columns, sortby, sortorder, sortable, filterrule, rule, help, filterlabel, paging,
     * datasource, advancedsearch, quicksearch, enabled, visible, properties, idattribute, label,
     * optional, stickyselection. The unmarshaller accepts these elements in any order, so the
     * order written here is not needed to read them back into this class.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Columns has no null guard, unlike every other property, so its element is always written
        // and _Columns is passed to the child calls whatever its value.
        context.startElement("", "columns");
        // Nested objects follow the sequence startElement, child URIs, endNamespaceDecls, child
        // attributes, endAttributes, child body, endElement; every object-valued property in this
        // method repeats it with its own field and property name.
        context.childAsURIs(((JAXBObject) _Columns), "Columns");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Columns), "Columns");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Columns), "Columns");
        context.endElement();
        // Plain string properties get an element with no namespace declarations or attributes and
        // the string as its text, with no conversion because the field is already a String.
        if (_SortBy!= null) {
            context.startElement("", "sortby");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while printing the text is passed to
                // Util.handlePrintConversionException together with this object instead of
                // propagating directly; if that call returns, endElement still closes the element.
                context.text(((java.lang.String) _SortBy), "SortBy");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SortOrder!= null) {
            context.startElement("", "sortorder");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _SortOrder), "SortOrder");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Tested through the presence flag rather than the value, because false is a legitimate
        // value that must still be written once set.
        if (has_Sortable) {
            context.startElement("", "sortable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean renders the primitive in lexical form, so true is written as the
                // text true and false as false.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(((boolean) _Sortable)), "Sortable");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FilterRule!= null) {
            context.startElement("", "filterrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _FilterRule), "FilterRule");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Rule!= null) {
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Rule), "Rule");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Help), "Help");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FilterLabel!= null) {
            context.startElement("", "filterlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _FilterLabel), "FilterLabel");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Paging is an object, so its element content comes from the child's own URI, attribute
        // and body output rather than from a text value; the cast to JAXBObject requires the
        // stored value to implement that interface.
        if (_Paging!= null) {
            context.startElement("", "paging");
            context.childAsURIs(((JAXBObject) _Paging), "Paging");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Paging), "Paging");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Paging), "Paging");
            context.endElement();
        }
        // Datasource is written exactly as stored, but reading collapses its whitespace, so a
        // value set as "  ds1 " is written with the spaces and read back as "ds1".
        if (_Datasource!= null) {
            context.startElement("", "datasource");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Datasource), "Datasource");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_AdvancedSearch!= null) {
            context.startElement("", "advancedsearch");
            context.childAsURIs(((JAXBObject) _AdvancedSearch), "AdvancedSearch");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _AdvancedSearch), "AdvancedSearch");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _AdvancedSearch), "AdvancedSearch");
            context.endElement();
        }
        if (_QuickSearch!= null) {
            context.startElement("", "quicksearch");
            context.childAsURIs(((JAXBObject) _QuickSearch), "QuickSearch");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _QuickSearch), "QuickSearch");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _QuickSearch), "QuickSearch");
            context.endElement();
        }
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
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
        // Properties is written as a nested object like paging; when read back, its content must
        // start with a property element or the state machine does not spawn its child.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        if (_IdAttribute!= null) {
            context.startElement("", "idattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _IdAttribute), "IdAttribute");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Label), "Label");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Optional, stickyselection, enabled and visible are all PBoolean values and are written
        // through the same nested-object sequence.
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // Stickyselection is written last; a property added after this block becomes the final
        // child element in the output.
        if (_Stickyselection!= null) {
            context.startElement("", "stickyselection");
            context.childAsURIs(((JAXBObject) _Stickyselection), "Stickyselection");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Stickyselection), "Stickyselection");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Stickyselection), "Stickyselection");
            context.endElement();
        }
    }

    /**
     * Left empty because every property of this type is written as a child element, so this object
     * adds no attributes to its own element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Also empty: this object declares no namespace URIs of its own, and serializeBody writes
     * every child element with the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Names the generated interface this implementation stands for, the same class returned by
     * PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings.class);
    }

    /**
     * Builds a validator declaration from a schema grammar that is parsed once and then reused.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call and stored in the static schemaFragment,
        // so every instance shares one parsed copy.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new REDocumentDeclaration wraps the shared grammar on every call, so callers get
        // separate declaration objects over the same grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static cache for createRawValidator; it stays null until the first call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Event handler that fills the enclosing instance. The inherited int state drives it: 0 is
     * between children, each odd number is just after a child's start tag, and the next even
     * number is after that child's content, waiting for its end tag; for example sortby uses 7
     * then 8, columns uses 35 then 36.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Public entry point used by createUnmarshaller; the string argument is passed to the base
         * class unchanged.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------------");
        }

        /**
         * Lets a caller resume parsing at a chosen state, for example 0 to begin between child
         * elements; the base constructor runs first and the state is overwritten after it.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing settings object, the instance whose fields this handler writes.
         */
        public java.lang.Object owner() {
            return JAXBDSListCompSettingsImpl.this;
        }

        /**
         * Start tags select the next state. Only unqualified names match, because every test also
         * requires an empty namespace URI.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Between children, each known child name saves its attributes with
                // context.pushAttributes and jumps to that child's entry state, which is why any
                // child may come next and repeats are accepted.
                case  0 :
                    // Names are compared with == rather than equals, so a match depends on the
                    // incoming strings being the very same instances as these literals, as
                    // interned strings are.
                    if (("stickyselection" == ___local)&&("" == ___uri)) {
                        // The text-valued and PBoolean children pass true as the second argument
                        // to pushAttributes; properties, quicksearch, advancedsearch, paging and
                        // columns pass false.
                        context.pushAttributes(__atts, true);
                        state = 37;
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 3;
                        return ;
                    }
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 21;
                        return ;
                    }
                    if (("idattribute" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 33;
                        return ;
                    }
                    if (("properties" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 5;
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 11;
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 9;
                        return ;
                    }
                    if (("quicksearch" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 25;
                        return ;
                    }
                    if (("advancedsearch" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 15;
                        return ;
                    }
                    if (("datasource" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 31;
                        return ;
                    }
                    if (("paging" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return ;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    if (("rule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 29;
                        return ;
                    }
                    if (("filterrule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 17;
                        return ;
                    }
                    if (("sortable" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 27;
                        return ;
                    }
                    if (("sortorder" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 23;
                        return ;
                    }
                    if (("sortby" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if (("columns" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 35;
                        return ;
                    }
                    // An unrecognised element in state 0 goes to revertToParentFromEnterElement
                    // instead of the base enterElement call at the end of this method.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Inside paging, every start tag, whether customsizes, current, size or another
                // name, spawns the same ComponentPaging child handler with resume state 2; the
                // three named tests give the same result as the fallback.
                case  1 :
                    if (("customsizes" == ___local)&&("" == ___uri)) {
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("current" == ___local)&&("" == ___uri)) {
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("size" == ___local)&&("" == ___uri)) {
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                // Optional is read the same way: prule, pcondition, pobject or any other start tag
                // spawns a PBoolean handler with resume state 4. States 9, 11 and 37 repeat this
                // for enabled, visible and stickyselection with resume states 10, 12 and 38.
                case  3 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname, __atts));
                    return ;
                // Properties accepts only property as its first child; any other name breaks out
                // to the base enterElement, unlike paging and the PBoolean states, which spawn for
                // any name.
                case  5 :
                    if (("property" == ___local)&&("" == ___uri)) {
                        _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  9 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                    return ;
                case  11 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                    return ;
                // Advancedsearch spawns its child only on a link element, with resume state 16;
                // any other first element falls to the base handler.
                case  15 :
                    if (("link" == ___local)&&("" == ___uri)) {
                        _AdvancedSearch = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsAdvancedsearchTypeImpl.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                // Quicksearch spawns its child only on a filterlabel element; this filterlabel
                // belongs to the nested quicksearch content and is separate from the filterlabel
                // text property matched in state 0.
                case  25 :
                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                        _QuickSearch = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsQuicksearchTypeImpl.class), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                // Columns spawns its child for column or any other name, with resume state 36.
                case  35 :
                    if (("column" == ___local)&&("" == ___uri)) {
                        _Columns = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl.class), 36, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Columns = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl.class), 36, ___uri, ___local, ___qname, __atts));
                    return ;
                case  37 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // Reached from a break or from a state with no case, such as the text states 7 or 13
            // receiving a nested element, or any even state receiving another start tag.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * End tags close children. Each even state accepts only its own element name, pops the
         * attributes pushed on entry and returns to 0. The entry states of paging, optional,
         * enabled, visible, columns and stickyselection spawn a child handler even when the
         * element had no content, for example an empty paging element.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // In state 0 all children are closed, so an end tag here belongs to this object's
                // own element and goes to revertToParentFromLeaveElement.
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname));
                    return ;
                // Paging is complete once its child handler hands control back in state 2; the
                // matching end tag pops the attributes pushed in state 0, keeping pushes and pops
                // paired.
                case  2 :
                    if (("paging" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  3 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname));
                    return ;
                case  4 :
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                // States 6, 16 and 26 close properties, advancedsearch and quicksearch. Their
                // entry states 5, 15 and 25 have no case here, so an empty element of those kinds
                // goes to the base leaveElement instead.
                case  6 :
                    if (("properties" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                // States 8, 14, 18, 20, 22, 24, 28, 30, 32 and 34 close the text-valued children
                // after handleText stored their value. A text child with no text, such as an empty
                // sortby element, stays in its odd state, and its end tag falls to the base
                // handler.
                case  8 :
                    if (("sortby" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  9 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                    return ;
                case  10 :
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  11 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                    return ;
                case  12 :
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  14 :
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  16 :
                    if (("advancedsearch" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  18 :
                    if (("filterrule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  20 :
                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  22 :
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  24 :
                    if (("sortorder" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  26 :
                    if (("quicksearch" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  28 :
                    if (("sortable" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  30 :
                    if (("rule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  32 :
                    if (("datasource" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  34 :
                    if (("idattribute" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  35 :
                    _Columns = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl.class), 36, ___uri, ___local, ___qname));
                    return ;
                // Columns closes here after its child returns at 36; an empty columns element
                // first passes through case 35, which spawns the child from the end tag.
                case  36 :
                    if (("columns" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  37 :
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname));
                    return ;
                case  38 :
                    if (("stickyselection" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
            }
            // Handles end tags that do not match the expected name in an even state, plus every
            // state without a case.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are handled in state 0, where they go to
         * revertToParentFromEnterAttribute, and in the entry states of paging, optional, enabled,
         * visible, columns and stickyselection, where they spawn the child handler; properties,
         * advancedsearch, quicksearch and all text states leave them to the base class.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname));
                    return ;
                case  9 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                    return ;
                case  11 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                    return ;
                case  35 :
                    _Columns = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl.class), 36, ___uri, ___local, ___qname));
                    return ;
                case  37 :
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute state by state, so an attribute event at a child's entry state
         * spawns the same child type with the same resume state.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, ___uri, ___local, ___qname));
                    return ;
                case  9 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                    return ;
                case  11 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                    return ;
                case  35 :
                    _Columns = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl.class), 36, ___uri, ___local, ___qname));
                    return ;
                case  37 :
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Character data either becomes a simple property value or starts an object child. Each
         * text state stores the value through its eatText helper, then advances to the even state
         * that waits for the end tag.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    // Text in state 0, between child elements, goes to revertToParentFromText.
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromText((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 2, value));
                        return ;
                    case  3 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 4, value));
                        return ;
                    // Sortby text is stored by eatText4, then state 8 waits for the sortby end
                    // tag. Further text in state 8 matches no case, and since no base call follows
                    // the switch, it is dropped.
                    case  7 :
                        eatText4(value);
                        state = 8;
                        return ;
                    case  9 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                        return ;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, value));
                        return ;
                    case  13 :
                        eatText3(value);
                        state = 14;
                        return ;
                    case  17 :
                        eatText1(value);
                        state = 18;
                        return ;
                    // This case uses break where the others return; both leave the switch with
                    // nothing after it inside the try, so the result is the same.
                    case  19 :
                        eatText10(value);
                        state = 20;
                        break;
                    case  21 :
                        eatText2(value);
                        state = 22;
                        return ;
                    case  23 :
                        eatText7(value);
                        state = 24;
                        return ;
                    // Sortable text goes through eatText9, which parses a boolean and sets the
                    // presence flag.
                    case  27 :
                        eatText9(value);
                        state = 28;
                        return ;
                    case  29 :
                        eatText6(value);
                        state = 30;
                        return ;
                    case  31 :
                        eatText5(value);
                        state = 32;
                        return ;
                    case  33 :
                        eatText8(value);
                        state = 34;
                        return ;
                    // Text directly inside columns spawns the columns child handler with that
                    // text, as the other object entry states do for their own child types.
                    case  35 :
                        _Columns = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl.class), 36, value));
                        return ;
                    case  37 :
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 38, value));
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions from the spawn calls or helpers go to
                // handleUnexpectedTextException with the offending text; SAXException from
                // handleParseConversionException is not caught here and propagates.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores filterrule text verbatim, keeping leading, trailing and inner whitespace, unlike
         * sortby, sortorder and datasource, which are collapsed.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _FilterRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label text is stored verbatim, including any surrounding whitespace.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text is stored verbatim, so line breaks and indentation inside the help element are
         * kept.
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
         * collapse trims both ends and turns each inner run of whitespace into one space, so the
         * text "  title \n " is stored as "title".
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _SortBy = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Datasource is collapsed the same way, so a value written with surrounding spaces reads
         * back without them.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Datasource = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Rule text is stored verbatim.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Sortorder is collapsed too, so "\n  desc\n" becomes "desc".
         */
        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _SortOrder = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Idattribute text is stored verbatim, without collapsing.
         */
        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _IdAttribute = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses the sortable text into the primitive field and marks it present.
         */
        private void eatText9(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The text is collapsed before parsing, so " 1 " becomes "1" and then true, and
                // "\tfalse " becomes "false" and then false.
                _Sortable = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The flag is set only after parsing succeeds; if parseBoolean throws, the
                // exception goes to handleParseConversionException and the presence flag is left
                // as it was.
                has_Sortable = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Filterlabel text is stored verbatim; this is the direct child of the settings element,
         * not the filterlabel nested inside quicksearch.
         */
        private void eatText10(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _FilterLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
