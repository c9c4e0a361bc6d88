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
 * Input component that reads a password from the user. The user must enter
 * the password twice (because of typing errors), this component ensures,
 * that both passwords match. After that, the resulting password (i.e. the 
 * first input field of the two) is returned.
 * 
 * <h3>Events</h3>
 * <li>onPasswordChecked: Fired, after no errors occured during the error
 *     checks. The event has a property called password with the connected
 *     value.</li>
 * 
 * <h3>Settings</h3>
 * <ul>
 * <li>labelverify: Label to be shown for the verification password field</li> 
 * <li>regex: A regex string. The password has to match it or error
 * handling is invoked</li>
 * <li>regexerror: The error shown when the regex does not match</li> 
 * <li>encrypted: After identifying the correct password, use it as MD5 hash, so later components can compare
 * this hash to the hash (for example) saved in a group
 * </ul>
 */
public class PasswordComponent extends AbstractComponent implements ResultComponentInterface {
	
	/** The label to be shown for the verify password field */
	private I18nString labelVerify;

	/** encrypted result value? */
	private boolean encrypted = false;

	/** password must match this regex, otherwise error handling is invoked */
	private String regex;

	/** Error text to be shown when the password does not conform to the regex */	
	private I18nString regexErrorText;

	/** Event that is fired after the password was checked and no errors occurred */
	public static final String EVENT_PASSWORD_CHANGED = "onPasswordChecked";

	/** Name of the password input field */
	private static final String FIELD_PASSWORD = "pwd";

	/** Name of the verify password input field */
	private static final String FIELD_PASSWORD_VERIFY = "pwd2";

	/** Name of the password parameter in the event */
	public static final String PARAM_PASSWORD = "password";

	private String sessionPasswordName;
	
	private String sessionPasswordVerifyName;
	
	private String sessionOldPasswordName;

	private static final List fieldNames = Arrays.asList(new String[] { FIELD_PASSWORD, FIELD_PASSWORD_VERIFY });

    
	/**
	 * Create instance of PasswordComponent with given name and label
	 * @param name
	 * @param label
	 */
	public PasswordComponent(String name, String label) {
		super(name);
		init(label);
	}

	/**
	 * Create instance of PasswordComponent with given label
	 * @param label
	 */
	public PasswordComponent(String label) {
		init(label);
	}

    /**
     * Initialize the session property names
     */
    protected void initSessionPropertyNames() {
        super.initSessionPropertyNames();
        this.sessionPasswordName = this.getSessionPropertyName("password");
        this.sessionPasswordVerifyName = this.getSessionPropertyName("passwordVerify");
        this.sessionOldPasswordName = this.getSessionPropertyName("oldPassword");
    }
	
	/**
	 * Initialize PasswordComponent
	 * @param label
	 */
	private void init(String label) {
		this.initLabel(label);
	}

	/**
	 * Renders the password and the verify password input fields
	 */
// Java docs overridden (includes FormElement)
	public FormRenderData render(Prefixer prefix, RenderStyle renderStyle) {
		FormRenderData data = getRenderData("password", renderStyle);
		
		data.put("label", getLabel());
		data.put("labelverify", getLabelVerify());

		data.put("namepassword", prefix.encode(FIELD_PASSWORD));
		data.put("namepasswordverify", prefix.encode(FIELD_PASSWORD_VERIFY));
		return data;
	}
	
    /**
     * Get the (already verified password)
     *
     * @return the request (session) customizable password
     */
	public String getPassword() {
		return PortletRequestContext.getCustomizableString(this.sessionPasswordName, "");
	}

// Java docs overridden (includes FormElement)
	public void setLabelVerify(String label) {
		this.setLabelVerify(this.i18n(label));
	}
    
// Java docs overridden (includes FormElement)
	public void setLabelVerify(I18nString label) {
		this.labelVerify = label;
	}
    
// Java docs overridden (includes FormElement)
	public I18nString getLabelVerify() {
		return this.labelVerify != null ? this.labelVerify : this.i18n("Verify");
	}

// Java docs overridden (includes FormElement)
	public List getFieldNames() {
		return fieldNames;
	}
	
	/**
     * Sets the strength of the password required. (like: "weak", "medium" or "strong")
     * 
     * @param strength
     */
	public void setStrength(String strength) {
		throw new UnsupportedOperationException("NYI");
	}

    /**
     * Set encrypted flag: The password will not be returned as clear text but
     * encrypted using MD5 hash.
     *
     * @param encrypted if true, password will be encrypted
     */
	public void setEncrypted(FormBoolSettings encrypted) {
		this.encrypted = encrypted.getBoolValue(this);
	}

// Java docs overridden (includes FormElement)
	public void onLoadFinished(PortletRequest req) {
		String fieldvalue = this.getFieldValue(FIELD_PASSWORD);
		if (!StringUtils.isEmpty(fieldvalue)) {
            PortletRequestContext.setCustomizableProperty(this.sessionPasswordName, "", fieldvalue);
            PortletRequestContext.setCustomizableProperty(this.sessionPasswordVerifyName, "", this.getFieldValue(FIELD_PASSWORD_VERIFY));
            
		}
	}

// Java docs overridden (includes FormElement)
	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();
        String password = PortletRequestContext.getCustomizableString(this.sessionPasswordName, "");
        if (StringUtils.isEmpty(password)) {// first time or optional:
            String password2 = PortletRequestContext.getCustomizableString(this.sessionPasswordVerifyName, "");
			if(StringUtils.isEmpty(password2)) {
				if (!this.isOptional())
					this.setError(this.i18n("Error: Please enter a password!"));
			} else {
				this.setError(this.i18n("Error: Passwords do not match!"));
			}

            return;
		}
		
		if (!password.equals(PortletRequestContext.getCustomizableString(this.sessionPasswordVerifyName, "")))  {
			this.setError(this.i18n("Error: Passwords do not match!"));
			return;
		}
		
		// optional regex strength verification
		if(this.regex != null) {
            
            if(password.matches(this.regex)) {
                // ok
            } else {
    			this.setError(this.regexErrorText);
    			return;
            }
		}
		
		// trigger event
		HashMap params = new HashMap();

        params.put(PARAM_PASSWORD, PortletRequestContext.getCustomizableString(this.sessionPasswordName, ""));
		this.triggerEvent(EVENT_PASSWORD_CHANGED, new DefaultActionEvent(EVENT_PASSWORD_CHANGED, params));
	}
    
    /**
	 * Clear the password input field
	 */
	public void clear() {
		this.setDefaultValue("");
	}

	/**
	 * Sets the default value of the component. This will 
	 * be shown in the component.
	 * 
	 * @param value
	 */
	public void setDefaultValue(Object value) {
		this.clearErrors();
        PortletRequestContext.setCustomizableProperty(this.sessionPasswordName, "", "");
        PortletRequestContext.setCustomizableProperty(this.sessionPasswordVerifyName, "", "");
		if (value != null) {
            PortletRequestContext.setCustomizableProperty(this.sessionOldPasswordName, "", value.toString());
		} else {
            PortletRequestContext.setCustomizableProperty(this.sessionOldPasswordName, "", "");
		}

        this.setFieldValue(FIELD_PASSWORD, PortletRequestContext.getCustomizableString(this.sessionPasswordName, ""));
        this.setFieldValue(FIELD_PASSWORD_VERIFY, PortletRequestContext.getCustomizableString(this.sessionPasswordName, ""));
	}

// Java docs overridden (includes FormElement)
	public Object getResultValue() {
        if (StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionPasswordName, "")))
            return PortletRequestContext.getCustomizableString(this.sessionOldPasswordName, "");
        else if (this.encrypted)
            return StringUtils.md5(PortletRequestContext.getCustomizableString(this.sessionPasswordName, ""));
        else
            return PortletRequestContext.getCustomizableString(this.sessionPasswordName, "");
	}

    /**
     * Check, if this password is optional:
     * New or old password is set || password component is optional
     *
     * @return true, if the component is optional
     */    
    public boolean isOptional() {
        return !StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionPasswordName, "")) ||
                !StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionOldPasswordName, "")) ||
                super.isOptional();
    }
    
    /**
     * Get properties
     */
	public Object getProperty(String key) {
		if ("cleartext".equals(key)) {
			if (this.encrypted)
				return StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionPasswordName, "")) ? "" : PortletRequestContext.getCustomizableString(this.sessionPasswordName, "");
			else
				return StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionPasswordName, "")) 
                    ? PortletRequestContext.getCustomizableString(this.sessionOldPasswordName, "") : PortletRequestContext.getCustomizableString(this.sessionPasswordName, "");
		} else if ("encrypted".equals(key)) {
			return StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionPasswordName, "")) ? 
                    PortletRequestContext.getCustomizableString(this.sessionOldPasswordName, "") : 
                    StringUtils.md5(StringUtils.isEmpty(PortletRequestContext.getCustomizableString(this.sessionPasswordName, "")) ? 
                    PortletRequestContext.getCustomizableString(this.sessionOldPasswordName, "") : PortletRequestContext.getCustomizableString(this.sessionPasswordName, ""));
		} else
			return super.getProperty(key);
	}

    /**
     * Set the regex, against which the password will be checked.
     *
     * @param regex the regex the password has to match
     * @param errortext error text, if the regex does not match
     */
	public void setRegex(String regex, String errortext) {
		this.setRegex(regex, errortext != null ? this.i18n(errortext) : this.i18n("Invalid Syntax"));
	}

    /**
     * Set the regex, against which the password will be checked.
     *
     * @param regex the regex the password has to match
     * @param errortext error text, if the regex does not match
     */
	public void setRegex(String regex, I18nString errortext) {
		this.regex = regex;
		this.regexErrorText = errortext;
	}

}
