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
 * This class is the implementation of ModuleParameters that contain arbitrary text-values. It can either be initialized
 * from a String, a PObjectParameter, PStringParameter or PSearchParameter instance.
 *
 */
public class StringParameter implements ModuleParameter {

	private final static int TYPE_STR = 1;
	private final static int TYPE_POBJ = 2;
	private final static int TYPE_PSTR = 3;
	private final static int TYPE_PSEARCH = 4;
	private final static int TYPE_EXPRESSION = 5;

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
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

		default:
			return true;
		}
	}

	public StringParameter() {
	}

	/**
	 * Create a new instance from an PObjectParameter instance
	 * @param pobject PObjectParameter that is transformed
	 * @param portal Portal instance
	 */
	public StringParameter(PObjectParameter pobject, Portal portal) {
		this.type = TYPE_POBJ;
		this.portal = portal;
		this.pObject = pobject;
	}

	/**
	 * Create a new instance from an PStringParameter instance
	 *
	 * @param pstring
	 *            PStringParameter that is transformed
	 * @param portal
	 *            Portal instance
	 */
	public StringParameter(PStringParameter pstring, Portal portal) {
		this.type = TYPE_PSTR;
		this.portal = portal;
		this.pString = pstring;
	}

	/**
	 * Create a new instance from a String instance
	 * @param string String that is transformed
	 * @param portal Portal instance
	 */
	public StringParameter(String string, Portal portal) {
		this.type = TYPE_STR;
		this.portal = portal;
		this.string = string;
	}

	/**
	 * Create a new instance from a PSearchParameter instance
	 *
	 * @param psearch
	 *            PSearchParameter instance that is transformed
	 * @param portal
	 *            Portal instance
	 */
	public StringParameter(PSearchParameter psearch, Portal portal) {
		this.type = TYPE_PSEARCH;
		this.portal = portal;
		this.pSearch = psearch;
	}

	public StringParameter(PRuleParamter pRule, Portal portal) {
		this.type = TYPE_EXPRESSION;
		this.portal = portal;
		try {
			expression = ExpressionParser.getInstance().parse(pRule.getStringValue());
			expressionEvaluator = new ExpressionEvaluator();
			expressionEvaluator.setProperty("portal", portal);
		} catch (Exception e) {
			NodeLogger.getNodeLogger(this.getClass()).error("Error while initializing the parameter", e);
		}
	}

	public StringParameter(PConditionParameter pCondition, Portal portal) {
		this.type = TYPE_EXPRESSION;
		this.portal = portal;
		try {
			expression = ExpressionParser.getInstance().parse(pCondition.getStringValue());
			expressionEvaluator = new ExpressionEvaluator();
			expressionEvaluator.setProperty("portal", portal);
		} catch (Exception e) {
			NodeLogger.getNodeLogger(this.getClass()).error("Error while initializing the parameter", e);
		}
	}

	/**
	 * The type of this modul parameter i.e. "StringParameter
	 *
	 * @return "StringParameter"
	 */
	public String getType() {
		return "StringParameter";
	}

	/**
	 * Get the value of this parameter as Java object (actually returns a String object)
	 *
	 * @return String
	 */
	public Object getValue() {
		return this.getString();
	}

	/**
	 * Get the string value of this parameter
	 *
	 * @return String value of this parameter
	 */
	public String getString() {
		String ret = null;

		switch (this.type) {

		case TYPE_STR:
			ret = string;
			break;

		case TYPE_POBJ:
			try {
				if (this.pObject == null) {
					return null;
				}
				ret = ObjectTransformer.getString(portal.resolveProperty(this.pObject.getStringValue()), null);
			} catch (UnknownPropertyException e) {
				ret = null;
			}
			break;

		case TYPE_PSTR:
			ret = this.pString.getStringValue();
			break;

		case TYPE_PSEARCH:
			ret = this.pSearch.getStringValue();
			break;

		case TYPE_EXPRESSION:
			try {
				if (expression == null || expressionEvaluator == null) {
					return null;
				}
				ret = ObjectTransformer.getString(expressionEvaluator.match(expression), null);
			} catch (ExpressionParserException e) {
				ret = null;
			}
			break;

		default:
			throw new IllegalStateException("Invalid initialization of StringParameter!");
		}

		return ret;
	}

	/**
	 * Remove this parameter
	 */
	public void destroyParameterEvent() {
	}

	public String toString() {
		return getString();
	}

	/** Type of this parameter instance */
	private int type;

	/** String value of this parameter instance */
	private String string;

	/** PObjectParameter instance this parameter is constructed from */
	private PObjectParameter pObject;

	/** PStringParameter instance this parameter is constructed from */
	private PStringParameter pString;

	/** PSearchParameter instance this parameter is constructed from */
	private PSearchParameter pSearch;

	/** Portal instance */
	private Portal portal;

	/** expresion evaluator for expressions */
	private ExpressionEvaluator expressionEvaluator;

	/** expression to evaluate */
	private Expression expression;
}
