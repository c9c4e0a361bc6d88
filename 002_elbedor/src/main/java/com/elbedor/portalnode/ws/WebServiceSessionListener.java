package com.elbedor.portalnode.ws;

import org.apache.axis.transport.http.AxisHTTPSessionListener;

/**
 * Registers the {@link AxisHTTPSessionListener} for the webservices.
 */
public class WebServiceSessionListener extends AxisHTTPSessionListener {

}
