package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * this is the object that get's the outputgenerator and delivers
 * all the fieldvalues for use in velocity
 */
public class FormInfo {
	
	/**
	 * The form
	 */
	private FormPlugin2 form;
	
	/**
	 * Create a new instance of the FormInfo
	 * @param form form
	 */
	public FormInfo(FormPlugin2 form) {
		this.form = form;
	}
	
	/**
	 * Get the name of the form
	 * @return form name
	 */
	public String getName() {
		// This is the encoded root prefix of the form's prefixer, which is distinct from
		// getFormName.
		return form.getPrefixer().getRootPrefix(true);
	}
	
	/**
	 * Get the form name
	 * @return form name
	 */
	public String getFormName() {
		return form.getFormName();
	}
	
	/**
	 * Get the en coding type for the form
	 * @return encoding type
	 */
	public String getEnctype() {
		return form.getEncType();
	}
	
	/**
	 * Get the components
	 * @return components
	 */
	public Collection getComponents() {
		return form.getFormInfos();
	}
	
	/**
	 * Get the properties
	 * @return properties
	 */
	public Map getProperties() {
		// Read-only view, so templates cannot modify the form properties through it.
		return Collections.unmodifiableMap(this.form.getProperties());
	}
	
	/**
	 * Get the error flag
	 * @return error flag
	 */
	public boolean isError() {
		return this.form.isError();
	}
	
	/**
	 * Get the form info as string
	 * @return form info string
	 */
	public String toString() {
		// Printing this object in a template renders nothing.
		return "";
	}
	
	/**
	 * Get editmode
	 * @return edit mode
	 */
	public boolean isEditMode() {
		// Always throws NotYetImplementedException.
		throw new NotYetImplementedException();
	}
	
	/**
	 * Get show edit form flag
	 * @return true for show edit form, false if not
	 */
	public boolean isShowEditForm() {
		// Always throws NotYetImplementedException.
		throw new NotYetImplementedException();
	}
	
	/** 
	 * Get the form specific actions
	 * @return callable actions
	 */
	public Resolvable getCallableactions() {
		return this.form.getCallableactionsResolvable();
	}
}
