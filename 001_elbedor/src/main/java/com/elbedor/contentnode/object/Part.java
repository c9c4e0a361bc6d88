package com.elbedor.contentnode.object;

import java.util.List;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A part of a construct (table part): its keyword, part type and order.
 */
public class Part extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of parts
	 */
	public final static int TYPE_PART = 10025;

	/**
	 * Create a part
	 * @param id id, null for a new part
	 * @param info information object
	 */
	public Part(Object id, NodeObjectInfo info) {
		super(id, info);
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
	 * @return keyword
	 */
	public String getKeyword() {
		return getString("keyword");
	}

	/**
	 * @param keyword keyword
	 */
	public void setKeyword(String keyword) {
		set("keyword", keyword);
	}

	/**
	 * @return id of the part type
	 */
	public int getPartTypeId() {
		return getInt("type_id");
	}

	/**
	 * @param partTypeId id of the part type
	 */
	public void setPartTypeId(int partTypeId) {
		set("type_id", new Integer(partTypeId));
	}

	/**
	 * @return order of the part in the construct
	 */
	public int getPartOrder() {
		return getInt("partorder");
	}

	/**
	 * @param partOrder order of the part in the construct
	 */
	public void setPartOrder(int partOrder) {
		set("partorder", new Integer(partOrder));
	}

	/**
	 * @return true if the part is editable
	 */
	public boolean isEditable() {
		return !data.containsKey("editable") || getInt("editable") > 0;
	}

	/**
	 * @return true if the part is hidden
	 */
	public boolean isHidden() {
		return getInt("hidden") > 0;
	}

	/**
	 * @return true if the part is required
	 */
	public boolean isRequired() {
		return getInt("required") > 0;
	}

	/**
	 * @return name in the language of the current thread
	 * @throws NodeException
	 */
	public String getName() throws NodeException {
		return getDicText("name_id");
	}

	/**
	 * Set the name in a language
	 * @param name name
	 * @param languageId language
	 * @throws NodeException
	 */
	public void setName(String name, int languageId) throws NodeException {
		setDicText("name_id", name, languageId);
	}

	/**
	 * @return the default value of the part (its value with templatetag, contenttag and objtag 0)
	 * @throws NodeException
	 */
	public Value getDefaultValue() throws NodeException {
		List<Value> values = loadByQuery(Value.class,
				"SELECT id FROM `value` WHERE part_id = ? AND templatetag_id = 0 AND contenttag_id = 0 AND objtag_id = 0 AND globaltag_id = 0", id);

		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * Set the default value (saved with the given value's part set to this part)
	 * @param value value
	 * @throws NodeException
	 */
	public void setDefaultValue(Value value) throws NodeException {
		value.setPartId(id);
		value.save();
	}

	/**
	 * @return true if the part is editable
	 */
	public boolean getEditable() {
		return isEditable();
	}

	/**
	 * @return true if the part is visible (not hidden)
	 */
	public boolean isVisible() {
		return !isHidden();
	}

	/**
	 * @return keyword (the key name of the part)
	 */
	public String getKeyname() {
		return getKeyword();
	}

	/**
	 * @return info_int
	 */
	public int getInfoInt() {
		return getInt("info_int");
	}

	/**
	 * @param value info_int
	 */
	public void setInfoInt(int value) {
		set("info_int", new Integer(value));
	}

	/**
	 * @return info_text
	 */
	public String getInfoText() {
		return getString("info_text");
	}

	/**
	 * @return ml_id
	 */
	public int getMlId() {
		return getInt("ml_id");
	}

	/**
	 * @return name_id
	 */
	public int getNameId() {
		return getInt("name_id");
	}

	/**
	 * @return partoption_id
	 */
	public int getPartoptionId() {
		return getInt("partoption_id");
	}

	/**
	 * @return policy
	 */
	public String getPolicy() {
		return getString("policy");
	}
}
