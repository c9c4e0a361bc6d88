package com.elbedor.lib.etc;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Simple Logger
 * This class is for logging to a logfile
 */
public class SimpleLogger {

	/**
	 * The stream to print into
	 */
	private static PrintWriter out;

	/**
	 * Default path for logfile
	 */
	public final static String DEFAULT_LOG_FILE = "c:\\temp\\log.txt";

	/**
	 * Enable the simple logger
	 */
	private static boolean isEnabled = false;

	/**
	 * Flush the stream buffer
	 */
	public static void flush() {
		if (!isEnabled)
			return;
		if (out != null) out.flush();
	}

	/**
	 * Enable/disable the simple logger
	 * @param state Enable on true, disable otherwise
	 */
	public static void setEnabled(boolean state) {
		isEnabled = state;
	}

	/**
	 * Open logfile
	 * @param filename the filename, if null, DEFAULT_LOG_FILE is used
	 * @param append append to the end of the logfile, or overwrite it if false
	 */
	public static void open(String filename, boolean append) {
		// While disabled nothing is opened, so any writer already held stays as it is.
		if (!isEnabled)
			return;
		// An open writer is closed before a new one replaces it, so only one file is held at a
		// time.
		if (out != null)
			close();
		if (filename == null)
			filename = DEFAULT_LOG_FILE;
		try {
			out = new PrintWriter(new FileWriter(filename, append));
		} catch (IOException e) {
			// Open failures are printed to standard error and not rethrown to the caller.
			e.printStackTrace();
		}
	}

	/**
	 * @param text the String to log
	 * @param delimiter delimiter between values
	 * @param linebreak linebreak
	 * @param addtime If true, the current date will be prepended
	 */
	public static void log(String text, String delimiter, String linebreak, boolean addtime) {
		if (!isEnabled)
			return;
		// If no file was opened yet, the first log call opens DEFAULT_LOG_FILE in append mode.
		if (out == null)
			open(null, true);
		if (out == null)
			return;
		Date date = new Date();
		String line = "";
		// Output is date, delimiter, text, linebreak; e.g. log("x") writes Date.toString() + "\t"
		// + "x" + "\r\n".
		if (addtime)
			line += date.toString() + delimiter;
		line += text + linebreak;
		out.print(line);
	}

	/**
	 * Log a line, separted by tabs, with linebreak \r\n and prepended current date
	 *
	 */
	public static void log(String text) {
		log(text, "\t", "\r\n", true);
	}

	/**
	 * Add a line break
	 * @param linebreak
	 */
	public static void lineBreak(String linebreak) {
		// Empty text without a time writes only the linebreak.
		log("", "", linebreak, false);
	}

	/**
	 * @see #lineBreak(String) with default "\r\n"
	 */
	public static void lineBreak() {
		lineBreak("\r\n");
	}

	/**
	 * Close the file descriptor
	 *
	 */
	public static void close() {
		if (!isEnabled)
			return;
		if (out != null) {
			out.close();
			out = null;
		}
	}

	/**
	 * Generate and log a stacktrace
	 *
	 */
	public static void dumpStack() {
		if (!isEnabled)
			return;
		if (out == null)
			open(null, true);
		if (out == null)
			return;
		Exception e = new Exception();
		e.printStackTrace(out);
	}
}
