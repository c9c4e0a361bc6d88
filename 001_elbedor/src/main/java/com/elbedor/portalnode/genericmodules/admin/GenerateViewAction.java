package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceRow;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.parser.rule.DefaultRuleTree;
import com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.ActionParameters;
import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentSettingsColumnsTypeImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.PBooleanImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewsImpl;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GenerateViewAction extends GenericPluggableAction {

	/**
	 * logger object
	 */
	protected Logger logger = NodeLogger.getLogger(getClass());

	/**
	 * boolean jaxb object "TRUE"
	 */
	protected static PBooleanImpl pTrue = new PBooleanImpl();

	/**
	 * boolean jaxb object "FALSE"
	 */
	protected static PBooleanImpl pFalse = new PBooleanImpl();

	static {
		pFalse.getContent().add("false");
		pTrue.getContent().add("true");
	}

	/**
	 * maximum nesting depth
	 */
	protected static final int MAX_NEST_DEPTH = 1;

	/**
	 * top-level object
	 */
	protected ObjectTypeBean topObj;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.elbedor.api.portalnode.action.PluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest,
	 *      com.elbedor.api.portalnode.action.PluggableActionResponse)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

		// check if all neccessary parameters are given
		if (!checkRequest(request)) {
			response.setFeedbackMessage("adminportlet.generateviews.error.request");
			return false;
		}

		// retrieve objects from request
		Collection selectedObjects = ObjectTransformer.getCollection(request.getParameter("selectedobjects"), null);

		// get pnode id
		String pnodeId = ObjectTransformer.getString(request.getParameter("pnodeid"), null);

		// get view path of pnode
		String viewPath = getPathFromPnodeId(pnodeId, response);

		// confirm dialog for overwriting
		String confirm = ObjectTransformer.getString(request.getParameter("confirm"), null);

		// if an error occured, abort
		if (null == viewPath) {
			// getPathFromPnodeId has already set the feedback message.
			return false;
		}

		// compare datasources of admin and pnode module
		if (!checkDatasource(pnodeId, response)) {
			return false;
		} else {
			// check if view files already exist,
			// abort to confirm if necessary
			if (filesExist(viewPath, selectedObjects)) {
				// Only the list view file is checked. The first request without confirm=true
				// writes nothing and returns true with "confirmOverwrite" set. The caller must
				// resend with confirm "true" to overwrite.
				if (!"true".equals(confirm)) {
					response.setParameter("confirmOverwrite", "true");
					return true;
				}
			}

			// for each provided object generate list and edit view
			Iterator iter = selectedObjects.iterator();

			while (iter.hasNext()) {
				Object o = iter.next();

				// skip objects of the wrong type
				if (!(o instanceof ObjectTypeBean)) {
					logger.warn("provided object is not of type ObjectTypeBean");
					continue;
				}

				ObjectTypeBean curObject = (ObjectTypeBean) o;

				// remember the top-level object
				topObj = curObject;

				// generate object list view
				ViewsImpl myViews = new ViewsImpl();

				ViewImpl listView = generateObjectListView(curObject);

				myViews.getView().add(listView);

				// Views are written object by object. On a failure, files already written for
				// earlier objects and this object's list view stay on disk.
				if (!outputView(getListViewId(curObject), myViews, viewPath)) {
					response.setFeedbackMessage("adminportlet.generateviews.error.generate");
					return false;
				}

				// generate object edit view
				myViews = new ViewsImpl();
				// At depth 0 with no parent object or attribute, the top-level edit view is built.
				ViewImpl editView = generateObjectEditView(curObject, request, null, null, 0);

				myViews.getView().add(editView);

				if (!outputView(getEditViewId(curObject), myViews, viewPath)) {
					response.setFeedbackMessage("adminportlet.generateviews.error.generate");
					return false;
				}

				myViews = null;

			}

			// generate navigation view
			ViewsImpl myViews = new ViewsImpl();
			ViewImpl editView = generateNavigationView(viewPath);

			myViews.getView().add(editView);

			if (!outputView("navigation", myViews, viewPath)) {
				response.setFeedbackMessage("adminportlet.generateviews.error.generate");
				return false;
			}

			// The processed collection is passed back to the response, including entries that were
			// skipped.
			response.setParameter("objects", selectedObjects);
			return true;
		}
	}

	/**
	 * check if any of the view files already exist
	 * 
	 * @param viewPath view path to check
	 * @param objects objects for which to check
	 * @return true if any of the files already exist, false if not
	 */
	private boolean filesExist(String viewPath, Collection objects) {
		Iterator iter = objects.iterator();

		while (iter.hasNext()) {
			Object o = iter.next();

			if (!(o instanceof ObjectTypeBean)) {
				continue;
			}

			ObjectTypeBean object = (ObjectTypeBean) o;
			// Only "<name>_list.xml" is tested. Edit views and the navigation view are overwritten
			// without asking. Elements of other types are skipped, as in the loop in
			// processAction.
			File viewFile = new File(viewPath, getListViewId(object) + ".xml");

			if (viewFile.exists()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * check if request is valid
	 * 
	 * @param request
	 * @return true if valid, false otherwise
	 */
	private boolean checkRequest(PluggableActionRequest request) {

		// validity criterias for request object:
		// "selectedobjects" has to be available
		if (!request.getParameterNames().contains("selectedobjects")) {
			logger.error("request must contain parameter {selectedobjects}");
			return false;
		}

		// "pnodeid" has to be available
		if (!request.getParameterNames().contains("pnodeid")) {
			logger.error("request must contain parameter {pnodeid}");
			return false;
		}

		return true;
	}

	/**
	 * check if given pnode use same datasource
	 * 
	 * @param pnodeId
	 * @param response
	 * @return true if both modules use the same datasource
	 */
	private boolean checkDatasource(String pnodeId, PluggableActionResponse response) {
		try {

			// get datasource for given pnode
			String datasourceParameter = ObjectTransformer.getString(getContext().getContextPropertySetter().resolve("portal.modules." + pnodeId + ".parameters.datasource"), null);

			if (null == datasourceParameter) {
				response.setFeedbackMessage("adminportlet.generateviews.error.pnodedsnull");
				return false;
			}

			// get datasource for admin node
			String datasourceParameterAdmin = ObjectTransformer.getString(getContext().getContextPropertySetter().resolve("portal.modules." + getContext().getModule().getModuleId() + ".parameters.datasource"), null);

			// check if datasources match
			if (null == datasourceParameterAdmin || !StringUtils.isEqual(datasourceParameter, datasourceParameterAdmin)) {
				response.setFeedbackMessageParameter("adminDs", datasourceParameterAdmin);
				response.setFeedbackMessageParameter("pnodeDs", datasourceParameter);
				response.setFeedbackMessage("adminportlet.generateviews.error.dscompare");
				return false;
			}

		} catch (Exception e) {
			logger.error("Exception while comparing datasources", e);
			response.setFeedbackMessage("adminportlet.generateviews.error.generate");
			return false;
		}

		return true;
	}

	/**
	 * get view base dir path for module
	 * 
	 * @param pnodeId
	 * @return path where views for given module are located
	 */
	private String getPathFromPnodeId(String pnodeId, PluggableActionResponse response) {

		// resolve path from properties
		String path = null;

		try {
			// UnknownPropertyException is the only error mapped here. A non-String property value
			// makes the cast throw.
			path = (String) getContext().getContextPropertySetter().resolve("portal.modules." + pnodeId + ".plugins.viewplugin.absoluteviewbasedir");
		} catch (UnknownPropertyException e) {
			response.setFeedbackMessage("adminportlet.generateviews.patherr.resolve");
			return null;
		}

		// see if path is empty or null
		if (StringUtils.isEmpty(path)) {
			response.setFeedbackMessage("adminportlet.generateviews.patherr.viewbasedir");
			return null;
		}

		// see if path is a directory
		File f = new File(path);

		if (!f.isDirectory()) {
			response.setFeedbackMessage("adminportlet.generateviews.patherr.isdir");
			response.setFeedbackMessageParameter("path", path);
			return null;
		}

		// check permissions
		if (!f.canWrite() || !f.canRead()) {
			response.setFeedbackMessage("adminportlet.generateviews.patherr.perms");
			response.setFeedbackMessageParameter("path", path);
			return null;
		}

		return path;
	}

	/**
	 * outputs provided view to xml file
	 * 
	 * @param viewId name of the generated view (used for generating filenames etc.)
	 * @param views views object to put the view in
	 * @param viewPath destination path for generated view
	 */
	private boolean outputView(String viewId, ViewsImpl views, String viewPath) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		// don't validate dom document
		factory.setValidating(false);

		DocumentBuilder docBuilder = null;

		try {
			docBuilder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			logger.error("could not create DocumentBuider", e1);
			return false;
		}

		Document myDocument = docBuilder.newDocument();

		try {

			// create jaxb obj->xml conversion
			JAXBHelper.init(null);
			JAXBHelper.marshall("com.elbedor.portalnode.genericmodules.object.jaxb", views, myDocument);

		} catch (JAXBException e) {
			logger.error("could not marshall object", e);
			return false;
		}

		// get XML nodes from document
		NodeList viewNodes = myDocument.getElementsByTagName("view");

		// The marshalled document's root is the views wrapper. Only the first "view" element is
		// written, so each file holds exactly one view and drops the wrapper.
		Node viewNode = viewNodes.item(0);

		// set correct namespace
		((Element) viewNode).setAttribute("xmlns", "http://www.elbedor.com/xml/ns/portal/view");

		FileOutputStream out = null;

		try {
			// get transformer for outputting DOM tree to xml file
			Transformer t = TransformerFactory.newInstance().newTransformer();

			// configure output
			t.setOutputProperty(OutputKeys.METHOD, "xml");
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			// This is the vendor property for indentation width, here 4 spaces per level.
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

			// prepare outputfile
			File f = new File(viewPath, viewId + ".xml");

			// An existing file is removed before writing, so its old contents are never kept.
			if (f.exists()) {
				f.delete();
			}

			out = new FileOutputStream(f);
			StreamResult stream = new StreamResult(out);

			// transform dom nodes to xml output file
			t.transform(new DOMSource(viewNode), stream);

			out.close();
			out = null;

		} catch (Exception e) {
			logger.error("error while transforming nodes to xml document", e);
			return false;
		} finally {
			if (null != out) {
				try {
					out.close();
				} catch (IOException e) {
					logger.error("could not close view file", e);
				}
			}
		}

		return true;
	}

	/**
	 * generate list view of given object
	 * 
	 * @param object
	 * @return generated list view
	 */
	private ViewImpl generateObjectListView(ObjectTypeBean object) {
		ViewImpl view = new ViewImpl();

		// view name: <objectname>_list
		view.setId(getListViewId(object));

		// Group header: <objectname>
		AnyComponentListcomponentImpl form = createListComponent(object.getName(), "group");

		// list component
		form.getContent().getChildren().add(
			createDatasourceListComponent(object, getDatasourceListComponentId(object), "object.obj_type == " + object.getType(), null, false, true, true, null, null));

		view.getChildren().add(form);

		// Button row
		AnyComponentListcomponentImpl buttonRow = createListComponent("", "row");

		// "create new (object.name)" button: show view <objectname>_edit
		ActionHelper newAction = new ActionHelper("view", "GeneralViewAction");

		// clearview before showview opens the edit view empty, so "Create New" does not show the
		// last edited object.
		newAction.addParameter("clearview", getEditViewId(object));
		newAction.addParameter("showview", getEditViewId(object));
		buttonRow.getContent().getChildren().add(createButtonComponent("Create New", newAction.getActions(), "help.buttoncomponent.createnew", null));

		// "delete selection" button
		ActionHelper delAction = new ActionHelper(null, "GeneralViewAction");

		// The precondition keeps the confirm form closed while nothing is selected in
		// "<name>list".
		delAction.setPrule("view.components." + getDatasourceListComponentId(object) + ".selection != \"\"");
		// Opens the hidden confirm form inside the list view, for example
		// "Person_list.confirmDelPerson".
		delAction.addParameter("showview", getListViewId(object) + "." + getConfirmDelNestedName(object));
		buttonRow.getContent().getChildren().add(createButtonComponent("Delete", delAction.getActions(), "help.buttoncomponent.delete", null));

		view.getChildren().add(buttonRow);

		// hidden nested form to display when trying to delete objects
		view.getChildren().add(createDeleteConfirm(getConfirmDelNestedName(object), object, getListViewId(object), null));

		return view;
	}

	/**
	 * generate navigation view
	 * 
	 * @param viewPath path list views are located
	 * @return navigation view
	 */
	private ViewImpl generateNavigationView(String viewPath) {
		ViewImpl view = new ViewImpl();

		// view name: navigation
		view.setId("navigation");

		view.getChildren().add(createLabelComponent("adminportlet.generateviews.navviewtext", null));
		// The generation time, in Date.toString format of the server's default time zone.
		view.getChildren().add(createLabelComponent(new Date().toString(), null));

		// put buttons for every view file in this folder
		File outDir = new File(viewPath);

		// This matches the whole file name. "Person_list.xml" gives view "Person_list" and button
		// label "Person". Names with non-word characters before "_list" get no button. List views
		// from earlier runs that are still in the directory are included as well.
		Pattern p = Pattern.compile("\\w+_list.xml");

		File[] files = outDir.listFiles();

		for (int i = 0; i < files.length; i++) {
			String fileName = files[i].getName();
			Matcher m = p.matcher(fileName);

			if (m.matches()) {
				// remove .xml from view name
				String viewName = fileName.replaceAll("\\.xml", "");
				String buttonLabel = fileName.replaceAll("_list\\.xml", "");

				// create button
				ActionHelper showView = new ActionHelper(null, "GeneralViewAction");

				showView.addParameter("showview", viewName);
				view.getChildren().add(createButtonComponent(buttonLabel, showView.getActions(), null, null));
			}
		}

		return view;
	}

	/**
	 * get view id for object list view
	 * 
	 * @param object
	 * @return id
	 */
	private String getListViewId(ObjectTypeBean object) {
		return object.getName() + "_list";
	}

	/**
	 * get view id for object edit view
	 * 
	 * @param object
	 * @return id
	 */
	private String getEditViewId(ObjectTypeBean object) {
		return object.getName() + "_edit";
	}

	/**
	 * generate edit view of given object
	 * 
	 * @param object object
	 * @param nestObject parent object when editing nested objects, null if none
	 * @param linkedAttribute attribute of parent object pointing to nested object, null if none
	 * @return generated view
	 */
	private ViewImpl generateObjectEditView(ObjectTypeBean object, PluggableActionRequest request, ObjectTypeBean nestObject, ObjectAttributeBean linkedAttribute, int nestDepth) {
		ObjectAttributeBean[] attributes = object.getAttributeTypes();

		// "editnested" parameter contains attribute ids whose nested objects
		// should be displayed
		Vector editNested = (Vector) request.getParameter("editnested");

		// parameter "editfull" contains attribute ids whose nested objects
		// should have a separate view
		Vector editFull = (Vector) request.getParameter("editfull");

		ViewImpl view = new ViewImpl();

		// edit view name: <objectname>_edit
		view.setId(getEditViewId(object));

		// group header: <objectname>
		AnyComponentListcomponentImpl form = createListComponent(object.getName(), "group");

		for (int i = 0; i < attributes.length; i++) {
			if (logger.isDebugEnabled()) {
				logger.debug("Object: " + attributes[i].getName() + ", Attributetype: " + attributes[i].getAttributetype());
			}

			// Each attribute type gives one component: 1 text, 2 a linked list with a choose form,
			// 3/8/9 number, 5 textarea, 7 a nested object list, 10 date. Types 4 and 6 add
			// nothing.
			switch (attributes[i].getAttributetype()) {

			case 1:
				form.getContent().getChildren().add(createTextComponent(attributes[i], null, true));
				break;

			case 2: {

				// get linked datasource object
				ObjectTypeBean linkedObject = createObjectFromDatasource(attributes[i].getLinkedobjecttype(), request);

				if (null == linkedObject) {
					logger.error("linked object for attribute {" + attributes[i].getName() + "} could not be created.");
					break;
				}

				// don't display nested object for parent form for nesting depth 1
				if (nestObject != null && linkedObject.getName().equals(nestObject.getName())) {
					form.getContent().getChildren().add(createDatasourceSelectComponent(attributes[i].getName(), "contentid", false));
					break;
				}

				// attribute header
				form.getContent().getChildren().add(createLabelComponent(attributes[i].getName(), "h3"));

				// attribute linked objects list component
				AnyComponentDatasourcelistcomponentImpl foreignList = createDatasourceListComponent(linkedObject, attributes[i].getName(), "true", "false", !attributes[i].getMultivalue(), true, false, null, null);

				form.getContent().getChildren().add(foreignList);

				// for multivalue/nested attributes, display
				// "choose/add" and "delete" buttons, and nested forms
				// to pick/edit existing attribute values
				AnyComponentListcomponentImpl buttonRow = createListComponent(null, "row");

				form.getContent().getChildren().add(buttonRow);

				// "choose" for single valued attributes, "add" for multivalued
				String buttonName;

				if (attributes[i].getMultivalue()) {
					buttonName = "Add";
				} else {
					buttonName = "Choose";
				}

				// "choose"/"add" button
				ActionHelper chooseAction = new ActionHelper(null, "GeneralViewAction");

				// indicate topmost parent object
				String editViewId;

				// Nested views are flattened into a nested form of the top-level edit view, so a
				// nested "choose" form is reached through the top object's view. For example,
				// "Order_edit.nestedcustomerChoose" rather than the nested object's own view id.
				if (nestDepth > 0) {
					editViewId = getEditViewId(topObj);
				} else {
					editViewId = getEditViewId(object);
				}

				chooseAction.addParameter("showview", editViewId + "." + getNestedFormId(attributes[i]) + "Choose");
				buttonRow.getContent().getChildren().add(createButtonComponent(buttonName, chooseAction.getActions(), "help.buttoncomponent.choose", null));

				// "delete" button (only for multivalue)
				if (attributes[i].getMultivalue()) {
					ActionHelper deleteAction = new ActionHelper(null, "GeneralViewAction");

					// "-=" removes the selected entries from the attribute's list without deleting
					// the objects themselves.
					deleteAction.addParameter("set", "view.components." + attributes[i].getName() + ".items -= view.components." + attributes[i].getName() + ".selection");
					buttonRow.getContent().getChildren().add(createButtonComponent("Delete", deleteAction.getActions(), "Delete", null));
				}

				// hidden nested form for picking a new attribute value
				AnyComponentNestedformcomponentImpl nestedForm = createNestedFormComponent(getNestedFormId(attributes[i]) + "Choose", "custom", true);

				// create "OK", "Cancel" buttons
				AnyComponentListcomponentImpl nestButtonRow = createListComponent(null, "row");

				// nested list name: <objectname>
				AnyComponentListcomponentImpl nestGroup = createListComponent(linkedObject.getName(), "group");

				nestedForm.getContent().getChildren().add(nestGroup);

				if (attributes[i].getMultivalue()) {

					// nested list for multivalue objects
					AnyComponentDatasourcelistcomponentImpl nestedList = createDatasourceListComponent(linkedObject, linkedObject.getName(), "object.obj_type == " + linkedObject.getType(), null, false, false, false, null, null);

					nestGroup.getContent().getChildren().add(nestedList);

					// multivalue: "OK" closes nested form and copies selected object
					ActionHelper pickAction = new ActionHelper(null, "GeneralViewAction");

					// A component inside a nested form is addressed as "<nested form
					// id>_<component id>". For attribute "authors" linking object "Person", this
					// gives "view.components.nestedauthorsChoose_Person.selection".
					pickAction.addParameter("set", "view.components." + attributes[i].getName() + ".items += view.components." + getNestedFormId(attributes[i]) + "Choose" + "_" + linkedObject.getName() + ".selection");

					ActionSequenceInvoker pickActions = pickAction.getActions();
					ActionHelper hideAction = new ActionHelper(null, "GeneralViewAction");

					hideAction.addParameter("hideview", editViewId + "." + getNestedFormId(attributes[i]) + "Choose");
					pickActions.getActionCollection().add(hideAction.getAction());

					// add "OK" button to button row
					nestButtonRow.getContent().getChildren().add(createButtonComponent("OK", pickActions, null, null));

				} else {

					// nested list for single (multivalue handled above)
					// note: there can only be nesting depth of 1, therefore we don't have to worry
					// about other parameters, as nothing
					// is nested in the nested object
					ActionHelper pickAction = new ActionHelper(null, "GeneralViewAction");

					String parentNestName = null;

					if (nestDepth > 0) {
						// linkedAttribute is non-null whenever nestDepth > 0, because the
						// recursive call always passes the current attribute.
						parentNestName = "nested" + linkedAttribute.getName();
					}

					// parentNestName is only set when nestDepth > 0, so this test is the same as
					// nestDepth == 0.
					if (StringUtils.isEmpty(parentNestName)) {
						pickAction.addParameter("hideview", getEditViewId(object) + "." + getNestedFormId(attributes[i]) + "Choose");
						// A single-valued attribute is replaced by the picked row's object, not
						// appended to.
						pickAction.addParameter("set", "view.components." + attributes[i].getName() + ".items = data.object");
					} else {
						pickAction.addParameter("hideview", getEditViewId(nestObject) + "." + getNestedFormId(attributes[i]) + "Choose");
						// In a nested view the attribute list sits in the parent's nested form.
						// For linked attribute "address" and attribute "country", the target is
						// "view.components.nestedaddress_country.items".
						pickAction.addParameter("set", "view.components." + parentNestName + "_" + attributes[i].getName() + ".items = data.object");
					}

					// A list with no id, whose "Choose" column runs pickAction for the clicked
					// row.
					AnyComponentDatasourcelistcomponentImpl nestedList = createDatasourceListComponent(linkedObject, null, "object.obj_type == " + linkedObject.getType(), null, true, false, false, "Choose", pickAction.getActions());

					nestGroup.getContent().getChildren().add(nestedList);
				}

				// "Cancel" button
				ActionHelper cancelNested = new ActionHelper(null, "GeneralViewAction");

				cancelNested.addParameter("hideview", editViewId + "." + getNestedFormId(attributes[i]) + "Choose");
				nestButtonRow.getContent().getChildren().add(createButtonComponent("Cancel", cancelNested.getActions(), "help.buttoncomponent.cancel", null));

				// add nested button row to nested form
				nestedForm.getContent().getChildren().add(nestButtonRow);

				// add nested form to form component
				form.getContent().getChildren().add(nestedForm);

				break;
			}

			case 3:
				form.getContent().getChildren().add(createNumberComponent(attributes[i], null));
				break;

			case 4:
				// Nothing is added for type 4, and type 6 adds nothing either.
				logger.warn("attribute type {4} is deprecated, using {6} instead.");
				break;

			case 5:
				form.getContent().getChildren().add(createTextareaComponent(attributes[i], null));
				break;

			case 6:
				break;

			case 7: {

				// get linked object
				ObjectTypeBean foreignObject = createObjectFromDatasource(attributes[i].getLinkedobjecttype(), request);

				if (null == foreignObject) {
					logger.error("linked object for attribute {" + attributes[i].getName() + "} could not be created.");
					break;
				}

				// Nesting is entered only at depth 0, because MAX_NEST_DEPTH is 1. The recursive
				// call below at depth 1 never reaches this branch again, which ends the recursion.
				// Attributes are matched against "editnested" with the attribute bean's equals.
				if (null != editNested && editNested.contains(attributes[i]) && nestDepth < MAX_NEST_DEPTH) {

					// create edit nested button: transform nested object to form data, show nested form
					ActionHelper editAction = new ActionHelper(null, "Object2FormAction");

					// "data.object" is the object of the clicked row. Object2FormAction loads it
					// into the nested form before the form is shown.
					editAction.addMappedParameter("object", "data.object");
					editAction.addParameter("view", getEditViewId(object) + "." + getNestedFormId(attributes[i]));

					ActionHelper showNested = new ActionHelper(null, "GeneralViewAction");

					showNested.addParameter("showview", getEditViewId(object) + "." + getNestedFormId(attributes[i]));

					ActionSequenceInvoker editActions = editAction.getActions();

					editActions.getActionCollection().add(showNested.getAction());

					// nested object header
					form.getContent().getChildren().add(createLabelComponent(attributes[i].getName(), "h3"));

					// create nested object list
					form.getContent().getChildren().add(createDatasourceListComponent(foreignObject, attributes[i].getName(), null, "false", false, true, false, "edit", editActions));

					// button row for edit/add/delete
					AnyComponentListcomponentImpl buttonRow = createListComponent("", "row");

					// create add nested object button
					ActionHelper addAction = new ActionHelper("opennested", "GeneralViewAction");

					addAction.addParameter("clearview", getEditViewId(object) + "." + getNestedFormId(attributes[i]));
					addAction.addParameter("showview", getEditViewId(object) + "." + getNestedFormId(attributes[i]));
					buttonRow.getContent().getChildren().add(createButtonComponent("Add", addAction.getActions(), "help.buttoncomponent.add", null));

					// create delete selection button
					ActionHelper delAction = new ActionHelper(null, "GeneralViewAction");

					delAction.setPrule("view.components." + attributes[i].getName() + ".selection != \"\"");
					delAction.addParameter("showview", getEditViewId(object) + "." + getConfirmDelNestedName(attributes[i]));
					buttonRow.getContent().getChildren().add(createButtonComponent("Delete", delAction.getActions(), "help.buttoncomponent.delete", null));

					// add button row to form
					form.getContent().getChildren().add(buttonRow);

					// confirmation dialog for deleting objects
					form.getContent().getChildren().add(createDeleteConfirm(getConfirmDelNestedName(attributes[i]), foreignObject, getEditViewId(object), attributes[i].getName()));

					// create nested form
					AnyComponentNestedformcomponentImpl foreignNested = createNestedFormComponent(getNestedFormId(attributes[i]), "custom", true);

					// generate edit view for foreign object
					ViewImpl nestedView = generateObjectEditView(foreignObject, request, object, attributes[i], nestDepth + 1);

					// add contents of nested view to nested form
					Iterator iter = nestedView.getChildren().iterator();

					while (iter.hasNext()) {
						foreignNested.getContent().getChildren().add(iter.next());
					}

					// put nested form in big form
					form.getContent().getChildren().add(foreignNested);

				} else if (null != editFull && editFull.contains(attributes[i])) {
					// placeholder label for attributes edited in a separate view
					form.getContent().getChildren().add(createLabelComponent("editfull", null));

				} else {
					// create ds field with contents of nested object
					form.getContent().getChildren().add(createLabelComponent(attributes[i].getName(), "h3"));
					form.getContent().getChildren().add(createDatasourceListComponent(foreignObject, attributes[i].getName(), null, "false", false, true, false, null, null));
				}
				
				break;
			}

			case 8:
				form.getContent().getChildren().add(createNumberComponent(attributes[i], null));
				break;

			case 9:
				form.getContent().getChildren().add(createNumberComponent(attributes[i], null));
				break;

			case 10:
				form.getContent().getChildren().add(createDateComponent(attributes[i]));
				break;
			default:
				logger.warn("an unknown attributetype {" + attributes[i].getAttributetype() + "} has been encountered for attribute {" + attributes[i].getName() + "}");
			}
		}

		view.getChildren().add(form);

		// create button row
		AnyComponentListcomponentImpl buttonRow = createListComponent("", "row");

		// create save / cancel buttons
		ActionHelper saveGeneralView = new ActionHelper("listview", "GeneralViewAction");

		// return to either object list or showing nested object
		if (null == nestObject) {
			saveGeneralView.addParameter("clearview", getEditViewId(object));
			saveGeneralView.addParameter("showview", getListViewId(object));
		} else {
			saveGeneralView.addParameter("hideview", getEditViewId(nestObject) + "." + getNestedFormId(linkedAttribute));
		}

		// save: save datasource object if top level, otherwise add object to list
		ActionHelper saveDatasource;

		if (null == nestObject) {
			saveDatasource = new ActionHelper("datasource", "DatasourceAction");
			saveDatasource.addParameter("operation", "save");
			// "actions.form2obj.object" names the result of the action whose id is "form2obj"
			// (created below). Renaming that id breaks this mapping and the one in the nested
			// branch.
			saveDatasource.addMappedParameter("object", "actions.form2obj.object");
			saveDatasource.onSuccess(saveGeneralView.getActions());
		} else {
			saveDatasource = new ActionHelper(null, "GeneralViewAction");
			// In a nested view "Save" becomes "OK". Instead of saving to the datasource, it
			// appends the built object to the parent's list component named after the linked
			// attribute.
			saveDatasource.addParameter("set", "view.components." + linkedAttribute.getName() + ".items += actions.form2obj.object");
			saveDatasource.onSuccess(saveGeneralView.getActions());
		}

		// transform form data to object
		ActionHelper form2Object = new ActionHelper("form2obj", "Form2ObjectAction");

		form2Object.addParameter("obj_type", object.getType().toString());

		if (null == nestObject) {
			form2Object.addParameter("view", getEditViewId(object));
		} else {
			form2Object.addParameter("view", getEditViewId(nestObject) + "." + getNestedFormId(linkedAttribute));
		}

		form2Object.onSuccess(saveDatasource.getActions());

		// put buttons in button row
		String saveButtonLabel = "Save";

		if (null != nestObject)
			saveButtonLabel = "OK";

		String errChkComponent;

		if (null == nestObject) {
			errChkComponent = getEditViewId(object);
		} else {
			// The linked object type is queried again. This resets the session datasource's rule
			// tree to that type.
			createObjectFromDatasource(linkedAttribute.getLinkedobjecttype(), request);

			errChkComponent = getEditViewId(nestObject) + "." + getNestedFormId(linkedAttribute);
		}

		// The error check runs on the whole edit view at top level, or on the enclosing nested
		// form when nested, before the action chain starts.
		buttonRow.getContent().getChildren().add(
			createButtonComponent(saveButtonLabel, form2Object.getActions(), "help.buttoncomponent.save", errChkComponent));

		// "cancel" button
		ActionHelper cancelAction = new ActionHelper("cancelview", "GeneralViewAction");
		if (null == nestObject) {
			cancelAction.addParameter("showview", getListViewId(object));
		} else {
			cancelAction.addParameter("hideview", getEditViewId(nestObject) + "." + getNestedFormId(linkedAttribute));
		}

		buttonRow.getContent().getChildren().add(createButtonComponent("Cancel", cancelAction.getActions(), "help.buttoncomponent.cancel", null));
		view.getChildren().add(buttonRow);

		// hidden field for contentid
		ObjectAttributeBean contentId = new ObjectAttributeBean();

		contentId.setAttributetype(1);
		contentId.setName("contentid");
		view.getChildren().add(createTextComponent(contentId, null, false));

		return view;
	}

	/**
	 * create hidden nested component asking if deletion of selected objects should take place
	 * 
	 * @param nestedId id for created nested form
	 * @param delObject object
	 * @param viewId view containing delete button
	 * @param listId other list containing objects, if applicable
	 * @return created nested form
	 */
	private AnyComponentNestedformcomponentImpl createDeleteConfirm(String nestedId, ObjectTypeBean delObject, String viewId, String listId) {

		AnyComponentNestedformcomponentImpl confirmNested = createNestedFormComponent(nestedId, "custom", true);

		AnyComponentListcomponentImpl confirmGroup = createListComponent("adminportlet.generateviews.confirm", "group");

		confirmNested.getContent().getChildren().add(confirmGroup);

		// add question text
		AnyComponentLabelcomponentImpl confirmText = createLabelComponent("adminportlet.generateviews.objdelconfirm", null);

		confirmGroup.getContent().getChildren().add(confirmText);

		// create "Delete", "Cancel" buttons
		AnyComponentListcomponentImpl buttonRow = createListComponent("", "row");

		// "Cancel" hides nested form
		ActionHelper cancelAction = new ActionHelper(null, "GeneralViewAction");

		cancelAction.addParameter("hideview", viewId + "." + nestedId);

		// "Delete" deletes object, removes it from datasource list, then hides nested form
		ActionHelper deleteAction = new ActionHelper(null, "DatasourceAction");

		deleteAction.addParameter("operation", "delete");
		ActionSequenceInvoker deleteActions = deleteAction.getActions();

		// This defaults to the top-level list component ("<name>list"). For a nested attribute
		// list it is replaced by listId, so both the delete and the removal from the list act on
		// that list's selection.
		String componentRefId = getDatasourceListComponentId(delObject);

		// when deleting from linked object list, remove selected object from list
		if (null != listId) {
			componentRefId = listId;
			ActionHelper rmFromList = new ActionHelper(null, "GeneralViewAction");

			rmFromList.addParameter("set", "view.components." + listId + ".items -= view.components." + listId + ".selection");
			deleteActions.getActionCollection().add(rmFromList.getAction());
		}

		deleteAction.addMappedParameter("object", "view.components." + componentRefId + ".selection");

		// The hide action runs last, after delete and list removal. The same ActionInvoker is also
		// wrapped in its own sequence for the Cancel button below.
		deleteActions.getActionCollection().add(cancelAction.getAction());
		buttonRow.getContent().getChildren().add(createButtonComponent("Delete", deleteActions, "help.buttoncomponent.delete", null));
		buttonRow.getContent().getChildren().add(createButtonComponent("Cancel", cancelAction.getActions(), "help.buttoncomponent.cancel", null));

		// add button row to big group
		confirmGroup.getContent().getChildren().add(buttonRow);

		return confirmNested;
	}

	/**
	 * get delete object confirmation nested form name
	 * 
	 * @param object
	 * @return nested form name
	 */
	private String getConfirmDelNestedName(ObjectTypeBean object) {
		// This yields the same id as the attribute overload. An object and an attribute with equal
		// names would share the confirm form id.
		return "confirmDel" + object.getName();
	}

	/**
	 * get delete attribute confirmation nested form name
	 * 
	 * @param attribute
	 * @return nested form name
	 */
	private String getConfirmDelNestedName(ObjectAttributeBean attribute) {
		return "confirmDel" + attribute.getName();
	}

	/**
	 * create objecttype currently selected in datasource
	 * 
	 * @param objectType id of the objecttype to retrieve
	 * @param request request holding the session with the datasource
	 * @return objecttype currently active in datasource
	 */
	private ObjectTypeBean createObjectFromDatasource(int objectType, PluggableActionRequest request) {
		Object dsObject = request.getPortletRequest().getPortletSession().getAttribute("objecttype");

		if (!(dsObject instanceof Datasource)) {
			logger.error("datasource {objecttype} is null. Can't create object from datasource.");
			return null;
		}

		Datasource ds = (Datasource) dsObject;

		// set rule resolver data
		Map ruleData = new HashMap();

		// This replaces the rule tree of the datasource held in the portlet session under
		// "objecttype", so it changes that shared datasource for later callers. Only the first row
		// returned is used. The result is null when there is no datasource, no row, or a query
		// error. A parse error is only logged, and the unparsed tree is still set.
		ruleData.put("type", new Integer(objectType));

		// configure rule tree
		RuleTree ruleTree = new DefaultRuleTree();

		ruleTree.addResolver("data", ruleData);

		// rule for selecting objects of correct type
		String rule = "object.type == data.type";

		try {
			ruleTree.parse(rule);
		} catch (ParserException e) {
			logger.error("could not parse rule {" + rule + "} when generating linked object.", e);
		}

		ds.setRuleTree(ruleTree);

		try {
			Collection res = ds.getResult();
			Iterator it = res.iterator();

			if (it.hasNext()) {
				DatasourceRow dsRow = (DatasourceRow) it.next();

				// Rows of this datasource must convert to ObjectTypeBean, or the
				// ClassCastException is caught below and null is returned.
				return (ObjectTypeBean) dsRow.toObject();
			} else {
				logger.error("no objects returned for object type {" + objectType + "}.");
			}

		} catch (Exception e) {
			logger.error("error when querying datasource.", e);
		}

		return null;
	}

	/**
	 * get nested form id for attribute
	 * 
	 * @param attribute
	 * @return nested form id
	 */
	private String getNestedFormId(ObjectAttributeBean attribute) {
		// The "Choose" forms append "Choose" to this id, for example "nestedauthorsChoose".
		return "nested" + attribute.getName();
	}

	/**
	 * create nested form component
	 * 
	 * @param id XML ID
	 * @param visibility XML visibility
	 * @param exclusive XML exclusive
	 * @return new nested form
	 */
	private AnyComponentNestedformcomponentImpl createNestedFormComponent(String id, String visibility, boolean exclusive) {
		AnyComponentNestedformcomponentImpl nestedForm = new AnyComponentNestedformcomponentImpl();
		NestedFormComponentImpl.ContentTypeImpl nestedFormContent = new NestedFormComponentImpl.ContentTypeImpl();

		nestedForm.setContent(nestedFormContent);

		// An empty id or visibility is left unset rather than written as an empty attribute.
		if (!StringUtils.isEmpty(id)) {
			nestedForm.setId(id);
		}

		if (!StringUtils.isEmpty(visibility)) {
			nestedForm.setVisibility(visibility);
		}

		if (exclusive) {
			nestedForm.setExclusive(pTrue);
		} else {
			nestedForm.setExclusive(pFalse);
		}

		return nestedForm;
	}

	/**
	 * create datasource list component for specified object
	 * 
	 * @param object source objecttype
	 * @param id component id
	 * @param rule selection rule
	 * @param datasource datasource to be used by component
	 * @param hidecheckbox if true, hide the selection checkboxes
	 * @param stickySelection if true, retain selection
	 * @param autoaction if true, opening the object itself is automatically bound to clicking on the first column
	 * @param actionColLabel label for action column
	 * @param actionColActions actions for action button
	 * @return Datasource list component displaying the specified objects
	 */
	private AnyComponentDatasourcelistcomponentImpl createDatasourceListComponent(ObjectTypeBean object, String id, String rule, String datasource, boolean hidecheckbox, boolean stickySelection, boolean autoaction, String actionColLabel, ActionSequenceInvoker actionColActions) {
		ObjectAttributeBean[] attributes = object.getAttributeTypes();
		AnyComponentDatasourcelistcomponentImpl myDsl = new AnyComponentDatasourcelistcomponentImpl();
		DatasourceListComponentSettingsColumnsTypeImpl dslColumns = new DatasourceListComponentSettingsColumnsTypeImpl();
		DSListSettings dslSettings = new DSListSettings();

		// An empty datasource name leaves the component's default datasource in place.
		if (!StringUtils.isEmpty(datasource)) {
			dslSettings.setDatasource(datasource);
		}

		if (stickySelection) {
			dslSettings.setStickyselection(pTrue);
		}

		if (hidecheckbox) {
			ComponentPropertiesTypeImpl.PropertyTypeImpl[] props = new ComponentPropertiesTypeImpl.PropertyTypeImpl[1];

			props[0] = new ComponentPropertiesTypeImpl.PropertyTypeImpl();
			props[0].setId("hidecheckbox");
			props[0].setValue("true");
			ComponentPropertiesTypeImpl propType = new ComponentPropertiesTypeImpl();

			propType.setPropertyList(props);
			dslSettings.setProperties(propType);
		}

		// create column with buttons in it
		if (!StringUtils.isEmpty(actionColLabel) && null != actionColActions) {
			ColumnImpl column = new ColumnImpl();

			column.setId(actionColLabel);
			column.setLabel(actionColLabel);

			ComponentPropertiesTypeImpl.PropertyTypeImpl[] props = new ComponentPropertiesTypeImpl.PropertyTypeImpl[1];

			props[0] = new ComponentPropertiesTypeImpl.PropertyTypeImpl();
			props[0].setId("content");
			props[0].setValue(actionColLabel);
			ComponentPropertiesTypeImpl propType = new ComponentPropertiesTypeImpl();

			propType.setPropertyList(props);
			column.setProperties(propType);
			column.setActionContainer(actionColActions);

			dslColumns.getColumn().add(column);
		}

		// create colums for all of the objects attributes
		for (int i = 0; i < attributes.length; i++) {

			// create jaxb column object
			ColumnImpl column = new ColumnImpl();

			column.setId(attributes[i].getName());
			column.setLabel(attributes[i].getName());
			column.setSortable(true);

			// set column type
			Map propMap = null;

			// check if this column should have a special type
			switch (attributes[i].getAttributetype()) {

			// These type codes match createNumberComponent and createDateComponent, so list
			// columns sort and display like the edit fields.
			case 3:
			case 8:
			case 9:
				propMap = new HashMap();
				propMap.put("type", "number");
				column.setProperties(createComponentProperties(propMap));

				break;

			case 10:
				propMap = new HashMap();
				propMap.put("type", "date");
				column.setProperties(createComponentProperties(propMap));

				break;
			}

			dslColumns.getColumn().add(column);

			// create actions on first column for opening the clicked object
			// (only if autoaction flag is set)
			if (0 == i && autoaction) {
				ActionSequenceInvoker actions = new ActionSequenceInvoker();
				ActionHelper obj2Form = new ActionHelper("obj2form", "Object2FormAction");

				obj2Form.addMappedParameter("object", "data.object");
				obj2Form.addParameter("view", getEditViewId(object));
				actions.getActionCollection().add(obj2Form.getAction());

				ActionHelper generalView = new ActionHelper("view", "GeneralViewAction");

				generalView.addParameter("showview", getEditViewId(object));
				actions.getActionCollection().add(generalView.getAction());

				column.setActionContainer(actions);
			}
			column = null;
		}
		// With a null rule, the list gets no rule setting.
		if (null != rule) {
			dslSettings.setRule(rule);
		}

		dslSettings.setColumns(dslColumns);

		if (null != id) {
			myDsl.setId(id);
		}

		myDsl.setSettings(dslSettings);

		return myDsl;
	}

	/**
	 * create datasource select field (used for storing internal object ids)
	 * 
	 * @param id name for this field
	 * @param nameAttribute attribute used as name of the selectable objects
	 * @param visible if true, don't hide field
	 * @return Datasource select component
	 */
	private AnyComponentDatasourceselectcomponentImpl createDatasourceSelectComponent(String id, String nameAttribute, boolean visible) {
		AnyComponentDatasourceselectcomponentImpl dsSelect = new AnyComponentDatasourceselectcomponentImpl();

		dsSelect.setId(id);
		dsSelect.setLabel(id);
		dsSelect.setNameAttribute(nameAttribute);

		// A visible select keeps the component default and gets no attribute.
		if (!visible) {
			dsSelect.setVisible(pFalse);
		}

		return dsSelect;
	}

	/**
	 * get id used for the datasource list component in edit/list views
	 * 
	 * @param object
	 * @return id
	 */
	private String getDatasourceListComponentId(ObjectTypeBean object) {
		// There is no underscore, for example "Personlist", which keeps it distinct from the view
		// id "Person_list".
		return object.getName() + "list";
	}

	/**
	 * create jaxb AnyComponentList
	 * 
	 * @param label list label
	 * @param componentClass XML class
	 * @return created list component
	 */
	private AnyComponentListcomponentImpl createListComponent(String label, String componentClass) {
		AnyComponentListcomponentImpl listComponent = new AnyComponentListcomponentImpl();

		listComponent.setLabel(label);

		if (null != componentClass)
			listComponent.setComponentClass(componentClass);

		ListComponentImpl.ContentTypeImpl content = new ListComponentImpl.ContentTypeImpl();

		listComponent.setContent(content);
		return listComponent;
	}

	/**
	 * create jaxb AnyComponentButton
	 * 
	 * @param label button label
	 * @param actions actions executed when button is pressed
	 * @param help help id
	 * @param errChkComponent component to perform error check on
	 * @return created button component
	 */
	private AnyComponentButtoncomponentImpl createButtonComponent(String label, ActionSequenceInvoker actions, String help, String errChkComponent) {
		AnyComponentButtoncomponentImpl buttonComponent = new AnyComponentButtoncomponentImpl();

		buttonComponent.setLabel(label);

		if (!StringUtils.isEmpty(help))
			buttonComponent.setHelp(help);

		if (null != actions)
			buttonComponent.setActionContainer(actions);

		if (!StringUtils.isEmpty(errChkComponent)) {
			ButtonComponentImpl.ErrorcheckTypeImpl errChk = new ButtonComponentImpl.ErrorcheckTypeImpl();

			errChk.setComponent(errChkComponent);
			errChk.setValue(true);
			buttonComponent.setErrorcheck(errChk);
		}

		return buttonComponent;
	}

	/**
	 * create jaxb AnyComponentLabel
	 * 
	 * @param label label text
	 * @param componentClass XML class
	 * @return created label component
	 */
	private AnyComponentLabelcomponentImpl createLabelComponent(String label, String componentClass) {
		AnyComponentLabelcomponentImpl labelComponent = new AnyComponentLabelcomponentImpl();

		labelComponent.setLabel(label);

		if (null != componentClass) {
			labelComponent.setComponentClass(componentClass);
		}

		return labelComponent;
	}

	/**
	 * create jaxb AnyComponentDate
	 * 
	 * @param attribute attribute providing field label and id
	 * @return created date component
	 */
	private AnyComponentDatecomponentImpl createDateComponent(ObjectAttributeBean attribute) {
		AnyComponentDatecomponentImpl dateComponent = new AnyComponentDatecomponentImpl();

		dateComponent.setLabel(attribute.getName());
		dateComponent.setId(attribute.getName());
		dateComponent.setHelp("help.datecomponent");

		return dateComponent;
	}

	/**
	 * create jaxb AnyComponentText
	 * 
	 * @param attribute attribute providing field label and id
	 * @param componentClass XML class
	 * @param visible if false, hide field
	 * @return created text component
	 */
	private AnyComponentTextcomponentImpl createTextComponent(ObjectAttributeBean attribute, String componentClass, boolean visible) {
		AnyComponentTextcomponentImpl textComponent = new AnyComponentTextcomponentImpl();

		textComponent.setId(attribute.getName());
		textComponent.setLabel(attribute.getName());

		if (!visible) {
			textComponent.setVisible(pFalse);
		}

		if (null != componentClass) {
			textComponent.setComponentClass(componentClass);
		}

		textComponent.setHelp("help.textcomponent");

		return textComponent;
	}

	/**
	 * create jaxb AnyComponentNumber
	 * 
	 * @param attribute attribute providing field label, id and number type
	 * @param componentClass XML class
	 * @return created number component
	 */
	private AnyComponentNumbercomponentImpl createNumberComponent(ObjectAttributeBean attribute, String componentClass) {
		AnyComponentNumbercomponentImpl numberComponent = new AnyComponentNumbercomponentImpl();

		numberComponent.setId(attribute.getName());
		numberComponent.setLabel(attribute.getName());

		// Types 3 and 8 become "integer" and 9 "double". Any other type leaves the number type
		// unset.
		switch (attribute.getAttributetype()) {

		case 3:
		case 8:
			numberComponent.setType("integer");
			break;

		case 9:
			numberComponent.setType("double");
			break;
		}

		if (null != componentClass) {
			numberComponent.setComponentClass(componentClass);
		}

		numberComponent.setHelp("help.numbercomponent");

		return numberComponent;
	}

	/**
	 * create jaxb AnyComponentTextarea
	 * 
	 * @param attribute attribute providing field label and id
	 * @param componentClass XML class
	 * @return created text area component
	 */
	private AnyComponentTextareacomponentImpl createTextareaComponent(ObjectAttributeBean attribute, String componentClass) {
		AnyComponentTextareacomponentImpl textareaComponent = new AnyComponentTextareacomponentImpl();

		textareaComponent.setId(attribute.getName());
		textareaComponent.setLabel(attribute.getName());

		if (null != componentClass) {
			textareaComponent.setComponentClass(componentClass);
		}

		textareaComponent.setHelp("help.textareacomponent");

		return textareaComponent;
	}

	/**
	 * helper class for creating Elbedor Actions
	 */
	private class ActionHelper {

		/**
		 * created action
		 */
		private ActionInvoker action;

		/**
		 * action (possibly) executed when action in this helper was successful
		 */
		private ActionImpl.OnsuccessTypeImpl onSuccess;

		/**
		 * action (possibly) executed when action in this helper was not successful
		 */
		private ActionImpl.OnfailureTypeImpl onFailure;

		/**
		 * parameters for the action
		 */
		private ActionParameters parameters;

		/**
		 * create new helper
		 * 
		 * @param actionId action id
		 * @param actionClass action class
		 */
		public ActionHelper(String actionId, String actionClass) {
			action = new ActionInvoker();
			// An empty id leaves the action without an id, so mapped references such as
			// "actions.form2obj" can only name actions created with an id.
			if (!StringUtils.isEmpty(actionId)) {
				action.setId(actionId);
			}
			action.setClassName(actionClass);

			parameters = new ActionParameters();
		}

		/**
		 * add a parameter with constant value to action
		 * 
		 * @param id parameter id
		 * @param value parameter constant value
		 */
		public void addParameter(String id, String value) {
			ActionParametersImpl.ParameterTypeImpl parameter = new ActionParametersImpl.ParameterTypeImpl();

			parameter.setId(id);
			parameter.setValue(value);
			parameters.getParameter().add(parameter);
		}

		/**
		 * adds a parameter with mapped value to action
		 * 
		 * @param id parameter id
		 * @param mapping parameter mapped value
		 */
		public void addMappedParameter(String id, String mapping) {
			ActionParametersImpl.ParameterTypeImpl parameter = new ActionParametersImpl.ParameterTypeImpl();

			parameter.setId(id);
			parameter.setMapped(mapping);
			// A mapped parameter carries an empty constant value next to its mapping.
			parameter.setValue("");
			parameters.getParameter().add(parameter);
		}

		/**
		 * set precondition rule for this action
		 * 
		 * @param prule precondition rule
		 */
		public void setPrule(String prule) {
			action.setPrule(prule);
		}

		/**
		 * setup onSuccess object
		 * 
		 * @param actions collection of actions to be executed when action in this helper was successful
		 */
		public void onSuccess(ActionSequenceInvoker actions) {
			onSuccess = new ActionImpl.OnsuccessTypeImpl();
			onSuccess.setActionContainer(actions);
		}

		/**
		 * setup onFailure object
		 * 
		 * @param actions collection of actions to be executed when action in this helper was not successful
		 */
		public void onFailure(ActionSequenceInvoker actions) {
			onFailure = new ActionImpl.OnfailureTypeImpl();
			onFailure.setActionContainer(actions);
		}

		/**
		 * get this helpers action
		 * 
		 * @return action in this helper
		 */
		public ActionInvoker getAction() {
			// getAction copies onSuccess and onFailure into the action only when it is called, so
			// onSuccess must be set before getActions or getAction, as the save chain in
			// generateObjectEditView does.
			action.setParameters(parameters);

			if (null != onSuccess) {
				action.setOnsuccess(onSuccess);
			}

			if (null != onFailure) {
				action.setOnfailure(onFailure);
			}

			return action;
		}

		/**
		 * get Elbedor Action Sequence containing this action
		 * 
		 * @return action sequence containing the action in this helper
		 */
		public ActionSequenceInvoker getActions() {
			// Each call wraps the same ActionInvoker in a new sequence, so later changes to this
			// helper show up in every sequence already returned.
			ActionSequenceInvoker actions = new ActionSequenceInvoker();
			actions.getActionCollection().add(getAction());
			return actions;
		}
	}

	/**
	 * create jaxb ComponentProperties
	 * 
	 * @param propertyMap Map containing properties, of form id -> value (only strings allowed)
	 * @return created component properties
	 */
	private ComponentPropertiesType createComponentProperties(Map propertyMap) {
		ComponentPropertiesType properties = new ComponentPropertiesTypeImpl();

		if (propertyMap != null) {
			// The array is sized to the map and filled in iteration order. A null key or value
			// throws NullPointerException at toString.
			ComponentPropertiesType.PropertyType[] props = new ComponentPropertiesTypeImpl.PropertyTypeImpl[propertyMap.size()];
			Iterator iter = propertyMap.entrySet().iterator();
			int propCounter = 0;

			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				props[propCounter] = new ComponentPropertiesTypeImpl.PropertyTypeImpl();
				props[propCounter].setId(entry.getKey().toString());
				props[propCounter].setValue(entry.getValue().toString());

				propCounter++;
			}

			properties.setPropertyList(props);
		}
		return properties;
	}
}
