package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Iterator;

/**
 * Implementation of an plain text returning CallableActionResponse action.
 */
public class PlainCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {
	/**
	 * A plain CallableActionResponse.
	 */
	public class PlainCallableActionResponse extends TextCallableActionResponse {
		/**
		 * The plain response.
		 */
		protected String response;

		/**
		 * Creates a new actionresponse that containts the string that is handed over.
		 *
		 * @param response the callable actionresponse.
		 */
		public PlainCallableActionResponse(String response) {
			this.response = response;
		}

		/**
		 * Returns the callable actionresponse which was set on the constructor.
		 *
		 * @return the callable actionresponse.
		 */
		public String getResponse() {
			return response;
		}

		/**
		 * Merges the callable actionresponse with the response that is hand over.
		 *
		 * @param response the response that should be merged to this.
		 * @throws {@link IncompatibleCallableActionResponseException} when the passed response can not be merged into this response
		 */
		public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			// ok so we just want to add this one to our existing response object
			if (response instanceof PlainCallableActionResponse) {
				String text = response.toString();

				if (text != null) {
					this.response += text;
				}
			} else {
				throw new IncompatibleCallableActionResponseException("Plain response can't be merged with response of type {" + response.getClass().getName() + "}");
			}
		}

		/**
		 * Returns the text/plain mime type.
		 *
		 * @return the plain text mime type.
		 */
		public String getMimeType() {
			return "text/plain";
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// this action just concatenates the string values of all non-null
		// parameters of this action and returns it
		StringBuffer sb = new StringBuffer();

		for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
			String name = (String) i.next();
			Object value = request.getParameter(name);

			if (value != null) {
				sb.append(value.toString());
			}
		}

		String text = sb.toString();

		// So now set this as response
		response.setParameter("response", new PlainCallableActionResponse(text));
		return true;
	}

}
