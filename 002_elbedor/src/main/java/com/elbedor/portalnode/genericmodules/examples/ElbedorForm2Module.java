/*
 * Builds a demonstration form through a form plugin and shows its state in a maximized template
 * view. The init method creates the plugin, registers it under "formplugin2", and assembles a tree
 * of components: a tab block holding a list of input fields, a plain text tab, a regex-testing tab
 * and a disabled tab. The plugin also gets OK, Reset and Cancel buttons. The submit listeners for
 * OK and Cancel rewrite the shared text field. doView reads that field and current field values
 * back through component paths and ids when it renders the "main" template.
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
	 * Status message shown by doView; the OK and Cancel submit listeners overwrite it, so it keeps
	 * its value across renders.
	 */
	private String text;
	/**
	 * Kept as a field so the OK submit listener can read the chosen date after init has returned.
	 */
	private DateComponent dateComp;
	
	public ElbedorForm2Module (String moduleID)
		throws PortletException {
		super (moduleID);
		text = "initialized";
	}

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		TemplateProcessor tplProc = getTemplateProcessor(request, response);
		// Looks up the plugin init registered under this same name, so init must have run first.
		FormPlugin2 form = (FormPlugin2) getPlugin("formplugin2");

		// In any other window state nothing is written at all.
		if (request.getWindowState().equals(WindowState.MAXIMIZED)) {
			try {
				tplProc.put("welcome", i18n("welcome"));
				// Hands the template a renderer for the plugin rather than finished markup, so the
				// form is drawn only when the template asks for it.
				tplProc.put("form", new PluginOnDemandRenderer(this, "formplugin2", request, response));
				tplProc.put("text", text);

				// The path follows the tree built in init: the root component "tab", then its tab
				// "tab1", then that list's "firstname" entry.
				if (form.resolveComponent("tab.tab1.firstname") != null) {
					TextComponent fn = (TextComponent) form.resolveComponent("tab.tab1.firstname");
					tplProc.put("firstname", fn.getText());
				}
				
				// Looks the field up by the id given in its constructor rather than by path, so
				// this works wherever the component sits in the tree.
				if (form.getComponentById("lastnameId") != null) {
					tplProc.put("lastname", ((TextComponent) form.getComponentById("lastnameId")).getText());
				}

				response.getWriter().print(tplProc.getOutput("main", this));
			} catch (PrivateKeyException e) {
				// Template failures are only logged, so the response stays empty for this render.
				logger.error("", e);
			} catch (TemplateNotFoundException e) {
				logger.error("", e);
			}
		}
	}
	
	public void init (PortletConfig config) throws PortletException {
		super.init(config);
		// The name passed here must match the one used in registerPlugin and in every getPlugin
		// lookup.
		FormPlugin2 pl = (FormPlugin2) getElbedorPortletContext().createPlugin("FormPlugin2", "formplugin2", getPortletConfig());
		
		registerPlugin("formplugin2", pl);

		pl.addEventListener(new EventHandler() {
			public void handleEvent(ActionEvent e) {
				logger.debug("EVENT-TEST");
			}
		}, "onBeforeLoadFinished");
		

		// Component setup sits in this try; if an id is rejected, the buttons and submit listeners
		// below the catch are still set up.
		try {
			// firstname
			TextComponent firstname = new TextComponent("Vorname", 20);

			firstname.setText("Hello");

			// A value needs one uppercase letter and then 3 to 20 lowercase ones; the initial
			// "Hello" passes with 4 lowercase letters.
			firstname.initRegex("[A-Z][a-z]{3,20}");
			firstname.initRegexErrorText("Buchstaben, 4-21 Zeichen, beginnend mit Gro\ufffdbuchstaben!");
			firstname.setOptional(true);
			

			// lastname
			TextComponent lastname = new TextComponent("lastnameId", "Nachname", 80);

			lastname.setOptional(false);


			// password
			PasswordComponent pwd = new PasswordComponent("Password");

			pwd.setLabelVerify(i18n("Verify password"));

			pwd.addListener("onPasswordChecked", new ActionListener() {
				public void onEvent(ActionEvent event) {
					logger.debug("PASSWORD changed");
				}
			});


			// number
			NumberComponent numberComponent = new NumberComponent("numberId", "Age", "Integer");

			// Age is bounded from 18 to 50 inclusive of whatever the component enforces, and is
			// required.
			numberComponent.setMin(18.0);
			numberComponent.setMax(50.0);
			numberComponent.setOptional(false);
			numberComponent.setHelp("Age (example: $number, between $min and $max)");


			// another number
			NumberComponent anotherNumberComponent = new NumberComponent("anotherNumberId", "Cost", "Double");

			// Cost allows three fraction digits within the range -0.3 to 2.4; setting the
			// fraction-digits error flag to TRUE is applied alongside that limit.
			anotherNumberComponent.setMin(-0.3);
			anotherNumberComponent.setMax(2.4);
			anotherNumberComponent.setOptional(false);
			anotherNumberComponent.setFractionDigits(3);
			anotherNumberComponent.setFractionDigitsError(FormBoolSettings.TRUE);
			anotherNumberComponent.setHelp("Cost (example: $number, between $min and $max)");
			

			// fileupload
			FileUploadComponent file = new FileUploadComponent("fileId");

			file.initLabel("File");
			file.initMaxFilesize(1000L);
			file.initRegexFilename(".*?\\.html");
			file.initOptional(FormBoolSettings.FALSE);

			
			// default-button
			DefaultButton button = new DefaultButton("Press Me!");

			button.addListener("onSubmit", new ActionListener() {
				public void onEvent(ActionEvent event) {
					logger.debug("Button pressed!");
				}
			});

			ButtonComponent buttonComp = new ButtonComponent(button);


			// dateComponent
			dateComp = new DateComponent(getElbedorPortletContext().getLanguage().getLocale());
			// The bounds below are parsed with this fixed English short format, independent of the
			// component's own locale.
			DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
			
			dateComp.setYearSelectSize(20);
			dateComp.initDateFormat("SHORT");
			dateComp.setDefaultValue(new Date());
			dateComp.setLabel("My date");
			try {
				dateComp.setMinDate(df.parse("02/18/80"));
				dateComp.setMaxDate(df.parse("02/18/07"));
			} catch (ParseException e) {
				logger.warn("couldn't set min or max date for date component", e);
			}
			

			// tabComponent
			ListComponent tab1 = new ListComponent();
			
			tab1.setComponent("firstname", firstname);
			tab1.setComponent("lastname", lastname);
			tab1.setComponent("numberComponent", numberComponent);
			tab1.setComponent("anotherNumberComponent", anotherNumberComponent);
			tab1.setComponent("date", dateComp);
			tab1.setComponent("button", buttonComp);


			// Regex test
			TextComponent regex = new TextComponent("regex", "Regex", 30);
			
			// Turns the "regex" field into a live pattern editor: each new text becomes the
			// pattern of "regtest" and the label text of "reglabel". For example, typing [0-9]+
			// makes the test field accept only digits and shows [0-9]+ in the label.
			regex.addListener("onTextChange", new ActionListener() {
				public void onEvent(ActionEvent event) {
					// These ids are assigned to the components added to tab3 just below, so the
					// lookups resolve once the form is registered.
					TextComponent test = (TextComponent) ((FormPlugin2) getPlugin("formplugin2")).getComponentById("regtest");
					LabelComponent label = (LabelComponent) ((FormPlugin2) getPlugin("formplugin2")).getComponentById("reglabel");
					String regex = (String) event.getParameter("newText");

					test.setRegex(regex);
					test.setRegexErrorText("custom allowed format is " + regex);
					label.setText(regex);
				}
			});
			
			ListComponent tab3 = new ListComponent();

			tab3.setComponent("regex", regex);
			tab3.setComponent("test", new TextComponent("regtest", "Test regex", 30));
			tab3.setComponent("label", new LabelComponent("reglabel", "Current Regex", ""));
			// The check button is bound to tab3.
			tab3.setComponent("btn", new ButtonComponent(new CheckButton("Apply", tab3)));

			
			// whole block
			TabComponent tab = new TabComponent();

			tab.setTab("tab1", "Mein Tab", tab1);
			tab.setTab("tab2", "Test Tab", new TextComponent("Ein Test", 20));
			tab.setTab("tab3", "Regex Test", tab3);
			tab.setTab("tab4", "Disabled Tab", new TextComponent("Test", 20));

			// Disabling has to wait until setTab has created the tab, because getTab retrieves it
			// by key.
			tab.getTab("tab4").setEnabled(false);


			// add whole block
			pl.setComponent("tab", tab);


			pl.setEncType("application/x-www-form-urlencoded");
			
			// Links the firstname component at this path with the module's "text" and "firstname"
			// names.
			pl.mapComponentField("tab.tab1.firstname", "text", "firstname");
		} catch (IllegalComponentIdException e) {
			logger.error("", e);
		}
		
		DefaultButton OK = new DefaultButton("OK");

		pl.setCheckButton("OK", OK);
		pl.setResetButton("reset", new DefaultButton("Reset"));
		pl.setButton("Cancel", new DefaultButton("Cancel"));

		pl.addSubmitListener("OK", new SubmitListener() {

			public void onSubmit(FormPlugin2 form) {
				// Reads the date component's result value after submission and re-enables the
				// whole form tree from its root.
				text = "Submitted! <br>stored date: " + dateComp.getResultValue();
				form.getRootComponent().setEnabled(true);
			}

		});
		
		pl.addSubmitListener("Cancel", new SubmitListener() {

			public void onSubmit(FormPlugin2 form) {
				text = "Cancelled!";
			}

		});
	}
	
}
