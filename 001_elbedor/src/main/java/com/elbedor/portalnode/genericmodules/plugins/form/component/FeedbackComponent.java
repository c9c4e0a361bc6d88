package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * Simple component to display feedback for e.g. a file upload
 */
public class FeedbackComponent extends AbstractComponent {

	/**
	 * Name of the feedback session property
	 */
	private String sessionFeedbackName;

	/**
	 * Create a new feedback component with the given label
	 * @param label label for the feedback component
	 */
	public FeedbackComponent(I18nString label) {
		super();
		initLabel(label);
	}

	/**
	 * Create a new feedback component with the given name and label
	 * @param name name of the component
	 * @param label label for the feedback component
	 */
	public FeedbackComponent(String name, I18nString label) {
		super(name);
		setLabel(label);
	}

	public FeedbackComponent(String name, String label) {
		super(name);
		initLabel(label);
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionFeedbackName = getSessionPropertyName("feedbackName");
	}

	public void onLoadFinished(PortletRequest portletRequest) {
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		// The label and the current feedback text are both put into the render data under the
		// "feedback" template.
		FormRenderData data = getRenderData("feedback", style);

		data.put("label", getLabel());
		data.put("text", getFeedback());
		// the feedback is shown only once
		if (isVisible()) {
			setFeedback(null);
		}
		return data;
	}

	public List getFieldNames() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Set the feedback text for this component
	 * @param feedback feedback text
	 */
	public void setFeedback(I18nString feedback) {
		PortletRequestContext.setCustomizableProperty(
			sessionFeedbackName, null, feedback);
	}

	/**
	 * Get the feedback text
	 * @return feedback text
	 */
	public I18nString getFeedback() {
		return PortletRequestContext.getCustomizableI18nString(
			sessionFeedbackName, null);
	}
	
	public boolean setProperty (String key, Object value) throws InsufficientPrivilegesException {
		// The parent setProperty runs for every key, including "data". For "data" its result is
		// ignored and true is returned.
		boolean successSetProperty = super.setProperty(key, value);

		// The key match is case-sensitive. The value is converted with i18n before it is stored as
		// feedback.
		if ("data".equals(key)) {
			this.setFeedback(this.i18n(value));
			return true;
		}
		return successSetProperty;
	}
}
