package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.portlet.BaseURL;
import javax.portlet.CacheControl;
import javax.portlet.MimeResponse;
import javax.portlet.PortletURL;
import javax.portlet.ResourceURL;

/**
 * Abstract base class for MimeResponse classes
 */
public class AbstractMimeResponse extends ElbedorPortletResponse implements MimeResponse {
	/**
	 * Absolute URL of the server webapp, used for creating render request URLs
	 */
	protected String absoluteServerURL;

	protected String contentType="text/html";

	protected String characterEncoding="UTF8";

	/**
	 * Prefix for parameters that are added to action URLs
	 */
	public static final String ACTIONURL_PARAMETER_PREFIX="com.elbedor.portalnode.actionurl.";

	/**
	 * Prefix for parameters that are added to resource URLs
	 */
	public static final String RESOURCEURL_PARAMETER_PREFIX="com.elbedor.portalnode.resourceurl.";

	/**
	 * Prefix for parameters that are added to render URLs
	 */
	public static final String RENDERURL_PARAMETER_PREFIX="com.elbedor.portalnode.renderurl.";

	/**
	 * Undefined output method
	 */
	public final static int OUTPUTMETHOD_UNDEFINED = 0;

	/**
	 * Output is written to the streams (getPortletOutputStream)
	 */
	public final static int OUTPUTMETHOD_STREAM = 1;

	/**
	 * Output is written to the writer (getWriter)
	 */
	public final static int OUTPUTMETHOD_WRITER = 2;

	/**
	 * Flag indicating which output method has been used. This will be set to
	 * {@link #OUTPUTMETHOD_UNDEFINED}, {@link #OUTPUTMETHOD_STREAM} or
	 * {@link #OUTPUTMETHOD_WRITER}
	 */
	private int outputMethod = OUTPUTMETHOD_UNDEFINED;

	/**
	 * The output stream to stream binary data to.
	 */
	protected ByteArrayOutputStream stream = null;

	/**
	 * The <code>PrintWriter</code> to stream character data to.
	 */
	protected PrintWriter writer = null;

	/**
	 * The <code>StringWriter</code> that is used by the PrintWriter. This is
	 * stored here too, so that we can clear it.
	 */
	protected StringWriter stringWriter = null;

	/**
	 * The response locale
	 */
	protected Locale locale = null;

	protected boolean appendTimestampToActionURL = true;

	/**
	 * Create new abstract Mime response
	 * @param portletId id of the portlet
	 * @param pboxId id of the portlet that is rendered in this response
	 * @param absoluteServerURL absolute URL of the elbedor server  
	 */
	public AbstractMimeResponse(String portletId, String pboxId, String absoluteServerURL,
			boolean appendTimestampToActionURL) {
		super(portletId, pboxId);
		this.absoluteServerURL = absoluteServerURL;
		this.appendTimestampToActionURL = appendTimestampToActionURL;
	}

	/**
	 * Set the portlet url parameters from the elbedor request
	 * @param portletURL portlet url
	 * @param prefix prefix for the parameters
	 */
	protected void setPortletURLParameters(BaseURL portletURL, String prefix) {
		int prefixLength = prefix.length();

		Iterator iter = getProperties().entrySet().iterator();

		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (entry.getKey().toString().startsWith(prefix)) {
				Collection values = (Collection) entry.getValue();

				portletURL.setParameter(entry.getKey().toString().substring(prefixLength), (String[]) values
						.toArray(new String[values.size()]));
			}
		}
	}

	/**
	 * @see javax.portlet.MimeResponse#createRenderURL()
	 */
	public PortletURL createRenderURL() {
		// URL type 1: render URL
		PortletURL renderURL = new ElbedorPortletURL(ElbedorPortletURL.RENDER, portletId, absoluteServerURL, pboxId);

		setPortletURLParameters(renderURL, RENDERURL_PARAMETER_PREFIX);

		return renderURL;
	}

	/**
	 * @see javax.portlet.MimeResponse#createActionURL()
	 */
	public PortletURL createActionURL() {
		// URL type 2: action URL
		ElbedorPortletURL actionURL = new ElbedorPortletURL(ElbedorPortletURL.ACTION, portletId, absoluteServerURL, pboxId);

		actionURL.setActionUrlAppendTimestamp(appendTimestampToActionURL);

		setPortletURLParameters(actionURL, ACTIONURL_PARAMETER_PREFIX);

		return actionURL;
	}

	/**
	 * @see javax.portlet.MimeResponse#createResourceURL()
	 */
	public ResourceURL createResourceURL() {
		// TODO property must begin with allowed prefix
		// URL type 4: resource URL
		ResourceURL resourceURL = new ElbedorPortletURL(ElbedorPortletURL.RESOURCE, portletId, absoluteServerURL, pboxId);

		setPortletURLParameters(resourceURL, RESOURCEURL_PARAMETER_PREFIX);

		return resourceURL;
	}

	/**
	 * @see javax.portlet.MimeResponse#flushBuffer()
	 */
	public void flushBuffer() throws IOException {
		// Flusing makes no sense in elbedor platform
	}

	/**
	 * @see javax.portlet.MimeResponse#getBufferSize()
	 */
	public int getBufferSize() {
		// No buffering, return 0
		return 0;
	}

	/**
	 * @see javax.portlet.MimeResponse#getCacheControl()
	 */
	public CacheControl getCacheControl() {
		throw new NotYetImplementedException();
	}

	/**
	 * @see javax.portlet.MimeResponse#getCharacterEncoding()
	 */
	public String getCharacterEncoding() {
		return characterEncoding;
	}

	/**
	 * @see javax.portlet.MimeResponse#getContentType()
	 */
	public String getContentType() {
		return contentType;
	}

	public Locale getLocale() {
		return locale != null ? locale : Locale.getDefault();
	}

	/**
	 * @see javax.portlet.MimeResponse#getPortletOutputStream()
	 */
	public OutputStream getPortletOutputStream() throws IOException {

		if (this.outputMethod == OUTPUTMETHOD_WRITER) {
			throw new IllegalStateException("getWriter() was called before.");
		}

		// remember the requested output method
		this.outputMethod = OUTPUTMETHOD_STREAM;

		if (this.stream == null) {
			this.stream = new ByteArrayOutputStream(UserPortalTemplate.byteArrayStreamCounter.getInitialSize());
		}

		return this.stream;
	}

	/**
	 * @see javax.portlet.MimeResponse#getWriter()
	 */
	public PrintWriter getWriter() throws IOException {

		if (this.outputMethod == OUTPUTMETHOD_STREAM) {
			throw new IllegalStateException("getPortletOutputStream() was called before.");
		}

		// remember the requested output method
		this.outputMethod = OUTPUTMETHOD_WRITER;

		if (writer == null) {
			this.stringWriter = new StringWriter(UserPortalTemplate.stringBufferCounter.getInitialSize());
			this.writer = new PrintWriter(this.stringWriter);
		}

		return this.writer;
	}

	/**
	 * @see javax.portlet.MimeResponse#isCommitted()
	 */
	public boolean isCommitted() {
		// TODO Buffering currently not supported
		return false;
	}

	/**
	 * @see javax.portlet.MimeResponse#reset()
	 */
	public void reset() {
		// nothing to do
	}

	/**
	 * @see javax.portlet.MimeResponse#resetBuffer()
	 */
	public void resetBuffer() {
		// nothing to do
	}

	/**
	 * @see javax.portlet.MimeResponse#setBufferSize(int)
	 */
	public void setBufferSize(int size) {
		// nothing to do because of the missing buffer
	}

	/**
	 * @see javax.portlet.MimeResponse#setContentType(java.lang.String)
	 */
	public void setContentType(String contentType) {
		this.contentType=contentType;
	}

	/**
	 * @return the outputMethod
	 */
	public int getOutputMethod() {
		return outputMethod;
	}

	/**
	 * @see javax.portlet.MimeResponse#getNamespace()
	 */
	public String getNamespace() {
		return this.namespace;
	}
}
