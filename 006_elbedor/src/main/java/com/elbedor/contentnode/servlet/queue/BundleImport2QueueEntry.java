/*
 * Runs an import job queued under the type "import2" in a transaction of its own. It starts a new
 * transaction for the requesting user on the same node configuration, with instant publishing off,
 * and builds an Import from the id, groupid, dryrun, conflictBehavior and folder parameters. It
 * commits only after invoke returns. Any failure rolls the new transaction back and, once the
 * Import exists, sets status 3 for an interruption or 2 for other errors. The caller's transaction
 * is made current again in every case.
 */
package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.etc.ContentNodeHelper;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictBehavior;
import com.elbedor.contentnode.export.ImportExportInterruptedException;
import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.log.NodeLogger;

public class BundleImport2QueueEntry extends AbstractInvokerQueueEntry {

    protected IWorkPhase rootWorkPhase = null;

    protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

    public String getType() {
        return "import2";
    }

    public void invoke() {

        Transaction oldTrans = null;
        Transaction newTrans = null;

        boolean interrupted = false;
        boolean error = false;
        
        Import theImport = null;

        try {
            oldTrans = TransactionManager.getCurrentTransaction();

			int userId = ObjectTransformer.getInt(getParameter("userid"), -1);
			// The config key comes from the caller's transaction, so the new transaction opens on
			// the same node configuration.
			String configKey = TransactionManager.getCurrentTransaction().getNodeConfig().getConfigKey();

            // A missing userid parameter becomes -1 here.
            newTrans = ContentNodeFactory.getInstance(configKey).startTransaction(null, userId, true);
            newTrans.setInstantPublishingEnabled(false);

            rootWorkPhase = new CNWorkPhase(null, "rootimport", "Importing");

            ContentNodeHelper.setLanguageId(ObjectTransformer.getInt(getParameter("language"), 1));
            
            // get the conflict behavior
            ImportConflictBehavior importConflictBehavior = ImportConflictBehavior.ignore;
            try {
                // Any value that names no ImportConflictBehavior constant makes valueOf throw;
                // that exception is dropped and the ignore default stays in force.
                importConflictBehavior = ImportConflictBehavior.valueOf(ObjectTransformer.getString(getParameter("conflictBehavior"), "ignore"));
			} catch (Exception e) {}

            theImport = new Import(
                    ObjectTransformer.getInt(getIdParameter(), -1),
					ObjectTransformer.getInt(getParameter("groupid"), -1),
                    ObjectTransformer.getBoolean(getParameter("dryrun"), false),
                    importConflictBehavior,
                    rootWorkPhase);
            
            int folderId = ObjectTransformer.getInt(getParameter("folder"), -1);
            // Only a positive folder id is passed on; a missing parameter reads as -1 and
            // setFolder is not called.
            if (folderId > 0) {
            	theImport.setFolder(folderId);
            }
            
            theImport.invoke();

            // If invoke throws, the commit is skipped and control goes to the rollback in the
            // catch block.
            newTrans.commit();
        } catch (Throwable e) {
            if (e instanceof ImportExportInterruptedException) {
                interrupted = true;
                logger.error("Import interrupted by user");
            } else {
            	error = true;
                logger.error("Error while doing import", e);
            }
            try {
                if (newTrans != null) {
                    // newTrans is null when the failure came before startTransaction returned, and
                    // then there is nothing to roll back.
                    newTrans.rollback();
                }
            } catch (TransactionException e1) {
            }
        } finally {
            if (oldTrans != null) {
                // The caller's transaction is restored as current whether the import succeeded or
                // failed.
                TransactionManager.setCurrentTransaction(oldTrans);
            }
            if (theImport != null) {
	            try {
	            	// A successful import leaves both flags false, so no status is written here.
	            	// The flags are set in the catch block and decide between status 2 and status
	            	// 3.
	            	if (error) {
	            		theImport.setImportStatus(2, false);
	            	} else if (interrupted) {
	            		theImport.setImportStatus(3, false);
	            	}
	            } catch (NodeException e) {
	            	logger.error("Error while setting import status", e);
	            }
            }
        }
    }

    @Override
    public int getProgress() {
        if (rootWorkPhase == null)
            return 0;
        else
            return rootWorkPhase.getAbsoluteProgress();
    }
}
