package com.elbedor.api.lib.upload;

import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.commons.fileupload.FileUploadException;

/**
 * Gives the form fields and uploaded files of a multipart request.
 */
public interface FileUploadProvider {

	/**
	 * @param fieldName name of the file field
	 * @return information of the uploaded file
	 * @throws FileUploadException when the request cannot be read (or is too large)
	 * @throws FileNotFoundException when the request has no file field of the name
	 */
	FileInformation getFileInformation(String fieldName) throws FileUploadException, FileNotFoundException;

	/**
	 * @return map of the names of the (non file) form fields to their values (String[])
	 */
	Map getParameterMap();

	/**
	 * @param name field name
	 * @return values of the form field, null when there is none
	 */
	String[] getParameterValues(String name);

	/**
	 * @return maximum size of a request in bytes
	 */
	long getMaxFilesize();

	/**
	 * Store the uploaded file of the field in a directory below the repository path
	 * @param fieldName name of the file field
	 * @param directory directory below the repository path
	 * @throws Exception
	 */
	void save(String fieldName, String directory) throws Exception;

	/**
	 * Delete the temporary files of the request
	 */
	void invalidate();
}
