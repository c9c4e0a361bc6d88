package com.elbedor.lib.content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;

/**
 * An attribute of an {@link ElbedorContentObject} with its values. Type codes: 1 text, 2 link to
 * another object (value is its contentid), 3 integer, 5 long text, 6 binary, 8 long, 9 double,
 * 10 date.
 */
public class ElbedorContentAttribute {

	private ElbedorContentObject parent;

	private String name;

	private int type;

	private boolean multivalue;

	private List values;

	private int position = 0;

	public ElbedorContentAttribute(ElbedorContentObject parent, String name, int type, boolean multivalue, List values) {
		this.parent = parent;
		this.name = name;
		this.type = type;
		this.multivalue = multivalue;
		this.values = values == null ? new ArrayList() : values;
	}

	public String getAttributeName() {
		return name;
	}

	public int getAttributeType() {
		return type;
	}

	public boolean isMultivalue() {
		return multivalue;
	}

	public int countValues() {
		return values.size();
	}

	/**
	 * @return the values (unmodifiable)
	 */
	public List getValues() {
		return Collections.unmodifiableList(values);
	}

	/**
	 * @return the next value as string (contentid for links), null after the last
	 * @throws CMSUnavailableException declared for the callers reading attributes of the repository; the values
	 *         here were read with the object
	 */
	public String getNextValue() throws CMSUnavailableException {
		Object value = next();
		if (value instanceof byte[]) {
			return new String((byte[]) value);
		}
		return value == null ? null : value.toString();
	}

	/**
	 * @return the next value of a binary attribute
	 */
	public byte[] getNextBinaryValue() {
		Object value = next();
		if (value == null || value instanceof byte[]) {
			return (byte[]) value;
		}
		return value.toString().getBytes();
	}

	/**
	 * @return the object the next value of a link attribute points to, null after the last
	 */
	public ElbedorContentObject getNextContentObject() throws CMSUnavailableException {
		Object value = next();
		return value == null ? null : loadLinked(value.toString());
	}

	/**
	 * @return the linked object, null when the value is no content id
	 */
	private ElbedorContentObject loadLinked(String contentId) throws CMSUnavailableException {
		ElbedorContentObjectImpl source = (ElbedorContentObjectImpl) parent;
		try {
			return ElbedorContentObjectImpl.load(contentId, source.getDBHandle(), source.getDatasource(), source.getVersionTimestamp());
		} catch (NodeIllegalArgumentException e) {
			return null;
		}
	}

	private Object next() {
		return position < values.size() ? values.get(position++) : null;
	}

	public void resetIterator() {
		position = 0;
	}

	public Iterator valueIterator() {
		List strings = new ArrayList(values.size());
		for (Object value : values) {
			strings.add(value instanceof byte[] ? new String((byte[]) value) : value.toString());
		}
		return strings.iterator();
	}

	/**
	 * @return iterator over the linked objects of a link attribute
	 */
	public Iterator objectIterator() throws CMSUnavailableException {
		List objects = new ArrayList(values.size());
		for (Object value : values) {
			ElbedorContentObject linked = loadLinked(value.toString());
			if (linked != null && linked.exists()) {
				objects.add(linked);
			}
		}
		return objects.iterator();
	}

	/**
	 * @return the value as text (several values as a list)
	 */
	public String toString() {
		return values.size() == 1 ? String.valueOf(values.get(0)) : values.toString();
	}
}
