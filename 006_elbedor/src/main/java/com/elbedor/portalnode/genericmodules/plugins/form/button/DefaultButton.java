package com.elbedor.portalnode.genericmodules.plugins.form.button;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.AbstractFormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.ButtonRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormTemplateProcessor;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * The submit button of the form plugin. It is pushed when its field comes with the request. A button with an error
 * component counts as pushed only when that component has no errors after checking it; a button with a reset
 * component resets that component when it is pushed.
 */
public class DefaultButton extends AbstractFormElement implements Button {

	/**
	 * Name of the (only) field of the button
	 */
	public static final String FIELDNAME = "submit";

	/**
	 * Label set at creation or by initLabel
	 */
	private I18nString label;

	/**
	 * Component checked for errors before the button counts as pushed (may be null)
	 */
	private FormComponent errorComponent;

	/**
	 * Component reset when the button is pushed (may be null)
	 */
	private FormComponent resetComponent;

	private String sessionLabelName;

	/**
	 * Create a button with the given label
	 * @param label label (i18n key)
	 */
	public DefaultButton(String label) {
		super();
		this.label = i18n(label);
	}

	/**
	 * Create a button with the given label
	 * @param label label
	 */
	public DefaultButton(I18nString label) {
		super();
		this.label = label;
	}

	/**
	 * Create a button with id and label
	 * @param id id of the button
	 * @param label label (i18n key)
	 */
	public DefaultButton(String id, String label) {
		super(id);
		this.label = i18n(label);
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionLabelName = getSessionPropertyName("label");
	}

	public I18nString getLabel() {
		return PortletRequestContext.getCustomizableI18nString(sessionLabelName, label);
	}

	public void setLabel(I18nString label) {
		PortletRequestContext.setCustomizableProperty(sessionLabelName, this.label, label);
	}

	/**
	 * Set the label used when no other was set for the session
	 * @param label label
	 */
	public void initLabel(I18nString label) {
		this.label = label;
	}

	/**
	 * Set the component that must be free of errors for the button to count as pushed
	 * @param errorComponent component to check, null for none
	 */
	public void setErrorComponent(FormComponent errorComponent) {
		this.errorComponent = errorComponent;
	}

	/**
	 * Set the component reset when the button is pushed
	 * @param resetComponent component to reset, null for none
	 */
	public void setResetComponent(FormComponent resetComponent) {
		this.resetComponent = resetComponent;
	}

	public List getFieldNames() {
		return Collections.singletonList(FIELDNAME);
	}

	/**
	 * The submitted value is taken (and removed, so that it counts for this request only); a disabled or invisible
	 * button is never pushed.
	 */
	public boolean onSubmitCheck() {
		if (getFieldValues(FIELDNAME) == null) {
			return false;
		}
		setFieldValues(FIELDNAME, null);
		return isEnabled() && isVisible();
	}

	/**
	 * The error component is checked once the form's fields are loaded: with errors, the submit is not processed.
	 */
	public void onProcessSubmit(PortletRequest request) {
		if (errorComponent != null && getForm() != null && getForm().checkErrors(errorComponent, true)) {
			return;
		}
		if (resetComponent != null) {
			resetComponent.reset();
		}
		HashMap params = new HashMap(2);

		params.put(FormElement.EVENT_PARAMETER_ACTION_REQUEST, request);
		params.put(FormElement.EVENT_PARAMETER_PORTLET_SESSION, request.getPortletSession());
		triggerEvent(EVENT_ON_SUBMIT, new DefaultActionEvent(EVENT_ON_SUBMIT, params));
	}

	public FormRenderData render(Prefixer prefixer, RenderStyle style) {
		if (getForm() == null) {
			return FormRenderData.EMPTY_RENDER_DATA;
		}
		String type = getClass().getName();

		type = type.substring(type.lastIndexOf('.') + 1);
		FormTemplateProcessor tplProc = getForm().getFormTemplateProcessor(style.getRenderRequest(), style.getRenderResponse());
		FormRenderData data = new ButtonRenderData(tplProc, this, type, getClassName(), getId());

		data.put("form", tplProc.getFormInfo());
		data.put("label", getLabel());
		data.put("name", prefixer.encode(FIELDNAME));
		return data;
	}

	/**
	 * A button carries no information for the user of the form.
	 */
	public FormElementInfo getFormInfo() {
		return null;
	}
}
