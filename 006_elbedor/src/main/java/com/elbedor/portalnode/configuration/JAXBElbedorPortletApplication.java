package com.elbedor.portalnode.configuration;

/**
 * Content interface for the application: an array of portlets and an array of plugins. "Ordinal
 * position - 1" means idx is zero-based, so idx 0 is the first entry. The indexed setters return
 * the element they replaced.
 */
public interface JAXBElbedorPortletApplication {
    
    /** getter for property portlet. */
    JAXBElbedorPortlet[] getPortlet();

    /** getter for property portlet by ordinal position - 1. */
    JAXBElbedorPortlet getPortlet(int idx);

    /** returns length of array property portlet. */
    int getPortletLength();

    /** setter for property portlet. */
    void setPortlet(JAXBElbedorPortlet[] value);

    /** setter for property portlet by ordinal position - 1.
     *  @return a JAXBElbedorPortlet object replaced
     */
    JAXBElbedorPortlet setPortlet(int idx, JAXBElbedorPortlet value);

    /** returns true if property portlet was set, otherwise false. */
    boolean isSetPortlet();

    /** unsets property portlet. */
    void unsetPortlet();

    /** getter for property plugin. */
    JAXBElbedorPlugin[] getPlugin();

    /** getter for property plugin by ordinal position - 1. */
    JAXBElbedorPlugin getPlugin(int idx);

    /** returns length of array property plugin. */
    int getPluginLength();

    /** setter for property plugin. */
    void setPlugin(JAXBElbedorPlugin[] value);

    /** setter for property plugin by ordinal position - 1.
     *  @return a JAXBElbedorPlugin object replaced
     */
    JAXBElbedorPlugin setPlugin(int idx, JAXBElbedorPlugin value);

    /** returns true if property plugin was set, otherwise false. */
    boolean isSetPlugin();

    /** unsets property plugin. */
    void unsetPlugin();

}
