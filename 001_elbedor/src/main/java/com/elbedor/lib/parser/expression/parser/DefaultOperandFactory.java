package com.elbedor.lib.parser.expression.parser;

import com.elbedor.api.lib.exception.ParserException;

/**
 * Default operand factory. Operands are strings in single or double quotes
 * (backslash escapes), numbers, <code>true</code>, <code>false</code>,
 * <code>null</code>, nested tags <code>$(...)</code> (which are rendered before
 * the expression is evaluated) and, when allowed, names (property paths like
 * <code>page.folder.name</code>, with indices like <code>foo[0]</code> or
 * <code>foo[id]</code>).
 */
public class DefaultOperandFactory implements OperandFactory {

	/**
	 * whether names are operands
	 */
	private boolean allowNames;

	/**
	 * Create an operand factory
	 * @param allowNames true when names (property paths) are operands, false for literals only
	 */
	public DefaultOperandFactory(boolean allowNames) {
		this.allowNames = allowNames;
	}

	public int findOperandEnd(String code, int startPos) throws ParserException {
		if (startPos >= code.length()) {
			return startPos;
		}
		char c = code.charAt(startPos);

		if (c == '"' || c == '\'') {
			return findStringEnd(code, startPos);
		} else if (c == '$' && code.startsWith("$(", startPos)) {
			return findBracketEnd(code, startPos + 1);
		} else if (Character.isDigit(c)) {
			int pos = startPos;

			while (pos < code.length() && (Character.isDigit(code.charAt(pos)) || code.charAt(pos) == '.')) {
				pos++;
			}
			return pos;
		} else if (Character.isLetter(c) || c == '_') {
			int pos = startPos;

			while (pos < code.length()) {
				char n = code.charAt(pos);

				if (Character.isLetterOrDigit(n) || n == '_' || n == '.') {
					pos++;
				} else if (n == '[') {
					// index of a name
					pos = findBracketEnd(code, pos);
				} else {
					break;
				}
			}
			return pos;
		}
		return startPos;
	}

	public Object createOperand(String operand) throws ParserException {
		char c = operand.charAt(0);

		if (c == '"' || c == '\'') {
			StringBuffer value = new StringBuffer();

			for (int i = 1; i < operand.length() - 1; i++) {
				char s = operand.charAt(i);

				if (s == '\\') {
					s = operand.charAt(++i);
				}
				value.append(s);
			}
			return value.toString();
		} else if (c == '$') {
			return operand;
		} else if (Character.isDigit(c)) {
			try {
				if (operand.indexOf('.') >= 0) {
					return Double.valueOf(operand);
				} else {
					return Long.valueOf(operand);
				}
			} catch (NumberFormatException e) {
				throw new ParserException("Invalid number {" + operand + "}", e);
			}
		} else if ("true".equalsIgnoreCase(operand) || "false".equalsIgnoreCase(operand)) {
			return Boolean.valueOf(operand.toLowerCase());
		} else if ("null".equalsIgnoreCase(operand)) {
			return null;
		} else if (!allowNames) {
			throw new ParserException("Names are not allowed in this expression {" + operand + "}");
		}
		return operand;
	}

	/**
	 * Find the end of the string literal starting at the given position
	 * @param code code
	 * @param startPos position of the opening quote
	 * @return position after the closing quote
	 * @throws ParserException if the string is not terminated
	 */
	protected int findStringEnd(String code, int startPos) throws ParserException {
		char quote = code.charAt(startPos);

		for (int pos = startPos + 1; pos < code.length(); pos++) {
			char c = code.charAt(pos);

			if (c == '\\') {
				pos++;
			} else if (c == quote) {
				return pos + 1;
			}
		}
		throw new ParserException("Unterminated string {" + code.substring(startPos) + "}");
	}

	/**
	 * Find the end of the bracketed part (brackets of the same kind counted,
	 * strings skipped) starting at the given position
	 * @param code code
	 * @param startPos position of the opening bracket
	 * @return position after the closing bracket
	 * @throws ParserException if the bracket is not closed
	 */
	protected int findBracketEnd(String code, int startPos) throws ParserException {
		char open = code.charAt(startPos);
		char close = open == '[' ? ']' : ')';
		int depth = 0;

		for (int pos = startPos; pos < code.length(); pos++) {
			char c = code.charAt(pos);

			if (c == '"' || c == '\'') {
				pos = findStringEnd(code, pos) - 1;
			} else if (c == open) {
				depth++;
			} else if (c == close && --depth == 0) {
				return pos + 1;
			}
		}
		throw new ParserException("Missing {" + close + "} in {" + code.substring(startPos) + "}");
	}
}
