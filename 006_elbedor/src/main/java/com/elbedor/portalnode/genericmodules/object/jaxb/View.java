/*
 * Declares the content of a view: a child list, a default button container holding button
 * definitions, a double-click protection flag, a view class, a label, a settings list and an id.
 * Each scalar property has get, set, isSet and unset methods, while the list properties offer only
 * get, isSet and unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface View {

    /**
     * A raw List with no declared element type, so callers must cast what they read from it.
     */
    List getChildren();
    boolean isSetChildren();
    void unsetChildren();
    DefaultbuttonsType getDefaultButtonContainer();
    void setDefaultButtonContainer(DefaultbuttonsType value);
    boolean isSetDefaultButtonContainer();
    void unsetDefaultButtonContainer();
    boolean isDoubleclickprotection();
    void setDoubleclickprotection(boolean value);
    boolean isSetDoubleclickprotection();
    void unsetDoubleclickprotection();
    String getViewClass();
    void setViewClass(String value);
    boolean isSetViewClass();
    void unsetViewClass();
    String getLabel();
    void setLabel(String value);
    boolean isSetLabel();
    void unsetLabel();
    List getSettings();
    boolean isSetSettings();
    void unsetSettings();
    String getId();
    void setId(String value);
    boolean isSetId();
    void unsetId();

    /**
     * A nested container whose only content is a raw list of buttons.
     */
    public interface DefaultbuttonsType {

        List getButtons();
        boolean isSetButtons();
        void unsetButtons();

        public interface ButtonType {

            /**
             * Visible, enabled and optional use PBoolean, not the primitive boolean used for
             * doubleclickprotection.
             */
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
            Actions getActionContainer();
            void setActionContainer(Actions value);
            boolean isSetActionContainer();
            void unsetActionContainer();
            String getLabel();
            void setLabel(String value);
            boolean isSetLabel();
            void unsetLabel();
            String getId();
            void setId(String value);
            boolean isSetId();
            void unsetId();

        }

    }

}
