package com.elbedor.portalnode.portal;

import com.elbedor.lib.genericexceptions.NotYetImplementedException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.RenderResponse;

/**
 * RenderResponse implementation for the Elbedor Portal Node.
 *
 */
public class ElbedorRenderResponse extends AbstractMimeResponse implements RenderResponse {
	/**
	 * The title of the portlet.
	 */
	private String title;

	/**
	 * The headers of the portlet.
	 */
	private HashMap headers = new HashMap();

	/**
	 * Name of the request attribute for the url of the portlet to be shown in case of redirects (303).
	 */
	public static final String SEE_OTHER_LOCATION = "com.elbedor.portalnode.response.303";

	/**
	 * Name of the request parameter that controls, whether portlet action urls should contain timestamp(1) or not (0)
	 */
	public static final String PNODE_PARAM_TIMESTAMPS = "elbedor.actionurls.appendtimestamp";

	/**
	 * To be set in the servletresponse of a portlet if the corresponding servletrequest was sent with if-none-match
	 */
	public static final String NOT_MODIFIED = "com.elbedor.portalnode.response.304";

	/**
	 * Constructor for ElbedorRenderResponse.
	 * @param moduleId Module ID of the module
	 * @param pboxId Module ID of the module that shall render the result
	 * @param absoluteServerURL Absolute server part of the URL (including protocol, server and port)
	 * @param appendTimestampToActionURL true to generate action urls, that contain a timestamp, that should not be cached
	 */
	public ElbedorRenderResponse(String moduleId, String pboxId, String absoluteServerURL, boolean appendTimestampToActionURL) {
		super(moduleId, pboxId, absoluteServerURL, appendTimestampToActionURL);
	}

	/**
	 * Set the title of the portlet.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Get the title of the portlet.
	 */
	public String getTitle() {
		// Never returns null; an unset title yields the empty string.
		String rcTitle = "";

		if (title != null) {
			rcTitle = title;
		}
		return rcTitle;
	}

	/**
	 * Add a header to the response.
	 * @param header Name of the header
	 * @param value Value / content of the header
	 */
	public void addHeader(String header, String value) {
		// Each header name maps to a list of values; repeated adds of one name accumulate in call
		// order and never replace earlier values.
		ArrayList list;

		list = (ArrayList) headers.get(header);
		if (list == null) {
			list = new ArrayList();
			headers.put(header, list);
		}
		list.add(value);
	}

	/**
	 * Get all headers which were added to the response.
	 * @return Map with the names and values of all headers
	 */
	public Map getHeaders() {
		// Returns the live map, so callers see later additions and their changes affect this
		// response.
		return headers;
	}

	/**
	 * Returns the pboxid of the portlet for which the response was generated
	 * @return pboxid of the portlet for which this response was generated
	 */
	public String getPboxId() {
		return pboxId;
	}

	/**
	 * Get the generated binary response from the portlet
	 * @return byte array containing the response data
	 */
	public byte[] getBinaryData() {
		// Either output form may be null, so callers must check both getBinaryData and
		// getCharacterData.
		return stream != null ? stream.toByteArray() : null;
	}

	/**
	 * Get the generated character response from the portlet
	 * @return StringBuffer holding the response data
	 */
	public StringBuffer getCharacterData() {
		return stringWriter != null ? stringWriter.getBuffer() : null;
	}

	/**
	 * Get the Absolute Server URL
	 * @return absolute server part of the URL
	 */
	public String getAbsoluteServerURL() {
		return absoluteServerURL;
	}

	/**
	 * 	Sets the portlet modes that the portlet may wish to transition to in
	 *  the next request.
	 *
	 * The supplied portlet modes must be included in the portlet.xml
	 * file of the portlet.
	 *
	 * The calling portlet must be in the same mode in order to offer other modes.
	 *
	 * @param portletModes the portlet modes to be used
	 */
	public void setNextPossiblePortletModes(Collection portletModes) {
		throw new NotYetImplementedException();
	}

}
