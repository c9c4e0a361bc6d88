package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletException;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

/**
 * Interface of a Form Element. A Form Element is
 * an object that either forms the input to the plugin,
 * displays feedback information, or both. A FormElement
 * can have parent FormElements, which are notified
 * when this element is focused.
 *
 */
public interface FormElement extends Resolvable, Changeable {

	/**
	 * Name of the event parameter holding the action request.
	 */
	public final static String EVENT_PARAMETER_ACTION_REQUEST = "actionRequest";
	/**
	 * Name of the event parameter holding the portlet session.
	 */
	public final static String EVENT_PARAMETER_PORTLET_SESSION = "portletSession";

	/**
	 * Render the form element and return the result
	 * of the rendering in an object of class
	 * FormRenderData.
	 *
	 * @param prefixer The prefixer that should be used to prefix names and ids
	 * @param style The render style holding request and response
	 * @return  The FormRenderData object.
	 */
	public FormRenderData render(Prefixer prefixer, RenderStyle style);

	/**
	 * Get the ID of this form component. The ID
	 * is set on creation of it.
	 *
	 * @return  The id value.
	 */
	public String getId();

	/**
	 * Get enabled status of this form component. Returns true,
	 * if the component is enabled, otherwise false.
	 *
	 * @return  Whether this object is enabled.
	 */
	public boolean isEnabled();

	/**
	 * Get visible status of this form component. Returns true,
	 * if the component is visible. If the component is
	 * not visible, this method returns false.
	 *
	 * @return  Whether this object is visible.
	 */
	public boolean isVisible();

	/**
	 * Get the i18n key/name for the help.
	 * 
	 * @return Help of this Element
	 */
	public I18nString getHelp();

	/**
	 * Set the values of the field named <code>name</code> to
	 * value.
	 */
	public void setFieldValues(String name, List value);
    
    /**
     * Set the form owning this component
     */
    public void setForm(Form form) throws IllegalComponentIdException;
    
    /**
     * Get the form owning this component
     */
    public Form getForm();

	/**
	 * Get the values of the field named <code>name</code>.
	 */
	public List getFieldValues(String name);

	/**
	 * Get names of all fields contained. Used to find out all names
	 * of the fields to display error messages.
	 */
	public List getFieldNames();

	/**
	 * Set the class name of this object.
	 */
	public void setClassName(String className);

	/**
	 * Set the initial class name of this object.
	 */
	public void initClassName(String className);

	/**
	 * Get the class name of this object.
	 *
	 * @return  The class name.
	 */
	public String getClassName();

	/**
	 * Adds a new ActionListener to the Component.
	 * The listener will be called when the defined
	 * event occurs.
	 *
	 * @param event The name of the event
	 * @param listener The listener for the event
	 */
	public void addListener(String event, ActionListener listener);

	/**
	 * Removes a ActionListener from the Component.
	 *
	 * @param event The name of the event
	 * @param listener The listener for the event
	 */
	public void removeListener(String event, ActionListener listener);

	/**
	 * Get information about this Component at the moment.
	 * Gets all information that could be needed by the user
	 * of this Component class. This method returns a
	 * FormElementInfo object, which is specific for every
	 * component class.
	 *
	 * @return  The FormElementInfo object.
	 */
	public FormElementInfo getFormInfo();

	/**
	 * Get the value of the field named <code>name</code>. Usually
	 * this is the same as the value of the request
	 * parameter name, but this can be customized
	 * using setFieldValue(). If the form element has
	 * not been submitted, or no value has been set
	 * with setFieldValue(), return null.
	 * This method normally returns the same across
	 * a portlet request, i.e. before render()
	 * is called for the plugin that contains this
	 * component and after render() has been called.
	 *
	 * @param  name  Name of the field.
	 * @return       Value of the field.
	 */
	public String getFieldValue(String name);

	/**
	 * Set the value of the field named <code>name</code> to
	 * value.
	 */
	public void setFieldValue(String name, String value);

	/**
	 * Focus the form-element on its first field, like
	 * focus(String fieldName).
	 */
	public void focus();

	/**
	 * Returns whether this element is focus-able
	 */
	public boolean isFocusable();

	/**
	 * Returns whether this element is focus-able for a
	 * special field
	 */
	public boolean isFocusable(String fieldName);

	/**
	 * Focus the field with the given name of this form-element.
	 * The parent form-elements are focused too.
	 */
	public void focus(String fieldName);

	/**
	 * Clear focus field info that is stored in the session
	 */
	public void clearFocus();

	/**
	 * Return the field this form will be focussed on.
	 * If no field should be focussed, this method returns
	 * null.
	 */
	public String getFocusedField();

	/**
	 * Returns a reference to the current parent element of this element
	 * 
	 * 
	 * @return the parent element or null if there is none
	 */
	public ParentFormElement getParentElement();
    
    /**
	 * Returns a collection of the parent elements
	 * 
	 * 
	 * @return the parent elements
	 */    
    public Collection getParentElements();
    
    /**
     * Adds a parent element object
     * 
     * @param parentelement
     * @param elementName The name of the element in the parent object
     */
    public void addParentElement(FormElement parentelement, String elementName);
    
    /**
     * Removes a parent form element object
     */
    public void removeParentElement(FormElement element);  

	/**
	 * true and false map to FormBoolSettings TRUE and FALSE in AbstractFormElement.
	 */
	public void setEnabled(boolean enabled);

	/**
	 * Sets the default used when no customized value is stored; setEnabled stores the customized
	 * value.
	 */
	public void initEnabled(FormBoolSettings enabled);

	public void setVisible(boolean visible);

	/**
	 * Sets the default used when no customized value is stored; setVisible stores the customized
	 * value.
	 */
	public void initVisible(FormBoolSettings visible);

	public void setEnabled(FormBoolSettings enabled);

	public void setVisible(FormBoolSettings visible);

	/**
	 * A forced value overrides both the customized and the initial setting when isEnabled is
	 * evaluated.
	 */
	public void forceEnabled(FormBoolSettings enabled);

	/**
	 * A forced value overrides both the customized and the initial setting when isVisible is
	 * evaluated.
	 */
	public void forceVisible(FormBoolSettings visible);

	public void setHelp(I18nString help);
	
	public void initHelp(I18nString help);

	/**
	 * In AbstractFormElement the string is wrapped as an i18n key, and a null key yields null
	 * help.
	 */
	public void setHelp(String help);

	public void initHelp(String help);
    
    /**
     * Process a resource request.
     * @param request the resource request
     * @param params the render-time request-parameters
     * @param response the response
     */
    public void serveResource(ResourceRequest request, Map params, ResourceResponse response)
            throws PortletException, IOException;

}
