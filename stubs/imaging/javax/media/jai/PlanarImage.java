/*
 * Stand-in for Java Advanced Imaging (javax.media.jai, com.sun.media.jai.codec; no package registry serves it):
 * only the members the portal calls, doing the image work with java.awt.image and javax.imageio.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;

/**
 * An image read by an operation
 */
public class PlanarImage {

	private final BufferedImage image;

	/**
	 * The image holding the given pixels
	 */
	public PlanarImage(BufferedImage image) {
		this.image = image;
	}

	/**
	 * Width in pixels
	 */
	public int getWidth() {
		return image.getWidth();
	}

	/**
	 * Height in pixels
	 */
	public int getHeight() {
		return image.getHeight();
	}
}
