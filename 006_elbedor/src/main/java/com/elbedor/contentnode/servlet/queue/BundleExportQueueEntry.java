/*
 * Bundle export variant of the shared copy job. It supplies an "Exporting" root work phase, an
 * ExportController and the export-specific copy properties, while BundleManagementQueueEntry runs
 * the copy itself.
 */
package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.contentnode.nodecopy.ExportController;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.etc.IWorkPhase;

import java.util.Properties;

public class BundleExportQueueEntry extends BundleManagementQueueEntry implements InvokerQueueEntry {

	public String getType() {
		return "export";
	}
	
	@Override
	protected IWorkPhase createRootWorkPhase() {
		return new CNWorkPhase(null, "rootexport", "Exporting");
	}
	
	@Override
	protected void prepareProperties(Properties props) {
		props.setProperty("export", "yes");
		props.setProperty("build", getIdParameter());
		String userid = getParameter("userid");

		if (userid != null) {
			props.setProperty("userid", userid);
		}

		String dryrun = getParameter("dryrun");

		// The dryrun property is set only when the parameter reads as true; otherwise it stays
		// absent from the copy properties.
		if (ObjectTransformer.getBoolean(dryrun, false)) {
			props.setProperty("dryrun", "yes");
		}
	}
	
	@Override
	protected CopyController getCopyController() {
		return new ExportController();
	}

}
