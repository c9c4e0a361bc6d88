/*
 * Declares thirteen properties, each through a getter, setter, isSet query and unset call. It has
 * the members shared with the other component contracts here: help, label, id, componentClass,
 * properties, and the PBoolean flags visible, enabled and optional. It adds five Strings: mindate,
 * maxdate, dateformat, dateformatterid and formatDescription.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface DateComponent {

/* Property help */

    public String getHelp();

    public void setHelp(final String help);

    public boolean isSetHelp();

    public void unsetHelp();

/* Property maxdate */

    public String getMaxdate();

    /**
     * maxdate and mindate are Strings, not date types, so comparing a value against them as dates
     * needs them parsed first; nothing in this interface parses or compares them.
     */
    public void setMaxdate(final String maxdate);

    public boolean isSetMaxdate();

    public void unsetMaxdate();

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

/* Property mindate */

    public String getMindate();

    public void setMindate(final String mindate);

    public boolean isSetMindate();

    public void unsetMindate();

/* Property dateformatterid */

    public String getDateformatterid();

    /**
     * dateformatterid and dateformat are separate properties that can both be set at once; this
     * interface does not settle which one applies.
     */
    public void setDateformatterid(final String dateformatterid);

    public boolean isSetDateformatterid();

    public void unsetDateformatterid();

/* Property dateformat */

    public String getDateformat();

    public void setDateformat(final String dateformat);

    public boolean isSetDateformat();

    public void unsetDateformat();

/* Property visible */

    public PBoolean getVisible();

    public void setVisible(final PBoolean visible);

    public boolean isSetVisible();

    public void unsetVisible();

/* Property formatDescription */

    public String getFormatDescription();

    /**
     * formatDescription is its own String, kept apart from dateformat and dateformatterid.
     */
    public void setFormatDescription(final String formatDescription);

    public boolean isSetFormatDescription();

    public void unsetFormatDescription();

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
