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

public abstract class AbstractFormElement implements FormElement, LanguageProvider {

	/**
	 * @see #getForm()
	 */
	private Form form;

	// initial settings for enabled and visible properties
	private FormBoolSettings bEnabled;
	private FormBoolSettings bVisible;

	private String id;

	// Name of the complete css class
	private String className;

	/** 
	 * Hashmap containing a list of listeners for each event
	 */
	private HashMap listeners;

	/**
	 * Maps parent elements to the field names on the parent elements.
	 */
	private HashMap parents = new HashMap(1);

	private static final String EVENT_ON_FOCUS = "ONFOCUS";
    
	private static final String E_PARAM_FIELD = "field";
	
	private I18nString help;
	
	protected Logger logger = NodeLogger.getLogger(getClass());
	
	/**
	 * Read-only view of the properties resolvable through get/getProperty. Keys are lower case and
	 * must match those handled in setProperty.
	 */
	private static Map internalProperties = null;
	
	static {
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
				return Boolean.valueOf(element.isVisible());
			}
		});

		internalProperties.put("enabled", new Property() {
			public Object get(AbstractFormElement element) {
				return Boolean.valueOf(element.isEnabled());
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
				return Boolean.valueOf(element.isFocusable());
			}
		});
		
		internalProperties.put("focus", new Property() {
			public Object get(AbstractFormElement element) {
				// "focus" is true whenever any focused field name is stored, whatever its value.
				return Boolean.valueOf(element.getFocusedField() != null);
			}
		});
	}
	
	/**
	 * Session property names, set by {@link #initSessionPropertyNames()}.
	 */
	private String sessionFieldValuesName;
	private String sessionEnabledName;
	private String sessionForceEnabledName;
	private String sessionVisibleName;
	private String sessionForceVisibleName;
	private String sessionHelpName;
	private String sessionClassNameName;
	private String sessionFocusFieldName;

	protected AbstractFormElement() {
		id = getUniqueId();
		init();
	}

	protected AbstractFormElement(String id) {
		// Only null falls back to a generated id; an empty string is kept as the id.
		this.id = (id != null) ? id : getUniqueId();
		init();
	}

	private static int uniqueIdCounter = 0;
	/**
	 * Synchronized so concurrent constructors never share a counter value. Ids are decimal strings
	 * "0", "1", and so on, and after Integer.MAX_VALUE the counter wraps to negative numbers.
	 */
	private synchronized static String getUniqueId() {
		return "" + (uniqueIdCounter++);
	}

	private void init() {
		this.bEnabled = FormBoolSettings.TRUE;
		this.bVisible = FormBoolSettings.TRUE;
		this.className = "";
		listeners = new HashMap(1);
		this.form = null;
		help = null;
	}

	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the form of this form element. When this function gets called when
	 * assigning the form the form element will be registered on the form
	 * immediately
	 * 
	 * @param newForm
	 * @throws IllegalComponentIdException
	 * @see Form#registerElement(FormElement)
	 */
	public void setForm(Form newForm) throws IllegalComponentIdException {
		// Reassigning the same form returns early, so the element is not registered twice and its
		// session property names are not recomputed.
		if (this.form == newForm)
			return;
		if (this.form != null)
			this.form.unregisterElement(this);
		if (newForm != null)
			newForm.registerElement(this);
		this.form = newForm;
		// The session property names depend on the form's prefixer, so they are rebuilt only after
		// this.form holds the new form. Until setForm first runs they stay null, because the
		// constructors never call initSessionPropertyNames.
		initSessionPropertyNames();
	}

	/**
	 * Get the form to which this object is assigned.
	 * 
	 * @return The form or <code>null</code> when no form has been defined.
	 */
	public final Form getForm() {
		return this.form;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		setEnabled(enabled ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}
	
	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElement#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		setVisible(visible ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * Set the enabled state of this component.
	 * @param enabled the new enabled state
	 * @see #isEnabled()
	 */
	public void setEnabled(FormBoolSettings enabled) {
		// bEnabled is passed as the initial value of this session property; isEnabled reads it
		// with the same fallback.
		PortletRequestContext.setCustomizableProperty(sessionEnabledName, bEnabled, enabled);
	}

	/**
	 * Set the visibility of this component (if invisible, the component does not get displayed).
	 * @param visible the new visibility
	 * @see #isVisible()
	 */
	public void setVisible(FormBoolSettings visible) {
		PortletRequestContext.setCustomizableProperty(sessionVisibleName, bVisible, visible);
	}

	/**
	 * Forces enabled state e.g. disable/enable element for whole form not single actions 
	 * @param enabled enabled state of element
	 */
	public void forceEnabled(FormBoolSettings enabled) {
		PortletRequestContext.setCustomizableProperty(sessionForceEnabledName, null, enabled);
	}

	/**
	 * Forces visibility/invisibility state e.g. show/hide element for whole form not single actions 
	 * @param visible visibility state of element
	 */
	public void forceVisible(FormBoolSettings visible) {
		PortletRequestContext.setCustomizableProperty(sessionForceVisibleName, null, visible);
	}

	/**
	 * Tells whether this component is enabled. Do not overwrite this function,
	 * but instead overwrite <code>setEnabled</code> to change the behaviour
	 * that is associated with the enabled-state of this component.
	 * 
	 * @return <code>true</code> when this component is enabled,
	 *         <code>false</code> when not.
	 * @see #setEnabled(boolean)
	 */
	public boolean isEnabled() {
		
		// A forced setting, stored with no default, overrides both the per-action session value
		// and the initial bEnabled. Only a stored forced value makes this non-null.
		FormBoolSettings forcedEnabled = PortletRequestContext.getCustomizableFormBoolSettings(sessionForceEnabledName, null);
		if (forcedEnabled != null) {
			return forcedEnabled.getBoolValue(this);
		} else {
			return PortletRequestContext.getCustomizableFormBoolSettings(sessionEnabledName, bEnabled).getBoolValue(this);
		}

	}

	/**
	 * Tells whether this component is visible. Do not overwrite this function,
	 * but instead overwrite <code>setVisible</code> to change the behaviour
	 * that is associated with the visible-state of this component.
	 * 
	 * @return <code>true</code> when this component is visible,
	 *         <code>false</code> when not.
	 * @see #setVisible(boolean)
	 */
	public boolean isVisible() {

		// A forced visibility overrides the session value and the initial bVisible, just as in
		// isEnabled.
		FormBoolSettings forcedVisible = PortletRequestContext.getCustomizableFormBoolSettings(sessionForceVisibleName, null);
		if (forcedVisible != null) {
			return forcedVisible.getBoolValue(this);
		} else {
			return PortletRequestContext.getCustomizableFormBoolSettings(sessionVisibleName, bVisible).getBoolValue(this);
		}
		
	}

	/**
	 * Get the current state of the field values.
	 * 
	 * The returned value is a {@link Map} with the field names as keys and in list values.
	 * @return The current field values.
	 */
	protected Map getFieldValues() {
		// The map is created lazily and stored under the session name with no default, so the
		// first read for an element stores an empty map.
		Map fieldValues = (Map) PortletRequestContext.getCustomizableObject(sessionFieldValuesName, null, Map.class);
		if (fieldValues == null) {
			fieldValues = new HashMap(2);
			PortletRequestContext.setCustomizableProperty(sessionFieldValuesName, null, fieldValues);
		}
		return fieldValues;
	}

	/**
	 * Set the values for a field of form. Last value passed, overrides all previous values 
	 * for the field.
	 * @param name The field name
	 * @param value The values for the field
	 * @see FormElement#setFieldValues(String, List)
	 */
	public void setFieldValues(String name, List value) {
		Map fieldValues = getFieldValues();
		// A null value removes the field, so getFieldValues(name) then returns null rather than an
		// empty list.
		if (value == null) {
			fieldValues.remove(name);
		} else {
			fieldValues.put(name, value);
		}
	}

	/**
	 * Get the values for a single field.
	 * @param name Name of the field.
	 * @return The field values or <code>null</code> when no field with the given name exists for this form element.
	 * @see FormElement#getFieldValues(String)
	 */
	public List getFieldValues(String name) {
      Map fieldValues = getFieldValues();
		if (fieldValues.containsKey(name))
			return (List) fieldValues.get(name);
		else
			return null;
	}

	/**
	 * Get the first value for a single field.
	 * If the value list is present but empty, null will be returned.
	 * @param name Name of the field.
	 * @return The field's value or <code>null</code> when no field with the given name exists for this form element or the value-list is empty.
	 * @see FormElement#getFieldValues(String)
	 */
	public String getFieldValue(String name) {
		Map fieldValues = getFieldValues();
		
		List values = (List) fieldValues.get(name);
		if (values == null)
			return null;
		
		// A missing field and an empty value list both give null. A non-String first value throws
		// ClassCastException.
		if (values.size() == 0)
			return null;
		else
			return (String) values.get(0);
	}

	/**
	 * Sets the value for a field. The current values for this field will be overwritten.
	 * @param name Name of the field.
	 * @param value The value to set for the field.
	 * @see FormElement#setFieldValue(String, String)
	 */
	public void setFieldValue(String name, String value) {
		// The stored list is immutable. A null value stores a one-element list holding null, so
		// getFieldValue returns null but getFieldValues(name) is not null.
		setFieldValues(name, Collections.singletonList(value));
	}
	
	/** 
	 * Add an action listener to the widget. The listeners are called in the order they were added.
	 * @param name Name of the event for which the listener gets invoked.
	 * @param listener The listener to add to the widget.
	 */
	public final void addListener(String name, ActionListener listener) {
      // The per-event list is a Vector and allows duplicates, so a listener added twice is called
      // twice per trigger.
      Collection eventListener = (Collection) listeners.get(name);
		if (eventListener == null) {
			eventListener = new Vector();
			listeners.put(name, eventListener);
		}
		eventListener.add(listener);
	}

	/**
	 * Removes an ActionListener.
	 * 
	 * @param name
	 *            Name of the event for which the listener should be
	 *            unregistered.
	 * @param listener
	 *            The listener to be removed.
	 */
	public final void removeListener(String name, ActionListener listener) {
		Collection eventListener = (Collection) listeners.get(name);
		if (eventListener == null) {
			return;
		}
		// Collection.remove drops only the first matching entry, so a listener added twice must be
		// removed twice.
		eventListener.remove(listener);
	}

	/** 
	 * Remove all action listeners of this form element
	 * @param name name of the event for which the listeners should be cleared
	 */
	public final void removeAllListener(String name) {
		listeners.remove(name);
	}

	/**
	 * Triggers an Event with a given key, passing the given action event to
	 * all listeners registered for it.
	 * 
	 * @param name
	 *            Name of the event.
	 * @param actionEvent
	 *            the event passed to the listeners.
	 */
	protected final void triggerEvent(String name, ActionEvent actionEvent) {
		Collection eventListener = (Collection) listeners.get(name);
		if (eventListener == null) {
			return;
		}
		// Listeners are called in the order they were added. If a listener adds or removes a
		// listener for the same event during the call, the Vector's fail-fast iterator throws
		// ConcurrentModificationException.
		Iterator it = eventListener.iterator();
		while (it.hasNext()) {
			ActionListener listener = (ActionListener) it.next();
			listener.onEvent(actionEvent);
		}
		if (id != null && id.length() > 0) {
		}
	}

	/**
	 * Get the CSS class name of this component. The returned string might be
	 * null, in which case the component should be rendered well without class
	 * attributes.
	 * 
	 * @return the CSS class name or null
	 */
	public String getClassName() {
		return PortletRequestContext.getCustomizableString(sessionClassNameName, className);
	}

	/**
	 * Initialize class name.
	 * @param className CSS class name
	 */
	public void initClassName(String className) {
		this.className = className;
	}

	/**
	 * Set a new CSS class name for this component
	 * 
	 * @param className
	 *            new CSS class name or null to use no class at all.
	 */
	public void setClassName(String className) {
		// The initial class name from initClassName is passed as the fallback, as getClassName
		// does.
		PortletRequestContext.setCustomizableProperty(sessionClassNameName, this.className, className);
	}

	/**
	 * The order is: store the field, run the onSetFocus hook, focus every parent on this element's
	 * name, then fire ONFOCUS. Parents receive the element name, not the focused field, so focus
	 * travels up the parent chain.
	 */
	private void onFocus() {
		String focusField = getFocusedField();

		onSetFocus(focusField);

		// tell the parents about the request
		Collection parents = getParentElements();
		Iterator pIt = parents.iterator();
		while (pIt.hasNext()) {
			ParentFormElement pelement = (ParentFormElement) pIt.next();
			pelement.parentElement.focus(pelement.elementName);
		}
		
		// have listeners display the help message
		HashMap params = new HashMap();
		// ONFOCUS listeners read the focused field, possibly null, under the "field" parameter.
		params.put(E_PARAM_FIELD, focusField);
		triggerEvent(EVENT_ON_FOCUS, new DefaultActionEvent(EVENT_ON_FOCUS, params));
	}

	/**
	 * Focus this whole element and maybe a specific field of this element.
	 * 
	 * The field name might be <code>null</code> or it might reference an
	 * unknown field, in which the case the element might decide on its own,
	 * which field should be focussed.
	 * 
	 * @param fieldName
	 *            The name of the field (or a sub-field to be more precise) that
	 *            should be focussed. The name is "relative", such that the
	 *            "foo.bar" for example would mean that the subelement "foo"
	 *            should be focussed with the name "bar" as field (replace foo
	 *            with the name of the element, though).
	 */
	public void focus(String fieldName) {
		PortletRequestContext.setCustomizableProperty(sessionFocusFieldName, null, fieldName);
		onFocus();
	}
    
	public I18nString getHelp() {
		return PortletRequestContext.getCustomizableI18nString(sessionHelpName, help);
	}
	
	public void setHelp (I18nString help) {
		// The initial help from initHelp is the fallback for this session property.
		PortletRequestContext.setCustomizableProperty(sessionHelpName, this.help, help);
	}
	
	/**
	 * Init the help text.
	 * @param help help text
	 */
	public void initHelp (I18nString help) {
		this.help = help;
	}
	
	/**
	 * Init the help text.
	 * @param help help text
	 */
	public void initHelp (String help) {
		// A null key gives a null help text here, because nullIfKeyNull is true.
		initHelp (i18n (help, true));
	}
	
	/**
	 * Set the help text.
	 * @param help help text
	 */
	public void setHelp (String help) {
		setHelp (i18n (help, true));
	}

	/**
	 * Focus this whole element without specifying a concrete field to focus. In
	 * which case the first field of this element is focussed.
	 */
	public void focus() {
      List names = getFieldNames();
      if ((names != null) && (names.size() > 0)) {
         // With no field names the call does nothing and the stored focus is left unchanged.
         focus(ObjectTransformer.getString(names.get(0), null));
      }
	}

	/**
	 * Called when the focus is set to the form element. This method is called
	 * after setting the focus. This is the place for implementing classes to
	 * process the "set focus" event. The base implementation does nothing.
	 */
	protected void onSetFocus(String focusField) {
	// nothing to do in the default implementation
	}

	/**
	 * Queries whether this FormElement is focusable, that is whether a client
	 * input (focus) would currently be accepted by this element. This function
	 * is the same as <code>isEnabled</code> in the default implementation, but
	 * can be overloaded if necessary.
	 * 
	 * @return <code>true</code> when the client can currently focus this
	 *         element, <code>false</code> when not.
	 */
	public boolean isFocusable() {
		return isEnabled();
	}

	/**
	 * With this function one can query if a given form field is focusable. Like
	 * <code>isFocusable()</code> but constrained to a field.
	 * 
	 * @param fieldName
	 *            the name of the field to be tested for being focusable.
	 * @return <code>true</code> when the field is focusable, <code>false</code> when not.
	 */
	public boolean isFocusable(String fieldName) {
		// The field name is ignored; every field is focusable exactly when the element is enabled.
		return isEnabled();
	}

	/**
	 * Clear the focus. Sets the focus to no field (null).
	 */
	public void clearFocus() {
		PortletRequestContext.setCustomizableProperty(sessionFocusFieldName, null, null);
	}

	public String getFocusedField() {
		return PortletRequestContext.getCustomizableString(sessionFocusFieldName, null);
	}

	/**
	 * Get the parent element in which case the given element is used as a
	 * subelement. What happens when a form element has multiple parents is
	 * undefined so far, the first assumed to be returned in that case.
	 * 
	 * @return the parent element or <code>null</code> when the given element
	 *         has no parent (is top level)
	 */
	public ParentFormElement getParentElement() {
		if (parents.size() == 0)
			return null;
		// Parents live in a HashMap, so with several parents the one returned is arbitrary.
		return (ParentFormElement) parents.values().iterator().next();
	}

	/**
	 * Get all registered parent elements of this element.
	 * 
	 * @return set of {@link ParentFormElement}.
	 */
	public Collection getParentElements() {
		return Collections.unmodifiableCollection(parents.values());
	}

	/**
	 * Register a new parent element on this component.
	 * 
	 * @param element
	 *            new parent element.
	 * @param name
	 *            name of THIS component as used by the parent component.
	 */
	public void addParentElement(FormElement element, String name) {
		// Parents are keyed by the parent element, so adding the same parent again replaces the
		// name it uses for this element.
		parents.put(element, new ParentFormElement(element, name));
	}

	/**
	 * Remove the given parent element from the element's set of parents.
	 * 
	 * @param element
	 */
	public void removeParentElement(FormElement element) {
		parents.remove(element);
	}


	/**
	 * Serve a resource request associated with this form element. The default
	 * implementation is to throw a {@link UnsupportedOperationException}.
	 * 
	 * @param request the resource request
	 * @param args all resource request parameters
	 * @param response the resource response
	 * @throws IOException
	 * @throws PortletException
	 * @see FormElement#serveResource(ResourceRequest, Map, ResourceResponse)
	 */
	public void serveResource(ResourceRequest request, Map args, ResourceResponse response) throws PortletException, IOException {

		throw new UnsupportedOperationException("serveResource not implemented for component " + this.getClass().getName());
	}

	private interface Property {
		public Object get(AbstractFormElement element);
	}
	
	public Object getProperty(String key) {
		// Unknown keys yield null rather than an exception.
		Property prop = (Property) internalProperties.get(key);
		
		if (prop != null) {
			return prop.get(this);
		} else {
			return null;
		}
	}

	/**
	 * Determines whether the element allows property resolving in the
	 * expressionparser
	 * 
	 * @return <code>true</code> returning <code>true</code>
	 */
	public boolean canResolve() {
		return true;
	}

	/**
	 * Resolves the element and enables the documents to be queried with the following properties<br/> $contentobject.classname -
	 * the CSS class name of the form<br/>
	 * $contentobject.help - the dynamic help text of the form<br/>
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	public boolean setProperty(String key, Object value) throws InsufficientPrivilegesException {
		// Every handled key returns true. Unknown keys return false, and the read-only keys id,
		// focusedfield and focusable throw.
		if ("help".equals(key)) {
			// A null value still yields a non-null I18nString, because the one-argument i18n
			// passes nullIfKeyNull as false.
			setHelp(i18n(ObjectTransformer.getString(value, null)));
		} else if ("id".equals(key)) {
			throw new InsufficientPrivilegesException("cannot modify the id of a component");
		} else if ("visible".equals(key)) {
			// A value that cannot be read as a boolean leaves the current state unchanged.
			boolean v = ObjectTransformer.getBoolean(value, isVisible());

			setVisible(v);
		} else if ("enabled".equals(key)) {
			boolean v = ObjectTransformer.getBoolean(value, isEnabled());

			setEnabled(v);
		} else if ("classname".equals(key)) {
			// A null value falls back to the initial class name, not to the current session value.
			setClassName(ObjectTransformer.getString(value, className));
		} else if ("focusedfield".equals(key)) {
			throw new InsufficientPrivilegesException("cannot modify the focusedfield of a component");
		} else if ("focusable".equals(key)) {
			throw new InsufficientPrivilegesException("cannot modify whether a component is focusable");
		} else if ("focus".equals(key)) {
			if (value != null) {
				String stringValue = value.toString();
	        
				// "true" or "1" focuses the first field. Any other string, "false" included, is
				// taken as a field name. A null value changes nothing.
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
		// The language comes from the portal current for the request, not from the form.
		return Portal.getCurrentPortal().getLanguage();
	}
    
	/**
	 * Set the initial enabled settings. This settings are used, if there are no
	 * session settings.
	 * @param enabled new initial enabled settings
	 */
	public void initEnabled(FormBoolSettings enabled) {
		// Changes only the fallback; a value already stored in the session, or a forced value,
		// still takes precedence.
		bEnabled = enabled;
	}

	/**
	 * Set the initial visible settings. This settings are used, if there are no
	 * session settings.
	 * @param visible new initial visible settings
	 */
	public void initVisible(FormBoolSettings visible) {
		bVisible = visible;
	}

	/**
	 * Get the i18n-string identified by the given key. This key is
	 * of course the "key"-index, not the "keyvalue-index" of i18n-strings.
	 * If the {@code key} is {@code null} and {@code nullIfKeyNull} is {@code false}
	 * an empty string (not a {@code null} value) is returned.
	 *
	 * @param key the key of the string
	 * @param nullIfKeyNull if true, null is returned if the key is null
	 * @return the i18n-string object
	 */
	protected I18nString i18n(String key, boolean nullIfKeyNull) {
		// The null result happens only for a null key with nullIfKeyNull set; otherwise a null key
		// still produces an I18nStringImpl.
		return key == null && nullIfKeyNull ? null : new I18nStringImpl(key, this);
	}

	/**
	 * Get the i18n-string identified by the given key. This key is
	 * of course the "key"-index, not the "keyvalue-index" of i18n-strings.
	 * If the {@code key} is {@code null} an empty string (not a {@code null}
	 * value) is returned.
	 *
	 * @param key the key of the string
	 * @return the i18n-string object
	 */
	protected I18nString i18n(String key) {
		return i18n(key, false);
	}

	/**
	 * Get the i18n-string identified by the given key. This key is
	 * of course the "key"-index, not the "keyvalue-index" of i18n-strings.
	 * If the {@code key} is a null {@code Object} an empty string (not null)
	 * is returned. When the key is already an {@link I18nString} that
	 * I18nString is returned.
	 *
	 * @param key the key of the string or an I18nString object
	 * @return the i18n-string object
	 */
	protected I18nString i18n(Object key) {
		I18nString iname;

		if (!(key instanceof I18nString)) {
			// A null key becomes the empty key "", so the result is never null.
			if (key == null)
				key = "";

			iname = this.i18n(key.toString());
		} else
			iname = (I18nString) key;

		return iname;
	}

	/**
	 * Initialize session property names.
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
	 * Get a session property name, that can be used for storing properties in the session.
	 * @param propertyName name of the property
	 * @return encoded property name
	 */
	protected String getSessionPropertyName(String propertyName) {
		if (form == null) {
			// Without a form the plain name is used, e.g. id "7" and "enabled" give "7.enabled".
			// With a form the same string is passed through the form's prefixer.
			return this.id + "." + propertyName;
		}
        
		return form.getPrefixer().encode(this.id + "." + propertyName);
	}
}
