/*
 * Builds portlet MIME responses: it creates render, action and resource URLs for this portlet and
 * its box, and it collects the portlet's output in memory. Each URL is seeded from the response
 * properties whose keys carry the prefix for that URL kind. Output goes either to a
 * ByteArrayOutputStream or to a PrintWriter backed by a StringWriter. outputMethod records which
 * of the two was requested first, and asking for the other one afterwards throws
 * IllegalStateException. When no locale is set, the JVM default is reported.
 */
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
 * Abstract MimeResponse。
 */
public class AbstractMimeResponse extends ElbedorPortletResponse implements MimeResponse {

	/**
	 * Server URL handed to every ElbedorPortletURL built by the create methods.
	 */
	protected String absoluteServerURL;
	protected String contentType = "text/html";
	protected String characterEncoding = "UTF8";

	/**
	 * Property key prefixes. setPortletURLParameters keeps only the keys starting with the given
	 * prefix and strips it to get the parameter name for that URL kind.
	 */
	public static final String ACTIONURL_PARAMETER_PREFIX = "com.elbedor.portalnode.actionurl.";
	public static final String RESOURCEURL_PARAMETER_PREFIX = "com.elbedor.portalnode.resourceurl.";
	public static final String RENDERURL_PARAMETER_PREFIX = "com.elbedor.portalnode.renderurl.";

	/**
	 * 标识：输出方法未定义
	 */
	public static final int OUTPUTMETHOD_UNDEFINED = 0;
	/**
	 * 标识：调用了输出流方法
	 */
	public static final int OUTPUTMETHOD_STREAM = 1;
	/**
	 * 标识：调用了getWriter()方法
	 */
	public static final int OUTPUTMETHOD_WRITER = 2;

	/**
	 * 输出方法
	 */
	private int outputMethod = OUTPUTMETHOD_UNDEFINED;

	/**
	 * 结果的输出流。如果调用了getPortletOutputStream();
	 */
	protected ByteArrayOutputStream stream = null;
	/**
	 * 输出方法，如果调用了getWriter();
	 */
	protected PrintWriter writer = null;
	/**
	 * 所有写出的数据
	 */
	protected StringWriter stringWriter = null;

	/**
	 * 当前使用的Locale
	 */
	protected Locale locale = null;

	/**
	 * Append timestamp to actionURL
	 */
	protected boolean appendTimestampToActionURL = true;

	/**
	 * 创建Mimeresponse
	 * @param portletID 相应的portletid
	 * @param pboxID PortletWrapper的pboxID
	 * @param absoluteServerURL absolute server URL
	 * @param appendTimestampToActionURL append timestamp to actionURL
	 */
	public AbstractMimeResponse(String portletID, String pboxID, String absoluteServerURL, boolean appendTimestampToActionURL) {
		super(portletID, pboxID);
		this.absoluteServerURL = absoluteServerURL;
		this.appendTimestampToActionURL = appendTimestampToActionURL;
	}

	/**
	 * 根据properties写入内容
	 * @param portletURL 初始化的portletURL对象
	 * @param prefix 应该在properties筛选的参数前缀
	 */
	protected void setPortletURLParameters(BaseURL portletURL, String prefix) {
		// Each property whose key starts with prefix becomes a URL parameter with the prefix cut
		// off. For example, key "com.elbedor.portalnode.renderurl.page" gives parameter "page".
		// Such property values must be collections of strings.
		int prefixLength = prefix.length();

		for (Iterator iter = getProperties().entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();

			if (entry.getKey().toString().startsWith(prefix)) {
				Collection values = (Collection) entry.getValue();
				// The whole collection is passed in one setParameter call. BaseURL.setParameter
				// replaces earlier values, so each stripped name ends up with exactly the values
				// from its property.
				portletURL.setParameter(entry.getKey().toString().substring(prefixLength), (String[]) values.toArray(new String[values.size()]));
			}
		}		
	}

	/**
	 * 创建一个新的renderURL
	 */
	public PortletURL createRenderURL() {
		// Only properties prefixed with RENDERURL_PARAMETER_PREFIX end up on this URL; action and
		// resource prefixes are ignored here.
		PortletURL renderURL=new ElbedorPortletURL(ElbedorPortletURL.RENDER,portletId,absoluteServerURL,pboxId);

		setPortletURLParameters(renderURL, RENDERURL_PARAMETER_PREFIX);

		return renderURL;
	}

	/**
	 * 创建一个新的actionURL
	 */
	public PortletURL createActionURL() {
		// Kept as ElbedorPortletURL rather than PortletURL so that setActionUrlAppendTimestamp can
		// be called before the parameters are added.
		ElbedorPortletURL actionURL=new ElbedorPortletURL(ElbedorPortletURL.ACTION,portletId,absoluteServerURL,pboxId);
		actionURL.setActionUrlAppendTimestamp(appendTimestampToActionURL);
		setPortletURLParameters(actionURL, ACTIONURL_PARAMETER_PREFIX);

		return actionURL;
	}

	/**
	 * 创建一个新的资源url
	 */
	public ResourceURL createResourceURL() {
		ResourceURL resourceURL=new ElbedorPortletURL(ElbedorPortletURL.RESOURCE,portletId,absoluteServerURL,pboxId);

		setPortletURLParameters(resourceURL, RESOURCEURL_PARAMETER_PREFIX);

		return resourceURL;
	}

	public void flushBuffer() throws IOException {
	}

	public int getBufferSize() {
		return 0;
	}

	public CacheControl getCacheControl() {
		throw new NotYetImplementedException();
	}

	public String getCharacterEncoding() {
		return characterEncoding;
	}

	public String getContentType() {
		return contentType;
	}

	public Locale getLocale() {
		// A null locale field means none was set, so the JVM default is reported instead.
		return (this.locale != null) ? this.locale : Locale.getDefault();
	}

	/**
	 * 得到输出流。<br/>
	 * <b>注意重载本方法时务必设置outputMethod变量为OUTPUTMETHOD_STREAM</b>
	 */
	public OutputStream getPortletOutputStream() throws IOException {
		// Stream and writer are mutually exclusive: once getWriter has run, this method refuses.
		if (this.outputMethod == OUTPUTMETHOD_WRITER) {
			throw new IllegalStateException("getWriter() was called before.");
		}
		this.outputMethod = OUTPUTMETHOD_STREAM;

		// The stream is created only once, so repeated calls return the same buffer and output
		// accumulates. Its initial capacity comes from the shared counter on UserPortalTemplate.
		if (stream == null) {
			stream = new ByteArrayOutputStream(UserPortalTemplate.byteArrayStreamCounter.getInitialSize());
		}
		return stream;
	}

	/**
	 * 得到writer
	 */
	public PrintWriter getWriter() throws IOException {
		if (this.outputMethod == OUTPUTMETHOD_STREAM) {
			throw new IllegalStateException("getPortletOutputStream() was called before.");
		}
		this.outputMethod = OUTPUTMETHOD_WRITER;

		if (writer == null) {
			// stringWriter keeps all text written through writer. Both are created together on the
			// first call and reused afterwards.
			stringWriter = new StringWriter(UserPortalTemplate.stringBufferCounter.getInitialSize());
			writer = new PrintWriter(stringWriter);
		}
		return writer;
	}

	public boolean isCommitted() {
		return false;
	}

	public void reset() {
	}

	public void resetBuffer() {
	}

	public void setBufferSize(int size) {
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Get the chosen output method;
	 * @return output method constant
	 */
	public int getOutputMethod() {
		// Stays OUTPUTMETHOD_UNDEFINED until getPortletOutputStream or getWriter has been called.
		return this.outputMethod;
	}

	/**
	 * 获取命名空间
	 * @return the namespace
	 */
	@Override
	public String getNamespace() {
		return namespace;
	}
}
