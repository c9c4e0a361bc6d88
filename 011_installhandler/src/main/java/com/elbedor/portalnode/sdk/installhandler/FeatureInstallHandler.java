/*
 * After the base install finishes, copies every archive of the feature's non-plugin entries into a
 * pn_updates directory under the Eclipse install location. completeInstall asks getUpdatesBasePath
 * for that directory, creates it if needed, and streams each archive there under its identifier.
 * isWindows checks the platform OS string and falls back to the os.name property. md5 and
 * encodeBinary turn a string into an upper-case hex MD5 digest.
 */
package com.elbedor.portalnode.sdk.installhandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.update.core.BaseInstallHandler;
import org.eclipse.update.core.ContentReference;
import org.eclipse.update.core.IFeatureContentConsumer;
import org.eclipse.update.core.IFeatureContentProvider;
import org.eclipse.update.core.INonPluginEntry;
import org.eclipse.update.core.IPluginEntry;

public class FeatureInstallHandler extends BaseInstallHandler {

	/**
	 * Logger
	 */
	Logger logger = Logger.getLogger(FeatureInstallHandler.class.getName());

	public FeatureInstallHandler() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.update.core.BaseInstallHandler#pluginsDownloaded(org.eclipse.update.core.IPluginEntry[])
	 */
	public void pluginsDownloaded(IPluginEntry[] pluginEntries)
			throws CoreException {
		super.pluginsDownloaded(pluginEntries);
	}

	/**
	 * Copy all non plugin archives to the pn_updates folder
	 */
	public void completeInstall(IFeatureContentConsumer consumer)
			throws CoreException {
		super.completeInstall(consumer);
		// This path is used only in the log message below.
		String file = Platform.getInstallLocation().getURL().getFile();

		logger.log(Level.FINER, "Install directory: " + file);
		File updateDirectory = FeatureInstallHandler.getUpdatesBasePath();
		logger.log(Level.FINE, "Updates will be located at " + updateDirectory);
		// mkdir creates just one directory level, so the install location itself must already
		// exist.
		if (!updateDirectory.exists()) {
			updateDirectory.mkdir();
		}

		StringBuffer buf = new StringBuffer();
		// nonPluginEntries, feature and monitor are inherited fields filled by the base handler;
		// with no non-plugin entries the array is null and nothing is copied.
		INonPluginEntry[] nonPluginData = this.nonPluginEntries;
		IFeatureContentProvider provider = feature.getFeatureContentProvider();
		logger.log(Level.FINE, "Completing install ....... ?!");
		if (nonPluginData != null) {
			for (int i = 0; i < nonPluginData.length; i++) {
				ContentReference[] archives = provider
						.getNonPluginEntryArchiveReferences(nonPluginData[i],
								monitor);
				// buf gathers one line per entry in the form identifier - download size.
				buf.append(nonPluginData[i].getIdentifier()).append(" - ")
						.append(nonPluginData[i].getDownloadSize()).append(
								"\n");
				for (int j = 0; j < archives.length; j++) {
					FileChannel in = null;
					FileChannel out = null;
					try {
						in = new FileInputStream(archives[j]
								.asFile()).getChannel();
						// Each archive is named after its identifier, so an existing file of that
						// name is overwritten by the FileOutputStream.
						File toFile = new File(updateDirectory, archives[j]
								.getIdentifier());
						logger
								.log(Level.FINE, "Transferring file to: "
										+ toFile.getAbsolutePath());
						out = new FileOutputStream(toFile)
								.getChannel();
						in.transferTo(0, in.size(), out);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						// Each channel is closed in its own try, so a failure closing the input
						// still lets the output be closed.
						try {
							if (in != null)
								in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							if (out != null)
								out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.update.core.BaseInstallHandler#installCompleted(boolean)
	 */
	public void installCompleted(boolean success) throws CoreException {
		super.installCompleted(success);

	}

    /**
     * Directory below the install location where updates are placed
     */
    public static synchronized File getUpdatesBasePath() {
        File updateBasePath = null;

        if (isWindows()) {
        }

        // updateBasePath is still null here on every OS, so the result is always pn_updates below
        // the install location's file path.
        if (updateBasePath == null) {
            updateBasePath = new File(Platform.getInstallLocation().getURL().getFile(),"/pn_updates/");
        }

        return updateBasePath;
    }
	   

    public static boolean isWindows() {
		// Platform reports unknown when it cannot classify the OS; then an os.name such as Windows
		// 10 still counts as Windows.
		if ("win32".equals(Platform.getOS())) {
			return true;
		} else if ("unknown".equals(Platform.getOS())) {
			if (System.getProperty("os.name", "unknown").toLowerCase().indexOf(
					"windows") >= 0) {
				return true;
			} else {
				return false;

			}
		} else {
			return false;
		}
	}
    
    /**
	 * MD5 hashed String
	 * 
	 * @param text text to hash, null is treated as empty
	 * @return hashed String
	 */
	public static String md5(String text) {
		MessageDigest md;
		if (text == null) {
			text = "";
		}
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes uses the default charset, so digests of non-ASCII text can differ between
			// machines.
			md.update(text.getBytes());
			return encodeBinary(md.digest());
		} catch (NoSuchAlgorithmException e) {
			// Without an MD5 provider the text is returned unhashed.
			return text;
		}
	}

	/**
	 * Encode the binary data
	 * 
	 * @param binaryData data to encode
	 * @return upper case hex representation
	 */
	public static String encodeBinary(byte[] binaryData) {
		StringBuffer encoded = new StringBuffer();
		if (binaryData != null)
			for (int i = 0; i < binaryData.length; i++) {
				// Java bytes are signed, so -1 becomes 255 and encodes as FF.
				int unsignedInt = binaryData[i];
				if (unsignedInt < 0) {
					unsignedInt = unsignedInt + 256;
				}
				String code = Integer.toHexString(unsignedInt).toUpperCase();
				// A single digit is padded, so byte 10 gives 0A and every byte yields two
				// characters, 32 for an MD5 digest.
				if (code.length() == 1)
					encoded.append("0"); // $NON-NLS-1$
				encoded.append(code);
			}
		return encoded.toString();
	}
}
