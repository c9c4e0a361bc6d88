/*
 * Declares one Link property, reached through a getter, setter, isSet and unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceListComponentSettingsAdvancedsearchType {

/* Property link */

    public Link getLink();

    public void setLink(final Link link);

    public boolean isSetLink();

    public void unsetLink();
}
