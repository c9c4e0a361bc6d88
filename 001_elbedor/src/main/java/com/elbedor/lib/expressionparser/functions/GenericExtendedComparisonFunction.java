/*
 * Evaluates the extended comparison operators and always yields a Boolean or fails. The three
 * collection operators request both operands as collections and delegate the set test to
 * ExpressionEvaluator. The like operator converts its right operand from a like pattern into a
 * case-insensitive regex. If the left value is a NestedCollection, isOneLike searches it
 * recursively for any matching element. Otherwise the left value is converted to a single string
 * and matched against the regex.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.resolving.NestedCollection;
import com.elbedor.lib.etc.StringUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Function that gets called when the extended comparison operator (contains,
 * containsnone, like, containsall) gets evaluated.
 */
public class GenericExtendedComparisonFunction extends AbstractGenericBinaryFunction {

	protected static final int[] TYPES = new int[] { TYPE_CONTAINSONEOF, TYPE_CONTAINSNONE, TYPE_LIKE, TYPE_CONTAINSALL };

	public Object evaluate(
			int functionType, 
			ExpressionQueryRequest request, 
			EvaluableExpression[] operand, 
			int expectedValueType)
			throws ExpressionParserException {
		// This check runs up front, so a caller that expects a non-boolean result fails before any
		// operand is evaluated.
		assertCompatibleValueType(EvaluableExpression.TYPE_BOOLEAN, expectedValueType);
		Pattern p;

		switch (functionType) {
		case TYPE_CONTAINSONEOF:
			// Both operands are converted by getAsCollection before the set test, and the
			// containsnone and containsall cases repeat the same steps with their own helper.
			Collection col1 = ExpressionEvaluator.getAsCollection(operand[0].evaluate(request,
					EvaluableExpression.TYPE_COLLECTION));

			Collection col2 = ExpressionEvaluator.getAsCollection(operand[1].evaluate(request,
					EvaluableExpression.TYPE_COLLECTION));

			return ExpressionEvaluator.containsOneOf(col1, col2) ? Boolean.TRUE : Boolean.FALSE;

		case TYPE_CONTAINSNONE:
			col1 = ExpressionEvaluator.getAsCollection(operand[0].evaluate(request,
					EvaluableExpression.TYPE_COLLECTION));

			col2 = ExpressionEvaluator.getAsCollection(operand[1].evaluate(request,
					EvaluableExpression.TYPE_COLLECTION));

			return ExpressionEvaluator.containsNone(col1, col2) ? Boolean.TRUE : Boolean.FALSE;

		case TYPE_LIKE:
			// The left side is evaluated with TYPE_ANY rather than as a string, so a
			// NestedCollection is kept intact and can be matched element by element.
			Object leftOperand = operand[0].evaluate(request,
					EvaluableExpression.TYPE_ANY);

			String rightOperand = ExpressionEvaluator.getAsString(operand[1]
					.evaluate(request,
							EvaluableExpression.TYPE_STRING));

			// The like pattern is turned into a regex once, before branching, so the collection
			// path and the single-value path match against the same expression.
			rightOperand = StringUtils.likeStringToRegex(rightOperand);
			if (leftOperand instanceof NestedCollection) {
				return isOneLike((NestedCollection) leftOperand, rightOperand);
			} else {
				String leftOperandStr = ExpressionEvaluator.getAsString(leftOperand);

				// matches() requires the whole string to match, and CASE_INSENSITIVE makes the
				// test ignore letter case. A left value that converts to null yields FALSE rather
				// than an error.
				p = Pattern.compile(rightOperand, Pattern.CASE_INSENSITIVE);
				return (leftOperandStr == null ? false : (p.matcher(leftOperandStr).matches())) ? Boolean.TRUE
						: Boolean.FALSE;
			}
		case TYPE_CONTAINSALL:
			col1 = ExpressionEvaluator.getAsCollection(operand[0].evaluate(request,
					EvaluableExpression.TYPE_COLLECTION));

			col2 = ExpressionEvaluator.getAsCollection(operand[1].evaluate(request,
					EvaluableExpression.TYPE_COLLECTION));

			return ExpressionEvaluator.containsAll(col1, col2) ? Boolean.TRUE : Boolean.FALSE;

		default:
			// FALSE is returned for an unknown code if unknownTypeFound returns normally.
			unknownTypeFound(functionType);
			return Boolean.FALSE;
		}
	}

	/**
	 * Tests if at least one element in the collection matches the pattern
	 * @param col collection to test
	 * @param pattern pattern to match
	 * @return true if at least one element in the collection matches the 
	 * pattern, false otherwise
	 */
	private static boolean isOneLike(NestedCollection col, String pattern) {
		// Walks the collection depth-first and returns true as soon as a nested collection or an
		// element's string form matches. It returns false only after every element has been tried.
		Iterator iter = col.iterator();

		for (; iter.hasNext();) {
			Object element = iter.next();

			// A nested collection that holds no match does not end the loop; it falls through and
			// is tried as a string itself.
			if (element instanceof NestedCollection && isOneLike((NestedCollection) element, pattern)) {
				return true;
			}
			// An element whose string conversion throws EvaluationException is skipped, so one
			// unconvertible element does not fail the whole like test.
			try {
				String string = ExpressionEvaluator.getAsString(element);
				// The pattern is compiled with the same case-insensitive flag as the single-value
				// path in evaluate, so both paths agree on letter case.
				Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
				if (string != null && p.matcher(string).matches()) {
					return true;
				}
			} catch (EvaluationException e) {
			}
		}
		return false;
	}

	public int[] getTypes() {
		return TYPES;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_BOOLEAN;
	}
}
