package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.VersioningDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.lib.datasource.VersionedObject;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.generator.PBoolean;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;

/**
 * Form component that lists the versions of the object in the session and offers display, restore,
 * remove and create actions for them. Each action is passed on through triggerEvent with the
 * chosen version under OBJECT_PARAM.
 */
public class VersioningComponent extends CollectionComponent implements FormActionListener, ResultComponentInterface {

	/**
	 * One row of the version list. It either wraps a stored Version, or it is a placeholder for
	 * the open object when that object has no matching stored version (isNew).
	 */
	public static class VersionInfo {
		private VersioningDatasource.Version version;
		private String restoreURL;
		private String displayURL;
		private String removeURL;
		private boolean shownVersion; // version info of the version currently displayed
		private Date newDate;
		/**
		 * Version timestamp in seconds. It stays 0 for placeholder entries.
		 */
		private int timestamp;
        
		public VersionInfo(VersioningDatasource.Version version, Prefixer prefix, VersioningComponent component) {
            this.version = version;
            this.timestamp = version.getTimestamp();
            Map params = new HashMap();
            VersionedObject versionedObject = component.getVersionedObject();
            params.put(TIMESTAMP_PARAM, new Integer(version.getTimestamp()));
            params.put(component.getIdAttribute(), versionedObject.get(component.getIdAttribute()));

            // This reads the raw allowRestore field, without the session override used by the
            // other flags.
            if (component.allowRestore.getBoolValue(component)) {
                this.restoreURL = prefix.getActionUrl(RESTORE_ACTION, component, params).toString();
            } else {
                this.restoreURL = null;
            }

            // A remove link is offered only for versions dated after now, and only when future
            // editing is allowed.
            if (component.isAllowEditFutureVersions() && version.getDate().after(new Date())) {
                this.removeURL = prefix.getActionUrl(REMOVE_ACTION, component, params).toString();
            } else {
                this.removeURL = null;
            }
			this.displayURL = prefix.getActionUrl(DISPLAY_ACTION, component, params).toString();
            // Marks the row whose timestamp equals the open object's version timestamp.
            this.shownVersion = versionedObject != null ? version.getTimestamp() == versionedObject.getVersionTimestamp() : false;
		}

		/**
		 * Placeholder row for the object being shown. It has no URLs, timestamp 0, an empty user
		 * and a diff count of 0.
		 */
		public VersionInfo(Date date, Prefixer prefixer) {
			this.shownVersion = true;
			this.newDate = date;
		}

		public Date getDate() {
			return version != null ? version.getDate() : newDate;
		}

		public String getUser() {
			return version != null ? version.getUser() : "";
		}
        
        public int getTimestamp() {
            return timestamp;
        }

		public int getDiffcount() {
			return version != null ? version.getDiffCount() : 0;
		}

		public String getRestoreurl() {
			return restoreURL;
		}

		public String getDisplayurl() {
			return displayURL;
		}
        
        public String getRemoveurl() {
            return removeURL;
        }

		public boolean isShownVersion() {
			return shownVersion;
		}

		public boolean isNew() {
			return version == null;
		}
        
	}

	private FormBoolSettings allowRestore = FormBoolSettings.TRUE;
	private FormBoolSettings allowViewPastVersions = FormBoolSettings.FALSE;
	private String sessionAllowViewPastVersionsName;
	private FormBoolSettings allowViewFutureVersions = FormBoolSettings.FALSE;
	private String sessionAllowViewFutureVersionsName;
	private FormBoolSettings allowEditPastVersions = FormBoolSettings.FALSE;
	private String sessionAllowEditPastVersionsName;
	private FormBoolSettings allowEditFutureVersions = FormBoolSettings.FALSE;
	private String sessionAllowEditFutureVersionsName;
	private String sessionVersionedObjectName;
	public static final String RESTORE_ACTION = "restore";
	public static final String DISPLAY_ACTION = "display";
    public static final String REMOVE_ACTION = "remove";
    public static final String CREATE_ACTION = "create";
	public static final String TIMESTAMP_PARAM = "timestamp";
    public static final String OBJECT_PARAM = "object";

	/**
	 * The id attribute
	 */
	protected String idAttribute = "contentid";

	/**
	 * Name for session property
	 */
	private String sessionIdAttributeName;

	private DateComponent dateComponent;

	private ButtonComponent createButtonComponent;

	private ButtonComponent currentVersionButtonComponent;

    private String sessionErrorcheckingName;
    
	/**
	 * Label for the button to display the current object version
	 */
	private String currentVersionLabel = "current version";
    
	/**
	 * Label for the editbox where a date for a new version can be entered
	 */
	private String versionDateLabel = "new version date";
    
	/**
	 * Label for button which creates a new version
	 */
	private String createVersionLabel = "create version";

	public VersioningComponent() {
	}

	public VersioningComponent(String id) {
		super(id);
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionAllowViewPastVersionsName = getSessionPropertyName("allowViewPastVersions");
		sessionAllowViewFutureVersionsName = getSessionPropertyName("allowViewFutureVersions");
		sessionAllowEditPastVersionsName = getSessionPropertyName("allowEditPastVersions");
		sessionAllowEditFutureVersionsName = getSessionPropertyName("allowEditFutureVersions");
		sessionVersionedObjectName = getSessionPropertyName("versionedObject");
		sessionIdAttributeName = getSessionPropertyName("idAttribute");
        sessionErrorcheckingName = getSessionPropertyName("errorChecking");
	}

    /**
	 * Set limits for date component according to the edit settings.
	 */
	protected void setDateLimits() {
		Date minDate = null;
		Date maxDate = null;

		// When editing past versions is not allowed, the earliest date is midnight tomorrow. At
		// 14:30 on day 10, that gives minDate 00:00 on day 11.
		if (!isAllowEditPastVersions()) {
			Calendar tomorrow = Calendar.getInstance();
			tomorrow.set(Calendar.HOUR_OF_DAY, 0);
			tomorrow.set(Calendar.MINUTE, 0);
			tomorrow.set(Calendar.SECOND, 0);
			tomorrow.set(Calendar.MILLISECOND, 0);
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);

			minDate = tomorrow.getTime();
		}

		// When editing future versions is not allowed, the latest date is midnight yesterday. At
		// 14:30 on day 10, that gives maxDate 00:00 on day 9. If both limits apply, the date field
		// is hidden anyway.
		if (!isAllowEditFutureVersions()) {
			Calendar yesterday = Calendar.getInstance();
			yesterday.set(Calendar.HOUR_OF_DAY, 0);
			yesterday.set(Calendar.MINUTE, 0);
			yesterday.set(Calendar.SECOND, 0);
			yesterday.set(Calendar.MILLISECOND, 0);
			yesterday.add(Calendar.DAY_OF_MONTH, -1);

			maxDate = yesterday.getTime();
		}

		dateComponent.setMinDate(minDate);
		dateComponent.setMaxDate(maxDate);
	}

	public void initComponent(Locale locale) {
		dateComponent = new DateComponent("date", versionDateLabel, locale);
		dateComponent.initDateFormatterId("date");
		dateComponent.initDateFormat("SHORT");
		// Visibility is evaluated on each call, so session changes to the edit flags take effect
		// without rebuilding.
		dateComponent.initVisible(new FormBoolSettings() {
				public boolean getBoolValue(FormElement formElement) {
					return isAllowEditPastVersions() || isAllowEditFutureVersions();
				}
			});

		DefaultButton createButton = new DefaultButton("create", createVersionLabel);

		createButton.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					HashMap param = new HashMap();
					Date date = (Date)dateComponent.getResultValue();

					if (date != null) {

						// This converts milliseconds back to the seconds used for version
						// timestamps. For example, 1200000000000 ms becomes 1200000000. A date
						// with no value triggers nothing.
						param.put(OBJECT_PARAM, getVersionedObject().getVersion((int)(date.getTime() / 1000)));
						triggerEvent(CREATE_ACTION, new DefaultActionEvent(CREATE_ACTION, param));
					}
				}
			});
			createButton.setErrorComponent(dateComponent);
		DefaultButton currentVersionButton = new DefaultButton("current", currentVersionLabel);

		currentVersionButton.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					HashMap param = new HashMap();

					param.put(OBJECT_PARAM, getVersionedObject().getCurrentVersion());
					triggerEvent(DISPLAY_ACTION, new DefaultActionEvent(DISPLAY_ACTION, param));
				}
			});
		try {
			createButtonComponent = new ButtonComponent("create", createButton);
			createButtonComponent.initVisible(new FormBoolSettings() {
					public boolean getBoolValue(FormElement formElement) {
						return isAllowEditPastVersions() || isAllowEditFutureVersions();
					}
				});

			currentVersionButtonComponent = new ButtonComponent("current", currentVersionButton);
			currentVersionButtonComponent.initVisible(new FormBoolSettings() {
					public boolean getBoolValue(FormElement formElement) {
						VersionedObject object = getVersionedObject();

						// The "current version" button appears only while an older or newer
						// version is open.
						return object != null && !object.isCurrentVersion();
					}
				});

			setComponent("date", dateComponent);
			setComponent("create", createButtonComponent);
			setComponent("current", currentVersionButtonComponent);
		} catch (IllegalComponentIdException e) {
			NodeLogger.getLogger(getClass()).error("error while creating VersioningComponent", e);
		}
	}

    public FormRenderData render(Prefixer prefix, RenderStyle style) {
		// The limits are recomputed on every render because the edit flags can change per session.
		setDateLimits();

		FormRenderData data = getRenderData("versioning", style);

		data.put("label", getLabel());

		Datasource datasource = getForm().getElbedorPortletContext().getDatasource();
		VersionedObject object = getVersionedObject();

		// The version list and the date and button controls are only added when the datasource is
		// versioning and past or future viewing is allowed. Otherwise the data holds just the
		// label.
		if (object != null && datasource instanceof VersioningDatasource && ((VersioningDatasource)datasource).isVersioning() && (isAllowViewPastVersions() || isAllowViewFutureVersions())) {
			// The object must have a value for the id attribute. Versions are looked up by its
			// string form.
			VersioningDatasource.Version versions[] = ((VersioningDatasource)datasource).getVersions(object.get(getIdAttribute()).toString());
			List resultList = new Vector();
			Date now = new Date();
			boolean currentVersionFound = object != null ? object.isCurrentVersion() : false;

			// The open object's own entry is placed before the first version with a later
			// timestamp. It only lands in order if the versions come in ascending timestamp order.
			for (int i = 0; i < versions.length; i++) {
				if (!currentVersionFound && object != null) {
					if (versions[i].getTimestamp() == object.getVersionTimestamp()) {
						// if we reach the timestamp of the object, the current version is
						// passed as the first version in the list (which is shown in standard
						// notation) and therefore must be flagged here
						currentVersionFound = true;
					} else if (versions[i].getTimestamp() > object.getVersionTimestamp()) {
						// if the currentVersion is not found although the timestamp has
						// alredy reached the timestamp of the opened object, this has to be
						// the current object
						resultList.add(new VersionInfo(object.getVersionDate(), prefix));
						currentVersionFound = true;
					}
				}

				if (isVersionViewable(versions[i].getDate(), now)) {
					VersionInfo versionInfo = new VersionInfo(versions[i], prefix, this);

					resultList.add(versionInfo);
				}
			}

			// No stored version is at or after the object's timestamp, so its entry goes at the
			// end.
			if (!currentVersionFound && object != null) {
				// if still not found there is no versioning information at all for this
				// object, so just display the current version
				resultList.add(new VersionInfo(object.getVersionDate(), prefix));
			}
			data.put("versions", resultList);

			if (dateComponent != null && dateComponent.isVisible()) {
				data.put("date", dateComponent.render(prefix.getPrefixer("date"), style));
			}

			if (createButtonComponent != null && createButtonComponent.isVisible()) {
				data.put("create", createButtonComponent.render(prefix.getPrefixer("create"), style));
			}

			if (currentVersionButtonComponent != null && currentVersionButtonComponent.isVisible()) {
				data.put("current", currentVersionButtonComponent.render(prefix.getPrefixer("current"), style));
			}

		}
		return data;
	}

	public void onFormAction(Form form, ActionEvent actionEvent, ActionRequest actionRequest, ActionResponse actionResponse) {
		if (RESTORE_ACTION.equals(actionEvent.getActionCommand()) || DISPLAY_ACTION.equals(actionEvent.getActionCommand()) || REMOVE_ACTION.equals(actionEvent.getActionCommand())) {
			try {
				// The timestamp comes from the request as a String. If it is missing or not a
				// number, the exception is caught below and logged, and no event is triggered.
				Integer timestamp = new Integer((String) actionEvent.getParameter(TIMESTAMP_PARAM));
				// The timestamp is in seconds. Multiplying by 1000L does the math in long, so the
				// int does not overflow: 1200000000 * 1000L = 1200000000000 ms.
				Date date = new Date(timestamp.intValue() * 1000L);
				Date now = new Date();

				// These checks repeat the rules used when the URLs were built, because a request
				// can carry any timestamp. Each failed check is logged and ends the action without
				// an event.
				if (!isVersionViewable(date, now)) {
					NodeLogger.getLogger(getClass()).error("manipulating of version with timestamp {" + date + "} not allowed for component {" + getId() + "}");
					return;
				}
				if (RESTORE_ACTION.equals(actionEvent.getActionCommand()) && !allowRestore.getBoolValue(this)) {
					NodeLogger.getLogger(getClass()).error("restoring of objects not allowed for component {" + getId() + "}");
					return;
				}
				// Removal is limited to versions dated after the moment of the request, matching
				// the removeURL rule in VersionInfo.
				if (REMOVE_ACTION.equals(actionEvent.getActionCommand()) && date.before(new Date())) {
					NodeLogger.getLogger(getClass()).error("removing only supported for future versions for component {" + getId() + "}");
					return;
				}
				if (REMOVE_ACTION.equals(actionEvent.getActionCommand()) && !isAllowEditFutureVersions()) {
					NodeLogger.getLogger(getClass()).error("removing of future versions not allowed for component {" + getId() + "}");
					return;
				}

				HashMap param = new HashMap();

				param.put(TIMESTAMP_PARAM, actionEvent.getParameter(TIMESTAMP_PARAM));
				param.put(OBJECT_PARAM, getVersionedObject().getVersion(timestamp));
				triggerEvent(actionEvent.getActionCommand(), new DefaultActionEvent(actionEvent.getActionCommand(), param));
			} catch (Exception e) {
				NodeLogger.getLogger(getClass()).error("error while form action", e);
			}
		}
	}

	public boolean isVersionViewable(Date versionDate, Date now) {
		// A version dated exactly now is neither before nor after it, so it is always viewable.
		if (!isAllowViewPastVersions() && versionDate.before(now)) {
			return false;
		}
		if (!isAllowViewFutureVersions() && versionDate.after(now)) {
			return false;
		}
		return true;
	}

	/**
	 * A version can only be editable if it is viewable.
	 */
	public boolean isVersionEditable(Date versionDate, Date now) {
		if (!isVersionViewable(versionDate, now)) {
			return false;
		}
		if (!isAllowEditPastVersions() && versionDate.before(now)) {
			return false;
		}
		if (!isAllowEditFutureVersions() && versionDate.after(now)) {
			return false;
		}
		return true;
	}
    
	public void setAllowRestore(FormBoolSettings allowRestore) {
		this.allowRestore = allowRestore;
	}
    
    protected String getPreferredFocusComponent() {
        return null;
    }

	/**
	 * Sets the configured default. Session overrides made through the set method take precedence.
	 */
	public void initAllowViewFutureVersions(FormBoolSettings allowViewFutureVersions) {
		this.allowViewFutureVersions = allowViewFutureVersions;
	}

	/**
	 * Stores a per-session override, with the init value as the default.
	 */
	public void setAllowViewFutureVersions(FormBoolSettings allowViewFutureVersions) {
		PortletRequestContext.setCustomizableProperty(this.sessionAllowViewFutureVersionsName, this.allowViewFutureVersions, allowViewFutureVersions);
	}

	/**
	 * The session override wins over the init value. A PBoolean is evaluated against the versioned
	 * object, and any other setting against this component. The other three flags follow the same
	 * rule.
	 */
	public boolean isAllowViewFutureVersions() {
        FormBoolSettings allowViewFutureVersions = PortletRequestContext.getCustomizableFormBoolSettings(sessionAllowViewFutureVersionsName, this.allowViewFutureVersions);

        if (allowViewFutureVersions instanceof PBoolean) {
            return ((PBoolean)allowViewFutureVersions).getBoolValue(getVersionedObject());
        } else {
            return allowViewFutureVersions.getBoolValue(this);
        }
	}

	public void initAllowViewPastVersions(FormBoolSettings allowViewPastVersions) {
		this.allowViewPastVersions = allowViewPastVersions;
	}

    public void setAllowViewPastVersions(FormBoolSettings allowViewPastVersions) {
		PortletRequestContext.setCustomizableProperty(this.sessionAllowViewPastVersionsName, this.allowViewPastVersions, allowViewPastVersions);
	}
    
	public boolean isAllowViewPastVersions() {
        FormBoolSettings allowViewPastVersions = PortletRequestContext.getCustomizableFormBoolSettings(sessionAllowViewPastVersionsName, this.allowViewPastVersions);

        if (allowViewPastVersions instanceof PBoolean) {
            return ((PBoolean)allowViewPastVersions).getBoolValue(getVersionedObject());
        } else {
            return allowViewPastVersions.getBoolValue(this);
        }
	}

	public void initAllowEditFutureVersions(FormBoolSettings allowEditFutureVersions) {
		this.allowEditFutureVersions = allowEditFutureVersions;
	}

	public void setAllowEditFutureVersions(FormBoolSettings allowEditFutureVersions) {
		PortletRequestContext.setCustomizableProperty(this.sessionAllowEditFutureVersionsName, this.allowEditFutureVersions, allowEditFutureVersions);
	}

	public boolean isAllowEditFutureVersions() {
        FormBoolSettings allowEditFutureVersions = PortletRequestContext.getCustomizableFormBoolSettings(this.sessionAllowEditFutureVersionsName, this.allowEditFutureVersions);

        if (allowEditFutureVersions instanceof PBoolean) {
            return ((PBoolean)allowEditFutureVersions).getBoolValue(getVersionedObject());
        } else {
            return allowEditFutureVersions.getBoolValue(this);
        }
	}

	public void initAllowEditPastVersions(FormBoolSettings allowEditPastVersions) {
		this.allowEditPastVersions = allowEditPastVersions;
	}

	public void setAllowEditPastVersions(FormBoolSettings allowEditPastVersions) {
		PortletRequestContext.setCustomizableProperty(this.sessionAllowEditPastVersionsName, this.allowEditPastVersions, allowEditPastVersions);
	}

	public boolean isAllowEditPastVersions() {
        FormBoolSettings allowEditPastVersions = PortletRequestContext.getCustomizableFormBoolSettings(this.sessionAllowEditPastVersionsName, this.allowEditPastVersions);

        if (allowEditPastVersions instanceof PBoolean) {
            return ((PBoolean)allowEditPastVersions).getBoolValue(getVersionedObject());
        } else {
            return allowEditPastVersions.getBoolValue(this);
        }
	}

	/**
	 * Any value that is not a VersionedObject clears the session object.
	 */
	public void setDefaultValue(Object defaultValue) {
		if (defaultValue instanceof VersionedObject) {
			setVersionedObject((VersionedObject) defaultValue);
		} else {
			setVersionedObject(null);
		}
	}

	/**
	 * This component contributes no value to the form result.
	 */
	public Object getResultValue() {
		return null;
	}

	public void clear() {
		setVersionedObject(null);
	}

	/**
	 * Get the name of the id attribute
	 * @return name of the attribute
	 */
	public String getIdAttribute() {
		return PortletRequestContext.getCustomizableString(sessionIdAttributeName, idAttribute);
	}

	/**
	 * Set the name of the id attribute
	 * @param idAttribute name of the attribute
	 */
	public void initIdAttribute(String idAttribute) {
		this.idAttribute = idAttribute;
	}

	/**
	 * Set the name of the id attribute
	 * @param idAttribute name of the attribute
	 */
	public void setIdAttribute(String idAttribute) {
		PortletRequestContext.setCustomizableProperty(sessionIdAttributeName, this.idAttribute, idAttribute);
	}

	/**
	 * Get the object to be versioned
	 * @return versioned object
	 */
	public VersionedObject getVersionedObject() {
		// The object lives only in the session property. Without one, this returns null.
		return (VersionedObject) PortletRequestContext.getCustomizableObject(sessionVersionedObjectName, null, VersionedObject.class);
	}

	/**
	 * Set the object to be versioned
	 * @param object versioned object
	 */
	public void setVersionedObject(VersionedObject object) {
		PortletRequestContext.setCustomizableProperty(sessionVersionedObjectName, null, object);
	}
    
    /**
	 * Set error checking status for this and recursive call this status to the
     * child components
	 * @param recursionCall
	 */
    public void onCheckErrors(boolean recursionCall) {
        // While the children are checked, the flag makes isEnabled return false. It is reset
        // afterwards.
        this.setErrorChecking(true);
        super.onCheckErrors(recursionCall);
        this.setErrorChecking(false);
    }
    
    /**
	 * If this component is current doing error checking return true. Otherise
     * return false.
	 * @return true if this component is current doing error checking, false if not
	 */
    protected boolean isErrorChecking() {
        return PortletRequestContext.getCustomizableBooleanSettings(sessionErrorcheckingName, Boolean.FALSE);   
    }
    
    /**
	 * Set error checking status for this component
	 * @param checkingstatus
	 */
    protected void setErrorChecking(boolean checkingstatus) {
        PortletRequestContext.setCustomizableProperty(sessionErrorcheckingName, Boolean.FALSE, checkingstatus);
    }

    /**
	 * Get, if this component is enabled. If error checking is active at the moment
     * return false.
	 * @return true, if the component is enabled, false if not.
	 */
	public boolean isEnabled() {
        // Disabled while error checking is running, whatever super reports.
        return !isErrorChecking() && super.isEnabled();
	}
    
	public Object getProperty(String name) {
        if ("iscurrent".equals(name)) {
            VersionedObject versionedObject = getVersionedObject();
            return versionedObject != null && versionedObject.isCurrentVersion();
        } else if ("versiontimestamp".equals(name)) {
            VersionedObject versionedObject = getVersionedObject();

            // 0 when no object is open.
            return versionedObject != null ? new Integer(versionedObject.getVersionTimestamp()) : new Integer(0);
        } else {
            return super.getProperty(name);
        }
	}

	public boolean setProperty(String name, Object content) throws InsufficientPrivilegesException {
		VersionedObject versionedObject = getVersionedObject();

		// Setting the timestamp displays that version. Without an open object, the call falls
		// through to super.
		if ("versiontimestamp".equals(name) && versionedObject != null) {
			// Content that is not an integer gives -1, which is passed unchanged to getVersion.
			int timestamp = ObjectTransformer.getInt(content, -1);

			HashMap param = new HashMap();

			param.put(OBJECT_PARAM, versionedObject.getVersion(timestamp));
			triggerEvent(DISPLAY_ACTION, new DefaultActionEvent(DISPLAY_ACTION, param));
			return true;
		} else {
			return super.setProperty(name, content);
		}
	}
    
	/**
	 * Get the label for the button, that creates a new version. The default is "create version",
     * but can be adapted to every situation.
	 * @return label for the button to create a new version
	 */
	public String getCreateVersionLabel() {
		return createVersionLabel;
	}
    
	/**
	 * Set the label for the button, that creates a new version. The default is "create version",
     * but can be adapted to every situation.
	 * @param createVersionLabel label
	 */
	public void setCreateVersionLabel(String createVersionLabel) {
		this.createVersionLabel = createVersionLabel;
	}
    
	/**
	 * Get the label for the button, that shows the current version. The default is "current version",
     * but can be adapted to every situation.
	 * @return label for the button to show the current version
	 */
	public String getCurrentVersionLabel() {
		return currentVersionLabel;
	}
    
	/**
	 * Set the label for the button, that shows the current version. The default is "current version",
     * but can be adapted to every situation.
	 * @param currentVersionLabel
	 */
	public void setCurrentVersionLabel(String currentVersionLabel) {
		this.currentVersionLabel = currentVersionLabel;
	}
    
	/**
	 * Get the label for the editbox, where a new version date can be entered. The default is "new version date",
     * but can be adapted to every situation.
	 * @return label for the editbox for new version date
	 */
	public String getVersionDateLabel() {
		return versionDateLabel;
	}
    
	/**
	 * Set the label for the editbox, where a new version date can be entered. The default is "new version date",
     * but can be adapted to every situation.
	 * @param versionDateLabel label for the editbox for new version date
	 */
	public void setVersionDateLabel(String versionDateLabel) {
		this.versionDateLabel = versionDateLabel;
	}

}
