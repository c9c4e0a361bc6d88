/*
 * Reads content objects of a content repository through a pooled database handle, selecting them
 * by a rule tree or by a filter made by this datasource, then sorting and paging them in memory.
 * select is the common path: it asks a Matcher for an SQL condition on the content map, loads each
 * id found as an object, and tests objects in memory only when no condition came back. A version
 * timestamp, set on the instance or passed per call, switches selection to the _nodeversion table,
 * where matching always happens in memory. getVersions merges the version timestamps of the map
 * and attribute tables into a list sorted oldest first, with a change count per version.
 */
package com.elbedor.lib.datasource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ElbedorContentObjectImpl;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.datasource.simple.SimpleDatasource;
import com.elbedor.lib.db.TableVersion;

/**
 * Datasource over the tables of a content repository ({@code contentmap}, {@code contentattribute}, ...).
 * Objects are selected by a rule tree ({@link #setRuleTree(RuleTree)}) or a filter; with the parameter
 * {@code versioning} the past versions of the objects are kept and can be read.
 */
public class CNDatasource implements VersioningDatasource, SimpleDatasource {


	protected String id;

	protected HandlePool handlePool;

	protected Map parameters;

	protected RuleTree ruleTree;

	protected String[] attributeNames;

	/**
	 * -1 means the current objects; a value of 0 or more reads the objects as of that version
	 * timestamp.
	 */
	protected int versionTimestamp = -1;

	/**
	 * @param id datasource id
	 * @param handlePool pool of {@link SQLHandle}s
	 * @param parameters datasource parameters
	 */
	public CNDatasource(String id, HandlePool handlePool, Map parameters) {
		this.id = id;
		this.handlePool = handlePool;
		// A null map becomes an empty one, so parameters is never null afterwards and isVersioning
		// can read it directly.
		this.parameters = parameters == null ? new LinkedHashMap() : parameters;
	}

	public String getId() {
		return id;
	}

	public HandlePool getHandlePool() {
		return handlePool;
	}

	/**
	 * @return an SQL handle of the pool
	 */
	public SQLHandle getHandle() {
		return (SQLHandle) handlePool.getHandle();
	}

	/**
	 * Turns a missing handle, or a handle without a database handle, into a
	 * DatasourceNotAvailableException instead of a later NullPointerException.
	 */
	protected DBHandle getDBHandle() throws DatasourceNotAvailableException {
		SQLHandle handle = getHandle();
		if (handle == null || handle.getDBHandle() == null) {
			throw new DatasourceNotAvailableException("No database handle available for datasource {" + id + "}");
		}
		return handle.getDBHandle();
	}

	public boolean isVersioning() {
		return ObjectTransformer.getBoolean(parameters.get("versioning"), false);
	}

	public void setVersionTimestamp(int timestamp) {
		this.versionTimestamp = timestamp;
	}

	/**
	 * @return true when the contentattributetype table has the column exclude_versioning
	 */
	public boolean isAttributeExcludeVersioningColumn() {
		return hasColumn("contentattributetype", "exclude_versioning");
	}

	/**
	 * @return true when the contentobject table has the column exclude_versioning
	 */
	public boolean isObjectExcludeVersioningColumn() {
		return hasColumn("contentobject", "exclude_versioning");
	}

	/**
	 * Runs a query that returns no rows just to see whether the column exists. Any exception gives
	 * false, including a handle that is not available. Any table name other than "contentobject"
	 * resolves to the attribute type table.
	 */
	private boolean hasColumn(String table, String column) {
		try {
			DBHandle handle = getDBHandle();
			String name = "contentobject".equals(table) ? handle.getContentObjectName() : handle.getContentAttributeTypeName();
			DB.query(handle, "SELECT " + column + " FROM " + name + " WHERE 1 = 0", null);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public void setRuleTree(RuleTree ruleTree) {
		this.ruleTree = ruleTree;
	}

	public void setAttributeNames(String[] names) {
		this.attributeNames = names;
	}

	/**
	 * Does nothing: results are not cached
	 */
	public void clearQueryCache() {
	}

	public Collection getResult() throws DatasourceNotAvailableException {
		return getResult(0, -1, null, SORTORDER_NONE, null);
	}

	public Collection getResult(int start, int count, String sortBy, int sortOrder) throws DatasourceNotAvailableException {
		return getResult(start, count, sortBy, sortOrder, null);
	}

	/**
	 * specialParameters is not used. A count of 0 or less is turned into -1, which page treats as
	 * "all objects".
	 */
	public Collection getResult(int start, int count, String sortBy, int sortOrder, Map specialParameters)
			throws DatasourceNotAvailableException {
		List<ElbedorContentObject> objects = select(new RuleMatcher(ruleTree), sortBy == null ? null
				: new Sorting[] { new Sorting(sortBy, sortOrder) }, versionTimestamp);
		CNDatasourceRecordSet rs = new CNDatasourceRecordSet(this);
		for (Object obj : page(objects, start, count <= 0 ? -1 : count)) {
			rs.add(new CNDatasourceRow((ElbedorContentObject) obj));
		}
		return rs;
	}

	public int getCount2() throws DatasourceNotAvailableException {
		return select(new RuleMatcher(ruleTree), null, versionTimestamp).size();
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes) throws DatasourceException {
		return getResult(filter, prefillAttributes, 0, -1, null, null, versionTimestamp);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException {
		return getResult(filter, prefillAttributes, start, count, sortedColumns, null, versionTimestamp);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns,
			Map specialParameters) throws DatasourceException {
		return getResult(filter, prefillAttributes, start, count, sortedColumns, specialParameters, versionTimestamp);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int versionTimestamp) throws DatasourceException {
		return getResult(filter, prefillAttributes, 0, -1, null, null, versionTimestamp);
	}

	public Collection getResult(DatasourceFilter filter, String[] prefillAttributes, int start, int count, Sorting[] sortedColumns,
			Map specialParameters, int versionTimestamp) throws DatasourceException {
		CNDatasourceFilter cnFilter = toFilter(filter);
		// Post processors run on the full sorted result before paging, so they see every match and
		// not just the requested page.
		List result = select(new FilterMatcher(cnFilter), sortedColumns, versionTimestamp);
		try {
			cnFilter.postProcess(result);
		} catch (ExpressionParserException e) {
			throw new DatasourceException("Error while processing the result of datasource {" + id + "}", e);
		}
		return page(result, start, count);
	}

	public int getCount(DatasourceFilter filter) throws DatasourceException {
		return getCount(filter, versionTimestamp);
	}

	/**
	 * The special parameters are ignored; only the instance's version timestamp is used.
	 */
	public int getCount(DatasourceFilter filter, Map specialParameters) throws DatasourceException {
		return getCount(filter, versionTimestamp);
	}

	public int getCount(DatasourceFilter filter, int versionTimestamp) throws DatasourceException {
		return select(new FilterMatcher(toFilter(filter)), null, versionTimestamp).size();
	}

	/**
	 * Filters from other datasources are rejected here, which is what makes the casts to
	 * CNDatasourceFilter later in this class hold.
	 */
	private CNDatasourceFilter toFilter(DatasourceFilter filter) throws DatasourceException {
		if (!(filter instanceof CNDatasourceFilter)) {
			throw new DatasourceException("Filter {" + filter + "} was not made by a content repository datasource");
		}
		return (CNDatasourceFilter) filter;
	}

	public Collection getObjects(DatasourceFilter filter, String[] attributeNames, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException {
		return getResult(filter, attributeNames, start, count, sortedColumns);
	}

	/**
	 * Ids whose object does not exist are skipped silently. The rest are sorted and paged in
	 * memory, so the page indexes refer to the found objects, not to positions in ids.
	 */
	public Collection getObjectsByID(String[] ids, String[] attributeNames, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException {
		List objects = new ArrayList();
		for (String contentId : ids) {
			Resolvable object = getObject(contentId, attributeNames);
			if (object != null) {
				objects.add(object);
			}
		}
		sort(objects, sortedColumns);
		return page(objects, start, count);
	}

	public Resolvable getObject(String contentId, String[] attributeNames) throws DatasourceException {
		try {
			ElbedorContentObject obj = ElbedorContentObjectImpl.load(contentId, getDBHandle(), this, versionTimestamp);
			// Objects that were loaded but do not exist come back as null, not as an empty object.
			return obj.exists() ? obj : null;
		} catch (NodeException e) {
			throw new DatasourceException("Cannot read object {" + contentId + "}", e);
		}
	}

	public Object getAttribute(String contentId, String attributeName) throws DatasourceException {
		ElbedorContentObject object = (ElbedorContentObject) getObject(contentId, null);
		try {
			return object == null ? null : object.getAttribute(attributeName);
		} catch (NodeException e) {
			throw new DatasourceException("Cannot read attribute {" + attributeName + "} of {" + contentId + "}", e);
		}
	}

	public DatasourceFilter createDatasourceFilter(Expression expression) {
		return new CNDatasourceFilter(expression);
	}

	/**
	 * Attributes of content objects are free: every name that is a valid attribute name
	 */
	public boolean isValidAttribute(String attributeName) {
		// Requires at least one letter, digit or underscore and nothing else: "name_1" passes,
		// while "a-b", the empty string and null fail.
		return attributeName != null && attributeName.matches("[A-Za-z0-9_]+");
	}

	/**
	 * The clone shares the id, the pool, the same parameters map and the attributeNames array with
	 * this instance. Subclasses override newInstance so that the clone keeps their type.
	 */
	public Object clone() {
		CNDatasource clone = newInstance();
		clone.ruleTree = ruleTree;
		clone.attributeNames = attributeNames;
		clone.versionTimestamp = versionTimestamp;
		return clone;
	}

	protected CNDatasource newInstance() {
		return new CNDatasource(id, handlePool, parameters);
	}

	/**
	 * Get the versions of an object, oldest first; the diff count of a version is the number of
	 * attributes it changed
	 */
	public Version[] getVersions(String contentId) {
		// The TreeMap is keyed by timestamp, so the values come out oldest first and a timestamp
		// found in both tables makes a single version.
		Map<Integer, ContentVersion> versions = new TreeMap<Integer, ContentVersion>();
		try {
			DBHandle handle = getDBHandle();
			for (String table : new String[] { handle.getContentMapName(), handle.getContentAttributeName() }) {
				TableVersion tableVersion = new TableVersion();
				tableVersion.setHandle(handle);
				tableVersion.setTable(table);
				tableVersion.setWherePart(TableVersion.MAIN_ALIAS + ".contentid = ?");
				for (SimpleResultRow row : tableVersion.getVersionTimestamps(contentId)) {
					int timestamp = row.getInt("nodeversiontimestamp");
					ContentVersion version = versions.get(timestamp);
					if (version == null) {
						version = new ContentVersion(timestamp);
						versions.put(timestamp, version);
					}
					// The content map table is read first, so its user wins for a timestamp; the
					// attribute table fills the user only where it is still missing.
					if (version.user == null) {
						version.user = row.getString("nodeversion_user");
					}
				}
			}
			SimpleResultProcessor names = new SimpleResultProcessor();
			// Each attribute row counts once at the timestamp it was written and once at the
			// timestamp it was removed. UNION drops duplicate (ts, name) pairs, so an attribute
			// counts at most once per version. For example, "title" written at 100 and removed at
			// 200 adds 1 to both versions.
			DB.query(handle, "SELECT nodeversiontimestamp ts, name FROM " + handle.getContentAttributeName()
					+ "_nodeversion WHERE contentid = ? UNION SELECT nodeversionremoved ts, name FROM " + handle.getContentAttributeName()
					+ "_nodeversion WHERE contentid = ? AND nodeversionremoved > 0", new Object[] { contentId, contentId }, names);
			for (SimpleResultRow row : names) {
				ContentVersion version = versions.get(row.getInt("ts"));
				// Only timestamps already found in the version tables are counted; other ones are
				// ignored.
				if (version != null) {
					version.diffCount++;
				}
			}
		} catch (SQLException | DatasourceNotAvailableException e) {
			NodeLogger.getNodeLogger(CNDatasource.class).error("Error while reading the versions of {" + contentId + "}", e);
			// On failure the error is logged and an empty array is returned, so callers cannot
			// tell this apart from an object with no versions.
			return new Version[0];
		}
		return versions.values().toArray(new Version[versions.size()]);
	}

	/**
	 * Select the objects that match, sorted
	 * @param matcher decides which objects are in the result
	 * @param sorting sort columns, may be null
	 * @param versionTimestamp version to read, -1 for the current objects
	 */
	protected List<ElbedorContentObject> select(Matcher matcher, Sorting[] sorting, int versionTimestamp)
			throws DatasourceNotAvailableException {
		DBHandle handle = getDBHandle();
		SimpleResultProcessor ids = new SimpleResultProcessor();
		String wherePart = null;
		try {
			List<Object> params = new ArrayList<Object>();
			// SQL conditions are used only for current objects; for a version read wherePart stays
			// null and every object is matched in memory.
			if (versionTimestamp < 0) {
				wherePart = matcher.getWherePart(handle, params);
			}
			if (wherePart != null) {
				DB.query(handle, "SELECT cm.contentid FROM " + handle.getContentMapName() + " cm WHERE " + wherePart + " ORDER BY cm.id",
						params.toArray(), ids);
			} else if (versionTimestamp >= 0) {
				// For a version read, this selects every object with a version row at or before
				// the timestamp, for example rows at 90 and 120 with timestamp 100 include the
				// object.
				DB.query(handle, "SELECT DISTINCT contentid FROM " + handle.getContentMapName()
						+ "_nodeversion WHERE nodeversiontimestamp <= ? ORDER BY contentid", new Object[] { versionTimestamp }, ids);
			} else {
				// This branch is reached only when a current read gets no condition from the
				// matcher, and it loads every object in the content map.
				DB.query(handle, "SELECT contentid FROM " + handle.getContentMapName() + " ORDER BY id", ids);
			}
		} catch (SQLException e) {
			throw new DatasourceNotAvailableException("Error while reading datasource {" + id + "}", e);
		} catch (NodeException e) {
			throw new DatasourceNotAvailableException("Error while filtering datasource {" + id + "}", e);
		}
		List<ElbedorContentObject> result = new ArrayList<ElbedorContentObject>();
		for (SimpleResultRow row : ids) {
			try {
				ElbedorContentObject obj = ElbedorContentObjectImpl.load(row.getString("contentid"), handle, this, versionTimestamp);
				// Objects found through an SQL condition are not matched again in memory;
				// otherwise the matcher decides for each loaded object.
				if (obj.exists() && (wherePart != null || matcher.matches(obj))) {
					result.add(obj);
				}
			} catch (NodeException e) {
				throw new DatasourceNotAvailableException("Error while reading datasource {" + id + "}", e);
			}
		}
		sort(result, sorting);
		return result;
	}

	/**
	 * Sort resolvable objects by their properties
	 */
	public static void sort(List objects, final Sorting[] sorting) {
		if (sorting == null || sorting.length == 0) {
			return;
		}
		Collections.sort(objects, new Comparator<Object>() {
			public int compare(Object a, Object b) {
				for (Sorting sort : sorting) {
					if (sort == null || sort.getColumnName() == null || sort.getSortOrder() == SORTORDER_NONE) {
						continue;
					}
					int cmp = compareValues(((Resolvable) a).get(sort.getColumnName()), ((Resolvable) b).get(sort.getColumnName()));
					if (cmp != 0) {
						return sort.getSortOrder() == SORTORDER_DESC ? -cmp : cmp;
					}
				}
				return 0;
			}
		});
	}

	/**
	 * Nulls are ordered last in ascending order, and descending order puts them first because the
	 * result is negated. Numbers of different types are compared as doubles, so Integer 2 comes
	 * before Long 10. Other values are compared as text ignoring case, so "apple" comes before
	 * "Banana".
	 */
	private static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? 1 : -1);
		}
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		if (a instanceof Date && b instanceof Date) {
			return ((Date) a).compareTo((Date) b);
		}
		return a.toString().compareToIgnoreCase(b.toString());
	}

	/**
	 * Cut a page out of a list
	 * @param start index of the first element
	 * @param count number of elements, -1 for all
	 */
	public static List page(List objects, int start, int count) {
		// start is clamped into the range 0 to size. For example, with 10 objects, start 8 and
		// count 5 give elements 8 and 9; start 15 gives an empty list. A count of 0 also gives an
		// empty list. The copy is independent of the source list.
		int from = Math.min(Math.max(start, 0), objects.size());
		int to = count < 0 ? objects.size() : Math.min(objects.size(), from + count);
		return new ArrayList(objects.subList(from, to));
	}

	/**
	 * Decides which objects are in a result
	 */
	protected interface Matcher {
		boolean matches(ElbedorContentObject object) throws NodeException;

		/**
		 * @return the SQL condition on the contentmap table (alias cm) the objects meet, null when
		 *         there is none and each object must be matched
		 */
		String getWherePart(DBHandle handle, List<Object> params) throws NodeException;
	}

	/**
	 * Objects that match a rule tree (all objects without one)
	 */
	protected static class RuleMatcher implements Matcher {
		private Rule rule;

		RuleMatcher(RuleTree ruleTree) {
			// Without a rule tree there is no rule, and every object matches.
			rule = ruleTree == null ? null : new Rule(ruleTree);
		}

		public boolean matches(ElbedorContentObject object) {
			return rule == null || rule.match(object);
		}

		public String getWherePart(DBHandle handle, List<Object> params) throws NodeException {
			// When there is no rule or no expression, the condition "1 = 1" is returned, so select
			// loads every content map row through the SQL branch.
			if (rule == null || rule.getRuleTree().getExpression() == null) {
				return "1 = 1";
			}
			// Turns the rule's expression into a filter that resolves names through the rule
			// tree's resolver, so the same translation to SQL is used for rules and filters.
			CNDatasourceFilter filter = new CNDatasourceFilter(rule.getRuleTree().getExpression());
			filter.setCustomResolver(rule.getRuleTree().getResolver(null));
			return filter.getWherePart(handle, params);
		}
	}

	/**
	 * Objects that pass a filter
	 */
	protected static class FilterMatcher implements Matcher {
		private AbstractDatasourceFilter filter;

		FilterMatcher(AbstractDatasourceFilter filter) {
			this.filter = filter;
		}

		public boolean matches(ElbedorContentObject object) throws NodeException {
			return filter.matches(object);
		}

		public String getWherePart(DBHandle handle, List<Object> params) throws NodeException {
			// The cast holds because the filters passed in come through toFilter, which lets only
			// CNDatasourceFilter through.
			return ((CNDatasourceFilter) filter).getWherePart(handle, params);
		}
	}

	/**
	 * A version of a content object
	 */
	protected static class ContentVersion implements Version {
		private int timestamp;

		private String user;

		private int diffCount;

		ContentVersion(int timestamp) {
			this.timestamp = timestamp;
		}

		public int getTimestamp() {
			return timestamp;
		}

		public Date getDate() {
			// The timestamp is in seconds. Multiplying by 1000L makes the product a long; with an
			// int, a value such as 1,000,000,000 would overflow.
			return new Date(timestamp * 1000L);
		}

		public String getUser() {
			return user;
		}

		public int getDiffCount() {
			return diffCount;
		}
	}
}
