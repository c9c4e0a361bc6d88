package com.elbedor.portalnode.genericmodules.object.jaxb;

/**
 * Configured button with type, a single link and a link list, help, class, error text, label,
 * error check, visibility, enabled and optional flags, actions, id and properties.
 */
public interface ButtonComponent {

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
     * @return Link
     */
    public Link getLink();

    /**
     * @param link
     */
    public void setLink(Link link);

    /**
     * @return boolean
     */
    public boolean isSetLink();

    public void unsetLink();

    /**
     * @return String
     */
    public String getHelp();

    /**
     * @param help
     */
    public void setHelp(String help);

    /**
     * @return boolean
     */
    public boolean isSetHelp();

    public void unsetHelp();

    /**
     * @return String
     */
    public String getComponentClass();

    /**
     * @param componentClass
     */
    public void setComponentClass(String componentClass);

    /**
     * @return boolean
     */
    public boolean isSetComponentClass();

    public void unsetComponentClass();

    /**
     * @return String
     */
    public String getErrortext();

    /**
     * @param errortext
     */
    public void setErrortext(String errortext);

    /**
     * @return boolean
     */
    public boolean isSetErrortext();

    public void unsetErrortext();

    /**
     * @return String
     */
    public String getLabel();

    /**
     * @param label
     */
    public void setLabel(String label);

    /**
     * @return boolean
     */
    public boolean isSetLabel();

    public void unsetLabel();

    /**
     * @return ErrorcheckType
     */
    public ErrorcheckType getErrorcheck();

    /**
     * @param errorcheck
     */
    public void setErrorcheck(ErrorcheckType errorcheck);

    /**
     * @return boolean
     */
    public boolean isSetErrorcheck();

    public void unsetErrorcheck();

    /**
     * @return PBoolean
     */
    public PBoolean getVisible();

    /**
     * @param visible
     */
    public void setVisible(PBoolean visible);

    /**
     * @return boolean
     */
    public boolean isSetVisible();

    /**
     * visible, enabled and optional are PBoolean objects rather than primitives, so null can stand
     * for not given.
     */
    public void unsetVisible();

    /**
     * @return LinkList
     */
    public LinkList getLinks();

    /**
     * @param links
     */
    public void setLinks(LinkList links);

    /**
     * @return boolean
     */
    public boolean isSetLinks();

    public void unsetLinks();

    /**
     * @return PBoolean
     */
    public PBoolean getEnabled();

    /**
     * @param enabled
     */
    public void setEnabled(PBoolean enabled);

    /**
     * @return boolean
     */
    public boolean isSetEnabled();

    public void unsetEnabled();

    /**
     * @return PBoolean
     */
    public PBoolean getOptional();

    /**
     * @param optional
     */
    public void setOptional(PBoolean optional);

    /**
     * @return boolean
     */
    public boolean isSetOptional();

    public void unsetOptional();

    /**
     * @return Actions
     */
    public Actions  getActionContainer();

    /**
     * @param actionContainer
     */
    public void setActionContainer(Actions actionContainer);

    /**
     * @return boolean
     */
    public boolean isSetActionContainer();

    /**
     * Button actions use the same Actions container type as the success and failure handling of
     * Action.
     */
    public void unsetActionContainer();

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

    /**
     * @return ComponentPropertiesType
     */
    public ComponentPropertiesType getProperties();

    /**
     * @param properties
     */
    public void setProperties(ComponentPropertiesType properties);

    /**
     * @return boolean
     */
    public boolean isSetProperties();

    public void unsetProperties();

    
    /**
     * Error check with a primitive value and the id of a component.
     */
    public interface ErrorcheckType {
    
        /**
         * @return boolean
         */
        public boolean isValue();
    
        /**
         * @param value
         */
        public void setValue(boolean value);
    
        /**
         * @return boolean
         */
        public boolean isSetValue();
    
        /**
         * value is a primitive, so isSetValue is the only way to tell an absent value from false.
         */
        public void unsetValue();
    
        /**
         * @return String
         */
        public String getComponent();
    
        /**
         * @param component
         */
        public void setComponent(String component);
    
        /**
         * @return boolean
         */
        public boolean isSetComponent();
    
        public void unsetComponent();
    
    }

}
