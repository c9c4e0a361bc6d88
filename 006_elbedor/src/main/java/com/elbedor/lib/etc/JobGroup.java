package com.elbedor.lib.etc;

/**
 * Group of {@link GroupableAsynchronousJob}s: jobs that return the same group belong together.
 * @param <T> type of the jobs of the group
 */
public class JobGroup<T extends GroupableAsynchronousJob> {
}
