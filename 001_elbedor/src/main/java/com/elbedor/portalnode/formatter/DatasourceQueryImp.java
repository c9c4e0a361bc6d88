package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.lib.parser.rule.SubRuleResolver;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * class to facilitate running queries to datasources inside jsp-expressions
 *
 * this class may help JSP developers do one or more of the following:
 * * check if objects match certain rules (method #isMatches())
 * * get the difference resp. intersection or union of 2 lists of objects (method #getDifference, #getDifferenceCount)
 * * run queries against some datasource (methods #setRule; #getSubrules; #setSortBy; #setSortOrder; #getResult; #getCount)
 */
public class DatasourceQueryImp extends AbstractElbedorImp implements ElbedorContextImpInterface {
	/**
	 * the the rules to be executed on the datasource result
	 */
	private String ruleString;

	/**
	 * tree containing the rules
	 */
	private RuleTree ruleTree;

	/**
	 * compiled rule tree as "object"
	 */
	private Rule rule;

	/**
	 * list of values available to the rule tree/sub rule trees
	 */
	private Map data = new HashMap();

	/**
	 * the logger
	 */
	private Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * the attributes that need to be prefilled (pre-getted) for all result objects
	 */
	private String[] prefillAttributes;

	/**
	 * sort order can have three values: 0 (none), 1 (ascending), 2 (descending)
	 */
	private int sortOrder = Datasource.SORTORDER_ASC;

	/**
	 * name the property by which the result is sorted
	 */
	private String sortBy;

	/**
	 * the date to use when resolving a versioning datasource
	 */
	private Date versionDate;

	/**
	 * a map from unique strings to rule trees (holds the sub rule trees)
	 */
	public static class SubRuleMap extends HashMap {
		/**
		 * yield that map the rules from a DatasourceQueryImp instance
		 */
		private final DatasourceQueryImp owner;

		/**
		 * create a fresh empty SubRuleMap
		 */
		public SubRuleMap(DatasourceQueryImp owner) {
			this.owner = owner;
		}

		/**
		 * add a subrule. the style of the put call is matched with the SubRuleResolver
		 */
		public Object put(Object key, Object value) {
			// Each subrule gets its own rule tree that shares the owner's live data map. It also
			// gets a clone of the owner's datasource, taken at this moment, so the owner's
			// datasource must be set before subrules are added. A later setDatasource does not
			// reach existing subrules.
			try {
				// create a rule tree for the subrule
				RuleTree ruleTree = new DefaultRuleTree();

				// add the data property resolver to the subrules
				ruleTree.addResolver("data", owner.data);

				// save a subrule resolver under that name and the given rule
				super.put( key, new SubRuleResolver(ruleTree, (Datasource) owner.datasource.clone(), value.toString()));
			} catch (ParserException e) {
				// On a parse or clone failure nothing new is stored, and the call returns the
				// earlier entry for the key, or null.
				owner.logger.error ("cannot parse subrule tree " + owner.ruleTree, e);
			} catch (CloneNotSupportedException e) {
				owner.logger.error ("cannot create subrule resolver ", e);
			}

			// return the subrule resolver
			return get(key);
		}

		/**
		 * for each subrule call init
		 */
		public void reset() {
			// Every value is assumed to be a SubRuleResolver, which put guarantees. This runs
			// before each count or result query, so subrules are initialised again every time.
			for (Iterator i = values().iterator (); i.hasNext ();) {
				SubRuleResolver element = (SubRuleResolver) i.next ();

				try {
					element.init ();
				} catch (ParserException e1) {
					owner.logger.error("error while initializing the subrule", e1);
				}
			}
		}
	}

	/**
	 * the subrules map
	 */
	private SubRuleMap subRules = new SubRuleMap(this);

	/**
	 * datasource to be queried
	 */
	private Datasource datasource;

	/**
	 * set the rule to be executed on the result
	 *
	 * @param ruleString the rule string to be used as rule
	 */
	public void setRule(String ruleString) {
		this.ruleString = ruleString;

		// create rule tree
		this.ruleTree = new DefaultRuleTree();

		// add lambda-resolver ("data")
		this.ruleTree.addResolver ("data", new Resolvable() {
			// The data map is read on every lookup, so values put into getData() after setRule are
			// still seen by the rule.
			public boolean canResolve() {
				return true;
			}

			public HashMap getPropertyNames() {
				return null;
			}

			public Object getProperty(String key) {
				return DatasourceQueryImp.this.data.get (key);
			}

			public Object get(String key) {
				return getProperty (key);
			}
		});

		// add resolver for the subrule tree ("subrule")
		this.ruleTree.addResolver ("subrule", new Resolvable() {
			public boolean canResolve() {
				return true;
			}

			// Subrules are looked up when the rule is evaluated, so they may be added after
			// setRule.
			public Object getProperty(String key) {
				return DatasourceQueryImp.this.subRules.get (key);
			}

			public HashMap getPropertyNames() {
				return null;
			}

			public Object get(String key) {
				return getProperty (key);
			}
		});

		// parse rule tree
		try {
			this.ruleTree.parse (this.ruleString);
			this.rule = new Rule (this.ruleTree);
		} catch (ParserException e) {
			this.logger.error ("cannot set rule " + ruleString, e);
			this.ruleTree = null;
			this.rule = null;
		}
	}

	/**
	 * set the sort order for this query
	 *
	 * @param sortOrder describes the sortorder of the query. values are: asc, asceding, desc, descending, none
	 */
	public void setSortOrder(String sortOrder) {
		// A null argument is not accepted. An unknown value only logs a warning and keeps the
		// previous sort order.
		sortOrder = sortOrder.toUpperCase ();

		if ("ASC".equals (sortOrder) || "ASCENDING".equals (sortOrder)) {
			this.sortOrder = Datasource.SORTORDER_ASC;
		} else if ("DESC".equals (sortOrder) || "DESCENDING".equals (sortOrder)) {
			this.sortOrder = Datasource.SORTORDER_DESC;
		} else if ("NONE".equals (sortOrder)) {
			this.sortOrder = 0;
		} else {
			this.logger.warn ("unknown sortorder \ufffd" + sortOrder + "\ufffd.");
		}
	}

	/**
	 * get the current sort order of the query
	 *
	 * @return sort order as String
	 */
	public String getSortOrder() {
		// The codes 0, 1 and 2 are passed unchanged to the datasource in getResult.
		switch (this.sortOrder) {
		case 0:
			return "NONE";
		case Datasource.SORTORDER_ASC:
			return "ASCENDING";
		case Datasource.SORTORDER_DESC:
			return "DESCENDING";
		default:
			return "UNKNOWN";
		}
	}

	/**
	 * define by which property the result of the query should be sorted
	 *
	 * @param sortBy name of the property used for sorting the query result
	 */
	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	/**
	 * get the current setting for sort by
	 *
	 * @return current sort by property
	 */
	public String getSortBy() {
		return this.sortBy;
	}

	/**
	 * get the subrules map
	 *
	 * @return map containing all previously set subrules
	 */
	public Map getSubrules() {
		return this.subRules;
	}

	/**
	 * get object containing the data that is used in rules to retrieve static information
	 * for anything relying on this method to work (e.g. rule trees) to make sense this method has to be called before
	 * any rules are run.
	 *
	 * @return object containing the data that is used in rules to retrieve static information
	 */
	public Map getData() {
		return this.data;
	}

	/**
	 * get number of result elements
	 *
	 * @return number of elements that match the rule, 0 if it cannot be determined
	 */
	public int getCount() {
		// if we don't have a datasource or no rule, return 0
		if (this.datasource == null || this.ruleTree == null) {
			// Zero is returned for a missing datasource or rule, and also for an unavailable
			// datasource, so callers cannot tell these cases apart from a real count of zero.
			return 0;
		} else {
			// reset subRules
			this.subRules.reset ();

			// assign rule and get result
			this.datasource.setRuleTree (this.ruleTree);

			try {
				return datasource.getCount2();
			} catch (DatasourceNotAvailableException e) {
				this.logger.error ("Error while getting count from datasource", e);
			}
		}
		return 0;
	}

	/**
	 * do the object match the rule
	 *
	 * @return true if the given object matches the rule
	 */
	public boolean isMatches() {
		// This evaluates the rule without querying the datasource, and gives false until a rule
		// has been parsed.
		return this.rule != null ? this.rule.match() : false;
	}

	/**
	 * calculate the difference of two lists of objects (removes the intersection from the first list)
	 *
	 * @param minuend first list
	 * @param subtrahend second list
	 * @return difference list
	 */
	public List getDifference(List minuend, List subtrahend) {
		return MiscUtils.getDifference (minuend, subtrahend);
	}

	/**
	 * calculate the difference of two lists of objects (removes the intersection from the first list)
	 * same as {@link #getDifference(List, List)}
	 *
	 * @param minuend first list
	 * @param subtrahend second list
	 * @return difference list
	 */
	public List difference(List minuend, List subtrahend) {
		return getDifference(minuend, subtrahend);
	}

	/**
	 * get the number of elements of difference of two lists of objects (removes the intersection from the first list)
	 *
	 * @param minuend first list
	 * @param subtrahend second list
	 * @return number of elements of the difference list
	 */
	public int getDifferenceCount(List minuend, List subtrahend) {
		List difference = getDifference (minuend, subtrahend);

		// A null difference counts as 0.
		return difference != null ? difference.size () : 0;
	}

	/**
	 * get the result corresponding to the query that was set with the appropriate methods
	 *
	 * @return result list
	 */
	public List getResult() {
		// if we don't have a datasource or no rule, return null
		if (this.datasource == null || this.ruleTree == null) {
			return null;
		} else {
			// reset subRules
			this.subRules.reset ();

			// assign rule and get result
			this.datasource.setRuleTree (this.ruleTree);

			try {
				Collection rs;
				// Without sortBy the datasource's own order applies, and sortOrder is not used.
				if (StringUtils.isEmpty(sortBy)) {
					rs = datasource.getResult();
				} else {
					rs = datasource.getResult(0, -1, sortBy, sortOrder);
				}

				List result = new Vector();
				Iterator iter = rs.iterator();

				while (iter.hasNext()) {
					DatasourceRow row = (DatasourceRow) iter.next();
					Object rowObject = row.toObject();

					// Rows whose object is neither Resolvable nor ElbedorContentObject are left
					// out, so the list can be shorter than getCount reports.
					if (rowObject instanceof Resolvable) {
						result.add(rowObject);
					} else {
						if (rowObject instanceof ElbedorContentObject) {
							result.add(new ResolvableElbedorContentObject((ElbedorContentObject) rowObject));
						}
					}
				}

				// prefill attributes
				if (this.prefillAttributes != null && this.prefillAttributes.length > 0) {
					try {
						int versiontimestamp = -1;
						if (versionDate != null) {
							// Milliseconds become whole seconds: 1,700,000,000,999 ms gives
							// 1,700,000,000. Values above Integer.MAX_VALUE (2147483647) wrap when
							// cast. -1 means no version date.
							versiontimestamp = (int) (versionDate.getTime() / 1000);
						}
						ElbedorContentFactory.prefillContentObjects(this.datasource, result, this.prefillAttributes,
								versiontimestamp);
					} catch (Exception ex) {
						// A prefill failure only logs a warning; the unprefilled list is still
						// returned.
						this.logger.warn("prefilling of attributes was not possible", ex);
					}
				}

				return result;
			} catch (DatasourceNotAvailableException e) {
				this.logger.error ("error while getting the result with rule " + this.ruleTree.getRuleString(), e);

				// null marks an error or missing setup, while an empty list means there were no
				// matches.
				return null;
			}
		}
	}

	/**
	 * reset the Datasourcequery to an usable state
	 */
	public void reset() {
		// The datasource stays set, and any version timestamp already passed to the datasource is
		// not reset here.
		this.subRules.clear ();
		this.data.clear ();
		this.ruleString = null;
		this.ruleTree = null;
		this.rule = null;
		this.prefillAttributes = null;
		this.versionDate = null;
		this.sortBy = null;
		this.sortOrder = Datasource.SORTORDER_ASC;
	}

	/**
	 * set portlet context to be used
	 * @param context portlet context to be used
	 */
	public void setElbedorPortletContext(ElbedorPortletContext context) {
		if (context == null) {
			this.setDatasource (null);
		} else {
			this.setDatasource(context.getDatasource ());
		}
	}

	/**
	 * set the datasource to be used
	 *
	 * @param datasource datasource to be used
	 */
	public void setDatasource(Datasource datasource) {
		this.datasource = datasource;
	}

	/**
	 * set the date to be used when resolving the versioning datasource context
	 *
	 * @param date date to be used when resolving the versioning datasource context
	 */
	public void setVersionDate(Date date) {
		// This has no effect, not even storing the date, unless the current datasource is
		// versioning. The date is passed on in whole seconds, and -1 is passed when the date is
		// null.
		if (datasource != null && datasource instanceof VersioningDatasource && ((VersioningDatasource) datasource).isVersioning()) {
			this.versionDate = date;
			if (date != null) {
				((VersioningDatasource) datasource).setVersionTimestamp ((int) (date.getTime () / 1000));
			} else {
				((VersioningDatasource) datasource).setVersionTimestamp (-1);
			}
		}
	}

	/**
	 * reset the versioning information from datasource (do not use a closer version)
	 */
	public void resetVersionDate() {
		if (datasource != null && datasource instanceof VersioningDatasource && ((VersioningDatasource) datasource).isVersioning()) {
			this.versionDate = null;
			((VersioningDatasource) datasource).setVersionTimestamp (-1);
		}
	}

	/**
	 * get the version date used to resolve the datasource
	 *
	 * @return version date used to resolve the datasource
	 */
	public Date getVersionDate() {
		// When no version date is set, the current time is returned, as a new object on each call.
		return versionDate != null ? versionDate : new Date ();
	}

	/**
	 * is the used datasource versioning
	 *
	 * @return is the used Datasource versioning
	 */
	public boolean isVersioning() {
		return datasource instanceof VersioningDatasource && ((VersioningDatasource) datasource).isVersioning();
	}

	/**
	 * get the prefill attributes
	 *
	 * @return the prefill attributes
	 */
	public String[] getPrefillAttributes() {
		return prefillAttributes;
	}

	/**
	 * set the prefill attributes
	 *
	 * @param prefillAttributes the prefill attributes
	 */
	public void setPrefillAttributes(String[] prefillAttributes) {
		this.prefillAttributes = prefillAttributes;
	}

	/**
	 * set the prefill attributes
	 *
	 * @param _prefillAttributes the prefill attributes
	 */
	public void setPrefillAttributes(List _prefillAttributes) {
		if (_prefillAttributes != null) {
			this.prefillAttributes = new String[_prefillAttributes.size()];
			int counter = 0;
			for (Iterator i = _prefillAttributes.iterator(); i.hasNext();) {
				// Each element is converted with toString, so a null element throws
				// NullPointerException.
				this.prefillAttributes[counter++] = i.next().toString();
			}
		} else {
			this.prefillAttributes = null;
		}
	}

	/**
	 * calculate the intersection of the given lists
	 * @param left left list
	 * @param right right list
	 * @return List of the intersection
	 */
	public List getIntersection(List left, List right) {
		return MiscUtils.getIntersection (left, right);
	}

	/**
	 * calculate the union of the given lists
	 * @param left left list
	 * @param right right list
	 * @return List of the union
	 */
	public List getUnion(List left, List right) {
		return MiscUtils.getUnion (left, right);
	}

	/**
	 * sum the identified property over all resolvables of the identified list
	 *
	 * @param resolvables collection of Resolvables
	 * @param propertyName name of the property to be summed
	 * @return sum of the property values
	 */
	public double sumProperty(List resolvables, String propertyName) {
		double sum = 0d;

		// A null list throws. Objects that are not Resolvable are skipped, a property that cannot
		// be converted adds the default 0, and exceptions while resolving are swallowed, so that
		// entry adds nothing.
		for (Iterator i = resolvables.iterator(); i.hasNext();) {
			Object object = i.next();

			if (object instanceof Resolvable) {
				PropertyResolver propertyResolver = new PropertyResolver((Resolvable) object);

				try {
					sum += ObjectTransformer.getDouble(propertyResolver.resolve(propertyName), 0d);
				} catch (Exception ignored) {
					// can ignore
				}
			}
		}

		return sum;
	}
}
