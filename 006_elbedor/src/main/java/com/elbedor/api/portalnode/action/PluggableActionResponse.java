package com.elbedor.api.portalnode.action;

import java.util.Map;
import java.util.Set;

import javax.portlet.ActionResponse;
import javax.portlet.ResourceResponse;

/**
 * Result of a pluggable action. The feedback message holds an id such as
 * PluggableAction.CONFIGURATION_ERROR rather than display text, and it can take its own
 * parameters. Those feedback parameters are kept apart from the response parameters. Depending on
 * the session mode, at most one of getActionResponse() and getResourceResponse() returns a
 * non-null value.
 */
public interface PluggableActionResponse {
        
	/**
	 * Get the feedback response message, e.g. the error or success message,
	 * which will be output via hmtl; can also contain spaces and line breaks
	 *
	 * @return response message or empty String
	 */
	public String getFeedbackMessage();
        
	/**
	 * Set the feedback response message, e.g. the error or success message,
	 * which will be output via hmtl; can also contain spaces and line breaks
	 *
	 * @param responseMessage response message used to identify, what message should be shown
	 */
	public void setFeedbackMessage(String responseMessage);
        
        /**
         * Method to set a feedback message parameter's value.
         * @param name name of the parameter
         * @param value optional value
         */
        public void setFeedbackMessageParameter(String name, Object value);
        
        /**
         * Method to obtain the feedback message parameters.
         * @return map of feedback parameters
         */
        public Map getFeedbackParameters();
        
	/**
	 * Get a single parameter with specified name from the response.
	 *
	 * @param name name of the parameter
	 * @return parameter for given name or <code>null</code>
	 */
	public Object getParameter(String name);
        
    /**
	 * checks whether a parameter with the given name exists within the response
	 *
	 * @param name name of the parameter to lookup
	 * @return <code>true</code> if there was a parameter with given name, <code>false</code> if no such parameter was found
	 */
	public boolean isParameterSet(String name);
        
    /**
	 * Returns a set of the parameter names contained in this response.
	 * @return a set of contained parameter names; may be empty.
	 */
	public Set getParameterNames();
        
	/**
	 * Method to set the value of a parameter.
	 *
	 * @param name the name of the parameter
	 * @param value the new value
	 */
	public void setParameter(String name, Object value);
        
	/**
	 * Method to unset a single parameter from response.
	 *
	 * @param name name of parameter that should be unset 
	 */
	public void unsetParameter(String name);
        
    /**
	 * get the ActionResponse object
	 *
	 * @return underlying ActionResponse object or <code>null</code> if action is processed in resourceSessionMode
	 */
	public ActionResponse getActionResponse();
    /**
     * get the ResourceResponse object
     *
     * @return underlying ResourceResponse or <code>null</code> if action is processed in actionSessionMode
     */
    public ResourceResponse getResourceResponse();
        
}
