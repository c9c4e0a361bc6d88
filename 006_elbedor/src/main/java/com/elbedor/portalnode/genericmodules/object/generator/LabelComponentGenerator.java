package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.LabelComponent;

import java.util.List;
import java.util.Map;

/**
 * Builds a LabelComponent whose label and text are fixed at construction. The property id is null
 * and the fill methods are empty, so no object data flows in or out.
 */
public class LabelComponentGenerator extends LabelComponentImpl
	implements GeneratorInterface {

	/**
	 * generated component
	 */
	private LabelComponent labelComponent;

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#generateFormComponent(com.elbedor.portalnode.genericmodules.object.generator.View, java.lang.String)
	 */
	public FormComponent generateFormComponent(View view, String prefix)
			throws IllegalComponentIdException {

		// generate component
		labelComponent = new LabelComponent(this.getFormComponentName(prefix), this.getLabel(), this.getText());

		// set css class
		if (isSetComponentClass()) {
			labelComponent.initClassName(getComponentClass());
		}

		// init boolean properties
		if (isSetVisible()) {
			Object visibleObj = getVisible();
			// Only PBoolean values are applied, each bound to the view first; other types are
			// ignored.
			if (visibleObj instanceof PBoolean) {
				PBoolean p = (PBoolean) visibleObj;
				p.init(view);
				labelComponent.initVisible(p);
			}
		}
		if (isSetEnabled()) {
			Object enabledObj = getEnabled();
			if (enabledObj instanceof PBoolean) {
				PBoolean p = (PBoolean) enabledObj;
				p.init(view);
				labelComponent.initEnabled(p);
			}
		}
		if (isSetOptional()) {
			Object optionalObj = getOptional();
			if (optionalObj instanceof PBoolean) {
				PBoolean p = (PBoolean) optionalObj;
				p.init(view);
				labelComponent.initOptional(p);
			}
		}

		// init help
		labelComponent.initHelp(getHelp());

		// init component properties
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] properties = getProperties().getPropertyList();

			for (int i = 0; i < properties.length; i++) {
				labelComponent.initComponentProperty(properties[i].getId(), properties[i].getValue());
			}
		}

		view.setFirstComponent(labelComponent);

		return labelComponent;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#getFormComponentName(java.lang.String)
	 */
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	public String getPropertyId() {
		// Null, since a label holds no object value.
		return null;
	}

	public void fillFromObject(ElbedorContentObject object) {
	}

	/**
	 *  (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromResolvable(com.elbedor.api.lib.resolving.Resolvable)
	 */
	public void fillFromResolvable(Resolvable object) {
		// loading from Resolvable is not supported
	}

	/**
	 * Fill the fields from the generated formcomponent into the given persistent object
	 * @param object elbedor content object
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
	}

	/**
	 * Fill the fields from the generated formcomponent into the map
	 * @param map map to fill into
	 */
	public void fillToMap(Map map) {
	}

	/**
	 *  (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#preProcessing(com.elbedor.lib.content.ElbedorContentObject, int)
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		// Always true, so this generator never cancels a save.
		return true;
	}

	/**
	 *  (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#postProcessing(com.elbedor.lib.content.ElbedorContentObject, int)
	 */
	public void postProcessing(ElbedorContentObject object, int action) {
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#setVersionTimestamp(int)
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		// nothing to do here
	}

}
