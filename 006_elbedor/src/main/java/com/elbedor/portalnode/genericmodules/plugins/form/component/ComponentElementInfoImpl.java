package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.AbstractFormElementInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ComponentElementInfoImpl extends AbstractFormElementInfo implements ComponentElementInfo {

	/**
	 * the component label
	 */
	private I18nString label;

	/**
	 * all occurred errors
	 */
	private List errors;

	/**
	 * flag if this is error checked
	 */
	private boolean errorcheck;

	/**
	 * if this component is optional
	 */
	private boolean optional;

	/**
	 * flag if the component is finished
	 */
	private boolean finished;

	/**
	 * focussed field
	 */
	private String focus;

	/**
	 * the components help
	 */
	private I18nString help;

	/**
	 * type, e.g. "textfield"
	 */
	private String elementType;

	/**
	 * flag if this component is readonly
	 */
	private boolean readonly;

	/**
	 * properties for the component
	 */
	private Map properties;

	/**
	 * Every value is captured once here, so later changes to the component are not reflected. The
	 * errors list is kept as passed, not copied.
	 */
	public ComponentElementInfoImpl(FormComponent comp, List errors) {
		super(comp);
		label = comp.getLabel();
		this.errors = errors;
		errorcheck = comp.isErrorchecked();
		optional = comp.isOptional();
		finished = comp.isFinished();
		help = comp.getHelp();
		elementType = comp.getComponentType();
		readonly = comp.isReadonly();
		focus = comp.getFocusedField();
		properties = comp.getComponentProperties();
	}

	/**
	 * getter for the flag isError
	 * @return true if there are errors
	 */
	public boolean isError() {
		// A null errors list counts as no errors.
		if (errors == null) {
			return false;
		}
		return errors.size() > 0;
	}

	/**
	 * getter for the flag isErrorcheck
	 * @return true if this is error checked
	 */
	public boolean isErrorcheck() {
		return errorcheck;
	}

	public String getStyle() {
		// "error"/"ok" only when the component is error-checked. Otherwise "normal", whatever the
		// errors.
		if(errorcheck) {
			return isError() ? "error" : "ok";
		 } else {
			return "normal";
		 }
	}

	public I18nString getLabel() {
		return label;
	}

	/**
	 * getter for the flag isOptional
	 * @return true if this component is optional
	 */
	public boolean isOptional() {
		return optional;
	}

	/**
	 * getter for the flag isReadonly
	 * @return true if this component is readonly
	 */
	public boolean isReadonly() {
		return readonly;
	}

	/**
	 * getter for the flag isFinished
	 * @return true if this component is finished
	 */
	public boolean isFinished() {
		return finished;
	}

	/**
	 * getter for the help text
	 * @return help
	 */
	public I18nString getHelp() {
		return help;
	}

	/**
	 * getter for the occurred errors
	 * @return errors
	 */
	public Collection getErrors() {
		return errors;
	}

	/**
	 * get the text of the first error
	 * @return error text
	 */
	public String getErrortext() {
		// Only the first error is used. Strings are returned as they are, ComponentErrorInfo by
		// its error text, anything else via toString. Without errors the result is "".
		if (this.errors != null && this.errors.size() > 0) {
			Object errorObject = errors.get(0);
			if (errorObject instanceof String) {
				return (String) errorObject;
			} else if (errorObject instanceof ComponentErrorInfo) {
				return ((ComponentErrorInfo) errorObject).getErrortext().toString();
			} else {
				return errorObject.toString();
			}
		} else {
			return "";
		}
	}

	public String getType() {
		return elementType;
	}

	public Map getProperties() {
		return properties;
	}

	public boolean isFocused() {
		return !StringUtils.isEmpty(focus);
	}

	/**
	 * Alias of isFocused.
	 */
	public boolean isFocus() {
		return isFocused();
	}

	public String getFocusedfield() {
		return focus;
	}
}
