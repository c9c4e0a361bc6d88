package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

/**
 * Form component for downloading binary or character content
 */
public class DownloadComponent extends AbstractComponent {

	/**
	 * Default disposition of this content
	 */
	private final static String DEFAULT_DISPOSITION = "attachment";

	/**
	 * Default content type of this content
	 */
	private final static String DEFAULT_CONTENTTYPE = "application/octet-stream";

	/**
	 * Session parameter name for the content
	 */
	private String sessionContentName;

	/**
	 * Session parameter name for the content disposition
	 */
	private String sessionContentDispositionName;

	/**
	 * Session parameter name for the filename
	 */
	private String sessionFileNameName;

	/**
	 * Character set to use for strings
	 */
	private final static String CHARSETNAME = "utf8";

	private String sessionContentTypeName;

	private String sessionRefreshName;

	/**
	 * Construct the component
	 */
	public DownloadComponent () {
		super();
	}

	/**
	 * Construct the component
	 * @param name component name
	 */
	public DownloadComponent (String name) {
		super(name);
	}

	protected void initSessionPropertyNames () {
		super.initSessionPropertyNames();
		sessionContentName = getSessionPropertyName("content");
		sessionContentDispositionName = getSessionPropertyName("contentDisposition");
		sessionFileNameName = getSessionPropertyName("fileName");
		sessionContentTypeName = getSessionPropertyName("contentType");
		sessionRefreshName = getSessionPropertyName("refresh");
	}

	/**
	 * Get the content (or null), if none
	 * @return content
	 */
	protected byte[] getContent () {
		// The class object for byte arrays is looked up once through loadClass and then kept in
		// the static field, so later calls reuse it.
		return (byte[]) PortletRequestContext.getCustomizableObject(sessionContentName, null, (byteArrayClass == null) ? (byteArrayClass = loadClass ("[B")) : byteArrayClass);
	}

	/**
	 * Sets the content. Setting null will clear any content.
	 * @param content Content to set
	 */
	protected void setContent (byte[] content) {
		PortletRequestContext.setCustomizableProperty(sessionContentName, null, content);
	}

	/**
	 * Get the content disposition. If not set, will return the default content disposition ({@link #DEFAULT_DISPOSITION}).
	 * @return content disposition value
	 */
	protected String getContentDisposition () {
		return PortletRequestContext.getCustomizableString(sessionContentDispositionName, DEFAULT_DISPOSITION);
	}

	/**
	 * Set the content disposition.
	 * @param contentDisposition content disposition value
	 */
	protected void setContentDisposition (String contentDisposition) {
		PortletRequestContext.setCustomizableProperty(sessionContentDispositionName, DEFAULT_DISPOSITION, contentDisposition);
	}

	/**
	 * Get the filename of the content.
	 * @return filename of the content or null, if none is set
	 */
	protected String getFileName () {
		return PortletRequestContext.getCustomizableString(sessionFileNameName, null);
	}

	/**
	 * Set the filename to use.
	 * @param fileName Filename to set
	 */
	protected void setFileName (String fileName) {
		PortletRequestContext.setCustomizableProperty(sessionFileNameName, null, fileName);
	}

	/**
	 * Get the refresh flag. When true, the user will be redirected to the (refreshed) portlet rendering with expected download areas
	 * @return refresh flag
	 */
	protected boolean isRefresh () {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionRefreshName, Boolean.FALSE);
	}

	/**
	 * Set the refresh flag.
	 * @param refresh refresh flag
	 */
	protected void setRefresh (boolean refresh) {
		PortletRequestContext.setCustomizableProperty(sessionRefreshName, Boolean.FALSE, refresh);
	}

	protected String getContentType () {
		return PortletRequestContext.getCustomizableString(sessionContentTypeName, DEFAULT_CONTENTTYPE);
	}

	protected void setContentType (String contentType) {
		PortletRequestContext.setCustomizableProperty(sessionContentTypeName, DEFAULT_CONTENTTYPE, contentType);
	}

	public FormRenderData render (Prefixer prefix, RenderStyle style) {
		// There is pending content and the refresh flag is set, so the portal is asked to send a
		// 303 redirect to the resource URL, where the download is served. Clearing the flag stops
		// the next render from redirecting again. Nothing is rendered in either case.
		if (getContent () != null && isRefresh ()) {// if the portlet is rendered, but there is a download header, we have to clear this first
			RenderResponse renderResponse = style.getRenderResponse ();
			HashMap params = new HashMap (1);

			// The current time in milliseconds makes each resource URL unique, so a cached earlier
			// download is not served instead.
			params.put ("nocache", new Long (System.currentTimeMillis ()));
			renderResponse.setProperty ("com.elbedor.portalnode.response.303", prefix.getResourceUrl (params).toString ());
			setRefresh (false);
		}
		return FormRenderData.EMPTY_RENDER_DATA;
	}

	public List getFieldNames() {
		return Collections.EMPTY_LIST;
	}

	public void serveResource(ResourceRequest request, Map params, ResourceResponse response) {
		byte[] content = getContent();

		if (content != null) {
			try {
				response.setContentType(getContentType());
				// Any stored disposition other than exactly "attachment" (case-sensitive) is sent
				// as "inline".
				String disposition = "inline"; // non standart: browsers will download in case it is not displayable.

				if ("attachment".equals(getContentDisposition())) {
					disposition = "attachment";
				}

				String contentDispoHeader = disposition;
				String fileName = getFileName();

				// The filename part is added only when a filename is set. Otherwise the header
				// holds just the disposition.
				if (fileName != null) {
					contentDispoHeader += ("; filename=" + fileName);
				}
				response.addProperty("Content-Disposition", contentDispoHeader);

				OutputStream out = response.getPortletOutputStream();
				InputStream in = new ByteArrayInputStream(content);
				byte buffer[] = new byte[BUFFER_SIZE];
				int read = 0;

				// Copies in BUFFER_SIZE chunks until read returns -1 at the end of the array.
				while ((read = in.read(buffer)) >= 0) {
					out.write(buffer, 0, read);
				}
				out.close();
				in.close();

			} catch (Exception ex) {
				logger.error("Error while rendering binary content", ex);
			}
		}
		// Runs whether or not there was content and whether or not writing failed, so stored
		// content is served at most once.
		resetDownload();
	}

	/**
	 * Collection values are reduced to their first element. Content can be a byte array (stored as
	 * is), an InputStream (read to the end and closed), or any other non-null object (its toString
	 * in UTF-8). Each accepted content sets the refresh flag so the next render redirects to the
	 * download.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		Object singleValue = singleValue(value);

		if ("content".equalsIgnoreCase(name)) {

			if (singleValue instanceof byte[]) {
				setContent((byte[]) singleValue);
				setRefresh(true);
				return true;
			}
			if (singleValue instanceof InputStream) {
				try {
					byte buffer[] = new byte[BUFFER_SIZE];
					int read = 0;
					InputStream in = (InputStream) singleValue;
					ByteArrayOutputStream out = new ByteArrayOutputStream();

					while ((read = in.read(buffer)) >= 0) {
						out.write(buffer, 0, read);
					}
					out.close();
					in.close();
					setContent(out.toByteArray());
					setRefresh(true);
					return true;
				} catch (Exception e) {
					logger.error("error while setting content", e);
					return false;
				}
			}

			// all "unknown" types are converted to a string and their bytes are output
			if (singleValue != null) {
				try {
					setContent(singleValue.toString().getBytes(CHARSETNAME));
				} catch (UnsupportedEncodingException e) {
					logger.error("error while setting content", e);
					return false;
				}
				setRefresh(true);
				return true;
			}
			// A null value or an empty collection is rejected, and the stored content is left
			// unchanged.
			return false;

		} else if ("filename".equalsIgnoreCase(name)) {
			setFileName(singleValue != null ? singleValue.toString() : null);
			return true;
		}
		else if ("disposition".equalsIgnoreCase(name)) {
			setContentDisposition(singleValue != null ? singleValue.toString() : null);
			return true;
		}
		else if ("contenttype".equalsIgnoreCase(name)) {
			// A null content type falls back to the default instead of being stored as null.
			setContentType(singleValue != null ? singleValue.toString() : DEFAULT_CONTENTTYPE);
			return true;
		}
		return super.setProperty(name, value);
	}

	/**
	 * Selects the first value from a property. If the property is a collection,
	 * the first object is returned.
	 * @param value property value
	 * @return single value
	 */
	private static Object singleValue(Object value) {
		Object singleValue = null;

		if (value instanceof Collection) {
			Collection col = (Collection) value;

			if (col.size() > 0) {
				singleValue = col.iterator().next();
			}
		}
		else {
			singleValue = value;
		}
		return singleValue;
	}

	public Object getProperty (String key) {
		if ("filename".equalsIgnoreCase(key)) {
			return this.getFileName();
		} else if ("disposition".equalsIgnoreCase(key)) {
			return this.getContentDisposition();
		} else if ("contenttype".equalsIgnoreCase(key)) {
			return this.getContentType();
		} else
			return super.getProperty(key);
	}

	/**
	 * Reset the component data
	 */
	private void resetDownload () {
		// Clears the content and restores the default type and disposition, so each download
		// starts from a clean state.
		setContent(null);
		setFileName(null);
		setRefresh(false);
		setContentType(DEFAULT_CONTENTTYPE);
		setContentDisposition(DEFAULT_DISPOSITION);
	}

	/**
	 * Size of the buffers used for reading and writing
	 */
	protected final static int BUFFER_SIZE = 4096;

	static Class byteArrayClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
	 */
	static Class loadClass (String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
