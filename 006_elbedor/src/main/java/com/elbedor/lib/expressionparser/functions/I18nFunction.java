/*
 * Implements the named expression function i18n: it evaluates its first operand to a string key
 * and translates it through the portal that is current at evaluation time, passing a second
 * operand as the language when one is given. The parameter bounds of one and two let the parser
 * accept either form, and evaluate picks the portal overload by operand count. The declared result
 * type is string.
 */
package com.elbedor.lib.expressionparser.functions;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.portalnode.portal.Portal;

/**
 * Function usage: i18n(String key [, String language]), translates the key via the current portal
 */
public class I18nFunction extends AbstractGenericFunction {
	
	public I18nFunction() {
		
	}

	/**
	 * @see com.elbedor.api.lib.expressionparser.functions.Function#evaluate(int,
	 *      com.elbedor.api.lib.expressionparser.ExpressionQueryRequest, com.elbedor.api.lib.expressionparser.EvaluableExpression[],
	 *      int)
	 */
	@Override
	public Object evaluate(int functionType, ExpressionQueryRequest req, 
			EvaluableExpression[] params, int returnType) throws ExpressionParserException {
		// The portal is fetched on every evaluation, so the translation follows whichever portal
		// is current for that call.
		Portal portal = Portal.getCurrentPortal();

		String key = ExpressionEvaluator.getAsString(params[0].evaluate(req, EvaluableExpression.TYPE_STRING));
		
		// With bounds of one to two, any count other than two is one, which goes to the
		// single-argument overload.
		if (params.length == 2) {
			String language = ExpressionEvaluator.getAsString(params[1].evaluate(req, EvaluableExpression.TYPE_STRING));
			return portal.i18n(key, language);
		} else {
			return portal.i18n(key);
		}
	}

	/**
	 * @see com.elbedor.api.lib.expressionparser.functions.Function#getMaxParameters()
	 */
	public int getMaxParameters() {
		return 2;
	}

	/**
	 * @see com.elbedor.api.lib.expressionparser.functions.Function#getMinParameters()
	 */
	public int getMinParameters() {
		return 1;
	}

	/**
	 * @see com.elbedor.api.lib.expressionparser.functions.Function#getTypes()
	 */
	public int[] getTypes() {
		return NAMEDFUNCTION;
	}

	/**
	 * Get the default name of this function
	 */
	@Override
	public String getName() {
		return "i18n";
	}
	
	//static evaluation is supported
	@Override
	public boolean supportStaticEvaluation() {
		return true;
	}

	/**
	 * @see com.elbedor.api.lib.expressionparser.functions.Function#getExpectedValueType(int)
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return EvaluableExpression.TYPE_STRING;
	}

}
