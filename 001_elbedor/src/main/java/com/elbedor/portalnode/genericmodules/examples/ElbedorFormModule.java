package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.lib.datasource.MapDatasource;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin;
import com.elbedor.portalnode.genericmodules.plugins.ListPlugin;
import com.elbedor.portalnode.module.TemplateHelper;
import com.elbedor.portalnode.module.plugin.Form.PasswordField;
import com.elbedor.portalnode.module.plugin.Form.Textfield;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * This is a example form module using the FormPlugin and the List Plugin of the Generics Portal Template API
 */
public class ElbedorFormModule extends AbstractElbedorPortlet {

	private Object Name;

	/**
	 * Constructor.
	 */
	public ElbedorFormModule(String moduleId) throws PortletException {
		super(moduleId);
	}

	/**
	 * This method is called for creating the portlet. It uses TemplateHelper to
	 * resolve the different parts of the portlet.
	 * 
	 * @throws IOException
	 */
	protected void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException {
		TemplateHelper helper = new TemplateHelper("insert");
		HashMap map = new HashMap();
		String formPlugin = renderPlugin("formPlugin",request,response);
		
		
		//Put the parts of the portlet into the map
		map.put("form", formPlugin);
		map.put("list", renderPlugin("ListPlugin",request,response));
		map.put("CurName", Name);
		
		String FilledTemplate = helper.fillTemplate("<table><insert form></table><br><insert list><br>CurName: <insert CurName>", map);
		
		response.getWriter().print(FilledTemplate);
	}
	
	public void init(PortletConfig portletconfig)
	throws PortletException
	{
		super.init(portletconfig);
		
		//Create instance of the FormPlugin
		FormPlugin pl = new FormPlugin("formPlugin");
		
		//Set the FieldTemplate
		pl.setFieldTemplate("<TR><TD><insert LABEL>:</TD><TD><insert FIELD></TD></TR>");
		//Set the FormTemplate
		pl.setFormTemplate("<TABLE><insert firstname><insert lastname><insert password><insert dropdown><insert select><insert Submit></TABLE>");
		
		//Add a TextField to the FormPlugin
		pl.addFormField("firstname", FormPlugin.Form_TEXT);
		pl.setDescription("firstname", "Firstname");
		pl.setFormValue("firstname", new String[] {"insert firsname here"} );
	
		//Add a TextField to the FormPlugin using the Textfield-object, thats adds some features
		Textfield lastName = new Textfield("lastname", "Lastname");
		lastName.setDescription("Last Name");
		lastName.setMultiLine(true);
		lastName.setMultiLineRows(12);
		lastName.setMultiLineCols(5);
		pl.addFormField(lastName);
		//Set the value of the lastname-field
		pl.setFormValue("lastname", new String[] {"insert lastname here"} );
		
		//Add a password field to the FormPlugin
		PasswordField password = new PasswordField("password");
		password.setDescription("Password");
		password.setMultiLineCols(20);
		pl.addFormField(password);
		
		//Add a dropdown field to the FormPlugin
		pl.addFormField("dropdown", FormPlugin.Form_DROPDOWN);
		pl.setDescription("dropdown", "Dropdown");
		pl.setFormValue("dropdown", new String[] {"item1","item2","iten3"} );
		
		//Add a select field to the FormPlugin
		pl.addFormField("select", FormPlugin.Form_LIST);
		pl.setDescription("select", "select");
		pl.setSize("select", 2);
		pl.setFormValue("select", new String[] {"item1","item2","iten3"} );
		
		//Add a submit button to the FormPlugin
		pl.addFormField("Submit", FormPlugin.Form_CMD_SUBMIT);
		pl.setDescription("Submit", "Submit");
		
		
		//Register the FormPlugin under the ID "formPlugin" at this module 
		registerPlugin("formPlugin", pl);
		
		//Create a list containing some Maps, representing Datasets
		List rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("id", "1");
		row.put("firstname", "Rowan");
		row.put("lastname", "Atkinson");
		rows.add(row);
		row = new HashMap();
		row.put("id", "2");
		row.put("firstname", "Mister");
		row.put("lastname", "Bean");
		rows.add(row);
		//create a MapDatasource containing the given Maps
		Datasource ds = new MapDatasource(rows);
		
		//create the ListPlugin from the Datasource
		ListPlugin list = new ListPlugin(ds);
		list.addColumn("id","ID", true);
		list.addColumn("firstname", "Vorname", true);
		list.addColumn("lastname", "Nachname", true);

		//register the ListPlugin under the ID "ListPlugin" at this module
		registerPlugin("ListPlugin", list);
		}
	
	public void onPluginEvent(EventRequest eventRequest, EventResponse eventResponse) {

		ActionEvent actionEvent = eventRequest.getEvent();
		String pluginCommand = actionEvent.getActionCommand();
		String pluginPath = actionEvent.getObjectPath();
		String pluginID;

		pluginID = (String) actionEvent.getParameter("plugin");

		ActionEvent actionPluginEvent = eventRequest.getEvent().getEmbeddedEvent();
		Map parameterMap = new HashMap();

		if("onFormSubmit".equals(actionPluginEvent.getActionCommand())) {
			if(actionPluginEvent.getParameter("parametermap") != null)
				parameterMap = (Map)actionPluginEvent.getParameter("parametermap");
		}
	}

}
