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

/**
 * ModuleParameterBean for boolean parameter data type (backed with a boolean value)
 */
public class BooleanParameter implements ModuleParameter {
	/**
	 * The type decides how booleanValue() finds the result: stored flag, rule match, or property
	 * lookup.
	 */
	private static final int TYPE_BOOLEAN = 1;
	private static final int TYPE_CONDITION = 2;
	private static final int TYPE_OBJECT = 3;
	
	/**
	 * boolean value
	 */
	private boolean booleanValue;
	
	/**
	 * Type of underlying value
	 */
	private int type;
	
	/**
	 * Rule object for type TYPE_CONDITION
	 */
	private Rule pRule;
	/**
	 * Portal object for type TYPE_OBJECT
	 */
	private Portal portal;
	/**
	 * Object parameter for type TYPE_OBJECT
	 */
	private PObjectParameter pObject;
	
	/**
	 * create instance with string value
	 * @param pstring string
	 * @param portal portal
	 */
	public BooleanParameter(PStringParameter pstring, Portal portal) {
		this.type = TYPE_BOOLEAN;
		// Text that ObjectTransformer cannot read as a boolean gives false; the portal argument is
		// not kept.
		booleanValue = ObjectTransformer.getBoolean(pstring.getStringValue(), false);
	}

	/**
	 * create instance with PRuleParamter. Returns a condition match
	 * @param pRuleParameter rule parameter
	 * @param portal portal instance
	 */
	public BooleanParameter(PRuleParamter pRuleParameter, Portal portal) {
		// The rule tree is built against the portal, so a null portal is rejected before parsing.
		if (portal == null) {
			throw new IllegalArgumentException("Portal-Reference must not be null!");
		}
		PortalRuleTree tree = new PortalRuleTree(portal);
		
		// The type becomes TYPE_CONDITION only after a successful parse; a condition that does not
		// parse falls back to a constant false instead of failing construction.
		try {
			tree.parse(pRuleParameter.getStringValue());
			this.type = TYPE_CONDITION;
			pRule = new Rule(tree);
		} catch (ParserException e) {
			NodeLogger.getLogger(getClass()).error("Invalid condition to BooleanParameter, defaulting to false: " + pRuleParameter.getStringValue());
			this.type = TYPE_BOOLEAN;
			booleanValue = false;
		}
	}
	
	/**
	 * create instance with PConditionParameter. Returns a condition match
	 * @param pcondition condition parameter
	 * @param portal portal instance
	 */
	public BooleanParameter(PConditionParameter pcondition, Portal portal) {
		if (portal == null) {
			throw new IllegalArgumentException("Portal-Reference must not be null!");
		}
		PortalRuleTree tree = new PortalRuleTree(portal);
		
		try {
			tree.parse(pcondition.getStringValue());
			this.type = TYPE_CONDITION;
			pRule = new Rule(tree);
		} catch (ParserException e) {
			NodeLogger.getLogger(getClass()).error("Invalid condition to BooleanParameter, defaulting to false: " + pcondition.getStringValue());
			this.type = TYPE_BOOLEAN;
			booleanValue = false;
		}
	}
	
	/**
	 * create instance with PObjectParameter. The referenced property is resolved when the value is requested
	 * @param pobject object parameter
	 * @param portal portal instance
	 */
	public BooleanParameter(PObjectParameter pobject, Portal portal) {
		// Nothing is resolved here; the property is looked up on every booleanValue() call, so the
		// result follows later changes.
		this.type = TYPE_OBJECT;
		this.portal = portal;
		pObject = pobject;
	}
	
	/**
	 * create instance with string value
	 * @param string string
	 */
	public BooleanParameter(String string) {
		this.type = TYPE_BOOLEAN;
		booleanValue = ObjectTransformer.getBoolean(string, false);
	}
	
	/**
	 * create instance with boolean value
	 * @param value boolean
	 */
	public BooleanParameter(boolean value) {
		this.type = TYPE_BOOLEAN;
		booleanValue = value;
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#getType()
	 */
	public String getType() {
		return "BooleanParameter";
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#getValue()
	 */
	public Object getValue() {
		// Computed on each call; for conditions and object references the value can differ between
		// calls.
		return new Boolean(booleanValue());
	}
	
	/**
	 * Boolean Paramters do not have to react on this Event
	 * @see com.elbedor.portalnode.module.ModuleParameter#destroyParameterEvent()
	 */
	public void destroyParameterEvent() {
	}

	/**
	 * (non-Javadoc) method for debugging!
	 */
	public String toString() {
		// Prints the evaluated value, so condition and object types give their current result.
		String sReturn = "0";
		if ( booleanValue() ) {
			sReturn = "1";
		}
		
		return sReturn;
	}
	
	/**
	 * Get the value of the parameter
	 * @return boolean value
	 */
	public boolean booleanValue() {
		switch (type) {
		case TYPE_BOOLEAN: {
			return booleanValue;
		}
		case TYPE_CONDITION: {
			// The rule is evaluated afresh on each call.
			return pRule.match();
		}
		case TYPE_OBJECT: {
			try {
				// An unknown property is logged and gives false; a property that resolves but
				// cannot be read as a boolean also gives false.
				Object pObjectProperty = portal.resolveProperty(pObject.getStringValue());

				return ObjectTransformer.getBoolean(pObjectProperty, false);
			} catch (UnknownPropertyException e) {
				NodeLogger.getLogger(getClass()).error("BooleanParameter: could not resolve property: " + pObject.getStringValue());
				return false;
			}
		}
		default: {
			return false;
		}
		}
	}
}
