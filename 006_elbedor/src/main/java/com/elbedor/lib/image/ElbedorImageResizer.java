package com.elbedor.lib.image;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.elbedor.lib.log.NodeLogger;

/**
 * Resizes and crops images given as binary content (any format javax.imageio reads), writing the result in the
 * given image type (png, jpeg, gif, ...).
 */
public class ElbedorImageResizer {

	private final static NodeLogger logger = NodeLogger.getNodeLogger(ElbedorImageResizer.class);

	/**
	 * Scale the image proportionally so that it fits into maxWidth x maxHeight (0 leaves a side unbounded); an
	 * image that already fits keeps its size
	 * @param binary image data
	 * @param maxWidth maximum width (0: any)
	 * @param maxHeight maximum height (0: any)
	 * @param imageType image type of the result
	 * @return the resized image, or null if the image could not be read or written
	 */
	public static byte[] resize(byte[] binary, int maxWidth, int maxHeight, String imageType) {
		BufferedImage image = read(binary);

		if (image == null) {
			return null;
		}
		double scale = 1;

		if (maxWidth > 0 && image.getWidth() > maxWidth) {
			scale = (double) maxWidth / image.getWidth();
		}
		if (maxHeight > 0 && image.getHeight() * scale > maxHeight) {
			scale = (double) maxHeight / image.getHeight();
		}
		int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
		int height = Math.max(1, (int) Math.round(image.getHeight() * scale));

		return write(draw(image, 0, 0, image.getWidth(), image.getHeight(), width, height, imageType), imageType);
	}

	/**
	 * Cut the given rectangle (pixels) out of the image
	 * @param binary image data
	 * @param left left edge
	 * @param top top edge
	 * @param width width of the rectangle
	 * @param height height of the rectangle
	 * @param imageType image type of the result
	 * @return the cropped image, or null if the image could not be read or the rectangle lies outside it
	 */
	public static byte[] crop(byte[] binary, float left, float top, float width, float height, String imageType) {
		BufferedImage image = read(binary);

		if (image == null) {
			return null;
		}
		int x = Math.max(0, (int) left);
		int y = Math.max(0, (int) top);
		int w = Math.min(image.getWidth() - x, (int) width);
		int h = Math.min(image.getHeight() - y, (int) height);

		if (w <= 0 || h <= 0) {
			logger.warn("Crop rectangle {" + left + "," + top + "," + width + "," + height + "} lies outside the image");
			return null;
		}
		return write(draw(image, x, y, w, h, w, h, imageType), imageType);
	}

	private static BufferedImage read(byte[] binary) {
		try {
			BufferedImage image = binary == null ? null : ImageIO.read(new ByteArrayInputStream(binary));

			if (image == null) {
				logger.error("Binary content is no readable image");
			}
			return image;
		} catch (IOException e) {
			logger.error("Error while reading image", e);
			return null;
		}
	}

	private static BufferedImage draw(BufferedImage image, int x, int y, int w, int h, int width, int height, String imageType) {
		boolean alpha = image.getColorModel().hasAlpha() && !"jpeg".equalsIgnoreCase(imageType) && !"jpg".equalsIgnoreCase(imageType);
		BufferedImage target = new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		Graphics2D g = target.createGraphics();

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, width, height, x, y, x + w, y + h, null);
		g.dispose();
		return target;
	}

	private static byte[] write(BufferedImage image, String imageType) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			if (!ImageIO.write(image, imageType, out)) {
				logger.error("No image writer for type {" + imageType + "}");
				return null;
			}
		} catch (IOException e) {
			logger.error("Error while writing image", e);
			return null;
		}
		return out.toByteArray();
	}
}
