package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceChannel;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.MultichannellingDatasource;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.etc.MiscUtils;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.lib.parser.rule.SubRuleResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds a rule, a data map and named subrules, and queries the context datasource with them.
 */
public class DatasourceQueryImp extends AbstractElbedorImp implements
		ElbedorContextImpInterface {

	private String ruleString;

	private DatasourceFilter datasourceFilter;

	private Rule rule;

	private Map data = new HashMap();

	private Logger logger = NodeLogger.getLogger(getClass());

	private String[] prefillAttributes;
	
	// 0 = none, 1 = ascending, 2 = descending
	private int sortOrder = Datasource.SORTORDER_ASC;
	/**
	 * Null or empty means results are fetched unsorted.
	 */
	private String sortBy = null;
	
	private Date versionDate;

	/**
	 * Map of subrules
	 */
	public class SubRuleMap extends HashMap {

		/**
		 * Create a subrule, or redefine an already known subrule
		 */
		public Object put(Object key, Object value) {
			// Each subrule gets its own clone of the current datasource; a null datasource or
			// value throws here.
			try {
				RuleTree ruleTree = new DefaultRuleTree();
				// Subrules see the same data map as the main rule, including entries added later.
				ruleTree.addResolver("data", data);
				super.put(key, new SubRuleResolver(ruleTree, (Datasource) datasource.clone(), value.toString()));
			} catch (ParserException e) {
				logger.error("cannot parse subrule tree "
						+ value, e);
			} catch (CloneNotSupportedException e) {
				logger.error("cannot create subrule resolver ", e);
			}
			// Returns the stored resolver. After a parse or clone failure this is the earlier
			// entry for the key, or null.
			return get(key);
		}

		/**
		 * Reset all subrules
		 */
		public void reset() {
			// Re-initialises every resolver; both query methods call this before each query.
			Iterator iter = this.values().iterator();

			while (iter.hasNext()) {
				SubRuleResolver element = (SubRuleResolver) iter.next();

				try {
					element.init();
				} catch (ParserException e) {
					logger
							.error("error while initializing the subrule", e);
				}
			}

		}
	}

	private SubRuleMap subRules = new SubRuleMap();

	private Datasource datasource;

	public void setRule(String ruleString) {
		// The datasource must be set first; setting it afterwards does not rebuild the filter.
		if (datasource == null) {
			logger.error("Cannot set rulestring {" + ruleString + "}, no datasource is set");
			return;
		}
		this.ruleString = ruleString;

		try {
			this.datasourceFilter = this.datasource.createDatasourceFilter(ExpressionParser.getInstance().parse(
					ruleString));
			
			// Looked up when the query runs, so data entries put after setRule are used.
			datasourceFilter.addBaseResolvable("data", new Resolvable() {
				public boolean canResolve() {
					return true;
				}
		
				public HashMap getPropertyNames() {
					return null;
				}
		
				public Object getProperty(String key) {
					return data.get(key);
				}
		
				public Object get(String key) {
					return getProperty(key);
				}
			});

			// Names under "subrule" resolve to entries of subRules at query time.
			datasourceFilter.addBaseResolvable("subrule", new Resolvable() {
				public boolean canResolve() {
					return true;
				}

				public Object getProperty(String key) {
					return subRules.get(key);
				}

				public HashMap getPropertyNames() {
					return null;
				}

				public Object get(String key) {
					return getProperty(key);
				}
			});

			// The same rule on the data and the subrules, matched without an object by isMatches.
			RuleTree ruleTree = new DefaultRuleTree();
			ruleTree.addResolver("data", data);
			ruleTree.addResolver("subrule", subRules);
			ruleTree.parse(ruleString);
			this.rule = new Rule(ruleTree);
		} catch (Exception e) {
			// Failures are logged and drop any earlier filter and rule, so queries give zero or null
			// and isMatches false, as for a missing rule.
			logger.error("cannot set rule " + ruleString, e);
			this.datasourceFilter = null;
			this.rule = null;
		}
	}

	/**
	 * Set the sortorder
	 * @param sortOrder sortorder (asc, desc or none)
	 */
	public void setSortOrder(String sortOrder) {
		// A null argument throws NullPointerException. An unknown value keeps the previous order.
		sortOrder = sortOrder.toUpperCase();
		
		if ("ASC".equals(sortOrder) || ("ASCENDING".equals(sortOrder))) {
			this.sortOrder = Datasource.SORTORDER_ASC;
		} else if ("DESC".equals(sortOrder) || ("DESCENDING".equals(sortOrder))) {
			this.sortOrder = Datasource.SORTORDER_DESC;
		} else if ("NONE".equals(sortOrder)) {
			this.sortOrder = 0;
		} else {
			logger.warn("unknown sortorder \ufffd" + sortOrder + "\ufffd.");
		}
	}

	/**
	 * Get the sortorder as string
	 * @return sortorder as string
	 */
	public String getSortOrder() {
		switch (sortOrder) {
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
	 * Set sortby property
	 * @param sortBy sortby property name
	 */
	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}
	
	/**
	 * Get the sortby property name
	 * @return sortby property name
	 */
	public String getSortBy() {
		return this.sortBy;
	}
	
	/**
	 * Get the subrules
	 * @return
	 */
	public Map getSubrules() {
		return this.subRules;
	}
	
	/**
	 * Get the data
	 * @return
	 */
	public Map getData() {
		return this.data;
	}

	/**
	 * Get the count of matching objects
	 * @return count of matching objects
	 */
	public int getCount() {
		if (this.datasource != null && this.datasourceFilter != null) {
			this.subRules.reset();

			int result = 0;

			try {
				if (versionDate != null && datasource instanceof VersioningDatasource) {
					// Version timestamps are whole seconds: 1,500,000,000,000 ms becomes
					// 1,500,000,000.
					result = ((VersioningDatasource) datasource).getCount(datasourceFilter, (int) (versionDate.getTime() / 1000L));
				} else {
					result = datasource.getCount(datasourceFilter);
				}
			} catch (DatasourceException e) {
				logger.error("Error while getting count from datasource", e);
			}
			// Errors yield 0, the same as no matches.
			return result;
		}
		return 0;
	}
	
	public boolean isMatches() {
		return rule != null ? rule.match() : false;
	}
	
	public List getDifference(List minuend, List subtrahend) {
		return MiscUtils.getDifference(minuend, subtrahend);
	}
	
	/**
	 * @see DatasourceQueryImp#getDifference(List, List)
	 */
	public List difference(List minuend, List subtrahend) {
		return getDifference(minuend, subtrahend);
	}

	/**
	 * Returns the difference of the two given lists as count.
	 */
	public int getDifferenceCount (List minuend, List subtrahend) {
		List difference = getDifference(minuend, subtrahend);
		// A null difference counts as 0.
		return difference != null ? difference.size() : 0;
	}

	/**
	 * Get the list (as list of Resolvables) of matching objects
	 * @return list of matching objects (or null on error or when no datasource or rule is set)
	 */
	public List getResult() {
		if (datasource != null && datasourceFilter != null) {
			this.subRules.reset();

			try {
				// Results are copied into a new list that the caller owns.
				List<Resolvable> result = new ArrayList<Resolvable>();
				
				if (versionDate != null && datasource instanceof VersioningDatasource) {
					VersioningDatasource vDs = (VersioningDatasource) datasource;
					int versiontimestamp = (int) (versionDate.getTime() / 1000L);
					
					if (StringUtils.isEmpty(sortBy)) {
						result.addAll(vDs.getResult(datasourceFilter, prefillAttributes, versiontimestamp));
					} else {
						// sortOrder is passed as its numeric code 0, 1 or 2.
						result.addAll(vDs.getResult(datasourceFilter, prefillAttributes, 0, -1, new Datasource.Sorting[] {new Datasource.Sorting(sortBy, sortOrder)}, null, versiontimestamp));
					}
				} else {
					if (StringUtils.isEmpty(sortBy)) {
						result.addAll(datasource.getResult(datasourceFilter, prefillAttributes));
					} else {
						result.addAll(datasource.getResult(datasourceFilter, prefillAttributes, 0, -1, new Datasource.Sorting[] {new Datasource.Sorting(sortBy, sortOrder)}));
					}
				}

				return result;
			} catch (DatasourceException e) {
				logger.error("error while getting the result with rule "
						+ this.ruleString, e);
				// Null on error, unlike an empty list for no matches.
				return null;
			}
		}
		return null;

	}

	/**
	 * Restores defaults but keeps the datasource.
	 */
	public void reset() {
		this.subRules.clear();
		this.data.clear();
		this.ruleString = null;
		this.datasourceFilter = null;
		this.rule = null;
		this.prefillAttributes = null;
		this.versionDate = null;
		this.sortBy = null;
		this.sortOrder = Datasource.SORTORDER_ASC;
	}

	public void setElbedorPortletContext(ElbedorPortletContext context) {
		// A null context also clears the datasource.
		if (context == null) {
			setDatasource(null);
		} else {
			setDatasource(context.getDatasource());
		}
	}

	/**
	 * Set the datasource
	 * @param datasource datasource
	 */
	public void setDatasource(Datasource datasource) {
		this.datasource = datasource;
	}
	
	/**
	 * Set the versiondate. This only has an effect for versioning datasources
	 * @param date version date
	 */
	public void setVersionDate(Date date) {
		// Ignored unless the datasource is versioning. The timestamp is pushed into the datasource
		// too; -1 clears it.
		if (datasource != null && datasource instanceof VersioningDatasource && ((VersioningDatasource)datasource).isVersioning()) {
			versionDate = date;
			if (versionDate != null) {
				((VersioningDatasource)datasource).setVersionTimestamp((int) (versionDate.getTime() / 1000L));
			} else {
				((VersioningDatasource)datasource).setVersionTimestamp(-1);
			}
		}
	}

	/**
	 * Reset the version date of the datasource (versioning datasources only)
	 */
	public void resetVersionDate() {
		if (datasource != null && datasource instanceof VersioningDatasource && ((VersioningDatasource)datasource).isVersioning()) {
			versionDate = null;
			((VersioningDatasource)datasource).setVersionTimestamp(-1);
		}
	}
	
	/**
	 * Get the versiondate
	 * @return version date
	 */
	public Date getVersionDate() {
		// With no version date set, the current time is reported.
		return versionDate != null ? versionDate : new Date();
	}
	
	/**
	 * Check whether the datasource is versioning capable
	 * @return true if the datasource is versioning capable, false if not
	 */
	public boolean isVersioning() {
		return datasource instanceof VersioningDatasource && ((VersioningDatasource)datasource).isVersioning();
	}
	
	/**
	 * @return the prefillAttributes
	 */
	public String[] getPrefillAttributes() {
		return prefillAttributes;
	}

	/**
	 * @param _prefillAttributes the prefillAttributes to set
	 */
	public void setPrefillAttributes(final String[] _prefillAttributes) {
		prefillAttributes = _prefillAttributes;
	}

	/**
	 * @param _prefillAttributes the prefillAttributes to set
	 */
	public void setPrefillAttributes(final List _prefillAttributes) {
		// Elements are stored by toString(); a null element throws.
		if (_prefillAttributes != null) {
            int counter = 0;
			prefillAttributes = new String[_prefillAttributes.size()];
            for (final Iterator i = _prefillAttributes.iterator(); i.hasNext(); counter++) {
                prefillAttributes[counter] = i.next().toString();
            }
			
		} else {
			prefillAttributes = null;
		}
	}

	/**
	 * Get the intersection of both lists
	 * @param left left list
	 * @param right right list
	 * @return intersection of the two lists
	 */
	public List getIntersection(List left, List right) {
		return MiscUtils.getIntersection(left, right);
	}
	
	/**
	 * Get the union of both lists
	 * @param left left list
	 * @param right right list
	 * @return union of the two lists
	 */
	public List getUnion(List left, List right) {
		return MiscUtils.getUnion(left, right);
	}

	/**
	 * Non-Resolvable elements are skipped. Values that fail to resolve or are not numeric add 0. A
	 * null list throws.
	 */
	public double sumProperty(List resolvables, String propertyName) {
		double sum = 0;
		for (Iterator i = resolvables.iterator(); i.hasNext();) {
			Object object = i.next();
			if (object instanceof Resolvable) {
				PropertyResolver propertyResolver = new PropertyResolver((Resolvable) object);
				try {
					sum += ObjectTransformer.getDouble(propertyResolver.resolve(propertyName), 0);
				} catch (Exception e) {
				//ignore!
				}
			}
		}
		return sum;
	}

	/**
	 * Set the channel (only for multichannelling content repository datasource)
	 * @param channelId channel ID
	 * @throws DatasourceException
	 */
	public void setChannel(Object channelId) throws DatasourceException {
		if (datasource instanceof MultichannellingDatasource) {
			// 0 is rejected, and so is anything that cannot be converted to an int.
			int channelIdInt = ObjectTransformer.getInt(channelId, 0);
			if (channelIdInt == 0) {
				logger.error("Cannot set channelId to " + channelId);
			} else {
				((MultichannellingDatasource)datasource).setChannel(channelIdInt);
			}
		} else {
			logger.error("Cannot set channelId, no MCCR datasource set");
		}
	}

	/**
	 * Get the list of available channels
	 * @return list of channels ({@link DatasourceChannel} objects)
	 * @throws DatasourceException
	 */
	public List<DatasourceChannel> getChannels() throws DatasourceException {
		if (datasource instanceof MultichannellingDatasource) {
			return ((MultichannellingDatasource)datasource).getChannels();
		} else {
			logger.error("Cannot get channels from a non-MCCR datasource.");
			// Non-multichannelling datasources give an empty list, never null.
			return Collections.emptyList();
		}
	}

}
