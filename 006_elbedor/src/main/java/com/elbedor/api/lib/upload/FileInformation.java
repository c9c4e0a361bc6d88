package com.elbedor.api.lib.upload;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * An uploaded or stored file: its name, size, content type and its data, held either in memory or
 * in a file.
 */
public class FileInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileName;

	private String originalFileName;

	private long fileSize;

	private String contentType;

	private byte[] data;

	private File file;

	/**
	 * Create the information of a file held in memory
	 * @param fileName file name
	 * @param fileSize size in bytes
	 * @param contentType content type
	 * @param data contents
	 */
	public FileInformation(String fileName, long fileSize, String contentType, byte[] data) {
		this.fileName = fileName;
		this.originalFileName = fileName;
		this.fileSize = fileSize;
		this.contentType = contentType;
		this.data = data;
	}

	/**
	 * Create the information of a file stored on disk
	 * @param file file
	 */
	public FileInformation(File file) {
		this(file, file.getName(), null);
	}

	/**
	 * Create the information of a file stored on disk
	 * @param file file holding the contents
	 * @param originalFileName name of the file as it was uploaded (may hold a client path)
	 * @param contentType content type
	 */
	public FileInformation(File file, String originalFileName, String contentType) {
		this.file = file;
		this.originalFileName = originalFileName;
		this.fileName = originalFileName != null ? originalFileName.substring(Math.max(originalFileName.lastIndexOf('/'),
				originalFileName.lastIndexOf('\\')) + 1) : null;
		this.fileSize = file.length();
		this.contentType = contentType;
	}

	/**
	 * @return the file name without any path
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @return the file name as given by the client
	 */
	public String getOriginalFileName() {
		return originalFileName;
	}

	/**
	 * @return path of the file holding the contents, null when they are held in memory
	 */
	public String getFilePath() {
		return file != null ? file.getAbsolutePath() : null;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getContentType() {
		return contentType;
	}

	/**
	 * @return stream of the contents (the caller closes it)
	 * @throws IOException when the contents are gone
	 */
	public InputStream getInputStream() throws IOException {
		if (file != null) {
			return new FileInputStream(file);
		} else if (data != null) {
			return new ByteArrayInputStream(data);
		}
		throw new IOException("The contents of file {" + fileName + "} are no longer available");
	}

	/**
	 * Get a copy that holds the contents in memory, so that it stays valid after this one is
	 * invalidated
	 * @return copy
	 * @throws IOException when the contents cannot be read from the file
	 */
	public FileInformation cloneFileInformation() throws IOException {
		byte[] contents = data;
		if (contents == null && file != null) {
			InputStream in = new FileInputStream(file);
			try {
				contents = org.apache.commons.io.IOUtils.toByteArray(in);
			} finally {
				in.close();
			}
		}
		FileInformation copy = new FileInformation(fileName, fileSize, contentType, contents);
		copy.originalFileName = originalFileName;
		return copy;
	}

	/**
	 * Drop the contents
	 */
	public void invalidate() {
		data = null;
		file = null;
	}
}
