/*
 * Declares the largest component contract in this set: twenty-one properties, each with a getter,
 * setter, isSet query and unset call. Most are Strings or PBoolean flags, and maxLevel is an
 * Integer. Four hold other contracts of this package: properties is a ComponentPropertiesType and
 * paging a ComponentPaging. relationsContainer is a DatasourceTreeComponentRelations holding an
 * array of DatasourceTreeComponentRelation entries. nodeActionsContainer is a
 * DatasourceTreeNodeActions holding DatasourceTreeNodeAction entries and a defaultAction String. A
 * caller reaches one relation or node action by getting its container and then indexing into it.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceTreeComponent {

/* Property idAttribute */

    public String getIdAttribute();

    public void setIdAttribute(final String idAttribute);

    public boolean isSetIdAttribute();

    public void unsetIdAttribute();

/* Property hideCloseNodes */

    public PBoolean getHideCloseNodes();

    public void setHideCloseNodes(final PBoolean hideCloseNodes);

    public boolean isSetHideCloseNodes();

    public void unsetHideCloseNodes();

/* Property noderule */

    public String getNoderule();

    /**
     * noderule and rootrule are two separate String properties, so each can be set or unset on its
     * own.
     */
    public void setNoderule(final String noderule);

    public boolean isSetNoderule();

    public void unsetNoderule();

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

/* Property maxLevel */

    public Integer getMaxLevel();

    /**
     * maxLevel is an Integer wrapper rather than an int, so it can hold null as well as a number;
     * isSetMaxLevel is the declared check between the two.
     */
    public void setMaxLevel(final Integer maxLevel);

    public boolean isSetMaxLevel();

    public void unsetMaxLevel();

/* Property paging */

    public ComponentPaging getPaging();

    /**
     * paging takes a whole ComponentPaging object; its size, current and customsizes are read
     * through that object, not through this interface.
     */
    public void setPaging(final ComponentPaging paging);

    public boolean isSetPaging();

    public void unsetPaging();

/* Property prefillattributes */

    public String getPrefillattributes();

    public void setPrefillattributes(final String prefillattributes);

    public boolean isSetPrefillattributes();

    public void unsetPrefillattributes();

/* Property label */

    public String getLabel();

    public void setLabel(final String label);

    public boolean isSetLabel();

    public void unsetLabel();

/* Property sortOrder */

    public String getSortOrder();

    public void setSortOrder(final String sortOrder);

    public boolean isSetSortOrder();

    public void unsetSortOrder();

/* Property rootrule */

    public String getRootrule();

    public void setRootrule(final String rootrule);

    public boolean isSetRootrule();

    public void unsetRootrule();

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

/* Property relationsContainer */

    public DatasourceTreeComponentRelations getRelationsContainer();

    /**
     * relationsContainer wraps the relations array in its own DatasourceTreeComponentRelations
     * object, so unsetting the container here and unsetting the array inside it are different
     * calls on different objects.
     */
    public void setRelationsContainer(final DatasourceTreeComponentRelations relationsContainer);

    public boolean isSetRelationsContainer();

    public void unsetRelationsContainer();

/* Property datasource */

    public String getDatasource();

    public void setDatasource(final String datasource);

    public boolean isSetDatasource();

    public void unsetDatasource();

/* Property optional */

    public PBoolean getOptional();

    public void setOptional(final PBoolean optional);

    public boolean isSetOptional();

    public void unsetOptional();

/* Property nodeActionsContainer */

    public DatasourceTreeNodeActions getNodeActionsContainer();

    /**
     * nodeActionsContainer likewise groups the DatasourceTreeNodeAction entries with a
     * defaultAction String in one DatasourceTreeNodeActions object.
     */
    public void setNodeActionsContainer(final DatasourceTreeNodeActions nodeActionsContainer);

    public boolean isSetNodeActionsContainer();

    public void unsetNodeActionsContainer();

/* Property disableflapping */

    public PBoolean getDisableflapping();

    public void setDisableflapping(final PBoolean disableflapping);

    public boolean isSetDisableflapping();

    public void unsetDisableflapping();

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
