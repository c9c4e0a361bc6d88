package com.elbedor.lib.util.inputsource;

import java.io.IOException;
import java.io.Reader;

/**
 * A source of text records, each split into its fields (for example the lines of a CSV file).
 */
public interface TextInputSource {

	/**
	 * Start reading from the given reader; the line number starts again at 0.
	 * @param input reader giving the text
	 */
	void startInput(Reader input);

	/**
	 * Read the next record.
	 * @return the fields of the next record, null at the end of the input
	 * @throws IOException when the input cannot be read
	 */
	String[] nextLine() throws IOException;

	/**
	 * @return the number of the line the last record returned by {@link #nextLine()} started at (1 for the first)
	 */
	int getLineNr();
}
