package com.elbedor.lib.util;

/**
 * A pair of ints, equal to another pair with the same values.
 */
public class IntegerPair {

	private final int first;

	private final int second;

	public IntegerPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public boolean equals(Object o) {
		return o instanceof IntegerPair && ((IntegerPair) o).first == first && ((IntegerPair) o).second == second;
	}

	public int hashCode() {
		return 31 * first + second;
	}

	public String toString() {
		return "(" + first + "," + second + ")";
	}
}
