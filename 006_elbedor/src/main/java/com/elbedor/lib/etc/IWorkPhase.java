package com.elbedor.lib.etc;

import com.elbedor.api.lib.exception.NodeException;

/**
 * A phase of a long running job that counts its work to report its progress. A phase has weighted
 * sub phases.
 */
public interface IWorkPhase {

	/**
	 * Initialize the phase (and its sub phases) before the work begins
	 */
	void init();

	/**
	 * Begin the phase
	 */
	void begin();

	/**
	 * Mark the phase as done
	 */
	void done();

	/**
	 * Finish the phase
	 * @param success true when the work succeeded
	 * @throws NodeException when the phase cannot be finished
	 */
	void finish(boolean success) throws NodeException;

	/**
	 * Create a sub phase
	 * @param id id of the sub phase
	 * @param name name of the sub phase
	 * @return sub phase
	 */
	IWorkPhase createSubPhase(String id, String name);

	/**
	 * Add work units to do
	 * @param work number of units
	 */
	void addWork(int work);

	/**
	 * Count one unit of work as done
	 */
	void doneWork();

	/**
	 * Count units of work as done
	 * @param work number of units
	 */
	void doneWork(int work);

	/**
	 * Set the weight of the phase within its parent
	 * @param weight weight
	 */
	void setWeight(int weight);

	int getWork();

	int getDoneWork();

	String getName();

	/**
	 * @return progress of the phase in percent
	 */
	int getProgress();

	/**
	 * @return progress of the whole job in percent
	 */
	int getAbsoluteProgress();

	/**
	 * Render the phase and its sub phases into the buffer
	 * @param buffer buffer
	 * @param depth depth of the phase
	 */
	void renderRecursiveWorkPhase(StringBuffer buffer, int depth);
}
