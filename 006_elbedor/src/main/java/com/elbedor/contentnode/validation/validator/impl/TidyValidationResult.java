/*
 * Result of Tidy validation that keeps Tidy's raw messages next to the ordinary ones and merges
 * the two when messages are requested.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.w3c.tidy.TidyMessage;

public class TidyValidationResult extends AntiSamyValidationResult {

    protected final Collection<TidyMessage> tidyMessages;

    public TidyValidationResult(
        Collection<ValidationMessage> messages,
        String ml,
        Collection<TidyMessage> tidyMessages
    ) {
        super(messages, ml);
        // The wrapper is read-only but reads through to the caller's collection, so later changes
        // made by the caller still show.
        this.tidyMessages = Collections.unmodifiableCollection(tidyMessages);
    }

    @Override
    public boolean hasErrors() {
        return super.hasErrors();
    }

    @Override
    public Collection<ValidationMessage> getMessages() {
        // Builds a new list on every call: the stored messages first, then one entry per Tidy
        // message in iteration order. Only ERROR level becomes an error; WARNING and any other
        // level become warnings.
        ArrayList<ValidationMessage> messages = new ArrayList<ValidationMessage>();
        messages.addAll(this.messages);
        for (TidyMessage tidyMessage: tidyMessages) {
            if (TidyMessage.Level.ERROR.equals(tidyMessage.getLevel())) {
                messages.add(new TidyValidationError(tidyMessage));
            } else if (TidyMessage.Level.WARNING.equals(tidyMessage.getLevel())) {
                messages.add(new TidyValidationWarning(tidyMessage));
            } else {
                messages.add(new TidyValidationWarning(tidyMessage));
            }
        }
        return messages;
    }

    public Collection<TidyMessage> getTidyMessages() {
        return tidyMessages;
    }
}
