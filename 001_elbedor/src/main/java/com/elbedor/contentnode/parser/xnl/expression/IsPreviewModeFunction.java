/*
 * Implements the parameterless "isPreviewMode" test. It first checks a debugPublish parameter on
 * the current transaction's render type, and only then looks at the edit mode, returning true for
 * EM_PREVIEW or EM_ALOHA_READONLY.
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
 * Expression function that tests for preview mode.
 */
public class IsPreviewModeFunction extends AbstractXNLFunction {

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
		return "isPreviewMode";
	}

	/**
	 * {@inheritDoc}
	 */
	public Object evaluate(int functionType, ExpressionQueryRequest request, EvaluableExpression[] operand, int expectedValueType) throws ExpressionParserException {
		try {
			// Check for debugPublish mode
			Boolean debugPublish = (Boolean)TransactionManager.getCurrentTransaction().getRenderType().getParameter("debugPublish");

			// The null check must come before unboxing, because an absent parameter would
			// otherwise throw NullPointerException. When the flag is true the result is false
			// whatever the edit mode, which is the reverse of isPublishMode.
			if (null != debugPublish && debugPublish) {
				return getReturnValue(false);
			} else {
				// The current transaction is looked up a second time here. Both lookups can throw
				// TransactionException, which the catch below wraps.
				int editMode = TransactionManager.getCurrentTransaction().getRenderType().getEditMode();

				return getReturnValue(
						editMode == RenderType.EM_PREVIEW ||
						editMode == RenderType.EM_ALOHA_READONLY);
			}
		} catch (TransactionException e) {
			throw new EvaluationException("Error while evaluating isPreviewMode()", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 2;
	}
}
