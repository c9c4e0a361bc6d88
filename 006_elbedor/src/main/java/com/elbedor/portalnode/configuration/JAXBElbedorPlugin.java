package com.elbedor.portalnode.configuration;

/**
 * Content interface for a plugin entry. The factory maps it to JAXBElbedorPluginImpl. Each
 * property has a getter, a setter, an isSet test and an unset, so whether a property is present is
 * tracked apart from its value. Check isSet before relying on a get result.
 */
public interface JAXBElbedorPlugin {
    
    /** getter for property startParameters. */
    JAXBStartParameters getStartParameters();

    /** setter for property startParameters. */
    void setStartParameters(JAXBStartParameters value);

    /** returns true if property startParameters was set, otherwise false. */
    boolean isSetStartParameters();

    /** unsets property startParameters. */
    void unsetStartParameters();

    /** getter for property pluginClass. */
    String getPluginClass();

    /** setter for property pluginClass. */
    void setPluginClass(String value);

    /** returns true if property pluginClass was set, otherwise false. */
    boolean isSetPluginClass();

    /** unsets property pluginClass. */
    void unsetPluginClass();

    /** getter for property parameterDescription. */
    JAXBParameterDescriptions getParameterDescription();

    /** setter for property parameterDescription. */
    void setParameterDescription(JAXBParameterDescriptions value);

    /** returns true if property parameterDescription was set, otherwise false. */
    boolean isSetParameterDescription();

    /** unsets property parameterDescription. */
    void unsetParameterDescription();

    /** getter for property pluginName. */
    String getPluginName();

    /** setter for property pluginName. */
    void setPluginName(String value);

    /** returns true if property pluginName was set, otherwise false. */
    boolean isSetPluginName();

    /** unsets property pluginName. */
    void unsetPluginName();

    /** getter for property templates. */
    JAXBTemplates getTemplates();

    /** setter for property templates. */
    void setTemplates(JAXBTemplates value);

    /** returns true if property templates was set, otherwise false. */
    boolean isSetTemplates();

    /** unsets property templates. */
    void unsetTemplates();

}
