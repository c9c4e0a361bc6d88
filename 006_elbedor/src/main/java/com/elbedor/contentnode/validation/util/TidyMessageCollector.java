/*
 * Receives each message JTidy reports and keeps it in arrival order in a list that getMessages
 * returns directly, not copied.
 */
package com.elbedor.contentnode.validation.util;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.tidy.TidyMessage;
import org.w3c.tidy.TidyMessageListener;

public class TidyMessageCollector implements TidyMessageListener {
	
	protected final Collection<TidyMessage> messages = new ArrayList<TidyMessage>();

	public void messageReceived(TidyMessage message) {
		messages.add(message);
	}

	public Collection<TidyMessage> getMessages() {
		return messages;
	}
}
