package com.elbedor.portalnode.portal;

import com.elbedor.lib.log.NodeLogger;

import org.apache.log4j.Logger;

/**
 * This SizeCounter is able to autocalculate a good size you should use for a container.
 * 
 * You usually create a sizecounter with the following code:
 * SizeCounter counter = new SizeCounter("MyStringBuffer");
 * 
 * Then, as you want to buffer strings now, you can use the following code:
 * 
 * StringBuffer buffer = new StringBuffer(counter.getInitialSize());
 * 
 * After you have done the work with that buffer, don't forget to let the
 * counter know how big your buffer was:
 * 
 * counter.addSample(buffer.length());
 * 
 * That's it. The counter will now improve the amount of bytes you need for that buffer.
 * 
 */
public class SizeCounter {

	/**
	 * The name of this SizeCounter. It is used for debug output.
	 */
	private String name;
	
	/**
	 * The logger for this class.
	 */
	private Logger logger = NodeLogger.getLogger(getClass());
	
	/**
	 * The counter counts all incoming samples.
	 */
	private long counter = 0;

	/**
	 * This counter counts all incoming samples that are bigger than the
	 * initialSize. 
	 */
	private long incCounter = 0;

	/**
	 * The currently suggested size. After each sample it is set to the
	 * average of all samples plus 20%.
	 */
	private long initialSize = 10240l;

	/**
	 * The sum of all samples we got so far
	 */
	private long sumSize = 0;

	/**
	 * The highest difference between our value (initialSize) and the value
	 * we got as a sample.
	 */
	private long biggestLoss = 0;

	/**
	 * Initializes a new SizeCounter with the given name. The initial buffer
	 * size will be set to 10kB
	 * @param name The name the SizeCounter shall have
	 */
	public SizeCounter(String name) {
		// The suggested size starts at 10240 until a positive size is passed or samples arrive.
		this.name = name;
	}

	/**
	 * Initializes a new SizeCounter with the given name and the given
	 * initial size.
	 * @param name
	 * @param initialSize
	 */
	public SizeCounter(String name, long initialSize) {
		this (name);

		// Zero or negative values are rejected and the default is kept.
		if (initialSize > 0) {
			this.initialSize = initialSize;
		} else {
			logger.error ("Initial size for {" + this.name + "} must be positive, using default (10kB)");
		}
	}

	/**
	 * Add a sample to the SizeCounter. The sample is ignored if the counter
	 * or the sum would exceed the maximum long value.
	 * @param sizeSample The sample you want to add to the SizeCounter
	 */
	public synchronized void addSample(long sizeSample) {
		// A sample is dropped, with no change to any statistic, when the count is at its maximum
		// or adding it would overflow the sum.
		if(counter == Long.MAX_VALUE || Long.MAX_VALUE-sizeSample < sumSize) {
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

		// Both the big sample count and the largest loss are measured against the suggestion made
		// before this sample.
		if(sizeSample > initialSize) {
			incCounter++;
		} else {
			long diff = initialSize-sizeSample;
			if(diff > biggestLoss) {
				biggestLoss = diff;
			}
		}

		// This is the integer average plus 20 percent. Example: samples 1000 and 2000 give 3000 /
		// 2 = 1500, plus 300, which is 1800.
		initialSize = sumSize / counter;
		initialSize += (initialSize / 5);

		if (logger.isDebugEnabled()) {
			debugOutput();	
		}
	}

	/**
	 * Get the current initial size which you should use for your actual arrays
	 * @return The current initial size
	 */
	public int getInitialSize() {
		// The narrowing cast keeps only the low 32 bits, so sizes above Integer.MAX_VALUE do not
		// come back intact.
		return (int)initialSize;	
	}

	/**
	 * Logs the current statistics of this counter.
	 */
	private void debugOutput() {
		StringBuffer output = new StringBuffer();

		output.append("{").append(name).append("}: ");

		// counter is at least 1 here because this is only called after a sample was counted. The
		// percentage is rounded down by integer division.
		long perc = incCounter*100/counter;
		output.append("total: ").append(counter).append(" / big: ").append(incCounter).append(" (").append(perc).append("%)");
		output.append(" / initialSize: ").append(initialSize);
		output.append(" / biggest loss: ").append(biggestLoss);

		logger.debug(output.toString());
	}
}
