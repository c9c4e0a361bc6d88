package com.elbedor.lib.base.factory;

/**
 * Container class that will store runtime statistics for each Transaction/Thread
 */
public class TransactionStatistics {
	
	/**
	 * Inner class that will save the metrics for one item
	 */
	public class StatsItem {
		protected long totalTime;
		protected long numSamples;
		
		/**
		 * Counts every balanced stop() at any depth, so it is never below numSamples.
		 */
		protected long numNestedSamples;

		/**
		 * Thread local where each thread (==transaction) will store its start time.
		 * Needed for calculating the time per sample
		 */
		protected ThreadLocal<Long> startTime = new ThreadLocal<Long>() {
			@Override
			protected Long initialValue() {
				return 0L;
			}
		};
		
		/**
		 * Thread local that will keep track of the nesting level for each thread
		 * to enable counting and timing for nested samples.
		 * The time will only be computed at the highest level.  Example:
		 * 
		 * start()	<- call will start timing
		 *    start()  <- call will only increase nesting level
		 *    stop() <- will only decrease nesting level
		 * stop() <- will stop timing and increase num-samples
		 * 
		 */
		protected ThreadLocal<Integer> nestLevel = new ThreadLocal<Integer>() {
			@Override
			protected Integer initialValue() {
				return 0;
			}
		};
		
		/**
		 * Get the total timing results in milliseconds
		 */
		public long getTotalTime() {
			// totalTime holds summed System.nanoTime() deltas; 2,500,000 ns gives 2 ms, truncated.
			return totalTime/1000000;
		}
	
		/**
		 * Get the total number of samples
		 */
		public long getNumSamples() {
			return numSamples;
		}
		
		/**
		 * Get the average time per sample (in milliseconds)
		 */
		public long getAverageTime() {
			long totalT = getTotalTime();
			// Without samples, zero is returned instead of dividing by zero.
			return (numSamples==0) ? 0 : totalT/numSamples;
		}
		
		/**
		 * Get the average number of samples per second
		 */
		public long getAverageSamples() {
			long totalT = getTotalTime();
			// Under one second the raw count is returned; otherwise whole seconds divide it: 30
			// samples in 3500 ms give 30/3 = 10.
			return (totalT<1000) ? numSamples : numSamples/(totalT/1000);
		}
		
		/**
		 * Get a string representation of these stats
		 */
		public String getInfo() {
			StringBuilder sb = new StringBuilder();
			sb.append("Invocations: ").append(numSamples).append("\t")
			.append("Time: ").append(getTotalTime()).append(" ms\t")
			.append("Avg: ").append(getAverageTime()).append(" ms/inv\t")
			.append(getAverageSamples()).append(" inv/s");
			return sb.toString();
		}
	
		/**
		 * Call this method before the item to be timed is invoked.
		 * Nested calls only increase the nesting level, timing is started
		 * at the highest level only
		 */
		public void start() {
			int currNestLevel = nestLevel.get();
			// Only the outermost start() records the time, so nested calls are not timed twice.
			if (currNestLevel==0) {
				startTime.set(System.nanoTime());
			}
			nestLevel.set(currNestLevel+1);
		}
		
		/**
		 * Call this method after the item to be timed has been called.
		 * If stop was called and no start before, this method will reset
		 * the start time.  
		 */
		public synchronized void stop() {
			int currNestLevel = nestLevel.get();
			if (currNestLevel>0) {
				--currNestLevel;
				nestLevel.set(currNestLevel);
				++numNestedSamples;
				// The sample is timed and counted only when the outermost level closes.
				if (currNestLevel==0) {
					long endTime = System.nanoTime();
					long delta = endTime-startTime.get();
					totalTime += delta;
					++numSamples;
					// Reset so a later unbalanced stop() cannot reuse a stale start time.
					startTime.set(0L);		
				}
			} else {
				// stop was called more times than start so there was an error with
				// the usage.  We will reset the start time
				startTime.set(0L);
			}
		}
		
	}

	protected StatsItem objectLoadStats = new StatsItem();
	protected StatsItem cacheGetStats = new StatsItem();
	protected StatsItem dbGetStats = new StatsItem();
	protected StatsItem renderPageStats = new StatsItem();
	
	public StatsItem getObjectLoadStats() {
		return objectLoadStats;
	}
	
	public StatsItem getCacheGetStats() {
		return cacheGetStats;
	}
	
	public StatsItem getDbGetStats() {
		return dbGetStats;
	}
	
	public StatsItem getRenderPageStats() {
		return renderPageStats;
	}
	
}
