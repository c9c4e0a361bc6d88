package com.elbedor.api.lib.expressionparser;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.lib.expressionparser.parser.Parser;

/**
 * Parser of the expression language (rules such as
 * <code>object.obj_type == 1001 &amp;&amp; object.name CONTAINSONEOF ["a", "b"]</code>,
 * calculations, assignments and named functions like <code>if(...)</code>).
 */
public class ExpressionParser {

	/**
	 * value returned by assignments and the do() function
	 */
	public static final Object ASSIGNMENT = new Object() {
		public String toString() {
			return "ASSIGNMENT";
		}
	};

	private static final ExpressionParser INSTANCE = new ExpressionParser();

	/**
	 * whether empty strings count as null when compared
	 */
	private static boolean treatEmptyStringAsNull = false;

	protected ExpressionParser() {}

	/**
	 * Get the parser instance
	 * @return parser
	 */
	public static ExpressionParser getInstance() {
		return INSTANCE;
	}

	/**
	 * Parse the expression
	 * @param expressionString expression text
	 * @return parsed expression, which is an {@link EvaluableExpression}
	 * @throws ParserException if the text is no valid expression
	 */
	public Expression parse(String expressionString) throws ParserException {
		return new Parser(expressionString).parse();
	}

	/**
	 * Check whether the parser runs in compatibility mode (for the syntax of the
	 * former rule parser); this parser knows no such mode
	 * @return false
	 */
	public static boolean isCompatibilityMode() {
		return false;
	}

	/**
	 * Set whether empty strings are treated as null in comparisons
	 * @param treat true to treat empty strings as null
	 */
	public static void setTreatEmptyStringAsNull(boolean treat) {
		treatEmptyStringAsNull = treat;
	}

	/**
	 * @return true if empty strings are treated as null in comparisons
	 */
	public static boolean isTreatEmptyStringAsNull() {
		return treatEmptyStringAsNull;
	}
}
