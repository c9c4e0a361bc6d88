package com.elbedor.contentnode.publish;

import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.io.IOException;

/**
 * FileUtils implementation for native code
 */
public class NativeFileUtils extends ExecFileUtils implements FileUtils {

	private static NodeLogger logger = NodeLogger.getNodeLogger(NativeFileUtils.class);

	private static final String NATIVE_FILEUTILS_ENCODING_SYSTEM_PROPERTY = "com.elbedor.contentnode.fileutils.encoding";
	private static final String NATIVE_FILEUTILS_ENCODING_CONFIG = "contentnode.config.fileutils.encoding";

	/**
	 * Instanciate NativeFileUtils. This will load the (JNI) native library.
	 */
	public NativeFileUtils() {
		// If gtx_fileutils is not on java.library.path, this throws UnsatisfiedLinkError and
		// construction fails.
		System.loadLibrary("gtx_fileutils");
	}

	/**
	 * @see FileUtils#supportsSymlinks()
	 */
	public boolean supportsSymlinks() {
		return true;
	}

	/**
	 * @see FileUtils#createSymlink(File, File)
	 */
	public boolean createSymlink(File src, File dest) throws IOException {
		return this.createSymlinkOrHardlink(src, dest, true);
	}

	/**
	 * @see FileUtils#createLink(File, File)
	 */
	public boolean createLink(File src, File dest) throws IOException {
		return this.createSymlinkOrHardlink(src, dest, false);
	}

	/**
	 * Create a symbolic or a hard link
	 * @param src source file
	 * @param dest destination file
	 * @param symlink true to create a symbolic link, false to create a hard link
	 * @return true if succeeded, false if not
	 * @throws IOException
	 */
	private boolean createSymlinkOrHardlink(File src, File dest, boolean symlink) throws IOException {
		// Encoding precedence is: a non-empty config value, then this system property, then the
		// platform default charset.
		String encoding = System.getProperty(NATIVE_FILEUTILS_ENCODING_SYSTEM_PROPERTY);
		
		String configEncoding = NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences().getProperty(NATIVE_FILEUTILS_ENCODING_CONFIG);
		
		// An empty config value is ignored so the system property still applies.
		if (!StringUtils.isEmpty(configEncoding)) {
			encoding = configEncoding;
		}
		
		// The native calls receive raw bytes, so the chosen encoding decides the exact path name
		// the filesystem sees.
		byte[] bsrc;
		byte[] bdest;
		
		if (encoding == null) {
			bsrc = src.getPath().getBytes();
			bdest = dest.getPath().getBytes();
		} else {
			// An unknown encoding name throws UnsupportedEncodingException, an IOException, out of
			// this method.
			bsrc = src.getPath().getBytes(encoding);
			bdest = dest.getPath().getBytes(encoding);
		}
		
		int r;

		if (symlink) {
			r = nativeCreateSymlink(bsrc, bdest);
		} else {
			r = nativeCreateLink(bsrc, bdest);
		}
		
		// The native functions return 0 on success and a code from 1 to 12 on failure.
		// getErrorMessage translates these codes.
		if (r == 0) {
			return true;
		} else {
			
			String error = null;
			
			error = getErrorMessage(r);
			
			// getCanonicalPath can itself throw IOException here, replacing the false return.
			logger.fatal("Error while creating symbolic link from {" + src.getCanonicalPath() + "} to {" + dest.getCanonicalPath() + "}: " + error);
			return false;
		}
	}

	/**
	 * Codes outside 1 to 12 get a generic text that includes the number, e.g. "Unknown error.
	 * {42}".
	 */
	private String getErrorMessage(int errorcode) {
		String error;
		switch(errorcode) {
		case 1: error="Write access to destination denied."; break;
		case 2: error="Destination already exists."; break;
		case 3: error="I/O error occurred."; break;
		case 4: error="Too man symbolic link were encountered in resolving destination."; break;
		case 5: error="source or destination path is too long."; break;
		case 6: error="A directory component in source path does not exist or is a dangling symbolic link, or destination is an empty string."; break;
		case 7: error="Insufficient kernel memory was available."; break;
		case 8: error="No space left on device."; break;
		case 9: error="Destination path is no valid directory."; break;
		case 10: error="The filesystem containing destination path does not support the creation of symbolic links."; break;
		case 11: error="Destination path is a read-only filesystem."; break;
		case 12: error="Source and destination path are not on the same filesystem."; break;
		default: error="Unknown error. {"+errorcode+"}"; break;
		}
		return error;
	}

	/**
	 * Native method to create a symbolic link
	 * @param src source path
	 * @param dest destination path
	 * @return result
	 */
	private native int nativeCreateSymlink(byte[] src, byte[] dest);

	/**
	 * Native method to create a hard link
	 * @param src source path
	 * @param dest destination path
	 * @return result
	 */
	private native int nativeCreateLink(byte[] src, byte[] dest);

	/**
	 * Create a copy. This implementation uses the Javaimplementation
	 * @see FileUtils#createCopy(File, File)
	 */
	public boolean createCopy(File src, File dest) throws IOException {
		// Copying uses the stream copy from JavaFileUtils. There is no native copy.
		return super.createCopy(src, dest);
	}
}
