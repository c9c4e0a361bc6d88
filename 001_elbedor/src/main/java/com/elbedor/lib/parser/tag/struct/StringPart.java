package com.elbedor.lib.parser.tag.struct;

/**
 * A Part of the code, that is no node tag, but simple free text
 */
public class StringPart extends CodePart {

	/**
	 * Create a string part spanning the given positions
	 * @param startPos start position
	 * @param endPos end position
	 */
	public StringPart(int startPos, int endPos) {
		// Both positions are kept by CodePart, and this class adds no state of its own.
		super( startPos, endPos);
	}

	/**
	 * get a string representation of this class
	 * @return string representation
	 */
	public String toString() {
		// For example, positions 3 and 10 give "StringPart (3 - 10)".
		return new StringBuffer()
				.append("StringPart (")
				.append(getStartPos())
				.append(" - ")
				.append(getEndPos())
				.append(")").toString();
	}

}
