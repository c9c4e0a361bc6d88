package com.elbedor.lib.etc;

/**
 * Holds one executed statement: the timestamps of its successive phases, its parameters and its
 * result count.
 */
public class SQLSnapshot {

	private long[] times;
	private String sql;
	private Object[] params;
	private int resultCount;

	public SQLSnapshot(String sql, Object[] params, long[] times, int resultCount) {
		this.sql=sql;
		// Arrays are kept by reference, so callers changing them later also change this snapshot.
		this.params=params;
		this.times=times;
		this.resultCount=resultCount;
	}

	/**
	 * Return the times
	 * @return the times
	 */
	public long[] getTimes() {
		return times;
	}

	/**
	 * Set the times
	 * @param times the times to set
	 */
	public void setTimes(long[] times) {
		this.times = times;
	}

	/**
	 * Return the sql
	 * @return the sql
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * Set the sql
	 * @param sql the sql to set
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}

	/**
	 * Return the params
	 * @return the params
	 */
	public Object[] getParams() {
		return params;
	}

	/**
	 * Set the params
	 * @param params the params to set
	 */
	public void setParams(Object[] params) {
		this.params = params;
	}

	public long getExecTime() {

		if (times != null) {
			// The total is the last timestamp minus the first. For example, {100, 130, 180} gives
			// 80. At least one timestamp is needed.
			return times[times.length-1] - times[0];
		} else {
			return 0;
		}
	}

	public long[] getExecTimes() {

		// n timestamps give n-1 intervals. For example, {100, 130, 180} gives {30, 50}. times must
		// not be null here.
		long[] ret = new long[times.length-1];

		for (int i=1; i<times.length; i++) {
			ret[i-1]=times[i] - times[i-1];
		}
		return ret;
	}

	public int timeCount() {
		return times.length-1;
	}

	@Override
	public String toString() {

		StringBuffer buff = new StringBuffer();

		if (times!=null && sql!=null) {
			buff.append("COUNT: "+resultCount+" TOTAL: "+getExecTime()+"ms + SQL: ");
			buff.append(sql);
			if (params!=null) {

				// prepare parameters for logging
				StringBuffer p = new StringBuffer();

				p.append("\tPARAMETER: (");
				for (int j=0;j<params.length;j++) {
					if (j!=params.length-1) {
						p.append(String.valueOf(params[j])+", ");
					} else {
						p.append(String.valueOf(params[j]));
					}
				}
				p.append(")");
				buff.append(p.toString());
			}
			buff.append("<br>\n");
			// Each interval is followed by a tab. The last column holds the total span instead of
			// an interval.
			for (int i=0; i<times.length; i++) {
				if (i< times.length-1) {
					buff.append(times[i+1] - times[i]);
					buff.append("\t");
				} else {
					buff.append(times[i] - times[0]);
					buff.append("<br>\n");
				}
			}
		}

		return buff.toString();
	}

}
