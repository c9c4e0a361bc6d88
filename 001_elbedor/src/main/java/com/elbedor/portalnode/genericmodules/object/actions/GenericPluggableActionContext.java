package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.PropertyResolver;
import com.elbedor.api.lib.resolving.PropertySetter;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.context.JavaxContextResolvable;
import com.elbedor.portalnode.genericmodules.object.generator.NestedFormComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.rule.PortalRuleTree;
import com.elbedor.portalnode.portlet.ContextChangeableWrapper;
import com.elbedor.portalnode.portlet.ContextResolvableWrapper;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletRequest;

/**
 * Action context for one pluggable action run. It binds the generic module, the view the action
 * was triggered on (may be null) and the form component, and it collects action responses and
 * extra data that rules and the context setter can resolve.
 */
public class GenericPluggableActionContext implements PortalPluggableActionContext {

	/**
	 * generic portlet
	 */
	private ElbedorPortlet module;

	/**
	 * the current view
	 */
	private View view;

	/**
	 * the form component plugin instance the action has been attached to
	 */
	private FormComponent component;

	/**
	 * event broker
	 */
	private EventBroker eventBroker;

	/**
	 * map containing the (resolvable) action responses
	 */
	private Map actionResponseMap;

	/**
	 * resolvable containing the actionResponse map
	 */
	private Resolvable actionResolvable;

	/**
	 * resolvable containing additional user data
	 */
	private Resolvable dataResolvable;

	/**
	 * map containing additional user data (accessible via the dataResolvable)
	 */
	private Map additionalDataMap;

	/**
	 * property setter containing the context
	 */
	private PropertySetter contextSetter;

	/**
	 * portlet request
	 */
	private PortletRequest portletRequest;

	/**
	 * base objects for the contextSetter
	 */
	private Map contextBaseObjects;

	/**
	 * Create an instance of the plugged action context
	 * @param module generic module the action is currently executed within 
	 * @param view current view the action has been triggered on (if any)
	 * @param component form component plugin the action has been attached to
	 * @param eventBroker event broker object
	 */
	public GenericPluggableActionContext(ElbedorPortlet module, View view, FormComponent component, EventBroker eventBroker, PortletRequest portletRequest) {
		this.module = module;
		this.view = view;
		this.component = component;
		this.eventBroker = eventBroker;
		this.portletRequest = portletRequest;
		actionResponseMap = new HashMap();
		actionResolvable = new MapResolver(actionResponseMap);
		additionalDataMap = new HashMap();
		dataResolvable = new MapResolver(additionalDataMap);
		contextBaseObjects = new HashMap();
		// These keys are the first path segment for getContextPropertySetter(); clearView resolves
		// paths like "x.views.y" through them. "form" and "views" are null when there is no view.
		contextBaseObjects.put("view", view);
		contextBaseObjects.put("portal", new PropertyResolver(Portal.getCurrentPortal()));
		contextBaseObjects.put("actions", getActionResolver());
		contextBaseObjects.put("data", getAdditionalDataResolver());
		contextBaseObjects.put("form", view != null ? view.getFormPlugin() : null);
		contextBaseObjects.put("views", view != null ? view.getViews() : null);
		contextBaseObjects.put("module", module);
		contextBaseObjects.put("javax", new JavaxContextResolvable(view));
		contextSetter = new PropertySetter(new MapResolver(contextBaseObjects));
	}

	/**
	 * Get the form component plugin
	 * @return form component plugin
	 */
	public FormComponent getComponent() {
		return component;
	}

	/**
	 * Get the generic module
	 * @return generic module
	 */
	public ElbedorPortlet getModule() {
		return module;
	}

	/**
	 * Get the current view
	 * @return current view
	 */
	public View getView() {
		return view;
	}

	/**
	 * Trigger the given event
	 * @param event event to trigger
	 * @throws NoEventsAllowedException if events are currently not allowed
	 */
	public void triggerEvent(ActionEvent event) throws NoEventsAllowedException {
		eventBroker.distributeEvent(event, null);
	}

	/**
	 * Add an action response to this instance
	 * @param actionId action id
	 * @param actionResponse action response to add
	 */
	public void addActionResponse(String actionId, PluggableActionResponse actionResponse) {
		// Several responses under one action id are stacked, newest first, so lookups see the
		// latest non-null value.
		if (!actionResponseMap.containsKey(actionId)) {
			actionResponseMap.put(actionId, new ActionResponseResolver(actionResponse));
		} else {
			((ActionResponseResolver) actionResponseMap.get(actionId)).addActionResponse(actionResponse);
		}
	}

	/**
	 * Get the action response resolver
	 * @return resolver
	 */
	public Resolvable getActionResolver() {
		return actionResolvable;
	}

	/**
	 * Add additional action data
	 * @param key data key
	 * @param object data object
	 */
	public void addAdditionalActionData(String key, Object object) {
		// A null value removes the key, so the data map never holds null values.
		if (object == null) {
			additionalDataMap.remove(key);
		} else {
			additionalDataMap.put(key, object);
		}
	}

	/**
	 * Get the additional action data resolver
	 * @return resolver
	 */
	public Resolvable getAdditionalDataResolver() {
		return dataResolvable;
	}

	/**
	 * Get the rule tree
	 * @return rule tree
	 */
	public RuleTree getRuleTree() {
		// A new rule tree is built on every call. It has the same names as the context base
		// objects, except "portal".
		RuleTree ruleTree = new PortalRuleTree(Portal.getCurrentPortal());

		ruleTree.addResolver("views", view != null ? view.getViews() : null);
		ruleTree.addResolver("view", view);
		ruleTree.addResolver("actions", getActionResolver());
		ruleTree.addResolver("data", getAdditionalDataResolver());
		ruleTree.addResolver("form", view != null ? view.getFormPlugin() : null);
		ruleTree.addResolver("module", getModule());
		ruleTree.addResolver("javax", new JavaxContextResolvable(view));
		return ruleTree;
	}

	public PortletRequest getPortletRequest() {
		return portletRequest;
	}

	/**
	 * Contextproperty-setter. This property setter has the following baseobjects set:
	 * 
	 * <ul>
	 * <li>view: the view the action has been triggered on</li>
	 * <li>portal: the current portal</li>
	 * <li>actions: the actions resolver</li>
	 * <li>data: resolver for additional user data</li>
	 * <li>form: the form plugin instance the action has been attached to</li>
	 * </ul>
	 * @return context property setter
	 */
	public PropertySetter getContextPropertySetter() {
		return contextSetter;
	}

	public Map getBaseObjects() {
		// Read-only to callers; the map stays mutable inside this class.
		return Collections.unmodifiableMap(contextBaseObjects);
	}

	public void fillObjectFromForm(Resolvable object, List writtenAttributes) {
		// Does nothing for non-content objects or when there is no view.
		if (object instanceof ElbedorContentObject && view != null) {
			view.fillObjectFromForm((ElbedorContentObject) object, writtenAttributes);
		}
	}

	/**
	 * Returns false only when the view id is unknown. It also returns true when nothing was filled
	 * (not a content object, or no view).
	 */
	public boolean fillObjectFromForm(String viewId, Resolvable object, List writtenAttributes) {
		if (object instanceof ElbedorContentObject && view != null) {
			View targetView = view.getViews().getViewById(viewId);

			if (targetView != null) {
				targetView.fillObjectFromForm((ElbedorContentObject) object, writtenAttributes);
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	public void fillMapFromForm(Map componentData) {
		if (view != null) {
			view.fillMapFromForm(componentData);
		}
	}

	public boolean fillMapFromForm(String viewId, Map componentData) {
		// AddressedView looks ids up in the current view's views, so the id-based methods need a
		// non-null view. For "view.nested" the nested form is filled instead of the view.
		AddressedView addressedView = new AddressedView(viewId);

		if (addressedView.isSetView()) {
			if (addressedView.isSetNestedForm()) {
				addressedView.getNestedForm().fillMapFromForm(componentData);
			} else {
				addressedView.getAddressedView().fillMapFromForm(componentData);
			}
		} else {
			return false;
		}
		return true;
	}

	public void fillFormFromResolvable(Resolvable object) {
		if (view != null) {
			view.fillFormFromResolvable(object);
		}
	}

	public boolean fillFormFromResolvable(String viewId, Resolvable object) {
		AddressedView addressedView = new AddressedView(viewId);

		if (addressedView.isSetView()) {
			if (addressedView.isSetNestedForm()) {
				addressedView.getNestedForm().fillFormFromResolvable(object);
			} else {
				addressedView.getAddressedView().fillFormFromResolvable(object);
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Class objects are filled on first use by loadClass and then reused.
	 */
	static Class viewPluginClass = null;

	static Class contextResolvableWrapperClass = null;

	static Class viewsClass = null;

	static Class viewClass = null;

	static Class stringClass = null;

	/**
	 * Accepted ids: null returns false; "p.views.v[.n]" is resolved through the context setter;
	 * "*" clears all top-level views; "*.*" clears all views and their nested forms; "v.*" clears
	 * the nested forms of v; otherwise "v" or "v.n".
	 */
	public boolean clearView(String viewId) {

		// taking care of "null" as parameter
		if (viewId == null) {
			return false;
		}

		// taking care of complex viewIds that refer to sub views
		if (viewId.matches(".*\\.views\\..*")) {

			// Example: "p.views.v.n" gives parts "p", "v.n", "v", "n" and parsingViewId
			// "p.views.v". "p.views.*.n" and "p.views.*" both give parsingViewId "p".
			String[] viewIdParts = new String[4]; // viewid parts, 0 = part before .views. , 1 = part after .views. , 2 = viewid part of formplugin, 3 = nestedform id
			String parsingViewId = null;

			try {
				// cutting the viewid in parts to handle asterics in between
				viewIdParts[0] = viewId.substring(0, viewId.indexOf(".views."));
				// 7 is the length of ".views.".
				viewIdParts[1] = viewId.substring(viewId.indexOf(".views.") + 7);
				if (viewIdParts[1].indexOf('.') >= 0) {
					String[] parts = viewIdParts[1].split("\\.", 2);

					viewIdParts[2] = parts[0];
					viewIdParts[3] = parts[1];
					if ("*".equals(viewIdParts[2])) {
						parsingViewId = viewIdParts[0];
					} else {
						parsingViewId = viewIdParts[0] + ".views." + viewIdParts[2];
					}
				} else if (viewIdParts[1].length() != 0) {
					// a viewId ending with ".views." leaves parsingViewId unset
					if ("*".equals(viewIdParts[1])) {
						parsingViewId = viewIdParts[0];
					} else {
						viewIdParts[2] = viewIdParts[1];
						viewIdParts[3] = null;
						parsingViewId = viewIdParts[0] + ".views." + viewIdParts[2];
					}
				}
				// passed first check, use context setter to resolve viewId
				Object resolvedObj = getContextPropertySetter().resolve(parsingViewId);

				if (resolvedObj instanceof View) {
					// A plain View is wrapped so the wrapper-based class checks below cover it
					// too.
					resolvedObj = new ContextChangeableWrapper((View) resolvedObj, PortletRequestContext.getPortlet());
				}
				// Check if the resolved view is a ContextChangeableWrapper
				if (resolvedObj instanceof ContextChangeableWrapper) {

					ContextChangeableWrapper resolvedWrappedObject = (ContextChangeableWrapper) resolvedObj;

					// View plugin: recurse once per contained view label. With a trailing "*"
					// nested part, each view's nested forms are cleared as well.
					if ((viewPluginClass != null ? viewPluginClass : (viewPluginClass = loadClass("com.elbedor.api.portalnode.plugin.ViewPlugin"))).isAssignableFrom(resolvedWrappedObject.getWrappedClass())) {
						Object returnedObject = PropertyResolver.resolve(resolvedWrappedObject, "views");

						if ((contextResolvableWrapperClass != null ? contextResolvableWrapperClass
							: (contextResolvableWrapperClass = loadClass("com.elbedor.portalnode.portlet.ContextResolvableWrapper"))).isAssignableFrom(returnedObject.getClass())) {
							ContextResolvableWrapper returnedWrapper = (ContextResolvableWrapper) returnedObject;

							if (returnedWrapper != null && (viewsClass != null ? viewsClass : (viewsClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.Views")))
								.isAssignableFrom(returnedWrapper.getWrappedClass())) {
								Map viewMap = (Map) returnedWrapper.invokeMethod("getViewMap", null, null);
								Iterator it = viewMap.entrySet().iterator();

								while (it.hasNext()) {
									Map.Entry entry = (Map.Entry) it.next();

									// A non-View entry aborts with false; views already cleared
									// stay cleared.
									if (!(entry.getValue() instanceof View)) {
										return false;
									}

									View currentView = (View) entry.getValue();

									if (viewIdParts[3] != null && "*".equals(viewIdParts[3])) {
										clearView(parsingViewId + ".views." + currentView.getLabel());
										clearView(parsingViewId + ".views." + currentView.getLabel() + ".*");
									} else {
										clearView(parsingViewId + ".views." + currentView.getLabel());
									}
								}
								return true;
							}
						}
						// Also true when "views" did not unwrap to a Views object and nothing was
						// cleared.
						return true;
					} else if ((viewClass != null ? viewClass : (viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View"))).isAssignableFrom(resolvedWrappedObject.getWrappedClass())) {
						// Single view with "*": clear every nested form. The result is false if
						// any of them fails, but the loop still runs over all of them.
						if (viewIdParts[3] != null && "*".equals(viewIdParts[3])) {
							boolean status = true;
							Map nestedForms = (Map) resolvedWrappedObject.invokeMethod("getNestedForms", null, null);
							Iterator it = nestedForms.entrySet().iterator();

							while (it.hasNext()) {
								Map.Entry entry = (Map.Entry) it.next();

								if (!clearView(parsingViewId + "." + entry.getKey())) {
									status = false;
								}
							}
							return status;
						}
						// A named nested part clears only that nested form.
						if (viewIdParts[3] != null && !"*".equals(viewIdParts[3])) {
							Class[] classes = { (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))) };
							String[] params = { viewIdParts[3] };

							resolvedWrappedObject.invokeMethod("clearNestedForm", classes, params);
							return true;
						}
						if (viewIdParts[3] != null) {
							return true;
						}

						// With no nested part, the whole form of the view is cleared.
						resolvedWrappedObject.invokeMethod("clearForm", null, null);
						return true;
					} else {
						return true;
					}
				} else {
					return true;
				}
			} catch (Exception e) {
				// Any Exception from resolving or from the reflective calls becomes false. The
				// NoClassDefFoundError thrown by loadClass is an Error and is not caught here.
				return false; // failed to clear view
			}
		} else if ("*".equals(viewId)) { // clear all views
			// Only top-level forms are cleared; nested forms are left as they are.
			Map viewMap = view.getViews().getViewMap();
			Iterator it = viewMap.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();

				if (!(entry.getValue() instanceof View)) {
					return false;
				}

				View currentView = (View) entry.getValue();

				currentView.clearForm();
			}
			return true;
		} else if ("*.*".equals(viewId)) { // clear all views an all their children
			boolean status = true; // This will only be true in case all views,their children and children's-children have been deleted
			Map viewMap = view.getViews().getViewMap();
			Iterator it = viewMap.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();

				if (!(entry.getValue() instanceof View)) {
					return false;
				}

				View currentView = (View) entry.getValue();

				currentView.clearForm();
				// "label.*" goes to the nested-forms branch below.
				if (!clearView(currentView.getLabel() + ".*")) {
					status = false;
				}
			}

			return status;
		} else if (viewId.matches(".*\\.\\*$")) { // clearing all nestedforms of a given view
			// Strips the trailing ".*": "edit.*" becomes "edit".
			String currentViewId = viewId.substring(0, viewId.length() - 2);
			AddressedView addressedViewWC = new AddressedView(currentViewId);

			// An id that addresses a nested form, such as "a.b.*", returns false.
			if (addressedViewWC.isSetView() && !addressedViewWC.isSetNestedForm()) {
				Map nestedForms = addressedViewWC.getAddressedView().getNestedForms();
				Iterator it = nestedForms.entrySet().iterator();

				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					NestedFormComponentGenerator currentForm = (NestedFormComponentGenerator) entry.getValue();

					currentForm.clearForm();
				}
				return true;
			} else {
				return false;
			}
		} else { // clear the given view (with or without parent views)
			AddressedView addressedView = new AddressedView(viewId);

			if (addressedView.isSetView()) {
				if (addressedView.isSetNestedForm()) {
					addressedView.getNestedForm().clearForm();
				} else {
					addressedView.getAddressedView().clearForm();
				}
			} else {
				return false;
			}
			return true;
		}
	}

	public boolean switchToView(String viewId) {
		AddressedView addressedView = new AddressedView(viewId);

		if (addressedView.isSetView()) {
			// The top view is activated even when the nested part is not found; for example,
			// "edit.missing" activates "edit" and returns true.
			view.getViews().setActiveView(addressedView.getAddressedView().getId());
			if (addressedView.isSetNestedForm()) {
				try {
					addressedView.getNestedForm().getComponent().setProperty("open", "true");
				} catch (InsufficientPrivilegesException e) {
					NodeLogger.getLogger(getClass()).error("Error while showing nestedform {" + viewId + "}", e);
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	public boolean hideView(String viewId) {
		AddressedView addressedView = new AddressedView(viewId);

		// Only nested forms can be hidden; a plain view id returns false.
		if (addressedView.isSetNestedForm()) {
			try {
				addressedView.getNestedForm().getComponent().setProperty("open", "false");
			} catch (InsufficientPrivilegesException e) {
				NodeLogger.getLogger(getClass()).error("Error while hiding nestedform {" + viewId + "}", e);
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public void clearView() {
		if (view != null) {
			view.clearForm();
		}
	}

	public TemplateProcessor getTemplateProcessor() {
		// Comes from the form plugin when there is a view, otherwise from the portlet context.
		// returnTemplateProcessor hands it back to the same source, because view is never
		// reassigned.
		return view != null ? view.getFormPlugin().getTemplateProcessor(null, null) : module.getElbedorPortletContext().getTemplateProcessor(module, module.getPortletConfig());
	}

	public void returnTemplateProcessor(TemplateProcessor templateProcessor) {
		if (view != null) {
			view.getFormPlugin().returnTemplateProcessor(templateProcessor);
		} else {
			module.getElbedorPortletContext().returnTemplateProcessor(templateProcessor);
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error, so the lazy class fields need no checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Base class containing references to the addressed view and it's nestedform (if present)
	 */
	protected class AddressedView {

		protected View addressedView;

		protected NestedFormComponentGenerator nestedForm;

		/**
		 * A null id leaves both fields unset. "a.b.c" is split only at the first dot: view "a",
		 * nested form "b.c". If the view is unknown, the nested form stays unset.
		 */
		public AddressedView(String viewId) {
			if (viewId != null) {
				if (viewId.indexOf('.') >= 0) {
					String[] parts = viewId.split("\\.", 2);

					addressedView = view.getViews().getViewById(parts[0]);
					if (addressedView != null) {
						nestedForm = addressedView.getNestedForm(parts[1]);
					}
				} else {
					addressedView = view.getViews().getViewById(viewId);
				}
			}
		}

		public View getAddressedView() {
			return addressedView;
		}

		public NestedFormComponentGenerator getNestedForm() {
			return nestedForm;
		}

		public boolean isSetNestedForm() {
			return nestedForm != null;
		}

		public boolean isSetView() {
			return addressedView != null;
		}
	}

	/**
	 * Simple class to make the resolvable
	 */
	protected class ActionResponseResolver implements Resolvable {

		/**
		 * list that contains the action responses. newest first, older last
		 */
		protected List actionResponseList = new Vector();

		/**
		 * Construct an instance
		 * @param actionResponse first initial
		 */
		public ActionResponseResolver(PluggableActionResponse actionResponse) {
			actionResponseList.add(actionResponse);
		}

		/**
		 * Add an action response to this resolver
		 * @param actionResponse action response to add
		 */
		public void addActionResponse(PluggableActionResponse actionResponse) {
			// New responses go to the front so get() finds them first.
			actionResponseList.add(0, actionResponse);
		}

		public Object getProperty(String key) {
			return get(key);
		}

		/**
		 * Returns the first non-null parameter from the newest response down, or null when no
		 * response sets the key.
		 */
		public Object get(String key) {
			Iterator iterator = actionResponseList.iterator();

			while (iterator.hasNext()) {
				PluggableActionResponse response = (PluggableActionResponse) iterator.next();
				Object value = response.getParameter(key);

				if (value != null) {
					return value;
				}
			}

			return null;
		}

		/**
		 * Always reports resolvable, even for keys no response sets.
		 */
		public boolean canResolve() {
			return true;
		}
	}
}
