package com.elbedor.portalnode.genericmodules.object.generator;

import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.datasource.WriteableVersioningDatasource;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.rule.Rule;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.VersionedObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.VersioningComponentImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TabComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.VersioningComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class VersioningComponentGenerator extends VersioningComponentImpl implements GeneratorInterface {
	
	private View view;
	
	private VersioningComponent versioningComponent;
	
	private PBoolean visible;

	private boolean compatibilityMode = false;
    
    /**
     * Used as a forced enabled state when a displayed version must not be edited.
     */
    private static final FormBoolSettings DISABLER = new FormBoolSettings() {
		public boolean getBoolValue(FormElement formElement) {
			// true only for TabComponent and ListComponent
			return formElement instanceof TabComponent || formElement instanceof ListComponent;
		}
	};

	/**
	 * Matches the edited object (or the versioned object) against a rule
	 */
	private class EditedObjectMatcher implements FormBoolSettings {
		private Rule rule;

		public EditedObjectMatcher(String ruleString) throws ParserException {
			RuleTree ruleTree = view.getModule().getElbedorPortletContext().createPortalRuleTree();

			ruleTree.parse(ruleString);
			rule = new Rule(ruleTree);
		}
        
		public boolean getBoolValue(FormElement formElement) {
            // In compatibility mode the rule is matched against the view's edited object.
            // Otherwise it is matched against the component's versioned object. No object means no
            // match.
            if (compatibilityMode) {
    			ElbedorContentObject contentObject = view.getEditedObject();
    			if (contentObject == null) {
    				return false;
                }
    			return rule.match(contentObject);
            } else {
                Resolvable editedObject = versioningComponent.getVersionedObject();
                if (editedObject == null) {
                    return false;
                }
                return rule.match(editedObject);
            }
		}
	}
    
	public FormComponent generateFormComponent(View view, String parentComponent)
			throws IllegalComponentIdException {
		this.view = view;

		/* Enable compatibility mode, if the setting compatibility is
		set, and it is true. */
		if (isSetCompatibilityMode() && isCompatibilityMode()) {
			compatibilityMode = true;
		} else {
			compatibilityMode = false;
		}
		/* create the versioningComponent */
		versioningComponent = new VersioningComponent(getFormComponentName(parentComponent));

		/* set visible depending on setting, and default visible when there is an edited object */
		if (isSetVisible()) {
			Object temp = getVisible();
			// A visible value that is not a PBoolean is ignored.
			if (temp instanceof PBoolean) {
				visible = (PBoolean) temp;
				visible.init(view);
			}
		}
        // In compatibility mode the component shows only while the edited object is versioned.
        // Otherwise it shows for any versioned object. In both cases the visible setting,
        // if given, must also hold.
        if (compatibilityMode) {
    		versioningComponent.initVisible(new FormBoolSettings() {
    			public boolean getBoolValue(FormElement formElement) {
    				ElbedorContentObject obj = VersioningComponentGenerator.this.view.getEditedObject();

    				if (visible != null) {
    					return obj != null && obj.isVersioned() && visible.getBoolValue(versioningComponent);
    				} else {
    					return obj != null && obj.isVersioned();
    				}
    			}
    		});
        } else {
    		versioningComponent.initVisible(new FormBoolSettings() {
    			public boolean getBoolValue(FormElement formElement) {
                    VersionedObject versionedObject = ((VersioningComponent) formElement).getVersionedObject();

    				if (visible != null) {
    					return versionedObject != null && versionedObject.isVersioned() && visible.getBoolValue(formElement);
    				} else {
    					return versionedObject != null && versionedObject.isVersioned();
                    }
    			}
    		});
        }

		/* set enabledattribute, if set */
		if (isSetEnabled()) {
			Object enabled = getEnabled();
			if (enabled instanceof PBoolean) {
				((PBoolean) enabled).init(view);

				versioningComponent.initEnabled((PBoolean) enabled);
			}
		}

		/* set optional attribute, if set */
		if (isSetOptional()) {
			Object optional = getOptional();
			if (optional instanceof PBoolean) {
				((PBoolean) optional).init(view);
				versioningComponent.initOptional((PBoolean) optional);
			}
		}

		/* set class, if set */
		if (isSetComponentClass()) {
			versioningComponent.initClassName(getComponentClass());
		}

		/* allow restore, if the module is not restricted to view */
		versioningComponent.setAllowRestore(new FormBoolSettings() {
			public boolean getBoolValue(FormElement formElement) {
				// Evaluated on each call, so restore follows the view's current edit permission.
				return VersioningComponentGenerator.this.view.allowEdit();
			}
		});

		/* if viewpastobjects is set, use it, otherwise use the viewpastrule */
		if (isSetViewPastObjects()) {
			// This cast assumes the setting is a PBoolean. A different type throws
			// ClassCastException.
			PBoolean viewPastObjects = (PBoolean) getViewPastObjects();

			viewPastObjects.init(view);
			versioningComponent.initAllowViewPastVersions(viewPastObjects);
		} else if (isSetViewPastRule()) {
			try {
				versioningComponent.initAllowViewPastVersions(new EditedObjectMatcher(getViewPastRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting viewpastrule", e);
			}
		}
		/* if viewfutureobjects is set, use it, otherwise use the viewfuturerule */
		if (isSetViewFutureObjects()) {
			PBoolean viewFutureObjects = (PBoolean) getViewFutureObjects();

			viewFutureObjects.init(view);
			versioningComponent.initAllowViewFutureVersions(viewFutureObjects);
		} else if (isSetViewFutureRule()) {
			try {
				versioningComponent.initAllowViewFutureVersions(new EditedObjectMatcher(getViewFutureRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting viewfuturerule", e);
			}
		}
		/* if editpastobjects is set, use it, otherwise use the editpastrule */
		if (isSetEditPastObjects()) {
			PBoolean editPastObjects = (PBoolean) getEditPastObjects();

			editPastObjects.init(view);
			versioningComponent.initAllowEditPastVersions(editPastObjects);
		} else if (isSetEditPastRule()) {
			try {
				versioningComponent.initAllowEditPastVersions(new EditedObjectMatcher(getEditPastRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting editpastrule", e);
			}
		}
		/* if editfutureobjects is set, use it, otherwise use the editfuturerule */
		if (isSetEditFutureObjects()) {
			PBoolean editFutureObjects = (PBoolean) getEditFutureObjects();

			editFutureObjects.init(view);
			versioningComponent.initAllowEditFutureVersions(editFutureObjects);
		} else if (isSetEditFutureRule()) {
			try {
				versioningComponent.initAllowEditFutureVersions(new EditedObjectMatcher(getEditFutureRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting editfuturerule", e);
			}
		}
		versioningComponent.initHelp(getHelp());
		versioningComponent.initLabel(getLabel());

		/* add listener for the display action */
		versioningComponent.addListener("display", new ActionListener() {
			public void onEvent(ActionEvent event) {
				Object obj = event.getParameter("object");

				if (obj instanceof VersionedObject) {
					VersionedObject versioned = (VersionedObject) obj;

					/* check, if the object is editable */
					if (versioned.isCurrentVersion() || (versioned.isPastVersion() && versioningComponent.isAllowEditPastVersions())
							|| (versioned.isFutureVersion() && versioningComponent.isAllowEditFutureVersions())) {
						// A null setting clears any earlier forced state, re-enabling the form for
						// editable versions.
						view.getFormPlugin().getRootComponent().forceEnabled(null);
					} else {
						// A version the user may not edit makes the whole form read-only, except
						// tabs and lists.
						view.getFormPlugin().getRootComponent().forceEnabled(DISABLER);
						// be sure, that the versioning component is enabled!
						versioningComponent.forceEnabled(null);
					}

					view.fillFormFromResolvable(versioned);
                    
					if (
						compatibilityMode &&
                        versioned instanceof ElbedorContentObject
					) {
						// check, if an old version is edited
						ElbedorContentObject oldVersion = view.getEditedObject();

						// Only the first step away from the current version switches to view mode.
						// Moving between old versions keeps the current mode, and restore and
						// create return to the last mode.
						boolean oldInPast = oldVersion != null && !oldVersion.isCurrentVersion();

						view.setEditedObject((ElbedorContentObject) versioned);
						if (!oldInPast) {
							view.setMode(View.MODE_VIEW);
						}
					}
				}
			}
		});

		/* add listener for the restore action */
		versioningComponent.addListener("restore", new ActionListener() {
			public void onEvent(ActionEvent event) {
				Object obj = event.getParameter("object");

				if (obj instanceof VersionedObject) {
					VersionedObject versioned = (VersionedObject) obj;

					/* reset enabled flag of the complete form */
					view.getFormPlugin().getRootComponent().forceEnabled(null);
					view.fillFormFromResolvable(versioned);
                    if (
						compatibilityMode && 
                        versioned instanceof ElbedorContentObject
					) {
						ElbedorContentObject oldVersion = view.getEditedObject();

						boolean oldInPast = oldVersion != null && !oldVersion.isCurrentVersion();

						view.setEditedObject((ElbedorContentObject) versioned);
						if (oldInPast) {
							view.setLastMode();
						}
					}
					// The form now holds the old version's data. Resetting the object's timestamp
					// to -1 before line 276 lets fillToObject copy -1 onto the content object when
					// it is saved.
					versioned.setVersionTimestamp(-1);

					VersioningComponentGenerator.this.fillFromResolvable(versioned);
				}
			}
		});

		versioningComponent.addListener("create", new ActionListener() {
			public void onEvent(ActionEvent event) {
				Object obj = event.getParameter("object");

				if (obj instanceof VersionedObject) {
					VersionedObject versioned = (VersionedObject) obj;

					/* reset enabled flag of the complete form */
					view.getFormPlugin().getRootComponent().forceEnabled(null);
					view.fillFormFromResolvable(versioned);
                    if (
						compatibilityMode && 
                        versioned instanceof ElbedorContentObject
					) {
						ElbedorContentObject oldVersion = view.getEditedObject();

						boolean oldInPast = oldVersion != null && !oldVersion.isCurrentVersion();

						// Here the last mode is restored before the edited object is replaced,
						// because oldInPast must be judged from the previous object.
						if (oldInPast) {
							view.setLastMode();
						}
						ElbedorContentObject contentObject = (ElbedorContentObject) versioned;

						view.setEditedObject(contentObject);
						if (versioned.isPastVersion()) {
							VersioningDatasource.Version[] versions = versioned.getVersions();

							/* if the first version is newer than this one, fill the form from the first version */
							if (versions.length > 0 && versions[0].getDate().after(versioned.getVersionDate())) {
								VersionedObject futureObject = versioned.getVersion(versions[0].getTimestamp());

								view.fillFormFromObject((ElbedorContentObject) futureObject);
							}
						}
					}
				}
			}
		});

		versioningComponent.addListener("remove", new ActionListener() {
			public void onEvent(ActionEvent event) {
				final String contentId = event.getParameter(versioningComponent.getIdAttribute()).toString();
				// Both parameters must be present and the timestamp must be a decimal integer.
				// Parsing happens before the try block, so a missing or malformed value is thrown
				// out of the listener instead of being logged.
				final int timestamp = new Integer(event.getParameter("timestamp").toString()).intValue();
				WriteableDatasource ds = (WriteableDatasource) view.getModule().getElbedorPortletContext().getDatasource();

				try {
					ElbedorContentObject futureObject = ElbedorContentFactory.createContentObject(contentId, ds, timestamp);

					// Only future versions may be removed. Current and past versions are logged
					// and left untouched.
					if (!futureObject.isFutureVersion()) {
						NodeLogger.getLogger(getClass()).error("cannot remove non-future version");
						return;
					}

					// Removing a future version means overwriting it: the object one second
					// earlier (timestamp - 1) is loaded, and its state is written back under the
					// future version's timestamp. For example, removing 1000 writes the state as
					// of 999 as version 1000.
					ElbedorContentObject pastObject = ElbedorContentFactory.createContentObject(contentId, ds, timestamp - 1);
					List attrNames = view.getPrefillAttributes();

					// Only the view's prefill attributes are loaded, and they are read at the
					// earlier version's own timestamp. This must happen before line 339 moves the
					// timestamp forward.
					ElbedorContentFactory.prefillContentObjects(ds, Collections.singletonList(pastObject), (String[]) attrNames
						.toArray(new String[attrNames.size()]), pastObject.getVersionTimestamp());
					pastObject.setVersionTimestamp(timestamp);
					// Versioning datasources also receive the portal user, so the update records
					// who made it.
					if (ds instanceof WriteableVersioningDatasource) {
						((WriteableVersioningDatasource) ds).update(Collections.singletonList(pastObject),
							view.getModule().getElbedorPortletContext().getUser());
					} else {
						ds.update(Collections.singletonList(pastObject));
					}
				} catch (Exception e) {
					NodeLogger.getLogger(getClass()).error("error while fetching version of object " + contentId, e);
				}
			}
		});

		/* set properties, if set */
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] properties = getProperties().getPropertyList();

			for (int i = 0; i < properties.length; i++) {
				versioningComponent.initComponentProperty(properties[i].getId(), properties[i].getValue());
			}
		}

		/* set createversionlabel, if set */
		if (isSetCreateVersionLabel()) {
			versioningComponent.setCreateVersionLabel(getCreateVersionLabel());
		}

		/* set currentversionlabel, if set */
		if (isSetCurrentVersionLabel()) {
			versioningComponent.setCurrentVersionLabel(getCurrentVersionLabel());
		}

		/* set versiondatelabel, if set */
		if (isSetVersionDateLabel()) {
			versioningComponent.setVersionDateLabel(getVersionDateLabel());
		}

		/* add the component to the form */
		view.setFirstComponent(versioningComponent);

		/* initialize the component */
		versioningComponent.initComponent(view.getModule().getElbedorPortletContext().getLanguage().getLocale());

		return versioningComponent;
	}

	/**
	 * Get the name of the FormComponent.
	 * @param parentComponent id of the parent component
	 * @return id of the form component
	 */
	public String getFormComponentName(String parentComponent) {
		return GeneratorHelper.getFormComponentName(parentComponent, this);
	}

	/**
	 * Get the id that is used for PortalObjects
	 * @return propertyId
	 */
	public String getPropertyId() {
		// Portal objects are identified by their contentid attribute.
		return "contentid";
	}

	public void fillFromObject(ElbedorContentObject contentObject) {
		// An object that does not exist is treated like no object.
		if (contentObject == null || !contentObject.exists()) {
			versioningComponent.setVersionedObject(null);
		} else {
			versioningComponent.setVersionedObject(contentObject);
		}
	}

	/**
	 * fill the Form component with data from an Resolvable object
	 * @param resolvable object to take the versioned object from
	 */
	public void fillFromResolvable(Resolvable resolvable) {
		// Resolvables that are not versioned clear the component.
		if (resolvable == null || !(resolvable instanceof VersionedObject)) {
			versioningComponent.setVersionedObject(null);
		} else {
			versioningComponent.setVersionedObject((VersionedObject) resolvable);
		}
	}
    
	public void fillToObject(ElbedorContentObject contentObject, List attributes) {
		VersionedObject versionedObject = versioningComponent.getVersionedObject();

		// The timestamp is copied only when both objects are present and their timestamps differ.
		if (versionedObject != null &&
                contentObject != null &&
                versionedObject.getVersionTimestamp() != contentObject.getVersionTimestamp()) {
			contentObject.setVersionTimestamp(versionedObject.getVersionTimestamp());
		}
	}

	/**
	 * Store the value of this component in the given resolvable map
	 * @param resolvableMap
	 */
	public void fillToMap(Map resolvableMap) {
		VersionedObject versionedObject = versioningComponent.getVersionedObject();

		if (versionedObject != null) {
			// The key must match what consumers of the map read. The value is boxed as an Integer.
			resolvableMap.put("versionTimestamp", new Integer(versionedObject.getVersionTimestamp()));
		}
	}

	/**
	 * this method is invoked before storing or deleting a PortalObject
	 * @param object PortalObject
	 * @param action action
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		// Always returns true, so this component never blocks storing or deleting.
		return true;
	}

	/**
	 * this method is invoked after storing or deleting a PortalObject
	 * @param object PortalObject
	 * @param action action
	 */
	public void postProcessing(ElbedorContentObject object, int action) {}
    
	public void setVersionTimestamp(int versionTimestamp) {}
}
