/*
 * Stand-in for Java Advanced Imaging (javax.media.jai, com.sun.media.jai.codec; no package registry serves it):
 * only the members the portal calls, doing the image work with java.awt.image and javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A stream reading a file
 */
public class FileSeekableStream extends FileInputStream {

	/**
	 * Open the file with the given path
	 * @throws IOException when it cannot be opened
	 */
	public FileSeekableStream(String path) throws IOException {
		super(new File(path));
	}
}
