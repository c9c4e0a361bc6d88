package com.elbedor.contentnode.object;

import java.util.List;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A category of constructs (table construct_category).
 */
public class ConstructCategory extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_CONSTRUCT_CATEGORY = 10203;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public ConstructCategory(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return name_id
	 */
	public int getNameId() {
		return getInt("name_id");
	}

	/**
	 * @param value name_id
	 */
	public void setNameId(int value) {
		set("name_id", new Integer(value));
	}

	/**
	 * @return sortorder
	 */
	public int getSortorder() {
		return getInt("sortorder");
	}

	/**
	 * @param value sortorder
	 */
	public void setSortorder(int value) {
		set("sortorder", new Integer(value));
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
	 * @return the constructs of the category
	 * @throws NodeException
	 */
	public List<Construct> getConstructs() throws NodeException {
		return loadByColumn(Construct.class, "category_id", id);
	}
}
