package com.elbedor.portalnode.portal;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface for datasources of information that is usually not contained
 * as attributes in the session or request (i.e. dynamically generated
 * information) and that can provided as automatic request attributes
 */
public interface RequestInformationProvider {
    
    /**
     * Get the value for the given HttpServletRequest
     * @param request
     * @return value
     */
    public Object get(HttpServletRequest request);
}
