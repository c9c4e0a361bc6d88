package com.elbedor.portalnode.datasources;

import com.elbedor.api.lib.datasource.DatasourceDefinition;
import com.elbedor.lib.datasource.DatasourceDefinitionSTRUCT;

import java.util.Map;

/**
 * Holds information about a datasource definition, STRUCT object read from Server Config XML File
 * 
 *
 */
public class DefaultDatasourceDefinition implements DatasourceDefinition {

    Map<String, String> parameter = null;
    String type = null;

    /**
     * the constructor
     * @param definition xml content previously parsed into STRUCT
     */
    public DefaultDatasourceDefinition(DatasourceDefinitionSTRUCT definition) {
        type = definition.typeid;
        // The map is shared, not copied, so changes made through either object show in both.
        parameter = definition.definitionParameter;
    }

    /**
     * @see DatasourceDefinition#getParameter()
     */
    public Map<String, String> getParameter() {
        return parameter;
    }

    /**
     * @see DatasourceDefinition#getID()
     */
    public String getID() {
        // This returns the definition's typeid, since a definition has no separate ID.
        return type;
    }
}
