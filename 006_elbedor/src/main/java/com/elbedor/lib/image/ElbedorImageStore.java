package com.elbedor.lib.image;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Checks the validation value of a resized-image request: whoever writes an image URL with resize and crop
 * parameters adds the parameter "validation", the hex MD5 digest of the secret followed by the parameters
 * (width, height, mode, second mode, left, top, crop width, crop height; a missing one as empty text, each followed
 * by "|"), so that nobody without the secret can make the portal compute other sizes.
 */
public class ElbedorImageStore {

	/**
	 * Check the validation value of the request
	 * @param secret the secret shared with the URL writer; without one (null or empty) every request is valid
	 * @return true when the request is valid
	 * @throws NodeException when the digest cannot be computed
	 */
	public static boolean doValidation(String secret, int width, int height, String mode, String secondMode, String left, String top,
			String cropWidth, String cropHeight, String validation) throws NodeException {
		if (secret == null || secret.length() == 0) {
			return true;
		}
		return getValidation(secret, width, height, mode, secondMode, left, top, cropWidth, cropHeight).equalsIgnoreCase(String.valueOf(validation));
	}

	private static String getValidation(String secret, int width, int height, String mode, String secondMode, String left, String top,
			String cropWidth, String cropHeight) throws NodeException {
		StringBuilder text = new StringBuilder(secret);

		for (Object part : new Object[] { width, height, mode, secondMode, left, top, cropWidth, cropHeight }) {
			text.append(part == null ? "" : part.toString()).append('|');
		}
		try {
			StringBuilder hex = new StringBuilder();

			for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new NodeException("Cannot compute the validation of an image request", e);
		}
	}
}
