/*
 * Stand-in for the JMage image library (org.jmage, served by no package registry): only the members the portal
 * calls, doing the image work with java.awt.image and javax.imageio.
 */
package org.jmage;

import java.awt.image.BufferedImage;
import java.net.URI;
import java.util.Properties;

/**
 * One image request: the image to read, the filter chains to apply (URIs "chain:&lt;name&gt;"), their properties
 * and the encoding of the result; the dispatcher fills in the resulting image and its encoded bytes.
 */
public class ImageRequest {

	private URI imageURI;

	private String encodingFormat;

	private URI[] filterChainURIs = new URI[0];

	private Properties filterChainProperties = new Properties();

	private BufferedImage image;

	private byte[] encoded;

	/**
	 * Set the URI of the image to read
	 */
	public void setImageURI(URI imageURI) {
		this.imageURI = imageURI;
	}

	/**
	 * The URI of the image to read
	 */
	public URI getImageURI() {
		return imageURI;
	}

	/**
	 * Set the encoding of the result (an image type like png or jpeg)
	 */
	public void setEncodingFormat(String encodingFormat) {
		this.encodingFormat = encodingFormat;
	}

	/**
	 * The encoding of the result
	 */
	public String getEncodingFormat() {
		return encodingFormat;
	}

	/**
	 * Set the one filter chain to apply
	 */
	public void setFilterChainURI(URI filterChainURI) {
		this.filterChainURIs = new URI[] { filterChainURI };
	}

	/**
	 * Set the filter chains to apply, in order
	 */
	public void setFilterChainURI(URI[] filterChainURIs) {
		this.filterChainURIs = filterChainURIs;
	}

	/**
	 * The filter chains to apply
	 */
	public URI[] getFilterChainURI() {
		return filterChainURIs;
	}

	/**
	 * Set the filter properties: either the properties of the one chain, or for several chains a properties object
	 * per chain name
	 */
	public void setFilterChainProperties(Properties filterChainProperties) {
		this.filterChainProperties = filterChainProperties;
	}

	/**
	 * The filter properties
	 */
	public Properties getFilterChainProperties() {
		return filterChainProperties;
	}

	/**
	 * The resulting image (after dispatching)
	 */
	public BufferedImage getImage() {
		return image;
	}

	/**
	 * Set the resulting image
	 */
	public void setImage(BufferedImage image) {
		this.image = image;
	}

	/**
	 * The resulting image, encoded (after dispatching)
	 */
	public byte[] getEncoded() {
		return encoded;
	}

	/**
	 * Set the encoded result
	 */
	public void setEncoded(byte[] encoded) {
		this.encoded = encoded;
	}
}
