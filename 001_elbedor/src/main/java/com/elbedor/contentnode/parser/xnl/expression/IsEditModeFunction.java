/*
 * Implements the parameterless "isEditMode" test. It reads the edit mode from the render type of
 * the current transaction and reports whether it is EM_EDIT or EM_ALOHA. The other mode tests in
 * this package use the same lookup.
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
 * Expression function that tests for editing mode.
 */
public class IsEditModeFunction extends AbstractXNLFunction {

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
	public String getName() {
		return "isEditMode";
	}

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		try {
			// The mode is read on every evaluation rather than cached, so the result follows
			// whichever transaction is current at that moment.
			int editMode = TransactionManager.getCurrentTransaction().getRenderType().getEditMode();

			return getReturnValue(
					editMode == RenderType.EM_EDIT
					|| editMode == RenderType.EM_ALOHA);
		} catch (TransactionException e) {
			// A failure to obtain the current transaction is wrapped in EvaluationException, with
			// the original exception kept as the cause.
			throw new EvaluationException("Error while evaluating isEditMode()", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 2;
	}
}
