package com.elbedor.contentnode.validation.util.sax;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * An {@link ErrorHandler} that collects the errors and fatal errors of a parse (and ignores
 * warnings), so they can be returned as messages.
 */
public class SAXParseExceptionCollector implements ErrorHandler {

	/**
	 * the errors
	 */
	protected final List<SAXParseException> errors = new ArrayList<SAXParseException>();

	/**
	 * the fatal errors
	 */
	protected final List<SAXParseException> fatalErrors = new ArrayList<SAXParseException>();

	/* (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#warning(org.xml.sax.SAXParseException)
	 */
	public void warning(SAXParseException exception) {
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#error(org.xml.sax.SAXParseException)
	 */
	public void error(SAXParseException exception) {
		errors.add(exception);
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ErrorHandler#fatalError(org.xml.sax.SAXParseException)
	 */
	public void fatalError(SAXParseException exception) {
		fatalErrors.add(exception);
	}

	/**
	 * @return the collected errors
	 */
	public List<SAXParseException> getErrors() {
		return errors;
	}

	/**
	 * @return the collected fatal errors
	 */
	public List<SAXParseException> getFatalErrors() {
		return fatalErrors;
	}
}
