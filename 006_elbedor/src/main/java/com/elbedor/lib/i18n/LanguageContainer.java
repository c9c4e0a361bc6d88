package com.elbedor.lib.i18n;

import java.io.Serializable;

import com.elbedor.api.lib.i18n.Language;

/**
 * Holds the current language, so that it can be changed where it is shared.
 */
public class LanguageContainer implements Serializable {

	private static final long serialVersionUID = 1L;

	private Language language;

	public LanguageContainer(Language language) {
		this.language = language;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}
}
