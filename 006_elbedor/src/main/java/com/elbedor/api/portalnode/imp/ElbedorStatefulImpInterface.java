package com.elbedor.api.portalnode.imp;

/**
 * Interface for imps that hold a state. Stateful imps are pooled and reset when they are returned to the pool.
 */
public interface ElbedorStatefulImpInterface extends ElbedorImpInterface {

	/**
	 * Reset the state of the imp
	 */
	public void reset();
}
