/*
 * Reads all entries below a base dn from an LDAP directory through a handle from the pool and
 * turns each into a row of its dn, name and attributes. The rows are then selected in memory, by
 * the rule tree for the getResult methods with sort parameters or by an LDAPDatasourceFilter,
 * sorted and paged with the static helpers of CNDatasource. Every call searches the directory
 * again; nothing is kept between calls.
 */
package com.elbedor.lib.datasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.novell.ldap.LDAPAttribute;
import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPEntry;
import com.novell.ldap.LDAPException;
import com.novell.ldap.LDAPSearchResults;

/**
 * Datasource over the entries of an LDAP directory below a base dn (parameter {@code basedn},
 * else the handle's), selected by the LDAP filter of the parameter {@code filter} and the rule tree.
 */
public class LDAPDatasource implements Datasource {

	private String id;

	private HandlePool handlePool;

	private Map parameters;

	private RuleTree ruleTree;

	private String[] attributeNames;

	public LDAPDatasource(String id, HandlePool handlePool, Map parameters) {
		this.id = id;
		this.handlePool = handlePool;
		// A null map is replaced by an empty one so that basedn and filter fall back to their
		// defaults.
		this.parameters = parameters == null ? new LinkedHashMap() : parameters;
	}

	public HandlePool getHandlePool() {
		return handlePool;
	}

	public void setRuleTree(RuleTree ruleTree) {
		this.ruleTree = ruleTree;
	}

	public void setAttributeNames(String[] names) {
		this.attributeNames = names;
	}

	/**
	 * Read the entries
	 * @return rows of all entries below the base dn that pass the LDAP filter
	 */
	protected List<LDAPDatasourceRow> search() throws DatasourceNotAvailableException {
		LDAPHandle handle = (LDAPHandle) handlePool.getHandle();
		if (handle == null) {
			throw new DatasourceNotAvailableException("No LDAP handle available for datasource {" + id + "}");
		}
		String baseDN = ObjectTransformer.getString(parameters.get("basedn"), handle.getBaseDN());
		// Without a filter parameter every entry matches.
		String filter = ObjectTransformer.getString(parameters.get("filter"), "(objectClass=*)");
		LDAPConnection conn = handle.connect();
		List<LDAPDatasourceRow> rows = new ArrayList<LDAPDatasourceRow>();
		try {
			// Searches the whole subtree; a null attribute list asks the server for all
			// attributes.
			LDAPSearchResults results = conn.search(baseDN, LDAPConnection.SCOPE_SUB, filter, null, false);
			while (results.hasMore()) {
				LDAPEntry entry = results.next();
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				map.put("dn", entry.getDN());
				// the LDAP authentication binds with the entry's name
				map.put("name", entry.getDN());
				for (Iterator it = entry.getAttributeSet().iterator(); it.hasNext();) {
					LDAPAttribute attribute = (LDAPAttribute) it.next();
					String[] values = attribute.getStringValueArray();
					List<String> list = new ArrayList<String>();
					for (String value : values) {
						list.add(value);
					}
					// An attribute with one value is stored as a String, one with several or none
					// as a list, e.g. two mail values give a list of both.
					map.put(attribute.getName(), values.length == 1 ? values[0] : list);
				}
				rows.add(new LDAPDatasourceRow(map));
			}
		} catch (LDAPException e) {
			throw new DatasourceNotAvailableException("Error while searching datasource {" + id + "}", e);
		} finally {
			// Errors while disconnecting are ignored so they cannot hide the result or the search
			// error.
			try {
				conn.disconnect();
			} catch (LDAPException e) {
			}
		}
		return rows;
	}

	private List<LDAPDatasourceRow> select(Sorting[] sorting) throws DatasourceNotAvailableException {
		// Without a rule tree every entry is kept.
		Rule rule = ruleTree == null ? null : new Rule(ruleTree);
		List<LDAPDatasourceRow> rows = new ArrayList<LDAPDatasourceRow>();
		for (LDAPDatasourceRow row : search()) {
			if (rule == null || rule.match(row)) {
				rows.add(row);
			}
		}
		CNDatasource.sort(rows, sorting);
		return rows;
	}

	public Collection getResult() throws DatasourceNotAvailableException {
		return getResult(0, -1, null, SORTORDER_NONE, null);
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder) throws DatasourceNotAvailableException {
		return getResult(start, count, sortBy, sortOrder, null);
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder, Map specialParameters)
			throws DatasourceNotAvailableException {
		LDAPDatasourceRecordSet rs = new LDAPDatasourceRecordSet();
		// Sorting is only applied when sortBy is given, and a count of 0 or less is passed on as
		// -1, the count getResult() uses.
		rs.addAll(CNDatasource.page(select(sortBy == null ? null : new Sorting[] { new Sorting(sortBy, sortOrder) }), start,
				count <= 0 ? -1 : count));
		return rs;
	}

	public int getCount2() throws DatasourceNotAvailableException {
		// Counts the rows that pass the rule tree, without paging.
		return select(null).size();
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
		List<LDAPDatasourceRow> rows = new ArrayList<LDAPDatasourceRow>();
		try {
			for (LDAPDatasourceRow row : search()) {
				// The filter is cast, so it must be an LDAPDatasourceFilter such as
				// createDatasourceFilter returns; the rule tree plays no part here, and count is
				// passed on unchanged.
				if (((LDAPDatasourceFilter) filter).matches(row)) {
					rows.add(row);
				}
			}
		} catch (ExpressionParserException e) {
			throw new DatasourceException("Error while filtering datasource {" + id + "}", e);
		}
		CNDatasource.sort(rows, sortedColumns);
		return CNDatasource.page(rows, start, count);
	}

	public int getCount(DatasourceFilter filter) throws DatasourceException {
		// Counts by building the whole filtered result with start 0 and count -1.
		return getResult(filter, null).size();
	}

	public int getCount(DatasourceFilter filter, Map specialParameters) throws DatasourceException {
		// The special parameters do not change the count.
		return getCount(filter);
	}

	public DatasourceFilter createDatasourceFilter(Expression expression) {
		return new LDAPDatasourceFilter(expression);
	}

	public boolean isValidAttribute(String attributeName) {
		// Only letters, digits, semicolons and hyphens are allowed, e.g. "cn;lang-en" passes but
		// "object.cn" does not.
		return attributeName != null && attributeName.matches("[A-Za-z0-9;-]+");
	}

	public Object clone() {
		// The clone shares the pool and the parameters map with this datasource.
		LDAPDatasource clone = new LDAPDatasource(id, handlePool, parameters);
		clone.ruleTree = ruleTree;
		clone.attributeNames = attributeNames;
		return clone;
	}
}
