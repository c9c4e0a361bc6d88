/*
 * Implements the parameterless "isPublishMode" test: it is true when the render type's
 * debugPublish parameter is true or its edit mode is EM_PUBLISH. IsPublishingFunction reuses this
 * logic under the name "isPublishing".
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
 * Expression function that tests for publishing mode.
 */
public class IsPublishModeFunction extends AbstractXNLFunction {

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
			Boolean debugPublish = (Boolean)TransactionManager.getCurrentTransaction().getRenderType().getParameter("debugPublish");

			// The || short-circuits, so with debugPublish true the edit mode is never read. For
			// example, a render in EM_PREVIEW with debugPublish true reports true here, while
			// isPreviewMode reports false.
			return getReturnValue(
				(null != debugPublish && debugPublish)
					|| TransactionManager.getCurrentTransaction().getRenderType().getEditMode() == RenderType.EM_PUBLISH);
		} catch (TransactionException e) {
			// Lookup failures become an EvaluationException, with the cause kept.
			throw new EvaluationException("Error while evaluating isPublishMode()", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return "isPublishMode";
	}

	/**
	 * {@inheritDoc}
	 */
	public int getExpectedValueType(int functionType) throws ExpressionParserException {
		return 2;
	}
}
