/*
 * Describes the parameters of an action: a raw list of entries, each modelled by the nested
 * ParameterType, with every property offering a getter, a setter, an isSet query and an unset
 * call.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

/**
 * getParameter returns a raw List, so callers must cast each element themselves.
 */
public interface ActionParameters {

    /**
     * @return List
     */
    public List getParameter();

    /**
     * @return boolean
     */
    public boolean isSetParameter();

    public void unsetParameter();

    
    public interface ParameterType {
    
        /**
         * @return String
         */
        public String getType();
    
        /**
         * @param type
         */
        public void setType(String type);
    
        /**
         * @return boolean
         */
        public boolean isSetType();
    
        public void unsetType();
    
        /**
         * @return String
         */
        public String getValue();
    
        /**
         * @param value
         */
        public void setValue(String value);
    
        /**
         * @return boolean
         */
        public boolean isSetValue();
    
        public void unsetValue();
    
        /**
         * @return boolean
         */
        public boolean isRequired();
    
        /**
         * @param required
         */
        public void setRequired(boolean required);
    
        /**
         * @return boolean
         */
        public boolean isSetRequired();
    
        /**
         * The required flag is a primitive boolean, so isRequired cannot show that no value was
         * given; isSetRequired answers that.
         */
        public void unsetRequired();
    
        /**
         * @return String
         */
        public String getMapped();
    
        /**
         * @param mapped
         */
        public void setMapped(String mapped);
    
        /**
         * @return boolean
         */
        public boolean isSetMapped();
    
        public void unsetMapped();
    
        /**
         * @return String
         */
        public String getId();
    
        /**
         * @param id
         */
        public void setId(String id);
    
        /**
         * @return boolean
         */
        public boolean isSetId();
    
        public void unsetId();
    
    }

}
