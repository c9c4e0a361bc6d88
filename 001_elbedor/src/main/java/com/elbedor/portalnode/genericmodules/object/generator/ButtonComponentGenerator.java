/*
 * Builds a form button from its configuration and wires up its submit handling.
 * generateFormComponent creates the button and its component, initializes optional links, class
 * name, visibility, enabled state, error checking and properties, and registers an onSubmit
 * handler on the button. On submit the handler may switch to the view named by the active link,
 * runs the configured action sequence, notifies the view of the button event and, only if the
 * actions succeeded, notifies listeners registered on this generator. The object and map transfer
 * hooks are empty, so the button reads and writes no object data.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.LinkList;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ButtonComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ButtonComponentGenerator extends ButtonComponentImpl implements
		GeneratorInterface {

	/**
	 * This field is replaced on every generateFormComponent call, and the submit handler passes it
	 * into the action context.
	 */
	private ButtonComponent buttonComponent;

	/**
	 * Maps an event name to the collection of listeners registered for it; each collection is
	 * created by the first addListener for that name.
	 */
	private Map listeners = new HashMap();

	public ButtonComponentGenerator() {
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#generateFormComponent(View, java.lang.String)
	 */
	public final FormComponent generateFormComponent(View view, String prefix)
			throws IllegalComponentIdException {
		DefaultButton button = null;

		// get the button's formcomponent name
		String compId = getFormComponentName(prefix);

		// Without a component name, the button and component are created through the constructors
		// that take no id.
		if (compId != null) {
			button = new DefaultButton(compId, getLabel());

			// create the button component itself
			buttonComponent = new ButtonComponent(compId, button);
		} else {
			button = new DefaultButton(getLabel());
			buttonComponent = new ButtonComponent(button);
		}

		// initialize subelements
		if (isSetLink()) {
			Link link = getLink();

			if (link instanceof LinkGenerator) {
				((LinkGenerator) link).init(view);
			}
		}
		if (isSetLinks()) {
			LinkList linkList = getLinks();

			// Going through Object is needed because Java rejects instanceof and casts between
			// types it sees as inconvertible.
			if ((Object) linkList instanceof LinkListGenerator) {
				((LinkListGenerator) (Object) linkList).init(view);
			}
		}

		// set the optional class name of the button component
		if (isSetComponentClass()) {
			buttonComponent.initClassName(getComponentClass());
			button.initClassName(getComponentClass());
		}

		// set the optional visible bit of the button component
		if (isSetVisible()) {
			Object visible = getVisible();
			// Visible and enabled are applied only when the configured object is a PBoolean, which
			// is first initialized with the view; other values are ignored.
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				button.initVisible((PBoolean) visible);
			}
		}

		if (isSetEnabled()) {
			Object enabled = getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				button.initEnabled((PBoolean) enabled);
			}
		}

		// set the optional help key of the button component
		button.initHelp(getHelp());

		// add an action to the button
		button.addListener("onSubmit", new ActionListener() {
			public void onEvent(ActionEvent event) {
				// Starts true so that, without an action container, registered listeners still
				// fire.
				boolean actionsSuccessful = true;
				// if there are multiple links, get the active link and use it
				// to
				// determine the target view and contentobjects
				Link activeLink = null;

				// A link list takes precedence over a single link; the list picks its active link
				// from the view's edited object, which is wrapped for resolution or null when
				// nothing is edited.
				if (isSetLinks()) {
					ElbedorContentObject editedObject = view.getEditedObject();
					final Resolvable resolvableEditedObject = editedObject != null
							? new ResolvableElbedorContentObject(editedObject)
							: null;
					LinkListGenerator linkListGenerator = (LinkListGenerator) (Object) getLinks();

					activeLink = linkListGenerator.getActiveLink(resolvableEditedObject);
				} else if (isSetLink()) {
					activeLink = getLink();
				}
				if (activeLink != null) {
					String viewId = activeLink.isSetViewId() ? activeLink.getViewId() : null;
					// A missing view id or an unknown name gives no target view, and the current
					// view stays active.
					View targetView = view.getViews().getViewByName(viewId);

					if (targetView != null) {
						// The edited object is handed over before the view is activated and before
						// the link's sets are applied to the target.
						targetView.setEditedObject(view.getEditedObject());
						view.getViews().setActiveView(viewId);
						targetView.doSet(activeLink.getSets());
					}
				}
				if (isSetActionContainer()) {
					Actions actionContainer = getActionContainer();

					// Only an ActionSequenceInvoker container is run, and its result decides
					// whether this generator's listeners fire.
					if (actionContainer instanceof ActionSequenceInvoker) {
						actionsSuccessful = ((ActionSequenceInvoker) actionContainer).invokeSequence(new GenericPluggableActionContext(view.getModule(), view, buttonComponent, view.getEventBroker(),
							PortletRequestContext.getPortletRequest()), PortletRequestContext
								.getActionRequest(), PortletRequestContext.getActionResponse());
					}
				}

				if (isSetId()) {
					// The view is told about the button event whether or not the actions
					// succeeded.
					view.triggerButtonEvent(getId(), new DefaultActionEvent("onSubmit"));
				}

				if (actionsSuccessful) {
					// trigger listener events
					triggerEvent("onSubmit", event);
				}
			}
		});

		// check whether this element has something to add to errorcheck setup
		// of the view
		if (isSetErrorcheck()) {
			// An errorcheck is registered with the view only when its value is true, passing the
			// named component or null if none is set.
			com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType errorcheckType = getErrorcheck();

			// check whether we have to add a bit to the errorcheck routine
			if (errorcheckType.isValue()) {
				String component = null;

				if (errorcheckType.isSetComponent()) {
					component = errorcheckType.getComponent();
				}

				view.addButtonErrorcheck(button, component);
			}
		}

		// initialize the button components property settings
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();

			// add all set properties to the buttoncomponent
			for (int i = 0; i < parameters.length; i++) {
				buttonComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}

		return buttonComponent;
	}

	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}

	public String getPropertyId() {
		// A button reports no property id.
		return null;
	}

	/**
	 * The object and map transfer hooks do nothing for a button.
	 */
	public void fillFromObject(ElbedorContentObject object) {

	}

	public void fillFromResolvable(Resolvable object) {

	}

	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {

	}

	public void fillToMap(Map map) {

	}

	public void postProcessing(ElbedorContentObject object, int action) {

	}

	/**
	 * Never blocks processing.
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	public final void addListener(String name, ActionListener listener) {
		Collection eventListener = (Collection) listeners.get(name);

		// The same listener added twice is stored twice and fires twice.
		if (eventListener == null) {
			eventListener = new Vector();
			listeners.put(name, eventListener);
		}

		eventListener.add(listener);
	}

	public final void removeListener(String name, ActionListener listener) {
		Collection eventListener = (Collection) listeners.get(name);

		if (eventListener == null) {
			return;
		}

		// Removes one occurrence of the listener; names with no listeners are ignored.
		eventListener.remove(listener);
	}

	public final void removeAllListener(String name) {
		// Drops every listener for the name at once.
		listeners.remove(name);
	}

	protected final void triggerEvent(String name, ActionEvent actionEvent) {
		Collection eventListener = (Collection) listeners.get(name);

		if (eventListener == null) {
			return;
		}
		// Listeners run in registration order with the same event object, and an exception from
		// one stops the rest.
		Iterator it = eventListener.iterator();

		while (it.hasNext()) {
			ActionListener listener = (ActionListener) it.next();

			listener.onEvent(actionEvent);
		}
	}

	/**
	 * Version timestamps are ignored by this generator.
	 */
	public void setVersionTimestamp(int versionTimestamp) {

	}
}
