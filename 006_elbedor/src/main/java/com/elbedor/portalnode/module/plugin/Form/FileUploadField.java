package com.elbedor.portalnode.module.plugin.Form;

import com.elbedor.api.lib.upload.FileInformation;

import java.io.File;
import java.io.InputStream;

/**
 * Renders a file upload field.
 *
 */
public class FileUploadField extends AbstractFormElement {

	/**
	 * Constructor of file upload field.
	 * @param Name name of file upload field
	 * @param Values value of file upload field
	 */
	public FileUploadField(String Name, String Values) {
		// The given value is stored in Values; render does not use it.
		super(Name, new String[] {Values});
	}

	/**
	 * Render file upload field.
	 * @return html string of file field
	 */
	public String render() {
		String ret = "";
		// No value attribute is written, so the field starts empty. Unlike the name, the id has no
		// "p." prefix.
		ret = "<input type=\"file\" name =\"p." + getName() + "\" id=\""+ getName() +"\">";
		return ret;
	}

	/**
	 * Set maximum size of file which is uploaded.
	 */
	public void setMaxFileSize() {

	}

	/**
	 * Open inputstream of file upload
	 * @return inputstream of uploaded file
	 */
	public InputStream getInputStream() {
      return null;
	}

	/**
	 * Get information about file upload
	 * @return information about uploaded file
	 */
	public FileInformation getFileInformation() {
		return null;
	}

	/**
	 * Save file
	 * @param Path save the uploaded file to a specified path
	 * @return Saved file
	 */
	public File save(String Path) {
		return null;
	}

	/**
	 * Save file with a different name
	 * @param FilePath save the uploaded file to a specified path with a specified name
	 * @return Saved file
	 */
	public File saveAs(String FilePath) {
		return null;
	}
}
