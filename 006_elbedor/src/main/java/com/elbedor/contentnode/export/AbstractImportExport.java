/*
 * Holds the shared state of a bundle import or export: the build and its bundle loaded from the
 * database, the dry-run flag, the root work phase and the output directory under the configured
 * node path. Per-table object files are placed in the JVM temp directory, and long-running loops
 * can call checkInterrupted to stop once the thread is interrupted.
 */
package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.util.Properties;

public abstract class AbstractImportExport {

	public static final String SERIALIZEDJAVAFILE = "serializedjava.bin";
	public static final String BUNDLEBUILDFILE = "bundlebuild.xml";
	public static final String CONTAINEDOBJECTSFILE = "containedobjects.xml";
	public static final String OBJECTSFILEPOSTFIX = "_objects.xml";

	public static final int FILE_BUFFER = 4096;
	
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	protected BuildInformation buildInfo;
	protected boolean dryrun;
	protected IWorkPhase rootWorkPhase;
	protected File outputPath;

	protected AbstractImportExport(int bundleBuildId, boolean dryrun, IWorkPhase rootWorkPhase) throws NodeException {
		this.buildInfo = new BuildInformation(bundleBuildId);
		this.dryrun = dryrun;
		this.rootWorkPhase = rootWorkPhase;
		Properties props = NodeConfigRuntimeConfiguration.getDefault().getConfigurationProperties();
		String nodepath = props.getProperty("contentnode.nodepath");
		// If contentnode.nodepath is not set, File treats the null parent as absent, so the output
		// path becomes the relative path system/bundles.
		this.outputPath = new File(nodepath, "system/bundles");
	}

	public int getBundleId() {
		return buildInfo.getBundle().getId();
	}

	public int getBundleBuildId() {
		return buildInfo.getId();
	}

	public boolean isDryrun() {
		return dryrun;
	}

	public String getWorkPath() {
		return System.getProperty("java.io.tmpdir");
	}

	public File getOutputPath() {
		return outputPath;
	}
	
	public File getObjectFile(String tableId) {
		// For example, table id "page" gives the file page_objects.xml inside java.io.tmpdir.
		return new File(getWorkPath(), tableId + OBJECTSFILEPOSTFIX);
	}

	/**
	 * Check whether the thread is interrupted
	 * @throws ImportExportInterruptedException when the thread is interrupted
	 */
	public void checkInterrupted() throws ImportExportInterruptedException {
		// Thread.interrupted also clears the interrupt flag, so after this check the thrown
		// exception is the only sign of the interrupt.
		if (Thread.interrupted()) {
			throw new ImportExportInterruptedException();
		}
	}
}
