/*
 * Log4j appender that tallies logged SQL statements by their first word. It keeps separate counts
 * for select, insert, update and delete, which toString reports and reset clears.
 */
package com.elbedor.contentnode.nodecopy;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Class to count the SQL queries
 * 
 */
class SQLCounter extends AppenderSkeleton {
	protected int selectCounter = 0;
	protected int insertCounter = 0;
	protected int updateCounter = 0;
	protected int deleteCounter = 0;
	
	/**
	 * reset all counters
	 */
	public void reset() {
		selectCounter = 0;
		insertCounter = 0;
		updateCounter = 0;
		deleteCounter = 0;
	}
	
	protected void append(LoggingEvent event) {
		String message = event.getRenderedMessage().trim();
		
		// The first word is matched case-insensitively after trimming, so "  SELECT * FROM t"
		// counts as a select. A message containing no space is never counted.
		int firstSpace = message.indexOf(' ');
		
		if (firstSpace >= 0) {
			String firstWord = message.substring(0, firstSpace).toLowerCase();
			
			if ("select".equals(firstWord)) {
				selectCounter++;
			} else if ("insert".equals(firstWord)) {
				insertCounter++;
			} else if ("update".equals(firstWord)) {
				updateCounter++;
			} else if ("delete".equals(firstWord)) {
				deleteCounter++;
			}
		}
	}

	public void close() {
	}

	/**
	 * No layout is needed because only the rendered message text is inspected.
	 */
	public boolean requiresLayout() {
		return false;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("select: ").append(selectCounter).append("\t");
		buffer.append("insert: ").append(insertCounter).append("\t");
		buffer.append("update: ").append(updateCounter).append("\t");
		buffer.append("delete: ").append(deleteCounter).append("\n");
		
		return buffer.toString();
	}
}
