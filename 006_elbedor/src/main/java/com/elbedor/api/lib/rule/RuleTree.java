package com.elbedor.api.lib.rule;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.resolving.PropertyResolver;

/**
 * A parsed rule (an expression of the expression language, e.g.
 * <code>object.obj_type == 1001 &amp;&amp; portal.user.id == object.owner</code>)
 * together with the resolvers that the names of the rule refer to
 * (e.g. "portal"). The name "object" stands for the object the rule is
 * matched against (or, in a datasource, for the filtered objects).
 */
public interface RuleTree {

	/**
	 * Parse the rule
	 * @param ruleString rule
	 * @throws ParserException if the rule is not valid
	 */
	void parse(String ruleString) throws ParserException;

	/**
	 * Add a resolver the names starting with the given name refer to
	 * @param name name
	 * @param resolver resolvable, map or bean
	 */
	void addResolver(String name, Object resolver);

	/**
	 * Remove the resolver with the given name
	 * @param name name
	 */
	void removeResolver(String name);

	/**
	 * @return the rule as string (null if nothing was parsed)
	 */
	String getRuleString();

	/**
	 * @return the parsed rule (null if nothing or an empty rule was parsed)
	 */
	Expression getExpression();

	/**
	 * Get a resolver for the names of the rule: the added resolvers by their
	 * names and the given object as "object"
	 * @param object object (may be null)
	 * @return resolver
	 */
	PropertyResolver getResolver(Object object);

	/**
	 * Concatenate the given rule tree to this one (this tree then holds both rules
	 * and the resolvers of both)
	 * @param ruleTree rule tree to add
	 * @param operator operator
	 */
	void concat(RuleTree ruleTree, LogicalOperator operator);
}
