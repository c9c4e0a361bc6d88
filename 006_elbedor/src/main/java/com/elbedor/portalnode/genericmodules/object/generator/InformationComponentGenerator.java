package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.InformationComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.InformationComponent;

import java.util.List;
import java.util.Map;

/**
 * Builds a display-only InformationComponent. The property id is null and every fill method is
 * empty, so it never reads or writes object data.
 */
public class InformationComponentGenerator extends InformationComponentImpl
	implements GeneratorInterface {

	/**
	 * current view
	 */
	private View view;

	/**
	 * generated component
	 */
	private InformationComponent informationComponent;

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#generateFormComponent(com.elbedor.portalnode.genericmodules.object.generator.View, java.lang.String)
	 */
	public FormComponent generateFormComponent(View view2, String prefix)
			throws IllegalComponentIdException {
		view = view2;

		// generate component
		informationComponent = new InformationComponent(this.getFormComponentName(prefix));

		// set css class
		if (isSetComponentClass()) {
			informationComponent.initClassName(getComponentClass());
		}

		// init boolean properties
		if (isSetVisible()) {
			Object visibleObj = getVisible();
			// Only PBoolean values are applied, each bound to the view first; other types are
			// ignored.
			if (visibleObj instanceof PBoolean) {
				PBoolean p = (PBoolean) visibleObj;
				p.init(view);
				informationComponent.initVisible(p);
			}
		}
		if (isSetEnabled()) {
			Object enabledObj = getEnabled();
			if (enabledObj instanceof PBoolean) {
				PBoolean p = (PBoolean) enabledObj;
				p.init(view);
				informationComponent.initEnabled(p);
			}
		}
		if (isSetOptional()) {
			Object optionalObj = getOptional();
			if (optionalObj instanceof PBoolean) {
				PBoolean p = (PBoolean) optionalObj;
				p.init(view);
				informationComponent.initOptional(p);
			}
		}

		informationComponent.initReferenceId(getReference());

		// init help
		informationComponent.initHelp(getHelp());

		// init label
		informationComponent.initLabel(getLabel());

		// init optional component properties
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] properties = getProperties().getPropertyList();

			// Properties are passed on in configuration order.
			for (int i = 0; i < properties.length; i++) {
				informationComponent.initComponentProperty(properties[i].getId(), properties[i].getValue());
			}
		}

		view.setFirstComponent(informationComponent);

		return informationComponent;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#getFormComponentName(java.lang.String)
	 */
	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * Null, because this component holds no object value.
	 */
	public String getPropertyId() {
		return null;
	}

	public void fillFromObject(ElbedorContentObject object) {
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#fillFromResolvable(com.elbedor.api.lib.resolving.Resolvable)
	 */
	public void fillFromResolvable(Resolvable resolvable) {
		// loading from resolver is not supported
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
