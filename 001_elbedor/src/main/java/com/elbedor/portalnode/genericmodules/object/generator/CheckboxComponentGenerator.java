package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CheckboxComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

import java.util.List;
import java.util.Map;

/**
 * Generate a form component from a <component type="checkbox"> definition of an
 * object generator definition
 */
public class CheckboxComponentGenerator extends CheckboxComponentImpl implements GeneratorInterface {
	private CheckboxComponent checkboxComponent = null;
  
	private View view;
	/**
	 * Generate the form component
	 * @param view view used by this component
	 * @param idPrefix prefix for the id
	 * @return form component
	 */
	public FormComponent generateFormComponent (View view, String idPrefix) throws IllegalComponentIdException {
    this.view = view;
    
		// generateFormComponent must run before any fill method or setVersionTimestamp, because
		// they all use checkboxComponent and would throw a NullPointerException while it is still
		// null.
		checkboxComponent = new CheckboxComponent (getFormComponentName (idPrefix), getLabel ());

		// class name
		if (isSetComponentClass ()) {
			checkboxComponent.initClassName (getComponentClass ());
		}

		// visible
		if (isSetVisible ()) {
			Object visible = getVisible ();
            
			// A visible value that is not a PBoolean is silently ignored, so the component keeps
			// its own default. The same holds for enabled and optional below.
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init (view);
				checkboxComponent.initVisible ((PBoolean) visible);
			}
		}

		// enabled
		if (isSetEnabled ()) {
			Object enabled = getEnabled ();
            
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init (view);
				checkboxComponent.initEnabled ((PBoolean) enabled);
			}
         
		}
        
		// optional
		if (isSetOptional ()) {
			Object optional = getOptional ();
            
			if (optional instanceof PBoolean) {
				((PBoolean) optional).init (view);
				checkboxComponent.initOptional ((PBoolean) optional);
			}
		}
        
		// set the help text
		checkboxComponent.initHelp (getHelp ());
        
		// checkbox values
		if (isSetTruevalue ()) {
			checkboxComponent.setTrueValue (getTruevalue ());
		}
		if (isSetFalsevalue ()) {
			checkboxComponent.setFalseValue (getFalsevalue ());
		}
        
		// set all properties for this component
		if (isSetProperties ()) {
			ComponentPropertiesType.PropertyType [] properties = getProperties ().getPropertyList ();
           
			for (int i = 0; i < properties.length; i++) {
				checkboxComponent.initComponentProperty (properties[i].getId (), properties[i].getValue ());
			}
		}
       
		view.setFirstComponent (checkboxComponent);

		return checkboxComponent;
	}
    
	/**
	 * Get the name of the form component that will be generated
	 * @param idPrefix prefix for the id
	 * @return name of this form component
	 */
	public String getFormComponentName (String idPrefix) {
		return GeneratorHelper .getFormComponentName (idPrefix, this);
	}
    
	/**
	 * Get the property id that relates to this form component or null if there is no
	 * such property
	 * @return property id
	 */
	public String getPropertyId () {
		return getId ();
	}
	/**
	 * Fill the form component with data from the object
	 * @param object object
	 */
	public void fillFromObject (ElbedorContentObject object) {
		fillFromResolvable (object);
	}
	/**
	 * Fill the form component from resolvable
	 * @param object resolvable object
	 */
	public void fillFromResolvable (Resolvable object) {
		String attributeName = getPropertyId ();
        
		// A null object resets the value and errors. A non-null object without a property id
		// leaves the component untouched.
		if (object == null) {
			checkboxComponent.clear ();
			checkboxComponent.clearErrors ();
		} else if (attributeName != null) {
			checkboxComponent.setDefaultValue (object.get (attributeName));
			checkboxComponent.clearErrors ();
		}
	}
	/**
	 * Fill the object with data from the form component
	 * @param object object
	 * @param writtenAttributes list that must be filled with the name of the attributes
	 * that have been written to by this method
	 */
	public void fillToObject (ElbedorContentObject object, List writtenAttributes) {
		// Without an object or a property id, nothing is written and writtenAttributes is left
		// unchanged.
		if (object == null || getPropertyId () == null) {
			return;
		}
        
		try {
			ElbedorContentAttribute attribute = view.getAttributeByName (getPropertyId (), object);
      
			// If the object has no attribute of this name, it is skipped silently and not reported
			// as written.
			if (attribute == null) {
				return;
			}
            
			object.setAttribute (attribute.getAttributeName (), checkboxComponent.getResultValue ());
			// Several components may write the same attribute, so each name is listed only once.
			if (!writtenAttributes.contains (attribute.getAttributeName ())) {
				writtenAttributes.add (attribute.getAttributeName ());
			}
		} catch (Exception e) {
			// Any failure is logged and not rethrown. Because add is never reached,
			// writtenAttributes lists only attributes that were really set.
			view.getFormPlugin ().logError ("cannot set object attribute from form", e);
		}
	}
	/**
	 * Fill the data from the form to a simple map
	 * @param params map to fill
	 */
	public void fillToMap (Map params) {
		if (getPropertyId () == null) {
			return;
		}
		params.put (getPropertyId (), checkboxComponent.getResultValue ());
	}

	/**
	 * Set the timestamp of the version of the datasource object, which is represented by the object used to fill the component
	 * @param versionTimestamp timestamp or -1, if the object is not a version
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		
	}

	/**
	 * Pre processing. Does nothing.
	 */
	public boolean preProcessing (ElbedorContentObject source, int changeType) {
		// Always returns true; no check is made here.
		return true;
	}

	/**
	 * Post processing. Does nothing.
	 */
	public void postProcessing (ElbedorContentObject target, int changeType) {
	}

}
