/*
 * Parses a rule with the shared ExpressionParser and walks the resulting expression into a
 * TextFilter, which serves as the datasource of the query request and also as the filter part that
 * receives the output. The filter appends statement text, variables and literals in call order,
 * and records each post processor as a list of its class and data. TextFunction is registered for
 * the TextFilter class and writes the "and" and "=" operators. generate() registers it, gives the
 * filter a "portal" base holding id 3, and returns the filter so each test can inspect the
 * statement and the post processor list.
 */
package com.elbedor.lib.expressionparser;

import static org.junit.Assert.assertEquals;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterGeneratorException;
import com.elbedor.api.lib.expressionparser.filtergenerator.FilterPart;
import com.elbedor.api.lib.expressionparser.filtergenerator.PostProcessor;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.expressionparser.functions.AbstractGenericBinaryFunction;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;
import com.elbedor.portalnode.sdk.filter.StartsWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Filter generation from a parsed rule, as a datasource does it: object names
 * become variables, all other values literals, operators come from the
 * functions registered for the filter class, filter() adds post processors.
 */
public class FilterGenerationTest {

	/** datasource filter writing a readable statement */
	public static class TextFilter implements DatasourceFilter, FilterPart {
		/**
		 * Built up strictly in call order, so the order of the part, variable and literal calls
		 * made by generateFilterPart is the order of the text.
		 */
		StringBuffer statement = new StringBuffer();
		/**
		 * Base resolvables keyed by name; getResolver wraps this map in a new PropertyResolver on
		 * each call.
		 */
		Map bases = new HashMap();
		List postProcessors = new ArrayList();

		public void addBaseResolvable(String name, Resolvable resolvable) {
			bases.put(name, resolvable);
		}

		public void setCustomResolver(PropertyResolver resolver) {}

		public PropertyResolver getResolver() {
			return new PropertyResolver(new MapResolver(bases));
		}

		public Class getDatasourceClass() {
			return TextFilter.class;
		}

		/**
		 * Stores the processor's class rather than the instance, so the test can compare the
		 * recorded pairs with equals.
		 */
		public void addPostProcessor(PostProcessor postProcessor, Object data) {
			postProcessors.add(Arrays.asList(postProcessor.getClass(), data));
		}

		public void addFilterStatementPart(String statementPart) {
			statement.append(statementPart);
		}

		public void addVariable(String expressionName, int expectedValueType) {
			// Expects a name starting with "object." and drops those 7 characters, so
			// "object.owner" is written as "owner".
			statement.append(expressionName.substring("object.".length()));
		}

		/**
		 * A literal is written in brackets, so 4 becomes "[4]" and 'news' becomes "[news]".
		 */
		public void addLiteral(Object value, int expectedValueType) {
			statement.append('[').append(value).append(']');
		}
	}

	/** and and == for the text filter */
	public static class TextFunction extends AbstractGenericBinaryFunction {
		/**
		 * Writes "(left op right)", with op " and " for type 1 and " = " for any other type; each
		 * operand adds its own part with expected type 0. Nesting gives "((owner = [4]) and (type
		 * = [news]))".
		 */
		public void generateFilterPart(int type, ExpressionQueryRequest request, FilterPart part, EvaluableExpression[] operand, int expected)
				throws ExpressionParserException {
			part.addFilterStatementPart("(");
			operand[0].generateFilterPart(request, part, 0);
			part.addFilterStatementPart(type == 1 ? " and " : " = ");
			operand[1].generateFilterPart(request, part, 0);
			part.addFilterStatementPart(")");
		}

		/**
		 * The two function types this class claims; generateFilterPart only tells 1 apart from the
		 * rest.
		 */
		public int[] getTypes() {
			return new int[] { 1, 3 };
		}

		public Class[] getSupportedDatasourceClasses() {
			return new Class[] { TextFilter.class };
		}
	}

	private static TextFilter generate(String rule) throws Exception {
		// The registry is a singleton, so this registration happens on every call and is shared by
		// all tests.
		FunctionRegistry.getInstance().registerFunction(TextFunction.class.getName());
		TextFilter filter = new TextFilter();
		Map portal = new HashMap();

		// portal.id resolves to 3, so "portal.id + 1" is written as the literal [4], not as a
		// variable.
		portal.put("id", Integer.valueOf(3));
		filter.addBaseResolvable("portal", new ChangeableMap(portal));
		((EvaluableExpression) ExpressionParser.getInstance().parse(rule)).generateFilterPart(new ExpressionQueryRequest(filter,
				filter.getResolver(), null), filter, 2);
		return filter;
	}

	@Test
	public void ruleBecomesFilterStatementWithPostProcessors() throws Exception {
		TextFilter filter = generate("filter(object.owner == portal.id + 1 && object.type == 'news', '" + StartsWith.class.getName()
				+ "', ['firstname', 'B'])");

		assertEquals("((owner = [4]) and (type = [news]))", filter.statement.toString());
		assertEquals(Arrays.asList(Arrays.asList(StartsWith.class, Arrays.asList("firstname", "B"))), filter.postProcessors);
	}

	@Test(expected = FilterGeneratorException.class)
	public void operatorWithoutFilterFunctionIsReported() throws Exception {
		// No registered function supplies ">" for TextFilter, so generation fails with
		// FilterGeneratorException.
		generate("object.owner > portal.id");
	}
}
