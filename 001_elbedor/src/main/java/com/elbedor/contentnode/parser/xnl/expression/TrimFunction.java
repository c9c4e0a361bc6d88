package com.elbedor.contentnode.parser.xnl.expression;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluableExpression;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.expressionparser.ExpressionQueryRequest;

/**
 * Expression function to trim string
 */
public class TrimFunction extends AbstractXNLFunction {

	public String getName() {
		return "trim";
	}

	/**
	 * {@inheritDoc}
	 */
    public Object evaluate(int functionType, ExpressionQueryRequest request,
            EvaluableExpression[] operand, int expectedValueType)
            throws ExpressionParserException {
		boolean trimNbsp = false;

		// A true second argument also strips literal "&nbsp;" entities. Without it, only trim() is
		// applied.
		if (operand.length > 1) {
			trimNbsp = ObjectTransformer.getBoolean(operand[1].evaluate(request, 2), false);
		}
		if (trimNbsp) {
			String trimmedContent = ObjectTransformer.getString(operand[0].evaluate(request, 5), "");

			// The loop repeats until nothing changes, because removing "&nbsp;" can expose
			// whitespace and trimming can expose another entity. For example, " &nbsp; x &nbsp;"
			// becomes "x".
			while (!trimmedContent.equals(trimmedContent.trim()) || trimmedContent.startsWith("&nbsp;") || trimmedContent.endsWith("&nbsp;")) {
				trimmedContent = trimmedContent.trim();
				while (trimmedContent.startsWith("&nbsp;")) {
					// 6 is the length of "&nbsp;". Only that exact lowercase form is matched.
					trimmedContent = trimmedContent.substring(6);
				}
				while (trimmedContent.endsWith("&nbsp;")) {
					trimmedContent = trimmedContent.substring(0, trimmedContent.length() - 6);
				}
			}
			return trimmedContent;
		} else {
			return ObjectTransformer.getString(operand[0].evaluate(request, 5), "").trim();
		}
    }

    public int getMinParameters() {
        return 1;
    }

	public int getMaxParameters() {
		return 2;
	}

	public int getExpectedValueType(int functionType) throws ExpressionParserException {
        return 5;
    }
}
