package com.elbedor.lib.expressionparser.functions;

/**
 * Abstract implementation of generic functions with 2 parameters
 *
 */
public abstract class AbstractGenericBinaryFunction extends AbstractGenericFunction {

	/**
	 * {@inheritDoc}
	 */
	public int getMinParameters() {
		// Minimum and maximum are both 2, so exactly two operands are accepted.
		return 2;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getMaxParameters() {
		return 2;
	}

}
