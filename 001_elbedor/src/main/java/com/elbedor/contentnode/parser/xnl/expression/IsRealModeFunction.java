/*
 * Implements the parameterless "isRealMode" test, which is true when the current transaction's
 * render type is in EM_ALOHA or EM_ALOHA_READONLY mode. Lookup failures are rethrown as
 * EvaluationException.
 */
package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.render.RenderType;

/**
 * Expression function that tests for real mode.
 */
public class IsRealModeFunction extends AbstractXNLFunction {

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return "isRealMode";
	}

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		try {
			int editMode = TransactionManager.getCurrentTransaction().getRenderType().getEditMode();

			// These modes overlap with other tests: EM_ALOHA also makes isEditMode true, and
			// EM_ALOHA_READONLY also makes isPreviewMode true unless debugPublish is set.
			return getReturnValue(
					editMode == RenderType.EM_ALOHA
					|| editMode == RenderType.EM_ALOHA_READONLY);
		} catch (TransactionException e) {
			throw new EvaluationException("Error while evaluating isRealMode()", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int getMinParameters() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getMaxParameters() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 2;
	}
}
