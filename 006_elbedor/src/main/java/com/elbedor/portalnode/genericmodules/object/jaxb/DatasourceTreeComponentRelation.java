/*
 * Declares six String properties, each through a getter, setter, isSet and unset: rule, attribute,
 * reverseAttribute, motherObjectType, and the pair sortby and sortorder. Entries of this type are
 * collected in the array of DatasourceTreeComponentRelations.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceTreeComponentRelation {

/* Property sortorder */

    public String getSortorder();

    /**
     * sortorder and sortby are spelled in lower case here, unlike sortOrder and sortBy in
     * DatasourceTreeComponent, so code that maps between the two must use each type's own method
     * names.
     */
    public void setSortorder(final String sortorder);

    public boolean isSetSortorder();

    public void unsetSortorder();

/* Property rule */

    public String getRule();

    public void setRule(final String rule);

    public boolean isSetRule();

    public void unsetRule();

/* Property attribute */

    public String getAttribute();

    public void setAttribute(final String attribute);

    public boolean isSetAttribute();

    public void unsetAttribute();

/* Property reverseAttribute */

    public String getReverseAttribute();

    public void setReverseAttribute(final String reverseAttribute);

    public boolean isSetReverseAttribute();

    public void unsetReverseAttribute();

/* Property motherObjectType */

    public String getMotherObjectType();

    public void setMotherObjectType(final String motherObjectType);

    public boolean isSetMotherObjectType();

    public void unsetMotherObjectType();

/* Property sortby */

    public String getSortby();

    public void setSortby(final String sortby);

    public boolean isSetSortby();

    public void unsetSortby();
}
