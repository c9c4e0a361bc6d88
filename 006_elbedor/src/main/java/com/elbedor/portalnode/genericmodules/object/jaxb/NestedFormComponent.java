/*
 * Declares the accessors of a nested form component: open and close button labels, a closeon list,
 * exclusive, visibility, and the shared help, label, id, class, properties and flags. Each
 * single-valued property has a getter, a setter, an isSet query and an unset call. The closeon
 * list and the ContentType children list have only a getter with isSet and unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface NestedFormComponent {

    /**
     * Only a getter, isSet and unset are declared here; no setter replaces this list.
     */
    public List getCloseon();


    public boolean isSetCloseon();


    public void unsetCloseon();


    public String getClosebuttonlabel();


    public void setClosebuttonlabel(String value);


    public boolean isSetClosebuttonlabel();


    public void unsetClosebuttonlabel();


    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    public String getComponentClass();


    public void setComponentClass(String value);


    public boolean isSetComponentClass();


    public void unsetComponentClass();


    public PBoolean getExclusive();


    public void setExclusive(PBoolean value);


    public boolean isSetExclusive();


    public void unsetExclusive();


    public String getOpenbuttonlabel();


    public void setOpenbuttonlabel(String value);


    public boolean isSetOpenbuttonlabel();


    public void unsetOpenbuttonlabel();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


    /**
     * Visibility is a String kept next to the PBoolean visible flag; the two are separate
     * properties, each with its own isSet and unset.
     */
    public String getVisibility();


    public void setVisibility(String value);


    public boolean isSetVisibility();


    public void unsetVisibility();


    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    public ContentType getContent();


    public void setContent(ContentType value);


    public boolean isSetContent();


    public void unsetContent();


    public String getId();


    public void setId(String value);


    public boolean isSetId();


    public void unsetId();


    public ComponentPropertiesType getProperties();


    public void setProperties(ComponentPropertiesType value);


    public boolean isSetProperties();


    public void unsetProperties();



    /**
     * Same shape as ListComponent.ContentType but a distinct type, so the two cannot stand in for
     * each other.
     */
    public interface ContentType {


        public List getChildren();


        public boolean isSetChildren();


        public void unsetChildren();

    }

}
