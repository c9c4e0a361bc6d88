package com.elbedor.lib.parser.rule;

import com.elbedor.api.lib.rule.LogicalOperator;
import com.elbedor.api.lib.rule.RuleTree;

/**
 * Helper methods for rule trees.
 */
public final class RuleTreeHelper {

	private RuleTreeHelper() {}

	/**
	 * Create a new rule tree combining both rule trees (and their resolvers)
	 * with the operator; the given trees are not changed
	 * @param first first rule tree
	 * @param second second rule tree
	 * @param operator operator
	 * @return new rule tree
	 */
	public static RuleTree concat(RuleTree first, RuleTree second, LogicalOperator operator) {
		DefaultRuleTree result = first instanceof DefaultRuleTree ? ((DefaultRuleTree) first).createInstance() : new DefaultRuleTree();

		if (first != null) {
			result.concat(first, operator);
		}
		if (second != null) {
			result.concat(second, operator);
		}
		return result;
	}
}
