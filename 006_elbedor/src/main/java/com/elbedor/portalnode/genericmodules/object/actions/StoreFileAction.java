package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Action that stores a content as file
 */
public class StoreFileAction extends GenericPluggableAction {

	/**
	 * Buffer size for reading/writing the file content.
	 */
	private final static int BUFFER_SIZE = 4096;

	/**
	 * Name of the request parameter that contains the content of the file
	 * The content may either be a java.io.InputStream, a byte[] or a String
	 */
	private final static String REQ_CONTENT_PARAM = "content";

	/**
	 * Name of the request parameter that contains the filename of the file
	 */
	private final static String REQ_FILENAME_PARAM = "filename";

	/**
	 * Name of the request parameter that indicates whether the stored file is temporary
	 */
	private final static String REQ_TEMPFILE_PARAM = "temporary";
	
	/**
	 * Name of the request parameter that stores the "directory" attribute
	 */
	private final static String REQ_DIRECTORY_PARAM = "directory";

	/**
	 * Name of the response parameter that contains the full path and filename of the stored file
	 */
	private final static String RES_FILEPATH_PARAM = "filepath";

	/**
	 * Name of the response parameter that contains information about the stored file
	 */
	private final static String RES_FILEINFORMATION_PARAM = "fileinformation";

	/**
	 * {@inheritDoc}
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// get the directory where the file shall be stored
		// this is taken from request parameter or from context paramter (portal.session.tmpdir) or from system property (java.io.tmpdir)
		String portalTempDir = null;

		// The directory is chosen in this order: the "directory" request parameter, then the
		// portal.session.tmpdir context property, then the java.io.tmpdir system property. An
		// unknown context property falls back to java.io.tmpdir.
		try {
			portalTempDir = ObjectTransformer.getString(this.getContext().getContextPropertySetter().resolve("portal.session.tmpdir"), System.getProperty("java.io.tmpdir"));
		} catch (UnknownPropertyException e) {
			portalTempDir = System.getProperty("java.io.tmpdir");
		}
		String directory = ObjectTransformer.getString(request.getParameter(REQ_DIRECTORY_PARAM), portalTempDir);
		boolean temporary = ObjectTransformer.getBoolean(request.getParameter(REQ_TEMPFILE_PARAM), false);

		// try to get input stream
		InputStream inStream = null;
		Object content = request.getParameter(REQ_CONTENT_PARAM);

		// Content may be an InputStream, a byte[] or a String. A String is stored as its UTF-8
		// bytes.
		if ((content instanceof InputStream)) {
			inStream = (InputStream) content;
		} else if (content instanceof byte[]) {
			inStream = new ByteArrayInputStream((byte[]) content);
		} else if (content instanceof String) {
			try {
				inStream = new ByteArrayInputStream(((String) content).getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				logger.error("Error while reading content from String", e);
			}
		}
		// check whether we found a content
		if (inStream == null) {
			// Missing content and content of the wrong type are logged differently but give the
			// same feedback key.
			if (content == null) {
				logger.error("Failed to store file: no content given");
				response.setFeedbackMessage("pluggableaction.error.configuration");
				return false;
			} else {
				logger.error("Failed to store file: invalid content given (must be either InputStream or byte[] or String, but was " + content.getClass().getName() + ")");
				response.setFeedbackMessage("pluggableaction.error.configuration");
				return false;
			}
		}
		// get filename
		String filename = ObjectTransformer.getString(request.getParameter(REQ_FILENAME_PARAM), "temp.tmp");
		// The name is split at its last dot: "report.tar.gz" gives prefix "report.tar" and postfix
		// ".gz". "readme" gives postfix null, which File.createTempFile replaces with ".tmp".
		int lastDotIndex = filename.lastIndexOf('.');
		String prefix = null;
		String postfix = null;

		// split filename at last dot
		if (lastDotIndex >= 0) {
			prefix = filename.substring(0, lastDotIndex);
			postfix = filename.substring(lastDotIndex);
		} else {
			prefix = filename;
		}

		// ensure a prefix of at least 3 chars (required by File.createTempFile)
		if (prefix.length() < 3) {
			// File.createTempFile rejects prefixes shorter than 3 characters, so they are padded:
			// "ab" becomes "ab0", and "" becomes "000".
			for (int i = 0, missing = 3 - prefix.length(); i < missing; i++) {
				prefix += "0";
			}
		}

		// store the content
		try {
			// create the directory if neccessary
			File dir = new File(directory);

			// The result of mkdirs is ignored. If the directory cannot be created, creating or
			// writing the file below throws an IOException.
			dir.mkdirs();

			// now create a new file
			File storedFile = temporary ? File.createTempFile(prefix, postfix, new File(directory)) : new File(directory, filename);

			// Comparing canonical paths rejects names such as "../x" or absolute paths that
			// resolve outside the directory. This happens before any content is written.
			if (!isInsideDirectory(new File(directory, ""), storedFile)) {
				throw new IOException("Filename {" + filename + "} does not denote a file inside the directory {" + directory + "}");
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Store " + (temporary ? "temporary" : "permanent") + " file with name {" + storedFile.getName() + "}");
			}

			// write the content in an outputstream
			OutputStream outStream = null;
			try {
				outStream = new FileOutputStream(storedFile, false);
				byte[] buffer = new byte[BUFFER_SIZE];
				int read = 0;

				// read returns -1 at end of stream. A read of 0 bytes just writes nothing and the loop
				// goes on.
				while ((read = inStream.read(buffer)) >= 0) {
					outStream.write(buffer, 0, read);
				}
			} finally {
				try {
					if (outStream != null) {
						outStream.close();
					}
				} finally {
					// The input stream is closed here, including a stream the caller passed in.
					inStream.close();
				}
			}
			response.setParameter(RES_FILEPATH_PARAM, storedFile.getAbsolutePath());
			response.setParameter(RES_FILEINFORMATION_PARAM, new FileInformation(storedFile));
		} catch (IOException ex) {
			// I/O errors are thrown as PluggableActionException rather than returned as false.
			throw new PluggableActionException("Error while storing file", ex);
		}

		return true;
	}

	/**
	 * Check whether the given file is located inside the given directory
	 * @param dir directory
	 * @param file file
	 * @return true if the file is inside the directory, false if not
	 * @throws IOException if the canonical paths cannot be determined
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();

		if (!dirPath.endsWith(File.separator)) {
			// The trailing separator stops a sibling from matching: dir "/tmp/ab" must not accept
			// "/tmp/abc/f". The directory itself is never accepted as a file, since its canonical
			// path lacks the separator.
			dirPath += File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}
}
