/*
 * Declares one raw List property, column, with no setter; only get, isSet and unset exist.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface DatasourceListComponentSettingsColumnsType {

/* Property column */

    public List getColumn();

    public boolean isSetColumn();

    public void unsetColumn();
}
