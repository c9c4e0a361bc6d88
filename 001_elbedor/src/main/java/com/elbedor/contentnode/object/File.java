package com.elbedor.contentnode.object;

import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A file of the content repository (table contentfile), its binary data in table contentfiledata.
 */
public abstract class File extends AbstractLocalizableObject<File> implements ContentFile {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of files
	 */
	public final static int TYPE_FILE = 10008;

	/**
	 * data set but not yet saved
	 */
	private transient byte[] newData;

	/**
	 * Create a file
	 * @param id id, null for a new file
	 * @param info information object
	 */
	protected File(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	public Integer getId() {
		return (Integer) id;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param name name
	 */
	public void setName(String name) {
		set("name", name);
	}

	/**
	 * @return mime type
	 */
	public String getFiletype() {
		return getString("filetype");
	}

	/**
	 * @param filetype mime type
	 */
	public void setFiletype(String filetype) {
		set("filetype", filetype);
	}

	/**
	 * @return description
	 */
	public String getDescription() {
		return getString("description");
	}

	/**
	 * @param description description
	 */
	public void setDescription(String description) {
		set("description", description);
	}

	/**
	 * @return size in bytes
	 */
	public int getFilesize() {
		return getInt("filesize");
	}

	/**
	 * @return md5 checksum of the data
	 */
	public String getMd5() {
		return getString("md5");
	}

	/**
	 * Get the folder
	 * @return folder
	 * @throws NodeException
	 */
	public Folder getFolder() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("folder_id"));
	}

	/**
	 * @param folderId id of the folder
	 */
	public void setFolderId(Object folderId) {
		set("folder_id", folderId);
	}

	/**
	 * Set the data of the file (saved with the file; size and md5 follow)
	 * @param fileData data
	 * @throws NodeException
	 */
	public void setFileData(byte[] fileData) throws NodeException {
		newData = fileData;
		set("filesize", new Integer(fileData.length));
		try {
			StringBuilder md5 = new StringBuilder();

			for (byte b : MessageDigest.getInstance("MD5").digest(fileData)) {
				md5.append(String.format("%02x", new Integer(b & 0xff)));
			}
			set("md5", md5.toString());
		} catch (NoSuchAlgorithmException e) {
			throw new NodeException("Cannot compute the md5 of the file data", e);
		}
	}

	/**
	 * Get the data of the file
	 * @return data, null if the file has none
	 * @throws NodeException
	 */
	public byte[] getFileData() throws NodeException {
		if (newData != null || isEmptyId(id)) {
			return newData;
		}
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT binarycontent FROM contentfiledata WHERE contentfile_id = ?");
			st.setObject(1, id);
			res = st.executeQuery();
			return res.next() ? res.getBytes(1) : null;
		} catch (SQLException e) {
			throw new NodeException("Error while reading the data of " + this, e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * A copy of the file with its data
	 */
	@Override
	public File copy() throws NodeException {
		File copy = super.copy();
		byte[] fileData = getFileData();

		if (fileData != null) {
			copy.setFileData(fileData);
		}
		return copy;
	}

	@Override
	protected boolean saveChildren() throws NodeException {
		if (newData == null) {
			return false;
		}
		deleteChildren();
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;

		try {
			st = t.prepareInsertStatement("INSERT INTO contentfiledata (contentfile_id, binarycontent) VALUES (?, ?)");
			st.setObject(1, id);
			st.setBytes(2, newData);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while saving the data of " + this, e);
		} finally {
			t.closeStatement(st);
		}
		newData = null;
		return true;
	}

	@Override
	protected void deleteChildren() throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;

		try {
			st = t.prepareDeleteStatement("DELETE FROM contentfiledata WHERE contentfile_id = ?");
			st.setObject(1, id);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while deleting the data of " + this, e);
		} finally {
			t.closeStatement(st);
		}
	}

	/**
	 * @return true if the file is published even when no page refers to it
	 */
	public boolean isForceOnline() {
		return getInt("force_online") > 0;
	}

	/**
	 * Get the data of the file as stream
	 * @return stream, null if the file has no data
	 * @throws NodeException
	 */
	public InputStream getFileStream() throws NodeException {
		byte[] fileData = getFileData();

		return fileData != null ? new ByteArrayInputStream(fileData) : null;
	}

	/**
	 * Set the data of the file from a stream (saved with the file)
	 * @param stream stream
	 * @throws NodeException
	 */
	public void setFileStream(ByteArrayInputStream stream) throws NodeException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;

		while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
			out.write(buffer, 0, read);
		}
		setFileData(out.toByteArray());
	}

	/**
	 * Files carry no lock (the table has no locked columns), so there is nothing to unlock
	 */
	@Override
	public void unlock() throws NodeException {
	}
}
