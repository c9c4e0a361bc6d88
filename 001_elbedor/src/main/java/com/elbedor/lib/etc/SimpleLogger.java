/*
 * Static logger that writes text lines to one shared PrintWriter, opening the default file in
 * append mode on first use by log or dumpStack. Every public method except setEnabled does nothing
 * until setEnabled(true), and close and flush check the flag too, so disabling first leaves any
 * open writer open. open closes the current writer before opening a new one. Output may stay
 * buffered until flush or close.
 */
package com.elbedor.lib.etc;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * The purpose of this class is to log all kinds of things easily.
 * For more sophisticated logging, use log4j
 *
 */

public class SimpleLogger {

	private static PrintWriter out = null;

	public final static String DEFAULT_LOG_FILE = "c:\\temp\\log.txt";

	private static boolean isEnabled = false;

	public static void flush() {
		if (!isEnabled) {
			return;
		}
		if (out != null) {
			out.flush();
		}

	}

	public static void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public static void open(String filename, boolean append) {
		if (!isEnabled) {
			return;
		}
		if (out != null) {
			close();
		}
		if (filename == null) {
			filename = DEFAULT_LOG_FILE;
		}
		try {
			// If the file cannot be opened, the trace is printed and out stays null, so later log
			// calls write nothing.
			out = new PrintWriter(new FileWriter(filename, append));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * @param message
	 * @param delimiter
	 * @param linebreak
	 * @param addtime
	 */
	public static void log(
		String message,
		String delimiter,
		String linebreak,
		boolean addtime) {

		if (!isEnabled) {
			return;
		}
		if (out == null) {
			open(null, true);
		}
		// The lazy open above can fail and leave out null, so this second check skips the message.
		if (out == null) {
			return;
		}
		Date date = new Date();
		String text = "";
		if (addtime) {
			// log("x") via the one-argument form writes the date text, a tab, "x" and then CRLF.
			text += date.toString() + delimiter;
		}
		text += message + linebreak;
		out.print(text);

	}

	public static void log(String message) {
		log(message, "\t", "\r\n", true);
	}

	public static void lineBreak(String lineBreak) {
		// An empty message without a timestamp leaves only the line break in the output.
		log("", "", lineBreak, false);
	}

	public static void lineBreak() {
		lineBreak("\r\n");
	}

	public static void close() {
		if (!isEnabled) {
			return;
		}

		if (out != null) {
			out.close();
			out = null;
		}
	}

	public static void dumpStack() {
		if (!isEnabled) {
			return;
		}

		if (out == null) {
			open(null, true);
		}
		if (out == null) {
			return;
		}
		Exception e = new Exception();
		// A fresh Exception is created only to write the stack of the current thread, ending at
		// this method, to the log.
		e.printStackTrace(out);
	}

}
