package com.elbedor.portalnode.module.plugin.Form;

import com.elbedor.api.lib.upload.FileInformation;

import java.io.File;
import java.io.InputStream;

/**
 * Display a FileUpload field
 */
public class FileUploadField  extends AbstractFormElement {

    public FileUploadField(String Name, String Values) {
        super(Name, new String[] {Values});
    }
    
    public String render() {
        String ret="";
        
        ret="<input type=\"file\" name =\"p." + getName()+ "\" " + "id=\"" + getName()+"\">" ;
        return ret;
    }
    
	public void setMaxFileSize() {
		// TODO
	}
    
	/**
	 * Get the InputStream to the Uploaded File (not implemented, always null)
	 * @return
	 */
	public InputStream getInputStream() {
		return null;
	}

    
	public FileInformation getFileInformation() {
		return null;
	}
    
    /**
     * Save this file to the given Path (not implemented).
     * 
     * @param Path The File System Path where you want the File to be Saved
     * @return always null
     */
    public File save(String Path) {
        return null;
    }
    
    /**
     * Save this File to the given File Path (not implemented).
     * 
     * @param FilePath The File Path Pointing to the location where the File should be saved.
     * @return always null
     */
    public File saveAs(String FilePath) {
        return null;
    }
}
