package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Value;

/**
 * A part type whose value links to a folder (value_ref).
 */
public class FolderURLPartType extends UrlPartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public FolderURLPartType(Value value) {
		super(value);
	}

	/**
	 * @return the linked folder or null
	 * @throws NodeException
	 */
	public Folder getTargetFolder() throws NodeException {
		return getTarget(Folder.class);
	}

	/**
	 * @param target the linked folder, null for none
	 */
	public void setTargetFolder(Folder target) {
		setTarget(target);
	}
}
