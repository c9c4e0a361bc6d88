package com.elbedor.contentnode.object;

import java.util.List;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A datasource of selectable entries (table datasource).
 */
public class Datasource extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_DATASOURCE = 10024;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public Datasource(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return name
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param value name
	 */
	public void setName(String value) {
		set("name", value);
	}

	/**
	 * @return source_type
	 */
	public int getSourceType() {
		return getInt("source_type");
	}

	/**
	 * @param value source_type
	 */
	public void setSourceType(int value) {
		set("source_type", new Integer(value));
	}

	/**
	 * ttype of datasources
	 */
	public final static Integer TYPE_DATASOURCE_INTEGER = new Integer(TYPE_DATASOURCE);

	/**
	 * permission type of a single datasource: the permission handler keys permissions by type and object id,
	 * so the permission on one datasource is the ttype of datasources with the datasource's id (the
	 * permission on all datasources has the id 0)
	 */
	public final static Integer TYPE_SINGLE_DATASOURCE_INTEGER = new Integer(TYPE_DATASOURCE);

	/**
	 * @return the entries in their order
	 * @throws NodeException
	 */
	public List<DatasourceEntry> getEntries() throws NodeException {
		return loadByQuery(DatasourceEntry.class, "SELECT id FROM datasource_value WHERE datasource_id = ? ORDER BY sorder, id", id);
	}

	/**
	 * @return the parts whose values select from the datasource (part types 29, 30, 32; info_int)
	 * @throws NodeException
	 */
	public List<Part> getParts() throws NodeException {
		return loadByQuery(Part.class, "SELECT id FROM part WHERE type_id IN (29, 30, 32) AND info_int = ?", id);
	}
}
