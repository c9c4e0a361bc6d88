package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;

import org.apache.log4j.Logger;

/**
 * Size counter helper class to provide dynamic size-check for interpreting and optimizing of initial sizes of e.g. buffers.
 * A new SizeCounter should be initialised with a meaningful initial buffersize. Call elbedor.portal.SizeCounter.addSample(long)
 * after each request with the generated size. For each call to method elbedor.portal.SizeCounter.addSample(long), the
 * adjusted optimalSize is generated and can be obtained by calling getInitialSize()
 */
public class SizeCounter {

	/**
	 * Instance of the name for which we count
	 */
	private String name;

	/**
	 * Instance of NodeLogger
	 */
	private Logger logger = NodeLogger.getLogger(getClass());
   
	/**
	 * Store the total number of requests which passed this class
	 */
	private long counter = 0;
   
	/**
	 * Store the total number of requests, where the first check succeeded
	 */
	private long incCounter = 0;

	/**
	 * Initial size to start guessing
	 */
	private long initialSize = 1024*10;

	/**
	 * Store all cumulated sizes.
	 */
	private long sumSize = 0;

	/**
	 * Store the biggest loss, i.e. a big init buffer size but little of data
	 */
	private long biggestLoss = 0;
   
	/**
	 * Initialise the SizeCounter with default values
	 * @param name identifier of this object
	 */
	public SizeCounter(String name) {
		this.name = name;
	}
   
	/**
	 * Initialize the counter with an initial size value the start calculation next time.
	 * @param name identifier of this object
	 * @param initialSize the optimal size of e.g. buffer to start on
	 */
	public SizeCounter(String name, long initialSize) {
		this(name);
		if(initialSize > 0) {
			this.initialSize = initialSize;
		} else {
			// A zero or negative value is rejected, and the default of 10240 is kept.
			logger.error("Initial size for {" + this.name + "} must be positive, using default (10kB)");
		}
	}

	/**
	 * Add a sample size and calculate a new (optimal) size for the buffer in the next
	 * step.
	 * @param sizeSample the size which was needed in the last request
	 */
	public synchronized void addSample(long sizeSample) {
		// Once the counter or the running sum would overflow, further samples are ignored and the
		// estimate stays frozen.
		if(counter == Long.MAX_VALUE || (Long.MAX_VALUE - sizeSample) < sumSize) {
			if(logger.isDebugEnabled()) {
				StringBuffer output = new StringBuffer(100);
				output.append("{").append(name).append("}: ");
				output.append("counter reached maximum long value.");
				logger.debug(output.toString());
			}
			return;
		}

		counter++;
		sumSize += sizeSample;

		// Counts samples that did not fit the estimate in use before this sample. For the rest,
		// the largest unused space is kept.
		if(sizeSample > initialSize) {
			incCounter++;  // we increment the number of all times the needed buffer-size was larger then the initial size.
		} else {
			long diff = (initialSize - sizeSample);
			if(diff > biggestLoss) {
				biggestLoss = diff;
			}
		}

		// average size plus 20%
		initialSize = sumSize / counter;
		initialSize += initialSize / 5;

		if(logger.isDebugEnabled()) {
			debugOutput();
		}
	}

	/**
	 * Read the last calculated optimal size and return it.
	 * @return the optimal size
	 */
	public int getInitialSize() {
		// Narrowed to int for buffer constructors.
		return (int)initialSize;
	}
   
	/**
	 * Output some debug statistics
	 */
	private void debugOutput() {
		StringBuffer output = new StringBuffer();
	 
		output.append("{").append(name).append("}: ");
		// counter is at least 1 here, because this runs only after a sample was counted.
		long perc = incCounter * 100 / counter;
		output.append("total: ").append(counter)
			.append(" / big: ").append(incCounter).append(" (").append(perc).append("%)")
			.append(" / initialSize: ").append(initialSize)
			.append(" / biggest loss: ").append(biggestLoss);
		logger.debug(output.toString());
	}
}
