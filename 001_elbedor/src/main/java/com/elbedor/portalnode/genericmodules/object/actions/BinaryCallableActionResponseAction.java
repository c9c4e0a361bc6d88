package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * This action returns a binary.
 *
 * <br/><br/>Input:
 * <ul>
 * 		<li>data [byte[]/{@link InputStream}] Must be set</li>
 * 		<li>mimetype [{@link String}]</li>
 * </ul><br/>
 * Output:
 * 
 * <ul>
 * 		<li>response</li>
 * </ul>
 *
 * 
 * 
 */
public class BinaryCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {

	/**
	 * Name of the request parameter containing the binary data
	 */
	public static final String REQUEST_PARAM_DATA = "data";

	/**
	 * Name of the request parameter containing the mimetype
	 */
	public static final String REQUEST_PARAM_MIMETYPE = "mimetype";

	/**
	 * Wraps the "data" parameter as one stream and publishes it under "response". Missing or
	 * wrongly typed data throws instead of returning false.
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response)
	throws PluggableActionException {
		String mimeType;

		// Without a mimetype the response uses "binary/octet-stream". A set value goes through
		// toString, so non-String parameters are accepted too.
		if (request.isParameterSet(REQUEST_PARAM_MIMETYPE)) {
			mimeType = request.getParameter(REQUEST_PARAM_MIMETYPE).toString();
		} else {
			mimeType = "binary/octet-stream";
		}
		
		InputStream responseStream = null;
		Object data = request.getParameter(REQUEST_PARAM_DATA);
		
		if (data == null) {
			throw new PluggableActionException("The parmeter { " + REQUEST_PARAM_DATA + " } is required for BinaryCallableActionResponseActions");
		} else if (data instanceof byte[]){
			responseStream = new ByteArrayInputStream((byte[])data);
		} else if (data instanceof InputStream){
			responseStream = (InputStream)data;
		} else {
			throw new PluggableActionException("The given parmeter { " + REQUEST_PARAM_DATA + " } has to be of type InputStream or byte[] for BinaryCallableActionResponseActions");
		}
		
		response.setParameter("response", new BinaryCallableActionResponse(responseStream, mimeType));
		return true;
	}

	/**
	 * Response for a binary payload: only the stream and the mimetype carry data.
	 */
	public class BinaryCallableActionResponse implements CallableActionResponse {

		/**
		 * InputStream for the binary data
		 */
		private InputStream response;

		/**
		 * mimetype of the binary data
		 */
		private String mimeType;

		/**
		 * Create instance
		 * @param response InputStream for the binary data
		 * @param mimeType mimetype of the binary data
		 */
		public BinaryCallableActionResponse(InputStream response, String mimeType) {
			this.response = response;
			this.mimeType = mimeType;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction.CallableActionResponse#getMimeType()
		 */
		public String getMimeType() {
			return mimeType;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction.CallableActionResponse#getResponse()
		 */
		public String getResponse() {
			// A binary response has no text form. Callers must read getResponseStream, which
			// isBinary signals by returning true.
			return null;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction.CallableActionResponse#getResponseStream()
		 */
		public InputStream getResponseStream() {
			return response;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction.CallableActionResponse#isBinary()
		 */
		public boolean isBinary() {
			return true;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction.CallableActionResponse#mergeResponse(com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction.CallableActionResponse)
		 */
		public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			// Always throws, so a binary response can never be combined with any other response.
			throw new IncompatibleCallableActionResponseException("Can't merge binary respones with other responses.");
		}

	}
}
