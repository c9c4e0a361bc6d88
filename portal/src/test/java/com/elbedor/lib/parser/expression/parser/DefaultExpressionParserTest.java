package com.elbedor.lib.parser.expression.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;

/**
 * The expression parser of the XNL attributes: where the bracketed expression of an "if" ends, and its
 * syntax errors.
 */
public class DefaultExpressionParserTest {

	private final DefaultExpressionParser parser = new DefaultExpressionParser();

	@Test
	public void findsTheEndOfTheIfExpressionInAttributeCode() throws Exception {
		String code = "if (\n (type(foo) == array)\n && (size(foo) > 0)\n && (foo[0])\n && (bar == foo[id])\n ) else";

		assertEquals(code.length() - " else".length(), parser.parse(code, code.indexOf('(')));

		// brackets and quotes in strings and nested tags belong to the expression; the text up to the end is
		// what the renderer then parses and evaluates
		code = "if (1 == 1 && \"x) 'y\" != $(xnl(prop=page.name))) end";
		int start = code.indexOf('(');
		String expression = code.substring(start, parser.parse(code, start));

		assertEquals("(1 == 1 && \"x) 'y\" != $(xnl(prop=page.name)))", expression);
		assertTrue(new ExpressionEvaluator().match(ExpressionParser.getInstance().parse(expression.replace("$(xnl(prop=page.name))", "'z'"))));
	}

	@Test
	public void syntaxErrorsAreReportedAsParserException() {
		String[] codes = { "(a == )", "(a == 1 && size(b)", "(\"a) == 1" };

		for (int i = 0; i < codes.length; i++) {
			try {
				parser.parse(codes[i], 0);
				fail("no error for {" + codes[i] + "}");
			} catch (ParserException e) {
			}
		}
	}
}
