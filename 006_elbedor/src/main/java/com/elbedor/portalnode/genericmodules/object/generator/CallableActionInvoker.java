/*
 * Turns a configured action container into a callable resource. During rendering it builds a
 * JavaScript function name and body. The body calls this action's resource URL through
 * jQuery.getJSON, using parameter names derived from the actions' mapped request parameters. On a
 * resource request it runs the sequence and writes the response collected from the actions. A
 * second invoke variant runs the sequence under the portlet application's class loader and
 * forwards any redirect. The rendering methods need a render response in PortletRequestContext.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponse;
import com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction;
import com.elbedor.portalnode.genericmodules.object.actions.FunctionCallableActionResponseAction;
import com.elbedor.portalnode.genericmodules.object.actions.IncompatibleCallableActionResponseException;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionImpl;
import com.elbedor.portalnode.portal.ElbedorActionResponse;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portlet.PortletApplication;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.portlet.ActionResponse;
import javax.portlet.ClientDataRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;

import org.apache.log4j.Logger;

/**
 * Implementation of a callable action
 */
public class CallableActionInvoker extends CallableActionImpl {
	/**
	 * Log4j Instance for error logging
	 */
	protected static Logger logger = Logger.getLogger(CallableActionInvoker.class);

	/**
	 * Get the name of the Javascript method for calling this action.
	 * The name consists of the portlet namespace (with periods replaced by
	 * underscores) and the id of the action, joined by an underscore.
	 * 
	 * @return name of the Javascript method
	 */
	public String getJavascriptMethod() {
		// Example: namespace "ns.p1" and id "save" yield "ns_p1_save".
		String namespace = PortletRequestContext.getRenderResponse().getNamespace();

		namespace = namespace.replaceAll("\\.", "_");

		StringBuffer buffer = new StringBuffer();

		buffer.append(namespace).append("_").append(getId());
		return buffer.toString();
	}
	
	/**
	 * Get the Javascript code, that defines the client side interface.
	 * 
	 * @return Javascript function definition
	 */
	public String getJavascriptClientInterface() {
		String url = getUrl();
		String namespace = PortletRequestContext.getRenderResponse().getNamespace();

		namespace = namespace.replaceAll("\\.", "_");

		StringBuffer buffer = new StringBuffer();

		// With parameters a and b the result reads: function ns_p1_save(a,b,callback)
		// {jQuery.getJSON("url", {a:a,b:b}, function(data) { if (jQuery.isFunction(callback)) {
		// callback(data); } }); }.
		buffer.append("function ").append(getJavascriptMethod()).append("(");
		
		Collection parameters = getInputParameters();
		
		for (Iterator i = parameters.iterator(); i.hasNext(); ) {
			String parameter = (String) i.next();
			
			buffer.append(parameter);
			buffer.append(",");
		}
		buffer.append("callback) {");
		buffer.append("jQuery.getJSON(\"").append(url).append("\", {");

		// The flag keeps a comma from preceding the first name/value pair in the JSON data object.
		boolean first = true;

		for (Iterator i = parameters.iterator(); i.hasNext(); ) {
			if (!first) {
				buffer.append(",");
			}
			first = false;
			String parameter = (String) i.next();
			
			buffer.append(parameter).append(":").append(parameter);
		}
		buffer.append("}, function(data) { ");
		// If any action returns function calls, the handler evals each
		// data.functions[i].functioncall before invoking the callback.
		if (returnsFunctionCall()) {
			buffer.append("if (typeof data.functions == \"object\") {");
				buffer.append("for (var i=0; i < data.functions.length; i++) {");
					buffer.append("eval(data.functions[i].functioncall);");
				buffer.append("}");
			buffer.append("}");
		}
		buffer.append("if (jQuery.isFunction(callback)) { callback(data); } }); }");
		return buffer.toString();
	}
	
	/**
	 * Only top-level actions are examined, not nested onsuccess or onfailure containers. The
	 * TreeSet removes duplicates and sorts names alphabetically, which fixes the JavaScript
	 * argument order.
	 */
	protected Set getInputParameters() {
		SortedSet functionParameters = new TreeSet();
		List actionList = getActionContainer().getActionCollection();
		ActionInvoker actionInvoker;

		Object nextAction;

		// Iterate over all actions
		for (Iterator i = actionList.iterator(); i.hasNext(); ) {
			nextAction = i.next();

			// Is this an action invoker
			if (nextAction instanceof ActionInvoker) {
				// Yes, typecast and continue
				actionInvoker = (ActionInvoker) nextAction;

				// Now, we need to get any parameters declared for this action
				com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters actionParameters = actionInvoker.getParameters();				
				
				// extract each parameter from this element
				List parameters = actionParameters.getParameter();
				
				// and iterate over the parameters
				for (Iterator iterator = parameters.iterator(); iterator.hasNext(); ) {
					Object parameter = iterator.next();
					
					// check for parameter type
					if (parameter instanceof ActionParametersImpl.ParameterTypeImpl) {
						ActionParametersImpl.ParameterTypeImpl parameterImpl = (ActionParametersImpl.ParameterTypeImpl) parameter;
						
						// mapped must start with the prefix
						String mapped = parameterImpl.getMapped();
						
						// Null or empty mappings are skipped. For example,
						// "javax.portlet.request.parameters.query" contributes "query".
						if (!StringUtils.isEmpty(mapped) && mapped.startsWith("javax.portlet.request.parameters.")) {
							functionParameters.add(mapped.substring("javax.portlet.request.parameters.".length()));
						}
					}
				}
			}
		}
		return functionParameters;
	}
	
	protected boolean returnsFunctionCall() {
		List actionList = getActionContainer().getActionCollection();
		ActionInvoker actionInvoker;
		Object nextAction;
		Class actionClass;

		for (Iterator i = actionList.iterator(); i.hasNext(); ) {
			nextAction = i.next();
			if (nextAction instanceof ActionInvoker) {
				actionInvoker = (ActionInvoker) nextAction;
				// The class is loaded first so getActionClass can return it. The loop returns true
				// at the first top-level action whose class is assignable to
				// FunctionCallableActionResponseAction.
				actionInvoker.loadActionClass();
				actionClass = actionInvoker.getActionClass();
				if (actionClass != null && FunctionCallableActionResponseAction.class.isAssignableFrom(actionClass)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Get the resource URL of this action as string.
	 */
	public String getUrl() {
		// A new resource URL is created on every call.
		return getResourceUrl().toString();
	}
	
	/**
	 * Returns a resource URL for this action.
	 */
	public ResourceURL getResourceurl() {
		return getResourceUrl();
	}

	public ResourceURL getResourceUrl() {
		// The action id becomes the resource ID on a fresh URL from the current render response.
		ResourceURL url = PortletRequestContext.getRenderResponse().createResourceURL();

		url.setResourceID(getId());
		return url;
	}

	/**
	 * Serves a resource request. The actions write to a private ElbedorActionResponse, which is
	 * not used further. Afterwards the responses they produced are collected. If there are none,
	 * nothing is written.
	 */
	public void invoke(PortalPluggableActionContext context, ClientDataRequest request, ResourceResponse response) {
		// Actions write into this separate response object; it is not copied to the resource
		// response.
		ActionResponse actionResponse = new ElbedorActionResponse(context.getModule().getModuleId(), "", PortletRequestContext.getPortlet().getPortletConfig());

		// Invoke the actions, then write the collected response
		Actions actions = getActionContainer();

		// The sequence runs only for an ActionSequenceInvoker container, and its success flag is
		// ignored. Responses are collected either way.
		if (ActionSequenceInvoker.class.isAssignableFrom(actions.getClass())) {
			((ActionSequenceInvoker) getActionContainer()).invokeSequence(context, request, actionResponse);
		}

		// Starting with null makes the first response found the base that later ones merge into.
		CallableActionResponse callableActionResponse = getCallableActionResponse(context, actions, null);

		if (callableActionResponse != null) {
			try {
				response.setContentType(callableActionResponse.getMimeType());
				// Text responses are written as UTF-8 through the writer. Binary ones are copied
				// in 1024-byte chunks, and the input stream is closed in finally even if a write
				// fails.
				if (!callableActionResponse.isBinary()) {
					response.setCharacterEncoding("UTF-8");
					response.getWriter().print(callableActionResponse.getResponse());
				} else {
					BufferedInputStream in = new BufferedInputStream(callableActionResponse.getResponseStream());
					try {
						OutputStream out = response.getPortletOutputStream();
						byte buf[]=new byte[1024];
						int length = 0;

						while ( (length = in.read(buf) ) != -1) {
							out.write(buf, 0, length);
						}
					} finally {
						in.close();
					}
				}
			} catch (IOException ioe) {
				// The exception is logged, not rethrown, so the caller is not told that writing
				// failed.
				logger.error("Could not write result of callable action to response stream.", ioe);
			}
		}
	}

	/**
	 * Returns false when the container is not an ActionSequenceInvoker or no portlet application
	 * is found; the sequence runs with a null request.
	 */
	public boolean invoke(PortalPluggableActionContext context) {
		boolean result = false;
		ElbedorActionResponse actionResponse = new ElbedorActionResponse(context.getModule().getModuleId(), "", context.getModule().getPortletConfig());
		Actions actions = getActionContainer();

		if (ActionSequenceInvoker.class.isAssignableFrom(actions.getClass())) {

			PortletApplication portletApplication = Portal.getCurrentPortal().getPortletApplication(context.getModule());
			
			if (portletApplication == null) {
				logger.error("Error while invoking callable action {" + getId() + "}: could not find portlet application for modifying the classloader");
				return false;
			}
			// The thread's context class loader is swapped for the portlet application's and
			// restored in finally, even when an action throws.
			ClassLoader oldCl = modifyClassLoader(portletApplication.getPortletApplicationClassLoader());
			
			try {
				result = ((ActionSequenceInvoker) getActionContainer()).invokeSequence(context, null, actionResponse);
				
				// A redirect set by an action on the private response is passed on to the
				// context's action response, or only logged when there is none.
				String redirectLocation = actionResponse.getRedirectLocation();
				
				if (!ObjectTransformer.isEmpty(redirectLocation)) {
					ActionResponse contextActionResponse = PortletRequestContext.getActionResponse();

					if (contextActionResponse != null) {
						try {
							contextActionResponse.sendRedirect(redirectLocation);
						} catch (IOException e) {
							logger.error("Could not set redirect location to " + redirectLocation, e);
						}
					} else {
						logger.error("Could not set redirect location to " + redirectLocation + ", because no action response was set to the context");
					}
				}
			} finally {
				modifyClassLoader(oldCl);
			}
		}
		return result;
	}

	/**
	 * Walks the container depth-first. Through the per-invoker overload it also descends into each
	 * action's onfailure and onsuccess containers. An unset collection returns the incoming
	 * response unchanged.
	 */
	protected CallableActionResponse getCallableActionResponse(PortalPluggableActionContext context, Actions actions, CallableActionResponse callableActionResponse) {
		if (!actions.isSetActionCollection()) {
			return callableActionResponse;
		}
		
		List actionList = actions.getActionCollection();
		Object nextAction;

		// Iterate over all actions
		for (Iterator i = actionList.iterator(); i.hasNext(); ) {
			nextAction = i.next();

			// Is this an action invoker
			if (nextAction instanceof ActionInvoker) {
				ActionInvoker actionInvoker = (ActionInvoker) nextAction;

				callableActionResponse = getCallableActionResponse(context, actionInvoker, callableActionResponse);
			}
		}
		return callableActionResponse;
	}

	protected CallableActionResponse getCallableActionResponse(PortalPluggableActionContext context, ActionInvoker actionInvoker, CallableActionResponse callableActionResponse) {
		// Only actions whose class is a CallableActionResponseAction contribute. Their response is
		// resolved as "<id>.response", e.g. "search.response" for id "search". Later responses are
		// merged into the first one found.
		if (actionInvoker.getActionClass() != null && CallableActionResponseAction.class.isAssignableFrom(actionInvoker.getActionClass())) {
			try {
				Object res = PropertyResolver.resolve(context.getActionResolver(), actionInvoker.getId() + ".response");

				if (res != null && CallableActionResponse.class.isAssignableFrom(res.getClass())) {
					if (callableActionResponse == null) {
						callableActionResponse = (CallableActionResponse) res;
					} else {
						callableActionResponse.mergeResponse((CallableActionResponse) res);
					}
				}
			} catch (UnknownPropertyException e) {
				logger.error("Callable action did not return any response.", e);
			} catch (IncompatibleCallableActionResponseException icare) {
				logger.error("One or more callable actions returned incompatible results.", icare);
			}
		}
		// The failure container is visited before the success container, whichever branch actually
		// ran.
		if (actionInvoker.isSetOnfailure() && actionInvoker.getOnfailure().isSetActionContainer()) {
			callableActionResponse = getCallableActionResponse(context, actionInvoker.getOnfailure().getActionContainer(), callableActionResponse);
		}
		if (actionInvoker.isSetOnsuccess() && actionInvoker.getOnsuccess().isSetActionContainer()) {
			callableActionResponse = getCallableActionResponse(context, actionInvoker.getOnsuccess().getActionContainer(), callableActionResponse);
		}
		return callableActionResponse;
	}

	/**
	 * Returns the loader that was current before the call, so the caller can restore it. The
	 * loader is only replaced when it differs by equals.
	 */
	protected ClassLoader modifyClassLoader(ClassLoader classLoader) {
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();
	
		if (!oldClassLoader.equals(classLoader)) {
			Thread.currentThread().setContextClassLoader(classLoader);
		}
		return oldClassLoader;
	}
}
