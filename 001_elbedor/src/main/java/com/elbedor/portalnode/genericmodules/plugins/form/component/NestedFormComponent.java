/*
 * Groups child form components into a sub-form that is shown always, opened and closed by the
 * user, or opened through its "open" property, and renders the children next to a private button
 * bar. Settings with an init method keep a field default. The matching getters and setters go
 * through PortletRequestContext under names built in initSessionPropertyNames, with the field
 * passed as the fallback. The built-in open and close buttons read getVisibility and isFormVisible
 * to decide whether they show, and call setFormVisible on submit. When exclusive, opening locks
 * the rest of the enclosing form and its buttons, and closing releases them.
 */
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

public class NestedFormComponent extends CollectionComponent implements ResolvableComponent {

	/**
	 * Button bar registered as the child "__buttons". render skips it among the items and renders
	 * it separately, and the button registry methods delegate to it.
	 */
	private ButtonComponent buttons;

	private DefaultButton openButton;

	private DefaultButton closeButton;

	/**
	 * ALWAYS renders the children unconditionally. ONDEMAND adds the open and close buttons.
	 * CUSTOM is toggled only through the "open" property or setFormVisible.
	 */
	public final static Integer VISIBILITY_ALWAYS = new Integer(1);

	public final static Integer VISIBILITY_ONDEMAND = new Integer(2);

	public final static Integer VISIBILITY_CUSTOM = new Integer(3);

	/**
	 * Default visibility, set by initVisibility; getVisibility passes it as the fallback for the
	 * customized value.
	 */
	private Integer visibility = VISIBILITY_ALWAYS;

	private String sessionVisibilityName;

	private String sessionFormIsVisibleName;

	private FormBoolSettings exclusive = FormBoolSettings.FALSE;

	private String sessionExclusiveName;

	private String sessionVersionTimestampName;

	public NestedFormComponent () {
		initNestedComponent();
	}

	public NestedFormComponent (String id) {
		super(id);
		initNestedComponent();
	}

	/**
	 * Keys under which the customized visibility, open state, exclusive flag and version timestamp
	 * are kept; every getter and setter below needs them set first.
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		this.sessionVisibilityName = getSessionPropertyName("visibility");
		this.sessionFormIsVisibleName = getSessionPropertyName("formIsVisible");
		this.sessionExclusiveName = getSessionPropertyName("exclusive");
		this.sessionVersionTimestampName = getSessionPropertyName("versionTimestamp");
	}

	private void initNestedComponent () {
		buttons = new ButtonComponent();

		openButton = new DefaultButton(i18n("Open"));
		// In ONDEMAND mode exactly one of the open and close buttons is visible, depending on the
		// open state; in the other modes neither is.
		openButton.initVisible(new FormBoolSettings() {
			public boolean getBoolValue (FormElement elem) {
				return VISIBILITY_ONDEMAND.equals(getVisibility()) && !isFormVisible();
			}
		});
		openButton.addListener( "onSubmit", new ActionListener () {
			public void onEvent (ActionEvent evt) {
				// The mode is checked again on submit because setVisibility can change it after
				// the buttons were built.
				if (VISIBILITY_ONDEMAND.equals(getVisibility())) {
					setFormVisible(true);
				}
			}
		});
		
		closeButton = new DefaultButton(i18n("Close"));
		closeButton.initVisible(new FormBoolSettings () {
			public boolean getBoolValue (FormElement elem) {
				return VISIBILITY_ONDEMAND.equals(getVisibility()) && isFormVisible();
			}
		});
		closeButton.addListener( "onSubmit", new ActionListener () {
			public void onEvent (ActionEvent evt) {
				if (VISIBILITY_ONDEMAND.equals(getVisibility())) {
					setFormVisible(false);
				}
			}
		});

		// The ids are fixed literals, so the exception is not expected and is ignored.
		try {
			buttons.setButton( "__open", openButton);
			buttons.setButton( "__close", closeButton);
			setComponent( "__buttons", buttons);
		} catch (IllegalComponentIdException e) {
			/* should not happen */
		}
	}

	// make component methods public
	public FormComponent setComponent (String name, FormComponent component) throws IllegalComponentIdException {
		return super.setComponent(name, component);
	}

	public FormComponent removeComponent (String name) {
		return super.removeComponent(name);
	}

	public FormElement getComponent (String name) {
		return super.getComponent(name);
	}

	public FormElement resolveComponent (String name) {
		return super.resolveComponent(name);
	}

	public void unsetComponents () {
		super.unsetComponents();
	}

	public Set getComponentNames () {
		return componentMap.keySet();
	}

	public Collection getComponents () {
		return componentMap.values();
	}

	// methods for the buttons registry
	public Button setButton (String name, Button button) throws IllegalComponentIdException {
		return buttons.setButton(name, button);
	}

	/**
	 * Points the button's error component at this nested form before registering it;
	 * setResetButton does the same for the reset component.
	 */
	public Button setCheckButton (String name, DefaultButton button) throws IllegalComponentIdException {
		button.setErrorComponent(this);
		return buttons.setButton(name, button);
	}
	
	public Button setResetButton (String name, DefaultButton button) throws IllegalComponentIdException {
		button.setResetComponent(this);
		return buttons.setButton(name, button);
	}

	public Button getButton (String name) {
		return buttons.getButton(name);
	}

	/**
	 * Removal sets the name to null; a rejected name yields null instead of an exception.
	 */
	public Button removeButton (String name) {
		try {
			return buttons.setButton(name, null);
		} catch (IllegalComponentIdException e) {
			return null;
		}
	}

	/**
	 * Unknown button names are ignored.
	 */
	public void addButtonListener (String buttonName, ActionListener listener) {
		Button btn = buttons.getButton(buttonName);
		if (btn != null) {
			btn.addListener("onSubmit", listener);
		}
	}

	/**
	 * Children are rendered only in ALWAYS mode or while the form is open, but the button bar is
	 * always rendered so the open button can appear. Example: children "__buttons", a visible "a"
	 * and a hidden "b" give items holding only a's data, rendered with the prefixer for "a".
	 */
	public FormRenderData render (Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("nestedform", style);

		if (VISIBILITY_ALWAYS.equals(getVisibility()) || isFormVisible()) {
			Vector items = new Vector(componentMap.size());

			for (Iterator i = componentMap.entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();
				String name = (String) entry.getKey();
				if ("__buttons".equals(name)) {
					continue;
				}
				FormComponent component = (FormComponent) entry.getValue();
				// check whether this component is visible
				if (component.isVisible()) {
					RuntimeProfiler.beginMark("FormPlugin2/Component.render", component.getComponentType());
					items.add(component.render(prefix.getPrefixer(name), style));
					RuntimeProfiler.endMark("FormPlugin2/Component.render", component.getComponentType());
				}
			}
			renderData.put("items", items);
		}
		renderData.put("buttons", buttons.render(prefix.getPrefixer("__buttons"), style));

		return renderData;
	}

	protected void onSetFocus (String elementName) {}
	
	protected String getPreferredFocusComponent() {
		return null;
	}

	public Integer getVisibility () {
    	return PortletRequestContext.getCustomizableInteger(sessionVisibilityName, visibility);
    }

	/**
	 * Unknown values, null included, fall back to ALWAYS before being stored; only the parameter
	 * is reassigned, not the default field.
	 */
	public void setVisibility (Integer visibility) {
		if (!VISIBILITY_ALWAYS.equals(visibility) &&
				!VISIBILITY_ONDEMAND.equals(visibility) &&
				!VISIBILITY_CUSTOM.equals(visibility)) {
			visibility = VISIBILITY_ALWAYS;
		}
		PortletRequestContext.setCustomizableProperty(sessionVisibilityName, this.visibility, visibility);
	}

	/**
	 * Sets the default rather than the customized value, with the same fallback, so 4 becomes
	 * ALWAYS.
	 */
	public void initVisibility (Integer visibility) {
		this.visibility = visibility;
		if (!VISIBILITY_ALWAYS.equals(this.visibility) &&
				!VISIBILITY_ONDEMAND.equals(this.visibility) &&
				!VISIBILITY_CUSTOM.equals(this.visibility)) {
			this.visibility = VISIBILITY_ALWAYS;
		}
	}

	public boolean isExclusive () {
		return PortletRequestContext.getCustomizableFormBoolSettings(sessionExclusiveName, exclusive).getBoolValue(this);
	}

	public void initExclusive (FormBoolSettings exclusive) {
		this.exclusive = exclusive;
	}

	public void setExclusive (FormBoolSettings exclusive) {
		PortletRequestContext.setCustomizableProperty(sessionExclusiveName, this.exclusive, exclusive);
	}

	public void setOpenButtonLabel (I18nString openButtonLabel) {
		if (this.openButton != null) {
			this.openButton.initLabel(openButtonLabel);
		}
	}

	public void setCloseButtonLabel (I18nString closeButtonLabel) {
		if (this.closeButton != null) {
			this.closeButton.initLabel(closeButtonLabel);
		}
	}

	/**
	 * Defaults to closed, so in ONDEMAND or CUSTOM mode the children stay hidden until opened.
	 */
	public Boolean isFormVisible () {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionFormIsVisibleName, Boolean.FALSE);
	}

	/**
	 * Has no effect in ALWAYS mode. Closing clears every result component child and, if exclusive,
	 * releases the whole form. Opening an exclusive form locks everything except this sub-form.
	 */
	public void setFormVisible (boolean formIsVisible) {
		Integer visibility = getVisibility();
		if (VISIBILITY_ONDEMAND.equals(visibility) || VISIBILITY_CUSTOM.equals(visibility)) {
			PortletRequestContext.setCustomizableProperty(sessionFormIsVisibleName, Boolean.FALSE, formIsVisible);
			if (!formIsVisible) {
				// forget list values of result components
				for (Iterator i = componentMap.values().iterator(); i.hasNext(); ) {
					Object item = i.next();
					if (item instanceof com.elbedor.portalnode.genericmodules.plugins.form.component.ResultComponentInterface) {
						((com.elbedor.portalnode.genericmodules.plugins.form.component.ResultComponentInterface) item).clear();
					}
				}
				
				if (isExclusive()) {
					// remove the forced enabled state from all form elements and re-enable the form buttons
					getForm().getRootComponent().forceEnabled(null);

					Collection buttons = getForm().getButtons();
					for (Iterator iter = buttons.iterator(); iter.hasNext();) {
						Button button = (Button) iter.next();
						button.setEnabled(true);
					}					
				}
			} else {
				// Order matters: the root is forced disabled first, and only then is the forced
				// state removed from this sub-form, so the root call does not override it.
				if (isExclusive()) {
					// disable all form elements
					getForm().getRootComponent().forceEnabled(FormBoolSettings.FALSE);

					// remove the forced enabled state from the elements of the nested form
					forceEnabled(null);
					
					Collection buttons = getForm().getButtons();
					for (Iterator iter = buttons.iterator(); iter.hasNext();) {
						Button button = (Button) iter.next();
						button.setEnabled(false);
					}
					setEnabled(true, false);
				}
			}
		}
	}

	public Object getProperty(String name) {
		if ("open".equals(name)) {
			return isFormVisible();
		}
		return super.getProperty(name);
	}

	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Writing "open" works only in CUSTOM mode and returns false otherwise; the value is
		// turned into a boolean, with false as the default.
		if ("open".equals(name)) {
			if (VISIBILITY_CUSTOM.equals(getVisibility())) {
				setFormVisible(ObjectTransformer.getBoolean(value, false));
				return true;
			} else {
				return false;
			}
		} else {
			return super.setProperty(name, value);
		}
	}

	/**
	 * When the parent's error handling is requested, this nested form skips its own check
	 * entirely.
	 */
	public void onCheckErrors (boolean useParentError) {
		if (!useParentError) {
			super.onCheckErrors(useParentError);
		}
	}
	
	/**
	 * Stored with no default, so getVersionTimestamp returns null until a timestamp is set.
	 */
	public void setVersionTimestamp (Integer versionTimestamp) {
		PortletRequestContext.setCustomizableProperty(this.sessionVersionTimestampName, null, versionTimestamp);
	}
	
	public Integer getVersionTimestamp () {
		return PortletRequestContext.getCustomizableInteger(this.sessionVersionTimestampName, null);
	}
}
