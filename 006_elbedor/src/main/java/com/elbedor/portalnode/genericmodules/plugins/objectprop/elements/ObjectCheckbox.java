package com.elbedor.portalnode.genericmodules.plugins.objectprop.elements;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.module.plugin.Form.Checkbox;

/**
 * Checkbox form element tied to a property source; the markup itself always comes from the parent
 * Checkbox.
 */
public class ObjectCheckbox extends Checkbox {
	
	/** 
	 * reference to portals resolver (needed to manipulate properties)
	 */
	protected PropertyResolver 		PropResolver=null;

	/**
	 * source string that refers to the property
	 */
	protected String				Source			=null;
	
	/**
	 * Create new instance of ObjectCheckbox
	 * @param Name name of element
	 * @param Source source string that refers to the property
	 * @param Default default value
	 * @param PropResolver reference to portals resolver (needed to manipulate properties)
	 */
	public ObjectCheckbox (String Name, String Source, String Default, PropertyResolver PropResolver) {
		// Boolean.parseBoolean is true only for "true" in any letter case, so a null or any other
		// default starts the box unchecked.
		super (Name, Boolean.parseBoolean(Default));
		this.PropResolver = PropResolver;
		this.Source = Source;
	}
	
	/**
	 * render the element as HTML
	 */
	public String render () {
		String retValue="";

		try {
			// check if we have a source 
			if ( this.Source == null ) {
				throw new Exception("ObjectCheckbox.render() - source is null!");
			}

			// Resolve the property for this source
			Object o = this.PropResolver.resolve(this.Source);
			
			// check if the object is null
			if ( o != null ) {
				// dump a message for testing purposes
				NodeLogger.getLogger(getClass()).error("Object is "+o.getClass().toString());
			}
		} catch (Exception ex) {
			// Any failure above, including a null source or resolver, is only logged; rendering
			// still falls through to the parent output.
			NodeLogger.getLogger(getClass()).error("error while rendering:",ex);
		}
		
		// render with parents method
		retValue = super.render();
		
		// return output
		return retValue;
	}
	
	/**
	 * return the input value to the property
	 * not yet implemented
	 */
	public boolean setInputValues (String[] Value) {
		boolean retValue=false;
		
		// Input is handed to the parent unchanged; nothing is written back through the resolver.
		retValue=super.setInputValues(Value);
		
		return retValue;
	}
}
