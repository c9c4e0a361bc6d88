package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletRequest;

/**
 * A Component, which can contain other Components.
 * If setForm(Form) or getErrors() are overriden, CollectionComponent has to be called.
 */
public abstract class CollectionComponent extends AbstractComponent {

	private boolean invisibleWhenNoChildVisible = false;

	/**
	 * Children keyed by name. A LinkedHashMap keeps insertion order, which sets the order for
	 * focus fallback, errors, field names and infos. Replacing an existing name keeps its original
	 * position.
	 */
	protected HashMap componentMap;

	protected CollectionComponent() {
		initCollection();
	}

	protected CollectionComponent(String id) {
		super(id);
		initCollection();
	}

	private void initCollection() {
		componentMap = new LinkedHashMap();
	}

	/**
	 * Sets the components with the specified name.
	 * If a component with this name already exists, it will be overwritten.
	 * If the component is not null and the parameter name not empty, the component will be set to the new map and returned.
	 * If the component is null, the old component with the specified name will be removed and returned.
	 * In all other cases (components is null, name is null or empty) nothing happens, except null will be returned.
	 *
	 * @param name name of the component
	 * @param component The Component to add
	 * @return The Component with the specified name, if it was set (if it was removed, not the previous value is returned, but null).
	 *         Note that this method returns null also if no component has been removed.
	 */
	protected FormComponent setComponent(String name, FormComponent component) throws IllegalComponentIdException {
		if (name == null) {
			return null;
		}
		// Names containing '.' are rejected because '.' separates path segments in
		// resolveComponent and the field-name methods, so a dotted key could never be reached.
		if (name.length() == 0 || name.indexOf('.') != -1) {
			return null;
		}
		if (component == null) {
			// A null component means removal. The removed component is returned, not null.
			return removeComponent(name);
		}
		// The replaced child is detached from this form and parent before the new one is attached.
		FormComponent oldComp = (FormComponent) componentMap.get(name);
		if (oldComp != null) {
			oldComp.setForm(null);
			oldComp.removeParentElement(this);
		}
		component.setForm(getForm());
		component.addParentElement(this, name);
		// Returns the previous child under this name, or null when the name was new.
		return (FormComponent) componentMap.put(name, component);
	}

	/**
	 * Removes the component with the specified name.
	 * If no component with this name exists nothing will happen and null will be returned.
	 *
	 * @param name name of the component
	 *
	 * @return The removed Component
	 */
	protected FormComponent removeComponent(String name) {
		if (componentMap.containsKey(name)) {
			FormComponent component = (FormComponent) componentMap.get(name);
			// A failure while detaching the form is only printed. The child is still removed.
			try {
				component.setForm(null);
				component.removeParentElement(this);
			} catch (IllegalComponentIdException e) {
				e.printStackTrace();
			}
			return  (FormComponent) componentMap.remove(name);
		}
		return null;
	}

	/**
	 * Returns the component with the specified name.
	 * If no component with this name exists null will be returned.
	 *
	 * @param name name of the component
	 *
	 * @return The Component
	 */
	protected FormElement getComponent(String name) {
		return (FormComponent) componentMap.get(name);
	}

	/**
	 * Resolves the subcomponent of this collection, with the given name (path)
	 * Each "part" of the name is seperated by '.' and this resolving function
	 * is applied to each subCollection.
	 * If the path is empty or null, this method will return null.
	 *
	 * @param path path of the component
	 *
	 * @return The Component
	 */
	protected FormElement resolveComponent(String path) {
		if ("".equals(path) || (path == null)) {
			return null;
		}
		// "a.b" gives ["a","b"], walked one level per segment. A leading '.' yields an empty first
		// segment, which never matches because empty names are rejected. Once a segment reaches a
		// non-collection element, the remaining segments are skipped and that element is returned.
		String[] components = path.split("\\.");
		FormElement root = this;
		for (int i = 0; i < components.length; i++) {
			String component = components[i];
			if (root instanceof CollectionComponent) {
				root = ((CollectionComponent) root).getComponent(component);
				if (root == null) {
					return null;
				}
			}
		}
		return root;
	}

	/**
	 * calls removeComponent() and clears the complete collection
	 *
	 */
	protected void unsetComponents() {
		// The keys are copied first because removeComponent removes from componentMap. Iterating
		// the live key set would throw ConcurrentModificationException.
		Collection keys = new Vector(componentMap.keySet());
		for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
			String name = (String) iterator.next();
			removeComponent(name);
		}
		componentMap.clear();
	}

	@Override
	public void setForm(Form form) throws IllegalComponentIdException {
		// This component's form is set first, then every child gets the same form.
		super.setForm(form);
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent formComponent = (FormComponent) iterator.next();
			formComponent.setForm(form);
		}
	}

	@Override
	public boolean isValid() {
		boolean valid = super.isValid();
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent formComponent = (FormComponent) iterator.next();
			// && short-circuits: after the first invalid result, the remaining children's isValid
			// is not called. isFinished behaves the same way.
			valid = valid && formComponent.isValid();
		}
		return valid;
	}

	@Override
	public boolean isFinished() {
		boolean finished = super.isFinished();
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent formComponent = (FormComponent) iterator.next();
			finished = finished && formComponent.isFinished();
		}
		return finished;
	}

	@Override
	public void onLoadFinished(PortletRequest portletRequest) {
		for (Iterator it = componentMap.values().iterator(); it.hasNext(); ) {
			FormComponent component = (FormComponent) it.next();

			component.onLoadFinished(portletRequest);
		}
	}

	@Override
	public void onCheckErrors(boolean recursionCall) {
		super.onCheckErrors(recursionCall);
		// Children are checked only while this collection is enabled, visible and not readonly.
		// They are told the call is recursive.
		if (isEnabled() && isVisible() && !isReadonly()) {
			for (Iterator it = componentMap.values().iterator(); it.hasNext(); ) {
				FormComponent component = (FormComponent) it.next();

				component.onCheckErrors(true);
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		for (Iterator it = componentMap.values().iterator(); it.hasNext(); ) {
			FormComponent component = (FormComponent) it.next();

			component.reset();
		}
	}

	@Override
	public void setFieldValues(String name, List value) {
		// Routed at the first '.': "addr.street" sets "street" on child "addr". No dot or a
		// leading dot means this component handles the name itself. An unknown child is silently
		// ignored.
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

	@Override
	public List getFieldValues(String name) {
		int pos = name.indexOf('.');

		if (pos <= 0) {
			return super.getFieldValues(name);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));

			if (comp != null) {
				return comp.getFieldValues(name.substring(pos+1));
			} else {
				return null;
			}
		}
	}

	@Override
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

	@Override
	public String getFieldValue(String name) {
		int pos = name.indexOf('.');

		if (pos <= 0) {
			return super.getFieldValue(name);
		} else {
			FormElement comp = getComponent(name.substring(0, pos));

			if (comp != null) {
				return comp.getFieldValue(name.substring(pos+1));
			} else {
				return null;
			}
		}
	}

	/**
	 * Lists only the children's fields, each prefixed with the child's name, e.g. child "addr"
	 * with "street" gives "addr.street".
	 */
	public List getFieldNames() {
		List fields = new ArrayList();
		Iterator it = componentMap.entrySet().iterator();

		while(it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			FormComponent component = (FormComponent) entry.getValue();
			String name = (String) entry.getKey();
			String prefix = name + ".";
			List fieldNames = component.getFieldNames();

			for (int i = 0; i < fieldNames.size(); i++) {
				fields.add(prefix + fieldNames.get(i));
			}
		}
		return fields;
	}

	@Override
	public final void focus(String fieldName) {
		// Split at the last '.', unlike the field-value methods: "a.b.c" resolves path "a.b" and
		// focuses "c" there.
		int pos = fieldName.lastIndexOf('.');
		if (pos <= 0) {
			super.focus(fieldName);
		} else {
			String localName = fieldName.substring(0, pos);
			FormElement comp = resolveComponent(localName);
			if (comp != null) {
				comp.focus(fieldName.substring(pos+1));
			}
		}
	}

	/**
	 * May return null. focus() then picks the first focusable child in insertion order.
	 */
	protected abstract String getPreferredFocusComponent();

	@Override
	public final void focus() {
		FormElement focusC = null;
		String preferredComponent = getPreferredFocusComponent();
		if (preferredComponent != null) {
			// The preferred child is used without an isFocusable check.
			focusC = getComponent(preferredComponent);
		}
		if (focusC == null) {
			for (Iterator componentIt = componentMap.values().iterator(); componentIt.hasNext();) {
				FormComponent component = (FormComponent) componentIt.next();
				if (component.isFocusable()) {
					focusC = component;
					break;
				}
			}
		}
		if (focusC != null) {
			focusC.focus();
		}
	}

	@Override
	public List getErrors() {
		// Child errors come before this component's own errors.
		ArrayList errors = new ArrayList(20);
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			errors.addAll(component.getErrors());
		}
		errors.addAll(super.getErrors());
		return errors;
	}

	@Override
	public void clearFocus() {
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			component.clearFocus();
		}
		super.clearFocus();
	}

	@Override
	public String getFocusedField() {
		// This component's focused field is taken as a child name. A nested result is joined as
		// "child.inner".
		String myField = super.getFocusedField();
		if (myField == null) {
			return null;
		}
		FormElement component = getComponent(myField);
		if (component == null) {
			return myField;
		}
		String cField = component.getFocusedField();
		if (cField == null) {
			return myField;
		}
		return myField + '.' + cField;
	}

	@Override
	public boolean isFocusable() {
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			if (component.isFocusable()) {
				return true;
			}
		}
		return super.isFocusable();
	}

	@Override
	public boolean isFocusable(String fieldName) {
		int pPoint = fieldName.lastIndexOf('.');
		// Only a missing '.' falls back to super. ".x" resolves an empty path and returns false.
		if (pPoint < 0) {
			return super.isFocusable(fieldName);
		}
		FormElement c = resolveComponent(fieldName.substring(0, pPoint));
		if (c != null) {
			return c.isFocusable(fieldName.substring(pPoint+1));
		} else {
			return false;
		}
	}

	@Override
	public Collection getErrorFields() {
		List fields = new ArrayList();
		// Own error fields come first, then each child's fields prefixed with "name.".
		fields.addAll(super.getErrorFields());
		Iterator it = componentMap.entrySet().iterator();

		while(it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			FormComponent component = (FormComponent) entry.getValue();
			String name = (String) entry.getKey();
			String prefix = name + '.';
			Collection fieldNames = component.getErrorFields();

			for (Iterator nameIt = fieldNames.iterator(); nameIt.hasNext(); ) {
				String fieldName = (String) nameIt.next();
				fields.add(prefix + fieldName);
			}
		}
		return fields;
	}

	@Override
	public boolean isError() {
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			if (component.isError()) {
				return true;
			}
		}
		return super.isError();
	}

	@Override
	public void clearErrors() {
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			component.clearErrors();
		}
		super.clearErrors();
	}

	public Collection getFormInfos() {
		// One slot for this component's info plus one per child. Nested collections add all of
		// their infos, including their own.
		ArrayList infos = new ArrayList(componentMap.size()+1);
		FormElementInfo elementInfo = getFormInfo();

		if (elementInfo != null) {
			infos.add(elementInfo);
		}
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();
			// nested collections contribute all of their infos
			if (component instanceof CollectionComponent) {
				infos.addAll(((CollectionComponent) component).getFormInfos());
			} else {
				elementInfo = component.getFormInfo();
				if (elementInfo != null) {
					infos.add(elementInfo);
				}
			}
		}
		return infos;
	}

	/**
	 * Set the readonly status of the component and propagates it to subcomponents.
	 * @param readonly
	 */
	@Override
	public void setReadonly(boolean readonly) {
		// The boolean is mapped to TRUE/FALSE so propagation always goes through the
		// FormBoolSettings overload.
		setReadonly(readonly ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * Set the readonly status of the component and propagates it to subcomponents.
	 * @param readonly
	 */
	@Override
	public void setReadonly(FormBoolSettings readonly) {
		// Readonly always reaches every child. Enabled does so only when recursive is true.
		super.setReadonly(readonly);
		for (Iterator it = componentMap.values().iterator(); it.hasNext(); ) {
			FormComponent c = (FormComponent) it.next();
			c.setReadonly(readonly);
		}
	}

	public void setEnabled(boolean enabled, boolean recursive) {
		setEnabled(enabled ? FormBoolSettings.TRUE : FormBoolSettings.FALSE, recursive);
	}

	public void setEnabled(FormBoolSettings enabled, boolean recursive) {
		super.setEnabled(enabled);
		if (recursive) {
			for (Iterator it = componentMap.values().iterator(); it.hasNext(); ) {
				FormComponent c = (FormComponent) it.next();
				c.setEnabled(enabled);
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The plain setters always propagate to children.
		setEnabled(enabled, true);
	}

	@Override
	public void setEnabled(FormBoolSettings enabled) {
		setEnabled(enabled, true);
	}

	@Override
	public void forceEnabled(FormBoolSettings enabled) {
		// Forcing always propagates to all children.
		super.forceEnabled(enabled);
		for (Iterator it = componentMap.values().iterator(); it.hasNext(); ) {
			FormComponent c = (FormComponent) it.next();
			c.forceEnabled(enabled);
		}
	}

	@Override
	public List getErrorInfos() {
		List errors = super.getErrorInfos();
		for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext();) {
			FormComponent component = (FormComponent) iterator.next();

			errors.addAll(component.getErrorInfos());
		}
		return errors;
	}

	/**
	 * Gets whether this collectioncomponent always is invisible when no of its sub-components is visible
	 * @return <code>true</code> if the collectioncomponent always is invisible when no of its sub-components is visible, otherwise <code>false</code>
	 */
	public boolean isInvisibleWhenNoChildVisible() {
		return invisibleWhenNoChildVisible;
	}

	/**
	 * Sets whether this collectioncomponent always is invisible when no of its sub-components is visible
	 * @param invisibleWhenNoChildVisible flag to control if this collectioncomponent always is invisible when no of its sub-components is visible
	 */
	public void setInvisibleWhenNoChildVisible(boolean invisibleWhenNoChildVisible) {
		this.invisibleWhenNoChildVisible = invisibleWhenNoChildVisible;
	}

	@Override
	public boolean isVisible() {
		// With this flag set, an empty collection is never visible. The loop stops at the first
		// visible child, and super.isVisible() must also hold.
		if (invisibleWhenNoChildVisible) {
			boolean visibleChildFound = false;

			for (Iterator iterator = componentMap.values().iterator(); iterator.hasNext() && !visibleChildFound;) {
				FormComponent component = (FormComponent) iterator.next();

				if (component.isVisible()) {
					visibleChildFound = true;
				}
			}
			return (visibleChildFound && super.isVisible());
		} else {
			return super.isVisible();
		}
	}
}
