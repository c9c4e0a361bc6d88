package com.elbedor.lib.ws.datasource;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentObject;

/**
 * Turns the objects and attributes of a content repository datasource into the beans the datasource
 * web service sends ({@link SimpleWSObject}, {@link SimpleWSAttribute}).
 */
public class ObjectWrapperHelper {

	/**
	 * Wrap the objects of a datasource result
	 * @param objects {@link ElbedorContentObject}s
	 * @return the wrapped objects, in the same order
	 */
	public static SimpleWSObject[] wrapObjects(Collection objects) {
		SimpleWSObject[] wrapped = new SimpleWSObject[objects.size()];
		int i = 0;

		for (Iterator it = objects.iterator(); it.hasNext();) {
			wrapped[i++] = wrapObject((Resolvable) it.next());
		}
		return wrapped;
	}

	/**
	 * Wrap an object with all its attributes
	 * @param object an {@link ElbedorContentObject}, may be null
	 * @return the wrapped object, null for null
	 */
	public static SimpleWSObject wrapObject(Resolvable object) {
		if (object == null) {
			return null;
		}
		ElbedorContentObject contentObject = (ElbedorContentObject) object;
		List attributes = contentObject.getAttributeDefinitions();
		SimpleWSAttribute[] wrapped = new SimpleWSAttribute[attributes.size()];

		for (int i = 0; i < wrapped.length; i++) {
			wrapped[i] = wrapAttribute(attributes.get(i));
		}
		return new SimpleWSObject(contentObject.getContentId(), wrapped);
	}

	/**
	 * Wrap an attribute with its values
	 * @param attribute an {@link ElbedorContentAttribute}, may be null
	 * @return the wrapped attribute, null for null
	 */
	public static SimpleWSAttribute wrapAttribute(Object attribute) {
		if (attribute == null) {
			return null;
		}
		ElbedorContentAttribute contentAttribute = (ElbedorContentAttribute) attribute;
		List values = contentAttribute.getValues();
		int type = contentAttribute.getAttributeType();

		switch (type) {
		case 2: {
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "link");
			wrapped.setLink((String[]) convert(values, 1, new String[values.size()]));
			return wrapped;
		}
		case 3: {
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "integer");
			wrapped.setInteger((Integer[]) convert(values, type, new Integer[values.size()]));
			return wrapped;
		}
		case 6: {
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "binary");
			wrapped.setBinary((byte[][]) convert(values, type, new byte[values.size()][]));
			return wrapped;
		}
		case 8: {
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "long");
			wrapped.setLong((Long[]) convert(values, type, new Long[values.size()]));
			return wrapped;
		}
		case 9: {
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "double");
			wrapped.setDouble((Double[]) convert(values, type, new Double[values.size()]));
			return wrapped;
		}
		case 10: {
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "date");
			wrapped.setDate((Date[]) convert(values, type, new Date[values.size()]));
			return wrapped;
		}
		default: {
			// text and long text
			SimpleWSAttribute wrapped = new SimpleWSAttribute(contentAttribute.getAttributeName(), "text");
			wrapped.setText((String[]) convert(values, 1, new String[values.size()]));
			return wrapped;
		}
		}
	}

	/**
	 * Convert the values to the java type of an attribute type
	 * @param values values
	 * @param type attribute type
	 * @param target array to fill
	 * @return the filled array
	 */
	private static Object[] convert(List values, int type, Object[] target) {
		for (int i = 0; i < target.length; i++) {
			target[i] = DatatypeHelper.convert(values.get(i), type);
		}
		return target;
	}
}
