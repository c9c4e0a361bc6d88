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

/**
 * Module Parameter Bean for a list of lib-Element Objects (Datasources)
 */
public class ListofObjectsParameter implements ModuleParameter {
	// constants
	private static final int TYPE_OBJECT = 1;
	private static final int TYPE_SEARCH = 2;
	private static final int TYPE_FIX = 3;

	/**
	 * reference to PObjectParameter bean
	 */
	private PObjectParameter pObject;
	
	/**
	 * reference to PSearchParameter bean
	 */
	private PSearchParameter pSearch;

	/**
	 * type of referenced parameter bean (TYPE_OBJECT, TYPE_SEARCH or TYPE_FIX)
	 */
	private int type;
	
	/**
	 * list to return object if type=TYPE_FIX
	 */
	private List list;
	
	/**
	 * Needed by the object and search types; the string and collection constructors leave it
	 * unset.
	 */
	private Portal portal;

	/**
	 * Create an empty instance of this bean
	 */
	public ListofObjectsParameter() {
	}
	
	/**
	 * Create instance with Collection as input
	 * @param collection
	 */
	public ListofObjectsParameter(Collection collection) {
		type = TYPE_FIX;
		// Copied into a new Vector, so later changes to the caller's collection are not seen.
		list = new Vector(collection);
	}
	
	/**
	 * create instance with PObjectParameter
	 * @param pobject PObjectParameter
	 * @param portal portal
	 */
	public ListofObjectsParameter(PObjectParameter pobject, Portal portal) {
		this.type = TYPE_OBJECT;
		this.pObject = pobject;
		this.portal = portal;
	}
	
	/**
	 * create instance with PSearchParameter (will have at least an empty array (!= null) on getList()
	 * @param psearch PSearchParameter
	 * @param portal portal
	 */
	public ListofObjectsParameter (PSearchParameter psearch, Portal portal) {
		this.type = TYPE_SEARCH;
		this.pSearch = psearch;
		this.portal = portal;
	}
	
	/**
	 * create instance with PStringParameter, which will be interpreted as a list of strings separated by '^'
	 * @param pstring PStringParameter
	 * @param portal portal
	 */
	public ListofObjectsParameter (PStringParameter pstring, Portal portal) {
		this (pstring.getStringValue(), portal);
	}
	
	/**
	 * create instance with string, which will be interpreted as a list of strings separated by '^'
	 * @param string String
	 * @param portal portal
	 */
	public ListofObjectsParameter(String string, Portal portal) {
		type = TYPE_FIX;
		
		// StringTokenizer drops empty tokens: "a^^b^" gives ["a", "b"] and an empty string gives
		// an empty list; a null string throws NullPointerException.
		StringTokenizer tokenizer = new StringTokenizer (string, "^");
		List list = new ArrayList(tokenizer.countTokens());
		
		while(tokenizer.hasMoreElements()) {
			list.add(tokenizer.nextToken());
		}
		this.list = list;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#getType()
	 */
	public String getType() {
		return "ListOfObjectsParameter";
	}

	/**
	 * get a ParsedResult from a DatasourceSearch using the requested rule and return the result ParsedResult as a list
	 */
	private List getSearchResult() {
		// With no datasource the search type gives an empty list, not null.
		Datasource source = portal.createDatasource(pSearch.getSource());
		if (source == null) {
			return new ArrayList();
		}
		
		RuleTree tree = new PortalRuleTree(portal);

		// parse the rule
		try {
			// A parse failure is logged and gives an empty result instead of an unfiltered search.
			tree.parse(pSearch.getRuleString());
		} catch (ParserException e) {
			NodeLogger.getLogger(getClass()).error("error while parsing rule [" + pSearch.getRuleString() + "]", e);
			return new ArrayList();
		}
		
		Rule rule = new Rule(tree);
		DatasourceSearch search = new DatasourceSearch(source, rule);

		// set the wanted attributes
		search.setAttributeNames(pSearch.getAttributes());
		
		// set limit if there is one
		if (pSearch.getLimit() != null) {
			try {
				// A limit that is not a number is logged, and the search runs with no limit set.
				Integer limit = new Integer(pSearch.getLimit());

				search.setLimit(limit.intValue());
			} catch(NumberFormatException e) {
				NodeLogger.getLogger(getClass()).error("error while setting DatasourceSearch.setLimit with psearch limit value.", e);
			}
		}

		// set the sorting attribute and order (0 = unsorted, 1 = ascending, 2 = descending)
		if (pSearch.getSortorder() != null && pSearch.getSortby() != null) {
			int sortorder = 0;

			// Matching ignores case; any other order text leaves 0 (unsorted), though the sort
			// attribute is still passed on.
			if ("DESC".equals(pSearch.getSortorder().toUpperCase())) {
				sortorder = Datasource.SORTORDER_DESC;
			} else if ("ASC".equals(pSearch.getSortorder().toUpperCase())) {
				sortorder = Datasource.SORTORDER_ASC;
			}

			search.setSort(pSearch.getSortby(), sortorder);
		}
		
		// The search result is cast, so it must be a List.
		return (List) search.getResult();
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#getValue()
	 */
	public Object getValue () {
		return getList();
	}
	
	/**
	 * return a List for a PObjectParameter
	 * @return object list
	 */
	private List getObjectList () {
		try {
			Object obj = portal.resolveProperty(pObject.getStringValue());

			// A List is returned as the same instance; any other non-null value is wrapped in a
			// one-element list.
			if (obj instanceof List) {
				return (List)obj;
			} else if (obj == null) {
				return null;
			} else {
				ArrayList ret = new ArrayList(1);

				ret.add(obj);
				return ret;
			}
		} catch (UnknownPropertyException e) {
			// An unknown property and a null value both give null.
			return null;
		}
	}
	
	/**
	 * get a List with all the Objects for this Bean
	 */
	public List getList() {
		// The empty constructor leaves type at 0, so getList() on such an instance throws
		// IllegalStateException.
		switch (type) {
		case TYPE_OBJECT:
			return getObjectList();
		case TYPE_SEARCH:
			return getSearchResult();
		case TYPE_FIX:
			return list;
		default:
			throw new IllegalStateException();
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#destroyParameterEvent()
	 */
	public void destroyParameterEvent() {
	}

}
