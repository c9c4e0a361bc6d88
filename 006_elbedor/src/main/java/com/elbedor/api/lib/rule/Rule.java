package com.elbedor.api.lib.rule;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;

/**
 * Rule that is matched against objects. A rule without rule tree (or with an
 * empty rule) restricts nothing and matches every object.
 */
public class Rule {

	private static NodeLogger logger = NodeLogger.getNodeLogger(Rule.class);

	private RuleTree ruleTree;

	/**
	 * Create a rule
	 * @param ruleTree rule tree, may be null
	 */
	public Rule(RuleTree ruleTree) {
		this.ruleTree = ruleTree;
	}

	/**
	 * @return the rule tree
	 */
	public RuleTree getRuleTree() {
		return ruleTree;
	}

	/**
	 * Match the rule without object
	 * @return true if the rule matches
	 */
	public boolean match() {
		return match(null);
	}

	/**
	 * Match the rule against the object (resolved as "object" in the rule). A
	 * rule that cannot be evaluated does not match; the error is logged.
	 * @param object object
	 * @return true if the rule matches
	 */
	public boolean match(Resolvable object) {
		if (ruleTree == null || ruleTree.getExpression() == null) {
			return true;
		}
		try {
			Object result = ((EvaluableExpression) ruleTree.getExpression()).evaluate(new ExpressionQueryRequest(ruleTree.getResolver(object), null), EvaluableExpression.TYPE_BOOLEAN);

			return ExpressionEvaluator.getAsBoolean(result).booleanValue();
		} catch (ExpressionParserException e) {
			logger.error("Error while matching rule {" + ruleTree.getRuleString() + "}", e);
			return false;
		}
	}

	public String toString() {
		return ruleTree != null ? ruleTree.getRuleString() : "";
	}
}
