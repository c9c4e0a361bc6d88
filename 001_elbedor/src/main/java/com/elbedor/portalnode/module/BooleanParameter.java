package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;
import com.elbedor.portalnode.templateparser.PConditionParameter;
import com.elbedor.portalnode.templateparser.PObjectParameter;
import com.elbedor.portalnode.templateparser.PRuleParamter;
import com.elbedor.portalnode.templateparser.PStringParameter;

public class BooleanParameter implements ModuleParameter {

	private static final int TYPE_BOOLEAN = 1;
	private static final int TYPE_CONDITION = 2;
	private static final int TYPE_OBJECT = 3;

	private boolean booleanValue;
	private Rule rule;
	private PObjectParameter pObject;
	private Portal portal;
	private int type;

	/**
	 * Create a BooleanParameter with boolean constant
	 * @param value boolean constant
	 */
	public BooleanParameter(boolean value) {
		type = TYPE_BOOLEAN;
		booleanValue = value;
	}

	/**
	 * Create a BooleanParameter with a string parameter
	 * This is done by transforming the expression to a boolean
	 * @param pString PStringParameter to get the boolean value from
	 * @param portal Portal-Reference (not used)
	 */
	public BooleanParameter(PStringParameter pString, Portal portal) {
		type = TYPE_BOOLEAN;
		booleanValue = ObjectTransformer.getBoolean(pString.getStringValue(), false);
	}

	/**
	 * Create a BooleanParameter containing a rule
	 * @param pRuleParameter PRuleParameter containing the rule
	 * @param portal Portal-Reference to be put into the rule tree, 
	 * must not be null, otherwise IllegalArgumentException will be thrown
	 */
	public BooleanParameter(PRuleParamter pRuleParameter, Portal portal) {
		if (portal == null) {
			throw new IllegalArgumentException("Portal-Reference must not be null!");
		}
		PortalRuleTree ruleTree = new PortalRuleTree(portal);
		try {
			ruleTree.parse(pRuleParameter.getStringValue());
			type = TYPE_CONDITION;
			rule = new Rule(ruleTree);
		} catch (ParserException e) {
			NodeLogger.getLogger(getClass()).error("Invalid condition to BooleanParameter, defaulting to false: " + pRuleParameter.getStringValue());
			type = TYPE_BOOLEAN;
			booleanValue = false;
		}
	}

	/**
	 * Create a BooleanParameter containing a condition
	 * @param pConditionParameter PConditionParameter containing the condition
	 * @param portal Portal-Reference to be put into the rule tree, 
	 * must not be null, otherwise IllegalArgumentException will be thrown
	 */
	public BooleanParameter(PConditionParameter pConditionParameter, Portal portal) {
		if (portal == null) {
			throw new IllegalArgumentException("Portal-Reference must not be null!");
		}
		PortalRuleTree ruleTree = new PortalRuleTree(portal);
		try {
			ruleTree.parse(pConditionParameter.getStringValue());
			type = TYPE_CONDITION;
			rule = new Rule(ruleTree);
		} catch (ParserException e) {
			NodeLogger.getLogger(getClass()).error(
					"Invalid condition to BooleanParameter, defaulting to false: " + pConditionParameter.getStringValue());
			type = TYPE_BOOLEAN;
			booleanValue = false;
		}
	}

	/**
	 * Create a BooleanParameter containing an object-parameter
	 * @param pObjectParameter PObjectParameter containing the object-parameter
	 * @param portal Portal-Reference to resolve the content of the object-parameter
	 */
	public BooleanParameter(PObjectParameter pObjectParameter, Portal portal) {
		type = TYPE_OBJECT;
		this.portal = portal;
		this.pObject = pObjectParameter;
	}

	/**
	 * Create a BooleanParameter with a string.
	 * This is done by transforming the expression to a boolean
	 * @param string String expression to be transformed to a boolean
	 */
	public BooleanParameter(String string) {
		type = TYPE_BOOLEAN;
		booleanValue = ObjectTransformer.getBoolean(string, false);
	}

	public String getType() {
		return "BooleanParameter";
	}

	public Object getValue() {
		return new Boolean(booleanValue());
	}

	public void destroyParameterEvent() {
	}

	public String toString() {
		String sReturn = "0";

		if (booleanValue()) {
			sReturn = "1";
		}
		return sReturn;
	}

	/**
	 * Evaluate the parameter as boolean value
	 * @return boolean value for this parameter
	 */
	public boolean booleanValue() {
		Object value;

		switch (type) {
		case TYPE_BOOLEAN:
			return booleanValue;
		case TYPE_CONDITION:
			return rule.match();
		case TYPE_OBJECT:
			try {
				value = portal.resolveProperty(pObject.getStringValue());
				return ObjectTransformer.getBoolean(value, false);
			} catch (UnknownPropertyException e) {
				NodeLogger.getLogger(getClass()).error("BooleanParameter: could not resolve property: " + pObject.getStringValue());
				return false;
			}
		default:
			return false;
		}
	}
}
