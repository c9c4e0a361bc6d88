/*
 * Shows the version timestamp of the edited object in a VersionInformationComponent and writes
 * nothing back. generateFormComponent must run first, since it creates the component that
 * fillFromObject, fillFromResolvable and setVersionTimestamp update. getPropertyId returns null,
 * so the generator binds to no attribute. For that reason fillToObject, fillToMap and the
 * processing hooks do nothing.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.VersionedObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersionInformationComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.VersionInformationComponent;

import java.util.List;
import java.util.Map;

public class VersionInformationComponentGenerator extends VersionInformationComponentImpl
			implements GeneratorInterface {

	/**
	 * Created by generateFormComponent and null until then.
	 */
	private VersionInformationComponent versionInformationComponent;
	
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {

		// Unlike the text generators, it takes no label and keeps no reference to the view.
		versionInformationComponent = new VersionInformationComponent (
							getFormComponentName (prefix));
		
		if (isSetComponentClass()) {
			versionInformationComponent.initClassName (getComponentClass());
		}
		
		if (isSetVisible()) {
			Object visible = getVisible();

			if(visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				versionInformationComponent.initVisible((PBoolean) visible);
			}
		}
		
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if(enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				versionInformationComponent.initEnabled((PBoolean) enabled);
			}
		}
		
		if(isSetOptional()) {
			Object optional = getOptional();
			
						if (optional instanceof PBoolean) {
							((PBoolean) optional).init(view);
		
							versionInformationComponent.initOptional((PBoolean) optional);
						}
					}
				
				versionInformationComponent.initHelp(getHelp ());
				
				if (isSetProperties()) {
					ComponentPropertiesType.PropertyType[] parameters = getProperties()
									.getPropertyList();
		
					for (int i=0; i < parameters.length; i++) {
						versionInformationComponent.initComponentProperty(
							parameters[i].getId(),
							parameters[i].getValue());
					}
				}
	
			view.setFirstComponent(versionInformationComponent);
		
		return versionInformationComponent;
	}

	public String getFormComponentName (String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	/**
	 * Null marks this component as bound to no object property.
	 */
	public String getPropertyId () {
		return null;
	}

	/**
	 * A null object unsets the timestamp, so a new or cleared form shows no version.
	 */
	public void fillFromObject (ElbedorContentObject object) {
		if (object != null) {
			versionInformationComponent.setVersionTimestamp(object.getVersionTimestamp());
		} else {
			versionInformationComponent.unsetVersionTimestamp();
		}
	}

	/**
	 * Only a VersionedObject carries a timestamp; any other resolvable, and null, unsets it.
	 */
	public void fillFromResolvable(Resolvable object) {
		if (object != null && object instanceof VersionedObject) {
			versionInformationComponent.setVersionTimestamp(
				((VersionedObject) object).getVersionTimestamp());
		} else {
			versionInformationComponent.unsetVersionTimestamp();
		}
	}

	public void fillToObject (ElbedorContentObject object, List writtenAttributes) {
		// we have nothing to do here
	}

	public void postProcessing (ElbedorContentObject object, int action) {
		// we have nothing to do here
	}

	public boolean preProcessing (ElbedorContentObject object, int action) {
		// we have nothing to do here

		return true;
	}

	public void fillToMap (Map map) {
		// we have nothing to do here
	}

	/**
	 * Receives the value a containing TabGenerator forwards, replacing whatever the fill methods
	 * set earlier.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		versionInformationComponent.setVersionTimestamp(versionTimestamp);
	}
}
