package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.lib.expressionparser.functions.AbstractGenericFunction;

/**
 * Base of the named expression functions that XNL templates call (registered through the XNL configuration).
 */
public abstract class AbstractXNLFunction extends AbstractGenericFunction {

	/**
	 * {@inheritDoc}
	 */
	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	/**
	 * Get the value of a boolean result
	 * @param value result
	 * @return Boolean.TRUE or Boolean.FALSE
	 */
	protected Object getReturnValue(boolean value) {
		return value ? Boolean.TRUE : Boolean.FALSE;
	}
}
