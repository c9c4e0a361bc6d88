package com.elbedor.portalnode.configuration;

/**
 * Content interface for a portlet entry. It shares startParameters, parameterDescription and
 * templates with JAXBElbedorPlugin, but has portletName and portletPreferences where a plugin has
 * pluginName and pluginClass. There is no common supertype, so code handling both must treat them
 * separately.
 */
public interface JAXBElbedorPortlet {
    
    /** getter for property startParameters. */
    JAXBStartParameters getStartParameters();

    /** setter for property startParameters. */
    void setStartParameters(JAXBStartParameters value);

    /** returns true if property startParameters was set, otherwise false. */
    boolean isSetStartParameters();

    /** unsets property startParameters. */
    void unsetStartParameters();

    /** getter for property parameterDescription. */
    JAXBParameterDescriptions getParameterDescription();

    /** setter for property parameterDescription. */
    void setParameterDescription(JAXBParameterDescriptions value);

    /** returns true if property parameterDescription was set, otherwise false. */
    boolean isSetParameterDescription();

    /** unsets property parameterDescription. */
    void unsetParameterDescription();

    /** getter for property portletName. */
    String getPortletName();

    /** setter for property portletName. */
    void setPortletName(String value);

    /** returns true if property portletName was set, otherwise false. */
    boolean isSetPortletName();

    /** unsets property portletName. */
    void unsetPortletName();

    /** getter for property portletPreferences. */
    JAXBPortletPreferences getPortletPreferences();

    /** setter for property portletPreferences. */
    void setPortletPreferences(JAXBPortletPreferences value);

    /** returns true if property portletPreferences was set, otherwise false. */
    boolean isSetPortletPreferences();

    /** unsets property portletPreferences. */
    void unsetPortletPreferences();

    /** getter for property templates. */
    JAXBTemplates getTemplates();

    /** setter for property templates. */
    void setTemplates(JAXBTemplates value);

    /** returns true if property templates was set, otherwise false. */
    boolean isSetTemplates();

    /** unsets property templates. */
    void unsetTemplates();

}
