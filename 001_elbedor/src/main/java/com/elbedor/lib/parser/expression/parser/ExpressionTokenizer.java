package com.elbedor.lib.parser.expression.parser;

import com.elbedor.api.lib.exception.ParserException;

/**
 * Splits the code of an expression into tokens, one at a time.
 */
public interface ExpressionTokenizer {

	/**
	 * no further token: the code ends or the next character belongs to no token
	 */
	int TOKEN_END = 0;

	/**
	 * an operand (literal, name, nested tag)
	 */
	int TOKEN_OPERAND = 1;

	/**
	 * an operator (e.g. <code>&amp;&amp;</code>, <code>==</code>, <code>NOT</code>)
	 */
	int TOKEN_OPERATOR = 2;

	/**
	 * the name of a function, directly followed by its opening bracket
	 */
	int TOKEN_FUNCTION = 3;

	/**
	 * an opening bracket <code>(</code> or <code>[</code>
	 */
	int TOKEN_OPEN = 4;

	/**
	 * a closing bracket <code>)</code> or <code>]</code>
	 */
	int TOKEN_CLOSE = 5;

	/**
	 * the separator <code>,</code> of function parameters and list entries
	 */
	int TOKEN_SEPARATOR = 6;

	/**
	 * Start tokenizing the code at the given position
	 * @param code code
	 * @param startPos start position
	 */
	void init(String code, int startPos);

	/**
	 * Read the next token (blanks before it are skipped)
	 * @return type of the token (one of the TOKEN_ constants)
	 * @throws ParserException if the token is malformed (e.g. an unterminated string)
	 */
	int nextToken() throws ParserException;

	/**
	 * @return text of the last token read
	 */
	String getToken();

	/**
	 * @return position where the last token read starts
	 */
	int getTokenStart();

	/**
	 * @return position after the last token read
	 */
	int getPosition();
}
