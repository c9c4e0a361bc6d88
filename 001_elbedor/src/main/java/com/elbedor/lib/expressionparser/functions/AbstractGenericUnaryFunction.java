package com.elbedor.lib.expressionparser.functions;

/**
 * Abstract implementation of generic functions with one parameter
 *
 */
public abstract class AbstractGenericUnaryFunction extends AbstractGenericFunction {

	/**
	 * {@inheritDoc}
	 */
	public int getMinParameters() {
		// Minimum and maximum are both 1, so exactly one operand is accepted.
		return 1;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getMaxParameters() {
		return 1;
	}

}
