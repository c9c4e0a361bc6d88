/*
 * Implements the named function i18n, which looks up a text through the portal returned by
 * Portal.getCurrentPortal(). It takes a key and an optional language, both evaluated as strings,
 * and returns whatever the portal's i18n lookup returns. It reports a string result type and
 * allows static evaluation.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.portalnode.portal.Portal;

/**
 * This class implements the i18n function for the portal api
 */
public class I18nFunction extends AbstractGenericFunction {

	public Object evaluate(int functionType, ExpressionQueryRequest request,
			EvaluableExpression[] operand, int expectedValueType)
			throws ExpressionParserException {
		// The portal is fetched on every call, before the operands are evaluated.
		Portal portal = Portal.getCurrentPortal();
		String key = ExpressionEvaluator.getAsString(operand[0].evaluate(
				request, EvaluableExpression.TYPE_STRING));
		// With the parameter bounds below, the operand count is 1 or 2. A second operand selects
		// the language; otherwise the portal's one-argument lookup is used.
		if (operand.length == 2) {
			String lang = ExpressionEvaluator.getAsString(operand[1].evaluate(request,EvaluableExpression.TYPE_STRING));
			return portal.i18n(key, lang);

		} else {
			return portal.i18n(key);
		}

	}

	public int getExpectedValueType(int functionType)
			throws ExpressionParserException {
		return EvaluableExpression.TYPE_STRING;
	}

	public int getMaxParameters() {
		return 2;
	}

	public int getMinParameters() {
		return 1;
	}

	public int[] getTypes() {
		return Function.NAMEDFUNCTION;
	}

	public String getName() {
		return "i18n";
	}

	/**
	 * Returns true to mark this function as eligible for static evaluation.
	 */
	public boolean supportStaticEvaluation() {
		return true;
	}
}
