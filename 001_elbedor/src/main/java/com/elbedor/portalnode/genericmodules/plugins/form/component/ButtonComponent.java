/*
 * Groups one or more Button objects under string names so they act as one form component. The
 * buttons live in a HashMap keyed by name. Form, enabled, visible and forced-enabled changes go to
 * the component itself and then to every button. Field paths use "name.field": the part before the
 * first dot picks a button and the rest is handed to that button, and getFieldNames builds names
 * in that same form so they round-trip. Label and help are mirrored onto a single button taken
 * from the map's iteration order.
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

public class ButtonComponent extends AbstractComponent implements ResolvableComponent {

	/**
	 * Maps button name to Button. Because it is a HashMap, iteration order is not the order in
	 * which buttons were added.
	 */
	private HashMap buttons;

    public ButtonComponent(Button button) throws IllegalComponentIdException {
        super();
        // Every constructor creates the map before any button is stored, since setButton reads and
        // writes it directly.
        initButton(1);

        setButton(button);
    }

    public ButtonComponent(String id, Button button)
            throws IllegalComponentIdException {
        super(id);
        initButton(1);

        setButton(button);
    }

    public ButtonComponent(String id) {
        super(id);
        initButton(1);
    }

    public ButtonComponent() {
        initButton(1);
    }


	/**
	 * The argument is only the HashMap's initial capacity; the map grows as more buttons are
	 * added.
	 */
	private void initButton(int numBtns) {
        buttons = new HashMap(numBtns);
    }

	/**
	 * @return Returns the button with the given name.
	 */
	public Button getButton(String name) {
		return (Button)buttons.get(name);
	}

	/**
	 * @param name The name of the button.
	 * @param button The button to set.
     * @throws IllegalComponentIdException
	 */
	public Button setButton(String name, Button button) throws IllegalComponentIdException {
        // A null button is rejected with IllegalComponentIdException rather than stored, so every
        // map value can be dereferenced without a null check.
        if(button == null) {
            throw new IllegalComponentIdException(
                    "Button must not be null in setButton.");
        } else {
            // update form of button
            button.setForm(this.getForm());

		// The button takes this component's current form, which may still be unset during
		// construction; setForm later pushes the real form to all buttons. Returns the button
		// previously stored under the same name, or null if the name was new.
		return (Button)buttons.put(name, button);
	}
    }

    public Button setButton(Button button) throws IllegalComponentIdException {
        // The generated name is "btn" plus the current map size. An empty component names its
        // first button "btn0", and with two stored buttons the next one is "btn2". If that name is
        // already in use, put replaces the earlier button.
        String btn = new StringBuffer().append("btn").append(buttons.size()).toString();
        return setButton(btn, button);
    }
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#setForm(com.elbedor.portalnode.genericmodules.plugins.form.Form)
	 */
	public void setForm(Form newForm) throws IllegalComponentIdException {
		// The parent is updated first, then each stored button, so buttons added before the form
		// existed follow the new form.
		super.setForm(newForm);

		for (Iterator it=buttons.values().iterator(); it.hasNext();) {
			Button button = (Button)it.next();
			button.setForm(newForm);
		}
	}


	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#onLoadFinished()
	 */
	public void onLoadFinished(PortletRequest portletRequest) {
		;
	}

	public void setFieldValues(String name, List value) {
		// Only the first dot splits the path: "btn0.label.x" gives button "btn0" and remainder
		// "label.x". A position of 0 (leading dot) or -1 (no dot) is handled by the parent as a
		// field of this component. If no button has that name, nothing is set.
		int pos = name.indexOf('.');

		if (pos <= 0) {
			super.setFieldValues(name, value);
		} else {
			FormElement comp = (FormElement)getComponent(name.substring(0,pos));
			if (comp!=null) {
				comp.setFieldValues(name.substring(pos+1), value);
			}
		}
	}

	public List getFieldValues(String name) {
		int pos = name.indexOf('.');

		// Same split as setFieldValues; a dotted name whose button does not exist returns null.
		if (pos <= 0) {
			return super.getFieldValues(name);
		} else {
			FormElement comp = (FormElement)getComponent(name.substring(0,pos));
			if (comp!=null) {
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
			FormElement comp = (FormElement)getComponent(name.substring(0,pos));
			if (comp!=null) {
				comp.setFieldValue(name.substring(pos+1), value);
			}
		}
	}

	public String getFieldValue(String name) {
		int pos = name.indexOf('.');

		if (pos <= 0) {
			return super.getFieldValue(name);
		} else {
			FormElement comp = (FormElement)getComponent(name.substring(0,pos));
			if (comp!=null) {
				return comp.getFieldValue(name.substring(pos+1));
			}
		}
		return null;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getFieldNames()
	 */
	public List getFieldNames() {
		// Builds "buttonName.fieldName" for each field of each button, e.g. button "btn0" with
		// field "label" yields "btn0.label". The order follows HashMap iteration.
		List fields = new ArrayList();

		for (Iterator it = buttons.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			Button button = (Button)entry.getValue();
			String name = (String)entry.getKey();
			// append . to name
			StringBuffer prefix = new StringBuffer().append(name).append(".");
			List fieldNames = button.getFieldNames();

			// prefix each field with button-name
			for (int i=0;i<fieldNames.size();i++) {
				fields.add(new StringBuffer().append(prefix).append(fieldNames.get(i)).toString());
			}
		}

		return fields;
	}

	public final void focus(String fieldName) {
		String localName = fieldName;
		// Only a dotted name reaches a button: "btn1.x" looks up "btn1" and focuses its field "x".
		// An unknown button name is ignored.
		int pos = fieldName.indexOf('.');

		if (pos <= 0) {
			localName = fieldName;
		} else {
			localName = fieldName.substring(0,pos);
			Button button = (Button)buttons.get(localName);

			if (button!=null) {
				button.focus(fieldName.substring(pos+1));
			}
		}
	}

    public final void focus() {
        // Focuses the first prefixed field name, so the focused button is whichever one
        // getFieldNames lists first. With no buttons or no fields, nothing happens.
        List names = getFieldNames();
        if (names!=null && names.size()>0) {
            focus((String)names.get(0));
        }
    }

    public FormRenderData render(Prefixer prefix, RenderStyle style) {
        FormRenderData renderData = this.getRenderData("button", style);

        // The LinkedHashMap keeps the order in which entries came out of the HashMap, so the
        // template sees them in that order.
        Map btns = new LinkedHashMap(buttons.size());
        for (Iterator it = buttons.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            String name = (String)entry.getKey();
            Button button = (Button)entry.getValue();

            // Each button renders with a prefixer derived from its own name, which keeps the field
            // names of different buttons apart in the output.
            btns.put(name, button.render(prefix.getPrefixer(name), style));
        }
        renderData.put("buttons", btns);
		return renderData;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.ResolvableComponent#getComponent(java.lang.String)
	 */
	public FormElement getComponent(String name) {
		// Returns null for an unknown name; the dotted field methods rely on that to skip missing
		// buttons.
		return (FormElement)buttons.get(name);
	}

    /**
     * Treats the whole path as one button name with no dot splitting, so "btn0.x" returns null
     * unless a button is literally named that.
     */
    public FormElement resolveComponent(String path) {
        return (FormElement)buttons.get(path);
    }

    /* (non-Javadoc)
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled) {
        // Maps the boolean onto FormBoolSettings so both overloads share the propagation loop.
        setEnabled(enabled ? FormBoolSettings.TRUE:FormBoolSettings.FALSE);
    }   

    public void setEnabled(FormBoolSettings enabled) {
        super.setEnabled(enabled);

        // The same settings object is passed to the component and to every button.
        for (Iterator i = buttons.values().iterator(); i.hasNext();) {
            Button button = (Button)i.next();
            button.setEnabled(enabled);
	}
    }

    public void setVisible (FormBoolSettings visible) {
        super.setVisible(visible);
        for (Iterator iterator = buttons.values().iterator(); iterator.hasNext();) {
            Button button = (Button) iterator.next();

            button.setVisible(visible);
        }
    }

	public void forceEnabled(FormBoolSettings enabled) {
		super.forceEnabled(enabled);

		for (Iterator i = buttons.values().iterator(); i.hasNext();) {
			Button button = (Button)i.next();

			button.forceEnabled(enabled);
		}
	}

    /**
     * Convenience method to get the first button when synchronizing properties
     * @return the first button
     */
    protected Button getFirstButton() {
        Button firstButton = null;

        if(buttons.size() > 0) {
            // With more than one button, the result is whichever entry HashMap iteration yields
            // first, not necessarily the first one added. Returns null when the map is empty.
            firstButton = (Button) buttons.values().iterator().next();
        }

        return firstButton;
    }

    /* (non-Javadoc)
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#setLabel(com.elbedor.api.lib.i18n.I18nString)
     */
    public void setLabel(I18nString label) {
        super.setLabel(label);
        Button firstButton = getFirstButton();
        if (firstButton != null) {
            // Only this one button gets the label; other buttons keep their own.
            firstButton.setLabel(label);
        }
            }

    /* (non-Javadoc)
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getLabel()
     */
    public I18nString getLabel() {
        Button firstButton = getFirstButton();
        // Reads from the first button, not from the value stored by super.setLabel, so with no
        // buttons the result is null even after setLabel.
        return firstButton != null ? firstButton.getLabel() : null;
    }

    /* (non-Javadoc)
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#setHelp(com.elbedor.api.lib.i18n.I18nString)
     */
    public void setHelp(I18nString help) {
        super.setHelp(help);
        Button firstButton = getFirstButton();
        if (firstButton != null) {
            firstButton.setHelp(help);
        }
    }

    /* (non-Javadoc)
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getHelp()
     */
    public I18nString getHelp() {
        Button firstButton = getFirstButton();
        // As with getLabel, the help text comes from the first button, or is null when there is
        // none.
        return firstButton != null ? firstButton.getHelp() : null;
    }
}
