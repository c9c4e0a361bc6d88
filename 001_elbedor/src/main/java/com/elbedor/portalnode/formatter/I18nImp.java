package com.elbedor.portalnode.formatter;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.portalnode.portal.Portal;

public class I18nImp extends AbstractElbedorImp implements ElbedorPortalImpInterface {
	protected Portal portal;
	
	protected String language;
	
	/**
	 * Create instance of the imp
	 */
	public I18nImp() {
	}

	/**
	 * Set the portal object
	 * @param object portal
	 */
	public void setPortal(Portal object) {
		this.portal = object;
		
	}

	/**
	 * Clears the portal as well, so setPortal must be called again before translate.
	 */
	public void reset() {
		this.portal = null;
		this.language = null;
	}

    /**
	 * Set the language to translate to
	 * @param language language
	 */
	public void setLanguage(String language) {
        this.language = language;
    }
	
	/**
     * Get the set language
     * @return language
     */
    public String getLanguage() {
        return this.language;
    }
    
    /**
     * Reset the language. translate() will use the current language then
     */
    public void resetLanguage() {
        this.language = null;
    }

	/**
	 * Translate a i18n string into the current i18n language
	 * @param i18nString string to translate
	 * @return translated String
	 */
	public I18nString translate(String i18nString) {
		// An explicitly set language wins; with none set, the portal's current language is used.
		// The portal must be set, including again after reset.
		return this.language == null ? portal.i18n(i18nString) : portal.i18n(i18nString, this.language);
	}

	/**
	 * Translate a i18n string into a given language
	 * @param i18nString string to translate
	 * @param language language to translate to
	 * @return translated string
	 */
	public I18nString translate(String i18nString, String language) {
		// Ignores the language stored by setLanguage.
		return portal.i18n(i18nString, language);
	}
}
