package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * An image of the content repository (a file with size and resolution).
 */
public abstract class ImageFile extends File {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of images
	 */
	public final static int TYPE_IMAGE = 10011;

	/**
	 * Create an image
	 * @param id id, null for a new image
	 * @param info information object
	 */
	protected ImageFile(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return width in pixels
	 */
	public int getSizeX() {
		return getInt("sizex");
	}

	/**
	 * @return height in pixels
	 */
	public int getSizeY() {
		return getInt("sizey");
	}

	/**
	 * @return horizontal resolution
	 */
	public int getDpiX() {
		return getInt("dpix");
	}

	/**
	 * @return vertical resolution
	 */
	public int getDpiY() {
		return getInt("dpiy");
	}
}
