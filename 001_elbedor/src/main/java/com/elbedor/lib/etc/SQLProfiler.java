package com.elbedor.lib.etc;

import java.util.Vector;

/**
 * Collects the executed sql statements together with their execution times
 */
public class SQLProfiler {

	/**
	 * This list is static and shared by all callers. Snapshots accumulate until clear() is called.
	 */
	private static Vector stack = new Vector();

	public static void addStatement(String sql, Object[] params, long[] times, int resultCount) {
		stack.add(new SQLSnapshot(sql, params, times, resultCount));
	}

	public static void clear() {
		stack.clear();
	}

	public static long getExecTime() {
		long ret = 0;

		for (int i=0; i<stack.size(); i++) {
			SQLSnapshot snap = (SQLSnapshot) stack.get(i);

			ret += snap.getExecTime();
		}
		return ret;
	}

	public static long[] getExecTimes() {
		if (stack.size() == 0) {
			return new long[0];
		}
		// The result length comes from the first snapshot. Every later snapshot must have no more
		// intervals than this, because each interval index is used to index ret.
		long[] ret = new long[((SQLSnapshot) stack.get(0)).timeCount()];

		for (int i=0;i<stack.size(); i++) {
			SQLSnapshot snap = (SQLSnapshot) stack.get(i);
			long[] times = snap.getExecTimes();

			for (int j=0; j<times.length; j++) {
				ret[j] += times[j];
			}
		}
		return ret;
	}

	public static int getCount() {
		return stack.size();
	}
    

    /**
   	 * returns all statements that took at least as long to execute as the value specified
     * in timeFilter, followed by the summed up time and the number of statements.
   	 *
   	 * @param timeFilter minimum execution time in ms for a statement to be listed
   	 * @param logDetails if false logdetails is not filled in but numbers are summed up
     * @param breakStr the string that should be used to break the lines (\n might not be
     * as good as <br> for html-logs)
     */
    public static String flush (long timeFilter, boolean logDetails, String breakStr) {
        StringBuffer buff = new StringBuffer();
        
        if (logDetails) {
            buff.append ("Filtering all SQL Statements that took shorter than " + timeFilter + "ms" + "<br>\n");            
        }
        long totalTime = 0;
        for (int i=0; i<stack.size(); i++) {
            SQLSnapshot snap = (SQLSnapshot) stack.get(i);
            long t = snap.getExecTime();
            totalTime += t;
            
            // The total counts every statement. The filter only decides which snapshots are listed
            // in detail.
            if (t >= timeFilter && logDetails) {
                buff.append (snap.toString());
                buff.append (breakStr);
            }
        }
        
	    buff.append ("SQL-TIME:\t"+totalTime+"ms");
	    buff.append (breakStr);
	    
        buff.append ("EXECUTED:\t"+stack.size() + " Statements");       
        return buff.toString();  
    }
}
