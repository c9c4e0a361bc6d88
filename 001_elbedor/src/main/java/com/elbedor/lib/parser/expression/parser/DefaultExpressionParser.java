package com.elbedor.lib.parser.expression.parser;

/**
 * Default implementation of an ExpressionParser, using the default
 * expression tokenizer and operand factory.
 */
public class DefaultExpressionParser extends AbstractExpressionParser {

	/**
	 * Operand factory
	 */
	private OperandFactory operandFactory = new DefaultOperandFactory(true);

	/**
	 * Create the default expression tokenizer, that supports operators and 
	 * functions
	 */
	protected ExpressionTokenizer getTokenizer() {
		// A new tokenizer is built on every call, but all of them share this parser's one operand
		// factory.
		return new DefaultExpressionTokenizer(operandFactory);
	}

	/**
	 * Return the operand factory for this parser
	 * @return operand factory
	 */
	protected OperandFactory getOperandFactory() {
		// This is the same instance that is handed to every tokenizer from getTokenizer().
		return operandFactory;
	}
}
