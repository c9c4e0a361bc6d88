package com.elbedor.portalnode.genericmodules.plugins.objectprop.elements;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.portalnode.module.plugin.Form.Textfield;

/**
 * Text field whose initial value is the default given at construction; rendering and input
 * handling are both left to the parent Textfield.
 */
public class ObjectText extends Textfield {
	
	/**
	 * reference to the portals resolver (needed to manipulate properties)
	 */
	protected PropertyResolver 		PropResolver	=null;
	
	/**
	 * default value of the property
	 */
	protected String				Default			=null;

	/**
	 * create an instance of this class
	 * @param Name name of the element
	 * @param Default default value of the property
	 * @param PropResolver reference to the portals resolver (needed to manipulate properties)
	 */
	public ObjectText(String Name, String Default, PropertyResolver PropResolver) {
		super (Name, Default);
		this.PropResolver = PropResolver;
		this.Default = Default;
	}
	
	/**
	 * render the element
	 */
	public String render() {
		String retValue="";

		// render with parents method
		retValue=super.render();

		// return output
		return retValue;
	}
	
	/**
	 * read the value passed in the request
	 * not yet implemented
	 */
	public boolean setInputValues(String InputValues[]) {
		// The request value goes to the parent unchanged; the resolver is not consulted, so no
		// property is written back.
		return super.setInputValues(InputValues);
	}
}
