package com.elbedor.lib.parser.tag.struct;

/**
 * A part of template code, from its start position (inclusive) to its end position (exclusive).
 */
public abstract class CodePart {

	private int startPos;

	private int endPos;

	/**
	 * Create a code part spanning the given positions
	 * @param startPos start position
	 * @param endPos end position
	 */
	public CodePart(int startPos, int endPos) {
		this.startPos = startPos;
		this.endPos = endPos;
	}

	/**
	 * Get the start position
	 * @return start position
	 */
	public int getStartPos() {
		return startPos;
	}

	/**
	 * Get the end position
	 * @return end position
	 */
	public int getEndPos() {
		return endPos;
	}
}
