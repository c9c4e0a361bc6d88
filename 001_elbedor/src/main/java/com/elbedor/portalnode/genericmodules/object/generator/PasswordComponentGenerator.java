/*
 * Builds a PasswordComponent from its JAXB-bound settings and copies its value between the
 * component and content objects, resolvables or maps under the property id. generateFormComponent
 * must run first, since it creates the component and stores the view that the fill methods use.
 * Unlike the other settings, encryption has a default: TRUE when the encrypted element is absent.
 * Reading from a content object takes the attribute's first value. Writing records the attribute
 * name in the caller's list, once.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.PasswordComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.PasswordComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.List;
import java.util.Map;

public class PasswordComponentGenerator extends PasswordComponentImpl implements GeneratorInterface {
	private View view;
	private PasswordComponent passwordComponent;
	
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view=view;
		passwordComponent=new PasswordComponent(getFormComponentName(prefix), getLabel());
		
		if (isSetComponentClass()) {
			passwordComponent.initClassName(getComponentClass());
		}
		
		if (isSetVisible()) {
			Object visible=getVisible();
			// Only a PBoolean is bound to the view's evaluator and passed on; any other value is
			// ignored.
			if (visible instanceof PBoolean) {
				((PBoolean)visible).init(view);
				passwordComponent.initVisible((PBoolean)visible);
			}
		}
		if (isSetEnabled()) {
			Object enabled=getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean)enabled).init(view);
				passwordComponent.initEnabled((PBoolean)enabled);
			}
		}
		if (isSetOptional()) {
			Object optional=getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean)optional).init(view);
				passwordComponent.initOptional((PBoolean)optional);
			}
		}
		// A present encrypted setting that is not a PBoolean sets nothing, while an absent one
		// turns encryption on.
		if (isSetEncrypted()) {
			Object encrypted=getEncrypted();
			if (encrypted instanceof PBoolean) {
				((PBoolean)encrypted).init(view);
				passwordComponent.setEncrypted((PBoolean)encrypted);
			}
		} else {
			passwordComponent.setEncrypted(FormBoolSettings.TRUE);
		}
		// Help is passed unconditionally, whatever getHelp returns.
		passwordComponent.initHelp(getHelp());

		if (isSetSyntax()) {
			// The syntax is a regular expression, given together with its description.
			passwordComponent.setRegex(getSyntax(), getSyntaxDescription());
		}

		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters=getProperties().getPropertyList();

			for (int i=0; i<parameters.length; i++) {
				passwordComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}
		
		// A separate label is used for the verification input when one is set.
		if (isSetLabelVerify()) {
			passwordComponent.setLabelVerify(getLabelVerify());
		}
		view.setFirstComponent(passwordComponent);
		
		return passwordComponent;
	}

	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}
	
	public String getPropertyId() {
		return getId();
	}
		
	public void fillFromObject(ElbedorContentObject object) {
		// A null object clears value and errors even when there is no property id.
		if (object==null) {
			passwordComponent.clear();
			passwordComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute attribute=view.getAttributeByName(getPropertyId(), object);
				if (attribute!=null) {
					// The iterator is reset so getNextValue returns the attribute's first value
					// rather than one after an earlier read; only that single value is used.
					attribute.resetIterator();
					passwordComponent.setDefaultValue(attribute.getNextValue());
					passwordComponent.clearErrors();
				}
			} catch (Exception e) {
				// Lookup failures are logged, and the form keeps whatever value it had.
				view.getFormPlugin().logError("cannot fill object attribute into form", e);
			}
		}
	}

	public void fillFromResolvable(Resolvable object) {
        String propertyId = getPropertyId();
        // Without a property id nothing changes, not even the errors.
        if (propertyId == null) {
            return;
        } else {
            if (object == null) {
                passwordComponent.clear();
            } else {
               // The value read under the property id becomes the component's default value.
               passwordComponent.setDefaultValue(object.get(getPropertyId()));
            }
            passwordComponent.clearErrors();
        }
    }
	

	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
        if (object == null) {
            return;
        }
		try {
			ElbedorContentAttribute attribute=view.getAttributeByName(getPropertyId(), object);
			if (attribute!=null) {
				object.setAttribute(attribute.getAttributeName(), passwordComponent.getResultValue());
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
		// The map key is the property id, and the value is the component's result value.
		if (getPropertyId() != null) {
			map.put(getPropertyId(), passwordComponent.getResultValue());
		}
	}

	public void postProcessing(ElbedorContentObject object, int action) {
	}

	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	/**
	 * Holds no timestamp, so a call from an enclosing nested form has no effect here.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
	}
}
