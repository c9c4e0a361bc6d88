package com.elbedor.lib.io;

/**
 * Removes files of the portal. Files are removed at once, so there is no pending work to end.
 */
public final class FileRemover {

	private FileRemover() {}

	/**
	 * End the file removal at shutdown (nothing is pending)
	 */
	public static void shutdown() {
	}
}
