package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.object.actions.PluggableActionContextProvider;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.Column;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.LinkList;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.button.Button;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.PagesizeSelectComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.QuickSearchComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.SortOrder;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.listener.SearchActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;

/**
 * Form component listing objects from a datasource with sorting, paging, selection, quick search
 * and link events. Per-session state lives in customizable properties keyed by the names set in
 * initSessionPropertyNames.
 */
public class DatasourceListComponent extends CollectionComponent implements ResultComponentInterface, FormActionListener {

	/**
	 * name of the object in the renderdata
	 */
	private static final String RENDERDATA_OBJECTNAME = "list";

	/**
	 * name of the link event column
	 */
	private static final String EVENT_COLUMN = "col";

	/**
	 * column id of the link event
	 */
	private static final String EVENT_COLUMNID = "cid";

	/**
	 * object id of the link event
	 */
	private static final String EVENT_OBJECTID = "oid";

	/**
	 * Name of the parameter in the event which contains the new page number
	 * The page number to change to (relative to the parameter name)
	 */
	private static final String EVENT_PAGING_PAGE = "p";

	/**
	 * name of the link event value from which the sorting link was generated
	 */
	private static final String EVENT_VALUE = "value";

	/**
	 * name of a link event parameter for the sort order
	 */
	public static final String EVENT_VALUE_SORTORDER = "sortorder";

	/**
	 * String constant for sort order ASC
	 */
	public final static String SORTORDER_ASC_STRING = "ASC";

	/**
	 * String constant for sort order DESC
	 */
	public final static String SORTORDER_DESC_STRING = "DESC";

	/**
	 * constant what blocksize is to be used for reading entries
	 */
	protected final static int BUFFER_SIZE = 4096;

	/**
	 * name of the linkeselect event <br>
	 * Available parameters are:
	 * <ul>
	 *   <li>{@link #EVENT_LINKSELECT_OBJECT} - the object whose link was activated</li>
	 *   <li>{@link #EVENT_LINKSELECT_ACTIONCONTAINER} - the action container that is associated with the clicked column</li>
	 * </ul>
	 */
	public final static String EVENT_LINKSELECT = "onLinkSelect";

	/**
	 * name for the "the object whose link was activated" for the {@link #EVENT_LINKSELECT} event
	 */
	public final static String EVENT_LINKSELECT_OBJECT = "object";

	/**
	 * name for the "the action container that is associated with the clicked column" for the {@link #EVENT_LINKSELECT} event
	 */
	public final static String EVENT_LINKSELECT_ACTIONCONTAINER = "actioncontainer";

	/**
	 * name of the event that is triggered for advanced search
	 * Possible parameters are:
	 * <ul>
	 *   <li>{@link #EVENT_ADVANCEDSEARCH_LINKOBJECT} - linkobject, containing the link for the event</li>
	 * </ul>
	 */
	public final static String EVENT_ADVANCEDSEARCH = "onAdvancedSearch";

	/**
	 * name for the "the linkobject that is to be triggered" for the {@link #EVENT_ADVANCEDSEARCH} event
	 */
	public final static String EVENT_ADVANCEDSEARCH_LINKOBJECT = "linkobject";

	/**
	 * name of a parameter in the onLinkSelect event<br>
	 * This parameter holds the link that is to be executed for the selected object
	 */
	public final static String EVENT_LINKSELECT_LINKOBJECT = "linkobject";

	/**
	 * name of the link action
	 */
	private static final String ACTION_LINK = "s";

	/**
	 * name of the advanced search action
	 */
	private static final String ACTION_ADVANCEDSEARCH = "as";

	/**
	 * action name for paging
	 * the parameter {@link #EVENT_PAGING_PAGE} holds the new page number
	 */
	private static final String ACTION_PAGING = "pg";

	/**
	 * action name for sorting
	 * the parameter {@link #EVENT_VALUE} holds the property name, 
	 * {@link #EVENT_VALUE_SORTORDER} an optional parameter to set the sort order
	 */
	private static final String ACTION_SORT = "st";

	/**
	 * The default size of the sorts vector - 1 should be absolutely sufficient
	 */
	private static final int DEFAULT_SORTSIZE = 1;

	/**
	 * the quick search component that can be added to the list
	 */
	private QuickSearchComponent quickSearchComponent;

	/**
	 * a select all / none button
	 */
	private ButtonComponent toggleSelectionBtns;

	/**
	 * component for setting the page size
	 */
	private SelectComponent pagingSelectComponent;
	private PagesizeSelectComponent pagesizeSelectComponent;

	/**
	 * session key for all selected items
	 */
	private String sessionSelectedItemsName;

	/**
	 * values for this list as set in the xml. It contains a hashmap containing the additional information for the items and the hashmap for the columns
	 */
	private DSListSettings defaultSettings;

	/**
	 * Name for the data saved for this instance
	 * If you create new DSListSettings, then the values wrapped in these settings that need to be saved
	 * always must have the customizable-paradigm set (anyway, it is recommended that you use {@link DSListSettings#clone()} for this)
	 * Session property key for the settings
	 */
	private String sessionSavedSettingsName;

	/**
	 * session key for the filter label
	 */
	private String sessionFilterLabelName;

	/**
	 * the optional label of the filter rule
	 */
	private I18nString filterLabel;

	/**
	 * session key for the datasource
	 */
	private String sessionDatasourceName;

	/**
	 * session key for the filter object
	 */
	private String sessionFilterObjectName;

	/**
	 * instance of the context provider, which is used to check whether actions within columns are active
	 */
	private PluggableActionContextProvider pluggableActionContextProvider;

	/**
	 * session key to check whether older selection items are still to be selected
	 */
	private String sessionStickySelectionName;

	/**
	 * default settings defining whether to keed older selections to be sleected even if they are not displayed at the moment
	 */
	private FormBoolSettings stickySelection = FormBoolSettings.FALSE;

	/**
	 * expressionevaluator for the rule creation
	 */
	private ExpressionEvaluator expressionEvaluator;

	/**
	 * session key for the rule data object
	 */
	private String sessionRuleDataName;

	/**
	 * Create a new list component with empty id
	 */
	public DatasourceListComponent() {
		super();
	}

	/**
	 * Create a new component with id
	 * @param id
	 */
	public DatasourceListComponent(String id) {
		super(id);
	}

	/**
	 * Initialize all session property names. If the name of the savedSettings property
	 * changes, also its value is reset (note: if the value is kept when the property name
	 * changes, vital information about the filters and settings of the list are lost).
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionFilterLabelName = getSessionPropertyName("filterLabel");
		sessionSelectedItemsName = getSessionPropertyName("selectedItems");
		sessionDatasourceName = getSessionPropertyName("datasource");
		sessionStickySelectionName = getSessionPropertyName("stickySelection");

		String newSessionSavedSettingsName = getSessionPropertyName("savedSettings");
		// On the first call the stored name is still null, so the saved settings are always reset
		// once. They are also reset whenever the key changes, so getSettings clones the defaults
		// again under the new key instead of reusing stale filters.
		boolean savedSettingsChanged = !StringUtils.isEqual(newSessionSavedSettingsName, this.sessionSavedSettingsName);
		this.sessionSavedSettingsName = newSessionSavedSettingsName;

		this.sessionFilterObjectName = getSessionPropertyName("filterObject");
		this.sessionRuleDataName = getSessionPropertyName("ruleData");

		if (savedSettingsChanged) {
			PortletRequestContext.setCustomizableProperty(this.sessionSavedSettingsName, null, null);
		}
	}

	public void setClassName(String className) {
		// Passed on so the quick search renders with the list's class name.
		super.setClassName(className);
		if (this.quickSearchComponent != null) {
			this.quickSearchComponent.setClassName(className);
		}
	}

	/**
	 * @return the sorting Objects, or null if no sorting is set
	 */
	protected Datasource.Sorting[] getSorting() {

		DSListSettings savedSettings = getSettings();
		int sort = savedSettings.getSortOrderKey();
		String sortby = savedSettings.getSortBy();

		Datasource.Sorting[] sorting = null;
		// 0 means no sort order
		if (sort != 0 && !StringUtils.isEmpty(sortby)) {
			sorting = new Datasource.Sorting[] {new Datasource.Sorting(sortby, sort) };
		}
		return sorting;
	}

	/**
	 * fetches the selected items (creates an empty selection list if not already happened)
	 * 
	 * @return all selected items
	 */
	protected List getSelectedItems() {
		List selectedItems = (List) PortletRequestContext.getCustomizableObject(this.sessionSelectedItemsName, null, List.class);
		if (selectedItems == null) {
			selectedItems = new ArrayList();
			PortletRequestContext.setCustomizableProperty(this.sessionSelectedItemsName, null, selectedItems);
		}
		return selectedItems;
	}

	/**
	 * deletes the whole content of this component
	 */
	public void clear() {
		PortletRequestContext.setCustomizableProperty(this.sessionSavedSettingsName, null, null);
	}

	/**
	 * converts the sortorder from the event to an int (required for setSorting());
	 * 
	 * @param sortorder the sort order as string SORTORDER_ASC_STRING or SORTORDER_DESC_STRING
	 * @return the sort order as integer (1 for ascending, 2 for descending), -1 if unknown
	 */
	public int convertSortorder(String sortorder) {
		// Case-insensitive, so "asc" also gives 1. Null or any other text gives -1, which makes
		// handleSortEvent toggle instead.
		if (SORTORDER_ASC_STRING.equalsIgnoreCase(sortorder)) {
			return Datasource.SORTORDER_ASC;
		} else {
			if (SORTORDER_DESC_STRING.equalsIgnoreCase(sortorder)) {
				return Datasource.SORTORDER_DESC;
			} else {
				return Datasource.SORTORDER_NONE;
			}
		}
	}

	/**
	 * reload the items from the datasource and prepare the headers
	 * 
	 * @param style render style
	 * @param prefix prefixer
	 */
	protected void reloadItems(RenderStyle style, Prefixer prefix) {
		// get the items from the data source
		Datasource ds = null;
		// A datasource stored in the session wins. One resolved from the default settings is
		// stored only if it is a ResolvableDatasource; any other datasource is looked up again on
		// each reload.
		if (getDatasource() != null) {
			ds = getDatasource();
		} else {

			ds = getDatasource(style, this.defaultSettings.getDatasource());
			if (ds instanceof ResolvableDatasource)
				setDatasource(ds);
		}

		if (ds == null) {
			if (this.defaultSettings.isSetDatasource()) {
				logger.error("Cannot load objects, datasource {" + this.defaultSettings.getDatasource() + "} not found.");
			} else {
				logger.error("Cannot load objects, default datasource of portlet not found.");
			}
			return;
		}
		clearSettingColumns();

		Vector headers = clearHeaders();

		// cache the settings
		DSListSettings savedSettings = getSettings();
		// iterate over the columns to create the header and prepare the prop object
		List colList = savedSettings.getColumns().getColumn();
		Iterator colIt = colList.iterator();
		Vector attrscol = new Vector();
		SortOrder sortOrder = savedSettings.getSortOrderObject();

		while (colIt.hasNext()) {
			Column curCol = (Column) colIt.next();

			if (!isColumnVisible(curCol)) {
				continue;
			}
			// create the header
			DSListSettings.HeaderItem header = savedSettings.createHeader(curCol);
			header.setName(i18n(curCol.getLabel()));
			// if the column is marked as sortable or the datasource provides the possibility to sort, the sorting links are set
			if (SortOrder.isSortable(savedSettings.isSortable(), curCol.getLabel(), curCol.isSetSortable(), curCol.isSortable())) {
				// The sort key is the property, else the column id. A foreign property is appended
				// with a dot, for example "author" and "name" give "author.name". This must match
				// the key getSortOrderString looks up.
				String attributeId = curCol.isSetProperty() ? curCol.getProperty() : curCol.getId();
				String sortColumn = curCol.isSetForeignProperty() ? (attributeId + "." + curCol.getForeignProperty()) : attributeId;
				//create a default sort link 
				PortletURL sortlink = prefix.getActionUrl(ACTION_SORT, this, sortColumn);
				PortletURL sortlinkAsc = prefix.getActionUrl(ACTION_SORT, this, sortColumn);
				sortlinkAsc.setParameter(prefix.getParameterName(EVENT_VALUE_SORTORDER), SORTORDER_ASC_STRING);
				PortletURL sortlinkDesc = prefix.getActionUrl(ACTION_SORT, this, sortColumn);
				sortlinkDesc.setParameter(prefix.getParameterName(EVENT_VALUE_SORTORDER), SORTORDER_DESC_STRING);

				header.setSortlink(sortlink);
				header.setSortlinkAsc(sortlinkAsc);
				header.setSortlinkDesc(sortlinkDesc);
				header.setSortorder(sortOrder.getSortOrderString(sortColumn));

			}

			headers.add(header);
			// build the attribute list to be provided to the datasource (also build the list of links)
			if (curCol.isSetProperty()) {
				attrscol.add(curCol.getProperty());
			}
			// The column map is keyed by column id. handleLinkEvent uses it to find the clicked
			// column from the link's column parameter.
			savedSettings.columns.put(curCol.getId(), curCol);

		}

		// compute the attributes array
		String[] attributes = (String[]) attrscol.toArray(new String[attrscol.size()]);

		// Parse and load errors are only logged. The items stored by the last successful load stay
		// in the settings and are rendered again.
		try {
			reloadItemsWithRule(ds, createFilter(ds), attributes, prefix);
		} catch (Exception e) {
			logger.error("Error while loading items", e);
		}
	}

	/**
	 * Load the items with the given filter and store them in the settings.
	 */
	private void reloadItemsWithRule(Datasource ds, DatasourceFilter filter, String[] attributes, Prefixer prefix) {
		if (ds == null) {
			logger.error("Error while reloading items in DatasourceListComponent: Datasource is null. Missing Datasource Definition ?");
			return;
		}

		// Set on every reload. setVersiontimestamp ignores its argument, so this is the only value
		// this component applies.
		if (ds instanceof VersioningDatasource) {
			((VersioningDatasource) ds).setVersionTimestamp(-1);
		}
		DSListSettings savedSettings = getSettings();
		Collection rs;

		try {
			// Paging applies only with a paging object and a size above 0. Size 0, labelled "All",
			// takes the unpaged branch. There the result size doubles as the count, since no
			// separate count query is made.
			if (savedSettings.isSetPaging() && savedSettings.getPaging().getSize().intValue() > 0) {
				rs = fetchRecordSetWithPaging(ds, filter, attributes, prefix);
			} else {
				rs = ds.getResult(filter, attributes, 0, -1, getSorting());
				setSettingCount(rs.size());
			}
			fillItems(prefix, rs);
		} catch (DatasourceNotAvailableException e) {
			logger.error("error while loading items", e);
		} catch (DatasourceException e) {
			logger.error("error while loading items", e);
		}
	}

	/**
	 * fill the items into the settings
	 * 
	 * @param prefix
	 * @param rs
	 */
	private void fillItems(Prefixer prefix, Collection rs) {
		// iterate over the objects
		Iterator dsit = rs.iterator();
		HashMap linkinfo = new HashMap();
		Vector items = new Vector();
		List selectedItems = getSelectedItems();

		// clear already selected items, if "stickySelection" is disabled
		if (!isStickySelection()) {
			selectedItems.clear();
		}

		List shownItemIds = new Vector();

		// The row counter is the index within the loaded items, that is, within the current page
		// only. handleLinkEvent uses it to find the clicked item.
		int rowCounter = 0;

		DSListSettings savedSettings = getSettings();

		while (dsit.hasNext()) {
			DSListSettings.ListItem item = savedSettings.createListItem();

			Resolvable resolveObject = (Resolvable) dsit.next();

			//set or remove link information
			Vector props = createProperties(prefix, linkinfo, rowCounter, resolveObject);

			// Selection is matched on the string form of the id attribute, the same form
			// setSelection and selectAllItems store.
			if (selectedItems.contains(ObjectTransformer.getString(resolveObject.getProperty(savedSettings.getIdAttribute()), null))) {
				item.setSelected(true);
			}
			shownItemIds.add(ObjectTransformer.getString(resolveObject.getProperty(savedSettings.getIdAttribute()), null));
			item.setProps(props);
			item.setResolvable(resolveObject);
			items.add(item);
			rowCounter++;
		}
		savedSettings.setItems(items);
	}

	/**
	 * Create the properties (values and links) of the visible columns for the given object
	 * @param prefix
	 * @param linkinfo
	 * @param rowCounter
	 * @param resolveObject
	 * @return the properties
	 */
	private Vector createProperties(Prefixer prefix, HashMap linkinfo, int rowCounter, Resolvable resolveObject) {
		Vector props = new Vector();
		DSListSettings savedSettings = getSettings();
		// create the properties for this object
		Iterator colit = savedSettings.getColumns().getColumn().iterator();
		while (colit.hasNext()) {
			Column col = (Column) colit.next();

			if (!isColumnVisible(col)) {
				continue;
			}
			DSListSettings.ItemProp prop = savedSettings.createItemProp(col);
			prop.setColumnid(col.getId());

			// A column with neither property nor id shows the empty string.
			Object value = "";

			String attributeName = null;

			if (col.isSetProperty()) {
				attributeName = col.getProperty();
			} else if (col.isSetId()) {
				attributeName = col.getId();
			}

			if (attributeName != null) {
				value = resolveObject.getProperty(attributeName);
			}
			// The value is wrapped in a map under "value" so one resolver path, for example
			// "value.name", works for both a single object and a collection. If the path cannot be
			// resolved, the raw value is shown.
			if (col.isSetForeignProperty() && (value instanceof Resolvable || value instanceof Collection)) {
				Map valueMap = new HashMap();
				valueMap.put("value", value);

				PropertyResolver propResolver = new PropertyResolver(new MapResolver(valueMap));

				try {
					prop.setValue(propResolver.resolve("value." + col.getForeignProperty()));
				} catch (UnknownPropertyException e) {
					logger.warn("Error while resolving foreign property {" + col.getForeignProperty() + "} for object {" + value + "}", e);
					prop.setValue(value);
				}
			} else {
				prop.setValue(value);
			}

			// Read-only lists get no links. Otherwise a link list wins over a single link, and an
			// action container is used only when neither is set and a context provider exists.
			if (!isReadonly()) {
				if (col.isSetLinks()) {
					LinkList linkList = col.getLinks();
					if ((Object) linkList instanceof LinkListGenerator) {
						Link link = ((LinkListGenerator) (Object) linkList).getActiveLink(resolveObject);

						if (link != null) {
							// One map is reused for every cell, so it is cleared before each link
							// is built. Each link carries row index, column id, object id and, if
							// known, the current page.
							linkinfo.clear();
							linkinfo.put(EVENT_COLUMNID, Integer.toString(rowCounter));
							linkinfo.put(EVENT_COLUMN, col.getId());
							linkinfo.put(EVENT_OBJECTID, getObjectId(resolveObject));
							if (savedSettings.isSetPaging() && savedSettings.getPaging().isSetCurrent()) {
								linkinfo.put(EVENT_PAGING_PAGE, savedSettings.getPaging().getCurrent().toString());
							}
							prop.setLink(prefix.getActionUrl(ACTION_LINK, this, linkinfo));
						}
					}
				} else if (col.isSetLink()) {
					linkinfo.clear();
					linkinfo.put(EVENT_COLUMNID, Integer.toString(rowCounter));
					linkinfo.put(EVENT_COLUMN, col.getId());
					linkinfo.put(EVENT_OBJECTID, getObjectId(resolveObject));
					if (savedSettings.isSetPaging() && savedSettings.getPaging().isSetCurrent()) {
						linkinfo.put(EVENT_PAGING_PAGE, savedSettings.getPaging().getCurrent().toString());
					}
					prop.setLink(prefix.getActionUrl(ACTION_LINK, this, linkinfo));
				} else if (col.isSetActionContainer() && pluggableActionContextProvider != null) {
					PortalPluggableActionContext actionContext = pluggableActionContextProvider.getContext();
					// The row's object is put into the action context before asking whether the
					// action is active, so the check can depend on that object.
					actionContext.addAdditionalActionData(EVENT_LINKSELECT_OBJECT, resolveObject);
					if (((ActionSequenceInvoker) col.getActionContainer()).isActionActive(actionContext)) {
						linkinfo.clear();
						linkinfo.put(EVENT_COLUMNID, Integer.toString(rowCounter));
						linkinfo.put(EVENT_COLUMN, col.getId());
						linkinfo.put(EVENT_OBJECTID, getObjectId(resolveObject));
						if (savedSettings.isSetPaging() && savedSettings.getPaging().isSetCurrent()) {
							linkinfo.put(EVENT_PAGING_PAGE, savedSettings.getPaging().getCurrent().toString());
						}
						prop.setLink(prefix.getActionUrl(ACTION_LINK, this, linkinfo));
					}
				}
			}

			props.add(prop);
		}
		return props;
	}

	/**
	 * called from reloadItemsWithRule if the paging functionality is used.
	 * 
	 * @param ds 
	 * @param filter
	 * @param attributes
	 * @param prefix
	 * @return the record set, containing only the records of the current page
	 * @throws DatasourceNotAvailableException
	 * @throws DatasourceException
	 */
	private Collection fetchRecordSetWithPaging(Datasource ds, DatasourceFilter filter, String[] attributes, Prefixer prefix)
	throws DatasourceNotAvailableException, DatasourceException {
		Collection rs;
		DSListSettings savedSettings = getSettings();
		int numItems = ds.getCount(filter);

		// now get the count
		setSettingCount(numItems);

		int numPages = 0;
		int pageSize = savedSettings.getPaging().getSize();

		// The page count is the item count divided by the page size, rounded up. For example, 25
		// items at size 10 give 3 pages. An empty result still gets one page, so the current page
		// never drops to 0. The caller only comes here with a size above 0, so the division is
		// safe.
		if (numItems == 0) {
			numPages = 1;
		} else {
			if (numItems % pageSize == 0) {
				numPages = numItems / pageSize;
			} else {
				numPages = numItems / pageSize + 1;
			}
		}

		int currentPage = 1;

		if (!savedSettings.getPaging().isSetCurrent()) {
			savedSettings.getPaging().setCurrent(new Integer(1));
		} else {
			// The stored page is clamped into the range 1 to numPages and written back. For
			// example, page 5 becomes 3 when a narrower filter leaves only 3 pages.
			currentPage = savedSettings.getPaging().getCurrent();
			// if lower than 1
			if (currentPage < 1) {
				currentPage = 1;
			} else if (currentPage > numPages) {
				// save as a last step
				currentPage = numPages;
			}
			// we now have a new current Page
			savedSettings.getPaging().setCurrent(new Integer(currentPage));
		}

		// now query the datasource for the max rs
		rs = ds.getResult(filter, attributes, (currentPage - 1) * pageSize, pageSize, getSorting());

		List pages = new Vector();
		Map pagingLinkInfo = new HashMap();

		// Create the pages and set the links for them
		for (int i = 1; i <= numPages; i++) {
			ComponentPaging.Page page = new ComponentPaging.Page();

			// set the target to jump
			pagingLinkInfo.clear();
			pagingLinkInfo.put(EVENT_PAGING_PAGE, new Integer(i));

			// set the link to go to the page
			page.setLink(prefix.getActionUrl(ACTION_PAGING, this, pagingLinkInfo));

			// the number of the page
			page.setNumber(new Integer(i));

			// the size of the page
			page.setSize(new Integer(i < numPages ? pageSize : numItems - (i - 1) * pageSize));

			// add the page to the page list
			pages.add(page);
		}

		((ComponentPaging) savedSettings.getPaging()).setPages(pages);
		return rs;
	}

	/**
	 * save the count in the settings
	 * 
	 * @param count
	 */
	private void setSettingCount(int count) {
		getSettings().count = new Integer(count);
	}

	/**
	 * create the datasourcefilter for the currently set rule
	 * 
	 * @throws ParserException
	 * @throws ExpressionParserException
	 */
	private DatasourceFilter createFilter(Datasource datasource) throws ExpressionParserException, ParserException {
		// create a filter using a rule
		StringBuffer rule = new StringBuffer();
		boolean first = true;
		DSListSettings savedSettings = getSettings();

		// The stored rule and the filter rule are each wrapped in parentheses and joined with &&,
		// for example "(object.a == 1) && (object.b == 2)". If only one is set, it stands alone.
		// If neither is set, the expression "true" matches everything.
		if (isSetRule() && !StringUtils.isEmpty(savedSettings.getRule())) {
			rule.append("(").append(savedSettings.getRule()).append(")");
			first = false;
		}

		// append the filter rule, too
		if (savedSettings.isSetFilterRule() && !StringUtils.isEmpty(savedSettings.getFilterRule())) {
			if (!first) {
				rule.append(" ").append("&&").append(" ");
			}
			rule.append("(").append(savedSettings.getFilterRule()).append(")");
		}
		if (rule.length() == 0) {
			rule.append("true");
		}
		DatasourceFilter filter = datasource.createDatasourceFilter(ExpressionParser.getInstance().parse(rule.toString()));
		
		// add the filterobject to the filter, so that it can be used in the "this" var
		final Resolvable thisObject = getFilterObject();
		final Object dataObject = getDataObject();
		filter.setCustomResolver(new PropertyResolver(new Resolvable() {
			public boolean canResolve() {
				return true;
			}

			public Object get(String key) {
				if ("this".equals(key)) {
					return thisObject;
				} else if ("data".equals(key)) {
					return dataObject;
				}
				return DatasourceListComponent.this.expressionEvaluator.get(key);
			}

			public Object getProperty(String key) {
				return get(key);
			}
		}));
		
		return filter;
	}

	/**
	 * Check whether a rule is set
	 * @return true for rule set, false for rule not set
	 */
	private boolean isSetRule() {
		DSListSettings savedSettings = getSettings();
		return savedSettings.isSetRule() && !StringUtils.isEmpty(savedSettings.getRule());
	}

	/**
	 * deletes the headers
	 * @return empty headers
	 */
	private Vector clearHeaders() {

		Vector newHeaders = new Vector();
		getSettings().setHeaders(newHeaders);

		return newHeaders;
	}

	/**
	 * make sure the column map in the savedSettings exists (existing entries are kept)
	 */
	private void clearSettingColumns() {
		getColumnsMap();
	}

	/**
	 * Sets up the page size selection or removes it if no custom sizes were provided.
	 * @param paging paging settings
	 */
	private void updatePagingSelectionComponent(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging paging) {
		// create the paging select component
		if (paging != null && paging.isSetCustomsizes() && paging.getCustomsizes().size() > 0) {
			this.pagingSelectComponent = new SelectComponent();
			this.pagingSelectComponent.initLabel(i18n("Page size"));
			this.pagingSelectComponent.initClassName("pagesize");

			//create the apply button component
			try {
				Button applyButton = new DefaultButton(i18n("Apply"));
				ButtonComponent applyButtonComponent = new ButtonComponent(applyButton);
				applyButtonComponent.initClassName("pagesize");
				this.pagesizeSelectComponent = new PagesizeSelectComponent(this.pagingSelectComponent, applyButtonComponent);
				this.setComponent("pagesizeselect", this.pagesizeSelectComponent); 
			} catch (IllegalComponentIdException e) {
				this.getLogger().warn("Illegal Compont Id.", e);
			}

			// Use the specified size or take the first in the list
			int defaultSize = -1;

			if (paging.isSetSize()) {
				defaultSize = paging.getSize();
			} else {
				try {
					defaultSize = Integer.parseInt((String) paging.getCustomsizes().get(0));
				} catch (NumberFormatException e) {
					defaultSize = -1;
				}
			}
			List customSizeList = paging.getCustomsizes();
			boolean found = false;
			Map entries = new LinkedHashMap(customSizeList.size());
			for (Iterator itCustSize = customSizeList.iterator(); itCustSize.hasNext();) {
				String custSizeString = (String) itCustSize.next();
				int custSize;
				try {
					custSize = Integer.parseInt(custSizeString);
				} catch (NumberFormatException e) {
					this.getLogger().warn("Could not parse custom size '" + custSizeString + "'.", e);
					continue;
				}
				if (defaultSize == -1) {
					defaultSize = custSize;
					found = true;
				} else if (defaultSize == custSize) {
					found = true;
				}
				// Keys are normalised through Integer.toString, so "010" is stored under key "10"
				// with label "010". Unparsable entries are skipped. A repeated size keeps its
				// first position and takes the later label. "0" is shown as "All".
				Object label = custSizeString;
				if ("0".equals(custSizeString)) {
					label = "All";
				}
				entries.put(Integer.toString(custSize), label);
			}
			// A default size missing from the custom list is added at the end, so the select can
			// still show it.
			if (!found && defaultSize != -1) {
				Object label = new Integer(defaultSize);
				if (defaultSize == 0) {
					label = "All";
				}
				entries.put(Integer.toString(defaultSize), label);
			}
			this.pagingSelectComponent.initValueMap(entries);

			this.setPagingSize(defaultSize);
		} else {
			this.pagingSelectComponent = null;
			this.pagesizeSelectComponent = null;
		}
	}

	/**
	 * Set the paging size to use for the data source list
	 * @param size size
	 */
	private void setPagingSize(int size) {
		DSListSettings savedSettings = getSettings();
		// Setting a size creates the paging object if missing, so any size above 0 switches paging
		// on.
		if (savedSettings.getPaging() == null) {
			ComponentPaging paging = new ComponentPaging();
			savedSettings.setPaging(paging);
		}
		savedSettings.getPaging().setSize(new Integer(size));
	}

	/**
	 * @return the current settings
	 */
	public DSListSettings getSettings() {
		// Each session key gets its own clone of the default settings, so sorting, paging and
		// filter changes never alter the defaults shared by all sessions.
		DSListSettings savedSettings = (DSListSettings) PortletRequestContext.getCustomizableObject(this.sessionSavedSettingsName, null,
				DSListSettings.class);

		if (savedSettings == null) {
			try {
				savedSettings = (DSListSettings) this.defaultSettings.clone();
				PortletRequestContext.setCustomizableProperty(this.sessionSavedSettingsName, null, savedSettings);
			} catch (CloneNotSupportedException e) {
				this.logger.error("Error while fetching settings", e);
			}
		}

		return savedSettings;
	}

	/**
	 * returns the selected items as actual objects
	 * if no items are selected, the resulting list is empty.
	 */
	public Object getResultValue() {
		List selectedItems = new Vector();
		DSListSettings savedSettings = getSettings();
		// just iterate over the items and return all items that are selected
		Iterator i = savedSettings.getItems().iterator();

		while (i.hasNext()) {
			DSListSettings.ListItem item = (DSListSettings.ListItem) i.next();
			if (item.isSelected()) {
				selectedItems.add(item.getResolvable());
			}
		}

		return selectedItems;
	}

	/** 
	 * set the default value
	 * value must be an instance of {@link DSListSettings}
	 * 
	 * @param value
	 */
	public void setDefaultValue(Object value) {
		// assume that all values have been set immediately when calling setDefaultValue
		if (value instanceof DSListSettings) {
			// Values that are not DSListSettings are ignored, and the component is then left
			// uninitialised.
			this.defaultSettings = (DSListSettings) value;
			initComponent();
		}
	}

	/**
	 * Initialize the default settings for this list component
	 * @param settings global default settings for this component
	 */
	public void initSettings(DSListSettings settings) {
		this.defaultSettings = settings;
		initComponent();
	}

	/**
	 * Called when a link has been clicked
	 * @param form the "triggering" form
	 * @param event the triggered event
	 * @param actionRequest action request data
	 * @param actionResponse action response data
	 */
	public void onFormAction(Form form, ActionEvent event, ActionRequest actionRequest, ActionResponse actionResponse) {
		String command = event.getActionCommand();

		if (ACTION_LINK.equals(command)) {
			handleLinkEvent(event);
		} else if (ACTION_ADVANCEDSEARCH.equals(command)) {
			handleAdvancedSearchEvent();
		} else if (ACTION_PAGING.equals(command)) {
			handlePagingEvent(event);
		} else if (ACTION_SORT.equals(command)) {
			handleSortEvent(event);

		}
	}

	/**
	 * called if a link in an item is clicked, tries to get the selected item and triggers the onLinkSelect event
	 * @param event the triggered event
	 */
	private void handleLinkEvent(ActionEvent event) {
		String ccount = (String) event.getParameter(EVENT_COLUMNID);
		String attr = (String) event.getParameter(EVENT_COLUMN);
		DSListSettings savedSettings = getSettings();
		Integer pageNum = ObjectTransformer.getInteger(event.getParameter(EVENT_PAGING_PAGE), null);

		// The page from the link is restored before the click is handled, so the list stays on the
		// page where the link was rendered.
		if (pageNum != null && savedSettings.isSetPaging()) {
			savedSettings.getPaging().setCurrent(pageNum);
		}
		
		String objectId = ObjectTransformer.getString(event.getParameter(EVENT_OBJECTID), null);
		
		Resolvable obj = null;

		try {
			// A missing or non-numeric row index ends in the NumberFormatException handler below,
			// and no event is triggered.
			int rowCounter = Integer.parseInt(ccount);
			
			// try to fetch the object by its position
			List items = savedSettings.getItems();
			if (null == items) {
				this.logger.warn("Could not handle link event since items where empty");
			} else if (rowCounter < items.size()) {
				obj = ((DSListSettings.ListItem) savedSettings.getItems().get(rowCounter)).getResolvable();
			}
			
			// check if the fetched object is the correct one
			Datasource ds = getDatasource(null);
			
			// The row index in the link only locates the object on the list as it was rendered.
			// When the row is missing or now holds an object with a different id, the object is
			// looked up again in the datasource by its id.
			if (!StringUtils.isEmpty(objectId) && ds != null && (obj == null || (obj != null && !objectId.equals(getObjectId(obj))))) {
				try {
					if (obj != null && this.logger.isDebugEnabled()) {
						this.logger.debug("Clicked object in row {" + rowCounter + "} was expected to have id {" + objectId + "} but had id {" + getObjectId(obj) + "}. Trying to fetch object {" + objectId + "} from the datasource");
					}
					// The id attribute is matched against data.objectid, which is served by the
					// map resolver added below, so the clicked id is passed as data and not
					// spliced into the expression.
					Expression objectFetchFilter = ExpressionParser.getInstance().parse("object." + savedSettings.getIdAttribute() + " == data.objectid");

					DatasourceFilter filter = ds.createDatasourceFilter(objectFetchFilter);
					
					Map dataMap = new HashMap();
					dataMap.put("objectid", objectId);
					filter.addBaseResolvable("data", new MapResolver(dataMap));
					
					// At most two results are read. That is enough to tell a unique id from a
					// duplicated one without loading more.
					Collection objects = ds.getResult(filter, null, 0, 2, null);
					
					if (objects.size() > 1) {
						this.logger.error("Got more than one object with id {" + objectId + "}, idattribute {" + savedSettings.getIdAttribute() + "} should identify the objects but does not!");
					} else if (objects.size() == 0) {
						this.logger.warn("Could not fetch object with id {" + objectId + "} - maybe the object was deleted. Unable to perform click action.");
					} else {
						obj = (Resolvable) objects.iterator().next();
					}
				} catch (Exception e) {
					this.logger.error("Error while getting the clicked object", e);
				}
			}
			
			if (obj != null) {
				HashMap map = new HashMap();
				map.put(EVENT_LINKSELECT_OBJECT, obj);
				Column col = (Column) getColumnsMap().get(attr);
				Link activeLink = null;
				boolean doTriggerEvent = false;

				// check if the column has a link set
				if (col.isSetLinks()) {
					LinkList linkList = col.getLinks();
					if ((Object) linkList instanceof LinkListGenerator) {
						activeLink = ((LinkListGenerator) (Object) linkList).getActiveLink(obj);
					}
				} else if (col.isSetLink()) {
					activeLink = col.getLink();
				}

				// if the column has a link set, add the link to the map of event parameters
				if (activeLink != null) {
					map.put(EVENT_LINKSELECT_LINKOBJECT, activeLink);
					doTriggerEvent = true;
				}

				// if the column has an actioncontainer set, add that to the map of event parameters
				if (col.isSetActionContainer()) {
					map.put(EVENT_LINKSELECT_ACTIONCONTAINER, col.getActionContainer());
					doTriggerEvent = true;
				}

				// The event fires only if the column has an active link or an action container.
				if (doTriggerEvent) {
					this.triggerEvent(EVENT_LINKSELECT, new DefaultActionEvent("", map));
				}
			}
		} catch (NumberFormatException e) {
			getLogger().error("cannot process link event", e);
		}
	}

	/**
	 * get a map containing information about the columns to have a save way to convert the name to the id
	 * @return map containing the columns with their id as keys, never null
	 */
	private HashMap getColumnsMap() {
		DSListSettings savedSettings = getSettings();
		if (savedSettings.columns == null) {
			savedSettings.columns = new HashMap();
		}
		return savedSettings.columns;
	}

	/**
	 * called when the advanced search should be shown
	 * triggers the event advancedsearch
	 */
	private void handleAdvancedSearchEvent() {
		DSListSettings savedSettings = getSettings();
		if (savedSettings.isSetAdvancedSearch()) {
			HashMap map = new HashMap();
			map.put(EVENT_ADVANCEDSEARCH_LINKOBJECT, savedSettings.getAdvancedSearch().getLink());
			this.triggerEvent(EVENT_ADVANCEDSEARCH, new DefaultActionEvent(EVENT_ADVANCEDSEARCH, map));
		}
	}

	/**
	 * saves the current page in the settings
	 * @param event the triggered event
	 */
	private void handlePagingEvent(ActionEvent event) {
		String newPage = (String) event.getParameter(EVENT_PAGING_PAGE);

		if (newPage != null) {
			try {
				// The page is not range-checked here. fetchRecordSetWithPaging clamps it on the
				// next render.
				getSettings().getPaging().setCurrent(new Integer(newPage));
			} catch (NumberFormatException e) {
				this.getLogger().error("cannot set new page", e);
			}
		}
	}

	/**
	 * sets the the sort order and attribute to sort for
	 * @param event the triggered event
	 */
	private void handleSortEvent(ActionEvent event) {
		String field = (String) event.getParameter(EVENT_VALUE);
		DSListSettings savedSettings = getSettings();
		SortOrder sortOrder = savedSettings.getSortOrderObject();
		// use the given sort order or toggle the sort order for this field
		String sortorder;

		sortorder = (String) event.getParameter(EVENT_VALUE_SORTORDER);
		int dir = Datasource.SORTORDER_NONE;
		// An explicit order from the link is used. A missing or unrecognised value toggles the
		// current order of this field.
		if (!ObjectTransformer.isEmpty(sortorder)) {
			dir = convertSortorder(sortorder);
		}
		if (dir == Datasource.SORTORDER_NONE) {
			dir = sortOrder.toggleOrder(sortOrder.getSortOrder(field));
		}

		// Only one sort field is kept; sorting by a new field replaces the previous one.
		savedSettings.setSortOrderKey(dir);
		savedSettings.setSortBy(field);

	}

	/**
	 * Datasourcelistcomponents have no preferred focus component
	 * @return null
	 */
	protected String getPreferredFocusComponent() {
		return null;
	}

	/**
	 * Actually render the component
	 * @param prefix
	 * @param style
	 * @return FormRenderData render data
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {

		// Every render queries the datasource again, so items reflect the current sort, page and
		// filter.
		reloadItems(style, prefix);

		FormRenderData renderData = getRenderData(RENDERDATA_OBJECTNAME, style);

		DSListSettings savedSettings = getSettings();
		renderData.put("items", savedSettings.getItems());
		renderData.put("headers", savedSettings.getHeaders());
		renderData.put("filterlabel", getFilterLabel());
		renderData.put("filtered", new Boolean(isFiltered()));
		renderData.put("filterobject", getFilterObject());

		// When paging is off, the select is preset to 0, the key of the "All" entry.
		Integer pageSize = new Integer(0);
		if (savedSettings.isSetPaging() && savedSettings.getPaging().getSize().intValue() > 0) {
			renderData.put("paging", savedSettings.getPaging());
			pageSize = savedSettings.getPaging().getSize();
		}

		renderData.put("count", savedSettings.getCount());
		// Checkbox field name "l". onLoadFinished and getFieldNames use the same name.
		renderData.put("name", prefix.encode("l"));
		if (savedSettings.isSetAdvancedSearch()) {
			renderData.put("advancedsearchlink", prefix.getActionUrl(ACTION_ADVANCEDSEARCH, this, (Map) null));
		}
		if (this.quickSearchComponent != null) {
			renderData.put("quicksearch", this.quickSearchComponent.render(prefix.getPrefixer("quicksearch"), style));
		}
		if (this.toggleSelectionBtns != null) {
			renderData.put("toggleselection", this.toggleSelectionBtns.render(prefix.getPrefixer("toggleselection"), style));
		}
		if (this.pagesizeSelectComponent != null) {
			this.pagesizeSelectComponent.getSelectComponent().setDefaultValue(pageSize);
			renderData.put("pagesizeselect", this.pagesizeSelectComponent.render(prefix.getPrefixer("pagesizeselect"), style));
		}

		return renderData;
	}

	/**
	 * @return the current filterobject
	 */
	private Resolvable getFilterObject() {
		return (Resolvable) PortletRequestContext.getCustomizableObject(this.sessionFilterObjectName, null, Resolvable.class);
	}

	/**
	 * @return whether a non-empty filter rule is set
	 */
	private boolean isFiltered() {
		DSListSettings savedSettings = getSettings();
		return savedSettings.isSetFilterRule() && savedSettings.getFilterRule().length() > 0;
	}

	/**
	 * Initialize this component
	 */
	public void initComponent() {
		DSListSettings settings = this.defaultSettings;

		//process the "set Quicksearch" field
		if (settings.isSetQuickSearch() && this.quickSearchComponent == null) {
			try {
				TextComponent searchField = new TextComponent(i18n("Search"), 30);
				searchField.initClassName("quicksearch");
				Button searchButton = new DefaultButton(i18n("Search"));
				searchButton.addListener("onSubmit", new SearchActionListener(this, searchField));
				ButtonComponent searchButtonComp = new ButtonComponent(searchButton);
				searchButtonComp.initClassName("quicksearch");
				this.quickSearchComponent = new QuickSearchComponent(searchField, searchButtonComp);
				this.quickSearchComponent.initClassName(this.getClassName());
				this.setComponent("quicksearch", this.quickSearchComponent);
			} catch (IllegalComponentIdException e) {
				this.getLogger().error("cannot create quicksearch for DatasourceListComponent", e);
			}
		}
		if (this.toggleSelectionBtns == null) {
			ButtonComponent checkboxBtns = new ButtonComponent();
			Button btnAll = new DefaultButton(i18n("Select all"));
			Button btnNone = new DefaultButton(i18n("Select none"));
			Button btnToggle = new DefaultButton(i18n("Toggle selection"));
			btnAll.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					DatasourceListComponent.this.selectAllItems(true);
				}
			});
			btnNone.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					DatasourceListComponent.this.selectNoItems();
				}
			});
			btnToggle.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					// Toggle selects every loaded item when nothing is selected and clears the
					// selection otherwise.
					if (DatasourceListComponent.this.getSelectedItems().isEmpty()) {
						DatasourceListComponent.this.selectAllItems(true);
					} else {
						DatasourceListComponent.this.selectNoItems();
					}
				}
			});
			try {
				checkboxBtns.setButton("all", btnAll);
				checkboxBtns.setButton("none", btnNone);
				checkboxBtns.setButton("toggle", btnToggle);
				this.setComponent("toggleselection", checkboxBtns);
			} catch (IllegalComponentIdException e) {
				this.getLogger().error("cannot create quicksearch for DatasourceListComponent", e);
			}
			this.toggleSelectionBtns = checkboxBtns;
		}
		updatePagingSelectionComponent(settings.getPaging());
	}

	/**
	 * selects all items
	 * @param pageOnly if true, only the items on the current page. If false, nothing is done
	 */
	private void selectAllItems(boolean pageOnly) {
		List selectedItems = getSelectedItems();
		DSListSettings savedSettings = getSettings();
		// Only the loaded items, that is the current page, are selected. With false nothing
		// happens.
		if (pageOnly) {
			selectedItems.clear();
			Iterator i = savedSettings.getItems().iterator();
			while (i.hasNext()) {
				DSListSettings.ListItem item = (DSListSettings.ListItem) i.next();
				item.setSelected(true);
				selectedItems.add(ObjectTransformer.getString(item.resObject.getProperty(savedSettings.getIdAttribute()), null));
			}
		}
	}

	/**
	 * removes all item seletions
	 */
	private void selectNoItems() {
		getSelectedItems().clear();

		DSListSettings savedSettings = getSettings();
		// deselect all items
		Iterator i = savedSettings.getItems().iterator();

		while (i.hasNext()) {
			DSListSettings.ListItem item = (DSListSettings.ListItem) i.next();
			item.setSelected(false);
		}

	}

	/**
	 * Set the filter rule. The filter rule is only appended to the already set rule.
	 * @param string filter rule
	 */
	public void setFilterRule(String string) {
		DSListSettings savedSettings = getSettings();
		savedSettings.setFilterRule(string);
		// Changing the filter resets paging to page 1, since the old page number may no longer
		// exist.
		if (savedSettings.isSetPaging()) {
			savedSettings.getPaging().setCurrent(new Integer(1));
		}
	}

	/**
	 * Init the fixed filter label
	 * @param filterLabel
	 */
	public void initFilterLabel(String filterLabel) {
		initFilterLabel(i18n(filterLabel));
	}

	/**
	 * Set the filterlabel from an I18nString object (being either fixed or dynamic)
	 * @param filterLabel
	 */
	public void initFilterLabel(I18nString filterLabel) {
		this.filterLabel = filterLabel;
	}

	/**
	 * Set customizable filter label as plain string
	 * @param filterLabel filter label to set
	 */
	public void setFilterLabel(String filterLabel) {
		setFilterLabel(i18n(filterLabel));
	}

	/**
	 * Set customizable filter label as I18nString
	 * @param filterLabel filter label to set
	 */
	public void setFilterLabel(I18nString filterLabel) {
		// The init label serves as the default when no customised label is stored.
		PortletRequestContext.setCustomizableProperty(this.sessionFilterLabelName, this.filterLabel, filterLabel);
	}

	/**
	 * @return current filter label
	 */
	private String getFilterLabel() {
		return ObjectTransformer.getString(PortletRequestContext.getCustomizableI18nString(this.sessionFilterLabelName, this.filterLabel), null);
	}
	/**
	 * Unset the filter label
	 */
	public void unsetFilterLabel() {
		setFilterLabel((I18nString) null);
	}

	/**
	 * Initialize the expression evaluator
	 * @param expressionEvaluator
	 */
	public void setExpressionEvaluator(ExpressionEvaluator expressionEvaluator) {
		this.expressionEvaluator = expressionEvaluator;
	}

	/**
	 * Set the filterobject object that can be used in the rule expressions
	 * @param object
	 */
	public void setFilterObject(Resolvable object) {
		PortletRequestContext.setCustomizableProperty(this.sessionFilterObjectName, null, object);
	}

	/**
	 * returns the id of the given object.
	 * For a {@link Resolvable} object, the value of the id attribute is returned,
	 * otherwise the object itself as string.
	 * 
	 * @param object item to get the id of
	 * @return the object id of the item 
	 */
	protected String getObjectId(Object object) {
		DSListSettings savedSettings = getSettings();
		// For objects that are not Resolvable, the string form of the object itself is used as its
		// id, so plain ids can be passed to setSelection.
		if (object instanceof Resolvable) {
			return ObjectTransformer.getString(((Resolvable) object).get(savedSettings.getIdAttribute()), null);
		} else {
			return ObjectTransformer.getString(object, null);
		}
	}

	/**
	 * Set a new selection. The selection is done on the ids as returned by getObjectId.
	 * @param newSelection list of ids or objects that are to be selected
	 */
	protected void setSelection(Collection newSelection) {
		// The new selection replaces the old one completely. Only ids of items in the currently
		// loaded list are stored. Ids for objects not on that list are dropped, even when sticky
		// selection is on.
		List selectedItems = getSelectedItems();
		selectedItems.clear();
		DSListSettings savedSettings = getSettings();
		if (savedSettings != null && savedSettings.items != null) {

			Iterator i = savedSettings.items.iterator();
			while (i.hasNext()) {
				DSListSettings.ListItem item = (DSListSettings.ListItem) i.next();

				item.setSelected(false);

			}

		}
		if (!ObjectTransformer.isEmpty(newSelection)) {
			List selectionIds = new Vector();
			Iterator iter = newSelection.iterator();
			while (iter.hasNext()) {
				Object id = getObjectId(iter.next());
				if (id != null)
					selectionIds.add(id);
			}

			if (savedSettings != null && savedSettings.items != null) {
				Iterator i = savedSettings.items.iterator();
				
				String id = null;
				DSListSettings.ListItem item;
				while (i.hasNext()) {
					item = (DSListSettings.ListItem) i.next();

					id = ObjectTransformer.getString(item.resObject.get(savedSettings.getIdAttribute()), null);
					if (selectionIds != null && id != null && selectionIds.contains(id)) {
						item.setSelected(true);
						selectedItems.add(id);
					}
				}

			}
		}

	}
	/**
	 * called when the form has been submitted, sets the paging size and the selected objects
	 * @param portletRequest current client request
	 */
	public void onLoadFinished(PortletRequest portletRequest) {
		// remember to call super-method if you overwrite this method

		super.onLoadFinished(portletRequest);

		// get the ids of the selected items from the request
		List selectedItemIds = getFieldValues("l");

		// Checkbox values posted under field "l" become the new selection on every submit.
		setSelection(selectedItemIds);

		if (this.pagingSelectComponent != null) {
			// Set current paging size
			String selected = this.pagingSelectComponent.getSingleSelection("0");

			try {
				setPagingSize(Integer.parseInt(selected));
			} catch (NumberFormatException e) {
				this.getLogger().warn("Invalid page size '" + selected + "'.", e);
			}
		}
	}

	/**
	 * get the fieldnames
	 * 
	 * @return the fieldNames
	 */
	public List getFieldNames() {
		List fieldNames = super.getFieldNames();
		fieldNames.add("l");
		return fieldNames;
	}

	/**
	 * Initialize the context provider that is used to check, which column actions are active and which not. This is important for
	 * rendering the link
	 * @param pluggableActionContextProvider provider for the context
	 */
	public void setPluggableActionContextProvider(PluggableActionContextProvider pluggableActionContextProvider) {
		this.pluggableActionContextProvider = pluggableActionContextProvider;
	}

	public void setDatasource(Datasource datasource) {
		PortletRequestContext.setCustomizableProperty(this.sessionDatasourceName, null, datasource);
	}

	protected Datasource getDatasource() {
		Datasource datasource = (Datasource) PortletRequestContext.getCustomizableObject(this.sessionDatasourceName, null, Datasource.class);
		
		DSListSettings savedSettings = getSettings();
		// The datasource setting "false" means no configured datasource. An empty in-memory
		// ResolvableDatasource is created once per session instead and filled through
		// setProperty("items").
		if (datasource == null && "false".equals(savedSettings.getDatasource())) {
			datasource = new ResolvableDatasource();
			PortletRequestContext.setCustomizableProperty(this.sessionDatasourceName, null, datasource);
		} else {
			if (datasource == null) {
				datasource = getDatasource(PortletRequestContext.getPortletSession(), savedSettings.getDatasource());
			}
		}

		return datasource;
	}

	/**
	 * Retrieve the given property:<br>
	 * <ul>
	 *   <li><strong>items</strong> the (filtered, sorted) items of the datasource</li>
	 *   <li><strong>pagingsize</strong> max number of items on a page</li>
	 *   <li><strong>currentpage</strong> current page number (starting with 1)</li>
	 * </ul>
	 *
	 * Beware, the "all" datasource items are the filtered items which means they may differ from the items currently contained in the datasource list components.
	 */
	@SuppressWarnings("unchecked")
	public Object getProperty(String key) {
		if ("items".equals(key)) {
			Datasource ds = getDatasource();

			if (ds == null) {
				ds = getDatasource((PortletSession) null, this.defaultSettings.getDatasource());
			}

			if (ds != null) {
				try {
					// Unlike render, this ignores paging and returns every item matching the rule
					// and filter, in the current sort order.
					return ds.getResult(createFilter(ds), null, -1, -1, getSorting());
				} catch (Exception e) {
					this.logger.error("Error while getting all datasource items", e);

					return Collections.EMPTY_LIST;
				}
			} else {
				return Collections.EMPTY_LIST;
			}
		} else if ("selection".equals(key)) {
			return getResultValue();
		} else if ("filterrule".equals(key)) {
			return getSettings().getFilterRule();
		} else if ("pagingsize".equals(key)) {
			DSListSettings savedSettings = getSettings();

			return savedSettings.getPaging() == null ? null : savedSettings.getPaging().getSize();
		} else if ("currentpage".equals(key)) {
			com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging settingsPaging = getSettings().getPaging();

			return settingsPaging != null ? settingsPaging.getCurrent() : null;
		} else {
			return super.getProperty(key);
		}
	}

	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// Items can only be replaced on a ResolvableDatasource. Otherwise "items" falls through to
		// the superclass. A collection is added element by element, a single non-empty value
		// becomes one item, and an empty value leaves the list empty.
		if ("items".equals(name) && getDatasource() instanceof ResolvableDatasource) {
			Datasource datasource = getDatasource();
			Collection newItems = new Vector();

			if (value instanceof Collection) {
				newItems.addAll((Collection) value);
			} else if (!ObjectTransformer.isEmpty(value)) {
				newItems.add(value);
			}

			((ResolvableDatasource) datasource).clear();
			((ResolvableDatasource) datasource).addAll(newItems);
			return true;
		} else if ("filterrule".equals(name)) {
			// Null becomes the empty filter rule, which means no filtering.
			setFilterRule(ObjectTransformer.getToken(value, ""));
			return true;
		} else if ("selection".equals(name)) {
			setSelection(ObjectTransformer.getCollection(value, null));
			return true;
		} else if ("pagingsize".equals(name)) {
			// A non-numeric size becomes 0, which turns paging off.
			setPagingSize(ObjectTransformer.getInt(value, 0));
			return true;
		} else if ("currentpage".equals(name)) {
			com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging settingsPaging = getSettings().getPaging();
			if (settingsPaging != null) {
				// A non-numeric page becomes 1. Without a paging object nothing is set and false
				// is returned.
				settingsPaging.setCurrent(ObjectTransformer.getInteger(value, new Integer(1)));
				return true;
			} else {
				return false;
			}
		} else {
			return super.setProperty(name, value);
		}
	}

	/**
	 * Does nothing; the version timestamp is not used by this component.
	 * 
	 * @param versionTimestamp
	 */
	public void setVersiontimestamp(int versionTimestamp) {
	}

	private boolean isColumnVisible(Column column) {
		if (column.isSetVisible()) {
			Object visible = column.getVisible();
			// A visible setting that is not a FormBoolSettings hides the column. An unset one
			// shows it.
			return visible instanceof FormBoolSettings && ((FormBoolSettings) visible).getBoolValue(this);
		} else {
			return true;
		}
	}

	/**
	 * Set the initial sticky selection. When being in sticky mode, selection state is kept when paging through the list
	 * @param stickySelection
	 */
	public void initStickySelection(FormBoolSettings stickySelection) {
		if (stickySelection != null) {
			this.stickySelection = stickySelection;
		} else {
			this.stickySelection = FormBoolSettings.FALSE;
		}
	}

	/**
	 * Customize the sticky selection 
	 * @param stickySelection customized sticky selection
	 */
	public void setStickySelection(FormBoolSettings stickySelection) {
		// Null is stored as FALSE. The init value serves as the default when nothing was
		// customised.
		PortletRequestContext.setCustomizableProperty(this.sessionStickySelectionName, this.stickySelection, (stickySelection != null ? stickySelection : FormBoolSettings.FALSE));
	}

	/**
	 * get the current sticky selection settings
	 * @return true if sticky selection is enabled
	 */
	public boolean isStickySelection() {
		return PortletRequestContext.getCustomizableFormBoolSettings(this.sessionStickySelectionName, this.stickySelection).getBoolValue(this);
	}

	/**
	 * Retrieves the prevailing {@link Datasource}: the datasource set for this component,
	 * or else the datasource defined in the default settings.
	 * 
	 * @param session portlet session
	 * @return prevailing data source
	 */
	public Datasource getDatasource(PortletSession session) {
		Datasource datasource = getDatasource();

		return datasource != null ? datasource : getDatasource(session, this.defaultSettings.getDatasource());
	}

	public void setDataObject(Resolvable data) {
		PortletRequestContext.setCustomizableProperty(this.sessionRuleDataName, null, data);
	}
	
	public Object getDataObject() {
		return PortletRequestContext.getCustomizableObject(this.sessionRuleDataName, null, Object.class);
	}
}
