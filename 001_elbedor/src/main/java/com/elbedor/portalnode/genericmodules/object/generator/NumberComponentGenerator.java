/*
 * Builds a NumberComponent from its JAXB-bound settings and moves its value between the component
 * and content objects, resolvables or maps under the property id. generateFormComponent creates
 * the component and stores the view, and every other method relies on both, so it must be called
 * first. Reading always goes through fillFromResolvable. Writing looks up the attribute through
 * the view and records its name in the caller's list.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.NumberComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.NumberComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.List;
import java.util.Map;

public class NumberComponentGenerator extends NumberComponentImpl implements GeneratorInterface {
	private View view;
	private NumberComponent numberComponent;
	
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view=view;
		numberComponent=new NumberComponent(getFormComponentName(prefix), getLabel());
		
		if (isSetComponentClass()) {
			numberComponent.initClassName(getComponentClass());
		}
		
		if (isSetVisible()) {
			Object visible=getVisible();
			// Only a PBoolean is bound to the view's evaluator and passed on; any other value is
			// ignored.
			if (visible instanceof PBoolean) {
				((PBoolean)visible).init(view);
				numberComponent.initVisible((PBoolean)visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled=getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean)enabled).init(view);
				numberComponent.initEnabled((PBoolean)enabled);
			}
		}
		if (isSetOptional()) {
			Object optional=getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean)optional).init(view);
				numberComponent.initOptional((PBoolean)optional);
			}
		}
		// Help is passed unconditionally, unlike the other settings, whatever getHelp returns.
		numberComponent.initHelp(getHelp());

		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters=getProperties().getPropertyList();

			for (int i=0; i<parameters.length; i++) {
				numberComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		
		if (isSetType()) {
			numberComponent.setType(getType());
        }

        if (isSetMin()) {
            numberComponent.initMin(getMin());
        }

        if (isSetMax()) {
            numberComponent.initMax(getMax());
        }

        // The digit count is taken from the nested element's value; failIfMore, when present, maps
        // to the TRUE or FALSE setting, e.g. failIfMore=false gives FormBoolSettings.FALSE.
        if (isSetFractionDigits()) {
            numberComponent.initFractionDigits(getFractionDigits().getValue());
            if (getFractionDigits().isSetFailIfMore()) {
                numberComponent.initFractionDigitsError(getFractionDigits().isFailIfMore()?FormBoolSettings.TRUE:FormBoolSettings.FALSE);
            }
        }

		view.setFirstComponent(numberComponent);
		
		return numberComponent;
	}

	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}
	
	public String getPropertyId() {
		return getId();
	}

	public void fillFromObject(ElbedorContentObject object) {
        // A content object is handled as any other resolvable, so both paths share the null and
        // property id checks.
        fillFromResolvable(object);
	}

	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();
		// Without a property id the component is left untouched, its errors included.
		if (propertyId == null) {
			return;
		} else {
			if (object == null) {
				numberComponent.clear();
			} else {
				// The value read from the object under the property id becomes the component's
				// default value.
				numberComponent.setDefaultValue(object.get(propertyId));
			}
			// Errors are cleared after both clearing and loading, so messages from earlier input
			// do not remain.
			numberComponent.clearErrors();
		}
	}

	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
        if (object==null) {
            return;
        }
		try {
			// The attribute is found by property id through the view; if there is none, nothing is
			// written.
			ElbedorContentAttribute attribute=view.getAttributeByName(getPropertyId(), object);
			if (attribute!=null) {
				object.setAttribute(attribute.getAttributeName(), numberComponent.getResultValue());
				// Each attribute name is added once, even when several generators write the same
				// attribute.
				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (Exception e) {
			// Any failure is logged through the form plugin and not rethrown.
			view.getFormPlugin().logError("cannot set object attribute from form", e);
		}
	}

	public void fillToMap(Map map) {
		if (getPropertyId()!=null) {
			// The map key is the property id, and the value is the component's result value.
			map.put(getPropertyId(), numberComponent.getResultValue());
		}
	}

	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	public void postProcessing(ElbedorContentObject object, int action) {
	}

	/**
	 * Holds no timestamp, so a call from an enclosing nested form has no effect here.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
	}
}
