/*
 * Declares nine properties, each with a getter, setter, isSet and unset. Eight are the shared
 * members also found in DownloadComponent and FeedbackComponent, and the ninth is a String named
 * reference.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface InformationComponent {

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

/* Property enabled */

    public PBoolean getEnabled();

    /**
     * enabled and optional are PBoolean like visible, so each can be a null reference;
     * isSetEnabled and isSetOptional are the declared presence checks.
     */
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

    public void setComponentClass(final String componentClass);

    public boolean isSetComponentClass();

    public void unsetComponentClass();

/* Property label */

    public String getLabel();

    public void setLabel(final String label);

    public boolean isSetLabel();

    public void unsetLabel();

/* Property reference */

    public String getReference();

    /**
     * reference is a plain String, so whatever it points at is resolved outside this interface,
     * which holds no lookup.
     */
    public void setReference(final String reference);

    public boolean isSetReference();

    public void unsetReference();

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
