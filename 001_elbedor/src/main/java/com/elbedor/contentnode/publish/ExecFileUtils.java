package com.elbedor.contentnode.publish;

import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * FileUtils implementation based on exec calls
 */
public class ExecFileUtils extends JavaFileUtils implements FileUtils {
	/**
	 * This static logger hides the inherited instance logger inside this class.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(ExecFileUtils.class);
	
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
	 * Create a symbolic link or a hardlink
	 * @param src source path
	 * @param dest destination path
	 * @param symlink true if a symbolic link shall be created
	 * @return true for success, false for error
	 * @throws IOException
	 */
	private boolean createSymlinkOrHardlink(File src, File dest, boolean symlink) throws IOException {
		// Without contentnode.config.ln_path, the bare name is resolved by the operating system's
		// program search.
		String ln = "ln";

		NodePreferences prefs = NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences();
		String configLn = prefs.getProperty("contentnode.config.ln_path");
		
		// Use the configured ln_path if it exists
		if (configLn != null) {
			ln = configLn;
		}

		// hardlinks get no option at all, an empty argument would be taken as an operand
		String[] command = symlink ? new String[] {ln, "-s", src.getPath(), dest.getPath()} : new String[] {ln, src.getPath(), dest.getPath()};
		// Each array element reaches ln as one argument and no shell is involved, so spaces in
		// paths need no quoting.
		try {
			// This blocks until ln exits. Only exit status 0 counts as success.
			return execAndWait(command) == 0;
		} catch (InterruptedException e) {
			// Interruption is reported as a false return, not thrown.
			logger.error("Got interrupted while waiting for symlink to finish.", e);
			return false;
		}
	}
	
	/**
	 * @see FileUtils#deleteDirectory(File)
	 */
	public boolean deleteDirectory(File dir) throws IOException {
		String rm = "rm";
		// rm_params is passed as a single argument, so a configured value must be one token such
		// as "-rf", not several options.
		String rm_params = "-rf";
		
		NodePreferences prefs = NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences();
		String configRm = prefs.getProperty("contentnode.config.rm_path");
		
		// Use the configured rm_path if it exists
		if (configRm != null) {
			rm = configRm;
		}
		
		String configRmParams = prefs.getProperty("contentnode.config.rm_params");
		
		// Use the configured rm_params if it exists	
		if (configRmParams != null) {
			rm_params = configRmParams;
		}
		
		if (logger.isInfoEnabled()) {
			logger.info("Deleting directory - executing command {" + rm + "} {" + rm_params + "} {" + dir.getPath() + "}");
		}
		
		// The result depends only on rm's exit status. A missing directory is not reported as a
		// failure, because of -f.
		try {
			return execAndWait(new String[] {rm, rm_params, dir.getPath()}) == 0;
		} catch (InterruptedException e) {
			logger.error("Got interrupted while waiting for rm to finish.", e);
			return false;
		}
	}
	
	/**
	 * Run the command, read its merged output to the end, wait for it and close its streams
	 * @param command command and arguments
	 * @return exit status
	 */
	private static int execAndWait(String[] command) throws IOException, InterruptedException {
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		try {
			p.getOutputStream().close();
			InputStream in = p.getInputStream();
			byte[] buf = new byte[1024];
			while (in.read(buf) != -1) {
				// discard
			}
			return p.waitFor();
		} finally {
			p.getOutputStream().close();
			p.getInputStream().close();
			p.getErrorStream().close();
		}
	}

	/**
	 * @see FileUtils#supportsSymlinks()
	 */
	public boolean supportsSymlinks() {
		// This overrides the false returned by JavaFileUtils, since links are created with ln.
		return true;
	}
}
