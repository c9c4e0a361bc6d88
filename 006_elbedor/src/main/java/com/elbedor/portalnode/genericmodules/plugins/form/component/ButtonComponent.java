/*
 * Groups named buttons inside one form element. Field names take the form "button.field": the part
 * before the first dot picks a button from the map and the rest is passed to that button, both for
 * values and for focus. Form, enabled, visible and forceEnabled settings are copied to every
 * button. render gathers each button's output under "buttons", and label and help go to whichever
 * button the map iterates first.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.button.Button;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletRequest;

/**
 * This element allows to associate one or more buttons with a Form.
 */
public class ButtonComponent extends AbstractComponent implements ResolvableComponent {
	/**
	 * Buttons keyed by name in a HashMap, so the order of rendering, of field names and the choice
	 * of first button are all unspecified.
	 */
	private HashMap buttons;

	public ButtonComponent(Button button) throws IllegalComponentIdException {
		// The map must exist before setButton, which names the button from the current count, so
		// this button is stored as "btn0".
		initButton(1);
		setButton(button);
	}

	public ButtonComponent(String id, Button button) throws IllegalComponentIdException {
		super(id);
		initButton(1);
		setButton(button);
	}
	
	public ButtonComponent(String id) {
		super(id);
		initButton(1);
	}

	public ButtonComponent() {
		initButton( 1 );
	}

	private void initButton(int numBtns) {
		buttons = new HashMap( numBtns );
	}
	
	public Button getButton(String name) {
		return (Button) buttons.get(name);
	}

	/**
	 * Null is rejected with IllegalComponentIdException. The button is tied to the current form
	 * before it is stored. An existing entry with the same name is replaced and returned;
	 * otherwise null is returned.
	 */
	public Button setButton(String name, Button button) throws IllegalComponentIdException {
		if (button == null) {
			throw new IllegalComponentIdException("Button must not be null in setButton.");
		}
		button.setForm(getForm());
		return (Button) buttons.put(name, button);
	}

	/**
	 * Adds a new button to this component.
	 * The name is automatically generated.
	 * 
	 * @param button
	 * @return
	 * @throws IllegalComponentIdException
	 */
	public Button setButton(Button button)
		throws IllegalComponentIdException {
		// The name comes from the current count: with two buttons stored, the next one is "btn2".
		// If that name was already given explicitly, the old button is replaced.
		String btn = "btn" + buttons.size();
		return setButton(btn, button);
	}

	public void setForm(Form newForm) throws IllegalComponentIdException {
		super.setForm(newForm);

		// Re-points every stored button to the new form, so buttons added before the component
		// joined a form stay in step with it.
		Iterator it = buttons.values().iterator();
		while (it.hasNext()) {
			Button button = (Button) it.next();
			button.setForm(newForm);
		}
	}

	public void onLoadFinished(PortletRequest portletRequest) {
		// nothing to do
	}

	public void setFieldValues(String name, List value) {
		// Dotted names route to a button: "btn0.submit" gives pos 4, button "btn0" and field
		// "submit". No dot (pos -1) or a leading dot (pos 0) falls back to the superclass. An
		// unknown button name is ignored here, and the getters return null for it.
		int pos = name.indexOf('.');

		if (pos <= 0) {
			super.setFieldValues(name, value);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));

			if (comp != null) {
				comp.setFieldValues(name.substring(pos+1), value);
			}
		}
	}

	public List getFieldValues(String name) {
		int pos = name.indexOf('.');

		if (pos <= 0) {
			return super.getFieldValues(name);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));

			if (comp != null) {
				return comp.getFieldValues(name.substring(pos+1));
			}
		}

		return null;
	}

	public void setFieldValue(String name, String value) {
		int pos = name.indexOf('.');

		if (pos <= 0) {
			super.setFieldValue(name, value);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));

			if (comp != null) {
				comp.setFieldValue(name.substring(pos+1), value);
			}
		}
	}

	public String getFieldValue(String name) {
		int pos = name.indexOf('.');

		if (pos <= 0) {
			return super.getFieldValue(name);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));

			if (comp != null) {
				return comp.getFieldValue(name.substring(pos+1));
			}
		}

		return null;
	}

	public List getFieldNames() {
		List fields = new ArrayList();

		Iterator it = buttons.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			Button button = (Button) entry.getValue();
			String name = (String) entry.getKey();

			// Builds names in the dotted form the routing methods expect: button "btn0" with field
			// "submit" yields "btn0.submit".
			String prefix = name + ".";
			List fieldNames = button.getFieldNames();
			for (int i = 0; i < fieldNames.size(); i++) {
				fields.add(prefix + fieldNames.get(i)); 
			}
		}
		return fields;
	}

	public final void focus(String fieldName) {
		String localName;

		// Only a dotted name reaches a button, chosen by the part before the first dot; a name
		// without a dot is not passed on.
		int pos = fieldName.indexOf('.');
		if (pos <= 0) {
			localName = fieldName;
		} else {
			localName = fieldName.substring(0, pos);
			Button button = (Button) buttons.get(localName);
			if (button != null) {
				button.focus(fieldName.substring(pos+1));
			}
		}
	}

	public final void focus() {
		// Focuses the first collected field name, which depends on HashMap order; nothing happens
		// when no button has fields.
		List names = getFieldNames();

		if ((names != null) && (names.size() > 0)) {
			focus((String) names.get(0));
		}
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("button", style);

		Map btns = new LinkedHashMap( buttons.size() );

		Iterator it = buttons.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			Button button = (Button) entry.getValue();

			// Each button renders under a prefixer derived from its map key, the same key that
			// starts its dotted field names.
			btns.put(name, button.render(prefix.getPrefixer(name), style));
		}

		renderData.put("buttons", btns);

		return renderData;
	}

	public FormElement getComponent(String name) {
		return (FormElement) buttons.get(name);
	}
	
	public FormElement resolveComponent(String path) {
		// Only a plain button name resolves; a dotted path is looked up as one whole key.
		return (FormElement) buttons.get(path);
	}

	public void setEnabled(boolean enabled) {
		// Goes through the FormBoolSettings overload so that the buttons are updated too.
		setEnabled(enabled ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	public void setEnabled(FormBoolSettings enabled) {
		// The component's own setting is applied first, then copied to every stored button;
		// setVisible and forceEnabled follow the same pattern.
		super.setEnabled(enabled);
		Iterator i = buttons.values().iterator();

		while (i.hasNext()) {
			Button button = (Button) i.next();

			button.setEnabled(enabled);
		}
	}

	public void setVisible(FormBoolSettings visible) {
		super.setVisible(visible);

		for (Iterator iterator = buttons.values().iterator();iterator.hasNext();) {
			Button button = (Button) iterator.next();

			button.setVisible(visible);
		}
	}

	public void forceEnabled(FormBoolSettings enabled) {
		super.forceEnabled(enabled);

		Iterator i = buttons.values().iterator();

		while (i.hasNext()) {
			Button button = (Button) i.next();

			button.forceEnabled(enabled);
		}
	}

	/**
	 * Returns the first button returned by the internal iterator.
	 * Since a HashMap does not have a specific order,
	 * it is not defined which of the buttons this is.
	 * 
	 * @return the first button or null if there are no buttons
	 */
	protected Button getFirstButton() {
		Button firstButton = null;
		if (buttons.size() > 0) {
			firstButton = (Button) buttons.values().iterator().next();
		}
		return firstButton;
	}

	/**
	 * Also sets the label of the first button.
	 */
	public void setLabel(I18nString label) {
		// The label is kept on the component and copied to the first button; with no buttons only
		// the component keeps it.
		super.setLabel(label);
		Button firstButton = getFirstButton();
		if (firstButton != null) {
			firstButton.setLabel(label);
		}
	}

	/**
	 * Returns the label of the first button.
	 */
	public I18nString getLabel() {
		Button firstButton = getFirstButton();
		// Reads from the first button, not from the superclass, so with no buttons this is null
		// even after setLabel.
		return firstButton != null ? firstButton.getLabel() : null;
	}

	/**
	 * Also sets the help of the first button.
	 */
	public void setHelp(I18nString help) {
		// As with setLabel, help stored here shows through getHelp only while a button exists.
		super.setHelp(help);
		Button firstButton = getFirstButton();
		if (firstButton != null) {
			firstButton.setHelp(help);
		}
	}

	/**
	 * Returns the help of the first button.
	 */
	public I18nString getHelp() {
		Button firstButton = getFirstButton();
		return firstButton != null ? firstButton.getHelp() : null;
	}

}
