package com.elbedor.lib.parser.rule;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.lib.base.MapResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Rule tree that parses its rule with the {@link ExpressionParser}.
 */
public class DefaultRuleTree implements RuleTree {

	/**
	 * resolvers by name
	 */
	protected Map resolvers = new HashMap();

	private String ruleString;

	private Expression expression;

	public void parse(String ruleString) throws ParserException {
		this.expression = ruleString == null || ruleString.trim().length() == 0 ? null : ExpressionParser.getInstance().parse(ruleString);
		this.ruleString = ruleString;
	}

	public void addResolver(String name, Object resolver) {
		resolvers.put(name, resolver);
	}

	public void removeResolver(String name) {
		resolvers.remove(name);
	}

	/**
	 * Add the resolvers of the given rule tree to this one
	 * @param ruleTree rule tree
	 */
	public void shareResolvers(DefaultRuleTree ruleTree) {
		resolvers.putAll(ruleTree.resolvers);
	}

	/**
	 * Create an empty rule tree of the same kind with the same resolvers
	 * @return new rule tree
	 */
	protected DefaultRuleTree createInstance() {
		DefaultRuleTree rt = new DefaultRuleTree();

		rt.shareResolvers(this);
		return rt;
	}

	public String getRuleString() {
		return ruleString;
	}

	public Expression getExpression() {
		return expression;
	}

	public PropertyResolver getResolver(Object object) {
		Map names = new HashMap(resolvers);

		if (object != null) {
			names.put("object", object);
		}
		return new PropertyResolver(new MapResolver(names));
	}

	/**
	 * Concatenate the rule of the given tree; both rules are valid already, so
	 * their combination is valid too
	 */
	public void concat(RuleTree ruleTree, LogicalOperator operator) {
		if (ruleTree instanceof DefaultRuleTree) {
			shareResolvers((DefaultRuleTree) ruleTree);
		}
		try {
			if (ruleTree.getExpression() == null) {
				return;
			} else if (expression == null) {
				parse(ruleTree.getRuleString());
			} else {
				parse("(" + ruleString + ") " + operator + " (" + ruleTree.getRuleString() + ")");
			}
		} catch (ParserException e) {
			throw new IllegalArgumentException("Cannot concatenate rule {" + ruleTree.getRuleString() + "}", e);
		}
	}

	public String toString() {
		return ruleString;
	}
}
