/*
 * Base for SAX parse errors that can be shown in the user's language: each keeps a plain English
 * message, a message key and named string parameters. Subclasses fill the parameters in their
 * constructors through setParameter. toString renders the key through the current transaction when
 * one exists and falls back to the plain message otherwise.
 */
package com.elbedor.contentnode.validation.util.sax.exception;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.i18n.LanguageProvider;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.SAXParseException;

public class I18nSAXParseException extends SAXParseException {
    
    private static final long serialVersionUID = -8848039236385015921L;

    protected final String i18nKey;
    
    protected final Map<String, String> params = new HashMap<String, String>();

    public I18nSAXParseException(String message, String i18nKey) {
        // Passing a null Locator leaves the exception without line, column or system id
        // information.
        super(message, null);
        this.i18nKey = i18nKey;
    }

    protected void setParameter(String name, String value) {
        params.put(name, value);
    }

    @Override
    public String toString() {
        Transaction transaction = TransactionManager.getCurrentTransactionOrNull();
        if (null == transaction) {
            return super.getMessage();
        } else {
            // The transaction itself serves as the LanguageProvider that picks the language.
            return getI18nMessage(transaction).toString();
        }
    }

    public I18nString getI18nMessage(LanguageProvider languageProvider) {
        return new I18nMessage(languageProvider);
    }

    private class I18nMessage extends I18nString {

        public I18nMessage(LanguageProvider languageProvider) {
            super(i18nKey, languageProvider);
            // Parameters are copied when the message is created, so a parameter set afterwards
            // does not appear in an already built message.
            for (Map.Entry<String, String> entry: params.entrySet()) {
                setParameter(entry.getKey(), entry.getValue());
            }
        }

        private static final long serialVersionUID = 5545899492035935701L;

    }
}
