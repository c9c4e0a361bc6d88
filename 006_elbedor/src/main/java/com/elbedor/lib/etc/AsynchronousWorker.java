package com.elbedor.lib.etc;

import java.util.LinkedList;

import com.elbedor.lib.log.NodeLogger;

/**
 * Runs {@link AsynchronousJob}s one after another in its own thread, in the order they were added.
 */
public class AsynchronousWorker implements Runnable {

	private static NodeLogger logger = NodeLogger.getNodeLogger(AsynchronousWorker.class);

	private final String name;

	private final boolean abortOnFailure;

	private final LinkedList<AsynchronousJob> queue = new LinkedList<AsynchronousJob>();

	private Thread thread;

	/**
	 * true while a job is processed
	 */
	private boolean working = false;

	/**
	 * set to end the thread when the queue is empty
	 */
	private boolean stopped = false;

	private boolean failure = false;

	/**
	 * Create a worker
	 * @param name name of the worker thread
	 * @param abortOnFailure true to drop the remaining jobs when a job fails
	 */
	public AsynchronousWorker(String name, boolean abortOnFailure) {
		this.name = name;
		this.abortOnFailure = abortOnFailure;
	}

	/**
	 * Start the worker thread
	 */
	public synchronized void start() {
		stopped = false;
		failure = false;
		thread = new Thread(this, name);
		thread.start();
	}

	/**
	 * Add a job to the queue
	 * @param job job
	 */
	public synchronized void addAsynchronousJob(AsynchronousJob job) {
		queue.add(job);
		notifyAll();
	}

	/**
	 * Wait until all queued jobs are processed
	 */
	public synchronized void flush() {
		while ((!queue.isEmpty() || working) && thread != null && thread.isAlive()) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/**
	 * Let the thread end once the queue is empty
	 */
	public synchronized void stop() {
		stopped = true;
		notifyAll();
	}

	/**
	 * Drop the queued jobs and end the thread after the current job
	 */
	public synchronized void abort() {
		queue.clear();
		stop();
	}

	/**
	 * Wait for the thread to end
	 */
	public void join() {
		Thread t = thread;
		if (t != null) {
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * @return true when a job failed
	 */
	public synchronized boolean isFailure() {
		return failure;
	}

	public void run() {
		while (true) {
			AsynchronousJob job;
			synchronized (this) {
				while (queue.isEmpty() && !stopped) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (queue.isEmpty()) {
					notifyAll();
					return;
				}
				job = queue.removeFirst();
				working = true;
			}
			try {
				job.process();
			} catch (Exception e) {
				logger.error("Error in job of worker {" + name + "}", e);
				synchronized (this) {
					failure = true;
					if (abortOnFailure) {
						queue.clear();
					}
				}
			} finally {
				synchronized (this) {
					working = false;
					notifyAll();
				}
			}
		}
	}
}
