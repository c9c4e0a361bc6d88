package com.elbedor.api.portalnode.action;

import java.util.Set;

import javax.portlet.PortletRequest;

/**
 * PluggableActionRequest contains all information that is
 * necessary for executing a pluggable action. A portlet needs to implement the 
 * PluggableActionRequest Interface, such that an Action can process 
 * it. PortletRequests that are neither DynamicPortletRequestFactory- nor WrapperRequestFactory-Results 
 * have to be handled as command from outside, which have to be executed inside of the current 
 * PlaceHolder.
 */
public interface PluggableActionRequest {
        
    /**
     * Returns the value of a request parameter as a Object.
     * Due to this method not find any hierarchy structure information 
     * for managing the parameters of the Request, it returns the first parameter found with this name   
     * @param name a String specifying the name of the parameter
     * @return a value of the parameter with the requested name or  
     *         null if the parameter does not exist
     */
    public Object getParameter(String name);
        
	/**
	 * check if parameter is set within the request
	 *
	 * @param name name of the parameter to lookup
	 * @return <code>true</code> if there was a parameter with given name, <code>false</code> if no such parameter was found
	 */
	public boolean isParameterSet(String name);
        
	/**
	 * check if action knows, if parameter is required and therefore can't be unset
	 *
	 * @param name name of the parameter to lookup
	 * @return <code>true</code> if the parameter is required for execution of the request, <code>false</code> otherwise
	 */
	public boolean isParameterRequired(String name);
        
        
    /**
     * Returns a set of the parameter names contained in this request.
     * @return a set of contained parameter names; may be empty.
     */
    public Set getParameterNames();
        
    /**
     * 
     * Method to set a request parameter's value. When the value already
     * exists within the request, it will be overwritten, when it does
     * not exist it is added.
     *
     * @param name the name of the parameter
     * @param value the value of the parameter, when null, unsetParameter
     * will be invoked
     */
        
    public void setParameter(String name, Object value);
        
        /**
         * Method to remove a request parameter.
         * Attention: unsetting a required parameter is not allowed.
         */
	public void unsetParameter(String name);
        
	/**
	 * Check if the request contains valid parameters, e.g. required parameters are contained
	 * in the request, others than those coming from the framework itself must not be unset
	 * @return <code>true</code> if request is consistent, correct request, <code>false</code> otherwise
	 */
	public boolean isConsistent();
	/**
	 * Returns the portlet request object
	 * to retrieve information an {@link PluggableAction} may
	 * contained in a {@link PortletRequest}.
	 * @return a portlet request object.
	 * @see javax.portlet.PortletRequest
	 */
	public PortletRequest getPortletRequest();
}
