/*
 * Reads a multipart servlet request with commons-fileupload and gives access to its uploaded files
 * and form fields. The setters set the request, the size limit, the memory threshold and the
 * repository directory, and must run before the first read, since getItems parses the request once
 * and caches the items. File lookups and the parameter map both strip a leading "p." from field
 * names before comparing them. invalidate deletes the items' data and clears the cache, so the
 * next call reads the request again.
 */
package com.elbedor.lib.upload;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.lib.log.NodeLogger;

/**
 * FileUploadProvider over commons-fileupload. The request is read on first use; files larger than
 * the size threshold are held in temporary files in the repository path.
 */
public class FileUploadProviderImpl implements FileUploadProvider {

	private static NodeLogger logger = NodeLogger.getNodeLogger(FileUploadProviderImpl.class);

	private HttpServletRequest request;

	/**
	 * Passed to setSizeMax, where a negative value, as here by default, means no limit.
	 */
	private long maxFilesize = -1;

	private int sizeThreshold = DiskFileItemFactory.DEFAULT_SIZE_THRESHOLD;

	private String repositoryPath;

	/**
	 * the items of the request, null until it is read
	 */
	private List<FileItem> items;

	public void setHttpServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setMaxFilesize(long maxFilesize) {
		this.maxFilesize = maxFilesize;
	}

	public long getMaxFilesize() {
		return maxFilesize;
	}

	public void setSizeThreshold(int sizeThreshold) {
		this.sizeThreshold = sizeThreshold;
	}

	public void setRepositoryPath(String repositoryPath) {
		this.repositoryPath = repositoryPath;
	}

	/**
	 * Read the items of the request (once)
	 */
	private synchronized List<FileItem> getItems() throws FileUploadException {
		// The method is synchronized, so two concurrent first calls cannot both parse the request.
		if (items == null) {
			DiskFileItemFactory factory = new DiskFileItemFactory();
			factory.setSizeThreshold(sizeThreshold);
			if (repositoryPath != null) {
				factory.setRepository(new File(repositoryPath));
			}
			ServletFileUpload upload = new ServletFileUpload(factory);
			// setSizeMax bounds the size of the whole request, with all files and fields together,
			// not of each file.
			upload.setSizeMax(maxFilesize);
			items = upload.parseRequest(request);
		}
		return items;
	}

	public FileInformation getFileInformation(String fieldName) throws FileUploadException, FileNotFoundException {
		FileItem item = getFileItem(fieldName);
		// Small items keep their bytes in memory. Larger ones live in the temporary file that
		// DiskFileItemFactory's DiskFileItem holds, which is why the cast below holds.
		if (item.isInMemory()) {
			return new FileInformation(item.getName(), item.getSize(), item.getContentType(), item.get());
		}
		return new FileInformation(((org.apache.commons.fileupload.disk.DiskFileItem) item).getStoreLocation(), item.getName(),
				item.getContentType());
	}

	/**
	 * Get the file item of the field
	 */
	private FileItem getFileItem(String fieldName) throws FileUploadException, FileNotFoundException {
		for (FileItem item : getItems()) {
			// Only the first matching file item counts, and form fields are skipped. With the
			// prefix stripped, both "p.upload" and "upload" match "upload".
			if (!item.isFormField() && portletName(item.getFieldName()).equals(fieldName)) {
				return item;
			}
		}
		throw new FileNotFoundException("No file uploaded in field {" + fieldName + "}");
	}

	/**
	 * The name of a field as the portlet reads it: a browser sends the portlet's fields with the portal's prefix "p."
	 * (as the portlet URLs write them), which the portal takes off
	 */
	private static String portletName(String fieldName) {
		// "p.file" becomes "file", while "pfile" stays as it is.
		return fieldName.startsWith("p.") ? fieldName.substring(2) : fieldName;
	}

	public Map getParameterMap() {
		Map<String, List<String>> values = new HashMap<String, List<String>>();
		try {
			for (FileItem item : getItems()) {
				if (item.isFormField()) {
					List<String> list = values.get(portletName(item.getFieldName()));
					if (list == null) {
						list = new ArrayList<String>();
						values.put(portletName(item.getFieldName()), list);
					}
					// Values are decoded in the request's character encoding, or in UTF-8 when it
					// has none.
					list.add(item.getString(request.getCharacterEncoding() != null ? request.getCharacterEncoding() : "UTF-8"));
				}
			}
		} catch (Exception e) {
			// Errors are logged, not thrown, so the map holds only the fields read before the
			// failure, possibly none.
			logger.error("Error while reading the upload request", e);
		}
		Map<String, String[]> parameters = new HashMap<String, String[]>();
		for (Iterator<Map.Entry<String, List<String>>> it = values.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, List<String>> entry = it.next();
			parameters.put(entry.getKey(), entry.getValue().toArray(new String[entry.getValue().size()]));
		}
		return parameters;
	}

	public String[] getParameterValues(String name) {
		// Returns null when no form field has this name.
		return (String[]) getParameterMap().get(name);
	}

	public void save(String fieldName, String directory) throws Exception {
		FileItem item = getFileItem(fieldName);
		// With a null repositoryPath, the directory is taken as a path of its own, relative to the
		// working directory.
		File dir = new File(repositoryPath, directory);
		dir.mkdirs();
		// The file is named after the name the client sent, read through getFileInformation.
		item.write(new File(dir, getFileInformation(fieldName).getFileName()));
	}

	public synchronized void invalidate() {
		if (items != null) {
			for (FileItem item : items) {
				item.delete();
			}
			items = null;
		}
	}
}
