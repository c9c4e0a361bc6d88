/*
 * Holds one error of a form element: its element info, label, field name and error text, all set
 * only by the constructor and then just read back.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;

public class ComponentErrorInfo {
	
	private FormElementInfo elementInfo;
	private I18nString label;
	private String field;
	private I18nString errortext;

	public ComponentErrorInfo(FormElementInfo elementInfo, I18nString label, String field, I18nString errortext) {
		this.elementInfo = elementInfo;
		this.label = label;
		this.field = field;
		this.errortext = errortext;
	}
	
	public I18nString getLabel() {
		return label;
	}
	
	public String getField() {
		return field;
	}

	public I18nString getErrortext() {
		return errortext;
	}
	
	public FormElementInfo getComponent() {
		return elementInfo;
	}
	
	/**
	 * Calls toString on errortext, so a null errortext passed to the constructor makes this throw
	 * a NullPointerException.
	 */
	public String toString() {
		return errortext.toString();
	}
}
