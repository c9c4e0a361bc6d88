package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * This class is the data-source to deliver form-informations to the template-processor.
 */
public class FormInfo {
	private FormPlugin2 form;
	
	/**
	 * Creates a new instance.
	 * @param form The associated form.
	 */
	public FormInfo(FormPlugin2 form) {
		this.form = form;
	}
	
	/**
	 * Returns the name (prefix) of the form.
	 */
	public String getName() {
		// This is the encoded root prefix, identical to the prefixer's mapper.encode(null).
		return form.getPrefixer().getRootPrefix(true);
	}
	
	/**
	 * returns the name (identifer) of the form.
	 */
	public String getFormName() {
		return form.getFormName();
	}
	
	/**
	 * Returns the encoding type (as can be used in an encoding attribute).
	 * @return
	 */
	public String getEnctype() {
		return form.getEncType();
	}
	
	/**
	 * Returns the components-info.
	 * @return
	 */
	public Collection getComponents() {
		return form.getFormInfos();
	}
	
	/**
	 * Returns a property of the form plugin-config.
	 * @return
	 */
	public Map getProperties() {
		// The view is read-only. Templates that try to modify it get
		// UnsupportedOperationException.
		return Collections.unmodifiableMap(form.getProperties());
	}
	
	/**
	 * Returns whether there was an error on the form.
	 * @return
	 */
	public boolean isError() {
		return form.isError();
	}
	
	public boolean isEditMode() {
		throw new NotYetImplementedException();
	}
	
	public boolean isShowEditForm() {
		throw new NotYetImplementedException()
;	}
	
	/**
	 * Returns a resolvable that allows access to the {@link FormActionListener} available for this form.
	 * @return
	 */
	public Resolvable getCallableactions() {
		return form.getCallableactionsResolvable();
	}
	
	/**
	 * This method returns just an empty string. Normally there should not be a need to convert
	 * a RenderData to String because the values can be accessed directly. In case 
	 * it is needed this method returns an empty string.
	 */
	public String toString() {
		// Returns "", so a template printing this object directly emits nothing.
		return "";
	}
}
