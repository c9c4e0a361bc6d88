/*
 * Conflict behaviours with numeric codes; get maps a code back and returns none for unknown codes,
 * so get(5) gives none.
 */
package com.elbedor.contentnode.export;

public enum ImportConflictBehavior {
	none(-1),
	ignore(1),
	overwrite(2),
	copy(3),
	abort(4);

	private int value;
	
	private ImportConflictBehavior(int val) {
		this.value = val;
	}
	
	public int value() {
		return value;
	}
	
	public static ImportConflictBehavior get(int val) {
		for (ImportConflictBehavior icb : values()) {
			if (icb.value == val) {
				return icb;
			}
		}
		return none;
	}
}
