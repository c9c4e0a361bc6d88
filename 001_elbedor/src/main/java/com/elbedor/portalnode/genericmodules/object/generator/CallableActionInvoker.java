package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponse;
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
 * Wrapper class for callable actions, adding
 * functionality for the invocation of the specified callableaction
 */
public class CallableActionInvoker extends CallableActionImpl {

	/**
	 * Instance of the logger
	 */
	protected static Logger logger = Logger.getLogger(CallableActionInvoker.callableActionInvokerClass == null ? (CallableActionInvoker.callableActionInvokerClass = classForName(
		"com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker")) : CallableActionInvoker.callableActionInvokerClass);

	/**
	 * Get the method, that can be used to invoke this action using javascript
	 * @return action method
	 */
	public String getJavascriptMethod() {
		// The name comes from the current render response, so this is only usable while rendering.
		// Dots in the namespace become underscores: namespace "a.b" and id "save" give "a_b_save".
		String namespace = PortletRequestContext.getRenderResponse().getNamespace();

		namespace = namespace.replaceAll("\\.", "_");
		StringBuffer methodBuffer = new StringBuffer();

		methodBuffer.append(namespace).append("_").append(getId());

		return methodBuffer.toString();
	}

	/**
	 * get the javascript method that can be used on the client to invoke the corresponding callable actions
	 * @return javascript method for invoking the callable action
	 */
	public String getJavascriptClientInterface() {
		String url = getUrl();
		String namespace = PortletRequestContext.getRenderResponse().getNamespace();

		namespace = namespace.replaceAll("\\.", "_");
		StringBuffer methodBuffer = new StringBuffer();

		// The function takes every input parameter in sorted order, then a final callback, and
		// sends the same names as JSON keys. For parameters {name, age} it emits "function
		// ns_id(age,name,callback)" and the data "{age:age,name:name}".
		methodBuffer.append("function ").append(getJavascriptMethod()).append("(");

		Collection parameters = getInputParameters();

		for (Iterator partIt = parameters.iterator(); partIt.hasNext();) {
			String parameter = (String) partIt.next();

			methodBuffer.append(parameter);
			methodBuffer.append(",");
		}

		methodBuffer.append("callback) {");
		methodBuffer.append("jQuery.getJSON(\"").append(url).append("\", {");
		boolean first = true;

		// The flag puts commas only between entries, so no parameters yield an empty data object
		// "{}".
		for (Iterator partIt = parameters.iterator(); partIt.hasNext();) {
			if (!first) {
				methodBuffer.append(",");
			}
			first = false;
			String parameter = (String) partIt.next();

			methodBuffer.append(parameter).append(":").append(parameter);
		}
		methodBuffer.append("}, function(data) { ");
		// Only when some action is a function call response action does the client script eval
		// each data.functions[i].functioncall, and it does so before the callback sees the data.
		if (returnsFunctionCall()) {
			methodBuffer.append("if (typeof data.functions == \"object\") {");

			methodBuffer.append("for (var i=0; i < data.functions.length; i++) {");

			methodBuffer.append("eval(data.functions[i].functioncall);");
			methodBuffer.append("}");
			methodBuffer.append("}");
		}
		// The callback is optional on the client and is called only when a function was passed.
		methodBuffer.append("if (jQuery.isFunction(callback)) { callback(data); } }); }");

		return methodBuffer.toString();
	}

	/**
	 * Return all names of parameters that are passed on the client to this callable action
	 * @return all names of parameters that are passed to this call
	 */
	protected Set getInputParameters() {
		// A sorted set merges names mapped by several actions and fixes their order, which keeps
		// the generated signature and the JSON keys aligned.
		SortedSet functionParameters = new TreeSet();
		List actionCollection = getActionContainer().getActionCollection();

		for (Iterator it = actionCollection.iterator(); it.hasNext();) {
			Object action = it.next();

			if (action instanceof ActionInvoker) {
				ActionInvoker invoker = (ActionInvoker) action;
				com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters parameters = invoker.getParameters();
				List parameterList = parameters.getParameter();

				for (Iterator parameterIt = parameterList.iterator(); parameterIt.hasNext();) {
					Object parameterObj = parameterIt.next();

					if (parameterObj instanceof ActionParametersImpl.ParameterTypeImpl) {
						ActionParametersImpl.ParameterTypeImpl parameter = (ActionParametersImpl.ParameterTypeImpl) parameterObj;
						String mapped = parameter.getMapped();

						// Only mappings with the request parameter prefix count, and the prefix is
						// stripped: "javax.portlet.request.parameters.name" becomes "name". Empty
						// mappings are skipped. Only top-level actions of the container are
						// scanned.
						if (!StringUtils.isEmpty(mapped) && mapped.startsWith("javax.portlet.request.parameters.")) {
							functionParameters.add(mapped.substring("javax.portlet.request.parameters.".length()));
						}
					}
				}
			}
		}
		return functionParameters;
	}

	/**
	 * check whether at least one of the invoked actions is a function call action
	 * @return true, if at least one of the invoked actions is a function call action
	 */
	protected boolean returnsFunctionCall() {
		List actionCollection = getActionContainer().getActionCollection();

		for (Iterator it = actionCollection.iterator(); it.hasNext();) {
			Object action = it.next();

			if (action instanceof ActionInvoker) {
				ActionInvoker invoker = (ActionInvoker) action;

				// The class is loaded before it is read. A null class never counts as a function
				// call action.
				invoker.loadActionClass();
				Class invokerClass = invoker.getActionClass();

				// The class reference is looked up on first use and then cached in the static
				// field.
				if (invokerClass != null &&
					(functionCallableActionResponseActionClass == null ? (functionCallableActionResponseActionClass = classForName(
						"com.elbedor.portalnode.genericmodules.object.actions.FunctionCallableActionResponseAction")) : functionCallableActionResponseActionClass).isAssignableFrom(invokerClass)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Get the url of this resource action
	 * @return the resource url
	 */
	public String getUrl() {
		return getResourceUrl().toString();
	}

	/**
	 * Get the resourceurl
	 * @return the resourceurl for this callableaction
	 */
	public ResourceURL getResourceurl() {
		// Same URL as getResourceUrl, offered under the other spelling.
		return getResourceUrl();
	}

	/**
	 * Get the resourceurl
	 * @return the resourceurl for this callableaction
	 */
	public ResourceURL getResourceUrl() {
		// A new URL is created on every call from the current render response. The callable action
		// id becomes the resource id, so the resource request can be routed back to this action.
		ResourceURL url = PortletRequestContext.getRenderResponse().createResourceURL();

		url.setResourceID(getId());
		return url;
	}

	/**
	 * Invoke the callableaction
	 * @param context action context
	 * @param request request
	 * @param response response
	 */
	public void invoke(PortalPluggableActionContext context, ClientDataRequest request, ResourceResponse response) {
		// This action response is used only by the sequence. The client gets only the callable
		// action response collected below.
		ActionResponse actionResponse = new ElbedorActionResponse(context.getModule().getModuleId(), "",
			PortletRequestContext.getPortlet().getPortletConfig());
		Actions actionContainer = getActionContainer();

		// Only action sequence containers are run. For other containers nothing is invoked, but
		// responses are still collected.
		if ((actionSequenceInvokerClass == null ? (actionSequenceInvokerClass = classForName("com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker")) : actionSequenceInvokerClass).isAssignableFrom(
			actionContainer.getClass())) {
			((ActionSequenceInvoker) getActionContainer()).invokeSequence(context, request, actionResponse);
		}

		// get the callableactionresponse
		CallableActionResponse callableActionResponse = getCallableActionResponse(context, actionContainer, null);

		// When no action contributed a response, nothing is written.
		if (callableActionResponse != null) {
			try {
				// The content type is set before the writer or stream is obtained. Text responses
				// are always written as UTF-8.
				response.setContentType(callableActionResponse.getMimeType());
				// check whether the response is binary
				if (!callableActionResponse.isBinary()) {
					response.setCharacterEncoding("UTF-8");
					response.getWriter().print(callableActionResponse.getResponse());
				} else {
					// the passed in object is binary, so copy the stream to the
					// action response output stream
					BufferedInputStream in = new BufferedInputStream(callableActionResponse.getResponseStream());
					try {
						OutputStream out = response.getPortletOutputStream();
						// The binary stream is copied in 1024-byte chunks until read returns -1. The
						// portlet output stream is left open.
						byte[] buf = new byte[1024];
						int read;

						// read from the input stream
						while ((read = in.read(buf)) != -1) {
							// write into the output stream
							out.write(buf, 0, read);
						}
					} finally {
						// close the input stream
						in.close();
					}

				}
			} catch (IOException ioe) {
				// Write failures are only logged; the caller gets no signal.
				logger.error("Could not write result of callable action to response stream.", ioe);
			}
		}

	}

	/**
	 * Invoke the callable action
	 * @param context plugable action context
	 * @return result (whether the invocation was successfull or not)
	 */
	public boolean invoke(PortalPluggableActionContext context) {
		// Unlike the resource variant, this uses the module's portlet config and passes no request
		// to the sequence.
		ActionResponse actionResponse = new ElbedorActionResponse(context.getModule().getModuleId(), "",
			context.getModule().getPortletConfig());
		Actions actionContainer = getActionContainer();

		if ((actionSequenceInvokerClass == null ? (actionSequenceInvokerClass = classForName("com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker")) : actionSequenceInvokerClass).isAssignableFrom(
			actionContainer.getClass())) {
			// The sequence runs with the portlet application's classloader as context classloader.
			// The finally block restores the previous one even when the sequence throws.
			PortletApplication portletApplication = Portal.getCurrentPortal().getPortletApplication(context.getModule());

			if (portletApplication != null) {

				// store the current classloader
				ClassLoader oldCl = modifyClassLoader(portletApplication.getPortletApplicationClassLoader());

				try {
					return ((ActionSequenceInvoker) getActionContainer()).invokeSequence(context, null, actionResponse);
				} finally {
					// restore the classloader
					modifyClassLoader(oldCl);
				}
			} else {
				logger.error(new StringBuffer().append("Error while invoking callable action {").append(getId()).append(
					"}: could not find portlet application for modifying the classloader").toString());
				return false;
			}
		}

		// Containers that are not action sequences are never run and report false.
		return false;
	}

	/**
	 * Get the callable action response for the actions
	 */
	protected CallableActionResponse getCallableActionResponse(PortalPluggableActionContext context, Actions actions,
		CallableActionResponse response) {
		// An unset collection returns the accumulated response unchanged. Otherwise responses are
		// merged in configuration order: the first one found becomes the result, and later ones
		// are merged into it.
		if (!actions.isSetActionCollection()) {
			return response;
		}
		List actionCollection = actions.getActionCollection();

		for (Iterator it = actionCollection.iterator(); it.hasNext();) {
			Object action = it.next();

			if (action instanceof ActionInvoker) {
				ActionInvoker invoker = (ActionInvoker) action;

				response = getCallableActionResponse(context, invoker, response);
			}
		}
		return response;
	}

	/**
	 * Get the callable action response for the invoker
	 */
	protected CallableActionResponse getCallableActionResponse(PortalPluggableActionContext context, ActionInvoker invoker,
		CallableActionResponse response) {
		// Only callable action response actions contribute. Their response is read from the
		// resolver as "<id>.response", so id "calc" gives "calc.response".
		if (invoker.getActionClass() != null &&
			(callableActionResponseActionClass == null ? (callableActionResponseActionClass = classForName(
				"com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponseAction")) : callableActionResponseActionClass).isAssignableFrom(invoker.getActionClass())) {
			try {
				Object res = PropertyResolver.resolve(context.getActionResolver(),
					new StringBuffer().append(invoker.getId()).append(".response").toString());

				// A null value, or one that is not a CallableActionResponse, is ignored without a
				// log entry.
				if (res != null && (callableActionResponseClass == null ? (callableActionResponseClass = classForName(
					"com.elbedor.portalnode.genericmodules.object.actions.CallableActionResponse")) : callableActionResponseClass).isAssignableFrom(res.getClass())) {
					if (response == null) {
						response = (CallableActionResponse) res;
					} else {
						// If merging fails, the error is logged and the accumulated response is
						// still returned.
						response.mergeResponse((CallableActionResponse) res);
					}
				}
			} catch (UnknownPropertyException e) {
				logger.error("Callable action did not return any response.", e);
			} catch (IncompatibleCallableActionResponseException icare) {
				logger.error("One or more callable actions returned incompatible results.", icare);
			}

		}
		// The onfailure container is searched before onsuccess, whichever one ran, so responses
		// from both branches can end up merged.
		if (invoker.isSetOnfailure()) {
			if (invoker.getOnfailure().isSetActionContainer()) {
				response = getCallableActionResponse(context, invoker.getOnfailure().getActionContainer(), response);
			}
		}
		if (invoker.isSetOnsuccess()) {
			if (invoker.getOnsuccess().isSetActionContainer()) {
				response = getCallableActionResponse(context, invoker.getOnsuccess().getActionContainer(), response);
			}
		}

		return response;
	}

	/**
	 * Set the given classloader as context classloader of the current thread
	 * @param classLoader classloader to set
	 * @return the previous context classloader
	 */
	protected ClassLoader modifyClassLoader(ClassLoader classLoader) {
		ClassLoader oldClassLoader = Thread.currentThread().getContextClassLoader();

		// The set is skipped when the loaders are equal. The previous loader is always returned so
		// the caller can restore it.
		if (!oldClassLoader.equals(classLoader)) {
			Thread.currentThread().setContextClassLoader(classLoader);
		}
		return oldClassLoader;
	}

	/**
	 * Helper method that catches {@link ClassNotFoundException} thrown by {@link Class#forName(String)} and encapsulates it in a {@link NoClassDefFoundError}.
	 * 
	 * @param className name of the class to be loaded.
	 * @throws NoClassDefFoundError
	 * @return Classobject
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException notFound) {
			// The lookup failure surfaces as an Error, so callers need no checked exception
			// handling.
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	}

	/**
	 * Cached class references
	 */
	static Class callableActionInvokerClass;

	/**
	 * These fields are filled on first use by a null check plus classForName, then reused.
	 */
	static Class functionCallableActionResponseActionClass;

	static Class actionSequenceInvokerClass;

	static Class callableActionResponseActionClass;

	static Class callableActionResponseClass;
}
