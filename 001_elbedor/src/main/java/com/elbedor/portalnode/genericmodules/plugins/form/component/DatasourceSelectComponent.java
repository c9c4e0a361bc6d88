package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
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
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;

/**
 * This component renders a select box where the options are filled from a datasource according
 * to a datasource filter.
 */
public class DatasourceSelectComponent extends AbstractComponent implements ResultComponentInterface {

	/**
	 * SelectOption holds the name and the value of one option in the select box.
	 */
	public static class SelectOption implements Serializable {

		/**
		 * Serial version uid
		 */
		private static final long serialVersionUID = 4592644376524285251L;

		/**
		 * The value of the option
		 */
		String value;

		/**
		 * The displayed name of the option
		 */
		String name;

		/**
		 * flag to tell whether the option is selected
		 */
		boolean selected;

		/**
		 * The object represented by the option
		 */
		Resolvable object;

		/**
		 * Get the name of the select option
		 * @return name
		 */
		public String getName() {
			return name;
		}

		/**
		 * Set the name of the select option
		 * @param name name to set
		 */
		private void setName(String name) {
			this.name = name;
		}

		/**
		 * Get the selected status of the option
		 * @return true if the option is selected, false if not
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * Set the selected status of the option
		 * @param selected true for selected, false for not selected
		 */
		private void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * Get the value of the option
		 * @return value of the option
		 */
		public String getValue() {
			return value;
		}

		/**
		 * Set the value of the option
		 * @param value vaue to set
		 */
		private void setValue(String value) {
			this.value = value;
		}
        
        /**
         * Get the object
         * @return represented object
         */
        public Resolvable getObject() {
            return object;
        }
        
        /**
         * Set the object
         * @param object represented object
         */
        public void setObject(Resolvable object) {
            this.object = object;
        }
	}

	/**
	 * default uid for the value attribute
	 */
	private final static String DEFAULT_VALUEATTRIBUTE = "contentid";

	/**
	 * The expression filter
	 */
	private Expression expression;

	/**
	 * Name of the attribute which is used as displayed name for the select box
	 */
	private String nameAttribute;

	/**
	 * Name of the attribute which is used as value for the select box
	 */
	private String valueAttribute = DEFAULT_VALUEATTRIBUTE;

	/**
	 * Id of the datasource
	 */
	private String datasourceid;

	/**
	 * List of form fields where the data is stored
	 */
	private final static List FIELD_NAMES = Arrays.asList(new String[] {"s"});

	/**
	 * Name of the sort column
	 */
	private String sortBy;

	/**
	 * Order of the sort criterion (see {@link Datasource.Sorting})
	 */
	private int sortOrder = 0;

	/**
	 * Flag to signal, whether multiple items can be selected 
	 */
	private boolean multiValue = false;

	/**
	 * Constant uid for return value mode "value"
	 */
	private final static int RETURNTYPE_VALUE = 1;

	/**
	 * Constant uid for return value mode "object"
	 */
	private final static int RETURNTYPE_OBJECT = 2;

	/**
	 * Mode for return values
	 */
	private int returnType = RETURNTYPE_OBJECT;

	/**
	 * Timestamp to be used for retrieving versions of objects
	 */
	private Integer versionTimestamp = new Integer(-1);

	/**
	 * Property resolver
	 */
	private PropertyResolver propertyResolver;

	/**
	 * Name of the customizable session property for preselected values
	 */
	private String sessionPreselectedValuesName;

	/**
	 * Name of the customizable session property for the requiresLoad flag
	 */
	private String sessionRequiresLoadName;

	/**
	 * Name of the customizable session property for the available items
	 */
	private String sessionAvailableItemsName;

	/**
	 * Name of the customizable session property for the version timestamp
	 */
	private String sessionVersionTimestampName;

	/**
	 * Name of the customizable session property for the datasource filter
	 */
	private String sessionDatasourceFilterCacheName;
    
	/**
	 * Create an empty instance
	 */
	public DatasourceSelectComponent() {
		super();
	}

	/**
	 * Create a named instance
	 * @param id name
	 */
	public DatasourceSelectComponent(String id) {
		super(id);
	}

	/**
	 * Initialize the session property names
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();

		sessionPreselectedValuesName = getSessionPropertyName("preselectedValues");
		sessionRequiresLoadName = getSessionPropertyName("requiresLoad");
		sessionAvailableItemsName = getSessionPropertyName("availableItems");
		sessionVersionTimestampName = getSessionPropertyName("versionTimestamp");
		sessionDatasourceFilterCacheName = getSessionPropertyName("datasourceFilterCache");
	}

	/**
	 * Render the component
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("select", style);
    
		// Options are loaded lazily. When no render request is present, a null session is passed
		// to the datasource lookup.
		if (getRequiresLoad()) {
			RenderRequest renderRequest = style.getRenderRequest();

			loadObjects(renderRequest != null ? renderRequest.getPortletSession() : null);
		}

		// If the last load failed, this shows the previously stored items, or an empty map.
		renderData.put("items", getAvailableItems());
		// The field name "s" must stay the same as FIELD_NAMES and the
		// getFieldValues/setFieldValues calls.
		renderData.put("name", prefix.encode("s"));
		renderData.put("multivalue", multiValue);

		return renderData;
	}

	/**
	 * Called when the parent form is loaded
	 * @param portletRequest portlet request
	 */
	public void onLoadFinished(PortletRequest portletRequest) {
		loadObjects(portletRequest.getPortletSession());

		List selection = getSelection();
		boolean changed = false;
		Map items = getAvailableItems();

		// Selected values that the datasource no longer returns are dropped. getSelection returns
		// a copy, so removing entries here changes nothing stored until setFieldValues is called.
		for (Iterator iter = selection.iterator(); iter.hasNext(); ) {
			String selectedValue = iter.next().toString();

			if (!items.containsKey(selectedValue)) {
				try {
					iter.remove();
					changed = true;
				} catch (Exception ex) {
					getLogger().warn("error while trying to remove object from selection in component " + getId(), ex);
				}
			}
		}
		// The field values are written back only when an entry was actually removed.
		if (changed) {
			setFieldValues("s", selection);
		}
	}

	/**
	 * Load the objects from the datasource
	 * @param session
	 */
	private void loadObjects(PortletSession session) {
		Datasource datasource = getDatasource(session, datasourceid);

		if (datasource == null) {
			NodeLogger.getLogger(getClass()).error("cannot load objects, datasource '" + datasourceid + "' not found");
			return;
		}

		// The timestamp is applied only to a versioning datasource that has versioning switched
		// on. Other datasources ignore it.
		if (datasource instanceof VersioningDatasource) {
			VersioningDatasource vds = (VersioningDatasource) datasource;

			if (vds.isVersioning()) {
				vds.setVersionTimestamp(getVersionTimestamp());
			}
		}
		DatasourceFilter filter = getDatasourceFilter(datasource);

		if (filter == null) {
			return;
		}
		// The flag is cleared before the query runs, so a failed query is not retried on later
		// renders. It is retried only after setDefaultValue or onCheckComponentErrors sets the
		// flag again.
		setRequiresLoad(false);

		String qattr[] = {nameAttribute, valueAttribute};
    
		try {
			Collection rs = null;
            
			if (getSortBy() == null)
				rs = datasource.getResult(filter, qattr);
			else {
				Datasource.Sorting sorting[] = {new Datasource.Sorting(getSortBy(), getSortOrder())};
                
				rs = datasource.getResult(filter, qattr, 0, -1, sorting);
			}
			Iterator it = rs.iterator();
			LinkedHashMap items = new LinkedHashMap();
			List currentSelection = getSelection();

			while (it.hasNext()) {
				Resolvable row = (Resolvable) it.next();
				SelectOption so = new SelectOption();

				// A missing name or value attribute becomes null, so an option can have a null
				// name or a null key.
				so.setName(ObjectTransformer.getString(row.get(nameAttribute), null));

				String value = ObjectTransformer.getString(row.get(valueAttribute), null);

				so.setValue(value);
				// This marks the options that match the current field values. The value is
				// compared as a string, so field values of another type never match.
				if (currentSelection.contains(value))
					so.setSelected(true);
				else
					so.setSelected(false);
				so.setObject(row);
				// Items are keyed by the value string. If two rows share a value, the later row
				// replaces the earlier one but keeps its first position. For example, rows A(v=1),
				// B(v=2), C(v=1) give the order 1→C, 2→B.
				items.put(so.getValue(), so);
			}
			setAvailableItems(items);
		} catch (DatasourceException e) {
			logger.error("error while loading the objects for component {" + getId() + "} - expression {" + expression.getExpressionString() + "}", e);
		}
	}

	/**
	 * Get the current selection
	 * @return list of selected values 
	 */
	private List getSelection() {
		List fieldValues = getFieldValues("s");

		// A copy is returned so callers can add or remove entries without touching the stored
		// field values. A missing value gives an empty list, never null.
		return fieldValues != null ? new Vector(fieldValues) : new Vector();
	}

	/**
	 * Set the default value (for placing initial data into the component)
	 * @param value value
	 */
	public void setDefaultValue(Object value) {
		// Two lists are kept. preselectedValues holds what getObjectValue returns (the Resolvable,
		// or its value string), and fieldValues holds the raw value attribute used as option keys.
		// Non-Resolvable input is stored as its string in both.
		List preselectedValues = new ArrayList();
		List fieldValues = new Vector();

		if (value instanceof Collection) {
			Iterator iter = ((Collection) value).iterator();

			while (iter.hasNext()) {
				Object element = iter.next();

				if (element instanceof Resolvable) {
					Object objectValue = getObjectValue((Resolvable) element);

					// A Resolvable with no usable object value is skipped entirely, so the two
					// lists stay in step.
					if (objectValue != null) {
						preselectedValues.add(objectValue);
						fieldValues.add(((Resolvable) element).get(valueAttribute));
					}
				} else {
					if (element != null) {
						preselectedValues.add(element.toString());
						fieldValues.add(element.toString());
					}
				}
			}
		} else {
			if (value instanceof Resolvable) {
				Object objectValue = getObjectValue((Resolvable) value);

				if (objectValue != null) {
					preselectedValues.add(objectValue);
					fieldValues.add(((Resolvable) value).get(valueAttribute));
				}
			} else {
				// For a single non-collection value, empty values are ignored. Inside a
				// collection, only null elements are skipped.
				if (!ObjectTransformer.isEmpty(value)) {
					preselectedValues.add(value.toString());
					fieldValues.add(value.toString());
				}
			}
		}
		setPreselectedValues(preselectedValues);
		setFieldValues("s", fieldValues);
		// This forces a reload on the next render so the selected flags on the options match the
		// new field values.
		setRequiresLoad(true);
	}

	/**
	 * Set the list of preselected values
	 * @param preselectedValues
	 */
	public void setPreselectedValues(List preselectedValues) {
		PortletRequestContext.setCustomizableProperty(sessionPreselectedValuesName, Collections.EMPTY_LIST, preselectedValues);
	}

	/**
	 * Get the list of preselected values
	 * @return list of preselected values
	 */
	public List getPreselectedValues() {
		return (List) PortletRequestContext.getCustomizableObject(sessionPreselectedValuesName, Collections.EMPTY_LIST, List.class);
	}

	/**
	 * Get the object value of the resolvable, according to the settings of the component
	 * @param object resolvable
	 * @return object value (e.g. the resolvable or only the value attribute
	 */
	private Object getObjectValue(Object object) {
		if (object == null)
			return null;
		// if the object is not a resolvable, simply return it
		if (!(object instanceof Resolvable))
			return object;
		// now we now, that we have a resolvable
		Resolvable resolvable = (Resolvable) object;

		switch (returnType) {
		case RETURNTYPE_VALUE:
			Object value = resolvable.get(valueAttribute);

			// In value mode, a Resolvable without the value attribute yields null, which
			// setDefaultValue treats as "skip".
			return value != null ? value.toString() : null;
		case RETURNTYPE_OBJECT:
			return resolvable;
		default:
			return null;
		}
	}

	/**
	 * Clear the component
	 */
	public void clear() {
		// Clearing empties the field and preselected values and forces a reload, so no option
		// stays selected.
		setDefaultValue(Collections.EMPTY_LIST);
	}

	/**
	 * Get the list of field names
	 * @return list of field names
	 */
	public List getFieldNames() {
		return FIELD_NAMES;
	}

	/**
	 * Get the result value
	 * @return result value (either a list, containing all selected items or only the first selected item, depending on multivalue flag)
	 */
	public Object getResultValue() {
		List resultValue = getSelection();

		// remove empty selections
		for (Iterator iter = resultValue.iterator(); iter.hasNext(); ) {
			Object element = iter.next();

			if (element != null && !StringUtils.isEmpty(element.toString())) {
				continue;
			} else
				iter.remove();
		}

		Map items = getAvailableItems();

		// Preselected values that are not among the loaded options are still added to the result.
		// Defaults stay in the result even when the datasource does not offer them.
		switch (returnType) {
		case RETURNTYPE_VALUE:
			// add preselected options
			for (Iterator iter = getPreselectedValues().iterator(); iter.hasNext(); ) {
				Object nextObject = iter.next();

				if (!items.containsKey(nextObject))
					resultValue.add(nextObject);
			}
			// In single-value mode, only the first entry is returned, or null when nothing is
			// selected.
			return multiValue ? (Object) resultValue : (Object) (resultValue.size() > 0 ? resultValue.get(0) : null);
		case RETURNTYPE_OBJECT:
			List resultObjects = new Vector();

			// add the selected objects
			for (Iterator iter = resultValue.iterator(); iter.hasNext(); ) {
				Object element = iter.next();
				// Selected values with no loaded option are dropped silently in object mode.
				SelectOption selectOption = (SelectOption) items.get(element);

				if (selectOption != null) {
					resultObjects.add(selectOption.getObject());
				}
			}
			// add the default objects
			for (Iterator iter = getPreselectedValues().iterator(); iter.hasNext(); ) {
				Object nextObject = iter.next();
				// A preselected Resolvable is matched against the options by its value attribute.
				// Other preselected values are matched as they are.
				Object defaultValue = nextObject instanceof Resolvable ? ((Resolvable) nextObject).get(valueAttribute) : nextObject;

				if (!items.containsKey(defaultValue))
					resultObjects.add(nextObject);
			}
			// The return shape is the same as in value mode: a list when multiValue is set,
			// otherwise the first object or null.
			return multiValue ? (Object) resultObjects : (Object) (resultObjects.size() > 0 ? resultObjects.get(0) : null);
		default:
			return null;
		}
	}

	/**
	 * Init the expression
	 * @param expression expression
	 */
	public void initExpression(Expression expression) {
		this.expression = expression;
	}

	/**
	 * Init the name attribute
	 * @param name name attribute
	 */
	public void initNameAttribute(String name) {
		this.nameAttribute = name;
	}

	/**
	 * Init the value attribute
	 * @param name value attribute
	 */
	public void initValueAttribute(String name) {
		// Setting a value attribute also switches the result to plain values. Passing null
		// restores "contentid" and object mode.
		if (name != null) {
			this.valueAttribute = name;
			this.returnType = RETURNTYPE_VALUE;
		} else {
			this.valueAttribute = DEFAULT_VALUEATTRIBUTE;
			this.returnType = RETURNTYPE_OBJECT;
		}
	}

	/**
	 * Init the id of the datasource
	 * @param id id of the datasource
	 */
	public void initDatasource(String id) {
		this.datasourceid = id;
	}

	/**
	 * Validate the component
	 */
	protected void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		// This forces a reload on the next render so the options reflect the datasource after
		// validation.
		setRequiresLoad(true);

		// For a required field, the error is raised when the result is null in single-value mode
		// or an empty list in multi-value mode.
		if (!isOptional() && ObjectTransformer.isEmpty(getResultValue())) {
			setError("s", i18n("Error required field must not be empty"));
			return;
		}
	}

	/**
	 * Get the sort attribute
	 * @return sort attribute
	 */
	public String getSortBy() {
		return sortBy;
	}

	/**
	 * Init the sort attribute
	 * @param sortBy sort attribute
	 */
	public void initSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	/**
	 * Get the sort order
	 * @return sort order
	 */
	public int getSortOrder() {
		return sortOrder;
	}

	/**
	 * Init the sort order
	 * @param sortOrder sort order
	 */
	public void initSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Test, whether multiple selection is enabled
	 * @return multivalue flag
	 */
	public boolean isMultiValue() {
		return multiValue;
	}

	/**
	 * Init multivalue flag
	 * @param multiValue multivalue flag
	 */
	public void initMultiValue(boolean multiValue) {
		this.multiValue = multiValue;
	}

	/**
	 * Set the timestamp of the versioned datasource
	 * @param versionTimestamp
	 */
	public void initVersionTimestamp(int versionTimestamp) {
		this.versionTimestamp = new Integer(versionTimestamp);
	}

	/**
	 * Store the requiresLoad flag to the session
	 * @param requiresLoad
	 */
	public void setRequiresLoad(boolean requiresLoad) {
		PortletRequestContext.setCustomizableProperty(sessionRequiresLoadName, Boolean.TRUE, new Boolean(requiresLoad));
	}

	/**
	 * Get the requiresLoad flag from the session
	 * @return requiresLoad
	 */
	public boolean getRequiresLoad() {
		// The default is TRUE, so the first render of a session always loads the options.
		return PortletRequestContext.getCustomizableBooleanSettings(sessionRequiresLoadName, Boolean.TRUE);
	}

	/**
	 * Set the currently available items
	 * @param availableItems
	 */
	public void setAvailableItems(Map availableItems) {
		PortletRequestContext.setCustomizableProperty(sessionAvailableItemsName, Collections.EMPTY_MAP, availableItems);
	}

	/**
	 * Get the currently available items
	 * @return available items
	 */
	public Map getAvailableItems() {
		return (Map) PortletRequestContext.getCustomizableObject(sessionAvailableItemsName, Collections.EMPTY_MAP, Map.class);
	}

	/**
	 * Set the currently used version timestamp
	 * @param versionTimestamp
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		PortletRequestContext.setCustomizableProperty(sessionVersionTimestampName, this.versionTimestamp, new Integer(versionTimestamp));
	}

	/**
	 * Get the currently used version timestamp
	 * @return version timestamp
	 */
	public int getVersionTimestamp() {
		// When no session value is stored, the timestamp configured through initVersionTimestamp
		// is used.
		return ((Integer) PortletRequestContext.getCustomizableObject(sessionVersionTimestampName, versionTimestamp, Integer.class)).intValue();
	}

	/**
	 * Set the cached datasource filter
	 * @param filter datasource filter
	 */
	private void setDatasourceFilterCache(DatasourceFilter filter) {
		PortletRequestContext.setCustomizableProperty(sessionDatasourceFilterCacheName, null, filter);
	}

	/**
	 * Get the cached datasource filter. If no datasource filter is cached, a new instance of the filter will be created
	 * @param datasource datasource
	 * @return datasource filter
	 */
	private DatasourceFilter getDatasourceFilter(Datasource datasource) {
		// A filter is looked up in the session first. Otherwise a new one is built from the
		// expression and given the property resolver.
		DatasourceFilter filter = (DatasourceFilter) PortletRequestContext.getCustomizableObject(sessionDatasourceFilterCacheName, null, DatasourceFilter.class);

		if (filter == null) {
			try {
				filter = datasource.createDatasourceFilter(expression);
				filter.setCustomResolver(propertyResolver);
			} catch(ExpressionParserException e) {
				logger.error("Error while creating datasource filter from expression {" + expression.getExpressionString() + "}", e);
				// On a parse error, null is returned after logging.
				return null;
			}
		}
		return filter;
	}

	/**
	 * Init the expression evaluator
	 * @param expressionEvaluator
	 */
	public void initExpressionEvaluator(ExpressionEvaluator expressionEvaluator) {
		// create the property resolver
		propertyResolver = new PropertyResolver(expressionEvaluator);
	}
}
