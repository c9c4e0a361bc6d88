/*
 * Joins the string values of all request parameters into one text and returns it as a
 * PlainCallableActionResponse in response parameter "response". The inner response type sends that
 * text with the plain text mime type, and its mergeResponse appends another plain response to it.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Iterator;

/**
 * This pluggable action takes all given parameters and translates them into a PlainCallableActionResponse.
 */
public class PlainCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {

	public boolean processAction (PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		StringBuffer buffer = new StringBuffer ();

		Iterator<?> parameterNamesIterator = request.getParameterNames ().iterator ();

		while (parameterNamesIterator.hasNext ()) {
			String parameterName = (String) parameterNamesIterator.next ();
			Object parameter = request.getParameter (parameterName);

			// Parameter names are discarded and values are joined without separators; for example
			// values "ab" and "cd" give "abcd", and null values add nothing.
			if (parameter != null) {
				buffer.append (parameter.toString ());
			}
		}

		response.setParameter ("response", new PlainCallableActionResponse (buffer.toString ()));
		return true;
	}

	/**
	 * This class is intended to return plain callable action responses
	 */
	public class PlainCallableActionResponse extends TextCallableActionResponse {

		protected String response;

		/**
		 * This plain callable action response will transmit the response string.
		 * @param response
		 */
		public PlainCallableActionResponse (String response) {
			this.response = response;
		}

		public String getResponse () {
			return this.response;
		}

		/**
		 * Merging appends, so the other response's text ends up after this one's; a response of
		 * any other type is rejected with an exception.
		 */
		public void mergeResponse (CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			if (response instanceof PlainCallableActionResponse) {
				String otherResponse = response.toString ();

				if (otherResponse != null) {
					this.response = this.response + otherResponse;
				}
			} else {
				throw new IncompatibleCallableActionResponseException ("Plain response can't be merged with response of type {" + response.getClass ().getName () + "}");
			}
		}

		public String getMimeType () {
			return "text/plain";
		}

	}

}
