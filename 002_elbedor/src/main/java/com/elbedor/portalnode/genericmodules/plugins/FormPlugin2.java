/*
 * Builds a portlet form that holds a tree of form components and a set of named buttons, renders
 * them through a template, and loads submitted values back into the tree. On render it issues a
 * render key that the browser sends back with the next action; processAction rejects actions whose
 * key does not match unless protection is off or the key is "none". processAction runs in a fixed
 * order: it loads the field values, checks the buttons, finishes loading, runs the form actions,
 * then fires the after-action event. The render key, the focus flag and the view properties are
 * kept as customizable properties under names set in initSessionPropertyNames. Parameter names are
 * built and decoded by a prefixer under the form id, with "c" for components and "b" for buttons.
 */
package com.elbedor.portalnode.genericmodules.plugins;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.lib.upload.FileInformation;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.plugin.AbstractElbedorPlugin;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.base.ChangeableMap;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.portalnode.formatter.ElbedorNumberFormatter;
import com.elbedor.portalnode.genericmodules.object.generator.CallableActionsInvoker;
import com.elbedor.portalnode.genericmodules.plugins.form.Form;
import com.elbedor.portalnode.genericmodules.plugins.form.FormActionListener;
import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.SubmitListener;
import com.elbedor.portalnode.genericmodules.plugins.form.button.Button;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CollectionComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FileUploadComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ResultComponentInterface;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.FormPrefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.ResponseNamespacePrefixMapper;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormTemplateProcessor;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormTemplateProcessorImpl;
import com.elbedor.portalnode.portal.ElbedorRenderResponse;
import com.elbedor.portalnode.portal.event.ActionListener;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;

import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;

/**
 * Acts as the Form for its components. registerElement keeps its id index and button list up to
 * date as elements are attached, and getProperty exposes components, properties and callable
 * actions to resolvers.
 */
public class FormPlugin2 extends AbstractElbedorPlugin implements Form {
	public static final String EVENT_ON_BEFORE_LOAD = "onBeforeLoad";
	public static final String EVENT_ON_BEFORE_LOAD_FINISHED = "onBeforeLoadFinished";
	public static final String EVENT_ON_LOAD_FINISHED = "onLoadFinished";
	public static final String EVENT_ON_AFTER_PROCESS_ACTION = "onAfterProcessAction";

	public static final String ENCTYPE_DEFAULT = "application/x-www-form-urlencoded";

	public static final String ENCTYPE_MULTIPART = "multipart/form-data";

	public static final String ENCTYPE_AUTO = "";

	public static final String FORM_PREFIX = "formplugin2";

	public static final String COMPONENT_PREFIX = "c";

	public static final String BUTTON_PREFIX = "b";

	/**
	 * request parameter carrying the renderkey. it must have the same content as the
	 * last rendered key
	 */
	public static final String RENDERKEY = "key";

	/**
	 * response property used to pass the current renderKey to the action urls
	 */
	public static final String RENDERKEY_PARAMETER = "com.elbedor.portalnode.actionurl.key";

	/**
	 * Buttons added through setButton, keyed by name. The LinkedHashMap keeps insertion order, so
	 * buttons render and load their values in the order they were added.
	 */
	private HashMap buttons;

	private ListComponent rootComponent;

	/**
	 * Index from component id to component, filled by registerElement. getComponentById, the
	 * componentResolver and getProperty all read from it.
	 */
	private HashMap componentIds;

	/**
	 * An explicit encoding type. null or ENCTYPE_AUTO lets getEncType choose from needsMultipart.
	 */
	private String encType;

	/**
	 * Set by registerElement when a FileUploadComponent is registered. unregisterElement does not
	 * clear it, so it stays set once any upload component registers.
	 */
	private boolean needsMultipart;

	/**
	 * Buttons passed to registerElement. processAction asks each of them whether it was submitted,
	 * which is separate from the named buttons map.
	 */
	private Collection formButtons;

	/**
	 * Rebuilt by setId, so encoded parameter names always carry the current form id.
	 */
	private FormPrefixer prefixer;

	/**
	 * this resolvable can map component ids to components
	 */
	protected Resolvable componentResolver;

	/**
	 * invoker for callable actions
	 * 
	 * @see #setCallableActionsInvoker(CallableActionsInvoker)
	 */
	protected CallableActionsInvoker callableActionsInvoker;

	/**
	 * Names of the customizable properties holding the focus flag, render key and view properties.
	 * They stay null until initSessionPropertyNames runs, and render, processAction and
	 * getProperties need them.
	 */
	private String sessionDoFocusName;

	private String sessionRenderKeyName;

	protected String className;

	/**
	 * When false, processAction skips the render key check and also leaves the key valid after the
	 * action.
	 */
	protected boolean doubleClickProtection = true;

	private String sessionPropertiesName;

	/**
	 * Initial view properties from initViewProperty. getProperties copies them only when it first
	 * creates the stored map.
	 */
	private Map properties;

	/**
	 * Starts with an unnamed root list and a prefixer with an empty name. setId later replaces
	 * both with versions built from the real id.
	 */
	public FormPlugin2() {
		rootComponent = new ListComponent();
		buttons = new LinkedHashMap();
		componentIds = new HashMap();
		formButtons = new ArrayList(3);
		needsMultipart = false;
		prefixer = createFormPrefixer("");

		// Looks components up by id rather than by path, the same way getComponentById does.
		// getProperty returns it for the key "components".
		componentResolver = new Resolvable() {
			public boolean canResolve() {
				return true;
			}

			public Object get(String key) {
				return componentIds.get(key);
			}

			public Object getProperty(String key) {
				return get(key);
			}
		};
	}

	/**
	 * Derives the three property names from the plugin's own session property naming, so each form
	 * instance keeps its own render key, focus flag and properties.
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionDoFocusName = getSessionPropertyName("doFocus");
		sessionRenderKeyName = getSessionPropertyName("renderKey");
		sessionPropertiesName = getSessionPropertyName("properties");
	}

	/**
	 * Replaces the root list with one named after the id and copies each child over by name. It
	 * then rebuilds the prefixer. If a child is rejected with IllegalComponentIdException, the
	 * error is only logged and the prefixer keeps its old id.
	 */
	public void setId(String ID) {
		super.setId(ID);
		try {
			ListComponent oldRoot = rootComponent;

			rootComponent = new ListComponent(ID);
			rootComponent.setForm(this);
			Set names = oldRoot.getComponentNames();
			Iterator it = names.iterator();

			while (it.hasNext()) {
				String name = (String) it.next();

				rootComponent.setComponent(name, (FormComponent) oldRoot.getComponent(name));
			}
			prefixer = createFormPrefixer(ID);
		} catch (IllegalComponentIdException e) {
			logFatal("invalid id for rootcomponent", e);
		}
	}

	public String getFormName() {
		return getId();
	}

	/**
	 * A non-empty encType is returned as set. For null or "" the type comes from needsMultipart,
	 * e.g. a registered upload component yields "multipart/form-data", otherwise
	 * "application/x-www-form-urlencoded".
	 */
	public String getEncType() {
		if (encType != null) {
			if (!"".equals(encType)) {
				return encType;
			}
		} else {
			if ("".equals(encType)) {
				return encType;
			}
		}
		return (needsMultipart) ? ENCTYPE_MULTIPART : ENCTYPE_DEFAULT;
	}

	public void setEncType(String encType) {
		this.encType = encType;
	}

	public Prefixer getPrefixer() {
		return prefixer;
	}

	/**
	 * The "rc" parameter names the component that serves the resource. Its value is decoded with
	 * the component prefixer and resolved as a path from the root.
	 */
	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		String renderComponent = request.getParameter("rc");

		if (renderComponent != null) {
			Prefixer prefix = prefixer.getPrefixer(COMPONENT_PREFIX);
			String component = prefix.decode(renderComponent);
			FormElement addressedComponent = rootComponent.resolveComponent(component);

			if (addressedComponent == null) {
				// If no component sits at the decoded path, the raw "rc" value is tried as a
				// component id.
				addressedComponent = getComponentById(renderComponent);
			}
			if (addressedComponent != null) {
				Map requestParams = new HashMap();
				String dParamName;

				// Only parameters whose names decode under this component's own prefix are passed
				// on, keyed by their decoded names; decode returns null for all others.
				prefix = prefix.getPrefixer(component);

				String paramName;
				Enumeration paramNames = request.getParameterNames();

				while (paramNames.hasMoreElements()) {
					paramName = (String) paramNames.nextElement();
					dParamName = prefix.decode(paramName);
					if (dParamName != null) {
						requestParams.put(dParamName, request.getParameter(paramName));
					}
				}
				addressedComponent.serveResource(request, requestParams, response);
			} else {
				logerror("component {" + renderComponent + "} cannot serve resource: component not found");
			}
		}
		// Callable actions get the resource id whether or not "rc" was present, so one request can
		// reach both a component and an action.
		String resourceId = request.getResourceID();

		if (callableActionsInvoker != null) {
			callableActionsInvoker.invoke(resourceId, request, response);
		}
	}

	/**
	 * The render key is set on the response before the action URL is built, so the URL can carry
	 * it.
	 */
	public void render(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		try {
			// re-generate the renderKey to be delivered to the user
			regenerateRenderKey(renderResponse);
			// check the focused component
			Boolean doFocus = PortletRequestContext.getCustomizableBooleanSettings(sessionDoFocusName,
				Boolean.FALSE);

			// The flag is TRUE only right after processAction. The first component is focused when
			// nothing else holds focus, then the flag is cleared so later renders do not focus
			// again.
			if (doFocus.booleanValue()) {
				// take first component to focus if no other was focused
				if (getRootComponent().getFocusedField() == null) {
					getRootComponent().focus();
				}
				PortletRequestContext.setCustomizableProperty(sessionDoFocusName, Boolean.FALSE, Boolean.FALSE);
			} else {
				// Without a pending focus request, any stale focus is dropped before rendering.
				getRootComponent().clearFocus();
			}

			RenderStyle renderStyle = new RenderStyle(renderRequest, renderResponse);

			// Components render with names under the "c" prefix, matching how loadParameterValues
			// reads them back.
			FormRenderData rd = rootComponent.render(prefixer.getPrefixer(COMPONENT_PREFIX), renderStyle);
			// if we had a sendredirect, restore the old renderkey

			if (renderResponse instanceof ElbedorRenderResponse) {
				ElbedorRenderResponse gRenderResponse = (ElbedorRenderResponse) renderResponse;
				String seeOtherLocation = gRenderResponse.getProperty("com.elbedor.portalnode.response.303");

				// A non-empty 303 property on an ElbedorRenderResponse marks a redirect. The key
				// that regenerateRenderKey replaced becomes current again and is set on the
				// response.
				if (!StringUtils.isEmpty(seeOtherLocation)) {
					restoreOldRenderKey(renderResponse);
				}
			}

			// add layout settings to rendered structure (for buttons)
			Vector buttonData = new Vector(buttons.size());
			Iterator buttonIterator = buttons.entrySet().iterator();
			Prefixer bPrefixer = prefixer.getPrefixer(BUTTON_PREFIX);

			while (buttonIterator.hasNext()) {
				Map.Entry entry = (Map.Entry) buttonIterator.next();
				Button button = (Button) entry.getValue();

				// Each button gets a prefixer under "b" plus its own name, e.g. button "save"
				// renders under "b" then "save", the same path processAction uses to read it.
				buttonData.add(button.render(bPrefixer.getPrefixer((String) entry.getKey()), renderStyle));
			}

			FormTemplateProcessor tplProc = getFormTemplateProcessor(renderRequest, renderResponse);
			Map data = new HashMap(5);

			// The template gets four entries: form info, rendered content, the action URL and the
			// button data. className picks the output variant.
			PortletURL actionURL = renderResponse.createActionURL();

			data.put("form", tplProc.getFormInfo());
			data.put("content", rd);
			data.put("actionurl", actionURL);
			data.put("buttons", buttonData);
			PrintWriter writer = renderResponse.getWriter();

			writer.println(tplProc.getFormOutput(data, className));
		} catch (Throwable t) {
			throw (t);
		}
	}

	/**
	 * super.processAction runs before the key check, so it runs even for actions that are then
	 * ignored.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		super.processAction(actionRequest, actionResponse);
		// The key is marked invalid after a successful action only when protection is on, so the
		// next render issues a fresh key.
		boolean resetRenderKey = true;
		RenderKey renderKeyObject = getRenderKey();

		// check renderkey for validity
		if (doubleClickProtection) {
			if (logger.isDebugEnabled()) {
				logger.debug("Checking renderkey for validity: last renderkey is {" + renderKeyObject.renderKey
					+ "}, sent renderkey is {" + actionRequest.getParameter(RENDERKEY) + "}");
			}

			// The check fails when no key was issued yet or the stored key was already marked
			// invalid. Otherwise the sent "key" parameter must equal the stored key exactly.
			boolean validRenderKeyFound = (renderKeyObject.renderKey == null || renderKeyObject.renderKeyInvalid ? false : renderKeyObject.renderKey.equals(actionRequest.getParameter(RENDERKEY)));

			// A sent key of "none", in any case, bypasses the check. Any other mismatch stops
			// here.
			if (!validRenderKeyFound && !"none".equalsIgnoreCase(ObjectTransformer.getString(actionRequest.getParameter(RENDERKEY), ""))) {
				// Log warning and return without triggering any action
				logger.warn("Found invalid renderkey (was {" + actionRequest.getParameter(RENDERKEY) + "}, but expected {"
					+ renderKeyObject.renderKey + "}), ignoring this action request.");
				// Returning here skips all loading, events and the key reset, so the stored key
				// stays as it was.
				return;
			} else if (logger.isDebugEnabled()) {
				if ("none".equalsIgnoreCase(ObjectTransformer.getString(actionRequest.getParameter(RENDERKEY), ""))) {
					logger.debug("Sent renderkey was set to {none}: check is disabled for this request (action will be performed now).");
				} else {
					logger.debug("Found valid renderkey, action will be performed now.");
				}
			}
		} else {
			resetRenderKey = false;
			if (logger.isDebugEnabled()) {
				logger.debug("Double-click protection is disabled, action will be performed now.");
			}
		}

		// Reset the focus
		getRootComponent().clearFocus();

		triggerPluginEvent(new DefaultActionEvent(EVENT_ON_BEFORE_LOAD));

		Prefixer prefix = prefixer.getPrefixer(COMPONENT_PREFIX);

		// first pass: receive each field
		this.loadParameterValues(prefix, rootComponent, actionRequest);

		// Button values load under "b" plus the button name, mirroring how render named them.
		Prefixer bPrefix = prefixer.getPrefixer(BUTTON_PREFIX);

		Iterator it = buttons.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			Button button = (Button) entry.getValue();

			loadParameterValues(bPrefix.getPrefixer(name), button, actionRequest);
		}

		// second pass: check whether the buttons have been pushed or not
		// (gather all buttons that have been submitted in order to process them
		// at the end
		// of this method)
		List btnSubmitted = new Vector(1);
		Button button;
		// Submitted buttons are only collected here. Their onProcessSubmit runs later in
		// processFormActions, after all values are loaded and onLoadFinished has run.
		Iterator formButtonIterator = formButtons.iterator();

		while (formButtonIterator.hasNext()) {
			button = (Button) formButtonIterator.next();
			if (button.onSubmitCheck()) {
				btnSubmitted.add(button);
			}
		}

		RuntimeProfiler.beginMark("FormPlugin2.processAction/onLoadFinished");
		// Listeners see onBeforeLoadFinished before the root's onLoadFinished, and onLoadFinished
		// after it.
		triggerPluginEvent(new DefaultActionEvent(EVENT_ON_BEFORE_LOAD_FINISHED));
		rootComponent.onLoadFinished(actionRequest);
		RuntimeProfiler.endMark("FormPlugin2.processAction/onLoadFinished");
		triggerPluginEvent(new DefaultActionEvent(EVENT_ON_LOAD_FINISHED));

		RuntimeProfiler.beginMark("FormPlugin2.processAction/processFormActions");
		processFormActions(actionRequest, btnSubmitted);
		RuntimeProfiler.endMark("FormPlugin2.processAction/processFormActions");

		triggerPluginEvent(new DefaultActionEvent(EVENT_ON_AFTER_PROCESS_ACTION));
		// Sets the focus flag so that the next render focuses a component.
		PortletRequestContext.setCustomizableProperty(sessionDoFocusName, Boolean.FALSE, Boolean.TRUE);
		if (resetRenderKey) {
			resetRenderKey();
		}
	}

	/**
	 * Copies request values into the element's fields, reading each field name under the given
	 * prefixer. The path depends on the request content type.
	 */
	private void loadParameterValues(Prefixer prefix, FormElement element, ActionRequest request) {
		FormComponent formComponent;
		String fieldName;
		String[] parameterValues = null;
		String[] valueFromBody = null;

		FileUploadComponent fileUploadComponent;

		try {
			RuntimeProfiler.beginMark("FormPlugin2.processAction/loadParameterValues");
			List fieldNames = element.getFieldNames();
			String requestContentType = request.getContentType();

			// A missing content type is treated as url-encoded.
			if (requestContentType == null) {
				logwarn("no content type given in request, supposing default " + ENCTYPE_DEFAULT);
				requestContentType = ENCTYPE_DEFAULT;
			} else if (requestContentType.indexOf(";") >= 0) {
				// Parameters after ";" are dropped, e.g. "multipart/form-data; boundary=x" becomes
				// "multipart/form-data".
				requestContentType = requestContentType.substring(0, requestContentType.indexOf(";"));
			}

			// A mismatch with getEncType is only logged, and the values still load by the actual
			// request type.
			if (!requestContentType.equalsIgnoreCase(this.getEncType())) {
				logwarn("content type " + requestContentType + " does not match expected content type " + this.getEncType());
			}

			if (ENCTYPE_DEFAULT.equals(requestContentType)) {
				// application/x-www-form-urlencoded
				for (int i = 0; i < fieldNames.size(); i++) {
					fieldName = (String) fieldNames.get(i);
					parameterValues = request.getParameterValues(prefix.getParameterName(fieldName));

					// A field with no matching parameter keeps its previous value. Only fields
					// present in the request are overwritten.
					if (parameterValues != null) {
						// Copy the parameter values into a List object
						List valueList = new Vector();

						for (int j = 0; j < parameterValues.length; j++) {
							valueList.add(parameterValues[j]);
						}
						element.setFieldValues(fieldName, valueList);
					}
				}
			} else if (ENCTYPE_MULTIPART.equals(requestContentType)) {
				// multipart/form-data
				for (int i = 0; i < fieldNames.size(); i++) {
					fieldName = (String) fieldNames.get(i);
					parameterValues = request.getParameterValues(prefix.getParameterName(fieldName));

					// The field name is resolved as a path from the root component, whatever
					// element is being loaded.
					formComponent = this.resolveComponent(fieldName);
					if (this.isUploadComponent(formComponent)) {
						FileInformation fileInformation;

						fileUploadComponent = (FileUploadComponent) formComponent;
						parameterValues = null;
						try {
							fileInformation = this.getFileUploadProvider().getFileInformation(prefix.getParameterName(fieldName));
							// File information is stored only for files larger than zero bytes. An
							// empty upload leaves any earlier file in place.
							if (fileInformation != null && fileInformation.getFileSize() > 0) {
								fileUploadComponent.setFileInformation(fileInformation);
								fileUploadComponent.setFileUploadCorrupted(false);
							}

							// Errors are cleared only on this success path. The catch blocks below
							// set an upload error instead.
							fileUploadComponent.clearErrors();
						} catch (FileUploadBase.SizeLimitExceededException e) {
							ElbedorNumberFormatter numberFormatter = (ElbedorNumberFormatter) getElbedorPortletContext().getImp(
								ElbedorNumberFormatter.class);
							I18nString error = i18n("size limit of $allowedsize exceeded");

							error.setParameter("allowedsize", numberFormatter.filesize(Long.toString(this.getFileUploadProvider().getMaxFilesize())));
							fileUploadComponent.setFileUploadError(error);
						} catch (FileUploadException e) {
							logger.error("file upload error", e);
							fileUploadComponent.setFileUploadError(i18n("general file upload error"));
						} catch (FileNotFoundException e) {
							// works as designed
						}
					} else {

						// Values parsed from the multipart body replace request parameter values
						// when the provider has any for this name.
						valueFromBody = this.getFileUploadProvider().getParameterValues(prefix.getParameterName(fieldName));
						if (valueFromBody != null) {
							parameterValues = valueFromBody;
						}
						if (parameterValues != null) {
							// Copy the parameter values into a List object
							List valueList = new Vector();

							for (int j = 0; j < parameterValues.length; j++) {
								valueList.add(parameterValues[j]);
							}
							element.setFieldValues(fieldName, valueList);
						}

					}
				}
			} else {
				// For any other content type no values are loaded at all.
				logger.error("unsupported content type " + requestContentType + " in processAction of form " + this.getFormName());
			}
		} finally {
			RuntimeProfiler.endMark("FormPlugin2.processAction/loadParameterValues");
		}
	}

	/**
	 * call onFormAction on the action component and onSubmit on all given buttons
	 */
	private void processFormActions(ActionRequest request, Collection submittedButtons) {
		Iterator it;
		Button button;
		// "ac" carries the encoded path of the component that receives the action, and "an"
		// carries the action name.
		String actionComponent = request.getParameter("ac");

		if (actionComponent != null && actionComponent.length() > 0) {
			Prefixer cPrefix = prefixer.getPrefixer(COMPONENT_PREFIX);
			String component = cPrefix.decode(actionComponent);
			FormElement comp = rootComponent.resolveComponent(component);

			// The action runs only when the path resolves to an enabled component that implements
			// FormActionListener. Otherwise it is skipped without logging.
			if (comp != null && comp instanceof FormActionListener && comp.isEnabled()) {
				FormActionListener actionListener = (FormActionListener) comp;
				Map eventParams = new HashMap();
				String dParamName;

				// As in serveResource, only parameters encoded under this component's prefix
				// become event parameters, keyed by their decoded names.
				cPrefix = cPrefix.getPrefixer(component);

				String paramName;
				Enumeration paramNames = request.getParameterNames();

				while (paramNames.hasMoreElements()) {
					paramName = (String) paramNames.nextElement();
					dParamName = cPrefix.decode(paramName);
					if (dParamName != null) {
						eventParams.put(dParamName, request.getParameter(paramName));
					}
				}
				actionListener.onFormAction(this, new DefaultActionEvent(request.getParameter("an"), eventParams),
					request, PortletRequestContext.getActionResponse());
			}
		}

		// second pass: let the buttons fire the onSubmit event
		it = submittedButtons.iterator();

		// Buttons run after the component action, in the order they were registered.
		while (it.hasNext()) {
			button = (Button) it.next();
			button.onProcessSubmit(request);
		}
	}

	private boolean isUploadComponent(FormComponent formComponent) {
		return (formComponent instanceof FileUploadComponent);
	}

	public boolean isFinished() {
		return rootComponent.isFinished();
	}

	public boolean isError() {
		return rootComponent.isError();
	}

	public void reset() {
		rootComponent.reset();
	}

	public CollectionComponent getRootComponent() {
		return this.rootComponent;
	}

	public Collection getErrorComponents() {
		return null;
	}

	public Collection getFormInfos() {
		return rootComponent.getFormInfos();
	}

	public FormComponent getComponent(String name) {
		return (FormComponent) rootComponent.getComponent(name);
	}

	public FormComponent resolveComponent(String resolvePath) {
		return (FormComponent) rootComponent.resolveComponent(resolvePath);
	}

	/**
	 * Looks up by the id registered through registerElement, not by name or path.
	 */
	public FormComponent getComponentById(String id) {
		return (FormComponent) componentIds.get(id);
	}

	public FormComponent setComponent(String name, FormComponent component) throws IllegalComponentIdException {
		return rootComponent.setComponent(name, component);
	}

	public FormComponent removeComponent(String name) {
		return rootComponent.removeComponent(name);
	}

	/**
	 * Attaches the button to this form first. A rejected id is printed but the button is still
	 * stored.
	 */
	public Button setButton(String name, Button button) {
		try {
			button.setForm(this);
		} catch (IllegalComponentIdException e) {
			e.printStackTrace();
		}

		// Returns the button previously stored under this name, or null.
		return (Button) buttons.put(name, button);
	}

	/**
	 * The button checks the whole root component for errors when submitted.
	 */
	public Button setCheckButton(String name, DefaultButton button) {
		button.setErrorComponent(this.rootComponent);
		return setButton(name, button);
	}

	/**
	 * The button resets the whole root component when submitted.
	 */
	public Button setResetButton(String name, DefaultButton button) {
		button.setResetComponent(this.rootComponent);
		return setButton(name, button);
	}

	public Button getButton(String name) {
		return (Button) buttons.get(name);
	}

	public Collection getButtons() {
		return buttons.values();
	}

	/**
	 * Add the listener for the button with given name
	 * 
	 * @param buttonName
	 *        name of the button
	 * @param listener
	 *        listener to add
	 */
	public void addSubmitListener(String buttonName, final SubmitListener listener) {
		// The button must already be added with setButton, otherwise IllegalArgumentException is
		// thrown.
		Button bInfo = (Button) buttons.get(buttonName);

		if (bInfo == null) {
			throw new IllegalArgumentException("Invalid Button name (" + buttonName + ")");
		}
		// Wraps the SubmitListener so it receives this form when the button fires "onSubmit".
		bInfo.addListener("onSubmit", new ActionListener() {
			public void onEvent(ActionEvent event) {
				listener.onSubmit(FormPlugin2.this);
			}
		});
	}

	public FormTemplateProcessor getFormTemplateProcessor(RenderRequest renderRequest, RenderResponse renderResponse) {
		return new FormTemplateProcessorImpl(this, renderRequest, renderResponse);
	}

	/**
	 * will register parts of the object tree
	 * 
	 * @param element
	 * @throws IllegalComponentIdException
	 */
	public void registerElement(FormElement element) throws IllegalComponentIdException {
		// Called as elements join the tree. Components are indexed by id and buttons are collected
		// for the submit check.
		String id = element.getId();

		if (element instanceof FormComponent) {
			// Upload components switch the automatic encoding to multipart even without an id.
			if (isUploadComponent((FormComponent) element)) {
				needsMultipart = true;
			}
			// Components with a null or empty id are not indexed and cannot be found by id.
			if (id == null || "".equals(id)) {
				return;
			}
			// Registering the same element again is allowed. A different element with the same id
			// is rejected.
			if (componentIds.containsKey(id) && componentIds.get(id) != element) {
				throw new IllegalComponentIdException("Duplicate component id: " + id);
			}
			componentIds.put(id, element);
		} else if (element instanceof Button) {
			formButtons.add(element);
		}
	}

	/**
	 * will unregister parts of the object tree
	 * 
	 * @param element
	 */
	public void unregisterElement(FormElement element) {
		// Only elements with a non-empty id are removed from the index or the button list.
		String id = element.getId();

		if (id != null && !"".equals(id)) {
			if (element instanceof FormComponent) {
				if (componentIds.containsKey(id)) {
					componentIds.remove(id);
				} else {
					return;
				}
			} else if (element instanceof Button) {
				formButtons.remove(element);
			}
		}
	}

	public ElbedorPortletContext getElbedorPortletContext() {
		return getModule().getElbedorPortletContext();
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Keys are checked in order, so a component id of "callableactions" is matched before the
	 * callable actions key and returns that component's result instead.
	 */
	public Object getProperty(String key) {
		Object prop = null;

		if ("components".equals(key)) {
			return componentResolver;
		} else if ("properties".equals(key)) {
			return new ChangeableMap(getProperties());
		} else if (componentIds.containsKey(key)) {
			FormComponent component = (FormComponent) componentIds.get(key);

			// Components that do not implement ResultComponentInterface yield null rather than
			// falling through to super.
			if (component instanceof ResultComponentInterface) {
				prop = ((ResultComponentInterface) component).getResultValue();
			}
		} else if ("callableactions".equals(key)) {
			return getCallableactionsResolvable();
		} else {
			prop = super.getProperty(key);
		}
		return prop;
	}

	/**
	 * Builds the key from the component path and field, e.g. path "address" and field "zip" give
	 * "c.address.zip", and maps it to postName.
	 */
	public String mapComponentField(String componentPath, String fieldname, String postName) {
		return prefixer.getMapper().map("c." + componentPath + "." + fieldname, postName);
	}

	/**
	 * creates a FormPrefixer with the given top level name. this prefix is used to create
	 * unique
	 * identifiers for parameters and other input elements in the form.
	 */
	private FormPrefixer createFormPrefixer(String name) {
		// The name goes to the response namespace mapper, and the prefixer itself starts with an
		// empty prefix.
		return new FormPrefixer("", new ResponseNamespacePrefixMapper(name));
	}

	/**
	 * give this form additional knowledge, that it needs to generate a new renderkey
	 * when rendering is triggered.
	 */
	public void resetRenderKey() {
		// Only marks the key. regenerateRenderKey creates the new one on the next render.
		getRenderKey().renderKeyInvalid = true;
	}

	/**
	 * Puts back the key from before the last regeneration and marks it valid, so an action sent
	 * with that key passes the check.
	 */
	protected void restoreOldRenderKey(RenderResponse renderResponse) {
		RenderKey renderKeyObject = getRenderKey();

		renderKeyObject.renderKey = renderKeyObject.oldRenderKey;
		renderKeyObject.renderKeyInvalid = false;
		renderResponse.setProperty(RENDERKEY_PARAMETER, renderKeyObject.renderKey);
	}

	/**
	 * regenerate the renderKey if there is none or it was invalidated, keeping the old one,
	 * and report the current key on the response
	 */
	protected void regenerateRenderKey(RenderResponse renderResponse) {
		RenderKey renderKeyObject = getRenderKey();

		// A key is kept across renders until it is missing or invalidated, so repeated renders
		// without an action report the same key.
		if (renderKeyObject.renderKey == null || renderKeyObject.renderKeyInvalid) {
			renderKeyObject.oldRenderKey = renderKeyObject.renderKey;
			// The new key is the current time in milliseconds as a decimal string. The previous
			// key stays in oldRenderKey for restoreOldRenderKey.
			renderKeyObject.renderKey = Long.toString(System.currentTimeMillis());
			renderKeyObject.renderKeyInvalid = false;
		}
		renderResponse.setProperty(RENDERKEY_PARAMETER, renderKeyObject.renderKey);
	}

	/**
	 * check whether the given FormComponent reports any errors and perform focusing on the
	 * according error field. checkErrors will be delegated to error component as well.
	 * 
	 * @param errorComponent
	 *        component to be checked as {@link FormComponent}
	 * @param clearFirst
	 *        whether to clear the errors prior to checking
	 * @return boolean, whether component says iserror
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.Form#checkErrors(com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent,
	 *      boolean)
	 */
	public boolean checkErrors(FormComponent errorComponent, boolean clearFirst) {
		// The component first checks itself. When it reports errors, it must name at least one
		// error field, and the first focusable one is focused.
		if (clearFirst && errorComponent != null) {
			errorComponent.clearErrors();
		}
		boolean componentIsError = false;

		if (errorComponent != null) {
			errorComponent.onCheckErrors(false);
			componentIsError = errorComponent.isError();
			HashMap map = new HashMap(1);

			map.put("iserror", componentIsError);
			if (componentIsError) {
				Collection c = errorComponent.getErrorFields();

				// Reporting an error without any error field is treated as a contract breach and
				// throws IllegalStateException.
				if (c.size() == 0) {
					throw new IllegalStateException("Component has errors, but no fields declared!");
				}
				Iterator errors = c.iterator();
				String fieldName;

				while (errors.hasNext()) {
					fieldName = (String) errors.next();
					// Fields are tried in the order getErrorFields returns them, and only one gets
					// focus.
					if (errorComponent.isFocusable(fieldName)) {
						errorComponent.focus(fieldName);

						break;
					}
				}
			}
		}
		return componentIsError;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * enables or disables doubleClickProtection (enabled by default). when disabled, the
	 * sent RenderKey is ignored when processing actions.
	 */
	public void setDoubleClickProtection(boolean doubleClickProtection) {
		this.doubleClickProtection = doubleClickProtection;
	}

	/**
	 * get the current {@link RenderKey}, for internal use
	 * 
	 * @return {@link RenderKey}
	 */
	protected RenderKey getRenderKey() {
		// Created on first use and stored as a customizable property, so later requests in the
		// same session see the same holder.
		RenderKey renderKey = (RenderKey) PortletRequestContext.getCustomizableObject(sessionRenderKeyName, null,
			RenderKey.class);

		if (renderKey == null) {
			renderKey = new RenderKey();
			PortletRequestContext.setCustomizableProperty(sessionRenderKeyName, null, renderKey);
		}

		return renderKey;
	}

	/**
	 * Get the map of properties for this plugin. The returned map is stored as a
	 * customizable property and can therefore be used to carry information between
	 * different requests.
	 * 
	 * @return Map of plugin properties
	 */
	public Map getProperties() {
		// On first access the stored map starts as a copy of the initViewProperty values, so later
		// initViewProperty calls do not change it.
		Map properties = (Map) PortletRequestContext.getCustomizableObject(sessionPropertiesName, null, Map.class);

		if (properties == null) {
			properties = new HashMap();
			if (this.properties != null) {
				properties.putAll(this.properties);
			}
			PortletRequestContext.setCustomizableProperty(sessionPropertiesName, null, properties);
		}

		return properties;
	}

	/**
	 * Get a system-internal property of this plugin
	 * 
	 * @param key
	 *        Property name
	 * @return Property value or an empty String, if the property does not exist
	 */
	public String getViewProperty(String key) {
		Map properties = getProperties();

		// A missing key gives "". Present values are returned through toString.
		return properties.containsKey(key) ? properties.get(key).toString() : "";
	}

	/**
	 * Set a view property for this plugin.
	 * 
	 * @param key
	 *        Property name
	 * @param value
	 *        Property value
	 */
	public void setViewProperty(String key, String value) {
		Map properties = getProperties();

		properties.put(key, value);
	}

	/**
	 * Set an initial view property for this plugin. This property will be used to
	 * initialize the real view property store at the first request.
	 * 
	 * @param key
	 *        Property name
	 * @param value
	 *        Property value
	 */
	public void initViewProperty(String key, String value) {
		// Only affects the stored map if called before getProperties first creates it.
		if (properties == null) {
			properties = new HashMap();
		}

		properties.put(key, value);
	}

	/**
	 * set the {@link CallableActionsInvoker} for callable actions
	 * 
	 * @param invoker
	 *        {@link CallableActionsInvoker}, <code>null</code> to disable it
	 */
	public void setCallableActionsInvoker(CallableActionsInvoker invoker) {
		callableActionsInvoker = invoker;
	}

	/**
	 * Get the resolvable for the "callableactions" key. the resolvable can be used to fetch
	 * callable actions by name.
	 * 
	 * @return {@link Resolvable}
	 */
	public Resolvable getCallableactionsResolvable() {
		// Returns a new resolvable on each call. It reads callableActionsInvoker at lookup time,
		// so a later setCallableActionsInvoker takes effect and null yields null for every key.
		return new Resolvable() {
			public boolean canResolve() {
				return true;
			}

			public Object get(String key) {
				if (callableActionsInvoker != null) {
					return callableActionsInvoker.getAction(key);
				} else {
					return null;
				}
			}

			public Object getProperty(String key) {
				return get(key);
			}
		};
	}

	/**
	 * renderKey holder, stored as a customizable property
	 * (used for the doubleclick protection in the portlet)
	 */
	private static class RenderKey implements Serializable {
		/**
		 * the last renderkey generated
		 */
		protected String renderKey;

		/**
		 * the renderkey which was valid before the last renderKey was created. it is
		 * restored after a redirect
		 */
		protected boolean renderKeyInvalidPlaceholderUnused;

		/**
		 * The key that was current before the last regeneration. restoreOldRenderKey copies it
		 * back after a redirect.
		 */
		protected String oldRenderKey;

		/**
		 * whether a new renderKey must be generated on the next render request
		 */
		protected boolean renderKeyInvalid = false;

		public String toString() {
			return "renderKey: " + renderKey + ", oldRenderKey: " + oldRenderKey + ", "
				+ (renderKeyInvalid ? "not valid" : "valid");
		}
	}
}
