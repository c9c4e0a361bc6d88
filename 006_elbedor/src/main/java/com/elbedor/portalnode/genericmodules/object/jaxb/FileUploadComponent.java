/*
 * Declares fourteen properties, each with a getter, setter, isSet query and unset call. It has the
 * shared help, label, id, componentClass and properties, and the PBoolean flags visible, enabled
 * and optional. It also names four attributes as Strings: fileNameAttribute, fileSizeAttribute,
 * contentTypeAttribute and uploadDateAttribute. Finally it holds an Actions container under
 * downloadActionContainer and a primitive keepContent flag.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

public interface FileUploadComponent {

/* Property downloadActionContainer */

    public Actions getDownloadActionContainer();

    /**
     * downloadActionContainer uses the same Actions type that Column and DatasourceTreeNodeAction
     * use for actionContainer, under a different property name.
     */
    public void setDownloadActionContainer(final Actions downloadActionContainer);

    public boolean isSetDownloadActionContainer();

    public void unsetDownloadActionContainer();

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

/* Property fileSizeAttribute */

    public String getFileSizeAttribute();

    /**
     * The four attribute properties are independent Strings; in these signatures, setting
     * fileNameAttribute does not require fileSizeAttribute, contentTypeAttribute or
     * uploadDateAttribute.
     */
    public void setFileSizeAttribute(final String fileSizeAttribute);

    public boolean isSetFileSizeAttribute();

    public void unsetFileSizeAttribute();

/* Property keepContent */

    public boolean isKeepContent();

    /**
     * keepContent is a primitive boolean, so isKeepContent cannot return null; isSetKeepContent is
     * the declared way to tell an unset value from false.
     */
    public void setKeepContent(final boolean keepContent);

    public boolean isSetKeepContent();

    public void unsetKeepContent();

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

/* Property uploadDateAttribute */

    public String getUploadDateAttribute();

    public void setUploadDateAttribute(final String uploadDateAttribute);

    public boolean isSetUploadDateAttribute();

    public void unsetUploadDateAttribute();

/* Property optional */

    public PBoolean getOptional();

    public void setOptional(final PBoolean optional);

    public boolean isSetOptional();

    public void unsetOptional();

/* Property fileNameAttribute */

    public String getFileNameAttribute();

    public void setFileNameAttribute(final String fileNameAttribute);

    public boolean isSetFileNameAttribute();

    public void unsetFileNameAttribute();

/* Property id */

    public String getId();

    public void setId(final String id);

    public boolean isSetId();

    public void unsetId();

/* Property contentTypeAttribute */

    public String getContentTypeAttribute();

    public void setContentTypeAttribute(final String contentTypeAttribute);

    public boolean isSetContentTypeAttribute();

    public void unsetContentTypeAttribute();

/* Property properties */

    public ComponentPropertiesType getProperties();

    public void setProperties(final ComponentPropertiesType properties);

    public boolean isSetProperties();

    public void unsetProperties();
}
