/*
 * Supplies a module's integer parameter from one of three sources: a fixed string parsed once at
 * construction, an object path resolved through the portal, or a template string parameter read on
 * every call. getValue takes the first source that is set, checking them in that order, and both
 * intValue and toString go through it, so an object path is resolved again each time the value is
 * used.
 */
package com.elbedor.portalnode.module;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.templateparser.PObjectParameter;
import com.elbedor.portalnode.templateparser.PStringParameter;

/**
 * <b>IntegerParameter</b>
 */
public class IntegerParameter implements ModuleParameter {
	private PObjectParameter pObject;
	private PStringParameter pString;

	private Integer integer;

	private Portal portal;

	/**
	 * Sets no source, so getValue and toString return null and intValue returns 0.
	 */
	public IntegerParameter() {
	}

	public IntegerParameter(PObjectParameter pobject, Portal portal) {
		this.portal = portal;
		this.pObject = pobject;
	}

	public IntegerParameter(PStringParameter pstring, Portal portal) {
		this.portal = portal;
		this.pString = pstring;
	}

	public IntegerParameter(String string, Portal portal) {
		this.portal = portal;
		// Parsing happens only once, here; text that is not an integer, such as "12a", yields 0.
		this.integer = new Integer(ObjectTransformer.getInt(string, 0));
	}

	public String getType() {
		return "IntegerParameter";
	}

	public Object getValue() {
		Object value;

		if (integer != null) {
			return integer;
		} else if (pObject != null) {
			try {
				value = portal.resolveProperty(pObject.getStringValue());
			} catch (UnknownPropertyException ex) {
				// An unknown property yields null rather than 0; intValue then turns it into 0,
				// while toString returns null.
				return null;
			}
			return new Integer(ObjectTransformer.getInt(value, 0));
		} else if (pString != null) {
			return new Integer(ObjectTransformer.getInt(pString.getStringValue(), 0));
		} else {
			return null;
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
		Object value = getValue();

		return value != null ? value.toString() : null;
	}

	public int intValue() {
		try {
			Integer intVal = (Integer) getValue();

			return intVal != null ? intVal.intValue() : 0;
		} catch (ClassCastException ex) {
			return 0;
		}
	}
}
