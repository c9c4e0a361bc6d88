package com.elbedor.portalnode.ws;

import com.elbedor.lib.etc.StringUtils;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;
import org.apache.axis.transport.http.HTTPConstants;

/**
 * In case that there is a service defined in the servers-config.wsdd with the path xy.
 * Then this handler will try to find service in sub paths of xy.
 * For example if this handler is added to the global request flows and there is a service defined with name
 * xy. Then you may also access this service with http://host:port/xy/a/b/c
 * 
 */
public class ExtendedURLMapper extends BasicHandler {

	/* (non-Javadoc)
	 * @see org.apache.axis.Handler#invoke(org.apache.axis.MessageContext)
	 */
	public void invoke(MessageContext msgContext) throws AxisFault {
		// This only acts when no earlier handler resolved a service, so an exact service match
		// always wins over the prefix guess.
		if (msgContext.getService() == null) {
			String path = (String) msgContext.getProperty(HTTPConstants.MC_HTTP_SERVLETPATHINFO);
			if (!StringUtils.isEmpty(path)) {
				if (path.startsWith("/")) {
					path = path.substring(1); 
				}
				// The first path segment names the service. For example, "/xy/a/b/c" targets "xy",
				// and the remaining segments are not used here.
				if (path.indexOf('/') >= 0) {
					msgContext.setTargetService(path.substring(0, path.indexOf('/')));
				} else {
					// A single segment such as "/xy" targets "xy" directly.
					msgContext.setTargetService(path);
				}
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.apache.axis.Handler#generateWSDL(org.apache.axis.MessageContext)
	 */
	public void generateWSDL(MessageContext msgContext) throws AxisFault {
		invoke(msgContext);
	}
}
