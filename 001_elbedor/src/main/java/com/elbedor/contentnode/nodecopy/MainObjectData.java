package com.elbedor.contentnode.nodecopy;

/**
 * Class to contain data of main objects
 * 
 */
class MainObjectData {

	/**
	 * maximum udate of objects
	 */
	protected int maxUdate = -1;
	/**
	 * number of objects
	 */
	protected int numObjects = 0;

	/**
	 * Empty constructor
	 */
	public MainObjectData() {
		;
	}

	/**
	 * Construct with maxUdate and numObjects data
	 * @param maxUdate max udate
	 * @param numObjects number ob objects
	 */
	public MainObjectData(int maxUdate, int numObjects) {
		this.maxUdate = maxUdate;
		this.numObjects = numObjects;
	}

	/**
	 * Get the maximum udate
	 * @return max udate
	 */
	public int getMaxUdate() {
		return maxUdate;
	}

	/**
	 * Get the number of objects
	 * @return number of objects
	 */
	public int getNumObjects() {
		return numObjects;
	}

	
	/**
	 * Add a new udate sample (sets maxUdate, if sample udate is bigger)
	 * @param udate sample udate
	 */
	public void addUdateSample(int udate) {
		if (udate > maxUdate) {
			maxUdate = udate;
		}
	}

	/**
	 * Increment the numObjects value
	 */
	public void incNumObjects() {
		numObjects++;
	}

	public boolean equals(Object obj) {
		if (obj instanceof MainObjectData) {
			return this.numObjects == ((MainObjectData) obj).numObjects && this.maxUdate == ((MainObjectData) obj).maxUdate;
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return this.numObjects + this.maxUdate;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("maxudate: ").append(maxUdate).append(", numobjects: ").append(numObjects);
		
		return buffer.toString();
	}
}
