/*
 * Declares, without any behaviour, the accessors of a settings object for a list component fed by
 * a datasource. Every property comes as four methods: a getter, a setter, an isSet query and an
 * unset call, so an implementation can keep a property that was never given apart from one that
 * holds a value. Flags such as visible, enabled, optional and stickyselection use the PBoolean
 * type. Columns, quick search, advanced search, paging and properties are objects of their own
 * types.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface JAXBDSListCompSettings {

    public String getIdAttribute();


    public void setIdAttribute(String value);


    public boolean isSetIdAttribute();


    public void unsetIdAttribute();


    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    /**
     * Unlike sortable, this flag is a PBoolean object, whose value is a list of content rather
     * than a bare true or false.
     */
    public PBoolean getStickyselection();


    public void setStickyselection(PBoolean value);


    public boolean isSetStickyselection();


    public void unsetStickyselection();


    public ComponentPaging getPaging();


    public void setPaging(ComponentPaging value);


    public boolean isSetPaging();


    public void unsetPaging();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    public DatasourceListComponentSettingsColumnsType getColumns();


    public void setColumns(DatasourceListComponentSettingsColumnsType value);


    public boolean isSetColumns();


    public void unsetColumns();


    /**
     * Sort order and sort by are free Strings, so the type puts no limit on which values are
     * accepted.
     */
    public String getSortOrder();


    public void setSortOrder(String value);


    public boolean isSetSortOrder();


    public void unsetSortOrder();


    public DatasourceListComponentSettingsQuicksearchType getQuickSearch();


    public void setQuickSearch(DatasourceListComponentSettingsQuicksearchType value);


    public boolean isSetQuickSearch();


    public void unsetQuickSearch();


    public String getRule();


    public void setRule(String value);


    public boolean isSetRule();


    public void unsetRule();


    /**
     * This is the only primitive flag here, so the getter alone cannot show whether a value was
     * given; check isSetSortable to tell an absent value from false.
     */
    public boolean isSortable();


    public void setSortable(boolean value);


    public boolean isSetSortable();


    public void unsetSortable();


    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    public String getDatasource();


    public void setDatasource(String value);


    public boolean isSetDatasource();


    public void unsetDatasource();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    public String getFilterRule();


    public void setFilterRule(String value);


    public boolean isSetFilterRule();


    public void unsetFilterRule();


    public String getSortBy();


    public void setSortBy(String value);


    public boolean isSetSortBy();


    public void unsetSortBy();


    public DatasourceListComponentSettingsAdvancedsearchType getAdvancedSearch();


    public void setAdvancedSearch(DatasourceListComponentSettingsAdvancedsearchType value);


    public boolean isSetAdvancedSearch();


    public void unsetAdvancedSearch();


    public String getFilterLabel();


    public void setFilterLabel(String value);


    public boolean isSetFilterLabel();


    public void unsetFilterLabel();


    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();

}
