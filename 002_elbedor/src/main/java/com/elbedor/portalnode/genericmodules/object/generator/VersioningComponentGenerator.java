/*
 * Builds a versioning form component from configuration values and wires it into a view.
 * generateFormComponent has to run first: it stores the view and the new component in fields that
 * the visibility and permission callbacks, the action listeners and the fill methods read later.
 * In compatibility mode, visibility and rule checks look at the view's edited object. Otherwise
 * they look at the component's current versioned object. The display, restore, create and remove
 * listeners toggle the form's enabled state, refill the form and, for remove, overwrite a future
 * version in the datasource, while the fill methods pass the chosen version timestamp between
 * component, content objects and maps.
 */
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
	/**
	 * Set only when the configured visibility is a PBoolean. When it is null, the visibility
	 * callbacks check the versioning state alone.
	 */
	private PBoolean visible;

	/**
	 * Recomputed on every generateFormComponent call and read by the matcher and listeners each
	 * time they run.
	 */
	private boolean compatibilityMode = false;
	
	/**
	 * Answers true only for tab and list components. The display listener forces it onto the root
	 * component when a version may not be edited.
	 */
	private static final FormBoolSettings DISABLER = new FormBoolSettings() {
		public boolean getBoolValue(FormElement element) {
			return element instanceof TabComponent || element instanceof ListComponent;
		}
	};
	
	/**
	 * Matches a parsed portal rule against the edited object in compatibility mode, or against the
	 * component's versioned object otherwise; a missing object gives false. It reads the outer
	 * fields at each call, so it follows the latest generateFormComponent call.
	 */
	private class EditedObjectMatcher implements FormBoolSettings {
		
		private Rule rule;
		
		/**
		 * Needs the view field already set, which holds because it is only built inside
		 * generateFormComponent after the assignment. A parse failure throws here, and the caller
		 * logs it and leaves that permission unset.
		 */
		public EditedObjectMatcher(String expression) throws ParserException {
			RuleTree tree = view.getModule().getElbedorPortletContext().createPortalRuleTree();
			tree.parse(expression);
			this.rule = new Rule(tree);
		}
		
		public boolean getBoolValue(FormElement element) {
			if (compatibilityMode) {
				ElbedorContentObject editedObject = view.getEditedObject();
				if (editedObject == null) {
					return false;
				}
				return rule.match(editedObject);
			} else {
				Resolvable versionedObject = versioningComponent.getVersionedObject();
				if (versionedObject == null) {
					return false;
				}
                
				return rule.match(versionedObject);
			}
		}
	}
    
	public VersioningComponentGenerator() {}
	
	public FormComponent generateFormComponent(View view, String formId)
	throws IllegalComponentIdException {
		this.view = view;
		
		// Compatibility mode needs the attribute to be present and true; an absent attribute means
		// false.
		if (this.isSetCompatibilityMode() && this.isCompatibilityMode()) {
			this.compatibilityMode = true;
		} else {
			this.compatibilityMode = false;
		}
        
		// Each call builds a fresh component, replacing the one the listeners and fill methods
		// used before.
		this.versioningComponent = new VersioningComponent(getFormComponentName(formId));
		
		if (isSetVisible()) {
			Object value = getVisible();
			// Values of other types are ignored here.
			if (value instanceof PBoolean) {
				this.visible = (PBoolean) value;
				this.visible.init(view);
			}
		}

		if (this.compatibilityMode) {
			// In compatibility mode the component shows only while the edited object is
			// versioned; otherwise it shows only for a versioned object. In both cases the
			// configured visibility must also hold, if one is set.
			this.versioningComponent.initVisible(new FormBoolSettings() {
				public boolean getBoolValue(FormElement element) {
					ElbedorContentObject object = view.getEditedObject();

					if (visible != null) {
						return object != null && object.isVersioned() &&
							visible.getBoolValue(versioningComponent);
					} else {
						return object != null && object.isVersioned();
					}
				}
			});
		} else {
			// Casts the element it is asked about, so this callback expects to be evaluated only
			// for a VersioningComponent.
			this.versioningComponent.initVisible(new FormBoolSettings() {
				public boolean getBoolValue(FormElement element) {
					VersionedObject object = ((VersioningComponent) element).getVersionedObject();
                    
					if (visible != null) {
						return object != null && object.isVersioned() &&
							visible.getBoolValue(element);
					} else {
						return object != null && object.isVersioned();
					}
				}
			});
		}

		// Enabled and optional settings are applied only when they are PBoolean values, and each
		// is bound to the view before being handed over.
		if (isSetEnabled()) {
			Object value = getEnabled();

			if (value instanceof PBoolean) {
				((PBoolean) value).init(view);
				this.versioningComponent.initEnabled((PBoolean) value);
			}
		}

		if (isSetOptional()) {
			Object value = getOptional();

			if (value instanceof PBoolean) {
				((PBoolean) value).init(view);
				this.versioningComponent.initOptional((PBoolean) value);
			}
		}

		if (isSetComponentClass()) {
			this.versioningComponent.initClassName(getComponentClass());
		}

		// Checked at each call, so restoring follows the view's edit permission at that moment.
		this.versioningComponent.setAllowRestore(new FormBoolSettings() {
			public boolean getBoolValue(FormElement element) {
				return view.allowEdit();
			}
		});
		// In each of these four blocks, an explicit flag wins over a rule. The cast is unchecked,
		// so a configured value of another type throws ClassCastException.
		if (isSetViewPastObjects()) {
			PBoolean value = (PBoolean) getViewPastObjects();
			value.init(view);
			this.versioningComponent.initAllowViewPastVersions(value);
		} else if (isSetViewPastRule()) {
			try {
				this.versioningComponent.initAllowViewPastVersions(new EditedObjectMatcher(getViewPastRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting viewpastrule", e);
			}
		}
		if (isSetViewFutureObjects()) {
			PBoolean value = (PBoolean) getViewFutureObjects();
			value.init(view);
			this.versioningComponent.initAllowViewFutureVersions(value);
		} else if (isSetViewFutureRule()) {
			try {
				this.versioningComponent.initAllowViewFutureVersions(new EditedObjectMatcher(getViewFutureRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting viewfuturerule", e);
			}
		}
		if (isSetEditPastObjects()) {
			PBoolean value = (PBoolean) getEditPastObjects();
			value.init(view);
			this.versioningComponent.initAllowEditPastVersions(value);
		} else if (isSetEditPastRule()) {
			try {
				this.versioningComponent.initAllowEditPastVersions(new EditedObjectMatcher(getEditPastRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting editpastrule", e);
			}
		}
		if (isSetEditFutureObjects()) {
			PBoolean value = (PBoolean) getEditFutureObjects();
			value.init(view);
			this.versioningComponent.initAllowEditFutureVersions(value);
		} else if (isSetEditFutureRule()) {
			try {
				this.versioningComponent.initAllowEditFutureVersions(new EditedObjectMatcher(getEditFutureRule()));
			} catch (ParserException e) {
				NodeLogger.getLogger(getClass()).error("error while setting editfuturerule", e);
			}
		}

		this.versioningComponent.initHelp(getHelp());
		this.versioningComponent.initLabel(getLabel());

		// Events whose "object" parameter is not a VersionedObject are ignored.
		this.versioningComponent.addListener("display", new ActionListener() {
			public void onEvent(ActionEvent evt) {
				Object obj = evt.getParameter("object");

				if (obj instanceof VersionedObject) {
					VersionedObject versioned = (VersionedObject) obj;
					// For example, a past version with past editing disallowed falls to the else
					// branch. The form stays disabled apart from tab and list components, and this
					// component's forcing is cleared so version switching stays possible.
					if (versioned.isCurrentVersion() || 
							(versioned.isPastVersion() && versioningComponent.isAllowEditPastVersions()) ||
							(versioned.isFutureVersion() && versioningComponent.isAllowEditFutureVersions())) {
						view.getFormPlugin().getRootComponent().forceEnabled(null);
					} else {
						view.getFormPlugin().getRootComponent().forceEnabled(DISABLER);
						versioningComponent.forceEnabled(null);
					}
					view.fillFormFromResolvable(versioned);

					// If the previously edited object was current or missing, the view switches to
					// view mode. If it was already an old version, the mode is left as it is, so
					// the mode from before browsing is not overwritten.
					if (compatibilityMode && versioned instanceof ElbedorContentObject) {
						ElbedorContentObject object = view.getEditedObject();
						boolean wasOldVersion = object != null && !object.isCurrentVersion();

						view.setEditedObject((ElbedorContentObject) versioned);
						if (!wasOldVersion) {
							view.setMode(View.MODE_VIEW);
						}
					}
				}
			}
		});

		this.versioningComponent.addListener("restore", new ActionListener() {
			public void onEvent(ActionEvent evt) {
				Object obj = evt.getParameter("object");

				if (obj instanceof VersionedObject) {
					VersionedObject versioned = (VersionedObject) obj;
					// Restoring always re-enables the whole form, whatever the version's age.
					view.getFormPlugin().getRootComponent().forceEnabled(null);
					view.fillFormFromResolvable(versioned);
					
					if (compatibilityMode && versioned instanceof ElbedorContentObject) {
						ElbedorContentObject object = view.getEditedObject();
						boolean wasOldVersion = object != null && !object.isCurrentVersion();

						view.setEditedObject((ElbedorContentObject) versioned);
						// Leaving an old version returns the view to the mode it had before
						// browsing began.
						if (wasOldVersion) {
							view.setLastMode();
						}
					}

					// The component then holds the object with timestamp -1, and fillToObject and
					// fillToMap pass that value on when the form is written.
					versioned.setVersionTimestamp(-1);
					fillFromResolvable(versioned);
				}
			}
		});

		this.versioningComponent.addListener("create", new ActionListener() {
			public void onEvent(ActionEvent evt) {
				Object obj = evt.getParameter("object");

				if (obj instanceof VersionedObject) {
					VersionedObject versioned = (VersionedObject) obj;
					view.getFormPlugin().getRootComponent().forceEnabled(null);
					view.fillFormFromResolvable(versioned);
					if (compatibilityMode && versioned instanceof ElbedorContentObject) {
						ElbedorContentObject object = view.getEditedObject();
						boolean wasOldVersion = object != null && !object.isCurrentVersion();

						// Unlike restore, the last mode is reapplied before the edited object is
						// replaced.
						if (wasOldVersion) {
							view.setLastMode();
						}
						view.setEditedObject((ElbedorContentObject) versioned);
						if (versioned.isPastVersion()) {
							VersioningDatasource.Version[] versions = versioned.getVersions();

							// The length check guards the empty case. Only the first listed
							// version is compared with this object's version date.
							if (versions.length > 0 && versions[0].getDate().after(versioned.getVersionDate())) {
								// fill the form from the object at the first listed version
								VersionedObject futureObject = versioned.getVersion(versions[0].getTimestamp());

								view.fillFormFromObject((ElbedorContentObject) futureObject);
							}
						}
					}
				}
			}
		});

		this.versioningComponent.addListener("remove", new ActionListener() {
			public void onEvent(ActionEvent evt) {
				// Both the view's edit permission and future-version editing are required;
				// otherwise the event is only logged.
				if (!view.allowEdit() || !versioningComponent.isAllowEditFutureVersions()) {
					NodeLogger.getLogger(getClass()).error("removing future versions is not allowed");
					return;
				}
				// These lookups and the integer parse sit outside the try block, so a missing
				// parameter or a non-numeric timestamp is not caught by its handler.
				String versionedObjectId = evt.getParameter(versioningComponent.getIdAttribute()).toString();
				int timestamp = new Integer(evt.getParameter("timestamp").toString()).intValue();
				WriteableDatasource datasource = (WriteableDatasource) view.getModule().getElbedorPortletContext().getDatasource();
	
				try {
					// fetch the version to remove
					ElbedorContentObject versionedObject = ElbedorContentFactory.createContentObject(versionedObjectId, datasource, timestamp);

					if (versionedObject.isFutureVersion()) {
						// overwrite it with the state just before that version
						ElbedorContentObject above = ElbedorContentFactory.createContentObject(versionedObjectId, datasource, timestamp - 1);

						List prefillAttributes = view.getPrefillAttributes();

						// Prefill runs at the loaded object's own timestamp, so it has to come
						// before the timestamp change.
						ElbedorContentFactory.prefillContentObjects(datasource, Collections.singletonList(above),
								(String[]) prefillAttributes.toArray(new String[prefillAttributes.size()]),
								above.getVersionTimestamp());

						above.setVersionTimestamp(timestamp);
						// A versioning datasource also gets the current portal user with the
						// update.
						if (datasource instanceof WriteableVersioningDatasource) {
							((WriteableVersioningDatasource) datasource).update(Collections.singletonList(above),
									view.getModule().getElbedorPortletContext().getUser());
						} else {
							datasource.update(Collections.singletonList(above));
						}
					} else {
						NodeLogger.getLogger(getClass()).error("cannot remove non-future version");
					}
				} catch (Exception e) {
					NodeLogger.getLogger(getClass()).error("error while fetching version of object " + versionedObjectId, e);
				}
			}
		});

		// Each configured property is passed to the component by id and value.
		if (isSetProperties()) {
			ComponentPropertiesType.PropertyType[] properties = getProperties().getPropertyList();

			for (int i = 0; i < properties.length; i++) {
				this.versioningComponent.initComponentProperty(properties[i].getId(), properties[i].getValue());
			}
		}

		if (isSetCreateVersionLabel()) {
			versioningComponent.setCreateVersionLabel(getCreateVersionLabel());
		}

		if (isSetCurrentVersionLabel()) {
			versioningComponent.setCurrentVersionLabel(getCurrentVersionLabel());
		}

		if (isSetVersionDateLabel()) {
			versioningComponent.setVersionDateLabel(getVersionDateLabel());
		}

		// The component is registered with the view first and then initialised with the portal
		// language's locale.
		view.setFirstComponent(this.versioningComponent);
		this.versioningComponent.initComponent(view.getModule().getElbedorPortletContext().getLanguage().getLocale());
		return this.versioningComponent;
	}
    
	public String getFormComponentName(String formId) {
		// Naming is delegated, so this generator's component name comes from the form id and this
		// configuration.
		return GeneratorHelper.getFormComponentName(formId, this);
	}

	public String getPropertyId() {
		return "contentid";
	}

	/**
	 * Null and non-existing objects both clear the component's versioned object.
	 */
	public void fillFromObject(ElbedorContentObject object) {
		if (object != null && object.exists()) {
			this.versioningComponent.setVersionedObject(object);
		} else {
			this.versioningComponent.setVersionedObject(null);
		}
	}

	/**
	 * Anything that is not a VersionedObject, including null, clears the component.
	 */
	public void fillFromResolvable(Resolvable resolvable) {
		if (resolvable != null && resolvable instanceof VersionedObject) {
			this.versioningComponent.setVersionedObject((VersionedObject) resolvable);
		} else {
			this.versioningComponent.setVersionedObject(null);
		}
	}

	/**
	 * Copies only the component's version timestamp, and only when both objects exist and the
	 * values differ. For example, after a restore the saved object gets -1.
	 */
	public void fillToObject(ElbedorContentObject object, List writtenAttributes) {
		VersionedObject editObject = this.versioningComponent.getVersionedObject();

		if (editObject != null && object != null) {
			if (editObject.getVersionTimestamp() != object.getVersionTimestamp()) {
				object.setVersionTimestamp(editObject.getVersionTimestamp());
			}
		}
	}
	
	public void setVersionTimestamp(int timestamp) {
	}

	/**
	 * Always returns true, so this generator never stops an action.
	 */
	public boolean preProcessing(ElbedorContentObject object, int action) {
		return true;
	}

	public void postProcessing(ElbedorContentObject object, int action) {
	}

	/**
	 * Adds nothing when no versioned object is selected. Otherwise the timestamp goes under
	 * "versionTimestamp" as a boxed Integer.
	 */
	public void fillToMap(Map map) {
		VersionedObject editObject = this.versioningComponent.getVersionedObject();

		if (editObject != null) {
			map.put("versionTimestamp", new Integer(editObject.getVersionTimestamp()));
		}
	}
}
