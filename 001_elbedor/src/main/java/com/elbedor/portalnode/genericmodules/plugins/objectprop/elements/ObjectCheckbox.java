/*
 * Checkbox form element whose initial checked state comes from a default string; rendering first
 * resolves the source through the property resolver and logs the resolved object's class, then
 * returns the parent checkbox markup.
 */
package com.elbedor.portalnode.genericmodules.plugins.objectprop.elements;

import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.module.plugin.Form.Checkbox;

public class ObjectCheckbox extends Checkbox {

	protected PropertyResolver PropResolver = null;
	protected String Source = null;
	
	public ObjectCheckbox(String Name, String Source, String Default, PropertyResolver PropResolver) {
		// Boolean.valueOf gives true only for "true" in any letter case, so null or any other text
		// starts the box unchecked.
		super(Name, Boolean.valueOf(Default).booleanValue());
		this.PropResolver = PropResolver;
		this.Source = Source;
	}
	
	public String render() {
		// Any failure here, including a null source, is logged and swallowed, so the inherited
		// markup is still returned.
		try {
			if(Source == null) {
				throw new Exception("ObjectCheckbox.render() - source is null!");
			}
		
			Object o = PropResolver.resolve(Source);

			if(o != null) {
				NodeLogger.getLogger(getClass()).error(new StringBuffer().append("Object is ").append(o.getClass().toString()).toString());
			}
		} catch (Exception ex) {
			NodeLogger.getLogger(getClass()).error("error while rendering:",ex);	
		}
		return super.render();

	}	
	public boolean setInputValues(String[] Value) {
		return super.setInputValues(Value);
	}

}
