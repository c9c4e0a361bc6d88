/*
 * Declares a tab with visible, enabled and optional flags, a label, an id, content and component
 * properties, each given a getter, setter, isSet check and unset call so callers can tell an
 * absent value from a set one.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface Tab {


    PBoolean getVisible();

    void setVisible(PBoolean value);

    boolean isSetVisible();

    void unsetVisible();

    PBoolean getEnabled();

    void setEnabled(PBoolean value);

    boolean isSetEnabled();

    void unsetEnabled();

    PBoolean getOptional();

    void setOptional(PBoolean value);

    boolean isSetOptional();

    void unsetOptional();

    String getLabel();

    void setLabel(String value);

    boolean isSetLabel();

    void unsetLabel();

    ContentType getContent();

    void setContent(ContentType value);

    boolean isSetContent();

    void unsetContent();

    String getId();

    void setId(String value);

    boolean isSetId();

    void unsetId();

    ComponentPropertiesType getProperties();

    void setProperties(ComponentPropertiesType value);

    boolean isSetProperties();

    void unsetProperties();

    /**
     * Type that allows to unset added contents
     */
    public interface ContentType {

        /**
         * The child list's contents can be tested with isSetChildren and removed with
         * unsetChildren.
         */
        public List getChildren();
        public boolean isSetChildren();
        public void unsetChildren();
    }
}
