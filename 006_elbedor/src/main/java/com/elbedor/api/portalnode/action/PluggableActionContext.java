package com.elbedor.api.portalnode.action;

import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import java.util.List;
import java.util.Map;

import javax.portlet.PortletRequest;

/**
 * Services handed to a pluggable action through init(). Actions started by PluggableActionInvoker
 * get null instead, so code that may run that way cannot rely on having a context. The overloads
 * that take a prefix work on the form or view named by that prefix and report success as a
 * boolean. The overloads without a prefix return nothing. clearView() with no argument removes
 * every dynamically registered view, not just one. Each processor from getTemplateProcessor()
 * should be given back through returnTemplateProcessor() once it is no longer used.
 */
public interface PluggableActionContext {
        
    /**
     * Get the module, where action was invoked
     */
	ElbedorPortlet getModule();
        
    /**
	 * triggers an event for ajax usage
	 *
	 * @param actionEvent action event
	 * @throws NoEventsAllowedException 
	 */
	void triggerEvent(ActionEvent actionEvent) throws NoEventsAllowedException;
        
    /**
     * Add the response of an action under the given key
     * @param key key of the response
     * @param object action response
     */        
	public void addActionResponse(String key, PluggableActionResponse object);
        
    /**
	 * Get the (ActionResponse) - Resolvable, response of the current actionhandling
     * @return Resolvable, response of current action handling
     */
	public Resolvable getActionResolver();
        
    /**
     * Add additional action data under the given key
     * @param key key of the data
     * @param object data object
     */        
	public void addAdditionalActionData(String key, Object object);
        
    /**
     * Resolvable, which contains additional actions data
     * @return resolvable, containing additional actions data
     */            
	public Resolvable getAdditionalDataResolver();

    /**
     * Get the rule tree of the context
     * @return rule tree
     */
	public RuleTree getRuleTree();
                
	/**
	 * Get the current PortletRequest
	 *
	 * @return PortletRequest
	 */
	public PortletRequest getPortletRequest();
        
    /**
     * Get the property setter of the context
     * @return property setter
     */
	public PropertySetter getContextPropertySetter();
        
    /**
     * Get the base objects of the context
     * @return map of base objects
     */
	public Map getBaseObjects();
        
    /**
     * Fill the given object with the values of the form
     * @param object object to fill
     * @param properties properties to fill
     */        
	public void fillObjectFromForm(Resolvable object, List properties);
        
    /**
     * Fill the given object with the values of the form identified by the prefix
     * @param prefix prefix of the form
     * @param object object to fill
     * @param properties properties to fill
     * @return result of the operation
     */        
	public boolean fillObjectFromForm(String prefix, Resolvable object, List properties);
        
    /**
     * Fill the given map with the values of the form
     * @param map map to fill
     */        
	public void fillMapFromForm(Map map);
        
    /**
     * Fill the given map with the values of the form identified by the prefix
     * @param prefix prefix of the form
     * @param map map to fill
     * @return result of the operation
     */        
	public boolean fillMapFromForm(String prefix, Map map);
        
    /**
     * Fill the form with the values of the given object
     * @param object source object
     */        
	public void fillFormFromResolvable(Resolvable object);
        
    /**
     * Fill the form identified by the prefix with the values of the given object
     * @param prefix prefix of the form
     * @param object source object
     * @return result of the operation
     */        
	public boolean fillFormFromResolvable(String prefix, Resolvable object);
        
    /**
     *
     * @param viewName
     *            the prefix used as identification for the view
     * @return <code>true</code> if the view switched to, <code>false</code>
     *         otherwise
     */

	public boolean switchToView(String viewName);
        
    /**
     * Hide the specified view
     * @param viewName the prefix used to identify the view
     * @return result of the operation
     */
	public boolean hideView(String viewName);
        
	/**
	 * Removes the specified view. Please note that calling these method might
	 * affect applications using the specified View !
	 *
	 * @param viewName
	 *            the prefix used to identify the view
	 * @return true if the view removed ; false otherwise
	 */
	public boolean clearView(String viewName);
        
	/**
	 * Removes all dynamically registered views. Please note that calling these
	 * method might affect applications using the views !
	 */
	public void clearView();
        
	/**
	 * Get a template processor to use for processing templates.
	 *
	 * @return template processor to use
	 */
	public TemplateProcessor getTemplateProcessor();
        
	/**
	 * Return a template processor, when it is not used anymore
	 *
	 * @param templateProcessor
	 *            template processor to return
	 */
	public void returnTemplateProcessor(TemplateProcessor templateProcessor);
}
