/*
 * Plain result holding the messages and clean markup that the plugin adapter produces at each step
 * of its chain.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.AbstractValidationResult;
import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.util.Collection;

public class PluginValidationResult extends AbstractValidationResult {

    public PluginValidationResult(Collection<ValidationMessage> messages, String cleanMarkup) {
        super(messages, cleanMarkup);
    }


}
