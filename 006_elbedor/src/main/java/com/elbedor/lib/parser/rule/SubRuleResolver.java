package com.elbedor.lib.parser.rule;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.CollectionResolver;
import com.elbedor.lib.log.NodeLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Sub rule of a datasource query: the objects of the datasource matching the
 * sub rule, resolvable as a whole (e.g. <code>subrule.children.contentid</code>
 * gives the contentids of all matching objects; rows of a record set stand
 * for their objects). The query runs when a
 * property is resolved first after {@link #init()}.
 */
public class SubRuleResolver implements Resolvable {

	private static NodeLogger logger = NodeLogger.getNodeLogger(SubRuleResolver.class);

	private RuleTree ruleTree;

	private Datasource datasource;

	private String ruleString;

	/**
	 * result of the query, null until the query runs
	 */
	private CollectionResolver result;

	/**
	 * Create the sub rule and parse it
	 * @param ruleTree rule tree (with its resolvers) to parse the rule into
	 * @param datasource datasource to query
	 * @param ruleString sub rule
	 * @throws ParserException if the sub rule is not valid
	 */
	public SubRuleResolver(RuleTree ruleTree, Datasource datasource, String ruleString) throws ParserException {
		this.ruleTree = ruleTree;
		this.datasource = datasource;
		this.ruleString = ruleString;
		init();
	}

	/**
	 * Parse the sub rule again and forget the result, so the next resolved
	 * property runs the query again
	 * @throws ParserException if the sub rule is not valid
	 */
	public void init() throws ParserException {
		ruleTree.parse(ruleString);
		datasource.setRuleTree(ruleTree);
		result = null;
	}

	public Object getProperty(String key) {
		if (result == null) {
			Collection objects;

			try {
				objects = datasource.getResult();
			} catch (DatasourceNotAvailableException e) {
				logger.error("Error while fetching the objects of subrule {" + ruleString + "}", e);
				objects = Collections.EMPTY_LIST;
			}
			result = new CollectionResolver(Collections.EMPTY_LIST);
			for (Iterator it = objects.iterator(); it.hasNext();) {
				Object object = it.next();

				result.add(object instanceof DatasourceRow ? ((DatasourceRow) object).toObject() : object);
			}
		}
		return result.get(key);
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
