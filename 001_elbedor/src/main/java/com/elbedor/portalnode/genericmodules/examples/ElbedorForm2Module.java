/*
 * Demonstrates a FormPlugin2 form in a portlet: init builds and registers the whole component tree
 * once, and doView hands it to the "main" template only when the window is maximized. The tree is
 * a tab component: its first tab holds text, number, date and button fields, its third lets the
 * user type a regular expression that is then applied to a sibling test field, and its fourth is
 * disabled. Submit listeners for OK and Cancel write a status message into the shared text field,
 * which the next render shows.
 */
package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;
import com.elbedor.portalnode.genericmodules.plugins.PluginOnDemandRenderer;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.SubmitListener;
import com.elbedor.portalnode.genericmodules.plugins.form.button.CheckButton;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ButtonComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.DateComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FileUploadComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.LabelComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.ListComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.NumberComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.PasswordComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TabComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.ActionListener;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;

public class ElbedorForm2Module extends AbstractElbedorPortlet {
	
	/**
	 * Status text shown by doView; it starts as "initialized" and is overwritten by the OK and
	 * Cancel submit listeners.
	 */
	private String text= "initialized";
	
	/**
	 * Kept as a field so the OK submit listener can read the chosen date after the form is
	 * submitted.
	 */
	private DateComponent dateComp;

	public ElbedorForm2Module(String moduleId) throws PortletException {
		super(moduleId);
		
	}
	protected void doView(RenderRequest request, RenderResponse response)
			throws PortletException, IOException
	{
		TemplateProcessor tplProc= getTemplateProcessor(request, response);
		// The cast holds because init registers a FormPlugin2 under this ID.
		FormPlugin2 form= (FormPlugin2) getPlugin("formplugin2");
		
		// Other window states produce no output at all.
		if(request.getWindowState().equals(WindowState.MAXIMIZED))
		{
			try
	        {
				tplProc.put("welcome", i18n("welcome"));
				// The form is passed as a renderer object rather than pre-rendered markup, and it
				// is given the current request and response.
				tplProc.put("form", new PluginOnDemandRenderer(this, "formplugin2", request, response));
				tplProc.put("text", text);
				
				// First name is found by its dotted path through the tab and list keys, and last
				// name by the explicit ID given in its constructor; both lookups are null-checked,
				// so a missing component just leaves that template value unset.
				if (form.resolveComponent("tab.tab1.firstname") != null) {
					tplProc.put("firstname", ((TextComponent)form.resolveComponent("tab.tab1.firstname")).getText());
				}
				if (form.getComponentById("lastnameId") != null) {
					tplProc.put("lastname", ((TextComponent)form.getComponentById("lastnameId")).getText());
				}
				
				response.getWriter().print(tplProc.getOutput("main", this));
	        }
	        catch(PrivateKeyException e)
	        {
	            // Template failures are only logged; since getOutput threw, nothing is printed to
	            // the response.
	            logger.error("", e);
	        }
	        catch(TemplateNotFoundException e)
	        {
	            logger.error("", e);
	        }
	    }
	}
	
	public void init(PortletConfig portletconfig)
	throws PortletException
	{
		super.init(portletconfig);
		
		// The plugin is initialised with this portlet's config and registered before its
		// components are added, so the regex listener below can fetch it by ID at event time.
		FormPlugin2 pl= new FormPlugin2();
		
		pl.init(getPortletConfig());
		
		registerPlugin("formplugin2", pl);
		
		pl.addEventListener(new EventHandler() {

			public void handleEvent(ActionEvent event) {
				logger.debug("EVENT-TEST");
				
			}
			
		}, "onBeforeLoadFinished");
		
		try {
		
			TextComponent firstname= new TextComponent("Vorname", 20);
			firstname.setText("Hello");
			// Requires one uppercase letter followed by 3 to 20 lowercase letters, so "Hello"
			// matches while "hello" and "Hi" do not.
			firstname.initRegex("[A-Z][a-z]{3,20}");
			firstname.initRegexErrorText("Buchstaben, 4-21 Zeichen, beginnend mit Gro\ufffdbuchstaben!");
			firstname.setOptional(true);
			
			TextComponent lastname= new TextComponent("lastnameId", "Nachname", 80);
			lastname.setOptional(false);
			
			PasswordComponent pwd= new PasswordComponent("Password");
			pwd.setLabelVerify(i18n("Verify password"));
			pwd.addListener("onPasswordChecked", new ActionListener() {

				public void onEvent(ActionEvent event) {
					logger.debug("PASSWORD changed");
				}
				
			});
			
			// Required integer age limited to the range 18 to 50.
			NumberComponent numberComponent= new NumberComponent("numberId", "Age", "Integer");
			numberComponent.setMin(18.0);
			numberComponent.setMax(50.0);
			numberComponent.setOptional(false);
			numberComponent.setHelp("Age (example: $number, between $min and $max)");
			
			// Required decimal cost between -0.3 and 2.4, limited to 3 fraction digits.
			NumberComponent anotherNumberComponent= new NumberComponent("anotherNumberId", "Cost", "Double");
			anotherNumberComponent.setMin(-0.3);
			anotherNumberComponent.setMax(2.4);
			anotherNumberComponent.setOptional(false);
			anotherNumberComponent.setFractionDigits(3);
			anotherNumberComponent.setFractionDigitsError(FormBoolSettings.TRUE);
			anotherNumberComponent.setHelp("Cost (example: $number, between $min and $max)");
			
			
			FileUploadComponent file= new FileUploadComponent("fileId");
			file.initLabel("File");
			// The upload is required, and its name must end in ".html": "page.html" matches, while
			// "page.htm" does not.
			file.initMaxFilesize(1000L);
			file.initRegexFilename(".*?\\.html");
			file.initOptional(FormBoolSettings.FALSE);
			DefaultButton button= new DefaultButton("Press Me!");
			
			button.addListener("onSubmit", new ActionListener() {

				public void onEvent(ActionEvent event) {
					logger.debug("Button pressed!");
				}
				
			});
			
			ButtonComponent buttonComp= new ButtonComponent(button);
			dateComp= new DateComponent(getElbedorPortletContext().getLanguage().getLocale());
			// An English SHORT format reads the bounds below in month/day/year order, with
			// two-digit years placed by SimpleDateFormat's century window.
			DateFormat df= DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
			
			dateComp.setYearSelectSize(20);
			dateComp.initDateFormat("SHORT");
			dateComp.setDefaultValue(new Date());
			dateComp.setLabel("My date");
			// A parse failure only logs a warning; any bound not yet set is left unset.
			try {
				
				dateComp.setMinDate(df.parse("02/18/80"));
				dateComp.setMaxDate(df.parse("02/18/07"));
			} catch (ParseException e) {
				logger.warn("couldn't set min or max date for date component", e);
			}
			
			ListComponent tab1= new ListComponent();
			tab1.setComponent("firstname", firstname);
			tab1.setComponent("lastname", lastname);
			tab1.setComponent("numberComponent", numberComponent);
			tab1.setComponent("anotherNumberComponent", anotherNumberComponent);
			tab1.setComponent("date", dateComp);
			tab1.setComponent("button", buttonComp);
			
			TextComponent regex= new TextComponent("regex", "Regex", 30);
			// On each text change, the new pattern becomes the regex and error text of the
			// "regtest" field and is echoed in the "reglabel" label; both are looked up by ID
			// through the plugin, so those IDs must match the constructors in tab3.
			regex.addListener("onTextChange", new ActionListener() {

				public void onEvent(ActionEvent event) {
					TextComponent test= (TextComponent) ((FormPlugin2)getPlugin("formplugin2")).getComponentById("regtest");
					LabelComponent label= (LabelComponent) ((FormPlugin2)getPlugin("formplugin2")).getComponentById("reglabel");
					
					String regex= (String)event.getParameter("newText");
					
					test.setRegex(regex);
					test.setRegexErrorText("custom allowed format is "+regex);
					label.setText(regex);
				}
				
			});
			ListComponent tab3= new ListComponent();
			
			tab3.setComponent("regex", regex);
			tab3.setComponent("test", new TextComponent("regtest", "Test regex", 30));
			tab3.setComponent("label", new LabelComponent("reglabel", "Current Regex", ""));
			tab3.setComponent("btn", new ButtonComponent( new CheckButton("Apply", tab3)));
			
			TabComponent tab= new TabComponent();
			tab.setTab("tab1", "Mein Tab", tab1);
			tab.setTab("tab2", "Test Tab", new TextComponent("Ein Test", 20));
			tab.setTab("tab3", "Regex Test", tab3);
			tab.setTab("tab4", "Disabled Tab", new TextComponent("Test", 20));
			
			// Only tab4 is disabled; the other tabs are left as constructed.
			tab.getTab("tab4").setEnabled(false);
			
			pl.setComponent("tab", tab);
			
			pl.setEncType("application/x-www-form-urlencoded");
			// Uses the same dotted path that doView resolves for the first-name field.
			pl.mapComponentField("tab.tab1.firstname", "text", "firstname");
			
		} catch(IllegalComponentIdException e) {
			// If any component ID is rejected, the rest of the tree is not built, but the buttons
			// and listeners below are still added.
			logger.error("", e);
		}
		
		// The keys "OK" and "Cancel" used for these buttons are the ones the submit listeners
		// below are registered under.
		DefaultButton ok= new DefaultButton("OK");
		pl.setCheckButton("OK", ok);
		
		pl.setResetButton("reset", new DefaultButton("Reset"));
		pl.setButton("Cancel", new DefaultButton("Cancel"));
		
		pl.addSubmitListener("OK", new SubmitListener() {

			public void onSubmit(FormPlugin2 form) {
				// Records the date component's result in the status text for the next render and
				// sets the whole root component enabled.
				text= "Submitted! <br>stored date: "+dateComp.getResultValue();
				form.getRootComponent().setEnabled(true);
			}
			
		});
		
		pl.addSubmitListener("Cancel", new SubmitListener() {

			public void onSubmit(FormPlugin2 form) {
				// Cancel only replaces the status text; it does not touch the form components.
				text="Cancelled!";
			}
			
		});
	}
}
