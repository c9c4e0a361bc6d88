package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

/**
 * Interface to root notes of the tree nodes
 */
public interface ElbedorTreeRootNode extends ElbedorTreeNode {
	
	/**
	 * Get the real timestamp, when this root node was created or
	 * touched last.
	 * @return timestamp in milliseconds of the last creation or the last
	 * {@link #touch()} call.
	 */
	public long getCreationTimestamp();
	
	/**
	 * Touch this root node, setting the creation timestamp to the current time.
	 */
	public void touch();
}
