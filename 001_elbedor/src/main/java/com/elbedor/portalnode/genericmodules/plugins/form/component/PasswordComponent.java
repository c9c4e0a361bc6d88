package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * Password component. You can use regex to ensure
 * the password strength.
 */
public class PasswordComponent extends AbstractComponent implements ResultComponentInterface {

	/**
	 * The display string used for the verify field
	 */
	private I18nString labelVerify;

	/**
	 * True if the password is saved as an md5 hash
	 */	
	private boolean encrypted = false;

	/**
	 * The regex to check against
	 */
	private String regex;

	/**
	 * Generated error message if the regex fails
	 */
	private I18nString regexErrorText;

	/**
	 * Event id to report back that the password and verifiaction are matching and 
	 * match regex (if any).
	 */
	public final static String EVENT_PASSWORD_CHANGED = "onPasswordChecked";

	private final static String FIELD_PASSWORD="pwd";
	private final static String FIELD_PASSWORD_VERIFY="pwd2";
	/**
	 * id of password property in the parameter map
	 */
	public final static String PARAM_PASSWORD = "password";
	
	/**
	 * We save the acutal password into the component,
	 * it will be denied access to the user
	 */
	private String sessionPasswordName;
	private String sessionPasswordVerifyName;
	private String sessionOldPasswordName;
	
	private final static List fieldNames = Arrays.asList(new String[] {
		FIELD_PASSWORD,
		FIELD_PASSWORD_VERIFY
	});

	public PasswordComponent(String id, String label) {
		super(id);
		init(label);
	}

	public PasswordComponent(String label) {
		super();
		init(label);
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionPasswordName = getSessionPropertyName(PARAM_PASSWORD);
		sessionPasswordVerifyName = getSessionPropertyName(PARAM_PASSWORD +"Verify");
		sessionOldPasswordName = getSessionPropertyName("oldPassword");
		
	}

	private void init(String label) {
		initLabel(label);
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("password", style);
		renderData.put("label", this.getLabel());
		renderData.put("labelverify", this.getLabelVerify());
		renderData.put("namepassword", prefix.encode(FIELD_PASSWORD));
		renderData.put("namepasswordverify", prefix.encode(FIELD_PASSWORD_VERIFY));
		return renderData;
	}

	public String getPassword() {
		return PortletRequestContext.getCustomizableString(sessionPasswordName, "");
	}

	/**
	 * Displayed label of the verification form.
	 * @param label label
	 */
	public void setLabelVerify(String label) {
		setLabelVerify(i18n(label));
	}

	/**
	 * Displayed label of the verification form.
	 * @param label label
	 */
	public void setLabelVerify(I18nString label) {
		this.labelVerify=label;
	}

	public I18nString getLabelVerify() {
		return this.labelVerify != null ? this.labelVerify : i18n("Verify");
	}

	public List getFieldNames() {
		return fieldNames;
	}

	/**
	 * not implemented
	 */
	public void setStrength(String regex) {
		throw new UnsupportedOperationException("NYI");
	}

	/**
	 * If encrypt setting is true then the result value of the computed
	 * password will be an md5 hash of it.
	 * @param enc
	 */
	public void setEncrypted(FormBoolSettings enc) {
		encrypted = enc.getBoolValue(this);
	}

	public void onLoadFinished(PortletRequest portletRequest) {
		String password = getFieldValue(FIELD_PASSWORD);
		// check now at datageneration to allow for events to know what was posted
		if (!StringUtils.isEmpty(password)) {
			PortletRequestContext.setCustomizableProperty(sessionPasswordName, "", password);
			PortletRequestContext.setCustomizableProperty(sessionPasswordVerifyName, "", getFieldValue(FIELD_PASSWORD_VERIFY));
		}
	}

	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		if (StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, ""))) {
			if (StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordVerifyName, ""))) {
				if (!isOptional()) {
					setError(i18n("Error: Please enter a password!"));
				}
			} else {
				setError(i18n("Error: Passwords do not match!"));
			}
		} else {
			if (!PortletRequestContext.getCustomizableString(sessionPasswordName, "").equals(PortletRequestContext.getCustomizableString(sessionPasswordVerifyName, ""))) {
				setError(i18n("Error: Passwords do not match!"));
			} else if (this.regex!=null && !PortletRequestContext.getCustomizableString(sessionPasswordName, "").matches(regex)) {
				setError(this.regexErrorText);
			} else {
				// no error, so event the fact that the password has been posted and passed the verification steps
				HashMap params = new HashMap();
				params.put(PARAM_PASSWORD, PortletRequestContext.getCustomizableString(sessionPasswordName, ""));
				triggerEvent(EVENT_PASSWORD_CHANGED, new DefaultActionEvent(EVENT_PASSWORD_CHANGED, params));
			}
		}
	}

	public void clear() {
		this.setDefaultValue("");
	}

	/**
	 * If a value is given we assume an edit scenario here. In this case,
	 * we need to make sure to not overwrite the password with an empty field.
	 * We therefore keep the given default value as the old password in
	 * order to keep it valid but make sure to pre-render only empty fields.
	 */
	public void setDefaultValue(Object value) {
		clearErrors();
		PortletRequestContext.setCustomizableProperty(sessionPasswordName, "", "");
		PortletRequestContext.setCustomizableProperty(sessionPasswordVerifyName, "", "");
		if (value != null) {
			PortletRequestContext.setCustomizableProperty(sessionOldPasswordName, "", value.toString());
		} else {
			PortletRequestContext.setCustomizableProperty(sessionOldPasswordName, "", "");
		}
		setFieldValue(FIELD_PASSWORD, PortletRequestContext.getCustomizableString(sessionPasswordName, ""));
		setFieldValue(FIELD_PASSWORD_VERIFY, PortletRequestContext.getCustomizableString(sessionPasswordName, ""));
	}

	public Object getResultValue() {
		if (StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, ""))) {
			// take the old password
			return PortletRequestContext.getCustomizableString(sessionOldPasswordName, "");
		} else {
			if (encrypted) {
				return StringUtils.md5(PortletRequestContext.getCustomizableString(sessionPasswordName, ""));
			} else {
				return PortletRequestContext.getCustomizableString(sessionPasswordName, "");				
			}
		}
	}

	/**
	 * Used internally to support default values.
	 */
	public boolean isOptional() {
		return !StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, "")) ||
				!StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionOldPasswordName, "")) ||
				super.isOptional();
	}

	public Object getProperty(String key) {
		if ("cleartext".equals(key)) {
			if (encrypted) {
				return StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, "")) ? "" : PortletRequestContext.getCustomizableString(sessionPasswordName, "");
			} else {
				return StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, "")) ? PortletRequestContext.getCustomizableString(sessionOldPasswordName, "") : PortletRequestContext.getCustomizableString(sessionPasswordName, "");
			}
		} else if ("encrypted".equals(key)) {
			return StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, "")) ? PortletRequestContext.getCustomizableString(sessionOldPasswordName, "") : StringUtils.md5(StringUtils.isEmpty(PortletRequestContext.getCustomizableString(sessionPasswordName, "")) ? PortletRequestContext.getCustomizableString(sessionOldPasswordName, "") : PortletRequestContext.getCustomizableString(sessionPasswordName, ""));
		} else {
			return super.getProperty(key);
		}
	}

	public void setRegex(String syntax, String syntaxDescription) {
		setRegex(syntax, syntaxDescription != null ? i18n(syntaxDescription) : i18n("Invalid Syntax"));
	}

	public void setRegex(String syntax, I18nString syntaxDescription) {
		this.regex = syntax;
		this.regexErrorText = syntaxDescription;
	}
}
