/*
 * Holds a boolean form setting that is either a constant, a parsed expression, or a property path
 * resolved at evaluation time. init picks the mode from the first content element and takes the
 * view's expression evaluator. It must therefore run before any getBoolValue call that reaches an
 * expression or a path. Every failure, whether in parsing, matching or resolving, is logged and
 * yields true. Empty content also evaluates to true.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;

import java.util.List;

public class PBoolean extends PBooleanImpl implements FormBoolSettings {

    protected static NodeLogger logger = NodeLogger.getNodeLogger(PBoolean.class);
	/**
	 * Set for a literal value or after a parse failure, and checked first, so it wins over an
	 * expression.
	 */
	private Boolean constantValue;
	private Expression expression;
	private String objectString;
	private ExpressionEvaluator expressionEvaluator;
	
	public void init(View view) {
		expressionEvaluator=view.getViewExpressionEvaluator();
		// Only the first content element is read; any later ones are ignored.
		List content=getContent();
		
		if (content.size()>0) {
			Object object=content.get(0);
			
			if (object instanceof com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition) {
				try {
					expression=ExpressionParser.getInstance().parse(((com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition)object).getValue());
				} catch (Exception ex) {
					logger.error("Error while parsing pcondition {"+((com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pcondition)object).getValue()+"}", ex);
					// A condition that cannot be parsed becomes the constant true.
					constantValue=true;
				}
			} else if (object instanceof com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject) {
				// The path string is kept as it is and resolved only when a value is asked for.
				objectString=((com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Pobject)object).getValue();
			} else if (object instanceof com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule) {
				try {
					expression=ExpressionParser.getInstance().parse(((com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule)object).getValue());
				} catch (Exception ex) {
					logger.error("Error while parsing prule {"+((com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean.Prule)object).getValue()+"}", ex);
					constantValue=true;
				}
			} else {
				// Any other element is converted with true as the fallback when it cannot be read
				// as a boolean.
				constantValue=ObjectTransformer.getBoolean(object, true);
			}
		}
	}
	
	/**
	 * The form element argument is not used; the expression is matched through the view's
	 * evaluator alone.
	 */
	public boolean getBoolValue(FormElement formElement) {
		if (constantValue!=null) {
			return constantValue.booleanValue();
		} else if (expression!=null) {
			try {
				return expressionEvaluator.match(expression);
			} catch (ExpressionParserException e) {
				logger.error("Error while matching rule {"+expression.getExpressionString()+"}", e);
				return true;
			}
		} else if (objectString!=null) {
			try {
				// The path is resolved through the evaluator and the result is converted, again
				// falling back to true.
				return ObjectTransformer.getBoolean(PropertyResolver.resolve(expressionEvaluator, objectString), true);
			} catch (UnknownPropertyException e) {
				logger.error("Error while resolving {"+objectString+"}", e);
				return true;
			}
		}
		
		return true;
	}

	/**
	 * Same order as the other overload, except that an expression is matched against the given
	 * object; a property path is still resolved through the evaluator.
	 */
	public boolean getBoolValue(Resolvable object) {
        if (constantValue != null) {
            return constantValue.booleanValue();
        } else if (expression != null) {
            try {
                return expressionEvaluator.match(expression, object);
            } catch (ExpressionParserException e) {
                logger.error("Error while matching rule {" + expression.getExpressionString() + "}", e);
                return true;
            }
        } else if (objectString != null) {
            try {
                return ObjectTransformer.getBoolean(PropertyResolver.resolve(expressionEvaluator, objectString), true);
            } catch (UnknownPropertyException e) {
                logger.error("Error while resolving {" + objectString + "}", e);
                return true;
            }
        }
        return true;
    }
}
