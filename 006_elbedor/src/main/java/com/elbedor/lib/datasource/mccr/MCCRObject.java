package com.elbedor.lib.datasource.mccr;

import com.elbedor.api.lib.resolving.Changeable;

/**
 * Object of a multichannelling content repository.
 */
public interface MCCRObject extends Changeable {

	/**
	 * @return id of the channel the object stands in
	 */
	int getChannelId();
}
