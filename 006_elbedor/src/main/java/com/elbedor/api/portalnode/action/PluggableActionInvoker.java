package com.elbedor.api.portalnode.action;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionRequest;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionResponse;

import java.util.Iterator;
import java.util.Map;

/**
 * Utility class that can be used to invoke pluggable actions
 */
public final class PluggableActionInvoker {

	/**
	 * Constructor is private, because it makes no sense to create an instance of this class
	 */
	private PluggableActionInvoker() {

	}

	/**
	 * Invoke an action specified by given class name with specified parameters. The result info will be output to the given response object.
	 * The result value is returned to sign the success of the invocation (true=OK, false=NOK).
	 *
	 * @param actionClassName class name of the action
	 * @param request request containing the parameters, which should be used to invoke the action
	 * @param response response would be used to gather the error and success messages of the action.
	 * 
	 * @return result value of the invocation. true=OK, false=NOK
	 */
	public static final boolean invokeAction(String actionClassName, PluggableActionRequest request, PluggableActionResponse response) {
		// The finally block closes the profiler mark on every return path, including each early
		// return for a configuration error.
		try {
			if (RuntimeProfiler.isEnabled()) {
				RuntimeProfiler.beginMark("PluggableAction.invoke", actionClassName);
			}
			Class actionClass = null;

			try {
				// The context class loader is used so that action classes from the calling
				// application can be found.
				actionClass = Class.forName(actionClassName, true, Thread.currentThread().getContextClassLoader());
			} catch (ClassNotFoundException e) {
				// if the class name is not fully qualified, try the generic actions package
				if (actionClassName.indexOf(".") >= 0) {
					// Names that contain a dot are taken as fully qualified and are not retried.
					NodeLogger.getLogger(PluggableActionInvoker.class).error("error while invoking action", e);
					response.setFeedbackMessage(PluggableAction.CONFIGURATION_ERROR);
					return false;
				} else {
					try {
						// A bare name is retried in the generic actions package. For example,
						// "Foo" becomes com.elbedor.portalnode.genericmodules.object.actions.Foo.
						actionClass = Class.forName("com.elbedor.portalnode.genericmodules.object.actions." + actionClassName, true, Thread.currentThread().getContextClassLoader());
					} catch (ClassNotFoundException e2) {
						NodeLogger.getLogger(PluggableActionInvoker.class).error("error while invoking action", e);
						response.setFeedbackMessage(PluggableAction.CONFIGURATION_ERROR);
						return false;
					}
				}
			}

			// The type is checked before instantiation, so a wrong class gives CONFIGURATION_ERROR
			// instead of a ClassCastException.
			if (!PluggableAction.class.isAssignableFrom(actionClass)) {
				NodeLogger.getLogger(PluggableActionInvoker.class).error("error while invoking action: class " + actionClassName + " does not implement interface PluggableAction");
				response.setFeedbackMessage(PluggableAction.CONFIGURATION_ERROR);
				return false;
			}

			PluggableAction action = null;

			// A new instance is created on every call and needs a no-argument constructor. Any
			// Exception from construction, init() or processAction() is reported as
			// CONFIGURATION_ERROR with result false. Errors still propagate.
			try {
				// create a new instance of the action and execute it
				action = (PluggableAction) actionClass.newInstance();
	            
				// initialize the action
				action.init(null);

				return action.processAction(request, response);
			} catch (Exception e) {
				response.setFeedbackMessage(PluggableAction.CONFIGURATION_ERROR);
				NodeLogger.getLogger(PluggableActionInvoker.class).error("error while invoking action "
						+ actionClassName, e);
				return false;
			} finally {
				if (action != null) {
					try {
						action.destroy();
					} catch (Exception e) {
						NodeLogger.getLogger(PluggableActionInvoker.class).error("error while destroying action "
								+ actionClassName, e);
					}
				}
			}
		} finally {
			if (RuntimeProfiler.isEnabled()) {
				RuntimeProfiler.endMark("PluggableAction.invoke", actionClassName);
			}
		}
	}
        

	/**
	 * Create an empty PortalActionResponse object, which can be filled
	 * 
	 * @return response object
	 */
	public static final PluggableActionResponse createResponseObject() {
		// The response has no underlying portlet response behind it.
		return new GenericPluggableActionResponse(null);
	}
	
	/**
	 * create an empty PluggableActionRequest object, which can be filled using its setParameter methods.
	 * 
	 * @return request object
	 */
	public static final PluggableActionRequest createRequestObject() {
		return createRequestObject(null);
	}
	
	/**
	 * Create an empty PluggableActionRequest object, which can be filled using its setParameter methods.
	 *
	 * @param initialParameters map of initial parameters (may be null)
	 *
	 * @return request object with parameters
	 */
	public static final PluggableActionRequest createRequestObject(Map initialParameters) {
		PluggableActionRequest actionRequest = new GenericPluggableActionRequest(null);
		
		if (initialParameters != null) {
			// Entries are copied in the map's iteration order. If two keys have the same
			// toString(), for example Integer 1 and "1", the later entry overwrites the earlier
			// one.
			Iterator iter = initialParameters.entrySet().iterator();
			
			while (iter.hasNext()) {
				Map.Entry element = (Map.Entry) iter.next();
				
				// Keys may be any type, but a null key throws NullPointerException. A null value
				// unsets the parameter instead of storing null.
				actionRequest.setParameter(element.getKey().toString(), element.getValue());
			}
		}
		
		return actionRequest;
	}

}
