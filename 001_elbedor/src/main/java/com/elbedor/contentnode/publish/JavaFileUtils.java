/*
 * Pure-Java file operations: a file is copied by streaming it through a BUF_SIZE buffer, and a
 * directory tree is deleted depth-first by recursion. Link creation is not supported here, so
 * supportsSymlinks returns false and both link methods throw UnsupportedOperationException;
 * ExecFileUtils extends this class and overrides them.
 */
package com.elbedor.contentnode.publish;

import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pure Java FileUtils
 */
public class JavaFileUtils implements FileUtils {
    
    /**
     * Buffer size will be used for reading input streams 
     */
    public static final int BUF_SIZE = 1024;
    
    /**
     * Logger
     */
    NodeLogger logger = NodeLogger.getNodeLogger(JavaFileUtils.class);
    
    /**
     * @see FileUtils#supportsSymlinks()
     */
	public boolean supportsSymlinks() {
		return false;
	}
    
    /**
     * This implementation does not support creating symlinks.
     * @see FileUtils#createSymlink(File, File)
     */
	public boolean createSymlink(File src, File dest) throws IOException {
		throw new java.lang.UnsupportedOperationException("This implementation does not support creating symlinks.");
	}
    
    /**
     * This implementation does not support creating links.
     * @see FileUtils#createLink(File, File)
     */
	public boolean createLink(File src, File dest) throws IOException {
		throw new java.lang.UnsupportedOperationException("This implementation does not support creating symlinks.");
	}
    
	/**
	 * @see FileUtils#createCopy(File, File)
	 */
	public boolean createCopy(File src, File dest) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dest);
			// The nested finally blocks close the output before the input, and still close the
			// input if opening dest fails.
			try {
				byte[] buf = new byte[BUF_SIZE];
				
				// Only len bytes are written per pass, so a 2500-byte file goes out as 1024, 1024
				// and 452 bytes; the loop ends when read returns -1.
				for (int len; (len = in.read(buf)) > 0;) {
				   out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Written {" + dest.length() + "} bytes into file {" + dest.getCanonicalPath() + "}.");
		}
		return true;
	}
	
	/**
	 * @see FileUtils#deleteDirectory(File)
	 */
	public boolean deleteDirectory(File dir) throws IOException {
		if (dir.isDirectory()) {
			String[] childs = dir.list();
			for (int i = 0; i < childs.length; i++) {
				// Children go first because File.delete removes only empty directories; the first
				// failure stops the walk and leaves the remaining entries in place.
				if (!deleteDirectory(new File(dir, childs[i]))) {
					logger.warn("Unable to delete directory {" + dir + "}");
					logger.warn("file.encoding: {" + System.getProperty("file.encoding") + "}");
					return false;
				}
			}
		}
		// This removes plain files and directories that are now empty, and returns false if
		// nothing exists at dir.
		return dir.delete();
	}
    
}
