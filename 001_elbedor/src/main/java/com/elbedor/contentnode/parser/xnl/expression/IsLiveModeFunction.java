/*
 * Implements the parameterless "isLiveMode" test: it reads the edit mode of the current
 * transaction's render type and is true only for EM_LIVEPREVIEW. Lookup failures are rethrown as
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
 * Expression function that tests for live mode.
 */
public class IsLiveModeFunction extends AbstractXNLFunction {

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return "isLiveMode";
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
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		try {
			int editMode = TransactionManager.getCurrentTransaction().getRenderType().getEditMode();

			// Unlike isPreviewMode and isPublishMode, this test does not read the debugPublish
			// parameter, so its answer is the same whether or not that flag is set.
			return getReturnValue(editMode == RenderType.EM_LIVEPREVIEW);
		} catch (TransactionException e) {
			throw new EvaluationException("Error while evaluating isLiveMode()", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		// Reports type code 2, as each of the mode tests here does.
		return 2;
	}
}
