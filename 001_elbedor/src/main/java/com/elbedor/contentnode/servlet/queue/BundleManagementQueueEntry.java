package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.contentnode.publish.FilePublisher;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.util.Map;
import java.util.Properties;

/**
 * Abstract implementation of a InvokerQueueEntry for management actions for bundles.
 */
public abstract class BundleManagementQueueEntry extends AbstractInvokerQueueEntry implements InvokerQueueEntry {

	/**
	 * Logger for this class
	 */
	static NodeLogger logger = NodeLogger.getNodeLogger(BundleManagementQueueEntry.class);

	/**
	 * work phase for the whole process
	 */
	IWorkPhase rootWorkPhase = null;

	/**
	 * create the root work phase for the given task
	 * 
	 * @return root work phase
	 */
	protected abstract IWorkPhase createRootWorkPhase();

	/**
	 * prepare the properties for the structure copy
	 * 
	 * @param props
	 *            properties to fill
	 */
	protected abstract void prepareProperties(Properties props);

	/**
	 * create the copy controller to use for copying
	 * 
	 * @return copy controller
	 */
	protected abstract CopyController getCopyController();

	/**
	 * Method to invoke this entry. This already does the guts of an
	 * entry that will be handled by the queue
	 */
	public void invoke() {
		// Created first, so getProgress reads the live phase as soon as invoke starts.
		rootWorkPhase = createRootWorkPhase();

		// Initialize NodeCopy
		Properties props = NodeConfigRuntimeConfiguration.getDefault().getConfigurationProperties();
		String confPath = props.getProperty("contentnode.global.config.nodecopy_configfile");
		String url = props.getProperty("contentnode.db.settings.url");
		String driverClass = props.getProperty("contentnode.db.settings.driverClass");
		String username = props.getProperty("contentnode.db.settings.login");
		String password = props.getProperty("contentnode.db.settings.pw");
		String nodepath = props.getProperty("contentnode.nodepath");

		Properties copyProps = new Properties();

		String folder = getParameter("folder");
		String conflictbehavior = getParameter("conflictBehavior");

		// Optional parameters are copied only when present, so absent ones leave their keys out of
		// the copy properties.
		if (folder != null) {
			copyProps.setProperty("folder", folder);
		}
		if (conflictbehavior != null) {
			copyProps.setProperty("conflictbehavior", conflictbehavior);
		}

		String sourcehost = getParameter("sourcehost");

		if (sourcehost != null) {
			copyProps.setProperty("sourcehost", sourcehost);
		}

		// Runs after the common keys are set, so subclasses can overwrite them. outpath, filepath,
		// dbFileContentInDB and timestamp are set afterwards and override any value the subclass
		// set.
		prepareProperties(copyProps);

		// For example, a nodepath of /opt/node gives /opt/node/system/bundles.
		copyProps.setProperty("outpath", new File(nodepath, "system/bundles").getAbsolutePath());
		copyProps.setProperty("filepath", FilePublisher.getDBFilePath(NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences()).getAbsolutePath());
		copyProps.setProperty("dbFileContentInDB", Boolean.toString(NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences().getFeature("contentfile_data_to_db")));

		String timestamp = getParameter("timestamp");

		if (timestamp != null) {
			copyProps.setProperty("timestamp", timestamp);
		}

		StructureCopy copy = null;

		// Copy all objects
		try {
			logger.info(new StringBuffer().append("Starting ").append(getType()).toString());

			// Create the CopyController and put in the rootworkphase
			CopyController copyController = getCopyController();

			// Must be set before the StructureCopy is built, which receives this controller.
			copyController.setRootWorkPhase(rootWorkPhase);

			// Create the StructureCopy using the CopyController and fill
			// with the correct properties
			copy = new StructureCopy(confPath, copyController, url, driverClass, username, password, copyProps);

			// preparing the copy is done, start the real copy
			// invoke the real copy
			copy.startCopy();

			// The order matters: startCopy, then getObjectStructure, then copyStructure, then
			// finishCopy.
			Map objectStructure = copy.getObjectStructure(false);

			copy.copyStructure(objectStructure, false);

			// and all wrapup stuff for the copy
			copy.finishCopy();

			logger.info(new StringBuffer().append("Done ").append(getType()).toString());
		} catch (Throwable t) {
			// Errors are caught as well as exceptions. A non-Exception is wrapped, because
			// handleErrors takes an Exception. If the StructureCopy constructor itself failed,
			// copy is null and the failure is only logged.
			logger.error(new StringBuffer().append("Error during {").append(getType()).append("} of build.").toString(), t);
			if (copy != null) {
				try {
					Exception e;

					if (t instanceof Exception) {
						e = (Exception) t;
					} else {
						e = new Exception(t);
					}
					copy.handleErrors(e);
				} catch (StructureCopyException e) {
					logger.fatal("error while handling errors", e);
				}
			}
		}

		// even in case of error .. mark as finished
		try {
			// Runs after both success and failure, so the phase is always marked as finished.
			rootWorkPhase.finish(true);
		} catch (NodeException e) {
			logger.error("Error while finishing work phase.", e);
		}
	}

	/**
	 * Get the percentage of completion of this entry. A value from 0 to 100 should
	 * be given. Every value below that is interpreted as percentage progress of the
	 * import/export.
	 * 
	 * @return progress ranging from 0..100
	 */
	public int getProgress() {
		// Before invoke runs, no phase exists and progress is 0.
		if (rootWorkPhase == null) {
			return 0;
		} else {
			// Assumes createRootWorkPhase returns a CNWorkPhase, as both shown subclasses do; any
			// other type throws ClassCastException here. Every call logs the whole phase tree at
			// info level.
			logger.info(new StringBuffer().append("getting progress - absolute: {").append(((CNWorkPhase) rootWorkPhase).getAbsoluteProgress()).append("} old: {").append(rootWorkPhase.getProgress()).append("}").toString());

			StringBuffer buf = new StringBuffer();

			rootWorkPhase.renderRecursiveWorkPhase(buf, 0);
			logger.info(new StringBuffer().append("status:\n").append(buf.toString()).toString());

			return ((CNWorkPhase) rootWorkPhase).getAbsoluteProgress();
		}
	}

}
