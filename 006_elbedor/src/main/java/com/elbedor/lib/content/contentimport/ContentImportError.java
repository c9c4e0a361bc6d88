package com.elbedor.lib.content.contentimport;

/**
 * One message of an import: its level (1 error, 2 warning, 3 info, 4 debug), the line of the
 * import file it belongs to (0 for none), the attribute (empty for none) and the text.
 */
public class ContentImportError {

	private final int level;

	private final int line;

	private final String attribute;

	private final String message;

	public ContentImportError(int level, int line, String attribute, String message) {
		this.level = level;
		this.line = line;
		this.attribute = attribute != null ? attribute : "";
		this.message = message;
	}

	public int getLevel() {
		return level;
	}

	public int getLine() {
		return line;
	}

	public String getAttribute() {
		return attribute;
	}

	public String getMessage() {
		return message;
	}
}
