/*
 * Read-only view of a form component's state for rendering: its flags, label, help text, focused
 * field, first error text and full error list.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;

import java.util.Collection;

public interface ComponentElementInfo extends FormElementInfo {

	public boolean isError();

	public boolean isOptional();

	public boolean isReadonly();

	public boolean isFinished();

	public boolean isFocused();

	/**
	 * In ComponentElementInfoImpl this simply returns isFocused().
	 */
	public boolean isFocus();

	public String getFocusedfield();

	public I18nString getLabel();

	public I18nString getHelp();

	public String getErrortext();

	public Collection getErrors();
}
