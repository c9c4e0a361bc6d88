/*
 * Stand-in for Java Advanced Imaging (javax.media.jai, com.sun.media.jai.codec; no package registry serves it):
 * only the members the portal calls, doing the image work with java.awt.image and javax.imageio.
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Creates images by named operations; this stand-in knows the operation "stream" (read the image from the
 * InputStream that is the first parameter)
 */
public class JAI {

	/**
	 * Run the operation
	 * @throws IllegalArgumentException when the operation is unknown or the image cannot be read
	 */
	public static PlanarImage create(String operation, ParameterBlock parameters, RenderingHints hints) {
		if (!"stream".equalsIgnoreCase(operation)) {
			throw new IllegalArgumentException("Unknown operation " + operation);
		}
		try {
			BufferedImage image = ImageIO.read((InputStream) parameters.getObjectParameter(0));

			if (image == null) {
				throw new IllegalArgumentException("The stream holds no readable image");
			}
			return new PlanarImage(image);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read the image", e);
		}
	}
}
