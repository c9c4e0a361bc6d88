/*
 * Declares ten properties, each with a getter, setter, isSet query and unset call. Besides id,
 * label, visible and properties, it refers to other types of this package: a single Link, a
 * LinkList and an Actions container. It also has the String pair property and foreignProperty, and
 * a sortable flag.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface Column {

/* Property link */

    public Link getLink();

    /**
     * link holds one Link while links holds a LinkList, and each has its own accessors, so the two
     * are set and cleared separately.
     */
    public void setLink(final Link link);

    public boolean isSetLink();

    public void unsetLink();

/* Property foreignProperty */

    public String getForeignProperty();

    public void setForeignProperty(final String foreignProperty);

    public boolean isSetForeignProperty();

    public void unsetForeignProperty();

/* Property property */

    public String getProperty();

    public void setProperty(final String property);

    public boolean isSetProperty();

    public void unsetProperty();

/* Property sortable */

    public boolean isSortable();

    /**
     * sortable is the one primitive boolean here, so isSortable cannot return null for an absent
     * value; among the declared methods, isSetSortable is the only way to tell an unset flag from
     * false.
     */
    public void setSortable(final boolean sortable);

    public boolean isSetSortable();

    public void unsetSortable();

/* Property visible */

    public PBoolean getVisible();

    public void setVisible(final PBoolean visible);

    public boolean isSetVisible();

    public void unsetVisible();

/* Property links */

    public LinkList getLinks();

    public void setLinks(final LinkList links);

    public boolean isSetLinks();

    public void unsetLinks();

/* Property actionContainer */

    public Actions getActionContainer();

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
