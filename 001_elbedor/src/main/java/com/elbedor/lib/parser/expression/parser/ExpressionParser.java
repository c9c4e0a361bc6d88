package com.elbedor.lib.parser.expression.parser;

import com.elbedor.api.lib.exception.ParserException;

/**
 * Parser that reads an expression out of surrounding code (e.g. the bracketed
 * expression of an attribute like <code>if (a == 1 &amp;&amp; b != "x")</code>),
 * finding where it ends and checking its syntax.
 */
public interface ExpressionParser {

	/**
	 * Parse the expression that starts at the given position of the code. The
	 * expression ends before the first token that cannot continue it (for example
	 * a bracket or a name after a complete operand, a closing bracket that was not
	 * opened in the expression, or a character that belongs to no token).
	 * @param code code
	 * @param startPos position where the expression starts
	 * @return position after the end of the expression
	 * @throws ParserException if no valid expression starts at the position
	 */
	int parse(String code, int startPos) throws ParserException;
}
