/*
 * Builds a password form component from the configuration values this class inherits, then moves
 * its value between that component and content objects, resolvables or maps. generateFormComponent
 * must run before any fill method, because it stores the view and the built component in the
 * fields those methods dereference. Each configured flag that holds a PBoolean is first
 * initialised against the view and then handed to the component. The fill methods all use getId()
 * as the attribute or key name.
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

import java.util.List;
import java.util.Map;

public class PasswordComponentGenerator extends PasswordComponentImpl implements GeneratorInterface {
	
	/**
	 * Set by generateFormComponent and used by the fill methods for attribute lookup and error
	 * logging; it stays null until that call.
	 */
	private View view;

	/**
	 * The component built by the latest generateFormComponent call, which every fill method reads
	 * or writes.
	 */
	private PasswordComponent passwordComponent;
	
	public FormComponent generateFormComponent(View view,String componentPrefix) throws IllegalComponentIdException {
		this.view=view;
		passwordComponent = new PasswordComponent(getFormComponentName(componentPrefix),getLabel());
		if (isSetComponentClass()) {
			passwordComponent.initClassName(getComponentClass());
		}
		if (isSetVisible()) {
			// A configured value that is not a PBoolean is ignored, so the component keeps
			// whatever visibility it had.
			Object visible=getVisible();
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
		if (isSetEncrypted()) {
			Object encrypted=getEncrypted();
			if (encrypted instanceof PBoolean) {
				((PBoolean)encrypted).init(view);
				passwordComponent.setEncrypted((PBoolean)encrypted);
			}
		} else {
			// With no encrypted setting, encryption is switched on; a setting that is present but
			// not a PBoolean leaves encryption unset instead.
			passwordComponent.setEncrypted(PBoolean.TRUE);
		}
		passwordComponent.initHelp(getHelp());
		if (isSetSyntax()) {
			passwordComponent.setRegex(getSyntax(),getSyntaxDescription());
		}
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters=getProperties().getPropertyList();
			for (int i=0;i<parameters.length;i++) {
				passwordComponent.initComponentProperty(parameters[i].getId(),parameters[i].getValue());
			}
		}
		// The second label is passed on only when configured.
		if (isSetLabelVerify()) {
			passwordComponent.setLabelVerify(getLabelVerify());
		}
		
		view.setFirstComponent(passwordComponent);
		return passwordComponent;
	}
	
	public String getFormComponentName(String componentPrefix) {
		return GeneratorHelper.getFormComponentName(componentPrefix,this);
	}

	public String getPropertyId() {
		return getId();
	}
	
	/**
	 * A null object clears both value and errors; otherwise the attribute's first value becomes
	 * the default. A missing attribute leaves the component untouched, and any exception is logged
	 * through the form plugin rather than thrown.
	 */
	public void fillFromObject(ElbedorContentObject object) {
		if (object==null) {
			passwordComponent.clear();
			passwordComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(),object);
				if (attribute!=null) {
					// Rewinding first makes getNextValue return the first value even if the
					// attribute was iterated before.
					attribute.resetIterator();
					passwordComponent.setDefaultValue(attribute.getNextValue());
					passwordComponent.clearErrors();
				}
			} catch (Exception e) {
				view.getFormPlugin().logError("cannot fill object attribute into form",e);
			}
		}
	}

	/**
	 * Does nothing without a property id; when it runs, errors are cleared whether the component
	 * was cleared or refilled.
	 */
	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();
		if (propertyId != null) {
			if (object==null) {
				passwordComponent.clear();
			} else {
				passwordComponent.setDefaultValue(object.get(getPropertyId()));
			}
			passwordComponent.clearErrors();
		}
	}

	/**
	 * A null object is a no-op. The attribute name is added to writtenAttributes only if it is not
	 * already there, so the list holds each name once across generators.
	 */
	public void fillToObject(ElbedorContentObject object,List writtenAttributes) {
		if (object==null) {
			return;
		}
		try {
			ElbedorContentAttribute attribute = view.getAttributeByName(getPropertyId(),object);
			if (attribute!=null) {
				object.setAttribute(attribute.getAttributeName(),passwordComponent.getResultValue());
				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (Exception e) {
			view.getFormPlugin().logError("cannot set object attribute from form",e);
		}
	}

	/**
	 * Never vetoes processing.
	 */
	public boolean preProcessing(ElbedorContentObject object,int action) {
		return true;
	}
	
	public void postProcessing(ElbedorContentObject object,int action) {
	}
	
	/**
	 * Skips the map entirely when there is no property id.
	 */
	public void fillToMap(Map map) {
		if (getPropertyId() != null) {
			map.put(getPropertyId(), passwordComponent.getResultValue());
		}
	}

	/**
	 * The version timestamp has no effect on this component.
	 */
	public void setVersionTimestamp(int versionTimestamp) {
	}
}
