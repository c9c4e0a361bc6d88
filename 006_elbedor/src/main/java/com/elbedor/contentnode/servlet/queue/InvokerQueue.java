package com.elbedor.contentnode.servlet.queue;

import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs queue entries in the background: an entry is created by its type from the registered entries
 * ({@link InvokerQueueEntry#createQueueEntry(String, String, String)}), invoked in a thread of its own
 * in a transaction on the node database of the default node configuration, then cleaned up; its
 * progress can be asked for by the key the queue gave it.
 */
public class InvokerQueue {

	/** logger */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(InvokerQueue.class);

	/** the registered entries (one of each kind) */
	protected InvokerQueueEntry[] entryTypes;

	/** the queued entries by key */
	protected Map entries = new HashMap();

	/** the keys of the finished entries */
	protected Map finished = new HashMap();

	/** last key */
	protected int lastKey = 0;

	/**
	 * Create a queue
	 * @param entryTypes one entry of each kind the queue runs
	 */
	public InvokerQueue(InvokerQueueEntry[] entryTypes) {
		this.entryTypes = entryTypes;
	}

	/**
	 * Create an entry of the type and invoke it in the background
	 * @param type type
	 * @param idParameter id parameter
	 * @param additionalParameters additional parameters
	 * @return key of the entry
	 * @throws IllegalArgumentException when no registered entry has the type
	 */
	public synchronized int add(String type, String idParameter, String additionalParameters) {
		InvokerQueueEntry entry = null;

		for (int i = 0; i < entryTypes.length && entry == null; i++) {
			entry = entryTypes[i].createQueueEntry(type, idParameter, additionalParameters);
		}
		if (entry == null) {
			throw new IllegalArgumentException("Unknown queue entry type {" + type + "}");
		}
		final Integer key = new Integer(++lastKey);
		final InvokerQueueEntry queued = entry;

		entries.put(key, entry);
		Thread thread = new Thread(new Runnable() {
			public void run() {
				invoke(key, queued);
			}
		}, "queue entry " + type + " " + idParameter);

		thread.start();
		return key.intValue();
	}

	/**
	 * Invoke the entry in a transaction of its own, then clean it up
	 * @param key key of the entry
	 * @param entry entry
	 */
	protected void invoke(Integer key, InvokerQueueEntry entry) {
		Transaction t = null;

		try {
			// the node configuration is loaded (at the first entry) before its factory starts the transaction
			NodeConfigRuntimeConfiguration.getDefault().getNodeConfig();
			t = ContentNodeFactory.getInstance(NodeConfigRuntimeConfiguration.getDefault().getConfigKey()).startTransaction(true);
			TransactionManager.setCurrentTransaction(t);
			entry.invoke();
			entry.cleanUp();
			if (t.isOpen()) {
				t.commit();
			}
		} catch (Throwable e) {
			logger.error("Error while invoking queue entry {" + entry.getType() + "} {" + entry.getIdParameter() + "}", e);
			if (t != null) {
				try {
					t.rollback();
				} catch (Exception e1) {
					logger.error("Error while rolling back", e1);
				}
			}
		} finally {
			TransactionManager.setCurrentTransaction(null);
			synchronized (this) {
				finished.put(key, Boolean.TRUE);
				notifyAll();
			}
		}
	}

	/**
	 * Get a queued entry
	 * @param key key
	 * @return entry or null
	 */
	public synchronized InvokerQueueEntry getEntry(int key) {
		return (InvokerQueueEntry) entries.get(new Integer(key));
	}

	/**
	 * Check whether the entry has finished
	 * @param key key
	 * @return true when finished
	 */
	public synchronized boolean isFinished(int key) {
		return finished.containsKey(new Integer(key));
	}

	/**
	 * Wait until the entry has finished
	 * @param key key
	 * @param timeout longest wait in ms
	 * @return true when finished
	 * @throws InterruptedException when interrupted
	 */
	public synchronized boolean waitFor(int key, long timeout) throws InterruptedException {
		long end = System.currentTimeMillis() + timeout;

		while (!isFinished(key) && System.currentTimeMillis() < end) {
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		return isFinished(key);
	}
}
