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
import javax.portlet.PortletURL;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;
import javax.servlet.http.Cookie;

/**
 * 
 * Diese Komponente erlaubt es Dateien auf den Server zu laden.
 * 
 */
public class FileUploadComponent extends AbstractComponent implements ResultComponentInterface {

	/**
	 * Chunk size for copying the uploaded file to the response in serveResource.
	 */
	protected static final int BUFFER_SIZE = 4096;

	public final static String EVENT_ON_DOWNLOAD = "onDownload";

	public final static String DOWNLOAD_DISPOSITION = "disposition";

	/**
	 * <p>
	 * whether the uploaded content is kept when rendering
	 * </p>
	 */
	private Boolean keepContent = Boolean.TRUE;

	/**
	 * <p>
	 * Special name for the field as used by MultipartRequest
	 * </p>
	 */
	private static final String FILE_UPLOAD = "upload";

	/**
	 * handle Event on upload
	 */
	public final static String EVENT_ON_UPLOAD = "onUpload";

	public final static String UPLOADEVENT_FILEINFO = "fileinformation";

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#AbstractComponent()
	 */
	public FileUploadComponent() {}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#AbstractComponent(java.lang.String)
	 */
	public FileUploadComponent(String id) {
		super(id);
	}

	/**
	 * Creates a FileUpload Component
	 * 
	 * @param id id of the Filecomponent
	 * @param label label or better i18n key of the label
	 */
	public FileUploadComponent(String id, String label) {
		super(id);
		initLabel(label);
	}

	/**
	 * Creates a FileUpload Component
	 * 
	 * @param id id of the Filecomponent
	 * @param label label
	 */
	public FileUploadComponent(String id, I18nString label) {
		super(id);
		initLabel(label);
	}

	/**
	 * max Filesize in byte
	 */
	private Long maxFilesize = new Long(100l * 1024l * 1024l);

	/**
	 * Regex Filename
	 */
	private String regexFilename;

	/**
	 * For file data, we dedicate an extra inner class FileData, which contains the file url, the file information and the information
	 * whether the file upload for this component is corrupted.<br>
	 * These information are stored as one single object in the {@link #sessionFileDataName session value}.
	 */
	protected static class FileData {
		public String fileURL;

		public FileInformation fileInformation;

		/**
		 * File size reported by render when no FileInformation is held; 0 means no preset size.
		 */
		public long presetFilesize = 0;

		public boolean fileUploadCorrupted;

		/**
		 * Empty when no FileInformation is held; otherwise shows name and size only.
		 */
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			if (fileInformation != null) {
				buffer.append("file: {").append(fileInformation.getFileName()).append("}, ");
				buffer.append("size: {").append(fileInformation.getFileSize()).append("}");
			}
			return buffer.toString();
		}
	}

	/**
	 * The single request field name; render encodes the same name with the prefixer.
	 */
	private static final List FIELDNAMES = Arrays.asList(new String[] { FILE_UPLOAD });

	private String sessionKeepContentName;

	private String sessionFileUploadErrorName;

	private String sessionViewURLName;

	private String sessionDownloadURLName;

	private String sessionMaxFilesizeName;

	private String sessionRegexFilenameName;

	private String sessionFileDataName;

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#initSessionPropertyNames()
	 */
	protected void initSessionPropertyNames() {
		// Every piece of per-user state of this component is kept under one of these names in the
		// customizable context, not in the instance fields.
		super.initSessionPropertyNames();
		sessionKeepContentName = getSessionPropertyName("keepContent");
		sessionFileUploadErrorName = getSessionPropertyName("fileUploadError");
		sessionViewURLName = getSessionPropertyName("viewURL");
		sessionDownloadURLName = getSessionPropertyName("downloadURL");
		sessionMaxFilesizeName = getSessionPropertyName("maxFilesizeName");
		sessionRegexFilenameName = getSessionPropertyName("regexFilename");
		sessionFileDataName = getSessionPropertyName("fileData");
	}

	/**
	 * @return Returns the maxFilesize.
	 */
	public long getMaxFilesize() {
		// Customized value if one was set, else the configured default of 100 * 1024 * 1024 =
		// 104,857,600 bytes.
		return PortletRequestContext.getCustomizableLong(sessionMaxFilesizeName, maxFilesize);
	}

	/**
	 * @param maxFilesize The maxFilesize to set.
	 */
	public void initMaxFilesize(long maxFilesize) {
		this.maxFilesize = new Long(maxFilesize);
	}

	/**
	 * @param maxFilesize The maxFilesize to set.
	 */
	public void setMaxFilesize(long maxFilesize) {
		// init* changes the default; set* stores a customized value under the session name.
		PortletRequestContext.setCustomizableProperty(sessionMaxFilesizeName, this.maxFilesize, new Long(maxFilesize));
	}

	/**
	 * @return Returns the regexFilename.
	 */
	public String getRegexFilename() {
		return PortletRequestContext.getCustomizableString(sessionRegexFilenameName, regexFilename);
	}

	/**
	 * @param regexFilename The regexFilename to set.
	 */
	public void initRegexFilename(String regexFilename) {
		this.regexFilename = regexFilename;
	}

	/**
	 * @param regexFilename The regexFilename to set.
	 */
	public void setRegexFilename(String regexFilename) {
		PortletRequestContext.setCustomizableProperty(sessionRegexFilenameName, this.regexFilename, regexFilename);
	}

	/**
	 * Sets the default filesize and cleans infos of previous file uploads
	 * 
	 * @param val filesize or FileInformation
	 */
	public void setDefaultValue(Object val) {
		// A Number sets only the preset size and keeps any held file. A FileInformation replaces
		// the held one with a clone, invalidating the old one first. Anything else, null included,
		// clears both.
		FileData fileData = getFileData();
		if (val instanceof Number) {
			fileData.presetFilesize = ((Number) val).longValue();
		} else if (val instanceof FileInformation) {
			try {
				if (fileData.fileInformation != null) {
					fileData.fileInformation.invalidate();
					fileData.fileInformation = null;
				}
				fileData.fileInformation = ((FileInformation) val).cloneFileInformation();
			} catch (IOException e) {
				logger.warn("Unable to clone FileInformation.", e);
			}

			// fileURL follows the file name only when that name is non-empty; it is cleared only
			// when no FileInformation is held afterwards.
			if (fileData.fileInformation != null) {
				if (!StringUtils.isEmpty(fileData.fileInformation.getFileName())) {
					fileData.fileURL = fileData.fileInformation.getFileName();
				}
			} else {
				fileData.fileURL = null;
			}
		} else {
			fileData.presetFilesize = 0;
			if (fileData.fileInformation != null) {
				fileData.fileInformation.invalidate();
			}
			fileData.fileInformation = null;
		}
	}

	/**
	 * Returns the current File Stream
	 * 
	 * @return
	 */
	public Object getResultValue() {
		return getStream();
	}

	/**
	 * Returns the InputStream of the uploaded File
	 * 
	 * @return
	 */
	public InputStream getStream() {
		// Returns null when no file is held or its stream cannot be opened; the caller closes the
		// stream.
		FileData fileData = getFileData(); 
		InputStream is = null;
		if (fileData.fileInformation != null) {
			try {
				is = fileData.fileInformation.getInputStream();
			} catch (IOException e) {
				getLogger().error("error while getting input stream for uploaded file for field " + getId(), e);
			}
		}
		return is;
	}

	/**
	 * Clear the filestuff
	 */
	public void clear() {
		FileData fileData = getFileData();
		if (fileData.fileInformation != null) {
			fileData.fileInformation.invalidate();
		}
		fileData.fileInformation = null;
		fileData.presetFilesize = 0;
	}

	/**
	 * Render dem File
	 * 
	 * @return
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("upload", style);
		FileData fileData = getFileData();

		// With keepContent off, each render drops the upload, its URL and the corrupted flag, so
		// no earlier upload is shown again.
		if (!isKeepContent()) {
			if (fileData.fileInformation != null) {
				fileData.fileInformation.invalidate();
			}
			fileData.fileInformation = null;
			fileData.fileURL = null;
			fileData.fileUploadCorrupted = false;
		}

		if (fileData.fileInformation != null) {
			renderData.put("filesize", new Long(fileData.fileInformation.getFileSize()));
			renderData.put("contenttype", fileData.fileInformation.getContentType());

			Map renderParams = new HashMap();

			// The timestamp gives the URL a different value on every render.
			renderParams.put("ts", Long.toString(System.currentTimeMillis()));
			ResourceURL viewURL = prefix.getResourceUrl(renderParams);
			renderData.put("viewurl", viewURL);
			PortletRequestContext.setCustomizableProperty(sessionViewURLName, null, viewURL);

			// The same map is reused, so the download URL has the same timestamp plus
			// disposition=attachment, which serveResource checks.
			renderParams.put("disposition", "attachment");
			ResourceURL downloadURL = prefix.getResourceUrl(renderParams);
			renderData.put("downloadurl", downloadURL);
			PortletRequestContext.setCustomizableProperty(sessionDownloadURLName, null, downloadURL);
		} else if (fileData.presetFilesize != 0) {
			renderData.put("filesize", new Long(fileData.presetFilesize));
		} else {
			// With no file and no preset size, the stored URLs are cleared, so the viewurl and
			// downloadurl properties resolve to null.
			PortletRequestContext.setCustomizableProperty(sessionViewURLName, null, null);
			PortletRequestContext.setCustomizableProperty(sessionDownloadURLName, null, null);
		}
		renderData.put("fileurl", getFileURL());
		renderData.put("filename", getFileURL());
		renderData.put("name", prefix.encode(FILE_UPLOAD));
		renderData.put("label", getLabel());
		return renderData;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#onCheckComponentErrors()
	 */
	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();

		// A pending upload error is reported once. It is removed here and the other checks are
		// skipped.
		I18nString fileUploadError = PortletRequestContext.getCustomizableI18nString(sessionFileUploadErrorName, null);
		if (fileUploadError != null) {
			setError(fileUploadError);
			PortletRequestContext.setCustomizableProperty(sessionFileUploadErrorName, null, null);
			return;
		}

		FileData fileData = getFileData();
		if (fileData.fileInformation != null) {
			String url = getFileURL();

			// An empty URL is accepted when the field is optional or the file has a name; it is an
			// error only for a required, nameless file.
			if (StringUtils.isEmpty(url)) {
				if (isOptional() || !StringUtils.isEmpty(fileData.fileInformation.getFileName())) {
					return;
				} else {
					setError(i18n("No file uploaded"));
					return;
				}
			}

			// String.matches needs the whole URL to match; a null or empty pattern turns the check
			// off.
			String regex = getRegexFilename();
			if (regex != null && regex.length() > 0) {
				if (!url.matches(regex)) {
					setError(FILE_UPLOAD, i18n("file doesn't match current pattern"));
					// Clearing the URL makes a later render show no file name for the rejected
					// file.
					fileData.fileURL = null;
				}
			}
			// A size equal to the limit passes; the limit is the customized one, if set.
			if (fileData.fileInformation.getFileSize() > getMaxFilesize()) {
				setError(FILE_UPLOAD, i18n("file too big "));
				fileData.fileURL = null;
			}
			// The file name is added when any error is set on this component, including errors
			// from the superclass check.
			if (isError()) {
				setError(i18n("uploaded file name: " + fileData.fileInformation.getFileName()));
			}
		} else {
			if (!isOptional()) {
				setError(i18n("No file upload"));
			}
		}
	}

	/**
	 * Resets the file url and sets an error, if the file upload was corrupted
	 * 
	 * @param requ
	 */
	public void onLoadFinished(PortletRequest requ) {
		FileData fileData = getFileData();
		// The flag is reset after it is reported, so one corrupted upload gives one error.
		if (fileData.fileUploadCorrupted) {
			setFileURL(null);
			setError("file upload error");
			fileData.fileUploadCorrupted = false;
		}
	}

	/**
	 * Retrieve the name of the fields
	 * 
	 * @return
	 */
	public List getFieldNames() {
		return FIELDNAMES;
	}

	/**
	 * Get the file url
	 * 
	 * @return absolute filename
	 */
	public String getFileURL() {
		FileData fileData = getFileData();
		return fileData.fileURL;
	}

	/**
	 * Set the file url
	 * 
	 * @param fileURL absolute filename
	 */
	public void setFileURL(String fileURL) {
		FileData fileData = getFileData();
		fileData.fileURL = fileURL;
	}

	/**
	 * Gets the FileInformation of this component
	 * @return
	 */
	public FileInformation getFileInformation() {
		FileData fileData = getFileData();
		return fileData.fileInformation;
	}

	/**
	 * Explicitely set a FileInformation for this Component
	 * @param fileInformationValue
	 */
	public void setFileInformation(FileInformation fileInformationValue) {
		FileData fileData = getFileData();
		if (fileInformationValue != null) {
			try {
				if (fileData.fileInformation != null) {
					fileData.fileInformation.invalidate();
				}
				fileData.fileInformation = fileInformationValue.cloneFileInformation();
			} catch (IOException e) {
				logger.warn("Error while cloning File Information", e);
				fileData.fileInformation = null;
			}

			// onUpload fires only for a file with a non-empty name, and it carries the cloned
			// FileInformation under "fileinformation".
			if (fileData.fileInformation != null && !StringUtils.isEmpty(fileData.fileInformation.getFileName())) {
				fileData.fileURL = fileData.fileInformation.getFileName();

				// fire event onUpload
				HashMap eventParams = new HashMap();
				eventParams.put(UPLOADEVENT_FILEINFO, fileData.fileInformation);
				ActionEvent e = new DefaultActionEvent(EVENT_ON_UPLOAD, eventParams);
				triggerEvent(EVENT_ON_UPLOAD, e);
			}
		} else {
			// null clears only the URL; the held FileInformation stays.
			fileData.fileURL = null;
		}
	}

	/**
	 * @return Returns the fileUploadCorrupted.
	 */
	public boolean isFileUploadCorrupted() {
		FileData fileData = getFileData();
		return fileData.fileUploadCorrupted;
	}

	/**
	 * @param fileUploadCorrupted The fileUploadCorrupted to set.
	 */
	public void setFileUploadCorrupted(boolean fileUploadCorrupted) {
		FileData fileData = getFileData();
		fileData.fileUploadCorrupted = fileUploadCorrupted;
	}

	/**
	 * sets the fileUploadError property
	 * 
	 * @param error for the File Upload
	 */
	public void setFileUploadError(I18nString error) {
		// Set now and also stored, so the next onCheckComponentErrors reports it once more and
		// then removes it.
		PortletRequestContext.setCustomizableProperty(sessionFileUploadErrorName, null, error);
		setError(error);
	}

	/**
	 * Invoked for serving a requested resource. Writes the uploaded file inline or as attachment to the response.
	 */
	public void serveResource(ResourceRequest request, Map params, ResourceResponse response) throws PortletException, IOException {
		FileData fileData = getFileData();
		if (fileData.fileInformation != null) {
			try {
				String disposition = "inline";

				// fire onDownload event with the requested disposition
				ActionEvent event = new DefaultActionEvent(EVENT_ON_DOWNLOAD);
				// Only an explicit "attachment" parameter gives an attachment; a missing or other
				// value is served inline. Listeners see the disposition before any header is
				// written.
				if ("attachment".equals(params.get("disposition"))) {
					disposition = "attachment";
				}
				event.setParameter("disposition", disposition);
				triggerEvent(EVENT_ON_DOWNLOAD, event);
	
				// set content type in response ...
				response.setContentType(fileData.fileInformation.getContentType());
	
				// content disposition and a cookie for the filesize
				response.addProperty("Content-Disposition", disposition + "; filename=" + quoteFileName(fileData.fileInformation.getFileName()));
				// uploaded content is shown in an isolated context and never sniffed as another type
				response.addProperty("X-Content-Type-Options", "nosniff");
				response.addProperty("Content-Security-Policy", "sandbox");
				// Cookie name comes from the id with dots replaced and upper-cased, e.g.
				// "form.file" gives "FORM_FILE_SIZE", holding the size in bytes.
				response.addProperty(new Cookie(getId().replaceAll("\\.", "_").toUpperCase() + "_SIZE", "" + fileData.fileInformation.getFileSize()));
	
				// write file ...
				OutputStream out = response.getPortletOutputStream();
				InputStream in = fileData.fileInformation.getInputStream();
	
				int read = 0;
				byte[] buffer = new byte[BUFFER_SIZE];
				// read returns -1 only at end of stream; each chunk is written with its actual
				// length.
				try {
					while ((read = in.read(buffer)) >= 0) {
						out.write(buffer, 0, read);
					}
				} finally {
					try {
						in.close();
					} finally {
						out.close();
					}
				}
			} catch (IllegalStateException e) {
				// Only IllegalStateException is wrapped; IOException passes to the caller.
				throw new PortletException("error while component [" + getId() + "] is writing to response", e);
			}
		}
	}

	/**
	 * Build the quoted filename parameter for the Content-Disposition header
	 * @param fileName file name
	 * @return quoted file name
	 */
	private static String quoteFileName(String fileName) {
		// Control characters below 0x20 and DEL are dropped so the name cannot break the header;
		// quote and backslash are escaped, e.g. a"b becomes "a\"b". null gives "".
		StringBuffer buffer = new StringBuffer("\"");
		if (fileName != null) {
			for (int i = 0; i < fileName.length(); i++) {
				char c = fileName.charAt(i);
				if (c < 0x20 || c == 0x7f) {
					continue;
				}
				if (c == '"' || c == '\\') {
					buffer.append('\\');
				}
				buffer.append(c);
			}
		}
		return buffer.append('"').toString();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		// A value from the superclass wins; these keys are only consulted when it returns null.
		// "originalfilename" is matched ignoring case, the others exactly.
		Object val = super.getProperty(key);
		if (val == null) {
			if ("filestream".equals(key)) {
				val = getStream();
			} else if ("filesize".equals(key)) {
				FileData fileData = getFileData();
				val = fileData.fileInformation != null ? new Long(fileData.fileInformation.getFileSize()) : null;
			} else if ("filename".equals(key)) {
				FileData fileData = getFileData();
				val = fileData.fileInformation != null ? fileData.fileInformation.getFileName() : null;
			} else if ("filepath".equals(key)) {
				FileData fileData = getFileData();
				val = fileData.fileInformation != null ? fileData.fileInformation.getFilePath() : null;
			} else if ("contenttype".equals(key)) {
				FileData fileData = getFileData();
				val = fileData.fileInformation != null ? fileData.fileInformation.getContentType() : null;
			} else if ("originalfilename".equalsIgnoreCase(key)) {
				FileData fileData = getFileData();
				val = fileData.fileInformation != null ? fileData.fileInformation.getOriginalFileName() : null;
			} else if ("viewurl".equals(key)) {
				ResourceURL viewURL = (ResourceURL) PortletRequestContext.getCustomizableObject(sessionViewURLName, null, ResourceURL.class);
				val = viewURL != null ? viewURL.toString() : null;
			} else if ("downloadurl".equals(key)) {
				ResourceURL downloadURL = (ResourceURL) PortletRequestContext.getCustomizableObject(sessionDownloadURLName, null, ResourceURL.class);
				val = downloadURL != null ? downloadURL.toString() : null;
			}
		}
		return val;
	}

	/**
	 * Whether the uploaded content is kept when rendering
	 */
	public boolean isKeepContent() {
		// Default is true unless initKeepContent changed it.
		return PortletRequestContext.getCustomizableBooleanSettings(sessionKeepContentName, keepContent);
	}

	/**
	 * initialize the keepContent option
	 * 
	 * @param keepContent
	 */
	public void initKeepContent(boolean keepContent) {
		this.keepContent = keepContent;
	}

	/**
	 * set the keepContent option
	 */
	public void setKeepContent(boolean keepContent) {
		PortletRequestContext.setCustomizableProperty(sessionKeepContentName, this.keepContent, keepContent);
	}

	/**
	 * retrieve the {@link FileData file data} from the {@link PortletRequestContext customizable object}
	 * @return file data
	 */
	protected FileData getFileData() {
		// The class is resolved once and cached in a static field; threads racing here resolve the
		// same class.
		FileData fileData = (FileData) PortletRequestContext.getCustomizableObject(sessionFileDataName, null, fileDataClass != null ? fileDataClass
				: (fileDataClass = classForName("com.elbedor.portalnode.genericmodules.plugins.form.component.FileUploadComponent$FileData")));

		// The first access stores an empty FileData, so callers never get null.
		if (fileData == null) {
			fileData = new FileData();
			PortletRequestContext.setCustomizableProperty(sessionFileDataName, null, fileData);
		}
		
		return fileData;
	}

	/**
	 * Lookup the class
	 * @param className
	 * @return resolved class
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error, not a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Cached class
	 */
	static Class fileDataClass;

}
