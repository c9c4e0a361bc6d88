/*
 * Declares six properties (visible, help, componentClass, label, id and properties), each reached
 * through a getter, a setter, an isSet query and an unset call. The interface fixes only these
 * signatures and holds no state, so callers test presence with isSet before reading and clear a
 * value with unset rather than by passing a new one.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface CaptchaComponent {

/* Property visible */

    public PBoolean getVisible();

    public void setVisible(final PBoolean visible);

    public boolean isSetVisible();

    public void unsetVisible();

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

/* Property label */

    public String getLabel();

    public void setLabel(final String label);

    public boolean isSetLabel();

    public void unsetLabel();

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
