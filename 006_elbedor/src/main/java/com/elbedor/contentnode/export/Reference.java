package com.elbedor.contentnode.export;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.handler.ExportHandler;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;

/**
 * POJO to store a reference to another object
 */
public class Reference {
	/**
	 * Name of the reference
	 */
	protected String name;

	/**
	 * Referenced table
	 */
	protected String table;

	/**
	 * GlobalId of the referenced object
	 */
	protected GlobalId globalId;

	/**
	 * ttype of the referenced object
	 */
	protected int ttype;

	/**
	 * A ttype of -1 marks a reference whose ttype is not set.
	 */
	public Reference(String name, String table, GlobalId globalId, int ttype) {
		super();
		this.name = name;
		this.table = table;
		this.globalId = globalId;
		this.ttype = ttype;
	}

	/**
	 * Get the name
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name
	 * @param name name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the table
	 * @return table
	 */
	public String getTable() {
		return table;
	}

	/**
	 * Set the table
	 * @param table table
	 */
	public void setTable(String table) {
		this.table = table;
	}

	/**
	 * Get the globalId
	 * @return globalId
	 */
	public GlobalId getGlobalId() {
		return globalId;
	}

	/**
	 * Set the globalId
	 * @param globalId globalId
	 */
	public void setGlobalId(GlobalId globalId) {
		this.globalId = globalId;
	}

	/**
	 * Get the ttype
	 * @return ttype
	 */
	public int getTtype() {
		return ttype;
	}

	/**
	 * Set the ttype
	 * @param ttype ttype
	 */
	public void setTtype(int ttype) {
		this.ttype = ttype;
	}

	/**
	 * Create a reference with given name to the referenced object.
	 * **Note** This does only work for simple references back to NodeObjects
	 * that can be identified by their table name and id without any export handler
	 * @param name reference name
	 * @param tableId table id
	 * @param referencedObject reference object
	 * @return reference
	 * @throws NodeException
	 */
	public static Reference create(String name, String tableId, NodeObject referencedObject) throws NodeException {
		// A null object gives a null reference, so callers must handle null.
		if (referencedObject == null) {
			return null;
		} else {
			// The table id is taken as given, so it must name the table the referenced object is
			// exported under.
			return new Reference(name, tableId, referencedObject.getGlobalId(), ObjectTransformer.getInt(referencedObject.getTType(), -1));
		}
	}

	/**
	 * Create a reference with given name to the referenced object.
	 * References to {@link Node}s use the table "node", for all other objects
	 * the table id is taken from the export handler of the object.
	 * Additionally set the ttype of the referenced object
	 * @param export export
	 * @param name name
	 * @param referencedObject referenced object
	 * @return reference
	 * @throws NodeException
	 */
	public static Reference create(Export export, String name, NodeObject referencedObject) throws NodeException {
		if (referencedObject == null) {
			return null;
		} else if (referencedObject instanceof Node) {
			// Nodes bypass the export handler lookup; they always use the table "node" and get no
			// ttype.
			return new Reference(name, "node", referencedObject.getGlobalId(), -1);
		} else {
			// Using the handler's table id keeps the reference consistent with the table the
			// object is written to.
			ExportHandler exportHandler = export.getExportHandler(referencedObject);
			return new Reference(name, exportHandler.getTableId(), referencedObject.getGlobalId(), ObjectTransformer.getInt(referencedObject.getTType(), -1));
		}
	}

	/**
	 * Create a reference with given name to the referenced object.
	 * @param name name
	 * @param table table
	 * @param globalId global id
	 * @return reference
	 */
	public static Reference create(String name, String table, GlobalId globalId) {
		// A null globalId gives a null reference; the ttype is always -1 here.
		if (globalId == null) {
			return null;
		} else {
			return new Reference(name, table, globalId, -1);
		}
	}

	/**
	 * Create a reference for the given tag (if possible)
	 * @param tag tag
	 * @return tag reference or null for unsupported tag types
	 * @throws NodeException 
	 */
	public static Reference create(Tag tag) throws NodeException {
		// Stays null for any tag that is not a content, template or object tag.
		Reference tagReference = null;
		if (tag instanceof ContentTag) {
			tagReference = create("contenttag_id", "contenttag", tag);
		} else if (tag instanceof TemplateTag) {
			tagReference = create("templatetag_id", "templatetag", tag);
		} else if (tag instanceof ObjectTag) {
			String refName = "objtag";
			// An object tag with no owning object is referenced in "objtagdef" instead of
			// "objtag"; the reference name stays "objtag_id" either way.
			if (((ObjectTag)tag).getNodeObject() == null) {
				refName = "objtagdef";
			}
			// All three tag cases use the simple overload, so no export handler is consulted and
			// the ttype comes from the tag itself.
			tagReference = create("objtag_id", refName, tag);
		}

		return tagReference;
	}
}
