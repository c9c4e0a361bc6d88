/*
 * Declares fifteen properties, each with a getter, setter, isSet query and unset call. It has the
 * common help, label, id, componentClass and properties, and the PBoolean flags visible, enabled
 * and optional. It also carries Strings for datasource, rule, nameAttribute and valueAttribute,
 * the sortBy and sortOrder pair, and a primitive multivalue flag.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceSelectComponent {

/* Property help */

    public String getHelp();

    public void setHelp(final String help);

    public boolean isSetHelp();

    public void unsetHelp();

/* Property componentClass */

    public String getComponentClass();

    public void setComponentClass(final String componentClass);

    public boolean isSetComponentClass();

    public void unsetComponentClass();

/* Property multivalue */

    public boolean isMultivalue();

    /**
     * multivalue is a primitive boolean, so isMultivalue cannot signal absence with null;
     * isSetMultivalue is the declared way to tell an unset flag from false.
     */
    public void setMultivalue(final boolean multivalue);

    public boolean isSetMultivalue();

    public void unsetMultivalue();

/* Property label */

    public String getLabel();

    public void setLabel(final String label);

    public boolean isSetLabel();

    public void unsetLabel();

/* Property sortOrder */

    public String getSortOrder();

    /**
     * sortOrder and sortBy are independent String properties with their own accessors, so either
     * can be set without the other.
     */
    public void setSortOrder(final String sortOrder);

    public boolean isSetSortOrder();

    public void unsetSortOrder();

/* Property nameAttribute */

    public String getNameAttribute();

    public void setNameAttribute(final String nameAttribute);

    public boolean isSetNameAttribute();

    public void unsetNameAttribute();

/* Property valueAttribute */

    public String getValueAttribute();

    public void setValueAttribute(final String valueAttribute);

    public boolean isSetValueAttribute();

    public void unsetValueAttribute();

/* Property rule */

    public String getRule();

    public void setRule(final String rule);

    public boolean isSetRule();

    public void unsetRule();

/* Property visible */

    public PBoolean getVisible();

    public void setVisible(final PBoolean visible);

    public boolean isSetVisible();

    public void unsetVisible();

/* Property enabled */

    public PBoolean getEnabled();

    public void setEnabled(final PBoolean enabled);

    public boolean isSetEnabled();

    public void unsetEnabled();

/* Property datasource */

    public String getDatasource();

    /**
     * datasource is a String, not a reference to a datasource object, so this interface does no
     * resolving of it.
     */
    public void setDatasource(final String datasource);

    public boolean isSetDatasource();

    public void unsetDatasource();

/* Property optional */

    public PBoolean getOptional();

    public void setOptional(final PBoolean optional);

    public boolean isSetOptional();

    public void unsetOptional();

/* Property sortBy */

    public String getSortBy();

    public void setSortBy(final String sortBy);

    public boolean isSetSortBy();

    public void unsetSortBy();

/* Property id */

    public String getId();

    public void setId(final String id);

    public boolean isSetId();

    public void unsetId();

/* Property properties */

    public ComponentPropertiesType getProperties();

    public void setProperties(final ComponentPropertiesType properties);

    public boolean isSetProperties();

    public void unsetProperties();
}
