package com.elbedor.contentnode.servlet.queue;

/**
 * Interface to be implemented by factory classes to create requests on the invoker queue
 */
public interface InvokerQueueEntry {

	/**
	 * Get the type of the entry
	 * 
	 * @return the type
	 */
	public String getType();

	/**
	 * Get the main parameter (each entry must have at least one parameter, which
	 * is returned by this method)
	 * 
	 * @return main parameter as string
	 */
	public String getIdParameter();

	/**
	 * Get all other (additional) parameters formatted as string (url-style)
	 * 
	 * @return the parameters as string, or null when no parameters exist
	 */
	public String getAdditionalParameters();

	/**
	 * Set a parameter
	 * 
	 * @param key key of the parameter
	 * @param value value of the parameter
	 */
	public void setParameter(String key, String value);

	/**
	 * Create a new entry from the given id (first) parameter and the additional
	 * parameters.
	 * 
	 * @param type type of the entry
	 * @param idParameter first parameter (e.g. ID of an import/export)
	 * @param additionalParameter additional parameters (if known, can be null)
	 * @return the created entry or NULL if no entry could be created (e.g. because the
	 *         given type is not supported by this factory
	 */
	public InvokerQueueEntry createQueueEntry(String type, String idParameter, String additionalParameter);

	/**
	 * Method to invoke this entry. This already does the guts of an
	 * entry that will be handled by the queue.
	 */
	public void invoke();

	/**
	 * Get the percentage of completion of this entry. A value from 0 to 100 should
	 * be given. Every value below that is interpreted as percentage progress of the
	 * import/export.
	 * @return progress ranging from 0..100
	 */
	public int getProgress();

	/**
	 * Clean up after the entry finished. This might be rollbacks etc.
	 */
	public void cleanUp();
}
