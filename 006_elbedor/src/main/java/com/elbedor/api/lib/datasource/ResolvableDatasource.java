/*
 * Keeps resolvable objects in an in-memory list and answers both query styles of the datasource
 * interface by scanning that list. The rule-tree path builds a Rule from the tree set earlier,
 * keeps the matching objects, sorts and pages them with CNDatasource helpers, and wraps each one
 * in a Row inside a RecordSet. The filter path casts the filter to AbstractDatasourceFilter,
 * matches and post-processes the objects, then sorts and pages them and returns the objects
 * themselves. Counts run the full query and take its size. Through AbstractCollection the instance
 * is also the collection of its objects.
 */
package com.elbedor.api.lib.datasource;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.datasource.AbstractDatasourceFilter;
import com.elbedor.lib.datasource.CNDatasource;

/**
 * Datasource over resolvable objects held in memory. Rows of the results of
 * {@link #getResult(int, int, String, int)} are {@link Row}s, results of a filter the objects. It is the collection of
 * its objects too.
 */
public class ResolvableDatasource extends AbstractCollection implements Datasource {

	private List objects = new ArrayList();

	private RuleTree ruleTree;

	public ResolvableDatasource() {
	}

	/**
	 * The field initializer has already created the list when addAll runs, so each element passes
	 * through add and must be a Resolvable.
	 */
	public ResolvableDatasource(Collection objects) {
		addAll(objects);
	}

	public ResolvableDatasource(List objects) {
		addAll(objects);
	}

	public boolean add(Object object) {
		// The cast makes a non-Resolvable argument fail with ClassCastException before anything is
		// stored.
		return objects.add((Resolvable) object);
	}

	/**
	 * The parameter shadows the field, so the loop reads the argument; the result is true whenever
	 * the argument holds elements.
	 */
	public boolean addAll(Collection objects) {
		for (Object o : objects) {
			add(o);
		}
		return !objects.isEmpty();
	}

	public Iterator iterator() {
		return objects.iterator();
	}

	public int size() {
		return objects.size();
	}

	public void clear() {
		objects.clear();
	}

	public void setRuleTree(RuleTree ruleTree) {
		this.ruleTree = ruleTree;
	}

	public void setAttributeNames(String[] names) {
	}

	public Collection getResult() {
		// Starts at index 0 with count -1 and no sorting, which gives every object that matches
		// the rule tree.
		return getResult(0, -1, null, SORTORDER_NONE, null);
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder) {
		return getResult(start, count, sortBy, sortOrder, null);
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder, Map specialParameters) {
		Rule rule = new Rule(ruleTree);
		List matching = new ArrayList();
		for (Object o : objects) {
			if (rule.match((Resolvable) o)) {
				matching.add(o);
			}
		}
		// A Sorting array is built only when a sort attribute is given; otherwise null is passed.
		CNDatasource.sort(matching, sortBy == null ? null : new Sorting[] { new Sorting(sortBy, sortOrder) });
		DatasourceRecordSet rs = new RecordSet();
		// Any count of 0 or less becomes -1, so count 0 and count -5 both ask for all rows after
		// start.
		for (Object o : CNDatasource.page(matching, start, count <= 0 ? -1 : count)) {
			rs.addRow(new Row((Resolvable) o));
		}
		return rs;
	}

	/**
	 * Builds every row of the unpaged rule result only to count them.
	 */
	public int getCount2() {
		return getResult().size();
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes) throws DatasourceException {
		return getResult(filter, prefillAttributes, 0, -1, null, null);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException {
		return getResult(filter, prefillAttributes, start, count, sortedColumns, null);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns,
			Map specialParameters) throws DatasourceException {
		// Only filters made by createDatasourceFilter have this type; a filter of another kind
		// fails the cast.
		AbstractDatasourceFilter memoryFilter = (AbstractDatasourceFilter) filter;
		List matching = new ArrayList();
		try {
			for (Object o : objects) {
				if (memoryFilter.matches((Resolvable) o)) {
					matching.add(o);
				}
			}
			// Post-processing sees the full match list before sorting and paging; an
			// ExpressionParserException from matching or from this step is wrapped in a
			// DatasourceException.
			memoryFilter.postProcess(matching);
		} catch (ExpressionParserException e) {
			throw new DatasourceException("Error while filtering", e);
		}
		CNDatasource.sort(matching, sortedColumns);
		// Unlike the rule path, this returns the bare objects, not Rows.
		return CNDatasource.page(matching, start, count);
	}

	public int getCount(DatasourceFilter filter) throws DatasourceException {
		return getResult(filter, null).size();
	}

	public int getCount(DatasourceFilter filter, Map specialParameters) throws DatasourceException {
		// The special parameters are ignored.
		return getCount(filter);
	}

	public DatasourceFilter createDatasourceFilter(Expression expression) {
		return new AbstractDatasourceFilter(expression) {
			public Class getDatasourceClass() {
				return ResolvableDatasource.class;
			}
		};
	}

	public HandlePool getHandlePool() {
		return null;
	}

	public boolean isValidAttribute(String attributeName) {
		return true;
	}

	public Object clone() {
		// The clone gets its own list holding the same objects and shares the rule tree reference.
		ResolvableDatasource clone = new ResolvableDatasource(objects);
		clone.ruleTree = ruleTree;
		return clone;
	}

	/**
	 * Row of a resolvable object
	 */
	public static class Row implements DatasourceRow {
		private Resolvable object;

		public Row(Resolvable object) {
			this.object = object;
		}

		public String getString(String attribute) {
			// Missing or non-convertible values give null here and 0 in the numeric getters.
			return ObjectTransformer.getString(object.get(attribute), null);
		}

		public int getInt(String attribute) {
			return ObjectTransformer.getInt(object.get(attribute), 0);
		}

		public long getLong(String attribute) {
			return ObjectTransformer.getLong(object.get(attribute), 0);
		}

		public Object getObject(String attribute) {
			return object.get(attribute);
		}

		public Object toObject() {
			return object;
		}
	}

	/**
	 * Rows of a result
	 */
	public static class RecordSet extends ArrayList implements DatasourceRecordSet {
		private static final long serialVersionUID = 1L;

		public DatasourceRow getRow(int index) {
			// The cast requires that only DatasourceRows were added to this list.
			return (DatasourceRow) get(index);
		}

		public void addRow(DatasourceRow row) {
			add(row);
		}
	}
}
