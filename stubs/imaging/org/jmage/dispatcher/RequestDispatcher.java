/*
 * Stand-in for the JMage image library (org.jmage, served by no package registry): only the members the portal
 * calls, doing the image work with java.awt.image and javax.imageio.
 */
package org.jmage.dispatcher;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.jmage.ImageRequest;
import org.jmage.JmageException;

/**
 * Carries out an image request: reads the image, applies its filter chains in order and encodes the result. The
 * chains this stand-in knows (by the name in "chain:&lt;name&gt;"):
 * <ul>
 * <li>{@code resize}: scale proportionally into WIDTH x HEIGHT (either may be missing)</li>
 * <li>{@code crop} (also any chain whose name ends with "CropFilter"): cut out TOPLEFTX, TOPLEFTY, WIDTH, HEIGHT</li>
 * <li>{@code grayscale}: turn the image into shades of gray</li>
 * <li>{@code rotate}: turn by DEGREES (90, 180, 270)</li>
 * </ul>
 */
public class RequestDispatcher {

	/**
	 * Carry out the request
	 * @throws JmageException when the image cannot be read or written, or a chain is unknown
	 */
	public void dispatch(ImageRequest request) throws JmageException {
		BufferedImage image;

		try {
			image = ImageIO.read(new File(request.getImageURI()));
		} catch (IOException e) {
			throw new JmageException("Cannot read image " + request.getImageURI(), e);
		}
		if (image == null) {
			throw new JmageException("No readable image at " + request.getImageURI());
		}
		URI[] chains = request.getFilterChainURI();

		for (int i = 0; chains != null && i < chains.length; i++) {
			String name = chains[i].getSchemeSpecificPart();
			Properties properties = request.getFilterChainProperties();

			if (chains.length > 1 && properties.get(name) instanceof Properties) {
				properties = (Properties) properties.get(name);
			}
			image = filter(name, image, properties);
		}
		String format = request.getEncodingFormat() == null ? "png" : request.getEncodingFormat();
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			if (!ImageIO.write(format.startsWith("jp") ? rgb(image) : image, format, out)) {
				throw new JmageException("No image writer for " + format);
			}
		} catch (IOException e) {
			throw new JmageException("Cannot encode image", e);
		}
		request.setImage(image);
		request.setEncoded(out.toByteArray());
	}

	private static BufferedImage filter(String name, BufferedImage image, Properties properties) throws JmageException {
		int width = image.getWidth();
		int height = image.getHeight();

		if ("resize".equals(name)) {
			double scale = Double.MAX_VALUE;

			if (properties.getProperty("WIDTH") != null) {
				scale = number(properties, "WIDTH") / width;
			}
			if (properties.getProperty("HEIGHT") != null) {
				scale = Math.min(scale, number(properties, "HEIGHT") / height);
			}
			if (scale == Double.MAX_VALUE) {
				return image;
			}
			return draw(image, 0, 0, width, height, Math.max(1, (int) Math.round(width * scale)), Math.max(1, (int) Math.round(height * scale)));
		} else if ("crop".equals(name) || name.endsWith("CropFilter")) {
			int x = (int) number(properties, "TOPLEFTX");
			int y = (int) number(properties, "TOPLEFTY");
			int w = Math.min(width - x, (int) number(properties, "WIDTH"));
			int h = Math.min(height - y, (int) number(properties, "HEIGHT"));

			if (x < 0 || y < 0 || w <= 0 || h <= 0) {
				throw new JmageException("Crop rectangle outside the image");
			}
			return draw(image, x, y, w, h, w, h);
		} else if ("grayscale".equals(name)) {
			BufferedImage gray = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
			Graphics2D g = gray.createGraphics();

			g.drawImage(image, 0, 0, null);
			g.dispose();
			return gray;
		} else if ("rotate".equals(name)) {
			int quarters = ((int) number(properties, "DEGREES") / 90 % 4 + 4) % 4;
			boolean swap = quarters % 2 == 1;
			BufferedImage rotated = new BufferedImage(swap ? height : width, swap ? width : height, image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rotated.createGraphics();
			AffineTransform turn = new AffineTransform();

			turn.translate(rotated.getWidth() / 2.0, rotated.getHeight() / 2.0);
			turn.quadrantRotate(quarters);
			turn.translate(-width / 2.0, -height / 2.0);
			g.drawImage(image, turn, null);
			g.dispose();
			return rotated;
		}
		throw new JmageException("Unknown filter chain " + name);
	}

	private static double number(Properties properties, String key) throws JmageException {
		try {
			return Double.parseDouble(properties.getProperty(key, "0").trim());
		} catch (NumberFormatException e) {
			throw new JmageException("Filter property " + key + " is no number", e);
		}
	}

	private static BufferedImage draw(BufferedImage image, int x, int y, int w, int h, int width, int height) {
		BufferedImage target = new BufferedImage(width, height, image.getColorModel().hasAlpha() ? BufferedImage.TYPE_INT_ARGB
				: BufferedImage.TYPE_INT_RGB);
		Graphics2D g = target.createGraphics();

		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, width, height, x, y, x + w, y + h, null);
		g.dispose();
		return target;
	}

	private static BufferedImage rgb(BufferedImage image) {
		if (!image.getColorModel().hasAlpha()) {
			return image;
		}
		BufferedImage target = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = target.createGraphics();

		g.drawImage(image, 0, 0, java.awt.Color.WHITE, null);
		g.dispose();
		return target;
	}
}
