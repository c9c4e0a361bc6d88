/*
 * Collects every request parameter into a JSON object keyed by parameter name and returns it as a
 * JsonCallableActionResponse in the response parameter "response". The inner response type
 * serializes that object as the body and reports the JSON mime type. Several such responses can be
 * folded together through mergeResponse, which copies the other response's keys into this one.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This pluggable action takes all given parameters and translates them into a JsonCallableActionResponse.
 */
public class JsonCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {

	public boolean processAction (PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		JSONObject jsonObject = new JSONObject ();

		Iterator<?> parameterIterator = request.getParameterNames ().iterator ();

		while (parameterIterator.hasNext ()) {
			String parameterName = (String) parameterIterator.next ();
			Object object = request.getParameter (parameterName);

			try {
				// A parameter value that the JSON object rejects is logged and left out, and the
				// action still succeeds with the remaining parameters.
				jsonObject.put (parameterName, object);
			} catch (JSONException je) {
				logger.warn ("Could not JSON decode object '" + parameterName + "'.", je);
			}

		}

		response.setParameter ("response", new JsonCallableActionResponse (jsonObject));
		// There is no failure path in this action; it returns true whatever the parameters hold.
		return true;
	}

	/**
	 * This action returns a json callable action response
	 *
	 */
	public class JsonCallableActionResponse extends TextCallableActionResponse {

		/**
		 * May be null, in which case getResponse yields null instead of a JSON text; a later
		 * mergeResponse can fill it.
		 */
		protected JSONObject object;

		/**
		 * instantiate a new json callable action response based on a json object.
		 * @param object
		 */
		public JsonCallableActionResponse (JSONObject object) {
			this.object = object;
		}

		public String getResponse () {
			if (object != null) {
				return object.toString ();
			} else {
				return null;
			}
		}

		/**
		 * Obtain the internal json object
		 * @return json object
		 */
		protected JSONObject getJSONObject () {
			return this.object;
		}

		/**
		 * Keys of the other response overwrite same-named keys here; for example merging
		 * {"b":2,"c":3} into {"a":1,"b":1} leaves {"a":1,"b":2,"c":3}.
		 */
		public void mergeResponse (CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			if (response instanceof JsonCallableActionResponse) {
				JsonCallableActionResponse otherResponse = (JsonCallableActionResponse) response;
				JSONObject jsonObject = otherResponse.getJSONObject ();

				if (object == null) {
					// When this response holds no object yet, it takes over the other response's
					// JSONObject reference, so later merges into this response also change that
					// object.
					object = jsonObject;
				} else {
					if (jsonObject != null) {
						Iterator<?> iterator = jsonObject.keys ();

						while (iterator.hasNext ()) {
							String name = (String) iterator.next ();

							try {
								Object object = jsonObject.get (name);

								this.object.put (name, object);
							} catch (JSONException je) {
								// A failing put aborts the merge midway, and keys copied before
								// the failure stay in this object.
								throw new IncompatibleCallableActionResponseException ("JSON response can't be merged with previous response.", je);
							}
						}

					}
				}
			} else {
				// Only another JsonCallableActionResponse can be merged; any other response type
				// is rejected.
				throw new IncompatibleCallableActionResponseException ("JSON response can't be merged with response of type {" + response.getClass ().getName () + "}");
			}
		}

		public String getMimeType () {
			return "application/json";
		}

	}

}
