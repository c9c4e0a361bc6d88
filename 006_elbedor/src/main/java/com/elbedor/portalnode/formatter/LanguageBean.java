package com.elbedor.portalnode.formatter;

/**
 * small container class used for JAXB-Mapping of language elements
 */
public class LanguageBean {
    
    /**
     * Both fields stay null when the no-argument constructor is used, until the setters fill them.
     * No value is checked or normalised here.
     */
    private String idLanguage;
    
    private String languageFormat;
    
    /**
     * create instance of LanguageBean
     */
    public LanguageBean(String idLang, String langFormat) {
        this.idLanguage = idLang;
        this.languageFormat = langFormat;
    }
    
    /**
     * create instance of LanguageBean
     */
    public LanguageBean() {}
    
    /**
     * @return Returns the idLanguage.
     */
    public String getIdLanguage() {
        return idLanguage;
    }
    
    /**
     * @param value The idLanguage to set.
     */
    public void setIdLanguage(String value) {
        this.idLanguage = value;
    }
    
    /**
     * @return Returns the languageFormat.
     */
    public String getLanguageFormat() {
        return languageFormat;
    }
    
    /**
     * @param value The languageFormat to set.
     */
    public void setLanguageFormat(String value) {
        this.languageFormat = value;
    }
    
}
