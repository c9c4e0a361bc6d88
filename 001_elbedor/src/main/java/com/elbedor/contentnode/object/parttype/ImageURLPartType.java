package com.elbedor.contentnode.object.parttype;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.Value;

/**
 * A part type whose value links to a imagefile (value_ref).
 */
public class ImageURLPartType extends UrlPartType {

	/**
	 * Create the part type of a value
	 * @param value value
	 */
	public ImageURLPartType(Value value) {
		super(value);
	}

	/**
	 * @return the linked imagefile or null
	 * @throws NodeException
	 */
	public ImageFile getTargetImage() throws NodeException {
		return getTarget(ImageFile.class);
	}

	/**
	 * @param target the linked imagefile, null for none
	 */
	public void setTargetImage(ImageFile target) {
		setTarget(target);
	}
}
