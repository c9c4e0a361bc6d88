/*
 * A single-file upload field for a portlet form: it keeps the uploaded file, its display name, a
 * preset size and a corruption flag in a FileData object stored through PortletRequestContext
 * under a per-component session key. setFileInformation or setDefaultValue stores a clone of an
 * upload and fires onUpload. onCheckComponentErrors checks the stored file against the filename
 * pattern and the size limit. render publishes the size, content type and view and download
 * resource URLs, and serveResource streams the file back while firing onDownload.
 * initSessionPropertyNames builds every session key, so it must run before any getter or setter
 * that reads session state.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletException;
import javax.portlet.PortletRequest;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;
import javax.servlet.http.Cookie;

public class FileUploadComponent extends AbstractComponent implements
		ResultComponentInterface {

	/**
	 * Chunk size in bytes for each read and write when serveResource copies the file into the
	 * response.
	 */
	protected static final int BUFFER_SIZE = 4096;

	public static final String EVENT_ON_DOWNLOAD = "onDownload";
	
	/**
	 * Key in both the resource parameters and the onDownload event; only the value "attachment"
	 * selects a download, anything else means inline.
	 */
	public static final String DOWNLOAD_DISPOSITION = "disposition";
	
	/**
	 * Fallback for isKeepContent; when false, render drops any stored file on every call.
	 */
	private Boolean keepContent = Boolean.TRUE;
	
	private String sessionKeepContentName;
    
    private String sessionFileUploadErrorName;
    
	private String sessionViewURLName;

	private String sessionDownloadURLName;

	/**
	 * Derives each per-component session key from a base name; until this runs the key fields are
	 * null and every session-backed accessor uses a null key.
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();

		this.sessionKeepContentName = getSessionPropertyName("keepContent");
        
        this.sessionFileUploadErrorName = getSessionPropertyName("fileUploadError");
		this.sessionViewURLName = getSessionPropertyName("viewURL");
		this.sessionDownloadURLName = getSessionPropertyName("downloadURL");

		this.sessionMaxFilesizeName = getSessionPropertyName("maxFilesizeName");
		this.sessionRegexFilenameName = getSessionPropertyName("regexFilename");
		this.sessionFileDataName = getSessionPropertyName("fileData");
	}
    
	/**
	 * The only field name; render encodes it through the prefixer as the input name, and pattern
	 * and size errors are reported under it.
	 */
	private static final String FILE_UPLOAD = "upload";

	public static final String EVENT_ON_UPLOAD = "onUpload";

	/**
	 * Parameter key under which the onUpload event carries the cloned FileInformation.
	 */
	public static final String UPLOADEVENT_FILEINFO = "fileinformation";

	public FileUploadComponent() {
		super();
	}

	public FileUploadComponent(String id) {
		super(id);
	}

	public FileUploadComponent(String id, String label) {
		super(id);
		initLabel(label);
	}

	public FileUploadComponent(String id, I18nString label) {
		super(id);
		initLabel(label);
	}
    
    /**
	 * maximum size of uploaded files
	 */
	private Long maxFilesize = new Long(100 * 1024 * 1024);

	/**
	 * Session key for the size override; the fallback field above is 100 * 1024 * 1024 = 104857600
	 * bytes.
	 */
	private String sessionMaxFilesizeName;

	/**
	 * regex to match uploaded filenames against
	 */
	private String regexFilename;

	private String sessionRegexFilenameName;
    
    private String sessionFileDataName;
    
	/**
	 * Fixed one-element list returned by getFieldNames.
	 */
	private static final List FIELDNAMES = Arrays
			.asList(new String[] { FILE_UPLOAD });

	/**
	 * @return Returns the maxFilesize.
	 */
	public long getMaxFilesize() {
		// Reads the value stored under the session key, passing the init value as the fallback.
		return PortletRequestContext.getCustomizableLong(this.sessionMaxFilesizeName, this.maxFilesize);
	}

	/**
	 * @param maxFilesize
	 *            The maxFilesize to set.
	 */
	public void initMaxFilesize(long maxFilesize) {
		// Changes only the fallback field that getMaxFilesize passes in, not the session-level
		// value written by setMaxFilesize.
		this.maxFilesize = new Long(maxFilesize);
	}

	/**
	 * @param maxFilesize
	 *            The maxFilesize to set.
	 */
	public void setMaxFilesize(long maxFilesize) {
		PortletRequestContext.setCustomizableProperty(this.sessionMaxFilesizeName, this.maxFilesize, new Long(maxFilesize));
	}

	/**
	 * @return Returns the regexFilename.
	 */
	public String getRegexFilename() {
		return PortletRequestContext.getCustomizableString(this.sessionRegexFilenameName, this.regexFilename);
	}

	/**
	 * @param regexFilename
	 *            The regexFilename to set.
	 */
	public void initRegexFilename(String regexFilename) {
		this.regexFilename = regexFilename;
	}

	/**
	 * @param regexFilename
	 *            The regexFilename to set.
	 */
	public void setRegexFilename(String regexFilename) {
		// Writes the session-level pattern; initRegexFilename changes only the fallback that
		// getRegexFilename passes.
		PortletRequestContext.setCustomizableProperty(this.sessionRegexFilenameName, this.regexFilename, regexFilename);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#setDefaultValue(java.lang.Object)
	 */
	public void setDefaultValue(Object defaultValue) {
        // A Number sets the preset size that render shows when no file is stored. A
        // FileInformation replaces the stored file with a clone. Any other value, including null,
        // clears the preset and the file but leaves fileURL as it was.
        FileData fileData = this.getFileData();
        
		if (defaultValue instanceof Number) {
			// presetFilesize
            fileData.presetFilesize = ((Number) defaultValue).longValue();
		} else if (defaultValue instanceof FileInformation) {
			// The previous file is invalidated before it is replaced, so it is not left valid once
			// it is dropped.
			if (fileData.fileInformation != null) {
				fileData.fileInformation.invalidate();
				fileData.fileInformation = null;
			}
			// If cloning fails, fileInformation stays null and the else branch below clears
			// fileURL.
			try {
				fileData.fileInformation = ((FileInformation) defaultValue)
						.cloneFileInformation();
			} catch (IOException e) {
                logger.warn("Unable to clone FileInformation.", e);
			}
			if (fileData.fileInformation != null) {
				// A clone with an empty name keeps whatever fileURL was already stored.
				if (!StringUtils.isEmpty(fileData.fileInformation.getFileName())) {
					fileData.fileURL = fileData.fileInformation.getFileName();
				}
			} else {
				fileData.fileURL = null;
			}
		} else {
			// just in case - reset file
            fileData.presetFilesize = 0;
			if (fileData.fileInformation != null) {
				fileData.fileInformation.invalidate();
			}
            fileData.fileInformation = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.ResultComponentInterface#getResultValue()
	 */
	public Object getResultValue() {
		return getStream();
	}

	public InputStream getStream() {
        FileData fileData = this.getFileData();
		// Returns null both when no file is stored and when opening fails; the failure is only
		// logged.
		InputStream s = null;
		if (fileData.fileInformation != null) {
			try {
				s = fileData.fileInformation.getInputStream();
			} catch (IOException e) {
				getLogger()
						.error(
								"error while getting input stream for uploaded file for field "
										+ getId(), e);
			}
		}
		return s;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#clear()
	 */
	public void clear() {
        // Resets the file and the preset size, but fileURL and the corruption flag are kept.
        FileData fileData = this.getFileData();
		if (fileData.fileInformation != null) {
			fileData.fileInformation.invalidate();
		}
		fileData.fileInformation = null;
		fileData.presetFilesize = 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#render(com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer,
	 *      com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle)
	 */
	public FormRenderData render(Prefixer p, RenderStyle r) {
		FormRenderData data = getRenderData(FILE_UPLOAD, r);
        
        FileData fileData = this.getFileData();
        
		// With keepContent off, a previous upload is never redisplayed; the corruption flag is
		// reset as well.
		if (!isKeepContent()) {
			if (fileData.fileInformation != null) {
				fileData.fileInformation.invalidate();
			}
			fileData.fileInformation = null;
			fileData.fileURL = null;
            fileData.fileUploadCorrupted = false;
		}
		if (fileData.fileInformation != null) {
			data.put("filesize", new Long(fileData.fileInformation.getFileSize()));
			data.put("contenttype", fileData.fileInformation.getContentType());
            
            Map renderParams = new HashMap();
            // The millisecond timestamp makes the URLs from each render distinct.
            renderParams.put("ts", Long.toString(System.currentTimeMillis()));
            
            // Store the view URL, so it can be read as a property later on.
            ResourceURL viewURL = p.getResourceUrl(renderParams);
            data.put("viewurl", viewURL);
            // Stored so that getProperty("viewurl") can return the URL on later requests.
            PortletRequestContext.setCustomizableProperty(this.sessionViewURLName, null, viewURL);
			

            // The same map is reused, so the download URL carries ts plus disposition=attachment,
            // which serveResource checks.
            renderParams.put(DOWNLOAD_DISPOSITION, "attachment");
            
            // Store the download URL, so it can be read as a property later on.
			ResourceURL downloadURL = p.getResourceUrl(renderParams);
			data.put("downloadurl", downloadURL);
            PortletRequestContext.setCustomizableProperty(this.sessionDownloadURLName, null, downloadURL);
		} else if (fileData.presetFilesize != 0) {
			data.put("filesize", new Long(fileData.presetFilesize));
		} else {
            PortletRequestContext.setCustomizableProperty(this.sessionViewURLName, null, null);
            PortletRequestContext.setCustomizableProperty(this.sessionDownloadURLName, null, null);
        }
		// Both keys come from fileURL, which can differ from the file's own name after a failed
		// check cleared it.
		data.put("fileurl", getFileURL());
		data.put("filename", getFileURL());
		data.put("name", p.encode(FILE_UPLOAD));
		data.put("label", getLabel());
       
		return data;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#onCheckComponentErrors()
	 */
	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();
        
        // An error stored by setFileUploadError wins over all other checks and is cleared here, so
        // it is reported only once.
        I18nString fileUploadError = PortletRequestContext.getCustomizableI18nString(this.sessionFileUploadErrorName, null);
        if (fileUploadError != null) {
            this.setError(fileUploadError);
            PortletRequestContext.setCustomizableProperty(this.sessionFileUploadErrorName, null, null);
			return;
        }
        
        FileData fileData = this.getFileData();
		if (fileData.fileInformation != null) {
			String fileName = getFileURL();

			// fileURL can be null after an earlier failed pattern or size check. The method then
			// returns quietly if the field is optional or the file has its own name; only a
			// required, nameless file gets an error.
			if (StringUtils.isEmpty(fileName)) {
				if (isOptional() || !StringUtils.isEmpty(fileData.fileInformation.getFileName())) {
					return;
				}
				setError(i18n("No file uploaded"));
			} else {
				String regexFilename = getRegexFilename();
				// A null or empty pattern disables the name check. String.matches needs the whole
				// name to match, so ".*\\.pdf" accepts "a.pdf" but rejects "a.pdf.txt".
				if (regexFilename != null
						&& regexFilename.length() > 0
						&& !fileName.matches(regexFilename)) {
					setError(FILE_UPLOAD, i18n("file doesn't match current pattern"));
                    fileData.fileURL = null;
				}
				// Size is compared in bytes; this check runs even if the pattern check already
				// failed, so both errors can be set.
				if (fileData.fileInformation.getFileSize() > getMaxFilesize()) {
					setError(FILE_UPLOAD, i18n("file too big "));
                    fileData.fileURL = null;
				}
				// Adds a component-level error naming the uploaded file whenever an error is set.
				if (isError()) {
					setError(i18n("uploaded file name: " + fileData.fileInformation.getFileName()));
				}
			}
		} else if (!isOptional()) {
			setError(i18n("No file upload"));
		}
	}
    
    @Override
	public void onLoadFinished(PortletRequest request) {
        FileData fileData = this.getFileData();
		// The flag comes from setFileUploadCorrupted; it is reset after reporting so the error
		// appears only for this load.
		if (fileData.fileUploadCorrupted) {
			// reset fileURL
			setFileURL(null);
			setError("file upload error");
			fileData.fileUploadCorrupted = false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getFieldNames()
	 */
	public List getFieldNames() {
		return FIELDNAMES;
	}

	public String getFileURL() {
		return getFileData().fileURL;
	}

	public void setFileURL(String url) {
		getFileData().fileURL = url;
	}

	public FileInformation getFileInformation() {
		return getFileData().fileInformation;
	}

	/**
	 * Stores a clone and invalidates the previous file first. onUpload fires only when cloning
	 * succeeds and the clone has a non-empty name. A null argument clears only fileURL and keeps
	 * the stored file.
	 */
	public void setFileInformation(FileInformation fileInfo) {
        FileData fileData = this.getFileData();
        
		if (fileInfo != null) {
			try {
                // Invalidation happens inside the try, so a failed clone leaves no file stored at
                // all.
                if (fileData.fileInformation != null) {
                    fileData.fileInformation.invalidate();
                }
                
				fileData.fileInformation = fileInfo.cloneFileInformation();
			} catch (IOException e) {
                logger.warn("Error while cloning File Information", e);
                fileData.fileInformation = null;
			}
            
			if (fileData.fileInformation != null && !StringUtils.isEmpty(fileData.fileInformation.getFileName())) {
				fileData.fileURL = fileData.fileInformation.getFileName();

				// send onUpload event
				HashMap params = new HashMap();

				params.put(UPLOADEVENT_FILEINFO, fileData.fileInformation);
				ActionEvent event = new DefaultActionEvent(EVENT_ON_UPLOAD, params);
				triggerEvent(EVENT_ON_UPLOAD, event);
			}
		} else {
			fileData.fileURL = null;
		}
	}

	public boolean isFileUploadCorrupted() {
		return getFileData().fileUploadCorrupted;
	}

	public void setFileUploadCorrupted(boolean fileUploadCorrupted) {
        FileData fileData = this.getFileData();
        
		fileData.fileUploadCorrupted = fileUploadCorrupted;
	}
    
    /**
     * The error is stored for the next onCheckComponentErrors and is also applied at once.
     */
    public void setFileUploadError(I18nString error) {
        PortletRequestContext.setCustomizableProperty(this.sessionFileUploadErrorName, null, error);
        this.setError(error);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#serveResource(javax.portlet.ResourceRequest, java.util.Map, javax.portlet.ResourceResponse)
	 */
	public void serveResource(ResourceRequest request, Map params, ResourceResponse response) throws PortletException, IOException
	{
        // With no stored file, nothing is written to the response.
        FileData fileData = this.getFileData();
        
		if (fileData.fileInformation != null) {

			// send onDownload event
			try {
                ActionEvent event = new DefaultActionEvent(EVENT_ON_DOWNLOAD);
                String disposition = "inline";
                // Only an exact "attachment" parameter switches to download; the download URL
                // built in render carries it.
                if ("attachment".equals(params.get(DOWNLOAD_DISPOSITION))) {
                    disposition = "attachment";
                }
                event.setParameter(DOWNLOAD_DISPOSITION, disposition);
                // The event fires before any header or body is written, and listeners receive the
                // chosen disposition as a parameter.
                triggerEvent(EVENT_ON_DOWNLOAD, event);
                
                response.setContentType(fileData.fileInformation.getContentType());
                response.addProperty("Content-Disposition", disposition + "; filename=" + fileData.fileInformation.getFileName());
                response.addProperty("X-Content-Type-Options", "nosniff");
                response.addProperty("Content-Security-Policy", "sandbox");
                // Cookie name: dots in the id become underscores, then the name is uppercased and
                // "_SIZE" appended. For example, id "form.file" gives FORM_FILE_SIZE, with the
                // size in bytes as its value.
                response.addProperty(new Cookie(
						this.getId().replaceAll("\\.", "_").toUpperCase()
								+ "_SIZE", fileData.fileInformation.getFileSize() + ""));
                
				OutputStream outputStream = response.getPortletOutputStream();
				InputStream inputStream = fileData.fileInformation.getInputStream();

				byte[] b = new byte[BUFFER_SIZE];
				int read = 0;

				try {
					// read returns -1 at end of stream, which ends the loop; a zero-length read
					// writes nothing.
					while ((read = inputStream.read(b)) >= 0) {
						outputStream.write(b, 0, read);
					}
				} finally {
					// The nested finally closes the output even if closing the input throws.
					try {
						inputStream.close();
					} finally {
						outputStream.close();
					}
				}
			} catch (IllegalStateException e) {
				// An IllegalStateException from the response is rethrown as a PortletException
				// naming the component.
				throw new PortletException(
						"error while component ["+getId()+"] is writing to response", e);
			}
		}
	}

	public Object getProperty(String key) {
		// Properties from the superclass take precedence; these keys are consulted only when it
		// returns null. "originalfilename" is matched case-insensitively, all other keys exactly.
		Object o = super.getProperty(key);

		if (o == null) {
			if ("filestream".equals(key)) {
				o = getStream();
			} else if ("filesize".equals(key)) {
                FileData fileData = this.getFileData();
				o = fileData.fileInformation != null ? new Long(
						fileData.fileInformation.getFileSize()) : null;
			} else if ("filename".equals(key)) {
                FileData fileData = this.getFileData();
				o = fileData.fileInformation != null ? fileData.fileInformation.getFileName()
						: null;
			} else if ("filepath".equals(key)) {
                FileData fileData = this.getFileData();
				o = fileData.fileInformation != null ? fileData.fileInformation.getFilePath()
						: null;
			} else if ("contenttype".equals(key)) {
                FileData fileData = this.getFileData();
				o = fileData.fileInformation != null ? fileData.fileInformation.getContentType()
						: null;
			} else if ("originalfilename".equalsIgnoreCase(key)) {
                FileData fileData = this.getFileData();
				o = fileData.fileInformation != null ? fileData.fileInformation.getOriginalFileName() : null;
			} else if ("viewurl".equals(key)) {
                // Set by render; null before a render with a file, and after a render with neither
                // a file nor a preset size.
                ResourceURL url = (ResourceURL) PortletRequestContext.getCustomizableObject(this.sessionViewURLName, null, ResourceURL.class);
				o = url != null ? url.toString() : null;
			} else if ("downloadurl".equals(key)) {
                ResourceURL url = (ResourceURL) PortletRequestContext.getCustomizableObject(this.sessionDownloadURLName, null, ResourceURL.class);
                o = url != null ? url.toString() : null;
			}
		}
		return o;
	}

	public boolean isKeepContent() {
		// Session setting, with the init value as the fallback.
		return PortletRequestContext.getCustomizableBooleanSettings(this.sessionKeepContentName, this.keepContent);
	}
	
	public void initKeepContent(boolean keepContent) {
		this.keepContent = keepContent ? Boolean.TRUE : Boolean.FALSE;
	}
	
	public void setKeepContent(boolean keepContent) {
		PortletRequestContext.setCustomizableProperty(this.sessionKeepContentName, this.keepContent, keepContent ? Boolean.TRUE : Boolean.FALSE);
	}
    
    /**
     * Creates and stores a FileData on first access. Callers change the returned object's fields
     * without storing it again, so they rely on the stored instance being the one returned.
     */
    protected FileData getFileData()
    {
        FileData fileData = (FileData) PortletRequestContext.getCustomizableObject(this.sessionFileDataName, null, FileData.class);
        
        if (fileData == null) {
            fileData = new FileData();
            PortletRequestContext.setCustomizableProperty(this.sessionFileDataName, null, fileData);
        }
        
        return fileData;
    }
    
    /**
     * Per-session upload state shared by every method of the component through getFileData.
     */
    protected static class FileData
    {
        public String fileURL;
        public FileInformation fileInformation;
        public long presetFilesize = 0;
        public boolean fileUploadCorrupted;
        
        /**
         * Gives an empty string when no file is stored.
         */
        public String toString()
        {
            StringBuffer buffer = new StringBuffer();
            
            if (this.fileInformation != null) {
                buffer.append("file: {").append(this.fileInformation.getFileName()).append("}, ");
                buffer.append("size: {").append(this.fileInformation.getFileSize()).append("}");
            }
            
            return buffer.toString();
        }
    }
}
