/*
 * Supplies the import parts of the bundle copy run by invoke: the type "import", a "rootimport"
 * work phase, copy properties with a callback URL, and an ImportController created on first use.
 * The controller is kept in a field so that cleanUp, called after invoke, can dirt the objects
 * that same controller imported. If getCopyController never ran, cleanUp does nothing.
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

/**
 * implementation of a QueueEntry for bundle import
 */
public class BundleImportQueueEntry extends BundleManagementQueueEntry {

	/**
	 * Stays null until getCopyController first runs; cleanUp reaches the import's controller only
	 * through this field.
	 */
	protected ImportController copyController;

	/**
	 * Type-String for import
	 */
	public String getType() {
		return "import";
	}

	/**
	 * {@inheritDoc}
	 */
	protected IWorkPhase createRootWorkPhase() {
		return new CNWorkPhase(null, "rootimport", "Importing");
	}

	/**
	 * {@inheritDoc}
	 */
	protected void prepareProperties(Properties props) {
		String dryrun = getParameter("dryrun");

		if (ObjectTransformer.getBoolean(dryrun, false)) {
			props.setProperty("dryrun", "yes");
		}
		props.setProperty("export", "yes");
		props.setProperty("import", getIdParameter());

		String userid = getParameter("userid");

		if (userid != null) {
			props.setProperty("userid", userid);
		}

		// Without a conflictBehavior parameter, the default "ignore" is used.
		props.setProperty("conflictBehavior", ObjectTransformer.getString(getParameter("conflictBehavior"), "ignore"));

		props.setProperty("globalPrefix", ObjectTransformer.getString(getParameter("globalPrefix"), ""));

		// add the callback url
		String cnurl;
		Properties cnprops = NodeConfigRuntimeConfiguration.getDefault().getConfigurationProperties();

		// The configured local server and path are followed by a query. For example, import id 5
		// and user 3 append "?do=1035&bundleimport_id=5&user_id=3".
		cnurl = new StringBuffer().append(cnprops.getProperty("contentnode.global.config.cn_local_server")).append(cnprops.getProperty("contentnode.global.config.cn_local_path"))
				.append("?do=1035&bundleimport_id=").append(getIdParameter()).append("&user_id=").append(getParameter("userid")).toString();

		props.setProperty("callbackurl", cnurl);

		// if a groupid is given, overwrite the "callbackurl" with a
		// group-aware bundleimport-callback
		String groupid = getParameter("groupid");

		// Only a groupid that yields a positive number switches to the group callback. For
		// example, "7" replaces the user_id part with "group_id=7". A missing value falls back to
		// -1 and keeps the user-based URL.
		if (ObjectTransformer.getInt(groupid, -1) > 0) {
			props.setProperty("groupid", groupid);
			cnurl = new StringBuffer().append(cnprops.getProperty("contentnode.global.config.cn_local_server")).append(cnprops.getProperty("contentnode.global.config.cn_local_path"))
					.append("?do=1035&bundleimport_id=").append(getIdParameter()).append("&group_id=").append(groupid).toString();

			props.setProperty("callbackurl", cnurl);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public CopyController getCopyController() {
		// Created once; later calls, including the one in invoke, return the same instance.
		if (copyController == null) {
			copyController = new ImportController(new ContentNodeProcessor(NodeConfigRuntimeConfiguration.getDefault().getConfigKey()));
		}
		return copyController;
	}

	/**
	 * Clean up function that dirts all imported objects
	 */
	public void cleanUp() {
		if (copyController != null) {
			try {
				// A failure here is logged as fatal and not rethrown, so cleanUp itself never
				// fails with this exception.
				copyController.dirtObjects();
			} catch (StructureCopyException e) {
				logger.fatal("Error while dirting objects after import", e);
			}
		}
	}
}
