package com.elbedor.lib.util.inputsource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads CSV text: records end with a line break, fields are split by the separator, and a field
 * enclosed in the delimiter may hold separators and line breaks; within it the delimiter is
 * written twice.
 */
public class CsvInputSource implements TextInputSource {

	private final char delimiter;

	private final char separator;

	private BufferedReader reader;

	/**
	 * number of lines read so far
	 */
	private int linesRead;

	/**
	 * line the last record started at
	 */
	private int lineNr;

	/**
	 * Create a CSV input source
	 * @param delimiter character enclosing a field (usually '"')
	 * @param separator character between two fields (for example ';')
	 */
	public CsvInputSource(char delimiter, char separator) {
		this.delimiter = delimiter;
		this.separator = separator;
	}

	public void startInput(Reader input) {
		reader = input instanceof BufferedReader ? (BufferedReader) input : new BufferedReader(input);
		linesRead = 0;
		lineNr = 0;
	}

	public String[] nextLine() throws IOException {
		if (reader == null) {
			return null;
		}
		String line = reader.readLine();

		if (line == null) {
			return null;
		}
		linesRead++;
		lineNr = linesRead;

		List<String> fields = new ArrayList<String>();
		StringBuilder field = new StringBuilder();
		boolean enclosed = false;
		int pos = 0;

		while (true) {
			if (pos >= line.length()) {
				if (enclosed) {
					// the enclosed field goes on in the next line
					String next = reader.readLine();

					if (next != null) {
						linesRead++;
						field.append('\n');
						line = next;
						pos = 0;
						continue;
					}
				}
				fields.add(field.toString());
				break;
			}
			char c = line.charAt(pos++);

			if (enclosed) {
				if (c == delimiter) {
					if (pos < line.length() && line.charAt(pos) == delimiter) {
						// a doubled delimiter stands for the delimiter itself
						field.append(c);
						pos++;
					} else {
						enclosed = false;
					}
				} else {
					field.append(c);
				}
			} else if (c == delimiter) {
				enclosed = true;
			} else if (c == separator) {
				fields.add(field.toString());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		return fields.toArray(new String[fields.size()]);
	}

	public int getLineNr() {
		return lineNr;
	}
}
