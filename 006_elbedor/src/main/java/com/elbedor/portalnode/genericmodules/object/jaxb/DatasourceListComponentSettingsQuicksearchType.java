/*
 * Declares a single String property, filterLabel, accessed through a getter, setter, isSet and
 * unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceListComponentSettingsQuicksearchType {

/* Property filterLabel */

    public String getFilterLabel();

    public void setFilterLabel(final String filterLabel);

    public boolean isSetFilterLabel();

    public void unsetFilterLabel();
}
