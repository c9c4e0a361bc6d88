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
 * A TabComponent browses different subcomponents using a tab navigation system.
 */
public class TabComponent extends CollectionComponent implements FormActionListener {

	/**
	 * Per-tab view data passed to the template. getTaburl() returns null when no URL was built.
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

		public TabRenderData(String name, I18nString label, PortletURL taburl, boolean active, boolean visible,
				boolean enabled, boolean readonly, FormElementInfo info) {
			this.name = name;
			this.label = label;
			this.taburl = taburl;
			this.active = active;
			this.visible = visible;
			this.enabled = enabled;
			this.readonly = readonly;
			this.info = info;
		}

		/**
		 * True iff this is the active tab.
		 */
		public boolean isActive() {
			return active;
		}

		/**
		 * The label of the tab that should be displayed to users.
		 */
		public I18nString getLabel() {
			return label;
		}

		public String getTaburl() {
			return (taburl != null ? taburl.toString() : null);
		}

		public String getName() {
			return name;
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

	private HashMap tabLabels = new HashMap();

	private String sessionActiveTabName;
	/**
	 * Default active tab used when the session holds no value of its own.
	 */
	private String activeTab;

	/**
	 * Create a new tab element with the given component id.
	 *
	 * @param id component id
	 */
	public TabComponent(String id) {
		super(id);
	}

	/**
	 * Create a new tab element.
	 */
	public TabComponent() {
		super();
	}

	@Override
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionActiveTabName = getSessionPropertyName("activeTab");
	}

	/**
	 * Get the currently active tab. Returns the tab identifier.
	 */
	public String getActiveTab() {
		return PortletRequestContext.getCustomizableString(sessionActiveTabName, activeTab);
	}

	/**
	 * Set the currently active tab.
	 *
	 * @param activeTab tab id
	 */
	public void setActiveTab(String activeTab) {
		// Stores the choice in the session. The instance default is passed along with it, and
		// setting null clears the choice so that render() picks a tab.
		PortletRequestContext.setCustomizableProperty(sessionActiveTabName, this.activeTab, activeTab);
	}

	/**
	 * INTERNAL Init the active tab.
	 *
	 * @param activeTab tab activeTab
	 */
	public void initActiveTab(String activeTab) {
		this.activeTab = activeTab;
	}

	@Override
	protected void onSetFocus(String componentId) {
		super.onSetFocus(componentId);
	}

	/**
	 * Add a new tab with given id and given label to this tab portlet.
	 *
	 * @param name component id for the new tab
	 * @param label label of the new tab
	 * @param tab subcomponent that should get active when the tab gets active.
	 * @return the added <code>tab</code> component
	 * @throws IllegalComponentIdException
	 */
	public FormComponent setTab(String name, String label, FormComponent tab) throws IllegalComponentIdException {
		// The first tab added becomes the default unless initActiveTab() set one earlier.
		if (activeTab == null) {
			activeTab = name;
		}
		// The label is stored before the component. If setComponent() throws, the label stays
		// behind.
		setTabLabel(name, label);
		return setComponent(name, tab);
	}

	/**
	 * Get the subcomponent for the tab with given id.
	 *
	 * @param name id of the tab.
	 * @return the subcomponent for the given tab or null if the tab cannot be found.
	 */
	public FormComponent getTab(String name) {
		return (FormComponent) getComponent(name);
	}

	/**
	 * Set the label of the tab with given id.
	 * The label will be used to render the tab and has to be in a non-language specific form.
	 *
	 * @param name id of the tab. The tab must be added using {@link #setTab(String, String, FormComponent)}
	 * @param label label of the tab.
	 */
	public void setTabLabel(String name, String label) {
		setTabLabel(name, i18n(label));
	}

	/**
	 * Set the label of the tab with given id.
	 * The label will be used to render the tab and has to be in a language specific form.
	 *
	 * @param name id of the tab. The tab must be added using {@link #setTab(String, String, FormComponent)}
	 * @param label label of the tab.
	 */
	public void setTabLabel(String name, I18nString label) {
		tabLabels.put(name, label);
	}

	/**
	 * Get the label of the tab with given id.
	 *
	 * @param name id of the tab.
	 * @return the label for the name. If no label is set, the name will be returned as label. If no tab is found with the given id, the name will also be returned as label
	 */
	public I18nString getTabLabel(String name) {
		if (tabLabels.containsKey(name)) {
			return (I18nString) tabLabels.get(name);
		} else {
			// An unknown tab id falls back to the id itself as the label.
			return i18n(name);
		}
	}

	/**
	 * Check, whether the tab with given id exists.
	 *
	 * @param name name of the tab
	 * @return true iff the tab with the given name exists
	 */
	public boolean tabExists(String name) {
		return componentMap.containsKey(name);
	}

	/**
	 * Render the tabs and the currently active tab.
	 *
	 * @param prefix prefix to encode field names of the active tabs
	 * @param style render style for rendering
	 * @return form render data for the tabs
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData data = getRenderData("tab", style);

		// get currently active tab
		String tab = getActiveTab();
		FormComponent content = (FormComponent) componentMap.get(tab);

		// An active tab that is missing or hidden is dropped, so the loop below chooses a
		// replacement.
		if (content == null || !content.isVisible()) {
			content = null;
			tab = null;
			setActiveTab(null);
		}

		// iterate through all subcomponents to generate render data
		Map ntabs = new LinkedHashMap(componentMap.size());

		for (Iterator i = componentMap.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			String compid = (String) e.getKey();
			FormComponent c = (FormComponent) e.getValue();

			// The first visible tab in componentMap's iteration order becomes active and is saved
			// to the session. Tabs before it are still listed, but inactive.
			if (content == null && c.isVisible()) {
				content = c;
				setActiveTab(compid);
				tab = compid;
			}
			// Each tab URL fires the "tab" action with the tab id as its value, which is handled
			// by onFormAction().
			ntabs.put(compid, new TabRenderData(compid, getTabLabel(compid), prefix.getActionUrl("tab", this, compid),
					compid.equals(tab), c.isVisible(), c.isEnabled(), c.isReadonly(), c.getFormInfo()));
		}

		// put the label and the active tab information into the render data
		data.put("items", ntabs);
		data.put("activetab", tab);

		if (content != null) {
			RuntimeProfiler.beginMark("FormPlugin2/Component.render", content.getComponentType());
			// The content gets a prefixer for the tab id, so each tab's field names are kept
			// apart. The begin and end profiler marks must stay paired.
			data.put("content", content.render(prefix.getPrefixer(tab), style));
			RuntimeProfiler.endMark("FormPlugin2/Component.render", content.getComponentType());
		} else {
			// When no tab is visible, the content is empty and activetab is null.
			data.put("content", "");
		}
		return data;
	}

	/**
	 * trigger the onFormAction for a clicked tab. Currently the tab command is supported
	 */
	public void onFormAction(Form form, ActionEvent event, ActionRequest request, ActionResponse response) {
		if ("tab".equals(event.getActionCommand())) {
			// The value is not checked here; render() falls back to the first visible tab if it is
			// unknown or hidden.
			setActiveTab((String) event.getParameter("value"));
		}
	}

	@Override
	protected String getPreferredFocusComponent() {
		// Focus goes to the component of the active tab.
		return getActiveTab();
	}

	@Override
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("activetab".equals(name)) {
			// A null value is ignored but still reported as handled.
			if (value != null) {
				setActiveTab(value.toString());
			}
			return true;
		} else {
			return super.setProperty(name, value);
		}
	}

	@Override
	public Object getProperty(String key) {
		if ("activetab".equals(key)) {
			return getActiveTab();
		}
		return super.getProperty(key);
	}
}
