package com.elbedor.api.lib.rule;

/**
 * Logical operator used to concatenate rule trees.
 */
public final class LogicalOperator {

	/**
	 * both rules must match
	 */
	public static final LogicalOperator OPERATOR_AND = new LogicalOperator("&&");

	/**
	 * one of the rules must match
	 */
	public static final LogicalOperator OPERATOR_OR = new LogicalOperator("||");

	private String operator;

	private LogicalOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * @return the operator as written in rules
	 */
	public String toString() {
		return operator;
	}
}
