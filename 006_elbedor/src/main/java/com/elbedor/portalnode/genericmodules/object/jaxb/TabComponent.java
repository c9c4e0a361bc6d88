/*
 * Declares the accessors of a tab component: an activeTab String, a content object, and the shared
 * help, label, id, class, properties and PBoolean flags. Each single property has a getter, a
 * setter, an isSet query and an unset call. ContentType holds the tabs in an untyped list with
 * only a getter, isSet and unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface TabComponent {

    public PBoolean getVisible();


    public void setVisible(PBoolean value);


    public boolean isSetVisible();


    public void unsetVisible();


    public String getHelp();


    public void setHelp(String value);


    public boolean isSetHelp();


    public void unsetHelp();


    public PBoolean getEnabled();


    public void setEnabled(PBoolean value);


    public boolean isSetEnabled();


    public void unsetEnabled();


    public PBoolean getOptional();


    public void setOptional(PBoolean value);


    public boolean isSetOptional();


    public void unsetOptional();


    public String getComponentClass();


    public void setComponentClass(String value);


    public boolean isSetComponentClass();


    public void unsetComponentClass();


    public String getLabel();


    public void setLabel(String value);


    public boolean isSetLabel();


    public void unsetLabel();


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
     * ActiveTab is a String, not an index; Link.SetsType.SetType carries an activeTab String of
     * the same type.
     */
    public String getActiveTab();


    public void setActiveTab(String value);


    public boolean isSetActiveTab();


    public void unsetActiveTab();



    public interface ContentType {


        /**
         * Raw List, so the type of the tab items is not fixed here; no setter is declared.
         */
        public List getTab();


        public boolean isSetTab();


        public void unsetTab();

    }

}
