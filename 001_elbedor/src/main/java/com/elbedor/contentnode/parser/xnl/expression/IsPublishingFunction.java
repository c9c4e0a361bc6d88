package com.elbedor.contentnode.parser.xnl.expression;

/**
 * Expression function that tests for publishing mode.
 */
public class IsPublishingFunction extends IsPublishModeFunction {

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		// This only renames the function. Evaluation and parameters are inherited unchanged from
		// isPublishMode.
		return "isPublishing";
	}
}
