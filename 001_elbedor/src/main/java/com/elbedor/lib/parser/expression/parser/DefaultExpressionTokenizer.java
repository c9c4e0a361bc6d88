package com.elbedor.lib.parser.expression.parser;

import com.elbedor.api.lib.exception.ParserException;

/**
 * Default expression tokenizer. It knows the operators <code>|| &amp;&amp; == !=
 * &lt;&gt; &lt;= &gt;= &lt; &gt; + - * / % !</code> and the word operators
 * <code>OR AND NOT CONTAINSONEOF CONTAINSNONE CONTAINSALL LIKE</code> (in any
 * case), brackets, the separator <code>,</code> and functions (a name directly
 * followed by <code>(</code>); the operands are found by the operand factory.
 */
public class DefaultExpressionTokenizer implements ExpressionTokenizer {

	/**
	 * operators of two characters (checked before those of one)
	 */
	private final static String[] OPERATORS_2 = { "||", "&&", "==", "!=", "<>", "<=", ">="};

	/**
	 * operators of one character
	 */
	private final static String OPERATORS_1 = "<>+-*/%!";

	/**
	 * operators that are words
	 */
	private final static String[] WORD_OPERATORS = { "OR", "AND", "NOT", "CONTAINSONEOF", "CONTAINSNONE", "CONTAINSALL", "LIKE"};

	private OperandFactory operandFactory;

	private String code;

	private int pos;

	private int tokenStart;

	/**
	 * Create a tokenizer
	 * @param operandFactory operand factory that finds the operands
	 */
	public DefaultExpressionTokenizer(OperandFactory operandFactory) {
		this.operandFactory = operandFactory;
	}

	public void init(String code, int startPos) {
		this.code = code;
		this.pos = startPos;
		this.tokenStart = startPos;
	}

	public int nextToken() throws ParserException {
		while (pos < code.length() && Character.isWhitespace(code.charAt(pos))) {
			pos++;
		}
		tokenStart = pos;
		if (pos >= code.length()) {
			return TOKEN_END;
		}
		char c = code.charAt(pos);

		if (c == '(' || c == '[') {
			pos++;
			return TOKEN_OPEN;
		} else if (c == ')' || c == ']') {
			pos++;
			return TOKEN_CLOSE;
		} else if (c == ',') {
			pos++;
			return TOKEN_SEPARATOR;
		}
		for (int i = 0; i < OPERATORS_2.length; i++) {
			if (code.startsWith(OPERATORS_2[i], pos)) {
				pos += 2;
				return TOKEN_OPERATOR;
			}
		}
		if (OPERATORS_1.indexOf(c) >= 0) {
			pos++;
			return TOKEN_OPERATOR;
		}
		int end = operandFactory.findOperandEnd(code, pos);

		if (end == pos) {
			return TOKEN_END;
		}
		pos = end;
		for (int i = 0; i < WORD_OPERATORS.length; i++) {
			if (WORD_OPERATORS[i].equalsIgnoreCase(getToken())) {
				return TOKEN_OPERATOR;
			}
		}
		if (pos < code.length() && code.charAt(pos) == '(' && Character.isLetter(c)) {
			return TOKEN_FUNCTION;
		}
		return TOKEN_OPERAND;
	}

	public String getToken() {
		return code.substring(tokenStart, pos);
	}

	public int getTokenStart() {
		return tokenStart;
	}

	public int getPosition() {
		return pos;
	}
}
