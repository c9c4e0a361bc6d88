package com.elbedor.portalnode.genericmodules.admin;

import com.elbedor.api.lib.resolving.ResolvableBean;

/**
 * A simple datasource bean that is used to hold the id of a datasource.
 */
public class DatasourceBean extends ResolvableBean {
    
    private String id;
    
    /**
     * Stores the datasource name as given; getId() returns it unchanged, null included.
     */
    public DatasourceBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    
}
