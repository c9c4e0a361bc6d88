/*
 * Runs an export job queued under the type "export2". It reads the id, dryrun, sourcehost and
 * language parameters and builds an Export tied to a new root work phase, then invokes it while
 * auto-commit is switched on for the current transaction's connection. getProgress reads that work
 * phase, so it returns 0 until invoke has created it. On any failure the current transaction is
 * rolled back, and the export gets status 3 when interrupted or status 2 otherwise.
 */
package com.elbedor.contentnode.servlet.queue;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.etc.ContentNodeHelper;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.ImportExportInterruptedException;
import com.elbedor.contentnode.publish.CNWorkPhase;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.log.NodeLogger;

import java.sql.Connection;
import java.sql.SQLException;

public class BundleExport2QueueEntry extends AbstractInvokerQueueEntry {

    protected IWorkPhase rootWorkPhase = null;

    protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

    public String getType() {
        return "export2";
    }

    public void invoke() {

        Export anExport = null;
        Connection conn = null;

        try {
            Transaction t = TransactionManager.getCurrentTransaction();

            conn = t.getConnection();
            // Auto-commit stays on for the whole export and is set back to false in the finally
            // block, whether or not the export failed.
            conn.setAutoCommit(true);

            rootWorkPhase = new CNWorkPhase(null, "rootexport", "Exporting");

            // A missing or unreadable language parameter falls back to language id 1.
            ContentNodeHelper.setLanguageId(ObjectTransformer.getInt(getParameter("language"), 1));

            // A missing id parameter becomes -1, dryrun defaults to false and sourcehost to the
            // empty string.
            anExport = new Export(
                    ObjectTransformer.getInt(getIdParameter(), -1),
                    ObjectTransformer.getBoolean(getParameter("dryrun"), false),
                    ObjectTransformer.getString(getParameter("sourcehost"), ""),
                    rootWorkPhase);
            anExport.invoke();
        } catch (Throwable e) {
            try {
                TransactionManager.getCurrentTransaction().rollback(false);
            } catch (TransactionException e1) {
            }
            // anExport is still null when the failure happened before or inside the Export
            // constructor, so no status can be recorded in that case.
            if (e instanceof ImportExportInterruptedException) {
                logger.error("Export interrupted by user");
                try {
                    if (anExport != null) anExport.setExportStatus(3);
                } catch (NodeException e1) {}
            } else {
                logger.error("Error while doing export", e);
                try {
                    if (anExport != null) anExport.setExportStatus(2);
                } catch (NodeException e1) {}
            }
        } finally {
            try {
                // conn is null only when getting the transaction or its connection failed, so
                // there is nothing to restore.
                if (conn != null) conn.setAutoCommit(false);
            } catch (SQLException e) {}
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
