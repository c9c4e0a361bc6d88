/*
 * Parses expressions with the shared ExpressionParser and evaluates them against a map, wrapped in
 * MapResolver and PropertyResolver, checking both the value and its Java type. Assignments go
 * through a PropertySetter into a ChangeableMap. Malformed text must raise a ParserException whose
 * message starts with "Syntax error", and a function called with too few arguments must raise an
 * EvaluationException.
 */
package com.elbedor.lib.expressionparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Expressions parsed and evaluated to values.
 */
public class ExpressionParserTest {

	/**
	 * evaluate parses the text, casts the result to EvaluableExpression, and evaluates it with the
	 * map's entries reachable by name.
	 */
	private static Object evaluate(String expression, Map values) throws Exception {
		EvaluableExpression parsed = (EvaluableExpression) ExpressionParser.getInstance().parse(expression);

		return parsed.evaluate(new ExpressionQueryRequest(new PropertyResolver(new MapResolver(values)), null), 0);
	}

	@Test
	public void expressionIsEvaluatedToItsValue() throws Exception {
		Map values = new HashMap();

		values.put("price", Integer.valueOf(7));
		values.put("tags", Arrays.asList("a", "b"));
		assertTrue(FunctionRegistry.getInstance().checkFunctionRegistration());
		// 7 * 2 = 14, 14 - -1 = 15, 2 * (1 + 1) = 4, and 15 - 4 = 11, which comes back as a Long
		// although price is an Integer.
		assertEquals(Long.valueOf(11), evaluate("price * 2 - -1 - 2 * (1 + 1)", values));
		// Division gives a Double, 3.5, not an integer result.
		assertEquals(Double.valueOf(3.5), evaluate("price / 2", values));
		// The Java source "\\'" becomes \' in the expression, an escaped quote inside a string
		// literal.
		assertEquals("it's 7", evaluate("concat('it\\'s ', price)", values));
		assertEquals(Arrays.asList("a", "b", "c"), evaluate("insert(tags, \"c\")", values));
		assertEquals("cheap", evaluate("if(price <= 7, 'cheap', 'dear')", values));
		// '7.0' compares equal to 7, 'abc' < 'abd' compares the strings, and the unresolvable path
		// nothing.at.all evaluates to null.
		assertEquals(Boolean.TRUE, evaluate("price == '7.0' && 'abc' < 'abd' && null == nothing.at.all", values));
	}

	@Test
	public void assignmentsAreMadeThroughThePropertySetter() throws Exception {
		ChangeableMap vars = new ChangeableMap();
		Map base = new HashMap();

		base.put("vars", vars);
		// do() runs its assignments in order, so vars.b already sees vars.a = 3 and becomes "x3".
		new PropertySetter(new MapResolver(base)).performAssignment(ExpressionParser.getInstance().parse(
				"do(vars.a = 1 + 2, vars.b = concat('x', vars.a))"));
		assertEquals(Long.valueOf(3), vars.get("a"));
		assertEquals("x3", vars.get("b"));
	}

	@Test
	public void syntaxErrorsAreReportedAsParserException() {
		// Each string breaks the syntax in its own way: a missing operand, an unclosed bracket or
		// quote, two adjacent operands, an empty argument, or assignment to a literal.
		String[] invalid = { "object.name ==", "(a == 1", "a == 'open", "a b", "f(1,)", "1 = 2", "[1, 2" };

		for (int i = 0; i < invalid.length; i++) {
			try {
				ExpressionParser.getInstance().parse(invalid[i]);
				fail("no error for {" + invalid[i] + "}");
			} catch (ParserException e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith("Syntax error"));
			}
		}
	}

	@Test(expected = EvaluationException.class)
	public void wrongNumberOfParametersIsAnEvaluationError() throws Exception {
		// if is called with only its condition.
		evaluate("if(true)", new HashMap());
	}
}
