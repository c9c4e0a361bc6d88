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
 * This is a small helper class to bundle static tools that can be used
 * in taglib-methods, expressions and similar to get the current portlet
 * request / response and the objects that are uppermost on the resolver
 * stack.
 * It is used as a context of static tools.
 */
public final class PortletRequestContext implements PortletURLProvider {
	/**
	 * Keeps the context of the current thread.
	 * 
	 * It is NOT possible to copy the PortletRequestContext from one thread and push
	 * that on another thread.
	 */
	private final static ThreadLocal CONTEXT = new ThreadLocal();
    
	/**
	 * Stack where old contexts are kept
	 */
	private final static ThreadLocal OLD_CONTEXTS = new ThreadLocal();
	
	/**
	 * Sentinel stored in the portlet session when a caller explicitly sets a custom value of null.
	 * It lets a deliberate null be told apart from a missing attribute, which means "use the
	 * default". The check for it is by identity.
	 */
	private final static Object NULL = new Object();

	/**
	 * Keeps the portal.
	 */
	private Portal portal;

	/**
	 * Keeps the portlet request stack.
	 */
	private Stack portletRequestStack = new Stack();

	/**
	 * Keeps the portlet response stack.
	 */
	private Stack portletResponseStack = new Stack();

	/**
	 * Keeps the portlet stack (to keep track of the current portlet).
	 */
	private Stack portletStack = new Stack();

	/**
	 * Keeps the stack of positions.
	 */
	private Stack positionStack = new Stack();

	/**
	 * Keeps all basic resolvable objects.
	 */
	private Map baseResolvables = new HashMap(10);

	/**
	 * Keeps a logger.
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(PortletRequestContext.portletRequestContextClass == null ? (PortletRequestContext.portletRequestContextClass = classForName("com.elbedor.portalnode.portlet.PortletRequestContext")) : PortletRequestContext.portletRequestContextClass);

	/**
	 * Resolvable for base object names.
	 */
	private Resolvable baseObjectResolvable = new MapResolver(baseResolvables);

	/**
	 * Property resolver for base objects.
	 */
	private PropertyResolver propertyResolver = new PropertyResolver(baseObjectResolvable);

	/**
	 * Expression evaluator for base objects.
	 */
	private ExpressionEvaluator expressionEvaluator = new ExpressionEvaluator();

	/**
	 * Map for portlet sessions which have already been retrieved.
	 */
	private Map portletSessionMap = new HashMap();

	/**
	 * Create a new instance of the static stuff helper. After creating this
	 * instance all methods are used by calling the static methods instead
	 * of calling them inside the instance of this object.
	 */
	private PortletRequestContext() {}

	/**
	 * Internal method to reset the contexts data.
	 */
	private void internalReset() {
		// Clearing portal matters: set() treats a non-null portal as "context in use" and would
		// otherwise push this instance as a nested context.
		portal = null;
		portletRequestStack.clear();
		portletResponseStack.clear();
		portletStack.clear();
		positionStack.clear();
		baseResolvables.clear();
		expressionEvaluator.clearProperties();
		portletSessionMap.clear();
		if (logger.isDebugEnabled()) logger.debug("Cleared all stacks");
	}

	/**
	 * Sets a base property (for expressions and resolving).
	 * @param name name of the property
	 * @param value value of the property
	 * @throws InsufficientPrivilegesException
	 */
	private void putBaseProperty(String name, Object value) throws InsufficientPrivilegesException {
		// The evaluator and the resolver map must always be updated together, so expressions and
		// property paths see the same base objects.
		expressionEvaluator.setProperty(name, value);
		baseResolvables.put(name, value);
	}

	/**
	 * Removes a base property.
	 * @param name name of the property
	 * @throws InsufficientPrivilegesException
	 */
	private void removeBaseProperty(String name) throws InsufficientPrivilegesException {
		// The evaluator has no remove here, so the name is set to null there while the map entry
		// is dropped.
		expressionEvaluator.setProperty(name, null);
		baseResolvables.remove(name);
	}

	/**
	 * Internal method to set the current portal and portlet.
	 * @param portal the Portal
	 * @param portletRequest the portlet request
	 * @param portletResponse the portlet response
	 * @param portlet the current portlet
	 */
	private void internalSet(Portal portal, PortletRequest portletRequest, PortletResponse portletResponse, ElbedorPortlet portlet) {
		// The portal is replaced, not stacked. Request, response and portlet are pushed in step,
		// so each set() adds one entry to each of the three stacks.
		this.portal = portal; // push portal
		portletRequestStack.push(portletRequest); // push portlet request
		portletResponseStack.push(portletResponse); // push portlet response
		if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Pushing {").append(portlet).append("} onto stack of ").append(portletStack.size()).append(" other portlets (internalSet)").toString());
		portletStack.push(portlet); // push portlet
		try {
			// "portal" and "module" are overwritten on every set(). Whatever was bound under these
			// names before is no longer visible.
			putBaseProperty("portal", portal);
			putBaseProperty("module", portlet);
		} catch (InsufficientPrivilegesException e) {}
	}

	/**
	 * Sets a resolvable base object.
	 * @param name name of the base object
	 * @param resolvable resolvable object
	 * @throws InsufficientPrivilegesException
	 */
	private void internalSetBaseResolvable(String name, Object resolvable) throws InsufficientPrivilegesException {
		putBaseProperty(name, resolvable);
	}

	/**
	 * Sets a map of resolvable base objects.
	 * @param resolvables map of resolvable objects
	 * @throws InsufficientPrivilegesException
	 */
	private void internalSetBaseResolvables(Map resolvables) throws InsufficientPrivilegesException {
		if (resolvables != null) {
			for (Iterator i = resolvables.entrySet().iterator(); i.hasNext();) {
				Map.Entry e = (Map.Entry) i.next();

				// Keys are converted with ObjectTransformer, using null as the fallback for keys
				// that yield no string. Later entries replace earlier ones of the same name.
				putBaseProperty(ObjectTransformer.getString(e.getKey(), null), e.getValue());
			}
		}
	}

	/**
	 * Removes the resolvable base objects with the given names.
	 * @param names array of names
	 * @throws InsufficientPrivilegesException 
	 */
	private void internalResetBaseResolvables(String[] names) throws InsufficientPrivilegesException {
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				removeBaseProperty(names[i]);
			}
		}
	}

	/**
	 * Internal method to get the expression evaluator (including the base objects
	 * on top of the current resolving stack).
	 */
	private ExpressionEvaluator internalGetExpressionEvaluator() {
		return expressionEvaluator;
	}

	/**
	 * Internal method to get the property resolver (including the base objects
	 * on top of the current resolving stack).
	 */
	private PropertyResolver internalGetPropertyResolver() {
		return propertyResolver;
	}

	/**
	 * Get the PortletRequestContext of the current thread, creating it if necessary.
	 * @return the instance added to the current thread
	 */
	private static final PortletRequestContext getInstance() {
		// The instanceof test also covers the null that set() stores before building a fresh
		// nested context. Each thread lazily gets its own instance here.
		Object o = CONTEXT.get();

		if(!(o instanceof PortletRequestContext)) {
			o = new PortletRequestContext();
			CONTEXT.set(o);
		}
		return (PortletRequestContext) o;
	}
	
	/**
	 * Get the instance of the stack of PortletRequestContext objects, which have been
	 * pushed onto the threads stack
	 * @return the instance added to the current thread
	 */
	private static final Stack getStackInstance() {
		Object o = OLD_CONTEXTS.get();

		// The per-thread stack of saved contexts is created on first use, just like the context
		// itself.
		if(!(o instanceof Stack)) {
			o = new Stack();
			OLD_CONTEXTS.set(o);
		}
		return (Stack) o;
	}

	/**
	 * Reset the context. If a previous context was pushed onto the stack of old
	 * contexts, it is restored, otherwise all stacks of the current context are cleared.
	 */
	public final static void reset() {
		// reset() must be called once per set() that pushed an outer context. Each call restores
		// exactly one saved context. Only when none is saved is the current instance cleared, and
		// it is then reused.
		Stack oldContextStack = getStackInstance();

		// A restored context still holds the stacks and base objects it had when it was saved.
		// Nothing is cleared on the nested context being dropped.
		if(!oldContextStack.isEmpty()) {
			PortletRequestContext oldContext = (PortletRequestContext)oldContextStack.pop();
			CONTEXT.set(oldContext);
			if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Fetched old context from stack, which has now ").append(oldContextStack.size()).append(" remaining contexts").toString());
		} else {
			// just clear this one context
			getInstance().internalReset();
		}
	}

	/**
	 * Set the current portal and portlets. This method should be called by
	 * the portal class for your portlet calls to make these things available.
	 * It also sets the base objects "portal" and "module".  
	 * @param portal the current portal
	 * @param portletRequest the current portlet request
	 * @param portletResponse the current portlet response
	 * @param portlet the current portlet
	 */
	public final static void set(Portal portal, PortletRequest portletRequest, PortletResponse portletResponse, ElbedorPortlet portlet) {
		PortletRequestContext currentContext = getInstance();

		// A non-null portal means this thread is already inside a request, such as a nested
		// portlet. After internalReset() the portal is null again, so the same instance is reused
		// without pushing.
		if (currentContext.portal != null) {
			// there is a current instance, which is probably used in
			// a nested portlet
			Stack oldContextStack = getStackInstance();

			if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Pushing whole context onto the stack of ").append(oldContextStack.size()).append(" other contexts").toString());
			// The old instance is saved untouched. Nulling CONTEXT makes the following
			// getInstance() create a new, empty context for the nested call.
			oldContextStack.push(currentContext);

			// reset the current instance
			CONTEXT.set(null);
		}
		// and now set the internal values
		getInstance().internalSet(portal, portletRequest, portletResponse, portlet);
	}

	/**
	 * Set the resolvable object for the resolvable base name. Please note that the
	 * resolvables are added so you have to be sure to reset the context via
	 * reset() before you setup a new request. If you access the static context
	 * of this class it will always contain the portal and the portlet which
	 * are currently called.
	 * @param name name of the resolvable base object
	 * @param resolvable the resolvable object
	 * @throws InsufficientPrivilegesException
	 */
	public final static void setBaseResolvable(String name, Object resolvable) throws InsufficientPrivilegesException {
		getInstance().internalSetBaseResolvable(name, resolvable);
	}

	/**
	 * Set several resolvable objects for the resolvable base names. Please note
	 * that the resolvables are added so you have to be sure to reset the context
	 * via reset() before you setup a new request. If you access the static context
	 * of this class it will always contain the portal and the portlet which
	 * are currently called.
	 * Only call this method from trusted code
	 * @param resolvables map of base resolvable names and resolvable objects
	 * @throws InsufficientPrivilegesException
	 */
	public final static void setBaseResolvables(Map resolvables) throws InsufficientPrivilegesException {
		getInstance().internalSetBaseResolvables(resolvables);
	}

	/**
	 * Remove an array of base resolvables. This method should really just called
	 * from portal.node code.
	 * @param names list of names to remove
	 * @throws InsufficientPrivilegesException
	 */
	public final static void resetBaseResolvables(String[] names) throws InsufficientPrivilegesException {
		getInstance().internalResetBaseResolvables(names);
	}

	/**
	 * Get the current portal.
	 * @return the current portal
	 */
	public final static Portal getPortal() {
		return getInstance().portal;
	}

	/**
	 * Get the current portlet request.
	 * @return current portlet request
	 */
	public final static PortletRequest getPortletRequest() {
		return getInstance().internalGetPortletRequest();	
	}

	/**
	 * Get the current portlet session or NULL when there is no current portlet session!
	 * @return current portlet session
	 */
	public final static PortletSession getPortletSession() {
		return getInstance().internalGetSession();
	}

	/**
	 * Get an instance of a PortletURLProvider.
	 * @return instance of a PortletURLProvider
	 */
	public final static PortletURLProvider getPortletURLProvider() {
		return getInstance();
	}

	/**
	 * Internal method to get the current portlet session.
	 * @return the excuting portlets PortletSession
	 */
	private PortletSession internalGetSession() {
		// Sessions are cached per portlet object in portletSessionMap until reset. Repeated calls
		// for the same portlet skip the portal lookup.
		if (!portletStack.isEmpty()) {
			PortletSession session = null;
			ElbedorPortlet portlet = (ElbedorPortlet) portletStack.peek();

			// A null cached value is treated as "not cached", so a null session is fetched again
			// on the next call.
			session = (PortletSession) portletSessionMap.get(portlet);
			if (session == null) {
				session = Portal.getCurrentPortal().getPortletSession(true, portlet);
				portletSessionMap.put(portlet, session);
			}
			return session;
		} else {
			// With no portlet pushed there is no session. The customizable property getters then
			// return their default, and the setter does nothing.
			logger.warn("Unable to fetch session because portlet stack is empty.");
			return null;
		}
	}

	/**
	 * Get the current ActionURL.
	 * @return current ActionURL
	 */
	public PortletURL getActionURL() {
		// This reads the calling thread's current context via getInstance(), not necessarily this
		// instance. URLs are only created from a render response; during action or resource
		// handling the result is null.
		PortletResponse response = getInstance().internalGetPortletResponse();

		if (response instanceof RenderResponse) {
			return ((RenderResponse) response).createActionURL();
		} else {
			return null;
		}
	}

	/**
	 * Get the current RenderURL.
	 * @return current RenderURL
	 */
	public PortletURL getRenderURL() {
		// Same rule as getActionURL(): the response on top of the current thread's stack must be a
		// RenderResponse, otherwise null is returned.
		PortletResponse response = getInstance().internalGetPortletResponse();

		if (response instanceof RenderResponse) {
			return ((RenderResponse) response).createRenderURL();
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet response.
	 * @return current portlet response
	 */
	public final static PortletResponse getPortletResponse() {
		return getInstance().internalGetPortletResponse();	
	}

	/**
	 * Get the current portlet request as action request (can be NULL if the
	 * request is not an action request!).
	 * @return current action request
	 */
	public final static ActionRequest getActionRequest() {
		PortletRequest request = getInstance().internalGetPortletRequest();

		if (request instanceof ActionRequest) {
			return (ActionRequest) request;
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet response as action response (can be NULL if the
	 * response is not an action response!).
	 * @return current action response
	 */
	public final static ActionResponse getActionResponse() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		if (response instanceof ActionResponse) {
			return (ActionResponse) response;
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet request as render request (can be NULL if the
	 * request is not an render request!).
	 * @return current render request
	 */
	public final static RenderRequest getRenderRequest() {
		PortletRequest request = getInstance().internalGetPortletRequest();

		if (request instanceof RenderRequest) {
			return (RenderRequest) request;
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet response as render response (can be NULL if the
	 * response is not an render response!).
	 * @return current render response
	 */
	public final static RenderResponse getRenderResponse() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		if (response instanceof RenderResponse) {
			return (RenderResponse) response;
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet request as resource request (can be NULL if the
	 * request is not an resource request!).
	 * @return current resource request
	 */
	public final static ResourceRequest getResourceRequest() {
		PortletRequest request = getInstance().internalGetPortletRequest();

		if (request instanceof ResourceRequest) {
			return (ResourceRequest) request;
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet response as resource response (can be NULL if the
	 * response is not an resource response!).
	 * @return current resource response
	 */
	public final static ResourceResponse getResourceResponse() {
		PortletResponse response = getInstance().internalGetPortletResponse();

		if (response instanceof ResourceResponse) {
			return (ResourceResponse) response;
		} else {
			return null;
		}
	}

	/**
	 * Internal method to get the current portlet.
	 * @return current portlet
	 */
	private ElbedorPortlet internalGetPortlet() {
		// The top of the portlet stack may be a temporary portlet from pushPortlet() rather than
		// the one given to set().
		if (!portletStack.isEmpty()) {
			return (ElbedorPortlet) portletStack.peek();
		} else {
			return null;
		}
	}

	/**
	 * Internal method to get the current portlet request.
	 * @return current portlet request
	 */
	private PortletRequest internalGetPortletRequest() {
		if (!portletRequestStack.isEmpty()) {
			return (PortletRequest) portletRequestStack.peek();
		} else {
			return null;
		}
	}

	/**
	 * Internal method to get the current portlet response.
	 * @return current portlet response
	 */
	private PortletResponse internalGetPortletResponse() {
		if (!portletResponseStack.isEmpty()) {
			return (PortletResponse) portletResponseStack.peek();
		} else {
			return null;
		}
	}

	/**
	 * Get the current portlet
	 * @return current portlet
	 */
	public final static ElbedorPortlet getPortlet() {
		return getInstance().internalGetPortlet();	
	}

	/**
	 * Get the current expression evaluator.
	 * @return the expression evaluator
	 */
	public final static ExpressionEvaluator getExpressionEvaluator() {
		return getInstance().internalGetExpressionEvaluator();
	}

	/**
	 * Get the current property resolver.
	 * @return the property resolver
	 */
	public final static PropertyResolver getPropertyResolver() {
		return getInstance().internalGetPropertyResolver();
	}

	/**
	 * Get stored customizable object.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there is no
	 * session or no stored object
	 * @param classType expected object type
	 * @return stored object
	 */
	protected Object internalGetCustomizableProperty(String propertyName, Object defaultValue, Class classType) {
		PortletSession session = internalGetSession();

		if (session == null) {
			return defaultValue;
		} else {
			Object customValue = session.getAttribute(propertyName, PortletSession.PORTLET_SCOPE);

			// Three outcomes. The sentinel gives an explicit null. A missing attribute or one of
			// another type gives defaultValue. A matching instance is returned as stored.
			if (NULL == customValue) {
				return null;
			} else {
				// classType is only dereferenced when a non-null, non-sentinel value is stored. A
				// null classType therefore fails only in that case.
				if (customValue != null && classType.isInstance(customValue)) {
					return customValue;
				} else {
					return defaultValue;
				}
			}
		}
	}

	/**
	 * Set stored customizable object. If the customValue is equal to the defaultValue, the session
	 * storage will be reset (i.e. the session attribute will be set to null). This method returns immediately,
	 * when no current session exists.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value
	 * @param customValue custom value that should be stored as the new value
	 */
	protected void internalSetCustomizableProperty(String propertyName, Object defaultValue, Object customValue) {
		PortletSession session = internalGetSession();

		if (session == null) {
			return;
		} else {
			boolean setDefault = false;

			// A value equal to the default removes the attribute, so later reads fall back to
			// whatever default the reader passes. Example: default TRUE and custom TRUE clears the
			// attribute. Default TRUE and custom null stores the sentinel, so later reads return
			// null. Default null and custom null clears it.
			if (defaultValue == null) {
				setDefault = customValue == null;
			} else {
				setDefault = defaultValue.equals(customValue);
			}
			if (setDefault) {
				session.setAttribute(propertyName, null, PortletSession.PORTLET_SCOPE);
			} else {
				// null cannot be stored as "different from the default" directly, because setting
				// null clears the attribute. The sentinel stands in for it.
				session.setAttribute(propertyName, customValue == null ? NULL : customValue, PortletSession.PORTLET_SCOPE);
			}
		}
	}

	/**
	 * Internal method to push a temporary portlet. The portlet provided here will be set
	 * to be the "current" portlet until the method popPortlet() is called.
	 * This method should only be used for temporary purposes, in which a given portlet
	 * is placed onto a context stack!
	 * @param tmpPortlet portlet to be put onto the temporary portlet stack.
	 */
	private void internalPushPortlet(ElbedorPortlet tmpPortlet) {
		if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Pushing {").append(tmpPortlet).append("} onto stack of ").append(portletStack.size()).append(" other portlets (internalPushPortlet)").toString());
		// Only the portlet stack grows. The request and response stacks are unchanged, so the top
		// portlet and the top request may belong to different portlets until popPortlet().
		portletStack.push(tmpPortlet);
	}

	/**
	 * Internal method to pop a temporary placed portlet. Pops (removes ) the
	 * portlet from the portlet stack. This method should only be used for
	 * temporary purposes, in which a given portlet is placed onto a context
	 * stack!
	 */
	private void internalPopPortlet() {
		// Stack.pop() throws EmptyStackException on an empty stack. Every pushPortlet() needs
		// exactly one popPortlet(), otherwise the portlet pushed by set() is removed.
		Object poppedObject = portletStack.pop();

		if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Popped {").append(poppedObject).append("} from stack, which contains now ").append(portletStack.size()).append(" objects").toString());
	}

	/**
	 * Internal method to push a position provider. Using this method a page position
	 * provider is put onto the current position stack. 
	 * @param positionProvider page position provider to be put into the position stack
	 */
	private void internalPushPosition(Map positionProvider) {
		if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Pushing {").append(positionProvider).append("} onto stack of ").append(positionStack.size()).append(" other positions (internalPushPosition)").toString());
		positionStack.push(positionProvider);
	}

	/**
	 * Internal method to pop a page position provider. Pops (removes ) the
	 * position provider from the position stack. This method should only be used for
	 * temporary purposes, in which a position provider is put onto the context
	 * stack!
	 */
	private void internalPopPosition() {
		// Throws EmptyStackException when nothing was pushed. Pushes and pops must be paired.
		Object poppedObject = positionStack.pop();

		if (logger.isDebugEnabled()) logger.debug(new StringBuffer("Popped {").append(poppedObject).append("} from stack, which contains now ").append(positionStack.size()).append(" objects").toString());
	}

	/**
	 * Internal method to get the current position provider. Fetches the current upper
	 * object from the position stack.
	 */
	private Map internalGetPosition() {
		// Unlike pop, reading an empty position stack returns null instead of throwing.
		return positionStack.isEmpty() ? null : (Map) positionStack.peek();
	}

	/**************************************************************************
	 * STATIC INTERFACE METHODS FOLLOW
	 *************************************************************************/

	/**
	 * Get the stored customizable FormBoolSettings. If there are no settings, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored FormBoolSettings or defaultValue
	 */
	public static FormBoolSettings getCustomizableFormBoolSettings(String propertyName, FormBoolSettings defaultValue) {
		// The Class object is looked up once and kept in a static field. A missing class surfaces
		// as NoClassDefFoundError from classForName().
		return (FormBoolSettings) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, formBoolSettingsClass == null ? (formBoolSettingsClass = classForName("com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings")) : formBoolSettingsClass);
	}

	/**
	 * Get the stored customizable Boolean. If there is no stored Boolean value, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored Boolean value or defaultValue
	 */
	public static Boolean getCustomizableBooleanSettings(String propertyName, Boolean defaultValue) {
		return (Boolean) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass);
	}

	/**
	 * Get the stored customizable I18nString. If there is no stored I18nString, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored I18nString or defaultValue
	 */
	public static I18nString getCustomizableI18nString(String propertyName, I18nString defaultValue) {
		return (I18nString) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, i18nStringClass == null ? (i18nStringClass = classForName("com.elbedor.api.lib.i18n.I18nString")) : i18nStringClass);
	}

	/**
	 * Get the stored customizable String. If there is no stored String, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored String or defaultValue
	 */
	public static String getCustomizableString(String propertyName, String defaultValue) {
		return (String) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
	}

	/**
	 * Get the stored customizable ElbedorContentObject. If there is no stored ElbedorContentObject, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored ElbedorContentObject or defaultValue
	 */
	public static ElbedorContentObject getCustomizableContentObject(String propertyName, ElbedorContentObject defaultValue) {
		return (ElbedorContentObject) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, contentObjectClass == null ? (contentObjectClass = classForName("com.elbedor.lib.content.ElbedorContentObject")) : contentObjectClass);
	}

	/**
	 * Get the stored customizable Integer. If there is no stored Integer value, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored Integer value or defaultValue
	 */
	public static Integer getCustomizableInteger(String propertyName, Integer defaultValue) {
		return (Integer) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass);
	}

	/**
	 * Get the stored customizable Long. If there is no stored Long value, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored Long value or defaultValue
	 */
	public static Long getCustomizableLong(String propertyName, Long defaultValue) {
		return (Long) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, longClass == null ? (longClass = classForName("java.lang.Long")) : longClass);
	}

	/**
	 * Get the stored customizable PortletURL. If there is no stored PortletURL, the defaultValue will
	 * be returned.
	 * @param propertyName name of the property in the portlet session
	 * @param defaultValue default value which is returned when there are no stored settings.
	 * @return stored PortletURL or defaultValue
	 */
	public static PortletURL getCustomizablePortletURL(String propertyName, PortletURL defaultValue) {
		return (PortletURL) getInstance().internalGetCustomizableProperty(propertyName, defaultValue, portletURLClass == null ? (portletURLClass = classForName("javax.portlet.PortletURL")) : portletURLClass);
	}

	/**
	 * Get the stored customizable object.
	 * @param propertyName name of the session property
	 * @param defaultValue default value
	 * @param classType expected class of the object
	 * @return custom object or defaultValue, if not present
	 */
	public static Object getCustomizableObject(String propertyName, Object defaultValue, Class classType) {
		// classType must be non-null whenever a non-null value other than the sentinel may be
		// stored under propertyName.
		return getInstance().internalGetCustomizableProperty(propertyName, defaultValue, classType);
	}

	/**
	 * Store customizable property in portlet session. If there is no current session, this method
	 * returns immediately, altough no exception is thrown.
	 * @param propertyName name of the session property
	 * @param defaultValue default value
	 * @param customValue current custom value, that should be checked against the default value
	 */
	public static void setCustomizableProperty(String propertyName, Object defaultValue, Object customValue) {
		// Equality with defaultValue is tested through defaultValue.equals(), so the default's
		// type decides what counts as equal.
		getInstance().internalSetCustomizableProperty(propertyName, defaultValue, customValue);
	}

	/**
	 * Push a different (similar) portlet request and response onto the stacks of the
	 * context. This is absolutely !!!NOT!!! like the portlet request and response
	 * related to session, user and id! You should really know what you are doing,
	 * when you use such a temporary re-declaration of these properties or you'll
	 * have to deal with nasty effects and results ...
	 * @param portletRequest portlet request to be put onto the temporary portlet request stack
	 * @param portletResponse portlet response to be put onto the temporary portlet response stack
	 */
	public static void push(PortletRequest portletRequest, PortletResponse portletResponse) {
		// Only request and response are pushed. The portal, the portlet stack and the base objects
		// "portal" and "module" keep their values.
		PortletRequestContext context = getInstance();

		context.portletRequestStack.push(portletRequest);
		context.portletResponseStack.push(portletResponse);
	}

	/**
	 * Remove previously pushed temporary portlet request and response from the context.
	 */
	public static void pop() {
		PortletRequestContext context = getInstance();

		// Both stacks are popped together to keep them in step. A pop() without a matching push()
		// removes the request and response pushed by set(). On an empty stack it throws
		// EmptyStackException.
		context.portletRequestStack.pop();
		context.portletResponseStack.pop();
	}

	/**
	 * Push a temporary portlet onto the portlet stack. See the comment to internalPushPortlet()
	 * for more information.
	 * @param tmpPortlet portlet to be put into the current portlet stack
	 */
	public static void pushPortlet(ElbedorPortlet tmpPortlet) {
		PortletRequestContext context = getInstance();

		context.internalPushPortlet(tmpPortlet);
	}

	/**
	 * Pop a temporary portlet from the portlet stack. See the comment to internalPopPortlet()
	 * for more information.
	 */
	public static void popPortlet() {
		PortletRequestContext context = getInstance();

		context.internalPopPortlet();
	}

	/**
	 * Push a page position context onto the stacks. Using this method a page position
	 * provider is put onto the current position stack. 
	 * @param positionProvider page position provider to be put into the position stack
	 */
	public static void pushPosition(Map positionProvider) {
		getInstance().internalPushPosition(positionProvider);
	}

	/**
	 * Pop a temporary page position context from the position stack. This method
	 * pops the position provider from the position stack. 
	 */
	public static void popPosition() {
		getInstance().internalPopPosition();
	}

	/**
	 * Gets the current page position provider. Fetches the current uppermost object
	 * from the position stack. Be aware that the method returns null, if no
	 * position has been pushed.
	 */
	public static Map getPosition() {
		return getInstance().internalGetPosition();
	}

	/**
	 * Internal helper to get the class with the given name. A missing class is
	 * rethrown as NoClassDefFoundError.
	 * @param name class name
	 * @return class
	 */
	static Class classForName(String name) {
		try {
			// Class.forName uses the loader of this class. The checked exception is turned into an
			// error so callers in static initialisers need no try block.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Static reference to the com.elbedor.portalnode.portlet.PortletRequestContext class.
	 */
		static Class portletRequestContextClass;

	/**
	 * Static reference to the com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings class.
	 */
		static Class formBoolSettingsClass;

	/**
	 * Static reference to the java.lang.Boolean class.
	 */
		static Class booleanClass;

	/**
	 * Static reference to the com.elbedor.api.lib.i18n.I18nString class.
	 */
		static Class i18nStringClass;

	/**
	 * Static reference to the java.lang.String class.
	 */
		static Class stringClass;

	/**
	 * Static reference to the com.elbedor.lib.content.ElbedorContentObject class.
	 */
		static Class contentObjectClass;

	/**
	 * Static reference to the java.lang.Integer class.
	 */
		static Class integerClass;

	/**
	 * Static reference to the java.lang.Long class.
	 */
		static Class longClass;

	/**
	 * Static reference to the javax.portlet.PortletURL class.
	 */
		static Class portletURLClass;
}
