package com.elbedor.contentnode.publish;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.factory.MulticonnectionTransaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.etc.AsynchronousJob;
import com.elbedor.lib.log.NodeLogger;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * This job is used to store the result of publishing a page
 * into the publish table (pubtab).
 */
public class PublishtableUpdateJob implements AsynchronousJob {
    
    /**
     * The page to publish.
     */
    private Page page;
    
    /**
     * The source of the page.
     */
    private String source;
    
    /**
     * The current master transaction.
     */
    private MulticonnectionTransaction transaction;
    
    /**
     * This logger is used to log messages.
     */
    private static Logger logger = NodeLogger.getLogger(PublishtableUpdateJob.class);
    
    /**
     * Create a new job
     * @param page the page, which was published
     * @param source the publish source
     * @param t the master transaction
     */
    public PublishtableUpdateJob(Page page, String source, MulticonnectionTransaction t) {
        // Stored as given; the job reads it only when process() runs, possibly on another thread.
        this.page = page;
        this.source = source;
        // process() binds this transaction to its own thread, so it must still be open when the
        // job runs.
        this.transaction = t;
    }
    
    /**
     * Perform the job. This method stores the neccessary data into the pubtab (publish table).
     */
    public void process () throws Exception {
        
        // Set the transaction to the thread
        TransactionManager.setCurrentTransaction(transaction);
        
        // Calculate some values
        Folder folder = page.getFolder();
        Node node = folder.getNode();
        // Despite its name, this holds the node's id and fills the node_id column below.
        Object folderId = folder.getNode().getId();
        // With publish dir "/", the node part is dropped: "host" + "/news/" gives "host/news/";
        // otherwise "host" + "/pub" + "/news/".
        String path = new StringBuffer(node.getHostname())
                    .append("/".equals(node.getPublishDir()) ? "" : node.getPublishDir())
                    .append(folder.getPublishDir()).toString();
        
        // Now prepare all needed statements
        PreparedStatement stmt = null;
        
        // Old rows are deactivated before the insert, so the new row is the page's only active
        // one.
        try {
            // Set all existing records of that page to active = 0
            stmt = transaction.prepareInsertStatement(
                    "UPDATE publish SET active = 0 WHERE page_id = ?");
            // Page id must be an Integer, or the cast throws ClassCastException.
            stmt.setInt(1, page.getId().intValue());
            stmt.execute();
            transaction.closeStatement(stmt);
            
            // Setup the insert
            stmt = transaction.prepareInsertStatement(
                    "INSERT INTO publish (source, active, page_id, path, filename, pdate, " +
                   "folder_id, node_id) VALUES (?,1,?,?,?,?,?,?)");
            stmt.setString(1, source);
            stmt.setInt(2, page.getId().intValue());
            stmt.setString(3, path);
            stmt.setString(4, page.getFilename());
            // Unix seconds: 1700000000123 ms is stored as 1700000000.
            stmt.setInt(5, (int) (System.currentTimeMillis() / 1000));
            stmt.setInt(6, folder.getId().intValue());
            stmt.setObject(7, folderId);
            
            stmt.execute();
            logger.debug(new StringBuffer("Updated publish table for page {").append(page.getId()).append("}").toString());
        } catch (SQLException e) {
            // Only SQLException is wrapped; other exceptions propagate unchanged.
            logger.error(new StringBuffer("Error while updating source of page {").append(page.getId()).append("}.").toString(), e);
            throw new NodeException(new StringBuffer("Error while updating source of page {").append(page.getId()).append("}.").toString(), e);
        } finally {
            transaction.closeStatement(stmt);
        }
        
    }
}
