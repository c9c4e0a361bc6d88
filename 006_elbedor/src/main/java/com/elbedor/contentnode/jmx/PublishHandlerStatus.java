package com.elbedor.contentnode.jmx;

/**
 * status of a publish handler during the publish process
 */
public enum PublishHandlerStatus {
	/**
	 * Declaration order fixes ordinal(), so reordering changes any ordinal-based comparison.
	 */
	IDLE,
	INIT,
	OPEN,
	CREATEOBJECT,
	UPDATEOBJECT,
	DELETEOBJECT,
	COMMIT,
	ROLLBACK,
	CLOSE,
	DESTROY;
}
