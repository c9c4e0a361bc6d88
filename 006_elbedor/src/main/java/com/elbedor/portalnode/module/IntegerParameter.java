package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.templateparser.PObjectParameter;
import com.elbedor.portalnode.templateparser.PStringParameter;

/**
 * ModuleParameterBean for integer paramters (backed by an Integer)
 */
public class IntegerParameter implements ModuleParameter {
	
	/**
	 * reference to the Portal
	 */
	private Portal portal;

	/**
	 * integer value to this parameter
	 */
	private Integer integer;
	
	/**
	 * reference to a PObjectParameter
	 */
	private PObjectParameter pObject;

	/**
	 * reference to a PStringParameter
	 */
	private PStringParameter pString;
	
	/**
	 * Create an empty instance
	 */
	public IntegerParameter() {
	}
	
	/**
	 * create instance with PObjectParameter as value
	 * @param pobject
	 */
	public IntegerParameter(PObjectParameter pobject, Portal portal) {
		this.portal = portal;
		pObject = pobject;
	}
	
	/**
	 * create instance with PStringParameter as value
	 * @param pstring
	 */
	public IntegerParameter(PStringParameter pstring, Portal portal) {
		this.portal = portal;
		pString = pstring;
	}
	
	/**
	 * Create instance with integer value given as string
	 * @param string
	 */
	public IntegerParameter(String string, Portal portal) {
		this.portal = portal;
		// Parsed once here; text that is not a number becomes 0.
		integer = new Integer(ObjectTransformer.getInt(string, 0));
	}
	
	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#getType()
	 */
	public String getType() {
		return "IntegerParameter";
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.module.ModuleParameter#getValue()
	 */
	public Object getValue() {
		// Order: fixed integer first, then object reference, then string; the empty instance gives
		// null. The object and string forms are read again on every call.
		if (integer != null) {
			return integer;
		} else if (pObject != null) {
			try {
				// An unknown property gives null, while a property that resolves but is not
				// numeric gives 0.
				return new Integer(ObjectTransformer.getInt(portal.resolveProperty(pObject.getStringValue()), 0));
			} catch (UnknownPropertyException ex) {
				return null;
			}
		} else if (pString != null) {
			return new Integer(ObjectTransformer.getInt(pString.getStringValue(),0));
		}
		return null;
	}

	/**
	 * Integer Paramters do not have to react on this Event
	 * @see com.elbedor.portalnode.module.ModuleParameter#destroyParameterEvent()
	 */
	public void destroyParameterEvent() {	}

	/**
	 * (non-Javadoc) method for debugging!
	 */
	public String toString() {
		Object value = getValue();

		// Returns null rather than a text when no value is set.
		return value != null ? value.toString() : null;
	}

	/**
	 * 0 stands for "no value" as well as for a real 0; callers cannot tell them apart.
	 */
	public int intValue() {
		try {
			Integer intVal = (Integer) getValue();

			return intVal != null ? intVal.intValue() : 0;
		} catch (ClassCastException ex) {
			return 0;
		}
	}
}
