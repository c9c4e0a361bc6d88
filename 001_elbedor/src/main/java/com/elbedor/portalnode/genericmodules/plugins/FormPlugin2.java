/*
 * Renders a portlet form built from a tree of components under one root list component plus a map
 * of named buttons, and processes what the client submits back. Render publishes a session-held
 * render key, renders the components and buttons with encoded parameter names, and passes the
 * result to a template processor. processAction checks that key when double-click protection is
 * on, loads request parameters (and uploaded files for multipart requests) into components and
 * buttons, then fires plugin events, the root's load-finished hook, the addressed form action
 * listener and the submit handlers of pressed buttons. Components register by id through
 * registerElement, which also switches the automatic encoding to multipart when an upload
 * component appears. Per-session state (render key, focus flag, view properties) lives in
 * PortletRequestContext under names that only initSessionPropertyNames sets.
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
 * Plugin that renders and processes a form built from components and buttons.
 */
public class FormPlugin2 extends AbstractElbedorPlugin implements Form {
	/**
	 * Plugin event names, fired by processAction in this order: before load, before load finished,
	 * load finished, after process action.
	 */
	public static final String EVENT_ON_BEFORE_LOAD = "onBeforeLoad";

	public static final String EVENT_ON_BEFORE_LOAD_FINISHED = "onBeforeLoadFinished";

	public static final String EVENT_ON_LOAD_FINISHED = "onLoadFinished";

	public static final String EVENT_ON_AFTER_PROCESS_ACTION = "onAfterProcessAction";

	public static final String ENCTYPE_DEFAULT = "application/x-www-form-urlencoded";

	public static final String ENCTYPE_MULTIPART = "multipart/form-data";

	/**
	 * An empty or null encType means automatic: getEncType then picks multipart only if an upload
	 * component has been registered.
	 */
	public static final String ENCTYPE_AUTO = "";

	public static final String FORM_PREFIX = "formplugin2";

	/**
	 * Created as a LinkedHashMap, so render and processAction visit buttons in the order their
	 * names were first set; replacing a button under an existing name keeps its position.
	 */
	private HashMap buttons;

	/**
	 * Top of the component tree; setId replaces it with a new instance that carries the form id.
	 */
	private ListComponent rootComponent;

	/**
	 * the components with ID are held in a map with the id as key
	 */
	private HashMap componentIds;
	
	/**
	 * Component and button parameter names are encoded under these two sub-prefixers, so a
	 * component and a button with the same name never share a request parameter.
	 */
	public static final String COMPONENT_PREFIX = "c";

	public static final String BUTTON_PREFIX = "b";

	/**
	 * RENDERKEY is the request parameter in which the client sends the key back;
	 * RENDERKEY_PARAMETER is the response property under which render publishes the current key.
	 */
	public static final String RENDERKEY = "key";

	public static final String RENDERKEY_PARAMETER = "com.elbedor.portalnode.actionurl.key";

	private String encType;

	/**
	 * Only registerElement sets this to true; nothing in this class sets it back to false.
	 */
	private boolean needsMultipart;

	/**
	 * Buttons that registered through registerElement; processAction asks only these, not the
	 * buttons map, whether they were submitted.
	 */
	private Collection formButtons;

	/**
	 * Encodes and decodes parameter names; built with an empty name at construction and rebuilt
	 * from the id in setId.
	 */
	private FormPrefixer prefixer;

	/**
	 * Returned by getProperty("components") and resolves keys as component ids.
	 */
	protected Resolvable componentResolver;

	/**
	 * Optional; when null, serveResource invokes no callable action and the callable actions
	 * resolver returns null for every key.
	 */
	protected CallableActionsInvoker callableActionsInvoker;

	/**
	 * Session property names for the focus flag and render key; null until
	 * initSessionPropertyNames runs.
	 */
	private String sessionDoFocusName;
	
	private String sessionRenderKeyName;

  /**
   * Passed to the template processor's getFormOutput when the form is written.
   */
  protected String className;

  /**
   * if true, double clicks on form buttons are treated as one click.
   */
  protected boolean doubleClickProtection = true;

	/**
	 * Session name of the per-session view property map built by getProperties.
	 */
	private String sessionPropertiesName;

	/**
	 * Initial view properties collected by initViewProperty; copied into the session map only when
	 * getProperties first creates it, so later calls do not reach a session map that already
	 * exists.
	 */
	private Map properties;

  /**
   * Sets up an id-less root and a prefixer with an empty name so components and buttons can be
   * added before setId.
   */
  public FormPlugin2() {
		this.rootComponent = new ListComponent();

		this.buttons = new LinkedHashMap();

		this.componentIds = new HashMap();

		this.formButtons = new ArrayList(3);

		this.needsMultipart = false;

		prefixer = createFormPrefixer("");
    
		// Reads componentIds on each call, so components registered later are still found.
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

	protected void initSessionPropertyNames() {
    super.initSessionPropertyNames();

		sessionDoFocusName = getSessionPropertyName("doFocus");
		sessionRenderKeyName = getSessionPropertyName("renderKey");
		sessionPropertiesName = getSessionPropertyName("properties");
	}

	/**
	 * Moves every child of the old root into a new root named by ID, calling setForm on the new
	 * root before copying, then rebuilds the prefixer for the new namespace. If an
	 * IllegalComponentIdException is thrown, rootComponent already refers to the new root while
	 * the prefixer keeps its old name.
	 */
	public void setId(String ID) {
		super.setId(ID);

		try {
			ListComponent oldRoot = rootComponent;

			rootComponent = new ListComponent(ID);
			rootComponent.setForm(this);

			Set names = oldRoot.getComponentNames();

			for (Iterator it = names.iterator(); it.hasNext();) {
				String name = (String) it.next();

				rootComponent.setComponent(name, (FormComponent) oldRoot.getComponent(name));
			}

			prefixer = createFormPrefixer(ID);
		} catch (IllegalComponentIdException e) {
			logFatal("invalid id for rootcomponent", e);
		}
	}

	/**
	 * @return the name of the form (same as the id)
	 */
	public String getFormName() {
		return getId();
	}

	/**
	 * An explicit value wins. Example: nothing set and a FileUploadComponent registered gives
	 * "multipart/form-data"; nothing set and no upload component gives
	 * "application/x-www-form-urlencoded".
	 */
	public String getEncType() {
		if (encType == null || "".equals(encType) || "".equals(encType)) {
			return (needsMultipart ? ENCTYPE_MULTIPART : ENCTYPE_DEFAULT);
		}

		return encType;
	}

	public void setEncType(String encTypeValue) {
		encType = encTypeValue;
	}

	public Prefixer getPrefixer() {
		return prefixer;
	}

	/**
	 * The "rc" parameter carries an encoded component path. It is decoded with the component
	 * prefixer and resolved in the tree; if that fails, the raw value is tried as a component id.
	 */
	public void serveResource(ResourceRequest request, ResourceResponse response) throws PortletException, IOException {
		String renderComponent = request.getParameter("rc");
		
		if (renderComponent != null) {
			Prefixer prefix = prefixer.getPrefixer(FormPlugin2.COMPONENT_PREFIX);
			
			String component = prefix.decode(renderComponent);
			FormElement addressedComponent = rootComponent.resolveComponent(component);
			if (addressedComponent == null) {
				// try the component with the given id
				addressedComponent = getComponentById(renderComponent);
			}

			if (addressedComponent != null) {
				// component found
				HashMap requestParams = new HashMap();
				// Narrows the prefixer to the addressed component; parameters whose decode gives
				// null belong to other components and are left out of requestParams.
				prefix = prefix.getPrefixer(component);

				for (Enumeration paramNames = request.getParameterNames(); paramNames.hasMoreElements();) {
					String paramName = (String) paramNames.nextElement();
					String dParamName = prefix.decode(paramName);

					if (dParamName != null) {
						requestParams.put(dParamName, request.getParameter(paramName));
					}
				}

				addressedComponent.serveResource(request, requestParams, response);
			} else {
				logerror("component {" + renderComponent + "} cannot serve resource: component not found");
			}
		}

		// Runs whether or not a component served the request, so a component resource and a
		// callable action can both be invoked.
		String resourceId = request.getResourceID();

		if (callableActionsInvoker != null) {
			callableActionsInvoker.invoke(resourceId, request, response);
		}
	}
	
	public void render(RenderRequest renderRequest, RenderResponse renderResponse) throws PortletException, IOException {
		try {
			// Render key berechnen oder wiederverwenden
			regenerateRenderKey(renderResponse);

			// processAction sets this flag to true. Only the first render after an action focuses
			// the root (unless a field already has focus) and clears the flag; every other render
			// clears focus.
			Boolean doFocus = (Boolean) PortletRequestContext.getCustomizableBooleanSettings(sessionDoFocusName, Boolean.FALSE);

			if (doFocus) {
				if (getRootComponent().getFocusedField() == null) {
					getRootComponent().focus();
				}

				PortletRequestContext.setCustomizableProperty(sessionDoFocusName, Boolean.FALSE, Boolean.FALSE);
			} else {
				getRootComponent().clearFocus();
			}

			RenderStyle renderStyle = new RenderStyle(renderRequest, renderResponse);

			// Component parameter names are encoded under the component prefixer, so
			// loadParameterValues must decode them with the same prefixer.
			FormRenderData renderData = (FormRenderData) rootComponent.render(prefixer.getPrefixer(FormPlugin2.COMPONENT_PREFIX), renderStyle);

			// Wenn der Header "com.elbedor.portalnode.response.303" gesetzt wurde, soll ein SEE OTHER erfolgen (303),
			// insofern darf kein neuer RenderKey ausgestellt werden, weil direkt ein Action-Request gestellt wird.
			if (renderResponse instanceof ElbedorRenderResponse) {
				ElbedorRenderResponse gRenderResponse = (ElbedorRenderResponse) renderResponse;
				String seeOtherLocation = gRenderResponse.getProperty("com.elbedor.portalnode.response.303");

				if (!StringUtils.isEmpty(seeOtherLocation)) {
					// Puts oldRenderKey back as the valid key and republishes it, discarding any
					// key issued at the start of this render.
					restoreOldRenderKey(renderResponse);
				}
			}

			// Each button renders under its own sub-prefixer, so its fields are encoded under the
			// button prefix followed by the button's name.
			Vector buttonData = new Vector(buttons.size());

			Prefixer bPrefixer = prefixer.getPrefixer(FormPlugin2.BUTTON_PREFIX);

			for (Iterator buttonIterator = buttons.entrySet().iterator(); buttonIterator.hasNext();) {
				Map.Entry entry = (Map.Entry) buttonIterator.next();
				Button button = (Button) entry.getValue();

				buttonData.add(button.render(bPrefixer.getPrefixer((String) entry.getKey()), renderStyle));
			}

			FormTemplateProcessor tplProc = getFormTemplateProcessor(renderRequest, renderResponse);

			// The template receives four entries: "form", "content", "actionurl" and "buttons".
			HashMap data = new HashMap(5);
        
			PortletURL actionURL = renderResponse.createActionURL();

			data.put("form", tplProc.getFormInfo());
			data.put("content", renderData);
			data.put("actionurl", actionURL);
			data.put("buttons", buttonData);

			PrintWriter writer = renderResponse.getWriter();

      writer.println(tplProc.getFormOutput(data, className));
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * process an action performed on this plugin.
	 *
	 * checks the render key (if double click protection is on), loads the submitted
	 * field values into the components and buttons, and performs the form actions
	 * and the submit actions of the pressed buttons.
	 */
	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		super.processAction(actionRequest, actionResponse);
		// Stays true only while double-click protection is on; then a performed action invalidates
		// the key at the end.
		boolean resetRenderKey = true;

		// Created and stored in the session if none exists yet, so the check below never sees a
		// null object.
		RenderKey renderKeyObject = getRenderKey();

		// if double click protection is on, check the render key we got in this request.
		if (doubleClickProtection) {
			if (logger.isDebugEnabled()) {
				logger.debug(
					"Checking renderkey for validity: last renderkey is {"
						+ renderKeyObject.renderKey
						+ "}, sent renderkey is {"
						+ actionRequest.getParameter(RENDERKEY)
						+ "}");
			}
	
			// The action runs only if the sent key equals the still valid key stored in the session, or the
			// sent key is "none" in any case. A missing parameter counts as "", so it is rejected,
			// and so is every request while no key has been stored yet.
			boolean validRenderKeyFound =
				renderKeyObject.renderKey != null && !renderKeyObject.renderKeyInvalid
					&& renderKeyObject.renderKey.equals(actionRequest.getParameter(RENDERKEY));
	
			// if found render key is not valid, ignore this action request and don't do anything!
			if (!validRenderKeyFound && !"none".equalsIgnoreCase(ObjectTransformer.getString(actionRequest.getParameter(RENDERKEY), ""))) {
				logger.warn(
					"Found invalid renderkey (was {"
						+ actionRequest.getParameter(RENDERKEY)
						+ "}, but expected {"
						+ renderKeyObject.renderKey
						+ "}), ignoring this action request.");
				
				// found invalid render key, ignore this request!
				return;
			} else {
				if (logger.isDebugEnabled()) {
					if ("none".equalsIgnoreCase(ObjectTransformer.getString(actionRequest.getParameter(RENDERKEY), ""))) {
						logger.debug("Sent renderkey was set to {none}: check is disabled for this request (action will be performed now).");
					} else {
						logger.debug("Found valid renderkey, action will be performed now.");
					}
				}
			}
		} else {
			// With protection off the key is never invalidated, so render keeps publishing the
			// same key.
			resetRenderKey = false;
			if (logger.isDebugEnabled()) {
				logger.debug("Double-click protection is disabled, action will be performed now.");
			}
		}
		// Focus from the previous render is dropped; checkErrors during this action or the next
		// render sets it again.
		getRootComponent().clearFocus();

		triggerPluginEvent(new DefaultActionEvent(FormPlugin2.EVENT_ON_BEFORE_LOAD));

		Prefixer prefix = prefixer.getPrefixer(FormPlugin2.COMPONENT_PREFIX);

		// load the scribbled data
		loadParameterValues(prefix, rootComponent, actionRequest);

		Prefixer bPrefix = prefixer.getPrefixer(FormPlugin2.BUTTON_PREFIX);

		for (Iterator it = buttons.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			Button button = (Button) entry.getValue();

			loadParameterValues(bPrefix.getPrefixer(name), button, actionRequest);
		}

		// find out which button has been pressed
		List btnSubmitted = new Vector(1);

		for (Iterator formButtonIterator = formButtons.iterator(); formButtonIterator.hasNext();) {
			Button button = (Button) formButtonIterator.next();

			if (button.onSubmitCheck()) {
				btnSubmitted.add(button);
			}
		}

		RuntimeProfiler.beginMark("FormPlugin2.processAction/onLoadFinished");
		triggerPluginEvent(new DefaultActionEvent(FormPlugin2.EVENT_ON_BEFORE_LOAD_FINISHED));
		// The root's load-finished hook runs between the before-load-finished and load-finished
		// events.
		rootComponent.onLoadFinished(actionRequest);
		RuntimeProfiler.endMark("FormPlugin2.processAction/onLoadFinished");

		triggerPluginEvent(new DefaultActionEvent(FormPlugin2.EVENT_ON_LOAD_FINISHED));

		RuntimeProfiler.beginMark("FormPlugin2.processAction/processFormActions");
		processFormActions(actionRequest, btnSubmitted);
		RuntimeProfiler.endMark("FormPlugin2.processAction/processFormActions");

		triggerPluginEvent(new DefaultActionEvent(FormPlugin2.EVENT_ON_AFTER_PROCESS_ACTION));

		// set the focus at the next render action
		PortletRequestContext.setCustomizableProperty(sessionDoFocusName, Boolean.FALSE, Boolean.TRUE);

		// reset render key, so that a new will be generated.
		if (resetRenderKey) {
			// The key keeps its value but is marked invalid. Example: render publishes key k1; an
			// action sending k1 passes and marks it invalid; a second click sending k1 is then
			// ignored; the next render issues a new key and keeps k1 as oldRenderKey.
			resetRenderKey();
		}
	}

	/**
	 * load the submitted values of the element's fields, which are found as request
	 * parameters named prefix.getParameterName(fieldname).
	 *
	 * @param prefix prefixer used to prefix component and field names
	 * @param element the component that should be filled.
	 * @param request the request from which the data should be scribbled, if this component is responsible
	 *                for the given fieldnames.
	 */
	private void loadParameterValues(Prefixer prefix, FormElement element, ActionRequest request) {
		// Each field is read from the request parameter named by the prefixer; fields with no
		// matching parameter are not passed to setFieldValues and keep their current values.
		try {
			RuntimeProfiler.beginMark("FormPlugin2.processAction/loadParameterValues");

			List fieldNames = element.getFieldNames();
			String requestContentType = request.getContentType();

			if (requestContentType == null) {
				logwarn("no content type given in request, supposing default " + FormPlugin2.ENCTYPE_DEFAULT);
				requestContentType = FormPlugin2.ENCTYPE_DEFAULT;
			} else if (requestContentType.indexOf(";") >= 0) {
				requestContentType = requestContentType.substring(0, requestContentType.indexOf(";"));
			}

			// A mismatch is only logged; the request's own content type decides how values are
			// read below.
			if (!requestContentType.equalsIgnoreCase(getEncType())) {
				logwarn("content type " + requestContentType + " does not match expected content type " + getEncType());
			}

			if (FormPlugin2.ENCTYPE_DEFAULT.equals(requestContentType)) {
				for (int i = 0; i < fieldNames.size(); i++) {
					String fieldName = (String) fieldNames.get(i);
					String[] value = request.getParameterValues(prefix.getParameterName(fieldName));

					if (value != null) {
						List valueList = new Vector();

						for (int j = 0; j < value.length; j++) {
							valueList.add(value[j]);
						}

						element.setFieldValues(fieldName, valueList);
					}
				}
			} else if (FormPlugin2.ENCTYPE_MULTIPART.equals(requestContentType)) {
				for (int i = 0; i < fieldNames.size(); i++) {
					String fieldName = (String) fieldNames.get(i);
					String[] value = request.getParameterValues(prefix.getParameterName(fieldName));

					// The field name is resolved against the root component to find out whether it
					// is a file upload.
					FormComponent formComponent = resolveComponent(fieldName);

					if (isUploadComponent(formComponent)) {
						FileUploadComponent fileUploadComponent = (FileUploadComponent) formComponent;

						// Upload fields pass no string values; only the file information is set,
						// and only when the uploaded file is larger than zero bytes.
						value = null;

						try {
							FileInformation fileInformation = getFileUploadProvider().getFileInformation(prefix.getParameterName(fieldName));

							if (fileInformation != null && fileInformation.getFileSize() > 0) {
								fileUploadComponent.setFileInformation(fileInformation);
								fileUploadComponent.setFileUploadCorrupted(false);
							}

							// Reached only when getFileInformation throws nothing, so errors are
							// cleared only after a successful read.
							fileUploadComponent.clearErrors();
						} catch (FileUploadBase.SizeLimitExceededException ex) {
							// The error message reports the provider's maximum file size,
							// formatted by the portlet's number formatter.
							ElbedorNumberFormatter numberFormatter = (ElbedorNumberFormatter) getElbedorPortletContext().getImp(ElbedorNumberFormatter.class);
							I18nString error = i18n("size limit of $allowedsize exceeded");

							error.setParameter("allowedsize", numberFormatter.filesize(Long.toString(getFileUploadProvider().getMaxFilesize())));
							fileUploadComponent.setFileUploadError(error);
						} catch (FileUploadException ex) {
							logger.error("file upload error", ex);
							fileUploadComponent.setFileUploadError(i18n("general file upload error"));
						} catch (FileNotFoundException ex) {}
					} else {
						// For multipart requests, a value parsed from the body by the upload
						// provider replaces the plain request parameter.
						String[] valueFromBody = getFileUploadProvider().getParameterValues(prefix.getParameterName(fieldName));

						if (valueFromBody != null) {
							value = valueFromBody;
						}

						if (value != null) {
							List valueList = new Vector();

							for (int j = 0; j < value.length; j++) {
								valueList.add(value[j]);
							}

							element.setFieldValues(fieldName, valueList);
						}
					}
				}
			} else {
				// Any other content type loads no values into this element.
				logger.error("unsupported content type " + requestContentType + " in processAction of form " + getFormName());
			}
		} finally {
			RuntimeProfiler.endMark("FormPlugin2.processAction/loadParameterValues");
		}
	}

	/**
	 * notify the addressed form action listener and process the 'onSubmit-Actions'
	 * of the buttons that have been pressed.
	 *
	 * @param request the Request that contains the parameter 'ac' and 'an'.
	 * @param submittedButtons collection containing the buttons
	 *                         that have been pressed.
	 */
	private void processFormActions(ActionRequest request, Collection submittedButtons) {
		// find action listener and notify it
		String actionComponent = request.getParameter("ac");

		if (actionComponent != null && actionComponent.length() > 0) {
			// find component

			Prefixer cPrefix = prefixer.getPrefixer(FormPlugin2.COMPONENT_PREFIX);

			String component = cPrefix.decode(actionComponent);
			FormElement comp = rootComponent.resolveComponent(component);

			// The listener is only notified if the component resolves, implements
			// FormActionListener and is enabled; its event parameters are the request parameters
			// decoded under that component's prefix.
			if ((comp != null) && (comp instanceof FormActionListener) && comp.isEnabled()) {
				FormActionListener actionListener = (FormActionListener) comp;
				HashMap eventParams = new HashMap();
				cPrefix = cPrefix.getPrefixer(component);

				for (Enumeration paramNames = request.getParameterNames(); paramNames.hasMoreElements();) {
					String paramName = (String) paramNames.nextElement();
					String dParamName = cPrefix.decode(paramName);

					if (dParamName != null) {
						eventParams.put(dParamName, request.getParameter(paramName));
					}
				}

				actionListener.onFormAction(this, new DefaultActionEvent(request.getParameter("an"), eventParams),
					request, PortletRequestContext.getActionResponse());
			}
		}

		// Buttons des Formulars prüfen, if button valid. perform onSubmit-Actions
		for (Iterator it = submittedButtons.iterator(); it.hasNext();) {
			Button button = (Button) it.next();

			button.onProcessSubmit(request);
		}
	}

	private boolean isUploadComponent(FormComponent formComponent) {
		return formComponent instanceof FileUploadComponent;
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
		return rootComponent;
	}

	/**
	 * [currently not implemented]
	 * @return NULL
	 */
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
	 * returns the FormComponent registered with the given id.
	 *
	 * @param id id of the form component
	 * @return a registered form component or NULL if no component found.
	 */
	public FormComponent getComponentById(String id) {
		return (FormComponent) componentIds.get(id);
	}

	/**
	 * Delegates to the root; when setId rebuilds the root it copies children over again by name.
	 */
	public FormComponent setComponent(String name, FormComponent component) throws IllegalComponentIdException {
		return rootComponent.setComponent(name, component);
	}

	public FormComponent removeComponent(String name) {
		return rootComponent.removeComponent(name);
	}

	/**
	 * Returns the button previously stored under this name, or null.
	 */
	public Button setButton(String name, Button button) {
		try {
			button.setForm(this);
		} catch (IllegalComponentIdException e) {
			e.printStackTrace();
		}

		return (Button) buttons.put(name, button);
	}

	public Button setCheckButton(String name, DefaultButton button) {
		// Sets the root as the button's error component before the button is stored.
		button.setErrorComponent(rootComponent);

		return setButton(name, button);
	}

	public Button setResetButton(String name, DefaultButton button) {
		// Sets the root as the button's reset component before the button is stored.
		button.setResetComponent(rootComponent);

		return setButton(name, button);
	}

	public Button getButton(String name) {
		return (Button) buttons.get(name);
	}

	public Collection getButtons() {
		return buttons.values();
	}

	/**
	 * The button must be set first; otherwise IllegalArgumentException is thrown. The listener is
	 * wrapped as an "onSubmit" handler that receives this form.
	 */
	public void addSubmitListener(String buttonName, final SubmitListener listener) {
		Button bInfo = (Button) buttons.get(buttonName);

		if (bInfo == null) {
			throw new IllegalArgumentException("Invalid Button name (" + buttonName + ")");
		}

		bInfo.addListener("onSubmit", new ActionListener() {
			public void onEvent(ActionEvent event) {
				listener.onSubmit(FormPlugin2.this);
			}
		});
	}

	/**
	 * Builds a new processor on each call, bound to the given request and response.
	 */
	public FormTemplateProcessor getFormTemplateProcessor(RenderRequest renderRequest, RenderResponse renderResponse) {
		return new FormTemplateProcessorImpl(this, renderRequest, renderResponse);
	}

	/**
	 * register a formelement, that means fit the encType to ENCTYPE_MULTIPART
	 * if an FormUploadComponent is registered, check ids and so on
	 * @param element
	 * @throws IllegalComponentIdException
	 */
	public void registerElement(FormElement element) throws IllegalComponentIdException {
		// An upload component switches the automatic encoding to multipart even when it has no id.
		// Registering the same instance again under its id is allowed; a different instance with
		// an id already in use throws. Buttons are added to formButtons whatever their id.
		String id = ((FormElement) element).getId();

		if (element instanceof FormComponent) {
			if (isUploadComponent((FormComponent) element)) {
				this.needsMultipart = true;
			}

			// components can be added as null ID!
			if (id == null || "".equals(id)) {
				return;
			}

			// a component may only be registered again with its own id
			if (componentIds.containsKey(id) && componentIds.get(id) != element) {
				throw new IllegalComponentIdException("Duplicate component id: " + id);
			}

			componentIds.put(id, element);
		} else if (element instanceof Button) {
			formButtons.add(element);
		}
	}
	
	/**
	 * unregister the given formelement
	 */
	public void unregisterElement(FormElement element) {
		// Removes whatever is stored under the element's id; components without an id, or with an
		// unknown one, are ignored.
		String id = ((FormElement) element).getId();

		if (element instanceof FormComponent) {
			if (id == null || "".equals(id) || !componentIds.containsKey(id)) {
				return;
			}
			
			componentIds.remove(id);
		} else if (element instanceof Button) {
			formButtons.remove(element);
		}
	}

	public ElbedorPortletContext getElbedorPortletContext() {
		return getModule().getElbedorPortletContext();
	}

	public boolean canResolve() {
		return true;
	}

	/**
	 * Keys are checked in order: "components", "properties", a registered component id,
	 * "callableactions", then the superclass. A registered id yields the component's result value,
	 * or null if it is not a ResultComponentInterface.
	 */
	public Object getProperty(String key) {
		Object prop = null;

		if ("components".equals(key)) {
			return componentResolver;
		}

		if ("properties".equals(key)) {
			// Wraps the session property map on each call.
			return new ChangeableMap(getProperties());
		}

		if (componentIds.containsKey(key)) {
			FormComponent component = (FormComponent) componentIds.get(key);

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
	 * Maps the full parameter key "c.<componentPath>.<fieldname>" to postName through the
	 * prefixer's mapper.
	 */
	public String mapComponentField(String componentPath, String fieldname, String postName) {
		return prefixer.getMapper().map(FormPlugin2.COMPONENT_PREFIX + "." + componentPath + "." + fieldname, postName);
	}

	private FormPrefixer createFormPrefixer(String name) {
		// The prefixer has an empty base prefix, and its response-namespace mapper is built from
		// the given name.
		return new FormPrefixer("", new ResponseNamespacePrefixMapper(name));
	}

	public void resetRenderKey() {
		// Marks the key invalid while keeping its value, so regenerateRenderKey can save it as
		// oldRenderKey.
		getRenderKey().renderKeyInvalid = true;
	}

	protected void restoreOldRenderKey(RenderResponse renderResponse) {
		RenderKey renderKeyObject = getRenderKey();

		renderKeyObject.renderKey = renderKeyObject.oldRenderKey;
		renderKeyObject.renderKeyInvalid = false;
		renderResponse.setProperty(RENDERKEY_PARAMETER, renderKeyObject.renderKey);
	}

	/**
	 * Issues a new key only when none exists or it was marked invalid, and publishes the current
	 * key on every call. Example: an invalid key k1 becomes oldRenderKey, and the current time in
	 * milliseconds, as a string, becomes the new valid key.
	 */
	protected void regenerateRenderKey(RenderResponse renderResponse) {
		RenderKey renderKeyObject = getRenderKey();

		if ((renderKeyObject.renderKey == null) || (renderKeyObject.renderKeyInvalid)) {
			renderKeyObject.oldRenderKey = renderKeyObject.renderKey;
			renderKeyObject.renderKey = Long.toString(System.currentTimeMillis());
			renderKeyObject.renderKeyInvalid = false;
		}

		renderResponse.setProperty(RENDERKEY_PARAMETER, renderKeyObject.renderKey);
	}

	/**
	 * Returns false for a null component. Otherwise the component runs its error check; if it
	 * reports an error, the first focusable field among its error fields gets focus, and an error
	 * with no error fields throws IllegalStateException.
	 */
	public boolean checkErrors(FormComponent errorComponent, boolean clearFirst) {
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

				if (c.size() == 0) {
					throw new IllegalStateException("Component has errors, but no fields declared!");
				}

				for (Iterator errors = c.iterator(); errors.hasNext();) {
					String fieldName = (String) errors.next();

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

  public void setDoubleClickProtection(boolean doubleClickProtection) {
    this.doubleClickProtection = doubleClickProtection;
  }
  
	protected RenderKey getRenderKey() {
		// One RenderKey per session property name, created and stored the first time it is asked
		// for.
		RenderKey renderKey = (RenderKey) PortletRequestContext.getCustomizableObject(sessionRenderKeyName, null, RenderKey.class);

		if (renderKey == null) {
			renderKey = new RenderKey();
			PortletRequestContext.setCustomizableProperty(sessionRenderKeyName, null, renderKey);
		}

		return renderKey;
	}

	public Map getProperties() {
		// Seeded once from the properties collected by initViewProperty; setViewProperty writes
		// into the map this method returns.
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

	public String getViewProperty(String key) {
		Map properties = getProperties();

		// Returns "" for a key that is absent, otherwise the value's string form.
		return (properties.containsKey(key)) ? properties.get(key).toString() : "";
	}

	public void setViewProperty(String key, String value) {
		Map properties = getProperties();

		properties.put(key, value);
	}

	public void initViewProperty(String key, String value) {
		// Writes only the instance-level defaults, which getProperties copies when it first
		// creates a session map.
		if (this.properties == null) {
			this.properties = new HashMap();
		}

		this.properties.put(key, value);
	}

	public void setCallableActionsInvoker(CallableActionsInvoker invoker) {
		callableActionsInvoker = invoker;
	}

	public Resolvable getCallableactionsResolvable() {
		// Builds a new resolver on each call; it reads callableActionsInvoker when asked, so an
		// invoker set later is still used.
		return new Resolvable() {
			public boolean canResolve() {
				return true;
			}

			public Object get(String key) {
				if (callableActionsInvoker != null) {
					return callableActionsInvoker.getAction(key);
				}

				return null;
			}

			public Object getProperty(String key) {
				return get(key);
			}
		};
	}

	/***
	 * Contains the render key for protection against double-action-events.
	 * 
	 * @see FormPlugin2#RENDERKEY
	 * @see FormPlugin2#RENDERKEY_PARAMETER
	 */
	private static class RenderKey implements Serializable {
		protected String renderKey;

		protected String oldRenderKey;

		protected boolean renderKeyInvalid = false;
    
    public String toString() {
      return "renderKey: " + renderKey + ", oldRenderKey: " + oldRenderKey + ", " + (renderKeyInvalid ? "not valid" : "valid");
    }
	}

}
