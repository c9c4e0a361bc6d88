package com.elbedor.contentnode.parser.xnl.configuration;

import com.elbedor.api.lib.expressionparser.functions.Function;
import com.elbedor.contentnode.parser.xnl.expression.ContainsFunction;
import com.elbedor.contentnode.parser.xnl.expression.DivFunction;
import com.elbedor.contentnode.parser.xnl.expression.IsEditModeFunction;
import com.elbedor.contentnode.parser.xnl.expression.IsLiveModeFunction;
import com.elbedor.contentnode.parser.xnl.expression.IsPreviewModeFunction;
import com.elbedor.contentnode.parser.xnl.expression.IsPublishModeFunction;
import com.elbedor.contentnode.parser.xnl.expression.IsPublishingFunction;
import com.elbedor.contentnode.parser.xnl.expression.IsRealModeFunction;
import com.elbedor.contentnode.parser.xnl.expression.StrToLowerFunction;
import com.elbedor.contentnode.parser.xnl.expression.SubstrFunction;
import com.elbedor.contentnode.parser.xnl.expression.TrimFunction;
import com.elbedor.lib.expressionparser.functions.FunctionRegistry;
import com.elbedor.lib.expressionparser.functions.FunctionRegistryException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.expression.parser.DefaultExpressionParser;
import com.elbedor.lib.parser.expression.parser.ExpressionParser;

/**
 * The configuration of the XNL renderer: the parser that finds where the expression of an <code>if</code>
 * ends, and the XNL expression functions (registered at the {@link FunctionRegistry} when the configuration is
 * created).
 */
public class XnlConfiguration {

	private static NodeLogger logger = NodeLogger.getNodeLogger(XnlConfiguration.class);

	/**
	 * the XNL expression functions
	 */
	protected final static Function[] FUNCTIONS = { new ContainsFunction(), new DivFunction(), new IsEditModeFunction(), new IsLiveModeFunction(),
			new IsPreviewModeFunction(), new IsPublishModeFunction(), new IsPublishingFunction(), new IsRealModeFunction(), new StrToLowerFunction(),
			new SubstrFunction(), new TrimFunction() };

	private ExpressionParser expressionParser = new DefaultExpressionParser();

	/**
	 * Create the configuration and register the XNL expression functions
	 */
	public XnlConfiguration() {
		FunctionRegistry registry = FunctionRegistry.getInstance();

		for (int i = 0; i < FUNCTIONS.length; i++) {
			try {
				registry.registerFunction(FUNCTIONS[i]);
			} catch (FunctionRegistryException e) {
				logger.error("Cannot register the XNL function {" + FUNCTIONS[i].getClass().getName() + "}", e);
			}
		}
	}

	/**
	 * Get the parser that finds where an expression ends
	 * @return expression parser
	 */
	public ExpressionParser getExpressionParser() {
		return expressionParser;
	}
}
