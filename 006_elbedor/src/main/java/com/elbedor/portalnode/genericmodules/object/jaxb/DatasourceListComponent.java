/*
 * Declares three properties with a getter, setter, isSet and unset each: componentClass and id as
 * Strings, and settings of type JAXBDSListCompSettings. Unlike the other component contracts here,
 * it has no label, help, visible or properties.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceListComponent {

/* Property componentClass */

    public String getComponentClass();

    public void setComponentClass(final String componentClass);

    public boolean isSetComponentClass();

    public void unsetComponentClass();

/* Property settings */

    public JAXBDSListCompSettings getSettings();

    public void setSettings(final JAXBDSListCompSettings settings);

    public boolean isSetSettings();

    public void unsetSettings();

/* Property id */

    public String getId();

    public void setId(final String id);

    public boolean isSetId();

    public void unsetId();
}
