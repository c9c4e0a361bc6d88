package com.elbedor.lib.parser.expression.parser;

import com.elbedor.api.lib.exception.ParserException;

import java.util.Stack;

/**
 * Base class of expression parsers: reads the tokens of the tokenizer, lets the
 * operand factory create the operands and checks that operands and operators
 * alternate and that brackets, function calls and lists are closed. Unary
 * operators are <code>! - + NOT</code>.
 */
public abstract class AbstractExpressionParser implements ExpressionParser {

	/**
	 * Get the tokenizer for one parse run
	 * @return tokenizer
	 */
	protected abstract ExpressionTokenizer getTokenizer();

	/**
	 * Get the operand factory of the parser
	 * @return operand factory
	 */
	protected abstract OperandFactory getOperandFactory();

	public int parse(String code, int startPos) throws ParserException {
		if (code == null) {
			throw new ParserException("Cannot parse null expression");
		}
		ExpressionTokenizer tokenizer = getTokenizer();
		OperandFactory operandFactory = getOperandFactory();
		// open brackets: "(" for groups and function calls, "[" for lists
		Stack open = new Stack();
		boolean expectOperand = true;
		// whether the open function call or list has no entry yet (may be closed at once)
		boolean emptyList = false;
		int end = startPos;

		tokenizer.init(code, startPos);
		while (true) {
			int type;

			try {
				type = tokenizer.nextToken();
			} catch (ParserException e) {
				if (expectOperand || !open.isEmpty()) {
					throw e;
				}
				// what follows the complete expression is no token of it
				return end;
			}
			String token = tokenizer.getToken();

			if (expectOperand) {
				if (type == ExpressionTokenizer.TOKEN_OPERAND) {
					operandFactory.createOperand(token);
					expectOperand = false;
				} else if (type == ExpressionTokenizer.TOKEN_FUNCTION) {
					tokenizer.nextToken();
					open.push(")");
					emptyList = true;
					continue;
				} else if (type == ExpressionTokenizer.TOKEN_OPEN) {
					open.push("(".equals(token) ? ")" : "]");
					emptyList = "[".equals(token);
					continue;
				} else if (type == ExpressionTokenizer.TOKEN_OPERATOR && isUnaryOperator(token)) {
					emptyList = false;
					continue;
				} else if (type == ExpressionTokenizer.TOKEN_CLOSE && emptyList && token.equals(open.peek())) {
					open.pop();
					expectOperand = false;
				} else {
					throw new ParserException(
							"Operand expected at position " + tokenizer.getTokenStart() + " of {" + code.substring(startPos) + "}");
				}
			} else if (type == ExpressionTokenizer.TOKEN_OPERATOR) {
				expectOperand = true;
				emptyList = false;
				continue;
			} else if (type == ExpressionTokenizer.TOKEN_CLOSE && !open.isEmpty()) {
				if (!token.equals(open.pop())) {
					throw new ParserException(
							"Unexpected {" + token + "} at position " + tokenizer.getTokenStart() + " of {" + code.substring(startPos) + "}");
				}
			} else if (type == ExpressionTokenizer.TOKEN_SEPARATOR && !open.isEmpty()) {
				expectOperand = true;
				emptyList = false;
				continue;
			} else if (open.isEmpty()) {
				// the token does not continue the expression
				return end;
			} else {
				throw new ParserException("Missing {" + open.peek() + "} in {" + code.substring(startPos) + "}");
			}
			emptyList = false;
			end = tokenizer.getPosition();
		}
	}

	/**
	 * Check whether the operator may stand before an operand
	 * @param operator operator
	 * @return true for a unary operator
	 */
	protected boolean isUnaryOperator(String operator) {
		return "!".equals(operator) || "-".equals(operator) || "+".equals(operator) || "NOT".equalsIgnoreCase(operator);
	}
}
