package com.elbedor.portalnode.formatter;

import java.util.List;

/**
 * simple container Bean for JAXB mapping
 */
public class XMLDateBean {
    
    /**
     * Both lists are null until set. Setters keep the given reference and getters return it
     * unchanged, so a caller's later edits show through.
     */
    private List dateLanguages;
    private List timeLanguages;
    
    public XMLDateBean() {}
    
    /**
     * @return Returns the dateLanguages.
     */
    public List getDateLanguages() {
        return dateLanguages;
    }
    
    /**
     * @param value The dateLanguages to set.
     */
    public void setDateLanguages(List value) {
        this.dateLanguages = value;
    }
    
    /**
     * @return Returns the timeLanguages.
     */
    public List getTimeLanguages() {
        return timeLanguages;
    }
    
    /**
     * @param value The timeLanguages to set.
     */
    public void setTimeLanguages(List value) {
        this.timeLanguages = value;
    }
    
}
