package com.elbedor.lib.parser.expression.parser;

import com.elbedor.api.lib.exception.ParserException;

/**
 * Recognizes the operands of an expression in its code and creates their values.
 */
public interface OperandFactory {

	/**
	 * Find the end of the operand that starts at the given position
	 * @param code code
	 * @param startPos start position
	 * @return position after the operand, startPos if no operand starts there
	 * @throws ParserException if the operand is not terminated
	 */
	int findOperandEnd(String code, int startPos) throws ParserException;

	/**
	 * Create the operand from its code
	 * @param operand code of the operand (as delimited by {@link #findOperandEnd(String, int)})
	 * @return value of the operand
	 * @throws ParserException if the code is no valid operand
	 */
	Object createOperand(String operand) throws ParserException;
}
