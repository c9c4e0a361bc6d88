package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class for the {@link CallableActionResponseAction}s that answer with a call to a JavaScript function.
 * To produce such an answer, create a new instance of {@link FunctionCallableActionResponseAction.FunctionCallableActionResponse}
 * with the name of the function to be called and an array of arguments as parameters to the constructor.
 */
public abstract class FunctionCallableActionResponseAction extends GenericPluggableAction
		implements CallableActionResponseAction {

	/**
	 * processAction method must be implemented by subclasses
	 */
	public abstract boolean processAction(PluggableActionRequest request, PluggableActionResponse response)
			throws PluggableActionException;

	/**
	 * Class for a {@link CallableActionResponse} that is used to make function calls
	 */
	public class FunctionCallableActionResponse extends TextCallableActionResponse {

		protected List functionList = new Vector();

		/**
		 * Create a new instance of the {@link CallableActionResponse} for given function name and arguments
		 * @param functionName name of the function
		 * @param arguments array of arguments for the function call
		 */
		public FunctionCallableActionResponse(String functionName, Object arguments[]) {
			FunctionCall call = new FunctionCall(functionName, arguments);

			functionList.add(call.getJSONObject());
		}

		/**
		 * Get the list of FunctionCalls
		 * @return list of JSON objects, one per function call
		 */
		public List getFunctionCalls() {
			return functionList;
		}

		/**
		 * get the JSON representing the response as {"functions": [{function call 1}, {function call 2}, ...]}
		 * where function call is a JSON object {"functionname": name, "arguments": array of arguments, "functioncall": "functionname(arg1, arg2, ...)"}
		 */
		public String getResponse() {
			JSONObject object = new JSONObject();

			try {
				object.put("functions", getFunctionCalls());
			} catch (JSONException je) {
				// ignore
			}
			return object.toString();
		}

		public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			if (response.isBinary()) {
				throw new IncompatibleCallableActionResponseException(
						"Can't merge the response with binary responses.");
			} else {
				if (response instanceof FunctionCallableActionResponse) {
					FunctionCallableActionResponse functionResponse = (FunctionCallableActionResponse) response;

					functionList.addAll(functionResponse.getFunctionCalls());
				}
			}
		}

		public String getMimeType() {
			return "application/json";
		}

		/**
		 * Helper class for FunctionCalls
		 */
		protected class FunctionCall {
			protected String functionName;

			protected Object[] arguments;

			/**
			 * Create a new instance with functionName and arguments
			 * @param functionName name of the function
			 * @param arguments array of arguments for the function call
			 */
			public FunctionCall(String functionName, Object arguments[]) {
				this.functionName = functionName;
				this.arguments = arguments;
			}

			/**
			 * Generate the JSON object for this function call.
			 * @return JSON object for this function call
			 */
			public JSONObject getJSONObject() {
				JSONObject jsonObject = new JSONObject();

				try {
					jsonObject.put("functionname", functionName);
					jsonObject.put("arguments", arguments);
					jsonObject.put("functioncall", createFunctionCall());
				} catch (JSONException je) {
					// ignore
				}
				return jsonObject;
			}

			/**
			 * Create a String with a function call with properly escaped arguments.
			 * Numbers are used directly, all other non-null arguments are converted to Strings.
			 * @return the function call as String
			 */
			protected String createFunctionCall() {
				StringBuffer buffer = new StringBuffer();

				buffer.append(functionName);
				buffer.append("(");
				boolean first = true;

				for (int i = 0; i < arguments.length; i++) {
					Object argument = arguments[i];

					if (!first) {
						buffer.append(",");
					}
					first = false;
					if (argument == null) {
						buffer.append("null");
					} else if (Number.class.isAssignableFrom(argument.getClass())) {
						buffer.append(((Number) argument).toString());
					} else {
						buffer.append("\"");
						buffer.append(argument.toString().replaceAll("\\\\", "\\\\\\\\").replaceAll("\"", "\\\\\"").replaceAll("\r", "\\\\r").replaceAll("\n", "\\\\n"));
						buffer.append("\"");
					}
				}
				buffer.append(")");
				return buffer.toString();
			}
		}
	}
}
