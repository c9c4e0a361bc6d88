/*
 * Declares the accessors of a list component: error text, help, label, component class, id,
 * properties, the PBoolean flags visible, enabled and optional, and a content object. Each
 * property comes as a getter, a setter, an isSet query and an unset call. The content is a nested
 * ContentType whose children are held in an untyped list.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface ListComponent {

    public String getErrorText();


    public void setErrorText(String value);


    public boolean isSetErrorText();


    public void unsetErrorText();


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


    /**
     * Content is a nested object rather than a list, so it can be set or unset as a whole, while
     * ContentType exposes its own children.
     */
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



    public interface ContentType {


        /**
         * Raw List with no setter declared; the type of the children is not fixed here.
         */
        public List getChildren();


        public boolean isSetChildren();


        public void unsetChildren();

    }

}
