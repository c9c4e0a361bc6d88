package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Callable Action, which sets an binary (such as images) aswell as the mime type
 * to the response.
 */
public class BinaryCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {
	/**
	 * Request parameter with the data (can be a byte array or InputStream).
	 */
	public static final String REQUEST_PARAM_DATA			= "data";

	/**
	 * Request paramter with the mime type (defaults to binary/octet-stream when not set).
	 */
	public static final String REQUEST_PARAM_MIMETYPE		= "mimetype";

	/**
	 * Contains a binary response for Callable (Ajax) Requests.
	 */
	public class BinaryCallableActionResponse implements CallableActionResponse {

		private InputStream response;

		private String mimeType;

		/**
		 * Creates a new BinaryCallableActionResponse.
		 *
		 * @param response Stream with the requested object (can be an image etc.).
		 * @param mimeType mime type of the object
		 */
		public BinaryCallableActionResponse(InputStream response, String mimeType) {
			this.response = response;
			this.mimeType = mimeType;
		}

		/**
		 * Get the mime type of the object.
		 */
		public String getMimeType() {
			return mimeType;
		}

		/**
		 * Always null, contains binary object.
		 */
		public String getResponse() {
			// Binary content is only available through getResponseStream().
			return null;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponse#getResponseStream()
		 */
		public InputStream getResponseStream() {
			return response;
		}

		/**
		 * TRUE, contains binary object.
		 */
		public boolean isBinary() {
			return true;
		}
		
		/**
		 * Binary responses can't be merged with other responses.
		 */
		public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			// This always throws, so a binary response is never combined with another response.
			throw new IncompatibleCallableActionResponseException("Can't merge binary respones with other responses.");
		}

	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	@Override
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String mimeType;

		// The mime type parameter is used as text through toString(). When it is not set,
		// "binary/octet-stream" is used.
		if (request.isParameterSet(REQUEST_PARAM_MIMETYPE)) {
			mimeType = request.getParameter(REQUEST_PARAM_MIMETYPE).toString();
		} else {
			 mimeType = "binary/octet-stream";
		}

		InputStream responseStream = null;
		Object data = request.getParameter(REQUEST_PARAM_DATA);

		// The data parameter is required. Byte arrays are wrapped in a stream, so the response
		// always exposes an InputStream. Any other type fails the action with an exception.
		if (data == null) {
			throw new PluggableActionException("The parmeter { " + REQUEST_PARAM_DATA + " } is required for BinaryCallableActionResponseActions");
		} else if (data instanceof byte[]) {
			responseStream = new ByteArrayInputStream((byte[]) data);
		} else if (data instanceof InputStream) {
			// The stream is handed on as it is and is not read here. Whoever consumes the response
			// reads it.
			responseStream = (InputStream) data;
		} else {
			throw new PluggableActionException("The given parmeter { " + REQUEST_PARAM_DATA + " } has to be of type InputStream or byte[] for BinaryCallableActionResponseActions");
		}

		// The response is stored under "response", the key callers read it from.
		response.setParameter("response", new BinaryCallableActionResponse(responseStream, mimeType));
		return true;
	}

}
