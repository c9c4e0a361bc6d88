/*
 * Renders a login form for anonymous users, a logged-in view with a logout link for everyone else,
 * and handles logout requests. onLoad first reads the module parameters, then builds a FormPlugin2
 * with login, password and optional remember-me components and registers it as "formplugin2".
 * doView and ensureInitValueSet reach the form through that name. authSys is fetched in init and
 * refreshed in getLogoutUrl; while it is null no form is built and processAction only sets the
 * session flag. A portlet-scoped session flag makes the configured default login go into the login
 * field once per session.
 */
package com.elbedor.portalnode.genericmodules;

import com.elbedor.api.lib.auth.ElbedorUser;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.event.EventBroker;
import com.elbedor.api.portalnode.event.NoEventsAllowedException;
import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.api.portalnode.portlet.AbstractElbedorPortlet;
import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;
import com.elbedor.portalnode.auth.AuthenticationSystem;
import com.elbedor.portalnode.genericmodules.plugins.FormPlugin2;
import com.elbedor.portalnode.genericmodules.plugins.PluginOnDemandRenderer;
import com.elbedor.portalnode.genericmodules.plugins.form.IllegalComponentIdException;
import com.elbedor.portalnode.genericmodules.plugins.form.SubmitListener;
import com.elbedor.portalnode.genericmodules.plugins.form.button.DefaultButton;
import com.elbedor.portalnode.genericmodules.plugins.form.component.CheckboxComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.component.TextComponent;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;

import java.io.IOException;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletConfig;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Login portlet that renders a login form (user, password and optional
 * remember me) using FormPlugin2 and handles the logout.
 */
public class ElbedorLoginModule extends AbstractElbedorPortlet {

	/**
	 * Stays null unless loadParameter finds "passwordregex"; it is passed to initRegex as it
	 * stands, and userRegex below works the same way.
	 */
	private String passwordRegex;

	private String userRegex;

	private String userRegexErrorCode = "Login Invalid";

	private String passwordRegexErrorCode = "Password invalid";

	/**
	 * Text put into the login field once per session by ensureInitValueSet; loadParameter sets it
	 * from "defaultlogin".
	 */
	private String userFieldInitValue = "";
	
	/**
	 * Key of a portlet-scoped session attribute that records that the default login was already
	 * written into the login field.
	 */
	private static final String USERFIELDINITVALUESET = "userfieldinitvalueset";

	private AuthenticationSystem authSys = null;

	private static final String COMP_LOGIN_NAME = "login";

	private static final String COMP_PASSWD_NAME = "password";

	private static final String COMP_REMEMBERME_NAME = "rememberme";
	
	/**
	 * ensures that the initial value for the login field (as configured) is set.
	 * @param portletSession current portlet session  
	 */
	protected void ensureInitValueSet(PortletSession portletSession) {
		// Without a session there is nowhere to store the flag, so nothing is set.
		if (portletSession == null) {
			return;
		}
		
		// A missing attribute falls back to Boolean.FALSE, so the first request in each session
		// writes the field.
		if (!ObjectTransformer.getBoolean(portletSession.getAttribute(USERFIELDINITVALUESET, PortletSession.PORTLET_SCOPE), Boolean.FALSE)) {
			FormPlugin2 plugin = (FormPlugin2) getPlugin("formplugin2");
			if (plugin != null) {
				TextComponent loginField = (TextComponent) plugin.getComponent(COMP_LOGIN_NAME);
				
				loginField.setText(userFieldInitValue);
			}
			
			// The flag is set even when the plugin is absent, so later requests in this session do
			// not try again.
			portletSession.setAttribute(USERFIELDINITVALUESET, Boolean.TRUE);
		}
	}

	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		// Runs before rendering so the login field already holds the default on the first view.
		ensureInitValueSet(request.getPortletSession());

		TemplateProcessor tplProc = getTemplateProcessor(request, response);

		try {
			// render login Form

			ElbedorUser user = getElbedorPortletContext().getUser();
			String output = "";

			// Login state picks the template: "main" with the form, or "loggedin" with the user
			// and logout URL.
			if (!user.isLoggedIn()) {
				// not logged in, show login form
				tplProc.put("form", new PluginOnDemandRenderer(this, "formplugin2", request, response));
				output = tplProc.getOutput("main", this);
			} else {
				// logged in
				tplProc.put("logouturl", getLogoutUrl());
				tplProc.put("user", user);
				output = tplProc.getOutput("loggedin", this);
			}
			response.getWriter().print(output);
		} catch (PrivateKeyException e) {
			logger.error("PrivateKey problem in ElbedorLoginModule", e);
		} catch (TemplateNotFoundException e) {
			logger.error("Could not find template", e);
		}

	}

	public ElbedorLoginModule(String moduleid) throws PortletException {
		super(moduleid);

	}

	public void init(PortletConfig config) throws PortletException {
		super.init(config);
		authSys = getElbedorPortletContext().getAuthenticationSystem();
		// A null system makes onLoad skip building the form and processAction return early.
		if (authSys == null) {
			logger.error("No authentication system found. Don't forget to define an <anonymous-user> for every <authentication>! Login will not work!");
		}
	}

	/**
	 * loads the parameters for the username and password regexp checking.
	 * if they don't exist, the default values remain in place.
	 */
	protected void loadParameter() {
		// Each parameter replaces its default only when non-null; with no "logindescription", for
		// example, userRegexErrorCode stays "Login Invalid".
		ElbedorPortletContext context = getElbedorPortletContext();

		String value = context.getStringModuleParameter("passwordregex");
		if (value != null) {
			passwordRegex = value;
		}

		value = context.getStringModuleParameter("loginregex");
		if (value != null) {
			userRegex = value;
		}

		value = context.getStringModuleParameter("passworddescription");
		if (value != null) {
			passwordRegexErrorCode = value;
		}

		value = context.getStringModuleParameter("logindescription");
		if (value != null) userRegexErrorCode = value;

		value = context.getStringModuleParameter("defaultlogin");
		if (value != null) userFieldInitValue = value;
	}

	/**
	 * Create the login form using FormPlugin2
	 */
	protected void onLoad() {
		super.onLoad();

		if (authSys == null) {
			logger.warn("No authentication system found. Will not create form.");
			return;
		}

		// load parameter values first
		loadParameter();

		ElbedorPortletContext context = getElbedorPortletContext();

		// create the formplugin
		ElbedorPlugin plugin = context.createPlugin("FormPlugin2", "formplugin2", getPortletConfig());

		// A null or different plugin fails this check and only an error is logged, so no form
		// exists.
		if (plugin instanceof FormPlugin2) {
			FormPlugin2 pl = (FormPlugin2) plugin;

			registerPlugin("formplugin2", pl);

			try {

				// The component's field name is the authentication system's login request
				// parameter, and mapComponentField below maps the same name.
				TextComponent userField = new TextComponent(COMP_LOGIN_NAME, authSys.getLoginRequestParameter(), 20);
				userField.initRegex(userRegex);
				userField.initRegexErrorText(userRegexErrorCode);
				userField.initOptional(FormBoolSettings.FALSE);

				TextComponent pwd = new TextComponent(COMP_PASSWD_NAME, authSys.getPasswordRequestParameter(), 20);
				pwd.initClassName("PasswordClass");
				pwd.initRegex(passwordRegex);
				pwd.initRegexErrorText(passwordRegexErrorCode);

				CheckboxComponent rememberMe = null;
				String rememberMeParam = authSys.getRememberMeRequestParameter();
				// A remember-me checkbox is only built and mapped when the authentication system
				// names a parameter for it.
				if (rememberMeParam != null) {
					rememberMe = new CheckboxComponent(COMP_REMEMBERME_NAME, rememberMeParam);
					rememberMe.initClassName("RememberMe");
				}

				pl.setComponent(COMP_LOGIN_NAME, userField);
				pl.setComponent(COMP_PASSWD_NAME, pwd);
				pl.mapComponentField(COMP_LOGIN_NAME, "text", authSys.getLoginRequestParameter());
				pl.mapComponentField(COMP_PASSWD_NAME, "text", authSys.getPasswordRequestParameter());
				if (rememberMeParam != null) {
					pl.setComponent(COMP_REMEMBERME_NAME, rememberMe);
					pl.mapComponentField(COMP_REMEMBERME_NAME, "checkbox", rememberMeParam);
				}

			} catch (IllegalComponentIdException e) {
				// Components set before the exception remain, and the OK button below is still
				// created.
				logger.error("Duplicate ID found!");
			}

			// Create the OK-button
			DefaultButton okButton = new DefaultButton("Login");

			// Button errors are shown on the form's root component.
			okButton.setErrorComponent(pl.getRootComponent());
			pl.setButton("OK", okButton);

			// On OK submit, a user who is still not logged in gets the error key "loginfailure" on
			// the login component.
			pl.addSubmitListener("OK", new SubmitListener() {

				public void onSubmit(FormPlugin2 form) {
					ElbedorUser user = ElbedorLoginModule.this.getElbedorPortletContext().getUser();

					if (user == null || !user.isLoggedIn()) {
						// retrieve the component
						FormComponent comp = form.resolveComponent(ElbedorLoginModule.COMP_LOGIN_NAME);

						if (comp != null) {
							comp.setError("loginfailure");
						}
					}
				}
			});

		} else {
			// incompatible plugin
			logger.error("Error while loading ElbedorLoginModule: could not create formplugin2");

		}
	}

	private String getLogoutUrl() {
		// Refreshes the shared authSys field on every call.
		authSys = getElbedorPortletContext().getAuthenticationSystem();
		ElbedorPortletContext ctx = getElbedorPortletContext();

		ElbedorUser user = ctx.getUser();
		String ret;
		// Gives an empty string when nobody is logged in or no authentication system exists.
		if (user.isLoggedIn() && authSys != null) {
			PortletURL url = ctx.createActionURL();
			url.setParameter(authSys.getLogoutRequestParameter(), authSys.getLogoutRequestValue());
			ret = url.toString();
		} else {
			ret = "";
		}
		return ret;
	}

	public Object getProperty(String key) {
		Object ret = null;

		// "logouturl" is built fresh on each call; every other key goes to the superclass.
		if (key.equals("logouturl")) {
			ret = getLogoutUrl();
		} else {
			ret = super.getProperty(key);
		}
		return ret;
	}

	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		// Runs before the authSys check so the session flag is set even when login is unavailable.
		ensureInitValueSet(request.getPortletSession());
		
		if (authSys == null) {
			return;
		}
		String logoutValue = request.getParameter(authSys.getLogoutRequestParameter());

		// Logs out only when the logout parameter holds exactly the value the authentication
		// system expects.
		if (logoutValue != null && logoutValue.equals(authSys.getLogoutRequestValue())) {

			// logout event
			EventBroker broker = getElbedorPortletContext().getEventBroker();

			try {
				// "onLogout" goes to "portal.events" before the session is invalidated; if
				// distribution fails it is only logged and the logout goes on.
				broker.distributeEvent(new DefaultActionEvent("onLogout"), "portal.events");
			} catch (NoEventsAllowedException e1) {
				logger.error("Error while distributing on logout event.", e1);
			}

			request.getPortletSession().invalidate();
			logger.debug("invalidated portlet session: {" + request.getPortletSession(false) + "}");

			DefaultActionEvent e = new DefaultActionEvent("onUserLogout");

			// "onUserLogout" is triggered only after the session has been invalidated.
			triggerEvent(request, e);

		}
	}

}
