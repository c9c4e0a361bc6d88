/*
 * Bundle import variant of the shared copy job. It supplies an "Importing" root work phase, an
 * ImportController bound to the default node configuration, and the import copy properties,
 * including a callback URL built from the local server settings. After the copy, cleanUp asks the
 * same controller to dirtObjects.
 */
package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.contentnode.nodecopy.ImportController;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.contentnode.servlet.ContentNodeProcessor;
import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.etc.IWorkPhase;

import java.util.Properties;

public class BundleImportQueueEntry extends BundleManagementQueueEntry {
	
	/**
	 * Created lazily by getCopyController and reused by cleanUp, so cleanUp does nothing when no
	 * controller was ever requested.
	 */
	protected ImportController copyController;
	
	public String getType() {
		return "import";
	}
	
	@Override
	protected IWorkPhase createRootWorkPhase() {
		return new CNWorkPhase(null, "rootimport", "Importing");
	}
	
	@Override
	protected void prepareProperties(Properties props) {
		String dryrun = getParameter("dryrun");

		if (ObjectTransformer.getBoolean(dryrun, false)) {
			props.setProperty("dryrun", "yes");
		}

		props.setProperty("export", "yes");
		// The import id is passed under the "import" key, while "export" is also set to yes.
		props.setProperty("import", getIdParameter());
		String userid = getParameter("userid");

		if (userid != null) {
			props.setProperty("userid", userid);
		}

		props.setProperty("conflictBehavior",
				ObjectTransformer.getString(getParameter("conflictBehavior"),
						"ignore"));

		props.setProperty("globalPrefix",
				ObjectTransformer.getString(getParameter("globalPrefix"), ""));

		Properties cnprops = NodeConfigRuntimeConfiguration.getDefault()
				.getConfigurationProperties();
		// The default callback URL joins the local server and path settings with the import id and
		// the userid parameter.
		String cnurl = cnprops.getProperty("contentnode.global.config.cn_local_server")
				+ cnprops
						.getProperty("contentnode.global.config.cn_local_path")
				+ "?do=1035&bundleimport_id=" + getIdParameter() + "&user_id="
				+ getParameter("userid");

		props.setProperty("callbackurl", cnurl);

		// also set the group id if present
		String groupid = getParameter("groupid");
		// A positive groupid replaces the user-based callback with one that carries the group id.
		// For example, groupid "7" gives ...&group_id=7, while "0" or a missing value keeps the
		// user URL.
		if (ObjectTransformer.getInt(groupid, -1) > 0) {
			props.setProperty("groupid", groupid);

			cnurl = cnprops
			.getProperty("contentnode.global.config.cn_local_server")
			+ cnprops
					.getProperty("contentnode.global.config.cn_local_path")
			+ "?do=1035&bundleimport_id=" + getIdParameter() + "&group_id="
			+ groupid;

			props.setProperty("callbackurl", cnurl);
		}
	}
	
	@Override
	public CopyController getCopyController() {
		if (copyController == null) {
			copyController = new ImportController(new ContentNodeProcessor(NodeConfigRuntimeConfiguration.getDefault().getConfigKey()));
		}
		return copyController;
	}
	
	@Override
	public void cleanUp() {
		// copyController stays null unless getCopyController ran, which invoke does before it
		// starts the copy.
		if (copyController != null) {
			try {
				copyController.dirtObjects();
			} catch (StructureCopyException e) {
				logger.fatal("Error while dirting objects after import", e);
			}
		}
	}
}
