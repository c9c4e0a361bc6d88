package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.button.Button;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Component containing other FormComponents. They are rendered as nested form.
 * It can be made configurable so that you can hide many form elements
 * to make the form look tidier.
 * <p>
 * There are different kinds of visibility:
 * - Always (default) -- just what's on the "tin"
 * - OnDemand -- there is an "open" button rendered, clicking on it will show the child components of
 *   the FormComponent, and replace the "open" button with a "close" button. This close button will
 *   show the "open" button again when clicked.
 * - Custom -- like OnDemand, but no button is rendered. You have to call the setFormVisible()
 *   method passing true to render the nested form's content.
 * The visibility can also be exclusive, so by opening the nested form all fields above become
 * forced disabled but the nested fields uneffected. When closed, the previous disabled state
 * restores. 
 * </p>
 * 
 * 
 * FormComponents are list items (FormElements and OuterComponents are no valid list items!)
 */
public class NestedFormComponent extends CollectionComponent implements ResolvableComponent {
    
	private ButtonComponent buttons;
	
	// hold the "open"/"close" buttons to easily change their captions properly when needed
	private DefaultButton openButton;
	private DefaultButton closeButton;

	/**
	 * These are distinct Integer instances created with new, so visibility values must be compared
	 * with equals, as done here. An identity check against an autoboxed 1, 2 or 3 would fail.
	 */
	public static final Integer VISIBILITY_ALWAYS = new Integer(1);
	public static final Integer VISIBILITY_ONDEMAND = new Integer(2);
	public static final Integer VISIBILITY_CUSTOM = new Integer(3);

	private Integer visibility = VISIBILITY_ALWAYS;
	private String sessionVisibilityName;
	private String sessionFormIsVisibleName;

	private FormBoolSettings exclusive = FormBoolSettings.FALSE;
	private String sessionExclusiveName;
	private String sessionVersionTimestampName;

	/**
	 * Create a new instance of the NestedFormComponent.
	 * It should be added to the form to make it become part of the FormTree.
	 */
	public NestedFormComponent() {
		super();
		initNestedComponent ();
	}
	
	/**
	 * Create a new instance of the NestedFormComponent.
	 * It should be added to the form to make it become part of the FormTree.
	 * @param id ID used by getComponent to find this component.
	 */
	public NestedFormComponent(String id) {
		super(id);
		initNestedComponent ();
	}

	/**
	 * Session keys for the per-user customizable values. The getters and setters below read and
	 * write only through these names.
	 */
	protected void initSessionPropertyNames () {
		super.initSessionPropertyNames();
		this.sessionVisibilityName = getSessionPropertyName("visibility");
		this.sessionFormIsVisibleName = getSessionPropertyName("formIsVisible");
		this.sessionExclusiveName = getSessionPropertyName("exclusive");
		this.sessionVersionTimestampName = getSessionPropertyName("versionTimestamp");
	}
	
	private void initNestedComponent () {
		this.buttons = new ButtonComponent();
		this.openButton = new DefaultButton(i18n("Open"));

		// Open shows only in OnDemand mode while the form is closed, and Close only while it is
		// open, so at most one of the two is visible.
		this.openButton.initVisible(new FormBoolSettings() {
			public boolean getBoolValue(FormElement formElement) {
				return VISIBILITY_ONDEMAND.equals(getVisibility()) && !isFormVisible();
			}
		});
		// The listener checks the mode again, so a submit arriving after a switch to Always or
		// Custom changes nothing.
		this.openButton.addListener("onSubmit", new ActionListener() {
			public void onEvent(ActionEvent event) {
				if (VISIBILITY_ONDEMAND.equals(getVisibility())) {
					setFormVisible(true);
				}
			}
		});
		
		this.closeButton = new DefaultButton(i18n("Close"));
		this.closeButton.initVisible(new FormBoolSettings() {
			public boolean getBoolValue(FormElement formElement) {
				return VISIBILITY_ONDEMAND.equals(getVisibility()) && isFormVisible();
			}
		});
		this.closeButton.addListener("onSubmit", new ActionListener() {
			public void onEvent(ActionEvent event) {
				if (VISIBILITY_ONDEMAND.equals(getVisibility())) {
					setFormVisible(false);
				}
			}
		});

		// The button bar is registered as the child "__buttons" so it belongs to the component
		// tree. Render skips that entry and renders the bar itself. If the id is rejected, the bar
		// is reachable only through this.buttons.
		try {
			this.buttons.setButton("__open", this.openButton);
			this.buttons.setButton("__close", this.closeButton);
			setComponent("__buttons", this.buttons);
		} catch (IllegalComponentIdException e) {
			// ignore
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public FormComponent setComponent(String id, FormComponent component) throws IllegalComponentIdException {
		return super.setComponent(id, component);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormComponent removeComponent(String id) {
		return super.removeComponent(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormElement getComponent(String id) {
		return super.getComponent(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public FormElement resolveComponent(String id) {
		return super.resolveComponent(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public void unsetComponents() {
		super.unsetComponents();
	}

	/**
	 * Get all contained component names.
	 * @return Set of all contained component names (Strings).
	 */
	public Set getComponentNames() {
		return this.componentMap.keySet();
	}
	/**
	 * {@inheritDoc}
	 */
	public Collection getComponents() {
		return this.componentMap.values();
	}

	/**
	 * Set a new button for this Form.
	 * @param name Name of the button which identifies the button.
	 * @param button Button to set.
	 * @return Button which previously had this name.
	 */
	public Button setButton (String name, Button button) throws IllegalComponentIdException {
		return this.buttons.setButton (name, button);
	}
	
	/**
	 * Set a new check button for this Form.
	 * @param name Name of the button which identifies the button.
	 * @param button Button to set.
	 * @return Button which previously had this name or null.
	 */
	public Button setCheckButton (String name, DefaultButton button) throws IllegalComponentIdException {
		button.setErrorComponent(this);
		return this.buttons.setButton(name, button);
	}

	/**
	 * Set a new reset button for this Form.
	 * @param name Name of the button which identifies the button.
	 * @param button Button to set.
	 * @return Button which previously had this name or null.
	 */
	public Button setResetButton (String name, DefaultButton button) throws IllegalComponentIdException {
		button.setResetComponent (this);
		return this.buttons.setButton(name, button);
	}

	/**
	 * Get the button with that name.
	 * @param name Name of the button.
	 * @return Button.
	 */
	public Button getButton (String name) {
		return this.buttons.getButton(name);
	}

	/**
	 * Remove the button with that name.
	 * @param name Name of the button.
	 * @return Button which was removed or null if there was no button with that name.
	 */
	public Button removeButton (String name) {
		try {
			// Setting null removes the button. A rejected name is reported as null, the same as a
			// missing button.
			return this.buttons.setButton(name, null);
		} catch(IllegalComponentIdException e) {
			return null;
		}
	}

	/**
	 * Add a new button listener.
	 * @param buttonName Name of the button.
	 * @param listener Listener to add.
	 */
	public void addButtonListener (String buttonName, ActionListener listener) {
		Button btn = this.buttons.getButton(buttonName);

		if (btn != null) {
			btn.addListener("onSubmit", listener);
		}
	}
	
	
	/**
	 * Get the render data (the items only if the form is visible, the buttons always).
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("nestedform", style);

		// In Always mode the children render whatever the open flag says. When the form is closed,
		// the "items" key is absent rather than empty.
		if (VISIBILITY_ALWAYS.equals(getVisibility()) || isFormVisible()) {
			Vector items = new Vector(componentMap.size());
			Iterator it = componentMap.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String name = (String) entry.getKey();
				// Skipped because the bar is rendered under "buttons" below; rendering it here too
				// would show the buttons twice.
				if ("__buttons".equals(name)) {
					continue;
				}

				FormComponent component = (FormComponent) entry.getValue();
				if (component.isVisible()) {
					RuntimeProfiler.beginMark("FormPlugin2/Component.render", component.getComponentType());
					items.add(component.render(prefix.getPrefixer (name), style));
					RuntimeProfiler.endMark("FormPlugin2/Component.render", component.getComponentType());
				}
			}
			
			renderData.put("items", items);
		}

		renderData.put("buttons", buttons.render(prefix.getPrefixer ("__buttons"), style));
		return renderData;
	}

	// Override abstract CollectionComponent methods
	protected void onSetFocus(String fieldName) {
	}
	protected String getPreferredFocusComponent() {
		return null;
	}

	/**
	 * Get visibility of underlying FormComponent.
	 */
	public Integer getVisibility() {
		return PortletRequestContext.getCustomizableInteger(this.sessionVisibilityName, this.visibility);
	}

	/**
	 * Set the visibility of the underlying FormComponent.
	 * @param visibility VISIBILITY_ONDEMAND, VISIBILITY_ALWAYS or VISIBILITY_CUSTOM.
	 */
	public void setVisibility(Integer visibility) {
		// Any other value, including null, falls back to Always. Only the per-session value
		// changes; the default in this.visibility stays as initVisibility set it.
		if (!VISIBILITY_ALWAYS.equals(visibility) &&
			!VISIBILITY_ONDEMAND.equals(visibility) &&
			!VISIBILITY_CUSTOM.equals(visibility))
		{
			visibility = VISIBILITY_ALWAYS;
		}
		
		PortletRequestContext.setCustomizableProperty(this.sessionVisibilityName, this.visibility, visibility);
	}
	
	/**
	 * Set the visibility of the underlying FormComponent.
	 * @param visibility VISIBILITY_ONDEMAND, VISIBILITY_ALWAYS or VISIBILITY_CUSTOM.
	 */
	public void initVisibility(Integer visibility) {
		// Sets the default used when the session holds no value, with the same fallback to Always.
		this.visibility = visibility;
		if (!VISIBILITY_ALWAYS.equals(this.visibility) &&
				!VISIBILITY_ONDEMAND.equals(this.visibility) &&
				!VISIBILITY_CUSTOM.equals(this.visibility))
			{
				this.visibility = VISIBILITY_ALWAYS;
			}
	}

	/**
	 * Get exclusive of underlying FormComponent.
	 */
	public boolean isExclusive() {
		return PortletRequestContext
			.getCustomizableFormBoolSettings(this.sessionExclusiveName, this.exclusive)
			.getBoolValue(this);
	}

	/**
	 * Set the exclusive of the underlying FormComponent.
	 * @param exclusive FormBoolSettings for rendering the exclusive state.
	 */
	public void initExclusive(FormBoolSettings exclusive) {
		this.exclusive = exclusive;
	}

	/**
	 * Set the exclusive of the underlying FormComponent.
	 * @param exclusive FormBoolSettings for rendering the exclusive state.
	 */
	public void setExclusive(FormBoolSettings exclusive) {
		PortletRequestContext.setCustomizableProperty(this.sessionExclusiveName, this.exclusive, exclusive);
	}

	public void setOpenButtonLabel (I18nString label) {
		if (this.openButton != null) {
			this.openButton.initLabel(label);
		}
	}

	public void setCloseButtonLabel (I18nString label) {
		if (this.closeButton != null) {
			this.closeButton.initLabel(label);
		}
	}

	/**
	 * Reads as closed when the session holds no value.
	 */
	public Boolean isFormVisible() {
		return PortletRequestContext
			.getCustomizableBooleanSettings(this.sessionFormIsVisibleName, Boolean.FALSE);
	}
	
	/**
	 * Set the form visible or invisible.
	 * Only works when visibility is "Custom" or "OnDemand"
	 */
	public void setFormVisible(boolean visible) {
		Integer visibility = getVisibility();

		if (VISIBILITY_ONDEMAND.equals(visibility) || VISIBILITY_CUSTOM.equals(visibility)) {
			// The flag is stored only in OnDemand or Custom mode. In Always mode the call does
			// nothing.
			PortletRequestContext.setCustomizableProperty(this.sessionFormIsVisibleName, Boolean.FALSE, visible);

			if (visible == false) {
				// Closing clears every direct child that is a ResultComponentInterface. Deeper
				// descendants are not visited.
				Iterator i = this.componentMap.values().iterator();
				while (i.hasNext()) {
					Object item = i.next();
					if(item instanceof ResultComponentInterface) {
						((ResultComponentInterface) item).clear();
					}
				}
				// restore the enabled state of the rest of the form
				if (isExclusive()) {
					// Removes the forced state from the whole tree and enables every button of the
					// form.
					getForm().getRootComponent().forceEnabled(null);
					Collection buttons = getForm().getButtons();
					for (Iterator iter = buttons.iterator(); iter.hasNext();) {
						Button button = (Button)iter.next();
						button.setEnabled(true);
					}
				}
			} else {
				// disable the rest of the form, keep this component enabled
				if (isExclusive()) {
					// Order matters: the whole tree is forced disabled first, then this
					// component's force is removed so the nested fields keep their own state.
					// After that the form buttons are disabled and this component is enabled.
					getForm().getRootComponent().forceEnabled(FormBoolSettings.FALSE);
					this.forceEnabled(null);
					Collection buttons = getForm().getButtons();
					for (Iterator iter = buttons.iterator(); iter.hasNext();) {
						Button button = (Button)iter.next();
						button.setEnabled(false);
					}
					setEnabled(true, false);
				}
			}
		}
	}
	
	public Object getProperty(String key) {
		// The "open" property reports isFormVisible in every mode.
		if ("open".equals(key)) return isFormVisible();
		else return super.getProperty(key);
	}
	
	public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
		if ("open".equals(key)) {
			// Writing "open" is accepted only in Custom mode. Otherwise false is returned and
			// nothing changes. A value that does not convert to a boolean falls back to false and
			// closes the form.
			if (VISIBILITY_CUSTOM.equals(getVisibility())) {
				setFormVisible(ObjectTransformer.getBoolean(value, false));
				return true;
			} else return false;
		} else return super.setProperty(key, value);
	}

	@Override
	public void onCheckErrors(boolean recursionCall) {
		// Checks reached recursively from a parent stop here; only a direct call reaches the
		// inherited check.
		if (recursionCall) {
			return;
		} else {
			super.onCheckErrors(recursionCall);
		}
	}

	/**
	 * Stored per session with no default, so the getter returns null until a value is set.
	 */
	public void setVersionTimestamp(Integer versionTimestamp) {
		PortletRequestContext.setCustomizableProperty(this.sessionVersionTimestampName, null, versionTimestamp);
	}

	public Integer getVersionTimestamp() {
		return PortletRequestContext.getCustomizableInteger(this.sessionVersionTimestampName, null);
	}
}
