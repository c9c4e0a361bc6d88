package com.elbedor.contentnode.publish;

import java.io.File;
import java.io.IOException;

/**
 * A way of writing published files to the disk: links, copies, deleting directories.
 */
public interface FileUtils {

	/**
	 * Check whether symbolic links can be created
	 * @return true if they can
	 */
	public boolean supportsSymlinks();

	/**
	 * Create a symbolic link dest pointing at src
	 * @param src source file
	 * @param dest link to create
	 * @return true if the link was created
	 * @throws IOException
	 */
	public boolean createSymlink(File src, File dest) throws IOException;

	/**
	 * Create a (hard) link dest of src
	 * @param src source file
	 * @param dest link to create
	 * @return true if the link was created
	 * @throws IOException
	 */
	public boolean createLink(File src, File dest) throws IOException;

	/**
	 * Copy src to dest
	 * @param src source file
	 * @param dest copy to create
	 * @return true if the copy was created
	 * @throws IOException
	 */
	public boolean createCopy(File src, File dest) throws IOException;

	/**
	 * Delete a directory with its contents
	 * @param dir directory
	 * @return true if it was deleted
	 * @throws IOException
	 */
	public boolean deleteDirectory(File dir) throws IOException;
}
