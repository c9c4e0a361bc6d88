/*
 * Supplies the export-specific parts of the bundle copy that BundleManagementQueueEntry.invoke
 * runs: the type "export", a new ExportController, a "rootexport" work phase and the export copy
 * properties. invoke calls prepareProperties after it has set the folder, conflict behavior and
 * source host, and before it adds the output and file paths.
 */
package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.contentnode.nodecopy.ExportController;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.etc.IWorkPhase;

import java.util.Properties;

/**
 * Implementation of an InvokerQueueEntry for the bundle export command
 */
public class BundleExportQueueEntry extends BundleManagementQueueEntry implements InvokerQueueEntry {

	/**
	 * Type-String for export
	 */
	public String getType() {
		return "export";
	}

	/**
	 * {@inheritDoc}
	 */
	protected CopyController getCopyController() {
		return new ExportController();
	}

	/**
	 * {@inheritDoc}
	 */
	protected IWorkPhase createRootWorkPhase() {
		return new CNWorkPhase(null, "rootexport", "Exporting");
	}

	/**
	 * {@inheritDoc}
	 */
	protected void prepareProperties(Properties props) {
		props.setProperty("export", "yes");
		// The entry's id parameter becomes the "build" property.
		props.setProperty("build", getIdParameter());

		String userid = getParameter("userid");

		if (userid != null) {
			props.setProperty("userid", userid);
		}

		String dryrun = getParameter("dryrun");

		// The default passed here is false, so "dryrun" is set only when the parameter reads as
		// true.
		if (ObjectTransformer.getBoolean(dryrun, false)) {
			props.setProperty("dryrun", "yes");
		}
	}

}
