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
 * Select component with options.
 */
public class SelectComponent extends AbstractComponent implements ResultComponentInterface {

	private static String FIELDNAME = "select";
	private Map currentOptions;
	private FormBoolSettings isMultiple;
	private Integer selectSize;
	private Boolean hasSize;

	private final static List fieldNames = Arrays.asList(new String[] {
		FIELDNAME
	});
	private String sessionCurrentOptionsName;
	private String sessionCurrentSelectionCollection;
	private String optionsNameAttribute;
	private String optionsValueAttribute;
	private String sessionOptionsNameAttribute;
	private String sessionOptionsValueAttribute;

	public SelectComponent() {
		this.initSelect();
	}

	public SelectComponent(String id) {
		super(id);
		this.initSelect();
	}

	private void initSelect() {
		this.hasSize=false;
		this.isMultiple=FormBoolSettings.FALSE;
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionCurrentOptionsName = getSessionPropertyName("currentOptions");
		sessionCurrentSelectionCollection = getSessionPropertyName("currentSelectionCollection");
		sessionOptionsNameAttribute = getSessionPropertyName("optionsNameAttribute");
		sessionOptionsValueAttribute = getSessionPropertyName("optionsValueAttribute");
	}

	/**
	 * Retrieve selected value. if the component is not multiple this is
	 * equivalent to the getSingleSelection component
	 */
	public Collection getSelection() {
		return getCurrentSelectionCollection();
	}

	/**
	 * Get a single selected value. This is only reasonable on non-multiple selects.
	 * @param defaultValue default value to use if nothing is selected
	 * @return Selected value, or the default value if nothing is selected
	 */
	public String getSingleSelection(String defaultValue) {
		Collection selection = this.getSelection();

		if (selection == null) {
			return defaultValue;
		} else {
			Iterator it = selection.iterator();
			if (it.hasNext()) {
				return it.next().toString();
			} else {
				return defaultValue;
			}
		}
	}

	/**
	 * Get the rendering configuration
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		Map currentOptions = getCurrentOptions();
		
		// no items are marked as selected now
		Iterator iterator = currentOptions.keySet().iterator();
		while (iterator.hasNext()) {
			Option option = (SelectComponent.Option) currentOptions.get(iterator.next().toString());
			option.setSelected(false);
		}

		//now set defined selected Items
		Iterator iter=this.getCurrentSelectionCollection().iterator();
		while (iter.hasNext()) {
			Object element = iter.next();
			Option o = (Option) currentOptions.get(element);
			if (o != null) {
				o.setSelected(true);
			}
		}

		FormRenderData renderData = getRenderData(FIELDNAME, style);
		renderData.put("items", currentOptions);
		renderData.put("label", this.getLabel());
		renderData.put("hasvalues", Boolean.TRUE);
		renderData.put("name", prefix.encode(FIELDNAME));
		renderData.put("multiple", this.isMultiple.getBoolValue(this));
		renderData.put("multivalue", this.isMultiple.getBoolValue(this));
		renderData.put("hassize", this.hasSize);
		if (this.hasSize) {
			renderData.put("size", this.selectSize);
		}
		return renderData;
	}

	/**
	 * Hold a collection of values which are converted into a hashmap in the following manner
	 * If the &lt;nameattribute&gt; and &lt;valueattribute&gt; are set and the object
	 * implements resolvable, the properties will be used. If not, the toString values will be used.
	 * Otherwise the values of the collection will be used for option name and option value
	 * @param collection
	 */
	public void setValueCollection(Collection collection) {
		Map currentOptions = new LinkedHashMap();
		
		Iterator iter = collection.iterator();
		while (iter.hasNext()) {
			Object element = iter.next();
			if (element != null) {
				Option o = new Option();
				String name = element.toString();
				String value = element.toString();
				if (!StringUtils.isEmpty(this.getOptionsAttributeName()) && !StringUtils.isEmpty(this.getOptionsAttributeValue()) && Resolvable.class.isAssignableFrom(element.getClass())) {
					Resolvable resolvable = (Resolvable) element;

					Object nameObject = resolvable.get(this.getOptionsAttributeName());
					if (nameObject != null) {
						name = nameObject.toString();
					}
					Object valueObject = resolvable.get(this.getOptionsAttributeValue());
					if (valueObject != null) {
						value = valueObject.toString();
					}
				}
				// use I18nString class to determine whether name string is to be translated
				o.setName(name, i18n(name));
				o.setValue(value);
				o.setObject(element);
				currentOptions.put(value, o);
			}
		}
		setCurrentOptions(currentOptions);
	}

	/**
	 * Init the value map without triggering resetting the value collection.
	 * It is recommended to use the method initValueMap to init the component
	 * with the map of values.
	 * @param map
	 */
	public void initValueMap(Map map) {
		this.currentOptions = generateOptionsMap(map);	
	}

	/**
	 * Generate an hashmap of options from the given map object.
	 * @param map
	 * @return
	 */
	protected Map generateOptionsMap(Map map) {
		Map currentOptions = new LinkedHashMap();
		String optionsAttributeName = this.getOptionsAttributeName();
		String optionsAttributeValue = this.getOptionsAttributeValue();
		
		boolean useAttributes = !StringUtils.isEmpty(optionsAttributeName) && !StringUtils.isEmpty(optionsAttributeValue);
		
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (entry.getKey() != null && entry.getValue() != null) {
				String key = entry.getKey().toString();
				Object value = entry.getValue();

				Option o = new Option();
				String nameKey = ObjectTransformer.isEmpty(value) ? key : value.toString();

				if (useAttributes && Resolvable.class.isAssignableFrom(entry.getValue().getClass())) {
					Resolvable resolvable = (Resolvable) entry.getValue();
					Object nameObject = resolvable.get(optionsAttributeName);
					if (nameObject != null) {
						nameKey = nameObject.toString();
					}
					Object valueObject = resolvable.get(optionsAttributeValue);
					if (valueObject != null) {
						key = valueObject.toString();
					}
				}
				o.setName(nameKey, i18n(nameKey));
				o.setValue(key);
				o.setObject(ObjectTransformer.isEmpty(value) ? key : value);

				currentOptions.put(key, o);
			}
		}
		return currentOptions;
	}

	/**
	 * Init the hashmap with the keys and values from the given object.
	 * @param map
	 */
	public void setValueMap(Map map) {
		Map currentOptions = generateOptionsMap(map);

		setCurrentOptions(currentOptions);
	}

	public List getFieldNames() {
		return fieldNames;
	}

	public void setDefaultValue(Object value) {
		Collection currentSelectionCollection = getCurrentSelectionCollection();

		//empty the selection and read the values from the map
		currentSelectionCollection.clear();
		if (value instanceof Map) {
			Iterator iter = ((Map) value).keySet().iterator();
			while (iter.hasNext()) {
				Object element = iter.next();
				if (element != null) {
					currentSelectionCollection.add(element.toString());
				}
			}
		} else if (value instanceof Collection) {
			Iterator iter = ((Collection) value).iterator();
			while (iter.hasNext()) {
				Object element = iter.next();
				if (element != null) {
					currentSelectionCollection.add(element.toString());
				}
			}
		} else if (value != null) {
			currentSelectionCollection.add(value.toString());
		}
		List fieldValues = new Vector(currentSelectionCollection);
		setFieldValues(FIELDNAME, fieldValues);
	}

	/**
	 * Set the size of the select box
	 * @param size
	 */
	public void initSize(int size) {
		this.hasSize=Boolean.TRUE;
		this.selectSize=new Integer(size);
	}

	/**
	 * Initialize if this select is to be used for multiple selection
	 * @param multi
	 */
	public void initMultiple(boolean multi) {
		this.isMultiple=multi?FormBoolSettings.TRUE:FormBoolSettings.FALSE;
	}

	/**
	 * Initialize if this select is to be used for multiple selection
	 * @param multiple
	 */
	public void initMultiple(FormBoolSettings multiple) {
		this.isMultiple=multiple;
	}

	/**
	 * Is this a multiple select?
	 * @return
	 */
	public boolean isMultiple() {
		return this.isMultiple.getBoolValue(this);
	}


	/**
	 * The result value of a select component is a vector of the selection
	 */
	public Object getResultValue() {
		return new Vector(getSelection());
	}

	public void clear() {
		setFieldValues(FIELDNAME, Collections.EMPTY_LIST);
		getCurrentSelectionCollection().clear();
	}

	/**
	 * Get the following additional properties which can be directly resolved
	 */
	public Object getProperty(String key) {
		Object property =super.getProperty(key);
		if (property==null) {
			if ("singlevalue".equals(key)) {
				property = getSingleSelection("");
			} else if ("options"	.equals(key)) {
				//return simple string map for resolvment
				Map options = new LinkedHashMap();
				Map currentOptions = getCurrentOptions();
				Iterator iter = currentOptions.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry element = (Map.Entry) iter.next();
					options.put(element.getKey(), ((Option) element.getValue()).getNameKey());
				}
				property = options;
			} else if ("nameattribute".equals(key)) {
				property = this.getOptionsAttributeName();
			} else if ("valueattribute".equals(key)) {
				property = this.getOptionsAttributeValue();
			}
		}
		return property;
	}

	/**
	 * Set the following additional properties which can be directly resolved
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		boolean successSetProperty =super.setProperty(name,value);

		if ("singlevalue".equals(name)) {
			setDefaultValue(value);
		} else if ("options".equals(name)) {
			if (value instanceof Map) {
				setValueMap((Map) value);		
			} else if (value instanceof Collection) {
				setValueCollection((Collection) value);
			} else if (value != null) {
				setValueCollection(Collections.singletonList(value));
			} else {
				setValueCollection(Collections.EMPTY_LIST);
			}
		} else if ("nameattribute".equals(name)) {
			this.setOptionsAttributeName(value);
		} else if ("valueattribute".equals(name)) {
			this.setOptionsAttributeValue(value);
		} else {
			return successSetProperty;
		}
		return true;
	}

	/**
	 * gets rid of null elements and empty string elements
	 * @param values
	 */
	protected void removeEmptyValues(Collection values) {
		Iterator iter=values.iterator();
		while (iter.hasNext()) {
			Object element = iter.next();
			if (element == null) {
				iter.remove();
			} else if (element instanceof String && ((String) element).length() == 0) {
				iter.remove();
			}
		}
	}

	/**
	 * Empty values, ie. null and empty strings are ignored.
	 */
	public void onLoadFinished(PortletRequest portletRequest) {
		Collection fieldValues = getFieldValues(FIELDNAME);

		if (fieldValues == null) {
			//if no selection made, empty list
			fieldValues = Collections.EMPTY_LIST;
		} else {
			//modifyable list
			fieldValues = new ArrayList(fieldValues);
		}

		Collection currentSelectionCollection = this.getCurrentSelectionCollection();

		this.removeEmptyValues(fieldValues);
		this.removeEmptyValues(currentSelectionCollection);

		try {
			if (isMultiple()) {
				//keep the complete selection start with currentselection and adding only the!! allowed postet parameter
				//not all og the fieldValues are allowed!
				Map currentOptions = this.getCurrentOptions();
				currentSelectionCollection.removeAll(currentOptions.keySet());
				fieldValues.retainAll(currentOptions.keySet());
				currentSelectionCollection.addAll(fieldValues);
			} else {
				Map currentOptions = this.getCurrentOptions();
				
				//works with the post field values (ensure that only valid post are made)
				fieldValues.retainAll(currentOptions.keySet());
					
				if (fieldValues.size() > 1) {
					//support for just one value (the first value which was selected)
					logger.warn(new StringBuffer("More than one value was posted to SelectComponent {").append(getId()).append("}, which supports only one value, keeping just the first").toString());
					Object firstValue = fieldValues.iterator().next();
					fieldValues.clear();
					fieldValues.add(firstValue);
				}
				//remove old selected values
				currentSelectionCollection.clear();
				//now add the new only the ones which are allowed
				if (!fieldValues.isEmpty()) {
					currentSelectionCollection.addAll(fieldValues);
				}
			}
		} catch (Exception ex) {
			logger.error(new StringBuffer("error while calculating new selection of selectcomponent '").append(getId()).append("'").toString(),ex);
		}
	}

	/**
	 * If the component is not optional there must at least on element selected
	 */
	protected void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		Collection currentSelectionCollection = this.getCurrentSelectionCollection();

		if (!isOptional() && currentSelectionCollection.isEmpty()) {
			setError(FIELDNAME,i18n("Error required field must not be empty"));
		}
	}

	/**
	 * Get the current options
	 * @return map with options
	 */
	public Map getCurrentOptions() {
		Map currentOptions = (Map) PortletRequestContext.getCustomizableObject(sessionCurrentOptionsName, null, Map.class);

		if (currentOptions == null) {
			currentOptions = new LinkedHashMap();
			if (this.currentOptions!=null) {
				Iterator iterator = this.currentOptions.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					try {
						currentOptions.put(entry.getKey(), ((Option) entry.getValue()).clone());
					} catch (Exception e) {
						logger.error(new StringBuffer("Error while setting option {").append(entry.getKey()).append("}").toString(),e);
					}
				}
			}
			PortletRequestContext.setCustomizableProperty(sessionCurrentOptionsName, null, currentOptions);
		}
		return Collections.unmodifiableMap(currentOptions);
	}

	/**
	 * Set the current options
	 * @param currentOptions
	 */
	protected void setCurrentOptions(Map currentOptions) {
		PortletRequestContext.setCustomizableProperty(sessionCurrentOptionsName, null, currentOptions);
	}

	public Collection getCurrentSelectionCollection() {
		Collection currentSelection = (Collection) PortletRequestContext.getCustomizableObject(sessionCurrentSelectionCollection, null, Collection.class);

		if (currentSelection == null) {
			currentSelection = new Vector();
			PortletRequestContext.setCustomizableProperty(sessionCurrentSelectionCollection, null, currentSelection);
		}
		return currentSelection;
	}

	public void initOptionsAttributeName(String attributeName) {
		this.optionsNameAttribute = attributeName;
	}

	protected String getOptionsAttributeName() {
		Object nameAttribute = PortletRequestContext.getCustomizableObject(sessionOptionsNameAttribute, optionsNameAttribute, String.class);
		return (nameAttribute instanceof String) ? (String) nameAttribute
				: null;
	}

	protected void setOptionsAttributeName(Object nameAttribute) {
		PortletRequestContext.setCustomizableProperty(sessionOptionsNameAttribute, optionsNameAttribute, nameAttribute);
	}

	public void initOptionsAttributeValue(String attributeValue) {
		this.optionsValueAttribute = attributeValue;
	}

	protected String getOptionsAttributeValue() {
		Object valueAttribute = PortletRequestContext.getCustomizableObject(sessionOptionsValueAttribute, optionsValueAttribute, String.class);
		return (valueAttribute instanceof String) ? (String) valueAttribute
				: null;
	}

	protected void setOptionsAttributeValue(Object valueAttribute) {
		PortletRequestContext.setCustomizableProperty(sessionOptionsValueAttribute, optionsValueAttribute, valueAttribute);
	}

	/**
	 * Inner class used to keep the select option and the state of this option.
	 */
	public static class Option implements Cloneable, Serializable {
		private static final long serialVersionUID = -1495445266465916337L;

		private boolean selected = false;
		private String value;
		private I18nString name;
		private String nameKey;
		private Object object;

		/**
		 * Get the key, i.e. the raw name of the object
		 * @return key value
		 */
		public String getNameKey() {
			return nameKey;
		}

		public String getValue() {
			return this.value;
		}

		public void setValue(String key) {
			this.value = key;
		}

		public I18nString getName() {
			return name;
		}

		public void setName(String nameKey,I18nString name) {
			this.nameKey = nameKey;
			this.name = name;
		}

		public Object getObject() {
			return this.object;
		}

		public void setObject(Object object) {
			this.object=object;
		}

		public boolean isSelected() {
			return this.selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		public boolean hasValue(String value) {
			if (this.value == null) {
				return false;
			} else {
				return this.value.equals(value);
			}
		}

		protected Object clone() throws CloneNotSupportedException {
			Option option = new Option();
			
			option.setName(this.nameKey, this.name);
			option.setObject(this.object);
			option.setSelected(this.selected);
			option.setValue(this.value);

			return option;
		}
	}

}
