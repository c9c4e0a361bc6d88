package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.plugins.form.AbstractFormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.render.ComponentRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormTemplateProcessor;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.PortletRequest;
import javax.portlet.PortletSession;

import org.apache.log4j.Logger;

/**
 * Abstract implementation of a form component. A form component is
 * part of a form. It has a label (the label is the text that is displayed
 * before the component is rendered) an is optional, readonly or active.
 * optional: triggers validation for this component, if it is false and no
 * value is set
 * readonly: triggers if a component is readonly. a readonly component is not
 * validated at all and does not offer any user input possibility. the value of a
 * readonly component should be set by the default value, using the property
 * data.
 * The renderData contains the basic component renderData
 */
public abstract class AbstractComponent extends AbstractFormElement implements FormComponent {

	/**
	 * Internal interface for accessing the internal properties of components.
	 */
	private static interface Property {
		public Object get(AbstractComponent component);
	}

	/**
	 * Class for storing all errorState information in a session variable
	 */
	private static class ErrorState {
		public boolean errorchecked;

		/**
		 * Maps each field name to the I18nString errors added for it, in insertion order,
		 * duplicates included.
		 */
		public Map partErrors = new HashMap(5);

		public List flatErrors = new ArrayList(5);

		public ErrorState() {
			errorchecked = false;
		}

		public String toString() {
			return "errorchecked: " + errorchecked + ", partErrors: " + partErrors;
		}
	}

	/**
	 * if a component is optional, triggers validation for this component
	 */
	private FormBoolSettings bOptional;

	/**
	 * defines the label
	 */
	private I18nString label;

	/**
	 * if a component is readonly, the value of this component should have a
	 * default entry set. a readonly component is not validated at all.
	 */
	private FormBoolSettings bReadonly;

	/**
	 * Render view
	 */
	private View view;

	/**
	 * Triggered on check errors
	 */
	public static final String EVENT_ON_CHECK_ERROR = "onCheckError";

	/**
	 * Triggered from {@link #reset()}
	 */
	public static final String EVENT_ON_RESET = "onReset";

	/**
	 * Triggered from {@link #onLoadFinished(PortletRequest)}
	 */
	public final static String EVENT_ON_LOAD_FINISHED = "onLoadFinished";

	/**
	 * Human readable component type, determined lazily from the class name
	 */
	private String componentType;

	/**
	 * Label name in the session
	 */
	private String sessionLabelName;

	/**
	 * Optional name in the session
	 */
	private String sessionOptionalName;

	/**
	 * Readonly name in the session
	 */
	private String sessionReadonlyName;

	/**
	 * Name of the error state name in the session
	 */
	private String sessionErrorStateName;

	/**
	 * Name of the session property for additional properties
	 */
	private String sessionPropertiesName;

	/**
	 * Additional properties for the component
	 */
	private Map properties;

	/**
	 * Map of internal properties
	 */
	private static Map internalProperties = null;

	protected AbstractComponent() {
		super();
		initComponent();
	}

	protected AbstractComponent(String id) {
		super(id);
		initComponent();
	}

	/**
	 * Initialize the names of all session properties
	 */
	protected void initSessionPropertyNames() {
		// These names must be set before any label, optional, readonly, error or property access,
		// since all of those look up values under them.
		super.initSessionPropertyNames();

		sessionLabelName = getSessionPropertyName("label");
		sessionOptionalName = getSessionPropertyName("optional");
		sessionReadonlyName = getSessionPropertyName("readonly");
		sessionErrorStateName = getSessionPropertyName("errorState");
		sessionPropertiesName = getSessionPropertyName("properties");
	}

	private void initComponent() {
		// By default a component is optional and not readonly.
		this.bOptional = FormBoolSettings.TRUE;
		this.bReadonly = FormBoolSettings.FALSE;
	}

	/**
	 * Get the localized label of the component
	 */
	public I18nString getLabel() {
		// The label is looked up under the session label name, with the configured label passed as
		// the fallback argument.
		return PortletRequestContext.getCustomizableI18nString(sessionLabelName, this.label);
	}

	/**
	 * Set the label of the component
	 * @param label label to set
	 */
	public void setLabel(String label) {
		setLabel(i18n(label));
	}

	/**
	 * Init the label of the component (used for xml configuration of the component)
	 * @param label label to set
	 */
	public void initLabel(String label) {
		// The init methods set the configured values directly. The set methods instead go through
		// PortletRequestContext under the session names.
		this.label = i18n(label);
	}

	/**
	 * Init the label of the component (used for xml configuration of the component)
	 * @param label label to set
	 */
	public void initLabel(I18nString label) {
		this.label = label;
	}

	public void setLabel(I18nString label) {
		PortletRequestContext.setCustomizableProperty(sessionLabelName, this.label, label);
	}

	/**
	 * Get a human readable form element type. Could be used to display the element type within
	 * the template. By default the last chunk of the class name is returned.
	 *
	 * @return the component type.
	 */
	public String getComponentType() {
		// The name is computed once and cached. For a class named a.b.TextInput this yields
		// "TextInput"; for a nested class the part after the last dot keeps the "$", as in
		// "Outer$Inner".
		if (this.componentType == null) {
			String[] names = getClass().getName().split("\\.");

			this.componentType = names[names.length - 1];
		}
		return this.componentType;
	}

	/**
	 * add an error info to the list
	 * 
	 * @param errorText error text
	 */
	public void setError(String errorText) {
		setError("", errorText);
	}

	/**
	 * add an error info to the list
	 * 
	 * @param errorText error text
	 */
	public void setError(I18nString errorText) {
		setError("", errorText);
	}

	/**
	 * Add an error into the list of errors with the specified key
	 * 
	 * @param fieldName
	 * @param errorText
	 */
	public void setError(String fieldName, String errorText) {
		setError(fieldName, i18n(errorText));
	}

	/**
	 * Add an error into the list of errors with the specified key
	 * 
	 * @param fieldName
	 * @param errorText
	 */
	public void setError(String fieldName, I18nString errorText) {
		// A null field name is stored under "", the same key that setError(String) and
		// setError(I18nString) use, so these errors all land in one list.
		if (fieldName == null) {
			fieldName = "";
		}

		ErrorState errorState = getErrorState();

		List eList = (List) errorState.partErrors.get(fieldName);

		if (eList == null) {
			eList = new ArrayList(5);
			errorState.partErrors.put(fieldName, eList);
		}
		eList.add(errorText);

		// flatErrors keeps each text once, while partErrors keeps every addition. After
		// setError("a", x) and setError("b", x), partErrors is {a=[x], b=[x]} but flatErrors is
		// [x].
		if (!errorState.flatErrors.contains(errorText)) {
			errorState.flatErrors.add(errorText);
		}
	}

	/**
	 * Clear errors
	 */
	public void clearErrors() {
		ErrorState errorState = getErrorState();

		errorState.flatErrors.clear();
		errorState.partErrors.clear();
		errorState.errorchecked = false;
	}

	/**
	 * Get the list of errors for the specified field name. A field name is a sub-part
	 * of this component, for example for radiobutton input fields every button is a part on
	 * its own and has an unique field name based on the id of this component.
	 * 
	 * @param fieldName name of the field to fetch the errors for
	 * @return list of errors
	 */
	public List getErrors(String fieldName) {
		ErrorState errorState = getErrorState();

		// Returns null, not an empty list, when no error was set for the field.
		return (List) errorState.partErrors.get(fieldName);
	}

	/**
	 * Get all fieldnames for which errors are registered for
	 * 
	 * @return collection of string fieldnames
	 */
	public Collection getErrorFields() {
		ErrorState errorState = getErrorState();

		// This is the live key set of the stored state, so later setError or clearErrors calls
		// change it.
		return errorState.partErrors.keySet();
	}

	/**
	 * Get list of all currently registered errors
	 * 
	 */
	public List getErrors() {
		ErrorState errorState = getErrorState();

		// Returns the stored list itself, not a copy. Changing it changes isError().
		return errorState.flatErrors;
	}

	/**
	 * Check if element currently has errors
	 */
	public boolean isError() {
		ErrorState errorState = getErrorState();

		return errorState.flatErrors.size() > 0;
	}

	/**
	 * Check if checking errors has been performed
	 */
	public boolean isErrorchecked() {
		ErrorState errorState = getErrorState();
		return errorState.errorchecked;
	}

	/**
	 * Get a FormElementInfo which contains infos about this component
	 * 
	 * @return FormComponentInfo of this component
	 */

	public FormElementInfo getFormInfo() {
		ErrorState errorState = getErrorState();
		// Errors in the form info carry a null element info, while getErrorInfos passes an info
		// built with an empty error list.
		return new ComponentElementInfoImpl(this, convertErrorInfos(null, errorState.partErrors));
	}

	/**
	 * Get the error infos of all errors currently registered for this component
	 * 
	 * @return list of error infos
	 */
	public List getErrorInfos() {
		ErrorState errorState = getErrorState();

		return convertErrorInfos(new ComponentElementInfoImpl(this, Collections.EMPTY_LIST), errorState.partErrors);
	}

	// convenience method, converts a map with erroroneous field name keys as
	// key and a list of errors as value into a list of FormElementErrorInfo
	// classes
	private List convertErrorInfos(FormElementInfo info, Map partErrors) {

		List errors = new ArrayList(partErrors.size());

		// partErrors is a HashMap, so errors come out grouped by field in no fixed field order.
		// The first entry, which feeds "errortext", is therefore not necessarily the first error
		// set.
		for (Iterator outer = partErrors.entrySet().iterator(); outer.hasNext();) {
			Map.Entry entry = (Map.Entry) outer.next();
			String field = (String) entry.getKey();
			List texts = (List) entry.getValue();
			for (Iterator inner = texts.iterator(); inner.hasNext();) {
				I18nString text = (I18nString) inner.next();
				// The label is read again for each error, so every entry reflects the current
				// label.
				errors.add(new ComponentErrorInfo(info, getLabel(), field, text));
			}
		}
		return errors;
	}

	/**
	 * set optional setting
	 * 
	 * @param optional if a component is optional, triggers validation for this
	 * component
	 * 
	 */
	public void setOptional(boolean optional) {
		setOptional(optional ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * set optional setting
	 * 
	 * @param optional if a component is optional, triggers validation for this
	 * component
	 * 
	 */
	public void setOptional(FormBoolSettings optional) {
		PortletRequestContext.setCustomizableProperty(sessionOptionalName, bOptional, optional);
	}

	/**
	 * Init optional for the component (used by xml configuration of the component)
	 * @param optional optional flag
	 */
	public void initOptional(FormBoolSettings optional) {
		bOptional = optional;
	}

	/**
	 * Set readonly flag
	 * @param readonly
	 */
	public void setReadonly(FormBoolSettings readonly) {
		PortletRequestContext.setCustomizableProperty(sessionReadonlyName, bReadonly, readonly);
	}

	/**
	 * Sets the readonly setting. If a component is readonly, the value of this
	 * component should have a default entry set. A readonly component is not
	 * validated at all.
	 * 
	 * @param readonly
	 */
	public void setReadonly(boolean readonly) {
		setReadonly(readonly ? FormBoolSettings.TRUE : FormBoolSettings.FALSE);
	}

	/**
	 * Init readonly for the component (used by xml configuration of the component)
	 * @param readonly readonly flag
	 */
	public void initReadonly(FormBoolSettings readonly) {
		bReadonly = readonly;
	}

	/**
	 * Get an unmodifyable map of all the component properties
	 */
	public Map getComponentProperties() {
		// This is a read-only view of the session map. Writes made through setComponentProperty or
		// the "properties" property show up in it.
		return Collections.unmodifiableMap(getProperties());
	}

	/**
	 * Get the component property with the specified key
	 */
	public String getComponentProperty(String key) {
		Map properties = getProperties();

		// A missing key yields "", never null. A present value is returned through toString().
		return properties.containsKey(key) ? properties.get(key).toString() : "";
	}

	/**
	 * Set the component property
	 * @param key property key
	 * @param value property value
	 */
	public void setComponentProperty(String key, String value) {
		Map properties = getProperties();

		properties.put(key, value);
	}

	/**
	 * Init the component property (used by xml configuration of the component)
	 * @param key property key
	 * @param value property value
	 */
	public void initComponentProperty(String key, String value) {
		// This writes only the configured map. The session map copies it once, on first access in
		// getProperties, so later init calls do not reach a session copy that already exists.
		if (properties == null) {
			properties = new HashMap();
		}
		properties.put(key, value);
	}

	/**
	 * Fetch readonly setting
	 * 
	 * @return true if a component is readonly, false if not
	 */
	public boolean isReadonly() {
		return PortletRequestContext.getCustomizableFormBoolSettings(sessionReadonlyName, bReadonly).getBoolValue(this);
	}

	/**
	 * Returns true, if the component currently has no errors, false otherwise.
	 */
	public boolean isValid() {
		return !isError();
	}

	/**
	 * Fetch optional setting
	 * 
	 * @return Returns true, if a component should be ignored during input
	 * validation, and false if not
	 */
	public boolean isOptional() {
		return PortletRequestContext.getCustomizableFormBoolSettings(sessionOptionalName, bOptional).getBoolValue(this);
	}

	/**
	 * fetch finished status
	 * 
	 * @return Component has finished, false otherwise
	 */
	public boolean isFinished() {
		// Components are always finished here; the "finished" property reads this value.
		return true;
	}

	/**
	 * Check this component for errors, if it is enabled, not readonly and visible
	 * 
	 * @param recursionCall True, if this is a recursive call, false if this is
	 * the initial call
	 */
	public void onCheckErrors(boolean recursionCall) {
		// Disabled, readonly or invisible components return before errorchecked is set. Their
		// existing errors are left untouched.
		if ((!isEnabled()) || (isReadonly()) || (!isVisible())) {
			return;
		}
		ErrorState errorState = getErrorState();
		// The flag is set before the subclass check runs, so onCheckComponentErrors and the event
		// handlers already see isErrorchecked() as true.
		errorState.errorchecked = true;

		onCheckComponentErrors();
		triggerEvent(EVENT_ON_CHECK_ERROR, new DefaultActionEvent(EVENT_ON_CHECK_ERROR));
	}

	/**
	 * Implement this method to do custom component error checking.
	 * 
	 */
	protected void onCheckComponentErrors() {

	}

	/**
	 * Reset the {@link #isErrorchecked()} flag
	 */
	public void reset() {
		ErrorState errorState = getErrorState();
		// Only the checked flag is reset here. Registered errors stay until clearErrors() is
		// called.
		errorState.errorchecked = false;

		onResetComponent();
		triggerEvent(EVENT_ON_RESET, new DefaultActionEvent(EVENT_ON_RESET));
	}

	/**
	 * Implement this method to do custom reset handling
	 */
	protected void onResetComponent() {

	}

	/**
	 * Get a FormRenderData object for the specified object name
	 * 
	 * @param objectName name of the object in the template
	 * @param renderStyle rendering style object
	 * @return form render data object
	 */
	protected FormRenderData getRenderData(String objectName, RenderStyle renderStyle) {
		// Without a form there is no template processor, so empty render data is returned.
		if (getForm() == null) {
			return FormRenderData.EMPTY_RENDER_DATA;
		}

		FormTemplateProcessor tplProc = getForm().getFormTemplateProcessor(
				renderStyle.getRenderRequest(), renderStyle.getRenderResponse());
		FormElementInfo formInfo = getFormInfo();
		FormRenderData data = new ComponentRenderData(tplProc, this, objectName, getComponentType(), getClassName(),
				getId());

		formInfo.setRenderData(data);

		data.put("form", tplProc.getFormInfo());
		data.put("iserror", Boolean.valueOf(isError()));

		// "errors" and "errortext" are only put when the component has errors. Templates for a
		// valid component find just "iserror" set to false.
		if (isError()) {
			List errors = getErrorInfos();

			if (errors != null) {
				data.put("errors", errors);

				if (errors.size() > 0) {
					data.put("errortext", errors.get(0).toString());
				} else {
					data.put("errortext", "");
				}
			}
		}
		return data;
	}

	public Logger getLogger() {
		return NodeLogger.getLogger(this.getClass());
	}

	/**
	 * Set the specified property
	 * @param name name of the property
	 * @param value value of the property
	 * @return true, iff the property was set successfully
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// The superclass always gets the property first. Its result is returned only for names not
		// handled below; handled names always return true.
		boolean successSetProperty = super.setProperty(name, value);

		if ("label".equals(name)) {
			setLabel(i18n(value));
		} else if ("optional".equals(name)) {
			// A value that cannot be read as a boolean keeps the current setting.
			boolean o = ObjectTransformer.getBoolean(value, isOptional());

			setOptional(o);
		} else if ("readonly".equals(name)) {
			boolean r = ObjectTransformer.getBoolean(value, isReadonly());

			setReadonly(r);
		} else if ("error".equals(name)) {
			// A null error value is ignored, so no empty error is registered.
			if (value != null) {
				if (value instanceof I18nString) {
					setError((I18nString) value);
				} else {
					setError(value.toString());
				}
			}
		} else if ("clearErrors".equals(name)) {
			clearErrors();
		} else if (this instanceof ResultComponentInterface && "data".equals(name)) {
			((ResultComponentInterface) this).setDefaultValue(value);
		} else if ("properties".equals(name)) {
			Map properties = getProperties();

			// Null clears all properties. A non-null value that is not a Map leaves them
			// unchanged.
			if (value == null) {
				properties.clear();
			} else if (value instanceof Map) {
				properties.clear();
				properties.putAll((Map) value);
			}
		} else {
			return successSetProperty;
		}
		return true;
	}

	/**
	 * Method to be called after this component was loaded from xml
	 * @param portletRequest current portlet request
	 */
	public void onLoadFinished(PortletRequest portletRequest) {
		triggerEvent(EVENT_ON_LOAD_FINISHED, new DefaultActionEvent(EVENT_ON_LOAD_FINISHED));
	}

	/**
	 * Get the datasource for the given datasource id. If datasource id is null, the default datasource
	 * is returned. It the datasource is not found in the session, the portlet context is requested for it.
	 * 
	 * @param style request style of the current request
	 * @param datasourceId id of the wanted datasource
	 * @return datasource or null if the datasource could not be found out about
	 */
	protected Datasource getDatasource(RenderStyle style, String datasourceId) {
		// A null style or request passes a null session, which skips the session lookup.
		return getDatasource(
				(style != null && style.getRenderRequest() != null) ? style.getRenderRequest().getPortletSession(false) : null,
				datasourceId);
	}

	/**
	 * Get the datasource for the given datasource id. If datasource id is null, the default datasource
	 * is returned. It the datasource is not found in the session, the portlet context is requested for it.
	 * 
	 * @param session portlet session or null
	 * @param datasourceId id of the wanted datasource
	 * @return datasource or null if the datasource could not be found out about
	 */
	protected Datasource getDatasource(PortletSession session, String datasourceId) {
		Datasource ds = null;

		// A null or empty id selects the default datasource of the portlet context. getForm() must
		// not be null here.
		if (StringUtils.isEmpty(datasourceId)) {
			ds = getForm().getElbedorPortletContext().getDatasource();
		} else {
			if (session != null) {
				PortletSession portletSession = session;
				// Portlet scope is checked before application scope. Attributes that are not
				// Datasources are skipped, and if neither scope holds one the portlet context is
				// asked.
				Object dsObject = portletSession.getAttribute(datasourceId, PortletSession.PORTLET_SCOPE);

				if (dsObject instanceof Datasource) {
					ds = (Datasource) dsObject;
				} else {
					dsObject = portletSession.getAttribute(datasourceId, PortletSession.APPLICATION_SCOPE);
					if (dsObject instanceof Datasource) {
						ds = (Datasource) dsObject;
					}
				}
			}
			if (ds == null) {
				ds = getForm().getElbedorPortletContext().getDatasource(datasourceId);
			}
		}
		return ds;
	}

	/**
	 * Read the error state variable from the session
	 * 
	 * @return the error state for this element
	 */
	private ErrorState getErrorState() {
		// One ErrorState exists per component under its session name. Callers change the returned
		// object in place and never store it back, so the instance stored here is the one they
		// rely on.
		ErrorState errorState = (ErrorState) PortletRequestContext.getCustomizableObject(sessionErrorStateName, null, ErrorState.class);

		// On first access an empty state is created and stored, so the error accessors never see
		// null. An empty state has errorchecked false and no errors.
		if (errorState == null) {
			errorState = new ErrorState();
			PortletRequestContext.setCustomizableProperty(sessionErrorStateName, null, errorState);
		}

		return errorState;
	}

	/**
	 * Get the map of component properties stored in the session, initialized
	 * from the configured properties when not present yet
	 */
	private Map getProperties() {
		Map properties = (Map) PortletRequestContext.getCustomizableObject(sessionPropertiesName, null, Map.class);

		// The first access copies the configured properties into a new map stored in the session.
		// Later changes go to that copy, not to the configured map.
		if (properties == null) {
			properties = new HashMap();
			if (this.properties != null) {
				properties.putAll(this.properties);
			}
			PortletRequestContext.setCustomizableProperty(sessionPropertiesName, null, properties);
		}

		return properties;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	// Initialize the internal property map
	static {
		// This map is static and filled once when the class loads, so it is shared by all
		// components.
		internalProperties = new HashMap(12);

		internalProperties.put("label", new Property() {
			public Object get(AbstractComponent element) {
				return element.getLabel();
			}
		});

		internalProperties.put("type", new Property() {

			public Object get(AbstractComponent element) {
				return element.getComponentType();
			}
		});

		internalProperties.put("optional", new Property() {
			public Object get(AbstractComponent element) {
				return Boolean.valueOf(element.isOptional());
			}
		});

		internalProperties.put("readonly", new Property() {
			public Object get(AbstractComponent element) {
				return Boolean.valueOf(element.isReadonly());
			}
		});

		// Components that are not result components yield null for "data".
		internalProperties.put("data", new Property() {
			public Object get(AbstractComponent element) {
				if (element instanceof ResultComponentInterface) {
					return ((ResultComponentInterface) element).getResultValue();
				} else {
					return null;
				}
			}
		});

		internalProperties.put("components", new Property() {
			public Object get(final AbstractComponent element) {
				// Components that cannot resolve sub-components yield null for "components".
				if (element instanceof ResolvableComponent) {
					return new Resolvable() {
						public Object getProperty(String key) {
							return ((ResolvableComponent) element).getComponent(key);
						}

						public Object get(String key) {
							return getProperty(key);
						}

						public boolean canResolve() {
							return true;
						}
					};
				} else {
					return null;
				}
			}
		});

		internalProperties.put("valid", new Property() {
			public Object get(AbstractComponent element) {
				return Boolean.valueOf(element.isValid());
			}
		});

		internalProperties.put("finished", new Property() {
			public Object get(AbstractComponent element) {
				return Boolean.valueOf(element.isFinished());
			}
		});

		internalProperties.put("properties", new Property() {
			public Object get(AbstractComponent element) {
				// The map is wrapped around the session properties map, so it reads the same data
				// that getComponentProperty reads.
				return new ChangeableMap(element.getProperties());
			}
		});

		internalProperties.put("error", new Property() {
			public Object get(AbstractComponent element) {
				return Boolean.valueOf(element.isError());
			}
		});

		internalProperties.put("errors", new Property() {
			public Object get(AbstractComponent element) {
				return element.getErrorInfos();
			}
		});

		internalProperties.put("errortext", new Property() {
			public Object get(AbstractComponent element) {
				// The same rule as in getRenderData: the first error info, or "" when there is no
				// error.
				if (element.isError()) {
					List errors = element.getErrorInfos();
					if (errors.size() > 0) {
						return errors.get(0).toString();
					} else {
						return "";
					}
				} else {
					return "";
				}
			}
		});
	}

	public Object getProperty(String key) {
		// Internal properties take precedence over the superclass for the same key, so "label",
		// "data", "error" and the others always resolve here.
		Property prop = (Property) internalProperties.get(key);
		if (prop != null) {
			return prop.get(this);
		} else {
			return super.getProperty(key);
		}
	}

	/**
	 * Get the list stored in the session under the given property name,
	 * creating and storing an empty list when none is present yet
	 * @param propertyName name of the session property
	 * @return list stored for the property
	 */
	protected List getListPropertyFromSession(String propertyName){
		// An empty list is created and stored on first access, so callers never get null, and
		// later calls return the stored list.
		List propertyValue = (List)PortletRequestContext.getCustomizableObject(propertyName, null,List.class);
			
		if (propertyValue == null) {
			propertyValue = new Vector();
			PortletRequestContext.setCustomizableProperty(propertyName, null, propertyValue);
		}
		
		return propertyValue;
	}

}
