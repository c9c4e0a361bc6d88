/*
 * Shared base for bundle import and export jobs that run through a structure copy. invoke builds
 * the copy properties from the queue parameters, from the subclass hook prepareProperties and from
 * node settings (bundle output path, database file path, file-content flag and timestamp). It then
 * drives a StructureCopy with the subclass's CopyController through startCopy, copyStructure of
 * the object structure and finishCopy. Errors are logged and passed to the copy's handleErrors.
 * The root work phase is finished afterwards whether or not the copy failed, and getProgress
 * reports on it.
 */
package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.contentnode.publish.FilePublisher;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.cmd.dbcopy.CopyController;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.util.Map;
import java.util.Properties;

public abstract class BundleManagementQueueEntry extends AbstractInvokerQueueEntry implements InvokerQueueEntry {

	static NodeLogger logger = NodeLogger.getNodeLogger(BundleManagementQueueEntry.class);

	/**
	 * Set at the start of invoke; until then getProgress returns 0.
	 */
	IWorkPhase rootWorkPhase = null;

	protected abstract IWorkPhase createRootWorkPhase();
	
	protected abstract void prepareProperties(Properties props);

	public void invoke() {
		rootWorkPhase = createRootWorkPhase();

		Properties props = NodeConfigRuntimeConfiguration.getDefault()
				.getConfigurationProperties();

		String confPath = props
				.getProperty("contentnode.global.config.nodecopy_configfile");
		props
				.getProperty("contentnode.db.settings.url");
		props
				.getProperty("contentnode.db.settings.driverClass");
		props
				.getProperty("contentnode.db.settings.login");
		props
				.getProperty("contentnode.db.settings.pw");

		String nodepath = props
				.getProperty("contentnode.nodepath");

		Properties copyProps = new Properties();
		// get the parameters
		String folder = getParameter("folder");
		String conflictbehavior = getParameter("conflictBehavior");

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

		// Subclass properties are added after folder, conflictbehavior and sourcehost, and
		// outpath, filepath, dbFileContentInDB and timestamp are set afterwards, so a subclass
		// cannot replace those last four.
		prepareProperties(copyProps);
		
		copyProps.setProperty("outpath", new File(nodepath,
		"system/bundles").getAbsolutePath());

		copyProps.setProperty("filepath", FilePublisher
				.getDBFilePath(
						NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences())
				.getAbsolutePath());
		copyProps
				.setProperty(
						"dbFileContentInDB",
						Boolean
								.toString(NodeConfigRuntimeConfiguration
										.getDefault().getNodeConfig().getDefaultPreferences()
										.getFeature("contentfile_data_to_db")));

		// the time of the action log entries (logcmd) of the copy, now unless given
		copyProps.setProperty("timestamp", ObjectTransformer.getString(getParameter("timestamp"), Long.toString(System.currentTimeMillis() / 1000)));
		// do copy
		StructureCopy copy = null;
		try {
			logger.info("Starting " + getType());
			
			CopyController copyController = getCopyController();
			
			// The controller gets the same root phase that getProgress later reads.
			copyController.setRootWorkPhase(rootWorkPhase);
			copy = new StructureCopy(confPath, copyController, TransactionManager.getCurrentTransaction(), copyProps);
			copy.startCopy();
			Map objectStructure = copy.getObjectStructure(false);

			copy.copyStructure(objectStructure, false);
			copy.finishCopy();
			logger.info("Done " + getType());
		} catch (Throwable e) {
			logger.error("Error during {" + getType() + "} of build.", e);
			// copy is still null when the failure came from getCopyController or the StructureCopy
			// constructor; in that case the error is only logged.
			if (copy != null) {
				try {
					Exception handleexception;

					// handleErrors takes an Exception, so an Error or other non-Exception
					// Throwable is wrapped first.
					if (e instanceof Exception) {
						handleexception = (Exception) e;
					} else {
						handleexception = new Exception(e);
					}
					copy.handleErrors(handleexception);
				} catch (StructureCopyException e1) {
					logger.fatal("error while handling errors", e1);
				}
			}
		}
		
		try {
			rootWorkPhase.finish(true);
		} catch (NodeException e) {
			logger.error("Error while finishing work phase.", e);
		}
	}
	
	protected abstract CopyController getCopyController();

	@Override
	public int getProgress() {
		if (rootWorkPhase == null) {
			return 0;
		} else {
			// Each call logs both progress figures and the rendered work-phase tree at info level
			// before it returns the absolute progress.
			logger.info("getting progress - absolute: {"
					+ ((CNWorkPhase) rootWorkPhase).getAbsoluteProgress() + "} old: {"
					+ rootWorkPhase.getProgress() + "}");
			StringBuffer buf = new StringBuffer();
			rootWorkPhase.renderRecursiveWorkPhase(buf, 0);
			logger.info("status:\n" + buf.toString());
			// The cast relies on the root phase being a CNWorkPhase, which both shown subclasses
			// create.
			return ((CNWorkPhase) rootWorkPhase).getAbsoluteProgress();
		}
	}
}
