/*
 * Text field that starts with the given default value; it keeps the resolver and default in fields
 * but renders and accepts input exactly as the parent text field does.
 */
package com.elbedor.portalnode.genericmodules.plugins.objectprop.elements;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.portalnode.module.plugin.Form.Textfield;

public class ObjectText extends Textfield {

	protected PropertyResolver PropResolver = null;
	protected String Default = null;

	public ObjectText(String Name, String Default, PropertyResolver PropResolver) {
		super(Name, Default);
		this.PropResolver = PropResolver;
		this.Default = Default;
	}
	
	public String render() {
		return super.render();
	}	
	public boolean setInputValues(String[] Value) {
		return super.setInputValues(Value);
	}

}
