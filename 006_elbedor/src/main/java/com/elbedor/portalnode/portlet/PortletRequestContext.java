package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.PortletURLProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

/**
 * Per-thread holder of the current portal, portlet, request/response stacks and base properties.
 * The static methods always act on the context bound to the calling thread. A nested set() saves
 * the active context, and the matching reset() restores it.
 */
public final class PortletRequestContext implements PortletURLProvider {

	/**
	 * Holds the thread's active context. getInstance creates one lazily when this is unset or
	 * null.
	 */
	private static final ThreadLocal CONTEXT = new ThreadLocal();

	/**
	 * Per-thread stack of contexts displaced by set(). reset() pops from it in reverse order.
	 */
	private static final ThreadLocal OLD_CONTEXTS = new ThreadLocal();

	/**
	 * marker object, used for storing "null" values in the session
	 */
	private static final Object NULL = new Object();

	private Portal portal;

	/**
	 * The request and response stacks are always pushed and popped together (internalSet, push,
	 * pop), so their tops belong to the same call.
	 */
	private Stack portletRequestStack = new Stack();

	private Stack portletResponseStack = new Stack();

	/**
	 * The top entry is the portlet used for getPortlet and session lookup. pushPortlet can stack
	 * further portlets over the one given to set().
	 */
	private Stack portletStack = new Stack();
	
	private Stack positionStack = new Stack();

	/**
	 * Every key here is mirrored into expressionEvaluator by putBaseProperty and
	 * removeBaseProperty. Changing one without the other leaves them out of step.
	 */
	private Map baseResolvables = new HashMap(10);

	private static NodeLogger logger = NodeLogger.getNodeLogger(PortletRequestContext.class);

	private Resolvable baseObjectResolvable = new MapResolver(baseResolvables);

	private PropertyResolver propertyResolver = new PropertyResolver(baseObjectResolvable);

	private ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator();

	/**
	 * Map for portlet sessions (key is the portlet, value is the session)
	 */
	private Map portletSessionMap = new HashMap();

	/**
	 * Private Constructor to force usage of singleton pattern
	 */
	private PortletRequestContext() {}

	/**
	 * Internal method for cleaning
	 */
	private void internalReset() {
		// Stack entries, base properties and cached sessions are all dropped. The instance itself
		// stays bound to the thread for reuse.
		this.portal = null;
		portletRequestStack.clear();
		portletResponseStack.clear();
		portletStack.clear();
		positionStack.clear();
		baseResolvables.clear();
		expressionEvaluator.clearProperties();
		portletSessionMap.clear();

		if (logger.isDebugEnabled()) {
			logger.debug("Cleared all stacks");
		}
	}

	/**
	 * puts a property into the baseResolvables map and expressionEvaluator
	 * 
	 * @param key
	 *            property key
	 * @param property
	 *            property
	 * @throws InsufficientPrivilegesException
	 */
	private void putBaseProperty(String key, Object property) throws InsufficientPrivilegesException {

		// The evaluator is updated first, so if it throws InsufficientPrivilegesException the map
		// is left unchanged.
		expressionEvaluator.setProperty(key, property);
		baseResolvables.put(key, property);
	}

	/**
	 * removes a property from the baseResolvables map and expressionEvaluator
	 * 
	 * @param key
	 *            property key
	 * @throws InsufficientPrivilegesException
	 */
	private void removeBaseProperty(String key) throws InsufficientPrivilegesException {

		// The evaluator key is set to null rather than removed.
		expressionEvaluator.setProperty(key, null);
		baseResolvables.remove(key);
	}

	/**
	 * internal setter for setting the context
	 * 
	 * @param portal
	 *            portal
	 * @param portletRequest
	 *            portlet request
	 * @param portletResponse
	 *            portlet response
	 * @param portlet
	 *            portlet
	 */
	private void internalSet(Portal portal, PortletRequest portletRequest, PortletResponse portletResponse,
			ElbedorPortlet portlet) {
		this.portal = portal;
		portletRequestStack.push(portletRequest);
		portletResponseStack.push(portletResponse);
		
		if (logger.isDebugEnabled()) {
			logger.debug("Pushing {" + portlet + "} onto stack of " + portletStack.size() + " other portlets (internalSet)");
		}
		// When set() swapped in a fresh context, this stack starts empty. Otherwise the portlet is
		// pushed over the existing entries.
		portletStack.push(portlet);

		// Privilege failures when publishing "portal" and "module" are swallowed so the context is
		// still set. Those keys may then be absent or keep earlier values.
		try {
			// store portal and portlet as base properties
			putBaseProperty("portal", portal);
			putBaseProperty("module", portlet);
		} catch (InsufficientPrivilegesException e) {
			// ignored
		}

	}

	/**
	 * Internal setter for setting a resolvable
	 * 
	 * @param key
	 *            resolvable key
	 * @param resolvable
	 *            resolvable
	 * @throws InsufficientPrivilegesException
	 */
	private void internalSetBaseResolvable(String key, Object resolvable) throws InsufficientPrivilegesException {
		putBaseProperty(key, resolvable);
	}

	/**
	 * internal setter for setting a map of resolvables
	 * 
	 * @param newBaseResolvables
	 *            map of resolvables
	 * @throws InsufficientPrivilegesException
	 */
	private void internalSetBaseResolvables(Map newBaseResolvables) throws InsufficientPrivilegesException {
		// A null map is a no-op.
		if (newBaseResolvables != null) {
			for (Iterator i = newBaseResolvables.entrySet().iterator(); i.hasNext();) {
				Map.Entry entry = (Map.Entry) i.next();

				// Keys go through ObjectTransformer.getString with a null default. A later entry
				// whose key converts to the same string overwrites the earlier one.
				putBaseProperty(ObjectTransformer.getString(entry.getKey(), null), entry.getValue());
			}
		}
	}

	/**
	 * internal method to reset a number of base resolvables
	 * @param resolvableKeys keys of the resolvables that shall be removed
	 * @throws InsufficientPrivilegesException
	 */
	private void internalResetBaseResolvables(String[] resolvableKeys) throws InsufficientPrivilegesException {
		// A null array is a no-op.
		if (resolvableKeys != null) {
			for (int i = 0; i < resolvableKeys.length; i++) {
				removeBaseProperty(resolvableKeys[i]);
			}
		}
	}
	/**
	 * Internal getter for getting the expression evaluator
	 * 
	 * @return expression evaluator
	 */
	private ExpressionEvaluator internalGetExpressionEvaluator() {
		return expressionEvaluator;
	}

	/**
	 * Internal getter for getting the property resolver
	 * 
	 * @return property resolver
	 */
	private PropertyResolver internalGetPropertyResolver() {
		return propertyResolver;
	}

	/**
	 * Get the instance of the PortletRequestContext singleton class
	 * 
	 * @return PortletRequestContext instance
	 */
	private static final PortletRequestContext getInstance() {
		Object context = CONTEXT.get();

		// checks, if the PortalContext can be taken from CONTEXT.
		if (!(context instanceof PortletRequestContext)) {
			context = new PortletRequestContext();
			CONTEXT.set(context);
		}
		return (PortletRequestContext) context;
	}

	/**
	 * get (or create) an instance of a stack in which we put PortletRequestContexts, if there already is
	 * one in place and we create a new one
	 *
	 * @return stack to put old PortletRequestContexts on
	 */
	private static final Stack getStackInstance() {
		Object stack = OLD_CONTEXTS.get();

		if (!(stack instanceof Stack)) {
			// create new stack
			stack = new Stack();
			OLD_CONTEXTS.set(stack);
		}
		return (Stack) stack;
	}

	/**
	 * Reset the context
	 *
	 */
	public static final void reset() {
		// fetch stack of old PortletRequestContexts
		Stack oldContexts = getStackInstance();

		// if there is an old PortletRequestContext on the stack, put that on top and remove it from the stack
		if (!oldContexts.isEmpty()) {
			// The popped context replaces the current one as it was saved. The discarded context
			// is not cleared, only unbound.
			PortletRequestContext oldContext = (PortletRequestContext) oldContexts.pop();

			CONTEXT.set(oldContext);

			if (logger.isDebugEnabled()) {
				logger.debug("Fetched old context from stack, which has now " + oldContexts.size() + " remaining contexts");
			}
		} else {
			// if there are no old PortletRequestContexts, we "clean" the current one
			getInstance().internalReset();
		}
	}

	/**
	 * Set the context
	 *
	 * @param portal portal
	 * @param portletRequest portlet request
	 * @param portletResponse portlet response
	 * @param portlet portlet
	 */
	public static final void set(Portal portal, PortletRequest portletRequest, PortletResponse portletResponse, ElbedorPortlet portlet) {
		// get the existing context
		PortletRequestContext context = getInstance();

		// A non-null portal marks this context as in use. Example: set(p1, ...) then set(p2, ...)
		// leaves one saved context, and the matching reset() brings back the p1 context. If no
		// context is active (portal null), set() pushes onto the current stacks instead.
		if (context.portal != null) {
			// if there is already a context, we put it from the thread local onto a stack of old contexts,
			// where we can fetch it later
			Stack oldContexts = getStackInstance();

			if (logger.isDebugEnabled()) {
				logger.debug("Pushing whole context onto the stack of " + oldContexts.size() + " other contexts");
			}
			oldContexts.push(context);
			// This must happen before the getInstance call below, so that a new context is created
			// rather than the saved one being modified.
			CONTEXT.set(null);
		}

		// from now on, the new instance is populated
		getInstance().internalSet(portal, portletRequest, portletResponse, portlet);
	}

	public static final void setBaseResolvable(String key, Object resolvable) throws InsufficientPrivilegesException {
		getInstance().internalSetBaseResolvable(key, resolvable);
	}

	/**
	 * setter for setting a map of base resolvables
	 * 
	 * @param newBaseResolvables
	 *            map of resolvables
	 */
	public static final void setBaseResolvables(Map newBaseResolvables) throws InsufficientPrivilegesException {
		getInstance().internalSetBaseResolvables(newBaseResolvables);
	}

	/**
	 * reset a number of base resolvables
	 * @param resolvableKeys keys of the resolvables that shall be removed
	 * @throws InsufficientPrivilegesException
	 */
	public static final void resetBaseResolvables(String[] resolvableKeys) throws InsufficientPrivilegesException {
		getInstance().internalResetBaseResolvables(resolvableKeys);
	}

	/**
	 * Get the portal
	 * 
	 * @return portal
	 */
	public static final Portal getPortal() {
		return getInstance().portal;
	}

	/**
	 * Get the current portlet request
	 * 
	 * @return portlet request
	 */
	public static final PortletRequest getPortletRequest() {
		return getInstance().internalGetPortletRequest();
	}

	/**
	 * Get the portlet session
	 * 
	 * @return portlet session
	 */
	public static final PortletSession getPortletSession() {
		return getInstance().internalGetSession();
	}

	/**
	 * Get PortletURLProvider
	 * 
	 * @return the PortletRequestContext Instance as PortletURLProvider
	 */
	public static final PortletURLProvider getPortletURLProvider() {
		return getInstance();
	}

	/**
	 * Get the portlet session of the portlet on top of the portlet stack
	 * 
	 * @return portlet session
	 */
	private PortletSession internalGetSession() {
		// Sessions are cached per portlet for the life of this context, so repeated calls for the
		// same portlet skip the portal lookup.
		if (!portletStack.isEmpty()) {
			ElbedorPortlet portlet = (ElbedorPortlet) portletStack.peek();
			PortletSession session = (PortletSession) portletSessionMap.get(portlet);

			if (session == null) {// does this portlet have a session yet ?
				// This uses Portal.getCurrentPortal(), not the portal field of this context.
				session = Portal.getCurrentPortal().getPortletSession(true, portlet);
				// put the session into the portletSessionMap for the current portlet
				portletSessionMap.put(portlet, session);
			}

			return session;
		} else {
			logger.warn("Unable to fetch session because portlet stack is empty.");
			// In this case the customizable-property methods return the default, or store nothing.
			return null;
		}
	}

	public PortletURL getActionURL() {
		// This reads the thread's current context, not this instance. A provider kept across
		// set()/reset() therefore sees whichever context is active at call time.
		PortletResponse response = getInstance().internalGetPortletResponse();

		// Only a render response creates URLs here. During action or resource handling this
		// returns null.
		return response instanceof RenderResponse ? ((RenderResponse) response).createActionURL() : null;
	}

	public PortletURL getRenderURL() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		return response instanceof RenderResponse ? ((RenderResponse) response).createRenderURL() : null;
	}

	/**
	 * Get the portlet response
	 * 
	 * @return portlet response
	 */
	public static final PortletResponse getPortletResponse() {
		return getInstance().internalGetPortletResponse();
	}

	/**
	 * Get the action request
	 * 
	 * @return action request or null if current request is no action request
	 */
	public static final ActionRequest getActionRequest() {
		PortletRequest request = getInstance().internalGetPortletRequest();

		return request instanceof ActionRequest ? (ActionRequest) request : null;
	}

	/**
	 * Get the action response
	 * 
	 * @return action response or null if current response is no action
	 *         response
	 */
	public static final ActionResponse getActionResponse() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		return response instanceof ActionResponse ? (ActionResponse) response : null;
	}

	/**
	 * Get the render request
	 * 
	 * @return render request or null if current request is no render request
	 */
	public static final RenderRequest getRenderRequest() {
		PortletRequest request = getInstance().internalGetPortletRequest();

		return request instanceof RenderRequest ? (RenderRequest) request : null;
	}

	/**
	 * Get the render response
	 * 
	 * @return render response or null if current response is no render response
	 */
	public static final RenderResponse getRenderResponse() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		return response instanceof RenderResponse ? (RenderResponse) response : null;
	}

	/**
	 * Get the resource request
	 * 
	 * @return resource request or null if current request is no resource request
	 */
	public static final ResourceRequest getResourceRequest() {
		PortletRequest request = getInstance().internalGetPortletRequest();

		return request instanceof ResourceRequest ? (ResourceRequest) request : null;
	}

	/**
	 * Get the resource response
	 * 
	 * @return resource response or null if current response is no resource response
	 */
	public static final ResourceResponse getResourceResponse() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		return response instanceof ResourceResponse ? (ResourceResponse) response : null;
	}

	/**
	 * Get the portlet
	 * 
	 * @return portlet
	 */
	private ElbedorPortlet internalGetPortlet() {
		if (!portletStack.isEmpty()) {
			return (ElbedorPortlet) portletStack.peek();
		} else {
			return null;
		}
	}

	/**
	 * Get the portlet request
	 * 
	 * @return portlet request
	 */
	private PortletRequest internalGetPortletRequest() {
		if (!portletRequestStack.isEmpty()) {
			return (PortletRequest) portletRequestStack.peek();
		} else {
			return null;
		}
	}

	/**
	 * Get the portlet response
	 * 
	 * @return portlet response
	 */
	private PortletResponse internalGetPortletResponse() {
		if (!portletResponseStack.isEmpty()) {
			return (PortletResponse) portletResponseStack.peek();
		} else {
			return null;
		}
	}

	/**
	 * Get the portlet
	 * 
	 * @return portlet
	 */
	public static final ElbedorPortlet getPortlet() {
		return getInstance().internalGetPortlet();
	}

	/**
	 * Get the Expression evaluator
	 * 
	 * @return expression evaluator
	 */
	public static final ExpressionEvaluator getExpressionEvaluator() {
		return getInstance().internalGetExpressionEvaluator();
	}

	/**
	 * Get the property resolver for this portlet
	 * 
	 * @return property resolver
	 */
	public static final PropertyResolver getPropertyResolver() {
		return getInstance().internalGetPropertyResolver();
	}
	
	/**
	 * Internal getCustomizableProperty
	 * @param key property key
	 * @param defaultValue default value
	 * @param propertyClass class of the property
	 * @return returns customized property
	 */
	protected Object internalGetCustomizableProperty(String key, Object defaultValue, Class propertyClass) {
		PortletSession portletSession = internalGetSession();

		if (portletSession == null) {
			return defaultValue;
		}

		Object retVal = portletSession.getAttribute(key, PortletSession.PORTLET_SCOPE);

		// Identity check against the NULL marker. An explicitly stored null is returned as null,
		// while an absent attribute falls back to the default.
		if (NULL == retVal) {
			return null; // "null" was stored in the session
		}

		// A stored value of the wrong class is also replaced by the default. For example, an
		// Integer stored under a key read through getCustomizableString yields the String default.
		if (retVal == null || !propertyClass.isInstance(retVal)) {
			// not set or not an instance of the propertyClass ...
			// return default value
			retVal = defaultValue;
		}
		return retVal;

	}

	/**
	 * Internal setCustomizableProperty
	 * @param key property key
	 * @param defaultValue default value
	 * @param value value
	 */
	protected void internalSetCustomizableProperty(String key, Object defaultValue, Object value) {
		PortletSession portletSession = internalGetSession();

		if (portletSession == null) {
			return;
		}
		
		
		// Example with default "x": value "x" removes the attribute, so reads return "x". Value
		// null stores NULL, so reads return null. With default null and value null, the attribute
		// is removed.
		boolean setDefaultValue = false;
		if (defaultValue == null) {
			setDefaultValue = value == null;
		} else {
			setDefaultValue = defaultValue.equals(value);
		}

		if (setDefaultValue) {
			// if new value is the same as the default
			// reset the session attribute
			portletSession.setAttribute(key, null, PortletSession.PORTLET_SCOPE);
		} else {
			// otherwise, set the session attribute with the new value.
			portletSession.setAttribute(key, value == null ? NULL : value, PortletSession.PORTLET_SCOPE);
		}
	}
	
	/**
	 * Internally push another portlet (temporarily being used)
	 * @param portlet portlet
	 */
	private void internalPushPortlet(ElbedorPortlet portlet) {
		if (logger.isDebugEnabled()) {
			logger.debug("Pushing {" + portlet + "} onto stack of " + portletStack.size() + " other portlets (internalPushPortlet)");
		}
		portletStack.push(portlet);
	}
	
	/**
	 * Internally pop a portlet from the portlet stack (must have been pushed before).
	 */
	private void internalPopPortlet() {
		// Throws EmptyStackException when nothing is on the stack. Pushes and pops must pair.
		Object poppedObject = portletStack.pop();
		
		if (logger.isDebugEnabled()) {
			logger.debug("Popped {" + poppedObject + "} from stack, which contains now " + portletStack.size() + " objects");
		}
	}
	
	/**
	 * Push a new position map onto the stack.
	 *
	 * @param position new position map
	 */
	private void internalPushPosition(Map position) {
		if (logger.isDebugEnabled()) {
			logger.debug("Pushing {" + position + "} onto stack of " + positionStack.size() + " other positions (internalPushPosition)");
		}
		positionStack.push(position);
	}
	
	/**
	 * Pop a position map from the position stack (must have been pushed before).
	 */
	private void internalPopPosition() {
		// Throws EmptyStackException when nothing is on the stack. Pushes and pops must pair.
		Object poppedObject = positionStack.pop();
		
		if (logger.isDebugEnabled()) {
			logger.debug("Popped {" + poppedObject + "} from stack, which contains now " + positionStack.size() + " objects");
		}
	}
	
	/**
	 * Get the top element in the position stack (is null if the stack is empty)
	 * @return map containing position information
	 */
	private Map internalGetPosition() {
		if (positionStack.isEmpty()) {
			return null;
		}
		return (Map) positionStack.peek();
	}

	public static FormBoolSettings getCustomizableFormBoolSettings(String key, FormBoolSettings defaultValue) {
		return (FormBoolSettings) getInstance().internalGetCustomizableProperty(key, defaultValue, FormBoolSettings.class);
	}

	public static Boolean getCustomizableBooleanSettings(String key, Boolean defaultValue) {
		return (Boolean) getInstance().internalGetCustomizableProperty(key, defaultValue, Boolean.class);
	}

	public static I18nString getCustomizableI18nString(String key, I18nString defaultValue) {
		return (I18nString) getInstance().internalGetCustomizableProperty(key, defaultValue, I18nString.class);
	}

	public static String getCustomizableString(String key, String defaultValue) {
		return (String) getInstance().internalGetCustomizableProperty(key, defaultValue, String.class);
	}

	public static ElbedorContentObject getCustomizableContentObject(String key,
			ElbedorContentObject defaultValue) {
		return (ElbedorContentObject) getInstance().internalGetCustomizableProperty(key, defaultValue, ElbedorContentObject.class);
	}

	/**
	 * Get a customizable property of type Integer
	 * @param key key of customizable property
	 * @param defaultValue default value if the property is not set in the session
	 * @return value stored in the session or default value if no value stored in the session
	 */
	public static Integer getCustomizableInteger(String key, Integer defaultValue) {
		return (Integer) getInstance().internalGetCustomizableProperty(key, defaultValue, Integer.class);
	}

	/**
	 * Get a customizable property of type Long
	 * @param key key of customizable property
	 * @param defaultValue default value if the property is not set in the session
	 * @return value stored in the session or default value if no value stored in the session
	 */
	public static Long getCustomizableLong(String key, Long defaultValue) {
		return (Long) getInstance().internalGetCustomizableProperty(key, defaultValue, Long.class);
	}

	/**
	 * Get a customizable property that is used for storing a PortletURL
	 * @param key key of customizable property
	 * @param defaultValue default value if the property is not set in the session
	 * @return PortletURL stored in the session or default value if no PortletURL stored in the session
	 */
	public static PortletURL getCustomizablePortletURL(String key, PortletURL defaultValue) {
		return (PortletURL) getInstance().internalGetCustomizableProperty(key, defaultValue, PortletURL.class);
	}	

	/**
	 * Get a customizable object for which the class is not fixed
	 * @param key key of customizable property
	 * @param defaultValue default value if the property is not set in the session
	 * @param valueClass class of the object
	 * @return value, stored in the session or default value if no value stored in the session
	 */
	public static Object getCustomizableObject(String key, Object defaultValue, Class valueClass) {
		return getInstance().internalGetCustomizableProperty(key, defaultValue, valueClass);
	}

	/**
	 * Set a customizable property
	 * @param key key of customizable property
	 * @param defaultValue default value if the key is not set in the session (used for deciding whether a object is set at all)
	 * @param value value to save in the session
	 */
	public static void setCustomizableProperty(String key, Object defaultValue, Object value) {
		getInstance().internalSetCustomizableProperty(key, defaultValue, value);
	}

	/**
	 * pushes the given portlet request and response onto the differet stacks ({@link #portletRequestStack} und {@link #portletResponseStack}).
	 * These Objects are temporarily used within the {@link #set(Portal, PortletRequest, PortletResponse, ElbedorPortlet)} method
	 * @param portletRequest given portlet request
	 * @param portletResponse given portlet response
	 */
	public static void push(PortletRequest portletRequest, PortletResponse portletResponse) {
		// Only the request and response are pushed. The portlet stack, portal and base properties
		// are untouched.
		PortletRequestContext context = getInstance();

		context.portletRequestStack.push(portletRequest);
		context.portletResponseStack.push(portletResponse);
	}
	
	/**
	 * removes the top portlet request and response from the differet stacks ({@link #portletRequestStack} und {@link #portletResponseStack}).
	 * These Objects are temporarily used within the {@link #set(Portal, PortletRequest, PortletResponse, ElbedorPortlet)} method
	 */
	public static void pop() {
		PortletRequestContext context = getInstance();

		// Both stacks must be non-empty. If the request stack is empty, EmptyStackException is
		// thrown before the response stack is popped.
		context.portletRequestStack.pop();
		context.portletResponseStack.pop();
	}
	
	/**
	 * push another portlet (temporarily being used)
	 * @param portlet
	 */
	public static void pushPortlet(ElbedorPortlet portlet) {
		getInstance().internalPushPortlet(portlet);
	}
	
	/**
	 * pop the portlet currently on top of the portlet stack (must have been pushed before).
	 */
	public static void popPortlet() {
		getInstance().internalPopPortlet();
	}
	
	/**
	 * Push a position map onto the stack.
	 * @param positionProvider position map
	 */
	public static void pushPosition(Map positionProvider) {
		getInstance().internalPushPosition(positionProvider);
	}
	
	/**
	 * Pop the position map currently on top of the position stack (must have been pushed before).
	 */
	public static void popPosition() {
		getInstance().internalPopPosition();
	}
	
	/**
	 * Get the currently on top of the position stack
	 * @return map containing position information
	 */
	public static Map getPosition() {
		return getInstance().internalGetPosition();
	}

}
