/*
 * Builds a ButtonComponent wrapping a DefaultButton from the button configuration each time
 * generateFormComponent is called. It binds links, class name, visibility, enablement, help, error
 * check and properties to the given view. It registers an onSubmit listener on the button that
 * switches to a link's target view and runs the configured action sequence. It then notifies the
 * view by button id and, only when the actions succeeded, forwards the event to listeners added to
 * this generator. The data transfer methods have empty bodies, and preProcessing always returns
 * true.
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

/**
 * View Generator for Buttons
 */
public class ButtonComponentGenerator extends ButtonComponentImpl implements GeneratorInterface {
	/**
	 * The onSubmit listener reads this field when the event fires, so it passes the component from
	 * the most recent generateFormComponent call.
	 */
	private ButtonComponent buttonComponent;
    
    /**
     * Map name => Collection of ActionListener
     */
    private Map listeners = new HashMap();

	public ButtonComponentGenerator() {
		super();
	}

    /**
     * generate a new FormComponent (implementation of method from {@link GeneratorInterface})
     * @param view view, from which the method was called
     * @param prefix prefix for the formComponent/propertyId
     * @return formComponent
     */
    public final FormComponent generateFormComponent(final View view, String prefix) throws IllegalComponentIdException {
        DefaultButton button = null;
        // When no name is derived, the button and component are built with the constructors that
        // take no id.
        String compId = getFormComponentName(prefix);
        
        if (compId != null) {
            button = new DefaultButton(compId, getLabel());
            this.buttonComponent = new ButtonComponent(compId, button);
        } else {
			button = new DefaultButton(getLabel());
			this.buttonComponent = new ButtonComponent(button);
        }
        
        // Links are only initialised with the view when they are generator instances; other Link
        // types are left as they are.
        if (isSetLink()) {
            Link link = getLink();

            if (link instanceof LinkGenerator) {
                ((LinkGenerator) link).init(view);
            }
        }

        if (isSetLinks()) {
            LinkList linkList = getLinks();

            if (linkList instanceof LinkListGenerator) {
                ((LinkListGenerator) linkList).init(view);
            }
        }
        
		if (isSetComponentClass()) {
			buttonComponent.initClassName(getComponentClass());
			button.initClassName(getComponentClass());
		}
        
		if (isSetVisible()) {
			Object visible = getVisible();

			// Only PBoolean values are initialised and applied; any other value type leaves the
			// button's visibility untouched.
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

		// Help is passed whether or not it is set in the configuration.
		button.initHelp(getHelp());

        button.addListener("onSubmit", new ActionListener() {
            public void onEvent(ActionEvent event) {
                boolean actionsSuccessful = true;
                Link activeLink = null;

                // When both links and link are set, the link list wins. Its active link is chosen
                // against the edited object, wrapped as a Resolvable, or against null when nothing
                // is edited.
                if (isSetLinks()) {
                    ElbedorContentObject editedObject = view.getEditedObject();

                    activeLink = ((LinkListGenerator) getLinks()).getActiveLink(editedObject != null ? new ResolvableElbedorContentObject(editedObject) : null);
                } else if (isSetLink()) {
                    activeLink = getLink();
                }
                
                if (activeLink != null) {
                    // An unset viewId passes null to the lookup; if no view matches, no view
                    // switch or sets happen.
                    String viewId = activeLink.isSetViewId() ? activeLink.getViewId() : null;
                    View targetView = view.getViews().getViewByName(viewId);

                    if (targetView != null) {
                        // The edited object is copied to the target before it becomes active and
                        // before the link's sets are applied to it.
                        targetView.setEditedObject(view.getEditedObject());
                        view.getViews().setActiveView(viewId);
                        targetView.doSet(activeLink.getSets());
                    }
                }
                
                if (isSetActionContainer()) {
                    Actions actionContainer = getActionContainer();
                    
                    if (actionContainer instanceof ActionSequenceInvoker) {
                        // The action context and request/response are taken from
                        // PortletRequestContext when the event fires, not when the button is
                        // generated.
                        actionsSuccessful = (((ActionSequenceInvoker) actionContainer).invokeSequence(new GenericPluggableActionContext(view.getModule(), view, buttonComponent, view.getEventBroker(), PortletRequestContext.getPortletRequest()), PortletRequestContext.getActionRequest(), PortletRequestContext.getActionResponse()));
                    }
                }

				// The view is notified of the button event whatever the outcome of the actions.
				if (isSetId()) {
					view.triggerButtonEvent(getId(), new DefaultActionEvent("onSubmit"));
				}

                // Without an action container, actionsSuccessful stays true, so the event is
                // always forwarded.
                if (actionsSuccessful) {
                    triggerEvent("onSubmit", event);
                }
            }
        });
        
        // An error check is registered only when its value is true. The component name stays null
        // unless it is set.
        if (isSetErrorcheck()) {
            com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType errorcheckType = getErrorcheck();

            if (errorcheckType.isValue()) {
                String component = null;

                if (errorcheckType.isSetComponent()) {
                    component = errorcheckType.getComponent();
                }
                view.addButtonErrorcheck(button, component);
            }
        }
        if (isSetProperties()) {
            ComponentPropertiesType.PropertyType[] parameters = getProperties().getPropertyList();

            // Properties are copied to the component in array order; a repeated id is passed again
            // with its later value.
            for (int i = 0; i < parameters.length; i++) {
                buttonComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
            }
        }
        
        return buttonComponent;
    }

    public String getFormComponentName(String prefix) {
        return GeneratorHelper.getFormComponentName(prefix, this);
    }
    
    /**
     * A button is bound to no property, so null is returned.
     */
    public String getPropertyId() {
        return null;
    }

    /**
     * set version timestamp for this generator (implementation of method from {@link GeneratorInterface})
     * @param versionTimestamp version timestamp of the backend data, which belongs to this component
     */
    public void setVersionTimestamp(int versionTimestamp) {
        
    }

    public void fillFromObject(ElbedorContentObject object) {
        
    }
    
    public void fillFromResolvable(Resolvable object) {
        
    }
    
    public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
        
    }
    
    public void fillToMap(Map map) {
		// this method does nothing, because there is nothing to store in a map when editing a button
    }
    
    public void postProcessing(ElbedorContentObject object, int action) {
        
    }
    
    public boolean preProcessing(ElbedorContentObject object, int action) {
        return true;
    }
    
    /**
     * Add a listener to this Component.
     * 
     * @param name Name of the event
     * @param listener Class implementing {@link ActionListener}, which shall be 
     *        notified
     */
    public final void addListener(String name, ActionListener listener) {
        // Adding the same listener twice stores it twice, so it is notified twice per event.
        Collection eventListener = (Collection) listeners.get(name);
        
        if (eventListener == null) {
            eventListener = new Vector();
            listeners.put(name, eventListener);
        }

        eventListener.add(listener);
    }
  
    /**
     * Remove a specific listener from this component
     * 
     * @param name Event name
     * @param listener Listener to remove.
     */
    public final void removeListener(String name, ActionListener listener) {
        Collection eventListener = (Collection) listeners.get(name);
        
        // An unknown event name is a no-op; otherwise only the first matching occurrence is
        // removed.
        if (eventListener == null) {
            return;
        }
        eventListener.remove(listener);
    }
  
    /**
     * Remove all listeners from an event.
     * 
     * @param name Event name
     */
    public final void removeAllListener(String name) {
        // The whole collection is dropped; a later addListener for the same name starts a fresh
        // one.
        listeners.remove(name);
    }
  
    /**
     * Trigger an event on all listeners registered for a certain event name.
     * 
     * @param name Event name
     * @param event ActionEvent to deliver
     */
    protected final void triggerEvent(String name, ActionEvent event) {
        // With no listeners registered for the name nothing happens; otherwise listeners are
        // called in registration order.
        Collection eventListener = (Collection) listeners.get(name);
        
        if (eventListener == null) {
        	return;
        }
        // Iterate over all registered listeners
        for (Iterator it = eventListener.iterator(); it.hasNext(); ) {
        	ActionListener listener = (ActionListener) it.next();
        	// And finally trigger the event on the listener
        	listener.onEvent(event);
        }
    }
}
