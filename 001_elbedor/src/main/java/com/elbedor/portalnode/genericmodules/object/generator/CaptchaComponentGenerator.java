package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.CaptchaComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CaptchaComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.List;
import java.util.Map;

/**
 * Wrapper implementation for captchas, that is able to generate captcha form components
 */
public class CaptchaComponentGenerator extends CaptchaComponentImpl implements GeneratorInterface {

	/**
	 * Both fields are set by generateFormComponent. The fill methods expect it to have run first.
	 */
	private View view;

	private CaptchaComponent captchaComponent;

	/**
	 * Generate a form component
	 *
	 * @param view view, for which the form component should be generated
	 * @param prefix prefix to be used for the generated form component
	 * @return configured form component
	 * @throws IllegalComponentIdException if the component has an illegal id
	 */
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view = view;
		// Each call creates a new component and replaces the one kept from earlier calls.
		captchaComponent = new CaptchaComponent(getFormComponentName(prefix));
		if (isSetHelp()) {
			captchaComponent.initHelp(getHelp());
		}
		if (isSetVisible()) {
			Object visible = getVisible();

			// Visibility applies only to a PBoolean value, which is first initialised with the
			// view. Other values are ignored.
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				captchaComponent.initVisible((PBoolean) visible);
			}
		}
		if (isSetLabel()) {
			captchaComponent.initLabel(getLabel());
		}
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();

			for (int i = 0; i < parameters.length; i++) {
				captchaComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		return captchaComponent;
	}

	/**
	 * Fill the form component from the given object
	 * @param object
	 */
	public void fillFromObject(ElbedorContentObject object) {
		// If no object is given, delete component errors
		if (object == null) {
			// Only a null object has an effect. A non-null object leaves the existing errors in
			// place.
			captchaComponent.clearErrors();
		}

	}

	/**
	 * Fill from Resolvable object. There is nothing to fill for the captcha
	 * @param object
	 */
	public void fillFromResolvable(Resolvable object) {

	}

	/**
	 * Fill to the given map. There is nothing to fill for the captcha
	 * @param map
	 */
	public void fillToMap(Map map) {

	}

	/**
	 * Fill to the given ElbedorContentObject. There is nothing to fill for the captcha
	 * @param object
	 * @param writtenAttributes
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {

	}

	/**
	 * Get the name of the formcomponent (using the given prefix as prefix)
	 * @param prefix
	 * @return
	 */
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * The captcha component does not provide any property id
	 */
	public String getPropertyId() {
		return null;
	}

	/**
	 * Perform postprocessing. Nothing is done for the captcha
	 * @param object
	 * @param action
	 */
	public void postProcessing(ElbedorContentObject object, int action) {

	}

	/**
	 * Perform preprocessing. Nothing is done for the captcha
	 * @param object
	 * @param action
	 * @return always false
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		return false;
	}

	/**
	 * The captcha component does not need to set any version timestamp
	 */
	public void setVersionTimestamp(int versionTimestamp) {}

}
