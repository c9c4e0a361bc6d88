/*
 * Immutable record tying one error text to the field name, label and element info it belongs to.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;

public class ComponentErrorInfo {

	private I18nString label;
	private String field;
	private I18nString errortext;
	private FormElementInfo elementInfo;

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
	 * Returning only the error text lets a list that mixes these objects with plain strings print
	 * the same way; it throws NullPointerException if errortext is null.
	 */
	@Override
	public String toString() {
		return errortext.toString();
	}
}
