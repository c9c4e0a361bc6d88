package com.elbedor.lib.content.contentimport;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the messages of an import, each with the current line, and the ids of the objects the
 * import created.
 */
public class ContentImportLogger {

	public final static int ERROR = 1;

	public final static int WARNING = 2;

	public final static int INFO = 3;

	private List<ContentImportError> messages = new ArrayList<ContentImportError>();

	private List<String> importIds = new ArrayList<String>();

	private int lineNr;

	/**
	 * Set the line that the following messages belong to (0 for none)
	 */
	public void setLineNr(int lineNr) {
		this.lineNr = lineNr;
	}

	public void addError(String attribute, String message) {
		messages.add(new ContentImportError(ERROR, lineNr, attribute, message));
	}

	public void addWarning(String attribute, String message) {
		messages.add(new ContentImportError(WARNING, lineNr, attribute, message));
	}

	public void addInfo(String attribute, String message) {
		messages.add(new ContentImportError(INFO, lineNr, attribute, message));
	}

	/**
	 * Forget all messages
	 */
	public void clearErrors() {
		messages.clear();
	}

	/**
	 * Get the messages up to a level, in the order they were added
	 * @param level highest level (1 errors only, 2 also warnings, 3 also infos)
	 * @return the messages
	 */
	public ContentImportError[] getMessages(int level) {
		List<ContentImportError> result = new ArrayList<ContentImportError>();

		for (ContentImportError message : messages) {
			if (message.getLevel() <= level) {
				result.add(message);
			}
		}
		return result.toArray(new ContentImportError[result.size()]);
	}

	/**
	 * Note an object the import created
	 */
	public void addObjectImportId(String contentId) {
		importIds.add(contentId);
	}

	/**
	 * @return the contentids of the objects the import created (never null)
	 */
	public String[] getObjectImportIds() {
		return importIds.toArray(new String[importIds.size()]);
	}
}
