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
 * Pluggable action to create a file (temporary or permanent) and
 * store the given content in that file. Temporary files will be created
 * with the File.createTempFile() method.
 */
public class StoreFileAction extends GenericPluggableAction {

	/**
	 * Size of the buffer for copying streams
	 */
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Name of the parameter for the content
	 */
	private static final String REQ_CONTENT_PARAM = "content";

	/**
	 * Name of the parameter for the filename
	 */
	private static final String REQ_FILENAME_PARAM = "filename";

	/**
	 * Name of the parameter for the information, whether the file shall be a temporary one
	 */
	private static final String REQ_TEMPFILE_PARAM = "temporary";

	/**
	 * Name of the parameter for the directory
	 */
	private static final String REQ_DIRECTORY_PARAM = "directory";

	/**
	 * Name of the parameter for the returned filepath
	 */
	private static final String RES_FILEPATH_PARAM = "filepath";

	/**
	 * Name of the parameter for the returned file information
	 */
	private static final String RES_FILEINFORMATION_PARAM = "fileinformation";

	/**
	 * Method to process the action. This will create the file and write the content.
	 * @param request request bean
	 * @param response response bean
	 * @return true for success
	 * @throws PluggableActionException
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// portal temporary directory
		String portalTempDir = null;

		try {
			// get the temporary directory from the portal
			portalTempDir = ObjectTransformer.getString(getContext().getContextPropertySetter().resolve("portal.session.tmpdir"),
					System.getProperty("java.io.tmpdir"));
		} catch (UnknownPropertyException e) {
			// if we do not have the property, use java.io.tmpdir
			portalTempDir = System.getProperty("java.io.tmpdir");
		}

		// read out parameters
		String directory = ObjectTransformer.getString(request.getParameter(REQ_DIRECTORY_PARAM), portalTempDir);
		boolean temporary = ObjectTransformer.getBoolean(request.getParameter(REQ_TEMPFILE_PARAM), false);
		InputStream inStream = null;

		// get the content
		Object content = request.getParameter(REQ_CONTENT_PARAM);

		// create the streams to read the content
		if (content instanceof InputStream) {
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

		// if the stream is not set, but content was given, this content is wrong
		if (inStream == null) {
			if (content == null) {
				// no content
				logger.error("Failed to store file: no content given");
				response.setFeedbackMessage("pluggableaction.error.configuration");
				return false;
			} else {
				// invalid content
				logger.error("Failed to store file: invalid content given (must be either InputStream or byte[] or String, but was "
						+ content.getClass().getName() + ")");
				response.setFeedbackMessage("pluggableaction.error.configuration");
				return false;
			}
		}

		// now create the outputstream
		String fileName = ObjectTransformer.getString(request.getParameter(REQ_FILENAME_PARAM), "temp.tmp");

		if (!isRelativeWithinDirectory(fileName)) {
			logger.error("Failed to store file: invalid filename given {" + fileName + "}");
			response.setFeedbackMessage("pluggableaction.error.configuration");
			return false;
		}

		// extract prefix and suffix from the name
		int lastDot = fileName.lastIndexOf('.');
		String prefix = null;
		String suffix = null;
		if (lastDot >= 0) {
			prefix = fileName.substring(0, lastDot);
			suffix = fileName.substring(lastDot);
		} else {
			prefix = fileName;
		}

		// "pad" the prefix (needed for createTempFile, otherwise an
		// IllegalArgumentException is thrown)
		if (prefix.length() < 3) {
			int padCount = 3 - prefix.length();
			for (int padIndex = 0; padIndex < padCount; padIndex++) {
				prefix = prefix + "0";
			}
		}

		try {
			// ensure that the directory exists
			File dir = new File(directory);
			dir.mkdirs();

			File storedFile = null;
			if (temporary) {

				// create unique temporary file for the given name
				storedFile = File.createTempFile(prefix, suffix, new File(directory));
			} else {
				// store the file in the normal way
				storedFile = new File(directory, fileName);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Store " + (temporary ? "temporary" : "permanent") + " file with name {" + storedFile.getName() + "}");
			}

			// create the outputstream
			OutputStream outStream = null;
			try {
				outStream = new FileOutputStream(storedFile, false);

				// read in the file and copy to the target stream
				byte[] buffer = new byte[BUFFER_SIZE];
				int read = 0;

				while ((read = inStream.read(buffer)) >= 0) {
					outStream.write(buffer, 0, read);
				}
			} finally {
				// close the streams
				try {
					if (outStream != null) {
						outStream.close();
					}
				} finally {
					inStream.close();
				}
			}

			// set the path of the stored file
			response.setParameter(RES_FILEPATH_PARAM, storedFile.getAbsolutePath());

			// create fileinformation
			FileInformation fileInfo = new FileInformation(storedFile);

			response.setParameter(RES_FILEINFORMATION_PARAM, fileInfo);
		} catch (IOException ex) {
			throw new PluggableActionException("Error while storing file", ex);
		}

		return true;
	}

	/**
	 * Check whether the given filename is a relative name that does not leave the directory
	 * @param name filename
	 * @return true if the name is relative and contains no parent references
	 */
	private static boolean isRelativeWithinDirectory(String name) {
		if (new File(name).isAbsolute() || name.startsWith("/") || name.startsWith("\\")) {
			return false;
		}
		String[] parts = name.split("[/\\\\]");

		for (int i = 0; i < parts.length; i++) {
			if ("..".equals(parts[i])) {
				return false;
			}
		}
		return true;
	}
}
