package com.elbedor.contentnode.export.importhandler;

/**
 * Image import object
 */
public class ImageImportObject extends FileImportObject {

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.FileImportObject#getTable()
	 */
	protected String getTable() {
		// Image export data is kept under its own key.
		return "contentimagefile";
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.FileImportObject#getTType()
	 */
	public int getTType() {
		// Makes FileImportObject create and load ImageFile objects instead of File.
		return 10011;
	}
}
