/*
 * Maps one text-area definition onto a TextAreaComponent and moves a single string value between
 * that component and a content object, resolvable or map. generateFormComponent must run first: it
 * stores the view and creates the component that every fill method later uses. The property id,
 * taken from getId(), is the key for all reads and writes. Pre- and post-processing and the
 * version timestamp do nothing.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.TextAreaComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextAreaComponent;

import java.util.List;
import java.util.Map;

public class TextAreaComponentGenerator extends TextAreaComponentImpl
			implements GeneratorInterface {

	/**
	 * Kept from generateFormComponent for attribute lookup and error logging in the fill methods.
	 */
	private View view;

	private TextAreaComponent textAreaComponent;
	
	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view = view;
		
		// The name comes from GeneratorHelper with the given prefix, and the label comes from the
		// definition.
		textAreaComponent = new TextAreaComponent (
							getFormComponentName (prefix),
							getLabel ());
		
		if (isSetComponentClass()) {
			textAreaComponent.initClassName (getComponentClass());
		}
		
		if (isSetVisible()) {
			Object visible = getVisible();

			if(visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				textAreaComponent.initVisible((PBoolean) visible);
			}
		}
		
		if (isSetEnabled()) {
			Object enabled = getEnabled();

			if(enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				textAreaComponent.initEnabled((PBoolean) enabled);
			}
		}
		
		if(isSetOptional()) {
			Object optional = getOptional();
			
						if (optional instanceof PBoolean) {
							((PBoolean) optional).init(view);
		
							textAreaComponent.initOptional((PBoolean) optional);
						}
					}
				
				// Help is passed on unconditionally, unlike the guarded settings around it; the
				// syntax regex and its error text are applied only together.
				textAreaComponent.initHelp(getHelp ());
				
				if (isSetSyntax ()) {
					textAreaComponent.initRegex(getSyntax());
					textAreaComponent.initRegexErrorText(getSyntaxDescription ());
				}
				
				if (isSetProperties()) {
					ComponentPropertiesType.PropertyType[]  parameters=getProperties().getPropertyList();
		
					for (int i=0; i < parameters.length; i++) {
						textAreaComponent.initComponentProperty(
							parameters[i].getId(),
							parameters[i].getValue());
					}
				}
	
			view.setFirstComponent(textAreaComponent);

		return textAreaComponent;
	}

	public String getFormComponentName (String prefix) {
				return GeneratorHelper.getFormComponentName(prefix, this);
			}

	public String getPropertyId () {
		return getId();
	}

	/**
	 * A null object resets both the value and the errors. Otherwise only the first value of the
	 * attribute is used, because resetIterator rewinds it before getNextValue. If the view finds
	 * no attribute, the field keeps its current value. Exceptions are logged, not thrown, so the
	 * caller goes on filling the remaining fields.
	 */
	public void fillFromObject (ElbedorContentObject object) {
		if (object == null) {
			textAreaComponent.clear();
			textAreaComponent.clearErrors();
		} else {
			try {
				ElbedorContentAttribute	attribute = view.getAttributeByName (
								getPropertyId(), object);
			
				if (attribute != null) {
					attribute.resetIterator();
			
					textAreaComponent.setDefaultValue(
						attribute.getNextValue());
					textAreaComponent.clearErrors();
				}
			} catch (Exception e) {
				view.getFormPlugin().logError(
					"cannot fill object attribute into form",
					e);
			}
		}
	}

	/**
	 * Does nothing when there is no property id; otherwise a null source clears the field, and
	 * errors are cleared in both cases.
	 */
	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();
		
		if (propertyId != null) {
			if (object == null) {
				textAreaComponent.clear();
			} else {
				textAreaComponent.setDefaultValue(object.get(getPropertyId()));
			}
			textAreaComponent.clearErrors();
		}
	}

	/**
	 * Writes under the attribute name the view resolves, which need not equal the property id.
	 * That name is recorded only once in writtenAttributes, even when several components write the
	 * same attribute.
	 */
	public void fillToObject (ElbedorContentObject object, List writtenAttributes) {
		if (object == null) {
			return;
		}
		
		try {
			ElbedorContentAttribute	attribute = view.getAttributeByName (
									getPropertyId(), object);

			if (attribute != null) {
				object.setAttribute (attribute.getAttributeName(), 
					     textAreaComponent.getResultValue());

				if (!writtenAttributes.contains(attribute.getAttributeName())) {
					writtenAttributes.add(attribute.getAttributeName());
				}
			}
		} catch (Exception e) {
			view.getFormPlugin().logError("cannot set object attribute from form", e);
		}
	}

	public void postProcessing (ElbedorContentObject object, int action) {
		// we have nothing to do here
	}

	public boolean preProcessing (ElbedorContentObject object, int action) {
		// we have nothing to do here

		return true;
	}

	/**
	 * Keyed by property id, not by the resolved attribute name that fillToObject uses.
	 */
	public void fillToMap (Map map) {
		if (getPropertyId() != null) {
			map.put(getPropertyId(), textAreaComponent.getResultValue());			
		}
	}

	public void setVersionTimestamp(int versionTimestamp) {}
}
