/*
 * Wraps one content object so templates and rules can read its properties by name. get and
 * getProperty give the same result: default columns come straight from the object, and other names
 * are read through the attribute. Link attributes become wrapped objects made by getAsResolvable,
 * and other attributes give values read by getStringAttribute. Subclasses can override these two
 * protected hooks.
 */
package com.elbedor.lib.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.log.NodeLogger;

/**
 * Resolves the properties of a content object for templates and rules: linked objects are again
 * resolvable, other attributes give their values.
 */
public class ResolvableElbedorContentObject implements Resolvable {

	private static NodeLogger logger = NodeLogger.getNodeLogger(ResolvableElbedorContentObject.class);

	private ElbedorContentObject contentObject;

	public ResolvableElbedorContentObject(ElbedorContentObject contentObject) {
		this.contentObject = contentObject;
	}

	public ElbedorContentObject getContentobject() {
		return contentObject;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public Object getProperty(String key) {
		// Default table columns skip the attribute lookup.
		if (DatatypeHelper.getDefaultColumnTypes().containsKey(key)) {
			return contentObject.get(key);
		}
		try {
			ElbedorContentAttribute attribute = contentObject.getAttribute(key);
			if (attribute.countValues() == 0) {
				return null;
			}
			// Type 2 is a link attribute.
			if (attribute.getAttributeType() == 2) {
				List linked = new ArrayList();
				int number = 0;
				for (Iterator it = attribute.objectIterator(); it.hasNext();) {
					// Number counts the linked objects from 0; the default hook ignores both the
					// name and the number.
					linked.add(getAsResolvable((ElbedorContentObject) it.next(), key, number++));
				}
				// A single-valued link gives its first wrapped object, or null when the iterator
				// gave none.
				return attribute.isMultivalue() ? linked : (linked.isEmpty() ? null : linked.get(0));
			}
			if (attribute.isMultivalue()) {
				List values = new ArrayList();
				// Each getStringAttribute call takes the attribute's next value, so this loop
				// collects countValues values in their order.
				for (int i = 0; i < attribute.countValues(); i++) {
					values.add(getStringAttribute(attribute));
				}
				return values;
			}
			return getStringAttribute(attribute);
		} catch (Exception e) {
			// Any failure, such as an unknown attribute, is logged and gives null, just as an
			// attribute without values does.
			logger.error("Error while resolving {" + key + "} of {" + contentObject + "}", e);
			return null;
		}
	}

	/**
	 * @return the next value of the attribute
	 */
	protected Object getStringAttribute(ElbedorContentAttribute attrib) throws NodeIllegalArgumentException, CMSUnavailableException {
		return attrib.getNextValue();
	}

	/**
	 * @return the linked object as resolvable
	 */
	protected ResolvableElbedorContentObject getAsResolvable(ElbedorContentObject object, String attributeName, int number) {
		return new ResolvableElbedorContentObject(object);
	}

	public boolean canResolve() {
		return true;
	}

	public String toString() {
		return String.valueOf(contentObject);
	}
}
