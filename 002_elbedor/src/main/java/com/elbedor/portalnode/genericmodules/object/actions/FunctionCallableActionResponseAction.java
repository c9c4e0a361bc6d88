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
 * This class stands as a superclass for <code>PluggableAction</code>s that want 
 * to call JavaScript functions at the client
 */
public abstract class FunctionCallableActionResponseAction
	extends GenericPluggableAction
	implements CallableActionResponseAction {

	/**
	 * Create an instance of this class
	 */
	public FunctionCallableActionResponseAction() {
	}

	/**
	 * This method is responsible for processing the action.
	 * 
	 * @param request request object
	 * @param response response object
	 * 
	 * @return a boolean value wether the action could be processed successfully.
	 * @throws PluggableActionException
	 */
	public abstract boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException;

	/**
	 * This is a specialized callable action response class that should be used when 
	 * calling functions on the client 
	 */
	public class FunctionCallableActionResponse extends TextCallableActionResponse {

		protected List functionList;
		
		/**
		 * Create an instance of the callable action response
		 * 
		 * @param functionName name of the function to be called 
		 * @param arguments arguments for the function call
		 */
		public FunctionCallableActionResponse(String functionName, Object[] arguments) {
			
			functionList = new Vector();
			FunctionCall call = new FunctionCall(functionName, arguments);
			functionList.add(call.getJSONObject());
		}

		/**
		 * Get the (json)representation of all function calls
		 * 
		 * @return function calls
		 */
		public List getFunctionCalls() {
			return functionList;
		}

		/**
		 * Serialize the list of function calls into a json string
		 * 
		 * @return json string
		 */
		public String getResponse() {
			JSONObject object = new JSONObject();

			try {
				object.put("functions", this.getFunctionCalls());
			} catch (JSONException je) {}

			return object.toString();
		}

		/**
		 * Merge the given response. Merging of binary responses is not possible
		 * and throws an exception, the function calls of another
		 * FunctionCallableActionResponse are appended to this response
		 * 
		 * @param response response to merge
		 * @exception IncompatibleCallableActionResponseException
		 */
		public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException {
			if (response.isBinary()) {
				throw new IncompatibleCallableActionResponseException("Can't merge the response with binary responses.");
			}
			if (response instanceof FunctionCallableActionResponse) {
				FunctionCallableActionResponse functionResponse = (FunctionCallableActionResponse) response;

				functionList.addAll(functionResponse.getFunctionCalls());
			}
		}

		/**
		 * set the mime type to "application/json" 
		 * 
		 * @return application/json
		 */
		public String getMimeType() {
			return "application/json";
		}

		protected class FunctionCall {

			protected String functionName;
			
			protected Object[] arguments;
			
			public FunctionCall(String functionName, Object arguments[]) {
				this.functionName = functionName;
				this.arguments = arguments;
			}

			public JSONObject getJSONObject() {
				JSONObject jsonObject = new JSONObject();

				try {
					jsonObject.put("functionname", functionName);
					jsonObject.put("arguments", arguments);
					jsonObject.put("functioncall", createFunctionCall());
				} catch (JSONException je) {}

				return jsonObject;
			}

			protected String createFunctionCall() {
				boolean first = true;
				StringBuffer buffer = new StringBuffer();
				buffer.append(functionName);
				buffer.append("(");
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
						
						// escape backslashes
						String arg = String.valueOf(argument).replaceAll("\\\\", "\\\\\\\\");
						// escape double quotes
						arg = arg.replaceAll("\"", "\\\\\"");
						// escape line breaks and other control characters
						arg = escapeControlCharacters(arg);
						
						buffer.append(arg);
						buffer.append("\"");
					}
				}
				buffer.append(")");
				return buffer.toString();
			}

			private String escapeControlCharacters(String value) {
				StringBuffer escaped = new StringBuffer();
				for (int i = 0; i < value.length(); i++) {
					char c = value.charAt(i);
					if (c < 0x20 || c == 0x2028 || c == 0x2029) {
						escaped.append("\\u");
						escaped.append(Integer.toHexString(c | 0x10000).substring(1));
					} else {
						escaped.append(c);
					}
				}
				return escaped.toString();
			}
		}
	}
}
