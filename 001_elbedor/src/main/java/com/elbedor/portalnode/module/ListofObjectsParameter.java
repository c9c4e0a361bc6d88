/*
 * Supplies a module's list parameter as a fixed list, as the value of an object path resolved
 * through the portal, or as the result of a datasource search built from a search parameter. The
 * type field, set by the constructor, decides which of these getList returns. Object and search
 * lists are built again on every call, so each read of a search parameter runs a new query against
 * the datasource.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.datasource.DatasourceSearch;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;
import com.elbedor.portalnode.templateparser.PObjectParameter;
import com.elbedor.portalnode.templateparser.PSearchParameter;
import com.elbedor.portalnode.templateparser.PStringParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class ListofObjectsParameter implements ModuleParameter {

	private static final int TYPE_OBJECT = 1;
	private static final int TYPE_SEARCH = 2;
	private static final int TYPE_FIX = 3;

	private PObjectParameter pObject;
	private PSearchParameter pSearch;

	private int type;
	private List list;
	private Portal portal;

	/**
	 * Leaves type at 0, so getList and getValue on such an instance throw IllegalStateException.
	 */
	public ListofObjectsParameter() {
	}

	public ListofObjectsParameter(Collection collection) {
		type = TYPE_FIX;
		// The elements are copied into a new Vector, so later changes to the passed collection do
		// not show up in this parameter.
		this.list = new Vector(collection);
	}

	public ListofObjectsParameter(PObjectParameter pobject, Portal portal) {
		type = TYPE_OBJECT;
		pObject = pobject;
		this.portal = portal;
	}

	public ListofObjectsParameter(PSearchParameter psearch, Portal portal) {
		type = TYPE_SEARCH;
		pSearch = psearch;
		this.portal = portal;
	}

	public ListofObjectsParameter(PStringParameter pstring, Portal portal) {
		this(pstring.getStringValue(), portal);
	}

	public ListofObjectsParameter(String string, Portal portal) {
		type = TYPE_FIX;
		// StringTokenizer skips empty tokens, so "a^^b^" gives the two-element list [a, b] and an
		// empty string gives an empty list.
		StringTokenizer st = new StringTokenizer(string, "^");
		ArrayList l = new ArrayList(st.countTokens());

		while (st.hasMoreElements()) {
			l.add(st.nextToken());
		}
		this.list = l;
	}

	public String getType() {
		return "ListOfObjectsParameter";
	}

	private List getSearchResult() {
		Datasource datasource = portal.createDatasource(pSearch.getSource());

		// A source the portal cannot create gives an empty list rather than null.
		if (datasource == null) {
			return new ArrayList();
		}
		RuleTree ruleTree = new PortalRuleTree(portal);

		try {
			ruleTree.parse(pSearch.getRuleString());
		} catch (ParserException e) {
			NodeLogger.getLogger(getClass()).error("error while parsing rule [" + pSearch.getRuleString() + "]", e);
			// After logging, a rule that cannot be parsed also gives an empty list, so the result
			// looks the same as a search that found nothing.
			return new ArrayList();
		}
		Rule searchRule = new Rule(ruleTree);

		DatasourceSearch search = new DatasourceSearch(datasource, searchRule);

		search.setAttributeNames(pSearch.getAttributes());
		if (pSearch.getLimit() != null) {
			try {
				Integer limit = new Integer(pSearch.getLimit());

				search.setLimit(limit.intValue());
			} catch (java.lang.NumberFormatException nombre_error) {
				NodeLogger.getLogger(getClass()).error("error while setting DatasourceSearch.setLimit with psearch limit value.", nombre_error);
			}
		}
		if (pSearch.getSortorder() != null && pSearch.getSortby() != null) {
			// Sorting is set only when both an order and a sort attribute are given; an order
			// other than ASC or DESC, compared without regard to case, keeps the value 0.
			int sorttyp = 0;

			// 2 = descending, 1 = ascending, 0 = unsorted
			if ("DESC".equals(pSearch.getSortorder().toUpperCase())) {
				sorttyp = Datasource.SORTORDER_DESC;
			} else if ("ASC".equals(pSearch.getSortorder().toUpperCase())) {
				sorttyp = Datasource.SORTORDER_ASC;
			}
			search.setSort(pSearch.getSortby(), sorttyp);
		}
		return (List) search.getResult();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.elbedor.portalnode.module.ModuleParameter#getValue()
	 */
	public Object getValue() {
		return getList();
	}

	private List getObjectList() {
		try {
			Object object = portal.resolveProperty(pObject.getStringValue());

			// A List value is returned as it is, any other non-null value is wrapped in a
			// one-element list, and a null value or an unknown property gives null.
			if (object instanceof List) {
				return (List) object;
			} else if (object == null) {
				return null;
			} else {
				ArrayList ret = new ArrayList(1);

				ret.add(object);
				return ret;
			}
		} catch (UnknownPropertyException e) {
			return null;
		}
	}

	public List getList() {
		switch (type) {
		case TYPE_OBJECT:
			return getObjectList();
		case TYPE_SEARCH:
			return getSearchResult();
		case TYPE_FIX:
			return this.list;
		}
		// Reached only when type is still 0, from the no-argument constructor.
		throw new IllegalStateException();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.elbedor.portalnode.module.ModuleParameter#destroyParameterEvent()
	 */
	public void destroyParameterEvent() {
	}
}
