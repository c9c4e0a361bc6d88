package com.elbedor.lib.etc;

/**
 * An AsynchronousJob is an object that gets processed asynchronously.
 */
public interface AsynchronousJob {
    /**
     * Process the job.
     * @throws Exception if the processing fails with an exception
     */
    public void process() throws Exception;
}
