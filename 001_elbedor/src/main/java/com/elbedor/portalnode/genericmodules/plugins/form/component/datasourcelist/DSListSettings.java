package com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.Column;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBDSListCompSettingsImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletURL;

/**
 * Listing settings from the JAXB configuration, plus the runtime state used to render one list:
 * items, headers, count, columns, filter object and a cached sort order.
 */
public class DSListSettings extends JAXBDSListCompSettingsImpl implements Cloneable {
	
	public static final NodeLogger logger = NodeLogger.getNodeLogger(DSListSettings.class);

	/**
	 * this allows basic DSListSettings to be copied.
	 * 
	 * The paging object (if any) is cloned as well.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Only the paging object is replaced by its own clone below, so a copy can page
		// independently; every other field is left as super.clone() produced it.
		Object clone = super.clone();
		
		// getPaging() must return a ComponentPaging or null, otherwise this cast throws
		// ClassCastException.
		ComponentPaging paging = (ComponentPaging) getPaging();
		if (paging != null) {
			((DSListSettings) clone).setPaging((ComponentPaging) paging.clone());
		}

		return clone;
	}

	/**
	 * list of object, determining what is output for the listitems in the list.
	 */
	public List items;

	/**
	 * list of header objects.
	 */
	List headers;

	/**
	 * count of items in the items list.
	 */
	public Integer count;

	/**
	 * map of columns.
	 */
	public HashMap columns;

	/**
	 * filter object set by the owner module
	 */
	private Resolvable filterObject;

	private Map columnProperties;

	private SortOrder sortOrder;

	/**
	 * get list of initialized header objects
	 */
	public List getHeaders() {
		return headers;
	}

	/**
	 * set list of header objects.
	 */
	public void setHeaders(List headers) {
		this.headers = headers;
	}

	/**
	 * get items (object) in the listing.
	 */
	public List getItems() {
		return items;
	}

	/**
	 * set list of items (javabeans list object) in the listing.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * set count of items in listing.
	 */
	public void setCount(Integer i) {
		count = i;
	}

	/**
	 * get count of items in listing.
	 */
	public Integer getCount() {
		return count;
	}

	/**
	 * return sort order as object type SortOrder
	 */
	public SortOrder getSortOrderObject() {
		// Built lazily and cached. setSortOrder and setSortBy reset it to null so the next call
		// rebuilds it from the current values.
		if(sortOrder == null) {
			sortOrder = new SortOrder(1, this.getSortBy(), this.getSortOrderKey());
		}
		return sortOrder;
	}

	/**
	 * overwrite setSortOrder method to change sort order.
	 * 
	 * @param value
	 */
	public void setSortOrder(String value) {
		super.setSortOrder(value);
		// Drops the cached SortOrder; without this, getSortOrderObject would keep returning the
		// old direction.
		sortOrder = null;
	}

	/**
	 * overwrite setsortby method to change sort order
	 * 
	 * @param value
	 */
	public void setSortBy(String value) {
		super.setSortBy(value);
		sortOrder = null;
	}

	/**
	 * Get the map of column properties for the column.
	 * The column properties are constant, so we cache them once for each column
	 * @param column column
	 * @return map of properties (may be empty, but never null)
	 */
	protected Map getColumnProperties(Column column) {
		// Cache keyed by the Column object, filled on first request per column. Headers and item
		// props for the same column then share one read-only map.
		if (columnProperties == null) {
			columnProperties = new HashMap();
		}
		Map colProperties = null;

		if (!columnProperties.containsKey(column)) {
			// A column without properties maps to the shared empty map, never to null. If two
			// properties have the same id, the later one wins.
			if (column.isSetProperties()) {
				ComponentPropertiesType.PropertyType[] props = column.getProperties().getPropertyList();
				colProperties = new HashMap();
				for (int i = 0; i < props.length; ++i) {
					colProperties.put(props[i].getId(), props[i].getValue());
				}
				colProperties = Collections.unmodifiableMap(colProperties);
			} else {
				colProperties = Collections.EMPTY_MAP;
			}
			columnProperties.put(column, colProperties);
		} else {
			colProperties = (Map) columnProperties.get(column);
		}

		return colProperties;
	}

	/**
	 * Get the column with the specified id or null, if there is no such column
	 * @param id id of the requested column
	 * @return the column or null
	 */
	public Column getColumnById(String id) {
		// id must not be null, or this throws NullPointerException. If several columns share an
		// id, the first one in list order is returned.
		List columns = getColumns().getColumn();

		for (Iterator iter = columns.iterator(); iter.hasNext();) {
			Column element = (Column) iter.next();

			if (id.equals(element.getId())) {
				return element;
			}
		}
		return null;
	}

	/**
	 * get the filter object associated with this component
	 */
	public Resolvable getFilterObject() {
		if (filterObject == null) {
		}
		return filterObject;
	}

	/**
	 * Set the filter object for this component. usually set by the
	 * "owner module".
	 */
	public void setFilterObject(Resolvable object) {
		filterObject = object;
	}

	/**
	 * getName and getLabel return the same name. The properties map comes from getColumnProperties
	 * when created through createHeader.
	 */
	public class HeaderItem implements Cloneable {

		I18nString name;

		PortletURL sortlink;

		PortletURL sortlinkAsc;

		PortletURL sortlinkDesc;

		String sortorder;

		Map properties;

		public HeaderItem(Map properties) {
			this.properties = properties;
		}

		/**
		 * Shallow copy: the clone shares its URLs and properties map with the original.
		 */
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		public I18nString getName() {
			return name;
		}

		public I18nString getLabel() {
			return name;
		}

		public void setName(I18nString name) {
			this.name = name;
		}

		/**
		 * get the complete sortlink path as string.
		 */
		public String getSortlink() {
			// The URL is turned into a string on every call, so later changes to the PortletURL
			// show up in the result.
			return (sortlink != null) ? sortlink.toString() : null;
		}

		/**
		 * get the complete ascending sortlink path as string.
		 */
		public String getSortlinkAsc() {
			return (sortlinkAsc != null) ? sortlinkAsc.toString() : null;
		}

		/**
		 * get the complete descending sortlink path as string.
		 */
		public String getSortlinkDesc() {
			return (sortlinkDesc != null) ? sortlinkDesc.toString() : null;
		}

		public void setSortlink(PortletURL sortlink) {
			this.sortlink = sortlink;
		}

		public void setSortlinkAsc(PortletURL sortlink) {
			this.sortlinkAsc = sortlink;
		}

		public void setSortlinkDesc(PortletURL sortlink) {
			this.sortlinkDesc = sortlink;
		}
		
		public String getSortorder() {
			return sortorder;
		}
		
		public void setSortorder(String s) {
			sortorder = s;
		}

		public Map getProperties() {
			return properties;
		}
	}

	public class ItemProp implements Cloneable {

		String columnid;

		Object value;

		PortletURL link;

		Map properties;

		public ItemProp(Map properties) {
			this.properties = properties;
		}

		public String getLink() {
			return (link != null) ? link.toString() : null;
		}

		public void setLink(PortletURL link) {
			this.link = link;
		}

		/*
		 * getName returns the column id, same as getColumnid.
		 */
		public String getName() {
			return columnid;
		}

		public void setColumnid(String columnid) {
			this.columnid = columnid;
		}

		public Object getValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		public String getColumnid() {
			return columnid;
		}
		
		public Map getProperties() {
			return properties;
		}
	}

	/**
	 * Inner class, so every ListItem reads the id attribute of the DSListSettings that created it.
	 * clone shares props and resObject with the original.
	 */
	public class ListItem implements Cloneable {

		List props;

		boolean selected = false;

		public Resolvable resObject;

		public void setResolvable(Resolvable o) {
			resObject = o;
		}

		public Resolvable getResolvable() {
			return resObject;
		}

		public Resolvable getContent() {
			return resObject;
		}

		public Resolvable getObject() {
			return resObject;
		}

		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		public List getProps() {
			return props;
		}

		public void setProps(List props) {
			this.props = props;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * get id from resObject, null if no resobject provided.
		 */
		public String getId() {
			// Reads the attribute named by getIdAttribute(), for example "contentid", and converts
			// its value to a string. Gives null if the attribute is missing.
			return (resObject != null) ? ObjectTransformer.getString(resObject.get(getIdAttribute()), null) : null;
		}

	}

	public HeaderItem createHeader(Column column) {
		return new HeaderItem(getColumnProperties(column));
	}

	public ItemProp createItemProp(Column column) {
		return new ItemProp(getColumnProperties(column));
	}

	/**
	 * Must be created through this method or through an existing instance, because the inner
	 * classes need an enclosing settings object.
	 */
	public ListItem createListItem() {
		return new ListItem();
	}
	
	/**
	 * Get the id type for the items in this datasource list, which is used for matching requests to resolvables.
	 * The returned value defaults to "contentid".
	 * @return the id type for the datasource list items
	 */
	public String getIdAttribute() {
		// Falls back to "contentid" when the configuration sets no id attribute.
		if (!isSetIdAttribute()) {
			return "contentid";
		} else {
			return super.getIdAttribute();
		}
	}

	/**
	 * Get the code for the sort order
	 * @return 0 (none), 1 (ascending) or 2 (descending)
	 */
	public int getSortOrderKey() {
		String sortOrder = this.getSortOrder();
		// Case-insensitive: "ASC" gives 1, "Desc" gives 2. null or any other text gives 0.
		if ("asc".equalsIgnoreCase(sortOrder)) {
			return Datasource.SORTORDER_ASC;
		} else if ("desc".equalsIgnoreCase(sortOrder)) {
			return Datasource.SORTORDER_DESC;
		} else {
			return 0;
		}
	}
	
	/**
	 * Set the sort order from the value
	 * @param sortOrder 0 (none), 1 (ascending) or 2 (descending)
	 */
	public void setSortOrderKey(int sortOrder) {
		// Values other than 0, 1 and 2 are ignored, so the current sort order stays as it is.
		switch(sortOrder) {
		case 0:
			unsetSortOrder();
			this.sortOrder = null;
			break;
		case Datasource.SORTORDER_ASC:
			setSortOrder("asc");
			break;
		case Datasource.SORTORDER_DESC:
			setSortOrder("desc");
			break;
		default:
			break;
		}
	}
}
