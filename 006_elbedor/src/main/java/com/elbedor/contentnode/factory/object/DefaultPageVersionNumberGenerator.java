package com.elbedor.contentnode.factory.object;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Page version numbers "major.minor": a page starts with 0.1 (1.0 when published); each change
 * counts the minor number up, a published version is the next major number with minor 0.
 */
public class DefaultPageVersionNumberGenerator implements PageVersionNumberGenerator {

	public String getFirstVersionNumber(boolean publishedVersion) throws NodeException {
		return publishedVersion ? "1.0" : "0.1";
	}

	public String getNextVersionNumber(String currentVersionNumber, boolean publishedVersion) throws NodeException {
		int[] number = parse(currentVersionNumber);

		return publishedVersion ? (number[0] + 1) + ".0" : number[0] + "." + (number[1] + 1);
	}

	public String makePublishedVersion(String versionNumber) throws NodeException {
		int[] number = parse(versionNumber);

		return number[1] == 0 ? versionNumber : (number[0] + 1) + ".0";
	}

	/**
	 * Split a version number into major and minor
	 */
	private int[] parse(String versionNumber) throws NodeException {
		try {
			String[] parts = versionNumber.split("\\.");

			return new int[] { Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0 };
		} catch (RuntimeException e) {
			throw new NodeException("Invalid page version number {" + versionNumber + "}", e);
		}
	}
}
