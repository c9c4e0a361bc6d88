package com.elbedor.lib.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Properties;

/**
 * Static file and stream helpers.
 */
public final class FileUtil {

	private FileUtil() {}

	/**
	 * Delete everything in the directory, but not the directory itself
	 * @param directory directory
	 */
	public static void cleanDirectory(File directory) {
		File[] files = directory.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				deleteDirectory(files[i]);
			} else {
				files[i].delete();
			}
		}
	}

	/**
	 * Delete the directory with everything in it
	 * @param directory directory
	 */
	public static void deleteDirectory(File directory) {
		cleanDirectory(directory);
		directory.delete();
	}

	/**
	 * Read properties from the stream
	 * @param in stream (not closed)
	 * @return properties
	 * @throws IOException
	 */
	public static Properties loadProperties(InputStream in) throws IOException {
		Properties properties = new Properties();
		properties.load(in);
		return properties;
	}

	/**
	 * Copy the stream to the output stream, closing the input stream at the end
	 * @param in input stream
	 * @param out output stream
	 * @throws IOException
	 */
	public static void pooledBufferInToOut(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		try {
			int read;
			while ((read = in.read(buffer)) >= 0) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Guess the mime type of the file from its first bytes, then from its name
	 * @param in stream of the file (closed at the end)
	 * @param fileName file name
	 * @return mime type, null when unknown
	 */
	public static String getMimeTypeByContent(InputStream in, String fileName) {
		String mimeType = null;
		try {
			try {
				mimeType = URLConnection.guessContentTypeFromStream(new java.io.BufferedInputStream(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			mimeType = null;
		}
		return mimeType != null ? mimeType : URLConnection.guessContentTypeFromName(fileName);
	}
}
