package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of a json returning CallableActionResponse action.
 */
public class JsonCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {
	/**
	 * A json based CallableActionResponse.
	 */
	public class JsonCallableActionResponse extends TextCallableActionResponse {
		/**
		 * The json object.
		 */
		protected JSONObject object;

		/**
		 * Creates a new actionresponse that containts the json object.
		 *
		 * @param object the json object.
		 */
		public JsonCallableActionResponse(JSONObject object) {
			this.object = object;
		}

		/**
		 * Returns the callable actionresponse which was set on the constructor.
		 *
		 * @return the json objects serialized text representation.
		 */
		public String getResponse() {
			if (object != null) {
				return this.object.toString();
			} else {
				return null;
			}
		}

		/**
		 * Returns the callable actionresponse which was set on the constructor.
		 *
		 * @return the json object.
		 */
		protected JSONObject getJSONObject() {
			return object;
		}

		/**
		 * Merges the callable actionresponse with the response that is handed over.
		 *
		 * @param response the response that should be merged to this.
		 */
		public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			if (response instanceof JsonCallableActionResponse) {
				JsonCallableActionResponse jsonResponse = (JsonCallableActionResponse) response;
				JSONObject jsonObj = jsonResponse.getJSONObject();

				// In case that the current object has not been initialized use the passed
				// object.
				if (this.object == null) {
					this.object = jsonObj;
				} else if (jsonObj == null) {
					// If the passed json object is empty do nothing
				} else {
					// Transfer the json objects key-value pairs from the passed json object to the current
					// one. In case that the current json object contains the same key its value will be
					// overriden.

					for (Iterator i = jsonObj.keys(); i.hasNext();) {
						String key = (String) i.next();

						try {
							Object value = jsonObj.get(key);

							this.object.put(key, value);
						} catch (JSONException e) {
							throw new IncompatibleCallableActionResponseException("JSON response can't be merged with previous response.", e);
						}
					}
				}
			} else {
				throw new IncompatibleCallableActionResponseException("JSON response can't be merged with response of type {" + response.getClass().getName() + "}");
			}
		}

		/**
		 * Returns the application/json mime type.
		 *
		 * @return the application/json mime type.
		 */
		public String getMimeType() {
			return "application/json";
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		// Create a json object in which all request keys-value pairs
		// will be stored.
		JSONObject jsonObj = new JSONObject();

		for (Iterator i = request.getParameterNames().iterator(); i.hasNext();) {
			String name = (String) i.next();
			Object value = request.getParameter(name);

			try {
				jsonObj.put(name, value);
			} catch (JSONException e) {
				logger.warn("Could not JSON decode object '" + name + "'.", e);
			}
		}

		// Save the resulting object.
		response.setParameter("response", new JsonCallableActionResponse(jsonObj));
		return true;
	}
}
