/*
 * Supplies a module's string parameter from one of five sources recorded in type: a fixed string,
 * an object path resolved through the portal, a template string parameter, the string form of a
 * search parameter, or an expression parsed from a rule or condition parameter. getString switches
 * on type and reads the field that matches it. Object paths and expressions are evaluated again on
 * each call, so the value can change from one call to the next. equals compares the type first and
 * then only the field that belongs to that type.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.ExpressionParserException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.templateparser.PConditionParameter;
import com.elbedor.portalnode.templateparser.PObjectParameter;
import com.elbedor.portalnode.templateparser.PRuleParamter;
import com.elbedor.portalnode.templateparser.PSearchParameter;
import com.elbedor.portalnode.templateparser.PStringParameter;

/**
 * String parameter that is passed to module
 *
 */
public class StringParameter implements ModuleParameter {

	private static final int TYPE_STR = 1;
	private static final int TYPE_POBJ = 2;
	private static final int TYPE_PSTR = 3;

	private static final int TYPE_PSEARCH = 4;
	private static final int TYPE_EXPRESSION = 5;

	private PObjectParameter pObject;
	private PStringParameter pString;
	private PSearchParameter pSearch;
	private String string;

	/**
	 * Two parameters are equal when their types match and the field for that type is equal, or
	 * null in both; the portal and the evaluator are not compared. Two instances from the
	 * no-argument constructor both have type 0, fall through the switch, and are therefore equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof StringParameter)) {
			return false;
		}
		StringParameter o = (StringParameter) obj;

		if (o.type != this.type) {
			return false;
		}
		switch (this.type) {
		case TYPE_STR:
			if (o.string == null) {
				return this.string == null;
			} else {
				return o.string.equals(this.string);
			}
		case TYPE_POBJ:
			if (o.pObject == null) {
				return this.pObject == null;
			} else {
				return o.pObject.equals(this.pObject);
			}
		case TYPE_PSTR:
			if (o.pString == null) {
				return this.pString == null;
			} else {
				return o.pString.equals(this.pString);
			}
		case TYPE_PSEARCH:
			if (o.pSearch == null) {
				return this.pSearch == null;
			} else {
				return o.pSearch.equals(this.pSearch);
			}
		case TYPE_EXPRESSION:
			if (o.expression == null) {
				return this.expression == null;
			} else {
				return o.expression.equals(this.expression);
			}
		}
		return true;
	}

	private int type;
	private Portal portal;

	private ExpressionEvaluator expressionEvaluator;
	private Expression expression;

	/**
	 * Leaves type at 0, so getString, getValue and toString on such an instance throw
	 * IllegalStateException.
	 */
	public StringParameter() {
	}

	public StringParameter(PObjectParameter pobject, Portal portal) {
		type = TYPE_POBJ;
		this.portal = portal;
		this.pObject = pobject;
	}

	public StringParameter(PStringParameter pstring, Portal portal) {
		type = TYPE_PSTR;
		this.portal = portal;
		this.pString = pstring;
	}

	public StringParameter(String string, Portal portal) {
		type = TYPE_STR;
		this.portal = portal;
		this.string = string;
	}

	public StringParameter(PSearchParameter psearch, Portal portal) {
		type = TYPE_PSEARCH;
		this.portal = portal;
		this.pSearch = psearch;
	}

	public StringParameter(PRuleParamter pRule, Portal portal) {
		type = TYPE_EXPRESSION;
		this.portal = portal;
		try {
			// If parsing or setup fails, the exception is logged and expression or
			// expressionEvaluator stays null, so getString returns null for this parameter instead
			// of throwing.
			expression = ExpressionParser.getInstance().parse(pRule.getStringValue());

			expressionEvaluator = new ExpressionEvaluator();
			// Registers the portal under the name "portal", so the expression can refer to it by
			// that name when it is evaluated.
			expressionEvaluator.setProperty("portal", portal);
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while initializing the parameter", e);
		}
	}

	public StringParameter(PConditionParameter pCondition, Portal portal) {
		type = TYPE_EXPRESSION;
		this.portal = portal;
		try {
			// Same setup as the rule constructor; a condition string becomes the same kind of
			// expression and is read through the same branch of getString.
			expression = ExpressionParser.getInstance().parse(pCondition.getStringValue());

			expressionEvaluator = new ExpressionEvaluator();
			expressionEvaluator.setProperty("portal", portal);
		} catch (Exception e) {
			NodeLogger.getNodeLogger(getClass()).error("Error while initializing the parameter", e);
		}
	}

	public String getType() {
		return "StringParameter";
	}

	public Object getValue() {
		return getString();
	}

	public String getString() {
		Object value;

		switch (type) {
		case TYPE_STR:
			return string;
		case TYPE_POBJ:
			try {
				if (pObject == null) {
					return null;
				}
				value = portal.resolveProperty(pObject.getStringValue());

				// A property that resolves to null gives null, just like an unknown property in
				// the catch below.
				return ObjectTransformer.getString(value, null);
			} catch (UnknownPropertyException e) {
				return null;
			}
		case TYPE_PSTR:
			return pString.getStringValue();
		case TYPE_PSEARCH:
			return pSearch.getStringValue();
		case TYPE_EXPRESSION:
			try {
				// Both are null only when construction failed to parse the expression or set up
				// the evaluator.
				if (expression == null || expressionEvaluator == null) {
					return null;
				}
				// The expression's result is turned into a string; an evaluation error gives null
				// rather than propagating.
				return ObjectTransformer.getString(expressionEvaluator.match(expression), null);
			} catch (ExpressionParserException e) {
				return null;
			}
		default:
			throw new IllegalStateException("Invalid initialization of StringParameter!");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.module.ModuleParameter#destroyParameterEvent()
	 */
	public void destroyParameterEvent() {
	}

	public String toString() {
		return getString();
	}

}
