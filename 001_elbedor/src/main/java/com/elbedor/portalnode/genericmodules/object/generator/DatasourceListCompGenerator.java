/*
 * Builds a DatasourceListComponent from this object's list settings, binds its columns and flags
 * to a view, and then moves a list of resolvable objects between content objects and the
 * component. generateFormComponent must run first, because it stores the view and the component in
 * the fields that the fill methods, the listeners, getContext and setVersionTimestamp all read.
 * The component gets two listeners. A link click can switch to and fill a target view, raise a
 * named action event, and run an action sequence. An advanced-search click only switches to and
 * fills the target view. The generator also hands the component its action contexts through
 * getContext.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.ResolvableDatasource;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.actions.PluggableActionContextProvider;
import com.elbedor.portalnode.genericmodules.object.actions.PortalPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.Column;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.LinkList;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DatasourceListCompGenerator extends DatasourceListComponentImpl
		implements GeneratorInterface, PluggableActionContextProvider {

	/**
	 * Set by generateFormComponent and read later by both inner listeners and getContext, so they
	 * act on the view the component was built for.
	 */
	private View view;
	
	/**
	 * Replaced by a new component on each generateFormComponent call; every other method works on
	 * the latest one.
	 */
	private DatasourceListComponent datasourceListComponent;

	public FormComponent generateFormComponent(View view, String prefix) throws IllegalComponentIdException {
		this.view = view;

		datasourceListComponent = new DatasourceListComponent(getFormComponentName(prefix));
		// The component obtains its action contexts from getContext, which needs the view field
		// assigned just above.
		datasourceListComponent.setPluggableActionContextProvider(this);

		if (isSetComponentClass()) {
			datasourceListComponent.initClassName(getComponentClass());
		}

		// When no datasource is configured, the module parameter "datasource" is written into the
		// settings object itself, so later reads of the settings see it as set.
		if (!getSettings().isSetDatasource()) {
			getSettings().setDatasource(
					view.getModule().getElbedorPortletContext().getStringModuleParameter("datasource"));
		}
        
        // init subcomponents
        Iterator iter = getSettings().getColumns().getColumn().iterator();

        // Each column's link, link list and visibility flag is bound to the view only when it is
        // the generator or PBoolean type; other implementations pass through untouched.
        while (iter.hasNext()) {
			Column column = (Column) iter.next();

			if (column.isSetLink()) {
				Link link = column.getLink();

				if (link instanceof LinkGenerator) {
					((LinkGenerator) link).init(view);
				}
			}

			if (column.isSetLinks()) {
				LinkList linkList = column.getLinks();

				if (linkList instanceof LinkListGenerator) {
					((LinkListGenerator) linkList).init(view);
				}
			}
            
            if (column.isSetVisible()) {
                Object visible = column.getVisible();
                
                if (visible instanceof PBoolean) {
                    ((PBoolean) visible).init(view);
                }
            }
		}

		datasourceListComponent.setExpressionEvaluator(view.getViewExpressionEvaluator());

		// The settings object is assumed to also be a DSListSettings; if it is not, this cast
		// throws ClassCastException.
		datasourceListComponent.initSettings((DSListSettings)getSettings());
		datasourceListComponent.initHelp(getSettings().getHelp());
		if (getSettings().isSetLabel()) {
			datasourceListComponent.initLabel(getSettings().getLabel());
		}

		// The event names used here must match the ones the component fires, or the listeners are
		// never called.
		datasourceListComponent.addListener("onLinkSelect", new DatasourceListCompGeneratorLinkActionListener());
		datasourceListComponent.addListener("onAdvancedSearch", new DatasourceListCompGeneratorASearchActionListener());
		
		// Visible, enabled, optional and sticky-selection follow one pattern: a PBoolean is bound
		// to the view before it is handed over, and any other value type is ignored without error.
		if (getSettings().isSetVisible()) {
			Object visible = getSettings().getVisible();
			
			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(view);
				datasourceListComponent.initVisible((PBoolean) visible);
			}
		}
		
		if (getSettings().isSetEnabled()) {
			Object enabled = getSettings().getEnabled();
			
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);
				datasourceListComponent.initEnabled((PBoolean) enabled);
			}
		}
		
		if (getSettings().isSetOptional()) {
			Object optional = getSettings().getOptional();
			
			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				datasourceListComponent.initOptional((PBoolean) optional);
			}
		}
		
		if (getSettings().isSetStickyselection()) {
			Object stickySelection = getSettings().getStickyselection();
			
			if (stickySelection instanceof PBoolean) {
				((PBoolean) stickySelection).init(view);
				datasourceListComponent.initStickySelection((PBoolean) stickySelection);
			}
		}
        
        if (getSettings().isSetProperties()) {
			ComponentPropertiesType.PropertyType[] parameters = getSettings().getProperties().getPropertyList();

			for (int i = 0; i < parameters.length; ++i) {
				// Copies each configured property as an id/value pair, in array order.
				datasourceListComponent.initComponentProperty(parameters[i].getId(), parameters[i].getValue());
			}
		}

		view.setFirstComponent(datasourceListComponent);
		return datasourceListComponent;
	}

	public String getFormComponentName(String prefix) {
		return GeneratorHelper.getFormComponentName(prefix, this);
	}
	
	public String getPropertyId() {
		return getId();
	}
    
	public void fillFromObject(ElbedorContentObject object) {
		fillFromResolvable(object);
	}
    
	/**
	 * Maps the attribute value: a Collection is wrapped as the datasource, a single Resolvable
	 * becomes a one-element list, and anything else, including a missing value, clears the items.
	 * A null object also clears the component, and a null property id does nothing.
	 */
	public void fillFromResolvable(Resolvable object) {
		String propertyId = getPropertyId();

		if (propertyId != null) {
			if (object != null) {
				Object value = object.get(propertyId);
				if (value instanceof Collection) {
					Datasource ds = new ResolvableDatasource((Collection) value);

					datasourceListComponent.setDatasource(ds);
				} else if (value instanceof Resolvable) {
					// For example, one Resolvable value gives a datasource of size 1.
					Collection col = new Vector();

					col.add(value);

					Datasource ds = new ResolvableDatasource(col);
					datasourceListComponent.setDatasource(ds);
				} else {
					// An InsufficientPrivilegesException is swallowed, so the items keep their old
					// value.
					try {
						datasourceListComponent.setProperty("items", null);
					} catch (InsufficientPrivilegesException e1) {
					}
				}	
			} else {
				try {
					datasourceListComponent.setProperty("items", null);
				} catch (InsufficientPrivilegesException e) {
				}
				// clear runs only when the object itself is null, not when the attribute merely
				// holds an unusable value.
				datasourceListComponent.clear();
			}
		}
	}
	
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		if (getPropertyId() != null) {
			try {
				Object values = datasourceListComponent.get("items");

				if (values instanceof Collection) {
					Collection valuesCol = (Collection) values;
					// The items are copied into an Object array of the same size, so the object
					// gets an array rather than the live collection.
					object.setAttribute(getPropertyId(), valuesCol.toArray(new Object[valuesCol.size()]));
				} else {
					object.setAttribute(getPropertyId(), null);
				}
			} catch (Exception ex) {
				Logger logger = NodeLogger.getLogger(getClass());

				// Any failure is logged with the component id and not rethrown, so the caller
				// continues as if the write succeeded.
				logger.error("Error while filling data from component {" + getId() + "} into object", ex);
			}
		}
	}
	
	public void fillToMap(Map map) {
		if (getPropertyId() != null) {
			// Unlike fillToObject, the raw items value goes into the map unconverted and without
			// exception handling.
			map.put(getPropertyId(), datasourceListComponent.get("items"));
		}
	}
	
	public void postProcessing(ElbedorContentObject object, int action) {
	}
	
	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	// inner class that knows how to handle link events from the select component
	class DatasourceListCompGeneratorLinkActionListener implements ActionListener {

		/**
		 * One event can both follow a link and run an action container, because the two checks are
		 * independent.
		 */
		public void onEvent(ActionEvent event) {
			// find out for which object the link was clicked.
			Object clickedObject = event.getParameter("object");
			Object linkObject = event.getParameter("linkobject");
			Object actionContainerObject = event.getParameter("actioncontainer");

			if (clickedObject != null && linkObject != null) {
				if (clickedObject instanceof Resolvable && linkObject instanceof Link) {
					Link link = (Link) linkObject;
					Resolvable resObj = (Resolvable) clickedObject;

					// check for some sets to perform on the linked view
					String viewId = link.isSetViewId() ? link.getViewId() : null;

					// A link without a view id asks for a null name; a null result means no view
					// switch and no sets.
					View targetView = view.getViews().getViewByName(viewId);

					if (targetView != null) {
						// set the linked view as active view
						view.getViews().setActiveView(viewId);

						// perform sets on the linked view
						targetView.doSet(link.getSets(), resObj);
					}

					// The length check keeps substring(0, 1) valid; an action "save" becomes the
					// event name "onSave".
					if (link.isSetAction() && link.getAction().length() > 0) {
						String action = link.getAction();
						String eventName = "on" + action.substring(0, 1).toUpperCase() + action.substring(1);
	
						ActionEvent e = new DefaultActionEvent(eventName);

						e.setParameter("object", resObj);
	
						try {
							// The event is sent to the path of the view that owns this list, not
							// the target view, in the form
							// "portal.modules.<moduleId>.views.<viewId>".
							view.getModule().getElbedorPortletContext().getEventBroker().distributeEvent(e,
									"portal.modules." + view.getModule().getModuleId() + ".views." + view.getId());
						} catch (NoEventsAllowedException ex) {
							NodeLogger.getLogger(getClass()).error("error on action " + action + " in objectlistcomponent "
								+ getId(), ex);
						}
					}
				}
			}
            
            // Each event gets a fresh context, and the clicked object is added as "object" only
            // when it is a Resolvable; the sequence runs with the current portlet action request
            // and response.
            if (actionContainerObject != null && (actionContainerObject instanceof ActionSequenceInvoker)) {
                PortalPluggableActionContext actionContext = new GenericPluggableActionContext(
                    view.getModule(), view, datasourceListComponent, view.getEventBroker(),
                    view.getModule().getPortletRequest());
                
                if (clickedObject != null && clickedObject instanceof Resolvable) {
                    actionContext.addAdditionalActionData("object", (Resolvable) clickedObject);
                }
                ((ActionSequenceInvoker) actionContainerObject).invokeSequence(actionContext,
                    PortletRequestContext.getActionRequest(),
                    PortletRequestContext.getActionResponse());
            }
		}

	}
	
	// inner class that knows how to handle advanced search events from the select component
	class DatasourceListCompGeneratorASearchActionListener implements ActionListener {

		/**
		 * Advanced search carries no clicked object, so the target view's sets run without a
		 * resolvable source.
		 */
		public void onEvent(ActionEvent event) {
			// find out which link was used
			Object linkObject = event.getParameter("linkobject");

			if (linkObject != null) {
				if (linkObject instanceof Link) {
					Link link = (Link) linkObject;

					// check for some sets to perform on the linked view
					String viewId = link.isSetViewId() ? link.getViewId() : null;

					View targetView = view.getViews().getViewByName(viewId);

					if (targetView != null) {
						// set the linked view as active view
						view.getViews().setActiveView(viewId);

						// perform sets on the linked view
						targetView.doSet(link.getSets());
					}

				}
			}
		}

	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.actions.PluggableActionContextProvider#getContext()
	 */
	public PortalPluggableActionContext getContext() {
		// A new context is created on each call; the view and component fields must already be
		// set.
		PortalPluggableActionContext actionContext = new GenericPluggableActionContext(
			view.getModule(), view, this.datasourceListComponent, view.getEventBroker(),
			view.getModule().getPortletRequest());
		return actionContext;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.object.generator.GeneratorInterface#setVersionTimestamp(int)
	 */
	public void setVersionTimestamp(int versionTimestamp) {
		// Fails if generateFormComponent has not yet created the component.
		datasourceListComponent.setVersiontimestamp(versionTimestamp);
	}
}
