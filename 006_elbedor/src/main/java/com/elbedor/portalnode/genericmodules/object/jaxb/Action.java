package com.elbedor.portalnode.genericmodules.object.jaxb;

/**
 * Configured action with parameters, rule, prule, feedback, class name, id, and handling for
 * success and failure. Each property has get and set plus isSet and unset, which tell an absent
 * value apart from a given one.
 */
public interface Action {

	/**
	 * @return ActionParameters
	 */
	public ActionParameters getParameters();

	/**
	 * @param parameters
	 */
	public void setParameters(ActionParameters parameters);

	/**
	 * @return boolean
	 */
	public boolean isSetParameters();

	public void unsetParameters();

	/**
	 * @return String
	 */
	public String getRule();

	/**
	 * @param rule
	 */
	public void setRule(String rule);

	/**
	 * @return boolean
	 */
	public boolean isSetRule();

	public void unsetRule();

	/**
	 * @return OnfailureType
	 */
	public OnfailureType getOnfailure();

	/**
	 * @param onfailure
	 */
	public void setOnfailure(OnfailureType onfailure);

	/**
	 * @return boolean
	 */
	public boolean isSetOnfailure();

	public void unsetOnfailure();

	/**
	 * @return OnsuccessType
	 */
	public OnsuccessType getOnsuccess();

	/**
	 * @param onsuccess
	 */
	public void setOnsuccess(OnsuccessType onsuccess);

	/**
	 * @return boolean
	 */
	public boolean isSetOnsuccess();

	public void unsetOnsuccess();

	/**
	 * @return String
	 */
	public String getPrule();

	/**
	 * @param prule
	 */
	public void setPrule(String prule);

	/**
	 * @return boolean
	 */
	public boolean isSetPrule();

	public void unsetPrule();

	/**
	 * @return String
	 */
	public String getFeedback();

	/**
	 * @param feedback
	 */
	public void setFeedback(String feedback);

	/**
	 * @return boolean
	 */
	public boolean isSetFeedback();

	public void unsetFeedback();

	/**
	 * @return String
	 */
	public String getClassName();

	/**
	 * @param className
	 */
	public void setClassName(String className);

	/**
	 * @return boolean
	 */
	public boolean isSetClassName();

	public void unsetClassName();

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
     * What follows a successful action: whether the sequence proceeds, a message, and further
     * actions in their own container.
     */
    public interface OnsuccessType {
    
        /**
         * @return boolean
         */
        public boolean isProceedSequence();
    
        /**
         * @param proceedSequence
         */
        public void setProceedSequence(boolean proceedSequence);
    
        /**
         * @return boolean
         */
        public boolean isSetProceedSequence();
    
        /**
         * proceedSequence is a primitive, so its getter cannot show absence; only
         * isSetProceedSequence can.
         */
        public void unsetProceedSequence();
    
        /**
         * @return String
         */
        public String getMessage();
    
        /**
         * @param message
         */
        public void setMessage(String message);
    
        /**
         * @return boolean
         */
        public boolean isSetMessage();
    
        public void unsetMessage();
    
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
    
        public void unsetActionContainer();
    
    }

    /**
     * Same shape as OnsuccessType but a separate type, so one cannot be passed where the other is
     * expected.
     */
    public interface OnfailureType {
    
        /**
         * @return boolean
         */
        public boolean isProceedSequence();
    
        /**
         * @param proceedSequence
         */
        public void setProceedSequence(boolean proceedSequence);
    
        /**
         * @return boolean
         */
        public boolean isSetProceedSequence();
    
        /**
         * As with success, isSetProceedSequence is the only way to tell an absent flag from false.
         */
        public void unsetProceedSequence();
    
        /**
         * @return String
         */
        public String getMessage();
    
        /**
         * @param message
         */
        public void setMessage(String message);
    
        /**
         * @return boolean
         */
        public boolean isSetMessage();
    
        public void unsetMessage();
    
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
    
        public void unsetActionContainer();
    
    }

}
