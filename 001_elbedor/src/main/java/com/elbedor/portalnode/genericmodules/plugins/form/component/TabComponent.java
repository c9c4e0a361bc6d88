package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletURL;

/**
 * TabComponent to switch between several different components.
 * To add tabs to this group panel use setTab(id, label, compionent).
 * @template tab tabs.html @template.render#tab
 */
public class TabComponent extends CollectionComponent
		implements FormActionListener {
	/**
	 * Data class for render data for the tab stripe
	 */
	public class TabRenderData {
		private String name;

		private I18nString label;

		private PortletURL taburl;

		private boolean active;

		private boolean visible;

		private boolean enabled;

		private boolean readonly;

		private FormElementInfo info;

		/**
		 * The tab URL may be null; getTaburl() then returns null instead of failing on toString().
		 */
		public TabRenderData(String name, I18nString label, PortletURL taburl,
							 boolean active, boolean visible, boolean enabled, boolean readonly, FormElementInfo info) {
			this.name = name;
			this.label = label;
			this.taburl = taburl;
			this.active = active;
			this.visible = visible;
			this.enabled = enabled;
			this.readonly = readonly;
			this.info = info;
		}

		public boolean isActive() {
			return this.active;
		}

		public I18nString getLabel() {
			return this.label;
		}

		public String getTaburl() {
			return this.taburl != null ? this.taburl.toString() : null;
		}

		public String getName() {
			return this.name;
		}

		public boolean isVisible() {
			return visible;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public boolean isReadonly() {
			return readonly;
		}

		public FormElementInfo getComponent() {
			return info;
		}

	}

	private String sessionActiveTabName;

	/**
	 * This is the default active tab. getActiveTab() falls back to it when no customized value is
	 * stored, and setActiveTab() never changes it.
	 */
	private String activeTab;

	/**
	 * Tab labels, keyed by tab id. A tab without an entry is labelled by i18n of its id.
	 */
	private HashMap tabLabels = new HashMap();

	/**
	 * Create an instance of a tab component without id
	 */
	public TabComponent() {
		super();
	}

	/**
	 * Create an instance of a tab component with a user defined id
	 * @param id id of component
	 */
	public TabComponent(String id) {
		super(id);
	}

	@Override
		protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();

		this.sessionActiveTabName = getSessionPropertyName("activeTab");
	}

	/**
	 * get id of active tab
	 * @return id of active tab
	 */
	public String getActiveTab() {
		return (String) PortletRequestContext.getCustomizableString(sessionActiveTabName, this.activeTab);
	}

	/**
	 * set active tab
	 * @param activeTab id of active tab
	 */
	public void setActiveTab(String activeTab) {
		// Stores a customized value with the default as reference. The default itself stays as set
		// by initActiveTab() or the first setTab().
		PortletRequestContext.setCustomizableProperty(sessionActiveTabName, this.activeTab, activeTab);
	}

	/**
	 * set default active tab
	 * @param activeTab id of default active tab
	 */
	public void initActiveTab(String activeTab) {
		this.activeTab = activeTab;
	}

	@Override
	protected void onSetFocus(String fieldName) {
		super.onSetFocus(fieldName);
	}

	/**
	 * set a component as tab
	 * @param name id of component
	 * @param label label of tab stripe
	 * @param tab tab to set
	 */
	public FormComponent setTab(String name, String label, FormComponent tab) throws IllegalComponentIdException {
		// The first tab added becomes the default active tab, unless initActiveTab() already set
		// one.
		if (activeTab == null) {
			activeTab = name;
		}
		// The label is stored before the component. If setComponent throws, the label entry stays
		// behind.
		setTabLabel(name, label);
		return setComponent(name, tab);
	}

	/**
	 * Returns the tab with the given name
	 */
	public FormComponent getTab(String name) {
		return (FormComponent) getComponent(name);
	}

	/**
	 * sets the name of the tab
	 *
	 * @param name    id of the tab name
	 * @param dicName name of tab to display (searches default local cage - use {@link #setTabLabel(String, com.elbedor.api.lib.i18n.I18nString)} to specify localisation cage)
	 */
	public void setTabLabel(String name, String dicName) {
		setTabLabel(name, i18n(dicName));
	}

	/**
	 * sets the name of the tab
	 *
	 * @param name  id of the tab name
	 * @param label name of tab to display
	 */
	public void setTabLabel(String name, I18nString label) {
		tabLabels.put(name, label);
	}

	/**
	 * get name fo tab
	 *
	 * @param name tab id
	 * @return name of tab to display
	 */
	public I18nString getTabLabel(String name) {
		// containsKey is used instead of a null check, so a label explicitly set to null is
		// returned as null rather than replaced by the id.
		if (tabLabels.containsKey(name)) {
			return (I18nString) tabLabels.get(name);
		}
		return i18n(name);
	}

	/**
	 * check whether given tab id exists
	 * @param name tab id
	 * @return check, wether a tab is aready cofigured with given id
	 */
	public boolean tabExists(String name) {
		// Only registered components count. A label set through setTabLabel() alone does not make
		// a tab exist.
		return componentMap.containsKey(name);
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("tab", style);
		String activeTab = getActiveTab();
		FormComponent activeComp = (FormComponent) componentMap.get(activeTab);

		// An active tab that is hidden or no longer registered is cleared. The loop below then
		// picks the first visible tab in componentMap order.
		if (activeComp != null && !activeComp.isVisible()) {
			activeComp = null;
			activeTab = null;
			setActiveTab(null);
		} else if (activeComp == null) {
			activeTab = null;
			setActiveTab(null);
		}

		// A LinkedHashMap keeps the tab strip in componentMap iteration order.
		Map items = new LinkedHashMap(componentMap.size());
		String name;
		FormComponent comp;

		for (Iterator it = componentMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();

			name = (String) entry.getKey();
			comp = (FormComponent) entry.getValue();

			// This runs at most once per render. After the first visible tab is chosen, activeComp
			// is non-null.
			if (activeComp == null && comp.isVisible()) {
				activeComp = comp;
				activeTab = name;
				setActiveTab(name);
			}

			items.put(name, new TabRenderData(name,
					getTabLabel(name),
					prefix.getActionUrl("tab", this, name),
					name.equals(activeTab),
					comp.isVisible(),
					comp.isEnabled(),
					comp.isReadonly(),
					comp.getFormInfo()));
		}

		renderData.put("items", items);
		renderData.put("activetab", activeTab);
		// If no tab is visible, or none is registered, the content is an empty string.
		if (activeComp != null) {
			RuntimeProfiler.beginMark("FormPlugin2/Component.render", activeComp.getComponentType());
			renderData.put("content", activeComp.render(prefix.getPrefixer(activeTab), style));
			RuntimeProfiler.endMark("FormPlugin2/Component.render", activeComp.getComponentType());
		} else {
			renderData.put("content", "");
		}

		return renderData;
	}

	public void onFormAction(Form form, ActionEvent event, ActionRequest actionRequest, ActionResponse actionResponse) {
		// Only the "tab" command is handled. Its "value" is the tab id built by
		// getActionUrl("tab", this, name) in render(). An unknown id is cleared at the next
		// render.
		if ("tab".equals(event.getActionCommand())) {
			this.setActiveTab((String) event.getParameter("value"));
		}
	}

	/**
	 * Focus goes to the child registered under the active tab's id.
	 */
	protected String getPreferredFocusComponent() {
		return this.getActiveTab();
	}

	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("activetab".equals(name)) {
			// A null value is ignored but still reported as handled, so it never reaches
			// super.setProperty().
			if (value != null) {
				this.setActiveTab(value.toString());
			}
			return true;
		} else {
			return super.setProperty(name, value);
		}
	}

	public Object getProperty(String key) {
		if ("activetab".equals(key)) {
			return this.getActiveTab();
		} else {
			return super.getProperty(key);
		}
	}
}
