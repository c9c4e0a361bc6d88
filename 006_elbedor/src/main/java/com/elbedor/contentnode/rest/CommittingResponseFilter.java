package com.elbedor.contentnode.rest;

import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;
import com.sun.jersey.spi.container.ContainerRequest;
import com.sun.jersey.spi.container.ContainerResponse;
import com.sun.jersey.spi.container.ContainerResponseFilter;

/**
 * Response filter of the REST application: commits the transaction that the resource left open, before the
 * response is written (a failing commit answers with status 500).
 */
public class CommittingResponseFilter implements ContainerResponseFilter {

	private static NodeLogger logger = NodeLogger.getNodeLogger(CommittingResponseFilter.class);

	/**
	 * @see com.sun.jersey.spi.container.ContainerResponseFilter#filter(com.sun.jersey.spi.container.ContainerRequest, com.sun.jersey.spi.container.ContainerResponse)
	 */
	public ContainerResponse filter(ContainerRequest request, ContainerResponse response) {
		Transaction t = TransactionManager.getCurrentTransactionOrNull();

		if (t != null && t.isOpen()) {
			try {
				t.commit();
			} catch (TransactionException e) {
				logger.error("Error while committing the transaction of {" + request.getPath() + "}", e);
				response.setStatus(500);
			}
		}
		return response;
	}
}
