package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Value;

/**
 * A part type whose value links to a file (value_ref).
 */
public class FileURLPartType extends UrlPartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public FileURLPartType(Value value) {
		super(value);
	}

	/**
	 * @return the linked file or null
	 * @throws NodeException
	 */
	public File getTargetFile() throws NodeException {
		return getTarget(File.class);
	}

	/**
	 * @param target the linked file, null for none
	 */
	public void setTargetFile(File target) {
		setTarget(target);
	}
}
