/*
 * Holds the settings of a datasource list component as optional properties and converts them to
 * and from XML. Each property has get, set, isSet and unset accessors. Presence means a non-null
 * field, except for the primitive sortable flag, which is tracked by has_Sortable. serializeBody
 * writes the present properties as unqualified child elements in one fixed order. The inner
 * Unmarshaller is a state machine driven by SAX-style events; it accepts the same children in any
 * order and fills the fields of the owning instance. createRawValidator lazily builds one static
 * grammar that every instance shares.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsAdvancedsearchType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsQuicksearchType;
import com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Besides the settings interface, the class takes part in unmarshalling, serializing and
 * validation through the runtime interfaces it implements. The methods after the accessors serve
 * those roles: createUnmarshaller, the serialize methods, getPrimaryInterface and
 * createRawValidator.
 */
public class JAXBDSListCompSettingsImpl implements JAXBDSListCompSettings, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * A reference-typed field counts as set whenever it is non-null. Calling a setter with null
     * therefore leaves the object in the same state as the matching unset method, and
     * serializeBody then writes no element for that property.
     */
    protected String _IdAttribute;
    protected String _Help;
    protected PBoolean _Stickyselection;
    protected ComponentPaging _Paging;
    protected String _Label;
    protected DatasourceListComponentSettingsColumnsType _Columns;
    protected String _SortOrder;
    protected DatasourceListComponentSettingsQuicksearchType _QuickSearch;
    protected String _Rule;
    /**
     * has_Sortable records whether _Sortable holds a value, because a primitive boolean cannot be
     * null. setSortable and eatText5 raise it, unsetSortable lowers it, and serializeBody writes
     * the sortable element only while it is true.
     */
    protected boolean has_Sortable;
    protected boolean _Sortable;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _Datasource;
    protected PBoolean _Optional;
    protected String _FilterRule;
    protected String _SortBy;
    protected DatasourceListComponentSettingsAdvancedsearchType _AdvancedSearch;
    protected String _FilterLabel;
    protected ComponentPropertiesType _Properties;

    public final static java.lang.Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBDSListCompSettings.class;
    }

    public String getIdAttribute() {
        return _IdAttribute;
    }

    /**
     * The value is stored as given. When it is read from XML, eatText8 also keeps the idattribute
     * text verbatim, so surrounding whitespace and line breaks survive a round trip.
     */
    public void setIdAttribute(String value) {
        _IdAttribute = value;
    }

    public boolean isSetIdAttribute() {
        return(_IdAttribute!= null);
    }

    public void unsetIdAttribute() {
        _IdAttribute = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return(_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    /**
     * While unmarshalling, this field receives a child object created from the generator PBoolean
     * class. That child's own handler consumes everything inside the stickyselection element.
     */
    public PBoolean getStickyselection() {
        return _Stickyselection;
    }

    public void setStickyselection(PBoolean value) {
        _Stickyselection = value;
    }

    public boolean isSetStickyselection() {
        return(_Stickyselection!= null);
    }

    public void unsetStickyselection() {
        _Stickyselection = null;
    }

    /**
     * Unmarshalling fills this field with an object created from the plugins.form.component
     * ComponentPaging class. That object is spawned when the first event arrives inside the paging
     * element, whether it is a start tag, text, an attribute or an end tag.
     */
    public ComponentPaging getPaging() {
        return _Paging;
    }

    public void setPaging(ComponentPaging value) {
        _Paging = value;
    }

    public boolean isSetPaging() {
        return(_Paging!= null);
    }

    public void unsetPaging() {
        _Paging = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return(_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public DatasourceListComponentSettingsColumnsType getColumns() {
        return _Columns;
    }

    /**
     * Unlike every other property, the columns element is written by serializeBody
     * unconditionally, with _Columns handed to the serializer as its content. isSetColumns
     * therefore does not decide whether columns appears in the output.
     */
    public void setColumns(DatasourceListComponentSettingsColumnsType value) {
        _Columns = value;
    }

    public boolean isSetColumns() {
        return(_Columns!= null);
    }

    public void unsetColumns() {
        _Columns = null;
    }

    public String getSortOrder() {
        return _SortOrder;
    }

    /**
     * Input from XML is whitespace-collapsed by eatText6 before it lands here; for example " name
     * desc " becomes "name desc". A value passed to this setter is stored and written back
     * unchanged.
     */
    public void setSortOrder(String value) {
        _SortOrder = value;
    }

    public boolean isSetSortOrder() {
        return(_SortOrder!= null);
    }

    public void unsetSortOrder() {
        _SortOrder = null;
    }

    /**
     * When read from XML, the quicksearch child is started only by a filterlabel start tag inside
     * quicksearch. That inner filterlabel belongs to the quicksearch object and never touches
     * _FilterLabel.
     */
    public DatasourceListComponentSettingsQuicksearchType getQuickSearch() {
        return _QuickSearch;
    }

    public void setQuickSearch(DatasourceListComponentSettingsQuicksearchType value) {
        _QuickSearch = value;
    }

    public boolean isSetQuickSearch() {
        return(_QuickSearch!= null);
    }

    public void unsetQuickSearch() {
        _QuickSearch = null;
    }

    public String getRule() {
        return _Rule;
    }

    public void setRule(String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return(_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    /**
     * This returns _Sortable even when has_Sortable is false. On a fresh instance it gives false,
     * and after unsetSortable it still gives the last value set, so "absent" can only be told
     * apart from false through isSetSortable.
     */
    public boolean isSortable() {
        return _Sortable;
    }

    public void setSortable(boolean value) {
        _Sortable = value;
        has_Sortable = true;
    }

    public boolean isSetSortable() {
        return has_Sortable;
    }

    /**
     * Only the presence flag is cleared; _Sortable keeps its old value. serializeBody stops
     * writing the sortable element, but isSortable keeps reporting the stale value.
     */
    public void unsetSortable() {
        has_Sortable = false;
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
     * Read from XML as a generator PBoolean child. Any start tag inside enabled spawns that child,
     * whether it is prule, pcondition, pobject or another name.
     */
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

    public String getDatasource() {
        return _Datasource;
    }

    /**
     * XML input is collapsed by eatText2, so a datasource written over several indented lines
     * comes back as a single trimmed token. Values set here are written out as given.
     */
    public void setDatasource(String value) {
        _Datasource = value;
    }

    public boolean isSetDatasource() {
        return(_Datasource!= null);
    }

    public void unsetDatasource() {
        _Datasource = null;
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

    public String getFilterRule() {
        return _FilterRule;
    }

    public void setFilterRule(String value) {
        _FilterRule = value;
    }

    public boolean isSetFilterRule() {
        return(_FilterRule!= null);
    }

    public void unsetFilterRule() {
        _FilterRule = null;
    }

    public String getSortBy() {
        return _SortBy;
    }

    /**
     * Like sortorder and datasource, XML input is collapsed by eatText9 before it is stored. For
     * example "  title " is read as "title".
     */
    public void setSortBy(String value) {
        _SortBy = value;
    }

    public boolean isSetSortBy() {
        return(_SortBy!= null);
    }

    public void unsetSortBy() {
        _SortBy = null;
    }

    /**
     * When read from XML, only a link start tag directly inside advancedsearch begins this child.
     * Any other start tag in that position falls to the base handler.
     */
    public DatasourceListComponentSettingsAdvancedsearchType getAdvancedSearch() {
        return _AdvancedSearch;
    }

    public void setAdvancedSearch(DatasourceListComponentSettingsAdvancedsearchType value) {
        _AdvancedSearch = value;
    }

    public boolean isSetAdvancedSearch() {
        return(_AdvancedSearch!= null);
    }

    public void unsetAdvancedSearch() {
        _AdvancedSearch = null;
    }

    public String getFilterLabel() {
        return _FilterLabel;
    }

    public void setFilterLabel(String value) {
        _FilterLabel = value;
    }

    public boolean isSetFilterLabel() {
        return(_FilterLabel!= null);
    }

    public void unsetFilterLabel() {
        _FilterLabel = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * When read from XML, only a property start tag directly inside properties begins this child.
     * An empty properties element has no case in leaveElement and goes to the base handler.
     */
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
     * Each call returns a fresh handler bound to this instance, so every field it fills during
     * unmarshalling belongs to this object (see owner). The context argument is the shared
     * unmarshalling context that supplies attribute stacks and spawns child handlers.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBDSListCompSettingsImpl.Unmarshaller(context);
    }

    /**
     * Writes the properties as unqualified child elements in this fixed order: columns, sortby,
     * sortorder, sortable, filterrule, rule, help, filterlabel, paging, datasource,
     * advancedsearch, quicksearch, enabled, visible, properties, idattribute, label, optional,
     * stickyselection. Every element except columns is skipped when its property is absent.
     * Because reading accepts any order, reading and then writing a document can reorder its
     * children.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Object-valued children follow the serializer's sequence: the child's namespace URIs
        // before endNamespaceDecls, its attributes before endAttributes, then its body. The
        // child's declarations and attributes therefore land on the tag opened here, before any
        // content.
        context.startElement("", "columns");
        context.childAsURIs(((JAXBObject) _Columns), "Columns");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Columns), "Columns");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Columns), "Columns");
        context.endElement();
        // Text-valued children declare no namespaces or attributes, so both phases are closed at
        // once before the value is written. A failure while printing goes to
        // Util.handlePrintConversionException; if that call returns, the element is still closed,
        // which keeps start and end tags balanced.
        if (_SortBy!= null) {
            context.startElement("", "sortby");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortBy, "SortBy");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SortOrder!= null) {
            context.startElement("", "sortorder");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortOrder, "SortOrder");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // This element is guarded by has_Sortable rather than a null test.
        // DatatypeConverter.printBoolean turns the primitive into its XML text; for example true
        // is written as "true" inside the sortable tag.
        if (has_Sortable) {
            context.startElement("", "sortable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_Sortable), "Sortable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FilterRule!= null) {
            context.startElement("", "filterrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_FilterRule, "FilterRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Rule!= null) {
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rule, "Rule");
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
        if (_FilterLabel!= null) {
            context.startElement("", "filterlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_FilterLabel, "FilterLabel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The child is cast to JAXBObject and passed to the serializer, which lets it write its
        // own namespaces, attributes and content inside the paging tag. The same three-step
        // pattern repeats for advancedsearch, quicksearch, enabled, visible, properties, optional
        // and stickyselection.
        if (_Paging!= null) {
            context.startElement("", "paging");
            context.childAsURIs(((JAXBObject) _Paging), "Paging");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Paging), "Paging");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Paging), "Paging");
            context.endElement();
        }
        if (_Datasource!= null) {
            context.startElement("", "datasource");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Datasource, "Datasource");
            } catch (Exception e) {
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
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // idattribute and label come late in the output order, after the object-valued children,
        // even though they are simple text elements.
        if (_IdAttribute!= null) {
            context.startElement("", "idattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_IdAttribute, "IdAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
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
     * Every property is written as a child element, so the settings element contributes no
     * attributes of its own. The code writing the enclosing tag gets nothing from this call.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs need declaring at this level, because every child element written by
     * serializeBody uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the settings interface rather than this implementation class, naming the type the
     * object stands for.
     */
    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings.class;
    }

    /**
     * Builds the grammar on the first call and keeps it in the static schemaFragment, so every
     * instance and every later call reuses one Grammar. Each call still wraps that grammar in a
     * new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    /**
     * Null until createRawValidator first runs; shared by all instances of the class.
     */
    private static Grammar schemaFragment;

    /**
     * State machine for one settings element. State 0 sits between children. A recognised start
     * tag moves to an odd state, the child's content moves to the next even state, and the
     * matching end tag returns to 0. For example, sortby uses 37 then 38, and enabled uses 9 then
     * 10. Text children are converted by the eatText methods. Object children are read by spawned
     * handlers, and the even number passed to each spawnChild call is the state whose case waits
     * for the closing tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The starting state is left to the base handler; the two-argument constructor overrides
         * it afterwards.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------------");
        }

        /**
         * Runs the public constructor first and then forces the state, so the machine can begin
         * partway. For example, startState 0 begins between children, as if the outer start tag
         * had already been consumed.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing settings object, which is the instance whose fields every handler
         * method below writes.
         */
        public Object owner() {
            return JAXBDSListCompSettingsImpl.this;
        }

        /**
         * In state 0, the start tag's local name is matched with an empty namespace URI; the tag's
         * attributes are saved with pushAttributes and the state moves to that child's odd state.
         * Any other start tag in state 0 goes to revertToParentFromEnterElement. In the odd states
         * of object children, a start tag spawns the child handler. States with no case fall
         * through to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // == compares references, so each test matches only when the caller passes the
                    // same String object. String literals are interned by the language, which
                    // means an equal but non-interned local name or URI would not match.
                    if (("stickyselection" == ___local)&&("" == ___uri)) {
                        // The flag passed to pushAttributes is true for text children and PBoolean
                        // children. It is false for the five object children: columns, properties,
                        // quicksearch, advancedsearch and paging.
                        context.pushAttributes(__atts, true);
                        state = 21;
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    if (("label" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if (("idattribute" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 17;
                        return ;
                    }
                    if (("properties" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 11;
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 27;
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 9;
                        return ;
                    }
                    if (("quicksearch" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 23;
                        return ;
                    }
                    if (("advancedsearch" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 19;
                        return ;
                    }
                    if (("datasource" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return ;
                    }
                    if (("paging" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 29;
                        return ;
                    }
                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 31;
                        return ;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 15;
                        return ;
                    }
                    if (("rule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 33;
                        return ;
                    }
                    if (("filterrule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 3;
                        return ;
                    }
                    if (("sortable" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 35;
                        return ;
                    }
                    if (("sortorder" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    if (("sortby" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 37;
                        return ;
                    }
                    // Every child element may appear any number of times. A repeated element
                    // simply replaces the earlier value, so the last occurrence wins.
                    if (("columns" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 5;
                        return ;
                    }
                    // An unrecognised start tag ends this handler's part in state 0: the event is
                    // handed to revertToParentFromEnterElement without touching any field.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Both branches spawn the columns child with identical arguments. Any start tag
                // inside columns, column or not, is therefore given to the columns handler, which
                // comes back in state 6.
                case  5 :
                    if (("column" == ___local)&&("" == ___uri)) {
                        _Columns = ((DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromEnterElement((DatasourceListComponentSettingsColumnsTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Columns = ((DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromEnterElement((DatasourceListComponentSettingsColumnsTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                    return ;
                // prule, pcondition, pobject and any other start tag all spawn the same PBoolean
                // child returning in state 10. Which content is accepted is up to that child's
                // handler; cases 13, 21 and 27 follow the same pattern for optional,
                // stickyselection and visible.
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
                // Only a property start tag begins the properties child. Any other tag breaks out
                // of the switch and reaches super.enterElement.
                case  11 :
                    if (("property" == ___local)&&("" == ___uri)) {
                        _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  13 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                    return ;
                case  19 :
                    if (("link" == ___local)&&("" == ___uri)) {
                        _AdvancedSearch = ((DatasourceListComponentSettingsAdvancedsearchTypeImpl) spawnChildFromEnterElement((DatasourceListComponentSettingsAdvancedsearchTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  21 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                    return ;
                // This filterlabel sits inside quicksearch and is read by the quicksearch child.
                // It is distinct from the top-level filterlabel handled in state 0.
                case  23 :
                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                        _QuickSearch = ((DatasourceListComponentSettingsQuicksearchTypeImpl) spawnChildFromEnterElement((DatasourceListComponentSettingsQuicksearchTypeImpl.class), 24, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  27 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                    return ;
                // customsizes, current, size and any other start tag all spawn the same paging
                // child returning in state 30.
                case  29 :
                    if (("customsizes" == ___local)&&("" == ___uri)) {
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("current" == ___local)&&("" == ___uri)) {
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("size" == ___local)&&("" == ___uri)) {
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname, __atts));
                    return ;
                // This covers even states, where only an end tag is expected, and text states such
                // as 1 or 7, where a nested start tag reaches the base handler.
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * In each even state, the end tag closes its child only if its name matches: the
         * attributes saved by enterElement are popped and the state returns to 0, keeping pushes
         * and pops paired per child. In the odd states of object children, an end tag that arrives
         * before any content still spawns the child handler. The odd text states (1, 3, 7 and so
         * on) have no case, so an end tag arriving before any text goes to super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // In state 0 the end tag belongs to the settings element itself or to something
                // outside it, so it is handed back through revertToParentFromLeaveElement.
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("sortorder" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  4 :
                    if (("filterrule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                // This handles an empty columns element: the child is still created, so _Columns
                // is non-null after reading an empty columns tag.
                case  5 :
                    _Columns = ((DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromLeaveElement((DatasourceListComponentSettingsColumnsTypeImpl.class), 6, ___uri, ___local, ___qname));
                    return ;
                case  6 :
                    if (("columns" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  8 :
                    if (("label" == ___local)&&("" == ___uri)) {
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
                case  12 :
                    if (("properties" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  13 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                    return ;
                case  14 :
                    if (("optional" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  16 :
                    if (("help" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  18 :
                    if (("idattribute" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  20 :
                    if (("advancedsearch" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  21 :
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                    return ;
                case  22 :
                    if (("stickyselection" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  24 :
                    if (("quicksearch" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  26 :
                    if (("datasource" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  27 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                    return ;
                case  28 :
                    if (("visible" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  29 :
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname));
                    return ;
                case  30 :
                    if (("paging" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  32 :
                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  34 :
                    if (("rule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  36 :
                    if (("sortable" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  38 :
                    if (("sortby" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * The first switch maps the state to an action and leaves action0 at 0 for states without
         * attribute handling. The second switch spawns the pending object child for states 5, 9,
         * 13, 21, 27 and 29, so an attribute event there is handed to that child. States 11, 19
         * and 23 and the text states have no entry and reach super.enterAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = 0;
            switch (state) {
                case  27 :
                    action0 = 27;
                    break;
                case  13 :
                    action0 = 13;
                    break;
                case  21 :
                    action0 = 21;
                    break;
                case  9 :
                    action0 = 9;
                    break;
                case  5 :
                    action0 = 5;
                    break;
                // In state 0 an attribute event is not claimed here and is handed back through
                // revertToParentFromEnterAttribute.
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  29 :
                    action0 = 29;
                    break;
            }
            switch (action0) {
                case  9 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                    return ;
                case  27 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                    return ;
                case  29 :
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname));
                    return ;
                case  13 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                    return ;
                case  5 :
                    _Columns = ((DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromEnterAttribute((DatasourceListComponentSettingsColumnsTypeImpl.class), 6, ___uri, ___local, ___qname));
                    return ;
                case  21 :
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * This mirrors enterAttribute in a single switch: the same six object states spawn their
         * children with the same return states, state 0 reverts, and every other state falls
         * through to super.leaveAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  5 :
                    _Columns = ((DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromLeaveAttribute((DatasourceListComponentSettingsColumnsTypeImpl.class), 6, ___uri, ___local, ___qname));
                    return ;
                case  29 :
                    _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, ___uri, ___local, ___qname));
                    return ;
                case  13 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                    return ;
                case  27 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                    return ;
                case  9 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                    return ;
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  21 :
                    _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In each odd text state, the text is converted by its eatText method and the state moves
         * to the even state that waits for the end tag. For example, in state 37 the text " a  b "
         * passes through eatText9, _SortBy becomes "a b", and the state becomes 38. A second text
         * event in the even state hits default and is dropped silently. The eatText methods catch
         * their own exceptions, so the outer catch sees runtime failures from spawning or
         * reverting.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                    // The eatText numbers do not follow the states. The mapping is 1 sortorder, 3
                    // filterrule, 7 label, 15 help, 17 idattribute, 25 datasource, 31 filterlabel,
                    // 33 rule, 35 sortable, 37 sortby.
                    case  1 :
                        eatText6(value);
                        state = 2;
                        return ;
                    case  3 :
                        eatText4(value);
                        state = 4;
                        return ;
                    case  5 :
                        _Columns = ((DatasourceListComponentSettingsColumnsTypeImpl) spawnChildFromText((DatasourceListComponentSettingsColumnsTypeImpl.class), 6, value));
                        return ;
                    case  7 :
                        eatText3(value);
                        state = 8;
                        return ;
                    case  9 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                        return ;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                        return ;
                    case  15 :
                        eatText10(value);
                        state = 16;
                        return ;
                    case  17 :
                        eatText8(value);
                        state = 18;
                        return ;
                    case  21 :
                        _Stickyselection = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                        return ;
                    case  25 :
                        eatText2(value);
                        state = 26;
                        return ;
                    case  27 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                        return ;
                    case  29 :
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromText((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 30, value));
                        return ;
                    case  31 :
                        eatText7(value);
                        state = 32;
                        return ;
                    case  33 :
                        eatText1(value);
                        state = 34;
                        return ;
                    case  35 :
                        eatText5(value);
                        state = 36;
                        return ;
                    case  37 :
                        eatText9(value);
                        state = 38;
                        return ;
                    // Text in states 11, 19 and 23 and in every even state reaches this branch. It
                    // is discarded without an error and without any state change.
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the rule text exactly as received, including surrounding whitespace. There is no
         * conversion, so the catch path only matters if the assignment itself fails.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Rule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The datasource text is collapsed: leading and trailing whitespace is removed and inner
         * runs become single spaces. For example "\n  orders \n" is stored as "orders".
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Datasource = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The label is kept verbatim, so indentation inside the label element becomes part of the
         * value.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The filter rule is kept verbatim, like rule, label, filterlabel, idattribute and help.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _FilterRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The text is collapsed and then parsed as an XML Schema boolean; for example " true "
         * becomes "true" and yields true. has_Sortable is raised only after parseBoolean returns,
         * so an exception leaves the flag as it was and goes to handleParseConversionException.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Sortable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Sortable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The sort order is collapsed before it is stored, so "  asc " is read as "asc".
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _SortOrder = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The filter label is kept verbatim, with no whitespace processing.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _FilterLabel = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The id attribute is kept verbatim, matching the setter, which also stores it unchanged.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _IdAttribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The sort key is collapsed like sortorder and datasource. For example "last  name"
         * becomes "last name" before it is assigned.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try {
                _SortBy = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The help text is kept verbatim, so line breaks in a multi-line help element are
         * preserved.
         */
        private void eatText10(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
