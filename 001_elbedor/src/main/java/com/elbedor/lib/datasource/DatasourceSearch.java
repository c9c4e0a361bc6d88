package com.elbedor.lib.datasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.lib.log.NodeLogger;

/**
 * Searches a datasource with a rule and gives the found objects as resolvables.
 */
public class DatasourceSearch {

	private static NodeLogger logger = NodeLogger.getNodeLogger(DatasourceSearch.class);

	private Datasource datasource;

	private Rule rule;

	private int limit = 0;

	private String sortBy;

	private int sortOrder = Datasource.SORTORDER_NONE;

	public DatasourceSearch(Datasource datasource, Rule rule) {
		this.datasource = datasource;
		this.rule = rule;
	}

	public void setAttributeNames(String[] names) {
		datasource.setAttributeNames(names);
	}

	/**
	 * @param limit maximum number of results, 0 for all
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * @param sortBy attribute to sort by
	 * @param sortOrder 1 ascending, 2 descending, 0 unsorted
	 */
	public void setSort(String sortBy, int sortOrder) {
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
	}

	/**
	 * @return list of the found objects (resolvables), empty when the datasource cannot be read
	 */
	public Object getResult() {
		datasource.setRuleTree(rule.getRuleTree());
		List result = new ArrayList();
		Collection rows;
		try {
			rows = datasource.getResult(0, limit, sortOrder > 0 ? sortBy : null, sortOrder);
		} catch (DatasourceNotAvailableException e) {
			logger.error("Error while searching", e);
			return result;
		}
		for (Object o : rows) {
			Object object = o instanceof DatasourceRow ? ((DatasourceRow) o).toObject() : o;
			if (object instanceof Resolvable) {
				result.add(object);
			} else {
				DatasourceRowResolver resolver = new DatasourceRowResolver();
				resolver.setRow((DatasourceRow) o);
				result.add(resolver);
			}
		}
		return result;
	}
}
