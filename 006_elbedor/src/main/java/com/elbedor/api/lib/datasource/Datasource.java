package com.elbedor.api.lib.datasource;

import java.util.Collection;
import java.util.Map;

import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.rule.RuleTree;

/**
 * Reads objects. Either a rule tree is set and the result read with {@link #getResult(int, int, String, int)}
 * as a {@link DatasourceRecordSet} of rows, or a filter made by {@link #createDatasourceFilter(Expression)}
 * gives the objects with {@link #getResult(DatasourceFilter, String[])}.
 */
public interface Datasource extends Cloneable {

	/**
	 * ascending sort order
	 */
	int SORTORDER_ASC = 1;

	/**
	 * descending sort order
	 */
	int SORTORDER_DESC = 2;

	/**
	 * no sorting
	 */
	int SORTORDER_NONE = -1;

	/**
	 * Sort column and order
	 */
	public static class Sorting {
		private String columnName;

		private int sortOrder;

		public Sorting(String columnName, int sortOrder) {
			this.columnName = columnName;
			this.sortOrder = sortOrder;
		}

		public String getColumnName() {
			return columnName;
		}

		public int getSortOrder() {
			return sortOrder;
		}
	}

	void setRuleTree(RuleTree ruleTree);

	void setAttributeNames(String[] names);

	Collection getResult() throws DatasourceNotAvailableException;

	/**
	 * @param start index of the first row
	 * @param count number of rows, 0 or less for all
	 * @param sortBy attribute to sort by, may be null
	 * @param sortOrder {@link #SORTORDER_ASC}, {@link #SORTORDER_DESC} or {@link #SORTORDER_NONE}
	 */
	Collection getResult(int start, int count, String sortBy, int sortOrder) throws DatasourceNotAvailableException;

	Collection getResult(int start, int count, String sortBy, int sortOrder, Map specialParameters) throws DatasourceNotAvailableException;

	int getCount2() throws DatasourceNotAvailableException;

	Collection getResult(DatasourceFilter filter, String[] prefillAttributes) throws DatasourceException;

	/**
	 * @param count number of objects, -1 for all
	 */
	Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException;

	Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns,
			Map specialParameters) throws DatasourceException;

	int getCount(DatasourceFilter filter) throws DatasourceException;

	int getCount(DatasourceFilter filter, Map specialParameters) throws DatasourceException;

	DatasourceFilter createDatasourceFilter(Expression expression) throws ExpressionParserException;

	HandlePool getHandlePool();

	boolean isValidAttribute(String attributeName) throws DatasourceException;

	Object clone() throws CloneNotSupportedException;
}
