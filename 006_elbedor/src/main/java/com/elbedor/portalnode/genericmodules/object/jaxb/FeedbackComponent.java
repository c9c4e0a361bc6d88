/*
 * Declares eight properties, each with a getter, setter, isSet and unset. They are the Strings
 * help, componentClass, label and id, the PBoolean flags visible, enabled and optional, and a
 * ComponentPropertiesType, the same set as DownloadComponent.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface FeedbackComponent {

/* Property help */

    public String getHelp();

    public void setHelp(final String help);

    public boolean isSetHelp();

    public void unsetHelp();

/* Property visible */

    public PBoolean getVisible();

    /**
     * visible, enabled and optional are PBoolean references rather than primitives, so each can
     * hold null; the matching isSet methods are the declared presence checks.
     */
    public void setVisible(final PBoolean visible);

    public boolean isSetVisible();

    public void unsetVisible();

/* Property enabled */

    public PBoolean getEnabled();

    public void setEnabled(final PBoolean enabled);

    public boolean isSetEnabled();

    public void unsetEnabled();

/* Property optional */

    public PBoolean getOptional();

    public void setOptional(final PBoolean optional);

    public boolean isSetOptional();

    public void unsetOptional();

/* Property componentClass */

    public String getComponentClass();

    /**
     * componentClass is a plain String, so any class it names is looked up by whatever reads it,
     * not by this interface.
     */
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
