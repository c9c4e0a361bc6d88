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
 * Component to select contents from a datasource
 */
public class DatasourceSelectComponent extends AbstractComponent implements ResultComponentInterface {

	private Expression expression;

	private String nameAttribute;

	private static final String DEFAULT_VALUEATTRIBUTE = "contentid";

	private String valueAttribute = DEFAULT_VALUEATTRIBUTE;

	private String datasourceid;

	private static final List FIELD_NAMES = Arrays.asList(new String[] { "s"});

	private String sortBy;

	private int sortOrder = 0;

	private boolean multiValue = false;

	/**
	 * Integer value that indicates that the internal DatasourceSelectComponent.getResultValue() method should return a string value (only used internally!)
	 */
	private static final int RETURNTYPE_VALUE = 1;

	/**
	 * Integer value that indicates that the internal DatasourceSelectComponent.getResultValue() method should return a resolvable object (only used internally!)
	 */
	private static final int RETURNTYPE_OBJECT = 2;

	/**
	 * internal type of the return-value. either DatasourceSelectComponent.RETURNTYPE_VALUE or DatasourceSelectComponent.RETURNTYPE_OBJECT
	 */
	private int returnType = RETURNTYPE_OBJECT;

	/**
	 * name of the session attribute value holding all preselected values for this component
	 */
	private String sessionPreselectedValuesName;

	/**
	 * name of the session attribute value holding the info, whether the current component needs load or not
	 */
	private String sessionRequiresLoadName;

	/**
	 * name of the session attribute value holding all available objects the user can select for this component
	 */
	private String sessionAvailableItemsName;

	/**
	 * name of the session attribute value holding the versionTimestamp for this component
	 */
	private String sessionVersionTimestampName;

	/**
	 * name of the session attribute value holding the DatasourceFilter for this component
	 */
	private String sessionDatasourceFilterCacheName;

	/**
	 * Creates an empty DatasourceSelectComponent
	 */
	public DatasourceSelectComponent() {
		super();
	}

	public DatasourceSelectComponent(String id) {
		super(id);
	}

	/**
	 * Initialize the names for all session variables used within this component
	 */
	@Override
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		// The session attribute names stay null until this runs, so every session getter and
		// setter below depends on it.
		sessionPreselectedValuesName = getSessionPropertyName("preselectedValues");
		sessionRequiresLoadName = getSessionPropertyName("requiresLoad");
		sessionAvailableItemsName = getSessionPropertyName("availableItems");
		sessionVersionTimestampName = getSessionPropertyName("versionTimestamp");
		sessionDatasourceFilterCacheName = getSessionPropertyName("datasourceFilterCache");
	}

	/**
	 * The SelectOption class represents an option of a select box
	 */
	public static class SelectOption implements Serializable {

		private static final long serialVersionUID = 4592644376524285251L;

		/**
		 * @see DatasourceSelectComponent.SelectOption.getValue
		 */
		String value;

		/**
		 * @see DatasourceSelectComponent.SelectOption.getName			
		 */
		String name;

		/**
		 * @see DatasourceSelectComponent.SelectOption.isSelected
		 */
		boolean selected;

		/**
		 * The full result row, returned by getResultValue when the component yields objects.
		 */
		Resolvable object;

		/**
		 * @see SelectOption.getName()
		 * @return Name of the select-option, which will be displayed in the selectbox.
		 */
		public String getName() {
			return name;
		}

		/**
		 * @see SelectOption.getName()
		 * @param Name of the select-option, which will be displayed in the selectbox.
		 */
		private void setName(String name) {
			this.name = name;
		}

		/**
		 * @see SelectOption.isSelected()
		 * @return whether the current select-option is selected in the selectbox.
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * @see SelectOption.isSelected()
		 * @param whether the current select-option is selected in the selectbox.
		 */
		private void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * @see SelectOption.getValue()
		 * @return The value of the select-option which will be used as input value for the selectbox.
		 */
		public String getValue() {
			return value;
		}

		/**
		 * @see SelectOption.getValue()
		 * @param value of the select-option which will be used as input value for the selectbox.
		 */
		private void setValue(String value) {
			this.value = value;
		}

		/**
		 * Get the object, the option represents
		 * @return the object, the option represents
		 */
		public Resolvable getObject() {
			return object;
		}

		/**
		 * Set the object, the option represents
		 * @param object the object to set
		 */
		public void setObject(Resolvable object) {
			this.object = object;
		}
	}

	/**
	 * Build the toplevel element for this component and pass it to the prefixer object.
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("select", style);

		if (getRequiresLoad()) {
			RenderRequest renderRequest = style.getRenderRequest();

			// Without a render request no session is passed on to the datasource lookup.
			loadObjects(renderRequest != null ? renderRequest.getPortletSession() : null);
		}

		// add items
		renderData.put("items", getAvailableItems());
		// The field name "s" must match FIELD_NAMES and every getFieldValues/setFieldValues call
		// in this class.
		renderData.put("name", prefix.encode("s"));
		renderData.put("multivalue", multiValue);

		return renderData;
	}

	/** {@inheritDoc}
	 */
	@Override
	public void onLoadFinished(PortletRequest portletRequest) {
		// load the object list
		loadObjects(portletRequest.getPortletSession());

		List selection = getSelection();
		boolean changed = false;
		Map items = getAvailableItems();

		// remove all objects from the selection that are not in the item-list
		Iterator iter = selection.iterator();

		while (iter.hasNext()) {
			String selectedValue = iter.next().toString();

			// Items are keyed by value string. A selected value missing from the freshly loaded
			// items is dropped, so when nothing was loaded (empty map) the whole selection is
			// cleared.
			if (!items.containsKey(selectedValue)) {
				try {
					iter.remove();
					changed = true;
				} catch (Exception ex) {
					getLogger().warn("error while trying to remove object from selection in component " + getId(), ex);
				}
			}
		}
		// Field values are written back only if something was removed; getSelection returns a
		// copy, so the removals do not reach the stored values before this.
		if (changed) {
			//overwrite the selection in the component's session with the user-selected-items

			setFieldValues("s", selection);
		}
	}

	/**
	 * Load the available objects from the given datasource into memory.
	 */
	private void loadObjects(PortletSession session) {
		// first get the datasource
		Datasource datasource = getDatasource(session, datasourceid);

		if (datasource == null) {
			NodeLogger.getLogger(this.getClass()).error("cannot load objects, datasource '" + datasourceid + "' not found");
			return;
		}

		// The version timestamp is applied only to a versioning datasource with versioning
		// enabled, and it must be set before the result is fetched.
		if ((datasource instanceof VersioningDatasource) && ((VersioningDatasource) datasource).isVersioning()) {
			((VersioningDatasource) datasource).setVersionTimestamp(getVersionTimestamp());
		}
		DatasourceFilter filter = getDatasourceFilter(datasource);

		if (filter == null) {
			return;
		}
		// The flag is cleared before the query runs. If the query throws, the previous available
		// items stay in the session and no reload happens until setDefaultValue or
		// onCheckComponentErrors sets the flag again.
		setRequiresLoad(false);

		String[] qattr = new String[] { nameAttribute, valueAttribute };

		Iterator it;
		try {
			Collection rs = null;

			if (getSortBy() == null) {
				rs = datasource.getResult(filter, qattr);
			} else {
				// Sorting is used only when a sort attribute was configured; otherwise the result
				// keeps the datasource's own order.
				Datasource.Sorting[] sorting = new Datasource.Sorting[] { new Datasource.Sorting(getSortBy(), getSortOrder())};

				rs = datasource.getResult(filter, qattr, 0, -1, sorting);
			}
			it = rs.iterator();

			// LinkedHashMap keeps the result order, so the datasource sorting carries through to
			// the rendered items. Entries are keyed by the option value, so a row repeating a
			// value replaces the earlier option but keeps its position.
			LinkedHashMap items = new LinkedHashMap();
			List currentSelection = getSelection();

			while (it.hasNext()) {
				// build the options from the result-set
				Resolvable row = (Resolvable) it.next();
				SelectOption option = new SelectOption();

				option.setName(ObjectTransformer.getString(row.get(nameAttribute), null));

				String value = ObjectTransformer.getString(row.get(valueAttribute), null);

				option.setValue(value);

				// currentSelection holds the submitted field values, compared with the string form
				// of the value attribute.
				if (currentSelection.contains(value)) {
					// mark the option as selected
					option.setSelected(true);
				} else {
					option.setSelected(false);
				}
				option.setObject(row);
				items.put(option.getValue(), option);
			}
			setAvailableItems(items);
		} catch (DatasourceException e) {
			// On failure the available items in the session are left as they were.
			logger.error("error while loading the objects for component {" + getId() + "} - expression {" + expression.getExpressionString() + "}", e);
		}
	}

	/**
	 * Get the current selection of the select-component
	 * @return current component selection (UI value). the contents of the list are not yet validated!
	 */
	private List getSelection() {
		List fieldValues = getFieldValues("s");

		// A new Vector is returned so callers can remove or add entries without changing the
		// stored field values.
		return fieldValues != null ? new Vector(fieldValues) : new Vector();
	}

	/**
	 * Set the default value(s) for the component
	 * @param value value for the component. Collection of Resolvables, single Resolvable or primitive value.
	 */
	public void setDefaultValue(Object value) {
		List preselectedValues = new ArrayList();
		List fieldValues = new Vector();

		if (value instanceof Collection) {
			// handle collections
			Iterator iter = ((Collection) value).iterator();

			while (iter.hasNext()) {
				Object element = iter.next();

				if (element instanceof Resolvable) {
					// Elements whose value resolves to null under RETURNTYPE_VALUE are skipped
					// entirely, in both the preselection and the field values.
					Object objectValue = getObjectValue((Resolvable) element);

					if (objectValue != null) {
						preselectedValues.add(objectValue);
						// The raw attribute value is stored, not its string form; the selection is
						// compared later against string keys.
						fieldValues.add(((Resolvable) element).get(valueAttribute));
					}
				} else if (element != null) {
					// handle primitve values
					preselectedValues.add(element.toString());
					fieldValues.add(element.toString());
				}
			}
		} else if (value instanceof Resolvable) {
			// handle single resolvables
			Object objectValue = getObjectValue((Resolvable) value);

			if (objectValue != null) {
				preselectedValues.add(objectValue);
				fieldValues.add(((Resolvable) value).get(valueAttribute));
			}
		} else {
			if (!ObjectTransformer.isEmpty(value)) {
				preselectedValues.add(value.toString());
				fieldValues.add(value.toString());
			}
		}
		setPreselectedValues(preselectedValues);
		setFieldValues("s", fieldValues);
		// Forces the next render to reload the items so their selected flags match the new field
		// values.
		setRequiresLoad(true);
	}

	public void setPreselectedValues(List preselectedValues) {
		PortletRequestContext.setCustomizableProperty(sessionPreselectedValuesName, Collections.EMPTY_LIST, preselectedValues);
	}

	public List getPreselectedValues() {
		return (List) PortletRequestContext.getCustomizableObject(sessionPreselectedValuesName, Collections.EMPTY_LIST, List.class);
	}

	/**
	 * Transform the given object to an appropriate value according to the settings of the component
	 * @param object Object to transform. Can be a resolvable or a primitive object.
	 * @return the object or its string representation if object was a resolvable. Null if the attribute value could not be resolved
	 */
	private Object getObjectValue(Object object) {
		if (object == null) {
			return null;
		} else if (!(object instanceof Resolvable)) {
			return object;
		}
		Resolvable resolvable = (Resolvable) object;

		switch (returnType) {
		case RETURNTYPE_VALUE:
			Object value = resolvable.get(valueAttribute);

			return (value != null ? value.toString() : null);
		case RETURNTYPE_OBJECT:
			// Objects are returned as they are, so preselected Resolvables are kept whole in the
			// preselection.
			return resolvable;
		default:
			// Unknown return types yield null, which setDefaultValue treats as a value to skip.
			return null;
		}
	}

	/** {@inheritDoc}
	 */
	public void clear() {
		// Resets preselection and field values to empty lists and schedules a reload.
		setDefaultValue(Collections.EMPTY_LIST);
	}

	public List getFieldNames() {
		return FIELD_NAMES;
	}

	public Object getResultValue() {
		List resultValue = getSelection();
		Iterator iter = resultValue.iterator();

		while (iter.hasNext()) {
			Object element = iter.next();

			// Null and empty entries are removed first, so an empty submitted option never becomes
			// part of the result.
			if ((element == null) || StringUtils.isEmpty(element.toString())) {
				iter.remove();
			}
		}
		Map items = getAvailableItems();

		switch (returnType) {

		case RETURNTYPE_OBJECT:
			// put the selected objects into a new list
			List resultObjects = new Vector();
			Iterator selectionIter = resultValue.iterator();

			while (selectionIter.hasNext()) {
				Object element = selectionIter.next();
				SelectOption selectOption = (SelectOption) items.get(element);

				if (selectOption != null) {
					resultObjects.add(selectOption.getObject());
				}
			}
			// Preselected values whose value is not among the loaded items are appended unchanged.
			// This keeps defaults that the filter excludes, e.g. a default object with contentid
			// "10.5" not returned by the query still appears in the result.
			Iterator preselectedIter = getPreselectedValues().iterator();

			while (preselectedIter.hasNext()) {
				Object nextObject = preselectedIter.next();
				Object defaultValue = (nextObject instanceof Resolvable ? ((Resolvable) nextObject).get(valueAttribute) : nextObject);

				// check whether the current default value is missing in the selection. if this is true we have to add it.
				if (!items.containsKey(defaultValue)) {
					resultObjects.add(nextObject);
				}
			}
			// In single-value mode only the first collected object is returned, or null when there
			// is none.
			return multiValue ? resultObjects : (resultObjects.size() > 0 ? resultObjects.get(0) : null);
		case RETURNTYPE_VALUE:
			// Preselected values are strings here, produced by getObjectValue or toString in
			// setDefaultValue, so they can be looked up against the item keys directly.
			Iterator preselectedIter2 = getPreselectedValues().iterator();

			while (preselectedIter2.hasNext()) {
				Object nextObject = preselectedIter2.next();

				// check whether the current default value is missing in the selection. if this is true we have to add it.
				if (!items.containsKey(nextObject)) {
					resultValue.add(nextObject);
				}
			}
			return multiValue ? resultValue : (resultValue.size() > 0 ? resultValue.get(0) : null);
		}
		return null;
	}

	/**
	 * Initialise the expression attribute of the component
	 * @param expression Expression instance
	 */
	public void initExpression(Expression expression) {
		this.expression = expression;
	}

	/**
	 * Initialise the name - attribute.
	 * @param name Name of the field of the datasource to read names for the select values from.
	 */
	public void initNameAttribute(String name) {
		nameAttribute = name;
	}

	/**
	 * Initialise the value - attribute. Default value is 'contentid'
	 * @param name Name of the field of the datasource which should be used to read values for the select-fields from.
	 */
	public void initValueAttribute(String name) {
		// Setting any value attribute, even "contentid", switches the result to plain values. Only
		// null restores the default attribute and object results.
		if (name != null) {
			valueAttribute = name;
			returnType = RETURNTYPE_VALUE;
		} else {
			valueAttribute = DEFAULT_VALUEATTRIBUTE;
			returnType = RETURNTYPE_OBJECT;
		}
	}

	/**
	 * Initialise the datasourceid - attribute.
	 * @param id Id of the datasource the datasource select-options will be read from.
	 */
	public void initDatasource(String id) {
		datasourceid = id;
	}

	/** {@inheritDoc}
	 */
	@Override
	protected void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		// Validation forces a reload on the next render, because getResultValue below reads the
		// items currently held in the session.
		setRequiresLoad(true);

		if (!isOptional() && ObjectTransformer.isEmpty(getResultValue())) {
			// this is an error.
			setError("s", i18n("Error required field must not be empty"));
			return;
		}
	}

	public String getSortBy() {
		return sortBy;
	}

	public void initSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void initSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public boolean isMultiValue() {
		return multiValue;
	}

	public void initMultiValue(boolean multiValue) {
		this.multiValue = multiValue;
	}

	private Integer versionTimestamp = new Integer(-1);

	private PropertyResolver propertyResolver;

	/**
	 * set the versiontimestamp to use for the datasource
	 * @param versionTimestamp Version Timestamp
	 */
	public void initVersionTimestamp(int versionTimestamp) {
		this.versionTimestamp = new Integer(versionTimestamp);
	}

	public void setRequiresLoad(boolean requiresLoad) {
		// The default is TRUE, so a component with no stored flag loads its items on first render.
		PortletRequestContext.setCustomizableProperty(sessionRequiresLoadName, Boolean.TRUE, new Boolean(requiresLoad));
	}

	public boolean getRequiresLoad() {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionRequiresLoadName, Boolean.TRUE);
	}

	public void setAvailableItems(Map availableItems) {
		PortletRequestContext.setCustomizableProperty(sessionAvailableItemsName, Collections.EMPTY_MAP, availableItems);
	}

	public Map getAvailableItems() {
		return (Map) PortletRequestContext.getCustomizableObject(sessionAvailableItemsName, Collections.EMPTY_MAP, Map.class);
	}

	public void setVersionTimestamp(int versionTimestamp) {
		PortletRequestContext.setCustomizableProperty(sessionVersionTimestampName, this.versionTimestamp, new Integer(versionTimestamp));
	}

	public int getVersionTimestamp() {
		// Falls back to the value given by initVersionTimestamp, which is -1 when that was never
		// called.
		return (Integer) PortletRequestContext.getCustomizableObject(sessionVersionTimestampName, this.versionTimestamp, Integer.class);
	}

	/**
	 * set the given filter as cached datasource-filter
	 * @param filter filter to cache (null to remove currently chached filter)
	 */
	private void setDatasourceFilterCache(DatasourceFilter filter) {
		PortletRequestContext.setCustomizableProperty(sessionDatasourceFilterCacheName, null, filter);
	}

	/**
	 * Get the cached datasource filter or create a filter if there is no
	 * @param datasource datasource to create the filter for
	 * @return cached datasource filter or a new filter
	 */
	private DatasourceFilter getDatasourceFilter(Datasource datasource) {
		// The filter is first looked up in the session cache. Otherwise it is created from the
		// expression and given the resolver built in initExpressionEvaluator, so that method must
		// run before the first load.
		DatasourceFilter filter = (DatasourceFilter) PortletRequestContext.getCustomizableObject(sessionDatasourceFilterCacheName, null, DatasourceFilter.class);

		if (filter == null) {
			try {
				filter = datasource.createDatasourceFilter(expression);
				filter.setCustomResolver(propertyResolver);
			} catch (ExpressionParserException e) {
				logger.error("Error while creating datasource filter from expression {" + expression.getExpressionString() + "}", e);
				// Parse errors are only logged, and the caller receives null.
				return null;
			}
		}
		return filter;
	}

	/** {@inheritDoc}
	 */
	public void initExpressionEvaluator(ExpressionEvaluator expressionEvaluator) {
		propertyResolver = new PropertyResolver(expressionEvaluator);
	}
}
