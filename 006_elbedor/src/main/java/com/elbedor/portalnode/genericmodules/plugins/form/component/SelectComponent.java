package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletRequest;

/**
 * This component provides a select box with multiple or single
 * selection. The result value of this component is a {@link Vector}
 * of all selected values.
 */
public class SelectComponent extends AbstractComponent implements ResultComponentInterface {

	/**
	 * Class to hold a single option of the select box
	 */
	public static class Option implements Cloneable, Serializable {
		private static final long serialVersionUID = -1495445266465916337L;

		/**
		 * value of the option (attribute 'value' of the option element)
		 */
		private String value;

		/**
		 * name of the option (visible text of the option element)
		 */
		private I18nString name;

		/**
		 * key the name of the option was generated from
		 */
		private String nameKey;

		/**
		 * internal object of the option
		 */
		private Object object;

		/**
		 * selection flag of the option
		 */
		private boolean selected = false;

		/**
		 * @return the nameKey
		 */
		public String getNameKey() {
			return nameKey;
		}

		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}

		/**
		 * set the value of the option
		 * @param key value of the option
		 */
		public void setValue(String key) {
			this.value = key;
		}

		/**
		 * @return name of the option
		 */
		public I18nString getName() {
			return name;
		}

		/**
		 * @param nameKey key of the name
		 * @param name the name to set
		 */
		public void setName(String nameKey, I18nString name) {
			this.nameKey = nameKey;
			this.name = name;
		}

		/**
		 * @return the object
		 */
		public Object getObject() {
			return object;
		}

		/**
		 * @param object the object to set
		 */
		public void setObject(Object object) {
			this.object = object;
		}

		/**
		 * @return the selected
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * @param selected the selected to set
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * Check whether the option has a value at all
		 * @param value ignored
		 * @return true if the option has a value
		 */
		public boolean hasValue(String value) {
			// The parameter is never read; the result depends only on whether this option's own
			// value is non-null.
			if (this.value == null) {
				return false;
			}
			return true;
		}

		/**
		 * Use this method to clone the option
		 * @return clone of the option
		 */
		@Override
		protected Object clone() throws CloneNotSupportedException {
			// Builds a new Option through the setters. The name and the object are shared by
			// reference with the original, so only the selected flag and the field references are
			// independent copies.
			Option n = new Option();

			n.setName(nameKey, name);
			n.setObject(object);
			n.setSelected(selected);
			n.setValue(value);

			return n;
		}
	}

	/**
	 * Internal name for the select box
	 */
	private static String FIELDNAME = "select";
	/**
	 * linked hash map of options
	 */
	private Map currentOptions;
	/**
	 * select view attribute size
	 */
	private Integer selectSize;
	/**
	 * flag, if the select box has a distinct size
	 */
	private Boolean hasSize;
	/**
	 * flag, if the select box is a multi-select or not
	 */
	private FormBoolSettings isMultiple;

	/**
	 * list of internal field names (just {@value #FIELDNAME})
	 */
	private final static List fieldNames = Arrays.asList(new String[] {
		FIELDNAME });

	/**
	 * id of the customizable property holding the current options
	 */
	private String sessionCurrentOptionsName;

	/**
	 * id of the customizable property holding the current selection collection
	 */
	private String sessionCurrentSelectionCollection;

	/**
	 * attribute of objects to generate the name (label) of an option
	 */
	private String optionsNameAttribute;

	/**
	 * attribute of objects to generate the value of an option
	 */
	private String optionsValueAttribute;

	/**
	 * id of the customizable property holding the name attribute name
	 */
	private String sessionOptionsNameAttribute;

	/**
	 * id of the customizable property holding the value attribute name
	 */
	private String sessionOptionsValueAttribute;

	/**
	 * Create an instance of the select component
	 */
	public SelectComponent() {
		super();
		initSelect();
	}

	/**
	 * Create an instance of the select component with given id
	 * @param id component id
	 */
	public SelectComponent(String id) {
		super(id);
		initSelect();
	}

	/**
	 * Initialize default values
	 */
	private void initSelect() {
		hasSize = Boolean.FALSE;
		isMultiple = FormBoolSettings.FALSE;
	}

	/**
	 * Initialize the customizable properties
	 */
	@Override
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionCurrentOptionsName = getSessionPropertyName("currentOptions");
		sessionCurrentSelectionCollection = getSessionPropertyName("currentSelectionCollection");
		sessionOptionsNameAttribute = getSessionPropertyName("optionsNameAttribute");
		sessionOptionsValueAttribute = getSessionPropertyName("optionsValueAttribute");
	}

	/**
	 * Get a collection of all selected values (a string)
	 * @return collection of strings
	 */
	public Collection getSelection() {
		return getCurrentSelectionCollection();
	}

	/**
	 * Get the single selection value. If there is no selection, the default is taken.
	 * Multi-select indeed takes the first found value
	 * @param defaultValue default value
	 * @return single selection string
	 */
	public String getSingleSelection(String defaultValue) {
		Collection c = getSelection();

		if (c == null) {
			return defaultValue;
		}
		for (Iterator i = c.iterator(); i.hasNext();) {
			// Returns the first element in the collection's iteration order. For a multi-select
			// this is whichever value was added first, not a particular option.
			return i.next().toString();
		}
		return defaultValue;
	}

	/**
	 * Render the select box with current options and selected values
	 * @param prefix prefixer for encoding field names
	 * @param style render style
	 * @return select box data
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		Map currentOptions = getCurrentOptions();

		// reset all selections
		for (Iterator i = currentOptions.keySet().iterator(); i.hasNext();) {
			Option o = (Option) currentOptions.get(i.next().toString());

			o.setSelected(false);
		}

		// now set all selected flags of defined selection
		for (Iterator i = getCurrentSelectionCollection().iterator(); i.hasNext();) {
			Object value = i.next();
			// Selected values that match no current option are ignored here but are kept in the
			// selection.
			Option o = (Option) currentOptions.get(value);

			if (o != null) {
				o.setSelected(true);
			}
		}

		FormRenderData data = getRenderData(FIELDNAME, style);

		data.put("items", currentOptions);
		data.put("label", getLabel());
		data.put("hasvalues", Boolean.TRUE);
		data.put("name", prefix.encode(FIELDNAME));
		// Both keys carry the same flag.
		data.put("multiple", isMultiple.getBoolValue(this));
		data.put("multivalue", isMultiple.getBoolValue(this));
		data.put("hassize", hasSize);
		// The size is only passed when initSize was called; otherwise the template gets hassize
		// false and no size.
		if (hasSize.booleanValue()) {
			data.put("size", selectSize);
		}
		return data;
	}

	/**
	 * Set a collection as list of options.
	 * Be aware, that already selected values are dropped. If they are still within the collection, they determine the added options.
	 * @param collection collection of objects
	 */
	public void setValueCollection(Collection collection) {
		Map currentOptions = new LinkedHashMap();

		for (Iterator i = collection.iterator(); i.hasNext();) {
			Object element = i.next();

			// Null elements are skipped and produce no option.
			if (element != null) {
				Option o = new Option();
				String name = element.toString();
				String value = element.toString();

				// check, whether to use attribute
				if (!StringUtils.isEmpty(getOptionsAttributeName()) && !StringUtils.isEmpty(getOptionsAttributeValue()) && Resolvable.class.isAssignableFrom(element.getClass())) {
					Resolvable r = (Resolvable) element;

					Object nameObj = r.get(getOptionsAttributeName());

					if (nameObj != null) {
						name = nameObj.toString();
					}
					Object valueObj = r.get(getOptionsAttributeValue());

					if (valueObj != null) {
						value = valueObj.toString();
					}
				}
				o.setName(name, i18n(name));
				o.setValue(value);
				o.setObject(element);

				// Options are keyed by their value. Elements that produce the same value replace
				// the earlier option, but the LinkedHashMap keeps the position of the first one.
				currentOptions.put(value, o);
			}
		}
		setCurrentOptions(currentOptions);
	}

	/**
	 * INTERNAL init a map as options. This must only be used in the creating constructor.
	 * @param map map
	 */
	public void initValueMap(Map map) {
		// This stores the template options shared by the instance. Each session gets its own
		// clones on first access in getCurrentOptions().
		this.currentOptions = generateOptionsMap(map);
	}

	/**
	 * Generate the Options Map
	 * @param map source map
	 * @return resulting map (linked hashmap)
	 */
	protected Map generateOptionsMap(Map map) {
		Map currentOptions = new LinkedHashMap();
		String optionsNameAttribute = getOptionsAttributeName();
		String optionsValueAttribute = getOptionsAttributeValue();
		boolean hasAttributes = !StringUtils.isEmpty(optionsNameAttribute) && !StringUtils.isEmpty(optionsValueAttribute);

		for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();

			// Entries with a null key or a null value are skipped.
			if (entry.getKey() != null && entry.getValue() != null) {
				String key = entry.getKey().toString();
				Object value = entry.getValue();
				Option o = new Option();

				// An empty entry value falls back to the key for both the label and the object.
				// For example, {"a" -> ""} gives an option with value "a", label "a" and object
				// "a".
				String optionName = ObjectTransformer.isEmpty(value) ? key : value.toString();
				if (hasAttributes && Resolvable.class.isAssignableFrom(entry.getValue().getClass())) {
					Resolvable r = (Resolvable) entry.getValue();

					Object nameObj = r.get(optionsNameAttribute);

					if (nameObj != null) {
						optionName = nameObj.toString();
					}
					Object valueObj = r.get(optionsValueAttribute);

					if (valueObj != null) {
						// The resolved value attribute replaces the map key as the option value,
						// so two entries may collapse into one option.
						key = valueObj.toString();
					}
				}
				o.setName(optionName, i18n(optionName));
				o.setValue(key);
				o.setObject(ObjectTransformer.isEmpty(value) ? key : value);

				currentOptions.put(key, o);
			}
		}
		return currentOptions;
	}

	/**
	 * Set a map as list of options.
	 * Be aware, that already selected values are dropped. If they are still within the collection, they determine the added options.
	 * @param map map of options (key is the value, value is the name of the option)
	 */
	public void setValueMap(Map map) {
		Map currentOptions = generateOptionsMap(map);

		setCurrentOptions(currentOptions);
	}

	public List getFieldNames() {
		return fieldNames;
	}

	public void setDefaultValue(Object value) {
		Collection selection = getCurrentSelectionCollection();

		// Replaces the session selection outright. For a Map, the keys are taken, because keys are
		// option values in setValueMap(). Null elements are dropped and every value is stored as a
		// String.
		selection.clear();
		if (value instanceof Map) {
			for (Iterator i = ((Map) value).keySet().iterator(); i.hasNext();) {
				Object element = i.next();

				if (element != null) {
					selection.add(element.toString());
				}
			}
		} else if (value instanceof Collection) {
			for (Iterator i = ((Collection) value).iterator(); i.hasNext();) {
				Object element = i.next();

				if (element != null) {
					selection.add(element.toString());
				}
			}
		} else if (value != null) {
			selection.add(value.toString());
		}
		// The field values get their own Vector copy, so later edits to the selection do not
		// change them.
		Vector v = new Vector(selection);

		setFieldValues(FIELDNAME, v);
	}

	public void initSize(int size) {
		this.hasSize = Boolean.TRUE;
		this.selectSize = new Integer(size);
	}

	/**
	 * Initialize the multiple state
	 * @param multi flag for multivalue
	 */
	public void initMultiple(boolean multi) {
		this.isMultiple = multi ? FormBoolSettings.TRUE : FormBoolSettings.FALSE;
	}

	/**
	 * Initialize the multiple state
	 * @param isMultiple setting for multivalue
	 */
	public void initMultiple(FormBoolSettings isMultiple) {
		this.isMultiple = isMultiple;
	}

	/**
	 * is this select box a multi select
	 * @return true for multiple, select, false for single select
	 */
	public boolean isMultiple() {
		return isMultiple.getBoolValue(this);
	}

	public Object getResultValue() {
		return new Vector(getSelection());
	}

	/**
	 * INTERNAL clear the select box
	 */
	public void clear() {
		// Clears both the posted field values and the session selection.
		setFieldValues(FIELDNAME, Collections.EMPTY_LIST);
		getCurrentSelectionCollection().clear();
	}

	@Override
	public Object getProperty(String key) {
		Object prop = super.getProperty(key);

		// These keys are only computed when the superclass has no value for them.
		if (prop == null) {
			if ("singlevalue".equals(key)) {
				prop = getSingleSelection("");
			} else if ("options".equals(key)) {
				Map optionNames = new LinkedHashMap();
				Map currentOptions = getCurrentOptions();

				for (Iterator i = currentOptions.entrySet().iterator(); i.hasNext();) {
					Map.Entry e = (Map.Entry) i.next();

					// Maps each option value to its untranslated name key. The result has the same
					// shape that setProperty("options", map) accepts.
					optionNames.put(e.getKey(), ((Option) e.getValue()).getNameKey());
				}
				prop = optionNames;
			} else if ("nameattribute".equals(key)) {
				prop = getOptionsAttributeName();
			} else if ("valueattribute".equals(key)) {
				prop = getOptionsAttributeValue();
			}
		}
		return prop;
	}

	@Override
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		boolean success = super.setProperty(name, value);

		// A Map is read as value -> name, a Collection as option elements, a single object becomes
		// one option, and null empties the option list.
		if ("singlevalue".equals(name)) {
			setDefaultValue(value);
			success = true;
		} else if ("options".equals(name)) {
			if (value instanceof Map) {
				setValueMap((Map) value);
			} else if (value instanceof Collection) {
				setValueCollection((Collection) value);
			} else {
				if (value != null) {
					setValueCollection(Collections.singletonList(value));
				} else {
					setValueCollection(Collections.EMPTY_LIST);
				}
			}
			// Reports success for handled keys whatever the superclass returned.
			success = true;
		} else if ("nameattribute".equals(name)) {
			setOptionsAttributeName(value);
			success = true;
		} else if ("valueattribute".equals(name)) {
			setOptionsAttributeValue(value);
			success = true;
		}
		return success;
	}

	/**
	 * Remove all emtpy values (null or empty string) from a collection.
	 * @param field collection of values
	 */
	protected void removeEmptyValues(Collection field) {
		// Removes through the iterator, so the collection passed in must support removal.
		for (Iterator i = field.iterator(); i.hasNext();) {
			Object element = i.next();

			if (element == null) {
				i.remove();
			} else if (element instanceof String && ((String) element).length() == 0) {
				i.remove();
			}
		}
	}

	@Override
	public void onLoadFinished(PortletRequest request) {
		Collection fieldv = getFieldValues(FIELDNAME);

		if (fieldv == null) {
			fieldv = Collections.EMPTY_LIST;
		} else {
			// Works on a copy so that the removals and retainAll below do not change the stored
			// field values.
			fieldv = new ArrayList(fieldv);
		}
		Collection selection = getCurrentSelectionCollection();

		removeEmptyValues(fieldv);
		removeEmptyValues(selection);

		try {
			if (isMultiple()) {
				Map options = getCurrentOptions();

				// Multi-select: option values are taken out of the selection and only the posted
				// ones are put back. Values that match no current option survive. For example,
				// selection [a, x], options {a, b} and posted [b] give [x, b].
				selection.removeAll(options.keySet());
				fieldv.retainAll(options.keySet());
				selection.addAll(fieldv);
			} else {
				Map options = getCurrentOptions();

				// Single select: posted values that are not options are dropped and only the first
				// remaining one is kept. The selection is always cleared first, so an empty post
				// deselects.
				fieldv.retainAll(options.keySet());
				if (fieldv.size() > 1) {
					logger.warn("More than one value was posted to SelectComponent {" + getId() + "}, which supports only one value, keeping just the first");
					Object firstValue = fieldv.iterator().next();

					fieldv.clear();
					fieldv.add(firstValue);
				}
				selection.clear();
				if (!fieldv.isEmpty()) {
					selection.addAll(fieldv);
				}
			}
		} catch (Exception e) {
			logger.error("error while calculating new selection of selectcomponent '" + getId() + "'", e);
		}
	}

	@Override
	protected void onCheckComponentErrors() {
		super.onCheckComponentErrors();

		Collection selection = getCurrentSelectionCollection();

		// A required select with an empty selection gets a field error on FIELDNAME.
		if (!isOptional() && selection.isEmpty()) {
			setError(FIELDNAME, i18n("Error required field must not be empty"));
		}
	}

	/**
	 * Get the currently defined options
	 * @return linked hash map of options (being unmodifiable)
	 */
	public Map getCurrentOptions() {
		// Options are stored per session. On first access the instance template is cloned, so
		// changes to Option flags never reach the template.
		Map currentOptions = (Map) PortletRequestContext.getCustomizableObject(sessionCurrentOptionsName, null, Map.class);

		if (currentOptions == null) {
			currentOptions = new LinkedHashMap();
			if (this.currentOptions != null) {
				// clone all the options
				for (Iterator i = this.currentOptions.entrySet().iterator(); i.hasNext();) {
					Map.Entry e = (Map.Entry) i.next();

					try {
						currentOptions.put(e.getKey(), ((Option) e.getValue()).clone());
					} catch (Exception ex) {
						logger.error("Error while setting option {" + e.getKey() + "}", ex);
					}
				}
			}
			PortletRequestContext.setCustomizableProperty(sessionCurrentOptionsName, null, currentOptions);
		}

		// The map itself is read-only, but the Option objects in it stay mutable; render() changes
		// their selected flags.
		return Collections.unmodifiableMap(currentOptions);
	}

	/**
	 * Set the map of options
	 * @param currentOptions linked map of options
	 */
	protected void setCurrentOptions(Map currentOptions) {
		// The map is stored as given, without a copy.
		PortletRequestContext.setCustomizableProperty(sessionCurrentOptionsName, null, currentOptions);
	}

	/**
	 * get the collection of selected strings. This collection can be modified, e.g. to select other entries (iterator as well)
	 * @return collection of selected value strings
	 */
	public Collection getCurrentSelectionCollection() {
		Collection currentSelection = (Collection) PortletRequestContext.getCustomizableObject(sessionCurrentSelectionCollection, null, Collection.class);

		if (currentSelection == null) {
			// A fresh Vector is stored before it is returned, so changes callers make to it, as
			// documented above, stay in the session.
			currentSelection = new Vector();
			PortletRequestContext.setCustomizableProperty(sessionCurrentSelectionCollection, null, currentSelection);
		}
		return currentSelection;
	}

	/**
	 * set the initial value for the name attribute
	 * @param attributeName attribute for the option name
	 */
	public void initOptionsAttributeName(String attributeName) {
		this.optionsNameAttribute = attributeName;
	}

	/**
	 * Get the name attribute
	 * @return name attribute (or null if not valuable
	 */
	protected String getOptionsAttributeName() {
		Object attributeName = PortletRequestContext.getCustomizableObject(sessionOptionsNameAttribute, optionsNameAttribute, String.class);

		// The customized value may be any object (see setOptionsAttributeName). Non-Strings give
		// null, which turns attribute resolution off.
		if (attributeName instanceof String) {
			return (String) attributeName;
		} else {
			return null;
		}
	}

	/**
	 * Set the name attribute for the option names
	 * @param attributeName name attribute or object
	 */
	protected void setOptionsAttributeName(Object attributeName) {
		PortletRequestContext.setCustomizableProperty(sessionOptionsNameAttribute, optionsNameAttribute, attributeName);
	}

	/**
	 * set the initial value for the value attribute
	 * @param attributeValue value attribute for the option values
	 */
	public void initOptionsAttributeValue(String attributeValue) {
		optionsValueAttribute = attributeValue;
	}

	/**
	 * Get the value attribute
	 * @return value attribute (or null if not valuable
	 */
	protected String getOptionsAttributeValue() {
		Object attributeValue = PortletRequestContext.getCustomizableObject(sessionOptionsValueAttribute, optionsValueAttribute, String.class);

		if (attributeValue instanceof String) {
			return (String) attributeValue;
		} else {
			return null;
		}
	}

	/**
	 * Set the value attribute for the option values
	 * @param attributeValue value attribute or object
	 */
	protected void setOptionsAttributeValue(Object attributeValue) {
		PortletRequestContext.setCustomizableProperty(sessionOptionsValueAttribute, optionsValueAttribute, attributeValue);
	}
}
