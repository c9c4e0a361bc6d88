package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.i18n.Language;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.i18n.I18nStringImpl;
import com.elbedor.lib.i18n.LanguageProvider;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

import org.apache.log4j.Logger;

/**
 * This is the abstract superclass for all form
 * elements. There are two types of form
 * elements:<br />
 * <ul>
 * <li>Elements that perform data input, for
 * example buttons, text input fields, option
 * fields...<br /></li>
 * <li>Elements that have no data input, like
 * table headers,text...<br /></li>
 * </ul>
 * 
 */
public abstract class AbstractFormElement implements FormElement, LanguageProvider {

	// Accessor for a readable property of a form element
	private static interface Property {
		/**
		 * Reads one named property from an element. Instances live in the static
		 * internalProperties map and are looked up by getProperty.
		 */
		public Object get(AbstractFormElement o);
	}

	/**
	 * The Form this component is within
	 */
	private Form form;

	/**
	 * Initial enabled setting. It serves as the default when no customized value is stored under
	 * sessionEnabledName. Only init and initEnabled change it.
	 */
	private FormBoolSettings bEnabled;

	private FormBoolSettings bVisible;

	/**
	 * The ID of this component.
	 */
	private String id;

	/**
	 * The class name of this component.
	 */
	private String className;

	/**
	 * The registered listeners for this component
	 */
	private HashMap listeners;
    
    /**
     * Keyed by the parent element, so adding the same parent again replaces its entry and its
     * name. A HashMap gives no defined order among several parents.
     */
    private HashMap parents = new HashMap(1);
    
	private static final String EVENT_ON_FOCUS = "ONFOCUS";

	/**
	 * this field contains the i18n key/name of the help text
	 * of this component
	 */
	private I18nString help;

	// Logging instance
	protected Logger logger = NodeLogger.getLogger(getClass());

	protected AbstractFormElement() {
		this.id = getUniqueId();
		init();
	}

	/**
	 * Create a new instance of this class. If
	 * no id-String is given, a unique id is
	 * generated.
	 * 
	 *@param  id  The id of this object.
	 */
	protected AbstractFormElement(String id) {
		this.id = id != null ? id : getUniqueId();
		init();
	}

	/**
	 * Internal function to generate a unique id for
	 * elements created without one
	 */
	private static synchronized String getUniqueId() {
		// Shared by all subclasses and guarded by the class lock, so generated ids are "0", "1",
		// "2"... in creation order. A caller-supplied id may still equal a generated one, and the
		// int counter wraps to negative values after 2147483647.
		return "" + (uniqueIdCounter++);
	}

	/**
	 * initialize the internals of the class
	 * 
	 */
	private void init() {
		bEnabled = FormBoolSettings.TRUE;
		bVisible = FormBoolSettings.TRUE;
		className = "";
		listeners = new HashMap(1);

		this.form = null;

		// Unset help
		help = null;

		// Standalone session property names; setForm rebuilds them with the form's prefixer.
		initSessionPropertyNames();
	}

	/**
	 * Get the ID of this form component.
	 * 
	 *@return    The id of this object.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Session property names depend on the form's prefixer, so they are rebuilt on every change of
	 * form. setForm(null) on an element that has no form returns early and keeps its standalone names.
	 */
	public void setForm(Form newForm) throws IllegalComponentIdException {
		// Adding to same form --> do nothing
		if (form == newForm) {
			return;
		}

		// Unregister from old form
		if (form != null) {
			form.unregisterElement(this);
		}

		// Register to new form
		if (newForm != null) {
			newForm.registerElement(this);
		}
		// form must be assigned before initSessionPropertyNames, because getSessionPropertyName
		// reads it to choose the prefixer.
		form = newForm;
		initSessionPropertyNames();
	}

	public final Form getForm() {
		return form;
	}

	public void setEnabled(boolean enabled) {
		setEnabled(enabled ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	public void setVisible(boolean visible) {
		setVisible(visible ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * bEnabled is passed along as the initial value. isEnabled reads the stored value against the
	 * same default.
	 */
	public void setEnabled(FormBoolSettings enabled) {
		PortletRequestContext.setCustomizableProperty(sessionEnabledName, bEnabled, enabled);
	}

	public void setVisible(FormBoolSettings visible) {
		PortletRequestContext.setCustomizableProperty(sessionVisibleName, bVisible, visible);
	}

	/**
	 * A forced value is checked first by isEnabled and overrides both the customized and the
	 * initial setting.
	 */
	public void forceEnabled(FormBoolSettings enabled) {
		PortletRequestContext.setCustomizableProperty(sessionForceEnabledName, null, enabled);
	}

	public void forceVisible(FormBoolSettings visible) {
		PortletRequestContext.setCustomizableProperty(sessionForceVisibleName, null, visible);
	}

	/**
	 * Precedence is the forced value, then the customized value, then bEnabled. The result comes
	 * from getBoolValue(this), so a setting may evaluate against this element.
	 */
	public boolean isEnabled() {
		FormBoolSettings forcedEnabled = PortletRequestContext.getCustomizableFormBoolSettings(sessionForceEnabledName, null);

		return forcedEnabled != null ? forcedEnabled.getBoolValue(this) : PortletRequestContext.getCustomizableFormBoolSettings(sessionEnabledName, bEnabled).getBoolValue(this);
	}

	public boolean isVisible() {
		FormBoolSettings forcedVisible = PortletRequestContext.getCustomizableFormBoolSettings(sessionForceVisibleName, null);

		return forcedVisible != null ? forcedVisible.getBoolValue(this) : PortletRequestContext.getCustomizableFormBoolSettings(sessionVisibleName, bVisible).getBoolValue(this);
	}

	/** Name of the event parameter holding the focused field */
	private static final String E_PARAM_FIELD = "field";

	/**
	 * Return the values of the field named fieldName. Usually
	 * this is the same as the values of the request
	 * parameter fieldName, but this can be customized
	 * using setFieldValue(). This method normally returns
	 * the same across a request, i.e. before render()
	 * is called for the plugin that contains this
	 * component and after render() has been called.
	 */
	protected Map getFieldValues() {
		// On first access an empty map is created and stored. Later calls return that same map,
		// and callers mutate it in place.
		Map fieldValues = (Map) PortletRequestContext.getCustomizableObject(sessionFieldValuesName, null, Map.class);

		if (fieldValues == null) {
			fieldValues = new HashMap(2);
			PortletRequestContext.setCustomizableProperty(sessionFieldValuesName, null, fieldValues);
		}
		return fieldValues;
	}

	/**
	 * Set the values for the field named <code>name</code> to
	 * value.
	 */
	public void setFieldValues(String name, List value) {
		Map fieldValues = getFieldValues();

		// A null list removes the entry, so getFieldValues(name) then returns null instead of an
		// empty list.
		if (value == null) {
			fieldValues.remove(name);
		} else {
			fieldValues.put(name, value);
		}
	}

	/**
	 * Get the values of the field named <code>name</code>.
	 */
	public List getFieldValues(String name) {
		Map fieldValues = getFieldValues();

		if (fieldValues.containsKey(name)) {
			return (List) fieldValues.get(name);
		}
		return null;
	}

	/**
	 * Get the value of the field named <code>name</code>. Usually
	 * this is the same as the value of the request
	 * parameter name, but this can be customized
	 * using setFieldValue(). If the form element has
	 * not been submitted, or no value has been set
	 * with setFieldValue(), return null.
	 * This method normally returns the same across
	 * a portlet request, i.e. before render()
	 * is called for the plugin that contains this
	 * component and after render() has been called.
	 */
	public String getFieldValue(String name) {
		Map fieldValues = getFieldValues();
		List values = (List) fieldValues.get(name);

		// A missing field and an empty list both give null. Only the first value is returned, and
		// it is cast to String.
		if (values == null) {
			return null;
		}
		if (values.size() == 0) {
			return null;
		}
		return (String) values.get(0);
	}

	/**
	 * Set the value of the field named <code>name</code> to
	 * value.
	 */
	public void setFieldValue(String name, String value) {
		// A null value is stored as a one-element list holding null, not removed. getFieldValue
		// then returns null, while getFieldValues(name) returns that list.
		setFieldValues(name, Collections.singletonList(value));
	}

	/**
	 * Listeners are grouped by event name in a Vector, which allows duplicates. A listener added
	 * twice is called twice, and removeListener removes one occurrence per call.
	 */
	public final void addListener(String name, ActionListener listener) {
		Collection eventListener = (Collection) listeners.get(name);

		if (eventListener == null) {
			eventListener = new Vector();
			listeners.put(name, eventListener);
		}
		eventListener.add(listener);
	}

	public final void removeListener(String name, ActionListener listener) {
		Collection eventListener = (Collection) listeners.get(name);

		if (eventListener == null) {
			return;
		}
		eventListener.remove(listener);
	}

	public final void removeAllListener(String name) {
		listeners.remove(name);
	}

	/**
	 * Listeners run in the order they were added. An exception from one stops the rest. Adding or
	 * removing listeners for the same event during the loop makes the fail-fast iterator throw.
	 */
	protected final void triggerEvent(String name, ActionEvent actionEvent) {
		Collection eventListener = (Collection) listeners.get(name);

		if (eventListener == null) {
			return;
		}

		Iterator it = eventListener.iterator();

		while (it.hasNext()) {
			ActionListener listener = (ActionListener) it.next();

			listener.onEvent(actionEvent);
		}

		if (id != null && id.length() > 0) {
		}
	}

	public String getClassName() {
		return PortletRequestContext.getCustomizableString(sessionClassNameName, className);
	}

	/**
	 * Sets the default class name. setClassName stores a customized value and leaves this default
	 * untouched.
	 */
	public void initClassName(String className) {
		this.className = className;
	}

	public void setClassName(String className) {
		PortletRequestContext.setCustomizableProperty(sessionClassNameName, this.className, className);
	}

	/**
	 * The order is onSetFocus, then each parent focused on the name this element has within it,
	 * then the ONFOCUS event. Parents focus their own parents in turn, so a parent chain that
	 * loops back recurses without end.
	 */
	private void onFocus() {
		// Get focused field
		String focusField = getFocusedField();

		// Call "onSetFocus"
		onSetFocus(focusField);
        
        // Call "focus()" on parents too
        Collection parents = getParentElements();
        Iterator pIt = parents.iterator();
        while (pIt.hasNext()) {
            ParentFormElement pelement = (ParentFormElement) pIt.next();
            pelement.parentElement.focus(pelement.elementName);            
        }

		// Trigger event "onFocus"
		HashMap params = new HashMap();

		params.put(E_PARAM_FIELD, focusField);
		triggerEvent(EVENT_ON_FOCUS, new DefaultActionEvent(EVENT_ON_FOCUS, params));
	}

	/**
	 * The field is stored before onFocus runs, so onSetFocus and ONFOCUS listeners already see it
	 * through getFocusedField. A null name is stored as well.
	 */
	public void focus(String fieldName) {
		PortletRequestContext.setCustomizableProperty(sessionFocusFieldName, null, fieldName);
		onFocus();
	}

	public I18nString getHelp() {
		return PortletRequestContext.getCustomizableI18nString(sessionHelpName, help);
	}

	public void setHelp(I18nString help) {
		PortletRequestContext.setCustomizableProperty(sessionHelpName, this.help, help);
	}

	public void initHelp(I18nString help) {
		this.help = help;
	}

	public void initHelp(String help) {
		initHelp(i18n(help, true));
	}

	public void setHelp(String help) {
		setHelp(i18n(help, true));
	}

	/**
	 * Focuses the first name returned by getFieldNames. It does nothing when that list is null or
	 * empty.
	 */
	public void focus() {
		List names = getFieldNames();

		if (names != null && names.size() > 0) {
			focus(ObjectTransformer.getString(names.get(0), null));
		}
	}

	protected void onSetFocus(String focusField) {
		// The default implementation does nothing
	}

	/**
	 * By default focusability follows isEnabled only; visibility is not considered.
	 */
	public boolean isFocusable() {
		return isEnabled();
	}

	public boolean isFocusable(String fieldName) {
		return isEnabled();
	}

	/**
	 * Only the stored field is cleared. No event is fired and parents are not notified.
	 */
	public void clearFocus() {
		// Clear focus
		PortletRequestContext.setCustomizableProperty(sessionFocusFieldName, null, null);
	}

	public String getFocusedField() {
		return PortletRequestContext.getCustomizableString(sessionFocusFieldName, null);
	}

    /**
     * With more than one parent, which one is returned depends on HashMap iteration order.
     */
    public ParentFormElement getParentElement() {
        if (parents.size() == 0) {
            return null;
        } else {
            return (ParentFormElement) parents.values().iterator().next();
        }
    }
    
    /**
     * Read-only view that reflects later additions and removals.
     */
    public Collection getParentElements() {
        return Collections.unmodifiableCollection(parents.values());
    }
    
    public void addParentElement(FormElement element, String name) {
        parents.put(element, new ParentFormElement(element, name));
    }

    public void removeParentElement(FormElement element) {
        parents.remove(element);
    }    

	private String sessionFieldValuesName;

	private String sessionEnabledName;

	private String sessionForceEnabledName;

	private String sessionVisibleName;

	private String sessionForceVisibleName;

	private String sessionHelpName;

	private String sessionClassNameName;

	private String sessionFocusFieldName;

	/**
	 * Components that answer resource requests must override this.
	 */
	public void serveResource(ResourceRequest request, Map params, ResourceResponse response) throws PortletException, IOException {
		throw new UnsupportedOperationException("serveResource not implemented for component " + getClass().getName());
	}

	private static Map internalProperties = null;

	private static int uniqueIdCounter = 0;

	/**
	 * The basic properties commonly found for all form components. Specific subclasses can override
	 * these if they want.
	 */
	static {
		// Keys are lowercase and matched case-sensitively by getProperty and setProperty, so
		// "className" is not found.
		internalProperties = new HashMap(8);
		internalProperties.put("help", new Property() {
			public Object get(AbstractFormElement o) {
				return o.getHelp();
			}
		});
		internalProperties.put("id", new Property() {
			public Object get(AbstractFormElement o) {
				return o.id;
			}
		});
		internalProperties.put("visible", new Property() {
			public Object get(AbstractFormElement o) {
				return o.isVisible();
			}
		});
		internalProperties.put("enabled", new Property() {
			public Object get(AbstractFormElement o) {
				return o.isEnabled();
			}
		});
		internalProperties.put("classname", new Property() {
			public Object get(AbstractFormElement o) {
				return o.getClassName();
			}
		});
		internalProperties.put("focusedfield", new Property() {
			public Object get(AbstractFormElement o) {
				return o.getFocusedField();
			}
		});
		internalProperties.put("focusable", new Property() {
			public Object get(AbstractFormElement o) {
				return o.isFocusable();
			}
		});
		internalProperties.put("focus", new Property() {
			public Object get(AbstractFormElement o) {
				// True whenever any field of this element is focused.
				return o.getFocusedField() != null;
			}
		});
	}

	/**
	 * An unknown key returns null, the same as a known property whose value is null.
	 */
	public Object getProperty(String key) {
		Property prop = (Property) internalProperties.get(key);

		if (prop != null) {
			return prop.get(this);
		}
		return null;
	}

	public boolean canResolve() {
		return true;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * Returns false for unknown names. Throws for the read-only id, focusedfield and focusable. A
	 * null "help" value still creates an I18nString with a null key rather than clearing help.
	 * Values that cannot be converted to boolean keep the current state. "classname" falls back to
	 * the initial class name.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("help".equals(name)) {
			setHelp(i18n(ObjectTransformer.getString(value, null)));
		} else if ("id".equals(name)) {
			throw new InsufficientPrivilegesException("cannot modify the id of a component");
		} else if ("visible".equals(name)) {
			boolean v = ObjectTransformer.getBoolean(value, isVisible());

			setVisible(v);
		} else if ("enabled".equals(name)) {
			boolean v = ObjectTransformer.getBoolean(value, isEnabled());

			setEnabled(v);
		} else if ("classname".equals(name)) {
			setClassName(ObjectTransformer.getString(value, className));
		} else if ("focusedfield".equals(name)) {
			throw new InsufficientPrivilegesException("cannot modify the focusedfield of a component");
		} else if ("focusable".equals(name)) {
			throw new InsufficientPrivilegesException("cannot modify whether a component is focusable");
		} else if ("focus".equals(name)) {
			// A null value leaves the focus unchanged but still returns true.
			if (value != null) {
				// "true" or "1" focuses the first field, any other value names the field to focus
				String stringValue = value.toString();

				if ("true".equalsIgnoreCase(stringValue) || "1".equalsIgnoreCase(stringValue)) {
					focus();
				} else {
					focus(stringValue);
				}
			}
		} else {
			return false;
		}
		return true;
	}

	public Language getLanguage() {
		return Portal.getCurrentPortal().getLanguage();
	}

	public void initEnabled(FormBoolSettings enabled) {
		bEnabled = enabled;
	}

	public void initVisible(FormBoolSettings visible) {
		bVisible = visible;
	}

	/**
	 * With nullIfKeyNull true, a null key gives null. Otherwise an I18nString is always created,
	 * even for a null key.
	 */
	protected I18nString i18n(String key, boolean nullIfKeyNull) {
		return key == null && nullIfKeyNull ? null : new I18nStringImpl(key, this);
	}

	protected I18nString i18n(String key) {
		return i18n(key, false);
	}

	/**
	 * An I18nString is used as given. null becomes the key "", and any other object uses its
	 * toString() as the key.
	 */
	protected I18nString i18n(Object key) {
		I18nString iname;

		if (!(key instanceof I18nString)) {
			if (key == null) {
				key = "";
			}
			iname = i18n(key.toString());
		} else {
			iname = (I18nString) key;
		}
		return iname;
	}

	/**
	 * Must run again whenever the form changes. All stored state is looked up under these names,
	 * so values stored under the old names are no longer read.
	 */
	protected void initSessionPropertyNames() {
		sessionEnabledName = getSessionPropertyName("enabled");
		sessionForceEnabledName = getSessionPropertyName("forceEnabled");
		sessionVisibleName = getSessionPropertyName("visible");
		sessionForceVisibleName = getSessionPropertyName("forceVisible");
		sessionHelpName = getSessionPropertyName("help");
		sessionFieldValuesName = getSessionPropertyName("fieldValues");
		sessionClassNameName = getSessionPropertyName("className");
		sessionFocusFieldName = getSessionPropertyName("focusField");
	}

	/**
	 * Without a form, id "7" and "enabled" give "7.enabled". With a form, that string is encoded
	 * by the form's prefixer.
	 */
	protected String getSessionPropertyName(String propertyName) {
		if (form == null) {
			return id + "." + propertyName;
		} else {
			return form.getPrefixer().encode(id + "." + propertyName);
		}
	}
}
