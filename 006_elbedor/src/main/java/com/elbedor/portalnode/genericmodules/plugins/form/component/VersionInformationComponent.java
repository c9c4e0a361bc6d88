/*
 * Renders a form component that shows a label, a version timestamp and three flags telling whether
 * that timestamp is current, past or future. Each value is kept as a customizable property under a
 * name built in initSessionPropertyNames, so those names are null until that method has run.
 * setVersionTimestamp stores the timestamp and derives the flags from it, unsetVersionTimestamp
 * resets them, and render and getProperty read them back. The component exposes no input fields.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.List;

public class VersionInformationComponent extends AbstractComponent {
		
	private String sessionVersionTimestampName;
	private String sessionCurrentName;
	private String sessionPastName;
	private String sessionFutureName;
	
	/**
	 * Create a new version information component
	 */
	public VersionInformationComponent(){
		super();
	}
	public VersionInformationComponent(String name) {
		super(name);
	}
	
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		this.sessionVersionTimestampName = this.getSessionPropertyName("versionTimestamp");
		this.sessionCurrentName = this.getSessionPropertyName("current");
		this.sessionPastName = this.getSessionPropertyName("past");
		this.sessionFutureName = this.getSessionPropertyName("future");
	}

	public FormRenderData render (Prefixer prefix, RenderStyle style) {
		FormRenderData data = this.getRenderData("versioninfo", style);

		data.put("label", this.getLabel());
		data.put("versiontimestamp", this.getVersionTimestamp());
		data.put("current", this.isCurrent());
		data.put("past", this.isPast());
		data.put("future", this.isFuture());
		return data;
	}

	public List getFieldNames() {
		// An empty list, since this component reads nothing back from the request.
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Each flag falls back to false when no value has been stored.
	 */
	protected Boolean isCurrent() {
		return PortletRequestContext.getCustomizableBooleanSettings(this.sessionCurrentName, Boolean.FALSE);
	}

	protected Boolean isPast() {
		return PortletRequestContext.getCustomizableBooleanSettings(this.sessionPastName, Boolean.FALSE);
	}

	protected Boolean isFuture() {
		return PortletRequestContext.getCustomizableBooleanSettings(this.sessionFutureName, Boolean.FALSE);
	}

	/**
	 * Set timestamp to the specified one (value -1 sets the version timestamp to current)
	 * @param versionTimestamp new version timestamp to be set
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		// The raw value is stored even when it is -1, so getVersionTimestamp then returns -1
		// rather than null.
		PortletRequestContext.setCustomizableProperty(this.sessionVersionTimestampName, null, new Integer(versionTimestamp));

		// -1 marks the current version: current becomes true and both past and future false.
		if (versionTimestamp == -1) {
			PortletRequestContext.setCustomizableProperty(this.sessionCurrentName, Boolean.FALSE, Boolean.TRUE);
			PortletRequestContext.setCustomizableProperty(this.sessionPastName, Boolean.FALSE, Boolean.FALSE);
			PortletRequestContext.setCustomizableProperty(this.sessionFutureName, Boolean.FALSE, Boolean.FALSE);
		} else {
			PortletRequestContext.setCustomizableProperty(this.sessionCurrentName, Boolean.FALSE, Boolean.FALSE);
			
			// now is in seconds since the epoch, so versionTimestamp is compared in seconds; with
			// now at 1000, a timestamp of 900 sets past true and future false, and a timestamp
			// equal to now leaves all three flags false.
			int now = (int) (System.currentTimeMillis() / 1000);

			PortletRequestContext.setCustomizableProperty(this.sessionPastName, Boolean.FALSE, versionTimestamp < now);
			PortletRequestContext.setCustomizableProperty(this.sessionFutureName, Boolean.FALSE, versionTimestamp > now);
		}
	}

	/**
	 * Unset the version timestamp and the current, past and future flags
	 */
	public void unsetVersionTimestamp() {
		// Null as the new value leaves getVersionTimestamp with nothing stored, so it returns its
		// null default.
		PortletRequestContext.setCustomizableProperty(this.sessionVersionTimestampName, null, null);
		PortletRequestContext.setCustomizableProperty(this.sessionCurrentName, Boolean.FALSE, Boolean.FALSE);
		PortletRequestContext.setCustomizableProperty(this.sessionPastName, Boolean.FALSE, Boolean.FALSE);
		PortletRequestContext.setCustomizableProperty(this.sessionFutureName, Boolean.FALSE, Boolean.FALSE);
	}
	/**
	 * Get the version timestamp, null if none is set
	 */
	protected Integer getVersionTimestamp() {
		// A null result is put into the render data as is under "versiontimestamp".
		return PortletRequestContext.getCustomizableInteger(this.sessionVersionTimestampName, null);
	}

	public Object getProperty(String name) {
		// These keys match the ones render puts into the render data; any other name goes to the
		// parent class.
		if ("versiontimestamp".equals(name)) {
			return this.getVersionTimestamp();
		}

		if ("current".equals(name)) {
			return this.isCurrent();
		}

		if ("past".equals(name)) {
			return this.isPast();
		}

		if ("future".equals(name)) {
			return this.isFuture();
		}

		return (super.getProperty(name));
	}
}
