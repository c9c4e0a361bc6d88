/*
 * Base for selections that save themselves as rows of a given bundle build.
 */
package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;

public abstract class ExportSelection {

	public abstract void saveForBuild(BuildInformation build)
			throws NodeException;
}
