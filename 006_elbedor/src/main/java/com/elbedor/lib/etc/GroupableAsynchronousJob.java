package com.elbedor.lib.etc;

/**
 * Asynchronous job that belongs to a {@link JobGroup}
 * 
 *
 */
public interface GroupableAsynchronousJob extends AsynchronousJob {
    
    /**
     * Get the job group
     * 
     * @return job group
     */
    public <T extends GroupableAsynchronousJob> JobGroup<T> getGroup();

}
