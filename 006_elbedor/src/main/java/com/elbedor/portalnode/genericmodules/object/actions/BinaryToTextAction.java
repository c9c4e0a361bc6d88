/*
 * Turns the "data" request parameter into a Reader stored under "content": byte arrays and streams
 * are decoded with the "encoding" parameter or ISO-8859-1, strings are wrapped, and Readers pass
 * through unchanged. Missing data yields a null content and success, while an unknown type or
 * charset sets a feedback message and returns false.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

public class BinaryToTextAction extends GenericPluggableAction {

	public static final String		PARAM_DATA				= "data";

	public static final String		PARAM_ENCODING			= "encoding";

	public static final String		PARAM_CONTENT			= "content";

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// Default charset, used when the request has no "encoding" parameter.
		String encoding = "ISO-8859-1";

		Reader content = null;
		Object paramData = request.getParameter(PARAM_DATA);

		// Absent data is not an error: later actions receive a null content parameter.
		if (paramData == null) {
			response.setParameter(PARAM_CONTENT, null);
			return true;
		}

		Object paramEncoding = request.getParameter(PARAM_ENCODING);

		if (paramEncoding != null) {
			encoding = paramEncoding.toString();
		}

		if (paramData instanceof InputStream) {
			InputStream is = (InputStream) paramData;

			try {
				// The reader decodes lazily, so only the charset name is checked here; an unknown
				// name such as "UTF-9" fails at once and is echoed as the "encoding" feedback
				// parameter.
				content = new InputStreamReader(is, encoding);
			} catch (UnsupportedEncodingException e) {
				response.setFeedbackMessage("Unsupported encoding.");
				response.setFeedbackMessageParameter("encoding", encoding);
				return false;
			}
		} else if (paramData instanceof byte[]) {
			InputStream is = new ByteArrayInputStream((byte[]) paramData);

			try {
				content = new InputStreamReader(is, encoding);
			} catch (UnsupportedEncodingException e) {
				response.setFeedbackMessage("Unsupported encoding.");
				response.setFeedbackMessageParameter("encoding", encoding);
				return false;
			}
		} else if (paramData instanceof String) {
			// Strings are already text, so the encoding parameter is ignored for them.
			content = new StringReader((String) paramData);
		} else {
			if (paramData instanceof Reader) {
				content = (Reader) paramData;
			} else {
				response.setFeedbackMessage("Unsupported input data type.");
				return false;
			}
		}

		response.setParameter(PARAM_CONTENT, content);
		return true;
	}
}
