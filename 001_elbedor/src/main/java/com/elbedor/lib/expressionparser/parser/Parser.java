package com.elbedor.lib.expressionparser.parser;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.functions.Function;

import java.util.Locale;

/**
 * Recursive descent parser of the expression language. Precedence from low to high:
 * assignment (<code>name = value</code>), <code>|| OR</code>, <code>&amp;&amp; AND</code>,
 * comparisons (<code>== != &lt;&gt; &lt; &lt;= &gt; &gt;= CONTAINSONEOF CONTAINSNONE CONTAINSALL LIKE</code>),
 * <code>+ -</code>, <code>* / %</code>, unary <code>- + ! NOT</code>. Operands are numbers,
 * strings in single or double quotes (backslash escapes), <code>true false null</code>,
 * collections <code>[a, b]</code>, property paths <code>a.b.c</code>, named functions
 * <code>name(a, b)</code> and parenthesized expressions. Keywords are case insensitive.
 */
public class Parser {

	private String text;

	private int pos;

	/**
	 * Create a parser for the given expression
	 * @param text expression text
	 */
	public Parser(String text) {
		this.text = text;
	}

	/**
	 * Parse the whole expression
	 * @return statement node
	 * @throws ParserException on a syntax error
	 */
	public ASTStatement parse() throws ParserException {
		if (text == null) {
			throw new ParserException("Cannot parse null expression");
		}
		ASTStatement statement = new ASTStatement(this, 0);

		statement.addChild(expression());
		skipSpace();
		if (pos < text.length()) {
			throw error("unexpected {" + text.substring(pos) + "}");
		}
		statement.setExpression(text);
		return statement;
	}

	private SimpleNode expression() throws ParserException {
		int start = pos;
		SimpleNode node = or();

		if (node instanceof ASTName && peek("=") && !peek("==")) {
			pos += 1;
			ASTAssignment assignment = new ASTAssignment(this, 0);

			assignment.addChild(node);
			assignment.addChild(or());
			return assignment;
		} else if (peek("=") && !peek("==")) {
			pos = start;
			throw error("only a property path can be assigned");
		}
		return node;
	}

	private SimpleNode or() throws ParserException {
		SimpleNode node = and();

		while (accept("||") || acceptWord("OR")) {
			node = binary(new ASTOperator(this, 0, Function.TYPE_OR), node, and());
		}
		return node;
	}

	private SimpleNode and() throws ParserException {
		SimpleNode node = comparison();

		while (accept("&&") || acceptWord("AND")) {
			node = binary(new ASTOperator(this, 0, Function.TYPE_AND), node, comparison());
		}
		return node;
	}

	private SimpleNode comparison() throws ParserException {
		SimpleNode node = sum();
		SimpleNode op = null;

		if (accept("==")) {
			op = new ASTOperator(this, 0, Function.TYPE_EQUAL);
		} else if (accept("!=") || accept("<>")) {
			op = new ASTUnequals(this, 0);
		} else if (accept("<=")) {
			op = new ASTOperator(this, 0, Function.TYPE_SMALLEROREQUAL);
		} else if (accept(">=")) {
			op = new ASTOperator(this, 0, Function.TYPE_GREATEROREQUAL);
		} else if (accept("<")) {
			op = new ASTOperator(this, 0, Function.TYPE_SMALLER);
		} else if (accept(">")) {
			op = new ASTOperator(this, 0, Function.TYPE_GREATER);
		} else if (acceptWord("CONTAINSONEOF")) {
			op = new ASTOperator(this, 0, Function.TYPE_CONTAINSONEOF);
		} else if (acceptWord("CONTAINSNONE")) {
			op = new ASTOperator(this, 0, Function.TYPE_CONTAINSNONE);
		} else if (acceptWord("CONTAINSALL")) {
			op = new ASTOperator(this, 0, Function.TYPE_CONTAINSALL);
		} else if (acceptWord("LIKE")) {
			op = new ASTOperator(this, 0, Function.TYPE_LIKE);
		}
		return op == null ? node : binary(op, node, sum());
	}

	private SimpleNode sum() throws ParserException {
		SimpleNode node = product();

		while (true) {
			if (accept("+")) {
				node = binary(new ASTOperator(this, 0, Function.TYPE_ADD), node, product());
			} else if (accept("-")) {
				node = binary(new ASTSubtract(this, 0), node, product());
			} else {
				return node;
			}
		}
	}

	private SimpleNode product() throws ParserException {
		SimpleNode node = unary();

		while (true) {
			if (accept("*")) {
				node = binary(new ASTOperator(this, 0, Function.TYPE_MULT), node, unary());
			} else if (accept("/")) {
				node = binary(new ASTOperator(this, 0, Function.TYPE_DIV), node, unary());
			} else if (accept("%")) {
				node = binary(new ASTOperator(this, 0, Function.TYPE_MOD), node, unary());
			} else {
				return node;
			}
		}
	}

	private SimpleNode unary() throws ParserException {
		SimpleNode op = null;

		if (accept("-")) {
			op = new ASTOperator(this, 0, Function.TYPE_MINUS);
		} else if (accept("+")) {
			op = new ASTOperator(this, 0, Function.TYPE_PLUS);
		} else if ((peek("!") && !peek("!=") && accept("!")) || acceptWord("NOT")) {
			op = new ASTOperator(this, 0, Function.TYPE_NOT);
		}
		if (op == null) {
			return primary();
		}
		op.addChild(unary());
		return op;
	}

	private SimpleNode primary() throws ParserException {
		skipSpace();
		if (pos >= text.length()) {
			throw error("unexpected end of expression");
		}
		char c = text.charAt(pos);

		if (accept("(")) {
			SimpleNode node = expression();

			expect(")");
			return node;
		} else if (accept("[")) {
			ASTArray array = new ASTArray(this, 0);

			if (!accept("]")) {
				do {
					array.addChild(expression());
				} while (accept(","));
				expect("]");
			}
			return array;
		} else if (c == '"' || c == '\'') {
			int start = pos++;

			while (pos < text.length() && text.charAt(pos) != c) {
				pos += text.charAt(pos) == '\\' ? 2 : 1;
			}
			if (pos >= text.length()) {
				pos = start;
				throw error("unterminated string");
			}
			ASTString string = new ASTString(this, 0);

			string.setValue(text.substring(start, ++pos));
			return string;
		} else if (Character.isDigit(c) || (c == '.' && pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1)))) {
			int start = pos;

			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
				pos++;
			}
			String number = text.substring(start, pos);

			try {
				return new ASTLiteral(this, 0, number.indexOf('.') >= 0 ? (Object) Double.valueOf(number) : Long.valueOf(number));
			} catch (NumberFormatException e) {
				pos = start;
				throw error("invalid number {" + number + "}");
			}
		} else if (Character.isLetter(c) || c == '_') {
			int start = pos;

			while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_' || text.charAt(pos) == '.')) {
				pos++;
			}
			String name = text.substring(start, pos);

			if (name.endsWith(".") || name.indexOf("..") >= 0) {
				pos = start;
				throw error("invalid name {" + name + "}");
			}
			String lower = name.toLowerCase(Locale.ENGLISH);

			if ("true".equals(lower) || "false".equals(lower)) {
				return new ASTLiteral(this, 0, Boolean.valueOf(lower));
			} else if ("null".equals(lower)) {
				return new ASTLiteral(this, 0, null);
			} else if (name.indexOf('.') < 0 && accept("(")) {
				ASTFunction function = new ASTFunction(this, 0, name);

				if (!accept(")")) {
					do {
						function.addChild(expression());
					} while (accept(","));
					expect(")");
				}
				return function;
			}
			return new ASTName(this, 0, name);
		}
		throw error("unexpected {" + c + "}");
	}

	private SimpleNode binary(SimpleNode op, SimpleNode left, SimpleNode right) {
		op.addChild(left);
		op.addChild(right);
		return op;
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
	}

	private boolean peek(String token) {
		skipSpace();
		return text.startsWith(token, pos);
	}

	private boolean accept(String token) {
		if (peek(token)) {
			pos += token.length();
			return true;
		}
		return false;
	}

	/**
	 * Accept a keyword (case insensitive) that is not followed by a name character
	 */
	private boolean acceptWord(String word) {
		skipSpace();
		int end = pos + word.length();

		if (text.regionMatches(true, pos, word, 0, word.length())
				&& (end >= text.length() || !(Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_' || text.charAt(end) == '.'))) {
			pos = end;
			return true;
		}
		return false;
	}

	private void expect(String token) throws ParserException {
		if (!accept(token)) {
			throw error("expected {" + token + "}");
		}
	}

	private ParserException error(String message) {
		return new ParserException("Syntax error at position " + pos + " in {" + text + "}: " + message);
	}
}
