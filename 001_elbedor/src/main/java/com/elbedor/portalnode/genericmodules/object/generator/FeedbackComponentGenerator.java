package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.FeedbackComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FeedbackComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.List;
import java.util.Map;

/**
 * Feedback Component
 */
public class FeedbackComponentGenerator extends FeedbackComponentImpl implements GeneratorInterface {
	
	/**
	 * Kept from generateFormComponent like in the other generators, although the methods shown
	 * here do not read it.
	 */
	private View view;
	private FeedbackComponent feedbackComponent;

	/**
	 * generate a form component according to the XMLObject
	 * @param view view form which the component is generated
	 * @param componentnameprefix prefix for the component name
	 * @return generated form component
	 */
	public FormComponent generateFormComponent(View view, String componentnameprefix) throws IllegalComponentIdException {
		this.view = view;
		
		// Built with a label, unlike the download component.
		feedbackComponent = new FeedbackComponent(getFormComponentName(componentnameprefix), getLabel());
				
		if (isSetComponentClass()) {
			feedbackComponent.initClassName(getComponentClass());
		}
		if (isSetVisible()) {
			Object visible = getVisible();
			
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				feedbackComponent.initVisible((PBoolean) visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				feedbackComponent.initEnabled((PBoolean) enabled);
			}
		}
		if (isSetOptional()) {
			Object optional = getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				feedbackComponent.initOptional((PBoolean) optional);
			}
		}

		// Help is applied only when set, so an unset help never reaches the component.
		if (isSetHelp()) {
			feedbackComponent.initHelp(getHelp());
		}
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();
			
			for (int i = 0; i < parameters.length; i++) {
				feedbackComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		// Registered with the view before being returned, as the other generators also do.
		view.setFirstComponent(feedbackComponent);
		return feedbackComponent;
	}
	
	/** 
	 * create the form component name
	 * @param componentnameprefix prefix for the component name
	 * @return formcomponentname 
	 */
	public String getFormComponentName(String componentnameprefix) {
		return GeneratorHelper.getFormComponentName(componentnameprefix, this);
	}

	/**
	 * get the source property id
	 * @return source propery id
	 */
	public String getPropertyId() {
		// Null means the component is bound to no object attribute, so every fill method below is
		// a no-op.
		return null;
	}
	
	/**
	 * fill the data from the object into the component
	 * @param object source object
	 */
	public void fillFromObject(ElbedorContentObject object) {}

	/**
	 * fill the data from the resolvable into the component
	 * @param object source resolvable
	 */
	public void fillFromResolvable(Resolvable object) {}

	/**
	 * fill the data from the component into the object
	 * @param object target object
	 * @param writtenAttributes list of already written attributes
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {}
	
	/**
	 * fill the data from the component to a map. this component has nothing to fill.
	 * @param map target map
	 */
	public void fillToMap(Map map) {}

	/**
	 * do pre processing (like saving data from the form to intermedially files etc.)
	 * @param object source object (may be null)
	 * @param mode mode of the view
	 * @return true when processing was ok, false otherwise
	 */
	public boolean preProcessing(ElbedorContentObject object, int mode) {
		// Nothing is validated, so this component never blocks processing.
		return true;
	}

	/**
	 * do post processing (like deleting attributes after saving etc.)
	 * @param object source object
	 * @param mode mode of the view
	 */
	public void postProcessing(ElbedorContentObject object, int mode) {}

	/**
	 * set the version timestamp
	 * @param timestamp timestamp to set
	 */
	public void setVersionTimestamp(int timestamp) {}
}
