package com.elbedor.contentnode.validation.util;

import com.elbedor.contentnode.validation.util.sax.exception.I18nSAXParseException;
import com.elbedor.contentnode.validation.validator.ValidationError;
import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A view of parse errors (exceptions) as {@link ValidationError}s, without copying them. The text
 * of an {@link I18nSAXParseException} is its translated message.
 */
public class ErrorMessagesView extends AbstractCollection<ValidationMessage> {

	/**
	 * the errors
	 */
	protected final Collection<?> errors;

	/**
	 * Create the view.
	 * @param errors collection of exceptions
	 */
	public ErrorMessagesView(Collection<?> errors) {
		this.errors = errors;
	}

	@Override
	public Iterator<ValidationMessage> iterator() {
		final Iterator<?> i = errors.iterator();
		return new Iterator<ValidationMessage>() {
			public boolean hasNext() {
				return i.hasNext();
			}

			public ValidationMessage next() {
				Object error = i.next();
				if (error instanceof I18nSAXParseException || !(error instanceof Throwable)) {
					return new ValidationError(String.valueOf(error));
				}
				return new ValidationError(((Throwable) error).getMessage());
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public int size() {
		return errors.size();
	}
}
