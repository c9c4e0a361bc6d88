package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.content.ElbedorContentAttribute;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.content.ResolvableElbedorContentObject;
import com.elbedor.lib.genericexceptions.NotYetImplementedException;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.genericmodules.object.actions.GenericPluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.actions.context.JavaxContextResolvable;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesCallableactions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnview;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewaddrule;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesVieweditrule;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewfollower;
import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DatasourceListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ResultComponentInterface;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TabComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.VersioningComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.CombinedBoolSettings;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.Portal;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

import org.apache.log4j.Logger;

public class View extends ViewImpl implements Changeable {
	protected FormComponent firstComponent;
	protected VersioningComponent versioningComponent;

	private FormPlugin2 formPlugin;
	private String formName;
	private ElbedorPlugin plugin;
	private String portletId;
	private String sessionEditedObjectName;
	private String sessionSelectedName;
	private String sessionEditModeName;
	private String sessionLastEditModeName;
	private String sessionRendererName;
	private Map attributeComponents;
	private List prefillAttributes;
	private String datasource;

	private Map buttonsWithErrorcheck;  // maps DefaultButton instances onto component ids 

	private Views views;
	private List objectAttributes;
	private int uniqueIdCounter = 0;

	protected Resolvable componentResolver;

	private Rule editRule = null;
	private Rule addRule = null;
	private String followerViewId = null;
	protected Map nestedForms = new HashMap();

	/**
	 * Modes are compared with == throughout, so only these two Integer instances count as valid
	 * modes; an equal value from another instance is ignored by setMode.
	 */
	public static final Integer MODE_VIEW = new Integer(1);
	public static final Integer MODE_EDIT = new Integer(2);

	private Map buttonListenersMap = new HashMap();

	protected ActionSequenceInvoker onViewActions = null;
	protected ActionSequenceInvoker onLoadActions = null;
	protected CallableActionsInvoker callableActions = null;
	private String sessionOnLoadActionsDoneName;

	protected ExpressionEvaluator viewEvaluator = new ViewExpressionEvaluator(this);
	
	protected JavaxContextResolvable javaxContextResolvable = new JavaxContextResolvable(this);

	/**
	 * Returns the expression evaluator that resolves data of this view.
	 * @return The instance of the View Expression Evaluator to be used.
	 */
	public ExpressionEvaluator getViewExpressionEvaluator() {
		return viewEvaluator;
	}
	
	public void generateFormComponent(ElbedorPortlet module, ElbedorPlugin plugin, Views views) throws IllegalComponentIdException {
		// Must run first: the session property names depend on getFormName(), and later steps such
		// as setEditedObject read and write state under these names.
		initSessionPropertyNames();
		buttonsWithErrorcheck = new HashMap();
		this.views = views;
		attributeComponents = new HashMap();
		prefillAttributes = new Vector();
		this.plugin = plugin;
		portletId = module.getModuleId();
		
		if (!isSetLabel()) {
			setLabel(getFormName());
		}
		datasource = module.getElbedorPortletContext().getStringModuleParameter("datasource");
		try {
			ElbedorPlugin fPlugin = module.getElbedorPortletContext().createPlugin("FormPlugin2", "formplugin2", module.getPortletConfig());

			if (fPlugin instanceof FormPlugin2) {
				formPlugin = (FormPlugin2) fPlugin;

				// do double click protection
				formPlugin.setDoubleClickProtection(ObjectTransformer.getBoolean(module.getElbedorPortletContext().getPortalParameter("portal.viewplugin.doubleclickprotection"), true));
				// Precedence: the portal parameter (default true) is the base value. The view's
				// own setting overrides it, and only when the view sets nothing does a non-null
				// ViewPlugin value apply.
				if (isSetDoubleclickprotection()) {
					formPlugin.setDoubleClickProtection(isDoubleclickprotection());
				} else if (plugin instanceof ViewPlugin) {
					Boolean doubleClickProtection = ((ViewPlugin) plugin).getDoubleClickProtection();
					if (doubleClickProtection != null) {// component inherits the value from ViewPlugin
						formPlugin.setDoubleClickProtection(doubleClickProtection);
					}
				}

				// Registered under the form name; unregister() and the renderer look the plugin up
				// by the same name.
				module.registerPlugin(getFormName(), formPlugin);

				if (isSetViewClass()) {
					formPlugin.getRootComponent().setClassName(getViewClass());
					formPlugin.setClassName(getViewClass());
				}

				// Resolves component ids to form components for expressions (key "components");
				// unknown ids give null.
				componentResolver = new Resolvable() {
					public boolean canResolve() {
						return true;
					}

					public Object getProperty(String key) {
						FormComponent formComponent = formPlugin.getComponentById(key);
						if (formComponent != null) {
							return formComponent;
						} else {
							return null;
						}
					}

					public Object get(String key) {
						return getProperty(key);
					}
				};

				// loop over all non-nested settings
				List settings = getSettings();
				// Settings are processed before the children are generated, because a view
				// reference replaces the children that are generated below.
				for (Iterator iter = settings.iterator(); iter.hasNext();) {
					Object element = iter.next();

					if (element instanceof ViewNodesViewreference) {
						// get the id of the referenced view
						String referenceViewId = ((ViewNodesViewreference) element).getValue().trim();

						// check if view references are disabled
						if (ObjectTransformer.getBoolean(module.getElbedorPortletContext().getPortalParameter("portal.viewplugin.disableviewreferences"), false)) {
							NodeLogger.getLogger(getClass()).error("Error while initializing view {" + getFormName() + "}: view is configured to reference view {" + referenceViewId
									+ "} but view references are disabled by setting portal parameter {" + "portal.viewplugin.disableviewreferences" + "} to true");
							continue;
						}

						// get a clone of the view for this child
						formPlugin.logdebug("cloning view");
						View clonedView = views.getViewClone(referenceViewId);

						if (clonedView == null) {
							NodeLogger.getLogger(getClass()).warn("error while creating view '" + getFormName() + "': cannot find reference view '" + referenceViewId + "'");
						} else {
							// add the children of the cloned view to this view
							getChildren().clear();
							getChildren().addAll(clonedView.getChildren());
						}
					} else if (element instanceof ViewNodesVieweditrule) {
						String ruleString = ((ViewNodesVieweditrule) element).getValue().trim();

						if (ruleString != null && ruleString.length() > 0) {
							RuleTree ruleTree = module.getElbedorPortletContext().createPortalRuleTree();
							// Binds "view" to this view, so rule expressions can read the keys
							// served by getProperty().
							ruleTree.addResolver("view", this);
							try {
								// If parsing fails, the rule keeps its previous value. Initially
								// that is null, which allowEdit() treats as no restriction.
								ruleTree.parse(ruleString);
								editRule = new Rule(ruleTree);
							} catch (ParserException e) {
								NodeLogger.getLogger(getClass()).error("error while parsing vieweditrule for view '" + getFormName() + "'", e);
							}
						}
					} else if (element instanceof ViewNodesViewaddrule) {
						String ruleString = ((ViewNodesViewaddrule) element).getValue().trim();

						if (ruleString != null && ruleString.length() > 0) {
							RuleTree ruleTree = module.getElbedorPortletContext().createPortalRuleTree();
							ruleTree.addResolver("view", this);
							try {
								ruleTree.parse(ruleString);
								addRule = new Rule(ruleTree);
							} catch (ParserException e) {
								NodeLogger.getLogger(getClass()).error("error while parsing viewaddrule for view '" + getFormName() + "'", e);
							}
						}
					} else if (element instanceof ViewNodesViewfollower) {
						followerViewId = ((ViewNodesViewfollower) element).getValue().trim();
					} else if (element instanceof ViewNodesOnview) {
						ViewNodesOnview onViewElement = (ViewNodesOnview) element;

						if (onViewElement.isSetActionContainer()) {
							Actions actions = onViewElement.getActionContainer();

							if (actions instanceof ActionSequenceInvoker) {
								onViewActions = (ActionSequenceInvoker) actions;
							}
						}
					} else if (element instanceof ViewNodesOnload) {
						ViewNodesOnload onLoadElement = (ViewNodesOnload) element;

						if (onLoadElement.isSetActionContainer()) {
							Actions actions = onLoadElement.getActionContainer();

							if (actions instanceof ActionSequenceInvoker) {
								onLoadActions = (ActionSequenceInvoker) actions;
							}
						}
					} else if (element instanceof ComponentPropertiesType) {
						ComponentPropertiesType.PropertyType[] parameters = ((ComponentPropertiesType) element).getPropertyList();

						for (int i = 0; i < parameters.length; i++) {
							formPlugin.initViewProperty(parameters[i].getId(), parameters[i].getValue());
						}
					} else if (element instanceof ViewNodesCallableactions) {
						ViewNodesCallableactions actions = (ViewNodesCallableactions) element;

						if ((Object) actions instanceof CallableActionsInvoker) {
							callableActions = (CallableActionsInvoker) (Object) actions;
							callableActions.setView(this);
							formPlugin.setCallableActionsInvoker(callableActions);
						}
					}
				}

				// now loop over the component generating children
				List children = getChildren();

				if (children.size() != 0) {
					// only generate a nested view if there are
					// children in this view

					// loop over the children
					for (Iterator iter = children.iterator(); iter.hasNext();) {
						Object element = iter.next();

						if (element instanceof GeneratorInterface) {
							GeneratorInterface generator = (GeneratorInterface) element;

							FormComponent component = generator.generateFormComponent(this, null);
							String componentName = generator.getFormComponentName(null);

							// Dots in component names become underscores ("address.street" becomes
							// "address_street"). Unnamed components get sequential ids "1", "2"
							// and so on from getUniqueId().
							formPlugin.setComponent(componentName != null ? componentName.replaceAll("\\.", "_") : getUniqueId(), component);
							assignComponentToProperty(generator, component);
						}
					}
				}

				// assign the correct errorcomponent to eventually
				// existing buttons
				for (Iterator i = buttonsWithErrorcheck.entrySet().iterator(); i.hasNext();) {
					Map.Entry entry = (Map.Entry) i.next();

					if (entry.getKey() instanceof DefaultButton && entry.getValue() instanceof String) {
						DefaultButton button = (DefaultButton) entry.getKey();
						String componentId = (String) entry.getValue();

						if (componentId.length() > 0) {
							FormComponent errorComponent = formPlugin.getComponentById(componentId);

							if (errorComponent != null) {
								button.setErrorComponent(errorComponent);
							} else {
								NodeLogger.getLogger(getClass()).warn("cannot set errorcomponent '" + componentId + "' for button '" + button.getId() + "'");
							}
						} else {
							button.setErrorComponent(formPlugin.getRootComponent());
						}
					}
				}
				// From here on, addButtonErrorcheck() ignores calls, because buttons are matched
				// to error components only during generation.
				buttonsWithErrorcheck = null;
			} else {
				throw new PortletException("could not create formplugin2");
			}
		} catch (PortletException e) {
			ElbedorPortlet portlet = getModule();
			NodeLogger.getLogger(getClass()).error("an error occurred while creating the view {" + getFormName() + "} of module {" + (portlet == null ? "null" : portlet.getModuleId())
					+ "}", e);
		} catch (RuntimeException e) {
			ElbedorPortlet portlet = getModule();
			NodeLogger.getLogger(getClass()).error("an error occurred while creating the view {" + getFormName() + "} of module {" + (portlet == null ? "null" : portlet.getModuleId()) + "}", e);
		}
	}

	/**
	 * Only the ids ok, edit, delete, cancel and search produce a button; any other id returns
	 * without creating one.
	 */
	protected void generateDefaultButton(String buttonId, final boolean isErrorChecking) {
		String defaultLabel = null;
		FormBoolSettings defaultVisible = null;
		FormBoolSettings defaultEnabled = null;

		if ("ok".equals(buttonId)) {
			defaultLabel = "OK";
			defaultVisible = new FormBoolSettings() {
				public boolean getBoolValue(FormElement formElement) {
					// These conditions are evaluated each time the button is rendered, so they
					// follow the current mode and edited object.
					return getMode() == MODE_EDIT && allowEdit();
				}
			};
		} else if ("edit".equals(buttonId)) {
			defaultLabel = "Edit";
			defaultVisible = new FormBoolSettings() {
				public boolean getBoolValue(FormElement formElement) {
					return getMode() == MODE_VIEW && allowEdit();
				}
			};
		} else if ("delete".equals(buttonId)) {
			defaultLabel = "Delete";
			defaultVisible = new FormBoolSettings() {
				public boolean getBoolValue(FormElement formElement) {
					ElbedorContentObject editedObject = getEditedObject();

					// Delete is offered only for the current version of an existing object, in
					// edit mode, when editing is allowed.
					return editedObject != null && editedObject.isCurrentVersion() && getMode() == MODE_EDIT && allowEdit();
				}
			};
		} else if ("cancel".equals(buttonId)) {
			defaultLabel = "Cancel";
		} else if ("search".equals(buttonId)) {
			defaultLabel = "Search";
		} else {
			return;
		}

		// now check if some overrides for this button exist in the
		// view settings
		com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType buttonConfig = getDefaultButtonConfig(buttonId);

		DefaultButton defaultButton = new DefaultButton(buttonId, buttonConfig != null && buttonConfig.isSetLabel() ? buttonConfig.getLabel() : defaultLabel);

		// A configured value that is not a PBoolean is dropped. In that case the built-in default
		// is not applied either.
		if (buttonConfig != null && buttonConfig.isSetVisible()) {
			Object visible = buttonConfig.getVisible();

			if (visible instanceof PBoolean) {
				((PBoolean) visible).init(this);
				// With a built-in default present, the configured condition is combined with it
				// rather than replacing it.
				if (defaultVisible != null) {
					defaultButton.setVisible(new CombinedBoolSettings((PBoolean) visible, 1, defaultVisible));
				} else {
					defaultButton.setVisible((PBoolean) visible);
				}
			}
		} else if (defaultVisible != null) {
			defaultButton.setVisible(defaultVisible);
		}

		if (buttonConfig != null && buttonConfig.isSetEnabled()) {
			Object enabled = buttonConfig.getEnabled();

			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(this);
				if (defaultEnabled != null) {
					defaultButton.setEnabled(new CombinedBoolSettings((PBoolean) enabled, 1, defaultEnabled));
				} else {
					defaultButton.setEnabled((PBoolean) enabled);
				}
			}
		} else if (defaultEnabled != null) {
			defaultButton.setEnabled(defaultEnabled);
		}

		if (isErrorChecking) {
			defaultButton.setErrorComponent(formPlugin.getRootComponent());
		}

		formPlugin.setButton(buttonId, defaultButton);
	}

	/**
	 * returns the config from the <defaultbuttons> element for the button.
	 * if there is no such section or no button with the given id, null is
	 * returned.
	 * @param id Id of the button which config shall be returned.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType getDefaultButtonConfig(String id) {
		if (id == null) {
			return null;
		}
		if (isSetDefaultButtonContainer()) {
			List defaultButtons = getDefaultButtonContainer().getButtons();

			for (Iterator i = defaultButtons.iterator(); i.hasNext();) {
				com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType button = (com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType)
						i.next();

				if (id.equals(button.getId())) {
					return button;
				}
			}
		}
		return null;
	}

	/**
	 * get the id of this View
	 * @return id of this View
	 */
	public String getFormName() {
		// Cached from the id on first use; null while no id is set.
		if (formName == null && isSetId()) {
			formName = getId();
		}
		return formName;
	}

	/**
	 * returns a renderable link to this view
	 * @return renderable link to this view
	 */
	public String getLink() {
		// Returns "" when no action URL is available; otherwise the URL carries this view's name
		// as parameter "view".
		PortletURL viewLink = views.getActionURL();

		if (viewLink != null) {
			viewLink.setParameter("view", getFormName());
			return viewLink.toString();
		} else {
			return "";
		}
	}

	public void reset() {
		formPlugin.getRootComponent().reset();
	}

	/**
	 * returns true if this view is selected
	 */
	public boolean isSelected() {
		return ObjectTransformer.getBoolean(PortletRequestContext.getCustomizableBooleanSettings(sessionSelectedName, null), false);
	}

	/**
	 * set this view to be the selected one
	 * @param selected true if this view shall be selected
	 */
	public void setSelected(boolean selected) {
		PortletRequestContext.setCustomizableProperty(sessionSelectedName, Boolean.FALSE, selected);
	}

	/**
	 * fill the view from the given object
	 * @param object object to fill from
	 */
	public void fillFormFromObject(ElbedorContentObject object) {
		// A null object has nothing to prefill; the children are then filled with null, which
		// clears them.
		if (object != null) {
			try {
				Datasource ds = PortletRequestContext.getPortlet().getDatasource(getDatasource());

				ElbedorContentFactory.prefillContentObjects(ds, Collections.singletonList(object), (String[]) prefillAttributes.toArray(new String[prefillAttributes.size()]),
						object.getVersionTimestamp());
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).warn("error while prefilling edited object", ex);
			}
		}

		List children = getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillFromObject(object);
			}
		}
	}

	/**
	 * clear form and attribute components
	 */
	public void clearAttributeComponents() {
		// Setting the edited object to null also refills every child with null.
		setEditedObject(null);

		for (Iterator iter = attributeComponents.keySet().iterator(); iter.hasNext();) {
			ElbedorContentAttribute attribute = (ElbedorContentAttribute) iter.next();
			Object componentObj = attributeComponents.get(attribute);

			if (componentObj instanceof ResultComponentInterface && componentObj instanceof FormComponent) {
				((ResultComponentInterface) componentObj).clear();
				((FormComponent) componentObj).clearErrors();
			}
		}
	}

	/**
	 * clean the given form and its children
	 * @param id name of the form to clean
	 */
	public void clearNestedForm(String id) {
		// The id must name a registered nested form.
		getNestedForm(id).clearForm();
	}

	/**
	 * clean this form from all values
	 */
	public void clearForm() {
		setEditedObject(null);

		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {

			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillFromObject(null);
			}

		}
	}

	/**
	 * Get the form data
	 * @param map map to fill the form values to
	 */
	public void fillMapFromForm(Map map) {
		List children = getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillToMap(map);
			}
		}
	}

	/**
	 * Fill the form from the given data object.
	 * @param resolvable
	 */
	public void fillFormFromResolvable(Resolvable resolvable) {
		List children = getChildren();

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillFromResolvable(resolvable);
			}
		}
	}

	public void fillFormFromMap(Map map) {
		// Map keys are matched to component ids through toString(). Entries that find no result
		// component are skipped, and values are set as defaults.
		if (map == null) {
			return;
		}

		Logger logger = NodeLogger.getLogger(getClass());

		if (logger.isDebugEnabled()) {
			logger.debug("filling data from map into form '" + formPlugin.getId() + "'");
		}

		for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			Object keyObject = entry.getKey();

			if (keyObject != null) {
				FormComponent component = formPlugin.getComponentById(keyObject.toString());

				if (component != null && component instanceof ResultComponentInterface) {

					((ResultComponentInterface) component).setDefaultValue(entry.getValue());
				} else if (logger.isDebugEnabled()) {
					logger.debug("no component found for key '" + keyObject + "', not filling data into form.");
				}
			}
		}
	}

	/**
	 * fill the given object from the data entered
	 * into the components.
	 * @param object object to fill
	 * @param writtenAttributes list of attributes that have been written
	 */
	public void fillObjectFromForm(ElbedorContentObject object, List writtenAttributes) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {

			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).fillToObject(object, writtenAttributes);
			}

		}
	}

	/**
	 * get the list based component for the given attributeName
	 * @param attributeName name of the attribute to check
	 * @return component or null if no such attribute exists
	 */
	protected FormComponent getComponentForAttribute(String attributeName) {
		// Linear scan; if several attributes share a name, whichever the map yields first is
		// returned.
		for (Iterator iter = attributeComponents.keySet().iterator(); iter.hasNext();) {
			ElbedorContentAttribute attribute = (ElbedorContentAttribute) iter.next();

			if (attributeName.equals(attribute.getAttributeName())) {
				return (FormComponent) attributeComponents.get(attribute);
			}
		}
		return null;
	}

	/**
	 * get the FormPlugin2 instance that is used for displayin this view
	 * @return FormPlugin2 instance
	 */
	public FormPlugin2 getFormPlugin() {
		return formPlugin;
	}

	public ElbedorPortlet getModule() {
		// Looked up from the current portal on each call, so the result can be null outside a
		// portal context.
		return Portal.getCurrentPortal().getPortlet(portletId);
	}

	/**
	 * get the instance of the Views that this view is contained
	 * in.
	 */
	public Views getViews() {
		return views;
	}

	/**
	 * get the edited object
	 */
	public ElbedorContentObject getEditedObject() {
		return PortletRequestContext.getCustomizableContentObject(sessionEditedObjectName, null);
	}

	/**
	 * set the given object to be edited
	 */
	public void setEditedObject(ElbedorContentObject editedObject) {
		// The object is stored first so that children refilled by fillFormFromObject can already
		// read the new edited object.
		PortletRequestContext.setCustomizableProperty(sessionEditedObjectName, null, editedObject);
		fillFormFromObject(editedObject);
	}

	/**
	 * get the content object attribute with the given name for
	 * the given list of attributes
	 * @param attributeName name of the attribute to get
	 * @param attributeDefinitions list of attributes to check
	 */
	public ElbedorContentAttribute getAttributeByName(String attributeName, List attributeDefinitions) {
		if (attributeDefinitions == null || attributeName == null) {
			return null;
		}

		for (Iterator iter = attributeDefinitions.iterator(); iter.hasNext();) {
			ElbedorContentAttribute attribute = (ElbedorContentAttribute) iter.next();

			if (attributeName.equals(attribute.getAttributeName())) {
				return attribute;
			}
		}
		return null;
	}

	/**
	 * get the content object attribute with the given name
	 * @param attributeName name of the attribute to get
	 */
	public ElbedorContentAttribute getAttributeByName(String attributeName) {
		return getAttributeByName(attributeName, objectAttributes);
	}

	/**
	 * get the content object attribute with the given name
	 * @param attributeName name of the attribute to get
	 * @param object object to read the attribute from
	 */
	public ElbedorContentAttribute getAttributeByName(String attributeName, ElbedorContentObject object) {
		ElbedorContentAttribute attributeDef = null;

		if (object == null) {
			return null;
		}

		List attributeDefs = object.getAttributeDefinitions();

		attributeDef = getAttributeByName(attributeName, attributeDefs);
		if (attributeDef != null) {
			try {
				// Returns the object's own attribute value holder, not the definition found above;
				// lookup errors give null.
				return object.getAttribute(attributeDef.getAttributeName());
			} catch (Exception ex) {
				NodeLogger.getLogger(getClass()).error("error while fetching attribute " + attributeName + " for object " + object.toString(), ex);
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * called by views to assign this component's form component
	 * to a property from the database
	 * @param generator generator that has generated the component
	 * @param component form component
	 */
	protected void assignComponentToProperty(GeneratorInterface generator, FormComponent component) {
		String propertyId = generator.getPropertyId();

		if (propertyId != null) {
			ElbedorContentAttribute attribute = getAttributeByName(propertyId);

			if (attribute != null) {

				attributeComponents.put(attribute, component);
				// Only attributes outside the default column types are queued for prefilling in
				// fillFormFromObject.
				if (!(DatatypeHelper.getDefaultColumnTypes().containsKey(propertyId))) {
					prefillAttributes.add(propertyId);
				}
			}
		}
	}

	protected void doSet(Link.SetsType sets, ElbedorContentObject object) {
		if (sets == null) {
			return;
		}

		List setList = sets.getSet();
		for (Iterator iter = setList.iterator(); iter.hasNext();) {
			Link.SetsType.SetType element = (Link.SetsType.SetType) iter.next();
			FormComponent component = null;
			if (element.isSetComponent()) {
				component = formPlugin.getComponentById(element.getComponent());
			} else {
				// A set entry without a component id applies to the first component; ids that
				// match no component are skipped.
				component = firstComponent;
			}
			if (component == null) {
				continue;
			}
			if (element.isSetFilterLabel() && component instanceof DatasourceListComponent) {
				((DatasourceListComponent) component).setFilterLabel(element.getFilterLabel());
			}
			if (element.isSetFilterRule() && component instanceof DatasourceListComponent) {
				DatasourceListComponent objectListComponent = (DatasourceListComponent) component;
				objectListComponent.setFilterRule(element.getFilterRule());
				if (object != null) {
					objectListComponent.setFilterObject(new ResolvableElbedorContentObject(object));
				} else {
					objectListComponent.setFilterObject(null);
				}
			}
			if (element.isSetActiveTab() && component instanceof TabComponent) {
				((TabComponent) component).setActiveTab(element.getActiveTab());
			}
		}
	}

	protected void doSet(Link.SetsType sets, Resolvable object) {
		if (sets == null) {
			return;
		}

		List setList = sets.getSet();
		for (Iterator iter = setList.iterator(); iter.hasNext();) {
			Link.SetsType.SetType element = (Link.SetsType.SetType) iter.next();
			FormComponent component = null;
			if (element.isSetComponent()) {
				component = formPlugin.getComponentById(element.getComponent());
			} else {
				component = firstComponent;
			}
			if (component == null) {
				continue;
			}
			if (element.isSetFilterLabel() && component instanceof DatasourceListComponent) {
				((DatasourceListComponent) component).setFilterLabel(element.getFilterLabel());
			}
			if (element.isSetFilterRule() && component instanceof DatasourceListComponent) {
				DatasourceListComponent datasourceListComponent = (DatasourceListComponent) component;
				datasourceListComponent.setFilterRule(element.getFilterRule());
				if (object != null) {
					// Each filter rule also replaces the filter object, which is cleared when no
					// object is given.
					datasourceListComponent.setFilterObject(object);
				} else {
					datasourceListComponent.setFilterObject(null);
				}
			}
			if (element.isSetActiveTab() && component instanceof TabComponent) {
				((TabComponent) component).setActiveTab(element.getActiveTab());
			}
		}
	}

	/**
	 * sets the first component of this view if not already set
	 * @param component component to set as first component
	 */
	protected void setFirstComponent(FormComponent component) {
		// The first component passed in stays the first component. Only the first versioning
		// component is kept; further ones are logged and ignored.
		if (firstComponent == null) {
			firstComponent = component;
		}

		if (component instanceof VersioningComponent) {
			if (versioningComponent != null) {
				NodeLogger.getLogger(getClass()).warn("found more than one versioning components in form " + getFormName());
			} else {
				versioningComponent = (VersioningComponent) component;
			}
		}
	}

	protected void addNestedForm(NestedFormComponentGenerator nestedForm) {
		// Nested forms without an id are not registered and cannot be found by getNestedForm().
		if (nestedForm.isSetId()) {
			nestedForms.put(nestedForm.getId(), nestedForm);
		}
	}

	/**
	 * create a new unique id for components
	 * @return new unique id
	 */
	protected synchronized String getUniqueId() {
		// Synchronized so concurrent callers never get the same id; ids start at "1".
		return Integer.toString(++uniqueIdCounter);
	}

	protected boolean preProcessing(ElbedorContentObject object, int action) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {

			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				// Stops at the first child that vetoes; later children are not asked.
				if (!((GeneratorInterface) element).preProcessing(object, action)) {
					return false;
				}
			}

		}
		return true;
	}

	protected void postProcessing(ElbedorContentObject object, int action) {
		List children = getChildren();
		Iterator iter = children.iterator();

		while (iter.hasNext()) {

			Object element = iter.next();

			if (element instanceof GeneratorInterface) {
				((GeneratorInterface) element).postProcessing(object, action);
			}

		}
	}

	/**
	 * get the datasource used for the view's data
	 * @return datasource id
	 */
	public String getDatasource() {
		return datasource;
	}

	/**
	 * Sets the edit mode of the view. Possible values are View.MODE_VIEW and View.MODE_EDIT. Other values are
	 * ignored.
	 * @param newMode The new edit mode to set.
	 */
	public void setMode(Integer newMode) {
		if ((newMode != MODE_VIEW) && (newMode != MODE_EDIT)) {
			return;
		}

		// The current mode is stored as the last mode before every accepted change. This happens
		// even when the new mode equals the old one or when edit is refused below.
		PortletRequestContext.setCustomizableProperty(sessionLastEditModeName, MODE_VIEW, getMode());
		if (newMode == MODE_VIEW) {
			PortletRequestContext.setCustomizableProperty(sessionEditModeName, MODE_VIEW, newMode);
			formPlugin.getRootComponent().setReadonly(true);
		} else if (newMode == MODE_EDIT) {
			// Edit mode is granted only when allowEdit() agrees; otherwise the view falls back to
			// view mode with a read-only root component.
			if (!allowEdit()) {
				PortletRequestContext.setCustomizableProperty(sessionEditModeName, MODE_VIEW, MODE_VIEW);
				formPlugin.getRootComponent().setReadonly(true);
			} else {
				PortletRequestContext.setCustomizableProperty(sessionEditModeName, MODE_VIEW, newMode);
				formPlugin.getRootComponent().setReadonly(false);
			}
		}
	}

	/**
	 * Set the last edit mode of the view
	 */
	public void setLastMode() {
		// Because setMode records the current mode as last, this swaps the two modes: after VIEW
		// then EDIT, one call returns to VIEW and stores EDIT as the last mode.
		setMode(PortletRequestContext.getCustomizableInteger(sessionLastEditModeName, MODE_VIEW));
	}

	/**
	 * Gets the current edit mode.
	 * @return The current edit mode.
	 */
	public Integer getMode() {
		return PortletRequestContext.getCustomizableInteger(sessionEditModeName, MODE_VIEW);
	}

	/**
	 * A new object (none being edited) is checked against the add rule only. An object that is not
	 * the current version also needs a versioning component that allows editing that version now.
	 * Finally, the edit rule is matched against the object; a missing rule means no restriction.
	 */
	public boolean allowEdit() {
		ElbedorContentObject editedObject = getEditedObject();

		if (editedObject == null) {

			if (addRule == null) {
				return true;
			} else {
				return addRule.match();
			}
		}

		if (!editedObject.isCurrentVersion()) {
			if (versioningComponent == null) {
				return false;
			} else {
				if (!versioningComponent.isVersionEditable(editedObject.getVersionDate(), new Date())) {
					return false;
				}
			}
		}

		if (editRule == null) {
			return true;
		} else {
			return editRule.match(new ResolvableElbedorContentObject(editedObject));
		}
	}

	/**
	 * @see com.elbedor.api.lib.resolving.Resolvable#canResolve()
	 */
	public boolean canResolve() {
		return true;
	}

	public Object getProperty(String key) {
		if ("view".equals(key)) {
			return this;
		} else if ("id".equals(key)) {
			return getId();
		} else if ("label".equals(key)) {
			return getLabel();
		} else if ("viewclass".equals(key)) {
			return getViewClass();
		} else if ("components".equals(key)) {
			return componentResolver;
		} else if ("editedobject".equals(key)) {
			return getEditedObject();
		} else if ("mode".equals(key)) {
			Integer editViewMode = getMode();

			// Reports "view" or "edit"; any other stored value gives null.
			if (editViewMode == MODE_VIEW) {
				return "view";
			} else if (editViewMode == MODE_EDIT) {
				return "edit";
			} else {
				return null;
			}
		} else if ("data".equals(key)) {
			// A fresh map is built on every call, so changes to it do not reach the form.
			Map componentData = new HashMap();

			fillMapFromForm(componentData);
			return componentData;
		} else if ("properties".equals(key)) {
			return new ChangeableMap(formPlugin.getProperties());
		} else {
			return null;
		}
	}

	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * "editedobject" accepts a content object, a resolvable wrapper, or anything else, whose
	 * string is taken as a content id. The form is refilled only when the object actually changes.
	 * If the lookup throws, nothing changes; if it finds no object, the edited object is cleared.
	 * The method returns true for every handled key, even when the value is ignored.
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		if ("editedobject".equals(name)) {
			boolean objectChanged = false;
			ElbedorContentObject newObject = null;
			ElbedorContentObject editedObject = getEditedObject();

			if (value == null) {
				objectChanged = editedObject != null;
			} else {
				if (value instanceof ElbedorContentObject) {
					objectChanged = !value.equals(editedObject);
					newObject = (ElbedorContentObject) value;
				} else if (value instanceof ResolvableElbedorContentObject) {
					newObject = ((ResolvableElbedorContentObject) value).getContentobject();
					objectChanged = !newObject.equals(editedObject);
				} else {
					// treat value as object id
					String newContentId = value.toString();

					try {
						newObject = ElbedorContentFactory.createContentObject(newContentId, PortletRequestContext.getPortlet().getDatasource(datasource));
						if (newObject == null) {
							objectChanged = editedObject != null;
						} else {
							objectChanged = !newObject.equals(editedObject);
						}
					} catch (Exception ex) {
						NodeLogger.getLogger(getClass()).error("error while setting property editedobject of view " + getId(), ex);
					}
				}

			}

			if (objectChanged) {
				setEditedObject(newObject);
			}
		} else if ("mode".equals(name)) {
			if (value != null) {
				// Values other than "view" or "edit" (case-insensitive) leave the mode unchanged.
				if ("view".equalsIgnoreCase(value.toString())) {
					setMode(MODE_VIEW);
				} else if ("edit".equalsIgnoreCase(value.toString())) {
					setMode(MODE_EDIT);
				}
			}
		} else if ("data".equals(name)) {
			// A map fills component default values; null or "" clears the form; any other value is
			// ignored.
			if (value instanceof Map) {
				fillFormFromMap((Map) value);
			} else if (value == null || "".equals(value)) {
				clearForm();
			}
		} else {
			return false;
		}
		return true;
	}

	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * Triggers an event for a custom button.
	 * @param id the (generic) id of the trigger that happended.
	 * @param event the event for this trigger
	 */
	protected void triggerButtonEvent(String id, ActionEvent event) {
		if (buttonListenersMap != null && buttonListenersMap.containsKey(id)) {
			Object listObject = buttonListenersMap.get(id);

			if (listObject instanceof Collection) {
				Collection list = (Collection) listObject;
				Iterator iter = list.iterator();
				while (iter.hasNext()) {
					ActionListener element = (ActionListener) iter.next();
					element.onEvent(event);
				}
			} else {
				NodeLogger.getLogger(getClass()).error("buttonActionListener list is supposed to be a collection, but is of type " + listObject.getClass().getName() + "instead");
			}
		}
	}

	public void addButtonListener(String id, ActionListener listener) {
		if (buttonListenersMap == null) {
			buttonListenersMap = new HashMap();
		}
		Collection buttonListeners = null;

		if (buttonListenersMap.containsKey(id)) {
			buttonListeners = (Collection) buttonListenersMap.get(id);
		} else {
			buttonListeners = new Vector();
			buttonListenersMap.put(id, buttonListeners);
		}
		// A listener is added only once per button id; listeners are called in the order they were
		// added.
		if (!buttonListeners.contains(listener)) {
			buttonListeners.add(listener);
		}
	}

	public void removedButtonListener(String id, ActionListener listener) {
		if (buttonListenersMap != null && buttonListenersMap.containsKey(id)) {
			Collection buttonListeners = (Collection) buttonListenersMap.get(id);

			buttonListeners.remove(listener);
		}
	}

	public FormPlugin2 getEditForm() {
		throw new NotYetImplementedException();
	}

	/**
	 * returns the first component of the view if defined
	 * @return first component of the view
	 */
	public FormComponent getFirstComponent() {
		return firstComponent;
	}

	public List getPrefillAttributes() {
		return prefillAttributes;
	}

	/**
	 * Returns the event broker. This is either, if plugin is not null, the event broker obtained from the
	 * plugin or the event broker obtained from the current module. May return null if no event broker can be
	 * obtained.
	 * @return the event broker
	 */
	public EventBroker getEventBroker() {
		return plugin != null ? plugin.getEventBroker() : PortletRequestContext.getPortlet().getElbedorPortletContext().getEventBroker();
	}

	/**
	 * register a button for error checking. While the view is generated, the component with
	 * the given id (or the root component if no id is given) is set as the button's error component.
	 * @param button the default button itself
	 * @param componentId id of the component that shall be used as error component
	 */
	public void addButtonErrorcheck(DefaultButton button, String componentId) {
		// Only has an effect while the view is being generated (see generateFormComponent).
		if (buttonsWithErrorcheck != null) {
			if (button != null) {
				buttonsWithErrorcheck.put(button, componentId != null ? componentId : "");
			}
		}
	}

	/**
	 * Release the formPlugin from the module, which effectively makes it unusable.  
	 */
	public void unregister() {
		ElbedorPortlet module = PortletRequestContext.getPortlet();
		if ( module != null ) {
			module.unregisterPlugin(getFormName());
		}
		// Afterwards formPlugin is null, so methods that use it must not be called on this view.
		formPlugin = null;
	}

	public void doSet(Link.SetsType sets) {
		// Runs both overloads with null; the Resolvable variant clears the filter object of each
		// filtered list.
		doSet(sets, (Resolvable) null);
		doSet(sets, (ElbedorContentObject) null);
	}

	public void prepareRender(RenderRequest request, RenderResponse response) {
		// Stores a per-view renderer so that toString() can render the view lazily with this
		// request and response.
		PortletRequestContext.setCustomizableProperty(sessionRendererName, null, new ViewOnDemandRenderer(request, response));
	}

	public void resetRendering() {
		PortletRequestContext.setCustomizableProperty(sessionRendererName, null, null);
	}

	public String toString() {
		// Renders the view when a renderer has been prepared; otherwise falls back to the plain
		// Object string.
		ViewOnDemandRenderer renderer = (ViewOnDemandRenderer) PortletRequestContext.getCustomizableObject(sessionRendererName, null, ViewOnDemandRenderer.class);

		if (renderer != null) {
			return renderer.toString();
		}
		return super.toString();
	}

	public Map getNestedForms() {
		return nestedForms;
	}

	public NestedFormComponentGenerator getNestedForm(String id) {
		return (NestedFormComponentGenerator) nestedForms.get(id);
	}

	/**
	 * get the renderer instance from the session data
	 * @return the renderer instance
	 */
	public Object getRenderObject() {
		return PortletRequestContext.getCustomizableObject(sessionRendererName, null, ViewOnDemandRenderer.class);
	}

	protected void initSessionPropertyNames() {
		sessionEditedObjectName = getSessionPropertyName("editedObject");
		sessionSelectedName = getSessionPropertyName("selected");
		sessionEditModeName = getSessionPropertyName("editMode");
		sessionLastEditModeName = getSessionPropertyName("lastEditMode");
		sessionRendererName = getSessionPropertyName("renderer");
		// Every per-user value of this view is kept in PortletRequestContext under
		// "view.<formName>.<property>"; for a view with id "edit" the mode is stored as
		// "view.edit.editMode". Two views with the same id therefore share this state, and these
		// names must be set before any state is read or written.
		sessionOnLoadActionsDoneName = getSessionPropertyName("onLoadActionsDone");
	}

	/**
	 * returns true if action plugins configured to be executed during loading
	 * of this view have already been executed and the plugins have been run
	 * during the rendering proccess.
	 */
	protected boolean isOnLoadActionsDone() {
		// False until setOnLoadActionsDone() has stored the flag under this view's session name.
		return PortletRequestContext.getCustomizableBooleanSettings(sessionOnLoadActionsDoneName, Boolean.FALSE);
	}

	/**
	 * store a flag that indicates that the action plugins for this view have
	 * been run during rendering.
	 */
	protected void setOnLoadActionsDone() {
		PortletRequestContext.setCustomizableProperty(sessionOnLoadActionsDoneName, Boolean.FALSE, Boolean.TRUE);
	}

	protected String getSessionPropertyName(String propertyName) {
		return "view." + getFormName() + "." + propertyName;
	}

	/**
	 * Implementation of the ExpressionEvaluator for the view.
	 * Resolves the view, its views, form and module and the javax context;
	 * all other keys are resolved by the PortletRequestContext's evaluator.
	 */
	protected static class ViewExpressionEvaluator extends ExpressionEvaluator {

		/**
		 * The view this ViewExpressionEvaluator belongs to.
		 */
		private final View view;

		/**
		 * Constructor for the ViewExpressionEvaluator, which connects the evaluator to the
		 * main View instance.
		 * @param view An instance of View to use in this ViewExpressionEvaluator.
		 */
		protected ViewExpressionEvaluator(View view) {
			this.view = view;
		}

		public Object getProperty(String key) {
			return get(key);
		}

		public Object get(String key) {
			if ("view".equals(key)) {
				return view;
			} else if ("views".equals(key)) {
				return view.getViews();
			} else if ("form".equals(key)) {
				return view.getFormPlugin();
			} else if ("module".equals(key)) {
				return view.getModule();
			} else if ("javax".equals(key)) {
				return view.javaxContextResolvable;
			} else {
				// Every key not handled here is delegated to the request context's evaluator.
				return PortletRequestContext.getExpressionEvaluator().get(key);
			}
		}
	}

	/**
	 * Renderer that delays running the view's actions and rendering the form
	 * until toString() is called; the result is cached.
	 */
	protected class ViewOnDemandRenderer {

		protected RenderRequest request;

		protected RenderResponse response;

		protected boolean rendering = false;

		protected Logger logger = NodeLogger.getLogger(getClass());

		private String result = null;

		public ViewOnDemandRenderer(RenderRequest request, RenderResponse response) {
			this.request = request;
			this.response = response;
		}

		public String toString() {
			// Guards against re-entry: if the form's template renders this view again while it is
			// being rendered, the plain Object string is returned instead of recursing forever.
			if (rendering) {
				// to prevent endless recursion here because the form uses
				// ourself in a
				// template
				return super.toString();
			} else if (result != null) {
				return result;
			} else {
				try {
					rendering = true;

					String profilerInstanceKey = null;

					if (RuntimeProfiler.isEnabled()) {
						// Profiler key in the form "<portletName>/<viewId>", with an empty portlet
						// name when the form plugin is gone.
						profilerInstanceKey = (formPlugin != null ? formPlugin.getPortletName() : "") + "/" + getId();
					}

					// first run the onload actions, but only if they
					// haven't run yet
					if (onLoadActions != null && !isOnLoadActionsDone()) {
						// Onload actions run at most once per stored flag. The flag is set only
						// after the sequence returns, so if the sequence throws, it runs again on
						// the next render. Onload always comes before onview, and both come before
						// the form is rendered.
						RuntimeProfiler.beginMark("ViewPlugin/View.onLoad", profilerInstanceKey);
						try {
							onLoadActions.invokeSequence(new GenericPluggableActionContext(getModule(), View.this, null, getEventBroker(), request), null, null);
						} finally {
							RuntimeProfiler.endMark("ViewPlugin/View.onLoad", profilerInstanceKey);
						}
						setOnLoadActionsDone();
					}

					// run onview actions
					if (onViewActions != null) {
						RuntimeProfiler.beginMark("ViewPlugin/View.onView", profilerInstanceKey);
						try {
							onViewActions.invokeSequence(new GenericPluggableActionContext(getModule(), View.this, null, getEventBroker(), request), null, null);
						} finally {
							RuntimeProfiler.endMark("ViewPlugin/View.onView", profilerInstanceKey);
						}
					}
					// A null result is returned but not cached, so the next toString() renders
					// again. After an exception, "" is cached below and later calls return it
					// without retrying.
					result = PortletRequestContext.getPortlet().renderPlugin(getFormName(), request, response);
					if (result == null) {
						logger.error("Error while rendering view " + getId() + ": form generated no output (check for eventually existing prior exceptions)");
					}
					return result;
				} catch (Exception e) {
					logger.error("Error while rendering view {" + getFormName() + "} in portlet {" + PortletRequestContext.getPortlet().getModuleId() + "}", e);
				} finally {
					rendering = false;
				}

				result = "";
				return "";
			}
		}
	}
}
