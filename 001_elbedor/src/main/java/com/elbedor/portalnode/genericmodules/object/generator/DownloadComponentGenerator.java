package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DownloadComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DownloadComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.List;
import java.util.Map;

/**
 * Download Component
 */
public class DownloadComponentGenerator extends DownloadComponentImpl implements GeneratorInterface {
	
	/**
	 * Set by generateFormComponent; this generator keeps no view because none of its other methods
	 * need one.
	 */
	private DownloadComponent downloadComponent;

	/**
	 * generate a form component according to the XMLObject
	 * @param view view form which the component is generated
	 * @param componentnameprefix prefix for the component name
	 * @return generated form component
	 */
	public FormComponent generateFormComponent(View view, String componentnameprefix) throws IllegalComponentIdException {
		// Built from the component name only, with no label and no locale.
		downloadComponent = new DownloadComponent(getFormComponentName(componentnameprefix));
				
		if (isSetComponentClass()) {
			downloadComponent.initClassName(getComponentClass());
		}
		if (isSetVisible()) {
			final Object visible = getVisible();
			
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				downloadComponent.initVisible((PBoolean) visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				downloadComponent.initEnabled((PBoolean) enabled);
			}
		}
		if (isSetOptional()) {
			Object optional = getOptional();

			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				downloadComponent.initOptional((PBoolean) optional);
			}
		}

		// Help is passed on even when it is not set, unlike the flags above, which are applied
		// only when present.
		downloadComponent.initHelp(getHelp());
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();
			
			for (int i = 0; i < parameters.length; i++) {
				downloadComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		// Registered with the view before being returned, as the other generators also do.
		view.setFirstComponent(downloadComponent);
		return downloadComponent;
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
