package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A tag: an instance of a construct in a container (content, template or object), holding the
 * values of the construct's parts. The values are saved and deleted with the tag.
 */
public abstract class Tag extends AbstractContentObject implements ValueContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * the values, null while not loaded
	 */
	private transient ValueList values;

	/**
	 * Create a tag
	 * @param id id, null for a new tag
	 * @param info information object
	 */
	protected Tag(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * Get the column of the value table that refers to tags of this kind
	 * @return column name
	 */
	protected abstract String getValueColumn();

	/**
	 * Get the object that holds the tag
	 * @return container
	 * @throws NodeException
	 */
	public abstract NodeObject getContainer() throws NodeException;

	/**
	 * @return name of the tag
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param name name of the tag
	 */
	public void setName(String name) {
		set("name", name);
	}

	/**
	 * Get the construct
	 * @return construct
	 * @throws NodeException
	 */
	public Construct getConstruct() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Construct.class, getRef("construct_id"));
	}

	/**
	 * @param constructId id of the construct
	 */
	public void setConstructId(Object constructId) {
		set("construct_id", constructId);
	}

	/**
	 * @return true if the tag is enabled
	 */
	public boolean isEnabled() {
		return getEnabledValue() > 0;
	}

	/**
	 * @return the enabled value as stored
	 */
	public int getEnabledValue() {
		return data.containsKey("enabled") ? getInt("enabled") : 1;
	}

	/**
	 * @param enabled true to enable the tag
	 */
	public void setEnabled(boolean enabled) {
		set("enabled", new Integer(enabled ? 1 : 0));
	}

	/**
	 * Get the values of the tag (new values added to the list are saved with the tag)
	 * @return values
	 * @throws NodeException
	 */
	public ValueList getValues() throws NodeException {
		if (values == null) {
			values = new ValueList();
			if (!isEmptyId(id)) {
				values.addAll(loadByColumn(Value.class, getValueColumn(), id));
			}
		}
		return values;
	}

	/**
	 * Create a copy of the tag with copies of its values, not yet saved and in no container
	 * @return copy
	 * @throws NodeException
	 */
	public Tag copy() throws NodeException {
		Tag copy = (Tag) TransactionManager.getCurrentTransaction().createObject(info.getObjectClass());

		copy.setFieldData(data);
		copy.data.remove(getValueColumn());
		for (Value value : getValues()) {
			Value valueCopy = TransactionManager.getCurrentTransaction().createObject(Value.class);

			valueCopy.setFieldData(value.getFieldData());
			valueCopy.data.remove(getValueColumn());
			copy.getValues().add(valueCopy);
		}
		return copy;
	}

	@Override
	protected boolean saveChildren() throws NodeException {
		boolean written = false;

		if (values != null) {
			for (Value value : values) {
				value.set(getValueColumn(), id);
				written |= value.save();
			}
		}
		return written;
	}

	@Override
	protected void deleteChildren() throws NodeException {
		for (Value value : getValues()) {
			value.delete();
		}
	}
}
