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
 * Abstract class for all form elements.
 */
public abstract class AbstractFormElement implements FormElement, LanguageProvider {

	/**
	 * Property accessor
	 */
	private interface Property {

		/**
		 * Get the value for this property
		 * @param element
		 * @return
		 */
		public Object get(AbstractFormElement element);
	}

	/**
	 * Form to which this element is associated, or <code>null</code>
	 * if this element is standalone.
	 */
	private Form form;

	/**
	 * Determines wether the field is enabled.
	 */
	private FormBoolSettings bEnabled;

	/**
	 * Determines wether the field is visible.
	 */
	private FormBoolSettings bVisible;

	/**
	 * Element ID of the field.
	 */
	private String id;

	/**
	 * Class name of this form element
	 */
	private String className;

	/**
	 * Hashmap of <code>(String, Vector[ActionListener])
	 * </code>
	 */
	private HashMap listeners;
   
	/**
	 * Parent elements for this form element. Key is the parent FormElement, value is the
	 * {@link ParentFormElement} holding the parent and the field name under which this element
	 * takes part in the parent.
	 */
	private HashMap parents = new HashMap(1);
   
	/**
	 * Event that is triggered when an element is focused
	 */
	private final static String EVENT_ON_FOCUS = "ONFOCUS";
	private final static String E_PARAM_FIELD = "field";

	/**
	 * I18n help text
	 */
	private I18nString help;

	/**
	 * Logger instance
	 */
	protected Logger logger;
	{
         // An instance initializer runs before either constructor body, so the logger is ready for
         // subclasses and is named after the runtime subclass, not this class.
         logger = NodeLogger.getLogger(getClass());
	}
   
	/**
	 * Map of internal properties
	 */
	private static Map internalProperties = null;
   
	/**
	 * Name of the session key containing the field values.
	 */
	private String sessionFieldValuesName;
   
	/**
	 * Name of the session key containing the 'enabled'
	 * property.
	 */
	private String sessionEnabledName;
   
	/**
	 * Name of the session key containing the 'forceEnabled'
	 * property.
	 */
	private String sessionForceEnabledName;
   
	/**
	 * Name of the session key containing the 'visible'
	 * property.
	 */
	private String sessionVisibleName;

	/**
	 * Name of the session key containing the 'forceVisible'
	 * property.
	 */
	private String sessionForceVisibleName;
   
	/**
	 * Name of the session key containing the 'help'
	 * property.
	 */
	private String sessionHelpName;

	/**
	 * Name of the session key containing the 'className'
	 * property.
	 */
	private String sessionClassNameName;

	/**
	 * Name of the session key containing the 'focusField'
	 * property.
	 */
	private String sessionFocusFieldName;

	static {
		// Shared by all instances. It is filled once at class load and only read afterwards.
		internalProperties = new HashMap(8);
      
		internalProperties.put("help", new Property() {
			public Object get(AbstractFormElement element) {
				return element.getHelp();
			}
		});

		internalProperties.put("id", new Property() {
			public Object get(AbstractFormElement element) {
				return element.id;
			}
		});
      
		internalProperties.put("visible", new Property() {
			public Object get(AbstractFormElement element) {
				return element.isVisible();
			}
		});
      
		internalProperties.put("enabled", new Property() {
			public Object get(AbstractFormElement element) {
				return element.isEnabled();
			}
		});

		internalProperties.put("classname", new Property() {
			public Object get(AbstractFormElement element) {
				return element.getClassName();
			}
		});
      
		internalProperties.put("focusedfield", new Property() {
			public Object get(AbstractFormElement element) {
				return element.getFocusedField();
			}
		});
      
		internalProperties.put("focusable", new Property() {
			public Object get(AbstractFormElement element) {
				return element.isFocusable();
			}
		});
      
		internalProperties.put("focus", new Property() {
			public Object get(AbstractFormElement element) {
				// "focus" is true whenever a focused field name is stored for this element.
				return element.getFocusedField() != null;
			}
		});

	}

	/**
	 * Current unique id
	 */
	private static int uniqueIdCounter = 0;
   
	protected AbstractFormElement() {
		this.id = getUniqueId();
		// init() fills the session key names for a standalone element; setForm() rebuilds
		// them with the form's prefix.
		this.init();
	}

	protected AbstractFormElement(String id) {
		// A null id falls back to a generated one, so id is never null after construction.
		this.id = id != null ? id : getUniqueId();
		this.init();
	}

	/**
	 * Synchronized because all instances share the counter; without it, two elements built at once
	 * could get the same id. Ids come out as "0", "1", "2" and so on.
	 */
	private static synchronized String getUniqueId() {
		return "" + uniqueIdCounter++;
	}

	/**
	 * Initialize this element.
	 */
	private void init() {
		this.bEnabled = FormBoolSettings.TRUE;
		this.bVisible = FormBoolSettings.TRUE;
		this.className = "";

		this.listeners = new HashMap(1);
		this.form = null;
		this.help = null;
		this.initSessionPropertyNames();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#getId()
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#setForm(com.elbedor.portalnode.genericmodules.plugins.form.Form)
	 */
	public void setForm(Form newForm) throws IllegalComponentIdException {
		// Re-setting the same form is a no-op. This also means setForm(null) on an element that
		// never had a form keeps its standalone session key names.
		if (this.form == newForm) {
			return;
		}
      
		if (this.form != null) {
			this.form.unregisterElement(this);
		}

		// registerElement may throw IllegalComponentIdException. In that case the form field and
		// session key names below are not updated.
		if (newForm != null) {
			newForm.registerElement(this);
		}

		this.form = newForm;
		// Session key names include the form's prefix, so they must be rebuilt whenever the form
		// changes. Values stored under the old names are no longer read afterwards.
		this.initSessionPropertyNames();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#getForm()
	 */
	public final Form getForm() {
		return this.form;
	}
   
	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		this.setEnabled(enabled ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		this.setVisible(visible ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * Sets wether this field is enabled or not.
	 * Set this to 'false' to display the field disabled.
	 * By default all fields are enabled.
	 * @param enabled true, if the field should be enabled, false if not.
	 */
	public void setEnabled(FormBoolSettings enabled) {
		PortletRequestContext.setCustomizableProperty(this.sessionEnabledName, this.bEnabled, enabled);
	}

	/**
	 * Sets wether this field is visible or not.
	 * Set this to 'false' to hide the field when displaying
	 * the whole form.
	 * By default all fields are visible.
	 * @param visible true, if the field should be visible, false if not.
	 */
	public void setVisible(FormBoolSettings visible) {
		PortletRequestContext.setCustomizableProperty(this.sessionVisibleName, this.bVisible, visible);
	}

	/**
	 * Sets the value for this field to be never changed by the request
	 * or 'null' to reset any value.
	 * This method is used by subforms, which pass on the values for enabled and visible to their children.
	 * @param enabled true or false or "not enforced" if null
	 */
	public void forceEnabled(FormBoolSettings enabled) {
		PortletRequestContext.setCustomizableProperty(this.sessionForceEnabledName, null, enabled);
	}

	/**
	 * Sets the value for this field to be never changed by the request
	 * or 'null' to reset any value.
	 * This method is used by subforms, which pass on the values for enabled and visible to their children.
	 * @param visible true or false or "not enforced" if null
	 */
	public void forceVisible(FormBoolSettings visible) {
		PortletRequestContext.setCustomizableProperty(this.sessionForceVisibleName, null, visible);
	}

	/**
	 * Returns wether the field is enabled or not.
	 * @return wheter the field is enabled or not.
	 * @see #forceEnabled(FormBoolSettings)
	 */
	public boolean isEnabled() {
		// A forced value, set by a subform via forceEnabled(), wins over both the session value
		// and the default bEnabled. Null means not forced.
		FormBoolSettings forcedEnabled = PortletRequestContext.getCustomizableFormBoolSettings(this.sessionForceEnabledName, null);
        
		return forcedEnabled != null ? 
			forcedEnabled.getBoolValue(this) : 
			PortletRequestContext.getCustomizableFormBoolSettings(this.sessionEnabledName, bEnabled).getBoolValue(this);
	}

	/**
	 * Returns wether the field is visible or not.
	 * @return wheter the field is visible or not.
	 */
	public boolean isVisible() {
		// The forced value wins in the same way as in isEnabled(); null means not forced.
		FormBoolSettings forcedVisible = PortletRequestContext.getCustomizableFormBoolSettings(this.sessionForceVisibleName, null);
        
		return forcedVisible != null ?
			forcedVisible.getBoolValue(this) :
			PortletRequestContext.getCustomizableFormBoolSettings(this.sessionVisibleName, bVisible).getBoolValue(this);
	}

	/**
	 * Get a map with the values for each field of this form element.
	 * The map has the field names as keys and lists of field values as values.
	 * Note that for most fields, this map will only contain one value per field,
	 * multiple values are supported for
	 * checkboxes and listboxes.
	 * <b>watch out</b>, this method returns the field values holding map
	 * and you are actually able to alter these.
	 * @return map with values
	 */
	protected Map getFieldValues() {

		Map fieldValues = null;

		// The Map class is resolved once and then cached in the static mapClass field.
		fieldValues = (Map) PortletRequestContext.getCustomizableObject(this.sessionFieldValuesName, null, mapClass == null ? (mapClass = classForName("java.util.Map")) : mapClass);

		// The new map is put into the session right away, so later changes made through the
		// returned map are kept for this element.
		if (fieldValues == null) {
			// no values set yet - create a new map
			fieldValues = new HashMap(2);
			PortletRequestContext.setCustomizableProperty(this.sessionFieldValuesName, null, fieldValues);
		}

		return fieldValues;
	}

	/**
	 * Set the value of a field.
	 * For fields, that can have multiple values (listboxes,
	 * multiple checkboxes), you can specify multiple values.
	 * @param name name of the field
	 * @param value value to set, can be null to remove all values
	 */
	public void setFieldValues(String name, List value) {
		Map fieldValues = this.getFieldValues();

		// A null list removes the entry, so getFieldValues(name) returns null afterwards.
		if (value == null) {
			fieldValues.remove(name);
		} else {
			fieldValues.put(name, value);
		}
	}

	/**
	 * Get the values for a field.
	 * @param name name of the field to get the values for
	 * @return the list of values for that field or null, if no values are available
	 * (or the field does not exist)
	 */
	public List getFieldValues(String name) {
		Map fieldValues = this.getFieldValues();

		if (fieldValues.containsKey(name)) {
			return (List) fieldValues.get(name);
		} else {
			return null;
		}
	}
   
	/**
	 * Get the value of a field.
	 * @param name name of the field
	 * @return the first value of this field or null, if the field does not exist
	 * or the field has no values.
	 */
	public String getFieldValue(String name) {
		Map fieldValues = this.getFieldValues();

		List l = (List) fieldValues.get(name);

		if (l == null) {
			return null;
		} else {
			if (l.size() == 0) {
				return null;
			} else {
				// Only the first value is returned. The cast fails with ClassCastException if a
				// non-String was stored through setFieldValues.
				return (String) l.get(0);
			}
		}
	}
   
	/**
	 * Set a single value for a field.
	 * @param name name of the field
	 * @param value value of the field
	 */
	public void setFieldValue(String name, String value) {
		// singletonList is immutable. Calling add or remove on the list returned by
		// getFieldValues(name) then throws UnsupportedOperationException.
		this.setFieldValues(name, Collections.singletonList(value));
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#addListener(java.lang.String, com.elbedor.portalnode.portal.event.ActionListener)
	 */
	public final void addListener(String name, ActionListener listener) {

		// Listeners are kept per event name in insertion order. Adding the same listener twice
		// makes it run twice, and removeListener removes only one occurrence.
		Collection eventListener = (Collection) listeners.get(name);
		if (eventListener == null) {
			eventListener = new Vector();
			listeners.put(name, eventListener);
		}
		eventListener.add(listener);
	}
   
	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#removeListener(java.lang.String, com.elbedor.portalnode.portal.event.ActionListener)
	 */
	public final void removeListener(String name, ActionListener listener) {
		Collection eventListener = (Collection) listeners.get(name);
		if (eventListener == null) {
			return;
		}

		eventListener.remove(listener);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#removeAllListener(String)
	 */
	public final void removeAllListener(String name) {
		listeners.remove(name);
	}
   
	/**
	 * Trigger an event. This will call the onEvent method of all
	 * listeners associated with that event name.
	 * @param name name of the event
	 * @param actionEvent event to trigger
	 */
	protected final void triggerEvent(String name, ActionEvent actionEvent) {
		Collection eventListener = (Collection) listeners.get(name);
      
		if (eventListener == null) {
			return;
		}

		// The Vector iterator is fail-fast. A listener that adds or removes listeners for the same
		// event while onEvent runs causes a ConcurrentModificationException.
		Iterator it = eventListener.iterator();
      
		while (it.hasNext()) {
			ActionListener listener = (ActionListener) it.next();

			listener.onEvent(actionEvent);
		}
      
		if (this.id != null && this.id.length() > 0) {
		}
	}

	/**
	 * Get the name of the classes list for that element to be used
	 * for the HTML code of the element.
	 * @return the classes list
	 */
	public String getClassName() {
		return PortletRequestContext.getCustomizableString(sessionClassNameName, this.className);
	}

	/**
	 * Initialize the CSS classes list used for the HTML code of the element.
	 * Contrary to {#setClassName}, this method will not work session safe.
	 * If your form element should be session safe and you are working with
	 * CSS classes, you should override the {#getClassName} method
	 * and determine the classes to be used for your element there.
	 * @param className list of class names
	 */
	public void initClassName(String className) {
		this.className = className;
	}

	/**
	 * Set the CSS classes list used for the HTML code of the element.
	 * Note that this method will work session safe, that means the classes will
	 * only be set for the current session and not for the whole component,
	 * which may be not what you expect.
	 * If your form element should special for each session, you should override the {#getClassName} method
	 * and determine the classes to be used for your element there. Use {#initClassName} to create a common name.
	 * @param className list of class names
	 */
	public void setClassName(String className) {
		PortletRequestContext.setCustomizableProperty(this.sessionClassNameName, this.className, className);
	}

	/**
	 * Called, when a focus event was triggered
	 */
	private void onFocus() {

		// get the field to be focused
		String focusField = this.getFocusedField();

		// The order is fixed: first the subclass hook, then every parent is asked to focus the
		// field name this element has in it, so focus bubbles up the chain; last, ONFOCUS is fired
		// with the field name under "field".
		this.onSetFocus(focusField);

		// notify parents
		Collection parents = this.getParentElements();

		for (Iterator pIt = parents.iterator(); pIt.hasNext();) {
			ParentFormElement pelement = (ParentFormElement) pIt.next();

			// focus our parent
			pelement.parentElement.focus(pelement.elementName);
		}
		
		HashMap params = new HashMap();
		params.put(E_PARAM_FIELD, focusField);
		this.triggerEvent(EVENT_ON_FOCUS, new DefaultActionEvent(EVENT_ON_FOCUS, params));
	}
   
	/**
	 * Give focus to this field.
	 * This method may have no effect on some fields, as they do not
	 * support focusing or may be overridden by other octrol mechanisms that
	 * give focus to the required field.
	 */
	public void focus(String fieldName) {
		// The field name is stored before onFocus() runs, so getFocusedField() already returns it
		// inside the hook and in listeners.
		PortletRequestContext.setCustomizableProperty(this.sessionFocusFieldName, null, fieldName);
		this.onFocus();
	}

	/**
	 * Get the help text for that field.
	 * @return the help text, or null if no help is available.
	 */
	public I18nString getHelp() {
		return PortletRequestContext.getCustomizableI18nString(this.sessionHelpName, this.help);
	}

	/**
	 * Set the help text for that field.
	 * @param help help text.
	 */
	public void setHelp(I18nString help) {
		PortletRequestContext.setCustomizableProperty(this.sessionHelpName, this.help, help);
	}

	/**
	 * Initialize the help text. Note that this method ignores session
	 * boundaries. It will set the help globally for the element but do not
	 * change anything on subsequent sessions. Use setHelp instead to assure
	 * different help text for different sessions.
	 * @param help help text.
	 */
	public void initHelp(I18nString help) {
		this.help = help;
	}

	/**
	 * Initialize the help text. Note that this method ignores session
	 * boundaries. It will set the help globally for the element but do not
	 * change anything on subsequent sessions. Use setHelp instead to assure
	 * different help text for different sessions.
	 * @param help help text.
	 */
	public void initHelp(String help) {
		this.initHelp(this.i18n(help, true));
	}
	/**
	 * Set the help text.
	 * @param help help text.
	 */
	public void setHelp(String help) {
		this.setHelp(this.i18n(help, true));
	}

	/**
	 * Give focus to the first field of this component.
	 */
	public void focus() {
		List names = this.getFieldNames();

		// Nothing happens when there are no field names. If the first name is null, focus(null) is
		// called.
		if (names != null && names.size() > 0) {
			this.focus(ObjectTransformer.getString(names.get(0), null));
		}
	}

	/**
	 * Process the focus of this component.
	 * This may do nothing for some components because 
	 * these focus fields itself.
	 * In form elements that contain other components, this should
	 * focus the first sensible component for that component
	 * (e.g. text input fields).
	 * The method should only decide, wether this component should be focused or not
	 * and bubbling up of the event and realizing the focus is left to the superclass.
	 * @param fieldName name of the field to focus
	 */
	protected void onSetFocus(String fieldName) {
	}

	/**
	 * Check wether this component is focusable and may
	 * receive focus events
	 * @return wether this component is focusable
	 */
	public boolean isFocusable() {
		// A disabled element is never focusable, and neither is any of its fields.
		return isEnabled();
	}

	/**
	 * Check wether a field of this component is focusable and may
	 * receive focus events
	 * @param fieldName name of the field to focus
	 * @return wether that component is focusable
	 */
	public boolean isFocusable(String fieldName) {
		return isEnabled();
	}

	/**
	 * Remove the focus for this component
	 */
	public void clearFocus() {
		PortletRequestContext.setCustomizableProperty(this.sessionFocusFieldName, null, null);
	}

	/**
	 * Get the name of the field to be focused
	 * @return name of the field to be focused
	 */
	public String getFocusedField() {
		return PortletRequestContext.getCustomizableString(this.sessionFocusFieldName, null);
	}

	/**
	 * Return the direct parent element of this form element.
	 * @return parent element or null, if no parent element
	 */
	public ParentFormElement getParentElement() {
		if (this.parents.size() == 0) {
			return null;
		} else {
			// With several parents the result depends on HashMap order, so the "direct" parent is
			// arbitrary. Parents are keyed by element, so adding the same parent again replaces
			// its field name.
			return (ParentFormElement) this.parents.values().iterator().next();
		}
	}
   
	/**
	 * Get all parent elements of this element.
	 * @return collection of {@link ParentFormElement} instances
	 */
	public Collection getParentElements() {
		// A read-only view; it reflects parents added or removed later.
		return Collections.unmodifiableCollection(this.parents.values());
	}

	/**
	 * Add a parent element for this element
	 * @param element parent element
	 * @param name name of the field under that this element took part in the parent form
	 */
	public void addParentElement(FormElement element, String name) {
		this.parents.put(element, new ParentFormElement(element, name));
	}
   
	/**
	 * Remove a parent element
	 * @param element parent element to remove
	 */
	public void removeParentElement(FormElement element) {
		this.parents.remove(element);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#serveResource(javax.portlet.ResourceRequest, java.util.Map, javax.portlet.ResourceResponse)
	 */
	public void serveResource(ResourceRequest request, Map actionParam, ResourceResponse response) throws PortletException, IOException {
		// Components that serve resources must override this; the default always throws.
		throw new UnsupportedOperationException("serveResource not implemented for component " + this.getClass().getName());
	}

	/**
	 * Get the value of an internal property.
	 * @param key name of the property
	 * @return value of the property or null, if the property is unknown
	 */
	public Object getProperty(String key) {

		// Keys are case-sensitive and must match the lowercase names registered in the static
		// block, such as "classname". Unknown keys return null.
		Property prop = (Property) AbstractFormElement.internalProperties.get(key);

		if (prop != null) {
			return prop.get(this);
		}
      
		return null;
	}

	public boolean canResolve() {
		return true;
	}

	public Object get(String key) {
		return this.getProperty(key);
	}
   
	/**
	 * Set the value of an internal property.
	 * @param name name of the property
	 * @param value new value
	 * @return true, if the property is known and was set, false otherwise
	 * @throws InsufficientPrivilegesException if the property must not be modified
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {

		if ("help".equals(name)) {
			// A null value does not clear the help. The one-argument i18n wraps a null key in a
			// new I18nStringImpl instead of returning null.
			this.setHelp(this.i18n(ObjectTransformer.getString(value, null)));
		} else if ("id".equals(name)) {
			throw new InsufficientPrivilegesException("cannot modify the id of a component");
      
		} else if ("visible".equals(name)) {
			// Values that cannot be read as a boolean keep the current visibility.
			boolean v = ObjectTransformer.getBoolean(value, this.isVisible());
         
			this.setVisible(v);
		} else if ("enabled".equals(name)) {
			boolean v = ObjectTransformer.getBoolean(value, this.isEnabled());
         
			this.setEnabled(v);
		} else if ("classname".equals(name)) {
			// A null value falls back to the component-wide class name, not to the current session
			// value.
			this.setClassName(ObjectTransformer.getString(value, this.className));

		} else if ("focusedfield".equals(name)) {
			throw new InsufficientPrivilegesException("cannot modify the focusedfield of a component");
      
		} else if ("focusable".equals(name)) {
			throw new InsufficientPrivilegesException("cannot modify whether a component is focusable");
		} else if ("focus".equals(name)) {
			// change focus
			if (value != null) {
				String stringValue = value.toString();

				// "true" or "1" (any case) focuses the first field. Any other string, including
				// "false" or "0", is taken as a field name. A null value changes nothing but still
				// returns true.
				if ("true".equalsIgnoreCase(stringValue) || "1".equalsIgnoreCase(stringValue)) {
					// set the focus to the default field
					this.focus();
            
				} else {
					// assume this is the field to focus
					this.focus(stringValue);
				}
			}
		} else {
			// Only unknown names return false. The read-only names throw instead.
			return false;
		}
      
		return true;
	}

	/**
	 * @see LanguageProvider#getLanguage()
	 */
	public Language getLanguage() {
		// Resolved on every call from the current portal, so each I18nString created here follows
		// the language of the request being handled.
		return Portal.getCurrentPortal().getLanguage();
	}

	/**
	 * Initialize the enabled property for this form element.
	 * @param enabled enabled property
	 */
	public void initEnabled(FormBoolSettings enabled) {
		// Sets the component-wide default that isEnabled() uses when no session or forced value
		// exists. It is shared by all sessions.
		this.bEnabled = enabled;
	}

	/**
	 * Initialize the visible property for this form element.
	 * @param visible visible property
	 */
	public void initVisible(FormBoolSettings visible) {
		this.bVisible = visible;
	}

   
	/**
	 * Get the I18n-string for a given key.
	 * An I18n-string can be resolved to a name in the
	 * default language of the portal.
	 * @param key key for the i18n-string
	 * @param nullIfKeyNull create null return objects if key is null?
	 * @return i18n-string for the given key or null, if key == null and nullIfkeyNull is true
	 */
	protected I18nString i18n(String key, boolean nullIfKeyNull) {
		// A null key yields null only when nullIfKeyNull is set. Otherwise a string with a null
		// key is created.
		return key == null && nullIfKeyNull
			? null
			: new I18nStringImpl(key, this);
	}

	/**
	 * Get the I18n-string for a given key.
	 * An I18n-string can be resolved to a name in the
	 * default language of the portal.
	 * @param key key for the i18n-string
	 * @return i18n-string for the given key
	 */
	protected I18nString i18n(String key) {
		return this.i18n(key, false);
	}

	/**
	 * Get the I18n-String for a given key.
	 * To prevent null values and other staff, this method behaves in the following manner:
	 * <ol>
	 * <li>If key instanceof {@link I18nString}, it is returned.</li>
	 * <li>If key == null, it is replaced by an empty string.</li>
	 * <li>A valid i18nstring is created using the result of step two.</li>
	 * </ol>
	 * @param key key to get a I18nString for
	 * @return I18nstring
	 */
	protected I18nString i18n(Object key) {
		I18nString iname;

		if (!(key instanceof I18nString)) {
			if (key == null) {
				// Null becomes the empty key, so the result is never null.
				key = "";
			}

			iname = this.i18n(key.toString());
		} else {
			iname = (I18nString) key;
		}
      
		return iname;
	}

	/**
	 * Initialize the session property names.
	 */
	protected void initSessionPropertyNames() {
		this.sessionEnabledName = this.getSessionPropertyName("enabled");
		this.sessionForceEnabledName = this.getSessionPropertyName("forceEnabled");
		this.sessionVisibleName = this.getSessionPropertyName("visible");
		this.sessionForceVisibleName = this.getSessionPropertyName("forceVisible");
		this.sessionHelpName = this.getSessionPropertyName("help");
		this.sessionFieldValuesName = this.getSessionPropertyName("fieldValues");
		this.sessionClassNameName = this.getSessionPropertyName("className");
		this.sessionFocusFieldName = this.getSessionPropertyName("focusField");
	}
   
	/**
	 * Get the session property name for that element and a given
	 * property name. This generates the name of a session property
	 * for an element.
	 * @param propertyName name of the session property
	 * @return name of the session property
	 */
	protected String getSessionPropertyName(String propertyName) {

		if (this.form == null) {
			// Without a form the key is just id + "." + property; for example, id "3" and
			// "visible" give "3.visible". Two standalone elements with the same id therefore share
			// session values.
			return this.id + "." + propertyName;
		} else {
			return this.form.getPrefixer().encode(this.id + "." + propertyName);
		}
	}

	static Class mapClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing JDK class is treated as a fatal linkage error, not a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
