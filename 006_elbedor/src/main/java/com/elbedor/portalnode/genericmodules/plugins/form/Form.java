/*
 * Describes what a form element needs from its form: a prefixer for session property names,
 * registration as elements join or leave, and lookup of components by name or id under a root
 * collection component. Error state is read through isError and getErrorComponents and recomputed
 * through checkErrors.
 */
package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormTemplateProcessor;

import java.util.Collection;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Interface for Forms
 * 
 * 
 */
public interface Form {

	public boolean isFinished();
    
    public boolean isError();

	public void reset();

	/**
	 * AbstractFormElement passes each "id.property" session key through this prefixer once it
	 * belongs to a form.
	 */
	public Prefixer getPrefixer();

	public Collection getErrorComponents();

	public FormComponent getComponent(String name);
    
    public FormComponent resolveComponent(String name);

	public FormComponent setComponent(String id, FormComponent component) throws IllegalComponentIdException;

	public FormComponent removeComponent(String id);

	public FormComponent getComponentById(String id);

	public FormTemplateProcessor getFormTemplateProcessor(RenderRequest req, RenderResponse res);

	/**
	 * AbstractFormElement.setForm calls this after unregistering from the old form and before it
	 * stores the new form reference.
	 */
	public abstract void registerElement(FormElement element) throws IllegalComponentIdException;

	public abstract void unregisterElement(FormElement element);

	public ElbedorPortletContext getElbedorPortletContext();

	public CollectionComponent getRootComponent();
    
    public Collection getButtons();
    
    public boolean checkErrors(FormComponent parent, boolean regenerateErrorFields);
}
