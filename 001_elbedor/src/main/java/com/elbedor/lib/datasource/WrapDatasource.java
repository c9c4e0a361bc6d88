/*
 * Forwards every Datasource call unchanged to the datasource given to the constructor and exposes
 * only the Datasource interface, so callers see only that interface's methods. All state stays in
 * the wrapped object: results, counts, filters and the handle pool come from it, and setRuleTree
 * or setAttributeNames change it directly, so anyone else holding the inner datasource sees those
 * settings too. Each call has the same exceptions as the inner call.
 */
package com.elbedor.lib.datasource;

import java.util.Collection;
import java.util.Map;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.rule.RuleTree;

/**
 * Hands a datasource out behind the plain Datasource interface (so callers cannot write to it).
 */
public class WrapDatasource implements Datasource {

	/**
	 * Must not be null: the constructor does not check it, and every forwarded call would then
	 * throw NullPointerException.
	 */
	private Datasource datasource;

	public WrapDatasource(Datasource datasource) {
		this.datasource = datasource;
	}

	/**
	 * Changes the shared inner datasource, not a copy held by the wrapper.
	 */
	public void setRuleTree(RuleTree ruleTree) {
		datasource.setRuleTree(ruleTree);
	}

	public void setAttributeNames(String[] names) {
		datasource.setAttributeNames(names);
	}

	public Collection getResult() throws DatasourceNotAvailableException {
		return datasource.getResult();
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder) throws DatasourceNotAvailableException {
		return datasource.getResult(start, count, sortBy, sortOrder);
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder, Map specialParameters)
			throws DatasourceNotAvailableException {
		return datasource.getResult(start, count, sortBy, sortOrder, specialParameters);
	}

	public int getCount2() throws DatasourceNotAvailableException {
		return datasource.getCount2();
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes) throws DatasourceException {
		return datasource.getResult(filter, prefillAttributes);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException {
		return datasource.getResult(filter, prefillAttributes, start, count, sortedColumns);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns,
			Map specialParameters) throws DatasourceException {
		return datasource.getResult(filter, prefillAttributes, start, count, sortedColumns, specialParameters);
	}

	public int getCount(DatasourceFilter filter) throws DatasourceException {
		return datasource.getCount(filter);
	}

	public int getCount(DatasourceFilter filter, Map specialParameters) throws DatasourceException {
		return datasource.getCount(filter, specialParameters);
	}

	public DatasourceFilter createDatasourceFilter(Expression expression) throws ExpressionParserException {
		return datasource.createDatasourceFilter(expression);
	}

	/**
	 * Returns the inner datasource's own pool, so closing it affects the wrapped datasource.
	 */
	public HandlePool getHandlePool() {
		return datasource.getHandlePool();
	}

	public boolean isValidAttribute(String attributeName) throws DatasourceException {
		return datasource.isValidAttribute(attributeName);
	}

	/**
	 * Wraps a clone of the inner datasource rather than the same one, so setting a rule tree on
	 * the copy does not reach the original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return new WrapDatasource((Datasource) datasource.clone());
	}
}
