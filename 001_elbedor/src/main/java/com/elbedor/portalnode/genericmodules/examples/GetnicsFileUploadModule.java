/*
 * Builds a portlet whose form has a text field, a file upload field and a submit button, rendered
 * through a form plugin inside a table when maximized. Layout comes from insert-tag templates that
 * the plugin fills per field and then per form. On a multipart action the upload provider is asked
 * for the size of the part named file. A failure stores its message and sets status to
 * STATUS_UPLOAD_ERROR, so the next maximized render prints the error once and falls back to the
 * form. afterProcessAction hands the provider back after the action.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.lib.upload.FileUploadProvider;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.lib.parser.tag.xnl.XnlParser;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin;
import com.elbedor.portalnode.module.TemplateHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class GetnicsFileUploadModule extends AbstractElbedorPortlet {
	/**
	 * Render states read by doView's switch; status is a plain instance field.
	 */
	private static final int STATUS_VIEW_ALL = 0;

	private static final int STATUS_UPLOAD_ERROR = 10;

	private int status = STATUS_VIEW_ALL;

	private String uploadErrorMessage;

	public GetnicsFileUploadModule(String moduleId) throws PortletException {
		super(moduleId);
	}


	/**
	 * @see javax.portlet.GenericPortlet#init(javax.portlet.PortletConfig)
	 */
	public void init(PortletConfig portletConfig) throws PortletException {
		super.init(portletConfig);

		// Built in init after super.init because plugin.init needs the portlet config, and it must
		// be registered before any render asks for formPlugin.
		FormPlugin plugin = new FormPlugin("formPlugin");

		plugin.init(getPortletConfig());
		// Each field becomes a table row with label, input and error cells, filled through the
		// insert tags.
		plugin.setFieldTemplate("<TR><TD><insert LABEL>:</TD><TD><insert FIELD></TD><TD><insert ERROR></TD></TR>");
		// Fields are placed by name, so a field added below shows only if this template has a
		// matching insert tag.
		plugin.setFormTemplate("<TABLE border=\"1\"><insert firstname><insert upload><insert Submit></TABLE>");

		// firstname
		plugin.addFormField("firstname", FormPlugin.Form_TEXT);
		plugin.setDescription("firstname", "Firstname");
		plugin.setFormValue("firstname", new String[]{"insert firsname here"});
		// Attaches a validation expression and the message shown when the firstname value fails
		// it.
		plugin.setExpression("firstname", "aB", "firstname error");

		// upload
		plugin.addFormField("upload", FormPlugin.Form_FILE);
		plugin.setDescription("upload", "Test for upload file");
		plugin.setFormValue("upload", new String[]{"browse for uploading a new file"});

		// Submit
		plugin.addFormField("Submit", FormPlugin.Form_CMD_SUBMIT);
		plugin.setDescription("Submit", "Submit");

		// register
		registerPlugin("formPlugin", plugin);

	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onLoad()
	 */
	public void onLoad() {
		ElbedorPortletContext context = getElbedorPortletContext();

		super.onLoad();
	}

	/**
	 * @see javax.portlet.GenericPortlet#doView(javax.portlet.RenderRequest, javax.portlet.RenderResponse)
	 */
	public void doView(RenderRequest renderRequest, RenderResponse renderResponse)
		throws PortletException, IOException {

		ElbedorPortletContext context = getElbedorPortletContext();
		TemplateHelper templateHelper = new TemplateHelper("insert");
		XnlParser xnlParser = XnlParser.getInstance("pxnl");

		xnlParser.setShowErrors(true);
		xnlParser.setWriteDependencies(false);
		xnlParser.setEvaluate(true);

		// Normal state shows the teaser; the two state checks are independent ifs, so other states
		// write nothing.
		if (renderRequest.getWindowState().equals(WindowState.NORMAL)) {
			renderResponse.getWriter().println(getTeaserView(context, templateHelper, xnlParser));
		}


		if (renderRequest.getWindowState().equals(WindowState.MAXIMIZED)) {


			// status chooses between the form and a single error display.
			switch (status) {
				case STATUS_VIEW_ALL:
					TemplateHelper helper = new TemplateHelper("insert");
					HashMap map = new HashMap();

					map.put("form",renderPlugin("formPlugin",renderRequest,renderResponse));
					// Wraps the plugin's rendered form in an outer table via the insert tag named
					// form.
					String FilledTemplate = helper.fillTemplate("<table><insert form></table>",map);

					renderResponse.getWriter().print(FilledTemplate);
					break;
				case STATUS_UPLOAD_ERROR:
					renderResponse.getWriter().println(uploadErrorMessage);
					// Resetting here shows the error only once; the next maximized render returns
					// to the form.
					status = STATUS_VIEW_ALL;
			}
		}
	}

	private String getTeaserView(ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser xnlParser) {

		String teaserViewTemplate = context.getStringModuleParameter("teaserViewTemplate");

		return "Maximize me !!!";
	}

	private String getMaximizedView(ElbedorPortletContext context,
			TemplateHelper templateHelper, XnlParser xnlParser) {
		String maximizedViewTemplate = context.getStringModuleParameter("maximizedViewTemplate");

		Map map = new HashMap();

		PortletURL action = context.createActionURL();

		action.setParameter("action", "upload");

		map.put("action", action.toString());

		return xnlParser.parse(templateHelper.fillTemplate(maximizedViewTemplate, map));
	}

	public void processAction(ActionRequest actionRequest, ActionResponse actionResponse) throws PortletException, IOException {
		ElbedorPortletContext context = getElbedorPortletContext();

		// Only multipart posts carry file data; other content types skip the upload check.
		if (actionRequest.getContentType().startsWith("multipart/form-data")) {
			// get a file upload provider
			try {
				FileUploadProvider fup = getFileUploadProvider();

	        // Logs the uploaded part's size at debug level; any exception from the provider or its
	        // file information lands in the catch.
	        logger.debug(new StringBuffer().append("fileSize: ")
	          .append(Long.toString(fup.getFileInformation("file").getFileSize())).toString());
			} catch (Exception e) {
				logger.debug("fup failed");

				// Kept for the next doView, which prints it while status is STATUS_UPLOAD_ERROR.
				uploadErrorMessage = e.getMessage();
				status = STATUS_UPLOAD_ERROR;
			}
		}

		// get the action command
		String action = actionRequest.getParameter("action");
	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#afterProcessAction(javax.portlet.ActionRequest, javax.portlet.ActionResponse)
	 */
	public void afterProcessAction(ActionRequest request, ActionResponse response) {
		// Hands back the upload provider obtained in processAction.
		returnFileUploadProvider();
	}

	/**
	 * @see com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet#onPluginEvent(EventRequest, EventResponse)
	 */
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {
		// Base handling runs first so the superclass still sees every plugin event.
		super.onPluginEvent(eventRequest, eventResponse);

		ActionEvent actionEvent = eventRequest.getEvent();

		String portletId = actionEvent.getActionCommand();
		String compId = actionEvent.getObjectPath();

		// The form plugin's own event is embedded in the outer one; on onFormSubmit it may carry
		// the submitted values as a Map under parametermap, replacing the empty default map.
		ActionEvent actionPluginEvent = eventRequest.getEvent().getEmbeddedEvent();
		Map parameterMap = new HashMap();

		if ("onFormSubmit".equals(actionPluginEvent.getActionCommand())) {
			if (actionPluginEvent.getParameter("parametermap") != null) {
				parameterMap = (Map) actionPluginEvent.getParameter("parametermap");
			}
		}

	}


}
