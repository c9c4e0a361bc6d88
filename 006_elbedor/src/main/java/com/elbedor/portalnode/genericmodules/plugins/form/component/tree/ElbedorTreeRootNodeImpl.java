package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Implementation of the root node.
 */
public class ElbedorTreeRootNodeImpl extends ElbedorTreeNodeImpl implements ElbedorTreeRootNode {
	
	/**
	 * generated Serial Version ID
	 */
	private static final long serialVersionUID = -4915125132370713116L;

	/**
	 * timestamp when this element was created or last touched.
	 */
	private long creationTimestamp = System.currentTimeMillis();

	/**
	 * @see ElbedorTreeRootNode#getCreationTimestamp()
	 */
	public long getCreationTimestamp() {
		return creationTimestamp;
	}

	/**
	 * Set creationTimestamp to current time.
	 */
	public void touch() {
		// Moves the reported timestamp to now, so after a touch it reflects the last use rather
		// than the construction.
		creationTimestamp = System.currentTimeMillis();
	}
	
	/**
	 * Please note that this class is not meant to be serialized. However, some session
	 * serialization mechanisms do this, so we just log an error.
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		NodeLogger.getNodeLogger(ElbedorTreeNodeImpl.class).error("Class was serialized - please deactivate session serializing in your application server.");
		// Serialization still completes after the error is logged. Inherited transient fields are
		// not written.
		out.defaultWriteObject();
	}
}
