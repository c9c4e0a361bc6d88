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
 * This Action sends Function Calls to the browser which are calling Javascript Functions with
 * the given name and parameters
 */
public abstract class FunctionCallableActionResponseAction extends GenericPluggableAction implements CallableActionResponseAction {

	/**
	 * The FunctionCallableActionResponse is a result of the object provides as pluggable action
	 */
	public class FunctionCallableActionResponse extends TextCallableActionResponse {

		protected List functionList = new Vector();
		
		public FunctionCallableActionResponse(String functionName,
				Object[] arguments) {
			
			FunctionCall call=new FunctionCall(functionName, arguments);
			functionList.add(call.getJSONObject());
		}

		public List getFunctionCalls() {
			return functionList;
		}

		public String getResponse() {
			JSONObject object= new JSONObject();
			try {
				object.put("functions", getFunctionCalls());
			} catch (JSONException e) {}
			return object.toString();
		}

		public void mergeResponse(CallableActionResponse response)
				throws IncompatibleCallableActionResponseException {
			//if the response is binary, throw an exception
			if(response.isBinary()) {
				throw new IncompatibleCallableActionResponseException("Can't merge the response with binary responses.");
			}

			if(response instanceof FunctionCallableActionResponseAction.FunctionCallableActionResponse) {
				//we can add the functioncalls of this response
				FunctionCallableActionResponse functionResponse=(FunctionCallableActionResponse) response;
				functionList.addAll(functionResponse.getFunctionCalls());
			}
		}

		public String getMimeType() {
			//we have always a simple text response
			return "application/json";
		}
		
		protected class FunctionCall {
			protected String functionName;
			
			protected Object[] arguments;
			
			public FunctionCall(String functionName, Object[] arguments) {
				this.functionName=functionName;
				this.arguments=arguments;
			}
			
			public JSONObject getJSONObject() {
				JSONObject jsonObject=new JSONObject();
				try {
					jsonObject.put("functionname", functionName);
					jsonObject.put("arguments", arguments);
					jsonObject.put("functioncall", createFunctionCall());
				} catch (JSONException e) {
					//there should not happen an exception, but if so, we return an empty json object
				}
				return jsonObject;
			}

			protected String createFunctionCall() {
				StringBuffer buffer=new StringBuffer();
				
				//write the function name into the buffer
				buffer.append(functionName);
				
				//append the "("
				buffer.append("(");
				
				//now append all arguments. enclose Strings with ", escape special chars
				
				//we need a boolean for appending , between several arguments
				boolean first=true;
				
				for(int i=0;i<arguments.length;i++) {
					Object argument=arguments[i];
					
					if(!first) {
						//we need to add a "," between several arguments
						buffer.append(",");
					}
					first=false;
					
					if(argument==null) {
						buffer.append("null");
					} else if(Number.class.isAssignableFrom(argument.getClass())) {
						//the argument is a number, which is by default casted to a String and inserted into the javascript function call
						buffer.append(((Number)argument).toString());
					} else {
						//we treat arguments as Strings and enclose them with "" escape " inside the String
						buffer.append("\"");
						buffer.append(argument.toString().replaceAll("\\\\", "\\\\\\\\").replaceAll("\"", "\\\\\"").replaceAll("\r", "\\\\r").replaceAll("\n", "\\\\n"));
						buffer.append("\"");
					}
				}
				
				//append tailing ")"
				buffer.append(")");
				
				return buffer.toString();
			}
		}
		
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public abstract boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException;
}
