package com.elbedor.contentnode.etc;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date of the content management, stored as unix timestamp (seconds since the epoch; 0 for none).
 */
public class ContentNodeDate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * the timestamp in seconds
	 */
	private int timestamp;

	/**
	 * Create a date
	 * @param timestamp unix timestamp in seconds
	 */
	public ContentNodeDate(int timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Get the unix timestamp
	 * @return timestamp in seconds
	 */
	public int getTimestamp() {
		return timestamp;
	}

	/**
	 * Get the unix timestamp
	 * @return timestamp in seconds
	 */
	public int getIntTimestamp() {
		return timestamp;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ContentNodeDate && ((ContentNodeDate) obj).timestamp == timestamp;
	}

	@Override
	public int hashCode() {
		return timestamp;
	}

	/**
	 * The date as yyyy-MM-dd HH:mm:ss, empty for none
	 */
	@Override
	public String toString() {
		return timestamp == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp * 1000L));
	}
}
