/*
 * Declares six properties, each through a getter, setter, isSet and unset: PBoolean visible and
 * enabled, String label and id, a ComponentPropertiesType, and an Actions container. Entries of
 * this type are held in the nodeActions array of DatasourceTreeNodeActions.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DatasourceTreeNodeAction {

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

/* Property actionContainer */

    public Actions getActionContainer();

    /**
     * actionContainer has the same Actions type as Column's actionContainer, so code that reads
     * actions can handle both through that one type.
     */
    public void setActionContainer(final Actions actionContainer);

    public boolean isSetActionContainer();

    public void unsetActionContainer();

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
