/*
 * Shows where a displayed version sits relative to the present. setVersionTimestamp stores a
 * timestamp in seconds as a customizable request-context property and derives three flags from it:
 * current, past and future. unsetVersionTimestamp clears all four values. render and getProperty
 * read them back. The property keys are only assigned in initSessionPropertyNames, so they are
 * null until that runs.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.List;

/**
 * Component which only displays an information about the version the portal is displaying
 * @template versioninfo versioninfo.html @template.render#versioninfo
 */
public class VersionInformationComponent extends
		AbstractComponent {

	private String sessionVersionTimestampName;

	private String sessionCurrentName;

	private String sessionPastName;

	private String sessionFutureName;

	public VersionInformationComponent() {
		super();
	}

	public VersionInformationComponent(String id) {
		super(id);
	}

	@Override
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();

		this.sessionVersionTimestampName = getSessionPropertyName("versionTimestamp");
		this.sessionCurrentName = getSessionPropertyName("current");
		this.sessionPastName = getSessionPropertyName("past");
		this.sessionFutureName = getSessionPropertyName("future");
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("versioninfo", style);

		renderData.put("label", getLabel());
		renderData.put("versiontimestamp", getVersionTimestamp());
		renderData.put("current", isCurrent());
		renderData.put("past", isPast());
		renderData.put("future", isFuture());

		return renderData;
	}

	/**
	 * There are no input fields, because this component only displays data.
	 */
	public List getFieldNames() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Returns FALSE when no value is stored, so all three flags read false until
	 * setVersionTimestamp runs.
	 */
	protected Boolean isCurrent() {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionCurrentName, Boolean.FALSE);
	}

	protected Boolean isPast() {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionPastName, Boolean.FALSE);
	}

	protected Boolean isFuture() {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionFutureName, Boolean.FALSE);
	}

	public void setVersionTimestamp(int versionTimestamp) {
		// The timestamp is stored first, so getVersionTimestamp returns it whichever branch below
		// is taken.
		PortletRequestContext.setCustomizableProperty(sessionVersionTimestampName, null, new Integer(versionTimestamp));
		// -1 is a sentinel that is checked before any clock comparison, so it yields current=true,
		// past=false and future=false.
		if (versionTimestamp == -1) {
			// -1 marks the current version
			PortletRequestContext.setCustomizableProperty(sessionCurrentName, Boolean.FALSE, Boolean.TRUE);
			PortletRequestContext.setCustomizableProperty(sessionPastName, Boolean.FALSE, Boolean.FALSE);
			PortletRequestContext.setCustomizableProperty(sessionFutureName, Boolean.FALSE, Boolean.FALSE);
		} else {
			PortletRequestContext.setCustomizableProperty(sessionCurrentName, Boolean.FALSE, Boolean.FALSE);
			// This is the current time in whole seconds, truncated to int. For example, a
			// timestamp of 1000 against a now of 1700000000 gives past=true and future=false. A
			// timestamp equal to now leaves all three flags false.
			int now = (int) (System.currentTimeMillis() / 1000);
			PortletRequestContext.setCustomizableProperty(sessionPastName, Boolean.FALSE, versionTimestamp < now);
			PortletRequestContext.setCustomizableProperty(sessionFutureName, Boolean.FALSE, versionTimestamp > now);
		}
	}

	public void unsetVersionTimestamp() {
		// The timestamp is stored as null, so getVersionTimestamp returns null again.
		PortletRequestContext.setCustomizableProperty(sessionVersionTimestampName, null, null);
		PortletRequestContext.setCustomizableProperty(sessionCurrentName, Boolean.FALSE, Boolean.FALSE);
		PortletRequestContext.setCustomizableProperty(sessionPastName, Boolean.FALSE, Boolean.FALSE);
		PortletRequestContext.setCustomizableProperty(sessionFutureName, Boolean.FALSE, Boolean.FALSE);
	}

	protected Integer getVersionTimestamp() {
		return (Integer) PortletRequestContext.getCustomizableInteger(sessionVersionTimestampName, null);
	}

	/**
	 * Keys are matched case-sensitively in lower case, and any other key is passed to the
	 * superclass.
	 */
	public Object getProperty(String key) {
		if ("versiontimestamp".equals(key))
			return getVersionTimestamp();
		if ("current".equals(key))
			return isCurrent();
		if ("past".equals(key))
			return isPast();
		if ("future".equals(key))
			return isFuture();
		return super.getProperty(key);
	}
}
