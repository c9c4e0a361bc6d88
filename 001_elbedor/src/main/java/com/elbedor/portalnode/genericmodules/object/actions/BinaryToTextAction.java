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

/**
 * This action is used to convert binary objects as {@link InputStream}s
 * to textual {@link Reader}s.
 *
 * <p>Input:
 * <ul>
 * 	<li>data [{@link String}/{@link Reader}/{@link InputStream}/{@link byte[]}] If not set, the content will be null<br>
 *  <li>encoding [{@link String}] Optional, defaults to ISO-8859-1<br>
 * </ul><br/>
 * Output:
 * <ul>
 * 	<li>content [{@link Reader}]<br>
 * </ul>
 *
 * 
 *
 */
public class BinaryToTextAction extends GenericPluggableAction {

	/**
	 * Name of the data parameter.
	 */
	public static final String PARAM_DATA = "data";

	/**
	 * Name of the encoding parameter.
	 */
	public static final String PARAM_ENCODING = "encoding";

	/**
	 * Name of the content parameter.
	 */
	public static final String PARAM_CONTENT = "content";

	/**
	 * Turns the data parameter into a Reader under "content". Missing data is no error: content is
	 * set to null and the action succeeds.
	 */
	public boolean processAction(
		PluggableActionRequest request, PluggableActionResponse response)
		throws PluggableActionException {

		// The encoding only matters for InputStream and byte[] input. Strings and Readers are
		// already characters and ignore it.
		String encoding = "ISO-8859-1";
		Reader content = null;

		// Get the parameter
		Object paramData = request.getParameter(PARAM_DATA);

		if (paramData == null) {

			response.setParameter(PARAM_CONTENT, null);
			return true;
		}
		
		Object paramEncoding = request.getParameter(PARAM_ENCODING);
		
		if (paramEncoding != null) {

			encoding = paramEncoding.toString();
		}

		if (paramData instanceof InputStream) {

			try {

				// An unknown encoding name fails the action with a feedback message naming that
				// encoding, instead of throwing.
				content = new InputStreamReader((InputStream) paramData, encoding);
			} catch (UnsupportedEncodingException uee) {

				response.setFeedbackMessage("Unsupported encoding.");
				response.setFeedbackMessageParameter("encoding", encoding);
				return false;
			}
		} else if (paramData instanceof byte[]) {

			InputStream is = new ByteArrayInputStream((byte[]) paramData);

			try {

				content = new InputStreamReader(is, encoding);
			} catch (UnsupportedEncodingException uee) {

				response.setFeedbackMessage("Unsupported encoding.");
				response.setFeedbackMessageParameter("encoding", encoding);
				return false;
			}
		} else if (paramData instanceof String) {

			content = new StringReader((String) paramData);	
		} else if (paramData instanceof Reader) {

			content = (Reader) paramData;
		} else {

			// Any other type fails the action. No toString conversion is attempted.
			response.setFeedbackMessage("Unsupported input data type.");
			return false;
		}

		response.setParameter(PARAM_CONTENT, content);

		return true;
	}

}
