package com.elbedor.portalnode.formatter;

import com.elbedor.api.portalnode.imp.ImpException;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.util.Map;

/**
 * Contract for formatters configured through the formatter section; wrapper, language and
 * parameters are all supplied from outside.
 */
public interface ElbedorFormatterInterface {
    /**
     * Receives the formatter's configured parameters; ImpException signals a configuration the
     * implementation cannot use.
     */
    public void init(Map parameters) throws ImpException;

    /**
     * sets the portal wrapper to be used for format resolving on giving systemtypes
     * 
     * @param wrapper PortalWrapper to be used
     */
    public void setPortalWrapper(PortalWrapper wrapper);

	/**
	 * Set the language to format with.
	 * The formatter may have formats which differ only according to the language.
	 */
	public void setLanguage(String language);

	/**
	 * Get the language set via setLanguage. This method may return null, if no language has been set yet.
	 */
	public String getLanguage();
    
    /**
     * Gets all available formats as a map.
     * This map contains all formats found in the <formatter> section of the formatter configuration.
	 * The keys of the map are the format IDs, and the values are instances of FormatterBean.
     *  
     * @return Map with available formats
     */
    public Map getAvailableFormats();
}
